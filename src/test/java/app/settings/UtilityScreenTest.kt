/*
 * Exercises the settings, rate and more-apps screens under Robolectric, with Koin started from the
 * app's modules and a local remote config file. Rows are found by view tag and clicked. Each click
 * is judged by the next activity intent the application recorded. The rate test also checks the
 * stored flag, and the more-apps test checks the list built from the config.
 */
package app.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.rate.RateAppSheet
import app.skin.more.MoreAppsFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.Duration
import mini.moon.core.R
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.moon.iapv4.ui.PurchaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.di.CommonModules
import app.di.CoreModules

@RunWith(RobolectricTestRunner::class)
class UtilityScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Turns on the more-apps entry and supplies one recommended app, which the more-apps test
        // expects as the list's only item.
        File(app.filesDir, "remote_config.json").writeText(
            """{"show_more_apps_in_app": true, "recommended_apps": [{"package_name": "com.example.a", "title": "App A"}]}"""
        )
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // stopKoin comes first, so a Koin instance left running does not make startKoin fail. The
        // After method stops it again for the next test.
        stopKoin()
        startKoin { androidContext(app); modules(CoreModules.baseModule, CommonModules.module) }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Advancing the main looper runs posted and delayed work due within ms; 0 runs only what is
     * due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun eachRowReachesItsTarget() {
        val activity = Robolectric.buildActivity(IntentActivity::class.java, IntentActivity.createIntent(app, AppSettingsFragment::class.java)).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(android.R.id.content) as AppSettingsFragment
        // Lets the new screen's posted and delayed work run before any row is clicked.
        idle(1000)
        // Each call takes the next started intent off the queue, so every row is checked against
        // the intent of its own click.
        fun click(tag: String): Intent? {
            screen.requireView().findViewWithTag<View>(tag).performClick()
            idle()
            return shadowOf(app).nextStartedActivity
        }
        assertEquals(Intent.ACTION_CHOOSER, click("share")!!.action)
        assertEquals("https://policy.example/privacy-policy", click("policy")!!.dataString)
        assertEquals("language.LanguageFragment", click("language")!!.getStringExtra("extra_fragment"))
        assertEquals(MoreAppsFragment::class.java.name, click("recommendation")!!.getStringExtra("extra_fragment"))
        assertEquals(PurchaseActivity::class.java.name, click("remove_ads")!!.component!!.className)
        // Rating opens no activity; the click shows the rate sheet as a child fragment instead.
        assertNull(click("rate"))
        assertTrue(screen.childFragmentManager.findFragmentByTag("RateAppBottomSheetFragment") is RateAppSheet)
    }

    @Test
    fun ratingNowStoresTheFlagAndOpensTheStore() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RateAppSheet.newInstance("feedback@app.example", "ML", null).show(activity.supportFragmentManager, "rate")
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("rate")!!
        // Clicks the fifth star, the highest rating, which leads to the dialog whose positive
        // button is pressed next.
        sheet.requireView().findViewById<ViewGroup>(R.id.rateStars)!!.getChildAt(4).performClick()
        idle(1000)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Checks the rated flag in its preferences file and that the store opened at this app's
        // listing.
        assertTrue(app.getSharedPreferences("RateAppSettingPref", 0).getBoolean("PREF_HAS_RATE_APP", false))
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun moreAppsListsTheRemoteConfigAppsAndOpensTheirStorePage() {
        val activity = Robolectric.buildActivity(IntentActivity::class.java, IntentActivity.createIntent(app, MoreAppsFragment::class.java)).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(mini.moon.recommendation.R.ViewIds.recycleViewRecommendedApp)!!
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).findViewById<View>(mini.moon.recommendation.R.ViewIds.buttonDownload)!!.performClick()
        // The click goes straight to the store for the listed package, so the intent is read
        // without idling.
        assertEquals("market://details?id=com.example.a", shadowOf(app).nextStartedActivity.dataString)
    }
}
