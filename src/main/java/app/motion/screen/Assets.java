/*
 * Builds, in its constructor, all the textures, fonts, sounds and music the card game uses, and
 * exposes them as public fields. Picture names and captions are parallel nine-entry lists, and
 * pictureTextures is filled in the same order, so one index picks both a card's picture and its
 * caption. tileColors holds one colour per column. All loading goes through Gdx, so an instance
 * can only be built once the libGDX application is running.
 */
package app.motion.screen;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import kotlin.collections.CollectionsKt;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

public final class Assets {
    public final Texture backgroundTexture;
    public final Texture panelTexture;
    public final Texture buttonTexture;
    /**
     * Names of the nine card pictures; their order sets the order of pictureTextures and must stay
     * aligned with captions, since PuzzleCard reads both with the same index.
     */
    public final ArrayList<String> imageNames;
    public final ArrayList<String> captions;
    /**
     * One colour per drop column, indexed 0, 1 and 2; DropResultTask tints a correctly placed
     * card's border with the colour of its column.
     */
    public final ArrayList<Color> tileColors;
    /**
     * Starts empty and is filled at the end of the constructor with one texture per entry of
     * imageNames, in the same order.
     */
    public final List<Texture> pictureTextures;
    public final Color accentColor;
    public final Color borderColor;
    public final Sound welldoneSound;
    public final Sound successSound;
    public final Sound flybackSound;
    public final Music music;
    /**
     * Plain white 1x1 texture that PuzzleCard stretches and tints for its border and picture
     * backing.
     */
    public final Texture whiteTexture;
    /**
     * Unlike most other fields these three are not final; labelStyle is built on this size-18
     * font.
     */
    public BitmapFont smallFont;
    public BitmapFont largeFont;
    public Label.LabelStyle labelStyle;

    public Assets() {
        FileHandle handle = ResourceUtil.getPngFileHandle("l13_t2_05_b_2.9");
        this.backgroundTexture = new Texture(handle);
        handle = ResourceUtil.getPngFileHandle("l13_t1_01_10");
        Texture texture = new Texture(handle);
        Texture.TextureFilter filter = Texture.TextureFilter.Linear;
        // Linear filtering smooths the texture when it is drawn at a size other than its own pixel
        // size.
        texture.setFilter(filter, filter);
        this.panelTexture = texture;
        handle = ResourceUtil.getPngFileHandle("l13_t1_01_11");
        texture = new Texture(handle);
        filter = Texture.TextureFilter.Linear;
        texture.setFilter(filter, filter);
        this.buttonTexture = texture;
        this.imageNames = CollectionsKt.arrayListOf(new String[]{"l13_t1_01_8", "l13_t1_01_2", "l13_t1_01_9", "l13_t1_01_4", "l13_t1_01_1", "l13_t1_01_7", "l13_t1_01_3", "l13_t1_01_5", "l13_t1_01_6"});
        this.captions = CollectionsKt.arrayListOf(new String[]{"A ball hit by a hockey stick", "A parade", "A car on a straight road", "A pin wheel", "A spinning top", "A merry-go-round", "A rocking chair", "A swing", "A pendulum"});
        this.tileColors = CollectionsKt.arrayListOf(new Color[]{Color.valueOf("#f06292"), Color.valueOf("#536dfe"), Color.valueOf("#ff9000")});
        this.pictureTextures = new ArrayList<>();
        Color color = Color.valueOf("#00695c");
        this.accentColor = color;
        color = Color.valueOf("#074a7c");
        this.borderColor = color;
        Sound sound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_welldone"));
        this.welldoneSound = sound;
        sound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_success"));
        this.successSound = sound;
        sound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_flyback"));
        this.flybackSound = sound;
        Music backgroundMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_sc_t1_01"));
        this.music = backgroundMusic;
        // 1x1 white pixel, falling back to RGB565 where RGBA8888 is not available
        Pixmap pixmap;
        try {
            Pixmap.Format format = Pixmap.Format.RGBA8888;
            pixmap = new Pixmap(1, 1, format);
        } catch (GdxRuntimeException e) {
            Pixmap.Format format = Pixmap.Format.RGB565;
            pixmap = new Pixmap(1, 1, format);
        }

        // A white pixel takes on any solid colour once an Image tints it.
        pixmap.setColor(Color.WHITE);
        pixmap.fillRectangle(0, 0, 1, 1);
        this.whiteTexture = new Texture(pixmap);
        // The pixmap is freed once the texture has been built from it.
        pixmap.dispose();
        FileHandle fontFile = Gdx.files.internal("font/ROBOTO-REGULAR.TTF");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // The same parameter object is reused and only its size changes, 18 here and 50 for
        // largeFont below.
        parameter.size = 18;
        BitmapFont font = generator.generateFont(parameter);
        this.smallFont = font;
        // Sets linear filtering on the texture the helper returns for this font, so scaled glyphs
        // stay smooth.
        GLTexture fontTexture = ViewHelper.fontRegionTexture(this.smallFont, "bitmapFont.region");
        filter = Texture.TextureFilter.Linear;
        fontTexture.setFilter(filter, filter);
        parameter.size = 50;
        font = generator.generateFont(parameter);
        this.largeFont = font;
        fontTexture = ViewHelper.fontRegionTexture(this.largeFont, "biggerFont.region");
        filter = Texture.TextureFilter.Linear;
        fontTexture.setFilter(filter, filter);
        // Both fonts are generated before the generator is released.
        generator.dispose();

        // Loads the pictures in imageNames order, so pictureTextures.get(i) pairs with
        // captions.get(i).
        for (String name : this.imageNames) {
            handle = ResourceUtil.getPngFileHandle(name);
            Texture picture = new Texture(handle);
            Texture.TextureFilter pictureFilter = Texture.TextureFilter.Linear;
            picture.setFilter(pictureFilter, pictureFilter);
            this.pictureTextures.add(picture);
        }

        BitmapFont labelFont = this.smallFont;
        Color labelColor = Color.WHITE;
        // Labels using this style draw white text in the size-18 font.
        this.labelStyle = new Label.LabelStyle(labelFont, labelColor);
    }
}
