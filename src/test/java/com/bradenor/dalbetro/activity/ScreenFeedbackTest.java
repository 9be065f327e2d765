/*
 * Opens the first screen of the first topic of science lesson 1 for a new user, sends feedback
 * from the More sheet and checks the mail recorded by the runner's server. The dialog's
 * screenshot, the text typed and the send button are used in that order, and the result is checked
 * on the server's side.
 */
package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A lesson screen's More, Feedback: the screenshot shown, the text typed and sent as a mail that names the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's 9 corner radii need the real Path
public class ScreenFeedbackTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own runner.
     */
    final AppRunner runner = new AppRunner();

    @After
    public void stop() {
        runner.stop();
    }

    @Test
    public void feedbackOnALessonScreenIsMailedWithTheScreensPlace() throws Exception {
        LessonActivity lesson = BookmarkAndGlossaryTest.openedFirstLesson(runner, QuizJobSupport.newUser(runner, "feedback@example.com", "9000000703"));
        ScreenBrowseActivity browse = BookmarkAndGlossaryTest.firstScreenOfFirstTopic(runner, lesson);
        // Taps the Feedback row of the More sheet; the feedback dialog is then the latest dialog
        // shown.
        BookmarkAndGlossaryTest.moreSheetRow(runner, browse, R.id.feedbackLayout);
        Dialog feedback = ShadowDialog.getLatestDialog();
        // The screenshot can arrive after the dialog opens, so the test waits up to ten seconds
        // for a drawable before typing.
        assertTrue(runner.runUntil(() -> ((ImageView) feedback.findViewById(R.id.feedbackScreenShot)).getDrawable() != null, 10000));
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("The picture is too small.");
        feedback.findViewById(R.id.feedbackSendBtn).performClick();

        // Waits for the server to record a mail; only the first one recorded is checked.
        assertTrue(runner.runUntil(() -> !runner.server.records("mails").isEmpty(), 10000));
        JsonObject mail = runner.server.records("mails").get(0);
        assertEquals("feedback@example.com", mail.get("from").getAsString());
        String text = mail.get("text").getAsString();
        // The text begins with the screen's grade and subject and ends with its topic and screen
        // numbers, a newline and the typed text; the message argument prints the whole text if the
        // check fails.
        assertTrue(text, text.startsWith("Content feedback -: Screen of grade 8 Science") && text.endsWith("Topic - 1 Screen number - 1\nThe picture is too small."));
        assertTrue(!feedback.isShowing());
    }
}
