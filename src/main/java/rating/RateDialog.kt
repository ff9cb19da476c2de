/*
 * Builds and shows an alert asking for a store rating, keeping the shown dialog in the dialog
 * field.
 */
package rating

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.ui.DialogClickListener
import app.ui.OptionClickListener
import mini.moon.core.R

/** Asks to rate the app on the store after a good rating: "now" opens the store page, "not now" closes. */
class RateDialog(val context: Context?) {
    var dialog: Dialog? = null

    fun show(rating: Int) {
        val stars = rating.toString()
        // With a null context, show returns before building anything, and dialog keeps its
        // previous value.
        dialog = AlertDialog.Builder(context ?: return).setTitle(R.string.rate_dialog_title)
            .setMessage(R.string.rate_dialog_message)
            .setPositiveButton(R.string.rate_now, DialogClickListener(2, this, stars))
            .setNegativeButton(R.string.rate_not_now, OptionClickListener(2, this, stars))
            .show()
    }
}
