/*
 * Drives the splash screen. After the views are set up, it fetches Firebase Remote Config and
 * hands values a task that saves ads_config and then runs the consent flow, which receives
 * showBanner as an action. With no network, the fetch is deferred through runWhenReady and
 * splashPending is set. onAdsResume then clears the flag, dismisses the loading dialog and tries
 * the fetch again.
 */
package app.startup

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.os.Handler
import ads.startup.ConsentFlowRunnable
import analytics.AnalyticsLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import databinding.SplashBinding
import loading.SplashLoadingDialog
import mini.moon.ads.AdsManager
import mini.moon.core.presentation.model.splash.SplashOptions
import org.koin.android.ext.android.inject
import remoteconfig.RemoteConfigCompleteListener
import remoteconfig.RemoteConfigFetcher
import remoteconfig.RemoteConfigSuccessListener
import repository.CoreRemoteConfigRepo
import repository.MarketingRepo
import settings.BannerPosition
import settings.SettingsManager

@SuppressLint("CustomSplashScreen")
abstract class BaseSplashActivity<V : CoinSuggestionViewModel?> :
    BaseBindingActivity<SplashBinding?, V>() {
    /**
     * True only while a fetch is waiting for connectivity; onAdsResume acts only when it is set,
     * so a resume with nothing pending does not refetch.
     */
    private var splashPending = false

    val coreRemoteConfigLazy: Lazy<CoreRemoteConfigRepo> = inject()
    val marketingRepoLazy: Lazy<MarketingRepo> = inject()
    /**
     * Read lazily from the launching intent; without the extra, both options default to false,
     * which also lets showBanner display the banner.
     */
    val splashOptions: SplashOptions by lazy {
        getIntent().getParcelableExtra<SplashOptions?>("arg_splash_options")
            ?: SplashOptions(false, false)
    }

    protected final override val layoutId: Int
        get() = mini.moon.core.R.layout.base_splash_activity

    protected final override fun shouldShowAds(): Boolean {
        return false
    }

    protected final override fun shouldShowBanner(): Boolean {
        return false
    }

    public final override fun onSplashAdSkipped() {
    }

    protected override fun getStatusBarColor(): Int? {
        return android.R.color.white
    }

    protected override fun getStatusBarStyle(): SystemBarStyle {
        return SystemBarStyle.DARK
    }

    protected final override fun setupViews() {
        this.binding!!.logoImage.setImageResource(mini.tools.mlskin.R.mipmap.ic_launcher_round)
        this.fetchRemoteConfig()

        // Analytics
        AnalyticsLogger.logScreen(this, "view_splash")
        AnalyticsLogger.logEvent(this, "view_splash", null)
    }

    public final override fun onAdsResume() {
        if (this.splashPending) {
            // The flag is cleared before refetching; if the network is still down,
            // fetchRemoteConfig sets it again and registers another wait.
            this.splashPending = false

            // Dismiss Progress Dialog
            val dialog = getSupportFragmentManager()
                .findFragmentByTag(SplashLoadingDialog::class.java.getName())
            if (dialog is SplashLoadingDialog) {
                dialog.dismissAllowingStateLoss()
            }

            // Fetch
            this.fetchRemoteConfig()
        }
    }

    fun fetchRemoteConfig() {
        // Network Connected
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager != null) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A network that is still connecting already counts as available, so the fetch may
            // start before the connection is complete.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                val splashOnConsent = this.splashOptions.showOnConsent
                // The activity and the banner action are passed as lambdas rather than called now,
                // so the consent flow decides when to use them.
                val activityProvider: () -> BaseSplashActivity<V> = { this }
                val showBannerAction: () -> Unit = { this.showBanner() }
                if (AdsManager.instance == null) {
                    AdsManager.instance = AdsManager(this)
                }
                val adsManager: AdsManager = AdsManager.instance!!
                val consentFlowRunnable = ConsentFlowRunnable(
                    this,
                    activityProvider,
                    showBannerAction,
                    adsManager,
                    splashOnConsent
                )

                if (SettingsManager.instance == null) {
                    SettingsManager.instance = SettingsManager(this)
                }
                val settingsManager: SettingsManager = SettingsManager.instance!!

                val fetcher = RemoteConfigFetcher()
                // Runs once the remote config is available
                val pendingTask: () -> Unit = {
                    settingsManager.saveConfig("ads_config", fetcher.values.getString("ads_config"))
                    consentFlowRunnable.run()
                }

                val values = fetcher.values
                // The fetch callbacks and the timeout below all report to this same values object,
                // which holds the task.
                values.pendingTask = pendingTask

                val remoteConfig = FirebaseRemoteConfig.getInstance()

                // Values fetched within the last 900 seconds (15 minutes) are served from cache
                // instead of being fetched again.
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(900L)
                    .build()

                remoteConfig.setConfigSettingsAsync(configSettings)

                val successListener = RemoteConfigSuccessListener(values)
                remoteConfig.fetchAndActivate()
                    .addOnSuccessListener { activated -> successListener.invoke(activated) }
                    .addOnFailureListener { error -> values.onFetchFailed(error) }
                    .addOnCompleteListener(RemoteConfigCompleteListener(values))

                // Stop waiting for the fetch after 15 seconds
                Handler().postDelayed({ values.onFetchTimeout() }, 15000L)
                // Returning here skips the offline branch, which runs only when there is no
                // connectivity manager or no connected network.
                return
            }
        }
        // Offline path: the retry is registered, and splashPending tells onAdsResume to retry as
        // well.
        this.runWhenReady { this.fetchRemoteConfig() }
        this.splashPending = true
    }

    open fun showBanner() {
        // The banner is shown only when showOnConsent is false and the binding has a banner
        // container.
        if (!this.splashOptions.showOnConsent) {
            val container = this.binding?.bannerContainer
            if (container != null) {
                if (AdsManager.instance == null) {
                    AdsManager.instance = AdsManager(this)
                }
                val adsManager: AdsManager = AdsManager.instance!!
                adsManager.bannerController
                    .show(this, container, "banner_core", false, BannerPosition.BOTTOM)
            }
        }
    }
}
