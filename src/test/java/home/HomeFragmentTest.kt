package home

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import app.home.model.HomeUiModel
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun theStartReachesHomeWithTheTrendingSkinsAndTheMenuTiles() {
        val skins = (1..12).joinToString { """{"identifier": "s$it", "name": "Skin $it", "fileName": "s$it"}""" }
        AppHost("""{"is_enabled_home_trending": true, "recommended_skins": [$skins]}""").use { host ->
            host.launch { it.isFinishing }
            val main = host.launch(host.nextIntent()!!, timeoutMs = 0) as FragmentActivity
            val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
            val trending = home.binding.secondRecyclerView.adapter as ListAdapter<*, *>
            host.run(5000) { trending.itemCount == 10 }
            assertEquals((1..10).map { "Skin $it" }, trending.currentList.map { (it as SkinUiModel).name })
            val tiles = (home.binding.recyclerView.adapter as ListAdapter<*, *>).currentList.map { (it as HomeUiModel).name }
            assertEquals(6, tiles.size)
            assertEquals(main.getString(R.string.home_skin_pack), tiles[0])
        }
    }
}
