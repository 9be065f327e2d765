/*
 * When a track finishes while the screen's audioEnabled flag is set, the screen goes back to tab
 * 0.
 */
package app.audio;

import com.badlogic.gdx.audio.Music;

public final class ReplayOnCompletion implements Music.OnCompletionListener {
    public final SpeedDistanceScreen screen;

    public ReplayOnCompletion(SpeedDistanceScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCompletion(Music music) {
        if (screen.audioEnabled) {
            screen.selectTab(0);
        }
    }
}
