/*
 * Shows four examples, a bow string, a hand catapult, a rubber band and a spring, each as an image
 * paired with a label, followed by an explanation panel. The constructor inflates and attaches the
 * layout before loadContainer, because loadContainer looks views up among this view's children.
 * loadContainer hides all nine views, schedules each one to fade in while rising into place, and
 * starts the narration. Only after that does the constructor register cleanup for screen
 * destruction. animSet and animSet1 share one parameter order: x from/to, y from/to, alpha
 * from/to, duration, delay.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc06;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {


    /**
     * rootContainer is set in the constructor; every other reference is filled in by
     * loadContainer.
     */
    public RelativeLayout rootContainer, relativeLayoutExplanation;
    public TextView textViewBowString, textViewHandcatapult, textViewRubber, textViewSpring;
    public ImageView  imageViewBowString, imageViewHandcatapult, imageViewSpring, imageViewRubber;


    public CustomView(final Context context) {
        super(context);
        rootContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.cbse_g09_s02_l11_t02_sc06, null);

        addView(rootContainer);
        loadContainer();


        // When the screen is destroyed, the inherited disposeAll runs first and then the shared
        // media player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    private void loadContainer() {

        imageViewBowString = (ImageView) findViewById(R.id.imageViewBowString);
        imageViewHandcatapult = (ImageView) findViewById(R.id.imageViewHandCatapult);
        imageViewRubber = (ImageView) findViewById(R.id.imageViewRubber);
        imageViewSpring = (ImageView) findViewById(R.id.imageViewSpring);


        textViewBowString = (TextView) findViewById(R.id.textViewBowString);
        textViewHandcatapult = (TextView) findViewById(R.id.textViewHandcatapult);
        textViewRubber = (TextView) findViewById(R.id.textViewRubber);
        textViewSpring = (TextView) findViewById(R.id.textViewSpring);


        relativeLayoutExplanation = (RelativeLayout) findViewById(R.id.relativeLayoutExplanation);

        // All nine views start fully transparent, so each stays hidden until its delayed fade
        // begins.
        imageViewBowString.setAlpha(0f);
        imageViewHandcatapult.setAlpha(0f);
        imageViewRubber.setAlpha(0f);
        imageViewSpring.setAlpha(0f);

        textViewBowString.setAlpha(0f);
        textViewHandcatapult.setAlpha(0f);
        textViewRubber.setAlpha(0f);
        textViewSpring.setAlpha(0f);

        relativeLayoutExplanation.setAlpha(0f);
        // Each image and its label fade in together while rising 100 px into place over 0.8 s. The
        // pairs start at 1.0, 2.3, 3.5 and 4.8 s, and the explanation follows at 11.5 s.
        animSet1(imageViewBowString, 0, 0, 100, 0, 0, 1f, 800, 1000);
        animSet1(textViewBowString, 0, 0, 100, 0, 0, 1f, 800, 1000);
        animSet1(imageViewHandcatapult, 0, 0, 100, 0, 0, 1f,800, 2300);
        animSet1(textViewHandcatapult, 0, 0, 100, 0, 0, 1f,800, 2300);
        animSet1(imageViewRubber, 0, 0, 100, 0, 0, 1f, 800, 3500);
        animSet1(textViewRubber, 0, 0, 100, 0, 0, 1f, 800, 3500);
        animSet1(imageViewSpring, 0, 0, 100, 0, 0, 1f, 800, 4800);
        animSet1(textViewSpring, 0, 0, 100, 0, 0, 1f, 800, 4800);
        animSet1(relativeLayoutExplanation, 0, 0, 100, 0, 0, 1f, 800, 11500);

        playAudio("cbse_g09_s02_l11_2_2_1_1");
    }

    /**
     * Works like animSet1, except that the vertical move is built and started here with a
     * BounceInterpolator, so the view bounces as it settles at y2.
     */
    public void animSet(View view, int x1, int x2, int y1, int y2, float al1, float al2, int dur, int delay){
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", al1, al2);
        alpha.setDuration(dur);
        alpha.setStartDelay(delay);
        alpha.start();

        ObjectAnimator object1 = ObjectAnimator.ofFloat(view, "translationY", y1, y2);
        object1.setDuration(dur);
        object1.setStartDelay(delay);
        object1.setInterpolator(new BounceInterpolator());
        object1.start();
        ObjectAnimator object2 = ViewHelper.playFloatReturn(view, "translationX", new float[]{x1, x2}, dur, delay);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, object1, object2);
    }


    /**
     * The alpha animator is started here directly. ViewHelper builds the translation animators
     * with the same dur and delay, so alpha and position share one timeline.
     */
    public void animSet1(View v, int x1, int x2, int y1, int y2, float al1, float al2, int dur, int delay) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", al1, al2);
        alpha.setDuration(dur);
        alpha.setStartDelay(delay);
        alpha.start();

        ObjectAnimator object1 = ViewHelper.playFloatReturn(v, "translationY", new float[]{y1, y2}, dur, delay);
        ObjectAnimator object2 = ViewHelper.playFloatReturn(v, "translationX", new float[]{x1, x2}, dur, delay);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, object1, object2);
    }

    /**
     * Plays the named audio through ResourceUtil. The completion listener does nothing, so no
     * further step runs when the narration ends.
     */
    public void playAudio(String path) {
        ResourceUtil.playAudio(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }

}
