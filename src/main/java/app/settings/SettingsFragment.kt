/*
 * Renders rows() into a LinearLayout, filters the privacy row by the consent SDK's status, and
 * sends each row's tag to SettingsClickHandler on tap. Subclasses override rows() and call
 * refreshGdprButton to rebuild the list after their inputs change.
 */
package app.settings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import click.setSingleClickListener
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.UserMessagingPlatform
import mini.moon.core.R
import org.koin.android.ext.android.inject
import repository.CoreRemoteConfigRepo
import repository.MarketingRepo

/**
 * The utility screen: a list of rows, each an icon and a text; a tap hands the row's tag to
 * SettingsClickHandler.
 */
open class SettingsFragment : Fragment(R.layout.utility_fragment) {
    /**
     * Injected lazily and resolved on the first read of value.
     */
    val marketing: Lazy<MarketingRepo> = inject()
    val remoteConfig: Lazy<CoreRemoteConfigRepo> = inject()

    /**
     * The tag is what the click handler receives and what refreshGdprButton filters on.
     */
    open fun rows() = listOf(
        UtilityUiModel(R.drawable.ic_utility_language, getString(R.string.utility_language), "language"),
        UtilityUiModel(R.drawable.ic_utility_rate, getString(R.string.utility_rate), "rate"),
        UtilityUiModel(R.drawable.ic_utility_share, getString(R.string.utility_share), "share"),
        UtilityUiModel(R.drawable.ic_utility_more_apps, getString(R.string.utility_more_apps), "recommendation"),
        UtilityUiModel(R.drawable.ic_utility_privacy, getString(R.string.utility_privacy_settings), "privacy_settings"),
        UtilityUiModel(R.drawable.ic_utility_policy, getString(R.string.utility_policy), "policy"),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { requireActivity().onBackPressed() }
        refreshGdprButton()
    }

    /** Lists the rows again; the privacy-options (GDPR) row only while the consent SDK requires it. */
    fun refreshGdprButton() {
        // Returns quietly when the view doesn't exist yet or is already gone.
        val list = view?.findViewById<LinearLayout>(R.id.utilityRows) ?: return
        val gdpr = UserMessagingPlatform.getConsentInformation(requireContext()).privacyOptionsRequirementStatus ==
            PrivacyOptionsRequirementStatus.REQUIRED
        // Clearing first makes repeated calls rebuild the list instead of appending to it.
        list.removeAllViews()
        // Only the privacy_settings row depends on the consent status; every other row is always
        // listed.
        for (row in rows()) if (gdpr || row.tag != "privacy_settings") {
            val item = layoutInflater.inflate(R.layout.utility_item, list, false) as TextView
            item.text = row.text
            item.tag = row.tag
            // The icon goes on the start edge, which flips in right-to-left layouts.
            item.setCompoundDrawablesRelativeWithIntrinsicBounds(row.iconRes, 0, 0, 0)
            // A new handler is made for each tap and given this fragment.
            item.setSingleClickListener { SettingsClickHandler(this).invoke(row.tag) }
            list.addView(item)
        }
    }
}
