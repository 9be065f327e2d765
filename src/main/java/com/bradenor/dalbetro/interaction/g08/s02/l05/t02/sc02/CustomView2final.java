/*
 * Builds a layered frame screen whose animations are all scheduled in the constructor. Frame two
 * fades in at 1000 ms and out at 8000 ms. A circle pops in with a text image at 3000 ms, the
 * heading drops in at 1500 ms, frame three fades in at 8000 ms and a caption rises at 9000 ms.
 * Every animation here is a view Animation with fillAfter, so views keep their end look while
 * their real properties stay unchanged. A destroy listener disposes views and releases the media
 * player, and the constructor then plays the clip that CustomView1.audioFileIds[0] also names.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l05.t02.sc02;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView2final extends DisposableRelativeLayout {
	
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	
	public RelativeLayout CircleRELsc02;
	public ImageView textImgVw;
	public TextView formationTxtVw;
	public TextView tinyTxtVw;
	public ImageView frame1ImgVw;
	public ImageView frame2ImgVw;
	public ImageView frame3ImgVw;
	public RelativeLayout frameTwoREL;
	public RelativeLayout frameThreeREL;
	/**
	 * Overwritten by each runScaleCircle call.
	 */
	public ScaleAnimation scaleCNPsc01;
	public TranslateAnimation transCNPsc01;
	public AnimationSet animSetCNPsc01;
	public RelativeLayout frameOneREL;
	public ImageView waterImgvw;
	public ImageView sunlightImgVw;
	public ImageView mineralImgVw;
	public ImageView paperImgVw;
	public ImageView plasticImgVw;
	
	public CustomView2final(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g08_s02_l05_t02_sc02_one, null);
		this.addView(rootcontainer);
		
		frame1ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivback111sc02T2CnP2222);
		frame1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_02"));
		frame2ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivback222sc02T2CnP2222);
		frame2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_01"));
		frame3ImgVw=(ImageView)rootcontainer.findViewById(R.id.ivback333sc02T2CnP2222);
		frame3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_03"));
		frameTwoREL=(RelativeLayout)rootcontainer.findViewById(R.id.relframe222sc02T2CnP2222);
		frameThreeREL=(RelativeLayout)rootcontainer.findViewById(R.id.relframe333sc02T2CnP2222);
		CircleRELsc02=(RelativeLayout)rootcontainer.findViewById(R.id.relearthcnpSC01T22222);
		textImgVw=(ImageView) rootcontainer.findViewById(R.id.ivtextT2sc02CnP2222);
		textImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_01a"));
		formationTxtVw=(TextView)rootcontainer.findViewById(R.id.tvformationT2sc02CnP2222);
		tinyTxtVw=(TextView)rootcontainer.findViewById(R.id.tvTinyT2sc02CnP2222);
		// The set is built with false, so each child keeps its own interpolator. Frame two fades
		// in from 1000 to 1500 ms and out from 8000 to 8500 ms; the two alphas combine, and
		// fillAfter keeps it hidden afterwards.
		AlphaAnimation frameTwoIn = new AlphaAnimation(0.0f, 1.0f);
		frameTwoIn.setDuration(500);
		frameTwoIn.setStartOffset(1000);
		AlphaAnimation frameTwoOut = new AlphaAnimation(1.0f, 0.0f);
		frameTwoOut.setDuration(500);
		frameTwoOut.setStartOffset(8000);
		AnimationSet frameTwoSet = new AnimationSet(false);
		frameTwoSet.addAnimation(frameTwoIn);
		frameTwoSet.addAnimation(frameTwoOut);
		frameTwoSet.setFillAfter(true);
		frameTwoREL.startAnimation(frameTwoSet);
		runScaleCircle(CircleRELsc02, 3000);
		runAnimationFade(textImgVw, 0.0f, 1.0f, 500, 3000);
		// The heading starts 200 dp-derived pixels above its layout position and settles there at
		// 1500 ms.
		runAnimationTrans(formationTxtVw, "y", 500, 1500,  ResourceUtil.getPixelsForDpX(-200), 0f);
		// Frame three fades in at 8000 ms while frame two fades out, giving a crossfade.
		runAnimationFade(frameThreeREL, 0.0f, 1.0f, 500, 8000);
		// The caption starts far below its place and rises to it from 9000 ms.
		runAnimationTrans(tinyTxtVw, "y", 500, 9000,ResourceUtil.getPixelsForDpX(1200),0f);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l05_t02_2a");
	}
	/**
	 * An AlphaAnimation by default draws its start value during the start offset, so the view
	 * shows at f1 until delay elapses. Its real alpha is never changed.
	 */
	public void runAnimationFade(View v,float f1, float f2, int duration,
			int delay) {
		AlphaAnimation anim = new AlphaAnimation(f1, f2);
		anim.setDuration(duration);
		anim.setStartOffset(delay);
		anim.setFillAfter(true);
		v.startAnimation(anim);
	}

	// Always translates along y; the property name is not used.
	public void runAnimationTrans(View v,String prop, int duration, int delay,
			float f1, float f2) {
		// f1 and f2 are offsets from the layout position, unlike the absolute values in
		// CustomView1.
		TranslateAnimation anim = new TranslateAnimation(0, 0, f1, f2);
		anim.setDuration(duration);
		anim.setStartOffset(delay);
		anim.setFillAfter(true);
		v.startAnimation(anim);
	}

	
	/**
	 * Same pop-in as CustomView1 but without the extra 10 pixels, so before layout the pivot is
	 * (0, 0).
	 */
	public void runScaleCircle(View v, int offset) {
		scaleCNPsc01 = new ScaleAnimation(0,1, 0,1, v.getLeft()/2, v.getTop()/2);
		transCNPsc01 = new TranslateAnimation(100,0f,100,0f);
		transCNPsc01.setInterpolator(new AccelerateInterpolator());
		scaleCNPsc01.setInterpolator(new AccelerateInterpolator());
		animSetCNPsc01 = new AnimationSet(true);
		animSetCNPsc01.setDuration(300);
		animSetCNPsc01.setStartOffset(offset);
		animSetCNPsc01.setFillAfter(true);
		animSetCNPsc01.addAnimation(scaleCNPsc01);
		animSetCNPsc01.addAnimation(transCNPsc01);
		v.startAnimation(animSetCNPsc01);
	}


}
