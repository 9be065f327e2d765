/*
 * Builds an animated screen from an inflated layout: the constructor looks up the views, gives
 * them bitmaps and circle colours, and builds an extra circle labelled "O" that stays hidden and
 * detached. An audio clip plays first, and the tuning fork image gets its click listener only in
 * the clip's completion callback. A click fades the fork and ear out and the frame view in. When
 * that fade ends, runFrameAnimation plays the bitmap sequence and starts a timed run of fades and
 * a horizontal scale. Later callbacks read the view fields that the constructor fills, so
 * construction must finish before any of them runs.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc03;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Extends DisposableRelativeLayout, whose disposeAll is called from the screen-destroy listener
 * set up in the constructor.
 */
public class CustomViewST1_2 extends DisposableRelativeLayout {

    /**
     * Kept as fields because the click handler and the animation callbacks use these views long
     * after the constructor returns.
     */
    public LayoutInflater inflator;
    public RelativeLayout rootcontainer ;

    public RelativeLayout botInstructionRel ;
    public RelativeLayout circle1Rel ;
    public RelativeLayout circle2Rel ;
    public RelativeLayout circle3Rel ;
    public RelativeLayout circle4Rel ;
    public RelativeLayout circle5Rel ;
    public RelativeLayout circle6Rel ;
    public RelativeLayout circle7Rel ;
    public RelativeLayout leftLayoutRel ;
    public MediaPlayer mp;

    public ImageView arrow1ImgVw ;
    public ImageView arrow2ImgVw ;
    public ImageView arrow3ImgVw ;
    public ImageView arrow4ImgVw ;
    public ImageView graphImgVw ;
    public ImageView graphLineImgVw ;
    public ImageView maskImgVw ;
    public ImageView frameViewT1_2 ;
    public ImageView tuningforkImgVw;
    public ImageView ivxcurveT1_2;
    public ImageView earImgVw;

    public RelativeLayout relmask1curveT1_2;
    public RelativeLayout linemaskcurveT1_2;
    public View graphView;

    public TextView text1TxtVw;
    public TextView text2TxtVw;
    public TextView text3TxtVw;
    public TextView text4TxtVw;
    public TextView timeTextVwT1_2;
    public TextView pressureTextVwT1_2;

    public ImageView square1ImgVw;
    public ImageView square2ImgVw;
    public ImageView square3ImgVw;
    public ImageView square4ImgVw;


    public RelativeLayout circleOrange;
    public TextView circleTexTOrange;

    public int myColorrA = 0xFFcf5d7f;
    /**
     * Fourteen frames, loaded when the instance is built, before the constructor body runs; array
     * order is play order, so at 300 ms a frame the sequence lasts 4200 ms.
     */
    public Bitmap[] myBitmap = {ResourceUtil.getPngBitmap("t1_1_a1"), ResourceUtil.getPngBitmap("t1_1_a2"), ResourceUtil.getPngBitmap("t1_1_a3"), ResourceUtil.getPngBitmap("t1_1_a4"),
            ResourceUtil.getPngBitmap("t1_1_a5"), ResourceUtil.getPngBitmap("t1_1_a6"), ResourceUtil.getPngBitmap("t1_1_a7"), ResourceUtil.getPngBitmap("t1_1_a8"), ResourceUtil.getPngBitmap("t1_1_a9"),
            ResourceUtil.getPngBitmap("t1_1_a10"), ResourceUtil.getPngBitmap("t1_1_a11"), ResourceUtil.getPngBitmap("t1_1_a12"), ResourceUtil.getPngBitmap("t1_1_a13"), ResourceUtil.getPngBitmap("t1_1_a14"),};


