package skin.repo

import android.app.DownloadManager
import android.content.Context
import android.net.ConnectivityManager
import app.skin.data.SkinUiModelMapper
import catalog.CatalogServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import data.skin.SkinEntity
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mini.tools.mlskin.data.entity.DownloadInfo
import mini.tools.mlskin.data.entity.FavoriteInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.ResultState
import shadows.FetchingDownloadManagerShadow
import app.di.SharedModules

/** The data layer as the app's DI builds it, against the catalog server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SkinRepoTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val server = CatalogServer()
    private lateinit var repo: SkinRepo

    @Before
    fun start() {
        stopKoin() // the App's own, started with all its modules
        startKoin {
            androidContext(app)
            properties(mapOf("catalog_base_url" to server.baseUrl))
            modules(SharedModules.module)
        }
        repo = get(SkinRepo::class.java)
    }

    @After
    fun stop() {
        stopKoin()
        server.close()
    }

    private fun <T> Flow<ResultState<T>>.settled() = runBlocking { first { it !is ResultState.Loading } }

    private fun <T> Flow<ResultState<T>>.data() = (settled() as ResultState.Success).data

    private fun names(skins: List<SkinEntity>) = skins.map { it.name }

    @Test
    fun categoryFromServerMapsToSkinsAndAFailedFetchFallsBackToTheAsset() {
        val skins = repo.observeSkinDownload("skin_hero").data()
        val models = SkinUiModelMapper(get(SkinConfig::class.java)).toUiModels(skins)
        assertEquals(listOf("Dark_Knight", "Star_Ranger"), models.map { it.id })
        assertEquals(listOf("Dark Knight", "Star Ranger"), models.map { it.name })
        assertEquals(server.baseUrl + "zips/Dark_Knight.zip", models[0].contentImageUrl)
        assertEquals("hero-1", models[0].trayIconName)

        server.close()
        assertEquals(emptyList<SkinEntity>(), repo.observeSkinDownload("map_pack").data())
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = repo.observeSkinDownload("map_pack").settled() as ResultState.Failure
        assertEquals(app.getString(mlskintools.configrefinebangbang.modskininjector.R.string.network_error_message), offline.error.message)
    }

    @Test
    fun searchMatchesCategoryOrSkinNameIgnoringCaseAndPricesPremiumSkins() {
        File(app.filesDir, "remote_config.json").writeText("""{"premium_skins": [{"name": "Desert Road"}]}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val byCategory = repo.observeSkinState("MAP pack").data()
        assertEquals(listOf("Frozen Arena", "Desert Road"), names(byCategory))
        assertEquals(listOf(null, 160.0), byCategory.map { it.price })
        assertEquals(listOf("Neon Blade"), names(repo.observeSkinState("neon").data()))
        assertEquals(5, repo.observeSkinState(" ").data().size)
    }

    @Test
    fun favoritesAndDownloadedListsComeFromTheDatabase() {
        fun skin(name: String, favorite: FavoriteInfo?, download: DownloadInfo?) =
            SkinEntity(name, name, name, null, null, null, favorite, download, null, null, null)
        runBlocking {
            repo.cacheSkins(
                skin("liked", FavoriteInfo(1), null),
                skin("done", null, DownloadInfo(1, DownloadManager.STATUS_SUCCESSFUL, 9, 9, 1)),
                skin("running", null, DownloadInfo(2, DownloadManager.STATUS_RUNNING, 9, 3, 1)),
            )
            assertEquals(listOf("liked"), names(repo.findSkinById("Favorites").first()))
            assertEquals(listOf("done"), names(repo.findSkinById("Downloaded").first()))
            assertEquals(emptyList<SkinEntity>(), repo.findSkinById("New").first())
        }
    }

    @Test
    @Config(shadows = [FetchingDownloadManagerShadow::class])
    fun downloadEndsWithTheZipOnDiskAndItsRowMarkedSuccessful() = runBlocking {
        val skin = repo.observeSkinDownload("skin_hero").data().first()
        repo.cacheSkins(skin)
        val id = repo.downloadSkin(skin).data()
        val sync = launch(Dispatchers.IO) { repo.observeSelectedSkin().collect() }
        val done = withTimeout(20_000) {
            repo.observeDownloadProgress(skin.id).mapNotNull { (it as? ResultState.Success)?.data?.downloadInfo }
                .first { it.status == DownloadManager.STATUS_SUCCESSFUL }
        }
        sync.cancel()
        assertEquals(id, done.downloadId)
        val zip = File(skin.getZipUri(app).path!!)
        assertEquals(zip.length(), done.totalBytes)
        assertEquals(done.totalBytes, done.downloadedBytes)
        val entries = ZipFile(zip).use { file -> file.entries().toList().map { it.name } }
        assertTrue(entries.containsAll(listOf("files/dragon2017/", "files/dragon2017/assets/Art/Skin/dark_knight.ab")))
    }

    @Test
    fun skinConfigUsesItsDefaultsForUnsetOrNonPositiveValues() {
        val config: SkinConfig = get(SkinConfig::class.java)
        fun numbers() = listOf(config.getRequiredItemsForNativeAds(), config.getHomeAdItemInterval(),
            config.getHomeStartAdPosition(), config.getAdItemInterval(), config.getCoinsForPremiumPack(),
            config.getCoinsForPremiumSkin(), config.getApiTimeoutMillis().toInt())
        assertEquals(listOf(4, 9, 2, 11, 10, 10, 5000), numbers())
        File(app.filesDir, "remote_config.json").writeText("""{"required_item_number_for_native_ads": 0,
            "home_ad_item_interval": -3, "home_start_ad_position": 5, "ad_item_interval": "7",
            "coins_for_premium_skin": 20, "api_timeout_in_millis": 1500}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        assertEquals(listOf(4, 9, 5, 7, 10, 20, 1500), numbers())
    }
}
