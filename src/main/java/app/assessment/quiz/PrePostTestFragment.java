/*
 * Runs a test for one lesson. onCreateView gets the questions for the given topic ids from a
 * QuizSession, builds one numbered indicator per question and starts LoadTask, which renders each
 * question text, solution and option as a LaTeX bitmap into ResourceUtil.frameBitmaps off the main
 * thread. After loading, showQuestion swaps in a page fragment that createPageFragment builds for
 * the question's type. Page changes go from onPageChanged, onNextClicked or onPrevClicked to
 * NavigationTask, which moves the page on the main thread. Answer state lives in static
 * ResourceUtil arrays and the current AttemptQuestion, saved to Prefs as JSON on each page change;
 * showResults scores from these, reports per-topic scores and shows a banded result board.
 */
package app.assessment.quiz;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.animation.Animation;

import com.google.gson.Gson;
import com.bradenor.dalbetro.assessment.maths.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;
import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;
import com.bradenor.dalbetro.interaction.common.AssessmentResultData;
import com.bradenor.dalbetro.interaction.common.components.AttemptQuestion;
import com.bradenor.dalbetro.interaction.common.components.FBMap;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.widget.TouchImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.scilab.forge.jlatexmath.TeXFormula;

import app.analytics.AnalyticsTracker;
import app.background.RequestQueue;
import app.core.ResourceUtil;
import app.database.QuizDatabaseHelper;
import app.database.QuizDbOpener;
import app.db.dao.LessonDao;
import app.dialogs.QuizDialog;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.FeedbackCallbacks;

/**
 * Keeps its state in public fields. Listener and runnable classes are built with this fragment as
 * an argument, and the static accessors at the end of the class read and write those fields for
 * any caller that holds a reference.
 */
public class PrePostTestFragment extends Fragment
{

    public androidx.fragment.app.FragmentManager fragmentManager;

    public List<QuestionData> questions;

    /**
     * Index of the question on screen. onPageChanged sets it after it picks the direction, and
     * NavigationTask reads it when its onPostExecute runs, so the task sees the new value.
     */
    public int currentIndex = 0;

    public int totalQuestions;

    /**
     * Both start at values the code treats as not set yet. createPageFragment saves no attempt
     * while lastIndex is 99, and updateIndicator restores no indicator while previousIndex is
     * 9999. lastIndex is the page being left, set by onPageChanged; previousIndex is the last
     * index passed to updateIndicator.
     */
    public int lastIndex = 99, previousIndex = 9999;
    public View prevButton, nextButton;
    public ImageView submitButton;
    public LinearLayout indicatorContainer;
    public View[] indicatorViews;
    public View solutionPanel;

    /**
     * Set to true by markAnswer when review mode shows a question that has no answer.
     */
    public boolean solutionShown = false;

    public int mode = 0; // 0 while taking the test; 1 and 2 while reviewing answers

    /**
     * Topic ids from the fragment arguments; QuizSession gets them to pick the questions.
     */
    public int[] topicIds = null;
    public int lessonId;
    public int lessonNum;
    /**
     * Assessment id looked up through LessonDao before loading. showResults disables that
     * assessment and stores the score against it.
     */
    public int assessmentId;

    public QuizDialog helper;

    public String lessonName = "";

    /**
     * Holds a start timestamp in milliseconds until showResults replaces it with the elapsed time
     * sent to analytics. loadQuestions resets it, so the time counts from when loading starts.
     */
    public long startTime = 0;
    public int subjectId;

    public QuizSession questionBank;
    public RelativeLayout prePostContent;
    public RelativeLayout mainScreen;
    public RelativeLayout solutionHeading;
    public TextView solutionFeedbackText;
    public ScrollView solutionScroll;
    public SlidingUpPanelLayout slidingPanel;
    /**
     * Starts as a dp value. onCreateView overwrites it with ResourceUtil.getDpAsPixelX applied to
     * itself.
     */
    public int panelHeight = 100;
    public RelativeLayout topBar;
    public TextView topBarText;
    public ImageView flagIcon;
    public HorizontalScrollView scrollIndicators;
    public int screenHeight;

    public TextView yourAnswerView = null;
    public TextView solutionView = null;
    public TextView correctAnswerView = null;
    public LinearLayout solutionButtonLayout;
    public boolean answeredCorrectly = false;
    /**
     * The running LoadTask, kept so onDestroy can cancel it.
     */
    public AsyncTask loadTask = null;

    /**
     * Sum of per-question points over all topics. showResults rebuilds it from zero, and the score
     * is this value over questionCount.
     */
    public float totalPoints = 0f;

    /**
     * The last bitmap LoadTask rendered for each kind. Each render is also stored by index in
     * ResourceUtil.frameBitmaps, and the index goes into the question's questionIndex,
     * solutionIndex or optionIndexes.
     */
    public Bitmap solutionBitmap = null;
    public Bitmap questionBitmap = null;
    public Bitmap optionBitmap = null;
    public Bitmap imageBitmap = null;

    /**
     * Id of the bitmap being rendered: the question id, or the question id with img, sol or opt
     * plus the option position appended.
     */
    public String currentImageId = "";
    public RelativeLayout loadingLayout;
    /**
     * Number of questions, the divisor for the per-question progress step in LoadTask.
     */
    public int loadTotal = 0;
    /**
     * The hosting activity, cast in onCreateView. An activity that does not implement
     * OnTextClickListener throws ClassCastException there.
     */
    public OnTextClickListener host;

    /**
     * Loading progress in percent, raised by LoadTask once per question and pushed to progressBar.
     */
    public int progressPercent = 0;
    public ProgressBar progressBar;

    /**
     * Four margins passed to every drawLatex call. The array is shared, so each render branch in
     * LoadTask overwrites all four before it draws.
     */
    public int[] latexMargins = {0, 0, 0, 0};
    public int latexX;
    public int latexColor;
    public int latexWidth;
    public RelativeLayout rootView;
    public View quizContainer;
    public View resultButtonContainer;
    public View resultBoard;
    public ImageView sideIcon;
    public TouchImageView zoomImage;
    public View overlay;
    public FeedbackCallbacks resultCallback;
    /**
     * Used both as the left margin of the indicator strip and as the width of each indicator cell.
     */
    public int indicatorMargin;
    public int indicatorSize;

    public PrePostTestFragment()
    {
    }

