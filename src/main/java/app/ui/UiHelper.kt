/*
 * Acts as a Bundleable.Creator for DefaultTrackSelector.SelectionOverride and as a
 * BuilderProvider, while its companion holds stateless helpers: arithmetic for offsets and sizes,
 * RelativeLayout params and JSON construction, string joining, an analytics factory and a logger
 * forwarder. The dialog listeners in this package call analytics on each rating click to get the
 * Analytics whose logger records the event.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.widget.RelativeLayout
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.gms.internal.measurement.zzjm
import com.inmobi.media.e5_2
import com.mbridge.msdk.c.g_2
import com.mbridge.msdk.c.h_2
import com.mbridge.msdk.foundation.controller.c_2
import org.json.JSONObject
import provider.BuilderProvider
import analytics.Analytics
import analytics.AnalyticsBuilder

class UiHelper : Bundleable.Creator<Bundleable>, BuilderProvider {
    override fun newBuilder(): BuilderProvider.Builder {
        // Each call returns a new Builder, so callers never share builder state.
        return BuilderProvider.Builder()
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return DefaultTrackSelector.SelectionOverride.a(bundle)
    }

    companion object {
        /**
         * Shifts, scales, then adds base: value 5, offset 1, scale 2, base 10 gives (5 - 1) * 2 +
         * 10 = 18.
         */
        @JvmStatic
        fun scaleOffset(value: Float, offset: Float, scale: Float, base: Float): Float =
            (value - offset) * scale + base

        @JvmStatic
        fun computeSize(value: Int, first: Int, second: Int): Int = zzjm.zzA(value) + first + second

        /**
         * total 100, first 10, second 5, factor 2 gives 100 - 15 * 2 = 70; the result is negative
         * when the reserved amount exceeds total.
         */
        @JvmStatic
        fun remainingSpace(first: Int, second: Int, factor: Int, total: Int): Int =
            total - (first + second) * factor

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun lengthDifference(text: String, expressionName: String, offset: Int): Int = text.length - offset

        /**
         * verb is a RelativeLayout rule such as CENTER_IN_PARENT, added without an anchor; width
         * and height may be pixel sizes or MATCH_PARENT/WRAP_CONTENT.
         */
        @JvmStatic
        fun removeAndApply(width: Int, height: Int, verb: Int): RelativeLayout.LayoutParams {
            return RelativeLayout.LayoutParams(width, height).apply {
                addRule(verb)
            }
        }

        @JvmStatic
        fun buildRequest(settings: h_2): g_2 = settings.b(c_2.m().k())

        @JvmStatic
        fun appendClass(text: String, type: Class<*>?): String = StringBuilder(text).append(type).toString()

        @JvmStatic
        fun concat3(first: String, second: String, third: String): String =
            StringBuilder(first).append(second).append(third).toString()

        /**
         * The map's toString and then the character are appended to the caller's builder, which
         * stays changed; a null map appends "null".
         */
        @JvmStatic
        fun computeRemainder(builder: StringBuilder, map: Map<*, *>?, value: Char): String {
            builder.append(map)
            builder.append(value)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(text: String, suffix: String): StringBuilder = StringBuilder(text).append(suffix)

        /**
         * The object holds just the one pair: ("count", 3) gives {"count":3}.
         */
        @JvmStatic
        fun request(key: String, value: Int): JSONObject =
            JSONObject().apply {
                put(key, value)
            }

        /**
         * Every call runs a new AnalyticsBuilder on the given context, once per rating click.
         */
        @JvmStatic
        fun analytics(context: Context): Analytics = AnalyticsBuilder(context).build()

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun forwardToInMobi(expressionName: String, logger: e5_2, message: String) {
            val tag: String = com.inmobi.ads.controllers.a_2.k()
            logger.c(tag, message)
        }
    }
}
