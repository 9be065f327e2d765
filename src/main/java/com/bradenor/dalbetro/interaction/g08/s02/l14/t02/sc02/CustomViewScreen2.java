/*
 * Plays a timed, narrated animation of an electrolysis setup. The constructor inflates the layout,
 * looks up its views, schedules every fade, scale and frame animation at a fixed millisecond
 * offset, and then starts the voice-over chain. Scheduling and narration both start in the
 * constructor, so every offset counts from construction. The field i is the shared index into
 * audio and is advanced only by the completion callback in playAudio. When the screen is
 * destroyed, the registered listener disposes the layout, clears animations and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t02.sc02;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen2 extends DisposableRelativeLayout {
    public LayoutInflater mInflater;
    public RelativeLayout rootContainer;

    public ImageView currentFlowImg, ionsImg, arrowTopRight, arrowTopleft, arrowMiddleRight, arrowBottomRight, equipmentImg, layerImg;
    public TextView OST;
    public RelativeLayout cathodeTxtLay, anodeTxtLay, electrolyteTxtLay, copperLayerTxtLay;
    /**
     * Voice-over names, played in this order by stepping i from 0 to 2.
     */
    public String[] audio = {"cbse_g08_s02_l14_t02_sc02_vo1", "cbse_g08_s02_l14_t02_sc02_vo2", "cbse_g08_s02_l14_t02_sc02_vo3"};
    /**
     * Frames for the current-flow animation, shown 100 ms each and looped, because frameAnim is
     * called with false.
     */
    public String[] arrowArray = {"t2_02_06", "t2_02_07", "t2_02_08", "t2_02_09"};
    /**
     * Frames for the ion animation, shown 1000 ms each and played once, so the sequence lasts 7
     * seconds.
     */
    public String[] ionsArray = {"t2_02_10", "t2_02_11", "t2_02_12", "t2_02_13", "t2_02_14", "t2_02_15", "t2_02_16"};

    /**
     * Index of the voice-over now playing. It starts at 0 and only the completion listener in
     * playAudio changes it.
     */
    public int i = 0;

    public CustomViewScreen2(Context context) {
        super(context);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l14_t02_sc02, null);
        this.addView(rootContainer);
        // The views must be looked up before declareAnimation runs, or the animation calls would
        // act on null fields.
        getComponentIds();
        declareAnimation();
        ResourceUtil.forceGcAndNotify();
        // Starts the voice-over chain at audio[0], because i is still 0 here.
        playAudio(audio[i]);
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                disposeAll();
                clearAnimation();
                ResourceUtil.releaseMediaPlayer();

            }
        });
    }

    /**
     * Offsets are in milliseconds from this call. For example, the top-right arrow grows in at
     * 6000 ms and the cathode label fades in 500 ms later, at 6500 ms.
     */
    private void declareAnimation() {
        fade(equipmentImg, 0, 1, 300, 1000);
        // AnimationDrawable has no start offset, so the frame animations are delayed with
        // postDelayed instead: the flow arrows start at 18 s and the ions at 20 s.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                frameAnim(currentFlowImg, arrowArray, 100, false);
            }
        }, 18000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                frameAnim(ionsImg, ionsArray, 1000, true);
            }
        }, 20000);
        // The width scales from 0 to 1 while the height stays at 1, and pivot (0,0) makes the
        // arrow grow out from its left edge.
        scaleFade(arrowTopRight, 0, 1, 1, 1, 0, 0, 0, 1, 300, 6000);
        fade(cathodeTxtLay, 0, 1, 400, 6500);
        // Pivot (1,1) makes this arrow grow out from its right edge instead.
        scaleFade(arrowTopleft, 0, 1, 1, 1, 1, 1, 0, 1, 300, 11000);
        fade(anodeTxtLay, 0, 1, 400, 11500);
        scaleFade(arrowMiddleRight, 0, 1, 1, 1, 0, 0, 0, 1, 300, 16000);
        fade(electrolyteTxtLay, 0, 1, 400, 16500);
        scaleFade(arrowBottomRight, 0, 1, 1, 1, 0, 0, 0, 1, 300, 26000);
        fade(copperLayerTxtLay, 0, 1, 400, 26500);
        // The copper layer image fades in over a longer 1000 ms starting at 25 s, just before the
        // bottom arrow at 26 s.
        fade(layerImg, 0, 1, 1000, 25000);
        // The caption text appears last, at 38 s, after all the labels.
        fade(OST, 0, 1, 500, 38000);
    }


    /**
     * Runs a scale and a fade together as one set. The start offset goes through
     * ViewHelper.addAnimationWithOffset together with the alpha animation, and the scale is added
     * directly. The int arguments widen to the float parameters, so the values are fractions such
     * as 0 and 1.
     */
    private void scaleFade(View view, int fromX, int toX, int fromy, int toY, int pivotX, int pivotY, int fromAlpha, int toAlpha, int duration, int startOffset) {
        ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromy, toY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
        AnimationSet animSet = new AnimationSet(true);
        // A duration set on an AnimationSet is pushed down to each of its child animations.
        animSet.setDuration(duration);
        ViewHelper.addAnimationWithOffset(animSet, startOffset, true, alpha);
        animSet.addAnimation(scale);
        view.startAnimation(animSet);
    }

    /**
     * Fades a view from fromAlpha to toAlpha over duration ms, starting after startOffset ms.
     */
    private void fade(View view, int fromAlpha, int toAlpha, int duration, int startOffset) {
        AlphaAnimation fadeAnim = new AlphaAnimation(fromAlpha, toAlpha);
        fadeAnim.setStartOffset(startOffset);
        fadeAnim.setDuration(duration);
        // Keeps the final alpha once the animation ends, so faded-in views stay visible.
        fadeAnim.setFillAfter(true);
        view.startAnimation(fadeAnim);
    }

    /**
     * Builds a frame animation from named bitmaps, each shown for time ms, and sets it as the
     * view's background. A true b plays the frames once; a false b loops them.
     */
    private void frameAnim(View v, String[] frames, int time, boolean b) {
        v.setVisibility(View.VISIBLE);
        AnimationDrawable frameAnim = new AnimationDrawable();
        // This loop variable i shadows the field i, so the voice-over index is left untouched.
        for (int i = 0; i < frames.length; i++) {
            frameAnim.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(frames[i])), time);
        }
        frameAnim.setOneShot(b);
        v.setBackground(frameAnim);
        frameAnim.start();
    }


    /**
     * Looks up each animated view in the inflated layout.
     */
    private void getComponentIds() {
        OST = (TextView) rootContainer.findViewById(R.id.OST);
        // Gives the caption a white color-state background drawable.
        OST.setBackground(ResourceUtil.createColorStateDrawable("#ffffff", "#ffffff", 4.0F));
        currentFlowImg = (ImageView) rootContainer.findViewById(R.id.currentFlowImg);
        ionsImg = (ImageView) rootContainer.findViewById(R.id.ionsImg);
        cathodeTxtLay = (RelativeLayout) rootContainer.findViewById(R.id.cathodeTxtLay);
        arrowTopRight = (ImageView) rootContainer.findViewById(R.id.arrowTopRight);
        equipmentImg = (ImageView) rootContainer.findViewById(R.id.equipmentImg);
        anodeTxtLay = (RelativeLayout) rootContainer.findViewById(R.id.anodeTxtLay);
        arrowTopleft = (ImageView) rootContainer.findViewById(R.id.arrowTopleft);
        arrowMiddleRight = (ImageView) rootContainer.findViewById(R.id.arrowMiddleRight);
        electrolyteTxtLay = (RelativeLayout) rootContainer.findViewById(R.id.electrolyteTxtLay);
        arrowBottomRight = (ImageView) rootContainer.findViewById(R.id.arrowBottomRight);
        copperLayerTxtLay = (RelativeLayout) rootContainer.findViewById(R.id.copperLayerTxtLay);
        layerImg = (ImageView) rootContainer.findViewById(R.id.layerImg);

    }

    // Plays the voice-overs one after another
    private void playAudio(final String string) {

        // Each completion advances i and plays the next entry. The chain stops once i reaches
        // audio.length, which is 3.
        MediaPlayer.OnCompletionListener onComplete = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                i += 1;
                if (i < audio.length)
                    playAudio(audio[i]);
            }
        };
        // Plays audio[i] with the listener attached, so each completion triggers the next call.
        ResourceUtil.playAudio(audio[i], onComplete);
    }

}
