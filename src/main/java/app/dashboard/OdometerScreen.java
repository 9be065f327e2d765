/*
 * Runs the odometer drag exercise: create loads the assets and builds a stage with two header
 * cards, a Dashboard and a SpeedPanel. It also attaches a stage-wide DragListener2 that is handed
 * this screen, whose public fields hold the picked card and interaction state. Narration starts at
 * once; a completion listener hands input back to the stage, and a destroy listener stops the
 * audio. resetPicked returns the dragged card to the right panel. render draws the stage each
 * frame and requests a screenshot when the speech flag is raised.
 */
package app.dashboard;

import app.core.ResourceUtil;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public final class OdometerScreen extends ApplicationAdapter {
    public Stage stage;
    public Assets assets;
    public Dashboard rightPanel;
    public SpeedPanel leftPanel;
    public Vector2 touchStart = new Vector2();
    public Vector2 touchPoint = new Vector2();
    public int selectedIndex;
    public boolean interactive = true;
    public LabeledCard picked;

    @Override
    public void create() {
        assets = new Assets();
        stage = new Stage(OdometerViewport.viewport);

        LabeledCard title = new LabeledCard("Odometer and Speedometer",
                assets.tealColor,
                assets.font,
                960f,
                50f,
                Color.WHITE,
                false);
        title.setPosition(0, OdometerViewport.viewport.getWorldHeight() - title.getHeight());
        stage.addActor(title);

        LabeledCard subtitle = new LabeledCard("Drag the values to the correct place to get the speed of a car.",
                assets.highlightColor,
                assets.font,
                960f,
                50f,
                assets.titleColor,
                true);
        // Placed one card height lower than the title, so it sits directly under it when both
        // cards are the same height; with 50-high cards in the 540-high world, y is 440.
        subtitle.setPosition(0, OdometerViewport.viewport.getWorldHeight() - subtitle.getHeight() * 2);
        stage.addActor(subtitle);

        rightPanel = new Dashboard(assets.font);
        stage.addActor(rightPanel);

        leftPanel = new SpeedPanel(assets.font);
        stage.addActor(leftPanel);

        stage.addListener(new DragListener2(this));

        ResourceUtil.playMusic(assets.narration, "cbse_g07_s02_l13_sc_t2_05_b");

        assets.narration.setOnCompletionListener(new InputRestorer(this));

        ResourceUtil.setScreenDestroyListener(new NarrationStopHandler(this));

        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Needs picked to be set; re-adding it to the dashboard moves it back from wherever it was
     * dragged, and touch is re-enabled so it can be picked again.
     */
    public final void resetPicked() {
        interactive = true;
        LabeledCard it = picked;
        Dashboard dashboard = rightPanel;
        dashboard.addActor(it);
        picked.setTouchable(Touchable.enabled);
        LabeledCard picked1 = picked;
        // Align.center makes the card's centre land on the coordinates returned by getPosition.
        picked1.setPosition(picked1.getPosition().x, picked1.getPosition().y, Align.center);
    }

    public final SpeedPanel getLeftPanel() {
        return leftPanel;
    }

    public final void setPicked(LabeledCard it) {
        picked = it;
    }

    public final LabeledCard getPicked() {
        return picked;
    }

    public final Dashboard getRightPanel() {
        return rightPanel;
    }

    public final Assets getAssets() {
        return assets;
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(1f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
        // The flag is cleared before posting so one raise yields one capture, run later on the
        // render thread.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(SettingsLoader.instance);
        }
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        stage.dispose();
        assets.narration.dispose();
        assets.font.dispose();
        assets.backgroundTexture.dispose();
        assets.bannerTexture.dispose();
        assets.pixelTexture.dispose();
    }
}
