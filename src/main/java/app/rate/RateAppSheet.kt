/*
 * Bottom sheet built from the arguments set by newInstance. onViewCreated inflates five star
 * views; a tap on one animates the stars up to it, then after a delay either shows RateDialog or
 * starts a mail intent, and dismisses the sheet.
 */
package app.rate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import app.ui.RunnableTask
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mini.moon.core.R
import rating.RateDialog

/**
 * The rate sheet: the user picks one to five stars, which pop in turn; four or five then ask to rate
 * the app on the store (RateDialog), fewer open a feedback mail to the sheet's address.
 */
class RateAppSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.rate_app_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are required; an instance made without newInstance throws here.
        val appName = requireArguments().getString(ARG_APP_NAME)
        view.findViewById<TextView>(R.id.rateTitle)!!.text = getString(R.string.rate_title, appName)
        val stars = view.findViewById<LinearLayout>(R.id.rateStars)!!
        // Each star captures its own rating, so the star at child index i reports i + 1.
        for (rating in 1..5) {
            val star = layoutInflater.inflate(R.layout.rate_star, stars, false) as ImageView
            star.setOnClickListener { onRated(stars, rating) }
            stars.addView(star)
        }
    }

    private fun onRated(stars: ViewGroup, rating: Int) {
        // All five stars are deselected, then the first rating stars get their pop staggered by
        // 100 ms each; for rating 3, the pops start at 0, 100 and 200 ms.
        for (i in 0 until 5) {
            val star = stars.getChildAt(i)
            star.isSelected = false
            if (i < rating) star.postDelayed(RunnableTask(STAR_POP_MS, 1, star), i * 100L)
        }
        // The outcome runs at rating × 100 + 300 ms, for example 600 ms for rating 3, which leaves
        // time for the pops. isAdded guards against a sheet that was closed in the meantime.
        stars.postDelayed({
            if (!isAdded) return@postDelayed
            if (rating >= 4) {
                RateDialog(requireActivity()).show(rating)
            } else {
                val args = requireArguments()
                val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + args.getString(ARG_EMAIL)))
                // runCatching swallows the failure when no app handles mailto, and the sheet still
                // dismisses.
                runCatching { startActivity(mail.putExtra(Intent.EXTRA_SUBJECT, args.getString(ARG_SUBJECT) ?: args.getString(ARG_APP_NAME))) }
            }
            // Allows dismissal even after the host's state has been saved.
            dismissAllowingStateLoss()
        }, rating * 100L + STAR_POP_MS)
    }

    companion object {
        private const val ARG_EMAIL = "arg_email"
        private const val ARG_APP_NAME = "arg_app_name"
        private const val ARG_SUBJECT = "arg_subject"
        private const val STAR_POP_MS = 300

        /** The sheet for [appName]; low ratings mail [email], under [subject] (the app name when null). */
        fun newInstance(email: String, appName: String, subject: String?) = RateAppSheet().apply {
            arguments = bundleOf(ARG_EMAIL to email, ARG_APP_NAME to appName, ARG_SUBJECT to subject)
        }
    }
}
