/*
 * Applies a status-bar colour and icon contrast to an activity's window; BaseActivity calls it
 * after creation.
 */
package app.startup

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Status bar icons: LIGHT icons for a dark bar colour, DARK icons for a light one. */
enum class SystemBarStyle { LIGHT, DARK }

/** Paints the status bar [colorRes] and sets its icons by [style]; null leaves each as it is. */
fun Activity.applyStatusBar(colorRes: Int?, style: SystemBarStyle?) {
    if (colorRes != null) window.statusBarColor = ContextCompat.getColor(this, colorRes)
    if (style != null) {
        // isAppearanceLightStatusBars set to true draws dark icons, so DARK sets it true and LIGHT
        // sets it false.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = style == SystemBarStyle.DARK
    }
}
