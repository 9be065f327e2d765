/*
 * Runs one worksheet screen where the learner reads an element card, fills eight numeric fields
 * with an on-screen keypad and then picks one of three options for a second question. The
 * constructor builds the screen from a layout, fills it through setScreen from the static arrays
 * in CustomView_main, and turns on input only once an intro audio finishes or right away on later
 * visits. Every tap goes through onClick, which routes keypad keys into the focused field through
 * appendText and delText, moves focus on Enter, and grades on submit. Card flips use
 * FlipAnimation. The fields modEditTxt, cursorPos and modStr carry the typing state between
 * clicks.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t02.sc10;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Screen view that handles every tap itself; the static fields of CustomView_main (screenCounter,
 * counter and the per-screen arrays) hold the state it shares with the rest of the lesson.
 */
public class CustomViewAr extends DisposableRelativeLayout implements View.OnClickListener {

    public LayoutInflater mInflater;
    public Context ctx;
    public ScreenBrowseActivity screenBrowseCtx;

    public RelativeLayout rootContainer;
    public LinearLayout keypadLayout, quesLay2;
    public TextView continueBtn, Ques2_txt;
    public TextView option1, option2;
    public RelativeLayout option3;
    public RelativeLayout submitLay;

    public RelativeLayout nextBtnLay;
    /**
     * Holds card1, card2 and editLay1 in relLayIds order; index 0 is the info card and index 1 the
     * structure card, which flip in place of each other.
     */
    public RelativeLayout[] relLay;
    public EditText modEditTxt;

    /**
     * The order matters: each index i also picks CustomView_main.colors[i] for that layout's
     * background.
     */
    public int[] relLayIds = {
            R.id.card1,
            R.id.card2,
            R.id.editLay1,
    };
    /**
     * Index order protons, neutons, electons, K, L, M, N, valency; submit grades index i against
     * the matching CustomView_main answer array, and index 0 to 2 get the image background instead
     * of white.
     */
    public int[] edtTxtIds = {
            R.id.edtTxt_protons,
            R.id.edtTxt_neutons,
            R.id.edtTxt_electons,
            R.id.edtTxt_K,
            R.id.edtTxt_L,
            R.id.edtTxt_M,
            R.id.edtTxt_N,
            R.id.edtTxt_valency
    };
    /**
     * Ten digit keys; keyboardTxtArray[i] is found from entry i, so onClick can match a tapped
     * view to its digit text.
     */
    public int[] KeyboardTxtIds = {
            R.id.textView1,
            R.id.textView2,
            R.id.textView3,
            R.id.textView4,
            R.id.textView5,
            R.id.textView6,
            R.id.textView7,
            R.id.textView8,
            R.id.textView9,
            R.id.textView0,

    };
    public TextView[] keyboardTxtArray;
    /**
     * Snapshot of all eight field texts taken on submit, in edtTxts order.
     */
    public String[] typedEditText;
    public EditText[] edtTxts;
    /**
     * Cached text of modEditTxt; onClick checks its length to allow at most two characters per
     * field.
     */
    public String modStr;
    /**
     * Last option tapped; submit reads its tag. It is set before submit can fire, because
     * submitLay is only clickable after an option tap.
     */
    public View optionClicked;
    /**
     * View given the highlight colour after Enter; a new detached View stands in when the next
     * field is not one of the first three, so nothing visible is tinted.
     */
    public View focussedVw;


    /**
     * Insertion point inside modEditTxt, kept between key taps and updated from the return values
     * of appendText and delText.
     */
    public int cursorPos;

    public CustomViewAr(ScreenBrowseActivity context) {
        super(context);
        ctx = context;
        mInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l04_t02_sc02b, null);
        screenBrowseCtx = context;

        addView(rootContainer);

        // Clears a flag in the activity's app preferences each time this screen is built.
        context.appPrefs.setMySwar(false);

        Ques2_txt = (TextView) findViewById(R.id.Ques2_txt);

        relLay = new RelativeLayout[relLayIds.length];

