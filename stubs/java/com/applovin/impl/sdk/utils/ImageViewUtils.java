// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.j_2;

public class ImageViewUtils {
    public static void c(Uri a, ImageView b) {}
    public static void h(j_2 a, Bitmap b, ImageView c) {}
}
