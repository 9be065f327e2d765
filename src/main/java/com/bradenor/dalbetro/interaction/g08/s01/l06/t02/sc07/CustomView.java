/*
 * Runs an interactive exercise that finds the square root of 576 or 1600 by prime factorisation;
 * the screen number picks which. The learner first types prime divisors on a custom keypad, one at
 * a time, and divisionMethod divides the running number; after eight accepted factors it records
 * slot positions and turns on dragging. DragTouchListener then moves factors from row 1 into
 * matching pairs in row 2, and one member of each pair into row 3, removing each used slot from
 * shared position maps. When row 3 is full the root box opens for typing. ToolsTouchListener
 * handles the check, info, reset, show-answer, redo and dismiss taps, and returnFeedbackTxt reads
 * the same counter and maps to explain a wrong answer.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t02.sc07;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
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
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout {
    /**
     * Activity context; it must be set before declareParams runs, because declareParams reads
     * resources through it.
     */
    public Context ctx;

    public RelativeLayout rootContainer;

    // Main Objects
    public AnimResourceUtil animUtilObj;
    /**
     * Shared helper that draws the rounded, stroked backgrounds and inserts or deletes keypad text
     * at cursorPos.
     */
    public MathsResourceUtil mathUtilObj;
    /**
     * The EditText the keypad writes into: the active factor input during factorisation, and the
     * root box afterwards.
     */
    public EditText       modEdtTxt;
    public String         modStr;
    /**
     * cursorPos is the insertion index passed to appendText and delText and replaced by what they
     * return. counter is both the number of accepted factors and the index of the factor input in
     * use, from 0 to 8. number is the part of 576 or 1600 not yet divided out. retVwId is the slot
     * index being dragged, or -1 when no drag is in progress.
     */
    public int            cursorPos, screenNo,
            retVwId, hlColor, counter, number;
    /**
     * isRow1 is true while factors are dragged from row 1 to row 2, and false once they are
     * dragged from row 2 to row 3. isStrokedRow2 records that feedback outlined incomplete pairs
     * in the incorrect colour, so the next drag can restore them.
     */
    public boolean        isStrokedRow2, isRow1;
    public String         audioPath     = "";
    /**
     * Alpha for inactive or used views; an alpha of 1 marks them active.
     */
    public final float    DULL_ALPHA    = 0.4f;
    /**
     * SCREEN_NO1 selects 576 with root 24; any other screen number gets 1600 with root 40.
     */
    public final int      SCREEN_NO1    = 207,
            SCREEN_NO2    = 208;
    /**
     * Each map links a slot index to the {x, y} of the slot's top-left corner in drag coordinates.
     * A key is removed once its slot is used, so size() counts the slots still free or still to
     * drag, and 0 means the row is done.
     */
    public SparseArray<int[]> txtVwPosRow1, txtVwPosRow2, txtVwPosRow3;
    /**
     * Row 1, row 2 and the quotient row have eight views each, row 3 has four, there are seven
     * multiplication signs, and the ten keypad keys are indexed by digit.
     */
    public TextView[]     txtVwRow1, txtVwRow2,
            txtVwRow3, txtVwDispArr, txtVwMSignArr, keypadTxtVw;
    /**
     * One input per factor; only the one at counter is enabled at any time.
     */
    public EditText[]     edtTxtInputArr;
    /**
     * Four boxes, each framing one pair of row 2 views: box k holds views 2k and 2k+1.
     */
    public LinearLayout[] lnVwRow2;

    // Layouts
    public LinearLayout   layoutRow1, layoutRow2,
            layoutRow3, layoutRow4, bottomPanel;
    /**
     * The visibility of keypadLayout is checked throughout as the record of whether the keypad is
     * showing.
     */
    public RelativeLayout keypadLayout, dragLayout,
            ansLayout, instLayout, toastLayout, feedbackLayout;

    // TextField Information
    public LinearLayout toastPopup;
    public TextView     txtVwHeader2, txtVwHeader3, txtVwDrag,
            txtVwOutput, txtVwCloseToast, txtVwToastTxt, txtVwReset, txtVwShow;

    //btn
    public ImageView    checkBtn, infoBtn, imgVwEnter,
            imgVwBkSp, imgVwRedoStep2, imgVwCloseAns, imgVwInstImg;
    /**
     * The box for the square root; it stays disabled until all four row 3 slots are filled.
     */
    public EditText     edtTxtOutput;

    //-----------------------------------------------------------------------------
    //main constructor
    //-----------------------------------------------------------------------------

    public CustomView(Context context, int screenNo, String audioPath) {
        // The content view is inflated and attached first because declareParams looks up every
        // child by id. ctx and screenNo must be set before declareParams, since it reads resources
        // through ctx and picks the number from screenNo.
        super(context);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) vi.inflate(
                R.layout.cbse_g08_s01_l06_t02_sc08, null);
        this.addView(rootContainer);
        this.ctx = context;
        this.screenNo = screenNo;
        this.audioPath = audioPath;
        declareParams();
        // Starts the screen's narration with no delay.
        playMyAudio(1, audioPath, 0);

        // setting the Screen Listener
        ResourceUtil.forceGcAndNotify();
        // When the screen is torn down, every view is disposed and the shared media player is
        // released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        disposeMediaPlayer();
    }

    /**
     * Uses trial division by every i from 2 to num/2, after rejecting 1 up front. For 9, i = 2
     * fails and i = 3 divides, so the result is false. For 7, neither 2 nor 3 divides, so the
     * result is true. For 2 and 3 the loop never runs, so they count as prime. The only caller
     * checks for 0 before calling.
     */
    private boolean checkIfPrime(int num) {
        if (num == 1) {
            return false;
        }
        for (int i = 2; i <= (num / 2); i++) {
            if (num % i == 0) {
                return false;
            }
        }
        return true;
    }

    //-----------------------------------------------------------------------------
    //Creating Fields
    //-----------------------------------------------------------------------------

    private void declareParams() {
        // resource id arrays
        mathUtilObj = MathsResourceUtil.getInstance();
        // Id tables. The loop below relies on the row 1, row 2, quotient and input tables all
        // having eight entries; each shorter table is guarded by its own length.
        int[] row1Ids = {R.id.textRow1View1, R.id.textRow1View2,
                R.id.textRow1View3, R.id.textRow1View4, R.id.textRow1View5,
                R.id.textRow1View6, R.id.textRow1View7, R.id.textRow1View8};
        int[] row2Ids = {R.id.textRow2View1, R.id.textRow2View2,
                R.id.textRow2View3, R.id.textRow2View4, R.id.textRow2View5,
                R.id.textRow2View6, R.id.textRow2View7, R.id.textRow2View8};
        int[] linearRow2Ids = {R.id.linearRow2View1, R.id.linearRow2View2,
                R.id.linearRow2View3, R.id.linearRow2View4};
        int[] row3Ids = {R.id.textRow3View1, R.id.textRow3View2,
                R.id.textRow3View3, R.id.textRow3View4};
        int[] dispIds = {R.id.txtvwdsp2, R.id.txtvwdsp3, R.id.txtvwdsp4,
                R.id.txtvwdsp5, R.id.txtvwdsp6, R.id.txtvwdsp7,
                R.id.txtvwdsp8, R.id.txtvwdsp9};
        int[] inputIds = {R.id.edtTxtInput1, R.id.edtTxtInput2, R.id.edtTxtInput3,
                R.id.edtTxtInput4, R.id.edtTxtInput5, R.id.edtTxtInput6,
                R.id.edtTxtInput7, R.id.edtTxtInput8};
        int[] multiSignIds = {R.id.textViewMulti1, R.id.textViewMulti2,
                R.id.textViewMulti3, R.id.textViewMulti4,
                R.id.textViewMulti5, R.id.textViewMulti6, R.id.textViewMulti7};

        //Relative Layout
        keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
        dragLayout = (RelativeLayout) findViewById(R.id.dragLayout);
        instLayout = (RelativeLayout) findViewById(R.id.instLayout);
        ansLayout = (RelativeLayout) findViewById(R.id.ansLayout);
        feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLayout);
        txtVwReset = (TextView) findViewById(R.id.resetbutton);
        txtVwShow = (TextView) findViewById(R.id.showbutton);

        // TextView
        txtVwDrag = (TextView) findViewById(R.id.textViewDrag);
        txtVwOutput = (TextView) findViewById(R.id.textViewOutput);
        txtVwHeader2 = (TextView) findViewById(R.id.textViewHeader2);
        txtVwHeader3 = (TextView) findViewById(R.id.textViewHeader3);
        txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);
        txtVwToastTxt = (TextView) findViewById(R.id.textViewToastTxt);

        //ImageView
        checkBtn = (ImageView) findViewById(R.id.checkImage);
        infoBtn = (ImageView) findViewById(R.id.infoBtn);
        imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
        imgVwEnter = (ImageView) findViewById(R.id.imageViewEnter);
        imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);
        edtTxtOutput = (EditText) findViewById(R.id.editTextOutput);
        toastPopup = (LinearLayout) findViewById(R.id.toastPopup);
        toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);
        imgVwInstImg = (ImageView) findViewById(R.id.imageViewInstImg);
        imgVwRedoStep2 = (ImageView) findViewById(R.id.imageViewRedoStep2);

        //setting onTouchListeners to relative layout and imageView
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

        // Initialization Stuff
        hlColor = ctx.getResources().getColor(R.color.l07_hlcolor);
        txtVwRow1 = new TextView[row1Ids.length];
        txtVwRow2 = new TextView[row2Ids.length];
        txtVwDispArr = new TextView[dispIds.length];
        edtTxtInputArr = new EditText[inputIds.length];
        lnVwRow2 = new LinearLayout[linearRow2Ids.length];
        txtVwRow3 = new TextView[row3Ids.length];
        txtVwMSignArr = new TextView[multiSignIds.length];
        layoutRow1 = (LinearLayout) findViewById(R.id.layoutRow1);
        layoutRow2 = (LinearLayout) findViewById(R.id.layoutRow2);
        layoutRow3 = (LinearLayout) findViewById(R.id.layoutRow3);
        layoutRow4 = (LinearLayout) findViewById(R.id.layoutRow4);
        bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
        // 576 = 2^6 × 3^2 and 1600 = 2^6 × 5^2, so both numbers have exactly eight prime factors,
        // one for each input.
        number = (screenNo == SCREEN_NO1) ? 576 : 1600;
        counter = 0;
        // Dragging starts in row 1.
        isRow1 = true;

        //setting Question Dynamic Values
        TextView textViewQuesObj = (TextView) findViewById(R.id.textViewQues);
        // Appends the number to the question text already in the layout, ending for example in
        // "576 using factorization."
        textViewQuesObj.setText(textViewQuesObj.getText().toString() + String.valueOf
                (number) + " using factorization.");

        // Setting Header1 Dynamic Values
        TextView textViewHeader1Obj = (TextView) findViewById(R.id.textViewHeader1);
        textViewHeader1Obj.setText(textViewHeader1Obj.getText().toString() + String.valueOf
                (number) + ":");
        ((TextView) findViewById(R.id.txtvwdsp1)).setText(String.valueOf(number));

        //loading images
        ImageView imgVwExpObj = (ImageView) findViewById(R.id.imageViewExp);
        String expImgPath = (screenNo == SCREEN_NO1) ? "t2_08_07" : "t2_09_01";
        // The returned view is kept in the same variable and receives this screen's answer image.
        imgVwExpObj = (ImageView) ViewHelper.setImageAndFindView(expImgPath,
                imgVwExpObj, this, R.id.imageViewShowAns);
        String ansImgPath = (screenNo == SCREEN_NO1) ? "t2_08_11" : "t2_09_02";
        imgVwExpObj.setImageBitmap(ResourceUtil.getPngBitmap(ansImgPath));

        //setting the rounded rectangle
        for (int i = 0; i < row1Ids.length; i++) {
            // Every view starts dimmed or plainly outlined, and only the first input is live.
            txtVwRow1[i] = (TextView) findViewById(row1Ids[i]);
            txtVwRow2[i] = (TextView) findViewById(row2Ids[i]);
            txtVwDispArr[i] = (TextView) findViewById(dispIds[i]);
            txtVwRow1[i].setAlpha(DULL_ALPHA);
            edtTxtInputArr[i] = (EditText) findViewById(inputIds[i]);
            edtTxtInputArr[i].setOnTouchListener(new EditTextTouchListener());
            edtTxtInputArr[i].setLongClickable(false);
            mathUtilObj.fillRoundRectStroked(txtVwRow1[i], Color.WHITE,
                    Color.parseColor("#E0E0E0"), 1, 0);
            mathUtilObj.fillRoundRectStroked(txtVwRow2[i], Color.parseColor("#A6E4FF"),
                    Color.WHITE, 1, 0);
            mathUtilObj.fillRoundRectStroked(edtTxtInputArr[i], Color.parseColor("#FF9800"),
                    Color.parseColor("#EEEEEE"), 1, 0);
            // Inputs after the first stay disabled and dimmed until divisionMethod accepts the
            // factor before them.
            if (i > 0) {
                edtTxtInputArr[i].setEnabled(false);
                edtTxtInputArr[i].setAlpha(DULL_ALPHA);
            }
            // There are only four pair boxes and four row 3 slots, so these are filled on the
            // first four passes; the seven signs are filled on the first seven.
            if (i < lnVwRow2.length) {
                lnVwRow2[i] = (LinearLayout) findViewById(linearRow2Ids[i]);
                txtVwRow3[i] = (TextView) findViewById(row3Ids[i]);
                mathUtilObj.fillRoundRectStroked(lnVwRow2[i], Color.WHITE,
                        Color.parseColor("#E0E0E0"), 1, 0);
                mathUtilObj.fillRoundRectStroked(txtVwRow3[i], Color.WHITE,
                        Color.parseColor("#CECEBF"), 1, 4);
            }
            if (i < multiSignIds.length) {
                txtVwMSignArr[i] = (TextView) findViewById(multiSignIds[i]);
                txtVwMSignArr[i].setAlpha(DULL_ALPHA);
            }
        }
        // Redo stays off until a factor has been dropped into row 2.
        imgVwRedoStep2.setAlpha(DULL_ALPHA);
        imgVwRedoStep2.setEnabled(false);
        edtTxtOutput.setOnTouchListener(new EditTextTouchListener());
        edtTxtOutput.setLongClickable(false);
        // Keypad input goes to the first factor input from the start.
        modEdtTxt = edtTxtInputArr[0];
        modEdtTxt.requestFocus();
        // The root box cannot be used until row 3 is full.
        edtTxtOutput.setEnabled(false);

        //setting keypad
        int[] keypadIds = {R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2,
                R.id.textViewKey3, R.id.textViewKey4, R.id.textViewKey5,
                R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9};
        keypadTxtVw = new TextView[keypadIds.length];
        // Key i shows digit i. KeypadTouchListener appends the key's own text, so the order of
        // keypadIds only matters for the array index.
        for (int i = 0; i < keypadIds.length; i++) {
            keypadTxtVw[i] = (TextView) findViewById(keypadIds[i]);
            keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
        }
        // Backspace and enter share the digit keys' listener, which tells them apart by view.
        imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
        imgVwEnter.setOnTouchListener(new KeypadTouchListener());

        //setting the rounded rectangles
        mathUtilObj.fillRoundRectStroked(edtTxtOutput, Color.WHITE,
                Color.parseColor("#CECEBF"), 1, 4);
        mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor,
                1, 16);
        mathUtilObj.fillRoundRectStroked(txtVwShow, 0, hlColor,
                1, 16);
        mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, hlColor,
                1, 16);
        mathUtilObj.fillRoundRectBgColor(imgVwRedoStep2, Color.WHITE, 4);
    }

    //-----------------------------------------------------------------------------
    // define positions of textViews
    //-----------------------------------------------------------------------------

    private void defineTxtVwPos(boolean isRow2Def) {
        // Rebuilds positions from the views' current layout. Row 2 is always rebuilt; when
        // isRow2Def is false, rows 1 and 3 are rebuilt too. A fresh map restores every key, so
        // calling this re-arms slots already used. Each x is the row layout's x plus the view's x;
        // row 2 also adds the x of its pair box, because its views sit inside those boxes. Each y
        // is the row layout's y alone, so all slots in a row share one y.
        txtVwPosRow2 = new SparseArray<int[]>();
        if (!isRow2Def) {
            txtVwPosRow1 = new SparseArray<int[]>();
            txtVwPosRow3 = new SparseArray<int[]>();
        }
        for (int i = 0; i < txtVwRow1.length; i++) {
            int[] pos;
            pos = new int[2];
            txtVwRow2[i].getLocationOnScreen(pos);
            txtVwPosRow2.put(i, new int[]{(int) (layoutRow2.getX() +
                    ((View) txtVwRow2[i].getParent()).getX() + txtVwRow2[i].getX()),
                    (int) layoutRow2.getY()});
            if (!isRow2Def) {
                pos = new int[2];
                txtVwRow1[i].getLocationOnScreen(pos);
                txtVwPosRow1.put(i, new int[]{(int) (layoutRow1.getX() +
                        txtVwRow1[i].getX()), (int) layoutRow1.getY()});
                if (i < txtVwRow3.length) {
                    pos = new int[2];
                    txtVwRow3[i].getLocationOnScreen(pos);
                    txtVwPosRow3.put(i, new int[]{(int) (layoutRow3.getX() +
                            txtVwRow3[i].getX()), (int) layoutRow3.getY()});
                }
            }
        }
    }

    //-----------------------------------------------------------------------------
    // dims the paired view of the second group and removes its drag position
    //-----------------------------------------------------------------------------

    private void disableDragGrp(int retViewId) {
        // Finds the other member of a pair by parity: an even index i pairs with i+1 and an odd
        // one with i−1, so 4 gives 5 and 3 gives 2. The partner is dimmed and its key is dropped
        // from the row 2 map, so once one member of a pair is moved to row 3 the other can no
        // longer be dragged.
        int id;
        if ((retViewId % 2) == 0) {
            id = retViewId + 1;
        } else {
            id = retViewId - 1;
        }
        txtVwRow2[id].setAlpha(DULL_ALPHA);
        txtVwPosRow2.remove(id);
    }

    //-----------------------------------------------------------------------------
    // Checks if the keyboard should be displayed on the screen
    //-----------------------------------------------------------------------------

    private boolean dispKeyboard() {
        // Returns true when the root box or any factor input is both focused and enabled, meaning
        // a keypad tap would have somewhere to go. The feedback dismiss action uses this to decide
        // whether to bring the keypad back.
        if (edtTxtOutput.hasFocus() && edtTxtOutput.isEnabled()) {
            return true;
        } else {
            for (int i = 0; i < edtTxtInputArr.length; i++) {
                if (edtTxtInputArr[i].hasFocus() && edtTxtInputArr[i].isEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    //-----------------------------------------------------------------------------
    //Custom toast
    //-----------------------------------------------------------------------------

    private void displayToast(String str) {
        // The close control is re-enabled so its listener fires again; it is disabled when the
        // toast closes.
        txtVwCloseToast.setEnabled(true);
        txtVwToastTxt.setText(str);
        AnimResourceUtil.transFadeView(toastPopup,
                0, 1, 0, 60, 0,
                200, 200, 0, false);
        AnimResourceUtil.fadeView(toastLayout, 0, 1, 0, 200);
    }

    //-----------------------------------------------------------------------------
    // disposeMediaPlayer
    //-----------------------------------------------------------------------------

    private void disposeMediaPlayer() {
        // Sets the screen destroy callback to dispose every view and release the shared media
        // player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    //-----------------------------------------------------------------------------
    // division method
    //-----------------------------------------------------------------------------

    private void divisionMethod(int parseInt) {
        // Accepts only 2, 3 or 5, and only when the value divides the remaining number. For
        // example, on 576, entering 2 makes number 288, puts 2 in row 1 slot 0 and 288 in the
        // first quotient cell, then moves to input 1. Any other value clears the input and shows a
        // toast. After the eighth accepted factor, number is 1 and the drag phase begins.
        if ((parseInt == 2 || parseInt == 3 || parseInt == 5) &&
                (number % parseInt) == 0) {
            number = number / parseInt;
            // Each sign goes between the previous factor and the new one, so sign k lights up with
            // factor k+1; the first factor has no sign before it.
            if (counter > 0) {
                txtVwMSignArr[counter - 1].setAlpha(1);
            }
            txtVwRow1[counter].setAlpha(1);
            txtVwRow1[counter].setText(String.valueOf(parseInt));
            // counter advances here, so the lines below see the index of the next input, and the
            // input just used is counter − 1.
            txtVwDispArr[counter++].setText(String.valueOf(number));
            edtTxtInputArr[counter - 1].setEnabled(false);
            // Moves focus and the keypad's target to the next input, with the cursor at its start.
            if (counter < edtTxtInputArr.length) {
                modEdtTxt = edtTxtInputArr[counter];
                modEdtTxt.setEnabled(true);
                modEdtTxt.setAlpha(1);
                modEdtTxt.requestFocus();
                cursorPos = 0;
            } else {
                // All eight factors are in: hide the keypad, record slot positions now that the
                // rows are laid out, allow dragging, and reveal row 2 with its instruction.
                AnimResourceUtil.scaleFadeView(keypadLayout, 192, 312, 1,
                        0, 200);
                defineTxtVwPos(false);
                dragLayout.setOnTouchListener(new DragTouchListener());
                AnimResourceUtil.fadeView(layoutRow2, 0, 1, 300, 0);
                AnimResourceUtil.fadeView(txtVwHeader2, 0, 1, 300, 0);
                imgVwInstImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_23"));
                AnimResourceUtil.scaleFadeView(instLayout,
                        960, 540, 0, 1, 300);
                instLayout.setEnabled(true);
            }
        } else {
            // The rejected entry is cleared, and the toast explains why using the unchanged
            // remaining number.
            modEdtTxt.setText("");
            cursorPos = 0;
            displayToast(returnTxtString(parseInt, number));
        }
    }

    //-----------------------------------------------------------------------------
    // playMyAudio
    //-----------------------------------------------------------------------------

    private void playMyAudio(int type, final String audioPath, int delay) {
        // Hands the runnable over with the given delay. Once playback ends, the completion
        // listener releases the player it was given.
        postThreadDelayed(new Runnable() {
            public void run() {
                MediaPlayer.OnCompletionListener mediaCompletionListener = new
                        MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mpArg) {
                                mpArg.release();
                            }
                        };
                ResourceUtil.playAudio(audioPath, mediaCompletionListener);
            }
        }, delay);
    }

    //-----------------------------------------------------------------------------
    // reset screen
    //-----------------------------------------------------------------------------

    private void resetScreen() {
        // Restores the opening state: all entries are cleared and dimmed, only the first input is
        // live, rows 2 to 4 and the keypad are hidden, counter, cursor and number return to their
        // starting values, and the first instruction is shown. The position maps are left as they
        // are; they are rebuilt when factorisation next ends.
        checkBtn.setEnabled(true);
        for (int i = 0; i < txtVwRow1.length; i++) {
            edtTxtInputArr[i].setText("");
            edtTxtInputArr[i].setEnabled(false);
            edtTxtInputArr[i].setAlpha(DULL_ALPHA);
            txtVwRow1[i].setText("");
            txtVwRow1[i].setAlpha(DULL_ALPHA);
            txtVwRow2[i].setText("");
            txtVwRow2[i].setAlpha(1);
            txtVwDispArr[i].setText("");
            if (i < txtVwRow3.length) {
                txtVwRow3[i].setText("");
            }
            if (i < txtVwMSignArr.length) {
                txtVwMSignArr[i].setAlpha(DULL_ALPHA);
            }
            if (i < lnVwRow2.length) {
                mathUtilObj.fillRoundRectStroked(lnVwRow2[i], Color.WHITE,
                        Color.parseColor("#E0E0E0"), 1, 0);
            }
        }
        imgVwRedoStep2.setAlpha(DULL_ALPHA);
        imgVwRedoStep2.setEnabled(false);
        edtTxtInputArr[0].setEnabled(true);
        edtTxtInputArr[0].requestFocus();
        edtTxtInputArr[0].setAlpha(1);
        modEdtTxt = edtTxtInputArr[0];
        txtVwHeader2.setVisibility(View.INVISIBLE);
        txtVwHeader3.setVisibility(View.INVISIBLE);
        layoutRow2.setVisibility(View.INVISIBLE);
        layoutRow3.setVisibility(View.INVISIBLE);
        layoutRow4.setVisibility(View.INVISIBLE);
        edtTxtOutput.setText("");
        edtTxtOutput.setEnabled(false);
        keypadLayout.setVisibility(View.INVISIBLE);
        imgVwInstImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_22"));
        AnimResourceUtil.scaleFadeView(instLayout,
                960, 540, 0, 1, 300);
        instLayout.setEnabled(true);
        // As at the start, nothing can be dragged until the next factorisation ends.
        dragLayout.setOnTouchListener(null);
        counter = 0;
        cursorPos = 0;
        isRow1 = true;
        number = (screenNo == SCREEN_NO1) ? 576 : 1600;
        mathUtilObj.fillRoundRectStroked(edtTxtOutput, Color.WHITE,
                Color.parseColor("#CECEBF"), 1, 4);
        // The feedback panel is faded out only if it is showing.
        if (bottomPanel.getVisibility() == View.VISIBLE) {
            AnimResourceUtil.fadeView(feedbackLayout, 1, 0, 300, 300);
            AnimResourceUtil.transFadeView(bottomPanel,
                    1, 0, 0, 0, 0, 60, 300, 0, false);
        }
        feedbackLayout.setEnabled(true);
    }

    //-----------------------------------------------------------------------------
    // check for overlapping views
    //-----------------------------------------------------------------------------

    private int retOverlapVw(SparseArray<int[]> partitionsCovered, int x, int y) {
        // Returns the key of the first slot whose square, 50 dp wide and tall from its stored
        // top-left corner, strictly contains (x, y), or −1 if no slot does. Keys are visited in
        // ascending order, and removed keys can never be hit, so a used slot cannot be picked
        // again.
        int[] loc;
        int widthScaled = ResourceUtil.getDpAsPixelX(50);
        for (int i = 0; i < partitionsCovered.size(); i++) {
            loc = partitionsCovered.get(partitionsCovered.keyAt(i));
            if (x > loc[0] && x < loc[0] + widthScaled &&
                    y > loc[1] && y < loc[1] + widthScaled) {
                return partitionsCovered.keyAt(i);
            }
        }
        return -1;
    }

    //-----------------------------------------------------------------------------
    // return feed back text
    //-----------------------------------------------------------------------------

    private String returnFeedbackTxt(boolean isCorrect) {
        // The checks run in order, and the order matters: txtVwPosRow1 and txtVwPosRow3 are first
        // built when counter reaches eight, so the "not factorised" branch must come before they
        // are read. Any row 1 key left means pairing is unfinished, and any row 3 key left means
        // grouping is unfinished. After that, an empty root box is reported, and then a wrong
        // value.
        if (isCorrect) {
            return "Well Done! That is correct.";
        } else if (counter < edtTxtInputArr.length) {
            return "You have not factorised the number.";
        } else if (txtVwPosRow1.size() != 0) {
            // Walks the pairs two views at a time. Any pair with an empty side has its box
            // outlined in the incorrect colour at width 2, and the flag lets the next drag restore
            // the plain outline.
            for (int i = 0; i < txtVwRow2.length; i += 2) {
                if (ViewHelper.equalsTextViewString(txtVwRow2[i], "") ||
                        ViewHelper.equalsTextViewString(txtVwRow2[i + 1], "")) {
                    isStrokedRow2 = true;
                    mathUtilObj.fillRoundRectStroked(lnVwRow2[i / 2], Color.WHITE,
                            ctx.getResources().getColor(R.color.l07_incorrect), 2, 0);
                }
            }
            return "You have not paired all the factors of the number.";
        } else if (txtVwPosRow3.size() != 0) {
            return "You have not grouped all the factors of the square root.";
        }
        if (ViewHelper.equalsEditTextString(edtTxtOutput, "")) {
            return "You have not entered the square root.";
        }
        return "This is not the square root of the number.";
    }

    //-----------------------------------------------------------------------------
    // returns the toast text
    //-----------------------------------------------------------------------------

    private String returnTxtString(int number2Divide, int number) {
        // Explains a rejected factor, checking for 0 first, then non-primes, then primes that do
        // not divide. On 576, 4 gives the not-prime message and 7 gives "The prime number 7 is not
        // a factor of 576.". Entering 2 when the remaining number is 9 gives the same form with 9.
        // An entry of 1 is reported as not prime.
        if (number2Divide == 0) {
            return "Division by 0 is not defined.";
        } else if (!checkIfPrime(number2Divide)) {
            return "This is not a prime number. The factors must be prime numbers.";
        }
        return ViewHelper.concatStringIntStringIntString(
                "The prime number ", number2Divide, " is not a factor of ", number,
                ".");
    }

    //-----------------------------------------------------------------------------
    // Validating drop group to ensure similar numbers are paired together
    //-----------------------------------------------------------------------------

    private boolean validateDropGroup(int index) {
        // A drop on row 2 slot index is allowed when the other slot of its pair is empty or holds
        // the same number as the dragged one. Dropping 3 on slot 6 fails while slot 7 shows 2, and
        // succeeds while slot 7 is empty.
        String dragValue = txtVwDrag.getText().toString(),
                dropValue = ((index % 2) == 0) ? txtVwRow2[index + 1].getText().toString() :
                        txtVwRow2[index - 1].getText().toString();
        return (dropValue.equals("") || dropValue.equals(dragValue)) ? true : false;
    }

    //-----------------------------------------------------------------------------
    // Drag Touch Listener
    //-----------------------------------------------------------------------------

    class DragTouchListener implements OnTouchListener {

        public DragTouchListener() {}

        /**
         * On down, picks the slot under the finger from the current source row and lifts a copy of
         * it into txtVwDrag; on move, the copy follows the finger. On up, it looks for a free slot
         * in the next row under a point shifted 10 dp left and 20 dp up, and either places the
         * value there or restores the source. Returning true consumes the whole gesture, so move
         * and up events keep arriving.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            SparseArray<int[]> txtVwPos;
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The source is row 1 during the pairing phase and row 2 during the grouping
                    // phase.
                    txtVwPos = (isRow1) ? txtVwPosRow1 : txtVwPosRow2;
                    TextView[] txtVwCur = (isRow1) ? txtVwRow1 : txtVwRow2;
                    retVwId = retOverlapVw(txtVwPos, (int) event.getX(), (int) event.getY());
                    if (retVwId != -1) {
                        txtVwDrag.setVisibility(View.VISIBLE);
                        txtVwCur[retVwId].setAlpha(DULL_ALPHA);
                        txtVwDrag.setText(txtVwCur[retVwId].getText());
                        mathUtilObj.fillRoundRectStroked(txtVwDrag, Color.WHITE,
                                Color.parseColor("#E0E0E0"), 1, 0);
                        txtVwDrag.setX(txtVwPos.get(retVwId)[0]);
                        // The floating copy starts 40 dp above its slot, the same vertical offset
                        // the move step keeps.
                        txtVwDrag.setY(txtVwPos.get(retVwId)[1] - ResourceUtil.getDpAsPixelX(40));
                        // Any red outlines from the last check are cleared as soon as a new drag
                        // starts.
                        if (isStrokedRow2) {
                            for (int i = 0; i < lnVwRow2.length; i++) {
                                mathUtilObj.fillRoundRectStroked(lnVwRow2[i], Color.WHITE,
                                        Color.parseColor("#E0E0E0"), 1, 0);
                            }
                            isStrokedRow2 = false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (retVwId != -1) {
                        // Keeps the copy 20 dp left of and 40 dp above the finger.
                        txtVwDrag.setX(event.getX() - ResourceUtil.getDpAsPixelX(20));
                        txtVwDrag.setY(event.getY() - ResourceUtil.getDpAsPixelX(40));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (retVwId != -1) {
                        txtVwPos = (isRow1) ? txtVwPosRow1 : txtVwPosRow2;
                        SparseArray<int[]> txtVwNext = (isRow1) ? txtVwPosRow2 : txtVwPosRow3;
                        txtVwCur = (isRow1) ? txtVwRow1 : txtVwRow2;
                        TextView[] txtVwNextArr = (isRow1) ? txtVwRow2 : txtVwRow3;
                        int retId = retOverlapVw(txtVwNext, (int) event.getX() -
                                ResourceUtil.getDpAsPixelX(10), (int) event.getY() -
                                ResourceUtil.getDpAsPixelX(20));
                        txtVwDrag.setVisibility(View.INVISIBLE);
                        // Only drops into row 2 are checked for matching values; a drop into row 3
                        // is accepted on any free slot.
                        boolean validate = (isRow1 && retId != -1) ? validateDropGroup(retId) : true;
                        if (retId != -1 && validate) {
                            // Both keys are removed: the source can no longer be dragged, and the
                            // target can no longer receive a drop.
                            txtVwPos.remove(retVwId);
                            txtVwNext.remove(retId);
                            txtVwNextArr[retId].setText(txtVwDrag.getText());
                            if (!isRow1) {
                                // Moving one member of a pair to row 3 also retires its partner.
                                disableDragGrp(retVwId);
                            } else {
                                imgVwRedoStep2.setAlpha(1);
                                imgVwRedoStep2.setEnabled(true);
                            }
                            // When row 1 is empty, the source switches to row 2. The row 2 map is
                            // rebuilt, so every filled row 2 view becomes draggable even though
                            // its key was removed when it was filled.
                            if (txtVwPosRow1.size() == 0 && isRow1) {
                                isRow1 = false;
                                defineTxtVwPos(true);
                            }
                            // Runs only while row 3 is not yet visible. It reveals rows 3 and 4
                            // with their instruction and switches redo off, since pairing is over.
                            if (txtVwPosRow1.size() == 0 && !isRow1 && layoutRow3.getVisibility() != View.VISIBLE) {
                                AnimResourceUtil.fadeView(layoutRow3, 0, 1, 300, 0);
                                AnimResourceUtil.fadeView(layoutRow4, 0, 1, 300, 0);
                                AnimResourceUtil.fadeView(txtVwHeader3, 0, 1, 300, 0);
                                imgVwInstImg.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_24"));
                                AnimResourceUtil.scaleFadeView(instLayout,
                                        960, 540, 0, 1, 300);
                                instLayout.setEnabled(true);
                                imgVwRedoStep2.setAlpha(DULL_ALPHA);
                                imgVwRedoStep2.setEnabled(false);
                            }
                            // When all four row 3 slots are filled, the root box opens and the
                            // keypad returns for typing the root. While isRow1 is true,
                            // txtVwPosRow3 still holds its four keys, so this stays false.
                            if (txtVwPosRow3.size() == 0) {
                                edtTxtOutput.setEnabled(true);
                                edtTxtOutput.requestFocus();
                                modEdtTxt = edtTxtOutput;
                                cursorPos = 0;
                                AnimResourceUtil.scaleFadeView(keypadLayout,
                                        192, 312, 0, 1,
                                        200);
                            }
                        } else {
                            // A missed or refused drop returns the source to full alpha. The toast
                            // appears only for a mismatched pair, not for a drop outside any slot.
                            txtVwCur[retVwId].setAlpha(1);
                            if (!validate) {
                                displayToast("You cannot pair different numbers.");
                            }
                        }
                        // Ends the drag, so later move and up events are ignored until the next
                        // down lands on a slot.
                        retVwId = -1;
                    }
                    break;
            }
            return true;
        }
    }

    //-----------------------------------------------------------------------------
    // EditText Touch Listener
    //-----------------------------------------------------------------------------

    class EditTextTouchListener implements OnTouchListener {

        public EditTextTouchListener() {}

        /**
         * Replaces the system keyboard with the custom keypad. On down, it focuses the field and
         * hides the soft input; on up, it records the cursor and points the keypad at this field.
         * Returning true keeps the EditText's own touch handling from running. Disabled inputs get
         * no touches, because Android skips the touch listeners of disabled views.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    view.requestFocus();
                    ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                    break;
                case android.view.MotionEvent.ACTION_UP:
                    EditText editTxt = (EditText) view;
                    // The keypad inserts at the point where the learner tapped in the text.
                    cursorPos = editTxt.getSelectionStart();
                    if (keypadLayout.getVisibility() == View.INVISIBLE) {
                        AnimResourceUtil.scaleFadeView(keypadLayout
                                , 192, 312, 0, 1, 200);
                    }
                    modEdtTxt = editTxt;
                    modStr = modEdtTxt.getText().toString();
                    break;
            }
            return true;
        }
    }

    //-----------------------------------------------------------------------------
    // Keypad Touch Listener
    //-----------------------------------------------------------------------------

    class KeypadTouchListener implements OnTouchListener {

        public KeypadTouchListener() {}

        /**
         * On down, swaps in a pressed image for the key; on up, restores the normal image and
         * acts. The switch matches by view id, so its default branch covers all ten digit keys
         * even though it is written before the backspace case.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            String hlImgPath;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hlImgPath = ((view == imgVwEnter) ? "t1_03_41" :
                        ((view == imgVwBkSp) ? "t1_03_35" : "t1_03_39"));
                view.setBackground(new BitmapDrawable(ctx.getResources(),
                        ResourceUtil.getPngBitmap(hlImgPath)));

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (view.getId()) {
                    case R.id.imageViewEnter:
                        view.setBackground(new BitmapDrawable(ctx.getResources(),
                                ResourceUtil.getPngBitmap("t1_03_40")));
                        // When the root box has focus, enter only hides the keypad; the answer is
                        // judged by the check button.
                        if (edtTxtOutput.hasFocus()) {
                            AnimResourceUtil.scaleFadeView(keypadLayout
                                    , 192, 312, 1, 0, 200);
                            return true;
                        }
                        // An empty input is ignored. Otherwise its one- or two-digit text is
                        // parsed, so "07" becomes 7, and divisionMethod judges the value for the
                        // input at counter.
                        if (!ViewHelper.equalsEditTextString(edtTxtInputArr[counter], "")) {
                            divisionMethod(Integer.parseInt(
                                    edtTxtInputArr[counter].getText().toString()));
                        }
                        return true;
                    default:
                        view.setBackground(new BitmapDrawable(ctx.getResources(),
                                ResourceUtil.getPngBitmap("t1_03_38")));
                        // Entries are capped at two characters; further digits are dropped.
                        if (ViewHelper.editTextLength(modEdtTxt) >= 2) {
                            return true;
                        }
                        cursorPos = mathUtilObj.appendText(modEdtTxt,
                                ((TextView) view).getText().toString(), cursorPos);
                        break;
                    case R.id.imageViewBckSp:
                        view.setBackground(new BitmapDrawable(ctx.getResources(),
                                ResourceUtil.getPngBitmap("t1_03_34")));
                        cursorPos = mathUtilObj.delText(modEdtTxt, cursorPos);
                        break;
                }
                // Enter returns before reaching this line, so only digits and backspace refresh
                // modStr.
                modStr = modEdtTxt.getText().toString();
            }
            return true;
        }
    }

    //-----------------------------------------------------------------------------
    // Tools Touch Listener
    //-----------------------------------------------------------------------------

    class ToolsTouchListener implements OnTouchListener {

        public ToolsTouchListener() {}

        /**
         * On down, draws the pressed look for the touched control; on up, restores it and acts by
         * view id. Each action also calls setEnabled on the views it shows or hides, which decides
         * whether their taps reach this listener.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int id;
            String hlImgPath;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (view.getId()) {
                    case R.id.checkImage:
                        hlImgPath = "t2_06_02";
                        checkBtn.setImageBitmap(ResourceUtil.getPngBitmap(hlImgPath));
                        break;
                    case R.id.infoBtn:
                        hlImgPath = "t2_06_06";
                        infoBtn.setImageBitmap(ResourceUtil.getPngBitmap(hlImgPath));
                        break;
                    case R.id.resetbutton:
                        mathUtilObj.fillRoundRectStroked(txtVwReset, 0,
                                hlColor, 2, 16);
                        break;
                    case R.id.showbutton:
                        mathUtilObj.fillRoundRectStroked(txtVwShow, 0,
                                hlColor, 2, 16);
                        break;
                    case R.id.imageViewRedoStep2:
                        mathUtilObj.fillRoundRectBgColor(imgVwRedoStep2, hlColor, 4);
                        break;
                    case R.id.textViewCloseToast:
                        mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0,
                                hlColor, 2, 16);
                        break;
                    default:
                        break;
                    case R.id.imageViewCloseAns:
                        hlImgPath = "t2_06_21";
                        imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap(hlImgPath));
                        break;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (view.getId()) {
                    case R.id.checkImage:
                        checkBtn.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_01"));
                        // 24 × 24 = 576 and 40 × 40 = 1600, so the expected root follows the
                        // screen's number; the entry is compared as text.
                        String ans = (screenNo == SCREEN_NO1) ? "24" : "40";
                        edtTxtOutput.setEnabled(false);
                        boolean isCorrect = ViewHelper.equalsEditTextString(edtTxtOutput, ans);
                        // The chosen colour fills the feedback strip and outlines the root box.
                        id = (isCorrect) ? R.color.l07_correct : R.color.l07_incorrect;
                        int color = ctx.getResources().getColor(id);
                        txtVwOutput.setText(returnFeedbackTxt(isCorrect));
                        txtVwOutput.setBackgroundColor(color);
                        mathUtilObj.fillRoundRectStroked(edtTxtOutput, Color.WHITE,
                                color, 1, 4);
                        AnimResourceUtil.fadeView(feedbackLayout, 0, 1, 300, 0);
                        AnimResourceUtil.transFadeView(bottomPanel, 0, 1, 0, 60, 0,
                                0, 300, 300, false);
                        checkBtn.setEnabled(false);
                        // The retry hint is shown only for a wrong answer, and only then does the
                        // feedback layer stay tappable, so a tap can dismiss it.
                        findViewById(R.id.textViewFeedbackInst).setVisibility((isCorrect) ?
                                View.INVISIBLE : View.VISIBLE);
                        feedbackLayout.setEnabled(!isCorrect);
                        // The keypad is hidden while feedback is shown.
                        if (keypadLayout.getVisibility() == View.VISIBLE) {
                            AnimResourceUtil.scaleFadeView(keypadLayout
                                    , 192, 312, 1, 0, 200);
                        }
                        break;
                    case R.id.infoBtn:
                        infoBtn.setImageBitmap(ResourceUtil.getPngBitmap("t2_06_05"));
                        // Info stays disabled until the instruction layer is tapped away.
                        infoBtn.setEnabled(false);
                        instLayout.setEnabled(true);
                        AnimResourceUtil.scaleFadeView(instLayout,
                                960, 540, 0, 1, 300);
                        if (keypadLayout.getVisibility() == View.VISIBLE) {
                            AnimResourceUtil.scaleFadeView(keypadLayout,
                                    192, 312, 1, 0, 200);
                        }
                        break;
                    case R.id.resetbutton:
                        mathUtilObj.fillRoundRectStroked(txtVwReset, 0, hlColor,
                                1, 16);
                        resetScreen();
                        break;
                    case R.id.showbutton:
                        mathUtilObj.fillRoundRectStroked(txtVwShow, 0, hlColor,
                                1, 16);
                        AnimResourceUtil.scaleFadeView(ansLayout,
                                480, 270, 0, 1, 300);
                        txtVwShow.setEnabled(false);
                        imgVwCloseAns.setEnabled(true);
                        break;
                    case R.id.instLayout:
                        AnimResourceUtil.scaleFadeView(instLayout,
                                960, 540, 1, 0, 300);
                        instLayout.setEnabled(false);
                        infoBtn.setEnabled(true);
                        // The keypad comes back only during factorisation, that is, when it is
                        // hidden and row 2 has not yet been revealed.
                        if (keypadLayout.getVisibility() != View.VISIBLE &&
                                layoutRow2.getVisibility() != View.VISIBLE) {
                            AnimResourceUtil.scaleFadeView(keypadLayout,
                                    192, 312, 0, 1, 200);
                        }
                        break;
                    case R.id.imageViewRedoStep2:
                        mathUtilObj.fillRoundRectBgColor(imgVwRedoStep2, Color.WHITE, 4);
                        // Undoes all row 2 pairing. Rebuilding all three maps restores every row 1
                        // source and row 2 target, row 1 views return to full alpha, and row 2 is
                        // emptied. Redo is enabled only after a row 1 drop and switched off when
                        // row 3 is revealed or the screen is reset, so this runs only while isRow1
                        // is true.
                        defineTxtVwPos(false);
                        for (int i = 0; i < txtVwRow2.length; i++) {
                            txtVwRow1[i].setAlpha(1);
                            txtVwRow2[i].setText("");
                            if (i < lnVwRow2.length) {
                                mathUtilObj.fillRoundRectStroked(lnVwRow2[i], Color.WHITE
                                        , Color.parseColor("#E0E0E0"), 1, 0);
                            }
                        }
                        break;
                    case R.id.feedbackLayout:
                        // Closes the feedback and lets the learner try again.
                        AnimResourceUtil.fadeView(feedbackLayout, 1, 0, 300, 300);
                        AnimResourceUtil.transFadeView(bottomPanel, 1, 0, 0, 0,
                                0, 60, 300, 0, false);
                        mathUtilObj.fillRoundRectStroked(edtTxtOutput, Color.WHITE,
                                Color.parseColor("#CECEBF"), 1, 4);
                        checkBtn.setEnabled(true);
                        // The root box is reopened only once factorisation has ended and row 3 is
                        // full. The map is null until factorisation first ends.
                        if (counter == edtTxtInputArr.length && txtVwPosRow3 != null
                                && txtVwPosRow3.size() == 0) {
                            edtTxtOutput.setEnabled(true);
                        }
                        feedbackLayout.setEnabled(false);
                        // The keypad reappears only if a live input or the root box has focus.
                        if (keypadLayout.getVisibility() != View.VISIBLE &&
                                dispKeyboard()) {
                            AnimResourceUtil.scaleFadeView(keypadLayout,
                                    192, 312, 0, 1, 200);
                        }
                        break;
                    case R.id.textViewCloseToast:
                        mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, hlColor,
                                1, 16);
                        AnimResourceUtil.transFadeView(toastPopup,
                                1, 0, 0, 0, 0, 60,
                                200, 0, false);
                        AnimResourceUtil.fadeView(toastLayout, 1, 0, 200,
                                200);
                        // Disabled so that taps on the hidden toast do nothing until displayToast
                        // enables it again.
                        txtVwCloseToast.setEnabled(false);
                        break;
                    case R.id.imageViewCloseAns:
                        hlImgPath = "t2_06_20";
                        imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap(hlImgPath));
                        AnimResourceUtil.scaleFadeView(ansLayout, 480, 270, 1, 0, 300);
                        // Show and close swap their enabled states, so only one of them responds
                        // at a time.
                        txtVwShow.setEnabled(true);
                        imgVwCloseAns.setEnabled(false);
                        break;
                }
            }
            return true;
        }
    }
}
