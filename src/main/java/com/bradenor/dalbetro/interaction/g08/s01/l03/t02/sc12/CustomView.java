/*
 * Runs one interactive screen in which the learner drags the four vertices of a quadrilateral on a
 * grid, across four screens that each start from a preset shape. A drag snaps the touch to the
 * grid and clamps it to the drawing area. It then writes the point into the shared `shapeCoords`
 * array, redraws that vertex and the stroke shape, and recomputes the markers that show opposite
 * sides as parallel. Submit rejects crossing sides or repeated vertices, and accepts the shape
 * only when a parallel marker is showing. Page buttons and flings on the snapshot change
 * `screenCtr` and reload that screen's preset. The stroke shape is always taken to be the last
 * child of `canvasLayout`, so each redraw removes that child before adding a new one.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l03.t02.sc12;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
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
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MyTouchListenerClass;

/**
 * Holds every view and all state for the screen: four preset point sets, the editable copy
 * `shapeCoords`, the current screen number, and whether the hint has not yet been closed.
 */
public class CustomView extends DisposableRelativeLayout {
    // Params declared here
    public Context ctx=null;
    /**
     * `startX`/`startY` hold the snapped touch-down point and `endX`/`endY` the snapped, clamped
     * drag point. `modCornerVal` is the index of the grabbed vertex, or -1 when no vertex is
     * grabbed.
     */
    public int startX, startY, endX, endY, modCornerVal, lineColor, vertexColor, hlColor;
    /**
     * `BLOCK_SIZE` is the grid step in pixels for 24dp. It is used three ways: to snap touches, as
     * the half-width of a vertex's hit window, and as the lowest coordinate a dragged vertex may
     * take.
     */
    public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(24), vertexRadius = ResourceUtil.getDpAsPixelX(6);
    public RelativeLayout rootContainer, canvasLayout, hintLayout, lineEqLayout, defShapeLayout, vertexLayout, toastLayout;
    public ImageView[] eqArray;
    public LinearLayout toastPopup;
    public ImageView imgVwSnapShot, imgVwDefShape, infoIcon, imgVwResp, imgVwSubmit;
    public TextView txtVwReset, txtVwCloseToast, txtVwPage1, txtVwPage2, txtVwPage3, txtVwPage4;
    public CanvasResourceUtil canvasObj;
    public MathsResourceUtil mathUtilObj;
    public boolean isScreenLaunch;
    public GestureDetector gestureDetector;
    public String mPlayerVoice1;
    /**
     * These arrays are built while the view fields are still null, so they start as four null
     * slots. `declareParams` fills each slot as it finds the view, in the orders reset, submit,
     * info, close and page 1 to 4.
     */
    public View[] clickListenerArray = {txtVwReset, imgVwSubmit, infoIcon, txtVwCloseToast};
    public TextView[] pageNoArray = {txtVwPage1, txtVwPage2, txtVwPage3, txtVwPage4};

    // Array of points which is stored in a list to form a shape
    public Integer[][] coordsShape1, coordsShape2, coordsShape3, coordsShape4;
    /**
     * `resetShapePoints` makes this a new array for each screen. Drags replace its elements rather
     * than the preset's, so `checkShape` can still compare against the untouched preset.
     */
    public Integer[][] shapeCoords; // contains the user touched values
    /**
     * Current screen, counted from 1. The fling bounds and page buttons keep it between 1 and 4.
     * It selects the preset, the page label and the x position of the response icon.
     */
    public int screenCtr=1;

    /*
     * CONSTRUCTOR
     */
    public CustomView(Context ctx) {
        // The presets below are set before `declareParams` runs, because `declareParams` passes
        // them through `returnIntegerArr` and keeps the results.
        super(ctx);
        /*
         * DEFININGG THE COORDINATES FOR THE DIFF SCREENS
         */
        coordsShape1 = new Integer[][] // Screen1
                {
                        {432, 144},
                        {672, 288},
                        {432, 384},
                        {240, 288}
                };
        coordsShape2 = new Integer[][] // Screen2
                {
                        {336, 144},
                        {624, 144},
                        {624, 384},
                        {240, 336}
                };

        coordsShape3 = new Integer[][] // Screen3
                {
                        {480, 144},
                        {624, 288},
                        {480, 384},
                        {192, 288}
                };

        coordsShape4 = new Integer[][] // Screen4
                {
                        {240, 192},
                        {576, 144},
                        {672, 384},
                        {336, 384}
                };
        // `ctx` must be stored before `declareParams`, which hands it to
        // `CanvasResourceUtil.getInstance` and the touch listeners.
        this.ctx = ctx;
        LayoutInflater linf = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) linf.inflate(R.layout.cbse_g08_s01_l03_t02_sc12, null);
        addView(rootContainer);
        ResourceUtil.forceGcAndNotify();
        // Must run before `createGrid` and `resetShapePoints`: it assigns `canvasObj`, the layouts
        // and the colours, and sets `isScreenLaunch` to true.
        declareParams();
        canvasObj.createGrid(ctx, (RelativeLayout) findViewById(R.id.gridLayout));
        canvasObj.createGrid(ctx, (RelativeLayout) findViewById(R.id.defGridLayout));
        // `isScreenLaunch` is true at this point, so the first screen's vertices are drawn into
        // `defShapeLayout` as well as `vertexLayout`. Their fade starts after 800.
        resetShapePoints(coordsShape1, 800);

