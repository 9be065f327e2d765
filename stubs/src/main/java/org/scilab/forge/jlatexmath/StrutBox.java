// Stand-in for the LaTeX renderer JLaTeXMath (Android port, not served on Maven Central).
package org.scilab.forge.jlatexmath;

/** An empty box that only takes up space. */
public class StrutBox extends Box {
    public final float shift;

    public StrutBox(float width, float height, float depth, float shift) {
        super(width, height);
        this.depth = depth;
        this.shift = shift;
    }

    @Override
    public void draw(Graphics2D g2, float x, float y) {
    }

    @Override
    public int getLastFontId() {
        return -1;
    }
}
