/*
 * When the music reports completion, this routes Gdx input to the screen's stage. Stage listeners
 * such as OptionClickListener then receive touches once playback has ended.
 */
package app.electromagnet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Stage;

public final class MusicCompletionListener implements Music.OnCompletionListener {
  public final ElectromagnetScreen screen;

  public MusicCompletionListener(ElectromagnetScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void onCompletion(Music music) {
    Input input = Gdx.input;
    Stage stage = this.screen.stage;

    input.setInputProcessor(stage);
  }

}
