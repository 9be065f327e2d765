/*
 * Acts on the reply JSON on the UI thread. A reply carrying "homePhone", "email" and "country"
 * opens PasswordResetActivity with them as the "mobile", "email" and "country" extras. A reply
 * with "exception" opens the forgot-password dialog when the request body was empty, and otherwise
 * shows a not-registered toast. Any other reply does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.store.AppUtils;

import com.bradenor.dalbetro.activity.LoginActivity;
import com.bradenor.dalbetro.activity.PasswordResetActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseTask implements Runnable {
    public final LoginCallback2 owner;
    public final String json;

    public LoginResponseTask(LoginCallback2 owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jobj = new JSONObject(json);
            if(jobj.has("homePhone") && jobj.has("email") && jobj.has("country")) {
                Intent intent = new Intent(owner.activity, PasswordResetActivity.class);
                intent.putExtra("email", jobj.getString("email"));
                intent.putExtra("mobile", jobj.getString("homePhone"));
                intent.putExtra("country", jobj.getString("country"));
                owner.activity.startActivity(intent);
            }else if(jobj.has("exception")) {
                if(owner.body.equals(""))
                    LoginActivity.openForgotPasswordDialog(owner.activity);
                else
                    AppUtils.showToast(owner.activity,"This Email Id is not registered with us!",Toast.LENGTH_LONG, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after the try, so the progress layout is hidden for every reply, including one that
        // is not valid JSON.
        owner.activity.progressLayout.setVisibility(View.GONE);

    }

}
