/*
 * Plays view animations on Android, using both property animators (ObjectAnimator, AnimatorSet)
 * and the older view animations (AlphaAnimation, TranslateAnimation). The one-off helpers build
 * their animators and start them at once. The sequencing part keeps one state slot per channel in
 * parallel arrays that loadNoOfAnimComp sizes. For each channel, animProps holds a list of steps.
 * prepareSeqAnimation starts step 0, the listeners from getAnim build and start each later step
 * when the lead animator of the step before it ends, and cancelSeqAnim stops a channel.
 * floatAnimation links several field-held animators through end listeners.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l10.t03.sc04;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.BaseInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import java.util.ArrayList;

public class ViewAnimation {
    public AnimatorSet animset, animset2, scaleDown;
    public ObjectAnimator animObj1;
    public ObjectAnimator scaleDownY;
    public ObjectAnimator scaleDownY1;
    public ObjectAnimator scaleDownY2;
    public ObjectAnimator scaleDownY3;
    public ObjectAnimator transY, transX, object, translateBack, translateOriginal, translateFinal, translateFinal1, translateFinal2;
    public ObjectAnimator rotate, rotate2, transX2;
    /**
     * Indexed as [channel][step][property]. Element 0 of each step array is the lead animator, and
     * its end triggers the next step. It stays null with the no-argument constructor, so the
     * sequencing methods need the other constructor.
     */
    public ArrayList<ArrayList<AnimationProperty[]>> animProps = null;
    /**
     * For each channel, holds the extra animators (properties 1 and up) of the running step so
     * they can be stopped later.
     */
    public ArrayList<ArrayList<ObjectAnimator>> anims = new ArrayList<>();
    /**
     * Holds the AnimatorSet of each channel's current step, or null when that step has a single
     * property. The size of 2 is only a default until loadNoOfAnimComp replaces it.
     */
    public AnimatorSet[] animSet = new AnimatorSet[2];
    /**
     * Marks whether each channel may keep starting steps. cancelSeqAnim clears it, and the step
     * listeners check it before starting anything.
     */
    public boolean[] flags = new boolean[2];
    /**
     * Holds the lead animator of each channel's current step, the one that carries the listener
     * for the next step.
     */
    public ObjectAnimator[] animObjs = new ObjectAnimator[2];

    public ViewAnimation() {

    }

    public ViewAnimation(ArrayList<ArrayList<AnimationProperty[]>> animProps) {
        this.animProps = animProps;
    }

    /**
     * Scales the view on both axes together from x to y over duration ms. The parent layout is
     * invalidated at start and end so it redraws around the changing view.
     */
    public void scaleObject(final RelativeLayout parentLayout, final View view,
                            float x, float y, int duration) {

        Rect rect = new Rect();
        boolean contain = rect.contains(200, 100, 800, 400);
        Bitmap myBitmap = ResourceUtil.getPngBitmap("T3_1_1b");
        // The drawable is built before the animation starts so that the repeat callback only has
        // to swap it in as the background.
        final BitmapDrawable bmp = new BitmapDrawable(myBitmap);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", x, y);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", x, y);

        scaleXAnim.setDuration(duration);
        scaleYAnim.setDuration(duration);
        AnimatorSet scaleSet = new AnimatorSet();
        // Passing the Y animator to play() and the X animator to with() makes both start on the
        // same frame, so the scaling stays uniform.
        scaleSet.play(scaleYAnim).with(scaleXAnim);

        scaleSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                parentLayout.invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                parentLayout.invalidate();
                ResourceUtil.setBackgroundCompat(view, bmp);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                parentLayout.invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        scaleSet.start();
    }

    /**
     * Runs four 500 ms scaleY steps one after another, y→y1→y2→y3→y4, after an overall delay. For
     * example, with delay 200 the steps run over 200–700, 700–1200, 1200–1700 and 1700–2200 ms.
     * Each call replaces the animset field.
     */
    public void waterAnimation(final View view, float y, float y1, float y2,
                               float y3, float y4, int delay) {

        ObjectAnimator scaleStep = ObjectAnimator.ofFloat(view, "scaleY", y, y1);
        scaleStep.setDuration(500);

        ObjectAnimator scaleStep1 = ObjectAnimator.ofFloat(view, "scaleY", y1, y2);
        scaleStep1.setDuration(500);
        scaleStep1.setStartDelay(500);

        ObjectAnimator scaleStep2 = ObjectAnimator.ofFloat(view, "scaleY", y2, y3);
        scaleStep2.setDuration(500);
        scaleStep2.setStartDelay(1000);

        ObjectAnimator scaleStep3 = ObjectAnimator.ofFloat(view, "scaleY", y3, y4);
        scaleStep3.setDuration(500);
        scaleStep3.setStartDelay(1500);

        animset = new AnimatorSet();
        // with() starts all four steps together, so the order comes only from the 0/500/1000/1500
        // ms start delays. Each step starts from the value the step before it ended on, so the
        // scale does not jump.
        animset.play(scaleStep).with(scaleStep1).with(scaleStep2).with(scaleStep3);
        animset.setStartDelay(delay);
        animset.start();
    }

    /**
     * Places the view at once, since the duration is only 1 ms. The parameters pair up unusually:
     * x→y is the translationX range and x1→y1 is the translationY range.
     */
    public void transObject(final View view, float x, float y,
                            float x1, float y1) {

        ObjectAnimator moveX = ObjectAnimator.ofFloat(view, "translationX", x, y);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", x1, y1);

        moveX.setDuration(1);
        moveY.setDuration(1);
        AnimatorSet s = new AnimatorSet();
        s.play(moveX).with(moveY);

        s.start();
    }

    /**
     * Fades the view from alphaFrom to alphaTo while moving it. TranslateAnimation takes (fromX,
     * toX, fromY, toY), so x→y is the horizontal move and y1→y2 the vertical one. Both parts share
     * durationv and delayv.
     */
    public void alphaTrans(final View view, final float alphaFrom, final float alphaTo,
                           float x, float y, final float y1, final float y2, final int durationv,
                           final int delayv) {
        AlphaAnimation alphaAnim = ViewHelper.createViewAlphaAnimation(view, 1.0f, alphaFrom, alphaTo);
        alphaAnim.setDuration(durationv);
        alphaAnim.setStartOffset(delayv);
        alphaAnim.setFillAfter(true);

        TranslateAnimation aniTrans = new TranslateAnimation(x, y, y1, y2);
        aniTrans.setDuration(durationv);

        AnimationSet animSet = ViewHelper.translateOffsetAnimationSet(aniTrans, delayv, true, true);
        ViewHelper.addTwoAndFill(animSet, alphaAnim, aniTrans, true);

        // The view is made visible before it starts so that the animation is drawn. View
        // animations move only the drawing, not the layout position.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animSet);
    }

    /**
     * Same move without the fade. setFillAfter keeps the view drawn at its end position once the
     * animation finishes.
     */
    public void alphaTrans(final View view, float x, float y, final float y1, final float y2, final int duration, final int delay) {

        TranslateAnimation anim = new TranslateAnimation(x, y, y1, y2);
        anim.setDuration(duration);
        anim.setStartOffset(delay);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Fades the view from `from` to `to`, starting after delay ms.
     */
    public void alpha(final View view, float from, float to, final int duration, final int delay) {

        AlphaAnimation alphaAnim = new AlphaAnimation(from, to);
        alphaAnim.setDuration(duration);
        alphaAnim.setStartOffset(delay);

        ViewHelper.setAnimationFillAndStart(alphaAnim, true, view, View.VISIBLE, alphaAnim);
    }

    /**
     * Must run before sequencing any channel index of 2 or more. n should match animProps.size().
     * It swaps in fresh arrays and lists, so later calls only see animators created after this
     * one.
     */
    public void loadNoOfAnimComp(int n) {
        animSet = new AnimatorSet[n];
        animObjs = new ObjectAnimator[n];
        flags = new boolean[n];
        anims = new ArrayList<>();

        for (int i = 0; i < n; i++) {
            anims.add(new ArrayList<ObjectAnimator>());
        }
    }

    /**
     * Builds and starts step 0 of channel idx. For example, if animProps.get(0) is [[alpha 0→1],
     * [translationX 0→100, scaleX 1→2]], only the alpha animator starts here. When it ends,
     * getAnim(view, 1, 0) builds step 1 as an AnimatorSet.
     */
    public void prepareSeqAnimation(final View view, final int idx) {
        flags[idx] = true;
        animObjs[idx] = ObjectAnimator.ofFloat(view, animProps.get(idx).get(0)[0].type, animProps.get(idx).get(0)[0].from, animProps.get(idx).get(0)[0].to);
        setInterpolator(animObjs[idx], animProps.get(idx).get(0)[0].interpType);
        animObjs[idx].setDuration(animProps.get(idx).get(0)[0].duration);
        animObjs[idx].setStartDelay(animProps.get(idx).get(0)[0].delay);

        // Clearing the slot keeps a set left over from an earlier run from being started when step
        // 0 has only one property.
        animSet[idx] = null;

        if (animProps.get(idx).get(0).length > 1) {
            animSet[idx] = new AnimatorSet();

            // Builder.with returns the same builder, so both branches below have the same effect.
            // Every extra animator starts together with the lead, and each still waits out its own
            // start delay.
            AnimatorSet.Builder builder = animSet[idx].play(animObjs[idx]);

            for (int j = 1; j < animProps.get(idx).get(0).length; j++) {
                ObjectAnimator anim = ObjectAnimator.ofFloat(view, animProps.get(idx).get(0)[j].type, animProps.get(idx).get(0)[j].from, animProps.get(idx).get(0)[j].to);
                setInterpolator(anim, animProps.get(idx).get(0)[j].interpType);
                anim.setDuration(animProps.get(idx).get(0)[j].duration);
                anim.setStartDelay(animProps.get(idx).get(0)[j].delay);
                // Stored so that the next step or cancelSeqAnim can stop it.
                anims.get(idx).add(anim);

                if (j == animProps.get(idx).get(0).length - 1) {
                    builder.with(anim);

                    String s1 = "animationend together" + j;
                } else {
                    String s1 = "animationstart together" + j;

                    builder = builder.with(anim);
                }
            }
        }

        // The listener goes on the lead animator, not on the set. The next step therefore begins
        // when the lead ends (its delay plus duration), whether or not the extras have finished.
        if (1 < animProps.get(idx).size()) {
            animObjs[idx].addListener(getAnim(view, 1, idx));
        }

        // flags[idx] was set just above, so this always starts. When there are extras, the set is
        // started instead of the lead alone so that they run in step.
        if (flags[idx]) {
            if (animSet[idx] != null) {
                animSet[idx].start();
            } else {
                animObjs[idx].start();
            }
        }
    }

    /**
     * Returns a listener that builds and starts step idx of channel animObjIdx when the animator
     * it is attached to ends. It then attaches a new listener for step idx+1, so the chain follows
     * the list and stops after the last step.
     */
    public Animator.AnimatorListener getAnim(final View view, final int idx, final int animObjIdx) {

        String s = "idx:" + idx + " " + animObjIdx;

        final Animator.AnimatorListener l = new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animObjs[animObjIdx] = ObjectAnimator.ofFloat(view, animProps.get(animObjIdx).get(idx)[0].type, animProps.get(animObjIdx).get(idx)[0].from, animProps.get(animObjIdx).get(idx)[0].to);
                // A linear interpolator is set first so that interpType values outside 0–4 fall
                // back to linear here. In prepareSeqAnimation those values keep the ObjectAnimator
                // default instead.
                animObjs[animObjIdx].setInterpolator(new LinearInterpolator());

                setInterpolator(animObjs[animObjIdx], animProps.get(animObjIdx).get(idx)[0].interpType);
                animObjs[animObjIdx].setDuration(animProps.get(animObjIdx).get(idx)[0].duration);
                animObjs[animObjIdx].setStartDelay(animProps.get(animObjIdx).get(idx)[0].delay);

                animSet[animObjIdx] = null;

                // Only the lead of the previous step has ended, so its extras may still be
                // running. They are cancelled and ended before this step's extras replace them in
                // the list.
                for (ObjectAnimator anim : anims.get(animObjIdx)) {
                    anim.cancel();
                    anim.end();
                }
                anims.get(animObjIdx).clear();

                if (animProps.get(animObjIdx).get(idx).length > 1) {
                    animSet[animObjIdx] = new AnimatorSet();

                    AnimatorSet.Builder builder = animSet[animObjIdx].play(animObjs[animObjIdx]);

                    for (int j = 1; j < animProps.get(animObjIdx).get(idx).length; j++) {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(view, animProps.get(animObjIdx).get(idx)[j].type, animProps.get(animObjIdx).get(idx)[j].from, animProps.get(animObjIdx).get(idx)[j].to);
                        setInterpolator(anim, animProps.get(animObjIdx).get(idx)[j].interpType);
                        anim.setDuration(animProps.get(animObjIdx).get(idx)[j].duration);
                        anim.setStartDelay(animProps.get(animObjIdx).get(idx)[j].delay);
                        anims.get(animObjIdx).add(anim);


                        if (j == animProps.get(animObjIdx).get(idx).length - 1) {
                            builder.with(anim);

                            String s1 = "animationend together" + j;
                        } else {
                            String s1 = "animationstart together" + j;

                            builder = builder.with(anim);
                        }
                    }
                }

                ViewHelper.newStringBuilder("animProps.size():").append(animProps.get(animObjIdx).size()).append(" -- ").append(idx + 1).toString();

                // Example: with three steps, the listener for idx 1 attaches one for idx 2, and
                // the idx 2 listener attaches none.
                if (idx + 1 < animProps.get(animObjIdx).size()) {
                    animObjs[animObjIdx].addListener(getAnim(view, idx + 1, animObjIdx));
                }

                // The flag check keeps a channel that was stopped by cancelSeqAnim from being
                // restarted.
                if (flags[animObjIdx]) {
                    if (animSet[animObjIdx] != null) {
                        animSet[animObjIdx].start();
                    } else {
                        animObjs[animObjIdx].start();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        };

        return l;
    }

    /**
     * Stops channel idx. The lead's listeners are removed before cancel()/end() so that those
     * calls do not fire onAnimationEnd and build the next step. anims.get(idx) must exist, which
     * requires loadNoOfAnimComp or the default two channels.
     */
    public void cancelSeqAnim(int idx) {
        flags[idx] = false;

        if (animObjs[idx] != null) {
            animObjs[idx].removeAllListeners();
            animObjs[idx].cancel();
            animObjs[idx].end();
            animObjs[idx] = null;
        }

        for (ObjectAnimator anim : anims.get(idx)) {
            anim.cancel();
            anim.end();
        }
        anims.get(idx).clear();
    }

    /**
     * Maps a code to an interpolator: 0 linear, 1 a two-cycle sine (the value swings out and back
     * twice), 2 bounce, 3 accelerate-decelerate, 4 decelerate. Any other code leaves the
     * animator's interpolator unchanged.
     */
    public void setInterpolator(ObjectAnimator anim, int interpType) {
        BaseInterpolator interpolator = null;

        switch (interpType) {
            case 0:
                interpolator = new LinearInterpolator();
                break;

            case 1:
                interpolator = new CycleInterpolator(2.0f);
                break;

            case 2:
                interpolator = new BounceInterpolator();
                break;

            case 3:
                interpolator = new AccelerateDecelerateInterpolator();
                break;

            case 4:
                interpolator = new DecelerateInterpolator();
                break;
        }

        if (interpolator != null) {
            anim.setInterpolator(interpolator);
        }
    }

    public void floatAnimation(final View view, final float x, final float y, final float z, final float x1, final float y1, final float eleY, final float restY, final float pop, final int type) {
        // Moving the pivot to (0, 100) px makes the rotations turn around the view's left edge
        // rather than its centre.
        view.setPivotX(0);
        view.setPivotY(100);
        rotate = ObjectAnimator.ofFloat(view, "rotation", 0, -80);
        rotate.setDuration(800);

        // Starts a rotation to -80° at once with the default duration. Adding the listener after
        // start() still works, because the end callback fires on a later frame; it then slides
        // translationX from 0 to y.
        object = ObjectAnimator.ofFloat(view, "rotation", 0, -80);
        object.start();
        object.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                object = ObjectAnimator.ofFloat(view, "translationX", 0, y);
                object.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        scaleDown = new AnimatorSet();

        // When transX ends, its listener starts scaleDown. That set rotates 0→-80° over 800 ms
        // while translationY goes 0→y1 and translationX goes y→z, each over 500 ms.
        transX = ObjectAnimator.ofFloat(view, "translationX", 0, y);
        transX.setStartDelay(100);
        transX.setDuration(500);

        transY = ObjectAnimator.ofFloat(view, "translationY", 0, y1);
        transY.setDuration(500);

        transX2 = ObjectAnimator.ofFloat(view, "translationX", y, z);
        transX2.setDuration(500);

        scaleDown.play(rotate).with(transY).with(transX2);
        rotate2 = ObjectAnimator.ofFloat(view, "rotation", -80, -90);
        rotate2.setDuration(100);

        translateBack = ObjectAnimator.ofFloat(view, "translationY", y1, eleY);
        translateBack.setDuration(300);

        translateOriginal = ObjectAnimator.ofFloat(view, "translationY", eleY, restY);
        translateOriginal.setDuration(500);
        translateOriginal.setStartDelay(300);

        translateFinal = ObjectAnimator.ofFloat(view, "translationY", restY, pop);
        translateFinal.setDuration(400);
        translateFinal.setStartDelay(800);

        translateFinal1 = ObjectAnimator.ofFloat(view, "translationY", pop, restY);
        translateFinal1.setDuration(700);
        translateFinal1.setStartDelay(1200);

        translateFinal2 = ObjectAnimator.ofFloat(view, "translationY", restY, pop);
        translateFinal2.setDuration(700);
        translateFinal2.setStartDelay(1900);

        animset2 = new AnimatorSet();
        // When scaleDown ends, this set runs its parts by start delay. First translationY goes
        // y1→eleY (0–300 ms) while rotation goes -80→-90° (0–100 ms). Then translationY goes
        // eleY→restY (300–800), restY→pop (800–1200), pop→restY (1200–1900) and restY→pop
        // (1900–2600), so it ends at pop.
        animset2.play(translateBack).with(rotate2).with(translateOriginal).with(translateFinal).with(translateFinal1).with(translateFinal2);

        transX.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationEnd(Animator arg0) {
                scaleDown.start();
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationStart(Animator arg0) {
            }
        });

        scaleDown.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animset2.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        });
    }
}
