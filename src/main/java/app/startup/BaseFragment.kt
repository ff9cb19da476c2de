/*
 * Gives data-bound screens a fixed setup order and a binding that exists only while the view does.
 * Error and loading state arrive from CoinSuggestionViewModel through observers tied to the view
 * lifecycle.
 */
package app.startup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base of the app's screens: binds [layoutId], then runs [bindViewModel], [setupViews] and
 * [observeViewModel]. The view model's error messages are shown to the user, and its loading state
 * starts and stops the screen's shimmer.
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : CoinSuggestionViewModel> : Fragment() {
    private var viewBinding: VB? = null

    /** The binding of the current view: from onCreateView to onDestroyView. */
    val binding: VB get() = viewBinding!!

    abstract val layoutId: Int

    abstract val viewModel: VM

    open fun bindViewModel() {}

    abstract fun setupViews()

    open fun observeViewModel() {
        // An error without a message shows nothing.
        viewModel.error.observe(viewLifecycleOwner) { error -> error.message?.let { MessageUtils.showMessage(this, it) } }
        // A screen that does not override startShimmer and stopShimmer sees no effect from
        // loading.
        viewModel.loading.observe(viewLifecycleOwner) { if (it) startShimmer() else stopShimmer() }
    }

    open fun startShimmer() {}

    open fun stopShimmer() {}

    fun appContext(): Context = requireContext()

    /** Leaves the screen as the back key does. */
    fun navigateBack() = requireActivity().onBackPressed()

    /**
     * The dialog has a single OK button, which only closes it.
     */
    fun showErrorDialog(titleRes: Int, messageRes: Int) {
        AlertDialog.Builder(requireContext()).setTitle(titleRes).setMessage(messageRes)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<VB>(inflater, layoutId, container, false)
        // Ties binding-expression LiveData to the view's lifecycle rather than the fragment's, so
        // updates stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the view model is bound before the views are set up, and the observers
        // start last, after the views they drive exist.
        bindViewModel()
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view's binding; binding throws from here until the next onCreateView.
        viewBinding = null
    }
}
