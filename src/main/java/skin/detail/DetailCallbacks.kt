/*
 * Holds the activity-result and click callbacks of the skin detail screen. Each is bound to its
 * SkinDetailFragment and reads that fragment's viewModel when it fires. The reward callback turns
 * a rewarded ad's result into a success or error screen and credits free downloads. The checkout
 * callback marks the skin purchased on a coroutine in the view model's scope, and the play
 * callback opens the launcher screen for the current skin.
 */
package skin.detail

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import launcher.SkinLauncherFragment
import kotlinx.coroutines.launch
import mini.moon.ads.rewarded.model.MiniRewardResult
import mini.moon.ads.rewarded.model.MiniRewardSuccess
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mlskin.R
import rewardresult.RewardStatus

/**
 * The installLauncher's callback: the rewarded ad's result ("arg_reward_result"). A reward adds
 * free downloads and shows its success screen; an ad that gave none shows the error screen.
 */
class RewardResultCallback(private val fragment: SkinDetailFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled result, or one without the reward extra, does nothing: no screen opens and
        // no downloads are added.
        if (result.resultCode != Activity.RESULT_OK) return
        val reward = result.data?.getParcelableExtra<MiniRewardResult>("arg_reward_result") ?: return
        val context = fragment.requireContext()
        val screen = if (reward.status == RewardStatus.SUCCESS) {
            // Read for the message text; e.g. with a rewardAmount of 3 the plural string is
            // formatted with 3.
            val amount = fragment.viewModel.rewardAmount
            fragment.viewModel.addRewardAmount()
            Intent(context, MiniRewardedAdsSuccessActivity::class.java).putExtra("arg_reward_result", MiniRewardSuccess(
                "download", fragment.getString(
                    if (amount > 1) R.string.reward_amount_received_message_plural
                    else R.string.reward_amount_received_message_singular, amount
                )
            ))
        } else Intent(context, MiniRewardedAdsErrorActivity::class.java).putExtra("arg_reward_result", reward)
        context.startActivity(screen)
        // Called after the result screen is started, whichever outcome it shows.
        fragment.getSkinState().onScreenOpened()
    }
}

/** The checkoutLauncher's callback: a paid coin checkout unlocks the skin. */
class CheckoutResultCallback(private val fragment: SkinDetailFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val viewModel = fragment.viewModel
        // Runs in viewModelScope rather than a fragment scope, so the work is not cancelled when
        // the fragment's view goes away first.
        viewModel.viewModelScope.launch { viewModel.markSkinPurchasedCoroutine() }
    }
}

/** "Play", after the interstitial: opens the install screen for the skin on show. */
class PlayCallback(private val fragment: SkinDetailFragment) : Runnable {
    override fun run() {
        val skin = fragment.viewModel.skin.value ?: return
        // Does nothing when no skin is loaded or the fragment is detached.
        val context = fragment.context ?: return
        fragment.startActivity(IntentActivity.createIntent(context, SkinLauncherFragment::class.java, bundleOf("arg_skin" to skin)))
    }
}
