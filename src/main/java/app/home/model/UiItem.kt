/*
 * Models the rows of a sectioned category list, each either a section header or a category entry.
 * DiffUtil compares them polymorphically: the callback hands off to each row's own identity and
 * content checks, which never match rows of different kinds.
 */
package app.home.model

import androidx.recyclerview.widget.DiffUtil
import app.common.list.SectionedAdapter
import java.util.UUID

sealed class UiItem {

    abstract fun isContentSameAs(other: UiItem): Boolean

    abstract fun isSameItemAs(other: UiItem): Boolean

    /** Section header row */
    data class Header(
        val titleRes: Int,
        val id: String = UUID.randomUUID().toString()
    ) : UiItem(), SectionedAdapter.HeaderItem {

        override fun isContentSameAs(other: UiItem): Boolean {
            return this == other
        }

        override fun isSameItemAs(other: UiItem): Boolean {
            // The default id is a fresh UUID, so headers rebuilt with the same titleRes count as
            // different items unless the old id is passed in.
            return other is Header && id == other.id
        }
    }

    /** A category item */
    data class ItemEntry(val model: CategoryUiModel) : UiItem() {

        override fun isContentSameAs(other: UiItem): Boolean {
            return this == other
        }

        override fun isSameItemAs(other: UiItem): Boolean {
            // Identity follows the category id, while content equality also compares the model's
            // random backgroundColor.
            return other is ItemEntry && model.id == other.model.id
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<UiItem>() {
        override fun areItemsTheSame(oldItem: UiItem, newItem: UiItem) =
            oldItem.isSameItemAs(newItem)

        override fun areContentsTheSame(oldItem: UiItem, newItem: UiItem) =
            oldItem.isContentSameAs(newItem)
    }

}
