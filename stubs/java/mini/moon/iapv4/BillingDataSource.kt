// Stand-in for the store (Google Play Billing) behind the maker's purchase library (mini.moon.iapv4):
// it answers unpaid. Nothing is purchased, no SKU has a price and no purchase can be started; only a
// test's own call (setPurchased) marks a SKU purchased.
package mini.moon.iapv4

import android.app.Activity
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.flow.MutableStateFlow

class BillingDataSource(skus: Collection<String>) {
    enum class SkuState { UNPURCHASED, PURCHASED }

    /** Purchase state of each SKU the app sells. */
    val skuStates: Map<String, MutableStateFlow<SkuState>> =
        skus.associateWith { MutableStateFlow(SkuState.UNPURCHASED) }

    /** The store's price text of [sku]: none, the store is absent. */
    fun price(sku: String): String? = null

    /** Starts the store's purchase of [sku]: the store is absent, so it answers false and nothing is bought. */
    fun launchBillingFlow(activity: Activity, sku: String) = false

    /** Consumes the one-off purchase of [sku]: as a real store after a consume, it is no longer reported purchased. */
    fun consume(sku: String) {
        skuStates.getValue(sku).value = SkuState.UNPURCHASED
    }

    /** Tests only: marks [sku] purchased. Nothing in the app calls it. */
    @VisibleForTesting
    fun setPurchased(sku: String) {
        skuStates.getValue(sku).value = SkuState.PURCHASED
    }
}
