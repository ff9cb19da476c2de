/*
 * Runs the main screen for apps built on this base. If the shared ad state is missing, it sends
 * the user back to SplashActivity. Otherwise it mounts the subclass fragment, reads update rules
 * from remote config, logs the screen, preloads ads and shows a recommendation sheet whenever
 * MainViewModel fires dialogEvent. All of this runs once in the final onCreate, so subclasses take
 * part only through createFragment, and onDestroy detaches the two open-app ad managers from the
 * process lifecycle.
 */
package app.startup

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ProcessLifecycleOwner
import ads.startup.SplashAdHelper
import adstate.AdStateHolder
import analytics.AnalyticsLogger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogs.NoOpClickListener
import mini.moon.ads.AdmobOpenAppManager
import mini.moon.ads.AdsManager
import mini.moon.ads.AdxOpenAppManager
import mini.moon.recommendation.ItemRecommendedApp
import mini.moon.recommendation.RecommendationBottomSheetFragment
import mini.tools.mlskin.presentation.ui.splash.SplashActivity
import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import recommendations.RecommendationFilter
import recommendations.RecommendedAppsRepo
import remoteconfig.RemoteConfigFetcher
import analytics.AnalyticsObserver
import update.ForceUpdateInfo
import update.VersionUpdateInfo

/**
 * Abstract main activity: shows update prompts, loads ads and the recommendation sheet.
 */
abstract class BaseMainActivity<V : MainViewModel?> : BaseActivity<V?>() {
    /**
     * Injected on first use; onCreate attaches its observer to this activity's lifecycle, so it
     * receives this screen's lifecycle events.
     */
    private val lifecycleObserver: AnalyticsObserver by inject()

    /**
     * Resolved through Koin independently of the type parameter V; onCreate subscribes to its
     * dialogEvent to show the recommendation sheet.
     */
    val mainViewModel: MainViewModel by viewModel()

