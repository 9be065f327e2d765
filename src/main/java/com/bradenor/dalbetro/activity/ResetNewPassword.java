/*
 * Lets the user set a new password for the email passed in the "email" extra. onCreate attaches
 * text watchers to both password fields and gives the change button to ResetPasswordClickListener.
 * submitNewPassword shows the progress overlay, then sends two asynchronous requests. The first is
 * a GET built by requestPasswordChange and handled by CallbackResponseHandler. The second is a
 * form POST of the email, password and confirmation to the server's change-password endpoint,
 * handled by ResetPasswordCallback.
 */
package com.bradenor.dalbetro.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CallbackResponseHandler;
import app.listeners.ResetConfirmWatcher;
import app.listeners.ResetPasswordCallback;
import app.listeners.ResetPasswordClickListener;
import app.listeners.ResetPasswordWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ResetNewPassword extends AppCompatActivity {

    public Button changeButton;
    public EditText passwordInput, confirmPasswordInput;
    public TextInputLayout passwordLayout, confirmPasswordLayout;
    public TextView emailTextView;
    public RelativeLayout progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_new);
        Toolbar titleToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(titleToolbar);
        titleToolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        changeButton = (Button) findViewById(R.id.changePasswordButton);
        passwordInput = (EditText) findViewById(R.id.password);
        confirmPasswordInput = (EditText) findViewById(R.id.cnf_password);

        passwordLayout = (TextInputLayout) findViewById(R.id.password_layout);
        confirmPasswordLayout = (TextInputLayout) findViewById(R.id.cnf_password_layout);
        progressBar = (RelativeLayout) findViewById(R.id.progressBar);
        emailTextView = (TextView) findViewById(R.id.emailLabel);

        // The extra is only displayed here. submitNewPassword receives its email as a parameter
        // from the caller.
        String emailAddress = getIntent().getStringExtra("email");
        emailTextView.setText(emailAddress);

        passwordInput.addTextChangedListener(new ResetPasswordWatcher(this));
        confirmPasswordInput.addTextChangedListener(new ResetConfirmWatcher(this));

        changeButton.setOnClickListener(new ResetPasswordClickListener(this));
    }

    /**
     * The overlay is made visible before the calls are queued. Both calls run off the main thread
     * through enqueue, so this method returns at once.
     */
    public void submitNewPassword(String emailAddress){
        progressBar.setVisibility(View.VISIBLE);
        requestPasswordChange(emailAddress, passwordInput.getText().toString());
        OkHttpClient client = new OkHttpClient();


        // Sends the confirmation text exactly as typed, alongside the password.
        FormBody body = new FormBody.Builder()
                .add("email", emailAddress)
                .add("password", passwordInput.getText().toString())
                .add("confirmPassword",  confirmPasswordInput.getText().toString())
                .build();

        Request request = new Request.Builder()
                .url(MSConstants.SERVER_URL +"/api/jsonws/studywave-services-portlet.msuser/change-password")
                .post(body)
                .build();
        // Uses a new OkHttpClient, while requestPasswordChange uses the shared client from
        // HTTPRequestGenerator.
        client.newCall(request).enqueue(new ResetPasswordCallback(this));
    }

    /**
     * Builds a GET whose path ends with the email and the password as two added segments. The
     * response goes to CallbackResponseHandler.
     */
    public void requestPasswordChange(String email , String pass){
        OkHttpClient client = HTTPRequestGenerator.getInstance().getOkHttpClient();

        // Path segments are encoded so that characters such as '/', '?' or '#' stay inside their segment
        HttpUrl url = HttpUrl.parse("https://support.studywave.example:5000/change-password/").newBuilder()
                .addPathSegment(String.valueOf(email))
                .addPathSegment(String.valueOf(pass))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(new CallbackResponseHandler(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
