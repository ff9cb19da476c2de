/*
 * Builds a two-button AlertDialog that asks a fragment's user to confirm an action.
 */
package app.startup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

object ConfirmDialogHelper {
    /** Asks to confirm: each button runs its action, then the dialog closes. */
    fun showConfirmDialog(
        fragment: Fragment,
        titleRes: Int,
        messageRes: Int,
        positiveTextRes: Int,
        onPositiveClick: () -> Unit,
        negativeTextRes: Int,
        onNegativeClick: () -> Unit
    ) {
        // No cancel listener is set, so closing the dialog with back or a touch outside runs
        // neither action; requireContext throws if the fragment is detached.
        AlertDialog.Builder(fragment.requireContext()).setTitle(titleRes).setMessage(messageRes)
            .setPositiveButton(positiveTextRes) { _, _ -> onPositiveClick() }
            .setNegativeButton(negativeTextRes) { _, _ -> onNegativeClick() }
            .show()
    }
}
