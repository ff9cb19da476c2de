/*
 * A screen without a layout that settles one coin checkout in onCreate and finishes at once; the
 * caller learns the outcome from the result code and, on success, from the source extra.
 */
package mini.moon.core.presentation.ui.coin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.coins.CoinRepo
import mini.moon.core.R
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import org.koin.android.ext.android.get

/**
 * Pays a coin checkout ("arg_checkout_request"): when the balance covers the cost it is taken off
 * and the screen finishes RESULT_OK with the request's source ([ARG_SOURCE]); else it says that
 * the coins are not enough and finishes RESULT_CANCELED.
 */
class CoinCheckoutActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.color.bg_coin_checkout_activity)
        // The !! throws when the intent has no request, so start this screen only through
        // newIntent.
        val request = intent.getParcelableExtra<MiniCoinCheckoutRequest>(ARG_REQUEST)!!
        val coins = get<CoinRepo>()
        // debit tells whether the coins were taken; on failure no result is set, and an Activity's
        // default result is RESULT_CANCELED.
        if (coins.debit(request.cost)) setResult(RESULT_OK, Intent().putExtra(ARG_SOURCE, request.source))
        else Toast.makeText(this, getString(R.string.coin_checkout_not_enough, coins.coins.value, request.cost), Toast.LENGTH_LONG).show()
        finish()
    }

    companion object {
        const val ARG_SOURCE = "arg_checkout_source"
        private const val ARG_REQUEST = "arg_checkout_request"

        fun newIntent(context: Context, request: MiniCoinCheckoutRequest): Intent =
            Intent(context, CoinCheckoutActivity::class.java).putExtra(ARG_REQUEST, request)
    }
}
