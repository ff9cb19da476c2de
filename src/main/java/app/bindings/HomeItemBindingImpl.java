/*
 * Implements the home row binding with dirty bits. Each setter stores its value, sets a bit under
 * the lock and requests a rebind; executeBindings later snapshots the bits and updates only the
 * views those bits reach. The constructor maps the layout into slots, casts them into the base's
 * view fields, clears their tags and schedules a first full pass. Title visibility and subtitle
 * text depend on state alone, while the image load depends on both state and background.
 */
package app.bindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import adapters.ImageBindingAdaptersKt;
import app.imageloader.ImageViewExtensions;
import app.home.model.HomeUiModel;

import mini.tools.mlskin.R;

public final class HomeItemBindingImpl extends HomeItemBinding {

  /**
   * Maps the background view's id to slot 4. Slots 1 to 3 are the views whose tags the constructor
   * clears.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
	viewIds.put(R.id.viewBackground, 4);
  }

  /**
   * Bit 1 is state, bit 2 is background, and bit 4 is the first full bind set by the constructor.
   */
  public long dirtyFlags;

  public HomeItemBindingImpl(@Nullable DataBindingComponent cc, @NonNull View root) {
    // Five slots: 0 is the CardView root and 1 to 4 are the child views cast below.
    this(cc, root, ViewDataBinding.mapBindings(cc, root, 5, null, viewIds));
  }

  private HomeItemBindingImpl(DataBindingComponent cc, View root, Object[] bindings) {
    // Slot 3 is the title, 1 the icon, 2 the subtitle and 4 the background view; a slot holding
    // another view type makes this cast throw during construction.
    super(cc, root, (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (View) bindings[4]);
    // Overwritten with 4 a few lines below, before any pass can read it.
    this.dirtyFlags = -1L;
    // Clears the binding tags that mapBindings used to find slots 1 to 3, so the tags do not stay
    // on the views.
    this.titleText.setTag(null); 
    this.icon.setTag(null); 
    ((androidx.cardview.widget.CardView) bindings[0]) .setTag(null); 
    this.subtitleText.setTag(null); 
    // Lets DataBindingUtil.getBinding return this binding for the root view.
    setRootTag(root);
    synchronized(this) {
      // Bit 4 forces the first pass through both branches: 4 & 5 = 4 sets visibility and text, and
      // 4 & 7 = 4 loads the image, even before any setter is called.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing them, because bit 4 alone already reaches both
      // branches of executeBindings.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Snapshot and clear under the lock; a bit set by a setter during the pass survives for the
    // next one.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Both values are read after the lock is released; a setter running now may be seen here and
    // again on the next pass.
    HomeUiModel state = mState;
    Drawable background = mBackground;


    boolean isAd = false;
    String name = null;
    String thumbnailUrl = null;

    // Example: setBackground alone leaves flags at 2, so 2 & 5 = 0 skips visibility and text,
    // while 2 & 7 = 2 reloads the image with the current URL.
    long dirtyFlagsMask = dirtyFlags & 7L;
    if (Long.compare(dirtyFlagsMask, 0L) > 0) {
      if ((dirtyFlags & 5L) > 0L) {
        if (state != null) {
          isAd = state.isAd();
          name = state.getName();
        }
      }

      // Kept outside the mask-5 branch because a background-only change still needs the URL for
      // loadImage.
      if (state != null) {
        thumbnailUrl = state.getThumbnailUrl();
      }
    }

    // With a null state these calls run with false and null, overwriting earlier values.
    if ((dirtyFlags & 5L) > 0L) {
      ImageViewExtensions.setViewVisible(this.titleText, isAd);
      ImageBindingAdaptersKt.setText(this.subtitleText, name);
    }

    if (Long.compare((dirtyFlagsMask), 0L) > 0) {
      ImageViewExtensions.loadImage(this.icon, thumbnailUrl, background);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // True from construction until the first pass, and again after any setter until the next pass.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int bindingId) {
    // No observable fields are registered, so there is no change to react to.
    return false;
  }

  @Override
  public final void setState(@Nullable HomeUiModel state) {
    this.mState = state;
    synchronized(this) {
      // Bit 1 falls in both mask 5 and mask 7, so a state change updates the title, the subtitle
      // and the image.
      dirtyFlags |= 0x1L;
    }
    // Tells registered property-change callbacks about the variable; the view update itself comes
    // from requestRebind.
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void setBackground(@Nullable CircularProgressDrawable background) {
    this.mBackground = background;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

}
