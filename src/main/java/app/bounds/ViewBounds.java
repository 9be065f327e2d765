/*
 * Derives a view's center and bounding rectangle from its position in the window at the moment
 * each method is called.
 */
package app.bounds;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ViewBounds implements BoundsProvider {
    public final View view;

    public ViewBounds(View view) {
        this.view = view;
    }

    @Override
    public Point getCenter() {
        int[] xy = new int[2];
        // getLocationInWindow fills the array with the view's top-left corner in window
        // coordinates.
        view.getLocationInWindow(xy);
        // The center uses the laid-out width and height, while getBounds uses the measured size,
        // so the two can disagree until layout completes.
        return new Point(xy[0] + view.getWidth() / 2, xy[1] + view.getHeight() / 2);
    }

    @Override
    public Rect getBounds() {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getMeasuredWidth(), xy[1] + view.getMeasuredHeight());
    }
}
