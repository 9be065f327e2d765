/*
 * Mirrors the first tab's listener for the second assessment tab, making the correct-answer layout
 * selected and non-clickable and your-answer clickable. It recolors the first two text children of
 * each layout and then tells the presenter that feedback is shown.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bradenor.dalbetro.activity.AssessmentActivity;

public class AssessmentTabTwoListener implements View.OnClickListener {
    public final AssessmentActivity activity;

    public AssessmentTabTwoListener(AssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag and clickable values are the exact swap of the first tab's listener, so the two
        // layouts always hold opposite tags.
        activity.yourAnswerLayout.setTag(0);
        activity.yourAnswerLayout.setClickable(true);
        activity.correctAnswerLayout.setTag(1);
        activity.correctAnswerLayout.setClickable(false);
        ((TextView)activity.yourAnswerLayout.getChildAt(0)).setTextColor(Color.parseColor("#ACA8B6"));
        ((TextView)activity.correctAnswerLayout.getChildAt(0)).setTextColor(Color.parseColor("#BFFFF8"));
        ((TextView)activity.yourAnswerLayout.getChildAt(1)).setTextColor(Color.parseColor("#ACA8B6"));
        ((TextView)activity.correctAnswerLayout.getChildAt(1)).setTextColor(Color.parseColor("#BFFFF8"));
        // The presenter is notified only after the views are updated.
        activity.presenter.onFeedbackShown();
    }
}
