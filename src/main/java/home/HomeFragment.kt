package home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsLogger
import app.bindings.ListItemBinding
import app.bindings.MainScreenBinding
import app.bindings.SkinItemBindingBase
import app.home.model.HomeUiModel
import app.startup.BaseFragment
import mini.moon.ads.AdsManager
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import placeholder.PlaceholderDrawables

/**
 * The home screen: coin balance, search box, the trending skins row, the menu tiles, native ad,
 * bottom banner and bottom navigation.
 */
class HomeFragment : BaseFragment<MainScreenBinding, HomeViewModel>() {
    override val layoutId: Int
        get() = R.layout.home_fragment

    override val viewModel: HomeViewModel by viewModel()

    private val skinsAdapter = BindingAdapter<SkinUiModel, SkinItemBindingBase>(
        SkinUiModel.SkinUiModelDiffCallback(),
        { SkinItemBindingBase.inflate(LayoutInflater.from(it.context), it, false) }
    ) { binding, skin ->
        binding.setPlaceholder(PlaceholderDrawables.create(binding.root.context, null))
        binding.setSkin(skin)
    }

    private val menuAdapter = BindingAdapter<HomeUiModel, ListItemBinding>(
        HomeUiModel.DiffCallback(),
        { DataBindingUtil.inflate(LayoutInflater.from(it.context), R.layout.home_item, it, false) }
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
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.skinsLiveData.observe(viewLifecycleOwner) { skinsAdapter.submitList(it) }
        viewModel.menuItems.observe(viewLifecycleOwner) { menuAdapter.submitList(it.toList()) }
    }

    override fun startShimmer() = binding.shimmer.startShimmer()

    override fun stopShimmer() = binding.shimmer.hideShimmer()

    /** A list shown through the bindings that [create] makes and [bind] fills. */
    private class BindingAdapter<T, B : ViewDataBinding>(
        diff: DiffUtil.ItemCallback<T>,
        private val create: (ViewGroup) -> B,
        private val bind: (B, T) -> Unit
    ) : ListAdapter<T, BindingAdapter.Holder<B>>(diff) {
        class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(create(parent))

        override fun onBindViewHolder(holder: Holder<B>, position: Int) {
            bind(holder.binding, getItem(position))
            holder.binding.executePendingBindings()
        }
    }
}
