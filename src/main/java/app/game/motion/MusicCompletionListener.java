/*
 * When the music finishes, this hands input to the game's stage so the listeners on its actors
 * start receiving touches.
 */
package app.game.motion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public final class MusicCompletionListener implements Music.OnCompletionListener {

	private final MotionGame piece;

	@Override
    public final void onCompletion(Music music) {
        Gdx.input.setInputProcessor(piece.stage);
    }

	public MusicCompletionListener(final MotionGame piece) {
		this.piece = piece;
	}
}
