/*
 * Builds a narrated screen as an Android RelativeLayout. It inflates a layout, slides the heading
 * and its shadow upward, fills three image views with PNG bitmaps and starts one audio clip. It
 * then registers a destroy listener that disposes the view and releases the media player, and
 * calls ResourceUtil.forceGcAndNotify last.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc11;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_02_02_01_02 extends DisposableRelativeLayout{

	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public ImageView refbuttont3_02_02_01_02;
	public ImageView PlantaeImgVw;
	public ImageView almondImgVw;
	public ImageView MustardImgVw;

	public CustomViewt3_02_02_01_02(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent ignores the root element's layout_ attributes; the result
		// is only attached by the addView call that follows.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_02_02_01_02, null);
		addView(rootcontainer);
		// Heading and shadow get identical arguments so they move as one: translationY runs from 0
		// to -100dp, converted to pixels by getDpAsPixelX.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{0f, ResourceUtil.getDpAsPixelX(-100)},0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{0f, ResourceUtil.getDpAsPixelX(-100)}, 0, 500, 4000);
		
		refbuttont3_02_02_01_02 = (ImageView) rootcontainer.findViewById(R.id.ivrefbuttont3_02_02_01_02);
		// find your image view
		PlantaeImgVw = (ImageView) rootcontainer.findViewById(R.id.ivPlantaet3_02_02_01_02); 
		almondImgVw = (ImageView) rootcontainer.findViewById(R.id.ivalmond);
		MustardImgVw = (ImageView) rootcontainer.findViewById(R.id.ivmustard);

		// This bitmap name is the same one the sc11 CustomViewt3_02_02_02 screen puts in its first
		// image view.
		PlantaeImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_01_01_04"));
		almondImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_02_01_02_01"));
		MustardImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_02_02_01_02_02"));
		
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_02_02_01_02");
		
		// Disposal runs before the media player is released, so the audio started above is stopped
		// only when the screen is torn down.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				CustomViewt3_02_02_01_02.this.disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		
	}

}
