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

import org.json.JSONObject;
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

    /**
     * A fresh install (none of the set-up's server or MathJax): a teacher whom the school enrolled in
     * section 11 of grade 8, with a pupil (STUDENT), signs up from the launcher, opens My School's
     * Homework and adds homework due in 2030 through the list's Add; the list shows it.
     */
    HomeWorkTeacherActivity teacherAddsHomeworkFromTheLauncher(AppRunner runner) throws Exception {
        SchoolTestSupport.tearDown();
        new File(context.getFilesDir(), "msdata/CBSE/MathJax/MathJax.js").delete();
        LessonListActivity lessons = QuizJobSupport.newUser(runner, "meera@school.example", "9000000002");
        server = runner.server;
        post("/api/school_users/add", new JSONObject().put("email", "ravi@school.example").put("user_id", STUDENT).put("user_type", 0)
                .put("name", "ravi").put("school_id", SCHOOL).put("class_id", 8).put("class_name", "Grade 8").put("section_id", 11).put("section_name", "A"));
        post("/api/school_users/add", new JSONObject().put("email", "meera@school.example").put("user_id", Prefs.getInstance(lessons).getUserId())
                .put("user_type", 1).put("name", "meera").put("school_id", SCHOOL).put("school_name", "Lake School").put("school_code", "LS")
                .put("class_id", 8).put("class_name", "Grade 8").put("section_id", 11).put("section_name", "A").put("subject_id", 3).put("subject_name", "Maths"));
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
        return list;
    }

    @Test
    public void aTeacherFromTheLauncherAddsHomeworkThatListsAsOpenUntilItsDueDate() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            HomeWorkTeacherActivity list = teacherAddsHomeworkFromTheLauncher(runner);
            // the stand-in answers the due date as the back end does, so the homework reads as open
            assertTrue(runner.server.records("homeworks").get(0).get("expiration_date").getAsString().startsWith("2030-01-0"));
            assertTrue(list.homeworkList.get(0).expirationMillis > System.currentTimeMillis());
        } finally {
            runner.stop();
        }
    }

    @Test
    public void theTeacherSeesTheSubmissionWithItsSection() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            teacherAddsHomeworkFromTheLauncher(runner);
            // the pupil's app submits an answer to it
            post("/api/homework_submissions/homeWorkSubmit", new JSONObject().put("homework_id", server.records("homeworks").get(0).get("id").getAsInt())
                    .put("created_by", STUDENT).put("status", 1).put("remarks", "Done").put("filepath", ""));
            shadowOf(runner.current).clickMenuItem(R.id.refresh);
            HomeWorkTeacherActivity list = (HomeWorkTeacherActivity) runner.current;
            RecyclerView homeworks = list.findViewById(R.id.homeworkList);
            assertTrue(runner.runUntil(() -> list.homeworkList.size() == 1 && list.homeworkList.get(0).submissionId != 0
                    && homeworks.findViewHolderForAdapterPosition(0) != null, 15000));
            homeworks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewSubmission).performClick();
            runner.expectShown(StudentHWSubmissiontListActivity.class, 10000);
            StudentHWSubmissiontListActivity submissions = (StudentHWSubmissiontListActivity) runner.current;
            assertTrue(runner.runUntil(() -> submissions.list.size() == 1, 15000));
            assertEquals("ravi", submissions.list.get(0).name);
            assertEquals(11, submissions.sectionId[0]);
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
}
