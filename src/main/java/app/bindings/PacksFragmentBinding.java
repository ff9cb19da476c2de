/*
 * Holds the list screen's three views, which PacksFragmentBindingImpl takes from its slot array.
 * The base gets 0 local fields because nothing is observed, and getAdContainer returns adView
 * under another name.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mini.moon.ads.widget.BottomAdView;

/**
 * Items list screen binding without variables. Its three views are final and set once in the
 * constructor.
 */
public abstract class PacksFragmentBinding extends ViewDataBinding {

  @NonNull public final BottomAdView adView;

  /**
   * Slot 2, the view found by the rcvItems id.
   */
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final Toolbar toolbar;

  public PacksFragmentBinding(Object _bindingComponent, View _root,
      BottomAdView adView, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /** The name PacksFragment reads: the layout's view id. */
  public BottomAdView getAdContainer() { return adView; }
}