        /*
         * Creating the line shape
         * Params for creating the shape :
         * 1.context.     2.Layout in which Views are to be added.    3.Int array containing the points of shape....
         * 4.Color of the lines in the shape.    5.Stroke with of the line.
         */
        canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);

        // `mPlayerVoice1` was assigned inside `declareParams`. `disposeMediaPlayer` then registers
        // the cleanup that runs when the screen is destroyed.
        ResourceUtil.playAudio(mPlayerVoice1);
        disposeMediaPlayer();
    }

    /*
     * DECLARING PARAMTERS
     */
    private void declareParams() {

        // Both helpers come from `getInstance`, so every call here goes through the same shared
        // objects.
        canvasObj = CanvasResourceUtil.getInstance(ctx); // singleton class for draw over canvas.
        mathUtilObj = MathsResourceUtil.getInstance(); // very useful class for the overall template

        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        hintLayout = (RelativeLayout) findViewById(R.id.hintLayout);
        lineEqLayout = (RelativeLayout) findViewById(R.id.lineEqualityLayout);
        defShapeLayout = (RelativeLayout) findViewById(R.id.defShapeLayout);
        vertexLayout = (RelativeLayout) findViewById(R.id.vertexLayout);
        toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);
        toastPopup = (LinearLayout) findViewById(R.id.toastPopup);

        // Four parallel-side markers: slots 0 and 1 mark the first pair of opposite sides found
        // parallel, and slots 2 and 3 the second pair.
        eqArray = new ImageView[4];

        /*
         * Declaration of ImageViews
         */
        imgVwResp = (ImageView) findViewById(R.id.imageViewResp);
        imgVwSnapShot = (ImageView) findViewById(R.id.imageViewSnapShot);
        imgVwDefShape = (ImageView) findViewById(R.id.imageViewDefShape);
        eqArray[0] = (ImageView) findViewById(R.id.imageViewEq1);
        eqArray[1] = (ImageView) findViewById(R.id.imageViewEq2);
        eqArray[2] = (ImageView) findViewById(R.id.imageViewEq3);
        eqArray[3] = (ImageView) findViewById(R.id.imageViewEq4);

        /*
         * Declaration for the TextViews
         */
        clickListenerArray[0]=txtVwReset = (TextView) findViewById(R.id.textViewReset);
        clickListenerArray[1]=imgVwSubmit = (ImageView) findViewById(R.id.imageViewSubmit);
        clickListenerArray[2]=infoIcon = (ImageView) findViewById(R.id.imageViewInfoIcon);
        clickListenerArray[3]=txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);
        pageNoArray[0]=txtVwPage1 = (TextView) findViewById(R.id.textViewPage1);
        pageNoArray[1]=txtVwPage2 = (TextView) findViewById(R.id.textViewPage2);
        pageNoArray[2]=txtVwPage3 = (TextView) findViewById(R.id.textViewPage3);
        pageNoArray[3]=txtVwPage4 = (TextView) findViewById(R.id.textViewPage4);

        /*
         * Listener initialisation for View
         */
        canvasLayout.setOnTouchListener(new MyTouchListenerCanvas());
        imgVwSnapShot.setOnTouchListener(new MyTouchListenerCanvas());
        hintLayout.setOnClickListener(new MyclickListener());
        toastLayout.setOnClickListener(new MyclickListener());

        vertexColor = getResources().getColor(R.color.l03_vertex_color);
        lineColor = getResources().getColor(R.color.l03_line_color);
        hlColor = getResources().getColor(R.color.l03_highlight_color);

        mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
        mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));

        // Both arrays have four entries, so every reset, submit, info and close view and every
        // page label gets a click listener here. The length check only guards against the arrays
        // differing in size.
        for (int i = 0; i < pageNoArray.length; i++) {
            if (i < clickListenerArray.length) {
                clickListenerArray[i].setOnClickListener(new MyclickListener());
            }
            pageNoArray[i].setOnClickListener(new MyclickListener());
            pageNoArray[i].setOnTouchListener(new MyTouchListenerClass(ctx, 7, "t1_09_18"));
        }

        infoIcon.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t1_11_17", "t1_11_16"));
        imgVwSubmit.setOnTouchListener(new MyTouchListenerClass(ctx, 8, "t2_09_07", "t2_09_06"));

        // `ToolsTouchListener` always returns false, so these text views still receive their
        // clicks after their border changes.
        txtVwReset.setOnTouchListener(new ToolsTouchListener());
        txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());

        // From here on, drawing, resetting and answer checks all use the values that
        // `returnIntegerArr` returns, not the literals typed in the constructor.
        coordsShape1 = mathUtilObj.returnIntegerArr(coordsShape1);
        coordsShape2 = mathUtilObj.returnIntegerArr(coordsShape2);
        coordsShape3 = mathUtilObj.returnIntegerArr(coordsShape3);
        coordsShape4 = mathUtilObj.returnIntegerArr(coordsShape4);

        // Page 1 starts selected: disabled, in the highlight colour and with the selected
        // background.
        txtVwPage1.setEnabled(false);
        txtVwPage1.setTextColor(hlColor);
        txtVwPage1.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_09_18")));
        // The response icon has a fixed y position of 432dp; its x is set on each submit from
        // `screenCtr`.
        imgVwResp.setY(ResourceUtil.getDpAsPixelX(432));
        // Stays true until the hint is first closed. While true, `resetShapePoints` also copies
        // vertices into `defShapeLayout`.
        isScreenLaunch = true;

        gestureDetector = new GestureDetector(ctx, new MyGestureDetector());
        mPlayerVoice1 = "cbse_g08_s01_l03_t02_sc10";
    }

    /*
     * TOUCH LISTENER OF CANVAS
     */
    class MyTouchListenerCanvas implements OnTouchListener {


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the canvas edits points; touches on the snapshot go to the fling detector
            // below.
            if (v == canvasLayout) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = (int) event.getX(); // getting coordinates of the corners...
                    startY = (int) event.getY();

                    // Rounds down to the grid. With a `BLOCK_SIZE` of 24, a touch at x = 437 gives
                    // 437 - 5 = 432.
                    startX -= startX%BLOCK_SIZE;
                    startY -= startY%BLOCK_SIZE;
                    // hide the previous response while the shape is edited
                    imgVwResp.setVisibility(INVISIBLE);
                    // started from -1 as 0 can also be the vertex value.
                    modCornerVal = -1;
                    // Hit window is [v - BLOCK_SIZE, v + BLOCK_SIZE) on each axis. There is no
                    // break, so when windows overlap the highest matching index is grabbed.
                    for (int i = 0; i < shapeCoords.length; i++) {
                        if ((startX >= shapeCoords[i][0] - BLOCK_SIZE && startX < shapeCoords[i][0] + BLOCK_SIZE) &&
                                (startY >= shapeCoords[i][1] - BLOCK_SIZE && startY < shapeCoords[i][1] + BLOCK_SIZE)) {
                            // The start point jumps to the exact vertex, so a drag moves the
                            // vertex from its real position.
                            startX = shapeCoords[i][0];
                            startY = shapeCoords[i][1];
                            modCornerVal = i;
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    endX = (int) event.getX(); // getting coordinates of the corners...
                    endY = (int) event.getY();


                    // Same rounding as on touch-down, so a dragged vertex always lands on a grid
                    // line before clamping.
                    endX -= endX%BLOCK_SIZE;
                    endY -= endY%BLOCK_SIZE;

                    // Clamp before storing, so a vertex can never be written outside the drawing
                    // area.
                    restrictMovement();

                    // Moves that began away from every vertex change nothing.
                    if (modCornerVal != -1) {
                        shapeCoords[modCornerVal][0] = endX;
                        shapeCoords[modCornerVal][1] = endY;
                        //To update the views of vr_corner in canvas
                        ViewHelper.removeViewByIdSum(modCornerVal, 1001, CustomView.this, vertexLayout);
                        // Vertex views use id 1001 + index, the same scheme `resetShapePoints`
                        // uses, so the old view is removed first and the new one takes its place.
                        canvasObj.createVertex(ctx, vertexLayout, 1001
                                + modCornerVal, vertexColor,
                                new int[]{shapeCoords[modCornerVal][0], shapeCoords[modCornerVal][1]},
                                vertexRadius);

                        /**
                         * First removing the last added child i.e stroke shape in the canvas Layout
                         * Then creating the shape again....*/
                        canvasLayout.removeViewAt(canvasLayout.getChildCount() - 1);

                        /**Redrawing the Line Shape
                         *Params for creating the shape :
                         * 1.context.    2.Layout in which Views are to be added.    3.Int array containing the points of shape....
                         * 4.Color of the lines in the shape.    5.Stroke with of the line.*/
                        canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);
                        // Markers are recomputed on every move, so they always reflect the latest
                        // point positions.
                        calculateAngles();
                    }
                }
            } else if (v == imgVwSnapShot) {
                // The detector needs the whole event stream to recognise a fling.
                gestureDetector.onTouchEvent(event);
            }
            // Returning true for the touch-down keeps later move events coming to this listener;
            // without it dragging would stop after the first event.
            return true;
        }

    }

    /**
     * DETECT SWIPE FOR THE SNAPSHOT
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // The label of the outgoing screen is read before `screenCtr` changes, so both old and
            // new labels reach `switchScreens`.
            TextView prevView = findCurrentTxtVw();

            boolean isValid = false;
            // A fling counts only when it travels more than 200 pixels horizontally. For example,
            // from x = 700 to x = 450 is a leftward fling, which moves to the next screen unless
            // already on screen 4.
            if (e1.getX() > e2.getX() + 200 && screenCtr < 4) {
                screenCtr++;
                AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, -960, 960, prevView, findCurrentTxtVw());
                isValid = true;
            } else if (e1.getX() + 200 < e2.getX() && screenCtr > 1) {
                screenCtr--;
                AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, 960, -960, prevView, findCurrentTxtVw());
                isValid = true;
            }
            if (isValid) {
                // Same reload as `switchScreenOnClick`, except that no new snapshot is taken,
                // because this gesture started on the snapshot already showing.
                canvasLayout.removeViewAt(canvasLayout.getChildCount() - 1);
                imgVwSnapShot.setVisibility(INVISIBLE);
                imgVwResp.setVisibility(INVISIBLE);
                canvasLayout.setVisibility(VISIBLE);
                resetShape(500);
                canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);
                imgVwSubmit.setEnabled(true);
                imgVwSnapShot.setEnabled(false);
                for (int i = 0; i < eqArray.length; i++) {
                    eqArray[i].setVisibility(INVISIBLE);
                }
                imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
                return true;
            }
            // Both outcomes report the fling as handled, whether or not the screen changed.
            return true;
        }
    }

    class MyclickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // One listener instance serves every clickable view; the view id picks the action.
            switch (v.getId()) {
                case R.id.textViewPage1:
                    switchScreenOnClick(1);
                    break;
                case R.id.textViewPage2:
                    switchScreenOnClick(2);
                    break;
                case R.id.textViewPage3:
                    switchScreenOnClick(3);
                    break;
                case R.id.textViewPage4:
                    switchScreenOnClick(4);
                    break;
                case R.id.textViewReset:
                    // A reset asks for confirmation only when the points differ from the preset or
                    // a response is showing; an untouched, unsubmitted shape is left alone.
                    if (!checkShape() || imgVwResp.getVisibility() == VISIBLE) {
                        dispDialogBox();
                    }
                    break;
                case R.id.textViewCloseToast:
                    AnimResourceUtil.fadeView(toastLayout, 1f, 0.0f, 300, 0);
                    AnimResourceUtil.transFadeView(toastPopup, 1f, 0f, 0, 0, 0, 60, 200, 0, false);
                    break;
                case R.id.imageViewSubmit:
                    // The icon moves 55dp right per screen. Screen 2, for example, gives 352 + 110
                    // = 462dp.
                    imgVwResp.setX(ResourceUtil.getDpAsPixelX(352) + ResourceUtil.getDpAsPixelX(55 * screenCtr));
                    boolean isCorrect = evaluateAns();
                    imgVwResp.setImageBitmap(ResourceUtil.getPngBitmap(isCorrect ? "t2_09_02" : "t2_09_01"));
                    imgVwResp.setVisibility(VISIBLE);
                    if (isCorrect) {
                        // On a correct answer the shape is frozen into the snapshot image and the
                        // canvas is hidden, so further touches reach the fling detector instead of
                        // editing points.
                        mathUtilObj.createSnapShot(canvasLayout, imgVwSnapShot);
                        imgVwSubmit.setEnabled(false);
                        imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_05"));
                        imgVwSnapShot.setEnabled(true);
                        imgVwSnapShot.setVisibility(VISIBLE);
                        canvasLayout.setVisibility(INVISIBLE);
                    }
                    break;
                case R.id.imageViewInfoIcon:
                    // Opens the hint together with the panel showing the default shape.
                    AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight() - 41, 0, 1, 200);
                    AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight() - 41, 0, 1, 200);
                    hintLayout.setEnabled(true);
                    break;
                case R.id.hintLayout:
                    // On the first close the canvas is captured into `imgVwDefShape`; on later
                    // closes the default-shape panel is faded out instead.
                    if (isScreenLaunch) {
                        mathUtilObj.createSnapShot(canvasLayout, imgVwDefShape);
                    } else {
                        AnimResourceUtil.scaleFadeView(defShapeLayout, 41, hintLayout.getHeight() - 41, 1, 0, 200);
                    }
                    AnimResourceUtil.scaleFadeView(hintLayout, 41, hintLayout.getHeight() - 41, 1, 0, 200);
                    hintLayout.setEnabled(false);
                    // From now on, resets stop adding vertices to `defShapeLayout`.
                    isScreenLaunch = false;
                    break;
            }
        }
    }

    /*
     * TOUCH LISTENER CLASS FOR THE TOOL-BAR
     */
    class ToolsTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The border thickens to 2dp while pressed and returns to 1dp on release; other
            // actions leave it as it is.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mathUtilObj.fillRoundRectStroked(v, 0, hlColor, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(16));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                mathUtilObj.fillRoundRectStroked(v, 0, hlColor, ResourceUtil.getDpAsPixelX(1), ResourceUtil.getDpAsPixelX(16));
            } else {
                return false;
            }
            return false;
        }
    }

    /*
     * SWITCHES TO THE GIVEN SCREEN AND RESETS ITS SHAPE
     */
    private void switchScreenOnClick(int newScreenCtr) {
        // Captures the outgoing shape into the snapshot view before it is passed to
        // `switchScreens` along with `canvasLayout`.
        mathUtilObj.createSnapShot(canvasLayout, imgVwSnapShot);
        TextView prevView = findCurrentTxtVw();
        int prevScreenCtr = screenCtr;
        screenCtr = newScreenCtr;
        TextView currView = findCurrentTxtVw();
        // The slide direction follows whether the target page number is lower or higher than the
        // current one.
        if (prevScreenCtr > screenCtr) {
            AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, 960, -960, prevView, currView);
        } else {
            AnimResourceUtil.switchScreens(ctx, imgVwSnapShot, canvasLayout, -960, 960, prevView, currView);
        }
        // Removes the old stroke shape, relying on it being the last child of `canvasLayout`.
        canvasLayout.removeViewAt(canvasLayout.getChildCount() - 1);
        imgVwSnapShot.setVisibility(INVISIBLE);
        imgVwResp.setVisibility(INVISIBLE);
        canvasLayout.setVisibility(VISIBLE);
        // Loads the new screen's preset; `screenCtr` was already updated above.
        resetShape(500);
        canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);
        imgVwSubmit.setEnabled(true);
        imgVwSnapShot.setEnabled(false);
        for (int i = 0; i < eqArray.length; i++) {
            eqArray[i].setVisibility(INVISIBLE);
        }
        imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
    }

    /**
     * Any `screenCtr` outside 1 to 4 reports the shape as changed.
     */
    private boolean checkShape() {
        if (screenCtr == 1) {
            return checkShapePoints(coordsShape1);
        } else if (screenCtr == 2) {
            return checkShapePoints(coordsShape2);
        } else if (screenCtr == 3) {
            return checkShapePoints(coordsShape3);
        } else if (screenCtr == 4) {
            return checkShapePoints(coordsShape4);
        }
        return false;
    }

    /**
     * Compares point by point in order for as many points as the preset has. The same points in a
     * different order count as a change.
     */
    private boolean checkShapePoints(Integer[][] pt) {
        for (int i = 0; i < pt.length; i++) {
            if (shapeCoords[i][0].intValue() != pt[i][0].intValue() || shapeCoords[i][1].intValue() != pt[i][1].intValue()) {
                return false;
            }
        }

        return true;
    }

    /*
     * METHOD TO RESET THE CONDITION OF VERTEX VIEWS
     */
    private void resetShapePoints(Integer[][] shape, int delay) {
        // All old vertex views go first, so the 1001 + i ids are never duplicated.
        vertexLayout.removeAllViews();
        // A new array is built so later drags never write into the preset arrays.
        shapeCoords = new Integer[shape.length][2];
        for (int i = 0; i < shape.length; i++) {
            shapeCoords[i][0] = shape[i][0];
            shapeCoords[i][1] = shape[i][1];
            canvasObj.createVertex(ctx, vertexLayout, 1001 + i,
                    vertexColor, new int[]{shapeCoords[i][0], shapeCoords[i][1]}, vertexRadius);
            if (isScreenLaunch) {
                canvasObj.createVertex(ctx, defShapeLayout, -1, vertexColor, new int[]{shapeCoords[i][0], shapeCoords[i][1]}, vertexRadius);
            }
        }
        // Fades the vertices in after `delay`: 800 at start-up, 500 on a screen change, 100 on a
        // confirmed reset.
        AnimResourceUtil.fadeView(vertexLayout, 0.0f, 1, 200, delay);
    }

    /*
     * METHOD TO RESET THE SHAPE OF THE CURRENT SCREEN
     */
    private void resetShape(int delay) {
        // Does nothing when `screenCtr` is outside 1 to 4, leaving the current points as they are.
        if (screenCtr == 1) {
            resetShapePoints(coordsShape1, delay);
        } else if (screenCtr == 2) {
            resetShapePoints(coordsShape2, delay);
        } else if (screenCtr == 3) {
            resetShapePoints(coordsShape3, delay);
        } else if (screenCtr == 4) {
            resetShapePoints(coordsShape4, delay);
        }
    }

    /**
     * CALCULATES THE ANGLES OF THE SIDES AND MARKS OPPOSITE SIDES THAT ARE PARALLEL**/
    private void calculateAngles() {
        // All markers are hidden first, so `createLineEquality` fills slots 0 and 1 before slots 2
        // and 3.
        for (int i = 0; i < eqArray.length; i++) {
            eqArray[i].setVisibility(INVISIBLE);
        }

        // Sides run 0-1, 1-2, 2-3 and 3-0. Each angle is truncated toward zero to whole degrees.
        int angle1 = (int) Math.toDegrees(Math.atan2(shapeCoords[0][1] - shapeCoords[1][1],
                shapeCoords[0][0] - shapeCoords[1][0]));
        int angle2 = (int) Math.toDegrees(Math.atan2(shapeCoords[1][1] - shapeCoords[2][1],
                shapeCoords[1][0] - shapeCoords[2][0]));
        int angle3 = (int) Math.toDegrees(Math.atan2(shapeCoords[2][1] - shapeCoords[3][1],
                shapeCoords[2][0] - shapeCoords[3][0]));
        int angle4 = (int) Math.toDegrees(Math.atan2(shapeCoords[3][1] - shapeCoords[0][1],
                shapeCoords[3][0] - shapeCoords[0][0]));
        // Adding 180 to a negative angle turns both directions of a line into one angle in 0..180.
        // For example, -149 becomes 31, which matches a side drawn the other way at 31.
        angle1 = (angle1 < 0 ? 180 + angle1 : angle1);
        angle2 = (angle2 < 0 ? 180 + angle2 : angle2);
        angle3 = (angle3 < 0 ? 180 + angle3 : angle3);
        angle4 = (angle4 < 0 ? 180 + angle4 : angle4);
        // Opposite sides count as parallel when their angles differ by less than 2 degrees, or are
        // exactly 0 and 180, the two values a horizontal side can take.
        if (isInRange(angle1, angle3, 2) || (angle1 == 0 && angle3 == 180) || (angle1 == 180 && angle3 == 0)) {
            createLineEquality(angle1, 0, 2);
        }
        if (isInRange(angle2, angle4, 2) || (angle2 == 0 && angle4 == 180) || (angle2 == 180 && angle4 == 0)) {
            createLineEquality(angle2, 1, 3);
        }
    }


    /*
     * RESTRICTS THE LINE FROM GOING OUT OF SCREEN
     */
    private void restrictMovement() {
        // Keeps x within [BLOCK_SIZE, 864dp] and y within [BLOCK_SIZE, 456dp].
        if (endX < BLOCK_SIZE) {
            endX = BLOCK_SIZE;
        } else if (endX > ResourceUtil.getDpAsPixelX(864)) {
            endX = ResourceUtil.getDpAsPixelX(864);
        }

        if (endY < BLOCK_SIZE) {
            endY = BLOCK_SIZE;
        } else if (endY > ResourceUtil.getDpAsPixelX(456)) {
            endY = ResourceUtil.getDpAsPixelX(456);
        }

    }

    /*
     * CHECKS WHETHER TWO VALUES LIE WITHIN THE GIVEN RANGE OF EACH OTHER
     */
    private boolean isInRange(int num1, int num2, int range) {
        // True when the values differ by less than `range`. With a range of 2, 30 and 31 match but
        // 30 and 32 do not.
        return num1 == num2 || ((num1 + range > num2)
                && (num1 - range < num2));
    }

    /*
     * CREATE LINE EQUALITY
     */
    private void createLineEquality(float rotationAngle, int index1, int index2) {
        // `calculateAngles` has just hidden all markers, so its first call lands in slots 0 and 1
        // and a second call in slots 2 and 3.
        int index1V;
        if (eqArray[0].getVisibility() == INVISIBLE) {
            index1V = 0;
        } else {
            index1V = 2;
        }
        eqArray[index1V].setVisibility(VISIBLE);
        eqArray[index1V + 1].setVisibility(VISIBLE);
        // The first marked side runs from `index1` to `index1 + 1`. Calls use 0 or 1, so this
        // never goes past point 2.
        int[] midPoint = mathUtilObj.retMidPt(shapeCoords[index1], shapeCoords[index1 + 1]);
        eqArray[index1V].setX(midPoint[0] - ResourceUtil.getDpAsPixelX(13));
        eqArray[index1V].setY(midPoint[1] - ResourceUtil.getDpAsPixelX(14));
        eqArray[index1V].setRotation(rotationAngle);

        // The second side wraps from point 3 back to point 0, closing the shape.
        int nextIndex = (index2 == 3 ? 0 : index2 + 1);
        midPoint = mathUtilObj.retMidPt(shapeCoords[index2], shapeCoords[nextIndex]);
        eqArray[index1V + 1].setX(midPoint[0] - ResourceUtil.getDpAsPixelX(13));
        eqArray[index1V + 1].setY(midPoint[1] - ResourceUtil.getDpAsPixelX(14));
        eqArray[index1V + 1].setRotation(rotationAngle);

    }

    /*
     * CHECK LINE-LINE INTERSECTION
     */
    private boolean checkLineLineIntersection(int[][] array1, int[][] array2) {
        int X, Y;
        // `E` is the cross product of the two segment directions; it is zero when the lines are
        // parallel or collinear.
        int E = (array1[0][0] - array1[1][0]) * (array2[0][1] - array2[1][1])
                - (array1[0][1] - array1[1][1]) * (array2[0][0] - array2[1][0]);

        // Parallel or collinear segments are never counted as intersecting.
        if (E != 0) {
            // The intersection point of the two infinite lines, using integer division, so it is
            // truncated toward zero.
            X = ((array1[0][0] * array1[1][1] - array1[0][1] * array1[1][0])
                    * (array2[0][0] - array2[1][0]) - (array1[0][0] - array1[1][0])
                    * (array2[0][0] * array2[1][1] - array2[0][1] * array2[1][0])) / E;
            Y = ((array1[0][0] * array1[1][1] - array1[0][1] * array1[1][0])
                    * (array2[0][1] - array2[1][1]) - (array1[0][1] - array1[1][1])
                    * (array2[0][0] * array2[1][1] - array2[0][1] * array2[1][0])) / E;
            ViewHelper.logValues(" X : ", X, " -- Y : ", Y);
            // The point counts only if `isInsideBlock` accepts it for both segments.
            return (mathUtilObj.isInsideBlock(array1, X, Y) && mathUtilObj.isInsideBlock(array2, X,
                    Y));
        }
        return false;
    }

    /**
     * Confirmation for a reset. Only the positive button changes anything; both buttons close the
     * dialog.
     */
    public void dispDialogBox() {
        AlertDialog.Builder obj_alertDialog = new AlertDialog.Builder(ctx);
        obj_alertDialog.setIcon(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_15_23")));
        ViewHelper.setDialogTitle(ctx, R.string.alert_title, obj_alertDialog);
        ViewHelper.setDialogMessage(ctx, R.string.alert_message, obj_alertDialog);
        obj_alertDialog.setPositiveButton(ctx.getResources().getString(R.string.alert_txtpositive), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Removes every child of `canvasLayout`, not just the last, before the stroke
                // shape is drawn again.
                canvasLayout.removeAllViews();
                imgVwSnapShot.setVisibility(INVISIBLE);
                imgVwResp.setVisibility(INVISIBLE);
                canvasLayout.setVisibility(VISIBLE);
                for (int i = 0; i < eqArray.length; i++) {
                    eqArray[i].setVisibility(INVISIBLE);
                }
                // Loads the current screen's preset again, with a short fade delay of 100.
                resetShape(100);
                canvasObj.createAndReturnStrokeShape(ctx, canvasLayout, shapeCoords, lineColor, 2);
                imgVwSubmit.setEnabled(true);
                imgVwSubmit.setImageBitmap(ResourceUtil.getPngBitmap("t2_09_06"));
            }
        });

        obj_alertDialog.setNegativeButton(ctx.getResources().getString(R.string.alert_txtnegative), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        obj_alertDialog.create().show();
    }

    /**
     * Fails with a toast on too many side crossings or on repeated vertices. Otherwise it passes
     * only if marker slot 0 is visible, meaning the last drag left at least one pair of opposite
     * sides parallel.
     */
    private boolean evaluateAns() {
        boolean result = false;
        int countConsideredSegments = 0, sidesOverlap = 0;

        //checking for the lines intersections..
        for (int i = 0; i < shapeCoords.length; i++) {
            // `countConsideredSegments` equals `i + 1` when the inner loop starts, so each pair of
            // sides is tested once. With four points that is six pairs.
            countConsideredSegments++;
            for (int j = countConsideredSegments; j < shapeCoords.length; j++) {
                if (checkLineLineIntersection(new int[][]{{shapeCoords[i][0], shapeCoords[i][1]},
                        {shapeCoords[((i < shapeCoords.length - 1) ? i + 1 : 0)][0],
                                shapeCoords[((i < shapeCoords.length - 1) ? i + 1 : 0)][1]}},
                        new int[][]{{shapeCoords[j][0], shapeCoords[j][1]},
                                {shapeCoords[((j < shapeCoords.length - 1) ? j + 1 : 0)][0],
                                        shapeCoords[((j < shapeCoords.length - 1) ? j + 1 : 0)][1]}})) {
                    // intersection...
                    sidesOverlap++;
                }
            }
        }
        // Too many crossings means more counted intersections than there are points, for example
        // five or more for four points.
        if (sidesOverlap > shapeCoords.length || checkVertexOverlap(shapeCoords)) {
            String err="";
            AnimResourceUtil.fadeView(toastLayout, 0, 1, 300, 0);
            AnimResourceUtil.transFadeView(toastPopup, 0.0f, 1.0f, 0, 60, 0, 0, 300, 0, false);
            if (sidesOverlap > shapeCoords.length)
            {
                err=ctx.getResources().getString(R.string.error_sidesoverlap);
            }
            else
            {
                err=ctx.getResources().getString(R.string.error_vertexoverlap);
            }
            ((TextView) findViewById(R.id.textViewToast)).setText(err);
        }
        else {
            // Right after a reset or screen change all markers are hidden, so the answer fails
            // until a drag brings one back.
            if (eqArray[0].getVisibility() == VISIBLE) {
                result = true;
            }
        }
        return result;
    }

    /**
     * True when any two points share both coordinates; each pair is compared once.
     */
    private boolean checkVertexOverlap(Integer[][] coord) {
        for (int i = 0; i < coord.length; i++) {
            for (int j = i + 1; j < coord.length; j++) {
                if (coord[i][0].intValue() == coord[j][0].intValue() && coord[i][1].intValue() == coord[j][1].intValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any `screenCtr` other than 1, 2 or 3 selects page 4.
     */
    private TextView findCurrentTxtVw() {
        if (screenCtr == 1) {
            return txtVwPage1;
        } else if (screenCtr == 2) {
            return txtVwPage2;
        } else if (screenCtr == 3) {
            return txtVwPage3;
        } else {
            return txtVwPage4;
        }
    }
    /*
     * METHOD TO DISPOSE ALL VARS AND LAYOUTS
     */

    private void disposeMediaPlayer() {
        // When the screen is destroyed, `disposeAll` runs first and the media player is released
        // afterwards.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }

        });
    }

}
