package data.skin

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so a pack may lack a name or a skin list.
 */
data class PackEntity(
    @c_2("categoryName") val categoryName: String? = null,
    @c_2("stickerPack") val stickerPack: List<SkinEntity>? = null,
)
