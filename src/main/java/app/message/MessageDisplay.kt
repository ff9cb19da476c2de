/*
 * Contract for fragments that report a finished action; the default show methods cast this to
 * Fragment.
 */
package app.message

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.startup.MessageUtils
import settings.SettingsManager

/** A screen (a Fragment) that tells the user of a finished action by a snackbar or a toast. */
interface MessageDisplay {
    fun onDismiss()

    fun getSuccessTitleResId(): Int?

    fun getAppTitleTitle(): String

    /** The settings that choose a snackbar or a toast. */
    fun getSkinState(): SettingsManager

    fun showSnackbar(message: String) = MessageUtils.showMessage(this as Fragment, message)

    /**
     * Throws unless the implementer is a Fragment attached to a context.
     */
    fun showToast(message: String) = Toast.makeText((this as Fragment).requireContext(), message, Toast.LENGTH_SHORT).show()
}
