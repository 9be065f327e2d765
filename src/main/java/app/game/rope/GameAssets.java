/*
 * Loads every texture, the music track and two fonts the rope game draws with, all at construction
 * and from fixed resource names. Textures made through loadTexture get linear filtering, while
 * texture1, texture2 and texture9 keep the default filter. A 1x1 white texture is built in memory
 * rather than loaded. Both fonts come from one FreeType generator, which is then disposed.
 */
package app.game.rope;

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

public final class GameAssets {

    public final Texture texture1;
    public final Texture texture2;
    public final Texture texture5;
    public final Texture texture6;
    public final Texture texture7;
    public final Texture texture9;
    public final Texture texture25;
    public final Texture texture26;
    public final Texture texture13;

    public final Music music;
    public final Texture  whitePixel;

    /**
     * Unlike fontBig this field is not final, but it is set only in the constructor here.
     */
    public BitmapFont fontSmall;
    public final BitmapFont fontBig;

    public final Color tealColor = Color.valueOf("#00695c");

    public GameAssets() {
        this.texture1 = new Texture(getFile("t2_02_a_1"));
        this.texture2 = new Texture(getFile("t2_02_a_2"));
        this.texture5 = loadTexture("t2_02_a_5");
        this.texture7 = loadTexture("t2_02_a_7");
        this.texture9 = new Texture(getFile("l13_t2_05_b_2.9"));
        this.texture6 = loadTexture("t2_02_a_6");

        this.texture25 = loadTexture("t2_02_a_25");
        this.texture26 = loadTexture("t2_02_a_26");
        this.texture13 = loadTexture("t1_03_a_13");

        this.music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_sc_t2_02_a"));

        Pixmap  pixmap;
        try {
            // If the device rejects the RGBA8888 format, the pixmap falls back to RGB565, which
            // still holds opaque white.
            pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        } catch (GdxRuntimeException e) {
            pixmap = new Pixmap(1, 1, Pixmap.Format.RGB565);
        }
        pixmap.setColor(Color.WHITE);
        pixmap.fillRectangle(0, 0, 1, 1);
        this.whitePixel = new Texture(pixmap);
        // The Texture has already uploaded the pixels, so the pixmap can be freed here.
        pixmap.dispose();

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        final FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // The same parameter object is reused; each generateFont call uses the size set just
        // before it, 18 here and 40 below.
        parameter.size = 18;

        this.fontSmall = generator.generateFont(parameter);
        // The texture behind the font is smoothed with linear filtering when scaled.
        ViewHelper.fontRegionTexture(fontSmall, "bitmapFont.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        parameter.size = 40;
        this.fontBig = generator.generateFont(parameter);
        ViewHelper.fontRegionTexture(fontBig, "bitmapFontBig.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The generator is freed only after both fonts are generated.
        generator.dispose();
    }

    /**
     * Builds a texture from the named PNG and sets linear min and mag filtering on it.
     */
    public final Texture loadTexture(final String string) {
        Texture result = new Texture(getFile(string));
        result.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return result;
    }

    /**
     * Names go to ResourceUtil.getPngFileHandle unchanged.
     */
    public final FileHandle getFile(final String string) {
        return ResourceUtil.getPngFileHandle(string);
    }

}
