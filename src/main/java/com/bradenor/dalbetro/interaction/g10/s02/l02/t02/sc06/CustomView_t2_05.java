/*
 * Builds a drag-and-drop chemistry exercise: the learner completes "reactant + reactant = product"
 * by dropping formula chips into three slots. The constructor inflates the layout, plays intro
 * animations, renders 18 chip formulas and plays audio. When the audio completes, it attaches
 * MyTouchListener to the chips and wires the submit and refresh buttons. submitfunction has two
 * modes. "Submit" checks the slots against the equations table, colours them and scores 10 per
 * correct answer. "Next" clears the slots and re-enables the chips. Once six submissions have been
 * made, Next is no longer offered. refreshfunction resets everything, including the score and the
 * submission count.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t02.sc06;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t2_05 extends DisposableRelativeLayout {
    public TextView[] text;
    public TextView submit;
    public String dragtext="",droptext="";
    public Context ctx;
    /**
     * Rises by 10 for each correct submission and returns to 0 on refresh. It is shown in
     * text[21].
     */
    public int score=0;
    public RelativeLayout rootContainer;
    public LayoutInflater inflator;
    public TextView plus1,plus2,shadow,refresh,h20Txt,firstline,secondline;
    public ImageView equal;
    public RelativeLayout firstfillLayout,secondfillLayout,thirdfillLayout;
    public String firstValue,secondValue,thirdValue;
    /**
     * Counts the submissions made since the last refresh in its single element. The delayed
     * runnable in submitfunction checks it and stops offering Next once it reaches 6.
     */
    public int submitCounter[]={0};
    /**
     * Indices 0–17 are the chips, 18–20 the three slots and 21 the score display. Code in this
     * class and in MyTouchListener reads these positions by number.
     */
    public int[] textid = new int[] {
            R.id.so3TxtA, R.id.naohTxtA, R.id.co2TxtA,
            R.id.naohTxtB, R.id.baoh2Txt, R.id.caoh2Txt,
            R.id.baso4Txt, R.id.so3TxtB, R.id.na2co3Txt,
            R.id.k2so4Txt, R.id.na3po4Txt, R.id.co2TxtB,
            R.id.caco3Txt, R.id.naohTxtC, R.id.na2so4Txt,
            R.id.kohTxt, R.id.so3TxtC, R.id.p4o10Txt, R.id.firstfillTxt,
            R.id.secondfillTxt, R.id.thirdfillTxt,R.id.displayTxt
    };
    /**
     * Each row is {reactant, reactant, product}. A submission is correct when the first two slots
     * hold a row's reactants in either order and the third slot holds its product, all compared
     * ignoring case.
     */
    public String[][] equations=new String[][]{
            {"SO3","NaOH","Na2SO4"},
            {"CO2","NaOH","Na2CO3"},
            {"SO3","Ba(OH)2","BaSO4"},
            {"P4O10","NaOH","Na3PO4"},
            {"Ca(OH)2","CO2","CaCO3"},
            {"SO3","KOH","K2SO4"}
    };
    public CustomView_t2_05(Context context) {
        super(context);
        this.ctx=context;
        inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflator
                .inflate(R.layout.cbse_g10_s02_l02_t2_05, null);
        this.addView(rootContainer);
        plus1=(TextView)findViewById(R.id.plus1);
        plus2=(TextView)findViewById(R.id.plus2);
        equal=(ImageView)findViewById(R.id.equal);
        submit=(TextView)findViewById(R.id.submit);
        shadow=(TextView)findViewById(R.id.shadow);
        refresh = (TextView) findViewById(R.id.refresh);
        h20Txt=(TextView)findViewById(R.id.h20Txt);
        firstline=(TextView)findViewById(R.id.firstline1);
        secondline=(TextView)findViewById(R.id.secondline2);
        firstfillLayout=(RelativeLayout)findViewById(R.id.firstfillLayout);
        secondfillLayout=(RelativeLayout)findViewById(R.id.secondfillLayout);
        thirdfillLayout=(RelativeLayout)findViewById(R.id.thirdfillLayout);
        RelativeLayout view2 = (RelativeLayout) findViewById(R.id.view2);
        LinearLayout view = (LinearLayout) findViewById(R.id.view);
        // The second line slides up 210 dp into place between 2000 and 2800 ms. The fade on view
        // and view2 then starts at 2800 ms and ends at 3300 ms, so the fade follows the slide.
        TranslateAnimation animation = new TranslateAnimation(0, 0, ResourceUtil.getDpAsPixelX(210), 0);
        animation.setStartOffset(2000);
        animation.setDuration(800);
        secondline.startAnimation(animation);
        animation.setFillAfter(true);
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setStartOffset(2800);
        anim.setDuration(500);
        view.startAnimation(anim);
        // The same AlphaAnimation instance drives both containers, so they fade together.
        view2.startAnimation(anim);
        anim.setFillAfter(true);
        ResourceUtil.setBackgroundCompat(submit, ResourceUtil.createColorStateDrawable("#2b92cf", "#ec407a", 180F));
        this.text = new TextView[textid.length];
        for(int i=0; i<text.length; i++) {
            this.text[i] = (TextView) findViewById(textid[i]);
            // Only the 18 chips get the two-state chip background. The slots and the score display
            // keep the background from the layout until refresh or Next repaints the slots.
            if(i<18)
                ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#1de9b6", "#f57c00", 0.0f));
        }
        // Stores the three slot TextViews on submit, each keyed by that slot's own id.
        submit.setTag(R.id.firstfillTxt,text[18]);
        submit.setTag(R.id.secondfillTxt,text[19]);
        submit.setTag(R.id.thirdfillTxt,text[20]);

        // Entry i becomes the text of text[i]. The subscript markup means the rendered plain text
        // is, for example, "SO3", which is the same form used in equations.
        final String[] htmlStringArr = new String[]{
                "SO<sub><small>3</small><sup></small></small>",
                "NaOH",
                "CO<sub><small>2</small><sup></small></small>",
                "NaOH",
                "Ba(OH)<sub><small>2</small><sup></small></small>",
                "Ca(OH)<sub><small>2</small><sup></small></small>",
                "BaSO<sub><small>4</small><sup></small></small>",
                "SO<sub><small>3</small><sup></small></small>",
                "Na<sub><small>2</small><sup></small></small>CO<sub><small>3</small><sup></small></small>",
                "K<sub><small>2</small><sup></small></small>SO<sub><small>4</small><sup></small></small>",
                "Na<sub><small>3</small><sup></small></small>PO<sub><small>4</small><sup></small></small>",
                "CO<sub><small>2</small><sup></small></small>",
                "CaCO<sub><small>3</small><sup></small></small>",
                "NaOH",
                "Na<sub><small>2</small><sup></small></small>SO<sub><small>4</small><sup></small></small>",
                "KOH",
                "SO<sub><small>3</small><sup></small></small>",
                "P<sub><small>4</small><sup></small></small>O<sub><small>10</small><sup></small></small>"
        };
        text[0].setText(Html.fromHtml(htmlStringArr[0]));
        // Entries without subscripts (NaOH, KOH) are set as plain strings without Html parsing.
        text[1].setText(htmlStringArr[1]);
        text[2].setText(Html.fromHtml(htmlStringArr[2]));
        text[3].setText(htmlStringArr[3]);
        text[4].setText(Html.fromHtml(htmlStringArr[4]));
        text[5].setText(Html.fromHtml(htmlStringArr[5]));
        text[6].setText(Html.fromHtml(htmlStringArr[6]));
        text[7].setText(Html.fromHtml(htmlStringArr[7]));
        text[8].setText(Html.fromHtml(htmlStringArr[8]));
        text[9].setText(Html.fromHtml(htmlStringArr[9]));
        text[10].setText(Html.fromHtml(htmlStringArr[10]));
        text[11].setText(Html.fromHtml(htmlStringArr[11]));
        text[12].setText(Html.fromHtml(htmlStringArr[12]));
        text[13].setText(htmlStringArr[13]);
        text[14].setText(Html.fromHtml(htmlStringArr[14]));
        text[15].setText(htmlStringArr[15]);
        text[16].setText(Html.fromHtml(htmlStringArr[16]));
        text[17].setText(Html.fromHtml(htmlStringArr[17]));

        h20Txt.setText(Html.fromHtml("H<sub><small>2</small><sup></small></small>O<sub><small></small><sup></small></small>"));

        firstline.setText("Bases and Non-metallic Oxides");
        secondline.setText("Bases react with non-metallic oxides to form salts and water.");
        // Submit starts disabled. A disabled view does not deliver touches to its OnTouchListener,
        // so submitfunction cannot run yet.
        submit.setEnabled(false);

        // The spans accumulate on the same spannable
        Spannable wordtoSpan = new SpannableString( "Bases react with non-metallic oxides to form salts and water.");
        // The four ranges highlight "Bases" (0–5), "non-metallic oxides" (17–37), "salts" (45–51)
        // and "water" (55–60).
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ad1457")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, 0);
        secondline.setText(wordtoSpan);
        new SpannableString( "Bases react with non-metallic oxides to form salts and water.");
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ad1457")), 17, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 17, 37, 0);
        secondline.setText(wordtoSpan);
        new SpannableString( "Bases react with non-metallic oxides to form salts and water.");
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ad1457")), 45, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 45, 51, 0);
        secondline.setText(wordtoSpan);
        new SpannableString( "Bases react with non-metallic oxides to form salts and water.");
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ad1457")), 55, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 55, 60, 0);
        secondline.setText(wordtoSpan);

        ResourceUtil.setBackgroundCompat(submit,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_05d1")));
        ResourceUtil.setBackgroundCompat(refresh,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_05f")));
        // All touch handling is attached only when the audio finishes, so no chip, submit or
        // refresh input has any effect before that.
        ResourceUtil.playAudio("cbse_g10_s02_l02_5_sfx", new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                callTouchListener();
                // On press, submit swaps to its pressed image. On release, it restores the normal
                // image and runs submitfunction. Returning true consumes the whole gesture.
                submit.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ResourceUtil.setBackgroundCompat(submit,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_05d2")));
                                break;
                            case MotionEvent.ACTION_UP:
                                ResourceUtil.setBackgroundCompat(submit,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_05d1")));
                                submitfunction();
                                break;
                        }
                        return true;
                    }
                });
                // Works like the submit handler, but a release calls refreshfunction.
                refresh.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ResourceUtil.setBackgroundCompat(refresh,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_05g")));
                                break;
                            case MotionEvent.ACTION_UP:
                                ResourceUtil.setBackgroundCompat(refresh,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_05f")));
                                refreshfunction();
                                break;
                        }
                        return true;
                    }
                });
            }

        });
        ResourceUtil.forceGcAndNotify();
        // When the screen is destroyed, this listener disposes the view's resources and releases
        // the media player.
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

    /**
     * text.length-4 is 18, so only the chips get a touch listener; the slots and score display get
     * none.
     */
    public void callTouchListener() {
        for(int i=0; i<text.length-4; i++){
            text[i].setOnTouchListener(new MyTouchListener(rootContainer));
        }
    }

    /**
     * Restores the initial state. The score display shows "00", the submission count returns to 0
     * so Next can be offered again, and submit is back to a dimmed "Submit". Every chip is
     * re-enabled and gets a fresh listener. Its plain and keyed tags are cleared, so chips used in
     * earlier rounds can be dragged again. The slots are emptied and repainted, and the slot
     * layouts are re-enabled.
     */
    public void refreshfunction() {
        disposeAll();
        submit.setEnabled(false);
        score=0;
        submitCounter[0]=0;
        text[21].setText("00");
        ResourceUtil.setBackgroundCompat(submit,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_05d1")));
        submit.setText("Submit");
        submit.setTextColor(-1);
        submit.setAlpha(0.4f);
        for(int i=0; i<18; i++){
            text[i].setEnabled(true);
            text[i].setOnTouchListener(new MyTouchListener(rootContainer));
            ResourceUtil.setBackgroundCompat(text[i], ResourceUtil.createColorStateDrawable("#1de9b6","#f57c00",0f));
            text[i].setTag(null);
            if(text[i].getTag(R.id.displayTxt)!=null){
                text[i].setTag(R.id.displayTxt,null);
            }
            if(text[i].getTag(R.id.scoreTxt)!=null){
                text[i].setTag(R.id.scoreTxt,null);
            }
            text[i].setTag(null);
        }
        text[18].setTag(null);
        text[19].setTag(null);
        text[20].setTag(null);
        text[18].setText("");
        text[19].setText("");
        text[20].setText("");
        ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#e8f5e9","#e8f5e9",0f));
        ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#e8f5e9","#e8f5e9",0f));
        ResourceUtil.setBackgroundCompat(text[20], ResourceUtil.createColorStateDrawable("#e8f5e9","#e8f5e9",0f));
        firstfillLayout.setEnabled(true);
        secondfillLayout.setEnabled(true);
        thirdfillLayout.setEnabled(true);
    }

    /**
     * Animates the view's alpha from start to end over fadeTime ms, beginning after startDelay ms.
     */
    public void runAnimationFade(View view,float start,float end,int fadeTime,int startDelay){
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", start, end);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeIn);
        animatorSet.setDuration(fadeTime);
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }


    /**
     * The button's text selects the mode: "submit" (ignoring case) checks the answer, and "Next"
     * (exact case) prepares the next round.
     */
    public void submitfunction(){
        if(ViewHelper.equalsTextViewIgnoreCase(submit,"submit")){
            disposeAll();
            // Disabling the chips stops their touch listeners. Disabling the slot layouts stops
            // them passing drag events on, so the answer is frozen while it is shown.
            submit.setEnabled(false);
            submit.setAlpha(0.4f);
            submitCounter[0]++;
            for(int i=0; i<18; i++){
                text[i].setEnabled(false);
            }
            firstfillLayout.setEnabled(false);
            secondfillLayout.setEnabled(false);
            thirdfillLayout.setEnabled(false);
            firstValue=text[18].getText().toString();  //firstlabel
            secondValue=text[19].getText().toString();  //secondlabel
            thirdValue=text[20].getText().toString();  //thirdlabel
            // A full match paints all three slots with one colour, adds 10 to the score, shows it
            // and leaves both loops. Any row that fails paints them with the other colour, and
            // later rows keep doing so. The slots end in the match colour only if some row matches
            // fully. Example: slots "NaOH", "SO3", "Na2SO4" match row 0 with the reactants
            // reversed, so 10 points are added. Slots "NaOH", "SO3", "K2SO4" match no row's
            // reactants and product together, so no points are added. Empty slots never match.
            equationLoop:
            for(int i=0;i<equations.length;i++) {
                String[] secondText = equations[i];
                for(int j=0; j<secondText.length; j++) {
                    ViewHelper.newBuilderWithString("firstValue length  ")
                            .append(equations.length).append("secondText  ")
                            .append(secondText.length).toString();
                    if ((firstValue.equalsIgnoreCase(secondText[0]) && secondValue.equalsIgnoreCase(secondText[1])) || (firstValue.equalsIgnoreCase(secondText[1]) && secondValue.equalsIgnoreCase(secondText[0])))
                    {
                        if(thirdValue.equalsIgnoreCase(secondText[2])){
                            ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#00c853","#00c853",0f));
                            ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#00c853","#00c853",0f));
                            ResourceUtil.setBackgroundCompat(text[20], ResourceUtil.createColorStateDrawable("#00c853","#00c853",0f));

                            score=score+10;
                            ViewHelper.newBuilderWithString("score:  ").append(score)
                                    .toString();
                            ViewHelper.appendIntAndSetText(ViewHelper
                                    .newBuilderWithString(""), score, text[21]);
                            break equationLoop;

                        }
                        else{
                            ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#e53935","#e53935",0f));
                            ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#e53935","#e53935",0f));
                            ResourceUtil.setBackgroundCompat(text[20], ResourceUtil.createColorStateDrawable("#e53935","#e53935",0f));
                        }
                    }
                    else {
                        ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#e53935","#e53935",0f));
                        ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#e53935","#e53935",0f));
                        ResourceUtil.setBackgroundCompat(text[20], ResourceUtil.createColorStateDrawable("#e53935","#e53935",0f));
                    }
                }
            }
            // After 200 ms, submit turns into an enabled, fully opaque "Next" button. On the sixth
            // submission submitCounter[0] is 6, so the button stays dimmed and disabled until a
            // refresh.
            postThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if(submitCounter[0]<6) {
                        submit.setEnabled(true);
                        ResourceUtil.setBackgroundCompat(submit, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_05d3")));
                        submit.setText("Next");
                        submit.setTextColor(Color.BLACK);
                        submit.setAlpha(1f);
                    }
                }
            },200);
        }
        else if(ViewHelper.equalsTextViewString(submit,"Next")){
            disposeAll();
            submit.setEnabled(false);
            ResourceUtil.setBackgroundCompat(submit,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_05d1")));
            submit.setText("Submit");
            submit.setTextColor(-1);
            submit.setAlpha(0.4f);
            // Chips whose scoreTxt tag equals R.id.scoreTxt stay disabled and are also tagged
            // under displayTxt. Every chip without a scoreTxt tag is re-enabled for the next
            // round.
            for(int i=0; i<18; i++){
                if(text[i].getTag(R.id.scoreTxt)!=null){
                    if((int)text[i].getTag(R.id.scoreTxt)==R.id.scoreTxt){
                        text[i].setTag(R.id.displayTxt,R.id.displayTxt);
                    }
                }
                else{
                    text[i].setEnabled(true);
                }
            }
            // The slots are emptied and given their neutral background, and the slot layouts
            // accept drops again.
            text[18].setText("");
            text[19].setText("");
            text[20].setText("");
            ResourceUtil.setBackgroundCompat(text[18], ResourceUtil.createColorStateDrawable("#e8f5e9","#e8f5e9",0f));
            ResourceUtil.setBackgroundCompat(text[19], ResourceUtil.createColorStateDrawable("#e8f5e9","#e8f5e9",0f));
            ResourceUtil.setBackgroundCompat(text[20], ResourceUtil.createColorStateDrawable("#e8f5e9","#e8f5e9",0f));

            firstfillLayout.setEnabled(true);
            secondfillLayout.setEnabled(true);
            thirdfillLayout.setEnabled(true);
        }
    }
}
