/*
 * Builds a screen from an inflated layout that plays an audio clip, reveals five arrows and five
 * boxes in turn over eight seconds, draws a small circle figure, and only then makes the boxes
 * tappable. Each tap on a box's first child becomes a state code passed to
 * ResourceUtil.requestStateW. The reveal offsets and the 8000 ms click delay depend on each other,
 * so a change to either timeline means rechecking the other.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc04;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewScreen3 extends DisposableRelativeLayout
		implements View.OnClickListener {
	public RelativeLayout rootContainer;
	public ImageView arrow1, arrow2, arrow3, arrow4, arrow5;
	/**
	 * Index order here fixes both the reveal slot of each box and the code onClick sends for it.
	 */
	public int[] boxId = new int[] { R.id.box1, R.id.box2, R.id.box3,
			R.id.box4, R.id.box5 };
	public RelativeLayout[] boxLay;
	public Context ctx;
	public MediaPlayer mp;
	
	public Atom_Molecule_CustomViewScreen3(Context context) {
		super(context);
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l03_t05_sc03, null);
		addView(rootContainer);
		
		ResourceUtil.playAudio("cbse_g09_s02_l03_5_3_11");

		// box
		boxLay = new RelativeLayout[boxId.length];
		// Each box must be a RelativeLayout with at least one child, because that first child
		// takes the colour-state background and, later, the click listener.
		for (int i = 0; i < boxId.length; i++) {
			boxLay[i] = (RelativeLayout) findViewById(boxId[i]);
			boxLay[i]
					.getChildAt(0)
					.setBackground(
							ResourceUtil.createColorStateDrawable("#00acc1",
									"#006064", 0f));
		}

		// finding views
		arrow1 = (ImageView) rootContainer.findViewById(R.id.arrow1);
		arrow1.setImageBitmap(ResourceUtil.getPngBitmap("t5_3a16"));
		arrow2 = (ImageView) rootContainer.findViewById(R.id.arrow2);
		arrow2.setImageBitmap(ResourceUtil.getPngBitmap("t5_3a16"));
		arrow3 = (ImageView) rootContainer.findViewById(R.id.arrow3);
		arrow3.setImageBitmap(ResourceUtil.getPngBitmap("t5_3a16"));
		arrow4 = (ImageView) rootContainer.findViewById(R.id.arrow4);
		arrow4.setImageBitmap(ResourceUtil.getPngBitmap("t5_3a16"));
		arrow5 = (ImageView) rootContainer.findViewById(R.id.arrow5);

		Animations
				.fadeView(
						ViewHelper.setImageAndFindView("t5_3a16", arrow5, this,
								R.id.mainLay), 0, 1, 300, 500);
		// Arrows and boxes alternate every 500 ms. arrow1 slides in at 1000 ms from 40 right and
		// 40 down, box 0 fades in at 1500, arrow2 at 2500, and so on, ending with box 4 fading
		// from 7500 to 8000 ms.
		Animations.transFadeView(findViewById(R.id.arrow1), 0, 1,
				ResourceUtil.getDpAsPixelX(40), ResourceUtil.getPixelsForDpX(40),
				0, 0, 300, 1000, true);
		
		Animations.fadeView(boxLay[0], 0, 1, 500, 1500);
		Animations.transFadeView(findViewById(R.id.arrow2), 0, 1,
				ResourceUtil.getDpAsPixelX(-40), ResourceUtil.getPixelsForDpX(40),
				0, 0, 300, 2500, true);
		Animations.fadeView(boxLay[1], 0, 1, 500, 3000);
		Animations.transFadeView(findViewById(R.id.arrow3), 0, 1,
				ResourceUtil.getDpAsPixelX(-40), 0, 0, 0, 300, 4000, true);
		Animations.fadeView(boxLay[2], 0, 1, 500, 4500);
		Animations.transFadeView(findViewById(R.id.arrow4), 0, 1, 0,
				ResourceUtil.getPixelsForDpX(-40), 0, 0, 300, 5500, true);
		Animations.fadeView(boxLay[3], 0, 1, 500, 6000);
		Animations.transFadeView(findViewById(R.id.arrow5), 0, 1,
				ResourceUtil.getDpAsPixelX(40), 0, 0, 0, 300, 7000, true);
		Animations.fadeView(boxLay[4], 0, 1, 500, 7500);
		
		// 8000 ms is the end of the last box fade (7500 + 500), so no box answers taps before all
		// of them are shown.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < boxId.length; i++) {
					boxLay[i].getChildAt(0).setOnClickListener(
							Atom_Molecule_CustomViewScreen3.this);
				}
			}
		}, 8000);

		// circles
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay),
				Color.WHITE, new int[] { 480, 250 }, 40, 255,
				2, false);
		// Later children draw over earlier ones, so each white outline added after a filled disc
		// of the same centre and radius rings that disc.
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay),
				Color.parseColor("#1d1d1d"), new int[] { 480, 250 }, 10,
				255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay),
				Color.WHITE, new int[] { 480, 250 }, 10,
				255, 2, false);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay),
				Color.parseColor("#90a4ae"), new int[] { 505, 220 }, 5,
				255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.mainLay),
				Color.WHITE, new int[] { 505, 220 }, 5, 255, 2,
				false);

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * A full-size child view that draws one circle. Centre and radius stay in unscaled units and
	 * are converted on every draw: x and radius through getDpAsPixelX, y through getPixelsForDpX.
	 */
	public class DrawCircle extends View {

		public android.graphics.Paint circlePaint = new android.graphics.Paint();

		public int[] arcStartPt;
		public int radius;

		public DrawCircle(Context context, int color, int[] arcStartPt,
				int radius, int alpha, int strokeWidth, boolean isFill) {
			super(context);

			circlePaint.setColor(color);
			circlePaint.setAntiAlias(true);
			// Alpha is applied only to filled circles and stroke width only to outlines, so an
			// outline keeps the alpha of its colour.
			if (isFill) {
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setAlpha(alpha);
			} else {
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setStrokeWidth(ResourceUtil
						.getDpAsPixelX(strokeWidth));
			}

			this.arcStartPt = arcStartPt;

			this.radius = radius;

		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]),
					ResourceUtil.getPixelsForDpX(arcStartPt[1]),
					ResourceUtil.getDpAsPixelX(radius), circlePaint);
		}

	}

	/**
	 * The array is kept by reference, not copied.
	 */
	public DrawCircle createCircle(Context ctx, RelativeLayout parent,
			int color, int[] arcStartPt, int radius, int alpha,
			int strokeWidth, boolean isFill) {
		DrawCircle circ = new DrawCircle(ctx, color, arcStartPt, radius,
				alpha, strokeWidth, isFill);
		parent.addView(circ);
		return circ;
	}

	/**
	 * Boxes 0 to 4 send codes 1, 2, 4, 6 and 8. The last test is a separate if, but the five first
	 * children are different views, so a tap sends at most one code, and a tap from any other view
	 * sends nothing.
	 */
	@Override
	public void onClick(View v) {
		int value = 0;

		if (v == boxLay[0].getChildAt(0)) {
			value = 1;
			ResourceUtil.requestStateW(value);
		} else if (v == boxLay[1].getChildAt(0)) {
			value = 2;
			ResourceUtil.requestStateW(value);
		} else if (v == boxLay[2].getChildAt(0)) {
			value = 4;
			ResourceUtil.requestStateW(value);
		} else if (v == boxLay[3].getChildAt(0)) {
			value = 6;
			ResourceUtil.requestStateW(value);
		}
		if (v == boxLay[4].getChildAt(0)) {
			value = 8;
			ResourceUtil.requestStateW(value);
		}

	}

}
