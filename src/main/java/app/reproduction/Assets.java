/*
 * Loads and holds the textures, font, sounds, music and colour palette that the puzzle shares.
 * PuzzleGame builds one instance in create() and disposes its disposable members in dispose().
 * Everything is loaded eagerly in the constructor, so it must run once libGDX has a GL context and
 * audio.
 */
package app.reproduction;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class Assets {
  public BitmapFont font;
  public final Texture backgroundTexture;
  public final Texture pixelTexture;
  public final Sound positiveSound;
  public final Music music;

  public final Color correctColor;
  public final Color backgroundColor;
  public final Color panelColor;
  public final Color tileColor;
  public final Color selectedColor;
  public final Color matchedColor;
  public final Color wrongColor;

  public Assets() {
    /* texture loading */
    Texture texture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_05_b_2.9"));
    // Linear filtering smooths the texture when the stretch viewport scales it.
    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    backgroundTexture = texture;

    // A default font is made first so font is never null; it is disposed and replaced once the
    // FreeType font has been generated.
    font = new BitmapFont();
    Pixmap tempPixmap;
    // RGBA8888 is tried first; if the backend rejects it with GdxRuntimeException, RGB565 still
    // holds opaque white.
    try {
      tempPixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
    } catch (GdxRuntimeException ex) {
      tempPixmap = new Pixmap(1, 1, Pixmap.Format.RGB565);
    }
    tempPixmap.setColor(Color.WHITE);
    tempPixmap.fillRectangle(0, 0, 1, 1);
    // Tiles and panels tint this 1x1 white texture, so one texture gives every solid rectangle its
    // own colour; the pixmap is no longer needed once the texture is built.
    pixelTexture = new Texture(tempPixmap);
    tempPixmap.dispose();

    /* font loading */
    FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
    FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
    // Glyphs are generated at 18 pixels, about half the 37-unit tile height.
    parameter.size = 18;
    BitmapFont generatedFont = generator.generateFont(parameter);
    font.dispose();
    font = generatedFont;
    // Linear filtering on the glyph texture keeps the letters smooth when the viewport stretches
    // them.
    ViewHelper.fontRegionTexture(font, "bitmapFont.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    generator.dispose();

    /* sound loading */
    Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l12_negative_sfx")).dispose();
    Sound sound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l12_positive_sfx1"));
    positiveSound = sound;
    Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l12_welldone")).dispose();

    /* music loading */
    Music loadedMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l12_t2_6"));
    music = loadedMusic;

    /* color loading */
    this.correctColor = Color.valueOf("#189800");
    this.backgroundColor = Color.valueOf("#fbe9e7");
    this.panelColor = Color.valueOf("#3949ab");
    this.tileColor = Color.valueOf("#1a237e");
    this.selectedColor = Color.valueOf("#1de9b6");
    this.matchedColor = Color.valueOf("#689f38");
    this.wrongColor = Color.valueOf("#f50057");
  }
}
