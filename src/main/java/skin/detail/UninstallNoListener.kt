/*
 * Cancel handler for the uninstall dialog: logs an event with the shown skin's params plus screen
 * "detail".
 */
package skin.detail

import android.content.Context
import android.os.Bundle
import analytics.analyticsOf
import analytics.Analytics

internal class UninstallNoListener constructor(fragment: SkinDetailFragment) : Function0<Unit> {

    private val fragment: SkinDetailFragment

    override operator fun invoke() {
        val context: Context? = this.fragment.requireContext()
        // If no skin is loaded, params stay null and the bundle is sent empty.
        val params = this.fragment.viewModel.skinModelLiveData.value?.toEventParams()?.apply { put("screen", "detail") }
        if (context != null) {
            val helper: Analytics = analyticsOf(context)
            val bundle = Bundle()
            // Values are written as strings, one extra per param key.
            params?.entries?.forEach { (key, value) -> bundle.putString(key, value) }
            helper.eventLogger().logEvent(bundle, "uninstall_no")
        }
    }

    init {
        this.fragment = fragment
    }
}
