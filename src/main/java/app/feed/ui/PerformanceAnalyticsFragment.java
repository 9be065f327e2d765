/*
 * Shows per-lesson progress for the hosting analytics activity's subject and opens a post-test or
 * explains why one cannot start. onCreateView binds the views and loads the subject's lessons,
 * filtered by stored ids for the Indonesia country code. It fills a spinner with their names and
 * shows the first lesson's name, percentage and progress bar. The report button's click handler
 * reloads the lesson items on every tap and picks one by selectedPosition. It then either launches
 * PostTestActivity or shows a red snackbar with the lesson's download or purchase state. The
 * activity field must be set before any click, because both the handler and the snackbar read it.
 */
package app.feed.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.activity.UserAnalyticsActivity;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.db.bean.Topic;
import com.bradenor.dalbetro.posttestReport.PostTestActivity;
import com.bradenor.dalbetro.preference.Prefs;

import app.analytics.AnalyticsTracker;
import app.db.dao.LessonDao;
import app.gdx.helpers.ViewHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PerformanceAnalyticsFragment extends Fragment {

    public UserAnalyticsActivity activity;
    public Prefs prefs;
    public ArrayList<Lesson> lessons;
    public Map<Date, Integer> dateUsage = new HashMap<>();
    /**
     * Read by the report click handler at tap time, so whatever value it holds then decides which
     * lesson item is used.
     */
    public int selectedPosition;
    public String lessonName, lessonId;
    public Spinner lessonSpinner;
    public TextView lessonNameText, circleText, preTestScoreText, postTestScoreText, lastUsedOnValueText, percentageText, lastUsedOnLabel;
    public RoundCornerProgressBar progressBar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = ((UserAnalyticsActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_performance_analytics, container, false);
        // The cast throws ClassCastException unless the fragment is hosted by a
        // UserAnalyticsActivity.
        activity = ((UserAnalyticsActivity) getActivity());
        prefs = Prefs.getInstance(getActivity());
        lessonNameText = rootView.findViewById(R.id.lsnName);
        circleText = rootView.findViewById(R.id.lsnCircle);
        preTestScoreText = rootView.findViewById(R.id.preTestScoreValue);
        postTestScoreText = rootView.findViewById(R.id.postTestScoreValue);
        lastUsedOnValueText = rootView.findViewById(R.id.lastUsedOnValue);
        lastUsedOnLabel = rootView.findViewById(R.id.lastUsedOnText);
        percentageText = rootView.findViewById(R.id.lsnPercentage);
        progressBar = rootView.findViewById(R.id.lsnProgressBar);
        // The science id string serves subject 2 and the solved-question string serves the other
        // subject.
        String tempLessonIds = prefs.getGradeLessonIdsScience();
        String selLessonIds = prefs.getSolvedQuestion();

        if (prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
            LessonHomeItem.loadLessonsFiltered(getActivity(), 1, selLessonIds);
            LessonHomeItem.loadLessonsFiltered(getActivity(), 2, tempLessonIds);
            lessons = LessonHomeItem.loadLessonsFiltered(getActivity(), 2, tempLessonIds);
        } else {
            LessonDao.getLessonsBySubjectId(getActivity(), 1);
            LessonDao.getLessonsBySubjectId(getActivity(), 2);

            lessons = LessonDao.getLessonsBySubjectId(getActivity(), 2);
        }

        // get(0) throws if the subject has no lessons, so at least one lesson must be stored.
        String tempId = lessons.get(0).lessonId + "";
        lessonId = tempId;

        lessonSpinner = rootView.findViewById(R.id.spinner);
        String subName = " subjectName" + activity.subjectName;
        String tempLessonIds1, selLessonIds1;

        // Repeats the subject choice using the activity's subject id rather than a fixed subject
        // 2.
        if (activity.subjectId == 2) {
            tempLessonIds1 = prefs.getGradeLessonIdsScience();
        } else {
            tempLessonIds1 = prefs.getSolvedQuestion();
        }

        // The filtered load applies only to the Indonesia country code; every other country gets
        // all lessons for the subject from the DAO.
        if (prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
            selLessonIds1 = tempLessonIds1;
            lessons = LessonHomeItem.loadLessonsFiltered(getActivity(), activity.subjectId, selLessonIds1);
        } else {
            lessons = LessonDao.getLessonsBySubjectId(activity, activity.subjectId);
        }

        // lessonId now refers to the first lesson of the activity's subject and feeds the progress
        // values further down.
        lessonId = lessons.get(0).lessonId + "";
        String tempLessonIds11 = " tempLessonIds" + lessons;

        ArrayList<String> item = new ArrayList<>();
        for (int i = 0; i < lessons.size(); i++) {
            // Names are trimmed and kept in lesson order, so spinner position i matches lessons
            // index i.
            item.add(lessons.get(i).lessonName.trim());
        }

        String lessonNameLog = " lesson_name" + item;
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, item);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();
        lessonSpinner.setAdapter(dataAdapter);

        lessonSpinner.setSelection(selectedPosition);

        // The listener receives this fragment, giving it access to the public fields shown here.
        lessonSpinner.setOnItemSelectedListener(new LessonSelectionListener(PerformanceAnalyticsFragment.this));

        String position = "position " + selectedPosition;

        TextView txt_report = (TextView) rootView.findViewById(R.id.txt_reprt);
        txt_report.setVisibility(View.VISIBLE);
        txt_report.setOnClickListener(view -> {
            String lessonIdsForSubject;

            // The lesson ids are read again on each click, so a preference change after the view
            // was created is picked up.
            if (activity.subjectId == 2) {
                lessonIdsForSubject = prefs.getGradeLessonIdsScience();

            } else {
                lessonIdsForSubject = prefs.getSolvedQuestion();
            }

            ViewHelper.logDebugMessage("Indo build > selLessonIds : ", lessonIdsForSubject);
            LessonHomeItem lessonItem;
            if (prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
                ArrayList<LessonHomeItem> lessons = new ArrayList<>(LessonHomeItem.loadFilteredHomeItems(getActivity(), activity.subjectId, lessonIdsForSubject));
                // selectedPosition must lie inside the reloaded list, or get throws
                // IndexOutOfBoundsException.
                lessonItem = lessons.get(selectedPosition);
            } else {
                ArrayList<LessonHomeItem> lessons = new ArrayList<>(LessonHomeItem.loadCachedHomeItems(getActivity(), activity.subjectId));
                lessonItem = lessons.get(selectedPosition);
            }


            Topic[] topicArray = lessonItem.topics;

            // Topic ids are copied into a plain int array so they can be passed as a single intent
            // extra.
            int[] topics = new int[topicArray.length];
            for (int i = 0; i < topics.length; i++) {
                topics[i] = topicArray[i].topicId;
            }

            int resState = prefs.getDownloadStatus(lessonItem.lesson.lessonId);
            // Download status 7 together with a purchased lesson or package type 400 starts the
            // post-test; every other combination goes to the message branch.
            if (resState == 7 && (prefs.getLessonPurchasedStatus(lessonItem.lesson.lessonId) == 1 || prefs.getSubscriptionPackageType() == 400)) {
                Intent intent = new Intent(getActivity(), PostTestActivity.class);
                intent.putExtra("QUIZ_FORMAT", 1);
                intent.putExtra("QUIZ_SET_ID", 0);
                intent.putExtra("QUIZ_SET_NAME", "Post-Test");
                // lessonName is the first lesson's name as set in onCreateView, whichever lesson
                // was picked.
                intent.putExtra("QUIZ_SET_DESCRIPTION", lessonName);
                intent.putExtra("QUIZ_SET_DURATION", 0);
                intent.putExtra("QUIZ_TOPICS", topics);
                intent.putExtra("QUIZ_LESSON_NUM", lessonItem.lesson.position);
                intent.putExtra("QUIZ_SUBJECT_ID", activity.subjectId);
                intent.putExtra("QUIZ_LESSON_ID", lessonItem.lesson.lessonId);
                intent.putExtra("QUIZ_LESSON_POSITION", selectedPosition);
                startActivity(intent, null);

            } else {
                String lessonIdStr = "cardClick > lessonId : " + prefs.getDomainLessonNumber(lessonItem.lesson.lessonId);
                String lessonNumber = lessonItem.lesson.position + "";
                if (prefs.getCountryCode().equalsIgnoreCase("Indonesia")) {
                    // Takes the text after "Lesson "; for example "Lesson 3" gives "3". A value
                    // without that prefix makes index 1 throw ArrayIndexOutOfBoundsException.
                    lessonNumber = prefs.getDomainLessonNumber(lessonItem.lesson.lessonId).split("Lesson ")[1];
                }

                String lsnNumStr = "cardClick > lessonNumber : " + lessonNumber;
                String lessonLbl = lessonNumber + " - ";
                String msgTxt = "";
                // With lessonNumber "3" this yields the wait message, a space, then "3 - " and the
                // lesson name.
                String toastText = getActivity().getString(R.string.wait_msg) + " " + lessonLbl + lessonItem.lesson.lessonName;

                // Package type 401 with an unpurchased lesson always shows the purchase message,
                // whatever the download status.
                if (prefs.getSubscriptionPackageType() == 401 && prefs.getLessonPurchasedStatus(lessonItem.lesson.lessonId) != 1) {

                    msgTxt = "Purchase subscription for this lesson.";

                } else {

                    // Statuses 0 through 6 and 11 each map to a message; any other status returns
                    // without showing a snackbar.
                    if (resState == 2 || resState == 0) {
                        String lessonLbl1 = "Lesson " + lessonNumber + " - ";
                        msgTxt = lessonLbl1 + lessonItem.lesson.lessonName + " is not downloaded please download!";

                    } else if (resState == 4) {
                        msgTxt = toastText + " is downloading...";

                    } else if (resState == 5 || resState == 6 || resState == 3 || resState == 11) {
                        msgTxt = toastText + " is preparing...";

                    } else if (resState == 1) {
                        msgTxt = toastText + " is in queue for downloading...";
                    } else {
                        return;
                    }
                }

                showDownloadSnackBar(msgTxt);
            }

        });

        // The name label and the fixed "Lesson 1" circle both describe the first lesson, which
        // matches the spinner's default position.
        if (lessonNameText != null) {
            lessonName = lessons.get(0).lessonName;
            lessonNameText.setText(lessonName);
        }

        if (circleText != null) {
            circleText.setText("Lesson 1");
        }

        String lessonIdLog = "LSN setProgress create " + (float) prefs.getProgressPercentage(Integer.parseInt(lessonId), prefs.getUserId()) / 100;

        String lessonPosition = "LSN setProgress lsnId create " + Integer.parseInt(lessonId);

        if (progressBar != null) {
            progressBar.setMax(1f);
            // The stored percentage is cast to float before dividing by 100, so 45 gives 0.45
            // against a max of 1 rather than integer 0.
            progressBar.setProgress((float) (prefs.getProgressPercentage(Integer.parseInt(lessonId), prefs.getUserId())) / 100);
        }
        if (percentageText != null) {
            percentageText.setText((prefs.getProgressPercentage(Integer.parseInt(lessonId), prefs.getUserId())) + "%");
        }
        // The reset comes after setSelection, so it does not change the spinner's starting item in
        // this call.
        selectedPosition = 0;

        AnalyticsTracker analytics = AnalyticsTracker.getInstanceForActivity(getActivity());
        analytics.trackUserAnalytics("PerformanceAnalytics", activity.subjectName);
        return rootView;

    }

    /**
     * Shows a long, red-backed snackbar on the host activity's coordinator layout, so the activity
     * field must already be set.
     */
    public final void showDownloadSnackBar(String msgTxt) {
        ViewHelper.logDebugMessage("showDownloadSnackBar > msgTxt : ", msgTxt);
        CoordinatorLayout crdLO = activity.coordinatorLayout;
        Snackbar snackbar = Snackbar.make(crdLO, msgTxt, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.RED);
        snackbar.show();
    }

    /**
     * Passes true to the superclass whatever the argument is, so the fragment is always reported
     * as visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(true);
    }
}
