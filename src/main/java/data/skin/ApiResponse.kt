/*
 * Gson wrapper for a response whose optional "data" key holds packs.
 */
package data.skin

import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("data") val data: List<PackEntity>? = null,
)
