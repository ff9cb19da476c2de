/*
 * Exposes the shared billing helper's premium LiveData unchanged, so every observer sees the same
 * value.
 */
package app.recommendation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import mini.moon.iapv4.AppBillingHelper

/** The premium state, for the screens that lock premium content. */
class RecommendationViewModel(private val account: AppBillingHelper) : ViewModel() {
    fun premiumStatus(): LiveData<Boolean> = account.premium
}
