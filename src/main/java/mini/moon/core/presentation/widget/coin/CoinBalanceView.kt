/*
 * Displays an integer coin balance as text; setting balance stores it and rewrites the shown text
 * at once.
 */
package mini.moon.core.presentation.widget.coin

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows the user's coin [balance]. */
class CoinBalanceView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var balance: Int = 0
        set(value) {
            field = value
            text = value.toString()
        }
}
