/*
 * Builds a screen with three images. It inflates its layout, animates the heading and its shadow
 * together, looks up each image view by id, sets a PNG bitmap on it, and plays narration. A
 * destroy listener disposes the views and then releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc22;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_04_01_01_02 extends DisposableRelativeLayout {

	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public LayoutInflater inflator;
	public ImageView refbuttont3_03_04_01_01_02;
	public ImageView SalamanderImgVw;
	public ImageView ToadImgVw;
	public ImageView RanaImgVw;

	
	public CustomViewt3_03_04_01_01_02(Context context) {
		super(context);
		
		inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Lookups below go through rootcontainer, so they search only the layout inflated here.
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_04_01_01_02, null);
		addView(rootcontainer);
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 
				0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 
				0, 500, 4000);
		

		refbuttont3_03_04_01_01_02 = (ImageView)rootcontainer.findViewById(R.id.ivrefbuttont3_03_04_01_01_02);
		ToadImgVw = (ImageView)rootcontainer.findViewById(R.id.ivToad);
		SalamanderImgVw = (ImageView)rootcontainer.findViewById(R.id.ivSalamander);
		RanaImgVw = (ImageView)rootcontainer.findViewById(R.id.ivRana);
		// Bitmap names count Rana 01, Salamander 02 and Toad 03, independent of the order of the
		// calls here.
		ToadImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_02_03"));
		SalamanderImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_02_02"));
		// Narration starts before the Rana bitmap is set, so that last image is loaded while audio
		// is already playing.
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_04_01_01_02");
		RanaImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_02_01"));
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
