/*
 * Shows RewardedAdDialog on a bare AppCompatActivity whose result launcher records every
 * ActivityResult, then clicks the dialog's action button. For a request that is not premium, the
 * dialog launches the rewarded-ads activity. The test builds that activity, which has no ad to
 * show, and feeds its result back. For a premium request the grant callback runs at once and
 * nothing is launched.
 */
package reward

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import mini.moon.ads.rewarded.MiniRewardedAdsMainActivity
import mini.moon.ads.rewarded.model.MiniRewardRequest
import mini.moon.ads.rewarded.model.MiniRewardResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rewardresult.RewardStatus
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RewardedAdDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val results = mutableListOf<ActivityResult>()
    /**
     * Registering on the registry with a key and no lifecycle owner is allowed at any point, so it
     * works on an activity that is already resumed.
     */
    private val launcher = activity.activityResultRegistry.register("reward", StartActivityForResult()) { results += it }
    private var granted = 0

    private fun chooseIn(request: MiniRewardRequest) {
        RewardedAdDialog.show(activity, activity.supportFragmentManager, activity, request, launcher) { granted++ }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the single-click guard
        val dialog = activity.supportFragmentManager.findFragmentByTag(RewardedAdDialog::class.java.name)!!
        dialog.requireView().findViewById<android.view.View>(mini.moon.ads.R.id.btnAction)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun watchingWithNoAdAvailableBringsTheErrorResultToTheCaller() {
        // The last argument is false, so the request is not premium and the action goes to the ad
        // activity.
        chooseIn(MiniRewardRequest("advanced_pack", "reward_advanced_feature", "Unlock", "Watch", false))

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MiniRewardedAdsMainActivity::class.java.name, started.intent.component!!.className)
        val ad = shadowOf(Robolectric.buildActivity(MiniRewardedAdsMainActivity::class.java, started.intent).setup().get())
        shadowOf(activity).receiveResult(started.intent, ad.resultCode, ad.resultIntent)

        // The result data carries a MiniRewardResult under "arg_reward_result". The ad failing
        // still comes back as RESULT_OK, with the error held in the result's status.
        val result = results.single().data!!.getParcelableExtra<MiniRewardResult>("arg_reward_result")!!
        assertEquals(Activity.RESULT_OK, results.single().resultCode)
        assertEquals(RewardStatus.ERROR to "advanced_pack", result.status to result.source)
        // An error result never calls the grant callback.
        assertEquals(0, granted)
    }

    @Test
    fun aPremiumUserContinuesWithoutAnAd() {
        chooseIn(MiniRewardRequest("advanced_pack", "reward_advanced_feature", "Unlock", "Watch", true))

        assertEquals(1, granted)
        // A null here means no activity was started for a result: no ad was needed.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
