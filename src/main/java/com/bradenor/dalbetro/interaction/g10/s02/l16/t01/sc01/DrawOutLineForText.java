/*
 * Draws one line of text with a contrasting outline: four stroked copies at one-pixel diagonal
 * offsets, then a filled copy on top. The text is anchored 5 px from the left and 5 px above the
 * bottom. onMeasure sizes the view to the text's bounds plus 5 px on every side and ignores the
 * parent's measure specs. The setters only store values; they do not trigger a new measure or
 * redraw by themselves.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l16.t01.sc01;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.core.ResourceUtil;

public class DrawOutLineForText extends View {

	public Paint paint = new Paint();
	public String text = "Book";
	/**
	 * Text size and stroke width are scaled to the screen resolution by ResourceUtil.
	 */
	public int textSize = ResourceUtil.getTextSizeForResolution(28);
	public int strokWidth = ResourceUtil.getDpAsPixelX(6);
	public int strokColor = Color.parseColor("#FFFFFF");
	public int textColor = Color.parseColor("#37474f");

	public DrawOutLineForText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawOutLineForText(Context context) {
		super(context);
	}

	public DrawOutLineForText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void draw(Canvas canvas) {
		// Both paints are rebuilt on every draw, so changes made through the setters take effect
		// the next time the view is drawn.
		Paint strokeText = new Paint();
		strokeText.setColor(strokColor);
		strokeText.setTextSize(textSize);
		strokeText.setStyle(Paint.Style.STROKE);
		strokeText.setStrokeJoin(Paint.Join.ROUND);
		strokeText.setStrokeCap(Paint.Cap.ROUND);
		strokeText.setStrokeWidth(strokWidth);
		strokeText.setAntiAlias(true);

		Paint fillText = new Paint();
		fillText.setColor(textColor);
		fillText.setTextSize(textSize);
		fillText.setAntiAlias(true);

		// Outline drawn at four diagonal offsets, then the fill on top
		canvas.drawText(text, 5 - 1, this.getHeight() - 5 - 1, strokeText);
		canvas.drawText(text, 5 - 1, this.getHeight() - 5 + 1, strokeText);
		canvas.drawText(text, 5 + 1, this.getHeight() - 5 - 1, strokeText);
		canvas.drawText(text, 5 + 1, this.getHeight() - 5 + 1, strokeText);
		canvas.drawText(text, 5, this.getHeight() - 5, fillText);
		super.draw(canvas);
	}

	public String getText() {
		return text;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		Rect bounds = new Rect();
		Paint textPaint = new Paint();
		textPaint.setTextSize(textSize);
		textPaint.getTextBounds(text, 0, text.length(), bounds);


		// For example, bounds of left 1, right 61, top -20 and bottom 6 give a measured size of 70
		// by 36. The stroke width is not part of this calculation.
		setMeasuredDimension(5 + bounds.right - bounds.left + 5, 5 + bounds.bottom - bounds.top + 5);
	}

	public void setStrokColor(int strokColor) {
		this.strokColor = strokColor;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	/**
	 * Sets the size that both draw paints and onMeasure use; the measured size changes only after
	 * the next layout pass.
	 */
	public void setTextSixe(int textSize) {
		this.textSize = textSize;
	}


}
