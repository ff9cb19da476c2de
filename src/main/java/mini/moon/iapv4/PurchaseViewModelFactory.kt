/*
 * Builds a PurchaseViewModel for the SKU string passed as Koin's first parameter. It runs
 * SkuStateTask on that SKU's state flow before returning.
 */
package mini.moon.iapv4

import kotlinx.coroutines.flow.MutableStateFlow

import billingflow.SkuStateTask
import org.koin.core.parameter.ParametersHolder
import purchase.PurchaseViewModel
import kotlinx.coroutines.runBlocking
import org.koin.core.scope.Scope

/**
 * Viewmodel factory that builds the PurchaseViewModel for the SKU passed
 * as first parameter.
 */
object PurchaseViewModelFactory :
    (Scope, ParametersHolder) -> PurchaseViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PurchaseViewModel {
        val sku = params.elementAt(0, String::class) as String
        val billingDataSource =
            scope.get(BillingDataSource::class, null
            , null) as BillingDataSource
        val purchaseViewModel = PurchaseViewModel()
        // The !! throws NullPointerException when skuStates has no entry for this SKU, so only
        // SKUs the data source already knows can be requested.
        val skuState = billingDataSource.skuStates.get(sku)!! as MutableStateFlow<*>
        // runBlocking holds the calling thread until SkuStateTask completes, so the view model is
        // returned only after the task has run with it.
        runBlocking(block = SkuStateTask(skuState, billingDataSource, purchaseViewModel))
        return purchaseViewModel
    }
}
