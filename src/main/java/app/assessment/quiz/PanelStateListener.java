package app.assessment.quiz;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Only c, a and d change visibility; onPanelSlide and b do nothing.
 */
public class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {

    public final PreTestFragment owner;

    public PanelStateListener(PreTestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void b(View panel) {
    }

    @Override
    public void c(View panel) {
        owner.feedbackButtonLayout.setVisibility(View.VISIBLE);
        owner.feedbackText.setVisibility(View.VISIBLE);
        owner.solutionHeadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(View panel) {
        // Feedback shows here only while pendingReview is set.
        if (owner.pendingReview) {
            owner.feedbackText.setVisibility(View.VISIBLE);
            owner.feedbackButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void d(View panel) {
        owner.solutionHeadingLayout.setVisibility(View.GONE);
    }
}
