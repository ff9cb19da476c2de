/*
 * Connects a coin-suggestion dialog to the caller's checkout launcher through a fragment result.
 */
package checkout

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import coin.CoinAction
import coin.suggestion.CoinSuggestionDialog
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import mini.moon.core.presentation.ui.coin.CoinCheckoutActivity

/**
 * Coin checkout: offers the request in a [CoinSuggestionDialog]. "Use coins" pays through the
 * caller's launcher, with a [CoinCheckoutActivity] whose result (RESULT_OK with the request's
 * source, or RESULT_CANCELED when the balance is short) the launcher's callback reads; "continue"
 * runs the caller's other way (onContinue, e.g. a purchase with money).
 */
object CoinCheckoutDialog {
    fun show(
        context: Context,
        fm: FragmentManager,
        owner: LifecycleOwner,
        request: MiniCoinCheckoutRequest,
        launcher: ActivityResultLauncher<Intent>,
        onContinue: () -> Unit
    ) {
        // The listener is registered before the dialog shows and tied to the owner's lifecycle.
        // The key is fixed, so a later show replaces this listener.
        fm.setFragmentResultListener("coin_suggestion_request_key", owner) { _, result ->
            when (result.getSerializable("arg_coin_action")) {
                CoinAction.REMOVE_ADS -> launcher.launch(CoinCheckoutActivity.newIntent(context, request))
                CoinAction.CONTINUE -> onContinue()
            }
        }
        // The request travels in the dialog's arguments, so it survives the dialog being
        // recreated.
        CoinSuggestionDialog().apply { arguments = bundleOf("arg_checkout_request" to request) }
            .show(fm, CoinSuggestionDialog::class.java.name)
    }
}
