/*
 * Draws an l×b×h box in isometric projection onto an offscreen bitmap and copies that bitmap to
 * the view. The constructor works out eight corner points from the origin corner (initX, initY),
 * the scale and the three sizes. It groups the corners into face lists and places the three size
 * labels. changeLBH recomputes the corners in place for new sizes, and setColor swaps the face
 * colors; both call invalidate. onDraw then paints each face as a filled polygon with an outline
 * through DrawMyShape, either as a closed box or with the top and bottom pulled apart.
 */
package com.bradenor.dalbetro.interaction.g08.s01.l11.t02.sc07;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import java.util.ArrayList;

public class DrawAnimatedCubide extends View {
	/**
	 * l, b and h are sizes in units; pixelPerunit turns a unit into pixels; (initX, initY) is
	 * where corner 5, the bottom corner shared by the back and right faces, lands on screen.
	 */
	public int initX, initY, pixelPerunit, l, b, h;
	/**
	 * Isometric axes at 30°: one unit along l moves the point right by cosValue and down by
	 * sinValue, and one unit along b moves it left by cosValue and down by sinValue.
	 */
	public double sinValue = Math.sin(Math.toRadians(30));
	public double cosValue = Math.cos(Math.toRadians(30));
	/**
	 * Pixel distance by which the exploded view lifts the top face and drops the bottom face.
	 */
	public int upHeigh = ResourceUtil.getDpAsPixelX(28);
	/**
	 * The eight corners as mutable {x, y} pairs; most face lists hold these same arrays, so
	 * rewriting a corner in place also moves every face that uses it.
	 */
	public Integer shapePoints[][] = { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
			{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 } }, lPostion[] = { 0, 0 },
			bPostion[] = { 0, 0 }, hPostion[] = { 0, 0 };
	/**
	 * Corner lists in drawing order, one per face; shapePointsUpTop and shapePointsDownBottom hold
	 * their own shifted copies rather than the shared corner arrays.
	 */
	public ArrayList<Integer[]> shapePointsback, shapePointsBottom, shapePointsLeft,
			shapePointsRight, shapePointsTop, shapePointsfront,
			shapePointsUpTop, shapePointsDownBottom;
	public Paint strokePaint, BgPaint, canvasBg, textPaint;
	public Path path;
	/**
	 * Fill colors per face; the alpha part is overwritten by the transparency that onDraw passes
	 * to DrawMyShape.
	 */
	public int topBgColorId = Color.parseColor("#80A7FFEB");
	public int bottomBgColorId = Color.parseColor("#80A7FFEB");
	public int leftBgColorId = Color.parseColor("#80A7FFEB");
	public int rightBgColorId = Color.parseColor("#80A7FFEB");
	public int backBgColorId = Color.parseColor("#80A7FFEB");
	public int frontBgColorId = Color.parseColor("#80A7FFEB");
	/**
	 * 0 draws the closed box; any other value draws the exploded view.
	 */
	public int drawUp = 0;
	public Bitmap myBitmap = null;
	/**
	 * The offscreen bitmap is always this fixed size, whatever size the view is measured at.
	 */
	public int scrnWidth = ResourceUtil.getDpAsPixelX(500);
	public int scrnHeight = ResourceUtil.getDpAsPixelX(500);
	public boolean isCube = false;

