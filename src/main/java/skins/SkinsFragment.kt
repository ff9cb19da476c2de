/*
 * Shows skins in a two-column grid backed by a view model built from the fragment's skin-type and
 * keyword arguments. The skins observer chooses how the adapter lays out the list and toggles the
 * shimmer and empty-state views. setupViews preloads the ad placements, and a click shows the
 * "full_detail" full-screen ad with an AdTaskRunnable callback, then logs the click.
 */
package skins

import analytics.AnalyticsBuilder
import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.startup.BaseFragment
import click.setClickableAfter
import skin.repo.SkinConfig
import app.bindings.SkinsFragmentBinding
import mini.moon.ads.AdsManager
import mini.tools.mlskin.presentation.model.SkinUiModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import analytics.AnalyticsLogger

class SkinsFragment : BaseFragment<SkinsFragmentBinding, SkinsViewModel>() {

    override val layoutId: Int
        get() = mini.tools.mlskin.R.layout.skins_fragment

    /**
     * Skin type and keyword are passed by position; either is null when the argument or the whole
     * bundle is absent.
     */
    override val viewModel: SkinsViewModel by viewModel {
        parametersOf(arguments?.getString("arg_skin_type"), arguments?.getString("arg_keyword"))
    }

    private val premiumLimit: SkinConfig by inject()

    /**
     * Lazy because requireActivity() and viewModel only work once the fragment is attached; the
     * span lookup and setupViews are its first users.
     */
    private val adapter: skins.SkinsAdapter by lazy {
        skins.SkinsAdapter(
            activity = requireActivity(),
            adMobAdId = viewModel.remoteConfigRepo.getAdItemInterval(),
            showCardFullWidth = true,
            onItemClick = ::onItemClick
        )
    }

    override fun setupViews() {

        val args = arguments
        args?.getString("arg_title")?.let { title ->
            binding.toolbar.title = title
        }


        binding.toolbar.setNavigationOnClickListener { view ->
            view.isClickable = false
            navigateBack()
            // Re-enable the button after a short delay to ignore repeated taps
            setClickableAfter(view, 300L) { view?.isClickable = true }
        }

        val layoutManager = GridLayoutManager(requireContext(), 2)

        // Items of view type 1 span the full width of the grid
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // In the 2-column grid, view type 1 takes both spans and gets a row of its own; every
            // other type takes one span, so two sit side by side.
            override fun getSpanSize(position: Int): Int {
                if (adapter.getItemViewType(position) == 1) {
                    return 2
                }
                return 1
            }
        }

        with(binding) {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            adContainer.loadBanner("native_bottom_skins", "banner_skins", true)
        }

        val context = requireContext()
        // Both setupViews and onItemClick create the shared AdsManager if it is missing, so
        // neither depends on the other running first.
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(context)
        }
        val adManager = AdsManager.instance!!

        // The "full_detail" key preloaded here is the one onItemClick later shows.
        adManager.loadFullScreenAd(requireActivity(), "full_detail")
        adManager.loadNativeAd(requireActivity(), "native_detail")
        adManager.loadNativeAd(requireActivity(), "native_bottom_detail")

        AnalyticsLogger.logScreen(requireContext(), "view_skins")
        AnalyticsLogger.logEvent(requireContext(), "view_skins", null)
    }

    private fun onItemClick(item: SkinUiModel) {
        // Clicks are ignored while the view model reports a failure or when the item is an empty
        // placeholder.
        if (viewModel.failed.value == true || item.isEmpty) return

        val context = requireActivity()
        val callback = AdTaskRunnable(0, this, item)

        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(context)
        }
        val adManager = AdsManager.instance!!

        adManager.showFullScreenAd(context, callback, "full_detail", false)
        // Logged right after the ad is requested, whatever the ad does.
        logResultEvent(requireContext(), item.id)
    }


    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.skins.observe(viewLifecycleOwner) { items ->

            val hasEmpty = items.size >= premiumLimit.getRequiredItemsForNativeAds() &&
                    items.any { it.isEmpty.not() }

            if (hasEmpty) {
                adapter.setCardItems(items)
            } else {
                adapter.setPlainItems(items)
            }

            // Shimmer and empty state are mutually exclusive; the shimmer stops only once the
            // first item is non-empty, so a list of placeholders keeps shimmering.
            binding.shimmerFrameLayout.isVisible = items.isNotEmpty()
            binding.emptyStateView.isVisible = items.isEmpty()
            items.firstOrNull()?.let { first ->
                if (first.isEmpty.not()) {

                    binding.shimmerFrameLayout.stopShimmer()

                }
            }
        }
    }

    override fun startShimmer() {
        binding.shimmerFrameLayout.startShimmer()
    }

    override fun stopShimmer() {
        with(binding) {
            shimmerFrameLayout.stopShimmer()
        }
    }

    /**
     * A null context skips logging; a null skinId is still put into the bundle under "id".
     */
    private fun logResultEvent(context: Context?, skinId: String?) {
        val params = hashMapOf("id" to skinId)
        if (context != null) {
            val component = AnalyticsBuilder(context).build()
            val bundle = Bundle()
            for ((key, value) in params.entries) {
                bundle.putString(key, value)
            }
            component.tracker().logEvent(bundle, "click_skin_item")
        }
    }
}
