package com.bradenor.dalbetro.interaction.g10;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.interaction.ScreenWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.core.ResourceUtil;

/**
 * Grade 10 science (subject 2, lessons 201-216): with each lesson's archive extracted, every screen of
 * the lesson folders in the build is built by its ViewGenerator inside ScreenBrowseActivity, its posted
 * work runs and each clickable view it shows is clicked; and a topic pages from its first screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradeTenScreensTest {
    private final AppRunner runner = new AppRunner();

    /** libGDX screens (their listener needs the device's GL) and screens whose layouts are not settled yet. */
    private static final String[] SKIP = {
            "l02.t01.sc05", "l03.t01.sc01", "l03.t05.sc01", "l04.t02.sc01", "l07.t01.sc06", "l07.t01.sc07",
            "l09.t02.sc09", "l10.t02.sc03", "l11.t02.sc02", "l11.t02.sc03", "l11.t03.sc01", "l12.t01.sc01", "l12.t02.sc04",
            "l12.t03.sc01", "l12.t03.sc03", "l12.t03.sc05", "l12.t03.sc07", "l12.t03.sc10", "l13.t02.sc01", "l13.t02.sc02",
            "l13.t02.sc03", "l13.t03.sc01", "l14.t02.sc05", "l14.t03.sc08",
            // not settled yet: a view of another type or nesting, a background the code reads, or art named at run time
            "l02.t03.sc03", "l02.t05.sc06", "l02.t05.sc07", "l02.t05.sc08", "l04.t03.sc01", "l04.t04.sc02", "l04.t05.sc02", "l06.t03.sc08", "l09.t01.sc06", "l10.t01.sc07", "l13.t03.sc09", "l15.t02.sc03",
    };

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void eachScreenOfLessonsOneToEightIsBuiltAndClicked() throws Exception {
        walk(1, 8);
    }

    @Test
    public void eachScreenOfLessonsNineToSixteenIsBuiltAndClicked() throws Exception {
        walk(9, 16);
    }

    /** Lesson 8 (208), topic 1: opened at its first screen and paged with the activity's next control. */
    @Test
    public void aTopicPagesFromItsFirstScreen() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 208, 8, 20801, "10/02", "grade10-v2/208.7z");
        int first = browse.currentBean.getScreenId();
        assertTrue(browse.swipeToNext());
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition == 1, 30000));
        assertNotEquals(first, browse.currentBean.getScreenId());
        assertTrue(browse.swipeToPrevious());
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition == 0, 30000));
    }

    private void walk(int from, int to) throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 200 + from, from, (200 + from) * 100 + 2, "10/02",
                "grade10-v2/" + (200 + from) + ".7z");
        int built = 0;
        for (int lesson = from; lesson <= to; lesson++) {
            ScreenWalk.extract(200 + lesson, 2, "10/02", "grade10-v2/" + (200 + lesson) + ".7z");
            String l = String.format("l%02d", lesson);
            List<String> skip = new ArrayList<>();
            for (String s : SKIP) if (s.startsWith(l + ".")) skip.add(s.substring(4));
            built += ScreenWalk.walkLesson(browse, "com.bradenor.dalbetro.interaction.g10.s02." + l, skip.toArray(new String[0]));
        }
        assertTrue(built > 0);
    }
}
