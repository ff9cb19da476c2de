/*
 * Views of the coin suggestion dialog: title and description text, the use-coins and continue
 * buttons and the close icon, each taken by id through ViewsBinding's view helper when the binding
 * is built.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.bindings.ViewsBinding
import mini.moon.core.R

/** Binding of the core layout mini_coin_suggestion_dialog_fragment. */
class CoinSuggestionBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val tvTitle: TextView = view(R.id.tvTitle)
    val tvDesc: TextView = view(R.id.tvDesc)
    val btnUseCoins: Button = view(R.id.btnUseCoins)
    val ivClose: ImageView = view(R.id.ivClose)
    val btnContinue: Button = view(R.id.btnContinue)
}
