/*
 * Implements the download service on top of the system DownloadManager. enqueueDownload queues a
 * request with a visible notification and returns its id. observeDownload repeatedly queries that
 * id's row and emits progress until the download succeeds, fails or its row disappears.
 * cancelDownload removes the download. observeDownload and isDownloading share a list of ids being
 * watched, so while one collector polls an id, another collector of that id gets an empty flow.
 */
package skin.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import mini.tools.mlskin.data.entity.DownloadInfo

/**
 * Service responsible for managing Skin pack downloads
 */
class SkinDownloadServiceImpl(
    private val context: Context
) : SkinDownloadService {

    /**
     * Ids currently inside a polling loop. The synchronized wrapper makes single add, remove and
     * contains calls from concurrent collectors thread-safe.
     */
    private val downloads: MutableList<Long> = Collections.synchronizedList(mutableListOf())

    override fun enqueueDownload(
        destination: Uri,
        url: String,
        title: String
    ) = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        .enqueue(
            DownloadManager.Request(url.toUri())
                .setTitle(title)
                .setDestinationUri(destination)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        )

    override fun observeDownload(info: DownloadInfo): Flow<DownloadInfo> =
        flow {
            val id = info.downloadId

            // An id already being polled ends this flow at once with no emissions.
            if (isDownloading(id)) return@flow
            downloads.add(id)

            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            var isTerminate = false
            // Poll the download until it succeeds, fails or disappears
            while (!isTerminate) {
                val cursor = downloadManager
                    .query(DownloadManager.Query().setFilterById(id))

                try {
                    // A missing row, for example after cancelDownload removed it, ends the loop
                    // without emitting.
                    if (cursor.moveToFirst()) {
                        val status = cursor.getInt(cursor.getColumnIndex(
                            DownloadManager.COLUMN_STATUS))
                        val total = cursor.getLong(cursor.getColumnIndex(
                            DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        val loaded = cursor.getLong(cursor.getColumnIndex(
                            DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        // Pending, running and paused keep the loop going, and every pass emits
                        // even when nothing changed. The final emit carries the successful or
                        // failed status.
                        isTerminate = (status == DownloadManager.STATUS_SUCCESSFUL
                                || status == DownloadManager.STATUS_FAILED)
                        emit(
                            DownloadInfo(
                            id, status, total, loaded,
                                info.downloadedAt
                        ))
                    } else isTerminate = true
                } finally {
                    cursor.close()
                }
            }
            // onCompletion repeats this removal only when collection is cancelled or throws, so a
            // second collector that returned early leaves the first one's id in place.
            downloads.remove(id)
        }.onCompletion { cause -> if (cause != null) downloads.remove(info.downloadId) }

    /**
     * True only while some collector is polling this id, not whenever DownloadManager holds it.
     */
    override fun isDownloading(downloadId: Long): Boolean = downloads.contains(downloadId)

    override fun cancelDownload(downloadId: Long) =
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).remove(downloadId).let {  }

}
