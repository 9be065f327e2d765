/*
 * Builds an interactive bottle screen. It inflates a layout, finds four text views and plays an
 * intro clip, and the bottle gets its drag listener only when that clip completes. Dragging moves
 * the bottle horizontally, clamped between 430 and 500 dp converted to pixels, and while the
 * bottle is inside one of several 10 dp bands, Magnified_image is scaled in steps of 0.12. The
 * first release fades in Ost and shadow_Ost, and the end of that animation plays a second clip. A
 * screen-destroy listener disposes the layout and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t04.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Container for the screen; the inflated layout is added as its only child, and the destroy
 * listener registered in the constructor is its cleanup path.
 */
public class CustomView extends DisposableRelativeLayout {

    /**
     * Raw screen x of the finger at ACTION_DOWN; each move measures the finger's displacement from
     * this value.
     */
    public float touchDown;

    /**
     * Left drag limit, 430 dp in pixels, computed once at construction; the lowest scale band
     * starts above 440 dp, so between 430 and 440 dp the bottle moves without resizing the image.
     */
    public float minX = ResourceUtil.getDpAsPixelX(430);

    /**
     * Right drag limit; a drag clamped here sits at exactly 500 dp, which the strict < of the
     * first band excludes, so the image is not rescaled at the far right.
     */
    public float maxX = ResourceUtil.getDpAsPixelX(500);

    /**
     * Screen position of the dragged view, captured on each press; only index 0 (x) is read, as
     * the base that the finger displacement is added to.
     */
    public int[] location = new int[2];

    /**
     * Set to 1 after the first release, so the reveal of Ost and its shadow runs once per screen.
     */
    public int a1 = 0;

    public static Context ctx;

    public RelativeLayout rootContainer;

    public TextView Bottle_betweenDashLine, Magnified_image, Ost, shadow_Ost;

    public CustomView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent on inflate drops the root element's XML layout parameters; the tree is
        // then added as this view's only child.
        rootContainer = (RelativeLayout) inflater
                .inflate(R.layout.cbse_g07_s02_l15_t4_3b, null);
        addView(rootContainer);
        // Must follow addView, because loadContainer finds its views through this view's
        // findViewById.
        loadContainer();
        // When the screen is destroyed, disposes this layout and releases the shared media player.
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

        Bottle_betweenDashLine = (TextView) findViewById(R.id.Bottle_betweenDashLine);
        Magnified_image = (TextView) findViewById(R.id.Magnified_image);
        Ost = (TextView) findViewById(R.id.Ost);
        shadow_Ost = (TextView) findViewById(R.id.shadow_Ost);

