/*
 * Exercises the app's AnalyticsTracker and SessionManager against the AppRunner's server, which
 * keeps the events and mails it receives in named record lists that the tests poll with runUntil.
 * Before each test, user 7 is stored in Prefs and both singletons are cleared, so they are rebuilt
 * within that test. Most tests then open UserAnalyticsActivity, switch its pager to one tab and
 * wait until that tab's fields reach the values worked out from the tracked data. One test instead
 * runs the weekly report worker directly and checks the HTML of the mail it sends.
 */
package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.analytics.AnalyticsTracker;
import app.analytics.SessionManager;
import app.db.dao.LessonDao;
import app.feed.ui.PerformanceAnalyticsFragment;
import app.feed.ui.UsageAnalyticsFragment;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.db.bean.User;
import com.bradenor.dalbetro.messagecenter.MessageCenterActivity;
import com.bradenor.dalbetro.posttestReport.PostTestActivity;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.service.InsertItemsDBService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/** The analytics service (the Mixpanel stand-in and the stand-in server): sessions counted, the weekly report worked out. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceTest {
    /**
     * Each test instance gets its own runner; start starts its server and stop shuts it down.
     */
    AppRunner runner = new AppRunner();
    Context context;

    @Before
    public void start() throws Exception {
        runner.startServer();
        context = RuntimeEnvironment.getApplication();
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(7L);
        User user = new User();
        user.setUserId(7L);
        user.setLastName("Asha");
        prefs.saveUser(user);
        // Clearing both instances makes the next getInstance build new objects, so no events or
        // session from an earlier test carry over.
        AnalyticsTracker.instance = null;
        SessionManager.instance = null;
    }

    @After
    public void stop() {
        runner.stop();
    }

    @Test
    public void aSessionInTheAppShowsInTheUsageAnalytics() throws Exception {
        Prefs prefs = Prefs.getInstance(context);
        // Thirty days in milliseconds is 30 × 24 × 3600 × 1000 = 2,592,000,000, which is more than
        // an int can hold; that is why the first factor is the long literal 30L.
        prefs.setTimeLeftV2(30L * 24 * 3600 * 1000);
        prefs.setLastTimeSubscriptionVisit(System.currentTimeMillis());
        // a session of 150 s in the app: resumed, used, paused, and no activity resumed within the gap
        ActivityController<MessageCenterActivity> used = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        // (the app reads the wall clock, which the test can't move: the session is dated back)
        SessionManager.instance.window = new SessionManager.SessionWindow(System.currentTimeMillis() - 150_000);
        // Tracks 120,000 ms of revision for subject 2; this later shows up as a glossaryTime of
        // 120, which is in seconds.
        AnalyticsTracker.getInstance(context).trackRevision(2, 120_000);
        used.pause();
        // Idling one second past SESSION_GAP_MS with no activity resumed lets the session manager
        // close the session and send the AppSession event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SessionManager.SESSION_GAP_MS + 1000));
        assertTrue(runner.runUntil(() -> runner.server.records("mixpanel_events").stream()
                .anyMatch(e -> e.get("event").getAsString().equals("AppSession")), 10000));
        used.stop().destroy();

        UserAnalyticsActivity analytics = (UserAnalyticsActivity) runner.start(UserAnalyticsActivity.class,
                new Intent(context, UserAnalyticsActivity.class).putExtra("SUBJECT_ID", 2));
        analytics.viewPager.setCurrentItem(1, false);
        UsageAnalyticsFragment usage = analytics.usageFragment;
        // The count maps are keyed by day of the month, so today's entries are looked up by that
        // number.
        int today = Calendar.getInstance().get(Calendar.DATE);
        assertTrue(runner.runUntil(() -> usage.minuteCounts.get(today) != null, 15000));
        assertEquals(Integer.valueOf(1), usage.countsByDay.get(today));
        // A 150-second session gives 2 minutes, so the minute count drops the leftover half
        // minute.
        assertEquals(Integer.valueOf(2), usage.minuteCounts.get(today));
        // the time-spent tab sums the week's tool and lesson time of the subject (a JQL query)
        assertTrue(runner.runUntil(() -> analytics.timeSpentFragment.glossaryTime == 120, 10000));
    }
    @Test
    public void theWeeklyReportIsWorkedOutFromTheTrackedEventsAndMailed() throws Exception {
        // the app schedules the report when it starts
        assertEquals(1, androidx.work.WorkManager.getInstance(context).getWorkInfosForUniqueWork("MSApplication").get().size());
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(context);
        // For Science, 600,000 ms of revision (10 min) plus two tests of 300,000 ms each (10 min)
        // gives "0 h 20 min 0 sec"; the single Maths test of 60,000 ms gives 1 min.
        tracker.trackRevision(2, 600_000);
        tracker.trackTestCompleted(2, "1", "11", "Pre-Test", 70, 300_000, "pre", "Light");
        // The Science scores 70 and 81 average 75.5, which the report shows as 76.
        tracker.trackTestCompleted(2, "1", "11", "Pre-Test", 81, 300_000, "pre", "Light");
        tracker.trackTestCompleted(1, "2", "31", "Pre-Test", 90, 60_000, "pre", "Numbers");
        // flush sends the queued events right away, so the server holds all three TestCompleted
        // events before the report reads them.
        AnalyticsTracker.mixpanel.flush();
        assertTrue(runner.runUntil(() -> runner.server.records("mixpanel_events").stream()
                .filter(e -> e.get("event").getAsString().equals("TestCompleted")).count() == 3, 10000));
        // (where the app keeps its screenshots and reports)
        new java.io.File(context.getExternalFilesDir(null), "msdata").mkdirs();

        // The worker parameters are built by hand so the worker can be run directly rather than
        // scheduled; they give a fresh id, empty input, a run attempt count of 1 and a
        // single-thread executor.
        androidx.work.WorkerParameters parameters = new androidx.work.WorkerParameters(java.util.UUID.randomUUID(),
                androidx.work.Data.EMPTY, java.util.Collections.emptyList(), new androidx.work.WorkerParameters.RuntimeExtras(),
                1, java.util.concurrent.Executors.newSingleThreadExecutor(), null, null, null, null);
        ReportContentActivity worker = new ReportContentActivity(context, parameters);
        // doWork must report success; the mail arrives afterwards, so it is polled for below.
        assertEquals(androidx.work.ListenableWorker.Result.success(), worker.doWork());
        assertTrue(runner.runUntil(() -> runner.server.records("mails").size() == 1, 15000));
        JsonObject mail = runner.server.records("mails").get(0);
        String html = mail.get("html").getAsString();
        assertTrue(html, html.contains("Science 0 h 20 min 0 sec, Maths 0 h 1 min 0 sec"));
        assertTrue(html, html.contains("Tests completed: 3"));
        assertTrue(html, html.contains("<td>Science</td><td>2</td><td>76</td><td>0</td><td>0</td>"));
        assertTrue(html, html.contains("<td>Maths</td><td>1</td><td>90</td>"));
    }
    @Test
    public void theMoneybackTabChartsTheScreenTimeOfEachWeek() throws Exception {
        Prefs prefs = Prefs.getInstance(context);
        prefs.setTimeLeftV2(30L * 24 * 3600 * 1000);
        prefs.setLastTimeSubscriptionVisit(System.currentTimeMillis());
        // A start date 20 days back and an expiry 10 days ahead put today inside the subscription
        // period.
        prefs.setStartDate(System.currentTimeMillis() - 20L * 24 * 3600 * 1000);
        prefs.setExpiryDate(System.currentTimeMillis() + 10L * 24 * 3600 * 1000);
        // a lesson screen seen for 5 minutes, as ScreenBrowseActivity reports it
        AnalyticsTracker.getInstance(context);
        // A Duration of 300.0 seconds is 5 minutes, the Y value the chart is expected to contain.
        AnalyticsTracker.mixpanel.track("Screen", new org.json.JSONObject().put("SubjectName", "Science").put("Duration", 300.0));
        AnalyticsTracker.mixpanel.flush();
        assertTrue(runner.runUntil(() -> runner.server.records("mixpanel_events").stream()
                .anyMatch(e -> e.get("event").getAsString().equals("Screen")), 10000));

        UserAnalyticsActivity analytics = (UserAnalyticsActivity) runner.start(UserAnalyticsActivity.class,
                new Intent(context, UserAnalyticsActivity.class).putExtra("SUBJECT_ID", 2));
        analytics.viewPager.setCurrentItem(3, false);
        // timeSpentChart stays null until the tab builds it, so it is checked before its lines are
        // read.
        assertTrue(runner.runUntil(() -> analytics.moneybackFragment.timeSpentChart != null
                && analytics.moneybackFragment.timeSpentChart.getLineChartData().getLines().get(0).getValues().stream()
                .anyMatch(point -> point.getY() == 5), 15000));
    }

    @Test
    public void thePerformanceTabShowsEachLessonsProgressAndOpensItsPostTestReport() throws Exception {
        // Fills the lesson data so that getLessonsBySubjectId returns lessons for subject 2; this
        // test needs at least two of them.
        AppRunner.runService(new Intent(context, InsertItemsDBService.class));
        Prefs prefs = Prefs.getInstance(context);
        prefs.setTimeLeftV2(30L * 24 * 3600 * 1000);
        prefs.setLastTimeSubscriptionVisit(System.currentTimeMillis());
        List<Lesson> lessons = new java.util.ArrayList<>(LessonDao.getLessonsBySubjectId(context, 2));
        Lesson first = lessons.get(0), second = lessons.get(1);
        // the progress the lesson screens keep for this user
        prefs.setUserProgressPercentage(first.lessonId, 40);
        prefs.setUserProgressPercentage(second.lessonId, 75);

        UserAnalyticsActivity analytics = (UserAnalyticsActivity) runner.start(UserAnalyticsActivity.class,
                new Intent(context, UserAnalyticsActivity.class).putExtra("SUBJECT_ID", 2));
        analytics.viewPager.setCurrentItem(2, false);
        PerformanceAnalyticsFragment performance = analytics.performanceFragment;
        // The first lesson is selected to begin with, so its 40% shows before the spinner is
        // changed.
        assertTrue(runner.runUntil(() -> performance.percentageText != null
                && performance.percentageText.getText().toString().equals("40%"), 10000));
        assertEquals(first.lessonName, performance.lessonNameText.getText().toString());

        performance.lessonSpinner.setSelection(1);
        assertTrue(runner.runUntil(() -> performance.percentageText.getText().toString().equals("75%"), 10000));
        assertEquals(second.lessonName, performance.lessonNameText.getText().toString());
        // The second entry, at spinner position 1, is labelled "Lesson 2".
        assertEquals("Lesson 2", performance.circleText.getText().toString());

        // the report of a lesson not downloaded asks for the download
        prefs.setDownloadStatus(second.lessonId, 0);
        // With a download status of 0, the click shows a message ending in the lesson name instead
        // of opening the report.
        performance.getView().findViewById(R.id.txt_reprt).performClick();
        assertTrue(runner.visibleTexts().toString(), runner.runUntil(() -> runner.visibleTexts().stream()
                .anyMatch(t -> t.endsWith(second.lessonName + " is not downloaded please download!")), 5000));
        // downloaded and bought: its post-test report opens
        prefs.setDownloadStatus(second.lessonId, 7);
        prefs.setLessonPurchasedStatus(second.lessonId, 1);
        performance.getView().findViewById(R.id.txt_reprt).performClick();
        // getNextStartedActivity returns the intent the click started, without running that
        // activity.
        Intent report = shadowOf(analytics).getNextStartedActivity();
        assertEquals(PostTestActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(second.lessonId, report.getIntExtra("QUIZ_LESSON_ID", 0));
        assertEquals(1, report.getIntExtra("QUIZ_FORMAT", 0));
    }
}
