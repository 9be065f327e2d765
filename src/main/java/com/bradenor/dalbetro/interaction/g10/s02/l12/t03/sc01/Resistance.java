/*
 * Builds and runs a libGDX screen showing a circuit in which one of seven wire materials is chosen
 * with radio buttons and then the circuit is switched on to set the meter needles. create() loads
 * every sprite, button and listener. Picking a material stores wireIndex and ammeterAngle and
 * starts a short tween on that wire. The off button applies the stored angle and locks the
 * material buttons, and the on button undoes that. render() draws the wire selected by wireIndex
 * each frame, and the stage becomes the input processor only in the intro music's completion
 * callback.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc01;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

public class Resistance extends ApplicationAdapter {

	public OrthographicCamera orthoCamera;
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;
	public Color bgColor;
	public BitmapFont bitmapFontRegular18,bitmapFontBold16;
	
	/**
	 * The seven wire sprites share one position, and render draws at most one of them, chosen by
	 * wireIndex.
	 */
	public Sprite circuitSprite,currentFlowSprite,batterySprite,
			voltMeterSprite,ammeterSprite ,ammeterNeddle,voltmeterNeddle,
			copperSprite, nicromeSprite,tungstenSprite,silverSprite,manganinSprite,aluminiumSprite,constantanSprite;
	public Button onButton,offButton;
	
	
	public TweenManager tweenManager;
	public Stage stage;
	public Music startMusic;
	/**
	 * wireIndex is 0 until a material is picked, and render then draws no wire; 1 to 7 map to
	 * Copper, Nichrome, Tungsten, Silver, Manganin, Aluminium, Constantan. ammeterAngle is only
	 * stored by a pick and reaches the needle when the off button is released.
	 */
	public int ammeterAngle,wireIndex;
	
	/**
	 * Runs tween type 3 of the registered Sprite accessor toward 1, 1 over 0.2 s on the shared
	 * tweenManager. That lets the radio listener's killAll cancel it, and render advances it every
	 * frame.
	 */
	private void startwireTween(Sprite sp)
	{
		Timeline tl = Timeline.createParallel();
		
		Tween t2 = Tween.to(sp, 3, .2f);
		t2.target(1f, 1f);
		t2.ease(Cubic.IN);
		tl.push(t2);
		
		tl.start(tweenManager);
	}
	
	/**
	 * Holds each texture made by loadTexture so dispose can free it; the wire textures from
	 * TextureUtil are not in this list and are freed separately.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create () {
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l12_3_02_a"));
		// A 960 by 540 view centred on (480, 270) puts world (0, 0) at the bottom-left corner,
		// which all the positions below assume.
		orthoCamera=new OrthographicCamera(960f, 540f);
		orthoCamera.position.set(480f, 270f, 0);
		orthoCamera.update();
		
		bgColor=new Color().valueOf("1a272e");
		
		shapeRenderer=new ShapeRenderer();
		tweenManager=new TweenManager();
		
		// Must run before the label style below, which reads bitmapFontBold16.
		loadFont();
		
		//Stage obj added for button controls
		stage = new Stage();
		//Batch obj
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		
		//register tween accessors
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
		Tween.registerAccessor(Label.class, labelAccessor);
		
		//BUTTONS TEXT STYLE for button
		Label.LabelStyle blackFontBtnStyle = new Label.LabelStyle(bitmapFontBold16, new Color().valueOf("3b3b37"));
		
		//CIRCUITSPRITE
		circuitSprite=new Sprite(loadTexture("t3_a05"));
		circuitSprite.setPosition(70f, 125f);
		
		//CURRENTFLOWSPRITE
		currentFlowSprite=new Sprite(loadTexture("t3_a07"));
		currentFlowSprite.setPosition(50f, 105f);
		// The current-flow overlay stays invisible until the off button sets its alpha to 1.
		currentFlowSprite.setAlpha(0f);
				
		//BATTERYSPRITE
		batterySprite=new Sprite(loadTexture("t3_a12"));
		batterySprite.setPosition(44f, 200f);
		
		//VOLTMETER SPRITE
		voltMeterSprite=new Sprite(loadTexture("t3_a03"));
		voltMeterSprite.setPosition(583f, 215f);
				
		//AMMETER SPRITE
		ammeterSprite=new Sprite(loadTexture("t3_a01"));
		ammeterSprite.setPosition(270f, 345f);
		
		//AMMETER NEDDLE AND ITS ROTATION
		wireIndex=0;
		ammeterAngle=0;
		ammeterNeddle=new Sprite(loadTexture("t3_a02"));
		ammeterNeddle.setPosition(298, 400f);
		// Rotation pivot, in pixels from the sprite's lower-left corner, so the needle swings
		// about that point.
		ammeterNeddle.setOrigin(32, 8f);
		ammeterNeddle.setRotation(ammeterAngle);
		
		//voltmeterneddle
		voltmeterNeddle=new Sprite(loadTexture("t3_a04"));
		voltmeterNeddle.setPosition(611f, 270);
		voltmeterNeddle.setOrigin(32, 8f);
		voltmeterNeddle.setRotation(0);
		
//------------------------------------------------------------------------------------------------------
		//COPPER SPRITE
		copperSprite=new Sprite(TextureUtil.createTexture(10, 143, Color.valueOf("bd6631")	, 1f));
		copperSprite.setPosition(489f, 196f);
		copperSprite.setOrigin(copperSprite.getWidth()/2, copperSprite.getHeight()/2);
		//NICROME SPRITE
		nicromeSprite=new Sprite(TextureUtil.createTexture(10, 143, Color.valueOf("ddd9c3"), 1f));
		nicromeSprite.setPosition(489f, 196f);
		//Tungsten SPRITE
		tungstenSprite=new Sprite(TextureUtil.createTexture(10, 143, Color.valueOf("999999"), 1f));
		tungstenSprite.setPosition(489f, 196f);
		//silver SPRITE
		silverSprite=new Sprite(TextureUtil.createTexture(10, 143, Color.valueOf("d0cfcf"), 1f));
		silverSprite.setPosition(489f, 196f);
		//manganin SPRITE
		manganinSprite=new Sprite(TextureUtil.createTexture(10, 143, Color.valueOf("f8ae81"), 1f));
		manganinSprite.setPosition(489f, 196f);		
		//aluminium SPRITE
		aluminiumSprite=new Sprite(TextureUtil.createTexture(10, 143, Color.valueOf("d4cdcd"), 1f));
		aluminiumSprite.setPosition(489f, 196f);
		//constantan SPRITE
		constantanSprite=new Sprite(TextureUtil.createTexture(10, 143, Color.valueOf("e58347"), 1f));
		constantanSprite.setPosition(489f, 196f);
		
		//ON BUTTON
		onButton=new Button(new SpriteDrawable(new Sprite(loadTexture("t3_a14"))));
		onButton.setPosition(260f, 125f);
		// The on button is hidden at start; the visible off button cannot be touched until a
		// material is picked, because the radio listener enables it.
		onButton.setVisible(false);
		//OFF BUTTON
		offButton=new Button(new SpriteDrawable(new Sprite(loadTexture("t3_a13"))));
		offButton.setPosition(290f, 125f);
		offButton.setTouchable(Touchable.disabled);
		
		//STYLED FOR RADIO BUTTON
		Button.ButtonStyle blackBtnStyle = new Button.ButtonStyle();
		// Shared by all seven material buttons, with separate drawables for the up, down and
		// checked states.
		blackBtnStyle.down = new SpriteDrawable(new Sprite(TextureUtil.createTexture(200, 60, Color.valueOf("3BB9FF"), 1f)));
		blackBtnStyle.up = new SpriteDrawable(new Sprite(TextureUtil.createTexture(200, 60, Color.valueOf("ffffff"), .96f)));
		blackBtnStyle.checked = new SpriteDrawable(new Sprite(TextureUtil.createTexture(200, 60, Color.valueOf("4c6f90"), 1f)));
		
		//7 BUTTONS FOR WIRE CHANGE
		ButtonGroupTxt copperBtn=new ButtonGroupTxt(blackBtnStyle, "Copper", blackFontBtnStyle,Color.valueOf("bd6631"));
		copperBtn.setPosition(758, 420f);
		addListnerOnRadioBtn((Button)copperBtn.findActor("Btn"),1);
		
		ButtonGroupTxt nicromeBtn=new ButtonGroupTxt(blackBtnStyle, "Nichrome", blackFontBtnStyle, Color.valueOf("ddd9c3"));
		nicromeBtn.setPosition(758, 352f);
		addListnerOnRadioBtn((Button)nicromeBtn.findActor("Btn"),2);
		
		ButtonGroupTxt tungstenBtn=new ButtonGroupTxt(blackBtnStyle, "Tungsten", blackFontBtnStyle,Color.valueOf("999999"));
		tungstenBtn.setPosition(758, 284f);
		addListnerOnRadioBtn((Button)tungstenBtn.findActor("Btn"),3);
		
		ButtonGroupTxt silverBtn=new ButtonGroupTxt(blackBtnStyle, "Silver", blackFontBtnStyle,Color.valueOf("d0cfcf"));
		silverBtn.setPosition(758, 216f);
		addListnerOnRadioBtn((Button)silverBtn.findActor("Btn"),4);
		
		ButtonGroupTxt manganinBtn=new ButtonGroupTxt(blackBtnStyle, "Manganin", blackFontBtnStyle, Color.valueOf("f8ae81"));
		manganinBtn.setPosition(758, 148f);
		addListnerOnRadioBtn((Button)manganinBtn.findActor("Btn"),5);
		
		ButtonGroupTxt aluminiumBtn=new ButtonGroupTxt(blackBtnStyle, "Aluminium", blackFontBtnStyle,Color.valueOf("d4cdcd"));
		aluminiumBtn.setPosition(758, 80f);
		addListnerOnRadioBtn((Button)aluminiumBtn.findActor("Btn"),6);
		
		ButtonGroupTxt constantanBtn=new ButtonGroupTxt(blackBtnStyle, "Constantan", blackFontBtnStyle,Color.valueOf("e58347"));
		constantanBtn.setPosition(758, 12f);
		addListnerOnRadioBtn((Button)constantanBtn.findActor("Btn"),7);
		
		//LISTNERS FOR ON OFF BUTTONS
		onButton.addListener(new InputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				//just switch it off
				voltmeterNeddle.setRotation(0f);
				currentFlowSprite.setAlpha(0f);
				ammeterNeddle.setRotation(0f);
				copperBtn.setTouchable(Touchable.enabled);
				nicromeBtn.setTouchable(Touchable.enabled);
				tungstenBtn.setTouchable(Touchable.enabled);
				silverBtn.setTouchable(Touchable.enabled);
				manganinBtn.setTouchable(Touchable.enabled);
				aluminiumBtn.setTouchable(Touchable.enabled);
				constantanBtn.setTouchable(Touchable.enabled);
				
				onButton.setVisible(false);
				offButton.setVisible(true);
				
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// scene2d delivers touchUp to a listener only if its touchDown returned true.
				return true;
			}
			
		});
		
		// Releasing the off button switches the circuit on. The ammeter gets the angle stored by
		// the last pick (Copper gives -140 degrees), the voltmeter always goes to -110, and the
		// material buttons are disabled so the wire cannot change while on.
		offButton.addListener(new InputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				//turn it on
				currentFlowSprite.setAlpha(1f);
				voltmeterNeddle.setRotation(-110);
				ammeterNeddle.setRotation(ammeterAngle);
				onButton.setVisible(true);
				offButton.setVisible(false);
				copperBtn.setTouchable(Touchable.disabled);
				nicromeBtn.setTouchable(Touchable.disabled);
				tungstenBtn.setTouchable(Touchable.disabled);
				silverBtn.setTouchable(Touchable.disabled);
				manganinBtn.setTouchable(Touchable.disabled);
				aluminiumBtn.setTouchable(Touchable.disabled);
				constantanBtn.setTouchable(Touchable.disabled);
							
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		
		// The group keeps the seven buttons mutually exclusive, so checking one unchecks the rest.
		ButtonGroup radButtnGrTxt = new ButtonGroup<Button>();
		radButtnGrTxt.add(((Button)copperBtn.findActor("Btn"))); 
		radButtnGrTxt.add(((Button)nicromeBtn.findActor("Btn"))); 
		radButtnGrTxt.add(((Button)tungstenBtn.findActor("Btn"))); 
		radButtnGrTxt.add(((Button)silverBtn.findActor("Btn"))); 
		radButtnGrTxt.add(((Button)manganinBtn.findActor("Btn"))); 
		radButtnGrTxt.add(((Button)aluminiumBtn.findActor("Btn")));
		radButtnGrTxt.add(((Button)constantanBtn.findActor("Btn")));
		// With the group's default minimum of one checked button, adding the first button (Copper)
		// checks it. This clears that, so no material looks selected while wireIndex is still 0.
		radButtnGrTxt.uncheckAll();
		
		
		ResourceUtil.playMusic(startMusic,"cbse_g10_s02_l12_3_02_a");
		startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music arg0) {
				// Until this callback runs, the stage gets no input, so no button responds while
				// the audio plays.
				Gdx.input.setInputProcessor(stage);

			}
		});
		stage.addActor(copperBtn);
		stage.addActor(nicromeBtn);
		stage.addActor(tungstenBtn);
		stage.addActor(silverBtn);
		stage.addActor(manganinBtn);
		stage.addActor(aluminiumBtn);
		stage.addActor(constantanBtn);
		stage.addActor(onButton);
		stage.addActor(offButton);
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * On release the listener enables the off button, resets all wire scales, cancels running
	 * tweens, stores the index and chooses the ammeter angle and wire to tween. For example, index
	 * 4 stores -150 and tweens silverSprite. An index outside 1 to 7 would still set wireIndex but
	 * keep the previous angle.
	 */
	private void addListnerOnRadioBtn(Button b, final int index)
	{
		b.addListener(new InputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
				offButton.setTouchable(Touchable.enabled);
				// All seven are reset, not only the chosen one, so a wire picked again starts from
				// the same value even if its earlier tween was stopped part way.
				copperSprite.setScale(1.1f);
				nicromeSprite.setScale(1.1f);
				tungstenSprite.setScale(1.1f);
				silverSprite.setScale(1.1f);
				manganinSprite.setScale(1.1f);
				aluminiumSprite.setScale(1.1f);
				constantanSprite.setScale(1.1f);
				
				// Stops the previous wire's unfinished tween so that it does not keep changing
				// that sprite after another material is chosen.
				tweenManager.killAll();
				
				wireIndex=index;
				
				if (wireIndex==1) 
				{
					ammeterAngle=-140;
					
					startwireTween(copperSprite);
				}
				else if (wireIndex==2) 
				{
					ammeterAngle=-10;
					
					startwireTween(nicromeSprite);
				}
				
				else if (wireIndex==3)
				{
					ammeterAngle=-70;
					
					startwireTween(tungstenSprite);
				}
				else if (wireIndex==4) 
				{
					ammeterAngle=-150;
					
					startwireTween(silverSprite);	
					
				}
				else if (wireIndex==5) 
				{
					ammeterAngle=-30;
					
					startwireTween(manganinSprite);
					
				}
				else if (wireIndex==6)
				{
					ammeterAngle=-100;
					
					startwireTween(aluminiumSprite);
				}
				
				else if (wireIndex==7)
				{
					ammeterAngle=-20;
					
					startwireTween(constantanSprite);
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		
	}
	
	
	
	//for background
	private void drawBg()
	{
			// Blending is enabled so shape colours honour alpha. The band fills y 490 to 540, with
			// two 1-pixel lines at 489 and 488 just below it.
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
			
			// Shapes use the same camera as the batch, so these rectangles are in world
			// coordinates.
			shapeRenderer.setProjectionMatrix(orthoCamera.combined);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			
			//draw hline
			shapeRenderer.setColor(new Color().valueOf("e43003"));
			shapeRenderer.rect(0, 490, 960f, 50f);
			
			//draw hline2
			shapeRenderer.setColor(new Color().valueOf("0D1215"));
			shapeRenderer.rect(0, 489, 960f, 1f);
			
			//draw hline3
			shapeRenderer.setColor(new Color().valueOf("152024"));
			shapeRenderer.rect(0, 488, 960f, 1f);
			
			shapeRenderer.end();
	}
	
	//load fonts
		private void loadFont()
		{
			FreeTypeFontGenerator.FreeTypeFontParameter freeTypeParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
			FreeTypeFontGenerator fontGenertorMedium = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
			//FONT18
			freeTypeParameter.size = 18;
			bitmapFontRegular18 = fontGenertorMedium.generateFont(freeTypeParameter);
			bitmapFontRegular18.setColor(Color.WHITE);
			bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			
			FreeTypeFontGenerator fontGenertorMedium2 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
			freeTypeParameter.size = 16;
			bitmapFontBold16 = fontGenertorMedium2.generateFont(freeTypeParameter);
			bitmapFontBold16.setColor(Color.WHITE);
			// The regular font's filter is set directly above, while the bold font's filter is set
			// here with both generators passed in. This call therefore has to follow both
			// generateFont calls.
			ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear,fontGenertorMedium2,fontGenertorMedium);
		}
		
		
		//LOAD TEXTURE
		private Texture loadTexture(String fileName)
		{
			// Each texture is registered in loadedTextures before it is returned, which is how
			// dispose finds it.
			Texture tex = new Texture(ResourceUtil.getPngFileHandle(fileName));
			tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			loadedTextures.add(tex);
			return tex;
		}
		
		
		
	@Override
	public void render ()
	{
		// Tweens advance before drawing, so the wire sprite shows this frame's value.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(orthoCamera.combined);
		
		// drawBg opens and closes its own ShapeRenderer before batch.begin, since the two cannot
		// be active at the same time.
		drawBg();
		batch.begin();
			circuitSprite.draw(batch);
				// The title is centred across the full 960-unit width (halign 1 is center) at y
				// 520, inside the header band.
				bitmapFontRegular18.draw(batch, "Resistance", 0, 520, 960f, 1, false);
			
			// Only the wire matching wireIndex is drawn; with 0 nothing is drawn, and the circuit
			// image shows through.
			if(wireIndex==1)
			{
				copperSprite.draw(batch);
			}
			else if (wireIndex==2) 
			{
				nicromeSprite.draw(batch);
			}
			else if (wireIndex==3) 
			{
				tungstenSprite.draw(batch);
			}
			else if (wireIndex==4) 
			{
				silverSprite.draw(batch);
			}
			else if (wireIndex==5) 
			{
				manganinSprite.draw(batch);
			}
			else if (wireIndex==6) 
			{
				aluminiumSprite.draw(batch);
			}
			else if (wireIndex==7) 
			{
				constantanSprite.draw(batch);
			}
			// Draw order sets layering: the needles come after their meter faces, and the flow
			// overlay comes last, on top of everything in the batch.
			batterySprite.draw(batch);
			voltMeterSprite.draw(batch);
			ammeterSprite.draw(batch);
			ammeterNeddle.draw(batch);
			voltmeterNeddle.draw(batch);
			currentFlowSprite.draw(batch);
			
		batch.end();
		
		// The stage is drawn after the batch, so the buttons appear above the circuit; act runs
		// after draw, so action changes show on the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		
		// The flag is consumed once: it is cleared first, then a screenshot is queued with
		// postRunnable to run on the render thread, and the result is stored in
		// ResourceUtil.cachedBitmap.
		if(ResourceUtil.speechEnabled) {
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
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontBold16.dispose();
		startMusic.dispose();
		// This frees the textures from loadTexture; the loop below frees the wire textures, which
		// were never added to that list.
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
		for (Sprite s : new Sprite[] {copperSprite, nicromeSprite, tungstenSprite,
				silverSprite, manganinSprite, aluminiumSprite, constantanSprite}) {
			s.getTexture().dispose();
		}
	}
}
