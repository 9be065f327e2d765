/*
 * Shows a static plant screen. It inflates a layout into itself, slides the heading and its shadow
 * upward, starts narration audio, then loads four PNG bitmaps into image views found in that
 * layout. A screen-destroy listener calls disposeAll and releases the media player through
 * ResourceUtil. The constructor ends with ResourceUtil.forceGcAndNotify. All of this work happens
 * in the constructor.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc04;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_02_01_01 extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public ImageView Plantaet3_02_01_01;
	public ImageView refbuttont3_02_01_01;
	public ImageView Chara, Spirogyra, Cladophora, tapImgVw;

	public CustomViewt3_02_01_01(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Must be attached before the heading lookups below, which search this view's children;
		// the image lookups instead search rootcontainer directly.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_02_01_01, null);
		addView(rootcontainer);
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ResourceUtil
				.playAudio("cbse_g09_s02_l07_3_02_01_01");

		// For the four views that receive bitmaps, a missing id gives null here and a
		// NullPointerException at the matching setImageBitmap call.
		Plantaet3_02_01_01 = (ImageView) rootcontainer
				.findViewById(R.id.ivPlantaet3_02_01_01);
		refbuttont3_02_01_01 = (ImageView) rootcontainer
				.findViewById(R.id.ivrefbuttont3_02_01_01);
		Cladophora = (ImageView) rootcontainer.findViewById(R.id.ivCladophora);
		Chara = (ImageView) rootcontainer.findViewById(R.id.ivChara);
		Spirogyra = (ImageView) rootcontainer.findViewById(R.id.ivSpirogyra);

		// Asset t3_02_01_01_04 is the same Plantae image that the sc05 and sc06 screens load.
		Plantaet3_02_01_01.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_02_01_01_04"));
		Cladophora.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_02_01_01_02"));
		Spirogyra.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_02_01_01_03"));
		Chara.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_02_01_01_01"));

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
