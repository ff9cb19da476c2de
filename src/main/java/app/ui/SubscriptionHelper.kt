/*
 * A Bundleable.Creator that rebuilds DefaultTrackSelector.Parameters from a Bundle, with a
 * companion of static helpers. Two helpers share an ExpressionSubscriber's subscriptions:
 * addSubscription collects disposables and closeSubscriptions closes each one and then empties the
 * collection, so anything added after a close starts a new batch. The rest map small int codes to
 * values, build billing and protobuf objects, slice and join strings, and pass messages to logging
 * sinks.
 */
package app.ui

import android.os.Bundle
import com.android.billingclient.api.BillingResult
import com.explorestack.protobuf.Struct
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Log
import com.inmobi.media.e5_2
import com.mbridge.msdk.foundation.tools.ad_2
import disposable.Disposable
import expression.ExpressionSubscriber

class SubscriptionHelper : Bundleable.Creator<Bundleable> {
    override fun fromBundle(bundle: Bundle): Bundleable {
        return DefaultTrackSelector.Parameters.a(bundle)
    }

    companion object {
        @JvmStatic
        fun addSubscription(subscriber: ExpressionSubscriber, subscription: Disposable) {
            // The identity check keeps the shared Disposable.NULL placeholder out of the
            // collection, so closeSubscriptions never closes it.
            if (subscription !== Disposable.NULL) {
                subscriber.subscriptions.add(subscription)
            }
        }

        @JvmStatic
        fun closeSubscriptions(subscriber: ExpressionSubscriber) {
            // Each disposable is closed before the clear; if one close throws, the loop stops and
            // the collection is not cleared, so later entries stay open and listed.
            subscriber.subscriptions.forEach {
                it.close()
            }
            subscriber.subscriptions.clear()
        }

        /**
         * Codes 1 and 3 give true, 2 gives false, and any other value throws NullPointerException.
         */
        @JvmStatic
        fun resolveFlag(value: Int): Boolean =
            when (value) {
                1 -> {
                    true
                }
                2 -> {
                    false
                }
                3 -> true
                else -> throw NullPointerException()
            }

        /**
         * 1 maps to the empty string, 2 to "in" and 3 to "out"; any other value throws
         * NullPointerException, while varianceName below returns text instead.
         */
        @JvmStatic
        fun directionName(value: Int): String =
            when (value) {
                1 -> {
                    ""
                }
                2 -> {
                    "in"
                }
                3 -> "out"
                else -> throw NullPointerException()
            }

        @JvmStatic
        fun createBillingResult(responseCode: Int, debugMessage: String): BillingResult {
            return BillingResult.newBuilder().apply {
                setResponseCode(responseCode)
                setDebugMessage(debugMessage)
            }.build()
        }

        /**
         * mergeFrom overlays other onto a copy of struct, so a key present in both takes other's
         * value; buildPartial skips the initialization check that build runs.
         */
        @JvmStatic
        fun mergeWithStruct(struct: Struct, other: Struct): Struct =
            Struct.newBuilder(struct).mergeFrom(other).buildPartial()

        /**
         * The exclusive end index is end + extra: text "abcdef", start 1, end 3, extra 1 gives
         * subSequence(1, 4) = "bcd"; indices outside the text throw IndexOutOfBoundsException.
         */
        @JvmStatic
        fun substring(end: Int, extra: Int, text: String, start: Int): String =
            text.subSequence(start, end + extra).toString()

        @JvmStatic
        fun prefixWithNumber(number: Int, text: String): String = number.toString() + text

        /**
         * Integer.toHexString reads value as unsigned, so -1 appends "ffffffff"; the caller's
         * builder keeps the appended text.
         */
        @JvmStatic
        fun appendHex(value: Int, builder: StringBuilder): String {
            builder.append(Integer.toHexString(value))
            return builder.toString()
        }

        @JvmStatic
        fun concatAll(first: String, second: String, third: String, fourth: String, fifth: String): String =
            StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun sendInMobiMessage(expressionName: String, logger: e5_2, message: String) {
            val tag: String = com.inmobi.ads.controllers.a_2.k()
            // The tag comes from a_2.k(), not from a parameter; UiHelper.forwardToInMobi takes the
            // same tag but calls logger.c instead.
            logger.b(tag, message)
        }

        @JvmStatic
        fun logWarning(message: String, suffix: String, tag: String) {
            // Log here is ExoPlayer's util Log, not android.util.Log.
            Log.w(tag, StringBuilder(message).append(suffix).toString())
        }

        @JvmStatic
        fun logError(message: String, error: Throwable, tag: String) {
            // Appending the Throwable writes its toString, the class name and message, without the
            // stack trace.
            ad_2.b(tag, StringBuilder(message).append(error).toString())
        }

        @JvmStatic
        fun logDebug(message: String, suffix: String, tag: String) {
            ad_2.a(tag, StringBuilder(message).append(suffix).toString())
        }

        @JvmStatic
        fun varianceName(value: Int): String =
            when (value) {
                // Unknown codes return the literal text "null" rather than throwing.
                1 -> "INVARIANT"
                2 -> "IN_VARIANCE"
                3 -> "OUT_VARIANCE"
                else -> "null"
            }
    }
}
