/*
 * A click only calls animateHide on the option fragment; no other quiz state changes here.
 */
package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    public final QuizOptionFragment adapter;

    public RetryClickListener(QuizOptionFragment adapter) {
        this.adapter = adapter;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        adapter.animateHide();
    }
}
