/*
 * Runs a fixed picture sequence driven by animation callbacks. Two overlaid images crossfade
 * through four drawings, a further drawing fades in, and the top image shrinks and fades; then
 * guide lines scale in and a caption appears. The constructor inflates the layout, builds every
 * animation in defineAnims, hides the lines and caption, and starts the first crossfade. Each
 * later step is started from onAnimationEnd, which uses animCtr as the step number. Narration runs
 * separately, playing clip 4a and then, on its completion, clip 4b, and a destroy listener
 * releases the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc04;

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

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen4 extends RelativeLayout implements Animation.AnimationListener {

    public Context context;
	public final RelativeLayout rootContainer;
    
    public AlphaAnimation fadeInAnim, fadeInReproOrgan, fadeInReproOrganii, fadeOutAnim, fadeOutReproOrganAnim;
    public ScaleAnimation zoomOutAnim, scaleVerticleLine, scaleHorizontalLine;
    public AnimationSet scaleFadeSet;
    
    /**
     * Step number for onAnimationEnd, from 0 to 8. Step 8 is final and never advances.
     */
    public int animCtr;
    public ImageView animImg1, animImg2, wLine1, bLine1, wLine2, bLine2;
    public TextView embryoTxt;
    
    public CustomViewScreen4(Context context) {
        super(context);
        this.context = context;
        
        LayoutInflater  layoutInflater  = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootContainer   = (RelativeLayout)layoutInflater.inflate(R.layout.cbse_g08_s02_l09_t01_sc04, null);
        addView(rootContainer);
        
        animCtr = 0;
        // Must run before the first startAnimation below, which uses fadeOutAnim and fadeInAnim.
        defineAnims();
        
        animImg1    = (ImageView) findViewById(R.id.imageViewAnim1);
        animImg2    = (ImageView) findViewById(R.id.imageViewAnim2);
        
        wLine1    	= (ImageView) findViewById(R.id.imageViewWLine1);
        bLine1    	= (ImageView) findViewById(R.id.imageViewBline1);
        
        wLine2    	= (ImageView) findViewById(R.id.imageViewWLine2);
        bLine2    	= (ImageView) findViewById(R.id.imageViewBLine2);
        
        embryoTxt	= (TextView) findViewById(R.id.textViewEmbryo);
        // The caption and the four lines start hidden and are shown by later steps of
        // onAnimationEnd.
        embryoTxt.setVisibility(View.INVISIBLE);
        
        wLine1.setVisibility(View.INVISIBLE);
        bLine1.setVisibility(View.INVISIBLE);
        wLine2.setVisibility(View.INVISIBLE);
        bLine2.setVisibility(View.INVISIBLE);
        
        animImg1.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_06"));
        animImg2.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01"));
        
        // Starts the chain, with animImg1 fading out 06 while animImg2 fades in 01. Of the pair,
        // only fadeInAnim has this class as listener, so its end alone triggers step 0.
        animImg1.startAnimation(fadeOutAnim);
        animImg2.startAnimation(fadeInAnim);
        
        ResourceUtil.forceGcAndNotify();
        
        MediaPlayer.OnCompletionListener mediaPlayerListener = new MediaPlayer.OnCompletionListener() {
            
            @Override
            public void onCompletion(MediaPlayer arg0) {
                // Releases the 4a player before starting 4b. Clip 4b gets no completion listener,
                // so narration ends there.
                ResourceUtil.releaseMediaPlayer();
                ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc04_4b");
            }
        };
        ResourceUtil.playAudio("cbse_g08_s02_l09_t01_sc04_4a", mediaPlayerListener);
        
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
    }
    
    public void defineAnims(){
        fadeInAnim = new AlphaAnimation (0.0f, 1.0f);
        fadeInAnim.setDuration(1000);
        // Has the same 500 ms offset and 1000 ms duration as fadeOutAnim, so both halves of each
        // crossfade run together and end 1500 ms after starting.
        fadeInAnim.setStartOffset(500);
        fadeInAnim.setAnimationListener(this);
        
        // Stops at 0.4 opacity and holds it with fill-after. fadeInReproOrganii later carries it
        // on from 0.4 to full.
        fadeInReproOrgan = new AlphaAnimation(0.0f, 0.4f);
        fadeInReproOrgan.setDuration(600);
        fadeInReproOrgan.setStartOffset(500);
        fadeInReproOrgan.setFillAfter(true);
        fadeInReproOrgan.setAnimationListener(this);
        
        fadeInReproOrganii = new AlphaAnimation(0.4f, 1.0f);
        fadeInReproOrganii.setDuration(600);
        
        fadeOutAnim = new AlphaAnimation (1.0f, 0.0f);
        fadeOutAnim.setStartOffset(500);
        fadeOutAnim.setDuration(1000);
        
        fadeOutReproOrganAnim = new AlphaAnimation (1.0f, 0.0f);
        // The 1500 ms offset equals zoomOutAnim's 500 ms offset plus its 1000 ms duration, so the
        // fade begins when the shrink ends.
        fadeOutReproOrganAnim.setStartOffset(1500);
        fadeOutReproOrganAnim.setDuration(1000);
        fadeOutReproOrganAnim.setAnimationListener(this);
        
        // Shrinks to 12% around the absolute pixel point (140, 170) within the view and holds that
        // size.
        zoomOutAnim = new ScaleAnimation(1, 0.12f, 1, 0.12f, 140f, 170f);
        zoomOutAnim.setDuration(1000);
        zoomOutAnim.setStartOffset(500);
        zoomOutAnim.setFillAfter(true);
        
        // Grows from zero to full size around the view's top-left corner, since no pivot is given.
        scaleVerticleLine = new ScaleAnimation(0, 1, 0, 1);
        scaleVerticleLine.setDuration(500);
        scaleVerticleLine.setAnimationListener(this);
        
        scaleHorizontalLine = new ScaleAnimation(0, 1, 0, 1);
        scaleHorizontalLine.setDuration(500);
        scaleHorizontalLine.setAnimationListener(this);
        
        // Passing false lets each child keep its own interpolator. The set plays the shrink and
        // the delayed fade on animImg2 as one animation.
        scaleFadeSet = new AnimationSet(false);
        scaleFadeSet.addAnimation(zoomOutAnim);
        scaleFadeSet.addAnimation(fadeOutReproOrganAnim);
    }
    
    // Each finished animation advances the sequence by one step
    @Override
    public void onAnimationEnd(Animation animation) {
        // Steps 0 to 2 give animImg1 the drawing animImg2 just faded in and fade the next one into
        // animImg2. This yields 01 to 02, then 02 to 03, then 03 to 04.
        if(animCtr == 0) {
            animImg1.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_01"));
            animImg2.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_02"));
            animImg1.startAnimation(fadeOutAnim);
            animImg2.startAnimation(fadeInAnim);
            animCtr++;
        }else if(animCtr == 1){
            animImg1.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_02"));
            animImg2.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_03"));
            animImg1.startAnimation(fadeOutAnim);
            animImg2.startAnimation(fadeInAnim);
            animCtr++;
        }else if(animCtr == 2){
            animImg1.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_03"));
            animImg2.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_04"));
            animImg1.startAnimation(fadeOutAnim);
            animImg2.startAnimation(fadeInAnim);
            animCtr++;
        }else if(animCtr == 3){
            // Step 3 puts drawing 05 into animImg1 and fades it up to 0.4.
            animImg1.setImageBitmap(ResourceUtil.getPngBitmap("t1_04_05"));
            animImg1.startAnimation(fadeInReproOrgan);
            animCtr++;
        }else if(animCtr == 4){
            // Step 4 shrinks animImg2 and then fades it through scaleFadeSet.
            animImg2.startAnimation(scaleFadeSet);
            animCtr++;
        }else if(animCtr == 5){
            animImg1.startAnimation(fadeInReproOrganii);
            wLine1.startAnimation(scaleVerticleLine);
            bLine1.startAnimation(scaleVerticleLine);
            // animImg2 is hidden so it stays gone once scaleFadeSet has finished.
            animImg2.setVisibility(View.INVISIBLE);
            animCtr++;
        }else if(animCtr == 6){
            // The lines are made visible only after their scale-in. That animation has no
            // fill-after, so afterwards they are drawn at full size.
            wLine1.setVisibility(View.VISIBLE);
            bLine1.setVisibility(View.VISIBLE);
            
            wLine2.startAnimation(scaleHorizontalLine);
            bLine2.startAnimation(scaleHorizontalLine);
            animCtr++;
        }else if(animCtr == 7) {
        	wLine2.setVisibility(View.VISIBLE);
            bLine2.setVisibility(View.VISIBLE);
            
            // fadeInAnim is reused here, so its end falls into step 8.
            embryoTxt.startAnimation(fadeInAnim);
            animCtr++;
        }else if(animCtr == 8) {
            // Step 8 does not advance animCtr, so any later callback only repeats this.
            embryoTxt.setVisibility(View.VISIBLE);
        }
        
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        
    }

    @Override
    public void onAnimationStart(Animation animation) {
        
    }
}
