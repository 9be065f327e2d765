/*
 * Builds a static picture screen: it inflates its layout into this disposable container, slides
 * the heading and its shadow upward, fills six image views with PNG bitmaps loaded by name, and
 * starts narration audio. Cleanup does not happen here. It happens in the screen-destroy listener
 * registered with ResourceUtil, which disposes the views and releases the media player when the
 * screen is torn down.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc25;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_03_04_01_01_05 extends DisposableRelativeLayout {

	public ImageView ElephantImgVw,whaleImgVw,KangarooImgVw,PlatypusImgVw,Humanbeing,RatImgVw,refbuttont3_03_04_01_01_05;
	public LayoutInflater inflator;
	public RelativeLayout PlantaeRel,rootcontainer ;

	public CustomViewt3_03_04_01_01_05(Context context) {
		super(context);
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and then attached with addView, so the later lookups made
		// through this view can find the heading views.
		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g09_s02_l07_t3_03_04_01_01_05, null);
		addView(rootcontainer);
		// The heading and its shadow get identical translationY animations to -100 dp, converted
		// to pixels, so the two stay aligned as they move.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		
		refbuttont3_03_04_01_01_05 = (ImageView) rootcontainer.findViewById(R.id.ivrefbuttont3_03_04_01_01_05);	
		
		ElephantImgVw = (ImageView) rootcontainer.findViewById(R.id.ivElephant);
		whaleImgVw = (ImageView) rootcontainer.findViewById(R.id.ivwhale);
		KangarooImgVw = (ImageView) rootcontainer.findViewById(R.id.ivKangaroo);
		PlatypusImgVw = (ImageView) rootcontainer.findViewById(R.id.ivPlatypus);
		Humanbeing = (ImageView) rootcontainer.findViewById(R.id.ivHumanbeing);
		RatImgVw = (ImageView) rootcontainer.findViewById(R.id.ivRat);
		
		// Bitmap suffixes do not follow field order: for example, whaleImgVw takes _06 and
		// Humanbeing takes _02. Check the names when reordering views.
		ElephantImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_05_01"));
		whaleImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_05_06"));
		KangarooImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_05_03"));
		PlatypusImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_05_04"));
		Humanbeing.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_05_02"));
		RatImgVw.setImageBitmap(ResourceUtil.getPngBitmap("t3_03_04_01_01_05_05"));
		
		ResourceUtil.playAudio("cbse_g09_s02_l07_3_03_04_01_01_05");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}

		});
		// Called only after all six bitmaps are loaded and the listener is registered.
		ResourceUtil.forceGcAndNotify();

	}
}
