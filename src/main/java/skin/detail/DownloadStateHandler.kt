/*
 * Takes each mapped skin model from the download-progress observer, publishes it to skinModel, and
 * turns a final download status into one-time outcomes while pendingDownload is set. Success
 * raises downloadSuccessEvent and logs a success event. Failure sets a generic error, cancels the
 * download in viewModelScope and logs an error event. Both events carry skinId.
 */
package skin.detail

import analytics.AnalyticsBuilder
import android.app.DownloadManager
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.core.AppContextHolder
import kotlinx.coroutines.launch
import mini.tools.mlskin.presentation.model.SkinUiModel

internal class DownloadStateHandler(
    private val viewModel: SkinDetailViewModel,
    private val skinId: String,
) : (SkinUiModel?) -> Unit {

    override fun invoke(input: SkinUiModel?) {
        // A null model changes nothing, so skinModel keeps its last value.
        input?.let { model ->
            viewModel.skinModel.value = model
            // Detect completion or failure of a pending download.
            val status = model.downloadInfo?.status
            if (status == DownloadManager.STATUS_SUCCESSFUL && viewModel.pendingDownload != null) {
                // Clearing pendingDownload first makes later emissions with the same status fail
                // the check, so the event and log are not repeated.
                viewModel.pendingDownload = null
                viewModel.downloadSuccessEvent.value = Unit
                AnalyticsBuilder(AppContextHolder.context!!).build().tracker().logEvent(
                    Bundle().apply { hashMapOf("id" to skinId).forEach { (k, v) -> putString(k, v) } },
                    "on_download_skin_success")
            } else if (status == DownloadManager.STATUS_FAILED && viewModel.pendingDownload != null) {
                viewModel.pendingDownload = null
                viewModel.setError(Throwable())
                viewModel.viewModelScope.launch {
                    viewModel.cancelDownloadSkinCoroutine()
                }
                AnalyticsBuilder(AppContextHolder.context!!).build().tracker().logEvent(
                    Bundle().apply { hashMapOf("id" to skinId).forEach { (k, v) -> putString(k, v) } },
                    "on_download_skin_error")
            }
        }
    }
}
