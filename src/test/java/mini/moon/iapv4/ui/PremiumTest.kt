/*
 * Exercises the purchase screen and the remove-ads dialog on a fixed screen size, with Koin
 * restarted on CommonModules alone around each test. A host FragmentActivity adds Screen, a
 * minimal SkinManager; its initSkinManager ties the anchor view and the refresh callback to the
 * premium state. Purchases are reported through BillingDataSource.setPurchased. The results are
 * read from the "AppBillingHelper" shared preferences and from the fragments each screen holds.
 * The texts helper flattens a view tree into the text of every TextView, depth first, so that plan
 * rows can be compared as plain lists.
 */
package mini.moon.iapv4.ui

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.recommendation.RecommendationViewModel
import app.skin.SkinManager
import mini.moon.iapv4.BillingDataSource
import mini.moon.iapv4.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.di.CommonModules

/** The premium screen as the home menu and the utility rows open it, against the store stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PremiumTest {
    /**
     * The preferences the billing helper writes; they are read directly to see whether a premium
     * purchase was recorded.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppBillingHelper", 0)

    /** A skin screen that follows the premium account; its remove-ads view is [anchor]. */
    class Screen : Fragment(), SkinManager {
        lateinit var anchor: View
        var refreshed = false
        // The created view doubles as the anchor, and onViewCreated then hooks the premium flow
        // onto it through initSkinManager.
        override fun onCreateView(i: android.view.LayoutInflater, c: ViewGroup?, s: android.os.Bundle?) =
            View(context).also { anchor = it }
        override fun onViewCreated(view: View, s: android.os.Bundle?) = initSkinManager()
        // Builds a RecommendationViewModel over the AppBillingHelper held by Koin on every call.
        override fun getRecommendationViewModel() = RecommendationViewModel(get(mini.moon.iapv4.AppBillingHelper::class.java))
        override fun getAnchorView() = anchor
        // Returns null because Screen has no toolbar item; the anchor and refresh are what the
        // tests watch.
        override fun getMenuItem() = null
        override fun refresh() { refreshed = true }
    }

    @Before
    fun start() {
        // Replaces the application's own Koin context with one built from CommonModules only.
        stopKoin() // the App's own
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(CommonModules.module) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    private fun screen(): Pair<FragmentActivity, Screen> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen()
        // Uses commitNow so that the view exists and initSkinManager has run before the helper
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return host to screen
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openPremiumScreen(): PurchaseActivity {
        val (host, screen) = screen()
        // The request starts PurchaseActivity from the host. That intent is then built into a real
        // activity, and the main looper is idled so the screen loads its plans.
        SkinManager.requestLaunchPremium(screen)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
            .also { shadowOf(getMainLooper()).idle() }
    }

    @Test
    fun showsTheStoresPlansAndABuyEndsUnpaid() {
        val purchase = openPremiumScreen()
        val plans = texts(purchase.requireViewById(R.ViewIds.rv_plan))
        val na = "Price not available"
        // No store prices are loaded, so each plan shows its name followed by "Price not
        // available". "Best value" labels are filtered out because they sit on only some rows.
        assertEquals(listOf("Weekly", na, "Monthly", na, "Yearly", na, "Lifetime", na), plans.filter { it != "Best value" })

        purchase.requireViewById<View>(R.ViewIds.bt_plan).performClick()
        shadowOf(getMainLooper()).idle()
        // Clicking buy without a completed purchase records no premium flag and shows no success
        // dialog.
        assertFalse(prefs.getBoolean("PREF_IS_PREMIUM_ACCOUNT", false))
        assertTrue(purchase.supportFragmentManager.fragments.none { it is UpgradePremiumSuccessDialog })
    }

    @Test
    fun aPurchaseTheStoreCompletesMakesTheAccountPremiumOnce() {
        val purchase = openPremiumScreen()
        get<BillingDataSource>(BillingDataSource::class.java).setPurchased("premium_yearly")
        shadowOf(getMainLooper()).idle()

        assertTrue(prefs.getBoolean("PREF_IS_PREMIUM_ACCOUNT", false))
        assertEquals("subs", prefs.getString("PREF_PURCHASE_TYPE", null))
        // One completed yearly purchase marks the account premium, records the type as "subs" and
        // shows exactly one success dialog.
        assertEquals(1, purchase.supportFragmentManager.fragments.count { it is UpgradePremiumSuccessDialog })

        prefs.edit().clear().commit() // a purchase recorded again would write them back
        val again = openPremiumScreen()
        // A newly opened screen must not replay the earlier purchase: the premium key stays absent
        // and no dialog appears.
        assertFalse(prefs.contains("PREF_IS_PREMIUM_ACCOUNT"))
        assertTrue(again.supportFragmentManager.fragments.none { it is UpgradePremiumSuccessDialog })
    }

    @Test
    fun theRemoveAdsViewSellsTheOneTimeOfferAndHidesOncePremium() {
        val (host, screen) = screen()
        // Clicking the anchor opens the one-time remove-ads offer as a PurchaseDialog child of the
        // screen.
        screen.anchor.performClick()
        shadowOf(getMainLooper()).idle()
        val offer = screen.childFragmentManager.fragments.single { it is PurchaseDialog }
        assertTrue("Price not available" in texts(offer.requireView()))
        offer.requireView().requireViewById<View>(R.ViewIds.bt_remove_ads).performClick()
        // Pressing buy alone changes nothing. The anchor stays visible and refresh is not called
        // until a purchase completes.
        assertTrue(screen.anchor.visibility == View.VISIBLE && !screen.refreshed)

        get<BillingDataSource>(BillingDataSource::class.java).setPurchased("remove_ads")
        shadowOf(getMainLooper()).idle()
        // The one-time product is recorded as "inapp", unlike the yearly plan's "subs".
        assertEquals("inapp", prefs.getString("PREF_PURCHASE_TYPE", null))
        // Once premium, the anchor is GONE and refresh has run.
        assertTrue(screen.anchor.visibility == View.GONE && screen.refreshed)
        assertTrue(screen.childFragmentManager.fragments.any { it is UpgradePremiumSuccessDialog })
    }
}
