package com.bradenor.dalbetro.interaction.g07.s02.l03.t03.sc01;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** A round pool of light that the screen shows over a picture and hides again: bright at its centre, fading out to its edge. */
public class SpotlightView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SpotlightView(Context context) {
		super(context);
	}

	public SpotlightView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float radius = Math.max(1, Math.min(w, h) / 2f);
		paint.setShader(new RadialGradient(w / 2f, h / 2f, radius, Color.argb(160, 255, 255, 200),
				Color.TRANSPARENT, Shader.TileMode.CLAMP));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
	}
}
