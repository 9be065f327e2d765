/*
 * Loads every image, font and sound this screen uses into static fields, so loadAssets must run
 * once before any other code reads them. loadAssets makes a throwaway instance and runs loadFiles,
 * loadFonts and loadSounds in that order. Images are read straight from files into new Textures
 * and sized in world units by dividing pixel size by 40, with an optional stretch from the 960x540
 * source layout to 1024x550. The AssetManager is kept but only the two-argument getFile uses it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

public class Assets {

    /**
     * With the flag set, a sprite gets 1024/960, about 1.067 times its width, and 550/540, about
     * 1.019 times its height.
     */
    public static float resolutionX =960f,resolutionY =540f;      //source resolution variables
    public static Sprite striker,puff[] = new AtlasSprite[9];    //puff- array of 9 sprites
    public static Sprite blueAtt,greenAtt,bluetarget,greentarget,bg,redTarget; // images
    public static Sprite remianingAttempt,usedAttempts,greenAttBase,blueAttBase,shutter,shutterup;
    public static AtlasSprite final_popup_base,try_again_msg,try_again_msg2,congrats_msg,star1,star2,star3;
    public static AtlasSprite nextpage_btn_default,nextpage_btn_pressed,resume_btn_default,resume_btn_pressed,replay_btn_default,replay_btn_pressed;
    public static AtlasSprite bonus_points_100_popupg,blank,bgTemp,intro_screen_base,intro_play,cowndownGreen,cowndownRed,cowndownBlue;
    public static BitmapFont font,font1,fontLarge,tweenFont,font2,fontLarge1;
    /**
     * Only getFile(String, String) reads this; the other loaders create their own textures.
     */
    public final AssetManager manager;
    public static Music Coin_enterin_correct_pocket,Coin_entering_wrong_pocket,popup_zoom_in,popup_zoom_out,lost,shutter_open,Game_bg,a261,button_tap,whoosh_123;
    public static Music Striker_hitting_the_coin,VO01,VO4,Striker_missing_coin,striker_flick;
    /**
     * Built at the end of loadFiles from the filled puff array; null until then.
     */
    public static Animation puffAnimation;

    // the flag scales the sprite from the source resolution before converting it to world units
    private  TextureAtlas.AtlasSprite getAtlasSpritFromTexture(String dimensionName , boolean flag){
        // Each call creates a separate Texture and wraps the whole image in one region, even when
        // the same name is loaded twice.
        Texture tmp = getFile(dimensionName);
        tmp.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        AtlasSprite sprite = new AtlasSprite(new AtlasRegion(tmp, 0, 0, tmp.getWidth(), tmp.getHeight()));
        // Worked example: a 960x540 pixel image with the flag becomes (1024/960*960)/40 = 25.6 by
        // (550/540*540)/40 = 13.75 units; without it, 24 by 13.5.
        if (flag) {
            sprite.setSize(((1024f/resolutionX)*sprite.getWidth())/40f,((550f/resolutionY)* sprite.getHeight())/40f);
        } else {
            sprite.setSize(sprite.getWidth()/40f, sprite.getHeight()/40f);
        }
        // The origin is centred after sizing so rotation and scaling pivot on the middle of the
        // world-unit size.
        sprite.setOrigin(sprite.getWidth()/2, sprite.getHeight()/2);
        return sprite;
    }
    private  TextureAtlas.AtlasSprite getAtlasSpritFromTextureJPG(String dimensionName , boolean flag){
        Texture tmp = getFileJPG(dimensionName);
        tmp.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        AtlasSprite sprite = new AtlasSprite(new AtlasRegion(tmp, 0, 0, tmp.getWidth(), tmp.getHeight()));
        if (flag) {
            sprite.setSize(((1024f/resolutionX)*sprite.getWidth())/40f,((550f/resolutionY)* sprite.getHeight())/40f);
        } else {
            sprite.setSize(sprite.getWidth()/40f, sprite.getHeight()/40f);
        }
        sprite.setOrigin(sprite.getWidth()/2, sprite.getHeight()/2);
        return sprite;
    }
    /**
     * Atlas variant with the same sizing: the name must exist in the atlas, since createSprite
     * returns null otherwise, and the filter is set on the atlas page shared by its regions.
     */
    private  Sprite getAtlasSpritFromTexture(String dimensionName ,TextureAtlas atlas, boolean flag){

        Sprite sprite = atlas.createSprite(dimensionName);
        sprite.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

            if (flag) {
                sprite.setSize(((1024f/resolutionX)*sprite.getWidth())/40f,((550f/resolutionY)* sprite.getHeight())/40f);
            } else {
                sprite.setSize(sprite.getWidth()/40f, sprite.getHeight()/40f);
            }

        sprite.setOrigin(sprite.getWidth()/2, sprite.getHeight()/2);
        return sprite;
    }



    public Assets(AssetManager manager){
       this.manager = manager;
    }

    /**
     * Textures and fonts are created here, so this needs a live GL context; a second call replaces
     * every static field with new objects.
     */
    public static void loadAssets(AssetManager manager){
        Assets tmp = new Assets(manager);
        tmp.loadFiles();
        tmp.loadFonts();
        tmp.loadSounds();
    }


    private void loadFiles(){

        bluetarget = getAtlasSpritFromTexture("blue-target", true);
        greentarget =getAtlasSpritFromTexture("green-target", true);
        redTarget = getAtlasSpritFromTexture("red-target", true);
        striker = getAtlasSpritFromTexture("striker", true);
        shutter =getAtlasSpritFromTexture("shutter", true);
        // World-unit positions: shutterup starts about 2.2 units above shutter (6.4 - 4.2).
        shutter.setPosition(0, 4.2f);
        shutterup =getAtlasSpritFromTexture("shutterup", true);
        shutterup.setPosition(0, 6.3999996f);
        cowndownBlue=getAtlasSpritFromTexture("cowndownBlue",true);
        cowndownGreen=getAtlasSpritFromTexture("CowndownGreen",true);
        cowndownRed=getAtlasSpritFromTexture("cowndownRed",true);
        intro_screen_base =getAtlasSpritFromTexture("intro_screen_base",true);
        intro_play =getAtlasSpritFromTexture("play_btn_default",true);
        // bg, bgTemp and blank each load game01_img01 into their own Texture and sprite, so the
        // tint set on blank below affects only blank.
        bg=getAtlasSpritFromTextureJPG("game01_img01",true);
        bgTemp = getAtlasSpritFromTextureJPG("game01_img01",true);
        greenAtt=getAtlasSpritFromTexture("game01_img12",true);
        remianingAttempt=getAtlasSpritFromTexture("game01_img13",true);
        blueAtt=getAtlasSpritFromTexture("game01_img14",true);
        greenAttBase=getAtlasSpritFromTexture("game01_img15",true);
        usedAttempts=getAtlasSpritFromTexture("game01_img16",true);
        blueAttBase=getAtlasSpritFromTexture("game01_img17",true);
        bonus_points_100_popupg=getAtlasSpritFromTexture("bonus_points_100_popup",true);
        congrats_msg=getAtlasSpritFromTexture("congrats_msg",true);
        final_popup_base=getAtlasSpritFromTexture("final_popup_base",true);
        nextpage_btn_default=getAtlasSpritFromTexture("nextpage_btn_default",true);
        nextpage_btn_pressed=getAtlasSpritFromTexture("nextpage_btn_pressed",true);
        replay_btn_default=getAtlasSpritFromTexture("replay_btn_default",true);
        resume_btn_default=getAtlasSpritFromTexture("resume_btn_default",true);
        resume_btn_pressed=getAtlasSpritFromTexture("resume_btn_pressed",true);
        star1=getAtlasSpritFromTexture("star",true);
        star2=getAtlasSpritFromTexture("star",true);
        star3=getAtlasSpritFromTexture("star",true);
        try_again_msg=getAtlasSpritFromTexture("try_again_msg",true);
        try_again_msg2=getAtlasSpritFromTexture("try_again_msg2",true);
        blank = getAtlasSpritFromTextureJPG("game01_img01", true);
        // i runs 1 to 9 while writing index i-1, filling all nine slots; these frames skip the
        // stretch, so an 80 pixel wide frame is 2 units wide.
        for (int i = 1; i <= 9; i++) {
            puff[i-1] =getAtlasSpritFromTexture(ViewHelper.concatStringInt("puff_", i), false);
        }
        // Each frame lasts 0.08 s, so one pass through the nine frames takes 0.72 s.
        puffAnimation =  new Animation(0.08f, puff);
        // Black with alpha 0.7 multiplies the image's colour to zero and draws it at 70 percent
        // opacity, making blank a dimming overlay.
        blank.setColor(0, 0, 0, 0.7f);
    }

    private void loadFonts(){
        // One parameter object serves all six fonts, so size must be set before each generateFont
        // call; each generator is disposed right after use while the font it made stays usable.
        FreeTypeFontParameter parameters = new FreeTypeFontParameter();

        parameters.size = 12;   //font size
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/Roboto-Medium.ttf"));
        font = generator.generateFont(parameters);
        font.setColor(Color.BLACK);
        generator.dispose();

        FreeTypeFontGenerator generatorTween = new FreeTypeFontGenerator(Gdx.files.internal("data/Roboto-Medium.ttf"));
        parameters.size = 30;
        tweenFont = generatorTween.generateFont(parameters);
        tweenFont.setColor(Color.BLACK);
        // 0.025 is 1/40, the sprites' pixel-to-unit factor, so this 30 px font draws about 0.75
        // units tall.
        tweenFont.getData().setScale(0.025f);
        generatorTween.dispose();

        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("data/Roboto-Medium.ttf"));
        parameters.size = 20;
        font1 = generator1.generateFont(parameters);
        font1.setColor(Color.WHITE);
        font1.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        generator1.dispose();

        FreeTypeFontGenerator generator2 = new FreeTypeFontGenerator(Gdx.files.internal("data/Roboto-Medium.ttf"));
        parameters.size = 32;
        font2 = generator2.generateFont(parameters);
        font2.setColor(Color.WHITE);
        generator2.dispose();

        FreeTypeFontGenerator generator3 = new FreeTypeFontGenerator(Gdx.files.internal("data/Roboto-Medium.ttf"));
        parameters.size = 160;
        fontLarge = generator3.generateFont(parameters);
        fontLarge.setColor(Color.WHITE);
        generator3.dispose();

        FreeTypeFontGenerator generator4 = new FreeTypeFontGenerator(Gdx.files.internal("data/Roboto-Medium.ttf"));
        parameters.size = 60;
        fontLarge1 = generator4.generateFont(parameters);
        fontLarge1.setColor(Color.WHITE);
        generator4.dispose();}
    private void loadSounds(){
        // Each file name is the fixed prefix in getMusic plus this suffix, e.g. "VO-4" becomes
        // cbse_g08_s02_l11_t01_sc01_VO-4; "whoosh 123" keeps its space.
        lost = getMusic("lost");
        shutter_open = getMusic("shutter_open");
        Striker_missing_coin = getMusic("Striker_missing_coin");
        striker_flick = getMusic("striker_flick");
        Striker_hitting_the_coin = getMusic("Striker_hitting_the_coin");
        VO4 = getMusic("VO-4");
        VO01 = getMusic("VO01");
        Game_bg = getMusic("Game_bg");
        a261 =  getMusic("261");
        popup_zoom_out = getMusic("popup_zoom_out");
        popup_zoom_in  = getMusic("popup_zoom_in");
        Coin_entering_wrong_pocket = getMusic("Coin_entering_wrong_pocket");
        Coin_enterin_correct_pocket = getMusic("Coin_enterin_correct_pocket");
        button_tap = getMusic("button_tap");
        whoosh_123 = getMusic("whoosh 123");
    }
    public  Texture getFile(String fileName) {
        return new Texture(ResourceUtil.getPngFileHandle(fileName));
    }
    public  Texture getFile(String fileName , String tmp) {
        // Looks up tmp + fileName in the AssetManager; libGDX throws unless that exact path was
        // queued and finished loading first.
        return manager.get(tmp + fileName, Texture.class);
    }
    public Texture getFileJPG(String fileNameJPG) {
        return new Texture(ResourceUtil.getImageFileHandle(fileNameJPG));
    }

    public Music getMusic(String fileName) {
        return Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t01_sc01_"+fileName));
    }
}
