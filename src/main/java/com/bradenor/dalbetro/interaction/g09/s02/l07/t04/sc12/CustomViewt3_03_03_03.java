/*
 * Shows a lesson screen with three images: after inflating its layout and sliding the heading and
 * its shadow together, it loads a separate PNG into each of the mussel, octopus and snail views,
 * then starts the narration. The destroy callback disposes the view tree and releases the media
 * player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc12;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_03_03 extends DisposableRelativeLayout{
	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public LayoutInflater inflator;
	public ImageView refbuttont3_03_01_02, SnailImgVw,OctopusImgVw,MusselImgVw;
	
	
	public CustomViewt3_03_03_03(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_03_03, null);
		addView(rootcontainer);
		
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", 
				new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", 
				new float[] {0, ResourceUtil.getDpAsPixelX(-100)}, 0, 500L, 4000L);
		refbuttont3_03_01_02 = (ImageView) rootcontainer.findViewById(R.id.ivrefbuttont3_03_01_02);
		// All three lookups must find their views, because setImageBitmap is called on each below
		// and a null result throws NullPointerException.
		MusselImgVw = (ImageView) rootcontainer.findViewById(R.id.ivMussel); 
		OctopusImgVw = (ImageView) rootcontainer.findViewById(R.id.ivOctopus);
		SnailImgVw = (ImageView) rootcontainer.findViewById(R.id.ivSnail);
		// Asset suffixes map in reverse order of the lookups: _03 to the snail, _02 to the
		// octopus, _01 to the mussel.
		SnailImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_03_03_03"));
		OctopusImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_03_03_02"));
		MusselImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_03_03_01"));
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_03_03");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
	}
}
