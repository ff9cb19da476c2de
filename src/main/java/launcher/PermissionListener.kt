/*
 * Receives Dexter's storage-permission result for devices below Android 11. It continues past the
 * rationale prompt without showing any UI. Only when every permission is granted does it run
 * SkinBelow30Installer in the view model's scope.
 */
package launcher

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PermissionListener(
    val fragment: SkinLauncherFragment,
) : com.karumi.dexter.listener.multi.MultiplePermissionsListener {
    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<com.karumi.dexter.listener.PermissionRequest>,
        token: com.karumi.dexter.PermissionToken,
    ) {
        token.continuePermissionRequest()
    }

    override fun onPermissionsChecked(
        report: com.karumi.dexter.MultiplePermissionsReport,
    ) {
        // A partial grant or a denial ends silently, and the user must tap install again.
        if (report.areAllPermissionsGranted()) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                SkinBelow30Installer(viewModel).installSkinBelow30()
            }
        }
    }
}
