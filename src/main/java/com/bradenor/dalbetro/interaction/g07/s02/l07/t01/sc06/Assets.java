/*
 * Loads and holds the textures, sound tracks, color and fonts that one interactive scene draws and
 * plays, and exposes each through a getter. The constructor loads everything eagerly, so an
 * instance can only be built once libGDX has a live graphics and audio context. PNG textures go
 * through getTexture for Linear filtering. A 1x1 white pixel texture is built in memory, and two
 * Roboto fonts are rasterised from one FreeType generator. Nothing here disposes the loaded
 * resources, so whoever owns the instance must release them.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t01.sc06;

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

public final class Assets {
    public BitmapFont bitmapFont;
    /**
     * Field initializers run before the constructor body, so the border loads first and, unlike
     * textures from getTexture, keeps the default filter.
     */
    public final Texture border = new Texture(ResourceUtil.getPngFileHandle("l13_t2_05_b_2.9"));
    public final Texture bottomGraph;
    public final Texture topHouse;
    public final Texture drag;
    public final Texture shadow;
    public final Texture cloud;
    public final Texture moon;
    public final Texture sun;
    public final Texture stars;
    /**
     * Parsed once from hex: "#ad1457" gives red, green and blue of about 0.68, 0.08 and 0.34, with
     * alpha 1.
     */
    public final Color topHeaderBG = Color.valueOf("#ad1457");
    public final Music intoMusic;
    public final Music secondMusic;
    public final Texture pixel;

    public Assets() {
        // This default font is disposed further down and replaced by the generated 18px font.
        bitmapFont = new BitmapFont();
        bottomGraph = getTexture("t1_6a_a");
        topHouse = getTexture("t1_6a_e");
        drag = getTexture("t1_6a_c");

        shadow = getTexture("t1_6a_k");
        cloud = getTexture("t1_6a_f");
        moon = getTexture("t1_6a_i");
        sun = getTexture("t1_6a_h");
        stars = getTexture("t1_6a_g");
        intoMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l07_1_6a1"));
        secondMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l07_1_6a2"));
        // 1x1 white texture; falls back to RGB565 where RGBA8888 is not supported
        Pixmap pixmap;
        try {
            pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        } catch (GdxRuntimeException e) {
            pixmap = new Pixmap(1, 1, Pixmap.Format.RGB565);
        }

        pixmap.setColor(Color.WHITE);

        pixmap.fillRectangle(0, 0, 1, 1);

        // The Texture constructor uploads the pixmap data, which is why the pixmap can be disposed
        // right after.
        pixel = new Texture(pixmap);
        pixmap.dispose();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 18;
        bitmapFont.dispose();
        bitmapFont = generator.generateFont(parameter);
        // The texture that ViewHelper.fontRegionTexture returns for the font gets Linear
        // filtering, matching the scene textures.
        GLTexture bitmapFontTexture = ViewHelper.fontRegionTexture(bitmapFont, "bitmapFont.region");
        bitmapFontTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The same parameter object is reused and only its size changes, giving 18px for
        // bitmapFont and 14px for font.
        parameter.size = 14;
        font = generator.generateFont(parameter);
        // Disposed only after both generateFont calls, since each needs the open generator.
        generator.dispose();
        GLTexture fontTexture = ViewHelper.fontRegionTexture(font, "font.region");
        fontTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * Loads a PNG by base name through ResourceUtil and sets Linear filtering for smooth scaling.
     */
    private Texture getTexture(String name) {
        Texture tex = new Texture(ResourceUtil.getPngFileHandle(name));
        tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return tex;
    }

    private FileHandle getFile(String filename) {
        return ResourceUtil.getPngFileHandle(filename);
    }

    public BitmapFont font;

    public final BitmapFont getBitmapFont() {
        return bitmapFont;
    }

    public final Texture getBorder() {
        return border;
    }

    public final Texture getBottomGraph() {
        return bottomGraph;
    }

    public final Texture getCloud() {
        return cloud;
    }

    public final Texture getDrag() {
        return drag;
    }

    public final BitmapFont getFont() {
        return font;
    }

    public final Music getIntoMusic() {
        return intoMusic;
    }

    public final Texture getMoon() {
        return moon;
    }


    public final Texture getPixel() {
        return pixel;
    }

    public final Music getSecondMusic() {
        return secondMusic;
    }

    public final Texture getShadow() {
        return shadow;
    }

    public final Texture getStars() {
        return stars;
    }

    public final Texture getSun() {
        return sun;
    }

    public final Color getTopHeaderBG() {
        return topHeaderBG;
    }

    public final Texture getTopHouse() {
        return topHouse;
    }

    /**
     * Stores the given font as is; the font held before is not disposed here, so the caller keeps
     * that responsibility.
     */
    public final void setBitmapFont(BitmapFont bitmapFont) {
        this.bitmapFont = bitmapFont;
    }

    public final void setFont(BitmapFont font) {
        this.font = font;
    }
}
