/*
 * Handles a dialog button for PreTestFragment by dismissing the owner's dialog, with nothing else
 * done.
 */
package app.quiz.assessment;

import android.view.View;

public class SubmitDialogLeftListener2 implements View.OnClickListener {
    public final PreTestFragment owner;
    
    public SubmitDialogLeftListener2(PreTestFragment owner){
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    } 
}
