/*
 * Confirm handler for the uninstall dialog: for a loaded skin it launches uninstallSkin in the
 * view model's scope, then logs an "uninstall_yes" event with the skin's params and screen
 * "detail".
 */
package skin.detail

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import analytics.analyticsOf
import analytics.Analytics
import kotlinx.coroutines.launch

internal class UninstallYesListener constructor(fragment: SkinDetailFragment) : Function0<Unit> {

    private val fragment: SkinDetailFragment

    override operator fun invoke() {
        val model = this.fragment.viewModel.skinModelLiveData.value
        // With no skin loaded nothing happens: no uninstall and no event.
        if (model != null) {
            val viewModel = this.fragment.viewModel
            // launch returns at once, so the event is logged without waiting for the uninstall to
            // finish.
            viewModel.viewModelScope.launch { viewModel.uninstallSkin() }
            val context: Context? = this.fragment.requireContext()
            val params = model.toEventParams()
            params["screen"] = "detail"
            if (context != null) {
                val helper: Analytics = analyticsOf(context)
                val bundle = Bundle()
                for ((key, value) in params.entries) {
                    bundle.putString(key, value)
                }
                helper.eventLogger().logEvent(bundle, "uninstall_yes")
            }
        }
    }

    init {
        this.fragment = fragment
    }
}
