/*
 * Starts a purchase or a download. Premium skins go through billing and publish the price with the
 * purchase result. Free skins may first spend one unit of a limited download allowance.
 */
package skin.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun SkinDetailViewModel.requestDownloadSkin(): Unit {
        if (requiresPurchase()) {
            val price = priceProvider.getCoinsForPremiumSkin()
            billing.isEligible("skin").first().let { isEligible ->
                if (isEligible != true) {
                    resultLiveData.value = price to null
                    return
                }
            }
            billing.purchase("skin").first().let { result ->
                resultLiveData.value = price to result
            }
        } else {
            // When free downloads are limited, consume one or refuse once none are left.
            val remainLive = remainAmountLiveData
            val policy = remainAmountPolicy
            if (policy.isLimited) {
                // Example: a missing count is read as 0. With 1 left, 0 is saved and the download
                // starts; the next call sees 0 and raises the exhausted signal instead.
                val current = remainLive.value ?: 0
                if (current <= 0) {
                    remainAmountExhausted.set(true)
                    remainAmountExhaustedSignal.value = Unit
                    return
                }
                val next = current - 1
                remainLive.value = next
                policy.store.value.prefs().edit()
                    .putInt("pref_download_remain_amount", if (next >= 0) next else 0)
                    .apply()
            }
            viewModelScope.launch {
                downloadSkinCoroutine()
            }
        }
    }
