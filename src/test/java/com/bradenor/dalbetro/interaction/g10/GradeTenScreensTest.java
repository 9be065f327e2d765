package com.bradenor.dalbetro.interaction.g10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationListener;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.interaction.ScreenWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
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

    /** The libGDX screens' listeners, run on the headless backend (in the walk, their view needs the device's GL). */
    private static final String[] GDX = {
            "l02.t01.sc05.LifeProcess", "l03.t01.sc01.PhysicalProperties", "l03.t05.sc01.Corrosion",
            "l04.t02.sc01.FormationOfCovalentBonds", "l07.t01.sc06.ReflexArc", "l07.t01.sc07.ReflexArc",
            "l09.t02.sc09.HumanEvolutionTree", "l10.t02.sc03.RefractiveIndex", "l11.t02.sc02.DefectsOfVision",
            "l11.t02.sc03.CorrectionOfVision", "l11.t03.sc01.RefractionOfLight", "l12.t01.sc01.ElecricCircuit",
            "l12.t02.sc04.CircuitCreation", "l12.t03.sc01.Resistance", "l12.t03.sc03.OhmsLaw",
            "l12.t03.sc05.FactorsAffectingResistance", "l12.t03.sc07.MultipleResistances", "l12.t03.sc10.ElectricPower",
            "l13.t02.sc01.MagneticFieldInSC", "l13.t02.sc02.MagneticFieldInSCExperi", "l13.t02.sc03.MagneticFieldInSCExpla",
            "l13.t03.sc01.ElectromagneticInduction", "l14.t02.sc05.ConventionalSourceOfEnergy",
            "l14.t03.sc08.NonConventionalSourceOfEnergy",
    };

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Lesson 13, t02 sc02: the compass needle, dragged to straight above the conductor, goes there on a screen not 960x540. */
    @Test
    public void lessonThirteenCompassNeedleFollowsTheFinger() throws Exception {
        headless(13);
        final float[] angle = {Float.NaN};
        ScreenWalk.run(new com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc02.MagneticFieldInSCExperi() {
            @Override
            public void render() {
                if (com.badlogic.gdx.Gdx.graphics.getFrameId() == 2) {
                    // A finger down on the needle, moved to 119 units above the conductor's centre (484, 281).
                    com.badlogic.gdx.math.Vector2 on = stage.stageToScreenCoordinates(magnetActor.localToStageCoordinates(
                            new com.badlogic.gdx.math.Vector2(magnetActor.getWidth() / 2, magnetActor.getHeight() / 2)));
                    com.badlogic.gdx.math.Vector2 to = stage.stageToScreenCoordinates(new com.badlogic.gdx.math.Vector2(484, 400));
                    stage.touchDown((int) on.x, (int) on.y, 0, 0);
                    stage.touchDragged((int) to.x, (int) to.y, 0);
                    stage.touchUp((int) to.x, (int) to.y, 0, 0);
                    angle[0] = currentAngle;
                }
                super.render();
            }
        }, 3);
        assertEquals(90f, angle[0], 3f);
    }

    /**
     * Lesson 13: a second-blank option of the solenoid quiz (t02 sc08) pressed and cancelled answers nothing, so Submit
     * grades nothing yet; a fourth card dropped on a rule column that holds three (t03 sc09) stays to go to another.
     */
    @Test
    public void lessonThirteenCancelledOptionAndFourthCardLeaveTheTaskOpen() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 213, 13, 21301, "10/02", "grade10-v2/213.7z");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc08.Magnetic_T2_01_03_b quiz = (com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc08.Magnetic_T2_01_03_b)
                ScreenWalk.shown(browse, "cbse_g10_s02_l13", new com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc08.ViewGenerator()::getView);
        int[][] touches = {{0, android.view.MotionEvent.ACTION_DOWN}, {0, android.view.MotionEvent.ACTION_UP},
                {4, android.view.MotionEvent.ACTION_DOWN}, {4, android.view.MotionEvent.ACTION_CANCEL}};
        for (int[] touch : touches) quiz.options[touch[0]].dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, touch[1], 10, 10, 0));
        if (quiz.submitBtn.isEnabled()) quiz.submitBtn.performClick();
        assertTrue(quiz.options[0].isEnabled());

        com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc09.CustomView match = (com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc09.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s02_l13", new com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc09.ViewGenerator()::getView);
        // Each card picked up and dropped on the column as the framework hands a drag over: started to all, dropped, ended.
        for (android.view.View card : new android.view.View[]{match.text1_Rule, match.text2_Rule, match.text3_Rule, match.text1_Explanation}) {
            int[] actions = {android.view.DragEvent.ACTION_DRAG_STARTED, android.view.DragEvent.ACTION_DROP, android.view.DragEvent.ACTION_DRAG_ENDED};
            for (int action : actions) {
                (action == android.view.DragEvent.ACTION_DROP ? match.LinearLay_ThumbRule : match).dispatchDragEvent(
                        org.robolectric.shadows.DragEventBuilder.newBuilder().setAction(action).setLocalState(card).build());
            }
        }
        assertTrue(match.text1_Explanation.getParent() != null);
    }

    /** Lesson 13, t03 sc10: once the DC frames' screen was watched to its end, the first screen opened again takes the AC tap. */
    @Test
    public void lessonThirteenFirstScreenReopenedTakesTheAcTap() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 213, 13, 21301, "10/02", "grade10-v2/213.7z");
        ScreenWalk.shown(browse, "cbse_g10_s02_l13", new com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10.ViewGenerator_T2_03_02_b()::getView);
        ScreenWalk.idle(36000);
        com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10.CustomView_T2_03_02_a first = (com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10.CustomView_T2_03_02_a)
                ScreenWalk.shown(browse, "cbse_g10_s02_l13", new com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10.ViewGenerator()::getView);
        if (first.text[4].isEnabled()) first.text[4].performClick();
        assertTrue(first.getChildAt(0) instanceof com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc10.CustomView_T2_03_02_c);
    }

    /** Lesson 13, t03 sc01: the long coil picked, the magnet dragged fast (30 units a step) outside it lights the bulb and glow full. */
    @Test
    public void lessonThirteenFastDragLightsTheBulbFull() throws Exception {
        headless(13);
        final float[] alpha = {Float.NaN, Float.NaN};
        ScreenWalk.run(new com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc01.ElectromagneticInduction() {
            @Override
            public void render() {
                if (com.badlogic.gdx.Gdx.graphics.getFrameId() == 2) {
                    com.badlogic.gdx.math.Vector2 coil = stage.stageToScreenCoordinates(longCoilbButton.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(10, 10)));
                    stage.touchDown((int) coil.x, (int) coil.y, 0, 0);
                    stage.touchUp((int) coil.x, (int) coil.y, 0, 0);
                    // The magnet, at x 660, taken and moved 30 left: to 630, right of the long coil's end (530).
                    com.badlogic.gdx.math.Vector2 on = stage.stageToScreenCoordinates(magnetBar.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(40, 10)));
                    com.badlogic.gdx.math.Vector2 to = stage.stageToScreenCoordinates(magnetBar.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(10, 10)));
                    stage.touchDown((int) on.x, (int) on.y, 0, 0);
                    stage.touchDragged((int) to.x, (int) to.y, 0);
                    super.render();
                    com.badlogic.gdx.graphics.Color drawn = new com.badlogic.gdx.graphics.Color();
                    com.badlogic.gdx.graphics.Color.abgr8888ToColor(drawn, bulbSprite.getVertices()[com.badlogic.gdx.graphics.g2d.SpriteBatch.C1]);
                    alpha[0] = drawn.a;
                    com.badlogic.gdx.graphics.Color.abgr8888ToColor(drawn, glowSprite.getVertices()[com.badlogic.gdx.graphics.g2d.SpriteBatch.C1]);
                    alpha[1] = drawn.a;
                    return;
                }
                super.render();
            }
        }, 3);
        assertEquals(1f, alpha[0], 0.01f);
        assertEquals(1f, alpha[1], 0.01f);
    }

    @Test
    public void eachScreenOfLessonsOneToEightIsBuiltAndClicked() throws Exception {
        walk(1, 8);
    }

    /** Lesson 2, topic 2, screen 3: a metal picked and the base step begun, the hidden metal options stay off. */
    @Test
    public void lessonTwoBaseStepLeavesTheHiddenMetalsOff() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 202, 2, 20202, "10/02", "grade10-v2/202.7z");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        // The stand-in's lesson archive lacks the screen's opening clip, which unlocks the metal button as it ends.
        new File(browse.getFilesDir(), "msdata/CBSE/10/02/02/AUD/cbse_g10_s02_l02_t2_01_021.mp3").createNewFile();
        com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc03.CustomView screen = (com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc03.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s02_l02", new com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc03.ViewGenerator()::getView);
        for (android.view.View v : new android.view.View[]{screen.textSelectMetal, screen.Zinc, screen.textSelectAcid}) {
            ScreenWalk.idle(1500);
            assertTrue(v.isEnabled());
            v.performClick();
        }
        ScreenWalk.idle(1500);
        assertTrue(!screen.Aluminium.isEnabled() && !screen.Zinc.isEnabled());
    }

    /** Lesson 3, topic 3, screen 4: Submit pressed while the opening narration plays, the graded slots stay locked after it ends. */
    @Test
    public void lessonThreeNarrationEndingAfterSubmitLeavesTheSlotsLocked() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 203, 3, 20303, "10/02", "grade10-v2/203.7z");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        new File(browse.getFilesDir(), "msdata/CBSE/10/02/03/AUD/cbse_g10_s02_l03_t03_1_3.mp3").createNewFile();
        com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc04.CustomView screen = (com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc04.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s02_l03", new com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc04.ViewGenerator()::getView);
        assertTrue(screen.Submit.isEnabled() && !screen.F11.isEnabled());
        screen.Submit.performClick();
        ScreenWalk.idle(3000);
        assertTrue(!screen.F11.isEnabled() && !screen.F51.isEnabled());
    }

    /** Lesson 3, topic 3, screen 6: after Submit, Show Answer and My Answer, the tiles show the learner's arrangement again. */
    @Test
    public void lessonThreeMyAnswerRestoresTheSubmittedTiles() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 203, 3, 20303, "10/02", "grade10-v2/203.7z");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc06.CustomView screen = (com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc06.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s02_l03", new com.bradenor.dalbetro.interaction.g10.s02.l03.t03.sc06.ViewGenerator()::getView);
        String arranged = screen.F1.getText().toString();
        for (android.view.View v : new android.view.View[]{screen.Submit, screen.ShowAnswer, screen.Myanswer}) {
            assertTrue(v.isEnabled());
            v.performClick();
            ScreenWalk.idle(1000);
        }
        assertTrue(!arranged.isEmpty() && arranged.equals(screen.F1.getText().toString()));
    }

    @Test
    public void eachScreenOfLessonsNineToSixteenIsBuiltAndClicked() throws Exception {
        walk(9, 16);
    }

    /** Lesson 4, t02 sc01: a second button pressed while the first press's buttons slide out still leaves the three in their column at the right. */
    @Test
    public void lessonFourBondButtonsReachTheirColumnWhenAnotherIsPressedMidSlide() throws Exception {
        headless(4);
        com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc01.FormationOfCovalentBonds bonds = new com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc01.FormationOfCovalentBonds() {
            @Override
            public void render() {
                long frame = com.badlogic.gdx.Gdx.graphics.getFrameId();
                if (frame == 2 || frame == 3) { // a press on Facts you know, then on the chlorine button a frame later
                    for (com.badlogic.gdx.scenes.scene2d.InputEvent.Type type : new com.badlogic.gdx.scenes.scene2d.InputEvent.Type[]{
                            com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown, com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchUp}) {
                        com.badlogic.gdx.scenes.scene2d.InputEvent event = new com.badlogic.gdx.scenes.scene2d.InputEvent();
                        event.setType(type);
                        event.setStage(stage);
                        (frame == 2 ? factButton : chlorineButton).fire(event);
                    }
                }
                super.render();
            }
        };
        ScreenWalk.run(bonds, 6);
        assertEquals(804f, bonds.factButton.getX(), 0f);
        assertEquals(804f, bonds.chlorineButton.getX(), 0f);
        assertEquals(804f, bonds.otherButton.getX(), 0f);
    }

    /** Lesson 4, t04 sc02: on the last question a gas picked can be changed for another; once submitted, none can be picked again. */
    @Test
    public void lessonFourFlameQuizLetsTheLastPickChangeUntilSubmitted() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 204, 4, 20402, "10/02", "grade10-v2/204.7z");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l04.t04.sc02.CustomView quiz = (com.bradenor.dalbetro.interaction.g10.s02.l04.t04.sc02.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s02_l04", new com.bradenor.dalbetro.interaction.g10.s02.l04.t04.sc02.ViewGenerator()::getView);
        for (int question = 0; question < 3; question++) {
            quiz.text[1].performClick(); // sooty
            quiz.text[5].performClick(); // Submit
            ScreenWalk.idle(3000);
            quiz.text[5].performClick(); // Next
        }
        quiz.text[2].performClick(); // CO2
        assertTrue(quiz.text[3].isEnabled());
        quiz.text[3].performClick(); // SO2 instead
        assertEquals(4, quiz.indexCheck[0]);
        quiz.text[5].performClick(); // Submit
        assertTrue(!quiz.text[2].isEnabled() && !quiz.text[3].isEnabled() && !quiz.text[4].isEnabled());
    }

    /** Lesson 4, t03 sc01: seven CH2 and then COOH make nonanoic acid, and its popup holds nonanoic acid's picture. */
    @Test
    public void lessonFourNonanoicAcidPopupShowsItsOwnPicture() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 204, 4, 20402, "10/02", "grade10-v2/204.7z");
        // The archive's pictures are all 64x64: nonanoic acid's (t3_01_01_a_32) is made 40x24, so the popup's size tells which one it loaded.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(browse.getFilesDir(), "msdata/CBSE/10/02/04/GFX/t3_01_01_a_32.png"))) {
            android.graphics.Bitmap.createBitmap(40, 24, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc01.CustomViewT3_01_01_a screen = (com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc01.CustomViewT3_01_01_a)
                ScreenWalk.shown(browse, "cbse_g10_s02_l04", new com.bradenor.dalbetro.interaction.g10.s02.l04.t03.sc01.ViewGenerator()::getView);
        for (int i = 0; i < 7; i++) screen.relrightCH2T3_01_01_aRel.performClick();
        screen.relrightCOOHT3_01_01_aRel.performClick();
        ScreenWalk.idle(1000);
        screen.tappopUpT3_01_01_aImgVw.performClick();
        assertEquals("Nonanoic acid", screen.calccompoundT3_01_01_aTxtVw.getText().toString());
        assertEquals(40, screen.centerimageinpopupt3_01_01_aImgVw.getLayoutParams().width);
        assertEquals(24, ((android.graphics.drawable.BitmapDrawable) screen.centerimageinpopupt3_01_01_aImgVw.getDrawable()).getBitmap().getHeight());
    }

    /** Lesson 5, t02 sc05: on a screen wider than the design, a tap on the pixels between two columns shows no group, where it crashed. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1280dp-h720dp-land")
    public void lessonFiveTableTapBetweenTwoColumnsShowsNoGroup() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 205, 5, 20502, "10/02", "grade10-v2/205.7z");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc05.CustomViewT2_02d table = (com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc05.CustomViewT2_02d)
                ScreenWalk.shown(browse, "cbse_g10_s02_l05", new com.bradenor.dalbetro.interaction.g10.s02.l05.t02.sc05.ViewGenerator()::getView);
        int between = ResourceUtil.getDpAsPixelX(99) + 1, y = ResourceUtil.getPixelsForDpX(100);
        assertTrue(between < ResourceUtil.getDpAsPixelX(100));
        table.periodicImg.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, between, y, 0));
        table.periodicImg.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, between, y, 0));
        assertTrue(table.findViewById(com.bradenor.dalbetro.cbse.g08.s02.R.id.labelBox).getVisibility() != android.view.View.VISIBLE);
    }

    /** Lesson 5, t03 sc03: each image placed on its cell in turn, the last one pops the well-done mark. */
    @Test
    public void lessonFiveGridPopsWellDoneOnceTheLastImageIsPlaced() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 205, 5, 20502, "10/02", "grade10-v2/205.7z");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l05.t03.sc03.CustomViewT2_02h grid = (com.bradenor.dalbetro.interaction.g10.s02.l05.t03.sc03.CustomViewT2_02h)
                ScreenWalk.shown(browse, "cbse_g10_s02_l05", new com.bradenor.dalbetro.interaction.g10.s02.l05.t03.sc03.ViewGenerator()::getView);
        android.view.View wellDone = grid.findViewById(com.bradenor.dalbetro.cbse.g08.s02.R.id.wellDoneImg);
        assertTrue(!wellDone.isShown());
        for (int i = 0; i < 35; i++) {
            grid.gridView.getChildAt(grid.correspondingPositions[grid.index][2]).performClick();
            ScreenWalk.idle(1000);
        }
        assertEquals(35, grid.periodicTableLay.getChildCount());
        assertTrue(wellDone.isShown());
    }

    /** Maths (subject 1): lessons 10 (510), 14 (514) and 15 (515), each screen built and clicked. */
    @Test
    public void eachMathsScreenIsBuiltAndClicked() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 515, 15, 51501, "10/01", "grade10-v2/515.7z");
        int built = ScreenWalk.walkLesson(browse, "com.bradenor.dalbetro.interaction.g10.s01.l15");
        built += ScreenWalk.walkLesson(browse, "com.bradenor.dalbetro.interaction.g10.s01.l10");
        ScreenWalk.extract(514, 1, "10/01", "grade10-v2/514.7z");
        built += ScreenWalk.walkLesson(browse, "com.bradenor.dalbetro.interaction.g10.s01.l14");
        assertTrue(built > 0);
    }

    /**
     * Lesson 1 (201), topic 2, screen 4, the balancing popups: equation 5 submitted with a wrong element in its ninth box,
     * and equation 4 with a wrong count in its last box, show those boxes red.
     */
    @Test
    public void lessonOnesBalancingPopupsShowWrongBoxesRed() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 201, 1, 20102, "10/02", "grade10-v2/201.7z");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc04.CustomViewT1_02L2 screen = (com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc04.CustomViewT1_02L2)
                ScreenWalk.shown(browse, "cbse_g10_s02_l01", new com.bradenor.dalbetro.interaction.g10.s02.l01.t02.sc04.ViewGenerator()::getView);
        screen.level2eq5TxtVw.performClick();
        ScreenWalk.idle(2000); // the instruction clip, then the spinners open
        screen.l2q5Spinner[8].setSelection(1);
        ScreenWalk.idle(500);
        screen.submitl2q5Rel.performClick();
        assertEquals(android.graphics.Color.parseColor(screen.myColorRedL2sup),
                ((android.graphics.drawable.ColorDrawable) screen.l2q5Spinner[8].getBackground()).getColor());
        screen.circlel2q5Rel.performClick();
        ScreenWalk.idle(500);
        screen.level2eq4TxtVw.performClick();
        ScreenWalk.idle(500);
        screen.l2q4Spinner[19].setSelection(1);
        ScreenWalk.idle(500);
        screen.submitl2q4Rel.performClick();
        assertEquals(android.graphics.Color.parseColor(screen.myColorRedL2sub),
                ((android.graphics.drawable.ColorDrawable) screen.l2q4Spinner[19].getBackground()).getColor());
    }

    /**
     * Maths lesson 14 (514), topic 4, screen 4: step 1's answer shown, then at step 2 the X scale spinner opened, which
     * drops its "Select Answer" entry, before the answer is shown: the answer shows the X scale 5.
     */
    @Test
    public void lessonFourteensStepTwoAnswerShowsTheRightScaleAfterASpinnerIsOpened() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 515, 15, 51501, "10/01", "grade10-v2/515.7z");
        ScreenWalk.extract(514, 1, "10/01", "grade10-v2/514.7z");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc04.CustomView graph = (com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc04.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s01_l14", new com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc04.ViewGenerator()::getView);
        graph.showAnsLayout.performClick();
        ScreenWalk.idle(1000);
        graph.feedBackBtn.performClick();
        ScreenWalk.idle(1000);
        graph.spnrScaleX.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        graph.spnrScaleX.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        ScreenWalk.idle(500);
        graph.showAnsLayout.performClick();
        assertEquals("5", graph.spnrScaleX.getSelectedItem());
    }

    /**
     * Maths lesson 14 (514), topic 4, screens 4 and 9 (the two graph layouts): steps 1 and 2 passed with their answers
     * shown, the next step opens step 3 with step 2's graph kept as an image; on screen 9, step 4's answer joins step 3's
     * points after one was plotted again.
     */
    @Test
    public void lessonFourteensGraphScreensReachStepThreeAndJoinAPointPlottedAgain() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 515, 15, 51501, "10/01", "grade10-v2/515.7z");
        ScreenWalk.extract(514, 1, "10/01", "grade10-v2/514.7z");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc04.CustomView graph4 = (com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc04.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s01_l14", new com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc04.ViewGenerator()::getView);
        for (int step = 1; step <= 2; step++) {
            graph4.showAnsLayout.performClick();
            ScreenWalk.idle(1000);
            graph4.feedBackBtn.performClick();
            ScreenWalk.idle(1000);
        }
        assertEquals(3, graph4.curStepNo);
        org.junit.Assert.assertNotNull(graph4.secondStepImgView.getDrawable());
        com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc09.CustomView graph9 = (com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc09.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s01_l14", new com.bradenor.dalbetro.interaction.g10.s01.l14.t04.sc09.ViewGenerator()::getView);
        for (int step = 1; step <= 2; step++) {
            graph9.showAnsLayout.performClick();
            ScreenWalk.idle(1000);
            graph9.feedBackBtn.performClick();
            ScreenWalk.idle(1000);
        }
        assertEquals(3, graph9.curStepNo);
        org.junit.Assert.assertNotNull(graph9.secondStepImgView.getDrawable());
        // Step 3: the five less-than points plotted, the last one tapped away and plotted again (ids with a gap), then
        // passed; step 4's answer joins them.
        int b = graph9.BLOCK_SIZE;
        for (int[] cell : new int[][]{{2, 7}, {3, 6}, {4, 4}, {5, 3}, {6, 0}, {6, 0}, {6, 0}}) {
            graph9.canvasLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, cell[0] * b, cell[1] * b, 0));
        }
        graph9.showMyAnsLayout.performClick();
        ScreenWalk.idle(1000);
        graph9.feedBackBtn.performClick();
        ScreenWalk.idle(1000);
        assertEquals(4, graph9.curStepNo);
        graph9.showAnsLayout.performClick();
        assertEquals(4, graph9.linePosArr.size());
        // Steps 5 and 6 snapshot the graph with its legends.
        for (int step = 5; step <= 7; step++) {
            ScreenWalk.idle(1000);
            graph9.feedBackBtn.performClick();
            ScreenWalk.idle(1000);
            assertEquals(step, graph9.curStepNo);
            graph9.showAnsLayout.performClick();
        }
    }

    /** Science lesson 1 (201), topic 3, screen 12: question 1's right type, Oxidation-reduction, picked and submitted shows green. */
    @Test
    public void lessonOnesReactionTypeQuizGradesARightAnswer() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 201, 1, 20102, "10/02", "grade10-v2/201.7z");
        com.bradenor.dalbetro.interaction.g10.s02.l01.t03.sc12.CustomView quiz = (com.bradenor.dalbetro.interaction.g10.s02.l01.t03.sc12.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s02_l01", new com.bradenor.dalbetro.interaction.g10.s02.l01.t03.sc12.ViewGenerator()::getView);
        quiz.tvOption3.performClick();
        quiz.tvNextSubmit.performClick();
        assertEquals("Next", quiz.tvNextSubmit.getText().toString());
        assertEquals(android.graphics.Color.parseColor(quiz.greenColor),
                ((android.graphics.drawable.ColorDrawable) quiz.tvOption3.getBackground()).getColor());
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

    /**
     * Lesson 6, topic 3: the heart's step 1 stays open after a narration longer than the 8 s that unlock it (sc06),
     * and the platelets and lymph tabs open once all five vessels are seen, one of them tapped again on the way (sc07).
     */
    @Test
    public void lessonSixsStepAndTabsUnlockAfterTheirTurns() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 206, 6, 20601, "10/02", "grade10-v2/206.7z");
        // The stand-in's archive lacks these screens' narration, which unlocks their controls as it ends.
        for (String clip : new String[]{"sc_t3_2", "t03_2_1a", "t03_2_1b"}) {
            new File(browse.getFilesDir(), "msdata/CBSE/10/02/06/AUD/cbse_g10_s02_l06_" + clip + ".mp3").createNewFile();
        }
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(10000, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc06.CustomView heart = (com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc06.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s02_l06", new com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc06.ViewGenerator()::getView);
        ScreenWalk.idle(8000);
        if (heart.text[0].isEnabled()) heart.text[0].performClick();
        assertTrue(heart.text[14].getText().toString().startsWith("Oxygen-rich blood"));

        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc07.CustomView vessels = (com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc07.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s02_l06", new com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc07.ViewGenerator()::getView);
        for (android.view.View v : new android.view.View[]{vessels.relativeLayoutBloodVessels, vessels.relativeLayoutVeins2,
                vessels.relativeLayoutVenules2, vessels.relativeLayoutVeins2, vessels.relativeLayoutCapillaries2,
                vessels.relativeLayoutArterioles2, vessels.relativeLayoutArtery2}) {
            if (v.isEnabled()) v.performClick();
            ScreenWalk.idle(1500);
        }
        assertTrue(vessels.relativeLayoutBloodPlateletsTap.isEnabled());
    }

    /** Lesson 9, topic 1, screen 6: a characteristic picked before any answer leaves the second row's boxes shut. */
    @Test
    public void lessonNinesSecondRowStaysShutWhenACharacteristicComesFirst() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 209, 9, 20901, "10/02", "grade10-v2/209.7z");
        for (String clip : new String[]{"b1", "b2", "b3"}) {
            new File(browse.getFilesDir(), "msdata/CBSE/10/02/09/AUD/cbse_g10_s02_l09_t1_1_1_3" + clip + ".mp3").createNewFile();
        }
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc06.CustomView screen = (com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc06.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s02_l09", new com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc06.ViewGenerator()::getView);
        for (android.view.View v : new android.view.View[]{screen.Char, screen.Char1, screen.I11}) {
            if (v.isEnabled()) v.performClick();
            ScreenWalk.idle(1500);
        }
        assertTrue(!screen.I11.isEnabled());
    }

    /** Lesson 9, topic 1, screen 2: the trait board filled and graded with Submit, Reset comes back to start over. */
    @Test
    public void lessonNinesGradedTraitBoardCanBeReset() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 209, 9, 20901, "10/02", "grade10-v2/209.7z");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc02.CustomView screen = (com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc02.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s02_l09", new com.bradenor.dalbetro.interaction.g10.s02.l09.t01.sc02.ViewGenerator()::getView);
        ScreenWalk.idle(8000); // the slots and chips come in one after another, about 10 s from the start
        android.view.View[] slots = {screen.I1, screen.I2, screen.I3, screen.I4, screen.I5, screen.Ac1, screen.Ac2, screen.Ac3, screen.Ac4, screen.Ac5};
        android.view.View[] chips = {screen.Bigeyes, screen.Fingerssize, screen.Earlobe, screen.Dimples, screen.Hairlineshape,
                screen.Shorthair, screen.Bruises, screen.Muscularbody, screen.Painter, screen.Animallover};
        for (int i = 0; i < slots.length; i++) {
            for (android.view.View v : new android.view.View[]{slots[i], chips[i]}) {
                assertTrue(v.isEnabled());
                v.performClick();
            }
        }
        ScreenWalk.idle(1500);
        screen.Submit.performClick();
        ScreenWalk.idle(1500);
        assertTrue(screen.Reset.isEnabled() && screen.Reset.getAlpha() == 1f);
    }

    /** Each libGDX screen's listener: created and a few frames rendered on the headless backend, its lesson's archive extracted. */
    @Test
    public void theLibGdxScreensRunOnTheHeadlessBackend() throws Exception {
        List<String> failed = new ArrayList<>();
        for (String screen : GDX) {
            headless(Integer.parseInt(screen.substring(1, 3)));
            try {
                // The reflex arcs build their waypoint paths one second after create: run them past it.
                ScreenWalk.run((ApplicationListener) Class.forName("com.bradenor.dalbetro.interaction.g10.s02." + screen)
                        .getDeclaredConstructor().newInstance(), screen.contains("ReflexArc") ? 45 : 5);
            } catch (Throwable t) {
                failed.add(screen + ": " + (t.getCause() != null ? t.getCause() : t));
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    /** Lesson 11, t02 sc02: the info panel follows a finger's drag, right and then back left. */
    @Test
    public void lessonElevenInfoPanelFollowsADrag() throws Exception {
        headless(11);
        com.bradenor.dalbetro.interaction.g10.s02.l11.t02.sc02.DefectsOfVision screen = new com.bradenor.dalbetro.interaction.g10.s02.l11.t02.sc02.DefectsOfVision() {
            @Override
            public void render() {
                long frame = com.badlogic.gdx.Gdx.graphics.getFrameId();
                if (frame >= 2 && frame <= 4) { // down on the panel at 726, moved 80 right, then 40 back
                    com.badlogic.gdx.math.Vector2 at = stage.stageToScreenCoordinates(new com.badlogic.gdx.math.Vector2(
                            726 + slideBarGroup.getWidth() / 2 + (frame == 3 ? 80 : frame == 4 ? 40 : 0), slideBarGroup.getHeight() / 2));
                    if (frame == 2) stage.touchDown((int) at.x, (int) at.y, 0, 0);
                    else stage.touchDragged((int) at.x, (int) at.y, 0);
                }
                super.render();
            }
        };
        ScreenWalk.run(screen, 6);
        assertEquals(766, screen.slideBarGroup.getX(), 5);
    }

    /** Lesson 12, t03 sc03: the resistor's Add button takes a tap, so a second resistor goes into the circuit. */
    @Test
    public void lessonTwelveOhmsLawAddsAResistorWhenItsAddIsTapped() throws Exception {
        headless(12);
        com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc03.OhmsLaw ohmsLaw = new com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc03.OhmsLaw() {
            @Override
            public void render() {
                if (com.badlogic.gdx.Gdx.graphics.getFrameId() == 2) {
                    com.badlogic.gdx.math.Vector2 at = stage.stageToScreenCoordinates(buttonAddResis.localToStageCoordinates(
                            new com.badlogic.gdx.math.Vector2(buttonAddResis.getWidth() / 2, buttonAddResis.getHeight() / 2)));
                    stage.touchDown((int) at.x, (int) at.y, 0, 0);
                    stage.touchUp((int) at.x, (int) at.y, 0, 0);
                }
                super.render();
            }
        };
        ScreenWalk.run(ohmsLaw, 5);
        assertEquals(3, ohmsLaw.noOfResistance); // counts are stored as 5 - resistors
    }

    /** Lesson 12, t04 sc01: a run with the 10 ohm resistor, stopped, leaves the circuit showing the 10 ohm chip. */
    @Test
    public void lessonTwelveStoppedRunKeepsTheChosenResistorsChip() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 212, 12, 21202, "10/02", "grade10-v2/212.7z");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l12.t04.sc01.CustomViewT4_2_a screen = (com.bradenor.dalbetro.interaction.g10.s02.l12.t04.sc01.CustomViewT4_2_a)
                ScreenWalk.shown(browse, "cbse_g10_s02_l12", new com.bradenor.dalbetro.interaction.g10.s02.l12.t04.sc01.ViewGenerator()::getView);
        for (android.view.View v : new android.view.View[] {screen.v1TxtVw, screen.r2TxtVw, screen.t1TxtVw, screen.playRel, screen.stopRel}) {
            if (v.isEnabled()) v.performClick();
            ScreenWalk.idle(200);
        }
        assertEquals(android.view.View.VISIBLE, screen.chipR2ImgVw.getVisibility());
    }

    /** A lesson's libGDX screens made ready for the headless backend: its archive extracted, the app's paths set to it. */
    private static void headless(int lessonNum) {
        ScreenWalk.extract(200 + lessonNum, 2, "10/02", "grade10-v2/" + (200 + lessonNum) + ".7z");
        ResourceUtil.rootPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "msdata/CBSE").getPath();
        ResourceUtil.lessonPrefix = String.format("cbse_g10_s02_l%02d", lessonNum);
    }

    private void walk(int from, int to) throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 200 + from, from, (200 + from) * 100 + 2, "10/02",
                "grade10-v2/" + (200 + from) + ".7z");
        int built = 0;
        for (int lesson = from; lesson <= to; lesson++) {
            ScreenWalk.extract(200 + lesson, 2, "10/02", "grade10-v2/" + (200 + lesson) + ".7z");
            String l = String.format("l%02d", lesson);
            List<String> skip = new ArrayList<>();
            for (String s : GDX) if (s.startsWith(l + ".")) skip.add(s.substring(4, 12));
            built += ScreenWalk.walkLesson(browse, "com.bradenor.dalbetro.interaction.g10.s02." + l, skip.toArray(new String[0]));
        }
        assertTrue(built > 0);
    }

    /**
     * Lesson 16's sorting game: three items shown (each arc deals the next at its half sweep, 12 s of the
     * device's clock, so its call is made here), each in its side's column and seen, the latest answered
     * right in its own bin: the game scores it and deals on, the fourth item shown. (An item's stay, 28.7 s,
     * runs on a Timer of real time: the two items dealt here stay ten minutes, since an answered item whose
     * stay ends before its fade deals nothing, and the first item's may end, so the count is not checked
     * after the answer.) The first item's name, laid out away from the item's top-left corner, is seen whole
     * on the screen and drawn inside its own bounds.
     */
    @Test
    public void lessonSixteensGameDealsOnWhenTheLatestOfThreeItemsIsAnswered() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 2, 216, 16, 21601, "10/02", "grade10-v2/216.7z");
        new File(browse.getFilesDir(), "msdata/CBSE/10/02/16/AUD/cbse_g10_s02_l16_scl16.mp3").createNewFile();
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        com.bradenor.dalbetro.interaction.g10.s02.l16.t01.sc01.CustomView game = (com.bradenor.dalbetro.interaction.g10.s02.l16.t01.sc01.CustomView)
                ScreenWalk.shown(browse, "cbse_g10_s02_l16", new com.bradenor.dalbetro.interaction.g10.s02.l16.t01.sc01.ViewGenerator()::getView);
        android.view.View item = ((android.view.ViewGroup) game.currentLay1).getChildAt(0);
        android.view.View name = item.findViewById(com.bradenor.dalbetro.cbse.g08.s02.R.id.itemnametext1);
        assertNotEquals(0, name.getTop());
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(name.getGlobalVisibleRect(seen));
        assertEquals(name.getHeight(), seen.height());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(name.getWidth(), name.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        name.draw(new android.graphics.Canvas(bitmap));
        int inked = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (android.graphics.Color.alpha(bitmap.getPixel(x, y)) != 0) inked++;
        assertTrue(inked > 0);
        game.objectStayTime = 600_000;
        List<android.view.View> onScreen = new ArrayList<>(List.of(game.currentLay1));
        game.mDrawMyLayout.drawNextlayout(0);
        onScreen.add(game.currentLay1);
        game.mDrawMyLayout.drawNextlayout(1);
        onScreen.add(game.currentLay1);
        assertEquals(3, game.showingLayoutList.size());
        ScreenWalk.idle(100);
        int ans = game.ansList.get(game.indexList.get(2));
        android.view.View bin = ((android.view.ViewGroup) game.currentLay1).getChildAt(0).findViewById(ans == 1 ? com.bradenor.dalbetro.cbse.g08.s02.R.id.reduceLayout
                : ans == 2 ? com.bradenor.dalbetro.cbse.g08.s02.R.id.recycleLayout : com.bradenor.dalbetro.cbse.g08.s02.R.id.reuseLayout);
        onScreen.add(bin);
        for (android.view.View shown : onScreen) assertTrue(shown.getGlobalVisibleRect(seen));
        bin.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        bin.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        // A view animation steps one frame per run of the looper, so the clock moves on a frame at a time:
        // the star's 1 s rise, its 50 ms shrink and the item's 100 ms fade end within 1.6 s.
        for (int frame = 0; frame < 100; frame++)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        assertEquals(10, game.totalScore);
        assertTrue(game.showingLayoutList.containsKey(3));
        assertEquals(4, game.itemNo);
    }
}
