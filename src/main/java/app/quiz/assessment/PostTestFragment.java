/*
 * Runs a post-test in rounds of four questions and records the final score. onCreateView gets the
 * first round from the distributor, and startQuiz shows it: each question becomes a
 * QuestionFragment plus an option fragment picked by question type. The student's answer for the
 * shown question lives in the shared ResourceUtil.attemptQuestion, and it is stored as JSON in
 * Prefs whenever another question is shown. Two static four-slot arrays drive the indicator
 * colours and the scoring: ResourceUtil.pixelSizes holds each question's correct-option count, and
 * ResourceUtil.dimensionsPx holds -1 until a question is answered. When a round ends, scoreTopic
 * turns the correct count into a level-weighted topic score and asks the decider for the next
 * round; when none remains, the submit dialog leads to showResults, which saves, queues and
 * reports the percentage score.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.bradenor.dalbetro.activity.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;
import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;
import com.bradenor.dalbetro.interaction.common.AssessmentResultData;
import com.bradenor.dalbetro.interaction.common.components.AttemptQuestion;
import com.bradenor.dalbetro.interaction.common.components.FBMap;
import com.bradenor.dalbetro.interaction.common.components.NextQuestionDecider;
import com.bradenor.dalbetro.interaction.common.components.Question;
import com.bradenor.dalbetro.interaction.common.components.QuestionsDistributor;
import com.bradenor.dalbetro.interaction.common.components.Quizs;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import app.analytics.AnalyticsTracker;
import app.background.RequestQueue;
import app.core.ResourceUtil;
import app.database.QuizDatabaseHelper;
import app.database.QuizDbOpener;
import app.db.dao.LessonDao;
import app.dialogs.QuizDialog;
import app.feed.ui.DeferredTaskFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * The host activity must be an AssessmentActivity, since several methods cast getActivity() to it.
 * The fragment manager used for question and option fragments is the activity's own, not a child
 * manager.
 */
public class PostTestFragment extends Fragment {
    /**
     * Built in onCreateView and asked by setParam for each round of questions; it stays null if
     * its constructor threw.
     */
    QuestionsDistributor distributor;

    RelativeLayout layout;
    FragmentManager fragmentManager;
    HashMap<Integer, ArrayList<ArrayList<Integer>>> pendingAttempts = null;
    public List<Question> questions;
    public TextView ticker;
    /**
     * currentIndex is the position within the current round. previousIndex 99 is a marker for "no
     * earlier question whose attempt must be saved". mode 0 is answering and 1 is review (see the
     * option arguments); mode 2 switches to 1 in onNavClick.
     */
    public int currentIndex = 0, previousIndex = 99, mode = 0;
    private FeedbackCallbacks callback;
    View submitButton, nextButton, prevButton, quitButton, parentLayout, resultPlace, resultBtnContainer;
    HorizontalScrollView indicatorScroll;
    /**
     * One frame per question, filled by buildIndicators and indexed by question position.
     */
    private View[] indicatorLayouts;
    private int indicatorSize, indicatorPadding;
    private LinearLayout indicatorsContainer;
    QuizDialog dialog;
    /**
     * attemptRound counts finished rounds. It offsets the shown question number and the
     * review-list slots by four per round.
     */
    public int questionCount, attemptRound;
    /**
     * Holds only the first topic id from the arguments, so that it matches the single topicScores
     * slot.
     */
    private int[] topicIds = null;
    private float[] topicScores = null;
    int lessonNum = 0, subjectId = 0, lessonId = 0;
    private long startTime = 0;
    int topicIndex = 0, displayNumber;
    ArrayList<Question> reviewQuestions;
    ArrayList<AttemptQuestion> reviewAnswers;
    ArrayList<Integer> reviewPoints;
    String lessonName = "";
    public Quizs quizs;
    Prefs prefs;
    /**
     * 9999 marks that no indicator has been highlighted yet, so updateIndicator has nothing to
     * restore.
     */
    private int lastIndicator = 9999;
    int topicId = 0, level = 0;
    NextQuestionDecider nextDecider = null;
    /**
     * Sum of the topic scores, built up in showResults.
     */
    private float totalScore = 0;
    /**
     * Row id from LessonDao.getAssessmentScore, later passed to updateAssessmentProgress.
     */
    private int lessonScoreId = 0;

