/*
 * Drives the app end to end under Robolectric with native graphics, through an AppRunner that
 * starts activities, tracks the one shown in runner.current and polls conditions with runUntil up
 * to a time limit. Most tests sign up first, which leaves the lesson list in the list field. From
 * there, card picks a tab, waits for its adapter to fill and scrolls a lesson's card into view,
 * and download clicks the card's button and waits for extraction. openLesson and firstScreen then
 * wait for the next activity to become current. Tests also read static fields of LessonHomeItem
 * and ScreenBrowseActivity directly.
 */
package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.app.AppRunner;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01.CustomView;
import com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01.Screen1;
import com.bradenor.dalbetro.preference.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Predicate;

import app.core.ResourceUtil;
import app.ui.adapters.LessonRecyclerAdapter;

/**
 * As a new user goes from the launcher's sign-up: a topic left part-way, the filmstrips of
 * grades 7, 9 and 10, the topic maps of maths lessons 709 and 514, the libGDX screen of grade 8
 * science lesson 2, the tutorial videos page and a video of the feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonPathTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own runner.
     */
    final AppRunner runner = new AppRunner();
    /**
     * Set only by signUp or openApp; card and download read it, so one of those must run first.
     */
    private LessonListActivity list;

    @After
    public void tearDown() {
        // Runs after every test, even one that failed midway, so whatever the runner started is
        // stopped.
        runner.stop();
    }

    /** A new user signs up from the launcher and buys a plan (the stand-in's store pays only a test's call); the app opens again. */
    void signUp() throws Exception {
        // Keeps the lesson list the sign-up ends on, so card and download can reach its tabs and
        // fragments.
        list = QuizJobSupport.newUser(runner, "asha@example.com", "9000000026");
    }

    private void openApp() throws Exception {
        // Starts the launcher again and replaces list with the lesson list it lands on.
        runner.start(AppRunner.launcherActivity(), null);
        list = runner.expectLessonList();
    }

    /** The lesson's card in the science (0) or maths (1) tab, downloaded and extracted from the stand-in. */
    View download(int tab, int lessonId) throws Exception {
        card(tab, lessonId).findViewById(R.id.downloadBtn).performClick();
        Prefs prefs = Prefs.getInstance(list);
        // Polls the saved download status until it reaches 7, the value the assertion treats as
        // extracted, giving up at the 60000 limit; on failure the message reports the last status
        // seen.
        boolean extracted = runner.runUntil(() -> prefs.getDownloadStatus(lessonId) == 7, 60000);
        assertTrue("lesson " + lessonId + " extracted, download status " + prefs.getDownloadStatus(lessonId), extracted);
        // Looks the card up again rather than reusing the clicked view, since the recycler may
        // have rebound its holder during the wait.
        return card(tab, lessonId);
    }

    /**
     * A new user abroad (the start's IP lookup answers Singapore) signs up as {@link #signUp}: the
     * sign-up's user details bring the account's country, and the app, opened again in a new process
     * (its lesson lists, statics built once a process, were filled at sign-up before the country came),
     * lists every grade.
     */
    private void signUpAbroad() throws Exception {
        // Read while the sign-up's IP lookup is answered; the finally block clears it so no later
        // test sees a country.
        System.setProperty("standin.country", "Singapore");
        try {
            signUp();
            // Empties the cached lesson lists so openApp rebuilds them with the country now known;
            // without this, the lists built at sign-up would stay in use.
            LessonHomeItem.lessons = LessonHomeItem.mathsLessons = null;
            LessonHomeItem.homeItems = LessonHomeItem.mathsHomeItems = null;
            openApp();
        } finally {
            System.clearProperty("standin.country");
        }
    }

    private View card(int tab, int lessonId) throws Exception {
        // Shows the tab and lets one step run before the tab's recycler view is read.
        list.viewPager.setCurrentItem(tab);
        runner.step();
        RecyclerView lessons = (tab == 0 ? list.scienceFragment : list.mathsFragment).recyclerView;
        // Waits for an attached, non-empty adapter, since the loop below indexes its items.
        assertTrue(runner.runUntil(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() > 0, 10000));
        LessonRecyclerAdapter adapter = (LessonRecyclerAdapter) lessons.getAdapter();
        int position = 0;
        while (adapter.items.get(position).lesson.id != lessonId) position++;
        // Effectively final copy of position, so the lambdas below can capture it; position itself
        // changes in the loop.
        int at = position;
        lessons.scrollToPosition(at);
        // Scrolling only requests the position; the holder exists once layout has run, so this
        // waits for it.
        assertTrue(runner.runUntil(() -> lessons.findViewHolderForAdapterPosition(at) != null, 5000));
        return lessons.findViewHolderForAdapterPosition(at).itemView;
    }

    LessonActivity openLesson(View card) throws Exception {
        card.findViewById(R.id.card_view).performClick();
        // The cast below relies on this wait having made a LessonActivity the current activity.
        runner.expectShown(LessonActivity.class, 10000);
        return (LessonActivity) runner.current;
    }

    ScreenBrowseActivity firstScreen() throws Exception {
        runner.expectShown(ScreenBrowseActivity.class, 10000);
        ScreenBrowseActivity browse = (ScreenBrowseActivity) runner.current;
        // A screen counts as ready once the static loaded flag is set and the activity holds its
        // current bean.
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && browse.currentBean != null, 60000));
        return browse;
    }

    @Test
    public void aTopicLeftPartWayReopensWithTheResumeDialog() throws Exception {
        signUp();
        // Science tab (0): opens the first downloaded lesson, then taps its first topic row.
        LessonActivity lesson = openLesson(QuizJobSupport.downloadedFirstLesson(runner, list, 0, QuizJobSupport.SCIENCE_LESSON));
        View topic = ((LinearLayout) lesson.findViewById(R.id.custom_topic_list)).getChildAt(0);
        topic.performClick();
        ScreenBrowseActivity browse = firstScreen();
        // Moves to the second screen and waits until the static position reads 1, so the topic is
        // left part-way.
        assertTrue(browse.swipeToNext());
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition == 1, 30000));
        browse.onBackPressed();
        // Points the runner at the lesson activity again, since its topic row is tapped next.
        runner.current = lesson;

        // A second tap on the same topic, now left at position 1, shows a resume dialog titled
        // with the topic's name.
        topic.performClick();
        Dialog resume = ShadowDialog.getLatestDialog();
        assertTrue(resume.isShowing());
        assertEquals(lesson.currentTopic.topicName, ((TextView) resume.findViewById(R.id.mdialogTitle)).getText().toString());
        resume.findViewById(R.id.resumeTopic).performClick();
        ScreenBrowseActivity resumed = firstScreen();
        // Resuming reopens at position 1 on the same screen id that was left.
        assertEquals(1, ScreenBrowseActivity.currentPosition);
        assertEquals(browse.currentBean.getScreenId(), resumed.currentBean.getScreenId());
    }

    @Test
    public void scienceLessonsOfGradesSevenNineAndTenGoFromTheirFilmstripToTheirFirstScreen() throws Exception {
        signUpAbroad();
        for (int lessonId : new int[]{601, 101, 201}) {
            LessonActivity lesson = openLesson(download(0, lessonId));
            ((LinearLayout) lesson.findViewById(R.id.custom_topic_list)).getChildAt(0).performClick();
            runner.expectShown(FilmstripActivity.class, 10000);
            FilmstripActivity filmstrip = (FilmstripActivity) runner.current;
            RecyclerView cards = filmstrip.findViewById(R.id.horizontal_list);
            assertTrue(runner.runUntil(() -> cards.findViewHolderForAdapterPosition(0) != null, 5000));
            View card = cards.findViewHolderForAdapterPosition(0).itemView;
            String named = ((TextView) card.findViewById(R.id.stripText)).getText().toString();
            // Selects the first card, then the start control opens the screen browser at it.
            card.findViewById(R.id.selectedState).performClick();
            filmstrip.findViewById(R.id.startLayoutClick).performClick();
            ScreenBrowseActivity browse = firstScreen();
            // A screen id holds its topic id above its last two digits: for example, screen id
            // 12345 / 100 = 123 in integer division.
            assertEquals(filmstrip.topicId, browse.currentBean.getScreenId() / 100);
            assertEquals(named, "Screen " + browse.currentBean.getScreenNum());
            // Closes the three activities and returns to the list, so the next lesson id starts
            // from the list's tabs.
            browse.finish();
            filmstrip.finish();
            lesson.finish();
            runner.back(list);
        }
    }

    /** The lesson content tab (no topic row of its own) of a grade 7 science lesson opens a topic's filmstrip. */
    @Test
    public void theLessonContentTabOpensAFilmstrip() throws Exception {
        signUpAbroad();
        LessonActivity lesson = openLesson(download(0, 601));
        lesson.findViewById(R.id.lesson_content_tab).performClick();
        runner.expectShown(FilmstripActivity.class, 10000);
        // The filmstrip opens on the topic the lesson activity marks as current.
        assertEquals(lesson.currentTopic.topicId, ((FilmstripActivity) runner.current).topicId);
    }

    @Test
    public void mathsLessons709And514OpenTheirTopicMaps() throws Exception {
        signUpAbroad();
        for (int lessonId : new int[]{709, 514}) {
            // A maths card (tab 1) opens a hexagon topic map instead of a LessonActivity.
            download(1, lessonId).findViewById(R.id.card_view).performClick();
            runner.expectShown(HexagonMapActivity.class, 10000);
            HexagonMapActivity map = (HexagonMapActivity) runner.current;
            assertEquals(lessonId, map.lessonItem.lesson.lessonId);
            // Checks that every topic node image of the map is shown.
            for (View node : map.topicNodeImages) assertEquals(View.VISIBLE, node.getVisibility());
            map.finish();
            runner.back(list);
        }
    }

    /**
     * Lesson 18's first screen is a libGDX screen: the app runs it (create, frames), a tap on its view
     * presses its start button, and the next screen leaves it (its pause and dispose, no more frames).
     */
    @Test
    public void gradeEightScienceLessonTwoRunsItsFirstLibGdxScreen() throws Exception {
        signUp();
        LessonActivity lesson = openLesson(download(0, 18));
        ((LinearLayout) lesson.findViewById(R.id.custom_topic_list)).getChildAt(0).performClick();
        ScreenBrowseActivity browse = firstScreen();
        // Searches the whole window for the lesson's CustomView; the libGDX view is the first
        // child of its container.
        CustomView screen = (CustomView) find(browse.getWindow().getDecorView(), v -> v instanceof CustomView);
        View game = ((ViewGroup) screen.findViewById(R.id.rollingvsslidingactivity)).getChildAt(0);
        Screen1 app = screen.app;
        // A positive deltaTime shows that at least one frame has rendered.
        assertTrue(runner.runUntil(() -> app.deltaTime > 0, 10000));
        // The count is checked only after frames have run.
        assertEquals(29, app.stage.getActors().size); // 25 microbes, the cover, dialog, replay and start buttons

        Image button = app.startButton_img;
        // Maps the button's centre from its local coordinates to stage coordinates and then to
        // screen coordinates, so the touch lands on it within the Android view.
        Vector2 start = app.stage.stageToScreenCoordinates(button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap.
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, start.x, start.y, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, start.x, start.y, 0));
        assertTrue(runner.runUntil(() -> app.gameStart, 10000));
        assertFalse(button.isVisible());

        assertTrue(browse.swipeToNext());
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition == 1, 30000));
        // Once the next screen has loaded, the old screen's music is stopped and its stage is
        // empty.
        assertFalse(app.mMusic.isPlaying());
        assertEquals(0, app.stage.getActors().size);
        // Records deltaTime and idles until the 300 limit with a condition that never holds; an
        // unchanged value means no frame ran meanwhile.
        float frames = app.deltaTime;
        runner.runUntil(() -> false, 300);
        assertEquals(frames, app.deltaTime, 0f);
    }

    @Test
    public void theTutorialVideosScreenLoadsTheStandInsPage() throws Exception {
        signUp();
        // Triggers the drawer item through the menu without opening the drawer.
        list.navigationView.getMenu().performIdentifierAction(R.id.tutorial_videos, 0);
        runner.expectShown(TutorialVideosActivity.class, 5000);
        TutorialVideosActivity videos = (TutorialVideosActivity) runner.current;
        // Taps the first view, depth first through the window, whose text is Tutorial videos.
        find(videos.getWindow().getDecorView(), v -> v instanceof TextView && "Tutorial videos".equals(((TextView) v).getText().toString()))
                .performClick();
        // The web view's last URL must point at the runner's server; the URL is then fetched to
        // check that it answers 200 with HTML.
        String page = shadowOf(videos.webView).getLastLoadedUrl();
        assertEquals(runner.server.baseUrl() + "/e-tutor/videos.html", page);
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(connection.getContentType().startsWith("text/html"));
    }

    @Test
    public void aVideoOfTheFeedOpensThePlayer() throws Exception {
        // This test starts the server and signs up through the launcher itself, with a name and
        // password.
        runner.startServer();
        list = runner.signUpFromLauncher("Asha", "asha@example.com", "9000000026", "secret1");
        list.navigationView.getMenu().performIdentifierAction(R.id.newNewsFeed, 0);
        runner.expectShown(NewsFeedActivity.class, 5000);
        // Finds the list item (itemLayList) that contains a text view with the video's title,
        // using find inside find.
        View video = find(runner.current.findViewById(R.id.frameContainer3),
                v -> v.getId() == R.id.itemLayList && find(v, t -> t instanceof TextView && "How a lesson goes".equals(((TextView) t).getText().toString())) != null);
        video.performClick();
        runner.expectShown(TutVideoPlayerActivity.class, 5000);
        // The player is handed the video's id.
        assertEquals("lessontour", ((TutVideoPlayerActivity) runner.current).videoId);
    }

    /**
     * Pre-order depth-first search: the view itself is tested before its children, children are
     * taken in index order, and the first match wins. Returns null when nothing matches.
     */
    static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
