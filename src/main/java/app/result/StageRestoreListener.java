package app.result;

import j.c.b.e_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Stage;

public final class StageRestoreListener implements Music.OnCompletionListener {

  @Override
  public final void onCompletion(Music music) {
    // Once the music completes, the screen's stage receives input again.
    Input input = Gdx.input;
    e_2.b(input, "Gdx.input");
    Stage stage = screen.stage;
    if (stage == null) {
      e_2.b("stage");
    }

    input.setInputProcessor(stage);

  }

  public final UnitsScreen screen;

  public StageRestoreListener(UnitsScreen screen) {
    super();
    this.screen = screen;
  }
}