    /**
     * Builds the arguments and picks the fragment class for one question's options. As side
     * effects it stores the attempt of the previously shown question (mode 0 only), loads the
     * stored attempt for qNo into ResourceUtil.attemptQuestion, and records the correct-option
     * count. It returns null for types it does not map (for example type 2, type 3 with answer
     * images, or type 5 with a question image). showQuestion then removes any option fragment that
     * is still showing.
     */
    public Fragment createOptionFragment(Question qObject, int qNo) {
        Bundle argsa = new Bundle();

        ArrayList<AssessmentOptionData> optionsDataArray = new ArrayList<AssessmentOptionData>();

        List<String> options = qObject.options;
        List<String> corrrectOptions = qObject.answers;

        boolean evalFlag = false;
        int currOptionNo;

        List<FBMap> feedBackArr = qObject.ifbi;
        List<String> feedbacks = qObject.ifeedback;

        String Qn = "id:" + qObject.id;
        // The answers list is cast to ArrayList. A null list becomes empty, so no option is marked
        // correct and the recorded count is 0.
        ArrayList<String> cArr = (ArrayList<String>) corrrectOptions;

        if (cArr == null)
            cArr = new ArrayList<String>();

        // pixelSizes has four slots, so qNo must lie in 0..3. Example: answers ["1","3"] record 2
        // for this question. Review mode (1) leaves the stored count untouched.
        if (mode == 0 || mode == 2)
            ResourceUtil.pixelSizes[qNo] = cArr.size();

        String qArr = "id:" + cArr.size() + " MODE:" + mode;

        // In mode 0 the shared attempt object still belongs to the question shown before. It has
        // to be written out here, before loadAttempt replaces it.
        if (previousIndex != 99) {
            if (mode == 0) {
                saveAttempt(previousIndex, ResourceUtil.attemptQuestion);
            }
        }
        // With no stored JSON for qNo, loadAttempt returns null, and a fresh attempt is used
        // instead.
        ResourceUtil.attemptQuestion = loadAttempt(qNo);
        if (ResourceUtil.attemptQuestion == null)
            ResourceUtil.attemptQuestion = new AttemptQuestion();


        // Types 3 and 5 build no per-option data; they get plain option text lists further down.
        if (Integer.parseInt(qObject.type) == 3 || Integer.parseInt(qObject.type) == 5) {

        } else {
            ListIterator<String> it = options.listIterator();
            while (it.hasNext()) {
                // nextIndex is read before next, so currOptionNo is the zero-based position of the
                // option about to be read. Answers are compared as zero-based integers: with
                // options A, B, C and answers ["2"], only C is marked correct.
                currOptionNo = it.nextIndex();
                evalFlag = false;
                String currOptString = it.next();

                Iterator<String> it2 = cArr.iterator();

                // break backup leaves the block with evalFlag true as soon as an answer matches.
                // If the loop runs out, evalFlag ends up false.
                backup:
                {
                    while (it2.hasNext()) {
                        int answer = Integer.parseInt(it2.next());
                        if (answer == currOptionNo) {
                            evalFlag = true;
                            qArr = "answer:" + answer + " currOptionNo:" + currOptionNo + " evalFlag:" + evalFlag;
                            break backup;
                        }
                    }
                    evalFlag = false;
                }

                // 888 marks an option without a feedback entry
                String msg = "888";

                // Correct options take their feedback from the correct lists (cfbi/cfeedback), and
                // wrong ones from the incorrect lists.
                if (evalFlag == true) {
                    feedBackArr = qObject.cfbi;
                    feedbacks = qObject.cfeedback;
                } else {
                    feedBackArr = qObject.ifbi;
                    feedbacks = qObject.ifeedback;

                }
                // A feedback entry is matched by the option number as text, with its key
                // trimmed. Its value is an index into the correct or incorrect feedback list,
                // chosen by evalFlag. With no matching entry, msg keeps the 888 marker and ends up
                // empty.
                if (feedBackArr != null) {
                    Iterator<FBMap> it3 = feedBackArr.iterator();
                    while (it3.hasNext()) {
                        FBMap fbm = it3.next();
                        if ((currOptionNo + "").equals(fbm.key.trim())) {
                            msg = fbm.value;
                            break;
                        }
                    }
                    // A matched FBMap value must be a numeric string and a valid index into the
                    // chosen feedback list; a non-numeric value throws NumberFormatException.
                    // Example: key "2" with value "0" picks feedbacks.get(0).
                    int index = Integer.parseInt(msg);
                    if (index != 888)
                        msg = feedbacks.get(index);
                    else
                        msg = "";
                    // A null or empty feedback entry becomes an empty string.
                    if (msg != null && msg.length() > 0)
                        msg = "" + msg;
                    else
                        msg = "";
                }
                else {
                    msg = "";
                }


                // Correct options get the green box and check icon; all others get the red box and
                // cross icon.
                int successResource = R.drawable.quiz_option_red_box_state;
                if (evalFlag == true) {
                    successResource = R.drawable.quiz_option_green_box_state;
                }

                int resource = R.drawable.cross;
                if (evalFlag == true)
                    resource = R.drawable.check;

                // Arguments are the option text, feedback text, 1 or 0 for correctness,
                // background, icon and an empty string.
                optionsDataArray.add(new AssessmentOptionData(currOptString, msg, evalFlag ? 1 : 0, successResource, resource, ""));
            }
            argsa.putParcelableArrayList("optionsData", optionsDataArray);
        }
        argsa.putInt("qNo", qNo);
        argsa.putInt("mode", mode); //0: normal_mode, 1:review_mode

        // The answer list is always passed, empty when the question has none.
        argsa.putStringArrayList("answers", cArr);

        Fragment opFragment = null;

        // Type 0 uses the image option fragment only when the first option image has a non-empty
        // value. The other images are not checked.
        if (Integer.parseInt(qObject.type) == 0) {
            List<FBMap> imgArr = qObject.optImages;
            if (imgArr != null && imgArr.size() > 0 && !(qObject.optImages.get(0).value.equals(""))) {
                qArr = "" + qObject.type;
                ArrayList<String> images = new ArrayList<String>();
                Iterator<FBMap> iter = qObject.optImages.iterator();
                while (iter.hasNext()) {
                    images.add(iter.next().value);
                }
                // This replaces the parcelable option data stored under the same "optionsData" key
                // with a list of image values.
                argsa.putStringArrayList("optionsData", images);
                opFragment = new ImageOptionFragment();
            }
            else {
                qArr = "" + qObject.type;
                opFragment = new QuizOptionsFragment2();
            }
        }
        else if (Integer.parseInt(qObject.type) == 1) {

            List<FBMap> imgArr = qObject.optImages;
            if (imgArr != null && imgArr.size() > 0 && !(qObject.optImages.get(0).value.equals(""))) {
                qArr = "" + qObject.type;
                ArrayList<String> images = new ArrayList<String>();
                Iterator<FBMap> iter = qObject.optImages.iterator();
                while (iter.hasNext()) {
                    images.add(iter.next().value);
                }
                argsa.putStringArrayList("optionsData", images);
                opFragment = new DragOptionFragment();
            }
            else {
                qArr = "" + qObject.type;
                opFragment = new OptionsFragment();
            }
        }
        else if (Integer.parseInt(qObject.type) == 4) {
            qArr = "" + qObject.type;
            opFragment = new QuizOptionsFragment2();
        }
        else if (Integer.parseInt(qObject.type) == 3) {
            argsa.putStringArrayList("answerItems", (ArrayList<String>) qObject.answerItems);
            qArr = "" + qObject.type;

            boolean imgQueFlag = false, imgOptFlag = false;
            List<FBMap> imgArr = qObject.ansImages;
            if (imgArr != null && imgArr.size() > 0 && !(qObject.ansImages.get(0).value.equals(""))) {
                imgQueFlag = true;
            }

            List<FBMap> imgArr2 = qObject.optImages;
            if (imgArr2 != null && imgArr2.size() > 0 && !(qObject.optImages.get(0).value.equals(""))) {
                imgOptFlag = true;
            }

            if (imgQueFlag == false && imgOptFlag == false) {
                ArrayList<String> options2 = new ArrayList<String>();
                ListIterator<String> it2 = options.listIterator();
                while (it2.hasNext()) {
                    options2.add(it2.next());
                }
                argsa.putStringArrayList("optionsData", options2);
                opFragment = new QuizTextOptionFragment();
            }
            else if (imgQueFlag == false && imgOptFlag == true) {
                ArrayList<String> images = new ArrayList<String>();
                Iterator<FBMap> iter = qObject.optImages.iterator();
                while (iter.hasNext()) {
                    images.add(iter.next().value);
                }
                argsa.putStringArrayList("optionsData", images);
                opFragment = new QuizImageOptionFragment();
            }
        }
        else if (Integer.parseInt(qObject.type) == 5) {
            argsa.putStringArrayList("answerItems", (ArrayList<String>) qObject.answerItems);
            qArr = "" + qObject.type;

            boolean imgQueFlag = false;
            List<FBMap> imgArr = qObject.ansImages;
            if (qObject.qimage != null && !qObject.qimage.equals("")) {
                imgQueFlag = true;
            }

            if (imgArr != null && imgArr.size() > 0) {
                qObject.ansImages.get(0).value.equals("");
            }

            if (imgQueFlag == false) {
                ArrayList<String> options2 = new ArrayList<String>();
                ListIterator<String> it2 = options.listIterator();
                while (it2.hasNext()) {
                    options2.add(it2.next());
                }
                argsa.putStringArrayList("optionsData", options2);
                opFragment = new DndOptionFragment();
            }
        }
        // Arguments are attached only when a fragment was chosen; callers must handle a null
        // result.
        if (opFragment != null) {

            opFragment.setArguments(argsa);
        }


        return opFragment;
    }

