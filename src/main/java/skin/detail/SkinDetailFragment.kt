/*
 * Shows the detail screen for one skin. It binds a SkinDetailViewModel built from the "arg_skin"
 * argument and observes its skin, purchase, reward, download, uninstall and remaining-amount
 * streams, turning them into view updates, messages and dialogs. Clicks on download, cancel, play,
 * favorite, uninstall and the remaining-amount label are logged to analytics, then passed to the
 * view model or to the coin checkout and rewarded-ad dialogs. The four result launchers are
 * registered as field initializers, so they exist before the fragment is created, as
 * registerForActivityResult requires. Ads go through the shared AdsManager and SettingsManager
 * instances, each created on first use while still null.
 */
package skin.detail

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger.logEvent
import analytics.AnalyticsLogger.logScreen
import app.bindings.SkinDetailFragmentBinding
import checkout.CoinCheckoutDialog
import app.coins.CoinRepo
import app.packs.ui.ToolbarClickListener
import click.setSingleClickListener
import app.message.MessageDisplay
import analytics.AnalyticsObserver
import reward.RewardedAdDialog
import app.startup.BaseFragment
import app.content.ContentViewModel
import app.recommendation.RecommendationViewModel
import app.skin.SkinManager
import analytics.analyticsOf
import app.callbacks.DispatchCallback
import kotlinx.coroutines.launch
import mini.moon.ads.AdsManager
import mini.moon.ads.rewarded.model.MiniRewardRequest
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel
import mini.tools.mlskin.presentation.widget.DownloadView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import placeholder.PlaceholderDrawables
import settings.SettingsManager

