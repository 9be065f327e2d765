// Stand-in for the LaTeX renderer JLaTeXMath (Android port, not served on Maven Central).
package org.scilab.forge.jlatexmath;

import android.content.Context;

/** Empty space of a given width, height and depth. */
public class SpaceAtom extends Atom {
    public final int unit;
    public final float width;
    public final float height;
    public final float depth;

    public SpaceAtom(int unit, float width, float height, float depth) {
        this.unit = unit;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    @Override
    public Box createBox(TeXEnvironment env, Context context) {
        return new StrutBox(width, height, depth, 0);
    }
}
