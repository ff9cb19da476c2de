/*
 * Static helpers that clear a notification builder's settings text and set whether its
 * notification is colorized.
 */
package app.util;

import android.app.Notification;

public final class NotificationBuilderHelper {
  public static Notification.Builder clearSettingsText(Notification.Builder builder) {
    return builder.setSettingsText(null);
  }

  public static void applyColorized(Notification.Builder builder, boolean colorized) {
    builder.setColorized(colorized);
  }
}
