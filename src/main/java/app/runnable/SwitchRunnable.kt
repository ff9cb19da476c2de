/*
 * Bundles many deferred actions into one Runnable, where the integer tag picks the action that
 * run() performs on target. Each branch casts target to the type it needs, so tag and target must
 * agree or run() throws ClassCastException. Tag 0 recreates an activity, below API 28 through
 * reflective helpers that register lifecycle callbacks and post work on a shared handler around
 * the relaunch. Tag 13 reads Firebase messaging settings. Most other tags pass target to one
 * method of a library class, and any tag not listed falls to the final branch.
 */
package app.runnable

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.tasks.TaskHost
import app.tasks.TaskOwner
import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.amazon.device.ads.DTBAdMRAIDInterstitialController
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.appodeal.ads.b4_2
import com.appodeal.ads.t1_2
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.media.ae_2
import com.inmobi.media.c0_2
import com.inmobi.media.d6_2
import com.inmobi.media.e9
import com.inmobi.media.ge_2
import com.inmobi.media.j9_2
import com.inmobi.media.l0_2
import com.inmobi.media.n6_2
import com.inmobi.media.o8_2
import com.inmobi.media.oe_2
import com.inmobi.media.s0_2
import com.inmobi.media.s7_2
import com.inmobi.media.w7_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import java.lang.ref.WeakReference

/**
 * target is typed Any and nothing checks it against tag until run() performs its cast.
 */
