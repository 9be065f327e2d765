/*
 * Runnable created by ResultDismissListener. It reaches through that listener's host field to make
 * the PostTestFragment's next button visible.
 */
package app.quiz.assessment;

import android.view.View;

public class ShowViewTask2 implements Runnable {

  public final ResultDismissListener host;

  public ShowViewTask2(ResultDismissListener host) {
    this.host = host;
  }

  @Override
  public void run() {
    host.host.nextButton.setVisibility(View.VISIBLE);
  }
}
