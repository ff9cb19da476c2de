// Stand-in for DivKit's JSON value parsers: compile surface only (nothing is parsed).
package json

import android.util.JsonReader

object JsonTransform {
    interface ValueParser<T> {
        fun parse(reader: JsonReader?): T
    }

    fun parseDefault(reader: JsonReader?): Any? = null
    fun parseAlternate(reader: JsonReader?): Any? = null
}
