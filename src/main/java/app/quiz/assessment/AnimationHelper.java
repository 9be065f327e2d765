/*
 * Builds Android animations on a view passed in by the caller and starts them at once. The class
 * holds no fields, so each call stands alone and may be repeated on the same view. Most methods
 * build view animations (Animation and AnimationSet) and start them with startAnimation. These
 * only change how the view is drawn, so setFillAfter(true) is what keeps the final frame on
 * screen. animateScale, animateFloatProperty and animateNamedProperty use ObjectAnimator instead,
 * which writes the real view properties, so the end value stays without any fill. Durations and
 * offsets are milliseconds, and several methods hand part of the setup to ViewHelper.
 */
package app.quiz.assessment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.gdx.helpers.ViewHelper;

public class AnimationHelper {

    /**
     * Scales both axes from fromXY to toXY over a fixed 800 ms. For example, 1 to 1.5 grows the
     * view by half about its pivot point, and it stays at 1.5 afterwards because scaleX and scaleY
     * are real properties.
     */
    public void animateScale(View view, float fromXY, float toXY){
        ObjectAnimator fontPropertyAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", fromXY, toXY);
        ObjectAnimator fontPropertyAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", fromXY, toXY);
        fontPropertyAnimatorX.setDuration(800);
        fontPropertyAnimatorY.setDuration(800);

        AnimatorSet animatorSet = new AnimatorSet();
        // play(...).with(...) starts the Y and X animators together, and both last 800 ms, so the
        // two axes never differ mid-run.
        animatorSet.play(fontPropertyAnimatorY).with(
                fontPropertyAnimatorX);
        animatorSet.start();

    }


    /**
     * Runs translate, scale and alpha as one set. Translation values are pixel deltas from the
     * laid-out position: fromX 0 and toX 100 slides the view 100 px right. Scale pivots are
     * fractions of the view's own size, so 0.5 and 0.5 scale about its center.
     */
    public void animateCombined(View view, float fromXTranslation, float toXTranslation, float fromYTranslation, float toYTranslation, float fromXScale,
                                float toXScale, float fromYScale, float toYScale, float pivotXScale, float pivotYScale, float fromAlpha,
                                float toAlpha, int duration, int startOffset) {
        //scale
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale, Animation.RELATIVE_TO_SELF,pivotXScale, Animation.RELATIVE_TO_SELF, pivotYScale);
        // Scale and translate get the same duration and startOffset, so they move in step.
        scaleAnimation.setDuration(duration);
        scaleAnimation.setStartOffset(startOffset);
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        scaleAnimation.setInterpolator(accelerateDecelerateInterpolator);

