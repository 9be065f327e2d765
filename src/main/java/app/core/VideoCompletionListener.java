/*
 * Completion listener set by VideoSurfaceCallback; it takes no action when playback ends.
 */
package app.core;

import android.media.MediaPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    public VideoCompletionListener(final VideoSurfaceCallback videoSurfaceCallback) {
    }
}
