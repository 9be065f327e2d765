/*
 * Shows one lesson screen: inflates its layout into this disposable container, slides the heading
 * and its shadow with identical animation arguments so they move together, loads a PNG into the
 * earthworm image view and starts the screen's narration. A destroy callback disposes the contents
 * and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc10;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_03_01 extends DisposableRelativeLayout{
	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public LayoutInflater inflator;
	public ImageView refbuttont3_03_03_01;
	public ImageView EarthwormImgVw;
	
	public CustomViewt3_03_03_01(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null root means the layout's own layout_ attributes are dropped; addView below then
		// applies default params.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_03_01, null);
		addView(rootcontainer);
		
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", 
				new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", 
				new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
		refbuttont3_03_03_01 = (ImageView) rootcontainer.findViewById(R.id.ivrefbuttont3_03_03_01);
		EarthwormImgVw = (ImageView) rootcontainer.findViewById(R.id.ivEarthworm);
		// The earthworm lookup must succeed, since a missing id yields null and this call would
		// throw NullPointerException.
		EarthwormImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_03_01"));
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_03_01");
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
}
