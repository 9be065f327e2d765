package com.bradenor.dalbetro.myschool;

import static com.bradenor.dalbetro.myschool.SchoolTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Issue 13: My School opens the homework of a teacher or a student; attendance and the class schedule are shown. */
@RunWith(RobolectricTestRunner.class)
public class MySchoolTest {
    Context context;

    @Before
    public void setUp() throws Exception {
        context = SchoolTestSupport.setUp();
    }

    @After
    public void tearDown() {
        SchoolTestSupport.tearDown();
    }

    String openHomeworkFromMySchool() {
        MySchoolActivity activity = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        waitUntil("the user's school is known", () -> activity.userDetails != null && activity.userDetails.get("USER_TYPEID") != null);
        activity.findViewById(R.id.ll_homework).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void teacherGetsTheTeachersHomework() throws Exception {
        signIn(context, 501, "meera@school.example", 1);
        assertEquals(HomeWorkTeacherActivity.class.getName(), openHomeworkFromMySchool());
    }

    @Test
    public void studentGetsTheStudentsHomework() throws Exception {
        signIn(context, 601, "ravi@school.example", 0);
        assertEquals(HomeWorkStudentsActivity.class.getName(), openHomeworkFromMySchool());
    }

    @Test
    public void studentOpensTheirAttendanceFromMySchool() throws Exception {
        signIn(context, 601, "ravi@school.example", 0);
        MySchoolActivity activity = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        waitUntil("the user's school is known", () -> activity.userDetails != null && activity.userDetails.get("USER_TYPEID") != null);
        activity.findViewById(R.id.ll_attendance).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.ll_viewattendance).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MySchoolAttendanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("ATTENDANCE_PURPOSE", 0));
        assertEquals(3, next.getIntExtra("SUBJECT_ID", 0));
        assertEquals(11, next.getIntExtra("SECTION_ID", 0));
        assertEquals(today(), next.getStringExtra("TO_DATE"));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    void recordAttendance(long student, String first, String status) throws Exception {
        post("/api/attendances/add", new JSONObject().put("school_id", SCHOOL).put("class_id", 8).put("section_id", 11)
                .put("subject_id", 3).put("takenBy", 501).put("studentUserId", student).put("attendanceStatus", status)
                .put("attendanceDate", today() + "T09:00:00.000Z").put("startTime", today() + "T09:00:00.000Z")
                .put("endTime", today() + "T09:40:00.000Z").put("offlineAttendance", 0)
                .put("firstName", first).put("lastName", "Rao"));
    }

    @Test
    public void teacherSeesTodaysAttendance() throws Exception {
        signIn(context, 501, "meera@school.example", 1);
        recordAttendance(601, "Ravi", "P");
        recordAttendance(602, "Uma", "A");
        Intent intent = new Intent(context, MySchoolAttendanceActivity.class).putExtra("ATTENDANCE_PURPOSE", 1)
                .putExtra("SCHOOL_ID", SCHOOL).putExtra("CLASS_ID", 8).putExtra("SECTION_ID", 11).putExtra("SUBJECT_ID", 3)
                .putExtra("CLASS_NAME", "Grade 8").putExtra("SECTION_NAME", "A").putExtra("SUBJECT_NAME", "Maths");
        MySchoolAttendanceActivity activity = Robolectric.buildActivity(MySchoolAttendanceActivity.class, intent).setup().get();
        waitUntil("the records are shown", () -> activity.studentAttendanceAdapter != null);
        assertEquals(2, activity.studentAttendanceAdapter.getItemCount());
        assertEquals("Ravi Rao", activity.studentAttendanceAdapter.records.get(0).name);
        assertLetterOnItsOval(activity.studentAttendanceList, R.id.txt_studentinitial, R.id.ll_studentinitial, "R");
    }

