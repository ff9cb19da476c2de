/*
 * Shows a full-screen dialog that plays an interstitial ad for a config key, then places a native
 * ad fragment in its container, and reports its closing as a fragment result. Launcher.show adds
 * the dialog and registers the result listener that runs the caller's callback. On first creation,
 * onViewCreated may wait a configured delay, then showInterstitial hands the ad to AdsManager and
 * polls every 300 ms until the ad state is ready before attaching the native ad.
 * AdsManager.instance and SettingsManager.instance are shared singletons, created on first use by
 * whichever method needs them. onDismiss records show state and logs a close event before sending
 * the result.
 */
package interstitial

import analytics.AnalyticsBuilder
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import settings.SettingsManager
import databinding.MiniInterstitialAdDialogFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mini.moon.ads.AdsManager
import mini.moon.ads.R
import nativead.NativeAdFragment

class InterstitialAdDialogFragment: DialogFragment(){
    var binding: MiniInterstitialAdDialogFragmentBinding?=null
    var loadJob:Job?=null
    /**
     * Empty when the argument is absent, and an empty key sends onViewCreated straight to
     * showAdOrDismiss.
     */
    val configKey: String by lazy {
        arguments?.getString(ARG_CONFIG_KEY).orEmpty()
    }
    /**
     * Falls back to true only when there are no arguments at all; a bundle without the key makes
     * getBoolean return false.
     */
    val isPreload: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_PRELOAD)?:true
    }
    override fun getTheme(): Int {
        return R.style.Theme_MiniFullScreenDialog
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AdsManager.instance?:(
                AdsManager(context).also {
                    AdsManager.instance = it
                }
                )
        // Starts loading the native full-screen ad as soon as the fragment attaches, before any
        // view exists.
        AdsManager.instance!!.preload(context, "native_full_screen")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            MiniInterstitialAdDialogFragmentBinding.inflate(
                inflater,
                container, false
            )
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onDismiss(dialog: DialogInterface) {
        (childFragmentManager.findFragmentById(R.id.fragmentContainerView) as? NativeAdFragment)?.let { fragment ->
            (AdsManager.instance?:(AdsManager(fragment.requireContext()).also {
                AdsManager.instance=it
            })).configState().also {state->
                state.settings.lastShownAt = System.currentTimeMillis()
                // Marks the ad as shown and not ready, so a later polling loop in showInterstitial
                // waits for a fresh load.
                state.settings.shownCount = 1
                state.isReady = false
            }
            val logContext = fragment.requireContext()
            // The "type" value comes from NativeAdFragment.fromButton and separates a button close
            // from a back-press close in the "fna_close" event.
            val params = hashMapOf(
                "type" to if (fragment.fromButton) "button" else "back"
            )
            val adManager = AnalyticsBuilder(logContext).build()
            val bundle = Bundle()
            params.forEach { (key, value) ->
                bundle.putString(key, value)
            }
            adManager.tracker().logEvent(bundle, "fna_close")
        }
        // Sent on every dismiss, even when no native ad was attached, so the listener from
        // Launcher.show always runs onClosed.
        setFragmentResult(DEFAULT_KEY, bundleOf())
        super.onDismiss(dialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null savedInstanceState means first creation; a recreated dialog skips the
        // interstitial and goes straight to showAdOrDismiss.
        if (savedInstanceState == null && configKey.isNotEmpty()
        ) {
            // Blocks cancelling while the interstitial runs; showAdFragment sets it again from
            // settings.
            isCancelable = false
            val context = requireContext()
            if (SettingsManager.instance == null) {
                SettingsManager.instance = SettingsManager(context)
            }
            // With no snapshot or details the delay is 1 second; for example, 3 seconds gives 3000
            // ms.
            val delaySeconds = SettingsManager.instance!!.getSnapshot()?.details?.delaySeconds ?: 1
            val delayMs = delaySeconds * 1000L
            // Waits only for a preloaded ad whose key AdsManager already has a config for; a delay
            // of zero or less shows at once.
            if (isPreload && delayMs >0) {
                (AdsManager.instance?:(AdsManager(requireContext()).also {
                    AdsManager.instance=it
                })).let { ads->
                    if(ads.configState().configs.containsKey(configKey)){
                        lifecycleScope.launch {
                            kotlinx.coroutines.delay(delayMs)
                            showInterstitial()
                        }
                        // Returning here stops the immediate showInterstitial call below from
                        // showing the ad a second time.
                        return  }}
            }
            showInterstitial()
            return
        }
        showAdOrDismiss()
    }
    fun showAdOrDismiss(){
        val context = requireContext()
        if (SettingsManager.instance == null) {
            SettingsManager.instance = SettingsManager(context)
        }
        val snapshot = SettingsManager.instance!!

        // When "native_full_screen" is disabled, the dialog closes, and onDismiss then sends the
        // close result.
        if (snapshot.isEnabled("native_full_screen")) {
            showAdFragment().showAd()
        } else dismiss()
    }
    fun showInterstitial() {
        val onClosed = Runnable {
            // Cancels a polling loop that is still running, so showAdOrDismiss is the one that
            // attaches the native fragment.
            loadJob?.takeIf { it.isActive }?.cancel()
            showAdOrDismiss()
        }
        if (isPreload) {
            (AdsManager.instance?:(AdsManager(requireContext()).also {
                AdsManager.instance=it
            }))
                .showFromConfig(
                    requireActivity(),
                    onClosed,
                    configKey,
                    true,
                )
        } else {
            // The non-preload path first resets SettingsManager's lastShownTime and shownCount to
            // zero, then shows through configState().show.
            val settingsContext = requireContext()
            if (SettingsManager.instance == null) {
                SettingsManager.instance = SettingsManager(settingsContext)
            }
            SettingsManager.instance!!.apply {
                lastShownTime =0L
                shownCount = 0
            }
            (AdsManager.instance?:(AdsManager(requireContext()).also {
                AdsManager.instance=it
            }))
                .apply {
                 configState().show(
                    requireActivity(), configKey, false, true, onClosed
                )
                }
        }
        val context = requireContext()
        val state = AdsManager.instance?:(AdsManager(context).also {
            AdsManager.instance=it })
        // Poll until the ad state is ready, then show the native ad fragment on the main thread
        loadJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            while (
                !state.configState().isReady
            ) {
                delay(300L)
            }
            withContext(Dispatchers.Main) {
                showAdFragment()
            }
        }
    }
    fun showAdFragment(): NativeAdFragment {
        val context = requireContext()
        if (SettingsManager.instance == null) {
            SettingsManager.instance = SettingsManager(context)
        }
        val snapshot = SettingsManager.instance!!.getSnapshot()

        // When the settings give no value, the dialog becomes cancelable again once the native ad
        // is shown.
        isCancelable = (
                snapshot?.details?.cancelable
                    ?: true
                )

        val fragmentContainerView = R.id.fragmentContainerView
        val fragment = childFragmentManager.findFragmentById(
            fragmentContainerView
        ) as? NativeAdFragment

        // Returns a fragment that is already showing, with no new transaction.
        if (
            fragment?.isVisible == true &&
            fragment.userVisibleHint
        ) {
            return fragment
        }

        // Reuses an attached fragment that is not visible, or else creates one, and puts it in the
        // container.
        val adFragment = fragment ?: NativeAdFragment()

        val ft = childFragmentManager.beginTransaction()

        ft.replace(
            fragmentContainerView,
            adFragment
        )

        // Allowing state loss lets this commit run after the host has saved its state without
        // throwing.
        ft.commitAllowingStateLoss()

        return adFragment
    }
    object Launcher {
        fun show(
            fm: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            configKey:String,
            preload: Boolean,
            onClosed:Runnable,
        ) {
                // If a dialog with this tag already exists, the call returns before registering
                // its onClosed, so the earlier callback stays in place.
                if(fm.findFragmentByTag(
                        InterstitialAdDialogFragment::class.java.name
                    ) != null) return
                InterstitialAdDialogFragment( ).apply{
                    this.arguments = bundleOf(
                        ARG_CONFIG_KEY to configKey,
                        ARG_IS_PRELOAD to preload
                    )}.show(fm, InterstitialAdDialogFragment::class.java.name)
                // Clears any earlier stored result and listener, so a stale result cannot fire and
                // only this call's onClosed runs.
                fm.clearFragmentResult(DEFAULT_KEY)
                fm.clearFragmentResultListener(DEFAULT_KEY)
            fm.setFragmentResultListener(DEFAULT_KEY,
                    lifecycleOwner
                ) { _, _ ->
                    onClosed.run()
                }
        }
    }
    companion object {
        const val ARG_CONFIG_KEY = "arg_config_key"
        const val ARG_IS_PRELOAD = "arg_is_preload"
        const val DEFAULT_KEY = "show_interstitial_ad_request_key"
    }
}
