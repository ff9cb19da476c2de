/*
 * Callback that shows the skin via SkinManager, passing the detail fragment it was built with.
 */
package skin.detail

import app.skin.SkinManager

internal class SkinActionRunner constructor(fragment: SkinDetailFragment) : Function0<Unit> {

    private val fragment: SkinDetailFragment

    override operator fun invoke() {
        SkinManager.show(this.fragment)
    }

    init {
        this.fragment = fragment
    }
}
