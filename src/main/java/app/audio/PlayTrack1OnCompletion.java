/*
 * When a track ends and the screen's audioEnabled flag is still set, the screen moves on to tab 1.
 */
package app.audio;

import com.badlogic.gdx.audio.Music;

public final class PlayTrack1OnCompletion implements Music.OnCompletionListener {
    public final SpeedDistanceScreen screen;

    public PlayTrack1OnCompletion(SpeedDistanceScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCompletion(Music music) {
        if (screen.audioEnabled) {
            screen.selectTab(1);
        }
    }
}
