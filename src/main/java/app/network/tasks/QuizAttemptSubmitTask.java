/*
 * Submits the result of a finished quiz attempt on a background thread. The constructor takes the
 * score counts, time spent, quiz set id and per-question answers. doInBackground checks that some
 * network is CONNECTED, sends the JSON built by buildSubmitRequest to the create-attempt URL, and
 * marks success when the reply's "status" is true. onPostExecute dismisses the progress dialog; on
 * success it shows the server's message and calls listener.onFinished, and otherwise it shows an
 * error toast.
 */
package app.network.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import app.callbacks.QuestionsCallback;
import app.network.urls.ApiClient;

import com.bradenor.dalbetro.models.QuizAttemptedModel;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizAttemptSubmitTask extends AsyncTask
{
    public Context context;
    public int quizSetId = 0;
    public int totalCorrect = 0;
    public int totalInCorrect = 0;
    public int totalSkipped = 0;
    public int timeSpent = 0;

    public String responseBody = "";
    /**
     * Filled from the reply's "message" only when its status is true, and shown as the success
     * toast.
     */
    public String message = "";
    public int resultCode = 0;
    public boolean statusOk = false;
    /**
     * Set only after a status-true reply; it alone makes resultCode 1.
     */
    public boolean succeeded = false;

    public ProgressDialog progressDialog;
    public QuestionsCallback listener;

    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes before the
     * background step runs appear in the request.
     */
    public ArrayList<QuizAttemptedModel> attemptedQuestions;


    /**
     * The counts are stored as given and are not checked against the list. The order is skipped,
     * correct, incorrect, then time spent and quiz set id.
     */
    public QuizAttemptSubmitTask(Context context, QuestionsCallback listener, int skipped, int correct, int incorrect, int timeSpent, int id, ArrayList<QuizAttemptedModel> question_ids)
    {
        this.context = context;
        this.listener = listener;
        this.totalSkipped = 0;
        this.totalSkipped = skipped;
        this.totalCorrect = 0;
        this.totalCorrect = correct;
        this.totalInCorrect = 0;
        this.totalInCorrect = incorrect;
        this.timeSpent = timeSpent;
        this.quizSetId = id;
        this.attemptedQuestions = new ArrayList<>();
        this.attemptedQuestions = question_ids;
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
                String body = buildSubmitRequest();
                ApiClient apiClient = new ApiClient(QuizApiUrls.createAttemptedUrl);
                responseBody = apiClient.sendRequest(body);

                // A reply that is not JSON is caught here, leaving succeeded false and the result
                // 0.
                try
                {
                    JSONObject json = new JSONObject(responseBody);
                    statusOk = json.optBoolean("status");
                    if (statusOk)
                    {
                        message = json.optString("message");
                        succeeded = true;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                if(succeeded)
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
        Integer result = (Integer) o;
        progressDialog.dismiss();
        try
        {
            if(result == 1)
            {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                // The toast is shown before the listener runs; an exception from either is caught
                // below.
                listener.onFinished();
            }
            else
            {
                Toast.makeText(context, "Either you don't have an internet connection or there might be some error. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        super.onPostExecute(result);
    }

    /**
     * Builds the submission body; on any exception it returns the empty string, which
     * doInBackground still sends.
     */
    public final String buildSubmitRequest()
    {
        String body = "";
        try
        {
            long userId = Prefs.getInstance(context).getUserId();
            JSONObject requestBody = new JSONObject();
            // The stored user id is a long. Converting it through its decimal string makes
            // Integer.valueOf throw for values outside the int range, which leaves the body empty.
            requestBody.accumulate("user_id", Integer.valueOf("" + userId));
            requestBody.accumulate("quiz_set_id", quizSetId);
            // total_attempted is the size of the answer list, not a sum of the three counts; for
            // example, 10 entries with 6 correct, 3 incorrect and 1 skipped send 10.
            requestBody.accumulate("total_attempted", attemptedQuestions.size());
            requestBody.accumulate("total_correct", totalCorrect);
            requestBody.accumulate("total_incorrect", totalInCorrect);
            requestBody.accumulate("total_skipped", totalSkipped);
            requestBody.accumulate("time_spent", timeSpent);

            JSONArray questions = new JSONArray();
            // Adds one object per entry, in list order, with its question id, attempt status and
            // answer id.
            for(int i = 0; i < attemptedQuestions.size(); i++)
            {
                JSONObject question_obj = new JSONObject();
                question_obj.accumulate("question_id", attemptedQuestions.get(i).getQuestionId());
                question_obj.accumulate("attempt_status", attemptedQuestions.get(i).getAttemptStatus());
                question_obj.accumulate("answer_id", attemptedQuestions.get(i).getAnswerId());
                questions.put(question_obj);
            }

            requestBody.accumulate("questions", questions);
            body = requestBody.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return body;
    }
}
