/*
 * Coordinates a one-shot callback with a remote-config fetch. Success, completion and timeout all
 * call runPending; whichever reaches Values first runs pendingTask, and the later ones find it
 * cleared. getString reads straight from the FirebaseRemoteConfig instance.
 */
package remoteconfig

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The splash's remote-config fetch: [values] reads the active values and runs the task waiting
 * for them once, when the fetch ends (however it ends) or times out, whichever comes first.
 */
class RemoteConfigFetcher {
    val values = Values()

    fun getValue(key: String) = values.getString(key)

    class Values {
        /** Runs once the values are ready; cleared when it runs. */
        var pendingTask: (() -> Unit)? = null

        fun getString(key: String) = FirebaseRemoteConfig.getInstance().getString(key)

        /** The fetch failed: the values stay the last active ones (or defaults). */
        fun onFetchFailed(error: Exception) {
            // A failure only logs here; the waiting task still runs when the complete listener or
            // the timeout fires.
            Log.w("RemoteConfigFetcher", "fetch failed", error)
        }

        // After a timeout has run the task, a later success finds nothing pending.
        fun onFetchTimeout() = runPending()

        internal fun runPending() {
            val task = pendingTask ?: return
            // The task is cleared before it runs, so a listener firing during or after it cannot
            // run it twice.
            pendingTask = null
            task()
        }
    }
}

/** Fetched and activated (true if the values changed): the waiting task runs. */
class RemoteConfigSuccessListener(private val values: RemoteConfigFetcher.Values) : (Boolean) -> Unit {
    override fun invoke(activated: Boolean) = values.runPending()
}

/** The fetch ended, failed or not: the waiting task runs if it has not yet. */
class RemoteConfigCompleteListener(private val values: RemoteConfigFetcher.Values) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) = values.runPending()
}
