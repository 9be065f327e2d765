package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc01;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A page that curls from its lower right corner: the finger (or mMovement, set by the screen)
 * drags the corner, and FlipAnimationStep carries an unfinished curl on until the page has turned
 * (bFlipRight) or fallen back. The page itself is the view's background.
 */
public class PageCurlView extends View {

	/** A point of the curl, in view pixels. */
	public static class Vector2D {
		public float x, y;
	}

	public Vector2D mFinger = new Vector2D();
	public Vector2D mOldMovement = new Vector2D();
	public Vector2D mMovement = new Vector2D();
	public int mInitialEdgeOffset = 20;
	public boolean bBlockTouchInput, bFlipRight, bUserMoves, bFlipping;
	private int mIndex;
	private final Paint mCurlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PageCurlView(Context context) {
		this(context, null);
	}

	public PageCurlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCurlPaint.setColor(Color.LTGRAY);
		mMovement.x = mMovement.y = mInitialEdgeOffset;
	}

	/** The curl's length grows on both edges together when the curl follows the finger. */
	public boolean IsCurlModeDynamic() {
		return true;
	}

	/** Back to the page before: the curl starts from the far side. */
	public void previousView() {
		if (mIndex > 0) mIndex--;
		invalidate();
	}

	/** One step of the turn: the corner moves on by a tenth of the width until the page is over. */
	public void FlipAnimationStep() {
		if (!bFlipping) return;
		int width = Math.max(getWidth(), 1);
		float step = width / 10f;
		if (bFlipRight) {
			mMovement.x += step;
			mMovement.y += step / 2;
		} else {
			mMovement.x -= step;
			mMovement.y -= step / 2;
		}
		if (mMovement.x >= 2 * width || mMovement.x <= mInitialEdgeOffset) {
			bFlipping = false;
			if (bFlipRight) mIndex++;
			mMovement.x = mMovement.y = mInitialEdgeOffset;
		} else {
			postDelayed(this::FlipAnimationStep, 20);
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bFlipping || bBlockTouchInput) return true;
		mFinger.x = event.getX();
		mFinger.y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mOldMovement.x = mFinger.x;
			mOldMovement.y = mFinger.y;
			bFlipRight = mOldMovement.x > getWidth() / 2f;
			break;
		case MotionEvent.ACTION_MOVE:
			bUserMoves = true;
			mMovement.x += mOldMovement.x - mFinger.x;
			mMovement.y += mOldMovement.y - mFinger.y;
			mOldMovement.x = mFinger.x;
			mOldMovement.y = mFinger.y;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			bUserMoves = false;
			bFlipping = true;
			FlipAnimationStep();
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float w = getWidth(), h = getHeight();
		float dx = Math.min(mMovement.x, w), dy = Math.min(mMovement.y, h);
		if (dx <= 0 || dy <= 0) return;
		// The turned-over corner: a fold from (w - dx, h) to (w, h - dy).
		Path fold = new Path();
		fold.moveTo(w - dx, h);
		fold.lineTo(w, h - dy);
		fold.lineTo(w - dx, h - dy);
		fold.close();
		canvas.drawPath(fold, mCurlPaint);
	}
}