    /**
     * Builds the page fragment for one question and fills its arguments. The attempt for the page
     * being left is saved, and the attempt for this page is restored into
     * ResourceUtil.attemptQuestion. Returns null for types that get no page.
     */
    public Fragment createPageFragment(QuestionData assessmentQuestionData, int quesNo)
    {
        Bundle args = new Bundle();
        Integer qType = 0;

        // type must be a numeric string, or parseInt throws NumberFormatException. A type 1
        // question whose first option image has a non-empty value is passed to
        // AssessmentQuestionData as type 8. The qType argument below still carries the raw type.
        qType = Integer.parseInt(assessmentQuestionData.type);
        ViewHelper.newBuilderWithString("assessmentQuestionData.getType():").append(assessmentQuestionData.type).toString();
        if (assessmentQuestionData.type.equals("1"))
        {

            if (assessmentQuestionData.optionImages != null && assessmentQuestionData.optionImages.size() > 0 && !assessmentQuestionData.optionImages.get(0).value.equals(""))
            {
                qType = 8;
            }
        }
        // The number shown is quesNo + 1, so index 0 appears as question 1.
        args.putParcelable("questionData", new AssessmentQuestionData(qType, quesNo + 1, assessmentQuestionData.questionText, assessmentQuestionData.questionImage));
        args.putInt("assessmentType", 0);
        args.putInt("qindex", assessmentQuestionData.questionIndex);
        args.putString("qid", assessmentQuestionData.questionId);
        args.putIntArray("optIndexArray", assessmentQuestionData.optionIndexes);

        ArrayList<AssessmentOptionData> optionDataList = new ArrayList<AssessmentOptionData>();
        List<String> optionlist = assessmentQuestionData.options;
        List<String> answerlist = new ArrayList<String>();

        answerlist = assessmentQuestionData.answers;
        args.putString("qid", assessmentQuestionData.questionId);
        args.putInt("qType", Integer.parseInt(assessmentQuestionData.type));

        String log1 = "id:" + assessmentQuestionData.questionId + " qType:" + Integer.parseInt(assessmentQuestionData.type);
        // A null answer list is treated as empty. Outside mode 2, the count of correct answers
        // goes into pixelSizes for this question. showResults, createIndicators and markAnswer
        // compare dimensionsPx against this count: for answers ["0","2"] it is 2.
        if (answerlist == null)
        {
            answerlist = new ArrayList<String>();
        }
        if (mode != 2)
        {
            ResourceUtil.pixelSizes[quesNo] = answerlist.size();
        }

        // ResourceUtil.attemptQuestion still holds the page being left. In mode 0 it is saved
        // under lastIndex before it is replaced below. Reversing these steps would store the new
        // page's attempt under the old index. Nothing is saved before the first onPageChanged,
        // while lastIndex is still 99.
        if (lastIndex != 99 && mode == 0)
        {
            AttemptQuestion eq = ResourceUtil.attemptQuestion;

            Gson gson = new Gson();
            String rslt = gson.toJson(eq);

            Prefs.getInstance(getActivity()).saveFormativeQuiz(lastIndex, rslt);

        }

        Gson gson = new Gson();
        // Restores this question's saved attempt. The stored text nill is read as no attempt, and
        // any null result is replaced by a fresh AttemptQuestion. onCreateView clears these
        // entries, so each run starts every question fresh.
        String aq = Prefs.getInstance(getActivity()).getFormativeQuiz(quesNo);
        String msg0 = "mode0:" + aq + " qNo:" + quesNo;
        ResourceUtil.attemptQuestion = aq.equals("nill") ? null : gson.fromJson(aq, AttemptQuestion.class);

        if (ResourceUtil.attemptQuestion == null)
        {
            ResourceUtil.attemptQuestion = new AttemptQuestion();
        }
        // Types 3, 5 and 6 get no per-option data. For the other types, options must be non-null
        // and each answer must parse as an int. An option is correct when its zero-based position
        // is in the answers list. With answers ["0","2"], options 0 and 2 get evalFlag true and
        // option 1 gets false.
        if (Integer.parseInt(assessmentQuestionData.type) != 3 && Integer.parseInt(assessmentQuestionData.type) != 5 && Integer.parseInt(assessmentQuestionData.type) != 6)
        {
            for (ListIterator<String> itr = optionlist.listIterator(); itr.hasNext(); )
            {
                boolean evalFlag = false;
                // 888 marks that no feedback entry was found for this option
                int id = 888;
                int currOptionNo = itr.nextIndex();
                String option = itr.next();

                int answer = 0;
                for (Iterator<String> it = answerlist.iterator(); it.hasNext(); )
                {
                    answer = Integer.parseInt(it.next());

                    if (answer == currOptionNo)
                    {
                        evalFlag = true;

                        String log2 = "answer:" + answer + " currOptionNo:" + currOptionNo + " evalFlag:" + evalFlag;

                        break;
                    }
                }

                // Feedback is taken from the correct or incorrect lists. Map keys are the
                // zero-based option position as text, and each value is an index into the matching
                // feedback list. For example, key "2" with value "1" gives option 2 feedback entry
                // 1. The value must parse as an int and be within the list.
                List<FBMap> map = evalFlag ? assessmentQuestionData.cfbi : assessmentQuestionData.ifbi;
                List<String> optionfeedback = evalFlag ? assessmentQuestionData.cfeedback : assessmentQuestionData.ifeedback;
                String feedback = "";

                // When the map for this kind is null, the lookup is skipped and feedback stays
                // empty.
                if (map != null)
                {
                    for (Iterator<FBMap> it = map.iterator(); it.hasNext(); )
                    {
                        FBMap f = it.next();
                        if (ViewHelper.concatIntString(currOptionNo, "").equals(f.key.trim()))
                        {
                            feedback = f.value;
                            // The matched value must parse as an int. The break means only the
                            // first matching key counts.
                            id = Integer.parseInt(feedback);
                            break;

                        }
                    }

                    // No key for this option, or a null or empty entry, leaves the feedback empty.
                    if (id != 888)
                    {
                        feedback = optionfeedback.get(id);
                        if (feedback == null || feedback.length() <= 0)
                        {
                            feedback = "";
                        }
                    }
                    else
                    {
                        feedback = "";
                    }

                }
                // Correct options get the green box and the correct icon; others get the red box
                // and the incorrect icon. The 1 or 0 passed along marks correctness.
                int resId = evalFlag ? R.drawable.maths_quiz_option_green_box_state : R.drawable.maths_quiz_option_red_box_state;
                int showId = evalFlag ? R.drawable.correct_icon : R.drawable.incorrect_icon;
                AssessmentOptionData eof = new AssessmentOptionData(option, feedback, evalFlag ? 1 : 0, resId, showId, "");
                optionDataList.add(eof);

            }
            // For pages with image options, this key is overwritten below with the option image
            // values.
            args.putParcelableArrayList("optionsData", optionDataList);
        }
        args.putInt("qNo", quesNo);
        args.putInt("mode", mode);
        // The cast needs answerlist to be an ArrayList. A list of another class from the question
        // data would throw ClassCastException.
        args.putStringArrayList("answers", (ArrayList<String>) answerlist);

        Fragment fragment = null;
        // Picks the page class by type. Types 0 and 10 use QuizOptionFragment2 with option images,
        // or QuizOptionFragment without. Types 1 and 11 use AssessmentOptionFragment or
        // QuizFragment. Type 4 uses QuizOptionFragment. Any other type, including 3, 5 and 6,
        // returns null, and showQuestion then removes the current page.
        if (Integer.parseInt(assessmentQuestionData.type) == 0 || Integer.parseInt(assessmentQuestionData.type) == 10)
        {
            // With option images, optionsData holds the plain image values in their order instead
            // of the AssessmentOptionData list.
            if (assessmentQuestionData.optionImages != null && assessmentQuestionData.optionImages.size() > 0 && !assessmentQuestionData.optionImages.get(0).value.equals(""))
            {
                ViewHelper.newBuilderWithString("").append(assessmentQuestionData.type).toString();
                ArrayList<String> opt = new ArrayList<String>();
                for (FBMap fb : assessmentQuestionData.optionImages)
                {
                    opt.add(fb.value);
                }
                args.putStringArrayList("optionsData", opt);
                fragment = new QuizOptionFragment2();
            }
            else
            {
                ViewHelper.newBuilderWithString("").append(assessmentQuestionData.type).toString();
                fragment = new QuizOptionFragment();
            }
        }
        else if (Integer.parseInt(assessmentQuestionData.type) == 1 || Integer.parseInt(assessmentQuestionData.type) == 11)
        {
            if (assessmentQuestionData.optionImages != null && assessmentQuestionData.optionImages.size() > 0 && !assessmentQuestionData.optionImages.get(0).value.equals(""))
            {
                ArrayList<String> opt = new ArrayList<String>();
                for (FBMap fb : assessmentQuestionData.optionImages)
                {
                    opt.add(fb.value);
                }
                args.putStringArrayList("optionsData", opt);
                fragment = new AssessmentOptionFragment();
            }
            else
            {
                ViewHelper.newBuilderWithString("").append(assessmentQuestionData.type).toString();
                fragment = new QuizFragment();
            }
        }
        else if (Integer.parseInt(assessmentQuestionData.type) == 4)
        {
            ViewHelper.newBuilderWithString("").append(assessmentQuestionData.type).toString();
            fragment = new QuizOptionFragment();
        }
        else
        {
            return null;
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ends the test. It scores each question from the shared arrays, sums points per topic, queues
     * one score request per topic, records the result in analytics, LessonDao and Prefs, and fills
     * the result board by score band.
     */
    @SuppressLint("NewApi")
    public void showResults() {

        // startTime becomes the elapsed milliseconds here.
        startTime = System.currentTimeMillis() - startTime;
        // Hides the question area, indicators and navigation buttons, and shows the result board
        // with its buttons.
        quizContainer.setVisibility(View.GONE);
        mainScreen= (RelativeLayout) rootView.findViewById(R.id.mainscreen);
        prePostContent= (RelativeLayout) rootView.findViewById(R.id.quizPrePostMainContent);
        mainScreen.setVisibility(View.GONE);
        resultBoard.setVisibility(View.VISIBLE);
        indicatorContainer.setVisibility(View.GONE);
        resultButtonContainer.setVisibility(View.VISIBLE);
        prevButton.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        submitButton.setVisibility(View.INVISIBLE);
        // The callback goes to the activity through onEvent below. getActivity must be an
        // AssessmentActivity, or that cast throws.
        resultCallback = new QuestionNavCallback(this);
        rootView.findViewById(R.id.quizResultReviewBtn).setOnClickListener(new ReviewModeClickListener2(this));

        rootView.findViewById(R.id.quizTopicContinueBtn).setOnClickListener(new ResultFinishClickListener(this));

        // Reset so the per-topic sums below start from zero.
        totalPoints = 0f;
        ViewHelper.newBuilderWithString("totalPoints::").append(totalPoints).toString();
        ((AssessmentActivity) getActivity()).onEvent(resultCallback);
        String log = "totalPoints::" + totalPoints;

        String scoreLog = "scorechecking length--:" + ResourceUtil.dimensionsPx.length;
        // When dimensionsPx equals pixelSizes, the question scores 1. When dimensionsPx is zero or
        // less, it scores 0. Any other value leaves the topic map as it was. With pixelSizes 2, a
        // dimensionsPx of 2 scores 1 and -1 scores 0. Both arrays and questions must have the
        // length set in onCreateView.
        for (int b = 0; b < ResourceUtil.dimensionsPx.length; b++)
        {
            String scoreLogKeyPress = "scorechecking--:" + ResourceUtil.dimensionsPx[b] + "  " + ResourceUtil.pixelSizes[b];

            if (ResourceUtil.dimensionsPx[b] == ResourceUtil.pixelSizes[b])
            {
                recordScore(questions.get(b).questionId, 1);
            }
            else if (ResourceUtil.dimensionsPx[b] <= 0)
            {
                recordScore(questions.get(b).questionId, 0);
            }
        }


        Map<String, String> scoreTopics = new HashMap<String, String>();

        // A topic's score is the sum of its question points, and totalPoints collects the sum over
        // all topics. The local totalQuestions shadows the field of the same name.
        for (Map.Entry<String, HashMap<String, Integer>> topicPair : topicScores.entrySet())
        {

            float scoreInTopic = 0f;
            int totalQuestions = 0;
            for (Map.Entry<String, Integer> pair : topicPair.getValue().entrySet())
            {
                totalPoints = totalPoints + pair.getValue();
                scoreInTopic = scoreInTopic + pair.getValue();
                totalQuestions++;
            }
            ViewHelper.appendTopicLog(new StringBuilder(" topic id:").append(topicPair.getKey()).append(" ").append(scoreInTopic).append(" totalQuestion:"), totalQuestions, " topic id:").

                    append(topicPair.getKey()).append(" ").append(scoreInTopic).append(" totalQuestion:").append(totalQuestions).toString();

            // Stored as text, so three points become "3.0".
            scoreTopics.put(topicPair.getKey(), "" + scoreInTopic);
        }

        ArrayList<String> list = new ArrayList<String>();
        // Queues one score request per topic with the lesson id, the topic's score text, the topic
        // id and the current time in milliseconds. HashMap iteration order decides the order of
        // the requests.
        for (Map.Entry<String, String> pair : scoreTopics.entrySet())
        {
            new RequestQueue(getActivity()).queueRequest(MSConstants.HttpServiceType.ASSESSMENT_SCORE, new String[]{"20",
                "0",
                "1",
                "CBSE",
                "8",
                ViewHelper.appendIntValue(new StringBuilder(), lessonId, ""),
                ViewHelper.appendTwoStrings(new StringBuilder(), pair.getValue(), ""),
                "1",
                ViewHelper.appendTwoStrings(new StringBuilder(), pair.getKey(), ""),
                System.currentTimeMillis() + ""
            });
            list.add(pair.getValue() + "");
        }

        // Percentage over all questions, rounded: 7 points over 10 questions gives 0.7 × 100 = 70.
        // If questionCount is 0, the float division 0/0 gives NaN, and Math.round turns it into 0.
        int score = Math.round(((totalPoints / questionCount) * 100));
        Prefs prefs = Prefs.getInstance(getActivity());
        AnalyticsTracker.getInstanceForActivity(getActivity()).trackTestCompleted(subjectId, ViewHelper.appendIntValue(new StringBuilder(), lessonNum, ""), ViewHelper.appendIntValue(new StringBuilder(), lessonId, ""), "pretest", score, startTime, "0", lessonName);
        LessonDao dao = LessonDao.getInstance(getActivity());

        ViewHelper.newBuilderWithString("").append(assessmentId).toString();
        // The assessment is disabled and its progress updated with the score before the test count
        // and lesson result are saved in Prefs.
        dao.disableAssessment(assessmentId);
        dao.updateAssessmentProgress(assessmentId, 6, 6, score);

        prefs.incrementTotalTestCount();
        prefs.saveLessonResult(lessonId, 0, lessonName, score);
        String resultLog = score + " " + totalPoints + " " + questionCount;
        // getLessonById must return a lesson for lessonId, or reading title throws.
        AssessmentResultData qri = new AssessmentResultData(dao.getLessonById(lessonId).title, score, 0);
        RelativeLayout result = (RelativeLayout) rootView.findViewById(R.id.resultboard_place);

        TextView perc = (TextView) result.findViewById(R.id.resultBoxScore);
        TextView resultText = (TextView) result.findViewById(R.id.resultBoxDetail);
        ImageView smily = (ImageView) result.findViewById(R.id.resultBoxIcon);
        TextView feedback = (TextView) result.findViewById(R.id.resultBoxGreeting);

        // The percentage used for the bands is read back from qri.
        int onPercentage = (int) qri.score;

        // The defaults are the 0–39 band icon and strings with a fixed text colour. Any score
        // below 40 keeps them.
        int showResourceId = mode == 0 ? R.drawable.quiz_ico_result_poor : R.drawable.quiz_ico_result_poor;
        int percentTextId = mode == 0 ? R.string.quizPostTestResult0_39Marks : R.string.quizPostTestResult0_39Marks;
        int feedbackTextId = mode == 0 ? R.string.quizPostTestResultGreeting0_39 : R.string.quizPostTestResultGreeting0_39;
        int color = -65536;
        // In each band, a correctCount of 1 picks the post-test strings and any other value picks
        // the pre-test ones. A count of 0 also switches the default band to the pre-test strings.
        if (qri.correctCount == 0)
        {
            prePostContent.setBackgroundColor(Color.parseColor("#ff5234"));
            percentTextId = R.string.quizPreTestResult0_39Marks;
            feedbackTextId = R.string.quizPreTestResultGreeting0_39;
        }
        // Bands by whole percent are 100, 80–99, 60–79 and 40–59. Each sets the background, text
        // colour, icon and strings. A score of 79 falls in 60–79, because the next band needs more
        // than 79.
        if (onPercentage == 100)
        {
            prePostContent.setBackgroundColor(Color.parseColor("#ff5234"));
            percentTextId = qri.correctCount == 1 ? R.string.quizPostTestResult100Marks : R.string.quizPreTestResult100Marks;
            feedbackTextId = R.string.quizTestResultGreeting100;
            color = Color.parseColor("#5D78FF");
            showResourceId = R.drawable.quiz_ico_result_owesome;
        }
        else if (onPercentage > 79 && onPercentage < 100)
        {
            prePostContent.setBackgroundColor(Color.parseColor("#fdfd00"));
            percentTextId = qri.correctCount == 1 ? R.string.quizPostTestResult80_99Marks : R.string.quizPreTestResult80_99Marks;
            feedbackTextId = qri.correctCount == 1 ? R.string.quizPostTestResultGreeting80_99 : R.string.quizPreTestResultGreeting80_99;
            color = Color.parseColor("#5D78FF");
            showResourceId = R.drawable.quiz_ico_result_owesome;

        }
        else if (onPercentage > 59 && onPercentage < 80)
        {
            prePostContent.setBackgroundColor(Color.parseColor("#FCD49D"));
            percentTextId = qri.correctCount == 1 ? R.string.quizPostTestResult60_79Marks : R.string.quizPreTestResult60_79Marks;
            feedbackTextId = qri.correctCount == 1 ? R.string.quizPostTestResultGreeting60_79 : R.string.quizPreTestResultGreeting60_79;
            color = Color.parseColor("#B3D101");
            showResourceId = R.drawable.quiz_ico_result_welldone;

        }
        else if (onPercentage > 39 && onPercentage < 60)
        {
            prePostContent.setBackgroundColor(Color.parseColor("#FCD49D"));
            percentTextId = qri.correctCount == 1 ? R.string.quizPostTestResult40_59Marks : R.string.quizPreTestResult40_59Marks;
            feedbackTextId = qri.correctCount == 1 ? R.string.quizPostTestResultGreeting40_59 : R.string.quizPreTestResultGreeting40_59;
            color = Color.parseColor("#3852B3");
            showResourceId = R.drawable.quiz_ico_result_welltried;

        }
        feedback.setText(feedbackTextId);
        feedback.setTextColor(color);
        resultText.setText(percentTextId);
        perc.setText(onPercentage + "%");
        smily.setImageResource(showResourceId);

    }

    /**
     * cancel(true) interrupts a running LoadTask. A cancelled AsyncTask calls onCancelled instead
     * of onPostExecute, so the first page is not shown after destroy.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (loadTask != null)
            loadTask.cancel(true);
    }

    /**
     * Number of loaded questions. It stays 0 until onCreateView loads them and is the divisor for
     * the percentage in showResults.
     */
    public int questionCount;

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Inflates the layout, finds the views and wires the listeners, then loads the lesson's
     * questions. When any are found, it sizes the shared answer arrays, groups question ids by
     * topic and starts LoadTask. The loading screen stays up until LoadTask finishes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = (RelativeLayout) inflater.inflate(
            R.layout.maths_quiz_assessment_pre_post_test_layout, container, false);

        progressBar= (ProgressBar) rootView.findViewById(R.id.progressBar);

        // The bar starts at the current progressPercent; LoadTask raises it.
        progressBar.setProgress(progressPercent);

        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#039be5"), PorterDuff.Mode.SRC_IN);
        loadingLayout= (RelativeLayout) rootView.findViewById(R.id.loadingScn);
        loadingLayout.setVisibility(View.VISIBLE);

        // Every new view starts in test mode.
        host = (OnTextClickListener) getActivity();
        mode = 0;
        slidingPanel = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);
        ViewHelper.newBuilderWithString(" 1223").append(ResourceUtil.getDpAsPixelX(955)).toString();
        // The solution panel starts hidden; only review mode fills it.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        solutionScroll = (ScrollView) rootView.findViewById(R.id.quizSolutionScrollView);
        startTime = System.currentTimeMillis();
        // Clears attempts saved by an earlier run, so createPageFragment starts each question
        // without an attempt.
        Prefs.getInstance(getActivity()).clearFormativeQuizzes();
        solutionPanel = rootView.findViewById(R.id.quizSolutionPanel);
        rootView.findViewById(R.id.mainscreen);
        screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        // Turns the dp value into pixels once per view creation.
        panelHeight = ResourceUtil.getDpAsPixelX(panelHeight);

        solutionHeading = (RelativeLayout) rootView.findViewById(R.id.solutionHeadingContent);
        solutionFeedbackText = (TextView) rootView.findViewById(R.id.feedbackTextSolution);
        TextView solutionMainHeading = (TextView) rootView.findViewById(R.id.solutionMainHeading1);

        solutionButtonLayout = (LinearLayout) rootView.findViewById(R.id.feedbackSolutionButton);

        slidingPanel.addPanelSlideListener(new PanelStateListener2(this));
        // topicScores must exist before the question loop below and before any recordScore call.
        topicScores = new HashMap<String, HashMap<String, Integer>>();

        quizContainer = rootView.findViewById(R.id.quizAssessmentParentLayout);
        resultBoard = rootView.findViewById(R.id.resultboard_place);
        resultButtonContainer = rootView.findViewById(R.id.quizResultBtnContainer);
        nextButton = rootView.findViewById(R.id.quizNextBtn);
        nextButton.setOnClickListener(new NextClickListener2(this));
        rootView.findViewById(R.id.quizSurfaceProtected);

        prevButton = rootView.findViewById(R.id.quizPrevBtn);
        prevButton.setOnClickListener(new PreviousClickListener(this));
        // Prev is hidden on the first question; onNextClicked shows it. Submit is hidden until
        // markAnswer or updateIndicator shows it.
        prevButton.setVisibility(View.INVISIBLE);
        submitButton = (ImageView) rootView.findViewById(R.id.quizSubmitBtn);
        submitButton.setOnTouchListener(new SubmitTouchListener(this));

        rootView.findViewById(R.id.quizSurfaceProtected);
        scrollIndicators = (HorizontalScrollView) rootView.findViewById(R.id.quizScrollIndicators);
        submitButton.setVisibility(View.GONE);
        topBar = (RelativeLayout) rootView.findViewById(R.id.quizTopBar);
        topBar.setBackgroundColor(ResourceUtil.getColorCompat(getActivity(), R.color.PrimaryDarkColor));
        flagIcon = (ImageView) rootView.findViewById(R.id.flagIcon);
        flagIcon.setImageResource(R.drawable.flag_icon);
        topBarText = (TextView) rootView.findViewById(R.id.topBarTextView);
        topBarText.setText("Test Mode");

        indicatorSize = ResourceUtil.scaleDimension(30);
        indicatorMargin = ResourceUtil.scaleDimension(80);


        // Arguments must be set, or the next line throws on null. The keys read are topicIds,
        // lessonId, lessonNum, SUBJECT_ID and LESSON_NAME.
        Bundle args = getArguments();
        topicIds = args.getIntArray("topicIds");
        lessonId = args.getInt("lessonId");
        lessonNum = args.getInt("lessonNum");
        subjectId = args.getInt("SUBJECT_ID");

        LinearLayout op = (LinearLayout) inflater.inflate(R.layout.maths_activity_assessment_pre_test_question_option_layout, container, false);

        lessonName = args.getString("LESSON_NAME");
        ViewHelper.newBuilderWithString("-").append(topicIds).append(" lessonId-").append(lessonId).append(" lessonName-").append(lessonName).toString();
        // These static database names are assigned before the QuizSession below is created.
        QuizDbOpener.DB_NAME = "msquiz_components_g07_math.db";
        QuizDatabaseHelper.databaseName = "msquiz_g07_math.db";
        QuizDatabaseHelper.quizTableName = "quiz_cbse_g07_math";

        ViewHelper.newBuilderWithString("topicIds:").append(topicIds).toString();
        // Builds the question bank for these topics and this lesson, then asks it for a quiz. A
        // null result leaves questionCount at 0, and nothing loads.
        questionBank = new QuizSession(rootView.getContext(), 0, topicIds, lessonId);
        ViewHelper.newBuilderWithString("topicIds:").append(questionBank).toString();
        QuizPayload qObj = questionBank.selectTopic(new String[]{"next", "2"}, null, 0);
        questionCount = 0;
        ViewHelper.logWithLabel("quesObj:", qObj);
        if (qObj != null)
        {
            questions = qObj.quiz;
            questionCount = questions.size();

            if (questionCount != 0)
            {
                // In mode 0, createIndicators does not read dimensionsPx, so the indicators can be
                // built before the arrays below exist.
                createIndicators(questionCount);

                currentIndex = 0;


                totalQuestions = questionCount;

                // Both shared arrays get one slot per question. dimensionsPx is filled with -1,
                // meaning not answered. pixelSizes gets each question's correct-answer count from
                // createPageFragment when that question is shown.
                ResourceUtil.pixelSizes = new int[totalQuestions];
                ResourceUtil.dimensionsPx = new int[totalQuestions];

                for (int i = 0; i < ResourceUtil.dimensionsPx.length; i++)
                {
                    ResourceUtil.dimensionsPx[i] = -1;
                }
                // Groups question ids by topic, which is the text before the first '-', so "12-3"
                // goes under "12". A topic not seen before gets a new empty map; a topic already
                // present gets the question entered with 0 points.
                for (QuestionData qi : questions)
                {
                    String quesId = qi.questionId;
                    String[] parts = quesId.split("-");
                    String topicId = parts[0];
                    if (topicScores.containsKey(topicId))
                    {
                        topicScores.get(topicId).put(quesId, 0);
                    }
                    else
                    {
                        HashMap<String, Integer> topicEntry = new HashMap<String, Integer>();
                        topicScores.put(topicId, topicEntry);
                    }
                }

                for (Map.Entry<String, HashMap<String, Integer>> entry1 : topicScores.entrySet())
                {
                    for (Map.Entry<String, Integer> entry2 : entry1.getValue().entrySet())
                    {
                        ViewHelper.newBuilderWithString("").append(entry1.getKey()).append(" ").append(entry2.getKey()).toString();
                    }

                }
            }
        }

        // Only when questions exist does it look up the assessment id and start loading. Otherwise
        // the loading screen stays.
        if (questionCount > 0)
        {
            assessmentId = LessonDao.getInstance(getActivity()).getAssessmentScore(lessonId, 0);
            StringBuilder assId=new StringBuilder("assessmentId:");
            ViewHelper.appendLogFields(assId,assessmentId," ",0," ").append(lessonId).toString();
            loadQuestions();
        }

        return rootView;
    }

