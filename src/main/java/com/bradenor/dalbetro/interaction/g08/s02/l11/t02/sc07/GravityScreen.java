/*
 * Draws an earth image ringed by eight copies of one dot sprite in a fixed 960 by 540 world. After
 * one second, a tween moves every dot inward over 1.2 seconds. create() builds the camera, stage,
 * images, music and timeline. render() advances the tween manager by the frame time, clears the
 * screen and draws the stage. When the shared speech flag is set, render() also schedules a single
 * screenshot. dispose() frees what create() allocated.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc07;

import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GravityScreen implements ApplicationListener {

	public SpriteBatch batch;
	public OrthographicCamera camera;
	public Stage stage;
	/**
	 * Shared by create(), which starts the timeline on it, render(), which advances it every
	 * frame, and dispose(), which kills it.
	 */
	public final TweenManager tweenManager = new TweenManager();
	public Music bgMusic;
	public Color color;
	private TextureAtlas atlas;

	@Override
	public void create() {
		
		// Clear colour applied by render() on every frame.
		color = new Color(0.96862745f, 0.93725490f, 0.99215686f, 1f);
		
		// camera
		camera = new OrthographicCamera(Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT);

		// The camera position and half the screen size, 480 and 270, are passed to the helper that
		// returns the batch.
		batch = ViewHelper.setVectorAndCreateBatch(camera.position, Constant.SCREEN_WIDTH / 2, Constant.SCREEN_HIGHT / 2, 0);
		
		stage = new Stage();
		// The stage draws through the same 960 by 540 camera, so actor positions below are in
		// those world units.
		stage.getViewport().setCamera(camera);
		
		// register the accessor used by the tweens on images
		ImageSpriteAccessor accessor = new ImageSpriteAccessor();
		// Must run before any Tween.to on an Image below, because the tween engine looks up the
		// accessor by target class.
		Tween.registerAccessor(Image.class, accessor);

		Sprite dotSprite = null;
		Sprite earthSprite = null;
		
		atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_gravity"));
		// Both sprites come from the same atlas region name: index 1 is the earth and index 2 is
		// the dot.
		earthSprite = atlas.createSprite("t2_07a1", 1);
		dotSprite = atlas.createSprite("t2_07a1", 2);

		Image earth = new Image(earthSprite);
		earth.setPosition(196, 18);

		Image dot1 = new Image(dotSprite);
		// All eight images draw the same region, while each keeps its own position and rotation.
		Image dot2 = new Image(dotSprite);
		Image dot3 = new Image(dotSprite);
		Image dot4 = new Image(dotSprite);
		Image dot5 = new Image(dotSprite);
		Image dot6 = new Image(dotSprite);
		Image dot7 = new Image(dotSprite);
		Image dot8 = new Image(dotSprite);

		// The dots go clockwise from the top, each turned a further 45 degrees: dot1 at 0, dot2 at
		// -45, dot3 at -90, on round to dot8 at 45.
		dot1.setPosition(460, 370);

		dot2.setPosition(550, 350);
		dot2.setRotation(-45);

		dot3.setPosition(600, 290);
		dot3.setRotation(-90);

		dot4.setPosition(590, 210);
		dot4.setRotation(-135);

		dot5.setPosition(510, 150);
		dot5.setRotation(180);

		dot6.setPosition(426, 166);
		dot6.setRotation(135);

		dot7.setPosition(380, 240);
		dot7.setRotation(90);

		dot8.setPosition(390, 320);
		dot8.setRotation(45);
		
		// Added first, so the stage draws the earth underneath the dots.
		stage.addActor(earth);
		stage.addActor(dot1);
		stage.addActor(dot2);
		stage.addActor(dot3);
		stage.addActor(dot4);
		stage.addActor(dot5);
		stage.addActor(dot6);
		stage.addActor(dot7);
		stage.addActor(dot8);
		
		bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t02_sc07"));
		ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t02_sc07");
		
		// A sequence that waits 1 second and then runs one parallel group, so all eight 1.2-second
		// moves start together. Each dot shifts inward, for example dot1 from (460,370) down to
		// (460,340) and dot5 from (510,150) up to (510,180).
		BaseTween sequence = Timeline.createSequence();
		sequence.delay(1f);
		Timeline timeline = (Timeline) sequence;
		timeline.beginParallel();
		
		Tween dot1Tween = Tween.to(dot1, ImageSpriteAccessor.POS_XY, 1.2f);
		dot1Tween.target(460, 340);
		timeline.push(dot1Tween);
		ViewHelper.addTweenPairOnly(dot2, ImageSpriteAccessor.POS_XY, 1.2f, 530, 330, timeline);
		ViewHelper.addTweenPairOnly(dot3, ImageSpriteAccessor.POS_XY, 1.2f, 570, 290, timeline);
		ViewHelper.addTweenPairOnly(dot4, ImageSpriteAccessor.POS_XY, 1.2f, 570, 220, timeline);
		ViewHelper.addTweenPairOnly(dot5, ImageSpriteAccessor.POS_XY, 1.2f, 510, 180, timeline);
		ViewHelper.addTweenPairOnly(dot6, ImageSpriteAccessor.POS_XY, 1.2f, 446, 176, timeline);
		ViewHelper.addTweenPairOnly(dot7, ImageSpriteAccessor.POS_XY, 1.2f, 410, 240, timeline);
		ViewHelper.addTweenPairAndComplete(dot8, ImageSpriteAccessor.POS_XY, 1.2f, 410, 310, timeline);
		// Nothing moves until render() calls update on this manager.
		timeline.start(tweenManager);
		
		ResourceUtil.forceGcAndNotify();
	}

	@Override
	public void dispose() {
		// Frees the batch, stage, tween manager, music and atlas created in create().
		batch.dispose();
		stage.dispose();
		tweenManager.killAll();
		bgMusic.dispose();
		atlas.dispose();
	}
	
	@Override
	public void render() {
		// Tweens advance before drawing, so each frame shows the positions for the current time.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(color.r, color.g, color.b, color.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.end();
		stage.draw();
		// The flag is cleared at once, so each time it is set produces exactly one capture. The
		// capture runs later on the render thread and is stored in the shared cachedBitmap.
		if(ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils
							.captureLibgdxScreenshot();
				}
			});
		}
	}

	/**
	 * Left empty, so the camera keeps its 960 by 540 view whatever the surface size.
	 */
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

}
