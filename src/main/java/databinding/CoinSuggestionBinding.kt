package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import mini.moon.core.R

/** Binding of the core layout mini_coin_suggestion_dialog_fragment. */
class CoinSuggestionBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)!!
    val tvDesc: TextView = root.findViewById(R.id.tvDesc)!!
    val btnUseCoins: Button = root.findViewById(R.id.btnUseCoins)!!
    val ivClose: ImageView = root.findViewById(R.id.ivClose)!!
    val btnContinue: Button = root.findViewById(R.id.btnContinue)!!
}
