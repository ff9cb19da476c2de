package data.skin

import mini.tools.mlskin.data.typeadapter.HomeMenuItemTypeAdapter
import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * type is converted by HomeMenuItemTypeAdapter. data and isAd default to null, so a null isAd is
 * not the same as false.
 */
data class HomeMenuItem(
    @c_2("type")
    @b_2(HomeMenuItemTypeAdapter::class)
    var type: HomeMenuType,
    @c_2("name")
    var name: String,
    @c_2("thumbnail_url")
    var thumbnailUrl: String,
    @c_2("data")
    var data: String? = null,

    @c_2("is_ad")
    var isAd: Boolean? = null,
)
