/*
 * Builds the potential-energy screen. The constructor inflates a layout and attaches it to this
 * view. loadContainer then finds the panels, sets the explanation text and gives two panels
 * bordered backgrounds. It hides those panels and schedules staggered fade and slide animations.
 * Finally it registers cleanup for when the screen is destroyed and starts the narration. alpha,
 * animSet and drawRectangle are the helpers it calls; they act only on the view passed in and keep
 * no state of their own.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc05;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    /**
     * rootContainer is set in the constructor; the other panel references are filled in by
     * loadContainer from the inflated layout.
     */
    public RelativeLayout rootContainer, relativeLayoutPEvsHeight, relativeLayoutKE1graph, relativeLayoutPEvsMass, relativeLayoutKE2graph;
    public RelativeLayout relativeLayoutExplanation;


    public CustomView(final Context context) {
        super(context);
        // Inflating with a null parent leaves the layout's root without layout params, so addView
        // attaches it with this RelativeLayout's default parameters.
        rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cbse_g09_s02_l11_t02_sc05, null);

        addView(rootContainer);
        // Must follow addView, since findViewById searches this view's children and would return
        // null before the inflated layout is attached.
        loadContainer();
    }

    private void loadContainer() {
        relativeLayoutPEvsHeight = (RelativeLayout) findViewById(R.id.relativeLayoutPEvsHeight);
        relativeLayoutPEvsMass = (RelativeLayout) findViewById(R.id.relativeLayoutPEvsMass);
        relativeLayoutExplanation = (RelativeLayout) findViewById(R.id.relativeLayoutExplanation);

        TextView textViewExplanation = (TextView) findViewById(R.id.textViewExplanation);
        // Html.fromHtml turns the markup into styled text: br gives line breaks, the formula lines
        // are bold and black, and sub lowers the p in E p.
        textViewExplanation.setText(Html.fromHtml("Potential energy depends upon the mass of the object and the height to which  it is raised."
                +"<br /><font color='black'><b>Work done = F x d</b></font>"
                +"<br />Since F = m x g (force is applied to raise an object against gravity)"
                +"<br /><font color='black'><b>W = m x g x h</b></font>"
                +"<br />Work done is equal to the potential energy stored in the object"
                +"<br /><font color='black'><b>E<sub>p</sub> = m x g x h</b></font>"));

        // Both panels get a white fill, square corners and a 2-pixel border, blue for the height
        // panel and green for the mass panel.
        drawRectangle(relativeLayoutPEvsHeight, "#ffffff", 0, 2, "#009EDF");
        drawRectangle(relativeLayoutPEvsMass, "#ffffff", 0, 2, "#00695D");
        // Starting at alpha 0 keeps these three panels hidden during their start delays; otherwise
        // they would show fully until their fade animators begin.
        relativeLayoutExplanation.setAlpha(0f);
        relativeLayoutPEvsMass.setAlpha(0f);
        relativeLayoutPEvsHeight.setAlpha(0f);
        relativeLayoutKE1graph = (RelativeLayout) findViewById(R.id.relativeLayoutPE1graph);
        relativeLayoutKE2graph = (RelativeLayout) findViewById(R.id.relativeLayoutPE2graph);
        // The two graph layouts fade in through view animations, lasting 0.5 s each and starting
        // at 1.5 s and 1.8 s.
        alpha(relativeLayoutKE1graph, 1500);
        alpha(relativeLayoutKE2graph, 1800);
        // The height panel slides in from 230 px left and the mass panel from 230 px right, each
        // over 1 s, starting at 0.5 s and 0.8 s. The explanation rises 90 px into place over 0.6
        // s, starting at 2.5 s.
        animSet(relativeLayoutPEvsHeight,-230,0,0,0,0f,1f,1000,500);
        animSet(relativeLayoutPEvsMass,230,0,0,0,0f,1f,1000,800);
        animSet(relativeLayoutExplanation,0,0,90,0,0f,1f,600,2500);
        // When the screen is destroyed, the inherited disposeAll runs first and then the shared
        // media player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.playAudio("cbse_g09_s02_l11_t02_sc05");
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Fades the view from transparent to opaque over 500 ms after startOffSet ms. setFillAfter
     * keeps it opaque when the animation ends instead of reverting.
     */
    public void alpha(View view, int startOffSet){
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setStartOffset(startOffSet);
        view.setAnimation(animation);
    }

    /**
     * The alpha animator is started here directly. The two translation animators come from
     * ViewHelper with the same dur and delay, so all three share one timeline. For example, x1
     * -230 and x2 0 move the view from 230 px left of its laid-out spot back onto it.
     */
    public void animSet(View view, int x1, int x2, int y1, int y2, float al1, float al2, int dur, int delay) {

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", al1, al2);
        alpha.setDuration(dur);
        alpha.setStartDelay(delay);
        alpha.start();

        ObjectAnimator object1 = ViewHelper.playFloatReturn(view, "translationY", new float[]{y1, y2}, dur, delay);
        ObjectAnimator object2 = ViewHelper.playFloatReturn(view, "translationX", new float[]{x1, x2}, dur, delay);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, object1, object2);
    }

    /**
     * Replaces v's background with a rectangle. Both colour strings go through Color.parseColor,
     * which throws IllegalArgumentException if it cannot parse them. cornerRadius and strokeWidth
     * are in pixels.
     */
    public void drawRectangle(View v, String color, int cornerRadius, int strokeWidth, String strokeColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor(color));
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(strokeWidth, Color.parseColor(strokeColor));
        v.setBackgroundDrawable(gd);
    }



}
