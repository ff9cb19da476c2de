package app.core

/** How the app runs; the app sets BOTH. */
enum class Mode { BOTH }
