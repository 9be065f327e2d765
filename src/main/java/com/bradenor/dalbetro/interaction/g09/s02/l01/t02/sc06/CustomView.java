/*
 * Builds an interactive screen with four two-position seek bars, each changing an illustration and
 * a caption panel. The constructor inflates the layout and collects its views into arrays. It adds
 * a line-drawing DrawView to four layout groups, starts an endless windmill rotation, and plays an
 * audio clip while the bars are disabled. When that clip completes, the bars are enabled and this
 * view is registered as their listener, so onProgressChanged cannot run before then. Moving one
 * bar resets the other three to zero. All the bars share the image array, the bottom panel and the
 * windmill rotation, and their handlers rewrite these in turn.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc06;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Acts as the SeekBar listener for all four bars itself; the bar's view id picks the branch in
 * onProgressChanged.
 */
public class CustomView extends DisposableRelativeLayout implements SeekBar.OnSeekBarChangeListener {

	public SeekBar seekBarTemp, seekBarwind, seekBarArea, seekBarHumidity;
	public TextView bottomText, bottomHeading;
	/**
	 * One shared helper instance builds every alpha, translate and scale animation that the
	 * handlers start.
	 */
	public ViewAnimation viewAnimation = new ViewAnimation();
	/**
	 * relative and relativeId are index-aligned: slots 0 to 3 receive a DrawView, while slot 4
	 * holds the R.id.bottom panel that the handlers fade and slide.
	 */
	public RelativeLayout[] relative = new RelativeLayout[5];
	public int[] relativeId = { R.id.templineback, R.id.windlineback,
			R.id.arealineback, R.id.humiditylineback, R.id.bottom, };

	/**
	 * image[j] is filled from imageId[j], so both arrays must stay at 14 entries. Slot 13 is the
	 * humidity view, which the loops over indexes 0 to 12 leave to the humidity branch.
	 */
	public ImageView[] image = new ImageView[14];
	public int[] imageId = { R.id.row1, R.id.image1, R.id.image2, R.id.image3,
			R.id.image4, R.id.image5, R.id.image6, R.id.image7, R.id.image8,
			R.id.image9, R.id.image10, R.id.image11, R.id.image12,
			R.id.humidity

	};

	public LinearLayout tempLayout;
	public RelativeLayout skyParent, windmill;
	public ImageView temperature;
	public RotateAnimation rotate;
	/**
	 * Set when the area bar reaches 1 and cleared in its 0 branch, so skyParent is narrowed back
	 * only after it has been widened.
	 */
	public boolean areaClick = false;
	public RelativeLayout rootContainer;


	@SuppressLint("NewApi")
	public CustomView(Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added as a child, so the findViewById calls below
		// reach the views of this layout.
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g09_s02_l01_t01_sc07, null);

		addView(rootContainer);

