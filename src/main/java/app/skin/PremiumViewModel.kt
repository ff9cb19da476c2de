/*
 * Passes the billing helper's premium LiveData through unchanged, so the utility screen can
 * observe the account's premium flag from a ViewModel.
 */
package app.skin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import mini.moon.iapv4.AppBillingHelper

/** The premium state of the account, for the utility screen. */
class PremiumViewModel(account: AppBillingHelper) : ViewModel() {
    val isPremium: LiveData<Boolean> = account.premium
}
