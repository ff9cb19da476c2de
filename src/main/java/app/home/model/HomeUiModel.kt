/*
 * Home menu entry for a RecyclerView, with DiffUtil rules: rows match by id, and contents match by
 * full data-class equality.
 */
package app.home.model

import android.graphics.Color
import androidx.recyclerview.widget.DiffUtil
import data.skin.HomeMenuType
import kotlin.random.Random

data class HomeUiModel(
    val id: String,
    val type: HomeMenuType,
    val name: String,
    val thumbnailUrl: String,
    val data: String?,
    val isAd: Boolean,
    val backgroundColor: Int = Color.argb(255, Random.nextInt(256), Random.nextInt(256), Random.nextInt(256)),
) {

    class DiffCallback : DiffUtil.ItemCallback<HomeUiModel>() {
        override fun areItemsTheSame(oldItem: HomeUiModel, newItem: HomeUiModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HomeUiModel, newItem: HomeUiModel): Boolean {
            // Equality includes backgroundColor, so a rebuilt model that drew a new random color
            // counts as changed and is rebound.
            return oldItem == newItem
        }
    }
}
