package garlarix

import mini.moon.iapv4.BillingDataSource

import billing.BillingViewModel
import org.koin.core.parameter.ParametersHolder as ParameterList
import org.koin.core.scope.Scope as DependencyScope

/**
 * Viewmodel factory to supply parameters to the BillingViewModel at runtime.
 */
object BillingViewModelFactory : (DependencyScope, ParameterList) -> BillingViewModel {
    override fun invoke(
        viewModel: DependencyScope,
        params: ParameterList
    ): BillingViewModel {
        // Parameters are ignored; the cast throws if the scope returns anything other than a
        // BillingDataSource.
        return BillingViewModel(
            viewModel.get(
                BillingDataSource::class,
                null,
                null
            ) as BillingDataSource
        )
    }
}
