package home

import android.os.Looper
import androidx.recyclerview.widget.ListAdapter
import app.home.model.HomeUiModel
import app.skin.data.InstalledSkinMapper
import app.skin.data.SkinUiModelMapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import yk.CoreModules
import yk.SharedModules

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        val skins = (1..12).joinToString { """{"identifier": "s$it", "name": "Skin $it", "fileName": "s$it"}""" }
        File(app.filesDir, "remote_config.json").writeText("""{"is_enabled_home_trending": true, "recommended_skins": [$skins]}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        stopKoin()
        startKoin {
            androidContext(app)
            modules(CoreModules.baseModule, SharedModules.module, module {
                viewModel { HomeViewModel(get(), SkinUiModelMapper(get()), get(), InstalledSkinMapper(app, get()), get()) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun showsTheCatalogsTrendingSkinsAndTheMenuTiles() {
        val activity = Robolectric.buildActivity(IntentActivity::class.java, IntentActivity.createIntent(app, HomeFragment::class.java)).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(android.R.id.content) as HomeFragment
        val skins = home.binding.secondRecyclerView.adapter as ListAdapter<*, *>
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (skins.itemCount == 10) break
            Thread.sleep(20)
        }
        assertEquals((1..10).map { "Skin $it" }, skins.currentList.map { (it as SkinUiModel).name })
        val tiles = (home.binding.recyclerView.adapter as ListAdapter<*, *>).currentList.map { (it as HomeUiModel).name }
        assertEquals(6, tiles.size)
        assertEquals(app.getString(R.string.home_skin_pack), tiles[0])
    }
}
