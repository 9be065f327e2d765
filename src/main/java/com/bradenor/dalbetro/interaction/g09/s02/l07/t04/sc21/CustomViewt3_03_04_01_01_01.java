/*
 * Builds a screen showing four images. After inflating its layout and animating the heading and
 * shadow, it finds each image view by id, fills it with a PNG bitmap from ResourceUtil, and starts
 * narration. Cleanup registered with ResourceUtil disposes the views and then releases the media
 * player when the screen is destroyed.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc21;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_04_01_01_01 extends DisposableRelativeLayout {

	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public ImageView 	     refbuttont3_03_04_01_01_01;
	public ImageView ScoliodonImgVw;
	public ImageView ScolImgVw;
	public ImageView LabeoImgVw;
	public ImageView ExocoetusImgVw;
	public LayoutInflater inflator;
	public CustomViewt3_03_04_01_01_01(Context context) {
		super(context);
		
		 inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The root is inflated detached and then added, and the lookups below go through
		// rootcontainer, so they search only this screen's layout.
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_04_01_01_01, null);
		addView(rootcontainer);

		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 
				0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 
				0, 500, 4000);
	
		refbuttont3_03_04_01_01_01 = (ImageView)rootcontainer.findViewById(R.id.ivrefbuttont3_03_04_01_01_01);
		// Each lookup returns null if the layout lacks that id, which would make the matching
		// setImageBitmap call throw.
		ScoliodonImgVw = (ImageView)rootcontainer.findViewById(R.id.ivScoliodon);
		ScolImgVw = (ImageView)rootcontainer.findViewById(R.id.ivScol);
		ExocoetusImgVw = (ImageView)rootcontainer.findViewById(R.id.ivExocoetus);
		LabeoImgVw = (ImageView)rootcontainer.findViewById(R.id.ivLabeo);
		// Asset suffixes do not follow lookup order: Exocoetus gets 01 and Scoliodon 04, so check
		// this mapping when renaming assets.
		ExocoetusImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_01_01"));
		LabeoImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_01_02"));
		ScolImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_01_03"));
		ScoliodonImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_01_04"));
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_04_01_01_01");
		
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
