/*
 * Drives one quiz screen about an element's atom. A two-sided card shows element data on the front
 * and a structure image on the back, eight input fields take counts typed on an in-layout keypad,
 * and three options answer a follow-up question. The constructor wires views and listeners, then
 * setScreen fills everything from the static arrays in CustomView_main at one index. All clicks go
 * to onClick, which keeps the target field in modEditTxt, the insert point in cursorPos and a text
 * snapshot in modStr, and edits go through appendText and delText. Submit grades fields and option
 * against the arrays at CustomView_main.screenCounter, and next swaps in a view from
 * ViewGenerator.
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

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewN extends DisposableRelativeLayout implements View.OnClickListener {
    public       Context             ctx;
    public       LayoutInflater      mInflater;
    public       RelativeLayout      rootContainer;
    public       ScreenBrowseActivity screenBrowseCtx;

    /**
     * Order matters here: the layout must be added before any findViewById call, and setScreen
     * runs last because it uses the keypad, cards, options and fields found above.
     * CustomView_main.screenCounter is set to 2 for setScreen and then left at 3, which is the
     * index the submit branch reads answers from.
     */
    public CustomViewN(ScreenBrowseActivity context) {
        super(context);

        this.ctx = context;

        mInflater = (LayoutInflater) ctx.getSystemService(ScreenBrowseActivity.LAYOUT_INFLATER_SERVICE);

        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l04_t02_sc02b, null);

        addView(rootContainer);
        screenBrowseCtx = context;
        screenBrowseCtx.appPrefs.setMySwar(false);

        Ques2_txt = (TextView) findViewById(R.id.Ques2_txt);
        relLay = new RelativeLayout[relLayIds.length];
        // Three containers (both card faces and the edit area) take a background from
        // CustomView_main.colors by position, so that array needs at least three entries.
        for (int i = 0; i < relLayIds.length; i++) {

            relLay[i] = (RelativeLayout) findViewById(relLayIds[i]);
            relLay[i].setBackground(
                    ResourceUtil.createColorStateDrawable("#5e085c", CustomView_main.colors[i], 4));
        }

        // Puts the named image into the first child of the back card and returns the question-two
        // layout; setScreen later clears that card's children and adds its own image.
        quesLay2 = (LinearLayout) ViewHelper.setImageAndFindView("t2_02_b0_beryllium", (ImageView) relLay[1].getChildAt(0),this, R.id.questionLay2);
        quesLay2.setBackground(
                ResourceUtil.createColorStateDrawable("#5e085c", "#006064", 4));

        option1 = (TextView) findViewById(R.id.option1);
        option2 = (TextView) findViewById(R.id.option2);
        option3 = (RelativeLayout) findViewById(R.id.option3);
        continueBtn = (TextView) findViewById(R.id.continueBtn);

        submitLay = (RelativeLayout) findViewById(R.id.submitLay);
        nextBtnLay = (RelativeLayout) findViewById(R.id.nextBtnLay);
        nextBtnLay.setBackground(
                ResourceUtil.createColorStateDrawable("#e0e599", "#c0ca33", 0));

        option1.setBackground(
                ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
        option2.setBackground(
                ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
        option3.setBackground(
                ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));

        // Tags 1 to 3 are the identities the submit branch compares with equals against
        // CustomView_main.correctOptionsTag, and looks up again through findViewWithTag to mark
        // the right answer.
        option1.setTag(1);
        option2.setTag(2);
        option3.setTag(3);

        continueBtn.setBackground(
                ResourceUtil.createColorStateDrawable("#338083", "#006064", 4));

        keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
        keypadLayout.setBackground(
                ResourceUtil.createColorStateDrawable("#50707b", "#50707b", 4));

        for (int i = 0; i < keypadLayout.getChildCount() - 1; i++) {
            keypadLayout.getChildAt(i)
                    .setBackground(ResourceUtil.createColorStateDrawable(
                            "#1abc9c", "#cfd8dc", 4));
        }

        keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
        keypadLayout.setBackground(
                ResourceUtil.createColorStateDrawable("#50707b", "#50707b", 4));

        keyboardTxtArray = new TextView[KeyboardTxtIds.length];
        // Every keypad child sends clicks to onClick, but only the first ten, matched by position
        // to KeyboardTxtIds, land in keyboardTxtArray as digit keys; other children are only
        // handled if their id has a case in onClick's switch.
        for (int i = 0; i < keypadLayout.getChildCount(); i++) {
            if (i < KeyboardTxtIds.length)
                keyboardTxtArray[i] = (TextView) findViewById(KeyboardTxtIds[i]);
            keypadLayout.getChildAt(i)
                    .setBackground(ResourceUtil.createColorStateDrawable(
                            "#1abc9c", "#cfd8dc", 4));

            keypadLayout.getChildAt(i).setOnClickListener(this);

        }

        edtTxts = new EditText[edtTxtIds.length];

        // Fields start non-focusable so nothing can be entered before the listeners below are
        // attached; setFocusableInTouchMode(true) then lets them take focus on touch.
        for (int i = 0; i < edtTxtIds.length; i++) {
            edtTxts[i] = (EditText) findViewById(edtTxtIds[i]);
            edtTxts[i].setFocusable(false);
        }

        // When counter is 1, inputs stay locked until the audio clip finishes, and its completion
        // bumps the shared counter so later screens skip the wait. With counter above 1 the
        // listeners are attached at once; with counter below 1 neither branch runs and the fields
        // and cards get no listeners.
        if (CustomView_main.counter == 1) {
            ResourceUtil.playAudio("cbse_g09_s02_l04_2_02_b_74", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    for (int i = 0; i < edtTxtIds.length; i++) {

                        edtTxts[i].setOnClickListener(CustomViewN.this);
                        edtTxts[i].setOnTouchListener(new MyTouchListenerEditText());
                        edtTxts[i].setFocusableInTouchMode(true);
                    }

                    relLay[0].setOnClickListener(CustomViewN.this);
                    relLay[1].setOnClickListener(CustomViewN.this);

                    CustomView_main.counter++;
                }
            });
        } else
            if (CustomView_main.counter > 1) {
            for (int i = 0; i < edtTxtIds.length; i++) {

                edtTxts[i].setOnClickListener(this);
                edtTxts[i].setOnTouchListener(new MyTouchListenerEditText());
                edtTxts[i].setFocusableInTouchMode(true);
            }

            relLay[0].setOnClickListener(this);
            relLay[1].setOnClickListener(this);
        }

        continueBtn.setOnClickListener(this);

        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        submitLay.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call must follow it to keep submit
        // inert until an option is chosen; that keeps optionClicked set whenever submit grades.
        submitLay.setClickable(false);

        nextBtnLay.setOnClickListener(this);

        CustomView_main.screenCounter = 2;
        setScreen(CustomView_main.screenCounter);
        CustomView_main.screenCounter++;

        // Registered so a screen teardown disposes this view's content and releases the shared
        // media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    public RelativeLayout[] relLay;          //0-Front, 1- Back
    /**
     * Order matters: index 0 and 1 are the card faces used for flipping, index 2 is the edit area,
     * which only gets a background.
     */
    public int[]            relLayIds   = {R.id.card1, R.id.card2, R.id.editLay1};

    public EditText[] edtTxts;
    public String[] typedEditText;
    /**
     * Index order fixes which CustomView_main answer array each field is graded against, and the
     * first three get their own highlight handling in onClick.
     */
    public int edtTxtIds[] =
            {R.id.edtTxt_protons, R.id.edtTxt_neutons, R.id.edtTxt_electons,
            R.id.edtTxt_K, R.id.edtTxt_L, R.id.edtTxt_M, R.id.edtTxt_N, R.id.edtTxt_valency};

    /**
     * Digit keys in keypad child order; a key's label text, not its id, is what appendText
     * inserts.
     */
    public int KeyboardTxtIds[] = {
            R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7,
            R.id.textView8, R.id.textView9, R.id.textView0};

    public LinearLayout keypadLayout, quesLay2;
    public RelativeLayout submitLay, option3, nextBtnLay;
    public TextView Ques2_txt, option1, option2, continueBtn;

    /**
     * Rotates the flipCard container about its vertical centre line and swaps which face is
     * visible at the halfway point, so the two faces appear as front and back of one card.
     */
    public class FlipAnimation extends Animation {
        public Camera camera;

        public View      fromView;
        public View      toView;
        public float     centerX;
        public float     centerY;
        public boolean   forward = true;

        /**
         * Duration is configured through ViewHelper, and flipCard sets 700 ms again before
         * starting.
         */
        public FlipAnimation(View fromView, View toView) {
            this.fromView = fromView;
            this.toView = toView;
            ViewHelper.configureAnimation(FlipAnimation.this, 700, false);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            this.centerX = width / 2;
            this.centerY = height / 2;
            this.camera = new Camera();
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {

            // The angle comes from ViewHelper.proportionDouble for the current progress; only the
            // adjustments below are defined in this class.
            float degrees = (float) ViewHelper.proportionDouble(interpolatedTime, interpolatedTime, Math.PI, 180.0d, Math.PI);

            // From the halfway point on, the angle is shifted back by 180, e.g. 120 becomes -60
            // and then moves toward 0 as the incoming face turns into view. The face swap is tied
            // to this check, so visibility only changes once the animation reaches half way.
            if (interpolatedTime >= 0.5f) {
                degrees -= 180.f;
                fromView.setVisibility(View.INVISIBLE);
                toView.setVisibility(View.VISIBLE);
            }

            // forward defaults to true, which negates the angle and so sets the direction of the
            // turn.
            if (forward) {
                degrees = -degrees;
            }
            Matrix matrix = t.getMatrix();
            // Camera state is saved and restored around the rotation so each frame starts from an
            // unrotated camera instead of adding to the previous frame's angle.
            camera.save();
            camera.rotateY(degrees);
            camera.getMatrix(matrix);
            camera.restore();
            // Pre- and post-translation move the pivot from the top-left corner to the centre;
            // without them the card would swing around its left edge.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    /**
     * The animation goes on the shared parent, not on either face; FlipAnimation hides view2 and
     * shows view1 at the midpoint, so the argument order sets which face ends up visible.
     */
    private void flipCard(View view2, View view1, View parentView) {
        Animation flipCard = new FlipAnimation(view2, view1);
        flipCard.setDuration(700);
        parentView.startAnimation(flipCard);
    }

    public int      cursorPos;
    public EditText modEditTxt;
    public View     focussedVw, optionClicked;
    public TextView keyboardTxtArray[];
    public String modStr;

    /**
     * Gives a tapped field focus without opening the system keyboard, since input comes from the
     * in-layout keypad.
     */
    class MyTouchListenerEditText implements View.OnTouchListener {

        public MyTouchListenerEditText() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.requestFocus();
                InputMethodManager imm =
                        (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }

            // Returning false leaves the event unconsumed, so the normal click still follows and
            // reaches onClick.
            return false;
        }
    }

    /**
     * Inserts textToAppend at pos and returns the new cursor, which is also applied to the field.
     * For "12", pos 1 and "5" the result is "152" with cursor 2; pos equal to the length appends.
     * pos must stay within 0 to the text length or substring throws, and the cursor moves by one
     * whatever the inserted length, so it lands just after the text only for single characters.
     */
    public int appendText(EditText editText, String textToAppend, int pos) {

        String tempStr = editText.getText().toString();
        if (pos < tempStr.length()) {
            tempStr = tempStr.substring(0, pos) + textToAppend
                    + tempStr.substring(pos, tempStr.length());

        } else {
            tempStr = tempStr.substring(0, pos) + textToAppend;
        }

        tempStr = tempStr.toString();
        int len = tempStr.length();
        pos++;

        editText.setText(tempStr);

        editText.setSelection(pos);
        return pos;

    }

    /**
     * Deletes the character before pos, like a backspace, and returns the moved cursor. For "47":
     * pos 1 gives "7" and cursor 0, pos 2 gives "4" and cursor 1, and pos 0 leaves the text as is
     * with cursor 0.
     */
    public int delText(EditText editText, int pos) {
        String tempStr;
        if (pos == 0) {

            tempStr = editText.getText().toString();
            tempStr = tempStr.substring(0, tempStr.length());
        } else
            if (pos < editText.getText().toString().length()) {

                tempStr = editText.getText().toString();
                tempStr = tempStr.substring(0, pos - 1)
                        + tempStr.substring(pos, tempStr.length());

            } else {

                tempStr = editText.getText().toString();
                tempStr = tempStr.substring(0, pos - 1);
            }
        if (pos > 0)
            pos--;
        editText.setText(tempStr.toString());

        editText.setSelection(pos);

        return pos;
    }

    /**
     * One handler for every control on the screen. The type checks run first and may only record
     * state; the switch on the id then decides, where cases that return skip the final modStr
     * refresh and only backRL and enterRL fall through to it.
     */
    @Override
    public void onClick(View v) {

        // Any click closes the system keyboard, since all input goes through the keypad.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        // EditText is tested before TextView because it is itself a TextView; in the other order,
        // field taps would be treated as key presses and match no key.
        if (v instanceof EditText) {
            for (int j = 0; j < edtTxtIds.length; j++) {
                if (v == edtTxts[j]) {
                    edtTxts[0].setBackground(
                            new BitmapDrawable(
                                    getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                    edtTxts[1].setBackground(
                            new BitmapDrawable(
                                    getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                    edtTxts[2].setBackground(
                            new BitmapDrawable(
                                    getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));

                    findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);
                    // A tap on a field while the back face shows turns the card to its front.
                    if (relLay[0].getVisibility() == View.INVISIBLE) {
                        flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
                    }

                    EditText tempEdt = (EditText) v;
                    // The insert point starts at the field's current selection, so typing
                    // continues where the touch placed the caret.
                    cursorPos = tempEdt.getSelectionStart();

                    if (keypadLayout.getVisibility() == View.INVISIBLE) {
                        Animations.fadeView(keypadLayout, 0, 1, 200, 0);
                    }

                    // modEditTxt is the target of every later key, backspace and enter until
                    // another field is tapped or enter moves on.
                    modEditTxt = tempEdt;
                    modStr = modEditTxt.getText().toString();
                }
            }

        } else if (v instanceof TextView) {

            for (int i = 0; i < keyboardTxtArray.length; i++) {

                if (v == keyboardTxtArray[i]) {

                    // Caps each field at two characters: keys after the second are ignored. modStr
                    // is checked rather than the field itself, so it must be kept current after
                    // each edit.
                    if (modStr.length() < 2) {

                        cursorPos =
                                appendText(modEditTxt, keyboardTxtArray[i].getText().toString(), cursorPos);
                        modStr = modEditTxt.getText().toString();

                    }
                    break;
                }
            }
        }
        // option3 is a RelativeLayout, so these checks sit outside the type branches; option1 and
        // option2 also pass the TextView branch above but match no key.
        if (v == option1 || v == option2 || v == option3) {

            option1.setBackground(
                    ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
            option2.setBackground(
                    ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
            option3.setBackground(
                    ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));

            v.setBackgroundColor(Color.parseColor("#f9a825"));

            // Choosing any option enables and lights submit; from here optionClicked holds the
            // chosen view and its tag for grading.
            submitLay.setBackground(
                    ResourceUtil.createColorStateDrawable("#e0e599", "#c0ca33", 0));
            submitLay.setClickable(true);
            submitLay.getChildAt(0).setAlpha(1.0f);

            optionClicked = new View(ctx);
            optionClicked = v;
            optionClicked.setTag(v.getTag());

        }

        // Digit keys, options and fields past the first three have no case and return through
        // default, which is why the digit branch refreshes modStr itself.
        switch (v.getId()) {

            case R.id.card1:
                //do when card1 is clicked
                flipCard(relLay[0], relLay[1], findViewById(R.id.flipCard));
                return;

            case R.id.card2:
                //do when card2 clicked
                flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
                return;

            // Ends the count input and shows the second question; fields are disabled so their
            // answers are fixed before submit.
            case R.id.continueBtn:
                continueBtn.setVisibility(View.INVISIBLE);
                findViewById(R.id.blankSpace).setVisibility(View.GONE);
                quesLay2.setVisibility(View.VISIBLE);

                for (int j = 0; j < edtTxtIds.length; j++) {

                    edtTxts[j].setEnabled(false);
                }
                Animations.fadeView(keypadLayout, 1, 0, 200, 300);
                keypadLayout.setVisibility(View.INVISIBLE);
                keypadLayout.clearAnimation();
                return;

            // Highlights the tapped count field and resets the other two of the first three.
            case R.id.edtTxt_protons:
                edtTxts[1].setBackground(
                        new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                edtTxts[2].setBackground(
                        new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                v.setBackgroundColor(Color.parseColor("#1abc9c"));
                return;

            case R.id.edtTxt_neutons:
                edtTxts[0].setBackground(
                        new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                edtTxts[2].setBackground(
                        new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                v.setBackgroundColor(Color.parseColor("#1abc9c"));
                return;

            case R.id.edtTxt_electons:
                edtTxts[0].setBackground(
                        new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                edtTxts[1].setBackground(
                        new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                v.setBackgroundColor(Color.parseColor("#1abc9c"));
                return;

            // Grading happens once: options become unclickable and the keypad is hidden before
            // results are coloured.
            case R.id.submitLay:
                option1.setClickable(false);
                option2.setClickable(false);
                option3.setClickable(false);

                if (keypadLayout.getVisibility() == View.VISIBLE)
                    Animations.fadeView(keypadLayout, 1, 0, 200, 300);
                keypadLayout.setVisibility(View.INVISIBLE);
                keypadLayout.clearAnimation();

                submitLay.getChildAt(0).setAlpha(1.0f);

                // While screenCounter is below 9 submit gives way to next; otherwise submit stays
                // in place dimmed and next cannot be clicked, ending the sequence.
                if (CustomView_main.screenCounter < 9) {
                    submitLay.setVisibility(View.GONE);
                    nextBtnLay.setVisibility(View.VISIBLE);
                } else {
                    submitLay.setEnabled(false);
                    submitLay.getChildAt(0).setAlpha(0.5f);
                    submitLay.setAlpha(0.5f);
                    nextBtnLay.setClickable(false);
                }

                typedEditText = new String[edtTxtIds.length];
                for (int j = 0; j < edtTxtIds.length; j++) {

                    typedEditText[j] = edtTxts[j].getText().toString();
                }

                // Field answers are graded only while screenCounter is a valid index into
                // protonNo, and each field gets one of two colours. Protons use exact equals and
                // the rest equalsIgnoreCase, which differ only for letters.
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

                // On a wrong pick the chosen option is marked, then the option carrying the
                // correct tag is found by findViewWithTag and marked too, so the right answer is
                // shown either way.
                if (optionClicked.getTag().equals(CustomView_main.correctOptionsTag[CustomView_main.screenCounter])) {
                    optionClicked.setBackground(
                            ResourceUtil.createColorStateDrawable("#72d447", "#72d447", 4));
                } else {
                    optionClicked.setBackground(
                            ResourceUtil.createColorStateDrawable("#f76f6c", "#f76f6c", 4));

                    optionClicked = findViewWithTag(CustomView_main.correctOptionsTag[CustomView_main.screenCounter]);
                    optionClicked.setBackgroundColor(Color.parseColor("#72d447"));
                }

                return;

            // Backspace at the cursor; break lets modStr refresh at the end so the two-character
            // cap sees the shorter text.
            case R.id.backRL:
                cursorPos = delText(modEditTxt, cursorPos);
                break;


            // Replaces this screen's content with the next view built by ViewGenerator from the
            // activity.
            case R.id.nextBtnLay:
                View vs = new ViewGenerator()
                        .getView(screenBrowseCtx);
                this.removeAllViews();
                this.addView(vs);
                return;

            // Enter moves input to the next field in edtTxts order. focussedVw starts as a
            // detached placeholder so the highlight call below has a target even when the next
            // field is not one of the first three.
            case R.id.enterRL:

                focussedVw = new View(ctx);
                for (int j = 0; j < edtTxts.length; j++) {

                    if (edtTxts[j].hasFocus()) {

                        // Moves to the next index: focus on index 2 gives modEditTxt at index 3
                        // with only the placeholder highlighted, while focus on index 7 passes the
                        // end and wraps.
                        j++;
                        // Enter on the last field wraps to the first, hides the keypad, and shows
                        // continue only when all eight fields hold text.
                        if (j >= edtTxts.length) {
                            modEditTxt = edtTxts[0];
                            Animations.fadeView(keypadLayout, 1, 0, 200, 300);
                            keypadLayout.setVisibility(View.INVISIBLE);
                            keypadLayout.clearAnimation();

                            int totalFilledEdtTxt = 0;

                            for (EditText edtTxt : edtTxts) {
                                if (ViewHelper.editTextLength(edtTxt) > 0)
                                    totalFilledEdtTxt++;
                            }

                            if (totalFilledEdtTxt == edtTxts.length) {
                                continueBtn.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Only the first three fields get the highlight colour; for later ones
                            // the placeholder takes it.
                            if (j < 3)
                                focussedVw = edtTxts[j];
                            modEditTxt = edtTxts[j];
                        }
                    }
                }

                edtTxts[0].setBackground(
                        new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                edtTxts[1].setBackground(
                        new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                edtTxts[2].setBackground(
                        new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));

                // Focus and cursor follow the new field so the next key press goes there, with
                // cursorPos taken from its current selection.
                focussedVw.setBackgroundColor(Color.parseColor("#1abc9c"));
                modEditTxt.requestFocus();
                cursorPos = modEditTxt.getSelectionStart();
                break;

            default:
                return;
        }

        // Reached only after backRL and enterRL, keeping modStr equal to the field the next key
        // will edit.
        modStr = modEditTxt.getText().toString();
    }

    /**
     * Resets the screen for data set i: keypad hidden, card turned to the front, submit shown but
     * inert, next and the second question hidden, all fields cleared and enabled, options cleared
     * and clickable. Texts, option labels and the back-face image all come from CustomView_main
     * arrays at index i, so each needs an entry there.
     */
    private void setScreen(int i) {

        if (keypadLayout.getVisibility() == View.VISIBLE)
            Animations.fadeView(keypadLayout, 1, 0, 200, 300);

        keypadLayout.setVisibility(View.INVISIBLE);
        keypadLayout.clearAnimation();

        if (relLay[0].getVisibility() == View.INVISIBLE) {
            flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));

        }

        submitLay.setVisibility(View.VISIBLE);
        submitLay.setClickable(false);
        submitLay.getChildAt(0).setAlpha(0.5f);

        nextBtnLay.setVisibility(View.GONE);

        findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);

        quesLay2.setVisibility(View.GONE);
        for (int j = 0; j < edtTxtIds.length; j++) {

            edtTxts[j].getText().clear();

            edtTxts[j].setEnabled(true);

            // The first three fields get the image background of their unselected state; the rest
            // get a plain fill.
            if (j < 3)
                edtTxts[j].setBackground(
                        new BitmapDrawable(
                                getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));

            else
                edtTxts[j].setBackgroundColor(
                        Color.parseColor("#ffffff"));
        }

        option1.setBackground(
                ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
        option2.setBackground(
                ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
        option3.setBackground(
                ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));

        option1.setClickable(true);
        option2.setClickable(true);
        option3.setClickable(true);

        ((TextView) findViewById(R.id.atomicNo)).setText(CustomView_main.atomicNoStr[i]);
        ((TextView) findViewById(R.id.symbolicTxt)).setText(CustomView_main.symbolicTxtStr[i]);
        ((TextView) findViewById(R.id.elementName)).setText(CustomView_main.elementNameStr[i]);
        ((TextView) findViewById(R.id.massNo)).setText(CustomView_main.massNoStr[i]);

        ImageView elementStructure = new ImageView(ctx);

        // Width and height come from the dp pair in elementDimens[i] through two different
        // ResourceUtil converters, and the image is centred in the back face.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        ResourceUtil.getDpAsPixelX(
                                CustomView_main.elementDimens[i][0]),
                        ResourceUtil.getPixelsForDpX(
                                CustomView_main.elementDimens[i][1]));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        elementStructure.setLayoutParams(params);
        elementStructure.setImageBitmap(
                ResourceUtil.getPngBitmap(
                        CustomView_main.elementStructureStr[i]));

        // Old back-face content, including the image placed in the constructor, is removed so only
        // this screen's structure shows.
        if (relLay[1] != null) {
            relLay[1].removeAllViews();
        }

        relLay[1].addView(elementStructure);

        Ques2_txt.setText(CustomView_main.Ques2_txtStr[i]);

        option1.setText(CustomView_main.option1Str[i]);
        option2.setText(CustomView_main.option2Str[i]);
        ((TextView) option3.getChildAt(0)).setText(CustomView_main.option3Str[i]);
    }
}
