/*
 * Runs a libGDX cave puzzle: an intro zooms and fades over a background, then four mirrors that
 * the user drags or rotates reflect a light beam that starts at a fixed point (726, 550). In the
 * main scene the beam is rebuilt each frame one mirror at a time. Each mirror's hit point and aim
 * point feed the next mirror's intersection test, and each reflected segment is cut short at the
 * first cave wall found. The segments are tested against five treasure squares. A found treasure
 * fades in and then moves to a row at the top, a particle star hints at a random unfound treasure
 * every 5 seconds, and finding all five plays closing music. Render calls and touch callbacks
 * share the mirror, ray and flag fields.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotSaver;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;

/**
 * Registers itself as the input processor in create, so touch callbacks and render calls reach the
 * same object and work on the same mirror fields; libGDX delivers input events on the render
 * thread.
 */
public class MyGdxGame implements ApplicationListener, InputProcessor {
	/**
	 * batch draws the boat during the intro and every sprite of the main scene; introSpriteBatch
	 * draws only the intro background.
	 */
	public SpriteBatch batch, introSpriteBatch;
	public Sprite sprite, textureBg, boatSprite, circularTreasurBg,
			textureInroBg;
	/**
	 * camera views a fixed 1024×550 world centred at (512, 275), so world (0, 0) is the
	 * bottom-left corner; intoCamera is the one that zooms and pans during the intro.
	 */
	public OrthographicCamera camera, intoCamera;
	public Music introMusic1, introMusic2;

	public TextureRegion gizmoTextureRegion;
	/**
	 * Window size read once in create; h flips touch y into the y-up coordinates used by the
	 * mirrors, and it is not refreshed because resize does nothing.
	 */
	public float w, h;
	public TextureRegion mirrTexture;
	private TextureAtlas atlas;
	/**
	 * The four mirrors in beam order: the beam hits mMirror1 first, and each later mirror receives
	 * the reflection from the one before it.
	 */
	public Mirror mMirror1, mMirror2, mMirror3, mMirror4;
	/**
	 * Beam directions in radians; each getReflectionEndPoint method writes the next mirror's
	 * incoming angle, so rayAngle2 through rayAngle4 carry state from one reflection to the next.
	 */
	public double rayAngle1 = 0, rayAngle2 = 0, rayAngle3 = 0, rayAngle4 = 0;

	public Geometry geometry;
	/**
	 * Results of geometry.getIntersection for each mirror, null when that mirror's incoming
	 * segment misses it; the ray drawing and treasure checks branch on which of these are
	 * non-null.
	 */
	public Point2D mirror1Point, mirror2Point, mirror3Point, mirror4Point;

	// WALLS
	public float[] boundedCaveRegion = { 654f, 550f + 2f, 654f, 428f, 60f,
			428f, 60f, 40f - 2f, 400f, 38f, 400, 164, 452, 164, 452, 38,
			618, 38, 618, 108, 680 + 2f, 108, 680 + 2f, 172, 790, 172, 790,
			260, 166, 260, 166, 310, 790, 310, 790, 552f };
	/**
	 * Corners of the cave outline in drawing order, the same vertices as boundedCaveRegion without
	 * its ±2 nudges (point11 and point12 sit at 682, matching 680 + 2); each wall test uses a pair
	 * of neighbouring points as one segment for Intersector.intersectSegments.
	 */
	public Vector2 point1 = new Vector2(654f, 550f), point2 = new Vector2(654f, 428f), point3 = new Vector2(60f, 428f), point4 = new Vector2(
			60f, 38f), point5 = new Vector2(400f, 38f), point6 = new Vector2(
			400f, 164f), point7 = new Vector2(452f, 164f), point8 = new Vector2(
			452f, 38f), point9 = new Vector2(618f, 38f), point10 = new Vector2(
			618f, 108f), point11 = new Vector2(682f, 108f), point12 = new Vector2(
			682f, 172f), point13 = new Vector2(790f, 172f), point14 = new Vector2(
			790f, 260f), point15 = new Vector2(166f, 260f), point16 = new Vector2(
			166f, 310f), point17 = new Vector2(790f, 310f), point18 = new Vector2(
			790f, 552f);
	/**
	 * Output buffers, one per reflected segment; intersectSegments overwrites a buffer only on a
	 * hit, so a caller reads it only after a test returned true.
	 */
	public Vector2 wallIntersectionPoint1 = new Vector2(), wallIntersectionPoint2 = new Vector2(), wallIntersectionPoint3 = new Vector2(), wallIntersectionPoint4 = new Vector2();
	/**
	 * Axis-aligned box 166–790 by 260–310, the shelf whose corners are point14 to point17; tested
	 * as a whole through geometry.getIntersectionLineBoundry.
	 */
	public float[] wallBoxMid = { 790f, 310f, 166f, 310f, 166f, 260f, 790f,
			260f };

	/**
	 * Box 400–452 by 38–164, the pillar rising from the floor between point5 and point8.
	 */
	public float[] wallBoxDown = { 400f, 38f, 400f, 164f, 452f, 164f, 452f,
			38f };

	/**
	 * Box 60–654 by 428–550, the rock above the wall that runs from point2 to point3.
	 */
	public float[] wallBoxTop = { 654f, 550f, 654f, 428f, 60f, 428f, 60f,
			550f };

	// OBJECTS
	public Polygon treasure1Poly, treasure2Poly, treasure3Poly, treasure4Poly,
			treasure5Poly;
	/**
	 * Hit areas for the treasure checks, each given as four x,y corners; poly1 is the square
	 * 80–130 by 340–390.
	 */
	public float[] poly1 = { 80f, 340f, 80f, 390f, 130f, 390f, 130f, 340f };
	public float[] poly2 = { 60f, 50f, 60f, 100f, 110f, 100f, 110f, 50f };
	public float[] poly3 = { 350f, 110f, 350f, 160f, 400f, 160f, 400f, 110f };
	/**
	 * poly4 is 20×20 while the other areas are 50×50, so the beam must pass closer to treasure 4
	 * to find it.
	 */
	public float[] poly4 = { 700f, 190f, 700f, 210f, 720f, 210f, 720f, 190f };
	public float[] poly5 = { 460f, 60f, 460f, 110f, 510f, 110f, 510f, 60f };

	/**
	 * Set to true by treasureFoundCheck and never set back to false in this code, so a found
	 * treasure stays found even after the beam moves away.
	 */
	public boolean treasureFound1, treasureFound2, treasureFound3,
			treasureFound4, treasureFound5;

	public Texture textureShape;

	public Rectangle rect;
	public Pixmap pixmap;
	public Sprite treasure1Sprite, treasure2Sprite,
			treasure3Sprite, treasure4Sprite, treasure5Sprite;
	public TextureRegion treasure1Region, treasure2Region, treasure3Region,
			treasure4Region, treasure5Region;
	public ShapeRenderer shapeRenderer;
	public ParticleEffect effect;
	public Stage stage;
	public Music backgroundMusic, wellDoneMusic;
	/**
	 * Time in milliseconds when a star effect last started; the scene starts another once more
	 * than 5000 ms have passed.
	 */
	public long delayStarAnimation;
	/**
	 * Index 0–4 picked at random by drawStarAnimation; the initial 1 is replaced before it is
	 * read.
	 */
	public int starAnimation = 1;
	/**
	 * Per-treasure fade-in opacity, starting at 0 and raised by 0.01 each frame while at or below
	 * 1.
	 */
	public float treasure1Alfa, treasure2Alfa, treasure3Alfa, treasure4Alfa,
			treasure5Alfa;
	/**
	 * introBgAlfa counts down from 1 during the fade from the intro to the cave.
	 */
	public float introBgAlfa = 1f, mainBg2Alfa = 0f;
	/**
	 * isIntroShown is set by introMusic1's completion listener and switches render from showIntro
	 * to drawBackgroundTransition.
	 */
	public boolean isIntroShown, isBgTransitionComplleted,
			isWellDoneSoundStarted;
	public Sound positiveSound;
	public boolean istreasure1Disappear, istreasure2Disappear,
			istreasure3Disappear, istreasure4Disappear, istreasure5Disappear;
	/**
	 * Make sure positiveSound plays only once per treasure; each flag is set after the first
	 * fade-in frame.
	 */
	public boolean isSoundPlayedTreasure1, isSoundPlayedTreasure2,
			isSoundPlayedTreasure3, isSoundPlayedTreasure4,
			isSoundPlayedTreasure5;
	/**
	 * End of the last beam segment after mirror 4: either a wall hit or a point 700 units along
	 * the reflected direction.
	 */
	public Vector2 rayEndPointMirror4;
	
	/**
	 * allTreasureFound becomes true once the closing music has played for 5 seconds after all five
	 * treasures were found.
	 */
	public boolean allTreasureFound, welldone; 

	/**
	 * Beam width in pixels before it is divided by camera.zoom in drawRayLine.
	 */
	public int lineWidth = 3;

