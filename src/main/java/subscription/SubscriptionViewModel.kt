/*
 * Holds the selected plan as LiveData, set first from the constructor's subscription, for the
 * premium screen to observe and change.
 */
package subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mini.moon.iapv4.ui.model.MiniSubscription

/** The plan chosen on the premium screen, starting with [subscription]. */
class SubscriptionViewModel(subscription: MiniSubscription) : ViewModel() {
    val plan = MutableLiveData(subscription)
}
