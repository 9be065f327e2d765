/*
 * Runs a libGDX screen for a two-question quiz on momentum, drawn over a painted background with
 * two character sprites. create builds all actors and wires the listeners, and the playButton
 * listener then drives the quiz as a small state machine. That listener's mode is chosen by its
 * label, "Submit" or "Next", together with currentQuesIndex. Each submit slides explaGroup up
 * through startPopUpTween, and after the second "Next" the quiz is hidden and the formula group
 * slides in. Every texture made through loadTexture or getHeaderBar is recorded in loadedTextures
 * so that dispose can release it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc02;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;
import app.gdx.helpers.ViewHelper;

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
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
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
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class ImpactOfMomentumExpla extends ApplicationAdapter{
	public OrthographicCamera orthoCamera;
	public TweenManager tweenManager;
	
	public Color bgColor;
	
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;
	public Stage stage;
	
	public Sprite bigManSprite;
	public Sprite mass2WalkSprite;
	
	public BitmapFont bitmapFontRegular18;
	public BitmapFont bitmapFontBold16;
	public BitmapFont bitmapFontBold18;
	public BitmapFont bitmapFontRegular22;
	
	public TextButton playButton, option1Button, option2Button, option3Button;
	public Label questionLabel;
	public Group explaGroup;
	
	/**
	 * currentQuesIndex is 1 for the first question and is raised to 2 by the first "Next".
	 * currentOptionSelected is 0 until an option is released in the checked state, and then holds
	 * 1, 2 or 3.
	 */
	public int currentQuesIndex=1, currentOptionSelected=0;
	/**
	 * These drawables are shared by all three option buttons and are swapped into their styles to
	 * show the normal, pressed, right and wrong looks.
	 */
	public SpriteDrawable rightDrawable, wrongDrawable, upDrawable, downDrawable;
	
	public Music startMusic;

	private TextureAtlas atlas;
	/**
	 * Holds textures created outside the atlas so that dispose can free each one exactly once.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create () {
		
		// A 960x540 view centred at (480, 270) puts world (0, 0) at the bottom-left corner, so
		// every position below is in screen pixels.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960/2f, 540/2f, 0);
		orthoCamera.update();
		
		tweenManager = new TweenManager();
		ActorAccessor actorAccessor = new ActorAccessor();
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Actor.class, actorAccessor);
		// Registering Group lets the Timelines below move whole groups such as explaGroup and the
		// header bar.
		Tween.registerAccessor(Group.class, groupAccessor);
		
		// This is the clear colour used by render, which shows above the band that drawBg paints.
		bgColor = Color.valueOf("f5e4fd");
		
		stage = new Stage();
		
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		shapeRenderer = new ShapeRenderer();
		
		loadFont();
		
		atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l09_impactofmomentum"));
		
		// Index -1 asks the atlas for the region saved without an index number.
		bigManSprite = atlas.createSprite("t2_02_a01", -1);
		bigManSprite.setPosition(200, 296);
		bigManSprite.setOrigin(30, 0);
		
		mass2WalkSprite = atlas.createSprite("t2_02_a03b", -1);
		mass2WalkSprite.setPosition(600, 300);
		
		//============================ IMPLEMENTING LABEL STYLE ========================================//
		
		Label.LabelStyle labelStyle_22 = new Label.LabelStyle(bitmapFontRegular18, bitmapFontRegular18.getColor());
		Label.LabelStyle labelStyle_29_bold = new Label.LabelStyle(bitmapFontBold18, bitmapFontBold18.getColor());
		
		final Group group = new Group();
		
		Image actor1 = new Image(loadTexture("t2_02_b01"));
		Label txt = ViewHelper.addActorAndCreateLabel(group, actor1, "Thus, momentum (or the quantity of motion possessed by a moving body) is\n\n= the product of the mass of an object and its velocity \nor", labelStyle_22);
		// The 731-wide bounds with centred text keep both labels aligned inside the same column.
		txt.setBounds(0, 14, 731, 129);
		txt.setAlignment(Align.center);
		group.addActor(txt);
		
		Label txt2 = new Label("Momentum(p) = Mass(m) x Velocity(v)", labelStyle_29_bold);
		txt2.setBounds(0, -40, 731, 129);
		txt2.setAlignment(Align.center);
		group.addActor(txt2);
		
		// At y -136 the formula group sits below the visible area until startTween slides it in at
		// the end.
		group.setPosition(115, -136);
		
		//============================ PLAY BUTTON ============================//
		
		Sprite spriteNorm = new Sprite(loadTexture("t2-23"));
		Sprite spritePressed = new Sprite(loadTexture("t2-24"));
		Sprite spriteDisabled = new Sprite(loadTexture("t2-25"));

		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(new SpriteDrawable(spriteNorm), new SpriteDrawable(spritePressed), new SpriteDrawable(new Sprite(loadTexture("t2-24"))), bitmapFontBold16);
		buttonStyle.disabled = new SpriteDrawable(spriteDisabled);
		buttonStyle.disabledFontColor = new Color(1,1,1,0.5f);
		buttonStyle.fontColor = Color.WHITE;
		playButton = new TextButton("Submit", buttonStyle);
		Button actor = playButton;
		// 960/2 is integer 480, so subtracting half the button width centres it horizontally, 12
		// px above the bottom.
		actor.setPosition(960/2-actor.getWidth()/2, 12);
		playButton.setDisabled(true);
		// Submit stays disabled and untouchable until one of the option listeners enables it.
		playButton.setTouchable(Touchable.disabled);
		
		rightDrawable = new SpriteDrawable(new Sprite(loadTexture("t2-21")));
		wrongDrawable = new SpriteDrawable(new Sprite(loadTexture("t2-22")));
		
		Sprite sNorm = new Sprite(loadTexture("t2-19"));
		// The reduced alpha makes an unchecked option look faded next to the opaque pressed
		// drawable.
		sNorm.setAlpha(0.6f);
		upDrawable = new SpriteDrawable(sNorm);
		downDrawable = new SpriteDrawable(new Sprite(loadTexture("t2-20")));
		
		TextButton.TextButtonStyle buttonStyle3 = new TextButton.TextButtonStyle(upDrawable, downDrawable, downDrawable, bitmapFontBold16);
		// The chained assignment gives white text to both the down and the checked states.
		buttonStyle3.downFontColor = buttonStyle3.checkedFontColor = Color.WHITE;
		buttonStyle3.fontColor = Color.valueOf("37474f");
		
		// Each option gets its own copy of the style because the submit handler changes per-button
		// fields (checked, up, fontColor). A shared style would repaint all three buttons at once.
		option1Button = new TextButton("increased, decreased", new TextButton.TextButtonStyle(buttonStyle3));
		option1Button.setPosition(136, 150);
		option1Button.setName("1");
		
		option2Button = new TextButton("increased, increased", new TextButton.TextButtonStyle(buttonStyle3));
		option2Button.setPosition(386, 150);
		option2Button.setName("2");
		
		option3Button = new TextButton("decreased, increased", new TextButton.TextButtonStyle(buttonStyle3));
		option3Button.setPosition(635, 150);
		option3Button.setName("3");
		
		final ButtonGroup<TextButton> btnGroup = new ButtonGroup<TextButton>();
		btnGroup.add(option1Button);
		btnGroup.add(option2Button);
		btnGroup.add(option3Button);
		// By default ButtonGroup checks the first button added so that one stays checked.
		// uncheckAll clears that, so no option starts selected, while the group still allows only
		// one checked at a time.
		btnGroup.uncheckAll();
		
		Label.LabelStyle labelStyle22 = new Label.LabelStyle(bitmapFontRegular18, Color.valueOf("37474f"));
		
		questionLabel = new Label("For the same velocity, when mass of the smaller boy _____________ , his motion and its impact on \nthe bigger boy  ____________.", labelStyle22);
		questionLabel.setPosition(110, 224);
		// The actor tint is set to white so the label shows the plain style colour.
		questionLabel.getColor().set(Color.WHITE);
		
		explaGroup = new Group();
		Actor graph = new Image(loadTexture("t2_02_b02"));
		explaGroup.addActor(graph);
		Actor pmImg = new Image(loadTexture("t2_02_b03"));
		pmImg.setPosition(118, 22);
		explaGroup.addActor(pmImg);
		
		Label.LabelStyle labelStyle_pm = new Label.LabelStyle(bitmapFontRegular22, Color.WHITE);
		Label explaLabel = new Label("Thus, p         m", labelStyle_pm);
		explaLabel.setBounds(0, 2, 193, 58);
		explaLabel.setName("Txt");
		explaLabel.setAlignment(Align.center);
		explaGroup.addActor(explaLabel);
		
		// 448-540 = -92 places the explanation below the bottom edge, and startPopUpTween raises
		// it.
		explaGroup.setPosition(383, 448-540);
		
		option1Button.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Returning true is required for this listener to receive the matching touchUp.
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Releasing an option that ends up checked records it and enables Submit. The other
				// two listeners do the same.
				if(!option1Button.isChecked()) return;
				playButton.setDisabled(false);
				playButton.setTouchable(Touchable.enabled);
				currentOptionSelected = 1;
			}
		});
		
		option2Button.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!option2Button.isChecked()) return;
				playButton.setDisabled(false);
				playButton.setTouchable(Touchable.enabled);
				currentOptionSelected = 2;
			}
		});
		
		option3Button.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!option3Button.isChecked()) return;
				playButton.setDisabled(false);
				playButton.setTouchable(Touchable.enabled);
				currentOptionSelected = 3;
			}
		});
		
		playButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The button's text selects the mode: "Submit" grades the answer and "Next" resets
				// the options for the following step.
				if("Submit".equals(playButton.getText().toString())){
					
					if(currentQuesIndex <= 2){
						// Option 2 is treated as the correct answer for both questions.
						if(currentOptionSelected==2){
							// Only the selected button's own style copy is changed, so its checked
							// look becomes the right or wrong drawable.
							btnGroup.getChecked().getStyle().checked = rightDrawable;
						}else{
							btnGroup.getChecked().getStyle().checked = wrongDrawable;
							// On a wrong answer, the correct option is also repainted as right
							// with white text so the answer is shown.
							option2Button.getStyle().up = rightDrawable;
							option2Button.getStyle().fontColor = Color.WHITE;
						}
					}
					
					// Everything is locked here, and the popup's completion callback re-enables
					// the button, now labelled "Next".
					playButton.setTouchable(Touchable.disabled);
					playButton.setDisabled(true);
					playButton.setText("Next");
					option1Button.setTouchable(Touchable.disabled);
					option2Button.setTouchable(Touchable.disabled);
					option3Button.setTouchable(Touchable.disabled);
					
					startPopUpTween();
				}else{
					option1Button.setTouchable(Touchable.enabled);
					option2Button.setTouchable(Touchable.enabled);
					option3Button.setTouchable(Touchable.enabled);
					
					option1Button.getStyle().fontColor = Color.valueOf("37474f");
					option2Button.getStyle().fontColor = Color.valueOf("37474f");
					option3Button.getStyle().fontColor = Color.valueOf("37474f");
					
					btnGroup.uncheckAll();
					option1Button.getStyle().up = upDrawable;
					option1Button.getStyle().down = downDrawable;
					option1Button.getStyle().checked = downDrawable;
					option2Button.getStyle().up = upDrawable;
					option2Button.getStyle().down = downDrawable;
					option2Button.getStyle().checked = downDrawable;
					option3Button.getStyle().up = upDrawable;
					option3Button.getStyle().down = downDrawable;
					option3Button.getStyle().checked = downDrawable;
					
					// The explanation is moved back below the screen and its text changed for the
					// velocity question, ready for the next popup.
					explaGroup.setPosition(383, 448-540);
					((Label)explaGroup.findActor("Txt")).setText("Thus, p         v");
					
					playButton.setDisabled(true);
					playButton.setTouchable(Touchable.disabled);
					playButton.setText("Submit");
					
					
					// The first "Next" loads the velocity question. The second hides the quiz and
					// brings in the formula group.
					if(currentQuesIndex == 1){
						currentQuesIndex++;
						questionLabel.setText("For the same mass, when velocity of the smaller boy _____________ , his motion and its impact \non the bigger boy  ____________.");
					}else{
						questionLabel.setVisible(false);
						playButton.setVisible(false);
						option1Button.setVisible(false);
						option2Button.setVisible(false);
						option3Button.setVisible(false);
						
						startTween(group);
					}
					
				}
			}
		});
		
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2_02_b"));
		ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l09_t2_02_b");
		
		startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				// No input processor is set before this point, so the stage ignores touches until
				// the narration finishes.
				Gdx.input.setInputProcessor(stage);
			}
		});
		
		stage.addActor(option1Button);
		stage.addActor(option2Button);
		stage.addActor(option3Button);
		stage.addActor(questionLabel);
		stage.addActor(playButton);
		stage.addActor(explaGroup);
		stage.addActor(group);
		
		Label.LabelStyle labelStyleHeading = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
		// This header texture is made here rather than through loadTexture, so getHeaderBar
		// records it for disposal itself.
		Group headerBarGroup = getHeaderBar(Color.valueOf("c2185b"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), labelStyleHeading, "Momentum");
		// 540-50 = 490 pins the 50-high bar to the top edge.
		headerBarGroup.setPosition(0, 540-50);
		stage.addActor(headerBarGroup);
		
		// After a 4 s delay, the header tween is given (0, 600), which lies above the 540-high
		// view.
		startHeaderTween(headerBarGroup);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				// The music is stopped when the host screen is destroyed, because dispose alone
				// does not stop playback.
				startMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	
	
	private void startPopUpTween(){
		// A parallel timeline with a 0.4 s delay holds the slide of explaGroup from y -92 toward
		// the point (383, 72).
		BaseTween<?> baseTween = Timeline.createParallel();
		baseTween.delay(.4f);
		Timeline popupTween = (Timeline) baseTween;
		ViewHelper.addTweenPairOnly(explaGroup, 1, .4f, 383, 72, popupTween);
		// The callback runs when the timeline completes, so "Next" becomes usable only after the
		// explanation is fully shown.
		TweenCallback popupCallback = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if(currentQuesIndex==3){
					playButton.setTouchable(Touchable.disabled);
					playButton.setDisabled(true);
				}else{
					playButton.setTouchable(Touchable.enabled);
					playButton.setDisabled(false);
				}
					
			}
		};
		popupTween.setCallback(popupCallback);
		popupTween.start(tweenManager);
	}
	
	private void drawBg(){
		// Blending is switched on so the shape colours combine with the cleared background by
		// their alpha.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("ceb1fd"));
		// The lower 290 px band is painted first. The 15 px strip at y 290 to 305 forms the ground
		// on which the sprites, placed at y 296 and 300, are drawn.
		shapeRenderer.rect(0, 0, 960, 290);
		
		shapeRenderer.setColor(Color.valueOf("6d4c41"));
		shapeRenderer.rect(0, 290, 960, 15);
		shapeRenderer.end();
	}
	
	//========================== GROUP FOR HEADER BAR ============================//
	private Group getHeaderBar(Color c, Texture texture, Label.LabelStyle labelStyle, String txt ) {
		// The caller's texture is recorded so that dispose frees it along with the generated bar
		// texture.
		loadedTextures.add(texture);
		Group bar = ViewHelper.createGroupWithSize(960, 50);
		// TextureUtil builds a solid 960x50 texture in colour c, which fills the bar behind the
		// title.
		Texture headerBgTexture = TextureUtil.createTexture(960, 50, c, 1);
		loadedTextures.add(headerBgTexture);
		Actor curtainSprite = new Image(headerBgTexture);
		bar.addActor(curtainSprite);
		// Offsetting the fill by 2 px leaves a thin gap at the bar's bottom, above the strip added
		// below.
		curtainSprite.setPosition(0, 2);
		
		Label label = new Label(txt, labelStyle);
		label.setBounds(0, 0, 960, 50);
		Actor bottom = ViewHelper.setLabelAlignmentAndAddImage(label, Align.center, bar, label, texture);
		// The returned actor is sized 960x16 and placed at y -14, so it hangs just under the bar.
		bottom.setSize(960, 16);
		bottom.setPosition(0, -14);
		bar.addActor(bottom);
		
		return bar;
	}
	
	private void loadFont(){
		// One parameter object is reused, so size must be set before each generateFont call.
		FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator font = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		
		param.size = 18;
		bitmapFontRegular18 = font.generateFont(param);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		param.size = 22;
		bitmapFontRegular22 = font.generateFont(param);
		bitmapFontRegular22.setColor(Color.WHITE);
		bitmapFontRegular22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		FreeTypeFontGenerator font2 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		
		param.size = 18;
		bitmapFontBold18 = font2.generateFont(param);
		bitmapFontBold18.setColor(Color.WHITE);
		bitmapFontBold18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		param.size = 16;
		bitmapFontBold16 = font2.generateFont(param);
		bitmapFontBold16.setColor(Color.WHITE);
		bitmapFontBold16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// The generators are released once all four fonts exist. The fonts themselves are disposed
		// in dispose.
		font.dispose();
		font2.dispose();
	}
	
	private Texture loadTexture(String file){
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
		// Linear filtering smooths the images when the viewport scales them.
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}
	
	private void startHeaderTween(final Group group) {

		BaseTween<?>	baseTween		= Timeline.createParallel();
		// The 4 s delay keeps the header in place for a while before it moves.
		baseTween.delay(4f);
		Timeline		popupTween		= (Timeline)baseTween;
		
		ViewHelper.addTweenPairOnly(group, 1, 0.5f, 0, 600, popupTween);
		
		popupTween.start(tweenManager);
	}
	
	private void startTween(final Group group) {

		// A sequence with no delay starts the formula group's slide at once, toward (115, 540-464
		// = 76).
		BaseTween<?>	baseTween		= Timeline.createSequence();
		Timeline		popupTween		= (Timeline)baseTween;
		
		ViewHelper.addTweenPairOnly(group, 1, 0.5f, 115, 540-464, popupTween);
		
		popupTween.start(tweenManager);
	}
	
	
	@Override
	public void render() {
		// Tweens advance before drawing so this frame shows their current positions.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(orthoCamera.combined);
		
		// The background shapes are drawn before the batch so the sprites appear on top of them.
		drawBg();
		
		batch.begin();
		bigManSprite.draw(batch);
		mass2WalkSprite.draw(batch);
		batch.end();
		
		// The stage is drawn last so the UI sits above the sprites. act runs after draw, so its
		// changes show on the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		
		if(ResourceUtil.speechEnabled ){
			// The flag is cleared first, so each request produces one capture, taken on the
			// rendering thread before the next frame.
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap =	ScreenshotUtils.captureLibgdxScreenshot();
				}
			});	
		}
			
			
		
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		// The atlas owns the textures behind both sprites, so disposing it frees them.
		atlas.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular22.dispose();
		bitmapFontBold18.dispose();
		bitmapFontBold16.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		// Clearing the list after disposal keeps the same texture from being freed twice.
		loadedTextures.clear();
	}
	
}
