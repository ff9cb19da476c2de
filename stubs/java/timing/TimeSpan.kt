// Stand-in for Kotlin's kotlin.time Duration internals (DurationUnit, the Long-backed Duration and its
// conversions) that the R8-merged app/time/TimeUtils.kt names: compile surface only. A span is a
// count of nanoseconds, saturating at +/- INFINITE.
package timing

import java.util.concurrent.TimeUnit

enum class SpanUnit(val timeUnit: TimeUnit) {
    NANOSECONDS(TimeUnit.NANOSECONDS), MICROSECONDS(TimeUnit.MICROSECONDS), MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS), MINUTES(TimeUnit.MINUTES), HOURS(TimeUnit.HOURS), DAYS(TimeUnit.DAYS)
}

object TimeSpan {
    const val INFINITE = Long.MAX_VALUE
    const val NEG_INFINITE = -Long.MAX_VALUE

    /**
     * Opposite infinities add up to 0 in this stub, unlike kotlin.time Duration, which throws
     * IllegalArgumentException for them.
     */
    fun add(a: Long, b: Long): Long = (a + b).coerceIn(NEG_INFINITE, INFINITE)
    fun negate(span: Long) = -span
}

object TimeSpanConversions {
    fun toTimeSpan(value: Long, unit: SpanUnit): Long = unit.timeUnit.toNanos(value).coerceIn(TimeSpan.NEG_INFINITE, TimeSpan.INFINITE)
}
