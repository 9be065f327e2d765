/*
 * Loads the textures, atlas, background music, colours and fonts for one screen as soon as it is
 * constructed. Field initializers run first, in declaration order, so every file-based asset is
 * loaded before the constructor body builds the white pixel texture and the three FreeType fonts.
 * Most textures go through loadTexture, which adds linear filtering. Callers read the public
 * fields directly, and the class frees nothing itself.
 */
package app.game.motion;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class SpeedAssets {
		/**
		 * Created directly rather than through loadTexture, so this texture keeps the default
		 * Texture filter.
		 */
		public final Texture titleTexture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_05_b_2.9"));
	
		public final Texture pieceTexture = loadTexture("t1_03_a_11");
		public final Texture circleTexture = loadTexture("t1_03_a_4");
		public final Texture squareTexture = loadTexture("t1_03_a_3");
		public final Texture spiralTexture = loadTexture("t1_03_a_15");
		public final Texture arrowTexture = loadTexture("t1_03_a_16");
		public final Texture checkTexture = loadTexture("t1_03_a_2");
		public final Texture cardTexture = loadTexture("t1_03_a_17");
		public final Texture starTexture = loadTexture("t1_03_a_18");
		public final Texture barTexture = loadTexture("t1_03_a_1");
		public final Texture dotTexture = loadTexture("t1_03_a_7");
		public final Texture ribbonTexture = loadTexture("t1_03_a_19");
		public final Texture cheerTexture = loadTexture("t1_03_a_9");
		public final Texture pointerTexture = loadTexture("t1_03_a_10");
		public final Texture lineTexture = loadTexture("t1_03_a_12");
		public final Texture clipTexture = loadTexture("t1_03_a_13");
		public final Texture gridTexture = loadTexture("t1_03_a_14");
        public final Texture badgeTexture = this.loadTexture("t1_03_a_20");
        public final Texture iconTexture = this.loadTexture("t2_02_a_26");
        public final Texture buttonTexture = this.loadTexture("t1_03_a_21");

		public final TextureAtlas atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g07_s02_l13_pack"));
	
		public final Music bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_sc_t1_03_a"));
	
		public final Color accentColor = Color.valueOf("#00695c");
		public final Color lightColor = Color.valueOf("#cfd8dc");
		public final Color darkColor = Color.valueOf("#37474f");
		public final Color shadowColor = Color.valueOf("#312626");
		
		public final Texture whiteTexture;
	
		public BitmapFont smallFont;
		public final BitmapFont largeFont;
		public final BitmapFont mediumFont;

  /**
   * Creates the texture and sets linear min and mag filtering, so images stay smooth when the
   * viewport scales them.
   */
  public final Texture loadTexture(final String handle) {
    Texture texture = new Texture(ResourceUtil.getPngFileHandle(handle));
    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    return texture;
  }

  public SpeedAssets() {
      Pixmap pixmap;

      // RGBA8888 is tried first; if the platform rejects it with a GdxRuntimeException, RGB565
      // still gives a usable white pixel.
      try {
          pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
      } catch (GdxRuntimeException e) {
          pixmap = new Pixmap(1, 1, Pixmap.Format.RGB565);
      }

      pixmap.setColor(Color.WHITE);
      pixmap.fillRectangle(0, 0, 1, 1);

      // A 1x1 white texture can be tinted and stretched to draw solid rectangles. The pixmap is
      // disposed once the texture holds the uploaded pixels.
      whiteTexture = new Texture(pixmap);
      pixmap.dispose();

      // BITMAP FONTS
      FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
      FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
      // One parameter object is reused and only its size changes before each generateFont call, so
      // sizes 18, 40 and 22 give the small, large and medium fonts.
      parameter.size = 18;
      smallFont = generator.generateFont(parameter);
      // Each font's glyph texture also gets linear filtering through ViewHelper, to match the
      // loaded images.
      ViewHelper.fontRegionTexture(this.smallFont, "bitmapFont.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      parameter.size = 40;
      largeFont = generator.generateFont(parameter);
      ViewHelper.fontRegionTexture(this.largeFont, "bitmapFontBig.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      parameter.size = 22;
      mediumFont = generator.generateFont(parameter);
      ViewHelper.fontRegionTexture(this.mediumFont, "font24.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      // The generator is freed only after all three fonts exist; the fonts keep their own glyph
      // textures.
      generator.dispose();
  }
}
