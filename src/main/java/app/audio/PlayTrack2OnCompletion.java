/*
 * When a track finishes while audioEnabled is still true on the screen, tab 2 is selected next.
 */
package app.audio;

import com.badlogic.gdx.audio.Music;

public final class PlayTrack2OnCompletion implements Music.OnCompletionListener {
    public final SpeedDistanceScreen screen;

    public PlayTrack2OnCompletion(SpeedDistanceScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCompletion(Music music) {
        if (screen.audioEnabled) {
            screen.selectTab(2);
        }
    }
}
