// Stand-in for the LaTeX renderer JLaTeXMath (Android port, not served on Maven Central).
package org.scilab.forge.jlatexmath;

import android.graphics.Color;
import android.graphics.Paint;

/** A laid-out rectangle of a formula: width, height above the baseline, depth below it. */
public abstract class Box {
    public float width;
    public float height;
    public float depth;
    /** Set on the boxes of algebra expressions. */
    public boolean algebraExp;

    public Box(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public abstract void draw(Graphics2D g2, float x, float y);

    public abstract int getLastFontId();

    /** Outlines the box; used while laying formulas out. */
    public void drawDebug(Graphics2D g2, float x, float y) {
        Paint outline = new Paint();
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(Color.LTGRAY);
        g2.canvas.drawRect(x, y - height, x + width, y + depth, outline);
    }
}
