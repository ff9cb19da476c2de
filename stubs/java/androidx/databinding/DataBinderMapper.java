// Stands in for androidx data-binding (runtime, not served here): DataBinderMapper, which makes the binding of a layout.
package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

/**
 * Unlike androidx, this stub has no getLayoutId or convertBrIdToString to implement.
 */
public abstract class DataBinderMapper {
    /** The binding of layoutId over its inflated root view, or null if the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a layout whose root is a merge: its top-level views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
