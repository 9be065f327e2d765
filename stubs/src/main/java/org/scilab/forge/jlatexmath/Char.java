// Stand-in for the LaTeX renderer JLaTeXMath (Android port, not served on Maven Central).
package org.scilab.forge.jlatexmath;

/** One character of a font with its measured size. */
public class Char {
    public final char c;
    public final float width;
    public final float height;

    public Char(char c, float width, float height) {
        this.c = c;
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
