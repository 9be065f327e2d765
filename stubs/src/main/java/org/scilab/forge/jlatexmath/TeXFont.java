// Stand-in for the LaTeX renderer JLaTeXMath (Android port, not served on Maven Central).
package org.scilab.forge.jlatexmath;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;

/** The font a formula is set in, at TeXFormula.size. */
public class TeXFont {
    public boolean roman;

    /** The character measured in this font (fontName and style are not told apart). */
    public Char getChar(char c, String fontName, int style, Context context) {
        Paint paint = new Paint();
        paint.setTextSize(TeXFormula.size);
        Rect bounds = new Rect();
        paint.getTextBounds(String.valueOf(c), 0, 1, bounds);
        return new Char(c, paint.measureText(String.valueOf(c)), bounds.height());
    }

    public TeXFont copy() {
        TeXFont copy = new TeXFont();
        copy.roman = roman;
        return copy;
    }

    public void setRoman(boolean roman) {
        this.roman = roman;
    }
}
