package skins

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.home.model.UiItem
import app.coins.CoinRepo
import app.packs.ui.PacksFragment
import app.settings.AppSettingsFragment
import coin.suggestion.CoinSuggestionDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import home.HomeFragment
import java.io.File
import java.util.concurrent.TimeUnit
import mini.moon.ads.rewarded.MiniRewardedAdsMainActivity
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import reward.RewardedAdDialog
import runner.AppHost
import settings.SettingsManager
import skin.detail.SkinDetailFragment

/** Home's clicks, the packs screen and the skin lists, through the screens as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    private lateinit var host: AppHost

    @After
    fun stop() = host.close()

    /** Opens [screen] in its IntentActivity under [remoteConfig]; returns the fragment. */
    private fun <F : Fragment> open(screen: Class<F>, remoteConfig: String = "{}"): F {
        host = AppHost(remoteConfig)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        return show(IntentActivity.createIntent(host.app, screen))
    }

    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> show(intent: Intent): F {
        val activity = host.launch(intent, 0) as AppCompatActivity
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as F
    }

    /** Taps [view] past the single-click guard; returns the screen the app opened. */
    private fun tap(view: View): Intent {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
        ShadowLooper.idleMainLooper()
        return host.nextIntent()!!
    }

    private val Intent.screen get() = getStringExtra("extra_fragment")
    private val Intent.args get() = getBundleExtra("extra_args")!!

    /** The row at [position] of [list], laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun skinsOf(list: SkinsFragment): List<String> {
        host.run(3000) { list.viewModel.skins.value!!.none { it.isEmpty } }
        return list.viewModel.skins.value!!.map { it.name }
    }

    @Test
    fun searchOpensTheSkinsWhoseNameOrCategoryHasTheKeyword() {
        val home = open(HomeFragment::class.java)
        home.binding.title.text = " hero "
        val search = tap(home.binding.icon)
        assertEquals(SkinsFragment::class.java.name to "hero", search.screen to search.args.getString("arg_keyword"))
        assertEquals(listOf("Dark Knight", "Star Ranger"), skinsOf(show(search)))

        home.binding.title.text = " "
        assertEquals(null, tap(home.binding.icon).args.getString("arg_keyword"))
    }

    @Test
    fun aTrendingSkinOpensItsDetail() {
        val skins = """[{"identifier": "t1", "name": "Trend One", "fileName": "t1"}]"""
        val home = open(HomeFragment::class.java, """{"is_enabled_home_trending": true, "recommended_skins": $skins}""")
        host.run(3000) { home.binding.secondRecyclerView.adapter!!.itemCount == 1 }
        val detail = tap(row(home.binding.secondRecyclerView, 0))
        assertEquals(SkinDetailFragment::class.java.name to "Trend One", detail.screen to detail.args.getParcelable<SkinUiModel>("arg_skin")!!.name)
    }

    @Test
    fun menuTilesAppTilesSeeAllTheBottomTabsAndTheUtilityButtonOpenTheirScreens() {
        val app = """[{"type": "app", "name": "Paint Pro", "thumbnail_url": "", "data": "com.example.paint"}]"""
        val home = open(HomeFragment::class.java, """{"home_menu_items": $app}""")
        host.run(1000) { home.binding.recyclerView.adapter!!.itemCount == 7 }
        assertEquals("market://details?id=com.example.paint", tap(row(home.binding.recyclerView, 6)).dataString)
        assertEquals(PacksFragment::class.java.name, tap(row(home.binding.recyclerView, 0)).screen)
        val latest = tap(row(home.binding.recyclerView, 1))
        assertEquals(SkinsFragment::class.java.name, latest.screen)
        assertEquals("New" to home.getString(R.string.home_latest_skins), latest.args.getString("arg_skin_type") to latest.args.getString("arg_title"))
        assertEquals("Recommended", tap(home.binding.subtitle).args.getString("arg_skin_type"))

        home.binding.bottomNav.selectedItemId = R.id.actionFavorites
        assertEquals("Favorites", host.nextIntent()!!.args.getString("arg_skin_type"))
        assertEquals(R.id.actionHome, home.binding.bottomNav.selectedItemId)

        val utility = (0 until home.binding.toolbar.childCount).map(home.binding.toolbar::getChildAt).first { it is ImageButton }
        assertEquals(AppSettingsFragment::class.java.name, tap(utility).screen)
    }

    @Test
    fun aFreePackOpensItsSkinsAndASkinItsDetail() {
        val packs = open(PacksFragment::class.java)
        val items = packs.packsViewModel.packs.value!!
        assertEquals(3, items.count { it is UiItem.Header })
        assertEquals(40, items.count { it is UiItem.ItemEntry })
        val hero = items.indexOfFirst { it is UiItem.ItemEntry && it.model.id == "skin_hero" }
        val category = tap(row(packs.binding.recyclerView, hero))
        assertEquals(SkinsFragment::class.java.name to "skin_hero", category.screen to category.args.getString("arg_skin_type"))

        val list = show<SkinsFragment>(category)
        assertEquals(listOf("Dark Knight", "Star Ranger"), skinsOf(list))
        val detail = tap(row(list.binding.recyclerView, 1))
        assertEquals(SkinDetailFragment::class.java.name to "Star Ranger", detail.screen to detail.args.getParcelable<SkinUiModel>("arg_skin")!!.name)
    }

    /** Opens the packs with [pack] locked by [kind] ("advanced" or "premium") and taps it; returns its entry's index. */
    private fun tapLocked(kind: String, pack: String): Pair<PacksFragment, Int> {
        SettingsManager.instance = SettingsManager(RuntimeEnvironment.getApplication()).apply { saveConfig("ads_config", """{"features": {"reward_advanced_feature": true}}""") }
        val packs = open(PacksFragment::class.java, """{"${kind}_pack_ids": ["$pack"]}""")
        val index = packs.packsViewModel.packs.value!!.indexOfFirst { it is UiItem.ItemEntry && it.model.id == pack }
        row(packs.binding.recyclerView, index).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return packs to index
    }

    /** Picks the dialog's main choice; runs the screen it launches for a result and hands the result back. */
    private fun choose(packs: PacksFragment, dialog: String, button: Int) {
        packs.childFragmentManager.findFragmentByTag(dialog)!!.requireView().findViewById<View>(button)!!.performClick()
        ShadowLooper.idleMainLooper()
        val activity = shadowOf(packs.requireActivity())
        val started = activity.nextStartedActivityForResult
        val screen = shadowOf(host.launch(started.intent, 0))
        activity.receiveResult(started.intent, screen.resultCode, screen.resultIntent)
        ShadowLooper.idleMainLooper()
    }

    private fun locked(packs: PacksFragment, index: Int) = (packs.packsViewModel.packs.value!![index] as UiItem.ItemEntry).model.let { it.isAdvanced || it.isPremium }

    @Test
    fun aRewardUnlocksAnAdvancedPackForGoodAndNoRewardKeepsItLocked() {
        MiniRewardedAdsMainActivity.grantRewards = false
        var (packs, index) = tapLocked("advanced", "skin_kof")
        choose(packs, RewardedAdDialog::class.java.name, mini.moon.ads.R.id.btnAction)
        assertEquals(MiniRewardedAdsErrorActivity::class.java.name, host.nextIntent()!!.component!!.className)
        assertTrue(locked(packs, index))
        host.close()

        MiniRewardedAdsMainActivity.grantRewards = true
        tapLocked("advanced", "skin_kof").let { packs = it.first; index = it.second }
        choose(packs, RewardedAdDialog::class.java.name, mini.moon.ads.R.id.btnAction)
        MiniRewardedAdsMainActivity.grantRewards = false
        assertEquals(MiniRewardedAdsSuccessActivity::class.java.name, host.nextIntent()!!.component!!.className)
        assertFalse(locked(packs, index))
        assertTrue(AppPreferences(host.app).getBoolean("pref_is_done_advanced_pack_skin_kof", false))
    }

    @Test
    fun coinsUnlockAPremiumPackAndOpenItsSkins() {
        CoinRepo(RuntimeEnvironment.getApplication()).credit(15)
        val (packs, index) = tapLocked("premium", "skin_anime")
        choose(packs, CoinSuggestionDialog::class.java.name, mini.moon.core.R.id.btnUseCoins)
        assertEquals("skin_anime", host.nextIntent()!!.args.getString("arg_skin_type"))
        assertFalse(locked(packs, index))
        assertEquals(5, CoinRepo(host.app).coins.value)
    }

    @Test
    fun aDonePackAndAPremiumAccountSeeNoLock() {
        AppPreferences(RuntimeEnvironment.getApplication()).putBoolean("pref_is_done_premium_pack_skin_anime", true)
        val packs = open(PacksFragment::class.java, """{"premium_pack_ids": ["skin_anime", "skin_kof"]}""")
        val ids = packs.packsViewModel.packs.value!!.map { (it as? UiItem.ItemEntry)?.model?.id }
        assertEquals(false to true, locked(packs, ids.indexOf("skin_anime")) to locked(packs, ids.indexOf("skin_kof")))

        host.app.getSharedPreferences("AppBillingHelper", 0).edit().putBoolean("PREF_IS_PREMIUM_ACCOUNT", true).commit()
        packs.refresh()
        assertFalse(locked(packs, ids.indexOf("skin_kof")))
    }
}
