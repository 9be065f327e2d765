/*
 * Click handler that closes the dialog held by the owning PreTestFragment and changes no other
 * quiz state.
 */
package app.assessment.quiz;

import android.view.View;

public class DialogCancelListener implements View.OnClickListener {

    public final PreTestFragment owner;

    public DialogCancelListener(PreTestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
