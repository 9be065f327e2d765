/*
 * Releases the MediaPlayer when playback completes, freeing its resources.
 */
package app.core;

import android.media.MediaPlayer;

public final class PlaybackEndListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
