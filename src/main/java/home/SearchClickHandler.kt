/*
 * Handles a click on the search button by logging a click event. It then runs the fragment's
 * search when the title field holds non-blank text, and otherwise opens the search screen.
 */
package home

import android.os.Bundle
import android.view.View
import app.extensions.analytics
import app.bindings.HomeFragmentBinding

class SearchClickHandler(
    private val fragment: HomeFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        // Logging
        fragment.requireContext()?.let { ctx ->
            ctx.analytics().logger()
                .logEvent(Bundle(), "click_search_button")
        }

        val keyword = (fragment.binding!! as HomeFragmentBinding).title.text
            ?.takeUnless { it.isBlank() }

        if (keyword != null) {
            fragment.performSearch()
        } else {
            HomeFragment.openSearchScreen(fragment)
        }
    }
}
