package com.bradenor.dalbetro.interaction.g08.s01.l01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.FrameLayout;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.activity.StartActivity;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.ScreenWalk;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.background.ZipExtractTask;
import app.core.ResourceUtil;

/**
 * Grade 8 maths, lesson 1 (rational numbers), topic 1: with the lesson's archive extracted and the
 * topic opened, each screen that the content tables list is built by its ViewGenerator inside
 * ScreenBrowseActivity, its posted work runs, and each clickable view it shows is clicked; and the
 * topic pages through from its first screen to its last. Lesson 4's rough eraser and compass are tried
 * here too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonOneTopicOneScreensTest {
    private static final int[] SCREENS = {1, 2, 3, 4, 5, 29, 30, 31, 32, 33, 34};
    private final AppRunner runner = new AppRunner();

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void eachScreenOfTopicOneIsBuiltAndClicked() throws Exception {
        hostTheScreens();
        ScreenBrowseActivity browse = openLessonOne();
        for (int sc : SCREENS) {
            String name = String.format("com.bradenor.dalbetro.interaction.g08.s01.l01.t01.sc%02d.ViewGenerator", sc);
            Class<?> generator = browse.getClassLoader().loadClass(name);
            View view = (View) generator.getDeclaredMethod("getView", ScreenBrowseActivity.class)
                    .invoke(generator.newInstance(), browse);
            assertNotNull(name, view);
            FrameLayout frame = new FrameLayout(browse);
            frame.addView(view);
            browse.addContentView(frame, new ViewGroup.LayoutParams(-1, -1));
            // Long enough for the longest narration and its animation chain (sc32/sc33: about 32 s) to end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
            for (View clickable : clickables(view, new ArrayList<>())) {
                clickable.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            ResourceUtil.onScreenDestroyEvent();
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
    }

    @Test
    public void topicOnePagesThroughFromItsFirstScreen() throws Exception {
        hostTheScreens();
        ScreenBrowseActivity browse = openLessonOne();
        for (int i = 0; i < SCREENS.length; i++) {
            final int position = i;
            assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded
                    && ScreenBrowseActivity.currentPosition == position, 30000));
            assertEquals(400100 + SCREENS[i], browse.currentBean.getScreenId());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (i + 1 < SCREENS.length) assertTrue(browse.swipeToNext());
        }
    }

    /** Lesson 4, topic 1, screen 5's rough work: the eraser on the joint of a pencil line's two segments rubs out both. */
    @Test
    public void lessonFoursRoughEraserRubsOutBothSegmentsAtAJoint() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 43, 4, 4301, "08/01", "grade08-v2/43.7z");
        ResourceUtil.lessonPrefix = "cbse_g08_s01_l04";
        View screen = new com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ViewGroup rough = screen.findViewById(R.id.rCanvasLayout);
        touch(screen.findViewById(R.id.imageViewRoughMode), 0, 0);
        int before = rough.getChildCount();
        touch(rough, 100, 100, 200, 100, 300, 100); // the pencil: two segments meeting at (200, 100)
        assertEquals(before + 2, rough.getChildCount());
        touch(screen.findViewById(R.id.imageViewREraser), 0, 0);
        touch(rough, 200, 100, 200, 100);
        assertEquals(before, rough.getChildCount());
    }

    /** Lesson 4, topic 1, screen 5: after a line is drawn, the compass chosen from the tools is set up and takes a touch on the canvas. */
    @Test
    public void lessonFoursCompassIsSetUpAfterALine() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 43, 4, 4301, "08/01", "grade08-v2/43.7z");
        ResourceUtil.lessonPrefix = "cbse_g08_s01_l04";
        View screen = new com.bradenor.dalbetro.interaction.g08.s01.l04.t01.sc05.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View canvas = screen.findViewById(R.id.canvasLayout);
        touch(screen.findViewById(R.id.imageViewLine), 0, 0);
        touch(screen.findViewById(R.id.imageViewLineState1), 0, 0);
        touch(canvas, 100, 100, 200, 100, 300, 100);
        touch(screen.findViewById(R.id.imageViewCompass), 0, 0);
        assertNotNull(screen.findViewById(104));
        touch(canvas, 300, 300, 320, 300);
    }

    /** One finger down at the first point, moved through the others, lifted at the last. */
    private static void touch(View view, int... xy) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, action, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * xy.length, MotionEvent.ACTION_UP,
                xy[xy.length - 2], xy[xy.length - 1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** What a device gives the screens and the test host lacks: libGDX's Application. */
    private static void hostTheScreens() {
        // libGDX's start stops in EGL under Robolectric before it sets Gdx.app, which the screens log through.
        if (Gdx.app == null) Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
                new Class<?>[]{Application.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    return type == int.class ? 0 : type == long.class ? 0L : type == boolean.class ? false : null;
                });
    }

    /** The app's way in: a new user, the lesson list, lesson 40's archive extracted, topic 1 opened. */
    private ScreenBrowseActivity openLessonOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        runner.startServer();
        String reply = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                .registerUser("Asha", "Menon", "asha@example.com", "secret3", 0L, "Email", "", "9000000003",
                        "device-3", context.getPackageName(), "")
                .execute().body().string();
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(new JSONObject(reply).getLong("userId"));
        prefs.setEmailId("asha@example.com");
        prefs.setAuthKey(Base64.encodeToString("asha@example.com:secret3".getBytes(), Base64.NO_WRAP));

        runner.start(StartActivity.class, null);
        assertTrue(runner.runUntilShown(LessonListActivity.class, 60000));
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        File unit = new File(context.getFilesDir(), "msdata/CBSE/08/01");
        unit.mkdirs();
        assertEquals(0, new ZipExtractTask(context, 40, null, "", 1)
                .extractArchive(unit.getPath(), "stubs/server/content/delivery/grade08-v2/40.7z", ""));
        prefs.setDownloadStatus(40, 7);
        Intent intent = new Intent(context, ScreenBrowseActivity.class);
        intent.putExtra("SUBJECT_ID", 1);
        intent.putExtra("LESSON_ID", 40);
        intent.putExtra("LESSON_NUM", 1);
        intent.putExtra("TOPIC_ID", 4001);
        intent.putExtra("NODE", new int[]{4001, 0, 1, 0, 0, 0, 0});
        intent.putExtra("LESSON_NAME", "Lesson 1");
        intent.putExtra("TOPIC_NAME", "Topic 1");
        runner.start(ScreenBrowseActivity.class, intent);
        assertTrue(runner.runUntilShown(ScreenBrowseActivity.class, 10000));
        ScreenBrowseActivity browse = (ScreenBrowseActivity) runner.current;
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && browse.currentBean != null, 60000));
        return browse;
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
