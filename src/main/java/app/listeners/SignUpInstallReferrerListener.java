/*
 * Once the referrer client held in activity.smsRetriever is set up, reads its referrer string.
 * Setup response codes follow the Install Referrer library: 0 is OK, 1 and 2 (service unavailable,
 * feature not supported) show a toast, and any other code is ignored.
 */
package app.listeners;

import android.widget.Toast;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import com.bradenor.dalbetro.activity.SignUpActivity;

public class SignUpInstallReferrerListener implements InstallReferrerStateListener {
    public final SignUpActivity activity;

    public SignUpInstallReferrerListener(SignUpActivity activity) {
        this.activity = activity;
    }

    // reads the install referrer and fills in a referral code passed via utm parameters
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        String paramName;
        switch (responseCode) {
            case 0:
                try {
                    ReferrerDetails response = activity.smsRetriever.getInstallReferrer();
                    String referrerUrl = response.getInstallReferrer();
                    response.getReferrerClickTimestampSeconds();
                    response.getInstallBeginTimestampSeconds();
                    response.getGooglePlayInstantParam();
                    String utm_source = "";
                    String utm_content = "";
                    // "utm_source=REFERRAL_CODE&utm_content=AB12" fills in AB12. A parameter
                    // without "=" is skipped, and a repeated name keeps its last value.
                    for (String variable : referrerUrl.split("&")) {
                        // split drops trailing empty parts, so "utm_content=" has one part and is
                        // skipped; a value containing "=" keeps only the text up to the next "=",
                        // e.g. "utm_content=A=B" yields "A".
                        String[] equals = variable.split("=");
                        if (equals.length < 2) {
                            continue;
                        }
                        paramName = equals[0];
                        // Names match case-insensitively, but the referrer is not URL-decoded, so
                        // values are used exactly as written.
                        if (paramName.equalsIgnoreCase("utm_source")) {
                            utm_source = equals[1];
                        }
                        if (paramName.equalsIgnoreCase("utm_content")) {
                            utm_content = equals[1];
                        }

                    }
                    // The source must equal "REFERRAL_CODE" exactly, case included, and the
                    // content must be non-empty; otherwise the field is left as it was.
                    if (utm_source != null && utm_source.length() > 0 && utm_source.equals("REFERRAL_CODE") && utm_content.length() > 0) {
                        activity.referralEdit.setText(utm_content);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Toast.makeText(activity, "Connection Couldn't Be Established", Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(activity, "Connection Couldn't Be Established", Toast.LENGTH_LONG).show();
                return;
            default:
        }
    }
}
