/*
 * Installs a skin archive for the Storage Access Framework route, writing each entry as a document
 * under the game's folder inside a tree Uri rooted at Android/data. The flow streams the archive
 * with ZipInputStream. For every entry whose path has no ".." segment, it finds or creates the
 * matching folder or file document through queryDocument and then copies the entry's bytes into
 * it. Document ids are built by adding the entry's parent path to the game folder's id. Results
 * are wrapped by asResult, run on Dispatchers.IO and reported to the view model.
 */
package launcher

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import java.io.FileNotFoundException
import java.util.zip.ZipInputStream
import app.core.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import result.ResultState
import result.asResult
import analytics.AnalyticsBuilder

internal class SkinFrom30Installer(private val viewModel: LauncherViewModel) {

    suspend fun installSkinFrom30() {
        flow<Unit> {
            val zipUri = viewModel.skinUiModelMapper.toDomain(viewModel.getSkinState()).getZipUri(
                context = AppContextHolder.context!!
            )
            val file = zipUri.toFile()

            // A missing archive is logged under the "from_30" tag and then thrown, so the
            // collector receives a Failure.
            if (!file.exists()) {
                val context = AppContextHolder.context!!
                val params = hashMapOf("api" to "from_30")
                val analytics = AnalyticsBuilder(context).build()
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.tracker().logEvent(bundle, "file_not_found")
                throw FileNotFoundException(file.path)
            }

            val contentResolver = AppContextHolder.context!!.contentResolver
            // All later Uris are built against this tree, so every document id used must lie under
            // primary:Android/data.
            val rootUri = DocumentsContract.buildTreeDocumentUri(
                "com.android.externalstorage.documents",
                "primary:Android/data"
            )
            val rootChildrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                rootUri,
                "primary:Android/data/com.mobile.legends"
            )

            // If openInputStream returns null, nothing is extracted and the flow still emits
            // success.
            contentResolver.openInputStream(zipUri)?.use { streamInput ->
                ZipInputStream(streamInput).use { zisInputReader ->
                    var targetUri: Uri?
                    var zipEntry = zisInputReader.nextEntry
                    while (zipEntry != null) {
                        val name = zipEntry.name

                        // Entries with a null name or a ".." segment are skipped silently and do
                        // not stop the loop.
                        if (name != null && isWithinTarget(name)) {
                            if (zipEntry.isDirectory) {
                                // For "a/b/", folderName becomes "a/b" and the index is 1. The
                                // parent id then ends in "/a" and the folder created is "b".
                                // Top-level folders go straight under the game folder.
                                var folderName = name.removeSuffix("/")

                                var folderUri = rootChildrenUri
                                val index = folderName.lastIndexOf("/")
                                if (index != -1) {
                                    val path = name.substring(0, index)
                                    val folder = "primary:Android/data/com.mobile.legends/$path"
                                    // A parent id is built from the entry path, not looked up, so
                                    // it relies on the parent folder's entry appearing earlier in
                                    // the archive.
                                    folderUri = DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, folder)
                                    folderName = folderName.substring(index + 1)
                                }

                                val document = queryDocument(
                                    contentResolver,
                                    folderUri,
                                    DocumentsContract.Document.MIME_TYPE_DIR,
                                    folderName
                                )
                                // Existing folders are reused, so reinstalling over an earlier
                                // install does not create duplicates.
                                if (document == null) {
                                    DocumentsContract.createDocument(
                                        contentResolver,
                                        folderUri,
                                        DocumentsContract.Document.MIME_TYPE_DIR,
                                        folderName
                                    )
                                }
                            } else {
                                // The extension picks the MIME type, for example "x/y.png" gives
                                // "image/png". An unknown extension is passed on as the type
                                // itself.
                                var mimeType = name.substringAfterLast(".", "").run {
                                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(this) ?: this
                                }

                                var fileName = name

                                val index = name.lastIndexOf("/")
                                if (index != -1) {
                                    val path = name.substring(0, index)
                                    val folder = "primary:Android/data/com.mobile.legends/$path"
                                    val folderChildrenUri =
                                        DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, folder)

                                    fileName = fileName.substring(index + 1)

                                    // Reusing a matching document means later runs overwrite files
                                    // in place instead of adding renamed copies.
                                    targetUri = queryDocument(
                                        contentResolver,
                                        folderChildrenUri,
                                        mimeType,
                                        fileName
                                    )
                                    if (targetUri == null) {
                                        targetUri = DocumentsContract.createDocument(
                                            contentResolver,
                                            folderChildrenUri,
                                            mimeType,
                                            fileName
                                        )
                                    }
                                } else {
                                    targetUri = queryDocument(
                                        contentResolver,
                                        rootChildrenUri,
                                        mimeType,
                                        fileName
                                    )
                                    if (targetUri == null) {
                                        targetUri = DocumentsContract.createDocument(
                                            contentResolver,
                                            rootChildrenUri,
                                            mimeType,
                                            fileName
                                        )
                                    }
                                }

                                if (targetUri != null) {
                                    // "wt" truncates the document, so a shorter new file leaves no
                                    // trailing bytes from an older, longer one.
                                    contentResolver.openOutputStream(targetUri, "wt").use { out ->
                                        var cnt: Int
                                        val buffer = ByteArray(2048)
                                        // read returns only the current entry's bytes, yielding -1
                                        // at the entry's end rather than the archive's end.
                                        while (zisInputReader.read(buffer).also { cnt = it } != -1) {
                                            out?.write(buffer, 0, cnt)
                                        }
                                    }
                                }
                            }
                        }

                        // nextEntry closes the current entry, including one that was skipped or
                        // failed to resolve, before advancing.
                        zipEntry = zisInputReader.nextEntry
                    }
                }
            }

            emit(Unit)
        }
            .asResult()
            .flowOn(Dispatchers.IO)
            .collect { state ->
                viewModel.setFailed(state is ResultState.Failure)
                // There is no progress monitor on this route, so success is reported with null.
                state.onSuccess { viewModel.onInstallSuccess(null) }
                state.onFailure { viewModel.logInstallError(it) }
            }
    }

    /** The child named [name] (a folder when [mimeType] is one) that [parentUri] lists, or null. */
    private fun queryDocument(resolver: ContentResolver, parentUri: Uri, mimeType: String, name: String): Uri? {
        // A match needs the same display name and the same folder-or-not kind. Any non-folder type
        // matches a file query, so a file stored under another MIME type is still reused.
        val dir = DocumentsContract.Document.MIME_TYPE_DIR
        resolver.query(parentUri, arrayOf("document_id", "_display_name", "mime_type"), null, null)?.use { c ->
            while (c.moveToNext()) {
                if (c.getString(1) == name && (c.getString(2) == dir) == (mimeType == dir))
                    return DocumentsContract.buildDocumentUriUsingTree(parentUri, c.getString(0))
            }
        }
        return null
    }

    /**
     * Splits on both separators and rejects any segment that is exactly "..", so "a/../b" is
     * skipped while "..a/b" is kept.
     */
    private fun isWithinTarget(name: String): Boolean =
        name.split('/', '\\').none { it == ".." }

}
