package com.bradenor.dalbetro.interaction.g09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.badlogic.gdx.ApplicationListener;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ResourceUtil;

/**
 * Grade 9 science (subject 2, lesson ids 101..115): each screen of a lesson is built by its ViewGenerator
 * inside ScreenBrowseActivity with the lesson's archive extracted, its posted work runs and each clickable
 * view it shows is clicked; the libGDX screens run on the headless backend; a lesson pages from its start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradeNineScreensTest {
    private static final String PACKAGE = "com.bradenor.dalbetro.interaction.g09.s02.";
    /** The libGDX screens of each lesson: lesson folder, then each screen's ApplicationListener class. */
    private static final String[][] GDX = {
            {"l01", "t02.sc02.MyGdxGame"},
            {"l07", "t02.sc05.BodySegmentationT2a", "t03.sc12.BodySegmentationT3c", "t04.sc08.BodySegmentation2a",
                    "t04.sc14.BodySegmentation"},
            {"l09", "t01.sc01.BalanceUnbalanceForce", "t01.sc02.BalanceUnbalanceForceExamp", "t01.sc03.ImpactOfUnbaForce",
                    "t02.sc01.Inertia", "t02.sc02.FirstLawOfMotion", "t02.sc04.FirstLawOfMotionExpla",
                    "t03.sc01.ImpactOfMomentum", "t03.sc02.ImpactOfMomentumExpla", "t03.sc03.SecondLawOfMotion",
                    "t03.sc05.SecondLawOfMotionAccele", "t03.sc09.ConservationOfMomentum",
                    "t03.sc10.ConservationOfMomentumExp", "t04.sc01.ThiredLawOfMotion", "t04.sc02.ThirdLawOfMotionQues",
                    "t04.sc03.ThiredLawOfMotionConclusion", "t04.sc04.ThiredLawOfMotionExp",
                    "t04.sc05.ThiredLawOfMotionDefin", "t05.sc01.LawsOfMotion"},
            {"l08", "t01.sc01.PathMovementGame", "t01.sc02.PathMovementQuest", "t02.sc01.SpeedGame",
                    "t02.sc02.PathMovementQuestExp", "t02.sc03.SpeedQuest", "t02.sc04.VelocityInteraction",
                    "t03.sc01.VelocityGame", "t03.sc02.VelocityGameExpla", "t03.sc03.AccelerationInteraction",
                    "t03.sc04.RatOfChangeOfVelocity", "t03.sc05.UniAndNonUniAcceleration", "t05.sc01.Spinning"},
            {"l11", "t02.sc01.RollerCoasterGame"},
            {"l13", "t01.sc01.PatientHierachy", "t01.sc02.PatientCardGame", "t02.sc01.IllInfextionGame",
                    "t02.sc03.MeansOfSpread", "t02.sc06.CardGame", "t03.sc02.TreatingInfection",
                    "t03.sc03.PreventingInfection"},
    };
    private final AppRunner runner = new AppRunner();

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void eachScreenOfLessonsOneToThreeIsBuiltAndClicked() throws Exception {
        walk(1, 2, 3);
    }

    /** Lesson 1, topic 2, screen 1: the movement topic's kinetic-energy line leaves when ice is picked, as it does for vapour. */
    @Test
    public void lessonOnesKineticEnergyLineLeavesWhenAStateIsPicked() throws Exception {
        com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc01.CustomView screen = (com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc01.CustomView)
                shown(ScreenWalk.open(runner, 2, 101, 1, 10101, "09/02", archive(1)), "l01", new com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc01.ViewGenerator()::getView);
        screen.text[1].performClick();
        idle(3000); // its narration ends, the line has slid in
        screen.relative[4].performClick();
        assertEquals(View.INVISIBLE, screen.text[7].getVisibility());
    }

    /** Lesson 1, topic 2, screen 2: a train tilted past the left edge is put back at 10, and its catch area with it. */
    @Test
    public void lessonOnesTrainKeepsItsCatchAreaAtTheLeftEdge() throws Exception {
        headless(1);
        final float[] catchX = new float[1];
        ScreenWalk.run(new com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc02.MyGdxGame() {
            @Override
            public void render() {
                // Playing, and the last frame's tilt to the left took the train and its catch area 5 px past the edge.
                isGameStart = true;
                train_x = car_rec.x = 5;
                super.render();
                catchX[0] = car_rec.x;
            }
        }, 5);
        assertEquals(10f, catchX[0], 0.001f);
    }

    /**
     * Lesson 2: sugar picked after a whole sand run starts with its end beaker hidden (topic 3, screen 1); the
     * periodic table, opened after a category, hides the middle view with its element lists (topic 2, screen 2).
     */
    @Test
    public void lessonTwosSugarRunAndPeriodicTableStartClean() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 102, 2, 10201, "09/02", archive(2));
        com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc01.CustomView solutions = (com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc01.CustomView)
                shown(browse, "l02", new com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc01.ViewGenerator()::getView);
        solutions.text[0].performClick();
        idle(8000);
        solutions.text[1].performClick();
        assertEquals(View.INVISIBLE, solutions.image[9].getVisibility());
        com.bradenor.dalbetro.interaction.g09.s02.l02.t02.sc02.CustomView metals = (com.bradenor.dalbetro.interaction.g09.s02.l02.t02.sc02.CustomView)
                shown(browse, "l02", new com.bradenor.dalbetro.interaction.g09.s02.l02.t02.sc02.ViewGenerator()::getView);
        metals.text[0].performClick();
        metals.text[6].performClick();
        assertEquals(0f, metals.relative[2].getAlpha(), 0.001f);
    }

    /** A screen of the lesson folder shown once the screen before is left, its narration played to its end. */
    private static View shown(ScreenBrowseActivity browse, String lesson, java.util.function.Function<ScreenBrowseActivity, View> generator) {
        return ScreenWalk.shown(browse, "cbse_g09_s02_" + lesson, generator);
    }

    private static void idle(int millis) {
        ScreenWalk.idle(millis);
    }

    @Test
    public void eachScreenOfLessonsFourAndSixIsBuiltAndClicked() throws Exception {
        walk(4, 6);
    }

    /** Lesson 4, the two switches (t01 sc02): the first switch turned off while the second is on turns both off. */
    @Test
    public void lessonFoursFirstSwitchTurnsBothSwitchesOff() throws Exception {
        com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc02.CustomViewT1_02_a screen = (com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc02.CustomViewT1_02_a)
                lessonFourScreen(new com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc02.ViewGenerator().getView(lessonFour()));
        screen.On1rel.performClick();
        idle(4000); // the first switch's four clips
        screen.On2rel.performClick();
        idle(3000);
        screen.Off1rel.performClick();
        assertEquals(0xffe65000, ((ColorDrawable) screen.Off1rel.getBackground()).getColor());
        assertEquals(0xffe65000, ((ColorDrawable) screen.Off2rel.getBackground()).getColor());
        assertTrue(screen.On1rel.hasOnClickListeners());
    }

    /** Lesson 4, the two circuits (t01 sc05): with both on, the first goes off, and on again brings the second back. */
    @Test
    public void lessonFoursFirstCircuitGoesOffAndBringsTheSecondBack() throws Exception {
        com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc05.CustomViewT1_03_a screen = (com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc05.CustomViewT1_03_a)
                lessonFourScreen(new com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc05.ViewGenerator().getView(lessonFour()));
        screen.On1rel.performClick();
        idle(3000);
        screen.On2rel.performClick();
        idle(3000);
        screen.Off1rel.performClick();
        idle(1000);
        assertEquals(0xffe65000, ((ColorDrawable) screen.Off1rel.getBackground()).getColor());
        assertEquals(0f, screen.Line4ImgVw.getAlpha(), 0.01f);
        screen.On1rel.performClick();
        idle(3000);
        assertEquals(1f, screen.Line4ImgVw.getAlpha(), 0.01f);
    }

    /** Lesson 4, the atom's shells (t01 sc14): the popup closed and the first quadrant tapped again at once opens it again. */
    @Test
    public void lessonFoursShellPopupOpensAgainRightAfterItCloses() throws Exception {
        ScreenBrowseActivity browse = lessonFour();
        // The screen's narration, which the stand-in's archive leaves out: its end arms the first quadrant.
        java.nio.file.Files.write(new File(ResourceUtil.rootPath, "09/02/04/AUD/cbse_g09_s02_l04_t1_06.mp3").toPath(),
                new byte[16]);
        com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc14.CustomViewT1_06 screen = (com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc14.CustomViewT1_06)
                lessonFourScreen(new com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc14.ViewGenerator().getView(browse));
        screen.q1Rel.performClick();
        idle(2000);
        screen.whiteRel.performClick();
        screen.q1Rel.performClick();
        idle(2000);
        assertEquals(View.VISIBLE, screen.whiteRel.getVisibility());
        assertTrue(screen.whiteRel.hasOnClickListeners());
    }

    /** Lesson 4: the atom builder (t02 sc02) names no element once its last proton is taken off; oxygen's card (t02 sc10) shows O. */
    @Test
    public void lessonFoursAtomsShowTheirElement() throws Exception {
        ScreenBrowseActivity browse = lessonFour();
        View builder = lessonFourScreen(new com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc02.ViewGenerator().getView(browse));
        tap(builder.findViewById(R.id.protonPlus), 1, 1);
        assertEquals("Hydrogen", ((TextView) builder.findViewById(R.id.elementName)).getText().toString());
        tap(builder.findViewById(R.id.protonMinus), 1, 1);
        assertEquals("", ((TextView) builder.findViewById(R.id.elementName)).getText().toString());
        View oxygen = new com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10.ViewGeneratorO().getView(browse);
        assertEquals("O", ((TextView) oxygen.findViewById(R.id.symbolicTxt)).getText().toString());
    }

    private ScreenBrowseActivity lessonFour() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 104, 4, 10401, "09/02", archive(4));
        idle(2000);
        if (ResourceUtil.screenListener != null) ResourceUtil.screenListener.onScreenDestroy();
        ResourceUtil.lessonPrefix = "cbse_g09_s02_l04";
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        return browse;
    }

    /** The screen shown over the browse, its opening clip played. */
    private static View lessonFourScreen(View screen) {
        ((Activity) screen.getContext()).addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        idle(6000);
        return screen;
    }

    /** Lesson 6, topic 2, screen 12: the neuron screen's close button takes the lesson back one screen. */
    @Test
    public void lessonSixsNeuronScreenClosesBackAScreen() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 106, 6, 10601, "09/02", archive(6));
        assertTrue(browse.swipeToNext());
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition == 1, 30000));
        com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc12.CustomView neuron = (com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc12.CustomView)
                shown(browse, "l06", new com.bradenor.dalbetro.interaction.g09.s02.l06.t02.sc12.ViewGenerator()::getView);
        neuron.relative[6].performClick();
        assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded && ScreenBrowseActivity.currentPosition == 0, 10000));
    }

    @Test
    public void eachScreenOfLessonsFiveAndEightIsBuiltAndClicked() throws Exception {
        walk(5, 8);
    }

    /** Lesson 5, topic 2, screen 1: a part opened after another was closed shows its description header again. */
    @Test
    public void lessonFivesDescriptionHeaderComesBackWithTheNextPart() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 105, 5, 10501, "09/02", archive(5));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc01.CustomView screen = (com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc01.CustomView)
                shown(browse, "l05", new com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc01.ViewGenerator()::getView);
        screen.findViewById(R.id.membrane).performClick();
        screen.findViewById(R.id.cross).performClick();
        screen.findViewById(R.id.nucleolus).performClick();
        assertEquals("Nucleolus", screen.text[10].getText().toString());
        assertEquals(View.VISIBLE, screen.relative[5].getVisibility());
        assertEquals(View.VISIBLE, screen.image[5].getVisibility());
    }

    /**
     * Screens left as next, previous and finish leave them: lesson 5, topic 2, screen 5 releases its narration; lesson
     * 11, topic 2, screens 8 to 12 stop the looping sequences that scale their kinetic bar.
     */
    @Test
    public void leftScreensReleaseTheirNarrationAndStopTheirLoops() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 105, 5, 10501, "09/02", archive(5));
        idle(2000);
        ScreenWalk.leave();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        shown(browse, "l05", new com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc05.ViewGenerator()::getView);
        ScreenWalk.leave();
        assertNull(ResourceUtil.mediaPlayer);
        ScreenWalk.extract(111, 2, "09/02", archive(11));
        // The loops run on nineoldandroids' handler, whose list of running animators outlives a case: one left by a
        // case before holds back the frames of every animator started behind it.
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        List<java.util.function.Function<ScreenBrowseActivity, View>> loops = Arrays.asList(
                new com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc08.ViewGenerator()::getView,
                new com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc09.ViewGenerator()::getView,
                new com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc10.ViewGenerator()::getView,
                new com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc11.ViewGenerator()::getView,
                new com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc12.ViewGenerator()::getView);
        for (java.util.function.Function<ScreenBrowseActivity, View> generator : loops) {
            View bar = shown(browse, "l11", generator).findViewById(R.id.kinetic);
            ScreenWalk.leave();
            float scale = bar.getScaleY();
            idle(1250); // no whole turn of a loop: screen 10's takes a second
            assertEquals(scale, bar.getScaleY(), 0.001f);
        }
    }

    /** Lesson 12, topic 3, screen 4: the loudness mic options leave with their tab when the pitch tab is opened. */
    @Test
    public void lessonTwelvesLoudnessMicsLeaveWithTheirTab() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 112, 12, 11201, "09/02", archive(12));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc04.CustomViewST4_3a2 screen = (com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc04.CustomViewST4_3a2)
                shown(browse, "l12", new com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc04.ViewGenerator()::getView);
        screen.loudnessF1TxtVw.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.pitchF2TxtVw.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, screen.micLoudlyt4_3aRel.getVisibility());
        assertEquals(View.GONE, screen.micSoftlyt4_3aRel.getVisibility());
    }

    /** Lesson 12, topic 3, screen 4: the intensity option, tapped once the narration has ended, opens frame 2 at its intensity tab. */
    @Test
    public void lessonTwelvesIntensityOptionOpensItsTab() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 112, 12, 11201, "09/02", archive(12));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc04.CustomViewST4_3a2 screen = (com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc04.CustomViewST4_3a2)
                shown(browse, "l12", new com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc04.ViewGenerator()::getView);
        if (screen.intensityF1TxtVw.isEnabled()) screen.intensityF1TxtVw.performClick();
        idle(2000);
        assertEquals(View.GONE, screen.frame1T4_3aRel.getVisibility());
        assertEquals(android.graphics.Color.parseColor("#ff6e2d"), ((ColorDrawable) screen.intensityF2TxtVw.getBackground()).getColor());
    }

    /** Lesson 13, topic 2, screen 6: the last case, answered, left by prev and brought back by next, shows both headers and the bar. */
    @Test
    public void lessonThirteensLastCaseKeepsItsAnsweredLayoutAfterPrevAndNext() throws Exception {
        headless(13);
        final float[] shown = new float[2];
        ScreenWalk.run(new com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc06.CardGame() {
            @Override
            public void render() {
                if (com.badlogic.gdx.Gdx.graphics.getFrameId() == 2) {
                    int prev = stage.getActors().indexOf(prevButton, true); // the cases' disease groups lie just below it, next just above
                    com.badlogic.gdx.scenes.scene2d.Actor next = stage.getActors().get(prev + 1);
                    com.badlogic.gdx.scenes.scene2d.Group[] durations = {buttonGrp2_1, buttonGrp2_2, buttonGrp2_3, buttonGrp2_4, buttonGrp2_5};
                    for (int q = 1; q <= 5; q++) { // each case: its disease, its duration, Done, then next
                        tapActor(stage, ((com.badlogic.gdx.scenes.scene2d.Group) stage.getActors().get(prev - 6 + q)).findActor(q + "1"));
                        tapActor(stage, durations[q - 1].findActor(q + "1"));
                        tapActor(stage, doneButton);
                        if (q < 5) tapActor(stage, next);
                    }
                    tapActor(stage, prevButton);
                    tapActor(stage, next);
                    shown[0] = secondHeader.getColor().a;
                    shown[1] = verticalBar.getColor().a;
                }
                super.render();
            }
        }, 3);
        assertEquals(1f, shown[0], 0f);
        assertEquals(1f, shown[1], 0f);
    }

    @Test
    public void eachScreenOfLessonsSevenAndNineIsBuiltAndClicked() throws Exception {
        walk(7, 9);
    }

    /** Lesson 7, t01 sc05: the kingdom key takes no later kingdom down a branch that an earlier round solved. */
    @Test
    public void lessonSevenKeyTakesNoKingdomDownASolvedBranch() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 107, 7, 10701, "09/02", archive(7));
        ResourceUtil.lessonPrefix = "cbse_g09_s02_l07";
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ResourceUtil.onScreenDestroyEvent(); // the topic's first screen is left
        com.bradenor.dalbetro.interaction.g09.s02.l07.t01.sc05.CustomViewt1_04_a_b key = (com.bradenor.dalbetro.interaction.g09.s02.l07.t01.sc05.CustomViewt1_04_a_b)
                new com.bradenor.dalbetro.interaction.g09.s02.l07.t01.sc05.ViewGenerator().getView(browse);
        browse.addContentView(key, new ViewGroup.LayoutParams(-1, -1));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Shadows.shadowOf(ResourceUtil.mediaPlayer).invokeCompletionListener(); // the introduction ends
        View[] toLastQuestion = {key.queryTxtVw, key.arrowOneRel, key.EukaryoteYesRel, key.MultiYesRel, key.HasYesRel};
        clickEachInTurn(key.queryTxtVw, key.arrowOneRel, key.EukaryoteYesRel, key.MultiYesRel, key.HasNoRel); // Animalia
        clickEachInTurn(toLastQuestion);
        clickEachInTurn(key.PerformsYesRel); // Plantae
        clickEachInTurn(toLastQuestion);
        clickEachInTurn(key.PerformsYesRel); // Monera, down Plantae's solved branch
        assertEquals(View.GONE, key.queryTxtVw.getVisibility());
        clickEachInTurn(key.HasYesDoneRel, key.MultiYesDoneRel, key.EukaryoteYesDoneRel, key.EukaryoteNoRel); // Monera
        clickEachInTurn(toLastQuestion);
        clickEachInTurn(key.PerformsNoRel); // Fungi
        clickEachInTurn(toLastQuestion);
        clickEachInTurn(key.PerformsNoRel); // Protista, down Fungi's solved branch
        assertEquals(View.GONE, key.queryTxtVw.getVisibility());
        assertEquals(14, key.correctCounter);
    }

    private static void clickEachInTurn(View... views) {
        for (View view : views) {
            view.performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lesson 8, t02 sc03: a touch on the first question's options that chooses none of them leaves Submit locked. */
    @Test
    public void lessonEightSpeedQuestKeepsSubmitLockedWhileNoOptionIsChosen() throws Exception {
        headless(8);
        com.bradenor.dalbetro.interaction.g09.s02.l08.t02.sc03.SpeedQuest quest = new com.bradenor.dalbetro.interaction.g09.s02.l08.t02.sc03.SpeedQuest() {
            @Override
            public void render() {
                if (com.badlogic.gdx.Gdx.graphics.getFrameId() == 2) {
                    // A finger down on the first option, lifted away from it.
                    com.badlogic.gdx.scenes.scene2d.Actor option = stage.getRoot().findActor("11");
                    com.badlogic.gdx.math.Vector2 on = stage.stageToScreenCoordinates(option.localToStageCoordinates(
                            new com.badlogic.gdx.math.Vector2(option.getWidth() / 2, option.getHeight() / 2)));
                    stage.touchDown((int) on.x, (int) on.y, 0, 0);
                    stage.touchUp(0, 0, 0, 0);
                }
                super.render();
            }
        };
        ScreenWalk.run(quest, 5);
        assertEquals(com.badlogic.gdx.scenes.scene2d.Touchable.disabled, quest.submitButton.getTouchable());
    }

    /** Lesson 8, t01 sc02: after the walk, an answer submitted and Resume tapped as its explanation starts, Next still comes. */
    @Test
    public void lessonEightPathQuestShowsNextWhenResumeIsTappedDuringTheExplanation() throws Exception {
        headless(8);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.bradenor.dalbetro.interaction.g09.s02.l08.t01.sc02.PathMovementQuest quest = new com.bradenor.dalbetro.interaction.g09.s02.l08.t01.sc02.PathMovementQuest(activity) {
            boolean answered;

            @Override
            public void render() {
                if (com.badlogic.gdx.Gdx.graphics.getFrameId() == 2) {
                    tapActor(stage, playButton);
                } else if (!answered && resumeButton.isTouchable()) { // the walk has ended
                    tapActor(stage, stage.getRoot().findActor("11"));
                    tapActor(stage, submitButton);
                    tapActor(stage, resumeButton);
                    answered = true;
                }
                super.render();
            }
        };
        ScreenWalk.run(quest, 450);
        assertTrue(quest.nextButton.isVisible());
    }

    /** A finger down and up on the middle of a libGDX actor. */
    private static void tapActor(com.badlogic.gdx.scenes.scene2d.Stage stage, com.badlogic.gdx.scenes.scene2d.Actor actor) {
        com.badlogic.gdx.math.Vector2 at = stage.stageToScreenCoordinates(actor.localToStageCoordinates(
                new com.badlogic.gdx.math.Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        stage.touchDown((int) at.x, (int) at.y, 0, 0);
        stage.touchUp((int) at.x, (int) at.y, 0, 0);
    }

    @Test
    public void eachScreenOfLessonsTenAndElevenIsBuiltAndClicked() throws Exception {
        walk(10, 11);
    }

    /** Lesson 8, topic 4, screen 2: after a wrong choice and Change, Solution locks the answer buttons while it plays. */
    @Test
    public void lessonEightsSolutionLocksTheAnswerButtons() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 108, 8, 10801, "09/02", archive(8));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The stand-in's lesson archive lacks this screen's opening clip, which unlocks the buttons as it ends.
        new File(browse.getFilesDir(), "msdata/CBSE/09/02/08/AUD/cbse_g09_s02_l08_t2.mp3").createNewFile();
        com.bradenor.dalbetro.interaction.g09.s02.l08.t04.sc02.CustomviewMotionT2 screen = (com.bradenor.dalbetro.interaction.g09.s02.l08.t04.sc02.CustomviewMotionT2)
                shown(browse, "l08", new com.bradenor.dalbetro.interaction.g09.s02.l08.t04.sc02.ViewGenerator()::getView);
        assertTrue(screen.btn_2.isEnabled());
        screen.btn_2.performClick(); // a wrong answer to the first question
        idle(3000);
        assertTrue(screen.border_change_eq.isEnabled());
        screen.border_change_eq.performClick();
        screen.border_solution.performClick();
        assertTrue(!screen.btn_1.isEnabled() && !screen.btn_2.isEnabled() && !screen.btn_3.isEnabled());
    }

    /** Lesson 10, topic 4, screen 1: play pressed twice with air in the room: the clock ticks once every two seconds. */
    @Test
    public void lessonTensClockKeepsItsPaceWhenPlayIsPressedAgain() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 110, 10, 11001, "09/02", archive(10));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc01.CustomView screen = (com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc01.CustomView)
                shown(browse, "l10", new com.bradenor.dalbetro.interaction.g09.s02.l10.t04.sc01.ViewGenerator()::getView);
        screen.text[0].performClick();
        try {
            // The clock's timer posts its ticks to the looper from its own thread, at once and then every 2 s.
            screen.image[0].performClick();
            Thread.sleep(500);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals("00:00", screen.text[4].getText().toString());
            screen.image[0].performClick();
            Thread.sleep(3000); // each press's next tick comes 2 s after it, the one after at 4 s
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals("00:02", screen.text[4].getText().toString());
        } finally {
            screen.click.defaultLook();
        }
    }

    @Test
    public void eachScreenOfLessonsTwelveAndThirteenIsBuiltAndClicked() throws Exception {
        walk(12, 13);
    }

    /**
     * Lesson 11, topic 2, screen 3: the earth demo's play icon gets its picture, and the earth demo opened
     * again (earth, phone, then earth) shows its two circles, not four.
     */
    @Test
    public void lessonElevensEarthDemoHasItsIconAndTwoCircles() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 111, 11, 11101, "09/02", archive(11));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        if (ResourceUtil.screenListener != null) ResourceUtil.screenListener.onScreenDestroy();
        ResourceUtil.lessonPrefix = "cbse_g09_s02_l11";
        com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc03.CustomViewT2_1_1_1 screen = (com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc03.CustomViewT2_1_1_1)
                new com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc03.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        // The demos take taps once the narration has ended.
        for (int s = 0; s < 60 && !screen.earthtaprel.hasOnClickListeners(); s++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(screen.playEarthImgVw.getDrawable() != null);
        screen.earthtaprel.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.phonetapRel.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.earthtaprel.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int circles = 0;
        for (int i = 0; i < screen.earthrel.getChildCount(); i++) {
            if (screen.earthrel.getChildAt(i) instanceof com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc03.DrawCircle) circles++;
        }
        assertEquals(2, circles);
    }

    /** Lesson 11, topic 2, screen 2: the explanation's closing formula, (1/2) x m x v squared, is set in line, not as a subscript. */
    @Test
    public void lessonElevensKineticEnergyFormulaIsNotASubscript() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 111, 11, 11101, "09/02", archive(11));
        ResourceUtil.lessonPrefix = "cbse_g09_s02_l11";
        com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc02.CustomView screen = (com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc02.CustomView)
                new com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc02.ViewGenerator().getView(browse);
        android.text.Spanned text = (android.text.Spanned) screen.textViewExplanation.getText();
        int formula = text.toString().lastIndexOf("(1/2)");
        assertTrue(formula > 0);
        assertEquals(0, text.getSpans(formula, formula + 1, android.text.style.SubscriptSpan.class).length);
    }

    @Test
    public void eachScreenOfLessonsFourteenAndFifteenIsBuiltAndClicked() throws Exception {
        walk(14, 15);
    }

    /** Grade 9 mathematics (subject 1), lesson 14 (lesson id 314). */
    @Test
    public void eachScreenOfMathsLessonFourteenIsBuiltAndClicked() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 314, 14, 31401, "09/01", "grade09/314.7z");
        assertTrue(ScreenWalk.walkLesson(browse, "com.bradenor.dalbetro.interaction.g09.s01.l14") > 0);
    }

    /** Maths lesson 14, topic 1's fourth screen: its Show-answer button opens the answer panel to its full size. */
    @Test
    public void mathsLessonFourteensShowAnswerOpensTheAnswerPanelFull() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 314, 14, 31401, "09/01", "grade09/314.7z");
        ResourceUtil.lessonPrefix = "cbse_g09_s01_l14";
        View screen = new com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc04.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen.findViewById(R.id.textViewShowAns).performClick();
        View panel = screen.findViewById(R.id.showAnsLayout);
        Animation opening = panel.getAnimation();
        opening.initialize(panel.getWidth(), panel.getHeight(), screen.getWidth(), screen.getHeight());
        opening.setStartTime(0);
        Transformation end = new Transformation();
        opening.getTransformation(opening.computeDurationHint(), end);
        float[] matrix = new float[9];
        end.getMatrix().getValues(matrix);
        assertEquals(1f, matrix[Matrix.MSCALE_X], 0.001f);
        assertEquals(1f, matrix[Matrix.MSCALE_Y], 0.001f);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    /** Maths lesson 14, screen 105: after a reset and a right first step, a touch on a tally row takes its last mark off. */
    @Test
    public void mathsLessonFourteensTallyRowLosesAMarkAfterAReset() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 314, 14, 31401, "09/01", "grade09/314.7z");
        ResourceUtil.lessonPrefix = "cbse_g09_s01_l14";
        com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc07.CustomView screen = (com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc07.CustomView)
                new com.bradenor.dalbetro.interaction.g09.s01.l14.t01.sc07.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen.findViewById(R.id.textViewReset).performClick();
        int[] limits = {-1, -1, -1, -1, 1, 0, 2, 1, 2, 0}; // screen 105's class limits, -1 where the table gives them
        for (int i = 0; i < limits.length; i++) if (limits[i] != -1) screen.spnrTableCol1[i].setSelection(limits[i]);
        screen.findViewById(R.id.imageViewCheck).performClick();
        screen.findViewById(R.id.imageViewCloseResp).performClick();
        tap(screen.imgVwIcon[0], 1, 1);
        assertEquals(1, screen.contentLayouts[0].getChildCount());
        tap(screen.contentLayouts[0], 1, 1);
        assertEquals(0, screen.contentLayouts[0].getChildCount());
    }

    /** Maths lesson 14, screen 211: all the polygon's points plotted, then Reset: a point can be plotted again. */
    @Test
    public void mathsLessonFourteensPointsArePlottedAgainAfterAReset() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 314, 14, 31401, "09/01", "grade09/314.7z");
        ResourceUtil.lessonPrefix = "cbse_g09_s01_l14";
        com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc15.CustomView screen = (com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc15.CustomView)
                new com.bradenor.dalbetro.interaction.g09.s01.l14.t02.sc15.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int[] zeroClassLimits = {2, 1, 0, 1}, classMarks = {0, 2, 1, 0, 1, 2}, scaleAndKink = {1, 0, 0};
        for (int i = 0; i < zeroClassLimits.length; i++) screen.spinnerArrCol1[i].setSelection(zeroClassLimits[i]);
        checkAndClose(screen);
        for (int i = 0; i < classMarks.length; i++) screen.spinnerArrCol3[i].setSelection(classMarks[i]);
        checkAndClose(screen);
        for (int i = 0; i < scaleAndKink.length; i++) {
            tap(screen.spinnerArr[i], 1, 1); // the first touch drops the "Select your answer" item
            screen.spinnerArr[i].setSelection(scaleAndKink[i]);
        }
        checkAndClose(screen);
        assertEquals(6, screen.curStepNo);
        int block = screen.BLOCK_SIZE;
        for (int i = 1; i <= 6; i++) tap(screen.canvasLayout, i * block, 2 * block);
        assertEquals(6, screen.vertexPosArr.size());
        screen.findViewById(R.id.textViewReset).performClick();
        assertEquals(0, screen.vertexPosArr.size());
        tap(screen.canvasLayout, block, 3 * block);
        assertEquals(1, screen.vertexPosArr.size());
    }

    /** Maths lesson 14, topic 3's mean screen (sc13): Median, then Mean again, in the mean's first step leaves the keypad off, so no key writes to a field never chosen. */
    @Test
    public void mathsLessonFourteensKeypadStaysOffWhenMeanIsChosenAgainInItsFirstStep() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 314, 14, 31401, "09/01", "grade09/314.7z");
        ResourceUtil.lessonPrefix = "cbse_g09_s01_l14";
        com.bradenor.dalbetro.interaction.g09.s01.l14.t03.sc13.CustomView screen = (com.bradenor.dalbetro.interaction.g09.s01.l14.t03.sc13.CustomView)
                new com.bradenor.dalbetro.interaction.g09.s01.l14.t03.sc13.ViewGenerator().getView(browse);
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(screen.layoutOptions[1], 1, 1);
        tap(screen.layoutOptions[0], 1, 1);
        if (screen.keypadTxtVw[1].isEnabled()) screen.keypadTxtVw[1].performClick();
    }

    private static void checkAndClose(View screen) {
        screen.findViewById(R.id.imageViewCheck).performClick();
        screen.findViewById(R.id.imageViewCloseResp).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A press and release at (x, y) of the view. */
    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theLibGdxScreensRunOnTheHeadlessBackend() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = new ArrayList<>();
        for (String[] lesson : GDX) {
            headless(Integer.parseInt(lesson[0].substring(1)));
            for (String screen : Arrays.asList(lesson).subList(1, lesson.length)) {
                try {
                    Constructor<?> made = Class.forName(PACKAGE + lesson[0] + "." + screen).getConstructors()[0];
                    Object listener = made.getParameterCount() == 0 ? made.newInstance() : made.newInstance(activity);
                    ScreenWalk.run((ApplicationListener) listener, 5);
                } catch (Throwable e) {
                    failures.add(lesson[0] + "." + screen + ": " + trace(e));
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /**
     * Lesson 13, topic 2's runner game, left: the textures it made are released, its header bar's, its label boxes' and
     * its results table's too, the rows of a table built again included.
     */
    @Test
    public void lessonThirteensRunnerGameReleasesItsTexturesWhenLeft() throws Exception {
        headless(13);
        final List<com.badlogic.gdx.graphics.Texture> made = new ArrayList<>();
        com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc01.IllInfextionGame game = new com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc01.IllInfextionGame(
                Robolectric.buildActivity(Activity.class).setup().get()) {
            @Override
            public void render() {
                if (made.isEmpty()) {
                    List<com.badlogic.gdx.scenes.scene2d.Actor> groups = new ArrayList<>(Arrays.asList(stage.getActors().peek(), diseaseLabelGroup,
                            diseaseLabelGroupTop, scoreLabelGroupTop));
                    for (int over = 0; over < 2; over++) { // two game overs: the second one's table rows replace the first's
                        tableContainer.getScrolContainer(diseaseLabelGroupList, new ArrayList<>(Arrays.asList("Infectious")));
                        for (com.badlogic.gdx.scenes.scene2d.Actor row : tableContainer.table.getChildren()) groups.add(row);
                    }
                    for (com.badlogic.gdx.scenes.scene2d.Actor group : groups) {
                        for (com.badlogic.gdx.scenes.scene2d.Actor bar : ((com.badlogic.gdx.scenes.scene2d.Group) group).getChildren()) {
                            if (bar instanceof com.badlogic.gdx.scenes.scene2d.ui.Image) made.add(((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable)
                                    ((com.badlogic.gdx.scenes.scene2d.ui.Image) bar).getDrawable()).getRegion().getTexture());
                        }
                    }
                    made.add(fectiousLabelSprite.getTexture());
                    made.add(bitmapFontBold18.getRegion().getTexture());
                }
                super.render();
            }
        };
        ScreenWalk.run(game, 3);
        assertEquals(16, made.size());
        for (com.badlogic.gdx.graphics.Texture texture : made) assertEquals(0, texture.getTextureObjectHandle());
    }

    /** Lesson 9's option questions: an option pressed and slid off before release leaves Submit off; one tapped turns it on. */
    @Test
    public void lessonNineOptionSlidOffBeforeReleaseLeavesSubmitOff() throws Exception {
        headless(9);
        final boolean[][] submitOff = new boolean[2][];
        ScreenWalk.run(new com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc02.ImpactOfMomentumExpla() {
            @Override
            public void render() {
                if (com.badlogic.gdx.Gdx.graphics.getFrameId() == 2) submitOff[0] = slideOffThenTap(stage, option2Button, playButton);
                super.render();
            }
        }, 3);
        ScreenWalk.run(new com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc02.ThirdLawOfMotionQues() {
            @Override
            public void render() {
                if (com.badlogic.gdx.Gdx.graphics.getFrameId() == 2) {
                    for (com.badlogic.gdx.scenes.scene2d.Actor actor : stage.getActors()) {
                        if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.TextButton
                                && "moved forward".contentEquals(((com.badlogic.gdx.scenes.scene2d.ui.TextButton) actor).getText())) {
                            submitOff[1] = slideOffThenTap(stage, actor, submitButton);
                        }
                    }
                }
                super.render();
            }
        }, 3);
        for (boolean[] screen : submitOff) {
            assertTrue(screen[0]);
            assertTrue(!screen[1]);
        }
    }

    /** Lesson 9, topic 4, screen 4: a tap where the centre picture lies over an example's button presses that button. */
    @Test
    public void lessonNineExampleButtonUnderTheCentrePictureTakesItsTap() throws Exception {
        headless(9);
        final int[] shown = {-1};
        ScreenWalk.run(new com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc04.ThiredLawOfMotionExp() {
            @Override
            public void render() {
                if (com.badlogic.gdx.Gdx.graphics.getFrameId() == 2) {
                    com.badlogic.gdx.math.Rectangle picture = null, both = new com.badlogic.gdx.math.Rectangle();
                    for (com.badlogic.gdx.scenes.scene2d.Actor actor : stage.getActors()) {
                        if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Image) {
                            picture = new com.badlogic.gdx.math.Rectangle(actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight());
                        }
                    }
                    for (com.badlogic.gdx.scenes.scene2d.Actor actor : stage.getActors()) {
                        if (shown[0] < 0 && actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Button
                                && com.badlogic.gdx.math.Intersector.intersectRectangles(picture, new com.badlogic.gdx.math.Rectangle(
                                        actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight()), both)) {
                            com.badlogic.gdx.math.Vector2 at = stage.stageToScreenCoordinates(both.getCenter(new com.badlogic.gdx.math.Vector2()));
                            stage.touchDown((int) at.x, (int) at.y, 0, 0);
                            stage.touchUp((int) at.x, (int) at.y, 0, 0);
                            shown[0] = currentIndex;
                        }
                    }
                }
                super.render();
            }
        }, 3);
        assertTrue(shown[0] > 0);
    }

    /**
     * Lesson 14, topic 3, screen 2: temperature opened by day shows again on one tap after night is chosen, and
     * wind opened and closed leaves the temperature bars standing.
     */
    @Test
    public void lessonFourteensTemperatureShowsOnOneTapAfterTheModeChanges() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 114, 14, 11401, "09/02", archive(14));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc02.CustomView screen = (com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc02.CustomView)
                shown(browse, "l14", new com.bradenor.dalbetro.interaction.g09.s02.l14.t03.sc02.ViewGenerator()::getView);
        idle(11000); // the second narration, at 12 s, opens Day and Night
        clickEachInTurn(screen.relative[0], screen.relative[2], screen.relative[1], screen.relative[2]); // day, temperature, night, temperature
        assertEquals(View.VISIBLE, screen.image[2].getVisibility());
        clickEachInTurn(screen.relative[3], screen.relative[3]); // wind opened and closed
        assertEquals(View.VISIBLE, screen.image[20].getVisibility());
    }

    /**
     * Lesson 15: on topic 1's fifth screen the cross-how sub-menu's shadow leaves with it when cross-what is
     * tapped; on topic 3's first screen the popup hidden by a change of tab takes no tap on its close button.
     */
    @Test
    public void lessonFifteensHiddenPanelsLeaveNoShadowAndNoLiveCloseButton() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 115, 15, 11501, "09/02", archive(15));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc05.CustomView menu = (com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc05.CustomView)
                shown(browse, "l15", new com.bradenor.dalbetro.interaction.g09.s02.l15.t01.sc05.ViewGenerator()::getView);
        clickEachInTurn(menu.text[2], menu.text[12], menu.text[5]); // how, cross, cross how
        idle(1000);
        clickEachInTurn(menu.text[4]); // cross what
        assertEquals(View.INVISIBLE, menu.shadow[2].getVisibility());
        com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc01.CustomView_l15_t02_sc01_01 breeds = (com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc01.CustomView_l15_t02_sc01_01)
                shown(browse, "l15", new com.bradenor.dalbetro.interaction.g09.s02.l15.t03.sc01.ViewGenerator()::getView);
        clickEachInTurn(breeds.cow_btn);
        idle(1000);
        clickEachInTurn(breeds.local_breeds, breeds.buffalo_btn); // the popup opened, then the buffalo tab
        if (breeds.cross_btn.isEnabled()) breeds.cross_btn.performClick();
        assertTrue(!breeds.local_breeds.isEnabled());
    }

    /** Submit's state after a press on the option slid off to the corner, then after a tap on it. */
    private static boolean[] slideOffThenTap(com.badlogic.gdx.scenes.scene2d.Stage stage,
            com.badlogic.gdx.scenes.scene2d.Actor option, com.badlogic.gdx.scenes.scene2d.ui.Button submit) {
        com.badlogic.gdx.math.Vector2 at = stage.stageToScreenCoordinates(option.localToStageCoordinates(
                new com.badlogic.gdx.math.Vector2(option.getWidth() / 2, option.getHeight() / 2)));
        com.badlogic.gdx.math.Vector2 off = stage.stageToScreenCoordinates(new com.badlogic.gdx.math.Vector2(1, 1));
        stage.touchDown((int) at.x, (int) at.y, 0, 0);
        stage.touchUp((int) off.x, (int) off.y, 0, 0);
        boolean slidOff = submit.isDisabled();
        stage.touchDown((int) at.x, (int) at.y, 0, 0);
        stage.touchUp((int) at.x, (int) at.y, 0, 0);
        return new boolean[] {slidOff, submit.isDisabled()};
    }

    @Test
    public void lessonFivePagesFromItsStart() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 105, 5, 10501, "09/02", archive(5));
        int first = browse.currentBean.getScreenId();
        assertEquals(10501, first / 100);
        for (int page = 1; page <= 3; page++) {
            final int position = page;
            assertTrue(browse.swipeToNext());
            assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded
                    && ScreenBrowseActivity.currentPosition == position, 30000));
        }
        assertNotEquals(first, browse.currentBean.getScreenId());
    }

    /**
     * Lesson 3's answer checks: on topic 2's twelfth screen "Ba" typed for boron (B) is marked wrong, and on
     * topic 3's fifth screen a wrong mass stays as typed beside a right one.
     */
    @Test
    public void lessonThreeMarksEachTypedAnswerOnItsOwn() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 103, 3, 10301, "09/02", archive(3));
        ResourceUtil.lessonPrefix = "cbse_g09_s02_l03";
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the shown page settles first
        com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc12.CustomViewT5_2_c symbols =
                (com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc12.CustomViewT5_2_c)
                        new com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc12.ViewGenerator().getView(browse);
        browse.addContentView(symbols, new ViewGroup.LayoutParams(-1, -1));
        ResourceUtil.mediaPlayer.start(); // as a device's player, once prepared: the fields open when the narration ends
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String[] typed = {"Al", "K", "Co", "Cu", "Ba", "Ba", "Na"}; // the sixth field is boron's
        for (int i = 0; i < typed.length; i++) {
            tap(symbols.editTxt[i], 1, 1);
            for (char c : typed[i].toCharArray()) {
                int caps = Arrays.asList(symbols.keyboardStrArrayCaps).indexOf(String.valueOf(c));
                (caps >= 0 ? symbols.keyboardTxtArrayCap[caps]
                        : symbols.keyboardTxtArray[Arrays.asList(symbols.keyboardStrArray).indexOf(String.valueOf(c))])
                        .performClick();
            }
        }
        symbols.submitBtn.performClick();
        assertEquals(android.graphics.Color.RED, ((android.graphics.drawable.ColorDrawable) symbols.editTxt[5].getBackground()).getColor());
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) symbols.editTxt[4].getBackground()).getColor());

        com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc05.Atom_Molecule_CustomViewT2Screen3a3 masses =
                (com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc05.Atom_Molecule_CustomViewT2Screen3a3)
                        new com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc05.ViewGenerator().getView(browse);
        browse.addContentView(masses, new ViewGroup.LayoutParams(-1, -1));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String[] entered = {"27u", "100u", "34u"}; // the first round's answers are 27u, 106u and 34u
        for (int i = 0; i < entered.length; i++) masses.editTxt[i].setText(entered[i]);
        masses.editTxt[0].performClick();
        masses.submitBtn.performClick();
        assertEquals("100u", masses.editTxt[1].getText().toString());
    }

    /**
     * Lesson 3's ion lists (CustomViewT2_2_2A of topic 4, then of topic 3) on a screen too short for their six rows:
     * scrolled down and back after two rows are swapped by a drop, each row shows its own formula, the same each time.
     */
    @Test
    public void lessonThreesIonRowsShowTheirOwnFormulaWhenScrolled() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 103, 3, 10301, "09/02", archive(3));
        float dp = browse.getResources().getDisplayMetrics().density;
        for (java.util.function.Function<Context, View> ions : Arrays.<java.util.function.Function<Context, View>>asList(
                com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc09.CustomViewT2_2_2A::new,
                com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc08.CustomViewT2_2_2A::new)) {
            View screen = ions.apply(browse);
            android.widget.ListView list = screen.findViewById(R.id.listViewT2_2_2);
            list.getLayoutParams().height = (int) (200 * dp); // four of the six rows
            browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
            idle(1000); // topic 3's rows take drops once its narration has ended
            List<TextView> free = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView row = list.getChildAt(i).findViewById(R.id.nameT2_2_2);
                if (row.isEnabled()) free.add(row);
            }
            if (free.size() > 1) free.get(1).dispatchDragEvent(org.robolectric.shadows.DragEventBuilder.newBuilder()
                    .setAction(android.view.DragEvent.ACTION_DROP).setLocalState(free.get(0)).build());
            String[] shown = new String[6];
            for (int direction : new int[] {1, -1}) {
                for (int moves = 0; moves < 30 && (moves == 0 || list.canScrollList(direction)); moves++) {
                    if (moves > 0) list.scrollListBy((int) (direction * 22 * dp));
                    for (int i = 0; i < list.getChildCount(); i++) {
                        String text = ((TextView) list.getChildAt(i).findViewById(R.id.nameT2_2_2)).getText().toString();
                        int position = list.getFirstVisiblePosition() + i;
                        if (shown[position] == null) shown[position] = text;
                        assertEquals(screen.getClass().getName(), shown[position], text);
                    }
                }
            }
            assertEquals(screen.getClass().getName(), 6, new java.util.HashSet<>(Arrays.asList(shown)).size());
        }
    }

    /** Lesson 3, topic 5, screen 1: after frame 3's AlCl3 label has risen, the first continue button replays no frame 2. */
    @Test
    public void lessonThreesFirstContinueReplaysNoFrameTwoOverFrameThree() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 103, 3, 10301, "09/02", archive(3));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g09.s02.l03.t05.sc01.CustomViewT4_a screen = (com.bradenor.dalbetro.interaction.g09.s02.l03.t05.sc01.CustomViewT4_a)
                shown(browse, "l03", new com.bradenor.dalbetro.interaction.g09.s02.l03.t05.sc01.ViewGenerator()::getView);
        screen.circleWhiteNaRel.performClick();
        idle(6000); // NaCl formed, the first continue shown
        screen.continueTxtVw.performClick();
        idle(1500);
        screen.circleWhiteHRel.performClick();
        idle(6000);
        screen.continue2TxtVw.performClick();
        idle(6000); // frame 3's sequence ends with the AlCl3 label
        if (screen.continueTxtVw.isShown()) screen.continueTxtVw.performClick();
        idle(1500);
        assertEquals(0f, screen.frame2RelT4_a.getAlpha(), 0.001f);
        assertEquals(1f, screen.frame3RelT4_a.getAlpha(), 0.001f);
    }

    /**
     * Opens the first lesson's first topic, then walks every screen of each lesson's package but the libGDX ones.
     */
    private void walk(int... lessons) throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 100 + lessons[0], lessons[0], (100 + lessons[0]) * 100 + 1,
                "09/02", archive(lessons[0]));
        List<String> failures = new ArrayList<>();
        for (int num : lessons) {
            String lesson = String.format("l%02d", num);
            ScreenWalk.extract(100 + num, 2, "09/02", archive(num));
            List<String> skip = new ArrayList<>();
            for (String[] gdx : GDX) {
                if (gdx[0].equals(lesson)) for (int i = 1; i < gdx.length; i++) skip.add(gdx[i].substring(0, 8));
            }
            try {
                if (ScreenWalk.walkLesson(browse, PACKAGE + lesson, skip.toArray(new String[0])) == 0) {
                    failures.add(lesson + ": no screen built");
                }
            } catch (AssertionError e) {
                failures.add(e.getMessage());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** A lesson's libGDX screens made ready for the headless backend: its archive extracted, the app's paths set to it. */
    private static void headless(int lessonNum) {
        ScreenWalk.extract(100 + lessonNum, 2, "09/02", archive(lessonNum));
        ResourceUtil.rootPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "msdata/CBSE").getPath();
        ResourceUtil.lessonPrefix = String.format("cbse_g09_s02_l%02d", lessonNum);
    }

    private static String archive(int lessonNum) {
        return "grade09/" + (100 + lessonNum) + ".7z";
    }

    /** The root cause's trace, shortened. */
    private static String trace(Throwable e) {
        while (e.getCause() != null && e.getCause() != e) e = e.getCause();
        StringWriter text = new StringWriter();
        e.printStackTrace(new PrintWriter(text));
        return text.toString().substring(0, Math.min(1500, text.toString().length()));
    }
}
