/*
 * Once the animation ends, makes the SummaryView's text layout and web view visible, so they
 * appear only after the panel has finished animating. The start and repeat callbacks do nothing.
 */
package app.quiz.assessment;

import android.view.View;
import android.view.animation.Animation;

public class ShowPanelAnimationListener implements Animation.AnimationListener {
    public final SummaryView panel;

    public ShowPanelAnimationListener(SummaryView samplePanel) {
        this.panel = samplePanel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.panel.textLayout.setVisibility(View.VISIBLE);
        this.panel.webView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
