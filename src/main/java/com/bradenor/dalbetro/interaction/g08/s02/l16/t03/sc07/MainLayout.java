/*
 * Builds an interactive screen with a picture pane and a column of six speed buttons. The
 * constructor makes every view, loads the narration and click sound, and schedules three Handler
 * steps: at 1 s both panes go into lay4, at 11 s lay3 is made visible, and at 16 s an AnimatorSet
 * starts. That set plays anim1 to anim8 together, so that iv and iv3 take turns rotating and
 * fading, and it restarts itself from its end listener. The buttons change the cycle's timings,
 * but only once Active has been set by the narration's completion callback. onDetachedFromWindow
 * cancels running animators and clears the fields that the listeners and runnables check before
 * acting.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as a focus-change listener only through onFocusChange below; all other behaviour comes from
 * the constructor and the layout and lifecycle overrides.
 */
public class MainLayout extends LinearLayout implements
		android.view.View.OnFocusChangeListener {

	public Context context;
	/**
	 * Display width and height in pixels, taken in the constructor and used to size rellay1 as a
	 * fraction of the screen.
	 */
	public int width;
	public int height;
	public LinearLayout lay1;
	public MainView mainview;

	// frame
	public LinearLayout lay4;
	public RelativeLayout rellay1;

	public Bitmap bmp1;
	public MediaPlayer mp;
	public SoundPool snd;

	public WindowManager wm;
	public ImageView iv;
	public ImageView iv2;
	public ImageView iv3;
	public Drawable horse;
	public Drawable man;
	public Drawable buttonBackOn;
	public Drawable buttonBackOff;
	public Drawable panel;
	public BitmapDrawable headDrawable;
	public BitmapDrawable footerDrawable;
	public BitmapDrawable buttonBackOn2;
	public BitmapDrawable buttonBackOff2;
	public TextView tv1;
	public TextView tv2;
	public android.text.Spanned str;
	public RelativeLayout lay2;
	public LinearLayout lay3;
	public boolean horseVisible;
	public boolean manVisible;
	/**
	 * anim1 to anim8 are the animators the looping set plays together; anim9 and anim10 are built
	 * in the constructor too.
	 */
	public ValueAnimator anim1, anim2, anim3, anim4, anim5, anim6, anim7,
			anim8, anim9, anim10;

	/**
	 * Timings in milliseconds that the set's end listener copies into anim3 to anim8 before each
	 * restart; the start values are the full-speed defaults, and each speed button overwrites
	 * them.
	 */
	public long anim3Dur = 1500;
	public long anim4Del = 1000;
	public long anim5Del = 1000;
	public long anim6Dur = 1000;
	public long anim6Del = 1000;
	public long anim7Del = 2000;
	public long anim8Del = 2000;
	public Handler handler;
	/**
	 * Wall-clock time, in ms, at which the narration began playing, set in the prepared callback.
	 */
	public long soundStart;
	public Button button;
	public Button button2;
	/**
	 * Sound id returned by ResourceUtil.loadSfx for snd, played on each accepted button press.
	 */
	public int downSnd;
	/**
	 * Gate for every speed button; nothing in this class sets it true except the narration's
	 * completion callback.
	 */
	public boolean Active;
	public Button button3;
	public Button button4;
	public Button button5;
	public Button button6;

	/**
	 * Runnables cancelled in onDetachedFromWindow; only addViewsRunnable is added to it.
	 */
	public ArrayList<Runnable> threadList = new ArrayList<Runnable>();
	public String storagePath;

	/**
	 * The order of steps matters: views and animators must exist before the delayed runnables and
	 * touch listeners use them, and the runnables are posted last so their delays count from the
	 * end of construction.
	 */
	@SuppressLint("NewApi")
	public MainLayout(Context context) {

		super(context);
		this.context = context;
		setOrientation(HORIZONTAL);
		setBackgroundColor(Color.parseColor("#2F333B"));

		// layouts
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point Size = new Point();
		display.getSize(Size);
		width = Size.x;
		height = Size.y;

		// Shared by lay1 and lay4; lay3 uses weight 6. Because these widths are FILL_PARENT rather
		// than 0, LinearLayout hands out the negative leftover by weight, so lay1 ends up about
		// three quarters of lay4's width and lay3 about a quarter.
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 2);

		lay1 = new LinearLayout(context);
		lay1.setLayoutParams(params);

		// frame setup
		lay4 = new LinearLayout(context);
		lay4.setLayoutParams(params);
		lay4.setOrientation(LinearLayout.HORIZONTAL);
		addView(lay4);

		rellay1 = new RelativeLayout(context);
		// The picture frame is 85% of the screen in each direction, e.g. 1280 x 800 gives 1088 x
		// 680.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				(int) ((float) width * 0.85f), (int) ((float) height * 0.85f));

		params1.addRule(RelativeLayout.CENTER_VERTICAL, 1);
		rellay1.setLayoutParams(params1);
		rellay1.setBackgroundColor(Color.parseColor("#2F333B"));

		// Sizes are only known after layout, so the images and the frame are positioned here by
		// translation. The listener removes itself after its first call, so later size changes are
		// not re-centred.
		rellay1.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						String l = "parent width " + rellay1.getWidth();
						if (iv != null) {
							View parent = iv;
							iv.setTranslationX(ViewHelper.imageWidthDifference(
									iv, 2, (rellay1.getWidth() / 2)));

							// Centres iv3 horizontally in the frame, e.g. frame width 1088 and
							// image width 200 give 544 - 100 = 444 px.
							iv3.setTranslationX((float) (rellay1.getWidth() / 2)
									- (float) (iv3.getWidth() / 2));

							iv.setTranslationY((float) (rellay1.getHeight() / 2)
									- (float) (iv.getHeight() / 2));

							iv3.setTranslationY((float) (rellay1.getHeight() / 2)
									- (float) (iv3.getHeight() / 2));

							// Centres the frame inside lay1 in both directions, using the same
							// half-size subtraction as for the images.
							parent = (View) rellay1.getParent();
							rellay1.setTranslationY((float) (parent.getHeight() / 2)
									- (float) (rellay1.getHeight() / 2));
							rellay1.setTranslationX((float) (parent.getWidth() / 2)
									- (float) (rellay1.getWidth() / 2));

							parent = (View) (lay2.getParent());
							lay2.setTranslationX((float) (parent.getHeight() / 2)
									- (float) (lay2.getHeight() / 2));

						}
						rellay1.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});

		// Final because both animationRunnable and the set's own end listener capture it.
		final AnimatorSet animatorSet = new AnimatorSet();

		mp = new MediaPlayer();
		try {
			// The prepared listener is registered before prepare() so that playback starts, and
			// soundStart is recorded, as soon as preparation finishes.
			ResourceUtil.setAudioSource(mp, "cbse_g08_s02_l16_t03_f07");
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// When the narration ends, the player is released and the speed buttons are
					// enabled through Active.
					mp.release();
					Active = true;
				}
			});

			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
					soundStart = System.currentTimeMillis();
				}
			});

			mp.prepare();
		} catch (IOException e) {
			e.printStackTrace();
			mp.release();
		}

		horse = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_07_img_06"));

		man = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_07_img_07"));

		buttonBackOn = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_07_img_03"));

		buttonBackOn2 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_07_img_05"));

		buttonBackOff = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_07_img_02"));

		buttonBackOff2 = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_07_img_04"));
		headDrawable = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_07_img_01"));
		footerDrawable = new BitmapDrawable(getResources(),
				ResourceUtil.getPngBitmap("t3_07_img_01"));

		// Holds at most 10 simultaneous streams on the music stream; the third argument is the
		// sample-rate-converter quality.
		snd = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		downSnd = ResourceUtil.loadSfx(context,
				"cbse_g08_s02_l16_t03_sc010_button_click", snd);

		String l = "horse drawable " + man;
		// Shared WRAP_CONTENT params, so iv and iv3 both sit at the frame's top-left corner until
		// the layout listener translates them.
		RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.CENTER_IN_PARENT, 1);

		iv = new ImageView(context);
		iv.setImageDrawable(man);
		iv.setLayoutParams(p2);

		iv3 = new ImageView(context);
		iv3.setImageDrawable(horse);
		iv3.setLayoutParams(p2);

		iv2 = new ImageView(context);
		iv2.setBackgroundColor(Color.GREEN);

		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) ((float) height * 0.60f));

		LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// iv is added before iv3, so where the two overlap iv3 is drawn on top.
		rellay1.addView(iv);
		rellay1.addView(iv3);

		lay1.setBackgroundColor(Color.parseColor("#2F333B"));
		lay1.addView(rellay1);

		l = " man rotation " + iv.getRotationY();
		l = " horse rotation " + iv3.getRotationY();

		// frame setup done

		tv1 = new TextView(context);
		// Header text is 140 px tall and fills lay2's width.
		RelativeLayout.LayoutParams l1 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 140);

		tv1.setLayoutParams(l1);
		ResourceUtil.setBackgroundCompat(tv1, headDrawable);
		tv1.setTextColor(Color.argb(200, 255, 255, 255));
		tv1.setPadding(0, 70, 0, 0);
		tv1.setGravity(Gravity.BOTTOM);
		// This call replaces the padding set two lines above, so the final padding is 20 px on
		// every side.
		tv1.setPadding(20, 20, 20, 20);
		str = Html
				.fromHtml("<b><font size=20> Time taken for one complete flip </b><br />(in seconds)");
		tv1.setText(str);
		// Shared by all six buttons: full width, 70 px tall, with no rules, so every button starts
		// at lay2's top and is moved down by translation later.
		RelativeLayout.LayoutParams l2 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 70);
		l2.setMargins(0, 0, 0, 0);

		button = new Button(context);
		button.setTextColor(Color.argb(200, 255, 255, 255));
		button.setLayoutParams(l2);
		button.setPadding(0, 0, 0, 0);
		// Only the first button uses the buttonBackOff and buttonBackOn pair; the other five
		// switch between buttonBackOff2 and buttonBackOn2.
		button.setBackgroundDrawable(buttonBackOff);
		button.setHeight(40);
		ResourceUtil.setScaledTextSize(button, 24);
		button.setText("1");

		button2 = new Button(context);
		button2.setLayoutParams(l2);
		button2.setPadding(0, 0, 0, 0);
		button2.setTextColor(Color.argb(200, 255, 255, 255));
		button2.setBackgroundDrawable(buttonBackOff2);
		button2.setHeight(40);
		ResourceUtil.setScaledTextSize(button2, 24);
		button2.setText("1/2");

		button3 = new Button(context);

		button3.setTextColor(Color.argb(200, 255, 255, 255));
		button3.setBackgroundDrawable(buttonBackOff2);
		button3.setLayoutParams(l2);
		button3.setPadding(0, 0, 0, 0);
		button3.setWidth(230);
		button3.setHeight(40);
		ResourceUtil.setScaledTextSize(button3, 24);
		button3.setText("1/4");

		button4 = new Button(context);
		button4.setTextColor(Color.argb(200, 255, 255, 255));
		button4.setLayoutParams(l2);
		button4.setPadding(0, 0, 0, 0);
		button4.setWidth(230);
		button4.setHeight(40);
		button4.setBackgroundDrawable(buttonBackOff2);
		ResourceUtil.setScaledTextSize(button4, 24);
		button4.setText("1/8");

		button5 = new Button(context);
		button5.setLayoutParams(l2);
		button5.setTextColor(Color.argb(200, 255, 255, 255));
		button5.setBackgroundDrawable(buttonBackOff2);
		button5.setPadding(0, 0, 0, 0);
		button5.setWidth(230);
		button5.setHeight(40);
		ResourceUtil.setScaledTextSize(button5, 24);
		button5.setText("1/16");

		button6 = new Button(context);

		button6.setLayoutParams(l2);
		button6.setTextColor(Color.argb(200, 255, 255, 255));
		button6.setBackgroundDrawable(buttonBackOff2);
		button6.setPadding(0, 0, 0, 0);
		button6.setWidth(230);
		button6.setHeight(40);
		ResourceUtil.setScaledTextSize(button6, 24);
		button6.setText("1/32");

		lay3 = new LinearLayout(context);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 6);
		lay3.setLayoutParams(params2);

		lay2 = new RelativeLayout(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		lay2.setLayoutParams(params3);

		button.setPadding(0, 0, 0, 0);

		button2.setPadding(0, 0, 0, 0);

		// set up view

		lay2.addView(tv1);
		// Every child of lay2 is placed at its top edge; the layout listener below stacks them
		// vertically.
		lay2.addView(button);
		lay2.addView(button2);
		lay2.addView(button3);
		lay2.addView(button4);
		lay2.addView(button5);
		lay2.addView(button6);
		lay3.addView(lay2);
		// Stacks each button just below the previous view, e.g. with tv1 at 140 px and buttons at
		// 70 px each, button lands at 140, button2 at 210 and button6 at 490. Each line reads the
		// translation set on the line before, so the order must stay as written.
		lay3.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						if (button != null) {
							// stack the buttons below the header text
							button.setTranslationY(tv1.getTranslationY()
									+ tv1.getHeight());
							button2.setTranslationY(button.getTranslationY()
									+ button.getHeight());
							button3.setTranslationY(button2.getTranslationY()
									+ button2.getHeight());
							button4.setTranslationY(button3.getTranslationY()
									+ button3.getHeight());
							button5.setTranslationY(button4.getTranslationY()
									+ button4.getHeight());
							button6.setTranslationY(button5.getTranslationY()
									+ button5.getHeight());

							lay3.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						}
					}
				});

		// Sets the man image almost fully transparent (1 of 255), so iv is barely visible until
		// anim2 first raises it when the set starts.
		man.setAlpha(1);
		// Runs for 1 ms with an empty update listener, so it only adds a member to the set and
		// changes nothing on screen.
		anim1 = ValueAnimator.ofInt(0xff, 1);
		anim1.setDuration(1);
		anim1.setInterpolator(new LinearInterpolator());
		anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
			}
		});

		// At the start of every cycle, snaps iv's drawable alpha from 1 to 255 within 1 ms.
		anim2 = ValueAnimator.ofInt(1, 0xff);
		anim2.setDuration(1);
		anim2.setInterpolator(new LinearInterpolator());
		anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (iv != null) {
					iv.getDrawable().setAlpha(
							Integer.parseInt(animation.getAnimatedValue()
									.toString()));
				}
			}
		});

		// Turns iv about its Y axis from 270 to 0 degrees. While the angle lies strictly between
		// 90 and 270, the drawable is held fully opaque. At full speed the angle reaches 90 after
		// 270 x 1000 / 1500 reaches 180 degrees, i.e. at 1000 ms, the moment anim4 hides iv.
		anim3 = ValueAnimator.ofFloat(270, 0);
		anim3.setDuration(1500);
		anim3.setInterpolator(new LinearInterpolator());
		anim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float f = Float.parseFloat(animation.getAnimatedValue()
						.toString());
				if (iv != null) {
					iv.setRotationY(Float.parseFloat(animation
							.getAnimatedValue().toString()));
					float val = Float.parseFloat(animation.getAnimatedValue()
							.toString());

					if (val < 270 && val > 90) {
						iv.getDrawable().setAlpha(255);
					}
				}
			}
		});

		// After its start delay (1000 ms at full speed), hides iv by dropping its alpha to 1 in 1
		// ms.
		anim4 = ValueAnimator.ofInt(0xff, 1);
		anim4.setDuration(1);
		anim4.setStartDelay(1000);
		anim4.setInterpolator(new LinearInterpolator());
		anim4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (iv != null) {
					iv.getDrawable().setAlpha(
							Integer.parseInt(animation.getAnimatedValue()
									.toString()));
				}
			}
		});

		// At the same moment as anim4, shows the horse image by raising iv3's alpha to 255.
		anim5 = ValueAnimator.ofInt(1, 0xff);
		anim5.setDuration(1);
		anim5.setStartDelay(1000);
		anim5.setInterpolator(new LinearInterpolator());
		anim5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (iv3 != null) {
					iv3.getDrawable().setAlpha(
							Integer.parseInt(animation.getAnimatedValue()
									.toString()));
				}
			}
		});

		// Turns iv3 from 90 to -90 degrees, edge-on to edge-on, so it faces the viewer halfway
		// through, at 500 ms into the turn at full speed.
		anim6 = ValueAnimator.ofFloat(90, -90);
		anim6.setDuration(1000);
		anim6.setStartDelay(1000);
		anim6.setInterpolator(new LinearInterpolator());
		anim6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float val = Float.parseFloat(animation.getAnimatedValue()
						.toString());
				if (iv3 != null) {
					iv3.setRotationY(Float.parseFloat(animation
							.getAnimatedValue().toString()));
				}
			}
		});

		// At 2000 ms at full speed, the end of anim6's turn, hides iv3 again.
		anim7 = ValueAnimator.ofInt(0xff, 1);
		anim7.setDuration(1);
		anim7.setStartDelay(2000);
		anim7.setInterpolator(new LinearInterpolator());
		anim7.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (iv3 != null) {
					iv3.getDrawable().setAlpha(
							Integer.parseInt(animation.getAnimatedValue()
									.toString()));
				}
			}
		});

		// Together with anim7, brings iv back at 2000 ms, so the man is visible when the cycle
		// ends and restarts.
		anim8 = ValueAnimator.ofInt(1, 0xff);
		anim8.setDuration(1);
		anim8.setStartDelay(2000);
		anim8.setInterpolator(new LinearInterpolator());
		anim8.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (iv != null) {

					iv.getDrawable().setAlpha(
							Integer.parseInt(animation.getAnimatedValue()
									.toString()));
				}
			}
		});

		String l5 = iv.TRANSLATION_X.toString();
		String l6 = iv.TRANSLATION_Y.toString();
		String l7 = "iv location " + l5 + " " + l6;

		// Hides iv after a 500 ms delay in 1 ms; it is not added to the set below.
		anim9 = ValueAnimator.ofInt(0xff, 1);
		anim9.setDuration(1);
		anim9.setStartDelay(500);
		anim9.setInterpolator(new LinearInterpolator());
		anim9.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (iv != null) {

					iv.getDrawable().setAlpha(
							Integer.parseInt(animation.getAnimatedValue()
									.toString()));

				}
			}
		});

		// Turns iv from 0 to -180 degrees over 1000 ms.
		anim10 = ValueAnimator.ofFloat(0, -180);
		anim10.setDuration(1000);
		anim10.setInterpolator(new LinearInterpolator());
		anim10.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float val = Float.parseFloat(animation.getAnimatedValue()
						.toString());
				if (iv != null) {

					iv.setRotationY(Float.parseFloat(animation
							.getAnimatedValue().toString()));
				}
			}
		});

		// Created on the constructing thread, so the posted runnables run on that thread's looper.
		handler = new Handler();

		// After 1 s, puts the picture pane (lay1) and then the button pane (lay3) into lay4; this
		// order puts the pictures on the left. It returns early once detach has cleared iv.
		Runnable addViewsRunnable = new Runnable() {

			@Override
			public void run() {
				if (MainLayout.this == null || iv == null || iv3 == null) {
					return;
				}
				lay4.addView(lay1);
				lay4.addView(lay3);
			}
		};
		handler.postDelayed(addViewsRunnable, 1000);
		threadList.add(addViewsRunnable);

		Runnable showToeRunnable = new Runnable() {

			@Override
			public void run() {
				// lay2 is cleared on detach, so this step does nothing after the view has left the
				// window.
				if (MainLayout.this == null || lay2 == null || lay3 == null) {
					return;
				}
				lay3.setVisibility(View.VISIBLE);
			}
		};
		handler.postDelayed(showToeRunnable, 11000);

		// After 16 s, marks the full-speed button as selected and starts the looping set. button
		// is cleared on detach, so the set is not started afterwards.
		Runnable animationRunnable = new Runnable() {

			@Override
			public void run() {
				if (MainLayout.this == null || button == null) {
					return;
				}

				if (button != null) {
					ResourceUtil.setBackgroundCompat(button, buttonBackOn);

					// with() starts all eight animators at the same moment; the staggering comes
					// only from each animator's own start delay.
					animatorSet.play(anim1).with(anim2).with(anim3).with(anim4)
							.with(anim5).with(anim6).with(anim7).with(anim8);

					// apply the chosen timings and loop the flip
					animatorSet.addListener(new AnimatorListenerAdapter() {

						// Copies the stored timings into the animators and restarts the set,
						// making the cycle loop. This is how the first button's choice takes
						// effect, since that button only writes the fields. Clearing button on
						// detach ends the loop.
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							if (anim3 != null)
								anim3.setDuration(anim3Dur);
							if (anim4 != null)
								anim4.setStartDelay(anim4Del);
							if (anim5 != null)
								anim5.setStartDelay(anim5Del);
							if (anim6 != null) {
								anim6.setDuration(anim6Dur);
								anim6.setStartDelay(anim6Del);
							}
							if (anim7 != null)
								anim7.setStartDelay(anim7Del);
							if (anim8 != null)
								anim8.setStartDelay(anim8Del);
							if (animatorSet != null && button != null)
								animatorSet.start();
						}
					});
				}
				if (animatorSet != null)
					animatorSet.start();
			}
		};
		handler.postDelayed(animationRunnable, 16000);

		// onclicks
		button.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				// Both branches return true, so touches are always consumed. Before Active is set,
				// a press does nothing, and only ACTION_DOWN acts.
				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						playSound(snd, downSnd, context);

						anim3Dur = 1500;
						anim4Del = 1000;
						anim5Del = 1000;
						anim6Dur = 1000;
						anim6Del = 1000;
						anim7Del = 2000;
						anim8Del = 2000;
						ResourceUtil.setBackgroundCompat(button, buttonBackOn);
						ResourceUtil.setBackgroundCompat(button2,
								buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button3, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button4, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button5, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button6, buttonBackOff2);
					}

					return true;
				}

				return true;
			}
		});

		// Half speed: each duration and delay is half its default (750, 500, 1000). The values are
		// written to the animators now and to the fields so that the end listener keeps them.
		button2.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						playSound(snd, downSnd, context);

						anim3.setDuration(750);
						anim4.setStartDelay(500);
						anim5.setStartDelay(500);
						anim6.setDuration(500);
						anim6.setStartDelay(500);
						anim7.setStartDelay(1000);
						anim8.setStartDelay(1000);

						anim3Dur = 750;
						anim4Del = 500;
						anim5Del = 500;
						anim6Dur = 500;
						anim6Del = 500;
						anim7Del = 1000;
						anim8Del = 1000;

						ResourceUtil.setBackgroundCompat(button,
								buttonBackOff);
						ResourceUtil.setBackgroundCompat(button2,
								buttonBackOn2);
						ResourceUtil
								.setBackgroundCompat(button3, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button4, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button5, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button6, buttonBackOff2);
					}

					return true;
				}

				return true;
			}
		});

		// Quarter speed: 375 ms turn, 250 ms delays and 500 ms for the final swap.
		button3.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						playSound(snd, downSnd, context);

						anim3.setDuration(375);
						anim4.setStartDelay(250);
						anim5.setStartDelay(250);
						anim6.setDuration(250);
						anim6.setStartDelay(250);
						anim7.setStartDelay(500);
						anim8.setStartDelay(500);
						anim3Dur = 375;
						anim4Del = 250;
						anim5Del = 250;
						anim6Dur = 250;
						anim6Del = 250;
						anim7Del = 500;
						anim8Del = 500;

						ResourceUtil.setBackgroundCompat(button, buttonBackOff);
						ResourceUtil
								.setBackgroundCompat(button2, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button3, buttonBackOn2);
						ResourceUtil
								.setBackgroundCompat(button4, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button5, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button6, buttonBackOff2);
					}

					return true;
				}

				return true;
			}
		});

		// One-eighth speed, about an eighth of each default: 186, 125 and 250 ms.
		button4.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						playSound(snd, downSnd, context);

						anim3.setDuration(186);
						anim4.setStartDelay(125);
						anim5.setStartDelay(125);
						anim6.setDuration(125);
						anim6.setStartDelay(125);
						anim7.setStartDelay(250);
						anim8.setStartDelay(250);

						anim3Dur = 186;
						anim4Del = 125;
						anim5Del = 125;
						anim6Dur = 125;
						anim6Del = 125;
						anim7Del = 250;
						anim8Del = 250;

						ResourceUtil.setBackgroundCompat(button, buttonBackOff);
						ResourceUtil
								.setBackgroundCompat(button2, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button3, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button4, buttonBackOn2);
						ResourceUtil
								.setBackgroundCompat(button5, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button6, buttonBackOff2);
					}

					return true;
				}

				return true;
			}
		});

		// One-sixteenth speed: 93, 63 and 125 ms.
		button5.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						playSound(snd, downSnd, context);

						anim3.setDuration(93);
						anim4.setStartDelay(63);
						anim5.setStartDelay(63);
						anim6.setDuration(63);
						anim6.setStartDelay(63);
						anim7.setStartDelay(125);
						anim8.setStartDelay(125);

						anim3Dur = 93;
						anim4Del = 63;
						anim5Del = 63;
						anim6Dur = 63;
						anim6Del = 63;
						anim7Del = 125;
						anim8Del = 125;

						ResourceUtil.setBackgroundCompat(button, buttonBackOff);
						ResourceUtil
								.setBackgroundCompat(button2, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button3, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button4, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button5, buttonBackOn2);
						ResourceUtil
								.setBackgroundCompat(button6, buttonBackOff2);

					}

					return true;
				}

				return true;
			}
		});

		// One-thirty-second speed: 46, 31 and 62 ms.
		button6.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (Active) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						playSound(snd, downSnd, context);

						anim3.setDuration(46);
						anim4.setStartDelay(31);
						anim5.setStartDelay(31);
						anim6.setDuration(31);
						anim6.setStartDelay(31);
						anim7.setStartDelay(62);
						anim8.setStartDelay(62);

						anim3Dur = 46;
						anim4Del = 31;
						anim5Del = 31;
						anim6Dur = 31;
						anim6Del = 31;
						anim7Del = 62;
						anim8Del = 62;

						ResourceUtil.setBackgroundCompat(button, buttonBackOff);
						ResourceUtil
								.setBackgroundCompat(button2, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button3, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button4, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button5, buttonBackOff2);
						ResourceUtil
								.setBackgroundCompat(button6, buttonBackOn2);
					}

					return true;
				}

				return true;
			}
		});

	}

	/**
	 * Resets to full-speed timing every animator that comes after the earliest one running, e.g.
	 * if anim4 is the first running one, anim5 to anim8 are reset. If none of anim1 to anim7 is
	 * running, it returns without changes. The timing fields are left alone, so the end listener
	 * reapplies the stored choice at the next cycle.
	 */
	public void aniSync() {
		if (anim1.isRunning() || anim2.isRunning()) {
			anim3.setDuration(1500);
			anim4.setStartDelay(1000);
			anim5.setStartDelay(1000);
			anim6.setDuration(1000);
			anim6.setStartDelay(1000);
			anim7.setStartDelay(2000);
		} else if (anim3.isRunning()) {
			anim4.setStartDelay(1000);
			anim5.setStartDelay(1000);
			anim6.setDuration(1000);
			anim6.setStartDelay(1000);
			anim7.setStartDelay(2000);
		} else if (anim4.isRunning()) {
			anim5.setStartDelay(1000);
			anim6.setDuration(1000);
			anim6.setStartDelay(1000);
			anim7.setStartDelay(2000);
		} else if (anim5.isRunning()) {
			anim6.setDuration(1000);
			anim6.setStartDelay(1000);
			anim7.setStartDelay(2000);
		} else if (anim6.isRunning()) {
			anim7.setStartDelay(2000);
		} else if (!anim7.isRunning()) {
			return;
		}

		anim8.setStartDelay(2000);
	}

	/**
	 * Stops the screen's activity: cancels the runnables in threadList, cancels and drops any
	 * animator still running, and releases both audio objects. Clearing iv and button makes the
	 * update listeners and the loop restart skip their work.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		for (Runnable runnable : threadList) {
			handler.removeCallbacks(runnable);
		}

		if (anim1 != null) {
			if (anim1.isRunning()) {
				anim1.cancel();
				anim1 = null;
			}
		}
		if (anim2 != null) {
			if (anim2.isRunning()) {
				anim2.cancel();
				anim2 = null;
			}
		}
		if (anim3 != null) {
			if (anim3.isRunning()) {
				anim3.cancel();
				anim3 = null;
			}
		}
		if (anim4 != null) {
			if (anim4.isRunning()) {
				anim4.cancel();
				anim4 = null;
			}
		}
		if (anim5 != null) {
			if (anim5.isRunning()) {
				anim5.cancel();
				anim5 = null;
			}
		}
		if (anim5 != null) {
			if (anim5.isRunning()) {
				anim5.cancel();
				anim5 = null;
			}
		}
		if (anim6 != null) {
			if (anim6.isRunning()) {
				anim6.cancel();
				anim6 = null;
			}
		}
		if (anim7 != null) {
			if (anim7.isRunning()) {
				anim7.cancel();
				anim7 = null;
			}
		}
		if (anim8 != null) {
			if (anim8.isRunning()) {
				anim8.cancel();
				anim8 = null;
			}
		}
		if (anim9 != null) {
			if (anim9.isRunning()) {
				anim9.cancel();
				anim9 = null;
			}
		}
		if (anim10 != null) {
			if (anim10.isRunning()) {
				anim10.cancel();
				anim10 = null;
			}
		}
		mainview = null;
		iv = null;
		wm = null;
		storagePath = null;
		bmp1 = null;
		horse = null;
		button = null;
		context = null;
		man = null;
		// The release is wrapped so that an IllegalStateException from the player is only printed.
		try {
			if (mp != null) {
				mp.release();
				mp = null;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		if (snd != null) {
			snd.release();
		}
		panel = null;
		iv2 = null;
		tv1 = null;
		lay2 = null;
		tv2 = null;
		button2 = null;
		button3 = null;
		button4 = null;
		button5 = null;

	}

	/**
	 * Plays the given sound once at full left and right volume, priority 1, no loop, normal rate;
	 * the pool and id passed in are used, not the fields.
	 */
	public void playSound(SoundPool snd, int downSnd, Context con) {
		AudioManager mgr = (AudioManager) con
				.getSystemService(con.AUDIO_SERVICE);
		int leftVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		snd.play(downSnd, 1, 1, 1, 0, 1);
	}

	/**
	 * On gaining focus, releases and clears the narration player, which stops it. If this happens
	 * before the narration ends, the completion callback does not run, so Active is not set by it.
	 * Losing focus changes nothing.
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {

		if (hasFocus) {
			if (mp != null) {
				mp.release();
				mp = null;
			}
		}

	}

	/**
	 * Places every non-GONE child at the top-left padding corner at its measured size, instead of
	 * stacking them horizontally, e.g. zero padding and a 1280 x 800 child gives bounds (0, 0,
	 * 1280, 800).
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = super.getChildCount();

		for (int i = 0; i < count; i++) {
			final View v = getChildAt(i);
			if (v.getVisibility() != View.GONE) {
				final int dl = getPaddingLeft();
				final int dt = getPaddingTop();

				v.layout(dl, dt, dl + v.getMeasuredWidth(),
						dt + v.getMeasuredHeight());
			}
		}
	}

	/**
	 * Adds a one-shot layout listener to iv's parent that only removes itself; iv must still be
	 * set, since its parent is read without a check.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);

		final View parent = (View) iv.getParent();

		parent.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						parent.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});
	}

}
