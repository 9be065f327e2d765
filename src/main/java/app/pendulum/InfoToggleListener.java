package app.pendulum;

import j.c.b.e_2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class InfoToggleListener extends ClickListener {
  @Override
  public void clicked(InputEvent event, float x, float y) {
    Actor infoImage = screen.infoImage;
    if (infoImage == null) {
      e_2.b("info");
    }

    // Visibility follows the button's checked state, so a second click hides the image again.
    infoImage.setVisible(screen.getInfoButton().isChecked());
  }

  public final PendulumGame screen;

  public InfoToggleListener(PendulumGame screen) {
    super();
    this.screen = screen;
  }
}
