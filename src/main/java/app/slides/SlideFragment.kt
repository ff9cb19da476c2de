/*
 * Shows one slide's image, title and subtitle. The view model receives the Parcelable stored under
 * ARG_SLIDE through Koin parameters, and setupViews fills the binding from its slide, formatting
 * the texts with arguments that are themselves string resources.
 */
package app.slides

import android.os.Parcelable
import app.startup.BaseFragment
import databinding.SlideBinding
import mini.moon.core.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SlideFragment : BaseFragment<SlideBinding, SlideViewModel>() {

    override val layoutId: Int
        get() = R.layout.core_slide_fragment

    override val viewModel: SlideViewModel by viewModel {
        // When the fragment has no arguments, null is passed as the parameter.
        parametersOf(arguments?.getParcelable<Parcelable>(ARG_SLIDE))
    }

    override fun setupViews() {
        // If the view model has no slide, the views keep their layout defaults.
        val slide = viewModel.slide ?: return
        (binding!! as SlideBinding).image.setImageResource(slide.imageRes)
        val titleArgs = slide.titleArgs
        // Each entry in titleArgs is resolved with getString before being formatted into titleRes;
        // a null or empty list shows titleRes unformatted.
        if (!titleArgs.isNullOrEmpty()) {
            (binding!! as SlideBinding).title.text = getString(slide.titleRes, *titleArgs.map { getString(it) }.toTypedArray())
        } else {
            (binding!! as SlideBinding).title.setText(slide.titleRes)
        }
        val subtitleArgs = slide.subtitleArgs
        // Same rule as the title: subtitleArgs entries are resolved first, otherwise subtitleRes
        // is shown as is.
        if (!subtitleArgs.isNullOrEmpty()) {
            (binding!! as SlideBinding).subtitle.text = getString(slide.subtitleRes, *subtitleArgs.map { getString(it) }.toTypedArray())
        } else {
            (binding!! as SlideBinding).subtitle.setText(slide.subtitleRes)
        }
    }

    companion object {
        const val ARG_SLIDE = "arg_slide"
    }
}
