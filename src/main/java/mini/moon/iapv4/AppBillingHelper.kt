/*
 * Keeps the premium-account state in private preferences and mirrors it in LiveData for observers.
 * onPurchased is the only writer: it records the purchase type and sets premium to true.
 */
package mini.moon.iapv4

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.startup.PurchaseType
import billing.BillingViewModel

/**
 * The premium account as the app reads it: SharedPreferences "AppBillingHelper" (PREF_IS_PREMIUM_ACCOUNT
 * and the purchase type). Only a purchase that the store completes sets it.
 */
class AppBillingHelper(context: Context) {
    private val prefs = context.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
    /**
     * Seeded from preferences once, at construction. Later changes reach observers only through
     * onPurchased.
     */
    private val premiumData = MutableLiveData(prefs.getBoolean(PREF_IS_PREMIUM_ACCOUNT, false))

    val premium: LiveData<Boolean> get() = premiumData

    /** The [PurchaseType] id of the purchase that made the account premium, or null. */
    val purchaseType: String? get() = prefs.getString(PREF_PURCHASE_TYPE, null)

    /** Records the store's completed purchase of [sku]: the account is premium. */
    fun onPurchased(sku: String) {
        // Only the REMOVE_ADS SKU counts as one-time; any other SKU is recorded as a subscription.
        val type = if (sku == BillingViewModel.REMOVE_ADS) PurchaseType.ONE_TIME else PurchaseType.SUBSCRIPTION
        prefs.edit().putBoolean(PREF_IS_PREMIUM_ACCOUNT, true).putString(PREF_PURCHASE_TYPE, type.getId()).apply()
        // LiveData.value must be set on the main thread. The preference write before it is applied
        // asynchronously.
        premiumData.value = true
    }

    private companion object {
        const val PREF_IS_PREMIUM_ACCOUNT = "PREF_IS_PREMIUM_ACCOUNT"
        const val PREF_PURCHASE_TYPE = "PREF_PURCHASE_TYPE"
    }
}
