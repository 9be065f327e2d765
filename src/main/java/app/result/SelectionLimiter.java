package app.result;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class SelectionLimiter extends ClickListener {
  // Keeps at most two buttons checked by unchecking the oldest one.
  @Override
  public void clicked(InputEvent event, float x, float y) {
    // Only one entry is dropped per click. With three entries the first is unchecked and removed,
    // leaving two.
    if (screen.choiceButtons.size() > 2) {
      screen.choiceButtons.get(0).setChecked(false);
      screen.choiceButtons.remove(0);
    }
  }

  public final UnitsScreen screen;

  public SelectionLimiter(UnitsScreen screen) {
    super();
    this.screen = screen;
  }
}
