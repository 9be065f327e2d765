/*
 * Shows a static lesson screen. It inflates its layout, slides the heading and its shadow up
 * together, loads two named PNG images and plays one narration clip. A screen-destroy listener
 * disposes the view and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t02.sc01;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt2_01  extends DisposableRelativeLayout {
	public RelativeLayout rootcontainer,PlantaeRel;
    
	public ImageView MoneraImgVw,PlantaegreyImgVw;
		
	public LayoutInflater inflator;	

	public CustomViewt2_01(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer =  (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t2_01, null);
		
		// The layout is attached before the heading lookups, since this view's findViewById only
		// searches children already added.
		addView(rootcontainer);
		
		//**title animation**//
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] {
						0f,
						ResourceUtil.getDpAsPixelX(-100)},
				0, 500, (long) 4000);

		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] {
						0f,
						ResourceUtil.getDpAsPixelX(-100)},
				0, 500, (long) 4000);
		
		MoneraImgVw  =  (ImageView) rootcontainer.findViewById(R.id.ivMonera);
		PlantaegreyImgVw  =  (ImageView) rootcontainer.findViewById(R.id.ivPlantaegrey);
		
		PlantaegreyImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_09"));
		MoneraImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t2_01_05"));
		

		//**Audio play**//
        ResourceUtil.playAudio("cbse_g09_s02_l07_2_01");
		
		
		// Teardown disposes the view first and then releases the media player.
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
