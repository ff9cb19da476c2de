/*
 * Shows a reward offer dialog and turns its button into an action for the caller. show registers a
 * fragment-result listener on the given FragmentManager before it adds the dialog. The dialog
 * reads its MiniRewardRequest from its arguments, posts the chosen RewardAction under a private
 * request key and dismisses itself. The listener then either launches the rewarded-ad activity or
 * calls onGranted at once. The close icon dismisses without posting a result, so neither branch
 * runs.
 */
package reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.startup.fitWidth
import click.setSingleClickListener
import mini.moon.ads.R
import mini.moon.ads.rewarded.MiniRewardedAdsMainActivity
import mini.moon.ads.rewarded.model.MiniRewardRequest

/**
 * The reward suggestion dialog: the request's title and message, with "watch ad" (GIVE) or, for a
 * premium user, "continue" (DECLINE), sent as the "rewarded_ads_suggestion_request_key" result.
 */
class RewardedAdDialog : DialogFragment(R.layout.mini_reward_ads_suggestion_dialog_fragment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // show always puts the request in the arguments, so this assertion fails only for a dialog
        // created some other way.
        val request = requireArguments().getParcelable<MiniRewardRequest>(ARG_REQUEST)!!
        view.findViewById<TextView>(R.id.tvTitle)!!.text = request.title
        view.findViewById<TextView>(R.id.tvDesc)!!.text = request.message
        // The action is fixed when the view is built, so the button always posts the choice that
        // its label shows.
        val action = if (request.isPremium) RewardAction.DECLINE else RewardAction.GIVE
        view.findViewById<Button>(R.id.btnAction)!!.apply {
            setText(if (request.isPremium) R.string.reward_ads_continue else R.string.reward_ads_watch)
            setSingleClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(ARG_ACTION to action))
                dismiss()
            }
        }
        view.findViewById<View>(R.id.ivClose)!!.setOnClickListener { dismiss() }
    }

    /** As wide as the coin offer: 95 % of the screen. */
    override fun onStart() {
        super.onStart()
        fitWidth(0.95f)
    }

    companion object {
        private const val REQUEST_KEY = "rewarded_ads_suggestion_request_key"
        private const val ARG_ACTION = "arg_reward_action"
        private const val ARG_REQUEST = "arg_reward_request"

        /**
         * Shows the dialog. GIVE plays the rewarded ad through [launcher], whose callback gets the
         * "arg_reward_result"; DECLINE calls [onGranted] at once.
         */
        fun show(
            context: Context,
            fm: FragmentManager,
            owner: LifecycleOwner,
            request: MiniRewardRequest,
            launcher: ActivityResultLauncher<Intent>,
            onGranted: () -> Unit
        ) {
            // Registered before the dialog is shown, so the result posted on click finds a
            // listener. It is tied to owner, so it goes away when that lifecycle is destroyed, and
            // a later call with the same key replaces it.
            fm.setFragmentResultListener(REQUEST_KEY, owner) { _, result ->
                when (result.getSerializable(ARG_ACTION)) {
                    RewardAction.GIVE -> launcher.launch(MiniRewardedAdsMainActivity.newIntent(context, request))
                    RewardAction.DECLINE -> onGranted()
                }
            }
            RewardedAdDialog().apply { arguments = bundleOf(ARG_REQUEST to request) }.show(fm, RewardedAdDialog::class.java.name)
        }
    }
}
