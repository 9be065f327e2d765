/*
 * Frees a MediaPlayer's resources once playback ends, after which that player cannot be used
 * again.
 */
package app.core;

import android.media.MediaPlayer;

public final class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener
    {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer)
        {
            mediaPlayer.release();
        }
    }
