package checkout

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.coins.CoinRepo
import coin.CoinAction
import coin.suggestion.CoinSuggestionDialog
import mini.moon.core.R
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Coin checkout: offers the request in a [CoinSuggestionDialog]. "Use coins" takes the cost off the
 * balance and calls onPaid; a short balance leaves the content locked and says so. "Continue" opens
 * the caller's other way ([ACTION_CONTINUE], e.g. the premium screen) through its launcher.
 */
object CoinCheckoutDialog : KoinComponent {
    /** The action of the screen that offers a checkout's other way; it gets "arg_checkout_request". */
    const val ACTION_CONTINUE = "mini.moon.core.action.COIN_CHECKOUT_CONTINUE"

    fun show(
        context: Context,
        fm: FragmentManager,
        owner: LifecycleOwner,
        request: MiniCoinCheckoutRequest,
        launcher: ActivityResultLauncher<Intent>,
        onPaid: () -> Unit
    ) {
        fm.setFragmentResultListener("coin_suggestion_request_key", owner) { _, result ->
            when (result.getSerializable("arg_coin_action")) {
                CoinAction.REMOVE_ADS -> {
                    val coins = get<CoinRepo>()
                    if (coins.debit(request.cost)) onPaid()
                    else Toast.makeText(
                        context, context.getString(R.string.coin_checkout_not_enough, coins.coins.value, request.cost), Toast.LENGTH_LONG
                    ).show()
                }
                CoinAction.CONTINUE -> launcher.launch(
                    Intent(ACTION_CONTINUE).setPackage(context.packageName).putExtra("arg_checkout_request", request)
                )
            }
        }
        CoinSuggestionDialog().apply { arguments = bundleOf("arg_checkout_request" to request) }
            .show(fm, CoinSuggestionDialog::class.java.name)
    }
}
