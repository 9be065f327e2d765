/*
 * Builds a libGDX screen that shows a two-level tree of reasons for falling ill. Two top buttons
 * switch between a personal branch and a community branch, and each branch shows its own pair of
 * sub-buttons; the sub-buttons reveal a text panel or fade in columns of label boxes with a tween
 * timeline. create builds every actor hidden or transparent and attaches the listeners only when
 * startMusic is non-null. The stage becomes the input processor only in the music's completion
 * listener. The reset methods kill every tween in the shared tweenManager and restore start
 * positions and alpha before a new timeline starts. Every texture made here is collected in
 * loadedTextures and freed in dispose.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t01.sc01;

import android.app.Activity;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.callbacks.CompletionCallback;
import app.dialogs.UpdatePrompter;
import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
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
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class PatientHierachy extends ApplicationAdapter {
	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;
	public Stage stage;
	
	public SpriteBatch batch;

	public Color bgColor;
	
	/**
	 * The three fonts are generated in loadFont, which create calls before any style or label is
	 * built that uses them.
	 */
	public BitmapFont bitmapFontRegular16,bitmapFont18Bold,bitmapFont16Bold;
	public Label poorPhysicalCondLabHeder,poorPhysicalCondLab,communityBaseLabHeder,communityBaseLab;
	/**
	 * These TextButtons act as white label boxes. They start at alpha 0 and are faded in by the
	 * tween methods, which rely on these fields to reach them from the listeners.
	 */
	public TextButton poorEcoCondLab1, poorEcoCondLab2,naturalDiassterLab1,naturalDiassterLab2,naturalDiassterLab3,naturalDiassterLab4,naturalDiassterLab5,lackOfCivicLab1,lackOfCivicLab2,lackOfCivicLab3;
	/**
	 * These sprites are drawn by batch in render, not by the stage, so setAlpha 0 or 1 is what
	 * hides or shows them.
	 */
	public Sprite dottedLineSprite,poorPhysicalCondSprite,communityBasedSprite;
	public Image devideLineImage;
	/**
	 * One manager is shared by all timelines, so each killAll in a reset method stops every
	 * running animation, not only the one for that column.
	 */
	public TweenManager tweenManager;
	public Music startMusic;
	
	public Activity activity;

	public PatientHierachy(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * Holds both the PNG texture and every solid-colour texture, so that dispose can free them all
	 * in one loop.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		// A 960x540 viewport centred at (480,270) gives world coordinates from 0 to 960 and 0 to
		// 540 with the origin at bottom-left. All positions below use this space.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960 / 2,  540 / 2, 0);
		orthoCamera.update();
		
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();

		loadFont();
		
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		bgColor = Color.valueOf("6d3b2f");
				
		// The accessors must be registered before any Timeline is built in the touch handlers,
		// since the tweens look up their accessor by target class.
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class, spriteAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Label.class, labelAccessor);
		Tween.registerAccessor(Group.class, groupAccessor);
		
		ActorAccessor actorAccessor = new ActorAccessor();
		Tween.registerAccessor(Actor.class, actorAccessor);
		
		try{
			// Sits at x=478, near the horizontal middle. It stays at alpha 0 until either top
			// button is released, which sets it to 1.
			dottedLineSprite = new Sprite(loadTexture("t2b"));
			dottedLineSprite.setPosition(478,16);
			dottedLineSprite.setAlpha(0);
		
		}catch(Exception exception) {
			exception.printStackTrace();
		}
		
		// A 2 px wide bar at x=479 marks the seam between the two 480-wide top buttons at x=0 and
		// x=480. It is hidden once either top button is tapped.
		devideLineImage = new Image(createPixmap(2, 60, Color.valueOf("215A27"),1));
		devideLineImage.setPosition(479, 413);
		
		
		//button
		TextureRegionDrawable textureRegionDrawable_1 = new TextureRegionDrawable(createPixmap(480, 70, Color.valueOf("388e3c"),1));
		// TextButtonStyle takes up, down and checked drawables in that order. A green bar becomes
		// orange while pressed or while checked, so the selected top button stays orange.
		TextureRegionDrawable textureRegionDrawable_2 = new TextureRegionDrawable(createPixmap(480, 70, Color.valueOf("f29312"),1));
		TextureRegionDrawable textureRegionDrawable_3 = new TextureRegionDrawable(createPixmap(480, 70, Color.valueOf("f29312"),1));
		TextButton.TextButtonStyle tempTextButtonStyle = new TextButton.TextButtonStyle(textureRegionDrawable_1, textureRegionDrawable_2, textureRegionDrawable_3, bitmapFont18Bold);
		TextButton personalReasonBtn = ViewHelper.createButtonAt("Personal Reasons", tempTextButtonStyle, 0, 408);
		TextButton communityBased = ViewHelper.createButtonAt("Community-based Reasons", tempTextButtonStyle, 480, 408);
		// Adding a button to a ButtonGroup, whose minimum check count is 1 by default, checks the
		// first one added. uncheckAll clears that, so neither button starts selected. After a tap
		// the group keeps only the tapped button checked.
		ButtonGroup communityBasedBtngp = new ButtonGroup<>();
		communityBasedBtngp.add(personalReasonBtn);
		communityBasedBtngp.add(communityBased);
		communityBasedBtngp.uncheckAll();
	
		// A second style is used for the 150x150 sub-buttons: white up, brown when down or
		// checked.
		TextureRegionDrawable textureRegionDrawable_4 = new TextureRegionDrawable(createPixmap(150, 150, Color.WHITE,1));
		TextureRegionDrawable textureRegionDrawable_5 = new TextureRegionDrawable(createPixmap(150, 150, Color.valueOf("8f4d3e"),1));
		TextureRegionDrawable textureRegionDrawable_6 = new TextureRegionDrawable(createPixmap(150, 150, Color.valueOf("8f4d3e"),1));
		TextButton.TextButtonStyle tempTextButtonStyle1 = new TextButton.TextButtonStyle(textureRegionDrawable_4, textureRegionDrawable_5, textureRegionDrawable_6, bitmapFont16Bold);

		// Both squares are 150 wide at x=320 and x=490, leaving a 20 px gap between them.
		TextButton poorPhysicalCondition = ViewHelper.createButtonAt("Poor Physical \nCondition", tempTextButtonStyle1, 320, 188);
		TextButton poorEconomicCondition = ViewHelper.createButtonAt("Poor Economic \nCondition", tempTextButtonStyle1, 490, 188);
		// Orange is the unselected label colour. The sub-button touchUp handlers set the chosen
		// one to white and the other back to orange.
		poorPhysicalCondition.getLabel().setColor(Color.valueOf("ff5722"));
		poorEconomicCondition.getLabel().setColor(Color.valueOf("ff5722"));
		
		ButtonGroup poorEconomicBtngp = new ButtonGroup<>();
		poorEconomicBtngp.add(poorPhysicalCondition);
		poorEconomicBtngp.add(poorEconomicCondition);
		poorEconomicBtngp.uncheckAll();
		
		// This 150x150 panel lies under poorPhysicalCondition at y=38, so its top edge at
		// 38+150=188 meets the button's bottom edge.
		poorPhysicalCondSprite = new Sprite(createPixmap(150, 150, Color.valueOf("582e26"),1));
		poorPhysicalCondSprite.setPosition(320,38);
		poorPhysicalCondSprite.setAlpha(0);
		
		LabelStyle labelStyle16Bold = new LabelStyle(bitmapFont16Bold, Color.WHITE);		
		poorPhysicalCondLabHeder = new Label("Diseases caused \nare:",labelStyle16Bold);
		poorPhysicalCondLabHeder.setAlignment(Align.center);
		// The header and the disease list share the 150-wide column at x=320 and sit at different
		// y offsets. Both start at alpha 0, so becoming visible alone does not show them.
		poorPhysicalCondLabHeder.setBounds(320, 86, 150, 150);
		poorPhysicalCondLabHeder.getColor().a = 0;
		
		LabelStyle labelStyle16Regular = new LabelStyle(bitmapFontRegular16, Color.WHITE);		
		poorPhysicalCondLab = new Label("Diabetes\nHigh blood pressure\nOsteoarthritis",labelStyle16Regular);
		poorPhysicalCondLab.setAlignment(Align.center);
		poorPhysicalCondLab.setBounds(320, 16, 150, 150);
		poorPhysicalCondLab.getColor().a = 0;
		
		//text buttons, 290x70
		TextureRegionDrawable textureRegionDrawable_7 = new TextureRegionDrawable(createPixmap(290, 70, Color.valueOf("ffffff"),1));
		TextureRegionDrawable textureRegionDrawable_8 = new TextureRegionDrawable(createPixmap(290, 70, Color.valueOf("ffffff"),1));
		TextureRegionDrawable textureRegionDrawable_9 = new TextureRegionDrawable(createPixmap(290, 70, Color.valueOf("ffffff"),1));
		TextButton.TextButtonStyle tempTextButtonStyle2 = new TextButton.TextButtonStyle(textureRegionDrawable_7, textureRegionDrawable_8, textureRegionDrawable_9, bitmapFontRegular16);
		tempTextButtonStyle2.fontColor = Color.valueOf("524848");
		// Its reset position is (655,275). poorEconomicTween passes y=265, 10 less, for this box;
		// the second box uses 204 and 194 the same way.
		poorEcoCondLab1 = new TextButton("Deficiency of Protein",tempTextButtonStyle2);
		poorEcoCondLab1.setPosition(655, 275);
		poorEcoCondLab1.getColor().a = 0;
		
		poorEcoCondLab2 = new TextButton("Deficiency of Vitamins and Minerals",tempTextButtonStyle2);
		poorEcoCondLab2.setPosition(655,204);
		poorEcoCondLab2.getColor().a = 0;
	
		// The whole personal branch stays hidden until the personal button is released.
		poorPhysicalCondition.setVisible(false);
		poorEconomicCondition.setVisible(false);
		poorPhysicalCondLabHeder.setVisible(false);
		poorPhysicalCondLab.setVisible(false);
		poorEcoCondLab1.setVisible(false);
		poorEcoCondLab2.setVisible(false);
		poorPhysicalCondSprite.setAlpha(0);
		
		
		// At 321 wide from x=320 it spans both sub-buttons, which cover 320 to 640 (150+20+150).
		communityBasedSprite = new Sprite(createPixmap(321, 150, Color.valueOf("582e26"),1));
		communityBasedSprite.setPosition(320,38);
		communityBasedSprite.setAlpha(0);
		
		TextButton lackOfCivicAmen = new TextButton("Lack of Civic \nAmenities", tempTextButtonStyle1);
		TextButton NaturalDisasters = ViewHelper.setPositionAndCreateButton(lackOfCivicAmen, 320f, 188f, "Natural Disasters", tempTextButtonStyle1);
		// This call fixes the final position at (490,188), whatever ViewHelper set before it.
		NaturalDisasters.setPosition(490, 188);
		lackOfCivicAmen.getLabel().setColor(Color.valueOf("ff5722"));
		NaturalDisasters.getLabel().setColor(Color.valueOf("ff5722"));
		ButtonGroup communityBasedFactorsBtngp = new ButtonGroup<>();
		communityBasedFactorsBtngp.add(lackOfCivicAmen);
		communityBasedFactorsBtngp.add(NaturalDisasters);
		communityBasedFactorsBtngp.uncheckAll();
		
		// Unlike the personal panel, these labels keep full alpha. The community text therefore
		// appears as soon as the branch is made visible, without waiting for a sub-button.
		communityBaseLabHeder = new Label("Diseases caused are:",labelStyle16Bold);
		communityBaseLabHeder.setAlignment(Align.center);
		communityBaseLabHeder.setBounds(320f, 96, 321, 150);
	
		communityBaseLab = new Label("Dengue, malaria, chikungunya, diarrhoea, \ncholera, jaundice, lead-poisoning etc.",labelStyle16Regular);
		communityBaseLab.setAlignment(Align.center);
		communityBaseLab.setBounds(320f, 44, 321, 150);
		
		// The right column steps down by 71 (320, 249, 178, 107, 36): a 70-high box plus a 1 px
		// gap. The same values are restored by resetNaturalDiaserter.
		naturalDiassterLab1 = new TextButton("Earthquake",tempTextButtonStyle2);
		naturalDiassterLab1.setPosition(655, 320);
		naturalDiassterLab1.getColor().a = 0;
		
		naturalDiassterLab2 = new TextButton("Flood",tempTextButtonStyle2);
		naturalDiassterLab2.setPosition(655, 249);
		naturalDiassterLab2.getColor().a = 0;
		
		naturalDiassterLab3 = new TextButton("Landslide",tempTextButtonStyle2);
		naturalDiassterLab3.setPosition(655, 178);
		naturalDiassterLab3.getColor().a = 0;
		
		naturalDiassterLab4 = new TextButton("Tsunami",tempTextButtonStyle2);
		naturalDiassterLab4.setPosition(655, 107);
		naturalDiassterLab4.getColor().a = 0;
		
		naturalDiassterLab5 = new TextButton("Drought",tempTextButtonStyle2);
		naturalDiassterLab5.setPosition(655, 36);
		naturalDiassterLab5.getColor().a = 0;
		
		// The left column at x=15 reuses the first three row heights of the disaster column.
		lackOfCivicLab1 = new TextButton("Improper Disposal of Domestic and \nIndustrial Waste",tempTextButtonStyle2);
		lackOfCivicLab1.setPosition(15, 320);
		lackOfCivicLab1.getColor().a = 0;
		
		lackOfCivicLab2 = new TextButton("Improper Sanitation",tempTextButtonStyle2);
		lackOfCivicLab2.setPosition(15, 249);
		lackOfCivicLab2.getColor().a = 0;
		
		lackOfCivicLab3 = new TextButton("Unavailability of Safe Drinking Water",tempTextButtonStyle2);
		lackOfCivicLab3.setPosition(15, 178);
		lackOfCivicLab3.getColor().a = 0;
		
		// The community branch starts hidden as well, so until a top button is tapped only the two
		// top buttons and the divider show.
		lackOfCivicAmen.setVisible(false);
		NaturalDisasters.setVisible(false);
		communityBaseLabHeder.setVisible(false);
		communityBaseLab.setVisible(false);
		naturalDiassterLab1.setVisible(false);
		naturalDiassterLab2.setVisible(false);
		naturalDiassterLab3.setVisible(false);
		naturalDiassterLab4.setVisible(false);
		naturalDiassterLab5.setVisible(false);
		lackOfCivicLab1.setVisible(false);
		lackOfCivicLab2.setVisible(false);
		lackOfCivicLab3.setVisible(false);
		
		
		//////////////////////////////////////////////// audio ///////////////////////
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l13_t2_a"));
		// Actors are added and listeners attached only in this branch. When startMusic is null the
		// stage stays empty and the update prompt is shown instead.
		if (startMusic != null)
		{
			ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l13_t2_a");
			// Taps reach the stage only after the narration finishes, because this listener is
			// where the stage becomes the input processor.
			startMusic.setOnCompletionListener(new OnCompletionListener() {
				
				@Override
				public void onCompletion(Music music) {
					Gdx.input.setInputProcessor(stage);
					
				}
			});
			
				
			
			// The order of addActor sets the stage draw order, and devideLineImage, added last, is
			// drawn above the rest. The stage draws after the batch sprites, so all actors appear
			// over those sprites.
			stage.addActor(personalReasonBtn);
			stage.addActor(communityBased);
			stage.addActor(poorPhysicalCondition);
			stage.addActor(poorEconomicCondition);
			
			stage.addActor(poorPhysicalCondLabHeder);
			stage.addActor(poorPhysicalCondLab);
			
			stage.addActor(poorEcoCondLab1);
			stage.addActor(poorEcoCondLab2);
			
			stage.addActor(lackOfCivicAmen);
			stage.addActor(NaturalDisasters);
			
			stage.addActor(communityBaseLabHeder);
			stage.addActor(communityBaseLab);
			
			stage.addActor(naturalDiassterLab1);
			stage.addActor(naturalDiassterLab2);
			stage.addActor(naturalDiassterLab3);
			stage.addActor(naturalDiassterLab4);
			stage.addActor(naturalDiassterLab5);
			
			stage.addActor(lackOfCivicLab1);
			stage.addActor(lackOfCivicLab2);
			stage.addActor(lackOfCivicLab3);
			
			stage.addActor(devideLineImage);
			
			// touchDown must return true, otherwise libGDX does not deliver the matching touchUp
			// where the work is done.
			personalReasonBtn.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
					return true;
				}
			
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

					// Both community columns go back to alpha 0 at their start rows, and every
					// running tween is stopped, before the personal branch is shown.
					resetLackOfCivicLab();
					resetNaturalDiaserter();
				
					dottedLineSprite.setAlpha(1);
					devideLineImage.setVisible(false);
					
					poorPhysicalCondition.setVisible(true);
					poorEconomicCondition.setVisible(true);
					poorPhysicalCondLabHeder.setVisible(true);
					poorPhysicalCondLab.setVisible(true);
					poorEcoCondLab1.setVisible(true);
					poorEcoCondLab2.setVisible(true);
					poorPhysicalCondSprite.setAlpha(0);
					communityBasedSprite.setAlpha(0);
					
					lackOfCivicAmen.setVisible(false);
					NaturalDisasters.setVisible(false);
					communityBaseLabHeder.setVisible(false);
					communityBaseLab.setVisible(false);
					naturalDiassterLab1.setVisible(false);
					naturalDiassterLab2.setVisible(false);
					naturalDiassterLab3.setVisible(false);
					naturalDiassterLab4.setVisible(false);
					naturalDiassterLab5.setVisible(false);
					lackOfCivicLab1.setVisible(false);
					lackOfCivicLab2.setVisible(false);
					lackOfCivicLab3.setVisible(false);
					
					lackOfCivicAmen.getLabel().setColor(Color.valueOf("ff5722"));
					NaturalDisasters.getLabel().setColor(Color.valueOf("ff5722"));
					
					poorPhysicalCondSprite.setAlpha(0);
					// The physical-condition panel stays transparent until its own sub-button is
					// tapped again. Returning to this branch therefore never shows a stale panel.
					poorPhysicalCondLabHeder.getColor().a =  0;
					poorPhysicalCondLab.getColor().a = 0;
					
					// Clearing the community sub-selection means a later visit to that branch
					// starts with neither sub-button checked.
					communityBasedFactorsBtngp.uncheckAll();
					
				}
			});
			
			communityBased.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				
					return true;
				}
			
				@Override
				public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
					// Only the economic labels are reset here. The community columns were already
					// put back to alpha 0 by the personal handler or are still in their initial
					// state.
					resetPoorEconomicLab();
				
					
					dottedLineSprite.setAlpha(1);
					devideLineImage.setVisible(false);
				
					poorPhysicalCondition.setVisible(false);
					poorEconomicCondition.setVisible(false);
					poorPhysicalCondLabHeder.setVisible(false);
					poorPhysicalCondLab.setVisible(false);
					poorEcoCondLab1.setVisible(false);
					poorEcoCondLab2.setVisible(false);
					poorPhysicalCondSprite.setAlpha(0);
					
					// The community panel is shown at once, with its header and text at full
					// alpha, while its two label columns stay at alpha 0 until a sub-button starts
					// their tween.
					communityBasedSprite.setAlpha(1);
					lackOfCivicAmen.setVisible(true);
					NaturalDisasters.setVisible(true);
					communityBaseLabHeder.setVisible(true);
					communityBaseLab.setVisible(true);
					naturalDiassterLab1.setVisible(true);
					naturalDiassterLab2.setVisible(true);
					naturalDiassterLab3.setVisible(true);
					naturalDiassterLab4.setVisible(true);
					naturalDiassterLab5.setVisible(true);
					lackOfCivicLab1.setVisible(true);
					lackOfCivicLab2.setVisible(true);
					lackOfCivicLab3.setVisible(true);
					
					poorPhysicalCondition.getLabel().setColor(Color.valueOf("ff5722"));
					poorEconomicCondition.getLabel().setColor(Color.valueOf("ff5722"));
					
					// Unchecking the personal sub-buttons means their orange labels, set just
					// above, match an unselected state on the next visit.
					poorEconomicBtngp.uncheckAll();
				}
			});
			
			poorPhysicalCondition.addListener(new InputListener(){
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				
					return true;
				}
			
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// The economic boxes are faded out and every tween is stopped before the
					// physical panel is raised to full alpha.
					resetPoorEconomicLab();
					
					poorPhysicalCondition.getLabel().setColor(Color.valueOf("ffffff"));
					poorEconomicCondition.getLabel().setColor(Color.valueOf("ff5722"));
					poorPhysicalCondSprite.setAlpha(1);
		
					poorPhysicalCondLabHeder.getColor().a = 1;
					poorPhysicalCondLab.getColor().a = 1;
				
				}
			});
			
			poorEconomicCondition.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
		
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// The timeline starts first, and then the physical panel is hidden, so only
					// the two economic boxes show for this choice.
					poorEconomicTween();
					
					poorPhysicalCondition.getLabel().setColor(Color.valueOf("ff5722"));
					poorEconomicCondition.getLabel().setColor(Color.valueOf("ffffff"));
					poorPhysicalCondSprite.setAlpha(0);
		
					poorPhysicalCondLabHeder.getColor().a = 0;
					poorPhysicalCondLab.getColor().a = 0;
				
				}	
			});
			
			lackOfCivicAmen.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				
					return true;
				}
			
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// The disaster column is hidden and every tween is stopped before the civic
					// column starts its fade-in from its reset rows.
					resetNaturalDiaserter();
					lackOfCiviTween();
				
					lackOfCivicAmen.getLabel().setColor(Color.valueOf("ffffff"));
					NaturalDisasters.getLabel().setColor(Color.valueOf("ff5722"));
				}
			});
			
			NaturalDisasters.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				
					return true;
				}
			
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// The civic column is hidden and every tween is stopped before the disaster
					// column starts its fade-in.
					resetLackOfCivicLab();
					naturalDiasterTween();
					
					lackOfCivicAmen.getLabel().setColor(Color.valueOf("ff5722"));
					NaturalDisasters.getLabel().setColor(Color.valueOf("ffffff"));
				}
				
			});
		}
		
		else{
			// The cast throws ClassCastException unless the Activity given to the constructor
			// implements CompletionCallback.
			CompletionCallback completionCallback = (CompletionCallback) activity;
			UpdatePrompter updatePrompter = new UpdatePrompter(completionCallback);
			updatePrompter.checkForUpdate(activity);
		}
		
		// When the screen is destroyed, the narration is stopped before ResourceUtil releases its
		// media player.
		ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener(){
			@Override
			public void onScreenDestroy() {
				if(startMusic != null) {
					startMusic.stop();
				}
				ResourceUtil.releaseMediaPlayer();
				
				
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		
	}

	/**
	 * The opacity argument replaces the color's own alpha. The pixmap can be disposed once the
	 * Texture is built, because the texture holds its own copy of the pixels. Each call creates a
	 * new Texture, kept with the loaded ones for dispose.
	 */
	public TextureRegion createPixmap(int width, int height, Color color,float opacity) {
		// RGBA8888 keeps an alpha channel, so the opacity argument has an effect on the filled
		// pixels.
		Pixmap pixmap = new Pixmap(width, height, Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, opacity);
		pixmap.fillRectangle(0, 0, width, height);
		Texture pixmaptexture = new Texture(pixmap);
		TextureRegion region = new TextureRegion(pixmaptexture);
		loadedTextures.add(pixmaptexture);
		pixmap.dispose();
		return region;
	}
	
	private Texture loadTexture (String file) {
	      // Linear filtering smooths the sprite when the viewport scales it. Adding the texture to
	      // loadedTextures lets dispose free it.
	      Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
	      texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	@Override
	public void render() {
		// Tweens advance before anything is drawn, so this frame shows the updated alpha and
		// positions.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r , bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);
		// drawBg runs its own ShapeRenderer begin/end before batch.begin, because the two
		// renderers must not be active at the same time.
		drawBg();
		
		batch.begin();
		
		// The title is centred across the full 960 width at y=516, inside the blue header band
		// from 480 to 540 drawn by drawBg.
		bitmapFont18Bold.draw(batch, "Reasons for Falling Ill", 0, 516, 960, Align.center, false);
		dottedLineSprite.draw(batch);
		communityBasedSprite.draw(batch);
		poorPhysicalCondSprite.draw(batch);
		batch.end();
		
		// The stage draws before it acts, so actors show the state from the end of the previous
		// frame's actions.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		// The flag is one-shot: it is cleared before posting, so each request leads to a single
		// capture, which runs on a later pass of the rendering thread.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable(){
				@Override
				public void run(){
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
		
	}

	private void drawBg() {
		// Blending is enabled so that colours with alpha below 1 mix with the cleared background.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("231314"));
		// This 2 px line at y=407 sits just below the 70-high top buttons placed at y=408.
		shapeRenderer.rect(0,407, 960, 2);
		shapeRenderer.setColor(Color.valueOf("2196f3"));
		shapeRenderer.rect(0, 480, 960, 60);
		shapeRenderer.setColor(Color.valueOf("215A27"));
		// Two 1 px lines in shades of green, at y=479 and y=478, edge the bottom of the header
		// band.
		shapeRenderer.rect(0, 480 -1, 960, 1);
		shapeRenderer.setColor(Color.valueOf("2C672F"));
		shapeRenderer.rect(0, 480 -2, 960, 1);
		shapeRenderer.end();
	}
	
	private void resetLackOfCivicLab(){
		// killAll stops the timelines of every column, not only this one. Setting position and
		// alpha afterwards leaves each box at its reset state, e.g. lackOfCivicLab1 at (15,320)
		// with alpha 0.
		tweenManager.killAll();
		lackOfCivicLab1.setPosition(15, 320);
		lackOfCivicLab1.getColor().a = 0;
			
		lackOfCivicLab2.setPosition(15, 249);
		lackOfCivicLab2.getColor().a = 0;
			
		lackOfCivicLab3.setPosition(15, 178);
		lackOfCivicLab3.getColor().a = 0;
	}
	
	private void resetNaturalDiaserter(){
		// This resets all five disaster boxes to their rows at x=655 (320 down to 36, step 71)
		// with alpha 0, after stopping every tween.
		tweenManager.killAll();
		naturalDiassterLab1.setPosition(655, 320);
		naturalDiassterLab1.getColor().a = 0;
			
		naturalDiassterLab2.setPosition(655, 249);
		naturalDiassterLab2.getColor().a = 0;
			
		naturalDiassterLab3.setPosition(655, 178);
		naturalDiassterLab3.getColor().a = 0;
			
		naturalDiassterLab4.setPosition(655, 107);
		naturalDiassterLab4.getColor().a = 0;
			
		naturalDiassterLab5.setPosition(655, 36);
		naturalDiassterLab5.getColor().a = 0;
	}
	
	private void resetPoorEconomicLab(){
		// This puts both economic boxes back at y=275 and y=204 with alpha 0. Their timeline
		// passes targets 10 lower, so each run starts from these rows.
		tweenManager.killAll();
		poorEcoCondLab1.setPosition(655, 275);
		poorEcoCondLab1.getColor().a = 0;
			
		poorEcoCondLab2.setPosition(655, 204);
		poorEcoCondLab2.getColor().a = 0;
	}
	
	private void poorEconomicTween(){
		// Every tween added after beginParallel runs together, so all boxes in the column animate
		// at once rather than one after another.
		Timeline timeline = Timeline.createSequence();
		timeline.beginParallel();
	
		ViewHelper.addTweenSingle(poorEcoCondLab1, 5, 0.3f, 1f, timeline);
		ViewHelper.addTweenPairCompleteEnd(poorEcoCondLab1, 1, 0.3f, 655f, 265f, timeline);
	
		ViewHelper.addTweenSingle(poorEcoCondLab2, 5, 0.3f, 1f, timeline);
		ViewHelper.addTweenPairAndComplete(poorEcoCondLab2, 1, 0.3f, 655f, 194f, timeline);
		timeline.start(tweenManager);
	}
	
	private void naturalDiasterTween(){
		// Each target y is 10 below the row restored by resetNaturalDiaserter (for example 320 to
		// 310, 36 to 26), and x stays at 655.
		Timeline timeline = Timeline.createSequence();
		timeline.beginParallel();
	
		ViewHelper.addTweenSingle(naturalDiassterLab1, 5, 0.3f, 1f, timeline);
		ViewHelper.addTweenPairCompleteEnd(naturalDiassterLab1, 1, 0.3f, 655f, 310f, timeline);
	
		ViewHelper.addTweenSingle(naturalDiassterLab2, 5, 0.3f, 1f, timeline);
		ViewHelper.addTweenPairCompleteEnd(naturalDiassterLab2, 1, 0.3f, 655f, 239f, timeline);
	
		ViewHelper.addTweenSingle(naturalDiassterLab3, 5, 0.3f, 1f, timeline);
		ViewHelper.addTweenPairCompleteEnd(naturalDiassterLab3, 1, 0.3f, 655f, 168f, timeline);
	
		ViewHelper.addTweenSingle(naturalDiassterLab4, 5, 0.3f, 1f, timeline);
		ViewHelper.addTweenPairCompleteEnd(naturalDiassterLab4, 1, 0.3f, 655f, 97f, timeline);
	
		ViewHelper.addTweenSingle(naturalDiassterLab5, 5, 0.3f, 1f, timeline);
		ViewHelper.addTweenPairAndComplete(naturalDiassterLab5, 1, 0.3f, 655f, 26f, timeline);
		timeline.start(tweenManager);
	}
	
	private void lackOfCiviTween(){
		// The three civic boxes use targets 10 below their reset rows (320, 249 and 178 become
		// 310, 239 and 168), and x stays at 15.
		Timeline timeline = Timeline.createSequence();
		timeline.beginParallel();
	
		ViewHelper.addTweenSingle(lackOfCivicLab1, 5, 0.3f, 1f, timeline);
		ViewHelper.addTweenPairCompleteEnd(lackOfCivicLab1, 1, 0.3f, 15f, 310f, timeline);
	
		ViewHelper.addTweenSingle(lackOfCivicLab2, 5, 0.3f, 1f, timeline);
		ViewHelper.addTweenPairCompleteEnd(lackOfCivicLab2, 1, 0.3f, 15f, 239f, timeline);
	
		ViewHelper.addTweenSingle(lackOfCivicLab3, 5, 0.3f, 1f, timeline);
		ViewHelper.addTweenPairAndComplete(lackOfCivicLab3, 1, 0.3f, 15f, 168f, timeline);
		timeline.start(tweenManager);
	}
	
	private void loadFont()
	{
		// One parameter object is reused, so parameter.size must be set before each generateFont
		// call.
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		
		FreeTypeFontGenerator ftfgRoboto = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 16;
		bitmapFontRegular16 = ftfgRoboto.generateFont(parameter);
		bitmapFontRegular16.setColor(Color.WHITE);
		bitmapFontRegular16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// The bold generator produces both the 18 px and the 16 px bold fonts. It is handed to
		// ViewHelper only after its last generateFont call.
		FreeTypeFontGenerator ftfgRobotoBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		parameter.size = 18;
		bitmapFont18Bold = ftfgRobotoBold.generateFont(parameter);
		ViewHelper.setFontColor(1, 1, 1,1, bitmapFont18Bold);
		bitmapFont18Bold.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		parameter.size = 16;
		bitmapFont16Bold = ftfgRobotoBold.generateFont(parameter);
		ViewHelper.setFontColor(1, 1, 1,1, bitmapFont16Bold);
		ViewHelper.setFilterAndDisposeGenerators(bitmapFont16Bold.getRegion().getTexture(), TextureFilter.Linear, TextureFilter.Linear, ftfgRoboto, ftfgRobotoBold);
		
	}

	@Override
	public void dispose() {
		// Each font and renderer created in create is disposed here.
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular16.dispose();
		bitmapFont18Bold.dispose();
		bitmapFont16Bold.dispose();
		startMusic.dispose();
		// This frees the PNG texture and every solid-colour texture in one loop. Clearing the list
		// afterwards keeps a second dispose call from reaching the same textures again.
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
	
}
