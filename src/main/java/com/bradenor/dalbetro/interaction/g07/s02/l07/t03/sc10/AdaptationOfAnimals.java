/*
 * Runs a drag-to-match exercise in a 960x540 world: six animal names sit in a shuffled left
 * column, and six fixed trait cards on the right each have a draggable magnet. create builds the
 * camera, fonts, sprites, trait map, stage magnets and audio, and gives the stage input only once
 * the intro music completes. render draws the header, cards and labels, then a line from each
 * trait's anchor to its magnet, then the stage, then the dots on top. Dropping a magnet calls
 * validate, which shares correctCounter and isWrong with the magnets' touch listeners.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t03.sc10;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;

public class AdaptationOfAnimals extends ApplicationAdapter {

	/**
	 * The viewport is 960x540 and centered on (480, 270), so the world origin is the bottom-left
	 * corner and every coordinate in this class is in these units.
	 */
	public OrthographicCamera orthoCamera;
	public SpriteBatch batch;
	public Color bgColor;
	public ShapeRenderer shapeRenderer;
	public BitmapFont bitmapFontRegular18,bitmapFontRegular24 ,bitmapFontRoBold16;

	public Sprite questSprite, ansSprite, rightSprite;
	/**
	 * Parallel arrays indexed by row from the top: the left cards, their highlights, and the
	 * highlights over the right trait cards.
	 */
	public Array<Sprite> quesArraySprite, ans1ArraySprite, ans2ArraySprite;
	public Sprite yelloDotSprite, blueDotSprite;

	/**
	 * Maps an animal name to its trait. After the shuffle, entry j is the animal shown on left row
	 * j, and getValueAt(j) is the trait it needs.
	 */
	public ArrayMap<String,String> questMap;

	/**
	 * Magnet i belongs to right-hand trait row i and is created with indexAns i.
	 */
	public Array<MagnetActor> magnetActorArray;

	public Stage stage;
	/**
	 * Number of locked matches; the sixth one plays the well-done music instead of the success
	 * sound.
	 */
	public int correctCounter;
	/**
	 * Every touchDown sets this to true, and validate clears it only when the drop matches, so it
	 * decides whether the magnet flies back.
	 */
	public boolean isWrong = true;

	public Music introMusic, wellDoneMusic;
	public Sound negativeSound, positiveSound;
	@Override
	public void create () 
	{
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();

		bgColor = Color.valueOf("ffffff");

		shapeRenderer = new ShapeRenderer();

		loadFont();

		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		questSprite = new Sprite(loadTexture("t3_8_b"));
		ansSprite = new Sprite(loadTexture("t3_8_c"));
		rightSprite = new Sprite(loadTexture("t3_8_a"));

		// One sprite is shared by all six magnets, so dispose releases its texture once, through
		// the first magnet.
		Sprite magnetRegion =  new Sprite(loadTexture("t1_2d"));

		quesArraySprite = new Array<Sprite>();		
		ans1ArraySprite = new Array<Sprite>();
		ans2ArraySprite = new Array<Sprite>();
		
		Sprite tempSprite, tempAns1Sprite, tempAns2Sprite;		
		
		// Counting down puts the top row at index 0: i = 5 gives y = 5*65 + 5*10 + 25 = 400, and
		// each later row is 75 lower, down to y = 25.
		for (int i = 5; i >= 0; i--) 
		{
			tempSprite = new Sprite(questSprite);
			tempSprite.setPosition(33, i*65 + i*10 + 25);
			quesArraySprite.add(tempSprite);
			
			tempAns1Sprite = new Sprite(rightSprite);
			tempAns1Sprite.setPosition(33, i*65 + i*10 + 25);
			// Highlights start transparent; validate sets alpha to 1 to reveal a match.
			tempAns1Sprite.setAlpha(0);
			ans1ArraySprite.add(tempAns1Sprite);
			
			tempAns2Sprite = new Sprite(rightSprite);
			tempAns2Sprite.setPosition(579, i*65 + i*10 + 25);
			tempAns2Sprite.setAlpha(0);
			ans2ArraySprite.add(tempAns2Sprite);
		}
		
		// Ordered map with capacity 6. shuffle moves keys and values together, so the pairs stay
		// intact while the left column's order changes each run.
		questMap = new ArrayMap<String, String>(true,6);
		questMap.put("Elephant", "Trunk to pick up food and tusks to tear the bark of the trees");
		questMap.put("Toucan", "Large beak to reach fruits");
		questMap.put("Macaque", "Silver white mane all around the head");
		questMap.put("Red-eyed Frog", "Sticky pads on feet to climb trees");
		questMap.put("Tiger", "Sensitive hearing and strong eye-sight");
		questMap.put("Monkey", "Long tails for catching and hanging from branches");
		questMap.shuffle();
		

		TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
		textButtonStyle.down = new SpriteDrawable(ansSprite);
		textButtonStyle.up = new SpriteDrawable(questSprite);
		textButtonStyle.disabled = new SpriteDrawable(rightSprite);
		textButtonStyle.font = bitmapFontRegular24;

		yelloDotSprite = new Sprite(loadTexture("t1_2a2"));
		yelloDotSprite.setPosition(596, 414);
		blueDotSprite = new Sprite(loadTexture("t1_2b2"));

		magnetActorArray = new Array<MagnetActor>();

		// The trait order here matches the right-column labels drawn in render, and the third
		// argument is the row index.
		magnetActorArray.add(new MagnetActor(magnetRegion, "Sticky pads on feet to climb trees", 0));
		magnetActorArray.add(new MagnetActor(magnetRegion, "Long tails for catching and hanging from branches", 1));
		magnetActorArray.add(new MagnetActor(magnetRegion, "Large beak to reach fruits", 2));
		magnetActorArray.add(new MagnetActor(magnetRegion, "Sensitive hearing and strong eye-sight", 3));
		magnetActorArray.add(new MagnetActor(magnetRegion, "Silver white mane all around the head", 4));
		magnetActorArray.add(new MagnetActor(magnetRegion, "Trunk to pick up food and tusks to tear the bark of the trees", 5));
		
		for (int i = 0; i < magnetActorArray.size; i++) 
		{
			// Home spot beside trait row i: y = 414 - 75i - 8, so row 0 starts at 406 and row 5 at
			// 31. validate uses the same formula to send a wrong drop back.
			magnetActorArray.get(i).setPosition(546, 414-i*65 - i*10 - 8);
			ViewHelper.setActorOriginFromHeight(magnetActorArray.get(i), 2, magnetActorArray.get(i), magnetActorArray.get(i).getWidth()/2);
			stage.addActor(magnetActorArray.get(i));
		}
		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l07_3_8"));
		negativeSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l07_flyback"));
		positiveSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l07_success"));
		wellDoneMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l07_welldone"));

		ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l07_3_8");
		// Until the intro finishes, the stage gets no input, so the magnets cannot be dragged
		// during the narration.
		introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});
		
		// When the hosting screen goes away, this stops every sound and music track and releases
		// the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
							
				negativeSound.stop();	
				positiveSound.stop();
				introMusic.stop();
				wellDoneMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Draws the teal header band over the top 49 units, then two 1-unit translucent black strips
	 * below it as a shadow. Blending must be on for their alpha to show.
	 */
	private void drawBg() 
	{
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("00796A"));
		shapeRenderer.rect(0, 491, 960, 49);
		shapeRenderer.setColor(0, 0, 0, 0.35f);
		shapeRenderer.rect(0, 490, 960, 1);
		shapeRenderer.setColor(0, 0, 0, 0.2f);
		shapeRenderer.rect(0, 489, 960, 1);
		
		shapeRenderer.end();
	}
	
	/**
	 * For each magnet, draws a 4-unit line from its trait's fixed anchor to the magnet, so the
	 * line follows a drag every frame. For row 0 it runs from (613, 431) to (x + 30, y + 25).
	 */
	private void drawLine() 
	{
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("880e4f"));

		for (int i=0;i< magnetActorArray.size; i++)
		{
			shapeRenderer.rectLine(613, 414 - i * 65 - i * 10 + 17, magnetActorArray.get(i).getX() + 25 + 5, magnetActorArray.get(i).getY() + 25, 4);
		}
		shapeRenderer.end();
	}

	/**
	 * One parameter object is reused, so its size must be set before each generateFont call. Both
	 * generators go to ViewHelper only after the last font is made.
	 */
	private void loadFont() 
	{
		FreeTypeFontParameter param = new FreeTypeFontParameter();
		FreeTypeFontGenerator genRegularFont = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		param.size = 18;
		bitmapFontRegular18 = genRegularFont.generateFont(param);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		param.size = 24;
		bitmapFontRegular24 = genRegularFont.generateFont(param);
		bitmapFontRegular24.setColor(Color.WHITE);
		bitmapFontRegular24.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		FreeTypeFontGenerator genFont = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));

		param.size = 16;
		bitmapFontRoBold16 = genFont.generateFont(param);
		bitmapFontRoBold16.setColor(Color.WHITE);
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontRoBold16
				.getRegion().getTexture(), TextureFilter.Linear,
				TextureFilter.Linear, genRegularFont, genFont);
	}
	
	/**
	 * Creates a new texture with linear filtering; the caller owns it and must dispose it.
	 */
	private Texture loadTexture(String filename) 
	{
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(filename));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return texture;
	}
	
	/**
	 * Copies made from questSprite and rightSprite share their textures, so disposing the
	 * templates frees those textures as well.
	 */
	@Override
	public void dispose () 
	{
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular24.dispose();
		bitmapFontRoBold16.dispose();
		questSprite.getTexture().dispose();
		ansSprite.getTexture().dispose();
		rightSprite.getTexture().dispose();
		yelloDotSprite.getTexture().dispose();
		blueDotSprite.getTexture().dispose();
		magnetActorArray.get(0).region.getTexture().dispose();
		negativeSound.dispose();
		positiveSound.dispose();
		introMusic.dispose();
		wellDoneMusic.dispose();
	}
	
	@Override
	public void render () 
	{
		// Draw order matters: shapes, then cards and text, then the connector lines over the
		// cards, then the magnets, then the dots so they cover the line ends.
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);	
		
		/*********************************************************************************************************/
		/**** SHAPE-RENDERER ****/
		/*********************************************************************************************************/
		batch.setProjectionMatrix(orthoCamera.combined);

		drawBg();
		/*********************************************************************************************************/
		/**** SPRITE BATCH ****/
		/*********************************************************************************************************/		
		batch.begin();
		
		bitmapFontRegular18.draw(batch, "Identification of Animal Traits", 0, 520, 960, Align.center, false);
		
		for (Sprite sprite : quesArraySprite) 
			sprite.draw(batch);
		
		for (Sprite sprite : ans1ArraySprite) 
			sprite.draw(batch);

		// Right card backgrounds use the same y values as the ans2ArraySprite rows and are drawn
		// before those highlights, so a revealed highlight covers them.
		batch.draw(ansSprite, 579, 400);
		batch.draw(ansSprite, 579, 325);
		batch.draw(ansSprite, 579, 250);
		batch.draw(ansSprite, 579, 175);
		batch.draw(ansSprite, 579, 100);
		batch.draw(ansSprite, 579, 25);
		
		for (Sprite sprite : ans2ArraySprite) 
			sprite.draw(batch);

		// Row j's name is drawn at y = 440 - 75j, 40 above its card's bottom, and centered in a
		// width of 351.
		bitmapFontRegular24.draw(batch, questMap.getKeyAt(0), 33, 440, 351, Align.center, false);
		bitmapFontRegular24.draw(batch, questMap.getKeyAt(1), 33, 365, 351, Align.center, false);
		bitmapFontRegular24.draw(batch, questMap.getKeyAt(2), 33, 290, 351, Align.center, false);
		bitmapFontRegular24.draw(batch, questMap.getKeyAt(3), 33, 215, 351, Align.center, false);
		bitmapFontRegular24.draw(batch, questMap.getKeyAt(4), 33, 140, 351, Align.center, false);
		bitmapFontRegular24.draw(batch, questMap.getKeyAt(5), 33, 65, 351, Align.center, false);

		// Labels appear in the same order as the magnets. Long traits are split with a newline,
		// and their y is raised so both lines stay on the card.
		bitmapFontRoBold16.draw(batch, "Sticky pads on feet to climb trees", 589, 440, 351, Align.center, false);
		bitmapFontRoBold16.draw(batch, "Long tails for catching and hanging \nfrom branches", 589, 373, 351, Align.center, false);
		bitmapFontRoBold16.draw(batch, "Large beak to reach fruits", 589, 290, 351, Align.center, false);
		bitmapFontRoBold16.draw(batch, "Sensitive hearing and strong \neye-sight", 589, 223, 351, Align.center, false);
		bitmapFontRoBold16.draw(batch, "Silver white mane all around \nthe head", 589, 148, 351, Align.center, false);
		bitmapFontRoBold16.draw(batch, "Trunk to pick up food and tusks \nto tear the bark of the trees", 589, 73, 351, Align.center, false);
		
		batch.end();
		
	

		/*********************************************************************************************************/
		/**** STAGE ****/
		/*********************************************************************************************************/		
		drawLine();
		
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());		
		
		/*********************************************************************************************************/
		/**** SPRITE BATCH ****/
		/*********************************************************************************************************/		
		batch.begin();
		
		// Blue dots mark the left rows at y = 414 - 75j, where locked magnets land at x 322.
		// Yellow dots mark the line anchors on the right.
		batch.draw(blueDotSprite, 330, 414);
		batch.draw(blueDotSprite, 330, 339);
		batch.draw(blueDotSprite, 330, 264);				
		batch.draw(blueDotSprite, 330, 189);
		batch.draw(blueDotSprite, 330, 114);
		batch.draw(blueDotSprite, 330, 39);
		
		batch.draw(yelloDotSprite, 596, 414);
		batch.draw(yelloDotSprite, 596, 339);
		batch.draw(yelloDotSprite, 596, 264);				
		batch.draw(yelloDotSprite, 596, 189);
		batch.draw(yelloDotSprite, 596, 114);
		batch.draw(yelloDotSprite, 596, 39);
	
		batch.end();

		// When speech is flagged, the flag is cleared and one screenshot is captured into the
		// shared cache on a posted runnable.
		if(ResourceUtil.speechEnabled)
		{
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() { 
				
				@Override
				public void run() 
				{
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}
	
	/**
	 * i is the magnet's row and ans is its trait. A match needs left row j to want ans and its
	 * card to overlap the magnet's bounds. The first such row reveals both highlights, snaps the
	 * magnet beside row j, locks it and counts it. For example, magnet 2 dropped on row j = 3 that
	 * wants its trait lands at y = 414 - 225 - 8 = 181.
	 */
	public void validate(int i, String ans, MagnetActor magA)
	{
		for (int j = 0; j < quesArraySprite.size; j++) 
		{
			// getBounds reflects the drop point because touchUp calls setXY just before validate
			// runs.
			if(questMap.getValueAt(j).equals(ans) && quesArraySprite.get(j).getBoundingRectangle().overlaps(magA.getBounds()))
			{
				ans1ArraySprite.get(j).setAlpha(1);
				ans2ArraySprite.get(i).setAlpha(1);
				
				magA.setPosition(322, 414-j*65 - j*10 - 8);
				magA.setTouchable(Touchable.disabled);
				
				correctCounter++;
				
				if (correctCounter==6) 
				{
					ResourceUtil.playMusic(wellDoneMusic, "cbse_g07_s02_l07_welldone");
				}
				else
					ResourceUtil.playSound(positiveSound, "cbse_g07_s02_l07_success", 0);
				
				isWrong = false;
				break;
			}					
		}
		
		// No row matched, so isWrong is still true from touchDown: vibrate for 300 ms, play the
		// fly-back sound and return the magnet home.
		if(isWrong)
		{
			Gdx.input.vibrate(300);
			ResourceUtil.playSound(negativeSound, "cbse_g07_s02_l07_flyback", 0);
			magA.setPosition(546, 414-i*65 - i*10 - 8);
		}
	}
	
	/**
	 * Draggable magnet carrying its trait and row. As an inner class, it calls validate and writes
	 * isWrong on the enclosing game.
	 */
	public class MagnetActor extends ActorBounds
	{
		public float lastX,lastY;
		public Sprite region;
		public String answer;
		public int indexAns;
		public MagnetActor (Sprite region, String ans, int indexAns)
		{
			super();
			this.region = region;
			this.answer = ans;
			this.indexAns = indexAns;
			// The actor size drives hit testing, while setWidthHight sizes the separate bounds
			// rectangle used for the overlap check.
			setWidth(region.getWidth());
			setHeight(region.getHeight());
			setWidthHight(region.getWidth(), region.getHeight());

			addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) 
				{
					// The local touch point is already in the 960x540 world's units.
					lastX = x; 
					lastY = y;
					// A new grab counts as wrong until validate finds a match.
					isWrong = true;
					return true;
				}

				@Override
				public void touchDragged(InputEvent event, float x, float y,
						int pointer) 
				{
					// Touch points are local to the actor, so the delta from the grab point moves
					// it by the finger's travel. The next two lines evaluate back to the old lastX
					// and lastY, which keeps the grab point fixed.
					moveBy(x - lastX, y - lastY);
					lastX = x - (x-lastX);
					lastY = y - (y-lastY);
				} 
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) 
				{
					Gdx.graphics.getWidth();
					Gdx.graphics.getHeight();
					
					// Syncs the bounds rectangle to where the magnet was dropped, before validate
					// reads it.
					setXY(getX(), getY());
					
					AdaptationOfAnimals.this.validate(indexAns, answer, MagnetActor.this);
				}
			});
		}

		@Override
		public void draw(Batch batch, float parentAlpha) 
		{	
			// Draws the shared region at the actor's position at scale 1, rotated by the region's
			// own rotation around its center.
			batch.draw(region, getX(),getY(), region.getWidth() / 2, region.getHeight() / 2, region.getWidth(), region.getHeight(), 1, 1, region.getRotation());
		}
	}
}
