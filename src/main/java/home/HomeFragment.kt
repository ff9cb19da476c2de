/*
 * Builds the home screen from two lists that HomeViewModel feeds: a horizontal row of skins and a
 * three-column grid of menu tiles, each shown through a small ListAdapter that binds rows through
 * callbacks. Nearly every tap goes through showAd with a placement name, which shows a full-screen
 * ad and then runs the next step as a Runnable. setupViews wires the views, ads, listeners and the
 * daily coin check once per view; observeViewModel then submits each new list. The companion holds
 * the tab-to-list map and the search launcher.
 */
package home

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsLogger
import app.bindings.HomeItemBinding
import app.bindings.HomeFragmentBinding
import app.bindings.SkinItemBindingBase
import app.callbacks.DispatchCallback
import app.coins.CoinRepo
import app.home.model.HomeUiModel
import app.recommendation.RecommendationViewModel
import app.skin.SkinManager
import app.startup.BaseFragment
import app.tasks.ActionRunnable
import app.tasks.DispatchingRunnable
import click.setSingleClickListener
import com.my.target.rb_2
import data.skin.HomeMenuType
import mini.moon.ads.AdsManager
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import placeholder.PlaceholderDrawables
import skin.repo.SkinConfig
import skins.SkinsFragment
import store.StoreLauncher
import ui.coinreward.CoinDailyRewardDialog

/**
 * The home screen: coin balance, search box, the trending skins row, the menu tiles, native ad,
 * bottom banner and bottom navigation.
 */
class HomeFragment : BaseFragment<HomeFragmentBinding, HomeViewModel>(), SkinManager {
    override val layoutId: Int
        get() = R.layout.home_fragment

    override val viewModel: HomeViewModel by viewModel()

    /**
     * Premium state comes from this view model; getRecommendationViewModel hands out the same
     * instance.
     */
    private val recommendations: RecommendationViewModel by viewModel()

    /**
     * Skin row: a tap on a skin whose isEmpty is false shows the full_detail ad, then runs
     * rb_2(19, this, skin); a tap on an empty skin does nothing.
     */
    private val skinsAdapter = BindingAdapter<SkinUiModel, SkinItemBindingBase>(
        SkinUiModel.SkinUiModelDiffCallback(),
        { SkinItemBindingBase.inflate(LayoutInflater.from(it.context), it, false) },
        { if (!it.isEmpty) showAd(rb_2(19, this, it), "full_detail") }
    ) { binding, skin ->
        binding.setPlaceholder(PlaceholderDrawables.create(binding.root.context, null))
        binding.setSkin(skin)
    }

    /**
     * Menu grid: taps go to onMenuClick, the same path the subtitle link uses.
     */
    private val menuAdapter = BindingAdapter<HomeUiModel, HomeItemBinding>(
        HomeUiModel.DiffCallback(),
        { DataBindingUtil.inflate(LayoutInflater.from(it.context), R.layout.home_item, it, false) },
        ::onMenuClick
    ) { binding, item ->
        binding.setBackground(PlaceholderDrawables.create(binding.root.context, null))
        binding.setState(item)
    }

    override fun bindViewModel() = binding.setState(viewModel)

    override fun setupViews() {
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.secondRecyclerView.adapter = skinsAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = menuAdapter
        val activity = requireActivity()
        AdsManager.getInstance(activity).showNativeAd(activity, "native_home", binding.nativeAdView, true)
        binding.adView.loadAd("native_bottom_home", "banner_home", true)
        AnalyticsLogger.logScreen(activity, "view_home")
        binding.toolbar.setOnMenuItemClickListener(DispatchCallback(this, 0))
        binding.toolbar.setNavigationOnClickListener(UtilityClickListener(binding.toolbar, this))
        // The icon and the search box each get their own SearchClickHandler and their own 500 ms
        // debounce.
        binding.icon.setSingleClickListener(SearchClickHandler(this))
        // The !! throws here if the layout has no clSearchInput view.
        binding.root.findViewById<View>(R.id.clSearchInput)!!.setSingleClickListener(SearchClickHandler(this))
        // The subtitle sends a FUNCTION item down the menu path; none of its texts is "skin_pack",
        // so it takes the full_skins ad.
        binding.subtitle.setSingleClickListener {
            onMenuClick(HomeUiModel("Recommended", HomeMenuType.FUNCTION, getString(R.string.home_recommend), "", "Recommended", false))
        }
        initSkinManager()
        // tvPremium is a core library id and is hidden while premiumStatus is true; observing on
        // viewLifecycleOwner stops the updates once the view is destroyed.
        recommendations.premiumStatus().observe(viewLifecycleOwner) { binding.root.findViewById<View>(mini.moon.core.R.id.tvPremium)!!.isVisible = !it }
        // The day's coin reward, the first time home opens that day
        if (get<CoinRepo>().creditDaily(get<SkinConfig>().getCoinsForDailyReward())) CoinDailyRewardDialog().show(childFragmentManager, null)
        // A tab listed in tabs shows the full_skins ad, then runs ActionRunnable with the item and
        // its list type; Home has no entry, so tapping it does nothing.
        binding.bottomNav.setOnItemSelectedListener { item ->
            tabs[item.itemId]?.let { showAd(ActionRunnable(-1, binding.bottomNav, item, it), "full_skins") }
            // Returning false leaves the selection as it was, so the tapped tab is not marked
            // selected here.
            false
        }
    }

