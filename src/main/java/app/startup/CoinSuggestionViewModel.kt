/*
 * Only the setters change the state. Each one sets the LiveData value directly, so they must be
 * called on the main thread, as LiveData requires.
 */
package app.startup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.LiveEvent

/**
 * The base ViewModel of every screen: loading, failure and error state, which BaseFragment shows.
 */
open class CoinSuggestionViewModel : ViewModel() {
    private val loadingData = MutableLiveData<Boolean>()
    /**
     * Starts as false, unlike loading, so failed always has a value.
     */
    private val failedData = MutableLiveData(false)
    private val errorEvent = LiveEvent<Throwable>()

    /** Unset until the first setLoading, so a screen's own shimmer is not stopped early. */
    val loading: LiveData<Boolean> get() = loadingData
    val failed: LiveData<Boolean> get() = failedData
    /** Each error once; its message, if it has one, is meant for the user. */
    val error: LiveData<Throwable> get() = errorEvent

    fun setLoading(loading: Boolean) {
        // Example: setLoading(true) makes BaseFragment call startShimmer.
        loadingData.value = loading
    }

    fun setFailed(failed: Boolean) {
        failedData.value = failed
    }

    fun setError(error: Throwable) {
        errorEvent.value = error
    }
}
