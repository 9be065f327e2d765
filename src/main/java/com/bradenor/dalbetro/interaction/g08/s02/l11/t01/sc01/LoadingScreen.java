/*
 * The first screen, holding the AssetManager. Its constructor queues assets through
 * Assets.loadAssets and then calls ResourceUtil.forceGcAndNotify. On the first update it hands
 * over to the game screen via game.setScreen, which pauses and disposes this screen. Game.render
 * calls update and then render, and it reads game.screen again between the two calls, so after the
 * switch the new screen renders in that same frame. Helper methods queue textures and music by
 * concatenating a folder and a file name. The same concatenation is the key used to fetch a
 * texture later.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;

public class LoadingScreen extends Screen<PhysicsGame> {

	/**
	 * Java runs this initializer after super(game) returns but before the constructor body, so the
	 * manager already exists when Assets.loadAssets receives it.
	 */
	public AssetManager manager = new AssetManager();
	public boolean loaded;

	/**
	 * Instantiates a new loading screen.
	 * 
	 * @param game
	 *            the game
	 */
	public LoadingScreen(PhysicsGame game) {
		super(game);
		// AssetManager.load only queues files; they are read when the manager is later updated or
		// told to finish loading.
		Assets.loadAssets(manager);
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Load files.
	 * 
	 * @param manager
	 *            the manager
	 */
	private void loadFiles(AssetManager manager) {

		// Queues nine frames, puff_1.png through puff_9.png, from a single folder.
		for (int i = 1; i <= 9; i++) {
			loadTexture("puff_" + i + ".png", "msdata/cbse/8/02/8/GFX/" + "puff/");
		}

		// Musics stuff
		manager.load("msdata/cbse/8/02/8/AUD/" + "lost.wav",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "shutter_open.ogg",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "Striker_missing_coin.ogg",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "striker_flick.ogg",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "VO-2.mp3",
				Music.class);
		manager.load(
				"msdata/cbse/8/02/8/AUD/" + "Striker_hitting_the_coin.ogg",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "VO-4.mp3",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "VO01.mp3",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "Game_bg.ogg",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "261.mp3",
				Music.class);

		manager.load("msdata/cbse/8/02/8/AUD/" + "popup_zoom_out.ogg",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "popup_zoom_in.ogg",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "Coin_entering_wrong_pocket.ogg",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "Coin_enterin_correct_pocket.ogg",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "button_tap.ogg",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "intro_music.ogg",
				Music.class);
		manager.load("msdata/cbse/8/02/8/AUD/" + "whoosh 123.mp3",
				Music.class);

		// This relies on Game.create having run calculateResolution first; otherwise
		// bestResolution is null.
		ResolutionFileResolver.Resolution r = game.getBestResolution();
		Assets.resolutionX = r.portraitWidth;
		Assets.resolutionY = r.portraitHeight;
		System.out.println(game.getBestResolution());
		System.out.println("LoadingScreen->enclosing_method resoX "	+ Assets.resolutionX);
		System.out.println("LoadingScreen->enclosing_method resoY "	+ Assets.resolutionY);
	}
	
	/**
	 * Load with resolver.
	 */
	private void load_with_resolver(){
		
		// The loader must be registered before the loads below so that each texture path is
		// resolved through the game's ResolutionFileResolver, which picks the folder for the
		// best-matching resolution.
		manager.setLoader(Texture.class, new TextureLoader(game.getResolver()));
		loadTexture("blue-target.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("green-target.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("red-target.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("shutter.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("shutterup.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("striker.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("cowndownBlue.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("CowndownGreen.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("cowndownRed.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("score.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("intro_screen_base.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("play_btn_default.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("bonus_points_100_popup.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("congrats_msg.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("final_popup_base.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("nextpage_btn_default.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("nextpage_btn_pressed.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("replay_btn_default.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("resume_btn_default.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("resume_btn_pressed.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("star.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("try_again_msg.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("try_again_msg2.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("game01_img01.jpg", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("game01_img12.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("game01_img13.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("game01_img14.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("game01_img15.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("game01_img16.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
		loadTexture("game01_img17.png", "msdata/cbse/8/02/8/GFX/", game.getResolver());
	}

	/**
	 * Gets the file.
	 * 
	 * @param path
	 *            the path
	 * @param folder
	 *            the folder
	 * @return the file
	 */
	public Texture getFile(String path, String folder) {
		// The key is folder plus path exactly as given to loadTexture; for example, "a.png" and
		// "gfx/" give "gfx/a.png". AssetManager.get throws if that asset is not loaded yet.
		return manager.get(folder + path, Texture.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see Screen#initializeCamera()
	 */
	@Override
	public OrthographicCamera initializeCamera() {

		// A 1280 by 720 viewport centred at (640, 360) puts world (0,0) at the bottom-left corner,
		// so world units match the design pixels.
		OrthographicCamera cam = new OrthographicCamera(1280, 720);
		cam.position.set(640, 360, 0);
		cam.update();
		return cam;
	}

	/**
	 * Load texture.
	 * 
	 * @param path
	 *            the path
	 * @param folder
	 *            the folder
	 */
	public void loadTexture(String path, String folder) {
		// The folder must end with a separator, because the two strings are joined without one.
		manager.load(folder + path, Texture.class);
	}

	/**
	 * Load texture.
	 * 
	 * @param path
	 *            the path
	 * @param folder
	 *            the folder
	 * @param resolver
	 *            the resolver
	 */
	public void loadTexture(String path, String folder, ResolutionFileResolver resolver){
		// Resolution-specific lookup comes from the Texture loader that load_with_resolver
		// registers on the manager.
		manager.load(folder + path, Texture.class);
	}
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see Screen#onBackKeyPressed()
	 */
	@Override
	public void onBackKeyPressed() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see Screen#render(float)
	 */
	@Override
	public void render(float delta) {
		
		// The flag is cleared before Game.render checks it after this render returns, so each
		// request produces only one capture.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled = false;
			// postRunnable defers the capture to the start of the next frame on the render thread.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see Screen#update(float)
	 */
	@Override
	public void update(float delta) {
		// This switch runs on the first update, and setScreen disposes this screen, so the manager
		// and its state must not be used afterwards through this object.
		game.setScreen(PhysicsGame.ScreenEnum.GAMESCREEN);
	}
}
