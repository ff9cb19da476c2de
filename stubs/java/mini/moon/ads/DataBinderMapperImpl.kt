// Stand-in for the maker's ad library (mini.moon.ads binding mapper): the app's mapper names it as a
// dependency; it makes the bindings of the library's layouts.
package mini.moon.ads

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import databinding.MiniInterstitialAdDialogFragmentBinding

class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        if (layoutId == R.layout.mini_interstitial_ad_dialog_fragment) MiniInterstitialAdDialogFragmentBinding(bindingComponent, view) else null

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null
}
