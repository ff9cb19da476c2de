/*
 * Views of the daily coin reward dialog: the close icon, the OK button and the confetti view, each
 * taken by its id through ViewsBinding's view helper as the binding is built.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import app.bindings.ViewsBinding
import mini.moon.core.R
import nl.dionsegijn.konfetti.xml.KonfettiView

/** Binding of the core layout mini_coin_daily_reward_dialog_fragment. */
class CoinDailyRewardDialogBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val btnClose: ImageView = view(R.id.btnClose)
    val btnOk: Button = view(R.id.btnOk)
    val konfettiView: KonfettiView = view(R.id.konfettiView)
}
