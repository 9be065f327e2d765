/*
 * Inflates the screen layout, binds five text views, a compass needle and a circuit image, and
 * drives a timed entrance sequence through one shared ViewAnimation. The images fade in at 600 ms,
 * text[0] at 2600 and the line grows at 3100. After a delay of 6400 the needle swings, and
 * text[2], text[1] and text[4] then slide in at 7000, 9000 and 15000. Narration plays one clip and
 * chains a single follow-up through `first`. Teardown disposes the views and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc13;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public TextView text[] = new TextView[5];
    /**
     * The order ties ids to text indices: text[3] is the line view and text[4] is text4.
     * Construction reads textId[i] for each text slot, so this array must hold at least five ids.
     */
    public int textId[] = new int[]{R.id.text1, R.id.text2, R.id.text3,
            R.id.line, R.id.text4};
    public ImageView compass;
    public LinearLayout parent;
    /**
     * One helper instance serves every animation call, so its alpha and scale fields end up
     * holding only the last animation created.
     */
    public ViewAnimation viewAnimation = new ViewAnimation();
    public boolean active;
    public int first = 1;

    public CustomView(Context context) {
        super(context);
        RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.cbse_g08_s02_l14_t01_sc13, null);
        addView(layout);
        playAudio("cbse_g08_s02_l14_t01_f13a");
        for (int i = 0; i < text.length; i++) {
            // Every id, including R.id.line, is cast to TextView; a layout view of another type
            // throws ClassCastException here.
            text[i] = (TextView) findViewById(textId[i]);

        }
        parent = (LinearLayout) findViewById(R.id.parent);
        ImageView circuitImage = (ImageView) findViewById(R.id.circuitImage);
        compass = (ImageView) findViewById(R.id.compassNeedle);
        text[1].setBackground(ResourceUtil.createColorStateDrawable("#ffffff",
                "#ffffff", 4));
        text[2].setBackground(ResourceUtil.createColorStateDrawable("#ffffff",
                "#ffffff", 4));

        // Hidden at once, but the alphaanimation call below with type 1 sets it VISIBLE again and
        // fades it from 0 after 600 ms.
        compass.setVisibility(View.INVISIBLE);
        // After a delay of 6400, the needle swings from 0 to 20 degrees.
        postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                arrowComapssRotation(0, 20, true);

            }
        }, 6400);
        viewAnimation.alphaanimation(compass, 500, 0f, 1.0f, 1, 600);
        viewAnimation.alphaanimation(circuitImage, 500, 0f, 1.0f, 1, 600);
        viewAnimation.alphaanimation(text[0], 500, 0f, 1.0f, 1, 2600);
        // Pivots of 0,0 relative to self grow the line from its top-left corner, from zero to full
        // size in both axes over 300 ms, starting at 3100 ms.
        viewAnimation.scaleObject(text[3], 0f, 1.0f, 0f, 1f, 0f, 1f, 300, 3100);
        // text[2] enters from 150 px to the right and text[1] from 150 px to the left, each fading
        // in over 600 ms. Their offsets are 7000 and 9000 (5600 + 3400).
        viewAnimation.alphaTrans(text[2], 0f, 1.0f, 150f, 0f, 0f, 0f, 600,
                7000, 600, 7000);
        viewAnimation.alphaTrans(text[1], 0f, 1.0f, -150f, 0f, 0f, 0f, 600,
                5600 + 3400, 600, 5600 + 3400);

        // Alpha stays at 1.0, so text[4] only rises from 100 px below, starting at 15000 (6400 +
        // 8600).
        viewAnimation.alphaTrans(text[4], 1.0f, 1.0f, 0f, 0f, 100f, 0f, 600,
                6400 + 8600, 600, 6400 + 8600);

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
     * Spins the needle about its centre over 200 ms, and fillAfter holds it at todegree
     * afterwards. AnticipateOvershootInterpolator with tension 6 first pulls it back past
     * fromdegree, then carries it past todegree before it settles.
     */
    private void arrowComapssRotation(int fromdegree, int todegree,
                                      boolean reverseOnInactive) {
        RotateAnimation rotateAnimation = new RotateAnimation(fromdegree,
                todegree, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        Interpolator interpolator = new AnticipateOvershootInterpolator(6.0f);
        rotateAnimation.setInterpolator(interpolator);
        compass.startAnimation(rotateAnimation);
    }


    /**
     * Shows pressedColor while pressed and selectedColor otherwise, both with the same eight x/y
     * corner radii. The pressed entry is added before WILD_CARD because StateListDrawable takes
     * the first match.
     */
    public static StateListDrawable convertColorIntoBitmap(String pressedColor,
                                                           String selectedColor, float topLeftX, float topLeftY,
                                                           float topRightX, float topRightY, float bottomRightX,
                                                           float bottomRightY, float bottomLeftX, float bottomLeftY) {

        GradientDrawable gradPressed = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{0xFF0000FF, Color.rgb(0xff, 0x00, 0x00), 0xFF0000FF});
        ViewHelper.configureGradient(gradPressed, 1, 140f, 0f, 0.45f);
        gradPressed.setColor(Color.parseColor(pressedColor));
        gradPressed.setCornerRadii(new float[]{topLeftX,
                topLeftY, topRightX, topRightY, bottomRightX, bottomRightY,
                bottomLeftX, bottomLeftY});

        GradientDrawable gradSelected = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR, new int[]{0xFF0000FF, Color.rgb(0xff, 0x00, 0x00), 0xFF0000FF});
        ViewHelper.configureGradient(gradSelected, 1, 140f, 0f, 0.45f);
        gradSelected.setColor(Color.parseColor(selectedColor));

        StateListDrawable sd = ViewHelper.setCornerRadiiDrawable(gradSelected,
                new float[]{topLeftX, topLeftY, topRightX, topRightY,
                        bottomRightX, bottomRightY, bottomLeftX,
                        bottomLeftY});
        sd.addState(new int[]{android.R.attr.state_pressed}, gradPressed);
        sd.addState(StateSet.WILD_CARD, gradSelected);
        return sd;

    }

    /**
     * Runs a fade (dur, alphaOffset) and a slide (duration, offset, in absolute pixels) in one
     * AnimationSet. The constructor's entrance animations use viewAnimation.alphaTrans instead,
     * whose fade has fillAfter set.
     */
    public void alphaTrans(View obj, float alphaFrom, float alphaTo,
                           float fromx, float tox, float fromy, float toy, int dur,
                           int alphaOffset, int duration, int offset) {
        AlphaAnimation alpha = new AlphaAnimation(alphaFrom, alphaTo);
        alpha.setDuration(dur);
        alpha.setStartOffset(alphaOffset);
        TranslateAnimation trans = new TranslateAnimation(fromx, tox, fromy,
                toy);
        trans.setDuration(duration);
        AnimationSet animationset = ViewHelper.createOffsetAnimationSet(
                trans, offset, true, alpha);
        animationset.addAnimation(trans);
        obj.setVisibility(View.VISIBLE);
        obj.startAnimation(animationset);
    }

    public void playAudio(String audioname) {
        ResourceUtil.playAudio(audioname,
                new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        // Play the follow-up narration once after the first clip
                        if (first == 1) {
                            // Set before replaying so that the follow-up clip's completion finds 2
                            // and does not queue itself again.
                            first = 2;
                            playAudio("cbse_g08_s02_l14_t01_f13b");
                        }
                    }
                });
    }

}
