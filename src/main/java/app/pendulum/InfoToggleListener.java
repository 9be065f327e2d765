/*
 * Click listener that shows or hides the screen's infoImage to match whether the info button is
 * checked after the click.
 */
package app.pendulum;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class InfoToggleListener extends ClickListener {
  @Override
  public void clicked(InputEvent event, float x, float y) {
    Actor infoImage = screen.infoImage;
    // A null infoImage means the screen never built it, and the Kotlin helper throws instead of
    // calling setVisible on null.
    if (infoImage == null) {
      Intrinsics.throwUninitializedPropertyAccessException("info");
    }

    infoImage.setVisible(screen.getInfoButton().isChecked());
  }

  public final PendulumGame screen;

  public InfoToggleListener(PendulumGame screen) {
    super();
    this.screen = screen;
  }
}
