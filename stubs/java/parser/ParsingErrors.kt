// Stand-in for DivKit's JSON parsing checks (ParsingErrorLogger, ValueValidator, ListValidator): compile surface only.
package parser

import errors.ParsingException

object ParsingErrors {
    interface Logger {
        fun logError(e: ParsingException)
    }
}

interface ValueCheck<T> {
    fun validate(t: T): Boolean
}

interface ListCheck<T> {
    fun isValid(list: MutableList<T>): Boolean
}
