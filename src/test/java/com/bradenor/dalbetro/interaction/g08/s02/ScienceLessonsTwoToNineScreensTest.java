package com.bradenor.dalbetro.interaction.g08.s02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.ScreenWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.core.ResourceUtil;

/**
 * Grade 8 science, lessons 2 to 9: each screen of a lesson is built by its ViewGenerator inside
 * ScreenBrowseActivity with the lesson's archive extracted, its posted work runs and each clickable
 * view it shows is clicked; the libGDX screens run on the headless backend; a lesson pages from its start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScienceLessonsTwoToNineScreensTest {
    private static final String PACKAGE = "com.bradenor.dalbetro.interaction.g08.s02.";
    private final AppRunner runner = new AppRunner();

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void eachScreenOfLessonTwoIsBuiltAndClicked() throws Exception {
        walk(18, 2, "t01.sc01", "t01.sc02", "t03.sc03", "t03.sc04", "t03.sc05", "t03.sc10");
    }

    @Test
    public void theLibGdxScreensOfLessonTwoRunOnTheHeadlessBackend() throws Exception {
        paths(18, 2);
        run("com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01.Screen1");
        run("com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc02.Screen2");
        run("com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc03.Topic3Screen2");
        run("com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc04.Topic3Screen3");
        run("com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc05.Topic3Screen4");
        run("com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc10.Topic3Screen10");
    }

    /** Lesson 2's microbe sort (t01.sc01): the app paused and resumed, the screen renders on and its narration plays on. */
    @Test
    public void lessonTwosMicrobeSortRendersOnAfterTheAppIsPausedAndResumed() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01.Screen1 screen = new com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01.Screen1();
        ActivityController<AndroidApplication> controller = Robolectric.buildActivity(AndroidApplication.class).setup();
        try {
            showPauseAndResume(controller, screen);
            // A crash of the render thread is thrown here.
            assertTrue(framesUntil(() -> controller.get().getGraphics().getFrameId() >= 5, 90000));
            assertTrue(screen.mMusic.isPlaying());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** Lesson 2's zoom (t01.sc02): the app paused during the narration and resumed, pinches reach the camera once it ends. */
    @Test
    public void lessonTwosZoomTakesPinchesAfterTheNarrationIsPausedAndResumed() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc02.Screen2 screen = new com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc02.Screen2();
        ActivityController<AndroidApplication> controller = Robolectric.buildActivity(AndroidApplication.class).setup();
        try {
            showPauseAndResume(controller, screen);
            assertTrue(framesUntil(() -> Gdx.input.getInputProcessor() == screen.gestureDetector, 30000));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** The screen shown with a 5 s narration until five frames are rendered, then the app paused and resumed. */
    private static void showPauseAndResume(ActivityController<AndroidApplication> controller, ApplicationListener screen) throws Exception {
        paths(18, 2);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        controller.get().setContentView(controller.get().initializeForView(screen, new AndroidApplicationConfiguration()));
        assertTrue(framesUntil(() -> controller.get().getGraphics().getFrameId() >= 5, 90000));
        controller.pause().resume();
    }

    /** Frames run, as ScreenWalk.run lets them, until the condition holds or the time is up. */
    private static boolean framesUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
        return true;
    }

    @Test
    public void eachScreenOfLessonThreeIsBuiltAndClicked() throws Exception {
        walk(19, 3, "t02.sc01", "t02.sc02", "t02.sc11", "t02.sc14");
    }

    @Test
    public void theLibGdxScreensOfLessonThreeRunOnTheHeadlessBackend() throws Exception {
        paths(19, 3);
        run(PACKAGE + "l03.t02.sc01.PlasticGame");
        run(PACKAGE + "l03.t02.sc02.Screen2");
        run(PACKAGE + "l03.t02.sc11.RecycleScreen");
        run(PACKAGE + "l03.t02.sc14.Plastic");
    }

    /** Lesson 3's rope test: a steel weight let go on the nylon balance is not counted, so the steel rope breaks at its third weight. */
    @Test
    public void aSteelWeightDroppedOnTheNylonBalanceLeavesTheSteelRopeToBreakAtItsThirdWeight() throws Exception {
        View screen = shown(3, "t01.sc08", 20);
        View steelBalance = screen.findViewById(R.id.steelBalance);
        drop(screen, R.id.stweight2, R.id.nylonBalance);
        drop(screen, R.id.stweight3, R.id.steelBalance);
        drop(screen, R.id.stweight4, R.id.steelBalance);
        assertEquals(View.VISIBLE, steelBalance.getVisibility());
        drop(screen, R.id.stweight2, R.id.steelBalance);
        assertEquals(View.INVISIBLE, steelBalance.getVisibility());
    }

    /** A finger put on a weight, then the drop on a balance as the framework hands it over. */
    private static void drop(View screen, int weight, int balance) {
        screen.findViewById(weight).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        screen.findViewById(balance).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lesson 3, topic 2, screen 3 left once its voice-over started: the voice stops. */
    @Test
    public void lessonThreesPlasticVoiceStopsWhenItsScreenIsLeft() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 19, 3, 1901, "08/02", "grade08-v2/19.7z");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ScreenWalk.leave();
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l03";
        browse.addContentView(new com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc03.ViewGenerator().getView(browse),
                new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the voice-over starts at 1 s
        ScreenWalk.leave();
        assertNull(ResourceUtil.mediaPlayer);
    }

    @Test
    public void eachScreenOfLessonFourIsBuiltAndClicked() throws Exception {
        walk(20, 4);
    }

    /** Lesson 4, metals and non-metals (t01 sc02): carbon tapped after iron's timeline ended on ductility shows under the hardness heading. */
    @Test
    public void lessonFoursCarbonAfterIronShowsUnderTheHardnessHeading() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc02.CustomView screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l04.t01.sc02.CustomView) shown(4, "t01.sc02", 10); // the narration ends, the elements take taps
        // Each tap is made as after the element's clip ended (the stand-in's archive holds no videos).
        screen.image[5].performClick(); // sulphur
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.image[3].performClick(); // iron: hardness, malleability, then ductility at 12.8 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        screen.image[6].performClick(); // carbon
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(screen.getContext().getString(R.string.hardness), screen.text[0].getText().toString());
    }

    @Test
    public void eachScreenOfLessonFiveIsBuiltAndClicked() throws Exception {
        walk(21, 5);
    }

    /** Lesson 5, natural resources (t01 sc03): air dropped on the second area shows in that area's air slot, not its water slot. */
    @Test
    public void lessonFivesAirDroppedOnTheSecondAreaShowsAsAir() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc03.CustomView3a screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc03.CustomView3a) shown(5, "t01.sc03", 8); // the narration ends, dragging is on
        screen.dragAirRel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)); // air picked up
        screen.dispatchDragEvent(DragEventBuilder.newBuilder()
                .setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(screen.dragAirRel).build());
        screen.dropAreaTwoCNPsc03.dispatchDragEvent(DragEventBuilder.newBuilder()
                .setAction(DragEvent.ACTION_DROP).setLocalState(screen.dragAirRel).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(screen.dropArea2AirImgVw.getDrawable());
        assertNull(screen.dropArea2waterImgVw.getDrawable());
    }

    /** Lesson 5, fossil fuels (t01 sc05): the bottom arrow, hidden until its fade at 5.2 s, shows once the fade ran. */
    @Test
    public void lessonFivesFossilFuelBottomArrowShowsAfterItsFade() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc05.CustomView5 screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l05.t01.sc05.CustomView5) shown(5, "t01.sc05", 7);
        assertEquals(1f, screen.arrowBotImgVw.getAlpha(), 0.01f);
        assertEquals(255, screen.arrowBotImgVw.getImageAlpha());
    }

    /** Lesson 5, topic 2, screen 7: oil tapped after coal hides the coal deposits, so only the oil overlay shows. */
    @Test
    public void lessonFivesOilTappedAfterCoalHidesTheCoalDeposits() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc07.CustomView7 screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc07.CustomView7) shown(5, "t02.sc07", 1);
        screen.findViewById(R.id.tapInstruction).performClick(); // the coal and oil buttons take taps
        screen.coaldepREL.performClick();
        screen.oildepREL.performClick();
        assertEquals(View.INVISIBLE, screen.IndiaCoalDipositImgVw.getVisibility());
        assertEquals(View.VISIBLE, screen.IndiaOilDepImgVw.getVisibility());
    }

    @Test
    public void eachScreenOfLessonSixIsBuiltAndClicked() throws Exception {
        walk(22, 6, "t01.sc08", "t01.sc09", "t01.sc12");
    }

    @Test
    public void theLibGdxScreensOfLessonSixRunOnTheHeadlessBackend() throws Exception {
        paths(22, 6);
        run(PACKAGE + "l06.t01.sc08.BurningCandle");
        run(PACKAGE + "l06.t01.sc09.BurningCandle9");
        run(PACKAGE + "l06.t01.sc12.BurningCandle12");
    }

    /** Lesson 6, topic 2, screen 9: the acid rain topic, picked from its circle, ends with its effects caption shown. */
    @Test
    public void lessonSixsAcidRainTopicShowsItsEffectsCaption() throws Exception {
        View screen = showInActivity(22, 6, com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc09.CustomView::new);
        screen.findViewById(R.id.acidbacklayout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Animation caption = ((com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc09.CustomView) screen)
                .acideffectbtmtxtview.getAnimation();
        assertEquals(1f, endAlpha(caption), 0.001f);
    }

    /** Lesson 6, topic 2, screen 4: while a tab's narration plays, a tap on another tab does not take its place. */
    @Test
    public void lessonSixsFuelTabsWaitForTheNarrationOfTheTabShown() throws Exception {
        View screen = showInActivity(22, 6, com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc04.CustomView4::new);
        screen.findViewById(R.id.tvlowignitionsc04).performClick();
        screen.findViewById(R.id.tvBurnssc04).performClick();
        assertEquals("Should have a relatively low ignition temperature",
                ((TextView) screen.findViewById(R.id.tvpurplesc04)).getText().toString());
    }

    /**
     * Lesson 6, topic 2, screen 17: once the cloud faded in, the caption under it slides in shown and stays shown over the
     * pause into the next step. Each animation is run to its end here (this run draws the first fade once and no more frames).
     */
    @Test
    public void lessonSixsCloudCaptionShowsOnceTheCloudFadedIn() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc17.CustomView15b screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc17.CustomView15b) shown(6, "t02.sc17", 1);
        endAlpha(screen.layout1.getAnimation()); // step 1: the cloud fades in
        endAlpha(screen.cloudimgview.getAnimation()); // step 2: the caption slides in
        assertEquals(1f, endAlpha(screen.ost2txtview.getAnimation()), 0.001f);
        assertEquals(1f, endAlpha(screen.ost2txtview.getAnimation()), 0.001f); // the pause into step 3
    }

    /** Runs an animation to its end, and its end callback, and gives the alpha it leaves. */
    private static float endAlpha(Animation animation) {
        animation.setStartTime(0);
        Transformation end = new Transformation();
        animation.getTransformation(animation.computeDurationHint(), end);
        shadowOf(Looper.getMainLooper()).idle();
        return end.getAlpha();
    }

    /** A screen of the lesson in an activity, the lesson unpacked and its sounds half a second long, shown for 3 s (a lesson 6 screen's intro narration has ended). */
    private static View showInActivity(int lessonId, int lessonNum, Function<Context, View> screenOf) {
        paths(lessonId, lessonNum);
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ResourceUtil.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0); // the click sound's pool, as ScreenBrowseActivity makes it
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View screen = screenOf.apply(activity);
        activity.setContentView(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return screen;
    }

    @Test
    public void eachScreenOfLessonSevenIsBuiltAndClicked() throws Exception {
        walk(23, 7);
    }

    @Test
    public void eachScreenOfLessonEightIsBuiltAndClicked() throws Exception {
        walk(24, 8);
    }

    /** Lesson 8's cell screen (t01.sc08): a press the system cancels gives the other buttons back. */
    @Test
    public void lessonEightsButtonsComeBackAfterACancelledPress() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc08.CustomViewScreen8 screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc08.CustomViewScreen8) shown(8, "t01.sc08", 5);
        assertTrue(screen.menuOption3.isEnabled()); // the narration is over
        long now = SystemClock.uptimeMillis();
        screen.menuOption2.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        screen.menuOption2.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        assertTrue(screen.menuOption3.isEnabled());
    }

    /** Lesson 8's sizes (t01.sc11): a finger slid off zoom in and lifted; zoom out at the first view still does nothing. */
    @Test
    public void lessonEightsZoomOutAtTheFirstViewStaysOff() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc11.CustomViewScreen11 screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc11.CustomViewScreen11) shown(8, "t01.sc11", 5);
        long now = SystemClock.uptimeMillis();
        screen.sizeZoomInImgVw.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        screen.sizeZoomInImgVw.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, -500, -500, 0));
        screen.sizeZoomInImgVw.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, -500, -500, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        if (screen.sizeZoomOutImgVw.isEnabled()) screen.sizeZoomOutImgVw.performClick(); // as a learner can
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, screen.sizeFirstView.getVisibility());
    }

    /** Lesson 8's first screen (t01.sc01) left while its first voice-over plays: the voice stops and the second does not follow. */
    @Test
    public void lessonEightsFirstVoiceStopsWhenItsScreenIsLeft() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 24, 8, 2401, "08/02", "grade08-v2/24.7z");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ScreenWalk.leave();
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l08";
        browse.addContentView(new com.bradenor.dalbetro.interaction.g08.s02.l08.t01.sc01.ViewGenerator().getView(browse),
                new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenWalk.leave();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(ResourceUtil.mediaPlayer);
    }

    @Test
    public void eachScreenOfLessonNineIsBuiltAndClicked() throws Exception {
        walk(25, 9, "t01.sc10", "t01.sc16");
    }

    @Test
    public void theLibGdxScreensOfLessonNineRunOnTheHeadlessBackend() throws Exception {
        paths(25, 9);
        run("com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc10.myZoom");
        run("com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc16.ReproTopic1Game");
    }

    /** Lesson 9's sperm movement (t01.sc07): at the movement stage the images stay shown through the 1.5 s before their fade-out. */
    @Test
    public void lessonNinesSpermImagesWaitBeforeTheyFadeOut() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc07.CustomViewScreen7 screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc07.CustomViewScreen7) shown(9, "t01.sc07", 1);
        screen.movtAnimation(); // its fade-out stage follows at 1.2 s
        for (int step = 0; step < 11; step++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // 2.2 s, its frames drawn
        assertEquals(1f, screen.spermImage5.getAlpha(), 0.001f);
    }

    /**
     * Lesson 9, topic 2, screen 12: the paramoecium's panel locks the other images while it is open and, closed with its
     * label still unplaced, opens again at a tap on the image.
     */
    @Test
    public void lessonNinesParamoeciumPanelLocksTheOtherImagesAndOpensAgainAfterItIsClosed() {
        com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12.CustomViewT02Sc12 screen = (com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12.CustomViewT02Sc12)
                showInActivity(25, 9, com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12.CustomViewT02Sc12::new);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // 8 s in all, with the helper's 3 s: the images take taps from 7 s
        screen.paramoecium.performClick();
        assertFalse(screen.dolphin.isClickable() || screen.yeast.isClickable() || screen.seaurchin.isClickable()); // no second panel over it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the panel takes its closing tap from 9 s
        screen.PARAMOECIUMLayoutFULL.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long now = SystemClock.uptimeMillis();
        screen.paramoecium.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        screen.paramoecium.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(screen.paramoecium.isClickable()); // the panel's opening locks the image
    }

    /**
     * A screen of the lesson (its folder under the lesson's package) built by its ViewGenerator inside ScreenBrowseActivity,
     * over the topic's first screen, which is left first (its destroy listener ends what it still has posted, so its
     * clips don't cut the screen's own narration short), and shown for the given seconds.
     */
    private View shown(int lessonNum, String screen, int seconds) throws Exception {
        int lessonId = 16 + lessonNum;
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, lessonId, lessonNum, lessonId * 100 + 1, "08/02",
                "grade08-v2/" + lessonId + ".7z");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        if (ResourceUtil.screenListener != null) ResourceUtil.screenListener.onScreenDestroy();
        ResourceUtil.lessonPrefix = String.format("cbse_g08_s02_l%02d", lessonNum);
        Class<?> generator = browse.getClassLoader().loadClass(PACKAGE + String.format("l%02d.", lessonNum) + screen + ".ViewGenerator");
        View view = (View) generator.getDeclaredMethod("getView", ScreenBrowseActivity.class).invoke(generator.newInstance(), browse);
        browse.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return view;
    }

    /** Opens the lesson's first topic and walks every screen of its package but the skipped ones. */
    private void walk(int lessonId, int lessonNum, String... skip) throws Exception {
        String archive = "grade08-v2/" + lessonId + ".7z";
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, lessonId, lessonNum, lessonId * 100 + 1, "08/02", archive);
        // On a device Gdx.app is set once a libGDX screen was shown; some plain screens log through it.
        if (Gdx.app == null) Gdx.app = (Application) java.lang.reflect.Proxy.newProxyInstance(
                Application.class.getClassLoader(), new Class<?>[]{Application.class}, (proxy, method, args) -> null);
        assertTrue(ScreenWalk.walkLesson(browse, PACKAGE + String.format("l%02d", lessonNum), skip) > 0);
    }

    /** A libGDX screen, loaded by name (its folder may be left out of a trial build), run for five frames. */
    private static void run(String listener) throws Exception {
        ScreenWalk.run((ApplicationListener) Class.forName(listener).getDeclaredConstructor().newInstance(), 5);
    }

    private static void paths(int lessonId, int lessonNum) {
        Context context = RuntimeEnvironment.getApplication();
        ScreenWalk.extract(lessonId, 2, "08/02", "grade08-v2/" + lessonId + ".7z");
        ResourceUtil.rootPath = new File(context.getFilesDir(), "msdata/CBSE").getPath();
        ResourceUtil.lessonPrefix = String.format("cbse_g08_s02_l%02d", lessonNum);
    }
}
