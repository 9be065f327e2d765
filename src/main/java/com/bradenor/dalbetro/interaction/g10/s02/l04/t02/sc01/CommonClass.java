/*
 * Holds a fixed 960 by 540 screen size, a pair of reciprocal scale factors, and two helpers that
 * build a solid-colour texture of a given size. The fill's alpha comes from the alpha argument,
 * not from col.a.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc01;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CommonClass {

	public static float SCREEN_HIGHT = 540, SCREEN_WIDTH = 960;
	public static float LIBGDX_TO_BOX = 40;
	/**
	 * Derived as 1 / 40 = 0.025, so multiplying by one factor and then the other returns the
	 * starting value.
	 */
	public static float BOX_TO_LIBGDX = 1f / LIBGDX_TO_BOX;

	public static Texture createTexture(int width, int height, Color col,
			float alpha) {
		Pixmap pixmap = new Pixmap(width, height, Format.RGBA8888);
		pixmap.setColor(col.r, col.g, col.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		Texture texture = new Texture(pixmap);
		// The Pixmap can be disposed once the Texture is built from it, but the returned Texture
		// belongs to the caller, who must dispose it.
		pixmap.dispose();
		return texture;
	}

	public static TextureRegion createTextureRegion(int width, int height,
			Color col, float alpha) {
		Pixmap pixmap = new Pixmap(width, height, Format.RGBA8888);
		pixmap.setColor(col.r, col.g, col.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		Texture texture = new Texture(pixmap);
		TextureRegion textureRegion = new TextureRegion(texture);
		// Only the Pixmap is freed; the Texture inside the returned region stays alive until the
		// caller disposes it.
		pixmap.dispose();
		return textureRegion;
	}

}
