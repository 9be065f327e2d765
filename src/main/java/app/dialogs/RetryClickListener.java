package app.dialogs;

import android.view.View;

/**
 * REFRESH on the reload prompt: hands control back to the prompter's updateService, which reloads
 * the screen.
 */
public class RetryClickListener implements View.OnClickListener
{
    public final UpdateDialogTask owner;
    
    public RetryClickListener(UpdateDialogTask owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(final View view) {
        this.owner.prompter.updateService.onComplete();
    }
}
