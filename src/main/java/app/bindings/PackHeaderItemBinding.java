/*
 * Declares the pack header row: one title view and the Header it shows. The static inflate builds
 * the binding from pack_header_item. A subclass supplies setState and the rebind that writes the
 * header's title resource into titleText.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.home.model.UiItem;

/**
 * Header row binding with one view; mState is replaced only through setState.
 */
public abstract class PackHeaderItemBinding extends ViewDataBinding {

  /**
   * The static-block assignment keeps it from being inlined as a compile-time constant.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull public final AppCompatTextView titleText;

  /**
   * Holds whatever setState last stored; getState returns it as is.
   */
  public UiItem.Header mState;

  public PackHeaderItemBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  @NonNull
  public static PackHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal returns the binding class made for this layout; the trailing null means no
    // binding component is passed.
    return ViewDataBinding.inflateInternal(inflater, mini.tools.mlskin.R.layout.pack_header_item, root, attachToRoot, null);
  }

  public abstract void setState(@Nullable UiItem.Header state);

  /** With setState, the property RecommendedPacksAdapter sets. */
  public UiItem.Header getState() { return mState; }
}
