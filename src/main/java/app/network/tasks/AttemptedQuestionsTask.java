/*
 * Loads the questions of one quiz set on a background thread and hands them to a callback on the
 * UI thread. onPreExecute shows a modal progress dialog. doInBackground checks that some network
 * reports CONNECTED, sends the set id as JSON to one of two endpoints chosen by mode, and parses
 * the reply with parseAttemptedQuestions into the attemptedQuestions field. onPostExecute
 * dismisses the dialog and either passes that field to the listener or shows an error toast; the
 * 0/1 result code returned from the background step decides which.
 */
package app.network.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import app.callbacks.AttemptedQuestionsCallback;
import app.network.urls.ApiClient;
import app.quiz.analysis.ApiUrls;

import com.bradenor.dalbetro.models.AttemptedQuestionDetailsModel;
import com.bradenor.dalbetro.models.OptionsModel;
import com.bradenor.dalbetro.models.RightAnswerModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttemptedQuestionsTask extends AsyncTask
{
    /**
     * Used on both threads: for the dialog and toast on the UI thread, and for the connectivity
     * service in the background.
     */
    public Context context;
    /**
     * Sent as "attempted_set_id" in the request body, whichever endpoint mode selects.
     */
    public int attemptedSetId;

    public String responseBody = "";
    /**
     * Stays 0 unless parsing yields at least one question; doInBackground returns it and
     * onPostExecute treats only 1 as success.
     */
    public int resultCode = 0;
    public int mode = 0; // 0: attempted set details; otherwise quiz set details

    public ProgressDialog progressDialog;
    public AttemptedQuestionsCallback listener;

    /**
     * Set by parseAttemptedQuestions from the reply's "status" flag; stays false if the reply
     * cannot be parsed.
     */
    public boolean statusOk = false;
    /**
     * Replaced in doInBackground and read back in onPostExecute, which runs only after the
     * background step has returned.
     */
    public ArrayList<AttemptedQuestionDetailsModel> attemptedQuestions = new ArrayList<>();


    public AttemptedQuestionsTask(Context context, int setId, AttemptedQuestionsCallback listener)
    {
        this.context = context;
        this.attemptedSetId = setId;
        this.listener = listener;
    }

    /**
     * Same as the three-argument constructor plus the endpoint selector; the three-argument form
     * leaves mode at 0.
     */
    public AttemptedQuestionsTask(Context context, int setId, AttemptedQuestionsCallback listener, int mode)
    {
        this.context = context;
        this.attemptedSetId = setId;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onPreExecute()
    {
        // The user cannot cancel the dialog, so it stays up until onPostExecute dismisses it.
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
            // At least one entry from getAllNetworkInfo must be CONNECTED; a null manager or null
            // list leaves isConnected false, so no request is sent and the task returns 0.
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
                String body = "";
                try
                {
                    // If building the JSON fails, body stays the empty string and is still sent.
                    JSONObject requestBody = new JSONObject();
                    requestBody.accumulate("attempted_set_id", attemptedSetId);
                    body = requestBody.toString();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                ApiClient apiClient;
                // Selects QuizApiUrls.getAttemptedQuizSetDetailsUrl for 0 and
                // ApiUrls.quizSetDetailsUrl2 for every other value.
                if(mode == 0)
                    apiClient = new ApiClient(QuizApiUrls.getAttemptedQuizSetDetailsUrl);
                else
                    apiClient = new ApiClient(ApiUrls.quizSetDetailsUrl2);
                responseBody = apiClient.sendRequest(body);

                attemptedQuestions = parseAttemptedQuestions(responseBody);

                // An empty list counts as failure even when the server replied with status true,
                // so a set with no status-1 questions shows the error toast.
                if(attemptedQuestions.size() > 0)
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
        // The background step always returns resultCode, so this cast sees 0 or 1.
        Integer success = (Integer) o;
        progressDialog.dismiss();
        try
        {
            // An exception thrown by the listener is caught and printed here and does not
            // propagate out of onPostExecute.
            if(success == 1)
            {
                listener.onAttemptedQuestionsLoaded(attemptedQuestions);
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
        super.onPostExecute(success);
    }

    /**
     * Turns the reply into one model per usable question, in reply order, and records the reply's
     * status flag in statusOk. Parsing stops at the first exception, such as non-JSON text or a
     * missing "data" object, and the method returns whatever was added before it.
     */
    public final ArrayList<AttemptedQuestionDetailsModel> parseAttemptedQuestions(String response)
    {
        ArrayList<AttemptedQuestionDetailsModel> attempted = new ArrayList<>();
        try
        {
            JSONObject json = new JSONObject(response);
            statusOk = json.optBoolean("status");
            if(statusOk)
            {
                JSONObject data = json.optJSONObject("data");

                JSONArray attemptedQuestionsArray = data.optJSONArray("attempted_quiz_questions");

                for(int i = 0; i < attemptedQuestionsArray.length(); i++)
                {
                    JSONObject attemptedQuestionObject = attemptedQuestionsArray.getJSONObject(i);

                    // optInt yields 0 for a missing key, so an entry without "attempt_status" is
                    // treated as unanswered and keeps answerId 0.
                    int attemptStatus = attemptedQuestionObject.optInt("attempt_status");
                    int answerId = 0;
                    // Only answered entries are read for an "attempted_quiz_answer" object; its id
                    // becomes the chosen option.
                    if(attemptStatus != 0)
                    {
                        JSONObject attemptedQuizAnswer = attemptedQuestionObject.optJSONObject("attempted_quiz_answer");
                        answerId = attemptedQuizAnswer.optInt("id");
                    }
                    JSONObject quizQuestion = attemptedQuestionObject.optJSONObject("attempted_quiz_question");
                    if(quizQuestion != null)
                    {
                        int status = quizQuestion.optInt("status");
                        // Questions whose status is not 1 are left out; for example, three entries
                        // whose questions have status 1, 0 and 1 give a two-item list.
                        if(status == 1)
                        {
                            String question = quizQuestion.optString("question");
                            String solution = quizQuestion.optString("solution");

                            ArrayList<OptionsModel> options = new ArrayList<>();
                            JSONArray ansOptionsArray = quizQuestion.optJSONArray("ansoptions");
                            for (int j = 0; j < ansOptionsArray.length(); j++)
                            {
                                JSONObject optionObject = ansOptionsArray.getJSONObject(j);
                                int optionId = optionObject.optInt("id");
                                String answer = optionObject.optString("answer");
                                OptionsModel ans = new OptionsModel();
                                ans.setId(optionId);
                                ans.setAnswer(answer);
                                options.add(ans);
                            }

                            // Each element of "rightansoption" wraps its option in a "right_ans"
                            // object, and one question may list several right answers.
                            ArrayList<RightAnswerModel> rightAnswers = new ArrayList<>();
                            JSONArray rightAnsArray = quizQuestion.optJSONArray("rightansoption");
                            for (int j = 0; j < rightAnsArray.length(); j++)
                            {
                                JSONObject rightAnsObject = rightAnsArray.getJSONObject(j);
                                JSONObject ansObject = rightAnsObject.optJSONObject("right_ans");
                                int optionId = ansObject.optInt("id");
                                String answer = ansObject.optString("answer");
                                RightAnswerModel ans = new RightAnswerModel();
                                ans.setId(optionId);
                                ans.setAnswer(answer);
                                rightAnswers.add(ans);
                            }

                            AttemptedQuestionDetailsModel atmpt = new AttemptedQuestionDetailsModel();
                            atmpt.setAttemptStatus(attemptStatus);
                            atmpt.setAnswerId(answerId);
                            atmpt.setQuestion(question);
                            atmpt.setSolution(solution);
                            atmpt.setOptions(options);
                            atmpt.setRightAnswers(rightAnswers);

                            attempted.add(atmpt);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return attempted;
    }
}