        for (int i = 0; i < relLayIds.length; i++) {
            relLay[i] = (RelativeLayout) findViewById(relLayIds[i]);
            // Each layout gets a colour state drawable from a fixed first colour and
            // CustomView_main.colors[i], with corner value 4.
            relLay[i].setBackground(ResourceUtil.createColorStateDrawable("#5e085c", CustomView_main.colors[i], 4));
        }
        // Puts the named image into card2's first child and returns the questionLay2 layout.
        // setScreen later empties card2 and adds its own image.
        quesLay2 = (LinearLayout) ViewHelper.setImageAndFindView("t2_02_b0_beryllium", (ImageView) relLay[1].getChildAt(0), this, R.id.questionLay2);
        quesLay2.setBackground(ResourceUtil.createColorStateDrawable("#5e085c", "#006064", 4));
        option1 = (TextView) findViewById(R.id.option1);
        option2 = (TextView) findViewById(R.id.option2);
        option3 = (RelativeLayout) findViewById(R.id.option3);
        continueBtn = (TextView) findViewById(R.id.continueBtn);
        submitLay = (RelativeLayout) findViewById(R.id.submitLay);
        nextBtnLay = (RelativeLayout) findViewById(R.id.nextBtnLay);

        nextBtnLay.setBackground(ResourceUtil.createColorStateDrawable("#e0e599", "#c0ca33", 0));
        option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
        option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
        option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
        option1.setTag(1);
        option2.setTag(2);
        option3.setTag(3);
        continueBtn.setBackground(ResourceUtil.createColorStateDrawable("#338083", "#006064", 4));


