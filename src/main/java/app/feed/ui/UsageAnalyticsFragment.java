/*
 * Shows two line charts of one user's app usage for a month picked from a spinner. The spinner
 * offers January through the current month of the current year. LessonSelectListener receives this
 * fragment and the current month's index. loadAppSessions sets toDate and fromDate for the month,
 * shows the session progress bar, and enqueues a segmentation request counting AppSession events
 * per day, answered in SessionCountCallback. loadTimeSpent reuses those same dates for a per-day
 * sum of session Duration, answered in DailyTimeCallback, so it depends on loadAppSessions having
 * run first. drawSessionChart plots countsByDay and drawTimeSpentChart plots minuteCounts; each
 * replaces the shared chartData field.
 */
package app.feed.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;

import com.bradenor.dalbetro.activity.UserAnalyticsActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

public class UsageAnalyticsFragment extends Fragment  {
    /**
     * Indexed by Calendar.MONTH, which is zero-based, so index 0 is January.
     */
    public String months[] = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public LineChartView chart, timeSpentChart;
    public boolean showAxisLabels = true;
    public LineChartData chartData;
    public LinearLayout timeSpentLayout, appSessionLayout;
    public ProgressBar sessionProgress, timeSpentProgress;
    /**
     * drawSessionChart reads keys 1 through size() in order. The map must therefore hold
     * consecutive day numbers starting at 1.
     */
    public HashMap<Integer, Integer> countsByDay = new HashMap<>();
    /**
     * SparseArray keeps its keys sorted, so drawTimeSpentChart plots the values in ascending key
     * order.
     */
    public SparseArray<Integer> minuteCounts = new SparseArray<>();
    /**
     * Written by loadAppSessions as "yyyy-MM-dd" strings and read again by loadTimeSpent.
     */
    public String toDate, fromDate;
    public Prefs prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_usage_analytics, container, false);
        prefs = Prefs.getInstance(getActivity());
        chart = (LineChartView) rootView.findViewById(R.id.chart);
        timeSpentChart = (LineChartView) rootView.findViewById(R.id.timeSpentChart);
        timeSpentLayout = (LinearLayout) rootView.findViewById(R.id.timeSpentLayout);
        appSessionLayout = (LinearLayout) rootView.findViewById(R.id.appSessionLayout);
        sessionProgress = (ProgressBar) rootView.findViewById(R.id.progressBar_userSession);
        timeSpentProgress = (ProgressBar) rootView.findViewById(R.id.progressBar_timeSpent);

        // In March y is 2, so the array gets three entries, January through March, each suffixed
        // with the current year.
        int y = Calendar.getInstance().get(Calendar.MONTH);
        String[] month_arr = new String[y + 1];

        for (int i = 0; i <= y; i++) {
            month_arr[i] = months[i] + " " + Calendar.getInstance().get(Calendar.YEAR);


        }
        String s2 = "month_arr" + y;
        Spinner spinner = (Spinner) rootView.findViewById(R.id.spinner);
        // Spinner Drop down elements
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, month_arr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Preselects the last entry, which is the current month.
        spinner.setSelection(y);
        spinner.setOnItemSelectedListener(new LessonSelectListener(this, y));
        // The cast requires the hosting activity to be UserAnalyticsActivity; any other host
        // throws ClassCastException here.
        UserAnalyticsActivity userAnalyticsActivity = (UserAnalyticsActivity) getActivity();
        AnalyticsTracker.getInstanceForActivity(getActivity()).trackUserAnalytics("UsageAnalytics",
                userAnalyticsActivity.subjectName);
        return rootView;
    }

    /**
     * Computes the month's date range, then requests daily session counts. When currMonthSelected
     * is false, mIndex is read as a one-based month: it is zero-padded for the date string and
     * reduced by one for GregorianCalendar.
     */
    public void loadAppSessions(int mIndex, boolean currMonthSelected) {
        sessionProgress.setVisibility(View.VISIBLE);

        if (currMonthSelected) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");

            // For the current month the range runs from the first of the month to today.
            toDate = f.format(new Date());
            SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-");
            fromDate = f1.format(new Date()) + "01";

        } else {
            // Pads single-digit months: 3 becomes "03", while 11 stays "11".
            String mon = mIndex < 10 ? "0" + mIndex : "" + mIndex;
            SimpleDateFormat f = new SimpleDateFormat("yyyy-");

            // GregorianCalendar months are zero-based, hence mIndex - 1. getActualMaximum gives
            // the month's real length for the current year, e.g. 29 for February of a leap year.
            GregorianCalendar cal = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), mIndex - 1, 1);
            int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            String s = "daysInMonth" + daysInMonth;
            // The year comes from today's date, so a past month always lies in the current year,
            // matching the spinner's contents.
            toDate = f.format(new Date()) + mon + "-" + daysInMonth;
            fromDate = f.format(new Date()) + mon + "-01";

            String monthMessage = "mon:" + mIndex + ":" + toDate + " fromdate:" + fromDate + ":" + mon;

        }

        String toDateParam = "&to_date=";
        String fromDateParam = "&from_date=";

        // %22 and %5B/%5D are percent-encoded quote and bracket characters. The where clause keeps
        // events whose user profile UserID equals the stored user name. unit=day asks for one
        // count per day between the two dates.
        String url = "https://mixpanel.com/api/2.0/segmentation?event=AppSession" +
                "&type=general&where=(%22" + prefs.getUserName() + "%22+in+user%5B%22UserID%22%5D)+and+(defined+" +
                "(user%5B%22UserID%22%5D))" + toDateParam + toDate + fromDateParam + fromDate + "&unit=day";

        String selectionMessage = "currMonthSelected:" + currMonthSelected + ":" + toDate + " fromdate:" + fromDate;
        String rangeMessage = "todate:" + toDate + " fromdate:" + fromDate;

        HTTPRequestCommunicator requestCommunicator = HTTPRequestGenerator.getInstance().createServiceForBaseUrl(HTTPRequestCommunicator.class, MSConstants.baseUrl);
        // enqueue returns at once; the response arrives later in SessionCountCallback.
        requestCommunicator.getResponseUAResponse(url).enqueue(new SessionCountCallback(this));
    }

    /**
     * Each point uses the day number as x and that day's count as y. For example, {1:4, 2:0, 3:7}
     * gives the points (1,4), (2,0) and (3,7).
     */
    public void drawSessionChart() {
        List<Line> lines = new ArrayList<Line>();
        List<PointValue> values = new ArrayList<PointValue>();
        for (int j = 1; j <= countsByDay.size(); j++) {
            values.add(new PointValue(j, countsByDay.get(j)));
            String message = "success 5" + String.valueOf(countsByDay.get(j)) + ":" + j;
        }

        Line line = new Line(values);
        line.setShape(ValueShape.CIRCLE);
        line.setHasLabels(true);
        line.setFilled(true);
        line.setHasLabelsOnlyForSelected(false);
        line.setCubic(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setColor(Color.parseColor("#AD1457"));
        line.setStrokeWidth(1);
        lines.add(line);
        // chartData is shared with drawTimeSpentChart, so it holds whichever chart was drawn last.
        chartData = new LineChartData(lines);
        if (showAxisLabels) {
            Axis axisX = new Axis();
            axisX.setHasLines(true);
            axisX.setTextColor(Color.parseColor("#383838"));
            axisX.setTextSize(11);
            axisX.setLineColor(Color.parseColor("#bbbbbb"));
            axisX.setName("Day");

            Axis axisY = new Axis();
            axisY.setHasLines(true);
            axisY.setTextColor(Color.parseColor("#383838"));
            axisY.setTextSize(10);
            axisY.setLineColor(Color.parseColor("#bbbbbb"));

            chartData.setAxisXBottom(new Axis(axisX));
            axisY.setName("Count");
            chartData.setAxisYLeft(axisY);
        } else {
            // Null axes make the chart draw without axis lines or labels.
            chartData.setAxisXBottom(null);
            chartData.setAxisYLeft(null);
        }
        chart.setLineChartData(chartData);
        // Zooming is off, so the whole month stays in view.
        chart.setZoomEnabled(false);
        chart.setHorizontalScrollBarEnabled(false);
        chart.setVerticalScrollBarEnabled(false);
    }

    /**
     * Unlike the session chart, x is the entry's position, not its key. Keys {3:10, 5:20} become
     * the points (0,10) and (1,20).
     */
    public void drawTimeSpentChart() {
        List<Line> lines = new ArrayList<Line>();
        List<PointValue> values = new ArrayList<PointValue>();
        for (int j = 0; j < minuteCounts.size(); j++) {
            values.add(new PointValue(j, minuteCounts.get(minuteCounts.keyAt(j))));
            String message = "success 5" + String.valueOf(minuteCounts.get(j)) + ":" + j;
        }

        Line line = new Line(values);
        line.setShape(ValueShape.CIRCLE);
        line.setHasLabels(true);
        line.setFilled(true);
        line.setHasLabelsOnlyForSelected(false);
        line.setCubic(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setColor(Color.parseColor("#283593"));
        line.setStrokeWidth(1);
        lines.add(line);
        chartData = new LineChartData(lines);
        if (showAxisLabels) {
            Axis axisX = new Axis();
            axisX.setHasLines(true);
            axisX.setTextColor(Color.parseColor("#383838"));
            axisX.setTextSize(11);
            axisX.setLineColor(Color.parseColor("#bbbbbb"));
            axisX.setName("Day");

            Axis axisY = new Axis();
            axisY.setHasLines(true);
            axisY.setTextColor(Color.parseColor("#383838"));
            axisY.setTextSize(10);
            axisY.setLineColor(Color.parseColor("#bbbbbb"));

            chartData.setAxisXBottom(new Axis(axisX));
            axisY.setName("Minutes");
            chartData.setAxisYLeft(axisY);
        } else {
            chartData.setAxisXBottom(null);
            chartData.setAxisYLeft(null);
        }
        timeSpentChart.setLineChartData(chartData);
        timeSpentChart.setZoomEnabled(false);
        timeSpentChart.setHorizontalScrollBarEnabled(false);
        timeSpentChart.setVerticalScrollBarEnabled(false);
    }

    /**
     * Returns the session progress bar, which is assigned in onCreateView and so is null before
     * the view is created.
     */
    public static ProgressBar sessionProgressOf(UsageAnalyticsFragment fragment) {
        return fragment.sessionProgress;
    }

    /**
     * Returns the time-spent progress bar, likewise null until onCreateView has run.
     */
    public static ProgressBar timeSpentProgressOf(UsageAnalyticsFragment fragment) {
        return fragment.timeSpentProgress;
    }

    /**
     * Must run after loadAppSessions, because it uses the toDate and fromDate that call leaves
     * behind.
     */
    public void loadTimeSpent() {
        timeSpentProgress.setVisibility(View.VISIBLE);
        String toDateParam = "&to_date=";
        String fromDateParam = "&from_date=";
        // Segmentation sum adds up the numeric Duration property of matching AppSession events per
        // day. This query filters on the event's own UserID property and limits the results to
        // 150.
        String url = "https://mixpanel.com/api/2.0/segmentation/sum?event=AppSession" +
                "&type=general&where=(%22" + prefs.getUserName() + "%22+in+properties%5B%22UserID%22%5D)+and+(defined+" +
                "(properties%5B%22UserID%22%5D))&limit=150&on=number(properties%5B%22Duration%22%5D)" + toDateParam + toDate
                + fromDateParam + fromDate + "&unit=day";

        String rangeMessage = "todate:" + toDate + " fromdate:" + fromDate;

        HTTPRequestCommunicator requestCommunicator = HTTPRequestGenerator.getInstance().createServiceForBaseUrl(HTTPRequestCommunicator.class, MSConstants.baseUrl);
        // The asynchronous response is delivered to DailyTimeCallback.
        requestCommunicator.getResponseUAResponse(url).enqueue(new DailyTimeCallback(this));
    }
}
