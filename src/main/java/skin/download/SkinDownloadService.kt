/*
 * Contract for queueing, watching, checking and cancelling skin pack downloads, all keyed by the
 * long id that enqueueDownload returns.
 */
package skin.download

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import mini.tools.mlskin.data.entity.DownloadInfo

/**
 * Service responsible for managing Skin pack downloads
 */
interface SkinDownloadService {

    fun enqueueDownload(
        destination: Uri,
        url: String,
        title: String
    ): Long

    fun observeDownload(info: DownloadInfo): Flow<DownloadInfo>

    fun isDownloading(downloadId: Long): Boolean

    fun cancelDownload(downloadId: Long)

}
