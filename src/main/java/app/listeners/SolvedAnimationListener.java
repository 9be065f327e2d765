/*
 * When the solved-question screen's animation ends, hides the protective layer and the full-image
 * frame; the frame is held in a static field shared across instances of that screen.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.bradenor.dalbetro.activity.SolvedQuestionActivityScience;

public class SolvedAnimationListener implements Animation.AnimationListener {
	public final SolvedQuestionActivityScience science;

	public SolvedAnimationListener(SolvedQuestionActivityScience science) {
		this.science = science;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		science.protectedLayer.setVisibility(View.GONE);
		// Start and repeat need no work, since both views are hidden only after the animation has
		// finished.
		SolvedQuestionActivityScience.fullImageFrame.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
