/*
 * Watches one of the four OTP boxes on the change password screen and moves focus between them. A
 * box that gets one character passes focus forward, and a box that becomes empty passes it back.
 * Each box has its own watcher, and the box's id picks its neighbours in activity.otpInputs.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bradenor.dalbetro.activity.ChangePasswordActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class OtpTextWatcher implements TextWatcher {

    public final ChangePasswordActivity activity;
    public final EditText otpField;

    public OtpTextWatcher(ChangePasswordActivity activity, EditText otpField) {
        this.activity = activity;
        this.otpField = otpField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed, so a box holding only a space counts as empty and moves focus back.
        String text = otpField.getText().toString().trim();
        // Any earlier error on this box is cleared on every edit.
        otpField.setError(null);
        // Move focus to the next box on input and back to the previous one on deletion
        EditText nextField;
        // For example, typing a digit into box 2 (length 1) focuses otpInputs[2], the third box,
        // and deleting it (length 0) focuses otpInputs[0]. Box 1 never moves back and box 4 never
        // moves forward. Lengths above 1 and unknown ids leave focus where it is.
        switch (otpField.getId()) {
            case R.id.editTextOtp1:
                if (text.length() == 1) {
                    nextField = activity.otpInputs[1];
                } else return;
                break;
            case R.id.editTextOtp2:
                if (text.length() == 1) {
                    nextField = activity.otpInputs[2];
                } else if (text.length() == 0) {
                    nextField = activity.otpInputs[0];
                } else return;
                break;
            case R.id.editTextOtp3:
                if (text.length() == 1) {
                    nextField = activity.otpInputs[3];
                } else if (text.length() == 0) {
                    nextField = activity.otpInputs[1];
                } else return;
                break;
            case R.id.editTextOtp4:
                if (text.length() == 0) {
                    nextField = activity.otpInputs[2];
                } else return;
                break;
            default:
                return;
        }

        nextField.requestFocus();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
