package home

import androidx.core.os.bundleOf
import app.callbacks.DispatchCallback
import app.home.model.HomeUiModel
import app.tasks2.ActionRunnable
import app.tasks2.DispatchingRunnable
import click.setSingleClickListener
import com.my.target.rb_2
import data.skin.HomeMenuType
import mini.moon.ads.AdsManager
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel
import skins.SkinsFragment

/** The list type each bottom navigation tab opens (Home stays on this screen). */
private val tabs = mapOf(R.id.actionNew to "New", R.id.actionFavorites to "Favorites", R.id.actionInstalled to "Downloaded")

/** The home screen's actions: the premium menu item, search, "See all" and the bottom navigation. */
internal fun HomeFragment.setupActions() {
    binding.toolbar.setOnMenuItemClickListener(DispatchCallback(this, 0))
    binding.icon.setSingleClickListener(SearchClickHandler(this))
    binding.subtitle.setSingleClickListener {
        onMenuClick(HomeUiModel("Recommended", HomeMenuType.FUNCTION, getString(R.string.home_recommend), "", "Recommended", false))
    }
    binding.bottomNav.setOnItemSelectedListener { item ->
        tabs[item.itemId]?.let { ActionRunnable(-1, binding.bottomNav, item, it).run() }
        false
    }
}

/** A trending skin: after the ad, its detail screen. */
internal fun HomeFragment.onSkinClick(skin: SkinUiModel) = showAd(rb_2(19, this, skin), "full_detail")

/** A menu tile or "See all": after the ad, the list of its type (the packs screen for "skin_pack"). */
internal fun HomeFragment.onMenuClick(item: HomeUiModel) = showAd(DispatchingRunnable(27, this, item.data, item), "full_skins")

private fun HomeFragment.showAd(next: Runnable, placement: String) {
    val activity = requireActivity()
    AdsManager.getInstance(activity).show(activity, next, placement, false)
}

/** Searches for the keyword in the search box. */
fun HomeFragment.performSearch() = HomeFragment.openSearchScreen(this, binding.title.text.toString().trim())

/** Opens the search list: the skins whose name or category has [keyword], or every skin without one. */
fun HomeFragment.Companion.openSearchScreen(fragment: HomeFragment, keyword: String? = null) = fragment.startActivity(
    IntentActivity.createIntent(
        fragment.requireContext(), SkinsFragment::class.java, placement = "full_detail",
        args = bundleOf("arg_title" to (keyword ?: fragment.binding.title.hint.toString()), "arg_skin_type" to "Search", "arg_keyword" to keyword)
    )
)
