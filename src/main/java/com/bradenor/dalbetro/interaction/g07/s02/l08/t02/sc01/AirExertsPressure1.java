/*
 * Runs an interactive physics scene in which a balloon fills with air particles. Temperature and
 * pump buttons make the balloon grow until it bursts, and a reset button restores the starting
 * state. create builds the cameras, sprites, buttons, a zero-gravity Box2D world, a static balloon
 * body and five particle bodies. render advances tweens and physics each frame, then draws the
 * scene with the stage on top. Button presses change the shared counters tempCount and pressCount,
 * the on-screen readings and the particle velocity. A pump press chains two tween timelines whose
 * completion callbacks rescale the balloon, rebuild its fixtures from the air2 outline, and either
 * unlock the pump again or rupture the balloon.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l08.t02.sc01;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.BodyEditorLoader;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * All scene state lives in public fields that the anonymous listeners and tween callbacks read and
 * write directly. Everything runs on the render thread through the libGDX lifecycle.
 */
public class AirExertsPressure1 extends ApplicationAdapter {
   /**
    * Advanced once per frame in render. The handle and balloon timelines are started on it, so
    * their callbacks fire inside render.
    */
   public final TweenManager     tweenManager = new TweenManager();
   public BodyEditorLoader       loader;
   public SpriteBatch            batch;
   public ShapeRenderer          shapeRenderer;
   public BitmapFont             bitmapFontRegular18;
   public BitmapFont             bitmapFontBold16;
   public Stage                  stage;
   public Button                 tempBtn;
   public Button                 pressBtn;
   public TextButton             resetTextButton;
   public OrthographicCamera     orthoCamera;
   public OrthographicCamera     stageCamera;
   public Sprite                 ballonSprite;
   public Sprite                 ruptureBallonSprite;
   public Sprite                 massASprite;
   public Sprite                 bottamSprite;
   public Sprite                 pressHandleSprite;
   public Sprite                 pumpSprite;
   public Sprite                 needleSprite;
   public Sprite                 tempBarSprite;
   public Color                  bgColor;
   public World                  world;
   /**
    * Holds every particle body made by createPhysicsBodyes. render draws one ball sprite per
    * entry, and reset destroys them all before clearing the list.
    */
   public Array<Body>            particleBodyArray;
   public Body                   ballonBody;
   /**
    * Shared velocity handed to new particles and reapplied by both buttons. Each component is a
    * random whole number from -1 to 3, so it can be zero. Each temperature press doubles it, e.g.
    * (2, -1) becomes (4, -2).
    */
   public Vector2                velocity     = new Vector2(0, 0);
   /**
    * One fixture definition reused for every rebuild of the balloon's fixtures.
    */
   public FixtureDef             fd;
   public Box2DDebugRenderer     debugRenderer;
   public Sprite                 ballSprite;
   public int                    currentIndex = 0;
   /**
    * tempCount and pressCount start at 1 and grow by one per temperature or pump press. The branch
    * tables in startHandleTween and scaleBallon are keyed on this pair.
    */
   public int                    tempCount    = 1;
   public int                    pressCount   = 1;
   /**
    * Pixel widths of the red reading bars drawn by drawBg over 225-pixel backgrounds. Temperature
    * goes 75, 150, 225; pressure goes from 25 up to 225.
    */
   public float                  tempReading  = 75;
   public float                  pressReading = 25;
   /**
    * Side length in pixels of each drawn particle, and also the size value passed to every new
    * particle body. It is static and is set back to 9 in create and in reset.
    */
   public static float           BALL_RADIUS_A = 9;
   public static float           BALL_RADIUS_B = 9;
   
   @Override
   public void create () {
      // Initialized orthoCamera.
      orthoCamera = new OrthographicCamera(TextureUtil.screenWidth / TextureUtil.pixelsPerMeter,
            TextureUtil.screenHeight / TextureUtil.pixelsPerMeter);
      // The viewport is the screen measured in meters, and centring it at half the screen puts the
      // origin at the bottom-left corner.
      orthoCamera.position.set((TextureUtil.screenWidth * 0.5f) / TextureUtil.pixelsPerMeter,
            (TextureUtil.screenHeight * 0.5f) / TextureUtil.pixelsPerMeter, 0);
      orthoCamera.update();
      
      // Register the actor tween accessor and use the result for sprites.
      ActorAccessor actor = new ActorAccessor();
      // The helper's result is registered for Sprite, so Tween.to calls on sprites go through it.
      SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actor);
      Tween.registerAccessor(Sprite.class, spriteAccessor);
      
