/*
 * Loads the recommended apps from RecommendedAppsRepo once, when the view is created, and shows
 * the empty-state view only when that list is empty.
 */
package mini.moon.recommendation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import recommendations.RecommendedAppsRepo

/** The recommended apps as a list (empty state when there are none); a tap opens the app's store page. */
class RecommendationFragment : Fragment(R.layout.fragment_recommendation_list) {
    private val repo: RecommendedAppsRepo by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read once per view creation, so remote-config changes appear only after the view is
        // rebuilt.
        val apps = repo.getRecommendedApps()
        view.findViewById<RecyclerView>(R.ViewIds.recycleViewRecommendedApp)!!.adapter = RecommendedAppsAdapter(apps)
        view.findViewById<View>(R.ViewIds.emptyStateView)!!.isVisible = apps.isEmpty()
    }
}
