/*
 * Runs a staged exercise on one fixed set of eleven observations, split into Mean, Median and Mode
 * panels picked with three tab layouts. The constructor inflates the layout, wires shared views,
 * builds an on-screen keypad and starts mean step 1, where taps on icons add tally marks for each
 * distinct value. Later mean steps and the median and mode panels take typed answers through the
 * keypad, which writes into the EditText held in modEditText. Check and Show Answer buttons
 * compare entries with hard-coded answer strings. Fields such as currentStep, curMedStep and the
 * generated flags keep each panel's progress across tab switches.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l14.t03.sc13;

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

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.TouchFeedbackListener;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Keeps every view reference and all progress state in fields, so the inner listener classes below
 * read and change them directly. Steps hand data to each other only through these fields.
 */
public class CustomView extends DisposableRelativeLayout{

    public RelativeLayout rootContainer;
    public Context ctx;
    public LinearLayout stepLayout;
    public LayoutViewFactory canvasObj;
    /**
     * One row container per distinct value (213, 251, 350, 364). Each tally mark is a child view,
     * so getChildCount() is the entered frequency that evaluateTallyMarks compares with ansArr.
     */
    public RelativeLayout[] contentLayouts;
    public TextView[] txtVwTable;
    public TextView[] txtVwSum;
    public ImageView[] imgVwIcon;
    /**
     * sumArr mirrors the tally count shown in txtVwSum for each row. ansArr holds the expected
     * frequencies {3, 2, 5, 1}, assigned in generateStep1.
     */
    public int[] sumArr, ansArr;
    public boolean[] respArr;
    /**
     * Stroke width for tally marks: 2dp converted to pixels once, when the view is built.
     */
    public final int STROKESIZE = ResourceUtil.getDpAsPixelX(2);
    public TextView txtVwStepHeader, txtVwShowAns, txtVwCheck, txtVwCheckMedian, txtVwShowAnsMedian, txtVwShowAnsMode, txtVwCheckMode;
    public EditText[] edtTxtCol5, edtTxtStep3, edtTxtStep4, edtTxtMedian, edtTxtMode;
    /**
     * The field the keypad writes into. It is set only through setEnabledEditText and stays null
     * until a field is first activated, which KeypadClickListener checks for.
     */
    public EditText modEditText;
    public int edtTxtDefColor, edtTxtHlColor, corectColor, incorectColor;
    public String modStr;
    /**
     * currentStep is the mean step, 1 to 4. cursorPos is the insertion index inside modEditText.
     * val1 is 1dp in pixels; generateStep1 assigns it and later steps reuse it as cell spacing.
     */
    public int currentStep, cursorPos, val1;
    public TextView[] keypadTxtVw;
    public ImageView imgVwBkSp;
    public LinearLayout layoutStep4, bottomBtnsLayout;
    public TextView txtVwOutputStep4;
    public DrawUtils mathUtilObj;
    public ImageView[] imgVwSnapShots;
    public ImageView imgVwNext;
    public RelativeLayout buttonsPanel;
    public RelativeLayout keypadLayout;
    public LinearLayout[] layoutOptions;
    public TextView[] txtVwOptions;
    public ImageView[] imgVwOptionsLine;
    public TextView txtVwMedianDrag;
    public TextView[] txtVwDragMed, txtVwDropMed;
    public RelativeLayout bottomPanelMedian, canvasDragLayout, bottomPanelMode;
    /**
     * curMedStep is 0 before the median panel is built, 1 during sorting and 2 during median
     * entry. selVwId is the drag slot being dragged, or -1. blockOffset is the 48dp hit-box size.
     */
    public int curMedStep, selVwId, blockOffset, colorBgDrag;
    /**
     * Hit-box origins for the eleven drag slots, keyed 0 to 10. The field is null until the first
     * drag press and is emptied once sorting ends, so no slot can be picked again.
     */
    public SparseArray<float[]> dragVwPos;
    public float[][] dropVwPos;
    /**
     * For each drop cell, the index of the drag slot whose value sits there, or -1 when the cell
     * is empty. When a cell is overwritten, this lets the replaced value go back to its own slot.
     */
    public int[] dragToDropPos;
    /**
     * The panel that is currently faded in, so a tab switch knows which panel to fade out.
     */
    public View currentLoadedVw;
    public ScrollView scrollVwMedian, scrollVwMean;
    public boolean isMedianGenerated, isModeGenerated;
    public LinearLayout contentLayoutMode;
    public ImageView imgVwResetMedian;

    public CustomView(Context ctx) {
        super(ctx);
        rootContainer = (RelativeLayout) ((LayoutInflater)
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cbse_g09_s01_l14_t03_sc09, null);
        this.addView(rootContainer);

        ResourceUtil.forceGcAndNotify();
        this.ctx = ctx;
        // declareParams must run first, because it finds txtVwStepHeader, which generateStep1
        // writes to.
        declareParams();

        // Builds keypadTxtVw and imgVwBkSp, which every enableDisableKeypad call reads. initKeypad
        // ends with the keypad disabled, since step 1 takes input through tally icons instead.
        initKeypad();
        generateStep1();
    }

    /**
     * Removes the newest tally mark of row i and lowers its count. On an empty row the count is
     * left alone, but the row background is still reset to white, which clears a red or green
     * verdict from an earlier check.
     */
    private void contentLayoutRemoval(int i) {
        if(contentLayouts[i].getChildCount()>0) {
            contentLayouts[i].removeViewAt(contentLayouts[i].getChildCount()-1);
            sumArr[i]--;
            txtVwSum[i].setText(String.valueOf(sumArr[i]));
        }
        ((View)contentLayouts[i].getParent()).setBackgroundColor(Color.WHITE);
    }

