/*
 * Runs a bar-graph exercise in three variants picked by the constructor value (107, 108 or 110).
 * It fills a data table and axis labels, then asks the learner for the value of one Y-axis unit
 * through an on-screen keypad. Once validateUnit accepts that unit, the learner drags bars on a
 * grid canvas and evaluateResponse checks them. Touch listeners drive every step and share the
 * fields barTouchArea, shapeCoords, selVwId, cursorPos, isValidateUnit and isShowAns. The
 * constructor must bind views in declareParams before initValues fills them, and resetScreen
 * returns everything to the unit-entry step.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t02.sc20;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.store.AppUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Holds the whole exercise in one inflated layout; each touch listener is an inner class so it can
 * read and change this view's fields directly.
 */
public class CustomView extends DisposableRelativeLayout {
    /**
     * Screen identifiers compared against screenNo; SCNO3 is the variant with two data columns and
     * paired bars, the other two draw one bar per row.
     */
    public final int SCNO1 = 107, SCNO2 = 108, SCNO3 = 110;
    public RelativeLayout graphArea, canvasLayout, keypadLayout, overlayLayout, showAnsLayout;
    public LinearLayout bottomPanel, instLayout;
    public TextView txtVwTable[][], keypadTxtVw[], txtVwInst, txtVwShowAns, txtVwHint,
            txtVwReset;
    public ImageView imgVwCheck, imgVwCloseInst, imgVwBkSp, imgVwEnter, imgVwHint, imgVwHint2,
            imgVwCloseAns;
    public EditText edtTxtUnit;
    public int edtDefColor, incorrectColor, correctColor, highltColor;
    public String modStr;
    /**
     * cursorPos is the insertion point used by the keypad; selVwId is 1000 plus the index of the
     * bar being dragged, or -1 when none is picked; initYPos is the canvas baseline, 8 blocks
     * down; endX and endY hold the last drag point snapped to the grid.
     */
    public int cursorPos, selVwId, initYPos, endX, endY;
    public int barColor1, barColor2;
    /**
     * Side of one grid cell in pixels; bar positions, heights, drag snapping and expected answers
     * are all whole multiples of it, so a bar 5 cells tall reaches 200dp above the baseline.
     */
    public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(40);
    public RelativeLayout rootContainer;
    public int screenNo;
    /**
     * Corners of the bar being drawn, as x/y pairs: rows 0 and 1 are bottom-left and bottom-right
     * on the baseline, rows 2 and 3 are top-right and top-left at the dragged height. It is shared
     * by all bars and refilled on each touch-down.
     */
    public Integer shapeCoords[][];
    /**
     * One row per bar: column 0 is its left x, column 1 its current top y. A top of initYPos means
     * zero height and 0 means the full 8 blocks. evaluateResponse writes minus two blocks to mark
     * a bar it judged correct. The array stays null until initTouchArea runs.
     */
    public int[][] barTouchArea;
    public Context ctx;
    /**
     * isShowAns stops the answer panel from being built more than once; isValidateUnit records
     * whether the entered unit was accepted, which decides how the instruction panel closes and
     * which way it slides on reset.
     */
    public boolean isShowAns, isValidateUnit;
    public LayoutViewFactory canvasObj;
    public DrawUtils mathUtilObj;

    /**
     * val is the screen number and should be one of the SCNO constants, since colors, data,
     * answers and image names are all picked by comparing against them.
     */
    public CustomView(Context contxt, int val) {

        super(contxt);
        LayoutInflater layoutInflater = (LayoutInflater) contxt
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g07_s01_l03_t02_sc18, null);
        rootContainer = relativeLayout;
        this.addView(rootContainer);
        ResourceUtil.forceGcAndNotify();
        // ctx and screenNo are assigned before declareParams because it reads both: the factory
        // singleton takes ctx, and barColor1 depends on screenNo.
        this.ctx = contxt;
        this.screenNo = val;

