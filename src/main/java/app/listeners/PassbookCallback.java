/*
 * Turns the passbook API reply into rows for PassbookActivity. Each element of the JSON array has
 * nine string fields copied into a new PassbookEntry, which is appended to activity.passbookItems.
 * A new PassbookAdapter over that list is then set on the given RecyclerView with a linear layout
 * manager. The loading dialog is dismissed on every path. An empty or unreadable body, or any
 * parse error, shows the generic error alert. A network failure goes to
 * ResourceUtil.handleNetworkError.
 */
package app.listeners;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.model.PassbookEntry;
import app.core.DeviceSwap;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.ui.adapters.PassbookAdapter;

import com.bradenor.dalbetro.activity.PassbookActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for passbook API response.
 */
public class PassbookCallback implements Callback<ResponseBody> {

    public final PassbookActivity activity;
    /**
     * The list that receives the adapter once the data has been parsed.
     */
    public final RecyclerView recyclerView;

    public PassbookCallback(PassbookActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String responseStr = null;
            try {
                responseStr = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Dismissed before parsing, so the dialog is gone even if the alert below is shown.
            activity.loadingDialog.dismiss();
            // The null check covers a body that could not be read.
            if (responseStr == null || responseStr.trim().isEmpty()) {
                DeviceSwap.showErrorAlert(activity);
            } else {
                try {
                    JSONArray jsonResponse = new JSONArray(responseStr);
                    for (int i = 0; i < jsonResponse.length(); i++) {
                        // getString throws when a key is missing, so one incomplete element stops
                        // parsing; entries added before it stay in passbookItems, but no adapter
                        // is set.
                        JSONObject jsonObject = jsonResponse.getJSONObject(i);
                        String credit = jsonObject.getString("credit");
                        String date = jsonObject.getString("date");
                        String id = jsonObject.getString("id");
                        String notes = jsonObject.getString("notes");
                        String points = jsonObject.getString("points");
                        String productId = jsonObject.getString("productId");
                        String studentId = jsonObject.getString("studentId");
                        String totalConsumed = jsonObject.getString("totalConsumed");
                        String currentPoints = jsonObject.getString("currentPoints");

                        PassbookEntry passbookEntry = new PassbookEntry();
                        passbookEntry.credit = credit;
                        passbookEntry.date = date;
                        passbookEntry.id = id;
                        passbookEntry.notes = notes;
                        passbookEntry.points = points;
                        passbookEntry.productId = productId;
                        passbookEntry.studentId = studentId;
                        passbookEntry.totalConsumed = totalConsumed;
                        passbookEntry.currentPoints = currentPoints;

                        // Entries are appended to the activity's existing list; the list is not
                        // cleared here.
                        activity.passbookItems.add(passbookEntry);
                    }

                    // A new adapter is built on each successful parse and stored on the activity.
                    activity.passbookAdapter = new PassbookAdapter(activity.passbookItems, activity);
                    // The layout manager uses the application context rather than the activity.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(activity.passbookAdapter);
                } catch (Exception e) {
                    String TAG = activity.TAG;
                    String msg = "getPassbookDetails--->" + e;
                    e.printStackTrace();
                    // The dialog was already dismissed above; it is dismissed again on the
                    // parse-error path before the alert shows.
                    activity.loadingDialog.dismiss();
                    DeviceSwap.showErrorAlert(activity);
                }
            }
            ViewHelper.newBuilder("success User").append(call.toString()).toString();
        } else {
            activity.loadingDialog.dismiss();
            // For a non-success status the dialog is dismissed and no alert is shown.
            ViewHelper.appendResponseMessage(response, new StringBuilder().append("failure"), " ");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        activity.loadingDialog.dismiss();
        ResourceUtil.handleNetworkError(t, activity);
    }
}