        //KeypadLayout initialize
        keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
        keypadLayout.setBackground(ResourceUtil.createColorStateDrawable("#50707b", "#50707b", 4));
        for (int i = 0; i < keypadLayout.getChildCount() - 1; i++) {
            keypadLayout.getChildAt(i).setBackground(ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4));
        }


        keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
        keypadLayout.setBackground(ResourceUtil.createColorStateDrawable("#50707b", "#50707b", 4));
        keyboardTxtArray = new TextView[KeyboardTxtIds.length];
        // Wires every keypad child as a click target, but only the first ten map to digit ids;
        // later children, such as the Enter and back keys handled in onClick, get a listener and
        // background only.
        for (int i = 0; i < keypadLayout.getChildCount(); i++) {
            if (i < KeyboardTxtIds.length)
                keyboardTxtArray[i] = (TextView) findViewById(KeyboardTxtIds[i]);
            keypadLayout.getChildAt(i).setBackground(ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4));
            keypadLayout.getChildAt(i).setOnClickListener(this);
        }

        edtTxts = new EditText[edtTxtIds.length];
        for (int i = 0; i < edtTxtIds.length; i++) {
            edtTxts[i] = (EditText) findViewById(edtTxtIds[i]);
            // Fields start non-focusable so they can't be entered until input is enabled below.
            edtTxts[i].setFocusable(false);
        }


        continueBtn.setOnClickListener(this);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);

        submitLay.setOnClickListener(this);
        // Submit stays disabled until an option is picked; onClick makes it clickable.
        submitLay.setClickable(false);
        nextBtnLay.setOnClickListener(this);

        // Fixes this screen at index 8, draws it, then moves the shared counter to 9. Submit
        // grading and the next-button choice both read the counter after this step.
        CustomView_main.screenCounter = 8;
        setScreen(CustomView_main.screenCounter);
        CustomView_main.screenCounter++;
        // When counter is 1, fields and cards stay inert until the intro audio completes, and
        // counter then becomes 2. Above 1 they are enabled at once. At 0 or below nothing here
        // enables them.
        if (CustomView_main.counter == 1) {
            ResourceUtil.playAudio("cbse_g09_s02_l04_2_02_b_74", new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {

                    for (int i = 0; i < edtTxtIds.length; i++) {
                        // The outer instance is named explicitly, because plain this would be the
                        // completion listener.
                        edtTxts[i].setOnClickListener(CustomViewAr.this);
                        edtTxts[i].setOnTouchListener(new MyTouchListenerEditText());
                        edtTxts[i].setFocusableInTouchMode(true);
                    }

                    relLay[0].setOnClickListener(CustomViewAr.this);
                    relLay[1].setOnClickListener(CustomViewAr.this);

                    CustomView_main.counter++;
                }
            });
        } else if (CustomView_main.counter > 1) {
            for (int i = 0; i < edtTxtIds.length; i++) {
                edtTxts[i].setOnClickListener(this);
                edtTxts[i].setOnTouchListener(new MyTouchListenerEditText());
                edtTxts[i].setFocusableInTouchMode(true);
            }

            relLay[0].setOnClickListener(this);
            relLay[1].setOnClickListener(this);
        }


        // On screen teardown, views are disposed and the shared media player is released, which
        // also stops a pending audio callback from enabling controls later.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Touch handler for the answer fields. It takes focus on finger down but keeps the system
     * keyboard hidden, so only the in-layout keypad enters text.
     */
    class MyTouchListenerEditText implements OnTouchListener {


        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.requestFocus();
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            // Returning false leaves the event unconsumed, so the normal click still reaches
            // onClick.
            return false;
        }
    }

    /**
     * Resets the whole screen for element index screen: hides the keypad, shows card1, dims and
     * disables submit, hides next, clears and re-enables all fields, resets options, then fills
     * texts and the structure image from the CustomView_main arrays at that index.
     */
    private void setScreen(int screen) {

        if (keypadLayout.getVisibility() == View.VISIBLE) {    //remove keyboard
            // Fade-out is started only if the keypad was showing; visibility is then forced to
            // INVISIBLE and the animation cleared, so the keypad ends up hidden either way.
            Animations.fadeView(keypadLayout, 1, 0, 200, 300);
        }
        keypadLayout.setVisibility(View.INVISIBLE);
        keypadLayout.clearAnimation();

        // An invisible card1 means the structure card is showing, so it is flipped back to card1.
        if (relLay[0].getVisibility() == View.INVISIBLE)    //change card
            flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));


        submitLay.setVisibility(View.VISIBLE);
        submitLay.setClickable(false);
        // The submit label is shown at half alpha as a disabled cue; onClick restores it to 1 on
        // option choice.
        submitLay.getChildAt(0).setAlpha(0.5f);
        nextBtnLay.setVisibility(View.GONE);

        findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);
        quesLay2.setVisibility(View.GONE);

        for (int i = 0; i < edtTxts.length; i++) {
            edtTxts[i].getText().clear();
            edtTxts[i].setEnabled(true);
            if (i == 0 || i == 1 || i == 2) {
                edtTxts[i].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
            } else {
                edtTxts[i].setBackgroundColor(Color.parseColor("#ffffff"));
            }

        }

        option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
        option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
        option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));

        option1.setClickable(true);
        option2.setClickable(true);
        option3.setClickable(true);


        ((TextView) findViewById(R.id.atomicNo)).setText(CustomView_main.atomicNoStr[screen]);
        ((TextView) findViewById(R.id.symbolicTxt)).setText(CustomView_main.symbolicTxtStr[screen]);
        ((TextView) findViewById(R.id.elementName)).setText(CustomView_main.elementNameStr[screen]);
        ((TextView) findViewById(R.id.massNo)).setText(CustomView_main.massNoStr[screen]);


        ImageView img = new ImageView(ctx);


        // Width and height come from elementDimens[screen][0] and [1], converted by two different
        // ResourceUtil helpers.
        RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(
                ResourceUtil.getDpAsPixelX(CustomView_main.elementDimens[screen][0]),
                ResourceUtil.getPixelsForDpX(CustomView_main.elementDimens[screen][1]));

        imgLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        img.setLayoutParams(imgLp);

        img.setImageBitmap(ResourceUtil.getPngBitmap(CustomView_main.elementStructureStr[screen]));
        if (relLay[1] != null) {
            // Old card2 content is dropped so the image for this screen is the only child.
            relLay[1].removeAllViews();
        }
        relLay[1].addView(img);
        Ques2_txt.setText(CustomView_main.Ques2_txtStr[screen]);

        option1.setText(CustomView_main.option1Str[screen]);
        option2.setText(CustomView_main.option2Str[screen]);
        ((TextView) option3.getChildAt(0)).setText(CustomView_main.option3Str[screen]);

    }


    /**
     * Inserts str into edt at cursorPos and returns the new cursor. For example "15" with cursor 1
     * and "3" gives "135" and returns 2. The text is rebuilt and set whole, then the selection is
     * moved.
     */
    public int appendText(EditText edt, String str, int cursorPos) {
        int newPos = 0;
        String modString = edt.getText().toString();
        // cursorPos must not exceed the text length; at the end the else branch keeps the whole
        // text and adds str.
        if (cursorPos < modString.length()) {
            modString = modString.substring(0, cursorPos) + str + modString.substring(cursorPos, modString.length());
        } else {
            modString = modString.substring(0, cursorPos) + str;
        }
        newPos = modString.length();

        // The returned cursor is always one past the old position, because one key adds one
        // character.
        newPos = cursorPos + 1;
        edt.setText(modString);
        edt.setSelection(newPos);

        return newPos;
    }

    /**
     * Deletes the character before cursorPos and returns the new cursor. "12" with cursor 2 gives
     * "1" and 1, cursor 1 gives "2" and 0, and cursor 0 leaves the text as is and returns 0.
     */
    public int delText(EditText edt, int cursorPos) {
        int newPos = 0;
        String modString = edt.getText().toString();
        if (cursorPos == 0) {
            modString = modString.substring(0, modString.length());
        } else if (cursorPos < modString.length()) {
            modString = modString.substring(0, cursorPos - 1) + modString.substring(cursorPos, modString.length());
        } else {
            modString = modString.substring(0, cursorPos - 1);
        }
        if (cursorPos > 0) {
            newPos = cursorPos - 1;
        }
        edt.setText(modString.toString());
        edt.setSelection(newPos);

        return newPos;
    }

    /**
     * Single handler for fields, keypad keys, options, cards and buttons. The type checks run
     * first, then the option check, then the id switch, so a field tap passes through both the
     * EditText branch and its switch case.
     */
    @Override
    public void onClick(View v) {

        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The system keyboard is hidden on every click, as the in-layout keypad is the only input.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);


        if (v instanceof EditText) {
            for (int i = 0; i < edtTxtIds.length; i++) {
                if (v == edtTxts[i]) {
                    // Tapping any field first resets the three image-backed fields; the switch
                    // below then highlights the tapped one if it is among them.
                    edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                    edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                    edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));

                    findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);

                    // Typing needs card1 visible, so a field tap flips back from the structure
                    // card.
                    if (relLay[0].getVisibility() == View.INVISIBLE)    //change card
                        flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));


                    modEditTxt = (EditText) v;
                    // The keypad writes where the field's own selection starts, so taps within
                    // existing text insert there.
                    cursorPos = modEditTxt.getSelectionStart();

                    if (keypadLayout.getVisibility() == View.INVISIBLE) {    //add keyboard
                        Animations.fadeView(keypadLayout, 0, 1, 200, 0);
                    }

                    modStr = modEditTxt.getText().toString();
                }
            }
        } else if (v instanceof TextView) {
            for (int i = 0; i < keyboardTxtArray.length; i++) {
                if (v == keyboardTxtArray[i]) {
                    // Limits each field to two characters: with "1" held and cursor 1, a "2" tap
                    // gives "12" and a further digit is ignored. The limit reads modStr, refreshed
                    // after each edit.
                    if (modStr.length() < 2) {
                        cursorPos = appendText(modEditTxt, keyboardTxtArray[i].getText().toString(), cursorPos);
                        modStr = modEditTxt.getText().toString();
                    }
                    break;
                }
            }
        }


        // Choosing an option clears the other option backgrounds, tints the chosen one, and turns
        // submit on at full alpha.
        if (v == option1 || v == option2 || v == option3) {
            option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
            option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
            option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
            v.setBackgroundColor(Color.parseColor("#f9a825")); //#f9a825

            submitLay.setBackground(ResourceUtil.createColorStateDrawable("#e0e599", "#c0ca33", 0));
            submitLay.setClickable(true);
            submitLay.getChildAt(0).setAlpha(1f);

            optionClicked = new View(ctx);
            optionClicked = v;
            // The tag carries the 1, 2 or 3 set in the constructor; submit compares it with
            // correctOptionsTag.
            optionClicked.setTag(v.getTag());
        }


        switch (v.getId()) {
            case R.id.edtTxt_protons:
                edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                v.setBackgroundColor(Color.parseColor("#1abc9c"));
                break;
            case R.id.edtTxt_neutons:
                edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                v.setBackgroundColor(Color.parseColor("#1abc9c"));
                break;
            case R.id.edtTxt_electons:
                edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                v.setBackgroundColor(Color.parseColor("#1abc9c"));
                break;
            // Card taps flip to the other card; FlipAnimation swaps their visibility halfway
            // through.
            case R.id.card1:
                flipCard(relLay[0], relLay[1], findViewById(R.id.flipCard));
                break;
            case R.id.card2:
                flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
                break;
            // Enter moves typing to the field after the focused one. For focus on protons (0),
            // neutons (1) becomes the target and is highlighted. For focus on electons (2), K (3)
            // becomes the target without a highlight. After valency (7) it wraps to protons and
            // hides the keypad.
            case R.id.enterRL:
                focussedVw = new View(ctx);

                for (int i = 0; i < edtTxts.length; i++) {
                    if (edtTxts[i].hasFocus()) {
                        // The index is advanced inside the loop to point at the next field, which
                        // also makes the loop skip over that field's own focus check.
                        i++;
                        if (i < edtTxts.length) {
                            if (i < 3) {
                                focussedVw = edtTxts[i];
                            }
                            modEditTxt = edtTxts[i];

                        } else {
                            modEditTxt = edtTxts[0];
                            Animations.fadeView(keypadLayout, 1, 0, 200, 300);

                            keypadLayout.setVisibility(View.INVISIBLE);
                            keypadLayout.clearAnimation();

                            // Continue is shown only when all eight fields hold text; otherwise
                            // the learner must fill the rest first.
                            int count = 0;
                            for (EditText e : edtTxts) {
                                if (ViewHelper.editTextLength(e) > 0) {
                                    count++;
                                }
                            }
                            if (count == edtTxts.length) {
                                continueBtn.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
                edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));

                focussedVw.setBackgroundColor(Color.parseColor("#1abc9c"));
                // Focus, cursor and cached text all move to the new target, so the next key tap
                // edits it.
                modEditTxt.requestFocus();
                cursorPos = modEditTxt.getSelectionStart();
                modStr = modEditTxt.getText().toString();
                break;
            case R.id.backRL:
                // Back deletes before the cursor in the current field and refreshes the cache, so
                // the two-character limit counts the shorter text.
                cursorPos = delText(modEditTxt, cursorPos);
                modStr = modEditTxt.getText().toString();
                break;
            // Continue locks the eight answers, swaps the blank space for the second question and
            // hides the keypad.
            case R.id.continueBtn:
                continueBtn.setVisibility(View.INVISIBLE);
                findViewById(R.id.blankSpace).setVisibility(View.GONE);
                quesLay2.setVisibility(View.VISIBLE);
                for (int i = 0; i < edtTxtIds.length; i++) {
                    edtTxts[i].setEnabled(false);
                }

                Animations.fadeView(keypadLayout, 1, 0, 200, 300);
                keypadLayout.setVisibility(View.INVISIBLE);
                keypadLayout.clearAnimation();

                break;
            // Submit freezes the options, hides the keypad, and grades both the eight fields and
            // the chosen option.
            case R.id.submitLay:
                option1.setClickable(false);
                option2.setClickable(false);
                option3.setClickable(false);

                if (keypadLayout.getVisibility() == View.VISIBLE) {    //remove keyboard
                    Animations.fadeView(keypadLayout, 1, 0, 200, 300);
                }
                keypadLayout.setVisibility(View.INVISIBLE);
                keypadLayout.clearAnimation();

                submitLay.getChildAt(0).setAlpha(1f);

                // With the counter at 9 or less, submit gives way to the next button; above that,
                // both are left visible but dimmed and inert.
                if (CustomView_main.screenCounter <= 9) {
                    submitLay.setVisibility(View.GONE);
                    nextBtnLay.setVisibility(View.VISIBLE);
                } else {
                    submitLay.setEnabled(false);
                    submitLay.getChildAt(0).setAlpha(0.5f);
                    submitLay.setAlpha(0.5f);
                    nextBtnLay.setClickable(false);
                }




                typedEditText = new String[edtTxtIds.length];
                for (int i = 0; i < edtTxtIds.length; i++) {
                    typedEditText[i] = edtTxts[i].getText().toString();
                }

                // Field grading runs only while the counter is a valid index into protonNo; each
                // field is coloured #72d447 on a match with its answer array and #f76f6c
                // otherwise.
                if (CustomView_main.screenCounter < CustomView_main.protonNo.length) {
                    if (typedEditText[0].equals(CustomView_main.protonNo[CustomView_main.screenCounter])) {
                        edtTxts[0].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[0].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                    if (typedEditText[1].equalsIgnoreCase(CustomView_main.neutronNo[CustomView_main.screenCounter])) {
                        edtTxts[1].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[1].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }

                    if (typedEditText[2].equalsIgnoreCase(CustomView_main.electronNo[CustomView_main.screenCounter])) {
                        edtTxts[2].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[2].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }

                    if (typedEditText[3].equalsIgnoreCase(CustomView_main.K_No[CustomView_main.screenCounter])) {
                        edtTxts[3].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[3].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                    if (typedEditText[4].equalsIgnoreCase(CustomView_main.L_No[CustomView_main.screenCounter])) {
                        edtTxts[4].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[4].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                    if (typedEditText[5].equalsIgnoreCase(CustomView_main.M_No[CustomView_main.screenCounter])) {
                        edtTxts[5].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[5].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                    if (typedEditText[6].equalsIgnoreCase(CustomView_main.N_No[CustomView_main.screenCounter])) {
                        edtTxts[6].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[6].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }

                    if (typedEditText[7].equalsIgnoreCase(CustomView_main.valency_No[CustomView_main.screenCounter])) {
                        edtTxts[7].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[7].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                }

                // A wrong choice is marked and the option whose tag matches correctOptionsTag is
                // found and coloured, so the learner sees the right answer.
                if (optionClicked.getTag().equals(CustomView_main.correctOptionsTag[CustomView_main.screenCounter])) {
                    optionClicked.setBackground(ResourceUtil.createColorStateDrawable("#72d447", "#72d447", 4));
                } else {
                    optionClicked.setBackground(ResourceUtil.createColorStateDrawable("#f76f6c", "#f76f6c", 4));

                    //find correct option and color it green
                    v = findViewWithTag(CustomView_main.correctOptionsTag[CustomView_main.screenCounter]);
                    v.setBackgroundColor(Color.parseColor("#72d447"));
                }

                break;
            case R.id.nextBtnLay:
                // Next replaces this whole view with the one ViewGenerator builds for the
                // activity.
                ViewGenerator vg = new ViewGenerator();
                View newView = vg.getView(screenBrowseCtx);

                removeAllViews();
                addView(newView);
                break;
        }
    }


    /**
     * Starts a 700 ms FlipAnimation between vw1 and vw2. The animation runs on container v while
     * it switches the two cards' visibility itself.
     */
    private void flipCard(final View vw1, final View vw2, View v) {
        // Create the flip animation between the two views
        Animation flipAnimation = new FlipAnimation(vw1, vw2);

        // Set the duration
        flipAnimation.setDuration(700);

        // Start the animation
        v.startAnimation(flipAnimation);

    }

    /**
     * This class creates the flip effect between two views.
     */
    public class FlipAnimation extends Animation {

        /**
         * Created in initialize, so applyTransformation must not run before the framework has
         * initialised the animation.
         */
        public Camera camera;
        public float centerX;
        public float centerY;
        /**
         * When true the angle is negated, which sets the turn direction.
         */
        public boolean forward = true;
        public View fromView;
        public View toView;

        /**
         * Only stores the two views; the configure call sets duration 700, and flipCard sets it
         * again.
         */
        public FlipAnimation(View fromView, View toView) {
            this.fromView = fromView;
            this.toView = toView;
            ViewHelper.configureAnimation(this, 700, false);

        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The pivot is half the animated size; integer division truncates, so width 301 gives
            // 150.
            this.centerX = width / 2;
            this.centerY = height / 2;
            this.camera = new Camera();
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {

            // The angle comes from ViewHelper.proportionDouble applied to interpolatedTime.
            float degrees = (float) ViewHelper.proportionDouble(interpolatedTime, interpolatedTime, Math.PI, 180.0, Math.PI);

            // From halfway on, 180 degrees is subtracted and fromView hidden while toView is
            // shown, so the card face changes at mid-turn.
            if (interpolatedTime >= 0.5f) {
                degrees -= 180.f;
                fromView.setVisibility(View.INVISIBLE);
                toView.setVisibility(View.VISIBLE);
            }

            if (forward)
                degrees = -degrees;

            final Matrix matrix = t.getMatrix();
            // Camera state is saved and restored around the rotation so each frame starts from the
            // identity, not the last frame's angle.
            camera.save();
            camera.rotateY(degrees);
            camera.getMatrix(matrix);
            camera.restore();
            // Moving to the origin before and back after makes the Y rotation turn about the
            // view's centre instead of its left edge.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }


    }

}
