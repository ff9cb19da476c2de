package data.skin

import mini.tools.mlskin.data.typeadapter.HomeMenuItemTypeAdapter
import u8.b_2
import u8.c_2

/**
 * type is converted by HomeMenuItemTypeAdapter. data and isAd default to null, so a null isAd is
 * not the same as false.
 */
data class HomeMenuItem(
    @c_2("type")
    @b_2(HomeMenuItemTypeAdapter::class)
    var type: HomeMenuItemType,
    @c_2("name")
    var name: String,
    @c_2("thumbnail_url")
    var thumbnailUrl: String,
    @c_2("data")
    var data: String? = null,

    @c_2("is_ad")
    var isAd: Boolean? = null,
)
