/*
 * Runs a formative quiz for one lesson. onCreateView gets a question list from
 * QuestionsDistributor, builds one tappable indicator dot per question and shows the first
 * question. Moves go through the trigger methods, which post a NavigationTask whose onPostExecute
 * calls showQuestion for currentIndex on the main thread. showQuestion swaps in question and
 * options fragments, first saving the previous question's attempt from the shared
 * ResourceUtil.attemptQuestion and then loading the stored attempt for the new index. A solution
 * panel parked above the screen moves on vertical flings, and sendFormativeTestReport records
 * lesson time and sends a tracking event.
 */
package app.quiz.assessment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.StateSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsTracker;
import app.core.ResourceUtil;
import app.dialogs.QuizDialog;
import app.feed.ui.DeferredTaskFragment;
import app.gdx.helpers.ViewHelper;

import com.google.gson.Gson;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;
import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;
import com.bradenor.dalbetro.interaction.common.components.AttemptQuestion;
import com.bradenor.dalbetro.interaction.common.components.FBMap;
import com.bradenor.dalbetro.interaction.common.components.Question;
import com.bradenor.dalbetro.interaction.common.components.QuestionsDistributor;
import com.bradenor.dalbetro.interaction.common.components.Quizs;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

public class FormativeTestFragment extends Fragment {

    public RelativeLayout rootLayout;

    /**
     * Holds each indicator's wrapper LinearLayout, not the dot itself; selectIndicator and
     * setIndicatorPressed reach the dot through getChildAt(0). Its length is the question count
     * once onCreateView builds it, and it stays null when no questions load.
     */
    public View[] indicatorViews;
    public int indicatorDotSize;
    public QuestionsDistributor questionsDistributor;
    public List<Question> questions;

    public GestureDetector gestureDetector;
    public View solutionPanel;
    public int screenHeight;
    /**
     * Holds a dp value until onCreateView overwrites it with pixels. Every later use, such as
     * panelHiddenY and the fling target, treats it as pixels.
     */
    public int solutionPanelMargin = 150;
    public int panelHiddenY;
    public View mainScreen;
    public View nextButton;
    

    public View prevButton;
    public View submitButton;
    public View quitButton;
    public View protectedSurface;
    public View hintPanel;
    public HorizontalScrollView indicatorScroll;
    
    public FragmentManager fragmentManager;
    /**
     * Index of the question being shown. NavigationTask reads it when the posted navigation runs,
     * and it pulls the index back into 0..questionCount-1 when it has run past either end.
     */
    public int currentIndex = 0;
    
    // 99 means there is no earlier question whose attempt must be saved
    public int pendingIndex = 99;
    
    // 9999 means no indicator has been selected yet
    public int selectedIndicator = 9999;
    
    /**
     * Set only when at least one question loaded; otherwise it stays 0, which makes onResume skip
     * navigation.
     */
    public int questionCount;
    
    public QuizDialog sessionDialog;
    
    public int indicatorLayoutSize;

    /**
     * Counts resumes so that the first one, which follows onCreateView having already shown
     * question 0, does not show it again.
     */
    public int resumeCount = 0;
    public Prefs mPrefs;
    /**
     * Start in ms of the current timing interval. Zero means timing never began because no
     * questions loaded, and sendFormativeTestReport then adds no lesson time.
     */
    public Long startTime = 0l;
    
