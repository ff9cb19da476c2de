/*
 * Shows a dialog that offers to spend coins on the MiniCoinCheckoutRequest passed in the
 * arguments, with the request's title, description and cost, and an optional continue button. Both
 * action buttons log an analytics event, then post a fragment result under
 * "coin_suggestion_request_key" carrying a CoinAction, then dismiss. Opening the dialog logs
 * "view_coin_suggestion". Each event sends the request's bundle entries as string parameters.
 */
package coin.suggestion

import ads.adManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.startup.BaseDialogFragment
import app.startup.CoinSuggestionViewModel
import click.setSingleClickListener
import coin.CoinAction
import databinding.CoinSuggestionBinding
import mini.moon.core.R
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoinSuggestionDialog : BaseDialogFragment<CoinSuggestionBinding, CoinSuggestionViewModel>() {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    private val checkoutRequest by lazy {
        // Throws if the arguments or the "arg_checkout_request" parcelable are missing. Being
        // lazy, it fails on first use in setupViews, not at construction.
        arguments?.getParcelable<MiniCoinCheckoutRequest>("arg_checkout_request")!!
    }

    override val viewModel by viewModel<CoinSuggestionViewModel>()

    override val layoutId: Int
        get() = R.layout.mini_coin_suggestion_dialog_fragment

    override val widthRatio = 0.95f

    override fun setupViews() {
        // Back press and outside taps do nothing. Only the close, continue and use-coins buttons
        // can end the dialog.
        isCancelable = false
        binding.tvTitle.text = checkoutRequest.dialogTitle
        binding.tvDesc.text = checkoutRequest.dialogDesc
        // A cost above 1 picks the plural string, so 3 gives common_use_coins formatted with 3. A
        // cost of 1, 0 or below gets the singular string.
        binding.btnUseCoins.text = getString(
            if (checkoutRequest.cost > 1) {
                R.string.common_use_coins
            } else {
                R.string.common_use_coin
            },
            checkoutRequest.cost
        )
        // Closing posts no fragment result and logs no event, so a listener hears nothing on this
        // path.
        binding.ivClose.setOnClickListener { dismiss() }
        // The continue button is only shown when a non-blank label is provided
        binding.btnContinue.isVisible = checkoutRequest.btContinue
            ?.takeIf { it.isNotBlank() }
            ?.let { binding.btnContinue.text = it } != null
        binding.btnContinue.setSingleClickListener {
            val context = requireContext()
            val params = checkoutRequest.bundle
            val manager = context.adManager
            val bundle = Bundle()
            // Each key/value pair of the request bundle becomes a string extra on the analytics
            // Bundle.
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
            manager.analytics
                .logEvent(
                    bundle,
                    "click_coin_another_action"
                )
            // A listener registered for this key reads "arg_coin_action" to tell continue from
            // use-coins.
            setFragmentResult(
                "coin_suggestion_request_key",
                bundleOf(
                    "arg_coin_action" to CoinAction.CONTINUE
                )
            )
            dismiss()
        }
        binding.btnUseCoins.setSingleClickListener {
            val context = requireContext()
            val params = checkoutRequest.bundle
            val manager = context.adManager
            val bundle = Bundle()
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
            manager.analytics
                .logEvent(
                    bundle,
                    "click_use_coins"
                )
            // Use-coins reports CoinAction.REMOVE_ADS. The dialog itself spends nothing; the
            // listener acts on this result.
            setFragmentResult(
                "coin_suggestion_request_key",
                bundleOf(
                    "arg_coin_action" to CoinAction.REMOVE_ADS
                )
            )
            dismiss()
        }
        // This runs on every setupViews call, so each view setup logs one view event.
        val context = requireContext()
        val params = checkoutRequest.bundle
        val manager = context.adManager
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        manager.analytics
            .logEvent(
                bundle,
                "view_coin_suggestion"
            )
    }
}
