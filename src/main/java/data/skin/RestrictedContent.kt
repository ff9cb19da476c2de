package data.skin

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable. A missing strict-mode flag is null, not false.
 */
data class RestrictedContent(
    @c_2("is_enabled_strict_mode")
    val isEnabledStrictMode: Boolean? = null,
    @c_2("image_url")
    val imageUrl: String? = null,
    @c_2("names")
    val names: List<String>? = null,
    @c_2("descriptions")
    val descriptions: List<String>? = null,
)
