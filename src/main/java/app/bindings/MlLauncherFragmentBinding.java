/*
 * Holds the launcher screen's views, which MlLauncherFragmentBindingImpl passes in from its slot
 * array and which are stored unchanged. The getters return the same objects as the fields under a
 * second set of names.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mini.moon.ads.NativeAdView;
import mini.moon.ads.widget.BottomAdView;

/**
 * Binds the game launcher screen. It has no variables, so all views are final and fixed at
 * construction.
 */
public abstract class MlLauncherFragmentBinding extends ViewDataBinding {

  /**
   * Holds the ad_container view, slot 8.
   */
  @NonNull public final BottomAdView adView;

  @NonNull public final MaterialButton installButton;

  @NonNull public final MaterialButton openButton;

  @NonNull public final MaterialCardView card;

  @NonNull public final NativeAdView nativeAdView;

  @NonNull public final Toolbar toolbar;

  @NonNull public final AppCompatTextView descriptionText;

  /**
   * The two MaterialButton parameters are adjacent and share a type, so swapping install and open
   * still compiles. The implementation passes slots 5 and 7.
   */
  public MlLauncherFragmentBinding(Object _bindingComponent, View _root,
      BottomAdView adView, MaterialButton installButton, MaterialButton openButton,
      MaterialCardView card, NativeAdView nativeAdView, Toolbar toolbar,
      AppCompatTextView descriptionText) {
    // Passes 0 local fields, since this screen observes nothing.
    super(_bindingComponent, _root, 0);
    this.adView = adView;
    this.installButton = installButton;
    this.openButton = openButton;
    this.card = card;
    this.nativeAdView = nativeAdView;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
  }

  // The names SkinLauncherFragment reads: the layout's view ids.
  public BottomAdView getAdContainer() { return adView; }
  public MaterialButton getBtnInstall() { return installButton; }
  public MaterialButton getBtnOpenMl() { return openButton; }
  /**
   * Returns card, which holds slot 2, the view found by the ads module's cvNativeAd id.
   */
  public MaterialCardView getCvNativeAd() { return card; }
  public AppCompatTextView getTvDescription() { return descriptionText; }
}
