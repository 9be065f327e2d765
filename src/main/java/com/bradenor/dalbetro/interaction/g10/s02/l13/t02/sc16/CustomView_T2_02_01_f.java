/*
 * Runs a three-step narrated slideshow on a motor diagram. Each step hides the shaft and rotor
 * labels, shows one of three animation frames, sets image[3]'s background from a named PNG and
 * fades in a new caption. While buttonNotClicked holds, each step posts the next one 6000 ms
 * later; animation1 starts from the constructor. Two thousand milliseconds into animation3 the
 * chain stops, slide "6" is saved in Prefs, and the thumbnails image[4..6] start replaying single
 * steps. The step buttons text[0..4] send a screen state through ResourceUtil.requestStateX.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc16;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_02_01_f extends DisposableRelativeLayout implements View.OnClickListener{ 
	

	public Context context;
	public AnimationHelper viewAnimation = new AnimationHelper();
	public ImageView fingerImage,centerImage;
	/**
	 * Filled in textIds order: 0–5 step buttons, 6–11 their shadows, 12 the caption, 13–16 the
	 * shaft text, shaft line, rotor text and rotor line.
	 */
	public TextView text[] = new TextView[17];
	/**
	 * Filled in imageIds order: 0–2 the animation frames, 3 the motor picture, 4–6 the replay
	 * thumbnails.
	 */
	public ImageView image[] = new ImageView[7];
	public Prefs pref = null;
	/**
	 * Starts true and is only ever set to false, so once cleared the automatic chain stays off for
	 * this view.
	 */
	public boolean buttonNotClicked = true;
	public RelativeLayout rootContainer;
	
	public CustomView_T2_02_01_f(Context context2) {
		super(context2);
		this.context = context2;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer= (RelativeLayout)inflater.inflate(R.layout.cbse_g10_s02_l13_sc_t2_02_01_6,null);
		addView(rootContainer);
		pref = Prefs.getInstance(context);
		int textIds[] = { R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5, R.id.step6 , R.id.step1Shadow, R.id.step2Shadow, R.id.step3Shadow, R.id.step4Shadow, R.id.step5Shadow, R.id.step6Shadow,
				R.id.bottomText, R.id.shaftText, R.id.shaftTextLine, R.id.rotorText,R.id.rotorTextLine}; 
		int imageIds[] = {R.id.animation1, R.id.animation2, R.id.animation3, R.id.electricMotorImage, R.id.animation11, R.id.animation22, R.id.animation33};
		
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textIds[i]);
		}
		
		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageIds[i]);
		}
		
		// The body is empty; setBackgroundStateSum styles text[i] and its return value becomes the
		// next i.
		for (int i = 0; i < 6; i=ViewHelper.setBackgroundStateSum("#7fd4ff", "#007236", 180f, text[i], i, 1)) {}
		
		// Runs after the loop, so this drawable replaces the one the loop gave text[5].
		ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff", "#3bb9ff", 180f));
		
		for (int i = 6; i < 12; i=ViewHelper.setBackgroundStateSum("#000000", "#000000", 180f, text[i], i, 1)) {}
		
		pref.setSlideState("66", true);
		
		// Only text[0..4] get this listener here, and onClick has no case for step6.
		text[0].setOnClickListener(this);
		text[1].setOnClickListener(this);
		text[2].setOnClickListener(this);
		text[3].setOnClickListener(this);
		text[4].setOnClickListener(this);
		
		animation1();
		
		// A finished earlier visit sets slide "6", so the replay thumbnails work at once; image[4]
		// stays disabled, as frame one plays first.
		if(pref.isSlideState("6")){
			for (int i = 4; i < 7; i++) {
				image[i].setOnClickListener(this);
			}
			text[3].setOnClickListener(this);
			image[4].setEnabled(false);
		}
		
		// When the screen is destroyed, the view's disposables and the shared media player are
		// released.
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
	 * Sets the picture at once and fades the caption out, then after 1000 ms sets the new text and
	 * fades it back in with a 40 dp offset.
	 */
	public void animation(String text1, String soundFile) {
		
		ResourceUtil.setBackgroundCompat(image[3], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(soundFile)));
		text[12].clearAnimation();
		viewAnimation.animateAlphaTranslate(text[12], 1.0f, 0.0f, 0, 0, 0, 0, 200, 0);
		text[12].setVisibility(View.INVISIBLE);
		
		postThreadDelayed(new Runnable() {
			@Override
			public void run() {
				text[12].setText(text1);
				viewAnimation.animateAlphaTranslate(text[12], 0.0f, 1.0f, 0, 0, ResourceUtil.getDpAsPixelX(40), 0, 500, 0);
			};
		}, 1000);
	}
	
	public void animation1() {
		
		// Every step begins the same way: disposeAll, then showHide() to hide the four labels,
		// then showHide(n) to show its own frame.
		disposeAll();
		showHide();
		showHide(0);
		String text1 = "Commercial motors have electromagnet instead of a permanent magnet";
		String audioFile = "t2_02_01_a30";
		
		animation(text1, audioFile);
		
		// animation3's callback and every thumbnail tap clear this flag, so replaying a step from a
		// thumbnail never chains into the next one.
		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					animation2();
				}
			}, 6000);
		}
	}
	
	/**
	 * Second frame: reveals the rotor line (text[16]) and animates the rotor text (text[15]) in.
	 */
	public void animation2() {
		disposeAll();
		showHide();
		showHide(1);
		
		viewAnimation.animateScaleVisible(text[16], 1.0f, 1.0f, 0, 1f, 1f, 0, 500, 0);
		viewAnimation.animateAlphaTranslate(text[15], 0, 1.0f, ResourceUtil.getDpAsPixelX(10), 0, 0, 0, 500, 500);
		
		animation("Armature coils are wound around an iron core", "t2_02_01_a30");
		
		if (buttonNotClicked) {
			postThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					animation3();
				}
			}, 6000);
		}
	}
	
	/**
	 * Third frame: all four labels become visible, and the shaft line and shaft text animate in.
	 */
	public void animation3() {
		disposeAll();
		showHide();
		showHide(2);
		
		text[13].clearAnimation();
		text[14].clearAnimation();
		text[13].setVisibility(View.VISIBLE);
		text[14].setVisibility(View.VISIBLE);
		text[15].setVisibility(View.VISIBLE);
		text[16].setVisibility(View.VISIBLE);
		
		viewAnimation.animateScaleVisible(text[14], 1.0f, 1.0f, 0, 1f, 1f, 0, 500, 0);
		viewAnimation.animateAlphaTranslate(text[13], 0, 1.0f, ResourceUtil.getDpAsPixelX(10), 0, 0, 0, 500, 500);
		
		String text1 = "A shaft is attached to the commutator to help the parts rotate like the blades of the fan";
		String audioFile = "t2_02_01_a30";
		
		animation(text1, audioFile);
		
		// Posted whether or not a thumbnail started this step. It stops auto-advance, saves slide
		// "6" so later visits wire the thumbnails at once, and enables thumbnails except image[6].
		postThreadDelayed(new Runnable() {
			
			@Override
			public void run() {
				buttonNotClicked = false;
				if (!buttonNotClicked) {
					pref.setSlideState("6", true);
					for (int i = 4; i < 7; i++) {
						image[i].setOnClickListener(CustomView_T2_02_01_f.this);
					}
					text[4].setOnClickListener(CustomView_T2_02_01_f.this);
					enableClick(6);
				}
			}
		}, 2000);
	}
	
	public void callClass(int he) {
	}
	
	
	@Override
	public void onClick(View v) {
		// Stays null for the thumbnail ids, so requestStateX runs only for the five step buttons.
		Integer state = null;
		switch (v.getId()) {
		// The mapping is reversed: step1 sends 5 and step5 sends 1.
		case R.id.step1:
			state = 5;
			break;
			
		case R.id.step2:
			state = 4;
			break;
			
		case R.id.step3:
			state = 3;
			break;
			
		case R.id.step4:
			state = 2;
			break;
			
		case R.id.step5:
			state = 1;
			break;
			
		// Clearing the flag before replaying keeps the step from chaining on, and enableClick
		// disables the tapped thumbnail.
		case R.id.animation11:
			buttonNotClicked = false;
			enableClick(4);
			animation1();
			break;
			
		case R.id.animation22:
			buttonNotClicked = false;
			enableClick(5);
			animation2();
			break;
			
		case R.id.animation33:
			buttonNotClicked = false;
			enableClick(6);
			animation3();
			break;
		}
		
		if (state != null) {
			ResourceUtil.requestStateX(state);
		}
	}
	
	/**
	 * For example, with a = 5, image[4] and image[6] end up enabled and image[5] disabled.
	 */
	public void enableClick(int a) {
		for (int i = 4; i < 7; i++) {
			image[i].setEnabled(true);
		}
		image[a].setEnabled(false);
	}
	
	/**
	 * Animations are cleared before the views are hidden, so a running animation is stopped first.
	 */
	public void showHide() {
		text[13].clearAnimation();
		text[14].clearAnimation();
		text[15].clearAnimation();
		text[16].clearAnimation();
		
		text[13].setVisibility(View.INVISIBLE);
		text[14].setVisibility(View.INVISIBLE);
		text[15].setVisibility(View.INVISIBLE);
		text[16].setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Shows only frame a among image[0..2] and hides the other two; callers pass 0, 1 or 2.
	 */
	public void showHide(int a) {
		for (int i = 0; i < 3; i++) {
			image[i].setVisibility(View.INVISIBLE);
		}
		image[a].setVisibility(View.VISIBLE);
	}
}
