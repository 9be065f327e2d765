/*
 * Runs a pre-test for one lesson. onCreateView loads the questions from a QuestionsDistributor,
 * builds one indicator per question and shows the first question. The next and prev buttons, page
 * changes and indicator clicks update currentIndex and previousIndex, then go through
 * onNavigationClick to a NavigationTask, whose onPostExecute shows the question and scrolls the
 * indicator strip. The static arrays in ResourceUtil carry the answer state for the whole run:
 * pixelSizes holds each question's number of answers, dimensionsPx holds a per-question value that
 * is -1 until attempted, and attemptQuestion is saved to and loaded from Prefs per question.
 * Submitting through the confirmation dialog calls showResults, which scores the arrays, sends the
 * score and stores the result.
 */
package app.quiz.assessment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsTracker;
import app.background.RequestQueue;
import app.core.ResourceUtil;
import app.db.dao.LessonDao;
import app.dialogs.QuizDialog;

import com.google.gson.Gson;
import com.bradenor.dalbetro.activity.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;
import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;
import com.bradenor.dalbetro.interaction.common.AssessmentResultData;
import com.bradenor.dalbetro.interaction.common.components.AttemptQuestion;
import com.bradenor.dalbetro.interaction.common.components.FBMap;
import com.bradenor.dalbetro.interaction.common.components.Question;
import com.bradenor.dalbetro.interaction.common.components.QuestionsDistributor;
import com.bradenor.dalbetro.interaction.common.components.Quizs;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.util.MSConstants.AssessmentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Displays the pre-test questions and handles the submit, next, prev, result
 * and quit events for the user (student).
 */
public class PreTestFragment extends Fragment {

	/**
	 * Found in onCreateView; showResults hides the question area and buttons and shows the result
	 * board and its buttons.
	 */
	public View parentLayout, resultBoardPlace, resultBtnContainer,
			nextBtn, prevBtn, quitBtn, submitBtn;
	
	/**
	 * previousIndex 99 is the "nothing left yet" value that buildOptionFragment checks before
	 * saving an attempt; focusedIndex 9999 is the "no indicator focused" value checked by
	 * updateIndicator; mode 0 is the running test, and other modes change indicator colours, while
	 * mode 2 also changes navigation and answer counting.
	 */
	public int currentIndex = 0, previousIndex = 99, focusedIndex = 9999, mode = 0;
	public QuizDialog dialog;
	/**
	 * One LinearLayout cell per question, each holding a single child View whose background shows
	 * the state; updateIndicator and highlightIndicator reach it through getChildAt(0).
	 */
	public View[] indicatorViews;
	public int totalQuestions;
	public int[] topicIds = null;
	public int lessonId ;
	public int lessonNum ;
	public String lessonName = "";
	public LinearLayout indicatorLayout;
	public RelativeLayout rootLayout;
	public HorizontalScrollView scrollIndicators;
	public FragmentManager fragmentManager;
	public QuestionsDistributor distributor;
	/**
	 * The list order fixes the index used for indicators, ResourceUtil arrays and the Prefs
	 * attempt slots.
	 */
	public List<Question> questions;
	/**
	 * Set here, reset in startAssessment, then turned into the elapsed milliseconds by
	 * showResults.
	 */
	public long startTime = 0L;
	public FeedbackCallbacks resultListener;
	public int indicatorHeight, indicatorWidth;
	/**
	 * Loaded from LessonDao only when questions exist; showResults uses it to disable the
	 * assessment and store its progress.
	 */
	public int assessmentId;
	public int subjectId;
	/**
	 * Cached only by onPause, and only in mode 1.
	 */
	public Prefs prefs;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootLayout = (RelativeLayout)inflater.inflate(R.layout.quiz_assessment_pre_post_test_layout, container, false);
		mode = 0;
		startTime = System.currentTimeMillis();
		// Clears stored per-question attempts so buildOptionFragment does not restore answers from
		// an earlier run into this one.
		Prefs.getInstance(getActivity()).clearFormativeQuizzes();
		// Must exist before initAttemptMap fills it.
		topicAttempts = new HashMap<String, HashMap<String, Integer>>();
		parentLayout = rootLayout.findViewById(R.id.quizAssessmentParentLayout);
		resultBoardPlace = rootLayout.findViewById(R.id.resultboard_place);
		resultBtnContainer = rootLayout.findViewById(R.id.quizResultBtnContainer);
		
