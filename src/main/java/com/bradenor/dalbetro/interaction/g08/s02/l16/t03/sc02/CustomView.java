/*
 * Builds a coloured-light screen with three balls and three light switches. Touching a switch
 * toggles its light and touching a ball selects it. After each touch, drawLeftBackGroundView picks
 * a left-hand image for the current switch combination and shows the selected ball in its own
 * colour or as black. All touches are ignored until the intro audio, posted 800 ms after
 * construction, finishes and sets Active. Two SoundPools play the touch sounds, and a
 * screen-destroy listener releases them together with the media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc02;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends RelativeLayout {

	public ImageView leftIV;
	public final ImageView redBallIV;
	public final ImageView greenBallIV;
	public final ImageView blueBallIV;

	public final ImageView blueSwitchIV;
	public final ImageView greenSwitchIV;
	public final ImageView redSwitchIV;
	public final RelativeLayout rootContainer;

	public Drawable redBall;
	public Drawable greenBall;
	public Drawable blueBall;
	public Drawable blackBall;

	/**
	 * Holds 101, 102 or 103 for the red, green or blue ball; drawLeftBackGroundView picks the ball
	 * image from this value.
	 */
	public int selectedBall;
	/**
	 * Id of the last ball touched down; the blip plays only when a different ball is touched.
	 */
	public int stopSondForSelectedBall;
	/**
	 * One flag per light switch, all false at the start; each flag toggles on an ACTION_UP over
	 * its switch.
	 */
	public boolean redSwitch;
	public boolean greenSwitch;
	public boolean blueSwitch;

	public Drawable Back, blue, redBack, greenBack;

	public ImageView imgView;
	public SoundPool soundPoolBlip;
	public SoundPool soundPoolClik;
	public int soundBlipID;
	public int soundlickID;
	public boolean loadedBlip = false;
	public boolean loadedClick = false;
	/**
	 * Set to 0 for medium density, 1 for TV density and 2 for any other density.
	 */
	public int checkDeviceType = 0;
