/*
 * Builds the Android screen around the libGDX scene. It inflates the layout, fades in an intro
 * panel, and plays two narration clips one after the other. When the second clip finishes, it
 * wires up the speed, shape and viscosity buttons and embeds a FluidFrictionGame view in the
 * activity area. Button taps swap icon and text highlights and set the static
 * FluidFrictionGame.screenNo. A screen destroy listener stops any Assest music that has been
 * loaded and releases the shared media player.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout implements
		View.OnClickListener {
	public ScreenBrowseActivity activity = null;
	public RelativeLayout rootContainer;
	public AndroidApplicationConfiguration cfg = null;
	public LayoutInflater mInflater;

	public MediaPlayer mp = null;
	public DisplayMetrics metrics = null;
	public RelativeLayout speedButton = null;
	public RelativeLayout shapeButton = null;
	public RelativeLayout viscosityButton = null;
	/**
	 * Normal and enabled icon bitmaps are loaded once when the view is constructed, and onClick
	 * switches each button between them.
	 */
	public Bitmap speed_icon = ResourceUtil
			.getPngBitmap("speed_icon");
	public Bitmap speed_icon_enabled = ResourceUtil
			.getPngBitmap("speed_icon_enabled");
	public Bitmap shape_icon = ResourceUtil
			.getPngBitmap("shape_icon");
	public Bitmap shape_icon_enabled = ResourceUtil
			.getPngBitmap("shape_icon_enabled");
	public Bitmap viscosity_icon = ResourceUtil
			.getPngBitmap("viscosity_icon");
	public Bitmap viscosity_icon_enabled = ResourceUtil
			.getPngBitmap("viscosity_icon_enabled");
	public ImageView frictionInFluids;
	public TextView speedTextView, shapeTextView, viscocityTextView;
	public RelativeLayout fluidFriction_layout;
	public RelativeLayout prevSelected = null;

	public CustomView(final ScreenBrowseActivity activity) {
		super(activity.getApplicationContext());

		this.activity = activity;

		mInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) mInflater.inflate(
				R.layout.fallingbodies_layout, null);

		cfg = ViewHelper.createGdxConfiguration(this, rootContainer);
		// Turns on accelerometer input and two multisample anti-aliasing samples for the embedded
		// libGDX view.
		cfg.useAccelerometer = true;
		cfg.numSamples = 2;

		metrics = getResources().getDisplayMetrics();
		Environment.getExternalStorageDirectory();

		// region first layout
		fluidFriction_layout = (RelativeLayout) rootContainer
				.findViewById(R.id.fluidFriction_layout);
		
		fluidFriction_layout.setBackground(new BitmapDrawable(this.getResources(), ResourceUtil
				.getPngBitmap("fluidfriction")));
		
		// Both overlays wait 8800 ms, then fade from 0 to 0.8 alpha over 300 ms. fillAfter keeps
		// them at 0.8 afterwards.
		fadeIn(fluidFriction_layout.getChildAt(0).findViewById(
				R.id.fluidFriction_layout_transparent), 0f, 0.8f, 300, 8800);
		fadeIn(fluidFriction_layout.getChildAt(3).findViewById(
				R.id.fluidFriction_txt2), 0f, 0.8f, 300, 8800);

		((ImageView) fluidFriction_layout.getChildAt(1).findViewById(
				R.id.fluidFriction_img)).setImageBitmap(ResourceUtil
				.getPngBitmap("fluidfriction_icon"));
		// endregion

		try {
			frictionInFluids = (ImageView) findViewById(R.id.launch_image);

			frictionInFluids.setImageDrawable(new BitmapDrawable(frictionInFluids.getContext().getResources(), ResourceUtil
					.getPngBitmap("t19_01")));
			
			// Each button layout must hold an ImageView as child 0 and a TextView as child 1, or
			// the casts here and in onClick fail.
			speedButton = (RelativeLayout) findViewById(R.id.speed_icon);
			((ImageView) speedButton.getChildAt(0))
					.setImageBitmap(ResourceUtil
							.getPngBitmap("speed_icon"));
			shapeButton = (RelativeLayout) findViewById(R.id.shape_icon);
			((ImageView) shapeButton.getChildAt(0))
					.setImageBitmap(ResourceUtil
							.getPngBitmap("shape_icon"));
			viscosityButton = (RelativeLayout) findViewById(R.id.viscosity_icon);
			((ImageView) viscosityButton.getChildAt(0))
					.setImageBitmap(ResourceUtil
							.getPngBitmap("viscosity_icon"));

			speedTextView = (TextView) speedButton.getChildAt(1);
			shapeTextView = (TextView) shapeButton.getChildAt(1);
			viscocityTextView = (TextView) viscosityButton.getChildAt(1);
			// screenNo starts at 0, meaning no button has been chosen yet.
			FluidFrictionGame.screenNo = 0;
			ResourceUtil.forceGcAndNotify();
			
			// Button listeners are attached only after both narration clips finish, so taps during
			// narration do nothing. The first completion hides the intro panel and starts the
			// second clip. The second completion shows the launch image and creates the game view
			// from the screen width in pixels. That view goes into the first position of
			// activity_area.
			ResourceUtil.playAudio("cbse_g08_s02_l12_t01_sc16", new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					fluidFriction_layout.setVisibility(View.INVISIBLE);
					ResourceUtil.playAudio("cbse_g08_s02_l12_t01_sc16a",  new MediaPlayer.OnCompletionListener() {
						
						@Override
						public void onCompletion(MediaPlayer mp) {
						    
							
							speedButton.setOnClickListener(CustomView.this);
							shapeButton.setOnClickListener(CustomView.this);
							viscosityButton.setOnClickListener(CustomView.this);
							
							LinearLayout mainLayout = (LinearLayout)CustomView.this.findViewById(R.id.activity_area);
							
							frictionInFluids.setVisibility(View.VISIBLE);
							
							View gameView = activity.initializeForView(new FluidFrictionGame(metrics.widthPixels), cfg);
							mainLayout.addView(gameView, 0);
							mainLayout.setVisibility(View.VISIBLE);
						}
					});
				}
			});

		} catch (Exception e) {
			// If any lookup or cast fails, the rest of the try block is skipped and the destroy
			// listener below is still registered.
			e.getMessage();

		}
		// Null checks let teardown run before Assest.loadAssest has loaded the music. The shared
		// media player used by playAudio is released after the music is stopped.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				if (Assest.fallMusic != null) {					
					Assest.fallMusic.stop();
				}
				if (Assest.instructions != null) {					
					Assest.instructions.stop();
				}
				if (Assest.pjojectilelInstructions != null) {					
					Assest.pjojectilelInstructions.stop();
				}
				if (Assest.instructionsfalling != null) {					
					Assest.instructionsfalling.stop();
				}
				ResourceUtil.releaseMediaPlayer();
   				ResourceUtil.resetHook();
				
			}
		});

	}

	

	/**
	 * Marks the view visible so the animation's alpha is shown. With fillAfter set, the end alpha
	 * stays after the animation finishes.
	 */
	private void fadeIn(View view, float from, float to, int duration,
			int startOffset) {
		AlphaAnimation mAlphaAnimation = new AlphaAnimation(from, to);
		mAlphaAnimation.setDuration(duration);
		mAlphaAnimation.setStartOffset(startOffset);
		mAlphaAnimation.setFillAfter(true);
		view.startAnimation(mAlphaAnimation);
		view.setVisibility(View.VISIBLE);
	}

	

	@Override
	public void onClick(View v) {
		
		// Called on every tap before the button is handled.
		ResourceUtil.resetHook();
		
		// The tapped button gets its enabled icon and #99ccff text, and the other two return to
		// normal icons and white text. screenNo becomes 1 for speed, 2 for shape and 3 for
		// viscosity.
		switch (v.getId()) {
		case R.id.speed_icon:
			((ImageView) speedButton.getChildAt(0))
					.setImageBitmap(speed_icon_enabled);
			((ImageView) shapeButton.getChildAt(0))
					.setImageBitmap(shape_icon);
			((ImageView) viscosityButton.getChildAt(0))
					.setImageBitmap(viscosity_icon);
			speedTextView.setTextColor(Color.parseColor("#99ccff"));
			shapeTextView.setTextColor(Color.parseColor("#ffffff"));
			viscocityTextView.setTextColor(Color.parseColor("#ffffff"));
			FluidFrictionGame.screenNo = 1;
			break;
		case R.id.shape_icon:
			((ImageView) speedButton.getChildAt(0)).setImageBitmap(speed_icon);
			((ImageView) shapeButton.getChildAt(0))
					.setImageBitmap(shape_icon_enabled);
			((ImageView) viscosityButton.getChildAt(0))
					.setImageBitmap(viscosity_icon);
			speedTextView.setTextColor(Color.parseColor("#ffffff"));
			shapeTextView.setTextColor(Color.parseColor("#99ccff"));
			viscocityTextView.setTextColor(Color.parseColor("#ffffff"));
			FluidFrictionGame.screenNo = 2;
			break;
		case R.id.viscosity_icon:
			((ImageView) speedButton.getChildAt(0)).setImageBitmap(speed_icon);
			((ImageView) shapeButton.getChildAt(0)).setImageBitmap(shape_icon);
			((ImageView) viscosityButton.getChildAt(0))
					.setImageBitmap(viscosity_icon_enabled);
			speedTextView.setTextColor(Color.parseColor("#ffffff"));
			shapeTextView.setTextColor(Color.parseColor("#ffffff"));
			viscocityTextView.setTextColor(Color.parseColor("#99ccff"));
			FluidFrictionGame.screenNo = 3;
			break;
		// Any other view id leaves icons and screenNo unchanged, but the launch image is still
		// hidden below.
		default:
			break;
		}
		// Hides the launch image, which became visible when the second narration ended, as soon as
		// any button is tapped.
		frictionInFluids.setVisibility(View.INVISIBLE);
	}


}