        // The drag listener is attached only in the completion callback, so the bottle cannot move
        // while the opening clip plays; if the clip never completes, the listener is never
        // attached.
        ResourceUtil.playAudio("cbse_g07_s02_l15_4_3b_1", new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                Bottle_betweenDashLine.setOnTouchListener(new CustomTouchListener());
            }
        });

    }

    private class CustomTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            // Raw x is in screen coordinates, so it stays stable while the view itself moves under
            // the finger, unlike event.getX().
            float x = event.getRawX();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Returning true on ACTION_DOWN keeps the gesture's MOVE and UP events coming;
                // location and touchDown are refreshed on every press, so a second drag starts
                // from wherever the bottle was left.
                view.getLocationOnScreen(location);
                touchDown = x;
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                
                // Any release, even a tap without movement, triggers the one-time reveal. Alpha
                // goes from 0 to 1 over 1000 ms after a 500 ms delay, while translation stays 0
                // and scale stays 1. Id 225 makes the end callback play the follow-up clip.
                if (a1 == 0) {
                    animSet(Ost, 225, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000, 500);
                    animSet(shadow_Ost, 225, 0, 0, 0, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1000, 500);
                    a1 = 1;
                }
                return true;
            }

            else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The new x is the finger's displacement plus the view's screen x at the press.
                // Example: pressed at raw x 600 with the view's left at 900, a finger now at 560
                // gives 560 - 600 + 900 = 860, which is then clamped to [minX, maxX].
                float dX = x - touchDown + location[0];

                if (dX < minX) {
                    String oldX1 = ViewHelper.newBuilderWithString("oldX1").append(minX).append("dX").append(minX)
                            .toString();

                    dX = minX;

                }

                if (dX > maxX) {
                    String maxX1 = ViewHelper.newBuilderWithString("maxX").append(maxX).append("dx").append(maxX)
                            .toString();

                    dX = maxX;
                }

                // The further left the bottle is dragged, the larger the magnified image grows
                if (dX > ResourceUtil.getDpAsPixelX(490) && dX < ResourceUtil.getDpAsPixelX(500)) {
                    // Each band restarts a 10 ms scale animation from its fixed lower factor to
                    // 0.12 above it, pivoting at the image's bottom centre. Bounds are strict, so
                    // a dX exactly on a band edge such as 490 dp starts no animation.
                    scaleView(Magnified_image, 1, 1f, 1.12f, 1f, 1.12f, 0.5f, 1f, 10, 10);
                }
                if (dX > ResourceUtil.getDpAsPixelX(480) && dX < ResourceUtil.getDpAsPixelX(490)) {

                    scaleView(Magnified_image, 1, 1.12f, 1.24f, 1.12f, 1.24f, 0.5f, 1f, 10, 10);
                }

                if (dX > ResourceUtil.getDpAsPixelX(470) && dX < ResourceUtil.getDpAsPixelX(480)) {

                    scaleView(Magnified_image, 1, 1.24f, 1.36f, 1.24f, 1.36f, 0.5f, 1f, 10, 10);
                }

                if (dX > ResourceUtil.getDpAsPixelX(460) && dX < ResourceUtil.getDpAsPixelX(470)) {

                    scaleView(Magnified_image, 1, 1.36f, 1.48f, 1.36f, 1.48f, 0.5f, 1f, 10, 10);
                }

                if (dX > ResourceUtil.getDpAsPixelX(450) && dX < ResourceUtil.getDpAsPixelX(460)) {

                    scaleView(Magnified_image, 1, 1.48f, 1.6f, 1.48f, 1.6f, 0.5f, 1f, 10, 10);
                }

                if (dX > ResourceUtil.getDpAsPixelX(440) && dX < ResourceUtil.getDpAsPixelX(450)) {

                    // The largest factor, 1.72, is reached only between 440 and 450 dp; below 440
                    // dp the image keeps whatever scale it last ended at.
                    scaleView(Magnified_image, 1, 1.6f, 1.72f, 1.6f, 1.72f, 0.5f, 1f, 10, 10);
                }

                String dXValueM = "dXValueM" + dX;
                // setX places the view relative to its parent, so the clamped value becomes the
                // bottle's left position directly.
                view.setX(dX);
            }
            // Other actions, such as ACTION_CANCEL, are also consumed without changing any state.
            return true;
        }
    }

    /**
     * Builds five property animators (alpha, translationX/Y, scaleX/Y) that share one duration and
     * start delay, and plays them as a set on view. The id selects the action taken when the
     * scaleY animator ends. Example: the reveal call passes alpha 0 to 1 with translation 0 and
     * scale 1, so only opacity changes.
     */
    public void animSet(final View view, final int id, int startXValue, int endXValue, int startYValue, int endYValue,
            float alphaStartvalue, float alphaEndvalue, float scaleXStartvalue, float scaleXEndvalue,
            float scaleYStartvalue, float scaleYEndvalue, int duration, int Delay) {

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[] { alphaStartvalue,
                alphaEndvalue });
        alphaAnimator.setDuration(duration);
        alphaAnimator.setStartDelay(Delay);
        // This alpha animator is started here on its own and is also included in the set below.
        alphaAnimator.start();

        ObjectAnimator translateYAnimator = ViewHelper.playFloatReturn(view, "translationY", new float[] {
                startYValue, endYValue }, duration, Delay);

        ObjectAnimator translateXAnimator = ViewHelper.playFloatReturn(view, "translationX", new float[] {
                startXValue, endXValue }, duration, Delay);

        ObjectAnimator scaleXAnimator = ViewHelper.playFloatReturn(view, "scaleX", new float[] {
                scaleXStartvalue, scaleXEndvalue }, duration, Delay);

        ObjectAnimator scaleYAnimator = ViewHelper.playFloatReturn(view, "scaleY", new float[] {
                scaleYStartvalue, scaleYEndvalue }, duration, Delay);

        // The end of the scaleY animator stands for the end of the whole set, because every
        // animator shares the same duration and delay.
        scaleYAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Id 225 is the reveal from the first release; when it ends, the second narration
                // clip starts.
                if (id == 225) {
                    ResourceUtil.playAudio("cbse_g07_s02_l15_4_3b");

                }

                switch (id) {
                    case 8:
                       

                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        ViewHelper.playTogetherAndShow(animatorSet, new Animator[] { alphaAnimator, translateYAnimator,
                translateXAnimator, scaleXAnimator, scaleYAnimator }, view, 0);

    }

    /**
     * Runs a view-level ScaleAnimation from (startX, startY) to (endX, endY) around a pivot given
     * as fractions of the view's own size. The last argument is the start offset in milliseconds.
     */
    public void scaleView(final View view, final int id, float startXValue, float endXValue, float startYValue,
            float endYValue, float pivotX, float pivotY, int duration, int startOffYValue) {

        Animation anim = new ScaleAnimation(startXValue, endXValue, startYValue, endYValue, Animation.RELATIVE_TO_SELF,
                pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        anim.setStartOffset(startOffYValue);
        anim.setDuration(duration);
        // fillAfter keeps the end scale after the animation, so the image holds the factor of the
        // last band it reached.
        anim.setFillAfter(true);
        // The view is forced visible and fully opaque before scaling, so the image shows as soon
        // as the first band is entered.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                switch (id) {
                    case 8:
                        break;
                    default:
                        break;
                }

            }
        });

    }
}
