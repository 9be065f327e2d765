/*
 * Builds a narrated seismograph screen. It inflates a layout, looks up the container, bar and
 * label views, and fills two images. Then it plays three audio clips in a chain. When the first
 * clip finishes, startAnimation schedules every bar and label reveal in one call, using start
 * offsets rather than callbacks for the timing, while the second and third clips keep playing. A
 * screen-destroy listener disposes the views and then releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc10;

import android.content.Context;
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

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView11 extends DisposableRelativeLayout {

    /**
     * Looked up once in the constructor and read later by startAnimation. They are all assigned
     * before the first audio clip can complete.
     */
    public RelativeLayout relativeLayout11, main_container, first_sismograph_container, second_sismograph_container;
    public LayoutInflater inflator;
    public TextView paper_bar, paper_txt, pen_bar, pen_txt, pendulum_bar, pendulum_txt, spring_bar, spring_txt, rod_bar, rod_txt;

    public CustomView11(Context cntx) {
        super(cntx);
        inflator = ( LayoutInflater ) cntx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and then added here, so this inflated layout becomes this view's
        // child.
        RelativeLayout layout = ( RelativeLayout ) inflator.inflate(R.layout.cbse_g08_s02_l15_t01_sc10, null);
        addView(layout);
        main_container = ( RelativeLayout ) layout.findViewById(R.id.main_container);
        first_sismograph_container = ( RelativeLayout ) layout.findViewById(R.id.first_sismograph_container);
        second_sismograph_container = ( RelativeLayout ) layout.findViewById(R.id.second_sismograph_container);
        ImageView _tempImg = ( ImageView ) layout.findViewById(R.id.first_sismograph);
        // The helper's return value is cast to TextView, so R.id.paper_bar must be a TextView in
        // the layout or the cast throws.
        paper_bar = ( TextView ) ViewHelper.setImageAndFindView("t1_10_02", _tempImg, layout, R.id.paper_bar);
        paper_txt = ( TextView ) layout.findViewById(R.id.paper_txt);
        pen_bar = ( TextView ) layout.findViewById(R.id.pen_bar);
        pen_txt = ( TextView ) layout.findViewById(R.id.pen_txt);
        pendulum_bar = ( TextView ) layout.findViewById(R.id.pendulum_bar);
        pendulum_txt = ( TextView ) layout.findViewById(R.id.pendulum_txt);
        spring_bar = ( TextView ) layout.findViewById(R.id.spring_bar);
        spring_txt = ( TextView ) layout.findViewById(R.id.spring_txt);
        rod_bar = ( TextView ) layout.findViewById(R.id.rod_bar);
        rod_txt = ( TextView ) layout.findViewById(R.id.rod_txt);

        // The view found by R.id.vertical_sismograph is then given the bitmap under the same key
        // used for the first seismograph image.
        ImageView _tempImg2 = ( ImageView ) layout.findViewById(R.id.horizontal_sismograph);
        (( ImageView ) ViewHelper.setImageAndFindView("t1_10_01", _tempImg2, layout, R.id.vertical_sismograph)).setImageBitmap(
                ResourceUtil.getPngBitmap("t1_10_02"));
        // Starting the animation inside this callback ties every offset in startAnimation to the
        // end of clip 10a, not to screen creation. Clip 10b starts at the same moment, and 10c
        // follows 10b.
        ResourceUtil.playAudio("cbse_g08_s02_l15_10a", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlaer) {
                startAnimation();
                ResourceUtil.playAudio("cbse_g08_s02_l15_10b", new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlaer) {
                        ResourceUtil.playAudio("cbse_g08_s02_l15_10c");
                    }
                });
            }
        });

        // Views are disposed before the media player is released. The nested completion callbacks
        // capture this view.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.OnScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Reveals a view by scaling each axis from its start factor up to 1 about a pivot given as a
     * fraction of its own size, together with an alpha fade from 0 to 1. Both last 500 ms after
     * startOffset. For example, startX 1, startY 0 and pivot (1, 1) keep the width and grow the
     * height up from the bottom edge.
     */
    private void alfaScaleAnimation(View view, int startOffset, float startX, float startY, float pivotPointX, float pivotPointY) {
        // Visibility is set first so there is something to animate. Fill-after keeps the final
        // scale once the animation ends.
        view.setVisibility(View.VISIBLE);
        Animation scAlAnim = new ScaleAnimation(startX, 1.0f, startY, 1.0f, Animation.RELATIVE_TO_SELF, pivotPointX, Animation.RELATIVE_TO_SELF,
                pivotPointY);
        scAlAnim.setDuration(500);
        scAlAnim.setStartOffset(startOffset);
        scAlAnim.setFillAfter(true);
        // +++++++++++++++++Combining alpha transition with scale+++++++++++++++++++++++

        AlphaAnimation alphAnim = ViewHelper.createAlphaAnimation(0.0f, 1.0f, 500);
        alphAnim.setStartOffset(startOffset);

        // false lets each child keep its own interpolator and timing, so the offsets set on both
        // animations still apply.
        AnimationSet set = new AnimationSet(false);

        set.addAnimation(scAlAnim);
        ViewHelper.addFillAndStart(set, alphAnim, true, view, set);
    }

    /**
     * Animates alpha in either direction. With startAlpha 1 and endAlpha 0 it fades out, and
     * fill-after holds the final alpha while the view stays VISIBLE.
     */
    private void fadeIn(View view, float startAlpha, float endAlpha, int duration, int startOffset) {
        view.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
        alphaAnim.setDuration(duration);
        alphaAnim.setStartOffset(startOffset);
        alphaAnim.setFillAfter(true);
        view.startAnimation(alphaAnim);
    }

    /**
     * Each label starts 300 ms after its bar and ends 500 ms after its own start. For example, the
     * rod bar runs 2000 to 2500 ms and the rod text runs 2300 to 2800 ms.
     */
    private void startAnimation() {

        alfaScaleAnimation(rod_bar, 2000, 1.0f, 0.0f, 1.0f, 1.0f);
        fadeIn(rod_txt, 0.0f, 1.0f, 500, 2300);
        alfaScaleAnimation(pendulum_bar, 3000, 0.0f, 1.0f, 0.0f, 1.0f);
        fadeIn(pendulum_txt, 0.0f, 1.0f, 500, 3300);
        alfaScaleAnimation(spring_bar, 4000, 1.0f, 0.0f, 1.0f, 1.0f);
        fadeIn(spring_txt, 0.0f, 1.0f, 500, 4300);
        alfaScaleAnimation(pen_bar, 7400, 0.0f, 1.0f, 0.0f, 1.0f);
        fadeIn(pen_txt, 0.0f, 1.0f, 500, 7700);
        alfaScaleAnimation(paper_bar, 12700, 0.0f, 1.0f, 1.0f, 1.0f);
        fadeIn(paper_txt, 0.0f, 1.0f, 500, 13000);
        // At 16300 ms, after the paper label has finished at 13500 ms, the first seismograph fades
        // out while the second fades in over the same 500 ms.
        fadeIn(first_sismograph_container, 1.0f, 0.0f, 500, 16300);
        fadeIn(second_sismograph_container, 0.0f, 1.0f, 500, 16300);
    }

}
