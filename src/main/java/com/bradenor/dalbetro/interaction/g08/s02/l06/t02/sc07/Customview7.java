/*
 * Builds a lesson screen from an inflated layout and plays a timed sequence of scale-ins, fades
 * and slides over its child views, with narration audio. The constructor sets the order. It looks
 * up the views, puts the late-arriving ones in their starting alpha or position, and loads their
 * bitmaps. It then registers a one-shot pre-draw listener that starts the timeline once sizes are
 * known, and starts two audio clips back to back. Each AnimatorSet made by the fade and translate
 * helpers is recorded in runningAnimators, so the screen-destroy callback can cancel those before
 * disposing views and releasing the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc07;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One lesson screen that runs a fixed timeline of fades, slides and scale-ins on views from the
 * inflated layout, with narration audio. The timeline starts just before the first draw, and all durations
 * and delays are in milliseconds.
 */
public class Customview7 extends DisposableRelativeLayout {

    /**
     * Receives every AnimatorSet created by runAnimationFade and runAnimationTrans, at creation
     * and before it starts, so onScreenDestroy can cancel sets that are still in their start
     * delay. View animations from runScaleCircle and ZoomInOutAnimation are not AnimatorSets and
     * are not added here.
     */
    private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();

    public LayoutInflater inflator;
    /**
     * The inflated layout, added as a child of this view; every other view field is looked up
     * inside it.
     */
    public RelativeLayout rootContainer;

    /**
     * frame1REL starts visible and fades out at 5400 ms, while frame2REL starts transparent and
     * fades in at the same moment, so the two cross-fade.
     */
    public RelativeLayout frame1REL, frame2REL;
    /**
     * The four fuel circles; cow dung and firewood scale in at 5700 and 6900 ms, coal and
     * petroleum at 16000 and 17000 ms.
     */
    public RelativeLayout circleCDungtREL, circleFirewoodREL, circleCoaltREL, circlePetroleumtREL;
    /**
     * All five start transparent; the left pair fades in at 10900 and 11400 ms and the right three
     * at 19000, 20000 and 21000 ms.
     */
    public RelativeLayout circleLeftOneREL, circleLeftTwoREL, circleRightOneREL, circleRightTwoREL, circleRightThreeREL;

    /**
     * Bitmaps come from assignResources; arrowOne and arrowTwo show the same image.
     */
    public ImageView fireImgVwsc07, arrowImgVwsc07, cowdungImgVwsc07, firewoodImgVwsc07, coalImgVwsc07,
            petroleumImgVwsc07, arrowOneImgVwsc07, arrowTwoImgVwsc07;

    public TextView fuelTxtVwsc07, plusleftTxtVwsc07, substanceTxtVwsc07, combustionTxtVwsc07, heatTxtVwsc07,
            plusrightoneTxtVwsc07, plusrighttwoTxtVwsc07, lightTxtVwsc07, wasteProductTxtVwsc07, wasteProdTopTxtVwsc07,
            wasteProdTopShadTxtVwsc07, cowdungTxtVwsc07, firewoodTxtVwsc07, coalTxtVwsc07, petroleumTxtVwsc07,
            smokeTxtVwsc07, unburntTxtVwsc07, oxidesTxtVwsc07, carnonmonoTxtVwsc07, carbondioxideTxtVwsc07;

    public RelativeLayout lpgRELsc05, petrolRELsc05;

    public Customview7(Context context) {
        super(context);
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout's root layout_ attributes are not applied; addView then
        // gives rootContainer this RelativeLayout's default layout params.
        rootContainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t02_sc07, null);
        this.addView(rootContainer);
        frame1REL = (RelativeLayout) rootContainer.findViewById(R.id.relframe1sc07);
        frame2REL = (RelativeLayout) rootContainer.findViewById(R.id.relframe2sc07);

        circleCDungtREL = (RelativeLayout) rootContainer.findViewById(R.id.relcowdungCOMT2sc07);
        circleFirewoodREL = (RelativeLayout) rootContainer.findViewById(R.id.relFirewoodlCOMT2sc07);
        circleCoaltREL = (RelativeLayout) rootContainer.findViewById(R.id.relCoalCOMT2sc07);
        circlePetroleumtREL = (RelativeLayout) rootContainer.findViewById(R.id.relPetroleumCOMT2sc07);

        circleLeftOneREL = (RelativeLayout) rootContainer.findViewById(R.id.relcircleLeftOneCOMT2sc07);
        circleLeftTwoREL = (RelativeLayout) rootContainer.findViewById(R.id.relcircleLeftTwoCOMT2sc07);

