/*
 * Loads, on a background thread, the quiz sets a user can still take together with the ones
 * already attempted. doInBackground checks that some network is CONNECTED, then makes two requests
 * in a fixed order: first the user's attempted sets, then the available sets, whose parser drops
 * any set id found among the attempted ones. onPostExecute dismisses the progress dialog and
 * either passes both lists to the listener, or calls onQuizReset and shows an error toast. Both
 * parsers write the shared statusOk flag, so after a run it reflects the second reply.
 */
package app.network.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import app.callbacks.QuizSetsCallback;
import app.network.urls.ApiClient;

import com.bradenor.dalbetro.models.AttemptedQuizSetModel;
import com.bradenor.dalbetro.models.QuizSetModel;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizSetsTask extends AsyncTask
{
    public Context context;

    public String responseBody = "";
    /**
     * Raw reply of the attempted-sets request; responseBody holds the available-sets reply.
     */
    public String quizSetsResponse = "";
    /**
     * Passed through unchanged as "section_id" in the quiz sets request, along with schoolId and
     * setName.
     */
    public String sectionId = "";
    public String setName = "";
    public int resultCode = 0;
    public int schoolId = 0;

    public ProgressDialog progressDialog;
    public QuizSetsCallback listener;

    public boolean statusOk = false;
    public ArrayList<QuizSetModel> quizSets = new ArrayList<>();
    public ArrayList<AttemptedQuizSetModel> attemptedQuizSets = new ArrayList<>();


    /**
     * Values are only stored here and are read later by buildQuizSetsRequest.
     */
    public QuizSetsTask(Context context, QuizSetsCallback listener, String sectionId, int schoolId, String setName)
    {
        this.context = context;
        this.listener = listener;
        this.sectionId = sectionId;
        this.schoolId = schoolId;
        this.setName = setName;
    }

    @Override
    public void onPreExecute()
    {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait. . .");
        progressDialog.setCancelable(false);
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] objects)
    {
        objects = (JSONObject[]) objects;
        try
        {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = false;
            if (conMgr != null)
            {
                NetworkInfo allNetworkInfo[] = conMgr.getAllNetworkInfo();

                if(allNetworkInfo != null)
                {
                    for (int i = 0; i < allNetworkInfo.length; i++)
                    {
                        if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED)
                        {
                            isConnected = true;
                            break;
                        }
                    }
                }

            }
            if(isConnected)
            {
                // The attempted sets are fetched first because parseQuizSets filters against them;
                // if this request fails the list is empty and no set is filtered out.
                String body = buildUserRequest();
                ApiClient apiClient = new ApiClient(QuizApiUrls.getAttemptedQuizSetsUrl);
                quizSetsResponse = apiClient.sendRequest(body);

                attemptedQuizSets = parseAttemptedQuizSets(quizSetsResponse);


                body = buildQuizSetsRequest();
                apiClient = new ApiClient(QuizApiUrls.getQuizSetsUrl);
                responseBody = apiClient.sendRequest(body);

                quizSets = parseQuizSets(responseBody, attemptedQuizSets);

                // Succeeds if either list has an item, so a user with only attempted sets still
                // gets the listener call, with an empty available list.
                if(quizSets.size() > 0 || attemptedQuizSets.size() > 0)
                    resultCode = 1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return resultCode;
    }

    @Override
    public void onPostExecute(Object o)
    {
        Integer success = (Integer) o;
        progressDialog.dismiss();
        try
        {
            if(success == 1)
            {
                listener.onQuizSetsLoaded(quizSets, attemptedQuizSets);
            }
            else
            {
                // The listener is told to reset before the toast; an exception from it skips the
                // toast and is caught below.
                listener.onQuizReset();
                Toast.makeText(context, "Either you don't have an internet connection or there might be some error. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        super.onPostExecute(success);
    }

    /**
     * Builds {"user_id": id} from the stored user; an id outside the int range makes
     * Integer.parseInt throw, and the empty string is sent.
     */
    public final String buildUserRequest()
    {
        String body = "";
        try
        {
            long userId = Prefs.getInstance(context).getUserId();
            JSONObject requestBody = new JSONObject();
            requestBody.accumulate("user_id", Integer.parseInt("" + userId));
            body = requestBody.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return body;
    }

    public final String buildQuizSetsRequest()
    {
        String body = "";
        try
        {
            JSONObject requestBody = new JSONObject();
            // class_id is a fixed value rather than a constructor argument; limit and offset are
            // also fixed, at 1000 and 0.
            requestBody.accumulate("class_id", Integer.parseInt("8"));
            requestBody.accumulate("school_id", schoolId);
            requestBody.accumulate("section_id", sectionId);
            requestBody.accumulate("limit", 1000);
            requestBody.accumulate("offset", 0);
            requestBody.accumulate("set_name", setName);
            // The email comes from the user stored in preferences; if loading it throws, the whole
            // body is empty.
            requestBody.accumulate("email", Prefs.getInstance(context).loadUser().getEmail());
            body = requestBody.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Maps each element of the reply's "data" array to an AttemptedQuizSetModel with its ids,
     * counts, time spent, and the set name and syllabus path from the nested "attempted_quiz_sets"
     * object. Missing numeric keys read as 0. An exception, such as an element without that nested
     * object, ends parsing and returns what was collected.
     */
    public final ArrayList<AttemptedQuizSetModel> parseAttemptedQuizSets(String response)
    {
        ArrayList<AttemptedQuizSetModel> attempted = new ArrayList<>();
        try
        {
            JSONObject json = new JSONObject(response);
            statusOk = json.optBoolean("status");
            if(statusOk)
            {
                JSONArray quizSets = json.optJSONArray("data");

                for(int i = 0; i < quizSets.length(); i++)
                {
                    JSONObject quizSet = quizSets.getJSONObject(i);

                    // quiz_set_id links the attempt to an available set and drives the filtering
                    // in parseQuizSets; id is the attempt's own id.
                    int quizSetId = quizSet.optInt("quiz_set_id");
                    int attemptedSetId = quizSet.optInt("id");
                    int totalAttempted = quizSet.optInt("total_attempted");
                    int totalSkipped = quizSet.optInt("total_skipped");
                    int totalCorrect = quizSet.optInt("total_correct");
                    int totalInCorrect = quizSet.optInt("total_incorrect");
                    int timeSpent = quizSet.optInt("time_spent");

                    JSONObject quiz_set_object = quizSet.optJSONObject("attempted_quiz_sets");
                    String setName = quiz_set_object.optString("set_name");
                    String quizSyllabusPath = quiz_set_object.optString("quiz_syllabus_path");

                    AttemptedQuizSetModel attempted_set = new AttemptedQuizSetModel();
                    attempted_set.setQuizSetId(quizSetId);
                    attempted_set.setAttemptedSetId(attemptedSetId);
                    attempted_set.setTotalAttempted(totalAttempted);
                    attempted_set.setTotalSkipped(totalSkipped);
                    attempted_set.setTotalCorrect(totalCorrect);
                    attempted_set.setTotalIncorrect(totalInCorrect);
                    attempted_set.setTimeSpent(timeSpent);
                    attempted_set.setSetName(setName);
                    attempted_set.setQuizSyllabusPath(quizSyllabusPath);

                    attempted.add(attempted_set);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return attempted;
    }

    /**
     * Keeps each set from the reply's "data" array whose quiz_set_id does not appear among the
     * attempted sets, and marks it status 1 with its name, syllabus path and duration. Each set is
     * compared with the whole attempted list, so the work grows with the product of the two sizes.
     */
    public final ArrayList<QuizSetModel> parseQuizSets(String response, ArrayList<AttemptedQuizSetModel> attemptedQuizSets)
    {
        ArrayList<QuizSetModel> quiz_sets = new ArrayList<>();
        try
        {
            JSONObject json = new JSONObject(response);
            statusOk = json.optBoolean("status");
            if(statusOk)
            {
                JSONArray quizSets = json.optJSONArray("data");

                for(int i = 0; i < quizSets.length(); i++)
                {
                    JSONObject quizSet = quizSets.getJSONObject(i);

                    int quizSetId = quizSet.optInt("quiz_set_id");
                    String setName = quizSet.optString("set_name");
                    String quizSyllabusPath = quizSet.optString("quiz_syllabus_path");
                    int quizSetDuration = quizSet.optInt("duration");

                    // Skip sets that the user has already attempted
                    boolean isSetFound = false;
                    // For example, attempted ids 3 and 7 with available ids 3, 5 and 7 leave only
                    // set 5.
                    for(int j = 0; j < attemptedQuizSets.size(); j++)
                    {
                        if(attemptedQuizSets.get(j).getQuizSetId() == quizSetId)
                        {
                            isSetFound = true;
                            break;
                        }
                    }

                    if(!isSetFound)
                    {
                        QuizSetModel quiz_set = new QuizSetModel();
                        quiz_set.setQuizSetId(quizSetId);
                        quiz_set.setSetName(setName);
                        quiz_set.setQuizSyllabusPath(quizSyllabusPath);
                        quiz_set.setStatus(1);
                        quiz_set.setDuration(quizSetDuration);

                        quiz_sets.add(quiz_set);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return quiz_sets;
    }
}
