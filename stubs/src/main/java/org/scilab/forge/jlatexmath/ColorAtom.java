// Stand-in for the LaTeX renderer JLaTeXMath (Android port, not served on Maven Central).
package org.scilab.forge.jlatexmath;

import android.graphics.Color;

/** Colours of formula parts. */
public class ColorAtom {
    /** The colour of red, green, blue and alpha components from 0 to 1. */
    public static int convColor(float r, float g, float b, float a) {
        return Color.argb(Math.round(a * 255), Math.round(r * 255), Math.round(g * 255), Math.round(b * 255));
    }
}
