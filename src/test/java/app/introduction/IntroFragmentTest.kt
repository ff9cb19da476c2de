/*
 * Runs the introduction fragment in a Robolectric IntentActivity, with its slides chosen by a
 * local remote config file. One test pages through both slides. It checks that the start button
 * opens the main screen, records the intro as completed and finishes the activity. The other test
 * checks that navigateToMain starts nothing once the activity is destroyed.
 */
package app.introduction

import android.os.Looper
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.IntroBinding
import java.io.File
import java.time.Duration
import mini.moon.core.R
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mlskin.presentation.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.MarketingRepo

@RunWith(RobolectricTestRunner::class)
class IntroFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Written before fetchAndActivate so the intro reads these slide numbers; two numbers give
        // the two pages asserted below.
        File(app.filesDir, "remote_config.json").writeText("""{"intro_slide_numbers": [2, 1]}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    @Test
    fun showsTheRemoteSlidesAndStartOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(IntentActivity::class.java, IntentActivity.createIntent(app, IntroFragment::class.java)).setup().get()
        val intro = activity.supportFragmentManager.findFragmentById(android.R.id.content) as IntroFragment
        val binding: IntroBinding = intro.binding
        assertEquals(2, binding.viewPager.adapter!!.count)
        // Checks the first page's title against the resource chosen by the first configured
        // number.
        val title = intro.pagerAdapterLazy.value.fragments[0].requireView().findViewById<TextView>(R.id.title)!!
        assertEquals(app.getString(R.string.introduction_default_slide_3_title), title.text.toString())

        for (page in 0..1) {
            // Each click comes after a second of main-looper time, and two clicks move from the
            // first page past the last.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            binding.btnNextOrStart.performClick()
        }
        assertEquals(app.getString(R.string.common_get_started), binding.btnNextOrStart.text.toString())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(MarketingRepo(app).isIntroCompleted() && activity.isFinishing)
    }

    @Test
    fun anAdThatClosesAfterTheIntroIsGoneOpensNothing() {
        val screen = Robolectric.buildActivity(IntentActivity::class.java, IntentActivity.createIntent(app, IntroFragment::class.java)).setup()
        val intro = screen.get().supportFragmentManager.findFragmentById(android.R.id.content) as IntroFragment
        // The activity is destroyed first, so navigateToMain runs on a fragment whose host is
        // gone.
        screen.destroy()
        intro.navigateToMain()
        assertNull(shadowOf(screen.get()).nextStartedActivity)
    }
}
