/*
 * Grid adapter for the packs screen that mixes header rows, category rows and recommended-app
 * entries on top of AdListAdapter. The base class gets fixed ad placement values and calls back
 * here for view types, holders and binding, with recommended apps taking their holder from
 * createSkinHolder. Category and app holders share CategoryItemBinding, so both look alike in the
 * grid.
 */
package app.packs.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.bindings.PackHeaderItemBinding
import app.bindings.CategoryItemBinding
import app.home.model.CategoryUiModel
import app.home.model.UiItem
import click.setSingleClickListener
import ads.AdListAdapter
import ads.RecommendedAppViewHolder
import placeholder.PlaceholderDrawables
import java.util.UUID
import mini.moon.recommendation.ItemRecommendedApp
import mini.tools.mlskin.R

@Suppress("UNCHECKED_CAST")
class RecommendedPacksAdapter(
    activity: FragmentActivity,
    adInterval: Int,
    val onItemClick: (CategoryUiModel) -> Unit,
) : AdListAdapter<Any, RecyclerView.ViewHolder>(
    activity = activity,
    positionId = "native_packs",
    diffCallback = UiItem.DiffCallback(),
    itemLeft = 3,
    adInterval = adInterval,
    remoteConfigKey = "packs_recommended_apps",
    adStart = 2
) {

    override fun getLayoutRes(): Int = R.layout.guide_ad_item

    /**
     * Recommended apps reuse the category cell layout, so they appear as ordinary tiles.
     */
    override fun createSkinHolder(parent: ViewGroup): RecommendedAppViewHolder {
        val binding = CategoryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AppViewHolder(binding)
    }

    // 101 marks header rows, 102 category rows
    override fun getItemViewType(item: Any): Int = when (item) {
        is UiItem.Header -> 101
        else -> 102
    }

    /**
     * Any type other than 101 gets a category holder.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            101 -> HeaderViewHolder(
                PackHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> CategoryViewHolder(
                CategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // The cast throws for items that are not UiItem; a holder and item that do not pair up,
        // such as a header holder given an ItemEntry, bind nothing.
        val uiItem = item as UiItem
        when {
            holder is HeaderViewHolder && uiItem is UiItem.Header -> {
                holder.binding.apply {
                    state = uiItem
                    executePendingBindings()
                }
            }
            holder is CategoryViewHolder && uiItem is UiItem.ItemEntry -> {
                holder.bindCategory( uiItem.model, onItemClick)
            }
        }
    }

    class HeaderViewHolder(val binding: PackHeaderItemBinding) : RecyclerView.ViewHolder(binding.root)

    class CategoryViewHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused on every rebind, so a recycled row does not build a
         * new drawable.
         */
        private val themeColors: CircularProgressDrawable by lazy {
            PlaceholderDrawables.create(itemView.context, null)
        }

        fun bindCategory(uiModel: CategoryUiModel, onItemClick: (CategoryUiModel) -> Unit) {
            binding.apply {
                background = themeColors
                state = uiModel
                container.setBackgroundColor(uiModel.backgroundColor)
                divider.setBackgroundColor(uiModel.backgroundColor)
            }
            // The listener is replaced on each bind, so a recycled row reports the model it now
            // shows.
            itemView.setSingleClickListener(ItemClickAction(onItemClick, uiModel))
            // Applies the binding changes right away instead of on the next frame, so a recycled
            // row does not briefly show its old content.
            binding.executePendingBindings()
        }
    }

    class AppViewHolder(val binding: CategoryItemBinding) : RecommendedAppViewHolder(binding.root) {
        private val colors: CircularProgressDrawable by lazy { PlaceholderDrawables.create(itemView.context, null) }

        override fun bind(app: ItemRecommendedApp) {
            super.bind(app)
            // A new random id is made on every bind, so one app gets a different id each time; a
            // missing icon URL becomes an empty string.
            val uiModel = CategoryUiModel(
                id = UUID.randomUUID().toString(),
                name = app.title,
                thumbnailUrl = app.iconUrl.orEmpty(),
                isAdvanced = false
            )

            binding.apply {
                background = colors
                state = uiModel
                container.setBackgroundColor(uiModel.backgroundColor)
                divider.setBackgroundColor(uiModel.backgroundColor)
            }

            // Clicks go to the base class's onClick with the app, not to the adapter's
            // onItemClick.
            itemView.setSingleClickListener {
                onClick(app)
            }

            binding.executePendingBindings()
        }

    }
}