class SwitchRunnable(@JvmField val target: Any, @JvmField val tag: Int) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (tag) {
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so nothing is recreated while it is being
                // torn down.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate() is called directly and the reflective
                    // path is never tried.
                    if (sdkInt >= 28) {
                        ActivityRecreateHelper.hostClass
                        activity.recreate()
                    } else {
                        ActivityRecreateHelper.hostClass
                        // On API 26 and 27 the reflective relaunch method must exist, and on every
                        // level below 28 one of the two lifecycle methods must exist. For example,
                        // SDK 27 with a null relaunchMethod skips straight to the plain recreate()
                        // at the end.
                        val isOreo = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = ActivityRecreateHelper.relaunchMethod
                        if ((!isOreo || relaunchMethod != null) &&
                            (ActivityRecreateHelper.lifecycleMethodCompat != null || ActivityRecreateHelper.lifecycleMethod != null)
                        ) {
                            try {
                                // The token and the thread are both read from the activity by
                                // reflection. If either is null, control falls through to the
                                // plain recreate().
                                val token = ActivityRecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val thread = ActivityRecreateHelper.threadField.get(activity)
                                    if (thread != null) {
                                        val application = activity.application
                                        val callbacks = ActivityRecreateHelper.RecreateCallbacks(activity)
                                        // The callbacks are registered before the relaunch starts,
                                        // so they are already in place for the lifecycle events
                                        // that the relaunch causes.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRecreateHelper.handler
                                        // This is posted rather than run now, so it executes later
                                        // on the handler's thread.
                                        handler.post(TokenCallbacksRunnable(callbacks, token))
                                        try {
                                            // The nine arguments after the thread are passed by
                                            // position, so their count and order must match the
                                            // reflected method's parameters.
                                            if (!isOreo) {
                                                activity.recreate()
                                            } else {
                                                // API 26/27: relaunch through reflection instead of recreate()
                                                relaunchMethod!!.invoke(
                                                    thread,
                                                    token, null, null, 0, false, null, null, false, false
                                                )
                                            }
                                        } finally {
                                            // Placing this in finally queues the follow-up work
                                            // with the application and callbacks even when the
                                            // relaunch throws.
                                            handler.post(ApplicationCallbacksRunnable(application, callbacks))
                                        }
                                        // Returning here skips the final recreate(), so the
                                        // activity is relaunched only once.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                                // fall back to a plain recreate()
                            }
                        }
                        // Reached when a reflective prerequisite is missing, a field read gives
                        // null, or a throwable was caught before the return.
                        activity.recreate()
                    }
                }
            }

            1 -> {
                target as TaskHost
                throw NullPointerException()
            }

            2 -> {
                target as TaskOwner
                throw NullPointerException()
            }

            // Tags 3 to 12 and 14 to 28 each cast target to the single type the called method
            // takes and pass it on. What happens next is decided by that library code.
            3 -> DTBAdMRAIDBannerController.p(target as DTBAdMRAIDBannerController)

            4 -> DTBAdMRAIDInterstitialController.g(target as DTBAdMRAIDInterstitialController)

            5 -> DtbOmSdkSessionManager.b(target as DtbOmSdkSessionManager)

            6 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)

            7 -> com.applovin.impl.sdk.d_2.a(target as com.applovin.impl.sdk.d_2)

            8 -> (target as com.appodeal.ads.adapters.iab.utils.a_2.b_2).a()

            9 -> {
                val adObject = target as t1_2
                b4_2.a
                // The name set here stays on whichever thread ran this runnable after j() returns,
                // because nothing restores the old name.
                Thread.currentThread().name = "ApdAdObjectDestroy"
                adObject.j()
            }

            10 -> (target as com.appodeal.ads.utils.k_2.a_2).d()

            11 -> DashMediaSource.b(target as DashMediaSource)

            12 -> SsMediaSource.a(target as SsMediaSource)

            13 -> {
                // The context comes from FirebaseMessaging's non-public field, which is why
                // isAccessible is set. A missing field throws out of run().
                val context = FirebaseMessaging::class.java.getDeclaredField("context").apply { isAccessible = true }.get(target as FirebaseMessaging) as Context
                val applicationContext = context.applicationContext
                // The application context is preferred, with the stored one as fallback. The whole
                // branch is skipped once the stored flag is true, and a missing key counts as
                // false.
                if (!(applicationContext ?: context)
                        .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                        .getBoolean("proxy_notification_initialized", false)
                ) {
                    // Delegation defaults to true and is changed only when the manifest metadata
                    // contains the key. For example, a null metadata bundle keeps true, while the
                    // key set to false turns delegation off.
                    var delegationEnabled = true
                    try {
                        val appContext = context.applicationContext
                        val packageManager = appContext.packageManager
                        if (packageManager != null) {
                            val applicationInfo = packageManager.getApplicationInfo(
                                appContext.packageName,
                                PackageManager.GET_META_DATA
                            )
                            if (applicationInfo != null) {
                                val metaData = applicationInfo.metaData
                                if (metaData != null &&
                                    metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                                ) {
                                    delegationEnabled = applicationInfo.metaData
                                        .getBoolean("firebase_messaging_notification_delegation_enabled")
                                }
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // metadata unavailable, keep the default
                    }
                    // Below Android Q only an already completed task is created. From Q on, i_2 is
                    // built with the context, the flag and the completion source, then run on the
                    // current thread.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult<Void?>(null)
                    } else {
                        val source = TaskCompletionSource<Void>()
                        androidx.browser.customtabs.i_2(context, delegationEnabled, source, 2).run()
                        source.task
                    }
                }
            }

            14 -> com.inmobi.ads.controllers.d_2.B(target as com.inmobi.ads.controllers.d_2)

            15 -> ae_2.a(target as ae_2)

            // For this tag, target is cast to a function value instead of a class instance.
            16 -> c0_2.a(target as () -> Unit)

            17 -> d6_2.e(target as d6_2)

            18 -> e9.D(target as e9)

            19 -> ge_2.a(target as ge_2)

            20 -> j9_2.a(target as j9_2)

            21 -> l0_2.c.a(target as l0_2)

            22 -> n6_2.a(target as n6_2)

            // target must be a WeakReference, and its referent is not examined here.
            23 -> o8_2.b(target as WeakReference<*>)

            24 -> oe_2.a(target as oe_2)

            25 -> s0_2.a(target as s0_2)

            26 -> s7_2.a(target as s7_2)

            27 -> w7_2.a(target as w7_2)

            // target is cast to the interface rather than the service class. Any tag other than 0
            // to 28 reaches the else branch below, which requires a TestSuiteActivity.
            28 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)

            else -> TestSuiteActivity.c(target as TestSuiteActivity)
        }
    }
}
