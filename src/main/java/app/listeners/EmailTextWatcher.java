/*
 * Shows "Enter your email" as the layout's error while the watched field is empty and clears it
 * otherwise, rechecking on every text change; the address format is not checked here.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.gdx.helpers.ViewHelper;

import com.google.android.material.textfield.TextInputLayout;
import com.bradenor.dalbetro.activity.LoginActivity;

public class EmailTextWatcher implements TextWatcher {
    public final EditText text;
    public final TextInputLayout layout;

    public EmailTextWatcher(LoginActivity activity, EditText text, TextInputLayout layout) {
        this.text = text;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // onTextChanged runs after the edit is applied, so the length already reflects the new
        // text; passing null to setError removes the message.
        if (ViewHelper.editTextLength(text) == 0) {
            layout.setError("Enter your email");
        } else {
            layout.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
