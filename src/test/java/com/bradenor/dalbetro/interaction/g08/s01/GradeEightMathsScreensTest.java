package com.bradenor.dalbetro.interaction.g08.s01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.app.AppRunner;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.ScreenWalk;
import com.bradenor.dalbetro.interaction.g08.s01.l03.commonclasses.CustomViewFITB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.core.ResourceUtil;

/**
 * Grade 8 maths, lessons 1 and 3 to 16: with a lesson's archive extracted and its first topic opened in
 * ScreenBrowseActivity, every screen of the lesson is built by its ViewGenerator, its posted work
 * runs and each clickable view it shows is clicked; and lesson 13's first topic pages through from
 * its start. Lesson 14 has no row in the content tables and its folder no ViewGenerator: nothing
 * opens its screens, so there is none to walk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradeEightMathsScreensTest {
    private static final String PART = "com.bradenor.dalbetro.interaction.g08.s01.l";
    private final AppRunner runner = new AppRunner();

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Opens lesson (id, number) at its first topic with its archive and walks its screens, each one
     * tried; the failures are told together.
     */
    private void walk(int lessonId, int lessonNum, int firstTopic, String... skip) throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, lessonId, lessonNum, firstTopic, "08/01",
                "grade08-v2/" + lessonId + ".7z");
        assertTrue(ScreenWalk.walkLesson(browse, String.format("%s%02d", PART, lessonNum), skip) > 0);
    }

    /** Topic 1 is walked by LessonOneTopicOneScreensTest, which lets each narration run to its end first. */
    @Test
    public void lessonOne() throws Exception {
        walk(40, 1, 4001, "t01.sc01", "t01.sc02", "t01.sc03", "t01.sc04", "t01.sc05", "t01.sc29", "t01.sc30",
                "t01.sc31", "t01.sc32", "t01.sc33", "t01.sc34");
    }

    @Test
    public void lessonThree() throws Exception {
        walk(42, 3, 4201);
    }

    /** Lesson 3's parallelogram blanks (t02.sc21): 5 typed in both blanks that take 8 and 5 in either order is wrong. */
    @Test
    public void lessonThreesSwappableBlanksTakeEachAnswerOnce() throws Exception {
        ScreenBrowseActivity browse = lessonShown(42, 3, 4201);
        CustomViewFITB screen = show(browse, (CustomViewFITB) new com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc21.ViewGenerator().getView(browse));
        String[] typed = {"5", "5", "5", "26"}; // BC = AD, then 8 + 5 + _ + _ = _
        for (int i = 0; i < typed.length; i++) {
            tapOn(screen.editTxtArr[i]);
            for (char digit : typed[i].toCharArray()) screen.keyboardTxtArray[digit - '0'].performClick();
        }
        screen.spinnerArr[0].setSelection(2); // Opposite
        screen.spinnerArr[1].setSelection(1); // AB
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.imgVwCheck.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(browse.getString(R.string.negative_fb), screen.txtVwResp.getText().toString());
    }

    /** Lesson 9's identity screen (t03.sc04): A and B typed, then the option that also needs x; Go waits for x. */
    @Test
    public void lessonNinesGoWaitsForXOnTheFourthOption() throws Exception {
        ScreenBrowseActivity browse = lessonShown(48, 9, 4802);
        com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc04.CustomView screen = show(browse, (com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc04.CustomView)
                new com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc04.ViewGenerator().getView(browse));
        // The keys type their labels, which the layout here leaves out.
        for (int i = 0; i < 10; i++) screen.keypadTxtVw[i].setText(String.valueOf(i));
        tapOn(screen.optionsLayout[0], screen.keypadTxtVw[3], screen.edtTxtExpArr[1], screen.keypadTxtVw[4]);
        assertTrue(screen.imgVwGo.isEnabled());
        tapOn(screen.optionsLayout[3], screen.imgVwGo);
        assertFalse(screen.imgVwGo.isEnabled());
    }

    @Test
    public void lessonFour() throws Exception {
        walk(43, 4, 4301);
    }

    @Test
    public void lessonFive() throws Exception {
        walk(44, 5, 4401);
    }

    @Test
    public void lessonSix() throws Exception {
        walk(45, 6, 4501);
    }

    @Test
    public void lessonSeven() throws Exception {
        walk(46, 7, 4601);
    }

    @Test
    public void lessonEight() throws Exception {
        walk(47, 8, 4701);
    }

    @Test
    public void lessonNine() throws Exception {
        walk(48, 9, 4802);
    }

    @Test
    public void lessonTen() throws Exception {
        walk(49, 10, 4901);
    }

    /** Lesson 7's cube root of 1728: Check before factorising, its feedback tapped away, a typed root is not judged. */
    @Test
    public void lessonSevensCubeRootIsNotTakenBeforeFactorising() throws Exception {
        ScreenBrowseActivity browse = lessonShown(46, 7, 4601);
        com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc06.CustomView screen = show(browse,
                (com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc06.CustomView)
                        new com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc06.ViewGenerator().getView(browse));
        // The keys' digits, which the stand-in layout does not carry.
        for (int i = 0; i < screen.keypadTxtVw.length; i++) screen.keypadTxtVw[i].setText(String.valueOf(i));
        tapOn(screen.instLayout, screen.checkBtn, screen.feedbackLayout, screen.edtTxtOutput,
                screen.keypadTxtVw[1], screen.keypadTxtVw[2], screen.checkBtn);
        assertEquals("You have not factorised the number.", screen.txtVwOutput.getText().toString());
    }

    /** Lesson 10's map distance: a lone dot entered and checked is judged wrong. */
    @Test
    public void lessonTensDistanceOfALoneDotIsJudgedWrong() throws Exception {
        ScreenBrowseActivity browse = lessonShown(49, 10, 4901);
        com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc20.CustomView screen = show(browse,
                (com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc20.CustomView)
                        new com.bradenor.dalbetro.interaction.g08.s01.l10.t02.sc20.ViewGenerator().getView(browse));
        screen.keypadTxtVw[10].setText("."); // the dot key's label, which the stand-in layout does not carry
        tapOn(screen.editTxtAns, screen.keypadTxtVw[10], screen.imgVwEnter, screen.imgVwCheck);
        assertEquals("That is incorrect!\nTry again.", screen.txtVwAns.getText().toString());
    }

    /** Lesson (id, number) opened at its first topic with its archive, its images' names set as the walk sets them. */
    private ScreenBrowseActivity lessonShown(int lessonId, int lessonNum, int firstTopic) throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, lessonId, lessonNum, firstTopic, "08/01",
                "grade08-v2/" + lessonId + ".7z");
        ResourceUtil.lessonPrefix = String.format("cbse_g08_s01_l%02d", lessonNum);
        return browse;
    }

    /** The screen added to the activity, its posted work run. */
    private static <T extends View> T show(ScreenBrowseActivity browse, T screen) {
        browse.addContentView(screen, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return screen;
    }

    /** A finger put down on each view's corner and lifted, half a second apart, as the views' touch listeners take it. */
    private static void tapOn(View... views) {
        for (View view : views) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void lessonEleven() throws Exception {
        walk(50, 11, 5001);
    }

    @Test
    public void lessonTwelve() throws Exception {
        walk(51, 12, 5101);
    }

    @Test
    public void lessonThirteen() throws Exception {
        walk(52, 13, 5201);
    }

    @Test
    public void lessonFifteen() throws Exception {
        walk(54, 15, 5401);
    }

    /**
     * Lesson 15's walk graph (t02.sc04): the last check point joined to a point off the graph,
     * then Done. The line marks no step of the graph, and the learner is told the points are missing.
     */
    @Test
    public void lessonFifteensLineToAStrayPointIsJudgedWithoutACrash() throws Exception {
        ScreenBrowseActivity browse = lessonShown(54, 15, 5401);
        com.bradenor.dalbetro.interaction.g08.s01.l15.t02.sc04.CustomView screen = show(browse,
                (com.bradenor.dalbetro.interaction.g08.s01.l15.t02.sc04.CustomView)
                        new com.bradenor.dalbetro.interaction.g08.s01.l15.t02.sc04.ViewGenerator().getView(browse));
        int b = screen.BLOCK_SIZE;
        drag(screen.canvasLayout, 6 * b, 2 * b, 6 * b, 2 * b); // the last check point, (6, 2) on the grid
        drag(screen.canvasLayout, 2 * b, 2 * b, 2 * b, 2 * b); // a point off the graph
        drag(screen.canvasLayout, 6 * b, 2 * b, 2 * b, 2 * b);
        tapOn(screen.imgVwDone);
        assertEquals("You have not plotted all the points.", screen.txtVwResp.getText().toString());
    }

    /** Lesson 15's polygon (t01.sc20): three edges, one of them drawn twice, leave the outline open. */
    @Test
    public void lessonFifteensEdgeDrawnTwiceDoesNotCloseThePolygon() throws Exception {
        ScreenBrowseActivity browse = lessonShown(54, 15, 5401);
        com.bradenor.dalbetro.interaction.g08.s01.l15.t01.sc20.CustomView screen = show(browse,
                (com.bradenor.dalbetro.interaction.g08.s01.l15.t01.sc20.CustomView)
                        new com.bradenor.dalbetro.interaction.g08.s01.l15.t01.sc20.ViewGenerator().getView(browse));
        int b = screen.BLOCK_SIZE;
        int[][] corners = {{b, b}, {5 * b, b}, {9 * b, 5 * b}, {9 * b, 9 * b}};
        for (int[] corner : corners) drag(screen.canvasLayout, corner[0], corner[1], corner[0], corner[1]);
        for (int i = 0; i < 3; i++)
            drag(screen.canvasLayout, corners[i][0], corners[i][1], corners[i + 1][0], corners[i + 1][1]);
        drag(screen.canvasLayout, corners[0][0], corners[0][1], corners[1][0], corners[1][1]);
        tapOn(screen.imgVwCheck);
        assertTrue(screen.txtVwResponse.getText().toString().startsWith("This shape is not a simple polygon."));
    }

    /** A finger put down at (x1, y1) on the view, moved to (x2, y2) when that is elsewhere, and lifted there. */
    private static void drag(View view, int x1, int y1, int x2, int y2) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        if (x1 != x2 || y1 != y2)
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x2, y2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void lessonSixteen() throws Exception {
        walk(55, 16, 5501);
    }

    @Test
    public void lessonThirteenPagesFromItsStart() throws Exception {
        ScreenBrowseActivity browse = ScreenWalk.open(runner, 1, 52, 13, 5201, "08/01", "grade08-v2/52.7z");
        for (int i = 0; i < 8; i++) {
            final int position = i;
            assertTrue(runner.runUntil(() -> ResourceUtil.isScreenLoaded
                    && ScreenBrowseActivity.currentPosition == position, 90000));
            assertEquals(520101 + i, browse.currentBean.getScreenId());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (i < 7) assertTrue(browse.swipeToNext());
        }
    }

    /**
     * Lesson 11's area screen (t01.sc03), as a learner uses its keypad: 16 is checked, reset, then
     * 15.7, the lowest answer it accepts, is typed and checked. Reset must not leave the old
     * answer's length in the way of the first key, and 15.7 must be judged right.
     */
    @Test
    public void lessonElevensAreaScreenTakesAKeyAfterResetAndTheLowestAnswer() throws Exception {
        ScreenBrowseActivity browse = lessonShown(50, 11, 5001);
        com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc03.CustomView screen = show(browse,
                (com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc03.CustomView)
                        new com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc03.ViewGenerator().getView(browse));
        View enter = screen.findViewById(R.id.imageViewEnter);
        // Keys are numbered 1000 + digit; 1010 is the point.
        tapOn(screen.findViewById(1001), screen.findViewById(1006), enter, screen.resetbtn);
        tapOn(screen.findViewById(1001), screen.findViewById(1005), screen.findViewById(1010), screen.findViewById(1007), enter);
        assertEquals("15.7", screen.areaedittext.getText().toString());
        assertTrue(screen.welldonemsgtxtview.getText().toString().startsWith("Well Done"));
    }

    /**
     * Lesson 11's t01.sc21: a press inside a corner's box, just above and left of the corner,
     * starts a line from that corner.
     */
    @Test
    public void lessonElevensCornerTakesAPressUpAndLeftOfIt() throws Exception {
        ScreenBrowseActivity browse = lessonShown(50, 11, 5001);
        com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc21.CustomView screen = show(browse,
                (com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc21.CustomView)
                        new com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc21.ViewGenerator().getView(browse));
        int near = screen.fingureTolelence - 1;
        screen.myGridView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                screen.shape3[0][0] - near, screen.shape3[0][1] - near, 0));
        assertEquals(0, screen.modCornerVal);
    }
}