    /**
     * Serialises the attempt to JSON and stores it in Prefs under its position in the round.
     * Positions repeat every round, so stored attempts are cleared whenever a new round or test
     * starts. layout must already be inflated.
     */
    public void saveAttempt(int qNo, AttemptQuestion aq) {
        Gson gson = new Gson();
        Prefs prefs = Prefs.getInstance(layout.getContext());
        String sg = "gson.toJson(attemptQuestion):" + gson.toJson(aq);
        prefs.saveFormativeQuiz(qNo, gson.toJson(aq));
    }

    @SuppressLint("NewApi")
    public void showResults() {
        long endTime = System.currentTimeMillis();
        // From here on startTime holds the elapsed milliseconds, not a timestamp; this is the
        // duration passed to trackTestCompleted.
        startTime = endTime - startTime;
        nextButton = layout.findViewById(R.id.quizNextBtn);
        nextButton.setVisibility(View.INVISIBLE);


        quitButton = layout.findViewById(R.id.quizQuitBtn);
        quitButton.setVisibility(View.INVISIBLE);
        submitButton = layout.findViewById(R.id.quizSubmitBtn);
        submitButton.setVisibility(View.INVISIBLE);

        // Hides the question panel and shows the result board with its buttons.
        parentLayout.setVisibility(View.GONE);
        resultPlace.setVisibility(View.VISIBLE);
        resultBtnContainer.setVisibility(View.VISIBLE);
        // With quizs null, later calls to showExitDialog take their finished-test branches.
        quizs = null;
        // The mode switcher becomes the activity's presenter, which the review button flow relies
        // on.
        callback = new QuizModeSwitcher(this);

        View v = layout.findViewById(R.id.quizResultReviewBtn);

        v.setOnClickListener(new SubmitClickListener(this));
        View continueBtn = layout.findViewById(R.id.quizTopicContinueBtn);

        continueBtn.setOnClickListener(new FinishClickListener2(this));
        prefs = Prefs.getInstance(getActivity());
        String str = "t_attempted:" + prefs.getTotalPtCount();

        ((AssessmentActivity) getActivity()).setPresenter(callback);

        Map<Integer, Integer> topicScoreMap = new HashMap<Integer, Integer>();
        String str2 = "topicScoreLength : " + topicScores.length + " - topicIdsLength : " + topicIds.length;
        int num = 0;
        int ids[];
        // Walks topicIds and topicScores in step, so both arrays must have the same length and
        // order (both hold one entry here). Each score is also rounded into a map keyed by topic
        // id for the server requests.
        for (int id : ids = topicIds) {
            totalScore += topicScores[num];
            topicScoreMap.put(id, Math.round(topicScores[num]));
            String s = "topicNum : " + num + " - topicScore : " + topicScores[num] + " - id : " + id + " - totalScore : " + totalScore;
            num++;
        }
        LessonDao lessonDao = LessonDao.getInstance(getActivity());

        FragmentActivity activity = getActivity();
        QuizDbOpener dbOpener = new QuizDbOpener(activity);
        SQLiteDatabase database = dbOpener.open();
        str2 = "totalScore : " + totalScore + " - topicIdslength : " + topicIds.length + " - topicScoreLength : " + topicScoreMap.size();
        // Each topic counts out of 100. Example: one topic scored 75.0 gives round(75 / 100 * 100)
        // = 75.
        int score = Math.round((totalScore / (float) (topicIds.length * 100)) * 100);

        // One row is added to assessment_scores with type "pst", the time of the attempt, the
        // percentage and the lesson.
        ContentValues values = new ContentValues();
        values.put("type", "pst");
        values.put("attempt_date", System.currentTimeMillis());
        values.put("score", score);
        values.put("lesson_id", lessonId);
        database.insert("assessment_scores", null, values);
        dbOpener.db.close();

        // The attempt counters are incremented before the requests are built, so
        // getNoOfPstAttempted below already includes this attempt.
        prefs.saveLessonResult(lessonId, MSConstants.AssessmentType.POST_TEST.value, lessonName, score);
        lessonDao.updateAssessmentProgress(lessonScoreId, 6, 6, score);
        prefs.incrementPstAttempted(lessonId);
        prefs.incrementTotalTestCount();

        // Send students score to the Server
        List<String> scores = new ArrayList<String>();
        String quizName = MSConstants.AssessmentType.POST_TEST.toString();
        // Each topic score is queued as its own request, carrying the attempt count, lesson id,
        // score, topic id and current time. The remaining values are passed as written.
        for (Map.Entry<Integer, Integer> entry : topicScoreMap.entrySet()) {
            new RequestQueue(getActivity()).queueRequest(MSConstants.HttpServiceType.ASSESSMENT_SCORE, new String[]{"20", quizName, "" + prefs.getNoOfPstAttempted(lessonId), "CBSE", "8", "" + lessonId, "" + entry.getValue(), "" + 2, "" + entry.getKey(), "" + System.currentTimeMillis()});
            scores.add("" + entry.getValue());
        }

        // *** Send Analytics
        AnalyticsTracker.getInstance(getActivity()).trackTestCompleted(subjectId, "" + lessonNum, "" + lessonId, "posttest", score, startTime, "" + MSConstants.AssessmentType.POST_TEST.value, this.lessonName);

        // The lesson title from LessonDao is shown with the score in a result fragment that
        // replaces whatever is in resultboard_place.
        AssessmentResultData resultData = new AssessmentResultData(lessonDao.getLessonById(lessonId).title, score, MSConstants.AssessmentType.POST_TEST.value);
        Bundle args = new Bundle();
        args.putParcelable("resultData", resultData);

        FragmentTransaction mTransaction;

        Fragment resultBoardFragment = new QuizResultFragment();
        resultBoardFragment.setArguments(args);
        mTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        mTransaction.replace(R.id.resultboard_place, resultBoardFragment, null);
        mTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layout = (RelativeLayout) inflater.inflate(R.layout.quiz_assessment_pre_post_test_layout, viewGroup, false);
        mode = 0;
        if (getArguments() != null) {
            subjectId = getArguments().getInt("SUBJECT_ID");
        }

        reviewQuestions = new ArrayList<Question>();
        reviewAnswers = new ArrayList<AttemptQuestion>();
        reviewPoints = new ArrayList<Integer>();
        startTime = System.currentTimeMillis();
        displayNumber = 0;
        prefs = Prefs.getInstance(getActivity());
        // Stored attempts are cleared so that loadAttempt cannot return answers from an earlier
        // test.
        prefs.clearFormativeQuizzes();
        pendingAttempts = new HashMap<Integer, ArrayList<ArrayList<Integer>>>();

        parentLayout = layout.findViewById(R.id.quizAssessmentParentLayout);
        resultPlace = layout.findViewById(R.id.resultboard_place);
        resultBtnContainer = layout.findViewById(R.id.quizResultBtnContainer);
        nextButton = layout.findViewById(R.id.quizNextBtn);
        nextButton.setOnClickListener(new NextQuestionClickListener(this));

        View q = layout.findViewById(R.id.quizSurfaceProtected);

        prevButton = layout.findViewById(R.id.quizPrevBtn);
        prevButton.setOnClickListener(new PrevQuestionClickListener(this));
        prevButton.setVisibility(View.INVISIBLE);

        submitButton = layout.findViewById(R.id.quizSubmitBtn);
        submitButton.setOnClickListener(new SubmitAnswerClickListener(this));
        submitButton.setVisibility(View.INVISIBLE);

        quitButton = layout.findViewById(R.id.quizQuitBtn);
        quitButton.setOnClickListener(new ShowResultClickListener(this));


        q = layout.findViewById(R.id.quizSurfaceProtected);

        indicatorScroll = (HorizontalScrollView) layout.findViewById(R.id.quizScrollIndicators);

        // The outer frame and inner dot sizes used for each progress indicator.
        indicatorPadding = ResourceUtil.getDpAsPixelX(30);
        indicatorSize = ResourceUtil.getDpAsPixelX(80);

        // These are static fields, so the names apply to every later user of these classes in the
        // process.
        QuizDbOpener.DB_NAME = "msquiz_components_g07.db";
        QuizDatabaseHelper.databaseName = "msquiz_g07.db";
        QuizDatabaseHelper.quizTableName = "quiz_cbse_g07";
        Bundle args = getArguments();
        // The full topic id array goes to the distributor, but only its first id is kept for
        // scoring.
        int[] topicIds = args.getIntArray("topicIds");
        int arr_debug = 0;
        for (int arr : topicIds) {
            String arr_message = "prepareQuestions: arr::" + arr + ", arr_debug::" + arr_debug;
            arr_debug++;
        }
        this.topicIds = new int[]{topicIds[0]};
        // This local shadows the field; the field is assigned only once a round has loaded.
        int lessonId = args.getInt("lessonId");
        lessonNum = args.getInt("lessonNum");
        lessonName = args.getString("LESSON_NAME");
        String object_debug = "prepareQuestions: topicIds arr length::" + topicIds.length + ", lessonId::" + lessonId + ", lessonNum::" + lessonNum + ", lessonName::" + lessonName + ",topicIds::" + this.topicIds;
        // If construction fails, the action is flagged as unsuccessful and the activity finishes.
        // distributor stays null, so no questions load.
        try {
            distributor = new QuestionsDistributor(layout.getContext(), 1, topicIds, lessonId);
            object_debug = "prepareQuestions: questionsDistributor::" + distributor;

        }catch (Exception e){
            e.printStackTrace();
            Prefs.getInstance(layout.getContext()).setUnsuccessfulAction();

            getActivity().finish();
        }
        ticker = (TextView) layout.findViewById(R.id.txtTicker);
        int num = 0;
        if (distributor != null) {
            // setParam is called twice with the same criteria. The first result checks that
            // questions exist and sets the topic and level, and the second result supplies the
            // questions actually shown.
            Quizs quizs = distributor.setParam(new String[]{"same", "2"}, ticker, 1);
            String quesObj = "quesObj:" + quizs;
            if (quizs != null) {
                // Four slots: one correct-option count per question of a round.
                ResourceUtil.pixelSizes = new int[4];
                topicId = quizs.getTopicId();
                level = quizs.getLevel();
                topicIndex = 1;
                this.lessonId = lessonId;
                questions = quizs.getQuestions();
                num = questions.size();

                if ((num) != 0) {
                    // A single score slot, matching the single topic id kept above.
                    topicScores = new float[1];
                    displayNumber = 1;

                    this.quizs = distributor.setParam(new String[]{"same", "2"}, ticker, 1);

                    questions = this.quizs.getQuestions();
                    level = this.quizs.getLevel();

                    int num2 = questions.size();
                    currentIndex = 0;
                    attemptRound = 0;
                    questionCount = num2;
                    String st1 = "num:" + num2;
                    nextDecider = new NextQuestionDecider(getActivity());
                    prefs = Prefs.getInstance(getActivity());
                    // Stored post-test levels are reset, then level 1 is seeded with an all-ones
                    // array.
                    prefs.resetPtLevels();

                    int[] numbub = new int[4];
                    for (int i = 0; i < 4; i++) {
                        numbub[i] = 1;
                    }
                    prefs.savePtLevels(numbub, 1);

                    // -1 in every slot marks all four questions as unanswered: grey indicators,
                    // and counted as no attempt in scoreTopic.
                    ResourceUtil.dimensionsPx = new int[4];
                    for (int i = 0; i < 4; i++) {
                        ResourceUtil.dimensionsPx[i] = -1;
                    }
                }
            }
        }

        // The quiz starts only when the first round has questions; otherwise the empty layout is
        // returned.
        if (num > 0) {
            LessonDao lessonDao = LessonDao.getInstance(getActivity());
            lessonScoreId = lessonDao.getAssessmentScore(this.lessonId, MSConstants.AssessmentType.POST_TEST.value);
            startQuiz();
            new Date().getTime();
        }

        return layout;
    }

