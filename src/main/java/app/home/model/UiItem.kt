package app.home.model

import androidx.recyclerview.widget.DiffUtil
import app.common.list.SectionedAdapter
import java.util.UUID

sealed class UiItem {

    abstract fun isContentSameAs(other: UiItem): Boolean

    abstract fun isSameItemAs(other: UiItem): Boolean

    /** Section header row */
    data class Header(
        val id: String = UUID.randomUUID().toString(),
        val titleRes: Int
    ) : UiItem(), SectionedAdapter.HeaderItem {

        override fun isContentSameAs(other: UiItem): Boolean {
            return this == other
        }

        override fun isSameItemAs(other: UiItem): Boolean {
            return other is Header && id == other.id
        }
    }

    /** A category item */
    data class Item(val value: CategoryUiModel) : UiItem() {

        override fun isContentSameAs(other: UiItem): Boolean {
            // Data-class equality includes CategoryUiModel's random backgroundColor.
            return this == other
        }

        override fun isSameItemAs(other: UiItem): Boolean {
            return other is Item && value.id == other.value.id
        }
    }

    /**
     * Delegates to each subtype; a Header and an Item are never the same item.
     */
    class DiffCallback : DiffUtil.ItemCallback<UiItem>() {
        override fun areItemsTheSame(oldItem: UiItem, newItem: UiItem) =
            oldItem.isSameItemAs(newItem)

        override fun areContentsTheSame(oldItem: UiItem, newItem: UiItem) =
            oldItem.isContentSameAs(newItem)
    }

}
