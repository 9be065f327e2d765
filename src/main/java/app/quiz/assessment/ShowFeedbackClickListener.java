/*
 * Click listener that asks the pretest fragment to show its confirm dialog with code 2, whichever
 * view was clicked.
 */
package app.quiz.assessment;

import android.view.View;

public class ShowFeedbackClickListener implements View.OnClickListener {
    public final PreTestFragment owner;

    public ShowFeedbackClickListener(PreTestFragment pretest) {
        owner = pretest;
    }

    public void onClick(View view) {
        owner.showConfirmDialog(2);
    }
}
