package org.scilab.forge.jlatexmath;

import android.content.Context;

/**
 * An algebraic expression atom: renders its base atom in roman font and marks the
 * resulting box as an algebraic expression.
 * 
 */
public class AlgebraExpAtom extends Atom {
	public Atom base;

	/**
	 * Creates a new AlgebraExpAtom, with given base Atom.
	 *
	 * @param base
	 */
	public AlgebraExpAtom(Atom base) {
		super();
		this.base = base;
	}

	/**
	 * @see org.scilab.forge.jlatexmath.Atom#createBox(org.scilab.forge.jlatexmath.TeXEnvironment, Context)
	 */
	@Override
	public Box createBox(TeXEnvironment env, Context ctx) {
		Box res;
		if (base != null) {
			// This works on a copy of the environment and font, so switching to roman does not
			// carry over to other atoms.
			TeXEnvironment te = env.copy(env.getTeXFont().copy());
			te.getTeXFont().setRoman(true);
			Box b = base.createBox(te,ctx);
			res = ( b);
			res.algebraExp = true;
		} else {
			// A null base renders as an empty box of zero size.
			res = new StrutBox(0, 0, 0, 0);
		}
		return res;
	}

}