    /**
     * Shows question index of the current round. It runs one transaction for the QuestionFragment
     * and another for the option fragment, with slide animations chosen by direction. Out-of-range
     * indexes are ignored. fragmentManager must already be set by startQuiz.
     */
    public void showQuestion(boolean forward, int index) {
        String msg = "resetAssessment CURR_FRAGMENT_NO::" + index;
        if (index < questions.size() && index > -1) {
            Question question = questions.get(index);
            int enterAnim;
            int exitAnim;
            if (forward) {
                enterAnim = R.anim.next_in_trans;
                exitAnim = R.anim.next_out_trans;
            } else {
                enterAnim = R.anim.prev_in_trans;
                exitAnim = R.anim.prev_out_trans;
            }
            msg = index + "   " + questions.size();
            if (questions != null && questions.size() > 0) {
                msg = "question:" + question.type;
                FragmentTransaction questionTransaction = fragmentManager.beginTransaction();
                questionTransaction.setCustomAnimations(enterAnim, exitAnim);
                Bundle args = new Bundle();
                Integer questionType = Integer.parseInt(question.type);
                msg = "assessmentQuestionData.getType():" + question.type;
                // Image based variants of types 1 and 0 are shown as types 8 and 9
                List<FBMap> imgArr;
                if (question.type.equals("1") && (imgArr = question.optImages) != null && imgArr.size() > 0
                        && !question.optImages.get(0).value.equals("")) {
                    questionType = 8;
                } else if (question.type.equals("0")) {
                    List<FBMap> imgArr2 = question.optImages;
                    if (imgArr2 != null && imgArr2.size() > 0 && !question.optImages.get(0).value.equals("")) {
                        questionType = 9;
                    }
                }
                // The shown number continues across rounds: index + 1 + attemptRound * 4. Example:
                // second round (attemptRound 1) at index 2 shows question 7.
                args.putParcelable("questionData",
                        new AssessmentQuestionData(questionType, index + 1 + attemptRound * 4, question.question,
                                question.qimage));
                args.putInt("assessmentType", MSConstants.AssessmentType.POST_TEST.value);
                Fragment questionFragment = new QuestionFragment();
                questionFragment.setArguments(args);
                questionTransaction.replace(R.id.question_place, questionFragment, null);
                questionTransaction.commit();
                FragmentTransaction optionTransaction = fragmentManager.beginTransaction();
                optionTransaction.setCustomAnimations(enterAnim, exitAnim);
                // Building the option fragment also saves the previous attempt and loads this
                // question's attempt. A null result removes the old option fragment so stale
                // options do not stay on screen.
                Fragment optionFragment = createOptionFragment(question, index);
                if (optionFragment != null)
                    optionTransaction.replace(R.id.option_place, optionFragment, null);
                else if (fragmentManager.findFragmentById(R.id.option_place) != null)
                    optionTransaction.remove(fragmentManager.findFragmentById(R.id.option_place));
                optionTransaction.commit();
                // Outside answering mode the indicator strip is scrolled to the shown question.
                if (mode != 0) {
                    getActivity().runOnUiThread(new IndicatorScroller(this, index));
                }
            }
        }
    }

