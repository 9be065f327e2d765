/*
 * Submits a finished quiz in the background in two server calls: first it creates a quiz set and
 * reads back its id, then it posts the attempt, with per-question results and totals, against that
 * id. Both bodies are JSON built from the arrays and models handed to the constructor. On success
 * the main-thread step rewrites the matching local previous_posttest rows to the server id, marks
 * them synced, and tells the context through QuizSetSavedListener. With no connected network or
 * any failed step the task returns false and neither the database nor the callback is touched.
 */
package app.quiz.analysis;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import assessment.db.AssessmentDbHelper;

import app.gdx.helpers.ViewHelper;
import app.network.urls.ApiClient;

import com.bradenor.dalbetro.models.QuizAttemptedModel;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizSubmitTask extends AsyncTask<JSONObject, Void, Boolean>
{

	public Context context;
	public String createResponse = "", attemptResponse = "";
	public int[] topicIds, lessonIds, subjectIds, questionIds;
	public Prefs prefs;
	/**
	 * Result of the attempt post; stays false on every early exit.
	 */
	public boolean success = false;
	public ArrayList<QuizAttemptedModel> models;
	public long timeSpent;
	/**
	 * Server id from the create call; 0 means none was obtained.
	 */
	public int quizSetId = 0, questionCount;
	public String idQuizSet;
	
	@Override
	public Boolean doInBackground(JSONObject... params)
	{
		try
		{
	  	    ConnectivityManager cm =
		        (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		 
		    boolean connected = false;
		    // Counts as connected if any network reports CONNECTED; otherwise nothing is sent and
		    // false is returned.
		    if(cm != null){
		    	NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		    	if(netInfo != null){
		    		for(int i=0;i<netInfo.length;i++){
		                    if(netInfo[i].getState()==NetworkInfo.State.CONNECTED)
		                    {
		                    	connected = true;
		                    	break;
		                    }
		    		}
		    	}
		    }
		    if(connected){
				// prefs must be set before createJSONForQuizSet, which reads the user id from it.
				prefs = Prefs.getInstance(context);

				String createJsonString = createJSONForQuizSet();

				ApiClient client = new ApiClient(ApiUrls.createQuizSetsUrl);
				createResponse = client.post(createJsonString);

				int quizId = 0;
				try
				{
					JSONObject createObject = new JSONObject(createResponse);
					boolean status = createObject.optBoolean("status");
					// A missing data object makes the next line throw, which is caught and leaves
					// quizId at 0.
					if(status)
					{
						JSONObject dataObject = createObject.optJSONObject("data");
						quizId = dataObject.optInt("id");
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				quizSetId = quizId;
				// With no id the attempt is not posted and the task reports false.
				if(quizId == 0)
					return false;
				int totCorrect = 0, totIncorrect = 0, totSkipped = 0;

				for(int i=0; i<models.size(); i++)
				{
					// Scores other than 0, 1 and 2 fall in none of the three totals. For example
					// scores 1, 2, 0, 1 give 2 correct, 1 incorrect and 1 skipped.
					if(models.get(i).getScore() == 0)//not attempted
						totSkipped++;
					else if(models.get(i).getScore() == 1)//correct
						totCorrect++;
					else if(models.get(i).getScore() == 2)//incorrect
						totIncorrect++;
				}

				String attemptedJsonString = createJSONForAttempt(quizId, totCorrect, totIncorrect, totSkipped, timeSpent);

				client = new ApiClient(ApiUrls.createAttemptedUrl);
				attemptResponse = client.post(attemptedJsonString);
				try
				{
					JSONObject createObject = new JSONObject(attemptResponse);
					// success comes only from the reply's status flag; a reply that is not JSON
					// counts as failure.
					success = createObject.optBoolean("status");
					if(success)
					{
						String message = createObject.optString("message");
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
					success = false;
				}
		    }

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return success;
	}

	@Override
	public void onPostExecute(Boolean result)
	{
		super.onPostExecute(result);
		if(quizSetId != 0 && result)
		{
			AssessmentDbHelper helper = new AssessmentDbHelper(context);
			SQLiteDatabase db = helper.openDatabase();
			// Rows stored under the local id idQuizSet are moved to the server id and marked
			// synced.
			db.execSQL("UPDATE previous_posttest SET quizset_id = '"+ViewHelper.concatStringInt("", quizSetId)+"'" +
					" , sync_status = 1" +
					" WHERE quizset_id IN ('"+idQuizSet+"')");
			helper.close();
		}
		if(result)
			callback.onQuizSetSaved(quizSetId);
	}

	public QuizSetSavedListener callback;

	public QuizSubmitTask(Context context, int[] topicIds, int[] lessonIds,
							int[] subjectIds, int[] questionIds, int questionCount, ArrayList<QuizAttemptedModel> models, long timeSpent, String qid)
	{
		// The context must implement QuizSetSavedListener or this cast throws.
		this.callback = (QuizSetSavedListener) context;
		this.topicIds = topicIds;
		this.lessonIds = lessonIds;
		this.subjectIds = subjectIds;
		this.questionIds = questionIds;
		this.questionCount = questionCount;
		this.context = context;
		this.models = models;
		this.timeSpent = timeSpent;
		this.idQuizSet = qid;
	}

	/**
	 * Body for the create call. set_name joins the user id and the current time in milliseconds as
	 * quiz_<user id>_<milliseconds>. Board, school, class, section and creator fields are fixed
	 * literals; subject, lesson and topic ids go as strings, question ids as numbers. Any
	 * exception stops filling and the partial object is still returned.
	 */
	public final String createJSONForQuizSet()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.accumulate("set_name", "quiz_"+prefs.getUserId()+"_"+System.currentTimeMillis());
			jsonObject.accumulate("num_ques", questionCount+"");
			jsonObject.accumulate("duration", "0");
			jsonObject.accumulate("set_type", "0");
			jsonObject.accumulate("status", "1");
			jsonObject.accumulate("board_id", "1");
			jsonObject.accumulate("school_id", "1");
			JSONArray classArray = new JSONArray();
			classArray.put("7");
			jsonObject.accumulate("class_id", classArray);
			JSONArray sectionArray = new JSONArray();
			sectionArray.put("1");
			jsonObject.accumulate("section_id", sectionArray);
			JSONArray subjectIdArray = new JSONArray();
			for(int id : subjectIds)
				subjectIdArray.put(id+"");
			jsonObject.accumulate("subject_id", subjectIdArray);
			JSONArray lessonIdArray = new JSONArray();
			for(int id: lessonIds)
				lessonIdArray.put(id+"");
			jsonObject.accumulate("lesson_id", lessonIdArray);
			JSONArray topicIdArray = new JSONArray();
			for(int id: topicIds)
				topicIdArray.put(id+"");
			jsonObject.accumulate("topic_id", topicIdArray);
			jsonObject.accumulate("created_by", "2");
			jsonObject.accumulate("modified_by", "2");
			JSONArray questionIdArray = new JSONArray();
			for(int id: questionIds)
				questionIdArray.put(id);
			jsonObject.accumulate("questions", questionIdArray);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Body for the attempt call. total_attempted is the model count, so skipped questions are
	 * included. Each question entry takes question_id from getQuizId, attempt_status from getScore
	 * and answer_id from getTotalMarks. A user id outside int range makes Integer.valueOf throw,
	 * and the method then returns an empty string.
	 */
	public final String createJSONForAttempt(int quizId, int rightCount, int wrongCount, int notAttempted, long time)
	{
		String jsonString = "";
		try
		{
			Prefs prefs = Prefs.getInstance(context);
			long userId = prefs.getUserId();

			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("user_id", Integer.valueOf(userId+""));
			jsonObject.accumulate("quiz_set_id", quizId);
			jsonObject.accumulate("total_attempted", models.size());
			jsonObject.accumulate("total_correct", rightCount);
			jsonObject.accumulate("total_incorrect", wrongCount);
			jsonObject.accumulate("total_skipped", notAttempted);
			jsonObject.accumulate("time_spent", time);
			JSONArray questionIdArray = new JSONArray();
			for(int i=0; i<models.size(); i++)
			{
				JSONObject object = new JSONObject();
				object.accumulate("question_id", models.get(i).getQuizId());
				object.accumulate("attempt_status", models.get(i).getScore());
				object.accumulate("answer_id", models.get(i).getTotalMarks());
				questionIdArray.put(object);
			}
			jsonObject.accumulate("questions", questionIdArray);

			jsonString = jsonObject.toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return jsonString;
	}

}
