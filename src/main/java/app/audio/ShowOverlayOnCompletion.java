/*
 * Ends the audio sequence: if audioEnabled is set, it clears the flag, selects tab 3 and shows the
 * tap hint, after which LevelSelectClickListener accepts clicks.
 */
package app.audio;

import com.badlogic.gdx.audio.Music;

public final class ShowOverlayOnCompletion implements Music.OnCompletionListener {
    public final SpeedDistanceScreen screen;

    public ShowOverlayOnCompletion(SpeedDistanceScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCompletion(Music music) {
        if (screen.audioEnabled) {
            screen.audioEnabled = false;
            screen.selectTab(3);
            screen.getTap().setVisible(true);
        }
    }
}
