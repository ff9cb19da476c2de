package app.message

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.startup.MessageUtils

/** A screen (a Fragment) that tells the user of a finished action by a snackbar or a toast. */
interface MessageDisplay {
    fun onDismiss()

    fun getSuccessTitleResId(): Int?

    fun showSnackbar(message: String) = MessageUtils.showMessage(this as Fragment, message)

    fun showToast(message: String) = Toast.makeText((this as Fragment).requireContext(), message, Toast.LENGTH_SHORT).show()
}
