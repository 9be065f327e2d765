/*
 * Plays a timed animation of a candle flame dying out under a jar as a libGDX screen. show()
 * builds this screen's backgrounds and labels, resets the shared AssestLoad sprites to their start
 * positions with zero alpha, starts the music and smoke effect, and then calls startTween() to
 * queue a Timeline on the shared tween manager. render() advances that manager, draws every sprite
 * through BurningCandle12's batch and then the stage, and shrinks the flame each frame. render()
 * depends on show() having run first, because it uses the fields show() sets. The close button
 * hands input back to BurningCandle12, and hide() frees what show() created.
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
 * Relies on statics in AssestLoad (sprites, tweenManager) and BurningCandle12 (batch, stage) being
 * set up before show() runs.
 */
public class BurningCandle3 implements Screen {

	/**
	 * Shared by the batch and the stage, so sprites and actors use one 960 by 540 world.
	 */
	public OrthographicCamera orthoCamera;
	public Stage stage;

	public Sprite firstTransparentSprite, upBgSprite, downBgSprite, blackFlameSprite;
	public Label closedLabel, closedFlameLabel, oxygenCutOffLabel,
			hotCarbondioxydBoxLabel, coolCarbonDioxideLabel;
	/**
	 * scaleX is the flame's draw scale and starts at 1 in show(). deltaTime is a running total of
	 * frame seconds, used to pick the looping animation's key frame.
	 */
	public float scaleX, deltaTime;

