/*
 * Runs a grid-based geometry activity. A four-corner outline is drawn on the canvas. The learner
 * arms the slice tool and drags from one corner to the opposite corner, which cuts the outline
 * into two triangles. The learner can then drag and flip those triangles and submit. The
 * constructor builds everything in declareParams, draws the grids and the starting shape, and
 * starts narration. MyTouchListenerCanvas shares the snapped touch points, corner indices and drag
 * offsets with sliceShape, selectModShape, restrictMovt and createSelectionCoords. Submit reports
 * success only when evaluateShapeOverlap has found the halves stacked with opposite flips, and the
 * reset dialog rebuilds the starting state through initShape.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc19;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawDashedLine;
import com.bradenor.dalbetro.interaction.g08.s01.CanvasClasses.DrawShape;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MyTouchListenerClass;

import java.util.ArrayList;

/**
 * All state lives in public fields that the inner listener classes read and change directly, so
 * any listener's flag changes affect how the others behave.
 */
public class CustomView extends DisposableRelativeLayout {
    public Context ctx = null;
    public int lineColor, diagColor, toolbarColor, hlColor, shapeColor, shapeSelColor, shapeOverlapColor;
    public CanvasResourceUtil canvasObj;
    public MathsResourceUtil mathUtilObj;
    public RelativeLayout rootContainer, canvasLayout, hintLayout, feedbackLayout, defShapeLayout, ansLayout;
    public RelativeLayout layoutHFlip, layoutVFlip, layoutSlice;
    public LinearLayout feedbackPopup;
    public DrawShape drawShape, shape1, shape2, modShape;
    public DrawDashedLine drawLine;
    public TextView txtVwReset, txtVwShowAns, txtVwAns1, txtVwAnsMethod1, txtVwAnsMethod2;
    public ImageView homeIcon, infoIcon, imgVwDefShape, imgVwSubmit;
    /**
     * coordsShape1/2 are the shape-local triangle outlines handed to DrawShape. coordsSel1/2 are
     * the same triangles after any flips, moved to the shapes' current screen positions so
     * selectModShape can hit-test touches against them.
     */
    public Integer[][] coordsShape1, coordsShape2, coordsSel1, coordsSel2;
    /**
     * These fix where the outline and the halves are placed and the size of every DrawShape view;
     * the vertex tables are laid out inside this WIDTH by HEIGHT box.
     */
    public final int OFFSETX = ResourceUtil.getDpAsPixelX(240), OFFSETY = ResourceUtil.getDpAsPixelX(144);
    public final int WIDTH = ResourceUtil.getDpAsPixelX(432), HEIGHT = ResourceUtil.getDpAsPixelX(240);
    /**
     * isLineSelected means the slice tool is armed. isCreateLine means the current drag began on a
     * corner and is drawing a diagonal. isSliced means the halves exist. isOverlapped holds the
     * last overlap result. isScreenLaunch stays true until the hint is first dismissed.
     */
    public boolean isLineSelected, isCreateLine, isSliced, isOverlapped, isScreenLaunch;
    /**
     * diffX/diffY hold the grab offset between the snapped touch and the dragged shape's corner,
     * so the shape does not jump under the finger. diagPos1/diagPos2 index shapeCoords for the two
     * ends of the diagonal and are -1 until chosen.
     */
    public int diffX, diffY, diagPos1, diagPos2;
    /**
     * These are touch points snapped down to the BLOCK_SIZE grid: the start point on ACTION_DOWN
     * and the end point on each ACTION_MOVE, with the end point read again on ACTION_UP.
     */
    public int startX, startY, endX, endY;
    /**
     * This is false until the first ACTION_MOVE of a gesture. While it is true, each move removes
     * the previous dashed line before drawing a new one, so only one preview line is on screen.
     */
    public boolean firstMove;
    public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(48);
    /**
     * The initializer runs before any view is looked up, so every entry is null at this point;
     * declareParams replaces the array before the listeners are attached.
     */
    public View[] dualListenerArray = {layoutHFlip, layoutVFlip, layoutSlice, txtVwReset, imgVwSubmit, txtVwShowAns, infoIcon, homeIcon, txtVwAnsMethod1, txtVwAnsMethod2};
    /**
     * These are the names of the two narration clips that playAudio plays one after the other.
     */
    public String mPlayerVoice1, mPlayerVoice2;

