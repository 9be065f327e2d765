/*
 * Dismisses the registration's progress dialog, when one exists, and stores in Prefs that the
 * partner programme prompt is not to be asked again.
 */
package app.dialogs;

import com.bradenor.dalbetro.preference.Prefs;

public class DismissRunnable implements Runnable
{
    public final EnrollCallback owner;
    
    public DismissRunnable(EnrollCallback owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        if (this.owner.registration.progressDialog != null) {
            this.owner.registration.progressDialog.dismiss();
        }
        Prefs.getInstance(this.owner.registration.activity).setPartnerProgrammeNotAsk(true);
    }
}