    public CustomViewST1_2(Context context) {
        super(context);

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root element's layout_ attributes are not applied;
        // addView below then gives it default layout params.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l12_t01_t1_2new, null);
        leftLayoutRel = (RelativeLayout) rootcontainer.findViewById(R.id.relleftt1_2);
        this.addView(rootcontainer);
        botInstructionRel = (RelativeLayout) rootcontainer.findViewById(R.id.relbotinstruction);
        circle1Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relcircle1T1_2);
        circle2Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relcircle2T1_2);
        circle3Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relcircle3T1_2);
        circle4Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relcircle4T1_2);
        circle5Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relcircle5T1_2);
        circle6Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relcircle6T1_2);
        circle7Rel = (RelativeLayout) rootcontainer.findViewById(R.id.relcircle7T1_2);


        relmask1curveT1_2 = (RelativeLayout) rootcontainer.findViewById(R.id.relmask1curveT1_2);
        maskImgVw = (ImageView) rootcontainer.findViewById(R.id.ivxylinemaskingT1_2);
        maskImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_2_a2"));

        linemaskcurveT1_2 = (RelativeLayout) rootcontainer.findViewById(R.id.linemaskcurveT1_2);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(390), ResourceUtil.getPixelsForDpX(86));
        lp.setMargins(ResourceUtil.getDpAsPixelX(134), ResourceUtil.getPixelsForDpX(304), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0));
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(467), ResourceUtil.getPixelsForDpX(4));
        lp2.setMargins(ResourceUtil.getDpAsPixelX(0), ResourceUtil.getPixelsForDpX(38), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0));

        arrow1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrow1T1_2);
        arrow3ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrow3T1_2);
        arrow3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_2_a6"));

        ivxcurveT1_2= (ImageView) rootcontainer.findViewById(R.id.ivxcurveT1_2);

        arrow2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrow2T1_2);
        arrow4ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivarrow4T1_2);
        graphImgVw = (ImageView) rootcontainer.findViewById(R.id.ivgarph1T1_2);
        graphImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_2_a12"));

        arrow1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_2_a6"));
        arrow2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_2_a5"));
        arrow4ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_2_a5"));

        // Each circle's background must be a GradientDrawable, or the cast throws
        // ClassCastException. Circles 1, 4 and 5 share one colour, 2, 3 and 6 another, and circle
        // 7 takes the same colour as circleOrange.
        GradientDrawable gradientDrawable1 = (GradientDrawable)circle1Rel.getBackground();
        gradientDrawable1.setColor(Color.parseColor("#f04f1b"));
        GradientDrawable gradientDrawable2 = (GradientDrawable)circle5Rel.getBackground();
        gradientDrawable2.setColor(Color.parseColor("#f04f1b"));
        GradientDrawable gradientDrawable3 = (GradientDrawable)circle2Rel.getBackground();
        gradientDrawable3.setColor(Color.parseColor("#4d913a"));
        GradientDrawable gradientDrawable4 = (GradientDrawable)circle6Rel.getBackground();
        gradientDrawable4.setColor(Color.parseColor("#4d913a"));
        GradientDrawable gradientDrawable5 = (GradientDrawable)circle3Rel.getBackground();
        gradientDrawable5.setColor(Color.parseColor("#4d913a"));
        GradientDrawable gradientDrawable6 = (GradientDrawable)circle4Rel.getBackground();
        gradientDrawable6.setColor(Color.parseColor("#f04f1b"));
        GradientDrawable gradientDrawable7 = (GradientDrawable)circle7Rel.getBackground();
        gradientDrawable7.setColor(Color.parseColor("#ff9900"));

        // A 20 x 20 dp box, placed 124 dp from the left and 332 from the top of rootcontainer once
        // circleOrange is added there.
        RelativeLayout.LayoutParams lparamsOrange = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(20), ResourceUtil.getDpAsPixelX(20));
        lparamsOrange.setMargins(ResourceUtil.getDpAsPixelX(124), ResourceUtil.getPixelsForDpX(332), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0));

        frameViewT1_2 = (ImageView) rootcontainer.findViewById(R.id.ivframeT1_2);
        tuningforkImgVw = (ImageView) rootcontainer.findViewById(R.id.ivtuningforkT1_2);
        earImgVw = (ImageView) rootcontainer.findViewById(R.id.ivearT1_2);
        graphLineImgVw = (ImageView) rootcontainer.findViewById(R.id.ivxylineT1_2);
        tuningforkImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_2_a7"));
        earImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_2_a10"));
        graphLineImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_2_a2"));

        text1TxtVw = (TextView) rootcontainer.findViewById(R.id.tvtext1);
        text2TxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtext2);
        text3TxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtext3);
        text4TxtVw  = (TextView) rootcontainer.findViewById(R.id.tvtext4);
        timeTextVwT1_2 = (TextView) rootcontainer.findViewById(R.id.tvTimet1_2);
        pressureTextVwT1_2 = (TextView) rootcontainer.findViewById(R.id.tvPressuret1_2);

        square1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivsquare1);
        square2ImgVw  = (ImageView) rootcontainer.findViewById(R.id.ivsquare2);
        square3ImgVw  = (ImageView) rootcontainer.findViewById(R.id.ivsquare3);
        square4ImgVw  = (ImageView) rootcontainer.findViewById(R.id.ivsquare4);

        // Wraps the "O" label and moves it 6 dp right inside the circle.
        RelativeLayout.LayoutParams lparamsOrangeTxt = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lparamsOrangeTxt.setMargins(ResourceUtil.getDpAsPixelX(6), ResourceUtil.getPixelsForDpX(0), ResourceUtil.getDpAsPixelX(0), ResourceUtil.getDpAsPixelX(0));

        // Built in code and hidden; it is attached to rootcontainer only inside runFrameAnimation.
        circleOrange = new RelativeLayout(context);
        circleOrange.setBackgroundResource(R.drawable.circle);
        circleOrange.setLayoutParams(lparamsOrange);

        circleTexTOrange = new TextView(context);
        circleTexTOrange.setLayoutParams(lparamsOrangeTxt);

        // R.drawable.circle must inflate to a GradientDrawable for this cast and setColor to work.
        GradientDrawable gradientDrawable = (GradientDrawable) circleOrange.getBackground();
        gradientDrawable.setColor(Color.parseColor("#ff9900"));
        circleTexTOrange.setText("O");
        circleTexTOrange.setTextColor(Color.BLACK);
        circleOrange.addView(circleTexTOrange);
        circleOrange.setVisibility(INVISIBLE);

        // The fork stays without a click listener until the clip completes, so the sequence cannot
        // start while the audio plays.
        ResourceUtil.playAudio("cbse_g09_s02_l12_1_2", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                tuningforkImgVw.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flag 2 makes the frame fade-in trigger runFrameAnimation when it ends;
                        // flag 0 on the fork and ear leaves their visibility alone, so they end at
                        // alpha 0 and stay VISIBLE.
                        runAnimationFade(frameViewT1_2, 0.0f, 1.0f, 200, 200, 2);
                        runAnimationFade(tuningforkImgVw, 1.0f, 0, 200, 200, 0);
                        runAnimationFade(earImgVw, 1.0f, 0, 200, 200, 0);
                        // Blocks a second run: runFrameAnimation would add circleOrange to
                        // rootcontainer again, and addView rejects a child that already has a
                        // parent.
                        tuningforkImgVw.setClickable(false);
                    }

                });
            }
        });
        // On screen destroy, the views are disposed and the shared media player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }



    // Sine sampled over 5*PI across C steps, scaled by B and shifted up by B
    public int getNormalizedSine(int A, int B, int C) {

        // The result runs from 0 to 2B: A = 0 gives B, and A = C/10 gives sin(PI/2) = 1, so 2B.
        // The cast truncates, so with B = 40, a sine of 0.5 gives 60. If C is 0, the division
        // gives infinity, the sine is NaN, and the cast returns 0.
        double res = Math.sin((double)A * (15.707963267948966 / (double)C));
        return (int) ((res*(double)B) + (B));
    }
    /**
     * Fades v from alpha alphaX to alphaY over duration ms after delay ms. Flag a chooses extra
     * steps: 1 shows the view and zeroes its alpha before the fade, 2 starts the frame sequence on
     * frameViewT1_2 when the fade ends, and any other value does neither.
     */
    public void runAnimationFade(final View v, float alphaX, float alphaY, int duration, int delay, final int a) {

        // Makes a view that the layout hides visible, starting at alpha 0, so it does not flash at
        // full opacity before the delayed fade begins.
        if(a==1){
            v.setVisibility(View.VISIBLE);
            v.setAlpha(0f);
        }

        AnimatorSet animatorSet1    = new AnimatorSet();

        animatorSet1.play(ObjectAnimator.ofFloat(v, "alpha", alphaX, alphaY));
        animatorSet1.setDuration(duration);
        animatorSet1.setStartDelay(delay);
        animatorSet1.start();

        // Added after start() but still in time, because the set only runs on later frames, after
        // delay plus duration.
        animatorSet1.addListener(new Animator.AnimatorListener() {



            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // With flag 2 the view is made visible again after the fade, and the frame
                // sequence starts 500 ms later at 300 ms a frame.
                if(a == 2) {
                    v.setVisibility(View.VISIBLE);
                    runFrameAnimation(frameViewT1_2, myBitmap, 300, 500);
                }




            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }


    /**
     * Builds one AnimationDrawable from the bitmaps, each shown TimePerFrame ms. After delay ms it
     * starts the drawable on view and launches the rest of the screen's timed reveals.
     */
    public void runFrameAnimation(final ImageView view, final Bitmap myBitmap[], final int TimePerFrame, final int delay)
    {
        //For sequencing frames like running frame animations
        final AnimationDrawable frameAnimation = new AnimationDrawable();


        // An empty array yields an animation with no frames; frame order follows the array index.
        for(int i=0;i<myBitmap.length; i++)
            frameAnimation.addFrame(new BitmapDrawable(getResources(), myBitmap[i] ), TimePerFrame);

        // One-shot plays the sequence once and stops on its last frame.
        frameAnimation.setOneShot(true);
        view.setBackground(frameAnimation);
        // The Handler binds to the calling thread's looper; this runs from an animator callback on
        // the UI thread, so the delayed code also runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ResourceUtil.setBackgroundCompat(view, frameAnimation);
                // Posting puts start() on the view's message queue, so it runs after the
                // background has been set on the view.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        frameAnimation.start();
                        // Delays count from this moment, in ms. Squares and labels appear at 500,
                        // 1000, 1500 and 2000. Arrow and circle pairs appear in the order 1 at
                        // 1200, 2 at 2000, 4 and 6 at 3000, then 3 and 5 at 3400.
                        runAnimationFade(graphLineImgVw, 0.0f, 1.0f, 100, 100,1);
                        // Shrinks the mask horizontally around the given pivot, uncovering the
                        // curve underneath as it collapses.
                        scaleView(relmask1curveT1_2, 100, ResourceUtil.getDpAsPixelX(390), ResourceUtil.getDpAsPixelX(98));

                        // Runs only once per instance, because the fork stops taking clicks after
                        // its first click.
                        rootcontainer.addView(circleOrange);
                        runAnimationFade(ivxcurveT1_2, 0.0f, 1.0f, 500, 1000,1);
                        runAnimationFade(linemaskcurveT1_2, 0.0f, 1.0f, 500, 100,1);
                        runAnimationFade(circle7Rel, 0.0f, 1.0f, 500, 1000,1);


                        runAnimationFade(arrow1ImgVw, 0.0f, 1.0f, 500, 1200,1);
                        runAnimationFade(circle1Rel, 0.0f, 1.0f, 500, 1200,1);
                        runAnimationFade(arrow3ImgVw, 0.0f, 1.0f, 500, 3400,1);
                        runAnimationFade(circle5Rel, 0.0f, 1.0f, 500, 3400,1);
                        runAnimationFade(arrow4ImgVw, 0.0f, 1.0f, 500, 3000,1);
                        runAnimationFade(circle6Rel, 0.0f, 1.0f, 500, 3000,1);
                        runAnimationFade(arrow2ImgVw, 0.0f, 1.0f, 500, 2000,1);
                        runAnimationFade(circle2Rel, 0.0f, 1.0f, 500, 2000,1);
                        runAnimationFade(botInstructionRel, 0.0f, 1.0f, 500, 700, 1);
                        runAnimationFade(timeTextVwT1_2 , 0.0f, 1.0f, 500, 1000,1);
                        runAnimationFade(pressureTextVwT1_2  , 0.0f, 1.0f, 500, 700,1);
                        runAnimationFade(square1ImgVw , 0.0f, 1.0f, 500, 500,1);
                        // Labels use flag 0 and fade from 0.2, so they keep their layout
                        // visibility and only brighten.
                        runAnimationFade(text1TxtVw , 0.2f, 1.0f, 500, 500,0);
                        runAnimationFade(square2ImgVw , 0.0f, 1.0f, 500, 1000,1);
                        runAnimationFade(text2TxtVw , 0.2f, 1.0f, 500, 1000,0);
                        runAnimationFade(square3ImgVw , 0.0f, 1.0f, 500, 1500,1);
                        runAnimationFade(text3TxtVw , 0.2f, 1.0f, 500, 1500,0);
                        runAnimationFade(square4ImgVw , 0.0f, 1.0f, 500, 2000,1);
                        runAnimationFade(text4TxtVw , 0.2f, 1.0f, 500, 2000,0);




                    }
                });
            }
        }, delay);
    }

    /**
     * Shrinks v horizontally from full width to zero while its height stays the same, then hides
     * linemaskcurveT1_2 when the animation ends.
     */
    public void scaleView(View v, int duration, int posX, int posY) {
        // With this constructor the pivot values are absolute pixels within v, so the width
        // collapses toward x = posX.
        ScaleAnimation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, posX,posY);
        anim.setDuration(4000);
        ViewHelper.scaleAnimationOffsetFill(anim, 500, true);
        v.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the separate line mask layout, not v itself.
                linemaskcurveT1_2.setVisibility(View.INVISIBLE);
            }
        });

    }



    private class MyCoords
    {
        public float pX;
        public float pY;
        public MyCoords (float px, float py)
        {
            this.pX=px;
            this.pY=py;
        }
    }
}
