/*
 * Runs the skin detail screen inside IntentActivity against AppHost, which serves the catalog,
 * with a DownloadManager shadow that really fetches the URLs it is given. Skins come from the
 * "skin_hero" catalog through SkinRepo. The open helper maps a skin to its UI model, starts the
 * screen and, by default, runs the home screen's selected-skin sync on an IO scope, which writes
 * download progress back to the repository. Tests press the download view's buttons and then poll
 * the repository row, toasts or logs with until. The answer helper builds whatever activity the
 * screen started for a result and returns that result, which covers the rewarded-ad and coin
 * checkout flows. Free downloads, premium state, coins and store purchases are set through shared
 * preferences and Koin singletons.
 */
package skin.detail

import android.app.Activity
import android.app.DownloadManager
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.coins.CoinRepo
import app.skin.data.SkinUiModelMapper
import coin.suggestion.CoinSuggestionDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import data.skin.SkinEntity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import launcher.SkinLauncherFragment
import mini.moon.ads.rewarded.MiniRewardedAdsMainActivity
import mini.moon.core.presentation.ui.coin.CoinCheckoutActivity
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.moon.iapv4.AppBillingHelper
import mini.moon.iapv4.BillingDataSource
import mini.tools.mlskin.R
import mini.tools.mlskin.data.entity.DownloadInfo
import mini.tools.mlskin.presentation.model.SkinUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import result.ResultState
import runner.AppHost
import shadows.FetchingDownloadManagerShadow
import skin.repo.SkinRepo

