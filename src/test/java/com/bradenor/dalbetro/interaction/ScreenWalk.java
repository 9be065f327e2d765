package com.bradenor.dalbetro.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.activity.StartActivity;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.background.ZipExtractTask;
import app.core.ResourceUtil;

/**
 * The way the screen tests walk a part: a user signed up at the stand-in, the lesson list shown, a
 * lesson's archive extracted where a finished download puts it, a topic opened in ScreenBrowseActivity;
 * then each screen of a lesson folder built by its ViewGenerator, its posted work run and each
 * clickable view it shows clicked while it is shown and enabled; frames come every 16 ms of the looper's
 * clock. Run under @GraphicsMode(NATIVE).
 */
public final class ScreenWalk {
    private ScreenWalk() {
    }

    /**
     * Opens ScreenBrowseActivity at the first screen of a topic. unitDir is the grade and subject folder
     * ("08/02"); archive is the lesson archive under stubs/server/content/delivery (null: none).
     */
    public static ScreenBrowseActivity open(AppRunner runner, int subjectId, int lessonId, int lessonNum, int topicId,
                                            String unitDir, String archive) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Frames come every 16 ms as on a device, as the looper's messages: screens whose animations restart
        // themselves for as long as they are shown would otherwise keep one idle of the main looper drawing
        // frames without end. (Robolectric resets the Choreographer after each test.)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        runner.startServer();
        String email = "walk" + lessonId + "@example.com";
        String reply = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                .registerUser("Walk", "Er", email, "secret7", 0L, "Email", "", "9000000" + (100 + lessonId % 900),
                        "device-" + lessonId, context.getPackageName(), "")
                .execute().body().string();
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(new JSONObject(reply).getLong("userId"));
        prefs.setEmailId(email);
        prefs.setAuthKey(Base64.encodeToString((email + ":secret7").getBytes(), Base64.NO_WRAP));

