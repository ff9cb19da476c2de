/*
 * Static helpers to fetch the fixed-id offline notification channel, set a configuration's color
 * mode and seek a media player.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;

public final class NotificationHelper {
  public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
    return notificationManager.getNotificationChannel("offline_notification_channel");
  }

  public static void setColorMode(Configuration config, int mode) {
    config.colorMode = mode;
  }

  public static void seekMediaPlayer(MediaPlayer player, long position) {
    // SEEK_CLOSEST seeks to the nearest frame, not just a sync frame.
    player.seekTo(position, MediaPlayer.SEEK_CLOSEST);
  }
}
