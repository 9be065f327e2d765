/*
 * Runs off the UI thread after a test ends. doInBackground queues score requests for every topic
 * when the test type is pretest (type 0) or posttest (type 1), and it always records the completed
 * test with the analytics tracker. It then updates the stored assessment row through LessonDao.
 * All state comes from the constructor, including the Prefs instance that is read while the
 * requests are built.
 */
package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.bradenor.dalbetro.models.AssessmentDetails;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import app.analytics.AnalyticsTracker;
import app.background.RequestQueue;
import app.db.dao.LessonDao;
import app.gdx.helpers.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the score of every topic, tracks the completed test and updates the stored assessment result.
 */
@SuppressLint("StaticFieldLeak")
public class ScoreSubmitTask extends AsyncTask<Void, Void, Void>{

	public Activity activity;
	public AssessmentDetails assessment;
	public int lessonId;
	public long timeSpent;
	public int[] topicIds;
	public Prefs prefs;
	public String testType;
	
	/**
	 * Queues an assessment score request for every topic.
	 */
	public final void saveScores(int[] topicId,int lessonId, int type, int maxScore){
		
		Map<Integer, Integer> scores = new HashMap<Integer, Integer>();
		
		// Keys are topic ids, so a topic listed twice yields a single request; each value is the
		// lessonId argument.
		for(int i : topicId){
			scores.put(i, lessonId);
		}
		ArrayList<String> log = new ArrayList<String>();
		// HashMap order is unspecified, so requests may be queued in any topic order.
		for(Map.Entry<Integer, Integer> entry : scores.entrySet()){
			RequestQueue queue = new RequestQueue(activity);
			queue.queueRequest(MSConstants.HttpServiceType.ASSESSMENT_SCORE, new String[]{"20",
                    ViewHelper.concat(type, ""),
                    "" + prefs.getNoOfPstAttempted(assessment.getLessonId()),
                    "CBSE",
                    "8",
                    "" + assessment.getLessonId(),
                    "" + entry.getValue(),
                    ViewHelper.concat(maxScore, ""),
                    "" + entry.getKey(),
                    "" + System.currentTimeMillis()});
			log.add(entry.getValue()+"");
		}
	}

	@Override
	public Void doInBackground(Void... params) {
		// The test type is matched ignoring case; any type other than pretest or posttest queues
		// no scores.
		if(testType.equalsIgnoreCase("pretest")){
			saveScores(topicIds, lessonId, 0, MSConstants.ASSESSMENT_MAX_SCORE);
		}else if(testType.equalsIgnoreCase("posttest")){
			saveScores(topicIds, lessonId, 1, MSConstants.ASSESSMENT_MAX_SCORE);
		}
		// Analytics tracking for the completed test
		AnalyticsTracker.getInstanceForActivity(activity).
		trackTestCompleted(assessment.getSubjectId(), 
						   assessment.getLessonNum()+"", 
						   assessment.getLessonId()+"", 
						   testType, 
						   lessonId, 
						   timeSpent, 
						   "1", 
						   assessment.getLessonName());
		// update the stored assessment result; a finished pre-test is also disabled
		LessonDao dbInstance = LessonDao.getInstance(activity);
		int assessmentId = 0;
		// For a post-test the row id is looked up and updated. For a pre-test the row is also
		// disabled. Any other type returns before the database is touched, although analytics has
		// already run.
		if(testType.equalsIgnoreCase("posttest")){
			assessmentId = dbInstance.getAssessmentScore(assessment.getLessonId(), MSConstants.AssessmentType.POST_TEST.id);
		}else if(testType.equalsIgnoreCase("pretest")){
			assessmentId = dbInstance.getAssessmentScore(assessment.getLessonId(), MSConstants.AssessmentType.PRE_TEST.id);
			dbInstance.disableAssessment(assessmentId);
		}else return null;
		dbInstance.updateAssessmentResult(assessmentId, 100, lessonId);
		return null;
	}
	

	public ScoreSubmitTask(FragmentActivity host, AssessmentDetails assessment2, int lessonId2,
			long timeSpent2, int[] topicIds2, String tag) {
		activity = host;
		assessment = assessment2;
		lessonId = lessonId2;
		timeSpent = timeSpent2;
		topicIds = topicIds2;
		prefs = Prefs.getInstance(host);
		testType = tag;
	}
	
}
