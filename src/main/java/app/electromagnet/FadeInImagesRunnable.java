/*
 * Starts a half-second fade-in on every image in a page's images list. ShowHintRunnable runs it
 * after GoToPageRunnable has zeroed those images' alpha.
 */
package app.electromagnet;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Iterator;

public final class FadeInImagesRunnable implements Runnable {
  public final PageGroup page;

  @Override
  public final void run() {
    Iterator<Image> imageIterator = this.page.images.iterator();

    while(imageIterator.hasNext()) {
      Image image = imageIterator.next();
      image.addAction(Actions.fadeIn(0.5F));
    }

  }

  public FadeInImagesRunnable(PageGroup page) {
    this.page = page;
  }

}
