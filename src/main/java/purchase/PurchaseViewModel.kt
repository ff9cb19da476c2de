/*
 * Holds one SKU's billing source and its purchased flag, which starts false.
 */
package purchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mini.moon.iapv4.BillingDataSource

/** One SKU's offer: the store that sells it and whether it is purchased (its factory's SkuStateTask ties them). */
class PurchaseViewModel : ViewModel() {
    /**
     * Must be assigned before it is read, or the lateinit access throws.
     */
    lateinit var store: BillingDataSource
    val purchased = MutableLiveData(false)
}
