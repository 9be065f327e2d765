/*
 * Shows a draggable compass over a bar-magnet scene and hides each field-line image the compass is
 * dragged onto. The constructor inflates the layout, builds one image, bounds rectangle and point
 * per id in lineIds, and places the center and pole markers. It also sizes the compass and starts
 * the narration audio. onTouch moves the compass with the finger and clamps it to limits that
 * depend on the size of the relview layout. It rotates the compass through mainLogic, which reads
 * the posX/posY written just before. On the first touch it calls centerPoints to measure the line
 * bounds that every later hit test uses.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t01.sc01;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.badlogic.gdx.math.Rectangle;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class CustomView_T1_01_a extends DisposableRelativeLayout implements View.OnTouchListener {

	public LayoutInflater inflator;
	/**
	 * Pixel midpoint of the 960 by 540 dp design area, set once in the constructor and used for
	 * the center marker, the compass start position and the pole angles.
	 */
	public int centerX, centerY;

	public RelativeLayout rootcontainer;
	public ImageView compass;
	public int compassW, compassH;
	/**
	 * Written from the unclamped touch position in onTouch, then shifted by half the compass size
	 * inside every mainLogic call.
	 */
	public float posX, posY;
	/**
	 * Stays 0 until centerPoints has measured the line views and sets it to 1, so the measuring
	 * happens only on the first touch.
	 */
	public int rotationFlag = 0;
	public Context mContext;
	public float barSizeW = ResourceUtil.getDpAsPixelX(173);
	/**
	 * Pixel x positions of the two poles, both on the centerY line.
	 */
	public float northPole, southPole;
	public int center_x, center_y;
	public Point points[];
	/**
	 * Bounds of each line image in its parent's coordinates, filled by centerPoints and tested
	 * against the compass position in onTouch.
	 */
	public Rectangle rectangles[];
	public ImageView magneticLines[];
	/**
	 * Eleven ids: indices 0 to 5 are the top lines and 6 to 10 the bottom ones; onTouch hard-codes
	 * indices 0 to 10, so this list must keep that length and order.
	 */
	public int lineIds[] = { R.id.topImageView1, R.id.topImageView2,
			R.id.topImageView3, R.id.topImageView4, R.id.topImageView5,
			R.id.topImageView6, R.id.bottomImageView1, R.id.bottomImageView2,
			R.id.bottomImageView3, R.id.bottomImageView4, R.id.bottomImageView5 };

	public CustomView_T1_01_a(Context context) {
		super(context);

		mContext = context;
		inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		rootcontainer = (RelativeLayout) inflator.inflate(
				R.layout.cbse_g10_s02_l13_t1_01_a1, null);
		addView(rootcontainer);

		rectangles = new Rectangle[lineIds.length];
		points = new Point[lineIds.length];
		magneticLines = new ImageView[lineIds.length];

		// The heading and its shadow get the same animation and parameters, so the shadow stays
		// aligned while both slide up by 100 dp.
		ViewHelper.animateFloatAndShow(findViewById(R.id.heading),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, View.VISIBLE, 500, 4000);
		ViewHelper.animateFloatAndShow(findViewById(R.id.headingshadow),
				"translationY", new float[] { 0,
						ResourceUtil.getDpAsPixelX(-100) }, View.VISIBLE, 500, 4000);

		// Only empty Point and Rectangle objects are made here, because the line views have no
		// size until layout; centerPoints fills them in later.
		for (int i = 0; i < lineIds.length; i++) {
			magneticLines[i] = (ImageView) findViewById(lineIds[i]);
			points[i] = new Point();
			rectangles[i] = new Rectangle();
		}
		compass = (ImageView) findViewById(R.id.compass);
		compass.setOnTouchListener(this);

		compassW = ResourceUtil.getDpAsPixelX(160);
		// Height is converted with getPixelsForDpX while width uses getDpAsPixelX; these
		// LayoutParams replace the compass's layout size from the inflated layout.
		compassH = ResourceUtil.getPixelsForDpX(160);
		
		ResourceUtil.setBackgroundCompat(compass,new BitmapDrawable(getResources(),ResourceUtil.getPngBitmap("t1_01_a10")));
		compass.setLayoutParams(new RelativeLayout.LayoutParams(compassW,
				compassH));
		compass.requestLayout();

		ViewHelper.appendIntThenString(new StringBuilder("Magnetic compassW"), compassW, "Magnetic compassH")
				.append(compassH).toString();

		ResourceUtil.playAudio("cbse_g10_s02_l13_1_01_a");

		// initialize center,north,south poles coordinates

		centerX = ResourceUtil.getDpAsPixelX(960) / 2;

		centerY = ResourceUtil.getDpAsPixelX(540) / 2;

		findViewById(R.id.center).setX(centerX);
		findViewById(R.id.center).setY(centerY);

		// The compass starts with its top-left corner, not its middle, on the center point.
		compass.setX(centerX);
		compass.setY(centerY);

		// Each pole sits a quarter of the bar width from the center; with barSizeW at 346 px and
		// centerX at 960, north is at 873.5 and south at 1046.5.
		northPole = (centerX - (barSizeW / 4));
		southPole = (centerX + (barSizeW / 4));

		findViewById(R.id.north).setX(northPole);
		findViewById(R.id.north).setY(centerY);

		findViewById(R.id.south).setX(southPole);
		findViewById(R.id.south).setY(centerY);

		String strX = "Magnetic northPole" + northPole;
		strX = ViewHelper.appendIntThenString(new StringBuilder("Magnetic height"), centerY, "Magnetic southPole")
				.append(southPole).toString();
		strX = ViewHelper.appendIntThenString(new StringBuilder("Magnetic height"), centerY, "Magnetic height ")
				.append(findViewById(R.id.relview).getLayoutParams().height)
				.toString();

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Copies the half-size of line i, which centerPoints stored, into center_x/center_y.
	 */
	private void center(int i) {
		center_x = points[i].x;
		center_y = points[i].y;
	}

	/**
	 * Must run after layout, because getWidth and getHeight return 0 before then; onTouch calls it
	 * on the first touch for that reason.
	 */
	public void centerPoints() {
		for (int i = 0; i < magneticLines.length; i++) {
			points[i].x = magneticLines[i].getWidth() / 2;
			points[i].y = magneticLines[i].getHeight() / 2;

			rectangles[i].set(magneticLines[i].getX(), magneticLines[i].getY(),
					magneticLines[i].getWidth(), magneticLines[i].getHeight());
			rotationFlag = 1;
		}

	}

	/**
	 * Returns the compass rotation in degrees as the sum of two angles, one to each pole, measured
	 * from the point half a compass size right of and below posX/posY; it also moves the dot
	 * marker there.
	 */
	public float mainLogic() {

		double degree = 0;

		// compassW / 2 is integer division, so an odd width loses half a pixel; the shift builds
		// up if this is called again without resetting posX/posY.
		posX = posX + compassW / 2;
		posY = posY + compassH / 2;

		findViewById(R.id.dot).setX(posX);
		findViewById(R.id.dot).setY(posY);

		String strX = "Magnetic posX" + posX;
		String strY = "Magnetic posY" + posY;

		// Directly below the midpoint between the poles, the two x offsets are equal and opposite,
		// so the terms cancel to 0°. Far to the right on the centerY line, each term is -90°, for
		// -180° in total.
		degree = -Math.atan2(posX - northPole, posY - centerY);
		degree += -Math.atan2(posX - southPole, posY - centerY);

		return (float) Math.toDegrees(degree);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Raw screen coordinates minus the view's own size, so the compass's top-left lands one
		// compass size up and left of the finger.
		int x_cord = (int) event.getRawX() - v.getWidth();
		int y_cord = (int) event.getRawY() - v.getHeight();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:

			String strX = "x_cord===]" + x_cord + "y_cord===" + y_cord;

			// This first call still sees the previous posX/posY and moves the dot there; the call
			// that sets the rotation comes after posX/posY are updated below.
			strX = "mainLogic()" + mainLogic();

			// Stored before clamping, so the rotation and the dot follow the unclamped position
			// while the compass itself uses the clamped one.
			posX = x_cord;
			posY = y_cord;

			if (x_cord < ResourceUtil.getDpAsPixelX(0)) {
				x_cord = ResourceUtil.getDpAsPixelX(0);
			}

			// These compare raw layout-param values with 960 and 540. A width of 960 caps x at 800
			// dp, any width other than 540 caps it at 870 dp, and both checks can apply.
			if (findViewById(R.id.relview).getLayoutParams().width == 960) {
				if (x_cord > ResourceUtil.getDpAsPixelX(800)) {
					x_cord = ResourceUtil.getDpAsPixelX(800);
				}
			}

			if (findViewById(R.id.relview).getLayoutParams().width != 540) {
				if (x_cord > ResourceUtil.getDpAsPixelX(870)) {
					x_cord = ResourceUtil.getDpAsPixelX(870);
				}
			}

			if (y_cord < ResourceUtil.getPixelsForDpX(0)) {
				y_cord = ResourceUtil.getPixelsForDpX(0);
			}

			// A height of exactly 540 caps y at 375 dp; any other height caps it at 455 dp.
			if (findViewById(R.id.relview).getLayoutParams().height == 540) {
				if (y_cord > ResourceUtil.getPixelsForDpX(375)) {
					y_cord = ResourceUtil.getPixelsForDpX(375);
				}

			}

			if (findViewById(R.id.relview).getLayoutParams().height != 540) {
				if (y_cord > ResourceUtil.getPixelsForDpX(455)) {
					y_cord = ResourceUtil.getPixelsForDpX(455);
				}

				strX = ViewHelper.newBuilderWithString("Magnetic height in ").append(
						findViewById(R.id.relview).getLayoutParams().height)
						.toString();
				strX = "Magnetic height " + y_cord;
			}

			// A zero duration makes the move take effect on the next frame instead of animating.
			v.animate().x(x_cord).y(y_cord).setDuration(0).start();
			compass.setRotation(mainLogic());
			// Measures the line bounds once, on the first DOWN or MOVE, after layout is done.
			if (rotationFlag == 0)
				centerPoints();
			// Each rectangle is tested on its own, so one move can hide several lines. Nothing in
			// this class makes a hidden line visible again, and its rectangle still takes part in
			// hit tests.
			if (rectangles[0].contains(x_cord, y_cord)) {
				this.magneticLines[0].setVisibility(View.GONE);
				center(0);
				ViewHelper.logRectangleCoords("rectangles" + " 0 contains==" + " x_cord==",
						x_cord, "y_cord", y_cord);
			}
			if (rectangles[1].contains(x_cord, y_cord)) {
				this.magneticLines[1].setVisibility(View.GONE);
				center(1);
				ViewHelper.logRectangleCoords("rectangles" + " 1 contains==" + " x_cord==",
						x_cord, "y_cord", y_cord);
			}
			if (rectangles[2].contains(x_cord, y_cord)) {
				this.magneticLines[2].setVisibility(View.GONE);
				center(2);
				ViewHelper.logRectangleCoords("rectangles" + " 2 contains==" + " x_cord==",
						x_cord, "y_cord", y_cord);
			}
			if (rectangles[3].contains(x_cord, y_cord)) {
				this.magneticLines[3].setVisibility(View.GONE);
				center(3);
				ViewHelper.logRectangleCoords("rectangles" + " 3 contains==" + " x_cord==",
						x_cord, "y_cord", y_cord);
			}
			if (rectangles[4].contains(x_cord, y_cord)) {
				this.magneticLines[4].setVisibility(View.GONE);
				center(4);
				ViewHelper.logRectangleCoords("rectangles" + " 4 contains==" + " x_cord==",
						x_cord, "y_cord", y_cord);
			}
			if (rectangles[5].contains(x_cord, y_cord)) {
				this.magneticLines[5].setVisibility(View.GONE);
				center(5);
				ViewHelper.logRectangleCoords("rectangles" + " 5 contains==" + " x_cord==",
						x_cord, "y_cord", y_cord);
			}
			if (rectangles[6].contains(x_cord, y_cord)) {
				this.magneticLines[6].setVisibility(View.GONE);
				center(6);
				ViewHelper.logRectangleCoords("rectangles" + " 5 contains==" + " x_cord==",
						x_cord, "y_cord", y_cord);
			}
			if (rectangles[7].contains(x_cord, y_cord)) {
				this.magneticLines[7].setVisibility(View.GONE);
				center(7);
				ViewHelper.logRectangleCoords("rectangles" + " 5 contains==" + " x_cord==",
						x_cord, "y_cord", y_cord);
			}
			if (rectangles[8].contains(x_cord, y_cord)) {
				this.magneticLines[8].setVisibility(View.GONE);
				center(8);
				ViewHelper.logRectangleCoords("rectangles" + " 5 contains==" + " x_cord==",
						x_cord, "y_cord", y_cord);
			}
			if (rectangles[9].contains(x_cord, y_cord)) {
				this.magneticLines[9].setVisibility(View.GONE);
				center(9);
				ViewHelper.logRectangleCoords("rectangles" + " 5 contains==" + " x_cord==",
						x_cord, "y_cord", y_cord);
			}
			if (rectangles[10].contains(x_cord, y_cord)) {
				this.magneticLines[10].setVisibility(View.GONE);
				center(10);
				ViewHelper.logRectangleCoords("rectangles" + " 5 contains==" + " x_cord==",
						x_cord, "y_cord", y_cord);
			}

			break;
		default:
			break;
		}
		return true;
	}
}