      // Initialized stage camera.
      stageCamera = new OrthographicCamera(960, 540);
      // Centring a 960 by 540 camera at (480, 270) makes stage and shape coordinates run from the
      // bottom-left corner. That 960 by 540 layout is the unit for the positions set below.
      stageCamera.position.set(480, 270, 0);
      stageCamera.update();
      
      debugRenderer = new Box2DDebugRenderer();
      bgColor = Color.valueOf("bdbdbd");
      shapeRenderer = new ShapeRenderer();
      loadFont();
      
      stage = new Stage();
      batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), stageCamera);
      particleBodyArray = new Array<Body>();
      
      Sprite s = new Sprite(loadTexture("t2_01_a05"));
      massASprite = new Sprite(s);
      massASprite.setPosition(50, 180);
      
      ballonSprite = new Sprite(loadTexture("t2_01_a13"));
      ballonSprite.setPosition(10, 218);
      ViewHelper.setSpriteOriginFromHeight(ballonSprite, 2, ballonSprite, ballonSprite.getWidth());
      // Scale 0.15 is the balloon's starting size. createBallonBody and reset size the physics
      // outline from the same value.
      ballonSprite.setScale(0.15f);
      
      ruptureBallonSprite = new Sprite(loadTexture("t2_01_a10"));
      ruptureBallonSprite.setPosition(274, 230);
      // Invisible until the rupture branch in scaleBallon sets its alpha to 1; reset hides it
      // again.
      ruptureBallonSprite.setAlpha(0);
      
      pressHandleSprite = new Sprite(loadTexture("t2_01_a03"));
      pressHandleSprite.setPosition(567, 295);
      
      bottamSprite = new Sprite(loadTexture("t2_01_a01"));
      
      pumpSprite = new Sprite(loadTexture("t2_01_a02"));
      pumpSprite.setPosition(304, 98);
      
      needleSprite = new Sprite(TextureUtil.createTexture(22, 4, Color.valueOf("ff0000"), 1));
      needleSprite.setPosition(748, 57);
      ViewHelper.setSpriteOriginFromHeight(needleSprite, 2, needleSprite, needleSprite.getWidth());
      // Starting angle of -50 degrees, which reset restores.
      needleSprite.setRotation(-50);
      
      tempBarSprite = new Sprite(TextureUtil.createTexture(4, 20, Color.valueOf("ff0000"), 1));
      tempBarSprite.setPosition(60, 54);
      tempBarSprite.setOrigin(0, tempBarSprite.getWidth() / 2);
      tempBarSprite.setScale(1, 0.33f);
      
      TextButton.TextButtonStyle downBtnTextButtonStyle = new TextButton.TextButtonStyle();
      downBtnTextButtonStyle.down = new SpriteDrawable(new Sprite(loadTexture("t2_01_a12")));
      downBtnTextButtonStyle.up = new SpriteDrawable(new Sprite(loadTexture("t2_01_a11")));
      downBtnTextButtonStyle.font = bitmapFontRegular18;
      downBtnTextButtonStyle.fontColor = Color.BLACK;
      downBtnTextButtonStyle.downFontColor = Color.WHITE;
      
      resetTextButton = new TextButton("Reset", downBtnTextButtonStyle);
      resetTextButton.setPosition(480 - resetTextButton.getWidth() / 2, 56);
      // Hidden until the balloon ruptures in scaleBallon. Pressing it hides it again and calls
      // reset.
      resetTextButton.setVisible(false);
      
      // Particle sprite
      ballSprite = new Sprite(loadTexture("t2_01_a04"));
      ballSprite.setOrigin(ballSprite.getWidth() / 2, ballSprite.getHeight() / 2);
      
      Button.ButtonStyle btnStyle = new Button.ButtonStyle(new SpriteDrawable(new Sprite(loadTexture("t2_01_a14"))),
            new SpriteDrawable(new Sprite(loadTexture("t2_01_a15"))), new SpriteDrawable(new Sprite(
                  loadTexture("t2_01_a14"))));
      // Both buttons share this style, so disabling either one shows the same disabled drawable.
      btnStyle.disabled = new SpriteDrawable(new Sprite(loadTexture("t2_01_a16")));
      
      tempBtn = new Button(btnStyle);
      tempBtn.setPosition(143, 7);
      tempBtn.addListener(new InputListener() {
         @Override
         public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            // Returning true claims the touch, so touchUp is delivered to this listener for that
            // pointer.
            return true;
         }
         
         @Override
         public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
            // Each temperature press grows the balloon by 0.025: from 0.15 to 0.175, then to 0.2
            // on the second press, when tempCount reaches 3 and the button locks.
            ballonSprite.setScale(ballonSprite.getScaleX() + 0.025f);
            tempCount++;
            currentIndex++;
            // The reading is 150 after the first press and 225 after the second.
            tempReading = 150;
            if (tempCount >= 3) {
               tempBtn.setDisabled(true);
               tempBtn.setTouchable(Touchable.disabled);
               tempReading = 225;
            }
            // The balloon's fixtures are removed before a new outline is attached, so the physics
            // boundary follows the grown sprite.
            for (int j = 0; j < ballonBody.getFixtureList().size; j++) {
               ballonBody.destroyFixture(ballonBody.getFixtureList().get(j));
            }
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            // Fixture size is the scaled sprite width converted to meters, e.g. width times 0.175
            // after the first temperature press.
            loader.attachFixture(ballonBody, "air2", fd, (ballonSprite.getWidth() * ballonSprite.getScaleX())
                  * TextureUtil.metersPerPixel);
            
            // Doubling the shared vector and applying it to every particle speeds them up.
            // Particles the pump adds later also start with the doubled value.
            velocity.x *= 2;
            velocity.y *= 2;
            for (Body body : particleBodyArray) {
               body.setLinearVelocity(velocity);
            }
         }
      });
      
      pressBtn = new Button(btnStyle);
      pressBtn.setPosition(853, 7);
      pressBtn.addListener(new InputListener() {
         @Override
         public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            return true;
         }
         
         @Override
         public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
            // Once the pump is used, temperature presses stay locked until reset.
            tempBtn.setDisabled(true);
            tempBtn.setTouchable(Touchable.disabled);
            pressCount++;
            startHandleTween();
            // Disabled while the handle animates. The scaleBallon callback re-enables it unless
            // the press limit for the current tempCount has been reached.
            pressBtn.setDisabled(true);
            pressBtn.setTouchable(Touchable.disabled);
            
            // Reapplies the current shared velocity to every existing particle.
            for (Body body : particleBodyArray) {
               body.setLinearVelocity(velocity);
            }
         }
      });
      
      resetTextButton.addListener(new InputListener() {
         @Override
         public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            return true;
         }
         
         @Override
         public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
            resetTextButton.setVisible(false);
            reset();
         }
      });
      
      stage.addActor(tempBtn);
      stage.addActor(pressBtn);
      stage.addActor(resetTextButton);
      
      // BOX2D
      createWorld();
      createBallonBody();
      // MathUtils.random(int, int) includes both ends, so each component is one of -1, 0, 1, 2 or
      // 3.
      velocity.x = MathUtils.random(-1, 3);
      velocity.y = MathUtils.random(-1, 3);
      BALL_RADIUS_A = 9;
      // Five particles are created at fixed, nearly equal positions with the same velocity; reset
      // repeats these five calls.
      createPhysicsBodyes(1, BALL_RADIUS_A, 296, 326, velocity, 1);
      createPhysicsBodyes(1, BALL_RADIUS_A, 296, 329, velocity, 1);
      createPhysicsBodyes(1, BALL_RADIUS_A, 290, 324, velocity, 1);
      createPhysicsBodyes(1, BALL_RADIUS_A, 292, 326, velocity, 1);
      createPhysicsBodyes(1, BALL_RADIUS_A, 294, 325, velocity, 1);
      
      ballonBurstSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l08_bursting_balloon"));
      
      introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l08_9"));
      ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l08_9");
      // The stage becomes the input processor only when the intro music completes.
      introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
         @Override
         public void onCompletion (Music music) {
            Gdx.input.setInputProcessor(stage);
         }
      });
      
      ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
         @Override
         public void onScreenDestroy () {
            // Stops the intro music when the screen is destroyed and releases the media player
            // held by ResourceUtil.
            introMusic.stop();
            ResourceUtil.releaseMediaPlayer();
         }
      });
      
      ResourceUtil.forceGcAndNotify();
   }
   
   public Music introMusic;
   
   /**
    * Builds the static balloon body and its first fixtures from the air2 entry of the JSON file.
    * The outline is sized by the sprite width times 0.15, matching ballonSprite's starting scale.
    * The loader and fd are kept in fields because every later rebuild reattaches the same outline
    * with them. It must run after createWorld and after ballonSprite exists, since it reads both.
    */
   private void createBallonBody () {
      loader = new BodyEditorLoader(Gdx.files.internal("libgdx-editor/air2.json"));
      final BodyDef bd = new BodyDef();
      bd.type = BodyDef.BodyType.StaticBody;
      
      fd = new FixtureDef();
      fd.density = 1;
      fd.friction = 0.1f;
      fd.restitution = 0.1f;
      
      this.ballonBody = world.createBody(bd);
      // Places the body at the sprite's width plus 10 and height plus 110, converted from pixels
      // to meters.
      ballonBody.setTransform((ballonSprite.getWidth() + 10) * TextureUtil.metersPerPixel, (ballonSprite.getHeight() + 110)
            * TextureUtil.metersPerPixel, 0);
      loader.attachFixture(ballonBody, "air2", fd, ballonSprite.getWidth()
            * 0.15f * TextureUtil.metersPerPixel);
   }
   
   public Sound ballonBurstSound;
   
   /**
    * Every texture made by loadTexture, freed together in dispose.
    */
   private final Array<Texture> loadedTextures = new Array<Texture>();
   
   /**
    * Creates one Particle in the shared world and records the body it returns, so render draws it
    * and reset destroys it.
    */
   private void createPhysicsBodyes (float density, float sizeRatio, float xPos, float yPos, Vector2 velocity, int physX) {
      Particle particle1 = new Particle(world);
      particleBodyArray.add(particle1.createStrikerPhysicBody(xPos, yPos, density, sizeRatio, velocity, physX));
   }
   
   private void createWorld () {
      // No gravity acts, so particles move only from their velocities and collisions. The second
      // argument lets resting bodies sleep.
      world = new World(new Vector2(0, 0), true);
   }
   
   @Override
   public void render () {
      // Tweens advance first, so callbacks that rebuild fixtures or add particles run before this
      // frame's physics step.
      tweenManager.update(Gdx.graphics.getDeltaTime());
      // Physics uses a fixed 1/60 second step regardless of frame time, with 8 velocity and 3
      // position iterations.
      world.step(1 / 60f, 8, 3);
      Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      
      batch.setProjectionMatrix(orthoCamera.combined);
      // The batch's matrix is then set in place to a pixel-space projection over the screen size,
      // so the sprites and text below are placed in pixels.
      batch.getProjectionMatrix().setToOrtho2D(0, 0, TextureUtil.screenWidth, TextureUtil.screenHeight);
      // Shapes are drawn before batch.begin so the ShapeRenderer and SpriteBatch are never active
      // at once, which also puts the bars beneath the sprites.
      drawBg();
      batch.begin();
      bitmapFontRegular18.draw(batch, "Air Exerts Pressure", 0, 520, 960, Align.center, false);
      
      ballonSprite.draw(batch);
      ruptureBallonSprite.draw(batch);
      pressHandleSprite.draw(batch);
      pumpSprite.draw(batch);
      bottamSprite.draw(batch);
      needleSprite.draw(batch);
      tempBarSprite.draw(batch);
      bitmapFontBold16.draw(batch, "Temperature", 13, 23);
      bitmapFontBold16.draw(batch, "Air pressure", 725, 23);
      for (Body body : particleBodyArray) {
         // Body positions in meters become pixels, minus half the side so the sprite centres on
         // the body; with the side at 9, that offset is 4.5 pixels. The body angle is converted
         // from radians to degrees for the rotation.
         batch.draw(ballSprite, body.getPosition().x * TextureUtil.pixelsPerMeter - (BALL_RADIUS_A * 0.5f),
               body.getPosition().y * TextureUtil.pixelsPerMeter - (BALL_RADIUS_A * 0.5f), BALL_RADIUS_A * 0.5f,
               BALL_RADIUS_A * 0.5f, BALL_RADIUS_A, BALL_RADIUS_A, 1, 1, body.getAngle() * MathUtils.radiansToDegrees);
      }
      
      batch.end();
      // Stage buttons are drawn over the whole scene.
      stage.draw();
      stage.act(Gdx.graphics.getDeltaTime());
      
      if (ResourceUtil.speechEnabled) {
         // The flag is cleared first so each request yields one capture. postRunnable defers the
         // capture to the next pass of the frame loop, after this frame has been drawn.
         ResourceUtil.speechEnabled = false;
         Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run () {
               // keep a capture of the current screen
               ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
            }
         });
      }
   }
   
   private void drawBg () {
      // Blending is needed for the semi-transparent shadow lines under the header bar.
      Gdx.gl.glEnable(GL20.GL_BLEND);
      Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
      
      // Shapes use the stage camera, so these rectangles are in the 960 by 540 layout.
      shapeRenderer.setProjectionMatrix(stageCamera.combined);
      shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
      shapeRenderer.setColor(Color.valueOf("7C4DFF"));
      shapeRenderer.rect(0, 491, 960, 49);
      shapeRenderer.setColor(0, 0, 0, 0.45f);
      shapeRenderer.rect(0, 490, 960, 1);
      shapeRenderer.setColor(0, 0, 0, 0.3f);
      shapeRenderer.rect(0, 489, 960, 1);
      // bar backgrounds
      shapeRenderer.setColor(Color.valueOf("a7a7a7"));
      shapeRenderer.rect(11, 107, 225, 20);
      shapeRenderer.rect(724, 107, 225, 20);
      // temperature and pressure readings
      shapeRenderer.setColor(Color.valueOf("ff3d00"));
      // Each reading bar starts at the same corner as its 225-wide background, so a reading of 225
      // fills the bar and 75 fills a third of it.
      shapeRenderer.rect(11, 107, tempReading, 20);
      shapeRenderer.rect(724, 107, pressReading, 20);
      shapeRenderer.end();
   }
   
   private void loadFont () {
      FreeTypeFontGenerator generator;
      FreeTypeFontGenerator.FreeTypeFontParameter params = new FreeTypeFontGenerator.FreeTypeFontParameter();
      
      generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
      // One parameter object serves both fonts; only the size changes between them.
      params.size = 18;
      bitmapFontRegular18 = generator.generateFont(params);
      bitmapFontRegular18.setColor(Color.WHITE);
      bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      
      FreeTypeFontGenerator boldGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
      params.size = 16;
      bitmapFontBold16 = boldGenerator.generateFont(params);
      bitmapFontBold16.setColor(Color.valueOf("37474f"));
      // Both generators are handed over only after both fonts have been generated.
      ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), Texture.TextureFilter.Linear,
            Texture.TextureFilter.Linear, boldGenerator, generator);
   }
   
   private Texture loadTexture (String textureName) {
      // Every texture is filtered linearly and tracked so that dispose frees it.
      Texture t = new Texture(ResourceUtil.getPngFileHandle(textureName));
      t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      loadedTextures.add(t);
      return t;
   }
   
   @Override
   public void dispose () {
      ballonBurstSound.dispose();
      introMusic.dispose();
      bitmapFontRegular18.dispose();
      bitmapFontBold16.dispose();
      stage.dispose();
      batch.dispose();
      shapeRenderer.dispose();
      debugRenderer.dispose();
      world.dispose();
      // These two textures come from TextureUtil.createTexture, not loadTexture, so they are not
      // in loadedTextures and are freed here.
      needleSprite.getTexture().dispose();
      tempBarSprite.getTexture().dispose();
      for (Texture t : loadedTextures) {
         t.dispose();
      }
   }
   
   /**
    * Returns the scene to its state after create. Particles are destroyed and recreated, counters
    * and readings go back to 1, 1, 75 and 25, both buttons unlock, and a new random velocity is
    * drawn. The balloon outline is rebuilt at scale 0.15, and setActive(true) restores the body
    * that a rupture deactivated.
    */
   private void reset () {
      for (Body b : particleBodyArray) {
         // Bodies are destroyed before the list is cleared below, so no body stays in the world
         // untracked.
         if (b != null) world.destroyBody(b);
      }
      needleSprite.setRotation(-50);
      ballonSprite.setAlpha(1);
      ballonSprite.setScale(0.15f);
      ruptureBallonSprite.setAlpha(0);
      tempBarSprite.setScale(1, 0.33f);
      currentIndex = 0;
      tempCount = 1;
      pressCount = 1;
      tempReading = 75;
      pressReading = 25;
      particleBodyArray.clear();
      ballonBody.setActive(true);
      tempBtn.setDisabled(false);
      tempBtn.setTouchable(Touchable.enabled);
      pressBtn.setDisabled(false);
      pressBtn.setTouchable(Touchable.enabled);
      velocity.x = MathUtils.random(-1, 3);
      // A fresh random velocity, so particle speeds can differ from the previous run.
      velocity.y = MathUtils.random(-1, 3);
      
      // reset particle size and rebuild the balloon fixtures
      BALL_RADIUS_A = 9;
      for (int j = 0; j < ballonBody.getFixtureList().size; j++) {
         ballonBody.destroyFixture(ballonBody.getFixtureList().get(j));
      }
      ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
      ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
      ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
      ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
      ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
      ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
      ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
      // The outline is rebuilt after the sprite scale returns to 0.15, so it matches the initial
      // size from createBallonBody.
      loader.attachFixture(ballonBody, "air2", fd, ballonSprite.getWidth()
            * ballonSprite.getScaleX() * TextureUtil.metersPerPixel);
      createPhysicsBodyes(1, BALL_RADIUS_A, 296, 326, velocity, 1);
      createPhysicsBodyes(1, BALL_RADIUS_A, 296, 329, velocity, 1);
      createPhysicsBodyes(1, BALL_RADIUS_A, 290, 324, velocity, 1);
      createPhysicsBodyes(1, BALL_RADIUS_A, 292, 326, velocity, 1);
      createPhysicsBodyes(1, BALL_RADIUS_A, 294, 325, velocity, 1);
   }
   
   /**
    * Animates the pump handle, then applies one step chosen by the current tempCount and
    * pressCount once the timeline completes. That step sets the pressure reading, calls
    * scaleBallon with a target scale and a rupture flag, and adds eight particles. With no
    * temperature press, the first pump press makes pressCount 2, so pressure reads 75 and the
    * balloon heads to 0.2. The fourth pump press, pressCount 5, targets 0.75 and bursts.
    */
   private void startHandleTween () {
      TweenCallback callback = new TweenCallback() {
         @Override
         public void onEvent (int type, BaseTween<?> source) {
            // Branches are keyed by how many temperature presses came first. A higher tempCount
            // starts the balloon larger and reaches the 0.75 burst in fewer pump presses.
            if (tempCount == 1) {
               currentIndex = pressCount;
               if (pressCount == 2) {
                  pressReading = 75;
                  scaleBallon(0.2f, false, -50);
               } else if (pressCount == 3) {
                  pressReading = 125;
                  scaleBallon(0.45f, false, -90);
               } else if (pressCount == 4) {
                  pressReading = 175;
                  scaleBallon(0.6f, false, -130);
               } else if (pressCount == 5) {
                  pressReading = 225;
                  // Fourth pump press at base temperature: pressure reads 225 and the balloon
                  // bursts.
                  scaleBallon(0.75f, true, -180);
               } else {
                  pressReading = 225;
                  scaleBallon(1, true, -180);
               }
            } else if (tempCount == 2) {
               // After one temperature press, pump steps go to 0.45 and 0.6, then burst at 0.75 on
               // the third press with pressure at 175.
               if (pressCount == 2) {
                  currentIndex = 3;
                  pressReading = 75;
                  scaleBallon(0.45f, false, -50);
               } else if (pressCount == 3) {
                  currentIndex = 4;
                  pressReading = 125;
                  scaleBallon(0.6f, false, -90);
               } else {
                  currentIndex = 5;
                  pressReading = 175;
                  scaleBallon(0.75f, true, -130);
               }
            } else {
               // After two temperature presses, the first pump step goes to 0.6 and the second
               // bursts at 0.75 with pressure at 125.
               if (pressCount == 2) {
                  currentIndex = 4;
                  pressReading = 75;
                  scaleBallon(0.6f, false, -50);
               } else {
                  currentIndex = 5;
                  pressReading = 125;
                  scaleBallon(0.75f, true, -90);
               }
            }
            
            // add more air particles
            createPhysicsBodyes(1, BALL_RADIUS_A, 296, 326, velocity, 1);
            // Together with the call above, eight identical calls add eight particles at one point
            // per pump press. All of them start with the shared velocity, including any doubling
            // from temperature presses.
            createPhysicsBodyes(1, BALL_RADIUS_A, 296, 326, velocity, 1);
            createPhysicsBodyes(1, BALL_RADIUS_A, 296, 326, velocity, 1);
            createPhysicsBodyes(1, BALL_RADIUS_A, 296, 326, velocity, 1);
            createPhysicsBodyes(1, BALL_RADIUS_A, 296, 326, velocity, 1);
            createPhysicsBodyes(1, BALL_RADIUS_A, 296, 326, velocity, 1);
            createPhysicsBodyes(1, BALL_RADIUS_A, 296, 326, velocity, 1);
            createPhysicsBodyes(1, BALL_RADIUS_A, 296, 326, velocity, 1);
         }
      };
      // moves the pump handle out and back
      Timeline sequence = Timeline.createParallel();
      // The parallel timeline holds one sequence, so the two handle tweens run one after the
      // other. The outer timeline's callback fires when the whole sequence completes.
      sequence.beginSequence();
      ViewHelper.addTweenPairOnly(pressHandleSprite, 1, 1, 732, 295, sequence);
      ViewHelper.addTweenPairOnly(pressHandleSprite, 1, 1.5f, 567, 295, sequence);
      sequence.setCallback(callback);
      sequence.start(tweenManager);
   }
   
   /**
    * Tweens ballonSprite toward scaleRatio over half a second. On completion it rebuilds the
    * balloon fixtures at the sprite's new width, then unlocks or locks the pump button. The pump
    * locks once pressCount reaches 5, 4 or 3 for tempCount 1, 2 or 3, the same presses on which
    * startHandleTween requests a rupture. On rupture the callback vibrates for 200 ms, plays the
    * burst sound, swaps in the ruptured sprite, deactivates the balloon body so particles stop
    * colliding with it, and shows the reset button.
    */
   private void scaleBallon (float scaleRatio, boolean ballonshouldRapture, float dynamic) {
      // ballon callback
      TweenCallback callback = new TweenCallback() {
         @Override
         public void onEvent (int type, BaseTween<?> source) {
            for (int j = 0; j < ballonBody.getFixtureList().size; j++) {
               ballonBody.destroyFixture(ballonBody.getFixtureList().get(j));
            }
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            ballonBody.destroyFixture(ballonBody.getFixtureList().get(0));
            // The rebuild happens in the completion callback, after the tween, so the outline uses
            // the final scale rather than the starting one.
            loader.attachFixture(ballonBody, "air2", fd, (ballonSprite.getWidth() * ballonSprite.getScaleX())
                  * TextureUtil.metersPerPixel);
            
            if (tempCount == 1 && pressCount >= 5) {
               pressBtn.setDisabled(true);
               pressBtn.setTouchable(Touchable.disabled);
            } else if (tempCount == 2 && pressCount >= 4) {
               pressBtn.setDisabled(true);
               pressBtn.setTouchable(Touchable.disabled);
            } else if (tempCount == 3 && pressCount >= 3) {
               pressBtn.setDisabled(true);
               pressBtn.setTouchable(Touchable.disabled);
            } else {
               pressBtn.setDisabled(false);
               pressBtn.setTouchable(Touchable.enabled);
            }
            
            if (ballonshouldRapture) {
               Gdx.input.vibrate(200);
               ResourceUtil.playSound(ballonBurstSound, "cbse_g07_s02_l08_bursting_balloon", 0);
               
               ballonSprite.setAlpha(0);
               ruptureBallonSprite.setAlpha(1);
               ballonBody.setActive(false);
               resetTextButton.setVisible(true);
            }
         }
      };
      
      // tween only ballonSprite
      Timeline timelineSeq1 = Timeline.createParallel();
      Tween scaleTween = Tween.to(ballonSprite, 3, 0.5f);
      // Target values are written straight into the tween's array, with both entries set to
      // scaleRatio, e.g. 0.2 on the first pump press at base temperature.
      float[] targetValues = scaleTween.getTargetValues();
      targetValues[0] = scaleRatio;
      targetValues[1] = scaleRatio;
      timelineSeq1.push(scaleTween);
      timelineSeq1.setCallback(callback);
      timelineSeq1.start(tweenManager);
   }
}
