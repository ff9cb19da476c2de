package data.skin

import android.content.Context
import android.net.Uri
import mini.tools.mlskin.data.entity.DownloadInfo
import mini.tools.mlskin.data.entity.FavoriteInfo
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * id, isPurchased, isInstalled and price are skipped on both serialize and deserialize, so they
 * only hold locally assigned values.
 */
data class SkinEntity(
    @a_2(deserialize = false, serialize = false)
    var id: String,

    @c_2("identifier")
    val identifier: String?,

    @c_2("name")
    val name: String?,

    @c_2("publisher")
    val publisher: String?,

    @c_2("publisherWebsite")
    val publisherWebsite: String?,

    @c_2("trayImageUri")
    val trayImageUri: String?,

    @c_2("favorite_info")
    var favoriteInfo: FavoriteInfo?,

    @c_2("download_info")
    var downloadInfo: DownloadInfo?,

    @a_2(deserialize = false, serialize = false)
    val isPurchased: Boolean?,

    @a_2(deserialize = false, serialize = false)
    val isInstalled: Boolean?,

    @a_2(deserialize = false, serialize = false)
    var price: Double?,
) {
    /**
     * Only spaces are replaced: "Dark Knight" gives "Dark_Knight". A null name gives "".
     */
    val fileName: String
        get() = name?.replace(" ", "_").orEmpty()

    /**
     * Resolves to <external files>/skins/<fileName>.zip. Skins whose names map to the same
     * fileName share one zip path, and a null name gives ".zip".
     */
    fun getZipUri(context: Context): Uri {
        val baseDirPath = context.getExternalFilesDir("skins")
        val baseDir = Uri.fromFile(baseDirPath)
        return Uri.withAppendedPath(baseDir, "$fileName.zip")
    }
}
