/*
 * Retrofit callback for the productive-time request that fills a fragment's time fields. A
 * successful response body is parsed as a JSON array, and the first object's subject-specific
 * integers are copied into the fragment's seven time fields, or all are zeroed when the array is
 * empty. The views are then refreshed. Both the failure and response paths end by hiding the
 * loading bar and calling regenerateData.
 */
package app.feed.ui;

import android.view.View;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductiveTimeCallback implements Callback<ResponseBody> {
    public final HourSpentFragment activity;

    public ProductiveTimeCallback(HourSpentFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        HourSpentFragment.getLogTag(activity);
        String mString = "getProductiveTimeSpent failure" + t.getMessage() + " ";
        HourSpentFragment.getLoadingBar(activity).setVisibility(View.GONE);
        HourSpentFragment.regenerateData(activity);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Non-2xx responses skip parsing entirely and fall through to hiding the loading bar.
        if (response.isSuccessful()) {
            String responseString = null;
            try {
                // A null body leaves responseString null, and whatever the parser then throws is
                // caught below.
                if (response.body() != null) {
                    responseString = response.body().string();
                }
                JSONArray jsonArray = new JSONArray(responseString);

                HourSpentFragment.getLogTag(activity);
                String mString = "getProductiveTimeSpent > responseString : " + responseString + " -- \n jsonArray.length(): " + jsonArray.length();

                if (jsonArray.length() > 0) {

                    // Only the first element of the array is read; any others are ignored.
                    JSONObject json = jsonArray.getJSONObject(0);

                    // The subject is compared case-insensitively. Any subject besides Maths or
                    // Science leaves the times unchanged but still refreshes the views. Both
                    // branches use the same key-to-field pairing and differ only in the key
                    // suffix. A missing key makes getInt throw, which keeps the fields already
                    // assigned and skips the refresh.
                    if (activity.activity.subjectName.equalsIgnoreCase("Maths")) {
                        activity.screenTime =   json.getInt("NotesManager_maths");
                        activity.notesTime =    json.getInt("BookmarksManager_maths");
                        activity.testTime =     json.getInt("Glossary_maths");
                        activity.glossaryTime = json.getInt("Revision_maths");
                        activity.bookmarkManagerTime = json.getInt("TestCompleted_maths");
                        activity.revisionToolTime =    json.getInt("SolvedQuestions_maths");
                        activity.solvedQuestTime =     json.getInt("Screen_maths");

                    } else if (activity.activity.subjectName.equalsIgnoreCase("Science")) {
                        activity.solvedQuestTime =     json.getInt("Screen_Science");
                        activity.revisionToolTime =    json.getInt("SolvedQuestions_Science");
                        activity.bookmarkManagerTime = json.getInt("TestCompleted_Science");
                        activity.glossaryTime =        json.getInt("Revision_Science");
                        activity.testTime =            json.getInt("Glossary_Science");
                        activity.notesTime =           json.getInt("BookmarksManager_Science");
                        activity.screenTime =          json.getInt("NotesManager_Science");

                    }

                } else {
                    // An empty array resets all seven times to zero.
                    activity.solvedQuestTime =     0;
                    activity.revisionToolTime =    0;
                    activity.bookmarkManagerTime = 0;
                    activity.glossaryTime =        0;
                    activity.testTime =            0;
                    activity.notesTime =           0;
                    activity.screenTime =           0;
                }

                // Reached only when every lookup succeeded.
                HourSpentFragment.refreshTimeViews(activity);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {e.printStackTrace();}


        }
        // Runs for successful and unsuccessful responses alike, including after a caught
        // exception.
        HourSpentFragment.getLoadingBar(activity).setVisibility(View.GONE);
        HourSpentFragment.regenerateData(activity);
    }
}
