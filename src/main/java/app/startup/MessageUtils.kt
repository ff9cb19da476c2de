/*
 * Shows short messages to the user from a fragment.
 */
package app.startup

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

object MessageUtils {
    /** Shows [message] in a snackbar on the fragment's view, or as a toast when it has none. */
    fun showMessage(fragment: Fragment, message: String) {
        // The view is null before onCreateView and after onDestroyView; the toast then needs an
        // attached fragment, or requireContext throws.
        val view = fragment.view
        if (view != null) Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
        else Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
