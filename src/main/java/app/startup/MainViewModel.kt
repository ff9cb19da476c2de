/*
 * Decides at construction either to request the recommendation sheet through dialogEvent, when the
 * feature is on and ads are off, or to refresh marketing data when ads are on.
 */
package app.startup

import events.LiveEvent
import repository.CoreRemoteConfigRepo
import repository.MarketingRepo

/**
 * Main ViewModel
 */
class MainViewModel(
    val coreRemoteConfigRepo: CoreRemoteConfigRepo,
    val marketingRepo: MarketingRepo
) : CoinSuggestionViewModel() {

    val dialogEvent: LiveEvent<Unit>

    init {
        val event = LiveEvent<Unit>()
        // Ads count as on only if remote config enables them, the purchase type is not a
        // subscription, and no package is active.
        val adsEnabled by lazy {
            coreRemoteConfigRepo.isAdsEnabled
                    && !PurchaseType.SUBSCRIPTION.getId().equals(purchaseRepo.purchaseType)
                    && !this@MainViewModel.hasActivePackage()
        }

        // Show Dialog
        if (this.coreRemoteConfigRepo.isFeatureEnabled && !adsEnabled) {
            event.value = Unit
        }

        if (adsEnabled) {
            this.marketingRepo.refresh()
        }
        dialogEvent = event
    }
}
