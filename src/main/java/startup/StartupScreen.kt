/*
 * A single-method contract for screens that resume the start-up sequence.
 */
package startup

/** A start-up screen told to go on with the start. */
interface StartupScreen {
    fun continueStartup()
}
