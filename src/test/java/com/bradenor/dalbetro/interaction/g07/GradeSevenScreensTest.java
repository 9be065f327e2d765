package com.bradenor.dalbetro.interaction.g07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Timer;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.ResourceUtil;

/**
 * Grade 7 science (subject 2, lessons 601…618, unit folder 07/02): each lesson folder in the build is
 * walked screen by screen inside ScreenBrowseActivity with its archive extracted; the libGDX games
 * run on the headless backend; lesson 2 pages through from its first screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradeSevenScreensTest {
    private static final String PART = "com.bradenor.dalbetro.interaction.g07.s02.";
    private final AppRunner runner = new AppRunner();

    @After
    public void tearDown() {
        runner.stop();
    }

    private ScreenBrowseActivity open(int lesson) throws Exception {
        int lessonId = 600 + lesson;
        return ScreenWalk.open(runner, 2, lessonId, lesson, lessonId * 100 + 1, "07/02", "grade07/" + lessonId + ".7z");
    }

    /** Grade 7 science lesson N's archive unpacked where the app keeps lessons, its prefix set and its audio 0.5 s long; returns the lessons' root. */
    private static File lessonOnDevice(int lesson) throws Exception {
        File cbse = new File(RuntimeEnvironment.getApplication().getFilesDir(), "msdata/CBSE");
        ResourceUtil.rootPath = cbse.getPath();
        ScreenWalk.extract(600 + lesson, 2, "07/02", "grade07/" + (600 + lesson) + ".7z");
        ResourceUtil.lessonPrefix = String.format("cbse_g07_s02_l%02d", lesson);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        return cbse;
    }

    /** Lesson 4's temperature quiz (t02.sc06): question 1's submitted answer stays marked once tab 3 is open and another option is tapped. */
    @Test
    public void lessonFoursSubmittedAnswerStaysAfterTheThirdTabIsOpened() throws Exception {
        File cbse = lessonOnDevice(4);
        // The screen's narration, which the stand-in's archive leaves out: its end wires the options.
        java.nio.file.Files.write(new File(cbse, "07/02/04/AUD/cbse_g07_s02_l04_2_6.mp3").toPath(), new byte[16]);
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        View screen = new com.bradenor.dalbetro.interaction.g07.s02.l04.t02.sc06.CustomView_t2_06(activity);
        activity.setContentView(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(screen, R.id.ivq1bt2_06, R.id.relsumitq1t2_06);
        assertEquals(View.GONE, screen.findViewById(R.id.ivwrq1ct2_06).getVisibility()); // submitted: only b is marked wrong
        tap(screen, R.id.relcircleq2t2_06, R.id.reltrueq2t2_06, R.id.relcircleq3t2_06, R.id.relcircleq1t2_06, R.id.ivq1at2_06, R.id.relsumitq1t2_06);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivwrq1bt2_06).getVisibility());
    }

    /** Maths lesson 3's data screen (t01.sc33): a wrong mode checked, the mean tab opened and the mode tab again, the keypad still types the mode. */
    @Test
    public void mathsLessonThreesKeypadStaysForAModeCheckedWrong() throws Exception {
        File cbse = new File(RuntimeEnvironment.getApplication().getFilesDir(), "msdata/CBSE");
        ResourceUtil.rootPath = cbse.getPath();
        ScreenWalk.extract(703, 1, "07/01", "grade07/703.7z");
        ResourceUtil.lessonPrefix = "cbse_g07_s01_l03";
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The screen's narration, which the stand-in's archive leaves out: its end wires the buttons and tabs.
        new File(cbse, "07/01/03/AUD").mkdirs();
        java.nio.file.Files.write(new File(cbse, "07/01/03/AUD/cbse_g07_s01_l03_t01_sc28.mp3").toPath(), new byte[16]);
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc33.CustomView screen = new com.bradenor.dalbetro.interaction.g07.s01.l03.t01.sc33.CustomView(
                activity, "", "", activity.getResources().getIntArray(R.array.input_table_num_sc_33), activity.getResources().getIntArray(R.array.answer_sc_33), "", "32", "6");
        activity.setContentView(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int step = 0; step < 2; step++) { // the tallies shown, then the frequency
            tap(screen, R.id.showAnsMode);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        screen.modeValue[0].setText("29");
        tap(screen, R.id.checkMode, R.id.meanTab, R.id.modeTab);
        assertEquals(View.VISIBLE, screen.keypadCard.getVisibility());
        assertTrue(screen.keboard_key[3].isEnabled());
    }

    /** Lesson 8's pressure belts (t02.sc06): the latitude labels run 30, 60 and 90 degrees south from the equator down. */
    @Test
    public void lessonEightsSouthernLatitudesAreInOrder() throws Exception {
        lessonOnDevice(8);
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        View screen = new com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc06.CustomView_t2_03b(activity);
        assertEquals("30\u00b0S", ((android.widget.TextView) screen.findViewById(R.id.text30Bottom)).getText().toString());
        assertEquals("90\u00b0S", ((android.widget.TextView) screen.findViewById(R.id.text90Bottom)).getText().toString());
    }

    /** Taps the screen's views in turn, half a second apart. */
    private static void tap(View screen, int... ids) {
        for (int id : ids) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void lessonOneScreensAreBuiltAndClicked() throws Exception {
        // t03.sc08 hosts the libGDX NutritionGame: run on the headless backend.
        walkAndRunGames(1, new String[]{"t03.sc08"}, new com.bradenor.dalbetro.interaction.g07.s02.l01.t03.sc08.NutritionGame());
    }

    @Test
    public void lessonsTwoThreeAndSixScreensAreBuiltAndClicked() throws Exception {
        ScreenBrowseActivity browse = open(2);
        int built = 0;
        for (int lesson : new int[]{2, 3, 6}) {
            ScreenWalk.extract(600 + lesson, 2, "07/02", "grade07/" + (600 + lesson) + ".7z");
            built += ScreenWalk.walkLesson(browse, PART + String.format("l%02d", lesson));
        }
        assertTrue(built > 0);
    }

    @Test
    public void lessonThreesWoolGameRunsOnTheHeadlessBackend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResourceUtil.rootPath = new File(context.getFilesDir(), "msdata/CBSE").getPath();
        ScreenWalk.extract(603, 2, "07/02", "grade07/603.7z");
        ResourceUtil.lessonPrefix = "cbse_g07_s02_l03";
        ScreenWalk.run(new com.bradenor.dalbetro.interaction.g07.s02.l03.t02.sc01.WoolAnimal(), 5);
    }

    @Test
    public void lessonTwelveScreensAreBuiltAndClicked() throws Exception {
        // t02.sc06 hosts the libGDX PuzzleGame (app.reproduction): run on the headless backend.
        walkAndRunGames(12, new String[]{"t02.sc06"}, new app.reproduction.PuzzleGame());
    }

    @Test
    public void lessonNineScreensAreBuiltAndClicked() throws Exception {
        // t01.sc03 hosts the libGDX Soil screen: run on the headless backend.
        walkAndRunGames(9, new String[]{"t01.sc03"}, new com.bradenor.dalbetro.interaction.g07.s02.l09.t01.sc03.Soil());
    }

    @Test
    public void lessonTenScreensAreBuiltAndClicked() throws Exception {
        // t04.sc07 hosts the libGDX RespirationMatching game: run on the headless backend.
        walkAndRunGames(10, new String[]{"t04.sc07"}, new com.bradenor.dalbetro.interaction.g07.s02.l10.t04.sc07.RespirationMatching());
    }

    /** Walks a lesson with its libGDX screens skipped, then runs each of those given here on the headless backend. */
    private void walkAndRunGames(int lesson, String[] skip, com.badlogic.gdx.ApplicationListener... games) throws Exception {
        ScreenBrowseActivity browse = open(lesson);
        assertTrue(ScreenWalk.walkLesson(browse, PART + String.format("l%02d", lesson), skip) > 0);
        Context context = RuntimeEnvironment.getApplication();
        ResourceUtil.rootPath = new File(context.getFilesDir(), "msdata/CBSE").getPath();
        ResourceUtil.lessonPrefix = String.format("cbse_g07_s02_l%02d", lesson);
        for (com.badlogic.gdx.ApplicationListener game : games) {
            ScreenWalk.run(game, 5);
        }
    }

    @Test
    public void lessonFourScreensAreBuiltAndClicked() throws Exception {
        walkAndRunGames(4, new String[]{"t03.sc03", "t04.sc12"},
                new com.bradenor.dalbetro.interaction.g07.s02.l04.t03.sc03.LaboratoryThermometer2(),
                new com.bradenor.dalbetro.interaction.g07.s02.l04.t04.sc12.TransferOfHeat());
    }

    /** Lesson 5's screens walked and its games run; the indicators game, left, has released its textures, those filled with a colour too. */
    @Test
    public void lessonFiveScreensAreBuiltAndClicked() throws Exception {
        com.bradenor.dalbetro.interaction.g07.s02.l05.t02.sc02.IndicatorsAcidsBases indicators =
                new com.bradenor.dalbetro.interaction.g07.s02.l05.t02.sc02.IndicatorsAcidsBases();
        walkAndRunGames(5, new String[]{"t02.sc02", "t03.sc01"}, indicators,
                new com.bradenor.dalbetro.interaction.g07.s02.l05.t03.sc01.ColourfulMagic());
        for (com.badlogic.gdx.graphics.g2d.Sprite sprite : new com.badlogic.gdx.graphics.g2d.Sprite[] {indicators.beakerSprite,
                indicators.leftTubeMatFlowSprite, indicators.rightTubeMatFlowSprite, indicators.rightTubeMatFlowSpriteArray.first(),
                ((com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable) indicators.turmaricBtn.getStyle().up).getSprite()}) {
            assertEquals(0, sprite.getTexture().getTextureObjectHandle());
        }
    }

    @Test
    public void lessonElevenScreensAreBuiltAndClicked() throws Exception {
        // t01.sc06 hosts the libGDX QuizScreen (app.dallerex).
        walkAndRunGames(11, new String[]{"t01.sc06"}, new app.dallerex.screen.QuizScreen());
    }

    @Test
    public void lessonFifteenScreensAreBuiltAndClicked() throws Exception {
        walkAndRunGames(15, new String[]{"t02.sc03"},
                new com.bradenor.dalbetro.interaction.g07.s02.l15.t02.sc03.MirrorReflection());
    }

    @Test
    public void lessonsSixteenAndSeventeenScreensAreBuiltAndClicked() throws Exception {
        walkAndRunGames(16, new String[0]);
        ScreenBrowseActivity browse = (ScreenBrowseActivity) runner.current;
        ScreenWalk.extract(617, 2, "07/02", "grade07/617.7z");
        assertTrue(ScreenWalk.walkLesson(browse, PART + "l17", "t02.sc05") > 0);
        ResourceUtil.lessonPrefix = "cbse_g07_s02_l17";
        ScreenWalk.run(new com.bradenor.dalbetro.interaction.g07.s02.l17.t02.sc05.LifeLine(), 5);
    }

    /**
     * Lessons 7 and 17's games left as the next screen leaves them: the temperature graph's narration, still on, stops;
     * Life Line, left mid-round, keeps no timer task to spawn its particles in the world it has let go of.
     */
    @Test
    public void lessonsSevenAndSeventeensGamesLetGoOfNarrationAndTimersWhenLeft() throws Exception {
        lessonOnDevice(7);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0)); // a minute's narration
        com.bradenor.dalbetro.interaction.g07.s02.l07.t01.sc06.Main graph = new com.bradenor.dalbetro.interaction.g07.s02.l07.t01.sc06.Main();
        ActivityController<AndroidApplication> controller = Robolectric.buildActivity(AndroidApplication.class).setup();
        try {
            controller.get().setContentView(controller.get().initializeForView(graph, new AndroidApplicationConfiguration()));
            assertTrue(until(() -> graph.assets != null && graph.assets.intoMusic.isPlaying(), 20000));
            controller.get().onPartialPause(); // as the next screen's fragment does
            assertFalse(graph.assets.intoMusic.isPlaying());
        } finally {
            controller.pause().stop().destroy();
        }
        lessonOnDevice(17);
        com.bradenor.dalbetro.interaction.g07.s02.l17.t02.sc05.LifeLine game = new com.bradenor.dalbetro.interaction.g07.s02.l17.t02.sc05.LifeLine();
        controller = Robolectric.buildActivity(AndroidApplication.class).setup();
        try {
            View view = controller.get().initializeForView(game, new AndroidApplicationConfiguration());
            controller.get().setContentView(view);
            // Play takes taps once the intro ends; it starts the particle spawner, the score and the woodcutters.
            assertTrue(until(() -> game.stage != null && Gdx.input.getInputProcessor() == game.stage, 20000));
            tap(view, game.stage, game.helpGroup.getChildren().first());
            assertTrue(until(() -> !game.helpGroup.isVisible(), 5000));
            controller.get().onPartialPause();
            assertTrue(Timer.instance().isEmpty());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void lessonEighteenScreensAreBuiltAndClicked() throws Exception {
        walkAndRunGames(18, new String[]{"t01.sc01", "t01.sc02"},
                new com.bradenor.dalbetro.interaction.g07.s02.l18.t01.sc01.WasteWaterInteraction(),
                new com.bradenor.dalbetro.interaction.g07.s02.l18.t01.sc02.WasteWaterMatching());
    }

    @Test
    public void lessonEightScreensAreBuiltAndClicked() throws Exception {
        walkAndRunGames(8, new String[]{"t02.sc01"},
                new com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc01.AirExertsPressure1());
    }

    @Test
    public void lessonFourteenScreensAreBuiltAndClicked() throws Exception {
        // The libGDX games of app.circuit, app.scene, app.magnet and app.electromagnet run headless.
        walkAndRunGames(14, new String[]{"t01.sc04", "t03.sc01", "t03.sc02", "t03.sc03", "t03.sc04"},
                new app.circuit.CircuitScreen(), new app.scene.first.MagnetApp(), new app.magnet.scene.MagnetismScreen(),
                new app.circuit.game.screen.HeaderApp(), new app.electromagnet.ElectromagnetScreen());
    }

    @Test
    public void lessonSevenScreensAreBuiltAndClicked() throws Exception {
        // t01.sc06 (Main, temperatures over a day) and t03.sc10 (AdaptationOfAnimals) are libGDX screens.
        walkAndRunGames(7, new String[]{"t01.sc06", "t03.sc10"},
                new com.bradenor.dalbetro.interaction.g07.s02.l07.t01.sc06.Main(),
                new com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc10.AdaptationOfAnimals());
    }

    @Test
    public void lessonThirteenScreensAreBuiltAndClicked() throws Exception {
        // All of topic 1 and t02.sc02, sc04-sc06, sc08 are libGDX screens, run headless with the games they host:
        // app.motion, app.game.motion, app.audio, app.game.rope, app.pendulum, app.result and app.dashboard.
        walkAndRunGames(13, new String[]{"t01.sc01", "t01.sc02", "t01.sc03", "t01.sc04", "t01.sc05", "t02.sc02", "t02.sc04", "t02.sc05",
                        "t02.sc06", "t02.sc08"},
                new com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc02.UnderstandingMotion(),
                new com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc03.UnderstandingMotionExpla(),
                new com.bradenor.dalbetro.interaction.g07.s02.l13.t02.sc05.MeasuringSpeed(), new app.game.rope.RopeGame(),
                new app.game.motion.MotionGame(), new app.motion.screen.MotionGame(), new app.audio.SpeedDistanceScreen(),
                new app.result.UnitsScreen(), new app.dashboard.OdometerScreen(), new app.pendulum.PendulumGame());
    }

    /** Lesson 13's slowest-to-fastest pieces: a touch on the header bar above them starts no drag, and a piece then dropped on another swaps with it. */
    @Test
    public void lessonThirteensSpeedPiecesLetATouchOnTheHeaderBarPass() throws Exception {
        lessonOnDevice(13);
        com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc03.UnderstandingMotionExpla game =
                new com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc03.UnderstandingMotionExpla();
        ActivityController<AndroidApplication> controller = Robolectric.buildActivity(AndroidApplication.class).setup();
        try {
            View view = controller.get().initializeForView(game, new AndroidApplicationConfiguration());
            controller.get().setContentView(view);
            // The pieces take touches once the intro narration ends.
            assertTrue(until(() -> game.stage != null && Gdx.input.getInputProcessor() == game.stage, 20000));
            tap(view, game.stage, game.stage.getActors().peek()); // the header bar, added last
            until(() -> false, 300);
            com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc03.SwapObject first =
                    (com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc03.SwapObject) game.stage.getActors().get(0);
            com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc03.SwapObject second =
                    (com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc03.SwapObject) game.stage.getActors().get(1);
            int slot = second.currentIndex;
            Vector2 from = game.stage.stageToScreenCoordinates(first.localToStageCoordinates(new Vector2(first.getWidth() / 2, first.getHeight() / 2)));
            Vector2 to = game.stage.stageToScreenCoordinates(second.localToStageCoordinates(new Vector2(second.getWidth() / 2, second.getHeight() / 2)));
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
            until(() -> false, 50);
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, to.x, to.y, 0));
            until(() -> false, 50);
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to.x, to.y, 0));
            assertTrue(until(() -> first.currentIndex == slot, 3000));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** Lesson 13's journey graph (t03.sc10): step 4's first question answered C, then A, shows both picks right again when Previous comes back to it. */
    @Test
    public void lessonThirteensJourneyQuestionKeepsBothRightPicksOnReturn() throws Exception {
        File cbse = lessonOnDevice(13);
        // The screen's narration, whose end wires the steps and options.
        java.nio.file.Files.write(new File(cbse, "07/02/13/AUD/cbse_g07_s02_l13_sc_t3_04.mp3").toPath(), new byte[16]);
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc10.CustomView screen =
                new com.bradenor.dalbetro.interaction.g07.s02.l13.t03.sc10.CustomView(activity);
        activity.setContentView(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (View each : new View[]{screen.findViewById(R.id.step4_tv), screen.optionsTvIdsArr[2], screen.optionsTvIdsArr[0]}) {
            long now = SystemClock.uptimeMillis();
            each.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            each.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        tap(screen, R.id.next_btn, R.id.previous_btn);
        assertEquals("C", screen.optionsTvIdsArr[2].getText().toString());
        assertEquals(screen.validOptionBgColor, ((android.graphics.drawable.ColorDrawable) screen.optionsTvIdsArr[2].getBackground()).getColor());
        assertEquals(screen.validOptionBgColor, ((android.graphics.drawable.ColorDrawable) screen.optionsTvIdsArr[0].getBackground()).getColor());
    }

    /** Lesson 14's bulb parts: a wrong label dropped on one box, then moved on to another while it still shows red, leaves the second box too. */
    @Test
    public void lessonFourteensWrongLabelMovedOnWhileRedLeavesTheSecondBoxToo() throws Exception {
        ScreenBrowseActivity browse = open(14);
        ResourceUtil.lessonPrefix = "cbse_g07_s02_l14";
        com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc04.CustomView screen = (com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc04.CustomView)
                new com.bradenor.dalbetro.interaction.g07.s02.l14.t02.sc04.ViewGenerator().getView(browse);
        browse.addContentView(screen, new android.view.ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        android.widget.TextView label = null;
        for (android.widget.TextView each : new android.widget.TextView[]{screen.tvDrag1, screen.tvDrag2, screen.tvDrag3, screen.tvDrag4,
                screen.tvDrag5, screen.tvDrag6}) {
            String text = each.getText().toString();
            if (label == null && !text.equalsIgnoreCase(screen.positionPartMap.get(0)) && !text.equalsIgnoreCase(screen.positionPartMap.get(1))) label = each;
        }
        screen.onDrag(screen.llDrop1, drop(label));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.onDrag(screen.llDrop2, drop(label));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(label.getParent() != null && label.getParent() != screen.llDrop2);
    }

    /** Lesson 13's speed game: Decrease tapped four times in quick succession turns the needle no further than its dial's last step (95 degrees). */
    @Test
    public void lessonThirteensSpeedNeedleStaysOnItsDialUnderQuickTaps() throws Exception {
        lessonOnDevice(13);
        app.game.motion.MotionGame game = new app.game.motion.MotionGame();
        ActivityController<AndroidApplication> controller = Robolectric.buildActivity(AndroidApplication.class).setup();
        try {
            View view = controller.get().initializeForView(game, new AndroidApplicationConfiguration());
            controller.get().setContentView(view);
            // Taps reach the stage once the intro music ends; Play then hides the intro.
            assertTrue(until(() -> game.stage != null && Gdx.input.getInputProcessor() == game.stage, 20000));
            tap(view, game.stage, game.ostGroup.getChildren().peek());
            assertTrue(until(() -> !game.ostGroup.isVisible(), 5000));
            Actor decrease = null;
            // By index: the render thread walks the same actors with the array's one shared iterator.
            for (int a = 0; a < game.stage.getActors().size; a++) {
                Actor actor = game.stage.getActors().get(a);
                if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals("Decrease")) decrease = actor;
            }
            for (int i = 0; i < 4; i++) tap(view, game.stage, decrease);
            until(() -> false, 2000); // the turns run out
            assertTrue(game.needle.getRotation() <= 95);
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** Lesson 1's nutrients word search: FAT traced again, where it was found and where it stands a second time, counts once. */
    @Test
    public void lessonOnesWordSearchCountsAWordTracedAgainOnce() throws Exception {
        lessonOnDevice(1);
        app.ui.header.NutrientsGame game = new app.ui.header.NutrientsGame();
        ActivityController<AndroidApplication> controller = Robolectric.buildActivity(AndroidApplication.class).setup();
        try {
            View view = controller.get().initializeForView(game, new AndroidApplicationConfiguration());
            controller.get().setContentView(view);
            // The grid takes touches once the intro music ends.
            assertTrue(until(() -> game.stage != null && Gdx.input.getInputProcessor() == game.stage, 20000));
            for (int i = 0; i < 5; i++) {
                drag(view, game.stage, 2, 12, 2, 13, 2, 14); // F, A, T along row 2
                until(() -> false, 100);
            }
            drag(view, game.stage, 5, 3, 4, 2, 3, 2); // F, A, T down through CARBOHYDRATES' A
            until(() -> false, 300);
            assertEquals(1, game.matchedCount);
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** One finger from tile to tile (row, column of gridRows, each pair), then lifted. */
    private static void drag(View game, Stage stage, int... cells) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i += 2) {
            // NutrientsGame lays tile (r, c) at (88 + 52c, 12 + 52r), 50 px wide.
            Vector2 at = stage.stageToScreenCoordinates(new Vector2(88 + 52 * cells[i + 1] + 25, 12 + 52 * cells[i] + 25));
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            game.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, action, at.x, at.y, 0));
            if (i == cells.length - 2) game.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i + 20, MotionEvent.ACTION_UP, at.x, at.y, 0));
        }
    }

    /** Frames run, as ScreenWalk.run lets them, until the condition holds or the time is up. */
    private static boolean until(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
        return true;
    }

    /** A tap on the actor's middle, on the libGDX view of the screen. */
    private static void tap(View game, Stage stage, Actor actor) {
        Vector2 at = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }

    /** Mathematics (subject 1, unit folder 07/01): lessons 9 and 15, pages of the lesson's SLEAVE shell. */
    @Test
    public void mathsLessonsNineAndFifteenScreensAreBuiltAndClicked() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 715, 15, 71501, "07/01", "grade07/715.7z");
        assertTrue(ScreenWalk.walkLesson(browse, "com.bradenor.dalbetro.interaction.g07.s01.l15") > 0);
        ScreenWalk.extract(709, 1, "07/01", "grade07/709.7z");
        assertTrue(ScreenWalk.walkLesson(browse, "com.bradenor.dalbetro.interaction.g07.s01.l09") > 0);
    }

    /** Mathematics lessons 3 (data handling: tally tables, mode, mean, median, bar graphs) and 10 (practical geometry). */
    @Test
    public void mathsLessonsThreeAndTenScreensAreBuiltAndClicked() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 715, 15, 71501, "07/01", "grade07/715.7z");
        ScreenWalk.extract(703, 1, "07/01", "grade07/703.7z");
        assertTrue(ScreenWalk.walkLesson(browse, "com.bradenor.dalbetro.interaction.g07.s01.l03") > 0);
        ScreenWalk.extract(710, 1, "07/01", "grade07/710.7z");
        assertTrue(ScreenWalk.walkLesson(browse, "com.bradenor.dalbetro.interaction.g07.s01.l10") > 0);
    }

    /** Lesson 2, topic 1 from its first screen: the next control moves through the topic's three screens. */
    @Test
    public void lessonTwoPagesFromItsStart() throws Exception {
        ScreenBrowseActivity browse = open(2);
        assertEquals(6020101, browse.currentBean.getScreenId());
        for (int position = 1; position < 3; position++) {
            final int expected = position;
            assertTrue(browse.swipeToNext());
            assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition == expected, 30000));
            assertEquals(6020101 + position, browse.currentBean.getScreenId());
        }
    }

    /** Lesson 13's vehicles under a locale with a decimal comma: STOP works out each vehicle's distance from the time shown. */
    @Test
    public void lessonThirteensVehiclesStopUnderADecimalCommaLocale() throws Exception {
        lessonOnDevice(13);
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        ActivityController<AndroidApplication> controller = Robolectric.buildActivity(AndroidApplication.class).setup();
        try {
            com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc02.UnderstandingMotion game =
                    new com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc02.UnderstandingMotion();
            View view = controller.get().initializeForView(game, new AndroidApplicationConfiguration());
            controller.get().setContentView(view);
            // Taps reach the stage once the intro music ends.
            assertTrue(until(() -> game.stage != null && Gdx.input.getInputProcessor() == game.stage, 20000));
            tap(view, game.stage, game.startTxtBtn);
            assertTrue(until(() -> game.isStart, 5000));
            until(() -> false, 300);
            tap(view, game.stage, game.startTxtBtn);
            assertTrue(until(() -> game.isGameOver, 5000));
            until(() -> false, 200);
            assertEquals("RESET", game.startTxtBtn.getText().toString());
            assertEquals(com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc02.MotionConstants.timeDuration * 16.67f,
                    com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc02.MotionConstants.carX, 0.01f);
        } finally {
            java.util.Locale.setDefault(locale);
            controller.pause().stop().destroy();
        }
    }

    /** Lesson 11's heart parts: a label dropped on a wrong part, then moved on to another while it still shows red, leaves that one as well. */
    @Test
    public void lessonElevensWrongLabelMovedOnWhileRedLeavesTheSecondPartToo() throws Exception {
        ScreenBrowseActivity browse = open(11);
        ResourceUtil.lessonPrefix = "cbse_g07_s02_l11";
        com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc08.CustomView screen = (com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc08.CustomView)
                new com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc08.ViewGenerator().getView(browse);
        browse.addContentView(screen, new android.view.ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        android.widget.TextView label = null;
        for (android.widget.TextView each : new android.widget.TextView[]{screen.tvDrag1, screen.tvDrag2, screen.tvDrag3, screen.tvDrag4,
                screen.tvDrag5, screen.tvDrag6, screen.tvDrag7, screen.tvDrag8, screen.tvDrag9}) {
            String text = each.getText().toString();
            if (label == null && !text.equalsIgnoreCase("Vena Cava") && !text.equalsIgnoreCase("Right Atrium")) label = each;
        }
        screen.onDrag(screen.llDrop1, drop(label));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.onDrag(screen.llDrop2, drop(label));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(label.getParent() != null && label.getParent() != screen.llDrop2);
    }

    /** A drop of the given view, as the framework hands it to a drag listener (DragEvent.obtain is hidden). */
    private static android.view.DragEvent drop(View dragged) throws Exception {
        java.lang.reflect.Method obtain = null;
        for (java.lang.reflect.Method method : android.view.DragEvent.class.getDeclaredMethods()) {
            if (method.getName().equals("obtain") && (obtain == null || method.getParameterCount() > obtain.getParameterCount())) obtain = method;
        }
        Class<?>[] types = obtain.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) args[i] = i == 0 ? android.view.DragEvent.ACTION_DROP : 0;
            else if (types[i] == float.class) args[i] = 0f;
            else if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == Object.class) args[i] = dragged;
        }
        obtain.setAccessible(true);
        return (android.view.DragEvent) obtain.invoke(null, args);
    }

    /** Lesson 16's water cycle labels: a label dropped in a wrong box, then moved on to another while it still shows red, goes home without a crash. */
    @Test
    public void lessonSixteensWrongLabelMovedOnWhileRedGoesBackWithoutACrash() throws Exception {
        ScreenBrowseActivity browse = open(16);
        com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc04.CustomView screen = (com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc04.CustomView)
                new com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc04.ViewGenerator().getView(browse);
        browse.addContentView(screen, new android.view.ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        android.widget.TextView label = screen.dragitemsIdsArr[0];
        for (View box : new View[]{screen.dropItemsIdsArr[0], screen.dropItemsIdsArr[1]}) {
            // Boxes take drops through their own listener (View keeps it in its hidden ListenerInfo).
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(box);
            java.lang.reflect.Field onDrag = listeners.getClass().getDeclaredField("mOnDragListener");
            onDrag.setAccessible(true);
            ((View.OnDragListener) onDrag.get(listeners)).onDrag(box, drop(label));
            assertEquals(box, label.getParent());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(label.getParent() != null && label.getParent() != screen.dropItemsIdsArr[1]);
    }

    /** Lesson 16's water table: the deforestation bar dragged to 5, then back to 4, stays on each step. */
    @Test
    public void lessonSixteensDeforestationBarStaysWhereItIsDragged() throws Exception {
        ScreenBrowseActivity browse = open(16);
        com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc05.CustomView screen = (com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc05.CustomView)
                new com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc05.ViewGenerator().getView(browse);
        browse.addContentView(screen, new android.view.ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int step : new int[]{5, 4}) {
            // A drag on the bar: its touch listener clears the flag on each touch, then the bar moves to the step.
            screen.isDeforestSetFromOutSide = false;
            screen.seekBarDeforestation.setProgress(step);
            assertEquals(step, screen.seekBarDeforestation.getProgress());
        }
    }

    /** Lesson 16's water use survey (t03.sc05): the second answer on page 6 (low-flow bathroom sinks) is the answer the summary reads. */
    @Test
    public void lessonSixteensSurveyKeepsTheSinkAnswerChosen() throws Exception {
        ScreenBrowseActivity browse = open(16);
        com.bradenor.dalbetro.interaction.g07.s02.l16.t03.sc05.CustomView screen = (com.bradenor.dalbetro.interaction.g07.s02.l16.t03.sc05.CustomView)
                new com.bradenor.dalbetro.interaction.g07.s02.l16.t03.sc05.ViewGenerator().getView(browse);
        browse.addContentView(screen, new android.view.ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen.viewPager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.customViewPagerAdapter.getRegisteredFragment(5).getView().findViewById(R.id.screen3_radio_button2).performClick();
        assertEquals("2", screen.qAHashMap.get(6));
    }

    /**
     * Lesson 16's water use survey (t03.sc05) answered page by page as a user does: two people, one bath, a dish load in
     * page 9's first row and, with a car (yes on page 12), a garden hose wash in page 13's first row; the summary adds
     * them up to 145. (Page 13 offers no third option, so its third row never shows.)
     */
    @Test
    public void lessonSixteensSurveyTakesItsLoadsToTheSummary() throws Exception {
        ScreenBrowseActivity browse = open(16);
        // Page 0's narration, which the stand-in's archive leaves out: its end enables the figure steppers.
        File narration = new File(ResourceUtil.buildMediaPath("cbse_g07_s02_l16_t3_5", 2));
        narration.getParentFile().mkdirs();
        java.nio.file.Files.write(narration.toPath(), new byte[16]);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g07.s02.l16.t03.sc05.CustomView screen = (com.bradenor.dalbetro.interaction.g07.s02.l16.t03.sc05.CustomView)
                ScreenWalk.shown(browse, "cbse_g07_s02_l16", new com.bradenor.dalbetro.interaction.g07.s02.l16.t03.sc05.ViewGenerator()::getView);
        int[] answers = {R.id.plus_button_screen1, R.id.screen2_radio_button1, R.id.screen3_radio_button1, R.id.plus_button1_screen4,
                R.id.screen2_radio_button1, R.id.screen3_radio_button1, R.id.screen2_radio_button1, R.id.screen3_radio_button1,
                R.id.screen2_radio_button1, R.id.screen10_radio_button1, R.id.screen3_radio_button2, R.id.screen3_radio_button2,
                R.id.screen3_radio_button1, R.id.screen10_radio_button1};
        for (int page = 0; page < answers.length; page++) {
            View shown = screen.customViewPagerAdapter.getRegisteredFragment(page).getView();
            View answer = shown.findViewById(answers[page]);
            if (page == 0) { ScreenWalk.press(answer, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP); ScreenWalk.press(answer, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP); } // the steppers of pages 0 and 3 read touches
            else if (page == 3) ScreenWalk.press(answer, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
            else tap(shown, answers[page]);
            if (page == 9 || page == 13) tap(shown.findViewById(R.id.screen10_bath_layout1), R.id.screen10_plus_button1);
            ScreenWalk.press(screen.nextButton, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        }
        assertEquals("145", ((android.widget.TextView) screen.customViewPagerAdapter.getRegisteredFragment(14).getView()
                .findViewById(R.id.text_view_total_water)).getText().toString());
    }
}