        // Order matters: declareParams binds the views and colors that initValues then fills, and
        // the animations and destroy hook act on views that already exist.
        declareParams();
        initValues();
        animateScreen();
        disposeMediaPlayer();
    }

    private void animateScreen() {

        // Entrance animations for the top panel, sub panel, graph and check button; each view gets
        // its own timing arguments, passed straight to AppUtils.
        AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0F, 1F, 0, -90, 0, 0, 450, 500, false);
        AppUtils.slideFadeViewDp(findViewById(R.id.subPanel), 0F, 1F, 0, -60, 0, 0, 300, 1000, false);
        AppUtils.fadeView(findViewById(R.id.graphLayout), 0F, 1F, 500, 1500);
        AppUtils.fadeView(imgVwCheck, 0F, 1F, 500, 1500);
    }

    private void declareParams() {

        // Gets the shared drawing helpers, then binds every view, attaches listeners, loads colors
        // and sets the starting enabled states; the table and axis data come afterwards from
        // initValues.
        this.canvasObj = LayoutViewFactory.getInstance(ctx);
        this.mathUtilObj = DrawUtils.getInstance();

        // Resource ids of the 5x3 table: row 0 is the header and rows 1 to 4 the data rows; column
        // 0 holds the labels, columns 1 and 2 the values.
        final int[][] tableCellsValueId = new int[][]{
                {R.id.textViewTable11, R.id.textViewTable12, R.id.textViewTable13},
                {R.id.textViewTable21, R.id.textViewTable22, R.id.textViewTable23},
                {R.id.textViewTable31, R.id.textViewTable32, R.id.textViewTable33},
                {R.id.textViewTable41, R.id.textViewTable42, R.id.textViewTable43},
                {R.id.textViewTable51, R.id.textViewTable52, R.id.textViewTable53}};

        this.bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
        this.instLayout = (LinearLayout) findViewById(R.id.instLayout);
        this.keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
        this.showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
        this.graphArea = (RelativeLayout) findViewById(R.id.graphArea);
        this.canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        this.overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);

        // Columns are fixed at 3, while the row count follows the id table.
        this.txtVwTable = new TextView[tableCellsValueId.length][3];
        for (int idx = 0; idx < tableCellsValueId.length; idx++) {
            txtVwTable[idx][0] = (TextView) findViewById(tableCellsValueId[idx][0]);
            txtVwTable[idx][1] = (TextView) findViewById(tableCellsValueId[idx][1]);
            txtVwTable[idx][2] = (TextView) findViewById(tableCellsValueId[idx][2]);
        }

        final int keypadTxtId[] = {R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2,
                R.id.textViewKey3, R.id.textViewKey4, R.id.textViewKey5, R.id.textViewKey6,
                R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9};
        this.keypadTxtVw = new TextView[keypadTxtId.length];
        for (int idx = 0; idx < keypadTxtId.length; idx++) {
            this.keypadTxtVw[idx] = (TextView) findViewById(keypadTxtId[idx]);
            // Each digit key gets its own listener instance; KeypadTouchListener inserts the key's
            // own text, so the digit comes from the view and not from its index.
            this.keypadTxtVw[idx].setOnTouchListener(new KeypadTouchListener());
        }

        this.imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
        this.imgVwCloseInst = (ImageView) findViewById(R.id.imageViewCloseInst);
        this.imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
        this.imgVwEnter = (ImageView) findViewById(R.id.imageViewEnter);
        this.imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
        this.imgVwHint = (ImageView) findViewById(R.id.imageViewHint);
        this.imgVwHint2 = (ImageView) findViewById(R.id.imageViewHint2);

        this.txtVwReset = (TextView) findViewById(R.id.textViewReset);
        this.txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
        this.txtVwInst = (TextView) findViewById(R.id.textViewInst);
        this.txtVwHint = (TextView) findViewById(R.id.textViewHint);
        this.edtTxtUnit = (EditText) findViewById(R.id.editTextUnit);

        this.edtDefColor = this.ctx.getResources().getColor(R.color.l05_edtcolor);
        this.highltColor = this.ctx.getResources().getColor(R.color.l03_hlcolor);
        this.correctColor = this.ctx.getResources().getColor(R.color.l05_correct);
        this.incorrectColor = this.ctx.getResources().getColor(R.color.l05_incorrect);
        // SCNO1 uses a different first bar color from the other two screens; barColor2 only
        // appears on SCNO3, where it colors the second bar of each pair.
        this.barColor1 = screenNo == SCNO1 ?
                this.ctx.getResources().getColor(R.color.l05_barcolor1)
                : this.ctx.getResources().getColor(R.color.l05_barcolor2);
        this.barColor2 = this.ctx.getResources().getColor(R.color.l05_barcolor3);

        this.canvasLayout.setOnTouchListener(new canvasTouchListener());
        this.imgVwCheck.setOnTouchListener(new ToolsTouchListener());
        this.txtVwReset.setOnTouchListener(new ToolsTouchListener());
        this.txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
        this.imgVwCloseInst.setOnTouchListener(new ToolsTouchListener());
        this.imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
        this.overlayLayout.setOnTouchListener(new ToolsTouchListener());

        this.imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
        this.imgVwEnter.setOnTouchListener(new KeypadTouchListener());
        this.edtTxtUnit.setOnTouchListener(new EditTextTouchListener());

        // The canvas and check button start disabled, and a disabled view does not pass touches to
        // its listener, so bars cannot be dragged or checked until validateUnit accepts a unit and
        // enables both.
        this.canvasLayout.setEnabled(false);
        this.edtTxtUnit.setLongClickable(false);
        this.imgVwCheck.setEnabled(false);

        // Four corners for the polygon being drawn; findTouchShape sets the bottom pair and the
        // canvas drag sets the top pair.
        this.shapeCoords = new Integer[4][2];
        this.isShowAns = false;
        this.isValidateUnit = false;

        // Reset and Show Answer get an outline of width 1, which the tools listener thickens to 2
        // while pressed and restores on release.
        this.mathUtilObj.setStrokedBackground(this.txtVwReset, 0, this.highltColor, 1, 16.0F);
        this.mathUtilObj.setStrokedBackground(this.txtVwShowAns, 0, this.highltColor, 1, 16.0F);
        this.mathUtilObj.setStrokedBackground(this.edtTxtUnit, Color.WHITE, this.edtDefColor, 2, 4.0F);
        this.mathUtilObj.setRoundedBackground(this.txtVwHint,
                this.ctx.getResources().getColor(R.color.l05_textcolor), 4.0F);

        // SCNO3 plays its own audio clip; the other two screens share one.
        ResourceUtil.playAudio(screenNo == SCNO3 ? "cbse_g07_s01_l03_t03_sc18"
                : "cbse_g07_s01_l03_t02_sc07");
    }

    private void disposeMediaPlayer() {
        // Registers the destroy hook: disposeAll runs first, then the media player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Makes the unit field a display driven by the on-screen keypad: it takes focus and records
     * the caret but keeps the system keyboard hidden. Returning true for every event keeps the
     * EditText's own touch handling from running.
     */
    class EditTextTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int eventAction = event.getAction();
            switch (eventAction) {
                case MotionEvent.ACTION_DOWN:
                    v.requestFocus();

                    // The soft keyboard is hidden on each press, so digits can only come from the
                    // custom keypad.
                    InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    //toggle edit text selected and highlight color
                    mathUtilObj.setStrokedBackground(v, Color.WHITE, highltColor, 2, 4.0F);
                    break;
                case MotionEvent.ACTION_UP:
                    //toggle edit text selected and default color
                    mathUtilObj.setStrokedBackground(v, Color.WHITE, edtDefColor, 2, 4.0F);
                    //store the cursor position for key pad button touch event
                    cursorPos = ((EditText) v).getOffsetForPosition(event.getX(), event.getY());
                    ((EditText) v).setSelection(cursorPos);
                    // The keypad is faded in only when hidden, so taps while it is showing leave
                    // it alone.
                    if (keypadLayout.getVisibility() == View.INVISIBLE)
                        AppUtils.fadeView(keypadLayout, 0F, 1F, 300, 0);

                    //get the default value set to edit text
                    modStr = edtTxtUnit.getText().toString();
                    // Enter is re-enabled here because validateUnit disables it on every press.
                    imgVwEnter.setEnabled(true);
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Handles the digit keys, backspace and enter: a press swaps in one background bitmap, and a
     * release swaps in another and applies the key's action at cursorPos.
     */
    class KeypadTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int eventAction = event.getAction();
            if (eventAction == MotionEvent.ACTION_DOWN) {
                // Picks the pressed background by which button was touched; all digit keys share
                // one image.
                String str = v == imgVwEnter ? "t1_03_41" :
                        (v == imgVwBkSp ? "t1_03_35" : "t1_03_39");
                v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(str)));
            } else if (eventAction == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.imageViewBckSp:
                        v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));
                        // deleteCharAt returns the updated cursor, which is written back so the
                        // next key acts at the right position.
                        cursorPos = mathUtilObj.deleteCharAt(edtTxtUnit, cursorPos);
                        break;

                    case R.id.imageViewEnter:
                        v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
                        // Enter returns right after validateUnit, so modStr is not refreshed for
                        // it; validateUnit does not change the text.
                        validateUnit();
                        return true;

                    default:
                        v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));
                        // Length cap: 3 characters, or 4 once the text holds a decimal point, so
                        // "123" ignores a fourth digit while "1.2" still takes one more. Presses
                        // over the cap return before the text or modStr change.
                        int limt = 3;
                        String str = edtTxtUnit.getText().toString();
                        if (str.contains("."))
                            limt = 4;
                        if (str.length() >= limt) return true;

                        // Inserts the key's label at cursorPos and stores the position
                        // insertTextAt returns, for use by the next key.
                        cursorPos = mathUtilObj.insertTextAt(edtTxtUnit, ((TextView) v).getText().toString(), cursorPos);
                        break;
                }
                // Update the string, default value set to the EditText
                modStr = edtTxtUnit.getText().toString();
            }
            return true;
        }
    }

    /**
     * Handles check, reset, show answer and both close buttons. A press only changes their look,
     * except that reset and show answer build the answer panel on their first press; a release
     * performs the action. The overlay uses this listener too and, matching no case, only has its
     * touches consumed.
     */
    class ToolsTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int eventAction = event.getAction();
            if (eventAction == MotionEvent.ACTION_DOWN) {
                String str = "1";
                switch (v.getId()) {
                    case R.id.imageViewCheck:
                        str = "19";
                        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_" + str));
                        break;

                    case R.id.imageViewCloseAns:
                        str = "31";
                        imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_" + str));
                        break;

                    case R.id.imageViewCloseInst:
                        str = "29";
                        imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_" + str));
                        break;

                    // Reset and show answer share the press step: their outline grows to width 2,
                    // and the first such press builds the answer panel, guarded by isShowAns, so
                    // it is ready before show answer is released.
                    case R.id.textViewReset:
                    case R.id.textViewShowAns:
                        mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 2, 16.0F);
                        if (!isShowAns) {
                            generateShowAns();
                        }
                        return true;
                }
            } else if (eventAction == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.textViewReset:
                        //toggle textview reset
                        mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 1, 16.0F);
                        resetScreen();
                        break;

                    case R.id.textViewShowAns:
                        //toggle textview show answer
                        mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 1, 16.0F);
                        // Opens the answer panel and disables the canvas and the show button so
                        // nothing under it can be dragged; the close button becomes the way back.
                        AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);
                        txtVwShowAns.setEnabled(false);
                        imgVwCloseAns.setEnabled(true);
                        canvasLayout.setEnabled(false);
                        showAnsLayout.setEnabled(true);
                        showAnsLayout.setClickable(true);
                        break;

                    case R.id.imageViewCheck:
                        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
                        // Check turns itself off before grading, so one release grades once; after
                        // a wrong answer it comes back on when the feedback panel is closed.
                        imgVwCheck.setEnabled(false);
                        evaluateResponse();
                        break;

                    case R.id.imageViewCloseInst:
                        imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_28"));
                        // Which panel is being closed depends on isValidateUnit. Before a unit is
                        // accepted it is the wrong-unit message, so the keypad returns and the
                        // field is cleared. After that it is the graph feedback, so the overlay
                        // fades and check is enabled for another try. The slide directions differ
                        // to match the edge each panel is pinned to.
                        if (!isValidateUnit) {
                            AppUtils.slideFadeViewDp(instLayout, 1F, 0F, 0, 0, 0, -50, 300, 0, false);
                            AppUtils.fadeView(keypadLayout, 0F, 1F, 300, 0);
                            imgVwCloseInst.setEnabled(false);
                            resetEditText();
                        } else {
                            AppUtils.slideFadeViewDp(instLayout, 1F, 0F, 0, 0, 0, 50, 300, 0, false);
                            AppUtils.fadeView(overlayLayout, 1F, 0F, 300, 0);
                            imgVwCheck.setEnabled(true);
                        }
                        break;

                    case R.id.imageViewCloseAns:
                        imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_30"));
                        AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
                        txtVwShowAns.setEnabled(true);
                        imgVwCloseAns.setEnabled(false);
                        // The canvas is re-enabled only when no instruction panel is showing, so
                        // closing the answer does not unlock dragging while feedback is still
                        // open.
                        if (instLayout.getVisibility() != View.VISIBLE) {
                            canvasLayout.setEnabled(true);
                            showAnsLayout.setEnabled(false);
                            showAnsLayout.setClickable(false);
                        }
                        break;
                }
            }
            return true;
        }
    }

    /**
     * Drags a bar's top edge: touch-down picks the bar, and each move snaps the finger to the grid
     * and redraws that bar as a new polygon with the same id.
     */
    class canvasTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                findTouchShape((int) event.getX(), (int) event.getY());
            else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Moves with no bar picked on touch-down are ignored.
                if (selVwId == -1) return true;
                // Snaps down to the grid line at or above the finger: with 40-pixel blocks, y =
                // 130 gives 130 - 10 = 120. A finger above the canvas gives a negative y, which is
                // clamped to 0 below, the full 8-block height.
                endX = (int) event.getX() - ((int) event.getX() % BLOCK_SIZE);
                endY = (int) event.getY() - ((int) event.getY() % BLOCK_SIZE);
                // The old polygon is removed before redrawing; otherwise each move would stack
                // another view with the same id.
                canvasLayout.removeView(findViewById(selVwId));
                if (endY < 0) endY = 0;
                // A top above the baseline is stored and drawn with the bottom corners set by
                // findTouchShape. At or below the baseline the bar is stored as 8 blocks, zero
                // height, and is not redrawn, so it vanishes.
                if (endY < BLOCK_SIZE * 8) {
                    shapeCoords[2][0] = shapeCoords[1][0];
                    shapeCoords[2][1] = endY;
                    shapeCoords[3][0] = shapeCoords[0][0];
                    shapeCoords[3][1] = endY;
                    barTouchArea[selVwId - 1000][1] = endY;
                    // On SCNO3, odd ids (bars 1, 3, 5 and 7, the second of each pair) use
                    // barColor2; every other bar uses barColor1.
                    int color = screenNo == SCNO3 && selVwId % 2 != 0 ?
                            barColor2 : barColor1;
                    canvasObj.addPolygonStyled(ctx, canvasLayout, shapeCoords, color, color, 255).setId(selVwId);
                } else barTouchArea[selVwId - 1000][1] = BLOCK_SIZE * 8;
            }
            return true;
        }
    }

    /**************************************************************************************************************************
     * preset all the values
     ***************************************************************************************************************************/

    private void initValues() {

        // Row labels for the table and x-axis: index 0 is the header, 1 to 4 are the categories.
        final String[] tabChtTxt = screenNo == SCNO3 ?
                new String[]{"Class", "Class 6", "Class 7", "Class 8", "Class 9"} :
                new String[]{"Fruit", "Apple", "Grapes", "Strawberry", "Pineapple"};
        // First value column per screen, and the Science column used only on SCNO3; the values are
        // kept as text and shown through Html.fromHtml. They agree with the answers in
        // evaluateResponse: on SCNO1, 80 children at 10 per block is an 8-block bar.
        final String[] tabVal1 = this.screenNo == SCNO1 ?
                new String[]{"Class 7", "80", "40", "60", "20"} :
                (this.screenNo == SCNO2 ? new String[]{"Class 8", "50", "60", "30", "30"} :
                        new String[]{"Maths", "91", "78", "39", "65"});
        final String[] tabVal2 = {"Science", "91", "91", "52", "78"};

        final int[] xAxisValueId = {R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3,
                R.id.textViewXVal4};
        TextView[] xAxisVal = new TextView[xAxisValueId.length];
        for (int idx = 0; idx < xAxisVal.length; idx++) {
            xAxisVal[idx] = (TextView) findViewById(xAxisValueId[idx]);
            // X-axis labels take entries 1 to 4, skipping the header.
            xAxisVal[idx].setText(tabChtTxt[idx + 1]);
            ResourceUtil.setScaledTextSize(xAxisVal[idx], 16);
            // Labels on screens other than SCNO3 are 2 blocks wide, with left margins of half a
            // block, 0, then a sixth of a block twice. SCNO3 labels are 2 blocks wide, 3 for the
            // last, with margins of 0, 1, 1 and half a block.
            LinearLayout.LayoutParams linRLParam = screenNo != SCNO3 ?
                    returnLayoutParams(BLOCK_SIZE * 2, idx == 0 ?
                            BLOCK_SIZE / 2 : (idx == 1 ? 0 : BLOCK_SIZE / 6)) :
                    returnLayoutParams(idx == 3 ? BLOCK_SIZE * 3 : BLOCK_SIZE * 2,
                            idx == 0 ? 0 : (idx == 3 ? BLOCK_SIZE / 2 : BLOCK_SIZE));
            xAxisVal[idx].setLayoutParams(linRLParam);
        }

        RelativeLayout.LayoutParams relativeLParam = ViewHelper.createRelativeLayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLParam.setMargins(0, ResourceUtil.getDpAsPixelX(12), ResourceUtil.getDpAsPixelX(screenNo == SCNO3 ? 42 : 24), 0);
        findViewById(R.id.dimensLayout).setLayoutParams(relativeLParam);

        ImageView imgVwDimen1 = (ImageView) this.findViewById(R.id.imageViewDimen1);
        ImageView imgVwDimen2 = (ImageView) this.findViewById(R.id.imageViewDimen2);
        TextView txtVwDimen1 = (TextView) this.findViewById(R.id.textViewDimen1);
        TextView txtVwDimen2 = (TextView) this.findViewById(R.id.textViewDimen2);
        imgVwDimen1.setBackgroundColor(barColor1);
        imgVwDimen2.setBackgroundColor(barColor2);
        txtVwDimen1.setText(screenNo == SCNO1 ? "Class 7" : (screenNo == SCNO2 ? "Class 8" : "Maths"));
        txtVwDimen2.setText("Science");

        // Screens with one data series hide the third table column and the second legend entry;
        // INVISIBLE keeps the legend's space.
        if (screenNo != SCNO3) {
            findViewById(R.id.column3).setVisibility(View.GONE);
            imgVwDimen2.setVisibility(View.INVISIBLE);
            txtVwDimen2.setVisibility(View.INVISIBLE);
        }

        TextView txtVwGraphAxis = (TextView) this.findViewById(R.id.textViewUnit);
        txtVwGraphAxis.setText(screenNo == SCNO3 ? "marks" : "children");
        txtVwGraphAxis = (TextView) ViewHelper.setHtmlTextAndFindView(screenNo == SCNO3 ? "Percentage of students" +
                " who passed" : "Number of children", (TextView) this.findViewById(R.id.textViewUnitY), this, R.id.textViewUnitY);
        // The Y-axis title view returned by setHtmlTextAndFindView is shifted left by a per-screen
        // amount.
        txtVwGraphAxis.setX(-ResourceUtil.getDpAsPixelX(screenNo == SCNO3 ? 105 : 48));
        txtVwGraphAxis = (TextView) this.findViewById(R.id.textViewUnitX);
        txtVwGraphAxis.setText(screenNo == SCNO3 ? "Class" : "Favourite fruits");
        LinearLayout.LayoutParams linRLParam = new LinearLayout.LayoutParams(screenNo == SCNO3 ? ResourceUtil.getDpAsPixelX(124) :
                ResourceUtil.getDpAsPixelX(102), LinearLayout.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.column1).setLayoutParams(linRLParam);

        if (screenNo == SCNO3) {
            // On SCNO3 the header cells of the two value columns are tinted with the two bar
            // colors, and the question texts are replaced.
            this.txtVwTable[0][1].setBackgroundColor(barColor1);
            this.txtVwTable[0][2].setBackgroundColor(barColor2);
            ((TextView) findViewById(R.id.textViewQues)).setText(this.ctx.getString(R.string.l05_t1sc10_header));
            ((TextView) findViewById(R.id.textViewStep)).setText(this.ctx.getString(R.string.l05_t1sc10_subheader));
        }
        for (int idx = 0; idx < this.txtVwTable.length; idx++) {
            this.txtVwTable[idx][0].setText(tabChtTxt[idx]);
            this.txtVwTable[idx][1].setText(Html.fromHtml(tabVal1[idx]));
            if (screenNo == SCNO3)
                this.txtVwTable[idx][2].setText(Html.fromHtml(tabVal2[idx]));
        }

        // The grid view is one pixel larger than 11 by 8 blocks and sits one pixel left of a
        // block's width; gridLines and 128 are passed to the factory as they are.
        final int gridLines[] = screenNo == SCNO3 ? new int[]{9, 11} : new int[]{9, 9};
        RelativeLayout gridLayout = (RelativeLayout) this.findViewById(R.id.gridLayout);
        RelativeLayout.LayoutParams relativeLParams = new RelativeLayout.LayoutParams((BLOCK_SIZE * 11) + 1, (BLOCK_SIZE * 8) + 1);
        relativeLParams.setMargins(BLOCK_SIZE - 1, ResourceUtil.getDpAsPixelX(6), 0, 0);
        gridLayout.setLayoutParams(relativeLParams);
        this.canvasObj.addSizedCircle(ctx, gridLayout, 128, BLOCK_SIZE, gridLines);

        // Focus starts on the unit field, the first thing the learner fills in.
        edtTxtUnit.requestFocus();
    }

    /**************************************************************************************************************************
     * evaluate user response
     ***************************************************************************************************************************/

    private void evaluateResponse() {

        // Expected top y of each bar, in bar order. A top at t blocks means a height of 8 - t
        // blocks, so with the SCNO1 unit of 10 the tops 0, 4, 2, 6 give heights 8, 4, 6, 2, which
        // is 80, 40, 60, 20.
        int correctValues[];
        // SCNO1 accepts either unit, so it has two answer sets: with 20 per block the tops 4, 6,
        // 5, 7 give heights 4, 2, 3, 1 blocks, again 80, 40, 60, 20.
        if (screenNo == SCNO1)
            correctValues = ViewHelper.equalsEditTextString(edtTxtUnit, "10") ?
                    new int[]{0, BLOCK_SIZE * 4, BLOCK_SIZE * 2, BLOCK_SIZE * 6} :
                    new int[]{BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 5, BLOCK_SIZE * 7};
        else if (screenNo == SCNO2)
            correctValues = new int[]{BLOCK_SIZE * 3, BLOCK_SIZE * 2, BLOCK_SIZE * 5,
                    BLOCK_SIZE * 5};
        else if (screenNo == SCNO3)
            correctValues = new int[]{BLOCK_SIZE, BLOCK_SIZE, BLOCK_SIZE * 2, BLOCK_SIZE,
                    BLOCK_SIZE * 5, BLOCK_SIZE * 4, BLOCK_SIZE * 3, BLOCK_SIZE * 2};
        else correctValues = null;

        // isRight stays true only if every bar passes.
        boolean isRight = true;
        // SCNO3 checks eight bars, Maths then Science for each class, at 13 marks per block: tops
        // of 1 and 1 give 7 blocks each, 91 and 91 for Class 6.
        for (int i = 0; i < correctValues.length; i++) {
            String str;
            // A bar passes if its top matches, or if an earlier check already marked it (top at or
            // below minus one block). A passing bar is marked again at minus two blocks, so later
            // checks keep it and findTouchShape leaves its icon in place.
            if ((barTouchArea[i][1] == correctValues[i] ||
                    barTouchArea[i][1] <= -BLOCK_SIZE)) {
                str = "t1_11_03";
                barTouchArea[i][1] = -BLOCK_SIZE * 2;
            } else {
                str = "t1_11_04";
                isRight = false;
            }
            ImageView imgVwResult = new ImageView(ctx);
            imgVwResult.setImageBitmap(ResourceUtil.getPngBitmap(str));
            imgVwResult.setX(barTouchArea[i][0]);
            // The icon sits one block above the bar's top. When that would fall above the canvas,
            // which includes every marked bar, it goes one block above the expected top, or at 0
            // when the expected bar is full height.
            imgVwResult.setY(barTouchArea[i][1] - BLOCK_SIZE >= 0 ?
                    barTouchArea[i][1] - BLOCK_SIZE : (correctValues[i] == 0 ?
                    correctValues[i] : correctValues[i] - BLOCK_SIZE));
            // Icon ids of 1500 plus the bar index let findTouchShape find and remove them later.
            imgVwResult.setId(1500 + i);
            canvasLayout.addView(imgVwResult,
                    new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(40)));
        }

        // The panel color and message follow the overall result, and the close button is hidden on
        // success, so a correct result offers no close.
        bottomPanel.setBackgroundColor((isRight ? correctColor : incorrectColor));
        txtVwInst.setText(this.ctx.getString(isRight ? R.string.l05_correct_text : R.string.l05_incorrect_text));
        imgVwCloseInst.setVisibility(isRight ? View.GONE : View.VISIBLE);
        AppUtils.fadeView(overlayLayout, 0F, 1F, 300, 0);
        AppUtils.slideFadeViewDp(instLayout, 0F, 1F, 0, 50, 0, 0, 300, 0, false);
        // The canvas stays enabled only after a wrong result, so bars can be fixed once the
        // feedback is closed.
        canvasLayout.setEnabled(!isRight);
        // The graph feedback is pinned to the bottom with the upward shadow, the opposite edge
        // from the wrong-unit message that validateUnit pins to the top.
        RelativeLayout.LayoutParams relativeLParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        instLayout.setLayoutParams(relativeLParam);
        findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
        findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
    }


    /**************************************************************************************************************************
     * generate show answer screen
     ***************************************************************************************************************************/

    private void generateShowAns() {

        // Builds the answer panel once, with isShowAns set first. The container is 770 dp wide, or
        // 960 on SCNO3, by 540 high, and the canvas is disabled.
        isShowAns = true;
        canvasLayout.setEnabled(false);
        RelativeLayout tabLayout = (RelativeLayout) findViewById(R.id.showAnsTable);
        int leftMr = screenNo != SCNO3 ? 770 : 960;
        RelativeLayout.LayoutParams relativeLParam = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(leftMr), ResourceUtil.getDpAsPixelX(540));
        relativeLParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        tabLayout.setLayoutParams(relativeLParam);

        ImageView tableImg = (ImageView) this.findViewById(R.id.ivTableShowAns);
        ImageView graphImg = (ImageView) this.findViewById(R.id.ivGraphShowAns);
        // The answer table is a picture of the live table, copied at the moment of the first reset
        // or show-answer press.
        this.mathUtilObj.copyViewToImage(this.findViewById(R.id.tableLayout), tableImg);
        relativeLParam = ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL);
        relativeLParam.setMargins(ResourceUtil.getDpAsPixelX(screenNo != SCNO3 ? 40 : 25), 0, 0, 0);
        tableImg.setLayoutParams(relativeLParam);

        // Base width and height of the graph image, passed through scaleAll for the layout; each
        // screen loads its own image by name.
        final int pos[] = screenNo == SCNO3 ? new int[]{592, 430} : new int[]{420, 394};
        final int[] dimensions = this.mathUtilObj.scaleAll(pos);
        final String imagePath;
        if (screenNo == SCNO1) imagePath = "t1_07_01";
        else if (screenNo == SCNO2) imagePath = "t1_08_01";
        else imagePath = "t2_20";
        graphImg.setImageBitmap(ResourceUtil.getPngBitmap(imagePath));
        relativeLParam = new RelativeLayout.LayoutParams(dimensions[0], dimensions[1]);
        relativeLParam.setMargins(ResourceUtil.getDpAsPixelX(screenNo != SCNO3 ? 325 : 348),
                ResourceUtil.getDpAsPixelX(64), 0, 0);
        graphImg.setLayoutParams(relativeLParam);

        TextView txtVwYUnit = (TextView) this.findViewById(R.id.textViewShowAnsUnit);
        // The stated unit matches the one validateUnit accepts: 10 children, or 13 marks on SCNO3,
        // with SCNO1 also accepting 20.
        if (screenNo != SCNO3)
            txtVwYUnit.setText("One unit on Y-axis = 10 children");
        else {
            txtVwYUnit.setText(Html.fromHtml("One unit on Y-axis = 13 marks"));
            txtVwYUnit.setX(ResourceUtil.getDpAsPixelX(38));
        }
    }

    //___________________remove already created view if exist, otherwise not nesting in same position__________________

    private void findTouchShape(int posX, int posY) {

        // The first canvas touch fades out the hint texts and images that validateUnit showed.
        if (txtVwHint.getVisibility() == View.VISIBLE) {
            AppUtils.fadeView(txtVwHint, 1F, 0F, 300, 0);
            AppUtils.fadeView(imgVwHint, 1F, 0F, 300, 0);
            if (screenNo == SCNO3)
                AppUtils.fadeView(imgVwHint2, 1F, 0F, 300, 0);
        }

        // selVwId is cleared first, so a touch that misses every bar leaves later moves ignored.
        selVwId = -1;
        if (this.barTouchArea != null) {
            // The first bar in array order for which isNear holds, given one block in each
            // direction, is picked. Its id becomes 1000 plus its index, and its bottom corners are
            // set on the baseline one block apart.
            for (int idx = 0; idx < barTouchArea.length; idx++) {
                if (this.mathUtilObj.isNear(this.barTouchArea[idx], posX, posY, BLOCK_SIZE, BLOCK_SIZE)) {
                    selVwId = idx + 1000;
                    shapeCoords[0][0] = this.barTouchArea[idx][0];
                    shapeCoords[0][1] = this.initYPos;
                    shapeCoords[1][0] = this.barTouchArea[idx][0] + BLOCK_SIZE;
                    shapeCoords[1][1] = this.initYPos;
                    break;
                }
            }

            // Result icons from the last check are removed for bars not marked correct (top at or
            // below the canvas top, y of 0 or more), so only the icons of marked bars stay.
            for (int idx = 0; idx < barTouchArea.length; idx++)
                if (barTouchArea[idx][1] >= 0 && findViewById(1500 + idx) != null)
                    canvasLayout.removeView(findViewById(1500 + idx));
        }
    }

    //___________________ calculate the touch area of every bar __________________

    private void initTouchArea() {

        // The baseline is 8 blocks down, the bottom of the grid. Every bar restarts there with
        // zero height, which also drops any correct marks from earlier checks.
        initYPos = BLOCK_SIZE * 8;
        final int[] tabLocList;
        // SCNO3 bars come in adjacent pairs, with x at 1 and 2 blocks, 4 and 5, and so on; the
        // other screens place a bar every 2 blocks.
        if (screenNo == SCNO3)
            tabLocList = new int[]{BLOCK_SIZE, BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 5,
                    BLOCK_SIZE * 7, BLOCK_SIZE * 8, BLOCK_SIZE * 10, BLOCK_SIZE * 11};
        else
            tabLocList = new int[]{BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 8};

        barTouchArea = new int[tabLocList.length][2];
        for (int idx = 0; idx < tabLocList.length; idx++) {
            barTouchArea[idx][0] = tabLocList[idx];
            barTouchArea[idx][1] = initYPos;
        }

        String str = screenNo == SCNO1 ? "t1_07_02" :
                (screenNo == SCNO2 ? "t1_08_02" : "t1_10_02");
        imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap(str));
        // The hint image sits at the first bar, or at the second on SCNO3, where imgVwHint2 takes
        // the first. Each is placed so its bottom edge sits 6dp below the baseline.
        imgVwHint.setX(screenNo == SCNO3 ? tabLocList[1] : tabLocList[0]);
        imgVwHint.setY(initYPos - imgVwHint.getHeight() + ResourceUtil.getDpAsPixelX(6));

        if (screenNo == SCNO3) {
            imgVwHint2.setImageBitmap(ResourceUtil.getPngBitmap("t1_08_02"));
            imgVwHint2.setX(tabLocList[0]);
            imgVwHint2.setY(initYPos - imgVwHint2.getHeight() + ResourceUtil.getDpAsPixelX(6));
        }
    }


    /*******************************************************************************************************************************************************
     * verify the entered unit is correct or not
     * ********************************************************************************************************************************************************/

    private void validateUnit() {

        // Enter and the field are disabled first; an empty entry re-enables both and returns with
        // nothing else changed.
        edtTxtUnit.setEnabled(false);
        imgVwCloseInst.setEnabled(true);
        imgVwEnter.setEnabled(false);
        String currUnit = edtTxtUnit.getText().toString();
        if (currUnit.equals("")) {
            imgVwEnter.setEnabled(true);
            edtTxtUnit.setEnabled(true);
            return;
        }

        //compare the user response result with original result
        //Pick the result according to user response
        if ((screenNo == SCNO3 ? currUnit.equals("13") : currUnit.equals("10"))
                || (screenNo == SCNO1 && currUnit.equals("20"))) {
            // Accepted units are exact strings: 13 on SCNO3, 10 elsewhere, plus 20 on SCNO1, so
            // "010" or "10.0" fail. On success the overlay and keypad go, the hints appear, the
            // axis is labelled, the bars are reset, and both the canvas and check are enabled.
            AppUtils.fadeView(overlayLayout, 1F, 0F, 500, 0);
            AppUtils.fadeView(keypadLayout, 1F, 0F, 500, 0);
            if (txtVwHint.getVisibility() == View.INVISIBLE) {
                AppUtils.fadeView(txtVwHint, 0F, 1F, 300, 300);
                AppUtils.fadeView(imgVwHint, 0F, 1F, 300, 300);
                if (screenNo == SCNO3)
                    AppUtils.fadeView(imgVwHint2, 0F, 1F, 300, 300);
            }
            imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
            imgVwCheck.setEnabled(true);
            // insertVerticalText must run while the field still holds the accepted unit, since it
            // parses that unit for the axis labels.
            insertVerticalText();
            initTouchArea();
            canvasLayout.setEnabled(true);
            isValidateUnit = true;
        } else {
            //change the bottom panel backcolor, message text and color of the unit edit text when incorrect is given
            int txtTouchColor = this.ctx.getResources().getColor(R.color.l05_feedback);
            // A wrong unit slides the instruction panel in, hides the keypad and outlines the
            // field in the feedback color; the field stays disabled until the close button clears
            // it.
            txtVwInst.setText(this.ctx.getString(R.string.l05_t1sc03_inst));
            bottomPanel.setBackgroundColor(txtTouchColor);
            AppUtils.slideFadeViewDp(instLayout, 0F, 1F, 0, -50, 0, 0, 300, 0, false);

            AppUtils.fadeView(keypadLayout, 1F, 0F, 300, 0);
            this.mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, txtTouchColor, 2, 4.0F);

            ViewHelper.setVisibilityWithId(imgVwCloseInst, 0, this, R.id.ImageViewShadowUp, View.GONE);
            findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams relativeLParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The wrong-unit message is pinned to the top of the screen, the opposite edge from
            // the graph feedback.
            relativeLParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            instLayout.setLayoutParams(relativeLParam);
        }
    }


    /*******************************************************************************************************************************************************
     * precalculate the vertical text
     * ********************************************************************************************************************************************************/

    private void insertVerticalText() {

        // Nine labels for the nine horizontal grid lines, from 8 units at the top down to 0 at the
        // baseline: with a unit of 13 they read 104, 91, and so on down to 13 and 0.
        final String tabVertTxt[] = new String[9];
        final Integer[][] textBoxXY = new Integer[9][2];

        final int unitVal = ViewHelper.parseEditTextInt(edtTxtUnit);

        for (int idx = 0; idx < 9; idx++) {
            tabVertTxt[idx] = String.valueOf((8 - idx) * unitVal);
            // Labels are indented by digit count, 12dp for one digit, 6dp for two and none for
            // three, so shorter numbers are pushed right.
            textBoxXY[idx][0] = Integer.parseInt(tabVertTxt[idx]) < 10 ? ResourceUtil.getDpAsPixelX(12) :
                    (Integer.parseInt(tabVertTxt[idx]) < 100 ? ResourceUtil.getDpAsPixelX(6) : 0);
            textBoxXY[idx][1] = ViewHelper.integerOffsetDivide(12, idx * BLOCK_SIZE);
        }
        // Id 101 lets resetScreen remove this label set before a new unit is entered.
        this.canvasObj.addTextBox(ctx, graphArea, textBoxXY, tabVertTxt, this.ctx.getResources().getColor(R.color.l05_textcolor), 16).setId(101);
    }


    /*******************************************************************************************************************************************************
     * empty the result after clicking the reset button
     * ********************************************************************************************************************************************************/

    private void resetScreen() {

        // Restores the unit-entry step: the overlay and keypad come back; any panel and the hints
        // fade out; the check button is disabled; bars, icons and axis labels are removed; the
        // touch areas are rebuilt; and the field is cleared.
        if (overlayLayout.getVisibility() == View.INVISIBLE)
            AppUtils.fadeView(overlayLayout, 0F, 1F, 500, 0);

        AppUtils.fadeView(keypadLayout, 0F, 1F, 500, 0);
        // The panel slides out in the same direction the close button uses for each case, read
        // from isValidateUnit before that flag is cleared below.
        if (instLayout.getVisibility() == View.VISIBLE)
            AppUtils.slideFadeViewDp(instLayout, 1F, 0F, 0, 0, 0, isValidateUnit ? 50 : -50, 300, 0, false);
        if (imgVwHint.getVisibility() == View.VISIBLE) {
            AppUtils.fadeView(imgVwHint, 1F, 0F, 300, 0);
            AppUtils.fadeView(txtVwHint, 1F, 0F, 500, 0);
            if (screenNo == SCNO3) {
                AppUtils.fadeView(imgVwHint2, 1F, 0F, 500, 0);
            }
        }
        isValidateUnit = false;
        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
        imgVwCheck.setEnabled(false);
        imgVwCloseInst.setVisibility(View.VISIBLE);
        imgVwCloseInst.setEnabled(true);
        // removeAllViews drops every drawn bar and result icon at once.
        canvasLayout.removeAllViews();
        canvasLayout.setEnabled(false);
        graphArea.removeView(findViewById(101));
        // initTouchArea puts all bars back at zero height and clears correct marks; it needs only
        // BLOCK_SIZE, so it can run before a unit is entered.
        initTouchArea();
        resetEditText();
    }

    /*******************************************************************************************************************************************************
     * clean all parameters of edittext
     * ********************************************************************************************************************************************************/

    private void resetEditText() {

        // Clears the unit field and its state together: cursorPos and modStr match the empty text,
        // enter is re-enabled, and the outline returns to the default color.
        edtTxtUnit.setText("");
        edtTxtUnit.setEnabled(true);
        edtTxtUnit.requestFocus();
        imgVwEnter.setEnabled(true);
        cursorPos = 0;
        modStr = "";
        this.mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4.0F);
    }

    /*******************************************************************************************************************************************************
     * add all parameters for linear layout
     * ********************************************************************************************************************************************************/

    private LinearLayout.LayoutParams returnLayoutParams(int width, int leftMr) {

        // Builds LinearLayout params of the given width with wrapped height and only a left
        // margin.
        LinearLayout.LayoutParams customLParam = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        customLParam.setMargins(leftMr, 0, 0, 0);
        return customLParam;
    }

}
