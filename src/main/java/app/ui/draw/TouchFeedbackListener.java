package app.ui.draw;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows that a view is being pressed: mode 1 shrinks it a little, mode 2 dims it, any other mode
 * does both. The view is restored when the touch ends or is cancelled. The event is never
 * consumed, so the view's click listener still runs.
 */
public class TouchFeedbackListener implements View.OnTouchListener {
    public final int mode;

    public TouchFeedbackListener(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (mode != 2) {
                view.setScaleX(0.9f);
                view.setScaleY(0.9f);
            }
            if (mode != 1) {
                view.setAlpha(0.6f);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setAlpha(1.0f);
        }
        return false;
    }
}
