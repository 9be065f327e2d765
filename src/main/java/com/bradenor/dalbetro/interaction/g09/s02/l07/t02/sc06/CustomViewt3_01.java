/*
 * Runs a short guided sequence on an Android screen. The constructor inflates the layout, slides
 * the heading, plays narration and loads six images. It then scrolls the ScrollView down 540dp and
 * back while user touches are blocked, and finally pulses a tap circle. Once the pulse's first
 * half ends, the circle becomes a button that opens a popup over a dim backdrop, and the popup's
 * text closes it again. The scroll view's touch listener is shared state: one returning true
 * blocks user scrolling, one returning false allows it, and the listeners swap it in each phase.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t02.sc06;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_01 extends DisposableRelativeLayout{

    /**
     * popUpblackBG is the backdrop shown with the popup, popUp is the panel that grows and
     * shrinks, circleTapt3_01 opens it and circleTapt3_01PopUp closes it.
     */
    public RelativeLayout
            rootcontainer,
            popUpblackBG,
            popUp,
            circleTapt3_01;
    public ImageView
            refbuttont3_01,
            Plantaegrayt3_01ImgVw,
            AgaricusImgVw,
            AspergillusleftImgVw,
            AspergillusrightImgVw,
            PenicilliumImgVw,
            LichenImgVw;
    public LayoutInflater inflator;
    public ScrollView scroll;
    public Handler scrollHandler;
    /**
     * scrollRunnable scrolls down, and scrollRunnable1 scrolls back up, unlocks scrolling and
     * starts the circle pulse.
     */
    public Runnable scrollRunnable,scrollRunnable1;

    public TextView circleTapt3_01PopUp;

    public CustomViewt3_01(Context context) {
        super(context);

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_01, null);

        // Attached first because the heading lookups below search this view's children.
        addView(rootcontainer);

        ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
        ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);

        ResourceUtil.playAudio("cbse_g09_s02_l07_3_01");

        popUpblackBG = (RelativeLayout)rootcontainer.findViewById(R.id.relblackBG);
        popUp = (RelativeLayout)rootcontainer.findViewById(R.id.relpopupLichen);
        circleTapt3_01 = (RelativeLayout)rootcontainer.findViewById(R.id.relCircletapt3_01);
        circleTapt3_01PopUp = (TextView) rootcontainer.findViewById(R.id.tvCircletappopt3_01);
        scroll = (ScrollView)rootcontainer.findViewById(R.id.scroll1);

        refbuttont3_01=(ImageView)rootcontainer.findViewById(R.id.ivrefbuttont3_01);

        Plantaegrayt3_01ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivPlantaegrayt3_01);
        AgaricusImgVw=(ImageView)rootcontainer.findViewById(R.id.ivAgaricus);
        AspergillusleftImgVw=(ImageView)rootcontainer.findViewById(R.id.ivAspergillusleft);
        AspergillusrightImgVw=(ImageView)rootcontainer.findViewById(R.id.ivAspergillusright);
        PenicilliumImgVw=(ImageView)rootcontainer.findViewById(R.id.ivPenicillium);
        LichenImgVw=(ImageView)rootcontainer.findViewById(R.id.ivLichen);

        ((GradientDrawable) circleTapt3_01.getBackground()).setColor(Color.parseColor("#ffda05"));
        ((GradientDrawable) circleTapt3_01PopUp.getBackground()).setColor(Color.parseColor("#67544e"));

        Plantaegrayt3_01ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_02"));
        AgaricusImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_03"));
        AspergillusleftImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_04"));
        AspergillusrightImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_04"));
        PenicilliumImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_05"));
        LichenImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_01_06"));



        // A Handler made with no argument uses the current thread's Looper, so the view must be
        // built on the UI thread for the posted scroll steps to touch views.
        scrollHandler = new Handler();
        // Returning true consumes every touch, so the user cannot scroll during the automatic
        // tour; scrollRunnable1 swaps in a listener that returns false.
        scroll.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // ObjectAnimator sets ScrollView's scrollY each frame, going from 0 to 540dp over
                // 1000 ms.
                ObjectAnimator anim = ObjectAnimator.ofInt(scroll, "scrollY",
                        new int[]{ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(540)});
                anim.setDuration(1000);
                anim.start();
            }
        };
        // Starting at 1500 ms and lasting 1000 ms, the downward scroll ends around 2500 ms, just
        // as scrollRunnable1 is due.
        scrollHandler.postDelayed(scrollRunnable, 1500);


        scrollRunnable1 = new Runnable() {
            @Override
            public void run() {


                // Starts from 540dp whatever the current position, moving back to the top between
                // about 2500 and 3500 ms.
                ObjectAnimator anim = ObjectAnimator.ofInt(scroll, "scrollY",
                        new int[]{ResourceUtil.getDpAsPixelX(540), ResourceUtil.getDpAsPixelX(0)});
                anim.setDuration(1000);
                anim.start();
                scroll.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                // With an 800 ms offset the pulse starts around 3300 ms after construction, while
                // the scroll back is still finishing.
                ZoomInOutAnimation(circleTapt3_01,800);
            }
        };
        scrollHandler.postDelayed(scrollRunnable1, 2500);

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                // Removing both pending steps stops them from running against views of a destroyed
                // screen.
                scrollHandler.removeCallbacks(scrollRunnable);
                scrollHandler.removeCallbacks(scrollRunnable1);
                CustomViewt3_01.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }


    /**
     * Shrinks the view to nothing around the pixel point (x, y) through the helper with 500 ms,
     * then hides it.
     */
    public void ZoomInAnTRIM1(final View v, int duration, int x, int y) {
        ScaleAnimation a = new ScaleAnimation(1f, 0.0f, 1f, 0.0f, x, y);
        ViewHelper.scaleAnimationOffsetFill(a, 500, true);
        v.startAnimation(a);
        // Adding the listener after startAnimation still catches the end, because the animation
        // only starts on the next draw pass.
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE after the shrink, so the popup is no longer drawn and takes no taps until
                // reopened.
                v.setVisibility(GONE);

            }
        });
    }


    /**
     * Grows the view from zero to full size around the pixel point (x, y) in 400 ms; it is made
     * visible first because a GONE view is not drawn, so no animation would show.
     */
    public void ZoomInOutAnEXPAND1(View v, int duration, int x, int y) {
        v.setVisibility(VISIBLE);

        ScaleAnimation a = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, x, y);
        ViewHelper.scaleAnimationOffsetFill(a, 400, true);
        v.startAnimation(a);
    }


    /**
     * Pulses the view: after offset ms it scales to 1.2 about its centre over 500 ms, then back to
     * 1 over 1000 ms. Duration and listener are set right after startAnimation, which works
     * because the animation has not begun yet.
     */
    public void ZoomInOutAnimation(final View v, int offset) {
        ScaleAnimation in = new ScaleAnimation(
                1f, 1.2f,                // Start and end values for the X axis scaling
                1f, 1.2f,                // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        v.startAnimation(in);
        in.setDuration(500);
        in.setStartOffset(offset);
        in.setInterpolator(new AccelerateDecelerateInterpolator());
        in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation in1 = new ScaleAnimation(
                        1.2f, 1f,                // Start and end values for the X axis scaling
                        1.2f, 1f,                // Start and end values for the Y axis scaling
                        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                        Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
                v.startAnimation(in1);
                in1.setDuration(1000);
                // The circle only becomes clickable here, after the first half of the pulse, so it
                // cannot open the popup during the scroll tour.
                v.setOnClickListener(circleTapt3_01Click);
            }
        });
    }


    /**
     * Opens the popup: shows the backdrop, grows the panel from pixel (400,400), recolours the
     * circle, arms the close text and locks scrolling behind the popup.
     */
    public View.OnClickListener circleTapt3_01Click =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popUpblackBG.setVisibility(VISIBLE);
            ZoomInOutAnEXPAND1(popUp, 500, 400, 400);
            scroll.setOnTouchListener(null);
            ((GradientDrawable)circleTapt3_01.getBackground()).setColor(Color.parseColor("#000000"));
            ((GradientDrawable)circleTapt3_01PopUp.getBackground()).setColor(Color.parseColor("#67544e"));
            circleTapt3_01PopUp.setOnClickListener(circleTapt3_01PopUpClick);
            // With its listener removed, the circle cannot open a second popup while one is
            // showing.
            circleTapt3_01.setOnClickListener(null);
            // Returning true blocks scrolling while the popup is open; the close handler swaps in
            // a listener that returns false.
            scroll.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    };

    /**
     * Closes the popup: the backdrop hides at once while the panel shrinks toward pixel (400,300),
     * the circle gets its starting colour back, and it is re-armed before scrolling is unlocked.
     */
    public View.OnClickListener circleTapt3_01PopUpClick =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popUpblackBG.setVisibility(GONE);
            ((GradientDrawable)circleTapt3_01.getBackground()).setColor(Color.parseColor("#ffda05"));
            ((GradientDrawable)circleTapt3_01PopUp.getBackground()).setColor(Color.parseColor("#000000"));
            ZoomInAnTRIM1(popUp,500,400,300);
            circleTapt3_01.setOnClickListener(circleTapt3_01Click);
            scroll.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    };

}
