/*
 * Checks the long press on a lesson card in the science list. A downloaded card asks for
 * confirmation and, once confirmed, deletes the lesson's files, resets its saved status and shows
 * the download label again. A card that is not downloaded opens no dialog.
 */
package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** A downloaded lesson's card, pressed long: Delete takes the lesson off the device and the card offers its download again. */
@RunWith(RobolectricTestRunner.class)
public class LessonDeleteTest {
    final AppRunner runner = new AppRunner();

    @After
    public void stop() {
        runner.stop();
    }

    @Test
    public void aLongPressOnADownloadedCardDeletesTheLesson() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "delete@example.com", "9000000704");
        // The returned view is the card of QuizJobSupport.SCIENCE_LESSON once that lesson is
        // downloaded, so its buttons can be pressed here.
        android.view.View card = QuizJobSupport.downloadedFirstLesson(runner, list, 0, QuizJobSupport.SCIENCE_LESSON);
        // The folder into which the lesson's archive was extracted under the app's files
        // directory.
        File lesson = new File(list.getFilesDir(), "msdata/CBSE/08/02/01");
        assertTrue(lesson.exists());
        card.findViewById(R.id.card_view).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Robolectric's shadow gives access to the message that the dialog itself does not expose.
        assertEquals(list.getString(R.string.delete_lesson_msg), org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion and the card's rebinding run before the checks.
        runner.step();
        // A status of 0 is the not-downloaded state, which is what makes the card offer the
        // download again.
        assertEquals(0, Prefs.getInstance(list).getDownloadStatus(QuizJobSupport.SCIENCE_LESSON));
        assertFalse(lesson.exists());
        assertEquals(list.getString(R.string.status_download), ((TextView) card.findViewById(R.id.downloadState)).getText().toString());
    }

    /** A card whose lesson is not on the device offers no delete when pressed long. */
    @Test
    public void aLongPressOnACardNotDownloadedOffersNoDelete() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "keep@example.com", "9000000705");
        RecyclerView lessons = list.scienceFragment.recyclerView;
        assertTrue(runner.runUntil(() -> lessons.findViewHolderForAdapterPosition(0) != null, 5000));
        // The latest dialog before the press, possibly null; if the same object is still latest
        // afterwards, the long press opened nothing.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_view).performLongClick();
        runner.step();
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }
}
