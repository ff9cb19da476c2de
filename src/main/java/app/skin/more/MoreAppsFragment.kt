/*
 * Shows a recommendation list inside a container layout with a toolbar and logs each setup of the
 * screen to analytics.
 */
package app.skin.more

import androidx.fragment.app.commit
import app.startup.BaseFragment
import app.packs.ui.ToolbarClickListener
import app.startup.CoinSuggestionViewModel
import databinding.FragmentContainerBinding
import mini.moon.core.R
import mini.moon.recommendation.RecommendationFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.AnalyticsLogger

class MoreAppsFragment : BaseFragment<FragmentContainerBinding, CoinSuggestionViewModel>() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private val coinSuggestionViewModel: CoinSuggestionViewModel by viewModel()

    override val layoutId = R.layout.core_container_fragment

    /**
     * The getter returns the Koin-provided instance, so the base class and this fragment use the
     * same CoinSuggestionViewModel.
     */
    override val viewModel: CoinSuggestionViewModel get() = coinSuggestionViewModel

    override fun setupViews() {
        val fragmentContainerId = R.id.fragmentContainerView
        // allowStateLoss lets the commit proceed even after state is saved; each setupViews call
        // adds another RecommendationFragment.
        childFragmentManager.commit(allowStateLoss = true) {
            add(fragmentContainerId, RecommendationFragment())
        }

        // binding must already be set when setupViews runs, or this throws.
        val toolbar = binding!!.toolbar
        toolbar.setNavigationOnClickListener(ToolbarClickListener(toolbar, this))

        // Logs both a screen view and an event under the same name.
        AnalyticsLogger.logScreen(requireContext(), "view_more_apps")
        AnalyticsLogger.logEvent(requireContext(), "view_more_apps", null)
    }
}
