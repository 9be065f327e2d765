/*
 * Builds one quiz screen about an element: two flippable cards, eight numeric answer fields typed
 * with an on-screen digit keypad, and a three-option question, all filled and checked from the
 * static tables and counters in CustomView_main. The constructor inflates the layout, styles and
 * wires the views, loads row 5 of those tables through setScreen and then advances the shared
 * screen counter. Every tap goes through onClick, which keeps the active field, its caret and its
 * text in modEditTxt, cursorPos and modStr between taps. Submit colors each field and the chosen
 * option green or red against the answer tables, and the next button swaps this layout's content
 * for a view from ViewGenerator.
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
 * Registers itself as the click listener for every view it wires, so all tap handling is routed by
 * view identity or id inside onClick.
 */
public class CustomViewAl extends DisposableRelativeLayout implements View.OnClickListener {


    public ScreenBrowseActivity screenBrowseCtx;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public Context ctx;
    /**
     * Parallel to relLayIds: index 0 is card1, index 1 is card2 (which setScreen fills with the
     * element image) and index 2 the edit area; card1 being invisible is how the code tells that
     * card2 is showing.
     */
    public RelativeLayout[] relLay;
    public int relLayIds[] = { R.id.card1, R.id.card2, R.id.editLay1 };

    /**
     * Order matters: indexes 0 to 2 use the bitmap background and take the tap highlight, 3 to 7
     * are plain white; enter walks the fields in this order, and submit checks index 0 against
     * protonNo, 1 neutronNo, 2 electronNo, 3 to 6 K_No to N_No and 7 valency_No.
     */
    public int edtTxtIds[] = { R.id.edtTxt_protons, R.id.edtTxt_neutons,
            R.id.edtTxt_electons, R.id.edtTxt_K, R.id.edtTxt_L,
            R.id.edtTxt_M, R.id.edtTxt_N, R.id.edtTxt_valency };

    public EditText[] edtTxts;
    public TextView Ques2_txt;
    public String[] typedEditText;
    public LinearLayout quesLay2;
    public TextView option1;
    public TextView option2;
    public RelativeLayout option3;
    public TextView continueBtn;
    public RelativeLayout submitLay, nextBtnLay;
    public LinearLayout keypadLayout;
    public TextView[] keyboardTxtArray;
    /**
     * Digit keys in the order 1 to 9 then 0; keypad children beyond these ten still get a
     * background and this listener but no slot in keyboardTxtArray, so they reach onClick only
     * through the id switch.
     */
    public int KeyboardTxtIds[] = { R.id.textView1, R.id.textView2,
            R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6,
            R.id.textView7, R.id.textView8, R.id.textView9, R.id.textView0 };
    /**
     * Shared editing state: modEditTxt is the field the keypad writes to, cursorPos the caret
     * inside it and modStr a copy of its text; a field tap or the enter key sets them, and the
     * digit and back keys depend on them being set first.
     */
    public EditText modEditTxt;
    public int cursorPos;
    public String modStr;
    /**
     * Receives the highlight after enter; when the next field is index 3 or later it stays a fresh
     * detached View, so the highlight has no visible effect.
     */
    public View focussedVw;
    /**
     * The option tapped last; submit reads its tag, which is why submit stays unclickable until an
     * option is chosen.
     */
    public View optionClicked;

