/*
 * Declares the home screen's binding. The concrete subclass picks each view out of its mapped
 * array. setState hands it the HomeViewModel whose coins and hasSkins LiveData drive the coin
 * balance and the group's visibility. Field names do not always match the view ids they end up
 * holding.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

import home.HomeViewModel;

import mini.moon.ads.NativeAdView;
import mini.moon.ads.widget.BottomAdView;
import mini.moon.core.presentation.widget.coin.CoinBalanceView;

/**
 * Home screen binding. It holds thirteen final views fixed at construction, plus mState, which
 * changes only through setState.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

  @NonNull public final BottomAdView adView;

  @NonNull public final CoinBalanceView coinBalance;

  /**
   * Holds the view with id cvNativeAd.
   */
  @NonNull public final MaterialCardView card;

  /**
   * Holds the view with id edtSearchInput.
   */
  @NonNull public final AppCompatTextView title;

  @NonNull public final Group group;

  /**
   * Holds the view with id ivSearch.
   */
  @NonNull public final AppCompatImageView icon;

  @NonNull public final NativeAdView nativeAdView;

  @NonNull public final BottomNavigationView bottomNav;

  @NonNull public final RecyclerView recyclerView;

  /**
   * Holds rcvRecommendedSkins, while recyclerView holds rcvItems.
   */
  @NonNull public final RecyclerView secondRecyclerView;

  @NonNull public final ShimmerFrameLayout shimmer;

  @NonNull public final Toolbar toolbar;

  /**
   * Holds the view with id tvSeeAllRecommendedSkins.
   */
  @NonNull public final AppCompatTextView subtitle;

  /**
   * Public and non-final; assigning it directly skips whatever setState does beyond the
   * assignment.
   */
  public HomeViewModel mState;

  /**
   * The 2 is the number of observable slots, which the subclass uses as 0 for coins and 1 for
   * hasSkins.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root,
      BottomAdView adView, CoinBalanceView coinBalance, MaterialCardView card,
      AppCompatTextView title, Group group, AppCompatImageView icon, NativeAdView nativeAdView,
      BottomNavigationView bottomNav, RecyclerView recyclerView, RecyclerView secondRecyclerView,
      ShimmerFrameLayout shimmer, Toolbar toolbar, AppCompatTextView subtitle) {
    // Passes 2 to the base constructor, unlike the 0 passed by the item and list bindings.
    super(_bindingComponent, _root, 2);
    this.adView = adView;
    this.coinBalance = coinBalance;
    this.card = card;
    this.title = title;
    this.group = group;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.bottomNav = bottomNav;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, which reregisters both
   * LiveData of the new model.
   */
  public abstract void setState(@Nullable HomeViewModel state);
}
