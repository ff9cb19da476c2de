/*
 * Handles taps on settings rows. It dispatches on a string tag to open a screen, sheet, form,
 * share action or link, then logs a click event through the context's analytics tracker. Branches
 * reach the fragment through requireContext or requireActivity, so they must run while it is
 * attached. Some branches attach parameters copied from a string map into the bundle; the rest log
 * an empty bundle.
 */
package app.settings

import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import analytics.AnalyticsBuilder
import app.core.AppContextHolder
import app.consent.ConsentFormListener
import app.extensions.analytics
import language.LanguageFragment
import app.rate.RateAppSheet
import app.skin.SkinManager
import app.skin.more.MoreAppsFragment
import app.startup.SystemBarStyle
import app.utils.openUrl
import app.utils.shareApp
import com.google.android.ump.UserMessagingPlatform
import settings.SettingsManager
import mini.moon.core.R
import mini.moon.core.presentation.model.language.LanguageParameters
import mini.moon.core.presentation.ui.common.IntentActivity

class SettingsClickHandler(private val receiver: SettingsFragment) :  Function1<String, Unit> {
    /**
     * Dispatch is by exact tag string, and any tag not listed falls into the empty else branch and
     * does nothing.
     */
    override fun invoke(tag: String) {
        when (tag) {

            "rate" -> {
                // Fails fast if the app configuration has not been initialised
                AppContextHolder.instance!!
                val appName = receiver.getString(R.string.app_name)
                // The rating sheet is shown only while the fragment is attached, but the click is
                // logged either way.
                if (receiver.isAdded && !receiver.isDetached) {
                    val sheet = RateAppSheet.newInstance("feedback@app.example", appName, null)
                    // Shown on the child fragment manager, so the sheet belongs to this settings
                    // fragment.
                    sheet.show(receiver.childFragmentManager, "RateAppBottomSheetFragment")
                }

                val analytics = receiver.requireContext().analytics()
                val bundle = Bundle()
                // An empty bundle means the event carries no parameters.
                analytics.tracker().logEvent(bundle, "click_rate")
            }

            "privacy_settings" -> {
                val activity = receiver.requireActivity()
                // Refreshes the GDPR button. It runs at once when no form is available, or after
                // the privacy options form reports back through ConsentFormListener.
                val callback = Runnable { receiver.refreshGdprButton() }
                val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
                val isFormAvailable = consentInfo.isConsentFormAvailable

                // Values are strings because the bundle is filled with putString; for example, an
                // available form logs tag=manual and is_available=true.
                val consentParams = hashMapOf("tag" to "manual", "is_available" to isFormAvailable.toString())
                val consentAnalytics = AnalyticsBuilder(activity).build()
                val consentBundle = Bundle()
                for ((key, value) in consentParams) {
                    consentBundle.putString(key, value)
                }
                // The form-view event is logged before the form is shown or skipped; the
                // click_privacy_settings event is logged after.
                consentAnalytics.tracker().logEvent(consentBundle, "view_gdpr_consent_form")

                if (!isFormAvailable) {
                    callback.run()
                } else {
                    UserMessagingPlatform.showPrivacyOptionsForm(
                        activity,
                        ConsentFormListener(activity, callback, null)
                    )
                }

                val context = receiver.requireContext()
                val params = hashMapOf("page" to "utility")
                val analytics = context.analytics()
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.tracker().logEvent(bundle, "click_privacy_settings")
            }

            "share" -> {
                receiver.marketing.value.shareApp()

                val appName = receiver.getString(R.string.app_name)

                receiver.requireContext().shareApp(appName)

                val analytics = receiver.requireContext().analytics()
                val bundle = Bundle()
                analytics.tracker().logEvent(bundle, "click_share")
            }

            "account_type" -> {
                // The cast throws ClassCastException when the receiver is a SettingsFragment that
                // is not an AppSettingsFragment.
                val fragment = receiver as AppSettingsFragment
                // A premium flag with no value yet counts as false, so the event then records
                // isPremium=false.
                val isPremium = fragment.viewModel.isPremium.value ?: false
                val context = receiver.requireContext()
                val params = hashMapOf("isPremium" to isPremium.toString())
                val analytics = context.analytics()
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.tracker().logEvent(bundle, "click_account_type")
                // Here the event is logged before the premium screen opens, whereas the remove_ads
                // branch opens first and logs after.
                SkinManager.openPremiumScreen(fragment)
            }

            "recommendation" -> {

                // Remote config chooses between the in-app more-apps screen and an external URL;
                // only the in-app path notifies SettingsManager.
                if (receiver.remoteConfig.value.showMoreAppsInApp()) {
                    receiver.startActivity(
                        IntentActivity.createIntent(
                            receiver.requireContext(),
                            MoreAppsFragment::class.java
                        )
                    )
                    val context = receiver.requireContext()
                    // SettingsManager is created from this context on first use and reused
                    // afterwards, so the call below has an instance.
                    if (SettingsManager.instance == null) {
                        SettingsManager.instance = SettingsManager(context)
                    }
                    SettingsManager.instance!!.onScreenOpened()
                }else{
                    receiver.requireContext().openUrl(receiver.remoteConfig.value.getMoreAppsUrl())
                }

                val analytics = receiver.requireContext().analytics()
                val bundle = Bundle()
                analytics.tracker().logEvent(bundle, "click_more_apps")
            }

            "policy" -> {
                val context = receiver.requireContext()
                // Fails fast if the app configuration has not been initialised
                AppContextHolder.instance!!
                val targetUrl = "https://policy.example/privacy-policy"
                // Opening the policy URL throws when no activity handles ACTION_VIEW. Any
                // exception is caught and shown as a short toast, and the click is still logged.
                try {
                    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
                        data = android.net.Uri.parse(targetUrl)
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        "No apps can perform this action.",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                val analytics = receiver.requireContext().analytics()
                val bundle = Bundle()
                analytics.tracker().logEvent(bundle, "click_policy")
            }

            "remove_ads" -> {
                // Same cast as account_type: a receiver of another SettingsFragment type throws
                // here before anything is logged.
                SkinManager.openPremiumScreen(receiver as AppSettingsFragment)
                val context = receiver.requireContext()
                val params = hashMapOf("page" to "utility")
                val analytics = context.analytics()
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.tracker().logEvent(bundle, "click_premium")
            }

            "language" -> {
                val languageContext = receiver.requireContext()
                // isFirstLaunch is false because this screen is reached from settings.
                val parameters = LanguageParameters(isFirstLaunch = false)
                // bundleOf throws IllegalArgumentException if LanguageParameters is a type a
                // Bundle cannot hold.
                val arguments = bundleOf("arg_language_parameters" to parameters)
                // The hosting activity shows LanguageFragment with its own background color and
                // light system bars.
                receiver.startActivity(
                    IntentActivity.createIntent(
                        languageContext,
                        LanguageFragment::class.java,
                        arguments,
                        R.color.bg_language_fragment,
                        SystemBarStyle.LIGHT
                    )
                )

                val context = receiver.requireContext()
                if (SettingsManager.instance == null) {
                    SettingsManager.instance = SettingsManager(context)
                }
                // Same lazy SettingsManager setup as the recommendation branch, but here it runs
                // on every language tap.
                SettingsManager.instance!!.onScreenOpened()

                val analytics = receiver.requireContext().analytics()
                val bundle = Bundle()
                analytics.tracker().logEvent(bundle, "click_language")
            }

            else -> {}
        }
    }
}
