/*
 * Runs an animated bell experiment with a long opening ring. After the first narration the start
 * button is armed, and a tap fades the intro, plays a bell sound, swings the first stick and
 * starts a long pulse chain on the first ring. The switch prompt's mode 4 fade-out calls
 * clickSwitchOn. An off switch tap then turns the dial, swings that same stick again, starts a
 * short chain on the same ring and fades in the closing text after the final bell audio. Both
 * chains count with the one zoomCounter field.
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

public class CustomViewSt1_sec extends DisposableRelativeLayout{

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
	/**
	 * Both ring chains read and bump this field, and clickSwitchOn resets it to 0. A change here
	 * shifts when either chain hides the ring or stops.
	 */
	public int zoomCounter = 0;
	
	public TextView goBtnTxtVw, switchtextbackTxtVw, textbotTxtVw;
	
	public CustomViewSt1_sec(Context context) {
		super(context);
		
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null parent drops the XML root's layout_ attributes, so addView sizes the root with
		// RelativeLayout's default wrap_content.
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
		
		// The casts require GradientDrawable backgrounds on both indicators, whose fills setColor
		// then changes.
		GradientDrawable gradientgy = (GradientDrawable)circleIndicatorgreyTxtvw.getBackground();
		gradientgy.setColor(Color.parseColor("#333333"));
		
		GradientDrawable gradientbk = (GradientDrawable)circleIndicatorblackTxtvw.getBackground();
		gradientbk.setColor(Color.parseColor("#020202"));
		
		// Until this narration completes, the start button has no listener from this code.
		ResourceUtil.playAudio("cbse_g09_s02_l12_1_3a1", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				
				startBtnImgVwT1_3.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						runAnimationFade(pinktextTxtVw, 1, 0, 300, 300, 3);
						runAnimationFade(startBtnImgVwT1_3, 1, 0, 300, 300, 3);
						
						// Blocks repeat taps during the 300 ms before the button fades and goes
						// GONE.
						startBtnImgVwT1_3.setClickable(false);
						
						runAnimationFade(switchtextRelt1_3, 0, 1, 300, 500,1);
						// The prompt shows from 500 to 800 ms and hides from 2500 to 2800 ms. Mode
						// 4 arms the switch only after that.
						runAnimationFade(switchtextRelt1_3, 1, 0, 300, 2500,4);
						
						// Starts 400 ms after the tap, and repeat count 81 gives 82 swings of 300
						// ms.
						RotationAnimation(0, -100, 300, bellStickImgVwT1_3, 400, 0, 0, 81);
						
						// With sec false the long chain runs, and its links always restart on
						// bellsrcImgVwT1_3.
						ZoomInOutfromSmallAnimation(bellsrcImgVwT1_3, 310, 2, false);
						
						// Nothing in this code waits for this sound to finish.
						ResourceUtil.playAudio("cbse_g09_s02_l12_bell_loop1");
						
					}
				});
				
			}
		});
		
		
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
	 * Pivots are absolute pixels from the view's top-left. A repeat count of n plays n+1 times,
	 * and the new animation replaces any the view is running.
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
	
	// sec selects the shorter ring sequence used after the switch is turned on
	public void ZoomInOutfromSmallAnimation(final View view, int startoffset, final int visibility, boolean sec) {
		
		// The entry checks only choose visibility. A count of 25 in the long chain or 12 in the
		// short one hides the ring and clears its animation, yet the scale below still starts.
		if(!sec){

		if (zoomCounter == 25) {
			view.setVisibility(View.GONE);
			view.clearAnimation();

		} else {
			view.setVisibility(View.VISIBLE);

		}
		}
		if(sec){

			if (zoomCounter == 12) {
				view.setVisibility(View.GONE);
				view.clearAnimation();

			} else {
				view.setVisibility(View.VISIBLE);

			}
			}
		// Grows from zero about the view's centre and holds full size. Each link takes 310 ms of
		// delay plus 200 ms of scale, which is 510 ms.
		ScaleAnimation scale = new ScaleAnimation(0f, 1, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		
		scale.setDuration(200);
		scale.setStartOffset(startoffset);

		scale.setFillAfter(true);
		view.startAnimation(scale);

		scale.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {


			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {

				if(!sec){
				// Recursion comes before the bump, so ends seen at counts 0 through 112 queue
				// another link. That link always goes on bellsrcImgVwT1_3, whatever view this call
				// received.
				if (visibility == 2 && zoomCounter < 113) {
					view.setVisibility(View.INVISIBLE);
					ZoomInOutfromSmallAnimation(bellsrcImgVwT1_3, 310, 2, false);
				}

				
				zoomCounter++;
				// When the bump reaches 110, the ring is removed and the link just started above
				// is cleared from it.
				if (zoomCounter == 110) {
					view.setVisibility(View.GONE);
					view.clearAnimation();
				}
				}

				if(sec){
					// Counting from 0, ends seen at counts 0 through 23 start another link, so 25
					// scales run if nothing else moves the shared count.
					if (visibility == 2 && zoomCounter < 24) {
						view.setVisibility(View.INVISIBLE);
						ZoomInOutfromSmallAnimation(bellsrcImgVwT1_3, 310, 2, true);
					}

					
					zoomCounter++;
				}

			}

		});
	}
	
	public void clickSwitchOn(){
		
		// Armed only from mode 4. The handler hides the off view, so the switch cannot be tapped
		// twice.
		OffBtnImgVwT1_3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				OnBtnImgVwT1_3.setVisibility(View.VISIBLE);
				OffBtnImgVwT1_3.setVisibility(View.GONE);
				
				// The pivot is horizontally centred and sits getPixelsForDpX(11) above the bottom
				// edge, read at tap time once laid out. For a 40 by 100 px dial and a helper
				// result of 22, the pivot is (20, 78).
				RotationAnimation(0, -120, 5000, watchdailerImgVwT1_3, 300, watchdailerImgVwT1_3.getWidth()/2, watchdailerImgVwT1_3.getHeight() - ResourceUtil.getPixelsForDpX(11), 0);
				
				// Swings the opening stick again, 19 times, replacing any rotation still running
				// on it.
				RotationAnimation(0, -100, 300, bellStickImgVwT1_3, 400, 0, 0, 18);
				
				
				ZoomInOutfromSmallAnimation(bellsrcImgVwT1_3, 310, 2, true);

				// This runs after the short chain's entry check has read the old count but before
				// any of its ends fire, so those ends count from 0.
				zoomCounter = 0;
				// The closing text and the second narration wait only for this audio to complete.
				ResourceUtil.playAudio("cbse_g09_s02_l12_bellfinal2", new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer arg0) {
						
						runAnimationFade(pinkLetsTxtVw, 0, 1, 300, 300, 5);
						
						ResourceUtil.playAudio("cbse_g09_s02_l12_1_3a2");
					
						
					}
				});
				
			}
		});
		
	}
	
	// visibility: 1 and 5 show the view before fading, 2 hides it, 3 and 4 remove it (4 then enables the switch)
	public void runAnimationFade(final View view, float alpharangef, float alpharanges, int duration,
			int startdelay, final int visibility) {

		// Modes 1 and 5 share this path. Alpha is set to 0 so the view stays transparent during
		// the start delay.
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

		// Attached after start, yet before the delay elapses, so the end callback still arrives.
		animset.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationCancel(Animator arg0) {

			}

			// Modes 1 and 5 keep their visibility. Mode 4 alone hides the view and then arms the
			// switch through clickSwitchOn.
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
