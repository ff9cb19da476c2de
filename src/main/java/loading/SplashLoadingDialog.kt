/*
 * A waiting-for-network alert that neither back nor an outside tap can close, so it stays until
 * the splash dismisses it.
 */
package loading

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import mini.moon.core.R

/** Shown while the splash waits for a network; the splash dismisses it when it retries. */
class SplashLoadingDialog : DialogFragment() {
    init {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(R.string.core_waiting_for_network).create()
}
