/*
 * Drives a Grade 9 lesson's screens through the app on Robolectric and checks that they build and
 * respond to input. openLessonOne registers a user against the runner's server, waits for the
 * lesson list, extracts lesson 301's archive and opens ScreenBrowseActivity, then waits for the
 * first screen. Every test starts from that activity. It then either walks whole lessons through
 * showAndClick and clickables, or builds one screen and drives its controls. The runner is shared
 * by all tests and stopped after each one.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.activity.StartActivity;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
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
 * Grade 9 mathematics, lesson 1 (lesson id 301): with its archive extracted and topic 1 opened, each
 * screen of the lesson is built by its ViewGenerator inside ScreenBrowseActivity, its posted work
 * runs, and each clickable view it shows is clicked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradeNineLessonOneScreensTest {
    /**
     * One runner per test instance; openLessonOne starts its server and activities, and tearDown
     * stops them.
     */
    private final AppRunner runner = new AppRunner();

    @After
    public void tearDown() {
        // Stops the server and activities the test started, so the next test begins from nothing.
        runner.stop();
    }

    @Test
    public void eachScreenOfTheLessonIsBuiltAndClicked() throws Exception {
        ScreenBrowseActivity browse = openLessonOne();
        // The lesson's screens, topic by topic (topic 5 holds screen 2 only).
        int[][] screens = {{1, 22}, {1, 14}, {1, 11}, {1, 5}, {2, 2}};
        // Topics count from 1, so row topic - 1 of screens holds that topic's first and last
        // screen.
        for (int topic = 1; topic <= screens.length; topic++) {
            // Both bounds are inclusive, so {1, 22} walks sc01 to sc22; the whole table makes 22 +
            // 14 + 11 + 5 + 1 = 53 screens.
            for (int sc = screens[topic - 1][0]; sc <= screens[topic - 1][1]; sc++) {
                // %02d pads both numbers, so topic 1, screen 7 gives package t01.sc07.
                String name = String.format("com.bradenor.dalbetro.interaction.g09.s01.l01.t%02d.sc%02d.ViewGenerator", topic, sc);
                // A missing generator class throws ClassNotFoundException and fails this test,
                // unlike the other-lessons walk, which skips it.
                showAndClick(browse, name, browse.getClassLoader().loadClass(name));
            }
        }
    }

    /** Topic 2, screen 3 (screen 202: 3/8 = 0.375): a lone 0 typed and checked is marked wrong. */
    @Test
    public void screenTwoHundredTwoMarksALoneZeroWrong() throws Exception {
        View screen = showScreenTwoHundredTwo(openLessonOne());
        screen.findViewById(R.id.textViewKey0).performClick();
        screen.findViewById(R.id.imageViewCheck).performClick();
        // One second of looper time lets the check's posted feedback run before the response text
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(screen.getContext().getString(R.string.checkIncorrect),
                ((TextView) screen.findViewById(R.id.textViewResp)).getText().toString());
    }

    /** Screen 202: a digit typed, then Reset confirmed: the boxes are emptied and Check is disabled. */
    @Test
    public void screenTwoHundredTwoResetLeavesCheckDisabled() throws Exception {
        View screen = showScreenTwoHundredTwo(openLessonOne());
        screen.findViewById(R.id.textViewKey3).performClick();
        // Check only becomes enabled once a digit has been typed.
        assertTrue(screen.findViewById(R.id.imageViewCheck).isEnabled());
        screen.findViewById(R.id.textViewReset).performClick();
        // Reset first asks for confirmation, and only the dialog's Yes clears the boxes.
        screen.findViewById(R.id.textViewDialogBtnYes).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.findViewById(R.id.imageViewCheck).isEnabled());
    }

    private static View showScreenTwoHundredTwo(ScreenBrowseActivity browse) {
        // The generator is called directly rather than loaded by name.
        View screen = new com.bradenor.dalbetro.interaction.g09.s01.l01.t02.sc03.ViewGenerator().getView(browse);
        // -1 is MATCH_PARENT for both width and height.
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return screen;
    }

    /** The screens of the part's other lessons in the build, each built and clicked inside the same activity. */
    @Test
    public void eachScreenOfTheOtherLessonsIsBuiltAndClicked() throws Exception {
        ScreenBrowseActivity browse = openLessonOne();
        // Counts the screens that were found; asserting it is above zero fails a build in which
        // none of these lessons exist.
        int built = 0;
        for (String lesson : new String[]{"l02", "l03", "l10", "l11", "l12", "l15"}) {
            // Probes up to 9 topics and 40 screens per lesson, and skips any combination with no
            // class.
            for (int topic = 1; topic <= 9; topic++) {
                for (int sc = 1; sc <= 40; sc++) {
                    String name = String.format("com.bradenor.dalbetro.interaction.g09.s01.%s.t%02d.sc%02d.ViewGenerator", lesson, topic, sc);
                    Class<?> generator;
                    try {
                        generator = browse.getClassLoader().loadClass(name);
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    showAndClick(browse, name, generator);
                    built++;
                }
            }
        }
        assertTrue(built > 0);
    }

    /** Lesson 12, topic 1, screen 2: a vertex tapped and let go unmoved stays put, so the next formula shows the same sides. */
    @Test
    public void lessonTwelveVertexTappedWithoutADragStaysPut() throws Exception {
        ScreenBrowseActivity browse = openLessonOne();
        com.bradenor.dalbetro.interaction.g09.s01.l12.t01.sc02.CustomView screen =
                new com.bradenor.dalbetro.interaction.g09.s01.l12.t01.sc02.CustomView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Side lengths are read before the tap so the later text can be compared with them.
        String sides = screen.txtVwDimen.getText().toString();
        float x = screen.shapeCoords[0][0], y = screen.shapeCoords[0][1];
        // Down and up at the same vertex point, with no ACTION_MOVE between them, make a tap
        // without a drag.
        screen.canvasLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.canvasLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        screen.txtVwFormula2.performClick();
        assertEquals(sides, screen.txtVwDimen.getText().toString());
    }

    /** Lesson 15, topic 1, screen 2: a card chosen and its panel closed by the backdrop, then five trials and Go: the five draws are listed. */
    @Test
    public void lessonFifteenGoDrawsAfterTheCardPanelIsClosedByItsBackdrop() throws Exception {
        ScreenBrowseActivity browse = openLessonOne();
        com.bradenor.dalbetro.interaction.g09.s01.l15.t01.sc02.CustomView screen = (com.bradenor.dalbetro.interaction.g09.s01.l15.t01.sc02.CustomView)
                new com.bradenor.dalbetro.interaction.g09.s01.l15.t01.sc02.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // press goes through dispatchTouchEvent, so touch listeners see the event, which
        // performClick alone would not trigger.
        press(screen.imgVwStart);
        screen.cardNoLayout.performClick();
        press(screen.txtVwSelCardArr[0]);
        press(screen.imgVwSelNoBg);
        press(screen.edtTxtNoTrials);
        // Key 5 gives the five trials that the final assertion counts.
        screen.keypadTxtVw[5].performClick();
        screen.imgVwEnter.performClick();
        assertTrue(screen.imgVwGo.isEnabled());
        press(screen.imgVwGo);
        assertEquals(5, screen.outputCases.length);
    }

    /**
     * A down at time 0 and an up 50 ms later, both at (1, 1) inside the view, reach its touch
     * listeners and click handling alike.
     */
    private static void press(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void showAndClick(ScreenBrowseActivity browse, String name, Class<?> generator) throws Exception {
        // The generator needs a public no-argument constructor and a getView(ScreenBrowseActivity)
        // method; a failure inside getView surfaces as InvocationTargetException.
        View view = (View) generator.getDeclaredMethod("getView", ScreenBrowseActivity.class)
                .invoke(generator.newInstance(), browse);
        // The class name is the failure message, so a null view shows which screen produced it.
        assertNotNull(name, view);
        // Wrapping the view in a frame lets it be removed as one unit after its clicks.
        FrameLayout frame = new FrameLayout(browse);
        frame.addView(view);
        browse.addContentView(frame, new ViewGroup.LayoutParams(-1, -1));
        // Five seconds of looper time run the screen's posted setup before its clickable views are
        // collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The list is collected once, before any click, so views that a click reveals are not
        // clicked, while views that a click hides are still clicked.
        for (View clickable : clickables(view, new ArrayList<>())) {
            clickable.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        ((ViewGroup) frame.getParent()).removeView(frame);
    }

    /** The app's way in: a new user, the lesson list, lesson 301's archive extracted, topic 1 opened. */
    private ScreenBrowseActivity openLessonOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The registration call below goes to the server that the runner starts here.
        runner.startServer();
        String reply = HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class)
                .registerUser("Asha", "Menon", "asha@example.com", "secret9", 0L, "Email", "", "9000000009",
                        "device-9", context.getPackageName(), "")
                .execute().body().string();
        Prefs prefs = Prefs.getInstance(context);
        // The user id from the server's JSON reply is stored so that later requests act as this
        // user.
        prefs.setUserId(new JSONObject(reply).getLong("userId"));
        prefs.setEmailId("asha@example.com");
        // NO_WRAP keeps the encoded email and password on one line with no trailing newline.
        prefs.setAuthKey(Base64.encodeToString("asha@example.com:secret9".getBytes(), Base64.NO_WRAP));

        runner.start(StartActivity.class, null);
        // Waits up to 60000 ms for StartActivity to hand over to the lesson list.
        assertTrue(runner.runUntilShown(LessonListActivity.class, 60000));
        // Reports ample space on external storage so the extraction below has room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        File unit = new File(context.getFilesDir(), "msdata/CBSE/09/01");
        unit.mkdirs();
        // extractArchive returns 0 on success, and the lesson's files land under the unit
        // directory.
        assertEquals(0, new ZipExtractTask(context, 301, null, "", 1)
                .extractArchive(unit.getPath(), "stubs/server/content/delivery/grade09/301.7z", ""));
        prefs.setDownloadStatus(301, 7);
        Intent intent = new Intent(context, ScreenBrowseActivity.class);
        intent.putExtra("SUBJECT_ID", 1);
        intent.putExtra("LESSON_ID", 301);
        intent.putExtra("LESSON_NUM", 1);
        intent.putExtra("TOPIC_ID", 30101);
        intent.putExtra("NODE", new int[]{30101, 0, 1, 0, 0, 0, 0});
        intent.putExtra("LESSON_NAME", "Lesson 1");
        intent.putExtra("TOPIC_NAME", "Topic 1");
        runner.start(ScreenBrowseActivity.class, intent);
        assertTrue(runner.runUntilShown(ScreenBrowseActivity.class, 10000));
        // The runner's current activity is the ScreenBrowseActivity just shown.
        ScreenBrowseActivity browse = (ScreenBrowseActivity) runner.current;
        // Waits until the first screen has loaded and its bean is set, since tests read
        // currentBean and build screens into this activity.
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && browse.currentBean != null, 60000));
        return browse;
    }

    private static List<View> clickables(View view, List<View> found) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return found;
        // A clickable group is added before its children, so a parent is clicked before the views
        // inside it.
        if (view.isClickable()) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) clickables(group.getChildAt(i), found);
        }
        return found;
    }
}
