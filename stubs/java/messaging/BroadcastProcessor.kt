// Stand-in for Firebase Messaging's FcmBroadcastProcessor: compile surface only. There is no
// messaging service here, so a message handed to it fails.
package messaging

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object BroadcastProcessor {
    @JvmField val lock = Any()

    fun sendToService(context: Context?, intent: Intent?): Task<Int> =
        Tasks.forException(IllegalStateException("no messaging service"))
}
