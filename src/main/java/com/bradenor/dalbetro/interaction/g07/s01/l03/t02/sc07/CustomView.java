/*
 * Runs an interactive bar-graph exercise: the learner first enters the Y-axis scale on an
 * on-screen digit keypad, then drags bars on a grid to match a data table, then checks them. The
 * constructor's order matters: the context and screen number are stored before declareParams looks
 * up views and colours, and initValues needs those lookups to fill the table, axis labels and
 * grid. After that, touch listeners drive everything. Android calls a view's OnTouchListener only
 * while the view is enabled, so setEnabled on the canvas, check button and close buttons is what
 * moves the screen between stages. validateUnit accepts the scale and calls initTouchArea, canvas
 * drags update barTouchArea, and evaluateResponse compares those bars with the expected tops and
 * adds marks with ids 1500 plus the bar index.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t02.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * The inflated layout is added as this view's only child, and every view is found by id through
 * it; the screen number (107, 108 or 110) selects the data, colours, images and answers used
 * throughout.
 */
public class CustomView extends DisposableRelativeLayout {
    public Context ctx;
    /**
     * selVwId is 1000 plus the index of the bar being dragged, or -1 when a touch hit no bar; endY
     * is that bar's snapped top, initYPos is the baseline eight blocks down, and cursorPos is the
     * insertion point shared by the keypad and the field's tap handler.
     */
    public int screenNo, edtDefColor, highltColor, selVwId, endY, initYPos, endX, barColor1, barColor2, correctColor, incorrectColor, cursorPos;
    public TextView[][] txtVwTable;
    public TextView[] keypadTxtVw;
    public TextView txtVwHint, txtVwInst, txtVwReset, txtVwShowAns;
    public LinearLayout instLayout, bottomPanel;
    public ImageView imgVwCheck, imgVwCloseInst, imgVwEnter, imgVwCloseAns, imgVwHint, imgVwHint2, imgVwBkSp;
    public RelativeLayout canvasLayout, showAnsLayout, overlayLayout, keypadLayout, graphArea;
    public LayoutViewFactory canvasObj;
    public DrawUtils mathUtilObj;
    public EditText edtTxtUnit;
    public RelativeLayout rootContainer;
    /**
     * Corner points of the bar being drawn: [0] and [1] are the baseline left and right, set when
     * a bar is picked; [2] and [3] are the top right and top left, set while dragging.
     */
    public Integer[][] shapeCoords;
    /**
     * One row per bar, holding its left x and current top y in canvas pixels; null until
     * initTouchArea runs. A top of minus two blocks marks a bar already judged correct.
     */
    public int[][] barTouchArea;
    public String modStr;
    public boolean isShowAns, isValidateUnit;
    /**
     * Screen numbers: 107 is toy sales (scale 11 or 20), 108 is one class, and 110 has two years
     * per cricket team with a second bar colour.
     */
    public final int SCNO1 = 107, SCNO2 = 108, SCNO3 = 110;
    /**
     * Side of one grid cell in pixels, from 40 dp; the grid is 13 by 8 cells, and every bar
     * position, height and expected answer is a multiple of this.
     */
    public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(40);


    /**
     * ctx and screenNo must be set before declareParams, which reads both. The layout is inflated
     * with a null parent, so its root's XML layout params are not applied when it is added.
     */
    public CustomView(Context ctx, int screenNo) {
        super(ctx);
        LayoutInflater mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.cbse_g08_s01_l05_t01_sc07, null);
        this.addView(rootContainer);

        ResourceUtil.forceGcAndNotify();

