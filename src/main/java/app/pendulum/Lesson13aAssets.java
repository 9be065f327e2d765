/*
 * Loads and prepares the textures, colors, font and music for one screen, all in the constructor,
 * so the object is ready to use once it is built. Textures come from ResourceUtil's PNG lookup and
 * the music from its audio lookup, and a 1x1 white texture is built in memory. A default
 * BitmapFont is created first, then disposed and replaced by an 18-pixel FreeType font, which is
 * why font is the only field that is not final. Linear filtering is then set on most textures,
 * while banner, pictureTexture and frameTexture keep their default filter.
 */
package app.pendulum;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class Lesson13aAssets {
  public Lesson13aAssets() {
    this.banner = new Texture(ResourceUtil.getPngFileHandle("l13_t2_04_3"));
    // Color.valueOf parses the hex string into a new Color, and the Kotlin check that follows only
    // guards against a null result from that call.
    Color colorOf = Color.valueOf("#00695c");
    Intrinsics.checkExpressionValueIsNotNull(colorOf, "Color.valueOf(\"#00695c\")");
    this.tealColor = colorOf;
    this.pictureTexture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_04_4"));
    this.font = new BitmapFont();
    this.frameTexture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_05_b_2.9"));
    this.checkTexture = new Texture(ResourceUtil.getPngFileHandle("t2_2_c_4"));
    this.crossTexture = new Texture(ResourceUtil.getPngFileHandle("t2_2_c_2"));
    this.starTexture = new Texture(ResourceUtil.getPngFileHandle("t2_2_c_6"));
    this.hintTexture = new Texture(ResourceUtil.getPngFileHandle("t2_2_c_5"));
    Color colorOf2 = Color.valueOf("#f19562");
    Intrinsics.checkExpressionValueIsNotNull(colorOf2, "Color.valueOf(\"#f19562\")");
    this.orangeColor = colorOf2;
    Color colorOf3 = Color.valueOf("#37474f");
    Intrinsics.checkExpressionValueIsNotNull(colorOf3, "Color.valueOf(\"#37474f\")");
    this.slateColor = colorOf3;
    // The track is created here but not played, and ScreenDestroyHandler stops it when the screen
    // is destroyed.
    Music music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_sc_t2_02_c"));
    Intrinsics.checkExpressionValueIsNotNull(music, "Gdx.audio.newMusic(Resou…g07_s02_l13_sc_t2_02_c\"))");
    this.backgroundMusic = music;
    this.panelTexture = new Texture(ResourceUtil.getPngFileHandle("t2_2_c_11"));
    this.arrowTexture = new Texture(ResourceUtil.getPngFileHandle("t2_2_c_12"));
    this.labelTexture = new Texture(ResourceUtil.getPngFileHandle("t2_2_c_13"));
    // 1x1 white texture; falls back to RGB565 where RGBA8888 is unavailable
    Pixmap pixmap = null;
    try {
      pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
    } catch (GdxRuntimeException unused) {
      pixmap = new Pixmap(1, 1, Pixmap.Format.RGB565);
    }
    // A single white pixel can be stretched to any size and tinted when drawn.
    pixmap.setColor(Color.WHITE);
    pixmap.fillRectangle(0, 0, 1, 1);
    this.whitePixelTexture = new Texture(pixmap);
    // Creating the Texture uploads the pixel data, so the Pixmap can be disposed straight away
    // without affecting whitePixelTexture.
    pixmap.dispose();
    // Builds the replacement font from the bundled TTF file at size 18.
    FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
    FreeTypeFontGenerator.FreeTypeFontParameter freeTypeFontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
    freeTypeFontParameter.size = 18;
    BitmapFont generatedFont = freeTypeFontGenerator.generateFont(freeTypeFontParameter);
    Intrinsics.checkExpressionValueIsNotNull(generatedFont, "generator.generateFont(parameter)");
    // The placeholder font made earlier in the constructor is disposed before the field is
    // overwritten, so its texture is not left allocated.
    this.font.dispose();
    this.font = generatedFont;
    // Linear filtering on the font's texture blends glyph edges when text is drawn at a scale
    // other than 1.
    GLTexture fontRegionTexture = ViewHelper.fontRegionTexture(generatedFont, "bitmapFont.region");
    Texture.TextureFilter textureFilter = Texture.TextureFilter.Linear;
    fontRegionTexture.setFilter(textureFilter, textureFilter);
    // The generator is disposed only after generateFont has run, and the BitmapFont it produced
    // keeps its own texture, so the font stays usable.
    freeTypeFontGenerator.dispose();
    // Linear min and mag filters blend neighbouring texels when these textures are scaled, instead
    // of picking the nearest texel.
    Texture texture = this.whitePixelTexture;
    Texture.TextureFilter textureFilter2 = Texture.TextureFilter.Linear;
    texture.setFilter(textureFilter2, textureFilter2);
    Texture texture2 = this.hintTexture;
    Texture.TextureFilter textureFilter3 = Texture.TextureFilter.Linear;
    texture2.setFilter(textureFilter3, textureFilter3);
    Texture texture3 = this.checkTexture;
    Texture.TextureFilter textureFilter4 = Texture.TextureFilter.Linear;
    texture3.setFilter(textureFilter4, textureFilter4);
    Texture texture4 = this.crossTexture;
    Texture.TextureFilter textureFilter5 = Texture.TextureFilter.Linear;
    texture4.setFilter(textureFilter5, textureFilter5);
    Texture texture5 = this.starTexture;
    Texture.TextureFilter textureFilter6 = Texture.TextureFilter.Linear;
    texture5.setFilter(textureFilter6, textureFilter6);
    Texture texture6 = this.panelTexture;
    Texture.TextureFilter textureFilter7 = Texture.TextureFilter.Linear;
    texture6.setFilter(textureFilter7, textureFilter7);
    Texture texture7 = this.arrowTexture;
    Texture.TextureFilter textureFilter8 = Texture.TextureFilter.Linear;
    texture7.setFilter(textureFilter8, textureFilter8);
    Texture texture8 = this.labelTexture;
    Texture.TextureFilter textureFilter9 = Texture.TextureFilter.Linear;
    texture8.setFilter(textureFilter9, textureFilter9);
  }

  public final Color tealColor;
  public final Texture whitePixelTexture;
  public final Texture frameTexture;
  public final Texture arrowTexture;
  public final Texture labelTexture;
  public final Texture pictureTexture;
  public final Texture hintTexture;
  public final Texture starTexture;
  public final Texture crossTexture;
  public final Texture checkTexture;
  public final Texture panelTexture;
  public final Color orangeColor;
  public final Color slateColor;
  public final Music backgroundMusic;
  public final Texture banner;

  public BitmapFont font;
}
