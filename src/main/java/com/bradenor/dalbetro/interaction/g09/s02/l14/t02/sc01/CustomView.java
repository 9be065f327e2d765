/*
 * Shows a two-choice screen with an animal circle and a plant circle, and reports the chosen one
 * through ResourceUtil.requestStateW. The constructor inflates the layout, looks up the five texts
 * through the parallel textid array, and styles the circles and their shadows. It then grows the
 * two groups, fades in the bottom text and starts the narration. Clicks on the circles are
 * attached only when the narration completes, through callClick, and onClick then highlights the
 * chosen circle and restores the other.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l14.t02.sc01;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
    public LayoutInflater inflator;
    public RelativeLayout rootContainer;
    public TextView[] text = new TextView[5];
    /**
     * The order sets the indices used below: 0 and 1 are the clickable circles, 2 and 3 are their
     * shadows, and 4 is the bottom text.
     */
    public int[] textid = {R.id.animalcircle, R.id.plantcircle, R.id.animalcircleShadow, R.id.plantcircleShadow, R.id.bottomText};
    public RelativeLayout animal, plant;

    public CustomView(Context actvity) {
        super(actvity);
        inflator = (LayoutInflater) actvity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l14_t01_sc06, null);
        addView(rootContainer);

        for (int i = 0; i < text.length; i++) {
            text[i] = (TextView) findViewById(textid[i]);
        }

        plant = (RelativeLayout) findViewById(R.id.plant);
        animal = (RelativeLayout) findViewById(R.id.animal);

        ResourceUtil.setBackgroundCompat(text[0], ResourceUtil
                .createColorStateDrawable("#58d1f6", "#8b675b", 180));
        ResourceUtil
                .setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#58d1f6", "#1a5f20", 180));
        ResourceUtil
                .setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));
        ResourceUtil
                .setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#000000", "#000000", 180));

        // The animal group grows first at 500 ms and the plant group at 800 ms. The bottom text
        // fades in at 1300 ms while sliding up from getDpAsPixelX(20) pixels below, and each
        // animation takes 500 ms.
        scaleObject(plant, 0, 1, 0, 1, 0.5f, 0.5f, 500, 800);
        scaleObject(animal, 0, 1, 0, 1, 0.5f, 0.5f, 500, 500);

        alphaTrans(text[4], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(20), 0, 500, 1300);

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        playAudio("cbse_g09_s02_l14_t01_6");
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Only the two circles get the listener, so until the narration completes, taps on them reach
     * no handler here.
     */
    public void callClick() {
        text[0].setOnClickListener(this);
        text[1].setOnClickListener(this);
    }

    public void playAudio(String str) {
        ResourceUtil.playAudio(str, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                callClick();
            }
        });
    }

    /**
     * Unlike the sc05 helper, one duration and one start offset time both the fade and the slide,
     * and the fade is a plain AlphaAnimation.
     */
    public void alphaTrans(View v, float af,
                           float at, float tfx, float ttx, float tfy, float tty, int dur,
                           int soffset) {
        AlphaAnimation alpha = new AlphaAnimation(af, at);
        alpha.setDuration(dur);
        alpha.setStartOffset(soffset);
        alpha.setFillAfter(true);

        TranslateAnimation translate = new TranslateAnimation(tfx, ttx, tfy, tty);
        translate.setDuration(dur);
        AnimationSet s = ViewHelper.createAnimationSet(translate, soffset,
                true, true);

        ViewHelper.addTwoAndFill(s, alpha, translate, true);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(s);

    }

    public void scaleObject(View v, float fx, float tx, float fy, float ty,
                            float px, float py, int dur, int offset) {
        // Scales about a pivot given as fractions of the view's own size, where 0.5f, 0.5f is its
        // centre.
        ScaleAnimation scale = new ScaleAnimation(fx, tx, fy, ty,
                Animation.RELATIVE_TO_SELF, px, Animation.RELATIVE_TO_SELF, py);
        scale.setDuration(dur);
        scale.setStartOffset(offset);
        scale.setFillAfter(true);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(scale);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.animalcircle:
                ResourceUtil.releaseMediaPlayer();
                // Reports choice 1 for the animal circle after releasing the media player; the
                // plant case reports 2.
                ResourceUtil.requestStateW(1);
                // The chosen circle takes the same color for both arguments. The other circle gets
                // back the exact drawable arguments the constructor gave it, so repeated taps just
                // swap the highlight.
                ResourceUtil.setBackgroundCompat(text[0], ResourceUtil
                        .createColorStateDrawable("#36ade6", "#36ade6", 180));
                ResourceUtil.setBackgroundCompat(text[1],
                        ResourceUtil.createColorStateDrawable("#58d1f6", "#1a5f20", 180));

                break;
            case R.id.plantcircle:
                ResourceUtil.requestStateW(2);
                ResourceUtil.releaseMediaPlayer();
                ResourceUtil.setBackgroundCompat(text[0], ResourceUtil
                        .createColorStateDrawable("#58d1f6", "#8b675b", 180));
                ResourceUtil.setBackgroundCompat(text[1], ResourceUtil
                        .createColorStateDrawable("#36ade6", "#36ade6", 180));

                break;
            default:
                break;
        }

    }
}
