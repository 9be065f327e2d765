/*
 * Shows a live camera feed on a SurfaceView that registers itself as its own surface callback.
 * Once the surface exists it binds the given camera, applies the stored display rotation and
 * starts the preview. On a size or format change it stops and restarts the preview. It never opens
 * or releases the camera; the creator owns that.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc01;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.gdx.helpers.ViewHelper;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	public SurfaceHolder mHolder;
	public Camera mCamera;
	public int mOrientation;

	public CameraPreview(Context context, Camera camera, int orientation) {
		super(context);
		mCamera = camera;
		mOrientation = orientation;

		mHolder = getHolder();
		mHolder.addCallback(this);
		// Push buffers are needed for camera preview on Android before 3.0; later versions ignore
		// this setting.
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A null camera leaves the surface blank instead of throwing.
		if (mCamera == null) {
			return;
		}

		try {
			String temp="orientation "+mOrientation;
			mCamera.setPreviewDisplay(holder);
			mCamera.setDisplayOrientation(mOrientation);
			mCamera.startPreview();
		} catch (IOException e) {
			Log.e("CameraPreview", ViewHelper.newBuilderWithString("Error setting camera preview: ").append(e.getMessage()).toString(), e);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {


		if (mHolder.getSurface() == null) {
			return;
		}

		// Any failure from stopping is ignored so the restart below still runs; with a null
		// camera, both blocks absorb the NullPointerException.
		try {
			mCamera.stopPreview();
		} catch (Exception e) {
		}

		try {
			mCamera.setPreviewDisplay(mHolder);
			mCamera.startPreview();
		} catch (Exception e) {
			ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString("Error starting camera preview: "));
			Log.e("CameraPreview", "Error starting camera preview: " + e.getMessage(), e);
		}
	}
}
