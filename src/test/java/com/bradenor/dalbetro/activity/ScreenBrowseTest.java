/*
 * Drives the screen browser of science lesson 1 through the shared helpers of
 * BookmarkAndGlossaryTest and QuizJobSupport, which register a new user on the AppRunner, open the
 * lesson's page and then the first screen of its first topic. Each test taps a bar button or a
 * dialog entry, then waits through screenAt or runUntil until the target screen has loaded, and
 * only then checks the page counter, the enabled states or the dialog's contents. The lesson
 * activity is kept in a field so that a test can return to the lesson's page with runner.back. The
 * last test instead relaunches the app with a country system property set, so that it can reach
 * lesson 601's formative test.
 */
package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceUtil;
import app.feed.ui.ScreenFragment;
import app.ui.adapters.LessonRecyclerAdapter;

import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reading a topic of science lesson 1 (five screens) as a paid new user does, from the lesson's page: the bar's
 * Next, Prev, counter and Back, its Topics and Reload, and the screen's instructions; and the bar's Up on a topic's
 * formative test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's 9 corner radii need the real Path
public class ScreenBrowseTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own runner.
     */
    final AppRunner runner = new AppRunner();
    /**
     * Set by firstScreen and read later, both to go back to the lesson's page and to take the
     * expected topic names from it; it stays null in a test that never calls firstScreen.
     */
    LessonActivity lesson;

    @After
    public void stop() {
        // Runs after each test whether it passed or failed.
        runner.stop();
    }

    /** A paid new user on the first screen of the first topic of science lesson 1, opened from the lesson's page. */
    ScreenBrowseActivity firstScreen(String email, String phone) throws Exception {
        // Each test passes its own email and phone, so every test registers a different new user.
        lesson = BookmarkAndGlossaryTest.openedFirstLesson(runner, QuizJobSupport.newUser(runner, email, phone));
        return BookmarkAndGlossaryTest.firstScreenOfFirstTopic(runner, lesson);
    }

    /** A bar button tapped, then the screen it leads to loaded at that position. */
    void tapTo(ScreenBrowseActivity browse, int button, int position) throws Exception {
        // The click runs synchronously, then screenAt blocks until the zero-based position has
        // loaded; for example, tapTo(browse, R.id.next, 1) from the first screen leaves the
        // counter at 2/5.
        browse.findViewById(button).performClick();
        BookmarkAndGlossaryTest.screenAt(runner, position);
    }

    static String counter(ScreenBrowseActivity browse) {
        // Reads the counter as position over total, such as 1/5 on the first of five screens.
        return ((TextView) browse.findViewById(R.id.txtVwPageNo)).getText().toString();
    }

    @Test
    public void aTopicReadWithNextToItsLastScreenShowsAsReadOnTheLessonsPage() throws Exception {
        ScreenBrowseActivity browse = firstScreen("read.topic@example.com", "9000000811");
        assertEquals("1/5", counter(browse));
        // On the first screen there is no earlier screen, so Prev is disabled.
        assertFalse(browse.findViewById(R.id.prev).isEnabled());
        // A one-element array lets the lambda set a flag that the test reads afterwards, because a
        // lambda can only capture effectively final locals.
        boolean[] left = {false};
        ResourceUtil.setScreenDestroyListener(() -> left[0] = true); // as a screen sets one to free what it holds
        // Positions 1 to 4 are loaded in turn, so the counter moves from 2/5 to 5/5.
        for (int next = 1; next < 5; next++) {
            Thread.sleep(600); // a screen counts as read after half a second
            tapTo(browse, R.id.next, next);
            assertEquals((next + 1) + "/5", counter(browse));
        }
        // The listener fired at least once while the test moved between screens.
        assertTrue(left[0]);
        // On the fifth and last screen, Next is disabled.
        assertFalse(browse.findViewById(R.id.next).isEnabled());
        // Prev to position 3 and then Next back to position 4 checks that both directions still
        // work after the end has been reached.
        tapTo(browse, R.id.prev, 3);
        assertEquals("4/5", counter(browse));
        tapTo(browse, R.id.next, 4);
        // Stays long enough on the revisited last screen before the filmstrip button closes the
        // browser.
        Thread.sleep(600);
        browse.findViewById(R.id.imgVwFilmStrip).performClick();
        assertTrue(browse.isFinishing());

        runner.back(lesson);
        // The first child of the lesson page's topic list is the topic just read; after all five
        // screens its circular progress is expected at 100.
        View topic = ((LinearLayout) lesson.findViewById(R.id.custom_topic_list)).getChildAt(0);
        assertEquals(100, ((ProgressBar) topic.findViewById(R.id.circle_progress_bar_lesson_content)).getProgress());
    }

    @Test
    public void topicsOpensAScreenOfThisTopicOrOfTheNext() throws Exception {
        ScreenBrowseActivity browse = firstScreen("topics@example.com", "9000000812");
        // The branch button opens the Topics dialog, which is then fetched as the latest dialog
        // shown.
        browse.findViewById(R.id.imgVwBranch).performClick();
        Dialog topics = ShadowDialog.getLatestDialog();
        // The expected title is built from the lesson's own topic name, so the check holds
        // whatever that name is.
        assertEquals("Topic 1 : " + lesson.lessonItem.topics[0].topicName, ((TextView) topics.findViewById(R.id.txtVwTitle)).getText().toString());
        // on the first topic there is no previous one
        assertFalse(topics.findViewById(R.id.imgVwTopicPrev).isEnabled());
        assertTrue(topics.findViewById(R.id.imgVwTopicNext).isEnabled());
        // page() checks the button's label before it is tapped.
        page(topics, 3).performClick();
        // Waits up to 30 seconds for both conditions, because the loaded flag alone could still
        // belong to the screen shown before.
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && browse.currentBean.getScreenId() == 170103, 30000));
        // Choosing a page also closes the dialog.
        assertFalse(topics.isShowing());
        assertEquals("3/5", counter(browse));

        browse.findViewById(R.id.imgVwBranch).performClick();
        topics = ShadowDialog.getLatestDialog();
        // Next inside the dialog moves its listing to topic 2 without leaving the current screen.
        topics.findViewById(R.id.imgVwTopicNext).performClick();
        assertEquals("Topic 2 : " + lesson.lessonItem.topics[1].topicName, ((TextView) topics.findViewById(R.id.txtVwTitle)).getText().toString());
        // From topic 2 there is an earlier topic, so the dialog's Prev arrow is enabled.
        assertTrue(topics.findViewById(R.id.imgVwTopicPrev).isEnabled());
        page(topics, 1).performClick();
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && browse.currentBean.getScreenId() == 170201, 30000));
        // The counter restarts for the new topic, at 1 of its 11 screens.
        assertEquals("1/11", counter(browse));
    }

    /** The page button of that number in the Topics dialog's list. */
    View page(Dialog topics, int number) {
        RecyclerView rows = topics.findViewById(R.id.recycleViewCategs);
        // Lets pending work run, so that the list has laid out its first row before that row is
        // read.
        runner.step();
        // The first row's node layout holds the page buttons in order, so page 1 is child 0 and
        // page 3 is child 2.
        ViewGroup pages = rows.getChildAt(0).findViewById(R.id.nodesLayout);
        View page = pages.getChildAt(number - 1);
        // The button's label must equal the number asked for, which guards against picking the
        // wrong child.
        assertEquals(String.valueOf(number), ((TextView) page).getText().toString());
        return page;
    }

    @Test
    public void reloadBuildsTheScreenAgain() throws Exception {
        ScreenBrowseActivity browse = firstScreen("reload@example.com", "9000000813");
        // Reload is checked on the second screen, position 1.
        tapTo(browse, R.id.next, 1);
        // Keeps the fragment currently in the pager so it can be compared after the reload.
        Fragment shown = browse.getSupportFragmentManager().findFragmentById(R.id.pager);
        assertEquals(View.VISIBLE, browse.findViewById(R.id.imgVwReload).getVisibility());
        tapTo(browse, R.id.imgVwReload, 1);
        runner.step();
        Fragment reloaded = browse.getSupportFragmentManager().findFragmentById(R.id.pager);
        assertTrue(reloaded instanceof ScreenFragment);
        // A ScreenFragment that is a different instance shows the screen was built again rather
        // than kept.
        assertNotSame(shown, reloaded);
        // The screen id and counter are unchanged, so the reload stayed at position 1.
        assertEquals(170102, browse.currentBean.getScreenId());
        assertEquals("2/5", counter(browse));
    }

    @Test
    public void theInstructionsShowOnTheFirstScreenOnceAndAgainFromMore() throws Exception {
        ScreenBrowseActivity browse = firstScreen("instructions@example.com", "9000000814");
        View instructions = browse.findViewById(R.id.helpLayout);
        String text = browse.getString(R.string.help_text);
        // A new user's first screen shows the instructions text.
        assertTrue(runner.visibleTexts().contains(text));
        // Tapping the instructions layout hides them.
        instructions.performClick();
        assertFalse(runner.visibleTexts().contains(text));

        // The More sheet's instructions row brings them back once pending work has run.
        BookmarkAndGlossaryTest.moreSheetRow(runner, browse, R.id.helpLayout);
        runner.step();
        assertTrue(runner.visibleTexts().contains(text));
        // Hides them again before the test leaves the topic.
        instructions.performClick();

        // the next topic opened shows no instructions of itself
        browse.findViewById(R.id.imgVwFilmStrip).performClick();
        // Back on the lesson page, child 1 of the topic list is the second topic; its first screen
        // is awaited at position 0.
        runner.back(lesson);
        ((LinearLayout) lesson.findViewById(R.id.custom_topic_list)).getChildAt(1).performClick();
        BookmarkAndGlossaryTest.screenAt(runner, 0);
        assertFalse(runner.visibleTexts().contains(text));
    }

    /**
     * Grade 7 science lesson 601, which a user abroad is offered: its first topic's sixth screen, picked on the
     * topic's filmstrip, is its formative test; the bar's Up goes back to the screen before it.
     */
    @Test
    public void upOnATopicsFormativeTestGoesBackToTheScreenBeforeIt() throws Exception {
        // The property is set before the user is created and the app relaunched, so the lesson
        // list is the one offered abroad; finally clears it again even if a step fails.
        System.setProperty("standin.country", "Singapore");
        LessonListActivity list;
        try {
            QuizJobSupport.newUser(runner, "formative@example.com", "9000000815");
            LessonHomeItem.lessons = LessonHomeItem.mathsLessons = null; // the app opened again in a new process
            LessonHomeItem.homeItems = LessonHomeItem.mathsHomeItems = null;
            // Starts the launcher activity again and expects to land on the lesson list.
            runner.start(AppRunner.launcherActivity(), null);
            list = runner.expectLessonList();
        } finally {
            System.clearProperty("standin.country");
        }
        RecyclerView lessons = list.scienceFragment.recyclerView;
        // Waits up to ten seconds for the science list to have an adapter with items.
        assertTrue(runner.runUntil(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() > 0, 10000));
        int at = 0;
        while (((LessonRecyclerAdapter) lessons.getAdapter()).items.get(at).lesson.id != 601) at++;
        // Lesson 601's adapter position, found by scanning the items in order, is copied into a
        // final local so the lambdas below can capture it.
        int position = at;
        lessons.scrollToPosition(position);
        // Scrolling lets the row be bound; the test then waits for its view holder before using
        // it.
        assertTrue(runner.runUntil(() -> lessons.findViewHolderForAdapterPosition(position) != null, 5000));
        lessons.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.downloadBtn).performClick();
        // Waits up to a minute for the lesson's download status to read 7 before the card is
        // opened.
        assertTrue(runner.runUntil(() -> Prefs.getInstance(list).getDownloadStatus(601) == 7, 60000));
        lessons.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_view).performClick();
        runner.expectShown(LessonActivity.class, 10000);
        ((LinearLayout) runner.current.findViewById(R.id.custom_topic_list)).getChildAt(0).performClick();
        // The first topic opens the filmstrip; its sixth card is adapter position 5.
        runner.expectShown(FilmstripActivity.class, 10000);
        RecyclerView cards = runner.current.findViewById(R.id.horizontal_list);
        cards.scrollToPosition(5);
        assertTrue(runner.runUntil(() -> cards.findViewHolderForAdapterPosition(5) != null, 5000));
        // Tapping the card's selected state picks that screen, and the start button then opens the
        // browser at position 5.
        cards.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.selectedState).performClick();
        runner.current.findViewById(R.id.startLayoutClick).performClick();
        ScreenBrowseActivity browse = BookmarkAndGlossaryTest.screenAt(runner, 5);
        // The formative test's screen has type q.
        assertEquals("q", browse.currentBean.getScreenType());
        // The bar title is checked only after pending work has run.
        runner.step();
        assertEquals("Formative-Test", browse.getSupportActionBar().getTitle().toString());
        // The home button is shown as Up.
        assertTrue((browse.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Simulates a tap on Up through the home menu item's id.
        Shadows.shadowOf(browse).clickMenuItem(android.R.id.home);
        BookmarkAndGlossaryTest.screenAt(runner, 4);
        assertEquals("i", browse.currentBean.getScreenType());
        // Up goes back to position 4, a screen of type i, shown as 5 of the topic's 6 screens.
        assertEquals("5/6", counter(browse));
    }
}
