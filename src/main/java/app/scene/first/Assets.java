/*
 * Loads the textures, narration music, white pixel texture, 18-unit Roboto font, accent color and
 * mirrored region for the first magnet scene. Everything is created during construction, in source
 * order, which needs an active OpenGL context. The constructor body runs after every field
 * initializer, so flippedRegion already exists when it is flipped.
 */
package app.scene.first;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class Assets {

	/**
	 * Unlike the results of loadTexture, this texture keeps the default Nearest filter.
	 */
	public final Texture frameTexture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_05_b_2.9"));

	public final Texture texA01 = loadTexture("t3_01_a_01");

	public final Texture texA02 = loadTexture("t3_01_a_02");
	public final Texture texA05 = loadTexture("t3_01_a_05");
	public final Texture texA06 = loadTexture("t3_01_a_06");

	public final Texture texA04 = loadTexture("t3_01_a_04");
	public final Texture texA03 = loadTexture("t3_01_a_03");
	public final Texture texA07 = loadTexture("t3_01_a_07");
	public final Texture texA08 = loadTexture("t3_01_a_08");
	public final Texture texA09 = loadTexture("t3_01_a_09");
	public final Texture texA10 = loadTexture("t3_01_a_10");
	public final Texture texA12 = loadTexture("t3_01_a_12");
	public final Texture texA11 = loadTexture("t3_01_a_11");

	public final Music music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l14_t3_01_a"));

	public final Texture whiteTexture;

	// 1x1 white texture, falling back to RGB565 where RGBA8888 is unavailable
	{
		Pixmap p;
		try {
			p = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		} catch (GdxRuntimeException e) {
			p = new Pixmap(1, 1, Pixmap.Format.RGB565);
		}
		p.setColor(Color.WHITE);
		p.fillRectangle(0, 0, 1, 1);

		// Constructing the Texture uploads the pixels, so the Pixmap can be disposed right after.
		Texture texture = new Texture(p);
		p.dispose();
		whiteTexture = texture;
	}

	public BitmapFont bitmapFont;

	{
		final FileHandle file = Gdx.files.internal("font/ROBOTO-REGULAR.TTF");
		final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(file);
		final FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 18;
		this.bitmapFont = generator.generateFont(parameter);
		// The font keeps its own glyph textures, so the generator can be freed.
		generator.dispose();
		final GLTexture texture = ViewHelper.fontRegionTexture(this.bitmapFont, "bitmapFont.region");
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

	/**
	 * Wraps ResourceUtil's PNG handle for the name in a Texture with Linear filtering on both
	 * axes, so scaling looks smooth.
	 */
	public final Texture loadTexture(final String name) {
		final Texture texture = new Texture(ResourceUtil.getPngFileHandle(name));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}

	public final Color accentColor = Color.valueOf("#ad1457");
	/**
	 * This field is declared after texA02, so that texture is already loaded. The region shares
	 * that texture rather than copying it.
	 */
	public final TextureRegion flippedRegion = new TextureRegion(texA02);

	public Assets() {
		// A horizontal flip changes only the region's texture coordinates, so texA02 itself still
		// draws unmirrored.
		this.flippedRegion.flip(true, false);
	}
}
