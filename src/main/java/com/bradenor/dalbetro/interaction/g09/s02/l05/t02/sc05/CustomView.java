/*
 * Builds a timed intro screen. The constructor inflates a layout, styles two line views, then
 * schedules entrances for ten views so they appear in sequence from 400 ms to 6000 ms after
 * construction. All animations start at once and are staggered only by their start offsets.
 * Narration and cleanup registration come after the animations.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l05.t02.sc05;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {
	public ViewAnimation viewAnimation=new ViewAnimation();
	public CustomView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout v = (RelativeLayout)inflater.inflate(R.layout.cbse_g09_s02_l05_t01_sc10, null); // reference by using findViewById()
		addView(v);
		
		ImageView headerShadow = (ImageView) findViewById(R.id.headerShadow);
		headerShadow.setScaleType(ImageView.ScaleType.FIT_XY);
		
		TextView vacText = (TextView) findViewById(R.id.vacText);
		
		ImageView animalImage = (ImageView) findViewById(R.id.plantCell);
		
		ImageView vacImage = (ImageView) findViewById(R.id.animalCell);
		
		RelativeLayout headerBox = (RelativeLayout) findViewById(R.id.header);
		
		TextView line1 = (TextView)findViewById(R.id.line1);
		// The layout must give line1 and line2 a GradientDrawable background or these casts throw;
		// each is filled red with a 1-pixel white border.
		GradientDrawable gd1 = (GradientDrawable)line1.getBackground();
		gd1.setColor(Color.RED);
		gd1.setStroke(1, Color.WHITE);
		
		TextView line2 = (TextView)findViewById(R.id.line2);
		GradientDrawable gd2 = (GradientDrawable)line2.getBackground();
		gd2.setColor(Color.RED);
		gd2.setStroke(1, Color.WHITE);
		
		TextView animalCellsText=(TextView) findViewById(R.id.animalText);
		
		TextView vacCellsText=(TextView) findViewById(R.id.plantText);
		
		TextView animalBottomText=(TextView) findViewById(R.id.bottomText);
		
		// Each call passes the same value as the alpha offset and the translate offset, so fade
		// and slide begin together. The header keeps alpha 1 and drops into place from
		// getDpAsPixelX(-100) above.
		viewAnimation.alphaTrans(headerBox, 1f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(-100), 0, 500, 400, 500, 400);
		viewAnimation.alphaTrans(headerShadow, 0f, 1f, 0, 0, 0, 0, 500, 900, 500, 900);
		// The two images start getDpAsPixelX(400) to the right and to the left respectively, and
		// slide inward together at 2000 ms.
		viewAnimation.alphaTrans(animalImage, 1f, 1f, ResourceUtil.getDpAsPixelX(400), 0, 0, 0, 500, 2000, 500, 2000);
		viewAnimation.alphaTrans(vacImage, 1f, 1f, ResourceUtil.getDpAsPixelX(-400), 0, 0, 0, 500, 2000, 500, 2000);
		// Both labels fade in while rising from getDpAsPixelX(90) below, starting at 3000 ms.
		viewAnimation.alphaTrans(vacCellsText, 0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(90), 0, 500, 3000, 500, 3000);
		viewAnimation.alphaTrans(animalCellsText, 0f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(90), 0, 500, 3000, 500, 3000);
		viewAnimation.alphaTrans(vacText, 0f, 1f, 0, 0, 0, 0, 500, 4000, 500, 4000);
		// Here the x scale goes from 0 to 1 while the y scale stays at 1. line1 (pivot x 1) grows
		// leftward from its right edge; line2 (pivot x 0) grows rightward from its left edge.
		viewAnimation.scaleObject(line1, 0f, 1f, 1, 1, 1, 0, 500, 4500);
		viewAnimation.scaleObject(line2, 0f, 1f, 1, 1, 0, 1, 500, 4500);
		viewAnimation.alphaTrans(animalBottomText, 1f, 1f, 0, 0, ResourceUtil.getDpAsPixelX(100), 0, 500, 6000, 500, 6000);
		
		ResourceUtil.playAudio("cbse_g09_s02_l05_t02_sc05");
		// Registering this listener lets the screen's destruction dispose this view and release
		// the media player.
		ResourceUtil.setScreenDestroyListener(new CustomViewScreenDestroyListener(this));
		ResourceUtil.forceGcAndNotify();
	}
}
