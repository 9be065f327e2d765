/*
 * Builds a screen about atomic radius from an inflated layout: a back button, an HTML block with
 * unit definitions, four tappable boxes, a text label and two circles, all faded or slid in
 * between 200 and 2300 ms. Box taps and the back button become state requests through
 * ResourceUtil. A screen-destroy listener disposes the views and then releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc04;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewScreen3b2 extends DisposableRelativeLayout
		implements View.OnClickListener {
	public RelativeLayout rootContainer;
	public int[] boxId = new int[] { R.id.box1, R.id.box2, R.id.box3,
			R.id.box4, R.id.box5 };
	public RelativeLayout[] boxLay;
	public Context ctx;
	public DrawComponents labelTxt;
	public TextView OST;

	public Atom_Molecule_CustomViewScreen3b2(Context context) {
		super(context);
		ctx = context;
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g09_s02_l03_t05_sc03b2, null);
		addView(rootContainer);

		((RelativeLayout) findViewById(R.id.backBtn)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// -1 is the back-button code, apart from the box codes.
				ResourceUtil.requestStateW(-1);
			}
		});
		
		OST = ((TextView) findViewById(R.id.OST));
		// Html.fromHtml renders the sup and small tags as raised, smaller exponents.
		OST.setText(Html.fromHtml("Radius of an atom (Atomic radius) is measured in nanometre or Angstrom."
				+"<br>"
				+"One nanometre = 1 nm = 10<sup><small>-9</small></sup> m"
				+"<br>"
				+"One Angstrom = 1&#197 = 10<sup><small>-10</small></sup> m"));

		// box
		boxLay = new RelativeLayout[boxId.length];
		for (int i = 0; i < boxId.length; i++) {
			boxLay[i] = (RelativeLayout) findViewById(boxId[i]);
			// Box 1 keeps its layout background and gets no listener, and onClick has no branch
			// for it.
			if(i != 1){
			boxLay[i]
					.getChildAt(0)
					.setBackground(
							ResourceUtil.createColorStateDrawable("#00acc1",
									"#cfd8dc", 0f));
			boxLay[i].getChildAt(0).setOnClickListener(
					Atom_Molecule_CustomViewScreen3b2.this);
			}
		}

		// 1500 becomes the label's view id. The position is already in pixels and marks where the
		// text baseline starts.
		labelTxt = createText(ctx,
				(RelativeLayout) findViewById(R.id.contentLay), 1500,
				new Integer[] { ResourceUtil.getDpAsPixelX(600),
						ResourceUtil.getPixelsForDpX(268) },
				Color.parseColor("#37474f"), 18, "Atomic radius");
		
		

		createCircle(ctx, (RelativeLayout) findViewById(R.id.contentLay),
				Color.parseColor("#828282"), new int[] { 455, 510 }, 10,
				255, 2, true);
		createCircle(ctx, (RelativeLayout) findViewById(R.id.contentLay),
				Color.parseColor("#006064"), new int[] { 505, 510 }, 10,
				255, 2, true);

		// Content fades in from 200 to 700 ms, the arrow drops in from 20 above at 1000, the label
		// fades in at 1500, and the OST layout rises from 110 below at 2000.
		Animations.fadeView(findViewById(R.id.contentLay), 0, 1, 500,
				200);
		Animations.transFadeView(findViewById(R.id.arrowImg), 0, 1,
				0, ResourceUtil.getPixelsForDpX(-20), 0, 0, 300,
				1000, true);
		
		Animations.fadeView(labelTxt, 0, 1, 300,
				1500);
		Animations.transFadeView(findViewById(R.id.OSTLay), 0, 1,
				0, ResourceUtil.getPixelsForDpX(110), 0, 0, 300,
				2000, true);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				// Views are disposed before the shared media player is released.
				disposeAll();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * One view class serves for both circles and text. The type string set by the constructor
	 * picks the onDraw branch, and any other type draws nothing. Unlike DrawCircle, coordinates
	 * are converted to pixels once, at construction.
	 */
	public class DrawComponents extends View {
		// circle components

		public android.graphics.Paint circlePaint = new android.graphics.Paint();

		public int[] arcStartPt;
		public int radius;

		// text components

		public Paint textPaint = new Paint();
		public Integer[] textPos;
		public String text;

		public String type;
		
		// circle components

		public DrawComponents(Context context, int color, int[] arcStartPt,
				int radius, int alpha, int strokeWidth, boolean isFill,
				String type) {

			super(context);

			this.circlePaint.setColor(color);
			this.circlePaint.setAntiAlias(true);

			this.type = type;

			this.arcStartPt = arcStartPt;
			this.radius = ResourceUtil.getDpAsPixelX(radius);

			if (isFill) {
				this.circlePaint.setStyle(Paint.Style.FILL);
				this.circlePaint.setAlpha(alpha);
			} else {
				this.circlePaint.setStyle(Paint.Style.STROKE);
				this.circlePaint.setStrokeWidth(ResourceUtil
						.getDpAsPixelX(strokeWidth));
			}
			// The conversion writes back into the caller's array, so each circle needs its own
			// array; a reused array would be converted twice.
			this.arcStartPt[0] = ResourceUtil.getDpAsPixelX(this.arcStartPt[0]);
			this.arcStartPt[1] = ResourceUtil
					.getPixelsForDpX(this.arcStartPt[1]);

		}

		// text components

		public DrawComponents(Context context, Integer[] pos, String text,
				int color, int size, String type) {

			super(context);

			this.textPaint.setColor(color);
			// Size is taken as pixels; createText scales it with getScaledTextSize first.
			this.textPaint.setTextSize(size);
			this.textPos = pos;
			this.text = text;

			this.type = type;

			this.textPaint.setAntiAlias(true);

		}

		@Override
		public void onDraw(Canvas canvas) {

			super.onDraw(canvas);

			if (type.equals("text")) {
				canvas.drawText(text, textPos[0], textPos[1], textPaint);
			} else if (type.equals("circle")) {
				canvas.drawCircle(this.arcStartPt[0], this.arcStartPt[1],
						this.radius, circlePaint);
			}

		}

	}

	public DrawComponents createCircle(Context ctx, RelativeLayout parent,
			int color, int[] arcStartPt, int radius, int alpha,
			int strokeWidth, boolean isFill) {
		DrawComponents circ = new DrawComponents(ctx, color, arcStartPt,
				radius, alpha, strokeWidth, isFill, "circle");
		parent.addView(circ);
		return circ;
	}

	public DrawComponents createText(Context ctx, RelativeLayout parent,
			int id, Integer[] pos, int color, int size, String text) {

		DrawComponents label = new DrawComponents(ctx, pos, text, color,
				(int) ResourceUtil.getScaledTextSize(size), "text");

		parent.addView(label);
		label.setId(id);
		return label;
	}

	/**
	 * Box 0 sends 2 through requestStateX, while boxes 2, 3 and 4 send 1, 3 and 4 through
	 * requestStateW.
	 */
	@Override
	public void onClick(View v) {
		Integer value = null;
		if (v == boxLay[0].getChildAt(0)) {
			value = 2;
			ResourceUtil.requestStateX(value);
		} else if (v == boxLay[2].getChildAt(0)) {
			value = 1;
			ResourceUtil.requestStateW(value);
		} else if (v == boxLay[3].getChildAt(0)) {
			value = 3;
			ResourceUtil.requestStateW(value);
		} else if (v == boxLay[4].getChildAt(0)) {
			value = 4;
			ResourceUtil.requestStateW(value);
		}
	}
	

}
