package launcher

import android.os.Bundle
import android.os.Environment
import androidx.core.net.toFile
import core.AppContextHolder
import errors.SkinInstallException
import headers.ZipReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.ZipArchive
import model.ZipReadOptions
import params.UnzipOptions
import progress.SkinInstallState
import result.ResultState
import result.toResult
import split.SplitZipStream
import tasks.ZipExtractTask
import tasks.ZipExtractor
import ui.AnalyticsBuilder
import util.SplitZipUtils
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

internal class SkinBelow30Installer(private val viewModel: MlLauncherViewModel) {

    suspend fun installSkinBelow30() {
        flow<SkinInstallState?> {
            val zipUri = viewModel.skinMapper.toDomain(viewModel.selectedSkin).getZipUri(
                context = AppContextHolder.context!!
            )
            val file = zipUri.toFile()

            if (!file.exists()) {
                val context = AppContextHolder.context!!
                val params = hashMapOf("api" to "below_30")
                val analytics = AnalyticsBuilder(context).build()
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.tracker().logEvent(bundle, "file_not_found")
                emit(null)
                return@flow
            }

            val state = SkinInstallState()
            val destPath =
                Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.mobile.legends"
            val unzipOptions = UnzipOptions()

            if (destPath.trim().isEmpty()) {
                throw SkinInstallException("output path is null or invalid")
            }
            val outputDir = File(destPath)
            if (outputDir.exists()) {
                if (!outputDir.isDirectory) {
                    throw SkinInstallException("output directory is not valid")
                }
            } else if (!outputDir.mkdirs()) {
                throw SkinInstallException("Cannot create output directories")
            }

            // Read the archive headers; split archives are opened at their last part
            val zipArchive: ZipArchive
            if (!file.exists()) {
                zipArchive = ZipArchive()
                zipArchive.zipFile = file
            } else {
                if (!file.canRead()) {
                    throw SkinInstallException("no read access for the input zip file")
                }
                zipArchive = try {
                    val randomAccessFile: RandomAccessFile
                    if (file.name.endsWith(".zip.001")) {
                        val splitFiles = SplitZipUtils.getSortedSplitFiles(file)
                        val splitStream = SplitZipStream(file, splitFiles)
                        randomAccessFile = splitStream
                        splitStream.openSplit(splitStream.splitFiles.size - 1)
                    } else {
                        randomAccessFile = RandomAccessFile(file, "r")
                    }
                    randomAccessFile.use { input ->
                        val archive = ZipReader().readHeaders(input, ZipReadOptions(4096, true))
                        archive.zipFile = file
                        archive
                    }
                } catch (e: SkinInstallException) {
                    throw e
                } catch (e: IOException) {
                    throw SkinInstallException(e)
                }
            }

            val extractor: ZipExtractTask = ZipExtractor(
                zipArchive,
                null,
                unzipOptions,
                ZipExtractTask.Params(null, state),
            )

            val executeParams = ZipExtractor.Params(
                destPath,
                ZipReadOptions(4096, true),
            )

            val taskState = extractor.installState
            taskState.totalWork = 0L
            taskState.workCompleted = 0L
            taskState.state = SkinInstallState.State.BUSY
            extractor.execute(executeParams, taskState)

            while (state.state != SkinInstallState.State.READY) {
                delay(100)
            }

            emit(state)
        }
            .toResult()
            .flowOn(Dispatchers.IO)
            .collect { state ->
                viewModel.setFailed(state is ResultState.Failure)

                state.onSuccess { result ->
                    if (result != null && (result.step == SkinInstallState.Step.ERROR || result.step == SkinInstallState.Step.TIMEOUT)) {
                        viewModel.logInstallError(result.error)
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
