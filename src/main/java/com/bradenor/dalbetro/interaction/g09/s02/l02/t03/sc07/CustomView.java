/*
 * Builds a screen that plays an intro clip. When the intro completes, a second clip starts along
 * with a timeline of animations measured from that moment. Images move, scale and shake, and step
 * labels fade in one after another until about 21.8 s. At 25 s the example image is enabled; taps
 * then toggle an example panel over the dimmed main layout. Views are held in arrays filled from
 * parallel id arrays, so code addresses them only by index. A screen-destroy listener frees
 * animations and the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc07;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {
	public RelativeLayout rootContainer, exampleLay, mainLay;
    public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * The position in imageid fixes the index in image, so image[6] is the example button and
	 * image[4] is the view that shakes.
	 */
	public ImageView[] image=new ImageView[8];
	public int[] imageid={R.id.beaker, R.id.saltMachine, R.id.oilFlow, R.id.oil, R.id.stick,
			R.id.torch, R.id.example, R.id.oilbeaker};
	/**
	 * Filled from textid by index: text[0]..text[4] are the step labels, and text[6] and text[7]
	 * fade out early in the timeline.
	 */
	public TextView[] text=new TextView[8];
	public int[] textid={R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5,R.id.step5,
			R.id.waterText,R.id.waterTextLine};
	public Animation shake;
	/**
	 * True while the example panel is slid in.
	 */
	public boolean check;
	
	@SuppressWarnings("static-access")
	public CustomView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l02_t01_sc09, null);
		addView(rootContainer);
		// Both loops assume each view array and its id array have the same length, 8.
		for(int i=0;i<text.length;i++){
			text[i]=(TextView)findViewById(textid[i]);
		}
		for(int i=0;i<image.length;i++){
			image[i]=(ImageView)findViewById(imageid[i]);
		}
		mainLay=(RelativeLayout)findViewById(R.id.mainLay);
		
		
		exampleLay=(RelativeLayout)findViewById(R.id.exampleLay);
		
		// Dimmed until enableClick restores it at the 25 s mark.
		image[6].setAlpha(0.2f);
		
		// The first five step labels get the same drawable, built from one color for both states.
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#d80055","#d80055",3));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#d80055","#d80055",3));
		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#d80055","#d80055",3));
		ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#d80055","#d80055",3));
		ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#d80055","#d80055",3));
		// Loaded once here and reused when the shake fires at 5000 ms.
		shake = AnimationUtils.loadAnimation(context, R.anim.shake);
		
		playAudio("cbse_g09_s02_l02_t01_sc09a");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	

	/**
	 * The second clip is started without a listener. Every delay below counts from the intro's
	 * completion, not from construction.
	 */
	public void playAudio(String str){
	    
	    ResourceUtil.playAudio(str, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.playAudio("cbse_g09_s02_l02_t01_sc09");
				
				// Fully opaque throughout, image[1] moves right from 0 to 406 dp over 800 ms after
				// an 800 ms delay, then returns at 3000 ms.
				viewAnimation.alphaTrans(image[1], 1, 1, 0, ResourceUtil.getDpAsPixelX(406), 0, 0, 800, 800, 800, 800);
				// Scales vertically from 0 to 1 with the pivot at the view's top-left. Because of
				// the parameter order it runs for 800 ms starting at 2000 ms.
				viewAnimation.scaleTranslateObject(image[2], 0, 0, 0,
						 0, 1, 1, 0, 1, 0, 0, 1, 1, 800, 2000);
				// The scale stays 1 to 1, so only the alpha changes: a 500 ms fade-in starting at
				// 3000 ms.
				viewAnimation.scaleTranslateObject(image[3], 0, 0,0,
						0, 1, 1, 1, 1, 1, 1, 0, 1, 500, 3000);
				// Both lines fade from 1 to 0 over 800 ms, with 1800 and 3000 as the two start
				// offsets.
				viewAnimation.alphaTrans(text[6], 1, 0, 0, 0, 0, 0, 800, 1800, 800, 3000);
				viewAnimation.alphaTrans(text[7], 1, 0, 0, 0, 0, 0, 800, 1800, 800, 3000);
				// Hides the grown image[2] at 2800 ms, just before image[1] slides back.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						viewAnimation.alphaTrans(image[2], 1, 0, 0, 0, 0, 0, 800, 0, 800, 0);
					}
				}, 2800);
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						viewAnimation.alphaTrans(image[1], 1, 1, ResourceUtil.getDpAsPixelX(406), 0, 0, 0, 800, 0, 800, 0);
					}
				}, 3000);
				// image[4] fades in at 4000 ms, shakes at 5000 ms and fades out over 400 ms at
				// 6000 ms.
				viewAnimation.alphaTrans(image[4], 0, 1, 0, 0, 0, 0, 800, 4000, 800, 4000);
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						image[4].startAnimation(shake);
					}
				}, 5000);
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						viewAnimation.alphaTrans(image[4], 1, 0, 0, 0, 0, 0, 400, 0, 400, 0);
					}
				}, 6000);
				// Steps appear in order: text[0] at 6000 ms, image[7] at 6800, text[1] at 10000,
				// text[2] at 13000, text[3] at 15000, image[5] at 18000 and text[4] at 21000.
				viewAnimation.alphaTrans(text[0], 0, 1, 0, 0, 0, 0, 800, 6000, 800, 6000);
				viewAnimation.alphaTrans(image[7], 0, 1, 0, 0, 0, 0, 800, 6800, 800, 6800);
				viewAnimation.alphaTrans(text[1], 0, 1, 0, 0, 0, 0, 800, 10000, 800, 10000);
				viewAnimation.alphaTrans(text[2], 0, 1, 0, 0, 0, 0, 800, 13000, 800, 13000);
				viewAnimation.alphaTrans(text[3], 0, 1, 0, 0, 0, 0, 800, 15000, 800, 15000);
				viewAnimation.alphaTrans(image[5], 0, 1, 0, 0, 0, 0, 800, 18000, 800, 18000);
				viewAnimation.alphaTrans(text[4], 0, 1, 0, 0, 0, 0, 800, 21000, 800, 21000);
				
				// Fires at 25000 ms, after the last fade (21000 + 800 ms) has ended.
				postThreadDelayed(new Runnable() {
					
					@Override
					public void run() {
						enableClick();
					}
				}, 25000);
				
			}
		});
	}
	/**
	 * Registers this view as image[6]'s listener so that onClick below handles taps.
	 */
	public void enableClick(){
		image[6].setOnClickListener(this);
		image[6].setAlpha(1f);
	}
	@Override
	public void onClick(View v) {
	
		// Dims the main layout, slides the panel to -496 dp and fades out image[5]. Each label's
		// animation is cleared before the label is hidden.
		if(!check){
			mainLay.setAlpha(0.4f);
			viewAnimation.transObject(exampleLay, 0, ResourceUtil.getDpAsPixelX(-496));
			viewAnimation.alphaTrans(image[5], 1, 0, 0, 0, 0, 0, 200, 0, 200, 0);
			for(int i=0;i<6;i++){
				text[i].clearAnimation();
				text[i].setVisibility(View.INVISIBLE);
			}
			check=true;
		}else{
			viewAnimation.transObject(exampleLay, ResourceUtil.getDpAsPixelX(-496), 0);
			check=false;
		}
		
	}
}
