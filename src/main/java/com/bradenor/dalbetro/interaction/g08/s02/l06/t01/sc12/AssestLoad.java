/*
 * Loads every font, sprite, flame animation, particle effect and sound clip that one combustion
 * scene uses, and keeps each one in a public static field so other classes can read it directly.
 * loadAssest is the entry point. It first creates the tween manager and the four sprite arrays,
 * then fills fonts, atlas graphics, particles and music in that order. Fields are null until
 * loadAssest has run, and each call replaces them all with new objects. Some sprites get fixed
 * coordinates here; the rest keep their default position for callers to set.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc12;

import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

public class AssestLoad {

	/**
	 * Three fonts are produced by loadFont: two at 16 px from the bold face, with different
	 * colours, and one at 18 px from the regular face.
	 */
	public static BitmapFont bitmapFont16, bitmapFont18, bitmapFontFlame16;
	/**
	 * Each style is built from the matching font and that font's colour, so loadFont creates them
	 * only after the colours are set.
	 */
	public static Label.LabelStyle labeStyle, labeStyle18, labeStyle16Flame;
	public static ParticleEffect smokeEffect,smokeEffect2,lessSmokeEffect;
	/**
	 * Three flame loops with similar total lengths but different frame rates, filled by loadAtlas.
	 */
	public static Animation<TextureRegion> firstCandleAnimation ,
			secondCandleAnimation ,thiredCandleAnimation ;

	public static Sprite jar1Sprite,jar1Sprite1;
	public static Sprite jar2Sprite,jar2Sprite2;
	public static Sprite jar3Sprite,jar3Sprite3;
	public static Sprite candle1Sprite,candle1Sprite1;
	public static Sprite candle2Sprite,candle2Sprite2;
	public static Sprite candle3Sprite,candle3Sprite3;
	public static Sprite redArrSprite111 , redArrSprite112 , redArrSprite121 , redArrSprite122;
	public static Sprite redArrSprite211 , redArrSprite212 , redArrSprite221 , redArrSprite222;
	public static Sprite redArrSprite321 , redArrSprite322 ;
	public static Sprite greenArrSprite111 , greenArrSprite112 , greenArrSprite121 , greenArrSprite122;
	public static Sprite greenArrSprite211 , greenArrSprite212 , greenArrSprite221 , greenArrSprite222;
	public static Sprite greenArrSprite311 , greenArrSprite312 , greenArrSprite321 , greenArrSprite322;
	
	public static Sprite closeBtnSprite , closetouchBtnSprite;
	
	public static Sprite blackFlameSprite;
	public static Sprite openBothFlameSprite, openFlameSprite , closedFlameSprite;
	public static Sprite flameTypeBox1Sprite, flameTypeBox2Sprite, flameTypeBox3Sprite ;
	
	public static Sprite woodenBaseSprite, woodenTopSprite;
	public static Sprite woodenBaseSprite1, woodenTopSprite1;
	public static Sprite smokeSprite ,smokeSprite3;
	public static Sprite hotCarbondioxydBoxSprite, airCarryingBoxSprite , airCarryingBoxSprite2;
	public static Sprite oxygenBroughtInSprite, airCanNotBoxSprite2 ,cutOffOxygenBoxSprite , coolDownBoxSprite;
	public static Sprite arrow1Sprite1,arrow1Sprite2,arrow1Sprite3,arrow2Sprite2,arrow2Sprite3,arrow3Sprite2,arrow3Sprite3;
	
	
	/**
	 * loadAtlas fills these four lists with 8, 8, 33 and 16 sprites, in the order they are
	 * declared here, and only adds to them; loadAssest must create the lists first.
	 */
	public static Array<Sprite> bigO2ArraySprites; 
	public static Array<Sprite> bgCO2ArraySprites; 
	
	public static Array<Sprite> smallCO2ArraySprites; 
	public static Array<Sprite> smallO2ArraySprites; 
	
	public static Sprite transparentSprite;
	
	public static Music tapMusic;
	public static Music firstBtnMusic;
	public static Music secondBtnMusic;
	public static Music thiredBtnMusic;

	/**
	 * A fresh TweenManager is made on each loadAssest call, so tweens registered on an earlier
	 * instance are not carried over.
	 */
	public static TweenManager tweenManager;



	/**
	 * Builds a solid rectangle texture; for example createPixmap(3, 10, Color.BLACK, 0.7f) gives a
	 * 3 by 10 black block at 70% alpha.
	 */
	public static Texture createPixmap(int width, int height, Color color,
			float opacity) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		// The colour's own alpha is ignored; opacity replaces it, so callers can pass constant
		// colours such as Color.BLACK.
		pixmap.setColor(color.r, color.g, color.b, opacity);
		pixmap.fillRectangle(0, 0, width, height);
		// The filled pixmap goes to ViewHelper, which returns the texture this method hands back.
		return ViewHelper.createTextureAndDispose(pixmap);
	}

	/**
	 * Call this before reading any field; the others stay null until it runs.
	 */
	public static void loadAssest() {
		tweenManager = new TweenManager();
		// The lists must exist before loadAtlas runs, because loadAtlas only calls add on them and
		// would fail on null.
		bigO2ArraySprites = new Array<Sprite>();
		smallCO2ArraySprites = new Array<Sprite>();
		smallO2ArraySprites = new Array<Sprite>();
		bgCO2ArraySprites = new Array<Sprite>();
		loadFont();
		loadAtlas();
		loadParticle();
		loadMusic();
	}
	
	/**
	 * Reads two atlases: the first gives the 52-frame flame, and the second gives every other
	 * sprite and the two slower flame loops.
	 */
	public static void loadAtlas() {

		TextureAtlas candleFlameTextureAtlas1 = new TextureAtlas(
				ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l06_combustion"));
	
		// The loop walks indices 1 to 52 of the flame_01 region. findRegion returns null for an
		// index the atlas lacks, so the frame count must match the atlas.
		TextureRegion[] candleFlameTextureReg5 = new TextureRegion[52];
		int candleCount5 = 0;
		for (int i = 0; i < candleFlameTextureReg5.length; i++) {
			candleFlameTextureReg5[candleCount5++] = candleFlameTextureAtlas1
					.findRegion("flame_01", i + 1);	
		
		}
		
	
		// 52 frames at 0.0617 s each make about 3.21 s per cycle.
		firstCandleAnimation = new Animation<TextureRegion>(0.0617f,
				candleFlameTextureReg5);
 
		
		 TextureAtlas candleFlameTextureAtlas2 = new TextureAtlas(
				ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l06_combustion2"));

		// every 4th frame of the second flame
		TextureRegion[] candleFlameTextureReg2 = new TextureRegion[13];
		int candleCount2 = 0;
		// i runs 0, 4, ... 48, so the frames read are indices 1, 5, ... 49, which is exactly the
		// 13 slots the array holds.
		for (int i = 0; i <candleFlameTextureReg2.length*4 ; i+=4) {
			candleFlameTextureReg2[candleCount2++] = candleFlameTextureAtlas2
					.findRegion("flame_02", i + 1);	
		
		}
		// 13 frames at 0.2617 s make about 3.40 s, so this slower flame lasts close to the first
		// one's cycle.
		secondCandleAnimation = new Animation<TextureRegion>(0.2617f,
				candleFlameTextureReg2);
		
		
		// every 8th frame of the second flame
		TextureRegion[] candleFlameTextureReg3 = new TextureRegion[7];
		int candleCount3 = 0;
		// i runs 0, 8, ... 48, giving indices 1, 9, ... 49 for the 7 slots; 7 frames at 0.4617 s
		// last about 3.23 s.
		for (int i = 0; i <candleFlameTextureReg3.length*8 ; i+=8) {
			candleFlameTextureReg3[candleCount3++] = candleFlameTextureAtlas2
					.findRegion("flame_02", i + 1);	
		
		}
		thiredCandleAnimation = new Animation<TextureRegion>(0.4617f,
				candleFlameTextureReg3);
		
		// Every createSprite call returns a separate Sprite over the shared atlas texture. Copies
		// of the same region can therefore be moved, flipped or rotated without affecting each
		// other.
		jar1Sprite = candleFlameTextureAtlas2.createSprite("t1_08", 4);
		jar1Sprite.setPosition(46, 134);
		
		jar2Sprite = candleFlameTextureAtlas2.createSprite("t1_08", 4);
		jar2Sprite.setPosition(372, 112);
		
		jar3Sprite = candleFlameTextureAtlas2.createSprite("t1_08", 4);
		jar3Sprite.setPosition(690, 112);
		
		// These second copies of the jar and candle images get no position here.
		jar1Sprite1 = candleFlameTextureAtlas2.createSprite("t1_08", 4);
		jar2Sprite2 = candleFlameTextureAtlas2.createSprite("t1_08", 4);
		jar3Sprite3 = candleFlameTextureAtlas2.createSprite("t1_08", 4);
		
		candle1Sprite = candleFlameTextureAtlas2.createSprite("t1_08", 8);
		candle1Sprite.setPosition(140, 116);
		
		candle2Sprite = candleFlameTextureAtlas2.createSprite("t1_08", 8);
		candle2Sprite.setPosition(462, 118);
		
		candle3Sprite = candleFlameTextureAtlas2.createSprite("t1_08", 8);
		candle3Sprite.setPosition(782, 118);
		
		candle1Sprite1 = candleFlameTextureAtlas2.createSprite("t1_08", 8);
		candle2Sprite2 = candleFlameTextureAtlas2.createSprite("t1_08", 8);
		candle3Sprite3 = candleFlameTextureAtlas2.createSprite("t1_08", 8);
		
		redArrSprite111 = candleFlameTextureAtlas2.createSprite("t1_09a", 4);
		redArrSprite112 = candleFlameTextureAtlas2.createSprite("t1_09a", 4);
		
		redArrSprite121 = candleFlameTextureAtlas2.createSprite("t1_09a", 7);
		redArrSprite122 = candleFlameTextureAtlas2.createSprite("t1_09a", 7);
		// flip(true, false) mirrors the sprite horizontally, so the pair made from one region
		// faces opposite ways.
		redArrSprite122.flip(true, false);
		
		redArrSprite211 = candleFlameTextureAtlas2.createSprite("t1_09a", 4);
		redArrSprite212 = candleFlameTextureAtlas2.createSprite("t1_09a", 4);
		
		redArrSprite221 = candleFlameTextureAtlas2.createSprite("t1_09a", 7);
		redArrSprite222 = candleFlameTextureAtlas2.createSprite("t1_09a", 7);
		redArrSprite222.flip(true, false);
		
		redArrSprite321 = candleFlameTextureAtlas2.createSprite("t1_09a", 10);
		redArrSprite322 = candleFlameTextureAtlas2.createSprite("t1_09a", 10);
		redArrSprite322.flip(true, false);
		
		// green arr
		greenArrSprite111 = candleFlameTextureAtlas2.createSprite("t1_09a", 8);
		greenArrSprite112 = candleFlameTextureAtlas2.createSprite("t1_09a", 8);
		greenArrSprite112.flip(true, false);
		
		greenArrSprite121 = candleFlameTextureAtlas2.createSprite("t1_09a", 6);
		greenArrSprite122 = candleFlameTextureAtlas2.createSprite("t1_09a", 6);
		greenArrSprite122.flip(true, false);
		
		greenArrSprite211 = candleFlameTextureAtlas2.createSprite("t1_09a", 5);
		greenArrSprite212 = candleFlameTextureAtlas2.createSprite("t1_09a", 5);
		greenArrSprite212.flip(true, false);
		
		greenArrSprite221 = candleFlameTextureAtlas2.createSprite("t1_09a", 6);
		greenArrSprite222 = candleFlameTextureAtlas2.createSprite("t1_09a", 6);
		greenArrSprite222.flip(true, false);
		
		greenArrSprite311 = candleFlameTextureAtlas2.createSprite("t1_09a", 9);
		greenArrSprite312 = candleFlameTextureAtlas2.createSprite("t1_09a", 9);
		greenArrSprite312.flip(true, false);
		
		greenArrSprite321 = candleFlameTextureAtlas2.createSprite("t1_09a", 5);
		greenArrSprite322 = candleFlameTextureAtlas2.createSprite("t1_09a", 5);
		greenArrSprite322.flip(true, false);
		
		// Two images for the close button, one for each state: 17 and 18 of the same region.
		closeBtnSprite = candleFlameTextureAtlas2.createSprite("t1_12", 17);
		closetouchBtnSprite = candleFlameTextureAtlas2.createSprite("t1_12", 18);
		
		// Unlike the other sprites, this one comes from a generated 3 by 10 texture rather than
		// the atlas.
		blackFlameSprite = new Sprite(createPixmap(3, 10, Color.BLACK,
				0.7f));
		blackFlameSprite.setPosition(793, 243);
		
		// Three copies of one region, placed 320 and 318 px apart along the same height of 430.
		openBothFlameSprite = candleFlameTextureAtlas2.createSprite("t1_08", 1);
		openBothFlameSprite.setPosition(76, 430);
		
		openFlameSprite = candleFlameTextureAtlas2.createSprite("t1_08", 1);
		openFlameSprite.setPosition(396, 430);
		
		closedFlameSprite = candleFlameTextureAtlas2.createSprite("t1_08", 1);
		closedFlameSprite.setPosition(714, 430);
		
		
		flameTypeBox1Sprite = candleFlameTextureAtlas2.createSprite("t1_08", 1);
		flameTypeBox2Sprite = candleFlameTextureAtlas2.createSprite("t1_08", 1);
		flameTypeBox3Sprite = candleFlameTextureAtlas2.createSprite("t1_08", 1);
		
		// Only the first smoke copy is positioned; smokeSprite3 keeps its default position.
		smokeSprite = candleFlameTextureAtlas2.createSprite("t1_08", 6);
		smokeSprite.setPosition(550, 20);
		smokeSprite3 = candleFlameTextureAtlas2.createSprite("t1_08", 6);
		woodenBaseSprite = 	candleFlameTextureAtlas2.createSprite("t1_08", 5);
		woodenBaseSprite.setPosition(18,112);
		
		woodenTopSprite = candleFlameTextureAtlas2.createSprite("t1_08", 7);
		woodenTopSprite.setPosition(662,354);
		// This base shares woodenBaseSprite's coordinates, while the two tops sit at different x
		// positions, 662 and 342.
		woodenBaseSprite1 = 	candleFlameTextureAtlas2.createSprite("t1_08", 5);
		woodenBaseSprite1.setPosition(18,112);
		woodenTopSprite1 = candleFlameTextureAtlas2.createSprite("t1_08", 7);
		woodenTopSprite1.setPosition(342,360);
		
		// These label boxes reuse just two regions, 14 and 15, so the boxes share images.
		hotCarbondioxydBoxSprite = candleFlameTextureAtlas2.createSprite("t1_12", 15);
		airCarryingBoxSprite = candleFlameTextureAtlas2.createSprite("t1_12", 14);
		airCarryingBoxSprite2 = candleFlameTextureAtlas2.createSprite("t1_12", 14);
		
		oxygenBroughtInSprite = candleFlameTextureAtlas2.createSprite("t1_12", 15);
		airCanNotBoxSprite2 = candleFlameTextureAtlas2.createSprite("t1_12", 14);
		cutOffOxygenBoxSprite = candleFlameTextureAtlas2.createSprite("t1_12", 15);
		coolDownBoxSprite = candleFlameTextureAtlas2.createSprite("t1_12", 15);
		
		// rotate adds degrees to the sprite's current rotation, turning it about its origin;
		// positive values turn counter-clockwise, so each arrow points a different way.
		arrow1Sprite1 = candleFlameTextureAtlas2.createSprite("t1_12", 16);
		arrow1Sprite1.rotate(20);
		arrow1Sprite2 = candleFlameTextureAtlas2.createSprite("t1_12", 16);
		arrow1Sprite2.rotate(54);
		// The flip comes after the rotation on the same sprite; the flag is kept apart from the
		// rotation angle.
		arrow1Sprite2.flip(true, false);
		arrow1Sprite3 = candleFlameTextureAtlas2.createSprite("t1_12", 16);
		arrow1Sprite3.rotate(-40);
		arrow1Sprite3.flip(true, false);
		
		arrow2Sprite2 = candleFlameTextureAtlas2.createSprite("t1_12", 16);
		arrow2Sprite2.rotate(-10);
		arrow2Sprite2.flip(true, false);
		arrow2Sprite3 = candleFlameTextureAtlas2.createSprite("t1_12", 16);
		arrow2Sprite3.rotate(-12);
		arrow2Sprite3.flip(true, false);
		
		arrow3Sprite2 = candleFlameTextureAtlas2.createSprite("t1_12", 16);
		arrow3Sprite2.rotate(6);
		arrow3Sprite2.flip(true, false);
		arrow3Sprite3 = candleFlameTextureAtlas2.createSprite("t1_12", 16);
		arrow3Sprite3.rotate(-30);
		
		// Eight large sprites of each kind are added per call, so calling loadAtlas alone a second
		// time would grow the lists to 16.
		for (int i = 0; i < 8; i++) {
			bigO2ArraySprites.add(candleFlameTextureAtlas2.createSprite("t1_12", 9));
			bgCO2ArraySprites.add(candleFlameTextureAtlas2.createSprite("t1_12", 12));
		
}
		// 33 small sprites, all made from region 13.
		for (int i = 0; i < 33; i++) {
			smallCO2ArraySprites.add(candleFlameTextureAtlas2.createSprite("t1_12", 13));
}
	
		// 16 small sprites, all made from region 10.
		for (int i = 0; i < 16; i++) {
			smallO2ArraySprites.add(candleFlameTextureAtlas2.createSprite("t1_12", 10));
}
	}

	public static void loadFont() {
		// One parameter object serves both generators; only its size changes between them.
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 16;
	
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));
		// Both 16 px fonts come from the same generator before it is disposed, because
		// generateFont needs the generator open.
		bitmapFont16 = generator.generateFont(parameter);
		// The channels are given on a 0 to 255 scale and divided to 0 to 1, so 237/255 is about
		// 0.93.
		bitmapFont16.setColor(237f / 255f, 231f / 255f, 246f / 255f, 1);
		// Linear filtering keeps the glyph texture smooth when text is scaled.
		bitmapFont16.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bitmapFontFlame16 = generator.generateFont(parameter);
		bitmapFontFlame16.setColor(39f / 255f, 51f / 255f, 57f / 255f, 1);
		bitmapFontFlame16.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		

		generator.dispose();

		// The size is changed only after the first generator is disposed, so the 16 px fonts
		// already made are not affected.
		parameter.size = 18;

		generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		bitmapFont18 = generator.generateFont(parameter);
		bitmapFont18.setColor(237f / 255f, 231f / 255f, 246f / 255f, 1);
		bitmapFont18.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		generator.dispose();
		// The styles are created last, after every font has its colour, so each takes the colour
		// set above.
		labeStyle18 = new Label.LabelStyle(bitmapFont18, bitmapFont18.getColor());
		labeStyle16Flame = new Label.LabelStyle(bitmapFontFlame16, bitmapFontFlame16.getColor());
		labeStyle = new Label.LabelStyle(bitmapFont16, bitmapFont16.getColor());
	}
	
	/**
	 * Four separate clips are opened, one per sound cue, each from its own audio file.
	 */
	public static void loadMusic() {
		tapMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l06_01_sc12_12a"));
		firstBtnMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l06_01_sc12_12b"));
		secondBtnMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l06_01_sc12_12c"));
		thiredBtnMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l06_01_sc12_12d"));
		
		
	}
	
	public static void loadParticle() {
		// smokeEffect and smokeEffect2 load the same definition into separate instances, so two
		// smoke emitters can run and be reset independently.
		smokeEffect = new ParticleEffect();
		smokeEffect.load(ResourceUtil.getParticleFileHandle("cbse_g08_s02_l06_smoke1"),
				ResourceUtil.getParticleDirHandle("cbse_g08_s02_l06_smoke1"));
		smokeEffect2 = new ParticleEffect();
		smokeEffect2.load(ResourceUtil.getParticleFileHandle("cbse_g08_s02_l06_smoke1"),
				ResourceUtil.getParticleDirHandle("cbse_g08_s02_l06_smoke1"));
		lessSmokeEffect = new ParticleEffect();
		// The third effect loads a different particle definition from the other two.
		lessSmokeEffect.load(ResourceUtil.getParticleFileHandle("cbse_g08_s02_l06_smoke2"),
				ResourceUtil.getParticleDirHandle("cbse_g08_s02_l06_smoke2"));
		
	}
	
}