	@Override
	public void render(float delta) {
		deltaTime += Gdx.graphics.getDeltaTime();

		// Tweens advance before anything is drawn, so this frame shows their current values. The
		// timeline from startTween() only moves through this call.
		AssestLoad.tweenManager.update(Gdx.graphics.getDeltaTime());
		// The batch belongs to BurningCandle12, so its projection is set to this screen's camera
		// on every frame.
		BurningCandle12.batch.setProjectionMatrix(orthoCamera.combined);

		stage.act(Gdx.graphics.getDeltaTime());

		BurningCandle12.batch.begin();

		// Draw order sets the layering, and each later draw covers the earlier ones: the
		// full-screen dark sprite, then the two panels, then the candle and jar, then the smoke
		// and overlays.
		firstTransparentSprite.draw(BurningCandle12.batch);
		upBgSprite.draw(BurningCandle12.batch);
		downBgSprite.draw(BurningCandle12.batch);

		AssestLoad.candle3Sprite3.draw(BurningCandle12.batch);
		AssestLoad.jar3Sprite3.draw(BurningCandle12.batch);
		AssestLoad.woodenTopSprite1.draw(BurningCandle12.batch);

		AssestLoad.smokeSprite3.draw(BurningCandle12.batch);
		// Passing the frame delta both advances the particles and draws them.
		AssestLoad.lessSmokeEffect.draw(BurningCandle12.batch,
				Gdx.graphics.getDeltaTime());
		blackFlameSprite.draw(BurningCandle12.batch);

		// The flame shrinks a little every frame until it disappears
		scaleX = scaleX < 0.2f ? 0f : scaleX - 0.0016f;
		// Worked example: scaleX falls by 0.0016 per frame from 1, so after about 500 frames it
		// drops below 0.2. At 60 frames per second that is about 8.3 s. It then snaps to 0 and
		// stays at 0. The 43 by 53 frame is drawn at (460, 238) with origin (21.5, 26.5), which is
		// its centre, so it shrinks toward that centre and is turned -90 degrees about it.
		BurningCandle12.batch.draw(AssestLoad.thiredCandleAnimation
				.getKeyFrame(deltaTime, true), 460, 238, 21.5f, 26.5f, 43, 53,
				scaleX, scaleX, -90, false);

		AssestLoad.flameTypeBox3Sprite.draw(BurningCandle12.batch);

		AssestLoad.redArrSprite321.draw(BurningCandle12.batch);
		AssestLoad.redArrSprite322.draw(BurningCandle12.batch);

		// Only O2 sprites 13 to 15 and CO2 sprites 26 to 32 are used here. show() places them and
		// startTween() fades them in.
		AssestLoad.smallO2ArraySprites.get(13).draw(BurningCandle12.batch);
		AssestLoad.smallO2ArraySprites.get(14).draw(BurningCandle12.batch);
		AssestLoad.smallO2ArraySprites.get(15).draw(BurningCandle12.batch);

		AssestLoad.smallCO2ArraySprites.get(26).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(27).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(28).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(29).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(30).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(31).draw(BurningCandle12.batch);
		AssestLoad.smallCO2ArraySprites.get(32).draw(BurningCandle12.batch);

		AssestLoad.arrow1Sprite1.draw(BurningCandle12.batch);
		AssestLoad.arrow3Sprite2.draw(BurningCandle12.batch);
		AssestLoad.arrow3Sprite3.draw(BurningCandle12.batch);

		AssestLoad.hotCarbondioxydBoxSprite.draw(BurningCandle12.batch);
		AssestLoad.cutOffOxygenBoxSprite.draw(BurningCandle12.batch);
		AssestLoad.coolDownBoxSprite.draw(BurningCandle12.batch);

		BurningCandle12.batch.end();

		// The stage is drawn after batch.end() with its own batch, so the labels and close button
		// sit above all the sprites.
		stage.draw();

		// The flag is cleared before posting, so each time it is set, only one screenshot is
		// requested. postRunnable runs the save on the render thread after this frame completes.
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

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {

		// Centring a 960 by 540 camera at (480, 270) maps world x 0 to 960 and y 0 to 540 onto the
		// screen. Every position below uses that space.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960 / 2, 540 / 2, 0);
		orthoCamera.update();

		stage = new Stage();
		// Swapping in this camera makes stage actors share the sprites' coordinates.
		stage.getViewport().setCamera(orthoCamera);

		scaleX = 1f;

		Color color = new Color(12f / 255f, 13f / 255f, 15f / 255f, 1f);
		// These four sprites get textures made from new pixmaps on every show(), which is why
		// hide() disposes them.
		firstTransparentSprite = new Sprite(AssestLoad.createPixmap(960, 540,
				color, 1));
		firstTransparentSprite.setPosition(0, 0);
		firstTransparentSprite.setOrigin(960 / 2, 540 / 2);

		color = new Color(52f / 255f, 63f / 255f, 75f / 255f, 1f);
		upBgSprite = new Sprite(AssestLoad.createPixmap(900, 375, color, 1));
		upBgSprite.setPosition(30, 145);
		upBgSprite.setOrigin(960 / 2, 540 / 2);

		color = new Color(21f / 255f, 30f / 255f, 35f / 255f, 1f);
		downBgSprite = new Sprite(
				AssestLoad.createPixmap(900, 125, color, 1));
		downBgSprite.setPosition(30, 20);
		downBgSprite.setOrigin(960 / 2, 540 / 2);

		blackFlameSprite = new Sprite(AssestLoad.createPixmap(3, 10,
				Color.BLACK, .7f));
		blackFlameSprite.setPosition(475, 251);
		blackFlameSprite.setAlpha(1f);

		// AssestLoad's sprites are shared statics, so each show() sets the start position and zero
		// alpha that the timeline begins from, whatever an earlier run left behind.
		AssestLoad.redArrSprite321.setPosition(418f, 300);
		AssestLoad.redArrSprite321.setAlpha(0f);
		AssestLoad.redArrSprite322.setPosition(484f, 300);
		AssestLoad.redArrSprite322.setAlpha(0f);

		AssestLoad.jar3Sprite3.setPosition(372, 118);
		AssestLoad.candle3Sprite3.setPosition(464, 122);

		AssestLoad.smallO2ArraySprites.get(13).setPosition(436, 228);
		AssestLoad.smallO2ArraySprites.get(14).setPosition(400, 290);
		AssestLoad.smallO2ArraySprites.get(15).setPosition(536, 328);

		AssestLoad.smallO2ArraySprites.get(13).setAlpha(0f);
		AssestLoad.smallO2ArraySprites.get(14).setAlpha(0f);
		AssestLoad.smallO2ArraySprites.get(15).setAlpha(0f);

		AssestLoad.smallCO2ArraySprites.get(26).setPosition(456, 250);
		AssestLoad.smallCO2ArraySprites.get(27).setPosition(426, 270);
		AssestLoad.smallCO2ArraySprites.get(28).setPosition(406, 300);
		AssestLoad.smallCO2ArraySprites.get(29).setPosition(510, 300);
		AssestLoad.smallCO2ArraySprites.get(30).setPosition(470, 290);
		AssestLoad.smallCO2ArraySprites.get(31).setPosition(520, 230);
		AssestLoad.smallCO2ArraySprites.get(32).setPosition(540, 250);

		AssestLoad.smallCO2ArraySprites.get(26).setAlpha(0f);
		AssestLoad.smallCO2ArraySprites.get(27).setAlpha(0f);
		AssestLoad.smallCO2ArraySprites.get(28).setAlpha(0f);
		AssestLoad.smallCO2ArraySprites.get(29).setAlpha(0f);
		AssestLoad.smallCO2ArraySprites.get(30).setAlpha(0f);
		AssestLoad.smallCO2ArraySprites.get(31).setAlpha(0f);
		AssestLoad.smallCO2ArraySprites.get(32).setAlpha(0f);

		AssestLoad.flameTypeBox3Sprite.setPosition(394, 378);
		AssestLoad.flameTypeBox3Sprite.setAlpha(0);

		// closedLabel keeps full alpha, so it is the only label visible from the start. The other
		// labels begin at alpha 0 and are tweened in.
		closedLabel = new Label("Closed at the top \nand bottom",
				AssestLoad.labeStyle18);
		closedLabel.setPosition(412, 30);

		closedFlameLabel = new Label("The flame \ndies out",
				AssestLoad.labeStyle16Flame);
		closedFlameLabel.setPosition(442, 402);
		closedFlameLabel.getColor().a = 0f;

		AssestLoad.smokeSprite3.setPosition(232, 30);
		AssestLoad.smokeSprite3.setAlpha(0f);

		AssestLoad.hotCarbondioxydBoxSprite.setPosition(650, 346);
		AssestLoad.hotCarbondioxydBoxSprite.setAlpha(0f);

		AssestLoad.cutOffOxygenBoxSprite.setPosition(130, 206);
		AssestLoad.cutOffOxygenBoxSprite.setScale(0.84f, 1f);
		AssestLoad.cutOffOxygenBoxSprite.setAlpha(0f);

		AssestLoad.coolDownBoxSprite.setPosition(650, 166);
		AssestLoad.coolDownBoxSprite.setScale(1.35f, 1f);
		AssestLoad.coolDownBoxSprite.setAlpha(0f);

		AssestLoad.arrow1Sprite1.setPosition(530, 356);
		AssestLoad.arrow1Sprite1.setAlpha(0f);
		
		AssestLoad.arrow3Sprite2.setPosition(272, 246);
		AssestLoad.arrow3Sprite2.setAlpha(0f);
		AssestLoad.arrow3Sprite3.setPosition(510, 246);
		AssestLoad.arrow3Sprite3.setAlpha(0f);

		hotCarbondioxydBoxLabel = new Label(
				"Hot carbon dioxide and \nwater vapour rise upwards",
				AssestLoad.labeStyle16Flame);
		hotCarbondioxydBoxLabel.setPosition(664, 358);
		hotCarbondioxydBoxLabel.getColor().a = 0f;

		coolCarbonDioxideLabel = new Label(
				"Carbon dioxide cools and moves down, \nforming a blanket around the flame",
				AssestLoad.labeStyle16Flame);
		coolCarbonDioxideLabel.setPosition(620, 178);
		coolCarbonDioxideLabel.getColor().a = 0f;

		oxygenCutOffLabel = new Label(
				"The oxygen is cut off \nand the flame dies out",
				AssestLoad.labeStyle16Flame);
		oxygenCutOffLabel.setPosition(160, 221);
		oxygenCutOffLabel.getColor().a = 0f;

		Button closeButton = new Button(new SpriteDrawable(
				AssestLoad.closeBtnSprite), new SpriteDrawable(
				AssestLoad.closetouchBtnSprite));
		closeButton.setPosition(874, 464);
		stage.addActor(closeButton);

		stage.addActor(closedLabel);
		stage.addActor(closedFlameLabel);
		stage.addActor(hotCarbondioxydBoxLabel);
		stage.addActor(coolCarbonDioxideLabel);
		stage.addActor(oxygenCutOffLabel);

		// allowCompletion comes before start(), and setDuration(19000) gives the smoke 19 seconds.
		AssestLoad.lessSmokeEffect.allowCompletion();
		AssestLoad.lessSmokeEffect.setPosition(476, 258);
		AssestLoad.lessSmokeEffect.start();
		AssestLoad.lessSmokeEffect.setDuration(19000);

		closeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The listener only returns input to BurningCandle12's stage and clears its
				// isSubpart flag. It does not call setScreen itself.
				Gdx.input.setInputProcessor(BurningCandle12.stage);

				BurningCandle12.isSubpart = false;

				AssestLoad.thiredBtnMusic.stop();
				// Killing all tweens stops this screen's timeline, so it no longer changes the
				// shared sprites after the screen is closed.
				AssestLoad.tweenManager.killAll();
				ResourceUtil.playSfxSound();
			}
		});

		ResourceUtil.playMusic(AssestLoad.thiredBtnMusic,
				"cbse_g08_s02_l06_01_sc12_12d");

		// Routing input to this stage lets the close button receive touches. The close listener
		// undoes this.
		Gdx.input.setInputProcessor(stage);

		// startTween() runs last, so every label and sprite it targets already exists and is
		// reset.
		startTween();
	}

	private void startTween() {
		// The sequence runs a 5 s pause, parallel group one, a 2 s pause, group two, a 14 s pause,
		// then group three. Each group lasts as long as its longest child, and the next pause
		// begins only after that.
		Timeline timeline = Timeline.createSequence();
		timeline.pushPause(5f);
		timeline.beginParallel();

		ViewHelper.addTweenSingle(AssestLoad.redArrSprite321,
				5, 0.6f, 1f, timeline);
		ViewHelper.addTweenSingle(AssestLoad.redArrSprite322,
				5, 0.6f, 1f, timeline);

		// First co2 Array
		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 26,
				5, 0.4f, 1f, timeline);
		// Each pair target keeps the sprite's x from show() and raises its y by 10 or 20. For
		// example, sprite 26 is placed at (456, 250) and gets (456, 270).
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 26,
				1, 0.4f, 456, 270, timeline);

		// Second co2 Array
		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 27,
				5, 0.4f, 1f, timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 27,
				1, 0.4f, 426, 290, timeline);

		// third co2 Array
		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 28,
				5, 0.4f, 1f, timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 28,
				1, 0.4f, 406, 320, timeline);

		// fourth co2 Array
		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 29,
				5, 0.4f, 1f, timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 29,
				1, 0.4f, 510, 310, timeline);

		// fifth co2 Array
		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 30,
				5, 0.4f, 1f, timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 30,
				1, 0.4f, 470, 300, timeline);

		// sixth co2 Array
		ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 31,
				5, 0.4f, 1f, timeline);
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 31,
				1, 0.4f, 520, 250, timeline);

		// seventh co2 Array
		ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 32,
				1, 0.4f, 540, 270, timeline);

		// Sprite 32's type-5 tween (0.4 s, target 1) is pushed straight into the parallel group
		// instead of through the helper.
		Tween tween = Tween.to(AssestLoad.smallCO2ArraySprites.get(32),
				5, 0.4f);
		tween.target(1f);
		timeline.push(tween);

		// end() closes the parallel group, so the pause that follows applies to the whole
		// sequence.
		timeline.end();
		timeline.pushPause(2f);
		timeline.beginParallel();

		ViewHelper.addTweenSingle(hotCarbondioxydBoxLabel,
				5, 0.4f, 1f, timeline);
		ViewHelper.addTweenSingle(AssestLoad.arrow1Sprite1,
				5, 0.4f, 1f, timeline);

		ViewHelper.addTweenSingleCompleteDelayEnd(AssestLoad.hotCarbondioxydBoxSprite,
				5, 0.2f, 1f, timeline, 2f);

		ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 13,
				5, 0.4f, 1f, timeline);
		ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 14,
				5, 0.4f, 1f, timeline);
		Tween tween2 = Tween.to(AssestLoad.smallO2ArraySprites.get(15),
				5, 0.4f);
		tween2.target(1f);
		timeline.push(tween2);

		timeline.end();
		timeline.pushPause(14f);
		timeline.beginParallel();

		// Everything in group three starts together. The smoke, both boxes, their labels and
		// arrows, and the flame-type box appear at once, not in the order listed.
		ViewHelper.addTweenSingle(AssestLoad.smokeSprite3,
				5, 0.6f, 1f, timeline);
		ViewHelper.addTweenSingle(coolCarbonDioxideLabel,
				5, 0.4f, 1f, timeline);
		ViewHelper.addTweenSingle(AssestLoad.arrow3Sprite3,
				5, 0.4f, 1f, timeline);

		ViewHelper.addTweenSingleCompleteDelayEnd(AssestLoad.coolDownBoxSprite,
				5, 0.2f, 1f, timeline, 8f);

		ViewHelper.addTweenSingle(oxygenCutOffLabel, 5,
				0.4f, 1f, timeline);
		ViewHelper.addTweenSingle(AssestLoad.arrow3Sprite2,
				5, 0.4f, 1f, timeline);

		ViewHelper.addTweenSingleCompleteDelayEnd(AssestLoad.cutOffOxygenBoxSprite,
				5, 0.2f, 1f, timeline, 2f);

		ViewHelper.addTweenSingle(closedFlameLabel, 5,
				0.4f, 1f, timeline);
		ViewHelper.addTweenSingle(AssestLoad.flameTypeBox3Sprite,
				5, 0.4f, 1f, timeline);

		// Both pair targets are 50 above the y set in show(): 402 to 452 for the label and 378 to
		// 428 for the box. They run alongside their type-5 tweens.
		ViewHelper.addTweenPairOnly(closedFlameLabel, 1, 0.4f,
				442, 452, timeline);
		ViewHelper.addTweenPairAndComplete(AssestLoad.flameTypeBox3Sprite,
				1, 0.4f, 394, 428, timeline);

		// Nothing moves until render() calls tweenManager.update.
		timeline.start(AssestLoad.tweenManager);
	}

	@Override
	public void hide() {
		// BurningCandle12 opens a new instance each time, so this one is not shown again.
		stage.dispose();
		// Only the textures built in show() are disposed. The shared AssestLoad sprites keep
		// theirs.
		firstTransparentSprite.getTexture().dispose();
		upBgSprite.getTexture().dispose();
		downBgSprite.getTexture().dispose();
		blackFlameSprite.getTexture().dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
	}

	/**
	 * Empty, because this screen's cleanup is in hide().
	 */
	@Override
	public void dispose() {
	}

}
