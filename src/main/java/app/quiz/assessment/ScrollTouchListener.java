/*
 * Forwards every touch on its view to the FormativeTestFragment's gestureDetector and returns the
 * detector's result, so the event counts as consumed only when the detector handles it.
 */
package app.quiz.assessment;

import android.view.MotionEvent;
import android.view.View;

public class ScrollTouchListener implements View.OnTouchListener {

  public final FormativeTestFragment host;

  public ScrollTouchListener(FormativeTestFragment host) {
    this.host = host;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return host.gestureDetector.onTouchEvent(event);
  }
}
