/*
 * Holds the scene's libGDX textures, sounds, music and font in static fields that other classes
 * read directly, for example when the screen is torn down. loadAssest creates the cloud arrays,
 * then loads audio and textures, in that order. loadFont is a separate call. disposeLibgdxAssest
 * releases everything, including the font, so it expects both loaders to have run first. Textures
 * come through the local getFile helpers or through CommonStaticValues, with linear filtering on
 * all but the JPG sky.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16;

import app.core.ResourceUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.utils.Array;

public class Assest {
	/**
	 * Count of cloud sprites that loadTexture builds, with file names ending cloud1 to cloud4.
	 */
	public final static int numberOfClouds = 4;
	public static Texture skyTexture;
	public static Texture planeTexture;
	public static Texture openParachuterImage;
	public static Texture cameraViewFinder;
	public static Texture parachuterImage;
	public static Texture bulletImage;
	public static Texture pjojectilelImage;
	public static Texture pjojectilelBackground;
	public static Texture pjojectileLauncherImage;
	public static Array<Sprite> clouds;
	public static Array<Sprite> cloudImages;
	public static Texture honeyContainerImage;
	public static Texture waterContainerImage;
	public static Texture ballImage;
	public static Texture waterLabel;
	public static Texture honeyLabel;
	public static Music instructions ; 
	public static Sound cameraClickSound;
	public static Music fallMusic;
	public static BitmapFont font;
	public static Music instructionsfalling;
	public static Sound splashSound;
	public static Music pjojectilelInstructions ;
	public static Sound pjojectilelLaunchSound;
	public static Sound pjojectilelfired;
	
	/**
	 * Every field it touches must be loaded, because a null field throws NullPointerException
	 * here. Only cameraViewFinder and the two cloud arrays are set to null. The other fields keep
	 * references to disposed objects, so loadAssest and loadFont must run again before those
	 * assets are used.
	 */
	public static void disposeLibgdxAssest(){
		skyTexture.dispose();
		planeTexture.dispose();
		parachuterImage.dispose();
		openParachuterImage.dispose();
		cameraViewFinder.dispose();
		cameraViewFinder = null;
		// Each cloud sprite wraps its own texture made in loadTexture, so freeing it through
		// getTexture releases each texture once.
		for (int i = 0; i < cloudImages.size; i++) {
			cloudImages.get(i).getTexture().dispose();
		}
		clouds = null;
		cloudImages = null;
		instructions.dispose();
		fallMusic.dispose();
		cameraClickSound.dispose();
		waterContainerImage.dispose();
		honeyContainerImage.dispose();
		waterLabel.dispose();
		honeyLabel.dispose();
		ballImage.dispose();
		pjojectilelImage.dispose();
		pjojectilelBackground.dispose();
		bulletImage.dispose();
		pjojectileLauncherImage.dispose();
		instructionsfalling.dispose();
		splashSound.dispose();
		pjojectilelInstructions.dispose();
		pjojectilelLaunchSound.dispose();
		pjojectilelfired.dispose();
		font.dispose();
	}
	
	/**
	 * Keeps libGDX's default texture filtering, unlike getFilePNG and
	 * CommonStaticValues.getTextureJPG.
	 */
	public static Texture getFileJPG(String str) {
		return new Texture(ResourceUtil.getImageFileHandle(str));
	}

	/**
	 * Linear min and mag filtering smooths the image when the sprite is drawn scaled.
	 */
	public static Texture getFilePNG(String str) {
		Texture t = new Texture(ResourceUtil.getPngFileHandle(str));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return t;
	}

	public static Music getMusic(String str) {
		return Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(str));
	}

	public static Sound getSound(String str) {
		return Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(str));
	}
	
	/**
	 * The arrays must exist before loadTexture adds sprites to cloudImages; calling loadTexture on
	 * its own while cloudImages is null would throw.
	 */
	public static void loadAssest(){
		clouds = new Array<Sprite>();
		cloudImages = new Array<Sprite>();
		loadSounds();
		loadTexture();
	}
	
	
	/**
	 * FreeType renders a 24 px white bitmap font from an internal TTF file. The generator can be
	 * disposed right away because the generated font holds its own texture.
	 */
	public static void loadFont(){
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/myfont.ttf"));
		parameter.size = 24;
		font = generator.generateFont(parameter);
		font.getRegion().getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		generator.dispose();
		
		font.setColor(Color.WHITE);
	}
	

	/**
	 * Long narration and the loop are streamed as Music, while short effects are loaded as Sound.
	 */
	public static void loadSounds() {
		
		instructions=getMusic("cbse_g08_s02_l12_t01_sc16_1");
		fallMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_marimba_mix_loop"));
		cameraClickSound = getSound("cbse_g08_s02_l12_t01_camera_shutter");
		instructionsfalling=Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_sc16_3"));
		splashSound = Gdx.audio.newSound(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l12_t01_water_splash_fist_punches_water"));
		pjojectilelInstructions=Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_sc16_2"));
		pjojectilelLaunchSound = Gdx.audio.newSound(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l12_t01_firework_explosion_001"));
		pjojectilelfired = Gdx.audio.newSound(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l12_t01_whoosh_123"));
	}

	/**
	 * The a-series images use this class's helpers, so the sky JPG is the one texture left
	 * unfiltered. The b- and c-series images go through CommonStaticValues with linear filtering.
	 */
	public static void loadTexture() {
		 skyTexture = getFileJPG("t1_19a_02");
		 planeTexture = getFilePNG("t1_19a_01");
		openParachuterImage = getFilePNG("t1_19a_06");
		cameraViewFinder = getFilePNG("t1_19a_camera1");
		parachuterImage = getFilePNG("t1_19a_05");
		// For example, i = 0 gives t1_19a_cloud1 and i = 3 gives t1_19a_cloud4.
		for (int i = 0; i < numberOfClouds; i++) {
			cloudImages.add(new Sprite(getFilePNG("t1_19a_cloud"
					+ (i + 1))));
		}
		 waterContainerImage = CommonStaticValues.getTexturePNG("t1_19c_01");
		honeyContainerImage = CommonStaticValues.getTexturePNG("t1_19c_02");
		ballImage = CommonStaticValues.getTexturePNG("t1_19c_03");
		waterLabel = CommonStaticValues.getTexturePNG("t1_19c_label01");
		honeyLabel = CommonStaticValues.getTexturePNG("t1_19c_label02");
		pjojectilelImage  = CommonStaticValues.getTexturePNG("t1_19b_03");
		pjojectilelBackground  = CommonStaticValues.getTextureJPG("t1_19b_01");
		bulletImage = CommonStaticValues.getTexturePNG("t1_19b_02");
		pjojectileLauncherImage = CommonStaticValues.getTexturePNG("t1_19b_04");
	
	}

}
