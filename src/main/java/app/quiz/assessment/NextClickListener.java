/*
 * Steps a FormativeTestFragment back one question. The current index is stored as the pending
 * index before it is decremented, so the pending index holds the question being left; then
 * triggerPrevious runs.
 */
package app.quiz.assessment;

import android.view.View;

public class NextClickListener implements View.OnClickListener {

    public final FormativeTestFragment host;

    public NextClickListener(FormativeTestFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        FormativeTestFragment.setPendingIndex(host, FormativeTestFragment.getCurrentIndex(host));
        FormativeTestFragment.decrementCurrentIndex(host);
        host.triggerPrevious();
    }
}
