/*
 * Runs a camera-capture screen: it inflates a layout, opens a camera through getCameraInstance and
 * wraps it in a CameraPreview. The capture button gets its touch listener only after the intro
 * audio finishes. After that, each release of the button alternates between showing the live
 * preview and taking a picture into capture_Image, with the play flag tracking which step comes
 * next. If no camera opened, a release plays a fallback video and disables the button. The
 * screen-destroy listener disposes views, releases the media player, the camera and the shutter
 * sound.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc09;

import android.content.Context;
import com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc01.CameraPreview;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.MediaActionSound;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomView_t3_06a extends DisposableRelativeLayout implements View.OnTouchListener {
	public VideoView video;

	public FrameLayout preview;
	public ImageView button_capture;
	public ImageView capture_Image;
	public Context context;
	public Bitmap bmp;

	/**
	 * When true, the next release starts the live preview; when false, it takes a picture. onTouch
	 * flips it after each release.
	 */
	public boolean play = true;

	/**
	 * Static, so getCameraInstance can fill it; onTouch checks it to choose between camera mode
	 * and the fallback video, while mCamera holds the same object for this instance.
	 */
	public static Camera cam;
	public Camera mCamera;
	public CameraPreview mPreview;

	public static final int MEDIA_TYPE_IMAGE = 1;
	public static final int MEDIA_TYPE_VIDEO = 2;

	public MediaActionSound mas;

	public TextView distanceText;

	/**
	 * Chooses the pressed image only for the very first press in preview-start mode; later presses
	 * use another image.
	 */
	public boolean isFirstTime = true;

	public RelativeLayout root;

	/**
	 * Makes sure the follow-up audio plays on the first capture only.
	 */
	public boolean firstCapture;

	public CustomView_t3_06a(Context context) {
		super(context);
		this.context = context;
		LayoutInflater layoutInflator = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		addView((RelativeLayout) layoutInflator.inflate(R.layout.cbse_g07_s02_l15_t03_sc05_t3_06a, null));

		button_capture = (ImageView) findViewById(R.id.button_capture);
		capture_Image = (ImageView) findViewById(R.id.captureImage);

		String location1 = "l15_t3_6_1";
		BitmapDrawable bd1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(location1));
		ResourceUtil.setBackgroundCompat(button_capture, bd1);

		// May be null if the open fails; CameraPreview is built with whatever came back.
		mCamera = getCameraInstance();

		mPreview = new CameraPreview(context, mCamera, 0);
		preview = (FrameLayout) findViewById(R.id.frame_preview);

		video = (VideoView) findViewById(R.id.video_preview);

		// The listener is attached only in the completion callback, so touches on the button do
		// nothing until the intro audio ends.
		ResourceUtil.playAudio("cbse_g07_s02_l15_3_6a", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				button_capture.setOnTouchListener(CustomView_t3_06a.this);
			}
		});

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				// Views and the media player are released first, then the camera, then the lazily
				// created shutter sound, which is nulled so it is not released twice.
				CustomView_t3_06a.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
				releaseCameraAndPreview();
				if (mas != null) {
					mas.release();
					mas = null;
				}

			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	/** Opens the second camera when the device has two, otherwise the first one. */
	public static Camera getCameraInstance() {
		// Resetting the static field means a failed open returns null rather than a camera from an
		// earlier screen.
		cam = null;

		int numberOfCameras = Camera.getNumberOfCameras();
		int index = -1;
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		// With two cameras, index 1 is opened; any other count uses index 0. If Camera.open throws
		// a RuntimeException, null is returned.
		if (numberOfCameras == 2) {

			index = 1;

		} else {
			index = 0;
		}

		try {
			cam = Camera.open(index);
		} catch (RuntimeException e) {
			cam = null;
		}

		return cam;
	}

	/** Create a file Uri for saving an image or video */
	public static Uri getOutputMediaFileUri(int type) {
		return Uri.fromFile(getOutputMediaFile(type));
	}

	/** Create a File for saving an image or video */
	public static File getOutputMediaFile(int type) {
		// The folder sits under the public Pictures directory. The method returns null when the
		// folder is missing and mkdirs fails.
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"MyCameraApp");

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		File mediaFile;
		// A type of 1 gives an IMG_ .jpg file and 2 gives a VID_ .mp4 file; any other value
		// returns null.
		if (type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(ViewHelper.appendFourStrings(new StringBuilder().append(mediaStorageDir.getPath()),
					File.separator, "IMG_", timeStamp, ".jpg"));
		} else if (type == MEDIA_TYPE_VIDEO) {
			mediaFile = new File(ViewHelper.appendFourStrings(new StringBuilder().append(mediaStorageDir.getPath()),
					File.separator, "VID_", timeStamp, ".mp4"));
		} else {
			return null;
		}

		return mediaFile;
	}

	/**
	 * Runs after takePicture delivers JPEG bytes, not during the onTouch call that requested it.
	 */
	public Camera.PictureCallback mPicture = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {

			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = false;
			// RGB_565 stores 2 bytes per pixel instead of 4, halving the bitmap's memory at the
			// cost of alpha and some color depth.
			o.inPreferredConfig = Bitmap.Config.RGB_565;
			o.inDither = true;
			Bitmap converetdImage = BitmapFactory.decodeByteArray(data, 0, data.length, o);
			bmp = converetdImage;
			ResourceUtil.setBackgroundCompat(capture_Image, new BitmapDrawable(getResources(), bmp));
		}
	};

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN only swaps the button image; the real work happens on ACTION_UP.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {

			if (play) {

				if (isFirstTime) {
					String location1 = "l15_t3_6_1a";
					BitmapDrawable bd1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(location1));
					ResourceUtil.setBackgroundCompat(button_capture, bd1);
					isFirstTime = false;

				} else {
					String location1 = "l15_t3_6_4b";
					BitmapDrawable bd1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(location1));
					ResourceUtil.setBackgroundCompat(button_capture, bd1);

				}

			} else {
				String location1 = "l15_t3_6_3a";
				BitmapDrawable bd1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(location1));
				ResourceUtil.setBackgroundCompat(button_capture, bd1);
			}

			break;
		}
		case MotionEvent.ACTION_UP: {
			// A null static camera sends every release to the fallback video branch below.
			if (cam != null) {

				if (play) {
					ResourceUtil.playSfxSound();
					String location1 = "l15_t3_6_3";
					BitmapDrawable bd1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(location1));
					ResourceUtil.setBackgroundCompat(button_capture, bd1);
					// Clearing first matters because mPreview cannot be added while it still has a
					// parent, which would happen on the second preview start.
					preview.removeAllViews();
					preview.setVisibility(VISIBLE);
					preview.addView(mPreview);

					capture_Image.setVisibility(INVISIBLE);

					play = false;

				} else {
					if (!firstCapture) {
						ResourceUtil.playAudio("cbse_g07_s02_l15_3_6b");
						firstCapture = true;

					}

					// Created once and reused for every capture; the destroy listener releases it.
					if (mas == null) {
						mas = new MediaActionSound();
						mas.load(MediaActionSound.SHUTTER_CLICK);
					}
					mas.play(MediaActionSound.SHUTTER_CLICK);

					String location1 = "l15_t3_6_4a";
					BitmapDrawable bd1 = new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(location1));
					ResourceUtil.setBackgroundCompat(button_capture, bd1);

					// get an image from the camera
					if (bmp != null) {
						bmp = null;
					}
					// The picture arrives asynchronously through mPicture, which sets bmp and the
					// image background later.
					mCamera.takePicture(null, null, mPicture);
					capture_Image.setVisibility(VISIBLE);
					ResourceUtil.setBackgroundCompat(capture_Image, new BitmapDrawable(getResources(), bmp));
					// Mirrors the shown image horizontally.
					capture_Image.setScaleX(-1);
					play = true;
				}

			} else {

				capture_Image.setVisibility(INVISIBLE);
				video.setVisibility(VISIBLE);

				ResourceUtil.playVideo(video, "cbse_g07_s02_l15_t2_2b_boiling");
				// A disabled view does not dispatch to its OnTouchListener, so later touches
				// cannot restart the video.
				button_capture.setEnabled(false);

			}
			break;
		}
		}
		// Consuming every event keeps the gesture's later events, including ACTION_UP, coming to
		// this listener.
		return true;
	}

	private void releaseCameraAndPreview() {
		// Clearing the container detaches the preview view. The camera is stopped before release,
		// and nulling mCamera makes repeat calls skip the release.
		preview.removeAllViews();
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.setPreviewCallback(null);
			mCamera.release();
			mCamera = null;
		}
	}

}
