/*
 * Offers a no-op FileStore, a Gson object constructor that makes a new ConcurrentSkipListMap on
 * each call, and a subtraction of time values that does not silently wrap.
 */
package app.time

import com.google.gson.internal.ObjectConstructor

import cache.CacheKey
import storage.EntryOptions
import timing.SpanUnit
import timing.TimeSpan
import timing.TimeSpanConversions

import java.io.File
import java.util.concurrent.ConcurrentSkipListMap

open class TimeUtils : FileStore, ObjectConstructor<Any> {
    override fun write(key: CacheKey, options: EntryOptions) {}
    override fun getFile(key: CacheKey): File? = null
    override fun construct(): Any = ConcurrentSkipListMap<Any, Any>()
    @Synchronized open fun sync(i: Int) {}

    companion object {
        @JvmStatic
        fun signedInfinity(l: Long): Long =
            if (l < 0) TimeSpan.NEG_INFINITE else TimeSpan.INFINITE

        // Difference of two values in the given unit; on overflow it splits the
        // values into milliseconds and a remainder, or saturates to infinity.
        @JvmStatic
        fun saturatingMinus(lh: Long, ah: Long, unit: SpanUnit): Long {
            val lv = lh - ah
            // The sign bit is set only when lh and ah differ in sign and lv's sign differs from
            // lh's; for example Long.MAX_VALUE minus -1 wraps to negative.
            val longOverflows = (lv xor lh) and (lv xor ah).inv()
            if (longOverflows < 0L) {
                val millis = SpanUnit.MILLISECONDS
                return if (unit < millis) {
                    val convertToMillis = kotlin.jvm.internal.h_2.k(1L, millis, unit)
                    val result = lh / convertToMillis - ah / convertToMillis
                    val remainder = lh % convertToMillis - ah % convertToMillis
                    TimeSpan.add(
                        TimeSpanConversions.toTimeSpan(result, millis),
                        TimeSpanConversions.toTimeSpan(remainder, unit)
                    )
                } else {
                    // The wrapped lv has the opposite sign of the true difference, which is why
                    // the infinity picked from it is negated.
                    TimeSpan.negate(signedInfinity(lv))
                }
            }
            return TimeSpanConversions.toTimeSpan(lv, unit)
        }
    }
}
