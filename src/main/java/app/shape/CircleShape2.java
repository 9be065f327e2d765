/*
 * Draws a circle whose radius, when autoSize is on, comes from half the larger side of the
 * provided bounds.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.bounds.BoundsProvider;

public class CircleShape2 implements Shape2 {
    public int radius = 200;
    public boolean autoSize = true;

    public CircleShape2(int radius) {
        this.radius = radius;
    }

    /**
     * Half the larger side, with integer division: 100 by 60 gives 50, and 101 by 60 also gives
     * 50.
     */
    public static int radiusOf(Rect r) {
        int w = r.width();
        int h = r.height();
        int d = Math.max(w, h);
        return d / 2;
    }

    @Override
    public void draw(Canvas canvas, Paint p, int x, int y, int padding) {
        // A radius of zero or less draws nothing; padding enlarges only the drawn circle.
        if (radius > 0)
            canvas.drawCircle(x, y, radius + padding, p);
    }

    @Override
    public void updateBounds(BoundsProvider b) {
        // autoSize starts as true, so the radius passed to the constructor is replaced on the
        // first bounds update.
        if (autoSize) {
            Rect bounds = b.getBounds();
            radius = radiusOf(bounds);
        }
    }

    @Override
    public int getHeight() {
        // Reports the diameter without padding.
        return radius * 2;
    }
}
