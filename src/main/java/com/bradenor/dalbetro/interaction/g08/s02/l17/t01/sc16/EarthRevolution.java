/*
 * Animates Earth orbiting the Sun in libGDX. A textured 3D sphere, seen through its own
 * orthographic camera, is drawn over 2D sprites and an orbit ellipse, with two labels on a Stage
 * above it. create loads all resources, plays the first narration and schedules the revolution
 * caption. When that clip completes, the second clip plays and startTween reveals the axis and the
 * rotation caption. render moves the orbit angle down step by step and re-aims the directional
 * light through updateEarth; after one orbit the sphere only spins in place. dispose frees the GPU
 * resources and music.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc16;

import com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc06.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc06.SpriteAccessors;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public class EarthRevolution extends ApplicationAdapter {
	public float sunDistance = 15f, sunAngle = 190f, sunDensity = 100,
			sunScaleRatio = 10f;

	public ModelBatch modelBatch;
	public ShapeRenderer shapeRenderer;
	/**
	 * angles is the orbit angle in degrees and starts at 540. It counts down to 180, so the orbit
	 * covers 360 degrees.
	 */
	public float earthAngle, angles = 540, earthX = 0, earthY = 0;
	public SpriteBatch batch;
	public OrthographicCamera orthoCamera, orthoCameraEarth;
	public Stage stage;
	public BitmapFont bitmapFont22;
	public Label revoLabel, rotaLabel;

	public int distances = 14;
	public Model earthModel;
	public Environment environment;
	public TweenManager tweenManager;
	public ModelInstance earthInstances;
	public long timeStamp=0;
	/**
	 * Degrees taken off angles on each tick in render.
	 */
	public float step=.5f;
	
	public Vector3 rotationVector3=new Vector3(-0.1f,.4f,0);
	public DirectionalLight directionalLight=new DirectionalLight();
	public Vector3 lightVector3=new Vector3();
	public boolean flag=false;

	public Music firstMusic, secondMusic;

	public Sprite spriteBg, revolutionSpriteBox, rotateSpriteBox, axisSprite, sunSprite;
	private Texture earthTexture;

	@Override
	public void create() {
		// earthAngle starts at 540 - 180 = 360, so updateEarth first places the light reference at
		// earthX = 290 + 472 = 762, earthY = 275.
		earthAngle = angles - 180;
		modelBatch = new ModelBatch(null, null, null);
		int screenWidth = 960, screenHeight = 540;
		// The 960x540 camera is centred so world coordinates map one-to-one onto the 0..960 by
		// 0..540 layout used by sprites and labels.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(screenWidth / 2, screenHeight / 2, 0);
		orthoCamera.update();

		// 48x27 units keeps the same 16:9 ratio at 20 pixels per unit. The camera sits above and
		// behind the origin looking at it, so the XZ orbit appears tilted.
		orthoCameraEarth = new OrthographicCamera(48, 27);
		orthoCameraEarth.position.set(0f, 20f, -30f);
		orthoCameraEarth.lookAt(0, 0, 0);
		orthoCameraEarth.near = 1f;
		orthoCameraEarth.far = 300f;
		orthoCameraEarth.update();

		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),
				orthoCamera);

		shapeRenderer = new ShapeRenderer();
		environment = new Environment();

		tweenManager = new TweenManager();
		SpriteAccessors spriteAccessors = new SpriteAccessors();
		// Registration is global to the tween engine. The integer tween types used below are
		// interpreted by these accessors.
		Tween.registerAccessor(Sprite.class, spriteAccessors);

		LabelAccessors labelAccessors = new LabelAccessors();
		Tween.registerAccessor(Label.class, labelAccessors);

		environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.1f,
				0.1f, 0.1f, 0f));
		// The point light sits at the origin, which is the orbit centre, with intensity 60. The
		// directional light is re-aimed each frame by updateEarth.
		environment.add(new PointLight().set(0.8f, 0.8f, 0.8f, 0, 0, 0, 60f));
		environment.add(directionalLight);

		ModelBuilder modelBuilder = new ModelBuilder();
		Attribute[] attributes = {
				TextureAttribute.createDiffuse(earthTexture = new Texture(ResourceUtil
						.getPngFileHandle("earth"))),
				ColorAttribute.createSpecular(new Color(0.8f, 0.8f, 0.8f, 0.5f)) };

		Material material = new Material();
		material.set(attributes);
		// The sphere is 4 units across with 80x80 divisions, so it stays smooth when scaled.
		earthModel = modelBuilder.createSphere(4f, 4f, 4f, 80, 80,
				material, Usage.Position
						| Usage.Normal | Usage.TextureCoordinates);

		earthInstances = new ModelInstance(earthModel, getCos(distances, angles), 0,
				getSin(distances, angles));

		Texture revoBgTexture = new Texture(
				ResourceUtil.getImageFileHandle("t2_03_12"));
		spriteBg = new Sprite(revoBgTexture);

		Texture axisTexture = new Texture(
				ResourceUtil.getPngFileHandle("axis"));
		axisSprite = ViewHelper.setTextureFilterSprite(axisTexture, TextureFilter.Linear,
				TextureFilter.Linear, axisTexture);
		axisSprite.setPosition(692, 194);
		// Transparent until startTween fades it in.
		axisSprite.setAlpha(0);

		updateEarth();

		Texture sunTexture = new Texture(
				ResourceUtil.getPngFileHandle("sun_source"));
		sunSprite = new Sprite(sunTexture);
		sunSprite.setPosition(386, 180);

		firstMusic = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l17_t01_f16a"));

		secondMusic = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l17_t01_f16b"));
		
		// Chains the narration: startTween runs only after the first clip finishes, together with
		// the second clip.
		firstMusic
				.setOnCompletionListener(new OnCompletionListener() {

					@Override
					public void onCompletion(Music music) {
						ResourceUtil
								.playMusic(
										secondMusic,
										"cbse_g08_s02_l17_t01_f16b");
						startTween();
					}
				});

		loadFont();

		LabelStyle labelStyle = new LabelStyle(bitmapFont22,
				bitmapFont22.getColor());

		revoLabel = new Label("The period of revolution is 1 year.", labelStyle);
		// Both labels start transparent and offset. The tweens later move them to (330, 12) and
		// (630, 440).
		revoLabel.setPosition(330, -38);
		revoLabel.getColor().a = 0;
		
		rotaLabel = new Label("The period of rotation is 1 day.", labelStyle);
		rotaLabel.setPosition(630, 390);
		rotaLabel.getColor().a = 0;

		// Pixmap rows run from the top and the sprite draws them upright. The line at row 490
		// therefore sits 50 px above the sprite's bottom, which is screen y 0 once the tween moves
		// the box from -50 to 0. This frames the revolution label at y 12.
		Texture bottomPixmap=createBottomBox(960, 540);
		revolutionSpriteBox = new Sprite(bottomPixmap);
		revolutionSpriteBox.setPosition(0, -50);
		revolutionSpriteBox.setAlpha(0);
		
		Texture tempTexture=createSideBox(960, 540);
		rotateSpriteBox = new Sprite(tempTexture);
		rotateSpriteBox.setPosition(0, -50);
		rotateSpriteBox.setAlpha(0);

		stage.addActor(revoLabel);
		stage.addActor(rotaLabel);

		ResourceUtil.forceGcAndNotify();

		ResourceUtil.playMusic(firstMusic,
				"cbse_g08_s02_l17_t01_f16a");
		
		startRevolutionTween();
		// Restarts the tick clock so the first orbit step is measured from the end of create.
		timeStamp=System.currentTimeMillis();

		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {
						firstMusic.stop();
						secondMusic.stop();
						ResourceUtil.releaseMediaPlayer();
					}
				});
	}
	
	/**
	 * Draws an outline open at the bottom, 283..697 wide, on a full-screen transparent pixmap, and
	 * turns it into a texture.
	 */
	public static Texture createBottomBox(int width, int height){
		Pixmap pixmap = new Pixmap( width, height, Pixmap.Format.RGBA8888 );
		pixmap.setColor(0.007843138f, 0.9529412f, 0.8980392f, 0.9f);
		pixmap.drawLine(283, 490, 697, 490);
		pixmap.drawLine(283, 490, 283, 540);
		pixmap.drawLine(697, 490, 697, 540);
		return ViewHelper.createTextureAndDispose(pixmap);		
	}
	
	/**
	 * Fills the whole pixmap with the colour's RGB and the given alpha, which replaces the
	 * colour's own alpha.
	 */
	public static Texture createPixmap(int width, int height, Color color, float alpha){
		Pixmap pixmap=new Pixmap(width, height, Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		return ViewHelper.createTextureAndDispose(pixmap);
	}  
	
	/**
	 * Draws an outline open on the right, between rows 60 and 110. At sprite y 0 that is screen y
	 * 430..480, which holds the rotation label moved to y 440.
	 */
	public static Texture createSideBox(int width, int height){
		Pixmap pixmap=new Pixmap(width, height,Format.RGBA8888);
		pixmap.setColor(0.007843138f, 0.9529412f, 0.8980392f, 0.9f);
		pixmap.drawLine(600, 60, 960, 60);
		pixmap.drawLine(600, 60, 600, 110);
		pixmap.drawLine(600, 110, 960, 110);
		return ViewHelper.createTextureAndDispose(pixmap);
	}

	private void drawCircularShapeRenderer() {
		// Blending lets the 0.3 alpha outline mix with the background.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		shapeRenderer.setProjectionMatrix(orthoCamera.combined);

		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(0, 1, 0.9647059f, 0.3f);
		// Centre (182 + 290, 120 + 155) = (472, 275) with radii 290 and 155, the same ellipse
		// updateEarth follows, drawn with 800 segments.
		shapeRenderer.ellipse(182, 120, 580, 310, 800);
		shapeRenderer.end();

		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	private void loadFont() {
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 22;

		FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		bitmapFont22 = freeTypeFontGenerator.generateFont(parameter);
		bitmapFont22.setColor(0, 1, 1, 1);

		// Linear filtering smooths the glyphs when the font texture is scaled.
		bitmapFont22.getRegion().getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		// The generator is no longer needed once the font is made; the font keeps its own texture.
		freeTypeFontGenerator.dispose();
	}

	private void startRevolutionTween() {
		BaseTween tween = Timeline.createParallel();
		// Tween time advances only through tweenManager.update in render, so this 14 s delay
		// counts rendered time.
		tween.delay(14f);
		Timeline tl = (Timeline) tween;

		ViewHelper.addTweenSingle(revoLabel, 5, .4f, 1f, tl);
		ViewHelper
				.addTweenPairOnly(revoLabel, 1, .4f, 330f, 12f, tl);
		ViewHelper.addTweenSingle(revolutionSpriteBox, 5, .4f, 1f, tl);
		ViewHelper.addTweenPairOnly(revolutionSpriteBox, 1, .4f, 0f, 0f, tl);
		tl.start(tweenManager);
	}

	private void startTween() {
		BaseTween tween = Timeline.createSequence();
		// The sequence is: a 2 s delay, a 0.6 s axis tween, a 4 s pause, then the label and box
		// tweens in parallel.
		tween.delay(2f);
		Timeline timeline = (Timeline) tween;
		
		Tween tw = Tween.to(axisSprite, 5,
				0.6f);
		tw.target(1f);
		timeline.push(tw);
		timeline.pushPause(4f);

		timeline.beginParallel();

		ViewHelper.addTweenSingle(rotaLabel, 5, .4f, 1f, timeline);
		ViewHelper.addTweenPairOnly(rotaLabel, 1, .4f, 630f, 440f, timeline);
		ViewHelper.addTweenSingle(rotateSpriteBox, 5, .4f, 1f, timeline);
		ViewHelper.addTweenPairOnly(rotateSpriteBox, 1, .4f, 0f, 0f, timeline);
		
		timeline.start(tweenManager);
	}

	private void updateEarth() {
		// The -earthAngle term makes a rising angle move clockwise. For example, earthAngle 450
		// gives cos(-450°) = 0 and sin = -1, so (472, 120).
		earthX = (float) (Math.cos(Math.toRadians(-earthAngle)) * 290 + 472);
		earthY = (float) (Math.sin(Math.toRadians(-earthAngle)) * 155 + 275);

		// The x component points toward the ellipse centre and the y component away from it. nor()
		// normalises the vector in place before it becomes the light direction.
		lightVector3.x = -earthX + 472;
		lightVector3.y = earthY - 275;
		lightVector3.z = 0;
		
		directionalLight.set(0.8f, 0.8f, 0.8f, lightVector3.nor());
	}

	public float getCos(float distance, float angleInRad) {
		// Passes distance as both scale factors, so the point lies on a circle of that radius.
		return (float) ViewHelper.cosScaled(angleInRad, distance, distance);
	}

	public float getSin(float distance, float angleInRad) {
		return (float) ViewHelper.sinScaled(angleInRad, distance, distance);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		// The depth buffer is cleared as well so the sphere's depth test starts fresh each frame.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);
		tweenManager.update(Gdx.graphics.getDeltaTime());
		stage.act(Gdx.graphics.getDeltaTime());

		// Takes at most one step per frame once 10 ms have passed. At 60 fps that is 0.5 degrees
		// per 16 ms frame, so 540 to 180 takes 720 frames, about 12 s.
		if (timeStamp + 10 < System.currentTimeMillis()) {
			angles -= step;
			timeStamp = System.currentTimeMillis();
			flag=true;
		}
		
		// The else branch runs before the first tick and again once angles falls below 180. From
		// then on the sphere stops orbiting and turns 2 degrees per frame about the same axis.
		if (flag && angles >= 180) { 
			// setToRotation replaces the whole transform, and trn then adds the orbit position
			// without rotating it. The spin is angles * -4, so one 360-degree orbit gives four
			// full turns.
			earthInstances.transform.setToRotation(rotationVector3, angles * -4);
			earthInstances.transform.trn(getCos(distances, angles), 0, getSin(
					distances, angles)); 
			earthAngle = angles + 180; 
			updateEarth(); } 
		else {
			earthInstances.transform.rotate(-0.1f,.4f,0f,2f);
		}

		// Draw order: background, sun, axis and boxes, then the ellipse, then the 3D Earth, with
		// the Stage labels last on top.
		batch.begin();
		spriteBg.draw(batch);

		sunSprite.draw(batch);
		axisSprite.draw(batch);
		rotateSpriteBox.draw(batch);
		revolutionSpriteBox.draw(batch);
		
		batch.end();
		
		drawCircularShapeRenderer();
		

		modelBatch.begin(orthoCameraEarth);
		modelBatch.render(earthInstances, environment);
		modelBatch.end();

		stage.draw();

		// A one-shot request: the flag is cleared and the screenshot is posted to run on the
		// render thread.
		if (ResourceUtil.speechEnabled) {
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

	@Override
	public void dispose() {
		modelBatch.dispose();
		earthModel.dispose();
		earthTexture.dispose();
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		// Each sprite's texture is disposed through the sprite. earthTexture is disposed
		// separately above.
		for (Sprite sprite : new Sprite[]{spriteBg, axisSprite, sunSprite, revolutionSpriteBox, rotateSpriteBox}) {
			sprite.getTexture().dispose();
		}
		bitmapFont22.dispose();
		firstMusic.dispose();
		secondMusic.dispose();
	}
}
