/*
 * Runs a libGDX ordering exercise: four draggable tiles start in shuffled slots along one row, and
 * the player drops one tile onto another to swap them, or drops it elsewhere to send it back.
 * create builds everything, and the stage takes touches only after the intro audio ends. The stage
 * listener shares dragActor, dragIndex and the two vectors across touchDown, touchDragged and
 * touchUp. doSwap animates each move and then compares the tile's slot with its correct slot,
 * counting matches in success. Once success is 4, render draws a table of distance, time and speed
 * values read from MotionConstants.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc03;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc02.MotionConstants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UnderstandingMotionExpla extends ApplicationAdapter {

	/**
	 * create centres this camera at (480, 270), so world x runs 0–960 and y runs 0–540 with the
	 * origin at the bottom left. Every hard-coded position below uses these units.
	 */
	public OrthographicCamera orthoCamera;
	public Stage stage;
	public SpriteBatch batch;

	// Sprites
	public Sprite spriteBg;
	public Sprite lineSprite;
	public Sprite boxSprite;
	
	// BitmapFont
	public BitmapFont bitmapFontRegular18;
	public BitmapFont bitmapFontBold18;
	public BitmapFont bitmapFontRegular18Black;
	public BitmapFont bitmapFontRegular24;
	
	// Vector2
	public Vector2 touchVector = new Vector2();
	/**
	 * Bottom-left position of the dragged tile at touchDown. A rejected drop sends the tile back
	 * here, and a swap sends the drop target here.
	 */
	public Vector2 dragedVector = new Vector2();

	// Actor
	public SwapObject dragActor;

	// Sound
	public Sound successSound;
	
	// Music
	public Music introMusic;
	public Music secondMusic;
	
	// Variables
	public int success;
	/**
	 * Slot index the dragged tile held at touchDown; on a swap the drop target inherits it.
	 */
	public int dragIndex;
	/**
	 * Pool of slot centre x values drawn from by getValueRandomExcpt; the four calls in create
	 * leave it empty.
	 */
	public Array<Float> posXArray = new Array<Float>();
	
	/**
	 * Replacement images indexed by actualIndex - 1, shown on a tile once it locks into its
	 * correct slot.
	 */
	public Array<SpriteDrawable> drawableArray = new Array<SpriteDrawable>(); 
	
	// 4 decimal place
	public DecimalFormat fourDecimalPlace= new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
	 
	/**
	 * Every texture made through loadTexture, kept so that dispose can free them.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		
		orthoCamera = new OrthographicCamera(960f, 540f);
		orthoCamera.position.set(480f, 270f, 0);
		orthoCamera.update();
		
		loadFont();
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		
		spriteBg = new Sprite(loadTexture("l13_t1_02_b_9"));
		
		// Centre x of the four slots, left to right. Integer division of each by 210 gives slot
		// numbers 1 to 4: 404→1, 560→2, 716→3, 868→4.
		posXArray.add(404f);
		posXArray.add(560f);
		posXArray.add(716f);
		posXArray.add(868f);
		
		drawableArray.add(getDrawable("l13_t1_02_b_5"));
		drawableArray.add(getDrawable("l13_t1_02_b_1"));
		drawableArray.add(getDrawable("l13_t1_02_b_7"));
		drawableArray.add(getDrawable("l13_t1_02_b_3"));
		
		// 560,408
		SwapObject speed1 = new SwapObject(loadTexture("l13_t1_02_b_2"));
		// getValueRandomExcpt returns a slot other than 560, this tile's correct one, so the tile
		// never starts in place.
		speed1.setPosition(getValueRandomExcpt(560), 408f, Align.center);
		// With Align.center, getX() is the centre minus half the width, so this divides the centre
		// x by 210. For example, a tile centred at 716 gets (int)(716/210) = 3.
		speed1.currentIndex = (int)((speed1.getX()+(speed1.getWidth()/2))/210f);
		// Slot number of 560, the x in the comment above; doSwap locks the tile when currentIndex
		// reaches this value.
		speed1.actualIndex = 2;
		
		// 404,408
		SwapObject speed2 = new SwapObject(loadTexture("l13_t1_02_b_6"));
		speed2.setPosition(getValueRandomExcpt(404), 408f, Align.center);
		speed2.currentIndex = (int)((speed2.getX()+(speed2.getWidth()/2))/210f);
		speed2.actualIndex = 1;
		
		// 868,408
		SwapObject speed3 = new SwapObject(loadTexture("l13_t1_02_b_4"));
		speed3.setPosition(getValueRandomExcpt(868), 408f, Align.center);
		speed3.currentIndex = (int)((speed3.getX()+(speed3.getWidth()/2))/210f);
		speed3.actualIndex = 4;
		
		// 716,408
		SwapObject speed4 = new SwapObject(loadTexture("l13_t1_02_b_8"));
		// This tile must be shuffled last, because the 716 check in getValueRandomExcpt relies on
		// this call coming fourth.
		speed4.setPosition(getValueRandomExcpt(716), 408f, Align.center);
		speed4.currentIndex = (int)((speed4.getX()+(speed4.getWidth()/2))/210f);
		speed4.actualIndex = 3;
		
		stage.addActor(speed1);
		stage.addActor(speed2);
		stage.addActor(speed3);
		stage.addActor(speed4);
		
		// Rounds timeDuration to at most four decimals before render prints it. The US symbols
		// keep '.' as the separator, so Float.valueOf can parse the text under any device locale;
		// for example, 7.123456 becomes 7.1235.
		MotionConstants.timeDuration = Float.valueOf(fourDecimalPlace.format(MotionConstants.timeDuration));
		
		// A 60 by 2 black bar, drawn as the fraction line under each numerator in render.
		lineSprite = new Sprite(TextureUtil.createTexture(60, 2, Color.BLACK, 1f));
		
		boxSprite = new Sprite(loadTexture("l13_t1_02_b_10"));
		
		stage.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first finger drags. Returning false also keeps touchDragged and touchUp
				// from firing for other pointers.
				if (pointer != 0) {
					return false;
				}

				touchVector.set(x, y);
				Actor hitActor = stage.hit(touchVector.x, touchVector.y, true);
				dragActor = hitActor instanceof SwapObject ? (SwapObject) hitActor : null;
				// Touches that miss every tile stop here, so touchDragged and touchUp can assume
				// dragActor is set.
				if (dragActor == null) {
					return false;
				}

				dragActor.toFront();
				dragIndex = dragActor.currentIndex;
				dragedVector.set(dragActor.getX(), dragActor.getY());
				// Because the tile is untouchable, stage.hit in touchUp skips it and finds the
				// tile beneath the drop point. It also cannot be grabbed again until doSwap
				// finishes moving it.
				dragActor.setTouchable(Touchable.disabled);
				// Turns touchVector into the grab offset inside the tile; for example, a touch at
				// x 300 on a tile whose left edge is 250 gives 50.
				dragActor.stageToLocalCoordinates(touchVector);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// Subtracting the grab offset keeps the finger on the same spot of the tile. With
				// an offset of 50, a finger at 400 puts the left edge at 350.
				dragActor.setPosition(x - touchVector.x, y - touchVector.y);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				touchVector.set(x, y);
				Actor hitActor = stage.hit(touchVector.x,
						touchVector.y, true);
				// Locked tiles are untouchable as well, so a drop on one reverts just like a drop
				// on empty space.
				SwapObject actor = hitActor instanceof SwapObject ? (SwapObject) hitActor : null;
				if (actor != null) { // swaping Actor
					// The dragged tile takes the target's position and slot index, while the
					// target moves to where the dragged tile started and takes dragIndex.
					doSwap(dragActor, actor.getX(), actor.getY(), .05f, actor.currentIndex);
					doSwap(actor, dragedVector.x, dragedVector.y, .1f, dragIndex);
				} else { // revert back to actual position
					doSwap(dragActor, dragedVector.x, dragedVector.y, .1f, dragIndex);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		successSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_success"));

		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_sc_t1_02_b_1"));
		secondMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_sc_t1_02_b_2"));
		
		LabelStyle style = new LabelStyle(bitmapFontRegular18, Color.WHITE);
		final Group boarder = getHeaderBar(Color.valueOf("00695B"),
				loadTexture("t_01_06"), style, "Slow or Fast");
		// At y 489 the 50-high bar reaches 539, the top edge of the 540-high view.
		boarder.setPosition(0, 489);

		stage.addActor(boarder);
		
		ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l13_sc_t1_02_b_1");
		// The completion listener is where the stage first becomes the input processor, so no tile
		// can be dragged until the intro audio finishes.
		introMusic.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});
		
		// On screen teardown, both audio tracks are stopped before the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				introMusic.stop();
				secondMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	@SuppressWarnings("deprecation")
	private Group getHeaderBar(Color color, Texture image, LabelStyle style,
			String text) {

		Group myGroup = ViewHelper.createGroupWithSize(960, 50);
		Image boarderBG = new Image(TextureUtil.createTexture(960, 50, color, 1f));
		myGroup.addActor(boarderBG);
		boarderBG.setPosition(0, 2);

		Label label = new Label(text, style);
		label.setBounds(0, 0, 960, 50);
		// The actor returned by ViewHelper, not the label itself, is sized to a 16-high strip at y
		// -14 and added to the group.
		Actor ellpsisLabel = ViewHelper.setLabelAlignmentAndAddImage(label, Align.center,
				myGroup, label, image);
		ellpsisLabel.setSize(960,16);
		ellpsisLabel.setPosition(0,-14);

		myGroup.addActor(ellpsisLabel);
		return myGroup;
	}

	private void loadFont() {
		// One regular generator produces three fonts by changing param.size between calls; the
		// bold face needs a generator of its own.
		FreeTypeFontParameter param = new FreeTypeFontParameter(); 
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		param.size = 18;
		bitmapFontRegular18 = generator.generateFont(param);
		bitmapFontRegular18.setColor(Color.valueOf("b0b0b0"));
		bitmapFontRegular18.getRegion().getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		bitmapFontRegular18Black = generator.generateFont(param);
		bitmapFontRegular18Black.setColor(Color.BLACK);
		bitmapFontRegular18Black.getRegion().getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		param.size = 24;
		bitmapFontRegular24 = generator.generateFont(param);
		bitmapFontRegular24.setColor(Color.valueOf("b0b0b0"));
		bitmapFontRegular24.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Reset from 24 so that the bold font is generated at 18.
		param.size = 18;
		FreeTypeFontGenerator boldGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		bitmapFontBold18 = boldGenerator.generateFont(param);
		boldGenerator.dispose();
		bitmapFontBold18.setColor(Color.WHITE);
		bitmapFontBold18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Each generator is disposed only after all its fonts are made; the fonts themselves are
		// kept and freed in dispose.
		generator.dispose();
	}

	private Texture loadTexture(String textureName) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(textureName));
		// Linear filtering smooths the texture when the camera scales it to the screen.
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		
		// background sprite
		spriteBg.draw(batch);
		
		bitmapFontBold18.draw(batch, "Speed = Distance/Time \n(Distance travelled in a unit time)\n(m/s)", 0, 74, 330, Align.center,false);
		bitmapFontBold18.draw(batch, "Time Taken (s)", 0, 166, 330, Align.center,false);
		bitmapFontBold18.draw(batch, "Distance Travelled (m)", 0, 266, 330, Align.center,false);
		
		bitmapFontRegular18.draw(batch, "Rearrange these from", 50f, 426f, 200, Align.center, true);
		bitmapFontRegular24.draw(batch, "Slowest to Fastest.", 0f, 394f, 300, Align.center, true);
		
		// The results table appears only when success equals exactly 4, after four tiles have
		// locked in place.
		if(success==4){
			for (int col = 0; col < 4; col++) {
				for (int row = 0; row < 4; row++) {
					// Columns sit at x 342, 497, 652 and 807 (155 apart), and rows step down 104
					// from y 218.
					batch.draw(boxSprite, col*155+342, 218-(row*104));
				}
			}
			bitmapFontRegular18Black.draw(batch, ViewHelper.newBuilderWithString("").append(MotionConstants.cycleX).toString(), 342, 262, 125, Align.center,false);
			bitmapFontRegular18Black.draw(batch, ViewHelper.newBuilderWithString("").append(MotionConstants.autX).toString(), 497, 262, 125, Align.center,false);
			bitmapFontRegular18Black.draw(batch, ViewHelper.newBuilderWithString("").append(MotionConstants.truckX).toString(), 652, 262, 125, Align.center,false);
			bitmapFontRegular18Black.draw(batch, ViewHelper.newBuilderWithString("").append(MotionConstants.carX).toString(), 807, 262, 125, Align.center,false);

			bitmapFontRegular18Black.draw(
					batch,
					ViewHelper.newBuilderWithString("")
							.append(MotionConstants.timeDuration).toString(),
					342, 158, 125, Align.center, false);
			bitmapFontRegular18Black.draw(
					batch,
					ViewHelper.newBuilderWithString("")
							.append(MotionConstants.timeDuration).toString(),
					497, 158, 125, Align.center, false);
			bitmapFontRegular18Black.draw(
					batch,
					ViewHelper.newBuilderWithString("")
							.append(MotionConstants.timeDuration).toString(),
					652, 158, 125, Align.center, false);
			bitmapFontRegular18Black.draw(
					batch,
					ViewHelper.newBuilderWithString("")
							.append(MotionConstants.timeDuration).toString(),
					807, 158, 125, Align.center, false);
			
			// Layout for the speed fractions: each column gets a 60-wide line at y 48, with the
			// numerator 20 above it and the denominator 6 below it. The result is placed 62 to the
			// right of the line, and x then moves 155 to the next column.
			float spcZear = 60f; 
			float fracWidth = 66f; // width of numerator and denominator
			float spcMove = 155f; // 155 gap between two symbol
			float startX = 348;
			float startY = 48f; // line
			float aligh = 62f;
			
			batch.draw(lineSprite,startX,startY);
			startY+=20;
			bitmapFontRegular18Black.draw(
					batch,
					ViewHelper.newBuilderWithString("")
							.append(MotionConstants.cycleX).toString(),
					startX-2, startY, fracWidth, Align.center, false);
			startY-=26;
			bitmapFontRegular18Black.draw(batch, ViewHelper.newBuilderWithString("")
					.append(MotionConstants.timeDuration).toString(), startX-2, startY, fracWidth, Align.center,false);
			startY+=15;
			// The quotient after '=' is fixed text and is not computed from the distance and time
			// drawn above it, so it does not follow changes to MotionConstants.
			bitmapFontRegular18Black.draw(batch, "= 6.94", startX+aligh, startY, spcZear, Align.center,false);
			
			startX = startX+spcMove;
			startY = 48f; // line
			
			batch.draw(lineSprite,startX,startY);
			startY+=20;
			bitmapFontRegular18Black.draw(
					batch,
					ViewHelper.newBuilderWithString("")
							.append(MotionConstants.autX).toString(),
					startX-2, startY, fracWidth, Align.center, false);
			startY-=26;
			bitmapFontRegular18Black.draw(batch, ViewHelper.newBuilderWithString("")
					.append(MotionConstants.timeDuration).toString(), startX-2, startY, fracWidth, Align.center,false);
			startY+=15;
			bitmapFontRegular18Black.draw(batch, "= 9.72", startX+aligh, startY, spcZear, Align.center,false);
			
			startX = startX+spcMove;
			startY=48f; // line
			
			batch.draw(lineSprite,startX,startY);
			startY+=20;
			bitmapFontRegular18Black.draw(
					batch,
					ViewHelper.newBuilderWithString("")
							.append(MotionConstants.truckX).toString(),
					startX-2, startY, fracWidth, Align.center, false);
			startY-=26;
			bitmapFontRegular18Black.draw(batch, ViewHelper.newBuilderWithString("")
					.append(MotionConstants.timeDuration).toString(), startX-2, startY, fracWidth, Align.center,false);
			startY+=15;
			bitmapFontRegular18Black.draw(batch, "= 12.5", startX+aligh, startY, spcZear, Align.center,false);
			
			startX = startX+spcMove;
			startY=48f; // line
			
			batch.draw(lineSprite,startX,startY);
			startY+=20;
			bitmapFontRegular18Black.draw(
					batch,
					ViewHelper.newBuilderWithString("")
							.append(MotionConstants.carX).toString(),
					startX-2, startY, fracWidth, Align.center, false);
			startY-=26;
			bitmapFontRegular18Black.draw(batch, ViewHelper.newBuilderWithString("")
					.append(MotionConstants.timeDuration).toString(), startX-2, startY, fracWidth, Align.center,false);
			startY+=15;
			bitmapFontRegular18Black.draw(batch, "= 16.6", startX+aligh, startY, spcZear, Align.center,false);
		}
		
		batch.end();

		// The stage is drawn after batch.end, so the tiles appear over the background and the
		// text.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		// The flag is cleared before queuing, so each request produces one screenshot;
		// postRunnable runs the capture later on the render thread.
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

	/**
	 * Animates the tile to (x, y). Only after the move finishes does it re-enable touch and assign
	 * the new slot index. A tile that lands on its actualIndex is locked, gets its replacement
	 * image and raises success.
	 */
	private void doSwap(final SwapObject actor, float x, float y, float duration, final int dragIndex){
		
		actor.addAction(Actions.sequence(Actions.moveTo(x, y, duration), Actions.run(new Runnable(){
			@Override
			public void run() {
				actor.setTouchable(Touchable.enabled);
				actor.currentIndex = dragIndex;
				
				if(actor.currentIndex == actor.actualIndex){
					actor.setTouchable(Touchable.disabled);
					actor.setDrawable(drawableArray.get(actor.actualIndex-1));
					success++;
					
					// When four tiles are locked, the success sound plays at once and the second
					// audio track starts 2 seconds later.
					if(success>=4){
						ResourceUtil.playSound(successSound, "cbse_g07_s02_l13_success", 0f);
						Timer.schedule(new Task(){
						 @Override
						 public void run() {
								ResourceUtil.playMusic(secondMusic, "cbse_g07_s02_l13_sc_t1_02_b_2");
						    }
						}, 2);
					}
				}
			}
		})));
	}
	
	/**
	 * Draws a random slot x for a tile, other than value, which is its correct slot. value leaves
	 * the pool only during the draw, while the drawn slot is removed for good. Traced in create's
	 * order: 560 draws 868, leaving [404, 716, 560]; 404 draws 560, leaving [716, 404]; 868 draws
	 * 404, leaving [716].
	 */
	private float getValueRandomExcpt(float value){
		boolean toBeAdded=posXArray.removeValue(value,false);
		float ret=posXArray.random();
		posXArray.removeValue(ret,false);
		if(toBeAdded){
			posXArray.add(value);
		}
		// If only 716 is left, the fourth call (for 716) would remove it, and random() on the
		// empty Array would return null, which fails when unboxed. So this call takes 716 instead
		// and returns its own draw to the pool: in the trace above, [716] becomes [404] and 716 is
		// returned.
		if(posXArray.size==1&&posXArray.contains(716f, false)){
			posXArray.removeValue(716f,false);
			posXArray.add(ret);
			ret=716f;
		}
		return ret;
	}
	
	private void addListner(final Button b1,final String fileName){
		b1.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
			}
		});
	}
	
	private SpriteDrawable getDrawable(String textureName){
		return new SpriteDrawable(new Sprite(loadTexture(textureName))); 
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular18Black.dispose();
		bitmapFontRegular24.dispose();
		bitmapFontBold18.dispose();
		successSound.dispose();
		introMusic.dispose();
		secondMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
