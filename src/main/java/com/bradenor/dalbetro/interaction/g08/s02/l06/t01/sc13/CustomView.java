/*
 * Builds an animated scene: it inflates a layout into itself, looks up and styles its child views,
 * starts a voice clip and fades three views in. Of the three fades, only the one on oxytxtview is
 * created with position 1, so only its end chains into a combined fade-and-slide of ost1layout.
 * Each animation helper first clears the target's running animation and uses fill-after, so the
 * view keeps its end state. The constructor also registers a screen-destroy listener that disposes
 * the layout's resources and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc13;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
    public RelativeLayout ost1layout;
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;
    public TextView fueltxtview,oxytxtview;
    public ImageView fuelimgview;

    public CustomView(android.content.Context context) {
        super(context);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root's layout params are not applied until
        // it is added as a child on the next line.
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l06_t01_sc13, null);
        this.addView(rootContainer);
        // Must run before the fades below, because the view fields stay null until loadContainer
        // assigns them.
        loadContainer();
        playMyAudio(1,"cbse_g08_s02_l06_01_sc13_13");
        fadeInAnim(-1,fuelimgview,0,1,1000,0);
        fadeInAnim(-1,fueltxtview,0,1,1000,0);
        // Position 1 starts the follow-up: ost1layout begins 500 ms after this 1000 ms fade ends,
        // so about 1.5 s after construction.
        fadeInAnim(1,oxytxtview,0,1,1000,0);
        ResourceUtil.forceGcAndNotify();
        // Keeps a single teardown hook for this screen: it disposes this layout's resources and
        // then releases the media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Fades a view between two whole-number alpha values; pos picks the follow-up when the fade
     * ends, where 1 triggers the ost1layout slide and -1 does nothing.
     */
    private void fadeInAnim(final int pos, final View vw, int startAlpha, int endAlpha, int dur, int delay){
        vw.clearAnimation();
        AlphaAnimation anim = new AlphaAnimation(startAlpha, endAlpha);
        anim.setDuration(dur);
        anim.setStartOffset(delay);
        // Fill-after keeps the end alpha; without it the view would snap back to its original
        // alpha once the fade finishes.
        anim.setFillAfter(true);
        vw.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(pos==1) {
                    // ost1layout starts 100 dp below its place, converted to pixels, and moves up
                    // to its laid-out position while fading from 0 to 1 over 1000 ms, after a 500
                    // ms offset.
                    animSet(101,ost1layout,0,1,1000,500,0,0, ResourceUtil.getPixelsForDpX(100),0);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Runs an alpha fade and a translation with the same duration as one animation set; the start
     * delay goes to ViewHelper along with the translation, and the listener is attached to the
     * set, not to its parts.
     */
    private void animSet(final int pos, final View vw, int startAlpha, int endAlpha, int dur, int delay, float start_X, float end_X, float start_Y, float end_Y){
        vw.clearAnimation();
        AlphaAnimation anim = new AlphaAnimation(startAlpha,endAlpha);
        anim.setDuration(dur);
        anim.setStartOffset(delay);
        anim.setFillAfter(true);
        TranslateAnimation animTrans = new TranslateAnimation(start_X, end_X, start_Y, end_Y);
        animTrans.setDuration(dur);

        AnimationSet animSet = ViewHelper.translateOffsetAnimationSet(animTrans, delay, true, true);
        ViewHelper.fillAndAddTwo(animSet, true, anim, animTrans);
        vw.startAnimation(animSet);

        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(pos==1){

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void loadContainer(){
        // findViewById searches this view's children, which include the inflated rootContainer, so
        // it can find ids from that layout.
        ost1layout = (RelativeLayout) findViewById(R.id.ost1layout);
        drawRoundcornerRect(ost1layout, "#5f3485");
        fuelimgview = (ImageView)findViewById(R.id.fuelimgview);
        // The picture is set as the view's background rather than as its image source.
        ResourceUtil.setBackgroundCompat(fuelimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_13_01")));
        fueltxtview = (TextView) findViewById(R.id.fueltxtview);
        oxytxtview = (TextView) findViewById(R.id.oxytxtview);
        // Rotates the label 60 degrees counterclockwise around its pivot, which is its centre
        // unless one is set.
        oxytxtview.setRotation(-60);
    }

    /**
     * Fills the view's background with a solid rounded rectangle; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, and the radius of 8 is in pixels, not
     * dp.
     */
    private void drawRoundcornerRect(View vw, String Color){
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(android.graphics.Color.parseColor(Color));
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(8);
        ResourceUtil.setBackgroundCompat(vw, shape);
    }

    /**
     * With this six-argument ScaleAnimation constructor, the pivot values are absolute pixel
     * offsets within the view, not fractions of its size.
     */
    private void zoomInOut(final int pos, final View vw, float startX, float endX, float startY, float endY, float PivotX, float PivotY, long dur, long delay){
        vw.clearAnimation();
        ScaleAnimation scale = new ScaleAnimation(startX ,endX, startY, endY, PivotX, PivotY);
        scale.setDuration(dur);
        scale.setStartOffset(delay);
        scale.setFillAfter(true);
        vw.startAnimation(scale);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(pos == 1){

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void playMyAudio(int pos, String path){
        // Releasing first stops any clip that is still playing, so two voice clips never overlap.
        ResourceUtil.releaseMediaPlayer();
        ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released as soon as its clip finishes.
                mp.release();
            }
        });
    }
}
