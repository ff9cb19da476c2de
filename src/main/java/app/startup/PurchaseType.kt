/*
 * Names the store's product types and lets any screen ViewModel reach the billing helper through
 * Koin to check for premium. A premium value that is not yet known counts as not premium.
 */
package app.startup

import mini.moon.iapv4.AppBillingHelper
import org.koin.java.KoinJavaComponent

/** How the premium account was bought; the id is the store's product type. */
enum class PurchaseType(private val id: String) {
    SUBSCRIPTION("subs"), ONE_TIME("inapp");

    fun getId() = id
}

/** The premium account's record. */
val CoinSuggestionViewModel.purchaseRepo: AppBillingHelper get() = KoinJavaComponent.get(AppBillingHelper::class.java)

/** Whether a premium purchase is in force. */
fun CoinSuggestionViewModel.hasActivePackage() = purchaseRepo.premium.value == true
