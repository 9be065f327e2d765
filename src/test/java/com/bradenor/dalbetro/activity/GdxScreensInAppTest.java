package com.bradenor.dalbetro.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.core.ResourceUtil;

/**
 * Grade 8 science libGDX screens as a paid new user meets them from the launcher: the lesson
 * downloaded from its card, the topic opened and paged to the screen, its controls tapped on the
 * screen's view while it runs; a fault of the screen would be thrown here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GdxScreensInAppTest {
    private final LessonPathTest path = new LessonPathTest();

    @After
    public void tearDown() {
        path.tearDown();
    }

    /** The screen of that number in the lesson's topic (0 the first), from the lesson list. */
    private ScreenBrowseActivity screen(int lessonId, int topic, int number) throws Exception {
        path.signUp();
        LessonActivity lesson = path.openLesson(path.download(0, lessonId));
        ((LinearLayout) lesson.findViewById(R.id.custom_topic_list)).getChildAt(topic).performClick();
        ScreenBrowseActivity browse = path.firstScreen();
        while (browse.currentBean.getScreenNum() != number) {
            int next = ScreenBrowseActivity.currentPosition + 1;
            assertTrue(browse.swipeToNext());
            assertTrue(path.runner.runUntil(() -> ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition == next, 30000));
        }
        return browse;
    }

    /** A tap on the actor's middle, on the libGDX view of the screen. */
    private static void tap(View game, Stage stage, Actor actor) {
        Vector2 at = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }

    /** Lesson 16's man-and-horse screen plays its film strip at the speed tapped once its narration ends. */
    @Test
    public void lessonSixteensHorseFilmRunsAtTheSpeedTapped() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA); // the lesson asks for the camera
        ScreenBrowseActivity browse = screen(32, 2, 7);
        com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07.CustomView screen = (com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07.CustomView)
                LessonPathTest.find(browse.getWindow().getDecorView(), v -> v instanceof com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07.CustomView);
        View game = ((ViewGroup) screen.findViewById(R.id.rollingvsslidingactivity)).getChildAt(0);
        com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07.ManHorseInteration app = screen.app;
        assertTrue(path.runner.runUntil(() -> app.isAudioFinish && app.oneButton.isChecked(), 10000));
        tap(game, app.stage, app.oneBy4Button);
        assertTrue(path.runner.runUntil(() -> app.oneBy4Button.isChecked(), 5000));
        float shown = app.deltaTime;
        path.runner.runUntil(() -> app.deltaTime > shown + 1, 3000); // a second of frames of the strip
        assertTrue(app.deltaTime > shown + 1);
    }
}
