/*
 * Loads and holds the textures, font, sounds, music and theme colors that NutrientsGame draws and
 * plays. The constructor does all the loading at once, and NutrientsGame.dispose frees each
 * disposable field. It creates textures and a FreeType font, so it needs the libGDX graphics
 * context, which is why NutrientsGame builds it in create.
 */
package app.ui.header;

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

public final class GameAssets {

    /** ---------------- GAME ASSETS ---------------- */
    public final Texture backgroundTexture;
    /**
     * A 1x1 white texture that actors tint with setColor, so one texture can draw solid rectangles
     * in any theme color.
     */
    public final Texture whiteTexture;
    /**
     * Not final because the constructor first assigns a default BitmapFont, then disposes it and
     * replaces it with the generated font.
     */
    public BitmapFont font;
    public final Sound negativeSound;
    public final Sound positiveSound;
    public final Sound wellDoneSound;
    public final Music music;

    //    game theme colors
    public final Color
        colorTeal,
        colorLightGreen,
        colorIndigo,
        colorDarkIndigo,
        colorAqua,
        colorOrange,
        colorPink;

    public GameAssets() {
        /** Preload game assets */
        Texture bgTexture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_05_b_2.9"));
        Texture.TextureFilter linear = Texture.TextureFilter.Linear;
        // Linear filtering smooths the texture when it is drawn larger or smaller than its pixel
        // size.
        bgTexture.setFilter(linear, linear);
        backgroundTexture = bgTexture;
        font = new BitmapFont();
        Pixmap pm;
        // If the RGBA8888 pixmap cannot be created, the catch falls back to RGB565, and either
        // format holds the opaque white pixel.
        try {
            pm = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        } catch (GdxRuntimeException e) {
            pm = new Pixmap(1, 1, Pixmap.Format.RGB565);
        }
        pm.setColor(Color.WHITE);
        pm.fillRectangle(0, 0, 1, 1);
        whiteTexture = new Texture(pm);
        pm.dispose();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // The generated font is 18 pixels in size.
        param.size = 18;
        // The default font is freed before the field is overwritten, so its resources are not left
        // without an owner.
        font.dispose();
        font = generator.generateFont(param);
        ViewHelper.fontRegionTexture(font, "bitmapFont.region").setFilter(linear, linear);
        // The generator is needed only to build the font, so it is freed as soon as the font
        // exists.
        generator.dispose();
        Sound newSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l01_negative_sfx"));
        negativeSound = newSound;
        Sound sound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l01_positive_sfx1"));
        positiveSound = sound;
        Sound sound2 = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l01_WellDone"));
        wellDoneSound = sound2;
        Music newMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l01_1_2a"));
        music = newMusic;
        // Color.valueOf parses each hex string and accepts the leading '#'.
        Color newColor = Color.valueOf("#00bfa5");
        colorTeal = newColor;
        Color newColor2 = Color.valueOf("#dcedc8");
        colorLightGreen = newColor2;
        Color newColor3 = Color.valueOf("#3949ab");
        colorIndigo = newColor3;
        Color newColor4 = Color.valueOf("#1a237e");
        colorDarkIndigo = newColor4;
        Color newColor5 = Color.valueOf("#1de9b6");
        colorAqua = newColor5;
        Color newColor6 = Color.valueOf("#ff6d00");
        colorOrange = newColor6;
        Color newColor7 = Color.valueOf("#f50057");
        colorPink = newColor7;
    }
}