	public DrawAnimatedCubide(Context context, int initX, int initY,
			int pixelPerunit, int l, int b, int h, int strokeColor,
			int bgColor, int strokeWeight, int drawUp, boolean isCube) {
		super(context);
		shapePointsback = new ArrayList<Integer[]>();
		shapePointsBottom = new ArrayList<Integer[]>();
		shapePointsLeft = new ArrayList<Integer[]>();
		shapePointsRight = new ArrayList<Integer[]>();
		shapePointsTop = new ArrayList<Integer[]>();
		shapePointsfront = new ArrayList<Integer[]>();
		shapePointsUpTop = new ArrayList<Integer[]>();
		shapePointsDownBottom = new ArrayList<Integer[]>();
		strokePaint = new Paint();
		BgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvasBg = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint = new Paint();
		path = new Path();
		strokePaint.setStrokeWidth(strokeWeight);
		strokePaint.setColor(strokeColor);
		strokePaint.setAntiAlias(true);

		BgPaint.setColor(backBgColorId);
		BgPaint.setStyle(Paint.Style.FILL);
		BgPaint.setAntiAlias(true);

		canvasBg.setColor(Color.WHITE);
		canvasBg.setStyle(Paint.Style.FILL);
		canvasBg.setAntiAlias(true);

		textPaint.setAntiAlias(true);
		textPaint.setTextSize(ResourceUtil.getScaledTextSize(16));
		textPaint.setColor(Color.parseColor("#383838"));
		textPaint.setStrokeWidth(1);

		this.initX = initX;
		this.initY = initY;
		this.pixelPerunit = pixelPerunit;
		this.l = l;
		this.b = b;
		this.h = h;
		this.isCube = isCube;
		this.drawUp = drawUp;

		// Isometric corners: 0-3 form the top face, 4-7 the bottom face
		shapePoints[0][0] = initX
				- (int) (cosValue * (b * pixelPerunit));
		shapePoints[0][1] = initY
				+ (int) (sinValue * (b * pixelPerunit)) - h * pixelPerunit;
		shapePoints[1][0] = initX;
		shapePoints[1][1] = initY - h * pixelPerunit;
		shapePoints[2][0] = initX
				+ (int) (cosValue * (l * pixelPerunit));
		shapePoints[2][1] = initY
				+ (int) ((sinValue * l) * (pixelPerunit)) - h * pixelPerunit;
		// For example, with initX 200, initY 100, pixelPerunit 20, l 3, b 2 and h 1: x = 200 +
		// (int)(0.866×20) = 217 and y = 100 + (int)(0.5×100) − 20 = 130.
		shapePoints[3][0] = initX
				+ (int) (cosValue * ((l - b) * pixelPerunit));
		shapePoints[3][1] = initY
				+ (int) (sinValue * ((l + b) * pixelPerunit)) - h * pixelPerunit;

		shapePoints[4][0] = initX
				+ (int) (cosValue * (l * pixelPerunit));
		// This one is rounded where the other coordinates are truncated, so it can sit a pixel off
		// from point 2's y plus h×pixelPerunit.
		shapePoints[4][1] = initY
				+ (int) (Math.round(sinValue * l * pixelPerunit));
		shapePoints[5][0] = initX;
		shapePoints[5][1] = initY;
		shapePoints[6][0] = initX
				- (int) (cosValue * (b * pixelPerunit));
		shapePoints[6][1] = initY
				+ (int) (sinValue * (b * pixelPerunit));
		shapePoints[7][0] = initX
				+ (int) ((double) ((l - b) * pixelPerunit) * (cosValue));
		shapePoints[7][1] = initY
				+ (int) ((double) ((l + b) * pixelPerunit) * (sinValue));

		// Corners are listed in order around each face so that the path and outline trace its
		// edges without crossing.
		shapePointsback.add(shapePoints[0]);
		shapePointsback.add(shapePoints[1]);
		shapePointsback.add(shapePoints[5]);
		shapePointsback.add(shapePoints[6]);

		for (int i = 4; i < 8; i++) {
			shapePointsBottom.add(shapePoints[i]);
		}
		shapePointsLeft.add(shapePoints[0]);
		shapePointsLeft.add(shapePoints[3]);
		shapePointsLeft.add(shapePoints[7]);
		shapePointsLeft.add(shapePoints[6]);

		shapePointsRight.add(shapePoints[1]);
		shapePointsRight.add(shapePoints[2]);
		shapePointsRight.add(shapePoints[4]);
		shapePointsRight.add(shapePoints[5]);

		for (int i = 0; i < 4; i++) {
			shapePointsTop.add(shapePoints[i]);
		}

		shapePointsfront.add(shapePoints[2]);
		shapePointsfront.add(shapePoints[3]);
		shapePointsfront.add(shapePoints[7]);
		shapePointsfront.add(shapePoints[4]);

		// Copies of the top corners shifted up by upHeigh, so the exploded top does not move the
		// shared corners.
		for (int i = 0; i < 4; i++) {
			shapePointsUpTop.add(new Integer[] { shapePoints[i][0],
					shapePoints[i][1] - upHeigh });
		}

		for (int i = 4; i < 8; i++) {
			shapePointsDownBottom.add(new Integer[] { shapePoints[i][0],
					shapePoints[i][1] + upHeigh });
		}

		// Point 6 plus half the l step is the midpoint of edge 6–7, because point 7 equals point 6
		// moved l units along the l axis; the label is then pulled 40 dp left.
		lPostion[0] = shapePoints[6][0]
				+ (int) (cosValue * (l * pixelPerunit) / 2)
				- ResourceUtil.getDpAsPixelX(40);
		lPostion[1] = ViewHelper.getDpPlusOffset(10, shapePoints[6][1]
				+ (int) (sinValue * (l * pixelPerunit) / 2));

		// Point 7 plus half a b step in the up-right direction is the midpoint of edge 7–4.
		bPostion[0] = shapePoints[7][0]
				+ (int) (cosValue * (b * pixelPerunit) / 2);
		bPostion[1] = ViewHelper.getDpPlusOffset(20, shapePoints[7][1]
				- (int) (sinValue * (b * pixelPerunit) / 2));

		// The h label starts from corner 2, and its y is half the height below it, beside the
		// vertical edge 2–4.
		hPostion[0] = ViewHelper.integerAddition(shapePoints[2][0], 4);
		hPostion[1] = ViewHelper.getDpPlusOffset(10, shapePoints[2][1]
				+ h * pixelPerunit / 2);

		// Only a placeholder, because onDraw builds a fresh bitmap on every pass.
		myBitmap = Bitmap.createBitmap(scrnWidth, scrnHeight,
				Bitmap.Config.RGB_565);
	}

