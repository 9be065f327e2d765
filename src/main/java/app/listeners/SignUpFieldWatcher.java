/*
 * Validates sign-up fields and moves focus between the four one-character code boxes as the user
 * types. One instance watches one EditText. On each change it clears that field's error and
 * branches on the field's view id. Code boxes move focus forward when they hold one character and
 * back when emptied; the first box only moves forward and the last only moves back. The name,
 * phone, password and referral fields set or clear the error on their TextInputLayout.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.core.Messages;
import app.gdx.helpers.ViewHelper;

import com.google.android.material.textfield.TextInputLayout;
import com.bradenor.dalbetro.activity.SignUpActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class SignUpFieldWatcher implements TextWatcher {

    public final SignUpActivity activity;
    public final EditText editText;

    public SignUpFieldWatcher(SignUpActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watched field's trimmed text is used rather than the s argument, so a field holding
        // only spaces counts as empty.
        String txt = editText.getText().toString().trim();
        editText.setError(null);
        switch (editText.getId()) {
            case R.id.editTextOtp1:
                if (txt.length() == 1) {
                    // The code boxes are reached by fixed indexes 0 to 3 in activity.otpEdits,
                    // which must be in the same order as the four ids.
                    activity.otpEdits[1].requestFocus();
                }
                break;
            case R.id.editTextOtp2:
                if (txt.length() == 1) {
                    activity.otpEdits[2].requestFocus();
                } else if (txt.length() == 0) {
                    activity.otpEdits[0].requestFocus();
                }
                break;
            case R.id.editTextOtp3:
                if (txt.length() == 1) {
                    activity.otpEdits[3].requestFocus();
                } else if (txt.length() == 0) {
                    activity.otpEdits[1].requestFocus();
                }
                break;
            case R.id.editTextOtp4:
                if (txt.length() == 0) {
                    activity.otpEdits[2].requestFocus();
                }
                break;
            case R.id.edtTxtFName:
                // An empty or all-space name shows the required-name message; any other text
                // clears it.
                activity.fullNameLayout.setError(txt.length() > 0 ? null : Messages.nameRequired);
                break;
            case R.id.edtTxtPhoneNo:
                activity.phoneLayout.setError(txt.length() > 0 ? null : Messages.invalidPhone);
                break;
            case R.id.edtTxtPassword: {
                // Password length comes from ViewHelper.editTextLength on passwordEdit, not from
                // txt. A length of 5 shows the error, and 6 or more clears it.
                int length = ViewHelper.editTextLength(activity.passwordEdit);
                String errorMsg = length < 6 ? "Password should be 6 characters long" : null;
                activity.passwordLayout.setError(errorMsg);
                break;
            }

            case R.id.edtReferalCode:
                // The referral code needs at least 5 trimmed characters, so a 4-character code
                // still shows the invalid message.
                activity.referralLayout.setError(txt.length() > 4 ? null : Messages.invalidReferral);
                break;
            default:
                break;
        }
    }

    public void afterTextChanged(Editable s) {

    }
}
