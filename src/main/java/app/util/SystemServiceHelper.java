/*
 * Static helpers that build notification channels, abandon a previously requested audio focus and
 * turn off Safe Browsing in a web view's settings.
 */
package app.util;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.webkit.WebSettings;

public final class SystemServiceHelper {
  public static NotificationChannel createOfflineChannel(int importance) {
    // Uses the same id that NotificationHelper.getOfflineChannel looks up, so both strings must
    // change together.
    return new NotificationChannel(
        "offline_notification_channel", "AdMob Offline Notifications", importance);
  }

  public static NotificationChannel createChannel(String id, String name, int importance) {
    return new NotificationChannel(id, name, importance);
  }

  public static void releaseAudioFocus(
      AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
    audioManager.abandonAudioFocusRequest(audioFocusRequest);
  }

  public static void disableSafeBrowsing(WebSettings settings) {
    settings.setSafeBrowsingEnabled(false);
  }
}
