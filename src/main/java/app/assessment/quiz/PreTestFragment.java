/*
 * Runs an adaptive test inside a fragment. onCreateView asks QuizSession for a first set, and
 * startRendering turns every question, solution and option of that set into LaTeX bitmaps on a
 * background task. RenderTask.onPostExecute then shows the first question. createQuestionFragment
 * builds each question fragment and showQuestion swaps it in, while NavigationTask, jumpTo and the
 * indicator methods move currentIndex. Answers live in ResourceUtil's static arrays, and attempts
 * are saved in Prefs per slot. evaluateSet scores each finished set and picks the next one, and
 * showResult stores the final percentage and fills the result board.
 */
package app.assessment.quiz;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;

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

import app.analytics.AnalyticsTracker;
import app.core.ResourceUtil;
import app.db.dao.LessonDao;
import app.database.QuizDbOpener;
import app.database.QuizDatabaseHelper;
import app.dialogs.QuizDialog;
import app.quiz.assessment.FeedbackCallbacks;
import app.network.urls.ApiClient;
import common.text.HtmlUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.scilab.forge.jlatexmath.TeXFormula;

/**
 * Post-test assessment screen: renders the questions of each set as LaTeX bitmaps,
 * tracks the answers per set and shows the result board at the end.
 */
public class PreTestFragment extends Fragment {
    /**
     * View references looked up from rootView, mostly in onCreateView and again in showResult.
     * They are only usable after onCreateView has inflated the layout.
     */
    public RelativeLayout mainScreenLayout;
    public View zoomOverlay;
    public RelativeLayout mainContentLayout;
    public TouchImageView zoomImage;
    public RelativeLayout solutionHeadingLayout;
    public RelativeLayout topBarLayout;
    public LinearLayout feedbackButtonLayout;
    public TextView feedbackText;
    public TextView topBarTitle;
    public ScrollView solutionScroll;
    public ImageView flagIcon;
    public ImageView secondaryIcon;
    public ProgressBar progressBar;
    public RelativeLayout loadingLayout;
    /**
     * Questions of the set on screen, read by position in RenderTask, showQuestion and
     * createQuestionFragment. evaluateSet replaces the list when it picks the next set.
     */
    public List<QuestionData> questions;
    /**
     * Source of every set through selectTopic. It is built in onCreateView, and if its constructor
     * throws, the activity is finished before it is used.
     */
    public QuizSession questionLoader;
    public View nextButton;
    public View prevButton;
    public View submitButton;
    public View solutionPanel;
    /**
     * Height of the display in pixels, read from the display metrics in onCreateView.
     */
    public int screenHeight;
    public RelativeLayout rootView;
    public QuizDialog dialog;
    public SlidingUpPanelLayout slidingPanel;
    /**
     * Lesson whose test this is. It is copied from the arguments only when a first set is found,
     * and showResult uses it for the database row, Prefs and the score requests.
     */
    public int lessonId;
    /**
     * Number of questions in the set on screen. NavigationTask uses it as the bound for forward
     * moves, and it is set in onCreateView from the first set or through setQuestionCount.
     */
    public int questionCount;
    public FragmentManager fragmentManager;
    /**
     * Zero-based count of finished sets. evaluateSet raises it, and both the shown question number
     * and the review-list positions are offset by setNumber * 3.
     */
    public int setNumber;
    public View quizParentView;
    /**
     * Listener handed to the activity's onEvent once the result board is shown.
     */
    public FeedbackCallbacks assessmentCallback;
    public View resultBoardView;
    public View resultButtonContainer;
    public TextView tickerText;
    /**
     * Progress row returned by LessonDao.getAssessmentScore in onCreateView, and written back
     * through updateAssessmentProgress in showResult.
     */
    public int progressId;
    /**
     * Set being answered. It is null once no further set exists or after showResult, and
     * showDialog chooses its texts and buttons on that.
     */
    public QuizPayload currentSet;
    /**
     * Review lists filled by saveCurrentAttempt at position setNumber * 3 + slot, so questions and
     * attempts of every set line up in test order.
     */
    public ArrayList<QuestionData> reviewQuestions;
    public ArrayList<AttemptQuestion> reviewAttempts;
    public ArrayList<Integer> reviewPoints;
    /**
     * One-based number of the shown question within its set, kept in step with currentIndex by
     * jumpTo.
     */
    public int questionNumber;
    public int lessonNum;
    public HorizontalScrollView indicatorScroll;
    /**
     * Style and colour passed to every drawLatex call; RenderTask sets both before rendering.
     */
    public int latexStyle;
    /**
     * One LinearLayout per question, each holding a numbered TextView at child 0. Entry i belongs
     * to slot i of the set.
     */
    public View[] indicatorViews;
    public int textColor;
    /**
     * Indicator cell and dot sizes, scaled in onCreateView from 80 and 30.
     */
    public int indicatorItemSize;
    /**
     * Width of the last formula rendered. RenderTask rewrites it before each drawLatex call.
     */
    public int latexWidth;
    public int indicatorDotSize;
    /**
     * Host activity, cast in onCreateView; the cast throws if the activity does not implement
     * OnTextClickListener.
     */
    public OnTextClickListener host;
    public LinearLayout indicatorLayout;
    public Prefs prefs;
    public HashMap<Integer, ArrayList<ArrayList<Integer>>> attemptMap = null;
    /**
     * Slot of the question on screen, from 0. Listeners move it before navigating, and evaluateSet
     * acts only once it reaches 3.
     */
    public int currentIndex = 0;
    /**
     * 99 means no question has been left yet. Any other value is the slot whose attempt is saved
     * before the next question is shown.
     */
    public int previousIndex = 99;
    /**
     * 0 is the answering pass. In modes 1 and 2, showQuestion shows solutions and markIndicator
     * and buildIndicators colour the indicators green, red or grey by result.
     */
    public int mode = 0;
    /**
     * topicIds comes from the fragment arguments. topicScores has one entry per topic id, and
     * evaluateSet writes each set's score at topicIndex - 1.
     */
    public int[] topicIds = null;
    public float[] topicScores = null;
    public TextView yourAnswerText = null;
    public TextView solutionText = null;
    public TextView correctAnswerText = null;
    /**
     * Set by markIndicator when a reviewed slot was never answered.
     */
    public boolean skippedQuestion = false;
    /**
     * Start time in milliseconds, set by onCreateView and restartTest. showResult overwrites it
     * with the elapsed time before handing it to analytics.
     */
    public long startTime = 0L;
    /**
     * Whether the last reviewed slot matched its expected answer count, set by markIndicator.
     */
    public boolean lastAnswerCorrect = false;
    public int subjectId = 0;
    /**
     * Unscaled 100 at construction; onCreateView passes it through ResourceUtil.scaleDimension.
     */
    public int panelHeight = 100;
    /**
     * One-based topic number of the set on screen; evaluateSet stores the set's score at
     * topicIndex - 1.
     */
    public int topicIndex = 0;
    public String lessonName = "";
    /**
     * Indicator currently selected; 9999 means none, which selectIndicator checks before restoring
     * the previous one.
     */
    public int selectedIndicator;
    public int questionGroup;
    /**
     * Level of the set on screen. evaluateSet scores levels 1 and 3 and passes the level to
     * savePtLevels.
     */
    public int level;
    /**
     * Rule table that maps a level and a set's total to the criteria for the next selectTopic
     * call; created in onCreateView.
     */
    public QuizConditionParser nextSetRule;
    /**
     * Sum of topicScores, built in showResult and used for the final percentage.
     */
    public float totalScore;
    /**
     * Last bitmap of each kind drawn by RenderTask. Each is also stored in
     * ResourceUtil.frameBitmaps, which is what the question fragments use.
     */
    public Bitmap solutionBitmap;
    public Bitmap questionBitmap;
    public Bitmap optionBitmap;
    public Bitmap imageQuestionBitmap;
    /**
     * renderTotal is the question count of the set being rendered. renderProgress grows by 100 /
     * renderTotal per finished question and drives progressBar.
     */
    public int renderTotal;
    public int renderProgress;
    /**
     * Four insets shared by every drawLatex call. RenderTask rewrites them before each kind of
     * text, so a change here affects only the next render.
     */
    public int[] latexInsets;
    /**
     * True only after RenderTask.onPostExecute has shown a question; onNavigate drops navigation
     * while it is false.
     */
    public boolean renderDone;
    /**
     * Render task of the current set, kept so that onDestroy can cancel it.
     */
    public AsyncTask renderTask;

