/*
 * Builds a study-time analytics screen for the current user. When the view is created it fixes a
 * date window from five months ago (but never earlier than trackingStartMillis) up to today. It
 * counts started and completed lessons from cached home items and stored progress, and, only when
 * online, sends a Mixpanel JQL query whose reply goes to ProductiveTimeCallback. generateData
 * turns the per-feature time fields into a total and a seven-slice pie, sends a second
 * segmentation request handled by ValuesResponseCallback, and shows the registration date. Static
 * helpers let other classes reach the progress bars, the log tag and the two private refresh
 * methods.
 */
package app.feed.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.core.ResourceUtil;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.UserAnalyticsActivity;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

import lecho.lib.hellocharts.view.PieChartView;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Fragment whose views and counters are public fields, so the response callbacks can read and fill
 * them between requests.
 */
public class HourSpentFragment extends Fragment {

    public PieChartView pieChart;
    public TextView totalTimeView, lessonContentView, testView, solvedQuestView, revisionView,
            glossaryView, bookmarkView;
    public UserAnalyticsActivity activity;
    public String fromDate, toDate;
    public Prefs prefs;
    /**
     * Per-feature durations, read as seconds by the formatting code (divided by 3600 for hours and
     * 60 for minutes); they stay 0 until something outside onCreateView assigns them.
     */
    public int lessonContentTime, solvedQuestTime, revisionToolTime, glossaryTime, testTime,
            bookmarkTime, bookmarkManagerTime, notesTime, screenTime;
    public TextView registeredOnView, lessonStartedView, lessonCompletedView, dividerLine, lastUsedOnView;
    public TextView notesValueView;
    public ImageView exploreDetailsIcon;
    public LinearLayout additionalDetailsLayout;
    public ProgressBar loadingBar, pieLoadingBar;
    public RelativeLayout exploreDetailsContainer;
    /**
     * Earliest start allowed for the query window; onCreateView raises any earlier computed start
     * to this value.
     */
    public long trackingStartMillis = 1515522600000L;
    public String logTag = "HourSpentAnalyFrag";
    /**
     * Set to true once an online load has begun in onCreateView; it stays false when the device is
     * offline.
     */
    public boolean dataLoaded = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Also assigned in onCreateView, because onCreateView runs before this callback and
        // already reads activity.subjectName.
        activity = (UserAnalyticsActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hour_spent_analytics, container, false);

        // Prefs supplies the user id, per-lesson progress and registration time used throughout
        // the screen.
        prefs = Prefs.getInstance(getActivity());

        pieChart = (PieChartView) view.findViewById(R.id.chart);
        activity = (UserAnalyticsActivity) getActivity();

        totalTimeView = (TextView) view.findViewById(R.id.timeSpentIcon);
        notesValueView = (TextView) view.findViewById(R.id.notesValue);
        glossaryView = (TextView) view.findViewById(R.id.glossaryValue);
        bookmarkView = (TextView) view.findViewById(R.id.bookmarkValue);
        revisionView = (TextView) view.findViewById(R.id.revisionValue);
        testView = (TextView) view.findViewById(R.id.testValue);
        solvedQuestView = (TextView) view.findViewById(R.id.solQuesValue);
        lessonContentView = (TextView) view.findViewById(R.id.lessonContentValue);

        exploreDetailsIcon = (ImageView) view.findViewById(R.id.exploreDetails);

        //additional details
        exploreDetailsContainer = (RelativeLayout) view.findViewById(R.id.exploreDetailsLayout);
        registeredOnView = (TextView) view.findViewById(R.id.registeredOnValue);
        additionalDetailsLayout = (LinearLayout) view.findViewById(R.id.additionalDetails);
        dividerLine = (TextView) view.findViewById(R.id.dividerLine);

