/*
 * Retrofit callback for a file upload made from ViewHWDetailsStudentActivity. The progress dialog
 * is dismissed on both callback paths. A successful body is parsed as JSON. A server "exception"
 * text is shown as a toast. Otherwise the "url" value is written into the activity's filePath, not
 * uploadedPath, followed by a success toast.
 */
package app.homework.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.myschool.ViewHWDetailsStudentActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//viewHWdetails Student

public class ViewHwDetailsUploadCallback implements Callback<ResponseBody> {

    public final ViewHWDetailsStudentActivity activity;
    public final ProgressDialog progressDialog;
    public final Context context;

    public ViewHwDetailsUploadCallback(ViewHWDetailsStudentActivity activity, ProgressDialog progress, Context context) { this.activity = activity; this.progressDialog = progress; this.context = context; }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Failure handling only closes the dialog. The Throwable is dropped, and any error from
        // dismiss is printed.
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
            // Closing the dialog before touching the body means it closes even when the body is
            // null or cannot be parsed.
            progressDialog.dismiss();
            String responseBody = null;
            try {
                if(response.body() == null)
                    return;
                // string() drains the one-shot response body, so the text is kept for the JSON
                // parse.
                responseBody = response.body().string();
                String responseMessage = "update call in retrofit" + responseBody;

                // Text that is not a JSON object throws here and is swallowed by the catch-all
                // below. No toast appears and filePath keeps its old value.
                JSONObject responseJson = new JSONObject(responseBody);

                // An "exception" key aborts handling after toasting its message, so filePath is
                // left as it was.
                if(responseJson.has("exception")) {
                    String exception = responseJson.getString("exception");
                    AppUtils.showToast(context,exception,Toast.LENGTH_LONG,true);
                    return;
                }

                try {
                    // Without a "url" key, optString gives "", so filePath is set to an empty
                    // string and the success toast is still shown.
                    activity.filePath = responseJson.optString("url");
                    String fileMessage = "if file" + activity.filePath;
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                AppUtils.showToast(context,"File uploaded successfully", Toast.LENGTH_LONG,true);

            } catch (IOException iox) {
                iox.printStackTrace();
            } catch (Exception unknown) {
                unknown.printStackTrace();
            }
        } else {
            progressDialog.dismiss();
            // A non-2xx response goes to ViewHelper under a "failure" prefix. The user gets no
            // toast from this branch.
            ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("failure"), " error response, no access to resource?");
        }
    }
}
