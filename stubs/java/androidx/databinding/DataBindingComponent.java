// Stands in for androidx data-binding (runtime, not served here): the component handed to bindings (no adapter instances here).
package androidx.databinding;

public interface DataBindingComponent {
}
