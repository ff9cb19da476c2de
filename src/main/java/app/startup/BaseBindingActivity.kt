/*
 * Binds the activity's layout before setupViews runs. It can also hold work until a network is
 * connected: it shows a loading dialog, waits through a single registered network callback, and
 * calls onAdsResume when a network arrives.
 */
package app.startup

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import loading.SplashLoadingDialog

/** An activity whose [layoutId] is bound through data binding and set up in [setupViews]. */
abstract class BaseBindingActivity<VB : ViewDataBinding?, V : CoinSuggestionViewModel?> : BaseActivity<V>() {
    /**
     * Null until onCreate sets it; only this class sets it.
     */
    var binding: VB? = null
        private set

    protected abstract val layoutId: Int

    abstract val viewModel: V

    private val connectivity by lazy { getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager }
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    protected abstract fun setupViews()

    /** Called by the ad library when the splash ad is skipped. */
    abstract fun onSplashAdSkipped()

    /** Called when the network is back after [runWhenReady] had to wait: the place to retry. */
    open fun onAdsResume() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId) as VB
        // Lets LiveData in the layout's binding expressions follow this activity.
        binding?.lifecycleOwner = this
        setupViews()
    }

    /**
     * Runs [block] at once when a network is connected. Otherwise shows SplashLoadingDialog and
     * waits for a network, then calls [onAdsResume], which dismisses the dialog and retries.
     */
    @Suppress("DEPRECATION")
    fun runWhenReady(block: () -> Unit) {
        // When a network is connected, block runs now and nothing else happens.
        if (connectivity.activeNetworkInfo?.isConnected == true) return block()
        // When a wait is already in progress, this call is dropped; block is not stored, so it
        // does not run later either.
        if (networkCallback != null) return
        supportFragmentManager.beginTransaction()
            .add(SplashLoadingDialog(), SplashLoadingDialog::class.java.name).commitAllowingStateLoss()
        val callback = object : ConnectivityManager.NetworkCallback() {
            // The callback arrives off the main thread, so the resume is posted to the UI thread;
            // the isDestroyed check keeps a finished activity from resuming.
            override fun onAvailable(network: Network) = runOnUiThread {
                // Unregisters and clears the callback, so a later runWhenReady can wait again.
                stopWaiting()
                if (!isDestroyed) onAdsResume()
            }
        }
        networkCallback = callback
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivity.registerNetworkCallback(request, callback)
    }

    private fun stopWaiting() {
        networkCallback?.let { connectivity.unregisterNetworkCallback(it) }
        networkCallback = null
    }

    override fun onDestroy() {
        // Unregisters any pending callback so it does not outlive the activity.
        stopWaiting()
        super.onDestroy()
    }
}
