/*
 * Runs the password-recovery screen. onCreate sets up a toolbar with an up button, the email
 * field, and a styled submit button whose clicks go to RecoverPasswordClickListener. validate
 * checks the typed email and marks the field with an error when it fails.
 * recoverPasswordFromServer shows a blocking progress dialog and sends the request asynchronously,
 * handing the reply to RecoverPasswordCallback. The views and the dialog are public fields,
 * reachable from the listener and callback that receive this activity.
 */
package com.bradenor.dalbetro.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import app.core.ResourceUtil;
import app.listeners.RecoverPasswordClickListener;
import app.listeners.RecoverPasswordCallback;
import app.dialogs.ProgressDialog2;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

public class RecoverPassword extends AppCompatActivity {

    public Button mBtnfRGT;
    public EditText mEmailfrgt;
    public ProgressDialog2 loadingDialog;

    public void recoverPasswordFromServer(String email) {
        // Non-cancelable, so the user cannot dismiss it while the request is pending; it is kept
        // in a field so it stays reachable after this method returns.
        loadingDialog = new ProgressDialog2(RecoverPassword.this,"Loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        String logMessage = "recoverPasswordFromServer: email" + email;
        HTTPRequestCommunicator client = HTTPRequestGenerator.getInstance().create(HTTPRequestCommunicator.class, "");

        // enqueue returns at once, and the outcome arrives later on RecoverPasswordCallback, which
        // is built with this activity.
        client.recoverPassword(email).enqueue(new RecoverPasswordCallback(RecoverPassword.this));
    }

    public boolean validate() {

        String email = mEmailfrgt.getText().toString();
        // Empty input gets a different error message than a malformed address, and both cases
        // return false.
        if (!email.equals("")) {
            if (android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                return true;
            } else {
                mEmailfrgt.setError("Invalid email Id");
            }
        } else {
            mEmailfrgt.setError("Please enter your email Id");
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Recover Password");


        Prefs.getInstance(this);


        mEmailfrgt = (EditText) findViewById(R.id.txtEmailfrgt);

        mBtnfRGT = (Button) findViewById(R.id.btnFrgt);

        int color = (ContextCompat.getColor(this, R.color.darkGreenTabColor) & 0x00ffffff); // drop alpha so the colour formats as #RRGGBB
        // For example, a colour of 0xFF1B5E20 masks to 0x1B5E20 and formats as #1B5E20; %06X pads
        // with zeros, so a small value still gives six digits.
        String hexString = String.format("#%06X", color);
        String hexString2 = "#546e7a";
        float radius = 0;
        mBtnfRGT.setBackground(ResourceUtil.createColorStateDrawable(hexString, hexString2, radius));

        mBtnfRGT.setOnClickListener(new RecoverPasswordClickListener(this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button, but super is still called and its result
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
