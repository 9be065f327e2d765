// Stand-in for the LaTeX renderer JLaTeXMath (Android port, not served on Maven Central).
package org.scilab.forge.jlatexmath;

/** A predefined command: its number and how many arguments it takes. */
public class PredefMacroInfo {
    public final int id;
    public final int argCount;

    public PredefMacroInfo(int id, int argCount) {
        this.id = id;
        this.argCount = argCount;
    }
}
