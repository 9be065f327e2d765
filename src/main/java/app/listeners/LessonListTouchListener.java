/*
 * A single shared instance passes every touch to the lesson list activity and reports it as
 * consumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.bradenor.dalbetro.activity.LessonListActivity;

/**
 * Forwards touch events to the lesson list and consumes them.
 */
public final class LessonListTouchListener implements View.OnTouchListener {
	private LessonListTouchListener() {}

	public static final LessonListTouchListener instance = new LessonListTouchListener();

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		LessonListActivity.consumeTouch(view, event);
		// Returning true stops the event from reaching the view's own touch or click handling.
		return true;
	}
}