    /**
     * Order matters here. shapeCoords must be set before declareParams passes it through
     * returnIntegerArr. declareParams must also have found canvasLayout and read lineColor before
     * createShape uses them.
     */
    public CustomView(Context context) {
        super(context);
        ctx = context;
        // The corners are listed in order around the outline, so the corner two places ahead (mod
        // 4) is always the diagonally opposite one. The ACTION_UP diagonal check relies on this.
        Integer[][] coords = {{96, 0}, {432, 0}, {336, 240}, {0, 240}};
        shapeCoords = coords;

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s01_l03_t02_sc19, null);
        addView(rootContainer);
        ResourceUtil.forceGcAndNotify();

        declareParams();
        canvasObj.createGrid(ctx, (RelativeLayout) findViewById(R.id.gridLayout));
        canvasObj.createGrid(ctx, (RelativeLayout) findViewById(R.id.defGridLayout));

        createShape(shapeCoords, 0, WIDTH, HEIGHT, OFFSETX, OFFSETY);
        // Starts the narration, then registers a screen-destroy hook that disposes the views and
        // releases the player.
        playAudio();
        disposeMediaPlayer();
    }

    /**
     * Looks up the views, attaches listeners and reads colours. It also replaces shapeCoords with
     * what mathUtilObj.returnIntegerArr returns, and every later corner comparison uses that
     * result.
     */
    private void declareParams() {

        canvasObj = CanvasResourceUtil.getInstance(ctx);
        mathUtilObj = MathsResourceUtil.getInstance();

        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
        feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
        defShapeLayout = (RelativeLayout) findViewById(R.id.defShapeLayout);
        ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);

        feedbackPopup = (LinearLayout) findViewById(R.id.feedBackPopup);

        imgVwDefShape = (ImageView) findViewById(R.id.imageViewDefShape);

        layoutHFlip = (RelativeLayout) findViewById(R.id.flipHToolLayout);
        layoutVFlip = (RelativeLayout) findViewById(R.id.flipVToolLayout);
        layoutSlice = (RelativeLayout) findViewById(R.id.sliceToolLayout);

        txtVwReset = (TextView) findViewById(R.id.textViewReset);
        imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);
        txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);

        infoIcon = (ImageView) findViewById(R.id.imageViewInfoIcon);
        homeIcon = (ImageView) findViewById(R.id.imageViewHomeIcon);

        txtVwAnsMethod1 = (TextView) findViewById(R.id.textViewAnsMethod1);
        txtVwAnsMethod2 = (TextView) findViewById(R.id.textViewAnsMethod2);
        txtVwAns1 = (TextView) findViewById(R.id.textViewAns);

        shapeCoords = mathUtilObj.returnIntegerArr(shapeCoords);

        // Rebuilt here because the field initializer ran while every one of these fields was still
        // null.
        dualListenerArray = new View[]{layoutHFlip, layoutVFlip, layoutSlice, txtVwReset, imgVwSubmit, txtVwShowAns, infoIcon, homeIcon, txtVwAnsMethod1, txtVwAnsMethod2};

        canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
        hintLayout.setOnClickListener(new MyclickListener());
        feedbackLayout.setOnClickListener(new MyclickListener());

        // Each listed view gets its own MyclickListener, which picks its action by view id.
        for (int i = 0; i < dualListenerArray.length; ++i)
            dualListenerArray[i].setOnClickListener(new MyclickListener());

        lineColor = getResources().getColor(R.color.l03_line_color);
        diagColor = getResources().getColor(R.color.l03_diagonal_line);
        toolbarColor = ctx.getResources().getColor(R.color.l03_toolbar_color);
        hlColor = ctx.getResources().getColor(R.color.l03_highlight_color);
        shapeSelColor = getResources().getColor(R.color.l03_selected_shape_color);
        shapeOverlapColor = getResources().getColor(R.color.l03_overlap_shape_color);

        // At rest the text buttons get a 1dp rounded outline. A 2dp outline marks a pressed button
        // or the currently chosen answer method, as with method 1 two lines down.
        mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
        mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
        mathUtilObj.fillRoundRectStroked(txtVwAnsMethod1, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
        mathUtilObj.fillRoundRectStroked(txtVwAnsMethod2, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));

        // Method 1's answer is the one shown first, so its button starts disabled, and the learner
        // can only switch to method 2.
        txtVwAnsMethod1.setEnabled(false);

        layoutHFlip.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolbarColor));
        layoutVFlip.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolbarColor));
        layoutSlice.setOnTouchListener(new MyTouchListenerClass(3, hlColor, toolbarColor));

        infoIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t1_11_17", "t1_11_16"));
        homeIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_04", "t2_09_03"));
        imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_07", "t2_09_06"));

        // ToolsTouchListener thickens the outline while a button is pressed and returns false, so
        // these views still receive their clicks.
        txtVwReset.setOnTouchListener(new ToolsTouchListener());
        txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
        txtVwAnsMethod1.setOnTouchListener(new ToolsTouchListener());
        txtVwAnsMethod2.setOnTouchListener(new ToolsTouchListener());

        // Starting state: nothing is armed, sliced or overlapped, no corner is chosen, and the
        // hint has not been dismissed yet.
        isCreateLine = isLineSelected = isSliced = isOverlapped = false;
        isScreenLaunch = true;
        diagPos1 = diagPos2 = -1;

        mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc18a";
        mPlayerVoice2 = "cbse_g08_s01_l03_t02_sc18b";
    }

    // The point lies inside the triangle when the three sub-triangle areas add up to the whole area.
    public boolean isInside(int x1, int y1, int x2, int y2, int x3, int y3, int x, int y) {
        // Worked example: for the triangle (0,0),(4,0),(0,4) and the point (1,1), A is 8 and
        // A1+A2+A3 is 4+2+2, so the method returns true. For the point (4,4), the sub-areas are
        // 8+8+8=24, so it returns false. Points on an edge also make the sums equal, so they count
        // as inside.
        float A = (float) Math.abs(1d * (x1 * (y2 - y3) + x2 * (y3 - y1) + x3 * (y1 - y2)) / 2d);
        float A1 = (float) Math.abs(1d * (x * (y2 - y3) + x2 * (y3 - y) + x3 * (y - y2)) / 2d);

        float A2 = (float) Math.abs(1d * (x1 * (y - y3) + x * (y3 - y1) + x3 * (y1 - y)) / 2d);

        float A3 = (float) Math.abs(1d * (x1 * (y2 - y) + x2 * (y - y1) + x * (y1 - y2)) / 2d);

        return (A == A1 + A2 + A3);
    }

    /**
     * Handles every button and overlay click by view id. Several cases toggle setEnabled on
     * canvasLayout and imgVwSubmit, which blocks drawing and submitting while an overlay is
     * showing.
     */
    class MyclickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.flipHToolLayout:
                    // modShape is non-null only after slicing and a successful selection, so
                    // shape1 and shape2 exist here. Toggling the scale between 1 and -1 mirrors
                    // the view about its centre. The overlap state and the hit-test tables both
                    // depend on the scale, so both are refreshed at once.
                    if (modShape != null) {
                        modShape.setScaleX(modShape.getScaleX() == -1 ? 1 : -1);

                        evaluateShapeOverlap();
                        createSelectionCoords();
                    }
                    break;
                case R.id.flipVToolLayout:
                    if (modShape != null) {
                        modShape.setScaleY(modShape.getScaleY() == -1 ? 1 : -1);

                        evaluateShapeOverlap();
                        createSelectionCoords();
                    }
                    break;
                case R.id.sliceToolLayout:
                    // Arms line mode, so the next ACTION_DOWN near a corner starts a diagonal. The
                    // button is disabled so it cannot be armed twice; sliceShape greys it out
                    // later.
                    layoutSlice.setEnabled(false);
                    layoutSlice.setBackgroundColor(Color.BLACK);
                    isLineSelected = true;
                    break;
                case R.id.textViewAnsMethod1:
                    // Moves the thick outline to method 1 and shows its answer image. The button
                    // for the answer on screen is the disabled one, so only the other method can
                    // be picked next.
                    mathUtilObj.fillRoundRectStroked(txtVwAnsMethod1, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
                    mathUtilObj.fillRoundRectStroked(txtVwAnsMethod2, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
                    ((ImageView) findViewById(R.id.imageViewAnsShape)).setImageBitmap(ResourceUtil.getPngBitmap("t2_18_05"));
                    txtVwAnsMethod1.setEnabled(false);
                    txtVwAnsMethod2.setEnabled(true);
                    break;
                case R.id.textViewAnsMethod2:
                    // This mirrors the method 1 case: method 2 gets the thick outline and its
                    // image, and method 1 becomes selectable again.
                    mathUtilObj.fillRoundRectStroked(txtVwAnsMethod1, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
                    mathUtilObj.fillRoundRectStroked(txtVwAnsMethod2, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
                    ((ImageView) findViewById(R.id.imageViewAnsShape)).setImageBitmap(ResourceUtil.getPngBitmap("t2_18_06"));
                    txtVwAnsMethod1.setEnabled(true);
                    txtVwAnsMethod2.setEnabled(false);
                    break;
                case R.id.feedbackLayout:
                    // Closes the feedback popup and hands input back to the canvas and the submit
                    // button.
                    AnimResourceUtil.fadeView(feedbackLayout, 1, 0, 300, 0);
                    AnimResourceUtil.transFadeView(feedbackPopup, 1, 0, 0, 0, 0, 60, 200, 0, false);
                    canvasLayout.setEnabled(true);
                    imgVwSubmit.setEnabled(true);
                    break;
                case R.id.imageViewSubmit:
                    // The answer counts as correct only if the most recent evaluateShapeOverlap
                    // set isOverlapped.
                    String feedback_txt = (isOverlapped) ? getResources().getString(R.string.positive_fb) : getResources().getString(R.string.negative_fb);
                    int color = (isOverlapped) ? getResources().getColor(R.color.l03_feedbackbg_correct) : getResources().getColor(R.color.l03_feedbackbg_incorrect);
                    // On a correct answer the hint is hidden and feedbackLayout is disabled, so
                    // tapping it no longer closes the popup, and the canvas and submit button stay
                    // disabled.
                    if (isOverlapped) {
                        findViewById(R.id.textViewFeedBackHint).setVisibility(View.INVISIBLE);
                        feedbackLayout.setEnabled(false);
                    }
                    txtVwAns1.setBackgroundColor(color);
                    AnimResourceUtil.fadeView(feedbackLayout, 0, 1, 300, 0);
                    AnimResourceUtil.transFadeView(feedbackPopup, 0, 1, 0, 60, 0, 0, 300, 0, false);
                    txtVwAns1.setText(feedback_txt);

                    // Input is blocked while the popup is up; the feedbackLayout case or the home
                    // icon case re-enables it.
                    imgVwSubmit.setEnabled(false);
                    canvasLayout.setEnabled(false);
                    break;
                case R.id.textViewReset:
                    // The confirmation is offered only when the canvas holds more than the single
                    // starting shape, for example after slicing.
                    if (canvasLayout.getChildCount() > 1) {
                        dispDialogBox();
                    }
                    break;
                case R.id.textViewShowAns:
                    // Opens the answer overlay and enables the home icon, which acts as its close
                    // control.
                    AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 0, 1, 200);
                    homeIcon.setEnabled(true);
                    txtVwShowAns.setEnabled(false);
                    break;
                case R.id.imageViewHomeIcon:
                    // Closes the answer overlay and re-enables the canvas and submit button, which
                    // may have been disabled by the submit case.
                    homeIcon.setEnabled(false);
                    txtVwShowAns.setEnabled(true);
                    AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 200);
                    canvasLayout.setEnabled(true);
                    imgVwSubmit.setEnabled(true);
                    break;
                case R.id.imageViewInfoIcon:
                    // Opens the hint and the default-shape panel together. hintLayout is enabled
                    // so that its own click case can close them.
                    AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight() - 41, 0, 1, 200);
                    AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight() - 41, 0, 1, 200);
                    hintLayout.setEnabled(true);
                    break;
                case R.id.hintLayout:
                    AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight() - 41, 1, 0, 200);
                    // On the first dismissal, createSnapShot copies the canvas into imgVwDefShape,
                    // and defShapeLayout is not faded out. Later dismissals fade it out instead.
                    // Clearing isScreenLaunch limits the snapshot to the first time.
                    if (isScreenLaunch) {
                        mathUtilObj.createSnapShot(canvasLayout, imgVwDefShape);
                    } else
                        AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight() - 41, 1, 0, 200);
                    hintLayout.setEnabled(false);
                    isScreenLaunch = false;
                    break;
            }
        }
    }

    /**
     * Returns false for every event so the normal click still fires. The click runs after
     * ACTION_UP is handled here, so for the method buttons the click case's 2dp or 1dp choice
     * overrides the 1dp reset applied here.
     */
    class ToolsTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
            else if (event.getAction() == MotionEvent.ACTION_UP)
                mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
            else
                return false;
            return false;
        }
    }

    /**
     * Plays the first clip with a completion listener that releases the player and then starts the
     * second clip, so the two run back to back.
     */
    private void playAudio() {
        MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ResourceUtil.releaseMediaPlayer();
                ResourceUtil.playAudio(mPlayerVoice2);
            }
        };
        ResourceUtil.playAudio(mPlayerVoice1, completionListener);
    }

    /**
     * Returns true for every event so the canvas receives the whole gesture from down to up.
     */
    class MyTouchListenerCanvas implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int eventAction = event.getAction();
            switch (eventAction) {
                case MotionEvent.ACTION_DOWN:
                    startX = (int) event.getX();
                    startY = (int) event.getY();
                    // Snaps down to the grid by removing the remainder. With a BLOCK_SIZE of 48
                    // px, x = 130 becomes 130 - 34 = 96.
                    startX -= startX % BLOCK_SIZE;
                    startY -= startY % BLOCK_SIZE;

                    isCreateLine = false;
                    // In line mode, a touch within one block of a corner (the half-open range
                    // corner - BLOCK_SIZE to corner + BLOCK_SIZE) snaps the start to that exact
                    // corner and begins a diagonal. Corners are tried in order and the first match
                    // wins.
                    if (isLineSelected) {
                        for (int i = 0; i < shapeCoords.length; ++i)
                            if (startX >= OFFSETX + shapeCoords[i][0] - BLOCK_SIZE
                                    && startX < OFFSETX + shapeCoords[i][0] + BLOCK_SIZE
                                    && startY >= OFFSETY + shapeCoords[i][1] - BLOCK_SIZE
                                    && startY < OFFSETY + shapeCoords[i][1] + BLOCK_SIZE) {

                                startX = OFFSETX + shapeCoords[i][0];
                                startY = OFFSETY + shapeCoords[i][1];

                                diagPos1 = i;

                                isCreateLine = true;
                                break;
                            }
                    }
                    // After slicing, each new touch chooses which half to drag. A touch outside
                    // both halves leaves modShape null, so nothing moves.
                    if (isSliced)
                        selectModShape();
                    break;
                case MotionEvent.ACTION_MOVE:
                    endX = (int) event.getX();
                    endY = (int) event.getY();
                    endX -= endX % BLOCK_SIZE;
                    endY -= endY % BLOCK_SIZE;

                    // Clamping applies only when dragging a shape, not while drawing a diagonal.
                    if (modShape != null && !isCreateLine)
                        restrictMovt();

                    // Removes the previous preview line before createLine adds the next one. On
                    // the first move of a gesture no line exists yet, so nothing is removed.
                    if (firstMove && isCreateLine)
                        canvasLayout.removeView(drawLine);

                    if (isLineSelected && isCreateLine)
                        createLine(diagColor);

                    // Keeps the grab offset so the shape follows the finger in grid steps. Overlap
                    // is rechecked on every move so the colours update live.
                    if (modShape != null) {
                        modShape.setX(endX - diffX);
                        modShape.setY(endY - diffY);
                        evaluateShapeOverlap();
                    }
                    firstMove = true;
                    break;

                case MotionEvent.ACTION_UP:
                    if (isCreateLine) {
                        canvasLayout.removeView(drawLine);

                        isCreateLine = false;
                        // Picks the opposite corner: start 0 gives 2, 1 gives 3, and 3 gives
                        // (3+2)%4 = 1. The cut is accepted if the drag ends exactly on that corner
                        // or if mathUtilObj.isInside accepts the end point for it.
                        diagPos2 = (diagPos1 + 2) % 4;
                        isCreateLine = (endX == OFFSETX + shapeCoords[diagPos2][0] && endY == OFFSETY + shapeCoords[diagPos2][1])
                                || mathUtilObj.isInside(new int[]{shapeCoords[diagPos2][0], shapeCoords[diagPos2][1]}, endX, endY, OFFSETX, OFFSETY);

                        if (isCreateLine) {

                            // Removes the whole outline (view id 0) before sliceShape adds the two
                            // halves in its place.
                            canvasLayout.removeView(findViewById(0));
                            sliceShape();
                        }
                    }
                    // Drags move the halves, so the hit-test tables are rebuilt from the new
                    // positions when the finger lifts.
                    if (isSliced)
                        createSelectionCoords();

                    firstMove = false;
                    break;
            }
            return true;
        }

    }

    /**
     * Picks vertex lists by diagonal and flip state. Corners 0 or 2 cut along (96,0)-(336,240);
     * corners 1 or 3 cut along (432,0)-(0,240). A flip mirrors each vertex inside the 432 by 240
     * box, so x becomes 432 - x. For example, (96,0),(432,0),(336,240) under a horizontal flip
     * becomes (336,0),(0,0),(96,240).
     */
    private void createSelectionCoords() {
        if (!(diagPos1 == 1 || diagPos1 == 3))
            if (shape1.getScaleX() == 1f && shape1.getScaleY() == 1f)
                coordsSel1 = mathUtilObj.returnIntegerArr(new Integer[][]{{96, 0}, {432, 0}, {336, 240}});
            else if (shape1.getScaleX() == -1f && shape1.getScaleY() == 1f)
                coordsSel1 = mathUtilObj.returnIntegerArr(new Integer[][]{{0, 0}, {336, 0}, {96, 240}});
            else if (shape1.getScaleX() == 1f && shape1.getScaleY() == -1f)
                coordsSel1 = mathUtilObj.returnIntegerArr(new Integer[][]{{96, 240}, {432, 240}, {336, 0}});
            else
                coordsSel1 = mathUtilObj.returnIntegerArr(new Integer[][]{{0, 240}, {336, 240}, {96, 0}});

        else {
            if (shape1.getScaleX() == 1f && shape1.getScaleY() == 1f)
                coordsSel1 = mathUtilObj.returnIntegerArr(new Integer[][]{{96, 0}, {432, 0}, {0, 240}});
            else if (shape1.getScaleX() == -1f && shape1.getScaleY() == 1f)
                coordsSel1 = mathUtilObj.returnIntegerArr(new Integer[][]{{0, 0}, {336, 0}, {432, 240}});
            else if (shape1.getScaleX() == 1f && shape1.getScaleY() == -1f)
                coordsSel1 = mathUtilObj.returnIntegerArr(new Integer[][]{{0, 0}, {96, 240}, {432, 240}});
            else
                coordsSel1 = mathUtilObj.returnIntegerArr(new Integer[][]{{0, 240}, {336, 240}, {432, 0}});
        }

        if (!(diagPos1 == 1 || diagPos1 == 3))
            if (shape2.getScaleX() == 1f && shape2.getScaleY() == 1f)
                coordsSel2 = mathUtilObj.returnIntegerArr(new Integer[][]{{336, 240}, {0, 240}, {96, 0}});
            else if (shape2.getScaleX() == -1f && shape2.getScaleY() == 1f)
                coordsSel2 = mathUtilObj.returnIntegerArr(new Integer[][]{{96, 240}, {432, 240}, {336, 0}});
            else if (shape2.getScaleX() == 1f && shape2.getScaleY() == -1f)
                coordsSel2 = mathUtilObj.returnIntegerArr(new Integer[][]{{0, 0}, {336, 0}, {96, 240}});
            else
                coordsSel2 = mathUtilObj.returnIntegerArr(new Integer[][]{{96, 0}, {432, 0}, {336, 240}});
        else {
            if (shape2.getScaleX() == 1f && shape2.getScaleY() == 1f)
                coordsSel2 = mathUtilObj.returnIntegerArr(new Integer[][]{{432, 0}, {336, 240}, {0, 240}});
            else if (shape2.getScaleX() == -1f && shape2.getScaleY() == 1f)
                coordsSel2 = mathUtilObj.returnIntegerArr(new Integer[][]{{0, 0}, {96, 240}, {432, 240}});
            else if (shape2.getScaleX() == 1f && shape2.getScaleY() == -1f)
                coordsSel2 = mathUtilObj.returnIntegerArr(new Integer[][]{{0, 0}, {336, 0}, {432, 240}});
            else
                coordsSel2 = mathUtilObj.returnIntegerArr(new Integer[][]{{96, 0}, {432, 0}, {0, 240}});
        }

        // Every table has three rows, so one loop over coordsShape1's length covers both. Adding
        // each shape's X and Y moves the local vertices to screen positions that can be compared
        // with touch points.
        for (int i = 0; i < coordsShape1.length; ++i) {
            coordsSel1[i][0] += (int) (shape1.getX());
            coordsSel1[i][1] += (int) (shape1.getY());

            coordsSel2[i][0] += (int) (shape2.getX());
            coordsSel2[i][1] += (int) (shape2.getY());
        }
    }

    /**
     * First restores normal colours if the previous check found an overlap, then tests again. A
     * match needs equal positions and different X and Y scales. For example, shape2
     * (336,240),(0,240),(96,0) flipped both ways becomes (96,0),(432,0),(336,240), which is
     * exactly shape1.
     */
    private void evaluateShapeOverlap() {

        if (isOverlapped) {
            shape1.setColors(shapeColor, lineColor, 0);
            shape2.setColors(shapeColor, lineColor, 0);
            modShape.setColors(shapeSelColor, shapeSelColor, 0);
        }
        if (shape1.getX() == shape2.getX() && shape1.getY() == shape2.getY()
                && shape1.getScaleX() != shape2.getScaleX() && shape1.getScaleY() != shape2.getScaleY()) {
            shape1.setColors(shapeOverlapColor, shapeOverlapColor, 76);
            shape2.setColors(shapeOverlapColor, shapeOverlapColor, 76);
            isOverlapped = true;
        } else
            isOverlapped = false;
    }

    /**
     * This starts as the four corner points in order around the outline, and declareParams
     * replaces it with returnIntegerArr's result.
     */
    public Integer shapeCoords[][];

    /**
     * Copies the rows into a list for DrawShape and sizes the view to the given box. The id is 0
     * for the whole outline, and 1001 and 1002 for the halves, which sliceShape later looks up.
     */
    private void createShape(Integer[][] coords, int id, int width, int height, int X, int Y) {
        ArrayList<Integer[]> modCoords = new ArrayList<Integer[]>();
        for (int i = 0; i < coords.length; ++i)
            modCoords.add(coords[i]);

        drawShape = new DrawShape(ctx, modCoords, lineColor, lineColor, Color.TRANSPARENT, ResourceUtil.getDpAsPixelX(2));
        drawShape.setId(id);
        drawShape.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        canvasLayout.addView(drawShape);

        drawShape.setX(X);
        drawShape.setY(Y);
    }

    /**
     * A new line view is added on each move; the canvas touch handler removes the previous one
     * first.
     */
    private void createLine(int color) {
        drawLine = new DrawDashedLine(ctx, startX, startY, endX, endY, color, ResourceUtil.getDpAsPixelX(2));
        canvasLayout.addView(drawLine);
    }

    /**
     * Clears the canvas and the slicing and selection state, then redraws the whole outline and
     * restores the slice tool and input.
     */
    private void initShape() {
        canvasLayout.removeAllViews();
        isSliced = isLineSelected = isOverlapped = false;
        modShape = null;
        createShape(shapeCoords, 0, WIDTH, HEIGHT, OFFSETX, OFFSETY);

        layoutSlice.setBackgroundColor(toolbarColor);
        layoutSlice.setEnabled(true);
        layoutSlice.setAlpha(1);
        imgVwSubmit.setEnabled(true);
        canvasLayout.setEnabled(true);
    }

    /**
     * The diagonal chosen in diagPos1 decides which pair of triangles is created.
     */
    private void sliceShape() {
        if (!(diagPos1 == 1 || diagPos1 == 3)) {
            coordsShape1 = mathUtilObj.returnIntegerArr(new Integer[][]{{96, 0}, {432, 0}, {336, 240}});
            coordsShape2 = mathUtilObj.returnIntegerArr(new Integer[][]{{336, 240}, {0, 240}, {96, 0}});

            // One half is shifted right by two blocks so the two halves start visibly apart:
            // shape1 for the 0/2 cut, shape2 for the 1/3 cut.
            createShape(coordsShape1, 1001, WIDTH, HEIGHT, OFFSETX + 2 * BLOCK_SIZE, OFFSETY);
            createShape(coordsShape2, 1002, WIDTH, HEIGHT, OFFSETX, OFFSETY);
        } else {
            coordsShape1 = mathUtilObj.returnIntegerArr(new Integer[][]{{96, 0}, {432, 0}, {0, 240}});
            coordsShape2 = mathUtilObj.returnIntegerArr(new Integer[][]{{432, 0}, {336, 240}, {0, 240}});

            createShape(coordsShape1, 1001, WIDTH, HEIGHT, OFFSETX, OFFSETY);
            createShape(coordsShape2, 1002, WIDTH, HEIGHT, OFFSETX + 2 * BLOCK_SIZE, OFFSETY);
        }
        // The halves are found by the ids given in createShape, so those ids must stay unique on
        // the canvas.
        shape1 = (DrawShape) findViewById(1001);
        shape2 = (DrawShape) findViewById(1002);

        createSelectionCoords();

        layoutSlice.setBackgroundColor(toolbarColor);
        layoutSlice.setEnabled(false);
        layoutSlice.setAlpha(0.3f);

        // Line mode ends and drag mode begins, so later touches select halves instead of starting
        // diagonals.
        isLineSelected = false;
        isSliced = true;
    }

    // Keeps the dragged shape within the grid bounds.
    private void restrictMovt() {
        // Clamps the shape's left edge to 96 dp and its right edge to 912 dp, and likewise its top
        // and bottom to 96 dp and 528 dp. With diffX = 48 and a 96 dp bound of 96 px, endX = 100
        // gives 52, which is under 96, so endX becomes 144 and the shape sits at 96.
        if (endX - diffX < ResourceUtil.getDpAsPixelX(96))
            endX = ResourceUtil.getDpAsPixelX(96) + diffX;
        else if (endX - diffX + modShape.getWidth() > ResourceUtil.getDpAsPixelX(912))
            endX = ResourceUtil.getDpAsPixelX(912) + diffX - modShape.getWidth();

        if (endY - diffY < ResourceUtil.getDpAsPixelX(96))
            endY = ResourceUtil.getDpAsPixelX(96) + diffY;
        else if (endY - diffY + modShape.getHeight() > ResourceUtil.getDpAsPixelX(528))
            endY = ResourceUtil.getDpAsPixelX(528) + diffY - modShape.getHeight();
    }

    /**
     * diffX and diffY are set to -1 when no half is hit, and they are only read while modShape is
     * non-null.
     */
    private void selectModShape() {
        modShape = null;
        diffY = diffX = -1;
        // shape1 is tested first, so where both triangles contain the point, shape1 is picked.
        if (isInside(coordsSel1[0][0], coordsSel1[0][1], coordsSel1[1][0], coordsSel1[1][1],
                coordsSel1[2][0], coordsSel1[2][1], startX, startY))
            modShape = shape1;
        else if (isInside(coordsSel2[0][0], coordsSel2[0][1], coordsSel2[1][0], coordsSel2[1][1],
                coordsSel2[2][0], coordsSel2[2][1], startX, startY))
            modShape = shape2;

        // Normal colours are restored only when the halves are not overlapped, so the overlap tint
        // is kept while they coincide.
        if (!isOverlapped) {
            shape1.setColors(shapeColor, lineColor, 0);
            shape2.setColors(shapeColor, lineColor, 0);
        }

        if (modShape != null) {
            diffX = (int) (startX - modShape.getX());
            diffY = (int) (startY - modShape.getY());
            modShape.setColors(shapeSelColor, shapeSelColor, 0);
        }
    }

    /**
     * Registers a hook that, when the screen is destroyed, disposes the child views and releases
     * the media player.
     */
    private void disposeMediaPlayer() {
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Asks before resetting; the positive button rebuilds the start state through initShape.
     */
    public void dispDialogBox() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setIcon(new BitmapDrawable(getResources(),
                ResourceUtil.getPngBitmap("t1_15_23")));
        ViewHelper.setDialogTitle(ctx, R.string.alert_title, builder);
        ViewHelper.setDialogMessage(ctx, R.string.alert_message, builder);
        builder.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive),
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog, int a) {
                        initShape();
                    }
                });

        // The negative listener does nothing, so the dialog simply closes and the current shapes
        // stay as they are.
        builder.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {

                    }
                });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

}
