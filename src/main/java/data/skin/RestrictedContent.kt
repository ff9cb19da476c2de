/*
 * Gson model of content-restriction settings: a strict-mode flag, an image URL, and lists of names
 * and descriptions. Each is null when its key is absent.
 */
package data.skin

import com.google.gson.annotations.SerializedName

data class RestrictedContent(
    @SerializedName("is_enabled_strict_mode")
    val isEnabledStrictMode: Boolean? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("names")
    val names: List<String>? = null,
    @SerializedName("descriptions")
    val descriptions: List<String>? = null,
)
