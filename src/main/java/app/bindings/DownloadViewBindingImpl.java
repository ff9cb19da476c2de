/*
 * Maps the download view's bound views from one or more roots, hands them to the parent by index,
 * and keeps a single dirty bit. Construction and invalidateAll set the bit and request a rebind.
 * executeBindings only clears it, and that bit is all hasPendingBindings reports.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class DownloadViewBindingImpl extends DownloadViewBinding {

  public long dirtyFlags;

  /**
   * Accepts several root views, whose bound views are gathered into one array before the super
   * constructor runs.
   */
  public DownloadViewBindingImpl(@Nullable DataBindingComponent bc, @NonNull View[] roots) {
    // Six slots, no included layouts and no id table, so only the views tagged for binding fill
    // the array. An empty roots array fails at roots[0].
    this(bc, roots, ViewDataBinding.mapBindings(bc, roots, 6, null, null));
  }

  private DownloadViewBindingImpl(DataBindingComponent bc, View[] roots, Object[] bindings) {
    // Indices are positional and differ from field order (0 subtitle, 1 progress bar, 2 value, 3
    // title, 4 group, 5 icon). Reorder these casts only together with the layout's indices.
    super(bc, roots[0], (androidx.constraintlayout.widget.Group) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[2] 
      );
    this.dirtyFlags = -1L;
    // Clears the tag each mapped view carried from the layout.
    this.group.setTag(null); 
    this.icon.setTag(null); 
    this.progressBar.setTag(null); 
    this.titleText.setTag(null); 
    this.subtitleText.setTag(null); 
    this.valueText.setTag(null); 
    // Each root is tagged with this binding, so the binding can be reached from any of them.
    for (View root : roots) {
      root.setTag(R.id.dataBinding, this);
    }
    // Replaces the -1 set above with a single pending bit before the first bind is requested.
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // There are no variables to bind, so a pass only clears the pending bit.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int bindingId) {
    return false;
  }

}
