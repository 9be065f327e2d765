/*
 * Builds one animated screen of fuel items. The constructor inflates a layout, looks up its rows,
 * labels and pictures, sets their starting alpha and position, loads bitmaps, then starts a fixed
 * timeline of fades and slides alongside two narration clips played one after the other. Every
 * property animation goes through runAnimationFade or runAnimationTrans, which record their
 * AnimatorSet in runningAnimators. The screen-destroy listener cancels that list, so an animation
 * that must stop with the screen has to be started through those helpers.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t02.sc03;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.List;

public class CustomView3 extends DisposableRelativeLayout {

    /**
     * Holds every AnimatorSet started by the two run helpers. Finished sets are not removed, so
     * the list grows by one per call and is emptied only in onScreenDestroy.
     */
    private final List<AnimatorSet> runningAnimators = new ArrayList<AnimatorSet>();

    public LayoutInflater inflator;
    public RelativeLayout rootcontainer;

    /**
     * Rows for the six fuels. Each starts at half alpha and reaches full alpha at its own time in
     * startScreenAnimation.
     */
    public RelativeLayout woodRELsc03;
    public RelativeLayout charcoalRELsc03;
    public RelativeLayout KeroseneRELsc03;
    public RelativeLayout petrolRELsc03;
    public RelativeLayout cngRELsc03;
    public RelativeLayout lpgRELsc03;


    public boolean val=true;
    public TextView inflamableTxtVw;
    public TextView noninflamableTxtVw;
    public TextView inflamableshadTxtVw;

    public TextView solidTxtVwsc03;
    public TextView liquidTxtVwsc03;
    public TextView gaseousTxtVwsc03;

    public TextView woodTxtVwsc03;
    public TextView keroseneTxtVwsc03;
    public TextView petrolTxtVwsc03;
    public TextView cngTxtVwsc03;
    public TextView lpgTxtVwsc03;
    public TextView charcoalTxtVw;


    public ImageView lineImgVwsc03;

    public ImageView charcoalImgVwsc03;
    public ImageView woodImgVwsc03;
    public ImageView keroseneImgVwsc03;
    public ImageView petrolImgVwsc03;
    public ImageView cngImgVwsc03;
    public ImageView lpgImgVwsc03;

    /**
     * Dark versions of four fuel pictures. They get bitmaps in assignResources, but nothing here
     * sets their alpha or animates them, so they show as laid out.
     */
    public ImageView keroseneBlackImgVwsc03;
    public ImageView petrolBlackImgVwsc03;
    public ImageView cngBlackImgVwsc03;
    public ImageView lpgBlackImgVwsc03;

    /**
     * Flame pictures for every fuel except wood and charcoal. They start hidden and all fade in
     * together at 8000 ms.
     */
    public ImageView fireKeroseneImgVw;
    public ImageView firePetrolImgVw;
    public ImageView firelpgImgVw;
    public ImageView firecngImgVw;



    public CustomView3(Context context) {
        super(context);

        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root's own layout_width and layout_height are
        // ignored, and addView then gives it default layout parameters.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l06_t02_sc03,null);
        addView(rootcontainer);

        woodRELsc03=(RelativeLayout)rootcontainer.findViewById(R.id.relwoodCOMT2sc03);
        charcoalRELsc03=(RelativeLayout)rootcontainer.findViewById(R.id.relCharcoalCOMT2sc03);
        KeroseneRELsc03=(RelativeLayout)rootcontainer.findViewById(R.id.relKeroseneCOMT2sc03);
        petrolRELsc03=(RelativeLayout)rootcontainer.findViewById(R.id.relPetrolCOMT2sc03);
        cngRELsc03=(RelativeLayout)rootcontainer.findViewById(R.id.relCNGCOMT2sc03);
        lpgRELsc03=(RelativeLayout)rootcontainer.findViewById(R.id.relLPGCOMT2sc03);




        inflamableTxtVw = (TextView)rootcontainer.findViewById(R.id.tvinflamablesc03);
        noninflamableTxtVw = (TextView)rootcontainer.findViewById(R.id.tvnoninflamablesc03);
        inflamableshadTxtVw = (TextView)rootcontainer.findViewById(R.id.tvinflamableshadowCOMT2sc03);

        solidTxtVwsc03 = (TextView)rootcontainer.findViewById(R.id.tvSolidesc03);
        liquidTxtVwsc03 = (TextView)rootcontainer.findViewById(R.id.tvLiquidsc03);
        gaseousTxtVwsc03 = (TextView)rootcontainer.findViewById(R.id.tvGaseoussc03);


        woodTxtVwsc03 = (TextView)rootcontainer.findViewById(R.id.tvWoodsc03);
        keroseneTxtVwsc03 = (TextView)rootcontainer.findViewById(R.id.tvKerosenesc03);
        petrolTxtVwsc03 = (TextView)rootcontainer.findViewById(R.id.tvPetrolsc03);
        cngTxtVwsc03 = (TextView)rootcontainer.findViewById(R.id.tvCNGsc03);
        lpgTxtVwsc03 = (TextView)rootcontainer.findViewById(R.id.tvLPGsc03);

        lineImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivline1sc03);

        charcoalImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivCharcoalCOMT2sc03);
        woodImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivwoodCOMT2sc03);
        keroseneImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivKeroseneCOMT2sc03);
        petrolImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivPetrolCOMT2sc03);
        cngImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivCNGCOMT2sc03);
        lpgImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivLPGCOMT2sc03);

        keroseneBlackImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivKeroseneblack111COMT2sc03);
        petrolBlackImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivPetrolblack111COMT2sc03 );
        cngBlackImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivCNGblackCOMT2sc03);
        lpgBlackImgVwsc03 = (ImageView)rootcontainer.findViewById(R.id.ivLPGblackCOMT2sc03);

        fireKeroseneImgVw = (ImageView)rootcontainer.findViewById(R.id.ivfireKeroCOMT2sc03);
        firePetrolImgVw = (ImageView)rootcontainer.findViewById(R.id.ivfirePETROLCOMT2sc03);
        firelpgImgVw = (ImageView)rootcontainer.findViewById(R.id.ivfireLPGCOMT2sc03);
        firecngImgVw = (ImageView)rootcontainer.findViewById(R.id.ivfireCNGCOMT2sc03);

        // The start state must be set before the animators are created, so that no view sits at
        // full alpha or in its final place while the animation delays run.
        setViewsPositionAndAlpha();
        assignResources();

        startScreenAnimation();
        // When the screen is destroyed, the delayed animators are cancelled, views are disposed and
        // the shared media player is released, so nothing keeps running after the screen is left.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                // Cancels each set, including those still waiting out their start delay, then
                // clears the list so it no longer holds the destroyed views.
                for (AnimatorSet set : runningAnimators) set.cancel();
                runningAnimators.clear();
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();

        // Clip 3a plays first, and the listener given here starts 3b when 3a completes, so the two
        // clips never overlap.
        ResourceUtil.playAudio("cbse_g08_s02_l06_t02_3a", new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                ResourceUtil.playAudio("cbse_g08_s02_l06_t02_3b");
            }
        });

    }

    /**
     * Loads each ImageView's bitmap by asset name through ResourceUtil. Each of the four flame
     * views gets its own call with the same name. Wood and charcoal have no dark picture.
     */
    private void assignResources(){
        lineImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_07"));

        fireKeroseneImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_07"));
        firePetrolImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_07"));
        firelpgImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_07"));
        firecngImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_07"));


        charcoalImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_02"));

        woodImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_01"));

        keroseneImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_03"));
        keroseneBlackImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_03"));

        petrolImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_04"));
        petrolBlackImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_04"));

        cngImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_05"));
        cngBlackImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_05"));

        lpgImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_03_06"));
        lpgBlackImgVwsc03.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_06"));

    }

    /**
     * Puts the views in the state the animators start from: flames and four fuel pictures fully
     * transparent, all six rows at half alpha. Wood and charcoal pictures are not hidden, so they
     * show at once, dimmed only by their row's 0.5 alpha.
     */
    private void setViewsPositionAndAlpha(){
        // The three headers start 100 dp above their layout position, matching the start value used
        // in startScreenAnimation.
        inflamableTxtVw.setY(ResourceUtil.getPixelsForDpX(-100));
        noninflamableTxtVw.setY(ResourceUtil.getPixelsForDpX(-100));
        inflamableshadTxtVw.setY(ResourceUtil.getPixelsForDpX(-100));

        fireKeroseneImgVw.setAlpha(0f);
        firePetrolImgVw.setAlpha(0f);
        firelpgImgVw.setAlpha(0f);
        firecngImgVw.setAlpha(0f);


        keroseneImgVwsc03.setAlpha(0f);
        petrolImgVwsc03.setAlpha(0f);
        cngImgVwsc03.setAlpha(0f);
        lpgImgVwsc03.setAlpha(0f);

        woodRELsc03.setAlpha(0.5f);
        charcoalRELsc03.setAlpha(0.5f);
        KeroseneRELsc03.setAlpha(0.5f);
        petrolRELsc03.setAlpha(0.5f);
        cngRELsc03.setAlpha(0.5f);
        lpgRELsc03.setAlpha(0.5f);
    }



    /**
     * Delays are in milliseconds from construction, and each animation lasts 500 ms. The headers
     * slide in at 500 ms. The petrol, LPG, kerosene and CNG rows and pictures appear at 1000,
     * 2000, 3000 and 4000 ms, so petrol is fully shown at 1500 ms. All flames appear at 8000 ms,
     * and the wood and charcoal rows brighten last, at 16200 and 17000 ms.
     */
    private void startScreenAnimation(){

        // The "y" property is the absolute top within the parent, so each header ends at y = 0,
        // the parent's top edge, whatever its layout position.
        runAnimationTrans(inflamableTxtVw, "y", 500, 500, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));
        runAnimationTrans(noninflamableTxtVw, "y", 500, 500, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));
        runAnimationTrans(inflamableshadTxtVw, "y", 500, 500, ResourceUtil.getPixelsForDpX(-100), ResourceUtil.getPixelsForDpX(0));

        // Each row's delay matches its picture's fade further down, so a row brightens while its
        // picture appears.
        runAnimationFade(KeroseneRELsc03, 0.5f, 1f, 500, 3000);
        runAnimationFade(petrolRELsc03, 0.5f, 1f, 500, 1000);
        runAnimationFade(lpgRELsc03, 0.5f, 1f, 500, 2000);
        runAnimationFade(cngRELsc03, 0.5f, 1f, 500, 4000);

        runAnimationFade(firePetrolImgVw, 0f, 1f, 500, 8000);
        runAnimationFade(fireKeroseneImgVw, 0f, 1f, 500, 8000);
        runAnimationFade(firelpgImgVw, 0f, 1f, 500, 8000);
        runAnimationFade(firecngImgVw, 0f, 1f, 500, 8000);

        runAnimationFade(woodRELsc03, 0.5f, 1f, 500, 16200);
        runAnimationFade(charcoalRELsc03, 0.5f, 1f, 500, 17000);

        runAnimationFade(petrolImgVwsc03, 0f, 1f, 500, 1000);
        runAnimationFade(keroseneImgVwsc03, 0f, 1f, 500, 3000);
        runAnimationFade(lpgImgVwsc03, 0f, 1f, 500, 2000);
        runAnimationFade(cngImgVwsc03, 0f, 1f, 500, 4000);


    }


    /**
     * Pulses view: it grows to 1.2 times its size about its centre over 500 ms after delay ms,
     * then shrinks back over 1000 ms, then fades Imgview1 in. With delay 0, Imgview1 is fully
     * visible at 500 + 1000 + 100 + 100 = 1700 ms. The pulse uses tween animations, which change
     * only how view is drawn and are not kept in runningAnimators. Only the final fade is tracked,
     * through runAnimationFade.
     */
    public void ZoomInOutAnimation(final View view , int delay, final View Imgview1, boolean val1, final View Imgview2) {
        ScaleAnimation scale = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
                .5f);
        view.startAnimation(scale);
        scale.setDuration(500);
        scale.setStartOffset(delay);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Started from the first animation's end so the shrink follows the grow. It has no
                // start offset, so it begins at once.
                ScaleAnimation scale2 = new ScaleAnimation(1.2f, 1f, 1.2f, 1f,
                        Animation.RELATIVE_TO_SELF, .5f,
                        Animation.RELATIVE_TO_SELF, .5f);
                view.startAnimation(scale2);
                scale2.setDuration(1000);
                scale2.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        runAnimationFade(Imgview1, 0f, 1f, 100, 100);
                    }
                });
            }
        });

    }


    /**
     * Fades view's alpha from falpha to alpha over time ms after delay ms. Callers set the view to
     * falpha beforehand, as setViewsPositionAndAlpha does, so the view already matches the
     * animation's starting value.
     */
    public void runAnimationFade(View view, float falpha, float alpha, int time, int delay){
        AnimatorSet set = new AnimatorSet();
        runningAnimators.add(set);
        set.play(ObjectAnimator.ofFloat(view, "alpha", falpha, alpha));
        set.setDuration(time);
        set.setStartDelay(delay);
        set.start();
    }

    /**
     * Animates any float property named by attribute from val1 to val2 over time ms. The delay is
     * passed to ViewHelper, which starts the set, rather than to setStartDelay. The set is
     * recorded first so the destroy listener can cancel it.
     */
    public void runAnimationTrans(View view, String attribute, int time, int delay, float val1, float val2){
        AnimatorSet set = new AnimatorSet();
        runningAnimators.add(set);
        set.play(ObjectAnimator.ofFloat(view, attribute, val1, val2));
        set.setDuration(time);
        ViewHelper.startDelayedWithInterpolator(set, delay);
    }
}
