/*
 * Lets a PurchaseViewModel follow one SKU. Invoking the task hands over the billing store and
 * copies the SKU's state into the view model's purchased flag.
 */
package billingflow

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mini.moon.iapv4.BillingDataSource
import purchase.PurchaseViewModel

/** Ties [viewModel] to one SKU: the store, and the SKU's purchase state as the store reports it. */
class SkuStateTask(
    private val skuState: MutableStateFlow<*>,
    private val store: BillingDataSource,
    private val viewModel: PurchaseViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.store = store
        // Collects in the view model's scope rather than the scope passed in, so the copying lasts
        // until the view model is cleared; any state other than PURCHASED gives false.
        skuState.onEach { viewModel.purchased.value = it == BillingDataSource.SkuState.PURCHASED }
            .launchIn(viewModel.viewModelScope)
    }
}
