/*
 * Shows four worked examples of the third law of motion on one 960x540 libGDX screen, with a
 * header bar that slides on a timer. Releasing one of four buttons sets currentIndex and starts a
 * timeline that fades all four captions out and the matching one in. Each frame, render advances
 * the tweens, draws the stage, then draws the sprite chosen by currentIndex and all four captions
 * through a separate batch. In the code here, the stage is set as input processor only when the
 * intro audio completes. Every texture loaded here is recorded in loadedTextures and released in
 * dispose.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc04;

import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;
import app.gdx.helpers.ViewHelper;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class ThiredLawOfMotionExp extends ApplicationAdapter
{
	public BitmapFont bitmapFontBold18, bitmapFontRegular18;
	/**
	 * Captions are never added to the stage; render draws them by hand, and only their colour
	 * alpha, driven by tween type 5, decides which one shows.
	 */
	public Label firstLabel, secondLabel, thiredLabel, fourthLabel;
	public OrthographicCamera orthoCamera;
	public TweenManager tweenManager;
	public SpriteBatch batch;
	public Stage stage;
	
	public Sprite centerSprite, centerSprite1, centerSprite2, centerSprite3, centerSprite4;
	public Music introMusic;
	/**
	 * Stays 0 until a button is first released, then holds 1 to 4; while it is 0, render draws no
	 * example sprite.
	 */
	public int currentIndex;
	public Color bgColor;

	/**
	 * Sprites, images and drawables do not release their textures, so each one is kept here for
	 * dispose.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@SuppressWarnings("unchecked")
	@Override
	public void create () 
	{
		// A 960x540 viewport centred at (480, 270) makes world coordinates run from 0 to 960 and 0
		// to 540 with the origin at the bottom left, the space every position below uses.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960 * 0.5f, 540 * 0.5f, 0f);
		orthoCamera.update();
		
		tweenManager = new TweenManager();
		
		ActorAccessor actorAccessor = new ActorAccessor();
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		// Tween Engine looks up accessors by target class, so this must happen before
		// startHeaderTween and startFireTween build tweens on the header Group and the labels.
		Tween.registerAccessor(Group.class, groupAccessor);
		
		bgColor = Color.valueOf("f5e4fd");
		
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		// Must run before the LabelStyles below, which read both font fields.
		loadFont();
		
		LabelStyle labelStyle = new LabelStyle(bitmapFontBold18, Color.WHITE);
		LabelStyle headerLabelStyle = new LabelStyle(bitmapFontRegular18, Color.WHITE);
		
		/**
		 * #Sprites_Init
		 */
		centerSprite1 = new Sprite(loadTexture("t2_03_b06"));
		// The y value centres the sprite vertically: a sprite 400 high gives 270 - 200 = 70.
		centerSprite1.setPosition(ViewHelper.spriteWidthRemainder(centerSprite1, 2.0f, 960 * 0.5f), 540 * 0.5f - centerSprite1.getHeight() * 0.5f);
		
		centerSprite2 = new Sprite(loadTexture("t2_03_b07"));
		centerSprite2.setPosition(ViewHelper.spriteWidthRemainder(centerSprite2, 2.0f, 960 * 0.5f), 540 * 0.5f - centerSprite2.getHeight() * 0.5f);
		
		centerSprite3 = new Sprite(loadTexture("t2_03_b08"));
		centerSprite3.setPosition(ViewHelper.spriteWidthRemainder(centerSprite3, 2.0f, 960 * 0.5f), 540 * 0.5f - centerSprite3.getHeight() * 0.5f);
		
		centerSprite4 = new Sprite(loadTexture("t2_03_b09"));
		centerSprite4.setPosition(ViewHelper.spriteWidthRemainder(centerSprite4, 2.0f, 960 * 0.5f), 540 * 0.5f - centerSprite4.getHeight() * 0.5f);
		
		centerSprite = new Sprite(loadTexture("t2_03_b05"));
		centerSprite.setPosition(ViewHelper.spriteWidthRemainder(centerSprite, 2.0f, 960 * 0.5f), 540 * 0.5f - centerSprite.getHeight() * 0.5f);
		
		/**
		 * #Actor
		 */
		Actor bgActor;
		// loadTexture makes a new Texture on each call, so this image gets its own copy of the
		// picture centerSprite uses.
		bgActor = new Image(loadTexture("t2_03_b05"));
		bgActor.setPosition(ViewHelper.actorWidthRemainder(bgActor, 2.0f, 960 * 0.5f), 540 * 0.5f - bgActor.getHeight() * 0.5f);
		
		/**
		 * #Label
		 */
		firstLabel = new Label("The oar moves the water \nforwards. The water in turn \nmoves the boat backwards \nwith equal force.", labelStyle);
		// All four captions share this 277x277 box at x 380, with its bottom level with
		// centerSprite1's, so they overlap and start fully transparent.
		firstLabel.setBounds(380, 540 * 0.5f - centerSprite1.getHeight() * 0.5f, 277, 277);
		firstLabel.setAlignment(Align.left);
		firstLabel.getColor().a = 0f;
		
		secondLabel = new Label("The man applies force to \npull the rope attached to \nthe spring balance and the \nspring balance shows the \nforce that it applies in \nreaction to that pull.", labelStyle);
		secondLabel.setBounds(380, 540 * 0.5f - centerSprite1.getHeight() * 0.5f, 277, 277);
		secondLabel.setAlignment(Align.left);
		secondLabel.getColor().a = 0f;
		
		thiredLabel = new Label("The gas released by \nburning of fuel moves \ndownwards and pushes \nthe rocket upwards with \nequal force.", labelStyle);
		thiredLabel.setBounds(380, 540 * 0.5f - centerSprite1.getHeight() * 0.5f, 277, 277);
		thiredLabel.setAlignment(Align.left);
		thiredLabel.getColor().a = 0f;
		
		fourthLabel = new Label("The swimmer pushes \nthe water backwards \nand the water pushes \nhim forwards with equal \nforce.", labelStyle);
		fourthLabel.setBounds(380, 540 * 0.5f - centerSprite1.getHeight() * 0.5f, 277, 277);
		fourthLabel.setAlignment(Align.left);
		fourthLabel.getColor().a = 0f;
		
		/**
		 * #Button
		 */
		final Button exp1Button = new Button(new SpriteDrawable(new Sprite(loadTexture("t2_03_b01a"))),
				new SpriteDrawable(new Sprite(loadTexture("t2_03_b01b"))),
						new SpriteDrawable(new Sprite(loadTexture("t2_03_b01c"))));
		// The four buttons form a 2x2 grid: columns at x 90 and 490, rows at y 286 and 46.
		exp1Button.setPosition(90, 286);
		
		final Button exp2Button = new Button(new SpriteDrawable(new Sprite(loadTexture("t2_03_b02a"))),
				new SpriteDrawable(new Sprite(loadTexture("t2_03_b02b"))),
						new SpriteDrawable(new Sprite(loadTexture("t2_03_b02c"))));
		exp2Button.setPosition(490, 286);
		
		final Button exp3Button = new Button(new SpriteDrawable(new Sprite(loadTexture("t2_03_b03a"))),
				new SpriteDrawable(new Sprite(loadTexture("t2_03_b03b"))),
						new SpriteDrawable(new Sprite(loadTexture("t2_03_b03c"))));
		exp3Button.setPosition(90, 46);
		
		final Button exp4Button = new Button(new SpriteDrawable(new Sprite(loadTexture("t2_03_b04a"))),
				new SpriteDrawable(new Sprite(loadTexture("t2_03_b04b"))),
						new SpriteDrawable(new Sprite(loadTexture("t2_03_b04c"))));
		exp4Button.setPosition(490, 46);
		
		ButtonGroup btnGroup = new ButtonGroup();
		btnGroup.add(exp1Button);
		btnGroup.add(exp2Button);
		btnGroup.add(exp3Button);
		btnGroup.add(exp4Button);
		
		// With the group's default minimum of one checked button, adding the first one checks it;
		// uncheckAll clears that so no example starts selected, matching currentIndex 0.
		btnGroup.uncheckAll();
		
		exp1Button.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
			{
				// Returning true claims the touch, which scene2d requires before it delivers
				// touchUp to this listener.
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				currentIndex = 1;
				// The chosen button gets no input, so pressing it again cannot restart its own
				// fade, while the other three are re-enabled.
				exp1Button.setTouchable(Touchable.disabled);
				exp2Button.setTouchable(Touchable.enabled);
				exp3Button.setTouchable(Touchable.enabled);
				exp4Button.setTouchable(Touchable.enabled);
				
				startFireTween(firstLabel);
			}
		});
		
		exp2Button.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
			{
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				// Same pattern as the first button, for index 2 and secondLabel.
				currentIndex = 2;
				exp1Button.setTouchable(Touchable.enabled);
				exp2Button.setTouchable(Touchable.disabled);
				exp3Button.setTouchable(Touchable.enabled);
				exp4Button.setTouchable(Touchable.enabled);
				
				startFireTween(secondLabel);
			}
		});
		
		exp3Button.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
			{
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				// Index 3 with thiredLabel.
				currentIndex = 3;
				exp1Button.setTouchable(Touchable.enabled);
				exp2Button.setTouchable(Touchable.enabled);
				exp3Button.setTouchable(Touchable.disabled);
				exp4Button.setTouchable(Touchable.enabled);
				
				startFireTween(thiredLabel);
			}
		});
		
		exp4Button.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
			{
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				// Index 4 with fourthLabel.
				currentIndex = 4;
				exp1Button.setTouchable(Touchable.enabled);
				exp2Button.setTouchable(Touchable.enabled);
				exp3Button.setTouchable(Touchable.enabled);
				exp4Button.setTouchable(Touchable.disabled);
				
				startFireTween(fourthLabel);
			}
		});
		
		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2_03_b"));
		ResourceUtil.playMusic(introMusic, "cbse_g09_s02_l09_t2_03_b");
		introMusic.setOnCompletionListener(new Music.OnCompletionListener()
		{
			
			@Override
			public void onCompletion(Music music)
			{
				// The only place in this code that routes input to the stage, so the buttons react
				// only after the intro audio has finished.
				Gdx.input.setInputProcessor(stage);
			}
		});
		
		stage.addActor(exp1Button);
		stage.addActor(exp2Button);
		stage.addActor(exp3Button);
		stage.addActor(exp4Button);
		// Added after the buttons, so it draws over them wherever they overlap; it takes no touches,
		// so the buttons under it still get theirs.
		bgActor.setTouchable(Touchable.disabled);
		stage.addActor(bgActor);
		
		Group headerGrp = getHeaderBar(Color.valueOf("c2185b"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), headerLabelStyle, "Third Law of Motion");
		// A bar 50 high placed at y 490 has its top at 540, the top edge of the view.
		headerGrp.setPosition(0, 490);
		stage.addActor(headerGrp);
		startHeaderTween(headerGrp);
		
		// Stops the audio when the screen is torn down; GPU resources are freed separately in
		// dispose.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				introMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Builds a 960x50 Group holding a solid-colour background raised 2 units, a heading label
	 * spanning the bar, and a 960x16 callout from ViewHelper placed at y -14, so it runs from -14
	 * to 2 and hangs below the bar. The icon and the generated background texture are both
	 * recorded for dispose.
	 */
	private Group getHeaderBar(Color headerColor,Texture iconTexture,LabelStyle labelstyle, String headingText)
	{
		loadedTextures.add(iconTexture);
		Group headerBar = ViewHelper.createGroupWithSize(960, 50);
		Texture headerBgTexture = TextureUtil.createTexture(960, 50, headerColor, 1.f);
		loadedTextures.add(headerBgTexture);
		Actor img = new Image(headerBgTexture);
		headerBar.addActor(img);
		img.setPosition(0, 2);
		
		Label label = new Label(headingText, labelstyle);
		label.setBounds(0, 0, 960, 50);
		Actor callout = ViewHelper.setLabelAlignmentAndAddImage(label, 1, headerBar, label, iconTexture);
		callout.setSize(960, 16);
		callout.setPosition(0, -14);
		headerBar.addActor(callout);
		return headerBar;
	}
	
	/**
	 * Builds 18-point bold and regular fonts from two TTF files, reusing one parameter object, so
	 * its size is set before each generateFont. The bold font's texture filter is set directly;
	 * the regular one's is set through ViewHelper, which is also handed both generators.
	 */
	private void loadFont()
	{
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator generator0 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        parameter.size = 18;
    	bitmapFontBold18 = generator0.generateFont(parameter); 
    	bitmapFontBold18.setColor(Color.WHITE);
    	bitmapFontBold18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    	
    	FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = 18;
    	bitmapFontRegular18 = generator1.generateFont(parameter); 
    	bitmapFontRegular18.setColor(Color.WHITE);
    	ViewHelper.setFilterAndDisposeGenerators(bitmapFontRegular18.getRegion().getTexture(), TextureFilter.Linear, TextureFilter.Linear, generator0, generator1);
	}
	
	private Texture loadTexture(String file)
	{
		// Each call decodes the file into a new GPU texture with linear filtering, smoothing it
		// when scaled, and records it for dispose.
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}
	
	/**
	 * Tween for label when click on buttons
	 */
	private void startFireTween(Label label)
	{
		// Stops every tween in the manager, so a fade still running from an earlier press ends
		// where it stands before the new timeline takes over.
		tweenManager.killAll();
		
		Timeline timeLine = Timeline.createSequence();
		// The parallel block sends all four captions, the selected one included, to alpha target 0
		// over 0.2 s. The first three go through ViewHelper.addTweenSingle, which gets the same
		// type, duration and target as the explicit fourthLabel tween.
		timeLine.beginParallel();
		
		ViewHelper.addTweenSingle(firstLabel, 5, 0.2f, 0, timeLine);
		ViewHelper.addTweenSingle(secondLabel, 5, 0.2f, 0, timeLine);
		ViewHelper.addTweenSingle(thiredLabel, 5, 0.2f, 0, timeLine);
		
		Tween tween = Tween.to(fourthLabel, 5, 0.2f);
		tween.target(0f);
		timeLine.push(tween);
		
		timeLine.end();
		
		// The selected label gets target 1 over 0.3 s. It is added after timeLine.end(), apart from
		// the four target-0 tweens.
		Tween tweenll = Tween.to(label, 5, 0.3f);
		tweenll.target(1f);
		timeLine.push(tweenll);
		
		// Pressing the second button, for example: all captions reach 0 by 0.2 s, then secondLabel
		// reaches 1 at 0.5 s.
		timeLine.start(tweenManager);	
	}
	
	private void startHeaderTween(Group header)
	{
		// After a 4 s delay, this parallel timeline runs the helper-built type 1 tween on the
		// header over 0.5 s with values 0 and 600. It is held as a BaseTween, so it is cast back
		// to Timeline to add children and start.
		BaseTween eGrp1= Timeline.createParallel();
		eGrp1.delay(4f);
		Timeline grp1 = (Timeline) eGrp1;
		ViewHelper.addTweenPairOnly(header, 1, 0.5f, 0, 600f, grp1);
		grp1.start(tweenManager);
	}
	
	@Override
	public void render () 
	{
		// Tweens advance first, so this frame's alpha and header changes are drawn in this same
		// frame.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(orthoCamera.combined);
		// The stage draws before it acts, so actions run after this frame's draw; the batch below
		// then paints the example sprite and captions over the stage.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		batch.begin();
		// Exactly one example sprite is drawn for index 1 to 4, and none for 0.
		if(currentIndex == 1)
		{
			centerSprite1.draw(batch);
		}
		else if(currentIndex == 2)
		{
			centerSprite2.draw(batch);
		}
		else if(currentIndex == 3)
		{
			centerSprite3.draw(batch);
		}
		else if(currentIndex == 4)
		{
			centerSprite4.draw(batch);
		}
		// All four captions draw every frame; those at alpha 0 stay invisible, and drawing them
		// after the sprite keeps the text on top of it.
		firstLabel.draw(batch, 1.0f);
		secondLabel.draw(batch, 1.0f);
		thiredLabel.draw(batch, 1.0f);
		fourthLabel.draw(batch, 1.0f);
		batch.end();
		
		if (ResourceUtil.speechEnabled)
        {
    		// The flag is cleared first so a request yields one capture. postRunnable defers the
    		// capture to a later pass of the render thread, after this frame has been drawn.
    		ResourceUtil.speechEnabled = false;
    		Gdx.app.postRunnable(new Runnable()
            {
    			@Override
    			public void run()
    			{
    				ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
    			}
            });
        }
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		bitmapFontBold18.dispose();
		bitmapFontRegular18.dispose();
		introMusic.dispose();
		// Releases every texture recorded by loadTexture and getHeaderBar, then empties the list.
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
