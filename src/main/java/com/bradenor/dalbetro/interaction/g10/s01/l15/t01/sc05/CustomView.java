/*
 * Builds an interactive coin-toss screen. An intro first fades in layers and panels while three
 * audio clips play one after another. The user then tosses either one flip per tap (manual) or in
 * a timed run of a chosen count (automatic). Touch listeners on the mode labels, reset, toss and
 * +/- views change shared state (tossCtr, the three counters, isManMode, isEven) and start or
 * cancel two CountDownTimers: timer1 repeats the +/- step during a long press, and timer2 drives
 * automatic tosses through flipCoin. Each toss slides the toss counter and either the heads or the
 * tails counter up by one through animateTimeUp.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l15.t01.sc05;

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

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	/**
	 * Tick interval in ms of timer1, so a long press on + or - steps tossCtr about 20 times a
	 * second.
	 */
	public final int UPDATE_DELAY = 50;
	/**
	 * Per-frame time in ms for every coin animation; one full pass over the 13 frames takes 13 x
	 * 40 = 520 ms.
	 */
	public final int FLIP_DURATION = 40;

	public RelativeLayout rootContainer;
	public Context ctx;

	public DrawUtils mathUtilObj;
	public LayoutViewFactory canvasObj;

	public EditText edtTxtToss;
	public TextView txtVwCtrToss, txtVwCtrHeads, txtVwCtrTails, txtVwModeMan,
			txtVwModeAuto, txtVwReset;
	public TextView txtVwCtrTossCopy, txtVwCtrHeadsCopy, txtVwCtrTailsCopy;
	public ImageView imgVwInc, imgVwDec, imgVwCoin,imgVwCoin1, imgVwCoin2, imgVwCoin3, imgVwToss,
			imgVwToggle;

	public int textColor, btnColor;
	/**
	 * The first and last names are the same, so a full pass over the 13 frames ends on the picture
	 * it began with.
	 */
	public String[] timerTxtArray, coinResArr = { "t2_02_07", "t2_02_08", "t2_02_09",
			"t2_02_10", "t2_02_11", "t2_02_12", "t2_02_13", "t2_02_14",
			"t2_02_15", "t2_02_16", "t2_02_17", "t2_02_18", "t2_02_07" };
	/**
	 * Decoded once in declareParams, in coinResArr order, and shared by every AnimationDrawable
	 * built later.
	 */
	public Bitmap[] coinImgBitmapArr;

	/**
	 * tossCtr is the requested number of tosses (0..999) shown in edtTxtToss; ctrNoToss,
	 * ctrNoHeads and ctrNoTails are the values shown by the sliding counters.
	 */
	public int tossCtr, ctrNoToss, ctrNoHeads, ctrNoTails;
	/**
	 * isInc is set on ACTION_DOWN of + or - and read by changeValueTimer; isEven records whether
	 * the last flip animation stopped after whole passes (true) or on frame 6 (false).
	 */
	public boolean isInc, isEven = true, isManMode;
	public TranslateAnimation slideTimeUp, slideTimeUpCopy;
	public AnimationDrawable frameAnimation,launchFrameAnim;
	public LinearLayout layoutCol2;

	/**
	 * Auto-mode tick and counter-slide time in ms, indexed by tossCtr / 100: e.g. 250 tosses use
	 * delayArr[2] = 100 ms, and any count from 300 up uses 80 ms.
	 */
	public int delayArr[] = { 150, 120, 100, 80, 80, 80, 80, 80, 80, 80 };
	public String mPlayer1,mPlayer2,mPlayer3;

	/**
	 * Inflates and attaches the layout first, because declareParams finds its views with
	 * findViewById; declareParams must also run before animateScreen, which builds the launch
	 * animation from coinImgBitmapArr.
	 */
	public CustomView(Context context) {
		super(context);

		rootContainer = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g10_s01_l15_t01_sc02, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		this.ctx = context;
		declareParams();
		animateScreen();

		// Registers the screen-destroy callback, which calls disposeAll and releases the shared
		// media player.
		disposeMediaPlayer();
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

		coinImgBitmapArr = new Bitmap[coinResArr.length];
		for (int i = 0; i < coinResArr.length; i++)
			coinImgBitmapArr[i] = ResourceUtil.getPngBitmap(coinResArr[i]);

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

		mathUtilObj.setStrokedBackground(txtVwReset, 0, btnColor, 1, 16);
		txtVwReset.setTextColor(btnColor);

		// Pre-built strings "0" to "999" for the counters; animateTimeUp reads index ctr + 1, so a
		// counter passed to it must be below 999.
		timerTxtArray = new String[1000];
		for (int i = 0; i < timerTxtArray.length; i++)
			timerTxtArray[i] = String.valueOf(i);

		tossCtr = ctrNoToss = ctrNoHeads = ctrNoTails = 0;
		isManMode = true;

		// The starting state matches manual mode: the +/- column is dimmed and disabled, and the
		// Manual label is disabled because it is already selected.
		layoutCol2.setAlpha(.3f);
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
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}

	/**
	 * Chains the three clips: mPlayer1 plays first, and its listener ocl1 fades in the second
	 * layer and the panels at staggered times, then plays mPlayer2 with ocl, whose completion
	 * plays mPlayer3 and stops the looping launch animation. ocl is declared first so that ocl1
	 * can pass it on.
	 */
	private void playAudio() {
		MediaPlayer.OnCompletionListener ocl = new MediaPlayer.OnCompletionListener() {			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Releases the finished player before ResourceUtil starts the next clip.
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayer3);
				launchFrameAnim.stop();
			}
		};
		MediaPlayer.OnCompletionListener ocl1 = new MediaPlayer.OnCompletionListener() {			
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.releaseMediaPlayer();

				AppUtils.fadeView(findViewById(R.id.layoutLayer1), 1.0f, 0.0f, 500, 500);
				AppUtils.fadeView(findViewById(R.id.layoutLayer2), 0.0f, 1.0f, 500, 800);
				
				AppUtils.slideFadeViewDp(findViewById(R.id.topPanel), 0.0f, 1.0f, 0, -116, 0, 0, 400, 1500, false);
				AppUtils.fadeView(findViewById(R.id.coinLayout), 0.0f, 1.0f, 500, 2000);

				AppUtils.slideFadeViewDp(findViewById(R.id.bottomPanel), 0.0f, 1.0f, 0, 146, 0, 0, 400, 2500, false);
				AppUtils.fadeView(imgVwToss, 0.0f, 1.0f, 500, 3000);

				ResourceUtil.playAudio(mPlayer2,ocl);
			}
		};
	
		ResourceUtil.playAudio(mPlayer1,ocl1);
	}
	private void animateScreen() {
		AppUtils.slideFadeViewDp(findViewById(R.id.textViewHeader), 0.0f, 1.0f, 0, -40, 0, 0, 300, 500, false);
		AppUtils.fadeView(findViewById(R.id.launchCoinLayout), 0.0f, 1.0f, 500, 4500);
		AppUtils.fadeView(findViewById(R.id.imageViewArrow), 0.0f, 1.0f, 500, 6000);
		AppUtils.fadeView(imgVwCoin2, 0.0f, 1.0f, 500, 8000);
		AppUtils.fadeView(imgVwCoin3, 0.0f, 1.0f, 500, 9000);		

		// Loops on imgVwCoin1 until the ocl listener in playAudio stops it after the second clip.
		launchFrameAnim = createLaunchAnimationDrawable();
		imgVwCoin1.setImageDrawable(launchFrameAnim);
		launchFrameAnim.start();
		////// playmainAudio
		playAudio();

	}

	/**
	 * Slides txtVw2 (showing ctr) up and out, and txtVw1 (showing ctr + 1) up from 1.5 x 96 dp
	 * below, both after delay ms. Returns ctr + 1. The end of a slide re-enables the Toss button
	 * in manual mode, or once an auto run is complete.
	 */
	private int animateTimeUp(TextView txtVw1, TextView txtVw2, int delay,
			int duration, int ctr) {
		final int scrPix = ResourceUtil.getDpAsPixelX(96);

		txtVw2.setText(timerTxtArray[ctr]);
		// Pre-increments, so txtVw1 shows the new value, and the incremented ctr is what the
		// method returns.
		txtVw1.setText(timerTxtArray[++ctr]);

		slideTimeUp = new TranslateAnimation(0, 0, scrPix / 2 + scrPix, 0);
		slideTimeUp.setStartOffset(delay);
		slideTimeUp.setDuration(duration);
		txtVw1.startAnimation(slideTimeUp);

		slideTimeUpCopy = new TranslateAnimation(0, 0, 0, -scrPix / 2 - scrPix);
		slideTimeUpCopy.setDuration(duration);
		slideTimeUpCopy.setStartOffset(delay);
		slideTimeUpCopy.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				// A new listener is attached on every call; in auto mode each slide's end re-tests
				// whether ctrNoToss has reached the count read back from edtTxtToss.
				if (isManMode || ctrNoToss >= ViewHelper.parseEditTextInt(edtTxtToss)) {
					imgVwToss.setEnabled(true);
					imgVwToss.setImageBitmap(ResourceUtil
							.getPngBitmap("t2_02_20"));
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}
		});
		txtVw2.startAnimation(slideTimeUpCopy);

		return ctr;
	}

	/**
	 * Steps tossCtr once in the direction last set by TossCtrTouchListener, either from a single
	 * click or from each timer1 tick during a long press; at 0 a decrement leaves it at 0.
	 */
	private void changeValueTimer() {
		// capped at 999: delayArr and timerTxtArray only cover 0..999
		if (isInc && tossCtr < 999)
			tossCtr++;
		else if (!isInc && tossCtr > 0)
			tossCtr--;

		edtTxtToss.setText(String.valueOf(tossCtr));

		// A positive count makes the Toss view usable again, which matters in auto mode because
		// choosing auto disabled it.
		if (tossCtr > 0) {
			imgVwToss.setEnabled(true);
			imgVwToss
					.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_20"));
		}
	}

	/**
	 * Builds a one-shot flip of noFlip passes that continues from where the previous flip stopped.
	 * Example: first call with noFlip = 3 sets isEven false, adds 2 full passes (26 frames) and
	 * then frames 0..6 (7 frames), 33 frames in all; the next call therefore starts with frames
	 * 7..12 to finish that pass.
	 */
	private AnimationDrawable createAnimationDrawable(int noFlip) {
		AnimationDrawable ad = new AnimationDrawable();

		if (!isEven) {// has partial front
			for (int i = coinResArr.length / 2 + 1; i < coinResArr.length; i++)
				ad.addFrame(
						new BitmapDrawable(getResources(), coinImgBitmapArr[i]),
						FLIP_DURATION);
		}
		isEven = (noFlip % 2 == 0);

		if (!isEven)// odd
			--noFlip;

		for (int i = 0; i < noFlip; i++) {
			for (int j = 0; j < coinResArr.length; j++)
				ad.addFrame(
						new BitmapDrawable(getResources(), coinImgBitmapArr[j]),
						FLIP_DURATION);
		}
		if (!isEven) {// odd
			for (int i = 0; i < coinResArr.length / 2 + 1; i++)
				ad.addFrame(
						new BitmapDrawable(getResources(), coinImgBitmapArr[i]),
						FLIP_DURATION);
		}

		ad.setOneShot(true);
		return ad;
	}
	
	/**
	 * Adds all 13 frames once per loop and repeats until stop is called.
	 */
	private AnimationDrawable createLaunchAnimationDrawable() {
		AnimationDrawable ad = new AnimationDrawable();

		for (int i = 0; i < coinResArr.length; i++)
			ad.addFrame(
					new BitmapDrawable(getResources(), coinImgBitmapArr[i]),
					FLIP_DURATION);

		ad.setOneShot(false);
		return ad;
	}

	/**
	 * Performs one toss. noFlip is 3 or 4 at random, and an even value counts as heads, an odd one
	 * as tails. A manual click animates the coin here. An auto tick only advances the counters,
	 * because the coin animation for the whole run starts when Toss is pressed, and it cancels
	 * timer2 once ctrNoToss reaches the count in edtTxtToss.
	 */
	private void flipCoin(boolean isManClick) {
		int noFlip;
		noFlip = (int) (Math.random() * 2) + 3;

		if (isManClick) {
			frameAnimation = createAnimationDrawable(noFlip);
			imgVwCoin.setImageDrawable(frameAnimation);
			frameAnimation.start();
		} else if (ctrNoToss >= ViewHelper.parseEditTextInt(edtTxtToss)) {
			timer2.cancel();
			return;
		}

		// Manual: duration is 500 ms and delay is 13 x noFlip x 40 - 500, i.e. 1060 ms for 3 flips
		// or 1580 ms for 4, so the counters finish sliding when the flip time ends. Auto: delay is
		// duration - duration = 0, and the slide lasts one tick, e.g. 150 ms below 100 tosses.
		int duration = isManClick ? 500 : delayArr[tossCtr / 100];

		int delay = isManClick ? coinResArr.length * noFlip * FLIP_DURATION
				: duration;

		// to accomodate duration ie for end-scr-wait time
		delay -= duration;

		ctrNoToss = animateTimeUp(txtVwCtrToss, txtVwCtrTossCopy, delay,
				duration, ctrNoToss);

		if (noFlip % 2 == 0)
			ctrNoHeads = animateTimeUp(txtVwCtrHeads, txtVwCtrHeadsCopy, delay,
					duration, ctrNoHeads);
		else
			ctrNoTails = animateTimeUp(txtVwCtrTails, txtVwCtrTailsCopy, delay,
					duration, ctrNoTails);
	}

	/**
	 * Rebuilds timer2 because a CountDownTimer's interval is fixed when it is constructed; the new
	 * tick uses delayArr for the current tossCtr.
	 */
	private void resetTimer2() {
		timer2 = new CountDownTimer(Long.MAX_VALUE, delayArr[tossCtr / 100]) {

			@Override
			public void onTick(long l) {
				flipCoin(false);
			}

			@Override
			public void onFinish() {

			}
		};
	}

	/**
	 * Cancels both timers and returns every counter, flag and view to the manual-mode start state.
	 * isInit is true only from the Reset view, which must also restore the mode label colours,
	 * while the mode labels set their own colours on touch-down.
	 */
	private void reset(boolean isInit) {
		timer1.cancel();
		timer2.cancel();

		tossCtr = ctrNoToss = ctrNoHeads = ctrNoTails = 0;
		isManMode = true;
		isEven = true;

		layoutCol2.setAlpha(.3f);
		imgVwInc.setEnabled(false);
		imgVwDec.setEnabled(false);
		txtVwModeMan.setEnabled(false);
		txtVwModeAuto.setEnabled(true);
		// 72 dp is the toggle position for manual mode; auto mode moves the toggle to 112 dp.
		imgVwToggle.setX(ResourceUtil.getDpAsPixelX(72));

		if (isInit) {
			txtVwModeMan.setTextColor(Color.parseColor("#39A3FB"));
			txtVwModeAuto.setTextColor(textColor);
		}

		imgVwCoin.setImageBitmap(ResourceUtil
				.getPngBitmap(coinResArr[0]));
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

		// These fields hold only the most recent slide animations, because animateTimeUp
		// overwrites them on every call.
		if (null != slideTimeUp)
			slideTimeUp.cancel();
		if (null != slideTimeUpCopy)
			slideTimeUpCopy.cancel();

	}

	/**
	 * Returns false so the click and long-click listeners still receive the touch; ACTION_DOWN
	 * sets isInc before either fires, and ACTION_UP cancels the repeat that a long press started.
	 */
	class TossCtrTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (v == imgVwDec) {
					isInc = false;
					imgVwDec.setImageBitmap(ResourceUtil
							.getPngBitmap("t2_02_25"));
				} else {
					isInc = true;
					imgVwInc.setImageBitmap(ResourceUtil
							.getPngBitmap("t2_02_23"));
				}
				break;
			case MotionEvent.ACTION_UP:
				if (v == imgVwDec)
					imgVwDec.setImageBitmap(ResourceUtil
							.getPngBitmap("t2_02_24"));
				else
					imgVwInc.setImageBitmap(ResourceUtil
							.getPngBitmap("t2_02_22"));

				timer1.cancel();
				break;
			}
			return false;
		}
	}

	/**
	 * Starts timer1, which calls changeValueTimer every 50 ms until ACTION_UP in
	 * TossCtrTouchListener cancels it.
	 */
	class TossCtrLongClickListener implements OnLongClickListener {
		@Override
		public boolean onLongClick(View v) {
			timer1.start();
			return false;
		}
	}

	class TossCtrClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			changeValueTimer();
		}
	}

	/**
	 * Returns true so these views consume their touches: ACTION_DOWN only gives visual feedback,
	 * and every action runs on ACTION_UP.
	 */
	class ToolsTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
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
					mathUtilObj.setStrokedBackground(txtVwReset, 0, btnColor,
							2, 16);
					break;
				case R.id.imageViewToss:
					imgVwToss.setImageBitmap(ResourceUtil
							.getPngBitmap("t2_02_21"));
					break;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.textViewModeMan:
					reset(false);
					txtVwModeMan.setEnabled(false);
					txtVwModeAuto.setEnabled(true);
					imgVwToggle.setX(ResourceUtil.getDpAsPixelX(72));
					isManMode = true;

					layoutCol2.setAlpha(.3f);
					imgVwInc.setEnabled(false);
					imgVwDec.setEnabled(false);

					break;
				case R.id.textViewModeAuto:
					// After reset(false), tossCtr is 0, so resetTimer2 builds timer2 with a 150 ms
					// interval; Toss stays disabled until changeValueTimer makes tossCtr positive.
					reset(false);
					resetTimer2();

					txtVwModeMan.setEnabled(true);
					txtVwModeAuto.setEnabled(false);
					imgVwToggle.setX(ResourceUtil.getDpAsPixelX(112));
					isManMode = false;

					layoutCol2.setAlpha(1f);
					imgVwInc.setEnabled(true);
					imgVwDec.setEnabled(true);
					imgVwToss.setEnabled(false);

					imgVwToss.setImageBitmap(ResourceUtil
							.getPngBitmap("t2_02_26"));

					break;
				case R.id.textViewReset:
					mathUtilObj.setStrokedBackground(txtVwReset, 0, btnColor,
							1, 16);
					reset(true);
					resetTimer2();
					break;
				case R.id.imageViewToss:
					imgVwToss.setEnabled(false);
					imgVwToss.setImageBitmap(ResourceUtil
							.getPngBitmap("t2_02_26"));

					if (!isManMode) {
						// Automatic
						resetTimer2();
						timer2.start();

						// Sized to roughly the length of the run: the tick in ms times tossCtr,
						// divided by 40 x 12 = 480, plus one, in integer arithmetic. For example,
						// 10 tosses give 150 x 10 / 480 + 1 = 4, and 250 tosses give 100 x 250 /
						// 480 + 1 = 53.
						frameAnimation = createAnimationDrawable(delayArr[tossCtr / 100]
								* tossCtr / (FLIP_DURATION * (coinResArr.length - 1)) + 1);
						imgVwCoin.setImageDrawable(frameAnimation);
						frameAnimation.start();

						imgVwToss.setEnabled(false);
						imgVwToss.setImageBitmap(ResourceUtil
								.getPngBitmap("t2_02_26"));

						imgVwInc.setEnabled(false);
						imgVwDec.setEnabled(false);

					} else
						flipCoin(true);

				case R.id.imageViewToggle:
					break;
				}
			}
			return true;
		}
	}

	/**
	 * Stops the looping launch animation and both timers, which would otherwise go on ticking
	 * after the view leaves the window.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		launchFrameAnim.stop();
		timer1.cancel();
		timer2.cancel();
	}

	/**
	 * Long.MAX_VALUE as the total time makes the timer run until it is cancelled.
	 */
	public CountDownTimer timer1 = new CountDownTimer(Long.MAX_VALUE, UPDATE_DELAY) {
		@Override
		public void onTick(long l) {
			changeValueTimer();
		}

		@Override
		public void onFinish() {

		}
	};

	/**
	 * Field initialisers run in order, so delayArr already exists here and tossCtr is still 0,
	 * which gives a 150 ms tick; resetTimer2 later replaces this instance.
	 */
	public CountDownTimer timer2 = new CountDownTimer(Long.MAX_VALUE,
			delayArr[tossCtr / 100]) {

		@Override
		public void onTick(long l) {
			flipCoin(false);
		}

		@Override
		public void onFinish() {

		}
	};
}
