/*
 * Runs an interactive rope-strength screen in which weights are dragged onto a nylon and a steel
 * balance. The constructor inflates the layout, decodes and assigns every image, wires the touch,
 * drag and click listeners, and starts a timed reveal sequence through thirdAnimation. Touches on
 * a weight record which side it belongs to in referenceNum and the side flags, then hand the
 * gesture to DragWeight. A drop on a balance bumps that side's count, reveals a hanging weight,
 * rolls the reading label up one step and, at fixed counts, stretches or cuts the rope and starts
 * narration. The narration callbacks toggle touchFlag, which blocks all dragging while audio is
 * playing.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t01.sc08;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as its own touch listener for the draggable weights and its own drag listener for both
 * balances; the animation callbacks are empty.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnDragListener, View.OnTouchListener, Animation.AnimationListener {

	public Context context;
	public TranslateAnimation slideTimeUp, slideTimeUpCopy;
	public LayoutInflater mInflater;
	public Animation slidedown1;
	public Handler handler = new Handler();
	public RopeAnimation rope;
	public Runnable audioThread = null;
	public TextView nylonA, steelB, rayon, nylon, polyster, acrylic, text;
	public ViewAnimation viewAnimation;
	public DragWeight drag;
	public RelativeLayout rootContainer, nylonReadingLayout, steelReadingLayout,
			nylonBalanceLayout, steelBalanceLayout, secondView3, thirdView3;
	public TextView nylonReading, nylonReading1, steelReading, steelReading1,
			toughText;
	public ImageView indicator1, indicator2, indicator3, indicator4;
	/**
	 * These hold the self-reposting fade-in tasks built by nylonweight and steelweight; each is a
	 * field so that its own run method can post the same object again.
	 */
	public Thread d = null, d1 = null;
	/**
	 * Index into timerTxtArray and timerTxtArray1 of the reading currently shown; each starts at 0
	 * and moves up by one per committed drop.
	 */
	public int ctrTimer1, ctrTimer2;
	/**
	 * onDrag clears both flags on every drop and addWeight sets one just before animating, so
	 * animateUpTxtVw stores the advanced index only for the side that was hit.
	 */
	public boolean timerClick1, timerClick2;
	public RelativeLayout nylonLayout, steelLayout;
	public Drawable back3, back1, back2, climb, nylonImg, steelImg, NyRope,
			stRope, nyBalance, stBalance, nyBrRope, stBrRope, nyInsideRope,
			stInsideRope, nyBroken, stBroken, weight, nyBalanceBroken,
			stBalanceBroken;
	public ImageView nylonBalanceRope, steelBalanceRope, nyBrokenRope,
			stBrokenRope, nylonInsideRope, steelInsideRope, nylonBroken,
			steelBroken, nyWeight1, nyWeight2, nyWeight3, nyWeight4, nyWeight5,
			nyWeight6, nylonWeight1, nylonWeight2, nylonWeight3, nylonWeight4,
			nylonWeight5, nylonWeight6, stWeight1, stWeight3, stWeight4,
			steelWeight2, steelWeight3, steelWeight4, steelWeight5,
			steelWeight6, steelWeight7, background3, background2, nylonRopes,
			steelRope, nylonRopeGlow, steelRopeGlow, nylonBalance,
			steelBalance;
	public Bitmap glowNylon, glowSteel;

	public TranslateAnimation transUp, transLeft;
	public int index = 1;
	/**
	 * audioFlag counts rope breaks; after both ropes are cut it is 2, which playAudio's completion
	 * handler turns into one extra narration.
	 */
	public int touch = 0, audioFlag = 0;
	/**
	 * val1 and val steer the nylon and steel fade-in chains; index2 is only reset and logged.
	 */
	public int index2 = 1, val = 1, val1 = 1;
	/**
	 * dragValue and dragValue1 count weights accepted by the nylon and steel balance; referenceNum
	 * names the last touched weight, 1 to 6 for nylon and 8 to 10 for steel, and onDrag branches
	 * on it.
	 */
	public int dragValue = 0, dragValue1 = 0, referenceNum = 0;
	public int sum = 0;
	/**
	 * True from the moment narration is prepared until it completes; onTouch ignores every touch
	 * while it is set.
	 */
	public boolean touchFlag = false;

	/**
	 * Nylon reading for each drop count from 0 to 6, rising by 2000 per step; the steel array
	 * below covers counts 0 to 4.
	 */
	public String[] timerTxtArray = { "00000", "02000", "04000", "06000",
			"08000", "10000", "12000" };
	public String[] timerTxtArray1 = { "00000", "02000", "04000", "06000",
			"08000" };
	/**
	 * Static, so every instance shares one click pool and sound id, and each construction reloads
	 * them.
	 */
	public static int volume_level,soundId;
	public static SoundPool soundPoolClick;

	/**
	 * Mark which balance the weight being dragged belongs to; a drop is counted only when the flag
	 * matches the target balance.
	 */
	public boolean nylonFlag = false, steelFlag = false;
	/**
	 * Set to true whenever a narration clip finishes.
	 */
	public boolean ActiveState;
	/**
	 * Order matters here: views must be found before images are assigned and listeners set, and
	 * the click sound is loaded before any drop can call createClickSound.
	 */
	public CustomView(Context context) {

		super(context);
		this.context = context;

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent and then added, so the layout becomes the single child of this
		// view.
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g08_s02_l03_t01_sc08, null);
		this.addView(rootContainer);
		// Intro narration starts at once; its prepared callback sets touchFlag, so the weights
		// stay locked until it ends.
		playAudio("cbse_g08_s02_l03_t01_f08");

		context.getResources().getDisplayMetrics();

		ctrTimer1 = 0;
		ctrTimer2 = 0;

		loadClickSound();

		rope = new RopeAnimation();
		viewAnimation = new ViewAnimation();
		
		
		drag = new DragWeight();


		

		nylonA = (TextView) rootContainer.findViewById(R.id.nylonA);
		steelB = (TextView) rootContainer.findViewById(R.id.steelB);
		rayon = (TextView) rootContainer.findViewById(R.id.rayon);
		nylon = (TextView) rootContainer.findViewById(R.id.nylon);
		polyster = (TextView) rootContainer.findViewById(R.id.polyster);
		acrylic = (TextView) rootContainer.findViewById(R.id.acrylic);

		indicator1 = (ImageView) rootContainer.findViewById(R.id.indicator1);
		indicator2 = (ImageView) rootContainer.findViewById(R.id.indicator2);
		indicator3 = (ImageView) rootContainer.findViewById(R.id.indicator3);
		indicator4 = (ImageView) rootContainer.findViewById(R.id.indicator4);

		nylonReadingLayout = (RelativeLayout) rootContainer.findViewById(R.id.nylonReaderLayout);
		steelReadingLayout = (RelativeLayout) rootContainer.findViewById(R.id.steelReaderLayout);
		nylonBalanceLayout = (RelativeLayout) rootContainer.findViewById(R.id.nylonBalanceLayout);
		steelBalanceLayout = (RelativeLayout) rootContainer.findViewById(R.id.steelBalanceLayout);
		secondView3 = (RelativeLayout) rootContainer.findViewById(R.id.secondView3);
		thirdView3 = (RelativeLayout) rootContainer.findViewById(R.id.thirdView3);
		toughText = (TextView) rootContainer.findViewById(R.id.toughText);
		nylonReading = (TextView) rootContainer.findViewById(R.id.nylonReading);
		nylonReading1 = (TextView) rootContainer.findViewById(R.id.nylonReading1);
		// The copy readings start hidden; animateTimeUp gives them the old value and slides them
		// out above the line.
		nylonReading1.setVisibility(View.INVISIBLE);
		steelReading = (TextView) rootContainer.findViewById(R.id.steelReading);
		steelReading1 = (TextView) rootContainer.findViewById(R.id.steelReading1);
		steelReading1.setVisibility(View.INVISIBLE);
		nylonLayout = (RelativeLayout) rootContainer.findViewById(R.id.nylonLayout);
		steelLayout = (RelativeLayout) rootContainer.findViewById(R.id.steelLayout);
		System.gc();

		nylonBalanceRope = (ImageView) rootContainer.findViewById(R.id.nylonBalanceRope);
		steelBalanceRope = (ImageView) rootContainer.findViewById(R.id.steelBalanceRope);
		nyBrokenRope = (ImageView) rootContainer.findViewById(R.id.nylonBrokenRope);
		stBrokenRope = (ImageView) rootContainer.findViewById(R.id.steelBrokenRope);
		nylonInsideRope = (ImageView) rootContainer.findViewById(R.id.nylonBalanceRope);
		steelInsideRope = (ImageView) rootContainer.findViewById(R.id.steelBalanceRope);
		nylonBroken = (ImageView) rootContainer.findViewById(R.id.nylonBroken);
		steelBroken = (ImageView) rootContainer.findViewById(R.id.steelBroken);
		nyWeight1 = (ImageView) rootContainer.findViewById(R.id.nylonweight1);
		nyWeight2 = (ImageView) rootContainer.findViewById(R.id.nylonweight2);
		nyWeight3 = (ImageView) rootContainer.findViewById(R.id.nylonweight3);
		nyWeight4 = (ImageView) rootContainer.findViewById(R.id.nylonweight4);
		nyWeight5 = (ImageView) rootContainer.findViewById(R.id.nylonweight5);
		nyWeight6 = (ImageView) rootContainer.findViewById(R.id.nylonweight6);
		nylonWeight1 = (ImageView) rootContainer.findViewById(R.id.nyweight1);
		nylonWeight2 = (ImageView) rootContainer.findViewById(R.id.nyweight2);
		nylonWeight3 = (ImageView) rootContainer.findViewById(R.id.nyweight3);
		nylonWeight4 = (ImageView) rootContainer.findViewById(R.id.nyweight4);
		nylonWeight5 = (ImageView) rootContainer.findViewById(R.id.nyweight5);
		nylonWeight6 = (ImageView) rootContainer.findViewById(R.id.nyweight6);
		stWeight1 = (ImageView) rootContainer.findViewById(R.id.steelweight1);
		stWeight3 = (ImageView) rootContainer.findViewById(R.id.steelweight3);
		stWeight4 = (ImageView) rootContainer.findViewById(R.id.steelweight4);
		steelWeight2 = (ImageView) rootContainer.findViewById(R.id.stweight2);
		steelWeight3 = (ImageView) rootContainer.findViewById(R.id.stweight3);
		steelWeight4 = (ImageView) rootContainer.findViewById(R.id.stweight4);
		steelWeight5 = (ImageView) rootContainer.findViewById(R.id.stweight5);
		steelWeight6 = (ImageView) rootContainer.findViewById(R.id.stweight6);
		steelWeight7 = (ImageView) rootContainer.findViewById(R.id.stweight7);

		background3 = (ImageView) rootContainer.findViewById(R.id.backImg3);
		background2 = (ImageView) rootContainer.findViewById(R.id.backImg2);
		nylonRopes = (ImageView) rootContainer.findViewById(R.id.nylonRope);
		steelRope = (ImageView) rootContainer.findViewById(R.id.steelRope);
		nylonRopeGlow = (ImageView) rootContainer.findViewById(R.id.nylonRopeglow);
		steelRopeGlow = (ImageView) rootContainer.findViewById(R.id.steelRopeglow);
		nylonBalance = (ImageView) rootContainer.findViewById(R.id.nylonBalance);
		steelBalance = (ImageView) rootContainer.findViewById(R.id.steelBalance);

		// Each image is decoded once and kept in a field; the single weight drawable below backs
		// every weight view.
		back1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_01"));
		back2 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_03"));
		climb = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_02"));
		nylonImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_04"));
		steelImg = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_17"));
		NyRope = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_25"));
		stRope = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_24"));
		nyBalance = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_30"));
		stBalance = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_31"));
		nyBrRope = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_26"));
		stBrRope = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_27"));
		nyInsideRope = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_19"));
		stInsideRope = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_21"));
		nyBroken = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_28"));
		stBroken = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_29"));
		weight = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_09"));
		nyBalanceBroken = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t1_03_20"));
		stBalanceBroken = new BitmapDrawable( getResources(), ResourceUtil.getPngBitmap("t1_03_08"));
		ResourceUtil.getPngBitmap("t1_03_25");

		nylonRopeGlow.setImageBitmap(glowNylon);
		steelRopeGlow.setImageBitmap(glowSteel);

		ResourceUtil.setBackgroundCompat(background2, back2);
		ResourceUtil.setBackgroundCompat(background3, back2);

		ResourceUtil.setBackgroundCompat(nylonReadingLayout, nylonImg);
		ResourceUtil.setBackgroundCompat(steelReadingLayout, steelImg);
		ResourceUtil.setBackgroundCompat(nylonRopes, NyRope);
		ResourceUtil.setBackgroundCompat(steelRope, stRope);
		ResourceUtil.setBackgroundCompat(nylonBalance, nyBalance);
		ResourceUtil.setBackgroundCompat(steelBalance, stBalance);

		ResourceUtil.setBackgroundCompat(nylonBalanceRope, nyInsideRope);
		ResourceUtil.setBackgroundCompat(steelBalanceRope, stInsideRope);
		ResourceUtil.setBackgroundCompat(nyBrokenRope, nyBrRope);

		ResourceUtil.setBackgroundCompat(stBrokenRope, stBrRope);
		ResourceUtil.setBackgroundCompat(nylonInsideRope, nyInsideRope);
		ResourceUtil.setBackgroundCompat(steelInsideRope, stInsideRope);

		ResourceUtil.setBackgroundCompat(nylonWeight1, weight);
		ResourceUtil.setBackgroundCompat(nylonWeight2, weight);
		ResourceUtil.setBackgroundCompat(nylonWeight3, weight);
		ResourceUtil.setBackgroundCompat(nylonWeight4, weight);
		ResourceUtil.setBackgroundCompat(nylonWeight5, weight);
		ResourceUtil.setBackgroundCompat(nylonWeight6, weight);
		ResourceUtil.setBackgroundCompat(nyWeight1, weight);
		ResourceUtil.setBackgroundCompat(nyWeight2, weight);
		ResourceUtil.setBackgroundCompat(nyWeight3, weight);
		ResourceUtil.setBackgroundCompat(nyWeight4, weight);
		ResourceUtil.setBackgroundCompat(nyWeight5, weight);
		ResourceUtil.setBackgroundCompat(nyWeight6, weight);
		ResourceUtil.setBackgroundCompat(steelWeight2, weight);
		ResourceUtil.setBackgroundCompat(steelWeight3, weight);
		ResourceUtil.setBackgroundCompat(steelWeight4, weight);
		ResourceUtil.setBackgroundCompat(steelWeight5, weight);
		ResourceUtil.setBackgroundCompat(steelWeight6, weight);
		ResourceUtil.setBackgroundCompat(steelWeight7, weight);
		ResourceUtil.setBackgroundCompat(stWeight1, weight);
		ResourceUtil.setBackgroundCompat(stWeight3, weight);
		ResourceUtil.setBackgroundCompat(stWeight4, weight);
		ResourceUtil.setBackgroundCompat(nylonBroken, nyBroken);
		ResourceUtil.setBackgroundCompat(steelBroken, stBroken);

		// Option labels get their own images, created inline because they are not reused.
		ResourceUtil.setBackgroundCompat(rayon, new BitmapDrawable( getResources(), ResourceUtil.getPngBitmap("t1_02_04")));
		ResourceUtil.setBackgroundCompat(nylon, new BitmapDrawable( getResources(), ResourceUtil.getPngBitmap("t1_02_03")));
		ResourceUtil.setBackgroundCompat(polyster, new BitmapDrawable( getResources(), ResourceUtil.getPngBitmap("t1_02_02")));
		ResourceUtil.setBackgroundCompat(acrylic, new BitmapDrawable( getResources(), ResourceUtil.getPngBitmap("t1_02_01")));

		// Tapping this label plays the shared effect sound and asks ResourceUtil for state 5.
		rayon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.playSfxSound();
				ResourceUtil.requestStateX(5);
			}
		});
		// The polyster and acrylic labels pass 1 and 3 to ViewHelper.resetAndShowValue; the nylon
		// label has no click listener.
		polyster.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ViewHelper.resetAndShowValue(1);				
			}
		});
		acrylic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ViewHelper.resetAndShowValue(3);				
			}
		});

		// Only these nine views can be dragged; the nyWeight and stWeight views are the images
		// already hanging on a balance, which hide and hideSt reveal.
		nylonWeight1.setOnTouchListener(this);
		nylonWeight2.setOnTouchListener(this);
		nylonWeight3.setOnTouchListener(this);
		nylonWeight4.setOnTouchListener(this);
		nylonWeight5.setOnTouchListener(this);
		nylonWeight6.setOnTouchListener(this);

		steelWeight2.setOnTouchListener(this);
		steelWeight3.setOnTouchListener(this);
		steelWeight4.setOnTouchListener(this);

		// Both balances are drop targets; onDrag tells them apart by view id.
		nylonBalance.setOnDragListener(this);
		steelBalance.setOnDragListener(this);
		final int dotRadius=10;

		
		// Each dot is a 20 by 20 bitmap, twice dotRadius, using the pixel config of a decoded
		// drawable, and the circle of radius 10 is drawn at its centre (10, 10).
		Bitmap dot = Bitmap.createBitmap(dotRadius*2, dotRadius*2,
				BitmapFactory.decodeResource(context.getResources(),
						R.drawable.t2_01_img_02).getConfig());
		Canvas c = new Canvas(dot);

		Paint p = new Paint();
		p.setColor(Color.WHITE);
		p.setAntiAlias(true);
		p.setDither(true);
		// Stroke style draws an outline ring for the first three indicators, while the second
		// bitmap below uses a fill for the fourth.
		p.setStyle(Paint.Style.STROKE);
		c.drawCircle(dotRadius, dotRadius, dotRadius, p);
		
		

		Bitmap dot1 = Bitmap.createBitmap(dotRadius*2, dotRadius*2,
				BitmapFactory.decodeResource(context.getResources(),
						R.drawable.t2_01_img_02).getConfig());
		Canvas c1 = new Canvas(dot1);
		Paint p1 = new Paint();
		p1.setColor(Color.WHITE);
		p1.setStyle(Paint.Style.FILL);
		// Starts the scheduled reveal of the panels, balances, labels and weights.
		thirdAnimation();
		c1.drawCircle(dotRadius, dotRadius, dotRadius, p1);
		
		indicator1.setImageBitmap(dot);
		indicator2.setImageBitmap(dot);
		indicator3.setImageBitmap(dot);
		indicator4.setImageBitmap(dot1);

		// On screen teardown, views are disposed, the media player and click sound pool are
		// released and the animation fields are dropped.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				if (soundPoolClick != null) {
					soundPoolClick.release();
				}
				slidedown1=null;
				transUp=null;
				transLeft=null;
				
			}
		}); 
		// Called after the destroy listener is registered, at the end of setup.
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Reacts to a new drop count per side: flag 1 is nylon, flag 2 is steel. For example, nylon
	 * drops 4 and 5 stretch the rope in two stages, drop 6 cuts it, and steel is cut at its third
	 * drop.
	 */
	private void brokeRope(int count, int flag) {

		switch (flag) {
		case 1:
			if (count == 4) {
				// The balance and its rope get the same stretch, from 0 to 20 dp with 200 passed
				// as the last argument, so they move together; drop 5 continues from 20 to 40 dp.
				rope.stretchRope(nylonBalanceLayout, 0, ResourceUtil.getDpAsPixelX(20), 200);
				rope.stretchRope(nylonRopes, 0, ResourceUtil.getDpAsPixelX(20), 200);
			}
			if (count == 5) {
				rope.stretchRope(nylonBalanceLayout, 20, ResourceUtil.getDpAsPixelX(40), 200);
				rope.stretchRope(nylonRopes, 20, ResourceUtil.getDpAsPixelX(40), 200);
			}
			if (count == 6) {

				// The balance image is swapped for its broken one before cutRope runs.
				ResourceUtil.setBackgroundCompat(nylonBalance, nyBalanceBroken);

				// 12000 equals the last nylon reading, which addWeight shows right after this
				// sixth drop.
				rope.cutRope(nylonBalanceLayout, nylonRopes, nyWeight1,
						nyWeight2, nyWeight3, nyWeight4, nyWeight5, nyWeight6,
						nylonBroken, nyBrokenRope, nylonBalance,
						nylonInsideRope, 12000);

				// Each break bumps audioFlag; when the second break's clip ends, playAudio sees 2
				// and plays the closing clip.
				audioFlag = audioFlag + 1;
				playAudio("cbse_g08_s02_l03_t01_f08a");

			}
			break;
		case 2:
			// Steel gives way at the third drop; the 6000 passed to cutRope matches the steel
			// reading "06000" shown after that drop.
			if (count == 3) {

				ResourceUtil.setBackgroundCompat(steelBalance, stBalanceBroken);

				// Steel has only three hanging weights, so the unused slots are passed as null.
				rope.cutRope(steelBalanceLayout, steelRope, stWeight1, null,
						stWeight3, stWeight4, null, null, steelBroken,
						stBrokenRope, steelBalance, steelInsideRope, 6000);
				audioFlag = audioFlag + 1;
				playAudio("cbse_g08_s02_l03_t01_f08b");

			}
		default:
			break;
		}

	}

	/**
	 * Reveals the hanging weight for drop count 1 to 6 in the fixed order nyWeight5, 6, 3, 4, 1,
	 * 2, so the balance fills in the same order whichever source weight is used; any other count
	 * changes nothing.
	 */
	private void hide(int count) {

		switch (count) {
		case 1:
			nyWeight5.setVisibility(RelativeLayout.VISIBLE);
			break;

		case 2:
			nyWeight6.setVisibility(RelativeLayout.VISIBLE);
			break;

		case 3:
			nyWeight3.setVisibility(RelativeLayout.VISIBLE);
			break;

		case 4:
			nyWeight4.setVisibility(RelativeLayout.VISIBLE);
			break;

		case 5:
			nyWeight1.setVisibility(RelativeLayout.VISIBLE);
			break;

		case 6:
			nyWeight2.setVisibility(RelativeLayout.VISIBLE);
			break;

		}

	}

	/**
	 * Steel version of hide: counts 1, 2 and 3 reveal stWeight3, stWeight4 and stWeight1.
	 */
	private void hideSt(int count) {
		switch (count) {
		case 1:
			stWeight3.setVisibility(RelativeLayout.VISIBLE);
			break;

		case 2:
			stWeight4.setVisibility(RelativeLayout.VISIBLE);
			break;

		case 3:
			stWeight1.setVisibility(RelativeLayout.VISIBLE);
			break;

		}

	}

	/**
	 * Posts every reveal step with a fixed delay from this call, so the sequence keeps its timing
	 * however long each animation runs: background and text fade, balances drop in, side labels
	 * flash, then the weights fade in.
	 */
	private void thirdAnimation() {
		index2 = 1;
		ViewHelper.newBuilderWithString("log f Animation calledthird").append(index2).toString();
		postThreadDelayed(new Runnable() {

			public void run() {

				viewAnimation.alphaanimation(secondView3, 800, 0, 1, 1);
				viewAnimation.alphaanimation(background2, 800, 0, 1, 1);
			}
		}, 200);

		postThreadDelayed(new Runnable() {

			public void run() {

				viewAnimation.alphaanimation(toughText, 800, 0, 1, 1);
			}
		}, 1300);

		// The heading fades out as background3 is shown, clearing the stage for the balance
		// panels.
		postThreadDelayed(new Runnable() {

			public void run() {

				viewAnimation.alphaanimation(toughText, 800, 1, 0, 1);
				background3.setVisibility(View.VISIBLE);
			}
		}, 2900);

		postThreadDelayed(new Runnable() {

			public void run() {
				// thirdView3 must be visible before its child panels are animated down into place.
				thirdView3.setVisibility(View.VISIBLE);
				viewAnimation.downanimation(nylonReadingLayout, 1);
			}
		}, 3400);

		postThreadDelayed(new Runnable() {

			public void run() {
				viewAnimation.downanimation(nylonBalanceLayout, 1);
				viewAnimation.downanimation(nylonRopes, 1);
			}
		}, 4000);

		postThreadDelayed(new Runnable() {

			public void run() {

				viewAnimation.downanimation(steelReadingLayout, 1);
			}
		}, 4900);

		postThreadDelayed(new Runnable() {

			public void run() {

				viewAnimation.downanimation(steelBalanceLayout, 1);
				viewAnimation.downanimation(steelRope, 1);
			}
		}, 5900);

		postThreadDelayed(new Runnable() {

			public void run() {

				viewAnimation.alphaanimation(nylonA, 1500, 0, 1, 1);
			}
		}, 8300);

		// Each side label fades in, stays up for about the gap between its two steps, then fades
		// out before the next label starts.
		postThreadDelayed(new Runnable() {

			public void run() {

				viewAnimation.alphaanimation(nylonA, 1000, 1, 0, 2);
			}
		}, 12000);

		postThreadDelayed(new Runnable() {

			public void run() {

				viewAnimation.alphaanimation(steelB, 1500, 0, 1, 1);
			}
		}, 12900);

		postThreadDelayed(new Runnable() {

			public void run() {

				viewAnimation.alphaanimation(steelB, 1000, 1, 0, 2);
			}
		}, 16400);

		// The draggable weights fade in only after both labels have played, nylon first and steel
		// 800 later.
		postThreadDelayed(new Runnable() {

			public void run() {
				nylonweight();
			}
		}, 17800);

		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				steelweight();
			}
		}, 18600);

	}

	/**
	 * flag picks the side; setting timerClick here lets animateUpTxtVw commit the next index for
	 * that side. count does not affect the result.
	 */
	public void addWeight(int count, int flag) {

		if (flag == 1) {
			timerClick1 = true;
			animateTimeUp(nylonReading, nylonReading1, nylonLayout, 500,
					ctrTimer1);
		}
		if (flag == 2) {
			timerClick2 = true;

			animateTimeUp1(steelReading, steelReading1, steelLayout, 500,
					ctrTimer2);
		}

	}

	/**
	 * Rolls the reading up one step. If lineLayout is 100 px high and the text 30 px, yy is 100 /
	 * 2 + 30 = 80, so the new value rises from 80 px below to rest while the copy with the old
	 * value moves from rest to 80 px above.
	 */
	public void animateTimeUp(final TextView txtVw, TextView txtVw1,
			RelativeLayout lineLayout, final int slideUpIn_duration,
			int ctrTimer) {
		// Texts are set before the animations start so both labels move with their final strings.
		animateUpTxtVw(txtVw, txtVw1, ctrTimer);

		int line = lineLayout.getHeight();
		int yy = line / 2 + txtVw.getHeight();

		slideTimeUp = new TranslateAnimation(0.0f, 0, yy, 0.0f);
		slideTimeUp.setDuration(slideUpIn_duration);
		// The listener is this view, whose animation callbacks do nothing.
		slideTimeUp.setAnimationListener(this);
		txtVw.startAnimation(slideTimeUp);

		int yy1 = -lineLayout.getHeight() / 2 - txtVw.getHeight();
		slideTimeUpCopy = new TranslateAnimation(0.0f, 0, 0.0f, yy1);
		slideTimeUpCopy.setDuration(slideUpIn_duration);
		txtVw1.startAnimation(slideTimeUpCopy);
	}

	/**
	 * Same roll as animateTimeUp, but the texts come from the steel array through animateUpTxtVw1;
	 * both methods reuse the slideTimeUp fields, so each call replaces the previous animations.
	 */
	public void animateTimeUp1(final TextView txtVw, TextView txtVw1,
			RelativeLayout lineLayout, final int slideUpIn_duration,
			int ctrTimer) {
		animateUpTxtVw1(txtVw, txtVw1, ctrTimer);

		int line = lineLayout.getHeight();
		int yy = line / 2 + txtVw.getHeight();

		slideTimeUp = new TranslateAnimation(0.0f, 0, yy, 0.0f);
		slideTimeUp.setDuration(slideUpIn_duration);
		slideTimeUp.setAnimationListener(this);
		txtVw.startAnimation(slideTimeUp);

		int yy1 = -lineLayout.getHeight() / 2 - txtVw.getHeight();
		slideTimeUpCopy = new TranslateAnimation(0.0f, 0, 0.0f, yy1);
		slideTimeUpCopy.setDuration(slideUpIn_duration);
		txtVw1.startAnimation(slideTimeUpCopy);
	}

	/**
	 * Puts the reading at ctr into the outgoing copy and the next one into the main label,
	 * wrapping to index 0 past the end. For example, ctr 2 shows "04000" leaving and "06000"
	 * arriving and stores 3; ctr 6 brings back "00000" and stores 0.
	 */
	public void animateUpTxtVw(TextView txtVw, TextView txtVw1, int ctr) {

		txtVw1.setText(this.timerTxtArray[ctr]);

		int cr;

		if (ctr < this.timerTxtArray.length - 1) {
			cr = ctr + 1;
			txtVw.setText(this.timerTxtArray[ctr + 1]);
		} else {
			cr = 0;
			txtVw.setText(this.timerTxtArray[0]);
		}

		// The index is committed only when addWeight set the flag for this side.
		if (timerClick1) {
			ctrTimer1 = cr;
		}
	}

	/**
	 * Steel counterpart with five readings, so ctr 4 wraps to "00000" and stores 0.
	 */
	public void animateUpTxtVw1(TextView txtVw, TextView txtVw1, int ctr) {

		txtVw1.setText(this.timerTxtArray1[ctr]);

		int cr;

		if (ctr < this.timerTxtArray1.length - 1) {
			cr = ctr + 1;
			txtVw.setText(this.timerTxtArray1[ctr + 1]);
		} else {
			cr = 0;
			txtVw.setText(this.timerTxtArray1[0]);
		}

		if (timerClick2) {
			ctrTimer2 = cr;
		}
	}

	/**
	 * Plays the loaded click once (loop 0) at priority 1 and rate 2f, twice normal speed, with the
	 * stored stream volume on both channels.
	 */
	public void createClickSound() {
		soundPoolClick.play(soundId, volume_level, volume_level, 1, 0, 2f); // Play

	}
	
	/**
	 * Stores the current music stream volume and loads the click into a new pool allowing 10
	 * streams; soundId must be set before createClickSound runs.
	 */
	public void loadClickSound() {
		// Getting the user sound settings
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		volume_level = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		soundPoolClick = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundId = ResourceUtil.loadSfx(context, "cbse_g08_s02_l16_t02_sc06_positive_sfx_02_01",
				soundPoolClick);
	}

	/**
	 * Every event returns true so the balances keep receiving the rest of each drag; only
	 * ACTION_DROP changes state.
	 */
	@Override
	public boolean onDrag(View v, DragEvent event) {

		final int action = event.getAction();

		switch (action) {

		case DragEvent.ACTION_DRAG_STARTED:

			break;

		case DragEvent.ACTION_DRAG_ENTERED:

			break;

		case DragEvent.ACTION_DRAG_EXITED:

			break;

		case DragEvent.ACTION_DROP:

			// A side's count rises only when the dragged weight's side matches the balance it
			// landed on. A steel weight dropped on the nylon balance is not counted, and its
			// referenceNum of 8 to 10 falls to the default below.
			if (nylonFlag && v.getId() == R.id.nylonBalance) {
				dragValue = dragValue + 1;
			}
			if (steelFlag && v.getId() == R.id.steelBalance) {
				dragValue1 = dragValue1 + 1;
			}

			ViewHelper.newBuilderWithString("stweight nylonFlag: ").append(nylonFlag).append("steelFlag: ").append(steelFlag).toString();
			String temp = "stweight dragvalue: " + dragValue + "dragvalue1: "
					+ dragValue1;

			// Both flags are cleared here so that the addWeight call below enables only the side
			// that was hit.
			timerClick1 = false;
			timerClick2 = false;
			
			switch (v.getId()) {
			case R.id.nylonBalance:

				switch (referenceNum) {

				// Each case hides the dragged weight and removes its touch listener, so it can be
				// accepted only once. For example, the third nylon drop reveals nyWeight3 and
				// advances the reading to "06000", without touching the rope.
				case 1:
					hide(dragValue);
					nylonWeight1.setVisibility(RelativeLayout.INVISIBLE);
					nylonWeight1.setOnTouchListener(null);
					brokeRope(dragValue, 1);
					addWeight(dragValue, 1);
					break;

				case 2:
					nylonWeight2.setVisibility(RelativeLayout.INVISIBLE);
					nylonWeight2.setOnTouchListener(null);
					brokeRope(dragValue, 1);
					addWeight(dragValue, 1);
					hide(dragValue);
					break;

				case 3:
					nylonWeight3.setVisibility(RelativeLayout.INVISIBLE);
					nylonWeight3.setOnTouchListener(null);
					brokeRope(dragValue, 1);
					addWeight(dragValue, 1);
					hide(dragValue);
					break;

				case 4:
					hide(dragValue);
					nylonWeight4.setVisibility(RelativeLayout.INVISIBLE);
					nylonWeight4.setOnTouchListener(null);
					brokeRope(dragValue, 1);
					addWeight(dragValue, 1);
					break;

				case 5:
					hide(dragValue);
					nylonWeight5.setVisibility(RelativeLayout.INVISIBLE);
					nylonWeight5.setOnTouchListener(null);
					brokeRope(dragValue, 1);
					addWeight(dragValue, 1);
					break;

				case 6:
					hide(dragValue);
					nylonWeight6.setVisibility(RelativeLayout.INVISIBLE);
					nylonWeight6.setOnTouchListener(null);
					brokeRope(dragValue, 1);
					addWeight(dragValue, 1);
					break;
				default:
					return true;
				}
				break;

			case R.id.steelBalance:

				switch (referenceNum) {

				case 8:
					hideSt(dragValue1);
					steelWeight2.setVisibility(RelativeLayout.INVISIBLE);
					steelWeight2.setOnTouchListener(null);
					brokeRope(dragValue1, 2);
					addWeight(dragValue1, 2);
					break;

				case 9:
					hideSt(dragValue1);
					steelWeight3.setVisibility(RelativeLayout.INVISIBLE);
					steelWeight3.setOnTouchListener(null);
					brokeRope(dragValue1, 2);
					addWeight(dragValue1, 2);
					break;

				// This case plays the click itself and returns early, skipping the shared click at
				// the end.
				case 10:
					temp = "stweight 4 after in drag " + referenceNum;
					steelWeight4.setVisibility(RelativeLayout.INVISIBLE);
					steelWeight4.setOnTouchListener(null);
					brokeRope(dragValue1, 2);
					addWeight(dragValue1, 2);
					createClickSound();
					hideSt(dragValue1);
					return true;
				default:
					return true;
				}

				break;

			default:
				return true;
			}

			// One click for each accepted drop that falls through the switch.
			createClickSound();

		}

		return true;
	}

	/**
	 * While narration plays every touch is ignored. Otherwise the touched weight sets referenceNum
	 * and the side flags that onDrag reads on drop, and the gesture goes to DragWeight.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (!touchFlag) {
			switch (view.getId()) {

			case R.id.nyweight1:
				referenceNum = 1;
				nylonFlag = true;
				steelFlag = false;
				drag.onTouch(view, event);
				break;
			case R.id.nyweight2:
				nylonFlag = true;
				steelFlag = false;
				referenceNum = 2;
				drag.onTouch(view, event);
				break;
			case R.id.nyweight3:
				nylonFlag = true;
				steelFlag = false;
				referenceNum = 3;
				drag.onTouch(view, event);
				break;
			case R.id.nyweight4:
				nylonFlag = true;
				steelFlag = false;
				// The last three nylon weights stay locked until three nylon drops have been
				// counted, so the stretch stages at counts 4 and 5 come only after three weights
				// hang.
				if (dragValue >= 3) {
					referenceNum = 4;
					drag.onTouch(view, event);
				} else {
					return false;
				}
				break;
			case R.id.nyweight5:
				nylonFlag = true;
				steelFlag = false;
				if (dragValue >= 3) {
					referenceNum = 5;
					drag.onTouch(view, event);
				} else {
					return false;
				}
				break;
			case R.id.nyweight6:
				nylonFlag = true;
				steelFlag = false;
				if (dragValue >= 3) {
					referenceNum = 6;
					drag.onTouch(view, event);
				} else {
					return false;
				}
				break;

			case R.id.stweight2:
				nylonFlag = false;
				steelFlag = true;
				referenceNum = 8;
				drag.onTouch(view, event);
				break;

			case R.id.stweight3:
				nylonFlag = false;
				steelFlag = true;
				referenceNum = 9;
				drag.onTouch(view, event);
				break;
			case R.id.stweight4:
				nylonFlag = false;
				steelFlag = true;
				ViewHelper.appendIntThenString(ViewHelper.newBuilderWithString("stweight 4  "), dragValue1,
						"stweight 4 inside ").append(dragValue1).toString();
				referenceNum = 10;
				drag.onTouch(view, event);
				ViewHelper.appendIntThenString(new StringBuilder().append("stweight 4 sfter "), dragValue1,
						"stweight 4 after ").append(referenceNum).toString();
				break;

			default:
				return false;
			}
		}
		// Returns false in every case, including after DragWeight has handled the touch.
		return false;
	}

	/**
	 * Every clip locks dragging when prepared and unlocks it on completion, so the user cannot
	 * drop weights over narration.
	 */
	public void playAudio(String sound) {

		ResourceUtil.playAudio(sound, new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mediaPalyer) {

				touchFlag = true;
				mediaPalyer.start();
			}
		}, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				ActiveState = true;
				touchFlag = false;
				// After both ropes are cut, the end of a clip starts the closing clip; moving
				// audioFlag to 3 stops it from repeating when that clip ends in turn.
				if (audioFlag == 2) {
					audioFlag = 3;
					ViewHelper.newBuilderWithString("audioFlag: ").append(audioFlag).toString();
					playAudio("cbse_g08_s02_l03_t01_f08d");
				}
				// Each player is released in its own completion callback.
				mediaPlayer.release();
			}
		});

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	/**
	 * Fades in the six draggable nylon weights one after another, in the order 4, 5, 6, 1, 2, 3.
	 * Each run handles step val1, increments it and posts the same task again; when val1 reaches 7
	 * it stops posting, which ends the chain.
	 */
	public void nylonweight() {
		val1 = 1;
		d = new Thread(new Runnable() {
			public void run() {
				if (val1 <= 6) {

					if (val1 == 1) {
						viewAnimation.alphaanimation(
								CustomView.this.nylonWeight4, 500, 0, 1, 1);
					} else if (val1 == 2) {
						viewAnimation.alphaanimation(
								CustomView.this.nylonWeight5, 500, 0, 1, 1);
					} else if (val1 == 3) {
						viewAnimation.alphaanimation(
								CustomView.this.nylonWeight6, 500, 0, 1, 1);
					} else if (val1 == 4) {
						viewAnimation.alphaanimation(
								CustomView.this.nylonWeight1, 500, 0, 1, 1);
					} else if (val1 == 5) {
						viewAnimation.alphaanimation(
								CustomView.this.nylonWeight2, 500, 0, 1, 1);
					} else if (val1 == 6) {
						viewAnimation.alphaanimation(
								CustomView.this.nylonWeight3, 500, 0, 1, 1);
					}

					val1++;

					// The next weight starts 150 after this one, so the half-second fades overlap.
					postThreadDelayed(d, 000 + 150);
				} else {
					Thread.interrupted();
				}

			}
		});

		// The first step is posted 50 after this call; val1 must be reset above before that.
		postThreadDelayed(d, 000 + 50);

	}


	/**
	 * Same chain for the three steel weights, in the order 4, 3, 2, ending when val reaches 4.
	 */
	public void steelweight() {
		val = 1;
		d1 = new Thread(new Runnable() {
			public void run() {
				if (val <= 3) {

					if (val == 1) {
						viewAnimation.alphaanimation(
								CustomView.this.steelWeight4, 500, 0, 1, 1);
					} else if (val == 2) {
						viewAnimation.alphaanimation(
								CustomView.this.steelWeight3, 500, 0, 1, 1);
					} else if (val == 3) {
						viewAnimation.alphaanimation(
								CustomView.this.steelWeight2, 500, 0, 1, 1);
					}

					val++;
					// Steel steps are also spaced 150 apart.
					postThreadDelayed(d1, 000 + 150);
				} else {
					d1.interrupt();
				}

			}
		});
		postThreadDelayed(d1, 000 + 50);
	}

}