    /**
     * Builds the fragment for question i of the current set and loads its saved attempt into
     * ResourceUtil.attemptQuestion. It returns null for any type other than 0, 1, 4, 10 and 11.
     * item.type must parse as an integer, or NumberFormatException is thrown.
     */
    public Fragment createQuestionFragment(QuestionData item, int i) {
        Bundle bundle = new Bundle();
        // Starts as the stored type and becomes 8 or 9 below for types 1 and 0 whose first option
        // image has a non-empty value. Bundle key qType and the fragment choice still use the
        // unmapped type.
        Integer questionType = Integer.parseInt(item.type);
        new StringBuilder("assessmentQuestionData.getType():").append(item.type).toString();
        List<FBMap> blanks;
        int mappedType;
        // Example: type "1" whose first optionImages entry has a non-empty value maps to 8. With
        // no list, an empty list or an empty first value it stays 1. The null and size checks come
        // first, so get(0) never sees an empty list.
        if (item.type.equals("1") && (blanks = item.optionImages) != null && blanks.size() > 0 && !item.optionImages.get(0).value.equals("")) {
            mappedType = 8;
            questionType = mappedType;
        } else if (item.type.equals("0")) {
            List<FBMap> zeroTypeBlanks = item.optionImages;
            if (zeroTypeBlanks != null && zeroTypeBlanks.size() > 0 && !item.optionImages.get(0).value.equals("")) {
                mappedType = 9;
                questionType = mappedType;
            }
        }
        // The displayed number counts across sets: slot i = 0 in the second set (setNumber 1)
        // gives 0 + 1 + 3 = 4.
        bundle.putParcelable("questionData",
                new AssessmentQuestionData(questionType, Integer.valueOf(i + 1 + this.setNumber * 3), item.questionText, item.questionImage));
        bundle.putInt("assessmentType", 1);
        // qindex and optIndexArray are the frameBitmaps positions RenderTask stored for this
        // question. They are valid only once the current set has been rendered.
        bundle.putInt("qindex", item.questionIndex);
        bundle.putString("qid", item.questionId);
        bundle.putIntArray("optIndexArray", item.optionIndexes);
        ArrayList list = new ArrayList<>();
        List<String> options = item.options;
        // Answers are option positions held as integer strings. A null list is treated as having
        // no correct option.
        ArrayList<String> answers = (ArrayList) item.answers;
        bundle.putInt("qType", Integer.parseInt(item.type));
        String idLog = "id:" + item.questionId;
        if (answers == null) {
            answers = new ArrayList<>();
        }
        int mode = this.mode;
        if (mode == 0 || mode == 2) {
            // Expected answer count for this slot. A question later counts as right when
            // ResourceUtil.dimensionsPx[i] equals this value. Mode 1 keeps the value stored
            // earlier.
            ResourceUtil.pixelSizes[i] = answers.size();
        }
        // Before slot i is loaded, the attempt of the slot just left is stored under
        // previousIndex. Only the answering pass writes attempts.
        int previousIndex = this.previousIndex;
        if (previousIndex != 99 && this.mode == 0) {
            saveAttempt(previousIndex, ResourceUtil.attemptQuestion);
        }
        // ResourceUtil.attemptQuestion is shared with the question fragment, so it must hold slot
        // i's attempt before the fragment is created. A slot with nothing stored gets a fresh
        // AttemptQuestion.
        ResourceUtil.attemptQuestion = loadAttempt(i);
        if (ResourceUtil.attemptQuestion == null) {
            ResourceUtil.attemptQuestion = new AttemptQuestion();
        }
        // Types 3, 5 and 6 get no optionsData. For every other type, options must be non-null,
        // because listIterator is called on it directly.
        if (Integer.parseInt(item.type) != 3 && Integer.parseInt(item.type) != 5 && Integer.parseInt(item.type) != 6) {
            new StringBuilder("options size").append(options.size()).append(" options").append(options).toString();
            ListIterator<String> iterator = options.listIterator();
            while (iterator.hasNext()) {
                int optionIndex = iterator.nextIndex();
                String option = iterator.next();
                Iterator<String> answerIterator = answers.iterator();
                int iconRes;
                int correct;
                int boxRes;
                // Scans the answers for this option's position. Example: with answers ["2"],
                // option 2 gets correct 1, the green box and the correct icon, and every other
                // option gets correct 0, the red box and the incorrect icon. A non-integer answer
                // string throws NumberFormatException.
                while (true) {
                    if (!answerIterator.hasNext()) {
                        correct = 0;
                        boxRes = R.drawable.maths_quiz_option_red_box_state;
                        iconRes = R.drawable.incorrect_icon;
                        break;
                    }
                    int answer = Integer.parseInt(answerIterator.next());
                    if (answer != optionIndex) {
                        continue;
                    }
                    new StringBuilder("answer:").append(answer).append(" currOptionNo:").append(optionIndex)
                            .append(" evalFlag:").append(true).toString();
                    iconRes = R.drawable.correct_icon;
                    correct = 1;
                    boxRes = R.drawable.maths_quiz_option_green_box_state;
                    break;
                }
                List<FBMap> feedbackMap;
                List<String> feedbackList;
                // Correct options take their feedback from cfbi and cfeedback, wrong ones from
                // ifbi and ifeedback.
                if (correct != 0) {
                    feedbackMap = item.cfbi;
                    feedbackList = item.cfeedback;
                } else {
                    feedbackMap = item.ifbi;
                    feedbackList = item.ifeedback;
                }
                String feedback;
                // Looks for the first FBMap whose trimmed key equals the option position
                // optionIndex; its value indexes the matching feedback list. 888 stands for no
                // matching entry. A missing entry or an empty feedback string falls through to "".
                feedbackLookup: {
                    if (feedbackMap != null) {
                        Iterator<FBMap> mapIterator = feedbackMap.iterator();
                        while (true) {
                            int feedbackIndex;
                            if (mapIterator.hasNext()) {
                                FBMap map = mapIterator.next();
                                if (!(optionIndex + "").equals(map.key.trim())) {
                                    continue;
                                }
                                // map.value must parse as an integer within feedbackList's range,
                                // or parsing or the get below throws.
                                feedbackIndex = Integer.parseInt(map.value);
                            } else {
                                // no entry for this option
                                feedbackIndex = 888;
                            }
                            if (feedbackIndex != 888) {
                                feedback = feedbackList.get(feedbackIndex);
                                if (feedback != null && feedback.length() > 0) {
                                    break feedbackLookup;
                                }
                            }
                            break;
                        }
                    }
                    feedback = "";
                }
                // One entry per option, in option order: its text, the chosen feedback, the
                // correct flag and the two drawables for its state.
                list.add(new AssessmentOptionData(option, feedback, Integer.valueOf(correct), Integer.valueOf(boxRes),
                        Integer.valueOf(iconRes), ""));
                new StringBuilder("assessmentOptionsData").append(list).toString();
            }
            new StringBuilder("assessmentOptionsData").append(list.size()).toString();
            bundle.putParcelableArrayList("optionsData", list);
        }
        bundle.putInt("qNo", i);
        bundle.putInt("mode", this.mode);
        bundle.putStringArrayList("answers", answers);
        logPoints(358);
        Fragment fragment;
        // Dispatch by the unmapped type. Types 0 and 10 go to QuizOptionFragment2 with option
        // images or QuizOptionFragment without. Types 1 and 11 go to AssessmentOptionFragment or
        // QuizFragment, type 4 to QuizOptionFragment, and any other type returns null before any
        // arguments are attached.
        if (Integer.parseInt(item.type) != 0 && Integer.parseInt(item.type) != 10) {
            if (Integer.parseInt(item.type) != 1 && Integer.parseInt(item.type) != 11) {
                if (Integer.parseInt(item.type) != 4) {
                    return null;
                }
                new StringBuilder("").append(item.type).toString();
                fragment = new QuizOptionFragment();
            } else {
                List<FBMap> itemBlanks = item.optionImages;
                if (itemBlanks != null && itemBlanks.size() > 0 && !item.optionImages.get(0).value.equals("")) {
                    new StringBuilder("").append(item.type).toString();
                    ArrayList<String> blankValues = new ArrayList<>();
                    for (FBMap map : item.optionImages) {
                        blankValues.add(map.value);
                    }
                    // Same key as the parcelable option list above. Bundle keeps only the last
                    // value, so questions with option images receive the plain list of image
                    // values instead.
                    bundle.putStringArrayList("optionsData", blankValues);
                    fragment = new AssessmentOptionFragment();
                } else {
                    new StringBuilder("").append(item.type).toString();
                    fragment = new QuizFragment();
                }
            }
        } else {
            List<FBMap> itemBlanks = item.optionImages;
            if (itemBlanks != null && itemBlanks.size() > 0 && !item.optionImages.get(0).value.equals("")) {
                new StringBuilder("").append(item.type).toString();
                ArrayList<String> blankValues = new ArrayList<>();
                for (FBMap map : item.optionImages) {
                    blankValues.add(map.value);
                }
                bundle.putStringArrayList("optionsData", blankValues);
                // Image options for types 0 and 10 get the image values under optionsData in place
                // of the parcelable list, as in the branch above.
                fragment = new QuizOptionFragment2();
            } else {
                new StringBuilder("").append(item.type).toString();
                fragment = new QuizOptionFragment();
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ends the test. It turns startTime into a duration, hides the question screen, wires the
     * review and continue buttons, and computes the percentage from topicScores. It then records
     * that percentage in the database, Prefs, the score service and analytics, and fills the
     * result board.
     */
    @SuppressLint("NewApi")
    public void showResult() {
        // From here on, startTime holds the test duration in milliseconds, which
        // trackTestCompleted receives below.
        startTime = System.currentTimeMillis() - startTime;
        nextButton = rootView.findViewById(R.id.quizNextBtn);
        nextButton.setVisibility(View.INVISIBLE);
        submitButton = rootView.findViewById(R.id.quizSubmitBtn);
        submitButton.setVisibility(View.INVISIBLE);
        mainScreenLayout = (RelativeLayout) rootView.findViewById(R.id.mainscreen);
        mainContentLayout = (RelativeLayout) rootView.findViewById(R.id.quizPrePostMainContent);
        mainScreenLayout.setVisibility(View.GONE);
        this.resultBoardView.setVisibility(View.VISIBLE);
        resultButtonContainer.setVisibility(View.VISIBLE);
        // A null currentSet tells showDialog that the test is over.
        currentSet = null;
        assessmentCallback = new ReviewNavigationListener(this);
        Button button = (Button) rootView.findViewById(R.id.quizResultReviewBtn);
        button.setText("Review Post-Test");
        button.setOnClickListener(new ReviewModeClickListener(this));
        rootView.findViewById(R.id.quizTopicContinueBtn).setOnClickListener(new FinishClickListener(this));
        prefs = Prefs.getInstance(getActivity());
        String attemptedLog = "t_attempted:" + prefs.getNoOfPstAttempted(lessonId);
        ((AssessmentActivity) getActivity()).onEvent(assessmentCallback);
        Map<Integer, Integer> scoresByTopic = new HashMap<>();
        int[] topicIds = this.topicIds;
        int index = 0;
        // Adds each topic's score to totalScore and keeps a rounded copy per topic id. A topic id
        // listed twice adds to totalScore each time, but the map keeps only its last score, so
        // only one request is sent for it.
        for (int topicId : topicIds) {
            totalScore += topicScores[index];
            scoresByTopic.put(topicId, Math.round(topicScores[index]));
            String scoreLog = "str:" + topicScores[index] + " id" + topicId;
            index++;
        }
        new StringBuilder("evaluateScore:").append(totalScore).toString();
        LessonDao lessonDao = LessonDao.getInstance(getActivity());
        FragmentActivity activity = getActivity();
        QuizDbOpener componentsDatabase = new QuizDbOpener(activity);
        SQLiteDatabase database = componentsDatabase.open();
        // Each topic is worth at most 100, so the percentage is totalScore over topicIds.length *
        // 100. Example: topic scores 84 and 42 give round(126 / 200 * 100) = 63. The division is
        // in float, and with no topic ids it gives NaN, which Math.round turns into 0.
        int round = Math.round(totalScore / (this.topicIds.length * 100) * 100.0F);
        new StringBuilder("score:").append(round).append("::totalScore:").append(totalScore).append("::topicIds.length:")
                .append(this.topicIds.length).append("totalScore / (topicIds.length * 100):")
                .append(totalScore / (this.topicIds.length * 100) * 100.0F).toString();
        int scoreLessonId = lessonId;
        // One row per finished test in assessment_scores, tagged with type "pst", the current
        // time, the percentage and the lesson id.
        ContentValues values = new ContentValues();
        values.put("type", "pst");
        values.put("attempt_date", Long.valueOf(System.currentTimeMillis()));
        values.put("score", Integer.valueOf(round));
        values.put("lesson_id", Integer.valueOf(scoreLessonId));
        database.insert("assessment_scores", null, values);
        // The database is closed through the opener's db field once the single insert is done.
        componentsDatabase.db.close();
        // Prefs and the lesson's progress row both receive the rounded percentage. progressId
        // comes from onCreateView.
        prefs.saveLessonResult(lessonId, 1, lessonName, round);
        lessonDao.updateAssessmentProgress(progressId, 6, 6, round);
        // The attempt counter is raised before the loop below, so every score request carries the
        // new attempt count.
        prefs.incrementPstAttempted(lessonId);
        prefs.incrementTotalTestCount();
        ArrayList<String> scoreValues = new ArrayList<>();
        // One ASSESSMENT_SCORE request per topic. Each carries that topic's rounded score and id,
        // the lesson id, the attempt count and the current time.
        for (Map.Entry<Integer, Integer> entry : scoresByTopic.entrySet()) {
            new ApiClient(getActivity())
                    .send(MSConstants.HttpServiceType.ASSESSMENT_SCORE,
                    new String[]{"20", "1", "" + prefs.getNoOfPstAttempted(lessonId), "CBSE", "8", lessonId + "",
                    "" + entry.getValue(), "1", "" + entry.getKey(), "" + System.currentTimeMillis()});
            String scoreValue = "" + entry.getValue();
            scoreValues.add("" + entry.getValue());
        }
        // Analytics receives the percentage and the elapsed milliseconds computed at the top of
        // this method.
        AnalyticsTracker.getInstanceForActivity(getActivity())
                .trackTestCompleted(subjectId, lessonNum + "", lessonId + "", "posttest",
                round, startTime, "1", lessonName);
        // getLessonById must return a lesson for lessonId; its title is read without a check.
        AssessmentResultData data = new AssessmentResultData(lessonDao.getLessonById(lessonId).title, round, 1);
        RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.resultboard_place);
        TextView scoreView = (TextView) layout.findViewById(R.id.resultBoxScore);
        TextView detailView = (TextView) layout.findViewById(R.id.resultBoxDetail);
        ImageView iconView = (ImageView) layout.findViewById(R.id.resultBoxIcon);
        TextView greetingView = (TextView) layout.findViewById(R.id.resultBoxGreeting);
        // Bands of the rounded score: exactly 100, 80 to 99 (the final else), 60 to 79, 40 to 59,
        // and below 40. The last band keeps the poor icon and the 0-39 strings chosen here.
        int score = (int) data.score;
        int iconRes = R.drawable.quiz_ico_result_poor;
        int detailRes = R.string.quizPostTestResult0_39Marks;
        int greetingRes = R.string.quizPostTestResultGreeting0_39;
        // correctCount equal to 1 selects the post-test strings in every band. Any other value
        // selects the pre-test strings, and 0 also recolours the background for the lowest band.
        if (data.correctCount == 0) {
            mainContentLayout.setBackgroundColor(Color.parseColor("#ff5234"));
            detailRes = R.string.quizPreTestResult0_39Marks;
            greetingRes = R.string.quizPreTestResultGreeting0_39;
        }
        int greetingColor = -65536;
        if (score == 100) {
            mainContentLayout.setBackgroundColor(Color.parseColor("#ff5234"));
            detailRes = data.correctCount == 1 ? R.string.quizPostTestResult100Marks
                    : R.string.quizPreTestResult100Marks;
            greetingRes = R.string.quizTestResultGreeting100;
            greetingColor = Color.parseColor("#5D78FF");
            iconRes = R.drawable.quiz_ico_result_owesome;
        } else if (score <= 79 || score >= 100) {
            String colorHex;
            if (score > 59 && score < 80) {
                mainContentLayout.setBackgroundColor(Color.parseColor("#FCD49D"));
                iconRes = R.drawable.quiz_ico_result_welldone;
                if (data.correctCount == 1) {
                    detailRes = R.string.quizPostTestResult60_79Marks;
                    greetingRes = R.string.quizPostTestResultGreeting60_79;
                } else {
                    detailRes = R.string.quizPreTestResult60_79Marks;
                    greetingRes = R.string.quizPreTestResultGreeting60_79;
                }
                colorHex = "#B3D101";
                greetingColor = Color.parseColor(colorHex);
            } else if (score > 39 && score < 60) {
                mainContentLayout.setBackgroundColor(Color.parseColor("#FCD49D"));
                iconRes = R.drawable.quiz_ico_result_welltried;
                if (data.correctCount == 1) {
                    detailRes = R.string.quizPostTestResult40_59Marks;
                    greetingRes = R.string.quizPostTestResultGreeting40_59;
                } else {
                    detailRes = R.string.quizPreTestResult40_59Marks;
                    greetingRes = R.string.quizPreTestResultGreeting40_59;
                }
                colorHex = "#3852B3";
                greetingColor = Color.parseColor(colorHex);
            }
        } else {
            mainContentLayout.setBackgroundColor(Color.parseColor("#fdfd00"));
            if (data.correctCount == 1) {
                detailRes = R.string.quizPostTestResult80_99Marks;
                greetingRes = R.string.quizPostTestResultGreeting80_99;
            } else {
                detailRes = R.string.quizPreTestResult80_99Marks;
                greetingRes = R.string.quizPreTestResultGreeting80_99;
            }
            greetingColor = Color.parseColor("#5D78FF");
            iconRes = R.drawable.quiz_ico_result_owesome;
        }
        // The resources chosen by the bands are applied together, so every band must set all four
        // values or rely on the defaults above.
        greetingView.setText(greetingRes);
        greetingView.setTextColor(greetingColor);
        detailView.setText(detailRes);
        scoreView.setText(score + "%");
        iconView.setImageResource(iconRes);
    }

    /**
     * Scores a finished set, then either starts the next set or ends the test. It acts only when
     * currentIndex is 3, after the third slot; at any other index it returns without effect.
     */
    public void evaluateSet() {
        int[] correctFlags = new int[3];
        int[] results = new int[3];
        if (currentIndex == 3) {
            for (int i = 0; i < ResourceUtil.dimensionsPx.length; i++) {
                new StringBuilder("scorechecking--:").append(ResourceUtil.dimensionsPx[i]).append("  ")
                        .append(ResourceUtil.pixelSizes[i]).toString();
                // Per slot, the result is 1 when the chosen count equals the expected count, -1
                // when the slot was never answered and 0 otherwise; only matches add to total.
                // Example: dimensionsPx [2, -1, 1] against pixelSizes [2, 1, 2] gives results [1,
                // -1, 0] and total 1. dimensionsPx is allocated with three entries wherever this
                // file creates it.
                if (ResourceUtil.dimensionsPx[i] == ResourceUtil.pixelSizes[i]) {
                    results[i] = 1;
                    correctFlags[i] = 1;
                } else if (ResourceUtil.dimensionsPx[i] < 0) {
                    results[i] = -1;
                    correctFlags[i] = 0;
                } else {
                    results[i] = 0;
                    correctFlags[i] = 0;
                }
            }
            int total = 0;
            for (int i1 = 0; i1 < 3; i1++) {
                total += correctFlags[i1];
            }
            int level = this.level;
            // Level 1 gives 14 per correct slot (0, 14, 28, 42). Level 3 starts at 56 and gives
            // 70, 84 and 100. Any other level leaves topicScores as it was. topicIndex must be at
            // least 1 for the array write.
            if (level == 1) {
                if (total == 3) {
                    topicScores[topicIndex - 1] = 42.0F;
                } else if (total == 2) {
                    topicScores[topicIndex - 1] = 28.0F;
                } else if (total == 1) {
                    topicScores[topicIndex - 1] = 14.0F;
                } else {
                    topicScores[topicIndex - 1] = 0.0F;
                }
            } else if (level == 3) {
                if (total == 3) {
                    topicScores[topicIndex - 1] = 100.0F;
                } else if (total == 2) {
                    topicScores[topicIndex - 1] = 84.0F;
                } else if (total == 1) {
                    topicScores[topicIndex - 1] = 70.0F;
                } else {
                    topicScores[topicIndex - 1] = 56.0F;
                }
            }
            StringBuilder builder = new StringBuilder("--");
            builder.append(this.level).append("--Totalpoint--").append(total).append("--totalscore---");
            builder.append(topicScores[topicIndex - 1]).toString();
            // The per-slot results are kept in Prefs under the level of the set just scored.
            prefs = Prefs.getInstance(getActivity());
            prefs.savePtLevels(results, this.level);
            prefs.getPtLevels(this.level);
            // The level of the set just answered, which selectTopic keeps in attempt.
            int ruleState = questionLoader.attempt;
            // The next set is chosen from that level and this set's total.
            String[] criteria = nextSetRule.findConditionValues(ruleState, total);
            // selectTopic returns null when no further set fits the criteria, and that ends the
            // test below.
            this.currentSet = questionLoader.selectTopic(criteria, tickerText, 1);
            if (this.currentSet != null) {
                // Saved attempts are keyed by slots 0 to 2, so they are cleared before the new set
                // reuses those keys. Every slot is also marked unanswered again.
                prefs.clearFormativeQuizzes();
                ResourceUtil.dimensionsPx = new int[3];
                for (int i1 = 0; i1 < 3; i1++) {
                    ResourceUtil.dimensionsPx[i1] = -1;
                }
                QuizPayload nextSet = this.currentSet;
                this.level = nextSet.level;
                questionGroup = nextSet.formative;
                topicIndex = nextSet.topicNum;
                questions = nextSet.quiz;
                new StringBuilder("quesItems size1 ").append(questions.size()).toString();
                // The sentinel and index restart for the new set. setNumber++ shifts question
                // numbers and review positions by three.
                previousIndex = 99;
                currentIndex = 0;
                setNumber++;
                // Rendering the new set replaces ResourceUtil.frameBitmaps, and
                // RenderTask.onPostExecute then shows slot 0. Until then renderDone is false, so
                // navigation is dropped.
                renderTask = new RenderTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{1511});
            } else {
                // No set is left. The loading screen and next button are hidden, and showDialog(1)
                // offers the final submit because currentSet is now null.
                loadingLayout.setVisibility(View.GONE);
                nextButton.setVisibility(View.INVISIBLE);
                showDialog(1);
            }
        }
    }

    /**
     * Inflates the screen, wires the buttons and panels, points the quiz database classes at their
     * files, loads the first set and starts rendering it. If QuizSession cannot be built, the
     * activity is finished and the bare view returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        int i = 0;
        rootView = (RelativeLayout) inflater.inflate(R.layout.maths_quiz_assessment_pre_post_test_layout,
                group, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        // The progress bar starts at whatever renderProgress already holds.
        progressBar.setProgress(renderProgress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#039be5"), PorterDuff.Mode.SRC_IN);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loadingScn);
        loadingLayout.setVisibility(View.VISIBLE);
        host = (OnTextClickListener) getActivity();
        mode = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            subjectId = arguments.getInt("SUBJECT_ID");
        }
        slidingPanel = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);
        mainContentLayout = (RelativeLayout) rootView.findViewById(R.id.quizPrePostMainContent);
        solutionScroll = (ScrollView) rootView.findViewById(R.id.quizSolutionScrollView);
        // The solution panel stays hidden until markIndicator or showQuestion shows a result.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        topBarLayout = (RelativeLayout) rootView.findViewById(R.id.quizTopBar);
        topBarLayout.setBackgroundColor(ResourceUtil.getColorCompat(getActivity(), R.color.PrimaryDarkColor));
        flagIcon = (ImageView) rootView.findViewById(R.id.flagIcon);
        flagIcon.setImageResource(R.drawable.flag_icon);
        topBarTitle = (TextView) rootView.findViewById(R.id.topBarTextView);
        topBarTitle.setText("Test Mode");
        reviewQuestions = new ArrayList<>();
        reviewAttempts = new ArrayList<>();
        reviewPoints = new ArrayList<>();
        startTime = System.currentTimeMillis();
        questionNumber = 0;
        prefs = Prefs.getInstance(getActivity());
        prefs.clearFormativeQuizzes();
        attemptMap = new HashMap<>();
        solutionPanel = rootView.findViewById(R.id.quizSolutionPanel);
        rootView.findViewById(R.id.mainscreen);
        screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        panelHeight = ResourceUtil.scaleDimension(panelHeight);
        int height = screenHeight;
        int scaledPanelHeight = panelHeight;
        solutionHeadingLayout = (RelativeLayout) rootView.findViewById(R.id.solutionHeadingContent);
        feedbackText = (TextView) rootView.findViewById(R.id.feedbackTextSolution);
        TextView solutionHeading = (TextView) rootView.findViewById(R.id.solutionMainHeading1);
        feedbackButtonLayout = (LinearLayout) rootView.findViewById(R.id.feedbackSolutionButton);
        slidingPanel.addPanelSlideListener(new PanelStateListener(this));
        quizParentView = rootView.findViewById(R.id.quizAssessmentParentLayout);
        this.resultBoardView = rootView.findViewById(R.id.resultboard_place);
        resultButtonContainer = rootView.findViewById(R.id.quizResultBtnContainer);
        nextButton = rootView.findViewById(R.id.quizNextBtn);
        nextButton.setOnClickListener(new NextQuestionClickListener(this));
        rootView.findViewById(R.id.quizSurfaceProtected);
        prevButton = rootView.findViewById(R.id.quizPrevBtn);
        prevButton.setOnClickListener(new NextClickListener(this));
        prevButton.setVisibility(View.INVISIBLE);
        submitButton = rootView.findViewById(R.id.quizSubmitBtn);
        submitButton.setOnClickListener(new SubmitAnswerClickListener(this));
        submitButton.setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.quizSurfaceProtected);
        this.indicatorScroll = (HorizontalScrollView) rootView.findViewById(R.id.quizScrollIndicators);
        submitButton.setVisibility(View.GONE);
        indicatorDotSize = ResourceUtil.scaleDimension(30);
        indicatorItemSize = ResourceUtil.scaleDimension(80);
        // Static names shared with QuizDbOpener and QuizDatabaseHelper. They must be set before
        // QuizSession is created below and before showResult opens QuizDbOpener.
        QuizDbOpener.DB_NAME = "msquiz_components_g07_math.db";
        QuizDatabaseHelper.databaseName = "msquiz_g07_math.db";
        QuizDatabaseHelper.quizTableName = "quiz_cbse_g07_math";
        Bundle lessonArguments = getArguments();
        // The arguments must be present here, unlike the guarded read above. topicIds is used
        // without a null check for the score array and QuizSession.
        topicIds = lessonArguments.getIntArray("topicIds");
        int lessonIdArg = lessonArguments.getInt("lessonId");
        lessonNum = lessonArguments.getInt("lessonNum");
        lessonName = lessonArguments.getString("LESSON_NAME");
        try {
            questionLoader = new QuizSession(rootView.getContext(), 1, topicIds, lessonIdArg);
        } catch (Exception e) {
            Prefs.getInstance(rootView.getContext()).setUnsuccessfulAction();
            getActivity().finish();
            return rootView;
        }
        tickerText = (TextView) rootView.findViewById(R.id.txtTicker);
        // Criteria {"same", "2"} pick the opening set. A null result, or a set with no questions,
        // leaves the loading screen showing and starts no rendering.
        QuizPayload firstSet = questionLoader.selectTopic(new String[]{"same", "2"}, tickerText, 1);
        String setLog = "quesObj:" + firstSet;
        int size;
        if (firstSet != null) {
            // pixelSizes is allocated only when a first set exists; createQuestionFragment writes
            // each slot's expected count into it.
            ResourceUtil.pixelSizes = new int[3];
            questionGroup = firstSet.formative;
            level = firstSet.level;
            topicIndex = firstSet.topicNum;
            lessonId = lessonIdArg;
            questions = firstSet.quiz;
            size = questions.size();
            if (size != 0) {
                // One score per topic id, filled by evaluateSet and summed in showResult.
                topicScores = new float[topicIds.length];
                questionNumber = 1;
                // The set actually used comes from a second selectTopic call with the same
                // criteria. The first result only decides, through its question count, whether the
                // test starts.
                this.currentSet = questionLoader.selectTopic(new String[]{"same", "2"}, tickerText, 1);
                QuizPayload currentSet = this.currentSet;
                questions = currentSet.quiz;
                level = currentSet.level;
                int setSize = questions.size();
                currentIndex = 0;
                setNumber = 0;
                this.questionCount = setSize;
                String countLog = "num:" + setSize;
                nextSetRule = new QuizConditionParser(getActivity());
                prefs = Prefs.getInstance(getActivity());
                // Level history is cleared, and level 1 is seeded with three 1s before any set is
                // scored.
                prefs.resetPtLevels();
                int[] results = new int[3];
                for (int i3 = 0; i3 < 3; i3++) {
                    results[i3] = 1;
                }
                prefs.savePtLevels(results, 1);
                // All three slots start unanswered (-1), which keeps the submit button hidden in
                // markIndicator until each slot is answered.
                ResourceUtil.dimensionsPx = new int[3];
                for (; i < 3; i++) {
                    ResourceUtil.dimensionsPx[i] = -1;
                }
            }
        } else {
            size = 0;
        }
        // Rendering, and with it the first question, starts only when the first set had questions.
        if (size > 0) {
            progressId = LessonDao.getInstance(getActivity()).getAssessmentScore(lessonId, 1);
            startRendering();
            new Date().getTime();
        }
        return rootView;
    }

    /**
     * Cancels a running render with interruption allowed; a cancelled AsyncTask does not run
     * onPostExecute.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AsyncTask renderTask = this.renderTask;
        if (renderTask != null) {
            renderTask.cancel(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows question index of the current set, using the next animations when forward is true and
     * the prev ones otherwise. Indexes outside the list are ignored. In mode 1 the solution panel
     * is filled or hidden before the fragment is replaced.
     */
    public void showQuestion(boolean forward, int index) {
        if (index < questions.size() && index > -1) {
            QuestionData item = questions.get(index);
            new StringBuilder("question:").append(item.questionText).append(" CURR_FRAGMENT_NO:").append(index).toString();
            slidingPanel.setVisibility(View.VISIBLE);
            int enterAnim;
            int exitAnim;
            if (forward) {
                enterAnim = R.anim.maths_next_in_trans;
                exitAnim = R.anim.maths_next_out_trans;
            } else {
                enterAnim = R.anim.maths_prev_in_trans;
                exitAnim = R.anim.maths_prev_out_trans;
            }
            List<QuestionData> list = questions;
            if (list != null && list.size() > 0) {
                solutionBlock: {
                    // Only mode 1 touches the solution panel. With neither solution text nor image
                    // it is hidden; otherwise SolutionDisplayRunnable gets the bitmap index
                    // RenderTask stored and the image name.
                    if (mode == 1) {
                        StringBuilder builder = new StringBuilder("3---");
                        String solution = item.solution;
                        builder.append(solution != null && solution.trim().length() > 0).toString();
                        String solutionCheck = item.solution;
                        if (solutionCheck == null || solutionCheck.trim().length() <= 0) {
                            String solutionImage = item.solutionImage;
                            if (solutionImage == null || solutionImage.trim().length() <= 0) {
                                getActivity().runOnUiThread(new HidePanelRunnable(this));
                                break solutionBlock;
                            }
                        }
                        new StringBuilder("2---").append(item.solution).append("::solutionImage:").append(item.solutionImage)
                                .append("::index:").append(item.solutionIndex).toString();
                        String solutionValue = item.solution;
                        String solutionImage = item.solutionImage;
                        int solutionIndex = item.solutionIndex;
                        solutionText = (TextView) rootView.findViewById(R.id.assessmentSolution);
                        getActivity().runOnUiThread(new SolutionDisplayRunnable(this, solutionIndex, solutionImage));
                    }
                }
                new StringBuilder("question:").append(item.type).toString();
                // fragmentManager is set by startRendering, so this needs rendering to have
                // started. createQuestionFragment must return a fragment, which holds for types 0,
                // 1, 4, 10 and 11.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(enterAnim, exitAnim);
                transaction.replace(R.id.question_option_place, createQuestionFragment(item, index), null);
                transaction.commit();
                // Outside the answering pass, the indicator strip is scrolled to the shown
                // question.
                if (mode != 0) {
                    getActivity().runOnUiThread(new ScrollToIndicatorRunnable(this, index));
                }
            }
        }
    }

    /**
     * Updates indicator i after slot i is visited, then disables it. selectIndicator enables it
     * again when another indicator is chosen.
     */
    public void markIndicator(int i) {
        int mode = this.mode;
        int allAttempted = 1;
        // Answering pass: the submit button appears only once no slot holds -1. Example: [2, -1,
        // 1] stops at slot 1 and keeps submit hidden, while [2, 0, 1] shows it.
        if (mode == 0) {
            ((LinearLayout) indicatorViews[i]).getChildAt(0)
                    .setBackgroundResource(R.drawable.quiz_oval_indicator_pressed_state);
            int index = 0;
            while (true) {
                int[] counts = ResourceUtil.dimensionsPx;
                if (index < counts.length) {
                    if (counts[index] != -1) {
                        index++;
                        continue;
                    }
                    allAttempted = 0;
                }
                if (allAttempted != 0) {
                    submitButton.setVisibility(View.VISIBLE);
                }
                break;
            }
        } else {
            // Review: an unanswered slot turns grey and hides the solution heading. Otherwise the
            // slot turns green with praise when the chosen count equals the expected count, and
            // red with the wrong-answer text when it does not. The panel is collapsed in every
            // case.
            int[] counts = ResourceUtil.dimensionsPx;
            if (counts[i] == -1) {
                skippedQuestion = true;
                solutionHeadingLayout.setVisibility(View.GONE);
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                ((LinearLayout) indicatorViews[i]).getChildAt(0)
                        .setBackgroundResource(R.drawable.quiz_oval_indicator_pressed_state_grey_mode_1_2);
                ((LinearLayout) indicatorViews[i]).getChildAt(0).setAlpha(1.0F);
            } else {
                View childAt;
                int background;
                // Example: dimensionsPx[i] = 2 against pixelSizes[i] = 2 takes this branch; 1
                // against 2 takes the red one below.
                if (counts[i] == ResourceUtil.pixelSizes[i]) {
                    solutionHeadingLayout.setVisibility(View.VISIBLE);
                    solutionHeadingLayout.setBackgroundColor(Color.parseColor("#16a95b"));
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    // The solution scrolls back to its top.
                    solutionScroll.fullScroll(View.FOCUS_UP);
                    feedbackText.setText("Well Done! You got this right.");
                    lastAnswerCorrect = true;
                    feedbackButtonLayout.setVisibility(View.VISIBLE);
                    yourAnswerText = (TextView) rootView.findViewById(R.id.assessmentYourAnswer);
                    correctAnswerText = (TextView) rootView.findViewById(R.id.assessmentCorrectAnswer);
                    solutionText = (TextView) rootView.findViewById(R.id.assessmentSolution);
                    correctAnswerText.setBackgroundResource(R.drawable.rounded_rectangle_normal);
                    yourAnswerText.setBackgroundResource(R.drawable.rounded_rectangle_selected);
                    solutionText.setBackgroundResource(R.drawable.rounded_rectangle_normal);
                    ((LinearLayout) indicatorViews[i]).getChildAt(0).setAlpha(1.0F);
                    childAt = ((LinearLayout) indicatorViews[i]).getChildAt(0);
                    background = R.drawable.quiz_oval_indicator_pressed_state_green_mode_1_2;
                } else {
                    solutionHeadingLayout.setVisibility(View.VISIBLE);
                    solutionHeadingLayout.setBackgroundColor(Color.parseColor("#ff5234"));
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    solutionScroll.fullScroll(View.FOCUS_UP);
                    feedbackButtonLayout.setVisibility(View.VISIBLE);
                    feedbackText.setText("That's not correct.");
                    lastAnswerCorrect = false;
                    yourAnswerText = (TextView) rootView.findViewById(R.id.assessmentYourAnswer);
                    correctAnswerText = (TextView) rootView.findViewById(R.id.assessmentCorrectAnswer);
                    solutionText = (TextView) rootView.findViewById(R.id.assessmentSolution);
                    correctAnswerText.setBackgroundResource(R.drawable.rounded_rectangle_normal);
                    yourAnswerText.setBackgroundResource(R.drawable.rounded_rectangle_pressed);
                    solutionText.setBackgroundResource(R.drawable.rounded_rectangle_normal);
                    ((LinearLayout) indicatorViews[i]).getChildAt(0).setAlpha(1.0F);
                    childAt = ((LinearLayout) indicatorViews[i]).getChildAt(0);
                    background = R.drawable.quiz_oval_indicator_pressed_state_red_mode_1_2;
                }
                childAt.setBackgroundResource(background);
            }
        }
        // Disabling the indicator just marked stops a second click on it until selectIndicator
        // moves the selection.
        indicatorViews[i].setEnabled(false);
    }

    /**
     * Initial state before any view exists: 9999 marks no indicator as selected, no bitmaps are
     * held and rendering has not run.
     */
    public PreTestFragment() {
        Boolean.valueOf(false);
        selectedIndicator = 9999;
        questionGroup = 0;
        level = 0;
        nextSetRule = null;
        totalScore = 0.0F;
        solutionBitmap = null;
        questionBitmap = null;
        optionBitmap = null;
        imageQuestionBitmap = null;
        renderTotal = 0;
        renderProgress = 0;
        latexInsets = new int[]{0, 0, 0, 0};
        renderDone = false;
        renderTask = null;
    }

    /**
     * Static accessors used by the listener and runnable classes built with this fragment. Each
     * reads or writes one field, and the setters return the value written.
     */
    public static int getPreviousIndex(PreTestFragment fragment) {
        return fragment.previousIndex;
    }

    public static int setPreviousIndex(PreTestFragment fragment, int previousIndex) {
        fragment.previousIndex = previousIndex;
        return previousIndex;
    }

    /**
     * Delegates to the instance sum.
     */
    public static int sum(PreTestFragment fragment, int[] values) {
        return fragment.sum(values);
    }

    public static int getCurrentIndex(PreTestFragment fragment) {
        return fragment.currentIndex;
    }

    public static int setCurrentIndex(PreTestFragment fragment, int currentIndex) {
        fragment.currentIndex = currentIndex;
        return currentIndex;
    }

    public static int setSetNumber(PreTestFragment fragment, int setNumber) {
        fragment.setNumber = setNumber;
        return setNumber;
    }

    /**
     * Each call returns a new NavigateClickListener bound to this fragment.
     */
    public static View.OnClickListener getOptionClickListener(PreTestFragment fragment) {
        return fragment.createOptionClickListener();
    }

    /**
     * Post-increment: returns the index held before the change, like incrementIndex below.
     */
    public static int incrementCurrentIndex(PreTestFragment fragment) {
        return fragment.currentIndex++;
    }

    public static int setQuestionCount(PreTestFragment fragment, int questionCount) {
        fragment.questionCount = questionCount;
        return questionCount;
    }

    /**
     * Post-decrement: returns the index held before the change.
     */
    public static int decrementCurrentIndex(PreTestFragment fragment) {
        return fragment.currentIndex--;
    }

    /**
     * Rebuilds the indicator strip; see the instance buildIndicators for its preconditions.
     */
    public static void buildIndicators(PreTestFragment fragment, int count) {
        fragment.buildIndicators(count);
    }

    public static FragmentManager getQuestionFragmentManager(PreTestFragment fragment) {
        return fragment.fragmentManager;
    }

    public static int[] getLatexInsets(PreTestFragment fragment) {
        return fragment.latexInsets;
    }

    public static long getStartTime(PreTestFragment fragment) {
        return fragment.startTime;
    }

    public static View[] getIndicatorViews(PreTestFragment fragment) {
        return fragment.indicatorViews;
    }

    public static int getIndicatorItemSize(PreTestFragment fragment) {
        return fragment.indicatorItemSize;
    }

    public static int getQuestionCount(PreTestFragment fragment) {
        return fragment.questionCount;
    }

    public static void startRendering(PreTestFragment fragment) {
        fragment.startRendering();
    }

    /**
     * Adds every entry; an empty array gives 0, and an overflowing total wraps as int addition
     * does.
     */
    public final int sum(int[] values) {
        int total = 0;
        for (int i = 0; i < values.length; i++) {
            total += values[i];
        }
        return total;
    }

    // Normalises the question bank's LaTeX so that JLaTeXMath can render it.
    public String cleanLatex(String s) {
        // The replacements run in order, and later patterns match text produced by earlier ones,
        // so moving one changes the result. The first group works on the entity-escaped text, and
        // HtmlUtils.fromHtml converts it. The second group works on the converted string, from the
        // newline rule on. A null s throws NullPointerException.
        return HtmlUtils.fromHtml(s.replaceAll("&#92;it ", "").replaceAll("_&#123;&#92;mathrm", "&#123;&#92;mathrm")
                .replaceAll("&#92;newline", "&#92;&#92;").replaceAll("&#92;neq", "&#92;ne")
                .replaceAll("&#92;ne(?![a-zA-Z])", "&#92;neq").replaceAll("&#92;begin&#123;enumerate&#125;", "")
                .replaceAll("&#92;end&#123;enumerate&#125;", "").replaceAll("&#92;item", "&#92;&#92;&#92;bullet")
                .replaceAll("&#92;textcolor&#123;black&#125;", "&#92;text ").replaceAll("&#92;mbox", "&#92;text ")
                .replaceAll("_", "&#92;_").replaceAll("n&#92;_&#123;1&#125;", "n_&#123;1&#125;")
                .replaceAll("n&#92;_&#123;2&#125;", "n_&#123;2&#125;")
                .replaceAll("x&#92;_&#123;n&#125;", "x_&#123;n&#125;")
                .replaceAll("y&#92;_&#123;n&#125;", "y_&#123;n&#125;")
                .replaceAll("x&#92;_&#123;1&#125;", "x_&#123;1&#125;")
                .replaceAll("x&#92;_&#123;2&#125;", "x_&#123;2&#125;")
                .replaceAll("x&#92;_&#123;3&#125;", "x_&#123;3&#125;")
                .replaceAll("x&#92;_&#123;4&#125;", "x_&#123;4&#125;")
                .replaceAll("x&#92;_&#123;5&#125;", "x_&#123;5&#125;")
                .replaceAll("x&#92;_&#123;49&#125;", "x_&#123;49&#125;")
                .replaceAll("x&#92;_&#123;50&#125;", "x_&#123;50&#125;")
                .replaceAll("y&#92;_&#123;1&#125;", "y_&#123;1&#125;")
                .replaceAll("y&#92;_&#123;2&#125;", "y_&#123;2&#125;")
                .replaceAll("y&#92;_&#123;3&#125;", "y_&#123;3&#125;")
                .replaceAll("y&#92;_&#123;4&#125;", "y_&#123;4&#125;")
                .replaceAll("&#92;_&#123;1&#125;", "_&#123;1&#125;").replaceAll("&#92;_&#123;2&#125;", "_&#123;2&#125;")
                .replaceAll("A&#92;_&#123;1&#125;", "A_&#123;1&#125;")
                .replaceAll("A&#92;_&#123;2&#125;", "A_&#123;2&#125;")
                .replaceAll("A&#92;_&#123;3&#125;", "A_&#123;3&#125;")
                .replaceAll("A&#92;_&#123;4&#125;", "A_&#123;4&#125;")
                .replaceAll("A&#92;_&#123;5&#125;", "A_&#123;5&#125;")
                .replaceAll("A&#92;_&#123;6&#125;", "A_&#123;6&#125;")
                .replaceAll("A&#92;_&#123;7&#125;", "A_&#123;7&#125;")
                .replaceAll("A&#92;_&#123;8&#125;", "A_&#123;8&#125;")
                .replaceAll("A&#92;_&#123;19&#125;", "A_&#123;19&#125;")
                .replaceAll("x&#92;_&#123;i&#125;", "x_&#123;i&#125;")
                .replaceAll("&#92;_&#123;i=1&#125;", "_&#123;i=1&#125;")
                .replaceAll("&#92;_&#123;1&#125;", "_&#123;1&#125;").replaceAll("&#92;_&#123;2&#125;", "_&#123;2&#125;")
                .replaceAll(" : ", ":").replaceAll("&#92;textcolor&#123;mycolor2&#125;", "&#92;text ")
                .replaceAll("&#92;textcolor&#123;mycolor1&#125;", "&#92;text ").replaceAll("textdegree", "degree ")
                .replaceAll("&#92;degree", "^&#123;&#92;circ&#125;").replaceAll("&#92;cong", " &#92;cong")
                .replaceAll(" &#92;parallel", "&#92;parallel").replaceAll("&#92;parallel", " &#92;parallel")
                .replaceAll("&#92;thinspace", "").replaceAll(" = ", "=").replaceAll(" =", "=").replaceAll("= ", "=")
                .replaceAll(" - ", "-").replaceAll(" ,", ",")).toString().replaceAll("\\n", "\\\\\\\\")
                .replaceAll("\\$([\\^\\+,\\(,\\),\\=,\\/,\\,\\*,\\{,\\},\\\\,\\-*,\\d+,a-z,A-Z,\\s]*)([\\_,\\.]*)\\$",
                "\\$$1\\$$2").replace("\\[", "\\\\\\[").replace("\\]", "\\]\\\\").replaceAll("\\\\thinspace", " ")
                .replaceAll("\\\\subsubsection\\{Post Test\\} ", "").replaceAll("\\\\newline", "\\\\\\\\")
                .replaceAll("\\~", " ").replaceAll("\\$([.*])", "\\$ $1").replace("blankRect", "blankRect{}")
                .replaceAll("\\{\\\\it([\\^\\+,\\/,\\,\\*,\\{,\\\\,\\-*,\\d+,a-z,A-Z,\\s]*)\\}", "\\$$1\\$")
                .replaceAll("\\\\textellipsis", "...").replace("mycolor1", "black").replaceAll("\\\\textless", "")
                .replaceAll("\\\\quad", "").replace("\\ast", "\\times").replace("\\textbf { }", "")
                .replace("\\textgreater", "$>$").replaceAll("texttimes", "times ")
                .replaceAll("\\\\mathellipsis", "... ").replaceAll("\\\\label\\{para:mylabel2\\}", " ")
                .replaceAll("\\\\ref\\{eq1\\}", "i").replaceAll("\\\\begin\\{equation\\}", " ")
                .replaceAll("\\\\end\\{equation\\}", " ").replaceAll("\\\\label\\{eq1\\}", " ")
                .replaceAll("\\\\label", " ").replaceAll("textbar", "bar").replaceAll("\\\\begin\\{itemize\\}", " ")
                .replaceAll("\\$O\\$", "O").replaceAll("\\$F\\$", "F").replaceAll("\\$M\\$", "M")
                .replaceAll("\\$G\\$", "G").replaceAll("\\$A\\$", "A").replaceAll("\\$N\\$", "N")
                .replaceAll("\\$Q\\$", "Q").replaceAll("\\$p\\$", "p").replaceAll("\\$d\\$", "d")
                .replaceAll("\\$r\\$", "r").replaceAll("\\$l\\$", "l").replaceAll("\\$f\\(x\\)\\$", "f(x)")
                .replaceAll("\\$g\\(x\\)\\$", "g(x)").replaceAll("\\$a\\$", "a").replaceAll("\\$b\\$", "b")
                .replaceAll("\\$q\\$", "q").replaceAll("\\$x\\$", "x").replaceAll("\\$C\\$", "C")
                .replaceAll("\\$B\\$", "B").replaceAll("\\$D\\$", "D").replaceAll("\\$P\\$", "P")
                .replaceAll("\\$-\\$", "-").replaceAll("\\$=\\$", "=").replaceAll("\\$S\\$", "S")
                .replaceAll("\\\\end\\{itemize\\}", " ");
    }

    /**
     * Stores question as Gson JSON under slot i, which loadAttempt reads back. Prefs is reached
     * through rootView's context, so the view must exist.
     */
    public void saveAttempt(int i, AttemptQuestion question) {
        Gson gson = new Gson();
        Prefs prefs = Prefs.getInstance(rootView.getContext());
        new StringBuilder("gson.toJson(attemptQuestion):").append(gson.toJson(question)).toString();
        prefs.saveFormativeQuiz(i, gson.toJson(question));
    }

    /**
     * Stores bitmap at position i of the array RenderTask sized. Any exception, such as an index
     * past that size, finishes the activity instead of propagating.
     */
    public void storeBitmap(Bitmap bitmap, int i) {
        try {
            ResourceUtil.frameBitmaps[i] = bitmap;
        } catch (Exception e) {
            getActivity().finish();
        }
    }

    /**
     * In mode 2, a correctAnswerText tagged 1 makes this click yourAnswerText and switch to mode
     * 1; the tag must then be a non-null Integer. Navigation runs only once rendering is done;
     * before that, clicks are dropped.
     */
    @SuppressLint("NewApi")
    public void onNavigate(View view) {
        if (mode == 2 && ((Integer) correctAnswerText.getTag()).intValue() == 1) {
            yourAnswerText.performClick();
            mode = 1;
        }
        if (renderDone) {
            loadingLayout.setVisibility(View.GONE);
            // The task does nothing in the background and only passes view's id on. Its
            // onPostExecute runs on the UI thread, after the caller has already moved
            // currentIndex.
            new NavigationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{view.getId()});
        }
    }