    /** The first row's letter stands inside the layout that the adapter paints as its oval. */
    static void assertLetterOnItsOval(RecyclerView list, int letterId, int ovalId, String letter) {
        waitUntil("the first row is laid out", () -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView shown = row.findViewById(letterId);
        assertEquals(letter, shown.getText().toString());
        assertEquals(row.findViewById(ovalId), shown.getParent());
        assertTrue(row.findViewById(ovalId).getBackground() instanceof GradientDrawable);
    }

    @Test
    public void studentSeesTheirOwnAttendance() throws Exception {
        signIn(context, 601, "ravi@school.example", 0);
        recordAttendance(601, "Ravi", "P");
        recordAttendance(602, "Uma", "P");
        Intent intent = new Intent(context, MySchoolAttendanceActivity.class).putExtra("ATTENDANCE_PURPOSE", 2)
                .putExtra("SCHOOL_ID", SCHOOL).putExtra("CLASS_ID", 8).putExtra("SECTION_ID", 11).putExtra("SUBJECT_ID", 3)
                .putExtra("FROM_DATE", today()).putExtra("TO_DATE", today());
        MySchoolAttendanceActivity activity = Robolectric.buildActivity(MySchoolAttendanceActivity.class, intent).setup().get();
        waitUntil("the records are shown", () -> activity.personalAttendanceList.getAdapter() != null);
        assertEquals(1, activity.personalAttendanceList.getAdapter().getItemCount());
        assertLetterOnItsOval(activity.personalAttendanceList, R.id.txt_attendanceinitial, R.id.ll_attendanceinitial, "P");
    }

    @Test
    public void noAttendanceShowsTheEmptyState() throws Exception {
        signIn(context, 501, "meera@school.example", 1);
        Intent intent = new Intent(context, MySchoolAttendanceActivity.class).putExtra("ATTENDANCE_PURPOSE", 1)
                .putExtra("SCHOOL_ID", SCHOOL).putExtra("CLASS_ID", 8).putExtra("SECTION_ID", 11).putExtra("SUBJECT_ID", 3);
        MySchoolAttendanceActivity activity = Robolectric.buildActivity(MySchoolAttendanceActivity.class, intent).setup().get();
        waitUntil("the fetch is over", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(android.view.View.VISIBLE, activity.noDataLayout.getVisibility());
        assertEquals(null, activity.studentAttendanceAdapter);
    }

    @Test
    public void theClassScheduleIsShown() throws Exception {
        signIn(context, 601, "ravi@school.example", 0);
        post("/api/online_schedules/add", new JSONObject().put("school_id", SCHOOL).put("class_id", "8").put("section_id", 11)
                .put("subject_id", 3).put("class_level", "1").put("start_date", "2030-01-07T09:00:00.000Z")
                .put("end_date", "2030-01-07T09:40:00.000Z")
                .put("lesson", new JSONObject().put("lesson_num", 1).put("lesson_name", "Rational Numbers"))
                .put("classSection", new JSONObject().put("class_section", new JSONObject().put("section_name", "A"))));
        Intent intent = new Intent(context, ClassScheduleActivity.class).putExtra("schoolId", "" + SCHOOL)
                .putExtra("section", SECTIONS).putExtra("userType", "0");
        ClassScheduleActivity activity = Robolectric.buildActivity(ClassScheduleActivity.class, intent).setup().get();
        waitUntil("the schedule is shown", () -> activity.scheduleList.getAdapter() != null);
        assertEquals(1, activity.scheduleItems.size());
        assertEquals("Rational Numbers", activity.scheduleItems.get(0).lessonNameKey);
        assertEquals("Grade 8 - A", activity.scheduleItems.get(0).classSectionKey);
    }

    @Test
    public void aPupilOfAnotherGradeGetsNoHomework() throws Exception {
        signIn(context, 601, "ravi@school.example", 0);
        MySchoolActivity activity = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        waitUntil("the user's school is known", () -> activity.userDetails != null && activity.userDetails.get("USER_TYPEID") != null);
        activity.userDetails.put("USER_CLASSDETAILS", "[{\"class_id\":9,\"class_sections\":[]}]");
        activity.findViewById(R.id.ll_homework).performClick();
        assertEquals("You are not registered with this grade", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
