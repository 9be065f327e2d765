/*
 * An interactive bar-graph exercise. The learner types a Y-axis unit on an on-screen keypad, drags
 * bars on a grid to heights, and then checks the bars against expected heights for the current
 * screen. The constructor inflates the layout, looks up views and wires listeners in
 * declareParams, fills the table, axes and grid in initValues, runs the entry animations and
 * registers teardown. From then on the touch listeners drive the flow: Enter runs validateUnit,
 * which on an accepted unit labels the Y axis, rebuilds barTouchArea through initTouchArea and
 * enables the canvas. Canvas drags then update barTouchArea and redraw polygons, and Check runs
 * evaluateResponse. screenNo selects the data, the number of bars and the expected answers, and
 * the listeners share the fields below.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t02.sc08;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
    /**
     * Context captured in the constructor and used for resources, strings, system services and
     * every view created at runtime.
     */
    public Context ctx;

    /**
     * canvasLayout holds the drawn bars (ids 1000 + bar index) and the correctness icons (ids 1500
     * + bar index). resetScreen clears all of them with removeAllViews.
     */
    public RelativeLayout rootContainer, keypadLayout, showAnsLayout, canvasLayout, graphArea, overlayLayout;
    public LinearLayout bottomPanel, instLayout;
    public LayoutViewFactory canvasObj;
    public DrawUtils mathUtilObj;

    /**
     * One row per table row and three columns: labels, the first data series, and a second series
     * that is filled only on SCNO3.
     */
    public TextView[][] txtVwTable;

    public TextView txtVwInst, txtVwReset, txtVwShowAns, txtVwHint;
    /**
     * Digit keys in the order of keypadIds, so index i holds the key for digit i.
     */
    public TextView[] keypadTxtVw;

    public EditText edtTxtUnit;

    public ImageView imgVwCheck, imgVwCloseInst, imgVwCloseAns, imgVwBkSp, imgVwEnter, imgVwHint, imgVwHint2;

    /**
     * Four [x, y] corners of the bar being dragged. Entries 0 and 1 are the bottom-left and
     * bottom-right corners on the baseline, and 2 and 3 are the top-right and top-left at the drag
     * height. The same array is reused for every redraw.
     */
    public Integer[][] shapeCoords;

    /**
     * selVwId is 1000 plus the index of the bar grabbed on touch-down, or -1 when the touch missed
     * every bar.
     */
    public int screenNo, selVwId;

    /**
     * barTouchArea[i] is {left x, top y} of bar i in canvas pixels. A zero-height bar has y equal
     * to initYPos. evaluateResponse sets y to -2 * BLOCK_SIZE for bars judged correct.
     */
    public int[][] barTouchArea;
    /**
     * isValidateUnit becomes true once a unit is accepted; it decides what closing the instruction
     * panel does and which way resetScreen slides it. isShowAns makes the answer panel get built
     * only once.
     */
    public boolean isValidateUnit, isShowAns;

    /**
     * cursorPos is the caret offset in edtTxtUnit. It is set by touching the field and advanced or
     * moved back by keypad inserts and deletes.
     */
    public int edtDefColor, highltColor, correctColor, incorrectColor, cursorPos;
    public final int SCNO1 = 107, SCNO2 = 108, SCNO3 = 110;

    /**
     * One grid cell (40dp) in pixels, the unit for every bar position, snap step and grid size.
     */
    public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(40);

    /**
     * initYPos is the bar baseline, 8 blocks down the canvas, which is the bottom edge of the
     * 9-row grid drawn in initValues.
     */
    public int endX, endY, initYPos, barColor1, barColor2;
    /**
     * Copy of the edit text taken after each keypad or field touch; resetEditText clears it.
     */
    public String modStr;

    /**
     * Order matters. rootContainer must be added before declareParams calls findViewById, and
     * declareParams must run before initValues and animateScreen, because both read the view and
     * colour fields it sets.
     */
    public CustomView(Context context, int screenNo) {
        super(context);
        // Inflated with a null parent and then added to this layout, so the root's own layout
        // attributes from XML are not applied.
        rootContainer = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.cbse_g08_s01_l05_t01_sc07, null);
        addView(rootContainer);
        ResourceUtil.forceGcAndNotify();
        ctx = context;
        this.screenNo = screenNo;
        declareParams();
        initValues();
        animateScreen();
        disposeMediaPlayer();
    }

    /**
     * Slides and fades in the top panel and subpanel, then fades in the graph area and the check
     * button; the numeric arguments go straight to AppUtils.
     */
    private void animateScreen() {
        AppUtils.slideFadeViewDp(this.findViewById(R.id.topPanel), 0f, 1f,
                0, -90, 0, 0, 450, 500, false);
        AppUtils.slideFadeViewDp(this.findViewById(R.id.subPanel), 0f, 1f,
                0, -60, 0, 0, 300, 1000, false);

        AppUtils.fadeView(this.findViewById(R.id.graphLayout), 0f, 1f, 500, 1500);
        AppUtils.fadeView((View) imgVwCheck, 0f, 1f, 500, 1500);
    }

    /**
     * Looks up every view into its field, attaches the listeners, sets the starting enabled states
     * and starts the screen's audio. It must run before any method that reads these fields.
     */
    private void declareParams() {
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();

        // Seven rows of three column ids; row i of this table fills txtVwTable[i].
        int[][] indexes = {{R.id.textViewTable11, R.id.textViewTable12, R.id.textViewTable13},
                {R.id.textViewTable21, R.id.textViewTable22, R.id.textViewTable23},
                {R.id.textViewTable31, R.id.textViewTable32, R.id.textViewTable33},
                {R.id.textViewTable41, R.id.textViewTable42, R.id.textViewTable43},
                {R.id.textViewTable51, R.id.textViewTable52, R.id.textViewTable53},
                {R.id.textViewTable61, R.id.textViewTable62, R.id.textViewTable63},
                {R.id.textViewTable71, R.id.textViewTable72, R.id.textViewTable73}};

        int[] keypadIds = {R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3,
                R.id.textViewKey4, R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
                R.id.textViewKey8, R.id.textViewKey9};

        bottomPanel = (LinearLayout) this.findViewById(R.id.bottomPanel);

        instLayout = (LinearLayout) this.findViewById(R.id.instLayout);
        keypadLayout = (RelativeLayout) this.findViewById(R.id.keypadLayout);
        showAnsLayout = (RelativeLayout) this.findViewById(R.id.showAnsLayout);
        graphArea = (RelativeLayout) this.findViewById(R.id.graphArea);
        canvasLayout = (RelativeLayout) this.findViewById(R.id.canvasLayout);
        overlayLayout = (RelativeLayout) this.findViewById(R.id.overlayLayout);

        // The second dimension is fixed at 3 to match the three ids per row above.
        txtVwTable = new TextView[indexes.length][3];
        for (int i = 0; i < indexes.length; i++) {

            txtVwTable[i][0] = (TextView) findViewById(indexes[i][0]);
            txtVwTable[i][1] = (TextView) findViewById(indexes[i][1]);
            txtVwTable[i][2] = (TextView) findViewById(indexes[i][2]);

        }

        keypadTxtVw = new TextView[keypadIds.length];
        for (int i = 0; i < keypadIds.length; i++) {
            keypadTxtVw[i] = (TextView) findViewById(keypadIds[i]);
            // Every digit key shares KeypadTouchListener logic; the listener reads and writes only
            // CustomView fields, so separate instances behave alike.
            keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
        }

        imgVwCheck = (ImageView) this.findViewById(R.id.imageViewCheck);
        imgVwCloseInst = (ImageView) this.findViewById(R.id.imageViewCloseInst);
        imgVwBkSp = (ImageView) this.findViewById(R.id.imageViewBckSp);
        imgVwEnter = (ImageView) this.findViewById(R.id.imageViewEnter);
        imgVwCloseAns = (ImageView) this.findViewById(R.id.imageViewCloseAns);
        imgVwHint = (ImageView) this.findViewById(R.id.imageViewHint);
        imgVwHint2 = (ImageView) this.findViewById(R.id.imageViewHint2);

        txtVwReset = (TextView) this.findViewById(R.id.textViewReset);
        txtVwShowAns = (TextView) this.findViewById(R.id.textViewShowAns);
        txtVwInst = (TextView) this.findViewById(R.id.textViewInst);
        txtVwHint = (TextView) this.findViewById(R.id.textViewHint);
        edtTxtUnit = (EditText) this.findViewById(R.id.editTextUnit);

        edtDefColor = ctx.getResources().getColor(R.color.l05_edtcolor);
        highltColor = ctx.getResources().getColor(R.color.l03_hlcolor);
        correctColor = ctx.getResources().getColor(R.color.l05_correct);
        incorrectColor = ctx.getResources().getColor(R.color.l05_incorrect);

        // barColor1 depends on the screen. barColor2 is used for the second legend swatch and for
        // the odd-id bars on SCNO3.
        barColor1 = screenNo == SCNO1 ? ctx.getResources().getColor(R.color.l05_barcolor1) : ctx
                .getResources().getColor(R.color.l05_barcolor2);
        barColor2 = ctx.getResources().getColor(R.color.l05_barcolor3);

        // ToolsTouchListener switches on the view id, so one class serves the check, reset,
        // show-answer, both close buttons and the overlay.
        canvasLayout.setOnTouchListener(new canvasTouchListener());
        imgVwCheck.setOnTouchListener(new ToolsTouchListener());
        txtVwReset.setOnTouchListener(new ToolsTouchListener());
        txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
        imgVwCloseInst.setOnTouchListener(new ToolsTouchListener());
        imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
        overlayLayout.setOnTouchListener(new ToolsTouchListener());
        imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
        imgVwEnter.setOnTouchListener(new KeypadTouchListener());
        edtTxtUnit.setOnTouchListener(new EditTextTouchListener());

        // Android does not call an OnTouchListener on a disabled view, so disabling the canvas and
        // the check button blocks bar drags and checking until validateUnit accepts a unit.
        canvasLayout.setEnabled(false);
        edtTxtUnit.setLongClickable(false);
        imgVwCheck.setEnabled(false);

        // Four corners of one bar, filled by findTouchShape and the canvas drag handler.
        shapeCoords = new Integer[4][2];

        isShowAns = false;
        isValidateUnit = false;

        mathUtilObj.setStrokedBackground(txtVwReset, Color.TRANSPARENT, highltColor, 1, 16);
        mathUtilObj.setStrokedBackground(txtVwShowAns, Color.TRANSPARENT, highltColor, 1, 16);
        mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4);

        mathUtilObj.setRoundedBackground(txtVwHint, ctx.getResources().getColor(R.color.l05_textcolor), 4);

        // SCNO3 plays its own audio clip; the other two screens share one.
        ResourceUtil
                .playAudio((screenNo == SCNO3 ? "cbse_g07_s01_l03_t03_sc18"
                        : "cbse_g07_s01_l03_t02_sc07"));

    }

    /**
     * Registers a callback with ResourceUtil that, on screen destroy, disposes this layout first
     * and then releases the media player.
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
     * Builds the expected top y for each checked bar, compares each bar's current top, places a
     * marker icon on every checked bar, and then shows the instruction panel coloured by the
     * overall result.
     */
    private void evaluateResponse() {
        int[] correctPos = null;

        if (screenNo == SCNO1) {
            if (ViewHelper.equalsEditTextString(edtTxtUnit, "7")) {
                // Worked example for unit 7 with baseline 8 blocks: 7, 14, 28, 21, 42 and 56 books
                // are 1, 2, 4, 3, 6 and 8 blocks tall, so their tops sit at 7, 6, 4, 5, 2 and 0
                // blocks.
                correctPos = new int[]{BLOCK_SIZE * 7, BLOCK_SIZE * 6, BLOCK_SIZE * 4, BLOCK_SIZE * 5,
                        BLOCK_SIZE * 2, 0};

            } else {
                // Any other unit accepted on SCNO1 uses these four targets, so only the first four
                // bars are checked.
                correctPos = new int[]{BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 5, BLOCK_SIZE * 7};

            }
        } else if (screenNo == SCNO2) {

            // Four targets, so only the first four of the six bars are compared.
            correctPos = new int[]{BLOCK_SIZE * 3, BLOCK_SIZE * 2, BLOCK_SIZE * 5, BLOCK_SIZE * 5};

        } else if (screenNo == SCNO3) {

            // Eight targets, one for each bar of the paired SCNO3 layout.
            correctPos = new int[]{0, BLOCK_SIZE * 4, BLOCK_SIZE * 5, BLOCK_SIZE * 3,
                    BLOCK_SIZE * 1, 0, BLOCK_SIZE * 3, BLOCK_SIZE * 2};

        }

        // Mark every bar with a correct or incorrect icon above its top
        boolean isIncorrect = false;
        // The loop length comes from correctPos, so barTouchArea must hold at least that many
        // bars; initTouchArea creates 6 or 8.
        for (int i = 0; i < correctPos.length; i++) {

            String assetName = "t1_11_03";

            // A bar counts as wrong only if its top differs and it is not already flagged correct.
            // A flagged bar holds -2 * BLOCK_SIZE, which fails the second test, so a later check
            // keeps it correct.
            if (barTouchArea[i][1] != correctPos[i] && barTouchArea[i][1] > -BLOCK_SIZE) {

                assetName = "t1_11_04";
                isIncorrect = true;
            } else {

                // Flags the bar as correct. findTouchShape removes icons only for bars with y >=
                // 0, so this icon stays when the learner touches the canvas again.
                barTouchArea[i][1] = -BLOCK_SIZE * 2;

            }

            ImageView imgBarCorrectness = new ImageView(ctx);

            imgBarCorrectness.setImageBitmap(ResourceUtil.getPngBitmap(assetName));
            imgBarCorrectness.setX(barTouchArea[i][0]);

            // The icon normally sits one block above the bar's top.
            int yPos = (barTouchArea[i][1] - BLOCK_SIZE);

            // A negative position (a flagged bar, or a bar topped at row 0) is replaced using the
            // target. Example: target 4 blocks, flagged y = -2 blocks, so yPos is -3 blocks and
            // becomes 4 - 1 = 3 blocks. A target of 0 puts the icon at 0.
            yPos = (yPos < 0 && correctPos[i] == 0) ? correctPos[i]
                    : (yPos < 0 && correctPos[i] != 0) ? correctPos[i] - BLOCK_SIZE : yPos;

            imgBarCorrectness.setY(yPos);
            // The 1500 + i id lets findTouchShape find and remove this icon.
            imgBarCorrectness.setId(1500 + i);

            canvasLayout.addView(imgBarCorrectness,
                    new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(40),
                            ResourceUtil.getDpAsPixelX(40)));

        }

        // A single wrong bar makes the whole attempt incorrect.
        int color = isIncorrect ? incorrectColor : correctColor;

        bottomPanel.setBackgroundColor(color);
        String text = isIncorrect ? ctx.getString(R.string.l05_incorrect_text) : ctx
                .getString(R.string.l05_correct_text);

        txtVwInst.setText(text);
        // The close button appears only after a wrong answer; after a right one the learner can
        // only reset.
        imgVwCloseInst.setVisibility(isIncorrect ? View.VISIBLE : View.GONE);

        AppUtils.fadeView(overlayLayout, 0f, 1f, 300, 0);
        AppUtils.slideFadeViewDp(instLayout, 0f, 1f, 0, 50, 0, 0, 300, 0,
                false);

        // The canvas stays enabled only when some bar is wrong, so the learner can adjust it.
        canvasLayout.setEnabled(isIncorrect);

        // For a check result the panel is pinned to the bottom with the upper shadow showing;
        // validateUnit pins it to the top for a unit error.
        RelativeLayout.LayoutParams paramsInstLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsInstLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        instLayout.setLayoutParams(paramsInstLayout);
        this.findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
        this.findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);

    }

    /**
     * Runs on each touch-down on the canvas. It hides any visible hints, selects the first bar
     * near the touch, fixes that bar's bottom corners, and removes the correctness icons of bars
     * not flagged correct.
     */
    private void findTouchShape(int xPos, int yPos) {
        if (txtVwHint.getVisibility() == View.VISIBLE) {
            AppUtils.fadeView(txtVwHint, 1f, 0f, 300, 0);
            AppUtils.fadeView(imgVwHint, 1f, 0f, 300, 0);

            if (screenNo == SCNO3)
                AppUtils.fadeView(imgVwHint2, 1f, 0f, 300, 0);
        }

        // Reset first, so a drag that starts away from every bar leaves all bars unchanged in
        // ACTION_MOVE.
        selVwId = -1;
        if (barTouchArea != null) {
            for (int i = 0; i < barTouchArea.length; i++) {

                if (mathUtilObj.isNear(barTouchArea[i], xPos, yPos, BLOCK_SIZE, BLOCK_SIZE)) {
                    // This id matches the polygon the drag handler draws for bar i, so the old
                    // shape can be found and replaced.
                    selVwId = 1000 + i;

                    // The bottom edge stays on the baseline and spans one block from the bar's
                    // left x.
                    shapeCoords[0][0] = barTouchArea[i][0];
                    shapeCoords[0][1] = initYPos;

                    shapeCoords[1][0] = barTouchArea[i][0] + BLOCK_SIZE;
                    shapeCoords[1][1] = initYPos;

                    break;
                }
            }

            // Remove the correctness icons of bars that are still on the grid
            for (int i = 0; i < barTouchArea.length; i++) {

                // Flagged bars have negative y and keep their icons; the null check skips bars
                // that never got an icon.
                if (barTouchArea[i][1] >= 0 && findViewById(1500 + i) != null)
                    canvasLayout.removeView(findViewById(1500 + i));
            }
        }

    }

    /**
     * Builds the answer panel once: it sets isShowAns, locks the canvas, sizes the frame per
     * screen, copies the table layout into an image, loads the screen's graph image and places the
     * unit caption.
     */
    private void generateShowAns() {

        isShowAns = true;
        canvasLayout.setEnabled(false);
        RelativeLayout frame = (RelativeLayout) findViewById(R.id.showAnsTable);
        // The frame is 890dp wide on SCNO3 and 960dp otherwise, 540dp tall, centred by the rule
        // added next.
        frame.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 890 : 960), ResourceUtil.getDpAsPixelX(540)));
        ((RelativeLayout.LayoutParams) frame.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView imgTable = (ImageView) findViewById(R.id.ivTableShowAns);
        ImageView imgGraph = (ImageView) findViewById(R.id.ivGraphShowAns);

        mathUtilObj.copyViewToImage(findViewById(R.id.tableLayout), imgTable);

        RelativeLayout.LayoutParams paramsImage = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsImage.setMargins(ResourceUtil.getDpAsPixelX(30), ResourceUtil.getDpAsPixelX(120), 0, 0);
        imgTable.setLayoutParams(paramsImage);

        // Base pixel sizes per screen, passed through scaleAll before being used as layout params.
        int[] size = (screenNo == SCNO3) ? new int[]{502, 396} : new int[]{631, 457};
        size = mathUtilObj.scaleAll(size);
        imgGraph.setImageBitmap(ResourceUtil.getPngBitmap(screenNo == SCNO1 ? "t2_08" : screenNo == SCNO2 ? "t1_08_01" : "t1_10_01"));
        paramsImage = new RelativeLayout.LayoutParams(size[0], size[1]);
        paramsImage.setMargins(ResourceUtil.getDpAsPixelX(305), ResourceUtil.getDpAsPixelX(60), 0, 0);
        imgGraph.setLayoutParams(paramsImage);

        TextView unit = (TextView) findViewById(R.id.textViewShowAnsUnit);
        unit.setText("One unit on Y-axis = 7 books");

        RelativeLayout.LayoutParams params_unit = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params_unit.setMargins(ResourceUtil.getDpAsPixelX(30), ResourceUtil.getDpAsPixelX(86), 0, 0);
        unit.setLayoutParams(params_unit);

    }

    /**
     * Resets every bar to zero height on the baseline and sets its x position. SCNO3 gets eight
     * bars in pairs at blocks 1-2, 4-5, 7-8 and 10-11; the other screens get six bars at every
     * second block from 2 to 12. It then places the hint images over the bars.
     */
    private void initTouchArea() {
        int[] xPos = null;

        initYPos = BLOCK_SIZE * 8;

        if (screenNo == SCNO3) {

            xPos = new int[]{BLOCK_SIZE, BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 5, BLOCK_SIZE * 7, BLOCK_SIZE * 8, BLOCK_SIZE * 10, BLOCK_SIZE * 11};

        } else {
            xPos = new int[]{BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 8, BLOCK_SIZE * 10, BLOCK_SIZE * 12};

        }

        // A new array discards earlier heights and correct flags.
        barTouchArea = new int[xPos.length][2];
        for (int i = 0; i < xPos.length; i++) {

            barTouchArea[i][0] = xPos[i];
            barTouchArea[i][1] = initYPos;
        }
        String assetName = screenNo == SCNO1 ? "t1_07_02" : screenNo == SCNO2 ? "t1_08_02"
                : "t1_10_02";

        imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap(assetName));
        // On SCNO3 this hint sits over the second bar and imgVwHint2 over the first; otherwise it
        // sits over the first bar.
        imgVwHint.setX(screenNo == SCNO3 ? xPos[1] : xPos[0]);
        // Places the hint image so its bottom edge is 6dp below the baseline.
        imgVwHint.setY(initYPos - imgVwHint.getHeight() + ResourceUtil.getDpAsPixelX(6));

        if (screenNo == SCNO3) {
            imgVwHint2.setImageBitmap(ResourceUtil.getPngBitmap("t1_08_02"));
            imgVwHint2.setX(xPos[0]);
            imgVwHint2.setY(initYPos - imgVwHint2.getHeight() + ResourceUtil.getDpAsPixelX(6));
        }

    }

    /**
     * Fills the data table, X-axis labels, legend, axis titles and grid for the current screen.
     */
    private void initValues() {
        // Index 0 of each values array is the column header, so the X-axis labels start at index
        // 1.
        String[] values0 = screenNo == SCNO3 ? new String[]{"Cricket teams", "India", "Pakistan",
                "Australia", "England"} : new String[]{"Years", "2012", "2013", "2014", "2015",
                "2016", "2017"};

        String[] values1 = screenNo == SCNO1 ? new String[]{"Number of Books Sold\n(in thousands)", "7", "14",
                "28", "21", "42", "56"}
                : screenNo == SCNO2 ? new String[]{"Class 8", "50", "60", "30", "30"}
                : new String[]{"2013-14", "80%", "30%", "70%", "50%"};

        // Second data series, shown only on SCNO3.
        String[] values2 = {"2014-15", "40%", "50%", "80%", "60%"};

        int[] xvalLabels = {R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3,
                R.id.textViewXVal4, R.id.textViewXVal5, R.id.textViewXVal6};

        TextView[] txtVwXAxis = new TextView[xvalLabels.length];
        for (int i = 0; i < txtVwXAxis.length; i++) {
            txtVwXAxis[i] = (TextView) findViewById(xvalLabels[i]);
            // valueAt returns an empty string past the end of the array, so with four SCNO3 teams
            // the fifth and sixth labels stay blank.
            txtVwXAxis[i].setText(valueAt(values0, i + 1));
            ResourceUtil.setScaledTextSize(txtVwXAxis[i], 16);
            txtVwXAxis[i].setGravity(Gravity.RIGHT);
            // Each label is two blocks wide, matching the two-block spacing of the six-bar layout.
            txtVwXAxis[i].setLayoutParams(returnLayoutParams(BLOCK_SIZE * 2, i == 0 ? ResourceUtil.getDpAsPixelX(0) : 0));
        }

        RelativeLayout.LayoutParams paramsDimensUnit = ViewHelper.createRelativeLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT);
        paramsDimensUnit.setMargins(0, ResourceUtil.getDpAsPixelX(12), ResourceUtil.getDpAsPixelX(screenNo == SCNO3 ? 42 : 24), 0);
        this.findViewById(R.id.dimensLayout).setLayoutParams(paramsDimensUnit);

        ImageView imgVwDim1 = (ImageView) findViewById(R.id.imageViewDimen1);
        ImageView imgVwDim2 = (ImageView) findViewById(R.id.imageViewDimen2);

        TextView txtVwDim1 = (TextView) findViewById(R.id.textViewDimen1);
        TextView txtVwDim2 = (TextView) findViewById(R.id.textViewDimen2);

        imgVwDim1.setBackgroundColor(barColor1);
        imgVwDim2.setBackgroundColor(barColor2);

        txtVwDim1.setText(screenNo == SCNO1 ? "Number of Books Sold" : screenNo == SCNO2 ? "Class 8" : "2013-14");
        txtVwDim2.setText("2014-15");

        // Screens with a single data series hide the third table column and the second legend
        // entry.
        if (screenNo != SCNO3) {
            this.findViewById(R.id.column3).setVisibility(View.GONE);
            imgVwDim2.setVisibility(View.INVISIBLE);
            txtVwDim2.setVisibility(View.INVISIBLE);
        }

        int width = ResourceUtil.getDpAsPixelX(screenNo == SCNO3 ? 124 : 102);
        this.findViewById(R.id.column1).setLayoutParams(new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));

        ((TextView) this.findViewById(R.id.textViewUnit)).setText(screenNo == SCNO3 ? "%" : "books");
        ((TextView) this.findViewById(R.id.textViewUnitX)).setText(screenNo == SCNO3 ? "Cricket teams" : "Years");

        TextView unitY = (TextView) this.findViewById(R.id.textViewUnitY);

        String text = (screenNo == SCNO3) ? "Percentage(%)"
                : "Number of books sold<br/>&#160;&#160;&#160;&#160;&#160;&#160;(in thousands)";

        // Sets the Y-axis title as HTML and shifts the returned view left by a screen-specific
        // amount.
        ViewHelper.setHtmlTextAndFindView(text, unitY, this, R.id.textViewUnitY)
                .setX(-ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 36 : 58));

        if (screenNo == SCNO3) {
            txtVwTable[0][1].setBackgroundColor(barColor1);
            txtVwTable[0][2].setBackgroundColor(barColor2);

            ((TextView) findViewById(R.id.textViewQues)).setText(ctx.getString(R.string.l05_t1sc10_header));
            ((TextView) findViewById(R.id.textViewStep)).setText(ctx.getString(R.string.l05_t1sc10_subheader));
        }

        // Seven table rows; shorter value arrays leave the remaining rows empty.
        for (int i = 0; i < txtVwTable.length; i++) {
            txtVwTable[i][0].setText(valueAt(values0, i));
            txtVwTable[i][1].setText(valueAt(values1, i));

            if (screenNo == SCNO3)
                txtVwTable[i][2].setText(valueAt(values2, i));
        }

        int row = screenNo == SCNO3 ? 9 : 9;
        // The grid has 11 columns on SCNO3 and 14 on the other screens.
        int col = screenNo == SCNO3 ? 11 : 14;

        int[] gridSize = {row, col};

        RelativeLayout layoutGrid = (RelativeLayout) findViewById(R.id.gridLayout);
        // Example: 9 rows give (9 - 1) * BLOCK_SIZE + 1 px of height, so the grid's bottom line
        // lies at 8 blocks, the same as initYPos.
        RelativeLayout.LayoutParams params_size = new RelativeLayout.LayoutParams((13 * BLOCK_SIZE) + 1, ((row -1 ) * BLOCK_SIZE) + 1);
        params_size.setMargins(BLOCK_SIZE - 1, ResourceUtil.getDpAsPixelX(6), 0, 0);
        layoutGrid.setLayoutParams(params_size);

        // Passes the grid dimensions and cell size to canvasObj, which draws into layoutGrid.
        canvasObj.addSizedCircle(ctx, layoutGrid, 255, BLOCK_SIZE, gridSize);

        edtTxtUnit.requestFocus();

    }

    /**
     * Adds nine Y-axis labels from top to bottom with value unit * (8 - i). For unit 7 they read
     * 56, 49, ... , 7, 0, one per block, matching the 8-block baseline.
     */
    private void insertVerticalText() {
        int pows = 9;
        String[] values = new String[pows];

        Integer[][] position = new Integer[pows][2];

        // validateUnit calls this only after accepting "7" or "20", so the parse always sees an
        // integer.
        int editTextValue = ViewHelper.parseEditTextInt(edtTxtUnit);

        // Y-axis labels from top to bottom, multiples of the entered unit
        for (int i = 0; i < pows; i++) {
            values[i] = String.valueOf(editTextValue * ((pows - 1) - i));

            // Indents by digit count: 12dp below 10, 6dp below 100, none otherwise, which roughly
            // right-aligns the labels.
            position[i][0] = Integer.parseInt(values[i]) < 10 ? ResourceUtil.getDpAsPixelX(12) : Integer
                    .parseInt(values[i]) < 100 ? ResourceUtil.getDpAsPixelX(6) : 0;

            position[i][1] = ViewHelper.getDpPlusOffset(12, (i * BLOCK_SIZE));
        }

        // Id 101 lets resetScreen remove this label set before a new unit is entered.
        canvasObj.addTextBox(ctx, graphArea, position, values, ctx
                .getResources().getColor(R.color.l05_textcolor), 16).setId(101);

    }

    /**
     * Returns the unit field to its starting state: empty, editable, focused, caret at 0, default
     * border.
     */
    private void resetEditText() {
        edtTxtUnit.setText("");
        edtTxtUnit.setEnabled(true);
        edtTxtUnit.requestFocus();

        imgVwEnter.setEnabled(true);
        cursorPos = 0;

        modStr = "";
        mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4);
    }

    /**
     * Returns to the unit-entry stage. The overlay and keypad come back, the instruction panel
     * slides out, the hints fade, the check button is disabled, the canvas and Y labels are
     * cleared, and the bars and unit field are reset.
     */
    private void resetScreen() {
        if (overlayLayout.getVisibility() == View.INVISIBLE) {
            AppUtils.fadeView(overlayLayout, 0f, 1f, 500, 0);
        }

        AppUtils.fadeView(keypadLayout, 0f, 1f, 500, 0);
        if (instLayout.getVisibility() == View.VISIBLE) {
            // Slides the panel out the way it came in: down from the bottom after a check, up from
            // the top after a unit error.
            int tranY = isValidateUnit ? 50 : -50;
            AppUtils.slideFadeViewDp(instLayout, 1f, 0f, 0, 0, 0, tranY, 300, 0, false);
        }
        if (imgVwHint.getVisibility() == View.VISIBLE) {
            AppUtils.fadeView(imgVwHint, 1f, 0f, 300, 0);
            AppUtils.fadeView(txtVwHint, 1f, 0f, 500, 0);
            if (screenNo == SCNO3)
                AppUtils.fadeView(imgVwHint2, 1f, 0f, 500, 0);
        }

        isValidateUnit = false;
        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
        imgVwCheck.setEnabled(false);
        imgVwCloseInst.setVisibility(View.VISIBLE);
        imgVwCloseInst.setEnabled(true);

        // Removes every bar polygon and correctness icon in one call.
        canvasLayout.removeAllViews();
        canvasLayout.setEnabled(false);

        graphArea.removeView(findViewById(101));

        initTouchArea();
        resetEditText();

    }

    /**
     * Safe lookup for the shorter value arrays: any index past the end yields an empty label.
     */
    private String valueAt(String[] values, int index) {
        return index < values.length ? values[index] : "";
    }

    /**
     * Fixed-width LinearLayout params with only a left margin.
     */
    private LinearLayout.LayoutParams returnLayoutParams(int width, int leftMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
        params.setMargins(leftMargin, 0, 0, 0);
        return params;
    }

    /**
     * Locks the entry controls while the typed unit is judged. An empty field just unlocks them
     * again with no feedback.
     */
    private void validateUnit() {
        edtTxtUnit.setEnabled(false);
        imgVwCloseInst.setEnabled(true);
        imgVwEnter.setEnabled(false);

        String value = edtTxtUnit.getText().toString();

        if (value.equals("")) {

            imgVwEnter.setEnabled(true);
            edtTxtUnit.setEnabled(true);

            return;
        }

        // Exact string match: "7" is accepted on every screen and "20" only on SCNO1, so inputs
        // like "07" are rejected.
        boolean isValidateValue = value.equals("7")
                || (screenNo == SCNO1 && value.equals("20")) ? true
                : false;

        // Accepted: the overlay and keypad fade out, the hints show, the check button is enabled,
        // the Y labels are written from the unit, the bars are reset and the canvas accepts drags.
        if (isValidateValue) {

            AppUtils.fadeView(overlayLayout, 1f, 0f, 500, 0);
            AppUtils.fadeView(keypadLayout, 1f, 0f, 500, 0);

            // Hints fade in only if they are currently hidden, so repeated acceptance does not
            // restart their animation.
            if (txtVwHint.getVisibility() == View.INVISIBLE) {
                AppUtils.fadeView(txtVwHint, 0f, 1f, 300, 300);
                AppUtils.fadeView(imgVwHint, 0f, 1f, 300, 300);
                if (screenNo == SCNO3)
                    AppUtils.fadeView(imgVwHint2, 0f, 1f, 300, 300);
            }

            imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
            imgVwCheck.setEnabled(true);
            insertVerticalText();

            initTouchArea();
            canvasLayout.setEnabled(true);

            isValidateUnit = true;

        } else {
            // Rejected: the feedback text shows at the top in the feedback colour, the keypad
            // hides, the field border takes the same colour, and the close button appears with the
            // lower shadow showing.
            int color = ctx.getResources().getColor(R.color.l05_feedback);
            String text = ctx.getString(R.string.l05_t1sc03_inst);
            txtVwInst.setText(text);
            bottomPanel.setBackgroundColor(color);
            AppUtils.slideFadeViewDp(instLayout, 0f, 1f, 0, -50, 0, 0, 300, 0,
                    false);
            AppUtils.fadeView(keypadLayout, 1f, 0f, 300, 0);

            mathUtilObj.setStrokedBackground(edtTxtUnit, Color.WHITE, color, 2, 4);
            ViewHelper.setVisibilityAndChildVisibility(imgVwCloseInst, View.VISIBLE, this, R.id.ImageViewShadowUp, View.GONE);
            this.findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams paramsInstLayout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsInstLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            instLayout.setLayoutParams(paramsInstLayout);

        }

    }

    /**
     * Shows the pressed image on ACTION_DOWN and runs the action on ACTION_UP. It returns true, so
     * every event on these views is consumed.
     */
    class ToolsTouchListener implements OnTouchListener {

        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.imageViewCheck:
                        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_19"));
                        break;

                    case R.id.imageViewCloseInst:
                        imgVwCloseInst.setImageBitmap(ResourceUtil
                                .getPngBitmap("t1_03_29"));
                        break;

                    case R.id.imageViewCloseAns:
                        imgVwCloseAns.setImageBitmap(ResourceUtil
                                .getPngBitmap("t1_03_31"));
                        break;

                    case R.id.textViewReset:

                    case R.id.textViewShowAns:
                        mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 2, 16);
                        if (!isShowAns) {
                            generateShowAns();
                        }
                        break;

                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    // Disabled before evaluating, so a second tap cannot add another set of icons;
                    // closing the panel after a wrong answer enables it again.
                    case R.id.imageViewCheck:
                        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
                        imgVwCheck.setEnabled(false);
                        evaluateResponse();
                        break;

                    case R.id.imageViewCloseInst:
                        imgVwCloseInst.setImageBitmap(ResourceUtil
                                .getPngBitmap("t1_03_28"));

                        // Before a unit is accepted, closing the panel goes back to entry: the
                        // panel slides up, the keypad returns and the field is cleared. After a
                        // check, the panel slides down, the overlay fades and the check button
                        // works again.
                        if (!isValidateUnit) {
                            AppUtils.slideFadeViewDp(instLayout, 1f, 0f, 0, 0,
                                    0, -50, 300, 0, false);
                            AppUtils.fadeView(keypadLayout, 0f, 1f, 300, 0);
                            imgVwCloseInst.setEnabled(false);
                            resetEditText();
                        } else {
                            AppUtils.slideFadeViewDp(instLayout, 1f, 0f, 0, 0,
                                    0, 50, 300, 0, false);
                            AppUtils.fadeView(overlayLayout, 1f, 0f, 300, 0);
                            imgVwCheck.setEnabled(true);
                        }
                        break;

                    case R.id.imageViewCloseAns:
                        imgVwCloseAns.setImageBitmap(ResourceUtil
                                .getPngBitmap("t1_03_30"));
                        AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0,
                                500);
                        txtVwShowAns.setEnabled(true);
                        imgVwCloseAns.setEnabled(false);
                        // Bar dragging resumes only when no instruction panel is covering the
                        // graph.
                        if (instLayout.getVisibility() != View.VISIBLE) {
                            canvasLayout.setEnabled(true);
                            showAnsLayout.setEnabled(false);
                            showAnsLayout.setClickable(false);
                        }
                        break;

                    case R.id.textViewReset:
                        mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 1, 16);
                        resetScreen();
                        break;

                    case R.id.textViewShowAns:
                        mathUtilObj.setStrokedBackground(v, Color.TRANSPARENT, highltColor, 1, 16);
                        // Scales the answer panel in and locks the canvas while it is shown; the
                        // close-answer button reverses this.
                        AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1,
                                500);
                        txtVwShowAns.setEnabled(false);
                        imgVwCloseAns.setEnabled(true);
                        canvasLayout.setEnabled(false);
                        showAnsLayout.setEnabled(true);
                        showAnsLayout.setClickable(true);
                        break;
                }
            }
            return true;
        }
    }

    /**
     * Touch-down selects a bar. Each move snaps the pointer to the grid and redraws the selected
     * bar, and other actions are ignored.
     */
    class canvasTouchListener implements OnTouchListener {

        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                findTouchShape((int) event.getX(), (int) event.getY());
            } else {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (selVwId != -1) {
                        // Snap the drag position to the grid
                        endX = (int) event.getX() - (int) event.getX() % BLOCK_SIZE;
                        endY = (int) event.getY() - (int) event.getY() % BLOCK_SIZE;

                        canvasLayout.removeView(findViewById(selVwId));

                        // Clamps a drag above the canvas to the top grid line.
                        if (endY < 0)
                            endY = 0;
                        // Only tops above the baseline are drawn. Dragging to or below it leaves
                        // the bar at zero height, with its old polygon already removed.
                        if (endY < BLOCK_SIZE * 8) {
                            shapeCoords[2][0] = shapeCoords[1][0];
                            shapeCoords[2][1] = endY;

                            shapeCoords[3][0] = shapeCoords[0][0];
                            shapeCoords[3][1] = endY;

                            barTouchArea[selVwId - 1000][1] = endY;
                            // On SCNO3, odd ids (the second bar of each pair) use barColor2,
                            // matching the second series.
                            int colors = (screenNo == SCNO3) && (selVwId % 2 != 0) ? barColor2
                                    : barColor1;

                            canvasObj.addPolygonStyled(ctx, canvasLayout, shapeCoords,
                                    colors, colors, 255).setId(selVwId);
                        } else {
                            barTouchArea[selVwId - 1000][1] = BLOCK_SIZE * 8;
                        }
                    }
                }
            }
            return true;
        }
    }

    /**
     * Sets a pressed background on ACTION_DOWN, chosen for Enter, Backspace or a digit. On
     * ACTION_UP it deletes, validates or inserts at cursorPos.
     */
    class KeypadTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                String assetName = v == imgVwEnter ? "t1_03_41" : v == imgVwBkSp ? "t1_03_35"
                        : "t1_03_39";

                v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil
                        .getPngBitmap(assetName)));
            } else {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    switch (v.getId()) {
                        case R.id.imageViewBckSp:

                            v.setBackground(new BitmapDrawable(ctx.getResources()
                                    , ResourceUtil.getPngBitmap("t1_03_34")));
                            cursorPos = mathUtilObj.deleteCharAt(edtTxtUnit, cursorPos);

                            break;

                        case R.id.imageViewEnter:

                            v.setBackground(new BitmapDrawable(ctx.getResources()
                                    , ResourceUtil.getPngBitmap("t1_03_40")));
                            validateUnit();
                            // Returns early, so modStr is not updated after Enter.
                            return true;

                        default:

                            v.setBackground(new BitmapDrawable(ctx.getResources()
                                    , ResourceUtil.getPngBitmap("t1_03_38")));
                            String value = edtTxtUnit.getText().toString();
                            // Input is capped at 3 characters, or 4 if it contains a dot; the cap
                            // is checked before insertion, so the key that would exceed it is
                            // ignored.
                            int max = value.contains(".") ? 4 : 3;
                            if (value.length() >= max)
                                return true;
                            cursorPos = mathUtilObj.insertTextAt(edtTxtUnit, ((TextView) v).getText()
                                    .toString(), cursorPos);

                            break;

                    }

                    // Records the text after each edit made with the keypad.
                    modStr = edtTxtUnit.getText().toString();
                }
            }
            return true;
        }

    }

    /**
     * Keeps the system keyboard hidden so text comes only from the on-screen keypad. On release it
     * moves the caret to the touched position and stores it in cursorPos for later keypad edits.
     */
    class EditTextTouchListener implements OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.requestFocus();

                InputMethodManager imm = (InputMethodManager) ctx
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                mathUtilObj.setStrokedBackground(v, Color.WHITE, highltColor, 2, 4);
            } else {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    mathUtilObj.setStrokedBackground(v, Color.WHITE, edtDefColor, 2, 4);
                    // Character offset nearest the touch point; keypad inserts and deletes start
                    // from here.
                    cursorPos = ((EditText) v).getOffsetForPosition(event.getX(), event.getY());
                    ((EditText) v).setSelection(cursorPos);

                    // Brings the keypad back if it was hidden, for example after a unit error.
                    if (keypadLayout.getVisibility() == View.INVISIBLE) {
                        AppUtils.fadeView(keypadLayout, 0f, 1f, 300, 0);
                    }

                    modStr = edtTxtUnit.getText().toString();

                    imgVwEnter.setEnabled(true);

                }
            }

            return true;
        }

    }

}
