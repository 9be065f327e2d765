/*
 * Loads every texture, color, music clip and font the magnetism tutorial draws with, all at
 * construction time. Field initializers and instance blocks run in source order: first the
 * textures, then the music, then the 1x1 white texture, and last the two FreeType fonts. Creating
 * textures and fonts needs a live OpenGL context, so an instance can only be built after the
 * libGDX application has started.
 */
package app.magnet.scene;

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
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class TutorialAssets {

	/**
	 * This texture is built directly rather than through loadTexture, so it keeps libGDX's default
	 * Nearest filtering.
	 */
	public final Texture frameTexture2 = new Texture(ResourceUtil.getPngFileHandle("l13_t2_05_b_2.9"));

	public final Texture kitTexture = this.loadTexture("t3_01_b_10");
	/**
	 * A separate texture from needleTexture, loaded from a different file.
	 */
	public final Texture tapTexture = this.loadTexture("t1_03_b_3");

	public final Texture arrowTexture = loadTexture("t3_01_b_01");

	public final Texture texB02 = loadTexture("t3_01_b_02");
	public final Texture barTexture = loadTexture("t3_01_b_09");
	public final Texture dotTexture = loadTexture("t3_01_b_05");
	public final Texture barMagnetTexture = loadTexture("t3_01_b_06");
	public final Texture dialTexture = loadTexture("t3_01_b_07");

	public final Texture texB03 = loadTexture("t3_01_b_03");
	public final Texture texB04 = loadTexture("t3_01_b_04");
	public final Color accentColor = Color.valueOf("#ad1457");
	/**
	 * StepClickListener paints idle dots with greenColor, a pressed dot with blueColor and the
	 * released dot with purpleColor.
	 */
	public final Color greenColor = Color.valueOf("#2e7d32");
	public final Color purpleColor = Color.valueOf("#d500f9");
	public final Color blueColor = Color.valueOf("#3bb9ff");
	public final Color greyColor = Color.valueOf("#b7b7b7");
	public final Texture needleTexture = loadTexture("tap");
	public final Music music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l14_t3_01_b"));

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

		Texture texture = new Texture(p);
		// Constructing the Texture uploads the pixels, so the Pixmap's native memory can be freed
		// right away.
		p.dispose();
		whiteTexture = texture;
	}

	public BitmapFont bitmapFont;
	public BitmapFont boldFont;

	{
		final FileHandle file = Gdx.files.internal("font/ROBOTO-REGULAR.TTF");
		final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(file);
		final FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 18;
		this.bitmapFont = generator.generateFont(parameter);
		// The generated font owns its glyph textures, so the generator can be freed once the font
		// exists.
		generator.dispose();
		final GLTexture texture = ViewHelper.fontRegionTexture(this.bitmapFont, "bitmapFont.region");
		// Linear filtering keeps the glyphs smooth when the text is scaled.
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}
	{
		final FileHandle file = Gdx.files.internal("font/Roboto-Bold.ttf");
		final FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(file);
		final FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter1.shadowColor = Color.BLACK;

		// Same steps as the regular font, but 24 units in size and from the bold face.
		parameter1.size = 24;
		this.boldFont = generator1.generateFont(parameter1);
		generator1.dispose();
		final GLTexture texture1 = ViewHelper.fontRegionTexture(this.boldFont, "bigFont.region");
		texture1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

	/**
	 * Opens the named PNG through ResourceUtil and sets both minification and magnification to
	 * Linear, so scaled artwork blends instead of showing blocky pixels.
	 */
	public final Texture loadTexture(final String name) {
		final Texture texture = new Texture(ResourceUtil.getPngFileHandle(name));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}
}
