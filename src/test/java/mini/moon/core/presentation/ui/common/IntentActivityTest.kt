/*
 * Checks that IntentActivity.createIntent carries a fragment class, its arguments and the styling
 * extras. The built activity must host that fragment in android.R.id.content, resumed, with the
 * arguments intact and the status bar coloured from the given colour resource.
 */
package mini.moon.core.presentation.ui.common

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.startup.SystemBarStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntentActivityTest {
    /**
     * The fragment manager creates the hosted fragment by class name, so it must be a public class
     * with a no-argument constructor.
     */
    class Hosted : Fragment()

    @Test
    fun hostsTheFragmentWithItsArgumentsAndLeavesThroughTheBackAd() {
        val intent = IntentActivity.createIntent(
            RuntimeEnvironment.getApplication(), Hosted::class.java, bundleOf("arg_title" to "Skins"),
            android.R.color.black, SystemBarStyle.DARK, "full_detail", 248
        )
        val activity = Robolectric.buildActivity(IntentActivity::class.java, intent).setup().get()

        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(fragment is Hosted && fragment.isResumed)
        assertEquals("Skins", fragment!!.requireArguments().getString("arg_title"))
        /**
         * android.R.color.black is opaque black, which is 0xFF000000 as a signed Int.
         */
        assertEquals(0xFF000000.toInt(), activity.window.statusBarColor)

        // The ad stand-in shows no ad, so back finishes at once.
        activity.onBackPressed()
        /**
         * A back press that finishes at once shows that nothing held the screen open.
         */
        assertTrue(activity.isFinishing)
    }
}
