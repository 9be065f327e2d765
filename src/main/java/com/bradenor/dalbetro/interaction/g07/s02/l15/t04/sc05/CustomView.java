/*
 * Builds a candle screen. It inflates a layout, starts a looping 32-frame flame animation, and
 * plays an intro clip while the candle-with-stand view stays disabled. When the clip completes,
 * the candle is enabled and can be dragged horizontally, clamped between -45 and 204 dp converted
 * to pixels. The first candle release fades Ost in and slides it into place through animSet, and
 * a1 keeps that reveal to a single run. A screen-destroy listener disposes the layout and releases
 * the media player.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t04.sc05;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Container for the candle screen; the inflated layout is its only child, and the destroy listener
 * registered in the constructor is its cleanup path.
 */
public class CustomView extends DisposableRelativeLayout {

    /**
     * Raw screen x of the finger at the last press on the candle; each move measures the
     * displacement from it.
     */
    public float touchDown;

    /**
     * Left drag limit; it is negative, so the candle may be dragged partly past its parent's left
     * edge.
     */
    public float minX = ResourceUtil.getDpAsPixelX(-45);

    /**
     * Right drag limit, 204 dp in pixels, computed once at construction.
     */
    public float maxX = ResourceUtil.getDpAsPixelX(204);

    /**
     * Screen position of view11, read right away in loadContainer and again after the first
     * layout.
     */
    public int[] rootLocation = new int[2];

    /**
     * The candle's screen position captured on press; index 0 is the base for each move.
     */
    public int[] location = new int[2];

    /**
     * Becomes 1 after the first candle release, so Ost is revealed only once.
     */
    public int a1 = 0;

    public int a2 = 0;

    public static Context ctx;

    public RelativeLayout rootContainer, CandleWithStand, TopLayerBlack, view11;

    public TextView Ost, CandleFlame;

    public CustomView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent on inflate drops the root's XML layout parameters; the tree is added as
        // the only child, and loadContainer must run afterwards so findViewById can reach its
        // views.
        rootContainer = (RelativeLayout) inflater
                .inflate(R.layout.cbse_g07_s02_l15_t4_4a, null);
        addView(rootContainer);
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

        CandleWithStand = (RelativeLayout) findViewById(R.id.CandleWithStand);
        Ost = (TextView) findViewById(R.id.Ost);
        TopLayerBlack = (RelativeLayout) findViewById(R.id.TopLayerBlack);
        view11 = (RelativeLayout) findViewById(R.id.view11);
        CandleFlame = (TextView) findViewById(R.id.CandleFlame);

        // The listener is attached now but the view is disabled, and a disabled view does not pass
        // touches to its OnTouchListener. Dragging therefore starts only after the intro clip
        // re-enables the candle.
        CandleWithStand.setOnTouchListener(new CustomTouchListener());
        CandleWithStand.setEnabled(false);

        // The flame is a frame animation of 32 frames, each shown for 100 ms, so one cycle lasts
        // 3.2 s. Each frame's bitmap is loaded through ResourceUtil while the screen is built.
        animation = new AnimationDrawable();

        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0001")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0002")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0003")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0004")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0005")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0006")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0007")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0008")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0009")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0010")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0011")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0012")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0013")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0014")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0015")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0016")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0017")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0018")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0019")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0020")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0021")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0022")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0023")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0024")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0026")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0027")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0028")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0029")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0030")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0031")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0032")),
                100);
        animation.addFrame(new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("candle_flame_0033")),
                100);
        // false makes the animation loop until stopped instead of halting on its last frame.
        animation.setOneShot(false);

        CandleFlame.setBackgroundDrawable(animation);
        // The start is posted to the flame view's queue instead of being called here, because an
        // AnimationDrawable started before its view is attached to a window may not run.
        CandleFlame.post(new Starter());

        // The location read just below runs before layout and may return a pre-layout position.
        // This listener refreshes rootLocation after the first layout, then removes itself so
        // later layouts do not overwrite it.
        view11.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                view11.getLocationOnScreen(rootLocation);
            }
        });
        view11.getLocationOnScreen(rootLocation);

        ResourceUtil.playAudio("cbse_g07_s02_l15_t4_4a", new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                CandleWithStand.setEnabled(true);
            }
        });

    }

    private class CustomTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            // Raw x is in screen coordinates, so it is unaffected by the candle moving under the
            // finger.
            float x = event.getRawX();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A press records the candle's screen position and the finger's x; returning true
                // keeps the gesture's MOVE and UP events coming.
                if (view == CandleWithStand) {
                    view.getLocationOnScreen(location);
                    touchDown = x;
                }
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (view == view11 && a2 == 0) {
                    a2 = 1;
                }
                // The first candle release, tap or drag, reveals Ost. Over 800 ms after a 1000 ms
                // delay, translationY goes from 90 to 0 and alpha from 0 to 1, so Ost rises into
                // place while fading in.
                if (view == CandleWithStand) {
                    if (a1 == 0) {

                        animSet(Ost, 3, 0, 0, 90, 0, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 800, 1000);
                        a1 = 1;

                    }
                }
                return true;
            }

            else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (view == CandleWithStand) {
                    // Example: pressed at raw x 300 with the candle's left at 250, a finger now at
                    // 420 gives 420 - 300 + 250 = 370. The result is then clamped to [minX, maxX]
                    // and applied with setX relative to the parent.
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

                    String dXValueM = "dXValueM" + dX;
                    view.setX(dX);

                }

            }
            // Other actions, such as ACTION_CANCEL, are consumed without any effect.
            return true;
        }
    }

    /**
     * Animates alpha, translationX/Y and scaleX/Y of view with one duration and one start delay,
     * and plays them as a set; id-specific handling runs when the scaleY animator ends. For the
     * reveal call only translationY and alpha change, since X stays 0 and both scales stay 1.
     */
    public void animSet(final View view, final int id, int startXValue, int endXValue, int startYValue, int endYValue,
            float alphaStartvalue, float alphaEndvalue, float scaleXStartvalue, float scaleXEndvalue,
            float scaleYStartvalue, float scaleYEndvalue, int duration, int Delay) {

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[] { alphaStartvalue,
                alphaEndvalue });
        alphaAnimator.setDuration(duration);
        alphaAnimator.setStartDelay(Delay);
        // This alpha animator is started on its own and is also included in the set below.
        alphaAnimator.start();

        ObjectAnimator translateYAnimator = ViewHelper.playFloatReturn(view, "translationY", new float[] {
                startYValue, endYValue }, duration, Delay);

        ObjectAnimator translateXAnimator = ViewHelper.playFloatReturn(view, "translationX", new float[] {
                startXValue, endXValue }, duration, Delay);

        ObjectAnimator scaleXAnimator = ViewHelper.playFloatReturn(view, "scaleX", new float[] {
                scaleXStartvalue, scaleXEndvalue }, duration, Delay);

        ObjectAnimator scaleYAnimator = ViewHelper.playFloatReturn(view, "scaleY", new float[] {
                scaleYStartvalue, scaleYEndvalue }, duration, Delay);

        // The scaleY animator's end stands for the end of the set, because all five animators
        // share duration and delay.
        scaleYAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                switch (id) {
                    case 3:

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
     * Looping flame animation, filled in loadContainer before Starter is posted, so run always
     * finds it set.
     */
    public AnimationDrawable animation;

    /**
     * Runnable posted to the flame view; it starts the frame animation once the view's message
     * queue processes it.
     */
    class Starter implements Runnable {

        @Override
        public void run() {
            animation.start();
        }
    }

}
