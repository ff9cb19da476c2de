package app.startup

import android.content.Context

/** The user's purchases, as the purchase screens keep them (preferences "AppBillingHelper"). */
class PurchaseRepo(context: Context) {
    private val prefs = context.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)

    /** The id of the active purchase's PurchaseType; null without one. */
    val purchaseType: String? get() = prefs.getString("PREF_PURCHASE_TYPE", null)

    /** Whether a premium package is active. */
    fun hasActivePackage() = prefs.getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
}

/** The kinds of purchase, by their store id. */
enum class PurchaseType(private val id: String) {
    SUBSCRIPTION("subs");

    fun getId() = id
}
