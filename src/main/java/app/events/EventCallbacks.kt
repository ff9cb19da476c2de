package app.events

import android.app.Activity
import android.os.Bundle

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.my.target.db_2
import com.my.target.e0_2

import app.consent.settingsLazy
import app.consent.ConsentFormListener
import reward.RewardAction

import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.PlaybackException
import io.bidmachine.media3.common.PlaybackParameters
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.exoplayer.DecoderCounters


import kotlin.jvm.functions.Function0

/**
 * One class serves many single-method callback interfaces; each method reads first and second as
 * the types it needs, and only invoke(p1) looks at kind.
 */
class EventCallbacks(val kind: Int, val first: Any?, val second: Any?) :
    ListenerSet.Event<Any>, e0_2.d_2, io.bidmachine.media3.common.util.ListenerSet.Event<Any>,
    io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent<Any>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, androidx.fragment.app.FragmentResultListener {

    override fun a() {
        db_2.a(first as db_2?, second as String?)
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        // Both casts run before the key is checked, so second must be a non-null Function0 even
        // for results this listener ignores; first may be null.
        val onGive = first as Function0<Unit>?
        val onClickContinue = second as Function0<Unit>
        // The hash test is a cheap pre-check and the equals decides; other keys are ignored.
        if (key.hashCode() == -723741132 && key == "rewarded_ads_suggestion_request_key") {
            val result = bundle.getSerializable("arg_reward_action") as? RewardAction
            // A missing or unknown reward action is ignored.
            when (result) {
                RewardAction.GIVE -> onGive?.invoke()
                RewardAction.DECLINE -> onClickContinue.invoke()
                else -> {}
            }
        }
    }

    override fun invoke(p1: Any) {
        // Kinds 1 to 4 go to the ExoPlayer collector, 8, 9 and 11 to the media3 one; any other
        // kind is treated as a Tracks event.
        when (kind) {
            1 ->
                DefaultAnalyticsCollector.t(
                    first as AnalyticsListener.EventTime?,
                    second as Exception?,
                    p1 as AnalyticsListener
                )

            2 ->
                DefaultAnalyticsCollector.C(
                    first as AnalyticsListener.EventTime?,
                    second as Player.Commands?,
                    p1 as AnalyticsListener
                )

            3 ->
                DefaultAnalyticsCollector.D(
                    first as AnalyticsListener.EventTime?,
                    second as MediaLoadData?,
                    p1 as AnalyticsListener
                )

            4 ->
                DefaultAnalyticsCollector.W(
                    first as AnalyticsListener.EventTime?,
                    second as Metadata?,
                    p1 as AnalyticsListener
                )

            8 ->
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.X(
                    first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                    second as DecoderCounters?,
                    p1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
                )

            9 ->
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.D(
                    first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                    second as PlaybackException?,
                    p1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
                )

            11 ->
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.q0(
                    first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                    second as PlaybackParameters?,
                    p1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
                )

            else ->
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.Y(
                    first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime?,
                    second as Tracks?,
                    p1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
                )
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        val activity = first as Activity
        val newInitAndShowAds = second as Runnable
        @Suppress("UNUSED_EXPRESSION") settingsLazy
        // The dismiss handler receives the runnable; the form is only loaded and shown when the
        // consent state requires it.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentFormListener(activity as androidx.fragment.app.FragmentActivity, newInitAndShowAds, null)
        )
    }

    /**
     * This IterationFinishedEvent variant ignores kind and always calls Z.
     */
    override fun invoke(p1: Any, p2: FlagSet) {
        io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.Z(
            first as io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector?,
            second as io.bidmachine.media3.common.Player?,
            p1 as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener,
            p2
        )
    }
}
