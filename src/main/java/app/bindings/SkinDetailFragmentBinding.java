/*
 * Declares the download screen's views and its two variables, the DownloadState view model and a
 * placeholder drawable, which SkinDetailFragmentBindingImpl fills and binds. The subclass looks up
 * every view by id and passes them in this constructor's order. A block of getters and two setters
 * exposes the same objects under the layout's id and variable names. setViewModel forwards to
 * setState and setProgressDrawable to setBackground, so both paths end in the same rebind.
 */
package app.bindings;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import skin.detail.DownloadState;

import mini.moon.ads.NativeAdView;
import mini.moon.ads.widget.BottomAdView;
import mini.tools.mlskin.presentation.widget.DownloadView;

/**
 * Download screen binding. Views are final and set once in the constructor, while mState and
 * mBackground change only through the setters below.
 */
public abstract class SkinDetailFragmentBinding extends ViewDataBinding {

  @NonNull public final BottomAdView adView;

  @NonNull public final MaterialCardView card;

  @NonNull public final DownloadView downloadView;

  @NonNull public final AppCompatImageView imageView;

  /**
   * The view that SkinDetailFragmentBindingImpl loads the thumbnail into.
   */
  @NonNull public final ShapeableImageView shapeImage;

  @NonNull public final AppCompatImageView iconView;

  @NonNull public final NativeAdView nativeAdView;

  @NonNull public final Toolbar toolbar;

  @NonNull public final MaterialButton installButton;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView descriptionText;

  /**
   * Public and non-final; assigning it directly skips whatever setState adds beyond the
   * assignment.
   */
  public DownloadState mState;

  /**
   * Holds the viewBackground view; getViewColor returns it.
   */
  @NonNull public final View divider;

  /**
   * Passed to loadImage with the thumbnail URL, and read on every pass, not only when it changes.
   */
  public Drawable mBackground;

  /**
   * The parameter order must match the order of SkinDetailFragmentBindingImpl's findViewById
   * results. Neighbours such as imageView and iconView share a type, so a swap would still
   * compile.
   */
  public SkinDetailFragmentBinding(Object _bindingComponent, View _root,
      BottomAdView adView, MaterialCardView card, DownloadView downloadView,
      AppCompatImageView imageView, ShapeableImageView shapeImage, AppCompatImageView iconView,
      NativeAdView nativeAdView, Toolbar toolbar, MaterialButton installButton,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView descriptionText, View divider) {
    // Passes 2 to the base constructor, as HomeFragmentBinding does, where the item bindings pass 0.
    super(_bindingComponent, _root, 2);
    this.adView = adView;
    this.card = card;
    this.downloadView = downloadView;
    this.imageView = imageView;
    this.shapeImage = shapeImage;
    this.iconView = iconView;
    this.nativeAdView = nativeAdView;
    this.toolbar = toolbar;
    this.installButton = installButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.divider = divider;
  }

  public abstract void setState(@Nullable DownloadState state);

  /**
   * Accepts only a CircularProgressDrawable, although mBackground is declared as a plain Drawable.
   */
  public abstract void setBackground(@Nullable CircularProgressDrawable background);

  // The names SkinDetailFragment reads: the layout's view ids and variables.
  public BottomAdView getAdContainer() { return adView; }
  public MaterialCardView getCvNativeAd() { return card; }
  public AppCompatImageView getIvFavorite() { return imageView; }
  public AppCompatImageView getIvUninstall() { return iconView; }
  /**
   * getTvRemainAmount returns installButton, a MaterialButton, and getTvRemoveAds returns
   * titleText.
   */
  public MaterialButton getTvRemainAmount() { return installButton; }
  public AppCompatTextView getTvRemoveAds() { return titleText; }
  public View getViewColor() { return divider; }
  public void setProgressDrawable(@Nullable CircularProgressDrawable drawable) { setBackground(drawable); }
  /**
   * Same as setState: stores the model and triggers the subclass's rebind.
   */
  public void setViewModel(@Nullable DownloadState viewModel) { setState(viewModel); }
}
