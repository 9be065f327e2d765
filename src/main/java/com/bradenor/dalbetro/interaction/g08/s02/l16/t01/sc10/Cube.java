/*
 * Draws two squares of side cubeSize, the second shifted left and down by half a side, joined by
 * edge lines and carrying a 4 by 4 grid. It also draws a grey square for the mirror, a red patch
 * for the chosen cell, and three rays meeting at the mirror's centre. A tap released inside the
 * grid picks a cell from 1 to 4 on each axis and redraws. Each onDraw stores the grid origin, then
 * createPlane turns the current cell into the patch and rewrites the incident ray start and
 * reflected ray end, so the rays drawn after it follow the last tapped cell.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

public class Cube extends View {

	public int mode;
	public Context context;
	public int left, top;
	public int iRayStartX, iRayStartY;
	public int rRayEndX, rRayEndY;
	/**
	 * Converted from dp once; gridWidth is a quarter of cubeSize by integer division, so a
	 * 300-pixel side gives 75-pixel cells.
	 */
	public int cubeSize = ResourceUtil.getDpAsPixelX(300);
	public int mirrorSize = ResourceUtil.getDpAsPixelX(300);
	public int gridWidth = cubeSize / 4;
	public int planeLeft, planeTop;
	public int gridX = 1;
	public int gridY = 1;
	/**
	 * Top-left corner of the gridded square, written by onDraw just before createPlane reads it;
	 * both stay 0 until the first draw.
	 */
	public int frontGridX, frontGridY;
	public static final int CUBE_BACK = 0;
	public static final int PLANE_BACK = 1;
	public static final int MIRROR = 2;
	public static final int PLANE_FRONT = 3;
	public static final int CUBE_FRONT = 4;

	public Cube(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Seeds the ray endpoints for the default cell 1,1 from the helpers below; the first onDraw
	 * replaces them with createPlane's values.
	 */
	public Cube(Context context, int left, int top, int mode) {
		super(context);
		this.context = context;

		this.left = left;
		this.top = top;
		planeLeft = left;
		planeTop = top;
		this.mode = mode;

		iRayStartX = getStartX(gridX);
		iRayStartY = getStartY(gridY);
		rRayEndX = getEndX(gridX);
		rRayEndY = getEndY(gridY);
	}

	/**
	 * Rebuilds p for the current cell and stores its start and end anchors as the ray endpoints.
	 * For example, gridX 2 gives frontGridX plus one and plus three grid widths, while gridX 3
	 * gives plus three and plus one. The second and third corners sit one grid width right and up,
	 * and filling closes the open outline.
	 */
	public Path createPlane(Path p) {
		p.reset();

		// cells outside the 4x4 grid fall back to coordinate 1
		int inRayStartX = 1, inRayEndX = 1;
		int inRayStartY = 1, inRayEndY = 1;
		switch (gridX) {
		case 1:
			inRayStartX = frontGridX;
			inRayEndX = frontGridX + (5 - gridX) * gridWidth;
			break;
		case 2:
			inRayStartX = frontGridX + gridWidth;
			inRayEndX = frontGridX + (5 - gridX) * gridWidth;
			break;
		case 3:
			inRayStartX = frontGridX + gridWidth * 3;
			inRayEndX = frontGridX + (4 - gridX) * gridWidth;
			break;
		case 4:
			inRayStartX = frontGridX + gridWidth * 4;
			inRayEndX = frontGridX + (4 - gridX) * gridWidth;
			break;
		default:

			break;
		}
		switch (gridY) {
		case 1:
			inRayStartY = frontGridY;
			inRayEndY = frontGridY + (5 - gridY) * gridWidth;
			break;
		case 2:
			inRayStartY = frontGridY + gridWidth;
			inRayEndY = frontGridY + (5 - gridY) * gridWidth;
			break;
		case 3:
			inRayStartY = frontGridY + gridWidth * 3;
			inRayEndY = frontGridY + (4 - gridY) * gridWidth;
			break;
		case 4:
			inRayStartY = frontGridY + gridWidth * 4;
			inRayEndY = frontGridY + (4 - gridY) * gridWidth;
			break;
		default:

			break;
		}

		iRayStartX = inRayStartX;
		iRayStartY = inRayStartY;
		rRayEndX = inRayEndX;
		rRayEndY = inRayEndY;

		p.moveTo(inRayStartX, inRayStartY);

		p.lineTo(inRayStartX + gridWidth, inRayStartY - gridWidth);
		p.lineTo(inRayEndX + gridWidth, inRayEndY - gridWidth);
		p.lineTo(inRayEndX, inRayEndY);

		return p;
	}

	/**
	 * Right edge x of column 5 minus i; i of 1 gives the grid's right edge, four grid widths from
	 * its left side.
	 */
	public int getEndX(int i) {
		int startX;
		int endX;

		startX = left - cubeSize / 2;

		endX = startX + (gridWidth * (5 - i));
		return endX;
	}

	public int getEndY(int i) {
		int startY;
		int endY;

		startY = top + cubeSize / 2;

		endY = startY - gridWidth / 2 + ((5 - i) * gridWidth);
		return endY;
	}

	public int getPlaneLeft() {
		return planeLeft;
	}

	public int getPlaneTop() {
		return planeTop;
	}

	/**
	 * Centre x of column i, measured from the grid's left edge; with 75-pixel cells, i of 2 gives
	 * that edge plus 150 minus 37, so plus 113.
	 */
	public int getStartX(int i) {

		int startX;
		int endX;

		startX = left - cubeSize / 2;
		endX = startX + (gridWidth * i);

		return endX - gridWidth / 2;
	}

	/**
	 * Centre y of row i below the grid's top; with 75-pixel cells, i of 1 gives that top minus 37
	 * plus 75, so plus 38.
	 */
	public int getStartY(int i) {
		int startY;
		int endY;

		startY = top + cubeSize / 2;
		endY = startY - gridWidth / 2 + (gridWidth * i);

		return endY;
	}

	@Override
	public void onDraw(Canvas canvas) {

		int width = 0, height = 0;
		// Paints are rebuilt on every draw, and later shapes paint over earlier ones, so the
		// translucent back fill covers rays where they cross it.
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setDither(true);
		p.setColor(Color.argb(150, 57, 216, 245));
		p.setStrokeWidth(1);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeJoin(Paint.Join.ROUND);
		p.setStrokeCap(Paint.Cap.ROUND);

		Paint pfill = new Paint();
		pfill.setColor(Color.argb(50, 255, 255, 255));
		pfill.setStrokeWidth(1);
		pfill.setStyle(Paint.Style.FILL);

		Paint pRedfill = new Paint();
		pRedfill.setColor(Color.RED);
		pRedfill.setStyle(Paint.Style.FILL);
		pRedfill.setAlpha(50);

		Path p1 = new Path();

		canvas.drawRect(left, top, left + cubeSize, top + cubeSize, p);
		canvas.drawLine((float) (left - cubeSize / 2), (float) (top + cubeSize/2), left, top, p);
		int mLeft = left - gridWidth;
		int mTop = top + gridWidth;

		// Must be set before createPlane runs below, since the patch and both ray endpoints are
		// built from these values.
		frontGridX = left - cubeSize / 2;
		frontGridY = top + cubeSize / 2;
		Paint pgrey = new Paint();
		pgrey.setColor(Color.argb(255, 209, 209, 209));
		pgrey.setStrokeWidth(1);
		pgrey.setStyle(Paint.Style.FILL);

		canvas.drawRect(mLeft, mTop, mLeft + mirrorSize, mTop + mirrorSize,
				pgrey);

		p1 = createPlane(p1);

		canvas.drawPath(p1, pRedfill);

		Paint pTextG = new Paint();
		pTextG.setAntiAlias(true);
		pTextG.setDither(true);
		pTextG.setColor(Color.argb(255, 0, 0, 255));
		pTextG.setStrokeWidth(5);
		pTextG.setStyle(Paint.Style.STROKE);
		pTextG.setStrokeJoin(Paint.Join.ROUND);
		pTextG.setStrokeCap(Paint.Cap.ROUND);

		// draw the incident ray
		canvas.drawLine(iRayStartX, iRayStartY, mLeft + mirrorSize / 2, mTop
				+ mirrorSize / 2, pTextG);

		Paint pTextRed = new Paint();
		pTextRed.setStyle(Paint.Style.STROKE);
		pTextRed.setColor(Color.argb(225, 255, 0, 0));
		pTextRed.setPathEffect(new DashPathEffect(new float[] { 5, 3 }, 0));
		pTextRed.setStrokeWidth(2);

		// draw the normal
		canvas.drawLine(frontGridX + gridWidth * 2, frontGridY + gridWidth * 2,
				mLeft + mirrorSize / 2, mTop + mirrorSize / 2, pTextRed);

		Paint pTextGr = new Paint();
		pTextGr.setAntiAlias(true);
		pTextGr.setDither(true);
		pTextGr.setColor(Color.argb(255, 21, 225, 31));
		pTextGr.setStrokeWidth(5);
		pTextGr.setStyle(Paint.Style.STROKE);
		pTextGr.setStrokeJoin(Paint.Join.ROUND);
		pTextGr.setStrokeCap(Paint.Cap.ROUND);

		// draw the reflected ray
		canvas.drawLine(mLeft + mirrorSize / 2, mTop + mirrorSize / 2,
				rRayEndX, rRayEndY, pTextGr);

		// BACK PLANE

		canvas.drawRect(left - cubeSize / 2, top + cubeSize / 2, left
				+ cubeSize / 2, top + cubeSize + cubeSize / 2, pfill);

		canvas.drawRect(left - cubeSize / 2, top + cubeSize / 2, left
				+ cubeSize / 2, top + cubeSize + cubeSize / 2, p);

		// CUBE
		canvas.drawLine(cubeSize / 2 + left, top + cubeSize / 2, left
				+ cubeSize, top, p);

		canvas.drawLine(cubeSize / 2 + left,
				ViewHelper.divideAddSum(cubeSize, 2, top, cubeSize), left
				+ cubeSize, top + cubeSize, p);

		// draw vertical lines
		width = gridWidth;
		// Only interior lines are drawn: with a 300-pixel side and 75-pixel cells the loop draws
		// at 75, 150 and 225 and stops before 300.
		while (width < cubeSize) {
			canvas.drawLine(left - cubeSize / 2 + width, top + cubeSize / 2,
					left - cubeSize / 2 + width, top + cubeSize + cubeSize / 2,
					p);
			width += gridWidth;
		}

		// draw horizontal lines
		height = gridWidth;
		while (height < cubeSize) {
			canvas.drawLine(left - cubeSize / 2,
					ViewHelper.divideAddSum(cubeSize, 2, top, height),
					left + cubeSize / 2,
					ViewHelper.divideAddSum(cubeSize, 2, top, height), p);
			height += gridWidth;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning true for every event keeps the view receiving the gesture after ACTION_DOWN,
		// so it gets the ACTION_UP that picks a cell.
		super.onTouchEvent(ev);

		switch (ev.getAction()) {

		case MotionEvent.ACTION_UP:
			int x = (int) ev.getX();
			int y = (int) ev.getY();

			// Only releases strictly inside the grid count; offsets from its corner are bucketed
			// by grid width, so with 75-pixel cells an x offset of 160, above 150 and at most 225,
			// becomes column 3.
			if (x > (left - cubeSize / 2) && x < (left + cubeSize / 2)
					&& y > (top + cubeSize / 2) && y < (top + cubeSize / 2 + cubeSize)) {
				gridX = x - (left - cubeSize / 2);
				gridY = y - (top + cubeSize / 2);
				if (gridX <= gridWidth * 1)
					gridX = 1;
				else if (gridX > gridWidth * 1 && gridX <= gridWidth * 2)
					gridX = 2;
				else if (gridX > gridWidth * 2 && gridX <= gridWidth * 3)
					gridX = 3;
				else if (gridX > gridWidth * 3 && gridX <= gridWidth * 4)
					gridX = 4;

				if (gridY <= gridWidth * 1)
					gridY = 1;
				else if (gridY > gridWidth * 1 && gridY <= gridWidth * 2)
					gridY = 2;
				else if (gridY > gridWidth * 2 && gridY <= gridWidth * 3)
					gridY = 3;
				else if (gridY > gridWidth * 3 && gridY <= gridWidth * 4)
					gridY = 4;

				invalidate();
			}

		}
		return true;
	}

	public void setPlaneLeft(int left) {
		this.planeLeft = left;
	}

	public void setPlaneTop(int top) {
		this.planeTop = top;
	}

}
