/*
 * Packs a deferred call into a Runnable: the kind picks one branch, and that branch casts target
 * and arg to the types of the single call it makes. The creator must choose a kind whose casts fit
 * the payloads, since a mismatch surfaces only when run is executed, usually on another thread or
 * later. Most branches forward to a static helper with both values; a few call a method on target
 * directly. Nothing is returned, so each branch acts only through its call.
 */
package app.tasks

import android.app.ApplicationExitInfo
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.media.AudioTrack
import android.net.Uri
import android.widget.ImageView

import com.amazon.device.ads.DTBAdMRAIDController
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.q_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.b8_2
import com.inmobi.media.g6_2
import com.inmobi.media.ib_2
import com.inmobi.media.ie_2
import com.inmobi.media.kd_2
import com.inmobi.media.s0_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.my.target.ja_2
import com.my.target.k1_2
import com.vungle.ads.t1_2

/**
 * target and arg are untyped; their meaning depends wholly on kind.
 */
class TaskDispatcher(val kind: Int, val target: Any?, val arg: Any?) : Runnable {

    override fun run() {
        // Kinds 0 to 28, except 1 and 14, have their own branch; any other value runs the last one,
        // which reads target as a Context and arg as a String.
        when (kind) {
            // Kind 0 casts both values to non-null types, so a null target or arg throws instead
            // of being passed on.
            0 -> (target as androidx.core.content.res.ResourcesCompat.FontCallback).onFontRetrieved(arg as Typeface)
            2 -> DTBAdMRAIDController.b(target as DTBAdMRAIDController?, arg as String?)
            3 -> NativeCrashReporter.a(target as NativeCrashReporter?, arg as com.applovin.impl.sdk.e_2.b_2?)
            4 -> com.applovin.impl.sdk.j_2.k(
                target as com.applovin.impl.sdk.j_2?, arg as AppLovinSdkInitializationConfiguration?)
            5 -> com.applovin.impl.sdk.j_2.n(target as com.applovin.impl.sdk.j_2?, arg as String?)
            6 -> com.applovin.impl.sdk.m_2.a(target as com.applovin.impl.sdk.m_2?, arg as Long?)
            7 -> q_2.e(target as q_2?, arg as List<*>?)
            // This helper takes its arguments in the opposite order, arg first and target second.
            8 -> ImageViewUtils.c(arg as Uri?, target as ImageView?)
            9 -> {
                // Kind 9 requires a non-null service, while the job parameters may be null.
                val service = target as JobInfoSchedulerService
                val params = arg as JobParameters?
                service.jobFinished(params, false)
            }
            10 -> DefaultAudioSink.a(target as AudioTrack?, arg as ConditionVariable?)
            11 -> DrmSessionEventListener.EventDispatcher.f(
                target as DrmSessionEventListener.EventDispatcher?, arg as DrmSessionEventListener?)
            12 -> VideoRendererEventListener.EventDispatcher.f(
                target as VideoRendererEventListener.EventDispatcher?, arg as VideoSize?)
            13 -> VideoRendererEventListener.EventDispatcher.b(
                target as VideoRendererEventListener.EventDispatcher?, arg as Exception?)
            15 -> com.inmobi.ads.controllers.a_2.b(target as com.inmobi.ads.controllers.a_2?, arg as ib_2?)
            16 -> com.inmobi.ads.controllers.b_2.a(target as com.inmobi.ads.controllers.b_2?, arg as AdMetaInfo?)
            17 -> com.inmobi.ads.controllers.e_2.p(target as com.inmobi.ads.controllers.e_2?, arg as Map<*, *>?)
            18 -> com.inmobi.ads.controllers.e_2.q(target as com.inmobi.ads.controllers.e_2?, arg as ByteArray?)
            19 -> b8_2.a(target as b8_2?, arg as ie_2?)
            20 -> g6_2.a(target as g6_2?, arg as String?)
            // Kind 21 passes arg uncast, so any value reaches kd_2.a.
            21 -> kd_2.a(target as kd_2?, arg)
            22 -> s0_2.a(target as s0_2?, arg as ApplicationExitInfo?)
            23 -> LevelPlayNativeAd.e(target as LevelPlayNativeAd?, arg as IronSourceError?)
            24 -> ja_2.b(target as ja_2?, arg as Context?)
            25 -> k1_2.b(target as k1_2?, arg as Map<*, *>?)
            26 -> com.my.tracker.obfuscated.u_2.b(target as com.my.tracker.obfuscated.u_2?, arg as List<*>?)
            27 -> com.vungle.ads.w_2.a(target as com.vungle.ads.w_2?, arg as t1_2?)
            // If the ad has no listener nothing happens, and the arg cast is not evaluated; with a
            // listener, a null arg throws.
            28 -> (target as com.vungle.ads.a0_2).let { it.adListener?.onAdFailedToPlay(it, arg as t1_2) }
            else -> com.vungle.ads.internal.f_2.b(target as Context?, arg as String?)
        }
    }
}
