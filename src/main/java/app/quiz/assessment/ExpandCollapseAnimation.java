/*
 * Animates a view's layout height frame by frame. When expand is true the height grows from 0 to
 * height; otherwise it shrinks from height to 0 and the view is set GONE on the last frame.
 * willChangeBounds returns true because the bounds change while it runs.
 */
package app.quiz.assessment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.gdx.helpers.ViewHelper;

public final class ExpandCollapseAnimation extends Animation {
    public final boolean expand;
    public final int height;
    public final View targetView;
    public final int level;

    public ExpandCollapseAnimation(boolean expand, int height, View targetView, int level) {
        this.expand = expand;
        this.height = height;
        this.targetView = targetView;
        this.level = level;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final int newHeight;
        if (expand) {
            // The cast truncates: with height 300 at time 0.25, expanding gives 75 and collapsing
            // gives 225. targetView must already have layout params, or this throws.
            newHeight = (int) (height * interpolatedTime);
            targetView.getLayoutParams().height = newHeight;
            targetView.requestLayout();
            String s = "fffffffffffffffffftt:" + expand + " " + level;
        } else {
            newHeight = (int) (height * (1 - interpolatedTime));
            targetView.getLayoutParams().height = newHeight;

            // Debug string, the result is not used
            ViewHelper
                    .newBuilderWithString("ffffffffffffffffffff:")
                    .append(expand).append(" ").append(level).toString();
            targetView.requestLayout();
        }
        if (interpolatedTime == 1 && !expand) {
            targetView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
