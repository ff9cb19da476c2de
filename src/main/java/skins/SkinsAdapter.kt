/*
 * Feeds a RecyclerView of skins mixed with ads and recommended apps through AdListAdapter,
 * configured with fixed keys and counts. Skin rows are created by createItemViewHolder and filled
 * in bindViewHolder. Recommended apps use SkinViewHolder, which dresses each app as a skin card.
 * Both holder types inflate skin_item and, when showCardFullWidth is set, stretch the card to the
 * parent's width.
 */
package skins

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import mini.moon.recommendation.ItemRecommendedApp
import mini.tools.mlskin.R
import mini.tools.mlskin.presentation.model.SkinUiModel

import ads.AdListAdapter
import ads.RecommendedAppViewHolder
import app.bindings.SkinItemBindingBase
import placeholder.PlaceholderDrawables
import click.setSingleClickListener

import kotlin.random.Random

class SkinsAdapter(
    activity: FragmentActivity,
    adMobAdId: Int,
    private val showCardFullWidth: Boolean,
    private val onItemClick: (SkinUiModel) -> Unit
) :
    AdListAdapter<SkinUiModel, RecyclerView.ViewHolder>(
        activity,
        "native_skins",
        SkinUiModel.SkinUiModelDiffCallback(),
        2,
        adMobAdId,
        "skins_recommended_apps",
        2) {

    class SkinViewHolder(val binding: SkinItemBindingBase) : RecommendedAppViewHolder(binding.root) {
        override fun bind(item: ItemRecommendedApp) {
            super.bind(item)
            // Each bind makes a new random UUID and colour, so a rebound recommended app gets a
            // different id and colour every time.
            val id = java.util.UUID.randomUUID().toString()
            val color = Color.argb(
                255,
                Random.nextInt(256),
                Random.nextInt(256),
                Random.nextInt(256)
            )
            // Only id, title, icon URL and colour vary per item; the remaining arguments are the
            // same for every recommended-app row.
            val uiModel = SkinUiModel(
                id,
                item.title,
                item.iconUrl,
                "",
                "",
                "",
                "",
                color,
                null,
                null,
                false,
                false,
                false,
                true,
                null,
            )

            // contextHelper is lazy, so the placeholder drawables are created on this holder's
            // first bind and reused on later binds.
            binding.setPlaceholder(contextHelper.value)
            binding.setItem(uiModel)
            binding.primaryColorView.setBackgroundColor(color)
            binding.secondaryColorView.setBackgroundColor(color)
            // The original ItemRecommendedApp goes to onClick, not the SkinUiModel built above.
            itemView.setSingleClickListener {
                onClick(item)
            }

            // executePendingBindings applies the binding immediately rather than on the next
            // frame, so a recycled row does not briefly show its previous item.
            binding.executePendingBindings()
        }

        val contextHelper = lazy { PlaceholderDrawables.create(itemView.context, null) }
    }

    class GuideAdViewHolder(val binding: SkinItemBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        val contextHelper = lazy { PlaceholderDrawables.create(itemView.context, null) }
    }

    override fun createSkinHolder(parent: ViewGroup): RecommendedAppViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewDataBinding.inflateInternal<SkinItemBindingBase>(
            inflater, R.layout.skin_item, parent, false, null
        )
        // With full width, the card matches the parent. rlContainer's width is set to 0, which
        // ConstraintLayout treats as match constraints, so it spans whatever its constraints
        // allow.
        if (showCardFullWidth) {
            val layoutParams = binding.cardView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.cardView.layoutParams = layoutParams

            val layoutParams1 = binding.rlContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams1.width = 0
            binding.rlContainer.layoutParams = layoutParams1
        }
        return SkinViewHolder(binding)
    }

    /**
     * This returns guide_ad_item, a different layout from the skin_item that both holder types
     * here inflate.
     */
    override fun getLayoutRes(): Int {
        return R.layout.guide_ad_item
    }

    /**
     * Every skin row gets a GuideAdViewHolder on the skin_item layout. bindViewHolder relies on
     * this because it casts every holder to that type.
     */
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewDataBinding.inflateInternal<SkinItemBindingBase>(
            inflater, R.layout.skin_item, parent, false, null
        )
        // This is the same full-width adjustment as createSkinHolder; the two copies must change
        // together to keep skin and recommended-app rows the same size.
        if (showCardFullWidth) {
            val layoutParams = binding.cardView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.cardView.layoutParams = layoutParams

            val layoutParams1 = binding.rlContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams1.width = 0
            binding.rlContainer.layoutParams = layoutParams1
        }
        return GuideAdViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: SkinUiModel) {
        val skinHolder = holder as GuideAdViewHolder
        val uiModel = item
        skinHolder.binding.setPlaceholder(skinHolder.contextHelper.value)
        skinHolder.binding.setItem(uiModel)
        // The stored backgroundColor paints both colour views, so a skin row keeps a stable
        // colour, unlike the random colour of recommended-app rows.
        val color = uiModel.backgroundColor
        skinHolder.binding.primaryColorView.setBackgroundColor(color)
        skinHolder.binding.secondaryColorView.setBackgroundColor(color)

        // The listener captures this bind's model and is replaced on every bind, so a recycled
        // holder reports the skin it currently shows.
        skinHolder.itemView.setSingleClickListener {
            onItemClick(uiModel)
        }

        skinHolder.binding.executePendingBindings()
    }
}