    public int getPreviousIndex() {
        return previousIndex;
    }

    public int setPreviousIndex(int previousIndex) {
        this.previousIndex = previousIndex;
        return previousIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return currentIndex;
    }

    /**
     * Post-increment: returns the index before it was raised.
     */
    public int incrementCurrentIndex() {
        return currentIndex++;
    }

    public int setAttemptRound(int attemptRound) {
        this.attemptRound = attemptRound;
        return attemptRound;
    }

    /**
     * Post-decrement: returns the index before it was lowered.
     */
    public int decrementCurrentIndex() {
        return currentIndex--;
    }

    public int setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
        return questionCount;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Rebuilds the whole indicator strip for the given number of questions.
     */
    public void updateIndicators(int msg) {
        buildIndicators(msg);
    }

    public View[] getIndicatorLayouts() {
        return indicatorLayouts;
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    /**
     * Shows the question at currentIndex, which is not necessarily the first one.
     */
    public void loadFirstQuestion() {
        startQuiz();
    }

    public FragmentManager getQuizFragmentManager() {
        return fragmentManager;
    }

    @Override
    public void onPause() {
        super.onPause(); // required for Android
        if (mode == 1) {
            if (prefs == null) {
                prefs = Prefs.getInstance(getActivity());
            }
        }
    }

    @SuppressLint("NewApi")
    public void onNavClick(View view) {
        if (mode == 2 && ((Integer) ((AssessmentActivity) getActivity()).correctAnswerLayout.getTag()) == 1) {
            ((AssessmentActivity) getActivity()).yourAnswerLayout.performClick();
            mode = 1;
        }
        NavTask navDemo = new NavTask();
        int i = view.getId();
        Integer in = Integer.valueOf(i);

        // doInBackground only returns the id, so the navigation itself runs in onPostExecute on
        // the UI thread.
        navDemo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, in);
    }

    /**
     * Navigates on the UI thread using the id passed in. The next-button id moves forward; any
     * other id, including the default id of a plain new View, takes the backward branch.
     */
    class NavTask extends AsyncTask<Integer, Integer, Integer> {

        final PostTestFragment fragment = PostTestFragment.this;


        @Override
        protected Integer doInBackground(Integer... params) {
            return params[0];
        }

        @Override
        protected void onPostExecute(Integer i) {
            super.onPostExecute(i);
            String s;
            if (i == R.id.quizNextBtn) {
                s = currentIndex + " -- " + questionCount;

                // An index past the round is clamped to the last question without showing
                // anything.
                if (currentIndex >= questionCount) {
                    setCurrentIndex(questionCount - 1);

                } else {
                    showQuestion(true, currentIndex);
                    // On the last question, answering mode stops here; other modes post the result
                    // panel task.
                    if (currentIndex == questionCount - 1) {
                        s = currentIndex + " " + (questionCount - 1);
                        s = currentIndex + " -- " + questionCount;

                        if (mode == 0) {
                            return;
                        }
                        getActivity().runOnUiThread(new ShowResultPanelTask(this));
                    }
                }
            } else {
                // A negative index is clamped to 0 without showing anything. Reaching index 0
                // posts the question panel task.
                if (currentIndex <= -1) {
                    setCurrentIndex(0);
                } else {
                    s = currentIndex + " -- " + questionCount;
                    showQuestion(false, currentIndex);

                    if (currentIndex == 0) {
                        getActivity().runOnUiThread(new ShowQuestionPanelTask(this));
                    }
                }
            }
        }
    }

