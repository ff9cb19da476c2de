/*
 * Tells data binding which binding class to build for each core layout id; DataBindingUtil asks
 * its mappers when it inflates or binds one of these layouts.
 */
package mini.moon.core

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import databinding.CoinDailyRewardDialogBinding
import databinding.CoinSuggestionBinding
import databinding.SplashBinding
import databinding.FragmentContainerBinding
import databinding.IntroBinding
import databinding.SlideBinding

/** The core library's binding mapper: the bindings of its layouts join it as their screens come in. */
class DataBinderMapperImpl : DataBinderMapper() {
    /**
     * Any other layout id gives null, leaving the layout to the other registered mappers.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.mini_coin_suggestion_dialog_fragment -> CoinSuggestionBinding(bindingComponent, view)
        R.layout.mini_coin_daily_reward_dialog_fragment -> CoinDailyRewardDialogBinding(bindingComponent, view)
        R.layout.base_splash_activity -> SplashBinding(bindingComponent, view)
        R.layout.core_introduction_fragment -> IntroBinding(bindingComponent, view)
        R.layout.core_slide_fragment -> SlideBinding(bindingComponent, view)
        R.layout.core_container_fragment -> FragmentContainerBinding(bindingComponent, view)
        else -> null
    }

    /**
     * The several-roots form builds nothing and always gives null.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null
}
