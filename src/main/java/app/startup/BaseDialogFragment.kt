/*
 * Base for data-bound dialogs. The binding lives from onCreateView to onDestroyView, setupViews
 * runs once the binding exists, and each onStart resizes the window to a fraction of the screen
 * width.
 */
package app.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/** Base of the app's dialogs: binds [layoutId], set up in [setupViews], [widthRatio] of the screen wide. */
abstract class BaseDialogFragment<VB : ViewDataBinding, VM : CoinSuggestionViewModel> : DialogFragment() {
    private var viewBinding: VB? = null

    /**
     * Throws outside that span, because viewBinding is null there.
     */
    val binding: VB get() = viewBinding!!

    abstract val layoutId: Int

    abstract val viewModel: VM

    abstract val widthRatio: Float

    abstract fun setupViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<VB>(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart. Example: a widthRatio of 0.9 on a screen 1080
        // pixels wide gives a window 972 pixels wide.
        fitWidth(widthRatio)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}

/** Sizes the dialog's window to [ratio] of the screen's width, its height to its content. */
fun DialogFragment.fitWidth(ratio: Float) {
    // With no dialog or no window, nothing is sized.
    dialog?.window?.setLayout((resources.displayMetrics.widthPixels * ratio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}
