/*
 * Handles the response listing message events: it dismisses the activity's loading dialog, parses
 * the JSON body, collects delivery ids of push-type events and hands them to the activity's static
 * fetch helper. Parse errors and HTTP error statuses show an error toast and transport failures
 * show the network-problem dialog; the loading dialog is dismissed on every path.
 */
package app.messagecenter;

import android.app.Dialog;

import app.gdx.helpers.ViewHelper;
import app.core.DialogUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.messagecenter.MessageCenterActivity;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageListCallback implements Callback<ResponseBody> {
    public final MessageCenterActivity activity;

    public MessageListCallback(MessageCenterActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            String responseString=null;
            try {
                responseString=response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ViewHelper.logPair("responseString ",responseString);
            // Dismissed before parsing so it closes even when the body turns out not to be valid
            // JSON.
            Dialog loadingDialog = activity.loadingDialog;
            if(loadingDialog!=null){
                loadingDialog.dismiss();
            }
            try {
                // Expects an object whose results key holds an events array; a missing key or a
                // null body string throws and is caught below, showing a toast.
                JSONObject receivedJSON = new JSONObject(responseString);
                JSONObject results= receivedJSON.getJSONObject("results");
                JSONArray events=results.getJSONArray("events");

                // One slot per event, indexed by event position: for three events where only the
                // second is push with delivery_id d2, the array becomes [null, "d2", null]; slots
                // stay null when delivery_id is absent or message_type is not push.
                String[] deliveryIds=new String[events.length()];
                if(events.length()>0) {
                    for (int i = 0; i <events.length(); i++) {
                        JSONObject item = events.getJSONObject(i);
                        JSONObject event = item.getJSONObject("properties");

                        if(event.has("delivery_id")){

                            // An event with delivery_id but no message_type throws here, which
                            // stops the whole parse and leads to the error toast.
                            if(event.getString("message_type").equalsIgnoreCase("push")){
                                deliveryIds[i]=event.getString("delivery_id");

                            }
                            String key=activity.TAG;
                            key="deliveryIds= "+deliveryIds[i];
                        }
                        String key=activity.TAG;
                        key="deliveryIds= 1"+ Arrays.toString(deliveryIds);
                    }
                }

                boolean allNotPushType=deliveryIds.length==0;
                if(deliveryIds.length>=0){
                    // The array, null slots included, and the flag go to the activity's static
                    // helper.
                    MessageCenterActivity.fetchMixpanelMessagesFor(activity,deliveryIds,allNotPushType);
                }
            } catch (Exception e) {
                e.printStackTrace();
                DialogUtils.showErrorToast(activity);

            }


            String successMsg="success User ";
            successMsg += response.message();
        }
        else{
            // An HTTP error status shows only a toast; no further fetch is started.
            Dialog loadingDialog = activity.loadingDialog;
            if(loadingDialog!=null){
                loadingDialog.dismiss();
            }
            String failMsg="failure ";
            failMsg += response.message() + " ";
            DialogUtils.showErrorToast(activity);

        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Called when no HTTP response arrived, so the dialog is closed and the localized
        // network_problem text is shown.
        t.printStackTrace();
        Dialog loadingDialog = activity.loadingDialog;
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        String networkProblem=activity.getResources().getString(R.string.network_problem);
        DialogUtils.showErrorDialog(activity, networkProblem);
    }
}
