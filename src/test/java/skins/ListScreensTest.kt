package skins

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.home.model.UiItem
import app.selvirio.ui.PacksFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import home.HomeFragment
import java.io.File
import java.util.concurrent.TimeUnit
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import runner.AppHost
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
    fun menuTilesSeeAllAndTheBottomTabsOpenTheirLists() {
        val home = open(HomeFragment::class.java)
        host.run(1000) { home.binding.recyclerView.adapter!!.itemCount == 6 }
        assertEquals(PacksFragment::class.java.name, tap(row(home.binding.recyclerView, 0)).screen)
        val latest = tap(row(home.binding.recyclerView, 1))
        assertEquals(SkinsFragment::class.java.name, latest.screen)
        assertEquals("New" to home.getString(R.string.home_latest_skins), latest.args.getString("arg_skin_type") to latest.args.getString("arg_title"))
        assertEquals("Recommended", tap(home.binding.subtitle).args.getString("arg_skin_type"))

        home.binding.bottomNav.selectedItemId = R.id.actionFavorites
        assertEquals("Favorites", host.nextIntent()!!.args.getString("arg_skin_type"))
        assertEquals(R.id.actionHome, home.binding.bottomNav.selectedItemId)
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
}
