package app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import language.Language

/**
 * Because this is a Set, lookups do not depend on order and each Language counts once.
 */
val supportedLanguages =
    setOf(
        Language.ENGLISH,
        Language.PORTUGUESE,
        Language.SPANISH,
        Language.TURKISH,
        Language.INDONESIAN,
        Language.THAI,
        Language.RUSSIA,
        Language.ARABIC,
        Language.POLISH,
        Language.VIETNAMESE,
        Language.ROMANIAN,
        Language.GERMAN,
        Language.MALAY,
        Language.HUNGARIAN,
        Language.KOREAN,
        Language.FRENCH,
        Language.CZECH,
        Language.ITALIAN,
        Language.CHINESE,
        Language.JAPANESE
    )

/**
 * Shows the app in the language of [code] from now on: the default locale and the configuration of
 * the app's and this context's resources. An activity shows it once recreated.
 */
fun Context.applyLanguage(code: String) {
    val locale = Locale.forLanguageTag(code)
    Locale.setDefault(locale)
    for (res in setOf(applicationContext.resources, resources)) {
        val config = Configuration(res.configuration).apply { setLocale(locale) }
        @Suppress("DEPRECATION")
        res.updateConfiguration(config, res.displayMetrics)
    }
}
