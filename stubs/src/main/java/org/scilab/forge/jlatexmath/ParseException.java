// Stand-in for the LaTeX renderer JLaTeXMath (Android port, not served on Maven Central).
package org.scilab.forge.jlatexmath;

/** A formula's text could not be read. */
public class ParseException extends RuntimeException {
    public ParseException(String message) {
        super(message);
    }
}
