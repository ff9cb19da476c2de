/*
 * Applies state and background to the category item's views. The setters store a value, set a
 * dirty bit under the lock and request a rebind. executeBindings later snapshots the bits and
 * touches only the views those bits cover. State drives three visibilities, the subtitle text and
 * the image URL, while background only feeds the image load.
 */
package app.bindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import adapters.ImageBindingAdaptersKt;
import app.imageloader.ImageViewExtensions;
import app.home.model.CategoryUiModel;

import mini.tools.mlskin.R;

public final class CategoryItemBindingImpl extends CategoryItemBinding {

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
	viewIds.put(R.id.rlContainer, 6);
    viewIds.put(R.id.viewBackground, 7);
  }

  /**
   * Bit 1 marks a new state and bit 2 a new background. Every read and write of these flags
   * happens under the instance lock.
   */
  public long dirtyFlags;

  /**
   * Nothing here sets a dirty bit or requests a rebind, so the views stay as inflated until a
   * setter or invalidateAll runs.
   */
  public CategoryItemBindingImpl(Object cc, View root, CardView cardView, AppCompatImageView imageLeft, AppCompatImageView imageCenter, AppCompatImageView imageRight, RelativeLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText, View divider) {
	  super(cc, root, cardView, imageLeft, imageCenter, imageRight, container, titleText, subtitleText, divider);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 4 falls in both masks (4 & 7 and 4 & 5 are non-zero), so a full invalidation rebinds
      // every view.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit for
    // the next pass instead of being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Fields are read after the flags are cleared. A setter that stores its value and then sets
    // its bit is therefore seen in this pass or the next.
    CategoryUiModel state = mState;
    Drawable background = mBackground;


    boolean isAdvanced = false;
    boolean isPremium = false;
    boolean isAd = false;
    String name = null;
    String thumbnailUrl = null;

    // Mask 7 is any of the three low bits; mask 5 is state or bit 4. Example: after only
    // setBackground the flags are 2, so 2 & 5 = 0 skips visibility and text while 2 & 7 = 2 still
    // reloads the image.
    long dirtyFlagsMask = dirtyFlags & 7L;
    if (Long.compare(dirtyFlagsMask, 0L) > 0) {
      // After only setState the flags are 1, which passes both masks, so a new state also reloads
      // the image.
      if ((dirtyFlags & 5L) > 0L) {
        if (state != null) {
          isAdvanced = state.isAdvanced();
          isPremium = state.isPremium();
          name = state.getName();
          isAd = state.isAd();
        }
      }

      // Read outside the mask-5 branch because the image reload below needs the URL even when only
      // the background changed.
      if (state != null) {
        thumbnailUrl = state.getThumbnailUrl();
      }
    }

    // A null state still reaches these calls with false flags and a null name, so the views are
    // overwritten rather than keeping earlier values.
    if ((dirtyFlags & 5L) > 0L) {
      ImageViewExtensions.setViewVisible(this.imageLeft, isAdvanced);
      ImageViewExtensions.setViewVisible(this.imageCenter, isPremium);
      ImageViewExtensions.setViewVisible(this.titleText, isAd);
      ImageBindingAdaptersKt.setText(this.subtitleText, name);
    }

    if (Long.compare((dirtyFlagsMask), 0L) > 0) {
      // A background-only change still reloads with the current state's URL, which is null when
      // state is null.
      ImageViewExtensions.loadImage(this.imageRight, thumbnailUrl, background);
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
    // No observable fields are tracked; state arrives only through the setters.
    return false;
  }

  @Override
  public final void setState(@Nullable CategoryUiModel state) {
    // The value is stored before the bit is set, so any pass that sees the bit also sees the new
    // state.
    this.mState = state;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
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
