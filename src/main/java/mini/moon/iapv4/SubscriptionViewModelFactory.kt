package mini.moon.iapv4

import mini.moon.iapv4.ui.model.MiniSubscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import subscription.SubscriptionViewModel

/**
 * Viewmodel factory that builds the SubscriptionViewModel for the
 * MiniSubscription passed as first parameter.
 */
object SubscriptionViewModelFactory :
    (Scope, ParametersHolder) -> SubscriptionViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SubscriptionViewModel {
        // The subscription must be the first parameter; the cast throws if that element is not a
        // MiniSubscription, before any view model is built.
        val subscription = params.elementAt(0, MiniSubscription::class) as MiniSubscription
        return SubscriptionViewModel(subscription)
    }
}
