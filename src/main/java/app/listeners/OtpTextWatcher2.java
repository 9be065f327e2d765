/*
 * Text watcher for one of the four OTP digit boxes that moves focus as digits are typed or erased.
 * After each change it clears the box's error. Then, depending on which box it watches, it jumps
 * forward to the next otpInputs entry on one character, or back to the previous entry when the box
 * is emptied.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bradenor.dalbetro.activity.UpdatePhoneActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class OtpTextWatcher2 implements TextWatcher {
    private final EditText editText;
    private final UpdatePhoneActivity activity;


    public OtpTextWatcher2(UpdatePhoneActivity activity, EditText text) {

        this.activity = activity;
        this.editText = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the watched EditText, not the callback's s, and trims it, so a box holding only a
        // space counts as empty and moves focus back.
        String text = editText.getText().toString().trim();
        editText.setError(null);
        // Box 1 has no backward move and box 4 no forward move, so the indices used stay within 0
        // to 3. Text of two or more characters moves nothing.
        switch (editText.getId()) {
            case R.id.editTextOtp1:
                if (text.length() == 1)
                    activity.otpInputs[1].requestFocus();
                break;

            case R.id.editTextOtp2:
                if (text.length() == 1)
                    activity.otpInputs[2].requestFocus();
                else if (text.length() == 0)
                    activity.otpInputs[0].requestFocus();
                break;

            case R.id.editTextOtp3:
                if (text.length() == 1)
                    activity.otpInputs[3].requestFocus();
                else if (text.length() == 0)
                    activity.otpInputs[1].requestFocus();
                break;

            case R.id.editTextOtp4:
                if (text.length() == 0)
                    activity.otpInputs[2].requestFocus();
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
