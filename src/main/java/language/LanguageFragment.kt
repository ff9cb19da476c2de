/*
 * Builds the language screen in code as a single-choice ListView whose rows follow languages by
 * index, with one header row shifting every position by one. On open it checks the row of the
 * stored choice, or of the device language when none is stored. A tap stores the code, applies it
 * to the activity and logs it. It then either runs SwitchRunnable or, on a first launch, starts
 * the next screen and finishes this one.
 */
package language

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import analytics.AnalyticsLogger
import app.introduction.IntroFragment
import app.locale.applyLanguage
import app.locale.supportedLanguages
import app.runnable.SwitchRunnable
import app.startup.SystemBarStyle
import java.util.Locale
import mini.moon.core.presentation.model.language.LanguageParameters
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.moon.core.R
import mini.tools.mlskin.presentation.ui.main.MainActivity
import org.koin.android.ext.android.inject
import repository.CoreRemoteConfigRepo
import repository.MarketingRepo

/**
 * The language screen (argument "arg_language_parameters"): the supported languages, the current
 * one checked. A choice is kept and applied; on the first launch the start then goes on to the
 * intro or the main screen, from the settings the activity is recreated in the new language.
 */
class LanguageFragment : Fragment() {
    private val marketingRepo: MarketingRepo by inject()
    private val remoteConfig: CoreRemoteConfigRepo by inject()
    private val languages = supportedLanguages.toList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reduced to the bare language, e.g. "pt-BR" gives "pt", to match the enum's codes.
        val current = Locale.forLanguageTag(marketingRepo.selectedLanguage() ?: Locale.getDefault().toLanguageTag()).language
        return ListView(requireContext()).apply {
            setBackgroundResource(R.color.bg_language_fragment)
            // The false makes the header unselectable; as a header it still takes position 0.
            addHeaderView(TextView(context).apply {
                setText(R.string.language_title)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                setPadding(48, 48, 48, 24)
            }, null, false)
            choiceMode = ListView.CHOICE_MODE_SINGLE
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, languages.map { it.displayName })
            val checked = languages.indexOfFirst { it.locale.language == current }
            // checked is -1 when the current language is not supported, and then no row is
            // checked.
            if (checked >= 0) setItemChecked(headerViewsCount + checked, true)
            // Example: the first language sits at position 1, and 1 minus headerViewsCount (1)
            // gives index 0.
            setOnItemClickListener { _, _, position, _ -> choose(languages[position - headerViewsCount]) }
        }
    }

    private fun choose(language: Language) {
        val activity = requireActivity()
        marketingRepo.markLanguageSelected(language.code)
        activity.applyLanguage(language.code)
        AnalyticsLogger.logEvent(activity, "click_language", mapOf("language" to language.code))
        // This branch is also taken when there are no arguments, since the null check then fails.
        if (arguments?.getParcelable<LanguageParameters>("arg_language_parameters")?.isFirstLaunch != true) {
            SwitchRunnable(activity, 0).run()
            return
        }
        // The start goes on as the splash routes it: the intro unless it is off or already seen.
        if (!remoteConfig.isIntroForced() && (!remoteConfig.isIntroEnabled() || marketingRepo.isIntroCompleted())) {
            startActivity(Intent(activity, MainActivity::class.java))
        } else {
            // Reached when the intro is forced, or when it is enabled and not yet completed.
            startActivity(
                IntentActivity.createIntent(
                    activity, IntroFragment::class.java, null, R.color.bg_introduction_fragment, SystemBarStyle.LIGHT, null, 460
                )
            )
        }
        // Removes this screen, so back from the next one does not return here.
        activity.finish()
    }
}
