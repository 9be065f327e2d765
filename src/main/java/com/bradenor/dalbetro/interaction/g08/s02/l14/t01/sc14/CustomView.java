/*
 * Builds one lesson screen: it inflates a fixed layout into this DisposableRelativeLayout, starts
 * narration audio, collects eleven views by id and schedules their fade and scale entries from the
 * constructor. A handler registered with ResourceUtil disposes this layout's work and releases the
 * media player when the screen is destroyed. Two helpers ride along: an alpha-plus-translate
 * starter and a builder for a pressed/normal StateListDrawable from two color strings.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc14;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc13.ViewAnimation;

public class CustomView extends DisposableRelativeLayout {

    public LinearLayout parent;
    public boolean active;
    /**
     * Filled index for index from textId, so both arrays must keep the same length (11); indexes 5
     * to 9 hold the line views, 0 to 4 and 10 the text views.
     */
    public TextView[] text = new TextView[11];
    public int[] textId = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5,
            R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5, R.id.text6};
    public ViewAnimation viewAnimation = new ViewAnimation();

    public CustomView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout attributes from the XML are not applied;
        // addView then attaches it with default params.
        RelativeLayout rl0 = (RelativeLayout) inflater.inflate(R.layout.cbse_g08_s02_l14_t01_sc14, null);

        addView(rl0);

        ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f14");

        // The lookups must follow addView, since these ids only exist in the inflated tree.
        for (int i = 0; i < text.length; i++) {
            text[i] = (TextView) findViewById(textId[i]);
        }
        final ImageView circuit = (ImageView) findViewById(R.id.circuitImage);
        final ImageView compassNeedle = (ImageView) findViewById(R.id.compassNeedle);

        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 14000);

        // The calls are grouped by their final argument: four views share 600, then text[4] has
        // 5500 and text[9] 6000, and later calls rise to 33000.
        viewAnimation.alphaanimation(text[8], 500, 0,1, 1, 600);
        viewAnimation.alphaanimation(text[3], 500, 0,1, 1, 600);
        viewAnimation.alphaanimation(circuit, 500, 0, 1, 1, 600);
        viewAnimation.alphaanimation(compassNeedle, 500, 0, 1, 1, 600);
        viewAnimation.alphaanimation(text[4], 500, 0,1, 1, 5500);
        viewAnimation.scaleObject(text[9], 0, 1, 0, 1, 0, 1, 300, 6000);


        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                circuit.setBackground(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_06_04")));
            }
        }, 12000);

        viewAnimation.alphaanimation(text[0], 500, 0, 1, 1, 16500);
        viewAnimation.scaleObject(text[5], 0, 1,0, 1, 0, 1, 300, 17000);
        viewAnimation.alphaanimation(text[10], 500, 0,1, 1, 22100);
        viewAnimation.alphaanimation(text[2], 500, 0,1, 1, 29500);
        viewAnimation.scaleObject(text[7], 0, 1,1, 1, 0, 1, 300, 30000);
        viewAnimation.alphaanimation(text[1], 500, 0,1, 1, 32500);
        viewAnimation.scaleObject(text[6], 0, 1,1, 1, 1, 0, 300, 33000);

        // On destroy, this layout's own work is disposed first, then the shared media player that
        // playAudio above used is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    /**
     * The four translate floats go to TranslateAnimation in its fromX, toX, fromY, toY order, so
     * transY is the end X and transX1 the start Y. The alpha part uses duration and offset, the
     * translate part duration1, and v is made visible before starting.
     */
    public void alphaTrans(View v, float alphafrom, float alphato, float transX, float transY, float transX1, float transY1,
                           int duration, int offset, int duration1, int duration2) {

        AlphaAnimation alpha = new AlphaAnimation(alphafrom, alphato);
        alpha.setDuration(duration);
        alpha.setStartOffset(offset);

        TranslateAnimation trans = new TranslateAnimation(transX, transY, transX1, transY1);
        trans.setDuration(duration1);

        AnimationSet animation = ViewHelper.translateAnimationSet(
                trans, duration2, true, alpha);

        animation.addAnimation(trans);

        v.setVisibility(View.VISIBLE);
        v.startAnimation(animation);
    }

    /**
     * The pressed state shows gradient1 and every other state gradient2, both with the same eight
     * radii, one x/y pair per corner clockwise from top-left. For example, radius=radius1=12 with
     * the rest 0 rounds only the top-left corner. Color.parseColor throws IllegalArgumentException
     * for a string it cannot read.
     */
    public static StateListDrawable convertColorIntoBitmap(String gradient1, String gradient2, float radius, float radius1,
                                                           float radius2, float radius3, float radius4, float radius5, float radius6, float radius7) {
        int colors[] = {Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE};

        GradientDrawable grad2 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        ViewHelper.configureGradient(grad2, 1,
                140, 0, 0.45f);
        // setColor gives a solid fill, so this string, not the colors array, sets what shows.
        grad2.setColor(Color.parseColor(gradient1));
        grad2.setCornerRadii(new float[]{radius, radius1, radius2, radius3, radius4, radius5, radius6, radius7});


        GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        ViewHelper.configureGradient(grad, 1,
                140, 0, 0.45f);
        grad.setColor(Color.parseColor(gradient2));

        StateListDrawable states = ViewHelper.setCornerRadiiDrawable(grad, new float[]{radius, radius1, radius2,
                radius3, radius4, radius5, radius6,
                radius7});
        // Pressed must be added before WILD_CARD, because a StateListDrawable uses the first
        // matching state and WILD_CARD matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, grad2);
        states.addState(StateSet.WILD_CARD, grad);
        return states;
    }

}
