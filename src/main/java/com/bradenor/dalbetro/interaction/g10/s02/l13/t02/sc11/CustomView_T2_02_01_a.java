/*
 * Plays a nine-step narrated diagram sequence on an inflated layout. The constructor collects the
 * layout's views into three arrays by resource id, styles the step tabs, and starts animation1.
 * Each animationN resets visibility through the two showHide overloads and sets a new bottom
 * caption through animation(). While buttonNotClicked is true, animation1 to animation8 each post
 * the next step 6000 ms later, so the chain runs to animation9 unaided. Two seconds into
 * animation9 the run is recorded in Prefs and image[11] to image[19] become replay buttons handled
 * by onClick, which reuse the same step methods and the shared flags notclicked and
 * buttonNotClicked.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc11;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.AnimationHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

public class CustomView_T2_02_01_a extends DisposableRelativeLayout implements View.OnClickListener
{
	public Context context;
	public RelativeLayout rootContainer;
	public AnimationHelper viewAnimation = new AnimationHelper();

	/**
	 * Indexes 0 to 5 are the six step tabs, 6 to 11 their shadows, 12 the bottom caption and 13 to
	 * 15 the three finger labels, in the order of textArr.
	 */
	public TextView[] text = new TextView[16];
	public Prefs pref = null;
	/**
	 * Indexes 0 to 8 are the nine step pictures animation1 to animation9, 9 centerImage, 10
	 * fingerImage, 11 to 19 the replay images animation11 to animation99, and 20 and 21
	 * fingerImage1 and fingerImage2, following imageArr.
	 */
	public ImageView[] image = new ImageView[22];
	/**
	 * Indexes 0 to 5 are the green, red and yellow arrow pairs, 6 the circular arrow and 7
	 * centerCircuit, following animArr.
	 */
	public ImageView[] animationImage = new ImageView[8];
	public ImageView centerImage;
	public ImageView fingerImage;
	/**
	 * Gates the animated entry of a finger image and label; set true by animation1 to animation3
	 * and cleared by animation4 to animation6.
	 */
	public boolean notclicked = true;
	public boolean anim4 = true;
	public boolean notFirst = true;
	/**
	 * While true, each of animation1 to animation8 posts the next step; animation9's delayed task
	 * sets it false, after which a replayed step plays alone.
	 */
	public boolean buttonNotClicked = true;

	public CustomView_T2_02_01_a(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null root and then added as a child, so findViewById on this layout
		// reaches the inflated views.
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l13_sc_t2_02_01_1, null);
		addView(rootContainer);
		pref = Prefs.getPrefs(context);

		int textArr[] = { R.id.step1, R.id.step2, R.id.step3,R.id.step4, R.id.step5, R.id.step6,
						  R.id.step1Shadow, R.id.step2Shadow, R.id.step3Shadow,R.id.step4Shadow, R.id.step5Shadow, R.id.step6Shadow,
						  R.id.bottomText, R.id.fingerText1, R.id.fingerText2, R.id.fingerText3, 
							};

		int imageArr[] = { 		
										R.id.animation1, R.id.animation2, R.id.animation3, R.id.animation4, R.id.animation5, R.id.animation6, 
										R.id.animation7, R.id.animation8, R.id.animation9, R.id.centerImage, R.id.fingerImage, R.id.animation11, R.id.animation22, R.id.animation33,
					   					R.id.animation44, R.id.animation55, R.id.animation66, R.id.animation77, R.id.animation88, R.id.animation99, R.id.fingerImage1, R.id.fingerImage2
									   
									  };

		int animArr[] = { R.id.greenArrow1, R.id.greenArrow2, R.id.redArrow1, 
						  R.id.redArrow2, R.id.yellowArrow1, R.id.yellowArrow2, R.id.circularArrow, R.id.centerCircuit										
								};

		// Each loop runs to its array's length, so animArr, textArr and imageArr must hold at
		// least 8, 16 and 22 ids in this order, or an ArrayIndexOutOfBoundsException is thrown.
		for (int i = 0; i < animationImage.length; i++) {
			animationImage[i] = (ImageView) findViewById(animArr[i]);
		}

		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textArr[i]);
		}

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageArr[i]);
		}

		centerImage = (ImageView) findViewById(R.id.centerImage);
		fingerImage = (ImageView) findViewById(R.id.fingerImage);

		// the helper styles the view and returns the next index
		for (int i = 0; i < 6; i = ViewHelper.setBackgroundStateSum("#7fd4ff", "#bedcc0", 180, text[i], i, 1)) {
		}
		// Replaces the background the loop gave the first tab, text[0], with its own colour pair.
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff","#3bb9ff", 180));

		for (int i = 6; i < 12; i = ViewHelper.setBackgroundStateSum("#000000", "#000000", 180, text[i], i, 1)) {
		}

		pref.setSlideState("11", true);// by default
		// Runs on every construction, and since buttonNotClicked starts true the timed chain
		// always begins here.
		animation1();
		// Slide state "1" is written by animation9's delayed task, so on a later visit the replay
		// images take clicks at once; on a first visit only the intro audio plays and the images
		// wait for that task.
		if (pref.isSlideState("1")) {
			for (int i = 11; i < 20; i++)
				image[i].setOnClickListener(this);
		} else {
			ResourceUtil.playAudio("cbse_g10_s02_l13_2_02_01");
		}

		// Each tab text[1] to text[5] becomes clickable and recoloured only when its Prefs key,
		// "22" to "66", is set; text[0] gets no listener here.
		if (pref.isSlideState("22")) {
			text[1].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff","#007236", 180));
		}
		
		if (pref.isSlideState("33")) {
			text[2].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#7fd4ff","#007236",180));
		}
		
		if (pref.isSlideState("44")) {
			text[3].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[3], ResourceUtil.createColorStateDrawable("#7fd4ff","#007236", 180));
		}

		if (pref.isSlideState("55")) {
			text[4].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[4], ResourceUtil.createColorStateDrawable("#7fd4ff","#007236", 180));
		}
		
		if (pref.isSlideState("66")) {
			text[5].setOnClickListener(this);
			ResourceUtil.setBackgroundCompat(text[5], ResourceUtil.createColorStateDrawable("#7fd4ff","#007236",180));
		}

		// On screen teardown the layout's disposeAll runs and the shared media player is released.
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
	 * Swaps the bottom caption text[12]: an alpha 1 to 0 animation starts now, and 1000 ms later
	 * the new text is set and animated back from 0 to 1 with a 40 dp offset from getDpAsPixelX.
	 */
	public void animation(final String textString,final String audioString) {
		viewAnimation.animateAlphaTranslate(text[12], 1, 0, 0, 0, 0, 0, 200, 0);
		postThreadDelayed(new Runnable() 
		{
			public void run() 
			{
				text[12].setText(textString);
				viewAnimation.animateAlphaTranslate(text[12], 0, 1, 0, 0,ResourceUtil.getDpAsPixelX(40), 0, 500, 0);
			}
		}, 1000);
	}

	public void animation1() 
	{
		// showHide(false) hides the finger labels and fingerImage, so the first three steps show
		// only the step picture, arrows and caption.
		disposeAll();
		showHide(false);
		showHide(0);
		image[20].clearAnimation();
		image[21].clearAnimation();
		image[20].setVisibility(View.INVISIBLE);
		image[21].setVisibility(View.INVISIBLE);
		animation("An armature coil is placed between different poles of two magnets and is connected to a source of electricity", "t2_02_01_a04");
		notclicked = true;
		anim4 = true;
		notFirst = false;
		// With buttonNotClicked still true, animation2 follows after 6000 ms; animation2 to
		// animation8 repeat this toward their next step.
		if(buttonNotClicked) 
		{
			postThreadDelayed(new Runnable() 
			{
				public void run() 
				{
					animation2();
				}
			}, 6000);
		}
	}
	
	public void animation2() 
	{
		disposeAll();
		showHide(false);
		image[20].clearAnimation();
		image[21].clearAnimation();
		image[20].setVisibility(View.INVISIBLE);
		image[21].setVisibility(View.INVISIBLE);
		showHide(1);
		notclicked = true;
		anim4 = true;
		// The green pair animationImage[0] and [1] is the first arrow set; showHide(1) has just
		// hidden all arrows, so they animate in fresh.
		viewAnimation.animateAlphaTranslate(animationImage[0], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[1], 0, 1, 0, 0, 0, 0, 500, 500);
		animation("Plane of the coil is parallel to direction of magnetic field", "t2_02_01_a05");
		if(buttonNotClicked) 
		{
			postThreadDelayed(new Runnable() 
			{
				public void run() 
				{
					animation3();
				}
			}, 6000);
		}
	}
	
	public void animation3() 
	{
		disposeAll();
		showHide(false);
		showHide(2);
		notclicked = true;
		image[20].clearAnimation();
		image[21].clearAnimation();
		image[20].setVisibility(View.INVISIBLE);
		image[21].setVisibility(View.INVISIBLE);
		anim4 = true;
		animation("Applying left-hand rule to side AB and CD of this coil", "t2_02_01_a04");
		if (buttonNotClicked) 
		{
			postThreadDelayed(new Runnable() 
			{
				public void run() 
				{
					animation4();
				}
			}, 6000);
		}
	}

	public void animation4() 
	{
		disposeAll();
		// showHide(true) makes every finger label and fingerImage visible; the following lines
		// then hide fingerImage, fingerImage2, text[14] and text[15], leaving fingerImage1
		// (image[20]) and text[13].
		showHide(3);
		showHide(true);
		image[10].clearAnimation();
		image[21].clearAnimation();
		image[10].setVisibility(View.INVISIBLE);
		image[21].setVisibility(View.INVISIBLE);
		image[20].clearAnimation();
		image[20].setVisibility(View.VISIBLE);
		viewAnimation.animateAlphaTranslate(animationImage[0], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[1], 0, 1, 0, 0, 0, 0, 500, 500);
		anim4 = true;
		animation("Index finger pointing towards the direction of magnetic field", "t2_02_01_a05");
		// Fades in fingerImage1 and text[13] only while notclicked is true, then clears it, so a
		// repeat skips this entry until animation1 to animation3 set it again.
		if (notclicked) 
		{
			viewAnimation.animateAlphaTranslate(image[20], 0, 1, 0, 0, 0, 0, 500, 0);
			viewAnimation.animateAlphaTranslate(text[13], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-10), 0, 500, 400);
			notclicked = false;
		}
		text[14].setVisibility(View.INVISIBLE);
		text[15].setVisibility(View.INVISIBLE);
		if (buttonNotClicked) 
		{
			postThreadDelayed(new Runnable() 
			{
				public void run() 
				{
					animation5();
				}
			}, 6000);
		}
		
	}

	public void animation5() 
	{
		disposeAll();
		// Same pattern for the next finger: fingerImage and fingerImage1 are hidden and
		// fingerImage2 (image[21]) shown, with text[13] and text[14] left visible.
		showHide(true);
		showHide(4);
		image[10].clearAnimation();
		image[20].clearAnimation();
		image[10].setVisibility(View.INVISIBLE);
		image[20].setVisibility(View.INVISIBLE);
		image[21].clearAnimation();
		image[21].setVisibility(View.VISIBLE);				
		// Only the new red pair animates; the green pair, hidden by showHide(4), is made visible
		// directly so earlier arrows reappear without animating.
		viewAnimation.animateAlphaTranslate(animationImage[2], 0, 1, 0, 0, 0, 0, 500, 500);
		viewAnimation.animateAlphaTranslate(animationImage[3], 0, 1, 0, 0, 0, 0, 500, 500);				
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animation("Middle finger in the direction of current", "t2_02_01_a06");
		text[15].setVisibility(View.INVISIBLE);
				
		// In the timed chain animation4 has already cleared notclicked, so this block is skipped
		// and the unconditional call below is what animates text[14].
		if (notclicked) 
		{
			viewAnimation.animateAlphaTranslate(image[21], 0, 1, 0, 0, 0, 0, 500, 0);
			viewAnimation.animateAlphaTranslate(text[14], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-10), 0, 500, 400);
			notclicked = false;
		}
				
		viewAnimation.animateAlphaTranslate(text[14], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-10), 0, 500, 400);				
		if (buttonNotClicked) 
		{
			postThreadDelayed(new Runnable() 
			{
				public void run() 
				{
					animation6();
				}
			}, 6000);
		}
					
	}

	public void animation6() 
	{
		disposeAll();
		image[21].clearAnimation();
		image[20].clearAnimation();
		image[21].setVisibility(View.INVISIBLE);
		image[20].setVisibility(View.INVISIBLE);
		// showHide(true) shows fingerImage (image[10]) and all three labels, while fingerImage1
		// and fingerImage2 stay hidden.
		showHide(true);
		showHide(5);
		animation("Thumb pointing towards the direction of force", "t2_02_01_a07");
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		// Animates fingerImage and text[15] only if notclicked is still true; the flag is cleared
		// afterwards whether or not the block ran.
		if (notclicked) 
		{
			viewAnimation.animateAlphaTranslate(image[10], 0, 1, 0, 0, 0, 0, 500, 0);
			viewAnimation.animateAlphaTranslate(text[15], 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-10), 0, 500, 400);
		}
		notclicked = false;
		if (buttonNotClicked) 
		{
			postThreadDelayed(new Runnable() 
			{
				public void run() 
				{
					animation7();
				}
			}, 6000);
		}
	}

	public void animation7() 
	{
		disposeAll();
		image[21].clearAnimation();
		image[20].clearAnimation();
		image[21].setVisibility(View.INVISIBLE);
		image[20].setVisibility(View.INVISIBLE);
		showHide(true);
		showHide(6);
		animation("On side AB, the direction of force is downwards", "t2_02_01_a08");
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		// Adds the first yellow arrow while the green and red pairs are re-shown without
		// animation.
		viewAnimation.animateAlphaTranslate(animationImage[4], 0, 1, 0, 0, 0, 0, 500, 500);
		if (buttonNotClicked) 
		{
			postThreadDelayed(new Runnable() 
			{
				public void run() 
				{
					animation8();
				}
			}, 6000);
		}
	}

	public void animation8() 
	{
		disposeAll();
		image[21].clearAnimation();
		image[20].clearAnimation();
		image[21].setVisibility(View.INVISIBLE);
		image[20].setVisibility(View.INVISIBLE);
		showHide(7);
		showHide(true);
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		animationImage[4].setVisibility(View.VISIBLE);
		// Adds the second yellow arrow on top of the five arrows restored above.
		viewAnimation.animateAlphaTranslate(animationImage[5], 0, 1, 0, 0, 0, 0, 500, 500);
		animation("On side CD, the direction of force is upwards", "t2_02_01_a09");
		if (buttonNotClicked) 
		{
			postThreadDelayed(new Runnable() 
			{
				public void run() 
				{
					animation9();
				}
			}, 6000);
		}
		
	}

	public void animation9() 
	{
		disposeAll();
		image[21].clearAnimation();
		image[20].clearAnimation();
		image[21].setVisibility(View.INVISIBLE);
		image[20].setVisibility(View.INVISIBLE);
		showHide(8);
		showHide(true);		
		animation("The coil turns in anti-clockwise direction", "t2_02_01_a10");
		animationImage[0].setVisibility(View.VISIBLE);
		animationImage[1].setVisibility(View.VISIBLE);
		animationImage[2].setVisibility(View.VISIBLE);
		animationImage[3].setVisibility(View.VISIBLE);
		animationImage[4].setVisibility(View.VISIBLE);
		animationImage[5].setVisibility(View.VISIBLE);
		// The circular arrow completes the set; showHide(8) hid every arrow, so indexes 0 to 5 are
		// restored by hand above.
		viewAnimation.animateAlphaTranslate(animationImage[6], 0, 1, 0, 0, 0, 0, 500, 500);
		// No next step is posted; after 2000 ms the run is recorded under slide state "1", the
		// chain stops, and image[11] to image[19] plus tab text[1] start taking clicks.
		postThreadDelayed(new Runnable() 
		{
			public void run() 
			{
				pref.setSlideState("1", true);
				buttonNotClicked = false;
				if (!buttonNotClicked) 
				{
					for (int i = 11; i < 20; i++)
						image[i].setOnClickListener(CustomView_T2_02_01_a.this);

					text[1].setOnClickListener(CustomView_T2_02_01_a.this);
					// image[19] replays animation9, the step on screen, so it starts disabled, the
					// same rule enableClick applies to the current step.
					image[19].setEnabled(false);
					// text[1] gets its own colour pair and text[0] takes the pair the constructor
					// gives tabs whose slide state is set.
					ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#7fd4ff","#f10cf9", 180));
					ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#7fd4ff","#007236",180));
				}
			}
		}, 2000);
	}

	/**
	 * Enables all nine replay images, then disables image[num] so the step on screen cannot be
	 * re-tapped; a tap on animation44 passes 14, leaving image[14] disabled while animation4 runs.
	 */
	public void enableClick(int num) 
	{
		for (int i = 11; i < 20; i++)
			image[i].setEnabled(true);

		image[num].setEnabled(false);

	}
	
	@Override
	public void onClick(View v) 
	{
		int num = 0;
		// Replay images map to image indexes 11 to 19 and restart that step; tabs step2 to step6
		// pass 1 to 5 to ResourceUtil.requestStateW; step1 and any other id fall to default and do
		// nothing.
		switch (v.getId()) 
		{
		case R.id.animation11:
			num = 11;
			enableClick(num);
			animation1();
			break;
		case R.id.animation22:
			num = 12;
			enableClick(num);
			animation2();
			break;
		case R.id.animation33:
			num = 13;
			enableClick(num);
			animation3();
			break;
		case R.id.animation44:
			num = 14;
			enableClick(num);
			animation4();
			break;
			
		case R.id.animation55:
			num = 15;
			enableClick(num);
			animation5();
			break;
		case R.id.animation66:
			num = 16;
			enableClick(num);
			animation6();
			break;
		case R.id.animation77:
			num = 17;
			enableClick(num);
			animation7();
			break;
		case R.id.animation88:
			num = 18;
			enableClick(num);
			animation8();
			break;
		case R.id.animation99:
			num = 19;
			enableClick(num);
			animation9();
			break;
		case R.id.step2:
			num=1;
			ResourceUtil.requestStateW(num);
			break;
		case R.id.step3:
			num=2;
			ResourceUtil.requestStateW(num);
			break;
		case R.id.step4:
			num=3;
			ResourceUtil.requestStateW(num);
			break;
		case R.id.step5:
			num=4;
			ResourceUtil.requestStateW(num);
			break;
		case R.id.step6:
			num=5;
			ResourceUtil.requestStateW(num);
			break;

		default:
			break;
		}
	}

	/**
	 * Hides step pictures image[0] to image[8], shows image[x], and stops and hides
	 * animationImage[0] to [6]; callers pass 0 to 8, and animationImage[7] is left untouched.
	 */
	public void showHide(int x){
		
		for(int i=0;i<9;i++){
			image[i].setVisibility(View.INVISIBLE);
		}
		image[x].setVisibility(View.VISIBLE);
		for(int i=0;i<7;i++){
			animationImage[i].clearAnimation();
			animationImage[i].setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * true shows and false hides the labels text[13] to text[15] and fingerImage (image[10]), each
	 * animation cleared first so a running one stops before the visibility changes.
	 */
	public void showHide(boolean x){
		
		if(x){
			text[13].clearAnimation();
			text[14].clearAnimation();
			text[15].clearAnimation();
			image[10].clearAnimation();
			text[13].setVisibility(View.VISIBLE);
			text[14].setVisibility(View.VISIBLE);
			text[15].setVisibility(View.VISIBLE);
			image[10].setVisibility(View.VISIBLE);
		}else{
			text[13].clearAnimation();
			text[14].clearAnimation();
			text[15].clearAnimation();
			image[10].clearAnimation();
			text[13].setVisibility(View.INVISIBLE);
			text[14].setVisibility(View.INVISIBLE);
			text[15].setVisibility(View.INVISIBLE);
			image[10].setVisibility(View.INVISIBLE);
		}
	}
}
