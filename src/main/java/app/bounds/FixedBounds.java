/*
 * Supplies bounds around a constant center at (1000000, 1000000) rather than around any view.
 */
package app.bounds;

import android.graphics.Point;
import android.graphics.Rect;

public final class FixedBounds implements BoundsProvider {

    @Override
    public Rect getBounds() {
        Point p = getCenter();
        // The square reaches 190 on each side of the center, so it is 380 wide and tall.
        return new Rect(p.x - 190, p.y - 190, p.x + 190, p.y + 190);
    }

    @Override
    public Point getCenter() {
        return new Point(1000000, 1000000);
    }
}
