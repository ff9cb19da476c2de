/*
 * Binds the download screen by looking up each view by id. On each pass it reads the view model's
 * skin LiveData and writes the toolbar title, the thumbnail, the size and date lines and the
 * uninstall controls. Instead of dirty bits it keeps one boolean. Any setter, invalidateAll call
 * or LiveData change sets the boolean, and executeBindings clears it and then rewrites every view,
 * whatever changed.
 */
package app.bindings

import android.app.DownloadManager
import android.text.format.Formatter
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.imageloader.loadImage
import app.imageloader.setViewVisible
import java.text.DateFormat
import java.util.Date
import mini.tools.mlskin.R
import skin.detail.DownloadState

/**
 * Binding of skin_detail_fragment: shows the view model's skin (name in the toolbar, thumbnail,
 * size and date of its download) and offers uninstall once the skin is downloaded.
 */
class SkinDetailFragmentBindingImpl(component: DataBindingComponent?, root: View) : SkinDetailFragmentBinding(
    component, root, root.findViewById(R.id.ad_container), root.findViewById(R.id.cvNativeAd),
    root.findViewById(R.id.downloadView), root.findViewById(R.id.ivFavorite), root.findViewById(R.id.ivThumbnail),
    root.findViewById(R.id.ivUninstall), root.findViewById(R.id.nativeAdView), root.findViewById(R.id.toolbar),
    root.findViewById(R.id.tvRemainAmount), root.findViewById(R.id.tvRemoveAds), root.findViewById(R.id.tvSize),
    root.findViewById(R.id.tvUpdatedAt), root.findViewById(R.id.viewBackground)
) {
    private var dirty = true
    /**
     * The !! makes construction throw when the layout lacks this id from the core module's R.
     */
    private val uninstallLabel = root.findViewById<View>(mini.moon.core.R.id.tvUninstall)!!

    init {
        setRootTag(root)
    }

    override fun setState(state: DownloadState?) {
        mState = state
        invalidateAll()
    }

    override fun setBackground(background: CircularProgressDrawable?) {
        mBackground = background
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings() = dirty

    // Local field 0 is the view model's skin: a new value rebinds.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        dirty = true
        return true
    }

    override fun executeBindings() {
        dirty = false
        val skinData = mState?.skin
        // Re-registers local field 0 on every pass, so after setState the observation moves to the
        // new model's LiveData, and a null state drops it.
        updateLiveDataRegistration(0, skinData)
        val skin = skinData?.value
        val info = skin?.downloadInfo
        toolbar.title = skin?.name
        shapeImage.loadImage(skin?.thumbnailUrl, mBackground)
        // A download whose status is STATUS_SUCCESSFUL shows the icon, and the label below copies
        // whatever visibility setViewVisible chose.
        iconView.setViewVisible(info?.status == DownloadManager.STATUS_SUCCESSFUL)
        uninstallLabel.visibility = iconView.visibility
        // Null info or a total of zero bytes hides the size line, and its text is then set to
        // null.
        subtitleText.setViewVisible(info != null && info.totalBytes > 0)
        subtitleText.text = info?.let { root.context.getString(R.string.skin_size, Formatter.formatShortFileSize(root.context, it.totalBytes)) }
        descriptionText.setViewVisible(info != null && info.downloadedAt > 0)
        // getDateInstance uses the default locale and style, and Date reads downloadedAt as
        // milliseconds since the epoch.
        descriptionText.text = info?.let { root.context.getString(R.string.skin_last_updated, DateFormat.getDateInstance().format(Date(it.downloadedAt))) }
    }
}