        //translate
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXTranslation, toXTranslation, fromYTranslation, toYTranslation);
        translateAnimation.setDuration(duration);
        translateAnimation.setStartOffset(startOffset);
        translateAnimation.setFillAfter(true);
        //alphaaniation
        AlphaAnimation alphaAnimation = ViewHelper
                .createAlphaAnimation(fromAlpha, toAlpha, duration);
        // The alpha animation and startOffset go to ViewHelper.alphaOffsetAnimationSet, and the
        // set it returns is the one the parts are added to below.
        AnimationSet animatorSet = ViewHelper.alphaOffsetAnimationSet(
                alphaAnimation, startOffset, true, true);

        animatorSet.addAnimation(translateAnimation);
        animatorSet.addAnimation(scaleAnimation);
        animatorSet.addAnimation(alphaAnimation);

        // Fill on the set keeps the end position, scale and alpha drawn after the run. Without it
        // the view would snap back, since view animations leave the layout and properties
        // unchanged.
        animatorSet.setFillAfter(true);
        // The view is made visible before starting, so a hidden or gone view can be animated in,
        // for example from alpha 0.
        view.setVisibility(View.VISIBLE);

        view.startAnimation(animatorSet);

    }

    /**
     * Fades and scales with a shared duration and startOffset. The scale pivot is relative to the
     * view's size, so 0.5 and 0.5 means its center.
     */
    public void animateAlphaScale(View view, float fromAlpha, float toAlpha, float fromXScale,
                                  float toXScale, float fromYScale, float toYScale, float pivotXScale, float pivotYScale,
                                  int duration, int startOffset) {
        //alphaaniation
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(startOffset);
        alphaAnimation.setFillAfter(true);

        //scale
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale, Animation.RELATIVE_TO_SELF,pivotXScale, Animation.RELATIVE_TO_SELF, pivotYScale);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setStartOffset(startOffset);
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        scaleAnimation.setInterpolator(accelerateDecelerateInterpolator);


        view.setVisibility(View.VISIBLE);

        // AnimationSet(true) builds a set that shares one interpolator among its children. Fill on
        // the set keeps the final alpha and scale drawn.
        AnimationSet animatorSet = new AnimationSet(true);
        animatorSet.addAnimation(alphaAnimation);
        animatorSet.addAnimation(scaleAnimation);
        animatorSet.setFillAfter(true);

        view.setVisibility(View.VISIBLE);
        view.startAnimation(animatorSet);
    }

    /**
     * Fades and slides together, with the translate deltas in pixels. The translate's start offset
     * is passed through ViewHelper.translateOffsetAnimationSet rather than set on it here.
     */
    public void animateAlphaTranslate(View view, float fromAlpha,
                                      float toAlpha, float fromXDelta, float toXDelta,
                                      float fromYDelta, float toYDelta, int duration, int startOffset) {

        //alphaaniation
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(startOffset);
        alphaAnimation.setFillAfter(true);

        //translate
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        translateAnimation.setDuration(duration);

        AnimationSet animatorSet = ViewHelper.translateOffsetAnimationSet(
                translateAnimation, startOffset, true, true);
        //Add Animation
        ViewHelper.addTwoAndFill(animatorSet, alphaAnimation,
                translateAnimation, true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animatorSet);


    }

    /**
     * Like animateAlphaTranslate, except the alpha comes from ViewHelper.createViewAlphaAnimation,
     * given the view and 1.0f. Its duration, offset and fill are then set here.
     */
    public void animateAlphaTranslateDelayed(View view, float fromAlpha,
                                             float toAlpha, float fromXDelta, float toXDelta,
                                             float fromYDelta, float toYDelta, int duration, int startOffset, int translateDuration, int translateStartOffset) {
        //alphaaniation
        AlphaAnimation alphaAnimation = ViewHelper.createViewAlphaAnimation(view,1.0f, fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(startOffset);
        alphaAnimation.setFillAfter(true);

        //translate
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        // Only the slide gets translateDuration, and its translateStartOffset goes through
        // ViewHelper. The fade keeps duration and startOffset, so the two parts can be timed
        // apart.
        translateAnimation.setDuration(translateDuration);

        AnimationSet animatorSet = ViewHelper.translateOffsetAnimationSet(translateAnimation, translateStartOffset, true, true);
        //Add Animation
        ViewHelper.addTwoAndFill(animatorSet, alphaAnimation,translateAnimation, true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animatorSet);


    }

    /**
     * Slides the view by pixel deltas on an ease-in-ease-out curve, after delay ms, and keeps the
     * end position drawn. It is the only method that attaches a listener: TranslateEndListener,
     * built from this helper, toX, fromY, toY and the view.
     */
    public void animateTranslate(View view, float fromX, float toX, float fromY, float toY, int duration, int delay) {
        TranslateAnimation transulateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        transulateAnimation.setDuration(duration);
        AccelerateDecelerateInterpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
        transulateAnimation.setInterpolator(accelerateInterpolator);
        transulateAnimation.setStartOffset(delay);
        transulateAnimation.setFillAfter(true);
        view.startAnimation(transulateAnimation);
        transulateAnimation.setAnimationListener(new TranslateEndListener(this,
                toX, fromY, toY, view));
    }



    /**
     * Same as animateAlphaScale, but the pivots are ints. With RELATIVE_TO_SELF they can only be
     * whole multiples of the view size: 0 is the left or top edge and 1 the right or bottom edge,
     * so a center pivot of 0.5 cannot be passed.
     */
    public void animateScaleAlpha(View view, float fromXScale, float toXScale, float fromYScale, float toYScale,
                                  int pivotXScale, int pivotYScale, float fromAlpha, float toAlpha, int duration, int startOffset) {
        //alphaaniation
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(startOffset);
        alphaAnimation.setFillAfter(true);

        //scale

        ScaleAnimation scaleAnimation = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale, Animation.RELATIVE_TO_SELF,pivotXScale, Animation.RELATIVE_TO_SELF, pivotYScale);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setStartOffset(startOffset);
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        scaleAnimation.setInterpolator(accelerateDecelerateInterpolator);

        // Scale is added before alpha here, the reverse of animateAlphaScale. Fill on the set
        // keeps both final values drawn.
        AnimationSet animatorSet = new AnimationSet(true);
        animatorSet.addAnimation(scaleAnimation);
        animatorSet.addAnimation(alphaAnimation);
        animatorSet.setFillAfter(true);


        view.setVisibility(View.VISIBLE);
        view.startAnimation(animatorSet);
    }

    /**
     * A plain fade with a start offset. Fill and starting are left to
     * ViewHelper.setAnimationFillAndStart, and this method makes no setVisibility call of its own.
     */
    public void animateAlpha(View view, float fromAlpha, float toAlpha, int duration, int startOffset) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(startOffset);
        ViewHelper.setAnimationFillAndStart(alphaAnimation, true, view, 0, alphaAnimation);
    }

    /**
     * fromXScale and toXScale go as a two-value array to ViewHelper.playFloatWithDelay, along with
     * str and two fixed values of 500. No timing is taken from the caller.
     */
    public void animateProperty(View view, float fromXScale, float toXScale, String str) {
        ViewHelper.playFloatWithDelay(view, str, new float[]{
                fromXScale, toXScale
        }, 500l, 500l);
    }

    /**
     * ObjectAnimator finds the property named by str through its setter (for example "alpha" uses
     * setAlpha) and moves it from fromXScale to toXScale. The change stays after the run.
     */
    public void animateFloatProperty(View view, float fromXScale, float toXScale, String str, int duration, int startOffset) {
        ObjectAnimator fontPropertyAnimator = ObjectAnimator.ofFloat(view, str, fromXScale, toXScale);
        // Unlike animateNamedProperty, this one makes the view visible before the animator starts.
        view.setVisibility(View.VISIBLE);
        fontPropertyAnimator.setDuration(duration);
        fontPropertyAnimator.setStartDelay(startOffset);
        fontPropertyAnimator.start();
    }

    /**
     * Scales about a pivot given as a fraction of the view's size, for duration ms. startOffset is
     * passed with the view and 0 to ViewHelper.scaleOffsetAndShow, and the animation is then
     * started here.
     */
    public void animateScaleFill(View view, float fromXScale, float toXScale, float fromYScale, float toYScale, float pivotXScale, float pivotYScale, int duration, int startOffset) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale, Animation.RELATIVE_TO_SELF, pivotXScale, Animation.RELATIVE_TO_SELF, pivotYScale);
        scaleAnimation.setDuration(duration);
        ViewHelper.scaleOffsetAndShow(scaleAnimation, startOffset, view, 0);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Same as animateFloatProperty but leaves visibility alone, so a hidden view animates unseen
     * until something else shows it.
     */
    public void animateNamedProperty(View view, float fromXScale, float toXScale, String str, int duration, int startOffset) {
        ObjectAnimator fontPropertyAnimator = ObjectAnimator.ofFloat(view, str, fromXScale, toXScale);
        fontPropertyAnimator.setDuration(duration);
        fontPropertyAnimator.setStartDelay(startOffset);
        fontPropertyAnimator.start();
    }

    /**
     * Scale only, with a start offset and fill, and the view is shown before starting. The pivot
     * is a fraction of the view's size.
     */
    public void animateScaleVisible(View view, float fromXScale, float toXScale, float fromYScale, float toYScale, float pivotXScale, float pivotYScale, int duration, int startOffset) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale, Animation.RELATIVE_TO_SELF,pivotXScale, Animation.RELATIVE_TO_SELF, pivotYScale);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setStartOffset(startOffset);
        scaleAnimation.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Slides and fades with a shared duration and startOffset, like animateCombined without the
     * scale. The translate deltas are in pixels.
     */
    public void animateTranslateAlphaFade(View view, float fromXTranslation,float toXTranslation, float fromYTranslation, float toYTranslation, float fromAlpha,
                                          float toAlpha, int duration, int startOffset) {
        //translate
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXTranslation, toXTranslation, fromYTranslation, toYTranslation);
        translateAnimation.setDuration(duration);
        translateAnimation.setStartOffset(startOffset);
        translateAnimation.setFillAfter(true);

        //alphaaniation
        AlphaAnimation alphaAnimation = ViewHelper.createAlphaAnimation(fromAlpha, toAlpha, duration);
        AnimationSet animatorSet = ViewHelper.alphaOffsetAnimationSet(alphaAnimation, startOffset, true, true);

        // ViewHelper.addTwoAndFill gets the set, the translate and the alpha, in that order, plus
        // true. The set is the one built around the alpha animation above.
        ViewHelper.addTwoAndFill(animatorSet, translateAnimation, alphaAnimation, true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animatorSet);

    }
}
