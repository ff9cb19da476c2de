/*
 * Maps the launcher layout's views by id into slots and hands them to the base constructor. The
 * screen has no variables, so its binding cycle only tracks a single pending bit. The constructor
 * and invalidateAll set that bit and request a rebind. executeBindings clears the bit without
 * touching any view, and hasPendingBindings reports whether it is still set.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mini.tools.mlskin.R;

public final class MlLauncherFragmentBindingImpl extends MlLauncherFragmentBinding {

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
	// Ids map to slots 1 to 8, and slot 0 is the root ConstraintLayout, so the array needs 9
	// entries. One id comes from the ads module's R.
	viewIds.put(R.id.toolbar, 1);
    viewIds.put(mini.moon.ads.R.id.cvNativeAd, 2);
    viewIds.put(R.id.nativeAdView, 3);
    viewIds.put(R.id.tvInstallDescription, 4);
    viewIds.put(R.id.btnInstall, 5);
    viewIds.put(R.id.tvDescription, 6);
    viewIds.put(R.id.btnOpenMl, 7);
    viewIds.put(R.id.ad_container, 8);
  }

  public long dirtyFlags;

  public MlLauncherFragmentBindingImpl(@Nullable DataBindingComponent cc, @NonNull View root) {
    // This count must stay one more than the highest slot in viewIds.
    this(cc, root, ViewDataBinding.mapBindings(cc, root, 9, null, viewIds));
  }

  private MlLauncherFragmentBindingImpl(DataBindingComponent cc, View root, Object[] bindings) {
    // Casts each slot to its declared view type; an id that points at a different view type makes
    // construction throw here.
    super(cc, root, (mini.moon.ads.widget.BottomAdView) bindings[8], (com.google.android.material.button.MaterialButton) bindings[5], (com.google.android.material.button.MaterialButton) bindings[7], (com.google.android.material.card.MaterialCardView) bindings[2], (mini.moon.ads.NativeAdView) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[6] 
      );
    // Replaced by 1 inside the lock a few lines below.
    this.dirtyFlags = -1L;
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]) .setTag(null); 
    // Tags the root so DataBindingUtil.getBinding returns this binding for it.
    setRootTag(root);
    synchronized(this) {
      // Sets one pending bit; executeBindings has nothing to bind and only clears it.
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
    // Only clears the bit, since no view depends on a variable.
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
    // Nothing is registered for observation, so this returns false.
    return false;
  }

}
