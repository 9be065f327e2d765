/*
 * Runs an exercise that finds the cube root of 1728 by prime factorisation, in three stages driven
 * by touch listeners that share this class's fields. First the learner types divisors on a custom
 * keypad. divisionMethod accepts only a 2 or 3 that divides the remaining quotient, and after nine
 * accepted divisions it opens a drag stage. DragTouchListener then moves the nine factors into
 * three groups of equal numbers in row 2, and next one value from each group into row 3, using
 * position maps built by defineTxtVwPos and shrunk as slots fill. Once row 3 is full the output
 * field takes the answer, which the check button compares with "12" and explains through
 * returnFeedbackTxt; resetScreen returns everything to the factorising stage.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l07.t02.sc06;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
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
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

/**
 * Cube roots using prime factorisation
 */
public class CustomView extends DisposableRelativeLayout {
    public RelativeLayout rootContainer, instLayout, keypadLayout, dragLayout, ansLayout, feedbackLayout, toastLayout;
    public MathsResourceUtil mathUtilObj;
    public Context ctx;
    /**
     * lnVwRow2 holds the three containers that each frame a group of three row-2 slots;
     * returnFeedbackTxt outlines a container to mark an incomplete group.
     */
    public LinearLayout layoutRow1, layoutRow2, layoutRow3, layoutRow4, bottomPanel, toastPopup, lnVwRow2[];
    public TextView txtVwRow1[], txtVwRow2[], txtVwRow3[], txtVwDrag, txtVwDispArr[], txtVwHeader2, txtVwHeader3, txtVwOutput, txtVwToastTxt;
    public EditText edtTxtInputArr[], edtTxtOutput, modEdtTxt;
    /**
     * number is the quotient still left to factorise, starting at INIT_NUMBER. counter is both the
     * count of accepted divisions and the index of the input box now in use. retVwId is the map
     * key of the view being dragged, or -1 when no drag is active. cursorPos is the insert
     * position in modEdtTxt that the keypad reads and updates.
     */
    public int number, counter, retVwId, cursorPos;
    /**
     * isRow1 is true while factors are dragged from row 1 into row 2, and false once row 1 is
     * empty and row-2 values go to row 3. isStrokedRow2 records that group containers carry the
     * error outline, so the next drag start can clear it.
     */
    public boolean isRow1, isStrokedRow2;
    /**
     * 1728 is 2^6 x 3^3, so the factorising stage needs exactly nine divisions by 2 or 3, one per
     * input box, and its cube root is 12.
     */
    public final int INIT_NUMBER = 1728;
    public ImageView checkBtn, infoBtn, imgVwBkSp, imgVwEnter, imgVwCloseAns, imgVwRedoStep2, imgVwInstImg;
    public TextView keypadTxtVw[], txtVwReset, txtVwShow, txtVwCloseToast, txtVwMSignArr[];
    /**
     * Each map takes a slot index to the {x, y} top-left corner used for hit-testing. An entry is
     * removed once its slot is filled or its value is used, so a map's size counts what is still
     * open.
     */
    public SparseArray<int []> txtVwPosRow2, txtVwPosRow1, txtVwPosRow3;
    public int hlColor;
    public String modStr;
    public AnimResourceUtil animUtilObj;
    /**
     * Alpha for views that are not yet active or are already used; 1f marks them active again.
     */
    public final float DULL_ALPHA = .4f;

