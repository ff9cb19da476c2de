/*
 * Gson model for one home menu entry. Its type is read and written through HomeMenuItemTypeAdapter
 * rather than Gson's default enum handling, and data and isAd may be absent.
 */
package data.skin

import mini.tools.mlskin.data.typeadapter.HomeMenuItemTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class HomeMenuItem(
    @SerializedName("type")
    @JsonAdapter(HomeMenuItemTypeAdapter::class)
    var type: HomeMenuType,
    @SerializedName("name")
    var name: String,
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String,
    @SerializedName("data")
    var data: String? = null,

    @SerializedName("is_ad")
    var isAd: Boolean? = null,
)
