/*
 * Collects the purchased-skins state while the caller's coroutine runs. For each value containing
 * "skin", it launches the purchase-marking coroutine and logs a purchase event.
 */
package skin.detail

import analytics.AnalyticsBuilder
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.core.AppContextHolder
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal suspend fun SkinDetailViewModel.observePurchasedSkin(): Unit =
    billing.config.purchasedSkins.asStateFlow().collect { purchases ->
        if (purchases.contains("skin")) {
            val vm = this
            vm.viewModelScope.launch { vm.markSkinPurchasedCoroutine() }

            AnalyticsBuilder(AppContextHolder.context!!).build().tracker().logEvent(
                Bundle().apply {
                    // Each map entry becomes a string extra; with no current model the bundle
                    // stays empty.
                    skinModel.value?.toMap()?.forEach { (k, v) -> putString(k, v) }
                },
                "skin_purchase_successfully")
        }
    }
