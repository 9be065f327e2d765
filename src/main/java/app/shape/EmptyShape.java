/*
 * Draws nothing, ignores every bounds update and reports a height of 0.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.bounds.BoundsProvider;

public class EmptyShape implements Shape2 {
    @Override
    public void draw(Canvas canvas, Paint p, int x, int y, int padding) {

    }

    @Override
    public void updateBounds(BoundsProvider b) {

    }

    @Override
    public int getHeight() {
        return 0;
    }
}
