/*
 * Runs one animated scene in which a candle burns inside a jar. show() builds the camera, stage,
 * background panels and labels, places the shared AssestLoad sprites, hides them, starts the music
 * and queues one tween Timeline. render() draws everything on each frame in a fixed back-to-front
 * order while AssestLoad.tweenManager advances that timeline. The close button hands input back to
 * BurningCandle12's stage and kills every running tween. hide() and dispose() free only the stage
 * and the three textures this screen creates; the AssestLoad sprites are shared and are not freed
 * here.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc12;

import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotSaver;

import aurelienribon.tweenengine.Tween;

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

public class BurningCandle2 implements Screen {

    public OrthographicCamera orthoCamera;
    public Stage stage;
    /**
     * Running total of frame times in seconds. render() passes it to
     * secondCandleAnimation.getKeyFrame with looping on, so the flame frames cycle for as long as
     * the screen is shown.
     */
    public float deltaTime = 0.0f;
    /**
     * These three sprites wrap textures built in show() from AssestLoad.createPixmap, so this
     * screen owns them and disposeResources() disposes each one.
     */
    public Sprite firstTransparentSprite, upBgSprite, downBgSprite;

    /**
     * All labels except openLabel start at alpha 0 and are faded in by the timeline in
     * startTween(); openLabel stays visible from the start.
     */
    public Label openLabel, openFlameLabel, airCarryingBoxLabel, hotCarbondioxydBoxLabel, oxygenBroughtLabel;


    @Override
    public void render(float delta) {
        // This advances before the candle frame is picked further down, so the animation is
        // already one frame ahead on the first render.
        deltaTime += Gdx.graphics.getDeltaTime();
        // This shared manager drives every tween queued in startTween(), so all fades and moves
        // stop if this update is removed or the manager is killed.
        AssestLoad.tweenManager.update(Gdx.graphics.getDeltaTime());
        // BurningCandle12.batch is a static batch shared with that class, so the projection has to
        // be set again on every frame to this screen's camera.
        BurningCandle12.batch.setProjectionMatrix(orthoCamera.combined);
        stage.act(Gdx.graphics.getDeltaTime());
        // Draw order sets the layering. The solid colour panels come first and everything after
        // them is painted on top.
        BurningCandle12.batch.begin();
        firstTransparentSprite.draw(BurningCandle12.batch);
        upBgSprite.draw(BurningCandle12.batch);
        downBgSprite.draw(BurningCandle12.batch);
        AssestLoad.candle2Sprite2.draw(BurningCandle12.batch);
        AssestLoad.jar2Sprite2.draw(BurningCandle12.batch);
        // The smoke effect draws with the frame delta, which also steps its particles forward, so
        // the effect only moves while this line runs.
        AssestLoad.smokeEffect2.draw(BurningCandle12.batch, Gdx.graphics.getDeltaTime());
        // The candle flame frame is drawn at a fixed spot, (460, 234), rather than from a sprite
        // position, so moving the jar or candle sprites will not move it.
        BurningCandle12.batch.draw(AssestLoad.secondCandleAnimation.getKeyFrame(deltaTime, true), 460f, 234f);
        // arrows
        AssestLoad.redArrSprite211.draw(BurningCandle12.batch);
        AssestLoad.redArrSprite212.draw(BurningCandle12.batch);
        AssestLoad.redArrSprite221.draw(BurningCandle12.batch);
        AssestLoad.redArrSprite222.draw(BurningCandle12.batch);
        AssestLoad.greenArrSprite211.draw(BurningCandle12.batch);
        AssestLoad.greenArrSprite212.draw(BurningCandle12.batch);
        AssestLoad.greenArrSprite221.draw(BurningCandle12.batch);
        AssestLoad.greenArrSprite222.draw(BurningCandle12.batch);
        // sprites
        AssestLoad.flameTypeBox2Sprite.draw(BurningCandle12.batch);
        AssestLoad.arrow1Sprite1.draw(BurningCandle12.batch);
        AssestLoad.arrow2Sprite2.draw(BurningCandle12.batch);
        AssestLoad.arrow2Sprite3.draw(BurningCandle12.batch);
        AssestLoad.hotCarbondioxydBoxSprite.draw(BurningCandle12.batch);
        AssestLoad.airCarryingBoxSprite2.draw(BurningCandle12.batch);
        AssestLoad.oxygenBroughtInSprite.draw(BurningCandle12.batch);

        // Only these index ranges (big O2 6, small O2 5–12, big CO2 4–7, small CO2 13–25) are
        // drawn, and they match the ranges placed and hidden in show() and tweened in
        // startTween().
        AssestLoad.bigO2ArraySprites.get(6).draw(BurningCandle12.batch);
        AssestLoad.smallO2ArraySprites.get(5).draw(BurningCandle12.batch);
        AssestLoad.smallO2ArraySprites.get(6).draw(BurningCandle12.batch);
        AssestLoad.smallO2ArraySprites.get(7).draw(BurningCandle12.batch);
        AssestLoad.smallO2ArraySprites.get(8).draw(BurningCandle12.batch);
        AssestLoad.smallO2ArraySprites.get(9).draw(BurningCandle12.batch);
        AssestLoad.smallO2ArraySprites.get(10).draw(BurningCandle12.batch);
        AssestLoad.smallO2ArraySprites.get(11).draw(BurningCandle12.batch);
        AssestLoad.smallO2ArraySprites.get(12).draw(BurningCandle12.batch);
        AssestLoad.bgCO2ArraySprites.get(4).draw(BurningCandle12.batch);
        AssestLoad.bgCO2ArraySprites.get(5).draw(BurningCandle12.batch);
        AssestLoad.bgCO2ArraySprites.get(6).draw(BurningCandle12.batch);
        AssestLoad.bgCO2ArraySprites.get(7).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(13).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(14).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(15).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(16).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(17).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(18).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(19).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(20).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(21).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(22).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(23).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(24).draw(BurningCandle12.batch);
        AssestLoad.smallCO2ArraySprites.get(25).draw(BurningCandle12.batch);
        BurningCandle12.batch.end();

        // The stage keeps its own batch, so it draws after the shared batch has ended. Labels and
        // the close button therefore sit above every sprite.
        stage.draw();
        // The flag is cleared before the save is posted, so each time it is set to true it
        // triggers exactly one screenshot.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;

            // postRunnable delays the save until the next loop iteration, after this frame's
            // drawing has finished.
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

        // A 960×540 view centred at (480, 270) maps the world origin to the bottom-left corner, so
        // every position in this screen is a plain pixel offset from there.
        orthoCamera = new OrthographicCamera(960f, 540f);
        orthoCamera.position.set(480f, 270f, 0);
        orthoCamera.update();

        stage = new Stage();
        // The stage renders through the same camera as the batch sprites.
        stage.getViewport().setCamera(orthoCamera);

        Color color = new Color(12.0f / 255.0f, 13.0f / 255.0f, 15.0f / 255.0f, 1.0f);
        // This full-screen dark panel is the bottom layer drawn in render().
        firstTransparentSprite = new Sprite(AssestLoad.createPixmap(960, 540, color, 1.0f));
        firstTransparentSprite.setPosition(0f, 0f);
        firstTransparentSprite.setOrigin(480f, 270f);

        Color topBlue = new Color(52f / 255f, 63f / 255f, 75f / 255f, 1.0f);
        // The upper panel is 900×375 at (30, 145) and the lower one is 900×125 at (30, 20). They
        // meet at y = 145 and leave a 30-unit margin on each side (30 + 900 = 930 of 960).
        upBgSprite = new Sprite(AssestLoad.createPixmap(900, 375, topBlue, 1.0f));
        upBgSprite.setPosition(30f, 145f);
        upBgSprite.setOrigin(480f, 270f);

        Color bottomBlue = new Color(21f / 255f, 30f / 255f, 35f / 255f, 1.0f);
        downBgSprite = new Sprite(AssestLoad.createPixmap(900, 125, bottomBlue, 1.0f));
        downBgSprite.setPosition(30f, 20f);
        downBgSprite.setOrigin(480f, 270f);

        // allowCompletion() is called before start(), so the effect restarts cleanly each time
        // show() runs.
        AssestLoad.smokeEffect2.setPosition(478f, 252f);
        AssestLoad.smokeEffect2.allowCompletion();
        AssestLoad.smokeEffect2.start();

        AssestLoad.jar2Sprite2.setPosition(372f, 118f);

        AssestLoad.candle2Sprite2.setPosition(464f, 122f);

        // positions
        AssestLoad.bigO2ArraySprites.get(6).setPosition(330f, 408f);
        AssestLoad.smallO2ArraySprites.get(5).setPosition(430f, 218f);
        AssestLoad.smallO2ArraySprites.get(6).setPosition(426f, 248f);
        AssestLoad.smallO2ArraySprites.get(7).setPosition(500f, 218f);
        AssestLoad.smallO2ArraySprites.get(8).setPosition(316f, 376f);
        AssestLoad.smallO2ArraySprites.get(9).setPosition(360f, 378f);
        AssestLoad.smallO2ArraySprites.get(10).setPosition(584f, 388f);
        AssestLoad.smallO2ArraySprites.get(11).setPosition(560f, 418f);
        AssestLoad.smallO2ArraySprites.get(12).setPosition(604f, 422f);

        AssestLoad.bigO2ArraySprites.get(6).setAlpha(0.0f);
        AssestLoad.smallO2ArraySprites.get(5).setAlpha(0.0f);
        AssestLoad.smallO2ArraySprites.get(6).setAlpha(0.0f);
        AssestLoad.smallO2ArraySprites.get(7).setAlpha(0.0f);
        AssestLoad.smallO2ArraySprites.get(8).setAlpha(0.0f);
        AssestLoad.smallO2ArraySprites.get(9).setAlpha(0.0f);
        AssestLoad.smallO2ArraySprites.get(10).setAlpha(0.0f);
        AssestLoad.smallO2ArraySprites.get(11).setAlpha(0.0f);
        AssestLoad.smallO2ArraySprites.get(12).setAlpha(0.0f);

        // big smoke
        AssestLoad.bgCO2ArraySprites.get(4).setPosition(434f, 342f);
        AssestLoad.bgCO2ArraySprites.get(5).setPosition(354f, 452f);
        AssestLoad.bgCO2ArraySprites.get(6).setPosition(564f, 462f);
        AssestLoad.bgCO2ArraySprites.get(7).setPosition(594f, 446f);

        AssestLoad.bgCO2ArraySprites.get(4).setAlpha(0.0f);
        AssestLoad.bgCO2ArraySprites.get(5).setAlpha(0.0f);
        AssestLoad.bgCO2ArraySprites.get(6).setAlpha(0.0f);
        AssestLoad.bgCO2ArraySprites.get(7).setAlpha(0.0f);

        // small smoke
        AssestLoad.smallCO2ArraySprites.get(13).setPosition(446f, 246f);
        AssestLoad.smallCO2ArraySprites.get(14).setPosition(494f, 246f);
        AssestLoad.smallCO2ArraySprites.get(15).setPosition(420f, 262f);
        AssestLoad.smallCO2ArraySprites.get(16).setPosition(524f, 266f);
        AssestLoad.smallCO2ArraySprites.get(17).setPosition(474f, 273f);
        AssestLoad.smallCO2ArraySprites.get(18).setPosition(484f, 302f);
        AssestLoad.smallCO2ArraySprites.get(19).setPosition(504f, 342f);
        AssestLoad.smallCO2ArraySprites.get(20).setPosition(474f, 342f);
        AssestLoad.smallCO2ArraySprites.get(21).setPosition(482f, 372f);
        AssestLoad.smallCO2ArraySprites.get(22).setPosition(444f, 392f);
        AssestLoad.smallCO2ArraySprites.get(23).setPosition(384f, 422f);
        AssestLoad.smallCO2ArraySprites.get(24).setPosition(334f, 452f);
        AssestLoad.smallCO2ArraySprites.get(25).setPosition(614f, 492f);

        AssestLoad.smallCO2ArraySprites.get(13).setAlpha(0.0f);
        AssestLoad.smallCO2ArraySprites.get(14).setAlpha(0.0f);
        AssestLoad.smallCO2ArraySprites.get(15).setAlpha(0.0f);
        AssestLoad.smallCO2ArraySprites.get(16).setAlpha(0.0f);
        AssestLoad.smallCO2ArraySprites.get(17).setAlpha(0.0f);
        AssestLoad.smallCO2ArraySprites.get(18).setAlpha(0.0f);
        AssestLoad.smallCO2ArraySprites.get(19).setAlpha(0.0f);
        AssestLoad.smallCO2ArraySprites.get(20).setAlpha(0.0f);
        AssestLoad.smallCO2ArraySprites.get(21).setAlpha(0.0f);
        AssestLoad.smallCO2ArraySprites.get(22).setAlpha(0.0f);
        AssestLoad.smallCO2ArraySprites.get(23).setAlpha(0.0f);
        AssestLoad.smallCO2ArraySprites.get(24).setAlpha(0.0f);
        AssestLoad.smallCO2ArraySprites.get(25).setAlpha(0.0f);

        // The red arrows rise near the flame and the green ones sit low at y = 90 and mid-height
        // at y = 364. All start transparent.
        AssestLoad.redArrSprite211.setPosition(436f, 288f);
        AssestLoad.redArrSprite211.setAlpha(0.0f);
        AssestLoad.redArrSprite212.setPosition(496f, 288f);
        AssestLoad.redArrSprite212.setAlpha(0.0f);
        AssestLoad.redArrSprite221.setPosition(416f, 378f);
        AssestLoad.redArrSprite221.setAlpha(0.0f);
        AssestLoad.redArrSprite222.setPosition(506f, 378f);
        AssestLoad.redArrSprite222.setAlpha(0.0f);

        AssestLoad.greenArrSprite211.setPosition(350f, 90f);
        AssestLoad.greenArrSprite211.setAlpha(0.0f);
        AssestLoad.greenArrSprite212.setPosition(540f, 90f);
        AssestLoad.greenArrSprite212.setAlpha(0.0f);
        AssestLoad.greenArrSprite221.setPosition(374f, 364f);
        AssestLoad.greenArrSprite221.setAlpha(0.0f);
        AssestLoad.greenArrSprite222.setPosition(544f, 364f);
        AssestLoad.greenArrSprite222.setAlpha(0.0f);
        AssestLoad.arrow1Sprite1.setPosition(530f, 356f);
        AssestLoad.arrow1Sprite1.setAlpha(0.0f);
        AssestLoad.arrow2Sprite2.setPosition(202f, 380f);
        AssestLoad.arrow2Sprite2.setAlpha(0.0f);
        AssestLoad.arrow2Sprite3.setPosition(240f, 270f);
        AssestLoad.arrow2Sprite3.setAlpha(0.0f);

        AssestLoad.hotCarbondioxydBoxSprite.setPosition(650f, 346f);
        AssestLoad.hotCarbondioxydBoxSprite.setAlpha(0.0f);
        AssestLoad.airCarryingBoxSprite2.setPosition(130f, 396f);
        AssestLoad.airCarryingBoxSprite2.setAlpha(0.0f);
        AssestLoad.oxygenBroughtInSprite.setPosition(80f, 256f);
        // This scales only the width, by 1.2 horizontally and 1 vertically, so the box is drawn
        // wider but not taller.
        AssestLoad.oxygenBroughtInSprite.setScale(1.2f, 1f);
        AssestLoad.oxygenBroughtInSprite.setAlpha(0.0f);


        // labels
        Label.LabelStyle labelStyle = AssestLoad.labeStyle16Flame;
        hotCarbondioxydBoxLabel = new Label("Hot carbon dioxide and \nwater vapour rise upwards", labelStyle);
        hotCarbondioxydBoxLabel.setPosition(664f, 358f);
        // Scene2d labels take their alpha from the actor colour, so setting .a to 0 hides the text
        // until a tween raises it.
        hotCarbondioxydBoxLabel.getColor().a = 0.0f;

        airCarryingBoxLabel = new Label("Oxygen-rich \nair rushes in ", labelStyle);
        airCarryingBoxLabel.setPosition(164f, 406f);
        airCarryingBoxLabel.getColor().a = 0.0f;

        oxygenBroughtLabel = new Label("Oxygen entering is not enough to \nburn the wax vapour completely", labelStyle);
        oxygenBroughtLabel.setPosition(71f, 270f);
        oxygenBroughtLabel.getColor().a = 0.0f;

        Label.LabelStyle labeStyle = AssestLoad.labeStyle16Flame;

        openFlameLabel = new Label("Burns with a smoky, \nflickering flame", labeStyle);
        openFlameLabel.setPosition(410f, 400f);
        openFlameLabel.getColor().a = 0.0f;

        Label.LabelStyle labelStyle18 = AssestLoad.labeStyle18;
        // openLabel uses the 18-point style, and its alpha is never lowered, so it shows from the
        // first frame.
        openLabel = new Label("Closed at the bottom \nbut open at the top", labelStyle18);
        openLabel.setPosition(400f, 26f);

        AssestLoad.flameTypeBox2Sprite.setPosition(400f, 378f);
        AssestLoad.flameTypeBox2Sprite.setAlpha(0.0f);

        // The first drawable is the normal state and the second is shown while the button is
        // pressed.
        Button closeBtn = new Button(new SpriteDrawable(AssestLoad.closeBtnSprite), new SpriteDrawable(AssestLoad.closetouchBtnSprite));
        closeBtn.setPosition(874, 464);

        stage.addActor(closeBtn);
        stage.addActor(openLabel);
        stage.addActor(openFlameLabel);
        stage.addActor(hotCarbondioxydBoxLabel);
        stage.addActor(airCarryingBoxLabel);
        stage.addActor(oxygenBroughtLabel);

        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Input goes back to the parent screen's static stage, and isSubpart is cleared so
                // that screen treats the subpart as closed.
                Gdx.input.setInputProcessor(BurningCandle12.stage);
                BurningCandle12.isSubpart = false;
                AssestLoad.secondBtnMusic.stop();
                // killAll() stops this screen's timeline on the shared manager. Any tweens other
                // screens have on that manager are stopped as well.
                AssestLoad.tweenManager.killAll();
                ResourceUtil.playSfxSound();
            }
        });

        ResourceUtil.playMusic(AssestLoad.secondBtnMusic, "cbse_g08_s02_l06_01_sc12_12c");
        // Input is routed to this stage only after all actors, including the close button, have
        // been added.
        Gdx.input.setInputProcessor(stage);
        // The timeline starts last, after every sprite and label has been reset, so each tween
        // animates from the hidden state set above.
        startTween();
    }

    private void startTween() {
        // The tweens run as a sequence: a 2 s pause, a parallel group, a 0.5 s pause, then a
        // second parallel group that holds every call from here down to start().
        Timeline tml = Timeline.createSequence();
        tml.pushPause(2f);

        // First group: the four red arrows fade over 0.6 s while small CO2 sprites 13–21 fade and
        // move up over 0.4 s, all at once.
        tml.beginParallel();

        ViewHelper.addTweenSingle(AssestLoad.redArrSprite211, 5, 0.6f, 1.0f, tml);
        ViewHelper.addTweenSingle(AssestLoad.redArrSprite212, 5, 0.6f, 1.0f, tml);
        ViewHelper.addTweenSingle(AssestLoad.redArrSprite221, 5, 0.6f, 1.0f, tml);
        ViewHelper.addTweenSingle(AssestLoad.redArrSprite222, 5, 0.6f, 1.0f, tml);

        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 13, 5, 0.4f, 1.0f, tml);
        // Each "Pair" call follows the matching "Single" call on the same sprite and runs
        // alongside it in this parallel group, so the sprite fades and moves together.
        ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 13, 1, 0.4f, 446f, 266f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 14, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 14, 1, 0.4f, 494f, 266f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 15, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 15, 1, 0.4f, 420f, 282f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 16, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 16, 1, 0.4f, 524f, 286f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 17, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 17, 1, 0.4f, 474f, 293f, tml);

        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 18, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 18, 1, 0.4f, 484f, 322f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 19, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 19, 1, 0.4f, 504f, 362f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 20, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArrayPair(AssestLoad.smallCO2ArraySprites, 20, 1, 0.4f, 474f, 362f, tml);

        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 21, 5, 0.4f, 1.0f, tml);
        // This builds sprite 21's second tween directly with Tween.to, giving the same result as
        // the Pair helper used for 13–20, with a target of (482, 392), 20 above its start.
        Tween tween12 = Tween.to(AssestLoad.smallCO2ArraySprites.get(21), 1, 0.4f);
        tween12.target(482f, 392f);
        tml.push(tween12);

        // Closing the first group means the pause and the next group wait until its longest
        // member, the 0.6 s arrows, has finished.
        tml.end();
        tml.pushPause(0.5f);
        // Second group: the remaining CO2 and all O2 sprites, arrows, boxes and labels are added
        // to this one parallel block.
        tml.beginParallel();

        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 22, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 23, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 24, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallCO2ArraySprites, 25, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.bgCO2ArraySprites, 4, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.bgCO2ArraySprites, 5, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.bgCO2ArraySprites, 6, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.bgCO2ArraySprites, 7, 5, 0.4f, 1.0f, tml);

        ViewHelper.addTweenSingle(hotCarbondioxydBoxLabel, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenSingle(AssestLoad.arrow1Sprite1, 5, 0.4f, 1.0f, tml);

        // The trailing 2.5, 5.0 and 12 passed to these CompleteDelayEnd calls differ between the
        // three box sprites, so each box gets its own value.
        ViewHelper.addTweenSingleCompleteDelayEnd(AssestLoad.hotCarbondioxydBoxSprite, 5, 0.2f, 1.0f, tml, 2.5f);

        // oxygen rushing in
        ViewHelper.addTweenSingle(AssestLoad.greenArrSprite211, 5, 0.6f, 1.0f, tml);
        ViewHelper.addTweenSingle(AssestLoad.greenArrSprite212, 5, 0.6f, 1.0f, tml);
        ViewHelper.addTweenSingle(AssestLoad.greenArrSprite221, 5, 0.6f, 1.0f, tml);
        ViewHelper.addTweenSingle(AssestLoad.greenArrSprite222, 5, 0.6f, 1.0f, tml);

        ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 5, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 6, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 7, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 8, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 9, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 10, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 11, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenArraySingle(AssestLoad.smallO2ArraySprites, 12, 5, 0.4f, 1.0f, tml);

        ViewHelper.addTweenArraySingle(AssestLoad.bigO2ArraySprites, 6, 5, 0.4f, 1.0f, tml);

        ViewHelper.addTweenSingle(airCarryingBoxLabel, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenSingle(AssestLoad.arrow2Sprite2, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenSingleCompleteDelayEnd(AssestLoad.airCarryingBoxSprite2, 5, 0.2f, 1.0f, tml, 5.0f);
        ViewHelper.addTweenSingle(oxygenBroughtLabel, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenSingle(AssestLoad.arrow2Sprite3,5, 0.4f, 1.0f, tml);

        ViewHelper.addTweenSingleCompleteDelayEnd(AssestLoad.oxygenBroughtInSprite, 5, 0.2f, 1.0f, tml, 12f);

        // box1
        ViewHelper.addTweenSingle(openFlameLabel, 5, 0.4f, 1.0f, tml);
        ViewHelper.addTweenSingle(AssestLoad.flameTypeBox2Sprite, 5, 0.4f, 1.0f, tml);
        // openFlameLabel and flameTypeBox2Sprite fade in and then move to y 450 and 428. Both rise
        // by 50 from where show() placed them (400 → 450 and 378 → 428), so the label keeps its
        // 22-unit offset above the box.
        ViewHelper.addTweenPairOnly(openFlameLabel, 1, 0.4f, 410f, 450f, tml);
        ViewHelper.addTweenPairAndComplete(AssestLoad.flameTypeBox2Sprite, 1, 0.4f, 400f, 428f, tml);

        // Nothing animates until render() calls tweenManager.update; starting the timeline only
        // registers it with the manager.
        tml.start(AssestLoad.tweenManager);
    }

    @Override
    public void hide() {
        // BurningCandle12 opens a new instance each time, so this one is not shown again.
        disposeResources();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // hide() already disposes these resources. The null checks in disposeResources() make this
        // second call a no-op.
        disposeResources();
    }

    /**
     * Each field is set to null after disposal, so a repeat call skips it instead of disposing the
     * same stage or texture twice.
     */
    private void disposeResources() {
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
        if (firstTransparentSprite != null) {
            // Only the texture is disposed. Each of these three sprites holds the one texture
            // built for it in show().
            firstTransparentSprite.getTexture().dispose();
            firstTransparentSprite = null;
        }
        if (upBgSprite != null) {
            upBgSprite.getTexture().dispose();
            upBgSprite = null;
        }
        if (downBgSprite != null) {
            downBgSprite.getTexture().dispose();
            downBgSprite = null;
        }
    }
}
