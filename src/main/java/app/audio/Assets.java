/*
 * Loads the images, fonts, colors and music tracks one screen uses, all at construction. Field
 * initializers run before the constructor body, so the eight image textures load first. The
 * constructor then sets the colors and track names, builds a white texture, makes three fonts from
 * one generator and opens one Music per name. Other classes reach the tracks by index in musics;
 * for example, index 4 is the fifth name.
 */
package app.audio;

import app.core.ResourceUtil;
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

public final class Assets {
    /**
     * Unlike the fields below it, this texture is not made through loadTexture, so no linear
     * filter is set and it keeps the default filtering.
     */
    public final Texture introTexture = new Texture(ResourceUtil.getTextureFile("l13_t2_05_b_2.9"));
    public final Texture tabTexture = loadTexture("t1_03_b_3");
    public final Texture checksTexture = loadTexture("t1_03_b_4");
    public final Texture topTexture = loadTexture("t1_03_b_1");
    public final Texture middleTexture = loadTexture("t1_03_b_2");
    public final Texture topMarkerTexture = loadTexture("t1_03_b_6");
    public final Texture bottomMarkerTexture = loadTexture("t1_03_b_5");
    public final Texture tapTexture = loadTexture("tap");
    public final Color colorTeal;
    public final Color colorSlate;
    public final Color colorDark;
    public final Color colorGray;
    public final List<String> musicNames;
    public final List<Music> musics;
    public final Texture whiteTexture;
    public BitmapFont defaultFont;
    public final BitmapFont bigFont;
    public final BitmapFont runtimeFont;

    public Assets() {
        Color a = Color.valueOf("#00695c");
        Intrinsics.checkExpressionValueIsNotNull(a, "Color.valueOf(\"#00695c\")");
        this.colorTeal = a;
        Color b = Color.valueOf("#223037");
        Intrinsics.checkExpressionValueIsNotNull(b, "Color.valueOf(\"#223037\")");
        this.colorSlate = b;
        Color c = Color.valueOf("#312b2b");
        Intrinsics.checkExpressionValueIsNotNull(c, "Color.valueOf(\"#312b2b\")");
        this.colorDark = c;
        Color d = Color.valueOf("#36474f");
        Intrinsics.checkExpressionValueIsNotNull(d, "Color.valueOf(\"#36474f\")");
        this.colorGray = d;
        // Each key here is opened as a track in the loop below, in the same order.
        List<String> keys = CollectionsKt.listOf("cbse_g07_s02_l13_sc_t1_03_b_1", "cbse_g07_s02_l13_sc_t1_03_b_2", "cbse_g07_s02_l13_sc_t1_03_b_3", "cbse_g07_s02_l13_sc_t1_03_b_4", "cbse_g07_s02_l13_sc_t1_03_b_5");
        this.musicNames = keys;
        // Starts empty and is filled only by the loop further down, one entry per key, so
        // musics.get(k) always plays musicNames.get(k).
        this.musics = new ArrayList();
        // 1x1 white texture; falls back to RGB565 where RGBA8888 is not supported
        Pixmap pixmap;
        try {
            pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        } catch (GdxRuntimeException e) {
            pixmap = new Pixmap(1, 1, Pixmap.Format.RGB565);
        }
        pixmap.setColor(Color.WHITE);
        pixmap.fillRectangle(0, 0, 1, 1);
        Texture texture = new Texture(pixmap);
        // The Texture was built from the pixmap's pixels on the line before, so the pixmap can be
        // disposed here.
        pixmap.dispose();
        this.whiteTexture = texture;
        // All three fonts come from this one generator, and the same parameter object is reused,
        // with its size changed before each generateFont call.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        FreeTypeFontGenerator.FreeTypeFontParameter freeTypeFontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        freeTypeFontParameter.size = 18;
        BitmapFont defaultFont = generator.generateFont(freeTypeFontParameter);
        Intrinsics.checkExpressionValueIsNotNull(defaultFont, "generator.generateFont(parameter)");
        this.defaultFont = defaultFont;
        // Setting linear filtering on each font's page texture smooths glyphs when text is scaled.
        GLTexture region = this.defaultFont.getRegion().getTexture();
        Texture.TextureFilter linear = Texture.TextureFilter.Linear;
        region.setFilter(linear, linear);
        freeTypeFontParameter.size = 24;
        BitmapFont bigFont = generator.generateFont(freeTypeFontParameter);
        Intrinsics.checkExpressionValueIsNotNull(bigFont, "generator.generateFont(parameter)");
        this.bigFont = bigFont;
        GLTexture region2 = this.bigFont.getRegion().getTexture();
        Texture.TextureFilter linear2 = Texture.TextureFilter.Linear;
        region2.setFilter(linear2, linear2);
        int i = 0;
        int size = keys.size();
        while (i < size) {
            // Each name key is turned into a file handle and opened as streamed Music; a failure
            // to open a track throws, so the constructor does not finish.
            Music music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(keys.get(i)));
            Intrinsics.checkExpressionValueIsNotNull(music, "Gdx.audio.newMusic(Resou…tGDXAudio(musicName[it]))");
            this.musics.add(music);
            i = i + 1;
        }
        // The size is still 24 from bigFont, so it is set back to 18; runtimeFont is a separate
        // font object with the same size as defaultFont.
        freeTypeFontParameter.size = 18;
        BitmapFont runtimeFont = generator.generateFont(freeTypeFontParameter);
        Intrinsics.checkExpressionValueIsNotNull(runtimeFont, "generator.generateFont(parameter)");
        this.runtimeFont = runtimeFont;
        GLTexture region3 = this.runtimeFont.getRegion().getTexture();
        Texture.TextureFilter linear3 = Texture.TextureFilter.Linear;
        region3.setFilter(linear3, linear3);
        // The generator is disposed only after all three fonts exist, since each is made from it.
        generator.dispose();
    }

    /**
     * Loads a named image through ResourceUtil and sets linear filtering for both shrinking and
     * enlarging; the field initializers above call it.
     */
    public final Texture loadTexture(String imageName) {
        Texture texture = new Texture(ResourceUtil.getTextureFile(imageName));
        Texture.TextureFilter linear = Texture.TextureFilter.Linear;
        texture.setFilter(linear, linear);
        return texture;
    }
}
