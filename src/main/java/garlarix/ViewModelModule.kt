package garlarix

import androidx.appcompat.widget.m_2

import billing.BillingViewModel
import definition.Definition
import definition.DefinitionKind
import instance.FactoryProvider
import purchase.PurchaseViewModel
import registry.ScopeRoots
import subscription.SubscriptionViewModel

/**
 * Module registering the ViewModel factories as factory definitions
 * in the root scope.
 */
val viewModelModule = m_2.y {
    // All three view models share one definition kind and the root qualifier, so they are resolved
    // from the root scope.
    val kind = DefinitionKind.Factory
    val purchaseClass = PurchaseViewModel::class
    val rootQualifier = ScopeRoots.rootQualifier
    val purchaseDefinition = Definition(rootQualifier, purchaseClass, null, PurchaseViewModelFactory, kind)
    // The key and the Definition must name the same class and root qualifier, or the provider is
    // registered under a key that does not describe what it builds.
    register(m_2.s(purchaseClass, null, rootQualifier), FactoryProvider(purchaseDefinition), false)
    val billingClass = BillingViewModel::class
    val billingDefinition = Definition(rootQualifier, billingClass, null, BillingViewModelFactory, kind)
    register(m_2.s(billingClass, null, rootQualifier), FactoryProvider(billingDefinition), false)
    val subscriptionClass = SubscriptionViewModel::class
    val subscriptionDefinition = Definition(rootQualifier, subscriptionClass, null, SubscriptionViewModelFactory, kind)
    register(m_2.s(subscriptionClass, null, rootQualifier), FactoryProvider(subscriptionDefinition), false)
}
