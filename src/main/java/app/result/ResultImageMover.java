/*
 * Runnable that moves the resultImage of the screen reached through a ConfirmClickListener by 160
 * units on y over one second. It throws if resultImage was never initialised.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class ResultImageMover implements Runnable {
  @Override
  public final void run() {
    Actor resultImage = this.screen.getScreen().resultImage;
    if (resultImage == null) {
      Intrinsics.throwUninitializedPropertyAccessException("resultImage");
    }

    // moveBy is relative, so running this twice moves the image 320 units in total.
    resultImage.addAction(Actions.moveBy(0.0F, 160.0F, 1.0F));
  }

  public final ConfirmClickListener screen;

  public ResultImageMover(ConfirmClickListener screen) {
    super();
    this.screen = screen;
  }
}
