package ads

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mini.moon.recommendation.ItemRecommendedApp
import store.StoreLauncher

/** A list row that shows a recommended app in the list's own item look. */
open class RecommendedAppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** Shows [item]; subclasses fill their views and call [onClick] when the row is tapped. */
    open fun bind(item: ItemRecommendedApp) {}

    /** Opens the app's store page. */
    fun onClick(item: ItemRecommendedApp) = StoreLauncher.open(itemView.context, item.getPackageName())
}
