/*
 * Binding for the ad library's interstitial dialog layout; it declares no views of its own and is
 * made through inflate.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import app.bindings.ViewsBinding
import androidx.databinding.DataBindingUtil
import mini.moon.ads.R

/** Binding of the ad library's layout mini_interstitial_ad_dialog_fragment (the native ad's container). */
class MiniInterstitialAdDialogFragmentBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    companion object {
        /**
         * The return type is inferred, so whatever binding the registered mappers build for this
         * layout is cast to this class.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MiniInterstitialAdDialogFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.mini_interstitial_ad_dialog_fragment, parent, attachToParent)
    }
}
