/*
 * Runs a libGDX scene in which a bar, a triangle and a hand image sit in one Group on a stage
 * while background music plays. When the music completes, a Timeline animates the hand, the
 * triangle and the bar's scale, then swings the whole group left and right about its origin, and
 * finally fades the hand out. render advances the shared tweenManager every frame, draws the
 * "Force" label and the stage, and takes a screenshot when ResourceUtil.speechEnabled is set.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc04;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ForcePullRotation implements ApplicationListener {
	
	public OrthographicCamera camera;
	public SpriteBatch batch;
	public BitmapFont bitmapFont;
	public Stage stage;
	
	public Music bgMusic;
	public Color color;
	
	public Image handImage,barImage,triangleImage;
	public Group imageGroup;

	/**
	 * Every timeline is driven by this manager, so tweens advance only while render keeps calling
	 * update.
	 */
	public final TweenManager tweenManager = new TweenManager();
	private TextureAtlas textureAtlas;


	@Override
	public void create() {
		// The 0 to 255 channel values are divided by 255 into the 0 to 1 range that Color expects.
		color = new Color((float)247/255f, (float)239/255f, (float)253/255f, 1.0f);
		camera = new OrthographicCamera(Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT);
		// The helper receives half the screen size, 480 and 270, together with the camera
		// position.
		batch = ViewHelper.setVectorAndCreateBatch(camera.position, Constant.SCREEN_WIDTH/2, Constant.SCREEN_HIGHT/2, 0);
		stage = new Stage();
		stage.getViewport().setCamera(camera);

		ImageSpriteAccessor accessorImage = new ImageSpriteAccessor();
		// The accessors must be registered before any Tween for Image or Group is built, or tween
		// creation for those classes fails.
		Tween.registerAccessor(Image.class, accessorImage);
		SpriteAccessor accessorGroup = new SpriteAccessor();
		Tween.registerAccessor(Group.class, accessorGroup);

		textureAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_forcePullRoation"));
		
		bitmapFont = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l11_roboto-light-30"),false);
		bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	
		bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t01_sc03"));
		ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t01_sc03");

		// The hand starts at y -300, so it enters from below as it is tweened up to 390.
		handImage = new Image(textureAtlas.createSprite("t1_03", 3));
		handImage.setPosition(720, -300);
		barImage = new Image(textureAtlas.createSprite("t1_03", 2));
		barImage.setPosition(409, 92);
		triangleImage = new Image(textureAtlas.createSprite("t1_03", 1));
		triangleImage.setPosition(344,217);

		imageGroup = new Group();
		// The order of addition sets the draw order, so the hand is drawn above the triangle and
		// the bar.
		imageGroup.addActor(barImage);
		imageGroup.addActor(triangleImage);
		imageGroup.addActor(handImage);
		// The origin (480, 92) is the pivot for the group's rotation tweens further down.
		imageGroup.setOrigin(480, 92);

		stage.addActor(imageGroup);
		
		// Starts the animation once the music has finished: the hand is moved and rotated,
		// then the whole group is rotated.
		bgMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(Music bgMusic) {
				// createSequence returns a Timeline, and the cast lets the nested begin and end
				// calls be chained on it.
				BaseTween sequence = Timeline.createSequence();
				sequence.delay(1f);
				Timeline timeline = (Timeline) sequence;
				timeline.beginSequence();
				timeline.beginParallel();
				
				ViewHelper.addTweenPairOnly(handImage, ImageSpriteAccessor.POS_XY, 0.8f,760, 390, timeline);
				ViewHelper.addTweenSingleCompleteDelayEnd(handImage, ImageSpriteAccessor.ROTATION, 0.8f, 100, timeline,0.5f);
				
				// The hand, the triangle and the bar's scale are animated together, and the same
				// pattern repeats with other target values.
				ViewHelper.addTweenPairOnly(handImage, ImageSpriteAccessor.POS_XY, 0.9f,760, 280, timeline);
				ViewHelper.addTweenPairOnly(triangleImage, ImageSpriteAccessor.POS_XY, 0.9f, 344, 107, timeline);
				ViewHelper.addTweenPairDelayOnly(barImage, ImageSpriteAccessor.SCALE_XY, 0.9f, 1f, 0.07f, timeline, 0.5f);
				
				ViewHelper.addTweenPairOnly(handImage, ImageSpriteAccessor.POS_XY, 0.9f,760, 470, timeline);
				ViewHelper.addTweenPairOnly(triangleImage, ImageSpriteAccessor.POS_XY, 0.9f, 344, 297, timeline);
				ViewHelper.addTweenPairDelayOnly(barImage, ImageSpriteAccessor.SCALE_XY, 0.9f, 1f, 1.3f, timeline, 0.5f);
				
				ViewHelper.addTweenPairOnly(handImage, ImageSpriteAccessor.POS_XY, 0.8f,760, 390, timeline);
				ViewHelper.addTweenPairOnly(triangleImage, ImageSpriteAccessor.POS_XY, 0.9f, 344, 217, timeline);
				ViewHelper.addTweenPairDelayOnly(barImage, ImageSpriteAccessor.SCALE_XY, 0.9f, 1f, 1f, timeline, 0.5f);
				
				ViewHelper.addTweenPairOnly(handImage, ImageSpriteAccessor.POS_XY, 0.6f,660, 180, timeline);
				ViewHelper.addTweenSingleAndComplete(handImage, ImageSpriteAccessor.ROTATION, 0.6f, 50, timeline);

				// ImageSpriteAccessor.ROTATION and SpriteAccessor.ROTATION are both 4, so the
				// Group accessor reads this value as rotation. The group swings to -40, then 0,
				// then 40, then back to 0 degrees.
				ViewHelper.addTweenSingleDelay(imageGroup, ImageSpriteAccessor.ROTATION, 0.8f, -40, timeline, 0.8f);
				ViewHelper.addTweenSingleDelay(imageGroup, ImageSpriteAccessor.ROTATION, 0.8f, 0, timeline, 0.8f);
				ViewHelper.addTweenSingleDelay(imageGroup, ImageSpriteAccessor.ROTATION, 0.8f, 40, timeline, 0.8f);
				Tween t = Tween.to(imageGroup, SpriteAccessor.ROTATION, 0.8f);
				t.target(0);
				timeline.push(t);
				
				// After a 0.4 second pause, the hand moves to (800, 180) while its opacity tweens
				// to 0 over 0.9 seconds.
				timeline.pushPause(0.4f);
				timeline.beginParallel();
				ViewHelper.addTweenPairOnly(handImage, ImageSpriteAccessor.POS_XY, 0.7f,800, 180, timeline);
				Tween t2 = Tween.to(handImage, ImageSpriteAccessor.OPACITY, 0.9f);
				t2.target(0);
				timeline.push(t2);
				timeline.end();
				
				timeline.end();
				// The timeline is bound to tweenManager here, so render's update calls drive it.
				timeline.start(tweenManager);
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}

	@Override
	public void dispose() {
		batch.dispose();
		// Killing all tweens stops the running timeline before the actors and the music it uses
		// are released.
		tweenManager.killAll();
		bgMusic.dispose();
		stage.dispose();
		bitmapFont.dispose();
		textureAtlas.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void render() {
		// Tweens update first, so the stage draws with this frame's values.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(color.r, color.g, color.b, color.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		// The camera is updated before its combined matrix is copied into the batch.
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		bitmapFont.draw(batch, "Force", 442, 50);
		batch.end();
		// The stage is drawn after batch.end(), so the actors appear over the "Force" label.
		stage.draw();
		if (ResourceUtil.speechEnabled) {
			// The flag is cleared before posting, so one request yields exactly one capture.
			ResourceUtil.speechEnabled = false;
			
			// postRunnable runs the capture on the render thread before the next frame, and the
			// result is kept in the static cachedBitmap.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

}
