package home

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import app.home.model.HomeUiModel
import mini.moon.iapv4.AppBillingHelper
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
        val skins = (1..12).joinToString { """{"identifier": "s$it", "name": "Skin $it", "fileName": "s$it"}""" }
        AppHost("""{"is_enabled_home_trending": true, "recommended_skins": [$skins]}""").use { host ->
            val home = start(host)
            val trending = home.binding.secondRecyclerView.adapter as ListAdapter<*, *>
            host.run(5000) { trending.itemCount == 10 }
            assertEquals((1..10).map { "Skin $it" }, trending.currentList.map { (it as SkinUiModel).name })
            val tiles = (home.binding.recyclerView.adapter as ListAdapter<*, *>).currentList.map { (it as HomeUiModel).name }
            assertEquals(6, tiles.size)
            assertEquals(home.getString(R.string.home_skin_pack), tiles[0])
        }
    }

    /** Starts the app from the launcher; returns its home screen. */
    private fun start(host: AppHost): HomeFragment {
        host.launch { it.isFinishing }
        val main = host.launch(host.nextIntent()!!, timeoutMs = 0) as FragmentActivity
        return main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    }

    @Test
    fun theFirstStartOfADayShowsTheDailyRewardAndCreditsItOnce() {
        AppHost("""{"coins_for_daily_reward": 7}""").use { host ->
            repeat(2) { start ->
                val home = start(host)
                assertEquals(start == 0, home.childFragmentManager.fragments.any { it is CoinDailyRewardDialog })
                assertEquals(7, home.viewModel.coins.value)
            }
        }
    }

    @Test
    fun homesPremiumItemHidesOnceTheAccountIsPremium() {
        AppHost().use { host ->
            val premiumItem = start(host).binding.toolbar.menu.findItem(R.id.actionPremium)
            assertTrue(premiumItem.isVisible)
            get<AppBillingHelper>(AppBillingHelper::class.java).onPurchased("premium_yearly")
            assertFalse(premiumItem.isVisible)
        }
    }
}
