/*
 * Loads everything the screen draws or plays in one constructor call: fourteen textures, five
 * option textures, a generated font, a white one-pixel texture, five colours and the music. It
 * keeps them in public fields that screen code reads directly. The constructor calls Gdx.audio and
 * Gdx.files, so it needs a running libGDX application. Option textures are loaded last, after the
 * font, in the same order as optionKeys.
 */
package app.electromagnet;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

public final class Assets {
  public final Color accentColor;
  public final Texture arrowTexture;
  public final Texture badgeTexture;
  public final Texture buttonTexture;
  public final Texture cardTexture;
  public final Texture checkTexture;
  public final Texture cornerTexture;
  public final Texture edgeTexture;
  public final Texture iconTexture;
  public final Texture panelTexture;
  public final Texture starTexture;
  public final Texture stripeTexture;
  public final Texture tapTexture;
  public final Texture titleTexture;
  public BitmapFont font;
  public final Color normalColor;
  public final Color selectedColor;
  public final Color pressedColor;
  public final Color disabledColor;
  public final Music music;
  /**
   * Five texture keys whose loaded textures are added to optionTextures in this order, so index i
   * of one list matches index i of the other.
   */
  public final List<String> optionKeys;
  public List<Texture> optionTextures;
  /**
   * A single white pixel built in the constructor rather than read from a file.
   */
  public final Texture whiteTexture;

  /**
   * Every texture gets linear filtering so it stays smooth when scaled. The key is resolved to a
   * PNG file through ResourceUtil.
   */
  public final Texture loadTexture(final String key) {
    Texture texture = new Texture(ResourceUtil.getPngFileHandle(key));
    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    return texture;
  }

  public Assets() {
    this.accentColor = Color.valueOf("#ad1457");
    titleTexture = loadTexture("l13_t2_05_b_2.9");
    panelTexture = loadTexture("t3_02_b_05");
    buttonTexture = loadTexture("t3_02_b_01");
    cardTexture = loadTexture("t3_02_b_02");
    cornerTexture = loadTexture("t1_04_a_24");
    edgeTexture = loadTexture("t1_04_a_23");
    stripeTexture = loadTexture("t1_04_a_25");
    tapTexture = loadTexture("tap");
    arrowTexture = loadTexture("t1_03_b_3");
    starTexture = loadTexture("t3_01_b_10");
    checkTexture = loadTexture("t3_01_b_09");
    iconTexture = loadTexture("t3_02_b_12");
    badgeTexture = loadTexture("t3_02_b_11");
    // Kotlin's listOf turns the array into a read-only list of the five option keys.
    optionKeys = kotlin.collections.CollectionsKt.listOf(new String[]{"t3_02_b_06", "t3_02_b_07", "t3_02_b_08", "t3_02_b_09", "t3_02_b_10"});
    optionTextures = new ArrayList<>();
    this.normalColor = Color.valueOf("#2e7d32");
    this.selectedColor = Color.valueOf("#d500f9");
    this.pressedColor = Color.valueOf("#3bb9ff");
    this.disabledColor = Color.valueOf("#b7b7b7");
    // The music is only created here; nothing in this constructor starts playback, and
    // ScreenDestroyListener stops it.
    music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l14_t3_02_b"));
    Pixmap pixmap;
    try {
      // A one-pixel pixmap, since the texture only needs to hold one colour.
      pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
    } catch (GdxRuntimeException e) {
      // Fall back to a 16-bit format where RGBA8888 is not supported
      pixmap = new Pixmap(1, 1, Pixmap.Format.RGB565);
    }
    pixmap.setColor(Color.WHITE);
    pixmap.fillRectangle(0, 0, 1, 1);
    // The texture copies the pixmap's pixel when it is created, which is why the pixmap can be
    // disposed on the next line.
    this.whiteTexture = new Texture(pixmap);
    pixmap.dispose();
    final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
    final FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
    // Glyphs are rendered at 18 pixels.
    parameter.size = 18;
    this.font = generator.generateFont(parameter);
    // The generator is released once the font exists; the font keeps its own glyph textures.
    generator.dispose();
    // Text gets the same linear filtering as the loaded textures, so glyphs stay smooth when the
    // viewport scales them.
    ViewHelper.fontRegionTexture(font, "bitmapFont.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    // Each key yields one texture appended to optionTextures, so the list ends with five entries
    // matching optionKeys.
    for (final String key : optionKeys) {
      final List<Texture> textures = optionTextures;
      final Texture texture = loadTexture(key);
      texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      textures.add(texture);
    }
  }
}