    /** A menu tile or "See all": after the ad, the list of its type (the packs screen for "skin_pack"); an app tile opens its store page. */
    private fun onMenuClick(item: HomeUiModel) =
        if (item.type == HomeMenuType.APP) StoreLauncher.open(requireContext(), item.data)
        else showAd(DispatchingRunnable(27, this, item.data, item), if (item.data == "skin_pack") "full_packs" else "full_skins")

    override fun getRecommendationViewModel() = recommendations

    override fun getAnchorView(): View? = null

    /** The toolbar's premium item. */
    override fun getMenuItem(): MenuItem? = binding.toolbar.menu.findItem(R.id.actionPremium)

    /**
     * Nothing to do here; both lists already follow the view model's LiveData.
     */
    override fun refresh() {}

    /**
     * requireActivity throws if the fragment is not attached, so call this only while it is.
     */
    private fun showAd(next: Runnable, placement: String) {
        val activity = requireActivity()
        AdsManager.getInstance(activity).show(activity, next, placement, false)
    }

    /** Searches for the keyword in the search box. */
    fun performSearch() = openSearchScreen(this, binding.title.text.toString().trim())

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.skinsLiveData.observe(viewLifecycleOwner) { skinsAdapter.submitList(it) }
        // toList() hands ListAdapter a new list: submitList skips a list that is the same instance
        // as the current one, so an in-place change would never be diffed.
        viewModel.menuItems.observe(viewLifecycleOwner) { menuAdapter.submitList(it.toList()) }
    }

    override fun startShimmer() = binding.shimmer.startShimmer()

    override fun stopShimmer() = binding.shimmer.hideShimmer()

    companion object {
        /** The list type each bottom navigation tab opens (Home stays on this screen). */
        private val tabs = mapOf(R.id.actionNew to "New", R.id.actionFavorites to "Favorites", R.id.actionInstalled to "Downloaded")

        /** Opens the search list: the skins whose name or category has [keyword], or every skin without one. */
        fun openSearchScreen(fragment: HomeFragment, keyword: String? = null) = fragment.startActivity(
            IntentActivity.createIntent(
                fragment.requireContext(), SkinsFragment::class.java, placement = "full_detail",
                args = bundleOf("arg_title" to (keyword ?: fragment.getString(mini.moon.core.R.string.home_search_hint)), "arg_skin_type" to "Search", "arg_keyword" to keyword)
            )
        )
    }

    /** A list shown through the bindings that [create] makes and [bind] fills; a tap on an item gives it to [click]. */
    private class BindingAdapter<T, B : ViewDataBinding>(
        diff: DiffUtil.ItemCallback<T>,
        private val create: (ViewGroup) -> B,
        private val click: (T) -> Unit,
        private val bind: (B, T) -> Unit
    ) : ListAdapter<T, BindingAdapter.Holder<B>>(diff) {
        class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

        /**
         * create gets the parent, so the row inflates with its layout params without being
         * attached.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(create(parent))

        override fun onBindViewHolder(holder: Holder<B>, position: Int) {
            val item = getItem(position)
            bind(holder.binding, item)
            /**
             * The listener is replaced on every bind to capture the item now at this position, so
             * a recycled row never reports its old item; this also resets its 500 ms window.
             */
            holder.itemView.setSingleClickListener { click(item) }
            /**
             * Applies the bound values at once instead of on the next frame, so a recycled row
             * does not show stale content for a frame.
             */
            holder.binding.executePendingBindings()
        }
    }
}
