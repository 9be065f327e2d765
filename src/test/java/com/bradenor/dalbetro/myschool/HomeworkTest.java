package com.bradenor.dalbetro.myschool;

import static com.bradenor.dalbetro.myschool.SchoolTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.activity.QuizJobSupport;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Issue 13: a teacher adds homework and remarks, a student sees it and submits it with a file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeworkTest {
    static final long TEACHER = 501, STUDENT = 601;
    Context context;

    @Before
    public void setUp() throws Exception {
        context = SchoolTestSupport.setUp();
    }

    @After
    public void tearDown() {
        SchoolTestSupport.tearDown();
    }

    AddHomeWorkActivity openAddHomework() {
        Intent intent = new Intent(context, AddHomeWorkActivity.class).putExtra("schoolId", SCHOOL)
                .putExtra("section", SECTIONS).putExtra("subjectIds", new int[]{3});
        return Robolectric.buildActivity(AddHomeWorkActivity.class, intent).setup().get();
    }

    /** Fills the form as a teacher does, the due date through the date-time dialog. */
    AddHomeWorkActivity addHomework(String title) {
        return addHomework(title, 1);
    }

    /** status 1 sends it to the students, 2 keeps it as a draft. */
    AddHomeWorkActivity addHomework(String title, int status) {
        AddHomeWorkActivity activity = openAddHomework();
        activity.sectionSpinner.setSelection(new int[]{0});
        activity.subjectSpinner.setSelection(1);
        activity.titleView.setText(title);
        activity.descriptionView.setText("Exercise 2.1, questions 1 to 5");
        activity.expiryDateLayout.performClick();
        activity.datePicker.datePicker.updateDate(2030, 0, 5);
        activity.datePicker.okButton.performClick();
        activity.statusSpinner.setSelection(status);
        activity.addButton.performClick();
        return activity;
    }

    JsonObject onlyHomework() {
        waitUntil("the homework is stored", () -> server.records("homeworks").size() == 1);
        return server.records("homeworks").get(0);
    }

    @Test
    public void aTeacherFromTheLauncherAddsHomeworkThatListsAsOpenUntilItsDueDate() throws Exception {
        // A fresh install: none of the set-up's server or MathJax.
        SchoolTestSupport.tearDown();
        new File(context.getFilesDir(), "msdata/CBSE/MathJax/MathJax.js").delete();
        AppRunner runner = new AppRunner();
        try {
            LessonListActivity lessons = QuizJobSupport.newUser(runner, "meera@school.example", "9000000002");
            // The school's own systems enrol the teacher in section 11 of grade 8.
            runner.server.add("school_users", JsonParser.parseString("{\"email\":\"meera@school.example\",\"user_id\":"
                    + Prefs.getInstance(lessons).getUserId() + ",\"user_type\":1,\"name\":\"Meera\",\"school_id\":4,\"school_name\":\"Lake School\","
                    + "\"school_code\":\"LS\",\"class_id\":8,\"class_name\":\"Grade 8\",\"section_id\":11,\"section_name\":\"A\","
                    + "\"subject_id\":3,\"subject_name\":\"Maths\"}").getAsJsonObject());
            lessons.navigationView.getMenu().performIdentifierAction(R.id.mySchool, 0);
            runner.expectShown(MySchoolActivity.class, 10000);
            MySchoolActivity school = (MySchoolActivity) runner.current;
            assertTrue(runner.runUntil(() -> school.findViewById(R.id.ll_schoolquiz).isShown(), 15000));
            school.findViewById(R.id.ll_homework).performClick();
            runner.expectShown(HomeWorkTeacherActivity.class, 10000);
            // MathJax comes out of the shipped archive before the list asks for the teacher's homework
            assertTrue(runner.runUntil(() -> new File(context.getFilesDir(), "msdata/CBSE/MathJax/jquery.js").length() == 87533
                    && runner.current.findViewById(R.id.nohomework).isShown(), 30000));
            shadowOf(runner.current).clickMenuItem(R.id.add);
            runner.expectShown(AddHomeWorkActivity.class, 10000);
            AddHomeWorkActivity activity = (AddHomeWorkActivity) runner.current;
            activity.sectionSpinner.setSelection(new int[]{0});
            activity.subjectSpinner.setSelection(1);
            activity.titleView.setText("Fractions");
            activity.descriptionView.setText("Exercise 2.1, questions 1 to 5");
            activity.expiryDateLayout.performClick();
            activity.datePicker.datePicker.updateDate(2030, 0, 5);
            activity.datePicker.okButton.performClick();
            activity.statusSpinner.setSelection(1);
            activity.addButton.performClick();
            runner.expectShown(HomeWorkTeacherActivity.class, 10000);
            HomeWorkTeacherActivity list = (HomeWorkTeacherActivity) runner.current;
            assertTrue(runner.runUntil(() -> list.homeworkList != null && list.homeworkList.size() == 1, 15000));
            // the stand-in answers the due date as the back end does, so the homework reads as open
            assertTrue(runner.server.records("homeworks").get(0).get("expiration_date").getAsString().startsWith("2030-01-0"));
            assertTrue(list.homeworkList.get(0).expirationMillis > System.currentTimeMillis());
        } finally {
            runner.stop();
        }
    }

    @Test
    public void homeworkNeedsATitle() throws Exception {
        signIn(context, TEACHER, "meera@school.example", 1);
        AddHomeWorkActivity activity = addHomework("");
        assertEquals("Please define title", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("homeworks").isEmpty());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void teacherSeesTheHomeworkList() throws Exception {
        cacheSchool(signIn(context, TEACHER, "meera@school.example", 1));
        addHomework("Fractions");
        onlyHomework();
        HomeWorkTeacherActivity list = Robolectric.buildActivity(HomeWorkTeacherActivity.class).setup().get();
        RecyclerView homeworks = list.findViewById(R.id.homeworkList);
        waitUntil("the list is shown", () -> homeworks.getAdapter() != null && homeworks.getAdapter().getItemCount() == 1);
    }

    @Test
    public void teacherSendsADraftToTheStudents() throws Exception {
        cacheSchool(signIn(context, TEACHER, "meera@school.example", 1));
        addHomework("Fractions", 2);
        assertEquals(2, onlyHomework().get("status").getAsInt());
        HomeWorkTeacherActivity list = Robolectric.buildActivity(HomeWorkTeacherActivity.class).setup().get();
        RecyclerView homeworks = list.findViewById(R.id.homeworkList);
        waitUntil("the draft is listed", () -> homeworks.getAdapter() != null && homeworks.getAdapter().getItemCount() == 1);
        homeworks.measure(0, 0);
        homeworks.layout(0, 0, 480, 800);
        homeworks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status).performClick();
        waitUntil("the homework is sent", () -> server.records("homeworks").get(0).get("status").getAsInt() == 1);
    }

    @Test
    public void studentSubmitsHomeworkWithAFileAndTeacherReplies() throws Exception {
        signIn(context, TEACHER, "meera@school.example", 1);
        addHomework("Fractions");
        int homeworkId = onlyHomework().get("id").getAsInt();

        Prefs prefs = signIn(context, STUDENT, "ravi@school.example", 0);
        cacheSchool(prefs);
        HomeWorkStudentsActivity list = Robolectric.buildActivity(HomeWorkStudentsActivity.class).setup().get();
        waitUntil("the student sees it", () -> list.homeworks != null && list.homeworks.size() == 1);

        Intent open = new Intent(context, ViewHWDetailsStudentActivity.class).putExtra("homeworkId", homeworkId)
                .putExtra("teacherId", (int) TEACHER).putExtra("expired", 1);
        ViewHWDetailsStudentActivity details = Robolectric.buildActivity(ViewHWDetailsStudentActivity.class, open).setup().get();
        File answer = new File(context.getCacheDir(), "answer.txt");
        Files.write(answer.toPath(), "1/2 + 1/4 = 3/4".getBytes());
        details.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(answer)));
        waitUntil("the file is uploaded", () -> details.filePath.length() > 0);
        String uploaded = details.filePath;
        details.statusSpinner.setSelection(1);
        details.remarksText.setText("Done, see the file");
        details.submitButton.performClick();
        waitUntil("the submission is stored", () -> server.records("homework_remarks").size() == 1);
        assertEquals(uploaded, server.records("homework_remarks").get(0).get("filepath").getAsString());

        prefs = signIn(context, TEACHER, "meera@school.example", 1);
        Intent reply = new Intent(context, ViewHWDetailsTeacherActivity.class).putExtra("homeworkId", homeworkId)
                .putExtra("studentId", (int) STUDENT).putExtra("schoolId", SCHOOL).putExtra("expiry", 1);
        ViewHWDetailsTeacherActivity teacher = Robolectric.buildActivity(ViewHWDetailsTeacherActivity.class, reply).setup().get();
        waitUntil("the student's remark is shown", () -> teacher.remarksList != null && teacher.remarksList.size() == 1);
        teacher.statusSpinner.setSelection(1);
        teacher.remarksInput.setText("Well done");
        teacher.submitButton.performClick();
        waitUntil("the teacher's remark is shown", () -> teacher.remarksList != null && teacher.remarksList.size() == 2);
        List<JsonObject> remarks = server.records("homework_remarks");
        assertEquals("Well done", remarks.get(1).get("remarks").getAsString());
    }

    @Test
    public void teacherSendsADraftRemark() throws Exception {
        signIn(context, TEACHER, "meera@school.example", 1);
        addHomework("Fractions");
        int homeworkId = onlyHomework().get("id").getAsInt();
        Intent reply = new Intent(context, ViewHWDetailsTeacherActivity.class).putExtra("homeworkId", homeworkId)
                .putExtra("studentId", (int) STUDENT).putExtra("schoolId", SCHOOL).putExtra("expiry", 1);
        ViewHWDetailsTeacherActivity teacher = Robolectric.buildActivity(ViewHWDetailsTeacherActivity.class, reply).setup().get();
        waitUntil("the thread is loaded", () -> teacher.remarksAdapter != null);
        teacher.statusSpinner.setSelection(2);
        teacher.remarksInput.setText("Check question 3");
        teacher.submitButton.performClick();
        waitUntil("the draft is shown", () -> teacher.remarksList.size() == 1 && teacher.remarksAdapter.getItemCount() == 2);
        assertEquals("2", server.records("homework_remarks").get(0).get("status").getAsString());
        teacher.remarksView.measure(0, 0);
        teacher.remarksView.layout(0, 0, 480, 800);
        teacher.remarksView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sendStatusReceived).performClick();
        waitUntil("the remark is sent", () -> server.records("homework_remarks").get(0).get("status").getAsString().equals("1"));
    }

    @Test
    public void remarkNeedsAStatus() throws Exception {
        signIn(context, TEACHER, "meera@school.example", 1);
        Intent reply = new Intent(context, ViewHWDetailsTeacherActivity.class).putExtra("homeworkId", 1)
                .putExtra("studentId", (int) STUDENT).putExtra("expiry", 1);
        ViewHWDetailsTeacherActivity teacher = Robolectric.buildActivity(ViewHWDetailsTeacherActivity.class, reply).setup().get();
        teacher.remarksInput.setText("Well done");
        teacher.submitButton.performClick();
        assertEquals("Please select status of homework", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("homework_remarks").isEmpty());
    }

    @Test
    public void teacherListsTheSubmissions() throws Exception {
        signIn(context, STUDENT, "ravi@school.example", 0);
        signIn(context, TEACHER, "meera@school.example", 1);
        addHomework("Fractions");
        int homeworkId = onlyHomework().get("id").getAsInt();
        Intent intent = new Intent(context, StudentHWSubmissiontListActivity.class).putExtra("homeWorkId", homeworkId)
                .putExtra("schoolId", SCHOOL).putExtra("sectionJson", SECTIONS).putExtra("teacherId", (int) TEACHER).putExtra("expiry", 1);
        StudentHWSubmissiontListActivity activity = Robolectric.buildActivity(StudentHWSubmissiontListActivity.class, intent).setup().get();
        waitUntil("the students are listed", () -> activity.list.size() == 1);
        assertEquals("ravi", activity.list.get(0).name);
    }
}
