/*
 * Handles presses on one option image, and does nothing before phase 6. A press hides the tap
 * image, resets every slot to the normal colour and tints this image pressed. A release tints it
 * selected and highlights the slot whose index is stored as the image's name. Both handlers read
 * the shared phase and the screen's slots and colours.
 */
package app.electromagnet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

public final class OptionClickListener extends ClickListener {
  public final ElectromagnetScreen screen;
  public final Image image;

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Returning false means scene2d will not send this listener the matching touchUp for this
    // press.
    if (Globals.phase < 6) {
      return false;
    } else if (!this.screen.busy) {
      return false;
    } else {
      Actor tap = this.screen.tapImage;

      // The tap hint disappears on the first press that gets past both checks.
      if (tap.isVisible()) {
        ElectromagnetScreen.getTapImage(this.screen).setVisible(false);
      }

      Iterator<Image> slotIterator = this.screen.slots.iterator();

      while(slotIterator.hasNext()) {
        Image slot = slotIterator.next();
        slot.setColor(this.screen.getAssets().normalColor);
      }

      this.image.setColor(this.screen.getAssets().pressedColor);
      // The super call records the press state that ClickListener needs to deliver touchUp and
      // detect a click.
      return super.touchDown(event, x, y, pointer, button);
    }
  }

  @Override
  public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    // Before phase 6 a release changes nothing.
    if (Globals.phase < 6) {
    } else {
      Iterator<Image> slotIterator = this.screen.slots.iterator();

      while(slotIterator.hasNext()) {
        Image slot = slotIterator.next();
        slot.setColor(this.screen.getAssets().normalColor);
      }

      this.image.setColor(this.screen.getAssets().selectedColor);
      // The image name holds the slot index
      String name = this.image.getName();
      // The name must be a number string or parseInt throws; for example, a name of "3" leads to
      // highlightSlot(3).
      int index = Integer.parseInt(name);
      // Releasing on the page that is already selected skips highlightSlot, so the page is not
      // redrawn.
      if (index != this.screen.selected) {
        this.screen.highlightSlot(index);
      }

      super.touchUp(event, x, y, pointer, button);
    }
  }

  public OptionClickListener(Image image, ElectromagnetScreen screen, Image otherImage) {
    this.image = image;
    this.screen = screen;
  }

}
