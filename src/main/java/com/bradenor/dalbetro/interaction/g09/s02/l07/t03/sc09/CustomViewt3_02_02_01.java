/*
 * Shows a screen that inflates one layout, slides the heading and its shadow up, and loads three
 * named bitmaps into image views. It also plays an audio clip. On screen destroy it disposes
 * itself and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc09;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_02_02_01 extends DisposableRelativeLayout {

	public RelativeLayout rootcontainer;
	public LayoutInflater inflator;
	public RelativeLayout PlantaeRel;
	public ImageView PlantaeImgVw, refbuttonwt3_02_02_01, cornImgVw,
	kidneyBeanImgVw;

	public CustomViewt3_02_02_01(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l07_t3_02_02_01, null);
		// Attaching first lets the findViewById calls on this view find the heading and shadow.
		this.addView(rootcontainer);

		
		// Both views get identical arguments, so the shadow stays aligned with the heading as they
		// move up 100 dp.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] { 0, ResourceUtil.getDpAsPixelX(-100)},
				0, 500, 4000);

		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] { 0,ResourceUtil.getDpAsPixelX(-100)  },
				0,  500, 4000);

		// This image keeps the layout's own source; no bitmap is assigned to it here.
		refbuttonwt3_02_02_01 = (ImageView) rootcontainer
				.findViewById(R.id.ivrefbuttont3_02_02_01);	

		PlantaeImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivplantaet3_02_02_01);
		
		cornImgVw = (ImageView) rootcontainer.findViewById(R.id.ivCorn);
		kidneyBeanImgVw = (ImageView) rootcontainer.findViewById(R.id.ivKidney);
		
		// Bitmaps are loaded by asset name, and a null image view would throw here.
		PlantaeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_01_01_04"));
		
		cornImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_02_01_02"));
		kidneyBeanImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_02_01_01"));

		ResourceUtil.playAudio("cbse_g09_s02_l07_3_02_02_01");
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
