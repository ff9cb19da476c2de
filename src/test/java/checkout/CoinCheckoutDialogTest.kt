package checkout

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import app.coins.CoinRepo
import coin.suggestion.CoinSuggestionDialog
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CoinCheckoutDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val coins = CoinRepo(activity)
    private var paid = 0

    init {
        startKoin { androidContext(activity.application); modules(module { single { coins } }) }
    }

    @After
    fun tearDown() = stopKoin()

    private fun useCoins(balance: Int) {
        coins.credit(balance)
        val launcher = activity.activityResultRegistry.register("checkout", StartActivityForResult()) {}
        val request = MiniCoinCheckoutRequest("premium_pack", "Premium pack", "Unlock it", "Unlock for 10 coins", null, 10)
        CoinCheckoutDialog.show(activity, activity.supportFragmentManager, activity, request, launcher) { paid++ }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the single-click guard
        val dialog = activity.supportFragmentManager.findFragmentByTag(CoinSuggestionDialog::class.java.name) as CoinSuggestionDialog
        dialog.binding.btnUseCoins.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun enoughCoinsArePaidAndUnlock() {
        useCoins(15)

        assertEquals(5, coins.coins.value)
        assertEquals(1, paid)
    }

    @Test
    fun tooFewCoinsKeepTheContentLockedAndSaySo() {
        useCoins(3)

        assertEquals(3, coins.coins.value)
        assertEquals(0, paid)
        assertEquals("Not enough coins: you have 3, this costs 10.", ShadowToast.getTextOfLatestToast())
    }
}
