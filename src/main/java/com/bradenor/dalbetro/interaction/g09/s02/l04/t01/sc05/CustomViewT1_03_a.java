/*
 * Builds an interactive screen with two on/off switch pairs and a plus/minus pair of buttons,
 * which recolors those buttons and runs fade, scale, rotate and move animations on lines, rings
 * and circle labels. The constructor inflates the layout, sets the starting colors and images,
 * swaps the cathode/anode labels for their signs, and attaches a listener only to the first On
 * button, once the opening audio clip completes. After that, MyClickListener drives everything:
 * each click recolors buttons, starts animations, and attaches or removes click listeners, so the
 * listeners currently set decide which buttons respond. The boolean fields hold the switch and
 * plus/minus state shared across clicks, and audio clips are chained through completion listeners
 * so that buttons are enabled only after a chain finishes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l04.t01.sc05;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Extends DisposableRelativeLayout so that the screen-destroy hook set in the constructor can call
 * disposeAll on it; every view reference is a public field filled once in the constructor.
 */
public class CustomViewT1_03_a extends DisposableRelativeLayout {
	public LayoutInflater		inflator;
	public RelativeLayout		rootcontainer;
	/**
	 * onTwo is true from an On 2 click until an Off 2 click, and offTwo the reverse;
	 * plusOne/minusOne gate the first plus/minus pair and plusTwo/minusTwo the second; rotateClick
	 * is set to true when any Rotate animation ends.
	 */
	public boolean				onTwo, offTwo, plusOne, plusTwo, minusOne, minusTwo, rotateClick;

	/**
	 * Starts at 1; the first click on either Plus 1 or Minus 1 plays a clip and raises it to 2, so
	 * that clip plays once per screen.
	 */
	public int counter = 1;
	public RelativeLayout	On1rel, Off1rel, On2rel, Off2rel, Plus1rel, Minus1rel, Plus2rel, Minus2rel;
	public ImageView		curve1ImgVw, curve2ImgVw, ring1ImgVw, ring2ImgVw, ring3ImgVw, pinkImgVw, expImgVw;
	public ImageView		LineBlueImgVw, LinePinkLImgVw, LinePink1ImgVw, LinePink2ImgVw, Line4ImgVw;
	public TextView		circleLeftTxtVw, circleRightTxtVw;
	public ImageView		cathodeImgVw, anodeImgVw, shadewhiteImgVW;
	public TextView		cathodeTxtVw, anodeTxtVw, cathodesignTxtVw, anodesignTxtVw, reverseTxtVw, circle3TxtVw;

