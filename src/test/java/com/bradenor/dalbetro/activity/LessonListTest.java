/*
 * Drives the lesson list the way a new user does, mostly through menu ids and taps on views.
 * Checks are made on the next screen, dialogs, toasts, mails recorded by the runner's server and
 * values saved in Prefs. Most tests get a signed-up runner from newUser, which replaces the field
 * so that stop() ends the runner in use. The update test edits a copy of the server's content
 * before starting the server.
 */
package com.bradenor.dalbetro.activity;

import static com.bradenor.dalbetro.activity.StudyToolsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.billing.BuySubscriptionActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.ui.adapters.LessonRecyclerAdapter;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The lesson list's own controls, as a new user taps them: the app bar's chat and overflow, the
 * drawer's analytics, rating and profile items, the subject tabs, the download-all button, the
 * cards' states, back, a newer version's update strip, and the percent read that the lesson page and the card show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's 9 corner radii need the real Path
public class LessonListTest {
    private AppRunner runner = new AppRunner();

    @After
    public void stop() {
        runner.stop();
    }

    /** The app bar's item of that id, tapped through the toolbar's menu. */
    private void appBar(int item) throws Exception {
        ((LessonListActivity) runner.current).toolbar.getMenu().performIdentifierAction(item, 0);
        // The condition is never true, so this simply runs the app for 300 ms and lets the menu
        // action's posted work finish; the result is ignored.
        runner.runUntil(() -> false, 300);
    }

