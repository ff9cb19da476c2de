/*
 * Shows the remove-ads price and starts its one-time purchase through the PurchaseViewModel built
 * for REMOVE_ADS. When the model's purchased flag turns true, the account is marked premium, the
 * success dialog is shown and this dialog closes.
 */
package mini.moon.iapv4.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import billing.BillingViewModel.Companion.REMOVE_ADS
import mini.moon.iapv4.AppBillingHelper
import mini.moon.iapv4.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import purchase.PurchaseViewModel
import purchasebinding.DialogPurchaseBinding

/** The one-time "remove ads" offer: the store's price and the purchase. */
class PurchaseDialog : DialogFragment() {
    private val offer: PurchaseViewModel by viewModel { parametersOf(REMOVE_ADS) }
    private val account: AppBillingHelper by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogPurchaseBinding>(inflater, R.layout.dialog_purchase, container, false)
        binding.btClose.setOnClickListener { dismiss() }
        // The price is read once, when the view is built. A missing price shows a fallback string
        // and is not refreshed later.
        binding.tvPrice.text = offer.store.price(REMOVE_ADS) ?: getString(R.string.common_price_not_found)
        binding.btRemoveAds.setOnClickListener { offer.store.launchBillingFlow(requireActivity(), REMOVE_ADS) }
        // The flag starts false, so only a later true acts. Observing with the view's lifecycle
        // stops the observer when the view is destroyed.
        offer.purchased.observe(viewLifecycleOwner) { purchased ->
            if (purchased) {
                account.onPurchased(REMOVE_ADS)
                UpgradePremiumSuccessDialog().show(parentFragmentManager, null)
                dismiss()
            }
        }
        return binding.root
    }
}
