/*
 * Runs an animated bell experiment. Once the opening narration ends, the start button is armed. A
 * tap fades the intro away, swings a bell stick, pulses a ring image and briefly shows a switch
 * prompt. The prompt's mode 4 fade-out calls clickSwitchOn. Tapping the off switch then shows the
 * on switch, turns the watch dial, swings the second stick, pulses the second ring and plays the
 * bell loop, after which the closing text fades in with a second narration. Steps are ordered only
 * by start delays and completion callbacks.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t01.sc04;

import android.animation.Animator;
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

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewST1_3 extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public MediaPlayer mp;
	public RelativeLayout rootcontainer;
	public ImageView experiment1_3ImgVw;
	
	public ImageView startBtnImgVwT1_3, switchtextt1_3;
	public ImageView OffBtnImgVwT1_3;
	public ImageView OnBtnImgVwT1_3;
	public ImageView watchdailerImgVwT1_3;
	public ImageView bellStickImgVwT1_3;
	public ImageView bellStick2ImgVwT1_3;
	public ImageView bellsrc2ImgVwT1_3,bellsrcImgVwT1_3;
	public TextView pinktextTxtVw,switchtextTxtVw;
	public RelativeLayout switchtextRelt1_3;
	public TextView pinkLetsTxtVw;
	public TextView circleIndicatorgreyTxtvw;
	public TextView circleIndicatorblackTxtvw;
	public int zoomCounter = 0;
	
	public TextView goBtnTxtVw, switchtextbackTxtVw, textbotTxtVw;
	
	public CustomViewST1_3(Context context) {
		super(context);
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the XML root's layout_ attributes. addView then gives
		// the root RelativeLayout's default wrap_content size.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l12_t01_t1_3, null);
		addView(rootcontainer);

		experiment1_3ImgVw = (ImageView)rootcontainer.findViewById(R.id.ivexperiment1_3);
		startBtnImgVwT1_3 = (ImageView)rootcontainer.findViewById(R.id.ivstartt1_3);
		startBtnImgVwT1_3.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_1"));
		
		switchtextt1_3 = (ImageView)rootcontainer.findViewById(R.id.ivswitchtextt1_3);
		switchtextt1_3.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_12"));
		
		experiment1_3ImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_7"));
		startBtnImgVwT1_3.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_1"));
		
		OffBtnImgVwT1_3 = (ImageView)rootcontainer.findViewById(R.id.ivswitchofft1_3);
		OnBtnImgVwT1_3 = (ImageView)rootcontainer.findViewById(R.id.ivswitchont1_3);
		OffBtnImgVwT1_3.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_5"));
		OnBtnImgVwT1_3.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_6"));
	
		watchdailerImgVwT1_3 = (ImageView)rootcontainer.findViewById(R.id.ivwatchstickt1_3);
		watchdailerImgVwT1_3.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_4"));
		bellStickImgVwT1_3 = (ImageView)rootcontainer.findViewById(R.id.ivbellstickt1_3);
		bellStickImgVwT1_3.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_3"));
		
		bellStick2ImgVwT1_3 = (ImageView)rootcontainer.findViewById(R.id.ivbell2stickt1_3);
		bellStick2ImgVwT1_3.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_3"));
		
		bellsrc2ImgVwT1_3 = (ImageView)rootcontainer.findViewById(R.id.ivbellsrc2t1_3);
		bellsrc2ImgVwT1_3.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_2"));
		bellsrcImgVwT1_3 = (ImageView)rootcontainer.findViewById(R.id.ivbellsrct1_3);
		bellsrcImgVwT1_3.setImageBitmap(ResourceUtil.getPngBitmap("t1_3_2"));
		
		pinktextTxtVw = (TextView)rootcontainer.findViewById(R.id.tvpinkbackt1_3);
		switchtextTxtVw = (TextView)rootcontainer.findViewById(R.id.tvswitchtextt1_3);
		switchtextRelt1_3 = (RelativeLayout)rootcontainer.findViewById(R.id.relswitchtextt1_3);
		pinkLetsTxtVw = (TextView)rootcontainer.findViewById(R.id.tvpinkLetst1_3);
		
		circleIndicatorgreyTxtvw = (TextView)rootcontainer.findViewById(R.id.tvcirclegreyt1_3a);
		circleIndicatorblackTxtvw = (TextView)rootcontainer.findViewById(R.id.tvcircleblackt1_3a);
		
		// Both casts require the indicator backgrounds to be GradientDrawable shapes. setColor
		// then recolors their fills.
		GradientDrawable gradientgy = (GradientDrawable)circleIndicatorgreyTxtvw.getBackground();
		gradientgy.setColor(Color.parseColor("#333333"));
		
		GradientDrawable gradientbk = (GradientDrawable)circleIndicatorblackTxtvw.getBackground();
		gradientbk.setColor(Color.parseColor("#020202"));
		
		// The start button gets its click listener only when this narration completes, so this
		// code ignores taps made earlier.
		ResourceUtil.playAudio("cbse_g09_s02_l12_1_3a1", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				
				startBtnImgVwT1_3.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Mode 3 removes the pink text and the start button when their 300 ms
						// fades end, 600 ms after the tap.
						runAnimationFade(pinktextTxtVw, 1, 0, 300, 300, 3);
						runAnimationFade(startBtnImgVwT1_3, 1, 0, 300, 300, 3);
						
						// Blocks a second tap from restarting the sequence during the 300 ms
						// before the button fades and goes GONE.
						startBtnImgVwT1_3.setClickable(false);
						
						// The prompt fades in over 500 to 800 ms and out over 2500 to 2800 ms, so
						// the two animators never overlap. Mode 4 on the second one arms the off
						// switch, so the switch responds only after about 2.8 s.
						runAnimationFade(switchtextRelt1_3, 0, 1, 300, 500,1);
						runAnimationFade(switchtextRelt1_3, 1, 0, 300, 2500,4);
						
						// Swings the stick from 0 to -100 degrees around its top-left pixel, 300
						// ms per run. Repeat count 50 gives 51 runs, and fillAfter holds the last
						// angle.
						RotationAnimation(0, -100, 300, bellStickImgVwT1_3, 300, 0, 0, 50);
						
						// Mode 2 makes the ring repeat, each link waiting 310 ms and then growing
						// for 200 ms.
						ZoomInOutfromSmallAnimation(bellsrcImgVwT1_3, 310, 2);
						
					}
				});
				
			}
		});
		
		
		// On screen teardown, disposeAll from the base layout runs before the shared media player
		// is released.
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
	 * Pivots are absolute pixels from the view's top-left. lastrepeat is a repeat count, so n
	 * plays n+1 times, and startAnimation replaces any animation the view is already running.
	 */
	public void RotationAnimation(int startdegree, int enddegree, int dur, final ImageView imgView,
			int startoffset, int pivotx, int pivoty, int lastrepeat){

		
		RotateAnimation mRotate = new RotateAnimation(startdegree, enddegree, pivotx, pivoty);
		mRotate.setDuration(dur);
		mRotate.setFillAfter(true);
		mRotate.setStartOffset(startoffset);
		mRotate.setRepeatMode(0);
		mRotate.setRepeatCount(lastrepeat);
		imgView.startAnimation(mRotate);
		
	}
	
	/**
	 * Each call seeds a new one-element array that is shared by reference through that chain's
	 * recursion. The chains for bellsrc and bellsrc2 therefore count separately.
	 */
	public void ZoomInOutfromSmallAnimation(final View view, int startoffset, final int visibility) {
		ZoomInOutfromSmallAnimation(view, startoffset, visibility, new int[] {0});
	}

	private void ZoomInOutfromSmallAnimation(final View view, int startoffset, final int visibility,
			final int[] counter) {

		// Each chain has its own count. On entry, exactly 24 hides the view and clears its
		// animation, and any other count shows it. The scale below starts either way.
		if (counter[0] == 24) {
			view.setVisibility(View.GONE);
			view.clearAnimation();

		} else {
			view.setVisibility(View.VISIBLE);

		}
		// Grows the view from zero to full size about its centre. fillAfter leaves it full size
		// between links.
		ScaleAnimation scale = new ScaleAnimation(0f, 1, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		
		scale.setDuration(200);
		scale.setStartOffset(startoffset);

		scale.setFillAfter(true);
		view.startAnimation(scale);

		// The listener is attached after startAnimation but still fires, because the scale only
		// begins after its 310 ms offset.
		scale.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {


			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {

				// keep pulsing the bell ring until the counter runs out
				if (visibility == 2 && counter[0] < 23) {
					// The re-entry below sees a count other than 24 and sets VISIBLE again at
					// once, so this INVISIBLE does not persist.
					view.setVisibility(View.INVISIBLE);
					ZoomInOutfromSmallAnimation(view, 310, 2, counter);
				}

				
				// Counting from 0, ends seen at counts 0 through 22 start another link. One chain
				// therefore runs 24 scales and stops with the count at 24, leaving the ring at
				// full size.
				counter[0]++;
				if (counter[0] == 25) {
					view.setVisibility(View.GONE);
					view.clearAnimation();
				}


			}

		});
	}
	
	/**
	 * Only arms the off switch, and runAnimationFade's mode 4 is its sole caller here. The handler
	 * hides the off view, so it cannot be tapped again.
	 */
	public void clickSwitchOn(){
		
		OffBtnImgVwT1_3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				OnBtnImgVwT1_3.setVisibility(View.VISIBLE);
				OffBtnImgVwT1_3.setVisibility(View.GONE);
				
				// Turns the dial 120 degrees counter-clockwise over 5 s around pixel (8, 20),
				// once, and holds the end angle.
				RotationAnimation(0, -120, 5000, watchdailerImgVwT1_3, 300, 8, 20, 0);
				
				// The closing text and narration wait for this audio to complete, not for the dial
				// or ring animations.
				ResourceUtil.playAudio("cbse_g09_s02_l12_bell_loop", new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer arg0) {
						
						runAnimationFade(pinkLetsTxtVw, 0, 1, 300, 300, 5);
						
						ResourceUtil.playAudio("cbse_g09_s02_l12_1_3a2");
						
					}
				});
				
				// Repeat count 24 gives the second stick 25 swings of 300 ms.
				RotationAnimation(0, -100, 300, bellStick2ImgVwT1_3, 300, 0, 0, 24);
				
				
				ZoomInOutfromSmallAnimation(bellsrc2ImgVwT1_3, 310, 2);

				
				
			}
		});
		
	}
	
	
	// visibility: 1 and 5 show the view before fading, 2 hides it, 3 and 4 remove it (4 then enables the switch)
	public void runAnimationFade(final View view, float alpharangef, float alpharanges, int duration,
			int startdelay, final int visibility) {

		// Modes 1 and 5 take the same path. Alpha is forced to 0 so the view stays transparent
		// while the start delay runs.
		if(visibility == 1){

			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
			
		}
		
		if(visibility == 5){

			view.setVisibility(View.VISIBLE);
			view.setAlpha(0);
			
		}
		AnimatorSet animset = new AnimatorSet();
		animset.play(ObjectAnimator.ofFloat(view, "alpha", alpharangef, alpharanges));
		animset.setDuration(duration);
		animset.setStartDelay(startdelay);

		animset.start();

		// Added after start but before the delay elapses, so the listener still receives the end.
		animset.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationCancel(Animator arg0) {

			}

			// Other modes, including 1 and 5, keep the visibility already set. Mode 4 is the only
			// place clickSwitchOn is called.
			@Override
			public void onAnimationEnd(Animator arg0) {
				if(visibility == 2){
					view.setVisibility(View.INVISIBLE);
				}
				if(visibility == 3){
					view.setVisibility(View.GONE);
				}
				if(visibility==4){
					view.setVisibility(View.GONE);
					clickSwitchOn();
				}
				

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationStart(Animator arg0) {

			}

		});

	}

}
