/*
 * Runs a screen that walks a learner through the mean, median and mode of eleven fixed
 * observations, switching among three panels from an option bar at the top. The mean panel moves
 * through four steps tracked by currentStep: tally marks for each distinct value, the product of
 * each value and its frequency, the count and the sum, and then the division. In each step the
 * Check and Show Answer buttons call an evaluate method, and when the step is correct the Next
 * arrow fades in. The median panel is built on its first visit: learners drag value chips into
 * eleven ordered cells, then type the median's position and value. The mode panel asks for the
 * most frequent value twice, and one on-screen keypad writes into whichever EditText was touched
 * last, held in modEditText with its cursor in cursorPos.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t03.sc11;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.store.AppUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.ui.draw.TouchFeedbackListener;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Keeps all screen state in public fields that the private generate, evaluate and listener members
 * share. A step's generate method must run before that step's listeners and evaluators read the
 * arrays it creates.
 */
public class CustomView extends DisposableRelativeLayout{
    public RelativeLayout rootContainer;

    public TextView txtVwStepHeader;
    public TextView txtVwOutputStep4;
    public ImageView imgVwResetMedian,imgVwBkSp;
    public TextView txtVwShowAns, txtVwCheck, txtVwCheckMedian,txtVwShowAnsMedian,
            txtVwMedianDrag,txtVwCheckMode,txtVwShowAnsMode;
    /**
     * Index 0 is the mean option, 1 the median and 2 the mode, matching the indices passed to
     * resetOptionMenu and the touch-effect cases.
     */
    public ImageView[] imgVwOptionsLine;
    public LinearLayout[] layoutOptions;
    public LinearLayout stepLayout, contentLayoutMode;
    public RelativeLayout keypadLayout, buttonsPanel;
    public RelativeLayout bottomPanelMedian,bottomPanelMode;
    public LinearLayout layoutStep4;
    public LinearLayout bottomBtnsLayout;
    //---- drag and drop parameters
    public RelativeLayout canvasDragLayout;

    /**
     * Eleven source chips and eleven target cells, each in the order of its id array in
     * generateMedianStep1. Drop cell i is meant to hold the i-th smallest value.
     */
    public TextView[] txtVwDragMed, txtVwDropMed;
    /**
     * Maps chip index 0 to 10 to the {x, y} corner of that chip's hit box in the drag canvas's
     * touch coordinates. It stays null until the first drag press or Show Answer builds it, and it
     * is emptied when median step 2 starts so that no chip can be picked up again.
     */
    public SparseArray<float[]> dragVwPos;

