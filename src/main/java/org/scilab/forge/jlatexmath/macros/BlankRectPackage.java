/*
 * Adds a LaTeX macro that draws a blank answer rectangle. The macro gives an atom, and the atom
 * builds a box whose size is a multiple of one character's width. Drawing that box sends its
 * scaled pixel size and position to LatexInfo.addEditText, so an input field can be laid over the
 * spot.
 */
package org.scilab.forge.jlatexmath.macros;

import android.content.Context;
import android.graphics.Matrix;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import org.scilab.forge.jlatexmath.Atom;
import org.scilab.forge.jlatexmath.Box;
import org.scilab.forge.jlatexmath.Char;
import org.scilab.forge.jlatexmath.Graphics2D;
import org.scilab.forge.jlatexmath.ParseException;
import org.scilab.forge.jlatexmath.SpaceAtom;
import org.scilab.forge.jlatexmath.TeXEnvironment;
import org.scilab.forge.jlatexmath.TeXFont;
import org.scilab.forge.jlatexmath.TeXParser;
import org.scilab.forge.jlatexmath.factory.LatexInfo;

public class BlankRectPackage {

	public BlankRectPackage() {

	}

	/**
	 * Gets one fixed character from the mathnormal font in the current style. Its width and height
	 * are the unit cell for sizing the blank.
	 */
	private Char getChar(TeXFont tf, int style, boolean smallcaps, Context gdxContextWrapper) {
		char c = (char) 49;

		String fontName = "mathnormal";

		if (smallcaps && Character.isLowerCase(c)) {
			return tf.getChar(Character.toUpperCase(c), fontName, style, gdxContextWrapper);
		} else {

			return tf.getChar(c, fontName, style, gdxContextWrapper);
		}
	}

	public class BlankRectAtom extends Atom {

		public float h, t, w;

		public boolean filled;

		public BlankRectAtom() {
			filled = false;
		}

		@Override
		public Box createBox(TeXEnvironment env, Context gdxContextWrapper) {

			Char ch = getChar(env.getTeXFont(), env.getStyle(), env.getSmallCap(), gdxContextWrapper);

			LatexInfo ainfo = LatexInfo.initLatexInfo();

			Box acbox = new SpaceAtom(3, 25, 8, h).createBox(env, gdxContextWrapper);
			Box acbox2 = new SpaceAtom(3, ResourceUtil.getDpAsPixelX(20),
					ResourceUtil.getPixelsForDpX(2), h).createBox(env, gdxContextWrapper);

			ViewHelper.newBuilderWithString("hhhhNNNNN:").append(acbox.getWidth()).append("  ").append(ch.getHeight())
					.toString();

			// The count is in character widths. By default it is the configured box length plus
			// one. In answer mode, an answer of "42" gives 3, and an empty answer gives 1, which
			// is raised to 4 so the box stays visible.
			int count = ainfo.defaultBoxNumChars + 1;

			// in answer mode the box is sized to the current answer, with a minimum width for an empty one
			if (ainfo.Mode > 0) {
				String input = ainfo.getAnwser();
				count = input.length() + 1;
				if (count == 1) {
					count += 3;
				}
			}

			// With a character width of 10 and a count of 3, the inner width is 30 and the outer
			// layout width is 40. The depth comes from the small spacer's height, and the
			// character width is passed on as curP.
			Box box = new BlankRectBox(ch.getWidth() * count, ch.getHeight(), ch.getWidth() * (count + 1), ch.getHeight(),
					acbox2.getHeight(), ch.getWidth());
			return box;
		}

	}

	public class BlankRectBox extends Box {

		public float size;
		public float pWidth, pHeight, curP;

		/**
		 * The inner size is stored in pWidth and pHeight, apart from the layout width and height
		 * that Box uses for placement.
		 */
		public BlankRectBox(float width, float height, float w, float h, float depth, float defaultWidth) {
			super(0, 0);
			this.pWidth = width;
			this.pHeight = height;
			this.width = w;
			this.height = h;
			this.depth = depth;
			curP = defaultWidth;
		}

		@Override
		public int getLastFontId() {
			return 0;
		}

		@Override
		public void draw(Graphics2D g2, float x, float y) {
			drawDebug(g2, x, y);
			float scalex = 1, scaley = 1;
			Matrix matrix = g2.getTransform();

			LatexInfo info = LatexInfo.initLatexInfo();

			float[] values = new float[9];
			matrix.getValues(values);
			// The scale factors turn the stored font-unit sizes into device pixels. The int casts
			// drop any fraction, so a pWidth of 30 at scalex 1.5 gives 45.
			scalex = values[Matrix.MSCALE_X];
			scaley = values[Matrix.MSCALE_Y];

			String strx = String.valueOf(Math.round(x * scalex)) + " " + String.valueOf(Math.round(y * scaley));
			String scalexs = "scalex:" + scalex + " scaley:" + scaley;
			String strs = "size1:" + size;

			int width = (int) (pWidth * scalex);
			int height = (int) (pHeight * scaley);
			int scrollHeight = (int) (curP * scalex);

			// x and y are passed unscaled, together with the scale factors.
			info.addEditText(width, height, x, y, scalex, scaley, scrollHeight);
		}

	}

	/**
	 * Each use makes a new atom, and the parsed arguments are ignored.
	 */
	public Atom blankRect_macro(TeXParser tp, String[] args) throws ParseException {
		return new BlankRectAtom();
	}

}
