/*
 * Adapts one object to many callback interfaces: each instance carries a kind and two untyped
 * payloads, first and second, and whichever override is called casts those payloads to the types
 * it needs, so the creator must pair the payloads with the interface the instance is registered
 * as. Only the one-argument invoke reads kind, to choose an analytics-collector branch. The apply
 * override is the database path: it loads a batch of stored events filled across priorities, reads
 * their metadata rows in one query and rebuilds the events that have any. The other overrides
 * forward a fragment result, a consent update, a loaded native ad or a finished task to the
 * follow-up held in the payloads.
 */
package app.events

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.my.target.db_2
import com.my.target.e0_2

import app.consent.settingsLazy
import app.consent.ConsentFormListener
import adevents.NativeAdLoadListener
import adunits.NativeAdUnit
import executors.TaskExecutor
import messaging.BroadcastProcessor
import notifications.Notifier
import reward.RewardAction
import runtime.EventContext
import transport.Priority

import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.PlaybackException
import io.bidmachine.media3.common.PlaybackParameters
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.exoplayer.DecoderCounters

import java.util.HashMap

import kotlin.jvm.functions.Function0

/**
 * A payload of the wrong type for the override that reads it fails with ClassCastException at call
 * time, not at construction.
 */
class EventCallbacks(val kind: Int, val first: Any?, val second: Any?) :
    EventStore.DatabaseFunction, ListenerSet.Event<Any>, Continuation<Any?, Any?>, e0_2.d_2,
    Notifier.Listener, io.bidmachine.media3.common.util.ListenerSet.Event<Any>,
    io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent<Any>, NativeAd.OnNativeAdLoadedListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, androidx.fragment.app.FragmentResultListener {

    /**
     * Both casts are to nullable types, so null payloads are passed through to db_2.a unchanged.
     */
    override fun a() {
        db_2.a(first as db_2?, second as String?)
    }

    /**
     * The input must be the open SQLiteDatabase; the result is the mutable list of events, in load
     * order.
     */
    override fun apply(input: Any?): Any? {
        val persister = first as EventStore
        val channelType = second as EventContext
        val dbObj = input as SQLiteDatabase
        val transport = persister.config
        return run {
            // Fill the batch with events of the requested priority first, then with other priorities.
            var events = persister.loadEvents(dbObj, channelType, transport.batchSize())
            // Priorities are visited in declaration order, skipping the one already loaded above.
            for (type in Priority.values()) {
                if (type == channelType.priority()) continue
                // n is the room left in the batch, for example batch size 50 with 30 loaded asks
                // the next priority for 20; once the batch is full the loop stops.
                val n = transport.batchSize() - events.size
                if (n <= 0) break
                events.addAll(persister.loadEvents(dbObj, channelType.withPriority(type), n))
            }
            val eventMap = HashMap<Long, Set<EventStore.MetadataEntry>>()
            // Builds a comma-separated id list, for example ids 4, 7 and 9 give "event_id IN
            // (4,7,9)", so all metadata comes back in a single query.
            val sql = StringBuilder("event_id IN (")
            for (idx in events.indices) {
                sql.append((events[idx] as StoredEvent).id())
                if (idx < events.size - 1) sql.append(',')
            }
            sql.append(')')
            // The map handed to the cursor handler is read below as each event id's set of
            // metadata entries.
            EventStore.tryWithCursor(
                dbObj.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    sql.toString(), null, null, null, null
                ),
                com.amazon.aps.ads.activity.a_2(eventMap, 5)
            )
            // Attach the loaded metadata to each event that has any.
            val iter = events.listIterator()
            while (iter.hasNext()) {
                val ev = iter.next() as StoredEvent
                // Events with no metadata rows stay in the list exactly as loaded.
                if (!eventMap.containsKey(ev.id())) continue
                val builder = ev.event().toBuilder()
                for (m in eventMap[ev.id()]!!) {
                    builder.addMetadata(m.name, m.value)
                }
                // Replacing through the iterator keeps the list order and the event's id and
                // context, changing only the event body.
                iter.set(SimpleStoredEvent(ev.id(), ev.context(), builder.build()))
            }
            events
        }
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        // first is an optional callback for a granted reward; second must be present.
        val onGive = first as Function0<Unit>?
        val onClickContinue = second as Function0<Unit>
        // Both the hash and the exact key must match; results for any other key are ignored.
        if (key.hashCode() == -723741132 && key == "rewarded_ads_suggestion_request_key") {
            // The safe cast gives null when the entry is missing or of another type, and null
            // reaches the empty else branch.
            val result = bundle.getSerializable("arg_reward_action") as? RewardAction
            when (result) {
                RewardAction.GIVE -> onGive?.invoke()
                RewardAction.DECLINE -> onClickContinue.invoke()
                else -> {}
            }
        }
    }

    /**
     * Kinds 1 to 4 use the exoplayer2 collector and 8, 9 and 11 the media3 one; every other kind,
     * including 0, 5, 6, 7 and 10, takes the last branch and needs second to be Tracks.
     */
    override fun invoke(p1: Any) {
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
        // The activity is cast again to FragmentActivity for the form listener, so a plain
        // Activity fails here.
        val activity = first as Activity
        val newInitAndShowAds = second as Runnable
        @Suppress("UNUSED_EXPRESSION") settingsLazy
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentFormListener(activity as androidx.fragment.app.FragmentActivity, newInitAndShowAds, null)
        )
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val item = first as NativeAdUnit
        val listener = second as NativeAdLoadListener?
        item.nativeAd = nativeAd
        listener?.onNativeAdReady(item)
    }

    override fun then(task: Task<Any?>): Any? {
        val ctx = first as Context?
        val ir = second as Intent?
        @Suppress("UNUSED_EXPRESSION") BroadcastProcessor.lock
        // On Android O and later a 402 result is handed over to the broadcast processor.
        if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402) {
            // The broadcast processor's task replaces the original one, continued on a
            // TaskExecutor built with 3 and mapped by m_2(20).
            return BroadcastProcessor.sendToService(ctx, ir)
                .continueWith(TaskExecutor(3), com.applovin.impl.sdk.ad.m_2(20))
        }
        // Any other result or platform returns the incoming task unchanged.
        return task
    }

    /**
     * This two-argument form ignores kind and always calls Z, with the flags passed through as
     * given.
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
