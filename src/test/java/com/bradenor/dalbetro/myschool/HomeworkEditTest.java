/*
 * Checks, with the whole app driven from the launcher, that three Edit controls only show the
 * web-app toast: on a teacher's homework card, on a pupil's draft remark and on a teacher's draft
 * remark. After that toast, each draft remark still goes out through its own Send control. Every
 * test builds its own AppRunner and stops it in a finally block. The scenarios come from a
 * HomeworkTest instance whose setUp and tearDown run around each test here, and stored records are
 * read through SchoolTestSupport.server.
 */
package com.bradenor.dalbetro.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * My School's Edit controls, from the launcher: on a teacher's homework, a pupil's draft remark and a teacher's draft remark.
 * Each sends the user to the web app, as the app's code has it (none starts the Edit...Activity screens); a draft is then sent with its Send.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeworkEditTest {
    /**
     * Compared with assertEquals, so the trailing space is part of the expected text; a toast that
     * differs only by that space fails each of the three tests.
     */
    static final String WEB_APP = "Please go to web app to edit homework ";
    /**
     * Used as a helper, not run as a test here: its instance methods need the context its setUp
     * fills in, which is why setUp and tearDown below forward to it.
     */
    final HomeworkTest homework = new HomeworkTest();

    @Before
    public void setUp() throws Exception {
        homework.setUp();
    }

    @After
    public void tearDown() {
        homework.tearDown();
    }

    @Test
    public void aTeacherFromTheLauncherIsSentToTheWebAppToEditTheirHomework() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            HomeWorkTeacherActivity list = homework.teacherAddsHomeworkFromTheLauncher(runner);
            RecyclerView cards = list.findViewById(R.id.homeworkList);
            // The holder for row 0 exists only once the list has bound that row, so this wait
            // keeps the lookup on the next line from returning null.
            assertTrue(runner.runUntil(() -> cards.findViewHolderForAdapterPosition(0) != null, 10000));
            View edit = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit);
            assertTrue(edit.isShown()); // no pupil has submitted it yet
            edit.performClick();
            assertEquals(WEB_APP, ShadowToast.getTextOfLatestToast());
            // After one step of the runner, the identity check shows the Edit click opened no
            // other screen; even a new instance of the same list activity would fail it.
            runner.step();
            assertTrue(runner.current == list);
        } finally {
            runner.stop();
        }
    }

    @Test
    public void aPupilFromTheLauncherIsSentToTheWebAppToEditADraftRemarkAndSendsIt() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            homework.teacherAddsHomeworkFromTheLauncher(runner);
            ViewHWDetailsStudentActivity pupil = HomeworkTest.pupilOpensTheHomework(runner, HomeworkTest.newPupil(runner));
            // Spinner position 2 is stored as status "2", as the check below shows, so the pupil's
            // remark is saved as a draft and not sent.
            pupil.statusSpinner.setSelection(2);
            pupil.remarksText.setText("1/2 + 1/4 = 3/4");
            pupil.submitButton.performClick();
            // The thread shows the homework at row 0 and the new remark at row 1, hence the count
            // of 2 and the wait for the holder at position 1 before it is used.
            assertTrue(runner.runUntil(() -> pupil.remarksAdapter != null && pupil.remarksAdapter.getItemCount() == 2
                    && pupil.remarksList.findViewHolderForAdapterPosition(1) != null, 15000));
            // Index 0 is the only remark stored so far, the pupil's draft.
            assertEquals("2", SchoolTestSupport.server.records("homework_remarks").get(0).get("status").getAsString());
            View draft = pupil.remarksList.findViewHolderForAdapterPosition(1).itemView;
            draft.findViewById(R.id.editSent).performClick();
            assertEquals(WEB_APP, ShadowToast.getTextOfLatestToast());
            // Send on the draft updates that same stored record; the next wait reads it until its
            // status turns from "2" to "1".
            draft.findViewById(R.id.sendStatus).performClick();
            assertTrue(runner.runUntil(() -> "1".equals(SchoolTestSupport.server.records("homework_remarks").get(0).get("status").getAsString()), 15000));
            // the thread comes back with the remark sent: no Send or Edit on it any more
            assertTrue(runner.runUntil(() -> pupil.remarksList.findViewHolderForAdapterPosition(1) != null
                    && !pupil.remarksList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editSent).isShown(), 15000));
            // and the teacher finds it submitted (the helper waits for a submission of status 1)
            assertEquals(1, HomeworkTest.teacherOpensTheSubmissions(runner).list.stream().filter(s -> s.status == 1).count());
        } finally {
            runner.stop();
        }
    }
    @Test
    public void aTeacherFromTheLauncherIsSentToTheWebAppToEditADraftRemarkAndSendsItLater() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            homework.teacherAddsHomeworkFromTheLauncher(runner);
            ViewHWDetailsStudentActivity pupil = HomeworkTest.pupilOpensTheHomework(runner, HomeworkTest.newPupil(runner));
            // Position 1 sends the pupil's remark at once, so the teacher's submissions list holds
            // a status 1 submission for openSubmitted to find.
            pupil.statusSpinner.setSelection(1);
            pupil.remarksText.setText("1/2 + 1/4 = 3/4");
            pupil.submitButton.performClick();
            assertTrue(runner.runUntil(() -> SchoolTestSupport.server.records("homework_remarks").size() == 1, 15000));
            ViewHWDetailsTeacherActivity teacher = HomeworkTest.openSubmitted(runner, HomeworkTest.teacherOpensTheSubmissions(runner));
            assertTrue(runner.runUntil(() -> teacher.remarksList != null && teacher.remarksList.size() == 1, 15000));
            // The teacher's remark goes in as a draft, taking the thread from one remark to two.
            teacher.statusSpinner.setSelection(2);
            teacher.remarksInput.setText("Check question 3");
            teacher.submitButton.performClick();
            assertTrue(runner.runUntil(() -> teacher.remarksList.size() == 2, 15000));

            // the teacher comes back later: the pupil's work still counts as submitted, the draft below it
            ViewHWDetailsTeacherActivity later = HomeworkTest.openSubmitted(runner, HomeworkTest.teacherOpensTheSubmissions(runner));
            // remarksList holds the two remarks, while the view has one extra row for the homework
            // at the top, so the teacher's draft sits at adapter position 2.
            assertTrue(runner.runUntil(() -> later.remarksList != null && later.remarksList.size() == 2
                    && later.remarksView.findViewHolderForAdapterPosition(2) != null, 15000));
            View draft = later.remarksView.findViewHolderForAdapterPosition(2).itemView;
            draft.findViewById(R.id.editReceived).performClick();
            assertEquals(WEB_APP, ShadowToast.getTextOfLatestToast());
            draft.findViewById(R.id.sendStatusReceived).performClick();
            // Index 1 is the teacher's remark, stored after the pupil's at index 0.
            assertTrue(runner.runUntil(() -> "1".equals(SchoolTestSupport.server.records("homework_remarks").get(1).get("status").getAsString()), 15000));
            // The received-side Edit control is hidden once the draft has been sent, so the row
            // must be bound again with the new status.
            assertTrue(runner.runUntil(() -> later.remarksView.findViewHolderForAdapterPosition(2) != null
                    && !later.remarksView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.editReceived).isShown(), 15000));
        } finally {
            runner.stop();
        }
    }
}