		// The heading and its shadow get the same translationY animation, from 0 to -100 dp, so
		// they move together.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] {
						0,
						ResourceUtil
								.getDpAsPixelX(
										-100) },
				0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] {
						0,
						ResourceUtil
								.getDpAsPixelX(
										-100) },
				0, 500, 4000);

		// Each of the five slots is looked up, but only the first four get a DrawView; slot 4
		// stays as found.
		for (int i = 0; i < relative.length; i++) {
			DrawView drawView = new DrawView(context);
			relative[i] = (RelativeLayout) findViewById(relativeId[i]);
			if (i < 4) {
				relative[i].addView(drawView);
			}
		}

		for (int j = 0; j < image.length; j++) {
			image[j] = (ImageView) findViewById(imageId[j]);
		}
		bottomText = (TextView) findViewById(R.id.bottomText);
		bottomHeading = (TextView) findViewById(R.id.bottomHeading);

		tempLayout = (LinearLayout) findViewById(R.id.rightTemp);

		seekBarTemp = (SeekBar) findViewById(R.id.tempseekLine);
		seekBarwind = (SeekBar) findViewById(R.id.windseekLine);
		seekBarArea = (SeekBar) findViewById(R.id.areaseekLine);
		seekBarHumidity = (SeekBar) findViewById(R.id.humidityseekLine);

		temperature = (ImageView) findViewById(R.id.temperature);
		windmill = (RelativeLayout) findViewById(R.id.windmillUpper);

		temperature.setBackground(ResourceUtil.createColorStateDrawable(
				"#ec091a", "#ec091a", 9f));
		skyParent = (RelativeLayout) findViewById(R.id.right);

		// Turns a full 360 degrees about the windmill's own center. The linear interpolator and
		// endless RESTART repeat keep the spin steady at one turn per 900 ms until a wind handler
		// changes the duration.
		rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(900);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setRepeatMode(Animation.RESTART);
		rotate.setRepeatCount(Animation.INFINITE);
		windmill.startAnimation(rotate);

		// seek bars stay disabled until the intro audio has finished
		seekBarTemp.setEnabled(false);
		seekBarwind.setEnabled(false);
		seekBarArea.setEnabled(false);
		seekBarHumidity.setEnabled(false);

		
		playAudio("cbse_g09_s02_l01_t01_sc07");

		 // On screen teardown, disposes this view's resources and then releases the media player
		 // used by playAudio.
		 ResourceUtil.setScreenDestroyListener(new  ResourceUtil.ScreenDestroyListener() {
	        	
	        	@Override
	        	public void onScreenDestroy() {
	        		disposeAll();
	    			ResourceUtil.releaseMediaPlayer();
	        	}
	        });
			ResourceUtil.forceGcAndNotify();
	}

	public void showArrowImage() {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// Holds the bar's own progress, read before the other bars are reset. Only values 0 and 1
		// have branches, so any other value does nothing after the reset.
		int temp = seekBar.getProgress();

		switch (seekBar.getId()) {

		// Temperature: at 1 the bottom panel slides in with its caption and the temperature image
		// grows; at 0 both are hidden.
		case R.id.tempseekLine:

			seekBarwind.setProgress(0);

			seekBarArea.setProgress(0);

			seekBarHumidity.setProgress(0);

			switch (temp) {

			case 0:
				// Alpha stays 0 to 0 and Y stays at 100 dp, so the panel remains hidden below its
				// place; alphaTrans passes its four floats on as fromX, toX, fromY, toY.
				viewAnimation.alphaTrans(
						relative[4],
						0,
						0,
						0,
						0,
						ResourceUtil
								.getDpAsPixelX(100),
						ResourceUtil
								.getDpAsPixelX(100),
						500, 0, 500, 300);
				// Shows indexes 0, 2, 3, 7, 8, 9 and 10 and hides 1, 4, 5, 6, 11 and 12; every 0
				// branch sets this same base pattern.
				for (int i = 0; i < 13; i++) {
					if ((i != 1) && (i != 4) && (i != 5) && (i != 6)
							&& (i != 11) && (i != 12)) {
						image[i].setVisibility(View.VISIBLE);
					} else
						image[i].setVisibility(View.INVISIBLE);
				}

				// scaleObject makes the image visible to run its Y collapse from 1 to 0, and the
				// next line hides it again.
				viewAnimation.scaleObject(temperature, 1, 1, 1, 0, 0, 1, 500, 0);
				temperature.setVisibility(View.INVISIBLE);

				break;

			case 1:

				// Alpha 0 to 1 with Y going from 100 dp to 0 fades the panel in while it slides up
				// into place over 500 ms.
				viewAnimation.alphaTrans(
						relative[4],
						0,
						1,
						0,
						0,
						ResourceUtil
								.getDpAsPixelX(100),
						0, 500, 0, 500, 300);
				bottomText
						.setText("The higher the temperature, the higher the rate of  evaporation.");
				bottomHeading.setText("Temperature:");

				// Hides only 5 and 12, so indexes 1, 4, 6 and 11 appear on top of the base
				// pattern.
				for (int i = 0; i < 13; i++) {
					if (i != 5 && i != 12) {
						image[i].setVisibility(View.VISIBLE);

					} else
						image[i].setVisibility(View.INVISIBLE);

				}

				// X stays at 1 while Y scales from 0 to 1 about a pivot at the left, bottom edge,
				// so the image rises from its base over 500 ms.
				viewAnimation.scaleObject(temperature, 1, 1, 0, 1, 0, 1, 500, 0);

				break;
			}

			break;

		case R.id.windseekLine:

			seekBarTemp.setProgress(0);
			seekBarArea.setProgress(0);
			seekBarHumidity.setProgress(0);

			switch (temp) {

			case 0:

				viewAnimation.alphaTrans(
						relative[4],
						0,
						0,
						0,
						0,
						ResourceUtil
								.getDpAsPixelX(100),
						ResourceUtil
								.getDpAsPixelX(100),
						500, 0, 500, 300);

				for (int i = 0; i < 13; i++) {
					if ((i != 1) && (i != 4) && (i != 5) && (i != 6)
							&& (i != 11) && (i != 12)) {
						image[i].setVisibility(View.VISIBLE);
					} else
						image[i].setVisibility(View.INVISIBLE);
				}

				// Restores the constructor's 900 ms turn after the 300 ms set by the 1 branch.
				rotate.setDuration(900);
				break;

			case 1:

				for (int i = 0; i < 13; i++) {
					if (i != 5 && i != 12) {
						image[i].setVisibility(View.VISIBLE);
					} else
						image[i].setVisibility(View.INVISIBLE);

				}

				viewAnimation.alphaTrans(
						relative[4],
						0,
						1,
						0,
						0,
						ResourceUtil
								.getDpAsPixelX(100),
						0, 500, 0, 500, 300);
				bottomText
						.setText("The stronger the wind, the higher the rate of  evaporation.");
				bottomHeading.setText("Wind:");
				// a faster windmill shows stronger wind
				rotate.setDuration(300);
				break;
			}

			break;

		case R.id.areaseekLine:

			seekBarTemp.setProgress(0);

			seekBarwind.setProgress(0);

			seekBarHumidity.setProgress(0);

			switch (temp) {

			case 0:
				// Narrows skyParent's scaleX from 1.5 back to 1 over 600 ms after 100 ms, only if
				// the 1 branch widened it.
				if (areaClick == true) {
					viewAnimation.scaleObject(skyParent, 1.5f, 1, 600, 100);
				}

				viewAnimation.alphaTrans(
						relative[4],
						0,
						0,
						0,
						0,
						ResourceUtil
								.getDpAsPixelX(100),
						ResourceUtil
								.getDpAsPixelX(100),
						500, 0, 500, 300);

				for (int i = 0; i < 13; i++) {

					if (i != 1 && i != 4 && i != 5 && i != 6 && i != 11
							&& i != 12) {
						image[i].setVisibility(View.VISIBLE);

					} else
						image[i].setVisibility(View.INVISIBLE);
					areaClick = false;
				}

				break;

			case 1:
				areaClick = true;

				viewAnimation.alphaTrans(
						relative[4],
						0,
						1,
						0,
						0,
						ResourceUtil
								.getDpAsPixelX(100),
						0, 500, 0, 500, 300);
				bottomText
						.setText("The larger the exposed surface area, the higher the rate of  evaporation.");
				bottomHeading.setText("Exposed surface area:");

				// Unlike the other 1 branches, this one also shows indexes 5 and 12, so all of 0
				// to 12 are visible.
				for (int i = 0; i < 13; i++) {

					image[i].setVisibility(View.VISIBLE);

				}

				// Widens skyParent's scaleX from 1 to 1.5; the 0 branch reverses this through
				// areaClick.
				viewAnimation.scaleObject(skyParent, 1f, 1.5f, 600, 100);

				break;
			}

			break;

		case R.id.humidityseekLine:

			seekBarTemp.setProgress(0);

			seekBarwind.setProgress(0);

			seekBarArea.setProgress(0);

			switch (temp) {

			case 0:

				viewAnimation.alphaTrans(
						relative[4],
						0,
						0,
						0,
						0,
						ResourceUtil
								.getDpAsPixelX(100),
						ResourceUtil
								.getDpAsPixelX(100),
						500, 0, 500, 300);
				// Image 13 is hidden, then alphaTrans makes it visible again to fade it from 1 to
				// 0.
				image[13].setVisibility(View.INVISIBLE);
				viewAnimation
						.alphaTrans(image[13], 1, 0, 0, 0, 0, 0, 500, 0, 500,
								300);

				for (int i = 0; i < 13; i++) {
					if ((i != 1) && (i != 4) && (i != 5) && (i != 6)
							&& (i != 11) && (i != 12)) {
						image[i].setVisibility(View.VISIBLE);
					}

					else
						image[i].setVisibility(View.INVISIBLE);
				}

				break;

			case 1:

				viewAnimation.alphaTrans(
						relative[4],
						0,
						1,
						0,
						0,
						ResourceUtil
								.getDpAsPixelX(100),
						0, 500, 0, 500, 300);
				bottomText
						.setText("The higher the humidity, the lesser the rate of evaporation.");
				bottomHeading.setText("Humidity:");

				image[13].setVisibility(View.VISIBLE);

				// Inverts the usual test: only 0, 2, 3, 8, 9 and 10 stay visible, which is the
				// base pattern without index 7.
				for (int i = 0; i < 13; i++) {

					if ((i != 0) && (i != 2) && (i != 3) && (i != 10)
							&& (i != 8) && (i != 9)) {
						image[i].setVisibility(View.INVISIBLE);
					} else
						image[i].setVisibility(View.VISIBLE);

				}
				viewAnimation
						.alphaTrans(image[13], 0, 1, 0, 0, 0, 0, 500, 0, 500,
								300);

				break;
			}

			break;
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * The listeners are attached and the bars enabled only inside the completion callback, so no
	 * bar reacts before the clip ends.
	 */
	public void playAudio(String audioName) {
		ResourceUtil.playAudio(audioName, new MediaPlayer.OnCompletionListener() {
			
		@Override
			public void onCompletion(MediaPlayer mp) {
			seekBarListner();
			seekBarTemp.setEnabled(true);
			seekBarwind.setEnabled(true);
			seekBarArea.setEnabled(true);
			seekBarHumidity.setEnabled(true);
			}
		});

	}

	/**
	 * Registers this view on all four bars; it is called from the audio completion callback.
	 */
	public void seekBarListner() {
		seekBarTemp.setOnSeekBarChangeListener(this);
		seekBarwind.setOnSeekBarChangeListener(this);
		seekBarArea.setOnSeekBarChangeListener(this);
		seekBarHumidity.setOnSeekBarChangeListener(this);
	}

	/**
	 * Draws a horizontal line at y 17 dp from x 14 dp to 215 dp, plus two vertical strokes.
	 */
	class DrawView extends View {
		public Paint paint = new Paint();

		public DrawView(Context context) {
			super(context);
			paint.setColor(Color.parseColor("#4fe7ff"));
			paint.setStrokeWidth(2);
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			canvas.drawLine(ResourceUtil.getDpAsPixelX(14), ResourceUtil.getDpAsPixelX(17),
					ResourceUtil.getDpAsPixelX(215),
					ResourceUtil.getDpAsPixelX(17), paint);

			// The two passes draw vertical lines at x 15 dp and then 215 dp. Their y runs from 58
			// to 2 in raw pixels, because m is not converted from dp.
			int i = 0;
			float k = ResourceUtil.getDpAsPixelX(15);
			float m = 58;
			while (i < 2) {
				canvas.drawLine(k, m, k, m - 56, paint);
				k += ResourceUtil.getDpAsPixelX(200);
				i++;
			}

		}

	}
}
