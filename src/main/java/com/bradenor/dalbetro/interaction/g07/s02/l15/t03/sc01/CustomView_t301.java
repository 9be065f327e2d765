/*
 * Builds a scene-selection screen with a live camera feed shown in a frame behind a scene image.
 * The view inflates its layout, opens one camera and binds its views. Seven bottom buttons each
 * pick a scene. Pressing a button resets every icon and highlights that one. Releasing it plays a
 * sound, swaps the scene image and replaces the preview with a new CameraPreview on the same
 * camera, rotated 180 degrees only for the spoon-back scene. Touches are wired only after the
 * intro audio ends. A screen-destroy listener disposes the views, releases the media player and
 * frees the camera.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc01;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_t301 extends DisposableRelativeLayout implements
		View.OnTouchListener {
	/**
	 * Single camera shared by every CameraPreview this view creates; it is released only in
	 * releaseCameraAndPreview, which then sets it to null.
	 */
	public Camera mCamera;
	public CameraPreview mPreview;
	public Context context;
	public RelativeLayout rootContainer;
	/**
	 * Scene flags read and cleared only by checkScaleValuesImg.
	 */
	public boolean spoonF, spoonB, CarR, MakeUp, SafetyM, CarHeadLgt, torch;
	public ImageView button_capturespoonfront, button_spoonbackt3_1a,
			button_carreart3_1a, button_makeupt3_1a,
			button_safetymirrort3_1a, button_carheadlightt3_1a,
            button_torcht3_1a,bg,capture_Imagebg, shade_Imagebg,defimgt3_1;
	/**
	 * Frame that holds at most one preview at a time, since each swap calls removeAllViews before
	 * addView.
	 */
	public FrameLayout textureView;

	public CustomView_t301(Context context) {
		super(context);
		this.context = context;
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the layout root's own layout_ attributes are not
		// applied; addView then gives it default parameters.
		rootContainer = (RelativeLayout) layoutInflater.inflate(
				R.layout.cbse_g07_s02_l15_t03_sc_t301, null);
		addView(rootContainer);
		ResourceUtil.forceGcAndNotify();

		// Must run after addView, because findViewById only searches views already attached under
		// this layout.
		loadContainer();

	}

	/**
	 * The final lines always overwrite the earlier writes. Whatever flags were set, the call ends
	 * with every flag false, the frame rotated 270 degrees and scaleY 1. For example, with torch
	 * true, scaleY goes to 0 and rotation to 0, then both are reset to 270 and 1.
	 */
	private void checkScaleValuesImg() {
		if (torch) {

			textureView.setScaleY(0);
		}
		if (CarHeadLgt) {
			textureView.setScaleY(0);

		}
		if (SafetyM) {
			textureView.setScaleY(0);

		}

		if (spoonF || spoonB || CarR || MakeUp || SafetyM || CarHeadLgt
				|| torch) {
            textureView.setRotation(0);

		}

		spoonF = false;
		MakeUp = false;
		CarR = false;
		CarHeadLgt = false;
		SafetyM = false;

		torch = false;
		spoonB = false;
        textureView.setRotation(270);
        textureView.setScaleY(1);


	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void gradientStartToEndColorForShadow(String endColor,
												 String startColor, View view, GradientDrawable.Orientation gradientOrientation) {
		// Index 0 gets the first argument and index 1 the second. Color.parseColor throws
		// IllegalArgumentException for a string it cannot parse, such as one missing the leading
		// hash.
		int infoBackgroundColors[] = new int[2];
		infoBackgroundColors[0] = Color.parseColor(endColor);
		infoBackgroundColors[1] = Color.parseColor(startColor);
		ViewHelper.setGradientBackground(gradientOrientation,
				infoBackgroundColors, view);
	}




	/**
	 * Opens camera 1 when the device has two cameras, otherwise camera 0.
	 */
	private Camera openFrontFacingCamera() {
		// Clears the field first, so it is null whenever opening fails, and the same camera is
		// also returned to the caller.
		mCamera=null;
		int cameraCount = 0;
		Camera.CameraInfo info = new Camera.CameraInfo();
		cameraCount = Camera.getNumberOfCameras();

		// With no camera, or one held by another app, Camera.open throws: the screen then opens
		// without a preview.
		try {
			// Only a count of exactly two picks camera 1. A device with three cameras opens camera
			// 0.
			if (cameraCount == 2) {
				mCamera = Camera.open(1);
			}
			else
			{
				mCamera = Camera.open(0);
			}
		} catch (RuntimeException e) {
			mCamera = null;
		}
		return mCamera;
	}

	/**
	 * Uses the same two-camera rule as openFrontFacingCamera. Because there is no catch here, a
	 * RuntimeException from Camera.open reaches the caller. The result goes to a local variable
	 * and is not stored in the field.
	 */
	public Camera getCameraInstance(){
		Camera mCamera = null;
		Camera.CameraInfo info = new Camera.CameraInfo();
		int cameraCount = Camera.getNumberOfCameras();
		if (cameraCount == 2) {
			mCamera = Camera.open(1);
		}
        else
        {
            mCamera = Camera.open(0);
        }
		return mCamera;
	}

	/**
	 * Checks for a front facing camera.
	 *
	 * @return 1 if a front facing camera exists, otherwise -1
	 */
	public int getFrontCameraId() {
		int Temp_CameraID = -1;
		int cameraCount = 0;
		Camera.CameraInfo info = new Camera.CameraInfo();
		cameraCount = Camera.getNumberOfCameras();

		// The scan continues past a match, and any front-facing camera sets the result to 1 rather
		// than to its index. Cameras ordered back then front give 1; zero cameras skip the loop
		// and give -1.
		for (int id = 0; id < cameraCount; id++) {
			Camera.getCameraInfo(id, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				Temp_CameraID = 1;
				try {
					String temp = "Camera failed to open: f " + Temp_CameraID;
				} catch (RuntimeException e) {
					ViewHelper.newBuilderWithString("Camera failed to open: ").append(e.getLocalizedMessage()).toString();
				}
			}
		}

		return Temp_CameraID;
	}



	/**
	 * Brings the bottom icons back to their original state.
	 */
	private void setBottomIconToOriginalState() {
		// Each call builds fresh BitmapDrawables from the numbered PNGs 1 to 7, one per button in
		// bar order.
		ResourceUtil.setBackgroundCompat(button_capturespoonfront, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("l15_t3_1a_1")));
		ResourceUtil.setBackgroundCompat(button_spoonbackt3_1a, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("l15_t3_1a_2")));
		ResourceUtil.setBackgroundCompat(button_carreart3_1a, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("l15_t3_1a_3")));
		ResourceUtil.setBackgroundCompat(button_makeupt3_1a, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("l15_t3_1a_4")));
		ResourceUtil.setBackgroundCompat(button_safetymirrort3_1a, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("l15_t3_1a_5")));
		ResourceUtil.setBackgroundCompat(button_carheadlightt3_1a, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("l15_t3_1a_6")));

		ResourceUtil.setBackgroundCompat(button_torcht3_1a, new BitmapDrawable(getResources(), ResourceUtil
				.getPngBitmap("l15_t3_1a_7")));
		// Clearing the foreground removes any pressed or selected image set with setImageResource,
		// so only the plain background icon shows.
		button_capturespoonfront.setImageDrawable(null);
		button_spoonbackt3_1a.setImageDrawable(null);
		button_carreart3_1a.setImageDrawable(null);
		button_makeupt3_1a.setImageDrawable(null);
		button_safetymirrort3_1a.setImageDrawable(null);
		button_carheadlightt3_1a.setImageDrawable(null);
		button_torcht3_1a.setImageDrawable(null);
	}



	/**
	 * Binds the views from the inflated layout, starts the camera preview and
	 * enables the buttons once the intro audio has finished.
	 */
	public void loadContainer() {

			// A failed parse in this helper would stop the constructor before any view is bound.
			gradientStartToEndColorForShadow("#4c4c4c", "#1a000000",
					(ImageView) findViewById(R.id.img_shadow_line),
					GradientDrawable.Orientation.TOP_BOTTOM);


		textureView = (FrameLayout) findViewById(R.id.frame_previewt3_1);

		button_capturespoonfront = (ImageView) findViewById(R.id.button_spoonfrontt3_1);

		button_spoonbackt3_1a = (ImageView) findViewById(R.id.button_spoonbackt3_1);

		button_carreart3_1a = (ImageView) findViewById(R.id.button_carreart3_1);

		button_makeupt3_1a = (ImageView) findViewById(R.id.button_makeupt3_1);

		button_safetymirrort3_1a = (ImageView) findViewById(R.id.button_safetymirrort3_1);

		button_carheadlightt3_1a = (ImageView) findViewById(R.id.button_carheadlightt3_1);

		button_torcht3_1a = (ImageView) findViewById(R.id.button_torcht3_1);

		capture_Imagebg = (ImageView) findViewById(R.id.captureImagebgt3_1);

		shade_Imagebg = (ImageView) findViewById(R.id.captureImagebgshadet3_1);

		defimgt3_1=(ImageView)findViewById(R.id.defimg2t3_1);

		bg=(ImageView) findViewById(R.id.bgt3_1);

        // The initial state matches releasing the spoon-front button: its selected icon, its scene
        // image and rotation 0.
        textureView.setVisibility(View.VISIBLE);

        button_capturespoonfront.setImageResource(R.drawable.l15_t3_1a_1b);

        bg.setImageResource(R.drawable.t3_1a_spoonfront);

        mCamera = openFrontFacingCamera();

        // If the camera failed to open, the preview is still added, and its surfaceCreated returns
        // early, leaving the frame empty.
        mPreview = new CameraPreview(context, mCamera,0);
        textureView.removeAllViews();
        textureView.addView(mPreview);


            // Buttons get no touch listener until the intro clip completes, so taps during the
            // audio do nothing.
            ResourceUtil.playAudio("cbse_g07_s02_l15_t3_1a",
                    new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer player) {
                                button_capturespoonfront
                                        .setOnTouchListener(CustomView_t301.this);
                            button_spoonbackt3_1a
                                    .setOnTouchListener(CustomView_t301.this);
                            button_carreart3_1a
                                    .setOnTouchListener(CustomView_t301.this);
                            button_makeupt3_1a
                                    .setOnTouchListener(CustomView_t301.this);
                            button_safetymirrort3_1a
                                    .setOnTouchListener(CustomView_t301.this);
                            button_carheadlightt3_1a
                                    .setOnTouchListener(CustomView_t301.this);
                            button_torcht3_1a
                                    .setOnTouchListener(CustomView_t301.this);

                        }
                    });

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// Runs disposal, then media release, then camera release. The camera step needs
				// textureView, so the frame must still be reachable here.
				disposeAll(); // call to dispose objects

				// release the memory used by the media player
				ResourceUtil.releaseMediaPlayer();

				// method to release camera and its associated preview
				releaseCameraAndPreview();
			}
		});

	}



	/**
	 * Method to release camera and its associated preview
	 */
	private void releaseCameraAndPreview() {
		// The preview view is detached before the camera stops. Nulling the field afterwards makes
		// a second call skip the camera steps.
		textureView.removeView(mPreview);
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.setPreviewCallback(null);
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		// Each branch returns true so the view consumes ACTION_DOWN; without that, the matching
		// ACTION_UP that swaps the scene would not arrive. Actions such as MOVE or CANCEL match no
		// inner case and change nothing.
		switch (view.getId()) {
		case R.id.button_spoonfrontt3_1:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setBottomIconToOriginalState();
				button_capturespoonfront
						.setImageResource(R.drawable.l15_t3_1a_1a);
				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.playSfxSound();
				button_capturespoonfront
						.setImageResource(R.drawable.l15_t3_1a_1b);

				bg.setImageResource(R.drawable.t3_1a_spoonfront);


				// Swapping in a new surface makes the new preview's surfaceCreated rebind the same
				// camera and apply this orientation. The old preview's surfaceDestroyed does
				// nothing.
				mPreview = new CameraPreview(context, mCamera, 0);
				textureView.removeAllViews();
				textureView.addView(mPreview);
				break;
			}

			return true;

		case R.id.button_spoonbackt3_1:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setBottomIconToOriginalState();
				button_spoonbackt3_1a
						.setImageResource(R.drawable.l15_t3_1a_2a);

				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.playSfxSound();

				button_spoonbackt3_1a
						.setImageResource(R.drawable.l15_t3_1a_2b);
				bg.setImageResource(R.drawable.t3_1a_spoonback);
				// 180 turns the feed upside down, the only scene not shown at rotation 0.
				mPreview = new CameraPreview(context, mCamera,180);
				textureView.removeAllViews();
				textureView.addView(mPreview);

				break;
			}
			return true;
		case R.id.button_carreart3_1:

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setBottomIconToOriginalState();
				button_carreart3_1a
						.setImageResource(R.drawable.l15_t3_1a_3a);

				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.playSfxSound();
				button_carreart3_1a
						.setImageResource(R.drawable.l15_t3_1a_3b);
				bg.setImageResource(R.drawable.t3_1_car_mirror);
				mPreview = new CameraPreview(context, mCamera,0);
				textureView.removeAllViews();
				textureView.addView(mPreview);
				break;
			}
			return true;
		case R.id.button_makeupt3_1:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setBottomIconToOriginalState();
				button_makeupt3_1a
						.setImageResource(R.drawable.l15_t3_1a_4a);

				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.playSfxSound();

				button_makeupt3_1a
						.setImageResource(R.drawable.l15_t3_1a_4b);
				bg.setImageResource(R.drawable.t3_1_vanity_mirror);
				mPreview = new CameraPreview(context, mCamera,0);
				textureView.removeAllViews();
				textureView.addView(mPreview);
				break;
			}
			return true;
		case R.id.button_safetymirrort3_1:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setBottomIconToOriginalState();
				button_safetymirrort3_1a
						.setImageResource(R.drawable.l15_t3_1a_5a);

				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.playSfxSound();

				button_safetymirrort3_1a
						.setImageResource(R.drawable.l15_t3_1a_5b);
				bg.setImageResource(R.drawable.t3_1a_safetymirror);
				mPreview = new CameraPreview(context, mCamera,0);
				textureView.removeAllViews();
				textureView.addView(mPreview);
				break;
			}
			return true;
		case R.id.button_carheadlightt3_1:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setBottomIconToOriginalState();
				button_carheadlightt3_1a
						.setImageResource(R.drawable.l15_t3_1a_6a);

				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.playSfxSound();

				button_carheadlightt3_1a
						.setImageResource(R.drawable.l15_t3_1a_6b);
				bg.setImageResource(R.drawable.t3_01a_car_headlight);
				mPreview = new CameraPreview(context, mCamera,0);
				textureView.removeAllViews();
				textureView.addView(mPreview);
				break;
			}
			return true;

		case R.id.button_torcht3_1:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setBottomIconToOriginalState();
				button_torcht3_1a
						.setImageResource(R.drawable.l15_t3_1a_7a);

				break;
			case MotionEvent.ACTION_UP:
				ResourceUtil.playSfxSound();
				button_torcht3_1a
						.setImageResource(R.drawable.l15_t3_1a_7b);
				bg.setImageResource(R.drawable.t3_01a_torch);
				mPreview = new CameraPreview(context, mCamera,0);
				textureView.removeAllViews();
				textureView.addView(mPreview);
				break;
			}
			return true;
		}

		// Touches from views not matched above are also consumed.
		return true;
	}

}
