// Stand-in for the LaTeX renderer JLaTeXMath (Android port, not served on Maven Central).
package org.scilab.forge.jlatexmath;

import android.content.Context;

/** A piece of a formula that turns into a box when laid out. */
public abstract class Atom {
    public abstract Box createBox(TeXEnvironment env, Context context);
}
