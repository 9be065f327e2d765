/*
 * Builds a comparison screen that shows an apple column and a plastic bag column over a bitmap
 * background. The constructor loads the images, places the views at fixed dp positions and then
 * schedules every fade and slide, with start delays counted from construction. Narration starts at
 * once. The instruction shows from 0.7 s to 7.5 s, and both columns appear at 7.5 s. The three
 * apple pictures replace one another in place until 14.5 s, and the two captions slide up at 7.5 s
 * and 16.2 s.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc09;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomViewScreen9 extends DisposableRelativeLayout {
	public final RelativeLayout rootContainer;
	public RelativeLayout rel;
	public ImageView imgApple, imgApple1, imgApple2, imgBag, imgCircle1, imgCircle2;
	public TextView textInstruct, txtApple, txtBag, appleOST, bagOst;

	public Context context;
	public String[] applePics = { "t2_08_02", "t2_08_03", "t2_08_04" };
	public ImageView[] appleArray = new ImageView[3];
	public int i = 0;

	public CustomViewScreen9(Context context) {
		super(context);
		this.context = context;
		LayoutInflater factInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) factInflater.inflate(
				R.layout.cbse_g08_s02_l03_t02_sc09, null);
		addView(rootContainer);

		// The summaryRel background is bitmap t2_03_01, wrapped in a BitmapDrawable built with
		// this view's resources.
		rel = (RelativeLayout) findViewById(R.id.summaryRel);
		ResourceUtil
				.setBackgroundCompat(rel, new BitmapDrawable(getResources(),
						ResourceUtil.getPngBitmap("t2_03_01")));
		textInstruct = (TextView) findViewById(R.id.textInstruct);
		txtApple = (TextView) findViewById(R.id.txtApple);
		txtBag = (TextView) findViewById(R.id.txtPlasticBag);
		appleOST = (TextView) findViewById(R.id.appleOST);
		bagOst = (TextView) findViewById(R.id.bagOST);

		imgCircle1 = (ImageView) findViewById(R.id.imgCircle1);
		imgCircle2 = (ImageView) findViewById(R.id.imgCircle2);
		imgApple = (ImageView) findViewById(R.id.imgApple);
		imgBag = (ImageView) findViewById(R.id.imgBag);
		imgApple1 = (ImageView) findViewById(R.id.imgApple1);
		imgApple2 = (ImageView) findViewById(R.id.imgApple2);
		imgApple.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_02"));
		
		
		imgApple1.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_03"));
		
		imgApple2.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_04"));
		
	imgBag.setImageBitmap(ResourceUtil.getPngBitmap("t2_08_05"));
		// The circles sit at 142 dp and 515 dp, near the two columns; x values go through
		// getDpAsPixelX and y values through getPixelsForDpX.
		imgCircle1.setX(ResourceUtil.getDpAsPixelX(142));
		imgCircle2.setX(ResourceUtil.getDpAsPixelX(515));

		
		txtApple.setX(ResourceUtil.getDpAsPixelX(265));									
		txtApple.setY(ResourceUtil.getPixelsForDpX(65));
		appleOST.setX(ResourceUtil.getDpAsPixelX(190));
		appleOST.setY(ResourceUtil.getPixelsForDpX(540));
		
		// The three apple views share one position (200, -12), so only their alpha timeline
		// decides which picture is seen.
		imgApple.setX(ResourceUtil.getDpAsPixelX(200));
		imgApple.setY(ResourceUtil.getPixelsForDpX(-12));
		imgApple1.setX(ResourceUtil.getDpAsPixelX(200));									
		imgApple1.setY(ResourceUtil.getPixelsForDpX(-12));
		imgApple2.setX(ResourceUtil.getDpAsPixelX(200));									
		imgApple2.setY(ResourceUtil.getPixelsForDpX(-12));
		imgBag.setX(ResourceUtil.getDpAsPixelX(595));
		imgBag.setY(ResourceUtil.getPixelsForDpX(-10));
		txtBag.setX(ResourceUtil.getDpAsPixelX(620));									
		txtBag.setY(ResourceUtil.getPixelsForDpX(65));
		bagOst.setX(ResourceUtil.getDpAsPixelX(550));
		bagOst.setY(ResourceUtil.getPixelsForDpX(540));
		// The instruction fades in from 0.7 s to 1.4 s and out from 7 s to 7.5 s, just as the
		// columns start to appear.
		fadeView(textInstruct, (float) 0.0, (float) 1.0, 700, 700);
		fadeView(textInstruct, (float) 1.0, (float) 0.0, 500, 7000);
		fadeView(imgCircle1, (float) 0.0, (float) 0.8, 700, 7500);
		fadeView(imgCircle2, (float) 0.0, (float) 0.8, 700, 7500);
		
		fadeView(imgBag, (float) 0.0, (float) 1.0, 700, 7500);
		fadeView(txtApple, (float) 0.0, (float) 0.69, 700, 7500);
		fadeView(txtBag, (float) 0.0, (float) 0.69, 700, 7500);
		fadeView(imgApple, (float) 0.0, (float) 1.0, 700, 7500);
		// The first picture fades out from 11 s to 11.5 s, overlapping the second's fade-in by 200
		// ms; the second leaves at 14 s to 14.5 s, the third enters at 14.5 s and stays.
		fadeView(imgApple, (float) 1.0, (float) 0.0, 500, 11000);
		fadeView(imgApple1, (float) 0.0, (float) 1.0, 700, 11300);
		fadeView(imgApple1, (float) 1.0, (float) 0.0, 500, 14000);
		fadeView(imgApple2, (float) 0.0, (float) 1.0, 700, 14500);
		// Both captions rise from 540 to 437 over 700 ms; the bag caption waits until 16.2 s,
		// after the last apple picture is fully shown.
		transYView(appleOST, ResourceUtil.getPixelsForDpX(540),
				ResourceUtil.getPixelsForDpX(437), 700,7500);
		transYView(bagOst, ResourceUtil.getPixelsForDpX(540),
				ResourceUtil.getPixelsForDpX(437), 700,16200);

		ResourceUtil.forceGcAndNotify();

		// Audio starts straight away, with no delay.
		ResourceUtil.playAudio("cbse_g08_s02_l03_t02_sc09_vo1");
	}

	/**
	 * Animates the y property from valFrom to y, both widened to float; the animator starts now
	 * but waits startDelay ms.
	 */
	private void transYView(View view, int valFrom,
			int y, int duration, int startDelay) {
		ObjectAnimator animObj;
		animObj = ObjectAnimator.ofFloat(view, "y", valFrom,
				y);
		animObj.setStartDelay(startDelay);
		animObj.setDuration(duration);
		animObj.start();

	}

	/**
	 * Each call creates one separate alpha animator with its own delay and duration.
	 */
	private void fadeView(View view, float fromAlpha, float toAlpha,
			int duration, int startDelay) {
		ObjectAnimator animObj = ObjectAnimator.ofFloat(view, "alpha",
				fromAlpha, toAlpha);
		animObj.setStartDelay(startDelay);
		animObj.setDuration(duration);
		animObj.start();
	}

}
