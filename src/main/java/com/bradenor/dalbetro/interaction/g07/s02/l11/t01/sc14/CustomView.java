/*
 * Presents a four-step activity screen where, once an intro narration finishes, each step button
 * fades out the layout on screen and fades in its own step's layout. The field runningLayout holds
 * the layout on screen, while runningButton, preButton and nextActiveButton decide which button
 * background each button gets. animSet runs one fade-and-slide and, through an integer step code
 * checked when its X translation ends, starts the next animation in that step's chain. Step 4's
 * chain ends by starting a countdown that writes seconds into step4txtView; re-entering step 4
 * cancels and restarts it. All views and bitmaps are bound once in loadContainer, which the
 * constructor calls after adding the inflated layout.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t01.sc14;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * A DisposableRelativeLayout whose disposeAll is called by DisposeListener when the screen is
 * destroyed.
 */
public class CustomView extends DisposableRelativeLayout {
    public RelativeLayout rootContainer;
    public Context myCtx;
    public RelativeLayout runningLayout;
    /**
     * runningButton is the button whose step is shown, preButton the one shown before it, and
     * nextActiveButton the one highlighted as next; all stay null until the overlay or a step
     * button is first touched.
     */
    public Button stepbutton1, stepbutton2, stepbutton3, stepbutton4, runningButton, nextActiveButton, preButton;
    public RelativeLayout mainlayout,totalupperlayout,step1Layout,step2Layout,step3Layout,step4Layout;
    public ImageView baloonImgView,funnelImgView,tubeImgView,step1imgview,step1arrowimgview1,step1arrowimgview2,step2imgview,step3imgview,step4imgview,
    step4imgview1;
    public TextView step1txtView,step2txtView,step3txtView,step4txtView,step4txtView1,step4txtView0;
    public BitmapDrawable buttonDullImg, nextToRunUpImg, nexttoRunDownImg, runningUpImg, preUpImg, preDownImg;
    /**
     * Seconds value the countdown shows next; it is set to 20 before every showTimer call, so the
     * initial 30 is never displayed.
     */
    public int time = 30;
    /**
     * Null until step 4's chain first reaches code 17; runStep4 cancels it before a new one can
     * start, so only one countdown writes to step4txtView.
     */
    public CountDownTimer myTimer;

    public CustomView(Context context) {
        super(context);
        myCtx = context;
        LayoutInflater infltr = (LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) infltr.inflate(R.layout.cbse_g07_s02_l11_t01_sc11, null);
        // The layout is inflated with no parent and then added as a child, so the findViewById
        // calls in loadContainer only find its views after this addView.
        addView(rootContainer);
        ResourceUtil.forceGcAndNotify();
        loadContainer();
    }

