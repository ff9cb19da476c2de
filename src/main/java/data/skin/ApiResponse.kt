package data.skin

import com.google.gson.annotations.SerializedName as c_2

/**
 * data defaults to null, so callers must handle both null and an empty list.
 */
data class ApiResponse(
    @c_2("data") val data: List<PackEntity>? = null,
)
