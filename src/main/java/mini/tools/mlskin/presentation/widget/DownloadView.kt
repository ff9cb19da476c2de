/*
 * A compound view that turns a download's status and the premium flag into one of three states. It
 * shows a Download button (with a lock when the skin is premium), then progress with Cancel while
 * the download runs, then Play once it is done. Each setter stores its state and calls render,
 * which recomputes every view from scratch, so setters can be called in any order. One button
 * serves both Download and Play, chosen by the current status at click time.
 */
package mini.tools.mlskin.presentation.widget

import android.app.DownloadManager
import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.bindings.DownloadViewBinding
import app.imageloader.setViewVisible
import mini.tools.mlskin.R
import mini.tools.mlskin.data.entity.DownloadInfo

/**
 * The download control of the skin detail screen (layout download_view): Download (with a lock for
 * a premium skin), then the progress and Cancel while the zip downloads, then Play once it is done.
 */
class DownloadView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    // Fields by the layout's ids: subtitleText tvCenter, titleText tvCancel, valueText tvDownloadInfo,
    // group groupDownloadInfo (progress and info), icon ivStatus.
    private val binding: DownloadViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.download_view, this, true)
    /**
     * The callbacks default to no-ops, so a click before its setter is called does nothing.
     */
    private var onDownload: () -> Unit = {}
    private var onCancel: () -> Unit = {}
    private var onPlay: () -> Unit = {}
    private var premium = false
    private var info: DownloadInfo? = null

    init {
        binding.subtitleText.setOnClickListener {
            if (info?.status == DownloadManager.STATUS_SUCCESSFUL) onPlay() else onDownload()
        }
        binding.titleText.setOnClickListener { onCancel() }
        // Renders once here so the idle Download state shows before any setter is called.
        render()
    }

    fun setOnClickDownload(action: () -> Unit) {
        onDownload = action
    }

    fun setOnClickCancel(action: () -> Unit) {
        onCancel = action
    }

    fun setOnClickPlay(action: () -> Unit) {
        onPlay = action
    }

    fun setPremium(isPremium: Boolean) {
        premium = isPremium
        render()
    }

    fun setDownloadInfo(downloadInfo: DownloadInfo?) {
        info = downloadInfo
        render()
    }

    private fun render() = with(binding) {
        val info = info
        val done = info?.status == DownloadManager.STATUS_SUCCESSFUL
        // Pending, running and paused downloads show their progress; a failed one can start again.
        val running = info != null && info.status in listOf(
            DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED
        )
        group.setViewVisible(running)
        titleText.setViewVisible(running)
        subtitleText.setViewVisible(!running)
        // Only a successful status turns the button into Play. A null, failed or other status
        // keeps Download, so the user can retry.
        subtitleText.setText(if (done) R.string.common_play else R.string.common_download)
        subtitleText.setBackgroundResource(if (done) R.drawable.bg_button_play else R.drawable.bg_primary_button)
        // The icon shows only when no download is running: a done tick after success, otherwise a
        // lock for a premium skin. A failed download of a non-premium skin shows no icon.
        icon.setViewVisible(!running && (done || premium))
        icon.setImageResource(if (done) R.drawable.baseline_download_done_24 else R.drawable.baseline_lock_24)
        if (running) {
            // Progress is the percentage of bytes downloaded; for example, 3,000,000 of 12,000,000
            // bytes gives 25. An unknown or zero total shows 0 instead of dividing by zero.
            progressBar.progress = if (info!!.totalBytes > 0) (info.downloadedBytes * 100 / info.totalBytes).toInt() else 0
            valueText.text = context.getString(
                R.string.download_info,
                Formatter.formatShortFileSize(context, info.downloadedBytes),
                Formatter.formatShortFileSize(context, info.totalBytes)
            )
        }
    }
}
