/*
 * Lists the premium SKUs with their store prices for the purchase screen and starts purchases
 * through BillingDataSource. It also turns each SKU's store state into one-time purchasedSku
 * events.
 */
package billing

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.LiveEvent
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import mini.moon.iapv4.BillingDataSource
import mini.moon.iapv4.R
import mini.moon.iapv4.ui.model.MiniSubscription

/** The premium screen's plans with the store's prices, their purchase, and the purchase the store completes. */
class BillingViewModel(private val dataSource: BillingDataSource) : ViewModel() {
    /**
     * Built once when the view model is created, in PLANS order; only the yearly SKU is flagged as
     * best value.
     */
    val plans = PLANS.map { (sku, title) -> MiniSubscription(sku, title, dataSource.price(sku), sku == BEST_VALUE) }

    /** Each premium SKU that the store reports purchased while this screen is open, once. */
    val purchasedSku = LiveEvent<String>()

    /**
     * Collection runs in viewModelScope, so it stops when the view model is cleared.
     */
    init {
        // getValue throws if skuStates has no flow for a SKU in PLANS. drop(1) skips the first
        // value each flow gives on collection, so only a later change to PURCHASED raises an
        // event. merge lets a purchase of any SKU emit that SKU.
        PLANS.keys.map { sku ->
            dataSource.skuStates.getValue(sku).drop(1).filter { it == BillingDataSource.SkuState.PURCHASED }.map { sku }
        }.merge().onEach { purchasedSku.value = it }.launchIn(viewModelScope)
    }

    /** Starts the store's purchase of [sku]; false when the store cannot, and nothing is bought. */
    fun purchase(activity: Activity, sku: String) = dataSource.launchBillingFlow(activity, sku)

    companion object {
        const val REMOVE_ADS = "remove_ads"
        private const val BEST_VALUE = "premium_yearly"

        /** The premium SKUs on sale, each with its period's title: three subscriptions and a one-time purchase. */
        val PLANS = linkedMapOf(
            "premium_weekly" to R.string.common_subscription_weekly,
            "premium_monthly" to R.string.common_subscription_monthly,
            BEST_VALUE to R.string.common_subscription_yearly,
            REMOVE_ADS to R.string.one_time_purchase
        )
    }
}
