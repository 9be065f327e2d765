/*
 * Retrofit callback for the phone-number update. It closes the progress dialog and judges success
 * from the reply body. Each path dismisses activity.progressDialog when present and catches any
 * error from dismiss. On a successful status, the body is checked. A blank body, a null or
 * unreadable body, unparseable JSON, or an "exception" key all show an error toast. Any other JSON
 * object shows "Phone number added" and finishes the activity. Unsuccessful statuses build a
 * failure message through ViewHelper, and transport failures go to
 * ResourceUtil.handleNetworkError.
 */
package app.listeners;

import app.core.ResourceUtil;
import app.core.DialogUtils;
import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.UpdatePhoneActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePhoneResponseCallback2 implements Callback<ResponseBody> {
    private final UpdatePhoneActivity activity;


    public UpdatePhoneResponseCallback2(UpdatePhoneActivity activity) {

        this.activity = activity;
    }

    /**
     * A successful response dismisses the dialog; only one with a non-blank body and no
     * "exception" key confirms and closes the activity.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // The dismiss has its own try, so an exception from it cannot stop the body
                // handling that follows.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
            String json = null;
            try {
                if (response.body() != null) {
                    // string() reads the whole body; an IOException here also leaves json null,
                    // which the check below treats as an error.
                    json = response.body().string();
                    String str2 = "update call in " + json;
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
            // A null body leaves json null and counts as an error.
            if (json != null) {
                // Whitespace-only text such as "   " counts as blank and shows the error toast.
                if (json.trim().isEmpty()) {
                    DialogUtils.showErrorToast(activity);
                    return;
                }
                try {
                    // Text that is not a JSON object throws here and is caught at the bottom,
                    // which also shows the error toast.
                    JSONObject resp = new JSONObject(json);
                    // Any "exception" key means failure, whatever its value.
                    if (resp.has("exception")) {
                        String string = resp.getString("exception");
                        // This error path passes the application context, while the others pass
                        // the activity.
                        DialogUtils.showErrorToast(activity.getApplicationContext());
                        return;
                    }
                    try {
                        if (activity.progressDialog != null) {
                            activity.progressDialog.dismiss();
                        }
                    } catch (Exception ex3) {
                        ex3.printStackTrace();
                    }
                    // 1 is Toast.LENGTH_LONG's value. A toast stays on screen after finish()
                    // closes the activity on the next line.
                    AppUtils.showToast(activity, "Phone number added", 1, true);
                    activity.finish();
                } catch (Exception ex4) {
                    ex4.printStackTrace();
                    DialogUtils.showErrorToast(activity);
                }
            } else {
                DialogUtils.showErrorToast(activity);
            }
            return;
        }
        // Non-2xx status: the dialog is closed and no toast is shown.
        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception ex5) {
            ex5.printStackTrace();
        }
        ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("failure"), " error response, no access to resource?");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ViewHelper.newBuilderWithString("onFailure").append(t.getMessage()).append(" something went completely south (like no internet connection)").toString();
        t.printStackTrace();
        // The throwable and the activity are passed on so handleNetworkError can report the
        // failure on this screen.
        ResourceUtil.handleNetworkError(t, activity);
    }
}
