/*
 * Gson model for one skin, plus a helper that locates its zip file in app storage. The fields id,
 * isPurchased, isInstalled and price carry @Expose with both directions off. Gson honours that
 * only when built with excludeFieldsWithoutExposeAnnotation.
 */
package data.skin

import android.content.Context
import android.net.Uri
import mini.tools.mlskin.data.entity.DownloadInfo
import mini.tools.mlskin.data.entity.FavoriteInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SkinEntity(
    @Expose(deserialize = false, serialize = false)
    var id: String,

    @SerializedName("identifier")
    val identifier: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("publisher")
    val publisher: String?,

    @SerializedName("publisherWebsite")
    val publisherWebsite: String?,

    @SerializedName("trayImageUri")
    val trayImageUri: String?,

    @SerializedName("favorite_info")
    var favoriteInfo: FavoriteInfo?,

    @SerializedName("download_info")
    var downloadInfo: DownloadInfo?,

    @Expose(deserialize = false, serialize = false)
    val isPurchased: Boolean?,

    @Expose(deserialize = false, serialize = false)
    val isInstalled: Boolean?,

    @Expose(deserialize = false, serialize = false)
    var price: Double?,
) {
    /**
     * Replaces spaces with underscores, so "Dark Knight" becomes "Dark_Knight". A null name yields
     * an empty string, so every unnamed skin maps to the same ".zip" path.
     */
    val fileName: String
        get() = name?.replace(" ", "_").orEmpty()

    /**
     * Appends fileName plus ".zip" to the URI of the app's external "skins" directory. For
     * example, "Dark Knight" resolves to .../skins/Dark_Knight.zip.
     */
    fun getZipUri(context: Context): Uri {
        val baseDirPath = context.getExternalFilesDir("skins")
        val baseDir = Uri.fromFile(baseDirPath)
        return Uri.withAppendedPath(baseDir, "$fileName.zip")
    }
}
