/*
 * Click handler on a PostTestFragment: it closes the host's dialog and then calls showResults, the
 * same two steps in that order.
 */
package app.quiz.assessment;

import android.view.View;

public class DialogDismissListener2 implements View.OnClickListener {

    public final PostTestFragment host;

    public DialogDismissListener2(PostTestFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dialog.dismiss();
        host.showResults();
    }
}
