/*
 * When the attached music finishes, this listener makes the UnitsScreen's stage the libGDX input
 * processor. If the stage was never set, a Kotlin uninitialised-property exception is thrown
 * rather than a null processor being installed.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Stage;

public final class StageRestoreListener implements Music.OnCompletionListener {

  @Override
  public final void onCompletion(Music music) {
    Input input = Gdx.input;
    Intrinsics.checkExpressionValueIsNotNull(input, "Gdx.input");
    Stage stage = screen.stage;
    if (stage == null) {
      Intrinsics.throwUninitializedPropertyAccessException("stage");
    }

    input.setInputProcessor(stage);

  }

  public final UnitsScreen screen;

  public StageRestoreListener(UnitsScreen screen) {
    super();
    this.screen = screen;
  }
}
