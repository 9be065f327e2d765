/*
 * Runs a steering game on a 960 by 540 camera. After a tap dismisses the help screen, the player
 * moves a box with the D-pad from a gap in the left wall toward the right side while avoiding ten
 * randomly placed mines, over four stages that each change the background and wall colour. render
 * drives each frame: updateLevel advances the stage once the box passes the right edge,
 * updateRunning reads keys, moves the box and calls checkCollistion, and drawing follows. A mine
 * hit nulls the box and plays an explosion, and one second later resetCurrentLevel rebuilds the
 * same stage. In the last stage, reaching the target brings in a pop-up whose button tweens it
 * away and calls reset, which starts again from the first stage.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc03;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Collections;

public class FrictionGame implements ApplicationListener {

    public Stage stage;
    public SpriteBatch batch;
    public OrthographicCamera camera;
    public Texture textureEasy, textureHard, textureMedium, textureVeryHard;
    public Sprite boxSprite, targetSprite, arrowSprite, mineSprite;
    /**
     * Null before the first tap and for about a second after each mine hit; render neither moves
     * nor draws the box while it is null.
     */
    public Box box;
    public Mine mine;
    /**
     * Stays NONE until the first tap calls reset, so until then render draws no stage background.
     */
    public static LEVEL level;
    public boolean isGameReady, gameCompleted;
    public Music gameBgMusic, introMusic;
    public Sound explostionSound, levelSound, wellDoneSound;
    public ParticleEffect explostionEffect, starEffect;
    public Animation explostionAnimation;
    private TextureAtlas atlas;
    public ImageButton tryAgainBtnImage;
    public Image popUpBoxImage;
    /**
     * Ten mines are picked from the 13 candidate slots in vectorArrayList, and each picked slot is
     * removed from that list, so three slots stay unused.
     */
    public ArrayList<Mine> minesArrayList = new ArrayList<Mine>();
    public ArrayList<Vector2> vectorArrayList = new ArrayList<Vector2>();
    public Sprite helpBgSprite;
    /**
     * deltaTime is a running total of frame times in seconds. entryPointY and exitPointY are the
     * lower edges of the 100-unit gaps in the left and right walls, and targetY is the lower edge
     * of the last stage's target.
     */
    public float deltaTime, explostionX, explostionY, entryPointY, exitPointY, targetY;

    public int currentLevel = 1;
    /**
     * Set from System.currentTimeMillis at a mine hit; render waits 1000 ms past it before
     * rebuilding the stage.
     */
    public double explostionTime;
    /**
     * True from a mine hit until that rebuild clears it.
     */
    public boolean collistion;
    /**
     * False only until the end of the first render, which then starts the intro music.
     */
    public boolean isLoaded;

    public enum LEVEL {
        NONE, EASY, MEDIUM, HARD, VERYHARD;
    }

    public Group popUpBoxGroup;
    /**
     * Only assigned when the stage becomes VERYHARD, which is the only stage in which
     * isGameCompleted reads it.
     */
    public Rectangle targetRectangle;
    public ShapeRenderer shapeRenderer;
    /**
     * Rewritten every frame by updateRunning to -5, 0 or 5 from the D-pad.
     */
    public static float adjustX, adjustY;
    /**
     * Wall colour used by drawBoundary, replaced on every stage change or rebuild.
     */
    public Color color;

    public final TweenManager tweenManager = new TweenManager();
    public BombAnimationPool animationPool = new BombAnimationPool();

    @Override
    public void create() {
        // Centring a 960 by 540 camera at 480,270 makes world coordinates run from 0,0 at bottom
        // left to 960,540.
        camera = new OrthographicCamera(960, 540);
        camera.position.set(480, 270, 0f);
        camera.update();
        stage = new Stage();

        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), camera);
        shapeRenderer = new ShapeRenderer();

        ImageSpriteAccessor imageAccessor = new ImageSpriteAccessor();
        // Accessors are looked up by the target's class, so they must be registered before the
        // pop-up methods call Tween.to.
        Tween.registerAccessor(Image.class, imageAccessor);
        SpriteAccessor spriteAccessor = new SpriteAccessor();
        Tween.registerAccessor(Group.class, spriteAccessor);

        textureEasy = new Texture(ResourceUtil.getImageFileHandle("t1_03_41"));
        textureEasy.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        textureMedium = new Texture(ResourceUtil.getImageFileHandle("t1_03_36"));
        textureMedium.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        textureHard = new Texture(ResourceUtil.getImageFileHandle("t1_03_31"));
        textureHard.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        textureVeryHard = new Texture(ResourceUtil.getImageFileHandle("t1_03_24"));
        textureVeryHard.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Texture helpBgTexture = new Texture(ResourceUtil.getPngFileHandle("title_REF"));
        helpBgSprite = ViewHelper.setTextureFilterSprite(helpBgTexture,
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, helpBgTexture);
        helpBgSprite.setPosition(0, 0);

        /*** Box ***/
        boxSprite = new Sprite(new Texture(ResourceUtil.getPngFileHandle("box2")));

        /*** Mine ***/
        Texture mineTexture = new Texture(ResourceUtil.getPngFileHandle("mine2"));
        mineSprite = ViewHelper.setTextureFilterSprite(mineTexture,
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, mineTexture);

        /*** Exit arrow ***/
        Texture arrowTexture = new Texture(ResourceUtil.getPngFileHandle("t1_03_46"));
        arrowSprite = ViewHelper.setTextureFilterSprite(arrowTexture,
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, arrowTexture);

        /*** Target ***/
        Texture targetTexture = new Texture(ResourceUtil.getPngFileHandle("target"));
        targetSprite = ViewHelper.setTextureFilterSprite(targetTexture,
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, targetTexture);

        /*** Explostion animation of mine and box ***/
        atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l12_t01_explosion_1"));
        // Frame names are two-digit indices: up to 9 a leading zero is added ("00" to "09"), and
        // from 10 the number is used as it is ("10" to "15").
        Sprite[] sprite = new Sprite[16];
        for (int i = 0; i < sprite.length; i++) {
            if (i <= 9)
                sprite[i] = atlas.createSprite("0" + i, -1);
            else
                sprite[i] = atlas.createSprite(i + "", -1);
        }
        // At 0.07 s per frame the 16 frames last 1.12 s.
        explostionAnimation = new Animation(0.07f, sprite);

        /*** vector list of possible place which don't collide with another mine ***/
        ViewHelper.addVector2ToList(150, 230, vectorArrayList);
        // The slots form five columns at x 150, 350, 500, 650 and 800.
        ViewHelper.addVector2ToList(150, 70, vectorArrayList);
        ViewHelper.addVector2ToList(150, 390, vectorArrayList);

        ViewHelper.addVector2ToList(350, 240, vectorArrayList);
        ViewHelper.addVector2ToList(350, 80, vectorArrayList);
        ViewHelper.addVector2ToList(350, 420, vectorArrayList);

        ViewHelper.addVector2ToList(500, 130, vectorArrayList);
        ViewHelper.addVector2ToList(500, 280, vectorArrayList);
        ViewHelper.addVector2ToList(500, 430, vectorArrayList);

        ViewHelper.addVector2ToList(650, 30, vectorArrayList);
        ViewHelper.addVector2ToList(650, 250, vectorArrayList);
        ViewHelper.addVector2ToList(650, 410, vectorArrayList);

        ViewHelper.addVector2ToList(800, 300, vectorArrayList);

        /*** This while loop add 10 unique mine ***/
        while (minesArrayList.size() != 10) {
            // Shuffling and then taking and removing the first entry picks slots without
            // replacement, so no two mines share a slot; this needs at least ten candidates, and
            // 13 are added.
            Collections.shuffle(vectorArrayList);
            minesArrayList.add(new Mine(vectorArrayList.get(0).x, vectorArrayList.get(0).y, 43, 44));
            vectorArrayList.remove(0);
        }

        /*** Explostion particle effect of mine or box ***/
        explostionEffect = new ParticleEffect();
        explostionEffect.load(ResourceUtil.getParticleFileHandle("cbse_g08_s02_l12_t01_explosion"),
                ResourceUtil.getParticleDirHandle("cbse_g08_s02_l12_t01_explosion"));

        starEffect = new ParticleEffect();
        starEffect.load(ResourceUtil.getParticleFileHandle("cbse_g08_s02_l12_t01_friction"),
                ResourceUtil.getParticleDirHandle("cbse_g08_s02_l12_t01_friction"));

        Texture popupBoxTexture = new Texture(ResourceUtil.getPngFileHandle("End_popup_base"));
        popupBoxTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        popUpBoxImage = new Image(popupBoxTexture);

        Texture tryAgainNormalTexture = new Texture(ResourceUtil.getPngFileHandle("PlayAgain_Btn_default"));
        Sprite tryAgainNormalImageSprite = ViewHelper.setTextureFilterSprite(
                tryAgainNormalTexture, Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear, tryAgainNormalTexture);
        Texture againPressedTexture = new Texture(ResourceUtil.getPngFileHandle("PlayAgain_Btn_pressed"));
        Sprite againPressedImageSprite = ViewHelper.setTextureFilterSprite(
                againPressedTexture, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear,
                againPressedTexture);
        TextureRegionDrawable tryAgainNormalImageByDrawable = new TextureRegionDrawable(tryAgainNormalImageSprite);
        TextureRegionDrawable tryAgainPressedImageByDrawable = new TextureRegionDrawable(againPressedImageSprite);

        tryAgainBtnImage = new ImageButton(tryAgainNormalImageByDrawable, tryAgainPressedImageByDrawable);
        // 170,20 is the button's resting place; startPopUpTween tweens it to 170,80 and
        // startPopUpTweenBack returns it to 170,20.
        tryAgainBtnImage.setPosition(170, 20);

        popUpBoxGroup = new Group();
        // The vertical position centres the pop-up on screen: 270 minus half the image height.
        popUpBoxGroup.setPosition(ViewHelper.actorWidthRemainder(popUpBoxImage, 2f, 480), (540 / 2) - popUpBoxImage.getHeight() / 2);
        ViewHelper.setActorOriginFromHeight(popUpBoxImage, 2, popUpBoxGroup, popUpBoxImage.getWidth() / 2);
        popUpBoxGroup.addActor(popUpBoxImage);
        popUpBoxGroup.addActor(tryAgainBtnImage);
        // Starts at 0, the same values startPopUpTweenBack targets, while startPopUpTween targets
        // 1,1.
        popUpBoxGroup.setScale(0);
        stage.addActor(popUpBoxGroup);

        tryAgainBtnImage.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true here is what makes scene2d deliver the matching touchUp to this
                // listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Acts on release, so a press that ends with the finger lifted sends the pop-up
                // away.
                startPopUpTweenBack();
            }

        });
        // Must run before the first render, which plays introMusic, and before any tap, since
        // reset plays gameBgMusic.
        loadSound();
        // The stage only serves the pop-up button; the D-pad is polled directly in updateRunning.
        Gdx.input.setInputProcessor(stage);
        currentLevel = 1;
        level = LEVEL.NONE;
    }

    /**
     * The sequence moves the button back over 0.2 s, then tweens the group to 0,0 over 0.6 s; the
     * callback fires once the whole timeline completes, about 0.8 s in, and only then resets the
     * game.
     */
    private void startPopUpTweenBack() {
        TweenCallback callBack = new TweenCallback() {

            @Override
            public void onEvent(int type, BaseTween<?> source) {
                reset();
            }
        };
        Timeline timeline = Timeline.createSequence();
        Tween buttonTween = Tween.to(tryAgainBtnImage, 1, 0.2f);
        buttonTween.ease(Quad.OUT);
        buttonTween.target(170, 20);
        timeline.push(buttonTween);
        Tween popUpTween = Tween.to(popUpBoxGroup, 3, 0.6f);
        popUpTween.ease(Quad.OUT);
        popUpTween.target(0, 0);
        timeline.push(popUpTween);
        timeline.setCallback(callBack);
        timeline.start(tweenManager);
    }

    /**
     * The reverse of startPopUpTweenBack: the group goes to 1,1 first, then the button rises to
     * 170,80.
     */
    private void startPopUpTween() {
        Timeline timeline = Timeline.createSequence();
        Tween popUpTween = Tween.to(popUpBoxGroup, 3, 0.6f);
        popUpTween.ease(Quad.OUT);
        popUpTween.target(1, 1);
        timeline.push(popUpTween);
        Tween buttonTween = Tween.to(tryAgainBtnImage, 1, 0.2f);
        buttonTween.ease(Quad.OUT);
        buttonTween.target(170, 80);
        timeline.push(buttonTween);
        timeline.start(tweenManager);
    }

    @Override
    public void dispose() {
        batch.dispose();
        textureEasy.dispose();
        textureMedium.dispose();
        textureHard.dispose();
        textureVeryHard.dispose();
        explostionSound.dispose();
        levelSound.dispose();
        gameBgMusic.dispose();
        wellDoneSound.dispose();
        introMusic.dispose();
        stage.dispose();
        shapeRenderer.dispose();
        atlas.dispose();
        explostionEffect.dispose();
        starEffect.dispose();
        // Textures created inline in create are reached again through the sprites and drawables
        // that hold them.
        boxSprite.getTexture().dispose();
        mineSprite.getTexture().dispose();
        arrowSprite.getTexture().dispose();
        targetSprite.getTexture().dispose();
        helpBgSprite.getTexture().dispose();
        ((TextureRegionDrawable) popUpBoxImage.getDrawable()).getRegion().getTexture().dispose();
        ((TextureRegionDrawable) tryAgainBtnImage.getStyle().imageUp).getRegion().getTexture().dispose();
        ((TextureRegionDrawable) tryAgainBtnImage.getStyle().imageDown).getRegion().getTexture().dispose();
    }

    /**
     * Returns the collistion field, which can still be true from an earlier hit during the
     * one-second wait before the rebuild.
     */
    private boolean checkCollistion() {
        for (Mine mine : minesArrayList) {
            if (mine.bounds.overlaps(box.bounds)) {
                collistion = true;
                // The explosion animation is placed left of and below the mine's bounds by half
                // their width and height.
                explostionX = mine.bounds.x - (mine.bounds.getWidth() / 2);
                explostionY = mine.bounds.y - (mine.bounds.getHeight() / 2);

                // The loop breaks right after this remove, so iteration never resumes over the
                // changed list, and only one mine can be hit per frame.
                minesArrayList.remove(mine);

                ResourceUtil.playSound(explostionSound, "cbse_g08_s02_l12_t01_explosion", 0f);

                explostionTime = System.currentTimeMillis();
                animationPool.addAnimationToList(explostionX, explostionY, 0, explostionAnimation);

                // The particle burst is placed at the box position plus 45,40.
                explostionEffect.setPosition(box.bounds.x + 45, box.bounds.y + 40);
                explostionEffect.start();

                gameBgMusic.pause();
                Gdx.input.vibrate(250);
                // With the box gone, render skips updateLevel and updateRunning until
                // resetCurrentLevel creates a new one.
                box = null;
                break;
            }
        }
        return collistion;
    }

    private void drawBoundary() {
        shapeRenderer.setProjectionMatrix(camera.combined);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(color);
        // Top and bottom strips are 20 units thick, spanning the whole width.
        shapeRenderer.rect(0, 520, 960, 20);
        shapeRenderer.rect(0, 0, 960, 20);
        // The left wall is split around a 100-unit gap. For entryPointY 200, it covers 0 to 200,
        // leaves 200 to 300 open, then covers 300 to 540 with height 240.
        shapeRenderer.rect(0, 0, 20, entryPointY);
        shapeRenderer.rect(0, entryPointY + 100, 20, 440 - entryPointY);
        // Same split on the right. With exitPointY at 570 in the last stage, the lower piece
        // covers the full height and the upper piece starts above the screen, so the right wall
        // has no opening.
        shapeRenderer.rect(940, 0, 20, exitPointY);
        shapeRenderer.rect(940, exitPointY + 100, 20, 440 - exitPointY);
        shapeRenderer.end();

    }

    /**
     * Only the last stage can finish the game, and only by overlapping the target.
     */
    private void isGameCompleted() {
        if (level == LEVEL.VERYHARD) {
            if (targetRectangle.overlaps(box.bounds)) {
                gameCompleted = true;
                // Snaps the box to a fixed spot inside the target.
                box.position.x = targetRectangle.x + 5;
                box.position.y = targetRectangle.y + 10;
                // Lets the star emitters finish their current particles instead of repeating.
                starEffect.allowCompletion();
                startPopUpTween();
                ResourceUtil.playSound(wellDoneSound, "cbse_g08_s02_l12_t01_welldone", 0f);
                gameBgMusic.pause();
            }
        }
    }

    private void loadSound() {
        explostionSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_explosion"));
        levelSound = Gdx.audio
                .newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_Coin_enterin_correct_pocket"));

        gameBgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_gameBg"));
        gameBgMusic.setVolume(0.4f);
        // Background music loops at 40% volume until a hit or the finish pauses it.
        gameBgMusic.setLooping(true);

        wellDoneSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_welldone"));
        introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_sc03"));
    }

    private void reset() {
        gameCompleted = false;
        // Always restarts from EASY, with fresh random gaps.
        level = LEVEL.EASY;
        color = new Color(54f / 255, 9f / 255, 22f / 255, 1);
        // The inclusive range 50 to 390 keeps the 100-unit gap between the bottom strip at 20 and
        // the top strip at 520; for example, 390 gives a gap from 390 to 490.
        entryPointY = MathUtils.random(50, 390);
        exitPointY = MathUtils.random(50, 390);
        // The box starts at x -40, left of the visible area, 10 units above the gap's lower edge.
        box = new Box(-40, entryPointY + 10, exitPointY);
        ResourceUtil.playMusic(gameBgMusic, "cbse_g08_s02_l12_t01_gameBg");
    }

    /**
     * Keeps entryPointY and exitPointY, so a replayed stage has the same openings; only the mines
     * and, in the last stage, the target move.
     */
    private void resetCurrentLevel() {
        ResourceUtil.playMusic(gameBgMusic, "cbse_g08_s02_l12_t01_gameBg");
        if (level == LEVEL.EASY) {
            color = new Color(54f / 255, 9f / 255, 22f / 255, 1);
            box = new Box(-40, entryPointY + 10, exitPointY);
        } else if (level == LEVEL.MEDIUM) {
            color = new Color(110f / 255, 47f / 255, 0f / 255, 1);
            box = new Box(-40, entryPointY + 10, exitPointY);
        } else if (level == LEVEL.HARD) {
            color = new Color(116f / 255, 41f / 255, 126f / 255, 1);
            box = new Box(-40, entryPointY + 10, exitPointY);
        } else {
            color = new Color(1f / 255, 56f / 255, 73f / 255, 1);
            exitPointY = 570f;
            // The range 50 to 330 keeps the 100-unit target between 50 and 430.
            targetY = MathUtils.random(50, 330);
            targetRectangle = new Rectangle(840, targetY, 100, 100);
            box = new Box(-40, entryPointY + 10, exitPointY);
        }
        resetMine();
    }

    /**
     * Rebuilds the candidate slots before choosing, because the previous selection removed ten of
     * them from vectorArrayList.
     */
    private void resetMine() {
        minesArrayList.clear();
        vectorArrayList.clear();
        ViewHelper.addVector2ToList(150, 230, vectorArrayList);
        ViewHelper.addVector2ToList(150, 70, vectorArrayList);
        ViewHelper.addVector2ToList(150, 390, vectorArrayList);

        ViewHelper.addVector2ToList(350, 240, vectorArrayList);
        ViewHelper.addVector2ToList(350, 80, vectorArrayList);
        ViewHelper.addVector2ToList(350, 420, vectorArrayList);

        ViewHelper.addVector2ToList(500, 130, vectorArrayList);
        ViewHelper.addVector2ToList(500, 280, vectorArrayList);
        ViewHelper.addVector2ToList(500, 430, vectorArrayList);

        ViewHelper.addVector2ToList(650, 30, vectorArrayList);
        ViewHelper.addVector2ToList(650, 250, vectorArrayList);
        ViewHelper.addVector2ToList(650, 410, vectorArrayList);

        ViewHelper.addVector2ToList(796, 300, vectorArrayList);

        while (minesArrayList.size() != 10) {
            Collections.shuffle(vectorArrayList);
            minesArrayList.add(new Mine(vectorArrayList.get(0).x, vectorArrayList.get(0).y, 43, 44));
            vectorArrayList.remove(0);
        }
    }

    private void updateLevel() {
        // The stage advances once the box is more than 10 units past the right edge, at 970.
        // VERYHARD is excluded because its right wall has no gap.
        if (box.position.x > 960 + 10 && level != LEVEL.VERYHARD) {
            currentLevel++;
            box.position.x = -40f;
            // The new entry gap is the old exit height, so the box reappears on the left where it
            // left on the right. For example, EASY exiting at 250 starts MEDIUM with its entry at
            // 250.
            entryPointY = exitPointY;
            if (level == LEVEL.EASY) {
                ResourceUtil.playSound(levelSound, "cbse_g08_s02_l12_t01_Coin_enterin_correct_pocket", 0.5f);
                level = LEVEL.MEDIUM;
                color = new Color(110f / 255, 47f / 255, 0f / 255, 1);
                exitPointY = MathUtils.random(50, 390);
                box.resetBox(entryPointY, exitPointY);
            } else if (level == LEVEL.MEDIUM) {
                ResourceUtil.playSound(levelSound, "cbse_g08_s02_l12_t01_Coin_enterin_correct_pocket", 0.5f);
                level = LEVEL.HARD;
                color = new Color(116f / 255, 41f / 255, 126f / 255, 1);
                exitPointY = MathUtils.random(50, 390);
                box.resetBox(entryPointY, exitPointY);
            } else {
                ResourceUtil.playSound(levelSound, "cbse_g08_s02_l12_t01_Coin_enterin_correct_pocket", 0.5f);
                level = LEVEL.VERYHARD;
                color = new Color(1f / 255, 56f / 255, 73f / 255, 1);
                exitPointY = 570f;
                targetY = MathUtils.random(50, 330);
                targetRectangle = new Rectangle(840, targetY, 100, 100);
                box.resetBox(entryPointY, exitPointY);
                // Starts the star effect that render draws over the target.
                starEffect.start();
            }
            resetMine();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {

        // Movement, level changes and collisions only run once a box exists.
        if (box != null) {
            updateLevel();
            updateRunning(deltaTime);
        }

        tweenManager.update(Gdx.graphics.getDeltaTime());
        animationPool.update(Gdx.graphics.getDeltaTime());

        deltaTime += Gdx.graphics.getDeltaTime();

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        if (level == LEVEL.EASY) {
            batch.draw(textureEasy, 0, 0);
            // The exit arrow is drawn at x 850, 24 units above the gap's lower edge.
            batch.draw(arrowSprite, 850, exitPointY + 24);
        } else if (level == LEVEL.MEDIUM) {
            batch.draw(textureMedium, 0, 0);
            batch.draw(arrowSprite, 850, exitPointY + 24);
        } else if (level == LEVEL.HARD) {
            batch.draw(textureHard, 0, 0);
            batch.draw(arrowSprite, 850, exitPointY + 24);
        } else if (level == LEVEL.VERYHARD) {
            batch.draw(textureVeryHard, 0, 0);
            batch.draw(targetSprite, 840, targetY);
            // 890 is 840 plus 50, and targetY plus 50 is the middle height, so the stars sit at
            // the centre of the 100 by 100 target.
            starEffect.setPosition(890, targetY + 50);
            starEffect.draw(batch, Gdx.graphics.getDeltaTime());
        }
        explostionEffect.draw(batch, Gdx.graphics.getDeltaTime());

        if (box != null)
            batch.draw(boxSprite, box.position.x, box.position.y);

        animationPool.render(batch);

        // One second after a hit the stage is rebuilt, giving the explosion time to play.
        if (System.currentTimeMillis() - explostionTime > 1000 && collistion) {
            collistion = false;
            resetCurrentLevel();
        }

        // Mines stay hidden behind the help screen until the first tap.
        if (!isGameReady) {
            helpBgSprite.draw(batch);
        } else {
            for (Mine mine : minesArrayList) {
                batch.draw(mineSprite, mine.position.x, mine.position.y);
            }
        }

        // Any touch while the help screen shows starts the game; later touches do nothing here.
        if (Gdx.input.isTouched()) {
            if (!isGameReady) {
                isGameReady = true;
                introMusic.stop();
                reset();
            }
        }

        // The batch ends before the walls are drawn, because the ShapeRenderer runs its own begin
        // and end pass.
        batch.end();

        if (isGameReady) {
            drawBoundary();
        }

        // The stage is drawn last so the pop-up appears above the game.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // Runs once, at the end of the first frame.
        if (!isLoaded) {
            isLoaded = true;
            ResourceUtil.forceGcAndNotify();
            ResourceUtil.playMusic(introMusic, "cbse_g08_s02_l12_t01_sc03");
        }

        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            // Queues the screenshot to run on the rendering thread, and clears the flag so it is
            // taken once per request.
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

    public void updateRunning(float deltaTime) {
        // Left and right set adjustY, while up and down set adjustX; box.update receives them in
        // that order.
        if (Gdx.input.isKeyPressed(Keys.DPAD_LEFT))
            adjustY = -5;
        else if (Gdx.input.isKeyPressed(Keys.DPAD_RIGHT))
            adjustY = 5f;
        else
            adjustY = 0;

        if (Gdx.input.isKeyPressed(Keys.DPAD_UP)) {
            adjustX = -5f;
        } else if (Gdx.input.isKeyPressed(Keys.DPAD_DOWN)) {
            adjustX = 5f;
        } else
            adjustX = 0;

        if (!gameCompleted) {
            // Scaling the frame time by 60 gives 1 for a 60 fps frame and 2 for a 30 fps frame.
            // Once the game is completed, the box stops moving and the finish check is not
            // repeated.
            box.update(Gdx.graphics.getDeltaTime() * 60, adjustY, adjustX);
            isGameCompleted();
        }
        // Still runs after completion, so a mine can be hit even while the pop-up shows.
        checkCollistion();
    }

}
