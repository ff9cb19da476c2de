/*
 * Ties a Fragment's ad-removal offer to the account's premium state. Once the view exists, the
 * anchor view opens the purchase dialog, and a premium observer shows or hides that view and the
 * menu item. When premium is on, the observer also reloads the screen. The companion starts the
 * purchase activity, or for a premium user calls refresh in place of a reward.
 */
package app.skin

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.content.ContentViewModel
import app.recommendation.RecommendationViewModel
import app.startup.CoinSuggestionViewModel
import mini.moon.iapv4.ui.PurchaseActivity
import mini.moon.iapv4.ui.PurchaseDialog

/**
 * A screen that follows the premium account: its remove-ads view opens the remove-ads offer, and once
 * the account is premium that view and the premium menu item hide and the screen reloads what premium
 * unlocks. The companion opens the premium screen.
 */
interface SkinManager {
    /** Holds the premium state this screen follows. */
    fun getRecommendationViewModel(): RecommendationViewModel

    /** The view that offers to remove ads, or null. */
    fun getAnchorView(): View?

    /** The menu item that opens the premium screen, or null. */
    fun getMenuItem(): MenuItem?

    /** Reloads what the premium state locks. */
    fun refresh()

    /** The screen's own view model, where it has one to share. */
    fun getPacksPresenter(): CoinSuggestionViewModel? = null

    /** The view model of the content the screen unlocks, where it has one. */
    fun getContentViewModel(): ContentViewModel? = null

    /** Call once the screen's view exists. */
    fun initSkinManager() {
        // Every implementer must be a Fragment; any other class throws ClassCastException here.
        val fragment = this as Fragment
        getAnchorView()?.setOnClickListener { PurchaseDialog().show(fragment.childFragmentManager, null) }
        // The observer is bound to the view's lifecycle, so it stops with the view. LiveData
        // delivers the current value when the observer starts, so an account that is already
        // premium hides both items and refreshes at once.
        getRecommendationViewModel().premiumStatus().observe(fragment.viewLifecycleOwner) { premium ->
            getAnchorView()?.isVisible = !premium
            getMenuItem()?.isVisible = !premium
            // refresh runs on every true value, not only when the value changes from false.
            if (premium) refresh()
        }
    }

    companion object {
        /** Opens the premium screen (the plans). */
        fun openPremiumScreen(fragment: Fragment) {
            fragment.startActivity(Intent(fragment.requireContext(), PurchaseActivity::class.java))
        }

        /** The home menu's premium entry: the same screen. */
        fun requestLaunchPremium(fragment: Fragment) = openPremiumScreen(fragment)

        /** A premium user skips the rewarded ad: the screen reloads what the reward gives. */
        fun show(screen: SkinManager) = screen.refresh()
    }
}