    /**
     * Builds the screen from its layout, wires every view, and registers cleanup for when the
     * screen is destroyed.
     */
    public CustomView(Context context) {
        super(context);
        rootContainer = (RelativeLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.cbse_g08_s01_l07_t02_sc06, null);
        // The inflated tree becomes this view's child, so the findViewById calls in declareParams
        // search it.
        this.addView(rootContainer);
        ResourceUtil.forceGcAndNotify();
        ctx = context;

        // Has to run after addView, because every lookup inside it goes through this view's
        // children.
        declareParams();
        // On screen destroy, views are disposed and the shared media player started by playAudio
        // is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    //method to declare and initialise objects
    private void declareParams() {
        // Shared helper that draws the rounded, stroked backgrounds used throughout.
        mathUtilObj = MathsResourceUtil.getInstance();

        // The id arrays are matched by index with the view arrays built below. Rows 1 and 2, the
        // quotient labels and the inputs have nine entries each. There are three groups and three
        // row-3 slots, and eight multiplication signs sit between the nine factors.
        int textVwRow1[] = {R.id.textRow1View1, R.id.textRow1View2, R.id.textRow1View3, R.id.textRow1View4, R.id.textRow1View5,
                R.id.textRow1View6, R.id.textRow1View7, R.id.textRow1View8, R.id.textRow1View9};
        int textVwRow2[] = {R.id.textRow2View1, R.id.textRow2View2, R.id.textRow2View3, R.id.textRow2View4, R.id.textRow2View5,
                R.id.textRow2View6, R.id.textRow2View7, R.id.textRow2View8, R.id.textRow2View9};
        int lnVwRow2[] = {R.id.linearRow2View1, R.id.linearRow2View2, R.id.linearRow2View3};
        int textVwRow3[] = {R.id.textRow3View1, R.id.textRow3View2, R.id.textRow3View3};
        int txtVwDispIds[] = {R.id.txtvwdsp2, R.id.txtvwdsp3, R.id.txtvwdsp4, R.id.txtvwdsp5,
                R.id.txtvwdsp6, R.id.txtvwdsp7, R.id.txtvwdsp8, R.id.txtvwdsp9, R.id.txtvwdsp10};
        int edtTxtInputIds[] = {R.id.edtTxtInput1, R.id.edtTxtInput2, R.id.edtTxtInput3, R.id.edtTxtInput4,
                R.id.edtTxtInput5, R.id.edtTxtInput6, R.id.edtTxtInput7, R.id.edtTxtInput8, R.id.edtTxtInput9};
        int txtVwMSignIds[] = {R.id.textViewMulti1, R.id.textViewMulti2,
                R.id.textViewMulti3, R.id.textViewMulti4, R.id.textViewMulti5, R.id.textViewMulti6,
                R.id.textViewMulti7, R.id.textViewMulti8};

        keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
        dragLayout = (RelativeLayout) findViewById(R.id.dragLayout);
        instLayout = (RelativeLayout) findViewById(R.id.instLayout);
        ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);
        feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
        txtVwReset = (TextView) findViewById(R.id.resetbutton);
        txtVwShow = (TextView) findViewById(R.id.showbutton);
        txtVwDrag = (TextView) findViewById(R.id.textViewDrag);
        txtVwOutput = (TextView) findViewById(R.id.textViewOutput);
        txtVwHeader2 = (TextView) findViewById(R.id.textViewHeader2);
        txtVwHeader3 = (TextView) findViewById(R.id.textViewHeader3);
        txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);
        txtVwToastTxt = (TextView) findViewById(R.id.textViewToastTxt);
        checkBtn = (ImageView) findViewById(R.id.checkImage);
        infoBtn = (ImageView) findViewById(R.id.infoBtn);
        imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
        imgVwEnter = (ImageView) findViewById(R.id.imageViewEnter);
        imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
        imgVwRedoStep2 = (ImageView) findViewById(R.id.imageViewRedoStep2);
        imgVwInstImg = (ImageView) findViewById(R.id.imageViewInstImg);
        edtTxtOutput = (EditText) findViewById(R.id.editTextOutput);
        toastPopup = (LinearLayout) findViewById(R.id.toastPopup);
        toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);

        // Each tool control gets a ToolsTouchListener, which chooses its action from the touched
        // view's id.
        checkBtn.setOnTouchListener(new ToolsTouchListener());
        infoBtn.setOnTouchListener(new ToolsTouchListener());
        txtVwReset.setOnTouchListener(new ToolsTouchListener());
        txtVwShow.setOnTouchListener(new ToolsTouchListener());
        instLayout.setOnTouchListener(new ToolsTouchListener());
        imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());
        txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());
        toastLayout.setOnTouchListener(new ToolsTouchListener());
        feedbackLayout.setOnTouchListener(new ToolsTouchListener());
        imgVwRedoStep2.setOnTouchListener(new ToolsTouchListener());

        hlColor = ctx.getResources().getColor(R.color.l07_hlcolor);

        txtVwRow1 = new TextView[textVwRow1.length];
        txtVwRow2 = new TextView[textVwRow2.length];
        txtVwDispArr = new TextView[txtVwDispIds.length];
        edtTxtInputArr = new EditText[edtTxtInputIds.length];
        this.lnVwRow2 = new LinearLayout[lnVwRow2.length];
        txtVwRow3 = new TextView[textVwRow3.length];
        txtVwMSignArr = new TextView[txtVwMSignIds.length];

        layoutRow1  = (LinearLayout) findViewById(R.id.layoutRow1);
        layoutRow2  = (LinearLayout) findViewById(R.id.layoutRow2);
        layoutRow3  = (LinearLayout) findViewById(R.id.layoutRow3);
        layoutRow4  = (LinearLayout) findViewById(R.id.layoutRow4);

        bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);

        number = INIT_NUMBER;
        counter = 0;
        isRow1 = true;

        // A single loop fills all the view arrays. The nine-entry arrays are indexed directly, and
        // the shorter ones are guarded by the bounds checks further down.
        for(int indx$=0; indx$<textVwRow1.length; indx$++) {
            txtVwRow1[indx$] = (TextView) findViewById(textVwRow1[indx$]);
            txtVwRow2[indx$] = (TextView) findViewById(textVwRow2[indx$]);
            txtVwDispArr[indx$] = (TextView) findViewById(txtVwDispIds[indx$]);
            txtVwRow1[indx$].setAlpha(DULL_ALPHA);

            edtTxtInputArr[indx$] = (EditText) findViewById(edtTxtInputIds[indx$]);
            edtTxtInputArr[indx$].setLongClickable(false);
            edtTxtInputArr[indx$].setOnTouchListener(new EditTextTouchListener());

            mathUtilObj.fillRoundRectStroked(txtVwRow1[indx$], -1, Color.parseColor("#E0E0E0"), 1, 0);
            mathUtilObj.fillRoundRectStroked(txtVwRow2[indx$], Color.parseColor("#A6E4FF"), -1, 1, 0);
            mathUtilObj.fillRoundRectStroked(edtTxtInputArr[indx$], Color.parseColor("#FF9800"), Color.parseColor("#EEEEEE"), 1, 0);

            // Only the first input box starts enabled. Android calls a touch listener only on
            // enabled views, so disabling a box also blocks its EditTextTouchListener.
            if (indx$ > 0) {
                edtTxtInputArr[indx$].setEnabled(false);
                edtTxtInputArr[indx$].setAlpha(DULL_ALPHA);
            }

            if(indx$ < this.lnVwRow2.length) {
                this.lnVwRow2[indx$] = (LinearLayout)findViewById(lnVwRow2[indx$]);
                txtVwRow3[indx$] = (TextView) findViewById(textVwRow3[indx$]);

                mathUtilObj.fillRoundRectStroked(this.lnVwRow2[indx$], -1, Color.parseColor("#E0E0E0"), 1, 0);
                mathUtilObj.fillRoundRectStroked(txtVwRow3[indx$], -1, Color.parseColor("#CECEBF"), 1, 4);
            }

            if(indx$ < txtVwMSignIds.length) {
                txtVwMSignArr[indx$] = (TextView) findViewById(txtVwMSignIds[indx$]);
                txtVwMSignArr[indx$].setAlpha(DULL_ALPHA);
            }
        }

        // Redo stays inactive until the first factor is dropped into row 2.
        imgVwRedoStep2.setAlpha(DULL_ALPHA);
        imgVwRedoStep2.setEnabled(false);

        edtTxtOutput.setOnTouchListener(new EditTextTouchListener());
        edtTxtOutput.setLongClickable(false);
        // Every keypad edit goes to modEdtTxt, which starts at the first input box.
        modEdtTxt = edtTxtInputArr[0];
        modEdtTxt.requestFocus();
        // The answer field stays disabled until every row-3 slot is filled.
        edtTxtOutput.setEnabled(false);


        // The digit a key enters is read from its own text when it is released, not from its place
        // in this array.
        int keyArr[] = {R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
                R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9};

        keypadTxtVw = new TextView[keyArr.length];
        for(int indx$=0; indx$<keyArr.length; indx$++) {
            keypadTxtVw[indx$] = (TextView) findViewById(keyArr[indx$]);
            keypadTxtVw[indx$].setOnTouchListener(new KeypadTouchListener());
        }

        imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
        imgVwEnter.setOnTouchListener(new KeypadTouchListener());

        //Setting colours to views
        mathUtilObj.fillRoundRectStroked(edtTxtOutput, -1, Color.parseColor("#CECEBF"), 1, 4);
        mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, 1, 16);
        mathUtilObj.fillRoundRectStroked(txtVwShow, 0, hlColor, 1, 16);
        mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, hlColor, 1, 16);
        mathUtilObj.fillRoundRectBgColor(imgVwRedoStep2, -1, 4);


        ResourceUtil.playAudio("cbse_g08_s01_l07_t02_sc06");
    }

    /**
     * Gives pressed feedback on ACTION_DOWN and runs the control's action on ACTION_UP. Because it
     * returns true it consumes every event, so no click handling follows.
     */
    class ToolsTouchListener implements OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            String bitmapPath;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch(v.getId()) {
                    case R.id.textViewCloseToast:
                        mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, hlColor, 2, 16);
                        break;

                    case R.id.resetbutton:
                        mathUtilObj.fillRoundRectStroked(txtVwReset, Color.parseColor("#0D47A1"), Color.parseColor("#42A5F5"), 2, 16);
                        break;
                        
                    case R.id.checkImage:
                        bitmapPath = "t2_06_02";
                        checkBtn.setImageBitmap(ResourceUtil.getPngBitmap(bitmapPath));
                        break;

                    case R.id.showbutton:
                        mathUtilObj.fillRoundRectStroked(txtVwShow, Color.parseColor("#0D47A1"), Color.parseColor("#42A5F5"), 2, 16);
                        break;

                    case R.id.imageViewRedoStep2:
                        mathUtilObj.fillRoundRectBgColor(imgVwRedoStep2, hlColor, 4);
                        break;

                    case R.id.infoBtn:
                        bitmapPath = "t2_06_06";
                        infoBtn.setImageBitmap(ResourceUtil.getPngBitmap(bitmapPath));
                        break;

                    case R.id.imageViewCloseAns:
                        bitmapPath = "t2_06_21";
                        imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap(bitmapPath));
                        break;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                int id = v.getId();
                switch (id) {
                    // Opens the instruction panel and swaps the enabled states, so only the panel
                    // can be tapped until it closes. The keypad is hidden only if it is showing.
                    case R.id.infoBtn:
                        bitmapPath = "t2_06_05";
                        infoBtn.setImageBitmap(ResourceUtil.getPngBitmap(bitmapPath));
                        infoBtn.setEnabled(false);
                        instLayout.setEnabled(true);
                        animUtilObj.scaleFadeView(instLayout, 960, 540, 0, 1, 300);
                        if (keypadLayout.getVisibility() != View.VISIBLE) break;
                        animUtilObj.scaleFadeView(keypadLayout, 192, 312, 1, 0, 200);
                        break;

                    // Closes the instructions. The keypad comes back only if it is hidden and row
                    // 2 is not yet visible, that is, during the factorising stage.
                    case R.id.instLayout:
                        animUtilObj.scaleFadeView(instLayout, 960, 540, 1, 0, 300);
                        instLayout.setEnabled(false);
                        infoBtn.setEnabled(true);
                        if (keypadLayout.getVisibility() == View.VISIBLE) break;
                        if (layoutRow2.getVisibility() == View.VISIBLE) break;
                        animUtilObj.scaleFadeView(keypadLayout, 192, 312, 0, 1, 200);
                        break;

                    // Restores the button's normal look, then resets all progress.
                    case R.id.resetbutton:
                        mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor, 1, 16);
                        resetScreen();
                        break;

                    // Shows the answer panel. The show button is disabled until the close button
                    // re-enables it, so the panel cannot be opened twice.
                    case R.id.showbutton:
                        mathUtilObj.fillRoundRectStroked(txtVwShow, 0, hlColor, 1, 16);
                        animUtilObj.scaleFadeView(ansLayout, 480, 270, 0, 1, 300);
                        txtVwShow.setEnabled(false);
                        imgVwCloseAns.setEnabled(true);
                        break;

                    // Undoes the row-1 to row-2 drags. Rebuilding all three maps restores every
                    // row-1 source and row-2 target, and the row-2 texts, row-1 alphas and group
                    // outlines are reset to match. isRow1 stays false-free here because redo is
                    // only enabled while it is true.
                    case R.id.imageViewRedoStep2:
                        mathUtilObj.fillRoundRectBgColor(imgVwRedoStep2, -1, 4);
                        defineTxtVwPos(false);
                        for(int indx$=0; indx$<txtVwRow2.length; indx$ ++){
                            txtVwRow1[indx$].setAlpha(1f);
                            txtVwRow2[indx$].setText("");
                            if(indx$ < lnVwRow2.length) {
                                mathUtilObj.fillRoundRectStroked(lnVwRow2[indx$], -1, Color.parseColor("#E0E0E0"), 1, 0);
                            }
                        }
                        break;

                    // Judges only the answer field. "12" is right because 12 x 12 x 12 = 1728. Any
                    // other text brings the staged explanation from returnFeedbackTxt.
                    case R.id.checkImage:
                        bitmapPath = "t2_06_01";
                        checkBtn.setImageBitmap(ResourceUtil.getPngBitmap(bitmapPath));
                        edtTxtOutput.setEnabled(false);
                        boolean isCorrect = ViewHelper.equalsTextViewString(edtTxtOutput, "12");
                        int color = ctx.getResources().getColor(isCorrect? R.color.l07_correct : R.color.l07_incorrect);
                        txtVwOutput.setText(returnFeedbackTxt(isCorrect));
                        txtVwOutput.setBackgroundColor(color);
                        mathUtilObj.fillRoundRectStroked(edtTxtOutput, -1, color, 1, 4);
                        animUtilObj.fadeView(feedbackLayout, 0, 1, 300, 0);
                        animUtilObj.transFadeView(bottomPanel, 0, 1, 0, 60, 0, 0, 300, 300, false);
                        checkBtn.setEnabled(false);
                        // The hint to tap and retry shows only for a wrong answer. feedbackLayout
                        // is enabled only then, so correct feedback cannot be dismissed by tapping
                        // it.
                        findViewById(R.id.textViewFeedbackInst).setVisibility(isCorrect? View.INVISIBLE : View.VISIBLE);
                        feedbackLayout.setEnabled(!isCorrect);
                        if (keypadLayout.getVisibility() != View.VISIBLE) break;
                        animUtilObj.scaleFadeView(keypadLayout, 192, 312, 1, 0, 200);
                        break;

                    case R.id.imageViewCloseAns:
                        bitmapPath = "t2_06_20";
                        imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap(bitmapPath));
                        animUtilObj.scaleFadeView(ansLayout, 480, 270, 1, 0, 300);
                        txtVwShow.setEnabled(true);
                        imgVwCloseAns.setEnabled(false);
                        break;

                    // Dismisses wrong-answer feedback and re-enables checking. The answer field
                    // becomes editable again only if row 3 is complete; the null test covers the
                    // maps being cleared by resetScreen.
                    case R.id.feedbackLayout:
                        animUtilObj.fadeView(feedbackLayout, 1, 0, 300, 300);
                        animUtilObj.transFadeView(bottomPanel, 1, 0, 0, 0, 0, 60, 300, 0, false);
                        mathUtilObj.fillRoundRectStroked(edtTxtOutput, -1, Color.parseColor("#CECEBF"), 1, 4);
                        checkBtn.setEnabled(true);
                        edtTxtOutput.setEnabled(txtVwPosRow3 != null && txtVwPosRow3.size() == 0);
                        feedbackLayout.setEnabled(false);
                        break;

                    // Slides the popup away and disables its close button until displayToast shows
                    // a new message.
                    case R.id.textViewCloseToast:
                        mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, hlColor, 1, 16);
                        animUtilObj.transFadeView(toastPopup, 1, 0, 0, 0, 0, 60, 200, 0, false);
                        animUtilObj.fadeView(toastLayout, 1, 0, 200, 200);
                        txtVwCloseToast.setEnabled(false);
                        break;
                }
            }
            return true;
        }
    }

    //focuses the touched edit text without the soft keyboard and shows the custom keypad
    class EditTextTouchListener implements OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Focus is taken on press and the system soft keyboard is hidden, so input comes only
            // from the custom keypad.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.requestFocus();
                ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // On release, the touched field becomes the keypad target, with the keypad's
                // cursor set to the field's selection start. The keypad is shown if it is hidden.
                EditText edtTxt = (EditText) v;
                cursorPos = edtTxt.getSelectionStart();
                if (keypadLayout.getVisibility() == View.INVISIBLE) {
                    animUtilObj.scaleFadeView(keypadLayout, 192, 312, 0, 1, 200);
                }
                modEdtTxt = edtTxt;
                modStr = modEdtTxt.getText().toString();
            }
            return true;
        }
    }

    /**
     * Gives the digit, backspace and Enter keys pressed images on ACTION_DOWN. On ACTION_UP it
     * edits modEdtTxt at cursorPos.
     */
    class KeypadTouchListener implements OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Enter and backspace each have their own pressed image, and every digit key
                // shares a third.
                String bitmapPath =  (v == imgVwEnter) ? "t1_03_41" :
                                     (v == imgVwBkSp) ? "t1_03_35" : "t1_03_39";
                v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(bitmapPath)));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                int eventId = v.getId();
                switch (eventId) {
                    case R.id.imageViewBckSp:
                        v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));
                        // delText returns the new cursor position, which is kept for the next key.
                        cursorPos = mathUtilObj.delText(modEdtTxt, cursorPos);
                        break;

                    case R.id.imageViewEnter:
                        v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
                        // In the answer field Enter only hides the keypad; the check button judges
                        // the answer.
                        if(edtTxtOutput.hasFocus()) {
                            animUtilObj.scaleFadeView(keypadLayout, 192, 312, 1, 0, 200);
                            return true;
                        }

                        // Enter submits the input box at counter, not modEdtTxt. An empty box is
                        // ignored, and the digit limit keeps parseInt within 0..99.
                        if(!ViewHelper.equalsTextViewString(edtTxtInputArr[counter], "")) {
                            divisionMethod(Integer.parseInt(edtTxtInputArr[counter].getText().toString()));
                        }
                    return true;

                    default:
                        v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));
                        // Digits beyond two in a field are ignored.
                        if (ViewHelper.editTextLength(modEdtTxt) >= 2) return true;
                        cursorPos = mathUtilObj.appendText(modEdtTxt, ((TextView) v).getText().toString(), cursorPos);
                }

                // Snapshot of the target's text after each edit; the Enter branch returns before
                // reaching it.
                modStr = modEdtTxt.getText().toString();
            }
            return true;
        }
    }

    //to display a popup with the given message
    private void displayToast(String str) {
        // Enables the close button, shows the message, then slides the popup in and fades the
        // dimming layer over 200 ms.
        txtVwCloseToast.setEnabled(true);
        txtVwToastTxt.setText(str);
        animUtilObj.transFadeView(toastPopup, 0, 1, 0, 60, 0, 200, 200, 0, false);
        animUtilObj.fadeView(toastLayout, 0, 1, 0, 200);
    }

    //method to implement division operation
    private void divisionMethod(int number) {
        // A divisor is rejected unless it is 2 or 3 and divides the remaining quotient. The ||
        // short-circuits, so 0 never reaches the % and cannot throw. Example: with 27 left,
        // entering 2 fails 27 % 2 and shows the prime-not-a-factor message.
        if((number != 2 && number != 3) || this.number % number != 0) {
            modEdtTxt.setText("");
            cursorPos = 0;
            displayToast(returnTxtString(number, this.number));
            return;
        }

        // Example: 1728 / 2 = 864 shows 2 in row 1 and 864 as the quotient. After nine accepted
        // steps the quotient is 1.
        this.number /= number;
        // From the second factor on, this also shows the multiplication sign between the previous
        // factor and this one.
        if(counter > 0) txtVwMSignArr[counter - 1].setAlpha(1f);
        txtVwRow1[counter].setAlpha(1f);
        txtVwRow1[counter].setText(String.valueOf(number));

        // counter is post-incremented, so counter - 1 below is the box that was just used.
        txtVwDispArr[counter ++].setText(String.valueOf(this.number));
        edtTxtInputArr[counter - 1].setEnabled(false);

        // After the ninth division the factorising UI is hidden. The row-2 and row-3 hit maps are
        // built before the drag listener is attached, so a drag never reads missing maps.
        if(counter >= edtTxtInputArr.length) {
            animUtilObj.scaleFadeView(keypadLayout, 192, 312, 1, 0, 200);
            defineTxtVwPos(false);
            dragLayout.setOnTouchListener(new DragTouchListener());
            animUtilObj.fadeView(layoutRow2, 0, 1, 300, 0);
            animUtilObj.fadeView(txtVwHeader2, 0, 1, 300, 0);

            imgVwInstImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_24"));
            animUtilObj.scaleFadeView(instLayout, 960, 540, 0, 1, 300);
            instLayout.setEnabled(true);
        }
        else if(counter < edtTxtInputArr.length) {
            modEdtTxt = edtTxtInputArr[counter];
            modEdtTxt.setEnabled(true);
            modEdtTxt.setAlpha(1f);
            modEdtTxt.requestFocus();
            cursorPos = 0;
        }
    }

    //method to display trailing text string when a user shows an incorrect response
    private String returnTxtString(int number, int num) {
        // Picks the rejection message. 0 is checked first, then non-primes such as 4 or 1, and any
        // prime left is one that does not divide num.
        if(number == 0) {
            return "Division by 0 is not defined.";
        }

        if (!checkIfPrime(number)) return "This is not a prime number." + " The factors must be prime numbers.";
        String digit = "The prime number " + number + " is not a factor of " + num + ".";
        return digit;
    }

    //method to check if number is prime
    private boolean checkIfPrime(int number) {
        // Trial division up to number / 2: 9 fails at 3, and 2 and 3 run no iterations and count
        // as prime. 0 never arrives here because returnTxtString handles it first.
        if (number == 1) return false;
        for (int indx$=2; indx$<=number/2; indx$++) {
            if (number % indx$ == 0) return false;
        }
        return true;
    }

    //method to declare touch positions and ids for validating drag-drop
    private void defineTxtVwPos(boolean isRow1) {
        // The parameter shadows the field of the same name. With true, only the row-2 map is
        // rebuilt, making all nine filled row-2 slots drag sources while row 1 and row 3 keep
        // their current maps.
        txtVwPosRow2 = new SparseArray<>();
        if(!isRow1) {
            txtVwPosRow1 = new SparseArray<>();
            txtVwPosRow3 = new SparseArray<>();
        }

        for(int indx$=0; indx$<txtVwRow1.length; indx$++) {
            int dummyArr[] = new int[2];
            txtVwRow2[indx$].getLocationOnScreen(dummyArr);
            // x adds the row's x, the group container's x and the slot's x, because row-2 slots
            // sit inside group containers. y is the row's top only.
            txtVwPosRow2.put(indx$, new int[]{(int)(layoutRow2.getX() + ((View) txtVwRow2[indx$].getParent()).getX() + txtVwRow2[indx$].getX()),
                    (int)layoutRow2.getY()});

            // With true, the loop stops after row 2.
            if(isRow1) continue;
            int dummyArr1[] = new int[2];
            txtVwRow1[indx$].getLocationOnScreen(dummyArr1);
            txtVwPosRow1.put(indx$, new int[]{(int)(layoutRow1.getX() + txtVwRow1[indx$].getX()), (int)layoutRow1.getY()});

            if(indx$ < txtVwRow3.length) {
                int dummyArr2[] = new int[2];
                txtVwRow3[indx$].getLocationOnScreen(dummyArr2);
                txtVwPosRow3.put(indx$, new int[] {(int)(layoutRow3.getX() + txtVwRow3[indx$].getX()), (int) layoutRow3.getY()});
            }
        }
    }

    //method to detect overlapping between different textviews across screen for validating drag-drop
    private int retOverlapVw(SparseArray<int []> txtVwPos, int x, int y) {
        // Hit-tests a 50 dp square from each stored corner and returns the first key that contains
        // the point, or -1. Example: a corner at (100, 200) with 50 dp equal to 75 px matches
        // points strictly inside (100..175, 200..275).
        int dpX = ResourceUtil.getDpAsPixelX(50);
        for(int indx$=0; indx$<txtVwPos.size(); indx$++) {
            // keyAt is used because removed entries leave gaps in the keys.
            int dummyArr[] = txtVwPos.get(txtVwPos.keyAt(indx$));
            if ((x > dummyArr[0] && x < dummyArr[0] + dpX) && (y > dummyArr[1] && y < dummyArr[1] + dpX))
                return txtVwPos.keyAt(indx$);
        }
        return -1;
    }

    //internal touch listener to detect drag-drop and accordingly animate views
    class DragTouchListener implements OnTouchListener{
        /**
         * Moves one value at a time through a floating copy, txtVwDrag. In the first stage a value
         * goes from row 1 to row 2, and afterwards from row 2 to row 3.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Sources are row 1 while grouping and row 2 after it.
                    SparseArray<int []> txtVwPos = isRow1? txtVwPosRow1 : txtVwPosRow2;
                    TextView txtVwDisp[] = isRow1? txtVwRow1 : txtVwRow2;

                    // Only a still-available source can start a drag. Otherwise retVwId stays -1
                    // and the move and up events do nothing.
                    retVwId = retOverlapVw(txtVwPos, (int)event.getX(), (int)event.getY());
                    if(retVwId != -1) {
                        txtVwDrag.setVisibility(View.VISIBLE);
                        // The source dims while its copy floats, and goes back to full alpha if
                        // the drop is refused.
                        txtVwDisp[retVwId].setAlpha(DULL_ALPHA);
                        txtVwDrag.setText(txtVwDisp[retVwId].getText());
                        mathUtilObj.fillRoundRectStroked(txtVwDrag, -1, Color.parseColor("#E0E0E0"), 1, 0);
                        txtVwDrag.setX(txtVwPos.get(retVwId)[0]);
                        txtVwDrag.setY(txtVwPos.get(retVwId)[1] - ResourceUtil.getDpAsPixelX(40));

                        // Clears any error outlines on the groups once the learner starts a new
                        // drag.
                        if(isStrokedRow2) {
                            for(int indx$=0; indx$<lnVwRow2.length; indx$ ++) {
                                mathUtilObj.fillRoundRectStroked(lnVwRow2[indx$], -1, Color.parseColor("#E0E0E0"), 1, 0);
                            }
                            isStrokedRow2 = false;
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if(retVwId != -1) {
                        // The copy sits 20 dp left of and 40 dp above the finger, so it stays
                        // visible.
                        txtVwDrag.setX(event.getX() - ResourceUtil.getDpAsPixelX(20));
                        txtVwDrag.setY(event.getY() - ResourceUtil.getDpAsPixelX(40));
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if(retVwId == -1) break;
                    SparseArray<int []> txtVwPos1 = isRow1? txtVwPosRow1 : txtVwPosRow2;
                    SparseArray<int []> txtVwPos2 = isRow1? txtVwPosRow2 : txtVwPosRow3;

                    TextView txtVwDisp1[] = isRow1? txtVwRow1 : txtVwRow2;
                    TextView txtVwDisp2[] = isRow1? txtVwRow2 : txtVwRow3;
                    int dpX = ResourceUtil.getDpAsPixelX(20);
                    // The drop point is moved 20 dp left and up to follow the copy rather than the
                    // finger.
                    int indx$ = retOverlapVw(txtVwPos2, (int)event.getX() - dpX, (int)event.getY() - dpX);
                    txtVwDrag.setVisibility(View.INVISIBLE);

                    // Only row-2 drops are checked for equal groups. Row-3 drops and drops on no
                    // slot skip the check, so a drop on no slot never shows the toast.
                    boolean boolIsCorr = (!isRow1 || indx$ == -1)? true : validateDropGroup(indx$);
                    if(indx$ != -1 && boolIsCorr) {
                        // A filled target and a used source are both removed from their maps, so
                        // neither can be hit again.
                        txtVwPos1.remove(retVwId);
                        txtVwPos2.remove(indx$);
                        txtVwDisp2[indx$].setText(txtVwDrag.getText());

                        // In the second stage the source group's other two members are used up as
                        // well. In the first stage the redo button becomes available.
                        if(!isRow1) disableDragGrp(retVwId);
                        else {
                            imgVwRedoStep2.setAlpha(1f);
                            imgVwRedoStep2.setEnabled(true);
                        }

                        // When the last row-1 factor lands, the stage switches. isRow1 then being
                        // false lets the next check show row 3 on this same drop.
                        if(txtVwPosRow1.size() == 0 && isRow1) {
                            isRow1 = false;
                            defineTxtVwPos(true);
                        }

                        // The layoutRow3 visibility check makes this run only once, and it
                        // disables redo because row 2 is now being taken apart.
                        if(txtVwPosRow1.size() == 0 && !isRow1) {
                            if(layoutRow3.getVisibility() != View.VISIBLE) {
                                animUtilObj.fadeView(layoutRow3, 0, 1, 300, 0);
                                animUtilObj.fadeView(layoutRow4, 0, 1, 300, 0);
                                animUtilObj.fadeView(txtVwHeader3, 0, 1, 300, 0);

                                imgVwInstImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_25"));
                                animUtilObj.scaleFadeView(instLayout, 960, 540, 0, 1, 300);
                                instLayout.setEnabled(true);
                                imgVwRedoStep2.setAlpha(DULL_ALPHA);
                                imgVwRedoStep2.setEnabled(false);
                            }
                        }

                        // In the first stage txtVwPosRow3 still has three entries, so this holds
                        // only after the third row-3 drop, when the keypad is directed to the
                        // answer field.
                        if(txtVwPosRow3.size() == 0) {
                            edtTxtOutput.setEnabled(true);
                            edtTxtOutput.requestFocus();
                            modEdtTxt = edtTxtOutput;
                            cursorPos = 0;
                        }
                    } else {
                        // Rejected or missed drop: the source becomes draggable again; only an
                        // unequal group gets a message.
                        txtVwDisp1[retVwId].setAlpha(1f);
                        if(!boolIsCorr) displayToast("You cannot group different numbers.");
                    }
                    retVwId = -1;
                    break;
            }
            return true;
        }
    }

    //method to validate drop of a numerical in a group
    //@params ref --> id of group where number has been dropped
    private boolean validateDropGroup(int ref) {
        String ctnt = txtVwDrag.getText().toString();
        String ctnt1, ctnt2;
        switch(ref % 3) {
            case 0:
                ctnt1 = txtVwRow2[ref + 1].getText().toString();
                ctnt2 = txtVwRow2[ref + 2].getText().toString();
                break;

            case 1:
                ctnt1 = txtVwRow2[ref - 1].getText().toString();
                ctnt2 = txtVwRow2[ref + 1].getText().toString();
                break;

            default:
                ctnt1 = txtVwRow2[ref - 1].getText().toString();
                ctnt2 = txtVwRow2[ref - 2].getText().toString();
                break;
        }

        boolean isCorr = (ctnt1.equals("") || ctnt1.equals(ctnt)) && (ctnt2.equals("") || ctnt2.equals(ctnt));
        return isCorr;
    }


    //method to disable current group once it has been formed
    private void disableDragGrp(int ref) {
        int makeDisabled[] = null;
        switch(ref % 3) {
            case 0:
                makeDisabled = new int[]{ref + 1, ref + 2};
                break;

            case 1:
                makeDisabled = new int[]{ref - 1, ref + 1};
                break;

            default:
                makeDisabled = new int[]{ref - 1, ref - 2};
                break;
        }

        for(int indx$=0; indx$<makeDisabled.length; indx$++) {
            txtVwRow2[makeDisabled[indx$]].setAlpha(DULL_ALPHA);
            txtVwPosRow2.remove(makeDisabled[indx$]);
        }
    }

    //method to build the feedback text for the user's response
    private String returnFeedbackTxt(boolean isCorrect) {
        if(isCorrect) return "Well Done! That is correct.";
        if(counter < edtTxtInputArr.length) return "You have not factorised the number.";

        if(txtVwPosRow1.size() != 0) {
            for(int indx$=0; indx$<txtVwRow2.length; indx$ += 3) {
                // Walks the three groups by their first index: 0, 3, 6.
                if(ViewHelper.equalsTextViewString(txtVwRow2[indx$], "") || ViewHelper.equalsTextViewString(txtVwRow2[indx$ + 1],"") ||
                        ViewHelper.equalsTextViewString(txtVwRow2[indx$ + 2], "")) {
                    // Outlines each group with an empty slot in the error colour, and flags it so
                    // the next drag start clears the outline.
                    isStrokedRow2 = true;
                    mathUtilObj.fillRoundRectStroked(lnVwRow2[indx$ / 3], -1, ctx.getResources().getColor(R.color.l07_incorrect), 2, 0);
                }
            }
            return "You have not grouped all the factors of the number.";
        }
        if(txtVwPosRow3.size() != 0) return "You have not grouped all the factors of the cube root.";
        if(ViewHelper.equalsTextViewString(edtTxtOutput, "")) return "You have not entered the cube root.";
        return "This is not the cube root of the number.";
    }

    //method to reset screen
    private void resetScreen() {
        // Re-enables checking and clears every row, then returns entry to the first input box.
        checkBtn.setEnabled(true);
        for(int indx$=0; indx$<txtVwRow1.length; indx$++) {
            edtTxtInputArr[indx$].setText("");
            edtTxtInputArr[indx$].setEnabled(false);
            edtTxtInputArr[indx$].setAlpha(DULL_ALPHA);

            txtVwRow1[indx$].setText("");
            txtVwRow1[indx$].setAlpha(DULL_ALPHA);
            txtVwRow2[indx$].setText("");
            txtVwRow2[indx$].setAlpha(1f);
            txtVwDispArr[indx$].setText("");

            if(indx$ < txtVwRow3.length) txtVwRow3[indx$].setText("");
            if(indx$ < txtVwMSignArr.length) txtVwMSignArr[indx$].setAlpha(DULL_ALPHA);
            if(indx$ < lnVwRow2.length) mathUtilObj.fillRoundRectStroked(lnVwRow2[indx$], -1, Color.parseColor("#E0E0E0"), 1, 0);
        }

        imgVwRedoStep2.setAlpha(DULL_ALPHA);
        imgVwRedoStep2.setEnabled(false);
        edtTxtInputArr[0].setEnabled(true);
        edtTxtInputArr[0].requestFocus();
        edtTxtInputArr[0].setAlpha(1f);
        modEdtTxt = edtTxtInputArr[0];
        // Hides the later stages at once, without animation, and closes the keypad until the
        // instruction panel is dismissed.
        txtVwHeader2.setVisibility(View.INVISIBLE);
        txtVwHeader3.setVisibility(View.INVISIBLE);
        layoutRow2.setVisibility(View.INVISIBLE);
        layoutRow3.setVisibility(View.INVISIBLE);
        layoutRow4.setVisibility(View.INVISIBLE);
        edtTxtOutput.setText("");
        edtTxtOutput.setEnabled(false);
        keypadLayout.setVisibility(View.INVISIBLE);

        imgVwInstImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_23"));
        animUtilObj.scaleFadeView(instLayout, 960, 540, 0, 1, 300);
        instLayout.setEnabled(true);

        // Restores the factorising stage. The drag listener and position maps are cleared here;
        // they are rebuilt when the ninth division completes.
        dragLayout.setOnTouchListener(null);
        txtVwPosRow1 = null;
        txtVwPosRow2 = null;
        txtVwPosRow3 = null;
        // number must be reset together with counter; otherwise the next divisions would test
        // against the old quotient.
        counter = 0;
        cursorPos = 0;
        isRow1 = true;
        number = INIT_NUMBER;
        mathUtilObj.fillRoundRectStroked(edtTxtOutput, -1, Color.parseColor("#CECEBF"), 1, 4);

        // Feedback is faded out only when it is showing, judged by whether the bottom panel is
        // visible.
        if(bottomPanel.getVisibility() == View.VISIBLE) {
            animUtilObj.fadeView(feedbackLayout, 1, 0, 300, 300);
            animUtilObj.transFadeView(bottomPanel, 1, 0, 0, 0, 0, 60, 300, 0, false);
        }

        feedbackLayout.setEnabled(true);
    }
}
