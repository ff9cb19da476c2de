/*
 * Installs a skin archive by unpacking it with zip4j straight into the game's folder under
 * external storage, for the file-path route. The flow finds the archive, reads its headers into a
 * ZipModel, extracts every entry and emits the ProgressMonitor once it reports READY. asResult
 * turns that emission, or any thrown error, into a ResultState. The work runs on Dispatchers.IO,
 * and the collector reports the outcome to the view model. An ERROR or CANCELLED result inside a
 * successful emission is logged as an install error rather than counted as success.
 */
package launcher

import android.os.Bundle
import android.os.Environment
import androidx.core.net.toFile
import app.core.AppContextHolder
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.headers.HeaderReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.lingala.zip4j.model.ZipModel
import net.lingala.zip4j.model.Zip4jConfig
import net.lingala.zip4j.model.UnzipParameters
import net.lingala.zip4j.progress.ProgressMonitor
import result.ResultState
import result.asResult
import net.lingala.zip4j.io.inputstream.NumberedSplitRandomAccessFile
import net.lingala.zip4j.tasks.AsyncZipTask
import net.lingala.zip4j.tasks.ExtractAllFilesTask
import analytics.AnalyticsBuilder
import net.lingala.zip4j.util.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile

internal class SkinBelow30Installer(private val viewModel: LauncherViewModel) {

    /**
     * Suspends until the flow completes, so a caller resumes only after the view model has been
     * told the outcome.
     */
    suspend fun installSkinBelow30() {
        flow<ProgressMonitor?> {
            // The skin state is mapped to its domain form, which resolves the archive Uri.
            val zipUri = viewModel.skinUiModelMapper.toDomain(viewModel.getSkinState()).getZipUri(
                context = AppContextHolder.context!!
            )
            // toFile only accepts a file-scheme Uri, so any other scheme fails here and reaches
            // the collector as a Failure.
            val file = zipUri.toFile()

            // A missing archive is logged to analytics under the "below_30" tag and then thrown,
            // so the collector receives a Failure.
            if (!file.exists()) {
                val context = AppContextHolder.context!!
                val params = hashMapOf("api" to "below_30")
                val analytics = AnalyticsBuilder(context).build()
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.tracker().logEvent(bundle, "file_not_found")
                throw FileNotFoundException(file.path)
            }

            val state = ProgressMonitor()
            val destPath =
                Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.mobile.legends"
            val unzipOptions = UnzipParameters()

            // The output folder must be usable before extraction starts: an existing non-directory
            // or a failed mkdirs aborts with a ZipException.
            if (destPath.trim().isEmpty()) {
                throw ZipException("output path is null or invalid")
            }
            val outputDir = File(destPath)
            if (outputDir.exists()) {
                if (!outputDir.isDirectory) {
                    throw ZipException("output directory is not valid")
                }
            } else if (!outputDir.mkdirs()) {
                throw ZipException("Cannot create output directories")
            }

            // Read the archive headers; split archives are opened at their last part
            val zipArchive: ZipModel
            if (!file.exists()) {
                zipArchive = ZipModel()
                zipArchive.zipFile = file
            } else {
                if (!file.canRead()) {
                    throw ZipException("no read access for the input zip file")
                }
                zipArchive = try {
                    val randomAccessFile: RandomAccessFile
                    // The central directory sits at the end of the archive, so a numbered split
                    // set is opened at its last part for header reading.
                    if (file.name.endsWith(".zip.001")) {
                        val splitFiles = FileUtils.getAllSortedNumberedSplitFiles(file)
                        val splitStream = NumberedSplitRandomAccessFile(file, "r", splitFiles)
                        randomAccessFile = splitStream
                        splitStream.openLastSplitFileForReading()
                    } else {
                        randomAccessFile = RandomAccessFile(file, "r")
                    }
                    // use closes the split or plain file once the headers are read; the extraction
                    // task later reopens the archive through zipFile.
                    randomAccessFile.use { input ->
                        val archive = HeaderReader().readAllHeaders(input, Zip4jConfig(null, 4096))
                        archive.zipFile = file
                        archive
                    }
                } catch (e: ZipException) {
                    throw e
                } catch (e: IOException) {
                    throw ZipException(e)
                }
            }

            val extractor = ExtractAllFilesTask(
                zipArchive,
                null,
                unzipOptions,
                AsyncZipTask.AsyncTaskParameters(null, false, state),
            )

            val executeParams = ExtractAllFilesTask.ExtractAllFilesTaskParameters(
                destPath,
                Zip4jConfig(null, 4096),
            )

            val taskState = state
            taskState.totalWork = 0L
            // fullReset clears the monitor's counters and state, so BUSY is set afterwards; the
            // wait loop below only ends once the task marks it READY.
            taskState.fullReset()
            taskState.state = ProgressMonitor.State.BUSY
            extractor.execute(executeParams)

            // Polls every 100 ms; delay keeps the coroutine cancellable while waiting.
            while (state.state != ProgressMonitor.State.READY) {
                delay(100)
            }

            emit(state)
        }
            .asResult()
            .flowOn(Dispatchers.IO)
            .collect { state ->
                viewModel.setFailed(state is ResultState.Failure)

                state.onSuccess { result ->
                    if (result != null && (result.result == ProgressMonitor.Result.ERROR || result.result == ProgressMonitor.Result.CANCELLED)) {
                        viewModel.logInstallError(result.exception)
                    } else {
                        viewModel.onInstallSuccess(result)
                    }
                }

                state.onFailure { error ->
                    viewModel.logInstallError(error)
                }
            }
    }

}
