/*
 * Builds a timed demonstration screen. It inflates a layout, collects its text and image views
 * through the id arrays, and schedules a run of fades, slides and a shake. Some of these start at
 * once with start offsets and others are posted as delayed runnables. The narration starts
 * alongside them, and its completion is what makes image[6] tappable. After that, each tap moves
 * the example panel in or out, and the boolean field records which side it is on.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc02;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnClickListener {

	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * Filled by position in the constructor: text[i] is the view found for textid[i], so both
	 * arrays must keep the same length and order.
	 */
	public TextView [] text = new TextView[8];
	public int [] textid = {R.id.step1,R.id.step2,R.id.step3,R.id.step4,R.id.step4
			,R.id.step5,R.id.waterText,R.id.waterTextLine};
	
	public ImageView [] image = new ImageView[7];
	public int [] imageid = {R.id.beaker,R.id.saltMachine,R.id.oilFlow,R.id.oil,R.id.stick
			,R.id.torch,R.id.example};
	
	public Animation shake;
	/**
	 * False while the example panel is at rest and true once a tap has slid it in; onClick flips
	 * it.
	 */
	public boolean check;
	public RelativeLayout mainLay,exampleLay;
	public RelativeLayout rootContainer;
	 public CustomView(Context context){
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent and added as the only child, so the findViewById
		// calls below search inside it.
		rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.cbse_g09_s02_l02_t01_sc08, null);
		this.addView(rootContainer);
		
		for(int i = 0;i<text.length ;i++){
			text[i] = (TextView)findViewById(textid[i]);
		}
		for(int i = 0;i<image.length ;i++){
			image[i] = (ImageView)findViewById(imageid[i]);
		}
		mainLay = (RelativeLayout)findViewById(R.id.mainLay);
		exampleLay = (RelativeLayout)findViewById(R.id.exampleLay);
		
		// Stays faint until enableClick raises it to full opacity.
		image[6].setAlpha(0.2f);
		
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#d80055", "#d80055",3));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#d80055", "#d80055",3));
		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#d80055", "#d80055",3));
		ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#d80055", "#d80055",3));
		
		shake = AnimationUtils.loadAnimation(context, R.anim.shake);

		// The narration starts before the animations are scheduled; its completion enables the tap
		// target whatever the animation timings are.
		playAudio("cbse_g09_s02_l02_t01_sc08");
		// Moves image[1] from 0 to 410dp to the right with alpha held at 1, after an 800 ms delay;
		// the runnable at 3000 ms moves it back.
		viewAnimation.alphaTrans(image[1], 1, 1, 0, ResourceUtil.getDpAsPixelX(410), 0, 0, 800, 800, 800, 800);
		// No movement, x scale fixed at 1, y scale growing from 0 to 1 with the pivot at the
		// view's top edge, so image[2] grows downward over 800 ms after a 1800 ms delay.
		viewAnimation.scaleTranslateObject(image[2], 0, 0, 0, 0, 1, 1, 0, 1, 0, 0, 1, 1, 800, 1800);
		viewAnimation.alphaTrans(text[6], 1, 0, 0, 0, 0, 0, 800, 1800, 800, 2400);
		viewAnimation.alphaTrans(text[7], 1, 0, 0, 0, 0, 0, 800, 1800, 800, 2400);
		// At 2600 ms image[2] fades out over 800 ms, right as its scale-in ends at 1800 + 800 =
		// 2600 ms.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaTrans(image[2], 1, 0, 0, 0, 0, 0, 800, 0, 800, 0);
			}
		},2600);
		
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaTrans(image[1], 1, 1, ResourceUtil.getDpAsPixelX(410), 0, 0, 0, 800, 0, 800, 0);
			}
		},3000);
		
		
		// image[4] fades in over 500 ms with its alpha delayed 4400 ms; the runnable at 4500 ms
		// then shakes it and shows image[3].
		viewAnimation.alphaTrans(image[4], 0, 1, 0, 0, 0, 0, 500, 4400, 500, 4000);
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				image[4].startAnimation(shake);
				viewAnimation.alphaTrans(image[3], 0, 1, 0, 0, 0, 0, 500, 0, 500, 0);
			}
		}, 4500);
		
		// At 5500 ms image[4] fades out and image[3]'s background becomes a bitmap loaded by name.
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				viewAnimation.alphaTrans(image[4], 1, 0, 0, 0, 0, 0, 400, 0, 400, 0);
				ResourceUtil.setBackgroundCompat(image[3],new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_1_09")));
			}
		},5500);
		
		// The step texts fade in one at a time at 5, 8, 11 and 17 seconds, with image[5] at 15
		// seconds, each over 800 ms.
		viewAnimation.alphaTrans(text[0], 0, 1, 0, 0, 0, 0, 800, 5000, 800, 5000);
		viewAnimation.alphaTrans(text[1], 0, 1, 0, 0, 0, 0, 800, 8000, 800, 8000);
		viewAnimation.alphaTrans(text[2], 0, 1, 0, 0, 0, 0, 800, 11000, 800, 11000);
		viewAnimation.alphaTrans(image[5], 0, 1, 0, 0, 0, 0, 800, 15000, 800, 15000);
		viewAnimation.alphaTrans(text[3], 0, 1, 0, 0, 0, 0, 800, 17000, 800, 17000);
	
		
		// When the screen is destroyed, disposes this layout's resources and releases the shared
		// media player so the narration stops with the screen.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
}
	
	/**
	 * Called from the narration's completion callback; registers the tap and lifts image[6] to
	 * full opacity.
	 */
	public void enableClick(){
		image[6].setOnClickListener(this);
		image[6].setAlpha(1);
	}
	// toggles the example panel in and out
	@Override
	public void onClick(View view) {
		// First tap dims the main layout to 0.4, slides the example panel 640dp left from its rest
		// position and fades image[5] out over 200 ms.
		if(!check){
			mainLay.setAlpha(0.4f);
			viewAnimation.transObject(exampleLay,0,ResourceUtil.getDpAsPixelX(-640));
			viewAnimation.alphaTrans(image[5], 1, 0, 0, 0, 0, 0, 200, 0, 200, 0);
			check = true;
		}else{
			viewAnimation.transObject(exampleLay,ResourceUtil.getDpAsPixelX(-640),0);
			check = false;
		}
	}
	
	/**
	 * Every clip played through here calls enableClick on completion.
	 */
	public void playAudio(String audio){
		ResourceUtil.playAudio(audio,new MediaPlayer.OnCompletionListener() {			
			@Override
			public void onCompletion(MediaPlayer player) {
				enableClick();
				
			}
		});
	}
	
}
