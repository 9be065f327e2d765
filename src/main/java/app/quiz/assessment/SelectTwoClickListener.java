/*
 * Any click on the attached view asks the pre-test fragment to show its confirm dialog with
 * argument 2.
 */
package app.quiz.assessment;

import android.view.View;

public class SelectTwoClickListener implements View.OnClickListener {
    public final PreTestFragment owner;

    public SelectTwoClickListener(PreTestFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showConfirmDialog(2);
    }
}
