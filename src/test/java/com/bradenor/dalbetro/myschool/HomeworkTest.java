/*
 * Drives the school homework screens in two ways: some tests sign in through SchoolTestSupport and
 * build single activities with Robolectric, others run the whole app from the launcher through an
 * AppRunner, signing up a teacher and a pupil and moving between their screens. Static helpers
 * each end on a known screen and return it, so they chain into longer scenarios, which
 * HomeworkEditTest reuses too. State is shared through the statically imported server, which the
 * launcher scenario replaces with the runner's own. Views that load in the background are only
 * touched after a runUntil or waitUntil has seen them ready.
 */
package com.bradenor.dalbetro.myschool;

import static com.bradenor.dalbetro.myschool.SchoolTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.activity.LoginActivityTest;
import com.bradenor.dalbetro.activity.LoginSignUpActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

/** A teacher adds homework and remarks, a student sees it and submits it with a file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeworkTest {
    /**
     * User ids for the single-activity tests, passed to signIn and cast to int where they go into
     * intent extras.
     */
    static final long TEACHER = 501, STUDENT = 601;
    /**
     * Set by SchoolTestSupport.setUp before each test; teacherAddsHomeworkFromTheLauncher also
     * needs it to find the app's files directory.
     */
    Context context;

    @Before
    public void setUp() throws Exception {
        context = SchoolTestSupport.setUp();
    }

    @After
    public void tearDown() {
        SchoolTestSupport.tearDown();
    }

    /**
     * Builds the add form directly, with the school, the sections and one subject id, 3, as
     * extras; setup() takes the activity through creation and resume before it is returned.
     */
    AddHomeWorkActivity openAddHomework() {
        Intent intent = new Intent(context, AddHomeWorkActivity.class).putExtra("schoolId", SCHOOL)
                .putExtra("section", SECTIONS).putExtra("subjectIds", new int[]{3});
        return Robolectric.buildActivity(AddHomeWorkActivity.class, intent).setup().get();
    }

    /** Fills the form as a teacher does, the due date through the date-time dialog. */
    AddHomeWorkActivity addHomework(String title) {
        // Status 1 is the one that sends the homework to the students.
        return addHomework(title, 1);
    }

    /** status 1 sends it to the students, 2 keeps it as a draft. */
    AddHomeWorkActivity addHomework(String title, int status) {
        AddHomeWorkActivity activity = openAddHomework();
        activity.sectionSpinner.setSelection(new int[]{0});
        activity.subjectSpinner.setSelection(1);
        activity.titleView.setText(title);
        activity.descriptionView.setText("Exercise 2.1, questions 1 to 5");
        // Clicking the due-date row opens the picker whose fields are used next; updateDate takes
        // a zero-based month, so month 0 is January.
        activity.expiryDateLayout.performClick();
        activity.datePicker.datePicker.updateDate(2030, 0, 5);
        activity.datePicker.okButton.performClick();
        activity.statusSpinner.setSelection(status);
        // Add is clicked with no wait: callers check the toast or the server afterwards, and
        // onlyHomework waits for the record itself.
        activity.addButton.performClick();
        return activity;
    }

    JsonObject onlyHomework() {
        // The wait succeeds only when exactly one homework is stored, so two records fail it as
        // surely as none.
        waitUntil("the homework is stored", () -> server.records("homeworks").size() == 1);
        return server.records("homeworks").get(0);
    }

    /**
     * A fresh install (none of the set-up's server or MathJax): a teacher whom the school enrolled in
     * section 11 of grade 8, with a pupil (STUDENT), signs up from the launcher, opens My School's
     * Homework and adds homework due in 2030 through the list's Add; the list shows it.
     */
    HomeWorkTeacherActivity teacherAddsHomeworkFromTheLauncher(AppRunner runner) throws Exception {
        // Tearing down first leaves none of the set-up's state behind; deleting MathJax.js from
        // the files directory means the MathJax files checked below must be produced again during
        // this run.
        SchoolTestSupport.tearDown();
        new File(context.getFilesDir(), "msdata/CBSE/MathJax/MathJax.js").delete();
        LessonListActivity lessons = QuizJobSupport.newUser(runner, "meera@school.example", "9000000002");
        // From here the statically imported server is the runner's, so post and server.records in
        // every helper and test that follows reach the app the runner drives.
        server = runner.server;
        // The pupil is enrolled by the school directly under STUDENT in class 8, section 11. The
        // teacher is enrolled next under the id the sign-up stored in Prefs, with subject 3, so
        // the signed-up account is the teacher of that section.
        post("/api/school_users/add", new JSONObject().put("email", "ravi@school.example").put("user_id", STUDENT).put("user_type", 0)
                .put("name", "ravi").put("school_id", SCHOOL).put("class_id", 8).put("class_name", "Grade 8").put("section_id", 11).put("section_name", "A"));
        post("/api/school_users/add", new JSONObject().put("email", "meera@school.example").put("user_id", Prefs.getInstance(lessons).getUserId())
                .put("user_type", 1).put("name", "meera").put("school_id", SCHOOL).put("school_name", "Lake School").put("school_code", "LS")
                .put("class_id", 8).put("class_name", "Grade 8").put("section_id", 11).put("section_name", "A").put("subject_id", 3).put("subject_name", "Maths"));
        openHomework(runner, lessons);
        runner.expectShown(HomeWorkTeacherActivity.class, 10000);
        // MathJax comes out of the shipped archive before the list asks for the teacher's homework
        assertTrue(runner.runUntil(() -> new File(context.getFilesDir(), "msdata/CBSE/MathJax/jquery.js").length() == 87533
                && runner.current.findViewById(R.id.nohomework).isShown(), 30000));
        // The list's Add menu item opens the same form that openAddHomework builds directly.
        shadowOf(runner.current).clickMenuItem(R.id.add);
        runner.expectShown(AddHomeWorkActivity.class, 10000);
        AddHomeWorkActivity activity = (AddHomeWorkActivity) runner.current;
        // The same form filling as addHomework, done on the activity the runner shows instead of
        // one built by Robolectric.
        activity.sectionSpinner.setSelection(new int[]{0});
        activity.subjectSpinner.setSelection(1);
        activity.titleView.setText("Fractions");
        activity.descriptionView.setText("Exercise 2.1, questions 1 to 5");
        activity.expiryDateLayout.performClick();
        activity.datePicker.datePicker.updateDate(2030, 0, 5);
        activity.datePicker.okButton.performClick();
        activity.statusSpinner.setSelection(1);
        activity.addButton.performClick();
        // After Add the app returns to the homework list, and the wait for one entry covers its
        // reload.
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
            // The parsed due date must lie after the current time, so this check holds only while
            // the clock is before the due date set in the form.
            assertTrue(list.homeworkList.get(0).expirationMillis > System.currentTimeMillis());
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aTeacherSearchesByAStatusThenByAnyStatus() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            HomeWorkTeacherActivity list = teacherAddsHomeworkFromTheLauncher(runner);
            // The search menu item opens a dialog, fetched as the latest one shown.
            shadowOf(list).clickMenuItem(R.id.search);
            android.app.Dialog search = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((android.widget.Spinner) search.findViewById(R.id.selectStatus)).setSelection(2); // Save as draft
            search.findViewById(R.id.searchButton).performClick();
            // The toast and the empty list are checked together: the search filters on draft
            // status, while the only homework was sent with status 1.
            assertTrue(runner.runUntil(() -> "No Homework found for this search".equals(ShadowToast.getTextOfLatestToast())
                    && list.homeworkList.isEmpty(), 15000));
            // a new search, its status left at "Select status", finds the sent homework again
            shadowOf(list).clickMenuItem(R.id.search);
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.searchButton).performClick();
            assertTrue(runner.runUntil(() -> list.homeworkList.size() == 1, 15000));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aTeacherOpensALongThreadAtItsNewestRemark() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            HomeWorkTeacherActivity list = teacherAddsHomeworkFromTheLauncher(runner);
            String homeworkId = server.records("homeworks").get(0).get("id").getAsString();
            for (int i = 1; i <= 12; i++) { // the pupil's answers, as their app sends them
                // Twelve submissions of status 1 go straight to the server, outside the app, so
                // the list has to be refreshed before it knows of them.
                post("/api/homework_submissions/homeWorkSubmit", new JSONObject().put("homework_id", homeworkId)
                        .put("created_by", STUDENT).put("status", 1).put("remarks", "Answer " + i));
            }
            shadowOf(list).clickMenuItem(R.id.refresh);
            RecyclerView cards = list.findViewById(R.id.homeworkList);
            // submissionId becomes non-zero once the refreshed list carries a submission for the
            // homework; only then is View Submission clicked.
            assertTrue(runner.runUntil(() -> list.homeworkList.get(0).submissionId != 0 && cards.findViewHolderForAdapterPosition(0) != null, 15000));
            cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewSubmission).performClick();
            runner.expectShown(StudentHWSubmissiontListActivity.class, 10000);
            StudentHWSubmissiontListActivity submissions = (StudentHWSubmissiontListActivity) runner.current;
            // The wait needs at least one entry with status 1 and at least one row drawn before a
            // row is opened.
            assertTrue(runner.runUntil(() -> submissions.list.stream().anyMatch(s -> s.status == 1) && submissions.std_list.getChildCount() > 0, 15000));
            ViewHWDetailsTeacherActivity teacher = openSubmitted(runner, submissions);
            // row 0 is the homework, row 12 the newest answer, shown without scrolling
            assertTrue(runner.runUntil(() -> teacher.remarksList != null && teacher.remarksList.size() == 12
                    && teacher.remarksView.findViewHolderForAdapterPosition(12) != null, 15000));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void homeworkNeedsATitle() throws Exception {
        // User type 1 signs in as the teacher.
        signIn(context, TEACHER, "meera@school.example", 1);
        // An empty title must be refused before any request; the toast, the empty homework store
        // and the still-open form are all checked.
        AddHomeWorkActivity activity = addHomework("");
        assertEquals("Please define title", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("homeworks").isEmpty());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void teacherSendsADraftToTheStudents() throws Exception {
        // Unlike homeworkNeedsATitle, this test caches the school from the sign-in result before
        // opening the list, which is built with no intent extras.
        cacheSchool(signIn(context, TEACHER, "meera@school.example", 1));
        // Status 2 keeps the homework as a draft, as the next line checks.
        addHomework("Fractions", 2);
        assertEquals(2, onlyHomework().get("status").getAsInt());
        HomeWorkTeacherActivity list = Robolectric.buildActivity(HomeWorkTeacherActivity.class).setup().get();
        RecyclerView homeworks = list.findViewById(R.id.homeworkList);
        waitUntil("the draft is listed", () -> homeworks.getAdapter() != null && homeworks.getAdapter().getItemCount() == 1);
        // The explicit measure and layout at 480 by 800 give the RecyclerView a size, so it binds
        // row 0 and the holder lookup below does not return null.
        homeworks.measure(0, 0);
        homeworks.layout(0, 0, 480, 800);
        // The status control on a draft card sends it; the wait then reads the stored status until
        // it is 1.
        homeworks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status).performClick();
        waitUntil("the homework is sent", () -> server.records("homeworks").get(0).get("status").getAsInt() == 1);
    }

    /** The app opened again from the launcher, on the lesson list. */
    static LessonListActivity reopen(AppRunner runner) throws Exception {
        // The launcher activity starts with no extras, as from the app icon; up to a minute is
        // allowed for the lesson list.
        runner.start(AppRunner.launcherActivity(), null);
        runner.expectShown(LessonListActivity.class, 60000);
        return (LessonListActivity) runner.current;
    }

    /** My School from the lesson list's drawer, once the school's details are in. */
    static MySchoolActivity openMySchool(AppRunner runner, LessonListActivity lessons) throws Exception {
        // The drawer item is triggered through its menu, with flags 0, without opening the drawer.
        lessons.navigationView.getMenu().performIdentifierAction(R.id.mySchool, 0);
        runner.expectShown(MySchoolActivity.class, 10000);
        MySchoolActivity school = (MySchoolActivity) runner.current;
        // the cards show from the start; the account's school details reach the screen as Start or Join Class
        assertTrue(runner.runUntil(() -> !"Live Class".equals(((TextView) school.findViewById(R.id.txt_onlineclass)).getText().toString()), 15000));
        return school;
    }

    /** My School's Homework, once the school's details are in. */
    static void openHomework(AppRunner runner, LessonListActivity lessons) throws Exception {
        // Clicks the Homework card; callers then wait for the teacher's or the student's list,
        // whichever the signed-in user opens.
        openMySchool(runner, lessons).findViewById(R.id.ll_homework).performClick();
    }

    /** The pupil's Homework from My School, and the details of the one homework listed. */
    static ViewHWDetailsStudentActivity pupilOpensTheHomework(AppRunner runner, LessonListActivity lessons) throws Exception {
        openHomework(runner, lessons);
        runner.expectShown(HomeWorkStudentsActivity.class, 10000);
        HomeWorkStudentsActivity list = (HomeWorkStudentsActivity) runner.current;
        // Exactly one homework must be listed, and its row 0 bound, before its cardClick control
        // is used.
        assertTrue(runner.runUntil(() -> list.homeworks != null && list.homeworks.size() == 1
                && list.homeworkRecycler.findViewHolderForAdapterPosition(0) != null, 15000));
        list.homeworkRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardClick).performClick();
        runner.expectShown(ViewHWDetailsStudentActivity.class, 10000);
        return (ViewHWDetailsStudentActivity) runner.current;
    }

    /** The pupil, on the same device: logs the teacher out from the drawer, signs up, and the school enrols them. */
    static LessonListActivity newPupil(AppRunner runner) throws Exception {
        // Logging out asks for confirmation in an alert dialog, and its positive button accepts.
        reopen(runner).navigationView.getMenu().performIdentifierAction(R.id.logout, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runner.expectShown(LoginSignUpActivity.class, 60000);
        runner.signUpFromLauncher("Ravi", "ravi.new@school.example", "9000000003", "secret1");
        // Done for the new address before the app is reopened on the lesson list.
        runner.server.payForTests("ravi.new@school.example");
        LessonListActivity lessons = reopen(runner);
        // The pupil's id is read from Prefs after sign-up, so the school enrols the account the
        // app holds, in the teacher's class 8, section 11.
        long student = Prefs.getInstance(lessons).getUserId();
        post("/api/school_users/add", new JSONObject().put("email", "ravi.new@school.example").put("user_id", student).put("user_type", 0)
                .put("name", "ravi new").put("school_id", SCHOOL).put("school_name", "Lake School").put("class_id", 8)
                .put("class_name", "Grade 8").put("section_id", 11).put("section_name", "A"));
        return lessons;
    }

    /** The teacher logs in again and opens the submissions of their one homework, once one is submitted. */
    static StudentHWSubmissiontListActivity teacherOpensTheSubmissions(AppRunner runner) throws Exception {
        // logOutAndIn starts from the freshly reopened lesson list and returns the lesson list of
        // the teacher's new session, which openHomework then uses.
        openHomework(runner, LoginActivityTest.logOutAndIn(runner, reopen(runner), "meera@school.example", "secret1"));
        runner.expectShown(HomeWorkTeacherActivity.class, 10000);
        HomeWorkTeacherActivity homeworks = (HomeWorkTeacherActivity) runner.current;
        RecyclerView cards = homeworks.findViewById(R.id.homeworkList);
        // The single homework's card must be bound before its View Submission control is clicked.
        assertTrue(runner.runUntil(() -> homeworks.homeworkList != null && homeworks.homeworkList.size() == 1
                && cards.findViewHolderForAdapterPosition(0) != null, 30000));
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewSubmission).performClick();
        runner.expectShown(StudentHWSubmissiontListActivity.class, 10000);
        StudentHWSubmissiontListActivity submissions = (StudentHWSubmissiontListActivity) runner.current;
        assertTrue(runner.runUntil(() -> submissions.list.stream().anyMatch(s -> s.status == 1) && submissions.std_list.getChildCount() > 0, 15000));
        return submissions;
    }

    /** The thread of the pupil who submitted, from the teacher's submissions list. */
    static ViewHWDetailsTeacherActivity openSubmitted(AppRunner runner, StudentHWSubmissiontListActivity submissions) throws Exception {
        // Finds the first entry with status 1. If there is none, the loop runs past the end and
        // get throws IndexOutOfBoundsException, so callers first wait for such an entry.
        int row = 0;
        while (submissions.list.get(row).status != 1) row++;
        // row is copied into an effectively final local because the lambda below cannot capture a
        // variable that the loop changes.
        int submitted = row;
        assertTrue(runner.runUntil(() -> submissions.std_list.findViewHolderForAdapterPosition(submitted) != null, 5000));
        // The same index is used for the list data and the adapter position, so entry i of
        // submissions.list is taken to be row i on screen.
        submissions.std_list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cardViewHWCheck).performClick();
        runner.expectShown(ViewHWDetailsTeacherActivity.class, 10000);
        return (ViewHWDetailsTeacherActivity) runner.current;
    }

    @Test
    public void aNewStudentSubmitsTheTeachersHomeworkAndReadsTheTeachersRemarkOnIt() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            teacherAddsHomeworkFromTheLauncher(runner);
            LessonListActivity lessons = newPupil(runner);
            ViewHWDetailsStudentActivity details = pupilOpensTheHomework(runner, lessons);
            assertEquals(1, details.getIntent().getIntExtra("expired", 0)); // open until its due date
            // Status 1 sends the pupil's remark at once, so the teacher's list later shows a
            // submission with status 1.
            details.statusSpinner.setSelection(1);
            details.remarksText.setText("Done, 1/2 + 1/4 = 3/4");
            details.submitButton.performClick();
            assertTrue(runner.runUntil(() -> server.records("homework_remarks").size() == 1, 15000));

            // the teacher logs in again and remarks on the submission
            StudentHWSubmissiontListActivity submissions = teacherOpensTheSubmissions(runner);
            int row = 0;
            while (submissions.list.get(row).status != 1) row++;
            assertEquals("Ravi", submissions.list.get(row).name); // the name the pupil signed up with
            // The list was opened for section 11, where both accounts were enrolled.
            assertEquals(11, submissions.sectionId[0]);
            ViewHWDetailsTeacherActivity teacher = openSubmitted(runner, submissions);
            assertTrue(runner.runUntil(() -> teacher.remarksList != null && teacher.remarksList.size() == 1, 15000));
            // Status 1 sends the teacher's remark, which is stored second, at index 1.
            teacher.statusSpinner.setSelection(1);
            teacher.remarksInput.setText("Well done");
            teacher.submitButton.performClick();
            assertTrue(runner.runUntil(() -> teacher.remarksList.size() == 2, 15000));
            assertEquals("Well done", server.records("homework_remarks").get(1).get("remarks").getAsString());

            // the pupil logs in again and reads the teacher's remark below their own
            lessons = LoginActivityTest.logOutAndIn(runner, reopen(runner), "ravi.new@school.example", "secret1");
            ViewHWDetailsStudentActivity pupil = pupilOpensTheHomework(runner, lessons);
            // Three rows: the homework, the pupil's remark and the teacher's.
            assertTrue(runner.runUntil(() -> pupil.remarksAdapter != null && pupil.remarksAdapter.getItemCount() == 3, 15000));
            // below the pupil's own remark, the teacher's, on the page that the local server answers from the app's files
            pupil.remarksList.measure(0, 0);
            // A 3000-pixel-high layout leaves room for all three rows, so the holder at position 2
            // exists.
            pupil.remarksList.layout(0, 0, 480, 3000);
            View teacherRemark = pupil.remarksList.findViewHolderForAdapterPosition(2).itemView;
            assertEquals("Teacher remarks", ((TextView) teacherRemark.findViewById(R.id.received_message_remarks)).getText().toString());
            // The remark's WebView loads a page from a local URL; the URL's path alone is joined
            // to the MathJax folder to find the file served, and that file must hold the remark as
            // element text.
            String page = shadowOf((WebView) teacherRemark.findViewById(R.id.text_message_received)).getLastLoadedUrl();
            File served = new File(pupil.getFilesDir(), "msdata/CBSE/MathJax" + new URL(page).getPath());
            assertTrue(new String(Files.readAllBytes(served.toPath())).contains(">Well done<"));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void teacherSendsADraftRemark() throws Exception {
        signIn(context, TEACHER, "meera@school.example", 1);
        addHomework("Fractions");
        // The id of the one stored homework keys both the thread activity and the remarks it
        // posts.
        int homeworkId = onlyHomework().get("id").getAsInt();
        // The thread is opened for STUDENT on that homework, with no submission from the pupil
        // stored yet.
        Intent reply = new Intent(context, ViewHWDetailsTeacherActivity.class).putExtra("homeworkId", homeworkId)
                .putExtra("studentId", (int) STUDENT).putExtra("schoolId", SCHOOL).putExtra("expiry", 1);
        ViewHWDetailsTeacherActivity teacher = Robolectric.buildActivity(ViewHWDetailsTeacherActivity.class, reply).setup().get();
        waitUntil("the thread is loaded", () -> teacher.remarksAdapter != null);
        teacher.statusSpinner.setSelection(2);
        teacher.remarksInput.setText("Check question 3");
        teacher.submitButton.performClick();
        // The draft counts once in remarksList, while the adapter adds the homework row, hence 1
        // and 2.
        waitUntil("the draft is shown", () -> teacher.remarksList.size() == 1 && teacher.remarksAdapter.getItemCount() == 2);
        assertEquals("2", server.records("homework_remarks").get(0).get("status").getAsString());
        teacher.remarksView.measure(0, 0);
        teacher.remarksView.layout(0, 0, 480, 800);
        // Row 1 is the teacher's draft; its received-side Send turns the stored status from "2" to
        // "1".
        teacher.remarksView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sendStatusReceived).performClick();
        waitUntil("the remark is sent", () -> server.records("homework_remarks").get(0).get("status").getAsString().equals("1"));
    }

    @Test
    public void aPupilSeesTheTeachersRemarkWithAFileThatHasNoExtension() throws Exception {
        signIn(context, TEACHER, "meera@school.example", 1);
        addHomework("Fractions");
        int homeworkId = onlyHomework().get("id").getAsInt();
        // The remark is added straight to the server, with user_type 1 and a file URL whose last
        // segment, notes, has no extension.
        server.add("homework_remarks", JsonParser.parseString("{\"homework_id\":\"" + homeworkId + "\",\"status\":1,\"user_type\":1,"
                + "\"remarks\":\"See my notes\",\"filepath\":\"http://files.example/files/notes\"}").getAsJsonObject());
        // The matching file record holds its content Base64-encoded under the same name, so the
        // downloaded bytes can be compared with the text.
        server.add("files", JsonParser.parseString("{\"name\":\"notes\",\"content\":\""
                + Base64.getEncoder().encodeToString("teacher's notes".getBytes()) + "\"}").getAsJsonObject());
        // Signing in as the pupil, user type 0, replaces the teacher's session before the pupil's
        // activity is built.
        signIn(context, STUDENT, "ravi@school.example", 0);
        Intent open = new Intent(context, ViewHWDetailsStudentActivity.class).putExtra("homeworkId", homeworkId)
                .putExtra("teacherId", (int) TEACHER).putExtra("expired", 1);
        ViewHWDetailsStudentActivity pupil = Robolectric.buildActivity(ViewHWDetailsStudentActivity.class, open).setup().get();
        waitUntil("the thread is loaded", () -> pupil.remarksAdapter != null && pupil.remarksAdapter.getItemCount() == 2);
        pupil.remarksList.measure(0, 0);
        pupil.remarksList.layout(0, 0, 480, 3000);
        View remark = pupil.remarksList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("notes", ((TextView) remark.findViewById(R.id.receivedAttachmentName)).getText().toString());
        // downloaded beside the pupil's own "notes" in Downloads, which stays as it was
        shadowOf(pupil.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = Environment.getExternalStoragePublicDirectory("Download");
        downloads.mkdirs();
        // A file named notes is already there, so the download must take another name; the checks
        // below expect this file unchanged and exactly one new file starting with Homework.
        Files.write(new File(downloads, "notes").toPath(), "my own notes".getBytes());
        remark.findViewById(R.id.attachmentReceived).performClick();
        waitUntil("the file is downloaded", () -> "Homework downloaded in download folder".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("my own notes", new String(Files.readAllBytes(new File(downloads, "notes").toPath())));
        File[] saved = downloads.listFiles((dir, name) -> name.startsWith("Homework"));
        assertEquals(1, saved.length);
        assertEquals("teacher's notes", new String(Files.readAllBytes(saved[0].toPath())));
    }

    @Test
    public void remarkNeedsAStatus() throws Exception {
        signIn(context, TEACHER, "meera@school.example", 1);
        // The status spinner is never touched, so Submit must stop at the status check: the toast
        // and the empty remarks store are both checked.
        Intent reply = new Intent(context, ViewHWDetailsTeacherActivity.class).putExtra("homeworkId", 1)
                .putExtra("studentId", (int) STUDENT).putExtra("expiry", 1);
        ViewHWDetailsTeacherActivity teacher = Robolectric.buildActivity(ViewHWDetailsTeacherActivity.class, reply).setup().get();
        teacher.remarksInput.setText("Well done");
        teacher.submitButton.performClick();
        assertEquals("Please select status of homework", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("homework_remarks").isEmpty());
    }
}
