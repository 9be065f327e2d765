/*
 * Builds an interactive screen where the learner picks a count N and sees the first N odd numbers
 * written out as a sum, next to N squared and its value. N is chosen on a custom on-screen digit
 * keypad or with plus and minus buttons. The constructor inflates the layout and wires views and
 * keys through loadContainer and initKeyboard, then plays an intro clip while the prompt and input
 * fade in. Keypad touches edit the text box through mod_edit, modStr and the static cursorPos. The
 * enter key or the buttons copy the number into Num and call SetSeriesNo to redraw the result.
 * Typing is capped at three digits and the buttons stop at 1 and 999.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l06.t01.sc17;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Layout that also serves as the click listener for the plus, minus and keypad-toggle buttons; all
 * screen state lives in its fields.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnClickListener{
    public Context context;
    public RelativeLayout rootContainer;
    public EditText Input_box,mod_edit;
    public ImageView  shadowimgview , Keypad_button;
    public TextView Count_text_result,scrollInstructiontextview;
    public TextView Result,topText,second_top_text,Mid_text;
    public RelativeLayout keypadLayout,upperlayout,display2layout;
    public LinearLayout keypadCol1, keypadCol2, keypadCol3, scrollLineLayout;

    /**
     * Count of odd numbers shown; starts at 0 until the learner enters or steps to a value.
     */
    public int Num = 0;
    /**
     * Insertion point in the text box for keypad digits and backspace; it is static, so one value
     * is shared by every instance of this class.
     */
    public static int cursorPos;
    /**
     * Cached text of the box; its length gates the three-digit limit when a digit key is pressed.
     */
    public String modStr = "";

    public Button addNoBtn,subtractNoBtn;
    /**
     * Order matters here: views are looked up in loadContainer before the intro audio callback and
     * the fade-ins use them.
     */
    public CustomView(Context c) {
        super(c);
        ResourceUtil.lessonPrefix ="cbse_g08_s01_l06";
        context = c;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout)inflater.inflate(R.layout.cbse_g08_s01_l06_t01_sc17, null);
        addView(rootContainer);
        loadContainer();
        ResourceUtil.forceGcAndNotify();
        // On screen teardown the listener frees this view's resources and the shared media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        // Mode 1 with no delay: when this clip ends, the upper layout fades out and stops taking
        // touches.
        playMyAudio(1, "cbse_g08_s01_l06_01_sc18_18", 0);

        // The prompt texts, input box and keypad toggle fade in over 500 ms after a 2000 ms wait,
        // and are then set visible.
        fadeInAnim(-1,topText, 0, 1, 500, 2000);
        fadeInAnim(-1,second_top_text, 0, 1, 500, 2000);
        fadeInAnim(-1,Input_box, 0, 1, 500, 2000);
        fadeInAnim(-1,Keypad_button, 0, 1, 500, 2000);
    }

    /**
     * Loading container
     */
    private void loadContainer(){
        scrollLineLayout = (LinearLayout) findViewById(R.id.scrollLineLayout);
        Input_box = (EditText)findViewById(R.id.Inputbox);
        // A custom touch listener replaces normal EditText handling and long click is off, so the
        // text changes only through the on-screen keypad and the buttons.
        Input_box.setOnTouchListener(new EditTextTouchListener());
        Input_box.setLongClickable(false);
        Keypad_button = (ImageView)findViewById(R.id.keypadbtn);
        ResourceUtil.setBackgroundCompat(Keypad_button, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_10")));
        Keypad_button.setOnTouchListener(new buttonTouchListener());
        Keypad_button.setOnClickListener(this);

        Count_text_result = (TextView)findViewById(R.id.Result);
        Result = (TextView)findViewById(R.id.count_text_result);

        keypadLayout = (RelativeLayout)findViewById(R.id.keypadLayout);
        ResourceUtil.setBackgroundCompat(keypadLayout, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_09")));
        keypadCol1 = (LinearLayout)findViewById(R.id.keypadCol1);
        keypadCol2 = (LinearLayout)findViewById(R.id.keypadCol2);
        keypadCol3 = (LinearLayout)findViewById(R.id.keypadCol3);

        //Backspace and enter key images, then the series text view
        Mid_text = (TextView)ViewHelper.setDrawableAndFindView((ImageView)ViewHelper.setDrawableAndFindView((ImageView)findViewById(R.id.imageViewBckSp), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_01")), "t1_18_03", this, R.id.imageViewEnter), new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_07")), "t1_18_04", this, R.id.mid_text);


        // INITIALISING COUNTER BUTTONS
        //-----------------------------

        drawCircle(Input_box,"#FFFFFF",4,1,"#A09E7A");

        // subtract button
        subtractNoBtn = (Button)findViewById(R.id.subtractNoBtn);
        // Corner radius of 18 dp in pixels, used for both round buttons; their touch-state redraws
        // compute the same value again.
        int ppp = ResourceUtil.getDpAsPixelX(18);
        drawCircle(subtractNoBtn,"#2196F3",ppp,1,"#10000000");
        // This touch listener only recolours the button; onClick does the counting.
        subtractNoBtn.setOnTouchListener(new Button2TouchListener());
        subtractNoBtn.setOnClickListener(this);

        // add button
        addNoBtn = (Button)findViewById(R.id.addNoBtn);
        drawCircle(addNoBtn,"#2196F3",ppp,1,"#10000000");
        addNoBtn.setOnTouchListener(new Button2TouchListener());
        addNoBtn.setOnClickListener(this);

        upperlayout = (RelativeLayout)findViewById(R.id.upperlayout);
        // While clickable, this layout takes the touches that land on it; the intro audio's
        // completion handler turns this off after fading the layout out.
        upperlayout.setClickable(true);

        topText = (TextView)findViewById(R.id.topText);
        second_top_text = (TextView)findViewById(R.id.second_top_text);

        shadowimgview = (ImageView)findViewById(R.id.shadowimgview);
        ResourceUtil.setBackgroundCompat(shadowimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_12")));

        display2layout= (RelativeLayout)findViewById(R.id.display2layout);

        scrollInstructiontextview= (TextView)findViewById(R.id.scrollInstructiontextview);

        // Any touch on the series text hides the scroll hint; returning false leaves the touch to
        // normal handling.
        Mid_text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(scrollInstructiontextview.getVisibility()==View.VISIBLE) scrollInstructiontextview.setVisibility(View.INVISIBLE);
                return false;
            }
        });
        // INITIALISING KEYBOARD
        //-----------------------------
        initKeyboard();
    }

    /**
     * Initialising keyboard based on specific screen
     */
    private void initKeyboard()
    {
        // Digit keys get ids 1000 + digit, so a key's digit is recovered as id % 1000 and the zero
        // key is id 1000.
        int key_s = 1000;
        int hei = ResourceUtil.getDpAsPixelX(49);
        LinearLayout keyRow_;


        // Keys go round-robin over three columns: 0, 3, 6 and 9 in the first, 1, 4 and 7 in the
        // second, 2, 5 and 8 in the third; digit 9 takes the default branch.
        for(int i=0;i<10;i++)
        {
            switch(i)
            {
                case 0:keyRow_=keypadCol1; break;
                case 1:keyRow_=keypadCol2; break;
                case 2:keyRow_=keypadCol3; break;
                case 3:keyRow_=keypadCol1; break;
                case 4:keyRow_=keypadCol2; break;
                case 5:keyRow_=keypadCol3; break;
                case 6:keyRow_=keypadCol1; break;
                case 7:keyRow_=keypadCol2; break;
                case 8:keyRow_=keypadCol3; break;
                default: keyRow_=keypadCol1;break;
            }

            // Each key is a 49 dp square with dark grey text showing its digit.
            createKey(keyRow_, key_s+i, hei, Color.parseColor("#383838"), String.valueOf(i));
        }

        ImageView bffimageView = (ImageView)this.findViewById(R.id.imageViewBckSp);
        // Backspace and enter share the keypad touch listener, which tells them apart by view id.
        bffimageView.setOnTouchListener(new KeypadTouchListener());
        ImageView enterimageView = (ImageView)this.findViewById(R.id.imageViewEnter);
        enterimageView.setOnTouchListener(new KeypadTouchListener());

        // The box becomes the edit target with an empty text cache and a cursor taken from its
        // current selection.
        Input_box.requestFocus();
        mod_edit = Input_box;
        modStr = "";
        cursorPos = mod_edit.getSelectionStart();

        // The zero key starts disabled so a number cannot begin with 0; the keypad starts hidden
        // until the toggle or the box is touched.
        enableDisableKeys();
        keypadLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Enabling and disabling keys
     */
    private void enableDisableKeys(){
        /** This is for enable disable keys  */
        if(findViewById(1000)!=null){
            ViewHelper.setChildEnabled(this, 1000, false, 1000, 0.4f);
        }
    }

    /**
     * Play my audio.
     *
     * @param mode the mode
     * @param audioName the audio name
     */
    private void playMyAudio(final int mode, final String audioName, int delay) {
        // The clip starts after delay ms on the UI thread via postDelayed, and its player is
        // released as soon as playback completes.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        if (mode == 1) {
                            // A 100 ms fade-out that holds its end alpha, so the layout stays
                            // invisible without its visibility changing.
                            AlphaAnimation fadeOutAlphaAnimation = ViewHelper.createAlphaAnimation(1.0f, 0.0f, 100);
                            fadeOutAlphaAnimation.setStartOffset(0);
                            fadeOutAlphaAnimation.setFillAfter(true);
                            upperlayout.startAnimation(fadeOutAlphaAnimation);
                            upperlayout.setClickable(false);
                        }
                    }
                };

                ResourceUtil.playAudio(audioName, listener);
            }}, delay);
    }

    /**
     * Despite its name, draws a rectangle with corner radius r pixels, fill bg and a stroke b
     * pixels wide in colour col, then sets it as the view's background.
     */
    private void drawCircle(View v,String bg,int r,int b,String col) {
        GradientDrawable gd = new GradientDrawable();

        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor(bg));
        gd.setCornerRadius(r);
        gd.setStroke(b, Color.parseColor(col));

        ResourceUtil.setBackgroundCompat(v,gd);
    }

    /**
     * Create keyboard layout
     *
     * @param keyRow the key row
     * @param child the key id
     * @param sizew the size
     * @param colorNum the color code
     */
    private void createKey(LinearLayout keyRow, int child,int sizew,int colorNum,String n)
    {
        // Keys with ids below 1003, the first row of digits 0 to 2, get a 10 dp top margin; the
        // rest get 9 dp.
        int pp = ResourceUtil.getPixelsForDpX(child<1003?10:9);
        // Width and height both take sizew, which makes each key square.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(sizew, sizew);
        lp.setMargins(0, pp, 0, 0);
        TextView tv = new TextView(context);
        ViewHelper.setTextColorAndId(tv, n, colorNum, child);
        // Keys made here all get text size 22, since their ids run from 1000 to 1009.
        ResourceUtil.setScaledTextSize(tv, ResourceUtil.getTextSizeForResolution(child==1010?36:22));
        tv.setGravity(Gravity.CENTER);
        ResourceUtil.setBackgroundCompat(tv, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_05")));
        // Digit keys share the keypad listener, which inserts the digit id % 1000 on release.
        tv.setOnTouchListener(new KeypadTouchListener());
        keyRow.addView(tv,lp);
    }

    /**
     * Fade the view in and leave it visible.
     */
    private void fadeInAnim(int mode,final View v, int fromAlpha, int toAlpha, int duration, int startoffset) {
        // fromAlpha and toAlpha are whole numbers widened to float; every call here fades from 0
        // to 1.
        AlphaAnimation fadeInAlphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        fadeInAlphaAnimation.setDuration(duration);
        fadeInAlphaAnimation.setStartOffset(startoffset);
        // Fill-after keeps the final alpha; the end handler then marks the view visible, so a view
        // hidden in the layout stays shown.
        fadeInAlphaAnimation.setFillAfter(true);
        v.startAnimation(fadeInAlphaAnimation);
        fadeInAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }
        });
    }

    /*Shows the sum of the first Num odd numbers*/
    private void SetSeriesNo()
    {
        // Minus is greyed out at 1 and plus at 999, matching the bounds onClick enforces.
        if(Num  == 1)
        {
            subtractNoBtn.setEnabled(false);
            subtractNoBtn.setAlpha(0.4f);
        }
        else
        {
            subtractNoBtn.setEnabled(true);
            subtractNoBtn.setAlpha(1.f);
        }

        if(Num  == 999)
        {
            addNoBtn.setEnabled(false);
            addNoBtn.setAlpha(0.4f);
        }
        else
        {
            addNoBtn.setEnabled(true);
            addNoBtn.setAlpha(1.f);
        }
        StringBuilder resultText = ViewHelper.newBuilderWithString("Sum of the first ");
        resultText.append(Num).append(" odd numbers");
        Count_text_result.setText(resultText.toString());

        String txt2="", toPrint="";
        // Shows Num with an HTML superscript 2 and its square; for Num 12 this reads 12² = 144,
        // and even 999 squared fits easily in an int.
        String txt1 = Num+"<sup><small>2</small></sup>"+" = "+(Num*Num);
        Result.setText(Html.fromHtml(txt1));
        // Padding uses non-breaking space entities so that it survives Html.fromHtml at both ends
        // of the series.
        txt2+="&nbsp;&nbsp;&nbsp;";
        // Index 0 is skipped, so the terms 2i-1 for i = 1 to Num are appended with " + " between
        // them; Num 3 gives 1 + 3 + 5, whose sum equals 3² = 9.
        for(int i=0;i<=Num;i++)
        {
            if(i!=0)
            {
                toPrint = ViewHelper.concatStringInt(txt2,(2*i-1));
                if(i<Num) toPrint = ViewHelper.concatStrings(toPrint, " + ");
                txt2 = toPrint;
            }
        }

        txt2 = ViewHelper.concatStrings(txt2, "&nbsp;&nbsp;&nbsp;");

        Mid_text.setText(Html.fromHtml(txt2));
        // Measuring with unspecified width and height gives the full unwrapped width of the
        // series, not limited by the parent.
        Mid_text.measure(0, 0);
        int layoutwidth = Mid_text.getMeasuredWidth();
        // A series wider than 920 dp, as at large Num, shows the scroll hint; a narrower one hides
        // it.
        if(layoutwidth>ResourceUtil.getDpAsPixelX(920)){
            if(scrollInstructiontextview.getVisibility()==View.INVISIBLE) scrollInstructiontextview.setVisibility(View.VISIBLE);
        }
        else{
            if(scrollInstructiontextview.getVisibility()==View.VISIBLE) scrollInstructiontextview.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every click first plays the shared effect sound.
        ResourceUtil.playSfxSound();

        switch (id) {
            case R.id.subtractNoBtn:
                // Steps down only when the result stays at least 1; from 0 or 1 a toast is shown
                // instead.
                if(Num -1>0) {
                    Num = Num -1;
                    // The text is rewritten and the cursor moved to its end, so later keypad edits
                    // append.
                    Input_box.setText(ViewHelper.newBuilderWithString("").append(Num).toString());
                    mod_edit = Input_box;
                    modStr = mod_edit.getText().toString();
                    cursorPos = modStr.length();
                    new StringBuilder().append("cur pos ").append(cursorPos).toString();
                    SetSeriesNo();
                    // The box now holds a positive number, so the zero key is enabled again.
                    findViewById(1000).setEnabled(true);
                    findViewById(1000).setAlpha(1.f);
                }
                else AppUtils.showToast(context, "Please enter a valid number!", 2, true);
                break;

            case R.id.addNoBtn:
                // Stops at 999, the largest value the three-digit keypad can produce; starting
                // from 0, the first press gives 1.
                if(Num  +1 < 1000) {
                    Num = Num + 1;
                    Input_box.setText(ViewHelper.newBuilderWithString("").append(Num).toString());
                    mod_edit = Input_box;
                    modStr = mod_edit.getText().toString();
                    cursorPos = modStr.length();
                    new StringBuilder().append("cur pos ").append(cursorPos).toString();
                    SetSeriesNo();
                    findViewById(1000).setEnabled(true);
                    findViewById(1000).setAlpha(1.f);
                }
                else AppUtils.showToast(context, "Please enter a number less than 1000!", 2, true);
                break;

            case R.id.keypadbtn:
                // Toggles the keypad: it scales and fades in when hidden and out otherwise, with
                // the same 200 ms parameters used everywhere the keypad is shown or hidden.
                if(keypadLayout.getVisibility()==View.INVISIBLE) ResourceUtil.animateScaleFade(keypadLayout,ResourceUtil.getDpAsPixelX(192),ResourceUtil.getDpAsPixelX(312), 0,1,200,0);
                else ResourceUtil.animateScaleFade(keypadLayout,ResourceUtil.getDpAsPixelX(192),ResourceUtil.getDpAsPixelX(312), 1,0,200,0);
                break;
        }
    }

    /**
     * Custom touch listener for overall keyboard key action
     *
     */
    class KeypadTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // A press swaps in the pressed image for enter, backspace or a digit key; a release
            // restores the normal image and performs the action.
            if(ev.getAction() == MotionEvent.ACTION_DOWN){
                int id = v.getId();
                String imageStr = (id == R.id.imageViewEnter ? "t1_18_08" : (id == R.id.imageViewBckSp ? "t1_18_02" : "t1_18_06"));
                ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imageStr)));
            } else if(ev.getAction() == MotionEvent.ACTION_UP){
                int id = v.getId();
                BitmapDrawable bgDawable = null;
                switch(id){
                    case R.id.imageViewBckSp:
                        bgDawable = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_01"));
                        ResourceUtil.setBackgroundCompat(v, bgDawable);
                        // deleteCharAt returns the new cursor position, which is kept for later
                        // inserts.
                        cursorPos = ResourceUtil.deleteCharAt(Input_box, cursorPos);
                        modStr = Input_box.getText().toString();
                        ViewHelper.newBuilderWithString("cur pos ").append(cursorPos).toString();
                        // The zero key is enabled only while the box holds a positive number; if
                        // deletion leaves "1" it stays on, and if it leaves an empty box it turns
                        // off.
                        if(modStr.length()>0&&Integer.parseInt(modStr)>0) {
                            findViewById(1000).setEnabled(true);
                            findViewById(1000).setAlpha(1.f);
                        } else{
                            findViewById(1000).setEnabled(false);
                            findViewById(1000).setAlpha(0.4f);
                        }
                        break;
                    case R.id.imageViewEnter:
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_07")));
                        String t;
                        t = Input_box.getText().toString();
                        // An empty box shows a toast; otherwise the digits, at most three, parse
                        // into Num without overflow.
                        if (t.length() > 0) {
                            Num = Integer.parseInt(t);
                            SetSeriesNo();
                            // The shadow's visibility marks the first entry, so the result and its
                            // panels fade in only once.
                            if(shadowimgview.getVisibility()==View.INVISIBLE){
                                fadeInAnim(-1, Result, 0, 1, 500, 0);
                                fadeInAnim(-1, shadowimgview, 0, 1, 500, 0);
                                fadeInAnim(-1,display2layout, 0, 1, 500, 0);
                            }
                        } else {
                            AppUtils.showToast(context, "Please enter a valid number!", 2, true);
                        }
                        // The keypad closes after each enter, and this case returns true directly.
                        if(keypadLayout.getVisibility()==View.VISIBLE) ResourceUtil.animateScaleFade(keypadLayout,ResourceUtil.getDpAsPixelX(192),ResourceUtil.getDpAsPixelX(312), 1,0,200,0);
                        return true;
                    default:
                        ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_05")));
                        String str1 = "" + cursorPos;
                        // A digit goes in only while the box holds fewer than three characters,
                        // which caps input at 999; for "12", pressing 5 gives "125" and a further
                        // press is ignored.
                        if(modStr.length()<3)cursorPos = ResourceUtil.insertTextAt(mod_edit, String.valueOf(id%1000), cursorPos);
                        modStr = mod_edit.getText().toString();
                        if(modStr.length()>0&&Integer.parseInt(modStr)>0) {
                            findViewById(1000).setEnabled(true);
                            findViewById(1000).setAlpha(1.f);
                        } else{
                            findViewById(1000).setEnabled(false);
                            findViewById(1000).setAlpha(0.4f);
                        }
                        break;
                }
            }
            // Consuming every event means these key views never get click callbacks.
            return true;
        }
    }

    /**
     * Custom click listener for the input box
     *
     */
    class EditTextClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            v.requestFocus();
            InputMethodManager imm=(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            if(keypadLayout.getVisibility()==View.INVISIBLE) ResourceUtil.animateScaleFade(keypadLayout,ResourceUtil.getDpAsPixelX(192),ResourceUtil.getDpAsPixelX(312), 0,1,200,0);
            mod_edit = (EditText)v;
            modStr = Input_box.getText().toString();
            cursorPos = modStr.length();
        }
    }

    /**
     * Custom touch listener for EditText action
     *
     */
    class EditTextTouchListener implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // A press focuses the box, hides the system soft keyboard and draws a 2-pixel border
            // in a second colour.
            if(ev.getAction() == MotionEvent.ACTION_DOWN){
                v.requestFocus();
                InputMethodManager imm=(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                drawCircle(v,"#FFFFFF",4,2,"#A2A5F5");
            }
            else if(ev.getAction() == MotionEvent.ACTION_UP){
                if(v!=null)
                {
                    // A release restores the 1-pixel border, makes this box the edit target, moves
                    // the cursor to the end and opens the keypad if it is hidden.
                    drawCircle(v,"#FFFFFF",4,1,"#A09E7A");
                    mod_edit = (EditText)v;
                    modStr = Input_box.getText().toString();
                    cursorPos = modStr.length();
                    if(keypadLayout.getVisibility()==View.INVISIBLE) ResourceUtil.animateScaleFade(keypadLayout,ResourceUtil.getDpAsPixelX(192),ResourceUtil.getDpAsPixelX(312), 0,1,200,0);
                }
            }
            // Returning true stops EditText's own touch handling, so it places no cursor and opens
            // no soft keyboard.
            return true;
        }
    }

    /**
     * Swaps the fill colour of the round plus and minus buttons between their pressed and released
     * states.
     */
    private class Button2TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            if(ev.getAction() == MotionEvent.ACTION_DOWN){
                drawCircle(v,"#5AAFF5",ResourceUtil.getDpAsPixelX(18),1,"#10000000");
            }
            else if(ev.getAction() == MotionEvent.ACTION_UP){
                drawCircle(v,"#2196F3",ResourceUtil.getDpAsPixelX(18),1,"#10000000");
            }
            // Returning false lets the button go on to deliver its click to onClick.
            return false;
        }
    }

    /**
     * Custom touch listener for overall action
     *
     */
    class buttonTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            if(ev.getAction() == MotionEvent.ACTION_DOWN){
                ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_11")));
            } else if(ev.getAction() == MotionEvent.ACTION_UP){
                ResourceUtil.setBackgroundCompat(v, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_18_10")));
            }
            // Returning false lets the keypad toggle still reach onClick after its image swap.
            return false;
        }
    }

}
