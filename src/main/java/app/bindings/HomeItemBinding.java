/*
 * Declares the views of a home list row and its two bound values, the row's HomeUiModel and a
 * placeholder drawable. HomeItemBindingImpl fills the view fields from the mapped layout. It turns
 * setState and setBackground into dirty bits that its executeBindings later applies to these
 * views.
 */
package app.bindings;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.home.model.HomeUiModel;

/**
 * Binds a home list row. Views are fixed at construction, and only mState and mBackground change,
 * through the setters below.
 */
public abstract class HomeItemBinding extends ViewDataBinding {

  /**
   * The static-block assignment keeps it out of compile-time constant inlining, so callers read
   * the field.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final AppCompatTextView subtitleText;

  /**
   * Read on every pass of HomeItemBindingImpl.executeBindings; when it is null, the title is
   * hidden with false and the subtitle gets null text.
   */
  public HomeUiModel mState;

  @NonNull public final View divider;

  public Drawable mBackground;

  /**
   * Passes 0 as the local field count, since nothing here is observed;
   * HomeItemBindingImpl.onFieldChange accordingly returns false.
   */
  public HomeItemBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleText, AppCompatImageView icon, AppCompatTextView subtitleText,
      View divider) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setState(@Nullable HomeUiModel state);

  /**
   * Narrower than the field: mBackground is a Drawable, but the setter takes only a
   * CircularProgressDrawable.
   */
  public abstract void setBackground(@Nullable CircularProgressDrawable background);
}
