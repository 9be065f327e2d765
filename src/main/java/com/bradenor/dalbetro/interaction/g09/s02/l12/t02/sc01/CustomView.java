/*
 * Drives an interactive sound screen: after an intro clip ends, the user drags a knob along a
 * track and releases it at one of five stops, labelled 25 down to 5. Releasing calls play, which
 * arms a play button; tapping that button slides a vibration image across the screen and plays a
 * clip. A second, reversed image and a follow-up clip appear only for the two farthest stops.
 * onTouch empties the vibration layouts on each event so play can add the same two image views
 * again.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l12.t02.sc01;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener {
	public RelativeLayout slidingKnobLay, vibrationLay1, vibrationLay2;
	public LayoutInflater mInflater;
	public RelativeLayout rootContainer;
	public ImageView playButton, vibrations1, vibrations2;
	public TextView slidingTxt;
	public Context ctx;
	public MediaPlayer mp;

	public boolean touched = false;

	@SuppressWarnings("deprecation")
	public CustomView(Context context) {
		super(context);

		ctx = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(R.layout.cbse_g09_s02_l12_t02_sc01, null);
		addView(rootContainer);

		slidingKnobLay = (RelativeLayout) findViewById(R.id.slidingKnobLay);
		playButton = (ImageView) findViewById(R.id.playButton);

		vibrationLay1 = (RelativeLayout) findViewById(R.id.vibrationLay1);
		vibrationLay2 = (RelativeLayout) findViewById(R.id.vibrationLay2);

		// Created once and reused; play's click handler adds them to their layouts again on each
		// tap.
		vibrations1 = new ImageView(ctx);
		vibrations2 = new ImageView(ctx);

		slidingTxt = (TextView) findViewById(R.id.slidingTxt);

		ResourceUtil.playAudio("cbse_g09_s02_l12_2_1a1", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// The knob starts listening only after the intro clip ends, and the play button is
				// then armed for the rightmost stop (705, 0).
				slidingKnobLay.setOnTouchListener(CustomView.this);
				play("cbse_g09_s02_l12_hello", 705, 0);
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
	 * Adds a DrawComponents view set up as a circle to the given layout and returns it so the
	 * caller keeps a handle.
	 */
	public DrawComponents createCircle(Context context, RelativeLayout view, int color, int[] arcStartPt, int radiusX, int opacity, int strokeLineWeight, boolean isStroked) {
		DrawComponents drawComp = new DrawComponents(context, color, arcStartPt, radiusX, opacity, strokeLineWeight, isStroked, "circle");
		view.addView(drawComp);

		return drawComp;
	}


	/**
	 * vibrationHorizontal places vibrations1 at that many dp plus 60, and testScrollX_1 is how far
	 * its layout slides, in dp. The button fades in only if hidden, and each call replaces the
	 * previous click listener.
	 */
	private void play(final String audio, final int vibrationHorizontal, final int testScrollX_1) {
		if (playButton.getVisibility() == View.INVISIBLE) Animations.fadeView(playButton, 0, 1, 300, 0);
		playButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				playButton.setVisibility(View.INVISIBLE);
				ResourceUtil.releaseMediaPlayer();
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(58), ResourceUtil.getPixelsForDpX(58));
				params.setMargins(ResourceUtil.getDpAsPixelX(vibrationHorizontal + 60), ResourceUtil.getPixelsForDpX(250), 0, 0);
				vibrations1.setLayoutParams(params);
				vibrations1.setImageBitmap(ResourceUtil.getPngBitmap("t2_1a1_6"));
				vibrationLay1.addView(vibrations1);
				Animations.transFadeView(vibrationLay1, 1, 0, 0, 0, ResourceUtil.getDpAsPixelX(testScrollX_1), 0, 600, 0, true);
				// Only the 25 (660) and 20 (510) stops pass this check, so only they show the
				// second image at 760 dp sliding back by the same distance from 700 ms on,
				// followed by a second clip.
				if (testScrollX_1 > 500) {
					RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(58), ResourceUtil.getPixelsForDpX(58));
					params1.setMargins(ResourceUtil.getDpAsPixelX(760), ResourceUtil.getPixelsForDpX(250), 0, 0);
					vibrations2.setLayoutParams(params1);
					vibrations2.setImageBitmap(ResourceUtil.getPngBitmap("t2_1a1_6"));
					vibrations2.setRotation(180f);
					vibrationLay2.addView(vibrations2);
					Animations.transFadeView(vibrationLay2, 0, 1, 0, 0, ResourceUtil.getDpAsPixelX(-testScrollX_1), 0, 600, 700, true);
					Animations.fadeView(vibrations2, 1, 0, 100, 1200);
					ResourceUtil.releaseMediaPlayer();
					ResourceUtil.playAudio(audio, new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							ResourceUtil.playAudio("cbse_g09_s02_l12_hello_hello_002");
						}
					});

				} else {
					ResourceUtil.playAudio(audio);
				}
			}
		});

	}

	/**
	 * View that draws one circle; the centre (arcStartPt[0], arcStartPt[1]) and the radius are dp
	 * values, converted to pixels at draw time.
	 */
	public class DrawComponents extends View {
		public Paint circlePaint = new Paint();
		public String type;
		public int arcStartPt[], radius;

		public DrawComponents(Context context, int color, int[] arcStartPt, int radius, int opacity, int strokeLineWeight, boolean isStroked, String type) {
			super(context);
			circlePaint.setColor(color);
			circlePaint.setAntiAlias(true);

			this.type = type;
			this.arcStartPt = arcStartPt;
			this.radius = radius;

			// isStroked true gives a filled circle with the given opacity; false gives an outline
			// whose width is strokeLineWeight dp.
			if (isStroked) {
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setAlpha(opacity);
			} else {
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setStrokeWidth(ResourceUtil.getDpAsPixelX(strokeLineWeight));
			}
			this.arcStartPt = arcStartPt;
			this.radius = radius;
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			// Any type other than "circle" draws nothing.
			if (type.equals("circle")) {
				canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]), ResourceUtil.getPixelsForDpX(arcStartPt[1]), ResourceUtil.getDpAsPixelX(radius), circlePaint);
			}

		}


	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		playButton.setVisibility(View.INVISIBLE);
		// Runs on every touch event. Emptying both layouts detaches vibrations1 and vibrations2
		// before play's click handler adds them again, since Android throws when a view that
		// already has a parent is added.
		if (vibrationLay1.getChildCount() > 0) {
			vibrationLay1.removeAllViews();
		}

		if (vibrationLay2.getChildCount() > 0) {
			vibrationLay2.removeAllViews();
		}
		int X_cordn = (int) event.getRawX();
		switch (event.getAction()) {
			// Boundaries sit near the midpoints between stops. For example, a release at a raw x
			// equal to 300 dp passes 288 but not 460, so the knob snaps to 377, shows 15 and play
			// gets (377, 320), which is too short a slide for the second image.
			case MotionEvent.ACTION_UP:
				// Snap the knob to the nearest of the five positions
				if (X_cordn < ResourceUtil.getDpAsPixelX(116)) {
					slidingTxt.setText("25");
					findViewById(R.id.slidingLay).setX(ResourceUtil.getDpAsPixelX(27));
					play("cbse_g09_s02_l12_hello_hello_001", 37, 660);
				} else if (X_cordn < ResourceUtil.getDpAsPixelX(288)) {
					play("cbse_g09_s02_l12_hello_hello_001", 201, 510);
					slidingTxt.setText("20");
					findViewById(R.id.slidingLay).setX(ResourceUtil.getDpAsPixelX(201));
				} else if (X_cordn < ResourceUtil.getDpAsPixelX(460)) {
					slidingTxt.setText("15");
					findViewById(R.id.slidingLay).setX(ResourceUtil.getDpAsPixelX(377));
					play("cbse_g09_s02_l12_hello", 377, 320);
				} else if (X_cordn < ResourceUtil.getDpAsPixelX(631)) {
					slidingTxt.setText("10");
					findViewById(R.id.slidingLay).setX(ResourceUtil.getDpAsPixelX(550));
					play("cbse_g09_s02_l12_hello", 550, 155);
				} else {
					slidingTxt.setText("5");
					findViewById(R.id.slidingLay).setX(ResourceUtil.getDpAsPixelX(727));
					play("cbse_g09_s02_l12_hello", 705, 0);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				slidingTxt.setText("");
				// While dragging, x is clamped to the 27 to 727 dp span of the stops and the label
				// is cleared.
				if (X_cordn > ResourceUtil.getDpAsPixelX(727)) X_cordn = ResourceUtil.getDpAsPixelX(727);
				if (X_cordn < ResourceUtil.getDpAsPixelX(27)) X_cordn = ResourceUtil.getDpAsPixelX(27);
				findViewById(R.id.slidingLay).setX(X_cordn);
				break;
		}
		// Returning true consumes the gesture so MOVE and UP events keep arriving after DOWN.
		return true;
	}
}
