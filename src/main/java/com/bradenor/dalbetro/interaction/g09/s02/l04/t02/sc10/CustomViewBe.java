/*
 * Builds one quiz screen with two flippable cards, eight answer boxes filled only through an
 * on-screen digit keypad, and three answer options that are checked on submit. The constructor
 * inflates the layout, styles and caches the views, and attaches this object as click listener,
 * but it enables the answer boxes and cards only once `CustomView_main.counter` has passed 1. One
 * `onClick` handles every control and keeps shared state in `modEditTxt`, `modStr` and
 * `cursorPos`, which the keypad, enter and backspace keys read. Submit compares the entries and
 * the chosen option with arrays in `CustomView_main`, indexed by `screenCounter`. The next button
 * swaps in a view from `ViewGenerator`.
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

public class CustomViewBe extends DisposableRelativeLayout implements View.OnClickListener {

    public Context ctx;
    public LayoutInflater mInflater;

    public RelativeLayout rootContainer;

    public ScreenBrowseActivity screenBrowseCtx;

    public RelativeLayout[] relLay;
    /**
     * Order matters: index 0 and 1 are the two card faces that the flip code swaps, and
     * `CustomView_main.colors` must have an entry for each index.
     */
    public int[] relLayIds = {R.id.card1, R.id.card2, R.id.editLay1};

    public LinearLayout quesLay2;

    public TextView option1, option2;
    public RelativeLayout nextBtnLay, option3;

    public TextView continueBtn;

    public RelativeLayout submitLay;

    public LinearLayout keypadLayout;
    public EditText modEditTxt;

    /**
     * Filled only on submit, one string per answer box and in the same order as `edtTxtIds`, so
     * index 0 is protons and index 7 is valency.
     */
    public String[] typedEditText;
    /**
     * Caret offset in `modEditTxt` that the keypad and backspace handlers read and update; it is
     * refreshed from the box's selection whenever a box is clicked or enter moves focus.
     */
    public int cursorPos;

    public EditText[] edtTxts;
    /**
     * Latest text of `modEditTxt`; its length is what caps keypad input at two characters.
     */
    public String modStr;
    /**
     * The order sets both the focus order of the enter key and the answer array each box is
     * checked against; only the first three get the highlight and image backgrounds.
     */
    public int[] edtTxtIds = {R.id.edtTxt_protons, R.id.edtTxt_neutons, R.id.edtTxt_electons, R.id.edtTxt_K, R.id.edtTxt_L, R.id.edtTxt_M, R.id.edtTxt_N, R.id.edtTxt_valency};
    /**
     * Index `i` lines up with `keyboardTxtArray[i]`, which holds the digit keys the keypad branch
     * of `onClick` will accept.
     */
    public int[] KeyboardTxtIds = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9, R.id.textView0};
    public TextView[] keyboardTxtArray;
    public TextView Ques2_txt;
    /**
     * Box that enter highlights; it stays a detached placeholder when the next box is not one of
     * the first three.
     */
    public View focussedVw;
    /**
     * Option chosen last; submit reads its tag, so it must be set before submit is clicked, which
     * the clickable gating of `submitLay` ensures.
     */
    public View optionClicked;

	/**
	 * Inflates the screen and caches its views; whether the answer boxes and cards react to touch
	 * depends on `CustomView_main.counter`, as described at that check.
	 */
	public CustomViewBe(ScreenBrowseActivity ctx) {
        super(ctx);
        this.ctx = ctx;

        mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l04_t02_sc02b, null);
        addView(rootContainer);
        screenBrowseCtx = ctx;
        ctx.appPrefs.setMySwar(false);
		
        Ques2_txt = (TextView) findViewById(R.id.Ques2_txt);

        relLay = new RelativeLayout[relLayIds.length];
        for (int i = 0; i < relLayIds.length; i++) {
            relLay[i] = (RelativeLayout) findViewById(relLayIds[i]);

            // Each of the three containers gets its own colour from `CustomView_main.colors[i]`,
            // so that array needs at least three entries.
            relLay[i].setBackground(ResourceUtil.createColorStateDrawable("#5e085c", CustomView_main.colors[i], 4));
        }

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

        // These integer tags identify the options on submit, where they are compared with
        // `correctOptionsTag` and looked up with `findViewWithTag`.
        option1.setTag(1);
        option2.setTag(2);
        option3.setTag(3);


        continueBtn.setBackground(ResourceUtil.createColorStateDrawable("#338083", "#006064", 4));

        keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
        keypadLayout.setBackground(ResourceUtil.createColorStateDrawable("#50707b", "#50707b", 4));
        // This loop stops one short of the last keypad child; the loop below styles every child
        // again, including the last, so the result is the same.
        for (int i = 0; i < keypadLayout.getChildCount() - 1; i++) {
            keypadLayout.getChildAt(i).setBackground(ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4));
        }

        keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
        keypadLayout.setBackground(ResourceUtil.createColorStateDrawable("#50707b", "#50707b", 4));


        keyboardTxtArray = new TextView[KeyboardTxtIds.length];

        // Every keypad child, digit or not, gets this object as its click listener; enter and
        // backspace are told apart by id in the switch of `onClick`.
        for (int i = 0; i < keypadLayout.getChildCount(); i++) {

            // Only the first ten children are stored as digit keys; any later children are reached
            // only through their ids.
            if (i < KeyboardTxtIds.length)
                keyboardTxtArray[i] = (TextView) findViewById(KeyboardTxtIds[i]);

            keypadLayout.getChildAt(i).setBackground(ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4));

            keypadLayout.getChildAt(i).setOnClickListener(this);


        }

        edtTxts = new EditText[edtTxtIds.length];

        for (int i = 0; i < edtTxtIds.length; i++)
        {
            edtTxts[i] = (EditText) findViewById(edtTxtIds[i]);
            // Taking focus away stops the system keyboard from opening; focus in touch mode is
            // given back only when the listeners below are attached.
            edtTxts[i].setFocusable(false);

        }

        // When the counter is 1, the boxes and cards stay inert until the audio ends, and the
        // counter is then raised so a later build enables them at once; when it is above 1 they
        // are enabled right away; below 1 nothing enables them here.
        if (CustomView_main.counter == 1) {
            ResourceUtil.playAudio("cbse_g09_s02_l04_2_02_b_74", new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    for (int i = 0; i < edtTxtIds.length; i++)//setting click listener to the views
                    {

                        edtTxts[i].setOnClickListener(CustomViewBe.this);
                        edtTxts[i].setOnTouchListener(new MyTouchListenerEditText());
                        edtTxts[i].setFocusableInTouchMode(true);
                    }
                    relLay[0].setOnClickListener(CustomViewBe.this);
                    relLay[1].setOnClickListener(CustomViewBe.this);
                    CustomView_main.counter++;
                }
            });


        } else if (CustomView_main.counter > 1) {
            for (int i = 0; i < edtTxtIds.length; i++)//setting click listener to the views
            {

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
        // This must come after `setOnClickListener`, which makes a view clickable; submit stays
        // dead until an option is picked.
        submitLay.setClickable(false);

        nextBtnLay.setOnClickListener(this);

        // Resets the shared index used by submit, so the checks below read entry 0 of each answer
        // array unless other code changes it.
        CustomView_main.screenCounter = 0;

        // Registers cleanup so views and the media player are released when the screen is
        // destroyed.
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
     * Puts focus on the touched box and hides the system keyboard, so only the on-screen keypad
     * can enter text.
     */
    class MyTouchListenerEditText implements OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.requestFocus();
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Returning false lets the touch go on to the view's normal handling, so the click
            // that `onClick` relies on still fires.
            return false;
        }
    }

    /**
     * A Y-axis flip: the first half turns `fromView` away, and at the midpoint the two views swap
     * visibility so `toView` finishes the turn.
     */
    public class FlipAnimation extends Animation {
        public boolean forward = true;
        public Camera camera;
        public View fromView, toView;
        public float centerX, centerY;

        public FlipAnimation(View fromView, View toView) {
            this.fromView = fromView;
            this.toView = toView;

            ViewHelper.configureAnimation(this, 700L, false);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The centre is found with integer division, so an odd width of 101 gives 50; it is
            // the pivot that the translations below rotate around.
            centerX = width / 2;
            centerY = height / 2;
            camera = new Camera();
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            float degrees = (float) ViewHelper.proportionDouble(interpolatedTime, interpolatedTime, Math.PI, 180D, Math.PI);

            // Past the halfway point 180 degrees are taken off so the incoming view is drawn
            // facing forward, and the visibility swap happens at that same moment.
            if (interpolatedTime >= 0.5f) {
                degrees -= 180f;
                fromView.setVisibility(View.INVISIBLE);
                toView.setVisibility(View.VISIBLE);
            }
            // `forward` is true unless set from outside, so the turn is normally mirrored to a
            // negative angle.
            if (forward)
                degrees = -degrees;

            final Matrix matrix = t.getMatrix();

            camera.save();
            camera.rotateY(degrees);
            camera.getMatrix(matrix);
            camera.restore();

            // The pre- and post-translations move the pivot from the top-left corner to the
            // centre, so the card turns about its middle.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    /**
     * The animation runs on `newView`, the shared container, while `fromView` and `toView` only
     * switch visibility at the midpoint.
     */
    private void flipCard(View fromView, View toView, View newView) {
        FlipAnimation flipAnimation = new FlipAnimation(fromView, toView);
        flipAnimation.setDuration(700);
        newView.startAnimation(flipAnimation);

    }

    /**
     * Inserts `letter` at `cursorPosn`, moves the caret past it and returns the new caret; for
     * example text "4", caret 1 and letter "7" give "47" and return 2.
     */
    public int appendText(EditText et, String letter, int cursorPosn) {

        String previousStr = et.getText().toString();
        String laterStr = "";
        // When the caret is already at the end, nothing follows it and the suffix stays empty.
        if (cursorPosn < previousStr.length())
            laterStr = previousStr.substring(cursorPosn, previousStr.length());
        laterStr = previousStr.substring(0, cursorPosn) + letter + laterStr;
        cursorPosn++;
        laterStr.length();
        et.setText(laterStr);
        et.setSelection(cursorPosn);

        return cursorPosn;


    }

    /**
     * Deletes the character before the caret and returns the new caret.
     */
    public int delText(EditText et, int cursorPosn) {
        String laterStr = "";
        String previousStr = et.getText().toString();


        // With the caret at 0 there is nothing before it, so the text is kept as it is and the
        // caret stays at 0.
        if (cursorPosn == 0) {
            laterStr = previousStr.substring(0, previousStr.length());
        } else if (cursorPosn < previousStr.length()) {
            // Caret inside the text: "123" with caret 2 becomes "13", and the caret becomes 1.
            laterStr = previousStr.substring(0, cursorPosn - 1) + previousStr.substring(cursorPosn, previousStr.length());
        } else {
            // Caret at the end: the last character is dropped, so "12" with caret 2 becomes "1".
            laterStr = previousStr.substring(0, cursorPosn - 1);
        }

        cursorPosn = (cursorPosn > 0) ? --cursorPosn : cursorPosn;
        et.setText(laterStr.toString());
        et.setSelection(cursorPosn);
        return cursorPosn;
    }

    /**
     * Single handler for every control; an answer box or keypad digit is first handled by type,
     * then option clicks, then the switch by id, so an answer-box click passes through both the
     * type branch and its id case.
     */
    @Override
    public void onClick(View v) {

        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        // `EditText` is a subclass of `TextView`, so it must be tested first; otherwise answer
        // boxes would land in the keypad branch.
        if (v instanceof EditText) {


            for (int i = 0; i < edtTxtIds.length; i++) {
                if (v == edtTxts[i]) {

                    edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                    edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                    edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                    findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);


                    quesLay2.setVisibility(View.GONE);

                    // If the first card is hidden, the cards are flipped back so it faces forward
                    // while typing.
                    if (relLay[0].getVisibility() == INVISIBLE)
                        flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));

                    EditText clickedEditTxt = (EditText) v;
                    // The caret is kept so the next key press is inserted where the user tapped.
                    cursorPos = clickedEditTxt.getSelectionStart();

                    // The keypad fades in only when hidden, so repeated taps do not restart the
                    // fade.
                    if (keypadLayout.getVisibility() == View.INVISIBLE)
                        Animations.fadeView(keypadLayout, 0, 1, 200, 0);

                    modEditTxt = clickedEditTxt;
                    modStr = modEditTxt.getText().toString();

                }

            }

        } else if (v instanceof TextView)//keypad
        {

            for (int i = 0; i < keyboardTxtArray.length; i++) {
                // The reference test runs first, so buttons that are not digit keys never touch
                // `modStr`; a digit is taken only while the box holds fewer than two characters,
                // so "12" accepts no third digit.
                if (v == keyboardTxtArray[i] && modStr.length() < 2) {


                    cursorPos = appendText(modEditTxt, keyboardTxtArray[i].getText().toString(), cursorPos);//entring the text into the edittext

                    modStr = modEditTxt.getText().toString();

                    break;//loop
                }

            }

        }

        // Choosing an option clears the others back to the default style, highlights this one and
        // enables submit, so only one option looks selected.
        if (v == option1 || v == option2 || v == option3) {

            option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
            option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
            option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6", "#ffffff", 4));
            v.setBackgroundColor(Color.parseColor("#f9a825"));
            submitLay.setBackground(ResourceUtil.createColorStateDrawable("#e0e599", "#c0ca33", 0));
            submitLay.setClickable(true);
            submitLay.getChildAt(0).setAlpha(1.0f);
            optionClicked = new View(ctx);
            optionClicked = v;
            optionClicked.setTag(v.getTag());

        }
        switch (v.getId()) {
            // Continue locks all eight boxes and hides the keypad, and the question layout takes
            // the place of the blank space.
            case R.id.continueBtn:
                continueBtn.setVisibility(View.INVISIBLE);
                findViewById(R.id.blankSpace).setVisibility(View.GONE);
                quesLay2.setVisibility(View.VISIBLE);
                for (int i = 0; i < edtTxtIds.length; i++) {
                    edtTxts[i].setEnabled(false);//disabling the editexts
                }
                Animations.fadeView(keypadLayout, 1, 0, 200, 300);
                keypadLayout.setVisibility(View.INVISIBLE);
                keypadLayout.clearAnimation();
                break;
            case R.id.card1:
                flipCard(relLay[0], relLay[1], findViewById(R.id.flipCard));
                break;
            case R.id.card2:
                flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
                break;
            // Enter moves typing to the next box in `edtTxtIds` order; after the last box it wraps
            // to the first, hides the keypad and shows continue if every box has text.
            case R.id.enterRL:

                // A fresh detached view is the default, so the highlight call below has no visible
                // effect when no highlighted box is chosen.
                focussedVw = new View(ctx);

                for (int i = 0; i < edtTxts.length; i++) {
                    if (edtTxts[i].hasFocus()) {
                        // Moves to the next index; the loop exits through the `break` below, so
                        // this bump does not skip anything.
                        i++;
                        if (i < edtTxts.length) {
                            // Only protons, neutrons and electrons get the highlight; moving from
                            // electrons (index 2) to K (index 3) types into K with nothing
                            // highlighted.
                            if (i < 3)
                                focussedVw = edtTxts[i];

                            modEditTxt = edtTxts[i];
                        } else {
                            // After valency (index 7) the index reaches 8 and wraps to protons;
                            // continue appears only when all eight boxes hold at least one
                            // character.
                            modEditTxt = edtTxts[0];
                            Animations.fadeView(keypadLayout, 1, 0, 200, 300);
                            keypadLayout.setVisibility(View.INVISIBLE);
                            keypadLayout.clearAnimation();

                            int counter = 0;//counter to check if all value entered

                            for (EditText et : edtTxts)//looping through all edit texts to check if a value was entered
                            {
                                if (ViewHelper.editTextLength(et) > 0) {
                                    ++counter;
                                }
                            }
                            if (counter == edtTxts.length)//if all the values entered
                            {

                                continueBtn.setVisibility(View.VISIBLE);//displays the continue btn
                            }
                        }

                        break;
                    }
                }
                // The first three boxes are reset before the chosen one is highlighted, so at most
                // one shows the highlight colour.
                edtTxts[0].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                edtTxts[1].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                edtTxts[2].setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_02_b04")));
                focussedVw.setBackgroundColor(Color.parseColor("#1abc9c"));
                modEditTxt.requestFocus();
                cursorPos = modEditTxt.getSelectionStart();

                modStr = modEditTxt.getText().toString();
                break;

            // Backspace works on the box and caret last stored by a box click or by enter.
            case R.id.backRL://backspace

                cursorPos = delText(modEditTxt, cursorPos);

                modStr = modEditTxt.getText().toString();

                break;
            // These three cases run after the type branch has reset all three boxes, so only the
            // clicked one ends up highlighted.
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
            // Submit locks the options and hides the keypad; when `screenCounter` is below 9 it is
            // swapped for the next button, and otherwise it is dimmed and next is made
            // unclickable.
            case R.id.submitLay:

                option1.setClickable(false);
                option2.setClickable(false);
                option3.setClickable(false);

                if (keypadLayout.getVisibility() == View.VISIBLE)
                    Animations.fadeView(keypadLayout, 1, 0, 200, 300);
                keypadLayout.setVisibility(View.INVISIBLE);
                keypadLayout.clearAnimation();

                submitLay.getChildAt(0).setAlpha(1.0f);

                if (CustomView_main.screenCounter < 9)//setting for previous screens
                {
                    submitLay.setVisibility(View.GONE);
                    nextBtnLay.setVisibility(View.VISIBLE);
                } else//final screen
                {
                    submitLay.setEnabled(false);
                    submitLay.getChildAt(0).setAlpha(0.5f);
                    submitLay.setAlpha(0.5f);
                    nextBtnLay.setClickable(false);

                }

                // The typed values are captured before checking; each box turns green when it
                // matches the entry for this `screenCounter` and red otherwise.
                typedEditText = new String[edtTxtIds.length];
                for (int i = 0; i < edtTxtIds.length; i++) {
                    typedEditText[i] = edtTxts[i].getText().toString();
                }

                ViewHelper.newBuilderWithString("screen counter==").append(CustomView_main.screenCounter).toString();
                // The boxes are checked only while `screenCounter` is inside `protonNo`; the first
                // check is case-sensitive and the other seven ignore case.
                if (CustomView_main.screenCounter < CustomView_main.protonNo.length)//checking the corret answers
                {
                    if (typedEditText[0].equals(CustomView_main.protonNo[CustomView_main.screenCounter]))//proton
                    {
                        edtTxts[0].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[0].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                    if (typedEditText[1].equalsIgnoreCase(CustomView_main.neutronNo[CustomView_main.screenCounter]))//neutron
                    {
                        edtTxts[1].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[1].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                    if (typedEditText[2].equalsIgnoreCase(CustomView_main.electronNo[CustomView_main.screenCounter]))//electron
                    {
                        edtTxts[2].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[2].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                    if (typedEditText[3].equalsIgnoreCase(CustomView_main.K_No[CustomView_main.screenCounter]))//K-shell
                    {
                        edtTxts[3].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[3].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                    if (typedEditText[4].equalsIgnoreCase(CustomView_main.L_No[CustomView_main.screenCounter]))//L-shell
                    {
                        edtTxts[4].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[4].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                    if (typedEditText[5].equalsIgnoreCase(CustomView_main.M_No[CustomView_main.screenCounter]))//M-shell
                    {
                        edtTxts[5].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[5].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                    if (typedEditText[6].equalsIgnoreCase(CustomView_main.N_No[CustomView_main.screenCounter]))//N-shell
                    {
                        edtTxts[6].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[6].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                    if (typedEditText[7].equalsIgnoreCase(CustomView_main.valency_No[CustomView_main.screenCounter]))//valency
                    {
                        edtTxts[7].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[7].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }
                }

                // A correct option turns green; a wrong one turns red and the option whose tag
                // equals the correct tag is shown in green, so the right answer is always
                // revealed.
                if (optionClicked.getTag().equals(CustomView_main.correctOptionsTag[CustomView_main.screenCounter])) {

                    optionClicked.setBackground(ResourceUtil.createColorStateDrawable("#72d447", "#72d447", 4));

                } else {
                    optionClicked.setBackground(ResourceUtil.createColorStateDrawable("#f76f6c", "#f76f6c", 4));
                    View correctAwns = findViewWithTag(CustomView_main.correctOptionsTag[CustomView_main.screenCounter]);
                    correctAwns.setBackgroundColor(Color.parseColor("#72d447"));
                }
                break;
            // Next replaces the whole content of this layout with the view from `ViewGenerator`,
            // built for the same activity.
            case R.id.nextBtnLay:
                ViewGenerator gen2 = new ViewGenerator();
                View v2 = gen2.getView(screenBrowseCtx);

                removeAllViews();
                addView(v2);
                break;
        }


    }

}
