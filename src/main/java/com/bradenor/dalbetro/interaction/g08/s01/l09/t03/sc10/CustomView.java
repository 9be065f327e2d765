/*
 * Runs one screen of a two-step algebra exercise chosen by a screen number: the constructor finds
 * the views, wires the touch listeners and loads the problem with its expected option index and
 * expected field strings. In step 1 the learner picks one of four option layouts and presses
 * Check; a match slides the input row into view and turns on the on-screen keypad. In step 2 the
 * keypad writes into whichever field modEdtTxt names, at cursorPos, and each change is copied into
 * the solution text views. Check then compares every field with its expected string, and when all
 * match the output text and a closing solution layout appear. The visibility of layoutRow2 decides
 * which step Check and Show Answer act on, and optionClicked, the stroke flags and the keypad
 * target are shared by all three listener classes.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l09.t03.sc10;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CustomTypefaceSpan;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

public class CustomView extends DisposableRelativeLayout
{
    public Context ctx;
    /**
     * Picks the problem in initScreen. Values below 418 use the two-field layout (A and B), 418
     * and above add the X field, and 415 and 416 get wider fields and a four-character limit.
     */
    public int screenNo;
    public RelativeLayout rootContainer;
    public MathsResourceUtil mathUtilObj;
    public RelativeLayout keypadLayout;
    public RelativeLayout layoutRow2, layoutRow3, toastLayout;
    public LinearLayout layoutExpX, layoutMidVal, toastPopup;
    public LinearLayout solLayout1, solLayout2, solLayout3;
    public ImageView imgVwBkSp, imgVwOptions[];
    public LinearLayout optionsLayout[];
    public TextView txtVwShowAns, txtVwCheck, txtVwOutput, txtVwCloseToast;
    public TextView txtVwQuesExp1, txtVwQuesExp2;
    public TextView txtVwValA1,txtVwValA2, txtVwValB1, txtVwValB2, txtVwValX1, txtVwValX2;
    public TextView keypadTxtVw[];

    public Spannable spanChar;
    public Typeface font;

    /**
     * Holds the A, B and X fields in that order, matching the indices of ansArrStep2. modEdtTxt is
     * the field the keypad writes into; it stays null until evaluateCheckStep1 or a field tap
     * assigns it.
     */
    public EditText edtTxtExpArr[], modEdtTxt;
    public String modStr;
    /**
     * Caret index inside modEdtTxt. appendText and delText take it and return the updated
     * position, which setSelection then applies.
     */
    public int cursorPos;

    public ScrollView scrollVw;
    /**
     * ansStep1 is the index (0 to 3) of the option layout that counts as correct in step 1, and is
     * -1 until initScreen's switch sets it.
     */
    public int ansStep1, correctColor, incorrectColor, checkStrokeColor, showAnsStrokeColor;
    /**
     * ansArrStep2 holds the exact strings expected in the A, B and X fields. Screens below 418
     * expect "" in X, which an empty X field satisfies. outputTxt is the expanded result shown
     * once step 2 passes.
     */
    public String ansArrStep2[], outputTxt;
    /**
     * Set by each Check. isStrokedStep1 makes the next option touch clear the red strokes and is
     * then reset. isStrokedStep2 is never reset, so every later keypad edit restores the edited
     * field's neutral stroke.
     */
    public boolean isStrokedStep1, isStrokedStep2;
    /**
     * Index of the option last touched, or -1 before any touch. It selects the red stroke in step
     * 1, and when it is 3 it keeps the minus key usable.
     */
    public int optionClicked;

    public CustomView(Context context, int _screenNo)
    {
        super(context);
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s01_l09_t04_sc10, null);
        // findViewById on this layout only reaches the inflated views once they have been added as
        // a child.
        addView(rootContainer);

        ResourceUtil.forceGcAndNotify();

        // Must come before declareParams, which loads the font, resources and colors through ctx.
        ctx = context;
        screenNo = _screenNo;

        declareParams();
        initScreen();

        // Row 1 is shown only after initScreen has filled in the question text.
        View layoutRow = findViewById(R.id.layoutRow1);
        layoutRow.setVisibility(View.VISIBLE);
        disposeMediaPlayer();
    }

    /**
     * Binds views to fields and attaches listeners. Each of the 3 fields, 4 option layouts and 14
     * keypad keys gets its own listener instance, but all of them share this view's state. The
     * method ends by starting one of two audio clips, chosen by screen number.
     */
    private void declareParams()
    {
        mathUtilObj = MathsResourceUtil.getInstance();
        font = Typeface.createFromAsset(ctx.getAssets(), "fonts/Dustismo_Roman_Italic.ttf");

        scrollVw = (ScrollView) findViewById(R.id.scrollView1);
        keypadLayout = (RelativeLayout) findViewById(R.id.keypadLayout);
        layoutRow2 = (RelativeLayout) findViewById(R.id.layoutRow2);
        layoutRow3 = (RelativeLayout) findViewById(R.id.layoutRow3);
        toastLayout = (RelativeLayout) findViewById(R.id.toastLayout);
        toastPopup = (LinearLayout) findViewById(R.id.toastPopup);
        layoutExpX = (LinearLayout) findViewById(R.id.layoutExpX);
        solLayout1 = (LinearLayout) findViewById(R.id.solLayout1);
        solLayout2 = (LinearLayout) findViewById(R.id.solLayout2);
        solLayout3 = (LinearLayout) findViewById(R.id.solLayout3);
        layoutMidVal = (LinearLayout) findViewById(R.id.layoutMidVal);

        imgVwBkSp = (ImageView) findViewById(R.id.imageViewBckSp);
        txtVwShowAns = (TextView) findViewById(R.id.textViewShowAns);
        txtVwCheck = (TextView) findViewById(R.id.textViewCheck);
        txtVwQuesExp1 = (TextView) findViewById(R.id.textViewQuesExp1);
        txtVwQuesExp2 = (TextView) findViewById(R.id.textViewQuesExp2);
        txtVwOutput = (TextView) findViewById(R.id.textViewOutput);
        txtVwCloseToast = (TextView) findViewById(R.id.textViewCloseToast);

        int editTxtIds[] = { R.id.editTextExpA, R.id.editTextExpB, R.id.editTextExpX };
        edtTxtExpArr = new EditText[editTxtIds.length];
        for(int i=0; i<editTxtIds.length; i++)
        {
            edtTxtExpArr[i] = (EditText) findViewById(editTxtIds[i]);
            // The touch listener consumes every touch and hides the soft keyboard, so the fields
            // change only through the keypad. Long press is turned off as well.
            edtTxtExpArr[i].setOnTouchListener(new EditTextTouchListener());
            edtTxtExpArr[i].setLongClickable(false);
            ResourceUtil.setScaledTextSize((TextView)edtTxtExpArr[i], 22);
            mathUtilObj.fillRoundRectStroked(edtTxtExpArr[i], -1, Color.parseColor("#CECEBF"), 1, 4.0f);
        }

        int layoutId[] = { R.id.layoutOption1, R.id.layoutOption2, R.id.layoutOption3, R.id.layoutOption4 };
        int imgVwId [] = { R.id.imageViewOption1, R.id.imageViewOption2, R.id.imageViewOption3, R.id.imageViewOption4 };
        optionsLayout = new LinearLayout[layoutId.length];
        imgVwOptions = new ImageView[imgVwId.length];
        for(int i=0; i<layoutId.length; i++)
        {
            optionsLayout[i] = (LinearLayout) findViewById(layoutId[i]);
            imgVwOptions[i] = (ImageView) findViewById(imgVwId[i]);
            optionsLayout[i].setOnTouchListener(new ToolsTouchListener());
        }

        // Index order matters. 0 to 9 are the digits, 10 is the minus key, which other methods
        // address directly as keypadTxtVw[10], and 11 to 13 are the letter keys.
        int txtViewIds[] = { R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3,
                             R.id.textViewKey4, R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7,
                             R.id.textViewKey8, R.id.textViewKey9, R.id.textViewKeyMinus, R.id.textViewKeyX,
                             R.id.textViewKeyY, R.id.textViewKeyZ
        };
        keypadTxtVw = new TextView[txtViewIds.length];
        for(int i=0; i<txtViewIds.length; i++)
        {
            keypadTxtVw[i] = (TextView) findViewById(txtViewIds[i]);
            keypadTxtVw[i].setOnTouchListener(new KeypadTouchListener());
        }
        optionClicked = -1;
        // The minus key starts disabled. enableDisableKeypad and screen 413 can turn it back on.
        keypadTxtVw[10].setEnabled(false);

        layoutExpX.setVisibility((screenNo >= 418) ? View.VISIBLE : View.GONE);

        imgVwBkSp.setOnTouchListener(new KeypadTouchListener());
        txtVwShowAns.setOnTouchListener(new ToolsTouchListener());
        txtVwCheck.setOnTouchListener(new ToolsTouchListener());
        txtVwCloseToast.setOnTouchListener(new ToolsTouchListener());

        correctColor = ctx.getResources().getColor(R.color.l09_correct);
        incorrectColor = ctx.getResources().getColor(R.color.l09_incorrect);
        checkStrokeColor = Color.parseColor("#368139");
        showAnsStrokeColor = Color.parseColor("#D4D4D4");

        mathUtilObj.fillRoundRectBgColor(findViewById(R.id.textViewInst), Color.parseColor("#8F8F8F"), 16.0f);

        mathUtilObj.fillRoundRectStroked(txtVwShowAns, -1, showAnsStrokeColor, ResourceUtil.getDpAsPixelX(2), 16.0f);
        mathUtilObj.fillRoundRectStroked(txtVwCheck, Color.parseColor("#43A047"), checkStrokeColor, ResourceUtil.getDpAsPixelX(2), 16.0f);
        mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx.getResources().getColor(R.color.l09_hlcolor), 1, 16.0f);

        // Screens 410, 411, 415 and 416 play one clip, and every other screen plays the second
        // one.
        String audioPath = (screenNo == 410 || screenNo == 411 || screenNo == 415 || screenNo == 416) ? "cbse_g08_s01_l09_t03_sc10" : "cbse_g08_s01_l09_t03_sc12";
        ResourceUtil.playAudio(audioPath);
    }

    @SuppressWarnings("deprecation")
    private void initScreen()
    {
        // Defaults that stay in place for a screen number the switch does not list.
        ansStep1 = -1; ansArrStep2 = null; outputTxt = "";
        isStrokedStep1 = isStrokedStep2 = false;
        // Keys, backspace and the A and B fields start disabled, and the keypad is dimmed to 0.3
        // alpha without animation, so nothing can be typed before step 1 passes.
        enableDisableKeypad(false, false, true);

        String queStr = "";

        // Extra width in dp added to the output box. Screens 415 and 416 raise it to 36.
        int w = 28;
        // Each case sets the correct option index for step 1, the A/B/X strings for step 2, the
        // expanded output and the question text.
        switch (screenNo)
        {
            case 410:
                ansStep1 = 0; ansArrStep2 = new String[]{ "2x", "3y", "" };
                outputTxt = "4x\u00b2 + 9y\u00b2 + 12xy";
                queStr = "(2x + 3y)\u00b2";
                break;
            case 411:
                ansStep1 = 1; ansArrStep2 = new String[]{ "15x", "5y", "" };
                outputTxt = "225x\u00b2 + 25y\u00b2 - 150xy";
                queStr = "(15x - 5y)\u00b2";
                break;
            case 412:
                ansStep1 = 2; ansArrStep2 = new String[]{ "6x", "4y", "" };
                outputTxt = "36x\u00b2 - 16y\u00b2";
                queStr = "(6x + 4y)(6x - 4y)";
                break;
            case 413:
                ansStep1 = 2; ansArrStep2 = new String[]{ "x+y", "z", "" };
                outputTxt = "x\u00b2 + y\u00b2 - z\u00b2 + 2xy";
                // Screen 413 relabels key 10 as "+" and enables it, because its A value "x+y"
                // needs a plus sign.
                keypadTxtVw[10].setText("+"); keypadTxtVw[10].setEnabled(true); keypadTxtVw[10].setAlpha(1.0f);
                queStr = "(x + y + z)(x + y - z)";
                break;
            case 415:
                ansStep1 = 0; ansArrStep2 = new String[]{ "1000", "6", "" };
                outputTxt = "1012036"; w = 36;
                queStr = "1006\u00b2";
                break;
            case 416:
                ansStep1 = 1; ansArrStep2 = new String[]{ "1000", "3", "" };
                outputTxt = "994009"; w = 36;
                queStr = "997\u00b2";
                break;
            case 417:
                ansStep1 = 2; ansArrStep2 = new String[]{ "100", "2", "" };
                outputTxt = "9996";
                queStr = "102 \u00d7 98";
                break;
            case 418:
                ansStep1 = 3; ansArrStep2 = new String[]{ "6", "9", "x" };
                outputTxt = "x\u00b2 + 15x + 54";
                queStr = "(x + 6)(x + 9)";
                break;
            case 419:
                ansStep1 = 3; ansArrStep2 = new String[]{ "7", "-5", "y" };
                outputTxt = "y\u00b2 + 2y - 35";
                queStr = "(y + 7)(y - 5)";
                break;
            case 420:
                ansStep1 = 3; ansArrStep2 = new String[]{ "2y", "5y", "4x" };
                outputTxt = "16x\u00b2 + 28xy + 10y\u00b2";
                queStr = "(4x + 2y)(4x + 5y)";
                break;
            case 421:
                ansStep1 = 3; ansArrStep2 = new String[]{ "-10", "-20", "5x" };
                outputTxt = "25x\u00b2 - 150x + 200";
                queStr = "(5x - 10)(5x - 20)";
                break;
            case 422:
                ansStep1 = 3; ansArrStep2 = new String[]{ "-3", "4", "100" };
                outputTxt = "10088";
                queStr = "97 \u00d7 104";
                break;

            default: break;
        }
        txtVwQuesExp1.setText(queStr); txtVwQuesExp2.setText(queStr);

        // Below 418 the A and B mirrors come from solLayout1. From 418 up they come from
        // solLayout2, which also holds the X mirrors, so txtVwValX1 and txtVwValX2 stay null on
        // lower screens and updateOtherText reads them only above 417.
        if(screenNo < 418)
        {
            solLayout1.setVisibility(View.VISIBLE);
            txtVwValA1 = (TextView) findViewById(R.id.textViewValA1);
            txtVwValA2 = (TextView) findViewById(R.id.textViewValA2);
            txtVwValB1 = (TextView) findViewById(R.id.textViewValB1);
            txtVwValB2 = (TextView) findViewById(R.id.textViewValB2);
        }
        else
        {
            solLayout2.setVisibility(View.VISIBLE);
            txtVwValA1 = (TextView) findViewById(R.id.textViewValA3);
            txtVwValA2 = (TextView) findViewById(R.id.textViewValA4);
            txtVwValB1 = (TextView) findViewById(R.id.textViewValB3);
            txtVwValB2 = (TextView) findViewById(R.id.textViewValB4);
            txtVwValX1 = (TextView) findViewById(R.id.textViewValX1);
            txtVwValX2 = (TextView) findViewById(R.id.textViewValX2);
        }
        // For option indices 2 and 1 the operator label after the first bracket is rewritten.
        // Indices 0 and 3 keep the layout's text.
        if(ansStep1 == 2)
        {
            TextView txtView = (TextView) findViewById(R.id.textViewOp3);
            txtView.setText(" )\u00b2");
        }
        else if(ansStep1 == 1)
        {
            TextView txtView = (TextView) findViewById(R.id.textViewOp3);
            txtView.setText(" )\u00b2 - ");
        }

        int color = Color.parseColor("#D4D4D4");

        // The output box width grows with the answer. On screen 410, "4x² + 9y² + 12xy" has 16
        // characters, giving 16 × 10 + 28 = 188 dp. On 415, "1012036" gives 7 × 10 + 36 = 106 dp.
        txtVwOutput.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(outputTxt.length() * 10 + w),
                                                                  ResourceUtil.getDpAsPixelX(48)));
        ResourceUtil.setScaledTextSize(txtVwOutput, 22);
        for(int i=0; i<edtTxtExpArr.length; i++)
        {
            // Fields are 90 dp wide on 415 and 416, whose answers include the four-digit "1000",
            // and 78 dp elsewhere. The B field gets a left margin of 9 instead of 8.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ResourceUtil.
                    getDpAsPixelX((screenNo == 415 || screenNo == 416) ? 90 : 78),
                    ResourceUtil.getDpAsPixelX(48));
            lp.setMargins(ResourceUtil.getTextSizeForResolution(i == 1 ? 9 : 8), 0,
                    ResourceUtil.getTextSizeForResolution(8), 0);
            edtTxtExpArr[i].setLayoutParams(lp);
        }
        mathUtilObj.fillRoundRectBgColor(txtVwValA1, color, 4.0f);
        mathUtilObj.fillRoundRectBgColor(txtVwValA2, color, 4.0f);
        mathUtilObj.fillRoundRectBgColor(txtVwValB1, color, 4.0f);
        mathUtilObj.fillRoundRectBgColor(txtVwValB2, color, 4.0f);
        mathUtilObj.fillRoundRectBgColor(txtVwOutput, color, 4.0f);

        int otherIds[] = { R.id.textViewQuesExp1, R.id.textViewQuesExp2,
                           R.id.textViewInputA, R.id.textViewInputB, R.id.textViewInputX,
                           R.id.textViewOption1, R.id.textViewOption2, R.id.textViewOption3, R.id.textViewOption4,
                           R.id.textViewKeyX, R.id.textViewKeyY, R.id.textViewKeyZ,
                           R.id.textViewExpA1, R.id.textViewExpA2, R.id.textViewExpA3, R.id.textViewExpA4,
                           R.id.textViewExpB1, R.id.textViewExpB2, R.id.textViewExpB3, R.id.textViewExpB4,
                           R.id.textViewExpX1, R.id.textViewExpX2
        };
        // Each listed view gets the scaled text size, and formatExpression draws its letters x, y,
        // z, a and b in the font loaded in declareParams.
        for(int i=0; i<otherIds.length; i++)
        {
            TextView txtView = (TextView) findViewById(otherIds[i]);
            ResourceUtil.setScaledTextSize(txtView, 22);
            formatExpression(txtView);
        }
    }

    /* Alpha Fade Animation */
    private void fadeView(View animVw, float fromX, float toX, int animDuration, int startOffset)
    {
        // fillAfter keeps the final alpha after the animation ends, so a keypad faded to 0.3 stays
        // dimmed even though the view's alpha property is not changed.
        AlphaAnimation animation = new AlphaAnimation(fromX, toX);
        animation.setDuration(animDuration);
        animation.setStartOffset(startOffset);
        animation.setFillAfter(true);
        animVw.startAnimation(animation);
    }

    /* Translate Down and Fade Animation */
    private void animateViewDown(final View animVwBefore, final View animVwAfter, int animFromY, int animToY, int startOffset)
    {
        // Slides animVwBefore from animFromY dp to animToY dp over 500 ms, starting after
        // startOffset.
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                ResourceUtil.getDpAsPixelX(animFromY), ResourceUtil.getDpAsPixelX(animToY));
        animation.setDuration(500);
        animation.setStartOffset(startOffset);
        animation.setFillAfter(true);

        // animVwAfter stays hidden for the whole slide and is only faded in from onAnimationEnd.
        // The scroll view then moves to the bottom and focus goes to modEdtTxt.
        animVwAfter.setVisibility(View.INVISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                AnimResourceUtil.fadeView(animVwAfter, 0, 1f , 500, 0);
                scrollVw.smoothScrollTo(0, scrollVw.getHeight());

                // Clearing the animation drops the fill-after transform. With animToY at 0, the
                // view stays where the slide ended.
                animVwBefore.clearAnimation();
                // modEdtTxt is read only when the animation ends. evaluateCheckStep1 assigns it
                // right after starting the slide, which is before this callback can run.
                modEdtTxt.requestFocus();
            }
        });
        animVwBefore.startAnimation(animation);
    }

    private void animateViewFade(int startOffset)
    {
        // Fades layoutRow3 out over 500 ms after startOffset. Only when that ends is the row
        // removed from layout and solLayout3 brought in with a combined move and fade.
        AlphaAnimation animation = ViewHelper.createAlphaAnimation(1.0f, 0, 500);
        animation.setStartOffset(startOffset);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                scrollVw.smoothScrollTo(0, scrollVw.getHeight());
                layoutRow3.setVisibility(View.GONE);
                /* Transition fade In */
                AnimResourceUtil.transFadeView(solLayout3, 0, 1, 0, 30, 0, 0, 300, 0, false);
            }
        });
        layoutRow3.startAnimation(animation);
    }

    private void enableDisableKeypad(boolean isEnable, boolean isAnimate, boolean isResetField)
    {
        // Keys and backspace always change state together. With isResetField the A and B fields
        // follow too, while the X field is left to evaluateCheckStep1 and the option listener. A
        // disabled view gets no OnTouchListener calls, which is how a disabled keypad ignores
        // taps.
        for(int i=0; i<keypadTxtVw.length; i++)
            keypadTxtVw[i].setEnabled(isEnable);
        imgVwBkSp.setEnabled(isEnable);

        if(isResetField)
        {
            edtTxtExpArr[0].setEnabled(isEnable);
            edtTxtExpArr[1].setEnabled(isEnable);
        }

        if(isAnimate)
        {
            // The view alpha is reset to 1 first because it multiplies with the animation's alpha.
            // Left at 0.3 from an earlier call, a fade to 0.3 would end near 0.09.
            keypadLayout.setAlpha(1.0f);
            if (isEnable)
                fadeView(keypadLayout, 0.3f, 1.0f, 500, 0);
            else
                fadeView(keypadLayout, 1.0f, 0.3f, 500, 0);
        }
        else
            keypadLayout.setAlpha((isEnable) ? 1.0f : 0.3f);
        // Key 10 is decided again after the loop. It is usable only when enabling and either
        // option 3 was chosen or the screen is 413; in every other case it is disabled, even when
        // isEnable is true.
        if((optionClicked == 3 || screenNo == 413) && isEnable)
        {
            keypadTxtVw[10].setEnabled(true);
            keypadTxtVw[10].setAlpha(1.0f);
        }
        else
            keypadTxtVw[10].setEnabled(false);
    }

    private void evaluateCheckStep1()
    {
        if(!isStrokedStep1)
            isStrokedStep1 = true;
        // If no option has been touched, optionClicked is -1 and the else branch skips the stroke.
        if(optionClicked == ansStep1)
        {
            TextView txtView1 = (TextView) findViewById(R.id.textViewOp1);
            TextView txtView2 = (TextView) findViewById(R.id.textViewOp2);
            // Key 10 is dimmed to 0.4 here because the enableDisableKeypad call below leaves it
            // disabled in this case and does not change its alpha.
            if(optionClicked != 3 && screenNo != 413)
                keypadTxtVw[10].setAlpha(0.4f);
            // Options 0 and 1 show the middle value row, and options 1 and 2 rewrite the operator
            // labels. Option 3 unlocks the X field, the only place in this class that enables it.
            if(optionClicked == 0 || optionClicked == 1)
                layoutMidVal.setVisibility(View.VISIBLE);
            if(optionClicked == 1)
                txtView1.setText(" )\u00b2 -");
            else if(optionClicked == 2)
            {
                txtView1.setText(" )\u00b2");
                txtView2.setText(" )\u00b2 - ( ");
            }
            else if(optionClicked == 3)
                edtTxtExpArr[2].setEnabled(true);
            // Options are locked once the right one passes, so optionClicked cannot change during
            // step 2.
            for(int i=0; i<optionsLayout.length; i++)
            {
                optionsLayout[i].setEnabled(false);
                optionsLayout[i].setBackground(null);
            }
            // The slide start depends on the screen group: -345 dp below 418 and -401 dp from 418
            // up, ending at 0 in both.
            int animFromY = (screenNo < 418) ? -345 : -401;
            animateViewDown(layoutRow3, layoutRow2, animFromY, 0, 300);
            // The keypad targets the A field with the caret at 0. This must happen before the
            // slide ends, because its end callback focuses modEdtTxt.
            modEdtTxt = edtTxtExpArr[0];
            modEdtTxt.requestFocus();
            cursorPos = 0;
            enableDisableKeypad(true, true, true);
        }
        else
        if(optionClicked != -1)
            mathUtilObj.fillRoundRectStroked(optionsLayout[optionClicked], 0, incorrectColor, 2, 4.0f);
    }

    private void evaluateCheckStep2()
    {
        if(!isStrokedStep2)
            isStrokedStep2 = true;
        boolean isCorrect = true;
        // Fields are compared as plain text, since toString drops spans, against their expected
        // strings. A matching field is locked and stroked green and a wrong one red. For example,
        // on screen 419 the B field must read exactly "-5", so "5" fails.
        for(int i=0; i<edtTxtExpArr.length; i++)
        {
            if(edtTxtExpArr[i].getText().toString().equals(ansArrStep2[i]))
            {
                edtTxtExpArr[i].setEnabled(false);
                mathUtilObj.fillRoundRectStroked(edtTxtExpArr[i], -1, correctColor, 2, 4.0f);
            }
            else
            {
                mathUtilObj.fillRoundRectStroked(edtTxtExpArr[i], -1, incorrectColor, 2, 4.0f);
                isCorrect = false;
            }

            // The trailing-minus check runs for right and wrong fields alike.
            validateEditTextStr(edtTxtExpArr[i]);
        }

        // Only when all three fields match is the output shown. The keypad is then disabled with a
        // fade, the A and B fields are left as they are (the matches already locked them), and the
        // solution appears 200 ms later.
        if(isCorrect)
        {
            txtVwOutput.setText(outputTxt);
            formatExpression(txtVwOutput);
            enableDisableKeypad(false, true, false);
            animateViewFade(200);

            // Undoes the 0.4 dimming of key 10 that evaluateCheckStep1 may have applied.
            keypadTxtVw[10].setAlpha(1.0f);
        }
    }

    private void validateEditTextStr(EditText edtTxt)
    {
        // A field ending in "-", such as "5-", brings in the toast: the popup slides and fades in,
        // and the backdrop fades in after 200 ms. A leading minus such as "-5" does not trigger
        // it, and the toast is not restarted while toastLayout is visible.
        String str = edtTxt.getText().toString();
        if(str.endsWith("-"))
        {
            if(toastLayout.getVisibility() != View.VISIBLE)
            {
                /* Transition fade In */
                AnimResourceUtil.transFadeView(toastPopup, 0.0f, 1.0f, 0, 60, 0, 0, 200, 0, false);
                AnimResourceUtil.fadeView(toastLayout, 0f, 1.0f, 300, 200);
            }
        }
    }

    class KeypadTouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // Press swaps in the pressed bitmap. Release restores the normal one and then edits
            // modEdtTxt. Backspace shares this listener, and every touch is consumed.
            if(event.getAction() == MotionEvent.ACTION_DOWN)
                v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t4_02_11")));
            else
            if(event.getAction() == MotionEvent.ACTION_UP)
            {
                v.setBackground(new BitmapDrawable(ctx.getResources(), ResourceUtil.getPngBitmap("t4_02_10")));
                // modEdtTxt must already be set here. The keypad stays disabled until step 1
                // passes, and evaluateCheckStep1 assigns the A field. A field that a check
                // accepted is locked, and the keys leave it as it is.
                if(!modEdtTxt.isEnabled())
                    return true;
                if(v.getId() != R.id.imageViewBckSp)
                {
                    int len1 = modEdtTxt.getText().toString().length();
                    // The limit is 4 on screens 415 and 416, whose answers include "1000", and 3
                    // elsewhere, enough for "15x", "x+y" or "-20". Length is checked before
                    // inserting, so with "100" typed on a 3-limit screen a fourth key is ignored.
                    int len2 = (screenNo == 415 || screenNo == 416) ? 4 : 3;
                    if(len1 >= len2)
                    {
                        // At the limit the field is left unchanged, but the mirrors are still
                        // refreshed, which also clears a step-2 stroke.
                        updateOtherText();
                        return true;
                    }

                    String keyVal = ((TextView) v).getText().toString();
                    // On screen 413, key 10 inserts "+", matching the label initScreen gave it.
                    if(screenNo == 413 && v == keypadTxtVw[10])
                        keyVal = "+";
                    cursorPos = mathUtilObj.appendText(modEdtTxt, keyVal, cursorPos);
                }
                else
                    cursorPos = mathUtilObj.delText(modEdtTxt, cursorPos);

                // The raw text is reformatted so its letters keep the custom font, and the caret
                // is put back at cursorPos.
                modStr = modEdtTxt.getText().toString();
                modEdtTxt.setText(formatExpression(modStr));
                modEdtTxt.setSelection(cursorPos);

                // The mirrors are refreshed after every accepted key and every backspace.
                updateOtherText();
            }
            return true;
        }
    }

    class EditTextTouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // Press focuses the field and hides the system keyboard. The listener consumes every
            // event, so EditText's own touch handling is skipped.
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                v.requestFocus();
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            else
            if(event.getAction() == MotionEvent.ACTION_UP)
            {
                // Release makes the tapped field the keypad target and takes its current selection
                // start as the caret.
                cursorPos = ((EditText) v).getSelectionStart();
                modEdtTxt = (EditText) v; modStr = modEdtTxt.getText().toString();
            }
            return true;
        }
    }

    class ToolsTouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // Show Answer, Check and the toast close button only change colors on press and act on
            // release. An option touch, by contrast, takes effect on press.
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                if(v == txtVwShowAns)
                {
                    txtVwShowAns.setTextColor(-1);
                    mathUtilObj.fillRoundRectStroked(txtVwShowAns, Color.parseColor("#42A5F5"),
                            showAnsStrokeColor, ResourceUtil.getDpAsPixelX(2), 16.0f);
                }
                else
                if(v == txtVwCheck)
                {
                    txtVwCheck.setTextColor(-1);
                    mathUtilObj.fillRoundRectStroked(txtVwCheck, Color.parseColor("#317534"),
                            Color.parseColor("#275E2A"), ResourceUtil.getDpAsPixelX(2), 16.0f);
                }
                else
                if(v == txtVwCloseToast)
                    mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx.getResources().getColor(R.color.l09_hlcolor), 2, 16.0f);
                else
                {
                    // the helper returns the next index
                    for (int i = 0; i < imgVwOptions.length; )
                        i = ViewHelper.setImageFromAssetSum("t4_04_05", imgVwOptions[i], i, 1);

                    // Any option touch empties and locks the X field. Only a passing check on
                    // option 3 unlocks it again.
                    edtTxtExpArr[2].setEnabled(false);
                    edtTxtExpArr[2].setText("");

                    // Maps the touched layout to an index from 0 to 3, on the same scale as
                    // ansStep1.
                    switch (v.getId())
                    {
                        case R.id.layoutOption1: optionClicked = 0; break;
                        case R.id.layoutOption2: optionClicked = 1; break;
                        case R.id.layoutOption3: optionClicked = 2; break;
                        case R.id.layoutOption4: optionClicked = 3; break;
                    }

                    // Red strokes from the previous check are cleared from all four options and
                    // the flag is reset, so a stroke only ever marks the latest check.
                    if(isStrokedStep1)
                    {
                        for(int i=0; i<optionsLayout.length; i++)
                            optionsLayout[i].setBackground(null);
                        isStrokedStep1 = false;
                    }
                    // All option images were reset above, so only the chosen one shows the
                    // selected bitmap.
                    imgVwOptions[optionClicked].setImageBitmap(ResourceUtil.getPngBitmap("t4_04_06"));
                }
            }
            else
            if(event.getAction() == MotionEvent.ACTION_UP)
            {
                if(v == txtVwShowAns)
                {
                    txtVwShowAns.setTextColor(Color.parseColor("#383838"));
                    mathUtilObj.fillRoundRectStroked(txtVwShowAns, -1, showAnsStrokeColor, ResourceUtil.getDpAsPixelX(2), 16.0f);
                    // Show Answer fills in the current step's answer and then runs the same check
                    // as the Check button.
                    generateAns();
                }
                else
                if(v == txtVwCheck)
                {
                    txtVwCheck.setTextColor(-1);
                    mathUtilObj.fillRoundRectStroked(txtVwCheck, Color.parseColor("#43A047"), checkStrokeColor, ResourceUtil.getDpAsPixelX(2), 16.0f);
                    // Check is routed by layoutRow2's visibility. While the row is not VISIBLE it
                    // grades the option choice; otherwise it grades the typed fields.
                    if(layoutRow2.getVisibility() != View.VISIBLE)
                        evaluateCheckStep1();
                    else
                        evaluateCheckStep2();
                }
                else
                if(v == txtVwCloseToast)
                {
                    // Closing restores the thin stroke, slides the popup out and fades the
                    // backdrop after 200 ms.
                    mathUtilObj.fillRoundRectStroked(txtVwCloseToast, 0, ctx.getResources().getColor(R.color.l09_hlcolor), 1, 16.0f);
                    /* Translate Fade Animation */
                    AnimResourceUtil.transFadeView(toastPopup, 1.0f, 0.0f, 0, 0, 0, 60, 200, 0, false);
                    AnimResourceUtil.fadeView(toastLayout, 1f, 0f, 300, 200);
                }
            }
            return true;
        }
    }

    private SpannableStringBuilder formatExpression(String str)
    {
        // Returns a copy of str in which each x, y, z, a and b is the same letter carrying a
        // CustomTypefaceSpan with the loaded font, while other characters stay plain. Each
        // replacement swaps one character for one, so indices and the loop bound stay valid. For
        // "15x", only index 2 gets a span.
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        for (int i = 0; i < str.length(); i++)
        {
            String inputStr = "";
            char c = ssb.charAt(i);
            switch (c)
            {
                case 'x': inputStr = "x"; break;
                case 'y': inputStr = "y"; break;
                case 'z': inputStr = "z"; break;
                case 'a': inputStr = "a"; break;
                case 'b': inputStr = "b"; break;
                default: continue;
            }
            // setSpannable builds a fresh one-letter SpannableString in spanChar, and replace
            // copies it in, so every letter gets its own span object.
            setSpannable(inputStr);
            ssb.replace(i, i+1, spanChar);
        }
        return ssb;
    }

    private void formatExpression(TextView txtVw)
    {
        // Applies the same letter styling in place to a text view. toString drops any spans
        // already there, so running it again on formatted text just rebuilds the same spans.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String str = txtVw.getText().toString(); //Fetches Expression string
        ssb.append(str);
        for (int i = 0; i < str.length(); i++)
        {
            String inputStr = "";
            char c = ssb.charAt(i);
            switch (c)
            {
                case 'x': inputStr = "x"; break;
                case 'y': inputStr = "y"; break;
                case 'z': inputStr = "z"; break;
                case 'a': inputStr = "a"; break;
                case 'b': inputStr = "b"; break;
                default: continue;
            }
            setSpannable(inputStr);
            ssb.replace(i, i+1, spanChar);
        }
        txtVw.setText(ssb);
    }

    private void setSpannable(String str)
    {
        // The styled letter is kept in the spanChar field rather than returned, so callers must
        // use spanChar right after this call.
        spanChar = new SpannableString(str);
        spanChar.setSpan(new CustomTypefaceSpan("sans-serif", font), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void updateOtherText()
    {
        // Copies A into both A mirrors and B into both B mirrors, and on screens above 417 copies
        // X into its two mirrors, then restyles each mirror. Once a step-2 check has run, the
        // edited field first gets its neutral gray stroke back.
        if(isStrokedStep2)
        {
            mathUtilObj.fillRoundRectStroked(modEdtTxt, -1, Color.parseColor("#CECEBF"), 1, 4.0f);
        }

        txtVwValA1.setText(edtTxtExpArr[0].getText());
        txtVwValA2.setText(edtTxtExpArr[0].getText());
        txtVwValB1.setText(edtTxtExpArr[1].getText());
        txtVwValB2.setText(edtTxtExpArr[1].getText());

        formatExpression(txtVwValA1);
        formatExpression(txtVwValA2);
        formatExpression(txtVwValB1);
        formatExpression(txtVwValB2);

        if(screenNo > 417)
        {
            txtVwValX1.setText(edtTxtExpArr[2].getText());
            txtVwValX2.setText(edtTxtExpArr[2].getText());

            formatExpression(txtVwValX1);
            formatExpression(txtVwValX2);
        }
    }

    private void generateAns()
    {
        // In step 1 every option is reset, the correct one (ansStep1) is marked and made
        // optionClicked, and evaluateCheckStep1 then passes. In step 2 each field receives its
        // formatted expected string, the mirrors are updated, and the regular check marks all
        // fields green and shows the result.
        if(layoutRow2.getVisibility() != View.VISIBLE)
        {
            // the helper returns the next index
            for (int i = 0; i < optionsLayout.length; )
            {
                // Clears any red stroke left by an earlier wrong check.
                optionsLayout[i].setBackground(null);
                i = ViewHelper.setImageFromAssetSum("t4_04_05", imgVwOptions[i], i, 1);
            }
            imgVwOptions[ansStep1].setImageBitmap(ResourceUtil.getPngBitmap("t4_04_06"));
            optionClicked = ansStep1;
            evaluateCheckStep1();
        }
        else
        {
            for (int i = 0; i < edtTxtExpArr.length; i++)
                edtTxtExpArr[i].setText(formatExpression(ansArrStep2[i]));
            updateOtherText();
            evaluateCheckStep2();
        }
    }

    private void disposeMediaPlayer()
    {
        // When the screen is destroyed, this callback runs disposeAll and then releases the media
        // player through ResourceUtil.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
        {
            @Override
            public void onScreenDestroy()
            {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }
}
