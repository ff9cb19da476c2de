/*
 * Static wrappers that apply single platform calls to notification builders, web render-process
 * details and text views.
 */
package app.util;

import android.app.Notification;
import android.util.TypedValue;
import android.webkit.RenderProcessGoneDetail;
import android.widget.TextView;

public final class ApiLevelHelper {
  public static Notification.Builder clearShortcutId(Notification.Builder builder) {
    // Passing null removes any shortcut id; the same builder is returned for chaining.
    return builder.setShortcutId(null);
  }

  public static void setGroupAlertBehaviorDefault(Notification.Builder builder) {
    builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
  }

  public static void handleRenderProcessGone(RenderProcessGoneDetail detail) {
    detail.didCrash();
  }

  public static void setAutoSizeUniform(
      TextView textView, int minTextSize, int maxTextSize, int granularity) {
    // Sizes are read as pixels because of COMPLEX_UNIT_PX.
    textView.setAutoSizeTextTypeUniformWithConfiguration(
        minTextSize, maxTextSize, granularity, TypedValue.COMPLEX_UNIT_PX);
  }
}
