/*
 * App languages, each turning its two-letter code into a Locale and into a name written in that
 * language with its first letter capitalised, e.g. "pt" gives "Português".
 */
package language

import java.util.Locale

/** A language the app can be shown in, by its [code] (ISO 639-1). */
enum class Language(val code: String) {
    ENGLISH("en"), PORTUGUESE("pt"), SPANISH("es"), TURKISH("tr"), INDONESIAN("id"), THAI("th"),
    RUSSIA("ru"), ARABIC("ar"), POLISH("pl"), VIETNAMESE("vi"), ROMANIAN("ro"), GERMAN("de"),
    MALAY("ms"), HUNGARIAN("hu"), KOREAN("ko"), FRENCH("fr"), CZECH("cs"), ITALIAN("it"),
    CHINESE("zh"), JAPANESE("ja");

    /**
     * A new Locale on each read; a bare code gives a language-only locale.
     */
    val locale: Locale get() = Locale.forLanguageTag(code)

    /** The language's name in itself, e.g. "Deutsch". */
    val displayName: String get() = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
}
