/*
 * Handles the app-session reply for a UsageAnalyticsFragment and then starts the next load: after
 * a failure, an error reply, or a success whether or not parsing worked, it hides sessionProgress
 * and calls owner.loadTimeSpent(), so the time-spent request follows the session request. A
 * successful reply's data.values object holds inner objects of yyyy-MM-dd keys and integer counts,
 * which are flattened into countsByDay by day of month before drawSessionChart runs.
 */
package app.feed.ui;

import android.view.View;

import app.gdx.helpers.ViewHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionCountCallback implements Callback<ResponseBody> {
      public final UsageAnalyticsFragment owner;

      public SessionCountCallback(UsageAnalyticsFragment owner) {
            this.owner = owner;
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
            String errorMessage = t.getMessage();
            owner.sessionProgress.setVisibility(View.GONE);
            owner.loadTimeSpent();
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.isSuccessful()) {
                  JSONObject jsonObjectValues = null;

                  try {
                        String json = response.body().string();
                        JSONObject jsonObj = new JSONObject(json);
                        JSONObject jsonObjectData = jsonObj.getJSONObject("data");
                        jsonObjectValues = jsonObjectData.getJSONObject("values");
                        jsonObjectValues.toString();


                        // An empty values object clears the counts but still redraws below, giving
                        // an empty session chart; appSessionLayout keeps its current visibility.
                        if (jsonObjectValues.length() == 0) {
                              owner.countsByDay.clear();
                        } else {
                              owner.appSessionLayout.setVisibility(View.VISIBLE);
                              Iterator<String> valuesArrayIterator = jsonObjectValues.keys();
                              while (valuesArrayIterator.hasNext()) {
                                    String dayKey = valuesArrayIterator.next();
                                    JSONObject jsonObjectForDayItem = null;
                                    // Each value under values must itself be a JSON object for
                                    // this cast.
                                    jsonObjectForDayItem = (JSONObject) jsonObjectValues.get(dayKey);
                                    Iterator<String> dayItemIterator = jsonObjectForDayItem.keys();
                                    String logSFDO = "key:" + jsonObjectForDayItem.toString();

                                    while (dayItemIterator.hasNext()) {
                                          String key = dayItemIterator.next();  //key:date   value:count

                                          String time = jsonObjectForDayItem.getString(key);
                                          int value = Integer.parseInt(time);
                                          String logS = "key:" + key + " value:" + value;


                                          Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("IST"), Locale.US);

                                          DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                          calendar.setTimeZone(TimeZone.getDefault());
                                          // With both the formatter and the calendar in the
                                          // default time zone, DATE is the day written in the key.
                                          calendar.setTime(mDateFormat.parse(key));
                                          System.out.println("getAppSession    -> " + calendar.get(Calendar.DATE));

                                          // Keyed only by day of month, so a date on the 5th found
                                          // under two outer keys keeps whichever is iterated last,
                                          // and the same day in different months shares one slot.
                                          owner.countsByDay.put(calendar.get(Calendar.DATE), value);
                                    }
                              }
                        }

                        // Skipped when a caught exception interrupts parsing; entries stored
                        // before it stay in countsByDay.
                        owner.drawSessionChart();

                  } catch (JSONException e) {
                        e.printStackTrace();
                  } catch (IOException e) {
                        e.printStackTrace();
                  } catch (ParseException e) {
                        e.printStackTrace();
                  }
                  // Runs after the try for every successful reply, so the next load starts even
                  // when parsing failed.
                  owner.sessionProgress.setVisibility(View.GONE);
                  owner.loadTimeSpent();

                  String logSA = "success User" + call.toString();
            } else {
                  owner.sessionProgress.setVisibility(View.GONE);
                  owner.loadTimeSpent();
                  ViewHelper.appendResponseMessage(response, new StringBuilder().append("failure"), " ");
            }

      }
}
