/*
 * Moves a FormativeTestFragment forward one question. The current index is stored as the pending
 * index before it is incremented, and then triggerNext runs.
 */
package app.quiz.assessment;

import android.view.View;

public class RetryClickListener2 implements View.OnClickListener {

  public final FormativeTestFragment host;

  public RetryClickListener2(FormativeTestFragment host) {
    this.host = host;
  }

  @Override
  public void onClick(View view) {
    FormativeTestFragment.setPendingIndex(host, FormativeTestFragment.getCurrentIndex(host));
    FormativeTestFragment.incrementCurrentIndex(host);
    host.triggerNext();
  }
}
