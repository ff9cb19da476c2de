// Stand-in for the maker's ad library (mini.moon.ads rewarded-ad screen): no rewarded ad is ever
// available. Launched for a result with a MiniRewardRequest (newIntent), it finishes at once with
// RESULT_OK and "arg_reward_result" = MiniRewardError(source, "not available"), or a
// MiniRewardSuccess when a test has set grantRewards.
package mini.moon.ads.rewarded

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import mini.moon.ads.R
import mini.moon.ads.rewarded.model.MiniRewardError
import mini.moon.ads.rewarded.model.MiniRewardRequest
import mini.moon.ads.rewarded.model.MiniRewardSuccess

class MiniRewardedAdsMainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<MiniRewardRequest>(ARG_REWARD_REQUEST)!!.source
        val result = if (grantRewards) MiniRewardSuccess(source, getString(R.string.reward_ads_granted))
        else MiniRewardError(source, getString(R.string.reward_ads_not_available))
        setResult(RESULT_OK, Intent().putExtra("arg_reward_result", result))
        finish()
    }

    companion object {
        const val ARG_REWARD_REQUEST = "arg_reward_request"

        /** Tests only: makes every rewarded ad grant its reward. Nothing in the app sets it. */
        @VisibleForTesting
        @JvmStatic
        var grantRewards = false

        fun newIntent(context: Context, request: MiniRewardRequest): Intent =
            Intent(context, MiniRewardedAdsMainActivity::class.java).putExtra(ARG_REWARD_REQUEST, request)
    }
}
