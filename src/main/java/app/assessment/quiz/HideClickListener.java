/*
 * Tap handler that asks the quiz screen to run animateOut; the listener keeps no state of its own
 * beyond the screen.
 */
package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.view.View;

public class HideClickListener implements View.OnClickListener {
    public final QuizOptionFragment2 screen;

    public HideClickListener(QuizOptionFragment2 screen) {
        this.screen = screen;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        screen.animateOut();
    }
}
