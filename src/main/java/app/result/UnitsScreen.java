/*
 * Builds the units-of-speed question screen: a dark background, two header strips, a result panel
 * and icon centred below the bottom edge, four option buttons and a hidden SUBMIT button. Each
 * option button gets a SelectionListener with its index and the shared label, style and position
 * lists. The SUBMIT button gets a ConfirmClickListener and the stage a SelectionLimiter, each
 * given this screen so they can reach its buttons and images. Narration starts on creation. render
 * clears, draws and queues ConfigUpdater when the speech flag is set.
 */
package app.result;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class UnitsScreen extends ApplicationAdapter {
    public Stage stage;
    public Lesson13bAssets assets;
    public List<TextButton> choiceButtons = new ArrayList<>();
    public List<TextButton> optionButtons = new ArrayList<>();
    public TextButton submitButton;
    public Image resultImage;
    public Image resultPanel;

    @Override
    public void create() {
        assets = new Lesson13bAssets();
        stage = new Stage(UnitsViewport.viewport);

        // Background Fill
        Image background = new Image(assets.whitePixelTexture);
        background.setSize(UnitsViewport.viewport.getWorldWidth(), UnitsViewport.viewport.getWorldHeight());
        background.setColor(assets.darkSlateColor);
        stage.addActor(background);

        TitleHeader titleHeader = new TitleHeader("Units of Speed",
                assets.tealColor,
                assets.font,
                960f,
                50f,
                Color.WHITE,
                false);
        titleHeader.setPosition(0, UnitsViewport.viewport.getWorldHeight() - titleHeader.getHeight());
        stage.addActor(titleHeader);

        TitleHeader questionLabel = new TitleHeader("Which of these are units of Speed?",
                assets.highlightColor,
                assets.font,
                960f,
                50f,
                assets.slateColor,
                true);
        questionLabel.setPosition(0, UnitsViewport.viewport.getWorldHeight() - questionLabel.getHeight() * 2);
        stage.addActor(questionLabel);

        resultPanel = new Image(assets.panelTexture);
        // Centred at x = 480 and y = −540 × 0.275 = −148.5, so the panel's centre starts below the
        // bottom edge of the 540-high world.
        resultPanel.setPosition(
                UnitsViewport.viewport.getWorldWidth() / 2f,
                -UnitsViewport.viewport.getWorldHeight() * 0.275f,
                Align.center);
        stage.addActor(resultPanel);

        resultImage = new Image(assets.iconTexture);
        // Its centre sits at y = −540 × 0.16 = −86.4, also off screen and above the panel's
        // centre.
        resultImage.setPosition(
                UnitsViewport.viewport.getWorldWidth() / 2f,
                -UnitsViewport.viewport.getWorldHeight() * 0.16f,
                Align.center);
        stage.addActor(resultImage);

        Sprite optionUpSprite = new Sprite(assets.whitePixelTexture);
        optionUpSprite.setColor(assets.lightGreyColor);
        Drawable optionUp = new SpriteDrawable(optionUpSprite);
        // Each state gets its own Sprite because a sprite carries a single tint: light grey when
        // up, cyan when pressed or checked, so a chosen option stays highlighted.
        Sprite optionDownSprite = new Sprite(assets.whitePixelTexture);
        optionDownSprite.setColor(assets.cyanColor);
        Drawable optionDown = new SpriteDrawable(optionDownSprite);
        Sprite optionCheckedSprite = new Sprite(assets.whitePixelTexture);
        optionCheckedSprite.setColor(assets.cyanColor);
        Drawable optionChecked = new SpriteDrawable(optionCheckedSprite);

        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle(optionUp, optionDown, optionChecked, assets.font);
        List<String> labels = CollectionsKt.arrayListOf("kilometres / hour", "metres / minute", "kilometre / second", "metre / second");
        // Positions are measured from the top of the screen and flipped with 540 − y when placed:
        // (70, 267) becomes y = 273 and (70, 323) becomes y = 217, so the first two labels form
        // the upper row.
        List<Vector2> positions = CollectionsKt.arrayListOf(
                new Vector2(70f, 267f),
                new Vector2(490f, 267f),
                new Vector2(70f, 323f),
                new Vector2(490f, 323f)
        );
        TextButton.TextButtonStyle style = textButtonStyle;
        // All four option buttons share this one style, so this font colour applies to each of
        // them.
        style.fontColor = assets.slateColor;
        // Clearing first keeps list index i matched with label i and position i.
        optionButtons.clear();
        int optionIndex = 0;
        while (optionIndex < 4) {
            TextButton button = new TextButton(labels.get(optionIndex), style);
            optionButtons.add(button);
            Label label = button.getLabel();
            // With the label untouchable, touches on the text hit the button itself.
            label.setTouchable(Touchable.disabled);
            button.setPosition(positions.get(optionIndex).x, 540 - positions.get(optionIndex).y);
            // At 400 wide the columns run 70–470 and 490–890, and the 50-high rows at 217 and 273
            // leave a 6-unit gap between them.
            button.setSize(400, 50);
            button.addListener(new SelectionListener(optionIndex, this, labels, style, positions));
            stage.addActor(button);
            optionIndex += 1;
        }

        Drawable submitDrawable = new SpriteDrawable(new Sprite(assets.banner));
        Drawable submitDrawableDown = new SpriteDrawable(new Sprite(assets.pictureTexture));
        Drawable submitDrawableChecked = new SpriteDrawable(new Sprite(assets.banner));
        TextButton.TextButtonStyle textButtonStyle2 = new TextButton.TextButtonStyle(submitDrawable, submitDrawableDown, submitDrawableChecked, assets.font);
        TextButton.TextButtonStyle textButtonStyle22 = textButtonStyle2;
        // White text on the banner normally; slate text when the button is disabled.
        textButtonStyle22.fontColor = Color.WHITE;
        textButtonStyle22.disabledFontColor = assets.slateColor;
        TextButton sb = ViewHelper.createButtonAt(
                "SUBMIT",
                textButtonStyle22,
                407.0f,
                116.0f
        );
        sb.setSize(147, 50);
        sb.getLabel().setTouchable(Touchable.disabled);
        sb.setVisible(false);
        // Stored before the listeners are attached so code reaching it through this screen finds
        // it set.
        submitButton = sb;
        sb.addListener(new ConfirmClickListener(sb, this));
        stage.addActor(sb);
        // A stage-level listener receives events bubbling up from every actor, including the
        // option buttons.
        stage.addListener(new SelectionLimiter(this));

        ResourceUtil.playMusic(assets.backgroundMusic, "cbse_g07_s02_l13_sc_t2_04");
        assets.backgroundMusic.setOnCompletionListener(new StageRestoreListener(this));

        ResourceUtil.setScreenDestroyListener(new MusicStopHandler(this));

        ResourceUtil.forceGcAndNotify();
    }

    public final Lesson13bAssets getAssets() {
        return assets;
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(1f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
        // Cleared before posting so each raise of the flag queues one run of ConfigUpdater on the
        // render thread.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(ConfigUpdater.INSTANCE);
        }
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    /**
     * The stage is disposed first, then each texture, the music and the font held by the assets
     * object.
     */
    @Override
    public void dispose() {
        stage.dispose();
        assets.frameTexture.dispose();
        assets.banner.dispose();
        assets.pictureTexture.dispose();
        assets.panelTexture.dispose();
        assets.iconTexture.dispose();
        assets.whitePixelTexture.dispose();
        assets.backgroundMusic.dispose();
        assets.font.dispose();
    }
}