class SkinDetailFragment : BaseFragment<SkinDetailFragmentBinding, SkinDetailViewModel>(),
    SkinManager, MessageDisplay {

    /**
     * Koin builds the view model with the parcelable stored under "arg_skin" as its parameter. The
     * parameter is null when the fragment has no arguments or the key is missing.
     */
    private val skinViewModel: SkinDetailViewModel by viewModel {
        parametersOf(arguments?.getParcelable<Parcelable>("arg_skin"))
    }
    /**
     * Kept as a Lazy. onAttach reads .value and registers its observer on the host activity's
     * lifecycle, not on the fragment's.
     */
    internal val lifecycleObserver = inject<AnalyticsObserver>()
    /**
     * Lazy because requireContext() throws before attach. The first read in bindViewModel creates
     * the drawable once for this fragment instance.
     */
    private val progressDrawable by lazy {
        PlaceholderDrawables.create(requireContext(), SpinnerDrawableConfigurator(this))
    }

    // === ViewModels ===
    private val recommendationModel: RecommendationViewModel by viewModel()
    private val contentModel: ContentViewModel by viewModel()

    private val settingsManager: SettingsManager by inject()
    private val coinProvider: CoinRepo by inject()

    // === Activity Result Launchers ===
    private val installLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), RewardResultCallback(this))

    /**
     * Settings and permission results both go to DispatchCallback. The two instances differ only
     * in the integer each one receives.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), DispatchCallback(this, 24))

    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), DispatchCallback(this, 27))

    /**
     * Handed to CoinCheckoutDialog.show in requestBuySkin. Its results return through
     * CheckoutResultCallback.
     */
    private val checkoutLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), CheckoutResultCallback(this))

    override val layoutId = R.layout.skin_detail_fragment

    override fun bindViewModel() {
        // This first read creates the progress drawable, so binding has to happen after onAttach.
        binding!!.setProgressDrawable(progressDrawable)
        binding!!.setViewModel(viewModel)
    }

    /**
     * Uses a non-null assertion, so calling it while binding is null, outside the view's lifetime,
     * throws.
     */
    fun getDownloadView(): DownloadView = binding!!.downloadView

    /**
     * Forwards to the Koin-created skinViewModel, so both names refer to the same instance.
     */
    override val viewModel: SkinDetailViewModel get() = skinViewModel

    override fun onDismiss() {}
    override fun getRecommendationViewModel(): RecommendationViewModel = recommendationModel
    override fun getContentViewModel(): ContentViewModel = contentModel
    override fun getSuccessTitleResId(): Int? = R.string.common_download_successful
    override fun getAnchorView(): View = binding!!.tvRemoveAds
    /**
     * Formats the rate-app title string with the app's name string as its argument.
     */
    override fun getAppTitleTitle(): String =
        appContext().getString(
            mini.moon.common.R.string.rate_app_title_app_name,
            appContext().getString(mini.moon.core.R.string.app_name)
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs on every attach. Lifecycle.addObserver ignores an observer that is already
        // registered on the same lifecycle.
        activity?.lifecycle?.addObserver(lifecycleObserver.value.observer)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every observer is tied to viewLifecycleOwner. It stops when the view is destroyed and is
        // added again when a new view is created.
        viewModel.skin.observe(viewLifecycleOwner, ::onSkinChanged)
        viewModel.buySkinEvent.observe(viewLifecycleOwner, ::requestBuySkin)
        viewModel.rewardInstallEvent.observe(viewLifecycleOwner) { launchRewardInstall() }
        viewModel.uninstallSuccessEvent.observe(viewLifecycleOwner) {
            val message = appContext().getString(R.string.common_uninstall_successful)
            // The settings choose the channel: a snackbar if allowed, else a toast through
            // MessageDisplay, else a plain short Toast. Both checks read the injected
            // settingsManager through getSkinState().
            when {
                getSkinState().useSnackbar() -> showSnackbar(message)
                getSkinState().useToast() -> showToast(message)
                else -> Toast.makeText(
                    context,
                    getString(R.string.common_uninstall_successful),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        viewModel.downloadSuccessEvent.observe(viewLifecycleOwner) {
            val message = appContext().getString(R.string.common_download_successful)
            // Same three-way choice as the uninstall message, using the download-success string.
            when {
                getSkinState().useSnackbar() -> showSnackbar(message)
                getSkinState().useToast() -> showToast(message)
                else -> Toast.makeText(
                    context,
                    getString(R.string.common_download_successful),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        viewModel.remainAmount.observe(viewLifecycleOwner) {
            // Only counts above 1 use the plural string. For example, 2 gives
            // remain_amount_plural, while 1, 0 or a negative count gives the singular form.
            binding!!.tvRemainAmount.text = if (it > 1) getString(
                R.string.remain_amount_plural, it
            ) else getString(R.string.remain_amount_singular, it)
        }
        // Runs after all observers above are registered.
        initSkinManager()
    }

    override fun getSkinState(): SettingsManager = settingsManager

    override fun getMenuItem(): MenuItem? = null

    override fun refresh() = viewModel.refresh()

    override fun setupViews() {
        val toolbar = binding!!.toolbar
        toolbar.setNavigationOnClickListener(ToolbarClickListener(toolbar, this))
        // Tints the colour view once, from the skin value present at setup. Later skin changes go
        // to onSkinChanged, which does not change the tint.
        viewModel.skin.value?.let {
            binding!!.viewColor.backgroundTintList = ColorStateList.valueOf(it.backgroundColor)
        }
        // Each download-view action is wired by function reference to a private handler below.
        getDownloadView().setOnClickDownload(::downloadSkin)
        getDownloadView().setOnClickCancel(::cancelDownload)
        getDownloadView().setOnClickPlay(::onClickPlay)
        binding!!.ivUninstall.setSingleClickListener(UninstallClickListener(this))
        binding!!.tvRemainAmount.setSingleClickListener {
            // Opens the same rewarded-ad dialog that rewardInstallEvent triggers, then logs the
            // click with an empty bundle.
            launchRewardInstall()
            val client = analyticsOf(requireContext())
            val bundle = Bundle()
            client.tracker().logEvent(bundle, "detail_click_remain_amount")
        }
        binding!!.ivFavorite.setSingleClickListener {
            // "true" when the skin has no favoriteInfo, "false" when it has one, and an empty
            // string when there is no skin.
            val isFavorite = viewModel.skin.value?.let {
                (it.favoriteInfo == null).toString()
            } ?: ""
            val context = requireContext()
            val params = viewModel.skin.value?.toEventParams()?.apply {
                put("is_favorite", isFavorite)
                put("screen", "detail")
            }
            val client = analyticsOf(context)
            val bundle = Bundle()
            // Copies the string params into the Bundle. With no skin, params is null and the event
            // is logged with an empty bundle.
            params?.entries?.forEach { (key, value) ->
                bundle.putString(key, value)
            }
            client.tracker().logEvent(bundle, "click_skin_favorite")
            // The toggle runs in the view model's scope, so it keeps running if the fragment's
            // view is destroyed.
            viewModel.viewModelScope.launch { viewModel.toggleFavorite() }
        }
        initBannerAd()
        initNativeAd()
        logScreen(requireContext(), "view_detail")
        logEvent(requireContext(), "view_detail", null)
    }

    private fun downloadSkin() {
        // Does nothing when there is no skin.
        viewModel.skin.value?.let { skin ->
            logEvent(requireContext(), "click_skin_download", skin.toEventParams())
            val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val networkInfo = cm?.activeNetworkInfo
            // The download starts only when there is an active network that is connected or
            // connecting. Otherwise an error dialog is shown and the same message text is logged
            // under "message".
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                viewModel.download()
            } else {
                showErrorDialog(
                    R.string.network_error_title,
                    mlskintools.configrefinebangbang.modskininjector.R.string.network_error_message
                )
                logEvent(
                    requireContext(),
                    "error_skin_download",
                    skin.toEventParams().apply {
                        this["message"] =
                            getString(mlskintools.configrefinebangbang.modskininjector.R.string.network_error_message)
                    }
                )
            }
        }
    }

    private fun cancelDownload() {
        // Cancellation is launched first and not awaited. The analytics event is logged right
        // away, before the cancel finishes.
        viewModel.viewModelScope.launch { viewModel.cancelDownloadSkinCoroutine() }
        val context = requireContext()
        val params = viewModel.skin.value?.toEventParams()
        val client = analyticsOf(context)
        val bundle = Bundle()
        params?.entries?.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        client.tracker().logEvent(bundle, "click_skin_cancel_download")
    }

    private fun onClickPlay() {
        val context = requireContext()
        val params = viewModel.skin.value?.toEventParams()
        val client = analyticsOf(context)
        val bundle = Bundle()
        params?.entries?.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        client.tracker().logEvent(bundle, "click_skin_play")
        val fragmentActivity = requireActivity()
        // PlayCallback receives the interstitial's outcome. "full_launcher" is the same placement
        // that initNativeAd preloads.
        val callback = PlayCallback(this)
        // Shared ads manager, created on first use
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(fragmentActivity)
        }
        val adsManager = AdsManager.instance!!
        adsManager.showInterstitial(fragmentActivity, callback, "full_launcher", false)
    }

    private fun onSkinChanged(skin: SkinUiModel) {
        binding!!.ivFavorite.setImageResource(
            if (skin.favoriteInfo != null) R.drawable.ic_heart_selected else R.drawable.ic_heart
        )
        // The premium flag is read again from the view model on each skin change, not cached from
        // setup.
        getDownloadView().setPremium(viewModel.isPremium())
        getDownloadView().setDownloadInfo(skin.downloadInfo)
    }

    /**
     * pair.first is the coin amount and pair.second an optional price text. A null price gives the
     * request a null pay-amount line. An amount of 1 selects the singular checkout message, and 2
     * or more the plural.
     */
    private fun requestBuySkin(pair: Pair<Int, String?>) {
        val amount = pair.first
        val priceText = pair.second;
        CoinCheckoutDialog.show(
            requireContext(),
            childFragmentManager,
            viewLifecycleOwner,
            MiniCoinCheckoutRequest(
                "skin",
                getString(R.string.premium_skin_title),
                getString(R.string.premium_skin_message),
                getString(
                    if (amount > 1) mini.moon.core.R.string.common_coin_checkout_message_plural
                    else mini.moon.core.R.string.common_coin_checkout_message_singular, amount
                ),
                priceText?.let { getString(mini.moon.core.R.string.common_pay_amount, it) },
                amount
            ),
            checkoutLauncher,
            ShowSkinAction(this)
        )
    }

    /**
     * The premium flag is true only when premiumStatus holds true; a null value counts as false.
     * The reward message follows the same rule as the remaining amount: plural only above 1.
     */
    private fun launchRewardInstall() {
        RewardedAdDialog.show(
            requireContext(),
            childFragmentManager,
            viewLifecycleOwner,
            MiniRewardRequest(
                "download",
                "reward_install",
                getString(R.string.reward_amount_title),
                if (viewModel.rewardAmount > 1) getString(
                    R.string.reward_amount_message_plural,
                    viewModel.rewardAmount
                ) else getString(R.string.reward_amount_message_singular, viewModel.rewardAmount),
                getRecommendationViewModel().premiumStatus().value == true
            ),
            installLauncher,
            SkinActionRunner(this)
        )
    }

    private fun initNativeAd() {
        val adFrame = binding!!.cvNativeAd
        val context = requireContext()
        if (SettingsManager.instance == null) {
            SettingsManager.instance = SettingsManager(context)
        }
        val adConfig = SettingsManager.instance!!
        // The frame is hidden when "native_detail" is disabled. showNative below is called for
        // that placement either way.
        adFrame.visibility =
            if (adConfig.isEnabled("native_detail")) View.VISIBLE else View.GONE
        val fragmentActivity = requireActivity()
        val nativeAdView = binding!!.nativeAdView
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(fragmentActivity)
        }
        val nativeAdsManager = AdsManager.instance!!
        nativeAdsManager.showNative(fragmentActivity, "native_detail", nativeAdView, true)
        val preloadContext = requireContext()
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(preloadContext)
        }
        val adsManager = AdsManager.instance!!
        // Preloads the interstitial that onClickPlay shows and the "reward_install" reward used by
        // the rewarded-ad dialog, plus two launcher native placements.
        adsManager.loadInterstitial(requireActivity(), "full_launcher")
        adsManager.loadNative(requireActivity(), "native_launcher")
        adsManager.loadNative(requireActivity(), "native_bottom_launcher")
        adsManager.loadReward(requireActivity(), "reward_install")
    }

    private fun initBannerAd() {
        // Sets up the bottom container with a native placement and a banner placement.
        binding!!.adContainer.init("native_bottom_detail", "banner_detail", true)
    }
}