    /**
     * Looks up the shared views, writes the question text, builds the three tabs and the mean
     * panel's Check and Show Answer buttons, and starts the intro audio. Median and mode views are
     * wired later, when their tabs are first opened.
     */
    private void declareParams() {
        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();

        stepLayout = (LinearLayout) findViewById(R.id.stepLayout);
        keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
        buttonsPanel = (RelativeLayout)findViewById(R.id.buttonsPanel);
        canvasDragLayout = (RelativeLayout)findViewById(R.id.canvasDragLayout);
        bottomBtnsLayout = (LinearLayout) findViewById(R.id.bottomButtonsLayout);
        scrollVwMean = (ScrollView)findViewById(R.id.scrollViewMean);
        scrollVwMedian = (ScrollView)findViewById(R.id.scrollViewMedian);
        contentLayoutMode = (LinearLayout)findViewById(R.id.contentLayoutMode);

        // Four snapshot image views. Steps capture stepLayout into them by index as each step is
        // completed.
        int[] snapValue = new int[]{R.id.snapshotStep1, R.id.snapshotStep2, R.id.snapshotStep3, R.id.snapshotStep4};
        imgVwSnapShots = new ImageView[]{(ImageView) findViewById(snapValue[0]), (ImageView) findViewById(snapValue[1]),
                (ImageView) findViewById(snapValue[2]), (ImageView) findViewById(snapValue[3])};

        //Setting questions
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQues), "Compute the mean, median, and mode of the observations.", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewData), "Observations: ", 22, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewQuesData), "213, 251, 350, 364, 350, 251, 350, 213, 213, 350, 350", 22, 'R', true);

        String[] lblValue = new String[]{"Computing Mean", "Computing Median", "Identifying Mode"};
        int[] linLayoutValue = new int[]{R.id.layoutOptionMean, R.id.layoutOptionMedian, R.id.layoutOptionMode};
        int[] txtVwVwValue = new int[]{R.id.textViewOptionMean, R.id.textViewOptionMedian, R.id.textViewOptionMode};
        int[] imgVwLineValue = new int[]{R.id.imageViewLineMean, R.id.imageViewLineMedian, R.id.imageViewLineMode};
        layoutOptions = new LinearLayout[linLayoutValue.length];
        txtVwOptions = new TextView[txtVwVwValue.length];
        imgVwOptionsLine = new ImageView[imgVwLineValue.length];

        // All three tabs use the same ToolsTouchEffectListener type and start with black text. The
        // Mean tab is restyled just below as already selected.
        for (int i = 0; i < layoutOptions.length; i++) {
            layoutOptions[i] = (LinearLayout) findViewById(linLayoutValue[i]);
            txtVwOptions[i] = (TextView) findViewById(txtVwVwValue[i]);
            imgVwOptionsLine[i] = (ImageView) findViewById(imgVwLineValue[i]);
            layoutOptions[i].setOnTouchListener(new ToolsTouchEffectListener());
            txtVwOptions[i].setTextColor(Color.BLACK);
            mathUtilObj.applyFontToView(ctx, txtVwOptions[i], lblValue[i], 24, 'R', false);
        }

        //Setting UI for Mean calculation
        txtVwOptions[0].setTextColor(Color.WHITE);
        // A disabled view does not pass touches to its OnTouchListener, so the active tab cannot
        // fire again. resetOptionMenu re-enables every tab when another tab is pressed.
        layoutOptions[0].setEnabled(false);
        layoutOptions[0].setBackgroundColor(Color.parseColor("#9E9E9E"));
        imgVwOptionsLine[0].setBackgroundColor(Color.parseColor("#757575"));

        // Null positions make DragTouchListener compute its hit boxes on the first press, after
        // layout has placed the views.
        dragVwPos = null;
        dropVwPos = null;
        cursorPos = 0;
        isModeGenerated = false;
        edtTxtDefColor = Color.parseColor("#A7A7A7");
        // Size of one drag or drop hit box. returnDragTouchVw and returnDropTouchVw build their
        // ranges from fractions of it.
        blockOffset = ResourceUtil.getDpAsPixelX(48);

        txtVwStepHeader = (TextView) findViewById(R.id.textViewHeaderStep1);
        imgVwNext = (ImageView) findViewById(R.id.imageViewNext);
        imgVwNext.setOnClickListener(new ToolsClickListener());
        // For this view the touch listener only swaps the pressed image and returns false, so the
        // click listener still receives the tap and advances the step.
        imgVwNext.setOnTouchListener(new ToolsTouchEffectListener());

        //Initialise colors and button backgrounds
        corectColor = ContextCompat.getColor(ctx, R.color.correct_color);
        incorectColor = ContextCompat.getColor(ctx, R.color.incorrect_color);

        int stroke = ResourceUtil.getDpAsPixelX(1);
        int corner = ResourceUtil.getDpAsPixelX(16);

        // Show Answer and Check for the mean panel. ToolsClickListener routes both by currentStep.
        txtVwShowAns = defineAndSetTVListener(R.id.textViewShowAns, 1, false);
        mathUtilObj.setStrokedBackground(txtVwShowAns, Color.WHITE, Color.parseColor("#D4D4D4"), stroke, corner);
        txtVwCheck = defineAndSetTVListener(R.id.textViewCheck, 7, false);
        mathUtilObj.setRoundedBackground(txtVwCheck, Color.parseColor("#FF5722"), corner);

        ResourceUtil.playAudio("cbse_g09_s01_l14_t03_sc08");
    }

    /**
     * Finds an image view, attaches touch feedback, and sends clicks to the keypad handler or the
     * tools handler depending on isKeypad. Only the backspace key is built through this helper.
     */
    private ImageView defineAndSetIVListener(int id, int soundPool, boolean isKeypad) {
        ImageView imageView = (ImageView) findViewById(id);
        ViewHelper.setTouchFeedback(soundPool, imageView);
        imageView.setOnClickListener (isKeypad ? new KeypadClickListener() : new ToolsClickListener());
        return imageView;
    }
    /**
     * Text-view counterpart of defineAndSetIVListener. It is used for the keypad digits (isKeypad
     * true) and for the Check and Show Answer buttons (false).
     */
    private TextView defineAndSetTVListener(int id, int type, boolean isKeypad) {
        TextView textView = (TextView) findViewById(id);
        textView.setOnTouchListener(new TouchFeedbackListener(type));
        textView.setOnClickListener(isKeypad ? new KeypadClickListener() : new ToolsClickListener());
        return textView;
    }
    /**
     * Styles one table cell with centred text, a val1 bottom margin, and a val1 left margin when
     * hasLeftMargin is true. val1 must already be set; generateStep1 assigns it before its loop
     * calls this.
     */
    private TextView defineTableTxtVw(int id, int cellHeight, int wbColor, int fgColor, boolean hasLeftMargin) {
        TextView txtVw = (TextView) findViewById(id);
        txtVw.setLayoutParams(retViewParams(LinearLayout.LayoutParams.MATCH_PARENT, cellHeight, hasLeftMargin?val1:0, 0, 0, val1));
        txtVw.setBackgroundColor(wbColor);
        txtVw.setTextColor(fgColor);
        txtVw.setGravity(Gravity.CENTER);
        return txtVw;
    }
    /**
     * Disabling dims the keypad to 0.4 alpha. Enabling brings back only keys whose own alpha is 1,
     * so a key dimmed on purpose stays disabled, such as the 0 key before a positive value is
     * typed. Backspace follows b directly.
     */
    private void enableDisableKeypad(boolean b) {
        keypadLayout.setAlpha(b ? 1f : 0.4f);
        for (TextView textView : keypadTxtVw) textView.setEnabled(b && textView.getAlpha() == 1f);
        imgVwBkSp.setEnabled(b);
    }
    /**
     * Locks or unlocks one tally row. A disabled view gets no OnTouchListener calls, so a row
     * judged correct can no longer be changed by taps.
     */
    private void enableDisableRowIcons(boolean b, int index) {
        imgVwIcon[index].setEnabled(b);
        contentLayouts[index].setEnabled(b);
    }

    /**
     * Compares each drop cell with the observations sorted ascending: 213 three times, 251 twice,
     * 350 five times, then 364. Correct cells get the correct stroke and filled wrong cells get
     * the incorrect stroke. Empty cells keep their style but still make the result false.
     */
    private boolean evaluateDropViews() {
        String[] ques = new String[]{"213", "213", "213", "251", "251", "350", "350", "350", "350", "350", "364"};
        boolean isCorrect = true;
        for (int i = 0; i < txtVwDropMed.length; i++) {
            String enteredAns = txtVwDropMed[i].getText().toString();
            if(!enteredAns.equals(ques[i])) {
                if(!enteredAns.equals(""))
                    mathUtilObj.setStrokedBackground(txtVwDropMed[i], colorBgDrag, incorectColor, 1, 2);
                isCorrect = false;
            } else
                mathUtilObj.setStrokedBackground(txtVwDropMed[i], colorBgDrag, corectColor, 1, 2);
        }
        return isCorrect;
    }
    /**
     * Compares each field with ansArr[i] as an exact string, so 0639 fails where 639 passes. A
     * match is disabled and tinted green, which also makes KeypadClickListener ignore it; a
     * mismatch gets the incorrect stroke. Every field is styled even after a failure, and the
     * result is true only if all fields match.
     */
    private boolean evaluateEditText(EditText[] edtTxt,String[] ansArr) {
        boolean isCorrect = true;
        for (int i = 0; i < edtTxt.length; i++) {
            if (edtTxt[i].getText().toString().equals(ansArr[i])) {
                edtTxt[i].setEnabled(false);
                mathUtilObj.setStrokedBackground(edtTxt[i], Color.parseColor("#C8E6C9"), Color.parseColor("#C8E6C9"), 1, 1);
            } else {
                mathUtilObj.setStrokedBackground(edtTxt[i], Color.WHITE, incorectColor, 1, 1);
                isCorrect = false;
            }
        }
        return isCorrect;
    }

    /**
     * Expects value × frequency for each row: 213×3=639, 251×2=502, 350×5=1750, 364×1=364. On
     * success the keypad locks, the bottom buttons fade out, Next fades in, and the finished table
     * is captured into snapshot 1.
     */
    private void evaluateEdtTxtStep2() {
        String[] userAns = new String[]{"639", "502", "1750", "364"};
        if(evaluateEditText(edtTxtCol5, userAns)) {
            enableDisableKeypad(false);
            AppUtils.fadeView(bottomBtnsLayout, 1f, 0f, 300, 0);
            AppUtils.fadeView(imgVwNext, 0f, 1f, 300, 0);
            mathUtilObj.copyViewToImage(stepLayout, imgVwSnapShots[1]);
        }
    }
    /**
     * Expects the total frequency 3+2+5+1=11 and the sum of products 639+502+1750+364=3255, in the
     * field order of edtTxtStep3.
     */
    private void evaluateEdtTxtStep3() {
        String[] userAns = new String[]{"11", "3255"};
        if(evaluateEditText(edtTxtStep3, userAns)) {
            enableDisableKeypad(false);
            AppUtils.fadeView(bottomBtnsLayout, 1f, 0f, 300, 0);
            AppUtils.fadeView(imgVwNext, 0f, 1f, 300, 0);
            mathUtilObj.copyViewToImage(stepLayout, imgVwSnapShots[2]);
        }
    }
    /**
     * Expects numerator 3255 and denominator 11. Success reveals the result line prepared in
     * generateStep4: 3255/11 = 295.909…, written as 295.91. Next is not faded in, because step 4
     * has no successor.
     */
    private void evaluateEdtTxtStep4() {
        String[] userAns = new String[]{"3255", "11"};
        if(evaluateEditText(edtTxtStep4, userAns)) {
            txtVwOutputStep4.setVisibility(View.VISIBLE);
            AppUtils.fadeView(txtVwOutputStep4, 0f, 1f, 300, 0);
            enableDisableKeypad(false);
            AppUtils.fadeView(bottomBtnsLayout, 1f, 0f, 300, 0);
        }
    }
    /**
     * A row is correct when its child count equals ansArr[i]. Correct rows are locked and tinted
     * green, wrong rows are tinted red. anser stays true only while every row so far is correct.
     * For example, counts {3,2,4,1} make row 2 red, and Next stays hidden.
     */
    private void evaluateTallyMarks() {
        boolean anser = true;
        for(int i=0; i<ansArr.length; i++) {
            respArr[i] = contentLayouts[i].getChildCount()==ansArr[i] ? true : false;

            if(respArr[i]) enableDisableRowIcons(false, i);
            ((View)contentLayouts[i].getParent()).setBackgroundColor(Color.parseColor(respArr[i] ? "#C8E6C9" : "#FFCDD2"));
            if(anser && respArr[i])
                anser = true;
            else
                anser = false;
        }
        if(anser) {
            AppUtils.fadeView(bottomBtnsLayout, 1f, 0f, 300, 0);
            AppUtils.fadeView(imgVwNext, 0f, 1f, 300, 0);
        }
    }

    /**
     * Fills the current mean step with the correct answers, then runs that step's normal check.
     * The same success path (locking, fades, snapshot) therefore applies.
     */
    private void generateAns() {
        switch(currentStep) {
            case 1:
                for(int i=0; i<ansArr.length; i++) {
                    // Each row and its count are cleared first, so the correct number of marks is
                    // rebuilt from zero instead of being added to existing marks. insertLine
                    // raises sumArr together with each mark it adds.
                    contentLayouts[i].removeAllViews();
                    sumArr[i]=0;
                    for(int j=0; j<ansArr[i]; j++)
                        insertLine(i, false);
                }
                evaluateTallyMarks();
                break;
            case 2:
                // The products from step 2, in row order.
                String[] userAnsCol5 = new String[]{"639", "502", "1750", "364"};
                for(int i=0; i<edtTxtCol5.length; i++)
                    edtTxtCol5[i].setText(userAnsCol5[i]);
                evaluateEdtTxtStep2();
                break;
            case 3:
                String[] userAnsStep3 = new String[]{"11", "3255"};
                for(int i=0; i<edtTxtStep3.length; i++)
                    edtTxtStep3[i].setText(userAnsStep3[i]);
                evaluateEdtTxtStep3();
                break;
            case 4:
                String[] userAnsStep4 = new String[]{"3255", "11"};
                for(int i=0; i<edtTxtStep4.length; i++)
                    edtTxtStep4[i].setText(userAnsStep4[i]);
                evaluateEdtTxtStep4();
                break;
            default: break;
        }
    }

    /**
     * Builds the median panel, once, guarded by isMedianGenerated. Eleven drag slots show the
     * observations in their given order, eleven empty drop cells wait for the sorted order, and
     * canvasDragLayout receives the drag gestures.
     */
    private void generateMedianStep1() {
        isMedianGenerated = true;
        curMedStep = 1;

        bottomPanelMedian = (RelativeLayout) findViewById(R.id.bottomPanelMedian);

        int stroke = ResourceUtil.getDpAsPixelX(1);
        int corner = ResourceUtil.getDpAsPixelX(16);
        String[] ansVal = new String[]{"213", "251", "350", "364", "350", "251", "350", "213", "213", "350", "350"};

        txtVwShowAnsMedian = defineAndSetTVListener(R.id.textViewShowAnsMedian, 1, false);
        mathUtilObj.setStrokedBackground(txtVwShowAnsMedian, Color.WHITE, Color.parseColor("#D4D4D4"), stroke, corner);
        txtVwCheckMedian = defineAndSetTVListener(R.id.textViewCheckMedian, 7, false);
        mathUtilObj.setRoundedBackground(txtVwCheckMedian, Color.parseColor("#FF5722"), corner);

        imgVwResetMedian = (ImageView) findViewById(R.id.imageViewResetMedian);
        imgVwResetMedian.setOnTouchListener(new ToolsTouchEffectListener());
        // Dragging is driven by touches on the canvas, not on the slots themselves. Hit tests map
        // the touch coordinates to a slot or a cell.
        canvasDragLayout.setOnTouchListener(new DragTouchListener());
        canvasDragLayout.setVisibility(View.VISIBLE);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewHeaderMedianStep1), "Step 1: Arrange the observations in ascending order.", 18, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewAscMedian), "Ascending Order ", 24, 'R', false);

        // Sorting is done by dragging only, so the keypad stays locked during median step 1.
        enableDisableKeypad(false);
        colorBgDrag = Color.parseColor("#D7CCC8");
        mathUtilObj.setRoundedBackground(findViewById(R.id.textViewInstMedian), Color.parseColor("#90A4AE"), 1);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInstMedian), "Drag the observations to the cells above", 16, 'I', false);

        int[] txtVwValue = new int[]{R.id.medianTermText1, R.id.medianTermText2, R.id.medianTermText3, R.id.medianTermText4,
                R.id.medianTermText5, R.id.medianTermText6, R.id.medianTermText7, R.id.medianTermText8, R.id.medianTermText9,
                R.id.medianTermText10, R.id.medianTermText11};
        int[] txtVwVwValue = new int[]{R.id.medianTermValue1, R.id.medianTermValue2, R.id.medianTermValue3, R.id.medianTermValue4,
                R.id.medianTermValue5, R.id.medianTermValue6, R.id.medianTermValue7, R.id.medianTermValue8, R.id.medianTermValue9,
                R.id.medianTermValue10, R.id.medianTermValue11};
        int[] txtVwDragValue = new int[]{R.id.medianTermDrag1, R.id.medianTermDrag2, R.id.medianTermDrag3, R.id.medianTermDrag4,
                R.id.medianTermDrag5, R.id.medianTermDrag6, R.id.medianTermDrag7, R.id.medianTermDrag8, R.id.medianTermDrag9,
                R.id.medianTermDrag10, R.id.medianTermDrag11};

        dragToDropPos = new int[txtVwDragValue.length];
        txtVwDragMed = new TextView[txtVwDragValue.length];
        txtVwDropMed = new TextView[txtVwVwValue.length];

        int h1 = ResourceUtil.getDpAsPixelX(38);
        int w1 = ResourceUtil.getDpAsPixelX(48);
        int w2 = ResourceUtil.getDpAsPixelX(10);

        for(int i=0; i<txtVwValue.length; i++) {
            // -1 marks every drop cell as empty at the start.
            dragToDropPos[i] = -1;

            mathUtilObj.applyFontToView(ctx, (TextView) findViewById(txtVwValue[i]), ViewHelper.newBuilderWithString("Term ").append(i+1).toString(), 16, 'R', false);
            txtVwDragMed[i] = (TextView) findViewById(txtVwDragValue[i]);
            txtVwDropMed[i] = (TextView) findViewById(txtVwVwValue[i]);

            mathUtilObj.setStrokedBackground(txtVwDropMed[i], Color.WHITE, edtTxtDefColor, 1, 1);
            mathUtilObj.setRoundedBackground(txtVwDragMed[i], colorBgDrag, 1);
            mathUtilObj.applyFontToView(ctx, txtVwDropMed[i], "", 20, 'R', false);
            mathUtilObj.applyFontToView(ctx, txtVwDragMed[i], ansVal[i], 20, 'R', false);

            // Each drag slot except the first is spaced by a w2 left margin. Drop cells get a
            // half-w2 top margin instead.
            txtVwDragMed[i].setLayoutParams(retViewParams(w1, h1, i == 0 ? 0 : w2, 0, 0, 0));
            txtVwDropMed[i].setLayoutParams(retViewParams(w1, h1, 0, w2/2, 0, 0));
        }

        // The floating copy that follows the finger during a drag. It is sized like one slot.
        txtVwMedianDrag = (TextView) findViewById(R.id.medianDragText);
        txtVwMedianDrag.setLayoutParams(new RelativeLayout.LayoutParams(w1, h1));
        mathUtilObj.applyFontToView(ctx, txtVwMedianDrag, "", 20, 'R', false);
        mathUtilObj.setRoundedBackground(txtVwMedianDrag, colorBgDrag, 1);
        // Clearing the canvas lets DragTouchListener add the floating copy on each press.
        // ViewGroup.addView rejects a view that still has a parent, which is also why the copy is
        // removed again on release or cancel.
        canvasDragLayout.removeAllViews();
    }

    /**
     * Moves to median entry. Emptying dragVwPos makes returnDragTouchVw find no slot, so further
     * drags do nothing, and the drag area is hidden. The keypad is enabled with the 0 key dimmed.
     */
    private void generateMedianStep2() {
        curMedStep = 2;
        dragVwPos.clear();
        ViewHelper.setVisibilityWithId(imgVwResetMedian, View.INVISIBLE, this, R.id.layoutMedianStep2, View.VISIBLE);
        ViewHelper.setChildVisibility(this, R.id.textViewInstMedian, View.INVISIBLE, R.id.canvasDragLayout, View.GONE);
        findViewById(R.id.dragViewLayout).setVisibility(View.GONE);

        enableDisableKeypad(true);
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewHeaderMedianStep2), "Step 2: Find the median.", 18, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewMedian1), "Since the number of observations is odd (n = 11), the median ", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewMedian2), "observation will be the ", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewMedian3), " or the ", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewMedian4), "th", 16, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewMedian5), " observation.", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewMedian6), "Therefore, median = ", 22, 'R', false);

        // Two fields: the position of the median term and its value. The first field becomes the
        // keypad target.
        int[] resValue = new int[]{R.id.editTextMedian1, R.id.editTextMedian2};
        edtTxtMedian = initEditText(resValue);
        setEnabledEditText(edtTxtMedian[0]);
    }

    /**
     * Wires the mode panel once, guarded by isModeGenerated. The expected answer 350 in both
     * fields is the value with the highest frequency, 5, in ansArr.
     */
    private void generateModeLayout() {
        isModeGenerated = true;
        bottomPanelMode = (RelativeLayout) findViewById(R.id.bottomPanelMode);

        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);

        int stroke = ResourceUtil.getDpAsPixelX(1);
        int corner = ResourceUtil.getDpAsPixelX(16);

        txtVwShowAnsMode = defineAndSetTVListener(R.id.textViewShowAnsMode, 1, false);
        mathUtilObj.setStrokedBackground(txtVwShowAnsMode, Color.WHITE, Color.parseColor("#D4D4D4"), stroke, corner);
        txtVwCheckMode = defineAndSetTVListener(R.id.textViewCheckMode, 7, false);
        mathUtilObj.setRoundedBackground(txtVwCheckMode, Color.parseColor("#FF5722"), corner);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewHeaderMode), "Step 1: Identify the observation that occurs the most number of times.", 18, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewMode1), "The observation that occurs the most number of times is ", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewMode2), ".", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewMode3), "Therefore, the mode is ", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewMode4), ".", 22, 'R', false);

        int[] resValue = new int[]{R.id.editTextMode1, R.id.editTextMode2};
        edtTxtMode = initEditText(resValue);

        enableDisableKeypad(true);
        setEnabledEditText(edtTxtMode[0]);
    }

    /**
     * Sets up the frequency table: for each of the four values, a value cell, a count cell, a tap
     * icon and a tally row. Column 5, which holds the products, stays hidden until step 2.
     */
    private void generateStep1() {
        currentStep = 1;
        currentLoadedVw = scrollVwMean;
        int[] txtVwTblValue = new int[]{R.id.textViewTable11, R.id.textViewTable21, R.id.textViewTable31, R.id.textViewTable41};
        int[] txtVwSumValue = new int[]{R.id.textViewSum1, R.id.textViewSum2, R.id.textViewSum3, R.id.textViewSum4};
        int[] imgVwValue = new int[]{R.id.imageViewIcon1, R.id.imageViewIcon2, R.id.imageViewIcon3, R.id.imageViewIcon4};
        int[] linLayoutValue = new int[]{R.id.contentLayout1, R.id.contentLayout2, R.id.contentLayout3, R.id.contentLayout4};

        findViewById(R.id.layoutColumn5).setVisibility(View.GONE);

        int h1 = ResourceUtil.getDpAsPixelX(40);
        int h2 = ResourceUtil.getDpAsPixelX(48);
        int w1 = ResourceUtil.getDpAsPixelX(40);
        int w2 = ResourceUtil.getDpAsPixelX(4);

        // val1 must be assigned before the loop below, because defineTableTxtVw reads it for its
        // margins.
        val1 = ResourceUtil.getDpAsPixelX(1);

        int headerColor = ContextCompat.getColor(ctx, R.color.table_headercolor);
        String[] ques = new String[]{"213", "251", "350", "364"};
        ansArr = new int[]{3, 2, 5, 1};
        sumArr = new int[txtVwSumValue.length];
        respArr = new boolean[txtVwSumValue.length];

        txtVwSum = new TextView[txtVwSumValue.length];
        imgVwIcon = new ImageView[imgVwValue.length];
        txtVwTable = new TextView[txtVwTblValue.length];
        contentLayouts = new RelativeLayout[linLayoutValue.length];

        for (int i = 0; i < txtVwSumValue.length; i++) {
            sumArr[i] = 0;
            respArr[i] = false;
            txtVwTable[i] = defineTableTxtVw(txtVwTblValue[i], h2, Color.WHITE, Color.BLACK, true);
            txtVwSum[i] = defineTableTxtVw(txtVwSumValue[i], h2, Color.WHITE, Color.BLACK, false);

            imgVwIcon[i] = (ImageView) findViewById(imgVwValue[i]);
            // The first icon sits 44dp down (h1 + w2) to clear the header. Each later icon sits
            // 9dp (2×w2 + val1) below the previous 40dp icon, so icons repeat every 49dp.
            // insertLine places its highlight with the same 44dp + 49dp×index rule.
            imgVwIcon[i].setLayoutParams(retViewParams(w1, w1, 0, i == 0 ? (h1 + w2) : w2 * 2 + val1, 0, 0));
            imgVwIcon[i].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));
            imgVwIcon[i].setOnTouchListener(new IconsTouchListener());
            contentLayouts[i] = (RelativeLayout) findViewById(linLayoutValue[i]);
            contentLayouts[i].setOnTouchListener(new IconsTouchListener());

            mathUtilObj.applyFontToView(ctx, txtVwTable[i], ques[i], 18, 'R', false);
            mathUtilObj.applyFontToView(ctx, txtVwSum[i], String.valueOf(sumArr[i]), 18, 'R', false);
        }

        mathUtilObj.applyFontToView(ctx, txtVwStepHeader, "Step 1: Enter the frequency of each observation.", 18, 'B', false);
        TextView txtVwHeader = (TextView) findViewById(R.id.textViewHeader2);
        txtVwHeader.setLayoutParams(retViewParams(LinearLayout.LayoutParams.MATCH_PARENT, h1, 0, val1, 0, 0));
        txtVwHeader.setBackgroundColor(headerColor);
        txtVwHeader.setTextColor(Color.WHITE);
        mathUtilObj.applyFontToView(ctx, txtVwHeader, "Tally Marks", 18, 'R', false);

        ImageView imgVwHeader1 = (ImageView) findViewById(R.id.imageViewHeader1);
        imgVwHeader1.setLayoutParams(retViewParams(LinearLayout.LayoutParams.MATCH_PARENT, h1, 0, val1, 0, 0));
        imgVwHeader1.setBackgroundColor(headerColor);
        imgVwHeader1.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_11"));
        imgVwHeader1.setScaleType(ImageView.ScaleType.CENTER);

        ImageView imgVwHeader3 = (ImageView) findViewById(R.id.imageViewHeader3);
        imgVwHeader3.setLayoutParams(retViewParams(LinearLayout.LayoutParams.MATCH_PARENT, h1, 0, val1, 0, 0));
        imgVwHeader3.setBackgroundColor(headerColor);
        imgVwHeader3.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_12"));
        imgVwHeader3.setScaleType(ImageView.ScaleType.CENTER);
    }
    /**
     * Captures the finished tally table into snapshot 0, fades Next out and the bottom buttons
     * back in, and swaps the tally columns for the product column.
     */
    private void generateStep2() {
        currentStep = 2;
        mathUtilObj.copyViewToImage(stepLayout, imgVwSnapShots[0]);
        imgVwSnapShots[0].setVisibility(View.VISIBLE);
        AppUtils.fadeView(bottomBtnsLayout, 0f, 1f, 300, 0);
        AppUtils.fadeView(imgVwNext, 1f, 0f, 300, 0);

        findViewById(R.id.layoutColumn2).setVisibility(View.GONE);
        findViewById(R.id.layoutColumn3).setVisibility(View.GONE);
        findViewById(R.id.layoutColumn5).setVisibility(View.VISIBLE);

        int h1 = ResourceUtil.getDpAsPixelX(40);
        int headerColor = ContextCompat.getColor(ctx, R.color.table_headercolor);

        txtVwStepHeader.setText("Step 2: Multiply each observation with its frequency and enter the product.");
        ImageView imgVwHeader4 = (ImageView) findViewById(R.id.imageViewHeader4);
        imgVwHeader4.setLayoutParams(retViewParams(LinearLayout.LayoutParams.MATCH_PARENT, h1, 0, val1, 0, 0));
        imgVwHeader4.setBackgroundColor(headerColor);
        imgVwHeader4.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_17"));
        imgVwHeader4.setScaleType(ImageView.ScaleType.CENTER);

        // Highlight colour for a pressed field, read by EditTextTouchListener. It is assigned
        // here, in the first step that has fields.
        edtTxtHlColor = ContextCompat.getColor(ctx, R.color.highlight_color);
        int[] resValue = new int[]{R.id.editTextRow1, R.id.editTextRow2, R.id.editTextRow3, R.id.editTextRow4};
        edtTxtCol5 = initEditText(resValue);
        enableDisableKeypad(true);
        // Key 0 starts disabled so an entry cannot begin with 0. KeypadClickListener and
        // EditTextTouchListener enable it once the field parses to a value above 0.
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);
        setEnabledEditText(edtTxtCol5[0]);
    }
    /**
     * Shows the step-2 snapshot, reveals the two "= " rows and the header pieces, and activates
     * the first of the two sum fields.
     */
    private void generateStep3() {
        currentStep = 3;
        imgVwSnapShots[1].setVisibility(View.VISIBLE);
        AppUtils.fadeView(bottomBtnsLayout, 0f, 1f, 300, 0);
        AppUtils.fadeView(imgVwNext, 1f, 0f, 300, 0);

        findViewById(R.id.textViewTable51).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutStep31).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutStep32).setVisibility(View.VISIBLE);
        enableDisableKeypad(true);
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewEquals31), " = ", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewEquals32), " = ", 22, 'R', false);

        // Removes the background of the locked product fields, so they read as plain table values.
        for (EditText edtTxt : edtTxtCol5) edtTxt.setBackgroundColor(Color.TRANSPARENT);
        txtVwStepHeader.setText("Step 3: Enter the values of ");
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewHeaderStep2), " and ", 18, 'B', false);
        ViewHelper.setChildVisibility(this, R.id.textViewHeaderStep2, View.VISIBLE, R.id.imageViewHeaderStep1, View.VISIBLE);
        findViewById(R.id.imageViewHeaderStep2).setVisibility(View.VISIBLE);

        int[] resValue = new int[]{R.id.editTextStep31, R.id.editTextStep32};
        edtTxtStep3 = initEditText(resValue);
        setEnabledEditText(edtTxtStep3[0]);
    }
    /**
     * Shows the step-3 snapshot, replaces stepLayout with the fraction layout, and sets up the
     * numerator and denominator fields. The result line " = 295.91" is written now but shown only
     * after the check passes.
     */
    private void generateStep4() {
        currentStep = 4;
        imgVwSnapShots[2].setVisibility(View.VISIBLE);
        AppUtils.fadeView(bottomBtnsLayout, 0f, 1f, 300, 0);
        AppUtils.fadeView(imgVwNext, 1f, 0f, 300, 0);

        layoutStep4 = (LinearLayout) findViewById(R.id.layoutStep4);
        AppUtils.fadeView(layoutStep4, 0f, 1f, 300, 0);
        AppUtils.fadeView(findViewById(R.id.stepLayout), 1f, 0f, 300, 0);
        findViewById(R.id.stepLayout).setVisibility(View.GONE);

        findViewById(R.id.textViewHeaderStep2).setVisibility(View.GONE);
        ViewHelper.setChildVisibility(this, R.id.imageViewHeaderStep1, View.GONE, R.id.imageViewHeaderStep2, View.GONE);
        enableDisableKeypad(true);
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);

        txtVwOutputStep4 = (TextView) findViewById(R.id.textViewOutputStep4);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewMean), "Mean ", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewEquals41), " = ", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, txtVwOutputStep4, " = 295.91", 22, 'R', false);

        for (EditText edtTxt : edtTxtCol5) edtTxt.setBackgroundColor(Color.TRANSPARENT);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewHeaderStep4), "Step 4: Find the mean of the observations.", 18, 'B', false);

        int[] resValue = new int[]{R.id.editTextStep41, R.id.editTextStep42};
        edtTxtStep4 = initEditText(resValue);
        setEnabledEditText(edtTxtStep4[0]);
    }
    /**
     * Resets the sorting task: every cell is emptied, every slot gets back its original value and
     * style, and every dragToDropPos entry returns to -1. dragVwPos keeps its entries.
     */
    private void initDragAndDropEdtTxt() {
        String[] ques = new String[]{"213", "251", "350", "364", "350", "251", "350", "213", "213", "350", "350"};
        for (int i = 0; i < txtVwDragMed.length; i++) {
            dragToDropPos[i] = -1;
            mathUtilObj.setStrokedBackground(txtVwDropMed[i], Color.WHITE, edtTxtDefColor, 1, 1);
            mathUtilObj.setRoundedBackground(txtVwDragMed[i], colorBgDrag, 1);
            txtVwDropMed[i].setText("");
            txtVwDragMed[i].setText(ques[i]);
        }
    }
    /**
     * Builds hit-box origins by adding each view's own x to its container's position, plus a 32dp
     * horizontal shift. Drag boxes share the drag container's y. Drop boxes use each cell's parent
     * x and a fixed 74dp below the drop container's y.
     */
    private void initDragDropVwPos() {
        float xx = findViewById(R.id.dragViewLayout).getX();
        float yy = findViewById(R.id.dragViewLayout).getY();
        float yyy = findViewById(R.id.dropViewLayout).getX();
        float yyyy = findViewById(R.id.dropViewLayout).getY();
        dragVwPos = new SparseArray<float[]>();
        dropVwPos = new float[txtVwDropMed.length][2];

        int dragOffset = ResourceUtil.getDpAsPixelX(32);
        int dropOffset = ResourceUtil.getDpAsPixelX(74);
        for (int i = 0; i < txtVwDragMed.length; i++) {
            dragVwPos.put(i, new float[]{txtVwDragMed[i].getX()+xx+dragOffset, yy});
            dropVwPos[i][0] = ((View)txtVwDropMed[i].getParent()).getX()+yyy+dragOffset;
            dropVwPos[i][1] = dropOffset+yyyy;
        }
    }
    /**
     * Looks up each field and gives it the shared touch listener, the font and the default stroke.
     * The returned array keeps the id order, which is the order answers are compared in.
     */
    private EditText[] initEditText(int[] resValue) {
        EditText[] edtTxtFeild = new EditText[resValue.length];
        for (int i = 0; i < resValue.length; i++) {
            edtTxtFeild[i] = (EditText) findViewById(resValue[i]);
            edtTxtFeild[i].setOnTouchListener(new EditTextTouchListener());
            mathUtilObj.applyFont(ctx, edtTxtFeild[i], 18, 'R', true);
            mathUtilObj.setStrokedBackground(edtTxtFeild[i], Color.WHITE, edtTxtDefColor, 1, 1);
        }
        return edtTxtFeild;
    }

    /**
     * Eleven keys: digits 0 to 9, then minus. Key 0 and the minus key start disabled at 0.4 alpha.
     * Because enableDisableKeypad brings back only full-alpha keys, key 0 returns only when the
     * positive-value checks in the key and field listeners raise its alpha.
     */
    private void initKeypad() {
        int[] resValue = new int[]{R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
                R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9, R.id.textViewKeyMinus};
        String[] numKey = new String[]{"0", "1", "2", "3" ,"4", "5", "6", "7", "8", "9", "-"};
        keypadTxtVw = new TextView[resValue.length];

        int w1 = ResourceUtil.getDpAsPixelX(48);
        int m1 = ResourceUtil.getDpAsPixelX(8);

        for (int i = 0; i < resValue.length; i++) {
            keypadTxtVw[i] = defineAndSetTVListener(resValue[i], 5, true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w1, w1);
            // i > 2 puts an 8dp top gap on every key after the first three.
            if (i > 2) layoutParams.setMargins(0, m1, 0, 0);

            keypadTxtVw[i].setLayoutParams(layoutParams);
            mathUtilObj.applyFontToView(ctx, keypadTxtVw[i], numKey[i], 21, 'B', true);
            keypadTxtVw[i].setBackgroundResource(R.drawable.key_default);
            keypadTxtVw[i].setTextColor(Color.BLACK);
            if (i == 0 || i == resValue.length-1) {
                keypadTxtVw[i].setEnabled(false);
                keypadTxtVw[i].setAlpha(0.4f);
            }
        }
        imgVwBkSp = defineAndSetIVListener(R.id.imageViewBckSp, 5, true);
        enableDisableKeypad(false);
    }
    /**
     * Adds one tally mark to a row, up to ten marks per row. After that, only the background reset
     * applies. When the call comes from a tap, showIcon also moves the highlight image to the row
     * (44dp + 49dp × index) and restores the icon's normal bitmap.
     */
    private void insertLine(int sumIndex, boolean showIcon) {
        if(showIcon) {
            ImageView imgBg = (ImageView) findViewById(R.id.imageViewIconHl);
            int fixedPos = ResourceUtil.getPixelsForDpX(44);
            imgBg.setY(ResourceUtil.getPixelsForDpX(49) * sumIndex + fixedPos);
            imgVwIcon[sumIndex].setImageBitmap(ResourceUtil.getPngBitmap("t1_02_05"));
            AppUtils.fadeView(imgBg, 1f, 0f, 300, 0);
        }
        // The count goes up before insertMarker runs, because insertMarker places the mark from
        // the new count: the fourth mark is drawn with count 4.
        if(contentLayouts[sumIndex].getChildCount()<10) {
            sumArr[sumIndex]++;
            txtVwSum[sumIndex].setText(String.valueOf(sumArr[sumIndex]));
            insertMarker(contentLayouts[sumIndex], sumArr[sumIndex]);
        }
        ((View)contentLayouts[sumIndex].getParent()).setBackgroundColor(Color.WHITE);
    }

    /**
     * For counts 1–4 and 6–9, w1 = h1 = 8×count, giving a vertical stroke at x = 8×count+2 from y
     * 2 to 34 (count 3 gives x 26). Count 5 gives a line from (10,2) to (36,34). Count 10 gives
     * (50,2) to (76,34), starting at count 6's x of 50. Points are scaled before drawing.
     */
    private void insertMarker(RelativeLayout linLayout, int count) {
        // Every fifth mark is drawn as a diagonal across the previous four
        int w1 = (count==5||count==10) ? (count==5?8:48) : count*8;
        int h1 = (count==5||count==10) ? (count==5?34:74) : count*8;

        int[][] lineArr = new int[][]{{w1+2, 2}, {h1+2, 34}};
        canvasObj.addLine(ctx, linLayout, mathUtilObj.scalePoints(lineArr), Color.BLACK, STROKESIZE);
    }

    /**
     * Runs when any tab is pressed. It hides the drag canvas, re-enables and clears all tabs, then
     * marks tab i with the pressed green. The release handler then greys and disables that tab.
     * Key 0 is dimmed again so the opened panel starts with it off.
     */
    private void resetOptionMenu(int i) {
        canvasDragLayout.setVisibility(View.INVISIBLE);
        for(int j=0; j<layoutOptions.length; j++) {
            layoutOptions[j].setEnabled(true);
            layoutOptions[j].setBackgroundColor(Color.TRANSPARENT);
            imgVwOptionsLine[j].setBackgroundColor(Color.TRANSPARENT);
            txtVwOptions[j].setTextColor(Color.BLACK);
        }

        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(0.4f);
        txtVwOptions[i].setTextColor(Color.WHITE);
        layoutOptions[i].setBackgroundColor(Color.parseColor("#4CAF50"));
        imgVwOptionsLine[i].setBackgroundColor(Color.parseColor("#347937"));
    }
    /**
     * LinearLayout params with the given pixel size and margins and centred gravity.
     */
    private LinearLayout.LayoutParams retViewParams(int width, int height, int mLeft, int mTop, int mRight, int mBottom) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(mLeft, mTop, mRight, mBottom);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }
    /**
     * Returns the first slot whose box contains the point. x runs from origin − blockOffset/4 up
     * to origin + blockOffset, y from origin up to origin + blockOffset, with upper edges
     * excluded. With blockOffset 48 and origin (100, 20), x 88–147 and y 20–67 hit. An empty
     * dragVwPos returns -1.
     */
    private int returnDragTouchVw(float xpos, float ypos) {
        for(int i=0; i<dragVwPos.size(); i++) {
            float[] pos = dragVwPos.get(i);
            if (pos!=null && xpos>=pos[0]-blockOffset/4 && xpos<pos[0]+blockOffset &&
                                ypos>=pos[1] && ypos<pos[1]+blockOffset) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Drop boxes are taller than drag boxes: y runs from origin − blockOffset/2 up to origin +
     * 1.5×blockOffset. With blockOffset 48 and a y origin of 200, that is 176 up to, but not
     * including, 272. The first matching cell wins; -1 means no cell.
     */
    private int returnDropTouchVw(float xpos, float ypos) {
        for(int i=0; i<dropVwPos.length; i++) {
            if (xpos>=dropVwPos[i][0]-blockOffset/4 && xpos<dropVwPos[i][0]+blockOffset &&
                                ypos>=dropVwPos[i][1]-blockOffset/2 && ypos<dropVwPos[i][1]+blockOffset+blockOffset/2) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Makes v the keypad target and puts the cursor at the end of its text: "63" gives cursorPos
     * 2, an empty field gives 0.
     */
    private void setEnabledEditText(EditText v) {
        modEditText = v;
        modEditText.requestFocus();
        modStr = modEditText.getText().toString();
        if (modStr.equals("")) {
            cursorPos = 0;
        } else {
            cursorPos = modStr.length();
            modEditText.setSelection(cursorPos);
        }
    }

    /**
     * Listener classes:
     * IconsTouchListener
     * KeypadClickListener
     * ToolsClickListener
     * ToolsTouchEffectListener
     * EditTextTouchListener
     * DragTouchListener
     */
    class IconsTouchListener implements View.OnTouchListener {
        /**
         * A press swaps an icon to its pressed bitmap. A release adds a mark for an icon or
         * removes the last mark for a row container. Returning true for every event keeps the rest
         * of the gesture, including the release, coming to this view.
         */
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            if(e.getAction() == MotionEvent.ACTION_DOWN) {
                switch(v.getId()) {
                    case R.id.imageViewIcon1:
                    case R.id.imageViewIcon2:
                    case R.id.imageViewIcon3:
                    case R.id.imageViewIcon4:
                        ((ImageView)v).setImageBitmap(ResourceUtil.getPngBitmap("t1_02_06"));
                        break;
                    default: break;
                }
            } else if(e.getAction() == MotionEvent.ACTION_UP) {
                switch(v.getId()) {
                    case R.id.imageViewIcon1: insertLine(0, true); break;
                    case R.id.imageViewIcon2: insertLine(1, true); break;
                    case R.id.imageViewIcon3: insertLine(2, true); break;
                    case R.id.imageViewIcon4: insertLine(3, true); break;
                    case R.id.contentLayout1: contentLayoutRemoval(0); break;
                    case R.id.contentLayout2: contentLayoutRemoval(1); break;
                    case R.id.contentLayout3: contentLayoutRemoval(2); break;
                    case R.id.contentLayout4: contentLayoutRemoval(3); break;
                    default: break;
                }
            }
            return true;
        }
    }
    /**
     * Edits modEditText at cursorPos. The length cap is 4 characters, or 5 when a minus sign is
     * present, checked before inserting; backspace is always applied. After each key, key 0 is
     * enabled only while the field parses above 0: after typing 5, a 0 can follow to make 50.
     */
    class KeypadClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Keys are ignored when there is no target yet, or when evaluateEditText has locked
            // the target as correct.
            if(modEditText == null || !modEditText.isEnabled())
                return;
            if(v.getId()!=R.id.imageViewBckSp) {
                String modStrSync = modEditText.getText().toString();
                int length = modStrSync.contains("-") ? 5 : 4;
                if(modStrSync.length()<length) {
                    TextView txtVw = ((TextView) v);
                    cursorPos = mathUtilObj.insertTextAt(modEditText, txtVw.getText().toString(), cursorPos);
                    modStr = modEditText.getText().toString();
                }
            } else {
                cursorPos = mathUtilObj.deleteCharAt(modEditText, cursorPos);
                modStr = modEditText.getText().toString();
            }
            keypadTxtVw[0].setEnabled(ViewHelper.parseEditTextInt(modEditText)>0 ? true : false);
            keypadTxtVw[0].setAlpha(ViewHelper.parseEditTextInt(modEditText)>0 ? 1f : 0.4f);
        }
    }
    /**
     * Handles Show Answer and Check for every panel, and Next for the mean steps. The mean buttons
     * branch on currentStep, the median ones on curMedStep.
     */
    class ToolsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.textViewShowAns: generateAns(); break;
                case R.id.textViewCheck:
                    switch(currentStep) {
                        case 1: evaluateTallyMarks(); break;
                        case 2: evaluateEdtTxtStep2(); break;
                        case 3: evaluateEdtTxtStep3(); break;
                        case 4: evaluateEdtTxtStep4(); break;
                        default: break;
                    }
                    break;
                case R.id.textViewShowAnsMedian:
                    if(curMedStep==1) {
                        // dropVwPos is allocated on first use because its length bounds the loop
                        // below. If positions already exist, emptying dragVwPos stops further
                        // dragging.
                        if(dragVwPos!=null) dragVwPos.clear(); else initDragDropVwPos();
                        String[] ques = new String[]{"213", "213", "213", "251", "251", "350", "350", "350", "350", "350", "364"};
                        for (int i = 0; i < dropVwPos.length; i++) {
                            mathUtilObj.setStrokedBackground(txtVwDragMed[i], Color.parseColor("#F3F3F3"), Color.parseColor("#D6D6D6"), 1, 1);
                            mathUtilObj.setRoundedBackground(txtVwDropMed[i], colorBgDrag, 1);
                            txtVwDropMed[i].setText(ques[i]);
                            txtVwDragMed[i].setText("");
                        }
                        // The cells now hold exactly the sorted list, so the check passes, marks
                        // every cell correct, and moves to step 2.
                        if(evaluateDropViews()) generateMedianStep2();
                    } else {
                        // With 11 ordered terms, the median is term (11+1)/2 = 6, and its value in
                        // the sorted list is 350.
                        String[] userAns = new String[]{"6", "350"};
                        for(int i=0; i<edtTxtMedian.length; i++)
                            edtTxtMedian[i].setText(userAns[i]);

                        evaluateEditText(edtTxtMedian, userAns);
                        enableDisableKeypad(false);
                        bottomPanelMedian.setVisibility(View.GONE);
                        AppUtils.fadeView(bottomPanelMedian, 1f, 0f, 300, 0);
                    }
                    break;
                case R.id.textViewShowAnsMode:
                    // 350 appears five times, more than any other observation, so both mode fields
                    // expect it.
                    String[] userAns = new String[]{"350", "350"};
                    for(int i=0; i<edtTxtMode.length; i++)
                        edtTxtMode[i].setText(userAns[i]);

                    evaluateEditText(edtTxtMode, userAns);
                    enableDisableKeypad(false);
                    AppUtils.fadeView(bottomPanelMode, 1f, 0f, 300, 0);
                    break;
                case R.id.textViewCheckMedian:
                    if(curMedStep==1) {
                        // Only a fully correct order moves on to median entry; otherwise the cells
                        // just show their verdict colours.
                        if(evaluateDropViews()) generateMedianStep2();
                    } else {
                        String[] ques = new String[]{"6", "350"};
                        if(evaluateEditText(edtTxtMedian, ques)) {
                            enableDisableKeypad(false);
                            AppUtils.fadeView(bottomPanelMedian, 1f, 0f, 300, 0);
                        }
                    }
                    break;
                case R.id.textViewCheckMode:
                    String[] ques = new String[]{"350", "350"};
                    // The mode panel's buttons fade out only when both fields match.
                    if(evaluateEditText(edtTxtMode, ques)) {
                        enableDisableKeypad(false);
                        AppUtils.fadeView(bottomPanelMode, 1f, 0f, 300, 0);
                    }
                    break;
                case R.id.imageViewNext:
                    // Next moves the mean from step 1 to 2, 2 to 3, and 3 to 4. Step 4 has no
                    // successor.
                    if(currentStep==1) generateStep2();
                    else if(currentStep==2) generateStep3();
                    else if(currentStep==3) generateStep4();
                    break;
                default: break;
            }
        }
    }
    /**
     * On press, tabs call resetOptionMenu and buttons show pressed images. On release, the chosen
     * tab is greyed and disabled, its panel fades in while currentLoadedVw fades out, and the
     * keypad is set for that panel's current stage.
     */
    class ToolsTouchEffectListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            if(e.getAction() == MotionEvent.ACTION_DOWN){    //Action On key press
                switch(v.getId()) {
                    case R.id.layoutOptionMean:
                        resetOptionMenu(0);
                        break;
                    case R.id.layoutOptionMedian:
                        resetOptionMenu(1);
                        break;
                    case R.id.layoutOptionMode:
                        resetOptionMenu(2);
                        break;
                    case R.id.imageViewNext:
                        imgVwNext.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_14"));
                        break;
                    case R.id.imageViewResetMedian:
                        imgVwResetMedian.setImageBitmap(ResourceUtil.getPngBitmap("t3_09_09"));
                        break;
                    default: break;
                }
            }else if(e.getAction() == MotionEvent.ACTION_UP) {
                switch(v.getId()) {
                    case R.id.imageViewNext:
                        imgVwNext.setImageBitmap(ResourceUtil.getPngBitmap("t3_04_13"));
                        break;
                    case R.id.imageViewResetMedian:
                        imgVwResetMedian.setImageBitmap(ResourceUtil.getPngBitmap("t3_09_08"));
                        // Releasing Reset restores the unsorted sorting task.
                        initDragAndDropEdtTxt();
                        break;
                    case R.id.layoutOptionMean:
                        layoutOptions[0].setEnabled(false);
                        layoutOptions[0].setBackgroundColor(Color.parseColor("#9E9E9E"));
                        imgVwOptionsLine[0].setBackgroundColor(Color.parseColor("#757575"));
                        AppUtils.fadeView(currentLoadedVw, 1f, 0f, 300, 0);
                        AppUtils.fadeView(scrollVwMean, 0f, 1f, 300, 0);
                        currentLoadedVw = scrollVwMean;
                        // Mean step 1 uses tally icons, so the keypad is on only from step 2.
                        enableDisableKeypad(currentStep > 1);
                        break;
                    case R.id.layoutOptionMedian:
                        layoutOptions[1].setEnabled(false);
                        layoutOptions[1].setBackgroundColor(Color.parseColor("#9E9E9E"));
                        imgVwOptionsLine[1].setBackgroundColor(Color.parseColor("#757575"));

                        AppUtils.fadeView(currentLoadedVw, 1f, 0f, 300, 0);
                        AppUtils.fadeView(scrollVwMedian, 0f, 1f, 300, 0);
                        currentLoadedVw = scrollVwMedian;

                        // The first visit builds the median panel; later visits keep its progress.
                        // The canvas is shown again only while sorting, because resetOptionMenu
                        // hid it.
                        if(!isMedianGenerated)
                            generateMedianStep1();
                        if(curMedStep==1) canvasDragLayout.setVisibility(View.VISIBLE);
                        enableDisableKeypad(curMedStep==2);
                        break;
                    case R.id.layoutOptionMode:
                        layoutOptions[2].setEnabled(false);
                        layoutOptions[2].setBackgroundColor(Color.parseColor("#9E9E9E"));
                        imgVwOptionsLine[2].setBackgroundColor(Color.parseColor("#757575"));
                        AppUtils.fadeView(currentLoadedVw, 1f, 0f, 300, 0);
                        AppUtils.fadeView(contentLayoutMode, 0f, 1f, 300, 0);
                        currentLoadedVw = contentLayoutMode;

                        if(!isModeGenerated)
                            generateModeLayout();
                        // The keypad is always enabled when the mode panel opens, even after its
                        // answers were locked. KeypadClickListener still ignores disabled fields.
                        enableDisableKeypad(true);
                        break;
                    default: break;
                }
            }
            // Returns false only for Next, so its OnClickListener still runs; the other views
            // consume the gesture.
            return (v != imgVwNext) ? true : false;
        }
    }
    class EditTextTouchListener implements View.OnTouchListener {
        /**
         * Consumes every touch on an answer field, so the system keyboard and default selection do
         * not take over. A press shows the highlight stroke and hides any soft keyboard. A release
         * restores the default stroke, fades in the keypad if it is invisible, makes the field the
         * keypad target, and sets key 0 from the field's value.
         */
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            if(e.getAction() == MotionEvent.ACTION_DOWN){
                v.requestFocus();
                InputMethodManager imm = (InputMethodManager) ctx
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtHlColor, 2, 1);
            } else if(e.getAction() == MotionEvent.ACTION_UP) {
                mathUtilObj.setStrokedBackground(v, Color.WHITE, edtTxtDefColor, 1, 1);
                if(keypadLayout.getVisibility()==View.INVISIBLE)
                    AppUtils.fadeView(keypadLayout, 0f, 1f, 300, 0);
                setEnabledEditText((EditText) v);
                keypadTxtVw[0].setEnabled(ViewHelper.parseEditTextInt(modEditText)>0 ? true : false);
                keypadTxtVw[0].setAlpha(ViewHelper.parseEditTextInt(modEditText)>0 ? 1f : 0.4f);
            }
            return true;
        }
    }
    class DragTouchListener implements View.OnTouchListener {
        /**
         * A press picks a slot by hit test and shows the floating copy with that slot's value. A
         * move drags the copy, and a cancel removes it without changes. A release over a cell
         * places the value there, empties the slot and greys it.
         */
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            if(e.getAction() == MotionEvent.ACTION_DOWN) {
                // Positions are computed on the first press, when layout has placed the views. The
                // null check also covers the time before any drag has happened.
                if(dragVwPos==null || dropVwPos==null)
                    initDragDropVwPos();

                selVwId = returnDragTouchVw(e.getX(), e.getY());
                if(selVwId != -1) {
                    canvasDragLayout.addView(txtVwMedianDrag);
                    // The copy is centred horizontally on the finger and drawn one block above it,
                    // so the finger does not cover it.
                    txtVwMedianDrag.setX(e.getX()-blockOffset/2);
                    txtVwMedianDrag.setY(e.getY()-blockOffset);
                    txtVwMedianDrag.setText(txtVwDragMed[selVwId].getText());
                    txtVwMedianDrag.setVisibility(View.VISIBLE);
                }
            } else if(e.getAction() == MotionEvent.ACTION_MOVE) {
                if(selVwId != -1) {
                    txtVwMedianDrag.setX(e.getX()-blockOffset/2);
                    txtVwMedianDrag.setY(e.getY()-blockOffset);
                }
            } else if(e.getAction() == MotionEvent.ACTION_CANCEL) {
                if(selVwId != -1) {
                    txtVwMedianDrag.setVisibility(View.INVISIBLE);
                    canvasDragLayout.removeAllViews();
                    selVwId = -1;
                }
            } else if(e.getAction() == MotionEvent.ACTION_UP) {
                if(selVwId != -1) {
                    txtVwMedianDrag.setVisibility(View.INVISIBLE);
                    canvasDragLayout.removeAllViews();

                    int i = returnDropTouchVw(e.getX(), e.getY());
                    if(i!=-1) {
                        mathUtilObj.setStrokedBackground(txtVwDragMed[selVwId], Color.parseColor("#F3F3F3"), Color.parseColor("#D6D6D6"), 1, 1);
                        mathUtilObj.setRoundedBackground(txtVwDropMed[i], colorBgDrag, 1);
                        // The cell's old text is saved before it is overwritten, so it can go back
                        // to the slot it came from.
                        String dropText = txtVwDropMed[i].getText().toString();
                        txtVwDropMed[i].setText(txtVwMedianDrag.getText());
                        txtVwDragMed[selVwId].setText("");
                        // Return the value previously in this cell to its original drag slot
                        if(dragToDropPos[i] != -1) {
                            mathUtilObj.setRoundedBackground(txtVwDragMed[dragToDropPos[i]], colorBgDrag, 1);
                            txtVwDragMed[dragToDropPos[i]].setText(dropText);
                        }
                        // Records which slot filled the cell. A release outside every cell (i =
                        // -1) leaves all slots and cells as they were.
                        dragToDropPos[i] = selVwId;
                    }
                }
            }
            return true;
        }
    }
}
