/*
 * Static wrappers for one-call settings on notification builders, broadcast receiver registration,
 * text view auto-sizing and a video player view.
 */
package app.util;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.widget.TextView;

import com.unity3d.services.ads.video.VideoPlayerView;

public final class ReceiverAndViewHelper {
  public static Notification.Builder clearTimeout(Notification.Builder builder) {
    return builder.setTimeoutAfter(0L);
  }

  public static void registerNotExportedReceiver(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void setAutoSizePresets(TextView textView, int[] textSizes) {
    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the preset sizes are pixels.
    textView.setAutoSizeTextTypeUniformWithPresetSizes(textSizes, /* unit = */ 0);
  }

  public static void clearAudioFocusRequest(VideoPlayerView videoPlayerView) {
    videoPlayerView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
  }
}
