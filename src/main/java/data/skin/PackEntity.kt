/*
 * One named group of skins as Gson reads it. Either field is null when absent.
 */
package data.skin

import com.google.gson.annotations.SerializedName

data class PackEntity(
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("stickerPack") val stickerPack: List<SkinEntity>? = null,
)
