/*
 * Handles the daily time-spent reply for a UsageAnalyticsFragment: it reads a results object that
 * maps yyyy-MM-dd keys to seconds, stores whole minutes per day of month in the owner's
 * minuteCounts, and calls the owner's drawTimeSpentChart. The owner's timeSpentProgress is hidden
 * when the call ends, and timeSpentLayout is made visible only when the reply has data.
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

public class DailyTimeCallback implements Callback<ResponseBody> {
      public final UsageAnalyticsFragment owner;

      public DailyTimeCallback(UsageAnalyticsFragment owner) {
            this.owner = owner;
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
            owner.timeSpentProgress.setVisibility(View.GONE);
            String errorMessage = t.getMessage();
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Only 2xx replies are parsed; any other is passed to ViewHelper with a "failure"
            // prefix and nothing is drawn.
            if (response.isSuccessful()) {
                  JSONObject jsonObjectValues = null;
                  try {

                        String json = response.body().string();
                        JSONObject jsonObj = new JSONObject(json);
                        jsonObjectValues = jsonObj.getJSONObject("results");
                        jsonObjectValues.toString();
                        // An empty results object clears earlier counts and redraws, so the chart
                        // shows no data rather than the previous reply's.
                        if (jsonObjectValues.length() == 0) {
                              owner.minuteCounts.clear();
                              owner.drawTimeSpentChart();
                        } else {
                              owner.timeSpentLayout.setVisibility(View.VISIBLE);
                              Iterator<String> valuesArrayIterator = jsonObjectValues.keys();
                              // Entries are added on top of what minuteCounts already holds; days
                              // absent from this reply keep their earlier values.
                              while (valuesArrayIterator.hasNext()) {
                                    String key = valuesArrayIterator.next();  //key:date   value:seconds
                                    String logSFD = "key:" + key + " :" + jsonObjectValues.toString();

                                    String time = jsonObjectValues.getString(key);
                                    // Seconds may carry a fraction; parsing as float and casting
                                    // to int drops it, so "90.7" becomes 90.
                                    float value = Float.parseFloat(time);
                                    int valuesTime = (int) value;

                                    String logS = "key:" + key + " :" + valuesTime;
                                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("IST"), Locale.US);
                                    DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    calendar.setTimeZone(TimeZone.getDefault());
                                    // After setTimeZone, both the formatter and the calendar use
                                    // the default time zone, so DATE gives the day written in the
                                    // key.
                                    calendar.setTime(mDateFormat.parse(key));
                                    int time1 = Math.round(valuesTime);
                                    // Leftover seconds are discarded, so 119 s counts as 1 minute
                                    // and anything under 60 s as 0.
                                    int hour = time1 / 3600;
                                    int minutes = (time1 % 3600) / 60;
                                    int seconds = time1 % 60;
                                    System.out.println("dom    -> " + calendar.get(Calendar.DATE) + ":" + minutes);

                                    // Total minutes are stored, so 3725 s becomes 62. The
                                    // key is the day of month, so equal day numbers overwrite.
                                    owner.minuteCounts.put(calendar.get(Calendar.DATE), hour * 60 + minutes);

                              }
                              // Redrawn once after all keys are stored; a parse error midway skips
                              // this call but keeps the entries already stored.
                              owner.drawTimeSpentChart();
                              String logShM = "hashMapTimeSpent:" + owner.minuteCounts;

                        }

                  } catch (JSONException e) {
                        e.printStackTrace();
                  } catch (IOException e) {
                        e.printStackTrace();
                  } catch (ParseException e) {
                        e.printStackTrace();
                  }
                  String logSA = ViewHelper.newBuilderWithString("success User").append(call.toString()).toString();
            } else {
                  ViewHelper.appendResponseMessage(response, ViewHelper.newBuilderWithString("failure"), " ");
            }
            // Runs after both branches and after any caught exception, so the spinner is hidden on
            // every reply.
            owner.timeSpentProgress.setVisibility(View.GONE);
      }
}
