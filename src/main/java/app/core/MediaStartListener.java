/*
 * Starts playback as soon as a MediaPlayer finishes preparing.
 */
package app.core;

import android.media.MediaPlayer;

public final class MediaStartListener implements MediaPlayer.OnPreparedListener
{

	@Override
	public void onPrepared(MediaPlayer mediaPlayer)
	{
		mediaPlayer.start();

	}

}