        this.ctx = ctx;
        this.screenNo = screenNo;
        declareParams();
        initValues();
        animateScreen();
        disposeMediaPlayer();
    }

    /**
     * Fades and slides in the header panels, the graph and the check button, each with its own
     * timing.
     */
    private void animateScreen() {
        AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0, 1, 0, -90, 0, 0, 450, 500, false);
        AppUtils.slideFadeViewDp(findViewById(R.id.subPanel), 0, 1, 0, -60, 0, 0, 300, 1000, false);
        AppUtils.fadeView(findViewById(R.id.graphLayout), 0, 1, 500, 1500);
        AppUtils.fadeView(imgVwCheck, 0, 1, 500, 1500);
    }

    /**
     * Looks up every view the screen uses, attaches the touch listeners, loads the colours, and
     * starts the intro audio for the screen.
     */
    private void declareParams() {
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();

        // Ids of the 7 by 3 data table, row by row; row 0 holds the headings and each later row
        // holds one data point.
        int[][] table = {{R.id.textViewTable11, R.id.textViewTable12, R.id.textViewTable13},
                {R.id.textViewTable21, R.id.textViewTable22, R.id.textViewTable23},
                {R.id.textViewTable31, R.id.textViewTable32, R.id.textViewTable33},
                {R.id.textViewTable41, R.id.textViewTable42, R.id.textViewTable43},
                {R.id.textViewTable51, R.id.textViewTable52, R.id.textViewTable53},
                {R.id.textViewTable61, R.id.textViewTable62, R.id.textViewTable63},
                {R.id.textViewTable71, R.id.textViewTable72, R.id.textViewTable73}};

        bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
        instLayout = (LinearLayout) findViewById(R.id.instLayout);
        keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
        showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);
        graphArea = (RelativeLayout) findViewById(R.id.graphArea);
        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);
        overlayLayout = (RelativeLayout) findViewById(R.id.overlayLayout);

        txtVwTable = new TextView[table.length][3];
        for (int i = 0; i < table.length; i++) {
            txtVwTable[i][0] = (TextView) findViewById(table[i][0]);
            txtVwTable[i][1] = (TextView) findViewById(table[i][1]);
            txtVwTable[i][2] = (TextView) findViewById(table[i][2]);
        }

        // All ten digit keys share KeypadTouchListener, whose default branch inserts the key's own
        // text, so each key view's text is what gets typed.
        int[] keypadKeys = {R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4, R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9};
        keypadTxtVw = new TextView[keypadKeys.length];
        for (int i = 0; i < keypadKeys.length; i++) {
            keypadTxtVw[i] = (TextView) findViewById(keypadKeys[i]);
            keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
        }

        imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
        imgVwCloseInst = (ImageView) findViewById(R.id.imageViewCloseInst);
        imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
        imgVwEnter = (ImageView) findViewById(R.id.imageViewEnter);
        imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
        imgVwHint = (ImageView) findViewById(R.id.imageViewHint);
        imgVwHint2 = (ImageView) findViewById(R.id.imageViewHint2);

        txtVwReset = (TextView) findViewById(R.id.textViewReset);
        txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
        txtVwInst = (TextView) findViewById(R.id.textViewInst);
        txtVwHint = (TextView) findViewById(R.id.textViewHint);
        edtTxtUnit = (EditText) findViewById(R.id.editTextUnit);

        edtDefColor = ctx.getResources().getColor(R.color.l05_edtcolor);

        highltColor = ctx.getResources().getColor(R.color.l03_hlcolor);

        correctColor = ctx.getResources().getColor(R.color.l05_correct);

        incorrectColor = ctx.getResources().getColor(R.color.l05_incorrect);

        // Only screen 107 uses the first bar colour; 108 and 110 use the second. barColor2 is the
        // second-year colour, used only on screen 110.
        barColor1 = (screenNo == SCNO1) ? ctx.getResources().getColor(R.color.l05_barcolor1) : ctx.getResources().getColor(R.color.l05_barcolor2);
        barColor2 = ctx.getResources().getColor(R.color.l05_barcolor3);

        // ToolsTouchListener tells its views apart by id. overlayLayout's id matches none of its
        // cases, so touches on the overlay are simply consumed.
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

        // The canvas and check button stay disabled until validateUnit accepts a scale, so no bar
        // can be dragged or checked before the Y-axis labels exist.
        canvasLayout.setEnabled(false);
        edtTxtUnit.setLongClickable(false);
        imgVwCheck.setEnabled(false);

        shapeCoords = new Integer[4][2];
        isShowAns = false;
        isValidateUnit = false;

        mathUtilObj.setBorderBackground(txtVwReset, 0, highltColor, 1, 16);
        mathUtilObj.setBorderBackground(txtVwShowAns, 0, highltColor, 1, 16);
        mathUtilObj.setBorderBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4);
        mathUtilObj.setRoundedBackground(txtVwHint, ctx.getResources().getColor(R.color.l05_textcolor), 4);

        // Screen 110 plays its own clip; 107 and 108 share one.
        ResourceUtil.playAudio((screenNo == SCNO3) ? "cbse_g07_s01_l03_t03_sc18" : "cbse_g07_s01_l03_t02_sc07");
    }

    /**
     * Registers a callback that, when the screen is destroyed, disposes this layout and releases
     * the media player.
     */
    private void disposeMediaPlayer() {
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                CustomView.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * On press, shows the pressed image or a thicker border; on release, performs the action and
     * restores the look.
     */
    class ToolsTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.textViewReset:
                    case R.id.textViewShowAns:
                        mathUtilObj.setBorderBackground(v, 0, highltColor, 2, 16);
                        // The answer panel is built only once, on the first press of either Reset
                        // or Show Answer; isShowAns stops later presses from rebuilding it.
                        if (!isShowAns) generateShowAns();
                        break;
                    case R.id.imageViewCheck:
                        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_19"));
                        break;
                    case R.id.imageViewCloseInst:
                        imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_29"));
                        break;
                    case R.id.imageViewCloseAns:
                        imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_31"));
                        break;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.textViewReset:
                        mathUtilObj.setBorderBackground(v, 0, highltColor, 1, 16);
                        resetScreen();
                        break;
                    case R.id.textViewShowAns:
                        mathUtilObj.setBorderBackground(v, 0, highltColor, 1, 16);
                        // Scales the answer panel in and swaps which close and show buttons are
                        // enabled.
                        AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 0, 1, 500);
                        txtVwShowAns.setEnabled(false);
                        imgVwCloseAns.setEnabled(true);

                        // The canvas is disabled while the answer panel is up, so bars cannot be
                        // dragged under it.
                        canvasLayout.setEnabled(false);
                        showAnsLayout.setEnabled(true);
                        showAnsLayout.setClickable(true);
                        break;
                    case R.id.imageViewCheck:
                        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
                        imgVwCheck.setEnabled(false);
                        evaluateResponse();
                        break;
                    case R.id.imageViewCloseInst:
                        imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_28"));

                        // isValidateUnit tells which message the instruction panel holds. If
                        // false, the scale was rejected: the panel slides up and the keypad
                        // returns with an empty field. If true, it holds check feedback: it slides
                        // down, the overlay fades, and the check button is enabled again.
                        if (!isValidateUnit) {
                            AppUtils.slideFadeViewDp(instLayout, 1, 0, 0, 0, 0, -50, 300, 0, false);
                            AppUtils.fadeView(keypadLayout, 0, 1, 300, 0);
                            imgVwCloseInst.setEnabled(false);
                            resetEditText();
                        } else {
                            AppUtils.slideFadeViewDp(instLayout, 1, 0, 0, 0, 0, 50, 300, 0, false);
                            AppUtils.fadeView(overlayLayout, 1, 0, 300, 0);
                            imgVwCheck.setEnabled(true);
                        }
                        break;
                    case R.id.imageViewCloseAns:
                        imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_30"));
                        AppUtils.scaleFadeViewDp(showAnsLayout, 480, 270, 1, 0, 500);
                        txtVwShowAns.setEnabled(true);
                        imgVwCloseAns.setEnabled(false);

                        // While an instruction panel is still showing, the canvas stays disabled
                        // and the answer panel stays enabled.
                        if (instLayout.getVisibility() == View.VISIBLE) return true;

                        canvasLayout.setEnabled(true);
                        showAnsLayout.setEnabled(false);
                        showAnsLayout.setClickable(false);
                        break;
                }
            }
            return true;
        }
    }

    /**
     * Handles the digit keys, backspace and Enter; on press each shows its pressed image, chosen
     * by comparing the view itself.
     */
    class KeypadTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                String imgFile = (v == imgVwEnter) ? "t1_03_41" : (v == imgVwBkSp) ? "t1_03_35" : "t1_03_39";
                v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(imgFile)));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.imageViewEnter:
                        v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
                        validateUnit();
                        // Enter returns early, so modStr is not refreshed here; validateUnit reads
                        // the field directly.
                        return true;
                    case R.id.imageViewBckSp:
                        v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));
                        cursorPos = mathUtilObj.deleteCharAt(edtTxtUnit, cursorPos);
                        break;
                    default:
                        v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));
                        String str = edtTxtUnit.getText().toString();

                        // Allows at most three characters, or four when a decimal point is
                        // present; an extra key press is dropped after its image is reset. For
                        // example, "110" blocks a fourth digit.
                        int maxLen = 3;
                        if (str.contains(".")) maxLen = 4;
                        if (str.length() >= maxLen) return true;

                        // Inserts the key's digit at cursorPos and takes back the moved cursor
                        // position.
                        cursorPos = mathUtilObj.insertTextAt(edtTxtUnit, ((TextView) v).getText().toString(), cursorPos);
                        break;
                }
                // modStr mirrors the field text after each backspace or insert.
                modStr = edtTxtUnit.getText().toString();
            }
            return true;
        }
    }

    /**
     * Fills the X-axis labels, legend, data table, axis titles and grid for the selected screen.
     */
    private void initValues() {
        String[] graphAxesName = (screenNo == SCNO3) ? new String[]{"Cricket teams", "India", "Pakistan", "Australia", "England"} :
                new String[]{"Months", "January", "February", "March", "April", "May", "June"};
        String[] dimension1 = (screenNo == SCNO1) ? new String[]{"Number of\nToys Sold", "22", "33", "55", "66", "88", "77"} :
                (screenNo == SCNO2) ? new String[]{"Class 8", "50", "60", "30", "30"} : new String[]{"2013-14", "80%", "30%", "70%", "50%"};
        String[] dimension2 = {"2014-15", "40%", "50%", "80%", "60%"};

        int[] xVal = new int[]{R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3, R.id.textViewXVal4, R.id.textViewXVal5, R.id.textViewXVal6};
        TextView[] labelTxtVw = new TextView[xVal.length];

        for (int i = 0; i < labelTxtVw.length; i++) {
            labelTxtVw[i] = (TextView) findViewById(xVal[i]);
            // Label i shows name i+1 because entry 0 is the axis title; with only five names on
            // screen 110, the fifth and sixth labels get empty text.
            labelTxtVw[i].setText((i + 1 < graphAxesName.length) ? graphAxesName[i + 1] : "");
            ResourceUtil.setScaledTextSize(labelTxtVw[i], 16);
            labelTxtVw[i].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            // Each label is two blocks wide, the same as the bar spacing; only the first gets an
            // 18 dp left margin, which shifts the whole row right.
            labelTxtVw[i].setLayoutParams(returnLayoutParams(BLOCK_SIZE * 2, (i == 0) ? ResourceUtil.getDpAsPixelX(18) : 0));
        }


        // Places the legend at the top right, further in on screen 110.
        RelativeLayout.LayoutParams params = ViewHelper.createRelativeLayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, ResourceUtil.getDpAsPixelX(12), (screenNo == SCNO3) ? ResourceUtil.getDpAsPixelX(42) : ResourceUtil.getDpAsPixelX(24), 0);
        findViewById(R.id.dimensLayout).setLayoutParams(params);

        ImageView dimenImgVw1 = (ImageView) findViewById(R.id.imageViewDimen1), dimenImgVw2 = (ImageView) findViewById(R.id.imageViewDimen2);
        TextView dimenTxtVw1 = (TextView) findViewById(R.id.textViewDimen1), dimenTxtVw2 = (TextView) findViewById(R.id.textViewDimen2);
        dimenImgVw1.setBackgroundColor(barColor1);
        dimenImgVw2.setBackgroundColor(barColor2);
        dimenTxtVw1.setText((screenNo == SCNO1) ? "Number of Toys Sold" : (screenNo == SCNO2) ? "Class 8" : "2013-14");
        dimenTxtVw2.setText("2014-15");

        // Screens 107 and 108 show a single series, so the third table column and the second
        // legend entry are hidden.
        if (screenNo != SCNO3) {
            findViewById(R.id.column3).setVisibility(View.GONE);
            dimenImgVw2.setVisibility(View.INVISIBLE);
            dimenTxtVw2.setVisibility(View.INVISIBLE);
        }

        // Wider first column on screen 110.
        int columnWidth = ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 124 : 112);
        findViewById(R.id.column1).setLayoutParams(new LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        ((TextView) findViewById(R.id.textViewUnit)).setText((screenNo == SCNO3) ? "%" : "toys");
        ((TextView) findViewById(R.id.textViewUnitX)).setText((screenNo == SCNO3) ? "Cricket teams" : "Months");
        ((TextView) findViewById(R.id.textViewUnitY)).setText((screenNo == SCNO3) ? "Percentage(%)" : "Number of toys sold");
        // Moves the Y-axis title left of its laid-out position by a per-screen amount.
        findViewById(R.id.textViewUnitY).setX(-ResourceUtil.getDpAsPixelX((screenNo == SCNO3) ? 36 : 50));

        // On screen 110 the two header cells take the bar colours and so act as the colour key.
        if (screenNo == SCNO3) {
            txtVwTable[0][1].setBackgroundColor(barColor1);
            txtVwTable[0][2].setBackgroundColor(barColor2);

            ((TextView) findViewById(R.id.textViewQues)).setText(ctx.getString(R.string.l05_t1sc10_header));
            ((TextView) findViewById(R.id.textViewStep)).setText(ctx.getString(R.string.l05_t1sc10_subheader));
        }

        // Fills rows until the table or the data runs out: screen 107 fills all seven rows, 108
        // and 110 fill five, and row 0 receives the headings. The third column is filled only on
        // screen 110.
        for (int i = 0; i < txtVwTable.length && i < dimension1.length; i++) {
            txtVwTable[i][0].setText(graphAxesName[i]);
            txtVwTable[i][1].setText(dimension1[i]);

            if (screenNo == SCNO3) {
                txtVwTable[i][2].setText(dimension2[i]);
            }
        }

        int[] yAxes = (screenNo == SCNO3) ? new int[]{9, 11} : new int[]{9, 14};
        RelativeLayout gridLayout = (RelativeLayout) findViewById(R.id.gridLayout);
        // The grid is 13 by 8 blocks plus one pixel each way, and sits one block, less a pixel,
        // from the left.
        RelativeLayout.LayoutParams gridLayoutParams =
                new RelativeLayout.LayoutParams(BLOCK_SIZE * 13 + 1, BLOCK_SIZE * 8 + 1);
        gridLayoutParams.setMargins(BLOCK_SIZE - 1, ResourceUtil.getDpAsPixelX(6), 0, 0);
        gridLayout.setLayoutParams(gridLayoutParams);
        canvasObj.addSizedCircle(ctx, gridLayout, 255, BLOCK_SIZE, yAxes);

        // Focus starts in the scale field, where the keypad types.
        edtTxtUnit.requestFocus();
    }

    /**
     * Builds LinearLayout params of the given width with content height and only a left margin.
     */
    private LinearLayout.LayoutParams returnLayoutParams(int width, int left) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, 0, 0, 0);
        return params;
    }

    /**
     * Picks a bar on touch down and reshapes it to follow the finger while it moves.
     */
    class canvasTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Raw touch coordinates go to findTouchShape, which sets selVwId and the baseline
                // corners.
                int x = (int) event.getX(), y = (int) event.getY();
                findTouchShape(x, y);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // A move that started away from every bar does nothing.
                if (selVwId == -1) return true;

                // Snaps the finger position down to the grid. With a 40 px block, y = 173 gives
                // 173 - 13 = 160, four blocks from the top, so the bar spans from 160 down to the
                // 320 px baseline.
                endX = (int) event.getX() - (int) (event.getX() % BLOCK_SIZE);
                endY = (int) event.getY() - (int) (event.getY() % BLOCK_SIZE);
                // The bar's old polygon is removed by its id before a new one is added with the
                // same id, so each bar has one view at most.
                canvasLayout.removeView(findViewById(selVwId));

                // A drag above the canvas is clamped to the top grid line.
                if (endY < 0) endY = 0;
                // Above the baseline, the top corners move to endY. At or below it the bar is left
                // undrawn and its top is recorded as the baseline, which means zero height.
                if (endY < (BLOCK_SIZE * 8)) {
                    shapeCoords[2][0] = shapeCoords[1][0];
                    shapeCoords[2][1] = endY;
                    shapeCoords[3][0] = shapeCoords[0][0];
                    shapeCoords[3][1] = endY;
                    // selVwId minus 1000 turns the view id back into the bar index.
                    barTouchArea[selVwId - 1000][1] = endY;
                    // On screen 110, bars at odd indices (the second of each team's pair) use the
                    // second-year colour.
                    int barColor = (screenNo == SCNO3 && selVwId % 2 != 0) ? barColor2 : barColor1;
                    canvasObj.addPolygonStyled(ctx, canvasLayout, shapeCoords, barColor, barColor, 255).setId(selVwId);
                } else {
                    barTouchArea[selVwId - 1000][1] = BLOCK_SIZE * 8;
                }
            }
            return true;
        }
    }

    /**
     * Hides the hints, selects the touched bar, and clears the earlier marks of bars that are not
     * locked as correct.
     */
    private void findTouchShape(int x, int y) {

        // The hints fade on the first canvas touch after they appear.
        if (txtVwHint.getVisibility() == View.VISIBLE) {
            AppUtils.fadeView(txtVwHint, 1, 0, 300, 0);
            AppUtils.fadeView(imgVwHint, 1, 0, 300, 0);
            if (screenNo == SCNO3) AppUtils.fadeView(imgVwHint2, 1, 0, 300, 0);
        }

        // -1 means no bar was hit, which makes the move handler ignore the drag.
        selVwId = -1;
        if (barTouchArea != null) {
            for (int i = 0; i < barTouchArea.length; i++) {
                // The stored left edge and current top of each bar go to isNear with a
                // one-block size. Only the first bar hit is selected.
                if (mathUtilObj.isNear(barTouchArea[i], x, y, BLOCK_SIZE, BLOCK_SIZE)) {
                    selVwId = i + 1000;
                    // Baseline corners of the picked bar, one block wide from its stored left
                    // edge.
                    shapeCoords[0][0] = barTouchArea[i][0];
                    shapeCoords[0][1] = initYPos;
                    shapeCoords[1][0] = barTouchArea[i][0] + BLOCK_SIZE;
                    shapeCoords[1][1] = initYPos;
                    break;
                }
            }

            // Remove the result marks of bars not yet answered correctly
            for (int i = 0; i < barTouchArea.length; i++) {
                if (barTouchArea[i][1] >= 0) {
                    if (findViewById(1500 + i) != null) {
                        canvasLayout.removeView(findViewById(1500 + i));
                    }
                }
            }
        }
    }

    /**
     * Puts every bar back at zero height and places the hint images; it runs after a scale is
     * accepted and on reset.
     */
    private void initTouchArea() {
        initYPos = BLOCK_SIZE * 8;
        // Screen 110 has eight bars in team pairs at 1-2, 4-5, 7-8 and 10-11 blocks; the other
        // screens have six bars every two blocks, from 2 to 12.
        int[] plot = (screenNo == SCNO3) ? new int[]{BLOCK_SIZE, BLOCK_SIZE * 2, BLOCK_SIZE * 4, BLOCK_SIZE * 5, BLOCK_SIZE * 7,
                BLOCK_SIZE * 8, BLOCK_SIZE * 10, BLOCK_SIZE * 11} : new int[]{BLOCK_SIZE * 2, BLOCK_SIZE * 4,
                BLOCK_SIZE * 6, BLOCK_SIZE * 8, BLOCK_SIZE * 10, BLOCK_SIZE * 12};

        barTouchArea = new int[plot.length][2];
        for (int i = 0; i < plot.length; i++) {
            barTouchArea[i][0] = plot[i];
            // Each bar starts with its top on the baseline, i.e. zero height.
            barTouchArea[i][1] = initYPos;
        }

        String imgPath = (screenNo == SCNO1) ? "t1_07_02" : (screenNo == SCNO2) ? "t1_08_02" : "t1_10_02";

        imgVwHint.setImageBitmap(ResourceUtil.getPngBitmap(imgPath));
        // On screen 110 the main hint sits at the second bar and imgVwHint2 at the first;
        // elsewhere the main hint sits at the first bar.
        imgVwHint.setX((screenNo == SCNO3) ? plot[1] : plot[0]);
        // Stands the hint on the baseline, overlapping it by 6 dp; getHeight is read here, so the
        // result depends on the image already being laid out.
        imgVwHint.setY(initYPos - imgVwHint.getHeight() + ResourceUtil.getDpAsPixelX(6));

        if (screenNo == SCNO3) {
            imgVwHint2.setImageBitmap(ResourceUtil.getPngBitmap("t1_08_02"));
            imgVwHint2.setX(plot[0]);
            imgVwHint2.setY(initYPos - imgVwHint2.getHeight() + ResourceUtil.getDpAsPixelX(6));
        }
    }

    /**
     * Returns the screen to the scale-entry stage: overlay and keypad shown, panels and hints
     * hidden, bars, marks and Y-axis labels removed, and the check disabled.
     */
    private void resetScreen() {
        if (overlayLayout.getVisibility() == View.INVISIBLE) AppUtils.fadeView(overlayLayout, 0, 1, 500, 0);
        AppUtils.fadeView(keypadLayout, 0, 1, 500, 0);

        if (instLayout.getVisibility() == View.VISIBLE)
            AppUtils.slideFadeViewDp(instLayout, 1, 0, 0, 0, 0, (isValidateUnit) ? 50 : -50, 300, 0, false);
        if (imgVwHint.getVisibility() == View.VISIBLE) {
            AppUtils.fadeView(imgVwHint, 1, 0, 300, 0);
            AppUtils.fadeView(txtVwHint, 1, 0, 500, 0);
            if (screenNo == SCNO3) AppUtils.fadeView(imgVwHint2, 1, 0, 500, 0);
        }

        isValidateUnit = false;
        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
        imgVwCheck.setEnabled(false);

        imgVwCloseInst.setVisibility(View.VISIBLE);
        imgVwCloseInst.setEnabled(true);

        // Clearing canvasLayout removes both the bar polygons and the 1500-series marks; id 101 is
        // the Y-axis label block added by insertVerticalText.
        canvasLayout.removeAllViews();
        canvasLayout.setEnabled(false);
        graphArea.removeView(findViewById(101));

        // Rebuilds barTouchArea, so bars locked as correct are unlocked too.
        initTouchArea();
        resetEditText();
    }

    /**
     * Empties the scale field, re-enables it and Enter, and puts the cursor at 0.
     */
    private void resetEditText() {
        edtTxtUnit.setText("");
        edtTxtUnit.setEnabled(true);
        edtTxtUnit.requestFocus();
        imgVwEnter.setEnabled(true);
        cursorPos = 0;
        modStr = "";
        mathUtilObj.setBorderBackground(edtTxtUnit, Color.WHITE, edtDefColor, 2, 4);
    }

    /**
     * Highlights the field while pressed, then moves the cursor to the tapped character and brings
     * back the keypad.
     */
    class EditTextTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The system keyboard is hidden on every press, so the on-screen keypad is the
                    // only way to type.
                    v.requestFocus();
                    ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                    mathUtilObj.setBorderBackground(v, Color.WHITE, highltColor, 2, 4);
                    break;
                case MotionEvent.ACTION_UP:
                    mathUtilObj.setBorderBackground(v, Color.WHITE, edtDefColor, 2, 4);
                    // The insert and delete calls track the cursor in cursorPos, which is taken
                    // from where each tap lands in the field.
                    cursorPos = ((EditText) v).getOffsetForPosition(event.getX(), event.getY());
                    ((EditText) v).setSelection(cursorPos);
                    // Brings the keypad back if a rejected scale or a reset hid it.
                    if (keypadLayout.getVisibility() == View.INVISIBLE)
                        AppUtils.fadeView(keypadLayout, 0, 1, 300, 0);
                    modStr = edtTxtUnit.getText().toString();

                    // Enter is re-enabled so a corrected value can be submitted.
                    imgVwEnter.setEnabled(true);
                    break;
            }
            return true;
        }
    }

    /**
     * Checks the typed scale and either unlocks bar drawing or shows rejection feedback.
     */
    private void validateUnit() {
        // The field and Enter are locked first; an empty field undoes this and returns with
        // nothing else changed.
        edtTxtUnit.setEnabled(false);
        imgVwCloseInst.setEnabled(true);
        imgVwEnter.setEnabled(false);

        String inputUnit = edtTxtUnit.getText().toString();
        if (inputUnit.equals("")) {
            imgVwEnter.setEnabled(true);
            edtTxtUnit.setEnabled(true);
            return;
        }

        // The accepted scales are 11 on every screen and also 20 on screen 107; evaluateResponse
        // reads the field again to choose answers for 11 or 20.
        if (inputUnit.equals("11") || (screenNo == SCNO1 && inputUnit.equals("20"))) {
            AppUtils.fadeView(overlayLayout, 1, 0, 500, 0);
            AppUtils.fadeView(keypadLayout, 1, 0, 500, 0);

            if (txtVwHint.getVisibility() == View.INVISIBLE) {
                AppUtils.fadeView(txtVwHint, 0, 1, 300, 300);
                AppUtils.fadeView(imgVwHint, 0, 1, 300, 300);
                if (screenNo == SCNO3) AppUtils.fadeView(imgVwHint2, 0, 1, 300, 300);
            }

            imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
            imgVwCheck.setEnabled(true);
            // insertVerticalText parses the field, so it must run while the accepted value is
            // still there; initTouchArea then resets every bar to zero height.
            insertVerticalText();
            initTouchArea();
            canvasLayout.setEnabled(true);
            isValidateUnit = true;

        } else {
            // Rejected scale: the feedback colour goes on the panel and the field border, the
            // instruction slides in from above, and the keypad fades.
            int color = ctx.getResources().getColor(R.color.l05_feedback);
            txtVwInst.setText(ctx.getString(R.string.l05_t1sc03_inst));
            bottomPanel.setBackgroundColor(color);
            AppUtils.slideFadeViewDp(instLayout, 0, 1, 0, -50, 0, 0, 300, 0, false);
            AppUtils.fadeView(keypadLayout, 1, 0, 300, 0);
            mathUtilObj.setBorderBackground(edtTxtUnit, Color.WHITE, color, 2, 4);
            ViewHelper.setVisibilityAndChildVisibility(imgVwCloseInst, 0, this, R.id.ImageViewShadowUp, 8);
            findViewById(R.id.ImageViewShadowDown).setVisibility(View.VISIBLE);

            // Pins the instruction panel to the top; evaluateResponse pins it to the bottom, and
            // the close button slides it off in the matching direction.
            RelativeLayout.LayoutParams instLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            instLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            instLayout.setLayoutParams(instLayoutParams);
        }
    }

    /**
     * Builds nine Y-axis labels from top to bottom, each one block apart: label i shows (8 - i)
     * times the scale, so a scale of 11 gives 88, 77, ..., 11, 0.
     */
    private void insertVerticalText() {
        String[] vertText = new String[9];
        Integer[][] vertTextCoord = new Integer[9][2];
        int unit = ViewHelper.parseEditTextInt(edtTxtUnit);
        for (int i = 0; i < vertTextCoord.length; i++) {
            vertText[i] = String.valueOf((vertTextCoord.length - i - 1) * unit);
            // Values under 10 are indented 12 dp and values under 100 are indented 6 dp, so
            // shorter numbers sit further right. With a scale of 11, 88 gets 6 dp and 0 gets 12
            // dp.
            vertTextCoord[i][0] = (Integer.parseInt(vertText[i]) < 10) ? ResourceUtil.getDpAsPixelX(12) : (Integer.parseInt(vertText[i]) < 100) ? ResourceUtil.getDpAsPixelX(6) : 0;
            vertTextCoord[i][1] = ViewHelper.getDpPlusOffset(12, BLOCK_SIZE * i);
        }

        // Id 101 lets resetScreen remove this label block.
        canvasObj.addTextBox(ctx, graphArea, vertTextCoord, vertText, ctx.getResources().getColor(R.color.l05_textcolor), 16).setId(101);
    }

    /**
     * Fills the answer panel once: a snapshot of the data table, a prepared graph image for the
     * screen, and a line stating the scale.
     */
    private void generateShowAns() {
        isShowAns = true;
        canvasLayout.setEnabled(false);

        RelativeLayout showAnsTableLayout = (RelativeLayout) findViewById(R.id.showAnsTable);
        RelativeLayout.LayoutParams showAnsTableParams = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(960), ResourceUtil.getDpAsPixelX(540));
        showAnsTableParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showAnsTableLayout.setLayoutParams(showAnsTableParams);

        ImageView tableImgVw = (ImageView) findViewById(R.id.ivTableShowAns),
                graphImgVw = (ImageView) findViewById(R.id.ivGraphShowAns);
        // Copies the live data table into an image so the panel shows the same values.
        mathUtilObj.copyViewToImage(findViewById(R.id.tableLayout), tableImgVw);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(ResourceUtil.getDpAsPixelX(30), ResourceUtil.getDpAsPixelX(120), 0, 0);
        tableImgVw.setLayoutParams(params);

        // Base size of the answer graph image; scaleAll turns it into the on-screen width and
        // height used below.
        int[] bmpOpts = (screenNo == SCNO3) ? new int[]{502, 396} : new int[]{631, 457};
        int[] graphImgSize = mathUtilObj.scaleAll(bmpOpts);

        String imgPath = (screenNo == SCNO1) ? "t2_07" : (screenNo == SCNO2) ? "t1_08_01" : "t1_10_01";
        graphImgVw.setImageBitmap(ResourceUtil.getPngBitmap(imgPath));

        RelativeLayout.LayoutParams graphImgParams = new RelativeLayout.LayoutParams(graphImgSize[0], graphImgSize[1]);
        graphImgParams.setMargins(ResourceUtil.getDpAsPixelX(305), ResourceUtil.getDpAsPixelX(60), 0, 0);
        graphImgVw.setLayoutParams(graphImgParams);

        TextView showAnsUnitTxtVw = (TextView) findViewById(R.id.textViewShowAnsUnit);
        // The stated scale is always 11, even if 20 was accepted on screen 107.
        if (screenNo != SCNO3) {
            showAnsUnitTxtVw.setText("One unit on Y-axis = 11 toys");

            RelativeLayout.LayoutParams showAnsUnitParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            showAnsUnitParams.setMargins(ResourceUtil.getDpAsPixelX(30), ResourceUtil.getDpAsPixelX(86), 0, 0);
            showAnsUnitTxtVw.setLayoutParams(showAnsUnitParams);
        } else {
            showAnsUnitTxtVw.setText("One unit on Y-axis = 11%");
            showAnsUnitTxtVw.setX(ResourceUtil.getDpAsPixelX(28));
        }
    }

    /**
     * Compares each bar top with its expected top, adds a tick or cross mark for each, and shows
     * the overall result in the instruction panel.
     */
    private void evaluateResponse() {
        int[] ansQuiz;
        boolean flag = false;
        // Expected tops are 8 blocks minus the bar height in blocks. With scale 11 on screen 107,
        // the values 22, 33, 55, 66, 88, 77 become heights of 2, 3, 5, 6, 8, 7 blocks and tops of
        // 6, 5, 3, 2, 0, 1 blocks.
        if (screenNo == SCNO1) {
            if (ViewHelper.equalsEditTextString(edtTxtUnit, "11"))
                ansQuiz = new int[]{BLOCK_SIZE * 6, BLOCK_SIZE * 5, BLOCK_SIZE * 3, BLOCK_SIZE * 2, 0, BLOCK_SIZE};
            else
                ansQuiz = new int[]{BLOCK_SIZE * 4, BLOCK_SIZE * 6, BLOCK_SIZE * 5, BLOCK_SIZE * 7};
        } else if (screenNo == SCNO2) {
            ansQuiz = new int[]{BLOCK_SIZE * 3, BLOCK_SIZE * 2, BLOCK_SIZE * 5, BLOCK_SIZE * 5};
        } else if (screenNo == SCNO3) {
            // Screen 110 lists tops in bar order, with the two years of each team side by side.
            ansQuiz = new int[]{0, BLOCK_SIZE * 4, BLOCK_SIZE * 5, BLOCK_SIZE * 3, BLOCK_SIZE, 0, BLOCK_SIZE * 3, BLOCK_SIZE * 2};
        } else {
            ansQuiz = null;
        }

        // The loop runs over the answer list, so with scale 20 on screen 107 only the first four
        // of the six bars are judged.
        for (int i = 0; i < ansQuiz.length; i++) {
            String imgPath = "t1_11_03";
            // A bar is wrong if its top differs from the answer, unless it is already at minus two
            // blocks from an earlier correct check. A correct bar's top is set there so later
            // checks still count it correct and findTouchShape keeps its mark.
            if (barTouchArea[i][1] != ansQuiz[i] && barTouchArea[i][1] > -BLOCK_SIZE) {
                imgPath = "t1_11_04";
                flag = true;
            } else {
                barTouchArea[i][1] = -(BLOCK_SIZE * 2);
            }

            ImageView markVwImg = new ImageView(ctx);
            markVwImg.setImageBitmap(ResourceUtil.getPngBitmap(imgPath));
            markVwImg.setX(barTouchArea[i][0]);

            // A mark sits one block above the bar top. When that would be above the canvas, as for
            // locked bars, the expected top is used instead: a zero answer puts the mark at 0, and
            // any other answer puts it one block above the answer, e.g. an answer of 6 blocks
            // gives 5 blocks.
            int y = barTouchArea[i][1] - BLOCK_SIZE;
            if (y < 0 && ansQuiz[i] == 0) y = ansQuiz[i];
            else if (y < 0 && ansQuiz[i] != 0) y = ansQuiz[i] - BLOCK_SIZE;

            markVwImg.setY(y);
            // Ids 1500 plus the bar index let findTouchShape find and remove marks per bar.
            markVwImg.setId(1500 + i);
            canvasLayout.addView(markVwImg, new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(40), ResourceUtil.getDpAsPixelX(40)));
        }

        int color = (flag) ? incorrectColor : correctColor;
        bottomPanel.setBackgroundColor(color);
        String text = (flag) ? ctx.getString(R.string.l05_incorrect_text) : ctx.getString(R.string.l05_correct_text);
        txtVwInst.setText(text);
        // The close button appears only when something is wrong; when every bar is right it is
        // gone, and the canvas stays disabled.
        imgVwCloseInst.setVisibility((flag) ? View.VISIBLE : View.GONE);
        AppUtils.fadeView(overlayLayout, 0, 1, 300, 0);
        AppUtils.slideFadeViewDp(instLayout, 0, 1, 0, 50, 0, 0, 300, 0, false);
        canvasLayout.setEnabled(flag);

        // Pins the feedback panel to the bottom and switches to the upward shadow.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        instLayout.setLayoutParams(layoutParams);
        findViewById(R.id.ImageViewShadowUp).setVisibility(View.VISIBLE);
        findViewById(R.id.ImageViewShadowDown).setVisibility(View.GONE);
    }
}
