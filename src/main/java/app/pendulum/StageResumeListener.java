/*
 * When the music it is attached to finishes, this listener makes the screen's stage the libGDX
 * input processor, so stage actors receive input from then on.
 */
package app.pendulum;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public final class StageResumeListener implements Music.OnCompletionListener {

  @Override
  public final void onCompletion(Music music) {
    Gdx.input.setInputProcessor(this.screen.getStage());
  }

  public final PendulumGame screen;

  public StageResumeListener(PendulumGame screen) {
    super();
    this.screen = screen;
  }

}