    /**
     * Outside answering mode, posts ShowViewTask when the previous button is not visible. It then
     * fakes a next-button click, so the question at currentIndex is shown with forward animation.
     */
    public boolean performNext() {
        if (mode != 0 && prevButton.getVisibility() != View.VISIBLE) {
            getActivity().runOnUiThread(new ShowViewTask(this));
        }
        View v = new View(layout.getContext());
        v.setId(R.id.quizNextBtn);
        onNavClick(v);
        return true;
    }

    /**
     * Creates one clickable frame per question, with a centred dot coloured from the static
     * arrays. Example: pixelSizes[i] = 2 gives green for dimensionsPx[i] = 2, red for 1, and grey
     * for -1. Both arrays must have at least questionCount entries.
     */
    private void buildIndicators(int questionCount) {
        indicatorLayouts = new View[questionCount];
        indicatorsContainer = (LinearLayout) layout.findViewById(R.id.quizIndicators);
        indicatorsContainer.setVisibility(View.VISIBLE);
        indicatorsContainer.removeAllViews();

        for (int i = 0; i < questionCount; i++) {
            LinearLayout frame = new LinearLayout(layout.getContext());
            frame.setLayoutParams(new LinearLayout.LayoutParams(indicatorSize, indicatorSize));

            View v = new View(layout.getContext());
            LinearLayout.LayoutParams convertedLayoutParams = new LinearLayout.LayoutParams(indicatorPadding, indicatorPadding);
            convertedLayoutParams.gravity = android.view.Gravity.CENTER;
            v.setLayoutParams(convertedLayoutParams);
            frame.addView(v);
            indicatorLayouts[i] = frame;
            int num = ResourceUtil.dimensionsPx[i];
            if (ResourceUtil.dimensionsPx[i] == -1)
                v.setBackgroundResource(R.drawable.quiz_gray_oval_indicator_state);
            else if (ResourceUtil.dimensionsPx[i] == ResourceUtil.pixelSizes[i])
                v.setBackgroundResource(R.drawable.quiz_green_oval_indicator_state);
            else
                v.setBackgroundResource(R.drawable.quiz_red_oval_indicator_state);

            frame.setOnClickListener(new IndicatorClickListener(this, i));
            indicatorsContainer.addView(frame);
        }
    }

    /**
     * Saves the current attempt, then builds a dialog for the situation. dialogType 1 offers
     * submission: a final-question message when quizs is null, and a not-all-attempted warning
     * otherwise. Any other type offers quitting: in answering mode with a round loaded it asks for
     * confirmation; in other modes with a round loaded it finishes the activity at once; with no
     * round it warns that nothing was attempted. Which button sets what is decided by the listener
     * classes attached.
     */
    public void showExitDialog(final int dialogType) {

        Prefs prefs = Prefs.getInstance(getActivity());

        String str = prefs.getFormativeQuestionCount() + " " + questionCount;
        saveAttempt(currentIndex, ResourceUtil.attemptQuestion);

        str = "--dialogType:" + dialogType + "--quizs " + quizs;

        if (dialogType == 1) {
            if (quizs == null) {
                dialog = new QuizDialog(getActivity(), null,
                        R.layout.quiz_box_dialog_layout_normal,
                        700,
                        360,
                        R.drawable.alert,
                        R.drawable.neg_button,
                        R.drawable.pos_button,
                        new String[]{"Submit", "You have reached the final question.", "", "NO, RETURN TO POST-TEST", "YES, SUBMIT"});
                dialog.setCancelable(false);
                View leftAlignedBtn = dialog.findViewById(R.id.quitDialogRightBtn);
                leftAlignedBtn.setOnClickListener(new DialogDismissListener(this));
                View rightAlignedBtn = dialog.findViewById(R.id.quizDialogLeftBtn);
                rightAlignedBtn.setOnClickListener(new ResultDismissListener(this));
            } else {
                dialog = new QuizDialog(getActivity(), null,
                        R.layout.quiz_box_dialog_layout_normal,
                        700,
                        360,
                        R.drawable.stop,
                        R.drawable.neg_button,
                        R.drawable.pos_button,
                        new String[]{"Submit", "You have not attempted all the questions.", "Are you sure you want to submit!", "NO, RETURN TO POST-TEST", "YES, SUBMIT"});
                View leftAlignedBtn = dialog.findViewById(R.id.quitDialogRightBtn);
                leftAlignedBtn.setOnClickListener(new DialogDismissListener2(this));
                View rightAlignedBtn = dialog.findViewById(R.id.quizDialogLeftBtn);
                rightAlignedBtn.setOnClickListener(new DismissDialogClickListener(this));
            }
        } else {
            if (quizs != null) {
                if (mode == 0) {
                    dialog = new QuizDialog(getActivity(), null,
                            R.layout.quiz_box_dialog_layout_normal,
                            700,
                            360,
                            R.drawable.sad,
                            R.drawable.neg_button,
                            R.drawable.pos_button,
                            new String[]{"Quit", "Do you really want to quit?", "There are only a few more questions to answer.", "NO, RETURN TO POST-TEST", "YES, QUIT"});
                    View leftAlignedBtn = dialog.findViewById(R.id.quitDialogRightBtn);
                    leftAlignedBtn.setOnClickListener(new FinishClickListener(this));
                    View rightAlignedBtn = dialog.findViewById(R.id.quizDialogLeftBtn);
                    rightAlignedBtn.setOnClickListener(new DismissClickListener(this));
                } else {
                    ((AssessmentActivity) getActivity()).finish();
                    return;
                }
            } else {
                dialog = new QuizDialog(getActivity(), null,
                        R.layout.quiz_box_dialog_layout_normal,
                        700,
                        360,
                        R.drawable.sad,
                        R.drawable.neg_button,
                        R.drawable.pos_button,
                        new String[]{"Quit", "Do you really want to quit?", "You have not attempted any question!!!", "NO, RETURN TO POST-TEST", "YES, QUIT"});
                View leftAlignedBtn = dialog.findViewById(R.id.quitDialogRightBtn);

                long currTime = System.currentTimeMillis();

                leftAlignedBtn.setOnClickListener(new SubmitResultClickListener(this));
                View rightAlignedBtn = dialog.findViewById(R.id.quizDialogLeftBtn);
                rightAlignedBtn.setOnClickListener(new DismissButtonListener(this));
            }
        }
        // The dialog is dismissed before it is shown.
        dialog.dismiss();
        dialog.show();
    }

