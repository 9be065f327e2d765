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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceUtil;
import app.feed.ui.ScreenFragment;

import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Reading a topic of science lesson 1 (five screens) as a paid new user does, from the lesson's page: the bar's
 * Next, Prev, counter and Back, its Topics and Reload, and the screen's instructions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's 9 corner radii need the real Path
public class ScreenBrowseTest {
    final AppRunner runner = new AppRunner();
    LessonActivity lesson;

    @After
    public void stop() {
        runner.stop();
    }

    /** A paid new user on the first screen of the first topic of science lesson 1, opened from the lesson's page. */
    ScreenBrowseActivity firstScreen(String email, String phone) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(500, 0)); // the device plays its sounds
        lesson = BookmarkAndGlossaryTest.openedFirstLesson(runner, QuizJobSupport.newUser(runner, email, phone));
        return BookmarkAndGlossaryTest.firstScreenOfFirstTopic(runner, lesson);
    }

    /** A bar button tapped, then the screen it leads to loaded at that position. */
    void tapTo(ScreenBrowseActivity browse, int button, int position) throws Exception {
        browse.findViewById(button).performClick();
        BookmarkAndGlossaryTest.screenAt(runner, position);
    }

    static String counter(ScreenBrowseActivity browse) {
        return ((TextView) browse.findViewById(R.id.txtVwPageNo)).getText().toString();
    }

    @Test
    public void aTopicReadWithNextToItsLastScreenShowsAsReadOnTheLessonsPage() throws Exception {
        ScreenBrowseActivity browse = firstScreen("read.topic@example.com", "9000000811");
        assertEquals("1/5", counter(browse));
        assertFalse(browse.findViewById(R.id.prev).isEnabled());
        for (int next = 1; next < 5; next++) {
            Thread.sleep(600); // a screen counts as read after half a second
            tapTo(browse, R.id.next, next);
            assertEquals((next + 1) + "/5", counter(browse));
        }
        assertFalse(browse.findViewById(R.id.next).isEnabled());
        tapTo(browse, R.id.prev, 3);
        assertEquals("4/5", counter(browse));
        tapTo(browse, R.id.next, 4);
        Thread.sleep(600);
        browse.findViewById(R.id.imgVwFilmStrip).performClick();
        assertTrue(browse.isFinishing());

        runner.back(lesson);
        View topic = ((LinearLayout) lesson.findViewById(R.id.custom_topic_list)).getChildAt(0);
        assertEquals(100, ((ProgressBar) topic.findViewById(R.id.circle_progress_bar_lesson_content)).getProgress());
    }

    @Test
    public void topicsOpensAScreenOfThisTopicOrOfTheNext() throws Exception {
        ScreenBrowseActivity browse = firstScreen("topics@example.com", "9000000812");
        browse.findViewById(R.id.imgVwBranch).performClick();
        Dialog topics = ShadowDialog.getLatestDialog();
        assertEquals("Topic 1 : " + lesson.lessonItem.topics[0].topicName, ((TextView) topics.findViewById(R.id.txtVwTitle)).getText().toString());
        // on the first topic there is no previous one
        assertFalse(topics.findViewById(R.id.imgVwTopicPrev).isEnabled());
        assertTrue(topics.findViewById(R.id.imgVwTopicNext).isEnabled());
        page(topics, 3).performClick();
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && browse.currentBean.getScreenId() == 170103, 30000));
        assertFalse(topics.isShowing());
        assertEquals("3/5", counter(browse));

        browse.findViewById(R.id.imgVwBranch).performClick();
        topics = ShadowDialog.getLatestDialog();
        topics.findViewById(R.id.imgVwTopicNext).performClick();
        assertEquals("Topic 2 : " + lesson.lessonItem.topics[1].topicName, ((TextView) topics.findViewById(R.id.txtVwTitle)).getText().toString());
        assertTrue(topics.findViewById(R.id.imgVwTopicPrev).isEnabled());
        page(topics, 1).performClick();
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && browse.currentBean.getScreenId() == 170201, 30000));
        assertEquals("1/11", counter(browse));
    }

    /** The page button of that number in the Topics dialog's list. */
    View page(Dialog topics, int number) {
        RecyclerView rows = topics.findViewById(R.id.recycleViewCategs);
        runner.step();
        ViewGroup pages = rows.getChildAt(0).findViewById(R.id.nodesLayout);
        View page = pages.getChildAt(number - 1);
        assertEquals(String.valueOf(number), ((TextView) page).getText().toString());
        return page;
    }

    @Test
    public void reloadBuildsTheScreenAgain() throws Exception {
        ScreenBrowseActivity browse = firstScreen("reload@example.com", "9000000813");
        tapTo(browse, R.id.next, 1);
        Fragment shown = browse.getSupportFragmentManager().findFragmentById(R.id.pager);
        assertEquals(View.VISIBLE, browse.findViewById(R.id.imgVwReload).getVisibility());
        tapTo(browse, R.id.imgVwReload, 1);
        runner.step();
        Fragment reloaded = browse.getSupportFragmentManager().findFragmentById(R.id.pager);
        assertTrue(reloaded instanceof ScreenFragment);
        assertNotSame(shown, reloaded);
        assertEquals(170102, browse.currentBean.getScreenId());
        assertEquals("2/5", counter(browse));
    }

    @Test
    public void theInstructionsShowOnTheFirstScreenOnceAndAgainFromMore() throws Exception {
        ScreenBrowseActivity browse = firstScreen("instructions@example.com", "9000000814");
        View instructions = browse.findViewById(R.id.helpLayout);
        String text = browse.getString(R.string.help_text);
        assertTrue(runner.visibleTexts().contains(text));
        instructions.performClick();
        assertFalse(runner.visibleTexts().contains(text));

        BookmarkAndGlossaryTest.moreSheetRow(runner, browse, R.id.helpLayout);
        runner.step();
        assertTrue(runner.visibleTexts().contains(text));
        instructions.performClick();

        // the next topic opened shows no instructions of itself
        browse.findViewById(R.id.imgVwFilmStrip).performClick();
        runner.back(lesson);
        ((LinearLayout) lesson.findViewById(R.id.custom_topic_list)).getChildAt(1).performClick();
        BookmarkAndGlossaryTest.screenAt(runner, 0);
        assertFalse(runner.visibleTexts().contains(text));
    }
}
