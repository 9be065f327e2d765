package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc05;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Used only as a bitmap factory. width and height hold the screen size in pixels.
 */
public class DrawCircle extends ImageView {
	public Canvas canvas;
	public int width,height;
	public Context context;
	public DrawCircle(Context context) {
		super(context);
		this.context = context;
		postInvalidate();

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;

	}

	/**
	 * The resource is decoded only for its config. The square is 160dp with a 66dp radius, and the
	 * center is at 84dp. If getDpAsPixelX returns its argument, the 6px stroke spans 84±69,
	 * so 15 to 153.
	 */
	public Bitmap drawcircle (String colorCode)	{
		Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.t2_01_img_02);
		Bitmap b = Bitmap.createBitmap(ResourceUtil.getDpAsPixelX(160),
				ResourceUtil.getDpAsPixelX(160),decodeResource.getConfig());
		Canvas canvas = new Canvas(b);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6);
		paint.setColor(Color.parseColor(colorCode));

		canvas.drawCircle(ResourceUtil.getDpAsPixelX(84), ResourceUtil.getDpAsPixelX(84), ResourceUtil.getDpAsPixelX(66), paint);
		return b;
	}
}
