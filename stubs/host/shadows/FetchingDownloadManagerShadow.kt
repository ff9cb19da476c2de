// Stand-in for the device's DownloadManager (a Robolectric shadow, whose own DownloadManager
// shadow fetches nothing): enqueue really fetches the URL to the request's destination file on a
// worker thread, query reports status, sizes and the local file, remove stops and deletes it.
// Register it with @Config(shadows = [FetchingDownloadManagerShadow::class]).
package shadows

import android.app.DownloadManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.util.ReflectionHelpers.getField

@Implements(DownloadManager::class)
class FetchingDownloadManagerShadow {
    private class Download(val url: String, val file: File) {
        @Volatile var status = DownloadManager.STATUS_PENDING
        @Volatile var totalBytes = -1L
        @Volatile var bytesSoFar = 0L
        @Volatile var reason = 0
    }

    @Implementation
    fun enqueue(request: DownloadManager.Request): Long {
        // The request must carry a destination URI here, while DownloadManager can store a
        // download without one.
        val download = Download(getField<Uri>(request, "mUri").toString(), File(getField<Uri>(request, "mDestinationUri").path!!))
        val id = ids.incrementAndGet()
        downloads[id] = download
        // No ACTION_DOWNLOAD_COMPLETE broadcast is sent when a fetch ends, unlike DownloadManager.
        thread { fetch(id, download) }
        return id
    }

    private fun fetch(id: Long, download: Download) {
        try {
            val connection = URL(download.url).openConnection() as HttpURLConnection
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                download.reason = connection.responseCode
                download.status = DownloadManager.STATUS_FAILED
                return
            }
            download.totalBytes = connection.contentLengthLong
            download.status = DownloadManager.STATUS_RUNNING
            download.file.parentFile?.mkdirs()
            connection.inputStream.use { input ->
                download.file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (downloads[id] === download) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        download.bytesSoFar += read
                    }
                }
            }
            if (downloads[id] === download) download.status = DownloadManager.STATUS_SUCCESSFUL else download.file.delete()
        } catch (e: Exception) {
            download.reason = DownloadManager.ERROR_UNKNOWN
            download.status = DownloadManager.STATUS_FAILED
        }
    }

    @Implementation
    fun query(query: DownloadManager.Query): Cursor {
        // Only the id filter is read here: a status filter set on the query is ignored, unlike
        // DownloadManager.
        val wanted = getField<LongArray?>(query, "mIds")
        // Only these six columns exist here, while DownloadManager's cursor also has title, URI,
        // media type and more.
        val cursor = MatrixCursor(arrayOf(DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
            DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR,
            DownloadManager.COLUMN_REASON, DownloadManager.COLUMN_LOCAL_URI))
        downloads.filterKeys { wanted == null || it in wanted }.forEach { (id, it) ->
            cursor.addRow(arrayOf(id, it.status, it.totalBytes, it.bytesSoFar, it.reason, Uri.fromFile(it.file).toString()))
        }
        return cursor
    }

    @Implementation
    fun remove(vararg ids: Long): Int = ids.count { id -> downloads.remove(id)?.file?.delete() != null }

    companion object {
        private val downloads = ConcurrentHashMap<Long, Download>()
        private val ids = AtomicLong()

        @Resetter
        @JvmStatic
        fun reset() = downloads.clear()
    }
}
