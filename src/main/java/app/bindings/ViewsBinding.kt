/*
 * Gives layouts without variables a binding whose rebind cycle does nothing: the overrides report
 * no pending work and ignore field changes. The init block tags the root, and subclasses fill
 * their view fields through view(), which requires each id to exist.
 */
package app.bindings

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Base of the bindings whose layout has views only, no variables: there is nothing to rebind. */
abstract class ViewsBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    init {
        setRootTag(root)
    }

    /** The layout's view with this id. */
    protected fun <T : View> view(id: Int): T = ViewCompat.requireViewById(root, id)

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
