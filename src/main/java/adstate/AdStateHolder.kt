/*
 * Process-wide state lives in the companion's nullable instance, which stays null until the
 * consent step assigns it.
 */
package adstate

import mini.moon.ads.AdmobOpenAppManager

/**
 * The ad state of this process, set up by the start (splash and consent) once ads are
 * initialised: while it is unset the main screen sends the user through the start again.
 */
class AdStateHolder(val admobOpenAppManager: AdmobOpenAppManager) {
    companion object {
        var instance: AdStateHolder? = null
    }
}
