/*
 * Runs a libGDX light-beam puzzle: a yellow beam falls from (726, 550), and the player drags and
 * rotates four mirrors so that the reflected segments cross hidden treasure boxes, and each find
 * unlocks the next mirror. render picks a phase from shared flags: a zooming intro that ends with
 * the first intro track, a fade into the cave where the mirror chain is traced, and a last scene
 * where a wooden and a paper blocker stop a vertical beam. Within a frame, mirrors 1 to 4 must be
 * traced in that order, because each mirror's hit point and outgoing angle become the next
 * mirror's start point and target.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01;

import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class LightBeamGame implements ApplicationListener, InputProcessor {
	/**
	 * batch draws the cave, mirrors and treasures through camera. introSpriteBatch draws only the
	 * intro picture through intoCamera, so the intro zoom never affects anything else.
	 */
	public SpriteBatch batch;
	public SpriteBatch introSpriteBatch;
	public OrthographicCamera camera;
	public OrthographicCamera intoCamera;
    public Mirror mMirror1;
    public Mirror mMirror2;
    public Mirror mMirror3;
    public Mirror mMirror4;
    public Mirror woodenMirror;
    public Mirror paperMirror;
    /**
     * Beam directions in radians. Each getReflectionEndPointN reads one of these and writes the
     * next, so they carry the beam direction from mirror to mirror within one frame and must be
     * recomputed in chain order.
     */
    public double rayAngle1 = 0;
    public double rayAngle2 = 0;
    public double rayAngle3 = 0;
    public double rayAngle4 = 0;
    /**
     * World size in units. Both cameras use it, the touch handlers scale screen pixels into it,
     * and world y is taken as h - y because touch y grows downward.
     */
    public float w = 1024,h =550;
    public TextureRegion gizmoTextureRegion;
    public TextureRegion lockTextureRegion;
    public Rectangle rect;
    public ShapeRenderer shapeRenderer;
    public ParticleEffect effect;
    public Sound positiveSound;
    public Music introMusic1;
    public Music introMusic2;
    public Music wellDoneMusic;
    public Music backgroundMusic;
    public BitmapFont bitmapFont;
    public Geometry geometry;
    public TextureRegion mirrTexture;
    public Polygon treasure1Poly ;
    public Polygon treasure2Poly ;
    public Polygon treasure3Poly ;
    public Polygon treasure4Poly ;
    public Polygon treasure5Poly ;
    public Vector2 rayEndPointMirror4;
    private TextureAtlas texturePack;
    
    
	/**
	 * Treasure hit boxes in world coordinates, given as x,y pairs. poly1 works out to the corners
	 * (80,340), (80,390), (130,390) and (130,340), a 50 by 50 square. treasureFoundCheck tests
	 * beam segments against these arrays.
	 */
	public float[] poly1 = { 
			(float) (70 + 10), (float) (330 + 10),
			(float) (70 + 10), (float) (330 + 60),
			(float) (120+ 10),(float) (340+ 50),
			(float) (120 + 10), (float) (330 + 10)
		};
	
	public float[] poly2 = { 
			(float) (50 + 10), (float) (40 + 10),
			(float) (50 + 10), (float) (40 + 60),
			(float) (100+ 10),(float) (50+ 50),
			(float) (100 + 10), (float) (40 + 10)
		};
	
	public float[] poly3 = { 
			(float) (340 + 10), (float) (100 + 10),
			(float) (340 + 10), (float) (100 + 60),
			(float) (390+ 10),(float) (110+ 50),
			(float) (390 + 10), (float) (100 + 10)
		};
	
	/**
	 * poly4 is smaller than the others: (700,180), (700,200), (720,200), (720,180), a 20 by 20
	 * square.
	 */
	public float[] poly4 = { 
			(float) (690 + 10), (float) (170 + 10),
			(float) (690 + 10), (float) (170 + 30),
			(float) (710+ 10),(float) (180+ 20),
			(float) (710 + 10), (float) (170 + 10)
		};
	
	public float[] poly5 = { 
			(float) (450 + 10), (float) (50 + 10),
			(float) (450 + 10), (float) (50 + 60),
			(float) (500 + 10), (float) (60 + 50), 
			(float) (500 + 10), (float) (50 + 10)
		};

        
    
    
	/**
	 * Only the completion listener of introMusic1 sets this to true, and render keeps showing the
	 * intro until it does.
	 */
	public boolean isIntroShown;
	public Sprite textureBg;
	public Sprite textureInroBg;
	public int starAnimation=1;
	/**
	 * Alpha of the intro picture during the fade into the cave. It starts at 1 and drops by 0.01
	 * per frame in drawBackgroundTransition.
	 */
	public float introBgAlfa = 1;
	public float mainBg2Alfa = 0;
	public Sprite circularTreasurBg;
	public Sprite boatSprite;
	/**
	 * Y where the wooden-scene beam stops. 312 is the unobstructed end, the same as mirror1's
	 * default target.
	 */
	public float woodenCheckY = 312;
	/**
	 * Millisecond timestamp of the last star-hint start, or of create before any hint. It paces
	 * the hints, the well-done music delay and the switch to the wooden scene.
	 */
	public long delayStarAnimation;
	public boolean isWellDoneSoundStarted;
    /**
     * Set when the second intro track ends. It unlocks mirror1 for touch and hides mirror1's lock
     * icon.
     */
    public boolean isIntroSound2Finish;
	/**
	 * Once true, render shows only the wooden and paper scene, and the touch handlers also move
	 * those two blockers.
	 */
	public boolean allTreasureFound;
	public boolean welldone;
    public boolean isBgTransitionComplleted;
	public TreasureItem treasureItem1,treasureItem2,treasureItem3,treasureItem4,treasureItem5;
	
	/**
	 * The cave outline as one polyline, where each pair of consecutive points is a wall segment.
	 * point1-point2 is the vertical x=654 from 550 down to 428, and point2-point3 runs along y=428
	 * to x=60. The line continues down the left wall to the floor, round the pillar between x 400
	 * and 452, up the steps to x=790, round the ledge between y 260 and 310, and up the right wall
	 * to 552.
	 */
	public Vector2 point1 = new Vector2(654, 550);
	public Vector2 point2 = new Vector2(654, 428);
	public Vector2 point3 = new Vector2(60, 428);
	public Vector2 point4 = new Vector2(60, 38);
	public Vector2 point5 = new Vector2(400, 38);
	public Vector2 point6 = new Vector2(400, 164);
	public Vector2 point7= new Vector2(452, 164);
	public Vector2 point8 = new Vector2(452, 38);
	public Vector2 point9 = new Vector2(618, 38);
	public Vector2 point10 = new Vector2(618, 108);
	public Vector2 point11 = new Vector2(682, 108);
	public Vector2 point12 = new Vector2(682, 172);
	public Vector2 point13 = new Vector2(790, 172);
	public Vector2 point14 = new Vector2(790, 260);
	public Vector2 point15 = new Vector2(166, 260);
	public Vector2 point16 = new Vector2(166, 310);
	public Vector2 point17 = new Vector2(790, 310);
	public Vector2 point18 = new Vector2(790, 552);
	
	/**
	 * Out-parameters filled by the wall tests for the segment leaving each mirror. Each one is
	 * meaningful only when its test returned true.
	 */
	public Vector2 wallIntersectionPoint2 = new Vector2();
	public Vector2 wallIntersectionPoint1 = new Vector2();
	public Vector2 wallIntersectionPoint3 = new Vector2();
	public Vector2 wallIntersectionPoint4 = new Vector2();
	
	/**
	 * Parts of the same outline as flat x,y lists for geometry.getIntersectionLineBoundry. Mid is
	 * the ledge, Down is the pillar, and Top closes the area above y=428 with the extra corner
	 * (60,550).
	 */
	public float[] wallBoxMid = new float[]{
			790,310, 			//point17
			166,310, 			//point16
			166,260, 			//point15
			790,260,			//point14
    };
	public float[] wallBoxDown = new float[]{
			400,38, 			//point5
			400,164, 			//point6
			452,164,			//point7
			452,38				//point8
    };
	public float[] wallBoxTop = new float[]{
			654,550,			//point1
			654,428,			//point2
			60,428, 			//point3
			60,550,
    };
	
	/**
	 * Indices 0 to 4 of the treasures that may still get a star hint. create fills it, and
	 * updateStarAnimation drops each index once its treasure is found.
	 */
	public ArrayList<Integer> starAnimPosiArryList = new ArrayList<Integer>();
	/**
	 * Beam thickness in pixels at zoom 1. The draw code divides it by camera.zoom, so at the
	 * default zoom of 1 the line is 3 pixels wide.
	 */
	public int lineWidth=3;
	
	@Override
	public void create() {
		
		// Both cameras span the same 1024 by 550 world, which is the space used by every
		// hard-coded coordinate in this class.
		camera = new OrthographicCamera(w, h);
		batch	= ViewHelper.setVectorAndCreateBatch(camera.position, w / 2, h / 2, 0);
		
		intoCamera = new OrthographicCamera(w, h);
		introSpriteBatch = ViewHelper.setVectorAndCreateBatch(intoCamera.position, w / 2, h / 2, 3);
		
		// The atlas is kept in texturePack so dispose can free it. Every region and sprite cut
		// from it below shares its textures.
		TextureAtlas texture_pack=new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l16_t01_sc01_cavegame"));
		texturePack = texture_pack;
		
		bitmapFont = new BitmapFont();
		bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// Each TreasureItem starts at its hiding spot. drawTreasureItem later moves it to its tray
		// position along the top of the screen.
		treasureItem1 = new TreasureItem(texture_pack.createSprite("treasure1", -1), 70, 340);
		treasureItem2 = new TreasureItem(texture_pack.createSprite("treasure2", -1), 70, 50);
		treasureItem3 = new TreasureItem(texture_pack.createSprite("treasure3", -1), 320, 110);
		treasureItem4 = new TreasureItem(texture_pack.createSprite("treasure4", -1), 680, 170);
		treasureItem5 = new TreasureItem(texture_pack.createSprite("treasure5", -1), 450, 30);
		
		// These two background sprites own standalone Textures, which is why dispose frees them
		// through getTexture separately from the atlas.
		textureBg = new Sprite(new Texture(ResourceUtil.getImageFileHandle("cbse_g08_s02_l16_t01_sc01_maincave")));
		
		textureInroBg = new Sprite(new Texture(ResourceUtil.getImageFileHandle("cbse_g08_s02_l16_t01_sc01_intro_bg")));
		
		
		gizmoTextureRegion = texture_pack.createSprite("gizmo", -1);
		boatSprite = texture_pack.createSprite("boat", -1);
		circularTreasurBg = texture_pack.createSprite("treasure_circular", -1);

		// The ring sprite's origin is set using half its width, so the rotate(-2) calls in
		// drawTreasureItem turn it about that point rather than a corner.
		float halfWidth = circularTreasurBg.getWidth() / 2f;
		ViewHelper.setSpriteOriginFromHeight(circularTreasurBg, 2f, circularTreasurBg, halfWidth);
		
		lockTextureRegion = texture_pack.createSprite("lock", -1);
		
		// The background track loops at full volume. introMusic1 starts at once, and the other
		// tracks are started only by the completion listeners below.
		positiveSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t01_sc01_magic_01"));
		backgroundMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t01_sc01_cave_bg"));
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume(1f);
		introMusic1 = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t01_sc01_introsound1"));
		ResourceUtil.playMusic(introMusic1, "cbse_g08_s02_l16_t01_sc01_introsound1");
		introMusic2 = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t01_sc01_introsound2"));
		wellDoneMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t01_sc01_welldone"));
		
		
		
		rayEndPointMirror4 = new Vector2();
		
		// All four mirrors share one region and are stacked at x 934 on y 442, 310, 180 and 50.
		// drawGizmo draws the lock icons on the same rows, at x 906.
		mirrTexture = texture_pack.createSprite("mirror_vertical", -1);
		mMirror1 = new Mirror(mirrTexture, 934, 442);
		mMirror1.setRectBound(8,61,mMirror1.getmAngle(),h);
		// (726, 312) is the bottom end of the source beam from (726, 550). Until mirror1 is hit,
		// the first segment is a straight vertical line to this point. getReflectionEndPoint1
		// overwrites mirror2's target as soon as mirror1 is hit.
		mMirror1.mirrorInterscP.x = 726;
		mMirror1.mirrorInterscP.y = 312;
		
		mMirror2 = new Mirror(mirrTexture, 934, 310);
		mMirror2.setRectBound(8,61,mMirror2.getmAngle(),h);
		mMirror2.mirrorInterscP.x = 726;
		mMirror2.mirrorInterscP.y = 312;
		
		mMirror3 = new Mirror(mirrTexture, 934, 180);
		mMirror3.setRectBound(8,61,mMirror3.getmAngle(),h);
		
		mMirror4 = new Mirror(mirrTexture, 934, 50);
		mMirror4.setRectBound(8,61,mMirror4.getmAngle(),h);
		
		rect = new Rectangle(870, 430,30, 30);
		// The wooden and paper blockers start on the first two mirror slots. They are drawn,
		// hit-tested and touched only once allTreasureFound is true.
		woodenMirror = new Mirror(texture_pack.createSprite("mirror_wooden", -1), 934, 442);
		woodenMirror.setRectBound(8,61,woodenMirror.getmAngle(),h);
		woodenMirror.mirrorInterscP.x = 726;
		woodenMirror.mirrorInterscP.y = 312;
		
		paperMirror = new Mirror(texture_pack.createSprite("mirror_paper", -1), 934, 310);
		paperMirror.setRectBound(8,61,paperMirror.getmAngle(),h);
	
		shapeRenderer      = new ShapeRenderer();
		effect = new ParticleEffect();
		// The star-hint particle effect. drawStarAnimation moves it over an unfound treasure and
		// restarts it.
		effect.load(ResourceUtil.getParticleFileHandle("cbse_g08_s02_l16_t01_sc01_particletest2"), ResourceUtil.getParticleDirHandle("cbse_g08_s02_l16_t01_sc01_particletest2"));
		effect.setPosition(90, 390);
		
		// The hint clock starts here, so the first hint can appear on the first cave frame if more
		// than 1500 ms have passed by then.
		delayStarAnimation = System.currentTimeMillis();
		
		// One entry per treasure, in treasureItem1 to treasureItem5 order, matching the switch
		// cases in drawStarAnimation.
		starAnimPosiArryList.add(0);
		starAnimPosiArryList.add(1);
		starAnimPosiArryList.add(2);
		starAnimPosiArryList.add(3);
		starAnimPosiArryList.add(4);
		
		geometry        = new Geometry();
		
		// Touch events are routed to touchDown, touchUp and touchDragged of this object.
		Gdx.input.setInputProcessor(this);
		treasure1Poly = new Polygon(poly1);
		treasure2Poly = new Polygon(poly2);
		treasure3Poly = new Polygon(poly3);
		treasure4Poly = new Polygon(poly4);
		treasure5Poly = new Polygon(poly5);
		
		// The tracks chain in a fixed order. When the first intro track ends, the cave phase
		// begins and the second track plays. When the second ends, mirror1 unlocks and the looping
		// background starts. When the well-done track ends, the background resumes.
		introMusic1.setOnCompletionListener(new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				isIntroShown = true;
				ResourceUtil.playMusic(introMusic2, "cbse_g08_s02_l16_t01_sc01_introsound2");
				isBgTransitionComplleted = true;
				
			}
		});

        introMusic2.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                isIntroSound2Finish = true;
                ResourceUtil.playMusic(backgroundMusic, "cbse_g08_s02_l16_t01_sc01_cave_bg");
            }
        });

		wellDoneMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				ResourceUtil.playMusic(backgroundMusic, "cbse_g08_s02_l16_t01_sc01_cave_bg");
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void render() {
		
		// The mirror origins are reset before any drawing or hit test in this frame.
		resetMirroresOrigin();
		
		// Clears to white and enables alpha blending, which the fades and the half-transparent
		// label boxes rely on.
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		// Phase order: the intro runs until introMusic1 completes, then the fade and the mirror
		// puzzle run until allTreasureFound, then only the wooden scene runs.
		if (!isIntroShown) {
			showIntro();
		}else{
			if (!allTreasureFound) {
				drawBackgroundTransition();
			}else{
				drawWoodenActivity();
			}
		}

        // The flag is cleared at once, so each request yields one capture. postRunnable runs the
        // capture on the render thread before the next render call instead of in the middle of
        // this one.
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
	public void pause() {
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		// Frees everything create allocated. Disposing the atlas covers every region cut from it,
		// including the mirror, lock, gizmo and treasure sprites.
		batch.dispose();
		introSpriteBatch.dispose();
		backgroundMusic.dispose();
        introMusic1.dispose();
        introMusic2.dispose();
		wellDoneMusic.dispose();
		positiveSound.dispose();
		texturePack.dispose();
		textureBg.getTexture().dispose();
		textureInroBg.getTexture().dispose();
		shapeRenderer.dispose();
		effect.dispose();
		bitmapFont.dispose();
	}

	/**
	 * Computes the reflection off mirror2, which sets mirror3's target, then draws the third
	 * segment in its own Line batch. If mirrors 1 to 3 are all hit, the segment ends on mirror3's
	 * hit point. If only mirrors 1 and 2 are hit, it ends at mirror3's free target.
	 * mirror2RayIntersection calls this only after a mirror2 hit.
	 */
	public void drawThiredRay() {

		getReflectionEndPoint2();
		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(1, 1, 0, 1);
		if(mMirror1.rayMirrorHitPoint != null && mMirror2.rayMirrorHitPoint != null && mMirror3.rayMirrorHitPoint != null){
			shapeRenderer.line(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y, mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y);
		}else if( mMirror1.rayMirrorHitPoint != null && mMirror2.rayMirrorHitPoint != null ){
			shapeRenderer.line(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y, mMirror3.mirrorInterscP.x, mMirror3.mirrorInterscP.y);
		}

		shapeRenderer.end();
		
		
	}

	/**
	 * Computes the reflection off mirror1, which sets mirror2's target, then draws the second
	 * segment from mirror1's hit point either to mirror2's hit point or to mirror2's target.
	 * mirror1RayIntersection calls this only on a hit.
	 */
	public void drawSecondRay(){
		getReflectionEndPoint1();

		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(1, 1, 0, 1);
		if(mMirror1.rayMirrorHitPoint != null && mMirror2.rayMirrorHitPoint != null){
			shapeRenderer.line(mMirror1.mirrorInterscP.x, mMirror1.mirrorInterscPTemp.y, mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y);
		}else if( mMirror1.rayMirrorHitPoint != null ){
			shapeRenderer.line(mMirror1.mirrorInterscPTemp.x, mMirror1.mirrorInterscPTemp.y, mMirror2.mirrorInterscP.x, mMirror2.mirrorInterscP.y);
		}

		shapeRenderer.end();
		
		 
	}
	/**
	 * Computes the reflection off mirror3, which sets mirror4's target, then draws the fourth
	 * segment from mirror3's hit point to mirror4's hit point or free target. The two cases depend
	 * on which earlier hits are non-null.
	 */
	public void drawFourthRay() {	
		getReflectionEndPoint3();
		
		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(1, 1, 0, 1);
		if(mMirror1.rayMirrorHitPoint != null && mMirror2.rayMirrorHitPoint != null && mMirror3.rayMirrorHitPoint != null && mMirror4.rayMirrorHitPoint != null){
			shapeRenderer.line(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y, mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y);
		}else if( mMirror2.rayMirrorHitPoint != null && mMirror3.rayMirrorHitPoint != null){
			shapeRenderer.line(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y, mMirror4.mirrorInterscP.x, mMirror4.mirrorInterscP.y);
		}

		shapeRenderer.end();
		
	}
	
	/**
	 * Computes the reflection off mirror4, which sets rayEndPointMirror4, and draws the last
	 * segment only when all four mirrors were hit this frame.
	 */
	public void drawFifthRay(){
		getReflectionEndPoint4();
		
		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(1, 1, 0, 1);
		if(mMirror1.rayMirrorHitPoint != null && mMirror2.rayMirrorHitPoint != null && mMirror3.rayMirrorHitPoint != null && mMirror4.rayMirrorHitPoint!= null){
			shapeRenderer.line(mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y, rayEndPointMirror4.x, rayEndPointMirror4.y);
		}

		shapeRenderer.end();
		
	}
	/**
	 * Draws the source segment to mirror1's hit point, or to its target on a miss. It issues no
	 * begin or end, so it must run inside an open Line batch, as drawRayLine provides.
	 */
	public void drawFirstRay() {
		shapeRenderer.setColor(1, 1, 0, 1);
		shapeRenderer.line(726, 550, mMirror1.mirrorInterscPTemp.x, mMirror1.mirrorInterscPTemp.y);

	}
	
	
	/**
	 * Tests the source segment (726,550) to mirror1's target against mirror1's polypos. A hit is
	 * copied into mirrorInterscPTemp and triggers the next reflection and its drawing. Exceptions
	 * are printed and leave mirrorInterscPTemp as it was in the previous frame.
	 */
	private void mirror1RayIntersection() {
		try{
			mMirror1.rayMirrorHitPoint = geometry.getIntersection(mMirror1.polypos, 726, 550, mMirror1.mirrorInterscP.x, mMirror1.mirrorInterscP.y);
			if (mMirror1.rayMirrorHitPoint != null) {
				mMirror1.mirrorInterscPTemp.x = (float)mMirror1.rayMirrorHitPoint.getX();
				mMirror1.mirrorInterscPTemp.y = (float)mMirror1.rayMirrorHitPoint.getY();
				drawSecondRay();
				
			} else {
				// On a miss, the first segment runs to its target. Mirror2's target and hit point
				// are moved off-screen (-100 and -101), so the rest of the chain has no on-screen
				// target this frame.
				mMirror1.mirrorInterscPTemp.x = mMirror1.mirrorInterscP.x;
				mMirror1.mirrorInterscPTemp.y = mMirror1.mirrorInterscP.y;
				
				mMirror2.mirrorInterscP.x = -100;
				mMirror2.mirrorInterscP.y = -100;
				
				mMirror2.mirrorInterscPTemp.x = -101;
				mMirror2.mirrorInterscPTemp.y = -101;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same pattern one step further: the segment runs from mirror1's hit point, or its target
	 * after a miss, to mirror2's target. On a hit it draws the third segment, and on a miss it
	 * moves mirror3's points off-screen.
	 */
	private void mirror2RayIntersection() {
		try{
			mMirror2.rayMirrorHitPoint = geometry.getIntersection(mMirror2.polypos, mMirror1.mirrorInterscPTemp.x, mMirror1.mirrorInterscPTemp.y, mMirror2.mirrorInterscP.x, mMirror2.mirrorInterscP.y);
			if (mMirror2.rayMirrorHitPoint != null){
				mMirror2.mirrorInterscPTemp.x = (float)mMirror2.rayMirrorHitPoint.getX();
				mMirror2.mirrorInterscPTemp.y = (float)mMirror2.rayMirrorHitPoint.getY();
				drawThiredRay();
				
			}else {
				mMirror2.mirrorInterscPTemp.x = mMirror2.mirrorInterscP.x;
				mMirror2.mirrorInterscPTemp.y = mMirror2.mirrorInterscP.y;
				
				mMirror3.mirrorInterscP.x = -100;
				mMirror3.mirrorInterscP.y = -100;
				
				mMirror3.mirrorInterscPTemp.x = -101;
				mMirror3.mirrorInterscPTemp.y = -101;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Third link: tests the segment from mirror2's end point to mirror3's target. A hit triggers
	 * drawFourthRay, and a miss moves mirror4's points off-screen.
	 */
	private void mirror3RayIntersection() {
		try{
			mMirror3.rayMirrorHitPoint = geometry.getIntersection(mMirror3.polypos, mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y, mMirror3.mirrorInterscP.x, mMirror3.mirrorInterscP.y);
			if (mMirror3.rayMirrorHitPoint != null){
				mMirror3.mirrorInterscPTemp.x = (float)mMirror3.rayMirrorHitPoint.getX();
				mMirror3.mirrorInterscPTemp.y = (float)mMirror3.rayMirrorHitPoint.getY();
				drawFourthRay();
				
			}else {
				
				mMirror3.mirrorInterscPTemp.x = mMirror3.mirrorInterscP.x;
				mMirror3.mirrorInterscPTemp.y = mMirror3.mirrorInterscP.y;
				
				mMirror4.mirrorInterscP.x = -100;
				mMirror4.mirrorInterscP.y = -100;
				
				mMirror4.mirrorInterscPTemp.x = -101;
				mMirror4.mirrorInterscPTemp.y = -101;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Last link: tests the segment from mirror3's end point to mirror4's target. A hit draws the
	 * fifth segment. A miss only sets the hit point to the target, because no mirror follows.
	 */
	private void mirror4RayIntersection() {
		try{
			mMirror4.rayMirrorHitPoint = geometry.getIntersection(mMirror4.polypos, mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y, mMirror4.mirrorInterscP.x, mMirror4.mirrorInterscP.y);
			
			
			if (mMirror4.rayMirrorHitPoint != null){
				mMirror4.mirrorInterscPTemp.x = (float)mMirror4.rayMirrorHitPoint.getX();
				mMirror4.mirrorInterscPTemp.y = (float)mMirror4.rayMirrorHitPoint.getY();
				drawFifthRay();
				
			}else {
				mMirror4.mirrorInterscPTemp.x = mMirror4.mirrorInterscP.x;
				mMirror4.mirrorInterscPTemp.y = mMirror4.mirrorInterscP.y;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Draws each mirror's rotation handle at an offset of (-52, -24) from the mirror, rotated with
	 * it, and hides it while that mirror is being dragged. Must run inside batch.begin and
	 * batch.end.
	 */
	private void drawGizmo(){
		if(!mMirror1.DRAG_FLAG){
			batch.draw(gizmoTextureRegion, mMirror1.getmMirrorX() -52, mMirror1.getmMirrorY() -24, gizmoTextureRegion.getRegionWidth()/2, gizmoTextureRegion.getRegionHeight()/2, gizmoTextureRegion.getRegionWidth(), gizmoTextureRegion.getRegionHeight(), 1,1, mMirror1.getmAngle());
		}
		if(!mMirror2.DRAG_FLAG){
			batch.draw(gizmoTextureRegion, mMirror2.getmMirrorX() -52, mMirror2.getmMirrorY() -24, gizmoTextureRegion.getRegionWidth()/2, gizmoTextureRegion.getRegionHeight()/2, gizmoTextureRegion.getRegionWidth(), gizmoTextureRegion.getRegionHeight(), 1,1, mMirror2.getmAngle());
		}
		if(!mMirror3.DRAG_FLAG){
			batch.draw(gizmoTextureRegion, mMirror3.getmMirrorX() -52, mMirror3.getmMirrorY() -24, gizmoTextureRegion.getRegionWidth()/2, gizmoTextureRegion.getRegionHeight()/2, gizmoTextureRegion.getRegionWidth(), gizmoTextureRegion.getRegionHeight(), 1,1, mMirror3.getmAngle());
		}
		if(!mMirror4.DRAG_FLAG){
			batch.draw(gizmoTextureRegion, mMirror4.getmMirrorX() -52, mMirror4.getmMirrorY() -24, gizmoTextureRegion.getRegionWidth()/2, gizmoTextureRegion.getRegionHeight()/2, gizmoTextureRegion.getRegionWidth(), gizmoTextureRegion.getRegionHeight(), 1,1, mMirror4.getmAngle());
		}

        // Each lock row stays locked under the same condition touchDown checks before letting that
        // mirror move: the second intro track for the 442 row, and treasures 1, 2 and 3 for the
        // 310, 180 and 50 rows.
        if(!isIntroSound2Finish) {
            batch.draw(lockTextureRegion, 906, 442);
        }
		if(!treasureItem1.treasureFound) {
			batch.draw(lockTextureRegion, 906, 310);
		}
		if(!treasureItem2.treasureFound) {
			batch.draw(lockTextureRegion, 906, 180);
		}
		if(!treasureItem3.treasureFound) {
			batch.draw(lockTextureRegion, 906, 50);
		}
		
		
	}
	
	/**
	 * Sets the shape renderer's line width and camera projection, then draws the first segment.
	 * The projection set here stays on shapeRenderer for later frames, including the filled label
	 * boxes in drawWoodenLevel.
	 */
	private void drawRayLine(){

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		Gdx.gl20.glLineWidth(lineWidth/camera.zoom);
		
		camera.update();
		shapeRenderer.setProjectionMatrix(camera.combined);
		
		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(1, 1, 0, 1);
		
		drawFirstRay();
		
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}
	
	/**
	 * Draws the four mirrors rotated by their angles about the centre of their region, then their
	 * handles. Must run inside batch.begin and batch.end.
	 */
	private void rotateMirror() {
		
		batch.draw(mMirror1.mirrTextureRegion, mMirror1.getmMirrorX(), mMirror1.getmMirrorY(), mMirror1.mirrTextureRegion.getRegionWidth()/2, mMirror1.mirrTextureRegion.getRegionHeight()/2, mMirror1.mirrTextureRegion.getRegionWidth(), mMirror1.mirrTextureRegion.getRegionHeight(), 1, 1, mMirror1.getmAngle());
		batch.draw(mMirror2.mirrTextureRegion, mMirror2.getmMirrorX(), mMirror2.getmMirrorY(), mMirror2.mirrTextureRegion.getRegionWidth()/2, mMirror2.mirrTextureRegion.getRegionHeight()/2, mMirror2.mirrTextureRegion.getRegionWidth(), mMirror2.mirrTextureRegion.getRegionHeight(), 1, 1, mMirror2.getmAngle());
		batch.draw(mMirror3.mirrTextureRegion, mMirror3.getmMirrorX(), mMirror3.getmMirrorY(), mMirror3.mirrTextureRegion.getRegionWidth()/2, mMirror3.mirrTextureRegion.getRegionHeight()/2, mMirror3.mirrTextureRegion.getRegionWidth(), mMirror3.mirrTextureRegion.getRegionHeight(), 1, 1, mMirror3.getmAngle());
		batch.draw(mMirror4.mirrTextureRegion, mMirror4.getmMirrorX(), mMirror4.getmMirrorY(), mMirror4.mirrTextureRegion.getRegionWidth()/2, mMirror4.mirrTextureRegion.getRegionHeight()/2, mMirror4.mirrTextureRegion.getRegionWidth(), mMirror4.mirrTextureRegion.getRegionHeight(), 1, 1, mMirror4.getmAngle());
		
		drawGizmo();
	}

	
	/**
	 * Reflection rule in degrees: outgoing = 2m - 180 - r, where m is mirror1's angle and r is the
	 * fixed incoming angle. The direction vector is (-sin a, cos a), so a = 0 points up and
	 * positive a turns toward -x. Example: m = 45 gives a = -90 - r, which points roughly along
	 * +x, so the probe heads right from the hit point. The result is also stored in rayAngle2 for
	 * the next mirror.
	 */
	public void getReflectionEndPoint1(){

		// angle of the incoming ray
		rayAngle1 = -0.024287230193195626;

		double mirAngle = Math.toDegrees(Math.toRadians(mMirror1.getmAngle()));

		double temp1 = mirAngle - Math.toDegrees(rayAngle1);

		rayAngle1 = Math.toRadians(mirAngle - 180 + temp1);

		rayAngle2 = rayAngle1;

		// A 700-unit probe from the hit point. If it crosses a wall, the crossing point becomes
		// mirror2's target. Otherwise its far end does.
		float endX = (float) (mMirror1.mirrorInterscPTemp.x - (Math.sin(rayAngle1)*700));
		float endY = (float) (mMirror1.mirrorInterscPTemp.y + (Math.cos(rayAngle1)*700));
		if (getWallPointWithFirstMirror(endX,endY)){
			mMirror2.mirrorInterscP.x = wallIntersectionPoint1.x;
			mMirror2.mirrorInterscP.y = wallIntersectionPoint1.y;
		}else{
			mMirror2.mirrorInterscP.x = endX;
			mMirror2.mirrorInterscP.y = endY;
		}
	}
	
	/**
	 * Adding 180 reverses the incoming direction, so the rule becomes outgoing = 2m - 360 - r2,
	 * with r2 the value of rayAngle2 in degrees. Example: m = 0 and r2 = -90 give -270, so sin = 1
	 * and cos is about 0, and the probe runs 700 units to the left. The result is passed on in
	 * rayAngle3.
	 */
	public void getReflectionEndPoint2(){

		double mirAngle = Math.toDegrees(Math.toRadians(mMirror2.getmAngle()));
		double temp1 = mirAngle - (Math.toDegrees(rayAngle2)+180);
		rayAngle2 = Math.toRadians(mirAngle - 180 + temp1);
		rayAngle3 = rayAngle2;

		float endX = (float) (mMirror2.mirrorInterscPTemp.x - (Math.sin(rayAngle2)*700));
		float endY = (float) (mMirror2.mirrorInterscPTemp.y + (Math.cos(rayAngle2)*700));

		if (getWallPointWithSecondMirror(endX, endY)) {
			mMirror3.mirrorInterscP.x = wallIntersectionPoint2.x;
			mMirror3.mirrorInterscP.y = wallIntersectionPoint2.y;
		}else{
			mMirror3.mirrorInterscP.x = endX;
			mMirror3.mirrorInterscP.y = endY;
		}

	}
	
	/**
	 * The mirror angle is negated here, so outgoing = 180 + r3 - 2m. The probe uses (-sin a, -cos
	 * a), which flips the vertical sense compared with the other links. Example: r3 = -270 and m =
	 * 45 give -180, so sin is about 0 and cos = -1, and endY = y + 700: the probe goes straight
	 * up.
	 */
	public void getReflectionEndPoint3(){
		
		double mirAngle = Math.toDegrees(Math.toRadians(-mMirror3.getmAngle()));
		double temp1 = Math.toDegrees(rayAngle3);
		rayAngle3 = Math.toRadians((180+temp1+mirAngle+mirAngle));

		rayAngle4 = rayAngle3;
		
		float endX = (float) (mMirror3.mirrorInterscPTemp.x + (Math.sin(-rayAngle3)*700));
		float endY = (float) (mMirror3.mirrorInterscPTemp.y - (Math.cos(-rayAngle3)*700));

		if (getWallPointWithThirdMirror(endX, endY)) {
			mMirror4.mirrorInterscP.x = wallIntersectionPoint3.x;
			mMirror4.mirrorInterscP.y = wallIntersectionPoint3.y;
		}else{
			mMirror4.mirrorInterscP.x = endX;
			mMirror4.mirrorInterscP.y = endY;
		}
	}
	
	/**
	 * Outgoing = r4 - 180 + 2m, with the probe direction (-sin a, cos a). Example: r4 = -180 and m
	 * = 0 give -360, so the probe goes 700 units straight up. The clipped end is kept in
	 * rayEndPointMirror4, because no mirror follows.
	 */
	public void getReflectionEndPoint4() {
		

		double mirAngle = Math.toDegrees(Math.toRadians(mMirror4.getmAngle()));
		double temp1 = Math.toDegrees(rayAngle4);

		rayAngle4 = Math.toRadians((temp1 - 180) + mirAngle + mirAngle);
		
		float endX = (float) (mMirror4.mirrorInterscPTemp.x - (Math.sin(rayAngle4)*700));
		float endY = (float) (mMirror4.mirrorInterscPTemp.y + (Math.cos(rayAngle4)*700));

		if (getWallPointWithFourthMirror(endX,endY)){
			rayEndPointMirror4.x = wallIntersectionPoint4.x;
			rayEndPointMirror4.y = wallIntersectionPoint4.y;
		}else{
			rayEndPointMirror4.x = endX;
			rayEndPointMirror4.y = endY;
		}
	}
	
	/**
	 * Draws the intro picture through the zooming camera and the boat through the fixed camera, so
	 * only the picture zooms.
	 */
	private void showIntro(){

		intoCamera.update();
		introSpriteBatch.setProjectionMatrix(intoCamera.combined);

		introSpriteBatch.begin();
		introSpriteBatch.draw(textureInroBg, 0, 0);
		introSpriteBatch.end();

		// The zoom drops by 0.001 per frame from 1 until it falls below 0.22, which takes about
		// 780 frames, while the view pans up 0.08 units per frame, about 62 units in total.
		if (intoCamera.zoom >= 0.22) {
			intoCamera.zoom= intoCamera.zoom-0.001f;
			intoCamera.translate(0, 0.08f, 0);
		}

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(boatSprite, 250, -10);
		batch.end();

	}
	
	private void treasureFoundCheck1() {
		if(!treasureItem1.treasureFound){
			treasureItem1.treasureFound = Intersector.intersectLinePolygon(mMirror1.mirrorInterscPTemp, mMirror2.mirrorInterscP, treasure1Poly);
			if (!treasureItem1.treasureFound) {
				treasureItem1.treasureFound = Intersector.intersectLinePolygon(mMirror2.mirrorInterscPTemp, mMirror3.mirrorInterscP, treasure1Poly);
			}
		}
		
		if(!treasureItem2.treasureFound){
			treasureItem2.treasureFound = Intersector.intersectLinePolygon(mMirror2.mirrorInterscPTemp, mMirror3.mirrorInterscP, treasure2Poly);
			if (!treasureItem2.treasureFound) {
				treasureItem2.treasureFound = Intersector.intersectLinePolygon(mMirror3.mirrorInterscPTemp, mMirror4.mirrorInterscP, treasure2Poly);
			}
		}
		
		if(!treasureItem3.treasureFound){
			treasureItem3.treasureFound = Intersector.intersectLinePolygon(mMirror3.mirrorInterscPTemp, mMirror3.mirrorInterscP, treasure3Poly);
		}
		
		if(!treasureItem4.treasureFound){
			treasureItem4.treasureFound = Intersector.intersectLinePolygon(mMirror3.mirrorInterscPTemp, mMirror3.mirrorInterscP, treasure5Poly);
			if (!treasureItem4.treasureFound) {
				treasureItem4.treasureFound = Intersector.intersectLinePolygon(mMirror4.mirrorInterscPTemp, mMirror4.mirrorInterscP, treasure4Poly);
			}
		}
		
		if(!treasureItem5.treasureFound){
			treasureItem5.treasureFound = Intersector.intersectLinePolygon(mMirror4.mirrorInterscPTemp, mMirror4.mirrorInterscP, treasure4Poly);
		}
	}
	
	/**
	 * Each flag is tested only while false, so a treasure stays found once found. Each treasure is
	 * tested against the segment that should light it, and only when the mirror starting that
	 * segment was hit this frame. This runs after drawing, so a new find starts animating on the
	 * next frame.
	 */
	private void treasureFoundCheck() throws Exception {
		if (!treasureItem1.treasureFound) {
			if (mMirror1.rayMirrorHitPoint != null) {
				treasureItem1.treasureFound = geometry.isPolyLineIntersect(poly1, mMirror1.mirrorInterscPTemp.x, mMirror1.mirrorInterscPTemp.y, mMirror2.mirrorInterscP.x, mMirror2.mirrorInterscP.y);
			}
		}

        if (!treasureItem2.treasureFound) {
			if (mMirror2.rayMirrorHitPoint != null) {
				treasureItem2.treasureFound = geometry.isPolyLineIntersect(poly2, mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y, mMirror3.mirrorInterscP.x, mMirror3.mirrorInterscP.y);
			}
		}

        if (!treasureItem3.treasureFound) {
			if (mMirror3.rayMirrorHitPoint != null) {
				treasureItem3.treasureFound = geometry.isPolyLineIntersect(poly3, mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y, mMirror4.mirrorInterscP.x, mMirror4.mirrorInterscP.y);
			}
		}

        // Treasure 4 is accepted on either the fourth or the fifth segment. The fifth is tested
        // only when the fourth missed and mirror4 was hit.
        if (!treasureItem4.treasureFound) {
			if (mMirror3.rayMirrorHitPoint != null) {
				treasureItem4.treasureFound = geometry.isPolyLineIntersect(poly4, mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y, mMirror4.mirrorInterscP.x, mMirror4.mirrorInterscP.y);

                if(!treasureItem4.treasureFound) {
                    if (mMirror4.rayMirrorHitPoint != null) {
                        treasureItem4.treasureFound = geometry.isPolyLineIntersect(poly4, mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y, rayEndPointMirror4.x, rayEndPointMirror4.y);
                    }
                }
			}
		}

        if (!treasureItem5.treasureFound) {
			if (mMirror4.rayMirrorHitPoint != null) {
				treasureItem5.treasureFound = geometry.isPolyLineIntersect(poly5, mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y, rayEndPointMirror4.x, rayEndPointMirror4.y);
			}
		}
	}
	
	/**
	 * Clips the probe leaving mirror1 against five walls in the listed order: the right side of
	 * the top box, its underside, the right wall, the ledge top and the left wall. The first
	 * crossing wins, even if another wall lies nearer. intersectSegments writes
	 * wallIntersectionPoint1 only when it returns true.
	 */
	private boolean getWallPointWithFirstMirror(float endX, float endY) {
		if (Intersector.intersectSegments(point1, point2, new Vector2(mMirror1.mirrorInterscPTemp.x, mMirror1.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint1)) {
			return true;
		} else if (Intersector.intersectSegments(point2, point3, new Vector2(mMirror1.mirrorInterscPTemp.x, mMirror1.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint1)) {
			return true;
		} else if (Intersector.intersectSegments(point18, point17, new Vector2(mMirror1.mirrorInterscPTemp.x, mMirror1.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint1)) {
			return true;
		} else if (Intersector.intersectSegments(point16, point17, new Vector2(mMirror1.mirrorInterscPTemp.x, mMirror1.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint1)) {
			return true;
		} else if (Intersector.intersectSegments(point3, point4, new Vector2(mMirror1.mirrorInterscPTemp.x, mMirror1.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint1)) {
			return true;
		}else{
			return false;
		}
	}

	/**
	 * The order of the first tests depends on where mirror2 was hit. Example: a hit at x 700 (at
	 * least 654) tests the vertical wall point1-point2 before the top underside. A hit above y 312
	 * tests the ledge top before its left side. The floor, the pillar and the outer walls are
	 * tried after that.
	 */
	private boolean getWallPointWithSecondMirror(float endX, float endY){
		if(mMirror2.mirrorInterscPTemp.x < 654f){
			if (Intersector.intersectSegments(point2, point3, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {
				return true;
			}else if (Intersector.intersectSegments(point1, point2, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {//collision
				return true;
			}
		}else {

			if (Intersector.intersectSegments(point1, point2, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {
				return true;
			}else if (Intersector.intersectSegments(point2, point3, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {//collision
				return true;
			}
		}

		if (mMirror2.mirrorInterscPTemp.y > 312) {
			if (Intersector.intersectSegments(point16, point17, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {
				return true;
			}else if (Intersector.intersectSegments(point15, point16, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {
				return true;
			}
		} else {
			if (Intersector.intersectSegments(point15, point16, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {
				return true;
			} else if (Intersector.intersectSegments(point16, point17, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {
				return true;
			}
		}
		 if (Intersector.intersectSegments(point3, point4, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {
			return true;

		}else if (Intersector.intersectSegments(point4, point5, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {
			return true;
		}else if (Intersector.intersectSegments(point5, point6, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {
			return true;
		}else if (Intersector.intersectSegments(point6, point7, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {
			return true;
		}else if (Intersector.intersectSegments(point17, point18, new Vector2(mMirror2.mirrorInterscPTemp.x, mMirror2.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint2)) {
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * For a mirror3 hit above y 315, the ledge box is tried first, then the floor and the pillar.
	 * Lower hits try the floor, the pillar and the step first, and the ledge box last. Every hit
	 * then falls through to the steps, the right column, the top box and the outer walls.
	 * Exceptions from geometry are printed and count as no crossing.
	 */
	private boolean getWallPointWithThirdMirror(float endX, float endY){
		
		boolean isIntersectionLineAndBoundry2 = false;
		if(mMirror3.mirrorInterscPTemp.y > 315){

			try {
				isIntersectionLineAndBoundry2 = geometry.getIntersectionLineBoundry(wallBoxMid, mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y, endX, endY, wallIntersectionPoint3);
			}catch (Exception e){
				e.printStackTrace();
			}

			if (isIntersectionLineAndBoundry2) {
				return true;

			} else if (Intersector.intersectSegments(point4, point5, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
				return true;

			} else if (Intersector.intersectSegments(point5, point6, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
				return true;

			} else if (Intersector.intersectSegments(point6, point7, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
				return true;
			}

        }else{
			if (Intersector.intersectSegments(point4, point5, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
				return true;

			} else if (Intersector.intersectSegments(point5, point6, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
				return true;

			} else if (Intersector.intersectSegments(point6, point7, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
				return true;

			} else if (Intersector.intersectSegments(point10, point11, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
				return true;
			}else {
				try {
					if (geometry.getIntersectionLineBoundry(wallBoxMid, mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y, endX, endY, wallIntersectionPoint3)) {
						return true;
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}

		if (Intersector.intersectSegments(point13, point12, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
			return true;

		}else if (Intersector.intersectSegments(point12,point11, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
			return true;

		}else if (Intersector.intersectSegments(point13,point14, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
			return true;

		}else {
			try {
				if (geometry.getIntersectionLineBoundry(wallBoxTop, mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y, endX, endY, wallIntersectionPoint3)) {
					return true;
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		if (Intersector.intersectSegments(point17, point18, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
			return true;

		}else if (Intersector.intersectSegments(point3, point4, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
			return true;

		}else if (Intersector.intersectSegments(point9, point10, new Vector2(mMirror3.mirrorInterscPTemp.x, mMirror3.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint3)) {
			return true;

		}
		else{
			return false;
		}
	}
	
	/**
	 * For a mirror4 hit above y 140, the ledge, the top box, the right wall and the pillar are
	 * tried in that order. Lower hits try the pillar first. Both cases then try the shared list of
	 * step, floor and outer-wall segments. The first crossing found is written to
	 * wallIntersectionPoint4.
	 */
	private boolean getWallPointWithFourthMirror(float endX, float endY) {
		boolean isIntersectionLineAndBoundry1 = false;
		
		if(mMirror4.mirrorInterscPTemp.y > 140){
			
			try {
				isIntersectionLineAndBoundry1 = geometry.getIntersectionLineBoundry(wallBoxMid, mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y, endX, endY, wallIntersectionPoint4);
			}catch (Exception e){
				e.printStackTrace();
			}
			if (isIntersectionLineAndBoundry1) {
				return true;
			} else {
				try {
					if (geometry.getIntersectionLineBoundry(wallBoxTop, mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y, endX, endY, wallIntersectionPoint4)) {
						return true;
					}
				}catch (Exception e){
					e.printStackTrace();
				}

				if (Intersector.intersectSegments(point17, point18, new Vector2(mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint4)) {
					return true;

				}else {

					try {
						if (geometry.getIntersectionLineBoundry(wallBoxDown, mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y, endX, endY, wallIntersectionPoint4)) {
							return true;
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				}


			}

        }else{
			try {
				isIntersectionLineAndBoundry1 = geometry.getIntersectionLineBoundry(wallBoxDown, mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y, endX, endY, wallIntersectionPoint4);
			}catch (Exception e){
				e.printStackTrace();
			}

			if (isIntersectionLineAndBoundry1) {
				return true;
			} else {
				try {
					if (geometry.getIntersectionLineBoundry(wallBoxMid, mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y, endX, endY, wallIntersectionPoint4)) {
						return true;
					}
				}catch (Exception e){
					e.printStackTrace();
				}

				try {
					if (geometry.getIntersectionLineBoundry(wallBoxTop, mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y, endX, endY, wallIntersectionPoint4)) {
						return true;
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				if (Intersector.intersectSegments(point17, point18, new Vector2(mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint4)) {
					return true;

				}
			}
		}



		if (Intersector.intersectSegments(point14, point13, new Vector2(mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint4)) {
			return true;

		}else if (Intersector.intersectSegments(point13, point12, new Vector2(mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint4)) {
			return true;

		}else if (Intersector.intersectSegments(point16, point15, new Vector2(mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint4)) {
			return true;

		}else if (Intersector.intersectSegments(point12, point11, new Vector2(mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint4)) {
			return true;

		}else if (Intersector.intersectSegments(point3, point4, new Vector2(mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint4)) {
			return true;

		}else if (Intersector.intersectSegments(point4, point5, new Vector2(mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint4)) {
			return true;

		}else if (Intersector.intersectSegments(point10, point11, new Vector2(mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint4)) {
			return true;

		}else if (Intersector.intersectSegments(point8, point9, new Vector2(mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint4)) {
			return true;

		}else if (Intersector.intersectSegments(point9, point10, new Vector2(mMirror4.mirrorInterscPTemp.x, mMirror4.mirrorInterscPTemp.y), new Vector2(endX, endY), wallIntersectionPoint4)) {
			return true;

		} else {

			return false;
		}
	}
	
	/**
	 * The (Integer) casts make remove delete by value, not by index. Removing a value that is
	 * already gone changes nothing, so calling this every hint is harmless.
	 */
	private void updateStarAnimation(){
		
		if(treasureItem1.treasureFound){
			starAnimPosiArryList.remove((Integer)0);
		}
		if(treasureItem2.treasureFound){
			starAnimPosiArryList.remove((Integer)1);
		}
		if(treasureItem3.treasureFound){
			starAnimPosiArryList.remove((Integer)2);
		}
		if(treasureItem4.treasureFound){
			starAnimPosiArryList.remove((Integer)3);
		}
		if(treasureItem5.treasureFound){
			starAnimPosiArryList.remove((Integer)4);
		}
		
	}
	
	/**
	 * Runs a per-frame animation once a treasure is found. It grows, then shrinks back to scale 1,
	 * shows the spinning ring at (cirBgX, cirBgY), shrinks again, and finally sits at (x, y),
	 * growing toward scale. The ring sprite is shared, so its rotation builds up across treasures.
	 */
	private void drawTreasureItem(TreasureItem smallTreasureItem,float x, float y, float scale, float cirBgX, float cirBgY){

		if (smallTreasureItem.treasureFound) {
			
			// Grow phase: plays the sound once, then adds 0.03 per frame until treasureItemScale
			// passes 1.2. The scale is applied only while the current scaleX is below 1.2.
			if (smallTreasureItem.treasureItemScale <= 1.2 && !smallTreasureItem.isTreasureScale) {
				playPositiveSound(positiveSound, smallTreasureItem.isSoundPlayed);
				if (smallTreasureItem.getScaleX() < 1.2) {
					smallTreasureItem.setScale(smallTreasureItem.treasureItemScale);
				}
				smallTreasureItem.draw(batch);
				
				smallTreasureItem.treasureItemScale += 0.03f;
				smallTreasureItem.isSoundPlayed = true;
			} else {
				// Shrink phase: removes 0.03 per frame until the scale reaches 1 or less. From
				// 1.23 that takes about 8 frames. The timestamp is refreshed every frame here, so
				// the 2000 ms ring window starts when this phase ends.
				if (smallTreasureItem.treasureItemScale > 1) {
					smallTreasureItem.isTreasureScale = true;
					smallTreasureItem.setScale(smallTreasureItem.treasureItemScale);
					smallTreasureItem.draw(batch);
					smallTreasureItem.treasureItemScale -= 0.03f;
					smallTreasureItem.setTreasureItemTime(System.currentTimeMillis());
				}else{
					// For 2000 ms the ring turns 2 degrees per frame behind the treasure, shown at
					// scale 1.
					if((System.currentTimeMillis() - smallTreasureItem.getTreasureItemTime() < 2000)){
						circularTreasurBg.rotate(-2);
						circularTreasurBg.setPosition(cirBgX, cirBgY);
						circularTreasurBg.draw(batch);
						smallTreasureItem.setScale(1);
						
					}else if (smallTreasureItem.getScaleX() >= 0.2f && (System.currentTimeMillis() - smallTreasureItem.getTreasureItemTime() < 2500)){
						smallTreasureItem.setScale(smallTreasureItem.getScaleX() - 0.02f);
						
						circularTreasurBg.rotate(-2);
						circularTreasurBg.setPosition(cirBgX, cirBgY);
						circularTreasurBg.draw(batch);
					}else{
						// Final resting state: at the tray position, the scale grows by 0.01 per
						// frame until it passes scale. For treasureItem2 (scale 0.5), starting
						// from 0.4, that is about 11 frames. The early return skips the draw at
						// the end of the method.
						smallTreasureItem.setPosition(x, y);
						
						
						
						if (smallTreasureItem.getScaleX() <= scale) {
							smallTreasureItem.setScale(smallTreasureItem.getScaleX() + 0.01f);
						}
						
						smallTreasureItem.draw(batch,1);
						return;
					}
					smallTreasureItem.draw(batch);
				}
			}
		}
	}

	
	/**
	 * Fades the intro picture and the boat from alpha 1 to 0 over about 100 frames, still through
	 * the zoomed intro camera. After that, every frame draws the puzzle.
	 */
	private void drawBackgroundTransition() {

		intoCamera.update();
		introSpriteBatch.setProjectionMatrix(intoCamera.combined);
        
        if(introBgAlfa >= 0){
            introBgAlfa -= 0.01f;

            introSpriteBatch.begin();
            textureInroBg.draw(introSpriteBatch, introBgAlfa);
            introSpriteBatch.end();
            batch.begin();
            boatSprite.setPosition(250,-10);
            boatSprite.draw(batch, introBgAlfa);
            batch.end();
        }else{
            isBgTransitionComplleted = false;
            drawAfterTransitionOfBg();
        }
	}
	
	/**
	 * Plays the chime at volume 0.8 only when the flag passed in is false. drawTreasureItem passes
	 * isSoundPlayed and sets it right after, so each treasure chimes once.
	 */
	public void playPositiveSound(Sound positiveSound, boolean isSoundPlayed) {
		if (!isSoundPlayed) {
			ResourceUtil.playSound(positiveSound, "cbse_g08_s02_l16_t01_sc01_magic_01", 0.8f);
		}
	}
	
	private void resetMirroresOrigin(){
        mMirror1.resetOrigin();
        mMirror2.resetOrigin();
        mMirror3.resetOrigin();
        mMirror4.resetOrigin();
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Scales screen pixels into world units. Example: on a 2048-pixel-wide screen, screenX
		// 1000 becomes x 500. Each check below then uses h - y so the origin is at the bottom.
		int x = (int) ((w / Gdx.graphics.getWidth()) * screenX);
		int y = (int) ((h / Gdx.graphics.getHeight()) * screenY);
		// the other mirrors are released only when this mirror was touched
		mirror1Touch:
		if (isIntroSound2Finish) {
			// A drag zone is checked before the rotate zone, so a touch on the mirror body moves
			// it rather than turning it.
			if (mMirror1.isMirrorDraggable(x, h - y)) {
				ViewHelper.setMirrorX(mMirror1.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror1);
				ViewHelper.setMirrorY(mMirror1.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror1);
				mMirror1.DRAG_FLAG = true;
				mMirror1.ROTATE_FLAG = false;
			} else if (mMirror1.isMirrorRotatable(x, h - y)) {
				// Rotation starts by snapping the angle to the touch point.
				// calculatePropotationOfRotation runs after setmAngle, and touchDragged later adds
				// getmRemainAngle to the angle.
				mMirror1.setmAngle(mMirror1.getAngle1(x, h - y));
				mMirror1.calculatePropotationOfRotation();
				mMirror1.ROTATE_FLAG = true;
				mMirror1.DRAG_FLAG = false;
			} else {
				// This break leaves only the labelled if block, so later mirror blocks still test
				// the same touch.
				break mirror1Touch;
			}

			mMirror2.DRAG_FLAG = false;
			mMirror2.ROTATE_FLAG = false;
			
			mMirror3.DRAG_FLAG = false;
			mMirror3.ROTATE_FLAG = false;
			
			mMirror4.DRAG_FLAG = false;
			mMirror4.ROTATE_FLAG = false;
			
		}
        mirror2Touch:
        if (treasureItem1.treasureFound) {
            if (mMirror2.isMirrorDraggable(x, h - y)) {
                ViewHelper.setMirrorX(mMirror2.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror2);
                ViewHelper.setMirrorY(mMirror2.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror2);
                mMirror2.DRAG_FLAG = true;
                mMirror2.ROTATE_FLAG = false;
            } else if (mMirror2.isMirrorRotatable(x, h - y)) {
                mMirror2.setmAngle(mMirror2.getAngle1(x, h - y));
                mMirror2.calculatePropotationOfRotation();
                mMirror2.ROTATE_FLAG = true;
                mMirror2.DRAG_FLAG = false;
            } else {
                break mirror2Touch;
            }

            mMirror1.DRAG_FLAG = false;
            mMirror1.ROTATE_FLAG = false;

            mMirror3.DRAG_FLAG = false;
            mMirror3.ROTATE_FLAG = false;

            mMirror4.DRAG_FLAG = false;
            mMirror4.ROTATE_FLAG = false;
        }

        mirror3Touch:
        if (treasureItem2.treasureFound) {
            if (mMirror3.isMirrorDraggable(x, h - y)) {
                ViewHelper.setMirrorX(mMirror3.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror3);
                ViewHelper.setMirrorY(mMirror3.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror3);
                mMirror3.DRAG_FLAG = true;
                mMirror3.ROTATE_FLAG = false;
            } else if (mMirror3.isMirrorRotatable(x, h - y)) {
                mMirror3.setmAngle(mMirror3.getAngle1(x, h - y));
                mMirror3.calculatePropotationOfRotation();
                mMirror3.ROTATE_FLAG = true;
                mMirror3.DRAG_FLAG = false;
            } else {
                break mirror3Touch;
            }

            mMirror1.DRAG_FLAG = false;
            mMirror1.ROTATE_FLAG = false;

            mMirror2.DRAG_FLAG = false;
            mMirror2.ROTATE_FLAG = false;

            mMirror4.DRAG_FLAG = false;
            mMirror4.ROTATE_FLAG = false;
        }
        mirror4Touch:
        if (treasureItem3.treasureFound) {
            if (mMirror4.isMirrorDraggable(x, h - y)) {
                ViewHelper.setMirrorX(mMirror4.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror4);
                ViewHelper.setMirrorY(mMirror4.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror4);
                mMirror4.DRAG_FLAG = true;
                mMirror4.ROTATE_FLAG = false;
            } else if (mMirror4.isMirrorRotatable(x, h - y)) {
                mMirror4.setmAngle(mMirror4.getAngle1(x, h - y));
                mMirror4.calculatePropotationOfRotation();
                mMirror4.ROTATE_FLAG = true;
                mMirror4.DRAG_FLAG = false;
            } else {
                break mirror4Touch;
            }

            mMirror1.DRAG_FLAG = false;
            mMirror1.ROTATE_FLAG = false;

            mMirror2.DRAG_FLAG = false;
            mMirror2.ROTATE_FLAG = false;

            mMirror3.DRAG_FLAG = false;
            mMirror3.ROTATE_FLAG = false;
        }
		
		// Wooden scene: the paper blocker is tested after the wooden one. If the touch misses the
		// paper blocker, the method returns early and keeps the wooden blocker's flags. If the
		// paper blocker is hit, the wooden blocker's flags are cleared, so paper wins on overlap.
		if(allTreasureFound){
			if (woodenMirror.isMirrorDraggable(x, h - y)) {
				ViewHelper.setMirrorX(woodenMirror.mirrTextureRegion.getRegionWidth(), 0.5f, x, woodenMirror);
				ViewHelper.setMirrorY(woodenMirror.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, woodenMirror);
				woodenMirror.DRAG_FLAG = true;
				woodenMirror.ROTATE_FLAG = false;
				paperMirror.DRAG_FLAG = false;
				paperMirror.ROTATE_FLAG = false;
			} else if (woodenMirror.isMirrorRotatable(x, h - y)) {
				woodenMirror.setmAngle(woodenMirror.getAngle1(x, h - y));
				woodenMirror.calculatePropotationOfRotation();
				woodenMirror.ROTATE_FLAG = true;
				woodenMirror.DRAG_FLAG = false;
				paperMirror.DRAG_FLAG = false;
				paperMirror.ROTATE_FLAG = false;
			}
			if (paperMirror.isMirrorDraggable(x, h - y)) {
				ViewHelper.setMirrorX(paperMirror.mirrTextureRegion.getRegionWidth(), 0.5f, x, paperMirror);
				ViewHelper.setMirrorY(paperMirror.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, paperMirror);
				paperMirror.DRAG_FLAG = true;
				paperMirror.ROTATE_FLAG = false;
			} else if (paperMirror.isMirrorRotatable(x, h - y)) {
				paperMirror.setmAngle(paperMirror.getAngle1(x, h - y));
				paperMirror.calculatePropotationOfRotation();
				paperMirror.ROTATE_FLAG = true;
				paperMirror.DRAG_FLAG = false;
			} else {
				return true;
			}

			woodenMirror.DRAG_FLAG = false;
			woodenMirror.ROTATE_FLAG = false;

		}
		 
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Clears every flag and records each current angle with setmPrevAngle, so the next
		// rotation continues from where the mirror was left.
		mMirror1.DRAG_FLAG = false;
		mMirror1.ROTATE_FLAG = false;
		mMirror1.setmPrevAngle(mMirror1.getmAngle());
		
		mMirror2.DRAG_FLAG = false;
		mMirror2.ROTATE_FLAG = false;
		mMirror2.setmPrevAngle(mMirror2.getmAngle());
		
		mMirror3.DRAG_FLAG = false;
		mMirror3.ROTATE_FLAG = false;
		mMirror3.setmPrevAngle(mMirror3.getmAngle());
		
		mMirror4.DRAG_FLAG = false;
		mMirror4.ROTATE_FLAG = false;
		mMirror4.setmPrevAngle(mMirror4.getmAngle());
		
		if (allTreasureFound)
        {
			woodenMirror.DRAG_FLAG = false;
			woodenMirror.ROTATE_FLAG = false;
			woodenMirror.setmPrevAngle(woodenMirror.getmAngle());
			
			paperMirror.DRAG_FLAG = false;
			paperMirror.ROTATE_FLAG = false;
			paperMirror.setmPrevAngle(paperMirror.getmAngle());
		} 
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		// Same scaling as touchDown. Touches within 20 units of the left and right edges, or 10
		// units of the bottom and top, are ignored. Example: world x 1010 is ignored.
		int x = (int) ((w / Gdx.graphics.getWidth()) * screenX);
		int y = (int) ((h / Gdx.graphics.getHeight()) * screenY);
		if (x < 20 || x > 1004 || h - y < 10 || h - y > 540) {
			return true;
		}
		// touchDown leaves at most one mirror flagged, so normally only one mirror moves.
		// setRectBound is refreshed for all four mirrors on every drag event, whether or not they
		// moved.
		if (mMirror1.DRAG_FLAG) {
			ViewHelper.setMirrorX(mMirror1.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror1);
			ViewHelper.setMirrorY(mMirror1.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror1);
		} else if (mMirror1.ROTATE_FLAG) {
			float angle1 = mMirror1.getAngle1(x, h - y);
			mMirror1.setmAngle(angle1 + mMirror1.getmRemainAngle());
		}
		mMirror1.setRectBound(8,61,mMirror1.getmAngle(),h);
		if (mMirror2.DRAG_FLAG) {
			ViewHelper.setMirrorX(mMirror2.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror2);
			ViewHelper.setMirrorY(mMirror2.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror2);
		} else if (mMirror2.ROTATE_FLAG) {
			float angle1 = mMirror2.getAngle1(x, h - y);
			mMirror2.setmAngle(angle1 + mMirror2.getmRemainAngle());
		}
		mMirror2.setRectBound(8,61,mMirror2.getmAngle(),h);
		
		if (mMirror3.DRAG_FLAG) {
			ViewHelper.setMirrorX(mMirror3.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror3);
			ViewHelper.setMirrorY(mMirror3.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror3);
		} else if (mMirror3.ROTATE_FLAG) {
			float angle1 = mMirror3.getAngle1(x, h - y);
			mMirror3.setmAngle(angle1 + mMirror3.getmRemainAngle());
		}
		mMirror3.setRectBound(8,61,mMirror3.getmAngle(),h);		
		if (mMirror4.DRAG_FLAG) {
			ViewHelper.setMirrorX(mMirror4.mirrTextureRegion.getRegionWidth(), 0.5f, x, mMirror4);
			ViewHelper.setMirrorY(mMirror4.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, mMirror4);
		} else if (mMirror4.ROTATE_FLAG) {
			float angle1 = mMirror4.getAngle1(x, h - y);
			mMirror4.setmAngle(angle1 + mMirror4.getmRemainAngle());
		}
		mMirror4.setRectBound(8,61,mMirror4.getmAngle(),h);
		
		// The blockers are moved and refreshed only in the wooden scene, through the same
		// drag-or-rotate logic.
		if (allTreasureFound) {
			if (woodenMirror.DRAG_FLAG) {
				ViewHelper.setMirrorX(woodenMirror.mirrTextureRegion.getRegionWidth(), 0.5f, x, woodenMirror);
				ViewHelper.setMirrorY(woodenMirror.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, woodenMirror);
			} else if (woodenMirror.ROTATE_FLAG) {
				float angle1 = woodenMirror.getAngle1(x, h - y);
				woodenMirror.setmAngle(angle1 + woodenMirror.getmRemainAngle());
			}
			woodenMirror.setRectBound(8, 61,woodenMirror.getmAngle(), h);
			if (paperMirror.DRAG_FLAG) {
				ViewHelper.setMirrorX(paperMirror.mirrTextureRegion.getRegionWidth(), 0.5f, x, paperMirror);
				ViewHelper.setMirrorY(paperMirror.mirrTextureRegion.getRegionHeight(), 0.5f, h - y, paperMirror);
			} else if (paperMirror.ROTATE_FLAG) {
				float angle1 = paperMirror.getAngle1(x, h - y);
				paperMirror.setmAngle(angle1 + paperMirror.getmRemainAngle());
			}
			paperMirror.setRectBound(8, 61,paperMirror.getmAngle(), h);
		}

		
		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}


	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	/**
	 * Order matters here: the background, the labels, the blockers and their handles are drawn,
	 * then the beam stop point is computed, then the beam is drawn, so the beam ends on this
	 * frame's blocker position.
	 */
	private void drawWoodenActivity() {
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		batch.begin();
		batch.draw(textureBg, 0, 0);
		batch.end();
		
		drawWoodenLevel();

		batch.begin();
		drawWoodenMirror();
		batch.end();
		
		checkWoodenRayIntersection();
		drawWoodenRayLine();
	}
	
	private void drawWoodenMirror(){
		
		batch.draw(woodenMirror.mirrTextureRegion, woodenMirror.getmMirrorX(), woodenMirror.getmMirrorY(), woodenMirror.mirrTextureRegion.getRegionWidth()/2, woodenMirror.mirrTextureRegion.getRegionHeight()/2, woodenMirror.mirrTextureRegion.getRegionWidth(), woodenMirror.mirrTextureRegion.getRegionHeight(), 1, 1, woodenMirror.getmAngle());
		batch.draw(paperMirror.mirrTextureRegion, paperMirror.getmMirrorX(), paperMirror.getmMirrorY(), paperMirror.mirrTextureRegion.getRegionWidth()/2, paperMirror.mirrTextureRegion.getRegionHeight()/2, paperMirror.mirrTextureRegion.getRegionWidth(), paperMirror.mirrTextureRegion.getRegionHeight(), 1, 1, paperMirror.getmAngle());
		
		drawWoodenGizmo();
	}
	
	
	/**
	 * Draws two half-transparent black boxes, 140 by 20, with the labels for the wooden and paper
	 * blockers. identity clears any transform left on the shape renderer.
	 */
	private void drawWoodenLevel() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.identity();
		shapeRenderer.setColor (0, 0, 0, 0.5f);
		shapeRenderer.rect(868, 398, 140, 20);
		shapeRenderer.rect(868, 266, 140, 20);
		shapeRenderer.end();
		
		batch.begin();
		bitmapFont.draw(batch, "Wooden Plank", 892, 414);
		bitmapFont.draw(batch, "Paper", 918, 282);
		batch.end();
	}
	
	/**
	 * Draws the vertical beam from (726, 550) down to woodenCheckY, using the same width and
	 * projection setup as drawRayLine.
	 */
	private void drawWoodenRayLine(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		Gdx.gl20.glLineWidth(lineWidth/camera.zoom);
		camera.update();
		shapeRenderer.setProjectionMatrix(camera.combined);
		
		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(1, 1, 0, 1);
		
		shapeRenderer.line(726, 550, 726, woodenCheckY);
		
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}
	
	/**
	 * Tests the fixed beam from (726, 550) to (726, 312) against both blockers. The beam comes
	 * from the top, so the hit with the larger y blocks it first. Example: wooden at 400 and paper
	 * at 350 make it stop at 400. With no hit it reaches 312.
	 */
	private void checkWoodenRayIntersection() {
		try{
			woodenMirror.rayMirrorHitPoint = geometry.getIntersection(woodenMirror.polypos, 726, 550, 726, 312);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			paperMirror.rayMirrorHitPoint = geometry.getIntersection(paperMirror.polypos, 726, 550, 726, 312);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		if(woodenMirror.rayMirrorHitPoint != null && paperMirror.rayMirrorHitPoint != null){
			if(woodenMirror.rayMirrorHitPoint.getY() > paperMirror.rayMirrorHitPoint.getY()){
				woodenCheckY = (float)woodenMirror.rayMirrorHitPoint.getY();
			}else{
				woodenCheckY = (float)paperMirror.rayMirrorHitPoint.getY();
			}
		}else if(woodenMirror.rayMirrorHitPoint != null){
			woodenCheckY = (float)woodenMirror.rayMirrorHitPoint.getY();
		}else if(paperMirror.rayMirrorHitPoint != null){
			woodenCheckY = (float)paperMirror.rayMirrorHitPoint.getY();
		}else{
			woodenCheckY = 312;
		}
		
	}
	
	/**
	 * Draws the scene in one batch pass, then traces the mirror chain outside the batch, because
	 * the shape renderer needs its own begin and end. The four intersection calls must stay in
	 * this order.
	 */
	private void drawAfterTransitionOfBg() {

		camera.update();
		batch.setProjectionMatrix(camera.combined);

		batch.begin();
		batch.draw(textureBg, 0, 0);
		drawAllTreasureItem();
		rotateMirror();
		starAnimation();
		batch.end();

		mirror1RayIntersection();

		mirror2RayIntersection();

		mirror3RayIntersection();

		mirror4RayIntersection();
		drawRayLine();

		// once every treasure is found play the well done music, otherwise keep showing the star hints
		if (treasureItem1.treasureFound && treasureItem2.treasureFound && treasureItem3.treasureFound && treasureItem4.treasureFound && treasureItem5.treasureFound) {
			effect.allowCompletion();
			// The well-done track starts once, after more than 1900 ms since the last hint began.
			// The background pauses and resumes when the track ends. After 7500 ms,
			// allTreasureFound switches render to the wooden scene.
			if(!isWellDoneSoundStarted && (System.currentTimeMillis() - delayStarAnimation) > 1900){
				isWellDoneSoundStarted = true;
				backgroundMusic.pause();
				ResourceUtil.playMusic(wellDoneMusic, "cbse_g08_s02_l16_t01_sc01_welldone");
			}
			if((System.currentTimeMillis() - delayStarAnimation) > 7500){
				allTreasureFound = true;
			}

		} else if ((System.currentTimeMillis() - delayStarAnimation) > 1500 && starAnimPosiArryList.size() > 0) {
			drawStarAnimation();
		}

		try {
			treasureFoundCheck();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Tray positions run along the top, x 50 to 430 near y 425 to 450, with their final scales.
	 * The ring positions sit near each treasure's hiding spot.
	 */
	private void drawAllTreasureItem(){
		drawTreasureItem(treasureItem1, 50, 450, 0.6f,60, 284);
		drawTreasureItem(treasureItem2, 155, 438, 0.5f,56, 10);
		drawTreasureItem(treasureItem3, 250, 447, 0.6f,300, 56);
		drawTreasureItem(treasureItem4, 330, 447, 0.6f,650, 110);
		drawTreasureItem(treasureItem5, 430, 425, 0.5f,422, 14);
	}


	private void drawWoodenGizmo(){
		if(!woodenMirror.DRAG_FLAG){
			batch.draw(gizmoTextureRegion, woodenMirror.getmMirrorX() -52, woodenMirror.getmMirrorY() -24, gizmoTextureRegion.getRegionWidth()/2, gizmoTextureRegion.getRegionHeight()/2, gizmoTextureRegion.getRegionWidth(), gizmoTextureRegion.getRegionHeight(), 1,1, woodenMirror.getmAngle());
		}
		if(!paperMirror.DRAG_FLAG){
			batch.draw(gizmoTextureRegion, paperMirror.getmMirrorX() -52, paperMirror.getmMirrorY() -24, gizmoTextureRegion.getRegionWidth()/2, gizmoTextureRegion.getRegionHeight()/2, gizmoTextureRegion.getRegionWidth(), gizmoTextureRegion.getRegionHeight(), 1,1, paperMirror.getmAngle());
		}
	}

	/**
	 * Advances the particle effect by the frame's delta time and draws it. Must run inside
	 * batch.begin and batch.end.
	 */
	public void starAnimation() {
		float deltaTime = Gdx.graphics.getDeltaTime();
		effect.draw(batch, deltaTime);
	}
	
	/**
	 * MathUtils.random(n) returns 0 to n inclusive, so size - 1 gives a valid index. Example: the
	 * list [1, 3] gives index 0 or 1. If the picked treasure is already found, nothing restarts
	 * and the clock is not reset, so another pick follows on the next frame.
	 */
	public void drawStarAnimation(){

		effect.allowCompletion();
		
		starAnimation = starAnimPosiArryList.get(MathUtils.random(starAnimPosiArryList.size()-1));

		
		switch (starAnimation) {
		case 0:
			if(!treasureItem1.treasureFound){
				effect.setPosition(90, 380);
				effect.start();
				delayStarAnimation = System.currentTimeMillis();
			}
			break;
		case 1:
			if(!treasureItem2.treasureFound){
				effect.setPosition(90, 70);
				effect.start();
				delayStarAnimation = System.currentTimeMillis();
			}
			break;
		case 2:
			if(!treasureItem3.treasureFound){
				effect.setPosition(380, 140);
				effect.start();
				delayStarAnimation = System.currentTimeMillis();
			}
			break;
		case 3:
			if(!treasureItem4.treasureFound){
				effect.setPosition(740, 200);
				effect.start();
				delayStarAnimation = System.currentTimeMillis();
			}
			break;
		case 4:
			if(!treasureItem5.treasureFound){
				effect.setPosition(490, 80);
				effect.start();
				delayStarAnimation = System.currentTimeMillis();
			}
			break;
		
		default:
			break;
		}
		
		updateStarAnimation();
		
	}
	
}
