/*
 * Builds every image, the music track, an accent colour, a 1x1 white texture and a size-18 font
 * for the circuit screen in one constructor pass. Named images go through loadTexture, which opens
 * the PNG through ResourceUtil and sets linear filtering. The names in textureNames are loaded in
 * list order into textures. The default BitmapFont is discarded and replaced by one generated from
 * a bundled TrueType file.
 */
package app.circuit;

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

import java.util.ArrayList;
import java.util.List;

public final class Assets {
    /**
     * Loaded by the field initializer before the constructor body runs, and not through
     * loadTexture, so this texture keeps the default filter.
     */
    public final Texture background = new Texture(ResourceUtil.getPngFileHandle("l13_t2_05_b_2.9"));
    public final Color accentColor;
    public BitmapFont font;
    public final Texture altBatteryTexture;
    public final Texture altBatteryCheckedTexture;
    public final Texture batteryTexture;
    public final Texture switchCheckedTexture;
    public final Texture switchTexture;
    public final Texture switchHolderTexture;
    public final Texture batteryCheckedTexture;
    public final Texture bulbTexture;
    public final Texture bulbLitTexture;
    public final Texture bulbHolderTexture;
    public final Music music;
    /**
     * Order matters: entry i of textures is loaded from name i of this list.
     */
    public final List<String> textureNames;
    public List<Texture> textures;
    public final Texture whitePixel;

    public Assets() {
        accentColor = Color.valueOf("#ad1457");
        // Placeholder only; it is disposed further down when the generated font replaces it.
        font = new BitmapFont();
        altBatteryTexture = loadTexture("t1_04_a_01");
        altBatteryCheckedTexture = loadTexture("t1_04_a_02");
        batteryTexture = loadTexture("t1_04_a_03");
        switchCheckedTexture = loadTexture("t1_04_a_24");
        switchTexture = loadTexture("t1_04_a_23");
        switchHolderTexture = loadTexture("t1_04_a_25");
        batteryCheckedTexture = loadTexture("t1_04_a_06");
        bulbTexture = loadTexture("t1_04_a_17");
        bulbLitTexture = loadTexture("t1_04_a_27");
        bulbHolderTexture = loadTexture("t1_04_a_28");
        music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l14_t1_04_a"));
        textureNames = kotlin.collections.CollectionsKt.listOf(new String[]{
                "t1_04_a_07", "t1_04_a_09",
                "t1_04_a_11", "t1_04_a_13", "t1_04_a_15"
        });
        textures = new ArrayList<>();

        // 1x1 white texture; falls back to RGB565 if RGBA8888 cannot be created
        Pixmap pixmap;
        try {
            pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        } catch (GdxRuntimeException ignored) {
            pixmap = new Pixmap(1, 1, Pixmap.Format.RGB565);
        }
        pixmap.setColor(Color.WHITE);
        pixmap.fillRectangle(0, 0, 1, 1);
        whitePixel = new Texture(pixmap);
        // The Texture constructor has already uploaded the pixel, so the pixmap is no longer
        // needed.
        pixmap.dispose();
        FileHandle fileHandle = Gdx.files.internal("font/ROBOTO-REGULAR.TTF");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fileHandle);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 18;
        // The first font is released before the field is overwritten; without this its resources
        // would stay allocated with nothing referring to them.
        font.dispose();
        font = generator.generateFont(parameter);
        generator.dispose();
        // Linear filtering on the generated font's page texture smooths text drawn at scaled
        // sizes.
        GLTexture fontTexture = ViewHelper.fontRegionTexture(font, "bitmapFont.region");
        fontTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        textures.clear();
        // Every texture is loaded before any is added, so if a load throws, textures is left empty
        // rather than half filled.
        List<Texture> loaded = new ArrayList<>(textureNames.size());
        for (String name : textureNames) {
            loaded.add(loadTexture(name));
        }
        for (Texture texture : loaded) {
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            textures.add(texture);
        }
    }

    /**
     * Each call creates a new texture, so loading the same name twice yields two separate
     * textures.
     */
    public final Texture loadTexture(String name) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(name));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }
}
