/*
 * Builds an animated screen from an inflated layout. The constructor times everything with start
 * offsets: the background fades in at 400 ms, the first label slides in at 1000 ms, five connector
 * lines grow between 1500 and 2500 ms, and four more labels appear at 3000 and 4000 ms. Two
 * narration clips play back to back, and the shared index k carries the chain from one completion
 * callback to the next. A screen-destroy listener disposes the children and then releases the
 * media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc02;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.ScrollView;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
    public RelativeLayout rootContainer;
    public ScrollView verticalScrollview;
    /**
     * Filled in the constructor from textId in matching order, so texts[i] is the view whose id is
     * textId[i]; both arrays must keep the same length.
     */
    public TextView[] texts = new TextView[5];
    public int[] textId = { R.id.orgText, R.id.eukText, R.id.proText, R.id.eukText2, R.id.proText2 };
    /**
     * Filled from lineId the same way; each of these views needs a GradientDrawable background,
     * because the constructor casts it to recolor the fill and the stroke.
     */
    public TextView[] lines = new TextView[5];
    public int[] lineId = { R.id.textLine, R.id.textLine1, R.id.textLine2, R.id.textLine3, R.id.textLine4 };
    public TextView Header;
    public boolean first;
    public ImageView shadow;
    /**
     * Clip names that playAudio plays in array order, with k as the index of the current clip.
     */
    public String[] audio = { "cbse_g09_s02_l05_t02_f2a", "cbse_g09_s02_l05_t02_f2b" };

    public String[] color = { "#d43131", "#1766c0", "#558b2f", "#e64a19" };

    /**
     * Index of the clip now playing; it starts at 0 and is only increased by the completion
     * callback.
     */
    public int k = 0;

    public CustomView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g09_s02_l05_t01_sc07, null);
        addView(rootContainer);

        ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[] { 0f, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
        ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[] { 0f, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
        ImageView backImg = (ImageView) findViewById(R.id.backImage);

        for (int i = 0; i < texts.length; i++) {
            texts[i] = (TextView) findViewById(textId[i]);
        }
        for (int i = 0; i < lines.length; i++) {
            lines[i] = (TextView) findViewById(lineId[i]);
            ((GradientDrawable) lines[i].getBackground()).setColor(Color.parseColor("#9acc47"));
            ((GradientDrawable) lines[i].getBackground()).setStroke(1, Color.WHITE);
        }


        // The background fades from 0 to 1 over 500 ms after a 400 ms offset; b = 1 makes it
        // visible first.
        alphaanimations(backImg,500,0f,1f,1,400);

        // texts[0] keeps its x position and moves from a Y delta of -60 dp-scaled pixels down to
        // its layout position while fading in, with 500 ms durations and 1000 ms offsets for both
        // parts.
        alphaTrans(texts[0],0,1,0,0,ResourceUtil.getPixelsForDpX(-60),0,500,1000,500,1000);

        // Arguments are fromX, toX, fromY, toY, pivotX, pivotY. Here the width stays full and the
        // height grows from 0 to 1 from the top edge (pivotY 0). The next four instead grow width
        // from 0 to 1: lines[2] pivots on its left edge so it extends rightward, and the others
        // pivot on their right edge so they extend leftward.
        scaleObject(lines[0], 1, 1, 0, 1f, 1f, 0f, 500, 1500);
        scaleObject(lines[1], 0, 1f, 1, 1f, 1f, 0f, 500, 2000);
        scaleObject(lines[2], 0, 1f, 1, 1f, 0f, 0f, 500, 2000);
        scaleObject(lines[3], 0, 1f, 1, 1f, 1f, 0f, 500, 2500);
        scaleObject(lines[4], 0, 1f, 1, 1f, 1f, 0f, 500, 2500);

        // Each label rises from 40 dp-scaled pixels below its place; labels 1 and 2 start at 3000
        // ms and labels 3 and 4 at 4000 ms, after the lines that lead to them.
        alphaTrans(texts[1],0,1,0,0,ResourceUtil.getPixelsForDpX(40),0,500,3000,500,3000);
        alphaTrans(texts[2],0,1,0,0,ResourceUtil.getPixelsForDpX(40),0,500,3000,500,3000);
        alphaTrans(texts[3],0,1,0,0,ResourceUtil.getPixelsForDpX(40),0,500,4000,500,4000);
        alphaTrans(texts[4],0,1,0,0,ResourceUtil.getPixelsForDpX(40),0,500,4000,500,4000);

        // Starts the chain with audio[0]; the completion callback plays the rest.
        playAudio(audio[k]);

        // When the screen is destroyed, the children are disposed before the media player is
        // released.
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
     * Fade and slide run together in one set. Alpha fill-after keeps the view at toAlpha, the
     * translation delay goes through ViewHelper.alphaOffsetAnimationSet, and the view is made
     * visible before starting so it is drawn while animating. Parameters are the alpha range, the
     * X delta range and the Y delta range, then a duration and an offset for alpha and for
     * translation.
     */
    public void alphaTrans(View view, float fromAlpha, float toAlpha, float fromXdelta, float toXdelta, float FromYdel, float toYdelta, int aplpha_dur, int alphaOffset, int trans_dur, int transOffset) {

        AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnim.setDuration(aplpha_dur);
        alphaAnim.setStartOffset(alphaOffset);

        alphaAnim.setFillAfter(true);

        TranslateAnimation translateAnim = new TranslateAnimation(fromXdelta, toXdelta, FromYdel, toYdelta);
        translateAnim.setDuration(trans_dur);

        AnimationSet set = ViewHelper.alphaOffsetAnimationSet(translateAnim, transOffset, true, true);
        ViewHelper.addTwoAndFill(set, alphaAnim, translateAnim, true);

        view.setVisibility(View.VISIBLE);
        view.startAnimation(set);
    }

    /**
     * Fades obj from f to f1 over a ms after c ms. b = 1 shows the view and b = 2 hides it before
     * starting; any other value leaves visibility as it is. No fill-after is set, so the view's
     * own alpha applies once the animation ends.
     */
    public void alphaanimations(View obj, int a, float f, float f1, int b, int c) {
        AlphaAnimation anim1;
        anim1 = new AlphaAnimation(f, f1);
        anim1.setDuration(a);
        anim1.setStartOffset(c);
        if (b == 1) {
            obj.setVisibility(View.VISIBLE);
        } else if (b == 2) {
            obj.setVisibility(View.INVISIBLE);
        }
        obj.startAnimation(anim1);
    }

    public void playAudio(String audioUrl) {
        // plays the clips of audio one after another
        ResourceUtil.playAudio(audioUrl, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Moves to the next clip and plays it only while one remains: with two clips, the
                // end of audio[1] makes k 2 and the chain stops.
                k++;
                if (k < audio.length) {
                    playAudio(audio[k]);
                }
            }
        });
    }

    /**
     * Pivot values are fractions of the view's own size (Animation.RELATIVE_TO_SELF), so 0 is the
     * left or top edge and 1 the right or bottom edge. The offset and VISIBLE go to
     * ViewHelper.scaleOffsetAndShow before the animation starts.
     */
    public void scaleObject(View view, float fromX, float toX, float fromY, float toY, float pivotX, float pivotY, int duration, int offset) {
        ScaleAnimation scaleAnim;
        scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        scaleAnim.setDuration(duration);

        ViewHelper.scaleOffsetAndShow(scaleAnim, offset, view, View.VISIBLE);

        view.startAnimation(scaleAnim);
    }
}
