// Stand-in for the LaTeX renderer JLaTeXMath (Android port, not served on Maven Central).
package org.scilab.forge.jlatexmath;

/** The style and font that a formula is laid out with. */
public class TeXEnvironment {
    public final int style;
    public final TeXFont font;
    public boolean smallCap;

    public TeXEnvironment(int style, TeXFont font) {
        this.style = style;
        this.font = font;
    }

    public TeXEnvironment copy(TeXFont font) {
        TeXEnvironment copy = new TeXEnvironment(style, font);
        copy.smallCap = smallCap;
        return copy;
    }

    public TeXFont getTeXFont() {
        return font;
    }

    public int getStyle() {
        return style;
    }

    public boolean getSmallCap() {
        return smallCap;
    }
}
