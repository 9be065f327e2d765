/*
 * Handles a dialog button for PreTestFragment: it dismisses the owner's dialog, then calls the
 * owner's showResults on every click.
 */
package app.quiz.assessment;

import android.view.View;

public class SubmitDialogRightListener implements View.OnClickListener {
    
    public final PreTestFragment owner;
    
    public SubmitDialogRightListener(PreTestFragment owner){
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();

        owner.showResults();
    } 
}