public Context context;
	@SuppressLint("NewApi")
	public CustomView(final Context context) {

		super(context);
this.context =context;
		final LayoutInflater linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) linf.inflate(R.layout.cbse_g08_s02_l16_t03_sc02_main, null);

		addView(rootContainer);
		// Schedules the intro audio first; touches stay ignored until it completes, because Active
		// is set only in the completion callback.
		setAudioHandler("cbse_g08_s02_l16_t03_f02");

		leftIV = (ImageView) rootContainer.findViewById(R.id.left_view);
		redBallIV = (ImageView) rootContainer.findViewById(R.id.red_ball);
		greenBallIV = (ImageView) rootContainer.findViewById(R.id.green_ball);
		blueBallIV = (ImageView) rootContainer.findViewById(R.id.blue_ball);

		redSwitchIV = (ImageView) rootContainer.findViewById(R.id.red_switch);
		greenSwitchIV = (ImageView) rootContainer.findViewById(R.id.green_switch);
		blueSwitchIV = (ImageView) rootContainer.findViewById(R.id.blue_switch);

		redBallIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_img_16"));
		greenBallIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_img_08"));
		blueBallIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_img_02"));

		redSwitchIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_img_19"));
		greenSwitchIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_img_11"));
		blueSwitchIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_img_05"));

		ResourceUtil.setBackgroundCompat(rootContainer.findViewById(R.id.check1), new BitmapDrawable(ResourceUtil.getPngBitmap("t3_02_img_23")));
		ResourceUtil.setBackgroundCompat(rootContainer.findViewById(R.id.check2), new BitmapDrawable(ResourceUtil.getPngBitmap("t3_02_img_24")));
		ResourceUtil.setBackgroundCompat(rootContainer.findViewById(R.id.check3), new BitmapDrawable(ResourceUtil.getPngBitmap("t3_02_img_25")));

		redBall = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_img_17"));
		greenBall = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_img_09"));
		blueBall = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_img_03"));
		blackBall = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("t3_02_img_01"));

		switch (getResources().getDisplayMetrics().densityDpi) {
		case DisplayMetrics.DENSITY_TV:
			checkDeviceType = 1;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			checkDeviceType = 0;
			break;
		default:
			checkDeviceType = 2;
		}
		// The pools are created before any touch listener is attached, but sounds stay silent
		// until their load callbacks fire.
		loadBlipSound();
		loadClickSound();
		// Must run after the ball drawables exist and before any touch is handled, since it is the
		// only place imgView is assigned.
		defaultRedBall();
		// Ids 101 to 103 tag the balls and 1011 to 1013 tag the switches; the listeners branch on
		// these values.
		setTouchableBall(redBallIV, 101, redBall);
		setTouchableBall(greenBallIV, 102, greenBall);
		setTouchableBall(blueBallIV, 103, blueBall);

		clickSwitch(redSwitchIV, 1011);
		clickSwitch(greenSwitchIV, 1012);
		clickSwitch(blueSwitchIV, 1013);

		// On screen teardown, cancels a pending intro, releases the media player and both pools,
		// and clears the loaded flags so the play methods skip.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				handler.removeCallbacks(audioThread);
				ResourceUtil.releaseMediaPlayer();
				loadedBlip = false;
				loadedClick = false;
				soundPoolBlip.release();
				soundPoolClik.release();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	private void clickSwitch(ImageView iv, final int id) {
		iv.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true even while inactive consumes the event; consuming ACTION_DOWN is
				// what lets ACTION_UP reach this listener.
				if (Active) {
					switch (event.getAction()) {
					// ACTION_DOWN only plays the click. The switch flips on ACTION_UP.
					case MotionEvent.ACTION_DOWN:

						touchClickSoundPlay();
						break;

					case MotionEvent.ACTION_UP:
						switch (id) {
						case 1011:
							if (redSwitch) {
								redSwitch = false;
								redSwitchIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_img_19"));
							} else {
								redSwitch = true;
								redSwitchIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_img_20"));
							}
							break;

						case 1012:
							if (greenSwitch) {
								greenSwitch = false;
								greenSwitchIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_img_11"));
							} else {
								greenSwitch = true;
								greenSwitchIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_img_12"));
							}
							break;

						case 1013:
							if (blueSwitch) {
								blueSwitch = false;
								blueSwitchIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_img_05"));

							} else {
								blueSwitch = true;
								blueSwitchIV.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_img_06"));

							}
							break;

						default:
							break;
						}

						break;
					}
					// Redraws after every event while active, including move events that change no
					// state.
					drawLeftBackGroundView();
				}
				return true;
			}
		});
	}

	private void setTouchableBall(ImageView iv, final int id, Drawable drawable) {

		System.gc();
		iv.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (Active) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Example: red is preselected (101), so touching red first is silent,
						// while touching green blips and records 102.
						if (id != stopSondForSelectedBall) {
							touchBlipSoundPlay();
							stopSondForSelectedBall = id;
						}

						break;

					case MotionEvent.ACTION_UP:
						switch (id) {

						// The selected ball is dimmed to 20% alpha and the other two are restored
						// to full alpha.
						case 101:
							selectedBall = 101;
							redBallIV.setAlpha(.20f);
							greenBallIV.setAlpha(1f);
							blueBallIV.setAlpha(1f);

							break;

						case 102:
							selectedBall = 102;
							greenBallIV.setAlpha(.20f);
							redBallIV.setAlpha(1f);
							blueBallIV.setAlpha(1f);

							break;

						case 103:
							selectedBall = 103;

							blueBallIV.setAlpha(.20f);
							greenBallIV.setAlpha(1f);
							redBallIV.setAlpha(1f);
							break;

						default:
							break;
						}

						break;
					}
					drawLeftBackGroundView();
				}
				return true;

			}
		});

	}

	// Shows the light mix for the switches that are on and the ball as seen in that light.
	@SuppressLint("NewApi")
	private void drawLeftBackGroundView() {

		// The branches go from three switches down to none, so each combination hits exactly one
		// of them. Example: with red and green on and the blue ball selected, the black ball is
		// shown.
		if (redSwitch && greenSwitch && blueSwitch) {
			ResourceUtil.setBackgroundCompat(leftIV, new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap("t3_02_img_21")));

			// With all three lights on, any selection other than 101 or 102 shows the blue ball.
			if (selectedBall == 101)
				ResourceUtil.setBackgroundCompat(imgView, redBall);
			else if (selectedBall == 102)
				ResourceUtil.setBackgroundCompat(imgView, greenBall);
			else
				ResourceUtil.setBackgroundCompat(imgView, blueBall);

		} else if (redSwitch && greenSwitch) {
			ResourceUtil.setBackgroundCompat(leftIV, new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap("t3_02_img_22")));

			if (selectedBall == 101)
				ResourceUtil.setBackgroundCompat(imgView, redBall);
			else if (selectedBall == 102)
				ResourceUtil.setBackgroundCompat(imgView, greenBall);
			else
				ResourceUtil.setBackgroundCompat(imgView, blackBall);
		} else if (redSwitch && blueSwitch) {

			ResourceUtil.setBackgroundCompat(leftIV, new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap("t3_02_img_13")));

			if (selectedBall == 101)
				ResourceUtil.setBackgroundCompat(imgView, redBall);
			else if (selectedBall == 103)
				ResourceUtil.setBackgroundCompat(imgView, blueBall);
			else
				ResourceUtil.setBackgroundCompat(imgView, blackBall);

		} else if (greenSwitch && blueSwitch) {

			ResourceUtil.setBackgroundCompat(leftIV, new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap("t3_02_img_07")));

			if (selectedBall == 102)
				ResourceUtil.setBackgroundCompat(imgView, greenBall);
			else if (selectedBall == 103)
				ResourceUtil.setBackgroundCompat(imgView, blueBall);
			else
				ResourceUtil.setBackgroundCompat(imgView, blackBall);

		} else if (redSwitch) {

			ResourceUtil.setBackgroundCompat(leftIV, new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap("t3_02_img_18")));

			if (selectedBall == 101)
				ResourceUtil.setBackgroundCompat(imgView, redBall);
			else
				ResourceUtil.setBackgroundCompat(imgView, blackBall);

		} else if (greenSwitch) {

			ResourceUtil.setBackgroundCompat(leftIV, new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap("t3_02_img_10")));

			if (selectedBall == 102)
				ResourceUtil.setBackgroundCompat(imgView, greenBall);
			else
				ResourceUtil.setBackgroundCompat(imgView, blackBall);

		} else if (blueSwitch) {

			ResourceUtil.setBackgroundCompat(leftIV, new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap("t3_02_img_04")));

			if (selectedBall == 103)
				ResourceUtil.setBackgroundCompat(imgView, blueBall);
			else
				ResourceUtil.setBackgroundCompat(imgView, blackBall);

		} else {

			// With every switch off, the ball is always drawn black.
			ResourceUtil.setBackgroundCompat(leftIV, new BitmapDrawable(this.getResources(), ResourceUtil.getPngBitmap("t3_02_img_14")));
			ResourceUtil.setBackgroundCompat(imgView, blackBall);

		}

	}

	public void defaultRedBall() {

		int height = redBall.getIntrinsicHeight() / 2;
		int width = redBall.getIntrinsicWidth() / 2;

		imgView = (ImageView) rootContainer.findViewById(R.id.img_view);
		selectedBall = 101;
		stopSondForSelectedBall = 101;
		// Red starts selected and dimmed to match selectedBall, and the first draw shows the
		// all-off state because every switch starts false.
		redBallIV.setAlpha(.20f);
		drawLeftBackGroundView();
	}

	public void loadBlipSound() {
		// Allows up to 10 simultaneous streams on the music stream.
		soundPoolBlip = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPoolBlip.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				// Set on any completed load, whatever the status; touchBlipSoundPlay stays silent
				// until then.
				loadedBlip = true;

			}
		});
		soundBlipID = ResourceUtil.loadSfx(context, "cbse_g08_s02_l16_t03_sc02_blip_sound", soundPoolBlip);

	}

	public void loadClickSound() {
		soundPoolClik = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPoolClik.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				loadedClick = true;
			}
		});
		soundlickID = ResourceUtil.loadSfx(context, "cbse_g08_s02_l16_t03_sc03_button_click", soundPoolClik);

	}

	private void touchBlipSoundPlay() {
		if (loadedBlip) {
			float volume = (float) 0.5;
			// Plays at half volume on both channels, priority 1, no loop, at rate 0.5.
			soundPoolBlip.play(soundBlipID, volume, volume, 1, 0, 0.5f);
		}

	}

	private void touchClickSoundPlay() {
		if (loadedClick) {
			float volume = (float) 0.5;
			// Same as the blip except that it plays at rate 2.0.
			soundPoolClik.play(soundlickID, volume, volume, 1, 0, 2.0f);
		}
	}

	@Override
	public void onDetachedFromWindow() {

		super.onDetachedFromWindow();

	}

	public void playAudio(String sndName) {

		ResourceUtil.playAudio(sndName, new 
				 MediaPlayer.OnPreparedListener() {
					
					@Override
					public void onPrepared(final MediaPlayer mp) {
										mp.start();
					}
				},new 
				MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						// Releasing the player on completion and then setting Active is what
						// enables all touch handling.
						mp.release();
						
						Active = true;

						
					
					}
				});
	}

	/**
	 * False by default, so every touch listener ignores input until the intro audio completes.
	 */
	public boolean Active;
	/**
	 * Field initializers run before the constructor body, so this handler already exists when the
	 * constructor calls setAudioHandler.
	 */
	public Handler handler = new Handler();
	public Runnable audioThread = null;

	public void setAudioHandler(final String str) {

		// Releases the player and removes any pending runnable before posting a new one, so
		// repeated calls don't overlap audio; the new clip is posted to start after 800 ms.
		ResourceUtil.releaseMediaPlayer();
		handler.removeCallbacks(audioThread);
		audioThread = new Runnable() {

			@Override
			public void run() {
				playAudio(str);
			}
		};
		handler.postDelayed(audioThread, 800);

	}

}
