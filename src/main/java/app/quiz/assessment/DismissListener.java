/*
 * Click handler that only dismisses the PreTestFragment's dialog, without showing results or
 * touching any other state.
 */
package app.quiz.assessment;

import android.view.View;

public class DismissListener implements View.OnClickListener {

    public final PreTestFragment host;

    public DismissListener(PreTestFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dialog.dismiss();
    }
}
