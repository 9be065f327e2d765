/*
 * When the game music ends, makes the game's stage the input processor, so the tiles take touches
 * only after playback completes.
 */
package app.ui.header;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public final class MusicCompletionListener implements Music.OnCompletionListener {
    public final NutrientsGame game;

    public MusicCompletionListener(NutrientsGame game) {
        this.game = game;
    }

    @Override
    public final void onCompletion(final Music it) {
        Gdx.input.setInputProcessor(NutrientsGame.getStage(this.game));
    }
}
