/*
 * Robolectric tests drive the My School screens from the launcher to the screen that reads the
 * school's records. Most tests start an AppRunner, sign a new user up, have the school enrol them
 * through SchoolTestSupport.enrol, then post attendance or schedule records to the local server
 * and click through to the screen that shows them. Because the runner brings its own server,
 * enrolledFromTheLauncher stops the one setUp started and copies runner.server into the shared
 * static field, so later post calls write where the app reads. Each runner test stops its runner
 * in a finally block. The two remaining tests sign in through SchoolTestSupport.signIn and build a
 * single activity with Robolectric instead.
 */
package com.bradenor.dalbetro.myschool;

import static com.bradenor.dalbetro.myschool.SchoolTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.activity.QuizJobSupport;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import app.homework.ui.TitledValue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** From the launcher, My School shows a teacher the day's attendance and a pupil their own and the class schedule (homework: HomeworkTest). */
@RunWith(RobolectricTestRunner.class)
public class MySchoolTest {
    /**
     * Application context from SchoolTestSupport.setUp, used only by the tests that sign in
     * without a runner.
     */
    Context context;

    @Before
    public void setUp() throws Exception {
        // Gives each test a new server on a free port, freshly reset Prefs and the MathJax file in
        // place.
        context = SchoolTestSupport.setUp();
    }

    @After
    public void tearDown() {
        // Stops whichever server the shared static field holds at the end of the test; it does
        // nothing when the field is already null.
        SchoolTestSupport.tearDown();
    }

    /** A new user from the launcher, whom the school then enrols (1 teacher, 0 pupil), on My School. */
    MySchoolActivity enrolledFromTheLauncher(AppRunner runner, String email, int userType) throws Exception {
        // Stops the server setUp started, since from here on the runner's server takes its place
        // in the shared field.
        SchoolTestSupport.tearDown();
        // Signs a new user up through the launcher flow; the Prefs of the returned lesson list
        // hold the id the server assigned to that user.
        LessonListActivity lessons = QuizJobSupport.newUser(runner, email, "9000000004");
        // Without this, enrol and the tests' later post calls would write to a server the app
        // never asks.
        server = runner.server;
        // Enrols the account under the id just assigned at sign-up, as teacher (1) or pupil (0),
        // in grade 8, section A, subject Maths.
        enrol(Prefs.getInstance(lessons).getUserId(), email, userType);
        return HomeworkTest.openMySchool(runner, lessons);
    }

    /**
     * Formats the device's current date as year-month-day; the pupil dialog's default dates and
     * the attendance times below are compared against it.
     */
    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Posts one record for the same school, class 8, section 11 and subject 3 that enrol uses,
     * dated today from 09:00 to 09:40 UTC; the status letter P or A is shown by the screens as
     * PRESENT or ABSENT.
     */
    void recordAttendance(long student, String first, String status) throws Exception {
        post("/api/attendances/add", new JSONObject().put("school_id", SCHOOL).put("class_id", 8).put("section_id", 11)
                .put("subject_id", 3).put("takenBy", 501).put("studentUserId", student).put("attendanceStatus", status)
                .put("attendanceDate", today() + "T09:00:00.000Z").put("startTime", today() + "T09:00:00.000Z")
                .put("endTime", today() + "T09:40:00.000Z").put("offlineAttendance", 0)
                .put("firstName", first).put("lastName", "Rao"));
    }

