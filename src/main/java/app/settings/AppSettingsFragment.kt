/*
 * Adds account rows in front of the base list, and lists them again whenever the premium state
 * changes.
 */
package app.settings

import android.os.Bundle
import android.view.View
import mini.moon.core.R

/** The app's utility screen: the account type and, for a free account, remove ads, above the common rows. */
class AppSettingsFragment : SettingsFragment() {
    val viewModel by lazy(ScopedViewModelProvider(this, ViewModelStoreProvider(this)))

    override fun rows(): List<UtilityUiModel> {
        // A value not yet delivered counts as free.
        val premium = viewModel.isPremium.value == true
        val account = getString(if (premium) R.string.utility_account_premium else R.string.utility_account_free)
        val top = listOf(
            UtilityUiModel(R.drawable.ic_premium, account, "account_type"),
            UtilityUiModel(R.drawable.ic_utility_remove_ads, getString(R.string.utility_remove_ads), "remove_ads"),
        )
        // A premium account keeps only the account row, while a free one keeps both: free yields
        // account_type, remove_ads, then the six base rows.
        return (if (premium) top.take(1) else top) + super.rows()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each isPremium change rebuilds the list through refreshGdprButton, which calls rows()
        // again.
        viewModel.isPremium.observe(viewLifecycleOwner) { refreshGdprButton() }
    }
}
