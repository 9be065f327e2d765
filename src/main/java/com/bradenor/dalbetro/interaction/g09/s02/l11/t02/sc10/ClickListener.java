/*
 * Handles clicks on five option views. On construction it also sets their look and starts three
 * looping animations: the swing image rotating and the bars on text[0] and text[1] scaling. The
 * constructor first resets every option to its default colours and image, then marks the swing
 * option as chosen, so the chosen look wins. Each click disposes the host view's content; four
 * options also play a sound effect and request another state.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc10;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ClickListener implements View.OnClickListener {
    public TextView text[];
    public ViewAnimation viewAnimation;
    /** Every sequence animator the prepare methods made, for the screen's destroy listener to cancel. */
    public ArrayList<ViewAnimation> seqAnims = new ArrayList<ViewAnimation>();
    public Context context;
    public RelativeLayout relative[];
    public ArrayList<ArrayList<AnimationProperty[]>> aims = null;
    public ImageView image[];
    public DisposableRelativeLayout msView;

    public Drawable drawable[];
    public boolean clickVal[];

    public ClickListener(Context context, DisposableRelativeLayout msView, TextView text[], ImageView image[], RelativeLayout relative[], Drawable drawable[], boolean clickVal[], ArrayList<ArrayList<AnimationProperty[]>> aims) {
        this.msView = msView;
        this.context = context;
        this.text = text;
        this.image = image;
        this.clickVal = clickVal;
        this.relative = relative;
        this.drawable = drawable;
        this.aims = aims;
        viewAnimation = new ViewAnimation();
        this.defaultColor();
        // The arguments pick the swing option's layout, text and image from CustomView's arrays,
        // plus drawable[2], its chosen-state image.
        this.setCheckedState(4, 4, 6, 2);
        this.swing();

    }

    /**
     * Default look for the five options at indices 2 to 6: colour-state background, enabled layout
     * and black text. Images 4 to 8 take drawable[5] to drawable[9] in turn.
     */
    private void defaultColor() {
        int k = 5;
        for (int i = 2; i < 7; i++) {
            ResourceUtil.setBackgroundCompat(relative[i], ResourceUtil.createColorStateDrawable("#67defc", "#ffffff", 0.0F));
            relative[i].setEnabled(true);
        }
        for (int i = 4; i < 9; i++) {
            // Example: image[6] gets drawable[7] here, while setCheckedState(..., 6, 2) gives it
            // drawable[2]; the chosen image sits five slots lower.
            ResourceUtil.setBackgroundCompat(image[i], drawable[k++]);
        }
        for (int i = 2; i < 7; i++) {
            text[i].setTextColor(Color.BLACK);
        }
    }

    /**
     * Blinks the view endlessly. animation1 waits 1000 ms, then fades from hideAlpha to showAlpha
     * in 100 ms; animation2 fades back, and the end of each one starts the other. fillAfter keeps
     * the alpha each fade reaches during the pause between runs.
     */
    public void alpha(final View view, float hideAlpha, float showAlpha, int delayTime,
                      int timesPLay) {

        final AlphaAnimation animation1 = new AlphaAnimation(hideAlpha, showAlpha);
        animation1.setDuration(100);
        animation1.setStartOffset(1000);
        animation1.setFillAfter(true);
        final AlphaAnimation animation2 = new AlphaAnimation(showAlpha, hideAlpha);
        animation2.setDuration(100);
        animation2.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation1);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(animation2);
            }
        });
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(animation1);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.TrampolineClick:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                // Only the trampoline option disables its own layout before requesting the next
                // state.
                relative[2].setEnabled(false);
                ResourceUtil.requestStateX(2);
                break;
            case R.id.parabolicClick:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                ResourceUtil.requestStateX(1);
                break;
            case R.id.seesawClick:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                ResourceUtil.requestStateW(1);
                break;
            case R.id.slopeClick:
                msView.disposeAll();
                ResourceUtil.playSfxSound();
                ResourceUtil.requestStateW(2);
                break;
            // The swing option only disposes: it plays no sound and requests no state.
            case R.id.swingClick:
                msView.disposeAll();
                break;
        }

    }

    /**
     * Wraps aims.get(1) as the only sequence of a new ViewAnimation, so index 0 addresses it, and
     * sizes its slots to one. The field is replaced, so prepareSeqAnimation must be called before
     * the next prepare method.
     */
    public void prepareKineticAnim() {
        ArrayList<ArrayList<AnimationProperty[]>> kineticAims = new ArrayList<ArrayList<AnimationProperty[]>>();
        kineticAims.add(aims.get(1));
        viewAnimation = new ViewAnimation(kineticAims);
        viewAnimation.loadNoOfAnimComp(1);
        seqAnims.add(viewAnimation);
    }

    /**
     * Same as prepareKineticAnim, but with aims.get(2).
     */
    public void preparePotentialAnim() {
        ArrayList<ArrayList<AnimationProperty[]>> potentialAims = new ArrayList<ArrayList<AnimationProperty[]>>();
        potentialAims.add(aims.get(2));
        viewAnimation = new ViewAnimation(potentialAims);
        viewAnimation.loadNoOfAnimComp(1);
        seqAnims.add(viewAnimation);
    }

    /**
     * Same as prepareKineticAnim, but with aims.get(0), the swing steps.
     */
    public void prepareSwingAnim() {
        ArrayList<ArrayList<AnimationProperty[]>> swingAims = new ArrayList<ArrayList<AnimationProperty[]>>();
        swingAims.add(aims.get(0));
        viewAnimation = new ViewAnimation(swingAims);
        viewAnimation.loadNoOfAnimComp(1);
        seqAnims.add(viewAnimation);
    }

    /**
     * Marks one option as chosen: fixed colour background, white text, its chosen image and a
     * disabled layout. The four arguments index relative, text, image and drawable.
     */
    public void setCheckedState(int view, int txt, int imgvw, int bckgnd) {
        ResourceUtil.setBackgroundCompat(relative[view], ResourceUtil.createColorStateDrawable("#ff3d00", "#ff3d00", 0.0F));
        text[txt].setTextColor(Color.WHITE);
        ResourceUtil.setBackgroundCompat(image[imgvw], drawable[bckgnd]);
        relative[view].setEnabled(false);

    }

    /**
     * Each prepare call replaces viewAnimation, so each prepareSeqAnimation follows its own
     * prepare call. Afterwards the field holds the potential bar's animator, while seqAnims holds
     * all three.
     */
    public void swing() {
        relative[7].setVisibility(View.VISIBLE);
        prepareSwingAnim();
        viewAnimation.prepareSeqAnimation(image[1], 0);
        prepareKineticAnim();
        viewAnimation.prepareSeqAnimation(text[0], 0);
        preparePotentialAnim();
        viewAnimation.prepareSeqAnimation(text[1], 0);

    }

}