    /**
     * Moves forward to currentIndex, which the caller must already have set. A throwaway view
     * carrying quizNextBtn's id makes NavigationTask take its forward branch. Always returns true.
     */
    public boolean goNext() {
        // Outside the answering pass, the previous button is shown again before moving forward.
        if (this.mode != 0 && prevButton.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new ShowViewRunnable(this));
        }
        View view = new View(rootView.getContext());
        view.setId(R.id.quizNextBtn);
        solutionScroll.fullScroll(View.FOCUS_UP);
        int mode = this.mode;
        onNavigate(view);
        return true;
    }

    /**
     * Builds one numbered, clickable indicator per question. It is grey when unattempted, green
     * when the selected count equals the expected count, and red otherwise.
     * ResourceUtil.dimensionsPx and correctCounts must hold at least count entries.
     */
    public final void buildIndicators(int count) {
        indicatorViews = new View[count];
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).leftMargin = this.indicatorItemSize;
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.quizIndicators);
        LinearLayout indicators = indicatorLayout;
        int index = 0;
        indicators.setVisibility(View.VISIBLE);
        indicatorLayout.removeAllViews();
        int next;
        for (; index < count; index = next) {
            LinearLayout layout = new LinearLayout(rootView.getContext());
            // Each cell is indicatorItemSize wide and 40 pixels shorter than that. The dot inside
            // is indicatorDotSize square and numbered from 1.
            layout.setLayoutParams(new LinearLayout.LayoutParams(this.indicatorItemSize, this.indicatorItemSize - 40));
            TextView view = new TextView(rootView.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.indicatorDotSize, this.indicatorDotSize);
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params);
            next = index + 1;
            view.setText(String.valueOf(next));
            view.setTextSize(ResourceUtil.scaleDimension(16));
            view.setTextColor(Color.parseColor("#383838"));
            view.setGravity(Gravity.CENTER);
            int mode = this.mode;
            // In review modes, numbers are white at 40% alpha until selectIndicator or
            // markIndicator changes them.
            if (mode == 1 || mode == 2) {
                view.setTextColor(Color.parseColor("#ffffff"));
                view.setAlpha(0.4F);
            }
            layout.addView(view);
            indicatorViews[index] = layout;
            new StringBuilder("points:").append(ResourceUtil.dimensionsPx[index]).append(" ").append(index).toString();
            int[] counts = ResourceUtil.dimensionsPx;
            // Example: dimensionsPx[0] = 2 and pixelSizes[0] = 2 gives green, 1 against 2 gives
            // red, and -1 gives grey.
            view.setBackgroundResource(counts[index] == -1
                    ? R.drawable.quiz_gray_oval_indicator_state
                    : counts[index] == ResourceUtil.pixelSizes[index]
                    ? R.drawable.quiz_green_oval_indicator_state
                    : R.drawable.quiz_red_oval_indicator_state);
            // Each cell's listener keeps its own index, so a click reaches the slot it was built
            // for.
            layout.setOnClickListener(new IndicatorClickListener(this, index));
            indicatorLayout.addView(layout);
        }
    }

    /**
     * Saves the attempt at currentIndex, then builds a QuizDialog whose texts and buttons depend
     * on dialogType, currentSet and mode. Type 1 offers a submit. Any other type offers a quit,
     * except outside mode 0 while a set is still loaded, where the activity is finished at once.
     */
    public void showDialog(int dialogType) {
        Prefs prefs = Prefs.getInstance(getActivity());
        new StringBuilder("").append(prefs.getUserId()).append(" ").append(questionCount).toString();
        // The slot's attempt is saved before the dialog opens, so it is kept whichever button is
        // pressed.
        saveAttempt(currentIndex, ResourceUtil.attemptQuestion);
        String typeLog = "dialogType::" + dialogType;
        View view;
        View.OnClickListener listener;
        if (dialogType == 1) {
            // A null currentSet means evaluateSet found no further set or showResult has run, so
            // this is the last submit.
            if (currentSet == null) {
                String[] texts = {"Submit", "You have reached the final question.", "", "NO, RETURN TO POST-TEST",
                        "YES, SUBMIT"};
                dialog = new QuizDialog(getActivity(), null,
                        R.layout.quiz_box_dialog_layout_normal, 700, 360,
                        R.drawable.alert,
                        R.drawable.neg_button,
                        R.drawable.pos_button, texts);
                dialog.setCancelable(false);
                dialog.findViewById(R.id.quitDialogRightBtn)
                        .setOnClickListener(new DialogRetryClickListener(this));
                view = dialog.findViewById(R.id.quizDialogLeftBtn);
                listener = new DialogCancelListener(this);
            } else {
                String[] texts = {"Submit", "You have not attempted all the questions.",
                        "Are you sure you want to submit!", "NO, RETURN TO POST-TEST", "YES, SUBMIT"};
                dialog = new QuizDialog(getActivity(), null,
                        R.layout.quiz_box_dialog_layout_normal, 700, 360,
                        R.drawable.stop,
                        R.drawable.neg_button,
                        R.drawable.pos_button, texts);
                dialog.setCancelable(false);
                dialog.findViewById(R.id.quitDialogRightBtn)
                        .setOnClickListener(new DismissDialogClickListener(this));
                view = dialog.findViewById(R.id.quizDialogLeftBtn);
                listener = new DialogDismissListener(this);
            }
        } else if (currentSet != null && mode == 0) {
            String[] texts = {"Quit", "Do you really want to quit?", "There are only a few more questions to answer.",
                    "NO, RETURN TO POST-TEST", "YES, QUIT"};
            dialog = new QuizDialog(getActivity(), null,
                    R.layout.quiz_box_dialog_layout_normal, 700, 360,
                    R.drawable.sad,
                    R.drawable.neg_button,
                    R.drawable.pos_button, texts);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.quitDialogRightBtn)
                    .setOnClickListener(new DialogFinishListener(this));
            view = dialog.findViewById(R.id.quizDialogLeftBtn);
            listener = new DialogDismissListener2(this);
        } else {
            // Outside the answering pass, with a set still loaded, the activity closes without a
            // dialog.
            if (currentSet != null) {
                getActivity().finish();
                return;
            }
            String[] texts = {"Quit", "Do you really want to quit?", "You have not attempted any question!!!",
                    "NO, RETURN TO POST-TEST", "YES, QUIT"};
            dialog = new QuizDialog(getActivity(), null,
                    R.layout.quiz_box_dialog_layout_normal, 700, 360,
                    R.drawable.sad,
                    R.drawable.neg_button,
                    R.drawable.pos_button, texts);
            View rightButton = dialog.findViewById(R.id.quitDialogRightBtn);
            System.currentTimeMillis();
            long elapsedStart = startTime;
            rightButton.setOnClickListener(new ShareClickListener(this));
            view = dialog.findViewById(R.id.quizDialogLeftBtn);
            listener = new ResultDialogDismissListener(this);
        }
        // The left button's listener is attached here for whichever branch built the dialog.
        view.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Moves back to currentIndex, which the caller must already have set. The throwaway view has
     * no id, so NavigationTask takes its backward branch. Always returns true.
     */
    public boolean goPrevious() {
        // The next button is shown again whenever it is hidden before moving back.
        if (nextButton.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new ShowViewRunnable2(this));
        }
        View view = new View(rootView.getContext());
        solutionScroll.fullScroll(View.FOCUS_UP);
        int mode = this.mode;
        onNavigate(view);
        return true;
    }

    /**
     * Reads slot i's JSON from Prefs and parses it with Gson. The stored string "nill" means
     * nothing was saved and gives null. getAttempt must not return null, because equals is called
     * on its result.
     */
    public AttemptQuestion loadAttempt(int i) {
        Gson gson = new Gson();
        String json = Prefs.getInstance(rootView.getContext()).getAttempt(i);
        String attemptLog = json + " qNo:" + i;
        return !json.equals("nill") ? gson.fromJson(json, AttemptQuestion.class) : null;
    }

    /**
     * fragmentManager is taken here, so showQuestion can run only after this call. The first set
     * is then rendered off the UI thread.
     */
    public final void startRendering() {
        fragmentManager = getActivity().getSupportFragmentManager();
        renderTask = new RenderTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{1111});
    }

    public void logPoints(int i) {
        for (int index = 0; index < ResourceUtil.dimensionsPx.length; index++) {
            new StringBuilder("").append(ResourceUtil.dimensionsPx[index]).append("  ").append(index).append(" ")
                    .append(i).toString();
        }
    }

    public final View.OnClickListener createOptionClickListener() {
        return new NavigateClickListener(this);
    }

    /**
     * Records index as the selected indicator. The one selected before, if any, is enabled again,
     * dimmed to half alpha and recoloured grey, green or red by its slot state, with the same rule
     * as buildIndicators.
     */
    public void selectIndicator(int index) {
        int selected = this.selectedIndicator;
        if (selected != 9999) {
            indicatorViews[selected].setEnabled(true);
            logPoints(index);
            StringBuilder builder = new StringBuilder();
            builder.append("points:");
            builder.append(ResourceUtil.dimensionsPx[index]).append(" ").append(index).append(" ");
            builder.append(this.selectedIndicator).append(" ").append(ResourceUtil.dimensionsPx[this.selectedIndicator]).toString();
            ((LinearLayout) indicatorViews[this.selectedIndicator]).getChildAt(0).setAlpha(0.5F);
            int[] counts = ResourceUtil.dimensionsPx;
            int previous = this.selectedIndicator;
            View childAt;
            int background;
            if (counts[previous] == -1) {
                childAt = ((LinearLayout) indicatorViews[previous]).getChildAt(0);
                background = R.drawable.quiz_gray_oval_indicator_state;
            } else if (counts[previous] == ResourceUtil.pixelSizes[previous]) {
                childAt = ((LinearLayout) indicatorViews[previous]).getChildAt(0);
                background = R.drawable.quiz_green_oval_indicator_state;
            } else {
                childAt = ((LinearLayout) indicatorViews[previous]).getChildAt(0);
                background = R.drawable.quiz_red_oval_indicator_state;
            }
            childAt.setBackgroundResource(background);
        }
        this.selectedIndicator = index;
    }

    /**
     * Restarts timing and clears the previous-slot sentinel, so no attempt is saved on the next
     * move. Only the next button is left visible.
     */
    public void restartTest() {
        startTime = System.currentTimeMillis();
        previousIndex = 99;
        nextButton.setVisibility(View.VISIBLE);
        prevButton.setVisibility(View.INVISIBLE);
    }

    /**
     * previousIndex is set to the current slot inside the comparison, so saveCurrentAttempt sees
     * the slot being left. Example: from slot 2 to 0 goes backward with questionNumber 1; a jump
     * to the same or a higher slot goes forward.
     */
    public void jumpTo(int index) {
        new StringBuilder("CURR_FRAGMENT_NO:").append(this.currentIndex).append(" index:").append(index).toString();
        if ((previousIndex = this.currentIndex) > index) {
            this.currentIndex = index;
            questionNumber = this.currentIndex + 1;
            saveCurrentAttempt();
            goPrevious();
        } else {
            this.currentIndex = index;
            questionNumber = this.currentIndex + 1;
            saveCurrentAttempt();
            goNext();
        }
    }

    /**
     * In the answering pass, saves the attempt of the slot being left and records it for review at
     * setNumber * 3 + slot. ArrayList.add at an index needs the list to already hold that many
     * entries, or it throws IndexOutOfBoundsException. Example: set 1, slot 2 goes to position 5.
     */
    public void saveCurrentAttempt() {
        new StringBuilder("PREV_FRAGMENT_NO:").append(currentIndex).append(" ").append(this.previousIndex).append(" ")
                .append(mode).toString();
        int previousIndex = this.previousIndex;
        if (previousIndex != 99 && mode == 0) {
            saveAttempt(previousIndex, ResourceUtil.attemptQuestion);
            ArrayList<QuestionData> reviewQuestions = this.reviewQuestions;
            int offset = setNumber * 3;
            int previous = this.previousIndex;
            reviewQuestions.add(offset + previous, questions.get(previous));
            reviewAttempts.add(setNumber * 3 + this.previousIndex, ResourceUtil.attemptQuestion);
            // reviewPoints is appended in visit order, not placed by position like the two lists
            // above.
            reviewPoints.add(Integer.valueOf(ResourceUtil.dimensionsPx[this.previousIndex]));
            String reviewLog = "reviewQuestions:" + this.reviewQuestions.size() + " " + loadAttempt(this.previousIndex)
                    + " index:" + (setNumber * 2 + this.previousIndex);
        }
    }

    /**
     * Shrinks zoomImage towards its centre and fades it out together over 500 ms. zoomOverlay
     * stops taking clicks at once, and ZoomAnimationEndListener2 runs when the scale ends.
     * zoomOverlay and zoomImage must be non-null here.
     */
    public void closeZoom() {
        // Pivot type 1 with values 0.5 and 0.5 places the pivot at the middle of the image itself.
        ScaleAnimation animation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, 1, 0.5F, 1, 0.5F);
        animation.setDuration(500L);
        animation.setInterpolator(new AnticipateOvershootInterpolator(1.0F));
        animation.setAnimationListener(new ZoomAnimationEndListener2(this));
        zoomOverlay.setClickable(false);
        zoomImage.startAnimation(animation);
        ObjectAnimator animator = ObjectAnimator.ofFloat(zoomImage, "alpha", new float[]{0.0F});
        animator.setDuration(500L);
        animator.setInterpolator(new AnticipateOvershootInterpolator(1.0F));
        animator.start();
    }

    // Renders the question, solution and option texts of the current set into bitmaps.
    class RenderTask extends AsyncTask {
        final PreTestFragment owner = PreTestFragment.this;

        /**
         * Questions rendered so far by this task, raised once per question.
         */
        public int renderedCount = 0;

        /**
         * Works in two passes. The first counts one bitmap per non-null question text, per
         * non-null solution and per option, so frameBitmaps can be sized. The second renders in
         * the same order and stores each position in its question. Example: three questions, each
         * with text, a solution and four options, give 18 bitmaps; the first uses 0 to 5, the
         * second 6 to 11.
         */
        @Override
        public Object doInBackground(Object[] params) {
            Integer[] requestCodes = (Integer[]) params;
            new StringBuilder("doInBackground").append(questions.size()).toString();
            latexStyle = 0;
            textColor = -16777216;
            float[] measured = {0.0F, 0.0F};
            // Progress is divided by the number of questions, whatever each holds.
            renderTotal = questions.size();
            int bitmapCount = 0;
            for (QuestionData item : questions) {
                String question = item.questionText;
                String solution = item.solution;
                if (question != null) {
                    bitmapCount++;
                }
                if (solution != null) {
                    bitmapCount++;
                }
                List<String> options = item.options;
                if (options != null) {
                    ListIterator<String> iterator = options.listIterator();
                    while (iterator.hasNext()) {
                        bitmapCount++;
                        iterator.next();
                    }
                }
            }
            // A new array replaces the previous set's bitmaps, so positions stored in earlier
            // questions no longer apply.
            ResourceUtil.frameBitmaps = new Bitmap[bitmapCount];
            int bitmapIndex = 0;
            for (QuestionData item : questions) {
                String question = item.questionText;
                String solution = item.solution;
                String image = item.questionImage;
                String id = item.questionId;
                if (question != null) {
                    String flat = question.replaceAll("\\n", "");
                    String cleaned = cleanLatex(flat);
                    Matcher matcher = Pattern.compile("\\$([^\\$]*)\\$").matcher(cleaned);
                    StringBuffer buffer = new StringBuffer();
                    String wrapped = "";
                    // Every $...$ segment becomes \algebraExpression{$...$} followed by a space.
                    // wrapped keeps the text built so far plus the untouched tail after the last
                    // match. Backslashes are doubled because appendReplacement treats them as
                    // escapes.
                    while (matcher.find()) {
                        int end = matcher.end();
                        matcher.appendReplacement(buffer,
                                "\\\\algebraExpression{\\$" + matcher.group(1).replace("\\", "\\\\") + "\\$} ");
                        buffer.toString();
                        cleaned.substring(end);
                        wrapped = buffer.toString() + cleaned.substring(end);
                    }
                    StringBuilder builder = new StringBuilder("\\mbox{");
                    // wrapped is still the initial literal only when no segment matched; the
                    // cleaned text is then used as it is.
                    if (wrapped == "") {
                        wrapped = cleaned;
                    }
                    String latex = builder.append(wrapped).toString() + "}";
                    // The blankRect command definitions are loaded before each formula is built,
                    // so the blankRect{} produced by cleanLatex resolves.
                    TeXFormula.addPredefinedCommands(getResources()
                            .openRawResource(R.raw.package_blankrect));
                    // TeXFormula.size is static and shared. It is set to 20 for questions and
                    // options and 18 for solutions, scaled, just before each formula is built.
                    TeXFormula.size = ResourceUtil.scaleDimension(20.0F);
                    new StringBuilder("").append(TeXFormula.size).toString();
                    TeXFormula formula = new TeXFormula(latex, (String) null);
                    latexInsets[0] = ResourceUtil.scaleDimension(8);
                    latexInsets[1] = ResourceUtil.scaleDimension(25);
                    latexInsets[2] = 0;
                    latexInsets[3] = ResourceUtil.scaleDimension(10);
                    // A question with an image is drawn at a scaled width of 480 instead of 864.
                    // Either way its bitmap position goes into questionIndex, which
                    // createQuestionFragment passes on as qindex.
                    if (image == null) {
                        latexWidth = ResourceUtil.scaleDimension(864);
                        questionBitmap = formula.drawLatex(0, latexStyle, textColor, getContext(), latexWidth, latexInsets, measured);
                        storeBitmap(questionBitmap, bitmapIndex);
                        item.questionIndex = bitmapIndex;
                        bitmapIndex++;
                    } else {
                        String imageKey = id + "img";
                        latexWidth = ResourceUtil.scaleDimension(480);
                        imageQuestionBitmap = formula.drawLatex(0, latexStyle, textColor, getContext(), latexWidth, latexInsets, measured);
                        storeBitmap(imageQuestionBitmap, bitmapIndex);
                        item.questionIndex = bitmapIndex;
                        bitmapIndex++;
                    }
                }
                if (solution != null) {
                    String flat = solution.replaceAll("\\n", "");
                    String cleaned = cleanLatex(flat);
                    Matcher matcher = Pattern.compile("\\$([^\\$]*)\\$").matcher(cleaned);
                    StringBuffer buffer = new StringBuffer();
                    String wrapped = "";
                    while (matcher.find()) {
                        int end = matcher.end();
                        matcher.appendReplacement(buffer,
                                "\\\\algebraExpression{\\$" + matcher.group(1).replace("\\", "\\\\") + "\\$} ");
                        buffer.toString();
                        cleaned.substring(end);
                        wrapped = buffer.toString() + cleaned.substring(end);
                    }
                    StringBuilder builder = new StringBuilder("\\mbox{");
                    if (wrapped != "") {
                        cleaned = wrapped;
                    }
                    String latex = builder.append(cleaned).toString() + "}";
                    TeXFormula.addPredefinedCommands(getResources()
                            .openRawResource(R.raw.package_blankrect));
                    TeXFormula.size = ResourceUtil.scaleDimension(18.0F);
                    new StringBuilder("").append(TeXFormula.size).toString();
                    TeXFormula formula = new TeXFormula(latex, (String) null);
                    latexInsets[0] = ResourceUtil.scaleDimension(20);
                    latexInsets[1] = ResourceUtil.scaleDimension(20);
                    latexInsets[2] = 0;
                    latexInsets[3] = 0;
                    String solutionKey = id + "sol";
                    // Solutions are drawn at a scaled width of 1024, and their position goes into
                    // solutionIndex for SolutionDisplayRunnable.
                    latexWidth = ResourceUtil.scaleDimension(1024);
                    solutionBitmap = formula.drawLatex(0, latexStyle, textColor, getContext(), latexWidth, latexInsets, measured);
                    storeBitmap(solutionBitmap, bitmapIndex);
                    item.solutionIndex = bitmapIndex;
                    bitmapIndex++;
                }
                List<String> options = item.options;
                if (options != null) {
                    // One bitmap position per option, in option order, passed on as optIndexArray.
                    item.optionIndexes = new int[options.size()];
                    ListIterator<String> iterator = options.listIterator();
                    while (iterator.hasNext()) {
                        // Option insets are reset at every option, because the shared array was
                        // changed by the question and solution renders.
                        latexInsets[0] = ResourceUtil.scaleDimension(15);
                        latexInsets[1] = 1;
                        latexInsets[2] = 1;
                        latexInsets[3] = 0;
                        int optionIndex = iterator.nextIndex();
                        String flat = iterator.next().replaceAll("\\n", "");
                        String cleaned = cleanLatex(flat);
                        Matcher matcher = Pattern.compile("\\$([^\\$]*)\\$").matcher(cleaned);
                        StringBuffer buffer = new StringBuffer();
                        String wrapped = "";
                        while (matcher.find()) {
                            int end = matcher.end();
                            matcher.appendReplacement(buffer,
                                    "\\\\algebraExpression{\\$" + matcher.group(1).replace("\\", "\\\\") + "\\$} ");
                            buffer.toString();
                            cleaned.substring(end);
                            wrapped = buffer.toString() + cleaned.substring(end);
                        }
                        StringBuilder builder = new StringBuilder("\\mbox{");
                        if (wrapped != "") {
                            cleaned = wrapped;
                        }
                        String latex = builder.append(cleaned).toString() + "}";
                        TeXFormula.addPredefinedCommands(getResources()
                                .openRawResource(R.raw.package_blankrect));
                        TeXFormula.size = ResourceUtil.scaleDimension(20.0F);
                        new StringBuilder("").append(TeXFormula.size).toString();
                        TeXFormula formula = new TeXFormula(latex, (String) null);
                        String optionKey = id + "opt" + optionIndex;
                        latexWidth = ResourceUtil.scaleDimension(744);
                        optionBitmap = formula.drawLatex(0, latexStyle, textColor, getContext(), latexWidth, latexInsets, measured);
                        storeBitmap(optionBitmap, bitmapIndex);
                        item.optionIndexes[optionIndex] = bitmapIndex;
                        bitmapIndex++;
                    }
                }
                renderedCount++;
                float progress = renderProgress;
                // Progress grows by 100 / renderTotal per question and is cut to int each time.
                // With three questions it reads 33, 66 and then 99.
                renderProgress = (int) (100.0F / renderTotal + progress);
                publishProgress(new Integer[]{renderProgress});
            }
            // The request code is handed back unchanged; onPostExecute does not branch on it.
            return requestCodes[0];
        }

        /**
         * Runs on the UI thread once every bitmap exists. It shows the question views, hides
         * loading, shows currentIndex, and only then sets renderDone, so navigation cannot start
         * before the first question is on screen.
         */
        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((Integer) result);
            new StringBuilder(" hashmap size").append(ResourceUtil.frameBitmaps.length).append(" ").toString();
            getActivity().runOnUiThread(new ShowResultViewsRunnable(this));
            loadingLayout.setVisibility(View.GONE);
            slidingPanel.setVisibility(View.VISIBLE);
            showQuestion(true, currentIndex);
            renderDone = true;
        }

        /**
         * The bar reads the shared renderProgress field, not the published value.
         */
        @Override
        public void onProgressUpdate(Object[] params) {
            Integer[] values = (Integer[]) params;
            progressBar.setProgress(renderProgress);
            super.onProgressUpdate(values);
        }

        public RenderTask() {}

        /**
         * The views are shown through a runnable on the UI thread before the background work
         * starts.
         */
        @Override
        public void onPreExecute() {
            getActivity().runOnUiThread(new ShowResultViewRunnable(this));
            // Cleared before a new set is rendered, so navigation stays blocked while
            // ResourceUtil.frameBitmaps is being replaced.
            renderDone = false;
            super.onPreExecute();
        }
    }

    // Moves to the next or previous question depending on the clicked view id.
    class NavigationTask extends AsyncTask {
        final PreTestFragment owner = PreTestFragment.this;

        /**
         * No background work; the clicked view's id is returned for onPostExecute.
         */
        @Override
        public Object doInBackground(Object[] params) {
            return ((Integer[]) params)[0];
        }

        /**
         * Forward (quizNextBtn): past the end, currentIndex is clamped to the last slot and
         * nothing is shown. Otherwise currentIndex is shown, and on the last slot outside mode 0
         * SwapViewsRunnable runs. Backward: below 0, currentIndex is reset to 0 and nothing is
         * shown. Otherwise currentIndex is shown, and at slot 0 SwapViewsReverseRunnable runs.
         */
        @Override
        public void onPostExecute(Object result) {
            Integer viewId = (Integer) result;
            super.onPostExecute(viewId);
            Activity activity;
            Runnable runnable;
            if (viewId.intValue() == R.id.quizNextBtn) {
                String positionLog = currentIndex + " -- " + questionCount;
                // Example: with questionCount 3 and currentIndex 3, currentIndex is set back to 2
                // and no question is shown.
                if (currentIndex >= questionCount) {
                    currentIndex = questionCount - 1;
                    return;
                }
                showQuestion(true, currentIndex);
                if (currentIndex != questionCount - 1) {
                    return;
                }
                String lastLog = currentIndex + " " + (questionCount - 1);
                String countLog = currentIndex + " -- " + questionCount;
                if (mode == 0) {
                    return;
                }
                activity = getActivity();
                runnable = new SwapViewsRunnable(this);
            } else {
                if (currentIndex <= -1) {
                    currentIndex = 0;
                    return;
                }
                String positionLog = currentIndex + " -- " + questionCount;
                showQuestion(false, currentIndex);
                if (currentIndex != 0) {
                    return;
                }
                activity = getActivity();
                runnable = new SwapViewsReverseRunnable(this);
            }
            activity.runOnUiThread(runnable);
        }

        public NavigationTask() {}
    }

    public static int decrementIndex(PreTestFragment preTestFragment) {
        // Post-decrement: returns the value before the change.
        return preTestFragment.currentIndex--;
    }

    /**
     * Returns the same array as getIndicatorViews.
     */
    public static View[] getIndicators(PreTestFragment preTestFragment) {
        return preTestFragment.indicatorViews;
    }

    public static int incrementIndex(PreTestFragment preTestFragment) {
        // Post-increment: returns the value before the change.
        return preTestFragment.currentIndex++;
    }
}
