/*
 * Handles a Retrofit response for the message center: a successful response is read as text and
 * shown in a new MessageCenterFragment that replaces the content of R.id.frame, with the text
 * passed under the "JSONDATA" argument. An HTTP error status dismisses the activity's loading
 * dialog and asks the activity to show its notification fragment, while a transport failure
 * dismisses the dialog and shows the network-problem error dialog.
 */
package app.messagecenter;

import androidx.fragment.app.FragmentTransaction;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.gdx.helpers.ViewHelper;
import app.core.DialogUtils;
import app.feed.ui.MessageCenterFragment;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.messagecenter.MessageCenterActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLoadCallback implements Callback<ResponseBody> {
    public final MessageCenterActivity activity;

    public FragmentLoadCallback(MessageCenterActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            String responseString=null;
            try {
                // If reading the body throws, responseString stays null and the fragment receives
                // a null argument.
                responseString=response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ViewHelper.logPair("responseString ",responseString);
            try {
                // Any exception while building or committing the transaction, such as commit
                // failing after the activity saved its state, shows an error toast instead of
                // crashing.
                FragmentTransaction fragmentTransaction=activity.getSupportFragmentManager().beginTransaction();
                Fragment fragment=new MessageCenterFragment();
                Bundle bundle=new Bundle();
                bundle.putString("JSONDATA",responseString);
                fragment.setArguments(bundle);
                String key;
                key="JSONDATA "+responseString;
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
                DialogUtils.showErrorToast(activity.getApplicationContext());

            }


            String successMsg="success User ";
            successMsg += response.message();
        }
        else{
            // HTTP error statuses reach this branch; what is shown comes from the activity's
            // static helper, not from the response body.
            Dialog loadingDialog = activity.loadingDialog;
            if(loadingDialog!=null){
                loadingDialog.dismiss();
            }
            MessageCenterActivity.showNotificationFragmentFor(activity);
            String failMsg="failure ";
            failMsg += response.message() + " ";

        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t){
        // Called for network or conversion errors that produced no HTTP response, so the dialog is
        // closed and the localized network_problem text is shown.
        t.printStackTrace();
        Dialog loadingDialog = activity.loadingDialog;
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        String networkProblem=activity.getResources().getString(R.string.network_problem);
        DialogUtils.showErrorDialog(activity, networkProblem);

    }
}