    /** The science card at that position, once bound. */
    private View card(LessonListActivity list, int position) throws Exception {
        RecyclerView lessons = list.scienceFragment.recyclerView;
        // The wait's outcome is not asserted; the lookup on the next line is what needs the holder
        // to be bound.
        runner.runUntil(() -> lessons.findViewHolderForAdapterPosition(position) != null, 5000);
        return lessons.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String storePage() {
        // The store's details page for this app's package, the link each rating path is expected
        // to open.
        return "market://details?id=" + RuntimeEnvironment.getApplication().getPackageName();
    }

    @Test
    public void theAppBarsChatFeedbackAndOurStoryOpen() throws Exception {
        runner = newUser("appbar@example.com", false);
        LessonListActivity list = (LessonListActivity) runner.current;
        appBar(R.id.chat);
        runner.expectShown(AutoChatActivity.class, 10000);
        runner.back(list);

        appBar(R.id.actionFeedback);
        Dialog feedback = ShadowDialog.getLatestDialog();
        // The feedback dialog takes a screenshot; sending waits until the image is in place.
        assertTrue(runner.runUntil(() -> ((ImageView) feedback.findViewById(R.id.feedbackScreenShot)).getDrawable() != null, 10000));
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("More maths lessons, please.");
        feedback.findViewById(R.id.feedbackSendBtn).performClick();
        assertTrue(runner.runUntil(() -> !runner.server.records("mails").isEmpty(), 10000));
        // The server records each mail, so the first record's text is the feedback that was just
        // sent.
        String text = runner.server.records("mails").get(0).get("text").getAsString();
        // The body begins with the app's own prefix and ends with the user's words; the text is
        // the failure message, so the body is visible if the check fails.
        assertTrue(text, text.startsWith("Content feedback -: Global of grade 8") && text.endsWith("More maths lessons, please."));

        appBar(R.id.actionOurStory);
        runner.expectShown(OurStoryActivity.class, 20000);
    }

    @Test
    public void aThreeStarReviewIsMailedAndFiveStarsOpenTheStorePage() throws Exception {
        runner = newUser("rating@example.com", false);
        LessonListActivity list = (LessonListActivity) runner.current;
        appBar(R.id.actionRateAndReview);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(3);
        // With 3 stars, the action reads as feedback rather than a store link.
        TextView action = rating.findViewById(R.id.rating_action);
        assertEquals(list.getString(R.string.str_feedback), action.getText().toString());
        action.performClick();
        ((EditText) rating.findViewById(R.id.rating_feedback_text)).setText("Good lessons.");
        // Only the second tap, after the text is filled in, leads to a recorded mail.
        action.performClick();
        assertTrue(runner.runUntil(() -> !runner.server.records("mails").isEmpty(), 10000));
        JsonObject mail = runner.server.records("mails").get(0);
        // The subject is the app's name followed by the star count, here 3.
        assertEquals(list.getString(R.string.app_name) + " Feedback 3", mail.get("subject").getAsString());

        drawer(runner, R.id.ratereview_app);
        rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(5);
        rating.findViewById(R.id.rating_action).performClick();
        // With 5 stars, no mail is sent; the action opens the store page instead.
        assertEquals(storePage(), shadowOf(list).getNextStartedActivity().getDataString());

        // Rate Us and the drawer's Rate App open the store page at once
        list.toolbar.getMenu().performIdentifierAction(R.id.actionRateUs, 0);
        // Rate Us opens the same page without a dialog; the drawer's Rate App below does too.
        assertEquals(storePage(), shadowOf(list).getNextStartedActivity().getDataString());
        list.navigationView.getMenu().performIdentifierAction(R.id.rate_app, 0);
        assertEquals(storePage(), shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void theDrawersAnalyticsAndTheHeadersEditOpenTheirScreens() throws Exception {
        runner = newUser("drawer@example.com", false);
        LessonListActivity list = (LessonListActivity) runner.current;
        drawer(runner, R.id.analytics);
        runner.expectShown(UserAnalyticsActivity.class, 10000);
        // The analytics screen's title names the current subject, Science, which is the default
        // tab.
        assertTrue(runner.visibleTexts().contains("User Analytics - Science"));
        runner.back(list);
        list.navigationView.getHeaderView(0).findViewById(R.id.goToEditProfile).performClick();
        runner.expectShown(Profile.class, 10000);
    }

    @Test
    public void downloadAllDownloadsEachLessonOfTheSubject() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "all@example.com", "9000000801");
        View fab = list.findViewById(R.id.fabDownloadAll);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        // The button hides itself as soon as it is tapped, so the download cannot be started
        // twice.
        assertEquals(View.INVISIBLE, fab.getVisibility());
        Prefs prefs = Prefs.getInstance(list);
        LessonRecyclerAdapter adapter = (LessonRecyclerAdapter) list.scienceFragment.recyclerView.getAdapter();
        // Every lesson in the science adapter must reach status 7, the extracted state;
        // downloading them all can take up to 120 seconds.
        assertTrue(runner.runUntil(() -> adapter.items.stream().allMatch(i -> prefs.getDownloadStatus(i.lesson.id) == 7), 120000));
        // Card 1 shows the ready label, so the second card was also downloaded, not just the
        // first.
        assertEquals(list.getString(R.string.status_ready), ((TextView) card(list, 1).findViewById(R.id.downloadState)).getText().toString());
    }

    @Test
    public void aCardNotDownloadedAsksForTheDownloadAndATrialsOtherLessonForAPlan() throws Exception {
        runner = newUser("card@example.com", false);
        LessonListActivity list = (LessonListActivity) runner.current;
        // the user taps the list's first-use showcases away
        Dialog showcase;
        // First-use showcases are dismissed one at a time until none is showing, since each may
        // cover the cards.
        while ((showcase = ShadowDialog.getLatestDialog()) != null && showcase.isShowing()) {
            ((ViewGroup) showcase.findViewById(android.R.id.content)).getChildAt(0).performClick();
            runner.step();
        }
        card(list, 0).findViewById(R.id.card_view).performClick();
        runner.runUntil(() -> false, 300);
        // Tapping a card whose lesson is not downloaded only shows a message naming the lesson.
        assertTrue(runner.visibleTexts().contains("Lesson 1 - Lesson 1 is not downloaded please download!"));

        card(list, 1).findViewById(R.id.downloadBtn).performClick();
        AlertDialog sorry = ShadowAlertDialog.getLatestAlertDialog();
        // A trial user may download only one lesson of a subject, so the second card's download
        // asks the user to buy a plan.
        assertEquals("You have to purchase subscription to unlock other lessons of this subject.", shadowOf(sorry).getMessage().toString());
        sorry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.expectShown(BuySubscriptionActivity.class, 10000);
    }

    @Test
    public void theFirstBackAsksAndTheSecondCloses() throws Exception {
        runner = newUser("back@example.com", false);
        LessonListActivity list = (LessonListActivity) runner.current;
        list.onBackPressed();
        runner.runUntil(() -> false, 300);
        // The first back press shows this message and leaves the list open.
        assertTrue(runner.visibleTexts().contains("Tap on 'Back' button again to exit DalbeTro"));
        assertTrue(!list.isFinishing());
        list.onBackPressed();
        // A second back press closes the list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void aNewerVersionsNotesShowAtTheStartAndItsStripOnTheListUntilClosed() throws Exception {
        // The stand-in's master data, in a content copy, announces version 163.
        Path content = Files.createTempDirectory("content");
        FileUtils.copyDirectory(new File("stubs/server/content"), content.toFile());
        FileUtils.forceDeleteOnExit(content.toFile());
        Path master = content.resolve("app-delivery/single_source/master_updation_data_g08.json");
        // This replace takes effect only if the file contains this exact text; otherwise the file
        // is unchanged and the dialog below never appears.
        Files.write(master, new String(Files.readAllBytes(master), StandardCharsets.UTF_8).replace("\"display_update_dialog\":false,\"changes\":[]",
                "\"display_update_dialog\":true,\"changes\":[{\"versionCode\":163,\"forceUpdate\":false,\"isRelease\":true,\"releventChanges\":[\"Faster downloads\"]}]").getBytes(StandardCharsets.UTF_8));
        // The server reads its content folder from this property when it starts, so the property
        // is set just for the startup.
        System.setProperty("standin.content", content.toString());
        try {
            // Resetting WorkManager first, so that work left from earlier tests does not run
            // against the newly started server.
            AppRunner.resetWorkManager();
            runner.startServer();
        } finally {
            // The property is cleared even if startup fails, so later tests use the default
            // content.
            System.clearProperty("standin.content");
        }
        runner.start(AppRunner.launcherActivity(), null);
        // The release notes dialog is recognised by its text view, which other dialogs shown at
        // launch do not have.
        assertTrue(runner.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.start_update_text) != null, 60000));
        Dialog notes = ShadowDialog.getLatestDialog();
        assertEquals("Faster downloads", ((TextView) notes.findViewById(R.id.start_update_text)).getText().toString().trim());
        notes.findViewById(R.id.start_update_ok).performClick();
        // Signing up after the notes are dismissed brings the user to the list, where the strip
        // for version 163 must still show.
        LessonListActivity list = runner.signUp("Asha", "update@example.com", "9000000804", "secret12");
        View strip = list.findViewById(R.id.updateInfoLayout);
        assertEquals(View.VISIBLE, strip.getVisibility());
        list.findViewById(R.id.closeUpdateLayoutTxtVw).performClick();
        // Closing hides the strip with GONE, so it no longer takes up space in the layout.
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void aTopicsScreensReadShowOnTheLessonPageAndTheCard() throws Exception {
        LessonListActivity list = QuizJobSupport.newUser(runner, "progress@example.com", "9000000803");
        LessonActivity lesson = BookmarkAndGlossaryTest.openedFirstLesson(runner, list);
        ScreenBrowseActivity browse = BookmarkAndGlossaryTest.firstScreenOfFirstTopic(runner, lesson);
        for (int screen = 1; screen <= 3; screen++) {
            // Each screen stays open for 600 ms, which rounds to one second, so it counts as read.
            Thread.sleep(600); // read: a span counts once it rounds to a second
            assertTrue(browse.swipeToNext());
            BookmarkAndGlossaryTest.screenAt(runner, screen);
        }
        browse.finish();
        runner.back(lesson);
        Prefs prefs = Prefs.getInstance(list);
        // lessonScreens adds up the screen totals of every topic, while visited counts screens of
        // the first topic only.
        int topic = lesson.lessonTopics[0].topicId, lessonScreens = 0;
        for (com.bradenor.dalbetro.db.bean.Topic t : lesson.lessonTopics) lessonScreens += prefs.getTotalScreen(t.topicId);
        // the first screen counts too on a slow run
        int visited = prefs.getCountOfVisitedTopics(topic);
        // Three swipes read three screens; the first screen may count as a fourth when the run is
        // slow.
        assertTrue(visited + " visited", visited >= 3 && visited <= 4);
        View row = ((android.widget.LinearLayout) lesson.findViewById(R.id.custom_topic_list)).getChildAt(0);
        // The topic ring shows the truncated percentage; for example, 3 of 10 screens gives 30.
        assertEquals((int) ((float) visited / prefs.getTotalScreen(topic) * 100), ((android.widget.ProgressBar) row.findViewById(R.id.circle_progress_bar_lesson_content)).getProgress());
        lesson.finish();
        runner.back(list);
        // The card divides by the whole lesson; for example, 3 of 40 screens is 7.5, shown as "7%
        // Completed".
        assertEquals((int) (visited * 100f / lessonScreens) + "% Completed", ((TextView) card(list, 0).findViewById(R.id.lesson_completed)).getText().toString());
    }

    @Test
    public void theTabsNameTheirSubjectInTheDrawerAndTestPrepHidesDownloadAll() throws Exception {
        runner = newUser("tabs@example.com", false);
        LessonListActivity list = (LessonListActivity) runner.current;
        View fab = list.findViewById(R.id.fabDownloadAll);
        // The drawer's subject item follows the selected tab.
        tap(runner, "MATHS");
        assertEquals("Maths", list.navigationView.getMenu().findItem(R.id.subject_name).getTitle().toString());
        assertEquals(View.VISIBLE, fab.getVisibility());
        tap(runner, "TEST PREP");
        // Test Prep hides the download-all button, and moving to Science shows it again.
        assertEquals(View.INVISIBLE, fab.getVisibility());
        tap(runner, "SCIENCE");
        assertEquals("Science", list.navigationView.getMenu().findItem(R.id.subject_name).getTitle().toString());
        assertEquals(View.VISIBLE, fab.getVisibility());
    }
}
