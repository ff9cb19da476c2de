/*
 * Shows the thanks after an upgrade. Its done button closes the dialog and, when the host is
 * PurchaseActivity, finishes that activity too.
 */
package mini.moon.iapv4.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import mini.moon.iapv4.R
import purchasebinding.UpgradePremiumSuccessDialogBinding

/** The thanks after an upgrade; done closes the premium screen too. */
class UpgradePremiumSuccessDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<UpgradePremiumSuccessDialogBinding>(
            inflater, R.layout.upgrade_premium_success_dialog, container, false
        )
        // The as? cast gives null for any other host activity, so done then only dismisses the
        // dialog.
        binding.btnDone.setOnClickListener {
            dismiss()
            (activity as? PurchaseActivity)?.finish()
        }
        return binding.root
    }
}
