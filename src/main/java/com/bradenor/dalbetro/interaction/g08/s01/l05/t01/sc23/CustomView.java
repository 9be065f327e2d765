/*
 * Runs a pie-chart exercise. The learner types the degrees for each row of a data table into edit
 * fields, using an on-screen keypad in place of the soft keyboard, and a running total is shown.
 * On Check, a pie is drawn only when the total is exactly 360, and each entry is then marked
 * against a fixed answer set. The constructor inflates the layout, binds views and listeners in
 * declareParams, fills the table in initValues, then animates the panels in. The keypad and field
 * listeners share modEdtTxt, modStr and cursorPos to track which field is being edited. A screenNo
 * equal to SCNO1 selects a four-row variant; any other value selects six rows.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t01.sc23;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

/**
 * Extends DisposableRelativeLayout so the destroy listener registered in disposeMediaPlayer can
 * call disposeAll on this view.
 */
public class CustomView extends DisposableRelativeLayout {

    /**
     * Compared with SCNO1 throughout to pick the row count, answers, colours, images and layout
     * offsets.
     */
    public int screenNo;

    public Context ctx;

    /**
     * Loaded from resources in declareParams. edtDefColor is the idle field border, highltColor
     * the pressed border and button outline, correctColor and incorrectColor tint the bottom panel
     * after marking, and hlColor outlines the toast's close button.
     */
    public int edtDefColor, correctColor, incorrectColor, highltColor, hlColor;

    /**
     * Screen number that selects the four-row variant; any other screenNo gets the six-row
     * variant.
     */
    public final int SCNO1 = 123;

    public CanvasResourceUtil canvasObj;
    public MathsResourceUtil mathUtilObj;

    public RelativeLayout rootContainer;

    public RelativeLayout keypadLayout, showAnsLayout, toastLayout, canvasLayout;
    public LinearLayout bottomPanel, instLayout, toastPopup;
    public ImageView imgVwCheck, imgVwCloseInst, imgVwCloseAns, imgVwBkSp, imgVwEnter, imgVwRespArr[];
    public TextView txtVwReset, txtVwShowAns, txtVwCloseToast, txtVwInst, txtVwSum, txtVwToast;
    /**
     * txtVwTable holds eight table rows of two cells each: row 0 is the header, rows 1 to 6 are
     * categories and row 7 is the total row. keypadTxtVw holds the ten digit keys.
     */
    public TextView txtVwTable[][], keypadTxtVw[];
    /**
     * modEdtTxt is the field that digit, backspace and Enter keys currently act on; it stays null
     * until a field is tapped.
     */
    public EditText edtTxtDegrees[], modEdtTxt;
    /**
     * modStr mirrors modEdtTxt's text after each keypad action. colorArr gives one colour per
     * category row, used both for the row background and for its pie slice.
     */
    public String modStr, colorArr[];
    /**
     * Set by generateShowAns and not cleared by resetScreen, so the answer snapshot is built only
     * on the first press of Reset or Show Answer.
     */
    public boolean isShowAns;

    /**
     * Number of active fields, 4 or 6. It bounds Enter navigation and the all-filled check.
     */
    public int edtTxtLen;
    /**
     * Insertion index inside modEdtTxt used by the keypad's appendText and delText calls. Whenever
     * focus is moved from code, it is reset to 0.
     */
    public int cursorPos;

    /**
     * True once a pie has been drawn for a 360 total. While it is true, closing the answer panel
     * keeps the fields disabled.
     */
    public boolean isDrawPie;
    /**
     * Pixel radius from 160 dp. The canvas is sized 2 × ARC_RADIUS square, and the base circle is
     * centred at (ARC_RADIUS, ARC_RADIUS).
     */
    public final int ARC_RADIUS = ResourceUtil.getDpAsPixelX(160);

    public CustomView(Context context, int screenNo) {
        super(context);
        LayoutInflater layInf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) layInf.inflate(R.layout.cbse_g08_s01_l05_t01_sc23, null);
        // rootContainer must be attached before declareParams, because the findViewById calls
        // there search this view's children.
        this.addView(rootContainer);

        ResourceUtil.forceGcAndNotify();

        // ctx and screenNo must be set before declareParams, which reads both to load colours and
        // choose the variant.
        this.ctx = context;
        this.screenNo = screenNo;
        declareParams();
        // Runs after declareParams because it uses imgVwRespArr, txtVwTable, colorArr and
        // keypadLayout, which are bound there.
        initValues();
        animateScreen();

