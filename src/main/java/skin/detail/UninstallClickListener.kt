/*
 * Handles the uninstall button: it opens a confirmation dialog whose confirm and cancel buttons
 * run UninstallYesListener and UninstallNoListener, then logs a click event tagged with the detail
 * screen.
 */
package skin.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics.analyticsOf
import app.startup.ConfirmDialogHelper
import analytics.Analytics

internal class UninstallClickListener constructor(fragment: SkinDetailFragment) : Function1<View, Unit> {

    private val fragment: SkinDetailFragment

    override operator fun invoke(view: View) {
        // The dialog is only shown here; the uninstall itself runs later from the confirm
        // listener.
        ConfirmDialogHelper.showConfirmDialog(this.fragment, mini.tools.mlskin.R.string.uninstall_confirmation_title, mini.tools.mlskin.R.string.uninstall_confirmation_message, mini.tools.mlskin.R.string.common_uninstall, UninstallYesListener(this.fragment), mini.moon.common.R.string.common_action_cancel, UninstallNoListener(this.fragment))
        val context: Context? = this.fragment.requireContext()
        // Params are null when no skin is loaded, and the event is then logged with an empty
        // bundle.
        val params = this.fragment.viewModel.skinModelLiveData.value?.toEventParams()?.apply { put("screen", "detail") }
        if (context != null) {
            val helper: Analytics = analyticsOf(context)
            val bundle = Bundle()
            params?.entries?.forEach { (key, value) -> bundle.putString(key, value) }
            helper.eventLogger().logEvent(bundle, "click_skin_uninstall")
        }
    }

    init {
        this.fragment = fragment
    }
}
