/*
 * Builds a BillingViewModel for Koin by resolving BillingDataSource from the requesting scope and
 * ignores the passed parameters.
 */
package mini.moon.iapv4

import billing.BillingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Viewmodel factory to supply parameters to the BillingViewModel at runtime.
 */
object BillingViewModelFactory : (Scope, ParametersHolder) -> BillingViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): BillingViewModel {
        // Each call creates a new view model; the lookup uses no qualifier and no parameters, and
        // the cast assumes the definition yields a BillingDataSource.
        return BillingViewModel(
            scope.get(
                BillingDataSource::class,
                null,
                null
            ) as BillingDataSource
        )
    }
}
