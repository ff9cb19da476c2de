/*
 * Finds the list screen's views by id and casts them into the base's fields. It keeps only a
 * one-bit pending flag, since the layout has no variables to bind. The constructor and
 * invalidateAll set the bit and request a rebind, and executeBindings clears it.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mini.tools.mlskin.R;

public final class PacksFragmentBindingImpl extends PacksFragmentBinding {

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
	// Ids map to slots 1 to 3, and slot 0 is the root ConstraintLayout, hence 4 entries below.
	viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.rcvItems, 2);
    viewIds.put(R.id.ad_container, 3);
  }

  public long dirtyFlags;

  public PacksFragmentBindingImpl(@Nullable DataBindingComponent cc, @NonNull View root) {
    // Keep this count one above the highest slot in viewIds.
    this(cc, root, ViewDataBinding.mapBindings(cc, root, 4, null, viewIds));
  }

  private PacksFragmentBindingImpl(DataBindingComponent cc, View root, Object[] bindings) {
    // Slots are passed in the order 3, 2, 1 to match the base parameters adView, recyclerView and
    // toolbar.
    super(cc, root, (mini.moon.ads.widget.BottomAdView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1] 
      );
    this.dirtyFlags = -1L;
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]) .setTag(null); 
    // Tags the root so DataBindingUtil.getBinding finds this binding.
    setRootTag(root);
    synchronized(this) {
      // Sets a single pending bit for the first pass, which only clears it.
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
    // Nothing is bound; clearing the bit only marks the pass as done, so hasPendingBindings turns
    // false.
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
    // Always false, since nothing is observed.
    return false;
  }

}
