/*
 * Loads and prepares the textures, colors, font and music for the units screen, all in the
 * constructor. Textures come from ResourceUtil's PNG lookup and the music from its audio lookup,
 * and a 1x1 white texture is built in memory. A default BitmapFont is created, then disposed and
 * replaced by an 18-pixel FreeType font, which is why font is the only field that is not final. At
 * the end, linear filtering is set only on panelTexture, banner, pictureTexture and iconTexture,
 * so whitePixelTexture and frameTexture keep the default filter.
 */
package app.result;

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

public final class Lesson13bAssets {
  public Lesson13bAssets() {
    this.frameTexture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_05_b_2.9"));
    this.banner = new Texture(ResourceUtil.getPngFileHandle("l13_t2_04_3"));
    this.pictureTexture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_04_4"));
    this.panelTexture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_04_6"));
    this.iconTexture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_04_1"));
    // Each Color.valueOf call parses its hex string into a new Color, and the Kotlin check after
    // it only guards against a null result.
    Color highlightColor = Color.valueOf("#fff59d");
    Intrinsics.checkExpressionValueIsNotNull(highlightColor, "Color.valueOf(\"#fff59d\")");
    this.highlightColor = highlightColor;
    Color tealColor = Color.valueOf("#00695c");
    Intrinsics.checkExpressionValueIsNotNull(tealColor, "Color.valueOf(\"#00695c\")");
    this.tealColor = tealColor;
    Color slateColor = Color.valueOf("#37474f");
    Intrinsics.checkExpressionValueIsNotNull(slateColor, "Color.valueOf(\"#37474f\")");
    this.slateColor = slateColor;
    Color lightGreyColor = Color.valueOf("#cfd8dd");
    Intrinsics.checkExpressionValueIsNotNull(lightGreyColor, "Color.valueOf(\"#cfd8dd\")");
    this.lightGreyColor = lightGreyColor;
    Color cyanColor = Color.valueOf("#12dcfa");
    Intrinsics.checkExpressionValueIsNotNull(cyanColor, "Color.valueOf(\"#12dcfa\")");
    this.cyanColor = cyanColor;
    Color darkSlateColor = Color.valueOf("#36474f");
    Intrinsics.checkExpressionValueIsNotNull(darkSlateColor, "Color.valueOf(\"#36474f\")");
    this.darkSlateColor = darkSlateColor;
    Color greenColor = Color.valueOf("#41a70e");
    Intrinsics.checkExpressionValueIsNotNull(greenColor, "Color.valueOf(\"#41a70e\")");
    this.greenColor = greenColor;
    Color redColor = Color.valueOf("#e45959");
    Intrinsics.checkExpressionValueIsNotNull(redColor, "Color.valueOf(\"#e45959\")");
    this.redColor = redColor;
    // The track is created but not played here, and MusicStopHandler stops it when the screen is
    // destroyed.
    Music music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_sc_t2_04"));
    Intrinsics.checkExpressionValueIsNotNull(music, "Gdx.audio.newMusic(Resou…e_g07_s02_l13_sc_t2_04\"))");
    this.backgroundMusic = music;
    // This font is only a placeholder until the FreeType font is generated further down.
    this.font = new BitmapFont();
    // 1x1 white texture; falls back to RGB565 where RGBA8888 is unavailable
    Pixmap pixmap = null;

    try {
      pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
    } catch (GdxRuntimeException ex) {
      pixmap = new Pixmap(1, 1, Pixmap.Format.RGB565);
    }

    // A single white pixel can be stretched to any size and tinted when drawn.
    pixmap.setColor(Color.WHITE);
    pixmap.fillRectangle(0, 0, 1, 1);
    this.whitePixelTexture = new Texture(pixmap);
    // Creating the Texture uploads the pixel data, so the Pixmap can be disposed at once.
    pixmap.dispose();
    FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
    FreeTypeFontGenerator.FreeTypeFontParameter bitmapFontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
    bitmapFontParameter.size = 18;
    BitmapFont fontData = generator.generateFont(bitmapFontParameter);
    Intrinsics.checkExpressionValueIsNotNull(fontData, "generator.generateFont(parameter)");
    // The placeholder font is disposed before the field is overwritten, so its texture is not left
    // allocated.
    this.font.dispose();
    this.font = fontData;
    // The font region's texture is looked up from this.font, which already holds the generated
    // font at this point, and linear filtering smooths scaled glyphs.
    GLTexture fontTexture = ViewHelper.fontRegionTexture(this.font, "bitmapFont.region");
    Texture.TextureFilter linearFilter = Texture.TextureFilter.Linear;
    fontTexture.setFilter(linearFilter, linearFilter);
    // The generator is disposed only after generateFont has run, and the generated font keeps its
    // own texture.
    generator.dispose();
    // Linear min and mag filters blend neighbouring texels when these four textures are scaled,
    // instead of picking the nearest texel.
    Texture.TextureFilter textureFilter = Texture.TextureFilter.Linear;
    this.panelTexture.setFilter(textureFilter, textureFilter);
    textureFilter = Texture.TextureFilter.Linear;
    this.banner.setFilter(textureFilter, textureFilter);
    textureFilter = Texture.TextureFilter.Linear;
    this.pictureTexture.setFilter(textureFilter, textureFilter);
    textureFilter = Texture.TextureFilter.Linear;
    this.iconTexture.setFilter(textureFilter, textureFilter);
  }

  public final Color tealColor;
  public final Texture pictureTexture;
  public final Texture whitePixelTexture;
  public final Color greenColor;
  public final Color cyanColor;
  public final Texture frameTexture;
  public final Color darkSlateColor;
  public final Color redColor;
  public final Color slateColor;
  public final Color highlightColor;
  public final Color lightGreyColor;
  public final Texture panelTexture;
  public final Music backgroundMusic;
  public final Texture iconTexture;
  public final Texture banner;

  public BitmapFont font;
}
