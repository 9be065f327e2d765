/*
 * Plays a fixed animation with no input: a hand image and a bar image move, while three book
 * images are hidden and then shown again. create builds the camera, stage, atlas images and music,
 * plus one tween timeline that it starts on tweenManager. render advances that manager by each
 * frame's delta time, which is the only thing that moves the images, and then draws the stage.
 * When ResourceUtil.speechEnabled is raised, render clears it and queues one screenshot capture.
 * dispose frees what create made, so it relies on create having run.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc03;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SpringPull implements ApplicationListener {

	public SpriteBatch batch;
	public OrthographicCamera camera;
	public final TweenManager tweenManager= new TweenManager();
	public Image rodImage;
	public Image handImage;
	public Image blueBookImage;
	public Image redBookImage;
	public Image greenBookImage;
	public Image greenBarImage;
	public Color color;
	public Stage stage;
	public Music bgMusic;
	private TextureAtlas atlas;

	public SpringPull() {}

	@Override
	public void create () 
	{
		// The background colour is given as 0–255 channel values divided into libGDX's 0–1 range,
		// with alpha 1 for an opaque clear.
		color= new Color(247f/255f,239f/255f,253f/255f,1f);

		// The accessor must be registered before any Tween targets an Image, or the position and
		// opacity tweens below have no way to read or write values.
		Tween.registerAccessor(Image.class, new SpriteAccessor());
		// create the camera and the SpriteBatch
		camera = new OrthographicCamera(960, 540);
		// Centring the 960×540 camera makes world coordinates run from 0,0 at the bottom left to
		// 960,540, which is the space the setPosition values below use.
		camera.position.set(480,270, 0);
		batch = ViewHelper.updateCameraAndCreateBatch(camera);

		stage = new Stage();
		// The stage shares the camera, so actor positions are in the same 960×540 world.
		stage.getViewport().setCamera(camera);

		//Load Action
		{
			atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_springPull"));

			handImage = new Image(atlas.createSprite("t2_03",1));
			handImage.setPosition(500,210);

			rodImage = new Image(atlas.createSprite("t2_03", 2));
			rodImage.setPosition(70, 156);

			greenBarImage= new Image(atlas.createSprite("t2_03", 3));
			greenBarImage.setPosition(660, 234);

			blueBookImage = new Image(atlas.createSprite("t2_03", 4));
			blueBookImage.setPosition(60, 182);

			redBookImage= new Image(atlas.createSprite("t2_03", 5));
			redBookImage.setPosition(109, 242);

			greenBookImage= new Image(atlas.createSprite("t2_03", 6));
			greenBookImage.setPosition(95, 300);

			// Actors draw in the order they are added, so each book drawn later appears over the
			// rod and hand.
			stage.addActor(rodImage);
			stage.addActor(handImage);
			stage.addActor(greenBarImage);
			stage.addActor(blueBookImage);
			stage.addActor(redBookImage );
			stage.addActor(greenBookImage);

			bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t02_sc03"));
			ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t02_sc03");


			// The calls nest as follows: an inner sequence holds parallel group one, a 5 s pause,
			// then parallel group two. Each begin call is closed by a matching end, and the two
			// ends at the close finish group two and then the inner sequence.
			Timeline timeline = Timeline.createSequence();

			timeline.beginSequence();
			// Everything pushed until the next end starts at the same moment in group one.
			timeline.beginParallel();

			//hiding the book
			ViewHelper.addTweenSingle(blueBookImage, SpriteAccessor.OPACITY, 0f,0, timeline);
			ViewHelper.addTweenSingle(greenBookImage, SpriteAccessor. OPACITY, 0f, 0,timeline);
			//hiding the book
			ViewHelper.addTweenSingleDelay(redBookImage, SpriteAccessor.OPACITY, 0f, 0, timeline,5f);

			//hand movement
			ViewHelper.addTweenPairOnly(handImage, SpriteAccessor.POS_XY, 1f,520,210, timeline);

			//bar movement
			Tween tween =Tween.to(greenBarImage, SpriteAccessor.POS_XY, 1f);
			// The bar moves from its start x of 660 to 640 over 1 s, a 20-unit shift left, while
			// the y value stays at 234.
			tween.target(640,234);
			timeline.push(tween);

			timeline.end();
			// The pause sits between the groups inside the sequence, so group two starts 5 s after
			// the longest tween in group one has finished.
			timeline.pushPause(5.0f);

			timeline.beginParallel();
			// The books get their own nested sequence, so they are shown step after step. The four
			// hand and bar tweens pushed after its end are not in that sequence; they run in
			// parallel with it and with each other from the same start.
			timeline.beginSequence();

			//showing the book
			ViewHelper.addTweenSingleDelay(blueBookImage, SpriteAccessor.OPACITY, 0f, 1,timeline,1f);
			ViewHelper.addTweenSingleDelay(redBookImage, SpriteAccessor.OPACITY, 0f, 1, timeline,1f);
			// A zero-duration Tween.to sets the green book's opacity straight to 1.
			Tween tween0=Tween.to(greenBookImage, SpriteAccessor. OPACITY, 0f);
			tween0.target(1f);
			timeline.push(tween0);

			// This adds 1 s to the end of the book sequence after the last book is shown.
			timeline.pushPause(1.0f);
			timeline.end();

			//Hand Drag

			ViewHelper.addTweenPairOnly(handImage, SpriteAccessor.POS_XY, 0.1f,500,210, timeline);

			//bar drag
			ViewHelper.addTweenPairDelayOnly(greenBarImage, SpriteAccessor.POS_XY, 0.1f, 660,234, timeline,0.1f);

			//hand move out
			ViewHelper.addTweenPairOnly(handImage, SpriteAccessor.POS_XY, 4.0f,560,210, timeline);

			//bar drag move out
			tween= Tween.to(greenBarImage, SpriteAccessor.POS_XY, 4.0f);
			// The target x of 600 is 60 units left of the bar's start at 660, and the tween lasts
			// 4 s.
			tween.target(600,234);
			timeline.push(tween);          


			timeline.end();
			timeline.end();
			// Starting only hands the timeline to the manager; nothing moves until render calls
			// tweenManager.update.
			timeline.start(tweenManager);
			ResourceUtil.forceGcAndNotify();
		}
	}


	@Override
	public void resize (int width, int height) {}

	@Override
	public void render () {
		// Tweens advance only here, by the last frame's time, so if render stops being called the
		// animation freezes where it is.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(color.r,color.g,color.b, color.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		// The batch is begun and ended with nothing drawn, so all visible content comes from
		// stage.draw.
		batch.begin();
		batch.end();
		stage.draw();

		if (ResourceUtil.speechEnabled) {
			// The flag is cleared before the runnable is posted, so each request gives one
			// capture, taken later on the rendering thread.
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}

	@Override
	public void pause () {}

	@Override
	public void resume () {}

	@Override
	public void dispose () {
		// Every object freed here is created in create, so it must have run first.
		batch.dispose();
		stage.dispose();
		bgMusic.dispose();
		atlas.dispose();
	}
}