    /**
     * dropVwPos[i] holds the {x, y} anchor of drop cell i; returnDropTouchVw widens it into a hit
     * box.
     */
    public float[][] dropVwPos;
    /**
     * blockOffset is the hit-box size, 48dp in pixels. cursorPos is the insertion index inside
     * modEditText. selVwId is the chip being dragged, or -1 when no drag is active.
     */
    public int blockOffset,cursorPos,selVwId;
    /**
     * dragToDropPos[dropIndex] is the source chip whose value sits in that cell, or -1 if the cell
     * is empty. A drop onto a filled cell uses it to return the displaced value to its chip.
     */
    public int[] dragToDropPos;
    public int edtTxtDefColor,edtTxtHlColor,colorBgDrag;
    public TextView[] keypadTxtVw;
    /**
     * sumArr holds the live tally count per row, which txtVwSum shows. ansArr holds the expected
     * frequencies {3, 2, 5, 1} of 213, 251, 350 and 364 among the eleven observations.
     */
    public int[] sumArr, ansArr;
    /**
     * currentStep runs from 1 to 4 through the mean steps. curMedStep is 1 while chips are dragged
     * and 2 once the median position and value are typed.
     */
    public int currentStep,curMedStep;
    public int corectColor;
    public int incorectColor;
    public EditText[] edtTxtCol5;
    public RelativeLayout[] contentLayouts;
    public int val1;
    public TextView[] txtVwSum, txtVwTable;
    /**
     * The per-row outcome of the last tally check, written by evaluateTallyMarks.
     */
    public boolean[]respArr;
    public ImageView[] imgVwIcon;
    public ImageView[] imgVwSnapShots;
    public TextView[] txtVwOptions;
    public ScrollView scrollVwMedian,scrollVwMean;
    public ImageView imgVwNext;
    public DrawUtils mathUtilObj;
    /**
     * The field the keypad edits, chosen by setEnabledEditText; modStr mirrors its text after each
     * change.
     */
    public EditText modEditText;
    public String modStr;
    public LayoutViewFactory canvasObj;
    public Context ctx;
    /**
     * The width of the tally strokes drawn by insertMarker, 2dp in pixels.
     */
    public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);

    /**
     * Make sure the median and mode panels are built only once, on the first visit to each.
     */
    public boolean isMedianGenerated, isModeGenerated;
    public EditText[] edtTxtStep3,edtTxtStep4,edtTxtMode,edtTxtMedian;
    /**
     * The panel currently faded in. Choosing another option fades this one out before it is
     * replaced.
     */
    public View currentLoadedVw;

    /**
     * Builds the screen in a fixed order. declareParams sets the helpers and views that initKeypad
     * and generateStep1 use, and initKeypad must exist before any step toggles the keypad.
     */
    public CustomView(Context context) {
        super(context);

        // The layout is inflated without a parent and then added as the only child, so
        // findViewById on this view reaches all of its ids.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflater.inflate(
                R.layout.cbse_g09_s01_l14_t03_sc09,
                null);
        addView(rootContainer);
        ResourceUtil.forceGcAndNotify();

        ctx = context;
        declareParams();
        initKeypad();
        generateStep1();

    }

    private void contentLayoutRemoval(int position) {
        if(contentLayouts[position].getChildCount()>0){
            contentLayouts[position].removeViewAt(contentLayouts[position].getChildCount() - 1);
            sumArr[position]--;
            txtVwSum[position].setText(String.valueOf(sumArr[position]));
        }
        ((View)contentLayouts[position].getParent()).setBackgroundColor(Color.WHITE);
    }

    private void declareParams() {
        // Both helpers come from getInstance calls and are shared by every method below.
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();

        stepLayout = (LinearLayout) findViewById(R.id.stepLayout);
        keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
        buttonsPanel = (RelativeLayout) findViewById(R.id.buttonsPanel);
        canvasDragLayout = (RelativeLayout) findViewById(R.id.canvasDragLayout);
        bottomBtnsLayout = (LinearLayout) findViewById(R.id.bottomButtonsLayout);
        scrollVwMean = (ScrollView) findViewById(R.id.scrollViewMean);
        scrollVwMedian = (ScrollView) findViewById(R.id.scrollViewMedian);
        contentLayoutMode = (LinearLayout) findViewById(R.id.contentLayoutMode);

        // Four snapshot images, one per mean step. A step's image is filled when that step
        // succeeds and made visible when the next step starts.
        int[] imgVwId = {
                R.id.snapshotStep1,
                R.id.snapshotStep2,
                R.id.snapshotStep3,
                R.id.snapshotStep4 };
        imgVwSnapShots = new ImageView[]{
                (ImageView) findViewById(imgVwId[0]),
                (ImageView) findViewById(imgVwId[1]),
                (ImageView) findViewById(imgVwId[2]),
                (ImageView) findViewById(imgVwId[3])};

        TextView txtVwQues = (TextView) findViewById(R.id.textViewQues);
        mathUtilObj.applyFontToView(ctx, txtVwQues, "Compute the mean, median, and mode of the observations.", 22, 'R', false);

        TextView txtVwData = (TextView) findViewById(R.id.textViewData);
        mathUtilObj.applyFontToView(ctx, txtVwData, "Observations: ", 22, 'B', false);

        TextView txtVwQuesData = (TextView) findViewById(R.id.textViewQuesData);
        mathUtilObj.applyFontToView(
                ctx,
                txtVwQuesData,
                "213, 251, 350, 364, 350, 251, 350, 213, 213, 350, 350",
                22,
                'R',
                true);

        int[] identifier = {
                R.id.layoutOptionMean,
                R.id.layoutOptionMedian,
                R.id.layoutOptionMode };

        int[] txtId = {
                R.id.textViewOptionMean,
                R.id.textViewOptionMedian,
                R.id.textViewOptionMode };

        int[] imgVwIvIcon = {
                R.id.imageViewLineMean,
                R.id.imageViewLineMedian,
                R.id.imageViewLineMode };

        String[] options = {
                "Computing Mean",
                "Computing Median",
                "Identifying Mode" };

        layoutOptions = new LinearLayout[identifier.length];
        txtVwOptions = new TextView[txtId.length];
        imgVwOptionsLine = new ImageView[imgVwIvIcon.length];
        // Wires each option with the same touch-effect listener and resets it to black text; the
        // loop indexes the three id arrays and the labels together.
        for (int i = 0; i < layoutOptions.length; i++) {
            layoutOptions[i] = (LinearLayout) findViewById(identifier[i]);
            txtVwOptions[i] = (TextView) findViewById(txtId[i]);
            imgVwOptionsLine[i] = (ImageView) findViewById(imgVwIvIcon[i]);
            layoutOptions[i].setOnTouchListener(new ToolsTouchEffectListener());
            txtVwOptions[i].setTextColor(Color.BLACK);
            mathUtilObj.applyFontToView(ctx, txtVwOptions[i], options[i], 24, 'R', false);
        }
        // Shows the mean option as already chosen and disabled, matching what the ACTION_UP
        // handler does for it, because the mean panel is the one shown at start.
        txtVwOptions[0].setTextColor(Color.WHITE);
        layoutOptions[0].setEnabled(false);
        layoutOptions[0].setBackgroundColor(Color.parseColor("#9E9E9E"));
        imgVwOptionsLine[0].setBackgroundColor(Color.parseColor("#757575"));

        // Null positions tell DragTouchListener and the median Show Answer that initDragDropVwPos
        // has not run yet.
        dragVwPos = null;
        dropVwPos = null;
        cursorPos = 0;
        isModeGenerated = false;
        edtTxtDefColor = Color.parseColor("#A7A7A7");
        // 48dp converted to pixels; it sets the size of both drag and drop hit boxes and the
        // offset of the floating chip from the finger.
        blockOffset = ResourceUtil.getDpAsPixelX(48);
        txtVwStepHeader = (TextView) findViewById(R.id.textViewHeaderStep1);
        imgVwNext = (ImageView) findViewById(R.id.imageViewNext);
        // The Next arrow gets both listeners. ToolsTouchEffectListener returns false for this view
        // only, so the touch is not consumed and the click still fires.
        imgVwNext.setOnClickListener(new ToolsClickListener());
        imgVwNext.setOnTouchListener(new ToolsTouchEffectListener());
        corectColor = ContextCompat.getColor(ctx, R.color.correct_color);
        incorectColor = ContextCompat.getColor(ctx, R.color.incorrect_color);

        final int strokeSize = ResourceUtil.getDpAsPixelX(1);
        final int radius = ResourceUtil.getDpAsPixelX(16);
        // The Show Answer and Check buttons for the mean panel, both routed to ToolsClickListener
        // by view id.
        txtVwShowAns = defineAndSetTVListener(R.id.textViewShowAns, 1,false);
        mathUtilObj.setStrokedBackground(
                txtVwShowAns,
                Color.WHITE,
                Color.parseColor("#D4D4D4"),
                strokeSize,
                radius);
        txtVwCheck = defineAndSetTVListener(R.id.textViewCheck, 7, false);
        mathUtilObj.setRoundedBackground(
                txtVwCheck,
                Color.parseColor("#FF5722"),
                radius);

        ResourceUtil.playAudio("cbse_g09_s01_l14_t03_sc08");
    }

    /**
     * Looks up an ImageView, adds touch feedback and attaches the keypad or the tools click
     * listener depending on isKeypad; only the backspace key uses it.
     */
    private ImageView defineAndSetIVListener(int id, int mode, boolean isKeypad) {
        ImageView iv = (ImageView) findViewById(id);
        ViewHelper.setTouchFeedback(mode, iv);
        iv.setOnClickListener(isKeypad ? new KeypadClickListener() : new ToolsClickListener());
        return iv;
    }

    /**
     * Same as defineAndSetIVListener for text views, but the feedback comes from a
     * TouchFeedbackListener set as the touch listener.
     */
    private TextView defineAndSetTVListener(int id, int mode, boolean isKeypad) {
        TextView tv = (TextView) findViewById(id);
        tv.setOnTouchListener(new TouchFeedbackListener(mode));
        tv.setOnClickListener(isKeypad ? new KeypadClickListener() : new ToolsClickListener());
        return tv;
    }

    /**
     * Sizes a table cell to full width and the given height, with a 1dp bottom margin and, when
     * doIncreaseMargin is set, a 1dp left margin. val1 must already be set by generateStep1.
     */
    private TextView defineTableTxtVw(int id,
                                      int dimension,
                                      int bgColor,
                                      int txtColor,
                                      boolean doIncreaseMargin) {
        TextView tv = (TextView) findViewById(id);
        tv.setLayoutParams(retViewParams(
                LayoutParams.MATCH_PARENT,
                dimension,
                doIncreaseMargin ? val1 : 0,
                0,
                0,
                val1));
        tv.setBackgroundColor(bgColor);
        tv.setTextColor(txtColor);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Dims the whole pad and enables each key only if the pad is on and the key is at full alpha.
     * The zero and minus keys start at 0.4 alpha, so turning the pad on keeps them disabled until
     * their alpha is raised; the minus key's alpha is set only in initKeypad.
     */
    private void enableDisableKeypad(boolean status) {
        keypadLayout.setAlpha(status ? 1f : 0.4f);
        for (TextView temp : keypadTxtVw)
            temp.setEnabled(status && temp.getAlpha() == 1f);
        imgVwBkSp.setEnabled(status);
    }

    /**
     * A disabled view does not pass touches to its OnTouchListener, so this locks a tally row
     * against further adds and removals.
     */
    private void enableDisableRowIcons(boolean status, int idx) {
        imgVwIcon[idx].setEnabled(status);
        contentLayouts[idx].setEnabled(status);
    }

    /**
     * Compares each drop cell with the sorted observations. Matching cells get the correct stroke.
     * Wrong, non-empty cells get the incorrect stroke, and empty cells keep their look but still
     * make the result false.
     */
    private boolean evaluateDropViews() {
        boolean result = true;
        // The eleven observations sorted ascending: 213 three times, 251 twice, 350 five times,
        // then 364. This local array hides the int[] ansArr field inside this method.
        String[] ansArr =  {"213", "213", "213", "251", "251", "350", "350", "350", "350", "350", "364"};

        for (int i = 0; i < txtVwDropMed.length; i++) {
            String temp = txtVwDropMed[i].getText().toString();
            if (!temp.equals(ansArr[i])) {
                if (!temp.equals("")) {
                    mathUtilObj.setStrokedBackground(
                            txtVwDropMed[i],
                            colorBgDrag,
                            incorectColor,
                            1,
                            2.0f);
                }
                result = false;
            } else {
                mathUtilObj.setStrokedBackground(
                        txtVwDropMed[i],
                        colorBgDrag,
                        corectColor,
                        1,
                        2.0f);
            }
        }

        return result;
    }

    /**
     * Checks fields against answers by index; both arrays must be the same length. A correct field
     * is disabled and filled, which also blocks keypad edits through the isEnabled guard. A wrong
     * one gets the incorrect stroke and stays editable. Returns true only when every field
     * matches.
     */
    private boolean evaluateEditText(EditText[] editTextArr, String[] ansArr) {
        boolean result = true;

        for (int i = 0; i < editTextArr.length; i++) {
            if (editTextArr[i].getText().toString().equals(ansArr[i])) {
                editTextArr[i].setEnabled(false);
                mathUtilObj.setStrokedBackground(
                        editTextArr[i],
                        Color.parseColor("#C8E6C9"),
                        Color.parseColor("#C8E6C9"),
                        1,
                        1.0f);
            } else {
                mathUtilObj.setStrokedBackground(
                        editTextArr[i],
                        Color.WHITE,
                        incorectColor,
                        1,
                        1.0f);
                result = false;
            }
        }

        return result;
    }

    /**
     * The products of each value and its frequency: 213×3=639, 251×2=502, 350×5=1750 and
     * 364×1=364.
     */
    private void evaluateEdtTxtStep2() {
        String[] ansArr = {"639", "502", "1750", "364"};

        // On success the pad is switched off, the buttons fade out, Next fades in, and the table
        // is copied into snapshot 1, which generateStep3 later reveals.
        if (evaluateEditText(this.edtTxtCol5, ansArr)) {
            enableDisableKeypad(false);
            AppUtils.fadeView(bottomBtnsLayout,1.0f,0,300,0);
            AppUtils.fadeView(imgVwNext, 0.0f, 1.0f, 300, 0);
            mathUtilObj.copyViewToImage(stepLayout, imgVwSnapShots[1]);
        }
    }

    private void evaluateEdtTxtStep3() {
        // The number of observations, 11, and the sum of the products, 639+502+1750+364=3255, in
        // field order.
        String[] ansArr = {"11", "3255"};

        if (evaluateEditText(this.edtTxtStep3, ansArr)) {
            enableDisableKeypad(false);
            AppUtils.fadeView(bottomBtnsLayout,1.0f,0,300,0);
            AppUtils.fadeView(imgVwNext, 0.0f, 1.0f, 300, 0);
            mathUtilObj.copyViewToImage(stepLayout, imgVwSnapShots[2]);
        }
    }

    private void evaluateEdtTxtStep4() {
        // The same two numbers in the order of step 4's fields: sum first, then count.
        String[] ansArr = {"3255", "11"};

        // Step 4 is the last mean step, so success reveals the fixed result text set in
        // generateStep4 and shows no Next arrow; 3255/11 is about 295.91.
        if (evaluateEditText(this.edtTxtStep4, ansArr)) {
            txtVwOutputStep4.setVisibility(VISIBLE);
            AppUtils.fadeView(txtVwOutputStep4,0,1,300,0);
            enableDisableKeypad(false);
            AppUtils.fadeView(bottomBtnsLayout,1.0f,0,300,0);
        }
    }

    /**
     * Judges each row by the number of lines drawn in it, not by sumArr, and compares that with
     * ansArr. Correct rows are locked and each row's parent is filled with a pass or fail color.
     * Only when all four rows match do the buttons fade out and Next appear.
     */
    private void evaluateTallyMarks() {
        boolean result = true;
        for (int i = 0; i < ansArr.length; i++) {
            respArr[i] = contentLayouts[i].getChildCount() == ansArr[i];
            if (respArr[i]) {
                enableDisableRowIcons(false, i);
            }
            ((View)contentLayouts[i].getParent()).setBackgroundColor(Color.parseColor(respArr[i] ? "#C8E6C9" : "#FFCDD2"));
            result = result && respArr[i];
        }
        if (result) {
            AppUtils.fadeView(bottomBtnsLayout, 1.0f, 0, 300, 0);
            AppUtils.fadeView(imgVwNext, 0.f, 1f, 300, 0);
        }
    }

    /**
     * Fills in the current mean step's answers and runs its evaluator, so the result looks the
     * same as a correct Check; nothing happens outside steps 1 to 4.
     */
    private void generateAns() {
        switch (currentStep) {
            case 1:
                // Rebuilds each tally row from scratch without the highlight animation. For
                // example, row 3 gets five inserts, and the fifth is drawn as the diagonal stroke.
                for (int i = 0; i < ansArr.length; i++) {
                    contentLayouts[i].removeAllViews();
                    sumArr[i] = 0;
                    for (int j = 0; j < ansArr[i]; j++)
                        insertLine(i, false);
                }
                evaluateTallyMarks();
                break;

            case 2:
                // This local String[] ansArr lives in the rest of the switch block, so cases 3 and
                // 4 reassign it. Case 1 comes before it and still reads the int[] field.
                String[] ansArr = {"639", "502", "1750", "364"};
                for (int i = 0; i < edtTxtCol5.length; i++)
                    edtTxtCol5[i].setText(ansArr[i]);
                evaluateEdtTxtStep2();
                break;

            case 3:
                ansArr = new String[]{"11", "3255"};
                for (int i = 0; i < edtTxtStep3.length; i++)
                    edtTxtStep3[i].setText(ansArr[i]);
                evaluateEdtTxtStep3();
                break;

            case 4:
                ansArr = new String[]{"3255", "11"};
                for (int i = 0; i < edtTxtStep4.length; i++)
                    edtTxtStep4[i].setText(ansArr[i]);
                evaluateEdtTxtStep4();
                break;
        }
    }

    /**
     * Builds the median drag step on the first median visit. It sets up the buttons, labels, the
     * eleven chip and cell pairs, and the floating chip used while dragging. Position arrays stay
     * null here, because positions are read on the first touch.
     */
    private void generateMedianStep1() {
        isMedianGenerated = true;
        curMedStep = 1;
        bottomPanelMedian = (RelativeLayout)findViewById(R.id.bottomPanelMedian);

        final int strokeSize = ResourceUtil.getDpAsPixelX(1);
        final int radius = ResourceUtil.getDpAsPixelX(16);
        // The chips start in the order the observations are listed in the question.
        String[] values = {"213", "251", "350", "364", "350", "251", "350", "213", "213", "350","350"};
        txtVwShowAnsMedian = defineAndSetTVListener(R.id.textViewShowAnsMedian, 1,false);
        mathUtilObj.setStrokedBackground(
                txtVwShowAnsMedian,
                Color.WHITE,
                Color.parseColor("#D4D4D4"),
                strokeSize,
                radius);
        txtVwCheckMedian = defineAndSetTVListener(R.id.textViewCheckMedian, 7, false);
        mathUtilObj.setRoundedBackground(
                txtVwCheckMedian,
                Color.parseColor("#FF5722"),
                radius);

        imgVwResetMedian = (ImageView) findViewById(R.id.imageViewResetMedian);
        imgVwResetMedian.setOnTouchListener(new ToolsTouchEffectListener());

        // The drag canvas receives every touch for the drag step; DragTouchListener tests hit
        // boxes to tell which chip was pressed.
        canvasDragLayout.setOnTouchListener(new DragTouchListener());
        canvasDragLayout.setVisibility(VISIBLE);


        TextView txtVwHeader = (TextView) findViewById(R.id.textViewHeaderMedianStep1);
        mathUtilObj.applyFontToView(ctx, txtVwHeader, "Step 1: Arrange the observations in ascending order.", 18, 'B', false);

        TextView txtVwAscMedian = (TextView) findViewById(R.id.textViewAscMedian);
        mathUtilObj.applyFontToView(ctx, txtVwAscMedian, "Ascending Order ", 24, 'R', false);

        // The keypad plays no part in the drag step, so it stays off until generateMedianStep2.
        enableDisableKeypad(false);

        // The chip fill color, also used for filled drop cells and when a displaced value is
        // returned to its chip.
        colorBgDrag = Color.parseColor("#D7CCC8");

        View layout = findViewById(R.id.textViewInstMedian);
        int colorBgInst = Color.parseColor("#90A4AE");
        mathUtilObj.setRoundedBackground(layout, colorBgInst, 1.0F);

        TextView txtVwInst = (TextView) findViewById(R.id.textViewInstMedian);
        mathUtilObj.applyFontToView(ctx, txtVwInst, "Drag the observations to the cells above", 16, 'I', false);

        int[] layId = {
                R.id.medianTermText1,
                R.id.medianTermText2,
                R.id.medianTermText3,
                R.id.medianTermText4,
                R.id.medianTermText5,
                R.id.medianTermText6,
                R.id.medianTermText7,
                R.id.medianTermText8,
                R.id.medianTermText9,
                R.id.medianTermText10,
                R.id.medianTermText11 };

        int[] dropId = {
                R.id.medianTermValue1,
                R.id.medianTermValue2,
                R.id.medianTermValue3,
                R.id.medianTermValue4,
                R.id.medianTermValue5,
                R.id.medianTermValue6,
                R.id.medianTermValue7,
                R.id.medianTermValue8,
                R.id.medianTermValue9,
                R.id.medianTermValue10,
                R.id.medianTermValue11};

        int[] dragId = {
                R.id.medianTermDrag1,
                R.id.medianTermDrag2,
                R.id.medianTermDrag3,
                R.id.medianTermDrag4,
                R.id.medianTermDrag5,
                R.id.medianTermDrag6,
                R.id.medianTermDrag7,
                R.id.medianTermDrag8,
                R.id.medianTermDrag9,
                R.id.medianTermDrag10,
                R.id.medianTermDrag11};

        // Matching arrays of eleven: dragToDropPos starts at -1 for every cell, so all drop cells
        // begin empty.
        dragToDropPos = new int[dragId.length];
        txtVwDragMed = new TextView[dragId.length];
        txtVwDropMed = new TextView[dropId.length];
        final int termLabW = ResourceUtil.getDpAsPixelX(38);
        final int termW = ResourceUtil.getDpAsPixelX(48);
        int marg = ResourceUtil.getDpAsPixelX(10);
        // For each term this labels it, looks up its chip and cell, gives the cell an empty
        // stroked box and the chip its value, then sizes both as 48dp wide by 38dp high.
        for (int i = 0; i < layId.length; i++) {
            dragToDropPos[i] = -1;
            mathUtilObj.applyFontToView(
                    ctx,
                    (TextView) findViewById(layId[i]),
                    ViewHelper.newBuilderWithString("Term ").append(i + 1).toString(),
                    16,
                    'R',
                    false);
            txtVwDragMed[i] = (TextView) findViewById(dragId[i]);
            txtVwDropMed[i] = (TextView) findViewById(dropId[i]);
            mathUtilObj.setStrokedBackground(
                    txtVwDropMed[i],
                    Color.WHITE,
                    edtTxtDefColor,
                    1,
                    1.0f);
            mathUtilObj.setRoundedBackground(
                    txtVwDragMed[i],
                    colorBgDrag,
                    1.0F);
            mathUtilObj.applyFontToView(ctx, txtVwDropMed[i], "", 20, 'R', false);
            mathUtilObj.applyFontToView(ctx, txtVwDragMed[i], values[i], 20, 'R', false);

            // Every chip except the first gets a 10dp left margin. Each drop cell gets a 5dp top
            // margin.
            txtVwDragMed[i].setLayoutParams(retViewParams(
                    termW,
                    termLabW,
                    i == 0 ? 0 : marg,
                    0,
                    0,
                    0));
            txtVwDropMed[i].setLayoutParams(retViewParams(
                    termW,
                    termLabW,
                    0,
                    marg / 2,
                    0,
                    0));
        }

        // The floating chip that follows the finger, sized like a term chip and given the chip
        // fill color.
        txtVwMedianDrag = (TextView) findViewById(R.id.medianDragText);
        txtVwMedianDrag.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        termW,
                        termLabW));
        mathUtilObj.applyFontToView(ctx, txtVwMedianDrag, "", 20, 'R', false);
        mathUtilObj.setRoundedBackground(txtVwMedianDrag, colorBgDrag, 1.0F);

        // Empties the drag canvas. DragTouchListener adds the floating chip on each press and
        // removes all children on release or cancel, so the chip is never added twice.
        canvasDragLayout.removeAllViews();
    }

    /**
     * Moves the median panel to its typing step once the ordered cells are right. With dragVwPos
     * emptied, returnDragTouchVw always returns -1, so presses on the canvas no longer start
     * drags.
     */
    private void generateMedianStep2() {
        curMedStep = 2;
        dragVwPos.clear();

        ViewHelper.setVisibilityWithId(
                imgVwResetMedian,
                View.INVISIBLE,
                this,
                R.id.layoutMedianStep2,
                View.VISIBLE);
        ViewHelper.setChildVisibility(
                this,
                R.id.textViewInstMedian,
                View.INVISIBLE,
                R.id.canvasDragLayout,
                View.GONE);
        View rl = findViewById(R.id.dragViewLayout);
        rl.setVisibility(View.GONE);
        enableDisableKeypad(true);
        // The first median field starts empty, so the zero key is kept off until a digit is typed.
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);

        TextView txtVwMedianStep2 = (TextView) findViewById(R.id.textViewHeaderMedianStep2);
        mathUtilObj.applyFontToView(ctx, txtVwMedianStep2, "Step 2: Find the median.", 18, 'B', false);

        TextView txtVwMedian1 = (TextView) findViewById(R.id.textViewMedian1);
        mathUtilObj.applyFontToView(ctx, txtVwMedian1, "Since the number of observations is odd (n = 11), the median ", 22, 'R', false);

        TextView txtVwMedian2 = (TextView) findViewById(R.id.textViewMedian2);
        mathUtilObj.applyFontToView(ctx, txtVwMedian2, "observation will be the ", 22, 'R', false);

        TextView txtVwMedian3 = (TextView) findViewById(R.id.textViewMedian3);
        mathUtilObj.applyFontToView(ctx, txtVwMedian3, " or the ", 22, 'R', false);

        TextView txtVwMedian4 = (TextView) findViewById(R.id.textViewMedian4);
        mathUtilObj.applyFontToView(ctx, txtVwMedian4, "th", 16, 'R', false);

        TextView txtVwMedian5 = (TextView) findViewById(R.id.textViewMedian5);
        mathUtilObj.applyFontToView(ctx, txtVwMedian5, " observation.", 22, 'R', false);

        TextView txtVwMedian6 = (TextView) findViewById(R.id.textViewMedian6);
        mathUtilObj.applyFontToView(ctx, txtVwMedian6, "Therefore, median = ", 22, 'R', false);

        edtTxtMedian = initEditText(new int[]{
                R.id.editTextMedian1,
                R.id.editTextMedian2});

        // Makes the first median field the keypad target and puts its cursor at the start, since
        // it is empty.
        setEnabledEditText(edtTxtMedian[0]);
    }

    /**
     * Builds the mode panel on its first visit: Show Answer and Check buttons, the two sentences,
     * and two answer fields. The keypad is turned on with the first field selected.
     */
    private void generateModeLayout() {
        isModeGenerated = true;
        bottomPanelMode = (RelativeLayout)findViewById(R.id.bottomPanelMode);
        // As in the other steps, the zero key begins disabled because the first field has nothing
        // typed in it yet.
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);

        final int strokeSize = ResourceUtil.getDpAsPixelX(1);
        final int radius = ResourceUtil.getDpAsPixelX(16);
        txtVwShowAnsMode = defineAndSetTVListener(R.id.textViewShowAnsMode, 1,false);
        mathUtilObj.setStrokedBackground(
                txtVwShowAnsMode,
                Color.WHITE,
                Color.parseColor("#D4D4D4"),
                strokeSize,
                radius);
        txtVwCheckMode = defineAndSetTVListener(R.id.textViewCheckMode, 7, false);
        mathUtilObj.setRoundedBackground(
                txtVwCheckMode,
                Color.parseColor("#FF5722"),
                radius);

        TextView txtVwModeHeader = (TextView) findViewById(R.id.textViewHeaderMode);
        mathUtilObj.applyFontToView(ctx, txtVwModeHeader, "Step 1: Identify the observation that occurs the most number of times.", 18, 'B', false);

        TextView txtVwMode1 = (TextView) findViewById(R.id.textViewMode1);
        mathUtilObj.applyFontToView(ctx, txtVwMode1, "The observation that occurs the most number of times is ", 22, 'R', false);

        TextView txtVwMode2 = (TextView) findViewById(R.id.textViewMode2);
        mathUtilObj.applyFontToView(ctx, txtVwMode2, ".", 22, 'R', false);

        TextView txtVwMode3 = (TextView) findViewById(R.id.textViewMode3);
        mathUtilObj.applyFontToView(ctx, txtVwMode3, "Therefore, the mode is ", 22, 'R', false);

        TextView txtVwMode4 = (TextView) findViewById(R.id.textViewMode4);
        mathUtilObj.applyFontToView(ctx, txtVwMode4, ".", 22, 'R', false);

        edtTxtMode = initEditText(new int[]{
                R.id.editTextMode1,
                R.id.editTextMode2});

        enableDisableKeypad(true);
        setEnabledEditText(edtTxtMode[0]);
    }

    /**
     * Sets up mean step 1, a four-row table for 213, 251, 350 and 364. Each row has a tappable
     * icon that adds a tally line, a content area that removes one when tapped, and a count cell.
     */
    private void generateStep1() {
        currentStep = 1;
        currentLoadedVw = scrollVwMean;

        int[] tblId = {
                R.id.textViewTable11,
                R.id.textViewTable21,
                R.id.textViewTable31,
                R.id.textViewTable41
        };

        int[] sumId = {
                R.id.textViewSum1,
                R.id.textViewSum2,
                R.id.textViewSum3,
                R.id.textViewSum4
        };

        int[] imgId = {
                R.id.imageViewIcon1,
                R.id.imageViewIcon2,
                R.id.imageViewIcon3,
                R.id.imageViewIcon4
        };

        int[] cntId = {
                R.id.contentLayout1,
                R.id.contentLayout2,
                R.id.contentLayout3,
                R.id.contentLayout4
        };

        // The products column is hidden until generateStep2 shows it.
        View v = findViewById(R.id.layoutColumn5);
        v.setVisibility(View.GONE);

        final int dim = ResourceUtil.getDpAsPixelX(40);
        final int dimCell = ResourceUtil.getDpAsPixelX(48);
        final int dim2 = ResourceUtil.getDpAsPixelX(40);
        final int dim3 = ResourceUtil.getDpAsPixelX(4);
        // 1dp in pixels, shared with defineTableTxtVw and the header margins, so it must be set
        // before the loop below.
        val1 = ResourceUtil.getDpAsPixelX(1);
        int clr = ContextCompat.getColor(ctx, R.color.table_headercolor);
        String[] value = {"213", "251", "350", "364"};
        // The expected tally per row, counted from the eleven observations.
        ansArr = new int[]{3, 2, 5, 1};

        sumArr = new int[sumId.length];
        respArr = new boolean[sumId.length];
        txtVwSum = new TextView[sumId.length];
        imgVwIcon = new ImageView[imgId.length];
        txtVwTable = new TextView[tblId.length];
        contentLayouts = new RelativeLayout[cntId.length];

        for (int i = 0; i < sumId.length; i++) {
            sumArr[i] = 0;
            respArr[i] = false;

            txtVwTable[i] = defineTableTxtVw(tblId[i], dimCell, Color.WHITE, Color.BLACK, true);
            txtVwSum[i] = defineTableTxtVw(sumId[i], dimCell, Color.WHITE, Color.BLACK, false);

            imgVwIcon[i] = (ImageView) findViewById(imgId[i]);
            // Places the icons so the first has a 44dp top margin (40+4) and each later icon 9dp
            // (4×2+1). With 40dp icons, row idx starts 44+49×idx dp down, the spacing insertLine
            // uses for its highlight.
            imgVwIcon[i].setLayoutParams(retViewParams(
                    dim2,
                    dim2,
                    0,
                    i == 0 ? dim + dim3 : dim3 * 2 + val1,
                    0,
                    0));
            imgVwIcon[i].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));
            imgVwIcon[i].setOnTouchListener(new IconsTouchListener());

            contentLayouts[i] = (RelativeLayout) findViewById(cntId[i]);
            contentLayouts[i].setOnTouchListener(new IconsTouchListener());

            mathUtilObj.applyFontToView(ctx, txtVwTable[i], value[i], 18, 'R', false);
            mathUtilObj.applyFontToView(ctx, txtVwSum[i], String.valueOf(sumArr[i]), 18, 'R', false);
        }

        mathUtilObj.applyFontToView(ctx, txtVwStepHeader, "Step 1: Enter the frequency of each observation.", 18, 'B', false);

        TextView txt = (TextView) findViewById(R.id.textViewHeader2);
        txt.setLayoutParams(retViewParams(
                LayoutParams.MATCH_PARENT,
                dim,
                0,
                val1,
                0,
                0));
        txt.setBackgroundColor(clr);
        txt.setTextColor(Color.WHITE);
        mathUtilObj.applyFontToView(ctx, txt, "Tally Marks", 18, 'R', false);

        ImageView iv = (ImageView) findViewById(R.id.imageViewHeader1);
        iv.setLayoutParams(retViewParams(
                LayoutParams.MATCH_PARENT,
                dim,
                0,
                val1,
                0,
                0));
        iv.setBackgroundColor(clr);
        iv.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_11"));
        iv.setScaleType(ImageView.ScaleType.CENTER);

        iv = (ImageView) findViewById(R.id.imageViewHeader3);
        iv.setLayoutParams(retViewParams(
                LayoutParams.MATCH_PARENT,
                dim,
                0,
                val1,
                0,
                0));
        iv.setBackgroundColor(clr);
        iv.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_12"));
        iv.setScaleType(ImageView.ScaleType.CENTER);
    }

    /**
     * Starts mean step 2. The table is copied into snapshot 0 before the tally columns are hidden,
     * so the image keeps the step-1 state. The product fields are then created and the first one
     * selected.
     */
    private void generateStep2() {
        currentStep = 2;

        mathUtilObj.copyViewToImage(stepLayout, imgVwSnapShots[0]);
        imgVwSnapShots[0].setVisibility(VISIBLE);
        AppUtils.fadeView(bottomBtnsLayout,0.0f,1.0f,300,0);
        AppUtils.fadeView(imgVwNext,1.0f,0.0f,300,0);

        findViewById(R.id.layoutColumn2).setVisibility(View.GONE);
        findViewById(R.id.layoutColumn3).setVisibility(View.GONE);
        findViewById(R.id.layoutColumn5).setVisibility(VISIBLE);

        final int dim = ResourceUtil.getDpAsPixelX(40);
        int clr = ContextCompat.getColor(ctx, R.color.table_headercolor);

        txtVwStepHeader.setText("Step 2: Multiply each observation with its frequency and enter the product.");

        ImageView iv = (ImageView) findViewById(R.id.imageViewHeader4);
        iv.setLayoutParams(retViewParams(
                LayoutParams.MATCH_PARENT,
                dim,
                0,
                val1,
                0,
                0));
        iv.setBackgroundColor(clr);
        iv.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_17"));
        iv.setScaleType(ImageView.ScaleType.CENTER);

        // The highlight stroke for a pressed EditText in EditTextTouchListener; it is first given
        // a value here.
        edtTxtHlColor = ContextCompat.getColor(ctx, R.color.highlight_color);

        edtTxtCol5 = initEditText(new int[]{
                R.id.editTextRow1,
                R.id.editTextRow2,
                R.id.editTextRow3,
                R.id.editTextRow4});

        // Turns the pad on, then dims and disables the zero key again, because turning the pad on
        // keeps keys enabled only when they are at full alpha.
        enableDisableKeypad(true);
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);
        setEnabledEditText(edtTxtCol5[0]);
    }

    /**
     * Starts mean step 3. It reveals the step-2 snapshot and the count and sum rows, strips the
     * boxes from the accepted product fields, and makes the first new field the keypad target.
     */
    private void generateStep3() {
        currentStep = 3;

        imgVwSnapShots[1].setVisibility(VISIBLE);
        AppUtils.fadeView(bottomBtnsLayout,0.0f,1.0f,300,0);
        AppUtils.fadeView(imgVwNext,1.0f, 0.0f,300,0);

        findViewById(R.id.textViewTable51).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutStep31).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutStep32).setVisibility(View.VISIBLE);
        enableDisableKeypad(true);
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);

        TextView txtVwEq = (TextView) findViewById(R.id.textViewEquals31);
        mathUtilObj.applyFontToView(ctx, txtVwEq, " = ", 22, 'R', false);

        txtVwEq = (TextView) findViewById(R.id.textViewEquals32);
        mathUtilObj.applyFontToView(ctx, txtVwEq, " = ", 22, 'R', false);

        for (EditText editText : edtTxtCol5)
            editText.setBackgroundColor(Color.TRANSPARENT);

        txtVwStepHeader.setText("Step 3: Enter the values of ");

        TextView txtVwStepHeader2 = (TextView) findViewById(R.id.textViewHeaderStep2);
        mathUtilObj.applyFontToView(ctx, txtVwStepHeader2, " and ", 18, 'B', false);

        ViewHelper.setChildVisibility(this, R.id.textViewHeaderStep2, View.VISIBLE, R.id.imageViewHeaderStep1, View.VISIBLE);
        View iv = findViewById(R.id.imageViewHeaderStep2);
        iv.setVisibility(View.VISIBLE);

        edtTxtStep3 =
                initEditText(new int[]{
                        R.id.editTextStep31,
                        R.id.editTextStep32});

        setEnabledEditText(edtTxtStep3[0]);
    }

    /**
     * Starts mean step 4. It shows the step-3 snapshot, swaps the step table out for the division
     * layout, and makes the sum field the keypad target. The result text is set here but stays
     * hidden until evaluateEdtTxtStep4 succeeds.
     */
    private void generateStep4() {
        currentStep = 4;

        imgVwSnapShots[2].setVisibility(VISIBLE);
        AppUtils.fadeView(bottomBtnsLayout,0.0f,1.0f,300,0);
        AppUtils.fadeView(imgVwNext,1.0f, 0.0f,300,0);

        layoutStep4 = (LinearLayout)findViewById(R.id.layoutStep4);
        AppUtils.fadeView(layoutStep4,0.0f,1.0f,300,0);
        // The fade is started, but the table is then set to GONE right away.
        AppUtils.fadeView(findViewById(R.id.stepLayout), 1.0f, 0.0f, 300, 0);
        findViewById(R.id.stepLayout).setVisibility(View.GONE);
        findViewById(R.id.textViewHeaderStep2).setVisibility(View.GONE);

        ViewHelper.setChildVisibility(this, R.id.imageViewHeaderStep1, View.GONE, R.id.imageViewHeaderStep2, View.GONE);
        enableDisableKeypad(true);
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);

        txtVwOutputStep4 = (TextView) findViewById(R.id.textViewOutputStep4);
        TextView txtVwEq = (TextView) findViewById(R.id.textViewMean);
        mathUtilObj.applyFontToView(ctx, txtVwEq, "Mean ", 22, 'R', false);

        txtVwEq = (TextView) findViewById(R.id.textViewEquals41);
        mathUtilObj.applyFontToView(ctx, txtVwEq, " = ", 22, 'R', false);

        mathUtilObj.applyFontToView(ctx, txtVwOutputStep4, " = 295.91", 22, 'R', false);

        for (EditText editText : edtTxtCol5)
            editText.setBackgroundColor(Color.TRANSPARENT);

        mathUtilObj.applyFontToView(ctx,
                (TextView) findViewById(R.id.textViewHeaderStep4),
                "Step 4: Find the mean of the observations.",
                18,
                'B',
                false);

        edtTxtStep4 =
                initEditText(new int[]{
                        R.id.editTextStep41,
                        R.id.editTextStep42});

        setEnabledEditText(edtTxtStep4[0]);
    }

    /**
     * Undoes every drop when the reset icon is released. Chips get their starting values and fill,
     * cells get empty boxes, and every mapping returns to -1. Hit-box positions are left as they
     * are.
     */
    private void initDragAndDropEdtTxt() {
        String[] values = {"213", "251", "350", "364", "350", "251", "350", "213", "213", "350","350"};
        for (int i = 0; i < txtVwDragMed.length; i++) {
            dragToDropPos[i] = -1;
            mathUtilObj.setStrokedBackground(txtVwDropMed[i], Color.WHITE, edtTxtDefColor, 1, 1.0f);
            mathUtilObj.setRoundedBackground(txtVwDragMed[i], colorBgDrag, 1.0f);
            txtVwDropMed[i].setText("");
            txtVwDragMed[i].setText(values[i]);
        }
    }

    /**
     * Reads chip and cell positions from the laid-out views, so it runs on the first touch or Show
     * Answer rather than in generateMedianStep1. Each chip's box is its x plus its container's x
     * plus 32dp, at the container's y. Each cell uses its parent's x plus the drop container's x
     * plus 32dp, and a y of 74dp below the container.
     */
    private void initDragDropVwPos() {
        View v = findViewById(R.id.dragViewLayout);
        float _x = v.getX();
        float _y = v.getY();

        v = findViewById(R.id.dropViewLayout);
        float _x0 = v.getX();
        float _y0 = v.getY();

        dragVwPos = new SparseArray<>();
        dropVwPos = new float[txtVwDropMed.length][2];

        int w = ResourceUtil.getDpAsPixelX(32);
        int h = ResourceUtil.getDpAsPixelX(74);

        // declare drag and drop view positions
        for (int i = 0; i < txtVwDragMed.length; i++) {
            dragVwPos.put(i, new float[]{txtVwDragMed[i].getX() + _x + w, _y});
            dropVwPos[i][0] = ((View)txtVwDropMed[i].getParent()).getX() + _x0 + w;
            dropVwPos[i][1] = h + _y0;
        }
    }

    /**
     * Looks up the fields by id. Each field gets the shared touch listener, font and default
     * stroked box. The returned array keeps the order of the ids, which the answer arrays must
     * match.
     */
    private EditText[] initEditText(int[] id) {
        EditText[] edtTxt = new EditText[id.length];

        for (int i = 0; i < id.length; i++) {
            edtTxt[i] = (EditText) findViewById(id[i]);
            edtTxt[i].setOnTouchListener(new EditTextTouchListener());
            mathUtilObj.applyFont(ctx, edtTxt[i], 18, 'R', true);
            mathUtilObj.setStrokedBackground(
                    edtTxt[i],
                    Color.WHITE,
                    edtTxtDefColor,
                    1,
                    1.0f);
        }
        return edtTxt;
    }

    /**
     * Sets up eleven keys, digits 0 to 9 and minus, plus backspace. All of them click into
     * KeypadClickListener, and the pad starts disabled until a step needs it.
     */
    private void initKeypad() {
        int[] txtVwId = {
                R.id.textViewKey0,
                R.id.textViewKey1,
                R.id.textViewKey2,
                R.id.textViewKey3,
                R.id.textViewKey4,
                R.id.textViewKey5,
                R.id.textViewKey6,
                R.id.textViewKey7,
                R.id.textViewKey8,
                R.id.textViewKey9,
                R.id.textViewKeyMinus};

        String[] value = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "-"};
        keypadTxtVw = new TextView[txtVwId.length];

        int dim = ResourceUtil.getDpAsPixelX(48);
        int marg = ResourceUtil.getDpAsPixelX(8);
        for (int i = 0; i < txtVwId.length; i++) {
            keypadTxtVw[i] = defineAndSetTVListener(txtVwId[i], 5,true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dim, dim);
            // The first three keys get no top margin and every later key gets 8dp.
            if (i > 2)
                params.setMargins(0, marg, 0, 0);
            keypadTxtVw[i].setLayoutParams(params);
            mathUtilObj.applyFontToView(ctx, keypadTxtVw[i], value[i], 21, 'B', true);
            keypadTxtVw[i].setBackgroundResource(R.drawable.key_default);
            keypadTxtVw[i].setTextColor(Color.BLACK);
            // The zero key and the minus key start dimmed and disabled; the zero key is re-enabled
            // later by input length.
            if (i == 0 || i == txtVwId.length - 1) {
                keypadTxtVw[i].setEnabled(false);
                keypadTxtVw[i].setAlpha(0.4f);
            }
        }

        imgVwBkSp = defineAndSetIVListener(R.id.imageViewBckSp, 5, true);
        enableDisableKeypad(false);
    }

    /**
     * Adds one tally line to row idx. When animated, a highlight image is placed over the row's
     * icon and faded out, and the icon's bitmap is reset after the press. The row's parent returns
     * to white, which clears any check color.
     */
    private void insertLine(int idx, boolean isAnimate) {
        if (isAnimate) {
            ImageView iv = (ImageView) findViewById(R.id.imageViewIconHl);
            int val1 = ResourceUtil.getPixelsForDpX(44);
            int val2 = ResourceUtil.getPixelsForDpX(49);
            // The y position is 44dp plus 49dp per row, which lines up with the icon margins set
            // in generateStep1.
            iv.setY(val1 + val2 * idx);
            imgVwIcon[idx].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));
            AppUtils.fadeView(iv, 1.0f, 0f, 300, 0);
        }

        // Caps a row at ten lines. An eleventh tap changes nothing but the background reset below.
        if (contentLayouts[idx].getChildCount() < 10) {
            sumArr[idx]++;
            txtVwSum[idx].setText(String.valueOf(sumArr[idx]));
            insertMarker(contentLayouts[idx], sumArr[idx]);
        }
        ((View)contentLayouts[idx].getParent()).setBackgroundColor(Color.WHITE);
    }

    /**
     * Draws tally mark number i, from 1 to 10, in a 32-unit-high band. Marks 1 to 4 and 6 to 9 are
     * vertical lines at x=8i+2, for example x=26 for i=3. Mark 5 is a diagonal from (10,2) to
     * (36,34) across the four verticals at x 10 to 34, and mark 10 runs from (50,2) to (76,34)
     * across 50 to 74.
     */
    private void insertMarker(RelativeLayout rl, int i) {
        int val1 = i != 5 && i != 10 ? (8 * i) : ((i == 5 ? 8 : 48));
        int val2 = i != 5 && i != 10 ? (8 * i) : ((i == 5 ? 34 : 74));

        int[][] dim = new int[][]{{val1 + 2, 2}, {val2 + 2, 34}};

        canvasObj.addLine(
                ctx,
                rl,
                mathUtilObj.scalePoints(dim),
                Color.BLACK,
                STROKESIZE);
    }

    /**
     * Runs on press. It clears every option back to enabled and unhighlighted, then marks option
     * idx as pressed. It also hides the drag canvas, which the median release handler shows again
     * when the drag step is active.
     */
    private void resetOptionMenu(int idx) {
        canvasDragLayout.setVisibility(View.INVISIBLE);
        for (int i = 0; i < layoutOptions.length; i++) {
            layoutOptions[i].setEnabled(true);
            layoutOptions[i].setBackgroundColor(Color.TRANSPARENT);
            imgVwOptionsLine[i].setBackgroundColor(Color.TRANSPARENT);
            txtVwOptions[i].setTextColor(Color.BLACK);
        }
        // Each option switch starts with the zero key off; the release handler then decides
        // whether the pad is on.
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);
        txtVwOptions[idx].setTextColor(Color.WHITE);
        layoutOptions[idx].setBackgroundColor(Color.parseColor("#4CAF50"));
        imgVwOptionsLine[idx].setBackgroundColor(Color.parseColor("#347937"));
    }

    /**
     * Builds LinearLayout params of size w by h, with left, top, right and bottom margins and
     * centered gravity.
     */
    private LinearLayout.LayoutParams retViewParams(int w, int h, int l, int t, int r, int b) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        params.setMargins(l, t, r, b);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Returns the first chip whose box holds the point, or -1. The box spans x from anchor minus a
     * quarter block to anchor plus one block, and y from anchor to anchor plus one block. With
     * blockOffset 96 and anchor (200,50), x from 176 up to 296 and y from 50 up to 146 hit. If
     * dragVwPos is empty, the result is always -1.
     */
    private int returnDragTouchVw(float x, float y) {
        for (int i = 0; i < dragVwPos.size(); i++) {
            float[] temp = dragVwPos.get(i);
            if (temp != null) {
                if (x >= temp[0] - (blockOffset / 4) &&
                        x < temp[0] + blockOffset &&
                        y >= temp[1] &&
                        y < (temp[1] + blockOffset))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Uses a taller box than the chips, from half a block above the anchor to one and a half
     * blocks below it. With blockOffset 96 and anchor y 300, y from 252 up to 444 hits. Cells are
     * checked in order, so the lowest index wins where boxes overlap.
     */
    private int returnDropTouchVw(float x, float y) {
        for (int i = 0; i < dropVwPos.length; i++) {
            if (x >= dropVwPos[i][0] - (blockOffset / 4) &&
                    x < dropVwPos[i][0] + blockOffset &&
                    y >= dropVwPos[i][1] - (blockOffset/2) &&
                    y < dropVwPos[i][1] + (blockOffset + blockOffset/2))
                return i;
        }
        return -1;
    }

    /**
     * Makes editText the keypad target and focuses it. The cursor goes to the end of any existing
     * text, or to 0 when the field is empty.
     */
    private void setEnabledEditText(EditText editText) {
        modEditText = editText;
        modEditText.requestFocus();
        modStr = modEditText.getText().toString();
        if (modStr.equals(""))
            cursorPos = 0;
        else {
            cursorPos = modStr.length();
            modEditText.setSelection(cursorPos);
        }
    }

    //OnTouch Listeners================================================================================================================
    class DragTouchListener implements OnTouchListener{
        /**
         * Handles the whole drag gesture on the canvas and always returns true, so the canvas
         * keeps getting the later MOVE and UP events after DOWN.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Positions are read from the laid-out views the first time a press arrives.
                    if (dragVwPos == null || dropVwPos == null)
                        initDragDropVwPos();

                    selVwId = returnDragTouchVw(event.getX(), event.getY());
                    if (selVwId != -1) {
                        // The floating chip is added under the finger, half a block to the left
                        // and one block above it, and takes the pressed chip's value.
                        canvasDragLayout.addView(txtVwMedianDrag);
                        txtVwMedianDrag.setX(event.getX() - (blockOffset / 2));
                        txtVwMedianDrag.setY(event.getY() - blockOffset);
                        txtVwMedianDrag.setText(txtVwDragMed[selVwId].getText());
                        txtVwMedianDrag.setVisibility(VISIBLE);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (selVwId != -1) {
                        txtVwMedianDrag.setX(event.getX() - (blockOffset / 2));
                        txtVwMedianDrag.setY(event.getY() - blockOffset);
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    if (selVwId != -1) {
                        txtVwMedianDrag.setVisibility(View.INVISIBLE);
                        // Removing every child detaches the floating chip, so the next press can
                        // add it again; adding a view that already has a parent throws.
                        canvasDragLayout.removeAllViews();
                        selVwId = -1;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (selVwId != -1) {
                        txtVwMedianDrag.setVisibility(View.INVISIBLE);
                        canvasDragLayout.removeAllViews();

                        // A release outside every cell just drops the floating chip; the source
                        // chip keeps its value.
                        int idx = returnDropTouchVw(event.getX(), event.getY());
                        if (idx != -1) {
                            mathUtilObj.setStrokedBackground(
                                    txtVwDragMed[selVwId],
                                    Color.parseColor("#F3F3F3"),
                                    Color.parseColor("#D6D6D6"),
                                    1,
                                    1.0f);
                            mathUtilObj.setRoundedBackground(
                                    txtVwDropMed[idx],
                                    colorBgDrag,
                                    1.0f);

                            // Swaps the values. The cell takes the dragged value and the source
                            // chip is emptied and greyed. If the cell already held a value, that
                            // value goes back to the chip recorded in dragToDropPos, which then
                            // points to the new source.
                            String temp = txtVwDropMed[idx].getText().toString();
                            txtVwDropMed[idx].setText(txtVwMedianDrag.getText());
                            txtVwDragMed[selVwId].setText("");
                            if (dragToDropPos[idx] != -1) {
                                mathUtilObj.setRoundedBackground(
                                        txtVwDragMed[dragToDropPos[idx]],
                                        colorBgDrag,
                                        1.0f);
                                txtVwDragMed[dragToDropPos[idx]].setText(temp);
                            }
                            dragToDropPos[idx] = selVwId;
                        }
                    }
                    break;
            }
            return true;
        }
    }

    /**
     * Turns a tap on any answer field into selecting it as the keypad target. It returns true so
     * the field's own touch handling, including cursor placement, does not run.
     */
    class EditTextTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.requestFocus();
                    InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The system soft keyboard is hidden because input comes only from the
                    // on-screen keypad.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtHlColor, 2, 1.0f);
                    break;

                case MotionEvent.ACTION_UP:
                    mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtDefColor, 1, 1.0f);
                    // The keypad fades back in if it had been made invisible; otherwise only its
                    // alpha and enabled state govern it.
                    if (keypadLayout.getVisibility() == INVISIBLE)
                        AppUtils.fadeView(keypadLayout,0.0f,1.0f,300,0);
                    setEnabledEditText((EditText) v);
                    // The zero key is enabled only when the field already has text, which stops a
                    // number from starting with zero.
                    keypadTxtVw[0].setEnabled(ViewHelper.editTextLength(modEditText) > 0);
                    keypadTxtVw[0].setAlpha(ViewHelper.editTextLength(modEditText) > 0 ? 1.0f : 0.4f);
                    break;
            }
            return true;
        }
    }

    /**
     * Routes tally taps. Pressing a row icon swaps in its pressed bitmap, and releasing it adds a
     * line with the highlight. Releasing on a row's content area removes the last line. Returning
     * true consumes the gesture.
     */
    class IconsTouchListener implements OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    switch (v.getId()) {
                        case R.id.imageViewIcon1:
                        case R.id.imageViewIcon2:
                        case R.id.imageViewIcon3:
                        case R.id.imageViewIcon4:
                            ((ImageView) v).setImageBitmap(ResourceUtil.getPngBitmap("t1_02_06"));
                            break;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    switch (v.getId()) {
                        case R.id.imageViewIcon1:
                            insertLine(0, true);
                            break;

                        case R.id.imageViewIcon2:
                            insertLine(1, true);
                            break;

                        case R.id.imageViewIcon3:
                            insertLine(2, true);
                            break;

                        case R.id.imageViewIcon4:
                            insertLine(3, true);
                            break;

                        case R.id.contentLayout1:
                            contentLayoutRemoval(0);
                            break;

                        case R.id.contentLayout2:
                            contentLayoutRemoval(1);
                            break;

                        case R.id.contentLayout3:
                            contentLayoutRemoval(2);
                            break;

                        case R.id.contentLayout4:
                            contentLayoutRemoval(3);
                            break;
                    }
                    break;
            }
            return true;
        }
    }


    //OnClick Listeners================================================================================================================
    class KeypadClickListener implements OnClickListener{
        /**
         * Edits modEditText at cursorPos. It ignores presses when no field is selected or the
         * selected field was disabled after a correct check. Backspace deletes before the cursor;
         * any other key inserts its label. The helper's returned position becomes the new cursor.
         */
        @Override
        public void onClick(View v) {
            if (modEditText == null || !modEditText.isEnabled())
                return;
            if(v.getId() == R.id.imageViewBckSp){
                //------- backspace case
                cursorPos = mathUtilObj.deleteCharAt(modEditText, cursorPos);
                modStr = modEditText.getText().toString();
            }else{
                String temp = modEditText.getText().toString();
                int maxLength;
                // Four characters are allowed, or five when the text holds a minus sign. A key
                // press on a full field is ignored, but the zero-key update below still runs.
                if (temp.contains("-"))
                    maxLength = 5;
                else
                    maxLength = 4;
                if (temp.length() < maxLength) {
                    cursorPos = mathUtilObj.insertTextAt(modEditText, ((TextView) v).getText().toString(), cursorPos);
                    modStr = modEditText.getText().toString();
                }
            }

            // Recomputed after every edit: deleting back to an empty field turns the zero key off
            // again.
            keypadTxtVw[0].setEnabled(ViewHelper.editTextLength(modEditText) > 0);
            keypadTxtVw[0].setAlpha(ViewHelper.editTextLength(modEditText) > 0 ? 1.0f : 0.4f);
        }
    }

    /**
     * Dispatches every tools button by view id. The mean buttons act on currentStep, the median
     * buttons on curMedStep, and the mode buttons always check both mode fields.
     */
    class ToolsClickListener implements OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textViewShowAns:
                    generateAns();
                    break;

                case R.id.textViewCheck:
                    switch (currentStep) {
                        case 1: evaluateTallyMarks();
                            break;
                        case 2: evaluateEdtTxtStep2();
                            break;
                        case 3: evaluateEdtTxtStep3();
                            break;
                        case 4: evaluateEdtTxtStep4();
                            break;
                    }
                    break;

                // Next advances steps 1 to 3. On step 4 it does nothing, and it is not faded in
                // there.
                case R.id.imageViewNext:
                    if (currentStep == 1){
                        generateStep2();
                    } else if (currentStep == 2){
                        generateStep3();
                    } else if (currentStep == 3) {
                        generateStep4();
                    }
                    break;

                // In the drag step, the sorted values are written straight into the cells and
                // every chip is emptied and greyed. If they check out, the panel moves to step 2.
                // dropVwPos is built first if needed because the loop reads its length.
                case R.id.textViewShowAnsMedian:
                    if (curMedStep == 1) {
                        if (dragVwPos != null) {
                            dragVwPos.clear();
                        } else {
                            initDragDropVwPos();
                        }

                        String[] val = {"213", "213", "213", "251", "251", "350", "350", "350", "350", "350", "364"};
                        for (int i = 0; i < dropVwPos.length; i++) {
                            mathUtilObj.setStrokedBackground(
                                    txtVwDragMed[i],
                                    Color.parseColor("#F3F3F3"),
                                    Color.parseColor("#D6D6D6"),
                                    1,
                                    1.0f);
                            mathUtilObj.setRoundedBackground(txtVwDropMed[i], colorBgDrag, 1.0f);
                            txtVwDropMed[i].setText(val[i]);
                            txtVwDragMed[i].setText("");
                        }
                        if(evaluateDropViews())
                            generateMedianStep2();
                    }else{
                        // The median of 11 ordered values is term (11+1)/2 = 6, and the 6th sorted
                        // value is 350.
                        String[] ansArr = {"6", "350"};
                        for (int i = 0; i < edtTxtMedian.length; i++)
                            edtTxtMedian[i].setText(ansArr[i]);
                        evaluateEditText(edtTxtMedian,ansArr);
                        enableDisableKeypad(false);
                        bottomPanelMedian.setVisibility(View.GONE);
                        AppUtils.fadeView(bottomPanelMedian,1f,0.0f,300,0);
                    }
                    break;

                case R.id.textViewCheckMedian:
                    if(curMedStep == 1){
                        if(evaluateDropViews()){
                            generateMedianStep2();
                        }
                    }else{
                        String[] ansArr = {"6", "350"};
                        if(evaluateEditText(edtTxtMedian,ansArr)){
                            enableDisableKeypad(false);
                            AppUtils.fadeView(bottomPanelMedian,1.0f,0.0f,300,0);
                        }
                    }
                    break;
                case R.id.textViewShowAnsMode:
                    // The mode is 350, which appears five times against three for 213, two for 251
                    // and one for 364. This local ansArr lives on into the next case, which
                    // reassigns it.
                    String[] ansArr = {"350", "350"};
                    for(int i=0;i<edtTxtMode.length;i++)
                        edtTxtMode[i].setText(ansArr[i]);
                    evaluateEditText(edtTxtMode,ansArr);
                    enableDisableKeypad(false);
                    AppUtils.fadeView(bottomPanelMode,1f,0.0f,300,0);
                    break;
                case R.id.textViewCheckMode:
                    ansArr = new String[]{"350", "350"};
                    if(evaluateEditText(edtTxtMode,ansArr)){
                        enableDisableKeypad(false);
                        AppUtils.fadeView(bottomPanelMode,1f,0.0f,300,0);
                    }
                    break;
            }
        }
    }

    /**
     * Gives press feedback on press and acts on release. For the options, pressing highlights the
     * option through resetOptionMenu, and releasing disables it, fades the matching panel in over
     * the current one, and sets the keypad for that panel's step.
     */
    class ToolsTouchEffectListener implements OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.imageViewNext:
                        imgVwNext.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_14"));
                        break;

                    case R.id.imageViewResetMedian:
                        imgVwResetMedian.setImageBitmap(ResourceUtil.getPngBitmap("t3_09_09"));
                        break;

                    case R.id.layoutOptionMean:
                        resetOptionMenu(0);
                        break;
                    case R.id.layoutOptionMedian:
                        resetOptionMenu(1);
                        break;
                    case R.id.layoutOptionMode:
                        resetOptionMenu(2);
                        break;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.imageViewNext:
                        imgVwNext.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_13"));
                        break;

                    case R.id.imageViewResetMedian:
                        imgVwResetMedian.setImageBitmap(ResourceUtil.getPngBitmap("t3_09_08"));
                        // Releasing the reset icon puts every median chip and cell back to its
                        // starting state.
                        initDragAndDropEdtTxt();
                        break;

                    case R.id.layoutOptionMean:
                        layoutOptions[0].setEnabled(false);
                        layoutOptions[0].setBackgroundColor(Color.parseColor("#9E9E9E"));
                        imgVwOptionsLine[0].setBackgroundColor(Color.parseColor("#757575"));
                        AppUtils.fadeView(currentLoadedVw, 1.0f, 0f, 300, 0);
                        AppUtils.fadeView(scrollVwMean, 0f, 1.0f, 300, 0);
                        currentLoadedVw = scrollVwMean;
                        // The mean tally step uses no keypad, so the pad turns on only from step 2
                        // onward.
                        enableDisableKeypad(currentStep > 1);
                        break;

                    case R.id.layoutOptionMedian:
                        layoutOptions[1].setEnabled(false);
                        layoutOptions[1].setBackgroundColor(Color.parseColor("#9E9E9E"));
                        imgVwOptionsLine[1].setBackgroundColor(Color.parseColor("#757575"));
                        AppUtils.fadeView(currentLoadedVw, 1.0f, 0f, 300, 0);
                        AppUtils.fadeView(scrollVwMedian, 0f, 1.0f, 300, 0);
                        currentLoadedVw = scrollVwMedian;
                        if(!isMedianGenerated)
                            generateMedianStep1();
                        // The press handler hid the drag canvas, so it is shown again only while
                        // the median drag step is active.
                        if(curMedStep == 1)
                            canvasDragLayout.setVisibility(VISIBLE);
                        enableDisableKeypad(curMedStep == 2);
                        break;

                    case R.id.layoutOptionMode:
                        layoutOptions[2].setEnabled(false);
                        layoutOptions[2].setBackgroundColor(Color.parseColor("#9E9E9E"));
                        imgVwOptionsLine[2].setBackgroundColor(Color.parseColor("#757575"));
                        AppUtils.fadeView(currentLoadedVw, 1.0f, 0f, 300, 0);
                        AppUtils.fadeView(contentLayoutMode, 0.0f, 1.0f, 300, 0);
                        currentLoadedVw = contentLayoutMode;
                        if(!isModeGenerated)
                            generateModeLayout();
                        enableDisableKeypad(true);
                        break;
                }
            }
            // Returns false only for the Next arrow so its click listener fires. Every other
            // view's touch is consumed here, which is why the options act on release rather than
            // through clicks.
            return v != imgVwNext;
        }
    }

}

//============================================================================EOC=====================================================================
