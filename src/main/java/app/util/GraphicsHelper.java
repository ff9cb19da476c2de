/*
 * Static setters for the preferred decode color space on bitmap options and for font variation
 * settings on a text view.
 */
package app.util;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.widget.TextView;

public final class GraphicsHelper {
  public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
    options.inPreferredColorSpace = colorSpace;
  }

  public static void applyFontVariation(TextView textView, String settings) {
    textView.setFontVariationSettings(settings);
  }
}
