/*
 * Interprets the chat login reply on the UI thread and moves ChatActivity to its next step. That
 * step is registering, changing the password, loading old messages, or showing a not-registered
 * toast.
 */
package app.listeners;

import android.widget.Toast;

import app.billing.callback.SessionState;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseRunnable implements Runnable {

    public final ChatLoginCallback parent;

    public final String json;

    public LoginResponseRunnable(ChatLoginCallback parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jObj = new JSONObject(json);
            // Branches are tried in order, so status 0 or 2 wins over a token. For example,
            // {status:1, first_name, token, userId} reaches the third branch. A reply that matches
            // no branch does nothing.
            if (jObj.has("status") && jObj.getInt("status") == 0) {
                parent.activity.registerUser();
            } else if (jObj.has("status") && jObj.getInt("status") == 2) {
                parent.activity.changePassword(parent.email, parent.password);
            } else if (jObj.has("first_name") && jObj.has("token")) {
                // getInt throws when userId is missing, before any field is assigned, so nothing
                // is stored in that case.
                parent.activity.senderId = jObj.getInt("userId");
                parent.activity.firstName = jObj.getString("first_name");
                parent.activity.authToken = jObj.getString("token");
                // The ID is also copied into SessionState, where code outside this activity can
                // read it.
                SessionState.chatUserId = parent.activity.senderId;
                ChatActivity.requestOldMessages(parent.activity);
            } else if (jObj.has("exception")) {
                AppUtils.showToast(parent.activity, "This Email Id is not registered with us! inside", Toast.LENGTH_LONG, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
