package com.bradenor.dalbetro.interaction.g08.s02.l10.t02.sc04;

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
	 * The resource is decoded only to borrow its bitmap config, so it must decode. The square is
	 * 40dp with a 14dp radius, centred in it. If getDpAsPixelX returns its argument, the 8px
	 * stroke spans 20±18, so 2 to 38.
	 */
	public Bitmap drawcircle (String colorCode)	{
		Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.t2_01_img_02);
		Bitmap b = Bitmap.createBitmap(ResourceUtil.getDpAsPixelX(40),
				ResourceUtil.getDpAsPixelX(40),decodeResource.getConfig());
		Canvas canvas = new Canvas(b);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(8);
		paint.setColor(Color.parseColor(colorCode));

		canvas.drawCircle(b.getWidth() / 2f, b.getHeight() / 2f, ResourceUtil.getDpAsPixelX(14), paint);

		return b;
	}
}
