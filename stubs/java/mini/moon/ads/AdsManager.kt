// Stand-in for the maker's ad library (mini.moon.ads AdsManager): a plain stand-in that shows no ad.
// Loads do nothing; a show call runs its continuation at once so the app goes on; native views and
// banners stay empty. Rewarded ads: see rewarded.MiniRewardedAdsMainActivity.
package mini.moon.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import settings.BannerPosition

class AdsManager(context: Context) {
    val bannerController = BannerController()
    private val state = ConfigState()

    init {
        // The library sets up its open-app ad managers with the first AdsManager.
        if (AdmobOpenAppManager.instance == null) AdmobOpenAppManager.instance = AdmobOpenAppManager()
        if (AdxOpenAppManager.instance == null) AdxOpenAppManager.instance = AdxOpenAppManager()
    }

    fun attach(activity: Activity) {}
    fun preload(context: Context, placement: String) {}

    fun loadNative(activity: Activity, placement: String) {}
    fun loadNativeAd(activity: Activity, placement: String) {}
    fun loadInterstitial(activity: Activity, placement: String) {}
    fun loadFullScreen(activity: Activity, placement: String) {}
    fun loadFullScreenAd(activity: Activity, placement: String) {}
    fun loadRewarded(activity: Activity, placement: String) {}
    fun loadReward(activity: Activity, placement: String) {}

    /** No ad is shown: [onClosed] runs at once. */
    fun show(activity: Activity, onClosed: Runnable, placement: String, flag: Boolean) = onClosed.run()
    fun showAd(activity: Activity, onClosed: Runnable, placement: String, flag: Boolean) = onClosed.run()
    fun showInterstitial(activity: Activity, onClosed: Runnable, placement: String, flag: Boolean) = onClosed.run()
    fun showFullScreenAd(activity: Activity, onClosed: Runnable, placement: String, flag: Boolean) = onClosed.run()
    fun showFromConfig(activity: Activity, onClosed: Runnable, configKey: String, flag: Boolean) = onClosed.run()

    /** The view stays empty. */
    fun showNative(activity: Activity, placement: String, view: NativeAdView, flag: Boolean) {}
    fun showNativeAd(activity: Activity, placement: String, view: NativeAdView, flag: Boolean) {}

    fun configState() = state

    /** Full-screen ad state: no config is held and no ad is ever ready. */
    class ConfigState {
        val settings = Settings()
        var isReady = false
        val configs: Map<String, Any> = emptyMap()

        fun show(activity: Activity, configKey: String, preload: Boolean, flag: Boolean, onClosed: Runnable) = onClosed.run()

        class Settings {
            var lastShownAt = 0L
            var shownCount = 0
        }
    }

    class BannerController {
        /** Shows no banner; [container] stays empty. */
        fun show(activity: Activity, container: ViewGroup, placement: String, flag: Boolean, position: BannerPosition) {}
    }

    companion object {
        var instance: AdsManager? = null

        fun getInstance(context: Context): AdsManager = instance ?: AdsManager(context).also { instance = it }

        /** No back ad: the activity goes back (finishes) at once. */
        fun showBackAd(activity: Activity) = activity.finish()

        /** No exit ad: the activity is left (finishes) at once. */
        fun showExitAd(activity: Activity) = activity.finish()
    }
}
