/*
 * Drives the skin detail screen from the skin passed in and from its repository updates, and
 * tracks free downloads and one-shot UI events. Free downloads are stored in app preferences and
 * mirrored in remainAmountLiveData, which refresh reloads. A refused download sets
 * remainAmountExhausted, so the next reward restarts it. Events such as buySkinEvent and
 * uninstallSuccessEvent are LiveEvents exposed as read-only LiveData.
 */
package skin.detail

import analytics.AnalyticsObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.skin.data.SkinUiModelMapper
import app.startup.CoinSuggestionViewModel
import app.startup.purchaseRepo
import events.LiveEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import mini.moon.iapv4.AppBillingHelper
import mini.tools.mlskin.presentation.model.SkinUiModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.AppPreferences
import repository.CoreRemoteConfigRepo
import skin.download.SkinDownloadService
import skin.repo.SkinConfig
import skin.repo.SkinRepo

/**
 * The skin detail screen: the skin on show (the "arg_skin", then its database row as it changes),
 * its download, favourite, uninstall and premium unlock, and the free downloads left. The routines
 * beside this class (requestDownloadSkin, observeSkin, ...) do the work.
 */
class SkinDetailViewModel(
    skin: SkinUiModel?,
    repo: SkinRepo,
    config: SkinConfig,
    analytics: AnalyticsObserver,
    modelMapper: SkinUiModelMapper,
    downloadRepo: SkinDownloadService,
    remoteConfig: CoreRemoteConfigRepo,
) : CoinSuggestionViewModel(), DownloadState, KoinComponent {
    val skinRepo = repo
    val skinMapper = modelMapper
    val skinUiModelMapper get() = skinMapper
    /**
     * Seeded with the skin passed in, so the layout can bind before the repository answers. A null
     * skin leaves it empty, and observeSkin is not started.
     */
    val skinModel = MutableLiveData<SkinUiModel>().apply { if (skin != null) value = skin }
    val skinModelLiveData get() = skinModel
    override val skin: LiveData<SkinUiModel> get() = skinModel

    /** The store that sells the "skin" unlock for money. */
    val billing = analytics

    /** Holds the coins a premium skin costs. */
    val priceProvider = config
    /**
     * isAdsEnabled is read once at construction, while the premium state is checked on every use
     * of isLimited.
     */
    val remainAmountPolicy = RemainAmountPolicy(remoteConfig.isAdsEnabled, purchaseRepo, inject())
    /**
     * Starts from the stored count, or FREE_DOWNLOADS (3) when none has been stored yet.
     */
    val remainAmountLiveData = MutableLiveData(storedRemainAmount())
    val remainAmount: LiveData<Int> get() = remainAmountLiveData

    /** Set when a download was refused for want of free downloads; a reward lets it go on. */
    val remainAmountExhausted = AtomicBoolean()
    val remainAmountExhaustedSignal = LiveEvent<Unit>()
    val rewardInstallEvent: LiveData<Unit> get() = remainAmountExhaustedSignal
    val rewardAmount = REWARD_AMOUNT

    /** The coins and the store's price text of a premium skin the user asked to download. */
    val resultLiveData = LiveEvent<Pair<Int, String?>>()
    val buySkinEvent: LiveData<Pair<Int, String?>> get() = resultLiveData
    val refreshSignal = LiveEvent<Unit>()
    val uninstallSuccessEvent: LiveData<Unit> get() = refreshSignal
    val downloadSuccessEvent = LiveEvent<Unit>()
    val pendingRefresh = AtomicBoolean()

    /** The id of the download this screen started, until it ends. */
    var pendingDownload: Long? = null
    var downloadProgress: Long
        get() = pendingDownload ?: 0
        /** The started download's id; a download that already ended before its id came reports its end now. */
        set(value) {
            pendingDownload = value
            // Runs only when the current skin's download id equals the new id; e.g. when it is set
            // to 42 and the row already carries downloadId 42, the handler runs for that row now.
            skinModel.value?.takeIf { it.downloadInfo?.downloadId == value }?.let { DownloadStateHandler(this, it.id)(it) }
        }

    init {
        // Both observers run for the life of viewModelScope and stop when the view model is
        // cleared.
        if (skin != null) viewModelScope.launch { observeSkin(skin.id) }
        viewModelScope.launch { observePurchasedSkin() }
    }

    /** A premium skin not yet unlocked. */
    fun isPremium() = skinModel.value?.run { price != null && !isPurchased } == true

    fun requiresPurchase() = isPremium()

    fun download() {
        viewModelScope.launch { requestDownloadSkin() }
    }

    /** Reads the free downloads left again. */
    fun refresh() {
        remainAmountLiveData.value = storedRemainAmount()
    }

    /** The skin was unlocked: the store's one-off "skin" unlock is used up, and its download goes on. */
    fun updateSkinState() {
        billing.consume("skin")
        download()
    }

    /** A rewarded ad's reward: [rewardAmount] more free downloads; a refused download goes on. */
    fun addRewardAmount() {
        // Adds to the displayed count rather than re-reading preferences; e.g. 0 left plus a
        // rewardAmount of 3 stores 3. apply updates the in-memory preferences at once, so refresh
        // already sees the new value.
        remainAmountPolicy.store.value.prefs().edit()
            .putInt(KEY_REMAIN_AMOUNT, (remainAmountLiveData.value ?: 0) + rewardAmount).apply()
        refresh()
        // getAndSet(false) both tests and clears the flag, so only the first reward after a
        // refusal restarts the download.
        if (remainAmountExhausted.getAndSet(false)) download()
    }

    private fun storedRemainAmount() = remainAmountPolicy.store.value.prefs().getInt(KEY_REMAIN_AMOUNT, FREE_DOWNLOADS)

    /** Free downloads are limited while ads run, since a rewarded ad gives more, unless the account is premium; [store] keeps the count. */
    class RemainAmountPolicy(private val adsEnabled: Boolean, private val account: AppBillingHelper, val store: Lazy<AppPreferences>) {
        // Checked on each access, so becoming premium lifts the limit without recreating the view
        // model. A null premium value counts as not premium.
        val isLimited get() = adsEnabled && account.premium.value != true
    }

    private companion object {
        const val KEY_REMAIN_AMOUNT = "pref_download_remain_amount"
        const val FREE_DOWNLOADS = 3
        const val REWARD_AMOUNT = 3
    }
}
