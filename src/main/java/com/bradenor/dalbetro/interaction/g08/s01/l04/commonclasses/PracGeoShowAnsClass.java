package com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.interaction.g08.s01.MathsUtilClasses.CanvasResourceUtil;

/**
 * Shared drawing settings and helpers for the answer views; one instance is reused through
 * getInstance().
 */
public class PracGeoShowAnsClass {
	public static PracGeoShowAnsClass pracGeoAnsObj = null;

	public final int BLOCKSIZE;
	public final int HALFBLOCKSIZE;
	public final int VERTEXRADIUS;
	public int[] offsetArr;

	public int bulletOffset;
	public int txtColor;
	public int lineColor;
	public int vertexColor;

	public int arcColor;
	public int dashLineColor;
	public int txtSize;

	public PracGeoShowAnsClass() {
		HALFBLOCKSIZE = PracGeoConstants.BLOCK_SIZE;
		// BLOCKSIZE is always twice the constant, so it is always even and HALFBLOCKSIZE divides
		// it exactly.
		BLOCKSIZE = 2 * HALFBLOCKSIZE;
		VERTEXRADIUS = PracGeoConstants.VERTEX_RADIUS;
	}

	/**
	 * The first call creates the instance; later calls return the same object, so its public
	 * fields are shared.
	 */
	public static PracGeoShowAnsClass getInstance() {
		if (pracGeoAnsObj == null)
			pracGeoAnsObj = new PracGeoShowAnsClass();
		return pracGeoAnsObj;
	}

	private void initAnsOffset(Context _context) {
		txtColor = _context.getResources().getColor(R.color.l04_text_color);
		lineColor = _context.getResources().getColor(R.color.l04_line_color);
		vertexColor = _context.getResources().getColor(R.color.l04_vertex_color);
		arcColor = _context.getResources().getColor(R.color.l04_arc_color);
		dashLineColor = _context.getResources().getColor(R.color.l04_compassline_color);

		txtSize = 16;

		// Pixel values for offsets of 0..36 dp
		offsetArr = new int[36 + 2];
		for (int i = 0; i <= 36; i++) {
			offsetArr[i] = ResourceUtil.getDpAsPixelX(i);
		}
		bulletOffset = offsetArr[6];
	}

	public void insertBaseLine(Context _context, CanvasResourceUtil canvasResourceUtil, RelativeLayout layout, int x1,
			int x2, int y, String[] labels) {
		// These locals shadow the fields of the same name and are read fresh from resources.
		int lineColor = _context.getResources().getColor(R.color.l04_line_color);
		int vertexColor = _context.getResources().getColor(R.color.l04_vertex_color);

		// The same 22 dp offset moves labels both sideways and below the line.
		int labelOffset = ResourceUtil.getDpAsPixelX(22);

		canvasResourceUtil.createLine(_context, layout, new int[][] { { x1, y }, { x2, y } }, lineColor, 2);
		canvasResourceUtil.createVertex(_context, layout, -1, vertexColor, new int[] { x1, y }, VERTEXRADIUS);
		canvasResourceUtil.createVertex(_context, layout, -1, vertexColor, new int[] { x2, y }, VERTEXRADIUS);

		// labels needs at least three entries: left end, right end, midpoint. With x1=100 and
		// x2=300 the midpoint label sits at 200 minus labelOffset.
		canvasResourceUtil.createText(_context, layout, -1,
				new Integer[] { x1 - labelOffset, y + labelOffset }, labels[0], txtColor, txtSize);
		canvasResourceUtil.createText(_context, layout, -1,
				new Integer[] { x2 + labelOffset, y + labelOffset }, labels[1], txtColor, txtSize);
		canvasResourceUtil.createText(_context, layout, -1,
				new Integer[] { (x1 + x2) / 2 - labelOffset, y + labelOffset }, labels[2], txtColor, txtSize);
	}

	public TextView insertText(Context _context, RelativeLayout layout, int idx, int x, int y,
			boolean isBold) {
		TextView txt = new TextView(_context);
		// idx must be a string resource id.
		txt.setText(_context.getResources().getString(idx));
		txt.setX(x);
		txt.setY(y);

		if (isBold) {
			txt.setTypeface(null, Typeface.BOLD);
		}
		txt.setTextColor(_context.getResources().getColor(R.color.l04_text_color));

		ResourceUtil.setTextSizeForResolution(txt, 18);
		layout.addView(txt);
		return txt;
	}

	public TextView insertTextBullet(Context _context, RelativeLayout layout, String text, int x, int y) {
		TextView txt = new TextView(_context);
		// A fixed 36 dp square, so the text is centred on the bullet image.
		txt.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(36),
				ResourceUtil.getDpAsPixelX(36)));
		txt.setBackground(new BitmapDrawable(_context.getResources(),
				ResourceUtil.loadBitmapFromPath("t1_03_44")));
		txt.setText(text);
		txt.setX(x);
		txt.setY(y);
		txt.setGravity(Gravity.CENTER);
		ResourceUtil.setTextSizeForResolution(txt, 20);
		txt.setTypeface(null, Typeface.BOLD);
		txt.setTextColor(Color.WHITE);

		layout.addView(txt);
		return txt;
	}

}
