package home

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.extensions.analytics
import app.settings.AppSettingsFragment
import app.startup.SystemBarStyle
import click.setClickableAfter
import mini.moon.ads.AdsManager
import mini.moon.core.R
import mini.moon.core.presentation.ui.common.IntentActivity

/**
 * Handles navigation to the utility screen through the ad manager.
 */
class UtilityClickListener(
    private val toolbar: Toolbar,
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Prevent multiple clicks
        v.isClickable = false

        val activity = fragment.requireActivity()

        // Handed to the ad manager to run later; skipped when the fragment no longer has a context.
        val onClosed = Runnable {
            // Open the utility screen; run by the ad manager
            if (fragment.context != null) {
                fragment.startActivity(
                    IntentActivity.createIntent(
                        fragment.requireContext(),
                        AppSettingsFragment::class.java,
                        null,
                        R.color.bg_utility_fragment,
                        SystemBarStyle.LIGHT,
                        "full_back_custom",
                        204,
                    )
                )
            }
        }

        // Hand navigation over to the shared ad manager
        if (AdsManager.instance == null) {
            // Created on the first click only, then reused as the shared instance.
            AdsManager.instance = AdsManager(activity)
        }
        AdsManager.instance!!.showAd(activity, onClosed, "full_utility", false)

        fragment.requireContext()?.let { ctx ->
            ctx.analytics().logger()
                .logEvent(Bundle(), "click_utility")
        }

        // Re-enable click after debounce delay
        setClickableAfter(v, 300L) {
            // Restored after the 300 ms debounce delay.
            v.isClickable = true
        }
    }
}
