/*
 * Registers PurchaseViewModel, BillingViewModel and SubscriptionViewModel as Koin factory
 * definitions in the root scope, each backed by its factory object. Each definition is built by
 * hand as a BeanDefinition and wrapped in a FactoryInstanceFactory. It is then stored under an
 * index key made from its class, no qualifier and the root scope qualifier, so every resolution
 * creates a fresh instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // saveMapping and rootScopeQualifier: Koin's DSL internals
package mini.moon.iapv4

import org.koin.core.definition.indexKey
import org.koin.dsl.module

import billing.BillingViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import purchase.PurchaseViewModel
import org.koin.core.registry.ScopeRegistry
import subscription.SubscriptionViewModel

/**
 * Module registering the ViewModel factories as factory definitions
 * in the root scope.
 */
val viewModelModule = module {
    val kind = Kind.Factory
    val purchaseClass = PurchaseViewModel::class
    val rootQualifier = ScopeRegistry.rootScopeQualifier
    val purchaseDefinition = BeanDefinition(rootQualifier, purchaseClass, null, PurchaseViewModelFactory, kind)
    // Passing false for override makes a second mapping under the same key fail instead of
    // silently replacing the first.
    saveMapping(indexKey(purchaseClass, null, rootQualifier), FactoryInstanceFactory(purchaseDefinition), false)
    val billingClass = BillingViewModel::class
    val billingDefinition = BeanDefinition(rootQualifier, billingClass, null, BillingViewModelFactory, kind)
    saveMapping(indexKey(billingClass, null, rootQualifier), FactoryInstanceFactory(billingDefinition), false)
    val subscriptionClass = SubscriptionViewModel::class
    val subscriptionDefinition = BeanDefinition(rootQualifier, subscriptionClass, null, SubscriptionViewModelFactory, kind)
    saveMapping(indexKey(subscriptionClass, null, rootQualifier), FactoryInstanceFactory(subscriptionDefinition), false)
}
