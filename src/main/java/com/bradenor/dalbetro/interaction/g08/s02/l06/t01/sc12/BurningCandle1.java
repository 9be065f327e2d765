/*
 * Shows a 960x540 diagram of a candle burning, with text labels and a looping flame animation, and
 * plays a scripted fade-and-move sequence over it. show() builds three background sprites from
 * pixmaps and places the shared AssestLoad sprites, most of them at alpha 0. It also adds the
 * labels and a close button to its own Stage, starts music, and calls startTween(), which queues
 * one Tween Engine timeline on the shared AssestLoad.tweenManager. render() advances that manager
 * each frame and draws all sprites through BurningCandle12.batch before drawing the stage. hide()
 * frees the stage and the three textures that show() made.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc12;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotSaver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

/**
 * Builds all its visuals in show() rather than in a constructor, so show() must run before
 * render() or hide() touches these fields.
 */
public class BurningCandle1 implements Screen {
	/**
	 * Backdrop sprites built in show() from pixmaps owned by this screen; hide() disposes their
	 * textures, and the AssestLoad sprites are left alone.
	 */
	public Sprite firstTransparentSprite,upBgSprite, downBgSprite;
	/**
	 * Stage actors made in show(); openBothLabel stays fully visible, while the other three start
	 * at alpha 0 and are revealed by the timeline.
	 */
	public Label airCarryingBoxLabel, hotCarbondioxydBoxLabel, openBothFlameLabel, openBothLabel;
	/**
	 * Elapsed seconds since this instance was created, summed in render() and used only to pick
	 * the looping flame frame; nothing resets it, so a second show() continues from the old value.
	 */
	public float deltaTime;
	/**
	 * Created fresh in each show() and disposed in hide().
	 */
	public Stage stage;
	/**
	 * Shared by the sprite batch and the stage viewport, so both use the same 960x540 world
	 * coordinates.
	 */
	public OrthographicCamera orthoCamera;
	
