package garlarix

import mini.moon.iapv4.ui.model.MiniSubscription

import org.koin.core.parameter.ParametersHolder as ParameterList
import org.koin.core.scope.Scope as DependencyScope
import subscription.SubscriptionViewModel

/**
 * Viewmodel factory that builds the SubscriptionViewModel for the
 * MiniSubscription passed as first parameter.
 */
object SubscriptionViewModelFactory :
    (DependencyScope, ParameterList) -> SubscriptionViewModel {
    override fun invoke(
        viewModel: DependencyScope,
        params: ParameterList
    ): SubscriptionViewModel {
        // The subscription must be the first parameter; the cast throws if that element is not a
        // MiniSubscription, before any view model is built.
        val subscription = params.elementAt(0, MiniSubscription::class) as MiniSubscription
        return SubscriptionViewModel(subscription)
    }
}
