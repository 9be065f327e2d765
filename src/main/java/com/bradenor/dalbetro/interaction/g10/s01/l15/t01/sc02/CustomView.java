/*
 * Runs a coin-tossing screen that counts tosses, heads and tails, with a manual mode where each
 * tap flips once and an auto mode that flips a chosen number of times. The constructor inflates
 * the layout, looks up views and decodes the coin frames in declareParams, then starts the intro
 * fades, the looping launch animation and a three-clip audio chain. Touch listeners drive shared
 * fields: isInc and tossCtr set the auto target, isManMode picks the flip path, and isEven carries
 * the coin's half-turn state from one flip animation to the next. Each counted toss goes through
 * flipCoin, which slides the counter digits with animateTimeUp.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l15.t01.sc02;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.store.AppUtils;
import app.ui.draw.LayoutViewFactory;
import app.ui.draw.DrawUtils;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public Context ctx;
	public RelativeLayout rootContainer;
	/**
	 * Thirteen frame resource names whose first name is repeated at the end, so a full cycle
	 * returns to the starting image; the frame builders split the array at length / 2 + 1 = 7.
	 */
	public String coinResArr[] = { "t2_02_07", "t2_02_08", "t2_02_09",
			"t2_02_10", "t2_02_11", "t2_02_12", "t2_02_13", "t2_02_14",
			"t2_02_15", "t2_02_16", "t2_02_17", "t2_02_18", "t2_02_07" };
	public LayoutViewFactory canvasObj;
	public DrawUtils mathUtilObj;
	/**
	 * isInc is the stepper direction set on touch-down, isManMode the current mode, and isEven
	 * whether the last flip animation ended on a whole turn.
	 */
	public boolean isInc, isManMode, isEven;
	public Bitmap[] coinImgBitmapArr;

	public ImageView imgVwToggle, imgVwInc, imgVwDec, imgVwToss, imgVwCoin, imgVwCoin1, imgVwCoin2, imgVwCoin3;

	public LinearLayout layoutCol2;
	public TextView txtVwModeMan, txtVwModeAuto, txtVwReset, txtVwCtrToss, txtVwCtrHeads, txtVwCtrTails, txtVwCtrTossCopy, txtVwCtrHeadsCopy, txtVwCtrTailsCopy;
	public EditText edtTxtToss;

	public int textColor, btnColor;
	public String[] timerTxtArray;
	public TranslateAnimation slideTimeUp, slideTimeUpCopy;

	/**
	 * UPDATE_DELAY is the stepper repeat interval in milliseconds and FLIP_DURATION the time each
	 * coin frame is shown, so one 13-frame turn lasts 520 ms.
	 */
	public final int UPDATE_DELAY = 50, FLIP_DURATION =40;
	public int tossCtr;
	/**
	 * Auto-mode tick interval for each hundred tosses, picked by tossCtr / 100: a target of 250
	 * flips every 100 ms, and any target from 400 to 999 flips every 80 ms.
	 */
	public int delayArr[]={150,120,100,80,80,80,80,80,80,80};
	public CountDownTimer timer1, timer2;
	public int ctrNoToss = 0, ctrNoHeads = 0, ctrNoTails = 0;
	public AnimationDrawable launchFrameAnim, frameAnimation;
	public String mPlayer1, mPlayer2, mPlayer3;
	
	public CustomView(Context context) {
		super(context);

		// Long.MAX_VALUE makes the timer effectively endless, so it stops only through cancel,
		// which the stepper calls on touch-up.
		timer1 = new CountDownTimer(Long.MAX_VALUE, UPDATE_DELAY) {
			@Override
			public void onTick(long millisUntilFinished) {changeValueTimer();}
			@Override
			public void onFinish() {}
		};
		// A CountDownTimer keeps the interval it was built with, so this first one uses
		// delayArr[0] = 150 ms; resetTimer2 rebuilds it when the target changes.
		timer2 = new CountDownTimer(Long.MAX_VALUE, delayArr[tossCtr/100]) {
			@Override
			public void onTick(long millisUntilFinished) {flipCoin(false);}
			@Override
			public void onFinish() {}
		};
		
		// Required inflater
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g10_s01_l15_t01_sc02, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		this.ctx = context;

		// declareParams must run first because animateScreen uses the coin views and bitmaps it
		// looks up.
		declareParams();
		animateScreen();
		disposeMediaPlayer();
	}
	
	private void animateScreen() {
		AppUtils.slideFadeViewDp(findViewById(R.id.textViewHeader), 0.0f, 1.0f, 0, -40, 0, 0, 300, 500, false);
		AppUtils.fadeView(findViewById(R.id.launchCoinLayout), 0.0f, 1.0f, 500, 4500);
		AppUtils.fadeView(findViewById(R.id.imageViewArrow), 0.0f, 1.0f, 500, 6000);
		AppUtils.fadeView(imgVwCoin2, 0.0f, 1.0f, 500,  8000);
		AppUtils.fadeView(imgVwCoin3, 0.0f, 1.0f, 500,  9000);
		
		this.launchFrameAnim = createLaunchAnimationDrawable();
		imgVwCoin1.setImageDrawable(launchFrameAnim);
		launchFrameAnim.start();
		
		
		playAudio();
	}

	private void declareParams() {
		canvasObj = LayoutViewFactory.getInstance(ctx);
		mathUtilObj = DrawUtils.getInstance();

		edtTxtToss = (EditText) findViewById(R.id.editTextTosses);
		
		imgVwCoin1 = (ImageView) findViewById(R.id.imageViewCoin1);
		imgVwCoin2 = (ImageView) findViewById(R.id.imageViewCoin2);
		imgVwCoin3 = (ImageView) findViewById(R.id.imageViewCoin3);
		imgVwDec = (ImageView) findViewById(R.id.imageViewDec);
		imgVwInc = (ImageView) findViewById(R.id.ImageViewInc);
		imgVwCoin = (ImageView) findViewById(R.id.imageViewCoin);
		imgVwToss = (ImageView) findViewById(R.id.imageViewToss);
		imgVwToggle = (ImageView) findViewById(R.id.imageViewToggle);

		txtVwModeMan = (TextView) findViewById(R.id.textViewModeMan);
		txtVwModeAuto = (TextView) findViewById(R.id.textViewModeAuto);
		txtVwReset = (TextView) findViewById(R.id.textViewReset);
		
		layoutCol2 = (LinearLayout) findViewById(R.id.LayoutCol3);

		txtVwCtrToss = (TextView) findViewById(R.id.textViewCtrToss);
		txtVwCtrHeads = (TextView) findViewById(R.id.textViewCtrHead);
		txtVwCtrTails = (TextView) findViewById(R.id.textViewCtrTail);
		txtVwCtrTossCopy = (TextView) findViewById(R.id.textViewCtrTossCopy);
		txtVwCtrHeadsCopy = (TextView) findViewById(R.id.textViewCtrHeadCopy);
		txtVwCtrTailsCopy = (TextView) findViewById(R.id.textViewCtrTailCopy);

		textColor = ctx.getResources().getColor(R.color.l05_textcolor);
		btnColor = ctx.getResources().getColor(R.color.l05_hlcolor);

		// Each bitmap is decoded once here and shared by every frame the animation builders wrap
		// around it.
		coinImgBitmapArr = new Bitmap[coinResArr.length];

		for (int i = 0; i < coinResArr.length; i++) {
			coinImgBitmapArr[i] = ResourceUtil.getPngBitmap(coinResArr[i]);
		}

		// These listeners share isInc: touch-down picks the direction, a click steps once and a
		// long click starts the repeating timer1.
		imgVwDec.setOnTouchListener(new TossCtrTouchListener());
		imgVwDec.setOnClickListener(new TossCtrClickListener());
		imgVwDec.setOnLongClickListener(new TossCtrLongClickListener());
		imgVwInc.setOnTouchListener(new TossCtrTouchListener());
		imgVwInc.setOnClickListener(new TossCtrClickListener());
		imgVwInc.setOnLongClickListener(new TossCtrLongClickListener());

		txtVwModeAuto.setOnTouchListener(new ToolsTouchListener());
		txtVwModeMan.setOnTouchListener(new ToolsTouchListener());
		txtVwReset.setOnTouchListener(new ToolsTouchListener());
		imgVwToss.setOnTouchListener(new ToolsTouchListener());
		mathUtilObj.setStrokedBackground(txtVwReset, 0,btnColor, 1, 16.0f);
		txtVwReset.setTextColor(btnColor);

		// Counter labels come from these precomputed strings, so any counter passed to
		// animateTimeUp must stay below 999, because it reads index value + 1.
		timerTxtArray = new String[1000];
		for (int i = 0; i < timerTxtArray.length; i++)
			timerTxtArray[i] = String.valueOf(i);

		// Starts in manual mode, with the stepper column dimmed and disabled and the target field
		// read-only.
		isInc = false;
		isManMode = true;
		isEven = true;
		layoutCol2.setAlpha(0.3f);
		imgVwInc.setEnabled(false);
		imgVwDec.setEnabled(false);
		edtTxtToss.setBackgroundColor(Color.TRANSPARENT);
		edtTxtToss.setText(String.valueOf(tossCtr));
		edtTxtToss.setEnabled(false);
		txtVwModeMan.setEnabled(false);
		
		mPlayer1 = "cbse_g10_s01_l15_1_02a";
		mPlayer2 = "cbse_g10_s01_l15_1_02b";
		mPlayer3 = "cbse_g10_s01_l15_1_02c";
	}
	
	private void disposeMediaPlayer() {
		// Registers the teardown hook, which calls disposeAll and releases the shared media player
		// when the screen is destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * Steps tossCtr by one in the direction of isInc, clamped to 0..999, and writes it to the
	 * target field; a single click and every timer1 tick both call it.
	 */
	private void changeValueTimer() {
		// tossCtr / 100 indexes delayArr and timerTxtArray holds 0..999, so the count stops at 999
		if (isInc && tossCtr < 999)
			tossCtr++;
		else if( !isInc && tossCtr > 0)
			tossCtr--;
		edtTxtToss.setText(String.valueOf(tossCtr));
		// A positive target re-enables the toss button, which switching to auto mode disables.
		if(tossCtr > 0){
			imgVwToss.setEnabled(true);
			imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_20"));
		}

	}

	class TossCtrClickListener implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			changeValueTimer();
		}
	}

	class TossCtrLongClickListener implements OnLongClickListener {
		@Override
		public boolean onLongClick(View arg0) {
			// Repeats the step every UPDATE_DELAY ms until ACTION_UP cancels it in
			// TossCtrTouchListener.
			timer1.start();
			return false;
		}
	}

	class TossCtrTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning false leaves the event unconsumed, so the click and long-click listeners
			// on the same view still fire.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (v == imgVwDec) {
					isInc = false;
					imgVwDec.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_25"));
				} else {
					isInc = true;
					imgVwInc.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_23"));
				}
				break;
			case MotionEvent.ACTION_UP:
				if (v == imgVwDec) {
					imgVwDec.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_24"));
				} else {
					imgVwInc.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_22"));
				}
				timer1.cancel();
				break;
			}
			return false;
		}
	}

	/**
	 * Touch-down only restyles the pressed control, and the real action happens on touch-up;
	 * returning true consumes the gesture so ACTION_UP reaches this listener.
	 */
	class ToolsTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				switch (v.getId()) {
				case R.id.textViewModeMan:
					txtVwModeMan.setTextColor(Color.parseColor("#39A3FB"));
					txtVwModeAuto.setTextColor(textColor);
					break;
				case R.id.textViewModeAuto:
					txtVwModeAuto.setTextColor(Color.parseColor("#39A3FB"));
					txtVwModeMan.setTextColor(textColor);
					break;
				case R.id.textViewReset:
					mathUtilObj.setStrokedBackground(txtVwReset, 0, btnColor, 2, 16.0f);
					break;
				case R.id.imageViewToss:
					imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_21"));
					break;
				}
				break;
			case MotionEvent.ACTION_UP:
				switch (v.getId()) {
				case R.id.textViewModeMan:
					// reset(false) restores manual defaults without recoloring the labels, since
					// touch-down already colored them.
					reset(false);
					 txtVwModeMan.setEnabled(false);
					txtVwModeAuto.setEnabled(true);
					// The toggle knob sits at 72 dp for manual mode and 112 dp for auto mode.
					imgVwToggle.setX(ResourceUtil.getDpAsPixelX(72));
					isManMode = true;
					layoutCol2.setAlpha(0.3f);
					imgVwInc.setEnabled(false);
					imgVwDec.setEnabled(false);
					break;
				case R.id.textViewModeAuto:
					reset(false);
					txtVwModeMan.setEnabled(true);
					txtVwModeAuto.setEnabled(false);
					imgVwToggle.setX(ResourceUtil.getDpAsPixelX(112));
					isManMode = false;
					layoutCol2.setAlpha(1.0f);
					imgVwInc.setEnabled(true);
					imgVwDec.setEnabled(true);
					// The toss button is disabled here, and changeValueTimer enables it once
					// tossCtr is positive.
					imgVwToss.setEnabled(false);
					imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_26"));
					resetTimer2();
					break;
				case R.id.textViewReset:
					mathUtilObj.setStrokedBackground(txtVwReset, 0, btnColor, 1, 16.0f);
					reset(true);
					resetTimer2();
					break;
				case R.id.imageViewToss:
					imgVwToss.setEnabled(false);
					imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_26"));
					if(isManMode)	flipCoin(true);
					else{
						// The timer is rebuilt so its interval matches the current target, then
						// ticks flipCoin(false) until the target count is reached.
						resetTimer2();
						timer2.start();
						// One long animation covers the whole run, with flips = 1 + delay ×
						// tossCtr / (12 × 40); for a target of 20 the delay is 150, so 1 + 3000 /
						// 480 = 7 flips under integer division.
						frameAnimation = createAnimationDrawable((1 + (delayArr[tossCtr/100]*tossCtr) / ((coinResArr.length - 1) * FLIP_DURATION)));
						imgVwCoin.setImageDrawable(frameAnimation);
						frameAnimation.start();
						imgVwToss.setEnabled(false);
						imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_26"));
						imgVwInc.setEnabled(false);
						imgVwDec.setEnabled(false);
					}
					break;
				}
				break;
			}
			return true;
		}
	}

   /**
    * Counts one toss and animates the counters; in manual mode it also starts the coin animation,
    * while in auto mode it runs as a timer2 tick that first stops the timer once ctrNoToss reaches
    * the value read from edtTxtToss.
    */
   private void flipCoin(final boolean manMode) {
		// Either 3 or 4: an even value is counted as heads and an odd one as tails, and in manual
		// mode it is also the flip count.
		final int ctrRandomFinalIndex = (int) (Math.random() * 2.0) + 3;
		if(manMode){
			frameAnimation = createAnimationDrawable(ctrRandomFinalIndex);
			imgVwCoin.setImageDrawable(frameAnimation);
			frameAnimation.start();
		}
		else{
			if(ctrNoToss >= ViewHelper.parseEditTextInt(edtTxtToss)){
				timer2.cancel();
				return;
			}
		}
					
					int delay = manMode ? 500 : delayArr[tossCtr/100];
		// The counter slide starts aDuration − delay ms in and lasts delay ms; a manual flip count
		// of 3 gives 3 × 13 × 40 = 1560, so the slide runs from 1060 to 1560, while in auto mode
		// the offset is 0 and the slide fills one tick.
		int aDuration = (manMode ? (ctrRandomFinalIndex * coinResArr.length * FLIP_DURATION) : delay);

	ctrNoToss = animateTimeUp(txtVwCtrToss, txtVwCtrTossCopy, aDuration - delay, delay, ctrNoToss);

		if (ctrRandomFinalIndex % 2 == 0) {
			ctrNoHeads = animateTimeUp(txtVwCtrHeads, txtVwCtrHeadsCopy, aDuration - delay, delay, ctrNoHeads);
		} else {
			ctrNoTails = animateTimeUp(txtVwCtrTails, txtVwCtrTailsCopy, aDuration - delay, delay, ctrNoTails);
		}
	}
	
	private void resetTimer2(){
		// Needed because CountDownTimer fixes its interval at construction; a tossCtr of 120 gives
		// a 120 ms tick.
		timer2 = new CountDownTimer(Long.MAX_VALUE, delayArr[tossCtr/100]) {
	        @Override
	        public void onTick(long millisUntilFinished) {flipCoin(false);}
	        @Override
	        public void onFinish() {}
	    };
	}

	/**
	 * Cancels both timers, zeroes all counters and returns to manual mode with the first coin
	 * image; forced also recolors the mode labels, which the reset button needs because its
	 * touch-down never colored them.
	 */
	private void reset(boolean forced) {
		timer1.cancel();
		timer2.cancel();
		tossCtr = 0;
		ctrNoToss = 0;
		ctrNoHeads = 0;
		ctrNoTails = 0;
		isManMode = true;
		isEven = true;
		layoutCol2.setAlpha(0.3f);
		
		imgVwInc.setEnabled(false);
		imgVwDec.setEnabled(false);
		txtVwModeMan.setEnabled(false);
		txtVwModeAuto.setEnabled(true);
		imgVwToggle.setX(ResourceUtil.getDpAsPixelX(72));
		if(forced){
			txtVwModeMan.setTextColor(Color.parseColor("#39A3FB"));
			txtVwModeAuto.setTextColor(textColor);
		}
		imgVwCoin.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_07"));
		edtTxtToss.setText("0");
		txtVwCtrHeads.setText("0");
		txtVwCtrHeadsCopy.setText("0");
		txtVwCtrTails.setText("0");
		txtVwCtrTailsCopy.setText("0");
		txtVwCtrToss.setText("0");
		txtVwCtrTossCopy.setText("0");
		txtVwCtrHeadsCopy.setVisibility(View.INVISIBLE);
		txtVwCtrTailsCopy.setVisibility(View.INVISIBLE);
		txtVwCtrTossCopy.setVisibility(View.INVISIBLE);
		imgVwToss.setEnabled(true);
		imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_20"));
		// Only the animations stored by the latest animateTimeUp call are referenced here.
		if(slideTimeUp != null)
			slideTimeUp.cancel();
		if(slideTimeUpCopy != null)
			slideTimeUpCopy.cancel();
	}

	/**
	 * Chains three clips: when the first ends it swaps layoutLayer1 for layoutLayer2, reveals the
	 * panels and toss button and plays the second; when that ends it plays the third and stops the
	 * looping launch animation.
	 */
	private void playAudio() {
		
		MediaPlayer.OnCompletionListener audioFinish2 = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The previous player is released before the next clip starts.
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayer3);
				launchFrameAnim.stop();
			}
		};
		
		MediaPlayer.OnCompletionListener audioFinish1 = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				ResourceUtil.releaseMediaPlayer();
				
				AppUtils.fadeView(findViewById(R.id.layoutLayer1), 1.0f, 0.0f, 500, 500);
				AppUtils.fadeView(findViewById(R.id.layoutLayer2), 0.0f, 1.0f, 500, 800);
				AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0.0f, 1.0f, 0, -116, 0, 0, 400, 1500, false);
				AppUtils.fadeView(findViewById(R.id.coinLayout), 0.0f, 1.0f, 500, 2000);
				AppUtils.slideFadeViewDp(findViewById(R.id.bottomPanel), 0.0f, 1.0f, 0, 146, 0, 0, 400, 2500, false);
				AppUtils.fadeView(imgVwToss, 0.0f, 1.0f, 500,  3000);
				ResourceUtil.playAudio(mPlayer2, audioFinish2);
			}
		};
		ResourceUtil.playAudio(mPlayer1, audioFinish1);
	}
	
	/**
	 * Builds a one-shot flip of randomFinalIndex turns from 40 ms frames and updates isEven for
	 * the next call.
	 */
	private AnimationDrawable createAnimationDrawable(int randomFinalIndex) {
		AnimationDrawable animationDrawable = new AnimationDrawable();
		// Half-turns at the start and end carry the coin face over between odd flip counts
		if(!isEven){
			// The previous run stopped mid-turn at frame 6, so frames 7..12 finish that turn
			// first.
			for (int i = coinResArr.length/2 + 1; i < coinResArr.length; i++) {
				BitmapDrawable frame = new BitmapDrawable(getResources(), coinImgBitmapArr[i]);
				animationDrawable.addFrame(frame, FLIP_DURATION);
			}
		}

		  isEven = randomFinalIndex%2 == 0;
		  // For an odd count, one whole turn is replaced by the half-turn below; a count of 3 with
		  // isEven true beforehand gives 2 × 13 + 7 = 33 frames and ends on frame 6.
		  if(!isEven)	randomFinalIndex--;
	  	  for(int i = 0; i < randomFinalIndex; i++){
			  for (int j = 0; j < coinResArr.length; j++) {
				  BitmapDrawable frame = new BitmapDrawable(getResources(), coinImgBitmapArr[j]);
				  animationDrawable.addFrame(frame, FLIP_DURATION);
			  }
		  }
		  
	  	if(!isEven){
			for (int i = 0; i < coinResArr.length/2 + 1; i++) {
				BitmapDrawable frame = new BitmapDrawable(getResources(), coinImgBitmapArr[i]);
				animationDrawable.addFrame(frame, FLIP_DURATION);
			}
		}
	  	
	  	animationDrawable.setOneShot(true);
		return animationDrawable;
	}
	
	private AnimationDrawable createLaunchAnimationDrawable() {
		AnimationDrawable animationDrawable = new AnimationDrawable();
		// Add the frames to the animation drawable

			for (int i = 0; i < coinResArr.length; i++) {
				BitmapDrawable frame = new BitmapDrawable(getResources(), coinImgBitmapArr[i]);
				// Add each frame to the animation drawable
				animationDrawable.addFrame(frame, FLIP_DURATION);
			}
		// Loops all 13 frames until the second audio clip ends or the view detaches.
		animationDrawable.setOneShot(false);
		return animationDrawable;
	}
	
	/**
	 * Shows currentValue in txtVw2 and the next value in txtVw1, then slides txtVw1 up into place
	 * from 1.5 × 96 dp below while txtVw2 slides 1.5 × 96 dp up out of view; the caller stores the
	 * returned incremented value.
	 */
	private int animateTimeUp(final TextView txtVw1, final TextView txtVw2, int startOffset, int duration, int currentValue){
		int upDown = ResourceUtil.getDpAsPixelX(96);
		txtVw2.setText(timerTxtArray[currentValue]);
		currentValue++;
		txtVw1.setText(timerTxtArray[currentValue]);
	    slideTimeUp = new TranslateAnimation( 0.0f, 0.0f, upDown / 2 + upDown, 0.0f);
	    slideTimeUp.setStartOffset(startOffset);
	    slideTimeUp.setDuration(duration);
	    txtVw1.startAnimation(slideTimeUp);
	    
	    slideTimeUpCopy = new TranslateAnimation( 0.0f, 0.0f, 0.0f, -upDown / 2 - upDown);
	    slideTimeUpCopy.setDuration(duration);
	    slideTimeUpCopy.setStartOffset(startOffset);
	    slideTimeUpCopy.setAnimationListener(new Animation.AnimationListener() {
	        @Override public void onAnimationStart(Animation animation) {}
	        @Override public void onAnimationRepeat(Animation animation) {}
	        // The toss button is enabled again when a counter slide ends in manual mode or once an
	        // auto run is complete.
	        @Override public void onAnimationEnd(Animation animation) {
	        	if(isManMode || ctrNoToss >= ViewHelper.parseEditTextInt(edtTxtToss)){
	        		imgVwToss.setEnabled(true);
	    			imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_20"));
	        	}
	        }
	    });
		txtVw2.startAnimation(slideTimeUpCopy);
		
		return currentValue;
	}

	@Override
	public void onDetachedFromWindow() {
		// Stops the launch loop and both endless timers so their ticks do not keep updating the
		// views after the screen is detached.
		super.onDetachedFromWindow();
		launchFrameAnim.stop();
		timer1.cancel();
		timer2.cancel();
	}
}