	/***************************************STARTTWEEN************************************************/
	private void startTween(){
		// A sequence runs its children one after another: pause, group, group, group, group,
		// pause, group. Each beginParallel()/end() pair forms one child whose members start
		// together.
		Timeline timeline = Timeline.createSequence();
		/*arrow come*/
		timeline.pushPause(3f);
		timeline.beginParallel();
		ViewHelper.addTweenSingle(AssestLoad.redArrSprite111, 5, 0.6f, 1f,timeline);
		ViewHelper.addTweenSingle(AssestLoad.redArrSprite112, 5, 0.6f, 1f,timeline);
		ViewHelper.addTweenSingle(AssestLoad.redArrSprite121, 5, 0.6f, 1f,timeline);
		ViewHelper.addTweenSingle(AssestLoad.redArrSprite122, 5, 0.6f, 1f,timeline);
		
		// Each small CO2 sprite gets a type 5 tween to 1f plus a type 1 tween. The two values
		// passed are its show() position with 20 added to the second number, e.g. index 0 is
		// placed at 440,222 and given 440,242.
		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 0, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 0, 1, 0.4f, 440, 242,timeline);

		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 1, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 1, 1, 0.4f, 454, 262,timeline);

		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 2, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 2, 1, 0.4f, 494, 266,timeline);

		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 3, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 3, 1, 0.4f, 484, 282,timeline);

		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 4, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 4, 1, 0.4f, 414, 318,timeline);

		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 5, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 5, 1, 0.4f, 480, 328,timeline);

		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 6, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 6, 1, 0.4f, 424, 362,timeline);

		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 7, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 7, 1, 0.4f, 494, 372,timeline);

		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 8, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 8, 1, 0.4f, 430, 388,timeline);

		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 9, 5, 0.4f, 1f,timeline);
		// Index 9 is tweened directly rather than through addTweenArrayPair, with the same +20
		// rule: it is placed at 464,372 and targets 464,392. t2 is reused for the single-sprite
		// tweens below.
		Tween t2 = Tween.to(AssestLoad.smallCO2ArraySprites.get(9), 1, 0.4f);
		t2.target(464f, 392f);
		
		timeline.push(t2);
		timeline.end();
		
		// Runs only after every tween in the previous parallel block has finished, because the
		// outer timeline is a sequence.
		timeline.beginParallel();
		ViewHelper.addTweenSingle(hotCarbondioxydBoxLabel, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenSingle(AssestLoad.arrow1Sprite1, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenSingle(AssestLoad.hotCarbondioxydBoxSprite, 5, 0.2f, 1f,timeline);
		
		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 10, 5, 0.4f, 1f,timeline);
		t2 = Tween.to(AssestLoad.smallCO2ArraySprites.get(10), 1, 0.4f);
		t2.target(490f, 408f);
		timeline.push(t2);
		timeline.end();
		
		// A group holding only index 11, which goes from 340,458 to 340,478, so it appears on its
		// own after index 10.
		timeline.beginParallel();
		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 11, 5, 0.4f, 1f,timeline);
		t2 = Tween.to(AssestLoad.smallCO2ArraySprites.get(11), 1, 0.4f);
		t2.target(340f, 478f);
		timeline.push(t2);
		timeline.end();
		
		timeline.beginParallel();
		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 12, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 12, 1, 0.4f, 324f,442f,timeline);
		
		ViewHelper.addTweenArraySingle(AssestLoad.bgCO2ArraySprites, 0, 5, 0.2f, 1f,timeline);
		ViewHelper.addTweenArraySingle(AssestLoad.bgCO2ArraySprites, 1, 5, 0.2f, 1f,timeline);
		ViewHelper.addTweenArraySingle(AssestLoad.bgCO2ArraySprites, 2, 5, 0.3f, 1f,timeline);
		// The fourth background CO2 sprite is pushed directly as a type 5 tween to 1f with
		// duration 0.4, matching what addTweenArraySingle is given for the other three.
		t2 = Tween.to(AssestLoad.bgCO2ArraySprites.get(3), 5, 0.4f);
		t2.target(1f);
		timeline.push(t2);
		timeline.end();
		
		/*third step*/
		timeline.pushPause(4f);
		// The last and largest parallel group: green arrows, both O2 sprite sets, the air label
		// and box, two arrows, and the flame label and box.
		timeline.beginParallel();
		ViewHelper.addTweenSingle(AssestLoad.greenArrSprite111, 5, 0.2f, 1f,timeline);
		ViewHelper.addTweenSingle(AssestLoad.greenArrSprite112, 5, 0.2f, 1f,timeline);
		ViewHelper.addTweenSingle(AssestLoad.greenArrSprite121, 5, 0.2f, 1f,timeline);
		ViewHelper.addTweenSingle(AssestLoad.greenArrSprite122, 5, 0.2f, 1f,timeline);
		
		ViewHelper.addTweenArraySingle(AssestLoad.bigO2ArraySprites, 0, 5, 0.2f, 1f,timeline);
		ViewHelper.addTweenArraySingle(AssestLoad.bigO2ArraySprites, 1, 5, 0.2f, 1f,timeline);
		ViewHelper.addTweenArraySingle(AssestLoad.bigO2ArraySprites, 2, 5, 0.3f, 1f,timeline);
		ViewHelper.addTweenArraySingle(AssestLoad.bigO2ArraySprites, 3, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenArraySingle(AssestLoad.bigO2ArraySprites, 4, 5, 0.3f, 1f,timeline);
		ViewHelper.addTweenArraySingle(AssestLoad.bigO2ArraySprites, 5, 5, 0.4f, 1f,timeline);
		
		ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 0, 5, 0.2f, 1f,timeline);
		ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 1, 5, 0.2f, 1f,timeline);
		ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 2, 5, 0.3f, 1f,timeline);
		ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 3, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 4, 5, 0.3f, 1f,timeline);
		
		ViewHelper.addTweenSingle(airCarryingBoxLabel, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenSingle(AssestLoad.airCarryingBoxSprite, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenSingle(AssestLoad.arrow1Sprite3, 5, 0.2f, 1f,timeline);
		
		// Unlike the other calls in this group, this one is given a trailing 7f argument.
		ViewHelper.addTweenSingleCompleteDelayEnd(AssestLoad.arrow1Sprite2, 5, 0.2f, 1f,timeline,7f);
		
		ViewHelper.addTweenSingle(openBothFlameLabel, 5, 0.4f, 1f,timeline);
		ViewHelper.addTweenSingle(AssestLoad.flameTypeBox1Sprite, 5, 0.4f, 1f,timeline);
		
		// The flame label and its box both get type 1 tweens whose second value is 40 above their
		// show() position: the label goes from 426,410 to 426,450 and the box from 394,388 to
		// 394,428, so they stay lined up.
		ViewHelper.addTweenPairOnly(openBothFlameLabel, 1, 0.4f, 426f, 450f,timeline);
		ViewHelper.addTweenPairAndComplete(AssestLoad.flameTypeBox1Sprite, 1, 0.4f, 394f, 428f,timeline);
		// Only registers the timeline with the shared manager; it advances in render() through
		// tweenManager.update(). The close button's killAll() removes it along with every other
		// tween on that manager.
		timeline.start(AssestLoad.tweenManager);
	}

	/***************************************dispose************************************************/
	@Override
	public void dispose() {
		
	}

	/***************************************hide************************************************/
	@Override
	public void hide() {
		// BurningCandle12 opens a new instance each time, so this one is not shown again.
		stage.dispose();
		// Only the three textures created from pixmaps in show() are disposed here; the AssestLoad
		// sprites are shared and keep their textures.
		firstTransparentSprite.getTexture().dispose();
		upBgSprite.getTexture().dispose();
		downBgSprite.getTexture().dispose();
	}

	/***************************************pause************************************************/
	@Override
	public void pause() {
		
	}

	/***************************************render************************************************/
	@Override
	public void render(float delta) {
		// Uses Gdx.graphics.getDeltaTime() rather than the delta argument, both for the flame
		// clock and for the tween and stage updates below.
		deltaTime += Gdx.graphics.getDeltaTime();
		// Tweens are applied before anything is drawn, so each frame shows the values for the
		// current time.
		AssestLoad.tweenManager.update(Gdx.graphics.getDeltaTime());
		// Set on every frame because the batch belongs to BurningCandle12, and other code may draw
		// with it using a different matrix.
		BurningCandle12.batch.setProjectionMatrix(orthoCamera.combined);
		stage.act(Gdx.graphics.getDeltaTime());
		// Draw order sets stacking: the backdrops come first, then base, candle, flame and jar,
		// with the arrows, gas sprites and text boxes on top. Moving a line changes what covers
		// what.
		BurningCandle12.batch.begin();
		firstTransparentSprite.draw(BurningCandle12.batch);
		upBgSprite.draw(BurningCandle12.batch);
		downBgSprite.draw(BurningCandle12.batch);
		AssestLoad.woodenBaseSprite1.draw(BurningCandle12.batch);
		AssestLoad.candle1Sprite1.draw(BurningCandle12.batch);
		// Looping key frame chosen from the accumulated deltaTime, drawn at a fixed spot just
		// above the candle placed at 464,108.
		BurningCandle12.batch.draw(AssestLoad.firstCandleAnimation.getKeyFrame(deltaTime, true), 456.5f, 221f);
		AssestLoad.jar1Sprite1.draw(BurningCandle12.batch);
		AssestLoad.flameTypeBox1Sprite.draw(BurningCandle12.batch);
		AssestLoad.redArrSprite111.draw(BurningCandle12.batch);
		AssestLoad.redArrSprite112.draw(BurningCandle12.batch);
		AssestLoad.redArrSprite121.draw(BurningCandle12.batch);
		AssestLoad.redArrSprite122.draw(BurningCandle12.batch);
		AssestLoad.greenArrSprite111.draw(BurningCandle12.batch);
		AssestLoad.greenArrSprite112.draw(BurningCandle12.batch);
		AssestLoad.greenArrSprite121.draw(BurningCandle12.batch);
		AssestLoad.greenArrSprite122.draw(BurningCandle12.batch);
		// Index-by-index draws must match the list sizes used in show() and startTween(): bigO2
		// 0-5, smallO2 0-4, bgCO2 0-3, smallCO2 0-12.
		AssestLoad.bigO2ArraySprites.get(0).draw(BurningCandle12.batch);
		AssestLoad.bigO2ArraySprites.get(1).draw(BurningCandle12.batch);
		AssestLoad.bigO2ArraySprites.get(2).draw(BurningCandle12.batch);
		AssestLoad.bigO2ArraySprites.get(3).draw(BurningCandle12.batch);
		AssestLoad.bigO2ArraySprites.get(4).draw(BurningCandle12.batch);
		AssestLoad.bigO2ArraySprites.get(5).draw(BurningCandle12.batch);
		AssestLoad.smallO2ArraySprites.get(0).draw(BurningCandle12.batch);
		AssestLoad.smallO2ArraySprites.get(1).draw(BurningCandle12.batch);
		AssestLoad.smallO2ArraySprites.get(2).draw(BurningCandle12.batch);
		AssestLoad.smallO2ArraySprites.get(3).draw(BurningCandle12.batch);
		AssestLoad.smallO2ArraySprites.get(4).draw(BurningCandle12.batch);
		AssestLoad.bgCO2ArraySprites.get(0).draw(BurningCandle12.batch);
		AssestLoad.bgCO2ArraySprites.get(1).draw(BurningCandle12.batch);
		AssestLoad.bgCO2ArraySprites.get(2).draw(BurningCandle12.batch);
		AssestLoad.bgCO2ArraySprites.get(3).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(0).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(1).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(2).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(3).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(4).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(5).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(6).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(7).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(8).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(9).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(10).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(11).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(12).draw(BurningCandle12.batch);
		AssestLoad.arrow1Sprite1.draw(BurningCandle12.batch);
		AssestLoad.arrow1Sprite2.draw(BurningCandle12.batch);
		AssestLoad.arrow1Sprite3.draw(BurningCandle12.batch);
		AssestLoad.hotCarbondioxydBoxSprite.draw(BurningCandle12.batch);
		AssestLoad.airCarryingBoxSprite.draw(BurningCandle12.batch);
		// The batch is ended before stage.draw() so the stage's own batch can draw, leaving the
		// labels and close button above every sprite.
		BurningCandle12.batch.end();
		stage.draw();
		// a pending request is handled once, on the render thread
		if (ResourceUtil.speechEnabled) {
			// The flag is cleared before posting, so each time it is set only one screenshot task
			// is queued; the runnable executes on the render thread at the start of a later frame.
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ScreenshotSaver.saveMarkSharkScreenshot();
				}
			});
		}
	}

	/***************************************resize************************************************/
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void resume() {
		
	}

	/***************************************show************************************************/
	@Override
	public void show() {
		// A 960x540 view centred at 480,270 puts world 0,0 at the bottom-left corner. All the
		// positions below use that space.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();
		
		
		stage = new Stage();
		// The stage draws and hit-tests through the same camera, so the close button at 874,464
		// sits in the same coordinates as the sprites.
		stage.getViewport().setCamera(orthoCamera);
		
		Color color = new Color(0.047058824f, 0.050980393f, 0.05882353f, 1);
		// A full-screen 960x540 backdrop in a near-black colour, placed at the origin.
		firstTransparentSprite = new Sprite(AssestLoad.createPixmap(960, 540, color, 1));
		firstTransparentSprite.setPosition(0, 0);
		firstTransparentSprite.setOrigin(480, 270);
		firstTransparentSprite.setAlpha(1);
		color = new Color(0.20392157f, 0.24705882f, 0.29411766f, 1);
		
		/***************************************bgstage************************************************/
		upBgSprite = new Sprite(AssestLoad.createPixmap(900, 375, color, 1));
		// The upper panel spans x 30 to 930 and y 145 to 520, a 30 unit margin on the left, right
		// and top.
		upBgSprite.setPosition(30, 145);
		upBgSprite.setOrigin(480, 270);
		color = new Color(0.08235294f, 0.11764706f, 0.13725491f, 1);
		
		/***************************************bottombgstage************************************************/
		downBgSprite = new Sprite(AssestLoad.createPixmap(900, 125, color, 1));
		// The lower panel spans y 20 to 145, so it meets the upper panel at y 145 and leaves a 20
		// unit margin at the bottom.
		downBgSprite.setPosition(30, 20);
		downBgSprite.setOrigin(480, 270);
		
		/***************************************objectPosition************************************************/
		AssestLoad.jar1Sprite1.setPosition(372f, 130f);
		AssestLoad.woodenBaseSprite1.setPosition(336f, 110f);
		AssestLoad.candle1Sprite1.setPosition(464f, 108f);
		
		AssestLoad.redArrSprite111.setPosition(436f, 294f);
		AssestLoad.redArrSprite111.setAlpha(0);
		AssestLoad.redArrSprite112.setPosition(496f, 294f);
		AssestLoad.redArrSprite112.setAlpha(0);
		AssestLoad.redArrSprite121.setPosition(420f, 380f);
		AssestLoad.redArrSprite121.setAlpha(0);
		AssestLoad.redArrSprite122.setPosition(508f, 380f);
		AssestLoad.redArrSprite122.setAlpha(0);
		
		AssestLoad.greenArrSprite111.setPosition(376f, 100f);
		AssestLoad.greenArrSprite111.setAlpha(0);
		AssestLoad.greenArrSprite112.setPosition(526f, 100f);
		AssestLoad.greenArrSprite112.setAlpha(0);
		AssestLoad.greenArrSprite121.setPosition(376f, 374f);
		AssestLoad.greenArrSprite121.setAlpha(0);
		AssestLoad.greenArrSprite122.setPosition(540f, 374f);
		AssestLoad.greenArrSprite122.setAlpha(0);
		
		AssestLoad.hotCarbondioxydBoxSprite.setPosition(650f, 346f);
		AssestLoad.hotCarbondioxydBoxSprite.setAlpha(0);
		AssestLoad.airCarryingBoxSprite.setPosition(100f, 226f);
		AssestLoad.airCarryingBoxSprite.setAlpha(0);
		
		AssestLoad.arrow1Sprite1.setPosition(530f, 356f);
		AssestLoad.arrow1Sprite1.setAlpha(0);
		AssestLoad.arrow1Sprite2.setPosition(202f, 310f);
		AssestLoad.arrow1Sprite2.setAlpha(0);
		AssestLoad.arrow1Sprite3.setPosition(210f, 180f);
		AssestLoad.arrow1Sprite3.setAlpha(0);
		
		AssestLoad.bigO2ArraySprites.get(0).setPosition(360f, 70f);
		AssestLoad.bigO2ArraySprites.get(1).setPosition(410f, 110f);
		AssestLoad.bigO2ArraySprites.get(2).setPosition(600f, 110f);
		AssestLoad.bigO2ArraySprites.get(3).setPosition(554f, 152f);
		AssestLoad.bigO2ArraySprites.get(4).setPosition(354f, 152f);
		AssestLoad.bigO2ArraySprites.get(5).setPosition(340f, 408f);
		AssestLoad.bigO2ArraySprites.get(0).setAlpha(0);
		AssestLoad.bigO2ArraySprites.get(1).setAlpha(0);
		AssestLoad.bigO2ArraySprites.get(2).setAlpha(0);
		AssestLoad.bigO2ArraySprites.get(3).setAlpha(0);
		AssestLoad.bigO2ArraySprites.get(4).setAlpha(0);
		AssestLoad.bigO2ArraySprites.get(5).setAlpha(0);
		
		AssestLoad.smallO2ArraySprites.get(0).setPosition(358f, 372f);
		AssestLoad.smallO2ArraySprites.get(1).setPosition(310f, 378f);
		AssestLoad.smallO2ArraySprites.get(2).setPosition(590f, 382f);
		AssestLoad.smallO2ArraySprites.get(3).setPosition(600f, 402f);
		AssestLoad.smallO2ArraySprites.get(4).setPosition(580f, 412f);
		AssestLoad.smallO2ArraySprites.get(0).setAlpha(0);
		AssestLoad.smallO2ArraySprites.get(1).setAlpha(0);
		AssestLoad.smallO2ArraySprites.get(2).setAlpha(0);
		AssestLoad.smallO2ArraySprites.get(3).setAlpha(0);
		AssestLoad.smallO2ArraySprites.get(4).setAlpha(0);
		
		AssestLoad.bgCO2ArraySprites.get(0).setPosition(440f, 338f);
		AssestLoad.bgCO2ArraySprites.get(1).setPosition(560f, 434f);
		AssestLoad.bgCO2ArraySprites.get(2).setPosition(354f, 442f);
		AssestLoad.bgCO2ArraySprites.get(3).setPosition(584f, 472f);
		
		AssestLoad.bgCO2ArraySprites.get(0).setAlpha(0);
		AssestLoad.bgCO2ArraySprites.get(1).setAlpha(0);
		AssestLoad.bgCO2ArraySprites.get(2).setAlpha(0);
		AssestLoad.bgCO2ArraySprites.get(3).setAlpha(0);
		
		// These are the start points for the timeline's type 1 tweens, which end 20 units higher
		// on the second coordinate.
		AssestLoad.smallCO2ArraySprites.get(0).setPosition(440f, 222f);
		AssestLoad.smallCO2ArraySprites.get(1).setPosition(454f, 242f);
		AssestLoad.smallCO2ArraySprites.get(2).setPosition(494f, 246f);
		AssestLoad.smallCO2ArraySprites.get(3).setPosition(484f, 262f);
		AssestLoad.smallCO2ArraySprites.get(4).setPosition(414f, 298f);
		AssestLoad.smallCO2ArraySprites.get(5).setPosition(480f, 308f);
		AssestLoad.smallCO2ArraySprites.get(6).setPosition(424f, 342f);
		AssestLoad.smallCO2ArraySprites.get(7).setPosition(494f, 352f);
		AssestLoad.smallCO2ArraySprites.get(8).setPosition(430f, 368f);
		AssestLoad.smallCO2ArraySprites.get(9).setPosition(464f, 372f);
		AssestLoad.smallCO2ArraySprites.get(10).setPosition(490f, 388f);
		AssestLoad.smallCO2ArraySprites.get(11).setPosition(340f, 458f);
		AssestLoad.smallCO2ArraySprites.get(12).setPosition(324f, 422f);
		
		AssestLoad.smallCO2ArraySprites.get(0).setAlpha(0);
		AssestLoad.smallCO2ArraySprites.get(1).setAlpha(0);
		AssestLoad.smallCO2ArraySprites.get(2).setAlpha(0);
		AssestLoad.smallCO2ArraySprites.get(3).setAlpha(0);
		AssestLoad.smallCO2ArraySprites.get(4).setAlpha(0);
		AssestLoad.smallCO2ArraySprites.get(5).setAlpha(0);
		AssestLoad.smallCO2ArraySprites.get(6).setAlpha(0);
		AssestLoad.smallCO2ArraySprites.get(7).setAlpha(0);
		AssestLoad.smallCO2ArraySprites.get(8).setAlpha(0);
		AssestLoad.smallCO2ArraySprites.get(9).setAlpha(0);
		AssestLoad.smallCO2ArraySprites.get(10).setAlpha(0);
		AssestLoad.smallCO2ArraySprites.get(11).setAlpha(0);
		AssestLoad.smallCO2ArraySprites.get(12).setAlpha(0);
		
		/***************************************labelPosition************************************************/
		hotCarbondioxydBoxLabel = new Label("Hot carbon dioxide and \nwater vapour rise upwards", AssestLoad.labeStyle16Flame);
		hotCarbondioxydBoxLabel.setPosition(664, 358);
		hotCarbondioxydBoxLabel.getColor().a = 0;
		
		airCarryingBoxLabel = new Label("Oxygen-rich \nair rushes in ", AssestLoad.labeStyle16Flame);
		airCarryingBoxLabel.setPosition(134, 236);
		airCarryingBoxLabel.getColor().a = 0;
		
		openBothFlameLabel = new Label("Burns with a \nsteady flame", AssestLoad.labeStyle16Flame);
		openBothFlameLabel.setPosition(426, 410);
		openBothFlameLabel.getColor().a = 0;
		
		openBothLabel = new Label("Open at the top \nand bottom", AssestLoad.labeStyle18);
		openBothLabel.setPosition(418, 26);
		
		// The box sits 22 units below the flame label, and the timeline moves both up by 40, so
		// that gap is kept.
		AssestLoad.flameTypeBox1Sprite.setPosition(394f, 388f);	
		AssestLoad.flameTypeBox1Sprite.setAlpha(0);
		
		Button closeBtn = new Button(new SpriteDrawable(AssestLoad.closeBtnSprite), 
							new SpriteDrawable(AssestLoad.closetouchBtnSprite));
		closeBtn.setPosition(874f, 464f);
		
		stage.addActor(closeBtn);
		stage.addActor(openBothLabel);
		stage.addActor(openBothFlameLabel);
		stage.addActor(hotCarbondioxydBoxLabel);
		stage.addActor(airCarryingBoxLabel);
		
		closeBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Input goes back to BurningCandle12's stage, and its isSubpart flag is cleared.
				// This listener does not change the active screen itself.
				Gdx.input.setInputProcessor(BurningCandle12.stage);
				BurningCandle12.isSubpart = false;
				AssestLoad.firstBtnMusic.stop();
				// Stops every tween on the shared manager, not just this screen's timeline, so
				// anything else queued there also stops.
				AssestLoad.tweenManager.killAll();
				ResourceUtil.playSfxSound();
			}
		});
		// Music starts before the timeline, so the 3 second opening pause is measured from roughly
		// when the audio begins.
		ResourceUtil.playMusic(AssestLoad.firstBtnMusic,"cbse_g08_s02_l06_01_sc12_12b");
		
		// Input goes to this stage so the close button can receive clicks, until the listener
		// hands it back.
		Gdx.input.setInputProcessor(stage);
		// Called last so every sprite and label already has its start position and alpha when the
		// timeline begins reading and changing them.
		startTween();
		
		
	}
	

}
