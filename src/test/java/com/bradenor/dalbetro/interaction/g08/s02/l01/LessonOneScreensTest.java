/*
 * Robolectric tests that drive lesson 1's screens. openLessonOne registers a user through the HTTP
 * service on the runner's server and stores its id, email and key in Prefs. It then starts
 * StartActivity until LessonListActivity shows, extracts the archive, launches
 * ScreenBrowseActivity at topic 1 and waits for a loaded screen. The first test loads each
 * screen's ViewGenerator by name, shows its view, runs the main looper and clicks every visible
 * clickable view. The libGDX screens it skips are run separately after the static ResourceUtil
 * paths are set by hand.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.background.ZipExtractTask;
import app.core.ResourceUtil;

/**
 * Grade 8 science, lesson 1: with the lesson's archive extracted and topic 1 opened, each
 * screen is built by its ViewGenerator inside ScreenBrowseActivity, its posted work runs, and each
 * clickable view it shows is clicked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonOneScreensTest {
    /**
     * One runner per test instance; openLessonOne starts its server and activities, and its
     * current field yields the shown ScreenBrowseActivity.
     */
    private final AppRunner runner = new AppRunner();

    @After
    public void tearDown() {
        // JUnit calls this after every test, failing ones included.
        runner.stop();
    }

    /** Screens per topic of lesson 1; the libGDX screens t02/sc08 and t03/sc07 run on the headless backend below. */
    private static final int[] SCREENS = {5, 11, 11, 3, 13};

    @Test
    public void eachScreenOfLessonOneIsBuiltAndClicked() throws Exception {
        ScreenBrowseActivity browse = openLessonOne();
        // t and sc count from 1, so t=2 reads SCREENS[1]=11 and visits sc01 to sc11.
        for (int t = 1; t <= SCREENS.length; t++) for (int sc = 1; sc <= SCREENS[t - 1]; sc++) {
            // Since && binds tighter than ||, this reads (t2 and sc8) or (t3 and sc7); those two
            // run in the headless test instead.
            if (t == 2 && sc == 8 || t == 3 && sc == 7) continue;
            // %02d pads both numbers, so t=2, sc=8 gives the package t02.sc08.
            String name = String.format("com.bradenor.dalbetro.interaction.g08.s02.l01.t%02d.sc%02d.ViewGenerator", t, sc);
            // A screen whose class is absent throws ClassNotFoundException here and fails the
            // whole test.
            Class<?> generator = browse.getClassLoader().loadClass(name);
            // getView is looked up by its exact parameter type, and newInstance needs a public
            // no-argument constructor.
            View view = (View) generator.getDeclaredMethod("getView", ScreenBrowseActivity.class)
                    .invoke(generator.newInstance(), browse);
            assertNotNull(name, view);
            // The extra frame lets the screen be detached as one unit later through the frame's
            // parent.
            FrameLayout frame = new FrameLayout(browse);
            frame.addView(view);
            browse.addContentView(frame, new ViewGroup.LayoutParams(-1, -1));
            // Runs every task posted within 5 s of looper time, so delayed setup on the screen
            // happens before any click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // The list is gathered once before clicking, so views a click makes visible are not
            // clicked in this pass.
            for (View clickable : clickables(view, new ArrayList<>())) {
                clickable.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            // Leaving the screen: its destroy listener frees what it holds.
            if (ResourceUtil.screenListener != null) ResourceUtil.screenListener.onScreenDestroy();
            // Cleared so the next screen never calls the previous screen's listener again.
            ResourceUtil.screenListener = null;
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
    }

    @Test
    public void theLibGdxScreensOfLessonOneRunOnTheHeadlessBackend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        extractLessonOne(context);
        // No activity is started here, so the static root path and lesson prefix are set directly
        // for the libGDX screens to find the extracted files.
        ResourceUtil.rootPath = new File(context.getFilesDir(), "msdata/CBSE").getPath();
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l01";
        ScreenWalk.run(new com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc08.GdxScreen(), 5);
        ScreenWalk.run(new com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc07.GdxScreen1(), 5);
    }

    /**
     * Topic 2's tools (t02.sc07): a window opened, the layer over it pressed, the press cancelled
     * and the layer pressed again and released. The window closes.
     */
    @Test
    public void theToolsLayerTakesASecondPressAfterACancelledOne() throws Exception {
        ScreenBrowseActivity browse = openLessonOne();
        View screen = new com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc07.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the buttons are enabled after 5 s
        View layer = screen.findViewById(R.id.layer);
        ScreenWalk.press(screen.findViewById(R.id.btn1Layout), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The layer must be up after the button tap; otherwise the later GONE check would prove
        // nothing.
        assertEquals(View.VISIBLE, layer.getVisibility());
        ScreenWalk.press(layer, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, layer.getVisibility());
    }

    /** The app's way in: a new user, the science list, lesson 17's archive extracted, topic 1 opened. */
    private ScreenBrowseActivity openLessonOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        runner.startServer();
        // execute() runs the call synchronously; the reply body must be JSON with a userId field,
        // or the next line throws.
        String reply = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                .registerUser("Ravi", "Nair", "ravi@example.com", "secret2", 0L, "Email", "", "9000000002",
                        "device-2", context.getPackageName(), "")
                .execute().body().string();
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(new JSONObject(reply).getLong("userId"));
        prefs.setEmailId("ravi@example.com");
        // NO_WRAP keeps a newline off the end of the Base64 of "email:password".
        prefs.setAuthKey(Base64.encodeToString("ravi@example.com:secret2".getBytes(), Base64.NO_WRAP));

        runner.start(StartActivity.class, null);
        // Waits up to 60000 ms for the lesson list, which comes only after the stored user is
        // used.
        assertTrue(runner.runUntilShown(LessonListActivity.class, 60000));
        extractLessonOne(context);
        // Topic 1 opened as LessonActivity.openScreenBrowse opens it, at its first screen.
        Intent intent = new Intent(context, ScreenBrowseActivity.class);
        intent.putExtra("SUBJECT_ID", 2);
        intent.putExtra("LESSON_ID", 17);
        intent.putExtra("LESSON_NUM", 1);
        intent.putExtra("TOPIC_ID", 1701);
        intent.putExtra("NODE", new int[]{1701, 0, 1, 0, 0, 0, 0});
        intent.putExtra("LESSON_NAME", "Crop Production and Management");
        intent.putExtra("TOPIC_NAME", "Agricultural Practices");
        runner.start(ScreenBrowseActivity.class, intent);
        assertTrue(runner.runUntilShown(ScreenBrowseActivity.class, 10000));
        ScreenBrowseActivity browse = (ScreenBrowseActivity) runner.current;
        // Both conditions are required: a loaded flag without currentBean would leave the test
        // without the screen's data.
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && browse.currentBean != null, 60000));
        return browse;
    }

    /** The lesson archive that the stand-in serves, extracted by the app's extractor where a finished download puts it. */
    private static void extractLessonOne(Context context) {
        // ShadowStatFs reports 100000 blocks for external storage, so any free-space query there
        // sees room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        File unit = new File(context.getFilesDir(), "msdata/CBSE/08/02");
        unit.mkdirs();
        // extractArchive is expected to return 0, and any other result fails here before a screen
        // is opened.
        assertEquals(0, new ZipExtractTask(context, 17, null, "", 2)
                .extractArchive(unit.getPath(), "stubs/server/content/delivery/grade08-v2/17.7z", ""));
        Prefs.getInstance(context).setDownloadStatus(17, 7);
    }

    /**
     * Depth-first walk: a view that is not VISIBLE cuts off its whole subtree, and a parent is
     * added before its children, all into the same found list.
     */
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
