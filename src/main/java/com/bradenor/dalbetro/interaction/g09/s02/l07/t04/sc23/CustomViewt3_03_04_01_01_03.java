/*
 * Builds a screen with four images. After attaching the layout and animating the heading and
 * shadow in step, it fetches each image view by id, assigns it a PNG bitmap and plays narration.
 * Cleanup is registered before the final garbage-collection request and disposes the views ahead
 * of releasing the media player when the screen is destroyed.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc23;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_04_01_01_03 extends DisposableRelativeLayout {

	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public ImageView 	   refbuttont3_03_04_01_01_03;
	public ImageView 	   TurtleImgVw;
	public ImageView      CrocodileImgVw;
	public ImageView 	   HemiImgVw;
	public ImageView 	   KingImgVw;
	public LayoutInflater inflator;
	public CustomViewt3_03_04_01_01_03(Context context) {
		super(context);
		 inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout)inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_04_01_01_03, null);
		addView(rootcontainer);

		// The same translationY arguments for heading and shadow keep the pair aligned throughout
		// the animation.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 
				0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 
				0, 500, 4000);

		refbuttont3_03_04_01_01_03 = (ImageView)rootcontainer.findViewById(R.id.ivrefbuttont3_03_04_01_01_03);
		// A missing id gives null here, and the later setImageBitmap on that field would throw.
		HemiImgVw = (ImageView)rootcontainer.findViewById(R.id.ivHemi);
		KingImgVw = (ImageView)rootcontainer.findViewById(R.id.ivKing);
		CrocodileImgVw = (ImageView)rootcontainer.findViewById(R.id.ivCrocodile);
		TurtleImgVw = (ImageView)rootcontainer.findViewById(R.id.ivTurtle);
		// Asset suffixes map to views as Crocodile 01, Hemi 02, King 03 and Turtle 04; the order
		// of these calls does not change which image each view gets.
		TurtleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_03_04"));
		CrocodileImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_03_01"));
		KingImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_03_03"));
		HemiImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_03_02"));
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_04_01_01_03");
		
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
