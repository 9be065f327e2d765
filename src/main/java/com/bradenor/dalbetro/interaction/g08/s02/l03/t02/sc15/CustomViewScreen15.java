/*
 * Builds a screen that inflates its layout, loads two images from PNG assets, places two labels at
 * fixed positions, then runs a short entry animation and starts voice-over audio. All of this
 * happens in the constructor, so the animation and audio begin as soon as the view is created. The
 * two private helpers only wrap Android animation calls.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc15;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen15 extends DisposableRelativeLayout {
	public TextView txtInstruction, txtDustbin, txtBag;
	public ImageView dustbinImg, bagImg;
	public Context context;
	public final RelativeLayout rootContainer;

	public CustomViewScreen15(Context context) {
		super(context);
		this.context = context;
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootContainer = (RelativeLayout) li.inflate(
				R.layout.cbse_g08_s02_l03_t02_sc15, null);
		addView(rootContainer);

		txtInstruction = (TextView) findViewById(R.id.txtInstruction);
		dustbinImg = (ImageView) findViewById(R.id.imgDustbin);
		bagImg = (ImageView) findViewById(R.id.imgBag);
		dustbinImg.setImageBitmap(new ResourceUtil()
				.getPngBitmap("t2_14_01"));
		bagImg.setImageBitmap(new ResourceUtil().getPngBitmap("t2_14_02"));
		txtDustbin = (TextView) findViewById(R.id.txtDustbin);
		txtBag = (TextView) findViewById(R.id.txtBag);

		// The labels are placed by absolute X and Y instead of by layout rules, and both Y values
		// come from the same dp conversion of 135.
		txtDustbin.setX(ResourceUtil.getDpAsPixelX(220));
		txtDustbin.setY(ResourceUtil.getPixelsForDpX(135));
		txtBag.setX(ResourceUtil.getDpAsPixelX(530));
		txtBag.setY(ResourceUtil.getPixelsForDpX(135));

		// Animation Start
		transView(txtInstruction, 0, 0, -100, 0, 1000, 500);
		// Both labels fade from alpha 0 to 1 over 700 ms after an 1800 ms delay, so they finish at
		// 2.5 s.
		fadeView(txtDustbin, 0f, 1f, 700, 1800);
		fadeView(txtBag, 0f, 1f, 700, 1800);

		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playAudio("cbse_g08_s02_l03_t02_sc15_vo1");
	}

	private void fadeView(View view, float f, float g, int fadeTime,
			int startTime) {
		ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha",
				f, g);
		fadeAnimator.setStartDelay(startTime);
		fadeAnimator.setDuration(fadeTime);
		fadeAnimator.start();
	}

	/**
	 * f and g are the X from and to values, and from and to are the Y values. A view animation
	 * moves only the drawn image, and fill-after holds the end offset once it finishes.
	 */
	private void transView(View view, int f, int g, int from, int to,
			int startTime, int transTime) {
		TranslateAnimation mynewTransAnim11 = new TranslateAnimation(f, g,
				from, to);
		mynewTransAnim11.setDuration(transTime);
		mynewTransAnim11.setStartOffset(startTime);
		mynewTransAnim11.setFillAfter(true);
		view.startAnimation(mynewTransAnim11);
	}
}
