/*
 * Rewarded-ad callback that unlocks the content through SkinManager without any further check.
 */
package app.packs.ui

import app.skin.SkinManager

class RewardGrantedAction(val fragment: PacksFragment) : () -> Unit {

    override fun invoke() {
        SkinManager.onContentUnlocked(fragment)
    }
}