        runner.start(StartActivity.class, null);
        assertTrue(runner.runUntilShown(LessonListActivity.class, 60000));
        extract(lessonId, subjectId, unitDir, archive);
        Intent intent = new Intent(context, ScreenBrowseActivity.class);
        intent.putExtra("SUBJECT_ID", subjectId);
        intent.putExtra("LESSON_ID", lessonId);
        intent.putExtra("LESSON_NUM", lessonNum);
        intent.putExtra("TOPIC_ID", topicId);
        intent.putExtra("NODE", new int[]{topicId, 0, 1, 0, 0, 0, 0});
        intent.putExtra("LESSON_NAME", "Lesson " + lessonNum);
        intent.putExtra("TOPIC_NAME", "Topic 1");
        runner.start(ScreenBrowseActivity.class, intent);
        assertTrue(runner.runUntilShown(ScreenBrowseActivity.class, 10000));
        ScreenBrowseActivity browse = (ScreenBrowseActivity) runner.current;
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && browse.currentBean != null, 60000));
        return browse;
    }

    /** A lesson archive that the stand-in serves, extracted by the app's extractor into the unit's folder. */
    public static void extract(int lessonId, int subjectId, String unitDir, String archive) {
        if (archive == null) return;
        Context context = RuntimeEnvironment.getApplication();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        File unit = new File(context.getFilesDir(), "msdata/CBSE/" + unitDir);
        unit.mkdirs();
        assertEquals(0, new ZipExtractTask(context, lessonId, null, "", subjectId)
                .extractArchive(unit.getPath(), "stubs/server/content/delivery/" + archive, ""));
        Prefs.getInstance(context).setDownloadStatus(lessonId, 7);
    }

    /**
     * Builds and clicks every screen of a lesson package ("com.bradenor.dalbetro.interaction.g10.s02.l05"),
     * topics t01..t20 and screens sc01..sc80 as far as they stand, with the lesson's paths set as
     * ScreenBrowseActivity sets them. Screens named in skip (e.g. "t02.sc08", libGDX ones) are left out.
     * Every screen is tried; the failures are told together at the end. Returns the number of screens built.
     */
    public static int walkLesson(ScreenBrowseActivity browse, String lessonPackage, String... skip) throws Exception {
        String[] parts = lessonPackage.substring(lessonPackage.indexOf(".g") + 1).split("\\.");
        ResourceUtil.lessonPrefix = "cbse_" + parts[0] + "_" + parts[1] + "_" + parts[2];
        List<String> skipped = Arrays.asList(skip);
        List<String> failures = new ArrayList<>();
        int built = 0;
        for (int topic = 1; topic <= 20; topic++) {
            for (int sc = 1; sc <= 80; sc++) {
                String screen = String.format("t%02d.sc%02d", topic, sc);
                if (skipped.contains(screen)) continue;
                String name = lessonPackage + "." + screen + ".ViewGenerator";
                Class<?> generator;
                try {
                    generator = browse.getClassLoader().loadClass(name);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                try {
                    showAndClick(browse, name, generator);
                    built++;
                } catch (Throwable e) {
                    failures.add(describe(name, lessonPackage, e));
                }
            }
        }
        if (!failures.isEmpty()) throw new AssertionError(String.join("\n", failures));
        return built;
    }

    /** A failure in one line: the screen, the root cause, where it was thrown and the lesson's own frame nearest to it. */
    private static String describe(String name, String lessonPackage, Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
        StackTraceElement[] at = cause.getStackTrace();
        String where = "";
        for (StackTraceElement frame : at) {
            if (frame.getClassName().startsWith(lessonPackage)) {
                where = " / " + frame;
                break;
            }
        }
        return name + ": " + cause + (at.length > 0 ? " @ " + at[0] : "") + where;
    }

    /**
     * A screen of a lesson folder built by its ViewGenerator and shown over the browse once the screen shown
     * before is left (it would take the destroy listener and the player from it); its narration played to its end.
     * prefix names the lesson's clips ("cbse_g09_s02_l04").
     */
    public static View shown(ScreenBrowseActivity browse, String prefix, java.util.function.Function<ScreenBrowseActivity, View> generator) {
        idle(2000);
        if (ResourceUtil.screenListener != null) ResourceUtil.screenListener.onScreenDestroy();
        ResourceUtil.lessonPrefix = prefix;
        View screen = generator.apply(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        idle(3000);
        return screen;
    }

    /** The screen shown left, as the browse's next, previous and finish leave it: its destroy listener, if it set one, runs once and is gone. */
    public static void leave() {
        ResourceUtil.notifyScreenDestroyed();
    }

    /** The given actions, one after another, at the view's corner (for views that read their touches); then half a second passes. */
    public static void press(View view, int... actions) {
        long now = SystemClock.uptimeMillis();
        for (int action : actions) view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The looper's clock moved on in steps of 100 ms, so that what is posted on the way (a narration's end) runs in its turn. */
    public static void idle(int millis) {
        for (int t = 0; t < millis; t += 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** One screen: built, shown, its posted work run, each clickable view clicked, then left. */
    public static void showAndClick(ScreenBrowseActivity browse, String name, Class<?> generator) throws Exception {
        View view;
        try {
            view = (View) generator.getDeclaredMethod("getView", ScreenBrowseActivity.class)
                    .invoke(generator.newInstance(), browse);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new AssertionError(name, e.getCause());
        }
        assertNotNull(name, view);
        FrameLayout frame = new FrameLayout(browse);
        frame.addView(view);
        browse.addContentView(frame, new ViewGroup.LayoutParams(-1, -1));
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            for (View clickable : clickables(view, new ArrayList<>())) {
                // As a user can: only what is still shown and enabled when its turn comes.
                if (!clickable.isShown() || !clickable.isEnabled()) continue;
                clickable.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // Leaving the screen: its destroy listener frees what it holds, and a libGDX screen's loop ends
            // as the next screen's fragment ends it.
            if (ResourceUtil.screenListener != null) ResourceUtil.screenListener.onScreenDestroy();
            browse.onPartialPause();
        } catch (RuntimeException | Error e) {
            throw new AssertionError(name, e);
        } finally {
            // A screen that failed leaves too, or the next screens' layout passes would measure it again.
            stopAnimations(view);
            ResourceUtil.screenListener = null;
            if (frame.getParent() != null) ((ViewGroup) frame.getParent()).removeView(frame);
        }
    }

    /**
     * A libGDX screen's listener as the app runs it: handed to a libGDX activity's initializeForView, its
     * view shown until the loop has rendered that many frames, then left as the next screen leaves it
     * (pause, dispose). A fault of the screen's is thrown here.
     */
    public static void run(ApplicationListener screen, int frames) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ActivityController<AndroidApplication> controller = Robolectric.buildActivity(AndroidApplication.class).setup();
        AndroidApplication activity = controller.get();
        try {
            activity.setContentView(activity.initializeForView(screen, new AndroidApplicationConfiguration()));
            long end = System.currentTimeMillis() + 90000;
            while (activity.getGraphics().getFrameId() < frames && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // the view's layout, then the frames' posts
                Thread.sleep(10);
            }
            assertTrue(screen.getClass().getName() + ": no frames rendered", activity.getGraphics().getFrameId() >= frames);
            activity.onPartialPause();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /**
     * A view that left the window draws no more frames, so on a device its view animation stops there,
     * untold; Robolectric steps it by the Choreographer whether the view is shown or not, so it is
     * cleared here with its listener let go first (clearing tells the listener its end).
     */
    private static void stopAnimations(View view) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.setAnimationListener(null);
            view.clearAnimation();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) stopAnimations(group.getChildAt(i));
        }
    }

    private static List<View> clickables(View view, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view.isClickable()) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) clickables(group.getChildAt(i), found);
        }
        return found;
    }
}
