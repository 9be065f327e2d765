package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc05;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Live camera feed of the mirror screen. It opens the back camera when its surface is created,
 * switches between the cameras that the device has, and releases the camera with its surface.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	public Camera camera;
	public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

	public CameraPreview(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public Camera getCamera() {
		return camera;
	}

	/** Moves to the next camera of the device (back to front and round), restarting the preview. */
	public void switchCamera() {
		int count = Camera.getNumberOfCameras();
		if (count < 2) return;
		cameraId = (cameraId + 1) % count;
		release();
		open(getHolder());
	}

	public void open(SurfaceHolder holder) {
		try {
			camera = Camera.open(cameraId);
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			if (camera != null) camera.release();
			camera = null;
		}
	}

	public void release() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		open(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (camera == null) return;
		try {
			camera.stopPreview();
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			// The preview stays stopped until the surface changes again.
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		release();
	}
}
