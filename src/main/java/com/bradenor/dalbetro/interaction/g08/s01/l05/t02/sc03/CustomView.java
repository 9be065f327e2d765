/*
 * Runs an interactive coin-toss screen: the constructor inflates the layout, binds views and coin
 * bitmaps, then plays an intro animation chained to three audio clips. In manual mode each press
 * of the toss button builds a one-shot frame animation of three or four flips, and when it ends
 * the toss count and either the heads or the tails count slide up by one. In automatic mode the
 * plus and minus buttons set a target of 0 to 999 tosses, and a repeating timer calls flipCoin
 * until the toss count reaches the number shown in the edit text. The counters, tossCtr, isEven
 * and the two timers are state shared by every listener, and reset and the mode switches put them
 * back to manual defaults.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l05.t02.sc03;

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
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.AnimResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.MathsResourceUtil;

/**
 * All screen state lives in public fields that the nested listener classes and timer callbacks
 * read and write directly.
 */
public class CustomView extends DisposableRelativeLayout
{

	public RelativeLayout					rootContainer;
	// customisable parameters, default values
	public final int						UPDATE_DELAY		= 50;
	/**
	 * Milliseconds each coin frame is shown, so one full 13-frame cycle takes 520 ms; flipCoin
	 * uses this to time the counter slides.
	 */
	public final int						FLIP_DURATION		= 40;

	// code util class objects, local vars. and utility vars.
	public Context							ctx;
	public AnimationDrawable				frameAnimation;
	public TranslateAnimation				slideTimeUp, slideTimeUpCopy;

	/**
	 * isEven records whether the last built flip animation ended on frame 0 or on the middle
	 * frame; it starts false.
	 */
	public boolean							isManMode, isInc, isEven;
	/**
	 * tossCtr is the automatic target set with the plus and minus buttons; the ctrNo fields are
	 * the shown toss, heads and tails counts and also index timerTxtArray.
	 */
	public int								ctrNoToss, ctrNoHeads, ctrNoTails, btnColor, tossCtr, textColor;

	public String							mPlayer1, mPlayer2, mPlayer3;

	/**
	 * Thirteen frame names whose first and last entries match, so one full pass ends on the face
	 * it began on; the middle entry, index 6, is where an odd toss stops.
	 */
	public String[]							timerTxtArray, coinResArr	= { "t2_02_07", "t2_02_08",
			"t2_02_09",
			"t2_02_10", "t2_02_11", "t2_02_12", "t2_02_13", "t2_02_14", "t2_02_15", "t2_02_16",
			"t2_02_17", "t2_02_18", "t2_02_07" };
	/**
	 * Tick interval in ms for the automatic run, picked by tossCtr / 100 so larger targets tick
	 * faster; for example 250 tosses picks index 2, which is 100 ms.
	 */
	public int[]							delayArr			= { 150, 120, 100, 80, 80, 80, 80, 80,
			80, 80 };
	/**
	 * Decoded once in declareParams, index for index with coinResArr, so every frame builder
	 * reuses the same bitmaps.
	 */
	public Bitmap[]							coinImgBitmapArr;

	public MathsResourceUtil				mathUtilObj;
	// context views
	public AnimationDrawable				launchFrameAnim;
	public CanvasResourceUtil				canvasObj;
	public ImageView						imgVwDec, imgVwInc, imgVwCoin, imgVwToss, imgVwCoin1,
			imgVwCoin2, imgVwCoin3, imgVwToggle;
	public TextView							txtVwModeAuto, txtVwModeMan, txtVwReset, txtVwCtrHeads,
			txtVwCtrTails, txtVwCtrToss,
			txtVwCtrTailsCopy, txtVwCtrHeadsCopy, txtVwCtrTossCopy;
	public LinearLayout						layoutCol2;
	public EditText							edtTxtToss;

	// for incrementing/decrementing toss counter and continuous toss animation
	public CountDownTimer					timer1, timer2;
	{
		// Repeats changeValueTimer every 50 ms while a plus or minus button is held; with
		// Long.MAX_VALUE as its length it stops only when cancelled.
		timer1 = new CountDownTimer(Long.MAX_VALUE, UPDATE_DELAY)
		{

			public void onTick(long millisUntilFinished)
			{
				changeValueTimer();
			}

			public void onFinish()
			{}
		};
	}

