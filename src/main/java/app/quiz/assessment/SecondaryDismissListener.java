/*
 * Click handler for PreTestFragment that first dismisses the host's dialog and then calls
 * showResults on the host.
 */
package app.quiz.assessment;

import android.view.View;

public class SecondaryDismissListener implements View.OnClickListener {

    public final PreTestFragment host;

    public SecondaryDismissListener(PreTestFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dialog.dismiss();
        host.showResults();
    }
}
