/*
 * Shows a screen with three pictures loaded by name into their image views, while the heading and
 * its shadow slide and an audio clip plays. The constructor does it all in order: it inflates and
 * attaches the layout, animates the heading, fills the images and starts the audio. It then
 * registers a destroy listener and requests garbage collection.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc16;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_04_02 extends DisposableRelativeLayout{
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public ImageView AsteriasImgVw;
	public ImageView HolothuriaImgVw;
	public ImageView AntedonImgVw;
	
	
	public CustomViewt3_03_04_02(Context context) {
		super(context);
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_03_04_02, null);
		addView(rootcontainer);
		
		View heading = findViewById(R.id.heading);
		ViewHelper.animateFloatAndShow(heading, "translationY", 
				new float[]{0,ResourceUtil.getDpAsPixelX(-100)}
				,0, 500, 4000);
		
		View headingshadow = findViewById(R.id.headingshadow);
		ViewHelper.animateFloatAndShow(headingshadow, "translationY", 
				new float[]{0,ResourceUtil.getDpAsPixelX(-100)}
				,0, 500, 4000);
		
		AsteriasImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivAsterias);
		
		HolothuriaImgVw = (ImageView) rootcontainer.findViewById(R.id.ivHolothuria);
		AntedonImgVw = (ImageView) rootcontainer.findViewById(R.id.ivAntedon);
		
		// The bitmap names do not follow the view order: Asterias gets _02, Holothuria _03 and
		// Antedon _01.
		AsteriasImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_02_02"));
		HolothuriaImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_02_03"));
		AntedonImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_02_01"));
		
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_04_02");
		
		// When the screen is destroyed, the listener disposes this view's resources and releases
		// ResourceUtil's media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		// Runs last, after the bitmaps are decoded and the audio has started.
		ResourceUtil.forceGcAndNotify();
	}
}
