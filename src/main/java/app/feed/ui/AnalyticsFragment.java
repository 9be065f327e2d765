/*
 * Builds three line charts for one subject's lessons: progress per lesson and post-test attempts
 * per lesson, both read from Prefs when the view is created, and weekly time spent, which arrives
 * later from a network request. onCreateView draws the first two charts at once, shows the
 * progress bar, and enqueues the request with a TimeSpentCallback that shares the empty map
 * created here. When the reply comes, the callback fills that map with minutes per week key, hands
 * it back through setTimeSpentData to drawTimeSpentChart, and hides the bar through
 * getProgressBar. The host activity must be a UserAnalyticsActivity, whose subjectId and
 * subjectName choose the lessons and filter the query.
 */
package app.feed.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.db.dao.LessonDao;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.UserAnalyticsActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class AnalyticsFragment extends Fragment {

    /**
     * Host activity, cast in onCreateView; its subjectId selects the lessons and its subjectName
     * goes into the time-spent query and the tracking event.
     */
    public UserAnalyticsActivity activity;
    public LineChartView progressChart, timeSpentChart, postTestChart;
    /**
     * Lessons of the current subject, in the order LessonDao returns them; that order fixes each
     * lesson's X position in the progress and post-test charts.
     */
    public ArrayList<Lesson> lessons;
    public Prefs prefs;

    /**
     * Made visible before the time-spent request is enqueued and hidden by TimeSpentCallback after
     * a success, an error reply or a failure.
     */
    public ProgressBar progressBar;

    /**
     * Accessor through which TimeSpentCallback hides the bar once the request ends.
     */
    public static ProgressBar getProgressBar(AnalyticsFragment fragment) {
        return fragment.progressBar;
    }

    /**
     * Draws from a map of yyyy-MM-dd week keys to minutes. Keys are sorted by parsed date and
     * numbered from 1, so X is the week's rank, not its date: two keys, the earlier holding 25 and
     * the later 40, become points (1, 25) and (2, 40). An empty map still draws both axes with a
     * line that has no points. timeSpentChart must already be set by onCreateView.
     */
    public final void drawTimeSpentChart(HashMap<String, Integer> hashMapTimeSpent) {
        List<Line> lstLineSeries = new ArrayList<Line>();
        List<PointValue> lstPointTimeSpend = new ArrayList<PointValue>();

        List<String> timeSpentList = null;
        String logSL = ViewHelper.newBuilderWithString("timeSpentList").append(hashMapTimeSpent.size()).toString();
        if (!hashMapTimeSpent.isEmpty()) {
            timeSpentList = new ArrayList<String>(hashMapTimeSpent.keySet());

            /**sort the dates in ascending order**/
            Collections.sort(timeSpentList, (date1, date2) -> {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    return sdf.parse(date1).compareTo(sdf.parse(date2));
                } catch (ParseException e) {
                    e.printStackTrace();
                    // If either key fails to parse, this pair falls back to string order, which
                    // for zero-padded yyyy-MM-dd keys matches date order.
                    return date1.compareTo(date2);
                }
            });
            String time_spend_counts = " hashmap sortedKeys : " + timeSpentList;
        }
        if (timeSpentList != null) {
            // timeSpentList holds every key of the map, so indexing it up to the map's size visits
            // each entry once; the Integer minutes become the point's Y value.
            for (int i = 0; i < hashMapTimeSpent.size(); i++) {
                lstPointTimeSpend.add(new PointValue((i + 1), hashMapTimeSpent.get(timeSpentList.get(i))));
            }
        }

        Line lineSeries = new Line(lstPointTimeSpend);
        lineSeries.setShape(ValueShape.CIRCLE);
        lineSeries.setHasLabels(true);
        lineSeries.setFilled(true);
        lineSeries.setHasLabelsOnlyForSelected(false);
        lineSeries.setCubic(true);
        lineSeries.setHasLines(true);
        lineSeries.setHasPoints(true);
        lineSeries.setColor(Color.parseColor("#AD1457"));
        lineSeries.setStrokeWidth(1);
        lstLineSeries.add(lineSeries);

        LineChartData lineChartData = new LineChartData(lstLineSeries);

        Axis axisX = new Axis();
        axisX.setHasLines(true);
        axisX.setTextColor(Color.parseColor("#383838"));
        axisX.setLineColor(Color.parseColor("#bbbbbb"));
        axisX.setName("Weeks"); //label name on x axis


        Axis axisY = new Axis();
        axisY.setHasLines(true);
        axisY.setTextColor(Color.parseColor("#383838"));
        axisY.setLineColor(Color.parseColor("#bbbbbb"));
        axisY.setName("TimeSpent"); //label name on y axis

        lineChartData.setAxisXBottom(new Axis(axisX));
        lineChartData.setAxisYLeft(axisY);

        timeSpentChart.setLineChartData(lineChartData);
        timeSpentChart.setZoomEnabled(false);
        timeSpentChart.setHorizontalScrollBarEnabled(false);
        timeSpentChart.setVerticalScrollBarEnabled(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_moneyback, container, false);
        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = (UserAnalyticsActivity) getActivity();
        prefs = Prefs.getInstance(activity);

        progressChart = (LineChartView) rootView.findViewById(R.id.lineChart);
        timeSpentChart = (LineChartView) rootView.findViewById(R.id.timeSpentChartView);
        postTestChart = (LineChartView) rootView.findViewById(R.id.postTestChartView);
        // Must be loaded before the two loops below, which index it from 1 to its size; an empty
        // list gives charts with no points.
        lessons = LessonDao.getLessonsBySubjectId(getActivity(), activity.subjectId);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        List<Line> lstLineSeries = new ArrayList<Line>();
        List<PointValue> lstLine = new ArrayList<PointValue>();

        for (int j = 1; j <= lessons.size(); j++) {
            // X is the 1-based lesson index (lesson j - 1 in the list), Y the stored progress
            // percentage for that lesson and the current user, so the third lesson becomes point
            // (3, its percentage).
            lstLine.add(new PointValue(j, prefs.getProgressPercentage(Integer.parseInt("" + lessons.get(j - 1).lessonId), prefs.getUserId())));
        }
        Line lineSeries = new Line(lstLine);
        lineSeries.setShape(ValueShape.CIRCLE);
        lineSeries.setHasLabels(true);
        lineSeries.setFilled(true);
        lineSeries.setHasLabelsOnlyForSelected(false);
        lineSeries.setCubic(true);
        lineSeries.setHasLines(true);
        lineSeries.setHasPoints(true);
        lineSeries.setColor(Color.parseColor("#AD1457"));
        lineSeries.setStrokeWidth(1);
        lstLineSeries.add(lineSeries);

        LineChartData lineChartData = new LineChartData(lstLineSeries);

        Axis axisX = new Axis();
        axisX.setHasLines(true);
        axisX.setTextColor(Color.parseColor("#383838"));
        axisX.setLineColor(Color.parseColor("#bbbbbb"));
        axisX.setName("Lessons"); //label name on x axis


        Axis axisY = new Axis();
        axisY.setHasLines(true);
        axisY.setTextColor(Color.parseColor("#383838"));
        axisY.setLineColor(Color.parseColor("#bbbbbb"));
        axisY.setName("Progress"); //label name on y axis

        lineChartData.setAxisXBottom(new Axis(axisX));
        lineChartData.setAxisYLeft(axisY);

        progressChart.setLineChartData(lineChartData);
        progressChart.setZoomEnabled(false);
        progressChart.setHorizontalScrollBarEnabled(false);
        progressChart.setVerticalScrollBarEnabled(false);


        String subjectName = activity.subjectName;

        // Both values are taken as epoch milliseconds by Date and become the from and to dates of
        // the query, formatted as yyyy-MM-dd in the default locale and time zone.
        long expiryDate = prefs.getExpiryDate();
        long startDate = prefs.getStartDate();


        progressBar.setVisibility(View.VISIBLE);


        // Starts empty and is shared with TimeSpentCallback, which fills it with minutes per week
        // and passes it back for drawing.
        HashMap<String, Integer> hashMapTimeSpent = new HashMap<String, Integer>();
        String start = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(startDate));
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(expiryDate));

        // The query is built from the current user id, the subject name and the two dates, with a
        // weekly unit, so each result key stands for one week.
        String url = ViewHelper.newBuilderWithString
                ("https://mixpanel.com/api/2.0/segmentation/sum?event=Screen&type=general&where=(%22")
                .append(prefs.getUserId()).append("%22+in+properties%5B%22UserID%22%5D)")
                .append("+and+(defined+(properties%5B%22UserID%22%5D))")
                .append("+and+(%22").append(subjectName).append("%22+in+properties%5B%22SubjectName%22%5D)+and+(defined+(properties%5B%22SubjectName%22%5D))")
                .append("&limit=150&on=number(properties%5B%22Duration%22%5D)&to_date=")
                .append(end).append("&from_date=").append(start).append("&unit=week").toString();

        String urlLog = "url:" + url;
        HTTPRequestCommunicator timeSpent = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class, MSConstants.baseUrl);
        Call<ResponseBody> getTimespent = timeSpent.getResponseUAResponse(url);

        // The call runs asynchronously: onCreateView goes on to draw the post-test chart and
        // returns, and the time-spent chart is drawn only when TimeSpentCallback gets a successful
        // reply it can parse.
        getTimespent.enqueue(new TimeSpentCallback(this, hashMapTimeSpent));
        List<Line> lstPostTestLineSeries = new ArrayList<Line>();
        List<PointValue> lstPstLine = new ArrayList<PointValue>();

        for (int i = 1; i <= lessons.size(); i++) {
            String sf = ViewHelper.newBuilderWithString("PostTest status").append(prefs.getNoOfPstAttempted(lessons.get(i - 1).lessonId)).toString();
            // Y is the number of post-test attempts stored for the lesson, so this chart plots
            // counts, not percentages.
            int post = prefs.getNoOfPstAttempted(lessons.get(i - 1).lessonId);
            lstPstLine.add(new PointValue(i, post));
        }
        // Unlike the other two series, this one turns on neither value labels nor fill, and its Y
        // axis below gets no name.
        Line lineSeriesPost = new Line(lstPstLine);
        lineSeriesPost.setShape(ValueShape.CIRCLE);
        lineSeriesPost.setHasLabelsOnlyForSelected(false);
        lineSeriesPost.setCubic(true);
        lineSeriesPost.setHasLines(true);
        lineSeriesPost.setHasPoints(true);
        lineSeriesPost.setColor(Color.parseColor("#AD1457"));
        lineSeriesPost.setStrokeWidth(1);
        lstPostTestLineSeries.add(lineSeriesPost);

        LineChartData lineChartDataPost = new LineChartData(lstPostTestLineSeries);

        Axis axisXPost = new Axis();
        axisXPost.setHasLines(true);
        axisXPost.setTextColor(Color.parseColor("#383838"));
        axisXPost.setLineColor(Color.parseColor("#bbbbbb"));
        axisXPost.setName("Lessons"); //label name on x axis
        lineChartDataPost.setAxisXBottom(new Axis(axisXPost));

        Axis axisYPost = new Axis();
        axisYPost.setHasLines(true);
        axisYPost.setTextColor(Color.parseColor("#383838"));
        axisYPost.setLineColor(Color.parseColor("#bbbbbb"));
        lineChartDataPost.setAxisYLeft(axisYPost);

        postTestChart.setLineChartData(lineChartDataPost);
        postTestChart.setZoomEnabled(false);
        postTestChart.setHorizontalScrollBarEnabled(false);
        postTestChart.setVerticalScrollBarEnabled(false);
        // Logs one analytics event for each view creation, carrying the subject name.
        AnalyticsTracker mAnalytics = AnalyticsTracker.getInstanceForActivity(getActivity());
        mAnalytics.trackUserAnalytics("MoneyBack", activity.subjectName);
        return rootView;
    }

    /**
     * Entry point for TimeSpentCallback; the raw HashMap is passed on unchecked, so its values
     * must be Integer minutes for drawTimeSpentChart.
     */
    public static void setTimeSpentData(AnalyticsFragment fragment, HashMap timeSpentMap) {
        fragment.drawTimeSpentChart(timeSpentMap);
    }
}
