/*
 * Builds a static lesson screen in its constructor. It inflates one layout, slides the heading and
 * shadow upward, fills five image views with PNG bitmaps, then plays a narration clip. It
 * registers a destroy listener that disposes the layout and releases the media player. No other
 * methods exist, so every field is set once here.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc18;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_04_01_01_b extends DisposableRelativeLayout {

	public LayoutInflater inflator;
	public RelativeLayout  PlantaeRel, rootcontainer ;
	public ImageView  ReptileImgVw, fishImgVw, BirdsImgVw, MammalsImgVw, AmphibionsImgVw ;
	
	public CustomViewt3_03_04_01_01_b(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l07_t3_03_04_01_01_b, null);

		addView(rootcontainer);
		
		// This runs after addView so that findViewById can reach the inflated heading. Both views
		// move translationY from 0 to -100 dp in pixels with the same timing.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading), "translationY", new float[]{ 0, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow), "translationY", new float[]{ 0, ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);

		ReptileImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivReptile);

		fishImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivfish);

		BirdsImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivBirds);

		MammalsImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivMammals);

		AmphibionsImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivAmphibions);

		
		// The key suffixes do not follow field order (Reptile _05, fish _02, Birds _01), so each
		// view's picture is set by its own line.
		ReptileImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_b_05"));
		fishImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_b_02"));
		BirdsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_b_01"));
		MammalsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_b_03"));
		AmphibionsImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_b_04"));
		
		ResourceUtil.forceGcAndNotify();

		ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_04_01_01_b");
		// The listener registered here is what frees this screen. disposeAll runs first, then the
		// media player started by playAudio is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
				
			}
		});

	

	}




}
