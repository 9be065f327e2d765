/*
 * Shows another single-plant screen. It inflates a layout into itself, slides the heading and its
 * shadow upward, starts narration audio, then loads the shared Plantae bitmap and a Marchantia
 * bitmap. A screen-destroy listener calls disposeAll and releases the media player through
 * ResourceUtil. The constructor ends with ResourceUtil.forceGcAndNotify.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc06;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewt3_02_01_03 extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	public RelativeLayout PlantaeRel;
	public ImageView Plantaet3_02_01_03;
	public ImageView Marchantia, tapImgVw;

	public CustomViewt3_02_01_03(Context context) {
		super(context);

		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching first lets the heading and shadow lookups, which search this view, find their
		// targets.
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l07_t3_02_01_03, null);
		addView(rootcontainer);
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, 0, 500, 4000);
		ResourceUtil
				.playAudio("cbse_g09_s02_l07_3_02_01_03");

		// Here the view with id ivrefbuttont3_02_01_03 is stored in tapImgVw, not in a refbutton
		// field as on the sc04 and sc05 screens.
		tapImgVw = (ImageView) rootcontainer
				.findViewById(R.id.ivrefbuttont3_02_01_03);
		Plantaet3_02_01_03 = (ImageView) rootcontainer
				.findViewById(R.id.ivPlantaet3_02_01_03);
		Marchantia = (ImageView) rootcontainer.findViewById(R.id.ivMarchantia);

		// A missing id for either image view leaves its field null and throws a
		// NullPointerException at these setImageBitmap calls.
		Plantaet3_02_01_03.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_02_01_01_04"));
		Marchantia.setImageBitmap(ResourceUtil
				.getPngBitmap("t3_02_01_03_01"));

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