    /**
     * Makes the next button visible if needed, then navigates with an id-less view. NavTask
     * therefore takes its backward branch and shows currentIndex with backward animation.
     */
    public boolean revealNext() {
        if (nextButton.getVisibility() != View.VISIBLE)
            getActivity().runOnUiThread(new ShowNextButtonTask(this));

        View v = new View(layout.getContext());
        onNavClick(v);
        return true;
    }

    /**
     * Reads the stored JSON for qNo. The "nill" value marks that nothing was stored, which yields
     * null.
     */
    public AttemptQuestion loadAttempt(int qNo) {
        Gson gson = new Gson();

        Prefs prefs = Prefs.getInstance(layout.getContext());

        String sg = prefs.getFormativeQuiz(qNo);
        if (!sg.equals("nill"))
            return gson.fromJson(sg, AttemptQuestion.class);
        else
            return null;
    }

    /**
     * Takes the activity's support fragment manager, which every later showQuestion needs, and
     * shows the question at currentIndex.
     */
    private void startQuiz() {


        new DeferredTaskFragment();

        fragmentManager = getActivity().getSupportFragmentManager();
        showQuestion(true, currentIndex);
    }

    /**
     * Re-enables the indicator highlighted before and recolours it from its stored state, then
     * remembers ind. highlightIndicator styles the new one.
     */
    public void updateIndicator(int ind) {
        if (lastIndicator != 9999) {
            indicatorLayouts[lastIndicator].setEnabled(true);
            String str = "points:" + ResourceUtil.dimensionsPx[ind] + " " + ind + " " + lastIndicator + " " + ResourceUtil.dimensionsPx[lastIndicator];
            if (ResourceUtil.dimensionsPx[lastIndicator] == -1)
                ((LinearLayout) indicatorLayouts[lastIndicator]).getChildAt(0).setBackgroundResource(R.drawable.quiz_gray_oval_indicator_state);
            else if (ResourceUtil.dimensionsPx[lastIndicator] == ResourceUtil.pixelSizes[lastIndicator])
                ((LinearLayout) indicatorLayouts[lastIndicator]).getChildAt(0).setBackgroundResource(R.drawable.quiz_green_oval_indicator_state);
            else
                ((LinearLayout) indicatorLayouts[lastIndicator]).getChildAt(0).setBackgroundResource(R.drawable.quiz_red_oval_indicator_state);
        }
        lastIndicator = ind;
    }

    // Scores a finished round of four questions and loads the next round, or ends the test
    public void scoreTopic() {
        int[] correctPoints = new int[4];
        int[] noOfAttempts = new int[4];
        String str = "currQNo--:" + ResourceUtil.dimensionsPx.length + " " + currentIndex;
        // Acts only when currentIndex is 4, one past the last question of a four-question round;
        // at any other index nothing happens.
        if (currentIndex == 4) {

            for (int i = 0; i < ResourceUtil.dimensionsPx.length; i++) {

                String str2 = "scorechecking--:" + ResourceUtil.dimensionsPx[i] + "  " + ResourceUtil.pixelSizes[i];
                // Per question: a value equal to the correct-option count is correct (attempt 1);
                // a negative value is unanswered (attempt -1); anything else is wrong (attempt 0).
                if (ResourceUtil.dimensionsPx[i] == ResourceUtil.pixelSizes[i]) {
                    correctPoints[i] = 1;
                    noOfAttempts[i] = 1;
                } else if (ResourceUtil.dimensionsPx[i] < 0) {
                    correctPoints[i] = 0;
                    noOfAttempts[i] = -1;

                } else {
                    correctPoints[i] = 0;
                    noOfAttempts[i] = 0;
                }
            }
            int totalPoints = 0;
            for (int i = 0; i < 4; i++) {
                totalPoints += correctPoints[i];
            }

            // Scores rise with level: level 1 gives points × scoreUnit (0–4 units), level 2 gives
            // 4 + points (5–8), and higher levels give 8 + points (9–12). Example: level 2 with 3
            // correct gives 7 × scoreUnit. At levels 2 and up, 0 points leaves the slot unchanged.
            // topicIndex is always 1, so each round overwrites slot 0.
            if (level == 1) {
                if (totalPoints == 4) {
                    topicScores[topicIndex - 1] = MSConstants.scoreUnit * (4);
                } else if (totalPoints == 3) {
                    topicScores[topicIndex - 1] = MSConstants.scoreUnit * (3);
                } else if (totalPoints == 2) {
                    topicScores[topicIndex - 1] = MSConstants.scoreUnit * (2);
                } else if (totalPoints == 1) {
                    topicScores[topicIndex - 1] = MSConstants.scoreUnit;
                } else {
                    topicScores[topicIndex - 1] = 0;
                }
            } else if (level == 2) {
                if (totalPoints == 4) {
                    topicScores[topicIndex - 1] = MSConstants.scoreUnit * (8);
                } else if (totalPoints == 3) {
                    topicScores[topicIndex - 1] = MSConstants.scoreUnit * (7);
                } else if (totalPoints == 2) {
                    topicScores[topicIndex - 1] = MSConstants.scoreUnit * (6);
                } else if (totalPoints == 1) {
                    topicScores[topicIndex - 1] = MSConstants.scoreUnit * (5);
                }
            } else {
                if (totalPoints == 4) {
                    topicScores[topicIndex - 1] = MSConstants.scoreUnit * (12);
                } else if (totalPoints == 3) {
                    topicScores[topicIndex - 1] = MSConstants.scoreUnit * (11);
                } else if (totalPoints == 2) {
                    topicScores[topicIndex - 1] = MSConstants.scoreUnit * (10);
                } else if (totalPoints == 1) {
                    topicScores[topicIndex - 1] = MSConstants.scoreUnit * (9);
                }
            }

            str = "--" + level + "--Totalpoint--" + totalPoints + "--totalscore---" + topicScores[topicIndex - 1] + " currTopicNun:" + topicIndex;

            str = "level:" + level + " score:" + topicScores[topicIndex - 1];

            str = "totalAttempts:" + noOfAttempts[0] + "totalAttempts:" + noOfAttempts[1];
            // The attempt states of this round are stored under the current level.
            prefs = Prefs.getInstance(getActivity());
            prefs.savePtLevels(noOfAttempts, level);
            int[] leveldata = prefs.getPtLevels(level);
            str = "1:" + leveldata[0] + " currLevel:" + level + "2:" + leveldata[1] + " currLevel:" + level + "totalPoints[0]:" + correctPoints[0] + " totalPoints[1]:" + correctPoints[1];

            // The decider turns the distributor's current level and this round's correct count
            // into criteria for the next round; setParam returns null when there is none.
            int difficulty = distributor.getCurrentLevel();
            int points = 0;
            for (int i = 0; i < correctPoints.length; i++)
                points += correctPoints[i];
            String[] nextLevelCriteria = nextDecider.parseXML(difficulty, points);
            quizs = distributor.setParam(nextLevelCriteria, ticker, 1);
            // For a new round, stored attempts and answer states are cleared and the indexes
            // reset. attemptRound grows, so numbering and review slots continue from the last
            // round. pixelSizes entries are overwritten as each question is shown.
            if (quizs != null) {

                prefs.clearFormativeQuizzes();
                for (int i = 0; i < 4; i++)
                    ResourceUtil.dimensionsPx[i] = -1;
                level = quizs.getLevel();
                topicId = quizs.getTopicId();
                topicIndex = 1;
                questions = quizs.getQuestions();

                previousIndex = 99;
                currentIndex = 0;
                attemptRound++;
            } else {
                // With no further round, the next button is hidden and the submit dialog opens.
                nextButton.setVisibility(View.INVISIBLE);
                showExitDialog(1);
            }
        }
    }

