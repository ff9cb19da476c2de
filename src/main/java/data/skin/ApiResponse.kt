package data.skin

import u8.c_2

/**
 * data defaults to null, so callers must handle both null and an empty list.
 */
data class ApiResponse(
    @c_2("data") val data: List<PackEntity>? = null,
)
