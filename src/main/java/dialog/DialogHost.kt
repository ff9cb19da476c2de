/*
 * Default ways for a fragment screen to report an install: an error alert or a success snackbar,
 * each taking a string resource id or any other value shown through toString.
 */
package dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.startup.MessageUtils
import mini.tools.mlskin.R
import repository.MarketingRepo

/** A screen (a Fragment) that reports how an install ended; [getSkinService] holds the last result. */
interface DialogHost {
    fun getSkinService(): MarketingRepo

    fun getInstallSuccessMessage(): Int?

    fun getTitle(): String

    /** An alert that the install failed, with [message] (a string id or text) when given. */
    fun showErrorDialog(message: Any?) {
        // The cast throws ClassCastException when the implementer is not a Fragment.
        val fragment = this as Fragment
        AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.download_error_title)
            .setMessage((message as? Int)?.let(fragment::getString) ?: message?.toString())
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** A snackbar with [message] (a string id or text), by default [getInstallSuccessMessage]. */
    fun showSuccessMessage(message: Any?) {
        val fragment = this as Fragment
        // A null message falls back to getInstallSuccessMessage; when that is null too, nothing is
        // shown.
        val text = message ?: getInstallSuccessMessage() ?: return
        MessageUtils.showMessage(fragment, (text as? Int)?.let(fragment::getString) ?: text.toString())
    }
}
