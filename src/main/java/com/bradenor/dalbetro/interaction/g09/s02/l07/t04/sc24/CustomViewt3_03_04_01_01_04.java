/*
 * Builds a screen with seven images. It inflates and attaches its layout, animates the heading and
 * its shadow with identical arguments, looks up each image view by id, loads a PNG bitmap into
 * each, and then plays narration. A destroy listener disposes the views before releasing the media
 * player, and a garbage-collection request ends construction.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc24;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_04_01_01_04 extends DisposableRelativeLayout {

	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public ImageView 	refbuttont3_03_04_01_01_04;
	public ImageView   PeacockImgVw;
	public ImageView   PenguinImgVw;
	public ImageView   OstrichImgVw;
	public ImageView   WoodpeckerImgVw;
	public ImageView   OwlImgVw;
	public ImageView   DuckImgVw;
	public ImageView   SparrowImgVw;
	public LayoutInflater inflator;
	public CustomViewt3_03_04_01_01_04(Context context) {
		super(context);
		
		inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the layout's root parameters are ignored and addView
		// supplies default ones.
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_04_01_01_04, null);
		addView(rootcontainer);
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 
				0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 
				0, 500, 4000);

	
		refbuttont3_03_04_01_01_04 = (ImageView)rootcontainer.findViewById(R.id.ivrefbuttont3_03_04_01_01_04);
		// All seven lookups go through rootcontainer; any id absent from the layout yields null,
		// and the matching bitmap call below would throw.
		PeacockImgVw = (ImageView)rootcontainer.findViewById(R.id.ivPeacock);
		PenguinImgVw = (ImageView)rootcontainer.findViewById(R.id.ivPenguin);
		OstrichImgVw = (ImageView)rootcontainer.findViewById(R.id.ivOstrich);
		WoodpeckerImgVw = (ImageView)rootcontainer.findViewById(R.id.ivWoodpecker);
		DuckImgVw = (ImageView)rootcontainer.findViewById(R.id.ivDuck);
		SparrowImgVw = (ImageView)rootcontainer.findViewById(R.id.ivSparrow);
		OwlImgVw = (ImageView)rootcontainer.findViewById(R.id.ivOwl);
		
		// Suffixes map Duck 01, Ostrich 02, Owl 03, Peacock 04, Penguin 05, Sparrow 06 and
		// Woodpecker 07, so a renamed asset must keep its view.
		PeacockImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_04_04"));
		PenguinImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_04_05"));
		OstrichImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_04_02"));
		WoodpeckerImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_04_07"));
		DuckImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_04_01"));
		SparrowImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_04_06"));
		OwlImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_04_03"));
		// Audio begins only after all seven setImageBitmap calls have returned.
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_04_01_01_04");
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		
	}

}
