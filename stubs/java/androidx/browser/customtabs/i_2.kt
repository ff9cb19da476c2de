// Stand-in for an R8-merged Firebase Messaging runnable under an AndroidX name (kind 2: the
// proxy-notification setup that SwitchRunnable tag 13 runs). There are no Play services here, so
// no notification delegate is set: the setup is recorded as done and the task completes.
package androidx.browser.customtabs

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource

class i_2(
    private val context: Context,
    private val enabled: Boolean,
    private val source: TaskCompletionSource<Void>,
    private val kind: Int
) : Runnable {
    override fun run() {
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
            .putBoolean("proxy_notification_initialized", true).apply()
        source.trySetResult(null)
    }
}
