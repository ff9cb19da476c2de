package databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of a layout without variables: it holds the layout's views and binds nothing. */
abstract class ViewsBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
