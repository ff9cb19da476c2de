/*
 * Stateless static helpers in a Kotlin object: checks that return a small int code unchanged or
 * throw, integer scaling, conversion of a dimension to whole pixels, StringBuilder concatenation,
 * and thin forwarders that join a message and pass it to a logging sink. The object keeps no
 * fields, so each call works only from its arguments plus whatever the called library returns.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import com.explorestack.protobuf.DescriptorProtos
import com.google.android.gms.internal.ads.zzea
import com.ironsource.mediationsdk.logger.IronLog
import com.my.target.ha_2
import java.io.File
import kotlin.reflect.KClass

object CommonUtils {
    @JvmStatic
    fun validateType(value: Int): Int {
        return when (value) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> {
                throw NullPointerException()
            }
        }
    }

    @JvmStatic
    fun validateOffset(
        value: Int,
        multiplier: Int,
        denominator: Int,
        offset: Int
    ): Int {
        // Multiplication runs before the integer division, so truncation happens once at the end:
        // value 7, multiplier 3, denominator 2, offset 1 gives 21 / 2 = 10, plus 1 = 11. A
        // denominator of 0 throws ArithmeticException, and a large product can overflow Int before
        // dividing.
        return value * multiplier / denominator + offset
    }

    @JvmStatic
    fun toPixels(context: Context, unit: Int, value: Float): Int {
        // applyDimension converts value from the TypedValue unit (such as dip or sp) using the
        // context's display metrics; Math.round then rounds to the nearest pixel, so 10 dp at
        // density 2.75 gives 27.5 and rounds to 28.
        return Math.round(
            TypedValue.applyDimension(
                unit,
                value,
                context.resources.displayMetrics
            )
        )
    }

    @JvmStatic
    fun messageType(index: Int): Any {
        // Indexes the message types of the descriptor.proto file descriptor; an index outside that
        // list throws IndexOutOfBoundsException.
        return DescriptorProtos.getDescriptor().messageTypes[index]
    }

    @JvmStatic
    fun appendFile(text: String, file: File?): String = StringBuilder(text).append(file).toString()

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun errorMessage(value: String, expressionName: String, error: Exception, suffix: String): String {
        // The result is the exception's message followed by suffix; a null message becomes the
        // text "null" before the suffix.
        return error.message + suffix
    }

    @JvmStatic
    fun describeClass(text: String, type: KClass<*>?, suffix: String): String =
        StringBuilder(text).append(type).append(suffix).toString()

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun abort(item: Any?) {
        // Every call throws NullPointerException, so it never returns normally.
        throw NullPointerException()
    }

    @JvmStatic
    fun logToApplovin(
        message: String,
        suffix: String,
        logger: com.applovin.impl.sdk.n_2,
        tag: String
    ) {
        logger.a(tag, StringBuilder(message).append(suffix).toString())
    }

    @JvmStatic
    fun logToAds(suffix: String, message: String, tag: String) {
        zzea.zzf(tag, message + suffix)
    }

    @JvmStatic
    fun logToMyTarget(message: String, error: Throwable?) {
        ha_2.b(StringBuilder(message).append(error).toString())
    }

    @JvmStatic
    fun logVerbose(
        builder: StringBuilder,
        className: String,
        methodName: String,
        log: IronLog
    ) {
        // The caller's builder is changed in place: className and methodName are appended to
        // whatever it already holds and stay there after the verbose call.
        builder.append(className)
        builder.append(methodName)
        log.verbose(builder.toString())
    }
}
