/*
 * Runs a card-sorting activity. create builds a title bar, three coloured columns with headers,
 * and three option buttons with hidden description labels, then shuffles nine cards. advanceTarget
 * shows the first card in pieces at the bottom centre as the target, or shows the finish label and
 * blocks touch when no cards remain. moveTargetToColumn slides the target into a column and then
 * runs DropResultTask. Listeners get this object and work on its public fields as shared state.
 */
package app.motion.screen;

import app.core.ResourceUtil;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public final class MotionGame extends ApplicationAdapter {
    public Stage stage;
    public Assets assets;

    public PuzzleCard target;
    public Label doneLabel;
    public boolean started;

    public List<PuzzleCard> pieces = new ArrayList<>();
    /**
     * Holds one stack per column, in sectionNames order; the size of a stack sets how high the
     * next card dropped there lands.
     */
    public List<Stack<PuzzleCard>> stacks = new ArrayList<>(Arrays.asList(new Stack<PuzzleCard>(), new Stack<PuzzleCard>(), new Stack<PuzzleCard>()));

    public Vector2 touchPoint = new Vector2();
    /**
     * These three lists are indexed together by column number, 0 to 2.
     */
    public final List<String> sectionNames = Arrays.asList("Rectilinear","Circular","Periodic");
    public final List<Color> headerColors = Arrays.asList(Color.valueOf("#9e005d"),Color.valueOf("#014a81"),Color.valueOf("#fe5722"));
    public final List<Color> sectionColors = Arrays.asList(Color.valueOf("#c41162"),Color.valueOf("#3949ab"),Color.valueOf("#ef6f0c"));

    @Override
    public final void create() {
        assets = new Assets();
        stage = new Stage(GameViewport.viewport);

        //Top
        Actor questionLabel = new ToggleHeader(
                "Types of Motion", assets.accentColor,
                assets.smallFont, 960f, 50f,
                Color.WHITE,true
        );
        // Aligned to the top: a 50-high bar in a 540-high world sits at y 490.
        questionLabel.setPosition(0f, GameViewport.viewport.getWorldHeight() - questionLabel.getHeight());
        stage.addActor(questionLabel);

        for(int i=0;i<=2;i++){
            Actor card = new Image(assets.whiteTexture);
            card.setColor(sectionColors.get(i));
            float height = 380f;
            card.setSize(320f, height);
            // Three columns, each 320 wide, start at x 0, 320 and 640 to fill the 960 width, and
            // each spans y 110 to 490.
            card.setPosition(320f * i, 110f);
            stage.addActor(card);

            Actor stackHeader = new ToggleHeader(
                    sectionNames.get(i), headerColors.get(i),
                    assets.smallFont, 320f, 40f,
                    Color.WHITE,true
            );
            // Sits just under the title bar: 540 - 50 - 40 puts each 40-high header at y 450.
            stackHeader.setPosition(320f * i, GameViewport.viewport.getWorldHeight()-50 - stackHeader.getHeight());
            stage.addActor(stackHeader);
        }

        // Items
        for (int i = 0; i < NUMBER_OF_PIECES; i++) {
            pieces.add(new PuzzleCard(assets, i));
        }
        // Shuffling sets the random order in which advanceTarget presents the cards.
        Collections.shuffle(pieces);


        advanceTarget();
        List<ImageButton> quizButton = new ArrayList<>();
        List<ToggleHeader> displayText =  new ArrayList<>();
        List<String> textOptions = Arrays.asList("Motion along a straight line",
                "Motion along a circular path","Motion repeated after a fixed time interval");
        for (int i = 0; i < 3; i++) {
            ImageButton button = new ImageButton(
                new SpriteDrawable(new Sprite(assets.panelTexture)),
                    new SpriteDrawable(new Sprite(assets.panelTexture)),
                    new SpriteDrawable(new Sprite(assets.buttonTexture)));
            button.setPosition(i * 320f +261f, 486f - button.getHeight());
            quizButton.add(button);
            button.setName(String.valueOf(i));
            // Each listener gets the shared button and label lists, which this loop fills
            // completely before any click can happen.
            button.addListener(new ToggleListener(i,this,quizButton,displayText,textOptions));

            stage.addActor(button);
            ToggleHeader considerGoodLabel = new ToggleHeader(
                    textOptions.get(i), Color.WHITE,
                    assets.smallFont, 280f, 40f,
                    Color.BLACK,true
            );
            // The label box starts 20 in from the column's left edge; the title label inside it is
            // widened to 340, wrapped and centred at x 142.
            considerGoodLabel.setPosition(i * 320f +20f, 417 - considerGoodLabel.getHeight());
            considerGoodLabel.titleLabel.setWrap(true);
            considerGoodLabel.titleLabel.setWidth(340f);
            considerGoodLabel.titleLabel.setPosition(142f, considerGoodLabel.getHeight()/2f, Align.center);
            considerGoodLabel.titleLabel.setAlignment(Align.center);

            displayText.add(considerGoodLabel);
            considerGoodLabel.setVisible(false);
            stage.addActor(considerGoodLabel);
        }
        // Attached to the stage root, so this drag listener sees touches that bubble up from any
        // actor.
        stage.addListener(new DragListener2(this,quizButton));

        // LABEL
        doneLabel = new Label("Well done !", new Label.LabelStyle(assets.largeFont, Color.WHITE));
        // Centred on the point (480, 54), the same spot where target cards appear.
        doneLabel.setPosition(GameViewport.viewport.getWorldWidth() * 0.5f, GameViewport.viewport.getWorldHeight() * 0.1f, Align.center);
        doneLabel.setVisible(false);
        stage.addActor(doneLabel);

        // MUSIC
        ResourceUtil.playMusic(assets.music, "cbse_g07_s02_l13_sc_t1_01");
        assets.music.setOnCompletionListener(new InputRestorer(this));

        // SET FINISH LISTENER
        ResourceUtil.setScreenDestroyListener(new ScreenDestroyHandler(this));

        ResourceUtil.forceGcAndNotify();
    }

    // ADVANCE TARGET
    public final void advanceTarget() {
        // DECLARE
        int noOfElements = pieces.size();
        System.out.println(noOfElements);
        // The card at index 0 becomes the target, so the previous target must leave pieces before
        // each call, or the same card is shown again.
        if (pieces.size() > 0) {
            // CONFIGURE
            PuzzleCard puzzleCard = pieces.get(0);
            puzzleCard.setPosition(480f, 54f, Align.center);
            puzzleCard.getColor().a = 1f;
            target = puzzleCard;
            // ADD TARGET
            stage.addActor(target);
        } else {
            // With no cards left, touch on the whole root is disabled, so nothing more can be
            // dragged or clicked.
            stage.getRoot().setTouchable(Touchable.disabled);
            doneLabel.setVisible(true);
            ResourceUtil.playSound(assets.welldoneSound, "cbse_g07_s02_l13_welldone", 0.0f);

        }
    }



    public static void moveTargetToColumn(MotionGame piece, int index)
    {
        PuzzleCard target = piece.getTarget();
        // The card's current vertical centre is kept, so only x jumps; e.g. index 2 centres the
        // card at x 800.
        float requestedYPosition = target.getY() + target.getHeight() / 2;
        target.setPosition(index * 320f + 160f, requestedYPosition, Align.center);
        // target.getX() is read after the snap, so the slide changes only y. Over 0.25 s the card
        // moves down to 340 minus 110 per card already in that column's stack, e.g. two cards give
        // 120, and then DropResultTask runs.
        target.addAction(Actions.sequence(Actions.moveTo(target.getX(), 340f - piece.stacks.get(index).size() * 110f, 0.25f), Actions.run(new DropResultTask(piece, index))));
    }

    // ACCESSOR
    public final PuzzleCard getTarget() {
        return this.target;
    }

    public final Assets getAssets() {
        return this.assets;
    }

    // UPDATE CALL
    @Override
    public final void render() {
        // Clears the screen to a fixed dark colour, then advances and draws the stage on each
        // frame.
        Gdx.gl.glClearColor(0.047058824f, 0.12156863f, 0.1764706f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.act();
        this.stage.draw();
        // The flag is cleared before posting, so each time it is set, SettingsLoader.INSTANCE is
        // queued once to run on the render thread.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(SettingsLoader.INSTANCE);
        }
    }

    // RESIZE CALL
    @Override
    public final void resize(int width, int height) {
        // Passing true recentres the camera, so the 960 by 540 world keeps filling the resized
        // window.
        this.stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        this.stage.dispose();
        this.assets.backgroundTexture.dispose();
        this.assets.panelTexture.dispose();
        this.assets.buttonTexture.dispose();
        for (int i = 0; i < this.assets.pictureTextures.size(); i++) {
            this.assets.pictureTextures.get(i).dispose();
        }
        this.assets.welldoneSound.dispose();
        this.assets.successSound.dispose();
        this.assets.flybackSound.dispose();
        this.assets.music.dispose();
        this.assets.whiteTexture.dispose();
        this.assets.smallFont.dispose();
        this.assets.largeFont.dispose();
    }

    /**
     * The number of cards built in create; each card gets its index, 0 to 8.
     */
    private static final int NUMBER_OF_PIECES = 9;
}
