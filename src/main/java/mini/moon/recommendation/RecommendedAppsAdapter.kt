/*
 * Adapts a fixed list of recommended apps to rows. Each holder binds the icon, title and
 * description, then attaches one shared click listener to both the row and its download button.
 */
package mini.moon.recommendation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.loadImage
import app.ui.ViewClickListener
import store.StoreLauncher

/** Rows of recommended apps: icon, name, blurb and install; the row or install opens the store page. */
class RecommendedAppsAdapter(private val apps: List<ItemRecommendedApp>) : RecyclerView.Adapter<RecommendedAppsAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ItemRecommendedApp) {
            // findViewById runs on every bind, and the !! requires each id to exist in
            // item_recommended_app.
            itemView.findViewById<AppCompatImageView>(R.ViewIds.imageAvatar)!!.loadImage(item.iconUrl, null)
            itemView.findViewById<TextView>(R.ViewIds.textAppTitle)!!.text = item.title
            itemView.findViewById<TextView>(R.ViewIds.textDescription)!!.text = item.description
            // A new listener is built on each bind, so a recycled row never keeps its previous
            // item.
            val onClick = ViewClickListener(2, this, item)
            itemView.setOnClickListener(onClick)
            itemView.findViewById<View>(R.ViewIds.buttonDownload)!!.setOnClickListener(onClick)
        }

        /**
         * Opens the store page for the item's package, using the row view's context.
         */
        fun onAppClicked(item: ItemRecommendedApp) = StoreLauncher.open(itemView.context, item.getPackageName())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recommended_app, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(apps[position])

    override fun getItemCount() = apps.size
}
