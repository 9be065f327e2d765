/*
 * Animation that changes a view's layout height linearly between 0 and targetHeight, growing when
 * expanding and shrinking otherwise. It sets the view to GONE once a collapse finishes.
 */
package app.quiz.assessment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class SlideAnimation extends Animation {

    public final boolean expanding;
    public final int targetHeight;
    public final View target;

    public SlideAnimation(boolean z, int i, View view) {
        this.expanding = z;
        this.targetHeight = i;
        this.target = view;
    }

    public boolean willChangeBounds() {
        return true;
    }

    /**
     * For example, targetHeight 200 at f 0.25 gives 50 when expanding and 150 when collapsing; the
     * cast to int truncates.
     */
    public void applyTransformation(float f, Transformation transformation) {
        int i;
        if (this.expanding) {
            i = (int) (this.targetHeight * f);
        } else {
            i = (int) (this.targetHeight * (1.0f - f));
        }
        this.target.getLayoutParams().height = i;
        this.target.requestLayout();
        if (f == 1.0f && !this.expanding) {
            // GONE is applied only when a collapse reaches exactly 1.0.
            this.target.setVisibility(View.GONE);
        }
    }
}
