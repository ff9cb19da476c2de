@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // saveMapping and rootScopeQualifier: Koin's DSL internals
package garlarix

import org.koin.core.definition.indexKey
import org.koin.dsl.module

import billing.BillingViewModel
import org.koin.core.definition.BeanDefinition as Definition
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.instance.FactoryInstanceFactory as FactoryProvider
import purchase.PurchaseViewModel
import org.koin.core.registry.ScopeRegistry as ScopeRoots
import subscription.SubscriptionViewModel

/**
 * Module registering the ViewModel factories as factory definitions
 * in the root scope.
 */
val viewModelModule = module {
    // All three view models share one definition kind and the root qualifier, so they are resolved
    // from the root scope.
    val kind = DefinitionKind.Factory
    val purchaseClass = PurchaseViewModel::class
    val rootQualifier = ScopeRoots.rootScopeQualifier
    val purchaseDefinition = Definition(rootQualifier, purchaseClass, null, PurchaseViewModelFactory, kind)
    // The key and the Definition must name the same class and root qualifier, or the provider is
    // registered under a key that does not describe what it builds.
    saveMapping(indexKey(purchaseClass, null, rootQualifier), FactoryProvider(purchaseDefinition), false)
    val billingClass = BillingViewModel::class
    val billingDefinition = Definition(rootQualifier, billingClass, null, BillingViewModelFactory, kind)
    saveMapping(indexKey(billingClass, null, rootQualifier), FactoryProvider(billingDefinition), false)
    val subscriptionClass = SubscriptionViewModel::class
    val subscriptionDefinition = Definition(rootQualifier, subscriptionClass, null, SubscriptionViewModelFactory, kind)
    saveMapping(indexKey(subscriptionClass, null, rootQualifier), FactoryProvider(subscriptionDefinition), false)
}
