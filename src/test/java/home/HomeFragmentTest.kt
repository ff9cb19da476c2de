/*
 * Starts the whole app through AppHost with a given remote config JSON, follows it from the
 * launcher activity to the main activity, and inspects the HomeFragment that activity hosts. The
 * start helper runs the first activity until it finishes, then launches the intent it left behind.
 * The tests cover the trending list and menu tiles, the once-a-day reward dialog, and the premium
 * toolbar item reacting to a store purchase.
 */
package home

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import app.home.model.HomeUiModel
import mini.moon.iapv4.BillingDataSource
import mini.moon.iapv4.ui.PurchaseActivity
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import runner.AppHost
import ui.coinreward.CoinDailyRewardDialog

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun theStartReachesHomeWithTheTrendingSkinsAndTheMenuTiles() {
        // Twelve recommended skins, s1 to s12, are offered so that the list's cap can be seen.
        val skins = (1..12).joinToString { """{"identifier": "s$it", "name": "Skin $it", "fileName": "s$it"}""" }
        AppHost("""{"is_enabled_home_trending": true, "recommended_skins": [$skins]}""").use { host ->
            val home = start(host)
            val trending = home.binding.secondRecyclerView.adapter as ListAdapter<*, *>
            // Waits up to 5000 ms for the adapter. Of the twelve skins only ten are kept, the
            // first ten in order, as the next assertion checks.
            host.run(5000) { trending.itemCount == 10 }
            assertEquals((1..10).map { "Skin $it" }, trending.currentList.map { (it as SkinUiModel).name })
            val tiles = (home.binding.recyclerView.adapter as ListAdapter<*, *>).currentList.map { (it as HomeUiModel).name }
            assertEquals(6, tiles.size)
            assertEquals(home.getString(R.string.home_skin_pack), tiles[0])
        }
    }

    /** Starts the app from the launcher; returns its home screen. */
    private fun start(host: AppHost): HomeFragment {
        // Runs the launcher activity until isFinishing holds. Its next started intent is then the
        // main activity, launched without waiting.
        host.launch { it.isFinishing }
        val main = host.launch(host.nextIntent()!!, timeoutMs = 0) as FragmentActivity
        return main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    }

    @Test
    fun theFirstStartOfADayShowsTheDailyRewardAndCreditsItOnce() {
        AppHost("""{"coins_for_daily_reward": 7}""").use { host ->
            repeat(2) { start ->
                val home = start(host)
                // Both starts share one host, so only the first start of the day shows the reward
                // dialog. The balance is 7 after both starts, so the reward was credited once.
                assertEquals(start == 0, home.childFragmentManager.fragments.any { it is CoinDailyRewardDialog })
                assertEquals(7, home.viewModel.coins.value)
            }
        }
    }

    @Test
    fun homesPremiumItemOpensThePremiumScreenAndHidesWithItsWordOnceAPurchaseMakesTheAccountPremium() {
        AppHost().use { host ->
            val home = start(host)
            val premiumItem = home.binding.toolbar.menu.findItem(R.id.actionPremium)
            val word = home.requireView().requireViewById<TextView>(mini.moon.core.R.id.tvPremium)
            assertTrue(premiumItem.isVisible && word.isShown && word.text == "Premium")
            home.binding.toolbar.menu.performIdentifierAction(R.id.actionPremium, 0)
            // The premium action starts an activity; building its intent must yield a
            // PurchaseActivity.
            assertTrue(host.launch(host.nextIntent()!!, timeoutMs = 0) is PurchaseActivity)
            get<BillingDataSource>(BillingDataSource::class.java).setPurchased("premium_yearly")
            // setPurchased reports a completed "premium_yearly" purchase, and run(0) lets the
            // resulting updates run before the item and the word are checked.
            host.run(0)
            assertFalse(premiumItem.isVisible || word.isShown)
        }
    }
}
