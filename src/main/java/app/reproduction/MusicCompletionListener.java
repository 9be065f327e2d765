/*
 * Hands input to the game's stage when the music finishes; PuzzleGame.create registers it on the
 * track.
 */
package app.reproduction;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public final class MusicCompletionListener implements Music.OnCompletionListener {
  @Override
  public final void onCompletion(Music music) {
    Gdx.input.setInputProcessor(game.getStage());
  }

  public final PuzzleGame game;

  public MusicCompletionListener(PuzzleGame game) {
    this.game = game;
  }
}