    /**
     * Returning null leaves android.R.id.content untouched; a subclass returns the fragment that
     * should fill the screen.
     */
    open fun createFragment(): Fragment? {
        return null
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the shared ad state none of the setup below runs, and the else branch restarts
        // the app at SplashActivity instead.
        if (AdStateHolder.instance != null) {
            // After recreation the fragment manager restores the earlier fragment itself, so
            // adding one again here would stack a duplicate.
            if (savedInstanceState == null) {
                val fragment: Fragment? = createFragment()
                if (fragment != null) {
                    val transaction: FragmentTransaction? =
                        getSupportFragmentManager().beginTransaction()
                    transaction!!.replace(android.R.id.content, fragment)
                    // Committing synchronously attaches the fragment before the ads, dialogs and
                    // observers below are set up.
                    transaction.commitNow()
                }
            }

            if (SplashAdHelper.hasFullSplashAd(this)) {
                // Keep the open-app ad from showing while the full screen ad is shown
                AdsManager.getInstance(this)
                val holder: AdStateHolder? = AdStateHolder.instance
                // The flag is true only around the attach call and is reset right after, so it
                // covers only what attach does while it runs.
                holder!!.admobOpenAppManager.skipNextAd = true
                AdsManager.getInstance(this).attach(this)
                AdsManager.getInstance(this)
                val holder1: AdStateHolder? = AdStateHolder.instance
                holder1!!.admobOpenAppManager.skipNextAd = false
            }

            // RemoteConfig
            val versionInfoJson: String = RemoteConfigFetcher().values.getString("version_info")
            // Both keys are read on every onCreate; an empty value makes the code skip that rule
            // entirely.
            val forceUpdateJson: String = RemoteConfigFetcher().values.getString("force_update")
            if (forceUpdateJson.length != 0 || versionInfoJson.length != 0) {
                var forceUpdateInfo: ForceUpdateInfo? = null
                if (forceUpdateJson.length != 0) {
                    try {
                        val obj = JSONObject(forceUpdateJson)
                        // optString gives an empty string for a missing field, so a partial object
                        // still builds a dialog, possibly with blank text.
                        forceUpdateInfo = ForceUpdateInfo(
                            obj.optString("title"), obj.optString("des"), obj.optString(
                                "package_name"
                            ), obj.optString("cta_action")
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // A successfully parsed force_update config wins and version_info is never read;
                // if force_update is malformed, forceUpdateInfo stays null and the version_info
                // rule applies instead.
                if (forceUpdateInfo != null) {
                    val info: ForceUpdateInfo = forceUpdateInfo
                    // Because it is not cancelable and has a single button, back or an outside
                    // touch cannot close it; the button opens the store page for info.packageName.
                    AlertDialog.Builder(this)
                        .setTitle(info.title)
                        .setMessage(info.description)
                        .setCancelable(false)
                        .setPositiveButton(info.ctaAction) { _, _ ->
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + info.packageName)
                                )
                            )
                        }
                        .show()
                } else {
                    var versionUpdateInfo: VersionUpdateInfo? = null
                    if (versionInfoJson.length != 0) {
                        try {
                            val obj = JSONObject(versionInfoJson)
                            versionUpdateInfo = VersionUpdateInfo(
                                obj.optInt("last_version", 0),
                                obj.optString("new_feature"),
                                obj.optBoolean("force_update", false)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (versionUpdateInfo != null) {
                        var currentVersionCode: Int = 0
                        try {
                            // If the lookup fails, the code stays 0, so any positive last_version
                            // counts as newer than the installed app.
                            currentVersionCode = getPackageManager()
                                .getPackageInfo(this.getPackageName(), 0).versionCode
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        val lastVersion: Int? = versionUpdateInfo.lastVersion
                        // For example, installed code 12 with last_version 15 prompts, while
                        // last_version 12, or a missing field read as 0, shows nothing.
                        if (currentVersionCode < (lastVersion ?: 0)) {
                            val preferences: SharedPreferences? =
                                getSharedPreferences("update_info", MODE_PRIVATE)
                            // The key is per target version, so a new last_version gets a fresh
                            // key that defaults to true and is offered even if an older prompt was
                            // dismissed.
                            if (preferences!!.getBoolean(
                                    "show_update_app_$lastVersion",
                                    true
                                )
                            ) {
                                val isForceUpdate: Boolean = versionUpdateInfo.forceUpdate
                                // A forced update never writes the flag, so its dialog returns on
                                // every onCreate until the installed code reaches last_version.
                                if (!isForceUpdate) {
                                    // An optional update is offered only once per version
                                    preferences.edit().putBoolean(
                                        "show_update_app_$lastVersion",
                                        false
                                    ).apply()
                                }
                                val dialog = AlertDialog.Builder(this)
                                    .setTitle("New version available")
                                    .setMessage(
                                        versionUpdateInfo.newFeature
                                            ?: "New feature available, Open play store and update now."
                                    )
                                    .setCancelable(!isForceUpdate)
                                    .setPositiveButton("Update") { _, _ ->
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + getPackageName())
                                            )
                                        )
                                    }
                                // Only optional updates get a Later button; together with
                                // setCancelable(!isForceUpdate), a forced prompt can be closed
                                // only through Update.
                                if (!isForceUpdate) {
                                    dialog.setNegativeButton("Later", NoOpClickListener())
                                }
                                dialog.show()
                            }
                        }
                    }
                }
            }
            // Logged only on the path where the shared ad state exists, after any update dialog
            // has been requested.
            AnalyticsLogger.logEvent(this, "view_main", null)
            AnalyticsLogger.logScreen(this, "view_main")

            // Full screen and native ads
            if (AdsManager.instance == null) {
                // The manager is created on demand, and onDestroy and onBackPressed repeat the
                // same check, so it exists whichever of them runs.
                AdsManager.instance = AdsManager(this)
            }
            val adsManager: AdsManager = AdsManager.instance!!
            // Requests a full-screen ad for the full_back slot and, next, a native ad for
            // native_core, ahead of their use.
            adsManager.loadFullScreen(this, "full_back")
            adsManager.loadNative(this, "native_core")

            // Life Cycle Observer
            this.getLifecycle().addObserver(lifecycleObserver.observer)

            // Recommendation dialog
            mainViewModel.dialogEvent.observe(
                this
            ) { event: Unit? ->
                val fragment: Fragment? = getSupportFragmentManager().findFragmentByTag(
                    "RecommendationBottomSheetFragment"
                )
                // Any sheet left from an earlier event is dismissed first, so repeated events
                // replace the sheet instead of stacking it; allowing state loss avoids an
                // exception if this runs after state has been saved.
                if (fragment is BottomSheetDialogFragment) {
                    fragment.dismissAllowingStateLoss()
                }
                val apps: List<ItemRecommendedApp> = get<RecommendedAppsRepo>().getRecommendedApps()
                if (!apps.isEmpty()) {
                    // The copy is what gets filtered, so the list returned by the repository is
                    // left unchanged.
                    val list1: MutableList<ItemRecommendedApp> = ArrayList<ItemRecommendedApp>(apps)
                    val excluded: List<String?> = RecommendationFilter.excludedPackages()
                    // Walking backwards stops removeAt from shifting entries not yet checked. For
                    // example, with [a, b, c] and b excluded: i=2 keeps c, i=1 removes b, i=0
                    // keeps a, leaving [a, c], and a is shown.
                    var i: Int = list1.size - 1
                    while (i >= 0) {
                        if (excluded.contains(list1.get(i).getPackageName())) {
                            list1.removeAt(i)
                        }
                        i--
                    }
                    // Only the first remaining app is offered; if every app was excluded, or the
                    // list was empty, no sheet appears.
                    val app: ItemRecommendedApp? = list1.firstOrNull()
                    if (app != null) {
                        val sheet: RecommendationBottomSheetFragment =
                            RecommendationBottomSheetFragment()
                        val bundle: Bundle? =
                            bundleOf("BUNDLE_APPLICATION" to app)
                        sheet.setArguments(bundle)
                        sheet.show(
                            getSupportFragmentManager(),
                            "RecommendationBottomSheetFragment"
                        )
                    }
                }
            }
        } else {
            // NEW_TASK with CLEAR_TASK removes this activity and the rest of its task, so back
            // cannot return to a main screen that lacks ad state.
            val intent: Intent? = Intent(this, SplashActivity::class.java)
            intent!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * These final overrides return false, so subclasses cannot turn the base class's ad and banner
     * handling back on for this screen.
     */
    protected final override fun shouldShowAds(): Boolean {
        return false
    }

    protected final override fun shouldShowBanner(): Boolean {
        return false
    }

    /**
     * The open-app managers are removed from the process lifecycle only when the shared ad state
     * exists, the same condition onCreate used for its setup.
     */
    protected final override fun onDestroy() {
        super.onDestroy()
        if (AdStateHolder.instance != null) {
            if (AdsManager.instance == null) {
                AdsManager.instance = AdsManager(this)
            }
            val appOpenAdManager: AdmobOpenAppManager? = AdmobOpenAppManager.instance
            ProcessLifecycleOwner.get().getLifecycle()
                .removeObserver(appOpenAdManager!!)
            val adxOpenAdManager: AdxOpenAppManager? = AdxOpenAppManager.instance
            ProcessLifecycleOwner.get().getLifecycle()
                .removeObserver(adxOpenAdManager!!)
        }
    }

    /**
     * Back presses go entirely through AdsManager.showBackAd; super.onBackPressed is not called
     * here, so whether the screen closes depends on that call.
     */
    final override fun onBackPressed() {
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(this)
        }
        AdsManager.showBackAd(this)
    }
}
