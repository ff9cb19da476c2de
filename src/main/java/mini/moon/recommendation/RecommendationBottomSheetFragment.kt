/*
 * A bottom sheet that shows one recommended app, passed in as a parcelable argument. The download
 * button opens the app's store page. The close button first adds the package to
 * RecommendationFilter's excluded set if the checkbox is ticked, then dismisses, so later lookups
 * can skip that app.
 */
package mini.moon.recommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.imageloader.loadImage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import recommendations.RecommendationFilter
import store.StoreLauncher

/**
 * Offers one recommended app (argument "BUNDLE_APPLICATION"): install opens its store page; close
 * with "don't show again" ticked keeps it from being offered again.
 */
class RecommendationBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_recomendation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument must be present; a sheet created without it fails here when its view is
        // created.
        val app = requireArguments().getParcelable<ItemRecommendedApp>("BUNDLE_APPLICATION")!!
        view.findViewById<AppCompatImageView>(R.ViewIds.imageAvatar)!!.loadImage(app.iconUrl, null)
        view.findViewById<TextView>(R.ViewIds.textAppTitle)!!.text = app.title
        view.findViewById<TextView>(R.ViewIds.textDescription)!!.text = app.description
        view.findViewById<View>(R.ViewIds.buttonDownload)!!.setOnClickListener {
            StoreLauncher.open(requireContext(), app.getPackageName())
            dismiss()
        }
        view.findViewById<View>(R.ViewIds.ivClose)!!.setOnClickListener {
            // The checkbox is read only when the close button is clicked, so dismissing the sheet
            // any other way never records the exclusion.
            if (view.findViewById<CheckBox>(R.ViewIds.cb_show_again)!!.isChecked) {
                RecommendationFilter.exclude(requireContext(), app.getPackageName())
            }
            dismiss()
        }
    }
}
