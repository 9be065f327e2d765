/*
 * Runs a drag-to-match exercise on a 960x540 world. Six shuffled organism labels sit in a left
 * column and six fixed answer labels in a right column, and each answer has a draggable magnet
 * that starts beside it. create builds the row sprites, the shuffled question map and the magnets,
 * shows a dim instruction overlay, and hands input to the stage only once the intro music ends.
 * render draws the header, both columns, the lines to the magnets, the stage and the dots every
 * frame. When a magnet is released, validate looks for the left row whose answer matches it,
 * snapping the magnet there on overlap and sending it back to its start otherwise.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l10.t04.sc07;

import app.core.ResourceUtil;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;

public class RespirationMatching extends ApplicationAdapter {
    /**
     * Keys are the organism labels in shuffled order and values are their answers; index j is left
     * row j counted from the top, and render and validate both read the map by that index.
     */
    public ArrayMap<String, String> questMap;
    /**
     * Each array holds one sprite per row, index 0 the top row at y=400 down to index 5 at y=25;
     * the ans1 and ans2 tick sprites start invisible, and validate shows the left row that was
     * matched and the right row of the magnet that matched it.
     */
    public Array<Sprite> quesArraySprite, ans1ArraySprite, ans2ArraySprite;
    public Array<MagnetActor> magnetActorArray;
    public TextButton textButton;
    public OrthographicCamera orthoCamera;
    public Color bgColor;
    public Sprite questSprite, ansSprite, rightSprite;
    public Sprite blueDotSprite, yelloDotSprite;
    /**
     * validate sets this before each drop is checked and clears it only on a match, so it tells
     * the end of validate whether to reject the drop.
     */
    public boolean isWrong = true;
    public Stage stage;
    public SpriteBatch batch;
    public Music introMusic;
    public Sound negativeSound, positiveSound;
    public BitmapFont bitmapFontRegular18, bitmapFontRegular22, bitmapFontBold16;
    public ShapeRenderer shapeRenderer;

    @Override
    public void create() {
        // The camera spans 960x540 world units and is centred so that world (0,0) is the
        // bottom-left corner; every hard-coded position below is in these units.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(960 / 2, 540 / 2, 0f);
        orthoCamera.update();
        bgColor = Color.valueOf("F7EFFE");
        shapeRenderer = new ShapeRenderer();
        loadFont();
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
        // These textures are loaded once here, and dispose frees them through the sprites that
        // hold them.
        questSprite = new Sprite(loadTexture("l10_t4_6_2"));
        ansSprite = new Sprite(loadTexture("l10_t4_6_1"));
        rightSprite = new Sprite(loadTexture("l10_t4_6_3"));
        Sprite magnetSprite = new Sprite(loadTexture("l10_t4_6_4"));
        quesArraySprite = new Array<>();
        ans1ArraySprite = new Array<>();
        ans2ArraySprite = new Array<>();

        // Counting down makes the first sprite added the top row: i=5 gives y=25+5*75=400 at index
        // 0, and i=0 gives y=25 at index 5, the same row order used by questMap, ansArr and the
        // magnets.
        for (int i = 5; i >= 0; i--) {
            Sprite sprite = new Sprite(questSprite);
            float y = 25 + i * (65 + 10);
            sprite.setPosition(80f, y);
            quesArraySprite.add(sprite);

            Sprite ansSprite = new Sprite(rightSprite);
            ansSprite.setPosition(80, y);
            ansSprite.setAlpha(0f);
            ans1ArraySprite.add(ansSprite);

            Sprite ansSprite1 = new Sprite(rightSprite);
            ansSprite1.setPosition(579, y);
            ansSprite1.setAlpha(0f);
            ans2ArraySprite.add(ansSprite1);
        }

        // An ordered map keeps its entries in a sequence that shuffle can reorder, so each run
        // shows the organisms in a new order while every answer stays paired with its organism.
        questMap = new ArrayMap<>(true, 6);
        questMap.put("Cockroach", "Through trachea");
        questMap.put("Plant Leaves", "Through stomata");
        questMap.put("Fish", "Through gills");
        questMap.put("Plant Roots", "Through root hairs");
        questMap.put("Plants Stems", "Through lenticels");
        questMap.put("Earthworms", "Through skin");
        questMap.shuffle();

        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.down = new SpriteDrawable(ansSprite);
        textButtonStyle.up = new SpriteDrawable(questSprite);
        textButtonStyle.disabled = new SpriteDrawable(rightSprite);
        textButtonStyle.font = bitmapFontRegular22;
        textButton = new TextButton(questMap.getKeyAt(0), textButtonStyle);
        textButton.setPosition(80, 400f);

        yelloDotSprite = new Sprite(loadTexture("l10_t4_6_5"));
        yelloDotSprite.setPosition(596, 414f);
        blueDotSprite = new Sprite(loadTexture("l10_t4_6_6"));
        magnetActorArray = new Array<>();
        // Magnet indices follow the fixed order of the right-hand answer labels drawn in render,
        // so magnet i starts beside right row i, and validate returns it there on a miss.
        magnetActorArray.add(new MagnetActor(magnetSprite, "Through stomata", 0));
        magnetActorArray.add(new MagnetActor(magnetSprite, "Through lenticels", 1));
        magnetActorArray.add(new MagnetActor(magnetSprite, "Through gills", 2));
        magnetActorArray.add(new MagnetActor(magnetSprite, "Through skin", 3));
        magnetActorArray.add(new MagnetActor(magnetSprite, "Through trachea", 4));
        magnetActorArray.add(new MagnetActor(magnetSprite, "Through root hairs", 5));

        for (int i = 0; i < magnetActorArray.size; i++) {
            // Row i's magnet sits at y=414-75i-8, so index 0 is at 406 and index 5 at 31; validate
            // uses the same formula with x=322 instead of 546 when it snaps a magnet into a left
            // row.
            magnetActorArray.get(i).setPosition(546, 414 - i * (65 + 10) - 8);
            ViewHelper.setActorOriginFromHeight(magnetActorArray.get(i), 2, magnetActorArray.get(i), magnetActorArray.get(i).getWidth() / 2f);
            stage.addActor(magnetActorArray.get(i));
        }

        negativeSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l10_flyback"));
        positiveSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l10_success"));
        introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l10_t4_06"));

        // The overlay is added after the magnets, so it draws over them and takes their touches
        // until it is tapped once and hides itself.
        final Group startInstrGrp = ViewHelper.createGroupWithSize(960f, 540f);
        Image image = new Image(TextureUtil.createTexture(960, 540, Color.BLACK, 0.7f));
        startInstrGrp.addActor(image);
        Image instrImg = new Image(loadTexture("drag_left"));
        instrImg.setPosition(540, 360);
        startInstrGrp.addActor(instrImg);
        String text = "Drag the string to match \nthe organism/plant part.";
        Label startInstrLbl = new Label(text, new Label.LabelStyle(bitmapFontBold16, Color.WHITE));
        startInstrGrp.addActor(startInstrLbl);
        startInstrLbl.setAlignment(Align.center);
        startInstrLbl.setPosition(325, 388);

        startInstrGrp.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so the matching touchUp reaches this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                startInstrGrp.setVisible(false);
            }
        });
        stage.addActor(startInstrGrp);

        // Input goes to the stage only when the intro finishes, so neither the overlay nor the
        // magnets react to touch before then.
        ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l10_t4_06");
        introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });

        ResourceUtil.forceGcAndNotify();

        // Stops all audio when the screen is torn down; this is separate from dispose, which frees
        // the resources.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                negativeSound.stop();
                positiveSound.stop();
                introMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    /**
     * Row sprites made with new Sprite(other) share their source's texture, so disposing
     * questSprite, ansSprite and rightSprite frees the copies too; all magnets share one sprite,
     * so the first magnet's texture covers them all.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        negativeSound.dispose();
        positiveSound.dispose();
        introMusic.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular22.dispose();
        bitmapFontBold16.dispose();
        questSprite.getTexture().dispose();
        ansSprite.getTexture().dispose();
        rightSprite.getTexture().dispose();
        yelloDotSprite.getTexture().dispose();
        blueDotSprite.getTexture().dispose();
        magnetActorArray.first().region.getTexture().dispose();
    }

    /**
     * Blending is turned on so that the two translucent one-pixel strips under the 49-pixel header
     * bar shade the background instead of covering it.
     */
    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("795547"));
        shapeRenderer.rect(0, 540 - 49, 960, 49);
        shapeRenderer.setColor(0, 0, 0, 0.35f);
        shapeRenderer.rect(0, 540 - 50, 960, 1);
        shapeRenderer.setColor(0, 0, 0, 0.2f);
        shapeRenderer.rect(0, 540 - 51, 960, 1);
        shapeRenderer.end();
    }

    private void drawLine() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("880e4f"));
        // Connect each answer's dot to its magnet
        for (int i = 0; i < magnetActorArray.size; i++) {
            // Each line starts at right row i's dot (x=613, y=414-75i+17, e.g. 431 for row 0) and
            // ends near the magnet's current position, so the line follows the magnet while it is
            // dragged and after it snaps.
            shapeRenderer.rectLine(613, 414 - i * (65 + 10) + 17, 5 + (magnetActorArray.get(i).getX() + 25), magnetActorArray.get(i).getY() + 25, 4);
        }
        shapeRenderer.end();
    }

    /**
     * One regular generator makes both the 18 and the 22 font by changing the shared parameter
     * before each generateFont; the bold face is then built at size 16 from the same parameter.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        fontParameter.size = 18;
        bitmapFontRegular18 = generator.generateFont(fontParameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontParameter.size = 22;
        bitmapFontRegular22 = generator.generateFont(fontParameter);
        bitmapFontRegular22.setColor(Color.WHITE);
        bitmapFontRegular22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        FreeTypeFontGenerator generatorBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        fontParameter.size = 16;
        bitmapFontBold16 = generatorBold.generateFont(fontParameter);
        bitmapFontBold16.setColor(Color.WHITE);
        ViewHelper.setFilterAndDisposeGenerators(
                bitmapFontBold16.getRegion().getTexture(),
                Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear,
                generatorBold, generator);
    }

    /**
     * Linear filtering keeps these textures smooth when they are drawn at a scaled size.
     */
    private Texture loadTexture(String file) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    /**
     * The draw order sets the layering: the header, boxes and labels come first, then the
     * connecting lines, then the stage with the magnets and overlay, and last the dots, which end
     * up above everything, the overlay included.
     */
    @Override
    public void render() {
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(orthoCamera.combined);

        drawBg();
        batch.begin();
        bitmapFontRegular18.draw(batch, "Identify Respiratory Organs of Organisms", 0, 540 - 20, 960, Align.center, false);

        for (Sprite sprite : quesArraySprite) {
            sprite.draw(batch);
        }

        for (Sprite sprite : ans1ArraySprite) {
            sprite.draw(batch);
        }

        // These are the same row heights as 25+i*75 in create, top row first.
        float ansArr[] = {400, 325, 250, 175, 100, 25};
        for (float a : ansArr) {
            batch.draw(ansSprite, 579, a);
        }

        for (Sprite sprite : ans2ArraySprite) {
            sprite.draw(batch);
        }
        // The left labels read questMap by index, so label j lines up with quesArraySprite j; y is
        // the top of the text, 40 above the row's bottom, and the text is centred in a width of
        // 301.
        bitmapFontRegular22.draw(batch, questMap.getKeyAt(0), 80, 440, 301, Align.center, false);
        bitmapFontRegular22.draw(batch, questMap.getKeyAt(1), 80, 365, 301, Align.center, false);
        bitmapFontRegular22.draw(batch, questMap.getKeyAt(2), 80, 290, 301, Align.center, false);
        bitmapFontRegular22.draw(batch, questMap.getKeyAt(3), 80, 215, 301, Align.center, false);
        bitmapFontRegular22.draw(batch, questMap.getKeyAt(4), 80, 140, 301, Align.center, false);
        bitmapFontRegular22.draw(batch, questMap.getKeyAt(5), 80, 65, 301, Align.center, false);

        // The right labels are fixed and must stay in the same order as the magnet indices given
        // in create.
        bitmapFontRegular22.draw(batch, "Through stomata", 579, 440, 301, Align.center, false);
        bitmapFontRegular22.draw(batch, "Through lenticels", 579, 365, 301, Align.center, false);
        bitmapFontRegular22.draw(batch, "Through gills", 579, 290, 301, Align.center, false);
        bitmapFontRegular22.draw(batch, "Through skin", 579, 215, 301, Align.center, false);
        bitmapFontRegular22.draw(batch, "Through trachea", 579, 140, 301, Align.center, false);
        bitmapFontRegular22.draw(batch, "Through root hairs", 579, 65, 301, Align.center, false);
        batch.end();

        drawLine();

        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        batch.begin();
        // The dots are drawn in a second batch pass after the stage, so they stay on top of the
        // lines and the magnets.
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

        // The flag is cleared at once, so each request leads to a single capture; the capture is
        // posted to run after this frame has been drawn.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }
    }

    /**
     * A draggable magnet that carries the answer it stands for and the right-hand row it starts
     * in; the drop is checked by the outer class's validate on touch up.
     */
    public class MagnetActor extends ActorBounds {

        /**
         * All six magnets share this sprite, so drawing reads only its size and rotation, never
         * its position.
         */
        public Sprite region;
        public float lastX, lastY;
        public int indexAns;
        public String answer;

        public MagnetActor(Sprite region, final String answer, final int indexAns) {
            this.region = region;
            this.answer = answer;
            this.indexAns = indexAns;

            setWidth(region.getWidth());
            setHeight(region.getHeight());
            setWidthHight(region.getWidth(), region.getHeight());

            addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The local touch point is already in the 960x540 world's units.
                    final float localx = x;
                    final float localy = y;
                    // Records where on the magnet it was grabbed, in the magnet's own coordinates,
                    // and marks the coming drop as wrong until validate proves it right.
                    lastX = localx;
                    lastY = localy;
                    isWrong = true;
                    return true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    final float localx = x;
                    final float localy = y;
                    // The two lines below work out to the old lastX and lastY, so the grab point
                    // stays fixed; because x and y are local to an actor that has just moved, each
                    // event moves it by the pointer's offset from that point, and the magnet
                    // follows the finger.
                    MagnetActor.this.moveBy(localx - lastX, localy - lastY);
                    lastX = localx - (localx - lastX);
                    lastY = localy - (localy - lastY);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    float width = Gdx.graphics.getWidth();
                    float height = Gdx.graphics.getHeight();
                    setXY(getX(), getY());
                    RespirationMatching.this.validate(indexAns, answer, MagnetActor.this);
                }
            });
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // Draws the shared sprite at the actor's position with its origin at the sprite's
            // centre, scale 1 and the sprite's own rotation.
            batch.draw(region, getX(), getY(), region.getWidth() / 2, region.getHeight() / 2, region.getWidth(), region.getHeight(), 1, 1, region.getRotation());
        }
    }

    // Snaps the magnet to the matching question if dropped on it, otherwise sends it back
    public void validate(int index, String answer, MagnetActor actor) {
        // questMap's values are all different, so at most one row j holds this answer, and only
        // that row's box is tested against the magnet's bounds; dropping on any other row counts
        // as a miss.
        isWrong = true;
        for (int j = 0; j < quesArraySprite.size; j++) {
            if (questMap.getValueAt(j).equals(answer)) {
                // For example, magnet 2 ("Through gills") with "Fish" shuffled to j=4 snaps to
                // (322, 414-300-8 = 106) when it overlaps that box, and it is then made
                // untouchable so it can no longer be dragged.
                if (quesArraySprite.get(j).getBoundingRectangle().overlaps(actor.getBounds())) {
                    ans1ArraySprite.get(j).setAlpha(1f);
                    ans2ArraySprite.get(index).setAlpha(1f);
                    actor.setPosition(322, 414 - j * (65 + 10) - 8);
                    actor.setTouchable(Touchable.disabled);
                    ResourceUtil.playSound(positiveSound, "cbse_g07_s02_l10_success", 0f);
                    isWrong = false;
                    break;
                }
            }
        }
        // A miss vibrates for 300 ms, plays the flyback sound and puts the magnet back at its
        // start, e.g. (546, 256) for index 2.
        if (isWrong) {
            Gdx.input.vibrate(300);
            ResourceUtil.playSound(negativeSound, "cbse_g07_s02_l10_flyback", 0f);
            actor.setPosition(546, 414 - index * (65 + 10) - 8);
        }
    }
}