	@Override
	public void create() {
		// Window size at start-up; later window changes are not picked up, because resize is
		// empty.
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();

		camera = new OrthographicCamera(1024f, 550f);
		camera.position.set(512f, 275, 0);

		intoCamera = new OrthographicCamera(1024f, 550f);

		// The main batch is created through ViewHelper, which receives intoCamera's position and
		// the centre 512, 275.
		batch = ViewHelper.setVectorAndCreateBatch(intoCamera.position, 512f, 275f, 3f);

		introSpriteBatch = new SpriteBatch();
		stage = new Stage();
		// The stage viewport is set to a fixed 960×540 without centring its camera.
		stage.getViewport().update(960, 540, false);
		atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l16_t01_sc01_cavegame"));

		// Index -1 selects the atlas region packed without an index suffix; these sprites share
		// the atlas texture.
		treasure1Sprite = atlas.createSprite("treasure1", -1);
		treasure2Sprite = atlas.createSprite("treasure2", -1);
		treasure3Sprite = atlas.createSprite("treasure3", -1);
		treasure4Sprite = atlas.createSprite("treasure4", -1);
		treasure5Sprite = atlas.createSprite("treasure5", -1);

		// Starting spots beside the hit squares, where each treasure fades in once found;
		// drawTreasureItem later moves each one to the top row.
		treasure1Sprite.setPosition(70f, 340f);
		treasure2Sprite.setPosition(70f, 50f);
		treasure3Sprite.setPosition(320f, 110f);
		treasure4Sprite.setPosition(670f, 180f);
		treasure5Sprite.setPosition(450f, 30f);

		textureBg = new Sprite(new Texture(
				ResourceUtil.getImageFileHandle("cbse_g08_s02_l16_t01_sc01_maincave")));

		textureInroBg = new Sprite(new Texture(
				ResourceUtil.getImageFileHandle("cbse_g08_s02_l16_t01_sc01_intro_bg")));

		gizmoTextureRegion = atlas.createSprite("gizmo", -1);

		boatSprite = atlas.createSprite("boat", -1);
		circularTreasurBg = atlas.createSprite("treasure_circular", -1);
		// The origin for the rotating glow is set through ViewHelper from the sprite's size, so
		// the -2° per frame rotation in drawTreasureItem turns it about that point.
		ViewHelper.setSpriteOriginFromHeight(circularTreasurBg, 2f, circularTreasurBg, circularTreasurBg.getWidth() / 2f);

		stage.addAction(Actions.alpha(0f, 0.5f));

		positiveSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t01_sc01_magic_01"));
		
		backgroundMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t01_sc01_cave_bg"));
		backgroundMusic.setLooping(true);

		introMusic1 = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t01_sc01_introsound1"));
		// Only the first intro track starts here; its completion listener starts the next track
		// and ends the intro.
		ResourceUtil.playMusic(introMusic1, "cbse_g08_s02_l16_t01_sc01_introsound1");

		introMusic2 = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t01_sc01_introsound2"));

		wellDoneMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t01_sc01_welldone"));
		
		rayEndPointMirror4 = new Vector2();
		mirrTexture = atlas.createSprite("mirror_vertical", -1);

		// The four mirrors stand in a column at x 934 with y 442, 310, 180 and 50; setRectBound
		// gets the same 8 by 61 size and the window height for each.
		mMirror1 = new Mirror(mirrTexture, 934f, 550f - 108f);
		mMirror1.setRectBound(8f, 61f, mMirror1.getmAngle(), h);
		// Mirror 1's aim point (726, 312) lies straight below the beam origin (726, 550), so the
		// first ray is a vertical segment 238 units long until the user places a mirror across it.
		mMirror1.mirrorInterscP.x = 726f;
		mMirror1.mirrorInterscP.y = 262f + 50f;

		mMirror2 = new Mirror(mirrTexture, 934f, 550f - 240f);
		mMirror2.setRectBound(8f, 61f, mMirror2.getmAngle(), h);
		// Given the same starting aim as mirror 1; once mirror 1 is hit, getReflectionEndPoint1
		// replaces it, and when mirror 1 is missed it is zeroed.
		mMirror2.mirrorInterscP.x = 726f;
		mMirror2.mirrorInterscP.y = 262f + 50f;

		mMirror3 = new Mirror(mirrTexture, 934f, 550f - 370f);
		// Mirrors 3 and 4 keep the aim points they were built with until a reflection writes new
		// ones.
		mMirror3.setRectBound(8f, 61f, mMirror3.getmAngle(), h);

		mMirror4 = new Mirror(mirrTexture, 934f, 550f - 500f);
		mMirror4.setRectBound(8f, 61f, mMirror4.getmAngle(), h);

		rect = new Rectangle(870f, 550f - 120f, 30f, 30f);

		shapeRenderer = new ShapeRenderer();

		effect = new ParticleEffect();
		effect.load(ResourceUtil.getParticleFileHandle("cbse_g08_s02_l16_t01_sc01_particletest2"),
				ResourceUtil.getParticleDirHandle("cbse_g08_s02_l16_t01_sc01_particletest2"));
		effect.setPosition(90f, 650f - 260f);

		// The first star hint can come only in the main scene and only after 5 seconds from here,
		// which includes the intro.
		delayStarAnimation = System.currentTimeMillis();

		sprite = new Sprite(mirrTexture);
		sprite.setOrigin(4f, 32f);
		sprite.setPosition(300f, 650f - 250f);
		sprite.setSize(9f, 64f);

		// Indices 0–4 of treasures still hidden; the star hint picks from this list, and
		// updateStarAnimation removes entries as treasures are found.
		starAnimPosiArryList.add(0);
		starAnimPosiArryList.add(1);
		starAnimPosiArryList.add(2);
		starAnimPosiArryList.add(3);
		starAnimPosiArryList.add(4);

		geometry = new Geometry();

		Gdx.input.setInputProcessor(this);

		// Polygon copies of the five hit areas; treasureFoundCheck itself tests the raw poly
		// arrays.
		treasure1Poly = new Polygon(poly1);
		treasure2Poly = new Polygon(poly2);
		treasure3Poly = new Polygon(poly3);
		treasure4Poly = new Polygon(poly4);
		treasure5Poly = new Polygon(poly5);

		// When the first intro track ends, render switches to the background fade and the second
		// track starts.
		introMusic1.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				isIntroShown = true;
				ResourceUtil.playMusic(introMusic2, "cbse_g08_s02_l16_t01_sc01_introsound2");
				isBgTransitionComplleted = true;
			}
		});

		// After the second intro track the looping cave music begins; it is paused only when all
		// treasures are found.
		introMusic2.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				ResourceUtil.playMusic(backgroundMusic, "cbse_g08_s02_l16_t01_sc01_cave_bg");
			}
		});
	}

	@Override
	public void dispose() {
		// Sprites and regions taken from the atlas share its textures and are freed by
		// atlas.dispose; the two background sprites own their own textures and are freed one by
		// one.
		batch.dispose();
		backgroundMusic.dispose();
		stage.dispose();
		atlas.dispose();
		textureBg.getTexture().dispose();
		textureInroBg.getTexture().dispose();
		introSpriteBatch.dispose();
		shapeRenderer.dispose();
		effect.dispose();
		positiveSound.dispose();
		introMusic1.dispose();
		introMusic2.dispose();
		wellDoneMusic.dispose();
	}

	@Override
	public void render() {
		// Mirror origins are reset before any drawing or intersection work in the frame reads
		// them.
		resetMirroresOrigin();
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		// Clears to white; the coverage bit is added only when the buffer format uses coverage
		// sampling, because that bit has no meaning otherwise.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT
				| (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));

		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// Before the first intro track ends only the zoom intro is drawn; after that,
		// drawBackgroundTransition runs on every frame, first for the fade and then for the scene.
		if (!isIntroShown) {
			showIntro();
		} else {
			drawBackgroundTransition();
		}

		// One-shot request: the flag is cleared before the screenshot is posted, so each time it
		// is set gives one capture, taken on the render thread.
		if (ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					ScreenshotSaver.saveMarkSharkScreenshot();
				}
			});
		}
	}

	private void drawBackgroundTransition() {
		intoCamera.update();
		introSpriteBatch.setProjectionMatrix(intoCamera.combined);
		// Fades the intro picture and boat out by 0.01 per frame, about 100 frames from alpha 1;
		// once alpha is below 0, every later frame draws the cave scene.
		if (introBgAlfa >= 0f) {
			introBgAlfa -= 0.01f;
			introSpriteBatch.begin();

			textureInroBg.draw(introSpriteBatch, introBgAlfa);
			introSpriteBatch.end();

			batch.begin();
			boatSprite.setPosition(250f, -10f);
			boatSprite.draw(batch, introBgAlfa);
			batch.end();
		} else {
			isBgTransitionComplleted = false;
			drawAfterTransitionOfBg();
		}
	}

	private void drawAfterTransitionOfBg() {
		camera.update();
		// The main camera is fixed, so this projection only needs setting; rays drawn by
		// shapeRenderer use a separate matrix set in drawRayLine.
		batch.setProjectionMatrix(camera.combined);
		batch.begin();

		stage.draw();
		batch.end();

		// Draw order decides layering: cave background, then found treasures, then mirrors and
		// gizmos, then the star particles on top.
		batch.begin();
		batch.draw(textureBg, 0f, 0f);
		drawTreasureItem();
		rotateMirror();
		starAnimation();
		batch.end();

		// Must run in mirror order because each method reads the previous mirror's hit point
		// (mirrorInterscPTemp) and aim point set earlier in the same frame; each one also draws
		// its outgoing segment when its mirror is hit.
		mirror1RayIntersection();
		mirror2RayIntersection();
		mirror3RayIntersection();
		mirror4RayIntersection();
		// The first ray, from the beam origin to mirror 1, is drawn after the reflected segments.
		drawRayLine();

		// Once all five are found, the particle effect is allowed to finish and the star branch is
		// skipped for good, because this condition stays true.
		if (treasureFound1 && treasureFound2 && treasureFound3
				&& treasureFound4 && treasureFound5) {
			effect.allowCompletion();
			// The guard starts the closing music only once, although this branch runs on every
			// frame after the last find.
			if (!isWellDoneSoundStarted) {
				isWellDoneSoundStarted = true;
				backgroundMusic.pause();
				ResourceUtil.playMusic(wellDoneMusic, "cbse_g08_s02_l16_t01_sc01_welldone");
			} 
			
			// Music position is in seconds, so the finished state comes 5 seconds into the closing
			// track.
			if(wellDoneMusic.getPosition() >= 5f){
				allTreasureFound = true;
			}
		} else if (System.currentTimeMillis() - delayStarAnimation > 5000l
				&& starAnimPosiArryList.size() > 0) {
			// A hint plays only after 5 seconds of quiet and while any treasure index remains in
			// the list; an empty list would make the random pick invalid.
			drawStarAnimation();
		}
		// Runs after this frame's drawing, so a new find first shows on the next frame; any
		// exception from the geometry checks is printed and does not stop rendering.
		try {
			treasureFoundCheck();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void showIntro() {
		intoCamera.update();
		introSpriteBatch.setProjectionMatrix(intoCamera.combined);
		introSpriteBatch.begin();

		introSpriteBatch.draw(textureInroBg, 0f, 0f);
		introSpriteBatch.end();

		// The intro zoom is per frame, not per second: from the default zoom 1 it takes (1 − 0.22)
		// / 0.001 = 780 frames to stop, and the camera moves up 780 × 0.08 = 62.4 units.
		if (intoCamera.zoom >= 0.22) {
			intoCamera.zoom -= 0.001f;
			intoCamera.translate(0f, 0.08f, 0f);
		}

		batch.begin();
		batch.draw(boatSprite, 250f, -10f);
		batch.end();

	}

	private void rotateMirror() {

		// Each mirror is drawn with its bottom-left corner at getmMirrorX/getmMirrorY, rotated
		// getmAngle degrees about the centre of its region at scale 1.
		batch.draw(mMirror1.mirrTextureRegion, mMirror1.getmMirrorX(),
				mMirror1.getmMirrorY(), mMirror1.mirrTextureRegion
						.getRegionWidth() / 2, mMirror1.mirrTextureRegion
						.getRegionHeight() / 2, mMirror1.mirrTextureRegion
						.getRegionWidth(), mMirror1.mirrTextureRegion
						.getRegionHeight(), 1, 1, mMirror1.getmAngle());

		batch.draw(mMirror2.mirrTextureRegion, mMirror2.getmMirrorX(),
				mMirror2.getmMirrorY(), mMirror2.mirrTextureRegion
						.getRegionWidth() / 2, mMirror2.mirrTextureRegion
						.getRegionHeight() / 2, mMirror2.mirrTextureRegion
						.getRegionWidth(), mMirror2.mirrTextureRegion
						.getRegionHeight(), 1, 1, mMirror2.getmAngle());
		batch.draw(mMirror3.mirrTextureRegion, mMirror3.getmMirrorX(),
				mMirror3.getmMirrorY(), mMirror3.mirrTextureRegion
						.getRegionWidth() / 2, mMirror3.mirrTextureRegion
						.getRegionHeight() / 2, mMirror3.mirrTextureRegion
						.getRegionWidth(), mMirror3.mirrTextureRegion
						.getRegionHeight(), 1, 1, mMirror3.getmAngle());
		batch.draw(mMirror4.mirrTextureRegion, mMirror4.getmMirrorX(),
				mMirror4.getmMirrorY(), mMirror4.mirrTextureRegion
						.getRegionWidth() / 2, mMirror4.mirrTextureRegion
						.getRegionHeight() / 2, mMirror4.mirrTextureRegion
						.getRegionWidth(), mMirror4.mirrTextureRegion
						.getRegionHeight(), 1, 1, mMirror4.getmAngle());
		drawGizmo();

	}

	private void drawGizmo() {

		// The handle is hidden while its mirror is being dragged; otherwise it is drawn 52 left
		// and 24 below the mirror and rotated with it.
		if (!mMirror1.DRAG_FLAG) {
			batch.draw(gizmoTextureRegion, mMirror1.getmMirrorX() - 52f,
					mMirror1.getmMirrorY() - 24f,
					gizmoTextureRegion.getRegionWidth() / 2,
					gizmoTextureRegion.getRegionHeight() / 2,
					gizmoTextureRegion.getRegionWidth(),
					gizmoTextureRegion.getRegionHeight(), 1, 1,
					mMirror1.getmAngle());
		}

		if (!mMirror2.DRAG_FLAG) {
			batch.draw(gizmoTextureRegion, mMirror2.getmMirrorX() - 52f,
					mMirror2.getmMirrorY() - 24f,
					gizmoTextureRegion.getRegionWidth() / 2,
					gizmoTextureRegion.getRegionHeight() / 2,
					gizmoTextureRegion.getRegionWidth(),
					gizmoTextureRegion.getRegionHeight(), 1, 1,
					mMirror2.getmAngle());
		}

		if (!mMirror3.DRAG_FLAG) {
			batch.draw(gizmoTextureRegion, mMirror3.getmMirrorX() - 52f,
					mMirror3.getmMirrorY() - 24f,
					gizmoTextureRegion.getRegionWidth() / 2,
					gizmoTextureRegion.getRegionHeight() / 2,
					gizmoTextureRegion.getRegionWidth(),
					gizmoTextureRegion.getRegionHeight(), 1, 1,
					mMirror3.getmAngle());
		}

		if (!mMirror4.DRAG_FLAG) {
			batch.draw(gizmoTextureRegion, mMirror4.getmMirrorX() - 52f,
					mMirror4.getmMirrorY() - 24f,
					gizmoTextureRegion.getRegionWidth() / 2,
					gizmoTextureRegion.getRegionHeight() / 2,
					gizmoTextureRegion.getRegionWidth(),
					gizmoTextureRegion.getRegionHeight(), 1, 1,
					mMirror4.getmAngle());
		}

	}

	private void drawRayLine() {

		// Blending is turned on only around the line drawing and turned off again before the next
		// frame's sprite work.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		// Dividing by zoom keeps the on-screen width constant; camera.zoom is never changed in
		// this code, so the width stays 3.
		Gdx.gl20.glLineWidth(lineWidth / camera.zoom);
		camera.update();
		// The shape renderer's projection is set only here, after the reflected segments of this
		// frame were drawn, so those segments use the matrix left from the previous frame.
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(1f, 1f, 0f, 1f);

		// Draws the incoming beam from (726, 550) to mirror 1's hit point, or to its aim point
		// when mirror 1 is missed.
		drawFirstRay();
		shapeRenderer.setColor(Color.GREEN);

		shapeRenderer.end();

		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public boolean keyDown(int keycode) {

		return false;
	}

	@Override
	public boolean keyTyped(char character) {

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {

		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// the other mirrors are released only when this mirror was touched
		boolean mirrorTouched = true;

		// Touch y is flipped with h − y because input has y down while the scene has y up; a drag
		// area takes priority over a rotate area on the same mirror.
		if (mMirror1.isMirrorDraggable(x, (h - y))) {
			ViewHelper.setMirrorX(mMirror1.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror1);
			ViewHelper.setMirrorY(mMirror1.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror1);
			mMirror1.DRAG_FLAG = true;
			mMirror1.ROTATE_FLAG = false;
		} else if (mMirror1.isMirrorRotatable(x, h - y)) {
			// Starting a rotation sets the angle straight from the touch and calls
			// calculatePropotationOfRotation, which touchDragged relies on through
			// getmRemainAngle.
			mMirror1.setmAngle(mMirror1.getAngle1(x, (h - y)));
			mMirror1.calculatePropotationOfRotation();
			mMirror1.ROTATE_FLAG = true;
			mMirror1.DRAG_FLAG = false;
		} else {
			mirrorTouched = false;
		}

		// When mirror 1 was touched, the other three mirrors' flags are cleared; a later mirror
		// that also matches clears mirror 1 in turn, so in overlaps the last matching mirror in
		// order 1–4 stays active.
		if (mirrorTouched) {
			mMirror2.DRAG_FLAG = false;
			mMirror2.ROTATE_FLAG = false;
			mMirror3.DRAG_FLAG = false;
			mMirror3.ROTATE_FLAG = false;
			mMirror4.DRAG_FLAG = false;
			mMirror4.ROTATE_FLAG = false;
		}

		mirrorTouched = true;
		if (mMirror2.isMirrorDraggable(x, h - y)) {
			ViewHelper.setMirrorX(mMirror2.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror2);
			ViewHelper.setMirrorY(mMirror2.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror2);
			mMirror2.DRAG_FLAG = true;
			mMirror2.ROTATE_FLAG = false;
		} else if (mMirror2.isMirrorRotatable(x, h - y)) {
			mMirror2.setmAngle(mMirror2.getAngle1(x, (h - y)));
			mMirror2.calculatePropotationOfRotation();
			mMirror2.ROTATE_FLAG = true;
			mMirror2.DRAG_FLAG = false;
		} else {
			mirrorTouched = false;
		}

		if (mirrorTouched) {
			mMirror1.DRAG_FLAG = false;
			mMirror1.ROTATE_FLAG = false;
			mMirror3.DRAG_FLAG = false;
			mMirror3.ROTATE_FLAG = false;
			mMirror4.DRAG_FLAG = false;
			mMirror4.ROTATE_FLAG = false;
		}

		mirrorTouched = true;
		if (mMirror3.isMirrorDraggable(x, h - y)) {
			ViewHelper.setMirrorX(mMirror3.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror3);
			ViewHelper.setMirrorY(mMirror3.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror3);
			mMirror3.DRAG_FLAG = true;
			mMirror3.ROTATE_FLAG = false;
		} else if (mMirror3.isMirrorRotatable(x, h - y)) {
			mMirror3.setmAngle(mMirror3.getAngle1(x, (h - y)));
			mMirror3.calculatePropotationOfRotation();
			mMirror3.ROTATE_FLAG = true;
			mMirror3.DRAG_FLAG = false;
		} else {
			mirrorTouched = false;
		}

		if (mirrorTouched) {
			mMirror1.DRAG_FLAG = false;
			mMirror1.ROTATE_FLAG = false;
			mMirror2.DRAG_FLAG = false;
			mMirror2.ROTATE_FLAG = false;
			mMirror4.DRAG_FLAG = false;
			mMirror4.ROTATE_FLAG = false;
		}

		if (mMirror4.isMirrorDraggable(x, h - y)) {
			ViewHelper.setMirrorX(mMirror4.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror4);
			ViewHelper.setMirrorY(mMirror4.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror4);
			mMirror4.DRAG_FLAG = true;
			mMirror4.ROTATE_FLAG = false;
		} else if (mMirror4.isMirrorRotatable(x, h - y)) {
			mMirror4.setmAngle(mMirror4.getAngle1(x, (h - y)));
			mMirror4.calculatePropotationOfRotation();
			mMirror4.ROTATE_FLAG = true;
			mMirror4.DRAG_FLAG = false;
		} else {
			// When mirror 4 is not touched, the method returns without clearing the other mirrors,
			// so whichever earlier mirror matched keeps its flags; touches are always reported as
			// handled.
			return true;
		}

		// Mirror 4 is the last mirror checked, so a touch on it wins over any earlier match.
		mMirror1.DRAG_FLAG = false;
		mMirror1.ROTATE_FLAG = false;
		mMirror2.DRAG_FLAG = false;
		mMirror2.ROTATE_FLAG = false;
		mMirror3.DRAG_FLAG = false;
		mMirror3.ROTATE_FLAG = false;

		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		// Only the mirror whose flag was set in touchDown moves or turns; the rotation adds
		// getmRemainAngle to the pointer's angle from getAngle1.
		if (mMirror1.DRAG_FLAG) {
			ViewHelper.setMirrorX(mMirror1.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror1);
			ViewHelper.setMirrorY(mMirror1.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror1);
		} else if (mMirror1.ROTATE_FLAG) {
			float angleTemp = mMirror1.getAngle1(x, h - y);
			mMirror1.setmAngle(angleTemp + mMirror1.getmRemainAngle());
		}

		// Bounds are rebuilt for every mirror on each drag event, including mirrors that did not
		// move, so the touch areas always follow the current angle.
		mMirror1.setRectBound(8f, 61f, mMirror1.getmAngle(), h);

		if (mMirror2.DRAG_FLAG) {
			ViewHelper.setMirrorX(mMirror2.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror2);
			ViewHelper.setMirrorY(mMirror2.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror2);
		} else if (mMirror2.ROTATE_FLAG) {
			float angleTemp = mMirror2.getAngle1(x, h - y);
			mMirror2.setmAngle(angleTemp + mMirror2.getmRemainAngle());
		}

		mMirror2.setRectBound(8f, 61f, mMirror2.getmAngle(), h);

		if (mMirror3.DRAG_FLAG) {
			ViewHelper.setMirrorX(mMirror3.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror3);
			ViewHelper.setMirrorY(mMirror3.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror3);
		} else if (mMirror3.ROTATE_FLAG) {
			float angleTemp = mMirror3.getAngle1(x, h - y);
			mMirror3.setmAngle(angleTemp + mMirror3.getmRemainAngle());
		}

		mMirror3.setRectBound(8f, 61f, mMirror3.getmAngle(), h);
		
		if (mMirror4.DRAG_FLAG) {
			ViewHelper.setMirrorX(mMirror4.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror4);
			ViewHelper.setMirrorY(mMirror4.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror4);
		} else if (mMirror4.ROTATE_FLAG) {
			float angleTemp = mMirror4.getAngle1(x, h - y);
			mMirror4.setmAngle(angleTemp + mMirror4.getmRemainAngle());
		}

		mMirror4.setRectBound(8f, 61f, mMirror4.getmAngle(), h);
		
		return true;
	}

	public void drawFirstRay() {
		shapeRenderer.setColor(1f, 1f, 0f, 1f);
		
		// The end point is mirror 1's hit point when it was hit in this frame; otherwise
		// mirror1RayIntersection has copied the aim point here.
		shapeRenderer.line(726f, 550f, mMirror1.mirrorInterscPTemp.x,
				mMirror1.mirrorInterscPTemp.y);
	}

	public void drawSecondRay() {
		// Computes the reflected end point first, because the segment drawn below and the wall
		// clipping depend on it.
		getReflectionEndPoint1();

		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(1f, 1f, 0f, 1f);

		// mirror2Point still holds the previous frame's result here, because
		// mirror2RayIntersection runs after this; when mirror 2 was hit the segment stops at its
		// hit point, otherwise it runs to the full reflected end.
		if (mirror1Point != null && mirror2Point != null) {
			shapeRenderer.line(mMirror1.mirrorInterscP.x,
					mMirror1.mirrorInterscPTemp.y, mMirror2.mirrorInterscPTemp.x,
					mMirror2.mirrorInterscPTemp.y);
		} else {
			shapeRenderer.line(mMirror1.mirrorInterscPTemp.x,
					mMirror1.mirrorInterscPTemp.y, mMirror2.mirrorInterscP.x,
					mMirror2.mirrorInterscP.y);
		}

		shapeRenderer.end();
	}

	public void drawThiredRay() {
		// Same pattern one mirror later: the reflection is computed first, then the segment stops
		// at mirror 3's hit point only while mirrors 1–3 all reported hits.
		getReflectionEndPoint2();

		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(1f, 1f, 0f, 1f);

		if (mirror1Point != null && mirror2Point != null && mirror3Point != null) {
			shapeRenderer.line(mMirror2.mirrorInterscPTemp.x,
					mMirror2.mirrorInterscPTemp.y, mMirror3.mirrorInterscPTemp.x,
					mMirror3.mirrorInterscPTemp.y);
		} else {
			shapeRenderer.line(mMirror2.mirrorInterscPTemp.x,
					mMirror2.mirrorInterscPTemp.y, mMirror3.mirrorInterscP.x,
					mMirror3.mirrorInterscP.y);
		}

		shapeRenderer.end();
	}

	public void drawFourthRay() {
		getReflectionEndPoint3();

		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(1f, 1f, 0f, 1f);
				
		// The condition is the reverse of the ones in the earlier ray methods: if any mirror
		// missed, the segment runs to mirror 4's aim point, and it stops at mirror 4's hit point
		// only when all four hit.
		if (mirror1Point == null || mirror2Point == null || mirror3Point == null || mirror4Point == null) {
			shapeRenderer.line(mMirror3.mirrorInterscPTemp.x,
					mMirror3.mirrorInterscPTemp.y, mMirror4.mirrorInterscP.x,
					mMirror4.mirrorInterscP.y);
		} else {
			shapeRenderer.line(mMirror3.mirrorInterscPTemp.x,
					mMirror3.mirrorInterscPTemp.y, mMirror4.mirrorInterscPTemp.x,
					mMirror4.mirrorInterscPTemp.y);
		}

		shapeRenderer.end();
	}

	public void drawFifthRay() {
		getReflectionEndPoint4();

		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(1f, 1f, 0f, 1f);
		// The last segment is drawn only when all four mirrors were hit, and it ends at a wall or
		// 700 units out.
		if (mirror1Point != null && mirror2Point != null && mirror3Point != null && mirror4Point != null) {
			shapeRenderer.line(mMirror4.mirrorInterscPTemp.x,
					mMirror4.mirrorInterscPTemp.y, rayEndPointMirror4.x, rayEndPointMirror4.y);
		}

		shapeRenderer.end();
	}

	private void mirror1RayIntersection() {
		try {
			// Tests the fixed first ray, from the origin to mirror 1's aim point, against mirror
			// 1's polygon.
			mirror1Point = geometry.getIntersection(mMirror1.polypos, 726f, 550f,
					mMirror1.mirrorInterscP.x, mMirror1.mirrorInterscP.y);
			if (mirror1Point != null) {
				mMirror1.mirrorInterscPTemp.x = (float) mirror1Point.getX();
				mMirror1.mirrorInterscPTemp.y = (float) mirror1Point.getY();
				// A hit on mirror 1 computes and draws the next segment at once, which sets mirror
				// 2's aim point before mirror2RayIntersection reads it.
				drawSecondRay();
			} else {
				// On a miss the beam ends at the aim point.
				mMirror1.mirrorInterscPTemp.x = mMirror1.mirrorInterscP.x;
				mMirror1.mirrorInterscPTemp.y = mMirror1.mirrorInterscP.y;

				// Mirror 2's points are zeroed so that no reflection from an earlier frame stays
				// in the chain.
				mMirror2.mirrorInterscP.x = 0f;
				mMirror2.mirrorInterscP.y = 0f;
				mMirror2.mirrorInterscPTemp.x = 0f;
				mMirror2.mirrorInterscPTemp.y = 0f;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void mirror2RayIntersection() {
		try {
			// The incoming segment runs from mirror 1's hit point, or its aim point on a miss, to
			// mirror 2's current aim point.
			mirror2Point = geometry.getIntersection(mMirror2.polypos,
					mMirror1.mirrorInterscPTemp.x, mMirror1.mirrorInterscPTemp.y,
					mMirror2.mirrorInterscP.x, mMirror2.mirrorInterscP.y);

			if (mirror2Point != null) {
				mMirror2.mirrorInterscPTemp.x = (float) mirror2Point.getX();
				mMirror2.mirrorInterscPTemp.y = (float) mirror2Point.getY();
				drawThiredRay();
			} else {
				mMirror2.mirrorInterscPTemp.x = mMirror2.mirrorInterscP.x;
				mMirror2.mirrorInterscPTemp.y = mMirror2.mirrorInterscP.y;

				// On a miss, mirror 3's points are cleared in the same way mirror 1 clears mirror
				// 2.
				mMirror3.mirrorInterscP.x = 0f;
				mMirror3.mirrorInterscP.y = 0f;
				mMirror3.mirrorInterscPTemp.x = 0f;
				mMirror3.mirrorInterscPTemp.y = 0f;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void mirror3RayIntersection() {
		try {
			// Same chain step for mirror 3, fed by mirror 2's points as set earlier in this frame.
			mirror3Point = geometry.getIntersection(mMirror3.polypos,
					mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y,
					mMirror3.mirrorInterscP.x, mMirror3.mirrorInterscP.y);
			if (mirror3Point != null) {
				mMirror3.mirrorInterscPTemp.x = (float) mirror3Point.getX();
				mMirror3.mirrorInterscPTemp.y = (float) mirror3Point.getY();

				drawFourthRay();
			} else {
				mMirror3.mirrorInterscPTemp.x = mMirror3.mirrorInterscP.x;
				mMirror3.mirrorInterscPTemp.y = mMirror3.mirrorInterscP.y;

				mMirror4.mirrorInterscP.x = 0f;
				mMirror4.mirrorInterscP.y = 0f;
				mMirror4.mirrorInterscPTemp.x = 0f;
				mMirror4.mirrorInterscPTemp.y = 0f;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void mirror4RayIntersection() {
		try {
			// Mirror 4 ends the chain; a hit produces the final segment into rayEndPointMirror4.
			mirror4Point = geometry.getIntersection(mMirror4.polypos,
					mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y,
					mMirror4.mirrorInterscP.x, mMirror4.mirrorInterscP.y);
			if (mirror4Point != null) {
				mMirror4.mirrorInterscPTemp.x = (float) mirror4Point.getX();
				mMirror4.mirrorInterscPTemp.y = (float) mirror4Point.getY();

				drawFifthRay();
			} else {
				// There is no fifth mirror, so a miss only makes the beam stop at mirror 4's aim
				// point.
				mMirror4.mirrorInterscPTemp.x = mMirror4.mirrorInterscP.x;
				mMirror4.mirrorInterscPTemp.y = mMirror4.mirrorInterscP.y;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void resetMirroresOrigin() {
		// Called at the start of every frame, before any mirror is drawn or tested.
		mMirror1.resetOrigin();
		mMirror2.resetOrigin();
		mMirror3.resetOrigin();
		mMirror4.resetOrigin();
	}

	// Star Animation code

	public ArrayList<Integer> starAnimPosiArryList = new ArrayList<Integer>();

	public void drawStarAnimation() {
		
		// Lets any running emission end before the effect is moved.
		effect.allowCompletion();

		// MathUtils.random(int) includes its upper bound, so random(size − 1) always gives a valid
		// list index; the caller makes sure the list is not empty.
		starAnimation = starAnimPosiArryList.get(MathUtils
				.random(starAnimPosiArryList.size() - 1));
		switch (starAnimation) {
		case 0:
			// If the chosen treasure is already found, nothing starts and the timer is not reset,
			// so another pick is tried on the next frame.
			if (!treasureFound1) {
				effect.setPosition(90f, 650f - 270f);
				effect.start();
				delayStarAnimation = System.currentTimeMillis();
			}

			break;
		case 1:
			if (!treasureFound2) {
				effect.setPosition(90f, 650f - 580f);
				effect.start();
				delayStarAnimation = System.currentTimeMillis();
			}
			break;
		case 2:
			if (!treasureFound3) {
				effect.setPosition(380f, 650f - 510f);
				effect.start();
				delayStarAnimation = System.currentTimeMillis();
			}
			break;
		case 3:
			if (!treasureFound4) {
				effect.setPosition(720f, 650f - 430f);
				effect.start();
				delayStarAnimation = System.currentTimeMillis();
			}
			break;
		default:
			if (!treasureFound5) {
				effect.setPosition(490f, 650f - 570f);
				effect.start();
				delayStarAnimation = System.currentTimeMillis();
			}
			break;
		}

		// Runs after the pick, so a treasure found since the last hint can still be picked once
		// more before its index leaves the list.
		updateStarAnimation();
	}

	private void updateStarAnimation() {
		if (treasureFound1) {
			// Boxing with new Integer makes this call the remove(Object) overload, which removes
			// the value 0; remove(0) on an int would remove whatever sits at index 0.
			starAnimPosiArryList.remove(new Integer(0));
		}

		if (treasureFound2) {
			starAnimPosiArryList.remove(new Integer(1));
		}

		if (treasureFound3) {
			starAnimPosiArryList.remove(new Integer(2));
		}

		if (treasureFound4) {
			starAnimPosiArryList.remove(new Integer(3));
		}

		if (treasureFound5) {
			starAnimPosiArryList.remove(new Integer(4));
		}
	}

	public void starAnimation() {
		// Uses the frame delta, so the particles move at real-time speed, unlike the per-frame
		// fades; the caller must have begun the batch.
		float delta = Gdx.graphics.getDeltaTime();
		
		effect.draw(batch, delta);

	}

	public void getBound(float angle, float w, float h, float startX,
			float startY) {

		double cos = Math.cos(angle);
		double sin = Math.sin(angle);
	}

	// reflects the ray arriving at mirror 1 and extends it 700 units or up to the first wall
	public void getReflectionEndPoint1() {
		// The first ray's incoming direction is a fixed constant, not worked out from the origin
		// and aim point.
		rayAngle1 = -0.024287230193195626;
		// Converting to radians and back returns the mirror angle in degrees, only rounded; the
		// formula below works in degrees.
		double angleInRotation = Math.toDegrees(Math.toRadians(mMirror1.getmAngle()));
		// Reflected direction in degrees = 2 × mirror angle − 180 − incoming angle, then converted
		// back to radians.
		rayAngle1 = Math.toRadians((angleInRotation - 180) + (angleInRotation - Math.toDegrees(rayAngle1)));
		// Passes the outgoing direction to mirror 2 as its incoming angle.
		rayAngle2 = rayAngle1;
		// The direction is taken as (−sin, +cos), so angle 0 points up and 90° points left; for
		// example, a hit at (700, 300) at 90° gives an end point of (0, 300).
		float x = (float) (mMirror1.mirrorInterscPTemp.x - (Math.sin(rayAngle1) * 700d));
		float y = (float) (mMirror1.mirrorInterscPTemp.y + (Math.cos(rayAngle1) * 700d));

		// If the 700-unit segment crosses a wall, mirror 2's aim point becomes the wall point, so
		// the beam never passes through rock.
		if (getWallPointWithFirstMirror(x, y)) {
			mMirror2.mirrorInterscP.x = wallIntersectionPoint1.x;
			mMirror2.mirrorInterscP.y = wallIntersectionPoint1.y;
		} else {
			mMirror2.mirrorInterscP.x = x;
			mMirror2.mirrorInterscP.y = y;
		}
	}

	public void getReflectionEndPoint2() {
		double angleInRotation = Math.toDegrees(Math.toRadians(mMirror2.getmAngle()));
		// Reflected angle = 2a − (d + 180) + (a − 180) = 2a − d − 360 in degrees; for a = 45 and
		// incoming d = 90 this is −360°, which points straight up, so the end point is 700 above
		// the hit.
		rayAngle2 = Math.toRadians((angleInRotation - 180) + (angleInRotation - (Math.toDegrees(rayAngle2) + 180)));
		// rayAngle2 is overwritten here, so its incoming value is mirror 1's result only when
		// getReflectionEndPoint1 ran earlier in the same frame.
		rayAngle3 = rayAngle2;
		float x = (float) (mMirror2.mirrorInterscPTemp.x - (Math.sin(rayAngle2) * 700d));
		float y = (float) (mMirror2.mirrorInterscPTemp.y + (Math.cos(rayAngle2) * 700d));

		if (getWallPointWithSecondMirror(x, y)) {
			mMirror3.mirrorInterscP.x = wallIntersectionPoint2.x;
			mMirror3.mirrorInterscP.y = wallIntersectionPoint2.y;

		} else {
			mMirror3.mirrorInterscP.x = x;
			mMirror3.mirrorInterscP.y = y;
		}

	}

	public void getReflectionEndPoint3() {
		// Mirror 3's angle is negated here, unlike the other three mirrors.
		double angleInRotation = Math.toDegrees(Math.toRadians(-mMirror3.getmAngle()));
		// Outgoing = incoming + 180 − 2 × mirror angle, in degrees.
		rayAngle3 = Math.toRadians(Math.toDegrees(rayAngle3) + 180 + angleInRotation + angleInRotation);
		rayAngle4 = rayAngle3;
		// sin(−θ) and −cos(−θ) give the direction (−sinθ, −cosθ), so angle 0 points down here; for
		// example, a hit at (500, 200) at 0 gives (500, −500) before wall clipping.
		float x = (float) (mMirror3.mirrorInterscPTemp.x + (Math.sin(-rayAngle3) * 700d));
		float y = (float) (mMirror3.mirrorInterscPTemp.y - (Math.cos(-rayAngle3) * 700d));

		if (getWallPointWithThirdMirror(x, y)) {
			mMirror4.mirrorInterscP.x = wallIntersectionPoint3.x;
			mMirror4.mirrorInterscP.y = wallIntersectionPoint3.y;

		} else {
			mMirror4.mirrorInterscP.x = x;
			mMirror4.mirrorInterscP.y = y;

		}

	}

	public void getReflectionEndPoint4() {
		double angleInRotation = Math.toDegrees(Math.toRadians(mMirror4.getmAngle()));
		// Outgoing = incoming − 180 + 2 × mirror angle, with the same (−sin, +cos) direction as
		// mirrors 1 and 2.
		rayAngle4 = Math.toRadians(Math.toDegrees(rayAngle4) - 180 + angleInRotation + angleInRotation);
		
		float x = (float) (mMirror4.mirrorInterscPTemp.x - (Math.sin(rayAngle4) * 700d));
		float y = (float) (mMirror4.mirrorInterscPTemp.y + (Math.cos(rayAngle4) * 700d));

		// The final end point is written to rayEndPointMirror4 instead of a next mirror's aim
		// point.
		if (getWallPointWithFourthMirror(x, y)) {
			rayEndPointMirror4.x = wallIntersectionPoint4.x;
			rayEndPointMirror4.y = wallIntersectionPoint4.y;
		} else {
			rayEndPointMirror4.x = x;
			rayEndPointMirror4.y = y;
		}
	}

	private boolean getWallPointWithFourthMirror(float x, float y) {
		boolean getInt = false;
		
		// A hit above y 140 tests the shelf, the top block, the right wall from point17 to point18
		// and then the pillar; a lower hit tests the pillar first. The first test that succeeds
		// ends the search, so the order decides which wall stops the beam when the segment crosses
		// several.
		if (mMirror4.mirrorInterscPTemp.y > 140f) {
			try {
				getInt = geometry.getIntersectionLineBoundry(wallBoxMid,
						+mMirror4.mirrorInterscPTemp.x,
						mMirror4.mirrorInterscPTemp.y, x, y,
						wallIntersectionPoint4);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (getInt) {
				return getInt;
			} else {
				try {
					getInt = geometry.getIntersectionLineBoundry(wallBoxTop,
							+mMirror4.mirrorInterscPTemp.x,
							mMirror4.mirrorInterscPTemp.y, x, y,
							wallIntersectionPoint4);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (getInt) {
					return getInt;
				} else {
					// point17, point18
					getInt = Intersector.intersectSegments(point17, point18,
							new Vector2(+mMirror4.mirrorInterscPTemp.x,
									mMirror4.mirrorInterscPTemp.y), new Vector2(
									x, y), wallIntersectionPoint4);
					if (getInt) {
						return getInt;
					} else {
						try {
							getInt = geometry.getIntersectionLineBoundry(
									wallBoxDown,
									+mMirror4.mirrorInterscPTemp.x,
									mMirror4.mirrorInterscPTemp.y, x, y,
									wallIntersectionPoint4);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
			}
		} else {
			try {
				getInt = geometry.getIntersectionLineBoundry(wallBoxDown,
						+mMirror4.mirrorInterscPTemp.x,
						mMirror4.mirrorInterscPTemp.y, x, y,
						wallIntersectionPoint4);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (getInt) {
				return getInt;
			} else {
				try {
					getInt = geometry.getIntersectionLineBoundry(wallBoxMid,
							+mMirror4.mirrorInterscPTemp.x,
							mMirror4.mirrorInterscPTemp.y, x, y,
							wallIntersectionPoint4);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (getInt) {
					return getInt;
				} else {
					try {
						getInt = geometry.getIntersectionLineBoundry(wallBoxTop,
								+mMirror4.mirrorInterscPTemp.x,
								mMirror4.mirrorInterscPTemp.y, x, y,
								wallIntersectionPoint4);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (getInt) {
						return getInt;
					} else {
						// point17, point18
						getInt = Intersector.intersectSegments(point17, point18,
								new Vector2(+mMirror4.mirrorInterscPTemp.x,
										mMirror4.mirrorInterscPTemp.y), new Vector2(
										x, y), wallIntersectionPoint4);
						if (getInt) {
							return getInt;
						}

					}
				}
			}
		}

		// Reached only when no box or right-wall test succeeded; the remaining outline walls are
		// tried one after another and the first crossing is kept.
		if (!getInt) {
			getInt = Intersector.intersectSegments(point14, point13,
					new Vector2(+mMirror4.mirrorInterscPTemp.x,
							mMirror4.mirrorInterscPTemp.y), new Vector2(
							x, y), wallIntersectionPoint4);
			if (!getInt) {
				getInt = Intersector.intersectSegments(point13, point12,
						new Vector2(+mMirror4.mirrorInterscPTemp.x,
								mMirror4.mirrorInterscPTemp.y), new Vector2(
								x, y), wallIntersectionPoint4);
				if (!getInt) {
					getInt = Intersector.intersectSegments(point16, point15,
							new Vector2(+mMirror4.mirrorInterscPTemp.x,
									mMirror4.mirrorInterscPTemp.y), new Vector2(
									x, y), wallIntersectionPoint4);
					if (!getInt) {
						getInt = Intersector.intersectSegments(point12, point11,
								new Vector2(+mMirror4.mirrorInterscPTemp.x,
										mMirror4.mirrorInterscPTemp.y), new Vector2(
										x, y), wallIntersectionPoint4);
						if (!getInt) {
							getInt = Intersector.intersectSegments(point3, point4,
									new Vector2(+mMirror4.mirrorInterscPTemp.x,
											mMirror4.mirrorInterscPTemp.y), new Vector2(
											x, y), wallIntersectionPoint4);
							if (!getInt) {
								getInt = Intersector.intersectSegments(point4, point5,
										new Vector2(+mMirror4.mirrorInterscPTemp.x,
												mMirror4.mirrorInterscPTemp.y), new Vector2(
												x, y), wallIntersectionPoint4);
								
								if (!getInt) {	
									// point11, point10
									getInt = Intersector.intersectSegments(point10, point11,
											new Vector2(+mMirror4.mirrorInterscPTemp.x,
													mMirror4.mirrorInterscPTemp.y), new Vector2(
													x, y), wallIntersectionPoint4);
									if (!getInt) {
										// point9, point8;
										getInt = Intersector.intersectSegments(point8, point9,
												new Vector2(+mMirror4.mirrorInterscPTemp.x,
														mMirror4.mirrorInterscPTemp.y), new Vector2(
														x, y), wallIntersectionPoint4);
										if (!getInt) {
											// point9, point10;
											getInt = Intersector.intersectSegments(point9, point10,
													new Vector2(+mMirror4.mirrorInterscPTemp.x,
															mMirror4.mirrorInterscPTemp.y), new Vector2(
															x, y), wallIntersectionPoint4);	
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		return getInt;
	}

	private boolean getWallPointWithThirdMirror(float x, float y) {
		boolean getInt = false;
		// 315 lies just above the shelf top at 310: from above, the shelf is tested before the
		// floor and pillar walls; from below, the floor and pillar come first and the shelf last.
		if (mMirror3.mirrorInterscPTemp.y > 315f) {
			try {
				getInt = geometry.getIntersectionLineBoundry(wallBoxMid,
						+mMirror3.mirrorInterscPTemp.x,
						mMirror3.mirrorInterscPTemp.y, x, y,
						wallIntersectionPoint3);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!getInt) {
				getInt = Intersector.intersectSegments(point4, point5,
						new Vector2(+mMirror3.mirrorInterscPTemp.x,
								mMirror3.mirrorInterscPTemp.y), new Vector2(x,
								y), wallIntersectionPoint3);
				if (!getInt) {
					getInt = Intersector.intersectSegments(point5, point6,
							new Vector2(+mMirror3.mirrorInterscPTemp.x,
									mMirror3.mirrorInterscPTemp.y), new Vector2(
									x, y), wallIntersectionPoint3);
					if (!getInt) {
						getInt = Intersector.intersectSegments(point6, point7,
								new Vector2(+mMirror3.mirrorInterscPTemp.x,
										mMirror3.mirrorInterscPTemp.y),
								new Vector2(x, y), wallIntersectionPoint3);

					}
				}
			}
			
		} else {
			getInt = Intersector.intersectSegments(
					point4,point5, new Vector2(
							mMirror3.mirrorInterscPTemp.x,
							mMirror3.mirrorInterscPTemp.y), new Vector2(x,
							y), wallIntersectionPoint3);
			if (!getInt) {
				getInt = Intersector.intersectSegments(point5,point6, new Vector2(
						+mMirror3.mirrorInterscPTemp.x,
						mMirror3.mirrorInterscPTemp.y), new Vector2(x, y),
						wallIntersectionPoint3);
				if(!getInt){
					getInt = Intersector.intersectSegments(point6,point7,
							new Vector2(mMirror3.mirrorInterscPTemp.x,
									mMirror3.mirrorInterscPTemp.y),
							new Vector2(x, y), wallIntersectionPoint3);
					if (!getInt) {
						getInt = Intersector.intersectSegments(point10, point11,
								new Vector2(+mMirror3.mirrorInterscPTemp.x,
										mMirror3.mirrorInterscPTemp.y), new Vector2(
										x, y), wallIntersectionPoint3);
						if (!getInt) {
							try {
								getInt = geometry.getIntersectionLineBoundry(
										wallBoxMid, +mMirror3.mirrorInterscPTemp.x,
										mMirror3.mirrorInterscPTemp.y, x, y,
										wallIntersectionPoint3);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}

		// Fallback over the right-hand walls, the top block, the right wall from point17 to
		// point18, the left wall and the floor step, stopping at the first crossing.
		if (!getInt) {
			getInt = Intersector.intersectSegments(point13, point12,
					new Vector2(+mMirror3.mirrorInterscPTemp.x,
							mMirror3.mirrorInterscPTemp.y), new Vector2(
							x, y), wallIntersectionPoint3);
			if (!getInt) {
				getInt = Intersector.intersectSegments(point12, point11,
						new Vector2(+mMirror3.mirrorInterscPTemp.x,
								mMirror3.mirrorInterscPTemp.y), new Vector2(
								x, y), wallIntersectionPoint3);
				if (!getInt) {
					getInt = Intersector.intersectSegments(point13, point14,
							new Vector2(+mMirror3.mirrorInterscPTemp.x,
									mMirror3.mirrorInterscPTemp.y), new Vector2(
									x, y), wallIntersectionPoint3);
					if (!getInt) {
						try {
							getInt = geometry.getIntersectionLineBoundry(
									wallBoxTop, +mMirror3.mirrorInterscPTemp.x,
									mMirror3.mirrorInterscPTemp.y, x, y,
									wallIntersectionPoint3);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						if (!getInt) {
							getInt = Intersector.intersectSegments(point17, point18,
									new Vector2(+mMirror3.mirrorInterscPTemp.x,
											mMirror3.mirrorInterscPTemp.y), new Vector2(
											x, y), wallIntersectionPoint3);
							if (!getInt) {
								getInt = Intersector.intersectSegments(point3, point4,
										new Vector2(+mMirror3.mirrorInterscPTemp.x,
												mMirror3.mirrorInterscPTemp.y), new Vector2(
												x, y), wallIntersectionPoint3);
								if (!getInt) {
									getInt = Intersector.intersectSegments(point9, point10,
											new Vector2(+mMirror3.mirrorInterscPTemp.x,
													mMirror3.mirrorInterscPTemp.y), new Vector2(
													x, y), wallIntersectionPoint3);
								}
							}
						}
					}
				}
			}
		}
		return getInt;
	}

	private boolean getWallPointWithSecondMirror(float x, float y) {
		boolean getInt = false;
		// 654 is the x of the wall from point1 to point2: left of it the top wall from point2 to
		// point3 is tested first, otherwise that wall is tested first.
		if (mMirror2.mirrorInterscPTemp.x < 654f) {
			getInt = Intersector.intersectSegments(point2,point3,
					new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y),
					new Vector2(x, y), wallIntersectionPoint2);
			if (!getInt) {

				getInt = Intersector.intersectSegments(point1, point2,
						new Vector2(+mMirror2.mirrorInterscPTemp.x,
								mMirror2.mirrorInterscPTemp.y), new Vector2(x,
								y), wallIntersectionPoint2);
				if (!getInt) {
					// 312 is just above the shelf top at 310, so a hit above it tests the shelf's
					// upper edge before its left end, and a hit below tests the left end first.
					if (mMirror2.mirrorInterscPTemp.y > 312f) {

						getInt = Intersector.intersectSegments(point16,
								point17, new Vector2(
										+mMirror2.mirrorInterscPTemp.x,
										mMirror2.mirrorInterscPTemp.y),
								new Vector2(x, y), wallIntersectionPoint2);
						if (!getInt) {
							getInt = Intersector.intersectSegments(point15,
									point16, new Vector2(
											+mMirror2.mirrorInterscPTemp.x,
											mMirror2.mirrorInterscPTemp.y),
									new Vector2(x, y),
									wallIntersectionPoint2);
						}
					} else {
						getInt = Intersector.intersectSegments(point15,
								point16, new Vector2(
										+mMirror2.mirrorInterscPTemp.x,
										mMirror2.mirrorInterscPTemp.y),
								new Vector2(x, y), wallIntersectionPoint2);
						if (!getInt) {
							getInt = Intersector.intersectSegments(point16,
									point17, new Vector2(
											+mMirror2.mirrorInterscPTemp.x,
											mMirror2.mirrorInterscPTemp.y),
									new Vector2(x, y),
									wallIntersectionPoint2);

						}
					}

					// The left wall, the floor, the pillar sides and the right wall follow in a
					// fixed order; the first crossing found becomes mirror 3's aim point.
					if (!getInt) {
						getInt = Intersector.intersectSegments(point3, point4,
								new Vector2(+mMirror2.mirrorInterscPTemp.x,
										mMirror2.mirrorInterscPTemp.y), new Vector2(
										x, y), wallIntersectionPoint2);
						if (!getInt) {
							getInt = Intersector.intersectSegments(point4, point5,
									new Vector2(+mMirror2.mirrorInterscPTemp.x,
											mMirror2.mirrorInterscPTemp.y), new Vector2(
											x, y), wallIntersectionPoint2);
							
							if (!getInt) {
								getInt = Intersector.intersectSegments(point5, point6,
										new Vector2(+mMirror2.mirrorInterscPTemp.x,
												mMirror2.mirrorInterscPTemp.y), new Vector2(
												x, y), wallIntersectionPoint2);
								if (!getInt) {
									getInt = Intersector.intersectSegments(point6, point7,
											new Vector2(+mMirror2.mirrorInterscPTemp.x,
													mMirror2.mirrorInterscPTemp.y), new Vector2(
													x, y), wallIntersectionPoint2);
									if (!getInt) {
										getInt = Intersector.intersectSegments(point17, point18,
												new Vector2(+mMirror2.mirrorInterscPTemp.x,
														mMirror2.mirrorInterscPTemp.y), new Vector2(
														x, y), wallIntersectionPoint2);	
									}
								}
							}
							
						}
					}
				}
			}

		} else {
			// Same searches as the left-hand branch, with the two walls near the top-right corner
			// taken in the reverse order.
			getInt = Intersector.intersectSegments(point1, point2,
					new Vector2(+mMirror2.mirrorInterscPTemp.x,
							mMirror2.mirrorInterscPTemp.y), new Vector2(x, y),
					wallIntersectionPoint2);
			if (!getInt) {
				getInt = Intersector.intersectSegments(point2,
						point3, new Vector2(+mMirror2.mirrorInterscPTemp.x,
								mMirror2.mirrorInterscPTemp.y), new Vector2(x,
								y), wallIntersectionPoint2);
				if (!getInt) {

					if (mMirror2.mirrorInterscPTemp.y > 312f) {

						getInt = Intersector.intersectSegments(point16,
								point17, new Vector2(
										+mMirror2.mirrorInterscPTemp.x,
										mMirror2.mirrorInterscPTemp.y),
								new Vector2(x, y), wallIntersectionPoint2);
						if (!getInt) {
							getInt = Intersector.intersectSegments(point15,
									point16, new Vector2(
											+mMirror2.mirrorInterscPTemp.x,
											mMirror2.mirrorInterscPTemp.y),
									new Vector2(x, y), wallIntersectionPoint2);
						}
					} else {
						getInt = Intersector.intersectSegments(point15,
								point16, new Vector2(
										+mMirror2.mirrorInterscPTemp.x,
										mMirror2.mirrorInterscPTemp.y),
								new Vector2(x, y), wallIntersectionPoint2);
						if (!getInt) {
							getInt = Intersector.intersectSegments(point16,
									point17, new Vector2(
											+mMirror2.mirrorInterscPTemp.x,
											mMirror2.mirrorInterscPTemp.y),
									new Vector2(x, y), wallIntersectionPoint2);

						}
					}

					if (!getInt) {
						getInt = Intersector.intersectSegments(point3, point4,
								new Vector2(+mMirror2.mirrorInterscPTemp.x,
										mMirror2.mirrorInterscPTemp.y), new Vector2(
										x, y), wallIntersectionPoint2);
						if (!getInt) {
							getInt = Intersector.intersectSegments(point4, point5,
									new Vector2(+mMirror2.mirrorInterscPTemp.x,
											mMirror2.mirrorInterscPTemp.y), new Vector2(
											x, y), wallIntersectionPoint2);
							
							if (!getInt) {
								getInt = Intersector.intersectSegments(point5, point6,
										new Vector2(+mMirror2.mirrorInterscPTemp.x,
												mMirror2.mirrorInterscPTemp.y), new Vector2(
												x, y), wallIntersectionPoint2);
								if (!getInt) {
									getInt = Intersector.intersectSegments(point6, point7,
											new Vector2(+mMirror2.mirrorInterscPTemp.x,
													mMirror2.mirrorInterscPTemp.y), new Vector2(
													x, y), wallIntersectionPoint2);
									if (!getInt) {
										getInt = Intersector.intersectSegments(point17, point18,
												new Vector2(+mMirror2.mirrorInterscPTemp.x,
														mMirror2.mirrorInterscPTemp.y), new Vector2(
														x, y), wallIntersectionPoint2);	
									}
								}
							}
							
						}
					}

				}
			}
		}
		
		return getInt;
	}

	private boolean getWallPointWithFirstMirror(float x, float y) {
		boolean getInt = false;
		
		// Mirror 1's reflection is tested against the walls near the top, the right wall, the
		// shelf top and the left wall, in that order, and the first crossing wins.
		getInt = Intersector.intersectSegments(point1, point2, new Vector2(
				+mMirror1.mirrorInterscPTemp.x, mMirror1.mirrorInterscPTemp.y),
				new Vector2(x, y), wallIntersectionPoint1);
		if (!getInt) {
			getInt = Intersector.intersectSegments(point2, point3,
					new Vector2(+mMirror1.mirrorInterscPTemp.x,
							mMirror1.mirrorInterscPTemp.y), new Vector2(x, y),
					wallIntersectionPoint1);
			
			// point17, point18
			if (!getInt) {
				getInt = Intersector.intersectSegments(point18, point17,
						new Vector2(+mMirror1.mirrorInterscPTemp.x,
								mMirror1.mirrorInterscPTemp.y), new Vector2(x,
								y), wallIntersectionPoint1);
				if (!getInt) {
					getInt = Intersector.intersectSegments(point16, point17,
							new Vector2(+mMirror1.mirrorInterscPTemp.x,
									mMirror1.mirrorInterscPTemp.y), new Vector2(
									x, y), wallIntersectionPoint1);

					if (!getInt) {
						getInt = Intersector.intersectSegments(point3, point4,
								new Vector2(+mMirror1.mirrorInterscPTemp.x,
										mMirror1.mirrorInterscPTemp.y), new Vector2(
										x, y), wallIntersectionPoint1);
					}
					
				}
			}
			

		}
		
		return getInt;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Ends any drag or rotation, and saves each mirror's current angle as its previous angle
		// so the next rotation starts from it; returns false, so the event is not reported as
		// handled.
		mMirror1.DRAG_FLAG = false;
		mMirror1.ROTATE_FLAG = false;
		mMirror1.setmPrevAngle(mMirror1.getmAngle());
		mMirror2.DRAG_FLAG = false;
		mMirror2.ROTATE_FLAG = false;
		mMirror2.setmPrevAngle(mMirror2.getmAngle());
		mMirror3.DRAG_FLAG = false;
		mMirror3.ROTATE_FLAG = false;
		mMirror3.setmPrevAngle(mMirror3.getmAngle());
		mMirror4.DRAG_FLAG = false;
		mMirror4.ROTATE_FLAG = false;
		mMirror4.setmPrevAngle(mMirror4.getmAngle());
		return false;
	}

	/**
	 * Declares Exception because the geometry checks may throw; drawAfterTransitionOfBg catches it
	 * and prints it.
	 */
	private void treasureFoundCheck() throws Exception {

		// The first ray from the origin is never tested: a treasure counts only when a reflected
		// segment crosses its square, and a segment is tested only when the mirror it leaves was
		// hit.
		if (!treasureFound1) {

			if (mirror1Point != null) {

				// Segment 2 runs from mirror 1's hit point to mirror 2's aim point, which is
				// either a wall point or the 700-unit end.
				treasureFound1 = geometry.isPolyLineIntersect(poly1,
						mMirror1.mirrorInterscPTemp.x,
						mMirror1.mirrorInterscPTemp.y,
						mMirror2.mirrorInterscP.x, mMirror2.mirrorInterscP.y);
				if (!treasureFound1) {

					// Treasure 1 can also be found by the segment leaving mirror 2.
					if (mirror2Point != null) {
						treasureFound1 = geometry.isPolyLineIntersect(poly1,
								mMirror2.mirrorInterscPTemp.x,
								mMirror2.mirrorInterscPTemp.y,
								mMirror3.mirrorInterscP.x,
								mMirror3.mirrorInterscP.y);
					}

				}

			}

		}

		// Treasure 2 is tested on the segments leaving mirrors 2 and 3.
		if (!treasureFound2) {
			if (mirror2Point != null) {

				treasureFound2 = geometry.isPolyLineIntersect(poly2,
						mMirror2.mirrorInterscPTemp.x,
						mMirror2.mirrorInterscPTemp.y,
						mMirror3.mirrorInterscP.x, mMirror3.mirrorInterscP.y);
				if (!treasureFound2) {

					if (mirror3Point != null) {
						treasureFound2 = geometry.isPolyLineIntersect(poly2,
								mMirror3.mirrorInterscPTemp.x,
								mMirror3.mirrorInterscPTemp.y,
								mMirror4.mirrorInterscP.x,
								mMirror4.mirrorInterscP.y);
					}

				}

			}
		}

		// Treasure 3 is tested only on the segment leaving mirror 3.
		if (!treasureFound3) {
			if (mirror3Point != null) {

				treasureFound3 = geometry.isPolyLineIntersect(poly3,
						mMirror3.mirrorInterscPTemp.x,
						mMirror3.mirrorInterscPTemp.y,
						mMirror4.mirrorInterscP.x, mMirror4.mirrorInterscP.y);

			}
		}

		// Treasure 4 is tested on the segments leaving mirrors 3 and 4; the second ends at
		// rayEndPointMirror4.
		if (!treasureFound4) {
			if (mirror3Point != null) {

				treasureFound4 = geometry.isPolyLineIntersect(poly4,
						mMirror3.mirrorInterscPTemp.x,
						mMirror3.mirrorInterscPTemp.y,
						mMirror4.mirrorInterscP.x, mMirror4.mirrorInterscP.y);
				if (!treasureFound4) {

					if (mirror4Point != null) {
						treasureFound4 = geometry.isPolyLineIntersect(poly4,
								mMirror4.mirrorInterscPTemp.x,
								mMirror4.mirrorInterscPTemp.y,
								rayEndPointMirror4.x, rayEndPointMirror4.y);
					}

				}

			}
		}

		// Treasure 5 is reachable only on the final segment, so all four mirrors must be hit.
		if (!treasureFound5) {
			if (mirror4Point != null) {

				treasureFound5 = geometry.isPolyLineIntersect(poly5,
						mMirror4.mirrorInterscPTemp.x,
						mMirror4.mirrorInterscPTemp.y, rayEndPointMirror4.x,
						rayEndPointMirror4.y);

			}
		}

	}

	private void treasureFoundCheck1() {

		if (!treasureFound1) {

			treasureFound1 = Intersector.intersectLinePolygon(
					mMirror1.mirrorInterscPTemp, mMirror2.mirrorInterscP,
					treasure1Poly);
			if (!treasureFound1) {
				treasureFound1 = Intersector.intersectLinePolygon(
						mMirror2.mirrorInterscPTemp, mMirror3.mirrorInterscP,
						treasure1Poly);
			}
		}

		if (!treasureFound2) {
			treasureFound2 = Intersector.intersectLinePolygon(
					mMirror2.mirrorInterscPTemp, mMirror3.mirrorInterscP,
					treasure2Poly);
			if (!treasureFound2) {

				treasureFound2 = Intersector.intersectLinePolygon(
						mMirror3.mirrorInterscPTemp, mMirror4.mirrorInterscP,
						treasure2Poly);

			}
		}

		if (!treasureFound3) {
			treasureFound3 = Intersector.intersectLinePolygon(
					mMirror3.mirrorInterscPTemp, mMirror3.mirrorInterscP,
					treasure3Poly);
		}
		if (!treasureFound4) {

			treasureFound4 = Intersector.intersectLinePolygon(
					mMirror3.mirrorInterscPTemp, mMirror3.mirrorInterscP,
					treasure5Poly);

			if (!treasureFound4) {
				treasureFound4 = Intersector.intersectLinePolygon(
						mMirror4.mirrorInterscPTemp, mMirror4.mirrorInterscP,
						treasure4Poly);
			}
		}

		if (!treasureFound5) {
			
			treasureFound5 = Intersector.intersectLinePolygon(
					mMirror4.mirrorInterscPTemp, mMirror4.mirrorInterscP,
					treasure4Poly);
		}

	}

	private void drawTreasureItem() {

		if (treasureFound1) {
			// The fade-in lasts about 101 frames, from 0 up past 1 in steps of 0.01; after that
			// the treasure is drawn at full opacity in its row.
			if (treasure1Alfa <= 1.0f) {
				// The flag is passed by value and set to true below, so the sound plays only on
				// the first fade-in frame.
				playPositiveSound(positiveSound, isSoundPlayedTreasure1);
				// circularTreasurBg is one shared sprite, so when two treasures fade in together
				// it turns −4° a frame and is drawn at each spot in turn.
				circularTreasurBg.rotate(-2f);
				circularTreasurBg.setPosition(60f, 650f - 366f);
				circularTreasurBg.draw(batch);
				treasure1Sprite.draw(batch, treasure1Alfa);
				treasure1Alfa += 0.01f;
				isSoundPlayedTreasure1 = true;
			} else {
				// Position and scale are set again every frame.
				treasure1Sprite.setPosition(50f, 650f - 200f);
				treasure1Sprite.setScale(0.6f);
				treasure1Sprite.draw(batch, 1f);
			}

		}

		// Same fade-in and move for treasure 2, at its own spot and scale.
		if (treasureFound2) {
			if (treasure2Alfa <= 1.0f) {
				playPositiveSound(positiveSound, isSoundPlayedTreasure2);
				circularTreasurBg.rotate(-2f);
				circularTreasurBg.setPosition(56f, 650f - 640f);
				circularTreasurBg.draw(batch);
				treasure2Sprite.draw(batch, treasure2Alfa);
				treasure2Alfa += 0.01f;
				isSoundPlayedTreasure2 = true;
			} else {
				treasure2Sprite.setPosition(155f, 650f - 212f);
				treasure2Sprite.setScale(0.5f);
				treasure2Sprite.draw(batch, 1f);
			}

		}

		// Same fade-in and move for treasure 3.
		if (treasureFound3) {
			if (treasure3Alfa <= 1.0f) {
				playPositiveSound(positiveSound, isSoundPlayedTreasure3);
				circularTreasurBg.rotate(-2f);
				circularTreasurBg.setPosition(300f, 650f - 594f);
				circularTreasurBg.draw(batch);
				treasure3Sprite.draw(batch, treasure3Alfa);
				treasure3Alfa += 0.01f;
				isSoundPlayedTreasure3 = true;
			} else {
				treasure3Sprite.setPosition(250f, 650f - 203f);
				treasure3Sprite.setScale(0.6f);
				treasure3Sprite.draw(batch, 1f);
			}

		}

		// Same fade-in and move for treasure 4.
		if (treasureFound4) {
			if (treasure4Alfa <= 1.0f) {
				playPositiveSound(positiveSound, isSoundPlayedTreasure4);
				circularTreasurBg.rotate(-2f);
				circularTreasurBg.setPosition(640f, 650f - 530f);
				circularTreasurBg.draw(batch);
				treasure4Sprite.draw(batch, treasure4Alfa);
				treasure4Alfa += 0.01f;
				isSoundPlayedTreasure4 = true;
			} else {
				treasure4Sprite.setPosition(330f, 650f - 203f);
				treasure4Sprite.setScale(0.6f);
				treasure4Sprite.draw(batch, 1f);
			}

		}

		// Same fade-in and move for treasure 5.
		if (treasureFound5) {
			if (treasure5Alfa <= 1.0f) {
				playPositiveSound(positiveSound, isSoundPlayedTreasure5);
				circularTreasurBg.rotate(-2f);
				circularTreasurBg.setPosition(422f, 650f - 636f);
				circularTreasurBg.draw(batch);
				treasure5Sprite.draw(batch, treasure5Alfa);
				treasure5Alfa += 0.01f;
				isSoundPlayedTreasure5 = true;
			} else {
				treasure5Sprite.setPosition(430f, 650f - 225f);
				treasure5Sprite.setScale(0.5f);
				treasure5Sprite.draw(batch, 1f);
			}

		}

	}
	
	public void createShape() {
		pixmap = new Pixmap(1024, 600, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.GREEN);
		pixmap.fillRectangle(20, 20, 300, 300);
		textureShape = new Texture(pixmap);
		pixmap.dispose();
	}

	public void updateShape() {
		pixmap = new Pixmap(1024, 600, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.RED);
		textureShape.draw(pixmap, 0, 0);
		pixmap.dispose();
	}

	public void playPositiveSound(Sound sound, boolean isAlreadyPlayed) {

		// Plays at full volume, and only when the caller's flag shows no earlier play.
		if (!isAlreadyPlayed) {
			sound.play(1.0f);

		}
	}

}
