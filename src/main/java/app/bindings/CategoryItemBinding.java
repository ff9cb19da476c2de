/*
 * Declares the category_item binding: eight view fields fixed at construction, plus two variables,
 * state and background, that a subclass stores and rebinds through the abstract setters. inflate
 * builds the concrete binding through ViewDataBinding.inflateInternal. The getters read the
 * variables back for callers.
 */
package app.bindings;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.home.model.CategoryUiModel;

/**
 * Base for the category page item. The view fields are final and set once in the constructor. Only
 * mState and mBackground change after that, through the setters a subclass implements.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {

  /**
   * Assigned in a static block rather than at declaration, so it is not a compile-time constant.
   * Callers read the field at run time instead of inlining 0.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull public final CardView cardView;

  @NonNull public final AppCompatImageView imageLeft;

  @NonNull public final AppCompatImageView imageCenter;

  @NonNull public final AppCompatImageView imageRight;

  /**
   * Assigning mState directly sets no dirty bit, so the views catch up only at a later pass whose
   * flags cover state.
   */
  public CategoryUiModel mState;

  public Drawable mBackground;

  @NonNull public final RelativeLayout container;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final View divider;

  public CategoryItemBinding(Object _bindingComponent, View _root,
      CardView cardView, AppCompatImageView imageLeft, AppCompatImageView imageCenter,
      AppCompatImageView imageRight, RelativeLayout container, AppCompatTextView titleText,
      AppCompatTextView subtitleText, View divider) {
    // Zero observable local fields: the layout binds plain values only, which is why the
    // implementation's onFieldChange never reports a change.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.imageLeft = imageLeft;
    this.imageCenter = imageCenter;
    this.imageRight = imageRight;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view only takes root's layout parameters and the caller adds
    // it. No binding component is passed.
    return ViewDataBinding.inflateInternal(inflater, mini.tools.mlskin.R.layout.category_item, root, attachToRoot, null);
  }

  public abstract void setState(@Nullable CategoryUiModel state);

  /**
   * Takes only a CircularProgressDrawable, although mBackground is declared as a plain Drawable.
   */
  public abstract void setBackground(@Nullable CircularProgressDrawable background);

  /** With the setters, the properties RecommendedPacksAdapter sets. */
  public CategoryUiModel getState() { return mState; }

  /**
   * The cast holds while mBackground is set only through setBackground, and null passes through. A
   * different Drawable written straight to the public field makes it throw ClassCastException.
   */
  public CircularProgressDrawable getBackground() { return (CircularProgressDrawable) mBackground; }
}