	public CustomViewT1_03_a(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent and then added as the only child, so every later lookup through
		// rootcontainer searches this layout's views.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l04_t01_03_a, null);
		addView(rootcontainer);
		
		// ON 1 BUTTON
		On1rel = (RelativeLayout) rootcontainer.findViewById(R.id.relOn1T1_03_a); 
		 // Each On button starts in the inactive color and each Off button in the clicked color,
		 // so both switches show as off at start.
		 On1rel.setBackgroundColor(Color.parseColor("#451d1d"));

		// OFF 1 BUTTON
		Off1rel = (RelativeLayout) rootcontainer.findViewById(R.id.relOff1T1_03_a); 
		Off1rel.setBackgroundColor(Color.parseColor("#e65000")); 

		// ON 2 BUTTON
		On2rel = (RelativeLayout) rootcontainer.findViewById(R.id.relOn2T1_03_a); 
		On2rel.setBackgroundColor(Color.parseColor("#451d1d")); 

		// OFF 2 BUTTON
		Off2rel = (RelativeLayout) rootcontainer.findViewById(R.id.relOff2T1_03_a); 
		Off2rel.setBackgroundColor(Color.parseColor("#e65000")); 

		// Plus BUTTON
		Plus1rel = (RelativeLayout) rootcontainer.findViewById(R.id.relplusT1_03_a);
		// Plus 1 and Minus 1 start in the inactive color that both Off handlers restore, while
		// Plus 2 and Minus 2 get their own colors.
		Plus1rel.setBackgroundColor(Color.parseColor("#34495e")); 

		// minus BUTTON
		Minus1rel = (RelativeLayout) rootcontainer.findViewById(R.id.relminusT1_03_a);
		Minus1rel.setBackgroundColor(Color.parseColor("#34495e")); 

		// Plus BUTTON 2
		Plus2rel = (RelativeLayout) rootcontainer.findViewById(R.id.relplus2T1_03_a);
		Plus2rel.setBackgroundColor(Color.parseColor("#de2a00"));

		// minus BUTTON 2
		Minus2rel = (RelativeLayout) rootcontainer
				.findViewById(R.id.relminus2T1_03_a);
		Minus2rel.setBackgroundColor(Color.parseColor("#01569a"));

		// CURVE RING IMAGES
		curve1ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivcurveleftT1_03_a);
		curve2ImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivcurverightT1_03_a);

		// RING IMAGE

		ring1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivring1T1_03_a);
		ring2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivring2T1_03_a);
		ring3ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivring3T1_03_a);

		// PINK GLOW IMG
		pinkImgVw = (ImageView) rootcontainer.findViewById(R.id.ivpinkglowT1_03_a);

		// EXP IMG
		expImgVw = (ImageView) rootcontainer.findViewById(R.id.ivexpT1_03_a);

		// SET IMAGEBITMAP

		curve1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_a04"));
		curve2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_a03"));
		ring1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_a05"));
		ring1ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_a02"));
		ring2ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_a02"));
		ring3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_a11"));

		expImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_03_a01"));

		// LINE IMAGE
		LineBlueImgVw = (ImageView) rootcontainer.findViewById(R.id.ivLineAT1_03_a);
		LinePinkLImgVw = (ImageView) rootcontainer.findViewById(R.id.ivLineBoneT1_03_a); 
		LinePink1ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivLineB1T1_03_a);
		LinePink2ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivLineB2T1_03_a);
		Line4ImgVw = (ImageView) rootcontainer.findViewById(R.id.ivLine4T1_03_a);

		// CIRCLE IMAGE WITH TEXT (LEFT AND RIGHT)
		circleLeftTxtVw = (TextView) rootcontainer.findViewById(R.id.tvcircleLEFTT1_03_a);
		circleRightTxtVw = (TextView) rootcontainer.findViewById(R.id.tvcircleRIGHTT1_03_a);

		// SET COLOR OF CIRCLE TEXTVIEW

		GradientDrawable circletxtVwDrawable = (GradientDrawable) circleLeftTxtVw
				.getBackground();
		circletxtVwDrawable.setColor(Color.parseColor("#009d7e"));


		GradientDrawable circletxtVwDrawableRight = (GradientDrawable) circleRightTxtVw
				.getBackground();
		circletxtVwDrawableRight.setColor(Color.parseColor("#f06292"));

		// CATHODE IMAGE AND TEXT 
		cathodeImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivcathodelineT1_03_a);
		anodeImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivanodelineT1_03_a);
		cathodeTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvcathodetxtT1_03_a);
		anodeTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvanodetxtT1_03_a);
		cathodesignTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvcathodesignT1_03_a);
		anodesignTxtVw = (TextView) rootcontainer
				.findViewById(R.id.tvanodesignT1_03_a);
		// Header and shadow animation
		ViewHelper.animateFloatAndShow(findViewById(R.id.Header),
				"translationY", new float[] { 0, ResourceUtil.getDpAsPixelX(-100) },
				View.VISIBLE, 500, 4000);
		// Header and shadow are found through this view rather than through rootcontainer, which
		// works because rootcontainer is its child; both get identical arguments so they move
		// together.
		ViewHelper.animateFloatAndShow(findViewById(R.id.shadow),
				"translationY", new float[] { 0, ResourceUtil.getDpAsPixelX(-100) },
				View.VISIBLE, 500, 4000);
		
		
		
		// Arguments are view, start alpha, end alpha, duration, delay and visibility mode: the
		// labels fade from 1 to 0 over 500 ms after 2000 ms, while the signs, made visible at
		// alpha 0, fade in over the same span, so labels and signs swap at about 2 s.
		runAnimationFade(cathodeImgVw, 1f, 0f, 500, 2000, 0);
		runAnimationFade(cathodeTxtVw, 1f, 0f, 500, 2000, 0);

		runAnimationFade(anodeImgVw, 1f, 0f, 500, 2000, 0);
		runAnimationFade(anodeTxtVw, 1f, 0f, 500, 2000, 0);

		runAnimationFade(cathodesignTxtVw, 0f, 1f, 500, 2000, 1);
		runAnimationFade(anodesignTxtVw, 0f, 1f, 500, 2000, 1);

		

		// No click listener is attached before this, so no button in this class responds until the
		// opening clip's completion listener enables On 1.
		ResourceUtil.playAudio("cbse_g09_s02_l04_1_03_a_17", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				On1rel.setOnClickListener(new MyClickListener());
			}
		});
		// When the screen is destroyed, this view's resources are disposed and then the shared
		// media player is released.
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
	 * Dispatches on the clicked view's id; a new instance is attached whenever a button is
	 * enabled, and all instances share the outer fields, so setting a listener to null is how a
	 * button is disabled.
	 */
	public class MyClickListener implements View.OnClickListener {
		public void onClick(View v) {

			switch (v.getId()) {
				case R.id.relOn1T1_03_a:
					On1rel.setBackgroundColor(Color.parseColor("#e65000")); // ON  BUTTON ON CLICK COLOR
					Off1rel.setBackgroundColor(Color.parseColor("#451d1d")); // OFF  BUTTON INACTIVE COLOR
					// Removing its own listener stops a second click from restarting the
					// animations and the audio chain.
					On1rel.setOnClickListener(null); // DISABLE THE ON BUTTON
					// Runs the full drawing sequence only when the second switch is not on: the
					// blue line grows from pivot (518, 3) after 100 ms, the pink lines after 5700
					// ms, ring3 fades out while ring2 fades in after 5500 ms, and the pink glow
					// fades in over 1000 ms, then a second animator fades it out over 200 ms from
					// 4000 ms.
					if(onTwo== false){
						runAnimationFade(LineBlueImgVw, 0f, 1f, 10, 10, 1);
						runAnimationFade(LinePinkLImgVw, 0f, 1f, 10, 10, 1);
						runAnimationFade(LinePink1ImgVw, 0f, 1f, 10, 10, 1);
						Scale(LineBlueImgVw, 100, 518,3, 1);
						Scale(LinePink1ImgVw,100, 0,3, 1);
						Scale(LinePinkLImgVw,5700, 0,3, 1);
						Scale(LinePink2ImgVw,5700, 0,3, 1);
						runAnimationFade(circleLeftTxtVw, 0f, 1f, 100, 400, 1);
						runAnimationFade(circleRightTxtVw, 0f, 1f, 100, 6000, 1);
						runAnimationFade(ring3ImgVw, 1f, 0f, 500, 5500, 0);
						runAnimationFade(ring2ImgVw, 0f, 1f, 500, 5500, 1);
						runAnimationFade(pinkImgVw, 0f, 1f, 1000, 10, 1);
						runAnimationFade(pinkImgVw, 1f, 0f, 200, 4000, 0);

					}

					Scale(LinePink2ImgVw, 5700, 0, 3, 1);

					// Three clips are chained; On 2, Off 2 and Off 1 get listeners only when the
					// last one completes.
					ResourceUtil.playAudio("cbse_g09_s02_l04_1_03_a_18",new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							ResourceUtil.playAudio("cbse_g09_s02_l04_1_03_a_19",new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									ResourceUtil.playAudio("cbse_g09_s02_l04_1_02_a_10_1",new MediaPlayer.OnCompletionListener() {
										@Override
										public void onCompletion(MediaPlayer mp) {
											On2rel.setOnClickListener(new MyClickListener());
											Off2rel.setOnClickListener(new MyClickListener());
											Off1rel.setOnClickListener(new MyClickListener());
										}
									});
								}
							});
							// Checked in the first clip's completion listener, right after the
							// second clip starts: after On 2 and then Off 1 (which leaves onTwo
							// set), a new On 1 click skips the drawing sequence, quickly shows the
							// lines and circles, and replays the On 2 handler.
							if(onTwo){

								runAnimationFade(LineBlueImgVw, 0f, 1f, 10, 10, 1);
								runAnimationFade(LinePink1ImgVw, 0f, 1f, 10, 10, 1);
				
								runAnimationFade(circleLeftTxtVw, 0f, 1f, 10, 10, 1);
								runAnimationFade(circleRightTxtVw, 0f, 1f, 10, 10, 1);
			
								On2rel.setOnClickListener(new MyClickListener());
								// performClick runs the On 2 case at once, which removes its
								// listener again and starts its own audio chain.
								On2rel.performClick();
							}

						}
					});

					break;

				case R.id.relOff1T1_03_a:
					Off1rel.setBackgroundColor(Color.parseColor("#e65000")); // OFF  BUTTON ON CLICK COLOR
					On1rel.setBackgroundColor(Color.parseColor("#451d1d")); // ON  BUTTON INACTIVE COLOR
					
					Plus1rel.setBackgroundColor(Color.parseColor("#34495e")); // PLUS  BUTTON INACTIVE COLOR
					Minus1rel.setBackgroundColor(Color.parseColor("#34495e")); // MINUS  BUTTON INACTIVE COLOR
					Plus2rel.setBackgroundColor(Color.parseColor("#34495e"));// PLUS  BUTTON INACTIVE COLOR
					Minus2rel.setBackgroundColor(Color.parseColor("#34495e")); // MINUS  BUTTON INACTIVE COLOR

					// After Off 1 only On 1 has a listener, so every other button ignores clicks
					// until On 1's audio chain completes.
					On1rel.setOnClickListener(new MyClickListener()); // ENABLE THE ON BUTTON

					Off1rel.setOnClickListener(null);
					Off2rel.setOnClickListener(null);
					On2rel.setOnClickListener(null);
					Minus1rel.setOnClickListener(null);
					Minus2rel.setOnClickListener(null);
					Plus1rel.setOnClickListener(null);
					Plus2rel.setOnClickListener(null);
					LineBlueImgVw.setVisibility(View.INVISIBLE); // MAKING THE LINES INVISIBLE
					LinePinkLImgVw.setVisibility(View.INVISIBLE);
					LinePink1ImgVw.setVisibility(View.INVISIBLE);
					// FADE OUT ALL VIEWS
					runAnimationFade(LineBlueImgVw, 1f, 0f, 10, 10, 0);
					runAnimationFade(LinePinkLImgVw, 1f, 0f, 10, 10, 0);
					runAnimationFade(LinePink1ImgVw, 1f, 0f, 10, 10, 0);
					runAnimationFade(LinePink2ImgVw, 1f, 0f, 10, 10, 0);
					runAnimationFade(circleLeftTxtVw, 1f, 0f, 10, 10, 0);
					runAnimationFade(circleRightTxtVw, 1f, 0f, 10, 10, 0);
					runAnimationFade(Line4ImgVw, 1f, 0f, 0, 0, 0);

					// Puts the right circle back at 262 dp, wherever the plus/minus moves left it
					// (238 or 285 dp).
					circleRightTxtVw.setY(ResourceUtil.getPixelsForDpX(262));
					circleLeftTxtVw.setVisibility(View.INVISIBLE);
					circleRightTxtVw.setVisibility(View.INVISIBLE);
					// Re-apply the second switch's off state
					if(offTwo){
						Off2rel.performClick();
						offTwo = false;
					}
					break;

				case R.id.relplusT1_03_a:
					// Shared with the Minus 1 case through counter, so the clip plays for
					// whichever of the two is clicked first.
					if(counter == 1) {
						ResourceUtil.playAudio("cbse_g09_s02_l04_1_03_a_22_2");
						counter++;
					}
					// Acts only while the second switch is on and the first pair is active: it
					// shows the second pair, rotates Line4 from 8 to -8 degrees and moves the
					// right circle up from 285 to 238 dp over 1000 ms after 90 ms.
					if(onTwo==true && plusOne ==true){
						Plus1rel.setVisibility(View.GONE);
						Minus2rel.setVisibility(View.VISIBLE);
						Minus1rel.setVisibility(View.GONE);
						Plus2rel.setVisibility(View.VISIBLE);
						plusOne = false;
						plusTwo = true;
						minusTwo = true;
						Rotate(Line4ImgVw, 100, 0, 4, 8f, -8f, 1);
						runAnimationTrans(circleRightTxtVw, "y", 1000, 90, ResourceUtil.getPixelsForDpX(285), ResourceUtil.getPixelsForDpX(238));
						Plus1rel.setOnClickListener(null);
						Plus2rel.setOnClickListener(new MyClickListener());
						Minus2rel.setOnClickListener(new MyClickListener());

					}break;

				case R.id.relplus2T1_03_a:
					// Mirror of the Plus 1 case: it shows the first pair again, rotates Line4 from
					// -8 back to 8 degrees and moves the circle from 238 down to 285 dp.
					if(onTwo==true && plusTwo ==true){
						Plus1rel.setVisibility(View.VISIBLE);
						Minus2rel.setVisibility(View.GONE);
						Minus1rel.setVisibility(View.VISIBLE);
						Plus2rel.setVisibility(View.GONE);
						plusOne = true;
						minusOne = true;
						plusTwo = false;
						Rotate(Line4ImgVw, 100, 0, 4, -8f, 8f, 1);
						runAnimationTrans(circleRightTxtVw, "y", 1000, 90, ResourceUtil.getPixelsForDpX(238), ResourceUtil.getPixelsForDpX(285));
						Plus2rel.setOnClickListener(null);
						Plus1rel.setOnClickListener(new MyClickListener());
						Minus1rel.setOnClickListener(new MyClickListener());
					}break;

				case R.id.relminusT1_03_a:
					if(counter == 1) {
						ResourceUtil.playAudio("cbse_g09_s02_l04_1_03_a_22_2");
						counter++;
					}
					// Same visible effect as the Plus 1 case, but it is gated by and clears
					// minusOne instead of plusOne.
					if(onTwo==true && minusOne==true){
						Plus1rel.setVisibility(View.GONE);
						Minus2rel.setVisibility(View.VISIBLE);
						Minus1rel.setVisibility(View.GONE);
						Plus2rel.setVisibility(View.VISIBLE);
						minusOne = false;
						minusTwo = true;
						plusTwo = true;
						Rotate(Line4ImgVw, 100, 0, 4, 8f, -8f, 1);
						runAnimationTrans(circleRightTxtVw, "y", 1000, 90, ResourceUtil.getPixelsForDpX(285), ResourceUtil.getPixelsForDpX(238));
						Minus1rel.setOnClickListener(null);
						Plus2rel.setOnClickListener(new MyClickListener());
						Minus2rel.setOnClickListener(new MyClickListener());
					}break;

				case R.id.relminus2T1_03_a:
					// Same visible effect as the Plus 2 case, but it is gated by and clears
					// minusTwo, and it also sets plusOne so Plus 1 works again.
					if (onTwo == true && minusTwo == true) {
						Plus1rel.setVisibility(View.VISIBLE);
						Minus2rel.setVisibility(View.GONE);
						Minus1rel.setVisibility(View.VISIBLE);
						Plus2rel.setVisibility(View.GONE);
						minusOne = true;
						plusOne = true;
						minusTwo = false;
						Rotate(Line4ImgVw, 100, 0, 4, -8f, 8f, 1);
						runAnimationTrans(circleRightTxtVw, "y", 1000, 90, ResourceUtil.getPixelsForDpX(238), ResourceUtil.getPixelsForDpX(285));
						Minus2rel.setOnClickListener(null);
						Plus1rel.setOnClickListener(new MyClickListener());
						Minus1rel.setOnClickListener(new MyClickListener());
					}break;

				case R.id.relOn2T1_03_a:
					On2rel.setBackgroundColor(Color.parseColor("#e65000")); // ON 2 BUTTON ON CLICK COLOR
					Off2rel.setBackgroundColor(Color.parseColor("#451d1d")); // OFF 2 BUTTON INACTIVE COLOR
					On2rel.setOnClickListener(null); // DISABLE THE 2nd ON BUTTON
					// SET ANIMATION OF ALL VIEWS
					runAnimationFade(Line4ImgVw, 0f, 1f, 10, 10, 1);
					// Visibility mode 5 leaves visibility alone, as the fade above already showed
					// Line4; it turns from 0 to 8 degrees about pixel (0, 4), the angle the first
					// Plus or Minus click rotates away from.
					Rotate(Line4ImgVw, 100, 0, 4, 0f, 8f, 5);
					// Moves the circle from 260 to 285 dp, the lower position the Plus 1 and Minus
					// 1 moves start from.
					runAnimationTrans( circleRightTxtVw, "y", 1000, 100, ResourceUtil.getPixelsForDpX(260), ResourceUtil.getPixelsForDpX(285));
					runAnimationFade(LinePinkLImgVw, 1f, 0f, 0, 0, 0);
					runAnimationFade(LinePink1ImgVw, 1f, 0f, 0, 0, 0);

					Off2rel.setOnClickListener(null);
					Off1rel.setOnClickListener(null);// Disable both off buttons
					
					// Flags are set before the audio starts, so the plus/minus gates are already
					// true once their listeners are attached at the end of the chain.
					plusOne = true;
					minusOne = true;
					onTwo = true;
					offTwo = false;
					// Both Off buttons were just detached, so neither switch can be turned off
					// until this three-clip chain completes and re-enables them.
					ResourceUtil.playAudio("cbse_g09_s02_l04_1_03_a_20",new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							ResourceUtil.playAudio("cbse_g09_s02_l04_1_03_a_21",new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									ResourceUtil.playAudio("cbse_g09_s02_l04_1_03_a_22_1",new MediaPlayer.OnCompletionListener() {
										@Override
										public void onCompletion(MediaPlayer mp) {
											Plus1rel.setOnClickListener(new MyClickListener());
											Minus1rel.setOnClickListener(new MyClickListener());
											Off1rel.setOnClickListener(new MyClickListener());
											Off2rel.setOnClickListener(new MyClickListener());

											Plus1rel.setBackgroundColor(Color.parseColor("#dd2b00"));
											Minus1rel.setBackgroundColor(Color.parseColor("#01569a"));
											Plus2rel.setBackgroundColor(Color.parseColor("#dd2b00"));
											Minus2rel.setBackgroundColor(Color.parseColor("#01569a"));

											// Only the first pair is shown at first; Plus 2 and
											// Minus 2 appear after a Plus 1 or Minus 1 click.
											Plus1rel.setVisibility(View.VISIBLE);
											Minus2rel.setVisibility(View.GONE);
											Minus1rel.setVisibility(View.VISIBLE);
											Plus2rel.setVisibility(View.GONE);

										}
									});
								}
							});
						}
					});


					break;

				case R.id.relOff2T1_03_a:
					// Off 2 returns all four plus/minus buttons to the inactive color used in the
					// constructor.
					Plus1rel.setBackgroundColor(Color.parseColor("#34495e")); // PLUS  BUTTON INACTIVE COLOR
					Minus1rel.setBackgroundColor(Color.parseColor("#34495e")); // MINUS  BUTTON INACTIVE COLOR
					Plus2rel.setBackgroundColor(Color.parseColor("#34495e")); // PLUS  BUTTON INACTIVE COLOR
					Minus2rel.setBackgroundColor(Color.parseColor("#34495e")); // MINUS  BUTTON INACTIVE COLOR

					Off2rel.setBackgroundColor(Color.parseColor("#e65000")); // OFF 2 BUTTON ON CLICK COLOR
					On2rel.setBackgroundColor(Color.parseColor("#451d1d")); // ON 2 BUTTON INACTIVE COLOR
					On2rel.setOnClickListener(new MyClickListener()); // Enable the On 2 button
					Off2rel.setOnClickListener(null);
					// LINE ANIMATION
					Line4ImgVw.setVisibility(View.INVISIBLE);
					LinePinkLImgVw.setVisibility(View.VISIBLE);
					runAnimationFade(Line4ImgVw, 1f, 0f, 0, 0, 0);
					// CIRCLE TEXT POSITION
					circleRightTxtVw.setY(ResourceUtil.getPixelsForDpX(262));
					runAnimationFade(LinePinkLImgVw, 0f, 1f, 0, 0, 0);
					// Disable plus and minus buttons
					Minus1rel.setOnClickListener(null);
					Minus2rel.setOnClickListener(null);
					Plus1rel.setOnClickListener(null);
					Plus2rel.setOnClickListener(null);

					// With onTwo false every plus/minus case does nothing even if a listener is
					// attached; offTwo records the off state for the Off 1 handler.
					onTwo = false;
					offTwo = true;
					
					break;
			}

		}
	}

	

	/**
	 * Rotates between the two angles about an absolute pixel pivot over 1400 ms after the given
	 * delay; only visibility mode 1 forces the view visible.
	 */
	public void Rotate(View view, int delay, int pivotX, int pivotY, float degrees1,
			float degrees2, int vis) {
		if (vis == 1) {
			view.setVisibility(View.VISIBLE);
		}

		RotateAnimation anim = new RotateAnimation(degrees1, degrees2,
				pivotX, pivotY);
		anim.setDuration(1400);
		anim.setStartOffset(delay);
		// Keeps the final angle after the animation, so the next rotation, which starts at that
		// angle (0 to 8, then 8 to -8, then -8 to 8), looks continuous.
		anim.setFillAfter(true);
		view.startAnimation(anim);
		// The listener is set after startAnimation but still fires, because the animation runs on
		// later frames.
		anim.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {

				rotateClick = true;
			}
		});
	}

	/**
	 * Grows the view from zero to full size in both axes about an absolute pixel pivot over 400
	 * ms; for example, a pivot of (518, 3) makes the blue line grow out from x = 518.
	 */
	public void Scale(View view, int delay, int pivotx, int pivotY, int vis) {
		if (vis == 1) {
			view.setVisibility(View.VISIBLE);
		}

		ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1,
				pivotx,pivotY);
		anim.setDuration(400);
		// The delay and true are passed to ViewHelper.setAnimationOffsetFill before the animation
		// starts.
		ViewHelper.setAnimationOffsetFill(anim, delay, true);
		view.startAnimation(anim);

	}

	public void runAnimationFade(View view, float start, float finsl,
			int duration, int offset, int vis) {
		// With mode 1 the view is made visible at alpha 0 first, so it does not flash at full
		// opacity during the start delay; any other mode leaves visibility untouched, so a
		// fade-out leaves the view visible at alpha 0.
		if (vis == 1) {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0.0f);
		}
		AnimatorSet anim1 = new AnimatorSet();
		// Uses a property animator on alpha, so a duration and delay of 0 still set the end alpha
		// without a visible fade.
		anim1.play(ObjectAnimator.ofFloat(view, "alpha", start, finsl));
		anim1.setDuration(duration);
		anim1.setStartDelay(offset);
		anim1.start();
	}

	/**
	 * Animates whatever float property is named, here always "y", from posX1 to posX2 in pixels,
	 * so the view's Y position changes along with its drawing.
	 */
	public void runAnimationTrans(View view, String axis, int duration,
			int offset, float posX1,  float posX2) {
		AnimatorSet anim = new AnimatorSet();
		anim.play(ObjectAnimator.ofFloat(view, axis, posX1, posX2));
		anim.setDuration(duration);
		anim.setStartDelay(offset);
		anim.start();
	}

}