    private void loadContainer() {
        final View step1number = findViewById(R.id.headshwimgview);
        gradientStartToEndColorForShadow(step1number,GradientDrawable.Orientation.TOP_BOTTOM);
        // Each step label enlarges only its first character, the digit, to 1.6 times; the range 0
        // to 1 excludes its end, so "Step" keeps normal size.
        SpannableString span1 = new SpannableString("1\nStep");
        span1.setSpan(new RelativeSizeSpan(1.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString span2 = new SpannableString("2\nStep");
        span2.setSpan(new RelativeSizeSpan(1.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString span3 = new SpannableString("3\nStep");
        span3.setSpan(new RelativeSizeSpan(1.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString span4 = new SpannableString("4\nStep");
        // Sized through ViewHelper.setRelativeSizeSpan with the same factor and range as the other
        // three labels.
        ViewHelper.setRelativeSizeSpan(1.6f, span4, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stepbutton1 = (Button) findViewById(R.id.stepbutton1);
        stepbutton1.setText(span1);

        stepbutton2 = (Button) findViewById(R.id.stepbutton2);
        stepbutton2.setText(span2);

        stepbutton3 = (Button) findViewById(R.id.stepbutton3);
        stepbutton3.setText(span3);

        stepbutton4 = (Button) findViewById(R.id.stepbutton4);
        stepbutton4.setText(span4);

        // Each button gets its own listener instance; the listener has no fields, so all tracking
        // lives in the CustomView fields.
        stepbutton1.setOnTouchListener(new StepButtonTouchListener());
        stepbutton2.setOnTouchListener(new StepButtonTouchListener());
        stepbutton3.setOnTouchListener(new StepButtonTouchListener());
        stepbutton4.setOnTouchListener(new StepButtonTouchListener());
        
  		// Android skips an OnTouchListener on a disabled view, so no step can start until the
  		// intro audio completes and enables the buttons.
  		stepbutton1.setEnabled(false);
  		stepbutton2.setEnabled(false);
  		stepbutton3.setEnabled(false);
  		stepbutton4.setEnabled(false);

        RelativeLayout verDotLineImgView = (RelativeLayout) findViewById(R.id.verDotLineImgView);
        // Vertical dashed separator 440dp long and 2dp thick; with vertical true, DrawDotttedLine
        // takes the length from its width argument.
        verDotLineImgView.addView(new DrawDotttedLine(myCtx, ResourceUtil.getDpAsPixelX(440), ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(2), true));
        
        RelativeLayout horDotLineImgView = (RelativeLayout) findViewById(R.id.horDotLineImgView);
        // Horizontal separator; with vertical false the length comes from the height argument,
        // here 368dp.
        horDotLineImgView.addView(new DrawDotttedLine(myCtx, ResourceUtil.getDpAsPixelX(2), ResourceUtil.getDpAsPixelX(368), ResourceUtil.getDpAsPixelX(2), false));
        
        mainlayout = (RelativeLayout) findViewById(R.id.mainlayout);
        baloonImgView = (ImageView) findViewById(R.id.baloonImgView);
        // Each picture is decoded by name through ResourceUtil and set as the view's background,
        // not as its image content.
        ResourceUtil.setBackgroundCompat(baloonImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_1")));
        funnelImgView = (ImageView) findViewById(R.id.funnelImgView);
        ResourceUtil.setBackgroundCompat(funnelImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_2")));
        tubeImgView = (ImageView) findViewById(R.id.tubeImgView);
        ResourceUtil.setBackgroundCompat(tubeImgView, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_3")));
        step1imgview = (ImageView) findViewById(R.id.step1imgview);
        ResourceUtil.setBackgroundCompat(step1imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_4")));
        step1arrowimgview1 = (ImageView) findViewById(R.id.step1arrowimgview1);
        ResourceUtil.setBackgroundCompat(step1arrowimgview1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_5")));
        step1arrowimgview2 = (ImageView) findViewById(R.id.step1arrowimgview2);
        ResourceUtil.setBackgroundCompat(step1arrowimgview2, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_5")));
        step1Layout = (RelativeLayout) findViewById(R.id.step1layout);
        step1txtView = (TextView) findViewById(R.id.step1txtView);
        SpannableString span5 = new SpannableString("Take the piece of tubing and fit a funnel to each end.");
        // Offsets index into the literal and must be recounted if the text changes; 18 to 42
        // covers "tubing and fit a funnel " with its trailing space.
        ViewHelper.setRelativeSizeSpan(1.6f, span5, 18, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        step1txtView.setText(span5);

        step2Layout = (RelativeLayout) findViewById(R.id.step2layout);
        step2imgview = (ImageView) findViewById(R.id.step2imgview);
        ResourceUtil.setBackgroundCompat(step2imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_6")));
        step2txtView = (TextView) findViewById(R.id.step2txtView);
        SpannableString span6 = new SpannableString("Stretch a balloon on the mouth of the\nfunnel and fix it tightly with a rubber band.");
        span6.setSpan(new RelativeSizeSpan(1.6f), 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span6.setSpan(new RelativeSizeSpan(1.6f), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span6.setSpan(new RelativeSizeSpan(1.6f), 37, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span6.setSpan(new RelativeSizeSpan(1.6f), 49, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Ending at length()-1 leaves the closing full stop at normal size; the step 3 and step 4
        // texts follow the same pattern.
        span6.setSpan(new RelativeSizeSpan(1.6f), 70, span6.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        step2txtView.setText(span6);
        step3Layout = (RelativeLayout) findViewById(R.id.step3layout);
        step3imgview = (ImageView) findViewById(R.id.step3imgview);
        ResourceUtil.setBackgroundCompat(step3imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_7")));
        step3txtView = (TextView) findViewById(R.id.step3txtView);
        SpannableString span7 = new SpannableString("Hold the other funnel to your ear\nand the funnel to your heart.\nYou should hear a low beating sound.");
        span7.setSpan(new RelativeSizeSpan(1.6f), 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span7.setSpan(new RelativeSizeSpan(1.6f), 25, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span7.setSpan(new RelativeSizeSpan(1.6f), 38, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span7.setSpan(new RelativeSizeSpan(1.6f), 52, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span7.setSpan(new RelativeSizeSpan(1.6f), 82, span7.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        step3txtView.setText(span7);
        step4Layout = (RelativeLayout) findViewById(R.id.step4layout);
        step4imgview1 = (ImageView) findViewById(R.id.step4imgview1);
        ResourceUtil.setBackgroundCompat(step4imgview1, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_7")));
        step4txtView1 = (TextView) findViewById(R.id.step4txtView1);
        SpannableString span8 = new SpannableString("Use the timer to count how many beats\nyou hear in 20 seconds. Multiply this\nnumber by three to find out how fast your\nheart beats in one minute.");
        span8.setSpan(new RelativeSizeSpan(1.6f), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span8.setSpan(new RelativeSizeSpan(1.6f), 31, 91, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span8.setSpan(new RelativeSizeSpan(1.6f), 118, span8.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        step4txtView1.setText(span8);
        step4imgview = (ImageView) findViewById(R.id.step4imgview);
        ResourceUtil.setBackgroundCompat(step4imgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_11_8")));
        step4txtView0 = (TextView) findViewById(R.id.step4txtView0);
        step4txtView = (TextView) findViewById(R.id.step4txtView);

        buttonDullImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_2_18"));
        //next step to run
        nextToRunUpImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_2_19"));

        //shown while a step button is pressed
        nexttoRunDownImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_2_20"));

        //step currently shown
        runningUpImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_2_21"));

        //previously shown step
        preUpImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_2_22"));
        preDownImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_2_23"));
        
        totalupperlayout = (RelativeLayout) findViewById(R.id.totalupperlayout);

  		// The buttons stay disabled until this narration finishes; the completion callback enables
  		// all four and arms the overlay so a touch on it reveals the steps.
  		ResourceUtil.playAudio("cbse_g07_s02_l11_33", new MediaPlayer.OnCompletionListener(){
  			@Override
  			public void onCompletion(MediaPlayer arg0) {
              stepbutton1.setEnabled(true);
              stepbutton2.setEnabled(true);
              stepbutton3.setEnabled(true);
              stepbutton4.setEnabled(true);
  				// The overlay hides itself, stops taking clicks and highlights stepbutton1 as
  				// next; this runs for every touch event reaching it, repeating the same settings.
  				totalupperlayout.setOnTouchListener(new View.OnTouchListener() {
  					@Override
  					public boolean onTouch(View v, MotionEvent event) {
  						totalupperlayout.setVisibility(View.INVISIBLE);
                          totalupperlayout.setClickable(false);
                          nextActiveButton = stepbutton1;
                          ResourceUtil.setBackgroundCompat(nextActiveButton, nextToRunUpImg);
                          nextActiveButton.setEnabled(true);
                          // Returning false leaves the event unconsumed, so the overlay's own
                          // onTouchEvent still runs.
                          return false;
  					}
  				});
  			}
  		});

        // First layout to fade out when a step is chosen; each runStepN compares against it by
        // reference.
        runningLayout = mainlayout;
    }
    /**
     * Does nothing if step 1 is already shown; otherwise hides the text and image for the chain
     * started by code 4 to reveal, fades the current layout out and step1Layout in over 500 ms,
     * then records it as running. Code -3 has no branch in animSet, so the outgoing fade starts
     * nothing.
     */
    private void runStep1() {
        if(runningLayout != step1Layout) {
            step1txtView.setVisibility(View.INVISIBLE);
            step1imgview.setVisibility(View.INVISIBLE);
            animSet(runningLayout, -3, 0, 0, 0, 0, 1.0f, 0.0f, 500, 0);
            animSet(step1Layout, 4, 0, 0, 0, 0, 0.0f, 1.0f, 500, 0);
            runningLayout = step1Layout;
        }
    }

    /**
     * Same pattern as runStep1; code 6 starts the chain that slides step2imgview and then fades
     * step2txtView in.
     */
    private void runStep2() {
        if(runningLayout != step2Layout) {
            step2txtView.setVisibility(View.INVISIBLE);
            step2imgview.setVisibility(View.INVISIBLE);
            animSet(runningLayout, 5, 0, 0, 0, 0, 1.0f, 0.0f, 500, 0);
            animSet(step2Layout, 6, 0, 0, 0, 0, 0.0f, 1.0f, 500, 0);
            runningLayout = step2Layout;
        }
    }

    /**
     * Only the text is hidden here; code 10 slides step3imgview 185dp, and code 11 then fades the
     * text in.
     */
    private void runStep3() {
        if(runningLayout != step3Layout) {
            step3txtView.setVisibility(View.INVISIBLE);
            animSet(runningLayout, -9, 0, 0, 0, 0, 1.0f, 0.0f, 500, 0);
            animSet(step3Layout, 10, 0, 0, 0, 0, 0.0f, 1.0f, 500, 0);
            runningLayout = step3Layout;
        }
    }
    
    /**
     * Besides the layout swap, cancels any running countdown and clears its text, so a fresh
     * countdown starts only when the chain from code 14 reaches code 17.
     */
    private void runStep4() {
        if(runningLayout != step4Layout) {
            step4txtView1.setVisibility(View.INVISIBLE);
            step4imgview1.setVisibility(View.INVISIBLE);
            step4imgview.setVisibility(View.INVISIBLE);
            step4txtView0.setVisibility(View.INVISIBLE);
            step4txtView.setVisibility(View.INVISIBLE);
            if (myTimer != null) {
                myTimer.cancel();
                time = 20;
                step4txtView.setText("");
            }
            if(runningLayout != null) {
                animSet(runningLayout, 13, 0, 0, 0, 0, 1.0f, 0.0f, 500, 0);
                animSet(step4Layout, 14, 0, 0, 0, 0, 0.0f, 1.0f, 500, 0);
            }
            else {
                // With no current layout there is nothing to fade out, so only step4imgview1
                // slides, entering the chain directly at code 15.
                animSet(step4imgview1, 15, 0, ResourceUtil.getDpAsPixelX(-200), 0, 0, 1.0f, 1.0f, 1000, 0);
            }
            runningLayout = step4Layout;
        }
    }

    private void showTimer() {
        // Runs 22 seconds with one tick per second; each tick writes time as two digits and then
        // decrements it, so the first tick shows 20, the next 19, and so on.
        myTimer = new CountDownTimer(22000, 1000) {
            public void onTick(long millisUntilFinished) {
                step4txtView.setText(ViewHelper.newBuilderWithString("").append(checkDigit(time)).toString());
                time--;
            }

            public void onFinish() {
                cancel();
            }
        }.start();
    }

    // step tells which animation follows once this one has ended
    public	void animSet(final View view, final int step,
                         int xPos, final int xValue, int yPos, final int yValue,
                         float alphaP, final float alphaV,int duration, int delay) {

        // Fades alpha from alphaP to alphaV and translates from (xPos, yPos) to (xValue, yValue),
        // all with the same duration and delay; for example 0.0f to 1.0f over 500 ms fades a view
        // in.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha",alphaP, alphaV);
        alphaAnim.setDuration(duration);
        alphaAnim.setStartDelay(delay);
        alphaAnim.start();

        final ObjectAnimator objAnimY = ViewHelper.playFloatReturn(view, "translationY", new float[]{yPos, yValue}, duration, delay);
        final ObjectAnimator objAnimX = ViewHelper.playFloatReturn(view, "translationX", new float[]{xPos, xValue}, duration, delay);
        // Only the X animator carries the listener; it is built even when both X values are 0, so
        // its end still fires after duration ms and moves the chain on.
        objAnimX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator arg0) {
            }
            @Override
            public void onAnimationEnd(Animator arg0) {
                // Codes form chains: 4, 1, -2 for step 1; 6, 7, 8 for step 2; 10, 11, -12 for step
                // 3; 14, 15, 16, 17 for step 4. Codes without a branch here, such as negatives, 5,
                // 8 and 13, end their chain.
                if(step==1)
                {
                            animSet(step1txtView, -2, 0, 0, 0, 0, 0.0f, 1.0f, 500, 0);
                }//end of if
                else if(step == 4)
                {
                        // Slides the step 1 image 125dp left over 1000 ms at full opacity.
                        animSet(step1imgview, 1, 0, ResourceUtil.getDpAsPixelX(-125), 0, 0, 1.0f, 1.0f, 1000, 0);
                }//end of else if
                else if(step == 6)
                {
                    // Slides the step 2 image 198dp right over 1000 ms.
                    animSet(step2imgview, 7, 0, ResourceUtil.getDpAsPixelX(198), 0, 0, 1.0f, 1.0f, 1000, 0);
                }
                else if(step == 7)
                {
                    animSet(step2txtView, 8, 0, 0, 0, 0, 0.0f, 1.0f, 500, 0);
                }
                else if(step == 10)
                {
                    // Slides the step 3 image 185dp right over 1000 ms.
                    animSet(step3imgview, 11, 0, ResourceUtil.getDpAsPixelX(185), 0, 0, 1.0f, 1.0f, 1000, 0);
                }
                else if(step == 11)
                {
                    animSet(step3txtView, -12, 0,0, 0, 0, 0.0f, 1.0f, 500, 0);
                }
                else if(step == 14)
                {
                    animSet(step4imgview1, 15, 0,0, 0,  0, 0.0f, 1.0f, 1000, 0);
                }
                else if(step == 15)
                {
                    // Fades the step 4 text in while it moves up 125dp.
                    animSet(step4txtView1, 16, 0,0, 0, ResourceUtil.getDpAsPixelX(-125), 0.0f, 1.0f, 500, 0);
                }
                else if(step == 16)
                {
                        // Three views fade in together, but only step4txtView carries code 17, so
                        // the countdown starts once and not three times.
                        animSet(step4imgview, -17, 0,0, 0,  0, 0.0f, 1.0f, 500, 0);
                        animSet(step4txtView0, -17, 0,0, 0,  0, 0.0f, 1.0f, 500, 0);
                        animSet(step4txtView, 17, 0,0, 0,  0, 0.0f, 1.0f, 500, 0);
                }
                else if(step == 17)
                {
                    // Each completed step 4 chain restarts the count from 20.
                    time = 20;
                    showTimer();
                }
            }//end of onAnimationEnd
            @Override
            public void onAnimationRepeat(Animator arg0) {

            }
            @Override
            public void onAnimationStart(Animator arg0) {
            }
        });

        AnimatorSet animSet = new AnimatorSet();
        // The fade and both translations are handed to ViewHelper together with the target view.
        ViewHelper.playTogetherAndShow(animSet, new Animator[]{alphaAnim, objAnimY, objAnimX}, view, 0);
    }

    public String checkDigit(int number)
    {
        // Pads single digits: values up to 9 get a "0" prefix through ViewHelper.concatStringInt,
        // while 15 becomes "15" by String.valueOf.
        return (number<=9?ViewHelper.concatStringInt("0",number):String.valueOf(number));
    }

    /**
     * Touch handler for the four step buttons; it consumes every event it receives by returning
     * true, so steps change only on ACTION_UP here.
     */
    private class StepButtonTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Pressed look while the finger is down.
                    ResourceUtil.setBackgroundCompat(v, nexttoRunDownImg);
                    break;
                case MotionEvent.ACTION_UP:
                    ResourceUtil.setBackgroundCompat(v, runningUpImg);
                    // The previously running button switches to the preUpImg look, unless the same
                    // button was tapped again, which keeps runningUpImg.
                    preButton = runningButton;
                    if (preButton != null && preButton != v) {
                        ResourceUtil.setBackgroundCompat(preButton, preUpImg);
                    }
                    // Maps the tapped button to its step and names the button that follows it;
                    // step 4 has none.
                    switch(v.getId()) {
                        case R.id.stepbutton1:
                            runStep1();
                            runningButton = stepbutton1;
                            nextActiveButton = stepbutton2;
                            break;
                        case R.id.stepbutton2:
                            runStep2();
                            runningButton = stepbutton2;
                            nextActiveButton = stepbutton3;
                            break;
                        case R.id.stepbutton3:
                            runStep3();
                            runningButton = stepbutton3;
                            nextActiveButton = stepbutton4;
                            break;
                        case R.id.stepbutton4:
                            runStep4();
                            runningButton = stepbutton4;
                            nextActiveButton = null;
                            break;
                    }
                    // Only a disabled next button is enabled and highlighted; one that is already
                    // enabled keeps its current background.
                    if (nextActiveButton != null && !nextActiveButton.isEnabled()) {
                        nextActiveButton.setEnabled(true);
                        ResourceUtil.setBackgroundCompat(nextActiveButton, nextToRunUpImg);
                    }
                    break;
            }
            return true;
        }
    }
   /**
    * Sets the view's background to a two-colour linear gradient in the given orientation;
    * loadContainer uses top-to-bottom for the step header.
    */
   public void gradientStartToEndColorForShadow(View view, GradientDrawable.Orientation gradientType)
	{
		GradientDrawable colors = new GradientDrawable(gradientType, new int[] {
		        Color.parseColor("#4c4c4c"), Color.parseColor("#1a000000")
		});
		ResourceUtil.setBackgroundCompat(view,colors);
	}
}
