/*
 * Two callbacks that the hosting activity implements for the end of the introduction.
 */
package startup

/** An activity that shows the introduction itself and takes over when it ends. */
interface IntroHost {
    fun showMainScreen()

    fun closeIntro()
}
