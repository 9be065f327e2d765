/*
 * Click handler for a PostTestFragment dialog button. It dismisses the host's dialog first, then
 * asks the host to show the results.
 */
package app.quiz.assessment;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

  public final PostTestFragment host;

  public DialogDismissListener(PostTestFragment host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    host.dialog.dismiss();
    host.showResults();
  }
}
