/*
 * Dismisses the PostTestFragment's dialog. Before that, if the host's next button is not visible,
 * it runs ShowViewTask2 on the UI thread to make it visible.
 */
package app.quiz.assessment;

import android.view.View;

public class ResultDismissListener implements View.OnClickListener {

  public final PostTestFragment host;

  public ResultDismissListener(PostTestFragment host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    if (host.nextButton.getVisibility() != View.VISIBLE) {
      host.getActivity().runOnUiThread(new ShowViewTask2(this));
    }
    host.dialog.dismiss();
  }
}
