/*
 * Builds a native Android screen from an inflated layout and animates it on fixed delays while one
 * narration clip plays. The constructor finds the image and text views, shifts the texts to their
 * start offsets and hands the frame's child views from index 1 to ViewHelper.setChildAlpha. It
 * then loads two bitmaps and schedules each effect by start delay in milliseconds. The earth image
 * scales in, the earth-charge image fades in at 18.1 s, and five texts fade in and slide between 3
 * s and 14 s.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc14;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewNPsc14 extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public MediaPlayer mp;
	public RelativeLayout frameMain;
	public ImageView earthImgVw;
	public ImageView earthChargeImgVw;
	public TextView pinkTxtVw;
	public TextView anTxtVw;
	public TextView comparedTxtVw;
	public TextView electricallyTxtVw;
	public TextView hasequalTxtVw;
    public CustomViewNPsc14(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g08_s02_l15_t02_sc14, null);
		addView(rootcontainer);
		
		frameMain = (RelativeLayout) rootcontainer.findViewById(R.id.relMainsc014NPT2);
		earthImgVw = (ImageView) rootcontainer.findViewById(R.id.ivearthsc14npt2);
		earthChargeImgVw = (ImageView) rootcontainer.findViewById(R.id.ivearthchargesc14npt2);
		pinkTxtVw = (TextView) rootcontainer.findViewById(R.id.tvPinkEarth);
		anTxtVw = (TextView) rootcontainer.findViewById(R.id.tvansc14npt2);
		comparedTxtVw = (TextView) rootcontainer.findViewById(R.id.tvComparedsc14npt2);
		electricallyTxtVw = (TextView) rootcontainer.findViewById(R.id.tvelctricallysc14npt2);
		hasequalTxtVw = (TextView) rootcontainer.findViewById(R.id.tvhassc14npt2);
		
		//++++++ setting x,y for textviews ++++++
		pinkTxtVw.setY(ResourceUtil.getPixelsForDpX(180));
		anTxtVw.setX(ResourceUtil.getPixelsForDpX(180));
		comparedTxtVw.setX(ResourceUtil.getPixelsForDpX(180));
		electricallyTxtVw.setX(ResourceUtil.getPixelsForDpX(180));
		hasequalTxtVw.setX(ResourceUtil.getPixelsForDpX(180));
		
		//+++++++ hiding child views +++++++
		for(int i=1;i<frameMain.getChildCount();i = ViewHelper.setChildAlpha(frameMain, i, 0, i, 1)) {
		}
		
		earthImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_01"));
		earthChargeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_14_02"));
		
		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_14a");
		
		/* effect for the earth's image */
		ZoomInOutAnEXPAND(earthImgVw,2000,220,220);

		//1- earth charge image appearing effect
		runAnimationFade(earthChargeImgVw, 0, 1,500,18100);
		//2- pink text appearing
		runAnimationFade(pinkTxtVw, 0, 1,500,3000);
		//2- pink text moving down
		runAnimationTrans(pinkTxtVw,"y",500,3000,ResourceUtil.getPixelsForDpX(160),ResourceUtil.getPixelsForDpX(180));
		
		//3- an text appearing
		runAnimationFade(anTxtVw, 0, 1,500,4000);
		//3- an text moving from right to left
		runAnimationTrans(anTxtVw,"x",500,4000,ResourceUtil.getPixelsForDpX(680),ResourceUtil.getPixelsForDpX(645));
		//5- comparedText appearing
		runAnimationFade(comparedTxtVw, 0, 1,500,5000);
		//5- comparedText moving from right to left
		runAnimationTrans(comparedTxtVw,"x",500,5000,ResourceUtil.getPixelsForDpX(680),ResourceUtil.getPixelsForDpX(645));
		//6- electricallyText shows 
		runAnimationFade(electricallyTxtVw, 0, 1,500,11500);
		//6- electricallyText shows and moving from right to left
		runAnimationTrans(electricallyTxtVw,"x",500,11500,ResourceUtil.getPixelsForDpX(680),ResourceUtil.getPixelsForDpX(645));
		//7- hasequal text appearing
		runAnimationFade(hasequalTxtVw, 0, 1,500,14000);
		//7- hasequal text moving from right to left
		runAnimationTrans(hasequalTxtVw,"x",500,14000,ResourceUtil.getPixelsForDpX(680),ResourceUtil.getPixelsForDpX(645));
		
		// On screen destroy the narration player is released first, then disposeAll from the
		// parent class runs.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		
	}
    public void ZoomInOutAnEXPAND (View b1, int totalDuration, int x, int y)
    {    
    	ScaleAnimation s = new ScaleAnimation(0f, 1f,0f, 1f,x,y);
		s.setDuration(1000);
		ViewHelper.setAnimationStartOffset(s, totalDuration, true);
	    b1.startAnimation(s);	
    }
	
	/**
	 * The duration set on the AnimatorSet applies to its one child animator; delay is in
	 * milliseconds counted from this call.
	 */
	public void runAnimationFade(View view,float alphaStart,float alphaEnd,int duration,int delay){
    	
    	AnimatorSet animatorSet = new AnimatorSet();
        
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", alphaStart,alphaEnd);
        
        animatorSet.play(fadeIn);
        animatorSet.setDuration(duration); 
        animatorSet.setStartDelay(delay); 
        animatorSet.start();
        
    }
	
	/**
	 * transType is passed as the property name, so it must name a float property of View such as
	 * "x" or "y"; the view is made visible at call time, not after the delay.
	 */
	public void runAnimationTrans(View view,String transType,int duration,int delay,float startVal,float endVal){
    	view.setVisibility(View.VISIBLE);
    	AnimatorSet animatorSet = new AnimatorSet();
        
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, transType, startVal,endVal);
        
        animatorSet.play(fadeIn);
        animatorSet.setDuration(duration); 
        animatorSet.setStartDelay(delay); 
        animatorSet.start();
        
        
    }
        
}
