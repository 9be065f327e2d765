/*
 * Draws a rectangle centered on a given point, sized from the provided bounds or from explicit
 * dimensions. An unbounded rectangle takes Integer.MAX_VALUE as its width so that it spans any x
 * range.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.bounds.BoundsProvider;

public class RectShape2 implements Shape2 {
    public int width = 0;
    public int height = 0;
    public Rect bounds;
    public boolean unbounded = false;
    public boolean autoSize = true;

    /**
     * Only the width becomes unlimited; the height still comes from the bounds.
     */
    public RectShape2(Rect bounds, boolean unbounded) {
        this.unbounded = unbounded;
        this.height = bounds.height();
        if (unbounded)
            this.width = Integer.MAX_VALUE;
        else
            this.width = bounds.width();
        computeRect();
    }

    public RectShape2(int width, int height) {
        this.width = width;
        this.height = height;
        computeRect();
    }

    /**
     * Centers the rectangle on the origin; integer halves lose a pixel on odd sizes, so width 101
     * gives -50 to 50.
     */
    public final void computeRect() {
        bounds = new Rect(-width / 2, -height / 2, width / 2, height / 2);
    }

    @Override
    public void draw(Canvas canvas, Paint p, int x, int y, int padding) {
        // A zero width or height makes bounds empty, and nothing is drawn.
        if (!bounds.isEmpty()) {
            // The origin-centered rectangle is shifted to x and y and grown by padding on every
            // side.
            canvas.drawRect(
                    bounds.left + x - padding,
                    bounds.top + y - padding,
                    bounds.right + x + padding,
                    bounds.bottom + y + padding,
                    p);
        }
    }

    @Override
    public void updateBounds(BoundsProvider b) {
        // With autoSize off, the size given at construction is kept.
        if (autoSize) {
            Rect bounds = b.getBounds();
            this.height = bounds.height();
            if (unbounded)
                this.width = Integer.MAX_VALUE;
            else
                this.width = bounds.width();
            computeRect();
        }
    }

    @Override
    public int getHeight() {
        // Reports the height without padding.
        return height;
    }
}
