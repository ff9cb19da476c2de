/*
 * Shows the packs as a two-column grid fed by PackListViewModel, with ads and analytics set up
 * alongside. observeViewModel subscribes to the packs LiveData and hands each list to the adapter.
 * refresh reassigns that LiveData, so the same observer redraws the grid. setupViews wires the
 * toolbar, the grid layout, the ad container and the shared AdsManager. The extension at the end
 * refreshes the list and then acts on selectedCategory, so that field must be set before it runs.
 */
package app.packs.ui

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import analytics.AnalyticsLogger
import app.bindings.PacksFragmentBinding
import app.callbacks.DispatchCallback
import app.skin.SkinManager
import app.startup.BaseFragment
import app.startup.CoinSuggestionViewModel
import prefs.AppPreferences
import app.content.ContentViewModel
import app.recommendation.RecommendationViewModel
import skin.repo.SkinConfig
import app.home.model.CategoryUiModel
import com.my.target.rb_2
import mini.moon.ads.AdsManager
import mini.tools.mlskin.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PacksFragment : BaseFragment<PacksFragmentBinding, PackListViewModel>(), SkinManager {

    /**
     * Last pack chosen by the user; onContentUnlocked skips its second step while this is null.
     */
    internal var selectedCategory: CategoryUiModel? = null

    internal val packsViewModel: PackListViewModel by viewModel()

    internal val skinConfig: SkinConfig by inject()

   /**
    * Launchers are field initializers because the Activity Result API requires registration before
    * the fragment is created; each passes this fragment and its own code to DispatchCallback.
    */
   internal val purchaseLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchCallback(this,26))

    internal val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchCallback(this,28))

    /**
     * Lazy because requireActivity only works once the fragment is attached; the first access
     * builds it.
     */
    private val adapter: RecommendedPacksAdapter by lazy {
        RecommendedPacksAdapter(
            activity = requireActivity(),
            adInterval = skinConfig.getAdItemInterval(),
            onItemClick = CategoryClickHandler(this)
        )
    }

    internal val recommendationViewModel: RecommendationViewModel by viewModel()

    internal val contentViewModel: ContentViewModel by viewModel()

    internal val preferences : AppPreferences by inject()

    override fun observeViewModel() {
        super.observeViewModel()
        packsViewModel.packs.observe(viewLifecycleOwner) { items ->
            if (items.size < skinConfig.getRequiredItemsForNativeAds()) {
                adapter.setPlainItems(items)
            } else {
                adapter.setCardItems(items)
            }

        }
        initSkinManager()
    }

    override val layoutId = R.layout.packs_fragment

    override val viewModel get() = packsViewModel

    override fun refresh() {
        // Assigning the value re-runs the observer in observeViewModel, which rebuilds the
        // adapter's items; it sets value rather than posting, so it must run on the main thread.
        packsViewModel.packs.value = packsViewModel.packUiModelMapper.getSelviRio()
    }

    override fun getPacksPresenter(): CoinSuggestionViewModel { return packsViewModel }
    override fun getRecommendationViewModel(): RecommendationViewModel {
        return recommendationViewModel
    }

    override fun getAnchorView(): View? {
        return null
    }

    override fun getContentViewModel(): ContentViewModel {
        return contentViewModel
    }

    override fun getMenuItem(): MenuItem? {
        return null
    }

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener(ToolbarClickListener(binding.toolbar,this))

        val layoutManager = GridLayoutManager(context, 2)
        // The grid has two spans per row: a header at position 0 fills its row, and the next two
        // category cells sit side by side.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View types 1 and 101 (header) take the full row
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    1,
                    101 -> 2
                    else -> 1
                }
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.adContainer.loadAd("native_bottom_packs", "banner_packs", true)

        val context = requireContext()
        // AdsManager is a shared singleton, created on first use with this context; later screens
        // reuse the same instance.
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(context)
        }
        val adsManager = AdsManager.instance!!
        adsManager.loadInterstitial(requireActivity(), "full_skins")
        adsManager.loadNative(requireActivity(), "native_skins")
        adsManager.loadNative(requireActivity(), "native_bottom_skins")
        adsManager.loadRewarded(requireActivity(), "reward_advanced_feature")

        AnalyticsLogger.logScreen(requireContext(), "view_packs")
        AnalyticsLogger.logEvent(requireContext(), "view_packs", null)
    }
}

/**
 * The selected pack was unlocked (paid with coins, or open to a premium account): the packs reload
 * without its lock and its skin list opens.
 */
fun SkinManager.Companion.onContentUnlocked(fragment: PacksFragment) {
    // The refresh runs first so the list no longer shows the pack as locked before the selection
    // is acted on.
    fragment.refresh()
    fragment.selectedCategory?.let { rb_2(20, fragment, it).run() }
}
