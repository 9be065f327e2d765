/*
 * Loads and holds the textures, music, colors and 18-pixel font that the screen draws with. Field
 * initializers run before the constructor body, so the named textures load first through
 * loadTexture. The constructor then builds a 1x1 white texture, replaces the default font with a
 * generated one, and loads each name in texturePaths into extraTextures in list order. Every
 * texture loaded through loadTexture uses linear filtering.
 */
package app.circuit.game.screen;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import kotlin.collections.CollectionsKt;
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

import java.util.ArrayList;
import java.util.List;

public final class MagnetAssets {
    /**
     * Filled in the same order as texturePaths, so index 0 holds the texture for the first name.
     */
    public List<Texture> extraTextures;
    /**
     * The music is created as soon as the object is built. ScreenDestroyHandler stops it when the
     * screen is destroyed.
     */
    public final Music music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l14_t3_02_a"));
    public final Texture panelTexture = loadTexture("t3_02_b_05");
    public final Texture magnetTexture = loadTexture("t3_02_b_01");
    public final Texture compassTexture = loadTexture("t3_02_b_02");
    public final Texture switchOnTexture = loadTexture("t1_04_a_24");
    public final Texture cardTexture = loadTexture("t1_04_a_23");
    public final Texture switchBaseTexture = loadTexture("t1_04_a_25");
    public final Texture springTexture = loadTexture("t3_02_a_02");
    public final Texture smallBatteryTexture = loadTexture("t3_02_a_01");
    public final Texture plateTexture = loadTexture("t3_02_b_12");
    public final Texture labelTexture = loadTexture("t3_02_b_11");
    public final Color accentColor;
    public final Color textColor;
    public final Texture backgroundTexture;
    public final Texture whitePixel;
    public BitmapFont font;
    public final List<String> texturePaths;

    public MagnetAssets() {
        Pixmap pixmap;
        Color accentColor = Color.valueOf("#ad1457");
        Intrinsics.checkExpressionValueIsNotNull(accentColor, "Color.valueOf(\"#ad1457\")");
        this.accentColor = accentColor;
        // This order fixes the order of extraTextures. It must be assigned before the loading loop
        // at the end of the constructor reads it.
        this.texturePaths = CollectionsKt.listOf(new String[]{"t3_02_b_06", "t3_02_b_07", "t3_02_b_08", "t3_02_b_09", "t3_02_b_10"});
        Color textColor = Color.valueOf("#263238");
        Intrinsics.checkExpressionValueIsNotNull(textColor, "Color.valueOf(\"#263238\")");
        this.textColor = textColor;
        this.backgroundTexture = new Texture(ResourceUtil.getPngFileHandle("l13_t2_05_b_2.9"));
        this.extraTextures = new ArrayList<>();
        // Tries a 32-bit RGBA pixmap first. If creation throws GdxRuntimeException, it falls back
        // to RGB565, where white is still full white.
        try {
            pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        } catch (GdxRuntimeException unused) {
            pixmap = new Pixmap(1, 1, Pixmap.Format.RGB565);
        }
        pixmap.setColor(Color.WHITE);
        pixmap.fillRectangle(0, 0, 1, 1);
        // The texture is created from the pixmap before the pixmap is disposed. Creating a Texture
        // from a Pixmap uploads its pixels, so the pixmap is no longer needed afterwards.
        this.whitePixel = new Texture(pixmap);
        pixmap.dispose();
        // A default font fills the field until the generated font exists. It is disposed once the
        // generated font replaces it.
        this.font = new BitmapFont();
        FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        FreeTypeFontGenerator.FreeTypeFontParameter freeTypeFontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        freeTypeFontParameter.size = 18;
        BitmapFont generatedFont = freeTypeFontGenerator.generateFont(freeTypeFontParameter);
        Intrinsics.checkExpressionValueIsNotNull(generatedFont, "generator.generateFont(parameter)");
        // The generator is disposed once generateFont has returned. The returned BitmapFont goes
        // on to be used on its own.
        freeTypeFontGenerator.dispose();
        this.font.dispose();
        this.font = generatedFont;
        // The texture behind the generated font gets linear filtering, so text drawn at a scale
        // other than 1 is smoothed.
        GLTexture fontRegionTexture = ViewHelper.fontRegionTexture(this.font, "bitmapFont.region");
        Texture.TextureFilter textureFilter = Texture.TextureFilter.Linear;
        fontRegionTexture.setFilter(textureFilter, textureFilter);
        for (String str : this.texturePaths) {
            List<Texture> list = this.extraTextures;
            Texture loadTexture = loadTexture(str);
            Texture.TextureFilter textureFilter2 = Texture.TextureFilter.Linear;
            loadTexture.setFilter(textureFilter2, textureFilter2);
            list.add(loadTexture);
        }
    }

    /**
     * Resolves the name through ResourceUtil.getPngFileHandle and creates the texture. It then
     * sets linear filtering for both minification and magnification. Field initializers also call
     * it, before the constructor body runs.
     */
    public final Texture loadTexture(String str) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(str));
        Texture.TextureFilter textureFilter = Texture.TextureFilter.Linear;
        texture.setFilter(textureFilter, textureFilter);
        return texture;
    }
}
