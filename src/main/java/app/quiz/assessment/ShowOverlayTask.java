/*
 * Runnable that makes the FormativeTestFragment's next button visible and changes nothing else.
 */
package app.quiz.assessment;

import android.view.View;

public class ShowOverlayTask implements Runnable {

  public final FormativeTestFragment host;

  public ShowOverlayTask(FormativeTestFragment host) {
    this.host = host;
  }

  @Override
  public void run() {
    host.nextButton.setVisibility(View.VISIBLE);
  }
}