/** The skin detail screen as the lists open it, against the catalog server and a fetching DownloadManager. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FetchingDownloadManagerShadow::class])
class SkinDetailFragmentTest {
    /**
     * The config turns ads on and names "Star Ranger" as a premium skin. The tests treat catalog
     * index 1 as premium, as the isPremium assertion shows, and index 0 as free.
     */
    private val host = AppHost("""{"is_ads_enabled": true, "premium_skins": [{"name": "Star Ranger"}]}""")
    /**
     * The repo is taken from Koin once the host has started. The config is then activated so the
     * screen reads it on open.
     */
    private val repo = get<SkinRepo>(SkinRepo::class.java)
        .also { FirebaseRemoteConfig.getInstance().fetchAndActivate() } // as the splash does
    private lateinit var activity: Activity
    private lateinit var detail: SkinDetailFragment
    /**
     * The fragment's binding is nullable; the tests read it only while the screen is open.
     */
    private val binding get() = detail.binding!!

    /**
     * The sync gets its own scope so it keeps collecting in the background, and stop cancels it
     * after the host closes.
     */
    private val sync = CoroutineScope(Dispatchers.IO)

    @After
    fun stop() = host.close().also { sync.cancel() }

    /**
     * Waits past Loading and casts to Success, so a failed catalog load fails the test with a
     * ClassCastException.
     */
    private fun catalogSkin(index: Int): SkinEntity = runBlocking {
        (repo.observeSkinDownload("skin_hero").first { it !is ResultState.Loading } as ResultState.Success).data[index]
    }

    /** Opens the detail of [skin] as a list does, with the home screen's download sync running beneath unless not [synced]. */
    private fun open(skin: SkinEntity, synced: Boolean = true) {
        // collect with no action keeps the flow active, so the sync keeps writing download updates
        // for as long as the scope lives.
        if (synced) sync.launch { repo.observeSelectedSkin().collect() }
        val model: SkinUiModel = get<SkinUiModelMapper>(SkinUiModelMapper::class.java).toUiModel(skin)
        val intent = IntentActivity.createIntent(host.app, SkinDetailFragment::class.java, bundleOf("arg_skin" to model))
        activity = Robolectric.buildActivity(IntentActivity::class.java, intent).setup().get()
        detail = (activity as IntentActivity).supportFragmentManager.fragments[0] as SkinDetailFragment
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the single-click guard
    }

    /**
     * Takes the first Success of the skin's progress flow. Its data can be null, which is why
     * callers read it with ?. checks.
     */
    private fun row(id: String) = runBlocking { repo.observeDownloadProgress(id).first { it is ResultState.Success } as ResultState.Success }.data

    /**
     * Runs the host for up to 20 seconds or until done holds, then asserts done so that a timeout
     * fails at this point.
     */
    private fun until(done: () -> Boolean) = host.run(20_000, done).also { assertTrue(done()) }

    private fun clickDownload() = binding.downloadView.findViewById<android.view.View>(R.id.tvCenter)!!.performClick()

    /** Runs the activity the screen launched for a result and hands its result back. */
    private fun answer(type: Class<out Activity>) {
        // The first run lets the launch happen, and the second run lets the screen act on the
        // returned result.
        host.run(500) { false }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        val screen = shadowOf(Robolectric.buildActivity(type, started.intent).setup().get())
        shadowOf(activity).receiveResult(started.intent, screen.resultCode, screen.resultIntent)
        host.run(500) { false }
    }

    @Test
    fun downloadsTheSkinsZipUsingAFreeDownloadThenPlayOpensTheInstallScreen() {
        val skin = catalogSkin(0)
        open(skin)
        assertEquals("Dark Knight", binding.toolbar.title)
        // A fresh install starts with three free downloads.
        assertEquals("3 free downloads left", binding.tvRemainAmount.text)

        clickDownload()
        until { row(skin.id)?.downloadInfo?.status == DownloadManager.STATUS_SUCCESSFUL }
        until { ShadowToast.getTextOfLatestToast() == "Download successful" }
        assertTrue(File(skin.getZipUri(host.app).path!!).length() > 0)
        // One successful download uses one of the three, and the "Downloaded" list then holds only
        // this skin.
        assertEquals("2 free downloads left", binding.tvRemainAmount.text)
        assertEquals(listOf(skin.id), runBlocking { repo.findSkinById("Downloaded").first().map { it.id } })

        clickDownload() // now "Play"
        host.run(500) { false }
        val next = shadowOf(activity).nextStartedActivity
        // Play starts IntentActivity hosting SkinLauncherFragment, with the skin's UI model under
        // "arg_skin" in the args bundle.
        assertEquals(SkinLauncherFragment::class.java.name, next.getStringExtra("extra_fragment"))
        assertEquals(skin.id, next.getBundleExtra("extra_args")!!.getParcelable<SkinUiModel>("arg_skin")!!.id)
    }

    @Test
    fun offlineOrAFailedDownloadLeavesTheSkinToDownloadAgain() {
        // Renaming the file in the URL leaves the server without that zip, so the online download
        // fails.
        val skin = catalogSkin(0).let { it.copy(publisherWebsite = it.publisherWebsite!!.replace("Dark_Knight", "Missing")) }
        open(skin)
        val connectivity = host.app.getSystemService(ConnectivityManager::class.java)!!
        val network = shadowOf(connectivity)
        val online = connectivity.activeNetworkInfo
        // With a null active network the screen treats the device as offline. It shows the network
        // error dialog and spends no free download.
        network.setActiveNetworkInfo(null)
        clickDownload()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(host.app.getString(mlskintools.configrefinebangbang.modskininjector.R.string.network_error_message),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertEquals("3 free downloads left", binding.tvRemainAmount.text)

        network.setActiveNetworkInfo(online)
        clickDownload()
        // The failure is seen as an "on_download_skin_error" event logged under the "Analytics"
        // tag.
        until { ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("on_download_skin_error") } }
        until { row(skin.id)?.downloadInfo == null } // the failed download is forgotten
    }

    @Test
    fun cancelStopsTheDownloadAndForgetsIt() = java.net.ServerSocket(0).use { silent -> // a server that never answers keeps the download running
        val skin = catalogSkin(0).copy(publisherWebsite = "http://localhost:${silent.localPort}/Dark_Knight.zip")
        open(skin, synced = false) // the sync's poll of a running download can write it back after the cancel (a race left as written)
        clickDownload()
        // The cancel button exists only once the screen shows a running download.
        until { detail.viewModel.skin.value?.downloadInfo != null } // the screen shows the running download
        binding.downloadView.findViewById<android.view.View>(R.id.tvCancel)!!.performClick()
        // After cancel, the row's download info is cleared.
        until { row(skin.id)?.downloadInfo == null }
    }

    @Test
    fun uninstallAsksThenDeletesTheZip() {
        // The skin is cached as already downloaded, and its zip is created by hand so that
        // uninstall has a file to delete.
        val skin = catalogSkin(0).copy(downloadInfo = DownloadInfo(1, DownloadManager.STATUS_SUCCESSFUL, 3, 3, 1))
        runBlocking { repo.cacheSkins(skin) }
        val zip = File(skin.getZipUri(host.app).path!!).apply { parentFile!!.mkdirs(); writeText("zip") }
        open(skin)
        binding.ivUninstall.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both the file and the row's download info must be gone.
        until { !zip.exists() && row(skin.id)?.downloadInfo == null }
        assertEquals(emptyList<String>(), runBlocking { repo.findSkinById("Downloaded").first().map { it.id } })
        until { ShadowToast.getTextOfLatestToast() == "Uninstall successful" }
    }

    @Test
    fun favouriteTogglesAndTheFavouritesListFollows() {
        val skin = catalogSkin(1)
        open(skin)
        fun favourites() = runBlocking { repo.findSkinById("Favorites").first().map { it.id } }
        binding.ivFavorite.performClick()
        until { favourites() == listOf(skin.id) }
        // Advances a second so that the second click is taken.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        binding.ivFavorite.performClick()
        until { favourites().isEmpty() }
    }

    @Test
    fun withNoFreeDownloadsLeftARewardedAdGivesMoreAndTheDownloadGoesOn() {
        // Zero free downloads are written to "app_preferences" before the screen opens, so the
        // first click asks for a rewarded ad instead of downloading.
        host.app.getSharedPreferences("app_preferences", 0).edit().putInt("pref_download_remain_amount", 0).commit()
        val skin = catalogSkin(0)
        open(skin)
        clickDownload()
        host.run(500) { false }
        // No download has started while the ad dialog is open.
        assertNull(row(skin.id)?.downloadInfo)
        val dialog = detail.childFragmentManager.findFragmentByTag(reward.RewardedAdDialog::class.java.name)!!
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        dialog.requireView().findViewById<android.view.View>(mini.moon.ads.R.id.btnAction)!!.performClick()

        // grantRewards is a static flag on the ad activity, and the finally block resets it so
        // later tests get no reward.
        MiniRewardedAdsMainActivity.grantRewards = true
        try { answer(MiniRewardedAdsMainActivity::class.java) } finally { MiniRewardedAdsMainActivity.grantRewards = false }
        until { row(skin.id)?.downloadInfo?.status == DownloadManager.STATUS_SUCCESSFUL }
        assertEquals("2 free downloads left", binding.tvRemainAmount.text) // 0 + 3 rewarded, 1 used
    }

    @Test
    fun aPremiumAccountDownloadsWithNoFreeDownloadsLeft() {
        host.app.getSharedPreferences("app_preferences", 0).edit().putInt("pref_download_remain_amount", 0).commit()
        // onPurchased("remove_ads") makes the account premium, so the download goes ahead with
        // zero free downloads left.
        get<AppBillingHelper>(AppBillingHelper::class.java).onPurchased("remove_ads")
        val skin = catalogSkin(0)
        open(skin)
        clickDownload()
        until { row(skin.id)?.downloadInfo?.status == DownloadManager.STATUS_SUCCESSFUL }
    }

    @Test
    fun aPremiumSkinIsUnlockedWithCoinsThenDownloads() {
        val skin = catalogSkin(1)
        open(skin)
        assertTrue(detail.viewModel.isPremium())
        // 15 coins are credited and 5 remain afterwards, so the unlock spent 10.
        get<CoinRepo>(CoinRepo::class.java).credit(15)
        clickDownload()
        host.run(500) { false }
        val checkout = detail.childFragmentManager.findFragmentByTag(CoinSuggestionDialog::class.java.name) as CoinSuggestionDialog
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        checkout.binding.btnUseCoins.performClick()
        answer(CoinCheckoutActivity::class.java)

        assertEquals(5, get<CoinRepo>(CoinRepo::class.java).coins.value)
        until { row(skin.id)?.downloadInfo?.status == DownloadManager.STATUS_SUCCESSFUL }
        // Once bought, the row is marked purchased and the skin no longer counts as premium.
        assertEquals(true, row(skin.id)?.isPurchased)
        assertFalse(detail.viewModel.isPremium())
    }

    @Test
    fun theStoresSkinPurchaseUnlocksTheSkinOnShowOnly() {
        val skin = catalogSkin(1)
        open(skin)
        // A store purchase of the "skin" product arrives while this skin is on show, and it
        // unlocks this skin.
        get<BillingDataSource>(BillingDataSource::class.java).setPurchased("skin")
        until { row(skin.id)?.isPurchased == true && !detail.viewModel.isPremium() }

        val other = catalogSkin(0)
        open(other)
        host.run(1000) { false }
        // Opening another skin afterwards must not carry the purchase over. That skin stays
        // unpurchased and undownloaded.
        assertTrue(row(other.id)?.isPurchased != true && row(other.id)?.downloadInfo == null)
    }
}
