/*
 * Set on the zoom overlay by QuestionFragment, so a tap on the overlay runs the host's hideImage,
 * which animates the enlarged image away.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.view.View;

public class HideClickListener implements View.OnClickListener {
    public final QuestionFragment host;

    public HideClickListener(QuestionFragment host) {
        this.host = host;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        host.hideImage();
    }
}
