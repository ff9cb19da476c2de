package ui.coinreward

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import app.startup.BaseDialogFragment
import app.startup.CoinSuggestionViewModel
import app.ui.UiHelper
import databinding.CoinDailyRewardDialogBinding
import click.setSingleClickListener
import mini.moon.core.R
import java.util.concurrent.TimeUnit

class CoinDailyRewardDialog : BaseDialogFragment<CoinDailyRewardDialogBinding, CoinSuggestionViewModel>() {
    // Resolved lazily from this fragment's view model store
    override val viewModel: CoinSuggestionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Deferred until the view model is first read. stateOwner is null when this fragment is
        // not an n1.c_2.
        val owner = {
            val storeOwner = this as ViewModelStoreOwner
            val stateOwner = this as? n1.c_2
            fn.a_2(storeOwner.viewModelStore, stateOwner)
        }
        a.a_2.R(this, CoinSuggestionViewModel::class, owner, null) as CoinSuggestionViewModel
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
        val adManager = UiHelper.getAdManager(context)
        // Logged on every setupViews call, so each time the view is built counts as one view.
        adManager.tracker().logEvent(Bundle(), "view_coin_daily_reward")

        // Confetti emitted for 15 seconds
        val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)
        val emitterConfig = bm.b_2()
        // 15 s converted to 15000 ms.
        emitterConfig.a = TimeUnit.MILLISECONDS.convert(15L, TimeUnit.SECONDS)
        emitterConfig.b = 1f / 60
        val party = am.b_2(colors, am.e_2.b_2(0.3), emitterConfig)
        val konfettiView = binding!!.konfettiView
        konfettiView.b.add(am.d_2(party))
        // Forces a redraw so the newly added entry is drawn.
        konfettiView.invalidate()
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
