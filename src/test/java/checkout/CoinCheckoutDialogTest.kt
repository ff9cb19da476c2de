/*
 * Drives the coin checkout dialog end to end on a bare AppCompatActivity under Robolectric, with a
 * Koin graph that holds only the test's own CoinRepo. The checkout helper credits a balance,
 * registers a result launcher that records unlocked sources, shows the dialog and clicks one of
 * its two buttons. When the dialog starts the checkout screen, the helper builds that screen and
 * feeds its result back through the registry. Each test then reads the repo balance, the unlocked
 * list, the continue counter or the latest toast.
 */
package checkout

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import app.coins.CoinRepo
import coin.suggestion.CoinSuggestionDialog
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import mini.moon.core.presentation.ui.coin.CoinCheckoutActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CoinCheckoutDialogTest {
    /**
     * Built in a field initializer because the CoinRepo field and the Koin setup in init both need
     * the activity, and Kotlin runs field initializers and init blocks in declaration order.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val coins = CoinRepo(activity)
    private val unlocked = mutableListOf<String?>()
    private var continued = 0

    /**
     * The application Robolectric creates has already started a Koin context, and startKoin fails
     * while one is running, so that context is stopped first and replaced by a module holding only
     * this test's repo.
     */
    init {
        stopKoin() // the App's own
        startKoin { androidContext(activity.application); modules(module { single { coins } }) }
    }

    @After
    fun tearDown() = stopKoin()

    /** Picks "use coins" (or "continue") in the dialog and runs the checkout screen it launches. */
    private fun checkout(balance: Int, useCoins: Boolean = true) {
        coins.credit(balance)
        val launcher = activity.activityResultRegistry.register("checkout", StartActivityForResult()) {
            // Only a RESULT_OK result records the source extra. A cancelled checkout, such as one
            // with too few coins, leaves the list empty, which the too-few-coins test relies on.
            if (it.resultCode == Activity.RESULT_OK) unlocked += it.data?.getStringExtra(CoinCheckoutActivity.ARG_SOURCE)
        }
        val request = MiniCoinCheckoutRequest("premium_pack", "Premium pack", "Unlock it", "Unlock for 10 coins", "Pay", 10)
        CoinCheckoutDialog.show(activity, activity.supportFragmentManager, activity, request, launcher) { continued++ }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the single-click guard
        val dialog = activity.supportFragmentManager.findFragmentByTag(CoinSuggestionDialog::class.java.name) as CoinSuggestionDialog
        (if (useCoins) dialog.binding.btnUseCoins else dialog.binding.btnContinue).performClick()
        ShadowLooper.idleMainLooper()
        // When nothing was started for a result, as on the continue path, the helper stops here
        // and no checkout screen is built.
        val started = shadowOf(activity).nextStartedActivityForResult ?: return
        val screen = Robolectric.buildActivity(CoinCheckoutActivity::class.java, started.intent).setup().get()
        // Hands the screen's result code and intent to the callback registered under "checkout",
        // matched through the started intent.
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun enoughCoinsArePaidAndTheCallerUnlocks() {
        checkout(15)

        // 15 credited minus the request's price of 10 leaves 5.
        assertEquals(5, coins.coins.value)
        assertEquals(listOf("premium_pack"), unlocked)
    }

    @Test
    fun tooFewCoinsKeepTheContentLockedAndSaySo() {
        checkout(3)

        assertEquals(3, coins.coins.value)
        assertEquals(emptyList<String>(), unlocked)
        // The message quotes the balance of 3 and the request's price of 10; the balance itself is
        // unchanged.
        assertEquals("Not enough coins: you have 3, this costs 10.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun continueRunsTheCallersOtherWayWithoutCoins() {
        checkout(15, useCoins = false)

        assertEquals(15, coins.coins.value)
        assertEquals(1, continued)
    }
}
