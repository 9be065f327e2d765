/*
 * Any click on the attached view asks the pre-test fragment to show its confirm dialog with
 * argument 1.
 */
package app.quiz.assessment;

import android.view.View;

public class SelectOneClickListener implements View.OnClickListener {
    public final PreTestFragment owner;

    public SelectOneClickListener(PreTestFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showConfirmDialog(1);
    }
}