    public int lessonId;
    public String lessonName;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.quiz_assessment_formative_layout, container, false);

        mPrefs = Prefs.getInstance(getActivity());
        // Runs before showQuestion ever reads or saves a formative attempt.
        mPrefs.clearFormativeQuizzes();

        gestureDetector = new GestureDetector(getActivity(), new SwipeGestureListener());

        solutionPanel = rootLayout.findViewById(R.id.quizSolutionPanel);

        mainScreen = rootLayout.findViewById(R.id.mainscreen);

        screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        // Converted in place, so the field is pixels from here on.
        solutionPanelMargin = ResourceUtil.getDpAsPixelX(solutionPanelMargin);
        // Example: a 1200 px screen and a margin of 200 px give -1000, so the panel's top sits
        // 1000 px above the screen; a panel as tall as the screen keeps its bottom 200 px in view.
        panelHiddenY = -(screenHeight - solutionPanelMargin);
        solutionPanel.setY(panelHiddenY);
        solutionPanel.setOnTouchListener(new ScrollTouchListener(this));

        solutionPanel.setClickable(true);

        nextButton = rootLayout.findViewById(R.id.quizNextBtn);
        nextButton.setOnClickListener(new RetryClickListener2(this));
        
        protectedSurface = rootLayout.findViewById(R.id.quizSurfaceProtected);

        prevButton = rootLayout.findViewById(R.id.quizPrevBtn);
        prevButton.setOnClickListener(new NextClickListener(this));
        // triggerNext checks this visibility to decide whether to post ShowQuizPanelTask first.
        prevButton.setVisibility(View.INVISIBLE);
        
        submitButton = rootLayout.findViewById(R.id.quizSubmitBtn);
        submitButton.setVisibility(View.GONE);

        quitButton = rootLayout.findViewById(R.id.quizQuitBtn);
        quitButton.setOnClickListener(new QuitClickListener(this));
        
        protectedSurface = rootLayout.findViewById(R.id.quizSurfaceProtected);

        indicatorScroll = (HorizontalScrollView) rootLayout.findViewById(R.id.quizScrollIndicators);
        // Each indicator is a square wrapper of indicatorLayoutSize holding a centred dot of
        // indicatorDotSize. Both sizes are given in dp and converted to pixels.
        this.indicatorDotSize = ResourceUtil.getDpAsPixelX(30);
        this.indicatorLayoutSize = ResourceUtil.getDpAsPixelX(80);
        
        // lesson and topic data from the arguments
        Bundle lessonData = this.getArguments();
        // The arguments bundle must hold topicIds, because topicIds.length is read just below.
        // lessonId becomes 0 when it is absent.
        int[] topicIds = lessonData.getIntArray("topicIds");
        lessonId = lessonData.getInt("lessonId");
        lessonName = lessonData.getString("LESSON_NAME");
        
        ViewHelper.newBuilderWithString("Lesson ").append(lessonId).append(" TOPIC IDS ").append(topicIds.length).append(" -- lessonName: ").append(lessonName).toString();
        
        questionsDistributor = new QuestionsDistributor(rootLayout.getContext(), 3, topicIds, lessonId);
        Quizs quesObj = questionsDistributor.setParam(new String[]{"next", "2"}, null, 3);
        Gson gson = new Gson();
        
        String quesStr = "quesObj:" + quesObj;

        int count = 0;
        // A null result leaves questions null and count 0, so no indicators are built and no
        // question is shown.
        if (quesObj != null) {
            this.questions = quesObj.getQuestions();
            
            count = this.questions.size();
            
            if (count != 0) {

                boolean[] states = new boolean[count];

                // Sized to the question count, so an indicator index and a question index are the
                // same number.
                indicatorViews = new View[count];
                LinearLayout scrollIndicatorparent = (LinearLayout) rootLayout.findViewById(R.id.quizIndicators);
                scrollIndicatorparent.setVisibility(View.VISIBLE);

                for (int i = 0; i < count; i++) {

                    LinearLayout wrapperLayout = new LinearLayout(rootLayout.getContext());

                    wrapperLayout.setLayoutParams(new LinearLayout.LayoutParams(indicatorLayoutSize, indicatorLayoutSize));

                    final int index = i;
                    View indicatorView = new View(rootLayout.getContext());
                    LinearLayout.LayoutParams indparams = new LinearLayout.LayoutParams(indicatorDotSize, indicatorDotSize);
                    indparams.gravity = Gravity.CENTER;
                    indicatorView.setLayoutParams(indparams);

                    wrapperLayout.addView(indicatorView);
                    // The wrapper is stored, while the listener below goes on the dot.
                    indicatorViews[index] = wrapperLayout;
                    indicatorView.setBackgroundResource(R.drawable.quiz_gray_oval_indicator_state);
                    // Each listener gets its own final copy of the index, so tapping dot i refers
                    // to question i.
                    indicatorView.setOnClickListener(new RetryClickListener(this, index));

                    scrollIndicatorparent.addView(wrapperLayout);

                }

                this.currentIndex = 0;

                this.questionCount = count;
            }
            
        }
        
        hintPanel = rootLayout.findViewById(R.id.quizHintPanel);
        
        int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        // The hint panel starts at x = 450 dp. The two positions handed to ToggleClickListener lie
        // 498 dp and 50 dp in from the right edge of the screen.
        float startHintX = ResourceUtil.getDpAsPixelX(450);
        float hintRealXBig = screenWidth - ResourceUtil.getDpAsPixelX(50);
        float hintRealXSmall = screenWidth - ResourceUtil.getDpAsPixelX(498);
        
        float radius = ResourceUtil.getDpAsPixelX(2);
        
        View hintIcon = rootLayout.findViewById(R.id.quizHintIcon);
        
        float tipRadius = ResourceUtil.getDpAsPixelX(8);
        GradientDrawable pressedTriangle = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.BLUE, Color.rgb(255,0,0), Color.BLUE});
        ViewHelper.configureGradient(pressedTriangle, GradientDrawable.RADIAL_GRADIENT, 200, 0, 0.45f);
        // setColor replaces the constructor's gradient colours with one solid fill.
        pressedTriangle.setColor(Color.parseColor("#660099FF"));
        // GradientDrawable reads radii as x,y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the two left corners get tipRadius.
        pressedTriangle.setCornerRadii(new float[]{
                    tipRadius, tipRadius,
                    0, 0,
                    0, 0,
                    tipRadius, tipRadius,
                    0
                });

        GradientDrawable idleTriangle = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.BLUE, Color.rgb(255,0,0), Color.BLUE});
        ViewHelper.configureGradient(idleTriangle, GradientDrawable.RADIAL_GRADIENT, 200, 0, 0.45f);
        idleTriangle.setColor(Color.parseColor("#98CB00"));
        
        StateListDrawable trianglePressedState = ViewHelper.setCornerRadiiDrawable(idleTriangle, 
                new float[]{
                    tipRadius, tipRadius,
                    0, 0,
                    0, 0,
                    tipRadius, tipRadius,
                    0
                });
        // The pressed state must be added before the wildcard: a StateListDrawable uses the first
        // state that matches, and WILD_CARD matches every state.
        trianglePressedState.addState(new int[]{android.R.attr.state_pressed}, pressedTriangle);
        trianglePressedState.addState(StateSet.WILD_CARD, idleTriangle);
        hintIcon.setBackground(trianglePressedState);
        
        View hintText = rootLayout.findViewById(R.id.quizHintText);
        GradientDrawable idlePanel = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.BLUE, Color.rgb(255,0,0), Color.BLUE});
        ViewHelper.configureGradient(idlePanel, GradientDrawable.RADIAL_GRADIENT, 200, 0, 0.45f);
        idlePanel.setColor(Color.parseColor("#FFFFFF"));
        
        StateListDrawable hintPressedState = ViewHelper.setCornerRadiiDrawable(idlePanel, 
                new float[]{
                    0, 0, 
                    0, 0, 
                    0, 0, 
                    radius, radius, 
                    0
                });
        hintPressedState.addState(StateSet.WILD_CARD, idlePanel);
        hintText.setBackground(hintPressedState);
        
        hintPanel.setX(startHintX);
        hintIcon.setOnClickListener(new ToggleClickListener(this, hintRealXSmall, hintRealXBig));
        
        String countStr = "111" + count;
        // fragmentManager and startTime are set only when questions exist. showQuestion commits
        // through fragmentManager, so navigation must not run without questions.
        if (count > 0) {
            DeferredTaskFragment deferredFragment = new DeferredTaskFragment();
            
            fragmentManager = getActivity().getSupportFragmentManager();

            // Opens the timing interval that sendFormativeTestReport later closes.
            this.startTime = System.currentTimeMillis();
            
            this.showQuestion(true, currentIndex);
        }
        
        return rootLayout;
    }

    /**
     * Called when the activity is left by back or home: the time spent is recorded and the report
     * is sent, as when the test is quit.
     */
    public void handleBackPress() {
        sendFormativeTestReport();
    }

    /**
     * Adds the time since startTime to the lesson total and restarts the interval. Then, for a
     * logged-in user, it sends a FormativeTest event built from the lesson id, the lesson name and
     * the stored formative time.
     */
    public void sendFormativeTestReport() {
        String lessonIDStr = "";
        long duration = 0l;
        if (startTime > 0) {
            long now = System.currentTimeMillis();
            mPrefs.addLessonTime(lessonId, now - startTime);
            // Moving startTime to now means a later call only adds the time since this one.
            // Example: a start at 10 000 ms and calls at 70 000 and 100 000 add 60 000 and then 30
            // 000.
            startTime = now;
        }

        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstanceForActivity(getActivity());
        lessonIDStr = ViewHelper.appendLessonId(new StringBuilder(), lessonId, "").toString();
        // The duration is the stored formative time for the lesson, read after the add above, not
        // the interval just measured.
        duration = mPrefs.getFormativeTimespent(lessonId);
        String lessonName = this.lessonName;
        
        if (analyticsTracker.isLoggedIn()) {
            try {
                JSONObject formativeTestReport = new JSONObject();
                formativeTestReport.put("SubjectName", "Science");
                formativeTestReport.put("SubjectID", 2);
                formativeTestReport.put("LessonID", lessonIDStr);
                formativeTestReport.put("LessonName", lessonName);
                formativeTestReport.put("TestName", "formativeTest");
                formativeTestReport.put("TestType", "3");
                // Example: 95 500 ms is sent as 95.5.
                formativeTestReport.put("Duration", (double) duration / 1000);// Converting the time to seconds 

                formativeTestReport.put("LongDate", System.currentTimeMillis());
                formativeTestReport.put("Date", analyticsTracker.currentDateTime());
                formativeTestReport.put("DeviceId", ResourceUtil.getAndroidId(analyticsTracker.context));

                // Even for a logged-in user, the event is sent only when the shared tracker has
                // not opted out of tracking.
                if (!AnalyticsTracker.mixpanel.hasOptedOutTracking()) {
                    AnalyticsTracker.mixpanel.track("FormativeTest", formativeTestReport);
                }
            } catch (Exception exp) {
                // Failures in building or tracking the JSON are printed and swallowed, so they
                // never reach the caller.
                exp.printStackTrace();
                ViewHelper.appendExceptionMessage(exp, new StringBuilder().append(""));
            }
        }

    }

    /**
     * Animates v's x from startX to endX over 500 ms, easing in and out. The animation starts at
     * startX whatever the view's current x is.
     */
    @SuppressLint("NewApi")
    public void animateX(View v, float startX, float endX) {
        ObjectAnimator ani = ObjectAnimator.ofFloat(v, "x", startX, endX);
        ani.setDuration(500);
        ani.setInterpolator(new AccelerateDecelerateInterpolator());
        ani.start();
    }

    @SuppressLint("NewApi")
    public void showHint(String hint) {
        // A null or blank hint hides the panel. Otherwise entities are unescaped first and the
        // result is rendered as HTML, so a hint of &lt;b&gt;Tip&lt;/b&gt; shows Tip in bold.
        if (hint != null && hint.trim().length() > 0) {
            ViewHelper.logDebug("hjjjjj333", hint);
            hintPanel.setVisibility(View.VISIBLE);

            TextView hintText = (TextView) hintPanel.findViewById(R.id.quizHintText);
            
            hintText.setText(Html.fromHtml(org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(hint)));
        } else {
            hintPanel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Gives the previously selected dot the grey drawable and re-enables its wrapper, then records
     * index; it does not restyle the new dot, which is setIndicatorPressed's job. The 9999
     * sentinel skips the reset on the first call, and index must lie within indicatorViews.
     */
    public void selectIndicator(final int index) {

        if (selectedIndicator != 9999) {
            indicatorViews[selectedIndicator].setEnabled(true);
            LinearLayout wrapperLayout = (LinearLayout) indicatorViews[selectedIndicator];
            View activeView = wrapperLayout.getChildAt(0);
            activeView.setBackgroundResource(R.drawable.quiz_gray_oval_indicator_state);
        }

        selectedIndicator = index;
    }

    /**
     * Gives the dot the pressed drawable and disables its wrapper. selectIndicator undoes both
     * once another index is selected.
     */
    public void setIndicatorPressed(final int index) {

        LinearLayout wrapperLayout = (LinearLayout) indicatorViews[index];
        View pressedView = wrapperLayout.getChildAt(0);
        
        pressedView.setBackgroundResource(R.drawable.quiz_oval_indicator_pressed_state);
        indicatorViews[index].setEnabled(false);
    }

    /**
     * Asks for forward navigation through a throwaway View whose id is quizNextBtn, the id
     * NavigationTask tests for. When the previous button is not visible, ShowQuizPanelTask is
     * posted first. Always returns true.
     */
    public boolean triggerNext() {
        if (prevButton.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new ShowQuizPanelTask(this));
        }

        View nextView = new View(rootLayout.getContext());
        nextView.setId(R.id.quizNextBtn);
        dispatchNavClick(nextView);
        return true;
    }

    

    @SuppressLint("NewApi")
    public void dispatchNavClick(final View btn) {
        // The background step only returns the id; the hop defers the work to onPostExecute, which
        // runs later on the main thread. When onIndexChanged starts this from the main thread, it
        // has already stored the new currentIndex by then.
        new NavigationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, btn.getId());
    }

    /**
     * Stores the question being left in pendingIndex so that showQuestion saves its attempt, and
     * treats equal indices as forward. Example: going from 4 to 2 sets pendingIndex to 4 and posts
     * a backward move, and currentIndex becomes 2 before NavigationTask shows question 2.
     */
    public void onIndexChanged(final int index) {
        ViewHelper.appendFragmentIndex(ViewHelper.newBuilderWithString("CURR_FRAGMENT_NO:"), currentIndex, " index:", index);

        pendingIndex = currentIndex;
        if (currentIndex > index) {
            triggerPrevious();
        } else {
            triggerNext();
        }

        currentIndex = index;
    }
    
    /**
     * A new View without an id has View.NO_ID, so NavigationTask takes its backward branch.
     * ShowOverlayTask is posted first when the next button is not visible.
     */
    public boolean triggerPrevious() {
        if (nextButton.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new ShowOverlayTask(this));
        }
        dispatchNavClick(new View(rootLayout.getContext()));
        return true;
    }
    
    
    /**
     * Turns a button id into navigation on the main thread, carrying the id through doInBackground
     * unchanged.
     */
    class NavigationTask extends AsyncTask<Integer, Integer, Integer> {
    
    
        final FormativeTestFragment fragment = FormativeTestFragment.this;


        @Override
        public Integer doInBackground(Integer... id) {
            return id[0].intValue();
        }

        @Override
        public void onPostExecute(final Integer id) {
            super.onPostExecute(id);
            // The fragment may have been detached while the task was queued, and without an
            // activity there is nothing to show.
            if (getActivity() == null) {
                return;
            }
            if (id.intValue() == R.id.quizNextBtn) {
                // Past the last question, the index is pulled back to the last one and nothing is
                // shown. Example: with 5 questions, currentIndex 5 becomes 4; with no questions it
                // becomes -1.
                if (currentIndex >= questionCount){
                    currentIndex = questionCount - 1;
                    return;
                }
                showQuestion(true, currentIndex);
                getActivity().runOnUiThread(new PagerSyncRunnable(this));
                if (currentIndex == questionCount-1){
                    getActivity().runOnUiThread(new HidePrimaryRunnable(this));
                }
            } else {
                // Before the first question, the index is reset to 0 and nothing is shown.
                if (currentIndex <= -1) {
                    currentIndex = 0;
                    return;
                }
                showQuestion(false, currentIndex);
                getActivity().runOnUiThread(new PagerReloadRunnable(this));
                if (currentIndex == 0){
                    getActivity().runOnUiThread(new ShowPrimaryRunnable(this));
                }
            }

        }

    }
    
    
    /**
     * Only onFling acts. Distances are in pixels, velocities in pixels per second and durations in
     * ms.
     */
    class SwipeGestureListener implements GestureDetector.OnGestureListener {

        public int velocityLimit = 11000;
        public int maxSlideDuration = 2000;
        public int minSlideDistance = 10;

        @SuppressLint("NewApi")
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            float dy = event2.getY() - event1.getY();
            // Takes the height above mainScreen to be the screen height minus mainScreen's
            // measured height, so the panel's on-screen y can become its start value.
            final int STATUS_BAR_SIZE = screenHeight - mainScreen.getMeasuredHeight();
            int[] topScreenCoords = new int[2];

            solutionPanel.getLocationOnScreen(topScreenCoords);

            float translationBegin = topScreenCoords[1] - STATUS_BAR_SIZE;
            float translationEnd = 0;
            
            // Only flings slower than 11000 px/s in either direction animate; faster ones are
            // swallowed.
            if(velocityY < velocityLimit && velocityY > -velocityLimit) {
                // Drags of 10 px or less in either direction do nothing.
                if (dy > minSlideDistance) {
                    // dragged down: bring the solution panel into view
                    translationEnd = screenHeight - (solutionPanel.getMeasuredHeight() + solutionPanelMargin);
                    // The faster the downward fling, the shorter the slide: velocityY 3000 gives
                    // (11000 - 3000) * 0.1 = 800 ms. velocityY -10000 gives 2100, which is capped
                    // at 2000.
                    double duration = (velocityLimit - velocityY) * 0.1d;
                    ObjectAnimator ani = ObjectAnimator.ofFloat(solutionPanel, "translationY", translationBegin, translationEnd);
                    
                    ani.setDuration(duration>maxSlideDuration?maxSlideDuration:(long) duration);
                    ani.start();
                } else if (dy < -minSlideDistance) {
                    // dragged up: move the solution panel back above the screen
                    translationEnd = panelHiddenY;
                    // Mirrors the downward case: velocityY -3000 gives 800 ms, with the same cap
                    // at maxSlideDuration.
                    double duration = (velocityLimit + velocityY) * 0.1d;
                    
                    ObjectAnimator ani = ObjectAnimator.ofFloat(solutionPanel, "translationY", translationBegin, translationEnd);
                    ani.setDuration(duration>maxSlideDuration?maxSlideDuration:(long) duration);
                    ani.start();
                }
            }

            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A later resume shows the current question again through the backward path. pendingIndex
        // equals currentIndex, so showQuestion saves the held attempt under that index and reads
        // it straight back.
        if (resumeCount != 0 && questionCount > 0) {
            pendingIndex = currentIndex;
            triggerPrevious();
        }
        resumeCount++;
    }

    /**
     * Stores the attempt as JSON under qIndex, which showQuestion later reads with
     * getFormativeQuiz.
     */
    public void saveAttempt(int qIndex, AttemptQuestion attemptQues){
        Gson gson = new Gson();
        Prefs.getInstance(rootLayout.getContext()).saveFormativeQuiz(qIndex, gson.toJson(attemptQues));
    }
    
    /**
     * Rebuilds the screen for questions[index]: it marks the question attempted, shows or hides
     * the solution, commits the question and options fragments, swaps the shared attempt and posts
     * the indicator and hint tasks. fwd only chooses the animations. Indices out of range return
     * before anything changes.
     */
    public void showQuestion(boolean fwd, final int index) {
        if(index >= questions.size() || index <= -1){
            return;
        }
        
        Question currQuestion = questions.get(index);
        // Called on every display, so repeat visits and resumes call it again.
        mPrefs.addAttemptedQuestion(lessonId, currQuestion.id);
        
        int inTrans = R.anim.next_in_trans, outTrans =R.anim.next_out_trans;
        if(!fwd){
            inTrans = R.anim.prev_in_trans;
            outTrans =R.anim.prev_out_trans;
        }
        
        // A blank solution counts as no solution.
        if (currQuestion.solution != null && currQuestion.solution.trim().length() > 0) {
            String solution = currQuestion.solution;

            getActivity().runOnUiThread(new ShowSolutionTask(this, solution));

        } else {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new HideViewTask(this));
            }
        }
        
        String quesType = "question:" + currQuestion.type;
        
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(inTrans, outTrans);
        
        //replacing the question
        Bundle questionArgs1 = new Bundle();
        // type must be a numeric string, since parseInt throws otherwise. The displayed number is
        // one-based, so index 0 shows as question 1.
        questionArgs1.putParcelable("questionData", new AssessmentQuestionData(Integer.parseInt(currQuestion.type), index+1, currQuestion.question, currQuestion.qimage));
        questionArgs1.putInt("assessmentType", MSConstants.AssessmentType.FORM_TEST.assessmentType);
        Fragment quesFragment = new QuestionFragment();
        quesFragment.setArguments(questionArgs1);
        ft.replace(R.id.question_place, quesFragment, null);
        // The question and the options go in two separate transactions with the same animations.
        ft.commit();
       
        
        //replacing the options
        ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(inTrans, outTrans);
        
        Bundle optionArgs = new Bundle();
        ArrayList<AssessmentOptionData> optionsData = new ArrayList<AssessmentOptionData>();
        
        List<String> options = currQuestion.options;
        List<String> answers = currQuestion.answers;
        
        String idStr = "id:" + currQuestion.id;
        
        // store the attempt of the question that was shown before this one
        if(pendingIndex != 99){
            // Saves whatever the shared holder has held since the previous showQuestion call.
            // pendingIndex is not reset afterwards, so each later call saves under it again until
            // it changes.
            saveAttempt(pendingIndex, ResourceUtil.attemptQuestion);
        }
        Gson gson = new Gson();
       String processedResult = Prefs.getInstance(rootLayout.getContext()).getFormativeQuiz(index);
       
       // "nill" means nothing is stored for index. That case and a null parse both end in a new
       // empty attempt, so the holder is never null past this point.
       if(!processedResult.equals("nill")){
           ResourceUtil.attemptQuestion = gson.fromJson(processedResult, AttemptQuestion.class);
       }else{
           ResourceUtil.attemptQuestion = null;
       }
        
        if(ResourceUtil.attemptQuestion == null){
            ResourceUtil.attemptQuestion = new AttemptQuestion();
        }
        
        int evalFlag = 0;
        
        int currOptionNo = 0;
        
        String feedbackStr = "";
        String imageStr = "";
        List<FBMap> fbis;
        List<String> feedbacks;
        int imageResc = R.drawable.cross;
        int bgResc = R.drawable.quiz_option_red_box_state;
        
        String currLog = "";
        
        ListIterator<String> opIterator = options.listIterator();

        // Builds one AssessmentOptionData per option, in order. The option's zero-based position
        // is what gets matched against answers and feedback keys.
        while (opIterator.hasNext()) {
            currOptionNo = opIterator.nextIndex();
            
            String option = opIterator.next();

            // Each option starts out incorrect: red box, cross and no feedback.
            evalFlag = 0;
            bgResc = R.drawable.quiz_option_red_box_state;
            imageResc = R.drawable.cross;
            feedbackStr = "";
            
            Iterator<String> answerIterator = answers != null ? answers.iterator() : null;
            
            // Without an answers list, no option is correct and no feedback is looked up, though
            // the images below still apply.
            if(answerIterator != null){
                while(answerIterator.hasNext()){
                    // Answers are option positions written as strings. Example: answers "1" and
                    // "3" mark the second and fourth options correct.
                    int answer = Integer.parseInt(answerIterator.next());
                    if(answer == currOptionNo){
                        currLog = ViewHelper.appendLogString("answer:", answer, " currOptionNo:", currOptionNo, " evalFlag:").append(true).toString();
                        evalFlag = 1;
                        bgResc = R.drawable.quiz_option_green_box_state;
                        imageResc = R.drawable.check;
                        break;
                    }
                }
            
                String idLog = ViewHelper.appendIdLog(ViewHelper.newBuilderWithString("ID "), currQuestion.id, "ID ").append(currQuestion.question).toString();
                
                if (evalFlag == 1) {
                    fbis = currQuestion.cfbi;
                    feedbacks = currQuestion.cfeedback;
                } else {
                    fbis = currQuestion.ifbi;
                    feedbacks = currQuestion.ifeedback;
                }
                
                if(fbis != null){
                    // 888 means no feedback entry is mapped to this option
                    int mFbi = 888;
                    Iterator<FBMap> fbIterator = fbis.iterator();
                    while(fbIterator.hasNext()){
                        FBMap fbi = fbIterator.next();
                        
                        currLog = ViewHelper.buildIndexLog(currOptionNo, "  ").append(fbi.key.trim()).append(("" + currOptionNo).equals(fbi.key.trim())).toString();
                        // Keys are compared as trimmed strings with the position, and the value is
                        // an index into feedbacks. Example: incorrect option 2 with an ifbi entry
                        // of key " 2" and value "0" takes ifeedback.get(0).
                        if(("" + currOptionNo).equals(fbi.key.trim())){
                            mFbi = Integer.parseInt(fbi.value);
                            break;
                        }
                    }
                    feedbackStr = "";
                    // 888 is left when no key matched, and the feedback stays empty; a null or
                    // empty text also leaves it empty.
                    if(mFbi != 888){
                        String feedback = feedbacks.get(mFbi);
                        if (feedback != null && feedback.length() > 0) {
                            feedbackStr = feedback;
                        }
                    }
                }
            }
            
            imageStr = "";
            // A correct option with a blank cfimage skips the ifimage branch, because that branch
            // needs evalFlag 0, and falls through to the fbilist entry whose numeric key equals
            // the position.
            if (evalFlag == 1 && currQuestion.cfimage != null && currQuestion.cfimage.trim().length() > 0) {
                imageStr = currQuestion.cfimage.trim();
            } else if (evalFlag == 0 && currQuestion.ifimage != null && currQuestion.ifimage.trim().length() > 0) {
                imageStr = currQuestion.ifimage.trim();
            } else if (currQuestion.fbilist != null && currQuestion.fbilist.size() > 0) {
                for (FBMap fbi : currQuestion.fbilist) {
                    if (Integer.parseInt(fbi.key.trim()) == currOptionNo) {
                        imageStr = fbi.value.trim();
                        break;
                    }
                }
            }

            optionsData.add(new AssessmentOptionData(option, feedbackStr, evalFlag, bgResc, imageResc, imageStr));

        }
        // qNo is zero-based, unlike the one-based number given to the question fragment.
        optionArgs.putInt("qNo", index);
        optionArgs.putParcelableArrayList("optionsData", optionsData);
        Fragment optionsFragment = null;
        // Types 0 and 4 share QuizOptionsFragment and type 1 uses FormativeFragment. Only these
        // three types get an options fragment; any other removes the previous question's.
        if(Integer.parseInt(currQuestion.type) == 0){
            quesType = "" + currQuestion.type;
            optionsFragment = new QuizOptionsFragment();
            optionsFragment.setArguments(optionArgs);
        }else if(Integer.parseInt(currQuestion.type) == 1){
            quesType = "" + currQuestion.type;
            optionsFragment = new FormativeFragment();
            optionsFragment.setArguments(optionArgs);
        }else if(Integer.parseInt(currQuestion.type) == 4){
            quesType = "" + currQuestion.type;
            optionsFragment = new QuizOptionsFragment();
            optionsFragment.setArguments(optionArgs);
        }
             
       if (optionsFragment != null) {
           ft.replace(R.id.option_place, optionsFragment, null);
       } else if (fragmentManager.findFragmentById(R.id.option_place) != null) {
           ft.remove(fragmentManager.findFragmentById(R.id.option_place));
       }
       ft.commit();
       // Both tasks are posted after the two commits. On the main thread, runOnUiThread runs them
       // at once.
       getActivity().runOnUiThread(new IndicatorScrollTask(this, index));
       getActivity().runOnUiThread(new ShowHintTask(this, currQuestion));
       
    }

    public static int decrementCurrentIndex(FormativeTestFragment formativeTestFragment) {
        // Post-decrement: returns the value before the change.
        return formativeTestFragment.currentIndex--;
    }

    /**
     * These static accessors give other classes read and write access to the navigation fields.
     */
    public static int getCurrentIndex(FormativeTestFragment formativeTestFragment) {
        return formativeTestFragment.currentIndex;
    }

    public static int getIndicatorLayoutSize(FormativeTestFragment formativeTestFragment) {
        return formativeTestFragment.indicatorLayoutSize;
    }

    /**
     * Returns the live array, not a copy, so changes made through it reach the fragment's
     * indicators.
     */
    public static View[] getIndicatorViews(FormativeTestFragment formativeTestFragment) {
        return formativeTestFragment.indicatorViews;
    }

    public static int incrementCurrentIndex(FormativeTestFragment formativeTestFragment) {
        // Post-increment: returns the value before the change.
        return formativeTestFragment.currentIndex++;
    }

    public static int getPendingIndex(FormativeTestFragment formativeTestFragment) {
        return formativeTestFragment.pendingIndex;
    }

    /**
     * Returns the value just assigned, as an assignment expression would.
     */
    public static int setPendingIndex(FormativeTestFragment formativeTestFragment, int value) {
        formativeTestFragment.pendingIndex = value;
        return value;
    }
}
