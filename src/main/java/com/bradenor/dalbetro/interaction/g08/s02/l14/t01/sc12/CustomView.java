/*
 * Inflates a fixed layout into this view, starts a narration clip and, when that clip completes,
 * queues one follow-up clip. It also hooks screen teardown so the views are disposed and the
 * shared media player is released. The `first` field is the only state shared between the
 * constructor's playback and the completion callback. Two helpers that construction does not call
 * build a rounded background that reacts to presses and run a combined fade-and-slide on any view.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l14.t01.sc12;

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
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

    public TextView text[] = new TextView[10];
    public LinearLayout parent;
    public boolean active;
    /**
     * Gates the follow-up narration. It is 1 until the first clip completes and then 2, so the
     * completion callback queues the second clip only once.
     */
    public int first = 1;

    public CustomView(Context context) {
        super(context);
        // Inflated with a null root, so the XML root's layout_* attributes are not applied, and
        // addView gives it this layout's default params.
        RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.cbse_g08_s02_l14_t01_sc12, null);
        addView(layout);
        playAudio("cbse_g08_s02_l14_t01_f12a");
        for (int i = 0; i < text.length; i++) {

        }

        // On teardown the views are disposed first, and then the player held by ResourceUtil is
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
     * The eight floats are x/y radius pairs in GradientDrawable order: top-left, top-right,
     * bottom-right, bottom-left. Color.parseColor throws IllegalArgumentException for an
     * unparsable colour string.
     */
    public static StateListDrawable convertColorIntoBitmap(String pressedColor,
                                                           String selectedColor, float topLeftX, float topLeftY,
                                                           float topRightX, float topRightY, float bottomRightX,
                                                           float bottomRightY, float bottomLeftX, float bottomLeftY) {

        GradientDrawable gradPressed = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{0xFF0000FF, Color.rgb(0xff, 0x00, 0x00), 0xFF0000FF});
        ViewHelper.configureGradient(gradPressed, 1, 140f, 0f, 0.45f);
        // setColor switches the drawable to one solid colour, replacing the three-colour array
        // given to the constructor; for example, "#ff0000" makes the pressed shape plain red.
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
        // StateListDrawable uses the first state that matches, so the pressed entry must come
        // before WILD_CARD. If the order were reversed, the wildcard would match every state and
        // the pressed look would never show.
        sd.addState(new int[]{android.R.attr.state_pressed}, gradPressed);
        sd.addState(StateSet.WILD_CARD, gradSelected);
        return sd;

    }

    /**
     * The fade uses dur and alphaOffset, while the slide uses duration and offset, with
     * translation values in absolute pixels. The view is set VISIBLE first so that a hidden view
     * actually shows the animation.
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
                            // Set before the recursive call so that the follow-up clip's own
                            // completion sees 2 and stops; without it the second clip would replay
                            // forever.
                            first = 2;
                            playAudio("cbse_g08_s02_l14_t01_f12b");
                        }
                    }
                });
    }
}