    @Test
    public void aTeacherFromTheLauncherSeesTodaysAttendance() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            MySchoolActivity school = enrolledFromTheLauncher(runner, "meera@school.example", 1);
            // One pupil present and one absent, so the teacher's list must show both statuses.
            recordAttendance(601, "Ravi", "P");
            recordAttendance(602, "Uma", "A");
            // Opens the attendance dialog; its sections list fills only after the server replies,
            // hence the wait that follows.
            school.findViewById(R.id.ll_attendance).performClick();
            // grade 8 and its subject come chosen; the teacher picks section A and views the attendance
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView sections = dialog.findViewById(R.id.rv_sections);
            assertTrue(runner.runUntil(() -> sections.findViewHolderForAdapterPosition(0) != null, 5000));
            // Section A is the only section enrol creates, so the first row is the one to pick.
            sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_section).performClick();
            // Submits the chosen class, section and subject and opens the attendance screen.
            dialog.findViewById(R.id.ll_action).performClick();
            runner.expectShown(MySchoolAttendanceActivity.class, 10000);
            MySchoolAttendanceActivity activity = (MySchoolAttendanceActivity) runner.current;
            // The adapter exists only after the attendance reply has been handled.
            assertTrue(runner.runUntil(() -> activity.studentAttendanceAdapter != null, 15000));
            // Ravi's record comes first, so the first row's initial is R.
            assertLetterOnItsOval(activity.studentAttendanceList, R.id.txt_studentinitial, R.id.ll_studentinitial, "R");
            // Names are the posted first and last names joined by a space, and each status letter
            // is spelled out.
            assertTrue(runner.visibleTexts().containsAll(Arrays.asList("Ravi Rao", "PRESENT", "Uma Rao", "ABSENT")));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aTeacherOfTwoClassesFromTheLauncherIsOfferedGrade8ForAttendance() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            // Same steps as enrolledFromTheLauncher, done by hand so that an extra enrolment can
            // come before the grade 8 one.
            SchoolTestSupport.tearDown();
            LessonListActivity lessons = QuizJobSupport.newUser(runner, "meera@school.example", "9000000004");
            server = runner.server;
            long me = Prefs.getInstance(lessons).getUserId();
            // the school enrols the teacher in class 18 first, then in grade 8 (class 8)
            post("/api/school_users/add", new JSONObject().put("email", "meera@school.example").put("user_id", me).put("user_type", 1)
                    .put("name", "meera").put("school_id", SCHOOL).put("school_name", "Lake School").put("school_code", "LS")
                    .put("class_id", 18).put("class_name", "Grade 9").put("section_id", 21).put("section_name", "B"));
            // The second enrolment, in grade 8 with section A and subject Maths.
            enrol(me, "meera@school.example", 1);
            HomeworkTest.openMySchool(runner, lessons).findViewById(R.id.ll_attendance).performClick();
            Spinner classes = ShadowDialog.getLatestDialog().findViewById(R.id.spin_class);
            // One spinner entry per enrolment, so two.
            assertEquals(2, classes.getCount());
            // Grade 8 is preselected even though class 18 was enrolled first.
            assertEquals("Grade 8", ((TitledValue) classes.getSelectedItem()).text);
        } finally {
            runner.stop();
        }
    }

    /** The first row's letter stands inside the layout that the adapter paints as its oval. */
    static void assertLetterOnItsOval(RecyclerView list, int letterId, int ovalId, String letter) {
        // waitUntil idles the main looper until the row exists and fails the test after 15
        // seconds.
        waitUntil("the first row is laid out", () -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView shown = row.findViewById(letterId);
        assertEquals(letter, shown.getText().toString());
        // The letter's direct parent must be the oval layout, so the letter draws inside the oval.
        assertEquals(row.findViewById(ovalId), shown.getParent());
        // A GradientDrawable background is how the assertion recognises the painted oval.
        assertTrue(row.findViewById(ovalId).getBackground() instanceof GradientDrawable);
    }

    @Test
    public void aNewPupilFromTheLauncherSeesTheirOwnAttendance() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            MySchoolActivity school = enrolledFromTheLauncher(runner, "ravi.new@school.example", 0);
            // The pupil's own record uses the id from Prefs; the second record belongs to another
            // pupil and must not be listed.
            recordAttendance(Prefs.getInstance(school).getUserId(), "Ravi", "P");
            recordAttendance(602, "Uma", "A");
            school.findViewById(R.id.ll_attendance).performClick();
            // the subject comes chosen and both dates read today
            Dialog dialog = ShadowDialog.getLatestDialog();
            // One runner step lets the dialog fill its date fields before they are read.
            runner.step();
            assertEquals(today(), ((TextView) dialog.findViewById(R.id.txt_todate)).getText().toString());
            dialog.findViewById(R.id.ll_viewattendance).performClick();
            runner.expectShown(MySchoolAttendanceActivity.class, 10000);
            MySchoolAttendanceActivity activity = (MySchoolAttendanceActivity) runner.current;
            assertTrue(runner.runUntil(() -> activity.personalAttendanceList.getAdapter() != null, 15000));
            // Two records were posted, but only the pupil's own makes a row.
            assertEquals(1, activity.personalAttendanceList.getAdapter().getItemCount());
            // The row's initial is the status letter, P.
            assertLetterOnItsOval(activity.personalAttendanceList, R.id.txt_attendanceinitial, R.id.ll_attendanceinitial, "P");
            assertTrue(runner.visibleTexts().contains("PRESENT"));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void noAttendanceShowsTheEmptyState() throws Exception {
        // Signs in as user 501, a teacher, on the server setUp started, without the launcher flow.
        signIn(context, 501, "meera@school.example", 1);
        // The extras name the school, class, section and subject that enrol used, for which no
        // attendance has been posted.
        Intent intent = new Intent(context, MySchoolAttendanceActivity.class).putExtra("ATTENDANCE_PURPOSE", 1)
                .putExtra("SCHOOL_ID", SCHOOL).putExtra("CLASS_ID", 8).putExtra("SECTION_ID", 11).putExtra("SUBJECT_ID", 3);
        MySchoolAttendanceActivity activity = Robolectric.buildActivity(MySchoolAttendanceActivity.class, intent).setup().get();
        // The latest dialog is taken to be the fetch's progress dialog; once it has closed, the
        // reply has been handled.
        waitUntil("the fetch is over", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(android.view.View.VISIBLE, activity.noDataLayout.getVisibility());
        // With no records, no adapter is built and the empty-state layout shows instead.
        assertEquals(null, activity.studentAttendanceAdapter);
    }

    @Test
    public void aNewPupilFromTheLauncherReadsTheClassSchedule() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            MySchoolActivity school = enrolledFromTheLauncher(runner, "ravi.new@school.example", 0);
            // A schedule entry for grade 8, section A, with class_id sent as a string and the
            // lesson and section nested as objects.
            post("/api/online_schedules/add", new JSONObject().put("school_id", SCHOOL).put("class_id", "8").put("section_id", 11)
                    .put("subject_id", 3).put("class_level", "1").put("start_date", "2030-01-07T09:00:00.000Z")
                    .put("end_date", "2030-01-07T09:40:00.000Z")
                    .put("lesson", new JSONObject().put("lesson_num", 1).put("lesson_name", "Rational Numbers"))
                    .put("classSection", new JSONObject().put("class_section", new JSONObject().put("section_name", "A"))));
            school.findViewById(R.id.ll_Schedule).performClick();
            runner.expectShown(ClassScheduleActivity.class, 10000);
            ClassScheduleActivity activity = (ClassScheduleActivity) runner.current;
            // Waiting for the first row as well as the adapter makes sure the row's texts have
            // been bound before they are read.
            assertTrue(runner.runUntil(() -> activity.scheduleList.getAdapter() != null
                    && activity.scheduleList.findViewHolderForAdapterPosition(0) != null, 15000));
            assertEquals(1, activity.scheduleItems.size());
            // The class line is the class name and section name joined by " - ".
            assertTrue(runner.visibleTexts().containsAll(Arrays.asList("Rational Numbers", "Grade 8 - A")));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aScheduleEntryWithoutItsLessonTellsThePupilThatNoScheduleIsAdded() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            MySchoolActivity school = enrolledFromTheLauncher(runner, "ravi.new@school.example", 0);
            // The same entry as in the previous test, but without its lesson object.
            post("/api/online_schedules/add", new JSONObject().put("school_id", SCHOOL).put("class_id", "8").put("section_id", 11)
                    .put("subject_id", 3).put("class_level", "1").put("start_date", "2030-01-07T09:00:00.000Z")
                    .put("end_date", "2030-01-07T09:40:00.000Z")
                    .put("classSection", new JSONObject().put("class_section", new JSONObject().put("section_name", "A"))));
            school.findViewById(R.id.ll_Schedule).performClick();
            runner.expectShown(ClassScheduleActivity.class, 10000);
            // An entry without a lesson leads to the message that no schedule is added.
            assertTrue(runner.runUntil(() -> runner.visibleTexts().contains("No schedule is added for online classes."), 15000));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aPupilOfAnotherGradeGetsNoHomework() throws Exception {
        signIn(context, 601, "ravi@school.example", 0);
        MySchoolActivity activity = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        // Waits until the user-details reply has filled USER_TYPEID, so the next line's edit is
        // not overwritten by it.
        waitUntil("the user's school is known", () -> activity.userDetails != null && activity.userDetails.get("USER_TYPEID") != null);
        // Replaces the class details with class 9 only, so the pupil no longer belongs to grade 8.
        activity.userDetails.put("USER_CLASSDETAILS", "[{\"class_id\":9,\"class_sections\":[]}]");
        activity.findViewById(R.id.ll_homework).performClick();
        assertEquals("You are not registered with this grade", ShadowToast.getTextOfLatestToast());
        // Besides the toast, no homework screen may be started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
