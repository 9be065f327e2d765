/*
 * An interactive libGDX screen about the parts of the eye. create loads fonts, atlas regions,
 * looping frame animations and seven toggle buttons, then starts a narration. The buttons stay
 * disabled until the narration's completion listener enables them, checks the cornea and sets
 * isAudioFinish. render draws the eye, then the looping animation and description for each checked
 * button, then the stage, then the button labels on top. One shared deltaTime drives every
 * animation, and scalFactor carries the rods-and-cones zoom from frame to frame.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc06;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class EyeAnimation implements ApplicationListener{
	public SpriteBatch			batch;
	public Texture				bgTexture, bgTransparent;
	public Color				color;
	public BitmapFont			bitmapFont,bitmapFontHeader;
	/**
	 * Current scale of the rods-and-cones image; it grows by 0.01 per frame while that button is
	 * checked, is capped at 0.8, and goes back to 0.5 otherwise.
	 */
	public float				scalFactor = 0.5f;
	public Button				irisButton, opticButton,pupilButton, corneaButton,lennsButton,retinaButton,rodesbButton;
	public Stage				stage;
	public OrthographicCamera	camera;
	public Music 				eyeMusic, clickSound;
	/**
	 * Total seconds since the first render, shared by all looping animations, so switching parts
	 * does not restart a clip from frame zero.
	 */
	public float				deltaTime;
	public TextureRegion 		topBarTextureRegion, eyeTextureRegion,rodesTextureRegion;
	/**
	 * Becomes true only in the narration completion listener; it gates the overlay in render and
	 * the click sound.
	 */
	public boolean isAudioFinish = false;
	 public Animation<TextureRegion> corniAnimation, lenseAnimation,  pupilAnimation, irisAnimation, retinaAnimation, 
			 opticAnimation;
	   
	 /**
	  * A libGDX ButtonGroup by default allows one checked button at a time, so checking one part
	  * unchecks the previous one.
	  */
	 public ButtonGroup<Button> buttonGroup;
	 private TextureAtlas atlas;
	
	@Override
	public void create() {
		// The same RGB as the createPixmap fill, used as the clear colour so the overlays blend
		// with the background.
		color = new Color(0x2f / 255f, 0x33 / 255f, 0x3b / 255f, 1);
		
		camera = new OrthographicCamera( Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT );
		batch = ViewHelper.setVectorAndCreateBatch( camera.position, Constant.SCREEN_WIDTH / 2, Constant.SCREEN_HIGHT / 2, 0 );

		stage = new Stage();
		// The stage shares the batch's camera, so button coordinates match the coordinates the
		// batch draws in.
		stage.getViewport().setCamera( camera );
		Gdx.input.setInputProcessor( stage );

		bitmapFont = new BitmapFont( ResourceUtil.getBitmapFontHandle( "cbse_g08_s02_l16_t03_sc06_roboto_regu_white_18" ), false );
		bitmapFont.getRegion().getTexture().setFilter( Texture.TextureFilter.Linear, Texture.TextureFilter.Linear );
		
		bitmapFontHeader = new BitmapFont( ResourceUtil.getBitmapFontHandle( "cbse_g08_s02_l16_roboto_regu_b0_22" ), false );
		bitmapFontHeader.getRegion().getTexture().setFilter( Texture.TextureFilter.Linear, Texture.TextureFilter.Linear );

		// The same colour at two opacities; render only draws bgTransparent.
		bgTexture = createPixmap( 0.75f );
		bgTransparent = createPixmap( 0.5f );

		atlas = new TextureAtlas( ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l16_t03_sc06_eye"));
		topBarTextureRegion 	= atlas.createSprite( "t3_06_img",4 );
		eyeTextureRegion 		= atlas.createSprite( "t3_06_img",1 );
		rodesTextureRegion 		= atlas.createSprite( "t3_06_img", 3 );
		
		
		// Each animation uses a subset of numbered atlas regions. Twelve cornea frames at 0.0617 s
		// give a loop of about 0.74 s. findRegion returns null for a name or index the atlas
		// lacks.
		TextureRegion[] corniaAnim = { atlas.findRegion( "cornea", 1 ),  atlas.findRegion( "cornea", 5 ), atlas.findRegion( "cornea", 9 ), 
								atlas.findRegion( "cornea", 12), atlas.findRegion( "cornea", 15 ), atlas.findRegion( "cornea", 18 ), 
								atlas.findRegion( "cornea", 20 ),atlas.findRegion( "cornea", 22 ),atlas.findRegion( "cornea", 24 ),
								atlas.findRegion( "cornea", 26 ),atlas.findRegion( "cornea", 27 ),atlas.findRegion( "cornea", 33 )};
		corniAnimation = new Animation<TextureRegion>( 0.0617f, corniaAnim );
		
		
		TextureRegion[] lenseAnim = { atlas.findRegion( "lens", 1 ),  atlas.findRegion( "lens", 5 ), atlas.findRegion( "lens", 8 ), 
								atlas.findRegion( "lens", 11), atlas.findRegion( "lens", 15 ), atlas.findRegion( "lens", 20 ), 
								atlas.findRegion( "lens", 23 ),atlas.findRegion( "lens", 29 ),atlas.findRegion( "lens", 33 )};
		// Nine frames at 0.0617 s give a loop of about 0.56 s.
		lenseAnimation = new Animation<TextureRegion>( 0.0617f, lenseAnim );
		
		
		TextureRegion[] pupilAnim = { atlas.findRegion( "t3_06_img", 2 ),  atlas.findRegion( "t3_06_img", 8 )};
		// Two frames at 0.217 s alternate, with a loop of about 0.43 s.
		pupilAnimation = new Animation<TextureRegion>( 0.217f, pupilAnim );
		
		
		TextureRegion[] irisAnim = { atlas.findRegion( "iris", 1 ),  atlas.findRegion( "iris", 4 ), atlas.findRegion( "iris", 8 ), 
								atlas.findRegion( "iris", 12), atlas.findRegion( "iris", 16 ), atlas.findRegion( "iris", 20 ), 
								atlas.findRegion( "iris", 22 ),atlas.findRegion( "iris", 26 ),atlas.findRegion( "iris", 30 ),
								atlas.findRegion( "iris", 35),};
		irisAnimation = new Animation<TextureRegion>( 0.0617f, irisAnim );
		
		TextureRegion[] retinaAnim = { atlas.findRegion( "retina", 1 ),  atlas.findRegion( "retina", 5 ), atlas.findRegion( "retina", 9 ), 
								atlas.findRegion( "retina", 12), atlas.findRegion( "retina", 16 ), atlas.findRegion( "retina", 23 ),
								atlas.findRegion( "retina", 28 ),atlas.findRegion( "retina", 33 ),atlas.findRegion( "retina", 37 ),};
		retinaAnimation = new Animation<TextureRegion>( 0.0617f, retinaAnim );
		
		
		TextureRegion[] opticAnim = { atlas.findRegion( "optic_nerve", 1 ),  atlas.findRegion( "optic_nerve", 5 ), atlas.findRegion( "optic_nerve", 12 ), 
								atlas.findRegion( "optic_nerve", 18), atlas.findRegion( "optic_nerve", 24 ), atlas.findRegion( "optic_nerve", 28 ),
								atlas.findRegion( "optic_nerve", 32 ),atlas.findRegion( "optic_nerve", 39),
								atlas.findRegion( "optic_nerve", 45),atlas.findRegion( "optic_nerve", 51),
								atlas.findRegion( "optic_nerve", 54),};
		// Eleven frames at 0.0917 s give a loop of about 1.0 s, slower than the other parts.
		opticAnimation = new Animation<TextureRegion>( 0.0917f, opticAnim );
		
		
		/*
		 * 
		 * buttons creations
		 * 
		 */
		SpriteDrawable up,down,checked;
		// The buttons use the same atlas, so disposing atlas also frees the button sprites.
		TextureAtlas buttonAtlas = atlas;
		
		// Down and checked both use image 7, so a selected part looks pressed.
		up 	= new SpriteDrawable( buttonAtlas.createSprite( "t3_06_img",6 ) );
		down 	= new SpriteDrawable( buttonAtlas.createSprite( "t3_06_img",7 ) );
		checked = new SpriteDrawable( buttonAtlas.createSprite( "t3_06_img",7 ) );
		
		buttonGroup = new ButtonGroup<Button>();
		
		// one style shared by all buttons
		Button.ButtonStyle style = new Button.ButtonStyle( up, down, checked );
		
		/*
		 * corneaButton 
		 */
		corneaButton 	= new Button( style );
		// Buttons are stacked at x = 0 in 68-pixel steps from y = 408 down to 0, and each label in
		// render sits 34 pixels above its button's y.
		corneaButton.setX( 0 );
		corneaButton.setY( 408);
		
		/*
		 * lennsButton 
		 */
		lennsButton 	= new Button( style );
		lennsButton.setX( 0 );
		lennsButton.setY( 340);
		/*
		 * pupilButton 
		 */
		pupilButton 	= new Button( style );
		pupilButton.setX( 0 );
		pupilButton.setY( 272);	
		
		/*
		 * irisButton 
		 */
		irisButton 	= new Button( style );
		irisButton.setX( 0 );
		irisButton.setY( 204);	
		
		/*
		 * retinaButton 
		 */
		retinaButton 	= new Button( style );
		retinaButton.setX( 0 );
		retinaButton.setY( 136);
		
		/*
		 * rodesbButton 
		 */
		rodesbButton 	= new Button( style );
		rodesbButton.setX( 0 );
		rodesbButton.setY( 68);	
		
		/*
		 * opticButton 
		 */
		opticButton 	= new Button( style );
		opticButton.setX( 0 );
		opticButton.setY( 0);	
		
		buttonGroup.add(corneaButton);
		buttonGroup.add(lennsButton);
		buttonGroup.add(pupilButton);
		buttonGroup.add(irisButton);
		buttonGroup.add(retinaButton);
		buttonGroup.add(rodesbButton);
		buttonGroup.add(opticButton);
		
		
		// With a null skin and addActor instead of table cells, the buttons keep their absolute
		// setX/setY positions.
		Table con = new Table(null);
		con.addActor(corneaButton);
		con.addActor(lennsButton);
		con.addActor(pupilButton);
		con.addActor(irisButton);
		con.addActor(retinaButton);
		con.addActor(rodesbButton);
		con.addActor(opticButton);
		con.setFillParent( true );
		stage.addActor(con);
		
		// Clears any check the group applied while buttons were added, so no part's animation
		// draws during the narration.
		buttonGroup.uncheckAll();

		// Disabled buttons ignore clicks until the narration completes.
		corneaButton.setDisabled(true);
		lennsButton.setDisabled(true);
		pupilButton.setDisabled(true);
		irisButton.setDisabled(true);
		retinaButton.setDisabled(true);
		rodesbButton.setDisabled(true);
		opticButton.setDisabled(true);
		clickSound = Gdx.audio.newMusic( ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t03_sc010_button_click"));
		eyeMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t03_f06"));

		ResourceUtil.playMusic( eyeMusic, "cbse_g08_s02_l16_t03_f06" );
		// buttons become usable only after the narration has finished
		eyeMusic.setOnCompletionListener( new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				// Checks the cornea first, so a part is on screen as soon as the buttons unlock.
				corneaButton.setChecked(true);
				corneaButton.setDisabled(false);
				lennsButton.setDisabled(false);
				pupilButton.setDisabled(false);
				irisButton.setDisabled(false);
				retinaButton.setDisabled(false);
				rodesbButton.setDisabled(false);
				opticButton.setDisabled(false);
				
				isAudioFinish = true;
			}
		} );
		// The listener sits on the table, so a click on any button reaches playClickSound, which
		// filters out clicks made before the narration ends.
		con.addListener( new ClickListener(){
			public void clicked (InputEvent event, float x, float y) {
				playClickSound();
			};
		});
		ResourceUtil.forceGcAndNotify();
	}
	
		
	
	/**
	 * Builds a 1024x550 texture filled with the background colour at the given alpha; create makes
	 * two of these, and dispose releases them.
	 */
	public static Texture createPixmap (float alpha) {
		Pixmap pixmap = new Pixmap( 1024, 550, Pixmap.Format.RGBA8888 );
		pixmap.setColor( 0x2f / 255f, 0x33 / 255f, 0x3b / 255f, alpha );
		pixmap.fillRectangle( 0, 0, 1024, 550 );
		return ViewHelper.createTextureAndDispose( pixmap );

	}
	/**
	 * Skips the sound while it is still playing, so rapid clicks do not restart it, and stays
	 * silent until the narration has finished.
	 */
	private void playClickSound()
	{
		if(!clickSound.isPlaying()&&isAudioFinish)
		{
			ResourceUtil.playMusic( clickSound,"cbse_g08_s02_l16_t03_sc010_button_click");
		}
	}
	@Override
	public void dispose() {
		batch.dispose();
		bgTransparent.dispose();
		bgTexture.dispose();
		atlas.dispose();
		
		eyeMusic.dispose();
		clickSound.dispose();

		bitmapFont.dispose();
		bitmapFontHeader.dispose();
		stage.dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render() {
		 // This accumulated time is the input for every getKeyFrame call below.
		 deltaTime += Gdx.graphics.getDeltaTime();
		 
		Gdx.gl.glClearColor( color.r, color.g, color.b, color.a );
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );

		camera.update();
		batch.setProjectionMatrix( camera.combined );
		batch.begin();
		// The top bar and the eye are drawn first, so part animations and text land on top of
		// them.
		batch.draw( topBarTextureRegion, 0, 476 );
		batch.draw(eyeTextureRegion, 428, 96);
		
		if(isAudioFinish)
		{
			// A half-transparent panel starting at x = 246 sits behind the animation and
			// description area once the buttons unlock.
			batch.draw( bgTransparent, 246, 00 );
		}
		
		
		// The part blocks are independent; the group normally lets only one of them draw.
		if(corneaButton.isChecked())
		{
			// Looping key frame, for example at deltaTime 1.0: 1.0 minus the 0.7404 s loop is
			// 0.2596, and 0.2596 / 0.0617 gives index 4, the cornea 15 region.
			batch.draw(corniAnimation.getKeyFrame( deltaTime, true ), 458, 190);
			bitmapFont.draw(batch, "The clear part of the eye covering the iris and the pupil which lets light",350, 100);
			bitmapFont.draw(batch, "enter the eye, making sight possible",350, 80);
		}
		if(lennsButton.isChecked())
		{
			batch.draw(lenseAnimation.getKeyFrame( deltaTime, true ), 510, 200);
			bitmapFont.draw(batch, "Focuses light on the retina by adjusting its thickness",400, 100);
		}
		if(pupilButton.isChecked())
		{
			batch.draw(pupilAnimation.getKeyFrame( deltaTime, true ), 494, 214);
			bitmapFont.draw(batch, "The round, dark center of the eye, which opens and closes to regulate the",350, 100);
			bitmapFont.draw(batch, "amount of light entering the eye",350, 80);
		}
		if(irisButton.isChecked())
		{
			batch.draw(irisAnimation.getKeyFrame( deltaTime, true ), 500, 216);
			bitmapFont.draw(batch, "Coloured part of the eye surrounding the pupil, which stretches or closes",350, 100);
			bitmapFont.draw(batch, "the opening of the pupil",350, 80);
		}
		
		if(retinaButton.isChecked())
		{
			batch.draw(retinaAnimation.getKeyFrame( deltaTime, true ), 546, 153);
			bitmapFont.draw(batch, "The sensory membrane that receives images formed by the lens. It converts",350, 100);
			bitmapFont.draw(batch, "these images into signals and sends them to the brain",350, 80);
		}
		
		if(opticButton.isChecked())
		{
			batch.draw(opticAnimation.getKeyFrame( deltaTime, true ), 712, 185);
			bitmapFont.draw(batch, "The nerve that carries the signals from the retina to the brain",350, 100);
		}
		
		if(rodesbButton.isChecked())
		{
			// rods and cones image grows from 0.5 up to 0.8 scale while selected
			batch.draw( rodesTextureRegion, 590, 200, rodesTextureRegion.getRegionWidth() / 2, rodesTextureRegion.getRegionHeight() / 2,
					rodesTextureRegion.getRegionWidth(), rodesTextureRegion.getRegionHeight(), scalFactor, scalFactor, -90,
					false );
			// Starting from 0.5, it reaches the 0.8 cap after about 30 frames, so the growth speed
			// depends on the frame rate.
			scalFactor += 0.01f;
			if( scalFactor >= 0.80f )
				scalFactor = 0.80f;
			
			bitmapFont.draw(batch, "The two kinds of cells that process light in the retina. Rods are sensitive",350, 100);
			bitmapFont.draw(batch, "to dim light, while cones are sensitive to bright light and colours",350, 80);
		}
		
		else{
			// The reset replays the zoom each time rods and cones is selected again.
			scalFactor = 0.5f;
		}
		
	
		// The batch is ended before the stage draws with its own batch, then restarted so the
		// labels render above the buttons.
		batch.end();
		stage.draw();
		batch.begin();
		// Label y values are button y plus 34, which centres the text in each 68-pixel row.
		bitmapFontHeader.draw(batch, "Parts of an Eye", 25, 518);

		bitmapFont.draw(batch, "Cornea", 25, 442);
		bitmapFont.draw(batch, "Lens", 25, 374);
		bitmapFont.draw(batch, "Pupil", 25, 306);
		bitmapFont.draw(batch, "Iris", 25, 238);
		bitmapFont.draw(batch, "Retina", 25, 170);
		bitmapFont.draw(batch, "Rods and Cones", 25, 102);
		bitmapFont.draw(batch, "Optic nerve", 25, 34);
		
		batch.end();
		// take a screenshot on the render thread when one was requested
		if (ResourceUtil.speechEnabled) {
			// The flag is cleared before posting, so each request produces one capture, taken on a
			// later loop iteration after this frame's drawing.
			ResourceUtil.speechEnabled = false;
				 Gdx.app.postRunnable( new Runnable() {
		        	 
					@Override
					public void run() {
						ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
					}
				} );
	         }
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void resume() {
		
	}

	
}
