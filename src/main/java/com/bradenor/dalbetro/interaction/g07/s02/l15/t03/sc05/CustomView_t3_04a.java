/*
 * Shows a candle that, once three narration clips have played, can be dragged along a tilted path
 * while a label reports a distance in cm. The image shown and its scale change with that reading.
 * The constructor inflates the layout, starts looping flame animations and records screen
 * positions. onTouch takes the positions captured on touch down plus the finger's horizontal
 * travel to place the candle. Below a reading of 11 the scaleCandel layout is shown and scaled;
 * from 11 up invertedCandelFlame is shown and scaled instead, and past 36 the dragged candle
 * shrinks. A screen-destroy listener releases views and media.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc05;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t3_04a extends DisposableRelativeLayout implements
		View.OnTouchListener {
	public ImageView invertedCandelFlameAlpha, invertedCandelFlame,
			scaleCandelLight, dragCandelLight;
	public RelativeLayout dragCandel, scaleCandel, root, moveCandle;
	/**
	 * Screen position of moveCandle captured on ACTION_DOWN; every move is offset from it.
	 */
	public final int location[] = new int[2];
	public TextView distanceText;
	/**
	 * maxX and minX clamp the drag distance in pixels; touchDownX is the raw finger x recorded at
	 * ACTION_DOWN.
	 */
	public int maxX = 5, minX, touchDownX = 0, gapWidth, val2_factor;
	public Context context;
	/**
	 * interval is pixels of projected travel per unit of the displayed reading, and also divides
	 * the flame scale formulas.
	 */
	public float interval, local = 0;
	public String value = "5";
	/**
	 * Screen position of root, subtracted from location so the drag distance is measured relative
	 * to root.
	 */
	public int rootLocation[] = { 0, 0 };
	/**
	 * Set false while the reading is 11 or more, so the alpha image fades back in only once when
	 * the reading drops below 11.
	 */
	public boolean firstMove = true;

	public CustomView_t3_04a(Context context) {
		super(context);
		this.context = context;
		LayoutInflater quinclementInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout main = (RelativeLayout) quinclementInflater.inflate(
				R.layout.cbse_g07_s02_l15_t03_sc05_t3_04a, null);
		addView(main);
		invertedCandelFlameAlpha = (ImageView) findViewById(R.id.invertedCandelFlameAlpha);
		invertedCandelFlame = (ImageView) findViewById(R.id.invertedCandelFlame);
		dragCandel = (RelativeLayout) findViewById(R.id.dragCandel);
		moveCandle = (RelativeLayout) findViewById(R.id.dragCandelView);
		distanceText = (TextView) findViewById(R.id.distanceText);
		scaleCandel = (RelativeLayout) findViewById(R.id.scaleCandelLayout);
		scaleCandelLight = (ImageView) findViewById(R.id.scaleCandelLight);
		dragCandelLight = (ImageView) findViewById(R.id.dragCandelLight);

		// The drag range is 0 to 240 dp, converted to pixels.
		maxX = ResourceUtil.getDpAsPixelX(240);
		minX = 0;
		// Integer division happens before the subtraction, so 480 and 90 pixels give 5, not 5.33,
		// before moveCandle's width is subtracted.
		interval = ((maxX - minX) / ResourceUtil.getDpAsPixelX(45))
				- moveCandle.getWidth();
		ViewHelper.newBuilderWithString("interval1  ").append(interval)
				.toString();
		// On extra-large screens the computed value is replaced by a fixed 6.2.
		if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			interval = 6.2f;
		}
		ViewHelper.newBuilderWithString("interval2  ").append(interval)
				.toString();

		root = (RelativeLayout) findViewById(R.id.dragCandelLay);

		doBlinking(scaleCandelLight);
		doBlinking(dragCandelLight);
		// After 100 ms the scaleCandel layout grows from 1.0 to 1.625 over 50 ms and stays at that
		// size.
		postThreadDelayed(new Runnable() {

			@Override
			public void run() {
				ViewHelper.newBuilderWithString("inside animation")
						.append(1.325f).toString();
				scaleObject(scaleCandel, 1.0f, 1.325f + 0.3f, 50);
			}
		}, 100);
		// The position read just below is taken before layout; this listener reads it again once
		// layout completes and removes itself after the first call.
		root.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						getViewTreeObserver().removeGlobalOnLayoutListener(
								this);
						root.getLocationOnScreen(rootLocation);
					}
				});
		root.getLocationOnScreen(rootLocation);

		// the candle becomes draggable only after all three narrations have played
		ResourceUtil.playAudio("cbse_g07_s02_l15_3_4a",
				new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						ResourceUtil.playAudio("cbse_g07_s02_l15_3_4a2",
								new MediaPlayer.OnCompletionListener() {

									@Override
									public void onCompletion(MediaPlayer mp) {
										ResourceUtil
												.playAudio(
														"cbse_g07_s02_l15_3_4a3",
														new MediaPlayer.OnCompletionListener() {

															@Override
															public void onCompletion(
																	MediaPlayer mp) {
																moveCandle
																		.setOnTouchListener(CustomView_t3_04a.this);
															}
														});
									}
								});
					}
				});

		// On screen teardown the view's resources and the shared media player are released.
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
	 * Fades ir from alpha s to e after delayTime ms; setFillAfter keeps the end alpha once the
	 * animation finishes.
	 */
	public void alphaTrans(View ir, float s, float e, int duration,
			int delayTime) {
		AlphaAnimation alpha = new AlphaAnimation(s, e);
		alpha.setDuration(duration);
		alpha.setStartOffset(delayTime);
		alpha.setFillAfter(true);
		ir.startAnimation(alpha);
	}

	/**
	 * Runs both axes together with the same range and duration, so the view scales uniformly.
	 */
	public void scaleObject(View view, float start, float end, int duration) {
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", start,
				end);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", start,
				end);
		scaleX.setDuration(duration);
		scaleY.setDuration(duration);
		AnimatorSet scaleDown = new AnimatorSet();
		scaleDown.play(scaleY).with(scaleX);
		scaleDown.start();
	}

	/**
	 * Builds a looping animation of 32 bitmaps at 50 ms each, a 1.6 s cycle, as the view's
	 * background. Every call loads the bitmaps again and starts a new animation.
	 */
	public void doBlinking(View view) {

		String anim[] = { "candle_flame_0001", "candle_flame_0002",
				"candle_flame_0003", "candle_flame_0004", "candle_flame_0005",
				"candle_flame_0006", "candle_flame_0007", "candle_flame_0008",
				"candle_flame_0009", "candle_flame_0010", "candle_flame_0011",
				"candle_flame_0012", "candle_flame_0013", "candle_flame_0014",
				"candle_flame_0015", "candle_flame_0016", "candle_flame_0017",
				"candle_flame_0018", "candle_flame_0019", "candle_flame_0020",
				"candle_flame_0021", "candle_flame_0022", "candle_flame_0023",
				"candle_flame_0024", "candle_flame_0025", "candle_flame_0026",
				"candle_flame_0027", "candle_flame_0028", "candle_flame_0029",
				"candle_flame_0030", "candle_flame_0031", "candle_flame_0032" };
		view.setVisibility(View.VISIBLE);
		int duration = 50;

		BitmapDrawable drawable;
		AnimationDrawable frameAnimation = new AnimationDrawable();
		for (int i = 0; i < anim.length; i++) {
			drawable = new BitmapDrawable(context.getResources(), ResourceUtil
					.getPngBitmap(anim[i]));
			frameAnimation.addFrame(drawable, duration);
		}
		frameAnimation.setOneShot(false);
		view.setBackground(frameAnimation);
		frameAnimation.start();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// y_cord is the 90 dp base height of the path; val is the reading at zero drag.
		int y_cord = ResourceUtil.getPixelsForDpX(90);
		int val = 5;
		int x_cord = (int) event.getRawX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			ViewHelper.newBuilderWithString("location bn ")
					.append(location[0]).toString();
			String locationLog = "locationdgfd   " + x_cord + " " + touchDownX
					+ " " + (x_cord - touchDownX) + "rootLocation "
					+ rootLocation[0] + " Location " + location[0];
			// The drag distance is the candle's start offset inside root plus the finger's travel
			// since touch down, then clamped to [minX, maxX].
			int distX = location[0] - rootLocation[0] + (x_cord - touchDownX);
			distX = distX > maxX ? maxX : distX;
			distX = distX < minX ? minX : distX;
			// the candle moves along a line tilted by 160 degrees
			int x_chord = (int) ((minX - distX)
					* Math.cos(Math.toRadians(160)) + minX);
			int y_chord = (int) ((minX - distX)
					* Math.sin(Math.toRadians(160)) + y_cord);
			moveCandle.setX(x_chord);
			moveCandle.setY(y_chord);
			ViewHelper
					.createBuilderStringIntString("x_chord===", x_chord,
							" minX").append(minX).append(" interval ")
					.append(interval).append(" val2_factor").append(val2_factor)
					.append(" y_cord").append(y_chord).toString();
			// The reading starts at 5 and adds one per interval pixels, with the int cast
			// truncating; x_chord 30 with interval 5 gives 11 cm.
			int val2 = (int) (val + (x_chord - minX) / interval);
			value = String.valueOf(val2 + " cm");
			distanceText.setText(value);
			String a = "scaleVal" + (val + (maxX - x_chord) / interval);

			// Centring the pivots makes the setScale calls below shrink or grow each layout around
			// its middle.
			scaleCandel.setPivotX(scaleCandel.getWidth() / 2);
			scaleCandel.setPivotY(scaleCandel.getHeight() / 2);
			dragCandel.setPivotX(dragCandel.getWidth() / 2);
			dragCandel.setPivotY(dragCandel.getHeight() / 2);

			// apply shrinks as the candle moves right. With maxX 480, x_chord 25 and interval 5,
			// apply is 96 and the scale is 0.3 + 2.4 = 2.7.
			if (val2 < 11) {
				float apply = ((maxX - x_chord) / interval + 5);
				invertedCandelFlame.clearAnimation();
				invertedCandelFlame.setVisibility(View.INVISIBLE);
				scaleCandel.setVisibility(View.VISIBLE);
				// A false firstMove means the previous move was at 11 or more, so the alpha image
				// is faded back in once.
				if (!firstMove) {
					alphaTrans(invertedCandelFlameAlpha, 0, 1, 300, 0);
					firstMove = true;
				}
				scaleCandel.setScaleX((float) 0.3 + (apply / 40));
				scaleCandel.setScaleY((float) 0.3 + (apply / 40));
			} else {
				// From 11 on, invertedCandelFlame replaces the scaleCandel layout and is rescaled
				// on each move by the same apply value over 40, without the 0.3 offset.
				doBlinking(invertedCandelFlame);
				scaleCandel.clearAnimation();
				// The fade-out runs only at exactly 11, so a jump from below 11 straight to 12 or
				// more skips it.
				if(val2==11)
				alphaTrans(invertedCandelFlameAlpha, 1, 0, 300, 0);
				firstMove = false;
				invertedCandelFlame.setVisibility(View.VISIBLE);
				scaleCandel.setVisibility(View.INVISIBLE);
				invertedCandelFlame
						.setScaleX(((maxX - x_chord) / interval + 5) / 40);
				invertedCandelFlame
						.setScaleY(((maxX - x_chord) / interval + 5) / 40);
				// Beyond 36 the dragged candle shrinks to 0.8 and is lowered 22 pixels; otherwise
				// it is full size at the projected y.
				if (val2 > 36) {
					dragCandel.setScaleX((float) 0.8);
					dragCandel.setScaleY((float) 0.8);
					moveCandle.setY(y_chord + 22);
				} else {
					dragCandel.setScaleX((float) 1);
					dragCandel.setScaleY((float) 1);
					moveCandle.setY(y_chord);
				}
			}
			break;

		case MotionEvent.ACTION_DOWN:
			// Records where the candle and the finger start, so later moves are measured from
			// them.
			moveCandle.getLocationOnScreen(location);
			String val1 = "location- " + location[0];
			touchDownX = x_cord;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			break;

		case MotionEvent.ACTION_UP:
			break;

		case MotionEvent.ACTION_POINTER_UP:
			break;

		}
		// Consuming every event, ACTION_DOWN included, keeps the following ACTION_MOVE events
		// coming to this listener.
		return true;
	}
}
