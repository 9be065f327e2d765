/*
 * Runs an interactive card-probability screen: the learner picks suits and card values, types a
 * trial count on a custom keypad, and compares the theoretical probability x/52 with an
 * experimental one from random draws. Values are picked singly, as a dragged or tapped range, or
 * all at once. The listener classes change shared state and then call helpers. That state is the
 * suit flags, the card flags, the selection mode, the range bounds and the 52-entry favourable
 * mask. setInputProb turns the flags into the mask and the x/52 figure, and the Go button uses
 * that mask in findInputCases to draw cards, count hits and fill the result table and per-trial
 * list. The constructor must call declareParams first, because keypad, grid and font setup read
 * the views and colours it stores.
 */
package com.bradenor.dalbetro.interaction.g09.s01.l15.t01.sc02;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.store.AppUtils;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.TouchFeedbackListener;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public Context ctx = null;

    public RelativeLayout keypadPanel, selNoLayout, trialNoLayout, outcomeNoLayout, cardNoLayout;
    public RelativeLayout rootContainer;

    public TextView[] keypadTxtVw, txtVwSelCardArr, txtVwCardNoArr, txtVwSelOptionArr;
    public ImageView imgVwSelNoBg, imgVwStart, imgVwBkSp, imgVwEnter, imgVwGo, imgVwTryAgain, imgVwSelOptionArr[], imgVwSelSuitArr[];
    public TextView txtVwSelDone, txtVwInstTxt;
    public EditText edtTxtNoTrials;
    public boolean selSuitArr[], selCardArr[];

    public LayoutViewFactory canvasObj;
    public DrawUtils mathUtilObj;

    public ImageView[] imgVwMarker;

    public int selNoType, minCardRange, maxCardRange, edtTxtDefColor, edtTxtHlColor, lineColor, textColor;

    public int cursorPos, selVwId, cardBgColor, cardHlColor, cardStrokeColor;
    public String instText[], modStr;

    public final float DULL_ALPHA = 0.4f;

    public final int BLOCK_SIZE = ResourceUtil.getDpAsPixelX(50);

    public float[] xvalMarker;
    public float yvalMarker;

    public Typeface fontTypeFace;

    /**
     * Inflates the layout, binds every view, draws a 13-row empty trial grid, sets the fixed texts
     * and starts the intro audio. The helper calls depend on the fields set by declareParams.
     */
    public CustomView(Context context) {
        super(context);
        ctx = context;

        rootContainer = (RelativeLayout) ((LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cbse_g09_s01_l15_t01_sc07, null);
        addView(rootContainer);

        declareParams();
        initKaypad();
        initGrid(13);
        setTextFonts();

        ResourceUtil.playAudio("cbse_g09_s01_l15_t01_sc07a");
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Keeps the system keyboard out of the trials box so that numbers come only from the on-screen
     * keypad, and records where the caret is so keypad edits go to that place.
     */
    class EditTextTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any audio still playing stops as soon as the box is touched.
            ResourceUtil.releaseMediaPlayer();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    v.requestFocus();

                    // to disable softkeyboard on touch
                    InputMethodManager imm = (InputMethodManager) ctx
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // While the finger is down the box gets a highlight-coloured 2px stroke.
                    // ACTION_UP puts the default grey stroke back.
                    mathUtilObj.setStrokedBackground(v, Color.WHITE,
                            edtTxtHlColor, 2, 4f);
                    // Fades in the keypad only when it is not already showing, so repeated taps do
                    // not restart the fade.
                    if (keypadPanel.getVisibility() != View.VISIBLE) {
                        AppUtils.fadeView(keypadPanel, 0f, 1f, 300, 0);
                    }

                } break;

                case MotionEvent.ACTION_UP: {
                    mathUtilObj.setStrokedBackground(v, Color.WHITE,
                            edtTxtDefColor, 2, 4f);

                    EditText editText = (EditText) v;
                    // The selection start after the tap becomes the insert and delete point for
                    // the keypad, which works on cursorPos rather than on the EditText's live
                    // selection.
                    cursorPos = editText.getSelectionStart();
                    modStr = edtTxtNoTrials.getText().toString();

                    imgVwEnter.setEnabled(true);
                }
            } return true;
        }
    }

    /**
     * Handles the picture buttons, the DONE button, the number-selection overlay and the card
     * tiles. ACTION_DOWN swaps in the pressed image, and ACTION_UP does the action. Each card tile
     * shares this listener, and a card acts at once on ACTION_DOWN.
     */
    class IconsTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.imageViewSelNoBg: {
                        // A touch on the dark backdrop of the number overlay closes it and lets
                        // the card-number strip open it again.
                        AppUtils.fadeView(selNoLayout, 1f, 0f, 300, 0);
                        cardNoLayout.setEnabled(true);
                        imgVwSelNoBg.setEnabled(false);
                    } return true;

                    // Consumes touches on the overlay's layout so they do not fall through to
                    // controls behind it.
                    case R.id.layoutSelNoBg: return true;

                    case R.id.imageViewStart: {
                        ResourceUtil.releaseMediaPlayer();
                        imgVwStart.setImageBitmap(ResourceUtil
                                .getPngBitmap("t1_07_13"));
                    } break;

                    case R.id.imageViewGo: {
                        imgVwGo.setImageBitmap(ResourceUtil
                                .getPngBitmap("t1_07_16"));
                    } break;

                    case R.id.imageViewTryAgain: {
                        imgVwTryAgain.setImageBitmap(ResourceUtil
                                .getPngBitmap("t1_07_19"));
                    } break;

                    case R.id.textViewSelDone: {
                        mathUtilObj.setRoundedBackground(txtVwSelDone, Color.parseColor("#259B24"), 32f);
                    } return true;
                    // Every view given this listener that has no case above is one of the 13 card
                    // tiles, so the touch counts as a card tap.
                    default:
                        cardsTouchOutput(v);
                        return true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                switch (v.getId()) {
                    case R.id.imageViewStart: {
                        imgVwStart.setImageBitmap(ResourceUtil
                                .getPngBitmap("t1_07_12"));
                        imgVwStart.setEnabled(false);

                        // Start swaps the information panel for the activity panel and plays the
                        // second audio prompt. Start is then disabled so the swap happens once.
                        AppUtils.fadeView(findViewById(R.id.infoLayout), 1f, 0f, 300, 0);
                        AppUtils.fadeView(findViewById(R.id.activityLayout), 0f, 1f, 300, 0);

                        ResourceUtil.playAudio("cbse_g09_s01_l15_t01_sc07b");
                    } break;

                    case R.id.imageViewGo: {
                        imgVwGo.setImageBitmap(ResourceUtil
                                .getPngBitmap("t1_07_15"));
                        imgVwGo.setVisibility(View.INVISIBLE);

                        // setInputProb runs before findInputCases because findInputCases reads
                        // inputCasesArr, which setInputProb rebuilds from the current suit and
                        // card flags.
                        setInputProb();
                        findInputCases();

                        edtTxtNoTrials.setEnabled(false);
                        // During a result the trials box, suits, options and card controls stay
                        // locked until Try Again unlocks them.
                        enableDisableView(false);

                        fadeInResetButton();
                    } break;

                    case R.id.imageViewTryAgain: {
                        // Try Again hides itself, brings back a disabled-looking Go, clears the
                        // result through resetInput and unlocks the inputs.
                        imgVwTryAgain.setImageBitmap(ResourceUtil
                                .getPngBitmap("t1_07_18"));
                        imgVwTryAgain.setVisibility(View.INVISIBLE);
                        imgVwTryAgain.setEnabled(false);

                        imgVwGo.setImageBitmap(ResourceUtil
                                .getPngBitmap("t1_07_17"));
                        imgVwGo.setVisibility(View.VISIBLE);

                        resetInput();
                        enableDisableView(true);
                    } break;

                    // DONE closes the overlay, re-enables the strip that opens it, decides whether
                    // Go may be pressed, and refreshes the theoretical probability for the newly
                    // chosen cards.
                    case R.id.textViewSelDone: {
                        cardNoLayout.setEnabled(true);
                        txtVwSelDone.setEnabled(false);
                        mathUtilObj.setRoundedBackground(txtVwSelDone, Color.parseColor("#42BD41"), 32f);

                        AppUtils.fadeView(selNoLayout, 1f, 0f, 300, 0);
                        enableGoButton();
                        setInputProb();

                    } break;
                }
            }
            return true;
        }

    }

    /**
     * Click handling for the four suit icons, the card-number strip that opens the selection
     * overlay, and the three selection-mode options. Each option's label and its radio image lead
     * to the same mode.
     */
    class ToolsClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            ResourceUtil.releaseMediaPlayer();
            switch (v.getId()) {
                case R.id.imageViewSuit1: {
                    // Suit icons map to indices 0 to 3 of selSuitArr, in the same order as suitIDs
                    // in declareParams.
                    checkUncheckSuit(0);
                } break;

                case R.id.imageViewSuit2: {
                    checkUncheckSuit(1);
                } break;

                case R.id.imageViewSuit3: {
                    checkUncheckSuit(2);
                } break;

                case R.id.imageViewSuit4: {
                    checkUncheckSuit(3);
                } break;

                case R.id.cardNumbersLayout: {
                    // The strip is disabled while the overlay is open, and DONE or a backdrop tap
                    // enables it again. So a second tap cannot refade the overlay.
                    cardNoLayout.setEnabled(false);
                    txtVwSelDone.setEnabled(true);
                    if (selNoLayout.getVisibility() != View.VISIBLE) {
                        imgVwSelNoBg.setEnabled(true);
                        AppUtils.fadeView(selNoLayout, 0f, 1f, 300, 0);
                    }
                } break;
                case R.id.textViewSelOption1:
                case R.id.imageViewSelOption1: {
                    checkUncheckNumber(0);
                } break;
                case R.id.textViewSelOption2:
                case R.id.imageViewSelOption2: {
                    checkUncheckNumber(1);
                } break;
                case R.id.textViewSelOption3:
                case R.id.imageViewSelOption3: {
                    checkUncheckNumber(2);
                } break;
                default: {
                    // do nothing
                }
            }
        }
    }

    /**
     * Edits the trials box at cursorPos. Enter hides the keypad, backspace deletes before the
     * caret, and each other key inserts its own label text.
     */
    class KeypadClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imageViewEnter: {
                    AppUtils.fadeView(keypadPanel, 1f, 0f, 300, 0);
                    enableGoButton();
                } break;
                case R.id.imageViewBckSp: {
                    // DrawUtils.deleteCharAt returns the caret position after the deletion, and
                    // that value is kept for the next key.
                    cursorPos = mathUtilObj.deleteCharAt(edtTxtNoTrials,
                            cursorPos);
                    modStr = edtTxtNoTrials.getText().toString();
                } break;
                default: {
                    // The text is capped at three characters, so the trial count is at most 999. A
                    // key pressed at three characters changes nothing.
                    if (edtTxtNoTrials.getText().toString().length() < 3) {
                        cursorPos = mathUtilObj.insertTextAt(edtTxtNoTrials,
                                ((TextView) v).getText().toString(), cursorPos);
                        modStr = edtTxtNoTrials.getText().toString();
                    }
                }
            }
            // The zero key is usable only when the box already has text, so an empty box cannot
            // start with 0. For example, after backspacing "5" down to "" the key is dimmed to
            // DULL_ALPHA again.
            if (edtTxtNoTrials.getText().toString().length() > 0) {
                keypadTxtVw[0].setEnabled(true);
                keypadTxtVw[0].setAlpha(1f);
            } else {
                keypadTxtVw[0].setEnabled(false);
                keypadTxtVw[0].setAlpha(DULL_ALPHA);
            }

        }
    }

    /**
     * Looks up and wires every view and sets defaults: suit 0 on, no cards selected, mode 0, both
     * range bounds -1, DONE and Go disabled, and both range markers hidden at the first two grid
     * cells. It also stores the colours and typeface that later drawing uses.
     */
    private void declareParams() {

        canvasObj = LayoutViewFactory.getInstance(ctx);
        mathUtilObj = DrawUtils.getInstance();

        selSuitArr = new boolean[] { true, false, false, false };

        keypadPanel = (RelativeLayout) findViewById(R.id.keypadPanel);
        selNoLayout = (RelativeLayout) findViewById(R.id.selectNoLayout);
        trialNoLayout = (RelativeLayout) findViewById(R.id.trialNoLayout);
        outcomeNoLayout = (RelativeLayout) findViewById(R.id.outcomeNoLayout);
        cardNoLayout = (RelativeLayout) findViewById(R.id.cardNumbersLayout);
        cardNoLayout.setOnClickListener(new ToolsClickListener());

        imgVwSelNoBg = (ImageView) findViewById(R.id.imageViewSelNoBg);
        imgVwSelNoBg.setOnTouchListener(new IconsTouchListener());
        findViewById(R.id.layoutSelNoBg).setOnTouchListener(new IconsTouchListener());
        txtVwSelDone = (TextView) findViewById(R.id.textViewSelDone);
        txtVwSelDone.setOnTouchListener(new IconsTouchListener());
        txtVwSelDone.setEnabled(false);
        txtVwSelDone.setAlpha(DULL_ALPHA);

        edtTxtNoTrials = (EditText) findViewById(R.id.editTextNoTrials);
        edtTxtNoTrials.setOnTouchListener(new EditTextTouchListener());

        imgVwStart = (ImageView) findViewById(R.id.imageViewStart);
        imgVwStart.setOnTouchListener(new IconsTouchListener());
        imgVwGo = (ImageView) findViewById(R.id.imageViewGo);
        imgVwGo.setOnTouchListener(new IconsTouchListener());
        imgVwGo.setEnabled(false);
        imgVwTryAgain = (ImageView) findViewById(R.id.imageViewTryAgain);
        imgVwTryAgain.setOnTouchListener(new IconsTouchListener());
        imgVwTryAgain.setEnabled(false);

        findViewById(R.id.canvasLayout).setOnTouchListener(new CanvasTouchListener());

        // Marker 0 starts at x 0 and marker 1 at one BLOCK_SIZE. The cards between them are index
        // 0 up to but not including index 1, which is the ace alone.
        xvalMarker = new float[] { 0, BLOCK_SIZE };
        yvalMarker = ResourceUtil.getDpAsPixelX(16);
        imgVwMarker = new ImageView[] {
                (ImageView) findViewById(R.id.imageViewMarker1),
                (ImageView) findViewById(R.id.imageViewMarker2)
        };
        for (int a = 0; a < imgVwMarker.length; a++) {
            imgVwMarker[a].setVisibility(View.INVISIBLE);
            imgVwMarker[a].setX(xvalMarker[a]);
            imgVwMarker[a].setY(yvalMarker);
        }

        int[] suitIDs = { R.id.imageViewSuit1, R.id.imageViewSuit2,
                R.id.imageViewSuit3, R.id.imageViewSuit4 };

        imgVwSelSuitArr = new ImageView[suitIDs.length];
        for (int a = 0; a < suitIDs.length; a++) {
            imgVwSelSuitArr[a] = (ImageView) findViewById(suitIDs[a]);
            imgVwSelSuitArr[a].setOnClickListener(new ToolsClickListener());
        }

        int[] selOptionIDs = { R.id.textViewSelOption1, R.id.textViewSelOption2,
                R.id.textViewSelOption3 };
        int[] selOptionImagesIDs = { R.id.imageViewSelOption1, R.id.imageViewSelOption2,
                R.id.imageViewSelOption3 };

        txtVwSelOptionArr = new TextView[selOptionIDs.length];
        imgVwSelOptionArr = new ImageView[selOptionImagesIDs.length];
        for (int a = 0; a < selOptionIDs.length; a++) {
            txtVwSelOptionArr[a] = (TextView) findViewById(selOptionIDs[a]);
            txtVwSelOptionArr[a].setOnClickListener(new ToolsClickListener());

            imgVwSelOptionArr[a] = (ImageView) findViewById(selOptionImagesIDs[a]);
            imgVwSelOptionArr[a].setOnClickListener(new ToolsClickListener());
        }

        int[] cardIDs = { R.id.textViewCardNo1, R.id.textViewCardNo2,
                R.id.textViewCardNo3, R.id.textViewCardNo4, R.id.textViewCardNo5,
                R.id.textViewCardNo6, R.id.textViewCardNo7, R.id.textViewCardNo8,
                R.id.textViewCardNo9, R.id.textViewCardNo10, R.id.textViewCardNo11,
                R.id.textViewCardNo12, R.id.textViewCardNo13,};

        int[] selCardIDs = { R.id.textViewSelCard1, R.id.textViewSelCard2,
                R.id.textViewSelCard3, R.id.textViewSelCard4, R.id.textViewSelCard5,
                R.id.textViewSelCard6, R.id.textViewSelCard7, R.id.textViewSelCard8,
                R.id.textViewSelCard9, R.id.textViewSelCard10, R.id.textViewSelCard11,
                R.id.textViewSelCard12, R.id.textViewSelCard13,};

        String cardValueArr[] = { "A", "2", "3", "4", "5", "6", "7", "8", "9",
                "10", "J", "Q", "K" };

        txtVwSelCardArr = new TextView[selCardIDs.length];
        selCardArr = new boolean[selCardIDs.length];
        txtVwCardNoArr = new TextView[cardIDs.length];

        lineColor = Color.parseColor("#BDBDBD");
        cardBgColor = Color.parseColor("#FAFBFC");
        cardHlColor = Color.parseColor("#C8E6C9");
        cardStrokeColor = Color.parseColor("#E0E1E0");
        textColor = ContextCompat.getColor(ctx, R.color.text_color);

        // Index a links tile a with number label a and with value cardValueArr[a], from A at 0 to
        // K at 12. The same index is used by selCardArr and by the rank part of inputCasesArr.
        for (int a = 0; a < selCardIDs.length; a++) {
            txtVwSelCardArr[a] = (TextView) findViewById(selCardIDs[a]);
            txtVwCardNoArr[a] = (TextView) findViewById(cardIDs[a]);

            mathUtilObj.setStrokedBackground(txtVwSelCardArr[a], cardBgColor, cardStrokeColor, 1, 2f);

            mathUtilObj.applyFontToView(ctx, txtVwSelCardArr[a],
                    cardValueArr[a], 24, 'B', true);
            // Text is set on every number label except the last one.
            if (a < selCardIDs.length - 1) {
                mathUtilObj.applyFontToView(ctx, txtVwCardNoArr[a], cardValueArr[a], 14, 'B', true);
            }

            txtVwSelCardArr[a].setOnTouchListener(new IconsTouchListener());
            selCardArr[a] = false;
        }

        txtVwInstTxt = (TextView) findViewById(R.id.textViewSelNo2);

        // Backspace and Enter get a touch-feedback listener plus the keypad click handler. The
        // digit keys are wired the same way in initKaypad.
        imgVwBkSp = defineAndSetIVListener(R.id.imageViewBckSp, 5, true);
        imgVwEnter = defineAndSetIVListener(R.id.imageViewEnter, 6, true);

        selNoType = 0;
        minCardRange = -1;
        maxCardRange = -1;

        edtTxtDefColor = Color.parseColor("#A7A7A7");
        edtTxtHlColor = ContextCompat.getColor(ctx, R.color.highlight_color);

        fontTypeFace = mathUtilObj.loadFont(ctx, true, 'R');

        mathUtilObj.setStrokedBackground(edtTxtNoTrials, Color.WHITE, edtTxtDefColor, 2, 2f);
        mathUtilObj.setRoundedBackground(txtVwSelDone, Color.parseColor("#42BD41"), 32f);
    }


    /**
     * Looks up an ImageView, gives it a TouchFeedbackListener of the given type and a click
     * listener, and returns it. A true isKeypad gives the keypad handler, and false gives the
     * tools handler.
     */
    private ImageView defineAndSetIVListener(int IVId, int tsTouchType,
                                             boolean isKeypad) {

        ImageView imgVwControl = (ImageView) findViewById(IVId);
        imgVwControl.setOnTouchListener(new TouchFeedbackListener(tsTouchType));
        imgVwControl
                .setOnClickListener(isKeypad ? new KeypadClickListener() : new ToolsClickListener());
        return imgVwControl;
    }

    /**
     * Does the same as defineAndSetIVListener for a TextView. initKaypad uses it for the digit and
     * minus keys.
     */
    private TextView defineAndSetTVListener(int TVId, int tsTouchType,
                                            boolean isKeypad) {

        TextView txtVwControl = (TextView) findViewById(TVId);

        TouchFeedbackListener tsTouch = new TouchFeedbackListener(tsTouchType);

        txtVwControl.setOnTouchListener(tsTouch);
        txtVwControl
                .setOnClickListener(isKeypad ? new KeypadClickListener() : new ToolsClickListener());
        return txtVwControl;
    }

    /**
     * Builds the 11 keys, digits 0 to 9 plus minus, each a 48dp square. Every key from index 3 on
     * gets an 8dp top margin. Each key's label comes from numkeyValueArr at the same index, and
     * KeypadClickListener inserts that label.
     */
    private void initKaypad() {
        int[] numkeysID = { R.id.textViewKey0, R.id.textViewKey1,
                R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
                R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
                R.id.textViewKey8, R.id.textViewKey9, R.id.textViewKeyMinus };

        String[] numkeyValueArr = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
                "9", "-" };

        keypadTxtVw = new TextView[numkeysID.length];

        int keyPadButtonSize = ResourceUtil.getDpAsPixelX(48);
        int keyPadButtonMargin = ResourceUtil.getDpAsPixelX(8);
        LinearLayout.LayoutParams layoutParams = null;
        for (int a = 0; a < numkeysID.length; a++) {
            keypadTxtVw[a] = defineAndSetTVListener(numkeysID[a], 5, true);
            layoutParams = new LinearLayout.LayoutParams(
                    keyPadButtonSize,
                    keyPadButtonSize);
            if (a > 2) {
                layoutParams.setMargins(0, keyPadButtonMargin, 0, 0);
            }

            keypadTxtVw[a].setLayoutParams(layoutParams);

            mathUtilObj.applyFontToView(ctx, keypadTxtVw[a], numkeyValueArr[a], 21, 'R', true);
        }

        // Zero starts disabled because the box starts empty. The minus key is also disabled, and
        // KeypadClickListener's re-enable step touches only index 0.
        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(DULL_ALPHA);
        keypadTxtVw[numkeysID.length - 1].setEnabled(false);
        keypadTxtVw[numkeysID.length - 1].setAlpha(DULL_ALPHA);
    }

    /**
     * Shows Try Again at once but fades it in over 200ms after a 2000ms delay. It becomes enabled
     * only when the fade ends, so it cannot be tapped while still invisible.
     */
    private void fadeInResetButton() {
        AlphaAnimation al = new AlphaAnimation(0, 1);
        al.setDuration(200);
        al.setStartOffset(2000);
        al.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgVwTryAgain.setEnabled(true);
            }
        });

        imgVwTryAgain.startAnimation(al);
        imgVwTryAgain.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the activity to its first state after a result: empty trials box with caret 0, Go
     * disabled, a fresh 13-row grid, suit 0 alone selected, mode 0 with no cards, and blank result
     * cells.
     */
    private void resetInput() {

        edtTxtNoTrials.setText("");
        edtTxtNoTrials.requestFocus();
        imgVwEnter.setEnabled(true);
        imgVwGo.setEnabled(false);

        trialNoLayout.removeAllViews();
        outcomeNoLayout.removeAllViews();

        cursorPos = 0;
        modStr = "";

        keypadTxtVw[0].setEnabled(false);
        keypadTxtVw[0].setAlpha(DULL_ALPHA);

        initGrid(13);

        // Suit 0 is turned on before the others are turned off. checkUncheckSuit refuses to clear
        // the only selected suit, so clearing first could get stuck. For example, with only suit 2
        // on, clearing it before suit 0 is set would be refused.
        if (!selSuitArr[0]) {
            checkUncheckSuit(0);
        } if (selSuitArr[1]) {
            checkUncheckSuit(1);
        } if (selSuitArr[2]) {
            checkUncheckSuit(2);
        } if (selSuitArr[3]) {
            checkUncheckSuit(3);
        }
        checkUncheckNumber(0);
        // checkUncheckNumber(0) has already cleared the cards. This call runs again with isEnabled
        // true, so every tile can be tapped in mode 0.
        selectUnselectAllCards(false, -1, -1, true);

        ((TextView) findViewById(R.id.textViewContent108)).setText("");
        ((TextView) findViewById(R.id.textViewContent109)).setText("");
        ((TextView) findViewById(R.id.textViewContent110)).setText("");
        ((TextView) findViewById(R.id.textViewContent111)).setText("");

        ((TextView) findViewById(R.id.textViewContent206)).setText("");
        ((TextView) findViewById(R.id.textViewContent209)).setText("");
    }

    /**
     * Toggles one suit, except when it is the only selected suit, which stays on so at least one
     * suit is always chosen. The icon image follows the new flag, and the theoretical probability
     * is recomputed even when the toggle was refused.
     */
    private void checkUncheckSuit(int index) {
        if (!(isOneSuitSelected() && selSuitArr[index])) {
            selSuitArr[index] ^= true;
            imgVwSelSuitArr[index].setImageBitmap(ResourceUtil
                    .getPngBitmap(selSuitArr[index] ? "t1_07_09" : "t1_07_08"));
        } setInputProb();
    }

    /**
     * Returns 0 or 1 when the point lies in that marker's BLOCK_SIZE square, whose top-left is at
     * (xvalMarker[i], yvalMarker), or -1 otherwise. Marker 0 is checked first, so it wins where
     * the squares overlap.
     */
    private int isMarkerTouched(float xPos, float yPos) {
        if (xPos >= xvalMarker[0] && xPos < xvalMarker[0] + BLOCK_SIZE &&
                yPos >= yvalMarker && yPos < yvalMarker + BLOCK_SIZE) {
            return 0;
        } if (xPos >= xvalMarker[1] && xPos < xvalMarker[1] + BLOCK_SIZE &&
                yPos >= yvalMarker && yPos < yvalMarker + BLOCK_SIZE) {
            return 1;
        } return -1;
    }

    /**
     * Drags a range marker across the card row. ACTION_DOWN picks the marker under the finger, and
     * each ACTION_MOVE snaps it to a card boundary and re-selects the cards between the two
     * markers.
     */
    class CanvasTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                selVwId = isMarkerTouched(event.getX(), event.getY());

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (selVwId != -1) {
                    // snap the dragged marker to the card grid
                    float xFinal = event.getX() - (event.getX() % BLOCK_SIZE);

                    // Clamps the marker between the left edge and 13 blocks, the right edge of the
                    // last card, so marker 1 can reach past the king.
                    if (xFinal < 0) {
                        xFinal = 0;
                    } else if (xFinal > BLOCK_SIZE * 13) {
                        xFinal = BLOCK_SIZE * 13;
                    }

                    // Marker 0 must stay strictly left of marker 1, and marker 1 strictly right of
                    // marker 0, so the range always covers at least one card. A move that would
                    // cross or meet the other marker is ignored.
                    if ((selVwId == 0 && xFinal < xvalMarker[1]) ||
                            (selVwId == 1 && xFinal > xvalMarker[0])) {
                        xvalMarker[selVwId] = xFinal;
                        imgVwMarker[selVwId].setX(xvalMarker[selVwId]);

                        selectUnselectAllCards(false, -1, -1, false);
                        // Selected cards run from marker 0's index up to but not including marker
                        // 1's index. For example, markers at 0 and 3 blocks select A, 2 and 3. The
                        // tiles stay disabled, so the range changes only by dragging.
                        selectUnselectAllCards(true, (int) (xvalMarker[0] / BLOCK_SIZE),
                                (int) (xvalMarker[1] / BLOCK_SIZE), false);
                    }
                }
            }

            return true;
        }

    }

    /**
     * Sets selCardArr to isSelect for card indices start up to but not including end, and updates
     * each tile's fill and number-label image to match. It also sets each tile's enabled state to
     * isEnabled. A start or end of -1 means the first card or past the last card.
     */
    private void selectUnselectAllCards(boolean isSelect, int start, int end, boolean isEnabled) {

        if (start == -1) {
            start = 0;
        } if (end == -1) {
            end = txtVwSelCardArr.length;
        } for (int a = start; a < end; a++) {

            txtVwSelCardArr[a].setEnabled(isEnabled);
            mathUtilObj.setStrokedBackground(txtVwSelCardArr[a], isSelect ? cardHlColor : cardBgColor, cardStrokeColor, 1, 2f);

            txtVwCardNoArr[a].setBackground(new BitmapDrawable(ctx.getResources(),
                    ResourceUtil.getPngBitmap(isSelect ? "t1_07_26" : "t1_07_25")));
            // The king's number label, the last one, uses its own pair of selected and unselected
            // images instead of the pair for the other labels.
            if (a == selCardArr.length - 1) {
                txtVwCardNoArr[a].setBackground(new BitmapDrawable(ctx.getResources(),
                        ResourceUtil.getPngBitmap(isSelect ? "t1_07_24" : "t1_07_23")));
            }

            selCardArr[a] = isSelect;
        }
    }

    /**
     * Sizes the trial column at 80dp wide and the outcome column at 132dp wide, each 28dp times
     * rowCount tall. It draws one grey 1px line per row in both columns, 4dp above each row
     * boundary. For example, 13 rows give columns 364dp tall with the first line at -4dp.
     */
    private void initGrid(int rowCount) {

        int rowHeight = ResourceUtil.getDpAsPixelX(28);

        int trialColWidth = ResourceUtil.getDpAsPixelX(80);
        int outcomeColWidth = ResourceUtil.getDpAsPixelX(132);

        int adjMargin = ResourceUtil.getDpAsPixelX(4);

        LinearLayout.LayoutParams rowParam =
                new LinearLayout.LayoutParams(trialColWidth, rowHeight * rowCount);
        trialNoLayout.setLayoutParams(rowParam);

        LinearLayout.LayoutParams outcomeParam =
                new LinearLayout.LayoutParams(outcomeColWidth, rowHeight * rowCount);
        outcomeParam.setMargins(ResourceUtil.getDpAsPixelX(1), 0, 0, 0);
        outcomeNoLayout.setLayoutParams(outcomeParam);

        for (int a = 0; a < rowCount; a++) {
            canvasObj.addLine(ctx, trialNoLayout,
                    new int[][]{{0, a* rowHeight - adjMargin}, {trialColWidth, a* rowHeight - adjMargin}},
                    lineColor, 1);
            canvasObj.addLine(ctx, outcomeNoLayout,
                    new int[][] {{0, a * rowHeight - adjMargin}, {outcomeColWidth, a * rowHeight - adjMargin}},
                    lineColor, 1);
        }
    }

    /**
     * Sets the fixed labels, headers and formula texts. It also fills instText, one instruction
     * per selection mode in the order select values, range and all values. checkUncheckNumber
     * shows the entry for the chosen mode.
     */
    private void setTextFonts() {
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInfoHdr),
                "Playing cards", 18, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewInfoTxt),
                "INFORMATION", 24, 'B', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewSuit),
                "Select Suit(s):", 18, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewNumber),
                "Select Number(s):", 18, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewTrial),
                "Set No. of trials:", 18, 'B', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewTrialHdr),
                "Trial", 18, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewOutcomeHdr),
                "Outcome", 18, 'B', false);

        findViewById(R.id.textViewTrialHdr).setLayoutParams(new LinearLayout.LayoutParams(
                ResourceUtil.getDpAsPixelX(80), ViewGroup.LayoutParams.MATCH_PARENT));

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent101),
                "No. of\ntrials", 18, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent102),
                "No. of times\nevent occured", 18, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent103),
                "No. of times\nevent did not\noccur", 18, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent104),
                "Experimental\nProbability", 18, 'B', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent105),
                "  =  ", 18, 'B', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent106),
                " No. of trials in which \n" + "event occured", 18, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent107),
                "Total no. of trials", 18, 'R', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent201),
                "Theoretical\nProbability", 18, 'B', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent202),
                " =  ", 18, 'B', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent203),
                " No. of favourable outcomes (x) ", 18, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent204),
                "Total no. of cards (52)", 18, 'R', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent205),
                "  =  ", 18, 'B', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent206),
                " ", 18, 'B', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent207),
                " 52 ", 18, 'B', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent208),
                "  =  ", 18, 'B', false);

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewSelNo1),
                "Select Number(s):", 24, 'B', false);

        mathUtilObj.applyFontToView(ctx, txtVwSelOptionArr[0],
                "Select value(s)", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, txtVwSelOptionArr[1],
                "A range of values", 22, 'R', false);
        mathUtilObj.applyFontToView(ctx, txtVwSelOptionArr[2], "All values", 22, 'R', false);

        mathUtilObj.applyFontToView(ctx, txtVwSelDone, "DONE", 22, 'R', false);

        instText = new String[3];
        instText[0] = "Tap a card to select or deselect it." +
                "You may select more than one card\n .";
        instText[1] = "Set the range by dragging the anchors.";
        instText[2] = " \n ";
        mathUtilObj.applyFontToView(ctx, txtVwInstTxt, instText[0],
                18, 'R', false);

    }

    /**
     * Builds the 52-entry favourable mask in suit-major order, so entry suit*13 + rank is true
     * when both that suit and that rank are selected. It shows the count x and x/52 as the
     * theoretical probability.
     */
    private void setInputProb() {
        inputCasesArr = new boolean[selSuitArr.length * selCardArr.length];

        int suitIndx = 0, cnt = 0;
        for (boolean selSuit : selSuitArr) {
            for (boolean selCard : selCardArr) {
                // suitIndx counts through all 52 entries, not just suits. For example, with only
                // suit 0 and cards A to 3 selected, entries 0 to 2 are true and cnt is 3.
                inputCasesArr[suitIndx++] = selSuit && selCard;
                if (inputCasesArr[suitIndx - 1]) {
                    cnt++;
                }
            }
        }

        // When no favourable card exists the previous figures stay on screen. For the example
        // above it shows 3, 52 and 3/52f, about 0.0577, formatted to two decimals.
        if (cnt > 0) {
            mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent206),
                    String.valueOf(cnt), 20, 'B', false);
            mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent207),
                    " 52 ", 20, 'B', false);
            mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent209),
                    mathUtilObj.formatDecimals(cnt / 52f, 2), 20, 'B', false);
        }
    }

    /**
     * Switches the selection mode: 0 is tapping single values, 1 is a range set by the markers,
     * and 2 is all values. Every card is cleared and both range bounds are reset. The chosen
     * option's radio image is filled and disabled so it cannot be picked twice, and the mode's
     * instruction is shown.
     */
    private void checkUncheckNumber(int index) {
        // Tiles can be tapped only in mode 0. In modes 1 and 2 they are cleared and disabled, and
        // later selections in this method keep them disabled.
        selectUnselectAllCards(false, -1, -1, index == 0);

        minCardRange = -1;
        maxCardRange = -1;

        selNoType = index;

        for (int a = 0; a < imgVwMarker.length; a++) {
            imgVwMarker[a].setVisibility(selNoType == 1 ? View.VISIBLE : View.INVISIBLE);
        } for (int a = 0; a < imgVwSelOptionArr.length; a++) {
            imgVwSelOptionArr[a].setImageBitmap(ResourceUtil
                    .getPngBitmap("t1_07_10"));
            imgVwSelOptionArr[a].setEnabled(true);
            txtVwSelOptionArr[a].setEnabled(true);
        }
        imgVwSelOptionArr[index].setImageBitmap(ResourceUtil
                .getPngBitmap("t1_07_11"));
        imgVwSelOptionArr[index].setEnabled(false);
        txtVwSelOptionArr[index].setEnabled(false);

        txtVwInstTxt.setText(instText[index]);

        if (selNoType == 2) {
            selectUnselectAllCards(true, -1, -1, true);
        } if (selNoType == 1) {
            // Range mode always restarts with the markers on the first two cells and only the ace
            // selected. So the range is never empty and DONE is enabled right away.
            imgVwMarker[0].setX(xvalMarker[0] = 0);
            imgVwMarker[1].setX(xvalMarker[1] = BLOCK_SIZE);

            selectUnselectAllCards(true, 0, 1, false);
        } enableDisableDone();
    }

    /**
     * Applies a card tap. Mode 0 toggles that card. Mode 1 builds an inclusive range from
     * successive taps held in minCardRange and maxCardRange. DONE is then enabled only if any card
     * is selected.
     */
    private void cardsTouchOutput(View v) {

        int selPos = returnSelectedCardPos((TextView) v);

        if (selNoType == 0) {

            // XOR toggles the flag. The tile fill and number-label image are then set to match it,
            // and the last card uses its own label images.
            selCardArr[selPos] ^= true;

            mathUtilObj.setStrokedBackground(v, selCardArr[selPos] ? cardHlColor : cardBgColor, cardStrokeColor, 1, 2f);

            txtVwCardNoArr[selPos].setBackground(new BitmapDrawable(ctx.getResources(),
                    ResourceUtil.getPngBitmap(selCardArr[selPos] ? "t1_07_26" : "t1_07_25")));
            if (selPos == selCardArr.length - 1) {
                txtVwCardNoArr[selPos].setBackground(new BitmapDrawable(ctx.getResources(),
                        ResourceUtil.getPngBitmap(selCardArr[selPos] ? "t1_07_24" : "t1_07_23")));
            }

        } else if (selNoType == 1) {

            selectUnselectAllCards(false, -1, -1, false);
            // The first tap sets the lower bound. A tap on the lower bound moves it up one card, a
            // tap on the upper bound moves it down one, and any other tap sets the upper bound.
            if (minCardRange == -1) {
                minCardRange = selPos;
            } else if (minCardRange == selPos) {
                minCardRange = minCardRange + 1;
            }else if (maxCardRange == selPos) {
                maxCardRange = maxCardRange - 1;
            } else {
                maxCardRange = selPos;
            } if (minCardRange != -1 && maxCardRange != -1) {
                // Bounds given in reverse are swapped. For example, a tap on 5 and then on 2 gives
                // min 2 and max 5, and cards 2 to 5 are selected, with end passed as max + 1
                // because the end is exclusive.
                if (maxCardRange < minCardRange) {
                    int tempRange = minCardRange;
                    minCardRange = maxCardRange;
                    maxCardRange = tempRange;
                }

                selectUnselectAllCards(true, minCardRange, maxCardRange + 1, false);

            } else if (minCardRange != -1) {
                mathUtilObj.setStrokedBackground(txtVwSelCardArr[minCardRange],
                        cardHlColor, cardStrokeColor, 1, 2f);
            } else {
                maxCardRange = -1;
                selectUnselectAllCards(false, minCardRange, maxCardRange + 1, false);
            }
        }
        enableDisableDone();
    }

    /**
     * Finds the tapped tile by identity among the 13 card tiles and returns its index, or -1 for
     * any other view.
     */
    private int returnSelectedCardPos(TextView txtVw) {
        for (int a = 0; a < txtVwSelCardArr.length; a++) {
            if (txtVw == txtVwSelCardArr[a]) {
                return a;
            }
        } return -1;
    }

    /**
     * DONE is enabled and fully opaque only while at least one card flag is set. Otherwise it is
     * dimmed to DULL_ALPHA.
     */
    private void enableDisableDone() {
        boolean isOneSelected = false;
        for (int a = 0; a < selCardArr.length; a++) {
            if (selCardArr[a]) {
                isOneSelected = true;
                break;
            }
        } txtVwSelDone.setEnabled(isOneSelected);
        txtVwSelDone.setAlpha(isOneSelected ? 1f : DULL_ALPHA);
    }

    /**
     * Turns the input controls on or off together and dims the three input columns to 0.6 alpha
     * while they are locked for a result.
     */
    private void enableDisableView(boolean isEnable) {

        edtTxtNoTrials.setEnabled(isEnable);

        for (int a = 0; a < txtVwSelOptionArr.length; a++) {
            imgVwSelOptionArr[a].setEnabled(isEnable);
            txtVwSelOptionArr[a].setEnabled(isEnable);
        } for (int a = 1; a < txtVwSelCardArr.length - 1; a++) {
            txtVwSelCardArr[a].setEnabled(isEnable);
        } for (ImageView imgVw : imgVwSelSuitArr) {
            imgVw.setEnabled(isEnable);
        }
        cardNoLayout.setEnabled(isEnable);

        findViewById(R.id.layoutCol1).setAlpha(isEnable ? 1f : 0.6f);
        findViewById(R.id.layoutCol2).setAlpha(isEnable ? 1f : 0.6f);
        findViewById(R.id.layoutCol3).setAlpha(isEnable ? 1f : 0.6f);
    }

    /**
     * Go becomes usable only when at least one card is selected and the trials text is neither
     * empty nor exactly "0". Its image changes with that state.
     */
    private void enableGoButton() {

        boolean isOneEnabled = false;
        for (boolean selCard : selCardArr) {
            if (selCard) {
                isOneEnabled = true;
            }
        }

        String trialText = edtTxtNoTrials.getText().toString();
        isOneEnabled = !trialText.equals("") && !trialText.equals("0") && isOneEnabled;
        if (isOneEnabled) {
            imgVwGo.setImageBitmap(ResourceUtil
                    .getPngBitmap("t1_07_15"));
            imgVwGo.setEnabled(true);

        } else {
            imgVwGo.setImageBitmap(ResourceUtil
                    .getPngBitmap("t1_07_17"));
            imgVwGo.setEnabled(false);
        }
    }

    /**
     * outputValueArr holds the card drawn in each trial as 0 to 51, in the same suit-major order
     * as inputCasesArr. outputCases records whether that draw was favourable.
     */
    public int[] outputValueArr;
    public boolean[] inputCasesArr, outputCases;
    /**
     * Reads the trial count and draws that many cards uniformly at random, with replacement. Each
     * draw is looked up in inputCasesArr to decide whether it counts. The summary and the
     * per-trial list are then filled.
     */
    private void findInputCases() {

        if (!edtTxtNoTrials.getText().toString().equals("")) {
            int noOfTrials = Integer.parseInt(edtTxtNoTrials.getText().toString());
            outputValueArr = new int[noOfTrials];
            if (noOfTrials > 0) {
                outputCases = new boolean[noOfTrials];

                int cnt = 0;
                for (int a = 0; a < noOfTrials; a++) {
                    // Math.random() is in [0, 1), so this index is always from 0 to 51 and inside
                    // the 52-entry mask.
                    outputValueArr[a] = (int) (Math.random() * 52);
                    outputCases[a] = inputCasesArr[outputValueArr[a]];
                    if (outputCases[a]) {
                        cnt++;
                    }
                }
                populateOutputText(noOfTrials, cnt);

                populateOutputList();
            }
        }
    }

    /**
     * Rebuilds the result list: one numbered row per trial, its card shown as rank and suit
     * symbol, and a thick pale-green band behind each favourable row. The grid is then redrawn at
     * the trial count.
     */
    private void populateOutputList() {
        trialNoLayout.removeAllViews();
        outcomeNoLayout.removeAllViews();

        int rowHeight = ResourceUtil.getDpAsPixelX(28);

        int xValOutcome = ResourceUtil.getDpAsPixelX(36);
        int yVal = ResourceUtil.getDpAsPixelX(16);

        int trialColWidth = ResourceUtil.getDpAsPixelX(80);
        int outcomeColWidth = ResourceUtil.getDpAsPixelX(132);

        int adjMargin = ResourceUtil.getDpAsPixelX(6);

        String[] textArr = new String[outputCases.length];
        Integer[][] posArr = new Integer[outputCases.length][2];

        String[] textArr1 = new String[outputCases.length];
        String[] textArr2 = new String[outputCases.length];
        Integer[][] posArr1 = new Integer[outputCases.length][2];
        Integer[][] posArr2 = new Integer[outputCases.length][2];

        String cardSym[] = new String[] { String.valueOf('\u2666'),
                String.valueOf('\u2665'), String.valueOf('\u2660'),
                String.valueOf('\u2663') };

        int lineColor = Color.parseColor("#C8E6C9");
        for (int a = 0; a < outputCases.length; a++) {
            textArr[a] = String.valueOf(a + 1);
            posArr[a] = new Integer[]{xValOutcome, a * rowHeight + yVal};

            // Rank is value % 13 + 1 and suit is value / 13. For example, value 24 gives rank 12,
            // which returnCardValue shows as Q, and suit 1.
            int wordLength = outputValueArr[a] % 13 + 1;
            // Ranks with one digit get an extra space so the suit symbols line up with those after
            // "10".
            String space = wordLength < 10 ? " " : "";

            // Draws in suits 0 and 1 go in textArr1, which is drawn in red below, and suits 2 and
            // 3 go in textArr2 in the default text colour. Both arrays share the same positions,
            // and only one is non-empty per row.
            if (outputValueArr[a] / 13 < 2) {
                textArr1[a] = returnCardValue(wordLength) + space + "  " + cardSym[outputValueArr[a] / 13];
                textArr2[a] = "";
            } else {
                textArr2[a] = returnCardValue(wordLength) + space + "  " + cardSym[outputValueArr[a] / 13];
                textArr1[a] = "";
            }

            posArr1[a] = new Integer[] { xValOutcome, a * rowHeight + yVal};
            posArr2[a] = new Integer[] { xValOutcome, a * rowHeight + yVal};

            // The band is a line as thick as one row, drawn 6dp above the text baseline. For trial
            // index 2 the text sits at 2*28 + 16 = 72dp and the band at 66dp.
            int lineYpos = posArr[a][1] - adjMargin;
            if (outputCases[a]) {

                canvasObj.addLine(ctx, trialNoLayout,
                        new int[][]{
                                {0, lineYpos},
                                {trialColWidth, lineYpos}
                        },
                        lineColor, rowHeight);
                canvasObj.addLine(ctx, outcomeNoLayout,
                        new int[][]{
                                {0, lineYpos},
                                {outcomeColWidth, lineYpos}
                        },
                        lineColor, rowHeight);
            }
        }

        // initGrid runs after removeAllViews and the bands, so its grid lines are drawn over the
        // bands and the columns grow to 28dp per trial.
        initGrid(outputCases.length);

        int font_size = ResourceUtil.getDpAsPixelX(18);
        int textId = 101;
        canvasObj.addTextShapeFont(ctx, trialNoLayout, textId++,
                posArr, textArr, textColor, font_size,
                200,  fontTypeFace);

        canvasObj.addTextShapeFont(ctx, outcomeNoLayout, textId++,
                posArr1, textArr1, textColor, font_size,
                200,  fontTypeFace).setColor(Color.parseColor("#C32127"));

        canvasObj.addTextShapeFont(ctx, outcomeNoLayout, textId++,
                posArr2, textArr2, textColor, font_size,
                200,  fontTypeFace);
    }

    /**
     * Fills the experimental row: trials, occurrences, non-occurrences, and occurrences divided by
     * trials to two decimals. For example, 10 trials with 3 hits show 10, 3, 7 and 0.3. The float
     * cast keeps 3/10 from becoming integer 0.
     */
    private void populateOutputText(int totalTrials, int trialOccured) {

        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent108),
                String.valueOf(totalTrials), 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent109),
                String.valueOf(trialOccured), 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent110),
                String.valueOf(totalTrials - trialOccured), 20, 'R', false);
        mathUtilObj.applyFontToView(ctx, (TextView) findViewById(R.id.textViewContent111),
                mathUtilObj.formatDecimals((float)trialOccured/ totalTrials, 2), 20, 'R', false);

    }

    /**
     * Converts a 1-based rank to its label: 1 gives A, 11 to 13 give J, Q and K, and every other
     * number gives its own digits.
     */
    private String returnCardValue(int cardIndex) {
        switch (cardIndex) {
            case 1:
                return "A";
            case 11:
                return "J";
            case 12:
                return "Q";
            case 13:
                return "K";
            default:
                return String.valueOf(cardIndex);
        }
    }

    /**
     * True only when exactly one suit flag is set. checkUncheckSuit uses it to keep the last suit
     * from being cleared.
     */
    public boolean isOneSuitSelected() {
        int suitSelected = 0;
        for (boolean selSuit : selSuitArr) {
            if (selSuit) {
                suitSelected++;
            }
        }

        return suitSelected == 1;
    }
}
