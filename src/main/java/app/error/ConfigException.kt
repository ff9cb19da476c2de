/*
 * Exception subclass whose message may be null; it adds no state.
 */
package app.error

class ConfigException(s: String?): Exception(s)
