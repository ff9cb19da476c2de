/*
 * Hosts a full-screen native ad inside a parent DialogFragment. Its close button records that it
 * was used, then dismisses the parent.
 */
package nativead

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import mini.moon.ads.AdsManager
import mini.moon.ads.R

/**
 * The full-screen native ad ("native_full_screen") inside the interstitial dialog, with a close
 * button that closes the dialog; [fromButton] tells that close from a back press.
 */
class NativeAdFragment : Fragment(R.layout.mini_native_ad_fragment) {
    var fromButton = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent must be a DialogFragment, or the cast throws when the button is clicked.
        view.findViewById<View>(R.id.btnClose)!!.setOnClickListener {
            fromButton = true
            (parentFragment as DialogFragment).dismiss()
        }
    }

    /** Shows the ad once the fragment's view is up. */
    fun showAd() {
        // Waits until the lifecycle is at least STARTED, so the view exists when the ad is placed
        // into nativeAdView.
        lifecycleScope.launchWhenStarted {
            AdsManager.getInstance(requireContext()).showNative(requireActivity(), "native_full_screen", requireView().findViewById(R.id.nativeAdView)!!, true)
        }
    }
}
