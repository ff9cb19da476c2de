/*
 * Exception subclass that takes a non-null message and adds no state.
 */
package app.error

class ArgumentNullException(msg: String) : Exception(msg)
