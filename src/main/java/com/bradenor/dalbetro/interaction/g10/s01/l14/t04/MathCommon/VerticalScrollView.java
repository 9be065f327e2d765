/*
 * A ScrollView that never takes touches away from its children during interception. It still
 * scrolls on touches that reach it directly and claims each of them.
 */
package com.bradenor.dalbetro.interaction.g10.s01.l14.t04.MathCommon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
	public VerticalScrollView(Context context) {
		super(context);
	}

	public VerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Never intercepts; down and cancel events are still passed to the scroll handling
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				return false;

			case MotionEvent.ACTION_UP:
				return false;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_DOWN:
				// Passing down and cancel events to the scroll logic keeps its gesture tracking
				// current even though interception is refused.
				super.onTouchEvent(event);
				break;

			default:
				break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning true whatever the superclass returns keeps this view as the target for the
		// rest of the gesture.
		super.onTouchEvent(ev);
		return true;
	}
}
