/*
 * Listens for the music to finish and then routes input to the screen's stage, so stage input is
 * enabled at that point.
 */
package app.circuit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public final class MusicCompletionListener implements Music.OnCompletionListener {
    public final CircuitScreen screen;
    public MusicCompletionListener(CircuitScreen screen) {
        this.screen = screen;
    }
    @Override
    public final void onCompletion(Music music) {
        Gdx.input.setInputProcessor(screen.getStage());
    }
}
