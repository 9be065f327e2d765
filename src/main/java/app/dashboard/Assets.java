/*
 * Builds, in the constructor, every texture, colour, narration track and font the odometer screen
 * draws with, so an instance is usable as soon as it exists. Colours are parsed once from hex
 * strings. A 1×1 white texture serves for tinted solid areas. A default font is swapped for an
 * 18-pixel FreeType one. The odometer screen disposes these resources itself.
 */
package app.dashboard;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class Assets {
    public final Music narration;
    public BitmapFont font;
    public final Texture backgroundTexture;
    public final Texture bannerTexture;
    public final Texture pixelTexture;
    public final Color titleColor;
    public final Color wrongColor;
    public final Color correctColor;
    public final Color highlightColor;
    public final Color tealColor;
    public final Color accentColor;
    public final Color mutedColor;
    public final Color lightGrayColor;
    public final Color gridColor;

    public Assets() {
        backgroundTexture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_05_b_2.9"));
        bannerTexture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_05_b"));
        bannerTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font = new BitmapFont();
        Color highlightFromHex = Color.valueOf("#fff59d");
        highlightColor = highlightFromHex;
        Color tealFromHex = Color.valueOf("#00695c");
        tealColor = tealFromHex;
        Color titleFromHex = Color.valueOf("#37474f");
        titleColor = titleFromHex;
        Color wrongFromHex = Color.valueOf("#f36565");
        wrongColor = wrongFromHex;
        Color correctFromHex = Color.valueOf("#42a60e");
        correctColor = correctFromHex;
        Color accentFromHex = Color.valueOf("#36474f");
        accentColor = accentFromHex;
        // Color.valueOf strips a leading '#' if present, so this value without one parses the same
        // way as the others.
        Color lightFromHex = Color.valueOf("d6dde1");
        lightGrayColor = lightFromHex;
        Color mutedFromHex = Color.valueOf("#bfc4c7");
        // The field assignments cross the local names: gridColor takes the value in mutedFromHex
        // and mutedColor the one in defaultFromHex.
        gridColor = mutedFromHex;
        Color defaultFromHex = Color.valueOf("#9ca3a7");
        mutedColor = defaultFromHex;
        Music music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_sc_t2_05_b"));
        narration = music;
        Pixmap pixmap;
        // RGBA8888 is tried first; if creating it throws, an RGB565 pixmap is used instead, which
        // still works here because the fill is opaque white and needs no alpha.
        try {
            pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        } catch (GdxRuntimeException ignored) {
            pixmap = new Pixmap(1, 1, Pixmap.Format.RGB565);
        }
        pixmap.setColor(Color.WHITE);
        pixmap.fillRectangle(0, 0, 1, 1);
        pixelTexture = new Texture(pixmap);
        pixmap.dispose();
        FileHandle fontFile = Gdx.files.internal("font/ROBOTO-REGULAR.TTF");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
        FreeTypeFontGenerator.FreeTypeFontParameter params = new FreeTypeFontGenerator.FreeTypeFontParameter();
        params.size = 18;
        // The placeholder font is disposed before being replaced so its texture is not leaked.
        font.dispose();
        font = generator.generateFont(params);
        ViewHelper.fontRegionTexture(font, "bitmapFont.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The generated font stays valid after the generator that built it is disposed.
        generator.dispose();
    }
}
