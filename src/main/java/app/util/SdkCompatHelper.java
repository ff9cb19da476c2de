/*
 * Static helpers that read a sticky broadcast, start an audio focus request builder and require
 * enough storage for a scheduled job.
 */
package app.util;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class SdkCompatHelper {
  public static Intent registerStickyReceiver(Context context, IntentFilter filter) {
    // With a null receiver, registration only returns the current sticky intent matching the
    // filter, or null.
    return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
    return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
  }

  public static void doNothing() {}

  public static void requireStorageNotLow(JobInfo.Builder builder) {
    builder.setRequiresStorageNotLow(true);
  }
}
