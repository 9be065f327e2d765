/*
 * Builds one timed lesson screen. It inflates a layout, looks up its panels, and gives them
 * rounded backgrounds that change when pressed. Every entrance, fade and slide is then scheduled
 * by start offsets counted from construction, from 6.1 s to 21.4 s. Two audio clips play back to
 * back, and a screen-destroy listener disposes the views and releases the media player. A view
 * runs only one animation at a time, so effects meant for the same view are combined into an
 * AnimationSet before starting.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc04;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public LayoutInflater mInflater;
    public RelativeLayout rootContainer, firstGraphLayout;
    public ImageView firstGrImageView, secongGrImageView, carpet2RLayout;
    public TextView sppedTView;
    public RelativeLayout carpet1RLayout;
    public RelativeLayout ice1RLayout;
    public TextView carpet1TView1;
    public TextView ice1TView1;
    public RelativeLayout speedTxtLayout;
    public RelativeLayout tiltingTxtLayout, tilting_carpetLayout, tilting_iceLayout;
    public RelativeLayout appliedforcTxtLayout, moreForce_carpetLayout, lessForce_iceLayout;


    public CustomView(Context context) {
        super(context);

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the root's XML layout attributes are not turned into layout params;
        // addView then attaches it to this view.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l12_t01_sc04, null);
        this.addView(rootContainer);



        firstGraphLayout = (RelativeLayout) rootContainer.findViewById(R.id.first_graph);
        firstGrImageView = (ImageView) rootContainer.findViewById(R.id.firstBar);
        secongGrImageView = (ImageView) rootContainer.findViewById(R.id.secondBar);

        carpet1RLayout = (RelativeLayout) rootContainer.findViewById(R.id.carpet1);
        // Every panel background is white while pressed and shows one shared colour per group of
        // panels otherwise.
        carpet1RLayout.setBackground(convertColorIntoBitmap("#ffffff","#0a5d95"));

        ice1RLayout = (RelativeLayout) rootContainer.findViewById(R.id.ice1);
        ice1RLayout.setBackground(convertColorIntoBitmap("#ffffff","#0a5d95"));

        firstGrImageView.setImageBitmap(ResourceUtil.getPngBitmap("bar1"));
        secongGrImageView.setImageBitmap(ResourceUtil.getPngBitmap("bar2"));

        sppedTView = (TextView) rootContainer.findViewById(R.id.speed);

        carpet1TView1 = (TextView) rootContainer.findViewById(R.id.carpetText11);
        ice1TView1 = (TextView) rootContainer.findViewById(R.id.iceText11);

        speedTxtLayout = (RelativeLayout) rootContainer.findViewById(R.id.speedTxtLayout);
        speedTxtLayout.setBackground(convertColorIntoBitmap("#ffffff","#0a5d95"));

        tiltingTxtLayout = (RelativeLayout) rootContainer.findViewById(R.id.tiltingTxtLayout);
        tiltingTxtLayout.setBackground(convertColorIntoBitmap("#ffffff","#117b66"));

        tilting_carpetLayout = (RelativeLayout) rootContainer.findViewById(R.id.tilting_carpetLayout);
        tilting_carpetLayout.setBackground(convertColorIntoBitmap("#ffffff","#117b66"));

        tilting_iceLayout = (RelativeLayout) rootContainer.findViewById(R.id.tilting_iceLayout);
        tilting_iceLayout.setBackground(convertColorIntoBitmap("#ffffff","#117b66"));

        appliedforcTxtLayout = (RelativeLayout) rootContainer.findViewById(R.id.appliedforcTxtLayout);
        appliedforcTxtLayout.setBackground(convertColorIntoBitmap("#ffffff","#B24A7D"));

        moreForce_carpetLayout = (RelativeLayout) rootContainer.findViewById(R.id.moreForce_carpetLayout);
        moreForce_carpetLayout.setBackground(convertColorIntoBitmap("#ffffff","#B24A7D"));

        lessForce_iceLayout = (RelativeLayout) rootContainer.findViewById(R.id.lessForce_iceLayout);
        lessForce_iceLayout.setBackground(convertColorIntoBitmap("#ffffff","#B24A7D"));

        startFirstGraphAnimation();
        startSecondGraphAnimation();

        // The second clip is started from the first clip's completion callback, so it plays only
        // after the first one finishes.
        ResourceUtil.playAudio("cbse_g08_s02_l12_t01_sc04", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ResourceUtil.playAudio("cbse_g08_s02_l12_t01_sc04a");
            }
        });

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                CustomView.this.disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }



    /**
     * setFillAfter keeps the final alpha when the fade ends, instead of letting the view snap back
     * to its original alpha.
     */
    private void alfaAnimation(View view, float alpha_from, float alpha_to, int duration, int startOffset)
    {
        AlphaAnimation animation1 = new AlphaAnimation(alpha_from, alpha_to);
        animation1.setDuration(duration);
        animation1.setStartOffset(startOffset);
        animation1.setFillAfter(true);
        view.startAnimation(animation1);
    }

    /**
     * Grows a two-child layout's height in dp in two 500 ms stages. Called with off_st_height 0,
     * it waits 12 s, grows from 0 to trans_y dp while fading child 1 in, then chains itself with
     * (35, 35). That second stage grows the height from 35 to 70 dp, slides child 1 down by up to
     * 35 dp, and fades child 2 in while moving it from −35 dp to 0. The layout needs at least two
     * children, because getChildAt returns null otherwise.
     */
    @SuppressLint("NewApi")
    public static Animation expand(final RelativeLayout v, final int off_st_height, final int trans_y) {
        final View text1 = v.getChildAt(1);
        final View text2 = v.getChildAt(0);

        if (off_st_height == 0) {
            text1.setAlpha(0f);
        } else {
            text1.setAlpha(1f);
            text2.setAlpha(0f);
            text2.setY(ResourceUtil.getDpAsPixelX(-35));
        }

        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {

            @SuppressLint("NewApi")
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // In the second stage at interpolatedTime 0.5, dp = 17, the height is 52 dp, child
                // 1 sits at 17 dp, and child 2 sits at −18 dp with alpha 0.5. The
                // anticipate-overshoot interpolator can push time below 0 and above 1, so the
                // height briefly dips under 35 dp and passes 70 dp.
                int dp = (int) (trans_y * interpolatedTime);
                v.getLayoutParams().height = (ResourceUtil.getDpAsPixelX(off_st_height + dp));

                if (off_st_height != 0) {
                    text1.setY(ResourceUtil.getDpAsPixelX(dp));
                    text2.setAlpha(1f * interpolatedTime);
                    text2.setY(ResourceUtil.getDpAsPixelX((35 - dp) * -1));
                }
                if (off_st_height == 0) text1.setAlpha(1f * interpolatedTime);
                // A change to layoutParams.height takes effect only on a layout pass, so layout is
                // requested on every frame.
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        if (off_st_height == 0) {
            final RelativeLayout container = v;
            // Once the first expansion ends, run the second stage
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The second stage starts from this callback, so its 6.8 s offset counts from
                    // the end of the first stage. The first stage runs from 12.0 to 12.5 s and the
                    // second from 19.3 to 19.8 s.
                    container.startAnimation(expand(container, 35, 35));
                }
            });
        }

        if (off_st_height == 0) a.setStartOffset(12000);
        else {
            a.setStartOffset(6800);
            a.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        }

        a.setDuration(500);
        return a;
    }

    private void scalAnimation(View view, int duration, int startOffset)
    {
    }

    /**
     * Plays a scale and a translate together on one view, each with its own duration and start
     * offset; translation values are in dp and are converted to pixels. The four-argument
     * ScaleAnimation pivots at the view's top-left corner, so a Y scale from 0 grows the view
     * downward from its top edge.
     */
    private void scaleTrans(View view, float scaleFromX, float scaleToX, float scaleFromY, float scaleToY, int scaleDuration, int scaleStartOffset, int translateFromX, int translateToX, int translateFromY, int translateToY, int translateDuration, int translateStartOffset)
    {
        int pixelFromX = ResourceUtil.getDpAsPixelX(translateFromX);
        int pixelToX = ResourceUtil.getDpAsPixelX(translateToX);

        int pixelFromY = ResourceUtil.getDpAsPixelX(translateFromY);
        int pixelToY = ResourceUtil.getDpAsPixelX(translateToY);

        ScaleAnimation animation1 = new ScaleAnimation(scaleFromX, scaleToX, scaleFromY, scaleToY);
        animation1.setStartOffset(scaleStartOffset);
        animation1.setDuration(scaleDuration);

        TranslateAnimation animation2 = new TranslateAnimation(pixelFromX, pixelToX, pixelFromY, pixelToY);
        animation2.setStartOffset(translateStartOffset);
        animation2.setDuration(translateDuration);

        view.setVisibility(View.VISIBLE);
        // Passing false lets each child keep its own interpolator, and fillAfter on the set holds
        // the final scale and offset once both finish.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(true);
        set.addAnimation(animation1);
        set.addAnimation(animation2);
        view.startAnimation(set);

    }

    /**
     * Reveals the carpet panel at 6.1 s and the ice panel at 7.9 s by growing each from zero
     * height over 200 ms. It then fades the whole first graph out from 9.3 s over 600 ms and keeps
     * it hidden.
     */
    private void startFirstGraphAnimation() {

        ScaleAnimation scaleAnimationCarpet1 = new ScaleAnimation(
                1.0f, 1.0f, 0.0f, 1.0f
        );
        scaleAnimationCarpet1.setDuration(200);
        scaleAnimationCarpet1.setStartOffset(6100);
        carpet1RLayout.setVisibility(View.VISIBLE);
        carpet1RLayout.startAnimation(scaleAnimationCarpet1);


        ScaleAnimation scaleAnimationCarpet2 = new ScaleAnimation(
                1.0f, 1.0f, 0.0f, 1.0f
        );
        scaleAnimationCarpet2.setDuration(200);
        scaleAnimationCarpet2.setStartOffset(7900);
        ice1RLayout.setVisibility(View.VISIBLE);
        ice1RLayout.startAnimation(scaleAnimationCarpet2);

        AlphaAnimation alphaAnimation = new AlphaAnimation(
                1.0f, 0.0f
        );
        alphaAnimation.setDuration(600);
        alphaAnimation.setStartOffset(9300);
        alphaAnimation.setFillAfter(true);
        firstGraphLayout.startAnimation(alphaAnimation);
    }


    /**
     * The tilting header fades in at 9.8 s and slides down 20 dp at 17.9 s. Both effects share one
     * AnimationSet, because a second startAnimation on the same view would replace the first.
     */
    private void startSecondGraphAnimation() {

        AlphaAnimation alphaAnimation_tiltingTxt = ViewHelper.createAlphaAnimation(0f, 1f, 100);
        alphaAnimation_tiltingTxt.setStartOffset(9800);
        tiltingTxtLayout.setVisibility(View.VISIBLE);
        alphaAnimation_tiltingTxt.setFillAfter(true);
        AnimationSet set_tiltingTxt = new AnimationSet(false);
        set_tiltingTxt.setFillAfter(true);
        set_tiltingTxt.addAnimation(alphaAnimation_tiltingTxt);
        // Each tilting panel grows in and later drops 40 dp: the carpet panel at 12.5 s and 19.8
        // s, the ice panel at 13.4 s and 21.2 s.
        scaleTrans(tilting_carpetLayout, 1.0f, 1.0f, 0.0f, 1.0f, 200, 12500, 0, 0, 0, 40, 200, 19800);
        scaleTrans(tilting_iceLayout, 1.0f, 1.0f, 0.0f, 1.0f, 200, 13400, 0, 0, 0, 40, 200, 21200);

        set_tiltingTxt.addAnimation(transVieww(tiltingTxtLayout, 0, 0, 0, 20, 200, 17900));
        tiltingTxtLayout.startAnimation(set_tiltingTxt);

        alfaAnimation(appliedforcTxtLayout, 0.0f, 1.0f, 200, 18000);
        // A translation from 0 to 0 with zero duration leaves only the scale-in, which runs at 20
        // s for carpet and 21.4 s for ice.
        scaleTrans(moreForce_carpetLayout, 1.0f, 1.0f, 0.0f, 1.0f, 200, 20000, 0, 0, 0, 0, 0, 0);
        scaleTrans(lessForce_iceLayout, 1.0f, 1.0f, 0.0f, 1.0f, 200, 21400, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Starts a dp-based translation on the view at once and keeps its end position; the last
     * parameter is used as the start offset.
     */
    private void transView(View view, int translateFromX, int translateToX, int translateFromY, int translateToY, int translateDuration, int duration)
    {
        int pixelFromX = ResourceUtil.getDpAsPixelX(translateFromX);
        int pixelToX = ResourceUtil.getDpAsPixelX(translateToX);

        int pixelFromY = ResourceUtil.getDpAsPixelX(translateFromY);
        int pixelToY = ResourceUtil.getDpAsPixelX(translateToY);
        TranslateAnimation animation2 = new TranslateAnimation(pixelFromX, pixelToX, pixelFromY, pixelToY);
        animation2.setDuration(translateDuration);
        animation2.setStartOffset(duration);
        animation2.setFillAfter(true);
        view.startAnimation(animation2);
    }
    /**
     * Builds the same translation as transView but returns it without starting it, so it can join
     * a set with other effects on that view.
     */
    private TranslateAnimation transVieww(View view, int translateFromX, int translateToX, int translateFromY, int translateToY, int translateDuration, int duration)
    {
        int pixelFromX = ResourceUtil.getDpAsPixelX(translateFromX);
        int pixelToX = ResourceUtil.getDpAsPixelX(translateToX);

        int pixelFromY = ResourceUtil.getDpAsPixelX(translateFromY);
        int pixelToY = ResourceUtil.getDpAsPixelX(translateToY);
        TranslateAnimation animation2 = new TranslateAnimation(pixelFromX, pixelToX, pixelFromY, pixelToY);
        animation2.setDuration(translateDuration);
        animation2.setStartOffset(duration);
        animation2.setFillAfter(true);
        return animation2;
    }


    /**
     * Builds a rounded background that shows the first colour while pressed and the second colour
     * otherwise. setColor turns each GradientDrawable into a solid fill, replacing the gradient
     * colours passed to its constructor. The pressed state is added before the wildcard because a
     * StateListDrawable uses the first state that matches, and the wildcard matches every state.
     */
    public StateListDrawable convertColorIntoBitmap(String strColorFocused, String strColorUnFocused) {
        StateListDrawable drawable = null;
        GradientDrawable backgroundFocused = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE});

        ViewHelper.configureGradient(backgroundFocused, 1, 140.f, 0.0f, 0.45f);
        backgroundFocused.setColor(Color.parseColor(strColorFocused));
        backgroundFocused.setCornerRadii(new float[]{4, 4, 4, 4, 4, 4, 4, 4, 4});

        GradientDrawable backgroundUnFocused = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{Color.BLUE, Color.rgb(255, 0, 0),
                        Color.BLUE});

        ViewHelper.configureGradient(backgroundUnFocused, 1, 140.f, 0.0f, 0.45f);
        backgroundUnFocused.setColor(Color.parseColor(strColorUnFocused));
        drawable = ViewHelper.setCornerRadiiDrawable(backgroundUnFocused, new float[]{4, 4, 4, 4, 4, 4, 4, 4, 4});

        drawable.addState(
                new int[]{android.R.attr.state_pressed},
                backgroundFocused);
        drawable.addState(StateSet.WILD_CARD, backgroundUnFocused);

        return drawable;
    }

}