        circleRightOneREL = (RelativeLayout) rootContainer.findViewById(R.id.relcircleROneCOMT2sc07);
        circleRightTwoREL = (RelativeLayout) rootContainer.findViewById(R.id.relcircleRTwoCOMT2sc07);
        circleRightThreeREL = (RelativeLayout) rootContainer.findViewById(R.id.relcircleRThreeCOMT2sc07);

        fireImgVwsc07 = (ImageView) rootContainer.findViewById(R.id.ivFireCOMT2sc07);
        arrowImgVwsc07 = (ImageView) rootContainer.findViewById(R.id.ivarrowCOMT2sc07);
        cowdungImgVwsc07 = (ImageView) rootContainer.findViewById(R.id.ivcowdungCOMT2sc07);
        firewoodImgVwsc07 = (ImageView) rootContainer.findViewById(R.id.ivFirewoodCOMT2sc07);
        coalImgVwsc07 = (ImageView) rootContainer.findViewById(R.id.ivCoalCOMT2sc07);
        petroleumImgVwsc07 = (ImageView) rootContainer.findViewById(R.id.ivPetroleumCOMT2sc07);
        arrowOneImgVwsc07 = (ImageView) rootContainer.findViewById(R.id.ivarrowOneCOMT2sc07);
        arrowTwoImgVwsc07 = (ImageView) rootContainer.findViewById(R.id.ivarrowtwoCOMT2sc07);

        fuelTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvFuelsc07);
        plusleftTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvplusleftsc07);
        substanceTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvSubstancesc07);
        combustionTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvCombustionsc07);
        heatTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvheatsc07);
        plusrightoneTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvplusRightOnesc07);
        plusrighttwoTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvplusRightTwosc07);
        lightTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvlightsc07);
        wasteProductTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvWasteProductssc07);
        wasteProdTopTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvWastesc07);
        wasteProdTopShadTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvWasteshadowCOMT2sc07);
        cowdungTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvcowdungsc07);
        firewoodTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvFirewoodsc07);
        coalTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvcoalsc07);
        petroleumTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvPetroleumsc07);
        smokeTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvsmokesc07);
        unburntTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvunburntsc07);
        oxidesTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvoxidessc07);
        carnonmonoTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvcarbonmonosc07);
        carbondioxideTxtVwsc07 = (TextView) rootContainer.findViewById(R.id.tvcarbondioxidesc07);
        // Must follow the lookups above, because both methods dereference the view fields; doing
        // it before the first draw keeps hidden views from flashing visible for a frame.
        setViewsPositionAndAlpha();
        assignResources();
        // The timeline reads getWidth and getHeight for scale pivots, and these are still 0 in the
        // constructor, so it waits for the pre-draw pass after layout.
        rootContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Pre-draw fires before every frame, so without removal each redraw would restart
                // the whole timeline; returning true lets this frame draw.
                rootContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                startScreenAnimation();
                return true;
            }
        });

        // Teardown order: cancel the tracked sets, clear the list so it holds no view references,
        // dispose the views, then release the shared media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                for (AnimatorSet set : runningAnimators) set.cancel();
                runningAnimators.clear();
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
        // The second clip starts from the first clip's completion callback, so the two narrations
        // play in sequence; the second has no listener, so narration ends there.
        ResourceUtil.playAudio("cbse_g08_s02_l06_t02_7a_01", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                ResourceUtil.playAudio("cbse_g08_s02_l06_t02_7b");

            }
        });
    }

    /**
     * Loads each bitmap by name through ResourceUtil and sets it on the matching ImageView; it
     * needs the lookups done first.
     */
    private void assignResources(){

        fireImgVwsc07.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_01"));
       arrowImgVwsc07.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_02"));
        cowdungImgVwsc07.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_03"));
        firewoodImgVwsc07.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_04"));
        coalImgVwsc07.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_05"));
        petroleumImgVwsc07.setImageBitmap(ResourceUtil.getPngBitmap("t2_07_06"));
        arrowOneImgVwsc07.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));
        arrowTwoImgVwsc07.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_01"));
    }

    /**
     * Puts each view in its state at time zero of the timeline. The values match the "from" values
     * of the later animations, so nothing jumps when they start. For example, the waste-product
     * headings sit at -100 dp and slide from -100 to 0 at 5500 ms, and the coal label starts at
     * alpha 0 and y 480 dp, matching its fade and rise at 16000 ms.
     */
    private void setViewsPositionAndAlpha() {

        frame2REL.setAlpha(0.0f);
        circleLeftOneREL.setAlpha(0.0f);
        circleLeftTwoREL.setAlpha(0.0f);
        circleRightOneREL.setAlpha(0.0f);
        circleRightTwoREL.setAlpha(0.0f);
        circleRightThreeREL.setAlpha(0.0f);
        coalTxtVwsc07.setAlpha(0.0f);
        petroleumTxtVwsc07.setAlpha(0.0f);
        smokeTxtVwsc07.setAlpha(0.0f);
        unburntTxtVwsc07.setAlpha(0.0f);
        oxidesTxtVwsc07.setAlpha(0.0f);
        carbondioxideTxtVwsc07.setAlpha(0.0f);
        carnonmonoTxtVwsc07.setAlpha(0.0f);
        wasteProdTopTxtVwsc07.setY(ResourceUtil.getPixelsForDpX(-100));
        wasteProdTopShadTxtVwsc07.setY(ResourceUtil.getPixelsForDpX(-100));
        cowdungTxtVwsc07.setY(ResourceUtil.getPixelsForDpX(345));
        firewoodTxtVwsc07.setY(ResourceUtil.getPixelsForDpX(345));
        coalTxtVwsc07.setY(ResourceUtil.getPixelsForDpX(480));
        petroleumTxtVwsc07.setY(ResourceUtil.getPixelsForDpX(480));
        // Half-visible at start; it fades from 0.5 to 1.0 over 500 ms beginning at 1500 ms.
        wasteProductTxtVwsc07.setAlpha(0.5f);
        arrowOneImgVwsc07.setAlpha(0.0f);
        arrowTwoImgVwsc07.setAlpha(0.0f);
    }

    /**
     * This runs after layout, just before the first draw, so getWidth() and getHeight() return the
     * laid-out sizes. Each pivot is the view centre plus its constant offset: none for the fire
     * image, +300 on x for frame1REL, -40 on x for the cow-dung circle.
     */
    private void startScreenAnimation() {

        runScaleCircle(fireImgVwsc07,1000,(fireImgVwsc07.getWidth()/2),(fireImgVwsc07.getHeight()/2));

        runScaleCircle(frame1REL,1000,(frame1REL.getWidth()/2)+300,(frame1REL.getHeight()/2));

        // At 5400 ms the fire image and frame1REL fade out over 500 and 700 ms while frame2REL
        // fades in over 1000 ms, so the hand-over spans 5400 to 6400 ms.
        runAnimationFade(wasteProductTxtVwsc07,0.5f,1.0f,500,1500);
        runAnimationFade(fireImgVwsc07,1.0f,0.0f,500,5400);
        runAnimationFade(frame1REL,1.0f,0.0f,700,5400);
        runAnimationFade(frame2REL,0.0f,1.0f,1000,5400);

        // The heading and its shadow share duration, delay and endpoints, so they stay aligned as
        // they drop from -100 dp to 0.
        runAnimationTrans(wasteProdTopTxtVwsc07, "y", 500, 5500, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));
        runAnimationTrans(wasteProdTopShadTxtVwsc07, "y", 500, 5500, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));

        // Cow-dung sequence: the circle scales in at 5700 ms while its label rises 10 dp (345 to
        // 335). At 6700 ms both move 80 dp left (424 to 344, and 440 to 360), so the label keeps
        // its 16 dp offset from the circle.
        runScaleCircle(circleCDungtREL,5700,(circleCDungtREL.getWidth()/2)-40,(circleCDungtREL.getHeight()/2));
        runAnimationTrans(cowdungTxtVwsc07, "y", 500, 5700, ResourceUtil.getPixelsForDpX(345), ResourceUtil.getPixelsForDpX(335));
        runAnimationTrans(circleCDungtREL, "x", 400, 6700, ResourceUtil.getDpAsPixelX(424), ResourceUtil.getDpAsPixelX(344));
        runAnimationTrans(cowdungTxtVwsc07, "x", 400, 6700, ResourceUtil.getDpAsPixelX(440), ResourceUtil.getDpAsPixelX(360));

        // Firewood follows the same pattern 1200 ms later. It scales in at 6900 ms and its label
        // rises 10 dp. At 7900 ms both shift 20 dp right (484 to 504, and 500 to 520), keeping the
        // same 16 dp offset.
        runScaleCircle(circleFirewoodREL,6900,(circleCDungtREL.getWidth()/2)-40,(circleCDungtREL.getHeight()/2));
        runAnimationTrans(firewoodTxtVwsc07, "y", 500, 6900, ResourceUtil.getPixelsForDpX(345), ResourceUtil.getPixelsForDpX(335));
        runAnimationTrans(circleFirewoodREL, "x", 500, 7900, ResourceUtil.getDpAsPixelX(484), ResourceUtil.getDpAsPixelX(504));
        runAnimationTrans(firewoodTxtVwsc07, "x", 500, 7900, ResourceUtil.getDpAsPixelX(500), ResourceUtil.getDpAsPixelX(520));

        // At 10000 ms both circles drop 136 dp (214 to 350) and both labels drop 135 dp (335 to
        // 470), all over the same 500 ms.
        runAnimationTrans(circleCDungtREL, "y", 500, 10000, ResourceUtil.getPixelsForDpX(214), ResourceUtil.getPixelsForDpX(350));
        runAnimationTrans(circleFirewoodREL, "y", 500, 10000, ResourceUtil.getPixelsForDpX(214), ResourceUtil.getPixelsForDpX(350));
        runAnimationTrans(cowdungTxtVwsc07, "y", 500, 10000, ResourceUtil.getPixelsForDpX(335), ResourceUtil.getPixelsForDpX(470));
        runAnimationTrans(firewoodTxtVwsc07, "y", 500, 10000, ResourceUtil.getPixelsForDpX(335), ResourceUtil.getPixelsForDpX(470));

        // Staggered 500 ms fade-ins: arrowOne at 10400 ms, circleLeftTwoREL and smoke label at
        // 10900 ms, circleLeftOneREL and unburnt label at 11400 ms; order of calls does not
        // matter, only the delays.
        runAnimationFade(arrowOneImgVwsc07,0.0f,1.0f,500,10400);
        runAnimationFade(circleLeftOneREL,0.0f,1.0f,500,11400);
        runAnimationFade(smokeTxtVwsc07,0.0f,1.0f,500,10900);
        runAnimationFade(circleLeftTwoREL,0.0f,1.0f,500,10900);
        runAnimationFade(unburntTxtVwsc07,0.0f,1.0f,500,11400);

        // At 16000 ms the whole left group slides left together over 500 ms. For example, the
        // cow-dung circle moves 283 dp (344 to 61) and its label 285 dp (360 to 75). The left
        // circles go from 400 to 85 dp and their labels from 426 to 112 dp.
        runAnimationTrans(arrowOneImgVwsc07, "x", 500, 16000, ResourceUtil.getDpAsPixelX(440), ResourceUtil.getDpAsPixelX(170));
        runAnimationTrans(circleFirewoodREL,"x",500,16000,ResourceUtil.getDpAsPixelX(504), ResourceUtil.getDpAsPixelX(250));
        runAnimationTrans(firewoodTxtVwsc07,"x",500,16000,ResourceUtil.getDpAsPixelX(520), ResourceUtil.getDpAsPixelX(267));
        runAnimationTrans(circleCDungtREL, "x", 500, 16000, ResourceUtil.getDpAsPixelX(344), ResourceUtil.getDpAsPixelX(61));
        runAnimationTrans(cowdungTxtVwsc07, "x", 500, 16000, ResourceUtil.getDpAsPixelX(360), ResourceUtil.getDpAsPixelX(75));
        runAnimationTrans(circleLeftOneREL, "x", 500, 16000, ResourceUtil.getDpAsPixelX(400), ResourceUtil.getDpAsPixelX(85));
        runAnimationTrans(smokeTxtVwsc07, "x", 500, 16000, ResourceUtil.getDpAsPixelX(426), ResourceUtil.getDpAsPixelX(112));
        runAnimationTrans(circleLeftTwoREL,"x",500,16000,ResourceUtil.getDpAsPixelX(400), ResourceUtil.getDpAsPixelX(85));
        runAnimationTrans(unburntTxtVwsc07,"x",500,16000,ResourceUtil.getDpAsPixelX(426), ResourceUtil.getDpAsPixelX(112));

        // Coal enters at 16000 ms: the circle scales in while its label fades in and rises 10 dp
        // (480 to 470). Petroleum repeats this at 17000 ms, and arrowTwo appears at 18000 ms,
        // after both.
        runScaleCircle(circleCoaltREL,16000,(circleCoaltREL.getWidth())-40,(circleCoaltREL.getWidth()));
        runAnimationFade(arrowTwoImgVwsc07,0.0f,1.0f,500,18000);
        runAnimationFade(coalTxtVwsc07,0.0f,1.0f,500,16000);
        runAnimationTrans(coalTxtVwsc07, "y", 500, 16000, ResourceUtil.getPixelsForDpX(480), ResourceUtil.getPixelsForDpX(470));

        runScaleCircle(circlePetroleumtREL,17000,(circleCoaltREL.getWidth())-40,(circleCoaltREL.getWidth()));
        runAnimationFade(petroleumTxtVwsc07,0.0f,1.0f,500,17000);
        runAnimationTrans(petroleumTxtVwsc07, "y", 500, 17000, ResourceUtil.getPixelsForDpX(480), ResourceUtil.getPixelsForDpX(470));

        // Right-hand circles pair with their labels by delay: circleRightOneREL with carbondioxide
        // at 19000 ms, circleRightTwoREL with carnonmono at 20000 ms, and circleRightThreeREL with
        // oxides at 21000 ms.
        runAnimationFade(circleRightThreeREL,0.0f,1.0f,500,21000);
        runAnimationFade(oxidesTxtVwsc07,0.0f,1.0f,500,21000);
        runAnimationFade(circleRightTwoREL,0.0f,1.0f,500,20000);
        runAnimationFade(carnonmonoTxtVwsc07,0.0f,1.0f,500,20000);
        runAnimationFade(circleRightOneREL,0.0f,1.0f,500,19000);
        runAnimationFade(carbondioxideTxtVwsc07,0.0f,1.0f,500,19000);


    }

    /**
     * Scales the view to 110% about its own centre (RELATIVE_TO_SELF 0.5) after delay ms, over 500
     * ms. When that ends, it starts a reverse scale to 100%. This is a view animation, so it is
     * not tracked in runningAnimators.
     */
    public void ZoomInOutAnimation(final View view, int delay) {

        ScaleAnimation sacleInout = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        view.startAnimation(sacleInout);
        sacleInout.setDuration(500);
        sacleInout.setStartOffset(delay);
        sacleInout.setInterpolator(new AccelerateDecelerateInterpolator());
        sacleInout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Starting this replaces the finished grow animation on the view; the reverse has
                // no fill setting, so the view ends drawn at normal size.
                ScaleAnimation reverseScale = new ScaleAnimation(1.1f, 1.0f,
                        1.1f, 1.0f, Animation.RELATIVE_TO_SELF, .5f,
                        Animation.RELATIVE_TO_SELF, .5f);
                view.startAnimation(reverseScale);
                reverseScale.setDuration(1000);

            }
        });
    }

    /**
     * Animates the "alpha" property from from to to, with the delay set directly on the
     * AnimatorSet. The set is recorded before start so teardown can cancel it during its delay.
     */
    public void runAnimationFade(View v, float from, float to, int duration, int delay) {

        AnimatorSet animSetXY = new AnimatorSet();
        runningAnimators.add(animSetXY);

        ObjectAnimator y = ObjectAnimator.ofFloat(v, "alpha", from, to);

        animSetXY.playTogether(y);
        animSetXY.setDuration(duration);
        animSetXY.setStartDelay(delay);
        animSetXY.start();
    }

    /**
     * transType is an ObjectAnimator property name; here only "x" or "y", which drive View.setX
     * and setY. So start and end are absolute pixel positions, produced by the ResourceUtil dp
     * conversions. The delay is handed to ViewHelper.startDelayedWithInterpolator, which also
     * starts the set.
     */
    public void runAnimationTrans(View v, String transType, int duration, int delay, float start, float end) {

        AnimatorSet animSetXY = new AnimatorSet();
        runningAnimators.add(animSetXY);

        ObjectAnimator y = ObjectAnimator.ofFloat(v, transType, start, end);

        animSetXY.playTogether(y);
        animSetXY.setDuration(duration);

        ViewHelper.startDelayedWithInterpolator(animSetXY, (long) delay);

    }

    /**
     * Grows v from nothing to full size while sliding it in from a 100 px offset, using one 800 ms
     * AnimationSet. x and y are the scale pivot in pixels from the view's top-left. Being a view
     * animation, it changes only drawing, not the view's real position or size.
     */
    public void runScaleCircle(View v, int delay, int x, int y) {

        // The six-argument ScaleAnimation takes absolute pivot coordinates; with a centre pivot
        // the circle grows outward from its middle.
        ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0.0f, 1f, x, y);

        // Starts the view 100 px right and 100 px down from its laid-out spot and moves it back to
        // 0, so the circle appears to arrive from the lower right as it grows.
        TranslateAnimation translateAnimation = new TranslateAnimation(100, 0, 100, 0);

        AnimationSet addAnimation = new AnimationSet(true);
        addAnimation.setDuration(800);

        // The scale is added through ViewHelper with delay as its start offset, and the translate
        // is added directly; passing true to AnimationSet makes both children share one
        // interpolator.
        ViewHelper.addAnimationWithOffset(addAnimation, delay, true, scale);
        addAnimation.addAnimation(translateAnimation);
        v.startAnimation(addAnimation);
    }


}
