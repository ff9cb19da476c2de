/*
 * Checkout callback that unlocks the content through SkinManager only when the premium status
 * LiveData holds true; for false or null, it shows a purchase error message.
 */
package app.packs.ui

import app.startup.MessageUtils
import mini.tools.mlskin.R
import app.skin.SkinManager

class PremiumPurchaseAction(val fragment: PacksFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.recommendationViewModel.premiumStatus().value == true) {
            SkinManager.onContentUnlocked(fragment)
        } else {
            MessageUtils.showMessage(fragment, fragment.getString(R.string.buy_content_error_message))
        }
    }
}
