/*
 * Plays a timed animation screen that runs entirely from the constructor. It inflates a layout and
 * hides every image and text view with alpha 0. It then loads bitmaps by name through ResourceUtil
 * and schedules every fade, pulse and slide with a start delay measured from construction. Four
 * circle stages follow, starting 3000 ms apart at 5300, 8300, 11300 and 14300 ms; each circle
 * pulses, an arrow fades in, and three labels fade in and slide sideways. The main text closes the
 * sequence at 20 s. The one voice-over starts at construction, and its id lives in a static array
 * that ScreenDestroyHandler sets to null.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc04;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewT2Sc04 extends RelativeLayout {

    public RelativeLayout root;
    public RelativeLayout rootContainer;
    public ImageView CYCLE, butterfly, ARROW2,frogCycle,circleEggImgVw,circleButterflyImgVw,circleLarveImgVw,circlePupaImgVw;
    public ImageView ARROW1,ARROW3,ARROW4;
    public TextView STAGE1,TEXT1,textEgg,STAGE2,TEXT2,textLarva,STAGE3,TEXT3,textPupa,STAGE4,TEXT4,textAdult;
    public TextView MAINTEXT;
    public LayoutInflater mInflater;
    /**
     * Has one element, so index 0 is the only valid index; being static, it is shared by every
     * instance and by ScreenDestroyHandler.
     */
    public static String audioFileIds[] = {"cbse_g08_s02_l09_t02_f4_vo1"};

    public static MediaPlayer mp;

    /**
     * Passes the id at position i straight to ResourceUtil.playAudio; any i other than 0 is
     * outside this one-element array.
     */
    public static void setAudioHandler(int i) {
        ResourceUtil.playAudio(audioFileIds[i]);
    }

    public CustomViewT2Sc04(Context context) {
        super(context);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the tree is not part of this view until the addView call
        // below.
        root = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l09_t02_sc04_activity_main, null);
        rootContainer = (RelativeLayout) findViewById(R.id.rlRootscreen444);

        // Every findViewById lookup after this searches the inflated tree through this layout, so
        // those lookups have to come after the addView call.
        this.addView(root);

        CYCLE = (ImageView) findViewById(R.id.icyclesCREEN4tOPIC2);
        // Each view starts fully transparent; the scheduled alpha animations are the only thing
        // that makes it visible.
        CYCLE.setAlpha(0f);

        butterfly= (ImageView) findViewById(R.id.ibutterfly);
        butterfly.setAlpha(0f);

        ARROW2= (ImageView) findViewById(R.id.iarr2);

        frogCycle = (ImageView) findViewById(R.id.icycleFROGSC4);
        frogCycle.setAlpha(0f);

        circleEggImgVw = (ImageView) findViewById(R.id.icircleEgg);
        circleEggImgVw.setAlpha(0f);

        circleButterflyImgVw = (ImageView) findViewById(R.id.icircleButterfly);
        circleButterflyImgVw.setAlpha(0f);

        circleLarveImgVw = (ImageView) findViewById(R.id.icircleLarva);
        circleLarveImgVw.setAlpha(0f);

        circlePupaImgVw = (ImageView) findViewById(R.id.icirclePupa);
        circlePupaImgVw.setAlpha(0f);

        ARROW2 = (ImageView) findViewById(R.id.iarr2);
        ARROW2.setAlpha(0f);

        ARROW1= (ImageView) findViewById(R.id.iarr1);
        ARROW1.setAlpha(0f);

        ARROW3= (ImageView) findViewById(R.id.iarr3);
        ARROW3.setAlpha(0f);

        ARROW4= (ImageView) findViewById(R.id.iarr4);
        ARROW4.setAlpha(0f);

        STAGE1= (TextView) findViewById(R.id.t111STAGE);
        STAGE1.setAlpha(0);

        TEXT1= (TextView) findViewById(R.id.t111);
        TEXT1.setAlpha(0);

        textEgg= (TextView) findViewById(R.id.t111EGGE);
        textEgg.setAlpha(0);

        STAGE2= (TextView) findViewById(R.id.t222STAGE);
        STAGE2.setAlpha(0);

        TEXT2= (TextView) findViewById(R.id.t222);
        TEXT2.setAlpha(0);

        textLarva= (TextView) findViewById(R.id.t222LARVA);
        textLarva.setAlpha(0);

        STAGE3= (TextView) findViewById(R.id.t333STAGE);
        STAGE3.setAlpha(0);

        TEXT3= (TextView) findViewById(R.id.t333);
        TEXT3.setAlpha(0);

        textPupa= (TextView) findViewById(R.id.t333PUPA);
        textPupa.setAlpha(0);

        STAGE4= (TextView) findViewById(R.id.t444STAGE);
        STAGE4.setAlpha(0);

        TEXT4= (TextView) findViewById(R.id.t444);
        TEXT4.setAlpha(0);

        textAdult= (TextView) findViewById(R.id.t444ADULT);
        textAdult.setAlpha(0);
        
        MAINTEXT= (TextView) findViewById(R.id.tmaintext);
        MAINTEXT.setAlpha(0);

        // Images are set in code from PNG names rather than from the layout, so all of them must
        // load before any fade begins.
        CYCLE.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_01"));
        butterfly.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_10"));
        ARROW1.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_02"));
        ARROW2.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_03"));
        ARROW3.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_05"));
        ARROW4.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_04"));
        circleButterflyImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_07"));
        circleEggImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_06"));
        circleLarveImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_09"));
        circlePupaImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_04_08"));
        frogCycle.setImageBitmap(ResourceUtil.getPngBitmap("t2_13_02"));


        // The frog cycle appears at 300 ms and vanishes at 3800 ms, just as CYCLE and butterfly
        // start a 1000 ms fade-in, so they take its place.
        runAnimationFade(frogCycle, "alpha", 0f, 1f, 50, 300);
        runAnimationFade(frogCycle, "alpha", 1f, 0f, 50, 3800);

        runAnimationFade(CYCLE, "alpha", 0f, 1f, 1000, 3800);
        runAnimationFade(butterfly, "alpha", 0f, 1f, 1000, 3800);
        
        // Stage pattern, stage 1: the circle appears at 5300 ms and pulses 200 ms later. The arrow
        // fades in over 3000 ms from 6500 ms. The labels show at 7000 ms and finish sliding at
        // 8000 ms.
        runAnimationFade(circleEggImgVw, "alpha", 0f, 1f, 50, 5300);
        // The second argument is a start offset, so the grow runs from 5500 to 6000 ms and the
        // shrink from 6000 to 7000 ms.
        ZoomInOutAnimation(circleEggImgVw,5500);
        runAnimationFade(ARROW2, "alpha", 0f, 1f, 3000, 6500);
        runAnimationFade(STAGE1, "alpha", 0f, 1f, 50, 7000);
        runAnimationFade(TEXT1, "alpha", 0f, 1f, 50, 7000);
        runAnimationFade(textEgg, "alpha", 0f, 1f, 50, 7000);
        // Each label moves by a small fixed amount: STAGE1 goes from the pixel value for 777 dp to
        // that for 767, TEXT1 from 825 to 815, and textEgg from 775 to 765.
        runAnimationText(STAGE1, TEXT1, textEgg, 1000, 7000, ResourceUtil.getDpAsPixelX(777),
                ResourceUtil.getDpAsPixelX(767), ResourceUtil.getDpAsPixelX(825), ResourceUtil.getDpAsPixelX(815),
                ResourceUtil.getDpAsPixelX(775), ResourceUtil.getDpAsPixelX(765));
        //last text animation end: 8s
        runAnimationFade(circleLarveImgVw, "alpha", 0f, 1f, 50, 8300);
        ZoomInOutAnimation(circleLarveImgVw,8500);
        // This arrow fades in over 2000 ms, starting together with the larva circle's pulse at
        // 8500 ms.
        runAnimationFade(ARROW3, "alpha", 0f, 1f, 2000, 8500);
        runAnimationFade(STAGE2, "alpha", 0f, 1f, 50, 10000);
        runAnimationFade(TEXT2, "alpha", 0f, 1f, 50, 10000);
        runAnimationFade(textLarva, "alpha", 0f, 1f, 50, 10000);
        runAnimationText(STAGE2, TEXT2, textLarva, 1000, 10000, ResourceUtil.getDpAsPixelX(835),
                ResourceUtil.getDpAsPixelX(825), ResourceUtil.getDpAsPixelX(890), ResourceUtil.getDpAsPixelX(880),
                ResourceUtil.getDpAsPixelX(831), ResourceUtil.getDpAsPixelX(821));

        //last text animation end: 11s
        runAnimationFade(circlePupaImgVw, "alpha", 0f, 1f, 50, 11300);
        ZoomInOutAnimation(circlePupaImgVw,11500);
        runAnimationFade(ARROW4, "alpha", 0f, 1f, 2000, 11500);
        runAnimationFade(STAGE3, "alpha", 0f, 1f, 50, 13000);
        runAnimationFade(TEXT3, "alpha", 0f, 1f, 50, 13000);
        runAnimationFade(textPupa, "alpha", 0f, 1f, 50, 13000);
        // Stage 3 moves the other way: each X rises, for example STAGE3 goes from 485 dp to 498
        // dp.
        runAnimationText(STAGE3, TEXT3, textPupa, 1000, 13000, ResourceUtil.getDpAsPixelX(485),
                ResourceUtil.getDpAsPixelX(498), ResourceUtil.getDpAsPixelX(548), ResourceUtil.getDpAsPixelX(558),
                ResourceUtil.getDpAsPixelX(480), ResourceUtil.getDpAsPixelX(494));

        // Last stage: the circle appears at 14300 ms and its labels finish sliding at 17000 ms,
        // two seconds before the main text starts.
        runAnimationFade(circleButterflyImgVw, "alpha", 0f, 1f, 50, 14300);
        ZoomInOutAnimation(circleButterflyImgVw,14500);
        runAnimationFade(ARROW1, "alpha", 0f, 1f, 2000, 14500);
        runAnimationFade(STAGE4, "alpha", 0f, 1f, 50, 16000);
        runAnimationFade(TEXT4, "alpha", 0f, 1f, 50, 16000);
        runAnimationFade(textAdult, "alpha", 0f, 1f, 50, 16000);
        runAnimationText(STAGE4, TEXT4, textAdult, 1000, 16000, ResourceUtil.getDpAsPixelX(400),
                ResourceUtil.getDpAsPixelX(413), ResourceUtil.getDpAsPixelX(460), ResourceUtil.getDpAsPixelX(472),
                ResourceUtil.getDpAsPixelX(390), ResourceUtil.getDpAsPixelX(403));

        //last main text alpha and position animation end: 20s
        AnimatorSet animatorSet = new AnimatorSet();
        // Two play calls with no before, after or with between them, so the fade and the Y move
        // start together and share the duration and delay set below.
        animatorSet.play(ObjectAnimator.ofFloat(MAINTEXT, "alpha", 0f,1f));
        animatorSet.play(ObjectAnimator.ofFloat(MAINTEXT, "Y", ResourceUtil.getDpAsPixelX(0),ResourceUtil.getDpAsPixelX(50)));
        animatorSet.setDuration(1000);
        // 19000 ms delay plus 1000 ms duration ends at 20 s, as the comment above notes.
        animatorSet.setStartDelay(19000);
        animatorSet.start();


        // Audio starts when the view is constructed, while the animations are still waiting on
        // their delays.
        playAssociatedComponents(0);
        ResourceUtil.forceGcAndNotify();
    }



    /**
     * Grows the view to 1.2 times its size around its own centre over 500 ms, after waiting for
     * the given offset. The listener then starts a 1000 ms shrink back to 1.0. Despite its name,
     * the duration argument is only the start offset.
     */
    public void ZoomInOutAnimation(View v,int duration) {
        final View target = v;
        ScaleAnimation anim = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        target.startAnimation(anim);
        anim.setDuration(500);
        anim.setStartOffset(duration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A fresh animation is started from onAnimationEnd, so the shrink always begins
                // right where the grow stopped, at 1.2.
                ScaleAnimation anim = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF,
                        0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

                target.startAnimation(anim);
                anim.setDuration(1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Only 0 plays audio; any other value does nothing.
     */
    public void playAssociatedComponents(int i) {
        if (i == 0) {
            setAudioHandler(0);
        }
    }

    /**
     * Always animates the alpha property from alphaA to alphaB. Both times are in milliseconds
     * from this call, which is why every delay in the constructor counts from construction.
     */
    public void runAnimationFade(View view, String fadeReference, float alphaA, float alphaB, int duration, int startDelay) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(view, "alpha", alphaA, alphaB));
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();

    }

    /**
     * Each view gets its own X start and end, but all three share one duration and one delay; the
     * values arrive already in pixels.
     */
    public void runAnimationText(View view1,View view2,View view3, int duration, int startDelay, float dpXA1, float dpXA2, float dpXB1, float dpXB2, float dpXC1, float dpXC2) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator temp1	= ObjectAnimator.ofFloat(view1, "X", dpXA1,dpXA2);
        ObjectAnimator temp2	= ObjectAnimator.ofFloat(view2, "X", dpXB1,dpXB2);
        ObjectAnimator temp3	= ObjectAnimator.ofFloat(view3, "X", dpXC1,dpXC2);

        // Chaining with() makes the three X moves start at the same instant, so the labels slide
        // as one group.
        animatorSet.play(temp1).with(temp2).with(temp3);

        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }
}
