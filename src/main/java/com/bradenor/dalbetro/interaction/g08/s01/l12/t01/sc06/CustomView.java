/*
 * Runs an exercise where the learner types a value into a1edittext and a value into n1edittext on
 * a custom on-screen keypad, then sees a rendered LaTeX product of n copies of a and n reciprocals
 * of a that equals 1. a2edittext mirrors a1, and n2edittext shows the negation of n1. The
 * constructor inflates the layout, wires the views in loadContainer and plays an intro clip; when
 * the clip ends, upperlayout fades out and initKeyboard builds the keys. Key presses edit
 * whichever field modEditTxt points to, with modStr and the static cursorPos tracking its text and
 * caret; focus changes, field touches, Enter and reset retarget all three. Enter checks both
 * fields and reveals Verify, which renders the formula; Try another number clears everything and
 * returns input to a1edittext.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l12.t01.sc06;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.scilab.forge.jlatexmath.TeXFormula;

/**
 * Root of the screen, and the click listener for verifyBtn and tryanothernumberBtn, which onClick
 * tells apart by view id.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

    /**
     * a1edittext and n1edittext take keypad input; a2edittext and n2edittext get text only from
     * the watchers attached to the first two.
     */
    public EditText n1edittext, n2edittext, a1edittext, a2edittext;

    public ImageView multiplyimgview, equaltoimgview, expandtextimgview;

    public Button tryanothernumberBtn, verifyBtn, keyboardbtn;

    public RelativeLayout rootContainer, keypadLayout, scrolltoplayout, upperlayout;

    public TextView scrollInstructiontextview;

    /**
     * Caret position inside modEditTxt, used by the keypad's insert and delete calls. Being
     * static, it is one value shared by every instance of this class.
     */
    public static int cursorPos;

    public Context context;

    /**
     * Last read text of modEditTxt; the digit limit and the minus-key state are judged from it, so
     * it is re-read after each edit.
     */
    public String modStr = "";
    /**
     * Field the keypad currently writes to; set by initKeyboard, by focus changes, by field
     * touches, by Enter and by reset.
     */
    public EditText modEditTxt;
    /**
     * Columns that initKeyboard fills with key views; which column a key goes into sets its place
     * in the grid.
     */
    public LinearLayout keypadCol1, keypadCol2, keypadCol3;


    /**
     * Custom View Constructors
     **/
    public CustomView(Context context) {
        super(context);

        // Static assignment, so the value is shared process-wide rather than held by this view; it
        // is set before any resource lookup below.
        ResourceUtil.lessonPrefix = "cbse_g08_s01_l12";
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent and attached by hand on the next line, so the inflated tree
        // becomes a child of this view.
        rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g08_s01_l12_t01_sc05, null,
                false);

        addView(rootContainer);

        // Must run after addView, because the findViewById calls in loadContainer search this
        // view's children.
        loadContainer();

        // Flag 1 makes the completion callback dismiss upperlayout and build the keypad; a delay
        // of 0 posts the start without waiting.
        playMyAudio(1, "cbse_g08_s01_l12_01_sc05_5e", 0);

        ResourceUtil.forceGcAndNotify();

        // On screen teardown, this view's resources are disposed and the shared media player is
        // released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                CustomView.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Looks up the child views, gives them backgrounds, and attaches listeners and text watchers.
     * The keys are not created here; initKeyboard adds them after the intro clip ends.
     */
    private void loadContainer() {

        /** Symbols
         *
         */
        multiplyimgview = (ImageView) findViewById(R.id.multiplyimgview);
        ResourceUtil.setBackgroundCompat(
                multiplyimgview,
                new BitmapDrawable(
                        getResources(),
                        ResourceUtil.getPngBitmap("t1_05_01")
                )
        );



        equaltoimgview = (ImageView) findViewById(R.id.equaltoimgview);
        ResourceUtil.setBackgroundCompat(
                equaltoimgview,
                new BitmapDrawable(
                        getResources(),
                        ResourceUtil.getPngBitmap("t1_05_02")
                )
        );



        /**
         * Edit Texts
         *
         */
        a1edittext = (EditText) findViewById(R.id.a1edittext);
        // Input comes only from the custom keypad, so the system soft keyboard is hidden for the
        // entry fields; the touch and focus listeners hide it again each time.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(a1edittext.getWindowToken(), 0);
        drawRoundcornerRectStroke(a1edittext, "#FFFFFF", 4, "#CECEBF", 1);
        a1edittext.setHintTextColor(Color.parseColor("#101C55FF"));
        // This touch listener consumes every touch, so focus and keypad display come from
        // EditTextTouchListener rather than from the EditText's own handling.
        a1edittext.setOnTouchListener(new EditTextTouchListener());
        a1edittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
        // With long-press off and a selection callback that refuses to start, no copy or paste
        // menu appears, so the text can change only through the keypad.
        a1edittext.setLongClickable(false);
        a1edittext.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());


        n1edittext = (EditText) findViewById(R.id.n1edittextview);
        imm.hideSoftInputFromWindow(n1edittext.getWindowToken(), 0);
        drawRoundcornerRectStroke(n1edittext, "#FFFFFF", 4, "#CECEBF", 1);
        n1edittext.setHintTextColor(Color.parseColor("#101C55FF"));
        n1edittext.setOnTouchListener(new EditTextTouchListener());
        n1edittext.setOnFocusChangeListener(new EditTextFocusChangeListner());
        n1edittext.setLongClickable(false);
        n1edittext.setCustomSelectionActionModeCallback(new MyCustomSelectionActionModeCallback());


        // Display-only mirror of a1edittext; a1TxtWatcher sets its text, and it gets no touch or
        // focus listeners.
        a2edittext = (EditText) findViewById(R.id.a2edittext);
        // Eight-digit colours put alpha first, so this fill is mostly transparent, unlike the
        // solid white of the two input fields.
        drawRoundcornerRectStroke(a2edittext, "#20FFFFFF", 4, "#CECEBF", 1);
        a2edittext.setHintTextColor(Color.parseColor("#10EB4800"));


        // Display-only field that holds the negation of n1edittext, written by n1TxtWatcher.
        n2edittext = (EditText) findViewById(R.id.n2edittextview);
        drawRoundcornerRectStroke(n2edittext, "#20FFFFFF", 4, "#CECEBF", 1);
        n2edittext.setHintTextColor(Color.parseColor("#10EB4800"));


        /**
         * Buttons
         *
         */
        verifyBtn = (Button) findViewById(R.id.verifyBtn);
        ResourceUtil.setBackgroundCompat(
                verifyBtn,
                new BitmapDrawable(
                        getResources(),
                        ResourceUtil.getPngBitmap("t1_05_04")
                )
        );

        // Starts disabled; the Enter key enables it once both fields hold a valid value.
        verifyBtn.setEnabled(false);
        verifyBtn.setOnClickListener(this);


        keyboardbtn = (Button) findViewById(R.id.keyboardbtn);
        ResourceUtil.setBackgroundCompat(
                keyboardbtn,
                new BitmapDrawable(
                        getResources(),
                        ResourceUtil.getPngBitmap("t1_11_01")
                )
        );

        // Consumes every event, so no click fires. The pressed image shows between ACTION_DOWN and
        // ACTION_UP, and the release toggles the keypad.
        keyboardbtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch(motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ResourceUtil.setBackgroundCompat(
                                keyboardbtn,
                                new BitmapDrawable(
                                        getResources(),
                                        ResourceUtil.getPngBitmap("t1_11_13")
                                )
                        );

                    break;

                    case MotionEvent.ACTION_UP:
                        ResourceUtil.setBackgroundCompat(
                                keyboardbtn,
                                new BitmapDrawable(
                                        getResources(),
                                        ResourceUtil.getPngBitmap("t1_11_01")
                                )
                        );

                        // When the keypad is INVISIBLE the scale-fade runs from 0 to 1, otherwise
                        // from 1 to 0, so each release flips it.
                        if(keypadLayout.getVisibility() == INVISIBLE)
                            ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192),
                                        ResourceUtil.getDpAsPixelX(312), 0, 1, 200, 0);
                        else
                            ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192),
                                    ResourceUtil.getDpAsPixelX(312), 1, 0, 200, 0);

                    break;
                }

                return true;
            }
        });


        tryanothernumberBtn = (Button) findViewById(R.id.tryanothernumberBtn);
        ResourceUtil.setBackgroundCompat(
                tryanothernumberBtn,
                new BitmapDrawable(
                        getResources(),
                        ResourceUtil.getPngBitmap("t1_05_03")
                )
        );

        tryanothernumberBtn.setOnClickListener(this);
        // Hidden and disabled until a verification has run; the verify branch of onClick enables
        // it.
        tryanothernumberBtn.setEnabled(false);


        expandtextimgview = (ImageView) findViewById(R.id.expandtextimgview);
        scrollInstructiontextview = (TextView) findViewById(R.id.scrollInstructiontextview);

        // Any touch on the rendered formula dismisses the scroll hint.
        expandtextimgview.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(scrollInstructiontextview.getVisibility() == View.VISIBLE)
                    scrollInstructiontextview.setVisibility(View.INVISIBLE);

                // Returning false leaves the touch unconsumed, so other handlers still receive it.
                return false;
            }
        });


        TextWatcher a1TxtWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies a1 exactly, including an empty string or a lone minus sign.
                a2edittext.setText(editable.toString());
            }
        };
        a1edittext.addTextChangedListener(a1TxtWatcher);


        TextWatcher n1TxtWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                // Writes the negated value into n2edittext, so "3" gives "-3" and "-4" gives "4".
                // An empty string or a lone "-" cannot be parsed, so it is copied as it stands.
                if(str.length() > 0 && !str.equalsIgnoreCase("-"))
                    n2edittext.setText(""+(Integer.parseInt(str) * -1));
                else
                    n2edittext.setText(editable);
            }
        };
        n1edittext.addTextChangedListener(n1TxtWatcher);


        // keypad
        keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
        ResourceUtil.setBackgroundCompat(
                keypadLayout,
                new BitmapDrawable(
                        getResources(),
                        ResourceUtil.getPngBitmap("t1_11_07")
                )
        );

        keypadCol1 = (LinearLayout) findViewById(R.id.keypadCol1);
        keypadCol2 = (LinearLayout) findViewById(R.id.keypadCol2);
        keypadCol3 = (LinearLayout) findViewById(R.id.keypadCol3);


        scrolltoplayout = (RelativeLayout) findViewById(R.id.scrolltoplayout);
        // Solid white rounded background with a 7-pixel corner radius for scrolltoplayout, which
        // onClick fades in after the first verification.
        drawRoundcornerRect(scrolltoplayout, "#FFFFFF", 7);

        upperlayout = (RelativeLayout) findViewById(R.id.upperlayout);
        // Clickable, so it consumes touches that land on it while the intro clip plays; the clip's
        // completion callback clears this.
        upperlayout.setClickable(true);
    }


    /**
     * Plays the named clip after delay ms. animFlag 1 marks the intro clip, whose completion fades
     * upperlayout out, stops it catching touches and builds the keypad; any other flag only
     * releases the player.
     */
    private void playMyAudio(final int animFlag, final String audioName, int delay) {

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {

                /** On Completion Callback **/
                MediaPlayer.OnCompletionListener callback = new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The player is released here on completion, so nothing after this line
                        // may use mp.
                        mp.release();
                        if(animFlag == 1)
                        {
                            fadeInAnim(1, upperlayout, 1, 0, 100, 0);
                            // fadeInAnim leaves the view transparent but in place, so it is made
                            // non-clickable to stop it consuming touches.
                            upperlayout.setClickable(false);
                            // The keypad is built only now, so keys 1000 to 1010 do not exist
                            // before the intro clip ends; this is why enableDisableKeys looks for
                            // key 1000 before setting it.
                            initKeyboard();
                        }
                    }
                };

                ResourceUtil.playAudio(audioName, callback);
            }
        }, delay);

    }


    /**
     * Handles the two action buttons. Verify parses both fields and renders the expanded formula;
     * Try another number resets the fields for new input.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.verifyBtn:

                // Verify hides and disables itself at once, so it cannot run twice for one entry;
                // Enter shows it again.
                if(verifyBtn.getVisibility() == View.VISIBLE)
                ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64),
                        1, 0, 200, 0);

                verifyBtn.setEnabled(false);

                String a1strTxt = a1edittext.getText().toString();
                String n1strTxt = n1edittext.getText().toString();

                // Only emptiness is checked here; the Enter check has already refused a lone minus
                // before Verify could be enabled.
                if(a1strTxt.length() > 0 && n1strTxt.length() > 0)
                {
                    int a = Integer.parseInt(a1strTxt);
                    int n1 = Integer.parseInt(n1strTxt);
                    // Defines n1editcolor for the first factor group and n2editcolor for the
                    // second, and opens an \mbox that the closing "= 1}" ends.
                    String texStr = "\\definecolor{n1editcolor}{rgb}{0.00392,0.36078,1}\\definecolor{n2editcolor}{rgb}{0.90980,0.28627,0}\\mbox{";

                    // The signs of n1 and a choose one of four layouts. A negative a is wrapped in
                    // parentheses. A negative n1 puts the reciprocals first in the n1 colour and
                    // the whole copies of a second.
                    if(n1 < 0)
                    {
                        // Number of factors in each group; for n1 = -3 it is 3.
                        int totFactor = n1 * -1;
                        if(a < 0)
                        {
                            // Example n1 = -2, a = -3: (1/-3) × (1/-3) × (-3) × (-3) = 1.
                            for(int i=1; i<=totFactor; i++)
                            {
                                texStr += "(\\textcolor{n1editcolor}{\\dfrac{1}{"+a+"}}";

                                // The last reciprocal also gets a times sign, because the second
                                // loop starts straight after it.
                                texStr = ViewHelper.concatStringsWithSuffix(texStr, ") \\times ").toString();

                            }

                            // Between the groups there is the times sign added above. Inside the
                            // group a times sign follows every factor except the last.
                            for(int i=0; i<totFactor; i++)
                            {
                                texStr += "(\\textcolor{n2editcolor}{"+a+"})";

                                if(i < totFactor -1)
                                    texStr = ViewHelper.concatStrings(texStr, " \\times ");
                            }
                        }
                        else
                        {
                            // Example n1 = -2, a = 3: 1/3 × 1/3 × 3 × 3 = 1.
                            for(int i=1; i<=totFactor; i++)
                            {
                                texStr += "\\textcolor{n1editcolor}{\\dfrac{1}{"+a+"}}";

                                // n1 is negative here and i counts up from 1, so i never equals
                                // n1. A times sign follows every reciprocal, the last one
                                // included, and that sign separates the two groups.
                                if(i != n1)
                                    texStr = ViewHelper.concatStrings(texStr, " \\times ");
                            }

                            // A times sign goes between the whole factors but not after the last
                            // one, because "= 1" follows it.
                            for(int i=0; i<totFactor; i++)
                            {
                                texStr += "\\textcolor{n2editcolor}{"+a+"}";

                                if(i < totFactor -1)
                                    texStr = ViewHelper.concatStrings(texStr, " \\times ");
                            }
                        }
                    }
                    else // n1 >= 0
                    {
                        // With n1 = 0, both loops in either branch are skipped, leaving only "= 1"
                        // inside the box.
                        if(a < 0)
                        {
                            // Each whole factor is followed by a times sign, since the reciprocal
                            // group always comes next. Example n1 = 2, a = -3: (-3) × (-3) ×
                            // (1/-3) × (1/-3) = 1.
                            for(int i=0; i<n1; i++)
                            {
                                texStr += "(\\textcolor{n1editcolor}{"+a+"}) \\times ";
                            }

                            // The suffix call closes each parenthesis, with a times sign between
                            // entries and a plain space after the last one.
                            for(int i=1; i<=n1; i++)
                            {
                                texStr += "(\\textcolor{n2editcolor}{\\dfrac{1}{"+a+"}}";

                                if(i != n1)
                                    texStr = ViewHelper.concatStringsWithSuffix(texStr, ") \\times ").toString();
                                else // last entry
                                    texStr = ViewHelper.concatStringsWithSuffix(texStr,  ") ").toString();
                            }
                        }
                        else
                        {
                            // Example n1 = 2, a = 3: 3 × 3 × 1/3 × 1/3 = 1.
                            for(int i=0; i<n1; i++)
                            {
                                texStr += "\\textcolor{n1editcolor}{"+a+"} \\times ";
                            }

                            for(int i=1; i<=n1; i++)
                            {
                                texStr += "\\textcolor{n2editcolor}{\\dfrac{1}{"+a+"}}";

                                if(i != n1) // for last item
                                    texStr = ViewHelper.concatStrings(texStr, " \\times ");
                            }
                        }
                    }

                    // append = 1
                    texStr = ViewHelper.concatStrings(texStr,  "= 1}");

                    TeXFormula texFormula = new TeXFormula(texStr, (String) null);
                    // TeXFormula.size is static, so it is set just before createBitmap to apply to
                    // this render.
                    TeXFormula.size = ResourceUtil.getScaledTextSize(26);
                    Bitmap bitmap = texFormula.createBitmap(0, Color.parseColor("#FFFFFF"),
                            Color.parseColor("#383838"),  getContext());

                    // Replaces any earlier formula image; Try another number clears it to null.
                    expandtextimgview.setImageBitmap(bitmap);

                    // A formula wider than 879 dp needs scrolling, so the hint is shown; touching
                    // the image or a key hides it again.
                    if(bitmap.getWidth() > ResourceUtil.getDpAsPixelX(879) && scrollInstructiontextview.getVisibility() == View.INVISIBLE)
                        scrollInstructiontextview.setVisibility(View.VISIBLE);

                    // Only the first verification fades scrolltoplayout in; later ones leave it as
                    // it is.
                    if(scrolltoplayout.getVisibility() == View.INVISIBLE)
                        fadeInAnim(-10, scrolltoplayout, 0, 1, 200, 0);
                }

                // Runs even when a field was empty and nothing was rendered, so the learner can
                // always start a new entry.
                if(tryanothernumberBtn.getVisibility() == View.INVISIBLE)
                {
                    ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52),
                            0, 1, 200, 0);

                    tryanothernumberBtn.setEnabled(true);
                }

                break;

            case R.id.tryanothernumberBtn:

                if(tryanothernumberBtn.getVisibility() == View.VISIBLE)
                {
                    ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52),
                            1, 0, 200, 0);
                    tryanothernumberBtn.setEnabled(false);
                }


                if(scrollInstructiontextview.getVisibility() == View.VISIBLE)
                    scrollInstructiontextview.setVisibility(View.INVISIBLE);

                // Clearing these fires the text watchers, which also clear a2edittext and
                // n2edittext.
                a1edittext.setText("");
                n1edittext.setText("");
                expandtextimgview.setImageBitmap(null);

                // Input returns to a1edittext; because the field is now empty, cursorPos becomes
                // 0.
                a1edittext.requestFocus();
                cursorPos = a1edittext.getSelectionStart();
                modEditTxt = a1edittext;
                modStr = modEditTxt.getText().toString();
                enableDisableKeys();
                // Re-enables both fields, which Enter disabled when it showed Verify.
                n1edittext.setEnabled(true);
                a1edittext.setEnabled(true);

                break;

            default:

                break;
        }
    }

    /**
     * Runs when a touch on an entry field is released. It hides the action buttons and the scroll
     * hint, shows the keypad if hidden and aims keypad input at the touched field. v is cast to
     * EditText without a check.
     */
    public void performMyClick(View v)
    {
        if(tryanothernumberBtn.getVisibility() == View.VISIBLE)
            ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128), ResourceUtil.getDpAsPixelX(52),
                1, 0, 200, 0);

        if(verifyBtn.getVisibility() == View.VISIBLE)
            ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88), ResourceUtil.getDpAsPixelX(64),
                1, 0, 200, 0);

        if(scrollInstructiontextview.getVisibility() == View.VISIBLE)
            scrollInstructiontextview.setVisibility(View.INVISIBLE);

        if(keypadLayout.getVisibility() == View.INVISIBLE)
            ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192),
                    ResourceUtil.getDpAsPixelX(312), 0, 1, 200, 0);

        modEditTxt = (EditText) v;
        modStr = modEditTxt.getText().toString();
        // The caret goes to the end of the existing text, so typing appends; for "-", cursorPos
        // becomes 1.
        cursorPos = modStr.length();
        enableDisableKeys();
    }

    /**
     * Builds the digit keys, the minus key and the two image keys, then aims input at a1edittext
     * with the keypad hidden. It is called only from the intro clip's completion callback.
     */
    private void initKeyboard() {
        int nCtr = 10;
        int key = 0;
        LinearLayout curKeypadCol;

        while(key < nCtr)
        {
            // Digits are dealt across the columns by position: 0, 3, 6 and 9 go to keypadCol1, 1,
            // 4 and 7 to keypadCol2, and 2, 5 and 8 to keypadCol3, which reads as rows 0 1 2, 3 4
            // 5, 6 7 8, then 9.
            curKeypadCol = keypadCol1;

            if(key == 1 || key == 4 || key == 7)
                curKeypadCol = keypadCol2;
            else if(key == 2 || key == 5 || key == 8)
                curKeypadCol = keypadCol3;

            // Each key's view id is 1000 plus its digit, so the touch listener gets the digit back
            // as id % 1000; for example, 1007 gives 7.
            createKey(curKeypadCol, 1000 + key, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"),
                    String.valueOf(key));

            key++;
        }

        // create special keys
        createKey(keypadCol2, 1010, ResourceUtil.getDpAsPixelX(49), Color.parseColor("#383838"),"-");

        // backspace and enter
        ImageView keysImageView = (ImageView) findViewById(R.id.imageViewBckSp);
        // Backspace is an existing layout view; removing it and adding it again moves it to the
        // end of keypadCol3, after key 8.
        ResourceUtil.setBackgroundCompat(
                keysImageView,
                new BitmapDrawable(
                        getResources(),
                        ResourceUtil.getPngBitmap("t1_11_14")
                )
        );

        keysImageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_08"));
        keypadCol3.removeView(keysImageView);
        keypadCol3.addView(keysImageView);
        keysImageView.setOnTouchListener(new KeypadTouchListener());

        // Enter also comes from the layout but stays where it is; both image keys use
        // KeypadTouchListener, which tells them apart by view id.
        keysImageView =  (ImageView) findViewById(R.id.imageViewEnter);
        ResourceUtil.setBackgroundCompat(
                keysImageView,
                new BitmapDrawable(
                        getResources(),
                        ResourceUtil.getPngBitmap("t1_11_16")
                )
        );

        keysImageView.setImageBitmap(ResourceUtil.getPngBitmap("t1_11_09"));
        keysImageView.setOnTouchListener(new KeypadTouchListener());

        a1edittext.requestFocus();
        modEditTxt = a1edittext;
        modStr = "";
        // The keypad starts INVISIBLE; the keyboard button or a touch on an entry field shows it.
        keypadLayout.setVisibility(INVISIBLE);
        enableDisableKeys();
    }

    /**
     * Adds one square key, keyWH pixels on each side, to keypadCol, using key as its view id and
     * digit as its label.
     */
    private void createKey(LinearLayout keypadCol, int key, int keyWH, int color, String digit) {

        int topPadding = ResourceUtil.getDpAsPixelX(10);
        // Ids 1000 to 1002 form the top row and get a 10 dp top margin; every later key, including
        // the minus key 1010, gets 9 dp.
        if(key >= 1003)
            topPadding = ResourceUtil.getDpAsPixelX(9);

        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(keyWH, keyWH);
        lp.setMargins(0, topPadding, 0, 0);

        TextView textViewObj = new TextView(context);
        textViewObj.setText(digit);
        textViewObj.setTextColor(color);
        textViewObj.setId(key);

        ResourceUtil.setScaledTextSize(textViewObj, ResourceUtil.getTextSizeForResolution(22));
        textViewObj.setGravity(Gravity.CENTER);

        ResourceUtil.setBackgroundCompat(
                textViewObj,
                new BitmapDrawable(
                        getResources(),
                        ResourceUtil.getPngBitmap("t1_11_14")
                )
        );

        textViewObj.setOnTouchListener(new KeypadTouchListener());
        keypadCol.addView(textViewObj, lp);
    }

    /**
     * Updates the two keys whose state depends on input. The minus key is disabled while modStr
     * already contains a minus, so at most one minus can be typed.
     */
    private void enableDisableKeys() {

        // key 0 is disabled while one of the input fields has focus
        if(findViewById(1000) != null)
        {
            if(a1edittext.hasFocus() || n1edittext.hasFocus())
                ViewHelper.setKeyEnabledAlpha(this, 1000, false, 1000, 0.4F);
            else
                ViewHelper.setKeyEnabledAlpha(this, 1000, true, 1000, 1.0F);
        }

        if(modStr.contains("-"))
            ViewHelper.setKeyEnabledAlpha(this, 1010, false, 1010, 0.4F);
        else
            ViewHelper.setKeyEnabledAlpha(this, 1010, true, 1010, 1F);
    }

    /**
     * Shared handler for every keypad key: digits and minus insert text, backspace deletes, and
     * Enter validates and moves on. ACTION_DOWN shows the pressed image, and ACTION_UP does the
     * work.
     */
    class KeypadTouchListener implements OnTouchListener {
        public KeypadTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                // Enter has its own pressed image; every other key shares one.
                String keyboardImage = "t1_11_15";
                if(v.getId() == R.id.imageViewEnter)
                    keyboardImage = "t1_11_17";

                ResourceUtil.setBackgroundCompat(
                        v,
                        new BitmapDrawable(
                                getResources(),
                                ResourceUtil.getPngBitmap(keyboardImage)
                        )
                );
            }

            // A visible scroll hint is hidden, and the event goes no further. This usually happens
            // on ACTION_DOWN, so the ACTION_UP of the same touch still does the key's work.
            if(scrollInstructiontextview.getVisibility() == View.VISIBLE)
                scrollInstructiontextview.setVisibility(View.INVISIBLE);
            else if(event.getAction() == MotionEvent.ACTION_UP)
            {
                int keyCode = v.getId();

                if(keyCode == R.id.imageViewBckSp)
                {
                    ResourceUtil.setBackgroundCompat(
                            v,
                            new BitmapDrawable(
                                    getResources(),
                                    ResourceUtil.getPngBitmap("t1_11_14")
                            )
                    );
                    // deleteCharAt returns the new caret, which is stored so the next edit lands
                    // in the right place.
                    cursorPos = ResourceUtil.deleteCharAt(modEditTxt, cursorPos);
                    modStr = modEditTxt.getText().toString();
                }
                else if(keyCode == R.id.imageViewEnter)
                {
                    ResourceUtil.setBackgroundCompat(
                            v,
                            new BitmapDrawable(
                                    getResources(),
                                    ResourceUtil.getPngBitmap("t1_11_16")
                            )
                    );

                    // Enter with a valid a1: if n1 is also valid the entry is complete, otherwise
                    // input moves to n1edittext. Valid means not empty and not just "-".
                    if(a1edittext.hasFocus() && a1edittext.getText().toString().length() > 0
                            && !a1edittext.getText().toString().equalsIgnoreCase("-"))
                    {
                        if(n1edittext.getText().toString().length() > 0
                                && !n1edittext.getText().toString().equalsIgnoreCase("-"))
                        {
                            if(tryanothernumberBtn.getVisibility() == VISIBLE)
                                ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128),
                                        ResourceUtil.getDpAsPixelX(52),1, 0, 200, 0);

                            // Verify appears and both fields lock only when Verify was hidden, so
                            // repeated Enter presses do not replay the animation.
                            if(verifyBtn.getVisibility() == INVISIBLE)
                            {
                                ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88),
                                        ResourceUtil.getDpAsPixelX(64),0, 1, 200, 0);

                                verifyBtn.setEnabled(true);
                                n1edittext.setEnabled(false);
                                a1edittext.setEnabled(false);
                            }

                            // The keypad is dismissed once the entry is complete.
                            if(keypadLayout.getVisibility() == VISIBLE)
                                ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192),
                                        ResourceUtil.getDpAsPixelX(312), 1, 0, 200, 0);
                        }
                        else
                        {
                            // Moves to the missing field and aims keypad input at it, with the
                            // caret at its selection start.
                            n1edittext.requestFocus();
                            modEditTxt = n1edittext;
                            cursorPos = modEditTxt.getSelectionStart();
                            modStr = modEditTxt.getText().toString();
                        }
                    }
                    else if(n1edittext.hasFocus() && n1edittext.getText().toString().length() > 0
                            && !n1edittext.getText().toString().equalsIgnoreCase("-"))
                    {
                        // The same logic with the two fields swapped: a valid n1 either completes
                        // the entry or sends input to a1edittext.
                        if(a1edittext.getText().toString().length() > 0
                                && !a1edittext.getText().toString().equalsIgnoreCase("-"))
                        {
                            if(tryanothernumberBtn.getVisibility() == VISIBLE)
                                ResourceUtil.animateScaleFade(tryanothernumberBtn, ResourceUtil.getDpAsPixelX(128),
                                        ResourceUtil.getDpAsPixelX(52),1, 0, 200, 0);

                            if(verifyBtn.getVisibility() == INVISIBLE)
                            {
                                ResourceUtil.animateScaleFade(verifyBtn, ResourceUtil.getDpAsPixelX(88),
                                        ResourceUtil.getDpAsPixelX(64),0, 1, 200, 0);

                                verifyBtn.setEnabled(true);
                                n1edittext.setEnabled(false);
                                a1edittext.setEnabled(false);
                            }

                            if(keypadLayout.getVisibility() == VISIBLE)
                                ResourceUtil.animateScaleFade(keypadLayout, ResourceUtil.getDpAsPixelX(192),
                                        ResourceUtil.getDpAsPixelX(312), 1, 0, 200, 0);
                        }
                        else
                        {
                            a1edittext.requestFocus();
                            modEditTxt = a1edittext;
                            cursorPos = modEditTxt.getSelectionStart();
                            modStr = modEditTxt.getText().toString();
                        }
                    }
                    else
                    {
                        // Reached when the focused field is empty or holds only "-", or when
                        // neither entry field has focus.
                        AppUtils.showToast(getContext(), "Please enter valid number in text box.",
                                2, true);
                    }

                }
                else
                {
                    // Restores the resting image that ACTION_DOWN swapped out.
                    ResourceUtil.setBackgroundCompat(
                            v,
                            new BitmapDrawable(
                                    getResources(),
                                    ResourceUtil.getPngBitmap("t1_11_14")
                            )
                    );

                    // A field holds one digit, or two characters when a minus is present or being
                    // typed. From "", key 5 gives "5" and a further 3 is ignored; "-" followed by
                    // 4 gives "-4".
                    int totPlaces = 1;
                    if(modStr.contains("-") || keyCode == 1010)
                        totPlaces = 2;

                    if(modStr.length() < totPlaces)
                    {
                        // Id 1010 is the minus key; any other id here is a digit key whose digit
                        // is id % 1000.
                        if(keyCode == 1010)
                            cursorPos = ResourceUtil.insertText(modEditTxt, "-", cursorPos);
                        else
                            cursorPos = ResourceUtil.insertTextAt(modEditTxt, String.valueOf(keyCode % 1000), cursorPos);

                        modStr = modEditTxt.getText().toString();
                    }
                }

                // Re-read after every branch, since backspace, Enter and the digit keys can each
                // change or retarget the field.
                modStr = modEditTxt.getText().toString();

                enableDisableKeys();
            }

            // Consumes the event, so the keys never receive a regular click.
            return true;
        }
    }

    /**
     * Focuses the touched field without showing the soft keyboard.
     */
    class EditTextTouchListener implements View.OnTouchListener {
        public EditTextTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    if(v != null){
                        v.requestFocus();
                        InputMethodManager mImm = (InputMethodManager) getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);

                        //hide virtual keyboard
                        mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    break;

                case MotionEvent.ACTION_UP:

                    // The release hands over to performMyClick, which shows the keypad and aims it
                    // at this field.
                    if(v != null)
                       performMyClick(v);
                    break;
            }
            // Returning true stops the EditText's own touch handling, which would place a caret or
            // open the soft keyboard.
            return true;
        }
    }

    /**
     * Keeps the soft keyboard hidden on every focus change, gives the focused field a thicker
     * outline in another colour, and makes it the keypad target with the caret at the end of its
     * text.
     */
    class EditTextFocusChangeListner implements OnFocusChangeListener {
        public EditTextFocusChangeListner() {
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            if(v != null)
            {
                InputMethodManager mImm = (InputMethodManager) getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);

                //hide virtual keyboard
                mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            if(hasFocus)
            {
                drawRoundcornerRectStroke(v, "#FFFFFF", 4, "#42A5F5", 2);
                // Also reached when code calls requestFocus, so focus moves made by Enter or reset
                // retarget the keypad through this path too.
                modEditTxt = (EditText) v;
                modStr = modEditTxt.getText().toString();
                cursorPos = modStr.length();

                enableDisableKeys();
            }
            else
            {
                // Losing focus restores the resting outline used in loadContainer.
                drawRoundcornerRectStroke(v, "#FFFFFF", 4, "#CECEBF", 1);
            }
        }
    }

    /**
     * Returning false from onCreateActionMode stops the selection action mode from starting, so no
     * cut, copy or paste menu appears.
     */
    class MyCustomSelectionActionModeCallback implements ActionMode.Callback {
        public MyCustomSelectionActionModeCallback() {
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        public void onDestroyActionMode(ActionMode mode) {
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    }

    /**
     * Runs an alpha animation from fromAnimVal to toAnimVal over duration ms, starting after delay
     * ms. fillAfter keeps the final alpha, so a fade to 0 leaves the view transparent while it
     * keeps its visibility and its place in the layout.
     */
    private void fadeInAnim(int scrollToChange, View v, int fromAnimVal, int toAnimVal, int duration, int delay) {

        final AlphaAnimation _startAlpha = new AlphaAnimation(fromAnimVal, toAnimVal);
        _startAlpha.setDuration(duration); // Duration in ms
        _startAlpha.setStartOffset(delay);
        _startAlpha.setFillAfter(true);
        v.startAnimation(_startAlpha);

        _startAlpha.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationEnd(Animation arg0) {
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
            @Override
            public void onAnimationStart(Animation arg0) {
            }
        });
    }

    /**
     * Gives rootView a solid rounded rectangle as background; colour strings take
     * Color.parseColor's #RRGGBB or #AARRGGBB forms.
     */
    private void drawRoundcornerRect(View rootView, String strkFillColor, int radius)
    {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(strkFillColor));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(radius);
        ResourceUtil.setBackgroundCompat(rootView, gradientDrawable);
    }

    /**
     * Same as drawRoundcornerRect plus an outline lineStrkWidth pixels wide; the entry fields use
     * a 1-pixel outline at rest and a 2-pixel one in another colour when focused.
     */
    private void drawRoundcornerRectStroke(View rootView, String strkFillColor,
                                           int roundcornerradius, String lineStrkClr, int lineStrkWidth)
    {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(strkFillColor));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(roundcornerradius);
        gradientDrawable.setStroke(lineStrkWidth, Color.parseColor(lineStrkClr));
        ResourceUtil.setBackgroundCompat(rootView, gradientDrawable);
    }
}
