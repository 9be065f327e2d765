/*
 * Builds the states-of-matter screen: inflates its layout, collects widgets into arrays by id,
 * loads the topic frame bitmaps and hands them all to one ClickListener. The intro narration plays
 * first and its completion callback wires the three topic buttons, so nothing is clickable until
 * it ends. A screen destroy listener disposes views and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l01.t02.sc01;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout rootContainer;
	/**
	 * Each view array is filled from the id array beside it in the same order, and ClickListener
	 * relies on those positions, so reordering an id array changes which widget each index means.
	 */
	public RelativeLayout relative[] = new RelativeLayout[7];
	public int relativeId[] = { R.id.cross, R.id.onTapLay, R.id.leftImageLay,
			R.id.bottomText, R.id.iceClick, R.id.waterClick, R.id.vapourClick };
	public TextView text[] = new TextView[8];
	public int textId[] = { R.id.space, R.id.movement, R.id.force, R.id.headings,
			R.id.textleft, R.id.textRight, R.id.textCenter, R.id.textmain };

	public ImageView image[] = new ImageView[4];
	public int imageId[] = { R.id.iceParticles, R.id.waterParticles,
			R.id.vapourParticles, R.id.particles };

	public ClickListener click;

	public Drawable drawableSpace[] = new Drawable[2];
	/**
	 * Each drawable array is loaded from the bitmap-name array of the same length, index by index;
	 * adding a frame means extending both.
	 */
	public Drawable drawableMovement[] = new Drawable[5];
	public String movementString[] = { "t2_1_13", "t2_1_14", "t2_1_15", "t2_1_16",
			"t2_1_17" };
	public Drawable drawableForce[] = new Drawable[5];
	public String forceString[] = { "t2_1_21", "t2_1_22", "t2_1_23", "t2_1_24",
			"t2_1_25" };
	public String spaceString[] = { "t2_1a1_1", "t2_1a1_2" };

	public int k = 0;

	@SuppressWarnings("deprecation")
	public CustomView(Context ctx) {
		super(ctx);
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root's layout parameters from the XML are not applied
		// before addView adds it.
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l01_t01_sc03, null);
		addView(rootContainer);

		// The heading and its shadow both move via translationY from 0 to 100 dp up, with 500 and
		// 4000 passed to ViewHelper as timing.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),"translationY", new float[]{ 0, ResourceUtil.getDpAsPixelX(-100) },0, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),"translationY", new float[]{ 0, ResourceUtil.getDpAsPixelX(-100) },0, 500, 4000);
		
		// These lookups must come after addView, since findViewById searches this layout's
		// children.
		for (int i = 0; i < text.length; i++) {
			text[i] = (TextView) findViewById(textId[i]);
		}

		for (int i = 0; i < image.length; i++) {
			image[i] = (ImageView) findViewById(imageId[i]);
		}

		for (int i = 0; i < relative.length; i++) {
			this.relative[i] = (RelativeLayout) findViewById(relativeId[i]);
		}

		for (int i = 0; i < drawableSpace.length; i++) {
			drawableSpace[i] = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap(spaceString[i]));
		}

		for (int i = 0; i < drawableMovement.length; i++) {
			drawableMovement[i] = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap(movementString[i]));
		}

		for (int i = 0; i < drawableForce.length; i++) {
			drawableForce[i] = new BitmapDrawable(getResources(),
					ResourceUtil.getPngBitmap(forceString[i]));
		}

		// Sets each button's normal and pressed colours; ClickListener restores the same pairs
		// when it resets.
		ResourceUtil.setBackgroundCompat(text[0], ResourceUtil.createColorStateDrawable("#9beaf9", "#13b77b", 180.0f));
		ResourceUtil.setBackgroundCompat(text[1], ResourceUtil.createColorStateDrawable("#9beaf9", "#fe5722", 180.0f));
		ResourceUtil.setBackgroundCompat(text[2], ResourceUtil.createColorStateDrawable("#9beaf9", "#117cc2", 180.0f));
		ResourceUtil.setBackgroundCompat(relative[0], ResourceUtil.createColorStateDrawable("#9beaf9", "#ffffff", 0.0f));
		ResourceUtil.setBackgroundCompat(relative[4], ResourceUtil.createColorStateDrawable("#2793ff", "#8543c9", 0.0f));
		ResourceUtil.setBackgroundCompat(relative[5], ResourceUtil.createColorStateDrawable("#2793ff", "#8543c9", 0.0f));
		ResourceUtil.setBackgroundCompat(relative[6], ResourceUtil.createColorStateDrawable("#2793ff", "#8543c9", 0.0f));
		
		// Created after every array is filled, because the listener keeps these array references.
		click = new ClickListener(this, relative, text, image, drawableSpace,
				drawableMovement, drawableForce);

		// Intro narration; its completion calls enable, the only place the topic buttons get their
		// listener.
		playAudio("cbse_g09_s02_l01_t01_sc03b");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Wires the space, movement and force buttons to the shared listener.
	 */
	public void enable() {
		text[0].setOnClickListener(click);
		text[1].setOnClickListener(click);
		text[2].setOnClickListener(click);
	}

	public void playAudio(String str) {
		ResourceUtil.playAudio(str , new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				enable();
			}
		});
	}

	/**
	 * Draws a bracket: a horizontal line at y 17 dp from x 14 dp to 282 dp, and two vertical lines
	 * at x 15 dp and 15 + 268 = 283 dp.
	 */
	class DrawView extends View {
		public Paint paint = new Paint();

		public DrawView(Context context) {
			super(context);
			paint.setColor(Color.parseColor("#4fe7ff"));
			paint.setStrokeWidth(2);
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			canvas.drawLine(ResourceUtil.getDpAsPixelX(14), ResourceUtil.getDpAsPixelX(17), ResourceUtil.getDpAsPixelX(282),
					ResourceUtil.getDpAsPixelX(17), paint);
			
			float initX = ResourceUtil.getDpAsPixelX(15);
			for (int i = 0; i < 2; i++) {
				// The vertical ends use raw pixels, spanning y 2 to 58 with no dp conversion.
				canvas.drawLine(initX, 58, initX, 2, paint);
				initX = initX + ResourceUtil.getDpAsPixelX(268);
			}
		}
	}
}