	/**
	 * Fills the polygon through the given corners with BgPaint, then strokes every edge with
	 * strokePaint. transparency (0–255) replaces the alpha of backGroundColor. An empty list fails
	 * at get(0).
	 */
	public void DrawMyShape(Canvas canvasObj, ArrayList<Integer[]> shapePoints,
			int backGroundColor, int transparency) {
		BgPaint.setColor(backGroundColor);
		BgPaint.setAlpha(transparency);

		path.reset();
		// The loop starts at index 0, so the first lineTo is zero-length; filling closes the path
		// on its own.
		path.moveTo(shapePoints.get(0)[0], shapePoints.get(0)[1]);
		for (int j = 0; j < shapePoints.size(); j++) {
			path.lineTo(shapePoints.get(j)[0], shapePoints.get(j)[1]);
		}
		canvasObj.drawPath(path, BgPaint);

		// The last pass draws the closing edge from the final corner back to the first.
		for (int j = 0; j < shapePoints.size(); j++) {
			if (j < shapePoints.size() - 1) {
				canvasObj.drawLine(shapePoints.get(j)[0], shapePoints.get(j)[1],
						shapePoints.get(j + 1)[0], shapePoints.get(j + 1)[1],
						strokePaint);
			} else {
				canvasObj.drawLine(shapePoints.get(j)[0], shapePoints.get(j)[1],
						shapePoints.get(0)[0], shapePoints.get(0)[1],
						strokePaint);
			}
		}
	}

