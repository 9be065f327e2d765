/*
 * Runs a libGDX screen about building a kaleidoscope: six buttons either load the picture frames
 * of one of five numbered steps, with a paged caption and bullet indicators, or ("Check the
 * patterns") switch to a shader kaleidoscope drawn from a texture of random shapes and driven by
 * accelerometer readings. show builds cameras, textures and input, then createButtons fills the
 * stage and prepares the mesh, shader and texture. Touch listeners set shared state such as
 * currentBtnIndex, KALIEDO_FLAG and the frame group, which render reads each frame. Several
 * methods find actors by stage position, so createButtons' add order matters, and render needs
 * ms_resize to have run first.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t02.sc09;

import app.accessors.ActorAccessor;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;
import app.gdx.helpers.ViewHelper;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Random;

public class GdxScreen1 implements Screen {

	public Stage stage;
	public SpriteBatch batch;
	public ShapeRenderer bgShapeRen;
	/**
	 * Screen size in pixels, read in show; genShapes sizes its pixmap and createTexture its
	 * texture from these.
	 */
	public int w, h;
	/**
	 * Set to the screen height; genShapes scales every random position and size by it.
	 */
	public float L;
	public OrthographicCamera camera1, camera;
	public TextureRegion press, unpress,textReg;
	public Sprite sprite;
	public Color bgColor;
	public Table table;
	public float bottomPad;

	public float posX;
	public float posY;
	public Skin labelSkin;
	/**
	 * Upper bound that genShapes clamps its shape count to.
	 */
	public final int MAX_NSHAPE = 1000;
	public int numBullets;
	public Image innerCircle, leftNavi, rightNavi;
	/**
	 * Pixel size of the centred drawing area; camera1 is built with it and ms_resize centres the
	 * GL viewport on it.
	 */
	public int[] dimension = ResourceUtil.getDpAsPerResolutionXY(960, 540);
    public Group instructions;  
	public Group indicators,indicators1;
	public float solidX, solidPosx, solidY, labelW, labelY, solidGap, navgX;
	public TextureRegion circleTxtrRgn;

	public int cirSize;
	public MyGestureListener myGestureListener;
	/**
	 * True only while the pattern view is active; gates both rotationDetector and drawKaleido. The
	 * pattern button sets it and any step-button touch down clears it.
	 */
	public boolean KALIEDO_FLAG = false;
	public Sound sound;
	/**
	 * Id of the last click sound, kept so stopClicking can stop it; null until the first click.
	 */
	public Long soundId;

	// shader stuff
	public ShaderProgram kaleidoShader;
	public Texture kaleidoTexture1, kaleidoTexture2, kaleidoTexture3;
	public Mesh mesh;
	public Vector3 iResolution;
	public Matrix4 matrix;
	/**
	 * Sent to the shader each frame as the clockTime uniform and shifted by rotationDetector.
	 */
	public float clockTime = 1f;
	public Rectangle viewport;
	public Vector2 vector2;
	/**
	 * Centre and radius range of the ring mask that drawKaleido paints over the kaleidoscope.
	 */
	public float mskX, mskY, endRd, startRd;
	public float stateTime = 0f;
	/**
	 * Button group currently shown pressed; releaseSelectedBtn restores its unpressed face before
	 * replacing it.
	 */
	public Group selectedBtn = null;
	public TweenManager tweenManager;
	/**
	 * When true, render calls resetBulletPos each frame; loadFrames sets it and the pattern button
	 * clears it.
	 */
	public boolean showFrameBullets = false;
	/**
	 * currentBtnIndex is -1 before any choice, 0 to 4 for a step button (its loop index) and 5 for
	 * the pattern button; the prev fields remember what resetBulletPos last showed so the caption
	 * is rebuilt only on a change.
	 */
	public int currentBtnIndex = -1,prevInstruct=-1,prevBtnIndex=-1;
	public float frameWidth, frameSetX;
	public Texture texture;
	public Music mMusic;
	public Random random=new Random();
	public float per1;
	/**
	 * False until render's first frame, which plays the intro audio once and then sets it.
	 */
	public boolean resourSet ;
	public int VIRTUAL_WIDTH = 1024;
	public int VIRTUAL_HEIGHT = 550;
	public float ASPECT_RATIO = (float) VIRTUAL_WIDTH / VIRTUAL_HEIGHT;
	/**
	 * Frame image names per step button, indexed by the loop index in createButtons; row i must
	 * hold as many entries as row i of frameAssociatedInstrutions, since the current page indexes
	 * both.
	 */
	public String [][] btnAssociatedFrames={{"t2_09_img_22","t2_09_img_25"},
			{"t2_09_img_27","t2_09_img_23","t2_09_img_24"},{"t2_09_img_18","t2_09_img_19","t2_09_img_22",
				"t2_09_img_20"},{"t2_09_img_16","t2_09_img_17"},{"t2_09_img_13","t2_09_img_14",
					"t2_09_img_15"}
			};
	/**
	 * One caption per frame page, in the same row order and with the same row lengths (2, 3, 4, 2,
	 * 3) as btnAssociatedFrames.
	 */
	public String [][] frameAssociatedInstrutions={
		{
			"Cut another sheet of plastic into a star shape.",
			"Bend the notches down and use this sheet to seal the tube. Use cello tape to secure it."
		},
		{
			"Just as in the previous step, cut a sheet of plastic into a star shape.",
			"Bend the notches up and place this sheet in the tube such that it touches the end of the prism.",
			"Put coloured beads of glass or plastic on top of this sheet."
			
		},
		{"Lay the end of the cardboard tube on a plastic sheet and trace a circle around it with a sketch pen.",
			"Trace a larger circle around this circle and cut the plastic sheet along this bigger circle.",
			"Cut notches into the plastic sheet around the inner circle such that you end up with a \ufffdstar\ufffd shape.",
			"Cut a hole  in the middle of the inner circle and stick the plastic sheet around the edges of the tube."},
			{"Cut a cardboard tube such that it\ufffds a third of an inch longer the mirrors.",
		"Insert the prism into this tube."
		},
		{"Take three plain rectangular mirrors.",
			"Join them using  masking tape.","Fold them into the shape of an elongated prism.Tape the ends together. "}
		
			
	};
	

	/**
	 * Builds everything in an order later steps rely on: the textures, skin and images
	 * createButtons uses must exist before it runs, and the ring-mask centre comes from frame
	 * sizes that createButtons computes.
	 */
	@Override
	public void show() {

		AssetsHelper.fixAssetResolutions();
		// camera1 spans the dimension-sized area from the origin and is used only for the
		// background rectangle in render.
		camera1 = new OrthographicCamera(dimension[0], dimension[1]);
		camera1.position.set(dimension[0] / 2, dimension[1] / 2, 0);

		// The stage and the ring mask use this camera, sized to AssetsHelper's assumed layout size
		// rather than the screen.
		camera = new OrthographicCamera(AssetsHelper.assumedWidth, AssetsHelper.assumedHeight);
		camera.position.set(AssetsHelper.assumedWidth / 2, AssetsHelper.assumedHeight / 2, 0);

		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
		L = h;
		posX = AssetsHelper.getX(1);
		posY = AssetsHelper.getY(1);
		batch = new SpriteBatch();

		// Two button faces; each button stacks press under unpress, so hiding the unpress image
		// reveals the pressed look.
		press = new TextureRegion(new Texture(ResourceUtil.getPngFileHandle("t2_09_img_05")));
		press.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		unpress = new TextureRegion(new Texture(ResourceUtil.getPngFileHandle("t2_09_img_04")));
		unpress.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		bgColor = Color.valueOf("2F333C");

		Color color = Color.valueOf("0198FF"),
				color1 = Color.valueOf("595C62");

		cirSize = 25;
		// Grey 25 px outline ring used for every page bullet in resetIndicators; the pixmap is
		// freed once uploaded.
		Pixmap pix=createCircleImage(false, color1, cirSize, false);
		circleTxtrRgn = new TextureRegion(new Texture(pix));
		pix.dispose();
		circleTxtrRgn.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Small filled blue dot (radius 6 at size 25), drawn inside the current page's ring.
		pix=createCircleImage(true, color, cirSize, true);
		TextureRegion circleTxtrRgn1 = new TextureRegion(new Texture(pix));
		pix.dispose();
		circleTxtrRgn1.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		innerCircle = new Image(circleTxtrRgn1);

		labelSkin = new Skin(ResourceUtil.getStyleFileHandle("cbse_g08_s02_l16_labelSkin"));
		if (labelSkin.get("white20", BitmapFont.class) != null) {
			Gdx.app.log("", "check1 white20");
			labelSkin.get("white20", BitmapFont.class).getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);

		} else
			Gdx.app.log("", "check1 null white20");

		sound =Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t03_sc010_button_click"));

		Color color_1 = Color.valueOf("0198FF"),
				color_2 = Color.valueOf("595C62");

		Texture tex = new Texture(ResourceUtil.getPngFileHandle("t2_09_img_29"));
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		TextureRegion tr = new TextureRegion(tex);
		// Both arrows share one texture; the right arrow is the same region flipped horizontally.
		leftNavi = new Image(tr);
		tr = new TextureRegion(tex);
		tr.flip(true, false);
		rightNavi = new Image(tr);
		
		 
		    // Created before createButtons, which adds it to the stage.
		    instructions=new Group();
		stage = new Stage();
		stage.getViewport().setCamera(camera); // for position change by actor

		bgShapeRen = new ShapeRenderer();

		// The stage is attached to camera before this; createButtons adds every stage actor in an
		// order later code depends on.
		createButtons();
		
		tweenManager=new TweenManager();
		// Lets tweens animate any Actor through ActorAccessor, as resetInstruction does.
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		
		myGestureListener = new MyGestureListener();
		// The stage gets each event first, then the gesture detector.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(new GestureDetector(myGestureListener));
		Gdx.input.setInputProcessor(inputMultiplexer);
		
		// Rings run from 0.4 to 1.45 times the assumed height around the mask centre; with a
		// height of 550 that is radii 220 to 797.5.
		float tempRadius=AssetsHelper.assumedHeight*0.4f;
		startRd=tempRadius;
		endRd =AssetsHelper.assumedHeight*0.45f+AssetsHelper.assumedHeight;
		
		// Needs frameSetX and frameWidth from createButtons, so it must follow that call; the
		// centre is the middle of the frame area.
		mskX=frameSetX+frameWidth/2;
		mskY=AssetsHelper.assumedHeight*0.51f;
		myGestureListener.setPrepare(tweenManager);
	}

	/**
	 * Builds a size×size pixmap with one circle centred at (size-5)/2 on both axes; the caller
	 * must dispose it. flag with inner gives a small filled dot, flag alone a filled disc of
	 * radius (size-5)/2, and no flag an outline of that radius.
	 */
	private Pixmap createCircleImage(boolean flag, Color color, int size, boolean inner) {
		Pixmap pixmap=null;
		if(flag && inner){
			pixmap = new Pixmap(size, size, Pixmap.Format.RGBA8888);
			pixmap.setColor(color);
			int half=(size-5)/2;
			// Radius is about a quarter of size: for 25, half is 10 and the radius is (int)12.5/2
			// = 6.
			pixmap.fillCircle(half,half, (int)(size*0.5f)/2);
		}
		else if (flag) {
			pixmap = new Pixmap(size, size, Pixmap.Format.RGBA8888);
			pixmap.setColor(color);
			int half=(size-5)/2;
			// For size 35 this is a filled disc of radius 15 centred at (15,15).
			pixmap.fillCircle(half,half, half);
		} else {
			pixmap = new Pixmap(size, size, Pixmap.Format.RGBA8888);
			pixmap.setColor(color);
			int half=(size-5)/2;
			// inner is ignored on this path; an outline is drawn whenever flag is false.
			pixmap.drawCircle(half, half, half);
			// This is for fix in ppi greater than 1;
			if (Gdx.graphics.getDensity() > 1f)
			{
				// On dense screens a second ring one pixel inside thickens the outline; for size
				// 25 the radii are 10 and 9.
				pixmap.drawCircle(half,half, (size-6)/2);
			}
			
		}

		return pixmap;
	}

	
	/**
	 * Paints a w×h pixmap with a random background colour and up to MAX_NSHAPE random coloured
	 * shapes; the caller owns and must dispose the result. Positions come from [0, L) and sizes up
	 * to L/2 on both axes, scaled by L alone.
	 */
	private Pixmap genShapes(int noofEntery) {
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		noofEntery = Math.min(noofEntery, MAX_NSHAPE);

		// Sets the top byte to 255, then clears one byte: Java uses only the low five bits of an
		// int shift, so shifts of 32 to 56 act like 0 to 24 and each of the four bytes is cleared
		// with chance 2/8.
		int colorVal =(random.nextInt()|0xff000000 ) & ~(255 << random.nextInt(8) * 8);
		
		// pick again while the background colour is too close to black
		while(colorVal<(Color.BLACK.toIntBits()+5) &&colorVal>=(Color.BLACK.toIntBits()-5)){
			colorVal = (random.nextInt() | 0xff000000) & ~(255 << random.nextInt(8) * 8);
		}
		pixmap.setColor(colorVal);
			pixmap.fillRectangle(0, 0, w, h);
		for (int i = 0; i < noofEntery; i++) {
			
			// Redraws the colour until it is not within 5 of Color.BLACK's packed bits, consuming
			// one extra random int on each rejection.
			while (true) {
				colorVal = (random.nextInt() | 0xff000000) & ~(255 << random.nextInt(8) * 8);
				if(colorVal<Color.BLACK.toIntBits()+5 &&colorVal>=(Color.BLACK.toIntBits()-5))
				{
					random.nextInt();
					continue;
				}
				break;
			}
			
			int shape=random.nextInt(4);
			float randX = (random.nextFloat() * this.L) ;
			float randY= (random.nextFloat() * this.L) ;
			float widthF = random.nextFloat() * this.L/2;
			float heightF = random.nextFloat() * this.L/2;
			
			int radius=MathUtils.random(20, 200);
			// The Rectangle receives the far corner in its width and height slots, so getWidth and
			// getHeight return the right and far-edge coordinates, not sizes. Example: randX 200
			// and widthF 100 give x 150 and getWidth 250.
			Rectangle bound=new Rectangle(randX-widthF/2,randY-heightF/2,randX+widthF/2,randY+heightF/2);
			pixmap.setColor(colorVal);
			switch (shape) {
			case 0:
			{
				// triangle
				int x1,x2,x3,y1,y2,y3;
				// Two corners sit on the far edge at left and right, and the apex is at randX on
				// the near edge.
				x1=(int)bound.getX();y1=(int)bound.getHeight();
				x2=(int)bound.getWidth();y2=(int)bound.getHeight();
				x3=(int)randX;y3=(int)bound.getY();
				pixmap.fillTriangle(x1,y1,x2,y2,x3,y3);
			}
			break;
			case 1:
				// Starts at the near corner, with width and height equal to the far-corner
				// coordinates.
				pixmap.fillRectangle((int)bound.getX(),(int)bound.getY(),(int)bound.getWidth(),(int)bound.getHeight());
			break;
			case 2:
				// Centred on the near corner with a radius of 20 to 200 inclusive, independent of
				// the box size.
				pixmap.fillCircle((int)bound.getX(),(int)bound.getY(), radius);
				break;
				case 3:
				{
					int x1,x2,x3,y1,y2,y3;
					// Outlines only two sides: far-right corner to apex, and far-left to
					// far-right.
					x1=(int)bound.getWidth();y1=(int)bound.getHeight();
					x2=(int)bound.getX();y2=(int)bound.getHeight();
					x3=(int)randX;y3=(int)bound.getY();
					pixmap.drawLine(x1,y1,x3,y3);
					pixmap.drawLine(x2,y2,x1,y1);
				}
			break;
			default:
			break;
			}
			
		}
		return pixmap;
	}
	
	/**
	 * Plays the click through ResourceUtil and keeps the returned id for stopClicking.
	 */
	public void clickSound() {
	 soundId=ResourceUtil.playSound(sound, "cbse_g08_s02_l16_t03_sc010_button_click", 1);
	}
	
	
	
	/**
	 * Lays out the button column and other stage actors, then calls createInitialBg. Stage
	 * children end up as frame group 0, pattern button 1, step buttons 2 to 6, header 7,
	 * indicators 8 and 9, instructions 10, arrows 11 and 12, and a centred image 13; setEnable,
	 * stopClicking and dispose rely on these positions.
	 */
	public void createButtons() {
		
		
		// Titles run bottom to top: loop index 0 is "Package everything", numbered 5, and index 4
		// is "Create a prism", numbered 1.
		String[] title = { "Package everything",
				"Insert coloured beads",
				"Create a peephole","Make a container", "Create a prism"};
		
		// Holds the current step's frame images; added first, so dispose finds it at stage index
		// 0.
		final Group frameSet=new Group();
		stage.addActor(frameSet);
		
		// The frame area starts right of the button column and takes the rest of the assumed
		// width; arrows, bullets and caption are placed relative to it.
		frameSetX=unpress.getRegionWidth();
		frameWidth=AssetsHelper.assumedWidth-frameSetX;
		navgX=frameWidth*0.88f;
		// Bullet spacing: (int)(25*1.5) = 37 px.
		solidGap = (int)(cirSize*1.5f);
		
		
		solidY=AssetsHelper.assumedHeight*0.19f;
		labelY=solidY*.4f;
		labelW=frameWidth*0.6f;
		
		// Offsets the frame group by a fifth of the assumed width, independently of frameSetX.
		frameSet.setX((float)((AssetsHelper.assumedWidth/2)*0.4));
		frameSet.setY(0);
		
		
		Actor actor;
		float numberY, labelX, numberX;
		Label num, lab;
		TextureRegion circTextRgn;
		int halfRegionWidth = unpress.getRegionWidth() / 2, halfRegionHeight =unpress.getRegionHeight() / 2;
	
		String col[]={"F64501","9A0C0B","870F79","013968","5DA302","418A7F"};
		
		float scaleProper = .8f;
		int iwidth=(int)AssetsHelper.assumedWidth;
		Group btn = new Group();
		// Child order matters: 0 is the pressed face and 1 the unpressed face on top;
		// releaseSelectedBtn and the listeners toggle child 1.
		btn.addActor(new Image(press));
		btn.addActor(new Image(unpress));
		// The number circle sits 5% of the button width in, and numberY places a 35 px circle,
		// scaled by 0.65, about the button's middle.
		numberX=frameSetX/2*.1f;
		numberY=halfRegionHeight-35*.65f;
		final float fnX=numberX,fnY=numberY;

	
		Pixmap circPix = createCircleImage(true, Color.valueOf(col[5]),35, false);
		circTextRgn = new TextureRegion(new Texture(circPix));
		circPix.dispose();
		circTextRgn.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		actor = new Image(circTextRgn);
		actor.setX(numberX);
		actor.setY(numberY);
		num = new Label("6", labelSkin);
		numberX = ViewHelper.actorWidthProductOffset(num,scaleProper,  (numberX+17));
		numberY=halfRegionHeight-num.getHeight()*.6f;
		num.setX(numberX);
		num.setY(numberY);
		btn.addActor(actor);
		btn.addActor(num);
		lab = new Label("Check the patterns", labelSkin);
		// Every step label reuses this x, measured from this first label's width.
		labelX = 35+fnX+lab.getWidth() * .05f;
		lab.setX(labelX);
		lab.setY(numberY);
		btn.addActor(lab);
		btn.setY(0);
		
		final Group btnf=btn;
		btn.addListener(new DragListener() {
			// Returns false while the pattern view is already active, so no touchUp follows and a
			// repeat tap does nothing.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(currentBtnIndex==5)
					return false;
				releaseSelectedBtn(btnf,1);
				return true;
			}

			// Switches to the pattern view: frees and removes step frames, stops tweens, resets
			// the shader clock, turns on KALIEDO_FLAG, hides arrows, bullets and caption, then
			// re-enables the other buttons.
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {			
				clickSound();
				leftNavi.setVisible(false);
				rightNavi.setVisible(false);
				(btnf.getChildren().get(1)).setVisible(true);
				disposeFrames(frameSet);
				frameSet.clear();
				tweenManager.killAll();
				
				stateTime = 0;
				clockTime = -0.100000076f;
				KALIEDO_FLAG = true;
               showFrameBullets=false;
               indicators.clear();
               indicators1.setVisible(false);
               instructions.clear();
                currentBtnIndex=5;
				setEnable(1, true);
			}
		});
		stage.addActor(btn);
		
		for (int i = 0; i < title.length; i++) {
			lab = new Label(title[i], labelSkin);
			lab.setX(labelX);
			lab.setY(numberY);
			btn = new Group();
			btn.addActor(new Image(press));
			btn.addActor(new Image(unpress));
			btn.addActor(lab);
			
			// Colours come from col in reverse, index 4 down to 0, leaving col[5] for the pattern
			// button.
			circPix = createCircleImage(true, Color.valueOf(col[5-(i+1)]), 35, false);
			circTextRgn = new TextureRegion(new Texture(circPix));
			circPix.dispose();
			circTextRgn.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			actor = new Image(circTextRgn);
			actor.setX(fnX);
			actor.setY(fnY);

			num = new Label((5 - i) + "", labelSkin);
			num.setX(numberX);
			num.setY(numberY);

			btn.addActor(actor);
			btn.addActor(num);
			// Stacks one button height per step above the pattern button at y 0.
			btn.setY(unpress.getRegionHeight() * (i + 1));
			
			final int index=i;
			final Group btn1=btn;
			
			btn.addListener(new DragListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
					// Any touch down turns the kaleidoscope off; touching the current step again
					// returns false, so no touchUp or reload happens.
					KALIEDO_FLAG=false;
					if(currentBtnIndex!=index)
					{
						Gdx.app.log("", "currentssss"+currentBtnIndex);
					releaseSelectedBtn(btn1,index+2);
					return true;
					}
					return false;
					
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)  {
					
					System.gc();
				// Frame loading runs later on the render thread; it frees old textures, clears the
				// group and loads new frames before setting currentBtnIndex, which resetBulletPos
				// reads to pick captions.
				Gdx.app.postRunnable(new Runnable() {
						
						@Override
						public void run() {
							// Any exception is swallowed, so the steps after the failing call are
							// skipped silently.
							try{

					
							clickSound();
							btn1.getChildren().get(1).setVisible(true);
							disposeFrames(frameSet);
							frameSet.clear();
						    loadFrames(frameSet,btnAssociatedFrames[index]);

						    currentBtnIndex=index;
						    setEnable(index+2,true);
							}catch(Exception e){}
						}
					});
				}
			});
			stage.addActor(btn);
		}
       
		// Separate skin for the "Steps" header; its white20 font gets linear filtering like the
		// label skin.
		Skin tempLab = new Skin(ResourceUtil.getStyleFileHandle("cbse_g08_s02_l16_headSkin"));
		if (tempLab.get("white20", BitmapFont.class) != null) {
			Gdx.app.log("", "check1 white20");
			tempLab.get("white20", BitmapFont.class).getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);

		} else
			Gdx.app.log("", "check1 null white20");

		lab = new Label("Steps", tempLab);
		Texture tex = new Texture(ResourceUtil.getPngFileHandle("t2_09_img_01"));
		TextureRegion tr = new TextureRegion(tex);
		tr.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// Crops the header image to its first 200 rows.
		tr.setRegionHeight(200);

		btn = new Group();
		lab.setX(halfRegionWidth - lab.getWidth() / 2);
		lab.setY(50 - lab.getHeight() / 2);
		btn.addActor(new Image(tr));
		btn.addActor(lab);
		// Placed above all six buttons, at six button heights.
		btn.setY(unpress.getRegionHeight() * 6);
		stage.addActor(btn);

		indicators = new Group();
		indicators1 = new Group();
		// indicators holds the page rings and indicators1 the dot marking the current page; the
		// dot stays hidden until resetBulletPos runs.
		indicators1.setVisible(false);
		innerCircle.setX(solidX);
		innerCircle.setY(solidY);
		indicators1.addActor(innerCircle);

		stage.addActor(indicators);
		stage.addActor(indicators1);

		stage.addActor( instructions);
		
		leftNavi.setVisible(false);
		rightNavi.setVisible(false);
		
		// The left arrow's right edge ends 60 px into the frame area, the right arrow starts 60 px
		// before the assumed right edge, and both are centred vertically.
		leftNavi.setX(frameSetX+60-leftNavi.getWidth());
		rightNavi.setX(AssetsHelper.assumedWidth-60);
		
		leftNavi.setY(AssetsHelper.assumedHeight/2-leftNavi.getHeight()/2);
		rightNavi.setY(leftNavi.getY());
		
		leftNavi.addListener(new DragListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)  {
				// Stops any click sound, then pages through the gesture listener; returning true
				// lets touchUp arrive and play the click.
				stopClicking();
				myGestureListener.tapForLeft();
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			   clickSound();	
				
			}
		});
		rightNavi.addListener(new DragListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)  {
				stopClicking();
				myGestureListener.tapForRight();
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			   clickSound();	
				
			}
		});
		
		stage.addActor(leftNavi);
		stage.addActor(rightNavi );
		
		tex = new Texture(ResourceUtil.getPngFileHandle("t2_09_img_26"));
		tr = new TextureRegion(tex);
		tr.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

	    
		// Centred in the frame area and added last, so it is the final stage child that
		// stopClicking hides.
		actor=new Image(tr);
		actor.setX(frameSetX+frameWidth/2-actor.getWidth()/2);
		actor.setY(AssetsHelper.assumedHeight/2-actor.getHeight()/2);
		stage.addActor(actor);
		
		createInitialBg();
	}
	
	/**
	 * Builds the quad, the random-shape texture and the shader that drawKaleido uses; it runs at
	 * the end of createButtons, once w, h and the frame sizes are set.
	 */
	public void createInitialBg()
	{
	
	    mesh = new Mesh(true, 4, 6, 
	          VertexAttribute.Position(),  
	          VertexAttribute.ColorUnpacked(), 
	          VertexAttribute.TexCoords(0)
	    );

		
		per1=(frameSetX+frameWidth/2)/w;
       
		// Each vertex holds position x,y,z, colour r,g,b,a (white), then u,v. The quad spans x
		// from -0.51 to 1 and y from -1 to 1, with v at 0 on the top edge and 1 on the bottom.
		mesh.setVertices(new float[] {  -0.51f,     -1, 0.0f,1,1,1,1, 0, 1,
                 1f, -1, 0.0f,1,1,1,1, 1, 1,
                 1f, 1, 0.0f,1,1,1,1, 1, 0,
                 -0.51f, 1f, 0.0f,1,1,1,1, 0, 0 });
		// Two triangles, 0-1-2 and 2-3-0, form the quad.
		mesh.setIndices(new short[] { 0, 1, 2, 2, 3, 0 });
		
		createTexture();
		// Resolution uniform: full screen width and 80% of the height.
		iResolution =new Vector3(w,h*.8f, 1);
		
		FileHandle fragmentShader =Gdx.files.internal("shader/fragment3.txt");
		FileHandle vertexShader=Gdx.files.internal("shader/vertex.txt");
		
		
		// Shader sources come from internal files; the program is used only in drawKaleido.
		kaleidoShader=new ShaderProgram(vertexShader, fragmentShader);
		matrix =new Matrix4();
		
		
	}
	
	/**
	 * Fills kaleidoTexture1 with 100 random shapes in a posted runnable, so the field stays null
	 * until that runs; on failure the stack trace is printed and the field is left unchanged.
	 */
	public void createTexture() {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					Texture texture = new Texture(w, h, Pixmap.Format.RGBA8888);
					// Nearest filtering when shrinking and linear when enlarging; clamped edges
					// keep samples outside 0..1 from wrapping.
					texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Linear);
					texture.setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);

				
					 Pixmap src =genShapes(100);
					
					 texture.draw(src, 0, 0);
                    src.dispose();
                    kaleidoTexture1=texture;
				} catch (Exception exc) {
					exc.printStackTrace();
				}
			}
		});
	}
	
	@Override
	public void resize(int width, int height) {
		ms_resize(width, height);
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Frees the current step frames through stage index 0, then the screen's own GPU, audio
		// and skin resources.
		disposeFrames((Group) stage.getActors().get(0));
		batch.dispose();
		if (texture != null)
			texture.dispose();
		if (mMusic != null)
			mMusic.dispose();
		stage.dispose();
		bgShapeRen.dispose();
		labelSkin.dispose();
		sound.dispose();
		mesh.dispose();
		kaleidoShader.dispose();
		if (kaleidoTexture1 != null)
			kaleidoTexture1.dispose();
		press.getTexture().dispose();
		unpress.getTexture().dispose();
		circleTxtrRgn.getTexture().dispose();
	}

	/**
	 * Frees the texture behind every Image child drawn from a TextureRegionDrawable; the actors
	 * stay in the group, so callers clear it afterwards.
	 */
	private void disposeFrames(Group frameSet) {
		for (Actor frame : frameSet.getChildren()) {
			if (frame instanceof Image && ((Image) frame).getDrawable() instanceof TextureRegionDrawable)
				((TextureRegionDrawable) ((Image) frame).getDrawable()).getRegion().getTexture().dispose();
		}
	}

	/**
	 * Stops and frees any held music first, so at most one Music is held, then loads and plays the
	 * named audio file.
	 */
	public void initialDialog(String popDialog)
	{
		if(mMusic!=null)
		{
			mMusic.pause();
			mMusic.stop();
			mMusic.dispose();
			mMusic=null;
			System.gc();
		}
		mMusic=Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(popDialog));
		ResourceUtil.playMusic(mMusic, popDialog);
	}
	
	/**
	 * Adds one Image per resource name, hands the children and the frame width to the gesture
	 * listener, rebuilds the bullets for res.length pages and turns on bullet updates; res must be
	 * non-empty, since the width comes from the last texture.
	 */
	public void loadFrames(Group frameSet,String [] res)
	{
		tweenManager.killAll();
		Texture text = null;;
		for (int i = 0; i < res.length; i++) {

		 text = new Texture(ResourceUtil.getPngFileHandle(res[i]));
		text.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Actor	frame = new Image(text);
		// The first frame sits at x 0 and every later frame at one frame width, so all later
		// frames share the same x.
		if(i>0 )
       frame.setX(text.getWidth());
		
		frameSet.addActor(frame);
		}
		myGestureListener.setFrameGroup(frameSet.getChildren(),text.getWidth());
		numBullets=res.length;
		resetIndicators();
		showFrameBullets=true;
		setNavigator();
		System.gc();
		System.gc();
		System.gc();
		System.gc();
	}
	
	/**
	 * Centres a dimension-sized viewport in the window. Example: width 1280 and dimension[0] 960
	 * give wHalf 640, wHalf1 480 and xpos 160, so the viewport starts at x 160.
	 */
	public void ms_resize(int width, int height) {
		float wHalf = width / 2f, wHalf1 = dimension[0] / 2f, hHalf = height / 2f, hHalf1 = dimension[1] / 2f;

		Gdx.app.log("ratio", " wHalf :" + wHalf + "  wHalf1:" + wHalf1);
		Gdx.app.log("ratio", " dimension :" + dimension[0] + " " + dimension[1]);

		int xpos = (int) (wHalf - wHalf1);
		Gdx.app.log("ratio", " xpos:" + xpos);
		// Works out to about minus half of dimension on each axis; with the numbers above, x is
		// -640 + 160 = -480.
		vector2 = new Vector2((int)(wHalf*-1+xpos),(int)(hHalf*-1+(int) (hHalf - hHalf1)));
		

		Gdx.app.log("ratio", " xpos:" + xpos);
		
		viewport = new Rectangle(xpos, (int) (hHalf - hHalf1), dimension[0], dimension[1]);
	}

	/**
	 * Called on touch down: disables the other five buttons, stops the click sound, shows the
	 * arrows, moves the pressed look from the old button to removeChild and stops dialog audio.
	 * insertIndex is the button's stage index.
	 */
	public void releaseSelectedBtn(Group removeChild,int insertIndex) {
		setEnable(insertIndex, false);
		stopClicking();
		leftNavi.setVisible(true);
		rightNavi.setVisible(true);
		if (selectedBtn != null)
			(selectedBtn.getChildren().get(1)).setVisible(true);

		selectedBtn = removeChild;
		(selectedBtn.getChildren().get(1)).setVisible(false);
		
		stopDialog();
	}
	/**
	 * Each frame clears to black, fills the viewport with bgColor, advances and draws the
	 * kaleidoscope, draws the stage, updates bullets and caption, then steps tweens. viewport and
	 * vector2 come only from ms_resize, so a resize must precede the first call.
	 */
	@Override
	public void render(float delta) {
		
	
		Gdx.gl.glClearColor(0, 0, 0, 1);// rgba 0-1
		Gdx.gl.glViewport((int) viewport.x, (int) viewport.y, (int) viewport.width, (int) viewport.height);
	
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		bgShapeRen.setProjectionMatrix(camera1.combined);
		bgShapeRen.begin(ShapeRenderer.ShapeType.Filled);
		bgShapeRen.setColor(bgColor);

		Gdx.app.log("error", "vvector2.x:" + vector2.x + "  vector2.y:" + vector2.y);
		bgShapeRen.rect(vector2.x, vector2.y, viewport.width, viewport.height);
		bgShapeRen.end();
		// The kaleidoscope is drawn before stage.draw, so buttons and captions sit on top of it.
		rotationDetector();
		drawKaleido();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	
		if(showFrameBullets)
		resetBulletPos();

		// Tweens advance after drawing, so their changes show from the next frame.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		// Plays the intro audio on the first frame only.
		if(!resourSet){
			resourSet=true;
			initialDialog("cbse_g08_s02_l16_t02_f09");
			ResourceUtil.forceGcAndNotify();
		}
		
		// When ResourceUtil.speechEnabled is set, it is cleared at once and one screenshot is
		// captured into ResourceUtil.cachedBitmap in a posted runnable.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled=false;
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					ResourceUtil.cachedBitmap=ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}

	/**
	 * Dims each arrow to alpha 0.3 and blocks its touches when the gesture listener reports no
	 * page in that direction; otherwise shows it fully and accepts touches.
	 */
	public void setNavigator()
	{
		if(myGestureListener.isRightOn())
		{
			rightNavi.getColor().a=1f;
			rightNavi.setTouchable(Touchable.enabled);
		}
		else{
			rightNavi.getColor().a=0.3f;
			rightNavi.setTouchable(Touchable.disabled);
		}
       if(myGestureListener.isLeftOn())
       {
			leftNavi.getColor().a=1f;
			leftNavi.setTouchable(Touchable.enabled);
		}
		else{
			leftNavi.getColor().a=0.3f;
			leftNavi.setTouchable(Touchable.disabled);
		}
	}
	/**
	 * Stops and frees the current music; does nothing when none is held.
	 */
	public void stopDialog()
	{
		if(mMusic!=null)
		{
			mMusic.pause();
			mMusic.stop();
			mMusic.dispose();
			mMusic=null;
			
			System.gc();
		}
	}
	
	/**
	 * Sets the touchability of stage children 1 to 6, the six buttons, skipping the one at index.
	 * Example: setEnable(3, false) locks every button but the step with loop index 1.
	 */
	public void setEnable(int index,boolean val)
    {
		 
		Touchable flag=(val?Touchable.enabled:Touchable.disabled);
       for( int i=1;i<=6;i++)
       {
       	if(index==i)
       		continue;
       	stage.getActors().get(i).setTouchable(flag);
       }
    }
	
	public void rotationDetector() {
		if (KALIEDO_FLAG) {
			// The Y reading is truncated to a whole number before scaling, so tilts under 1 leave
			// the clock unchanged and a reading of 2.7 adds 0.2 per frame.
			clockTime += (short) ( Gdx.input.getAccelerometerY()) * 0.1;
		}
	}

	/**
	 * While the pattern view is on, renders the textured quad through the shader, then masks it
	 * with bgColor rings.
	 */
	public void drawKaleido() {
		if (KALIEDO_FLAG) {
			
			kaleidoShader.begin();	
			
			// Binds to texture unit 0, matching u_texture0 set to 0 below; kaleidoTexture1 must
			// exist by then.
			kaleidoTexture1.bind();
			kaleidoShader.setUniformMatrix("u_worldView", matrix);
			kaleidoShader.setUniformf("iResolution", iResolution);
			kaleidoShader.setUniformf("clockTime", clockTime);
			kaleidoShader.setUniformi("u_texture0", 0);
			mesh.render(kaleidoShader, GL20.GL_TRIANGLES);

			kaleidoShader.end();
			
			// Rings one radius step apart, from startRd up to endRd, paint that band around (mskX,
			// mskY) in bgColor and leave a round kaleidoscope inside; line width is divided by
			// camera zoom.
			Gdx.gl20.glLineWidth(8/camera.zoom);//update glwidth as per zoom
			bgShapeRen.setProjectionMatrix(camera.combined);
			bgShapeRen.begin(ShapeRenderer.ShapeType.Line);
			bgShapeRen.setColor(bgColor);
			for(float i=startRd;i<endRd;i++)
			bgShapeRen.circle(mskX,mskY,i);
			bgShapeRen.end();
			
			
		}
	}

	/**
	 * Stops the last click sound if one has played; before the first click it instead hides the
	 * stage's last child, the centred image from createButtons.
	 */
	public void stopClicking() {
		if(soundId!=null){
		sound.stop(soundId);
		}
		else{
		(stage.getActors().get(stage.getActors().size-1)).setVisible(false);
		}
		
	}
	/**
	 * Moves the dot onto the current page's ring and rebuilds the caption only when the page or
	 * button has changed. Example: solidPosx 544 and page 2 put the dot at (int)(544 + 9.25 + 74)
	 * = 627, matching the third ring.
	 */
	public void resetBulletPos()
	{
		float pos = solidPosx+(solidGap* .25f);

	    innerCircle.setX((int)(pos+(myGestureListener.getCurrentPos()*solidGap)));
	    indicators1.setVisible(true);
	    Gdx.app.log("devuser", "condition check:"+prevInstruct+"  , "+myGestureListener.getCurrentPos()+" , "+prevBtnIndex+" , "+currentBtnIndex);
	    if(prevInstruct!=myGestureListener.getCurrentPos() || prevBtnIndex!=currentBtnIndex){	
	    	resetInstruction();
	    	prevInstruct=myGestureListener.getCurrentPos();
	    	prevBtnIndex=currentBtnIndex;
	    }
	    
	}
	
	public void resetIndicators() {
		
		// Centres numBullets rings on the frame area. Example: a centre of 600 with 3 bullets
		// gives 600 - 55.5, truncated to 544, and rings at 553, 590 and 627.
		int startPos=(int)(frameSetX+frameWidth/2-numBullets*solidGap/2);
		solidPosx=startPos;
		int posx = startPos+(int)(solidGap*.25f) ;
		indicators.clear();

		for (int i = 0; i < numBullets; i++) {
			Image iimagez = new Image(circleTxtrRgn);
			iimagez.setX(posx);
			iimagez.setY(solidY);
			indicators.addActor(iimagez);
			posx =(int)( posx + solidGap);
		}

	}
	
	/**
	 * Replaces the caption with the text for the current button and page, wrapped to 60% of the
	 * frame width, centred on the frame area and faded in, then refreshes the arrows.
	 */
	public void resetInstruction()
	{
		instructions.clear();
     	// currentBtnIndex must be 0 to 4 here; this runs only through resetBulletPos, which runs
     	// only while showFrameBullets is set by loadFrames.
     	String inst=frameAssociatedInstrutions[currentBtnIndex][myGestureListener.getCurrentPos()];
     	Gdx.app.log("devuser", "len:"+inst.length());
     	Label	temp = new Label(inst, labelSkin);
     	temp.setWrap(true);
     	temp.setWidth(labelW);
     	temp.setX(frameWidth/2-temp.getWidth()*.5f+frameSetX);
     	temp.setAlignment(Align.top);
     	temp.setY(labelY);
	    instructions.addActor(temp);
	    temp.getColor().a=0;
	    // Tween type 4 of ActorAccessor goes to 1 over 0.5 s, starting from the alpha of 0 set
	    // above.
	    Tween tw=Tween.to(temp, 4,  0.5f);
	    tw.target(1f);
		tw.start(tweenManager);
	    setNavigator();
	}
}
