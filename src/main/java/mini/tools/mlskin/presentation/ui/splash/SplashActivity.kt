/*
 * Splash screen built on the shared splash base, with a Koin-injected CoinSuggestionViewModel and
 * a dark status bar on the app's primary background colour. While the banner is shown, it starts
 * loading two native ads.
 */
package mini.tools.mlskin.presentation.ui.splash

import android.annotation.SuppressLint
import app.startup.BaseSplashActivity
import app.startup.CoinSuggestionViewModel
import app.startup.SystemBarStyle
import mini.moon.ads.AdsManager
import mini.tools.mlskin.R
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity: BaseSplashActivity<CoinSuggestionViewModel>() {
    override val viewModel: CoinSuggestionViewModel by viewModel()

    override fun showBanner() {
        super.showBanner()
        // Creates the shared AdsManager only when none exists, so repeated calls keep one
        // instance.
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(this)
        }
        AdsManager.instance!!.apply {
            loadNativeAd(this@SplashActivity, "native_home")
            loadNativeAd(this@SplashActivity, "native_bottom_home")
        }
    }

    override fun getStatusBarColor(): Int? = R.color.primary_background

    override fun getStatusBarStyle(): SystemBarStyle = SystemBarStyle.DARK
}
