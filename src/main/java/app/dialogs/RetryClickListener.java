package app.dialogs;

import android.view.View;

/**
 * Posts the referral again through the prompter's registration dialog. It does not repeat
 * enrollment.
 */
public class RetryClickListener implements View.OnClickListener
{
    public final UpdateDialogTask owner;
    
    public RetryClickListener(UpdateDialogTask owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(final View view) {
        this.owner.prompter.registration.sendReferral();
    }
}
