/*
 * Runs a word-search screen on a 960 x 540 stage. create builds the background, the header and a
 * grid of LetterTiles with centered labels, attaches a SelectionListener and starts the music.
 * Touch input is enabled only when MusicCompletionListener fires. selectedTiles and matchedCount
 * are shared state that SelectionListener and ResetSelectionTask read and change.
 */
package app.ui.header;

import app.core.ResourceUtil;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NutrientsGame extends ApplicationAdapter {
    public GameAssets assets;
    public Stage stage;

    // Grid letters as rows string
    public final ArrayList<String> gridRows = new ArrayList<>(Arrays.asList(
        new String[]
            {
            "JPKMINERALSWXFV",
            "OTRLIIUYBPFVEOY",
            "PZEVQEWSJGKNFAT",
            "YATXHTGIPCDTRLF",
            "BCARBOHYDRATESD",
            "AUWFDRQHLWNZMKO",
            "WSOZQPYFCEVIXLN",
            "LHAYNQDTWSBORAG",
            "DXKJSGMVITAMINS"
        }
    ));

    // Target words hidden in grid
    public final ArrayList<String> targetWords = new ArrayList<>(Arrays.asList(
        new String[]
            {"PROTEIN", "FAT", "MINERALS", "VITAMINS", "CARBOHYDRATES", "WATER"}
    ));

    /**
     * Holds the tiles of the current touch in the order they were touched, and SelectionListener
     * joins their letters in that order. While the list is not empty, new touches are refused.
     */
    public List<LetterTile> selectedTiles = new ArrayList<>();
    public int matchedCount; // how many words found

    @Override
    public void create() {
        assets = new GameAssets();
        stage = new Stage(Layout.VIEWPORT);
        matchedCount = 0;

        // Grid layout: left margin, cell pitch and bottom margin
        int leftMargin = 88;
        // Tiles are 50 units wide, so a pitch of 52 leaves a 2-unit gap between neighbors.
        int cellSize = 52;
        int bottomMargin = 12;

        // background image
        Image led = new Image(assets.whiteTexture);
        led.setSize(Layout.VIEWPORT.getWorldWidth(), Layout.VIEWPORT.getWorldHeight());
        led.setColor(assets.colorLightGreen);
        // The background images are untouchable, so Stage.hit passes through them to the tiles.
        led.setTouchable(Touchable.disabled);
        stage.addActor(led);

        Image whitePad = new Image(assets.whiteTexture);
        // Worked size: 960 - 226 + 45 = 779 wide and 540 - 24 - 50 = 466 high. Placed at (88, 12),
        // the pad reaches x 867 and y 478, just around the grid's right edge at 866 and its top
        // edge at 478.
        whitePad.setSize(Layout.VIEWPORT.getWorldWidth() - 226 + 45, Layout.VIEWPORT.getWorldHeight() - 24 - 50);
        whitePad.setColor(assets.colorIndigo);
        whitePad.setTouchable(Touchable.disabled);
        whitePad.setPosition(leftMargin, bottomMargin);
        stage.addActor(whitePad);


        HeaderBar headerBar = new HeaderBar("Nutrients",
            assets.colorTeal,
            assets.font,
            960f,
            50f,
            Color.WHITE,
            true
        );

        // With a 50-unit bar, y = 540 - 50 = 490, which puts the header flush with the top edge.
        headerBar.setPosition(0, Layout.VIEWPORT.getWorldHeight() - headerBar.getHeight());
        stage.addActor(headerBar);

        // Create tile grid

        final Label.LabelStyle labelStyle = new Label.LabelStyle(assets.font, Color.WHITE);
        // The bounds are fixed at 9 rows and 15 columns, so gridRows must hold at least 9 strings
        // of at least 15 characters, or get and charAt throw.
        for (int r = 0; r <= 8; r++) {
            for (int c = 0; c <= 14; c++) {
                String letter = String.valueOf(gridRows.get(r).charAt(c));

                LetterTile tile = new LetterTile(letter, assets.whiteTexture);
                // A space letter draws as a black blank tile; the other letters use
                // colorDarkIndigo, the same rule ResetSelectionTask restores.
                tile.setColor(" ".equals(letter) ? Color.BLACK : assets.colorDarkIndigo);

                tile.setSize(50f, 50f);

                float x = leftMargin + (cellSize * c);
                // Row r sits r pitches above the bottom margin, so the first string in gridRows is
                // the bottom row. For example, r = 8, c = 14 gives x = 88 + 52*14 = 816 and y = 12
                // + 52*8 = 428.
                float y = bottomMargin + (cellSize * r);
                tile.setPosition(x, y);
                stage.addActor(tile);

                // label
                Label label = new Label(letter, labelStyle);
                label.setTouchable(Touchable.disabled);

                // Labels ignore touches so hits reach the tile beneath them, and each label is
                // centered on its tile's middle at (x + 25, y + 25).
                label.setPosition(x + 25, y + 25f, Align.center);
                stage.addActor(label);
            }
        }

        // Add click/touch listener to grid tiles for selection
        stage.addListener(new SelectionListener(this));


        // enable input once the music finishes
        assets.music.setOnCompletionListener(new MusicCompletionListener(this));

        // start the music
        ResourceUtil.playMusic(assets.music, "cbse_g07_s02_l01_1_2a");

        // screen destroy listener to clean audio
        ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener(this));
        ResourceUtil.forceGcAndNotify();
    }

    // HELPER METHODS
    public final void resetSelection() {
        // The reset waits 0.5 s so wrong tiles stay pink briefly, and selectedTiles stays filled
        // until then, which blocks new touches.
        Timer.instance().scheduleTask(new ResetSelectionTask(this), 0.5f);
    }

    @Override
    public void render() {
        // The full-screen background image the stage draws covers this red clear color.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
        if (ResourceUtil.speechEnabled) {
            // The flag is cleared before posting, so each time it is set only one capture is
            // queued; the capture then runs later on the render thread.
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(RefreshRunnable.INSTANCE);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recenters the camera so the 960 x 540 world stays aligned with the
        // stretched window.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        // Frees the stage, then each disposable resource that GameAssets loaded.
        stage.dispose();
        assets.font.dispose();
        assets.backgroundTexture.dispose();
        assets.whiteTexture.dispose();
        assets.negativeSound.dispose();
        assets.positiveSound.dispose();
        assets.wellDoneSound.dispose();
        assets.music.dispose();
    }

    /**
     * A static accessor that the listener classes use to reach the stage.
     */
    public static final Stage getStage(NutrientsGame game) {
        return game.stage;
    }

    public final GameAssets getAssets() {
        return assets;
    }
}
