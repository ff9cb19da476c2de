/*
 * Holds reflective handles on ActivityThread and on Activity's private fields, plus lifecycle
 * callbacks that watch one activity instance through its recreation. TokenCallbacksRunnable gives
 * the callbacks the token once recreation is under way. After that, the next activity pause
 * following the watched instance's destruction, if it was never started, posts a stop of that
 * token to the front of the main queue. ApplicationCallbacksRunnable later unregisters the
 * callbacks.
 */
package app.runnable

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Recreation on API 27 and below, where the old instance of a recreated activity can be left
 * started: the reflective handles on ActivityThread and the callbacks that stop that instance.
 */
object ActivityRecreateHelper {
    /**
     * Bound to the main looper; postAtFrontOfQueue below puts the stop ahead of every message
     * already queued there.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Resolved once. It is null when the class can't be loaded, and then every method lookup below
     * yields null, because hostClass!! throws inside runCatching.
     */
    val hostClass: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    /**
     * Unlike hostClass, these getters reflect again on every read, and they throw
     * NoSuchFieldException if the field is absent, because activityField has no runCatching.
     */
    val tokenField: Field get() = activityField("mToken")

    val threadField: Field get() = activityField("mMainThread")

    /** ActivityThread.performStopActivity(token, saveState, reason). */
    val lifecycleMethod: Method? get() = method("performStopActivity", IBinder::class.java, Boolean::class.java, String::class.java)

    /** The older performStopActivity(token, saveState). */
    val lifecycleMethodCompat: Method? get() = method("performStopActivity", IBinder::class.java, Boolean::class.java)

    /** ActivityThread.requestRelaunchActivity: the relaunch on API 26 and 27. */
    val relaunchMethod: Method?
        get() = method(
            "requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java, Int::class.java,
            Boolean::class.java, Configuration::class.java, Configuration::class.java, Boolean::class.java, Boolean::class.java
        )

    private fun activityField(name: String): Field = Activity::class.java.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Boolean::class.java and Int::class.java are the primitive boolean and int classes, which the
     * signature must match. Any failure yields null.
     */
    private fun method(name: String, vararg types: Class<*>): Method? =
        runCatching { hostClass!!.getDeclaredMethod(name, *types).apply { isAccessible = true } }.getOrNull()

    /** Stops the old instance of [activity] once it is paused after its destruction without being started again. */
    class RecreateCallbacks(private var activity: Activity?) : Application.ActivityLifecycleCallbacks {
        /** The token of the instance being recreated, set once the recreation is under way. */
        var token: Any? = null
        // Both flags are set only for the watched instance and are never reset.
        private var started = false
        private var destroyed = false

        override fun onActivityStarted(a: Activity) {
            if (a === activity) started = true
        }

        override fun onActivityDestroyed(a: Activity) {
            if (a === activity) {
                // Dropping the reference lets the destroyed instance be collected while the
                // callbacks stay registered.
                activity = null
                destroyed = true
            }
        }

        override fun onActivityPaused(a: Activity) {
            // Nothing happens until TokenCallbacksRunnable has set the token.
            val token = token ?: return
            if (!destroyed || started) return
            // Cleared before posting, so at most one stop is posted per token.
            this.token = null
            // The ActivityThread is read from whichever activity paused; if that read fails, the
            // pause is ignored and the token stays cleared.
            val thread = runCatching { threadField.get(a) }.getOrNull() ?: return
            handler.postAtFrontOfQueue {
                runCatching {
                    // saveState is passed as false, and any reflective failure is swallowed.
                    lifecycleMethod?.invoke(thread, token, false, "AppCompat recreation")
                        ?: lifecycleMethodCompat?.invoke(thread, token, false)
                }
            }
        }

        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
    }
}

/** Hands the recreated instance's token to its callbacks. */
class TokenCallbacksRunnable(private val callbacks: ActivityRecreateHelper.RecreateCallbacks, private val token: Any) : Runnable {
    override fun run() {
        callbacks.token = token
    }
}

/** Unregisters the recreation callbacks once the recreation is done. */
class ApplicationCallbacksRunnable(
    private val application: Application,
    private val callbacks: Application.ActivityLifecycleCallbacks
) : Runnable {
    override fun run() = application.unregisterActivityLifecycleCallbacks(callbacks)
}
