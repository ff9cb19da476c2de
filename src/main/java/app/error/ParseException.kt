/*
 * Exception subclass with a nullable message and no extra state.
 */
package app.error

class ParseException(s: String?): Exception(s)
