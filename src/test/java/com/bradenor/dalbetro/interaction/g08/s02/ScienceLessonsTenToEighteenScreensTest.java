package com.bradenor.dalbetro.interaction.g08.s02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.TextView;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.ScreenWalk;
import com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc01.MyGdxFric01;
import com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc06.KineticVsStaticFriction;
import com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc05.CustomViewsc5;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc08.CustomViewNaturalsc08;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc17.CustomViewNP17;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc13.NeutralizeCharge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.core.ResourceUtil;
import app.core.VideoSurfaceCallback2;

/**
 * Grade 8 science, lessons 10 to 18: with each lesson's archive extracted and a topic opened, every
 * screen is built by its ViewGenerator inside ScreenBrowseActivity, its posted work runs and each
 * clickable view it shows is clicked; the libGDX screens' listeners run on the headless backend; and
 * lesson 14 pages from its first screen. Screens are loaded by name (but MyGdxFric01, whose stand the
 * test builds as a device does).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScienceLessonsTenToEighteenScreensTest {
    private static final String PKG = "com.bradenor.dalbetro.interaction.g08.s02.";
    private final AppRunner runner = new AppRunner();

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Lesson n of the science list is lesson id 16 + n; its archive is grade08-v2/<id>.7z. */
    private ScreenBrowseActivity open(int lesson) throws Exception {
        int id = 16 + lesson;
        return ScreenWalk.open(runner, 2, id, lesson, id * 100 + 1, "08/02", "grade08-v2/" + id + ".7z");
    }

    /** libGDX screens per lesson 10..18, left to the headless test. */
    private static final String[][] SKIP = {
            {"t01.sc04", "t01.sc07"},
            {"t01.sc01", "t01.sc02", "t01.sc03", "t01.sc04", "t01.sc06", "t01.sc07", "t01.sc08", "t01.sc09", "t01.sc10",
                    "t02.sc01", "t02.sc03", "t02.sc04", "t02.sc07", "t03.sc01", "t03.sc02", "t03.sc03", "t03.sc04",
                    "t03.sc08", "t03.sc09", "t03.sc10", "t03.sc11", "t03.sc12", "t03.sc13", "t03.sc16"},
            {"t01.sc01", "t01.sc03", "t01.sc06", "t01.sc09", "t01.sc11", "t01.sc14", "t01.sc16", "t02.sc02", "t02.sc03"},
            {"t02.sc05"},
            {},
            {"t01.sc04", "t01.sc05", "t01.sc06", "t01.sc07", "t01.sc09", "t01.sc11", "t01.sc12", "t01.sc14", "t01.sc16",
                    "t02.sc08", "t02.sc10", "t02.sc11", "t02.sc12", "t02.sc13", "t02.sc25"},
            {"t01.sc01", "t01.sc02", "t02.sc09", "t03.sc06", "t03.sc07", "t03.sc08"},
            {"t01.sc01", "t01.sc16", "t01.sc17", "t02.sc01", "t02.sc04", "t02.sc06"},
            {},
    };

    /** The libGDX listener of each skipped screen, run on the headless backend. */
    private static final String[][] LISTENERS = {
            {"t01.sc04.Screen4", "t01.sc07.Screen7"},
            {"t01.sc01.PhysicsGame", "t01.sc02.ForceEffect", "t01.sc03.HitEffect", "t01.sc04.ForcePullRotation",
                    "t01.sc06.Tenstion", "t01.sc07.PullPushGame", "t01.sc08.PullPushResultant", "t01.sc09.PullPushResultant",
                    "t01.sc10.PullPushConclustion", "t02.sc01.Screen1", "t02.sc03.SpringPull", "t02.sc04.MagnetEffect",
                    "t02.sc07.GravityScreen", "t03.sc01.Screen1", "t03.sc02.Screen2", "t03.sc03.Screen3", "t03.sc04.Screen4",
                    "t03.sc08.MainScreen", "t03.sc09.WaterPressure", "t03.sc10.WaterPressure", "t03.sc11.WaterPressure",
                    "t03.sc12.Screen", "t03.sc13.Atmosphere", "t03.sc16.Screen"},
            {"t01.sc01.MyGdxFric01", "t01.sc03.FrictionGame", "t01.sc06.KineticVsStaticFriction",
                    "t01.sc09.KineticVsStaticWeightFriction", "t01.sc10.Screen9", "t01.sc11.KineticVsStaticShapeFriction",
                    "t01.sc14.RollingVsSlidingFriction", "t01.sc16.FluidFrictionGame",
                    "t02.sc02.FrictionScreen2", "t02.sc03.FrictionScreen3"},
            {"t02.sc05.Guitar"},
            {},
            {"t01.sc04.EarthTectonicMovements", "t01.sc05.TactonicMovements5", "t01.sc06.TectonicMovement",
                    "t01.sc07.PlatesMovement7", "t01.sc09.EnergyWave9", "t01.sc11.Sismograph", "t01.sc12.EarthquakeGraph",
                    "t01.sc14.SeismicZone13", "t01.sc16.TsunamiScreen15", "t02.sc08.LightingExperiment", "t02.sc10.ElectricShock",
                    "t02.sc11.ElectroscopeTest", "t02.sc12.ElectroscopeTestExpla", "t02.sc13.NeutralizeCharge", "t02.sc25.Lighting"},
            {"t01.sc02.BallReflection", "t02.sc09.MainClass", "t03.sc06.EyeAnimation", "t03.sc07.ManHorseInteration",
                    "t03.sc08.FilmInteractionLight"},
            {"t01.sc01.RotateUniverse", "t01.sc16.EarthRevolution", "t01.sc17.SolarSystemPlanets", "t02.sc01.EarthPlanet",
                    "t02.sc04.Moon", "t02.sc06.MoonRevolution"},
            {},
    };

    /** Every screen of the lessons walked (all failures named at the end); libGDX screens left out. */
    private void walk(int... lessons) throws Exception {
        ScreenBrowseActivity browse = open(lessons[0]);
        List<String> failures = new ArrayList<>();
        int built = 0;
        for (int lesson : lessons) {
            int id = 16 + lesson;
            ScreenWalk.extract(id, 2, "08/02", "grade08-v2/" + id + ".7z");
            try {
                built += ScreenWalk.walkLesson(browse, PKG + String.format("l%02d", lesson), SKIP[lesson - 10]);
            } catch (AssertionError e) {
                failures.add(e.getMessage());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue(built > 0);
    }

    private static String describe(String name, Throwable e) {
        Throwable c = e;
        while (c.getCause() != null && c.getCause() != c) c = c.getCause();
        StackTraceElement[] st = c.getStackTrace();
        String where = "";
        for (StackTraceElement s : st) if (s.getClassName().startsWith(PKG)) { where = s.toString(); break; }
        return name + ": " + c + " @ " + (st.length > 0 ? st[0] : "") + " / " + where;
    }

    /** Each libGDX listener of the lesson run on the headless backend (all failures named at the end). */
    private void listeners(int lesson) throws Exception {
        int id = 16 + lesson;
        ScreenWalk.extract(id, 2, "08/02", "grade08-v2/" + id + ".7z");
        ResourceUtil.rootPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "msdata/CBSE").getPath();
        ResourceUtil.lessonPrefix = String.format("cbse_g08_s02_l%02d", lesson);
        List<String> failures = new ArrayList<>();
        for (String listener : LISTENERS[lesson - 10]) {
            String name = PKG + String.format("l%02d.", lesson) + listener;
            try {
                Class<?> type = Class.forName(name);
                // FluidFrictionGame is built with the screen's width in pixels, as its CustomView does.
                Object screen = listener.endsWith("FluidFrictionGame")
                        ? type.getDeclaredConstructor(float.class).newInstance(1280f)
                        : listener.endsWith("MyGdxFric01") ? new StandAsOnDevice()
                        : type.getDeclaredConstructor().newInstance();
                ScreenWalk.run((ApplicationListener) screen, 5);
            } catch (Throwable e) {
                failures.add(describe(name, e));
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * MyGdxFric01 with its stand built as a device's Box2D builds it: the stand is a one-point polygon,
     * which Box2D's release natives make a 1 x 1 box (b2PolygonShape::Set, fewer than 3 points); the
     * desktop natives on the test class path assert against it instead, and the JVM aborts.
     */
    public static class StandAsOnDevice extends MyGdxFric01 {
        @Override
        public Body createStand() {
            PolygonShape standShape = new PolygonShape();
            standShape.setAsBox(1f, 1f);
            BodyDef bodyDef = new BodyDef();
            bodyDef.type = BodyDef.BodyType.StaticBody;
            bodyDef.position.set(960f / 2f, 440f / 2f);
            Body stand = world.createBody(bodyDef);
            stand.createFixture(createFixture(standShape));
            return stand;
        }
    }

    @Test
    public void lessonTenListenersRunHeadless() throws Exception {
        listeners(10);
    }

    /** Lesson 10, topic 2, screen 6: the first of the exercise pictures is shown, not left an empty box. */
    @Test
    public void lessonTensFirstExercisePictureIsShown() throws Exception {
        ScreenBrowseActivity browse = open(10);
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l10";
        View screen = new com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc06.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.findViewById(R.id.exercise1).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void lessonElevenListenersRunHeadless() throws Exception {
        listeners(11);
    }

    @Test
    public void lessonTwelveListenersRunHeadless() throws Exception {
        listeners(12);
    }

    /** Lesson 12, topic 1, screen 4: the tilting text, which also slides later, stays hidden until its fade-in at 9800 ms. */
    @Test
    public void lessonTwelveTiltingTextWaitsForItsFadeIn() throws Exception {
        ScreenBrowseActivity browse = open(12);
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l12";
        View screen = new com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc04.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Transformation shown = new Transformation();
        screen.findViewById(R.id.tiltingTxtLayout).getAnimation()
                .getTransformation(AnimationUtils.currentAnimationTimeMillis(), shown);
        assertEquals(0f, shown.getAlpha(), 0.01f);
    }

    /** Lesson 12, topic 1, screen 6: a pull past the static limit gives the box's own fixture the kinetic friction. */
    @Test
    public void lessonTwelveHardPullSlidesTheBoxOnKineticFriction() throws Exception {
        ScreenWalk.extract(28, 2, "08/02", "grade08-v2/28.7z");
        ResourceUtil.rootPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "msdata/CBSE").getPath();
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l12";
        final float[] friction = new float[1];
        ScreenWalk.run(new KineticVsStaticFriction() {
            @Override
            public void render() {
                // The spring held at the far left of the view, every frame.
                isForceApplied = true;
                screenTouchX = 0;
                super.render();
                friction[0] = boxBody.getFixtureList().first().getFriction();
            }
        }, 5);
        assertEquals(0.5f, friction[0], 0.001f);
    }

    @Test
    public void lessonThirteenListenersRunHeadless() throws Exception {
        listeners(13);
    }

    /**
     * A screen of the lesson built by its ViewGenerator and shown over the browse, once the browse's own
     * screens are built and the one shown is left (they would take the destroy listener and the player from it).
     */
    private View show(int lesson, String screen) throws Exception {
        ScreenBrowseActivity browse = open(lesson);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        if (ResourceUtil.screenListener != null) ResourceUtil.screenListener.onScreenDestroy();
        return built(browse, lesson, screen);
    }

    /** A screen of the lesson (e.g. "t01.sc12") built by its ViewGenerator with the lesson's prefix and added over the browse. */
    private static View built(ScreenBrowseActivity browse, int lesson, String screen) throws Exception {
        ResourceUtil.lessonPrefix = String.format("cbse_g08_s02_l%02d", lesson);
        Object generator = Class.forName(PKG + String.format("l%02d.", lesson) + screen + ".ViewGenerator").newInstance();
        View view = (View) generator.getClass().getMethod("getView", ScreenBrowseActivity.class).invoke(generator, browse);
        browse.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        return view;
    }

    /** Lesson 13, topic 1, screen 12 left within its first second: its narration does not start after it is gone. */
    @Test
    public void lessonThirteenNarrationStaysOffWhenItsScreenIsLeftEarly() throws Exception {
        show(13, "t01.sc12");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ResourceUtil.onScreenDestroyEvent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertNull(ResourceUtil.mediaPlayer);
    }

    /** Lesson 13, topic 1, screen 5 left: none of its three instruments' frame loops runs on. */
    @Test
    public void lessonThirteenFrameLoopsStopWhenTheirScreenIsLeft() throws Exception {
        CustomViewsc5 screen = (CustomViewsc5) show(13, "t01.sc05");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ResourceUtil.onScreenDestroyEvent();
        for (View loop : new View[]{screen.drumAnimimgVw, screen.fluteAnimimgVw, screen.guitarAnimimgVw}) {
            assertFalse(((AnimationDrawable) loop.getBackground()).isRunning());
        }
    }

    /** Lesson 13, topic 1, screen 12 (CustomViewsc12): six seconds on, its clip plays in the layout's video view. */
    @Test
    public void lessonThirteenVideoPanelPlaysItsClipAfterSixSeconds() throws Exception {
        ScreenBrowseActivity browse = open(13);
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l13";
        View screen = new com.bradenor.dalbetro.interaction.g08.s02.l13.t01.sc12.CustomViewsc12(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("cbse_g08_s02_l13_t01_12", ((VideoSurfaceCallback2) ResourceUtil.surfaceCallback).path);
    }

    /** Lesson 14, topic 1, screen 15: the potato picked first swings the needle 20 degrees, as when it is picked later. */
    @Test
    public void lessonFourteenPotatoPickedFirstSwingsTheNeedleTwentyDegrees() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc15.CustomView screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc15.CustomView) show(14, "t01.sc15");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the intro narration ends
        tap(screen.image[2]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Animation swing = screen.image[10].getAnimation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        Transformation end = new Transformation();
        swing.getTransformation(now, end);
        swing.getTransformation(now + 1000, end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        assertEquals(20, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 0.5);
    }

    @Test
    public void lessonFifteenListenersRunHeadless() throws Exception {
        listeners(15);
    }

    /** Lesson 15's screen built and shown once the topic's first screen has settled; its narration clips play to their ends. */
    private <T extends View> T showLessonFifteen(ScreenBrowseActivity browse, Function<Context, T> screenOf) {
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l15";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        T screen = screenOf.apply(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return screen;
    }

    /** A finger put down on the view and lifted. */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Lesson 15, topic 1, screen 8: after the first circle, the divergent and the convergent tab each show their panel. */
    @Test
    public void lessonFifteenPlateTabsShowTheirPanels() throws Exception {
        ScreenBrowseActivity browse = open(15);
        CustomViewNaturalsc08 screen = showLessonFifteen(browse, CustomViewNaturalsc08::new);
        tap(screen.TransformTabRELsc08);
        tap(screen.tapDivergentREL);
        assertTrue(screen.tabDiverClick);
        assertEquals(View.VISIBLE, screen.ontapDivergentREL.getVisibility());
        tap(screen.tapConvergentREL);
        assertTrue(screen.tabConverClick);
        assertEquals(View.VISIBLE, screen.ontapConvergentREL.getVisibility());
    }

    /** Lesson 15, topic 1, screen 17: the coastline tab taken after the building tile hides the building panel. */
    @Test
    public void lessonFifteenCoastlineTabHidesTheBuildingPanel() throws Exception {
        ScreenBrowseActivity browse = open(15);
        CustomViewNP17 screen = showLessonFifteen(browse, CustomViewNP17::new);
        tap(screen.buildingREL);
        assertEquals(View.VISIBLE, screen.buildingontapREL.getVisibility());
        tap(screen.coastLinetapREL);
        assertEquals(View.INVISIBLE, screen.buildingontapREL.getVisibility());
        assertEquals(View.VISIBLE, screen.coastLineontapREL.getVisibility());
    }

    @Test
    public void lessonSixteenListenersRunHeadless() throws Exception {
        listeners(16);
    }

    /** Lesson 16, topic 2, screen 9: the kaleidoscope opens on a device whose accelerometer is not (yet) reported. */
    @Test(timeout = 120000)
    public void lessonSixteensKaleidoscopeOpensWithoutAnAccelerometer() throws Exception {
        ScreenBrowseActivity browse = open(16);
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l16";
        assertNotNull(new com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc09.ViewGenerator().getView(browse));
    }

    /**
     * Lesson 16, topic 2, screens 1 and 2: the app sent to the background and back destroys the screen's
     * surface and makes it again; its drawing starts again.
     */
    @Test
    public void lessonSixteenRayScreensDrawAgainOnASurfaceMadeAgain() throws Exception {
        ScreenBrowseActivity browse = open(16);
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l16";
        View[] screens = {new com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc01.ViewGenerator().getView(browse),
                new com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc02.ViewGenerator().getView(browse)};
        for (View screen : screens) {
            SurfaceHolder holder = ((SurfaceView) screen).getHolder();
            SurfaceHolder.Callback surface = (SurfaceHolder.Callback) screen;
            surface.surfaceCreated(holder);
            surface.surfaceDestroyed(holder);
            surface.surfaceCreated(holder);
            surface.surfaceDestroyed(holder);
        }
    }

    @Test
    public void lessonSeventeenListenersRunHeadless() throws Exception {
        listeners(17);
    }

    @Test
    public void lessonsTenAndTwelveScreensAreBuiltAndClicked() throws Exception {
        walk(10, 12);
    }

    @Test
    public void lessonsThirteenAndFourteenScreensAreBuiltAndClicked() throws Exception {
        walk(13, 14);
    }

    @Test
    public void lessonElevenScreensAreBuiltAndClicked() throws Exception {
        walk(11);
    }

    /** Lesson 11, topic 2's weight calculator: a lone decimal point typed and submitted gives 0.0 on each planet. */
    @Test
    public void lessonElevenWeightCalculatorTakesALoneDecimalPoint() throws Exception {
        ScreenBrowseActivity browse = open(11);
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l11";
        View screen = new com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc08.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        EditText entry = screen.findViewById(R.id.etxtsubmit);
        entry.requestFocus();
        entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
        entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PERIOD));
        assertEquals(".", entry.getText().toString());
        screen.findViewById(R.id.bSubmit).performClick();
        assertEquals(String.format("%.1f", 0.0), ((TextView) screen.findViewById(R.id.tmercury)).getText().toString());
    }

    /** Lesson 11, topic 3, screen 10: the inlet tap dragged open fills the tank. */
    @Test
    public void lessonElevenTankFillsWhenItsInletTapIsDragged() throws Exception {
        ScreenWalk.extract(27, 2, "08/02", "grade08-v2/27.7z");
        ResourceUtil.rootPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "msdata/CBSE").getPath();
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l11";
        com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc10.WaterPressure screen =
                new com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc10.WaterPressure() {
                    @Override
                    public void render() {
                        if (Gdx.graphics.getFrameId() == 2) {
                            // A finger on the tap's handle, moved right so far that the screen's scaling makes it 25.
                            Vector2 from = stage.stageToScreenCoordinates(new Vector2(40, 460));
                            Vector2 to = stage.stageToScreenCoordinates(new Vector2(40 + 25 * Gdx.graphics.getWidth() / 960f, 460));
                            stage.touchDown((int) from.x, (int) from.y, 0, 0);
                            stage.touchDragged((int) to.x, (int) to.y, 0);
                        }
                        super.render();
                    }
                };
        ScreenWalk.run(screen, 20);
        assertTrue(screen.waterHight > 160);
    }

    @Test
    public void lessonFifteenScreensAreBuiltAndClicked() throws Exception {
        walk(15);
    }

    /** Lesson 15, topic 2, screen 13: once the first narration ends, the timeline swaps the two electroscopes. */
    @Test
    public void lessonFifteenNeutralizeChargeSwapsTheElectroscopesAfterTheNarration() throws Exception {
        ScreenWalk.extract(31, 2, "08/02", "grade08-v2/31.7z");
        ResourceUtil.rootPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "msdata/CBSE").getPath();
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l15";
        NeutralizeCharge screen = new NeutralizeCharge();
        ScreenWalk.run(screen, 300);
        assertEquals(0f, screen.electroscopeSprite1.getColor().a, 0f);
        assertEquals(1f, screen.electroscopeSprite2.getColor().a, 0f);
    }

    /** Lesson 15, topic 1, screen 2 left while its narration plays: the narration stops with it. */
    @Test
    public void lessonFifteenTsunamiNarrationStopsWhenItsScreenIsLeft() throws Exception {
        ScreenBrowseActivity browse = open(15);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ScreenWalk.leave();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        built(browse, 15, "t01.sc02");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenWalk.leave();
        assertNull(ResourceUtil.mediaPlayer);
    }

    @Test
    public void lessonSixteenScreensAreBuiltAndClicked() throws Exception {
        walk(16);
    }

    /** Lesson 16, topic 3's film-strip screen: a speed tapped after the narration plays the click, not the narration again. */
    @Test
    public void lessonSixteensSpeedTapPlaysTheClickNotTheNarration() throws Exception {
        ScreenBrowseActivity browse = open(16);
        assertTrue(runner.runUntil(() -> browse.listener != null, 30000)); // the topic's first screen, a libGDX one, is on
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l16";
        com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07.CustomView screen = (com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07.CustomView)
                new com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07.ManHorseInteration app = screen.app;
        assertTrue(runner.runUntil(() -> app.isAudioFinish, 10000));
        View game = ((ViewGroup) screen.findViewById(R.id.rollingvsslidingactivity)).getChildAt(0);
        Vector2 at = app.stage.stageToScreenCoordinates(app.oneBy4Button.localToStageCoordinates(
                new Vector2(app.oneBy4Button.getWidth() / 2, app.oneBy4Button.getHeight() / 2)));
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        assertTrue(runner.runUntil(() -> app.clickSound.isPlaying() || app.horseMusic.isPlaying(), 5000));
        assertTrue(app.clickSound.isPlaying());
        assertFalse(app.horseMusic.isPlaying());
    }

    @Test
    public void lessonSeventeenScreensAreBuiltAndClicked() throws Exception {
        walk(17);
    }

    /** Lesson 17, topic 2, screen 10: a left tab tapped before any topic of the menu was chosen opens its topic. */
    @Test
    public void lessonSeventeenLeftTabWorksBeforeAnyTopicIsChosen() throws Exception {
        ScreenBrowseActivity browse = open(17);
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l17";
        com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc10.CustomView screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc10.CustomView)
                        new com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc10.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tabs' click listener, as the screen sets it once its narration ends.
        screen.onClick(screen.leftcometlayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.sellayout == screen.leftcometlayout);
    }

    /** Lesson 17, topic 1, screen 14: after reset has hidden the pickers, done leaves the sky as it is. */
    @Test
    public void lessonSeventeenDoneAfterResetLeavesTheSky() throws Exception {
        ScreenBrowseActivity browse = open(17);
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l17";
        com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc14.CustomView screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc14.CustomView)
                        new com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc14.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.reset.performClick();
        Object sky = screen.back.getBackground();
        screen.done.performClick();
        assertTrue(sky == screen.back.getBackground());
    }

    /** Lesson 17, topic 1, screen 12: the winter and the autumn layout, each first released after the narration, show their own season's view. */
    @Test
    public void lessonSeventeenSeasonLayoutsShowTheirOwnSeason() throws Exception {
        ScreenBrowseActivity browse = open(17);
        for (int season : new int[]{4, 5}) { // winterLayout, autmnLayout, each on a screen of its own
            com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc12.CustomView screen =
                    (com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc12.CustomView) built(browse, 17, "t01.sc12");
            ScreenWalk.idle(3000); // the three half-second clips end; the seasons take touches
            tap(screen.relative[season]);
            // image[17] is the autumn view, image[18] the winter view
            assertNotNull(screen.image[season == 4 ? 18 : 17].getAnimation());
            assertNull(screen.image[season == 4 ? 17 : 18].getAnimation());
        }
    }

    /** Lesson 17, topic 2, screen 9: once built, the screen tells the browse it is loaded, so next and previous page on from it. */
    @Test
    public void lessonSeventeenSatelliteScreenLetsTheLearnerPageOn() throws Exception {
        ScreenBrowseActivity browse = open(17);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ResourceUtil.isScreenLoaded = false; // as the swipe that brought the learner here left it
        built(browse, 17, "t02.sc09");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ResourceUtil.isScreenLoaded);
    }

    @Test
    public void lessonEighteenScreensAreBuiltAndClicked() throws Exception {
        walk(18);
    }

    /** A lesson 18 screen built inside the browse activity of lesson 18 and shown; its posted work runs for that many seconds. */
    private View lessonEighteenScreen(String screen, int seconds) throws Exception {
        View view = built(open(18), 18, screen);
        idleInSteps(seconds * 1000);
        return view;
    }

    /** The looper's clock moved on in 100 ms steps, so that a step which posts the next one runs on time. */
    private static void idleInSteps(int millis) {
        for (int t = 0; t < millis; t += 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** An item picked up and dropped on a region as the framework hands a drag over: started to all, dropped on one, ended to all. */
    private static void drag(View screen, View item, int region) {
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        screen.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(item).build());
        screen.findViewById(region).dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(item).build());
        screen.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(item).build());
    }

    /** Lesson 18, t01 sc01: on opening, the arrow shows the level that the sliders' starting positions give. */
    @Test
    public void lessonEighteenPollutionArrowStartsAtTheSlidersLevel() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc01.CustomView screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc01.CustomView) lessonEighteenScreen("t01.sc01", 1);
        float start = screen.arrowImage.getX();
        screen.sliderLine1.setProgress(1);
        screen.sliderLine1.setProgress(2); // back to where the screen opened
        assertEquals(start, screen.arrowImage.getX(), 0.5f);
    }

    /** Lesson 18, t01 sc12: a tab tapped while another category's tiles are revealed shows its own three; leaving mid-reveal ends the reveal. */
    @Test
    public void lessonEighteenCategoryTabSwitchedMidRevealShowsItsOwnTiles() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc12.CustomView screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l18.t01.sc12.CustomView) lessonEighteenScreen("t01.sc12", 2);
        screen.indusTextClickParent.performClick();
        screen.vehicleTextClickParent.performClick();
        idleInSteps(1000);
        for (View tile : new View[]{screen.vehicle2, screen.vehicle3, screen.vehicle4}) assertEquals(View.VISIBLE, tile.getVisibility());
        assertEquals(View.INVISIBLE, screen.indus1.getVisibility());
        screen.indusTextClickParent.performClick();
        ResourceUtil.screenListener.onScreenDestroy();
        idleInSteps(1000); // a reveal step left queued would post through the dropped handler
    }

    /** Lesson 18, t02 sc05: of two treatment tabs tapped one after the other, only the second one's panel shows. */
    @Test
    public void lessonEighteenSecondTreatmentTabShowsOnlyItsPanel() throws Exception {
        View screen = lessonEighteenScreen("t02.sc05", 2);
        screen.findViewById(R.id.advanceClick).performClick();
        screen.findViewById(R.id.boilingClick).performClick();
        idleInSteps(2000);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rightViewBoiling).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.rightViewAdvance).getVisibility());
    }

    /** Lesson 18, t02 sc08: an item dropped on a wrong region, then another item on the first one's region: that one is refused and the first stays draggable. */
    @Test
    public void lessonEighteenWasteItemDroppedWrongIsNotPlacedByTheNextDrop() throws Exception {
        com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc08.CustomView screen =
                (com.bradenor.dalbetro.interaction.g08.s02.l18.t02.sc08.CustomView) lessonEighteenScreen("t02.sc08", 8);
        drag(screen, screen.chemical, R.id.farmingWasteRegion);
        drag(screen, screen.deweeding, R.id.indWasteRegion);
        assertNotNull(shadowOf(screen.chemical).getOnTouchListener());
    }

    @Test
    public void lessonFourteenPagesFromItsFirstScreen() throws Exception {
        ScreenBrowseActivity browse = open(14);
        assertEquals(3001, browse.currentBean.getScreenId() / 100);
        for (int position = 1; position < 5; position++) {
            final int expected = position;
            int before = browse.currentBean.getScreenId();
            assertTrue(browse.swipeToNext());
            assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition == expected, 30000));
            assertEquals(before + 1, browse.currentBean.getScreenId());
        }
    }

    /** Lesson 11, t03 sc08: the rod dragged 60 units up raises the stand by as much, on a screen that is not 960x540. */
    @Test
    public void lessonElevenRodFollowsTheFinger() throws Exception {
        ScreenWalk.extract(27, 2, "08/02", "grade08-v2/27.7z");
        ResourceUtil.rootPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "msdata/CBSE").getPath();
        ResourceUtil.lessonPrefix = "cbse_g08_s02_l11";
        float[] moved = {0};
        com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc08.MainScreen screen =
                new com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc08.MainScreen() {
                    @Override
                    public void render() {
                        if (Gdx.graphics.getFrameId() == 2) {
                            float before = gunRodGrrp.getY();
                            Vector2 at = rodImage.localToStageCoordinates(new Vector2(rodImage.getWidth() / 2, rodImage.getHeight() / 4));
                            Vector2 from = stage.stageToScreenCoordinates(at.cpy());
                            Vector2 to = stage.stageToScreenCoordinates(at.cpy().add(0, 60));
                            stage.touchDown((int) from.x, (int) from.y, 0, 0);
                            stage.touchDragged((int) to.x, (int) to.y, 0);
                            moved[0] = gunRodGrrp.getY() - before;
                        }
                        super.render();
                    }
                };
        ScreenWalk.run(screen, 10);
        assertEquals(60, moved[0], 3);
    }
}
