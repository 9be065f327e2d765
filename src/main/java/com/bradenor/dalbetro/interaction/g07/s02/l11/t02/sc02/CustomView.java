/*
 * Shows a five-step animated lesson screen in which five numbered buttons each bring in one step's
 * panel of images, heading and text. The constructor inflates the layout, and loadContainer looks
 * up the views, sets the step texts and starts an intro audio. When the audio completes, the
 * buttons are enabled, and a touch on the upper overlay hides it and highlights the first button.
 * Releasing a step button calls the matching runStep method, which cross-fades from runningLayout
 * to that step's layout through animSet. When each animSet finishes, its callback reads the z code
 * and starts the next animation, so every step plays as a chain of fades and slides.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l11.t02.sc02;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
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
 * Holds the lesson screen; all state lives in the public view and drawable fields below, filled
 * once by loadContainer.
 */
public class CustomView extends DisposableRelativeLayout{

    /**
     * runningLayout is the step layout now on screen; it stays null until the first run of step 1,
     * and every runStep method compares against it.
     */
    public RelativeLayout totalupperlayout, mainlayout, runningLayout, step1Layout, step2Layout,step3Layout,step4Layout,step5Layout;
    /**
     * runningButton is the button whose step last ran, preButton keeps its previous value during a
     * touch, and nextActiveButton is the button to unlock and highlight next (null after step 5).
     */
    public Button runningButton, stepbutton1,stepbutton2,stepbutton3,stepbutton4,stepbutton5,  preButton, nextActiveButton;
    /**
     * Button backgrounds: nexttoRunDownImg while pressed, runningUpImg on the button just
     * released, preUpImg on the one that ran before, nextToRunUpImg on the button to press next.
     */
    public BitmapDrawable buttonDullImg, nextToRunUpImg, nexttoRunDownImg, runningUpImg, preUpImg, preDownImg;
    public RelativeLayout rootContainer;
    public Context myCtx;
    public TextView step1headtxtView, step1txtView,step2headtxtView ,step2txtView,step3headtxtView,step3txtView,step4headtxtView,step4txtView,step5headtxtView,step5txtView;
    public ImageView step1kedneyimgview,mainImgView,stepsmainImgView,step1arrowimgview, step1textBoximgview1,
            step2arrowimgview,step2textBoximgview1,step2bladderimgview ,step3ureterimgview,step3arrowimgview,step3textBoximgview1,step4nerveimgview1
    ,step4nerveimgview2,step4arrowimgview,step4textBoximgview1,step5uretheraimgview1,step5arrowimgview,step5textBoximgview1;

