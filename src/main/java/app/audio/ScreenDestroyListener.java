/*
 * When the screen is destroyed, every loaded track is stopped and ResourceUtil then releases its
 * media player.
 */
package app.audio;

import app.core.ResourceUtil;

import com.badlogic.gdx.audio.Music;

import java.util.Iterator;

public final class ScreenDestroyListener implements ResourceUtil.ScreenDestroyListener {
    public final SpeedDistanceScreen screen;

    public ScreenDestroyListener(SpeedDistanceScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onScreenDestroy() {
        Iterator<Music> it = screen.getAssets().musics.iterator();
        while (it.hasNext()) {
            Music music = it.next();
            // stop is called on each track, whether or not it is playing.
            music.stop();
        }
        ResourceUtil.releaseMediaPlayer();
    }
}
