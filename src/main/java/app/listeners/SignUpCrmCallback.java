/*
 * Handles the reply to postUserToCrm. A reply holding "id" stores that id through prefs.setCrmId.
 * A network failure, a reply without "id", or a body that isn't JSON each increment the activity's
 * shared attemptCount and call postUserToCrm again while the count is below 3.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.SignUpActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpCrmCallback implements Callback{
    public final SignUpActivity activity;

    public SignUpCrmCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // retry the CRM registration, at most three attempts in total
        activity.attemptCount++;
        if(activity.attemptCount<3){
            activity.postUserToCrm();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        ViewHelper.logMessage("Some Response from CRM :: ", body);

        try {
            JSONObject jsonObject = new JSONObject(body);
            if(jsonObject.has("id")){
                activity.prefs.setCrmId(jsonObject.getString("id"));
                String message = "All well user registered and id is "+jsonObject.getString("id");
            }else{
                // A reply that parses but lacks "id" is treated like a network failure.
                activity.attemptCount++;
                if(activity.attemptCount<3){
                    activity.postUserToCrm();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.attemptCount++;
            if(activity.attemptCount<3){
                activity.postUserToCrm();
            }
        }
    }
}
