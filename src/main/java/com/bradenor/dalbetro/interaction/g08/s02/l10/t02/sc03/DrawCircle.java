/*
 * Provides an ImageView that records the display's pixel width and height when it is built. It can
 * also render a small square bitmap holding a coloured ring.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc03;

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

public class DrawCircle extends ImageView
{
	public Canvas canvas;
	public Context context;
	public int width;
	public int height;
	public DrawCircle(Context context)
	{
		super(context);
		this.context=context;
		postInvalidate();
		DisplayMetrics metrics=context.getResources().getDisplayMetrics();
		width=metrics.widthPixels;
		height=metrics.heightPixels;
	}
	/**
	 * The resource bitmap is decoded only to borrow its pixel config for the new 40 dp square. The
	 * ring is centred at 20 dp with a 14 dp radius and an 8 px stroke, so its outer edge sits 14
	 * dp plus 4 px from the centre and stays inside the square. The local canvas is separate from
	 * the canvas field.
	 */
	public Bitmap drawcircle(String circleColor)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.t2_01_img_02);
		Bitmap w = Bitmap.createBitmap(ResourceUtil.getDpAsPixelX(40),ResourceUtil.getDpAsPixelX(40), bitmap.getConfig()); // this creates a MUTABLE bitmap
		Canvas canvas = new Canvas(w);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(8);
		paint.setColor(Color.parseColor(circleColor));
		canvas.drawCircle(w.getWidth() / 2f, w.getHeight() / 2f, ResourceUtil.getDpAsPixelX(14), paint);
		return w;
	}
}
