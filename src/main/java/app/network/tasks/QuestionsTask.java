/*
 * Fetches the questions of a quiz set on a background thread and passes them to a callback on the
 * UI thread. onPreExecute shows a non-cancellable progress dialog. doInBackground checks that some
 * network is CONNECTED, sends {"set_id": setId} to the quiz set details URL, and parses the reply
 * with parseQuestions into the questions field. onPostExecute dismisses the dialog and either
 * hands that list to the listener or shows an error toast, depending on the 0/1 result code from
 * the background step.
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

import com.bradenor.dalbetro.models.OptionsModel;
import com.bradenor.dalbetro.models.QuestionDetailsModel;
import com.bradenor.dalbetro.models.RightAnswerModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionsTask extends AsyncTask
{
    public Context context;
    /**
     * Sent as "set_id", the only field of the request body.
     */
    public int setId;

    public String responseBody = "";
    /**
     * Becomes 1 only when parsing yields at least one question.
     */
    public int resultCode = 0;

    public ProgressDialog progressDialog;
    public QuestionsCallback listener;

    /**
     * Set from the reply's "status" flag; stays false if the reply cannot be parsed.
     */
    public boolean statusOk = false;
    public ArrayList<QuestionDetailsModel> questions = new ArrayList<>();


    public QuestionsTask(Context context, int setId, QuestionsCallback listener)
    {
        this.context = context;
        this.setId = setId;
        this.listener = listener;
    }

    @Override
    public void onPreExecute()
    {
        // Created here on the UI thread; onPostExecute dismisses it on both the success and the
        // failure path.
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
            // A null manager or network list leaves isConnected false, so no request is sent and
            // the task returns 0.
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
                    // If building the body fails, the empty string is sent instead.
                    JSONObject requestBody = new JSONObject();
                    requestBody.accumulate("set_id", setId);
                    body = requestBody.toString();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Unlike the attempted-questions task, this task always calls the same endpoint.
                ApiClient apiClient = new ApiClient(QuizApiUrls.getQuizSetDetailsUrl);
                responseBody = apiClient.sendRequest(body);

                questions = parseQuestions(responseBody);

                // A status-true reply with no status-1 questions still counts as failure and shows
                // the toast.
                if(questions.size() > 0)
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
        // The background step always returns resultCode, so this sees 0 or 1.
        Integer success = (Integer) o;
        progressDialog.dismiss();
        try
        {
            // An exception from the listener is caught and printed rather than leaving
            // onPostExecute.
            if(success == 1)
            {
                listener.onQuestionsLoaded(questions);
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
     * Builds one QuestionDetailsModel per question with status 1, in reply order, keeping its id,
     * text, solution, options and right answers. Any exception, such as a missing "data" object or
     * an entry without "quiz_question", ends parsing, and the items collected so far are returned.
     */
    public final ArrayList<QuestionDetailsModel> parseQuestions(String response)
    {
        ArrayList<QuestionDetailsModel> list = new ArrayList<>();
        try
        {
            JSONObject json = new JSONObject(response);
            statusOk = json.optBoolean("status");
            if(statusOk)
            {
                JSONObject data = json.optJSONObject("data");

                JSONArray quizQuestions = data.optJSONArray("quiz_questions");

                for(int i = 0; i < quizQuestions.length(); i++)
                {
                    // Each array element wraps its question in a "quiz_question" object; there is
                    // no per-entry attempt data here.
                    JSONObject quizQuestion = quizQuestions.getJSONObject(i).optJSONObject("quiz_question");
                    int status = quizQuestion.optInt("status");
                    // For example, questions with status 1, 1 and 0 produce a two-item list.
                    if(status == 1)
                    {
                        int questionId = quizQuestion.optInt("id");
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

                        ArrayList<RightAnswerModel> rightAnswers = new ArrayList<>();
                        JSONArray rightAnsArray = quizQuestion.optJSONArray("rightansoption");
                        // Each element holds its option under "right_ans", so a question may have
                        // several right answers.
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

                        QuestionDetailsModel question_model = new QuestionDetailsModel();
                        question_model.setId(questionId);
                        question_model.setQuestion(question);
                        question_model.setSolution(solution);
                        question_model.setOptions(options);
                        question_model.setRightAnswers(rightAnswers);

                        list.add(question_model);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
}
