/*
 * Runs once the selected page's fade-in has finished. For a state-0 page it reveals the content in
 * steps: after 0.5 s the images start a 0.5 s fade, and after another 0.5 s, at 1 s, the second
 * line starts its own fade.
 */
package app.electromagnet;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class ShowHintRunnable implements Runnable {
  public final GoToPageRunnable outer;

  public ShowHintRunnable(GoToPageRunnable outer) {
    this.outer = outer;
  }

  @Override
  public final void run() {
    ElectromagnetScreen screen = this.outer.screen;
    PageGroup page = screen.groups.get(screen.selected);
    if (page.state == 0) {
      // Run actions return at once, so each delay counts from when the previous fade started, not
      // when it ended.
      page.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new FadeInImagesRunnable(page)), Actions.delay(0.5F), Actions.run(new FadeInSecondLineRunnable(page))));
    }
  }

}
