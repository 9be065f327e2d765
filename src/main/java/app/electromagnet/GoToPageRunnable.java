/*
 * Switches the screen to page pageIndex. If the current page has state 0, it first sets its images
 * and second line to alpha 0. It then stores the new index in selected, sets busy, fades the new
 * page in, and only after that fade runs ShowHintRunnable.
 */
package app.electromagnet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Iterator;

public final class GoToPageRunnable implements Runnable {
  public final ElectromagnetScreen screen;
  public final int pageIndex;

  @Override
  public final void run() {
    ElectromagnetScreen current = this.screen;
    PageGroup page = current.groups.get(current.selected);
    // Only state-0 pages have content that ShowHintRunnable fades back, so only they are reset
    // here; that lets their fade replay on a later visit.
    if (page.state == 0) {
      // Hide the current page's content before switching
      Iterator<Image> imageIterator = page.images.iterator();

      while(imageIterator.hasNext()) {
        Image image = imageIterator.next();
        image.getColor().a = 0.0F;
      }

      Actor secondLine = page.secondLine;

      secondLine.getColor().a = 0.0F;
    }

    this.screen.selected = this.pageIndex;
    // OptionClickListener.touchDown ignores presses while busy is false.
    this.screen.busy = true;
    // The sequence makes ShowHintRunnable wait until the 0.5 second page fade has finished.
    this.screen.groups.get(this.screen.selected).addAction(Actions.sequence(Actions.fadeIn(0.5F), Actions.run(new ShowHintRunnable(this))));
  }

  public GoToPageRunnable(ElectromagnetScreen screen, int pageIndex) {
    this.screen = screen;
    this.pageIndex = pageIndex;
  }

}
