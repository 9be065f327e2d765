/*
 * Handles touches on three choice panels, with lemon, orange and potato ids. On release of one of
 * them it disables one entry of relative and enables the other two, plays a click sound and a
 * narration clip, and resets every shared view through setToDefault. Then, 200 ms later, it
 * highlights the chosen panel, sets the result text and shows its image. A further delayed step
 * turns image[10] by 40 or 20 degrees. All views come in as caller-owned arrays, so this listener
 * and the screen share their state.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc15;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnTouchListener {
    public DisposableRelativeLayout msView;
    public RelativeLayout[] relative;
    public ImageView[] image;
    public TextView[] text;
    public ViewAnimation viewAnimation = new ViewAnimation();
    public Drawable[] drawable;
    public Context context;
    /**
     * The arrays are read by fixed index: relative needs at least 5 entries, image 12, text 4 and
     * drawable 6, or a touch throws ArrayIndexOutOfBoundsException. Drawables 0 to 2 are the
     * default images for image 3 to 5, and 3 to 5 the selected ones.
     */
    public ClickListener(DisposableRelativeLayout msView,RelativeLayout[] relative,TextView[] text,ImageView[] image, Drawable[] drawable
            ,Context context) {
        this.msView = msView;
        this.relative=relative;
        this.image=image;
        this.text=text;
        this.drawable=drawable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every action keeps the gesture with this view so ACTION_UP arrives;
        // any other action, such as a move or cancel, returns at once and skips the recolor below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                v.setAlpha(1);
                switch(v.getId()){
                    case R.id.lemonClick:
                        // If this listener is set on relative[2], disabling it stops repeat lemon
                        // taps, since Android does not call the touch listener of a disabled view,
                        // until orange or potato re-enables it.
                        relative[2].setEnabled(false);
                        relative[3].setEnabled(true);
                        relative[4].setEnabled(true);
                        ResourceUtil.playSfxSound();
                        ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f15a");
                        lemon();
                        break;
                    case R.id.orangeClick:
                        relative[2].setEnabled(true);
                        relative[4].setEnabled(true);
                        relative[3].setEnabled(false);
                        ResourceUtil.playSfxSound();
                        ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f15b");
                        orange();
                        break;
                    case R.id.potatoClick:
                        relative[2].setEnabled(true);
                        relative[3].setEnabled(true);
                        relative[4].setEnabled(false);
                        ResourceUtil.playSfxSound();
                        ResourceUtil.playAudio("cbse_g08_s02_l14_t01_f15c");
                        potato();
                        break;
                }
                break;
            default:
                return true;
        }
        // Runs for both down and up, so the touched view takes this fixed color as soon as it is
        // pressed.
        v.setBackgroundColor(Color.parseColor("#67b9e8"));
        return true;
    }
    /**
     * setToDefault runs first so any earlier result is cleared before the lemon one is drawn. The
     * posted step hides image[11], shows image[10] and image[7], puts the lemon text in text[3],
     * turns text[0] white and gives image[3] drawable[3]. The nested post turns image[10] 4000 ms
     * later, 4200 ms after the tap.
     */
    private void lemon(){
        setToDefault();
        msView.postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                    image[11].clearAnimation();
                    image[11].setVisibility(View.INVISIBLE);
                    image[10].setVisibility(View.VISIBLE);
                    text[3].setText(R.string.lemonTextChemical);
                    relative[2].setBackground(ResourceUtil.createColorStateDrawable("#05a8f5",
                            "#05a8f5", 0));
                    image[7].setVisibility(View.VISIBLE);
                    text[0].setTextColor(Color.WHITE);
                    image[3].setBackground(drawable[3]);
                    viewAnimation.alphaTrans(text[3], 1f, 1f, 0f, 0f, 100f, 0f, 100, 0, 500, 7000);
                    msView.postThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            arrowComapssDirection(1);
                        }
                    }, 4000);
                }

        }, 200);
    }
    /**
     * Same steps as lemon with relative[3], image[8], text[1] and drawable[4]. The turn comes 2900
     * ms after the posted step, 3100 ms after the tap, and uses ansNo 1, the same 40 degrees as
     * lemon.
     */
    private void orange(){
        setToDefault();
        msView.postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                image[11].clearAnimation();
                image[11].setVisibility(View.INVISIBLE);
                image[10].setVisibility(View.VISIBLE);
                text[3].setText(R.string.orangeTextChemical);
                relative[3].setBackground(ResourceUtil.createColorStateDrawable("#05a8f5",
                        "#05a8f5", 0));
                image[8].setVisibility(View.VISIBLE);
                text[1].setTextColor(Color.WHITE);
                image[4].setBackground(drawable[4]);
                viewAnimation.alphaTrans(text[3], 1f, 1f, 0f, 0f, 100f, 0f, 100, 0, 500, 5800);
                msView.postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrowComapssDirection(1);
                    }
                }, 2900);
            }

        }, 200);
    }
    /**
     * Same pattern with relative[4], image[9], text[2] and drawable[5], but ansNo 3 gives the
     * smaller 20 degree turn. image[11], hidden here, gets a second alphaTrans whose alpha
     * arguments run from 0 to 1.
     */
    private void potato(){
        setToDefault();
        msView.postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                image[10].setVisibility(View.VISIBLE);
                image[11].setVisibility(View.INVISIBLE);
                text[3].setText(R.string.potatoTextChemical);
                relative[4].setBackground(ResourceUtil.createColorStateDrawable("#05a8f5",
                        "#05a8f5", 0));
                image[9].setVisibility(View.VISIBLE);
                text[2].setTextColor(Color.WHITE);
                image[5].setBackground(drawable[5]);

                viewAnimation.alphaTrans(text[3], 1f, 1f, 0f, 0f, 100f, 0f, 100, 0, 500, 7000);
                msView.postThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arrowComapssDirection(3);
                    }
                }, 4000);
                viewAnimation.alphaTrans(image[11], 0f, 1f, 0f, 0f, 0f, 0f, 1000, 20000, 500, 23000);
            }

        }, 200);
    }
    /**
     * Undoes what any choice step sets, whichever ran last: text 0 to 2 go black, image 3 to 5 go
     * back to drawable 0 to 2, panels return to the unselected color pair, and text[3] and image 7
     * to 10 are hidden. image[11] is left to the choice steps.
     */
    private void setToDefault(){
        msView.disposeAll();
        text[0].setTextColor(Color.BLACK);
        text[1].setTextColor(Color.BLACK);
        text[2].setTextColor(Color.BLACK);
        image[3].setBackground(drawable[0]);
        image[4].setBackground(drawable[1]);
        image[5].setBackground(drawable[2]);
        relative[2].setBackground(ResourceUtil.createColorStateDrawable("#b7d5ef",
                "#f9f9f9", 0));
        relative[3].setBackground(ResourceUtil.createColorStateDrawable("#b7d5ef",
                "#f9f9f9", 0));
        relative[4].setBackground(ResourceUtil.createColorStateDrawable("#b7d5ef",
                "#f9f9f9", 0));
        // Animations are cleared before hiding because a ViewGroup still draws an invisible child
        // that has an animation attached; clearing also drops image[10]'s held rotation.
        text[3].clearAnimation();
        text[3].setVisibility(View.INVISIBLE);
        image[7].clearAnimation();
        image[8].clearAnimation();
        image[9].clearAnimation();
        image[10].clearAnimation();
        image[7].setVisibility(View.INVISIBLE);
        image[8].setVisibility(View.INVISIBLE);
        image[9].setVisibility(View.INVISIBLE);
        image[10].setVisibility(View.INVISIBLE);
    }
    /**
     * Answers 1 and 2 rotate 0 to 40 degrees, 3 rotates 0 to 20, and any other value does nothing.
     */
    public void arrowComapssDirection(int ansNo){
        if(ansNo==1||ansNo==2){
            arrowComapssRotation(0,40,true);
        }else if(ansNo==3){
            arrowComapssRotation(0,20,true);
        }
    }
    /**
     * degreeTo and degreeFrom go to RotateAnimation's fromDegrees and toDegrees in that order, so
     * (0, 40) turns image[10] 40 degrees about its center. fillAfter keeps the final angle after
     * the 200 ms run.
     */
    public void arrowComapssRotation(int degreeTo, int degreeFrom, boolean direction) {
        RotateAnimation animSpin;
        animSpin = new RotateAnimation(degreeTo, degreeFrom, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animSpin.setDuration(200);
        animSpin.setFillAfter(true);

        // The curve swings back before moving and past the end before settling, and tension 6 sets
        // how far, so a 0 to 40 turn briefly goes below 0 and above 40.
        AnticipateOvershootInterpolator anticipateOvershootInterpolator = new AnticipateOvershootInterpolator(
                6);
        animSpin.setInterpolator(anticipateOvershootInterpolator);
        image[10].startAnimation(animSpin);
    }
}
