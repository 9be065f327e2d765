/*
 * Handles the enrollment server's reply text. It dismisses the progress dialog first, then parses
 * the JSON and branches on its "verified" field. On "true" it closes the registration dialog,
 * stores the raw reply and the optional content URL in Prefs, sends the referral and opens a
 * TermsDialog. Any other value shows an error Snackbar inside the registration dialog.
 */
package app.dialogs;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyResponseRunnable implements Runnable
{
    public final EnrollCallback owner;
    public final String response;
    
    public VerifyResponseRunnable(EnrollCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }
    
    @Override
    public void run() {
        if (this.owner.registration.progressDialog != null) {
            this.owner.registration.progressDialog.dismiss();
        }
        final Prefs prefs = Prefs.getInstance(this.owner.registration.activity);
        try {
            final JSONObject jsonObject = new JSONObject(this.response);
            // A missing "verified" key makes getString throw, which sends control to the catch.
            // Only a value that reads exactly "true" counts as verified.
            if (jsonObject.getString("verified").equals("true")) {
                if (this.owner.registration.dialog != null) {
                    this.owner.registration.dialog.dismiss();
                }
                prefs.setPartnerProgramme(this.response);
                prefs.setPartnerProgrammeNotAsk(true);
                final String string = jsonObject.optString("content_url", null);
                if (string != null) {
                    prefs.setPartnerContent(string);
                }
                this.owner.registration.sendReferral();
                new TermsDialog(R.drawable.naso_popup2, this.owner.registration.callback, false, -1).show(this.owner.registration.activity);
            }
            else {
                RegistrationDialog.showError(this.owner.registration, "Dear Student, we are not able to authenticate you. Kindly check your credentials and try again.");
                // A rejected login still turns off future prompts, but a parse error does not.
                prefs.setPartnerProgrammeNotAsk(true);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            RegistrationDialog.showError(this.owner.registration, "Dear Student, we could not complete your registration. Kindly try again.");
        }
    }
}