	{
		// Instance initialisers run before the constructor body, while tossCtr is still 0, so this
		// first interval is 150 ms; resetTimer2 builds a new timer because a CountDownTimer's
		// interval is fixed at construction.
		timer2 = new CountDownTimer(Long.MAX_VALUE, delayArr[tossCtr / 100])
		{

			public void onTick(long millisUntilFinished)
			{
				flipCoin(false);
			}

			public void onFinish()
			{}
		};
	}

	/** initialises with base param...always use the initialised custom view object. */
	public CustomView(Context baseCtx)
	{
		super(baseCtx);
		rootContainer = (RelativeLayout) ((LayoutInflater) baseCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.cbse_g08_s01_l05_t02_sc03, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();
		this.ctx = baseCtx;
		// declareParams must run before animateScreen, which uses the coin views and bitmaps it
		// fills in.
		declareParams();
		animateScreen();
		disposeMediaPlayer();

	}

	private void animateScreen()
	{
		AnimResourceUtil.transFadeView(findViewById(R.id.textViewHeader), 0f, 1f, 0, -40,
				0, 0, 300, 500, false);
		AnimResourceUtil.fadeView(findViewById(R.id.launchCoinLayout), 0, 1, 500, 4500);
		AnimResourceUtil.fadeView(findViewById(R.id.imageViewArrow), 0, 1, 500, 6000);
		AnimResourceUtil.fadeView(imgVwCoin2, 0, 1, 500, 8000);
		AnimResourceUtil.fadeView(imgVwCoin3, 0, 1, 500, 9000);

		launchFrameAnim = createLaunchAnimationDrawable();
		imgVwCoin1.setImageDrawable(launchFrameAnim);
		launchFrameAnim.start();
		playAudio();
	}

	/**
	 * Rolls a counter up by one like an odometer: the copy shows the current value and slides up
	 * out of sight while the main view shows the next value and slides in from 1.5 × 96 dp below.
	 * Here dur is the start delay and offset the length of both slides. Returns the new value,
	 * which must stay at most 999 because timerTxtArray holds only 0 to 999.
	 */
	private int animateTimeUp(final TextView txtVw1, TextView txtVw2, int dur, int offset,
			int currIndex)
	{
		int moveDp = ResourceUtil.getDpAsPixelX(96);
		txtVw2.setText(timerTxtArray[currIndex]);
		currIndex += 1;
		txtVw1.setText(timerTxtArray[currIndex]);
		slideTimeUp = new TranslateAnimation(0, 0, moveDp + moveDp / 2, 0);
		slideTimeUp.setStartOffset(dur);
		slideTimeUp.setDuration(offset);
		txtVw1.startAnimation(slideTimeUp);

		slideTimeUpCopy = new TranslateAnimation(0, 0, 0, (-moveDp / 2) - moveDp);
		slideTimeUpCopy.setDuration(offset);
		slideTimeUpCopy.setStartOffset(dur);
		slideTimeUpCopy.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{}

			@Override
			public void onAnimationRepeat(Animation animation)
			{}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Runs when the outgoing copy finishes. In manual mode tossCtr is 0, so the check
				// below passes after every toss and the flip animation is stopped on its final
				// face.
				imgVwToss.setEnabled(true);
				imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_20"));

				if (ctrNoToss >= tossCtr)
				{
					frameAnimation.stop();
					// An odd toss shows coinResArr[6], the same frame createAnimationDrawable ends
					// on for an odd count.
					imgVwCoin.setImageBitmap(ResourceUtil.getPngBitmap(isEven ? "t2_02_07"
							: coinResArr[coinResArr.length / 2]));
				}
			}
		});
		txtVw2.startAnimation(slideTimeUpCopy);
		return currIndex;

	}

	private void changeValueTimer()
	{
		// upper limit keeps tossCtr / 100 inside delayArr and the count inside timerTxtArray
		if (isInc && tossCtr < 999)
			tossCtr++;
		else if (!isInc && tossCtr > 0)
			tossCtr--;
		// Clicks and timer1 ticks both land here, and flipCoin later reads this text as the
		// automatic target.
		edtTxtToss.setText(String.valueOf(tossCtr));
		if (tossCtr > 0)
		{
			imgVwToss.setEnabled(true);
			imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_20"));
		}
	}

	/**
	 * Builds a one-shot flip sequence that starts from the face the coin was left on. If the last
	 * sequence ended on the middle frame, frames 7 to 12 come first to bring it back to frame 0.
	 * An odd count is lowered by one and finished with frames 0 to 6; for example 3 gives two full
	 * cycles plus seven frames. isEven is updated in between, so the next call knows where this
	 * one stopped.
	 */
	private AnimationDrawable createAnimationDrawable(int noToss)
	{
		AnimationDrawable anim = new AnimationDrawable();
		if (!isEven)
		{
			for (int i = (coinResArr.length / 2) + 1; i < coinResArr.length; i++)
			{
				anim.addFrame(new BitmapDrawable(getResources(), coinImgBitmapArr[i]), FLIP_DURATION);
			}
		}
		isEven = noToss % 2 == 0 ? true : false;
		noToss = isEven ? noToss : noToss - 1;
		for (int i = 0; i < noToss; i++)
		{
			for (int j = 0; j < coinResArr.length; j++)
			{
				anim.addFrame(new BitmapDrawable(getResources(), coinImgBitmapArr[j]),
						FLIP_DURATION);
			}
		}
		if (!isEven)
		{
			for (int i = 0; i < (coinResArr.length / 2) + 1; i++)
			{
				anim.addFrame(new BitmapDrawable(getResources(), coinImgBitmapArr[i]), FLIP_DURATION);
			}
		}
		anim.setOneShot(true);
		return anim;
	}

	/**
	 * Looping single cycle for the launch coin, shown during the intro until the second audio
	 * callback stops it.
	 */
	private AnimationDrawable createLaunchAnimationDrawable()
	{
		AnimationDrawable anim = new AnimationDrawable();
		for (int i = 0; i < coinResArr.length; i++)
		{
			anim.addFrame(new BitmapDrawable(getResources(), coinImgBitmapArr[i]), FLIP_DURATION);
		}
		anim.setOneShot(false);
		return anim;
	}

	/**
	 * Binds views, decodes the coin bitmaps, wires listeners and sets manual-mode defaults: plus,
	 * minus and the edit text start disabled, and the automatic column is dimmed to 0.3 alpha.
	 */
	private void declareParams()
	{
		canvasObj = CanvasResourceUtil.getInstance(ctx);
		mathUtilObj = MathsResourceUtil.getInstance();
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
		{
			coinImgBitmapArr[i] = ResourceUtil.getPngBitmap(coinResArr[i]);
		}

		// The touch listener returns false, so the click and long-click handlers still fire after
		// it has set the direction.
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
		mathUtilObj.fillRoundRectStroked(txtVwReset, 0, btnColor, 1, 16);
		txtVwReset.setTextColor(btnColor);
		// Labels for every count from 0 to 999, indexed by the counters in animateTimeUp.
		timerTxtArray = new String[1000];
		for (int i = 0; i < timerTxtArray.length; i++)
			timerTxtArray[i] = String.valueOf(i);
		tossCtr = 0;
		ctrNoToss = 0;
		ctrNoHeads = 0;
		ctrNoTails = 0;
		isManMode = true;

		layoutCol2.setAlpha(0.3f);

		imgVwInc.setEnabled(false);
		imgVwDec.setEnabled(false);
		edtTxtToss.setBackgroundColor(Color.TRANSPARENT);
		edtTxtToss.setText(String.valueOf(tossCtr));
		edtTxtToss.setEnabled(false);
		txtVwModeMan.setEnabled(false);
		mPlayer1 = "cbse_g08_s01_l05_t02_sc02_01";
		mPlayer2 = "cbse_g08_s01_l05_t02_sc02_02";
		mPlayer3 = "cbse_g08_s01_l05_t02_sc02_03";
	}

	/**
	 * Only registers a screen-destroy callback that calls disposeAll and releases the shared media
	 * player.
	 */
	private void disposeMediaPlayer()
	{
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{

			@Override
			public void onScreenDestroy()
			{
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}

	/**
	 * noToss is 3 or 4 at random; even counts as heads and odd as tails. In manual mode the slides
	 * start at noToss × 520 − 500 ms and last 500 ms, ending with the last frame; 4 flips start
	 * them at 1580 ms. In automatic mode no animation is built here: each tick adds one toss, both
	 * slides start at once and last one tick, and timer2 stops once the count reaches the
	 * edit-text target.
	 */
	private void flipCoin(boolean isMan)
	{
		int noToss = (int) (2 * Math.random()) + 3;
		if (isMan)
		{
			frameAnimation = createAnimationDrawable(noToss);
			imgVwCoin.setImageDrawable(frameAnimation);
			frameAnimation.start();
		}
		else if (ctrNoToss >= ViewHelper.parseEditTextInt(edtTxtToss))
		{
			timer2.cancel();
			return;
		}
		int dur = isMan ? 500 : delayArr[tossCtr / 100];
		int offset = isMan ? noToss * (coinResArr.length) * FLIP_DURATION : dur;
		int defDur = offset - dur;
		ctrNoToss = animateTimeUp(txtVwCtrToss, txtVwCtrTossCopy, defDur, dur, ctrNoToss);
		if ((noToss % 2) == 0)
		{
			ctrNoHeads = animateTimeUp(txtVwCtrHeads, txtVwCtrHeadsCopy, defDur, dur, ctrNoHeads);
		}
		else
		{
			ctrNoTails = animateTimeUp(txtVwCtrTails, txtVwCtrTailsCopy, defDur, dur, ctrNoTails);
		}
	}

	private void playAudio()
	{
		// Declared first and final because the first callback passes it to the second playAudio
		// call.
		final MediaPlayer.OnCompletionListener audioFinish2 = new MediaPlayer.OnCompletionListener()
		{

			@Override
			public void onCompletion(MediaPlayer arg0)
			{
				ResourceUtil.releaseMediaPlayer();
				ResourceUtil.playAudio(mPlayer3);
				launchFrameAnim.stop();
			}
		};

		// When the first clip ends, layer 1 fades out, layer 2, the panels, coin and toss button
		// appear, and the second clip starts.
		MediaPlayer.OnCompletionListener audioFinish1 = new MediaPlayer.OnCompletionListener()
		{

			@Override
			public void onCompletion(MediaPlayer arg0)
			{
				ResourceUtil.releaseMediaPlayer();
				AnimResourceUtil.fadeView(findViewById(R.id.layoutLayer1), 1, 0, 500, 500);
				AnimResourceUtil.fadeView(findViewById(R.id.layoutLayer2), 0, 1, 500, 800);
				AnimResourceUtil.transFadeView(findViewById(R.id.topPanel), 0f, 1f, 0,
						-116, 0, 0, 400, 1500, false);
				AnimResourceUtil.fadeView(findViewById(R.id.coinLayout), 0, 1, 500, 2000);
				AnimResourceUtil.transFadeView(findViewById(R.id.bottomPanel), 0f, 1f, 0,
						146, 0, 0, 400, 2500, false);
				AnimResourceUtil.fadeView(imgVwToss, 0, 1, 500, 3000);
				ResourceUtil.playAudio(mPlayer2, audioFinish2);
			}
		};
		ResourceUtil.playAudio(mPlayer1, audioFinish1);
	}

	/**
	 * Returns to manual mode with every count at 0, timers and slide animations cancelled and the
	 * copy labels hidden. Mode colours are set only when isReset is true, because the mode labels
	 * already recolour themselves on ACTION_DOWN.
	 */
	private void reset(boolean isReset)
	{
		timer1.cancel();
		timer2.cancel();
		ctrNoToss = 0;
		ctrNoHeads = 0;
		ctrNoTails = 0;
		tossCtr = 0;
		isManMode = true;
		layoutCol2.setAlpha(0.3f);
		imgVwInc.setEnabled(false);
		imgVwDec.setEnabled(false);
		txtVwModeMan.setEnabled(false);
		txtVwModeAuto.setEnabled(true);
		imgVwToggle.setX(ResourceUtil.getDpAsPixelX(72));
		if (isReset)
		{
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

		if (slideTimeUp != null)
			slideTimeUp.cancel();
		if (slideTimeUpCopy != null)
			slideTimeUpCopy.cancel();
	}

	/**
	 * One tap changes the target by one in the direction set on ACTION_DOWN.
	 */
	class TossCtrClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			changeValueTimer();
		}
	}

	class TossCtrLongClickListener implements View.OnLongClickListener
	{

		@Override
		public boolean onLongClick(View v)
		{
			// Returning false leaves the long press unconsumed, so a click also fires on release.
			timer1.start();
			return false;
		}
	}

	/**
	 * Sets isInc on ACTION_DOWN so the click or timer that follows goes the right way, and cancels
	 * timer1 on ACTION_UP to end a hold.
	 */
	class TossCtrTouchListener implements View.OnTouchListener
	{

		@Override
		public boolean onTouch(View v, MotionEvent e)
		{
			if (e.getAction() == MotionEvent.ACTION_DOWN)
			{
				if (v == imgVwDec)
				{
					isInc = false;
					imgVwDec.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_25"));
				}
				else
				{
					isInc = true;
					imgVwInc.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_23"));
				}
			}
			else if (e.getAction() == MotionEvent.ACTION_UP)
			{
				if (v == imgVwDec)
					imgVwDec.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_24"));
				else
					imgVwInc.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_22"));
				timer1.cancel();
			}
			return false;
		}
	}

	/**
	 * ACTION_DOWN only restyles the pressed control and ACTION_UP acts; returning true means these
	 * views get no click handling.
	 */
	class ToolsTouchListener implements View.OnTouchListener
	{

		@Override
		public boolean onTouch(View v, MotionEvent e)
		{
			// Rebuilt for every event, so on ACTION_UP it is always this default name even after
			// the toss case changed it on ACTION_DOWN.
			String pressedStr = "t2_02_26";
			if (e.getAction() == MotionEvent.ACTION_DOWN)
			{
				switch (v.getId())
				{
					case R.id.textViewModeMan:
						txtVwModeMan.setTextColor(Color.parseColor("#39A3FB"));
						txtVwModeAuto.setTextColor(textColor);
						break;
					case R.id.textViewModeAuto:
						txtVwModeAuto.setTextColor(Color.parseColor("#39A3FB"));
						txtVwModeMan.setTextColor(textColor);
						break;
					case R.id.textViewReset:
						mathUtilObj.fillRoundRectStroked(txtVwReset, 0, btnColor, 2, 16);
						break;
					case R.id.imageViewToss:
						pressedStr = "t2_02_21";
						imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap(pressedStr));
						break;
					default:
						break;
				}
			}
			else if (e.getAction() == MotionEvent.ACTION_UP)
			{
				switch (v.getId())
				{
					case R.id.textViewModeMan:
						reset(false);
						txtVwModeMan.setEnabled(false);
						txtVwModeAuto.setEnabled(true);
						imgVwToggle.setX(ResourceUtil.getDpAsPixelX(72));
						isManMode = true;
						layoutCol2.setAlpha(0.3f);
						imgVwInc.setEnabled(false);
						imgVwDec.setEnabled(false);
						break;
					case R.id.textViewModeAuto:
						reset(false);
						// Called after reset has zeroed tossCtr, so timer2 is rebuilt with the 150
						// ms interval.
						resetTimer2();
						txtVwModeMan.setEnabled(true);
						txtVwModeAuto.setEnabled(false);
						imgVwToggle.setX(ResourceUtil.getDpAsPixelX(112));
						isManMode = false;
						layoutCol2.setAlpha(1f);
						imgVwInc.setEnabled(true);
						imgVwDec.setEnabled(true);
						imgVwToss.setEnabled(false);
						imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap(pressedStr));
						break;
					case R.id.textViewReset:
						mathUtilObj.fillRoundRectStroked(txtVwReset, 0, btnColor, 1, 16);
						reset(true);
						resetTimer2();
						break;
					case R.id.imageViewToss:
						// Toss stays disabled until the slide-end callback re-enables it, so a
						// second press cannot start another flip mid-animation.
						imgVwToss.setEnabled(false);
						imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap(pressedStr));
						if (isManMode)
						{
							flipCoin(true);
						}
						else
						{
							timer2.cancel();
							resetTimer2();
							// Cancelled and rebuilt first so the interval matches the current
							// tossCtr.
							timer2.start();
							// enough coin flips to cover the whole automatic toss run
							frameAnimation = createAnimationDrawable(2 * ((delayArr[tossCtr / 100] * tossCtr)
									/ ((coinResArr.length - 1) * 40) + 1));
							// The count built above is always even, so the run ends on frame 0;
							// for example 50 tosses at 150 ms give 2 × (7500 / 480 + 1) = 32
							// flips.
							imgVwCoin.setImageDrawable(frameAnimation);
							frameAnimation.start();
							imgVwToss.setEnabled(false);
							imgVwToss.setImageBitmap(ResourceUtil.getPngBitmap("t2_02_26"));
							imgVwInc.setEnabled(false);
							imgVwDec.setEnabled(false);
						}
						break;
					default:
						break;
				}
			}
			return true;
		}
	}

	/**
	 * Every caller cancels timer2, directly or through reset, before this replaces it.
	 */
	private void resetTimer2()
	{
		timer2 = new CountDownTimer(Long.MAX_VALUE, delayArr[tossCtr / 100])
		{

			public void onTick(long millisUntilFinished)
			{
				flipCoin(false);
			}

			public void onFinish()
			{}
		};
	}

	/**
	 * Stops the looping launch coin and both timers so no ticks reach the views after the screen
	 * leaves the window.
	 */
	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		launchFrameAnim.stop();
		timer1.cancel();
		timer2.cancel();
	}
}
