/*
 * Builds the textures, colors, fonts and music the quiz screen draws with, all in the constructor,
 * and exposes them as public fields for other classes to read. Every texture from a ResourceUtil
 * PNG handle goes through loadTexture, so each gets linear filtering. A one-pixel white texture
 * and horizontally mirrored regions of the selected and unselected textures are derived from
 * loaded data. Seven fonts are generated from two TrueType files, and each generator is disposed
 * after its last font.
 */
package app.dallerex.screen;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class Assets{
    public final Texture questionTexture;
    public final Texture questionNumberTexture;
    public final Texture scoreTexture;
    public final Texture correctTexture;
    public final Texture nextTexture;
    public final Texture previousTexture;

    public final Texture inCorrectTexture;
    public final Texture optionTexture;
    public final Texture unselectedTexture;
    public final Texture selectedTexture;
    public final Texture backgroundTexture;
    public final Color darkBrownColor;
    public final Color brownColor;
    public final Color accentColor;
    public final Texture submitTexture;
    public final Music backgroundMusic;
    public final Texture panelTexture;
    public final Texture bannerTexture;
    public final Texture whitePixelTexture;
    public final TextureRegion flippedSelectedRegion;
    public final TextureRegion flippedUnselectedRegion;


    /**
     * Unlike the other fields, the fonts are not final and can be replaced after construction.
     */
    public BitmapFont bold24Font;
    public BitmapFont bold16Font;
    public BitmapFont bold36Font;
    public BitmapFont bold22Font;
    public BitmapFont regular22Font;
    public BitmapFont regular24Font;
    public BitmapFont specialFont;
    /**
     * <p>Loads the texture with the given [name] and sets its filter to {@link Texture.TextureFilter#Linear}</p>
     * */

    public final Texture loadTexture(String name) {
        
        // Linear filtering for both minification and magnification smooths the image when it is
        // drawn at a size other than its pixel size.
        Texture retTex = new Texture(ResourceUtil.getPngFileHandle(name));
        retTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return retTex;
    }

    public Assets (){
      
        accentColor = Color.valueOf("#8e24aa");
		questionTexture = loadTexture("l13_t2_05_b_2.9");
        questionNumberTexture = loadTexture("t1_5_10");
        scoreTexture  = loadTexture("t1_5_8");
        loadTexture( "t1_5_3").dispose();

		submitTexture = loadTexture("t1_5_2");
        nextTexture = loadTexture("t1_5_9");
        previousTexture = loadTexture("t1_5_4");
        correctTexture = loadTexture("t1_5_7");
        inCorrectTexture = loadTexture("t1_5_11");
        optionTexture = loadTexture("t1_5_5");
        selectedTexture = loadTexture("t1_5_12");
        unselectedTexture = loadTexture( "t1_5_6");
        darkBrownColor = Color.valueOf("#412200");
        brownColor = Color.valueOf("#5a3306");
        backgroundTexture = loadTexture("t1_5_1");
        // The music is stopped by ScreenDestroyHandler when the screen is destroyed.
        backgroundMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle ("cbse_g07_s02_l11_12"));
        panelTexture = loadTexture("t1_5_19");
        bannerTexture = loadTexture("t1_5_20");
       
        Pixmap pix;
        // RGBA8888 is tried first; if creating it throws GdxRuntimeException, the pixel falls back
        // to RGB565, which can still hold plain white.
        try {
            pix = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        } catch (GdxRuntimeException ex) {
            pix = new Pixmap(1, 1, Pixmap.Format.RGB565);
        }
        pix.setColor(Color.WHITE);
        pix.fillRectangle(0, 0, 1, 1);
        whitePixelTexture = new Texture(pix);
        // The Texture constructor has already uploaded the pixels, so the pixmap can be freed
        // here.
        pix.dispose();


        // Both regions share the loaded textures, so mirroring needs no extra texture. flip(true,
        // false) flips only along x.
        flippedSelectedRegion = new TextureRegion(selectedTexture);
        flippedSelectedRegion.flip(true, false);
        flippedUnselectedRegion = new TextureRegion(unselectedTexture);
        flippedUnselectedRegion.flip(true, false);

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));

        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 16;
		bold16Font = generator.generateFont(parameter);
		// The texture that ViewHelper.fontRegionTexture returns for the font gets the same linear
		// filtering that loadTexture gives images.
		ViewHelper.fontRegionTexture(bold16Font, "bold16.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter1.size = 24;
		bold24Font = generator.generateFont(parameter1);
		ViewHelper.fontRegionTexture(bold24Font, "bold24.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator.FreeTypeFontParameter parameter2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter2.size = 36;
		bold36Font = generator.generateFont(parameter2);
		ViewHelper.fontRegionTexture(bold36Font, "bold36.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // generateFont reads the parameter when it is called, so changing the size after the
        // 36-point font affects only the 22-point font generated next.
        parameter2.size = 22;
		bold22Font = generator.generateFont(parameter2);
		ViewHelper.fontRegionTexture(bold22Font, "bold22.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Fonts generated earlier stay usable after the generator is disposed; only new fonts can
		// no longer be made from it.
		generator.dispose();


        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

        FreeTypeFontGenerator.FreeTypeFontParameter parameter3 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter3.size = 22;
		regular22Font = generator1.generateFont(parameter3);
		ViewHelper.fontRegionTexture(regular22Font, "regular22.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        FreeTypeFontGenerator.FreeTypeFontParameter parameter5 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter5.size = 24;
		regular24Font = generator1.generateFont(parameter5);
		ViewHelper.fontRegionTexture(regular24Font, "regular24.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // parameter3 still carries size 22 from regular22Font. Here it becomes 30 points, in the
        // same dark brown as darkBrownColor, with a one-pixel white border.
        parameter3.color = Color.valueOf ( "#412200" );
        parameter3.borderColor = Color.WHITE;
        parameter3.size = 30;
        parameter3.borderWidth = 1;
		specialFont = generator1.generateFont(parameter3);
		ViewHelper.fontRegionTexture(specialFont, "special.region").setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		generator1.dispose();



    }
}