    /**
     * Gets the fragment manager that showQuestion needs, so this must run before any page is
     * shown. LoadTask runs on the thread pool executor, not the default serial one, so it does not
     * queue behind other AsyncTasks. Its argument 1111 is returned unchanged by doInBackground.
     */
    public final void loadQuestions()
    {

        startTime = System.currentTimeMillis();


        fragmentManager = getActivity().getSupportFragmentManager();
        loadTask=new LoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1111);

    }

    /**
     * Shows the question at index with a slide animation in the given direction. An index out of
     * range returns with no change, so an index one past either end does nothing.
     */
    public void showQuestion(boolean next, int index)
    {
        if (index >= questions.size() || index <= -1) return;

        final QuestionData assessmentQuestionData = questions.get(index);
        int inAnimation, outAnimation;
        if (next)
        {
            inAnimation = R.anim.maths_next_in_trans;
            outAnimation = R.anim.maths_next_out_trans;
        }
        else
        {
            inAnimation = R.anim.maths_prev_in_trans;
            outAnimation = R.anim.maths_prev_out_trans;
        }

        // In review mode 1, a question with solution text or a solution image gets its solution
        // panel filled; otherwise the panel is hidden. Both steps are posted to the UI thread.
        if (mode == 1)
        {
            if ((assessmentQuestionData.solution != null && assessmentQuestionData.solution.trim().length() > 0) || (assessmentQuestionData.solutionImage != null && assessmentQuestionData.solutionImage.trim().length() > 0))
            {
                final String solutionText = assessmentQuestionData.solution;
                final String solutionId = assessmentQuestionData.solutionImage;
                final int solIndex = assessmentQuestionData.solutionIndex;
                solutionView = (TextView) rootView.findViewById(R.id.assessmentSolution);
                getActivity().runOnUiThread(new SolutionRunnable(this, solIndex, solutionId));
            }
            else
            {
                getActivity().runOnUiThread(new HidePanelRunnable2(this));
            }

        }

        // fragmentManager comes from loadQuestions and must be set before this runs.
        FragmentTransaction transaction = fragmentManager
            .beginTransaction();
        transaction.setCustomAnimations(inAnimation, outAnimation);
        // Replaces whatever page is in question_option_place with the freshly built one, or
        // removes it when the question's type gets no page.
        Fragment page = createPageFragment(assessmentQuestionData, index);
        if (page != null)
            transaction.replace(R.id.question_option_place, page, null);
        else if (fragmentManager.findFragmentById(R.id.question_option_place) != null)
            transaction.remove(fragmentManager.findFragmentById(R.id.question_option_place));

        // commitAllowingStateLoss does not throw when the activity's state is already saved, which
        // can happen because this runs from AsyncTask callbacks. The page change is then missing
        // after a restore.
        transaction.commitAllowingStateLoss();
        ((Activity) getActivity()).runOnUiThread(new ScrollToIndicatorRunnable2(this, index));

    }

    /**
     * Updates the indicator for index after an answer in mode 0, or shows the review state in
     * other modes. It then disables that indicator until updateIndicator re-enables it.
     */
    public void markAnswer(int index)
    {
        boolean flag = true;
        // In test mode, the submit button appears once no entry before the last one in
        // dimensionsPx is still -1. updateIndicator also shows it when the current index is the
        // last question.
        if (mode == 0)
        {
            ((LinearLayout) indicatorViews[index]).getChildAt(0).setBackgroundResource(R.drawable.quiz_oval_indicator_pressed_state);
            for (int i = 0; i < ResourceUtil.dimensionsPx.length - 1; i++)
            {
                if (ResourceUtil.dimensionsPx[i] == -1)
                {
                    flag = false;
                    break;
                }


            }
            if (flag)
            {
                submitButton.setVisibility(View.VISIBLE);
            }

        }
        else
        {
            // In review, -1 means not answered: the indicator turns grey and the solution heading
            // and panel are hidden.
            if (ResourceUtil.dimensionsPx[index] == -1)
            {
                solutionShown = true;
                solutionHeading.setVisibility(View.GONE);
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                ((LinearLayout) indicatorViews[index]).getChildAt(0).setBackgroundResource(R.drawable.quiz_oval_indicator_pressed_state_grey_mode_1_2);
                ((LinearLayout) indicatorViews[index]).getChildAt(0).setAlpha(1f);
            }
            else if (ResourceUtil.dimensionsPx[index] == ResourceUtil.pixelSizes[index])
            {
                solutionHeading.setBackgroundColor(Color.parseColor("#16a95b"));
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                solutionFeedbackText.setText("Well Done! You got this right.");
                solutionScroll.fullScroll(ScrollView.FOCUS_UP);
                answeredCorrectly = true;
                solutionButtonLayout.setVisibility(View.VISIBLE);
                yourAnswerView = (TextView) rootView.findViewById(R.id.assessmentYourAnswer);
                correctAnswerView = (TextView) rootView.findViewById(R.id.assessmentCorrectAnswer);
                solutionView = (TextView) rootView.findViewById(R.id.assessmentSolution);
                correctAnswerView.setBackgroundResource(R.drawable.rounded_rectangle_normal);
                yourAnswerView.setBackgroundResource(R.drawable.rounded_rectangle_selected);
                solutionView.setBackgroundResource(R.drawable.rounded_rectangle_normal);
                solutionHeading.setVisibility(View.VISIBLE);
                ((LinearLayout) indicatorViews[index]).getChildAt(0).setAlpha(1f);
                ((LinearLayout) indicatorViews[index]).getChildAt(0).setBackgroundResource(R.drawable.quiz_oval_indicator_pressed_state_green_mode_1_2);
            }
            else
            {
                // Any other value is a wrong answer: red heading, with the answer view in the
                // pressed style.
                solutionScroll.fullScroll(ScrollView.FOCUS_UP);
                solutionHeading.setBackgroundColor(Color.parseColor("#ff5234"));
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                solutionButtonLayout.setVisibility(View.VISIBLE);
                solutionFeedbackText.setText("That's not correct.");
                answeredCorrectly = false;
                yourAnswerView = (TextView) rootView.findViewById(R.id.assessmentYourAnswer);
                correctAnswerView = (TextView) rootView.findViewById(R.id.assessmentCorrectAnswer);
                solutionView = (TextView) rootView.findViewById(R.id.assessmentSolution);
                correctAnswerView.setBackgroundResource(R.drawable.rounded_rectangle_normal);
                yourAnswerView.setBackgroundResource(R.drawable.rounded_rectangle_pressed);
                solutionView.setBackgroundResource(R.drawable.rounded_rectangle_normal);
                solutionHeading.setVisibility(View.VISIBLE);
                ((LinearLayout) indicatorViews[index]).getChildAt(0).setAlpha(1f);
                ((LinearLayout) indicatorViews[index]).getChildAt(0).setBackgroundResource(R.drawable.quiz_oval_indicator_pressed_state_red_mode_1_2);
            }


        }
        // The indicator of the question on screen cannot be clicked; updateIndicator re-enables it
        // when another question is shown.
        indicatorViews[index].setEnabled(false);
    }

    /**
     * Rebuilds the strip of numbered indicators, one per question, after removing the old ones.
     * Each cell is indicatorMargin wide and indicatorMargin - 40 pixels high. It holds a centred
     * square label of side indicatorSize that shows i + 1. Each cell's click listener gets its
     * index.
     */
    public final void createIndicators(int size)
    {
        indicatorViews = new View[size];

        FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);


        frm.leftMargin = indicatorMargin;


        indicatorContainer = (LinearLayout) rootView.findViewById(R.id.quizIndicators);
        indicatorContainer.setLayoutParams(frm);
        indicatorContainer.setVisibility(View.VISIBLE);
        indicatorContainer.removeAllViews();
        for (int i = 0; i < size; i++)
        {
            LinearLayout ii = new LinearLayout(rootView.getContext());
            ii.setLayoutParams(new LinearLayout.LayoutParams(indicatorMargin, indicatorMargin - 40));
            TextView t = new TextView(rootView.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            lp.gravity = Gravity.CENTER;
            t.setLayoutParams(lp);
            t.setText(String.valueOf(i + 1));
            t.setTextSize(ResourceUtil.scaleDimension(8));
            t.setTextColor(Color.parseColor("#383838"));
            t.setGravity(Gravity.CENTER);

            // In review modes, labels are white at 40% alpha. Their background shows grey for
            // unanswered, green for correct and red for wrong, read from the shared arrays. Those
            // arrays must already have at least size entries.
            if (mode == 1 || mode == 2)
            {
                t.setTextColor(Color.parseColor("#ffffff"));
                t.setAlpha(0.4f);
            }
            ii.addView(t);
            indicatorViews[i] = ii;
            if (mode != 0)
            {
                ViewHelper.appendIndexLog(new StringBuilder("points:"), ResourceUtil.dimensionsPx[i], " ", i);
                if (ResourceUtil.dimensionsPx[i] == -1)
                {
                    t.setBackgroundResource(R.drawable.quiz_gray_oval_indicator_state);
                }
                else
                {

                    t.setBackgroundResource(ResourceUtil.dimensionsPx[i] == ResourceUtil.pixelSizes[i] ? R.drawable.quiz_green_oval_indicator_state : R.drawable.quiz_red_oval_indicator_state);
                }


            }
            else
            {
                t.setBackgroundResource(R.drawable.quiz_gray_oval_indicator_state);
            }

            ii.setOnClickListener(new OptionClickListener(this, i));

            indicatorContainer.addView(ii);

        }

    }

    /**
     * Restores the indicator of the previously shown question, then stores index as the new
     * previous one. In mode 0, the old indicator turns grey again, and submit is shown when
     * currentIndex is the last question. In review, the old indicator drops to half alpha and gets
     * its grey, green or red state.
     */
    public void updateIndicator(int index)
    {
        if (previousIndex != 9999)
        {

            indicatorViews[previousIndex].setEnabled(true);
            if (mode == 0)
            {
                ((LinearLayout) indicatorViews[previousIndex]).getChildAt(0).setBackgroundResource(R.drawable.quiz_gray_oval_indicator_state);
                if (currentIndex == ResourceUtil.dimensionsPx.length - 1)
                {
                    submitButton.setVisibility(View.VISIBLE);
                }


            }
            else
            {
                ((LinearLayout) indicatorViews[previousIndex]).getChildAt(0).setAlpha(0.5f);
                String log = new StringBuilder("points:").append(ResourceUtil.dimensionsPx[index]).append(" ").append(index).append(" ").append(ResourceUtil.pixelSizes[previousIndex]).append(" ").append(previousIndex).toString();
                if (ResourceUtil.dimensionsPx[previousIndex] == -1)
                {
                    ((LinearLayout) indicatorViews[previousIndex]).getChildAt(0).setBackgroundResource(R.drawable.quiz_gray_oval_indicator_state);
                }
                else
                {
                    ((LinearLayout) indicatorViews[previousIndex]).getChildAt(0).setBackgroundResource(ResourceUtil.dimensionsPx[previousIndex] == ResourceUtil.pixelSizes[previousIndex] ? R.drawable.quiz_green_oval_indicator_state : R.drawable.quiz_red_oval_indicator_state);
                }

            }

        }
        previousIndex = index;

    }

    public HashMap<String, HashMap<String, Integer>> topicScores;

    /**
     * Renders all LaTeX bitmaps on a worker thread and reports progress once per question. It then
     * shows the current page on the main thread. doInBackground reads and writes fragment fields
     * such as latexMargins, the bitmaps and progressPercent.
     */
    class LoadTask extends AsyncTask<Integer, Integer, Integer>
    {
        final PrePostTestFragment fragment = PrePostTestFragment.this;

        public int loadedCount=0;

        public LoadTask()
        {
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();

        }

        @Override
        public Integer doInBackground(Integer ... params)
        {
            // Colour and x offset are the same for every render. latexDimensions is one shared
            // array passed to each draw call.
            latexX = 0;
            latexColor = 0xFF000000;

            float[] latexDimensions = {0f, 0f};

            // The first pass counts the bitmaps: one per non-null question text, one per non-null
            // solution and one per option. Two questions, each with text, a solution and four
            // options, need 2 × 6 = 12 slots.
            loadTotal = questions.size();
            int imgId = 0;
            // First pass: count how many bitmaps will be rendered
            for (QuestionData x : questions)
            {


                String quesText = x.questionText;
                String solution = x.solution;
                if (quesText != null)
                {
                    imgId++;
                    ViewHelper.logWithIndex("qefor", imgId);
                }
                if (solution != null)
                {
                    imgId++;
                    ViewHelper.logWithIndex("solfor", imgId);
                }
                List<String> optionsVal = x.options;
                if (optionsVal != null)
                {
                    for (ListIterator<String> it = optionsVal.listIterator(); it.hasNext(); )
                    {
                        int i = it.nextIndex();
                        String s = it.next();
                        String log = "for" + imgId;
                        imgId++;

                    }
                }


            }

            // The array gets exactly imgId slots. The second pass must visit the same strings in
            // the same order, or storeBitmap writes past the end.
            ResourceUtil.frameBitmaps = new Bitmap[imgId];
            int i = 0;
            for (QuestionData q : questions)
            {

                String quesText = q.questionText;
                String solutionText = q.solution;
                String questionImageId = q.questionImage;
                String quesId = q.questionId;
                if (quesText != null)
                {
                    // Newlines are removed before formatLatex, so its own newline rule does not
                    // fire on these strings.
                    quesText = quesText.replaceAll("\\n", "");
                    quesText = formatLatex(quesText);

                    // Matches each $...$ pair that has no $ inside. appendReplacement treats \ and
                    // $ in the replacement specially, so backslashes from the group are doubled
                    // and the dollars escaped. $x^2$ becomes \algebraExpression{$x^2$} followed by
                    // a space.
                    String patternStr = "\\$([^\\$]*)\\$";
                    Pattern pattern = Pattern.compile(patternStr);
                    Matcher matcher = pattern.matcher(quesText);

                    // Wrap every $...$ segment in \algebraExpression
                    StringBuffer sb = new StringBuffer();
                    String oldString = quesText;
                    String newString = "";
                    while (matcher.find())
                    {
                        int end = matcher.end();
                        matcher.appendReplacement(sb, ViewHelper.newBuilderWithString("\\\\algebraExpression{\\$").append(matcher.group(1).replace("\\", "\\\\")).append("\\$} ").toString());
                        sb.toString();
                        oldString.substring(end);
                        // newString is the text built so far plus the rest after this match, so
                        // after the last match it is the full result.
                        newString = sb.toString() + oldString.substring(end);


                    }


                    // With no match, newString is still the same "" literal, so the identity test
                    // picks the original text; any match makes it a new String. The result is
                    // wrapped in \mbox{...}.
                    String quesTextLatex = ViewHelper.concatStrings(new StringBuilder("\\mbox{").append(newString == "" ? quesText : newString).toString(), "}");

                    // The blankrect package is loaded into TeXFormula's predefined commands before
                    // every formula. TeXFormula.size is static and set per kind: scaled 20 for
                    // questions and options, 18 for solutions.
                    InputStream stream = getResources().openRawResource(R.raw.package_blankrect);


                    TeXFormula.addPredefinedCommands(stream);
                    TeXFormula.size = ResourceUtil.scaleDimension(20);
                    String tag = ViewHelper.newBuilderWithString("").append(TeXFormula.size).toString();
                    TeXFormula qeLatex = new TeXFormula(quesTextLatex, (String) null);

                    latexMargins[0] = ResourceUtil.getDpAsPixelX(8);
                    latexMargins[1] = ResourceUtil.getDpAsPixelX(25);
                    latexMargins[2] = 0;
                    latexMargins[3] = ResourceUtil.getDpAsPixelX(10);
                    // Without a question image, the text spans 864 dp. With one, it gets 480 dp,
                    // its id gets img appended, and the render goes to imageBitmap. In both cases
                    // the bitmap index goes into questionIndex and i moves on.
                    if (questionImageId == null)
                    {
                        currentImageId = quesId;
                        ViewHelper.newBuilderWithString(" mIdques").append(currentImageId).toString();
                        latexWidth = ResourceUtil.getDpAsPixelX(864);
                        questionBitmap = qeLatex.drawLatex(0, latexX, latexColor, getContext(), latexWidth, latexMargins, latexDimensions);
                        storeBitmap(questionBitmap, i);
                        q.questionIndex = i;
                        i++;
                    }
                    else
                    {
                        currentImageId = ViewHelper.concatStrings(quesId, "img");
                        ViewHelper.newBuilderWithString(" mIdqimg").append(currentImageId).toString();
                        latexWidth = ResourceUtil.getDpAsPixelX(480);
                        imageBitmap = qeLatex.drawLatex(0, latexX, latexColor, getContext(), latexWidth, latexMargins, latexDimensions);
                        storeBitmap(imageBitmap, i);
                        q.questionIndex = i;
                        i++;
                    }


                }

                // A solution renders 1024 dp wide with its own margins, and its bitmap index goes
                // into solutionIndex.
                if (solutionText != null)
                {
                    solutionText = solutionText.replaceAll("\\n", "");

                    solutionText = formatLatex(solutionText);
                    String patternStr = "\\$([^\\$]*)\\$";
                    Pattern pattern = Pattern.compile(patternStr);
                    Matcher matcher = pattern.matcher(solutionText);

                    // Wrap every $...$ segment in \algebraExpression
                    StringBuffer sb = new StringBuffer();
                    String oldString = solutionText;
                    String newString = "";
                    while (matcher.find())
                    {
                        int end = matcher.end();
                        matcher.appendReplacement(sb, ViewHelper.newBuilderWithString("\\\\algebraExpression{\\$").append(matcher.group(1).replace("\\", "\\\\")).append("\\$} ").toString());
                        sb.toString();
                        oldString.substring(end);
                        newString = sb.toString() + oldString.substring(end);


                    }


                    solutionText = ViewHelper.concatStrings(new StringBuilder("\\mbox{").append(newString != "" ? newString:solutionText).toString(), "}");


                    InputStream stream = getResources().openRawResource(R.raw.package_blankrect);


                    TeXFormula.addPredefinedCommands(stream);
                    TeXFormula.size = ResourceUtil.scaleDimension(18);

                    String tag = ViewHelper.newBuilderWithString("").append(TeXFormula.size).toString();
                    TeXFormula qsolLatex = new TeXFormula(solutionText, (String) null);

                    latexMargins[0] = ResourceUtil.getDpAsPixelX(20);
                    latexMargins[1] = ResourceUtil.getDpAsPixelX(20);
                    latexMargins[2] = 0;
                    latexMargins[3] = 0;
                    currentImageId = ViewHelper.concatStrings(quesId, "sol");
                    ViewHelper.newBuilderWithString(" mIdsol").append(currentImageId).toString();
                    latexWidth = ResourceUtil.getDpAsPixelX(1024);
                    solutionBitmap = qsolLatex.drawLatex(0, latexX, latexColor,
                        getContext(), latexWidth, latexMargins, latexDimensions);
                    storeBitmap(solutionBitmap, i);
                    q.solutionIndex = i;
                    i++;
                }

                List<String> optionsVal = q.options;
                String rs;
                if (optionsVal != null)
                {
                    // One slot per option, filled with consecutive bitmap indexes.
                    // createPageFragment passes this array on as optIndexArray.
                    q.optionIndexes = new int[optionsVal.size()];

                    for (ListIterator<String> it = optionsVal.listIterator(); it.hasNext(); )
                    {
                        latexMargins[0] = ResourceUtil.getDpAsPixelX(15);
                        latexMargins[1] = 1;
                        latexMargins[2] = 1;
                        latexMargins[3] = 0;
                        int l = it.nextIndex();
                        rs = it.next();
                        rs = rs.replaceAll("\\n", "");
                        rs = formatLatex(rs);
                        String patternStr = "\\$([^\\$]*)\\$";
                        Pattern pattern = Pattern.compile(patternStr);
                        Matcher matcher = pattern.matcher(rs);

                        // Wrap every $...$ segment in \algebraExpression
                        StringBuffer sb = new StringBuffer();
                        String oldString = rs;
                        String newString = "";
                        while (matcher.find())
                        {
                            int end = matcher.end();
                            matcher.appendReplacement(sb, ViewHelper.newBuilderWithString("\\\\algebraExpression{\\$").append(matcher.group(1).replace("\\", "\\\\")).append("\\$} ").toString());
                            sb.toString();
                            oldString.substring(end);
                            newString = sb.toString() + oldString.substring(end);


                        }


                        rs = ViewHelper.concatStrings(new StringBuilder("\\mbox{").append(newString != "" ? newString : rs).toString(), "}");

                        InputStream stream = getResources().openRawResource(R.raw.package_blankrect);
                        TeXFormula.addPredefinedCommands(stream);
                        TeXFormula.size = ResourceUtil.scaleDimension(20);

                        String tagopt = ViewHelper.newBuilderWithString("").append(TeXFormula.size).toString();
                        TeXFormula oLatex = new TeXFormula(rs, (String) null);
                        String optionIdFinal = quesId + "opt" + l;
                        currentImageId = optionIdFinal;
                        ViewHelper.newBuilderWithString(" mIdopt").append(currentImageId).toString();
                        latexWidth = ResourceUtil.getDpAsPixelX(744);

                        // Options use drawLatexAssessment instead of drawLatex, 744 dp wide, with
                        // ids made of quesId, opt and the option position.
                        optionBitmap = oLatex.drawLatexAssessment(0, latexX, latexColor, getContext(), latexWidth, latexMargins, latexDimensions);
                        storeBitmap(optionBitmap, i);
                        q.optionIndexes[l] = i;
                        i++;
                    }
                }
                loadedCount++;
                String oo="loop:"+loadedCount;

                // Each question adds 100 / loadTotal and truncates to int. With 3 questions the
                // steps are 33.3 → 33, 66.3 → 66 and 99.3 → 99, so the bar can end just under 100.
                progressPercent=(int)(progressPercent+(100/(float)loadTotal));
                publishProgress(progressPercent);
                String qq="progressPercentage"+progressPercent+" totalNoOfQuestion/100f"+(loadTotal/100f)+" hh "+(loadedCount/loadTotal)+" quesLoad "+loadedCount;
            }
            return params[0];
        }

        @Override
        public void onProgressUpdate(Integer... values)
        {
            super.onProgressUpdate(values);
            // Reads the field, not values, so it shows the latest progress even when several
            // updates merge.
            progressBar.setProgress(progressPercent);

        }

        /**
         * Runs on the main thread. runOnUiThread called from the main thread runs the runnable at
         * once, so ShowResultsRunnable finishes before the loading screen is hidden and the
         * current question is shown.
         */
        @Override
        public void onPostExecute(Integer result)
        {
            super.onPostExecute(result);

            String count=" hashmap size"+ResourceUtil.frameBitmaps.length+" ";
            getActivity().runOnUiThread(new ShowResultsRunnable(this));
            loadingLayout.setVisibility(View.GONE);
            slidingPanel.setVisibility(View.VISIBLE);
            try
            {
                // Shows the current question. An exception is only printed: loading again would
                // fail the same way.
                showQuestion(true, getCurrentIndex(PrePostTestFragment.this));
            }
            catch (Exception e)
            {
                e.printStackTrace();

            }

        }
    }


    /**
     * Carries a clicked view id through an AsyncTask so the page change happens in onPostExecute,
     * on a later main-thread turn. When onPageChanged runs on the main thread, it has set
     * currentIndex by then.
     */
    class NavigationTask extends AsyncTask<Integer, Integer, Integer>
    {
        final PrePostTestFragment fragment = PrePostTestFragment.this;

        public NavigationTask()
        {
        }

        @Override
        public Integer doInBackground(Integer ... params)
        {
            return params[0];
        }

        @Override
        public void onPostExecute(Integer result)
        {
            super.onPostExecute(result);
            // Next: while currentIndex is in range, it shows that question and refreshes the
            // panel. On the last question it also posts ShowQuizViewRunnable.
            if (result == R.id.quizNextBtn)
            {
                if (getCurrentIndex(PrePostTestFragment.this) < getTotalQuestions(PrePostTestFragment.this))
                {
                    showQuestion(true, getCurrentIndex(PrePostTestFragment.this));
                    getActivity().runOnUiThread(new RefreshPanelRunnable(this));
                    if (getCurrentIndex(PrePostTestFragment.this) != getTotalQuestions(PrePostTestFragment.this) - 1)
                    {
                        return;
                    }
                    String currentFragmentNo = "" + (getTotalQuestions(PrePostTestFragment.this) - 1) + "  CURR_FRAGMENT_NO  " + (getCurrentIndex(PrePostTestFragment.this) == getTotalQuestions(PrePostTestFragment.this) - 1);
                    getActivity().runOnUiThread(new ShowQuizViewRunnable(this));
                    return;
                }
                // Past the end, it only clamps currentIndex to the last question.
                setCurrentIndex(PrePostTestFragment.this, getTotalQuestions(PrePostTestFragment.this) - 1);
                return;
            }

            else if (getCurrentIndex(PrePostTestFragment.this) > -1)
            {
                // Any id other than the next button means back, including the bare view with no id
                // from onPrevClicked. Reaching index 0 posts HideQuizViewRunnable.
                showQuestion(false, getCurrentIndex(PrePostTestFragment.this));
                getActivity().runOnUiThread(new RefreshScoreRunnable(this));
                if (getCurrentIndex(PrePostTestFragment.this) != 0)
                {
                    return;
                }
                getActivity().runOnUiThread(new HideQuizViewRunnable(this));
                return;
            }
            else
            {
                // Below zero, it only clamps currentIndex to 0.
                setCurrentIndex(PrePostTestFragment.this, 0);
            }
        }
    }

    /**
     * Picks the direction by comparing the old and new index, then stores the new one. Going from
     * 2 to 3 sets lastIndex to 2 and calls onNextClicked. createPageFragment then saves the
     * attempt under 2 and loads the one for 3. Equal indexes count as next.
     */
    public void onPageChanged(int i)
    {
        ViewHelper.appendIndexLog(new StringBuilder("CURR_FRAGMENT_NO:"), currentIndex, " index:", i);
        lastIndex = currentIndex;
        if (lastIndex > i)
        {

            onPrevClicked();
        }
        else
        {
            onNextClicked();
        }
        currentIndex = i;

    }

    public final View.OnClickListener createClickListener()
    {
        return new FragmentClickListener(this);
    }

    public void playExitAnimation()
    {
        // The image shrinks to nothing around its centre over 500 ms while it fades. The overlay
        // stops taking clicks meanwhile.
        ScaleAnimation zoomOutAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomOutAnim.setDuration(500);
        // AnticipateOvershootInterpolator with tension 1 first moves slightly backwards, then
        // overshoots past the end before it settles.
        zoomOutAnim.setInterpolator(new AnticipateOvershootInterpolator(1f));
        zoomOutAnim.setAnimationListener(new HideAfterAnimationListener(this));
        overlay.setClickable(false);
        zoomImage.startAnimation(zoomOutAnim);
        // The fade is a separate ObjectAnimator on alpha, started right after the scale, so both
        // run over the same 500 ms.
        ObjectAnimator fade = ObjectAnimator.ofFloat(zoomImage, "alpha", 0f);
        fade.setDuration(500);
        fade.setInterpolator(new AnticipateOvershootInterpolator(1f));
        fade.start();
    }

    // Normalizes the LaTeX markup of the question bank into a form the renderer accepts
    public String formatLatex(String s)
    {
        // Works in three stages. A chain of literal replacements runs on the still entity-escaped
        // text, commons-lang3 unescapes HTML 4 entities, then a second chain runs on the plain
        // LaTeX to adjust $...$ boundaries and rewrite or strip commands. Later rules see the
        // output of earlier ones, so inserting a rule can change what later rules match. s must be
        // non-null.
        return org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(s.replaceAll("&#92;it ", "").replaceAll("_&#123;&#92;mathrm", "&#123;&#92;mathrm").replaceAll("&#92;newline", "&#92;&#92;").replaceAll("&#92;neq", "&#92;ne").replaceAll("&#92;ne(?![a-zA-Z])", "&#92;neq").replaceAll("&#92;begin&#123;enumerate&#125;", "").replaceAll("&#92;end&#123;enumerate&#125;", "").replaceAll("&#92;item", "&#92;&#92;&#92;bullet").replaceAll("&#92;textcolor&#123;black&#125;", "&#92;text ").replaceAll("&#92;mbox", "&#92;text ").replaceAll("_", "&#92;_").replaceAll("n&#92;_&#123;1&#125;", "n_&#123;1&#125;").replaceAll("n&#92;_&#123;2&#125;", "n_&#123;2&#125;").replaceAll("x&#92;_&#123;n&#125;", "x_&#123;n&#125;").replaceAll("y&#92;_&#123;n&#125;", "y_&#123;n&#125;").replaceAll("x&#92;_&#123;1&#125;", "x_&#123;1&#125;").replaceAll("x&#92;_&#123;2&#125;", "x_&#123;2&#125;").replaceAll("x&#92;_&#123;3&#125;", "x_&#123;3&#125;").replaceAll("x&#92;_&#123;4&#125;", "x_&#123;4&#125;").replaceAll("x&#92;_&#123;5&#125;", "x_&#123;5&#125;").replaceAll("x&#92;_&#123;49&#125;", "x_&#123;49&#125;").replaceAll("x&#92;_&#123;50&#125;", "x_&#123;50&#125;").replaceAll("y&#92;_&#123;1&#125;", "y_&#123;1&#125;").replaceAll("y&#92;_&#123;2&#125;", "y_&#123;2&#125;").replaceAll("y&#92;_&#123;3&#125;", "y_&#123;3&#125;").replaceAll("y&#92;_&#123;4&#125;", "y_&#123;4&#125;").replaceAll("&#92;_&#123;1&#125;", "_&#123;1&#125;").replaceAll("&#92;_&#123;2&#125;", "_&#123;2&#125;").replaceAll("A&#92;_&#123;1&#125;", "A_&#123;1&#125;").replaceAll("A&#92;_&#123;2&#125;", "A_&#123;2&#125;").replaceAll("A&#92;_&#123;3&#125;", "A_&#123;3&#125;").replaceAll("A&#92;_&#123;4&#125;", "A_&#123;4&#125;").replaceAll("A&#92;_&#123;5&#125;", "A_&#123;5&#125;").replaceAll("A&#92;_&#123;6&#125;", "A_&#123;6&#125;").replaceAll("A&#92;_&#123;7&#125;", "A_&#123;7&#125;").replaceAll("A&#92;_&#123;8&#125;", "A_&#123;8&#125;").replaceAll("A&#92;_&#123;19&#125;", "A_&#123;19&#125;").replaceAll("x&#92;_&#123;i&#125;", "x_&#123;i&#125;").replaceAll("&#92;_&#123;i=1&#125;", "_&#123;i=1&#125;").replaceAll("&#92;_&#123;1&#125;", "_&#123;1&#125;").replaceAll("&#92;_&#123;2&#125;", "_&#123;2&#125;").replaceAll(" : ", ":").replaceAll("&#92;textcolor&#123;mycolor2&#125;", "&#92;text ").replaceAll("&#92;textcolor&#123;mycolor1&#125;", "&#92;text ").replaceAll("textdegree", "degree ").replaceAll("&#92;degree", "^&#123;&#92;circ&#125;").replaceAll("&#92;cong", " &#92;cong").replaceAll(" &#92;parallel", "&#92;parallel").replaceAll("&#92;parallel", " &#92;parallel").replaceAll("&#92;thinspace", "").replaceAll(" = ", "=").replaceAll(" =", "=").replaceAll("= ", "=").replaceAll(" - ", "-").replaceAll(" ,", ",")).toString().replaceAll("\\n", "\\\\\\\\").replaceAll("\\$([\\^\\+,\\(,\\),\\=,\\/,\\,\\*,\\{,\\},\\\\,\\-*,\\d+,a-z,A-Z,\\s]*)([\\_,\\.]*)\\$", "\\$$1\\$$2").replace("\\[", "\\\\\\[").replace("\\]", "\\]\\\\").replaceAll("\\\\thinspace", " ").replaceAll("\\\\subsubsection\\{Post Test\\} ", "").replaceAll("\\\\newline", "\\\\\\\\").replaceAll("\\~", " ").replaceAll("\\$([.*])", "\\$ $1").replace("blankRect", "blankRect{}").replaceAll("\\{\\\\it([\\^\\+,\\/,\\,\\*,\\{,\\\\,\\-*,\\d+,a-z,A-Z,\\s]*)\\}", "\\$$1\\$").replaceAll("\\\\textellipsis", "...").replace("mycolor1", "black").replaceAll("\\\\textless", "").replaceAll("\\\\quad", "").replace("\\ast", "\\times").replace("\\textbf { }", "").replace("\\textgreater", "$>$").replaceAll("texttimes", "times ").replaceAll("\\\\mathellipsis", "... ").replaceAll("\\\\label\\{para:mylabel2\\}", " ").replaceAll("\\\\ref\\{eq1\\}", "i").replaceAll("\\\\begin\\{equation\\}", " ").replaceAll("\\\\end\\{equation\\}", " ").replaceAll("\\\\label\\{eq1\\}", " ").replaceAll("\\\\label", " ").replaceAll("textbar", "bar").replaceAll("\\\\begin\\{itemize\\}", " ").replaceAll("\\$O\\$", "O").replaceAll("\\$F\\$", "F").replaceAll("\\$M\\$", "M").replaceAll("\\$G\\$", "G").replaceAll("\\$A\\$", "A").replaceAll("\\$N\\$", "N").replaceAll("\\$Q\\$", "Q").replaceAll("\\$p\\$", "p").replaceAll("\\$d\\$", "d").replaceAll("\\$r\\$", "r").replaceAll("\\$l\\$", "l").replaceAll("\\$f\\(x\\)\\$", "f(x)").replaceAll("\\$g\\(x\\)\\$", "g(x)").replaceAll("\\$a\\$", "a").replaceAll("\\$b\\$", "b").replaceAll("\\$q\\$", "q").replaceAll("\\$x\\$", "x").replaceAll("\\$C\\$", "C").replaceAll("\\$B\\$", "B").replaceAll("\\$D\\$", "D").replaceAll("\\$P\\$", "P").replaceAll("\\$-\\$", "-").replaceAll("\\$=\\$", "=").replaceAll("\\$S\\$", "S").replaceAll("\\\\end\\{itemize\\}", " ");
    }

    /**
     * Saves the attempt under index as JSON with Gson, in the same way createPageFragment saves
     * the page being left.
     */
    public void saveAttempt(int index, AttemptQuestion eq)
    {

        Gson gson = new Gson();
        String rslt = gson.toJson(eq);
        Prefs.getInstance(getActivity()).saveFormativeQuiz(index, rslt);

    }


    /**
     * imageIndex must be below the frameBitmaps length set by LoadTask's counting pass.
     */
    public void storeBitmap(Bitmap bitmap, int imageIndex)
    {
        ResourceUtil.frameBitmaps[imageIndex] = bitmap;
    }


    /**
     * In mode 2, correctAnswerView must be set and carry an Integer tag, or unboxing throws. A tag
     * of 1 clicks yourAnswerView and switches to mode 1 before the move.
     */
    @SuppressLint("NewApi")
    public void onViewClicked(View v)
    {
        if (mode == 2)
        {
            if ((Integer) correctAnswerView.getTag() == 1)
            {
                yourAnswerView.performClick();
                mode = 1;
            }

        }
        // The view id travels through NavigationTask, which picks next or back by it.
        new NavigationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, v.getId());
    }


    /**
     * The topic is the text before the first '-', so "12-5" goes under topic "12". That topic must
     * already be in topicScores from onCreateView, or get returns null and put throws.
     */
    public void recordScore(String quesId, int points)
    {

        String[] parts = quesId.split("-");
        String topicId = parts[0];
        topicScores.get(topicId).put(quesId, points);
    }

    /**
     * Shows the prev button if it is hidden, then sends a bare view with the next button's id
     * through onViewClicked. It always returns true.
     */
    public boolean onNextClicked()
    {
        if (prevButton.getVisibility() != View.VISIBLE)
        {

            getActivity().runOnUiThread(new ShowPrevButtonRunnable(this));
        }
        View v = new View(rootView.getContext());
        v.setId(R.id.quizNextBtn);
        onViewClicked(v);
        solutionScroll.fullScroll(ScrollView.FOCUS_UP);
        return true;
    }

    /**
     * Shows the question panel if next is hidden. The bare view has no id, so NavigationTask takes
     * the back branch. It always returns true.
     */
    public boolean onPrevClicked()
    {
        if (nextButton.getVisibility() != View.VISIBLE)
        {
            getActivity().runOnUiThread(new ShowQuestionPanelRunnable(this));
        }
        View v = new View(rootView.getContext());
        onViewClicked(v);
        solutionScroll.fullScroll(ScrollView.FOCUS_UP);
        return true;
    }

    public static int getLastIndex(PrePostTestFragment prePostTestFragment)
    {
        return prePostTestFragment.lastIndex;
    }

    public static int setLastIndex(PrePostTestFragment prePostTestFragment, int i)
    {
        prePostTestFragment.lastIndex = i;
        return i;
    }

    /**
     * Static access to the fragment's fields, used by its inner tasks and available to any class
     * holding the fragment.
     */
    public static int getCurrentIndex(PrePostTestFragment prePostTestFragment)
    {
        return prePostTestFragment.currentIndex;
    }

    public static int setCurrentIndex(PrePostTestFragment prePostTestFragment, int i)
    {
        prePostTestFragment.currentIndex = i;
        return i;
    }

    /**
     * Returns the old value: with currentIndex 3 it returns 3 and leaves 4.
     */
    public static int incrementCurrentIndex(PrePostTestFragment preTestFragment)
    {
        return preTestFragment.currentIndex++;
    }

    public static void drawIndicators(PrePostTestFragment preTestFragment, int questionCount)
    {
        preTestFragment.createIndicators(questionCount);
    }

    /**
     * Returns the old value: with currentIndex 3 it returns 3 and leaves 2.
     */
    public static int decrementCurrentIndex(PrePostTestFragment preTestFragment)
    {
        return preTestFragment.currentIndex--;
    }

    public static View[] getIndicators(PrePostTestFragment preTestFragment)
    {
        return preTestFragment.indicatorViews;
    }

    public static int getIndicatorMargin(PrePostTestFragment preTestFragment)
    {
        return preTestFragment.indicatorMargin;
    }

    public static int getTotalQuestions(PrePostTestFragment preTestFragment)
    {
        return preTestFragment.totalQuestions;
    }

    public static void triggerLoad(PrePostTestFragment preTestFragment)
    {
        preTestFragment.loadQuestions();
    }

    public static View.OnClickListener getClickListener(PrePostTestFragment preTestFragment)
    {
        return preTestFragment.createClickListener();
    }

    public static androidx.fragment.app.FragmentManager getSupportFragments(PrePostTestFragment preTestFragment)
    {
        return preTestFragment.fragmentManager;
    }

    public static int[] getLatexMargins(PrePostTestFragment preTestFragment)
    {
        return preTestFragment.latexMargins;
    }
}
