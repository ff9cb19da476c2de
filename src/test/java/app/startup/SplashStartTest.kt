/*
 * Tests the start from the launcher through AppHost. One test checks that a forced language
 * setting routes to the language screen. The other checks that a missing network holds the splash
 * behind a loading dialog until a network callback retries the fetch and the start routes to the
 * main screen.
 */
package app.startup

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import language.LanguageFragment
import loading.SplashLoadingDialog
import mini.tools.mlskin.presentation.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import repository.MarketingRepo
import runner.AppHost

/** The start from the launcher: splash, remote config, consent and the routing to the first screen. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private lateinit var host: AppHost

    @After
    fun stop() = host.close()

    @Test
    fun aForcedLanguageScreenOpensEvenWhenALanguageIsChosen() {
        host = AppHost("""{"is_language_screen_forced": true}""")
        // A language is stored first, so only the forced flag can account for the language screen
        // opening.
        MarketingRepo(host.app).markLanguageSelected("en")
        val splash = host.launch { it.isFinishing }
        val next = host.nextIntent()!!
        assertTrue(splash.isFinishing)
        val screen = host.launch(next, timeoutMs = 0) as FragmentActivity
        assertTrue(screen.supportFragmentManager.fragments.single() is LanguageFragment)
    }

    @Test
    fun withoutNetworkTheFetchWaitsAndTheNetworkComingBackRetriesIt() {
        host = AppHost()
        val manager = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // The online network info is kept so it can be restored after the offline start.
        val online = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val splash = host.launch() as BaseSplashActivity<*>
        assertNull(host.nextIntent())
        assertTrue(splash.supportFragmentManager.findFragmentByTag(SplashLoadingDialog::class.java.name) is SplashLoadingDialog)

        connectivity.setActiveNetworkInfo(online)
        // Invokes each registered network callback with a new network, as a device regaining
        // connectivity would.
        connectivity.networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Runs for up to 3000 ms until the splash finishes, then checks that it routed to
        // MainActivity and removed the loading dialog.
        host.run(3000) { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, host.nextIntent()!!.component!!.className)
        assertNull(splash.supportFragmentManager.findFragmentByTag(SplashLoadingDialog::class.java.name))
    }
}
