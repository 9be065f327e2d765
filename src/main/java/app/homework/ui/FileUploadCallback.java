/*
 * Retrofit callback for the homework file upload. It dismisses the progress dialog on every path.
 * On a 2xx response it reads the JSON body and either shows its exception text or stores its url
 * in activity.filePath and confirms with a toast. Non-2xx responses and errors reading or parsing
 * the body show a failure toast, while a network failure only dismisses the dialog.
 */
package app.homework.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.myschool.AddHomeWorkActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Upload of the file picked on AddHomeWorkActivity: the server's url for it becomes the activity's
 * filePath, which the add request sends.
 */
public class FileUploadCallback implements Callback<ResponseBody> {

    public final AddHomeWorkActivity activity;
    public final ProgressDialog progressDialog;
    public final Context context;

    public FileUploadCallback(AddHomeWorkActivity activity, ProgressDialog progress, Context context) { this.activity = activity; this.progressDialog = progress; this.context = context; }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The dismissal is wrapped because dismissing can throw once the dialog's window is gone;
        // the user sees no message here.
        try {
            progressDialog.dismiss();
        }
        catch (Exception fail) {
            fail.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            progressDialog.dismiss();
            String responseBody = null;
            try {
                // A missing body ends the callback here without any toast.
                if(response.body() == null)
                    return;
                responseBody = response.body().string();
                String responseMessage = "update call in retrofit" + responseBody;

                JSONObject responseJson = new JSONObject(responseBody);

                // A body with an exception key counts as a failure despite the 2xx status. Its
                // text is shown and filePath is left unchanged.
                if(responseJson.has("exception")) {
                    String exception = responseJson.getString("exception");
                    AppUtils.showToast(context,exception,Toast.LENGTH_LONG,true);
                    return;
                }

                try {
                    // optString returns an empty string when url is absent, so filePath is then
                    // set to "" rather than kept.
                    activity.filePath = responseJson.optString("url");
                    String fileMessage = "if file" + activity.filePath;
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                AppUtils.showToast(context,"File uploaded successfully", Toast.LENGTH_LONG,true);

            } catch (IOException iox) {
                iox.printStackTrace();
                AppUtils.showToast(context,"File upload failed", Toast.LENGTH_LONG,true);
            } catch (Exception unknown) {
                unknown.printStackTrace();
                AppUtils.showToast(context,"File upload failed", Toast.LENGTH_LONG,true);
            }
        } else {
            progressDialog.dismiss();
            AppUtils.showToast(context,"File upload failed", Toast.LENGTH_LONG,true);
            ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("failure"), " error response, no access to resource?");
        }
    }
}