	/**
	 * Recomputes all eight corners for new sizes by writing into the existing arrays, which
	 * updates the shared face lists without rebuilding them. invalidate only schedules a redraw,
	 * so calling it before the updates still shows the new shape.
	 */
	public void changeLBH(int newL, int newB, int newH) {
		super.invalidate();
		shapePoints[0][0] = initX
				- (int) ((double) (pixelPerunit
						* newB) * (cosValue));
		shapePoints[0][1] = ViewHelper.subtractScaled(
				pixelPerunit,
				newH,
				initY
						+ (int) ((double) (pixelPerunit * newB) * (sinValue)));
		shapePoints[1][0] = initX;
		shapePoints[1][1] = ViewHelper.subtractScaled(pixelPerunit, newH, initY);
		shapePoints[2][0] = initX
				+ (int) ((double) (pixelPerunit
						* newL) * (cosValue));
		shapePoints[2][1] = ViewHelper.subtractScaled(
				pixelPerunit,
				newH,
				initY
						+ (int) ((sinValue
								* newL) * (pixelPerunit)));
		shapePoints[3][0] = initX
				+ (int) ((double) (pixelPerunit * (newL - newB)) * (cosValue));
		shapePoints[3][1] = ViewHelper.subtractScaled(
				newH,
				pixelPerunit,
				initY
						+ (int) ((double) (pixelPerunit * (newL + newB)) * (sinValue)));

		shapePoints[4][0] = initX
				+ (int) ((double) (pixelPerunit
						* newL) * (cosValue));
		shapePoints[4][1] = initY
				+ (int) ((newL * sinValue) * (pixelPerunit));

		shapePoints[5][0] = initX;
		shapePoints[5][1] = initY;

		shapePoints[6][0] = initX
				- (int) ((double) (pixelPerunit
						* newB) * (cosValue));
		shapePoints[6][1] = initY
				+ (int) ((double) (pixelPerunit
						* newB) * (sinValue));
		shapePoints[7][0] = initX
				+ (int) ((double) ((newL - newB) * pixelPerunit) * (cosValue));
		shapePoints[7][1] = initY
				+ (int) ((double) ((newL + newB) * pixelPerunit) * (sinValue));

		// Stored before the labels are placed, since the label positions read l, b and h rather
		// than the new arguments.
		this.l = newL;
		this.b = newB;
		this.h = newH;
		// These lists hold copies, so they must be rewritten here; entry i of
		// shapePointsDownBottom belongs to corner i + 4.
		for (int i = 0; i < 4; i++) {
			shapePointsUpTop.get(i)[0] = shapePoints[i][0];
			shapePointsUpTop.get(i)[1] = shapePoints[i][1] - upHeigh;
			shapePointsDownBottom.get(i)[0] = shapePoints[i + 4][0];
			shapePointsDownBottom.get(i)[1] = shapePoints[i + 4][1] + upHeigh;
		}
		lPostion[0] = shapePoints[6][0]
				+ (int) (cosValue * (l * pixelPerunit) / 2)
				- ResourceUtil.getDpAsPixelX(40);
		lPostion[1] = ViewHelper.getDpPlusOffset(10, shapePoints[6][1]
				+ (int) (sinValue * (l * pixelPerunit) / 2));
		bPostion[0] = shapePoints[7][0]
				+ (int) (cosValue * (b * pixelPerunit) / 2);
		bPostion[1] = ViewHelper.getDpPlusOffset(20, shapePoints[7][1]
				- (int) (sinValue * (b * pixelPerunit) / 2));
		hPostion[0] = ViewHelper.integerAddition(shapePoints[2][0], 4);
		hPostion[1] = ViewHelper.getDpPlusOffset(10, shapePoints[2][1]
				+ h * pixelPerunit / 2);

		shapePointsback.clear();
		shapePointsback.add(shapePoints[0]);
		shapePointsback.add(shapePoints[1]);
		shapePointsback.add(shapePoints[5]);
		shapePointsback.add(shapePoints[6]);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		myBitmap = Bitmap.createBitmap(scrnWidth, scrnHeight,
				Bitmap.Config.RGB_565);
		Canvas myCanvas = new Canvas(myBitmap);

		myCanvas.drawRect(0, 0, scrnWidth, scrnHeight, canvasBg);
		// Closed box: bottom and back are solid and the other four are half-transparent. Exploded
		// view: the top and bottom are drawn from the shifted copies at alpha 76.
		if (drawUp == 0) {
			DrawMyShape(myCanvas, shapePointsBottom, bottomBgColorId, 255);
			DrawMyShape(myCanvas, shapePointsback, backBgColorId, 255);
			DrawMyShape(myCanvas, shapePointsRight, rightBgColorId, 125);
			DrawMyShape(myCanvas, shapePointsLeft, leftBgColorId, 125);
			DrawMyShape(myCanvas, shapePointsfront, frontBgColorId, 125);
			DrawMyShape(myCanvas, shapePointsTop, topBgColorId, 125);

		} else {
			DrawMyShape(myCanvas, shapePointsRight, rightBgColorId, 255);
			DrawMyShape(myCanvas, shapePointsback, backBgColorId, 255);
			DrawMyShape(myCanvas, shapePointsLeft, leftBgColorId, 125);
			DrawMyShape(myCanvas, shapePointsfront, frontBgColorId, 125);
			DrawMyShape(myCanvas, shapePointsUpTop, topBgColorId, 76);
			DrawMyShape(myCanvas, shapePointsDownBottom, bottomBgColorId, 76);
		}

		// The l label is always drawn; for a cube the b and h labels are left off.
		myCanvas.drawText("l = " + l, lPostion[0], lPostion[1], textPaint);
		if (!isCube) {
			myCanvas.drawText(
					ViewHelper.newBuilderWithString("b = ").append(b).toString(),
					bPostion[0], bPostion[1], textPaint);
			myCanvas.drawText("h = " + h, hPostion[0], hPostion[1], textPaint);
		}

		canvas.drawBitmap(myBitmap, 0, 0, null);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getSize(heightMeasureSpec));
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Only stores the six face colors; onDraw reads them on the next redraw that invalidate
	 * schedules.
	 */
	public void setColor(int topBgColorId, int bottomBgColorId,
			int leftBgColorId, int rightBgColorId, int backBgColorId,
			int frontBgColorId) {
		super.invalidate();
		this.topBgColorId = topBgColorId;
		this.bottomBgColorId = bottomBgColorId;
		this.leftBgColorId = leftBgColorId;
		this.rightBgColorId = rightBgColorId;
		this.backBgColorId = backBgColorId;
		this.frontBgColorId = frontBgColorId;
	}
}
