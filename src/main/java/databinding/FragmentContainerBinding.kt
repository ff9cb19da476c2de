/*
 * Views of the container screen: the toolbar and the FragmentContainerView that holds the child
 * screen, both taken by id through ViewsBinding's view helper when the binding is built.
 */
package databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.FragmentContainerView
import app.bindings.ViewsBinding
import mini.moon.core.R

/** Binding of the core layout core_container_fragment. */
class FragmentContainerBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val toolbar: Toolbar = view(R.id.toolbar)
    val fragmentContainerView: FragmentContainerView = view(R.id.fragmentContainerView)
}
