/*
 * Declares the six views of the download view layout for its binding subclass, which passes them
 * in already cast. Nothing here changes after the constructor.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binds the download view's layout. It has no variables, so all its fields are final views fixed at
 * construction.
 */
public abstract class DownloadViewBinding extends ViewDataBinding {

  /**
   * Set in a static block so it is not a compile-time constant; callers read it at run time.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull public final Group group;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final LinearProgressIndicator progressBar;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView valueText;

  /**
   * Views arrive by position; the implementation picks them from its mapped array by index, so
   * this argument order must match its casts.
   */
  public DownloadViewBinding(Object _bindingComponent, View _root,
      Group group, AppCompatImageView icon, LinearProgressIndicator progressBar,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText) {
    // Zero observable local fields matches a layout with no variables, so the implementation's
    // onFieldChange has nothing to handle.
    super(_bindingComponent, _root, 0);
    this.group = group;
    this.icon = icon;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