        lastUsedOnView = (TextView) view.findViewById(R.id.lastUsedOnValue);
        lessonStartedView = (TextView) view.findViewById(R.id.lessonStartedValue);
        lessonCompletedView = (TextView) view.findViewById(R.id.lessonCompletedValue);
        loadingBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        pieLoadingBar = (ProgressBar) view.findViewById(R.id.progressBar8);

        // minimum date and current date for the api calls
        long minimummillis = ResourceUtil.getMillisMonthsAgo(5);
        if (minimummillis < trackingStartMillis) {
            minimummillis = trackingStartMillis;
        }

        // Both ends use the yyyy-MM-dd form that the query strings splice in as from_date and
        // to_date.
        toDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(minimummillis));

        String dateLog = " --todate:" + toDate + " --fromdate:" + fromDate;
        // Offline, none of the counters, the toggle listener or the requests are set up; only the
        // view binding and the analytics event below happen.
        if (ResourceUtil.isOnline()) {
            String str = "getAppSessionResponse: entry - loadData: " + dataLoaded;
            dataLoaded = true;

            prefs = Prefs.getInstance(getActivity());

            int subjectId;
            // The match is exact and case-sensitive, so any subject name other than "Science" maps
            // to id 1.
            if (activity.subjectName.equals("Science"))
                subjectId = 2;
            else
                subjectId = 1;

            List<LessonHomeItem> list;
            LessonHomeItem lessonHomeItem;
            Lesson lesson;
            int progress;
            List<Integer> lessonStarted = new ArrayList<>();
            List<Integer> lessonCompleted = new ArrayList<>();

            // Cached home items for the chosen subject supply the lessons whose stored progress is
            // classified below.
            list = LessonHomeItem.loadCachedHomeItems(getActivity(), subjectId);
            for (int index = 0; index < list.size(); index++) {
                lessonHomeItem = list.get(index);
                lesson = lessonHomeItem.lesson;

                progress = prefs.getProgressPercentage(lesson.lessonId, prefs.getUserId());

                String s1 = "progress:" + progress + ":" + lesson.lessonId + ":" + subjectId;
                // Progress 100 counts as completed, 1 to 99 as started, and 0 or less is ignored.
                // For example, progress values 100, 40 and 0 give one completed and one started
                // lesson.
                if (progress == 100) {
                    // The contains checks keep each lesson id once, so a lesson listed twice in
                    // the cache is not counted twice.
                    if (!lessonCompleted.contains(lesson.lessonId)) {
                        lessonCompleted.add(lesson.lessonId);
                    }
                    String lesson_completed = "lessonCompleted:" + lesson.lessonId;

                } else if (progress > 0) {
                    if (!lessonStarted.contains(lesson.lessonId)) {
                        lessonStarted.add(lesson.lessonId);
                    }
                    String lesson_started = "lessonStarted:" + lesson.lessonId;
                }
            }

            // The counts are written only when non-zero; otherwise the views keep whatever text
            // the layout gives them.
            if (lessonStarted.size() > 0) {
                String lessonStartedCount = lessonStarted.size() + "";
                lessonStartedView.setText(lessonStartedCount);
            }

            if (lessonCompleted.size() > 0) {
                String lessonCompletedCount = lessonCompleted.size() + "";
                lessonCompletedView.setText(lessonCompletedCount);
            }

            loadingBar.setVisibility(View.VISIBLE);

            // Tapping the header toggles the extra details panel and swaps the arrow icon to match
            // its new state.
            exploreDetailsContainer.setOnClickListener(view14 -> {
                if (additionalDetailsLayout.getVisibility() == View.VISIBLE) {
                    additionalDetailsLayout.setVisibility(View.GONE);
                    exploreDetailsIcon.setImageResource(R.drawable.downward_arrow_icon);
                } else {
                    additionalDetailsLayout.setVisibility(View.VISIBLE);
                    exploreDetailsIcon.setImageResource(R.drawable.upward_arrow_icon);
                }
            });

            long userId = prefs.getUserId();
            // The JQL script collects the user's events of seven named types in the date window.
            // It groups them by event name and subject name, sums each group's Duration, and maps
            // each group to keys that hold the sum when name and subject match (either case of the
            // subject's first letter) and 0 otherwise. It then merges all groups with
            // object_merge. The && and ?: operators in several keys are written percent-encoded
            // because the script travels as the script query parameter.
            String urlTmp = "https://mixpanel.com/api/2.0/jql/?script=function main() {" +
                    "  return Events({" +
                    "    from_date: '" + fromDate + "'," +
                    "  to_date:  '" + toDate + "', " +
                    "event_selectors: [{event:\"Revision\"," +
                    "selector: '\"" + userId + "\" in properties[\"UserID\"]'" +
                    "},{event:\"Glossary\"," +
                    "selector: '\"" + userId + "\" in properties[\"UserID\"]'" +
                    "},{event:\"BookmarksManager\"," +
                    "selector: '\"" + userId + "\" in properties[\"UserID\"]'" +
                    "},{event:\"NotesManager\"," +
                    "selector: '\"" + userId + "\" in properties[\"UserID\"]'" +
                    "},{event:\"SolvedQuestions\"," +
                    "selector: '\"" + userId + "\" in properties[\"UserID\"]'" +
                    "},{event:\"TestCompleted\"," +
                    "selector: '\"" + userId + "\" in properties[\"UserID\"]'" +
                    "},{event:\"Screen\"," +
                    "selector: '\"" + userId + "\" in properties[\"UserID\"]'" +
                    "}] " +
                    " }) " +
                    ".groupBy([\"name\",\"properties.SubjectName\"], mixpanel.reducer.sum(function(event)  " +
                    "{     return event.properties.Duration  }))" +
                    "   .map(function(item) {" +
                    "    return {" +
                    "                 \"Science\": (item.key[1]===\"science\" || item.key[1]===\"Science\")?item.value:0," +
                    "        \"Maths\": (item.key[1]===\"maths\" || item.key[1]===\"Maths\")?item.value:0," +
                    "        \"TestCompleted_Science\": ((item.key[0]===\"TestCompleted\")%26" +
                    "%26(item.key[1]===\"science\" || item.key[1]===\"Science\"))?item.value:0," +
                    "        \"Screen_Science\": (((item.key[0]===\"Screen\")%26" +
                    "%26(item.key[1]===\"science\" || item.key[1]===\"Science\"))+%3F+item.value+%3A+0)," +
                    "        \"Revision_Science\":((item.key[0]===\"Revision\")%26" +
                    "%26(item.key[1]===\"science\"  || item.key[1]===\"Science\"))?item.value:0," +
                    "        \"Glossary_Science\": ((item.key[0]===\"Glossary\")%26" +
                    "%26(item.key[1]===\"science\" || item.key[1]===\"Science\"))?item.value:0," +
                    "        \"BookmarksManager_Science\": ((item.key[0]===\"BookmarksManager\")%26" +
                    "%26(item.key[1]===\"science\" || item.key[1]===\"Science\"))?item.value:0," +
                    "        \"NotesManager_Science\": ((item.key[0]===\"NotesManager\")%26" +
                    "%26(item.key[1]===\"science\" || item.key[1]===\"Science\"))?item.value:0," +
                    "        \"SolvedQuestions_Science\": (((item.key[0]===\"SolvedQuestions\")%26" +
                    "%26(item.key[1]===\"science\" || item.key[1]===\"Science\"))?item.value:0)," +
                    "        " +
                    "        \"TestCompleted_maths\": ((item.key[0]===\"TestCompleted\")%26" +
                    "%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0," +
                    "        \"Screen_maths\": ((item.key[0]===\"Screen\")%26" +
                    "%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0," +
                    "        \"Revision_maths\":((item.key[0]===\"Revision\")%26" +
                    "%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0," +
                    "        \"Glossary_maths\": ((item.key[0]===\"Glossary\")%26" +
                    "%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0," +
                    "        \"BookmarksManager_maths\": ((item.key[0]===\"BookmarksManager\")%26" +
                    "%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0," +
                    "        \"NotesManager_maths\": ((item.key[0]===\"NotesManager\")%26" +
                    "%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0," +
                    "        \"SolvedQuestions_maths\":((item.key[0]===\"SolvedQuestions\")%26" +
                    "%26(item.key[1]===\"maths\" || item.key[1]===\"Maths\"))?item.value:0" +
                    "              " +
                    "}" +
                    "" +
                    "  }).reduce(mixpanel.reducer.object_merge())" +
                    "}";

            // The Mixpanel auth key is handed to createService, and the full query URL is passed
            // to getResponseUAResponse.
            Call<ResponseBody> call3 = HTTPRequestGenerator.getInstance()
                    .createService(HTTPRequestCommunicator.class, MSConstants.MIXPANEL_AUTH_KEY)
                    .getResponseUAResponse(urlTmp);
            logTag = HourSpentFragment.this.logTag;
            String strPref = "getProductiveTimeSpent > pref.getMixpanelAuthKey() : " + MSConstants.MIXPANEL_AUTH_KEY;
            logTag = HourSpentFragment.this.logTag;
            strPref = "getProductiveTimeSpent > productiveTimeURL : " + urlTmp;
            // The call runs asynchronously, so onCreateView returns before the time fields are
            // filled; the callback receives this fragment to update it.
            call3.enqueue(new ProductiveTimeCallback(this));


        }

        // The screen-view event is tracked whether or not the device is online.
        AnalyticsTracker
                .getInstanceForActivity(getActivity())
                .trackUserAnalytics("HourSpentAnalytics", activity.subjectName);

        return view;
    }

    /**
     * Formats each duration in seconds as hours, minutes and seconds, writing the value at index i
     * into the view at the same index of the second array.
     */
    private void updateTimeTexts() {
        int[] suitableTime =
                {solvedQuestTime, bookmarkManagerTime, revisionToolTime, glossaryTime, testTime,
                        notesTime, screenTime};
        TextView[] timeText =
                {lessonContentView, testView, solvedQuestView, revisionView, glossaryView,
                        bookmarkView, notesValueView};
        logTag = HourSpentFragment.this.logTag;
        for (int i = 0; i < timeText.length; i++) {
            int hours = suitableTime[i] / 3600;
            // the displayed hours are capped at 5
            if (hours >= 5) {
                hours = 5;
            }
            // For example, 3725 seconds shows "1 h 2 min 5 sec". For 25200 seconds the hours
            // become 7 and are shown as 5, while minutes and seconds still come from the
            // remainder, giving "5 h 0 min 0 sec".
            timeText[i].setText(hours + " h " + (suitableTime[i] % 3600) / 60 + " min " +
                    (suitableTime[i] % 60) + " sec");
        }
    }

    /**
     * Builds the total-time text and the pie chart from the current time fields, then starts the
     * session request. It reads the fields as they are when called, so they must be set
     * beforehand.
     */
    private void generateData() {
        String str;
        str = "generateData lessonContentTimeSpent::";
        str += lessonContentTime;
        str = "generateData lessonContentTimeSpent::";
        str += solvedQuestTime;
        str = "generateData solvedQuestTimeSpent::";
        str += revisionToolTime;
        str = "generateData revisionToolTimeSpent::";
        str += glossaryTime;
        str = "generateData glossaryTimeSpent::";
        str += testTime;
        str = "generateData testTimeSpent::";
        str += bookmarkManagerTime;
        str = "generateData bookmarkManagerTimeSpent::";
        str += bookmarkTime;
        str = "generateData bookmarkTimeSpent::";
        str += notesTime;
        str = "generateData notesTimeSpent::";
        str += screenTime;

        //To remove the divider if there is no data
        if (solvedQuestTime <= 0 && revisionToolTime <= 0 && glossaryTime <= 0 && testTime <= 0 && bookmarkManagerTime <= 0 && notesTime <= 0 && screenTime <= 0) {
            // This branch runs when none of the seven summed fields is positive; the pie and
            // divider are hidden and no session request is sent.
            totalTimeView.setText("0 h 0 min 0 sec");
            pieChart.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        } else {
            // The total covers seven fields; lessonContentTime and bookmarkTime are not part of
            // it. For example, 3000, 600 and 1 seconds give 3601, shown as "1 h 0 min 1 sec".
            long totalTimeSpent = solvedQuestTime + revisionToolTime + glossaryTime + testTime + bookmarkManagerTime + notesTime + screenTime;
            logTag = HourSpentFragment.this.logTag;
            str = "generateData totalTimeSpent::";
            str += totalTimeSpent;

            int hours = (int) (totalTimeSpent / 3600);
            int minutes = (int) ((totalTimeSpent % 3600) / 60);
            int sec = (int) (totalTimeSpent % 60);

            logTag = HourSpentFragment.this.logTag;
            str = "generateData hours::";
            str += hours;
            logTag = HourSpentFragment.this.logTag;
            str = "generateData minutes::";
            str += minutes;
            logTag = HourSpentFragment.this.logTag;
            str = "generateData seconds::";
            str += sec;

            totalTimeView.setText(hours + " h " + minutes + " min " + sec + " sec");

            dividerLine.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.VISIBLE);

            // Touching a slice shows its label and value through ChartTouchListener.
            pieChart.setOnValueTouchListener(new ChartTouchListener());

            List<SliceValue> piedata = new ArrayList<>();
            str = "";
            str = Math.round((solvedQuestTime * 100) / (float) totalTimeSpent)
                    + ":"
                    + solvedQuestTime
                    + ":"
                    + totalTimeSpent;

            // Each slice holds its share of the total as a rounded whole percent. For example, 90
            // of 300 seconds gives 30. Because each share is rounded on its own, the slices need
            // not add up to 100: three equal parts of 300 give 33 each, or 99.
            piedata.add(new SliceValue(Math.round((solvedQuestTime * 100) / (float) totalTimeSpent), Color.parseColor("#d32f2f")));
            piedata.add(new SliceValue(Math.round((bookmarkManagerTime * 100) / (float) totalTimeSpent), Color.parseColor("#7B1FA2")));
            piedata.add(new SliceValue(Math.round((revisionToolTime * 100) / (float) totalTimeSpent), Color.parseColor("#303F9F")));
            piedata.add(new SliceValue(Math.round((glossaryTime * 100) / (float) totalTimeSpent), Color.parseColor("#0288D1")));
            piedata.add(new SliceValue(Math.round((testTime * 100) / (float) totalTimeSpent), Color.parseColor("#00796B")));
            piedata.add(new SliceValue(Math.round((notesTime * 100) / (float) totalTimeSpent), Color.parseColor("#AFB42B")));
            piedata.add(new SliceValue(Math.round((screenTime * 100) / (float) totalTimeSpent), Color.parseColor("#F57C00")));

            PieChartData pieChartData = new PieChartData(piedata);

            pieChart.setPieChartData(pieChartData);

            // The pie progress bar is shown before the request starts.
            pieLoadingBar.setVisibility(View.VISIBLE);
            // Segmentation query for AppSession events whose user UserID property contains this
            // user id and is defined, segmented on the user's $last_seen value by month over the
            // same window. The parameters are percent-encoded by hand.
            String url1 = "https://mixpanel.com/api/2.0/segmentation?event=AppSession&type=general" +
                    "&where=(%22" +
                    prefs.getUserId() +
                    "%22+in+user%5B%22UserID%22%5D)+and+(defined+(user%5B%22UserID%22%5D))&limit=150&on=user%5B%22%24last_seen%22%5D&to_date=" +
                    toDate + "&from_date=" +
                    fromDate +
                    "&unit=month";
            String log = "url:" + url1;
            Call<ResponseBody> call1 = HTTPRequestGenerator.getInstance()
                    .createService(HTTPRequestCommunicator.class, MSConstants.MIXPANEL_AUTH_KEY)
                    .getResponseUAResponse(url1);
            // The reply is handled asynchronously by ValuesResponseCallback, which receives this
            // fragment.
            call1.enqueue(new ValuesResponseCallback(this));
        }

        // A stored registration time of 0 clears the field; any other value is read as epoch
        // milliseconds and shown as dd/MM/yyyy.
        if (prefs.getRegisteredTime() == 0)
            registeredOnView.setText("");
        else {
            SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Date createDate = new Date(prefs.getRegisteredTime());
            registeredOnView.setText(formatter1.format(createDate));
        }
    }

    public static ProgressBar getPieLoadingBar(HourSpentFragment hourSpentFragment) {
        return hourSpentFragment.pieLoadingBar;
    }

    /**
     * Converts a yyyy-MM-dd'T'HH:mm:ss timestamp into dd/MM/yyyy using the default locale. If
     * parsing fails, it prints the stack trace and returns null.
     */
    public static String toDisplayDate(String androidBeatLength) {
        String convertedDate = null;
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        try {
            convertedDate = sdf.format(simpleDateFormat.parse(androidBeatLength));
            String s = "Converted Date Today:" + convertedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    public static String getLogTag(HourSpentFragment hourSpentFragment) {
        return hourSpentFragment.logTag;
    }

    /**
     * Lets other classes run the private updateTimeTexts on a given fragment.
     */
    public static void refreshTimeViews(HourSpentFragment hourSpentFragment) {
        hourSpentFragment.updateTimeTexts();
    }

    public static ProgressBar getLoadingBar(HourSpentFragment hourSpentFragment) {
        return hourSpentFragment.loadingBar;
    }

    /**
     * Lets other classes run the private generateData, which also sends the session request when
     * any summed time is positive.
     */
    public static void regenerateData(HourSpentFragment hourSpentFragment) {
        hourSpentFragment.generateData();
    }

    /**
     * Shows a long toast naming the touched slice, with its value cut to a whole number and
     * followed by a percent sign.
     */
    private class ChartTouchListener implements PieChartOnValueSelectListener {
        @Override
        public void onValueSelected(int pieIndex, SliceValue value) {
            String text = "";
            // The label is chosen by slice index, from 0 to 6, matching the seven slices
            // generateData adds.
            switch (pieIndex) {
                case 0:
                    text = "Lesson Content: ";
                    text = text + (int) value.getValue() + "%";
                    break;
                case 1:
                    text = "Test: ";
                    text = text + (int) value.getValue() + "%";
                    break;
                case 2:
                    text = "Solved Question: ";
                    text = text + (int) value.getValue() + "%";
                    break;
                case 3:
                    text = "Revision Tool: ";
                    text = text + (int) value.getValue() + "%";
                    break;
                case 4:
                    text = "Glossary: ";
                    text = text + (int) value.getValue() + "%";
                    break;
                case 5:
                    text = "Bookmark Manager: ";
                    text = text + (int) value.getValue() + "%";
                    break;
                case 6:
                    text = "Notes Manager: ";
                    text = text + (int) value.getValue() + "%";
                    break;

                // Any index outside 0 to 6 falls here and the toast shows the slice value itself.
                default:
                    text = "Not Valid " + value + " :" + value;
                    break;
            }
            AppUtils.showToast(getActivity(), text, Toast.LENGTH_LONG, true);
        }

        /**
         * Deselection needs no handling, so this is left empty.
         */
        @Override
        public void onValueDeselected() {

        }
    }
}
