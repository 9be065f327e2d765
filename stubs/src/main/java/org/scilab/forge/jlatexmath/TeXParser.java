// Stand-in for the LaTeX renderer JLaTeXMath (Android port, not served on Maven Central).
package org.scilab.forge.jlatexmath;

/** Reads a formula's LaTeX text. */
public class TeXParser {
    public final String text;

    public TeXParser(String text) {
        this.text = text;
    }
}
