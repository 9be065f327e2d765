/*
 * When a track ends, the fifth loaded track (index 4 of the assets' music list) is played through
 * ResourceUtil.playMusic, together with its matching name key.
 */
package app.audio;

import app.core.ResourceUtil;

import com.badlogic.gdx.audio.Music;

public final class PlayTrack5OnCompletion implements Music.OnCompletionListener {
    public final SpeedDistanceScreen screen;

    public PlayTrack5OnCompletion(SpeedDistanceScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCompletion(Music music) {
        ResourceUtil.playMusic(screen.getAssets().musics.get(4), "cbse_g07_s02_l13_sc_t1_03_b_5");
    }
}
