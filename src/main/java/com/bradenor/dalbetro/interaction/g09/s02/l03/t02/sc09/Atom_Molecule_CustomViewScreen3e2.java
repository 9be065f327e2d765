/*
 * Builds an interactive screen by inflating a layout into this view and turning several views into
 * click targets: the first child of four of its five boxes, three tab panels and three detail
 * panels. It also draws circles and "+"/"-" marks into the tab panels through DrawComponents
 * views. The constructor fills boxLay, contentBoxLay and tap1 to tap3, which onClick reads, and
 * finally starts an audio clip. In onClick, a box child sends a fixed number to
 * ResourceUtil.requestStateX. A tab shows its own detail panel and disables itself, and a tapped
 * detail panel hides itself and re-enables all tabs.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t02.sc09;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class Atom_Molecule_CustomViewScreen3e2 extends
		DisposableRelativeLayout implements View.OnClickListener {

	/**
	 * Only the first four boxes get a click listener; the fifth is looked up but left alone.
	 */
	public int[] boxId = { R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5 };
	/**
	 * Order matters: indices 0 to 2 are the tabs, which receive the drawings, and tab i opens the
	 * detail panel at index i + 3.
	 */
	public int[] contentBoxId = { R.id.tap1, R.id.tap2, R.id.tap3, R.id.detail1, R.id.detail2, R.id.detail3 };
	public RelativeLayout tap1, tap2, tap3;
	public RelativeLayout[] boxLay, contentBoxLay;
	public MediaPlayer mp;
	public RelativeLayout rootContainer;
	public Context ctx;

	public Atom_Molecule_CustomViewScreen3e2(Context context) {
		super(context);
		ctx = context; 
		
		// Inflated without a parent and then added, so the findViewById calls below, made on this
		// view, search the inflated tree.
		rootContainer = (RelativeLayout) ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cbse_g09_s02_l03_t05_sc03e2, null);
		addView(rootContainer);
		
		RelativeLayout backLay = (RelativeLayout) findViewById(R.id.backBtn);
		backLay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ResourceUtil.requestStateW(-1);
				
			}
		});
		
		boxLay = new RelativeLayout[boxId.length];
		tap1 = (RelativeLayout)rootContainer.findViewById(R.id.tap1);
		tap2 = (RelativeLayout)rootContainer.findViewById(R.id.tap2);
		tap3 = (RelativeLayout)rootContainer.findViewById(R.id.tap3);
		for (int i = 0; i < boxId.length; i++) {
			boxLay[i] = (RelativeLayout) findViewById(boxId[i]);
			// Skipping index 4 limits the listeners to the four box children that onClick compares
			// against.
			if(i!=4){
			boxLay[i].getChildAt(0).setBackground(
					ResourceUtil.createColorStateDrawable("#00acc1", "#cfd8dc", 0));
			boxLay[i].getChildAt(0).setOnClickListener(this);
			}
		}
		
		contentBoxLay = new RelativeLayout[contentBoxId.length];
		for (int i = 0; i < contentBoxId.length; i++) {
			contentBoxLay[i] = (RelativeLayout) findViewById(contentBoxId[i]);
			contentBoxLay[i].setOnClickListener(this);
		}
		
		// Coordinates and radii are in dp and are converted to pixels in onDraw. Each figure is a
		// white ring of radius 54 around a filled core of radius 15. A small white ring and dot
		// sit on the big ring at 84 + 54 = 138, with the "+" near the core and the "-" on the dot.
		createCircle(ctx, contentBoxLay[0],
				Color.WHITE	, new int[] { 84, 80 }, 54, 255, 2, false);
		createCircle(ctx, contentBoxLay[0],
				Color.parseColor("#dd2c00")	, new int[] { 84, 80 }, 15, 255, 2, true);
		createCircle(ctx, contentBoxLay[0],
				Color.WHITE	, new int[] { 138, 80 }, 8, 255, 2, false);
		createCircle(ctx, contentBoxLay[0],
				Color.parseColor("#01579b"), new int[] { 138, 80 }, 7, 255, 2, true);
		
		createText(ctx, contentBoxLay[0], 1500, new Integer[]{77, 88},
				Color.parseColor("#ffffff"), 22, "+");
		createText(ctx, contentBoxLay[0], 1500, new Integer[]{133, 87},
				Color.parseColor("#ffffff"), 22, "-");
		createCircle(ctx, contentBoxLay[1],
				Color.WHITE	, new int[] { 84, 80 }, 54, 255, 2, false);
		createCircle(ctx, contentBoxLay[1],
				Color.parseColor("#dd2c00")	, new int[] { 84, 80 }, 15, 255, 2, true);
		createCircle(ctx, contentBoxLay[1],
				Color.WHITE	, new int[] { 138, 80 }, 8, 255, 2, false);
		createCircle(ctx, contentBoxLay[1],
				Color.parseColor("#01579b")	, new int[] { 138, 80 }, 7, 255, 2, true);
		
		createText(ctx, contentBoxLay[1], 1500, new Integer[]{77, 88},
				Color.parseColor("#ffffff"), 22, "+");
		createText(ctx, contentBoxLay[1], 1500, new Integer[]{133, 87},
				Color.parseColor("#ffffff"), 22, "-");
		
		// The second panel repeats the same figure shifted to centre 230, its small dot again 54
		// dp to the right, at 284.
		createCircle(ctx, contentBoxLay[1],
				Color.WHITE	, new int[] { 230, 80 }, 54, 255, 2, false);
		createCircle(ctx, contentBoxLay[1],
				Color.parseColor("#dd2c00")	, new int[] { 230, 80 }, 15, 255, 2, true);
		createCircle(ctx, contentBoxLay[1],
				Color.WHITE	, new int[] { 284, 80 }, 8, 255, 2, false);
		createCircle(ctx, contentBoxLay[1],
				Color.parseColor("#01579b"), new int[] { 284, 80 }, 7, 255, 2, true);
		
		createText(ctx, contentBoxLay[1], 1500, new Integer[]{223, 88},
				Color.parseColor("#ffffff"), 22, "+");
		createText(ctx, contentBoxLay[1], 1500, new Integer[]{279, 87},
				Color.parseColor("#ffffff"), 22, "-");
		createCircle(ctx, contentBoxLay[2],
				Color.WHITE	, new int[] { 84, 80 }, 54, 255, 2, false);
		createCircle(ctx, contentBoxLay[2],
				Color.parseColor("#dd2c00")	, new int[] { 84, 80 }, 15, 255, 2, true);
		createCircle(ctx, contentBoxLay[2],
				Color.WHITE	, new int[] { 138, 80 }, 8, 255, 2, false);
		createCircle(ctx, contentBoxLay[2],
				Color.parseColor("#01579b"), new int[] { 138, 80 }, 7, 255, 2, true);
		
		createText(ctx, contentBoxLay[2], 1500, new Integer[]{77, 88},
				Color.parseColor("#ffffff"), 22, "+");
		createText(ctx, contentBoxLay[2], 1500, new Integer[]{133, 87},
				Color.parseColor("#ffffff"), 22, "-");
		
		// This figure has four filled circles clustered around (230, 80), plus small dots on both
		// sides: 54 dp right at 284 and 55 dp left at 175.
		createCircle(ctx, contentBoxLay[2],
				Color.WHITE	, new int[] { 230, 80 }, 54, 255, 2, false);
		createCircle(ctx, contentBoxLay[2],
				Color.parseColor("#006064")	, new int[] { 230, 70 }, 14, 255, 2, true);
		createCircle(ctx, contentBoxLay[2],
				Color.parseColor("#006064")	, new int[] { 230, 90 }, 14, 255, 2, true);
		createCircle(ctx, contentBoxLay[2],
				Color.parseColor("#dd2c00"), new int[] { 220, 80 }, 15, 255, 2, true);
		createCircle(ctx, contentBoxLay[2],
				Color.parseColor("#dd2c00"), new int[] { 240, 80 }, 15, 255, 2, true);
		createCircle(ctx, contentBoxLay[2],
				Color.WHITE	, new int[] { 284, 80 }, 8, 255, 2, false);
		createCircle(ctx, contentBoxLay[2],
				Color.parseColor("#01579b")	, new int[] { 284, 80 }, 7, 255, 2, true);
		createCircle(ctx, contentBoxLay[2],
				Color.WHITE	, new int[] { 175, 80 }, 8, 255, 2, false);
		createCircle(ctx, contentBoxLay[2],
				Color.parseColor("#01579b")	, new int[] { 175, 80 }, 7, 255, 2, true);
		
		createText(ctx, contentBoxLay[2], 1500, new Integer[]{213, 88},
				Color.parseColor("#ffffff"), 22, "+");
		createText(ctx, contentBoxLay[2], 1500, new Integer[]{233, 88},
				Color.parseColor("#ffffff"), 22, "+");
		createText(ctx, contentBoxLay[2], 1500, new Integer[]{279, 87},
				Color.parseColor("#ffffff"), 22, "-");
		createText(ctx, contentBoxLay[2], 1500, new Integer[]{170, 87},
				Color.parseColor("#ffffff"), 22, "-");
		
		// Two filled dots of radius 10 in different colours, 50 dp apart on one row, drawn onto
		// mainLay.
		createCircle(
				ctx,
				(RelativeLayout) findViewById(R.id.mainLay),
				Color.parseColor("#828282"),
				new int[] { 455, 510},
				10, 255, 2, true);
		createCircle(
				ctx,
				(RelativeLayout) findViewById(R.id.mainLay),
				Color.parseColor("#006064"),
				new int[] { 505, 510},
				10, 255, 2, true);
		
		ResourceUtil
		.playAudio("cbse_g09_s02_l03_5_3_23");
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * The DrawComponents view added to lArr does the drawing. With no layout rules it sits at
	 * lArr's top-left, so arcStart is an offset from that corner; the array is kept by reference.
	 */
	public DrawComponents createCircle(Context ctx, RelativeLayout lArr,
			int clr, int arcStart[], int rd, int alpha, int strkW, boolean fill) {
		DrawComponents rasObj = new DrawComponents(ctx, clr, arcStart, rd,
				alpha, strkW, fill, "circle");
		lArr.addView(rasObj);
		return rasObj;
	}

	/**
	 * contPt is the text's start point in dp, used as the drawText baseline; the id is set after
	 * the view is added.
	 */
	public DrawComponents createText(Context ctx, RelativeLayout lArr, int id,
			Integer[] contPt, int clr, int size, String tx) {
		DrawComponents rasText = new DrawComponents(ctx, contPt, tx, clr, size,
				"text");
		lArr.addView(rasText);
		rasText.setId(id);
		return rasText;
	}

	/**
	 * One View class serves both shapes. The constructor used fills either the circle fields or
	 * the text fields, leaving the others null, and type picks which branch onDraw takes.
	 */
	public class DrawComponents extends View {
		public Paint circlePaint = new Paint(), textPaint = new Paint();
		public int[] arcStartPt;
		public int radius;
		public String text, type;
		public Integer[] textPos;
		public DrawComponents(Context ctx, int clr, int[] arcStart, int rd,
				int alpha, int strkW, boolean fill, String type) {
			super(ctx);
			circlePaint.setColor(clr);
			circlePaint.setAntiAlias(true);
			
			this.type = type;
			arcStartPt = arcStart;
			radius = rd;

			// Alpha is applied only to filled circles. A stroked ring keeps the colour's own alpha
			// and gets a stroke width converted from dp, which is 2 in every call here.
			if (fill) {
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setAlpha(alpha);
			} else {
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setStrokeWidth(ResourceUtil.getDpAsPixelX(strkW));
			}

			arcStartPt = arcStart;
			radius = rd;
		}

		public DrawComponents(Context ctx1, Integer[] textPt, String tx,
				int clr, int size, String type) {
			super(ctx1);
			textPaint.setColor(clr);
			textPaint.setTextSize(ResourceUtil.getTextSizeForResolution(size));
			textPos = textPt;
			text = tx;
			this.type = type;
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// type must not be null; any value other than "text" or "circle" draws nothing.
			if (type.equals("text")) {
				canvas.drawText(text,
						ResourceUtil.getDpAsPixelX(textPos[0]),
						ResourceUtil.getPixelsForDpX(textPos[1]), textPaint);
			} else if (type.equals("circle")) {
				// The radius is converted with the same X factor as the centre's x coordinate.
				canvas.drawCircle(ResourceUtil.getDpAsPixelX(arcStartPt[0]),
						ResourceUtil.getPixelsForDpX(arcStartPt[1]),
						ResourceUtil.getDpAsPixelX(radius), circlePaint);
			} 
		}
	}
	
	/**
	 * Box taps are matched by reference against each box's first child, before the panel ids are
	 * checked.
	 */
	@Override
	public void onClick(View v) {
		if (v == boxLay[0].getChildAt(0)) {
			ResourceUtil.requestStateX(7);
		} else if (v == boxLay[1].getChildAt(0)) {
			ResourceUtil.requestStateX(6);
		} else if (v == boxLay[2].getChildAt(0)) {
			ResourceUtil.requestStateX(4);
		} else if (v == boxLay[3].getChildAt(0)) {
			ResourceUtil.requestStateX(2);
		}
	    // After a box match, control still reaches the switch, whose default returns for any id
	    // other than the six panel ids.
	    RelativeLayout rLayout = null;
	    clearAnimation();
		switch(v.getId()){
		// Detail taps only pick the panel to close; it is hidden after the switch.
		case R.id.detail1:
			rLayout = contentBoxLay[3];
			break;
		case R.id.detail2:
			rLayout = contentBoxLay[4];
			break;
		case R.id.detail3:
			rLayout = contentBoxLay[5];
			break;
		case R.id.tap1:
			contentBoxLay[4].setVisibility(View.GONE);
			contentBoxLay[5].setVisibility(View.GONE);
			contentBoxLay[3].setVisibility(View.VISIBLE);
			// Y scale goes from 0 to 1 with pivot y 0, and alpha from 0 to 1, over 300 ms, so the
			// panel unfolds downward from its top edge as it fades in.
			Animations.scaleFade(contentBoxLay[3], 1.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.0f, 0, 1,300, 0);
			// Only the open tab is disabled, so exactly one tab is off after any tab tap and the other
			// two can switch panels.
			tap1.setEnabled(false);
			tap2.setEnabled(true);
			tap3.setEnabled(true);
			break;
		case R.id.tap2:
			contentBoxLay[3].setVisibility(View.GONE);
			contentBoxLay[5].setVisibility(View.GONE);
			contentBoxLay[4].setVisibility(View.VISIBLE);
			Animations.scaleFade(contentBoxLay[4], 1.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.0f, 0, 1, 300, 0);
			tap2.setEnabled(false);
			tap1.setEnabled(true);
			tap3.setEnabled(true);
			break;
		case R.id.tap3:
			contentBoxLay[3].setVisibility(View.GONE);
			contentBoxLay[4].setVisibility(View.GONE);
			contentBoxLay[5].setVisibility(View.VISIBLE);
			Animations.scaleFade(contentBoxLay[5], 1.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.0f, 0, 1, 300, 0);
			tap3.setEnabled(false);
			tap2.setEnabled(true);
			tap1.setEnabled(true);
			break;
		default:
			return;
		}
		// A tapped detail panel closes itself
		if (rLayout != null) {
			// Every tab is re-enabled, including the one whose panel just closed, so any tab can
			// open its panel again.
			rLayout.setVisibility(View.GONE);
			tap1.setEnabled(true);
			tap2.setEnabled(true);
			tap3.setEnabled(true);
		}
	}
}
