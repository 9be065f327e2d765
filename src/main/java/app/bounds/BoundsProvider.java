/*
 * Abstracts a rectangle and a center point that shapes size themselves from.
 */
package app.bounds;

import android.graphics.Point;
import android.graphics.Rect;

public interface BoundsProvider {
    Rect getBounds();

    Point getCenter();
}
