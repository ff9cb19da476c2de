// Stand-in for the maker's ad library (mini.moon.ads rewarded-ad result screens): each shows the
// message of the MiniRewardResult in "arg_reward_result" on a plain screen with a close button.
package mini.moon.ads.rewarded.result

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import mini.moon.ads.R
import mini.moon.ads.rewarded.model.MiniRewardResult

abstract class MiniRewardedAdsResultActivity(private val background: Int) : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mini_rewarded_ads_result_activity)
        findViewById<View>(android.R.id.content)!!.setBackgroundResource(background)
        findViewById<TextView>(R.id.tvMessage)!!.text =
            intent.getParcelableExtra<MiniRewardResult>("arg_reward_result")?.message
        findViewById<View>(R.id.btnClose)!!.setOnClickListener { finish() }
    }
}

class MiniRewardedAdsSuccessActivity : MiniRewardedAdsResultActivity(R.color.bg_reward_ads_success_activity)

class MiniRewardedAdsErrorActivity : MiniRewardedAdsResultActivity(R.color.bg_reward_ads_error_activity)
