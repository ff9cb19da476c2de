package billing

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import mini.moon.iapv4.BillingDataSource
import mini.moon.iapv4.R
import mini.moon.iapv4.ui.model.MiniSubscription

/** The premium screen's plans with the store's prices, their purchase, and the purchase the store completes. */
class BillingViewModel(private val dataSource: BillingDataSource) : ViewModel() {
    val plans = PLANS.map { (sku, title) -> MiniSubscription(sku, title, dataSource.price(sku), sku == BEST_VALUE) }

    /** Each premium SKU that the store reports purchased. */
    val purchasedSku: LiveData<String> = PLANS.keys.map { sku ->
        dataSource.skuStates.getValue(sku).filter { it == BillingDataSource.SkuState.PURCHASED }.map { sku }
    }.merge().asLiveData()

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
