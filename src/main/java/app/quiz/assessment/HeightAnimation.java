/*
 * Sets a view's layout height each frame to startHeight times the interpolated time, so it grows
 * from 0 to startHeight; startHeight 200 at time 0.5 gives 100. willChangeBounds returns true
 * because the bounds change.
 */
package app.quiz.assessment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class HeightAnimation extends Animation {
    public final int startHeight;
    public final int targetHeight;
    public final View targetView;

    public HeightAnimation(int fromHeight, int toHeight, View v) {
        startHeight = fromHeight;
        targetHeight = toHeight;
        targetView = v;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final int newHeight;
        newHeight = (int) (startHeight * interpolatedTime);
        targetView.getLayoutParams().height = newHeight;
        targetView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