    public CustomViewAl(ScreenBrowseActivity ctx) {
        super(ctx);
        this.ctx = ctx;
        mInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(
                R.layout.cbse_g09_s02_l04_t02_sc02b, null);
        addView(rootContainer);
        screenBrowseCtx = ctx;
        ctx.appPrefs.setMySwar(false);

        Ques2_txt = (TextView) findViewById(R.id.Ques2_txt);

        relLay = new RelativeLayout[relLayIds.length];
        for (int i = 0; i < relLayIds.length; i++) {
            relLay[i] = (RelativeLayout) findViewById(relLayIds[i]);
            // Each card takes its color from CustomView_main.colors at the same index, so that
            // table needs at least three entries.
            relLay[i].setBackground(ResourceUtil.createColorStateDrawable("#5e085c",
                    CustomView_main.colors[i], 4));
        }

        quesLay2 = (LinearLayout) ViewHelper.setImageAndFindView(
                "t2_02_b0_beryllium",
                (ImageView) relLay[1].getChildAt(0), this,
                R.id.questionLay2);
        quesLay2.setBackground(ResourceUtil.createColorStateDrawable("#5e085c", "#006064", 4));

        option1 = (TextView) findViewById(R.id.option1);
        option2 = (TextView) findViewById(R.id.option2);
        option3 = (RelativeLayout) findViewById(R.id.option3);
        continueBtn = (TextView) findViewById(R.id.continueBtn);
        submitLay = (RelativeLayout) findViewById(R.id.submitLay);
        nextBtnLay = (RelativeLayout) findViewById(R.id.nextBtnLay);
        nextBtnLay.setBackground(ResourceUtil.createColorStateDrawable(
                "#e0e599", "#c0ca33", 0));

        option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
                "#ffffff", 4));
        option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
                "#ffffff", 4));
        option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
                "#ffffff", 4));

        // Tags 1 to 3 identify the options; submit compares them with correctOptionsTag and uses
        // findViewWithTag to locate the right option by the same value.
        option1.setTag(1);
        option2.setTag(2);
        option3.setTag(3);

        continueBtn.setBackground(ResourceUtil.createColorStateDrawable("#338083",
                "#006064", 4));

        keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
        keypadLayout.setBackground(ResourceUtil.createColorStateDrawable(
                "#50707b", "#50707b", 4));

        // Styles every keypad child except the last; the lookup and the loop below restyle all
        // children, the last one included, and only that second loop attaches click listeners.
        for (int i = 0; i < keypadLayout.getChildCount() - 1; i++) {
            keypadLayout.getChildAt(i).setBackground(ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4));
        }

        keypadLayout = (LinearLayout) findViewById(R.id.keypadLayout);
        keypadLayout.setBackground(ResourceUtil.createColorStateDrawable(
                "#50707b", "#50707b", 4));
        keyboardTxtArray = new TextView[KeyboardTxtIds.length];

		/* Adding keyboard elements as text views */
        for (int i = 0; i < keypadLayout.getChildCount(); i++) {
            if (i < KeyboardTxtIds.length)
                keyboardTxtArray[i] = (TextView) findViewById(KeyboardTxtIds[i]);
            keypadLayout.getChildAt(i).setBackground(
                    ResourceUtil.createColorStateDrawable("#1abc9c", "#cfd8dc", 4));
            keypadLayout.getChildAt(i).setOnClickListener(this);
        }

        edtTxts = new EditText[edtTxtIds.length];
        for (int i = 0; i < edtTxtIds.length; i++) {
            edtTxts[i] = (EditText) findViewById(edtTxtIds[i]);
            // The fields stay unfocusable until the wiring below calls
            // setFocusableInTouchMode(true), which also makes them focusable; before that a tap
            // cannot give them focus.
            edtTxts[i].setFocusable(false); // Prevent keyboard from showing up
            InputMethodManager imm = (InputMethodManager) ctx
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtTxts[i].getWindowToken(), 0);
        }

        // CustomView_main.counter gates input: at 1 the fields and cards are wired only after the
        // audio clip finishes, and the counter is then raised so a later construction wires them
        // at once; above 1 they are wired immediately; at 0 or below this constructor never wires
        // them.
        final int counter = CustomView_main.counter;
        if (counter == 1) {
            // Audio 1
            ResourceUtil.playAudio("cbse_g09_s02_l04_2_02_b_74",
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            for (int i = 0; i < edtTxtIds.length; i++) {
                                edtTxts[i].setOnClickListener(CustomViewAl.this);
                                // The touch listener gives focus on press and returns false, so
                                // the same tap still reaches onClick.
                                edtTxts[i]
                                        .setOnTouchListener(new MyTouchListenerEditText());
                                InputMethodManager imm = (InputMethodManager) ctx
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(edtTxts[i].getWindowToken(), 0);
                                edtTxts[i].setFocusableInTouchMode(true);
                            }
                            relLay[0].setOnClickListener(CustomViewAl.this);
                            relLay[1].setOnClickListener(CustomViewAl.this);
                            CustomView_main.counter++;
                        }
                    });
        } else if (counter > 1) {
            for (int i = 0; i < edtTxtIds.length; i++) {
                edtTxts[i].setOnClickListener(this);
                edtTxts[i].setOnTouchListener(new MyTouchListenerEditText());
                InputMethodManager imm = (InputMethodManager) ctx
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtTxts[i].getWindowToken(), 0);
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

        // Submit starts unclickable; an option tap in onClick is what enables it.
        submitLay.setClickable(false);
        nextBtnLay.setOnClickListener(this);

        // Pins this screen to row 5 of the CustomView_main tables, then advances the counter to 6;
        // submit reads its answers and its next-or-finish decision at index screenCounter, so
        // after construction that index is 6.
        CustomView_main.screenCounter = 5;
        setScreen(CustomView_main.screenCounter);
        CustomView_main.screenCounter++;

        // On screen destruction the views are disposed and the shared media player is released
        // through ResourceUtil.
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
     * Only targetView is animated; the FlipAnimation hides firstView and shows secondVD from the
     * halfway point, over 700 ms.
     */
    private void flipCard(View firstView, View secondVD, View targetView) {
        Animation flipAnim = new FlipAnimation(firstView, secondVD);
        flipAnim.setDuration(700);
        targetView.startAnimation(flipAnim);
    }

    class MyTouchListenerEditText implements View.OnTouchListener {
        /**
         * Requests focus on press so the enter key can later find which field is active through
         * hasFocus, and hides the soft keyboard each time.
         */
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) ctx
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return false; // don't consume the event.
        }

    }


    /**
     * Resets every input to its blank state and loads row screenNo of the CustomView_main tables
     * into the cards, the question and the options; each table it reads needs an entry at
     * screenNo.
     */
    private void setScreen(int screenNo) {

        if (keypadLayout.getVisibility() == View.VISIBLE) {
            Animations.fadeView(keypadLayout, 1, 0, 200, 300);
        }
        keypadLayout.setVisibility(View.INVISIBLE);
        keypadLayout.clearAnimation();//Remove keypad

        // If card2 is showing, flip back so the screen opens on card1.
        if (relLay[0].getVisibility() == View.INVISIBLE) {
            flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
        }

        // Submit is shown but dimmed and unclickable until an option is chosen; the next button
        // stays hidden until submit.
        submitLay.setVisibility(View.VISIBLE);
        submitLay.setClickable(false);
        submitLay.getChildAt(0).setAlpha(0.5f);
        nextBtnLay.setVisibility(View.GONE);

        findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);
        quesLay2.setVisibility(View.GONE);

        for (int i = 0; i < edtTxts.length; i++) {
            edtTxts[i].getText().clear();
            edtTxts[i].setEnabled(true);
            // Only the first three fields get the bitmap background, matching the highlight
            // handling in onClick; the rest go white.
            if (i < 3)
                edtTxts[i].setBackground(new BitmapDrawable(this
                        .getResources(), ResourceUtil
                        .getPngBitmap("t2_02_b04")));
            else
                edtTxts[i].setBackgroundColor(Color.parseColor("#ffffff"));
        }

        option1.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
                "#ffffff", 4));
        option2.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
                "#ffffff", 4));
        option3.setBackground(ResourceUtil.createColorStateDrawable("#d6d6d6",
                "#ffffff", 4));

        option1.setClickable(true);
        option2.setClickable(true);
        option3.setClickable(true);

        TextView txt = (TextView) findViewById(R.id.atomicNo);
        txt.setText(CustomView_main.atomicNoStr[screenNo]);

        txt = (TextView) findViewById(R.id.symbolicTxt);
        txt.setText(CustomView_main.symbolicTxtStr[screenNo]);

        txt = (TextView) findViewById(R.id.elementName);
        txt.setText(CustomView_main.elementNameStr[screenNo]);

        txt = (TextView) findViewById(R.id.massNo);
        txt.setText(CustomView_main.massNoStr[screenNo]);

        // elementDimens[screenNo] holds a pair in which index 0 sets the width and index 1 the
        // height; the image is centered inside card2.
        ImageView img = new ImageView(ctx);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                ResourceUtil.getDpAsPixelX(CustomView_main.elementDimens[screenNo][0]),
                ResourceUtil.getPixelsForDpX(CustomView_main.elementDimens[screenNo][1]));
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        img.setLayoutParams(rlp);
        img.setImageBitmap(ResourceUtil
                .getPngBitmap(CustomView_main.elementStructureStr[screenNo]));
        // Emptying card2 first makes the new image its only child, replacing whatever the layout
        // put there.
        if (relLay[1] != null) {
            relLay[1].removeAllViews();
        }
        relLay[1].addView(img);

        Ques2_txt.setText(CustomView_main.Ques2_txtStr[screenNo]);

        option1.setText(CustomView_main.option1Str[screenNo]);

        option2.setText(CustomView_main.option2Str[screenNo]);

        // option3 is a layout, so its label is its first child.
        TextView option3Txt = (TextView) option3.getChildAt(0);
        option3Txt.setText(CustomView_main.option3Str[screenNo]);

    }

    /*
     * Flip animation between two views
     */
    public class FlipAnimation extends Animation {
        /**
         * camera and the center point are set in initialize, which the animation framework calls
         * before applyTransformation, so they are ready by the first frame; forward set to true
         * negates the angle and fixes the direction of the turn.
         */
        public Camera camera;
        public float centerX;
        public float centerY;
        public boolean forward = true;
        public View fromView;
        public View toView;

        public FlipAnimation(View fromView, View toView) {
            this.fromView = fromView;
            this.toView = toView;
            ViewHelper.configureAnimation(this, 700, false);
        }

        @Override
        public void applyTransformation(float interpolatedTime,
                                           Transformation t) {
            final double PI = Math.PI;
            final double radians = PI;
            float rotation = (float) ViewHelper.proportionDouble(
                    interpolatedTime, interpolatedTime, PI, 180, radians);
            // At interpolatedTime 0.5 or later, 180 degrees are taken off the angle and the
            // visibility swap is applied again on every such frame, not just once.
            if (interpolatedTime >= 0.5f) {
                rotation -= 180f;
                // If half of the animation is achieved in rotation make the
                // front view hide
                fromView.setVisibility(View.INVISIBLE);
                // If half of the animation is achieved in rotation make the
                // back view reveal
                toView.setVisibility(View.VISIBLE);
            }
            float f = rotation;
            Matrix matrix = t.getMatrix();
            if (forward)
                f = -rotation; // two possibilities: roation or -rotation
            // depending on flip;
            camera.save();
            camera.rotateY(f);
            camera.getMatrix(matrix);
            camera.restore();
            // Shifting by the center before and after the camera matrix makes the Y rotation pivot
            // on the view's middle instead of its left edge.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }

        @Override
        public void initialize(int width, int height, int parentWidth,
                               int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // Integer division: a width of 301 gives centerX 150.
            centerX = width / 2;
            centerY = height / 2;
            camera = new Camera();
        }
    }

    /**
     * Inserts character at cursorPos and returns the caret moved one place right; for example text
     * "5", cursorPos 0 and character "3" give "35" and return 1. cursorPos must lie between 0 and
     * the text length, otherwise substring throws.
     */
    public int appendText(EditText edtTxt, String character, int cursorPos) {
        int cursorPosition = 0;
        String str = edtTxt.getText().toString();
        if (cursorPos < str.length())
            str = str.substring(0, cursorPos) + character
                    + str.substring(cursorPos, str.length());
        else
            str = str.substring(0, cursorPos) + character;
        cursorPosition = str.length() + 0;
        cursorPos++;
        edtTxt.setText(str);
        edtTxt.setSelection(cursorPos);

        return cursorPos;
    }

    /**
     * Removes the character just before cursorPos and returns the caret moved one place left; at 0
     * the text is kept and 0 returned. For example "35" with cursorPos 2 gives "3" and returns 1,
     * and with cursorPos 1 gives "5" and returns 0. cursorPos above the text length makes
     * substring throw.
     */
    public int delText(EditText edtTxt, int cursorPos) {
        String str = edtTxt.getText().toString();
        if (cursorPos == 0)
            str = str.substring(0, str.length());
        else if (cursorPos < str.length())
            str = str.substring(0, cursorPos - 1)
                    + str.substring(cursorPos, str.length());
        else
            str = str.substring(0, cursorPos - 1);

        if (cursorPos > 0)
            cursorPos--;

        edtTxt.setText(str.toString());
        edtTxt.setSelection(cursorPos);

        return cursorPos;
    }

    /**
     * Handles a tap in stages: first by view type (answer field or keypad digit), then as an
     * option, then by id in the switch, so one tap can pass several stages; a field tap runs the
     * EditText branch and then its own id case.
     */
    @Override
    public void onClick(View v) {

        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        // EditText must be tested before TextView because every EditText is also a TextView;
        // swapping the order would send field taps into the keypad loop.
        if (v instanceof EditText) {
            for (int i = 0; i < edtTxtIds.length; i++) {
                if (v == edtTxts[i]) {
                    edtTxts[0].setBackground(new BitmapDrawable(this
                            .getResources(), ResourceUtil
                            .getPngBitmap("t2_02_b04")));
                    edtTxts[1].setBackground(new BitmapDrawable(this
                            .getResources(), ResourceUtil
                            .getPngBitmap("t2_02_b04")));
                    edtTxts[2].setBackground(new BitmapDrawable(this
                            .getResources(), ResourceUtil
                            .getPngBitmap("t2_02_b04")));
                    findViewById(R.id.blankSpace).setVisibility(View.VISIBLE);

                    if (relLay[0].getVisibility() == View.INVISIBLE) {
                        flipCard(relLay[1], relLay[0],
                                findViewById(R.id.flipCard));
                    }

                    EditText edtTxt = (EditText) v;
                    // Keeps the caret where the user tapped so digits are inserted at that point.
                    cursorPos = edtTxt.getSelectionStart();

                    // The keypad appears on the first field tap after it was hidden; this is what
                    // makes the digit keys reachable only once a field is selected.
                    if (keypadLayout.getVisibility() == View.INVISIBLE) {
                        Animations.fadeView(keypadLayout,
                                0, 1, 200, 0);
                    }

                    modEditTxt = edtTxt;
                    modStr = modEditTxt.getText().toString();
                }
            }
        } else if (v instanceof TextView) {
            for (int i = 0; i < keyboardTxtArray.length; i++) {
                if (v == keyboardTxtArray[i]) {
                    // Caps each field at two characters; modStr must already hold the active
                    // field's text, which the field tap that revealed the keypad has set.
                    if (modStr.length() < 2) {
                        cursorPos = appendText(modEditTxt, keyboardTxtArray[i]
                                .getText().toString(), cursorPos);
                        modStr = modEditTxt.getText().toString();
                    }
                    break;
                }
            }
        }

        // Option taps also reach this point after the TextView loop finds no matching key; only
        // one option is highlighted at a time, and choosing one enables submit at full opacity.
        if ((v == option1) || (v == option2) || (v == option3)) {
            option1.setBackground(ResourceUtil.createColorStateDrawable(
                    "#d6d6d6", "#ffffff", 4));
            option2.setBackground(ResourceUtil.createColorStateDrawable(
                    "#d6d6d6", "#ffffff", 4));
            option3.setBackground(ResourceUtil.createColorStateDrawable(
                    "#d6d6d6", "#ffffff", 4));

            v.setBackgroundColor(Color.parseColor("#f9a825"));
            submitLay.setBackground(ResourceUtil.createColorStateDrawable("#e0e599",
                    "#c0ca33", 0));
            submitLay.setClickable(true);
            submitLay.getChildAt(0).setAlpha(1);

            optionClicked = new View(ctx);
            optionClicked = v;
            optionClicked.setTag(v.getTag());
        }
        int tarViewId = v.getId();
        switch (tarViewId) {
            // Card taps flip card1 to card2 and back; the card listeners exist only once the
            // counter-gated wiring in the constructor has run.
            case R.id.card1:
                flipCard(relLay[0], relLay[1], findViewById(R.id.flipCard));
                break;

            case R.id.card2:
                flipCard(relLay[1], relLay[0], findViewById(R.id.flipCard));
                break;

            // Each of the three field ids highlights its own field and resets the other two; these
            // cases run after the EditText branch has already reset all three.
            case R.id.edtTxt_protons:
                edtTxts[1].setBackground(new BitmapDrawable(this
                        .getResources(), ResourceUtil
                        .getPngBitmap("t2_02_b04")));
                edtTxts[2].setBackground(new BitmapDrawable(this
                        .getResources(), ResourceUtil
                        .getPngBitmap("t2_02_b04")));
                v.setBackgroundColor(Color.parseColor("#1abc9c"));
                break;

            case R.id.edtTxt_neutons:
                edtTxts[0].setBackground(new BitmapDrawable(this
                        .getResources(), ResourceUtil
                        .getPngBitmap("t2_02_b04")));
                edtTxts[2].setBackground(new BitmapDrawable(this
                        .getResources(), ResourceUtil
                        .getPngBitmap("t2_02_b04")));
                v.setBackgroundColor(Color.parseColor("#1abc9c"));
                break;

            case R.id.edtTxt_electons:
                edtTxts[0].setBackground(new BitmapDrawable(this
                        .getResources(), ResourceUtil
                        .getPngBitmap("t2_02_b04")));
                edtTxts[1].setBackground(new BitmapDrawable(this
                        .getResources(), ResourceUtil
                        .getPngBitmap("t2_02_b04")));
                v.setBackgroundColor(Color.parseColor("#1abc9c"));
                break;

            // Locks all eight fields, hides the keypad and reveals the multiple-choice question in
            // place of the blank space.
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

            // Moves input to the field after the focused one. Focus on index 1 gives i 2, so input
            // and highlight move to the electrons field; focus on index 4 moves input to index 5
            // with no highlight; from index 7, i becomes 8, input wraps to index 0, the keypad
            // hides and continue may appear.
            case R.id.enterRL:
                focussedVw = new View(ctx);
                for (int i = 0; i < edtTxts.length; i++) {
                    if (edtTxts[i].hasFocus()) {
                        i = i + 1;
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

                            // Continue appears only when all eight fields are filled with a value
                            // of zero or more. An empty field keeps it hidden.
                            int len = 0;
                            for (EditText edt: edtTxts) {
                                if(edt.length() > 0 && ViewHelper.parseEditTextInt(edt) >= 0){
                                    len++;
                                }
                            }

                            if(len == edtTxts.length) {
                                continueBtn.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                edtTxts[0].setBackground(new BitmapDrawable(this
                        .getResources(), ResourceUtil
                        .getPngBitmap("t2_02_b04")));
                edtTxts[1].setBackground(new BitmapDrawable(this
                        .getResources(), ResourceUtil
                        .getPngBitmap("t2_02_b04")));
                edtTxts[2].setBackground(new BitmapDrawable(this
                        .getResources(), ResourceUtil
                        .getPngBitmap("t2_02_b04")));
                // If no field had focus, modEditTxt keeps its previous field and focussedVw is the
                // fresh View, so only the background reset above shows.
                focussedVw.setBackgroundColor(Color.parseColor("#1abc9c"));
                modEditTxt.requestFocus();
                // Reading the caret and text again keeps cursorPos and modStr in step with the
                // field the keypad now writes to.
                cursorPos = modEditTxt.getSelectionStart();
                modStr = modEditTxt.getText().toString();
                break;

            // Deletes before the caret in the active field; like the digit keys it needs a field
            // to have been selected first.
            case R.id.backRL:
                cursorPos = delText(modEditTxt, cursorPos);
                modStr = modEditTxt.getText().toString();
                break;

            // Replaces this layout's whole content with the view built by ViewGenerator for the
            // same activity.
            case R.id.nextBtnLay:
                ViewGenerator newView = new ViewGenerator();
                View view = newView.getView(screenBrowseCtx);
                removeAllViews();
                addView(view);
                break;

            case R.id.submitLay:

                // Locking the options means the answer cannot be changed after checking.
                option1.setClickable(false);
                option2.setClickable(false);
                option3.setClickable(false);

                if (keypadLayout.getVisibility() == View.VISIBLE) {
                    Animations.fadeView(keypadLayout, 1, 0, 200, 300);
                }
                keypadLayout.setVisibility(View.INVISIBLE);
                keypadLayout.clearAnimation();
                submitLay.getChildAt(0).setAlpha(1);

                // With screenCounter at 6, as after construction, submit gives way to the next
                // button; at 9 or more submit is dimmed and disabled instead.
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
                for (int i = 0; i < edtTxtIds.length; i++) {
                    typedEditText[i] = edtTxts[i].getText().toString();
                }

                // The field checks run only when screenCounter indexes inside protonNo; the proton
                // text must match exactly, the other seven ignore case; green marks a match and
                // red a miss.
                if (CustomView_main.screenCounter < CustomView_main.protonNo.length) {
                    if (typedEditText[0]
                            .equals(CustomView_main.protonNo[CustomView_main.screenCounter])) {
                        edtTxts[0].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[0].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }

                    if (typedEditText[1]
                            .equalsIgnoreCase(CustomView_main.neutronNo[CustomView_main.screenCounter])) {
                        edtTxts[1].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[1].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }

                    if (typedEditText[2]
                            .equalsIgnoreCase(CustomView_main.electronNo[CustomView_main.screenCounter])) {
                        edtTxts[2].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[2].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }

                    if (typedEditText[3]
                            .equalsIgnoreCase(CustomView_main.K_No[CustomView_main.screenCounter])) {
                        edtTxts[3].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[3].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }

                    if (typedEditText[4]
                            .equalsIgnoreCase(CustomView_main.L_No[CustomView_main.screenCounter])) {
                        edtTxts[4].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[4].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }

                    if (typedEditText[5]
                            .equalsIgnoreCase(CustomView_main.M_No[CustomView_main.screenCounter])) {
                        edtTxts[5].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[5].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }

                    if (typedEditText[6]
                            .equalsIgnoreCase(CustomView_main.N_No[CustomView_main.screenCounter])) {
                        edtTxts[6].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[6].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }

                    if (typedEditText[7]
                            .equalsIgnoreCase(CustomView_main.valency_No[CustomView_main.screenCounter])) {
                        edtTxts[7].setBackgroundColor(Color.parseColor("#72d447"));
                    } else {
                        edtTxts[7].setBackgroundColor(Color.parseColor("#f76f6c"));
                    }

                }

                // optionClicked is always set here because submit becomes clickable only after an
                // option tap; on a wrong pick the chosen option turns red and the option whose tag
                // equals correctOptionsTag[screenCounter] is found by findViewWithTag and turned
                // green.
                if (optionClicked.getTag().equals(
                        CustomView_main.correctOptionsTag[CustomView_main.screenCounter])) {

                    optionClicked.setBackground(ResourceUtil.createColorStateDrawable(
                            "#72d447", "#72d447", 4));
                } else {
                    optionClicked.setBackground(ResourceUtil
                            .createColorStateDrawable("#f76f6c", "#f76f6c", 4));

                    View tempView = findViewWithTag(CustomView_main.correctOptionsTag[CustomView_main.screenCounter]);
                    tempView.setBackgroundColor(Color.parseColor("#72d447"));
                }
                break;
        }
    }

}
