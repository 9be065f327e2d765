/*
 * Shapes are resized from a BoundsProvider and then drawn centered at a point with padding, and
 * each reports its height.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.bounds.BoundsProvider;

public interface Shape2 {
    void updateBounds(BoundsProvider b);

    void draw(Canvas canvas, Paint p, int x, int y, int padding);

    int getHeight();
}
