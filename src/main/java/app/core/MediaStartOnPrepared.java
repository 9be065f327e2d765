/*
 * Starts a MediaPlayer the moment it reports being prepared, with no other setup.
 */
package app.core;

import android.media.MediaPlayer;

public final class MediaStartOnPrepared implements MediaPlayer.OnPreparedListener
    {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer)
        {
            mediaPlayer.start();
            
        }
    }
