/*
 * Turns the weekly time-spent reply for AnalyticsFragment into whole minutes per week key, writes
 * them into the map it shares with the fragment, and passes that map back through setTimeSpentData
 * for drawing; the fragment's progress bar is hidden once the call ends.
 */
package app.feed.ui;

import android.view.View;

import app.gdx.helpers.ViewHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeSpentCallback implements Callback<ResponseBody> {

      public final AnalyticsFragment owner;
      /**
       * The same map that onCreateView created, so the entries put here are what
       * drawTimeSpentChart reads.
       */
      public final HashMap timeSpentMap;

      public TimeSpentCallback(AnalyticsFragment owner, HashMap timeSpentMap) {
            this.owner = owner;
            this.timeSpentMap = timeSpentMap;
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
            String errorMessage = ViewHelper.newBuilderWithString("Error").append(t.getMessage()).toString();
            AnalyticsFragment.getProgressBar(owner).setVisibility(View.GONE);
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.isSuccessful()) {
                  try {
                        String json = response.body().string();
                        JSONObject jsonObj = new JSONObject(json);
                        JSONObject jsonMap = jsonObj.getJSONObject("results");
                        Iterator<String> keys = jsonMap.keys();
                        while (keys.hasNext()) {
                              String key = keys.next();
                              String logS = "hashmap key:" + key + " -- value : " + jsonMap.get(key);

                              // Seconds are rounded, then divided by 60 and truncated: "125.6"
                              // becomes 126 and then 2, and anything under 59.5 s becomes 0.
                              int time = Math.round(Float.parseFloat(jsonMap.getString(key)));
                              time = (int) (time / 60.0F);
                              timeSpentMap.put(key, time);
                              String timeStr = "time :" + time + " min ";
                        }

                        // Not reached if parsing throws; keys stored before the error stay in the
                        // map and the chart is not redrawn.
                        AnalyticsFragment.setTimeSpentData(owner, timeSpentMap);

                  } catch (JSONException e) {
                        e.printStackTrace();
                  } catch (IOException e) {
                        e.printStackTrace();
                  }


                  String logSA = ViewHelper.newBuilderWithString("success User").append(call.toString()).toString();
            } else {
                  ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("failure"), " ");
            }

            // Runs after a success, an error reply and caught exceptions alike; onFailure hides
            // the bar itself.
            AnalyticsFragment.getProgressBar(owner).setVisibility(View.GONE);
      }
}
