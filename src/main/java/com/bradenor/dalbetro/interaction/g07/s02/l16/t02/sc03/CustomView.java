/*
 * Runs an interactive rain scene: two four-step seek bars pick a precipitation level and a soil
 * state, and the view reacts by showing clouds, redrawing animated dashed rain streaks and moving
 * a water-level image. Each seek bar sits in a layout that stays hidden until its button is
 * released. Both buttons are disabled until the intro audio finishes. The shared fields rainType
 * and soilType are written by onTouch and onProgressChanged. The water image offset always comes
 * from the pair: the rain step (0 to 3) plus the soil step (0 to 3) picks 0, -9, -18, -27, -36,
 * -44 or -50 dp.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc03;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc03.AppConstants.RainType;
import com.bradenor.dalbetro.interaction.g07.s02.l16.t02.sc03.AppConstants.SoilType;

/**
 * Registers itself as the touch listener for both buttons and both pseudo views, and as the change
 * listener for both seek bars, so all input is handled by onTouch and onProgressChanged.
 */
public class CustomView extends DisposableRelativeLayout implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
	/**
	 * Each rainLayout and soilRainLayout is a container that drawDashedLineViewAndAnimate empties,
	 * refills and animates. Layout n is shown from precipitation step n-1 upwards, so layout 1 is
	 * never hidden by the seek bar.
	 */
	public RelativeLayout rootContainer, seekBarPrecipitationLayout, seekBarSoilLayout, rainLayout1, rainLayout2, rainLayout3,
			rainLayout4, soilRainLayout1, soilRainLayout2, soilRainLayout3, soilRainLayout4;
	public Context ctx;
	public SeekBar seekBarSoil, seekBarPrecipitation;
	public Button btnSoil, btnPrecipitation;
	public ImageView imgSoil, imgCloud1, imgCloud2, imgCloud3, imgCloud4, imgWaterLavel;
	public View pseudoView1, pseudoView2;
	/**
	 * Starts at SoilState1 to match the soil seek bar's initial progress of 0; it is read as soil
	 * step 0 to 3 when picking the water offset.
	 */
	public SoilType soilType = SoilType.SoilState1;

	/**
	 * Stays null until the precipitation panel is opened or its seek bar moves; while it is null,
	 * soil changes neither move the water image nor redraw streaks.
	 */
	public RainType rainType;

	public CustomView(Context context) {
		super(context);
		// Inflating with a null parent means the root's XML layout params are ignored, and addView
		// then gives it default params.
		rootContainer = (RelativeLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cbse_g07_s02_l16_rain, null);
		// Must come before loadContainer, because findViewById on this view only finds the
		// inflated children once they are attached.
		addView(rootContainer);
		ctx = context;
		loadContainer();

		// On screen teardown the listener disposes this layout's resources and releases the shared
		// media player, which the intro audio started in loadContainer may still hold.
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
	 * Looks up every child view, wires the listeners, starts the intro audio and swaps both seek
	 * bar thumbs for scaled bitmaps on their first draw.
	 */
	private void loadContainer() {
		btnSoil = (Button) findViewById(R.id.btn_soil);
		btnPrecipitation = (Button) findViewById(R.id.btn_precipitation);
		pseudoView1 = findViewById(R.id.pseudo_view1);
		pseudoView2 = findViewById(R.id.pseudo_view2);
		seekBarSoilLayout = (RelativeLayout) findViewById(R.id.seekbar_soil_layout);
		rainLayout1 = (RelativeLayout) findViewById(R.id.rain_layout_1);
		rainLayout2 = (RelativeLayout) findViewById(R.id.rain_layout_2);
		rainLayout3 = (RelativeLayout) findViewById(R.id.rain_layout_3);
		rainLayout4 = (RelativeLayout) findViewById(R.id.rain_layout_4);
		soilRainLayout1 = (RelativeLayout) findViewById(R.id.soil_rain_layout_1);
		soilRainLayout2 = (RelativeLayout) findViewById(R.id.soil_rain_layout_2);
		soilRainLayout3 = (RelativeLayout) findViewById(R.id.soil_rain_layout_3);
		soilRainLayout4 = (RelativeLayout) findViewById(R.id.soil_rain_layout_4);
		imgSoil = (ImageView) findViewById(R.id.img_soil);
		imgCloud1 = (ImageView) findViewById(R.id.img_cloud1);
		imgCloud2 = (ImageView) findViewById(R.id.img_cloud2);
		imgCloud3 = (ImageView) findViewById(R.id.img_cloud3);
		imgCloud4 = (ImageView) findViewById(R.id.img_cloud4);
		imgWaterLavel = (ImageView) findViewById(R.id.imgWaterLevel);
		seekBarPrecipitationLayout = (RelativeLayout) findViewById(R.id.seekbar_precipitation_layout);

		// The pseudo views act as tap targets that jump their seek bar to the top step, as handled
		// in onTouch.
		btnSoil.setOnTouchListener(this);
		btnPrecipitation.setOnTouchListener(this);
		pseudoView1.setOnTouchListener(this);
		pseudoView2.setOnTouchListener(this);

		// A disabled view does not get its OnTouchListener called, so these buttons ignore touches
		// until the completion callback below enables them.
		btnSoil.setEnabled(false);
		btnPrecipitation.setEnabled(false);

		// buttons become usable once the intro audio has finished
		ResourceUtil.playAudio("cbse_g07_s02_l16_12", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				btnSoil.setEnabled(true);
				btnPrecipitation.setEnabled(true);
			}
		});

		seekBarSoil = (SeekBar) findViewById(R.id.seekbar_soil);
		seekBarPrecipitation = (SeekBar) findViewById(R.id.seekbar_precipitation);
		// The progress is set before the change listeners are attached, so this reset does not
		// fire onProgressChanged or move anything at startup.
		seekBarSoil.incrementProgressBy(1);
		seekBarSoil.setProgress(0);
		seekBarPrecipitation.incrementProgressBy(1);
		seekBarPrecipitation.setProgress(0);
		seekBarSoil.setOnSeekBarChangeListener(this);
		seekBarPrecipitation.setOnSeekBarChangeListener(this);

		// Waits for the first draw so the seek bar exists in the hierarchy, then installs a 36dp
		// thumb built from a bitmap drawable; the cast assumes that drawable resource is a bitmap.
		seekBarSoil.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				Resources res = getResources();
				Drawable thumb = res.getDrawable(R.drawable.t2_4_w);
				int size = ResourceUtil.getPixelsForDpX(36);
				Bitmap bitmap = ((BitmapDrawable) thumb).getBitmap();
				bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
				thumb = new BitmapDrawable(res, bitmap);
				// The soil thumb's bounds start 20 pixels in, while the precipitation thumb's
				// bounds start at 0.
				thumb.setBounds(20, 0, thumb.getIntrinsicWidth(), thumb.getIntrinsicHeight());
				seekBarSoil.setThumb(thumb);
				seekBarSoil.setThumbOffset(0);
				// Removing the listener makes the thumb swap run once; returning true lets this
				// frame draw.
				seekBarSoil.getViewTreeObserver().removeOnPreDrawListener(this);
				return true;
			}
		});

		seekBarPrecipitation.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				Resources res = getResources();
				Drawable thumb = res.getDrawable(R.drawable.t2_4_w);
				int size = ResourceUtil.getPixelsForDpX(36);
				Bitmap bitmap = ((BitmapDrawable) thumb).getBitmap();
				bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
				thumb = new BitmapDrawable(res, bitmap);

				thumb.setBounds(0, 0, thumb.getIntrinsicWidth(), thumb.getIntrinsicHeight());
				seekBarPrecipitation.setThumb(thumb);
				seekBarPrecipitation.setThumbOffset(0);
				seekBarPrecipitation.getViewTreeObserver().removeOnPreDrawListener(this);
				return true;
			}
		});

	}

	/**
	 * Each handled action returns true to consume the event. Any other action, and any other view
	 * id, returns false so the view's own touch handling still sees it.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.btn_soil:
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(btnSoil,
						new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_w_02")));
				break;
			case MotionEvent.ACTION_UP:
				btnSoil.setTextColor(Color.WHITE);
				ResourceUtil.setBackgroundCompat(btnSoil,
						new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_w_04")));
				// While the other panel is still hidden, its button gets the t2_4_w_03 background.
				if (seekBarPrecipitationLayout.getVisibility() == View.GONE) {
					ResourceUtil.setBackgroundCompat(btnPrecipitation,
							new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_w_03")));
				}

				// Only the first release opens the panel; it resets soilType to SoilState1 and
				// sets the water offset from the rain step alone, since the soil step is now 0.
				if (seekBarSoilLayout.getVisibility() == View.GONE) {
					seekBarSoilLayout.setVisibility(View.VISIBLE);
					soilType = SoilType.SoilState1;
					if (rainType != null) {
						switch (rainType) {
						case LowRain:
							// Rain step 0 plus soil step 0 gives 0 dp; ModerateRain gives 1 step,
							// -9 dp, and so on, 9 dp per step up to -27 dp.
							translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(0));
							break;
						case ModerateRain:
							translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-9),
									ResourceUtil.getPixelsForDpX(-9));
							break;
						case HeavyRain:
							translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-18),
									ResourceUtil.getPixelsForDpX(-18));
							break;
						case VeryHeavyRain:
							translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-27),
									ResourceUtil.getPixelsForDpX(-27));
							break;

						default:
							break;
						}
					}

				}
				break;

			default:
				return false;
			}
			break;
		case R.id.btn_precipitation:
			action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				ResourceUtil.setBackgroundCompat(btnPrecipitation,
						new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_w_02")));
				break;
			case MotionEvent.ACTION_UP:
				btnPrecipitation.setTextColor(Color.WHITE);
				ResourceUtil.setBackgroundCompat(btnPrecipitation,
						new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_w_04")));
				if (seekBarSoilLayout.getVisibility() == View.GONE) {
					ResourceUtil.setBackgroundCompat(btnSoil,
							new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_w_03")));
				}

				// On its first opening the precipitation panel starts at LowRain. It draws streaks
				// in rainLayout1 and soilRainLayout1, then sets the water offset from the soil
				// step alone.
				if (seekBarPrecipitationLayout.getVisibility() == View.GONE) {
					seekBarPrecipitationLayout.setVisibility(View.VISIBLE);
					imgCloud2.setVisibility(View.GONE);
					if (soilType == null) {
						soilType = SoilType.SoilState1;
					}
					rainType = AppConstants.RainType.LowRain;
					// rainLayout1 gets its streaks only here; later precipitation changes redraw
					// layouts 2 to 4 and leave this animation running.
					drawDashedLineViewAndAnimate(AppConstants.RainType.NormalRain, rainLayout1);
					drawDashedLineViewAndAnimate(AppConstants.RainType.LowRain, soilRainLayout1);
					if (soilType != null) {
						switch (soilType) {
						case SoilState1:
							translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(0));
							break;
						case SoilState2:
							translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-9),
									ResourceUtil.getPixelsForDpX(-9));
							break;
						case SoilState3:
							translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-18),
									ResourceUtil.getPixelsForDpX(-18));
							break;
						case SoilState4:
							translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-27),
									ResourceUtil.getPixelsForDpX(-27));
							break;

						default:
							break;
						}
					}
				}
				break;

			default:
				return false;
			}
			break;
		// A tap on either pseudo view moves its seek bar to step 3, the highest step
		// onProgressChanged handles. If the progress changes, the usual onProgressChanged path
		// runs.
		case R.id.pseudo_view1:
			action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// Checks the seek bar's own visibility, not that of its enclosing layout.
				if (seekBarSoil.getVisibility() == View.VISIBLE) {
					seekBarSoil.setProgress(3);
				}
				break;
			default:
				return false;
			}
			break;
		case R.id.pseudo_view2:
			action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				if (seekBarPrecipitation.getVisibility() == View.VISIBLE) {
					seekBarPrecipitation.setProgress(3);
				}
				break;
			default:
				return false;
			}
			break;

		default:
			return false;
		}
		return true;
	}

	/**
	 * Sets rainType or soilType from the new step, updates the scene and moves the water image by
	 * the sum of both steps. Example: soil progress 2 (SoilState3) with HeavyRain (step 2) gives
	 * step 4 and an offset of -36 dp.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		switch (seekBar.getId()) {
		case R.id.seekbar_precipitation:
			// Steps 0 to 3 map to LowRain, ModerateRain, HeavyRain and VeryHeavyRain; each step
			// shows one more cloud and one more pair of streak layouts.
			switch (progress) {
			case 0:
				rainType = RainType.LowRain;
				imgCloud2.setVisibility(View.GONE);
				imgCloud3.setVisibility(View.GONE);
				imgCloud4.setVisibility(View.GONE);
				// clearAnimation is needed before hiding, because the streak animation repeats
				// forever and keeps its transform until it is cleared.
				rainLayout2.clearAnimation();
				rainLayout2.setVisibility(View.GONE);
				rainLayout3.clearAnimation();
				rainLayout3.setVisibility(View.GONE);
				rainLayout4.clearAnimation();
				rainLayout4.setVisibility(View.GONE);
				soilRainLayout2.clearAnimation();
				soilRainLayout2.setVisibility(View.GONE);
				soilRainLayout3.clearAnimation();
				soilRainLayout3.setVisibility(View.GONE);
				soilRainLayout4.clearAnimation();
				soilRainLayout4.setVisibility(View.GONE);
				drawDashedLineViewAndAnimate(rainType, soilRainLayout1);
				if (soilType != null) {
					switch (soilType) {
					case SoilState1:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(0));
						break;
					case SoilState2:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-9),
								ResourceUtil.getPixelsForDpX(-9));
						break;
					case SoilState3:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-18),
								ResourceUtil.getPixelsForDpX(-18));
						break;
					case SoilState4:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-27),
								ResourceUtil.getPixelsForDpX(-27));
						break;

					default:
						break;
					}
				}
				break;
			case 1:
				rainType = RainType.ModerateRain;
				imgCloud1.setVisibility(View.VISIBLE);
				imgCloud2.setVisibility(View.VISIBLE);
				imgCloud3.setVisibility(View.GONE);
				imgCloud4.setVisibility(View.GONE);
				rainLayout1.setVisibility(View.VISIBLE);
				rainLayout2.setVisibility(View.VISIBLE);
				rainLayout3.clearAnimation();
				rainLayout3.setVisibility(View.GONE);
				rainLayout4.clearAnimation();
				rainLayout4.setVisibility(View.GONE);
				soilRainLayout1.setVisibility(View.VISIBLE);
				soilRainLayout2.setVisibility(View.VISIBLE);
				soilRainLayout3.clearAnimation();
				soilRainLayout3.setVisibility(View.GONE);
				soilRainLayout4.clearAnimation();
				soilRainLayout4.setVisibility(View.GONE);
				// Sky layouts are redrawn as NormalRain. Soil layouts get the current rainType, so
				// DrawDashedLine also receives it along with soilType.
				drawDashedLineViewAndAnimate(RainType.NormalRain, rainLayout2);
				drawDashedLineViewAndAnimate(rainType, soilRainLayout2);
				if (soilType != null) {
					switch (soilType) {
					case SoilState1:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-9),
								ResourceUtil.getPixelsForDpX(-9));
						break;
					case SoilState2:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-18),
								ResourceUtil.getPixelsForDpX(-18));
						break;
					case SoilState3:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-27),
								ResourceUtil.getPixelsForDpX(-27));
						break;
					case SoilState4:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-36),
								ResourceUtil.getPixelsForDpX(-36));
						break;

					default:
						break;
					}
				}
				break;
			case 2:
				rainType = RainType.HeavyRain;
				imgCloud1.setVisibility(View.VISIBLE);
				imgCloud2.setVisibility(View.VISIBLE);
				imgCloud3.setVisibility(View.VISIBLE);
				imgCloud4.setVisibility(View.GONE);
				rainLayout1.setVisibility(View.VISIBLE);
				rainLayout2.setVisibility(View.VISIBLE);
				rainLayout3.setVisibility(View.VISIBLE);
				rainLayout4.clearAnimation();
				rainLayout4.setVisibility(View.GONE);
				soilRainLayout1.setVisibility(View.VISIBLE);
				soilRainLayout2.setVisibility(View.VISIBLE);
				soilRainLayout3.setVisibility(View.VISIBLE);
				soilRainLayout4.clearAnimation();
				soilRainLayout4.setVisibility(View.GONE);
				drawDashedLineViewAndAnimate(RainType.NormalRain, rainLayout2);
				drawDashedLineViewAndAnimate(RainType.NormalRain, rainLayout3);
				drawDashedLineViewAndAnimate(rainType, soilRainLayout2);
				drawDashedLineViewAndAnimate(rainType, soilRainLayout3);
				if (soilType != null) {
					switch (soilType) {
					case SoilState1:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-18),
								ResourceUtil.getPixelsForDpX(-18));
						break;
					case SoilState2:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-27),
								ResourceUtil.getPixelsForDpX(-27));
						break;
					case SoilState3:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-36),
								ResourceUtil.getPixelsForDpX(-36));
						break;
					case SoilState4:
						// At steps 5 and 6 the offset grows by only 8 and 6 dp, not 9 as at the
						// lower steps.
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-44),
								ResourceUtil.getPixelsForDpX(-44));
						break;

					default:
						break;
					}
				}
				break;
			case 3:
				rainType = RainType.VeryHeavyRain;
				imgCloud1.setVisibility(View.VISIBLE);
				imgCloud2.setVisibility(View.VISIBLE);
				imgCloud3.setVisibility(View.VISIBLE);
				imgCloud4.setVisibility(View.VISIBLE);
				rainLayout1.setVisibility(View.VISIBLE);
				rainLayout2.setVisibility(View.VISIBLE);
				rainLayout3.setVisibility(View.VISIBLE);
				rainLayout4.setVisibility(View.VISIBLE);
				soilRainLayout1.setVisibility(View.VISIBLE);
				soilRainLayout2.setVisibility(View.VISIBLE);
				soilRainLayout3.setVisibility(View.VISIBLE);
				soilRainLayout4.setVisibility(View.VISIBLE);
				drawDashedLineViewAndAnimate(RainType.NormalRain, rainLayout2);
				drawDashedLineViewAndAnimate(RainType.NormalRain, rainLayout3);
				drawDashedLineViewAndAnimate(RainType.NormalRain, rainLayout4);
				drawDashedLineViewAndAnimate(rainType, soilRainLayout2);
				drawDashedLineViewAndAnimate(rainType, soilRainLayout3);
				drawDashedLineViewAndAnimate(rainType, soilRainLayout4);
				if (soilType != null) {
					switch (soilType) {
					case SoilState1:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-27),
								ResourceUtil.getPixelsForDpX(-27));
						break;
					case SoilState2:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-36),
								ResourceUtil.getPixelsForDpX(-36));
						break;
					case SoilState3:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-44),
								ResourceUtil.getPixelsForDpX(-44));
						break;
					case SoilState4:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-50),
								ResourceUtil.getPixelsForDpX(-50));
						break;

					default:
						break;
					}
				}
				break;

			default:
				break;
			}
			break;
		// Swaps the soil image, records soilType and moves the water image by soil step plus rain
		// step. Example: progress 3 with ModerateRain gives 3 + 1 = 4 steps, which is -36 dp.
		case R.id.seekbar_soil:
			switch (progress) {
			case 0:
				ResourceUtil.setBackgroundCompat(imgSoil,
						new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_g")));
				soilType = SoilType.SoilState1;
				if (rainType != null) {
					switch (rainType) {
					case LowRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(0), ResourceUtil.getPixelsForDpX(0));
						break;
					case ModerateRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-9),
								ResourceUtil.getPixelsForDpX(-9));
						break;
					case HeavyRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-18),
								ResourceUtil.getPixelsForDpX(-18));
						break;
					case VeryHeavyRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-27),
								ResourceUtil.getPixelsForDpX(-27));
						break;

					default:
						break;
					}
				}
				break;
			case 1:
				ResourceUtil.setBackgroundCompat(imgSoil,
						new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_h")));
				soilType = SoilType.SoilState2;
				if (rainType != null) {
					switch (rainType) {
					case LowRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-9),
								ResourceUtil.getPixelsForDpX(-9));
						break;
					case ModerateRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-18),
								ResourceUtil.getPixelsForDpX(-18));
						break;
					case HeavyRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-27),
								ResourceUtil.getPixelsForDpX(-27));
						break;
					case VeryHeavyRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-36),
								ResourceUtil.getPixelsForDpX(-36));
						break;

					default:
						break;
					}
				}
				break;
			case 2:
				ResourceUtil.setBackgroundCompat(imgSoil,
						new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_i")));
				soilType = SoilType.SoilState3;
				if (rainType != null) {
					switch (rainType) {
					case LowRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-18),
								ResourceUtil.getPixelsForDpX(-18));
						break;
					case ModerateRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-27),
								ResourceUtil.getPixelsForDpX(-27));
						break;
					case HeavyRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-36),
								ResourceUtil.getPixelsForDpX(-36));
						break;
					case VeryHeavyRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-44),
								ResourceUtil.getPixelsForDpX(-44));
						break;

					default:
						break;
					}
				}
				break;
			case 3:
				ResourceUtil.setBackgroundCompat(imgSoil,
						new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t2_4_j")));
				soilType = SoilType.SoilState4;
				if (rainType != null) {
					switch (rainType) {
					case LowRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-27),
								ResourceUtil.getPixelsForDpX(-27));
						break;
					case ModerateRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-36),
								ResourceUtil.getPixelsForDpX(-36));
						break;
					case HeavyRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-44),
								ResourceUtil.getPixelsForDpX(-44));
						break;
					case VeryHeavyRain:
						translateWaterLevel(imgWaterLavel, ResourceUtil.getPixelsForDpX(-50),
								ResourceUtil.getPixelsForDpX(-50));
						break;

					default:
						break;
					}
				}
				break;

			default:
				break;
			}
			// Redraws each visible soil streak layout for the current rainType, 1 to 4 of them.
			// The new soilType is read when each DrawDashedLine is built, so the streaks pick up
			// the soil change.
			if (rainType != null) {
				switch (rainType) {
				case LowRain:
					drawDashedLineViewAndAnimate(rainType, soilRainLayout1);
					ViewHelper.newStringBuilder("YY-->> ").append(imgWaterLavel.getY()).toString();
					break;
				case ModerateRain:
					drawDashedLineViewAndAnimate(rainType, soilRainLayout1);
					drawDashedLineViewAndAnimate(rainType, soilRainLayout2);
					break;
				case HeavyRain:
					drawDashedLineViewAndAnimate(rainType, soilRainLayout1);
					drawDashedLineViewAndAnimate(rainType, soilRainLayout2);
					drawDashedLineViewAndAnimate(rainType, soilRainLayout3);
					break;

				case VeryHeavyRain:
					drawDashedLineViewAndAnimate(rainType, soilRainLayout1);
					drawDashedLineViewAndAnimate(rainType, soilRainLayout2);
					drawDashedLineViewAndAnimate(rainType, soilRainLayout3);
					drawDashedLineViewAndAnimate(rainType, soilRainLayout4);
					break;

				default:
					break;
				}
			}
			break;
		}

	}

	/**
	 * All the work happens in onProgressChanged, so the start and end of a drag need no handling.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Empties the container, builds one DrawDashedLine sized from the container's current width
	 * and height, adds it, and starts an endless downward slide of the whole container. Each call
	 * restarts the container's animation, which replaces any animation already running on it.
	 */
	private void drawDashedLineViewAndAnimate(RainType rainType, ViewGroup container) {
		final int layoutWidth = container.getWidth();
		final int layoutHeight = container.getHeight();
		// Example: a 300 px wide container gives a spacing of 30. Before layout the size reads 0,
		// so spacing and line length are 0 too.
		final int spacing = layoutWidth / 10;
		DrawDashedLine view = null;
		switch (rainType) {
		case LowRain:
			// removeAllViewsInLayout skips the layout request, and the addView below requests one
			// anyway.
			if (container.getChildCount() > 0) {
				container.removeAllViewsInLayout();
			}
			view = new DrawDashedLine(ctx, 3, 0, 3, layoutHeight, Color.WHITE, 2, spacing, rainType, soilType,
					container.getWidth());
			break;
		case ModerateRain:
			if (container.getChildCount() > 0) {
				container.removeAllViewsInLayout();
			}
			view = new DrawDashedLine(ctx, 3, 0, 3, layoutHeight, Color.WHITE, 2, spacing, rainType, soilType,
					container.getWidth());
			break;
		case HeavyRain:
			if (container.getChildCount() > 0) {
				container.removeAllViewsInLayout();
			}
			view = new DrawDashedLine(ctx, 3, 0, 3, layoutHeight, Color.WHITE, 2, spacing, rainType, soilType,
					container.getWidth());
			break;
		case VeryHeavyRain:
			if (container.getChildCount() > 0) {
				container.removeAllViewsInLayout();
			}
			view = new DrawDashedLine(ctx, 3, 0, 3, layoutHeight, Color.WHITE, 2, spacing, rainType, soilType,
					container.getWidth());
			break;

		case NormalRain:
			if (container.getChildCount() > 0) {
				container.removeAllViewsInLayout();
			}
			// Sky streaks are built without a soil state, so only soil-side streaks vary with
			// soilType.
			view = new DrawDashedLine(ctx, 3, 0, 3, layoutHeight, Color.WHITE, 2, spacing, RainType.NormalRain,
					null, container.getWidth());
			break;

		default:
			break;
		}

		container.addView(view);
		// Moves the container from 0 down to ResourceUtil's 80dp value in 1500 ms, with a repeat
		// count of -1, which is Animation.INFINITE.
		translateView(container, 0, 0, 0, ResourceUtil.getPixelsForDpX(80), -1, 1500);
	}

	/**
	 * The four-float TranslateAnimation constructor takes absolute pixel deltas from the view's
	 * laid-out position. A linear interpolator keeps the slide at constant speed, and fillAfter
	 * holds the last transform.
	 */
	public void translateView(View view, float fromX, float toX, float fromY, float toY, int repeatCount, int duration) {
		TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
		animation.setDuration(duration);
		animation.setRepeatCount(repeatCount);
		animation.setFillAfter(true);
		animation.setInterpolator(new LinearInterpolator());

		view.startAnimation(animation);
	}

	/**
	 * Passes both values as the translationY range to ViewHelper. Every caller in this class
	 * passes the same value twice, so only the target offset matters.
	 */
	public void translateWaterLevel(View view, float fromX, float toX) {
		ViewHelper.playFloatWithDelay(view, "translationY", new float[] { fromX, toX }, 0, 0);
	}

}