        disposeMediaPlayer();
    }

    /**
     * Entrance animation run once from the constructor. It slides and fades the top panel, then
     * fades in the graph area and the check button with increasing timing arguments.
     */
    private void animateScreen() {
        AnimResourceUtil.transFadeView(findViewById(R.id.topPanel), 0.0f, 1.0f, 0, -90, 0, 0, 450, 500, false);
        AnimResourceUtil.fadeView(findViewById(R.id.graphLayout), 0.0f, 1.0f, 500, 1000);
        AnimResourceUtil.fadeView(imgVwCheck, 0.0f, 1.0f, 500, 1500);
    }

    /**
     * Makes editText the keypad target and requests focus for it. It reloads modStr and sets
     * cursorPos to 0, so the next digit is inserted at the start.
     */
    private void changeFocusEditText(EditText editText) {
        modEdtTxt = editText;
        modEdtTxt.requestFocus();
        modStr = modEdtTxt.getText().toString();
        cursorPos = 0;
    }

    /**
     * Returns true for every event, so the field's own touch handling is skipped and editing goes
     * only through the keypad. Down highlights the border and hides the soft keyboard. Up restores
     * the border, takes the cursor from the selection start, shows the keypad, makes this field
     * the keypad target and enables Enter.
     */
    class EditTextTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    v.requestFocus();
                    // The soft keyboard is hidden because digits come from the custom keypad.
                    InputMethodManager inputMgr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    mathUtilObj.fillRoundRectStroked(v, Color.WHITE, highltColor, 2, 4f);
                    break;

                case MotionEvent.ACTION_UP:
                    mathUtilObj.fillRoundRectStroked(v, Color.WHITE, edtDefColor, 2, 4f);
                    cursorPos = ((EditText) v).getSelectionStart();
                    // The keypad is animated in only when it is hidden, so tapping another field
                    // while it is open does not replay the animation.
                    if (keypadLayout.getVisibility() == View.INVISIBLE) {
                        AnimResourceUtil.scaleFadeView(keypadLayout, 0, 312, 0, 1, 200);
                    }
                    modEdtTxt = (EditText) v;
                    modStr = modEdtTxt.getText().toString();
                    imgVwEnter.setEnabled(true);
                    break;
            }
            return true;
        }
    }

    /**
     * Runs on both gaining and losing focus. The total therefore refreshes whenever focus moves
     * between fields, including moves made by Enter or resetScreen.
     */
    class EdtTxtFocusChangeListener implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            InputMethodManager inputMgr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);

            dispSum();
        }

    }

    /**
     * Shared by the ten digit keys, backspace and Enter. On down it swaps in a pressed background
     * chosen by which view it is. On up it restores the background and acts according to the view
     * id.
     */
    class KeypadTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                String testImg = "t1_03_39";
                if (v == imgVwEnter) {
                    testImg = "t1_03_41";
                } else if (v == imgVwBkSp) {
                    testImg = "t1_03_35";
                }
                v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap(testImg)));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.imageViewBckSp:
                        v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_34")));
                        // delText removes a character from modEdtTxt and returns the new cursor
                        // position.
                        cursorPos = mathUtilObj.delText(modEdtTxt, cursorPos);
                        break;
                    case R.id.imageViewEnter:
                        v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_40")));
                        // While any of the first edtTxtLen fields is empty, Enter moves focus to
                        // the field after the focused one. For example, with four fields and focus
                        // on index 1, index 2 receives focus. When the last active field is
                        // focused, nothing matches and focus stays. Once every field is filled,
                        // the keypad hides, Enter disables and Check becomes enabled.
                        if (!isAllEdtTxtFilled()) {
                            for (int i = 0; i < edtTxtLen - 1; i++) {
                                if (edtTxtDegrees[i].hasFocus()) {
                                    edtTxtDegrees[i + 1].requestFocus();
                                    modEdtTxt = edtTxtDegrees[i + 1];
                                    modStr = modEdtTxt.getText().toString();
                                    cursorPos = 0;
                                    break;
                                }
                            }
                        } else {
                            AnimResourceUtil.scaleFadeView(keypadLayout, 0, 312, 1, 0, 200);
                            imgVwEnter.setEnabled(false);
                            imgVwCheck.setEnabled(true);
                            imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
                        }

                        // Returns early because modStr was already updated in the loop when focus
                        // moved.
                        dispSum();
                        return true;
                    default:
                        v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t1_03_38")));
                        String valStr = modEdtTxt.getText().toString();
                        int decIndex;
                        // Caps the field length: three characters without a decimal point, four
                        // with one. For example, "36" (length 2) accepts a digit and becomes
                        // "360"; a further digit is then ignored.
                        if (valStr.contains(".")) {
                            decIndex = 4;
                        } else {
                            decIndex = 3;
                        }

                        valStr = modEdtTxt.getText().toString();
                        if (valStr.length() >= decIndex) {
                            return true;
                        }

                        // appendText inserts the key's label at cursorPos and returns the advanced
                        // cursor.
                        cursorPos = mathUtilObj.appendText(modEdtTxt, ((TextView) v).getText().toString(), cursorPos);
                        break;
                }
                // Keeps modStr in step with the field after a backspace or digit.
                modStr = modEdtTxt.getText().toString();
            }
            return true;
        }
    }

    /**
     * Shared by Check, the two close buttons, Reset, Show Answer and the toast's close text. It is
     * also set on toastLayout and showAnsLayout, whose ids match no case, so touches on those
     * overlays are consumed and do nothing.
     */
    class ToolsTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                String testImg = "t1_03_19";
                // The defaults cover the Check button; the two close buttons override the view and
                // the pressed image.
                ImageView imgView = imgVwCheck;
                switch (v.getId()) {
                    case R.id.imageViewCheck:
                        imgView = imgVwCheck;
                        break;
                    case R.id.imageViewCloseInst:
                        imgView = imgVwCloseInst;
                        testImg = "t1_03_29";
                        break;
                    case R.id.imageViewCloseAns:
                        imgView = imgVwCloseAns;
                        testImg = "t1_03_31";
                        break;
                    // Reset and Show Answer share the down handling. The outline is redrawn with
                    // width 2, against 1 on up, and the answer snapshot is built the first time
                    // either is pressed.
                    case R.id.textViewReset:
                    case R.id.textViewShowAns:
                        mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, highltColor, 2, 16f);
                        if (!isShowAns) {
                            generateShowAns();
                        }
                        return true;
                    case R.id.textViewCloseToast:
                        mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, hlColor, 2, 16f);
                        return true;
                    default:
                        return true;
                }
                // Reached only for the three image buttons; every other case has already returned.
                imgView.setImageBitmap(ResourceUtil.getPngBitmap(testImg));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    // Check disables itself and enables closing the instruction before drawPie. If
                    // the total is not 360, drawPie re-enables nothing, so Check stays disabled
                    // until Enter enables it again.
                    case R.id.imageViewCheck:
                        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));
                        imgVwCloseInst.setEnabled(true);
                        imgVwCheck.setEnabled(false);
                        drawPie();
                        break;
                    // Closing the result reopens only the wrong fields and re-enables Check for
                    // another attempt.
                    case R.id.imageViewCloseInst:
                        imgVwCloseInst.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_28"));
                        AnimResourceUtil.transFadeView(instLayout, 1, 0, 0, 0, 0, 50, 300, 0, false);
                        enableIncorrectEdtTxt();
                        imgVwCloseInst.setEnabled(false);
                        imgVwCheck.setEnabled(true);
                        break;
                    // While the answer panel is open, all fields are disabled and the keypad is
                    // hidden if it was visible.
                    case R.id.textViewShowAns:
                        mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, highltColor, 1, 16f);
                        AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 0, 1, 500);
                        txtVwShowAns.setEnabled(false);
                        imgVwCloseAns.setEnabled(true);

                        for (int i = 0; i < edtTxtDegrees.length; i++) {
                            edtTxtDegrees[i].setEnabled(false);
                        }
                        if (keypadLayout.getVisibility() == View.VISIBLE) {
                            AnimResourceUtil.scaleFadeView(keypadLayout, 0, 312, 1, 0, 200);
                        }
                        break;
                    // Fields are re-enabled only when no pie has been drawn, so a checked attempt
                    // stays locked until Reset.
                    case R.id.imageViewCloseAns:
                        imgVwCloseAns.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_30"));
                        AnimResourceUtil.scaleFadeView(showAnsLayout, 480, 270, 1, 0, 500);
                        txtVwShowAns.setEnabled(true);
                        imgVwCloseAns.setEnabled(false);

                        canvasLayout.setEnabled(true);
                        for (int i = 0; i < edtTxtDegrees.length; i++) {
                            edtTxtDegrees[i].setEnabled(!isDrawPie);
                        }
                        break;
                    case R.id.textViewReset:
                        mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, highltColor, 1, 16f);
                        resetScreen();
                        break;
                    case R.id.textViewCloseToast:
                        mathUtilObj.fillRoundRectStroked(v, Color.TRANSPARENT, hlColor, 1, 16f);
                        AnimResourceUtil.fadeView(toastLayout, 1, 0, 300, 0);
                        AnimResourceUtil.transFadeView(toastPopup, 1, 0, 0, 0, 0, 60, 200, 0, false);
                        break;
                }
            }
            return true;
        }
    }

    /**
     * Fades in the toast overlay and slides the popup in before setting its message.
     */
    private void createToast(String text) {
        AnimResourceUtil.fadeView(toastLayout, 0, 1, 300, 0);
        AnimResourceUtil.transFadeView(toastPopup, 0, 1, 0, 60, 0, 0, 300, 0, false);
        txtVwToast.setText(text);
    }

    /**
     * Sums every non-empty field with Integer.parseInt. The local modStr shadows the field, so the
     * keypad state is untouched. For example, "90", "90", "" and "" show "180°". A total of 0
     * leaves the previous label unchanged.
     */
    private void dispSum() {
        int numVal = 0;
        int sum = 0;
        String modStr;
        for (int i = 0; i < edtTxtDegrees.length; i++) {

            modStr = edtTxtDegrees[i].getText().toString();
            if (!modStr.equals("")) {
                numVal = Integer.parseInt(modStr);
                sum += numVal;
            }
        }
        if (sum > 0) {
            txtVwSum.setText(String.valueOf(sum) + "°");
        }
    }

    /**
     * Draws only when the fields total exactly 360. Each slice starts at the total of the earlier
     * rows, offset by -90 before being passed, and uses the row's own value as the third angle
     * argument. For example, 90, 90, 90, 90 give starts of -90, 0, 90, 180, each with 90. Any
     * other total shows a toast and leaves the fields editable.
     */
    private void drawPie() {
        dispSum();

        String modStr;
        int[] values;
        int numVal = 0;
        int sum = 0;

        for (int i = 0; i < edtTxtDegrees.length; i++) {
            if (!ViewHelper.equalsEditTextString(edtTxtDegrees[i], "")) {
                numVal = Integer.parseInt(edtTxtDegrees[i].getText().toString());
                sum += numVal;
            }
        }
        if (sum == 360) {
            isDrawPie = true;
            imgVwCheck.setEnabled(false);
            imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_18"));

            if (keypadLayout.getVisibility() == View.VISIBLE) {
                AnimResourceUtil.scaleFadeView(keypadLayout, 0, 312, 1, 0, 200);
            }
            int lenVal = edtTxtDegrees.length;
            // On the four-row screen only the first four fields become slices; otherwise all six
            // do.
            if (screenNo == SCNO1) {
                lenVal = 4;
            }

            values = new int[lenVal];
            int startAngle = 0;
            for (int i = 0; i < values.length; i++) {
                modStr = edtTxtDegrees[i].getText().toString();
                edtTxtDegrees[i].setEnabled(false);
                values[i] = !modStr.equals("") ? Integer.parseInt(modStr) : 0;
                // retSum(i - 1) re-adds the earlier rows on each pass, giving that slice's start
                // angle.
                startAngle = i == 0 ? 0 : retSum(i - 1);
                int endAngle = values[i];

                canvasObj.createFillArc(ctx, canvasLayout, new int[]{0, 0}, Color.parseColor(
                                colorArr[i]),
                        ARC_RADIUS, startAngle - 90, endAngle, 255);

            }
            // Marking runs only after a successful draw, so every evaluated attempt already totals
            // 360.
            evaluateResponse();
        } else {
            createToast("The sum is not 360 degrees.");
        }
    }

    /**
     * Returns the total of fields 0 through endInd inclusive, counting empty fields as zero. For
     * example, endInd 1 with "60" and "90" returns 150.
     */
    private int retSum(int endInd) {
        int sum = 0;
        String modStr;
        int numVal;
        for (int i = 0; i <= endInd; i++) {
            modStr = edtTxtDegrees[i].getText().toString();
            if (!modStr.equals("")) {
                numVal = Integer.parseInt(modStr);
                sum += numVal;
            }
        }

        return sum;
    }

    /**
     * Builds an image of the table filled with the correct answers. It saves the learner's entries
     * and total, writes the answers and "360°", hides column4, snapshots the table into ivSnap,
     * shows column4 again, then restores the entries and total. It also disables the canvas and
     * sets isShowAns.
     */
    private void generateShowAns() {
        isShowAns = true;
        canvasLayout.setEnabled(false);
        String showAnsStr[] = new String[edtTxtDegrees.length];
        String ansStr[];
        if (screenNo == SCNO1) {
            ansStr = new String[]{"90", "90", "90", "90"};
        } else {
            ansStr = new String[]{"60", "90", "30", "90", "30", "60"};
        }

        // The shown total is saved before the answers overwrite the fields.
        String sumStr = txtVwSum.getText().toString();
        for (int i = 0; i < ansStr.length; i++) {
            showAnsStr[i] = edtTxtDegrees[i].getText().toString();
            edtTxtDegrees[i].setText(ansStr[i]);
            edtTxtDegrees[i].clearFocus();
        }

        txtVwSum.setText("360°");

        // column4 is hidden only while the snapshot is taken, so it is left out of the answer
        // image.
        findViewById(R.id.column4).setVisibility(View.INVISIBLE);
        ImageView ivSnap = (ImageView) findViewById(R.id.ivTableShowAns);
        ImageView ivTableBg = (ImageView) findViewById(R.id.ivGraphShowAns);
        mathUtilObj.createSnapShot(findViewById(R.id.tableLayout), ivSnap);
        findViewById(R.id.column4).setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(ResourceUtil.getDpAsPixelX(screenNo == SCNO1 ? 40 : 20), 0, 0, 0);
        ivSnap.setLayoutParams(params);

        for (int i = 0; i < ansStr.length; i++) {
            edtTxtDegrees[i].setText(showAnsStr[i]);
        }

        // An empty or zero total is restored as a blank label.
        if (sumStr.equals("0") || sumStr.equals("")) {
            txtVwSum.setText("");
        } else {
            // the shown sum may already carry the degree sign
            txtVwSum.setText(sumStr.endsWith("°") ? sumStr : sumStr + "°");
        }

        String ansFilePath = "t1_25_03";
        if (screenNo != SCNO1) {
            ansFilePath = "t1_26_01";
        }

        ivTableBg.setImageBitmap(ResourceUtil.getPngBitmap(ansFilePath));

        int[] numArr;

        if (screenNo == SCNO1) {
            numArr = new int[]{340, 366};
        } else {
            numArr = new int[]{450, 320};
        }
        // The raw width and height pairs pass through returnIntArr before being used as the
        // image's layout size.
        numArr = mathUtilObj.returnIntArr(numArr);
        params = new RelativeLayout.LayoutParams(numArr[0], numArr[1]);
        params.setMargins(ResourceUtil.getDpAsPixelX(screenNo == SCNO1 ? 460 : 400),
                ResourceUtil.getDpAsPixelX(48), 0, 0);
        ivTableBg.setLayoutParams(params);
    }

    /**
     * Compares each field's text with the expected string exactly, so "090" counts as wrong
     * against "90". Each row gets a tick or cross image. The bottom panel turns correctColor or
     * incorrectColor, and the instruction text is set. The close button appears only for a wrong
     * attempt, so a correct one stays shown until Reset.
     */
    private void evaluateResponse() {
        canvasLayout.setEnabled(false);
        String ansStr[];

        if (screenNo == SCNO1) {
            ansStr = new String[]{"90", "90", "90", "90"};
        } else {
            ansStr = new String[]{"60", "90", "30", "90", "30", "60"};
        }

        int bgColor;
        String checkStr;
        boolean isWrongRes = false;
        // the helper's return value drives the loop index
        for (int i = 0; i < ansStr.length; i = ViewHelper.setImageFromAssetSum(checkStr, imgVwRespArr[i], i, 1)) {
            edtTxtDegrees[i].setEnabled(false);
            imgVwRespArr[i].setVisibility(View.VISIBLE);
            if (edtTxtDegrees[i].getText().toString().equals(ansStr[i])) {
                checkStr = "t1_11_03";
            } else {
                // Any single mismatch marks the whole attempt wrong.
                isWrongRes = true;
                checkStr = "t1_11_04";
            }
        }
        bgColor = isWrongRes ? incorrectColor : correctColor;

        bottomPanel.setBackgroundColor(bgColor);
        String instStr;
        // On a wrong attempt an extra sentence is appended. It holds because this method runs only
        // after drawPie has confirmed a total of 360.
        instStr = isWrongRes ? ctx.getString(R.string.l05_incorrect_text) +
                " Though the total is 360, the values you have entered are wrong." : ctx.getString(R.string.l05_correct_text);
        txtVwInst.setText(instStr);
        imgVwCloseInst.setVisibility(isWrongRes ? View.VISIBLE : View.GONE);

        AnimResourceUtil.transFadeView(instLayout, 0, 1, 0, 50, 0, 0, 300, 0, false);
    }

    /**
     * Reopens only the fields that differ from the answer set and hides their marks. Correct
     * fields stay disabled with their ticks.
     */
    private void enableIncorrectEdtTxt() {
        String ansStr[];
        if (screenNo == SCNO1) {
            ansStr = new String[]{"90", "90", "90", "90"};
        } else {
            ansStr = new String[]{"60", "90", "30", "90", "30", "60"};
        }

        for (int i = 0; i < ansStr.length; i++) {
            if (!edtTxtDegrees[i].getText().toString().equals(ansStr[i])) {
                edtTxtDegrees[i].setEnabled(true);
                imgVwRespArr[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Clears the total, the entries and the row marks, closes the instruction panel and the
     * keypad, returns Check to its idle disabled state, and replaces the pie with the grey base
     * circle. isShowAns is left as it is.
     */
    private void resetScreen() {
        isDrawPie = false;
        txtVwSum.setText("");
        for (int i = 0; i < edtTxtDegrees.length; i++) {
            edtTxtDegrees[i].setText("");
            edtTxtDegrees[i].setEnabled(true);
            // Only the active rows' marks are hidden; on the four-row screen marks 4 and 5 stay
            // GONE from initValues.
            if (i < (screenNo == SCNO1 ? 4 : 6)) {
                imgVwRespArr[i].setVisibility(View.INVISIBLE);
            }
        }
        // Focusing the first field fires the focus listener. With every field empty the total is
        // 0, so the label stays blank.
        edtTxtDegrees[0].requestFocus();

        if (instLayout.getVisibility() == View.VISIBLE) {
            AnimResourceUtil.transFadeView(instLayout, 1, 0, 0, 0, 0, 50, 300, 0, false);
        }

        imgVwCheck.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_17"));
        imgVwCheck.setEnabled(false);

        // Removing all children drops the drawn slices before the base circle is redrawn.
        canvasLayout.removeAllViews();

        canvasObj.createCircle(ctx, canvasLayout, Color.parseColor("#CCCCCC"), new int[]{ARC_RADIUS,
                        ARC_RADIUS},
                ARC_RADIUS, 255, 0, true);
        if (keypadLayout.getVisibility() == View.VISIBLE) {
            AnimResourceUtil.scaleFadeView(keypadLayout, 0, 312, 1, 0, 200);
        }
    }

    /**
     * Binds views, loads colours, attaches listeners and sets the starting flags. It must run
     * before initValues.
     */
    private void declareParams() {
        canvasObj = CanvasResourceUtil.getInstance(ctx);
        mathUtilObj = MathsResourceUtil.getInstance();

        // Eight table rows of two cells each: header, six categories and the total row.
        final int[][] tblId = {{R.id.textViewTable11, R.id.textViewTable12},
                {R.id.textViewTable21, R.id.textViewTable22},
                {R.id.textViewTable31, R.id.textViewTable32},
                {R.id.textViewTable41, R.id.textViewTable42},
                {R.id.textViewTable51, R.id.textViewTable52},
                {R.id.textViewTable61, R.id.textViewTable62},
                {R.id.textViewTable71, R.id.textViewTable72},
                {R.id.textViewTable81, R.id.textViewTable82}};

        final int[] respImgId = new int[]{R.id.imageViewResp1, R.id.imageViewResp2, R.id
                .imageViewResp3, R.id.imageViewResp4, R.id.imageViewResp5, R.id.imageViewResp6};

        final int[] edtTxtId = new int[]{R.id.editTextDegree1, R.id.editTextDegree2, R.id
                .editTextDegree3, R.id
                .editTextDegree4, R.id.editTextDegree5, R.id.editTextDegree6};

        bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
        instLayout = (LinearLayout) findViewById(R.id.instLayout);
        toastPopup = (LinearLayout) findViewById(R.id.toastPopup);

        keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
        showAnsLayout = (RelativeLayout) findViewById(R.id.showAnsLayout);

        canvasLayout = (RelativeLayout) findViewById(R.id.canvasLayout);

        toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);

        edtDefColor = ctx.getResources().getColor(R.color.l05_edtcolor);
        highltColor = ctx.getResources().getColor(R.color.l05_hlcolor);
        correctColor = ctx.getResources().getColor(R.color.l05_correct);
        incorrectColor = ctx.getResources().getColor(R.color.l05_incorrect);
        hlColor = getResources().getColor(R.color.l03_highlight_color);

        final int[] key_id = {R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id
                .textViewKey3, R.id.textViewKey4, R.id.textViewKey5, R.id.textViewKey6, R.id
                .textViewKey7, R.id.textViewKey8, R.id.textViewKey9};

        keypadTxtVw = new TextView[key_id.length];

        // Each digit key is bound in order, with index i matching key i's id.
        for (int i = 0; i < key_id.length; i++) {
            keypadTxtVw[i] = (TextView) findViewById(key_id[i]);
            keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
        }

        // One colour per category row; the count matches the rows each variant shows.
        if (screenNo == SCNO1) {
            colorArr = new String[]{"#CDDC39", "#F57F17", "#A1887F", "#00BCD4"};
        } else {
            colorArr = new String[]{"#F57F17", "#5D4037", "#AB47BC", "#259B24", "#FF5722",
                    "#009688"};
        }

        imgVwCheck = (ImageView) findViewById(R.id.imageViewCheck);
        imgVwCloseInst = (ImageView) findViewById(R.id.imageViewCloseInst);
        imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
        imgVwEnter = (ImageView) findViewById(R.id.imageViewEnter);
        imgVwCloseAns = (ImageView) findViewById(R.id.imageViewCloseAns);

        txtVwReset = (TextView) findViewById(R.id.textViewReset);
        txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
        txtVwInst = (TextView) findViewById(R.id.textViewInst);
        // The total is displayed in the third cell of the total row.
        txtVwSum = (TextView) findViewById(R.id.textViewTable83);
        txtVwToast = (TextView) findViewById(R.id.textViewToast);
        txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);

        txtVwTable = new TextView[tblId.length][2];
        edtTxtDegrees = new EditText[edtTxtId.length];
        imgVwRespArr = new ImageView[respImgId.length];

        // All eight rows are sized for text. Only the first six iterations also bind an edit field
        // and its mark, because i must be below edtTxtId.length.
        for (int i = 0; i < tblId.length; i++) {
            txtVwTable[i][0] = (TextView) findViewById(tblId[i][0]);
            txtVwTable[i][1] = (TextView) findViewById(tblId[i][1]);
            ResourceUtil.setScaledTextSize(txtVwTable[i][0], 16);
            ResourceUtil.setScaledTextSize(txtVwTable[i][1], 16);
            if (i < edtTxtId.length) {
                edtTxtDegrees[i] = (EditText) findViewById(edtTxtId[i]);
                edtTxtDegrees[i].setOnTouchListener(new EditTextTouchListener());
                edtTxtDegrees[i].setOnFocusChangeListener(new EdtTxtFocusChangeListener());
                // Long press is disabled so no selection or paste menu bypasses the keypad.
                edtTxtDegrees[i].setLongClickable(false);
                mathUtilObj.fillRoundRectStroked(edtTxtDegrees[i], Color.WHITE, edtDefColor, 2, 4f);

                imgVwRespArr[i] = (ImageView) findViewById(respImgId[i]);
                imgVwRespArr[i].setVisibility(View.INVISIBLE);
            }
        }

        TextView textView = (TextView) findViewById(R.id.textViewTable13);
        ResourceUtil.setScaledTextSize(textView, 16);

        imgVwCheck.setOnTouchListener(new ToolsTouchListener());
        txtVwReset.setOnTouchListener(new ToolsTouchListener());
        txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
        imgVwCloseInst.setOnTouchListener(new ToolsTouchListener());
        imgVwCloseAns.setOnTouchListener(new ToolsTouchListener());

        toastLayout.setOnTouchListener(new ToolsTouchListener());
        txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());

        showAnsLayout.setOnTouchListener(new ToolsTouchListener());
        imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
        imgVwEnter.setOnTouchListener(new KeypadTouchListener());

        // Check starts disabled; it is enabled by Enter once every active field is filled.
        imgVwCheck.setEnabled(false);

        isShowAns = false;
        isDrawPie = false;

        edtTxtLen = screenNo == SCNO1 ? 4 : 6;

        mathUtilObj.fillRoundRectStroked(txtVwReset, Color.TRANSPARENT, highltColor, 1, 16f);
        mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.TRANSPARENT, highltColor, 1, 16f);
        mathUtilObj.fillRoundRectStroked(txtVwCloseToast, Color.TRANSPARENT, hlColor, 1, 16f);

        // The canvas is a square of twice the radius, centred in its parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ARC_RADIUS * 2,
                ARC_RADIUS * 2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvasLayout.setLayoutParams(params);

        ResourceUtil.playAudio("cbse_g08_s01_l05_t01_sc23");
    }

    private void initValues() {
        String rowText[], valTxt[];

        // Index 0 of each array is the header cell; the rest follow the category rows in order.
        if (screenNo == SCNO1) {
            rowText = new String[]{"Favourite\nCold Drinks", "Lemonade", "Orange", "Cola",
                    "Energy Drinks"};
            valTxt = new String[]{"Percentage\nof Students", "25%", "25%", "25%", "25%"};
        } else {
            rowText = new String[]{"Career\nPreferences", "Medicine", "Engineering", "Accountancy",
                    "Academia", "Music",
                    "Sports"};
            valTxt = new String[]{"Number\nof Students", "20", "30", "10", "30", "10", "20"};
        }

        // params sizes the header row, params1 every other row, params2 the first mark and params3
        // the remaining marks.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResourceUtil
                .getDpAsPixelX
                        (120),
                ResourceUtil.getDpAsPixelX
                        (screenNo == SCNO1 ? 64 : 48));
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ResourceUtil
                .getDpAsPixelX
                        (120),
                ResourceUtil.getDpAsPixelX
                        (screenNo == SCNO1 ? 50 : 44));
        params1.setMargins(0, ResourceUtil.getDpAsPixelX(1), 0, 0);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ResourceUtil
                .getDpAsPixelX
                        (40),
                ResourceUtil.getDpAsPixelX
                        (40));
        params2.setMargins(0, ResourceUtil.getDpAsPixelX(screenNo == SCNO1 ? 74 : 50), 0, 0);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ResourceUtil
                .getDpAsPixelX
                        (40),
                ResourceUtil.getDpAsPixelX
                        (40));
        params3.setMargins(0, ResourceUtil.getDpAsPixelX(screenNo == SCNO1 ? 12 : 4), 0, 0);

        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ResourceUtil
                .getDpAsPixelX
                        (192), ResourceUtil.getDpAsPixelX
                (312));
        params4.setMargins(ResourceUtil.getDpAsPixelX(screenNo == SCNO1 ? 450 : 420), ResourceUtil
                .getDpAsPixelX(screenNo == SCNO1 ? 158 : 136), 0, 0);
        keypadLayout.setLayoutParams(params4);

        int degreeId[] = new int[]{R.id.layoutDegree1, R.id.layoutDegree2, R.id.layoutDegree3, R
                .id.layoutDegree4, R.id.layoutDegree5, R.id.layoutDegree6};
        RelativeLayout degreeLayout[] = new RelativeLayout[degreeId.length];

        for (int i = 0; i < degreeLayout.length; i++) {
            degreeLayout[i] = (RelativeLayout) findViewById(degreeId[i]);
            degreeLayout[i].setLayoutParams(params1);
            // The first mark gets the larger top margin so it clears the header row.
            imgVwRespArr[i].setLayoutParams(i == 0 ? params2 : params3);
        }

        TextView textView = (TextView) findViewById(R.id.textViewTable82);
        findViewById(R.id.textViewTable81).setLayoutParams(params1);
        textView.setLayoutParams(params1);
        txtVwSum.setLayoutParams(params1);

        textView.setText(screenNo == SCNO1 ? "100" : "120");

        // Covers rows 0 to 6; row 7, the total row, is sized separately above. Rows beyond rowText
        // are hidden along with the degree layout one index lower. With five entries on the
        // four-row screen, rows 5 and 6 and degree layouts 4 and 5 are hidden.
        for (int i = 0; i < txtVwTable.length - 1; i++) {
            for (int j = 0; j < txtVwTable[i].length; j++) {
                txtVwTable[i][j].setLayoutParams(params1);
                if (i < rowText.length) {
                    txtVwTable[i][j].setText(j == 0 ? rowText[i] : valTxt[i]);
                } else {
                    txtVwTable[i][j].setVisibility(View.GONE);
                    degreeLayout[i - 1].setVisibility(View.GONE);
                }
            }
            // Category rows 1 to colorArr.length take colorArr[i - 1] as background; on the
            // six-row screen their text is also made white.
            if (i > 0 && (i < colorArr.length + 1)) {
                txtVwTable[i][0].setBackgroundColor(Color.parseColor(colorArr[i - 1]));
                if (screenNo != SCNO1) {
                    txtVwTable[i][0].setTextColor(Color.WHITE);
                }
            }

        }
        // The header row is resized with the taller params after the loop has given it params1.
        findViewById(R.id.textViewTable11).setLayoutParams(params);
        findViewById(R.id.textViewTable12).setLayoutParams(params);
        findViewById(R.id.textViewTable13).setLayoutParams(params);

        // Each variant hides the dimension layout belonging to the other one.
        int dimenId = screenNo == SCNO1 ? R.id.dimensLayout2 : R.id.dimensLayout1;

        if (screenNo == SCNO1) {
            ViewHelper.setChildVisibility(this, R.id.layoutDegree5, View.GONE, R.id
                            .layoutDegree6,
                    View
                    .GONE);

            imgVwRespArr[4].setVisibility(View.GONE);
            imgVwRespArr[5].setVisibility(View.GONE);

        } else {
            ((View) findViewById(R.id.tableLayout).getParent()).setX(ResourceUtil.getDpAsPixelX(-30));
            canvasLayout.setX(ResourceUtil.getDpAsPixelX(-40));
        }

        findViewById(dimenId).setVisibility(View.INVISIBLE);
        // Draws the grey base circle shown before any pie; resetScreen redraws the same circle.
        canvasObj.createCircle(ctx, canvasLayout, Color.parseColor("#CCCCCC"),
                new int[]{ARC_RADIUS, ARC_RADIUS}, ARC_RADIUS, 255, 0, true);
    }

    /**
     * Checks only the first edtTxtLen fields, so the hidden fields 4 and 5 on the four-row screen
     * are ignored.
     */
    private boolean isAllEdtTxtFilled() {
        for (int i = 0; i < edtTxtLen; i++) {
            if (ViewHelper.equalsEditTextString(edtTxtDegrees[i], "")) {
                return false;
            }
        }

        return true;
    }


    /**
     * Registers a destroy callback that calls disposeAll on this view, then releases the media
     * player.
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

}
