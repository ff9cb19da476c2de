package app.consent

/** The ad consent the user gave, read from the TCF answers (see getConsentStatus). */
enum class ConsentStatus { ALL, NON_PERSONALIZED, NONE, NOT_REQUIRED }
