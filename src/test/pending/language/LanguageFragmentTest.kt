package language

import android.os.Looper
import android.widget.ListView
import androidx.core.os.bundleOf
import app.locale.supportedLanguages
import java.util.Locale
import mini.moon.core.presentation.model.language.LanguageParameters
import mini.moon.core.presentation.ui.common.IntentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.MarketingRepo

@RunWith(RobolectricTestRunner::class)
class LanguageFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun resetLocale() = Locale.setDefault(Locale.US)

    @Test
    fun choosingALanguageKeepsItAndRecreatesTheScreen() {
        val args = bundleOf("arg_language_parameters" to LanguageParameters(false))
        val controller = Robolectric.buildActivity(IntentActivity::class.java, IntentActivity.createIntent(app, LanguageFragment::class.java, args)).setup()
        val before = controller.get()
        val list = before.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView() as ListView
        list.performItemClick(null, list.headerViewsCount + supportedLanguages.indexOf(Language.GERMAN), 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("de", MarketingRepo(app).selectedLanguage())
        assertEquals("de", Locale.getDefault().language)
        assertEquals("de", app.resources.configuration.locales[0].language)
        assertNotSame(before, controller.get())
    }
}