    /**
     * In answering mode the indicator gets the plain pressed style. Otherwise it gets a pressed
     * style matching grey, green or red. It is disabled until updateIndicator re-enables it.
     */
    public void highlightIndicator(int ind) {
        if (mode == 0)
            ((LinearLayout) indicatorLayouts[ind]).getChildAt(0).setBackgroundResource(R.drawable.quiz_oval_indicator_pressed_state);
        else {
            String str = ResourceUtil.dimensionsPx[ind] + "---" + ResourceUtil.pixelSizes[ind];
            if (ResourceUtil.dimensionsPx[ind] == -1)
                ((LinearLayout) indicatorLayouts[ind]).getChildAt(0).setBackgroundResource(R.drawable.quiz_oval_indicator_pressed_state_grey_mode_1_2);
            else if (ResourceUtil.dimensionsPx[ind] == ResourceUtil.pixelSizes[ind])
                ((LinearLayout) indicatorLayouts[ind]).getChildAt(0).setBackgroundResource(R.drawable.quiz_oval_indicator_pressed_state_green_mode_1_2);
            else
                ((LinearLayout) indicatorLayouts[ind]).getChildAt(0).setBackgroundResource(R.drawable.quiz_oval_indicator_pressed_state_red_mode_1_2);
        }
        indicatorLayouts[ind].setEnabled(false);
    }

    /**
     * Restarts the timer and sets previousIndex back to its marker, so the next option fragment
     * saves nothing. Next and quit are shown and previous is hidden.
     */
    public void resetQuiz() {
        startTime = System.currentTimeMillis();
        previousIndex = 99;
        nextButton.setVisibility(View.VISIBLE);
        prevButton.setVisibility(View.INVISIBLE);
        quitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Jumps to index. It records the current question as previous so that saveReviewState stores
     * it, then shows the target. Example: from 2 to 0, question 2 is saved and revealNext shows 0;
     * from 0 to 3, performNext shows 3.
     */
    public void gotoQuestion(int index) {
        String msg = "CURR_FRAGMENT_NO:" + currentIndex + " index:" + index;
        int curr = currentIndex;
        previousIndex = curr;
        if (curr > index) {
            currentIndex = index;
            displayNumber = currentIndex + 1;
            saveReviewState();
            revealNext();
        } else {
            currentIndex = index;
            displayNumber = currentIndex + 1;
            saveReviewState();
            performNext();
        }
    }

    /**
     * In answering mode with a real previous question, stores that question's attempt in Prefs and
     * its question, attempt and answer state in the review lists. Any exception finishes the
     * activity.
     */
    public void saveReviewState() {
        try {
            String sg = "CURR_FRAGMENT_NO : " + currentIndex + " - PREV_FRAGMENT_NO : " + previousIndex + " - MODE : " + mode;
            if (previousIndex != 99 && mode == 0) {
                saveAttempt(previousIndex, ResourceUtil.attemptQuestion);
                // Review lists are indexed across rounds as round * 4 + question. A slot is
                // overwritten on a revisit, and slots of skipped questions stay empty until
                // visited.
                putReviewEntry(reviewQuestions, (attemptRound * 4) + previousIndex, questions.get(previousIndex));
                putReviewEntry(reviewAnswers, (attemptRound * 4) + previousIndex, ResourceUtil.attemptQuestion);
                // The guard keeps indexes beyond the four answer-state slots from being read.
                if (previousIndex < ResourceUtil.dimensionsPx.length) {
                    putReviewEntry(reviewPoints, (attemptRound * 4) + previousIndex, ResourceUtil.dimensionsPx[previousIndex]);
                }
                sg = "reviewQuestionsSize : " + reviewQuestions.size() + " " + loadAttempt(previousIndex) + " index:" + ((attemptRound * 2) + previousIndex);
            }

        } catch (Exception e) {
            e.printStackTrace();
            getActivity().finish();
            return;
        }

    }

    /**
     * Pads the list with nulls until idx exists, then sets it. Example: size 2 and idx 5 add four
     * nulls, then set slot 5.
     */
    private static <T> void putReviewEntry(List<T> list, int idx, T item) {
        while (list.size() <= idx)
            list.add(null);
        list.set(idx, item);
    }

    /**
     * Only builds strings from the stored counts; it changes no state.
     */
    public void logQuestion(int index) {
        for (int i = 0; i < ResourceUtil.dimensionsPx.length; i++) {
            String msg = "AssessPostTest " + index;
            msg = ResourceUtil.pixelSizes[i] + "";
        }
    }


}