    public CustomView(Context context) {
        super(context);
        myCtx = context;
        LayoutInflater li = (LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then added, so findViewById in loadContainer
        // finds its children only after this addView.
        rootContainer = (RelativeLayout) li.inflate(R.layout.cbse_g07_s02_l11_t02_sc02, null);
        addView(rootContainer);

        ResourceUtil.forceGcAndNotify();
        loadContainer();
    }


    private void loadContainer() {

       View headView;

        headView = findViewById(R.id.headshwimgview);
        gradientStartToEndColorForShadow(headView, GradientDrawable.Orientation.TOP_BOTTOM);

        // The span covers index 0 to 1, the digit only, so the number is drawn 1.6 times larger
        // than the "Step" line below it.
        SpannableString s3 = new SpannableString("1\nStep");
        s3.setSpan(new RelativeSizeSpan(1.6f), 0, 1, 33);

        SpannableString s4 = new SpannableString("2\nStep");
        s4.setSpan(new RelativeSizeSpan(1.6f), 0, 1, 33);

        SpannableString s5 = new SpannableString("3\nStep");
        s5.setSpan(new RelativeSizeSpan(1.6f), 0, 1, 33);

        SpannableString s6 = new SpannableString("4\nStep");
        s6.setSpan(new RelativeSizeSpan(1.6f), 0, 1, 33);

        SpannableString s7 = new SpannableString("5\nStep");
        // The fifth label passes the same size, range and flags to ViewHelper instead of calling
        // setSpan directly.
        ViewHelper.setRelativeSizeSpan(1.6f, s7, 0, 1, 33);

        /*******************************************Buttons**********************************************************/
        stepbutton1=(Button)findViewById(R.id.stepbutton1);
        stepbutton1.setText(s3);
        stepbutton2=(Button)findViewById(R.id.stepbutton2);
        stepbutton2.setText(s4);
        stepbutton3=(Button)findViewById(R.id.stepbutton3);
        stepbutton3.setText(s5);
        stepbutton4=(Button)findViewById(R.id.stepbutton4);
        stepbutton4.setText(s6);
        stepbutton5=(Button)findViewById(R.id.stepbutton5);
        stepbutton5.setText(s7);

        //button Listener
        stepbutton1.setOnTouchListener(new StepButtonTouchListener());
        // All five buttons share one handler, which tells them apart by view id, so these ids must
        // match the cases in StepButtonTouchListener.
        stepbutton2.setOnTouchListener(new StepButtonTouchListener());
        stepbutton3.setOnTouchListener(new StepButtonTouchListener());
        stepbutton4.setOnTouchListener(new StepButtonTouchListener());
        stepbutton5.setOnTouchListener(new StepButtonTouchListener());

        //enable false
        stepbutton1.setEnabled(false);
        // A disabled view does not pass touches to its OnTouchListener, so no step can start until
        // the audio completion below enables the buttons.
        stepbutton2.setEnabled(false);
        stepbutton3.setEnabled(false);
        stepbutton4.setEnabled(false);
        stepbutton5.setEnabled(false);


        /*************************************** LOAD BITMAP IMG******************************************************/

        buttonDullImg = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_2_18"));
        // Drawables are built once here and reused on every touch through setBackgroundCompat.
        nextToRunUpImg= new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_2_19"));
        nexttoRunDownImg = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_2_20"));
        runningUpImg=new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_2_21"));
        preUpImg = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_2_22"));
        preDownImg = new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t2_2_23"));

        //LAYOUT
        mainlayout = (RelativeLayout)findViewById(R.id.mainlayout);

        //STEP1LAYOUT
        step1Layout = (RelativeLayout)findViewById(R.id.step1layout);
        step1txtView = (TextView)findViewById(R.id.step1txtView);
        // Explicit line breaks fix where each line of the step text wraps.
        step1txtView.setText("The blood which carries the\n" +
                "waste products reaches the\n" +
                "left kidney through the renal\n" +
                "artery. Kidneys are\n" +
                "bean-shaped organs which\n" +
                "regulate water and filter out\n" +
                "the waste product from the\n" +
                "blood through capillaries.");
        step1headtxtView = (TextView)findViewById(R.id.step1headtxtView);
        step1kedneyimgview =(ImageView)findViewById(R.id.step1kedneyimgview);
        step1textBoximgview1 = (ImageView)findViewById(R.id.step1textBoximgview1);
        step1arrowimgview = (ImageView)findViewById(R.id.step1arrowimgview);

        //STEP2LAYOUT
        step2Layout =(RelativeLayout)findViewById(R.id.step2layout);
        step2txtView = (TextView)findViewById(R.id.step2txtView);
        step2txtView.setText("They remove the urea from the\n" +
                "blood and the waste dissolved\n" +
                "in water is sent to the bladder,\n" +
                "where it is stored in the form\n" +
                "of urine. The urine is\n" +
                "95% water,2.5% urea and 2.5%\n" +
                "other waste products.");

        step2headtxtView =(TextView)findViewById(R.id.step2headtxtView);
        step2bladderimgview =(ImageView)findViewById(R.id.step2bladderimgview);
        step2textBoximgview1  =(ImageView)findViewById(R.id.step2textBoximgview1);
        step2arrowimgview  =(ImageView)findViewById(R.id.step2arrowimgview);

        //STEP3LAYOUT
        step3Layout   =(RelativeLayout)findViewById(R.id.step3layout);
        step3txtView = (TextView)findViewById(R.id.step3txtView);
        step3txtView.setText("The urine goes into the\n" +
                "bladder through a long tube\n" +
                "called a ureter.");
        step3headtxtView = (TextView)findViewById(R.id.step3headtxtView);
        step3ureterimgview   =(ImageView)findViewById(R.id.step3ureterimgview);
        step3textBoximgview1   =(ImageView)findViewById(R.id.step3textBoximgview1);
        step3arrowimgview =(ImageView)findViewById(R.id.step3arrowimgview);

        //STEP4LAYOUT
        step4Layout  =(RelativeLayout)findViewById(R.id.step4layout);
        step4txtView   =(TextView)findViewById(R.id.step4txtView);
        step4txtView.setText("The nerves present in the\n" +
                "bladder tell the brain when\n" +
                "the bladder is full. The brain\n" +
                "in turn sends the signal back\n" +
                "to another nerve to open the\n" +
                "bladder.");
        step4headtxtView = (TextView)findViewById(R.id.step4headtxtView);
        step4nerveimgview1   =(ImageView)findViewById(R.id.step4nerveimgview1);
        step4nerveimgview2   =(ImageView)findViewById(R.id.step4nerveimgview2);
        step4textBoximgview1    =(ImageView)findViewById(R.id.step4textBoximgview1);
        step4arrowimgview  =(ImageView)findViewById(R.id.step4arrowimgview);

        //STEP5LAYOUT
        step5Layout =(RelativeLayout)findViewById(R.id.step5layout);
        step5txtView   =(TextView)findViewById(R.id.step5txtView);
        step5txtView.setText("Urine is then removed from the\n" +
                "bladder through a short tube\n" +
                "called urethra.");
        step5headtxtView = (TextView)findViewById(R.id.step5headtxtView);
        step5uretheraimgview1   =(ImageView)findViewById(R.id.step5uretheraimgview1);
        step5textBoximgview1     =(ImageView)findViewById(R.id.step5textBoximgview1);
        step5arrowimgview  =(ImageView)findViewById(R.id.step5arrowimgview);


        //IMAGEVIEW
        mainImgView =(ImageView)findViewById(R.id.mainImgView);
        stepsmainImgView =(ImageView)findViewById(R.id.stepsmainImgView);
        totalupperlayout=(RelativeLayout)findViewById(R.id.totalupperlayout);

        // Audio Setup
        ResourceUtil.playAudio("cbse_g07_s02_l11_36", new MediaPlayer.OnCompletionListener(){
            // Runs when the intro audio ends; only from then on can the buttons and the overlay
            // react to touches.
            @Override
            public void onCompletion(MediaPlayer mp) {
                //Button Enable true
                stepbutton1.setEnabled(true);
                stepbutton2.setEnabled(true);
                stepbutton3.setEnabled(true);
                stepbutton4.setEnabled(true);
                stepbutton5.setEnabled(true);
                // The overlay listener is installed only here, so the overlay ignores touches
                // while the audio plays.
                totalupperlayout.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Any touch action hides the overlay; returning false leaves the event
                        // unconsumed.
                        totalupperlayout.setVisibility(View.INVISIBLE);
                        totalupperlayout.setClickable(false);
                        nextActiveButton = stepbutton1;
                        // Highlights stepbutton1 as the button to press next, before any step has
                        // run.
                        ResourceUtil.setBackgroundCompat(nextActiveButton, nextToRunUpImg);
                        nextActiveButton.setEnabled(true);

                        return false;
                    }
                });
            }
        });


    }


    /**
     * Has two cases. When switching from another step, it hides step 1's details so the chain can
     * reveal them again, fades the old layout out with code -1 (no follow-up) and fades
     * step1Layout in with code 1. On the first run, it fades mainImgView out and stepsmainImgView
     * in with code 2, which chains 2 → 3 (slide) → 1 (layout) → 4 → 5. If step 1 is already
     * showing, nothing animates.
     */
    private void runStep1() {
        if (runningLayout != null  && runningLayout != step1Layout) {
            // Detail views start hidden so the arrow, box, heading and text appear one after
            // another as the chain advances.
            step1textBoximgview1.setVisibility(INVISIBLE);
            step1headtxtView.setVisibility(INVISIBLE);
            step1txtView.setVisibility(INVISIBLE);
            step1arrowimgview.setVisibility(INVISIBLE);

            animSet(runningLayout, -1, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1000, 0);
            animSet(step1Layout, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1000, 0);
        } else if (runningLayout == null) {
            animSet(mainImgView, -2, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1000, 0);
            animSet(stepsmainImgView, 2, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1000, 0);


        }
        // Set in every case, so after the first run the other steps find a non-null runningLayout.
        runningLayout = step1Layout;
    }

    /**
     * Acts only when some step is showing and it is not step 2; before step 1 has run,
     * runningLayout is null, so nothing animates and the state is unchanged.
     */
    private void runStep2() {
        if (runningLayout != null && runningLayout != step2Layout) {
            step2textBoximgview1.setVisibility(INVISIBLE);
            step2headtxtView.setVisibility(INVISIBLE);
            step2txtView.setVisibility(INVISIBLE);
            step2arrowimgview.setVisibility(INVISIBLE);

            // Code -7 matches no branch in animSet, so the outgoing layout just fades and is
            // hidden; code 7 starts the chain 7 → 8 → 9 → -10.
            animSet(runningLayout, -7, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 500, 0);
          animSet(step2Layout, 7, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);
           // Updated only inside the branch, so a repeated press of step 2 leaves the state as it
           // is.
           runningLayout = step2Layout;
        }
    }
    /**
     * Same pattern as runStep2, with the chain starting at code 11.
     */
    private void runStep3() {
        if (runningLayout != null && runningLayout != step3Layout) {
            step3textBoximgview1.setVisibility(INVISIBLE);
            step3headtxtView.setVisibility(INVISIBLE);
            step3txtView.setVisibility(INVISIBLE);
            step3arrowimgview.setVisibility(INVISIBLE);

            animSet(runningLayout, -11, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 500, 0);
            animSet(step3Layout, 11, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);
            runningLayout = step3Layout;
        }
    }

    /**
     * Same pattern as runStep2, with the chain starting at code 15.
     */
    private void runStep4() {
        if (runningLayout != null && runningLayout != step4Layout) {
            step4textBoximgview1.setVisibility(INVISIBLE);
            step4headtxtView.setVisibility(INVISIBLE);
            step4txtView.setVisibility(INVISIBLE);
            step4arrowimgview.setVisibility(INVISIBLE);

            animSet(runningLayout, -15, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 500, 0);
            animSet(step4Layout, 15, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);
           runningLayout = step4Layout;
        }
    }
    /**
     * Same pattern as runStep2, with the chain starting at code 19.
     */
    private void runStep5() {
        if (runningLayout != null && runningLayout != step5Layout) {
            step5textBoximgview1.setVisibility(INVISIBLE);
            step5headtxtView.setVisibility(INVISIBLE);
            step5txtView.setVisibility(INVISIBLE);
            step5arrowimgview.setVisibility(INVISIBLE);

            animSet(runningLayout, -19, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 500, 0);
            animSet(step5Layout, 19, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);
           runningLayout = step5Layout;
        }
    }



    /**
     * Animates v's alpha from a1 to a2, translationX from x to x1, translationY from y to y1 and
     * the scales from xSc1/ySc1 to xSc2/ySc2, all with the same duration and delay. z picks the
     * follow-up animation once the scaleX animator ends. For example, animSet(step2Layout, 7, ...)
     * fades the layout in over 500 ms. Its end starts the arrow with code 8, whose end starts the
     * text box (-9) and heading (9). The heading's end then starts the body text (-10), which ends
     * the chain.
     */
    public void animSet(final View v, final int z,  final int x, final int x1, final int y, final int y1, float a1, float a2, float xSc1, float xSc2, float ySc1, float ySc2, int duration, int startDelay) {
        ObjectAnimator obja1 = ObjectAnimator.ofFloat(v, "alpha", new float[]{a1, a2});
        obja1.setDuration(duration);
        obja1.setStartDelay(startDelay);
        obja1.start();

        ObjectAnimator obj1 = ViewHelper.playFloatReturn(v, "translationY", new float[]{y, y1}, duration, startDelay);

        ObjectAnimator obj2 = ViewHelper.playFloatReturn(v, "translationX", new float[]{x, x1}, duration, startDelay);

        ObjectAnimator objx3 = ViewHelper.playFloatReturn(v, "scaleX", new float[]{xSc1, xSc2}, duration, startDelay);
        // Every call in this class passes 1 to 1 for scale, so this animator changes nothing
        // visible and serves only as a timer whose end drives the chain.
        objx3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // The exact float comparison works because callers pass a literal 0 when fading
                // out; the faded view is then hidden.
                if (a2 == 0) {
                    v.setVisibility(INVISIBLE);
                }
                // z selects the next animation of the step sequence
                if (z == 1) {

                    // Codes come in groups for each step: 1–5 for step 1, 7–9, 11–13, 15–17 and
                    // 19–21 for the others. Negative codes and codes with no branch end the chain.
                    animSet(step1arrowimgview, 4, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);

                } else if (z == 2) {

                    // Slides stepsmainImgView from 0 to 156dp in X while it stays fully visible;
                    // its end (code 3) then fades step1Layout in.
                    animSet(stepsmainImgView, 3, 0, ResourceUtil.getDpAsPixelX(156), 0, 0, 1, 1, 1, 1, 1, 1, 1000, 0);
                } else if  (z == 3) {

                    animSet(step1Layout, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1000, 0);

                }else if (z == 4) {
                    // The text box and heading start together, sliding from 50dp right back to 0,
                    // but only the heading's positive code continues the chain.
                    animSet(step1textBoximgview1, -5, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);
                    animSet(step1headtxtView, 5, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);
                } else if (z == 5) {
                    // The body text fades in while dropping from 20dp above into place; its
                    // negative code ends step 1's chain.
                    animSet(step1txtView, -6, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 0, 1, 1, 1, 1, 1, 500, 0);

                } else if (z == 7) {
                    animSet(step2arrowimgview, 8, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);

                } else if (z == 8) {
                    animSet(step2textBoximgview1, -9, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);
                    animSet(step2headtxtView, 9, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);

                }else if (z == 9) {
                    animSet(step2txtView, -10, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 0, 1, 1, 1, 1, 1, 500, 0);

                } else if (z == 11) {

                    animSet(step3arrowimgview, 12, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);

                } else if (z == 12) {
                    animSet(step3textBoximgview1, -13, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);
                    animSet(step3headtxtView , 13, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);

                }else if (z == 13) {
                    animSet(step3txtView, -14, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 0, 1, 1, 1, 1, 1, 500, 0);

                } else if (z == 15) {
                    animSet(step4arrowimgview, 16, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);

                } else if (z == 16) {
                    animSet(step4textBoximgview1, -17, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);
                    animSet(step4headtxtView, 17, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);

                } else if (z == 17) {
                    animSet(step4txtView, -18, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 0, 1, 1, 1, 1, 1, 500, 0);

                } else if (z == 19) {
                    animSet(step5arrowimgview, 20, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);
                } else if (z == 20) {
                    animSet(step5textBoximgview1, -21, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);
                    animSet(step5headtxtView, 21, ResourceUtil.getDpAsPixelX(50), 0, 0, 0, 0, 1, 1, 1, 1, 1, 500, 0);
                } else if (z == 21){
                    animSet(step5txtView, -22, 0, 0, ResourceUtil.getPixelsForDpX(-20), 0, 0, 1, 1, 1, 1, 1, 500, 0);
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // scaleY is started directly and has no listener, so only scaleX drives the chain.
        ObjectAnimator objy3 = ObjectAnimator.ofFloat(v, "scaleY", new float[]{ySc1, ySc2});
        objy3.setDuration(duration);
        objy3.setStartDelay(startDelay);
        objy3.start();

        final AnimatorSet animset1 = new AnimatorSet();
        // The alpha and both translation animators are passed with v to ViewHelper in one
        // AnimatorSet; the scale animators are not part of it.
        ViewHelper.playTogetherAndShow(animset1, new Animator[]{obja1, obj1, obj2}, v, 0);
    }

    /**
     * Sets a top-to-bottom gradient from the opaque grey to the translucent #AARRGGBB colour as
     * the view's background.
     */
    public void gradientStartToEndColorForShadow(View v, GradientDrawable.Orientation orientation) {

        // The start colour is an opaque grey.
        String start = "#4c4c4c";
        String end = "#1a000000";
        int[] colors = {Color.parseColor(start), Color.parseColor(end)};
        GradientDrawable grd = new GradientDrawable(orientation, colors);
        ResourceUtil.setBackgroundCompat(v, grd);
    }

    /**
     * Handles the step buttons' press image on touch-down, and on touch-up runs the step, updates
     * the backgrounds and unlocks the following button.
     */
    private class StepButtonTouchListener implements OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Other actions such as move or cancel match no case, so the pressed image stays until
            // an up event arrives.
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    ResourceUtil.setBackgroundCompat(v, nexttoRunDownImg);
                    break;
                case MotionEvent.ACTION_UP:
                    ResourceUtil.setBackgroundCompat(v, runningUpImg);

                    // The old running button is saved before the switch below replaces
                    // runningButton, so it can be given the "previous" image.
                    preButton = runningButton;
                    // Pressing the button that is already running again keeps its running image
                    // instead of marking it as previous.
                    if(preButton != null && preButton != v)
                        ResourceUtil.setBackgroundCompat(preButton, preUpImg);
                    switch(v.getId()){
                        case R.id.stepbutton1:
                            runStep1();
                            runningButton = stepbutton1;
                            nextActiveButton = stepbutton2;
                            break;

                        case R.id.stepbutton2:
                            runStep2();
                            runningButton =stepbutton2;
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
                             nextActiveButton = stepbutton5;
                            break;

                        case R.id.stepbutton5:
                            runStep5();
                            runningButton = stepbutton5;
                            nextActiveButton = null;
                            break;
                    } if(nextActiveButton != null)
                        if(!nextActiveButton.isEnabled()){
                            nextActiveButton.setEnabled(true);
                            ResourceUtil.setBackgroundCompat(nextActiveButton, nextToRunUpImg);
                        }
                    break;
            }
            // Returning true consumes every event, so the Button's own press and click handling
            // never runs and its backgrounds come only from the code above.
            return true;
        }
    }

}
