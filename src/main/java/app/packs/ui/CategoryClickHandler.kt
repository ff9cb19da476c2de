/*
 * Routes a tapped category according to its flags. Advanced categories open a rewarded-ad dialog,
 * premium ones open a coin checkout dialog, and every other category shows an ad through the
 * shared ads manager and logs a click event. In the two dialog paths, the item is stored in the
 * fragment first. The fragment's launchers and a callback object wrapping the same fragment are
 * then passed to the dialog.
 */
package app.packs.ui

import android.os.Bundle
import app.home.model.CategoryUiModel
import checkout.CoinCheckoutDialog
import com.my.target.rb_2
import mini.moon.ads.AdsManager
import mini.moon.ads.rewarded.model.MiniRewardRequest
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import mini.tools.mlskin.R
import mini.moon.common.R as CommonR
import mini.moon.core.R as CoreR
import mini.moon.iapv4.R as IapR
import reward.RewardedAdDialog
import app.extensions.analytics

class CategoryClickHandler(val fragment: PacksFragment) : (CategoryUiModel) -> Unit {

    override fun invoke(item: CategoryUiModel) {
        // isAdvanced is checked before isPremium, so an item with both flags always takes the
        // rewarded-ad path.
        if (item.isAdvanced) {
            // Set before the dialog opens, so the choice is already recorded when the dialog's
            // callback runs later.
            fragment.selectedCategory = item
            RewardedAdDialog.show(
                fragment.requireContext(),
                fragment.childFragmentManager,
                fragment.viewLifecycleOwner,
                MiniRewardRequest(
                    "advanced_pack",
                    "reward_advanced_feature",
                    fragment.getString(CommonR.string.advanced_feature_dialog_title),
                    fragment.getString(CommonR.string.advanced_feature_dialog_message),
                    fragment.recommendationViewModel.premiumStatus().value == true
                ),
                fragment.purchaseLauncher,
                RewardGrantedAction(fragment)
            )
        } else if (item.isPremium) {
            fragment.selectedCategory = item
            // This count sets both the price and the wording: 1 (or 0) selects the singular
            // message and 3 selects the plural, because only values above 1 take the plural.
            val coins = fragment.skinConfig.getCoinsForPremiumPack()
            CoinCheckoutDialog.show(
                fragment.requireContext(),
                fragment.childFragmentManager,
                fragment.viewLifecycleOwner,
                MiniCoinCheckoutRequest(
                    "premium_pack",
                    fragment.getString(R.string.premium_pack_title),
                    fragment.getString(R.string.premium_pack_message),
                    fragment.getString(if (coins > 1) CoreR.string.common_coin_checkout_message_plural else CoreR.string.common_coin_checkout_message_singular, coins),
                    if (fragment.recommendationViewModel.premiumStatus().value == true) fragment.getString(IapR.string.common_upgrade) else null,
                    coins
                ),
                fragment.settingsLauncher,
                PremiumPurchaseAction(fragment)
            )
        } else {
            // The ads manager is created once from the current activity and shared by later taps;
            // the `!!` relies on the assignment just above.
            val activity = fragment.requireActivity()
            // The ads manager is created lazily on first use
            if (AdsManager.instance == null) {
                AdsManager.instance = AdsManager(activity)
            }
            val adsManager = AdsManager.instance!!
            adsManager.show(
                activity,
                rb_2(20, fragment, item),
                "full_skins",
                false
            )

            val context = fragment.requireContext()
            // Only the free path logs analytics; each map entry is copied into the Bundle as a
            // string extra.
            val params = hashMapOf("id" to item.id)
            val analytics = context.analytics()
            val bundle = Bundle()
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
            analytics.tracker().logEvent(bundle, "click_pack_item")
        }
    }
}
