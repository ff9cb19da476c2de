/*
 * One View.OnClickListener covers three click targets picked by type: 0 calls o8_2.a with its two
 * objects and the clicked view, 1 invokes an item callback with its ItemUiModel and drops the
 * result, and any other type tells a recommended-apps ViewHolder which item was clicked.
 */
package app.ui

import android.view.View
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import listing.ItemUiModel
import mini.moon.recommendation.ItemRecommendedApp
import mini.moon.recommendation.RecommendedAppsAdapter

class ViewClickListener(
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 ->
                o8_2.a(
                    first as o8_2,
                    second as c8_2,
                    v
                )

            1 -> {
                // Generic types are erased at runtime, so this cast only checks that first is a
                // one-argument function; an argument of the wrong type surfaces as
                // ClassCastException when it is invoked.
                @Suppress("UNCHECKED_CAST")
                val onItemClick = first as (ItemUiModel) -> Any?
                val uiModel = second as ItemUiModel
                onItemClick.invoke(uiModel)
            }
            else -> {
                val holder = first as RecommendedAppsAdapter.ViewHolder
                val item = second as ItemRecommendedApp
                holder.onAppClicked(item)
            }
        }
    }
}