		nextBtn = rootLayout.findViewById(R.id.quizNextBtn);
		nextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moving forward always leaves a question behind, so the prev button is revealed
				// if it was hidden.
				if (prevBtn.getVisibility() != View.VISIBLE)
					getActivity().runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							prevBtn.setVisibility(View.VISIBLE);
							
						}
					});
				// previousIndex is recorded before the change so buildOptionFragment can save the
				// attempt of the question being left; currentIndex may pass the last index here,
				// and NavigationTask pulls it back.
				previousIndex = currentIndex;
				currentIndex++;
				onNavigationClick(v);
			}
		});
		rootLayout.findViewById(R.id.quizSurfaceProtected);
		prevBtn = rootLayout.findViewById(R.id.quizPrevBtn);
		prevBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (nextBtn.getVisibility() != View.VISIBLE)
					getActivity().runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							nextBtn.setVisibility(View.VISIBLE);
						}
					});
				// currentIndex can reach -1 here; NavigationTask then takes its fall-through path
				// and resets it to 0.
				previousIndex = currentIndex;
				currentIndex--;
				onNavigationClick(v);
			}
		});
		// Starts on the first question, which has nothing before it.
		prevBtn.setVisibility(View.INVISIBLE);
		submitBtn = rootLayout.findViewById(R.id.quizSubmitBtn);
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				showConfirmDialog(VAL_CONFIRM_SUBMIT);
			}
		});
		quitBtn = rootLayout.findViewById(R.id.quizQuitBtn);
		quitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showConfirmDialog(VAL_CONFIRM_QUIT);
			}
		});
		rootLayout.findViewById(R.id.quizSurfaceProtected);
		scrollIndicators = (HorizontalScrollView)rootLayout.findViewById(R.id.quizScrollIndicators);
		// Stays hidden until highlightIndicator is called on the last question.
		submitBtn.setVisibility(View.GONE);
		// Each indicator cell is 80dp square with a 30dp dot centred inside; the cell width is
		// also the scroll step used by NavigationTask.
		indicatorHeight = ResourceUtil.getDpAsPixelX(30);
		indicatorWidth = ResourceUtil.getDpAsPixelX(80);
		// The fragment must be created with arguments holding topicIds; lessonId, lessonNum,
		// LESSON_NAME and SUBJECT_ID are read from the same bundle.
		Bundle bundle = getArguments();
		topicIds = bundle.getIntArray("topicIds");
		lessonId = bundle.getInt("lessonId");
		lessonNum = bundle.getInt("lessonNum");
		lessonName = bundle.getString("LESSON_NAME");
		subjectId = bundle.getInt("SUBJECT_ID");
		for (int i = 0; i < topicIds.length; i++) {
			String topicInfo = "SCIENCE topicIds:" + topicIds[i];
		}

		totalQuestions = 0;
		try{
		// The distributor is built for the topics and lesson, and setParam returns the Quizs whose
		// question list drives the whole test.
		distributor = new QuestionsDistributor(rootLayout.getContext(), 0,
				topicIds, lessonId);
		Quizs quizEpub = distributor.setParam(new String[] {
				"next",
				"2" }, null, 0);
		String quesInfo = "quesObj:"+quizEpub;
		quesInfo = "quesObj Questions::"+quizEpub.getQuestions();
		questions = quizEpub.getQuestions();
		totalQuestions = questions.size();
		quesInfo = "Question items size "+totalQuestions;
		// With zero questions no indicators, attempt map or assessment are set up, but
		// initQuizView below still runs.
		if (totalQuestions != 0) {
			boolean[] quesArr = new boolean[totalQuestions]; //unused
			createIndicators(totalQuestions);
			currentIndex = 0;
			questionCount = totalQuestions;
			// initAttemptMap sizes the ResourceUtil arrays from questionCount, so questionCount is
			// assigned first.
			initAttemptMap();
		}
		}catch(Exception e){
			e.printStackTrace();
			Prefs.getInstance(rootLayout.getContext()).setUnsuccessfulAction();
			getActivity().finish();
		}
		if (totalQuestions > 0) {
			assessmentId = LessonDao.getInstance(getActivity()).getAssessmentScore(lessonId, AssessmentType.PRE_TEST.key);
			String assessmentInfo = "assessmentId:" + assessmentId + " " + AssessmentType.PRE_TEST.key + " " + lessonId;
			// Shows question currentIndex, which is 0 at this point.
			startAssessment();
		}
		((AssessmentActivity)getActivity()).initQuizView();
		return rootLayout;
	}
	/**
	 * Maps a topic id to a map from question id to 0 or 1 (correct); showResults adds up every
	 * inner value to get the score.
	 */
	public HashMap<String, HashMap<String, Integer>> topicAttempts;
	/**
	 * Equals totalQuestions once loaded; NavigationTask uses it as the upper bound.
	 */
	public int questionCount;
	
	/**
	 * Sizes the shared answer arrays to questionCount and groups the question ids by the topic
	 * prefix before the first "-", so "12-3" goes under "12". A topic seen for the first time gets
	 * an empty map, and later questions of that topic are entered with 0.
	 */
	public void initAttemptMap() {
		ResourceUtil.pixelSizes = new int[questionCount];
		ResourceUtil.dimensionsPx = new int[questionCount];    //initially "=0" instead of -1
		// -1 marks "not attempted" for isAllAttempted, createIndicators, updateIndicator,
		// highlightIndicator and showResults.
		for(int i=0;i<ResourceUtil.dimensionsPx.length;i++){
			ResourceUtil.dimensionsPx[i] = -1;
		}
		for(Question q:questions){
			String qId = q.id;
			String topicId = qId.split("-")[0];
			if(topicAttempts.containsKey(topicId)){
				topicAttempts.get(topicId).put(qId, 0);
			}else{
				HashMap<String,Integer> map = new HashMap<>();
				topicAttempts.put(topicId, map);
			}
		}
		for(Map.Entry<String, HashMap<String, Integer>> entry:topicAttempts.entrySet()){
			for(Map.Entry<String, Integer> entry1:entry.getValue().entrySet()){
				String attemptInfo = entry.getKey()+" "+entry1.getKey();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mode == 1 && prefs == null) {
			prefs = Prefs.getInstance(getActivity());
		}
	}
	
	/**
	 * Displays the last score board page.
	 */
	@SuppressLint("NewApi")
	public void showResults(){
		// From here on startTime holds the elapsed milliseconds sent to analytics.
		startTime = System.currentTimeMillis() - startTime;
		parentLayout.setVisibility(View.GONE);
		resultBoardPlace.setVisibility(View.VISIBLE);
		indicatorLayout.setVisibility(View.GONE);
		resultBtnContainer.setVisibility(View.VISIBLE);
		prevBtn.setVisibility(View.INVISIBLE);
		nextBtn.setVisibility(View.INVISIBLE);
		quitBtn.setVisibility(View.INVISIBLE);
		submitBtn.setVisibility(View.INVISIBLE);
		// The same listener is handed to the activity as its presenter a few lines below.
		resultListener = new ResultListenerImpl(this);
		
		(rootLayout.findViewById(R.id.quizResultReviewBtn)).setOnClickListener(new StartQuizListener(this));
		
		(rootLayout.findViewById(R.id.quizTopicContinueBtn)).setOnClickListener(new FinishWithResultListener(this));
		// Reset so that the sum below counts only this scoring pass.
		score =0;
		((AssessmentActivity)getActivity()).setPresenter(resultListener);
		
		String scoreInfo = "scorechecking length--:"+ResourceUtil.dimensionsPx.length;
		// Scores each question: a value equal to the answer count records 1; a positive unequal
		// value is skipped and keeps its map entry; anything else records 0. With pixelSizes[i]=2,
		// a value of 2 gives 1, a value of 1 is skipped, and -1 gives 0. A question never shown
		// keeps -1 against 0, so it gets 0.
		for(int i=0;i<ResourceUtil.dimensionsPx.length;i++){
			scoreInfo = "scorechecking--:"+ResourceUtil.dimensionsPx[i]+"  "+ResourceUtil.pixelSizes[i];
			if(ResourceUtil.dimensionsPx[i]==ResourceUtil.pixelSizes[i]){
				recordAnswer(questions.get(i).id,1);	
			}else if(ResourceUtil.dimensionsPx[i]>0){
				continue;
			}else{	
				recordAnswer(questions.get(i).id,0);	
			}
			Prefs pref = Prefs.getInstance(getActivity());
		}
		
		HashMap<String,Integer> topicMap = new HashMap<String,Integer>();
		
		// Sum of every 0/1 entry across all topics.
		for(Map.Entry<String, HashMap<String, Integer>> entry : topicAttempts.entrySet()){
			for(Map.Entry<String,Integer> entry1 : entry.getValue().entrySet()){
				score +=entry1.getValue();
			}
		}
		RequestQueue reqQueue = new RequestQueue( getActivity());
		
		// Queues an ASSESSMENT_SCORE request with fixed fields plus lessonId, the score and the
		// current time in milliseconds.
		reqQueue.queueRequest(MSConstants.HttpServiceType.ASSESSMENT_SCORE, 
				new String[]{"20", ""+0 ,
				""+1, "CBSE",""+8, 
				""+lessonId, ""+score, ""+2, 
				""+lessonId, ""+System.currentTimeMillis()});
		
		// Float division keeps the fraction before rounding: for 7 of 10 the result is 70, and for
		// 2 of 3 it is 67.
		int scorePercent = Math.round( (score/(float)totalQuestions)*100);
		Prefs prefs = Prefs.getInstance(getActivity());

		AnalyticsTracker.getInstanceForActivity(getActivity()).trackTestCompleted(subjectId,
				 "" + lessonNum,
				"" + lessonId, "pretest", scorePercent, startTime,
				"" + AssessmentType.PRE_TEST.key,
				lessonName);
		
		
		LessonDao dao = LessonDao.getInstance(getActivity());
		// The assessment is disabled first, then its progress is stored with the percentage.
		dao.disableAssessment(assessmentId);
		dao.updateAssessmentProgress(assessmentId, 6, 6, scorePercent);
		
		prefs.incrementTotalTestCount();
		prefs.saveLessonResult(lessonId, AssessmentType.PRE_TEST.key, lessonName, scorePercent);
		
		String resultInfo = scorePercent+" "+score+" "+totalQuestions;
		Bundle args = new Bundle();
		
		// The result fragment gets the lesson title, the percentage and the pre-test type, and
		// replaces whatever is in resultboard_place.
		AssessmentResultData data = new AssessmentResultData(dao.getLessonById(lessonId).title, scorePercent, AssessmentType.PRE_TEST.key);
		args.putParcelable("resultData", data);
		Fragment resultFragment = new QuizResultFragment();
		resultFragment.setArguments(args);
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		int viewId = R.id.resultboard_place;
		transaction.replace(viewId, resultFragment, null);
		transaction.commit();
	}

	
	

	/** 
	 * Records whether the answer given by the user (student) to a question was correct.
	 * @param qName the question id, prefixed with its topic id
	 */
	public void recordAnswer(String qName,int evalFlag){
				// The topic prefix must already be a key of topicAttempts; initAttemptMap
				// registers the topic of every question in questions.
				String topicName = qName.split("-")[0];
				topicAttempts.get(topicName).put(qName , evalFlag);
	}

	/**
	 * Float so the percentage in showResults divides without truncation.
	 */
	public float score = 0;

	/**
	 * Creates the indicator views for the questions.
	 * @param count :: an int value determines the count of indicator to be added
	 */
	public final void createIndicators(int count) {
		// Each cell gets a click listener for its index i, so clicking a cell can jump straight to
		// that question.
		indicatorViews = new View[count];
		LinearLayout.LayoutParams indicatorLayoutParams;
		indicatorLayout = (LinearLayout) rootLayout
				.findViewById(R.id.quizIndicators);
		indicatorLayout.setVisibility(View.VISIBLE);
		indicatorLayout.removeAllViews();
		LinearLayout.LayoutParams indicatorViewParams; 
		

		for (int i = 0; i < count; i++) {
			LinearLayout layout = new LinearLayout(rootLayout.getContext());
			indicatorLayoutParams = new LinearLayout.LayoutParams(indicatorWidth, indicatorWidth);
			layout.setLayoutParams(indicatorLayoutParams);
			
			
			View view = new View(rootLayout.getContext());
			indicatorViewParams = new LinearLayout.LayoutParams(indicatorHeight, indicatorHeight);
			indicatorViewParams.gravity = Gravity.CENTER;
			view.setLayoutParams(indicatorViewParams);
			layout.addView(view);
			indicatorViews[i] = layout;

			// Outside mode 0 the dot shows the outcome: green when the stored value equals the
			// answer count, red when attempted but unequal, gray when still -1; in mode 0 every
			// dot starts gray.
			if(mode!=0){
				String pointsInfo = "points:"+ResourceUtil.dimensionsPx[i]+" "+i;
				if(ResourceUtil.dimensionsPx[i]!=-1){
					int val = ResourceUtil.dimensionsPx[i]==ResourceUtil.pixelSizes[i] ? R.drawable.quiz_green_oval_indicator_state : R.drawable.quiz_red_oval_indicator_state;
					view.setBackgroundResource(val);
				}else{
					view.setBackgroundResource(R.drawable.quiz_gray_oval_indicator_state);
				}
			}else{
				view.setBackgroundResource(R.drawable.quiz_gray_oval_indicator_state);
			}
			layout.setOnClickListener(new IndicatorClickListener2(this, i));
			indicatorLayout.addView(layout);
		}
		
	}

	/**
	 * Restores the background of the previously focused indicator and
	 * remembers the newly focused one.
	 * @param _curr
	 */
	public void updateIndicator(int _curr) {
		
		if(focusedIndex != 9999){
			indicatorViews[focusedIndex].setEnabled(true);
			View mainView,childView;
			int grayDrawableRef = R.drawable.quiz_gray_oval_indicator_state;
			if(mode==0){
				 mainView = indicatorViews[focusedIndex];
				childView = ((android.widget.LinearLayout) mainView).getChildAt(0);
				childView.setBackgroundResource(grayDrawableRef);
			}else{
					// Built and discarded; the colour choice below uses only focusedIndex.
					StringBuilder builder = new StringBuilder();
					builder.append("points:");
					builder.append(ResourceUtil.dimensionsPx[_curr]).append(" ").append(_curr).append(" ");
					builder.append(ResourceUtil.pixelSizes[focusedIndex]).append(" ").append(focusedIndex).toString();
					
					// Same green, red and gray rule as createIndicators, applied to the indicator
					// losing focus.
					if(ResourceUtil.dimensionsPx[focusedIndex]!=-1){
						int bgRes = ResourceUtil.dimensionsPx[focusedIndex]==ResourceUtil.pixelSizes[focusedIndex] ? R.drawable.quiz_green_oval_indicator_state : R.drawable.quiz_red_oval_indicator_state;
						mainView = indicatorViews[focusedIndex];
						childView = ((android.widget.LinearLayout) mainView).getChildAt(0);
						childView.setBackgroundResource(bgRes);
					}else{
						mainView = indicatorViews[focusedIndex];
						childView = ((android.widget.LinearLayout) mainView).getChildAt(0);
						childView.setBackgroundResource(grayDrawableRef);
					}
			}
		}
		focusedIndex = _curr;
	}

	/**
	 * Marks the indicator of the given question as pressed and shows the
	 * submit button on the last question.
	 * @param index
	 */
	public void highlightIndicator(int index) {
		// In mode 0 the pressed drawable is applied; the submit check uses currentIndex, not
		// index, against the last position (index 4 of 5 questions).
		if (mode == 0) {
			((LinearLayout) indicatorViews[index]).getChildAt(0).setBackgroundResource(R.drawable.quiz_oval_indicator_pressed_state);
			if (currentIndex == ResourceUtil.dimensionsPx.length - 1) {
				submitBtn.setVisibility(View.VISIBLE);
			}
		} else {
			View childView;
			int bgRes;
			// Outside mode 0 the pressed state keeps the outcome colour: grey when unattempted,
			// green when equal, red otherwise.
			if (ResourceUtil.dimensionsPx[index] == -1) {
				childView = ((LinearLayout) indicatorViews[index]).getChildAt(0);
				bgRes = R.drawable.quiz_oval_indicator_pressed_state_grey_mode_1_2;
			} else if (ResourceUtil.dimensionsPx[index] == ResourceUtil.pixelSizes[index]) {
				childView = ((LinearLayout) indicatorViews[index]).getChildAt(0);
				bgRes = R.drawable.quiz_oval_indicator_pressed_state_green_mode_1_2;
			} else {
				childView = ((LinearLayout) indicatorViews[index]).getChildAt(0);
				bgRes = R.drawable.quiz_oval_indicator_pressed_state_red_mode_1_2;
			}
			childView.setBackgroundResource(bgRes);
		}
		// A disabled view delivers no clicks, so the focused indicator cannot be re-selected until
		// updateIndicator enables it again.
		indicatorViews[index].setEnabled(false);
	}

	/**
	 * Changes the page according to the page no. given in its parameter.
	 * @param position
	 */
	public void onPageChanged(int position) {
		String pageInfo = "CURR_FRAGMENT_NO:"+currentIndex+" index:"+position;
			previousIndex = currentIndex;
		if (currentIndex > position) {
			onPrevClicked();
		} else {
			onNextClicked();
		}
		currentIndex = position;
	}

	public boolean onNextClicked() {
		if (prevBtn.getVisibility() != View.VISIBLE) {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					prevBtn.setVisibility(View.VISIBLE);
				}
			});
		}
		// NavigationTask only reads the view id, so a throwaway view carrying the next button's id
		// selects the forward branch; this method does not change currentIndex itself.
		View view = new View(rootLayout.getContext());
		view.setId(R.id.quizNextBtn);
		onNavigationClick(view);
		return true;
	}

	public boolean onPrevClicked() {
		if (nextBtn.getVisibility() != View.VISIBLE) {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					nextBtn.setVisibility(View.VISIBLE);
				}
			});
		}
		// A new View has no id, which sends NavigationTask into its backward branch.
		onNavigationClick(new View(rootLayout.getContext()));
		return true;
	}


	/**
	 * doInBackground only hands the view id back; all work happens in onPostExecute on the main
	 * thread, using the currentIndex set by the caller.
	 */
	class NavigationTask extends AsyncTask {


	    final PreTestFragment fragment = PreTestFragment.this;

		@Override
		public Object doInBackground(Object[] params) {
			return ((Integer[]) params)[0];
		}

		@Override
		public void onPostExecute(Object result) {
			super.onPostExecute(result);
			int id = ((Integer) result);
			int update = 0;
			if (id == R.id.quizNextBtn) {
				// Forward: a valid index is shown and the strip scrolls one cell right over 500
				// ms, and the next button is hidden on the last question; an index past the end
				// falls through to be clamped, so with 5 questions index 5 becomes 4.
				if(currentIndex < questionCount ){
					showQuestion(true, currentIndex);
					getActivity().runOnUiThread(new Runnable() {
						
						
						@Override
						public void run() {
							ObjectAnimator animator = ObjectAnimator.ofInt(scrollIndicators, "scrollX", scrollIndicators.getScrollX() + indicatorWidth).setDuration(500);
							animator.start();
						}
					});
					if(currentIndex == (questionCount-1)){
						String lastInfo = (questionCount-1)+"  CURR_FRAGMENT_NO  "+(currentIndex==(questionCount-1));
						getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								nextBtn.setVisibility(View.INVISIBLE);
								prevBtn.setVisibility(View.VISIBLE);
							}
						});
					}
					return;
				}else{
					update = questionCount - 1;
				}
			} else {
				// Backward: the strip scrolls one cell left, never below 0, and at index 0 the
				// prev button is hidden again. At -1 this branch is skipped and currentIndex
				// becomes 0.
				if(currentIndex > -1){
					showQuestion(false, currentIndex );
						getActivity().runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								int scrollX = scrollIndicators.getScrollX() - indicatorWidth;
								if(scrollX < 0)
									scrollX = 0;
								ObjectAnimator animator = ObjectAnimator.ofInt(scrollIndicators, "scrollX", scrollX).setDuration(500);
								animator.start();
							}
						});
					if(currentIndex == 0){
						getActivity().runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								nextBtn.setVisibility(View.VISIBLE);
								prevBtn.setVisibility(View.INVISIBLE);
							}	
						});
						
					}
					return;
				}
			}
			
			// Reached only when the index was out of range; the question is not shown again.
			currentIndex = update;
		}
	}
	/**
	 * Runs the navigation for the clicked view; in mode 2 it first leaves
	 * the answer view when it is shown.
	 * @param view
	 */
	@SuppressLint("NewApi")
	public void onNavigationClick(View view) {
		if (mode == 2) {
			if(((Integer)(((AssessmentActivity) getActivity()).correctAnswerLayout).getTag() == 1)){
				((AssessmentActivity) getActivity()).yourAnswerLayout.performClick();
				mode=1;
			}
		}
			// Runs on the thread pool executor so this task does not wait behind other AsyncTasks.
			new NavigationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{view.getId()});
			
	}
	

	/**
	 * Shows a confirmation dialog to either quit or submit the quiz.
	 * @param _type value determines the type of confirmation 
	 * @Condition if the value of Type is quit then the dialog will display quit options for quitting 
	 * @Condition if the value of Type is submit then the dialog will display submit options for submitting 
	 */
	private static final int VAL_CONFIRM_SUBMIT = 1, VAL_CONFIRM_QUIT = 2;

	/**
	 * The current question's attempt is saved under currentIndex before any dialog is built, so it
	 * is kept even if the dialog is dismissed.
	 */
	public void showConfirmDialog(int _type) {
		Prefs prefs = Prefs.getInstance(getActivity());
		
		String countInfo = prefs.getFormativeQuestionCount()+" "+questionCount+" "+_type;
		AttemptQuestion attemptQuestion = ResourceUtil.attemptQuestion;
		Gson gson = new Gson();
		Prefs.getInstance(getActivity()).saveFormativeQuiz(currentIndex, gson.toJson(attemptQuestion));
		String[] dialogDescription = null;
		int dialogDrawable = 0;
		if (_type == VAL_CONFIRM_SUBMIT) {
			// Only the text and icon differ: both submit dialogs hide the indicators, call
			// showResults and dismiss on confirm, and just dismiss on cancel.
			if (isAllAttempted()) {
				dialogDescription = new String[] {
						"Submit",
						"You have reached the final question.",
						"",
						"NO, RETURN TO PRE-TEST",
						"YES, SUBMIT" };
				dialogDrawable = R.drawable.alert;
				dialog = new QuizDialog(getActivity(), null,
						R.layout.quiz_box_dialog_layout_normal, 700, 360,
						dialogDrawable, R.drawable.neg_button,
						R.drawable.pos_button, dialogDescription);
				dialog
						.findViewById(R.id.quitDialogRightBtn)
						.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								indicatorLayout
								.setVisibility(View.GONE);
								showResults();
								dialog.dismiss();
								
							}
						});
				dialog.findViewById(R.id.quizDialogLeftBtn)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								dialog.dismiss();
							}
						});
				
			} else {
				dialogDescription = new String[] {
						"Submit",
						"You have not attempted all the questions.",
						"There are only a few more questions to answer.",
						"NO, RETURN TO PRE-TEST", "YES, SUBMIT" };
				dialogDrawable = R.drawable.stop;
				dialog = new QuizDialog(getActivity(), null,
						R.layout.quiz_box_dialog_layout_normal, 700, 360,
						dialogDrawable, R.drawable.neg_button,
						R.drawable.pos_button, dialogDescription);
				dialog
						.findViewById(R.id.quitDialogRightBtn)
						.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								indicatorLayout
								.setVisibility(View.GONE);
								showResults();
								dialog.dismiss();
								
							}
						});
				dialog.findViewById(R.id.quizDialogLeftBtn)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								dialog.dismiss();
							}
						});
				
				
			}
		} else if (_type == VAL_CONFIRM_QUIT) {
			String msg = prefs.getFormativeQuestionCount()+" "+questionCount+"--MODE::"+mode+"----isAllQuestionsAttempted():::"+isAllAttempted();
			// Confirming quit finishes the activity without scoring.
			dialogDrawable = R.drawable.sad;
				dialogDescription = new String[] {
						"Quit",
						"Do you really want to quit?",
						"Your Pre-Test progress will be lost!",
						"NO, RETURN TO PRE-TEST", "YES, QUIT" };
				dialog = new QuizDialog(getActivity(), null,
						R.layout.quiz_box_dialog_layout_normal, 700, 360,
						dialogDrawable, R.drawable.neg_button,
						R.drawable.pos_button, dialogDescription);
				
				dialog.findViewById(R.id.quitDialogRightBtn)
				.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						indicatorLayout
						.setVisibility(View.GONE);
						((AssessmentActivity)getActivity()).finish();
						dialog.dismiss();
						
					}
				});
			
			dialog.findViewById(R.id.quizDialogLeftBtn).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
			
		}
		dialog.show();
	}

	

	/**
	 * Checks whether the questions before the last one are all attempted.
	 * @return true or false according to attempt or not
	 */
	public boolean isAllAttempted() {
		// The last index is excluded: with 5 questions only 0 to 3 must differ from -1. A null or
		// empty array counts as all attempted.
		if (ResourceUtil.dimensionsPx != null) {
			for (int i = 0; i < ResourceUtil.dimensionsPx.length - 1; i++) {
				if (ResourceUtil.dimensionsPx[i] == -1) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Starts the timer and shows the current question.
	 */
	public final void startAssessment() {

		
		// fragmentManager must be set here before showQuestion, which opens its transactions on
		// it.
		startTime = System.currentTimeMillis();
		
		fragmentManager = getActivity().getSupportFragmentManager(); 
		showQuestion(true, currentIndex);
		
	}

	
	/**
	 * Out-of-range indices such as -1 or questions.size() are ignored. The question and its
	 * options go into question_place and option_place in two transactions with matching next or
	 * prev animations. A type "1" question whose first option image is non-empty is passed on as
	 * type 8. The type must be a numeric string, or parseInt throws.
	 */
	public void showQuestion(boolean doNext, int index) {
		if(index >= questions.size() || index < 0)
			return;
		Question question = questions.get(index);
		int inAnim = doNext ? R.anim.next_in_trans : R.anim.prev_in_trans,outAnim = doNext ? R.anim.next_out_trans : R.anim.prev_out_trans;
		String questionInfo = "questionid:"+question.id;
		FragmentTransaction transaction =  fragmentManager.beginTransaction();
		transaction.setCustomAnimations(inAnim, outAnim);
		Bundle args = new Bundle();
		int viewId = R.id.question_place;
		Question assessmentQuestionData =  question;
		
		Integer qType = (Integer) Integer.parseInt(assessmentQuestionData.type);
		questionInfo = "assessmentQuestionData.getType():"+assessmentQuestionData.type;

		if (assessmentQuestionData.type.equals("" + 1)) {
			List<FBMap> list = assessmentQuestionData.optImages;

			if (list != null && list.size() > 0
					&& !(assessmentQuestionData.optImages.get(0).value
							.equals(""))) {// type 1 with image options
				qType = 8;
			}

		}
		
		AssessmentQuestionData question1 = new AssessmentQuestionData(qType,(index+1),assessmentQuestionData.question, assessmentQuestionData.qimage);
		
		args.putParcelable("questionData", question1);
		args.putInt("assessmentType", AssessmentType.PRE_TEST.key);
		
		Fragment questionFragment = new QuestionFragment();
		questionFragment.setArguments(args);

		transaction.replace(viewId, questionFragment, null);
		
		transaction.commit();
		

		FragmentTransaction transaction1 = fragmentManager
				.beginTransaction();
		transaction1.setCustomAnimations(inAnim, outAnim);

		int viewId2 = R.id.option_place;
		Fragment optionFragment = buildOptionFragment(question, index);
		// When no option fragment applies, the old one is removed so the previous question's
		// options do not stay on screen.
		if (optionFragment != null) {
			transaction1.replace(viewId2, optionFragment, null);
		} else {
			Fragment oldOptionFragment = fragmentManager.findFragmentById(viewId2);
			if (oldOptionFragment != null)
				transaction1.remove(oldOptionFragment);
		}
		transaction1.commit();
		getActivity().runOnUiThread(new ScrollToIndicatorRunnable(this, index));
	}

	/**
	 * Records the answer count, saves the attempt of the question being left and loads this
	 * question's saved attempt into ResourceUtil.attemptQuestion, then chooses the fragment by
	 * type. Types 0 and 4 get an image or option fragment, 1 a drag or options fragment, 3 a text
	 * or image fragment, and 5 a drag-and-drop fragment. It returns null for type 3 with
	 * answer-item images, type 5 with a question image, and any other type.
	 */
	public Fragment buildOptionFragment(Question assessmentQuestionData, int qNo) {
		Bundle args = new Bundle();
		ArrayList<AssessmentOptionData> optionsData = new ArrayList<AssessmentOptionData>();
		List<String> options = assessmentQuestionData.options;
		String disp = "" + options;
		ArrayList<String> answers = (ArrayList<String>) assessmentQuestionData.answers;
		disp = "id:" +assessmentQuestionData.id;
		if (answers == null)
			answers = new ArrayList<String>();

		// Mode 2 keeps the existing answer counts.
		if(mode!=2)
			ResourceUtil.pixelSizes[qNo] = answers.size();
		
		
			// Saves the attempt for the question left behind, only in mode 0 and only after a
			// first navigation has set previousIndex away from 99.
			if(previousIndex!=99 && mode==0){
				AttemptQuestion attemptQuestion = ResourceUtil.attemptQuestion;
				Gson gson = new Gson();
				Prefs.getInstance(getActivity()).saveFormativeQuiz(previousIndex, gson.toJson(attemptQuestion));
			}
			Gson gs=new Gson();
			
			String fetchStr = Prefs.getInstance(getActivity()).getFormativeQuiz(qNo);
			
			disp = "mode0:"+fetchStr+" qNo:"+qNo;
			
			// Any stored value other than "nill" is parsed as an AttemptQuestion; otherwise, or
			// when parsing gives null, a fresh one is used.
			ResourceUtil.attemptQuestion = !fetchStr.equals("nill") ? gs.fromJson(fetchStr, AttemptQuestion.class) : null;
			if(ResourceUtil.attemptQuestion==null)
				ResourceUtil.attemptQuestion = new AttemptQuestion();
		
			// types 3 and 5 get no per-option feedback data
			if(Integer.parseInt(assessmentQuestionData.type)!=3 && Integer.parseInt(assessmentQuestionData.type)!=5){
		
				// An option is correct when its zero-based index appears among the answers parsed
				// as ints: with answers ["0","2"], option 2 gets check, green and flag 1, and
				// option 1 gets cross, red and 0.
				for (ListIterator<String> it = options.listIterator(); it.hasNext();) {
					int currOptionNo = it.nextIndex();
					String optionText = it.next();
					int answerDrawable = R.drawable.cross, evalFlag = 0;
					int resultBoxDrawable = R.drawable.quiz_option_red_box_state;
					for (Iterator<String> answerIt = answers.iterator(); answerIt.hasNext();) {
						int answerNo = Integer.parseInt(answerIt.next());
						if (answerNo == currOptionNo) {
						
							disp = "answer:" + answerNo+" currOptionNo:" + currOptionNo + " evalFlag:" + true;
	
							answerDrawable = R.drawable.check;
							resultBoxDrawable = R.drawable.quiz_option_green_box_state;
							evalFlag = 1;
							break;
						}
					}
					// Correct options read cfbi and cfeedback, incorrect ones read ifbi and
					// ifeedback; a key matching the option index gives an index into the feedback
					// strings, 888 skips it, and an empty string leaves no feedback.
					List<FBMap> options2 = evalFlag == 1 ? assessmentQuestionData.cfbi : assessmentQuestionData.ifbi;
					List<String> feedBkStrs = evalFlag == 1  ? assessmentQuestionData.cfeedback : assessmentQuestionData.ifeedback;
					String itemfbi = "";
					if (options2 != null) {
						// only the first entry keyed by the option number is used
						for (FBMap fbMap : options2) {
							if ((currOptionNo + "").equals(fbMap.key.trim())) {
								int idx = Integer.parseInt(fbMap.value);
								if (idx != 888) {
									String feedback = feedBkStrs.get(idx);
									if (feedback != null && feedback.length() > 0)
										itemfbi = feedback;
								}
								break;
							}
						}
				}
				AssessmentOptionData optionsData2 = new AssessmentOptionData(
						optionText, itemfbi, 
						evalFlag, resultBoxDrawable, answerDrawable,"");
				optionsData.add(optionsData2);
				
				
			}
			// Types 3 and 5 skip this list; image-option types later replace the same
			// "optionsData" key with a string list of image paths.
			args.putParcelableArrayList("optionsData", optionsData);
		}
		args.putInt("qNo", qNo);
		args.putInt("mode",mode);
		// Never null here, because a missing answer list was replaced with an empty one.
		args.putStringArrayList("answers", answers);

		Fragment fragment = null;

		if (Integer.parseInt(assessmentQuestionData.type) == 0) {
			boolean IS_OPTIONS_IMAGE = false;

			List<FBMap> list = assessmentQuestionData.optImages;
			// Options count as images when the first image entry has a non-empty value.
			if (list != null && list.size() > 0 && !(assessmentQuestionData.optImages.get(0).value.equals("")))
				IS_OPTIONS_IMAGE = true;
		
			
			if (IS_OPTIONS_IMAGE) {
				disp = ""+assessmentQuestionData.type;
			
				ArrayList<String> optionsList = new ArrayList<String>();
				for (FBMap optionImagePath : assessmentQuestionData.optImages) {
					optionsList.add(optionImagePath.value);
				}

				args.putStringArrayList("optionsData",
						optionsList);
				fragment = new ImageOptionFragment();
			} else {
				disp = ""+assessmentQuestionData.type;
		
				fragment = new QuizOptionsFragment2();
			}
		} else if (Integer.parseInt(assessmentQuestionData.type) == 1) {
			boolean IS_OPTIONS_IMAGE = false;
			
			List<FBMap> list = assessmentQuestionData.optImages;
			if (list != null && list.size() > 0 && !(assessmentQuestionData.optImages.get(0).value.equals("")))
				IS_OPTIONS_IMAGE = true;
			if (IS_OPTIONS_IMAGE) {
				
				ArrayList<String> optionsList = new ArrayList<String>();
				for (FBMap optionImagePath : assessmentQuestionData.optImages) {
					optionsList.add(optionImagePath.value);
				}

				args.putStringArrayList("optionsData",
						optionsList);
				fragment = new DragOptionFragment();
			} else {
				disp = ""+assessmentQuestionData.type;
				
				fragment = new OptionsFragment();
			}
		} else if (Integer.parseInt(assessmentQuestionData.type) == 4) {
			disp = ""+assessmentQuestionData.type;
			fragment = new QuizOptionsFragment2();
		} else if (Integer.parseInt(assessmentQuestionData.type) == 3) {
			
			ArrayList<String> answerItems = (ArrayList<String>) assessmentQuestionData.answerItems;
			args.putStringArrayList("answerItems",answerItems);

			disp = "Type : "+assessmentQuestionData.type
				+"Question : "+assessmentQuestionData.question
				+"Answer : "+assessmentQuestionData.answers;
			

			disp = "options : "+assessmentQuestionData.options.toString();
			String solutionU = "Solution : "+assessmentQuestionData.solution;
			disp = "answerItems.size : " + answerItems;

			boolean IS_DD_ANS_ITEMS_IMAGE = false;
			List<FBMap> ansImages = assessmentQuestionData.ansImages;
			if (ansImages != null && ansImages.size() > 0 && !(assessmentQuestionData.ansImages.get(0).value.equals("")))
				IS_DD_ANS_ITEMS_IMAGE = true;
			boolean IS_DD_OPT_ITEMS_IMAGE = false;
			List<FBMap> list = assessmentQuestionData.optImages;
			// Option images also need a "." in the first value.
			if (list != null && list.size() > 0 && !(assessmentQuestionData.optImages.get(0).value.equals("")))
			if (list.get(0).value.contains("."))
				IS_DD_OPT_ITEMS_IMAGE = true;
			
			disp = "IS_DD_ANS_ITEMS_IMAGE : " + IS_DD_ANS_ITEMS_IMAGE+" -- IS_DD_OPT_ITEMS_IMAGE.size : " + IS_DD_OPT_ITEMS_IMAGE;
			
			// Text answer items with text options get the text fragment, and with image options
			// the image fragment; image answer items give no option fragment.
			if (!IS_DD_ANS_ITEMS_IMAGE && !IS_DD_OPT_ITEMS_IMAGE) {
				ArrayList<String> optionsList = new ArrayList<String>();
				for (ListIterator<String> it = options.listIterator(); it.hasNext();) {
					String optionText = it.next();
					optionsList.add(optionText);
					
				}
				
				args.putStringArrayList("optionsData",
						optionsList);
				disp = "Inside If > optionsList.size : " + optionsList.size();
				fragment = new QuizTextOptionFragment();
			} else if (!IS_DD_ANS_ITEMS_IMAGE && IS_DD_OPT_ITEMS_IMAGE) {

				ArrayList<String> optionsList = new ArrayList<String>();
				for (FBMap optionImagePath : assessmentQuestionData.optImages) {
					optionsList.add(optionImagePath.value);
				}
				disp = "Inside Else If > optionsList.size : " + optionsList.size();
				args.putStringArrayList("optionsData",
						optionsList);
				fragment = new QuizImageOptionFragment();
			} else {
				return null;
			}
		}
		else if (Integer.parseInt(assessmentQuestionData.type) == 5) {
			
			ArrayList<String> answerItems = (ArrayList<String>) assessmentQuestionData.answerItems;
			args.putStringArrayList("answerItems",answerItems);
			String typeDisp = ""+assessmentQuestionData.type;

			boolean IS_IMAGE = false;
			
			if (assessmentQuestionData.qimage != null && !assessmentQuestionData.qimage.equals("")){
				IS_IMAGE = true;
			}

			List<FBMap> ansImages = assessmentQuestionData.ansImages;
			if (ansImages != null && ansImages.size() > 0) {
				assessmentQuestionData.ansImages.get(0).value.equals("");
			}
			
			// questions with a question image have no option fragment
			if (IS_IMAGE) {
				return null;
			}

			ArrayList<String> optionsList = new ArrayList<String>();
			for (ListIterator<String> it = options.listIterator(); it.hasNext();) {
				String optionText = it.next();
				optionsList.add(optionText);
				
			}
			
			args.putStringArrayList("optionsData",optionsList);
			fragment = new DndOptionFragment();
		} else {
			return null;
		}
		fragment.setArguments(args);
		return fragment;
	}

    public static int decrementCurrentIndex(PreTestFragment preTestFragment) {
        // Post-decrement: returns the value before the change.
        return preTestFragment.currentIndex--;
    }

    public static int getCurrentIndex(PreTestFragment preTestFragment) {
        return preTestFragment.currentIndex;
    }

    public static View[] getIndicatorViews(PreTestFragment preTestFragment) {
        return preTestFragment.indicatorViews;
    }

    public static int getIndicatorWidth(PreTestFragment preTestFragment) {
        return preTestFragment.indicatorWidth;
    }

    public static int getPreviousIndex(PreTestFragment preTestFragment) {
        return preTestFragment.previousIndex;
    }

    public static int getQuestionCount(PreTestFragment preTestFragment) {
        return preTestFragment.questionCount;
    }

    public static int incrementCurrentIndex(PreTestFragment preTestFragment) {
        // Post-increment: returns the value before the change.
        return preTestFragment.currentIndex++;
    }

    /**
     * Only assigns; no question is shown until a navigation runs.
     */
    public static int setCurrentIndex(PreTestFragment preTestFragment, int value) {
        preTestFragment.currentIndex = value;
        return value;
    }

    public static FragmentManager getFragmentManagerOf(PreTestFragment preTestFragment) {
        return preTestFragment.fragmentManager;
    }

    /**
     * Shows currentIndex, which need not be 0 when this is called.
     */
    public static void triggerFirstQuestion(PreTestFragment preTestFragment) {
        preTestFragment.startAssessment();
    }

    /**
     * Rebuilds every indicator using the current mode, so after a mode change the dots show their
     * outcome colours.
     */
    public static void createIndicatorsOf(PreTestFragment preTestFragment, int count) {
        preTestFragment.createIndicators(count);
    }

    public static int setPreviousIndex(PreTestFragment preTestFragment, int value) {
        preTestFragment.previousIndex = value;
        return value;
    }
}
