package app.locale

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
