/*
 * When the narration track finishes, makes the odometer screen's stage the input processor again
 * so its actors receive touches.
 */
package app.dashboard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public final class InputRestorer implements Music.OnCompletionListener {
    public final OdometerScreen screen;

    public InputRestorer(OdometerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCompletion(Music it) {
        Gdx.input.setInputProcessor(screen.stage);
    }
}
