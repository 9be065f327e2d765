/*
 * Starts playback as soon as the MediaPlayer reports it is prepared.
 */
package app.core;

import android.media.MediaPlayer;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
