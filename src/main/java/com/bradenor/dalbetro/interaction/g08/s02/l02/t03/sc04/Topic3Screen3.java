/*
 * Runs an animated scene in which twenty copies of one fly picture hover inside a fixed box above
 * a scaled dustbin picture, drawn over a 1024 by 550 background. create builds the camera, stage,
 * textures and actors. It then starts two endlessly repeating timelines whose callbacks send flies
 * toward fresh random points in that box, and finally starts a voice-over. render advances the
 * shared TweenManager, acts and draws the stage, and serves a one-shot screenshot request
 * signalled through ResourceUtil. dispose releases what create allocated, so create must have run
 * first.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc04;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.ScreenUtils;

import java.util.ArrayList;

public class Topic3Screen3 implements ApplicationListener{

	public Stage stage;

	public OrthographicCamera camera;
	public TweenManager tManager;
	public Image dustbin_img,Fly_img1;
	public ArrayList<Image> flyImage;
	public SpriteBatch batch;
	public Music mMusic;
	public Texture dustbin_texture,bg,Fly_texture;
	public Image bgImage;

	/**
	 * Corners of the box the flies wander in: x from 460 to 605 and y from 320 to 390, in camera
	 * units.
	 */
	public float bound_x1,bound_y1,bound_y2,bound_x2;
	@Override
	public void create() {
		// Centring a 1024 by 550 camera at (512, 275) puts world (0, 0) at the bottom-left, so
		// actor coordinates below match the background size.
		camera = new OrthographicCamera(1024,550);
		camera.position.set(1024/2f,  550/2f, 0);
		batch = ViewHelper.updateCameraAndCreateBatch(camera);
		stage = new Stage();
		stage.getViewport().setCamera(camera);

		bound_x1 = 460;
		bound_x2 = 605;
		bound_y1 = 320;
		bound_y2 = 390;
		// The batch returned by ViewHelper is disposed and replaced by a plain SpriteBatch, which
		// is released again in dispose.
		batch.dispose();
		batch = new SpriteBatch();
		tManager = new TweenManager();
		SpriteAccessor SprAcc = new SpriteAccessor();
		// Tween.to is called on Image actors, and registering on Actor.class lets the engine find
		// this accessor through their superclass.
		Tween.registerAccessor(Actor.class, SprAcc);

	 	bg = new Texture(ResourceUtil.getImageFileHandle("t01_bg"));
		bgImage = new Image(bg);
		bgImage.setWidth(1024);
		bgImage.setHeight(550);

		dustbin_texture = new Texture(ResourceUtil.getPngFileHandle("t3_03_img_01"));
		Fly_texture = new Texture(ResourceUtil.getPngFileHandle("t3_03_img_02"));

		dustbin_img = new Image(dustbin_texture);
		flyImage = new ArrayList<Image>();

		// All twenty images share one texture, and the hard-coded indices 0 to 19 below require at
		// least twenty entries.
		for (int i = 0; i < 20; i++) {
			flyImage.add(new Image(Fly_texture));
		}

		dustbin_img.setX(450f);
		dustbin_img.setY(150f);

		// Every start position lies inside the bound box; for example fly 0 at (490, 357) is
		// within 460–605 by 320–390.
		flyImage.get(0).setX(490f);
		flyImage.get(0).setY(357f);
		flyImage.get(0).setRotation(10f);

		flyImage.get(1).setX(600f);
		flyImage.get(1).setY(369f);
		flyImage.get(1).setRotation(30f);

		flyImage.get(2).setX(499f);
		flyImage.get(2).setY(329f);
		flyImage.get(2).setRotation(70f);

		flyImage.get(3).setX(565f);
		flyImage.get(3).setY(343f);
		flyImage.get(3).setRotation(90f);
		
		flyImage.get(4).setX(520f);
		flyImage.get(4).setY(340f);
		flyImage.get(4).setRotation(110f);

		flyImage.get(5).setX(501f);
		flyImage.get(5).setY(326f);
		flyImage.get(5).setRotation(130f);
		
		flyImage.get(6).setX(473f);
		flyImage.get(6).setY(337f);
		flyImage.get(6).setRotation(150f);
		
		flyImage.get(7).setX(550f);
		flyImage.get(7).setY(345f);
		flyImage.get(7).setRotation(170f);
		
		flyImage.get(8).setX(570f);
		flyImage.get(8).setY(368f);
		flyImage.get(8).setRotation(190f);
		
		flyImage.get(9).setX(573f);
		flyImage.get(9).setY(367f);
		flyImage.get(9).setRotation(210f);

		flyImage.get(10).setX(580f);
		flyImage.get(10).setY(369f);
		flyImage.get(10).setRotation(230f);

		flyImage.get(11).setX(515f);
		flyImage.get(11).setY(361f);
		flyImage.get(11).setRotation(250f);

		flyImage.get(12).setX(583f);
		flyImage.get(12).setY(370f);
		flyImage.get(12).setRotation(270f);

		flyImage.get(13).setX(602f);
		flyImage.get(13).setY(359f);
		flyImage.get(13).setRotation(290f);

		flyImage.get(14).setX(604f);
		flyImage.get(14).setY(369f);
		flyImage.get(14).setRotation(310f);
		
		flyImage.get(15).setX(551f);
		flyImage.get(15).setY(351f);
		flyImage.get(15).setRotation(330f);
		
		flyImage.get(16).setX(593f);
		flyImage.get(16).setY(362f);
		flyImage.get(16).setRotation(350f);
		
		flyImage.get(17).setX(575f);
		flyImage.get(17).setY(365f);
		flyImage.get(17).setRotation(10f);

		flyImage.get(18).setX(586f);
		flyImage.get(18).setY(361f);
		flyImage.get(18).setRotation(40f);

		flyImage.get(19).setX(520f);
		flyImage.get(19).setY(340f);
		flyImage.get(19).setRotation(80f);


		dustbin_img.setScale(0.7f);
		bgImage.setX(0);
		bgImage.setY(0);

		// Moves flies 0-14 to random points inside the bounds above the dustbin
		iqbalCallbackImages = new TweenCallback() {

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				// Each fly gets a type 3 tween toward a random value in bound_x1..bound_x2 and a
				// type 2 tween toward bound_y1..bound_y2, with durations from 1 to 9 seconds.
				Tween.to(flyImage.get(0), 3, 5).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(0), 2, 5).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(1), 3, 7).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(1), 2, 7).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(2), 3, 1).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(2), 2, 1).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(3), 3, 3).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(3), 2, 3).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(4), 3, 8).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(4), 2, 8).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(5), 3, 4).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(5), 2, 4).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(6), 3, 6).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(6), 2, 6).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(7), 3, 2).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(7), 2, 2).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(8), 3, 9).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(8), 2, 9).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(9), 3, 3.4f).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(9), 2, 3.4f).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				// From fly 10 on, the two tweens of one fly have different durations, so the two
				// values stop changing at different times.
				Tween.to(flyImage.get(10), 3, 4.3f).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(10), 2, 2.4f).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(11), 3, 5.2f).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(11), 2, 4.9f).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(12), 3, 2.5f).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(12), 2, 3.0f).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(13), 3, 3.9f).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(13), 2, 4.3f).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(14), 3, 6.1f).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(14), 2, 6.5f).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);


			}
		};
		
		// Repeats the callback endlessly
		Timeline temp2 = Timeline.createSequence();
		// Tween.call has zero duration, so after the first callback the period of this timeline is
		// just the repeat delay of 3.8 seconds.
		temp2.push(Tween.call(iqbalCallbackImages));
		temp2.repeat(Tween.INFINITY, 3.8f);
		temp2.start(tManager);

		
		// Moves flies 15-19 to random points inside the bounds above the dustbin
		iqbalCallback2 = new TweenCallback() {

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				// Flies 15 to 19 get the same treatment as the first fifteen, but on the second
				// timeline with its own timing.
				Tween.to(flyImage.get(15), 3, 1.3f).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(15), 2, 1.7f).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(16), 3, 2.5f).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(16), 2, 2.5f).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(17), 3, 3.2f).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(17), 2, 2.9f).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(18), 3, 4.1f).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(18), 2, 4.5f).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);
				Tween.to(flyImage.get(19), 3, 5.5f).target(MathUtils.random(bound_x1,bound_x2)).start(tManager);
				Tween.to(flyImage.get(19), 2, 5.2f).target(MathUtils.random(bound_y1,bound_y2)).start(tManager);

			}
		};
		
		Timeline temp3 = Timeline.createSequence();
		temp3.push(Tween.call(iqbalCallback2));
		// The repeat delay here is 2.2 seconds, so this group picks new targets on a different
		// rhythm from the 3.8 second group.
		temp3.repeatYoyo(Tween.INFINITY, 2.2f);
		temp3.start(tManager);
		 // Actors draw in the order they are added: background first, then the dustbin, then every
		 // fly on top.
		 stage.addActor(bgImage);
		 stage.addActor(dustbin_img);

		for (int i = 0; i < 20; i++) {

			stage.addActor(flyImage.get(i));
		}


		// No TweenManager update has run yet, so these log the start x values 490 and 600.
		Gdx.app.log("jorin", "flyImage.get(0)"+flyImage.get(0).getX());
		Gdx.app.log("jorin", "flyImage.get(1)"+flyImage.get(1).getX());
		ResourceUtil.forceGcAndNotify();
		wellDoneSound("cbse_g08_s02_l02_t03_sc03_vo");
	}
	/**
	 * Both callbacks are assigned in create and are reused on every repeat of their timelines.
	 */
	public TweenCallback iqbalCallbackImages,iqbalCallback2;
	@Override
	public void dispose() {
		// The Image actors do not free their textures, so each texture is disposed here as well as
		// the stage.
		batch.dispose();
		Fly_texture.dispose();
		dustbin_texture.dispose();
		bg.dispose();
		stage.dispose();
		mMusic.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void render() {

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Tweens are advanced before stage.act so that the values they write are in place before
		// the stage draws this frame.
		tManager.update(Gdx.graphics.getDeltaTime());
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		// Capture a screenshot once when requested
		if(ResourceUtil.speechEnabled)
		{
			// Clearing the flag before posting means later frames queue no further captures until
			// the flag is set again.
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}

		// Read back the frame and set every pixel's alpha to opaque
		byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		// Starting at 4 and writing i - 1 touches indices 3, 7, 11 and so on, the fourth byte of
		// each pixel; a 1024 by 550 window gives 2,252,800 bytes and 563,200 writes.
		for(int i = 4; i <pixels.length; i+=4) {
			pixels[i - 1] = (byte) 255;
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

	/**
	 * Plays the given audio asset, first stopping and dropping any clip still held in mMusic so
	 * that only one clip is kept.
	 */
	public void wellDoneSound(String path)
	{
		// mMusic is null on the first call from create, so this branch only runs when a clip was
		// already started.
		if(mMusic != null)
		{
			mMusic.pause();
			mMusic.stop();
			mMusic=null;
			System.gc();
		}

		// The new clip's volume is set to half before ResourceUtil.playMusic receives it together
		// with its path.
		mMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(path));
		mMusic.setVolume(0.5f);
		ResourceUtil.playMusic(mMusic, path);
	}

}
