/*
 * Fades a page's second-line label in over 0.5 seconds. ShowHintRunnable schedules it after the
 * images' fade, so the text appears last.
 */
package app.electromagnet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class FadeInSecondLineRunnable implements Runnable {
  public final PageGroup page;

  @Override
  public final void run() {
    Actor secondLine = this.page.secondLine;

    secondLine.addAction(Actions.fadeIn(0.5F));
  }

  public FadeInSecondLineRunnable(PageGroup page) {
    this.page = page;
  }

}
