/*
 * Reads productive study time for Science and Maths from a JSON array reply and stores each on the
 * report activity as text in hours, minutes and seconds. After a success, a parse or read error,
 * an HTTP error or a network failure, it calls ReportContentActivity.fetchTestCardData. The
 * test-card request therefore follows this one in each of those cases.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ReportContentActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductiveTimeCallback implements Callback<ResponseBody> {

    public final ReportContentActivity activity;

    public ProductiveTimeCallback(ReportContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // A null body becomes an empty string, which the JSONArray constructor rejects
                // with a JSONException, leaving both times unchanged.
                String responseString = response.body() != null ? response.body()
                        .string() : "";
                JSONArray jsonArray = new JSONArray(responseString);
                String responseLog = "getProductiveTimeSpent > responseString : " + responseString;
                String lengthLog = "getProductiveTimeSpent > jsonArray.length() : " + jsonArray.length();

                // Only the first element is read; an empty array leaves scienceTime and mathsTime
                // as they were.
                if (jsonArray.length() > 0) {
                    JSONObject mdata = jsonArray.getJSONObject(0);
                    // getLong throws JSONException when a key is missing, and both reads come
                    // before either assignment, so neither time is updated.
                    long sciTime = mdata.getLong("Science");
                    long mathTime = mdata.getLong("Maths");

                    //to make time in readable format
                    activity.scienceTime = (int) (sciTime / 3600) + " h " + (int) (sciTime % 3600
                            / 60) + " min " + (int) (sciTime % 60) + " sec";
                    // The seconds split as t/3600 hours, (t%3600)/60 minutes and t%60 seconds; for
                    // example, 3725 gives "1 h 2 min 5 sec".
                    activity.mathsTime = (int) (mathTime / 3600) + " h " + (int) (mathTime % 3600
                            / 60) + " min " + (int) (mathTime % 60) + " sec";
                }

                String scienceLog = "getProductiveTimeSpent > scienceTimeSpent : " + activity.scienceTime;
                String mathsLog = "getProductiveTimeSpent > mathTimeSpent : " + activity.mathsTime;

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ViewHelper.appendResponseMessage(response,
                    ViewHelper.newBuilderWithString("getProductiveTimeSpent > else"), " ");
        }
        // This call comes after the if/else and the catches, so the next report request runs even
        // when this one yields nothing.
        ReportContentActivity.fetchTestCardData(activity);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        ViewHelper.newBuilderWithString("getProductiveTimeSpent failure").append(t
                .getMessage()).append(" ").toString();
        ReportContentActivity.fetchTestCardData(activity);
    }
}
