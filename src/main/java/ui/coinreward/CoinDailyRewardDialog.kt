package ui.coinreward

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import app.startup.BaseDialogFragment
import app.startup.CoinSuggestionViewModel
import analytics.AnalyticsBuilder
import databinding.CoinDailyRewardDialogBinding
import click.setSingleClickListener
import mini.moon.core.R
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.concurrent.TimeUnit

class CoinDailyRewardDialog : BaseDialogFragment<CoinDailyRewardDialogBinding, CoinSuggestionViewModel>() {
    // Resolved lazily from this fragment's view model store
    override val viewModel: CoinSuggestionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Deferred until the view model is first read. stateOwner is null when this fragment is
        // not a SavedStateRegistryOwner.
        val owner = {
            val storeOwner = this as ViewModelStoreOwner
            val stateOwner = this as? androidx.savedstate.SavedStateRegistryOwner
            ViewModelOwner(storeOwner, stateOwner)
        }
        getViewModel<CoinSuggestionViewModel>(null, owner)
    }
    override val layoutId: Int = R.layout.mini_coin_daily_reward_dialog_fragment
    override val widthRatio = 0.95f

    override fun setupViews() {
        // Back presses and outside taps cannot close the dialog, so only the two buttons below
        // dismiss it.
        isCancelable = false
        binding!!.btnClose.setOnClickListener { dismiss() }
        binding!!.btnOk.setSingleClickListener { dismiss() }

        val context = requireContext()
        val adManager = AnalyticsBuilder(context).build()
        // Logged on every setupViews call, so each time the view is built counts as one view.
        adManager.tracker().logEvent(Bundle(), "view_coin_daily_reward")

        // Confetti emitted for 15 seconds
        val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)
        val emitterConfig = Emitter(15L, TimeUnit.SECONDS).perSecond(60)
        val party = Party(colors = colors, position = Position.Relative(0.5, 0.3), emitter = emitterConfig)
        val konfettiView = binding!!.konfettiView
        konfettiView.start(party)
        // Forces a redraw so the newly added entry is drawn.
        konfettiView.invalidate()
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
