/*
 * Retrofit callback for a homework file upload started from ViewHWDetailsTeacherActivity. A 2xx
 * body is parsed as JSON. Without an exception key, its url is saved to the activity's uploadPath
 * and a success toast is shown. With one, that message is shown as the toast.
 */
package app.homework.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.myschool.ViewHWDetailsTeacherActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the homework file upload reply. The dialog is dismissed on a transport failure or any
 * reply. A transport failure or a non-2xx reply is reported to the user.
 */
public class HomeworkUploadCallback implements Callback<ResponseBody> {
    public final ViewHWDetailsTeacherActivity activity;
    public final ProgressDialog dialog;
    public final Context context;

    public HomeworkUploadCallback(ViewHWDetailsTeacherActivity activity, ProgressDialog dialog, Context context) {
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        try {
            // Errors from dismissing or from the toast are only printed, so nothing is thrown back
            // into Retrofit.
            dialog.dismiss();
            AppUtils.showToast(context, "File upload failed", Toast.LENGTH_LONG, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {

            dialog.dismiss();


            try {
                if (response.body() != null) {
                    // string() consumes the body, so it is read once here and the same text is
                    // parsed.
                    String s = response.body().string();

                    String FUNC_TAG = "update call in retrofit" + s;

                    JSONObject jsonObject = new JSONObject(s);

                    if (!jsonObject.has("exception")) {

                        try {
                            // optString yields an empty string when url is absent, and the
                            // activity then holds an empty path.
                            activity.uploadPath = jsonObject.optString("url");
                            String f = "if file" + activity.uploadPath;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            AppUtils.showToast(context, "File uploaded successfully", Toast.LENGTH_LONG, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // has() already confirmed the key, so the toast shows whatever value the
                        // server put there, as text.
                        String message = jsonObject.getString("exception");

                        AppUtils.showToast(context, message, Toast.LENGTH_LONG, true);
                    }


                }
            } catch (IOException io) {
                io.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            dialog.dismiss();
            // The user sees the generic failure toast, while the ViewHelper call receives the
            // response with a failure label.
            AppUtils.showToast(context, "File upload failed", Toast.LENGTH_LONG, true);
            ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("failure"), " error response, no access to resource?");
        }
    }



}
