/*
 * Builds and runs one electromagnet activity screen on a libGDX Stage. create() loads
 * MagnetAssets, then lays out a header, a magnet/compass picture button, two panel images, a
 * switch on its base, a spring and small battery, a bulb picture, three text buttons and fifteen
 * scattered pieces, all at fixed world coordinates. It then wires the buttons and the end of the
 * music to listener classes that each receive this app, and starts the music. Each frame, render()
 * clears the screen and steps and draws the stage; resize() refits the fixed 960 by 540 viewport,
 * and dispose() frees the stage, music, font and textures. The widget fields and their getters are
 * filled only once create() has run.
 */
package app.circuit.game.screen;

import app.core.ResourceUtil;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderApp extends ApplicationAdapter {

    /**
     * Created in create() over the shared 960 by 540 viewport; every widget below is added to it,
     * and actors added later draw over those added earlier.
     */
    public Stage stage;

    /**
     * Touch is disabled on this button, so its checked flag, which swaps the magnet picture for
     * the compass picture, changes only from code.
     */
    public ImageButton completeCircuit;
    /**
     * Both panel images use panelTexture; this one is hidden at the end of create() while
     * downBattery stays visible.
     */
    public Image upBattery;
    public Image downBattery;
    public ImageButton switchButton;
    public TextButton increaseButton;
    public TextButton addButton;

    public ImageButton bulbButton;

    /**
     * Set first in create(); the textures, font and music that create() reads all come from here
     * and are released in dispose().
     */
    public MagnetAssets assets;

    public Image spring;
    public Image smallBattery;

    /**
     * Holds the fifteen scattered pieces made in create(); each one is also on the stage.
     */
    public List<Image> particles = (new ArrayList());

    public int coinCount;

    @Override
    public void create() {
        // Must exist before any widget is built, since every drawable below reads a texture or the
        // font from it.
        this.assets = new MagnetAssets();
        // The shared StretchViewport makes every fixed coordinate below a world unit of its 960 by
        // 540 world, whatever the window size.
        StretchViewport viewport = Viewports.viewport;
        this.stage = new Stage(viewport);
        Stage stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }

        MagnetAssets assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }

        // At 960 wide, the header spans the full world width.
        Actor header = new PanelHeader("Electromagnet", assets.accentColor, assets.font, 960.0F, 50.0F, Color.WHITE, true);
        // Puts the header's top edge on the world's top edge: with a world height of 540, its y is
        // 540 minus its own height.
        header.setPosition(0.0F, Viewports.viewport.getWorldHeight() - header.getHeight());
        stage.addActor(header);

        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        // Up and down both show the magnet and checked shows the compass; because the button takes
        // no touches, only code that flips its checked state switches the picture.
        SpriteDrawable circuitUp = new SpriteDrawable(new Sprite(assets.magnetTexture));
        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        SpriteDrawable circuitDown = new SpriteDrawable(new Sprite(assets.magnetTexture));
        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        SpriteDrawable circuitChecked = new SpriteDrawable(new Sprite(assets.compassTexture));
        this.completeCircuit = new ImageButton(circuitUp, circuitDown, circuitChecked);

        ImageButton circuit = this.completeCircuit;
        if (circuit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("completeCircuit");
        }
        // Subtracting the height puts the button's top edge, not its bottom, at y 405.
        circuit.setPosition(107.0F, 405.0F - circuit.getHeight());

        circuit = this.completeCircuit;
        if (circuit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("completeCircuit");
        }
        circuit.setTouchable(Touchable.disabled);

        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        this.downBattery = new Image(assets.panelTexture);
        Image lowerBattery = this.downBattery;
        if (lowerBattery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downBattery");
        }
        // Local copy of the 540 world height from Viewports, used to measure positions down from
        // the top.
        float worldHeight = 540;
        // The panel's top edge ends 203 units below the world top: y = 540 - height - 203.
        lowerBattery.setPosition(87.0F, worldHeight - lowerBattery.getHeight() - 203);

        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        this.upBattery = new Image(assets.panelTexture);
        Image upperBattery = this.upBattery;
        if (upperBattery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("upBattery");
        }
        lowerBattery = this.downBattery;
        if (lowerBattery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downBattery");
        }
        // This uses downBattery's height, which matches this image's height because both come from
        // panelTexture; the panel lands 84 units lower, at y = 540 - height - 287.
        upperBattery.setPosition(87.0F, worldHeight - lowerBattery.getHeight() - 287);

        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        TextureRegionDrawable switchUp = new TextureRegionDrawable(new TextureRegion(assets.cardTexture));
        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        TextureRegionDrawable switchDown = new TextureRegionDrawable(new TextureRegion(assets.cardTexture));
        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        // The switch shows cardTexture when unchecked and switchOnTexture when checked.
        TextureRegionDrawable switchChecked = new TextureRegionDrawable(new TextureRegion(assets.switchOnTexture));
        this.switchButton = new ImageButton(switchUp, switchDown, switchChecked);

        ImageButton switchBtn = this.switchButton;
        if (switchBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switch");
        }
        switchBtn.setPosition(375.0F, 367.0F);
        switchBtn = this.switchButton;
        if (switchBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switch");
        }
        // Starting checked means the switch first shows the on picture.
        switchBtn.setChecked(true);
        switchBtn = this.switchButton;
        if (switchBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switch");
        }
        // Removes the button's own click handling, which would otherwise toggle the checked flag
        // on every click, so ToggleListener is the only thing that reacts to touches.
        switchBtn.clearListeners();
        switchBtn = this.switchButton;
        if (switchBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switch");
        }
        // The listener receives this app and can reach the widgets through the getters below.
        switchBtn.addListener(new ToggleListener(this));

        stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }
        circuit = this.completeCircuit;
        if (circuit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("completeCircuit");
        }
        stage.addActor(circuit);

        stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }
        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        // A fixed, untouchable base beside the switch; it is added before switchButton, so the
        // switch draws on top of it.
        Actor switchBase = new Image(assets.switchBaseTexture);
        switchBase.setPosition(293.0F, 367.0F);
        switchBase.setTouchable(Touchable.disabled);
        stage.addActor(switchBase);

        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        spring = new Image(assets.springTexture);
        Image springImage = spring;
        if (springImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spring");
        }
        springImage.setPosition(891.0F, 253.0F);

        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        this.smallBattery = new Image(assets.smallBatteryTexture);
        Image battery = this.smallBattery;
        if (battery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smallBattery");
        }
        battery.setPosition(891.0F, 133.0F);

        stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }
        battery = this.smallBattery;
        if (battery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smallBattery");
        }
        stage.addActor(battery);

        stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }
        springImage = spring;
        if (springImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spring");
        }
        stage.addActor(springImage);

        stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }
        switchBtn = this.switchButton;
        if (switchBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switch");
        }
        stage.addActor(switchBtn);

        stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }
        upperBattery = this.upBattery;
        if (upperBattery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("upBattery");
        }
        stage.addActor(upperBattery);

        stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }
        lowerBattery = this.downBattery;
        if (lowerBattery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downBattery");
        }
        stage.addActor(lowerBattery);

        upperBattery = this.upBattery;
        if (upperBattery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("upBattery");
        }
        // Only the downBattery panel shows at first; upBattery is already on the stage but stays
        // hidden until code makes it visible.
        upperBattery.setVisible(false);

        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        SpriteDrawable buttonUp = new SpriteDrawable(new Sprite(assets.whitePixel));
        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        SpriteDrawable buttonDown = new SpriteDrawable(new Sprite(assets.whitePixel));
        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        Sprite checkedSprite = new Sprite(assets.whitePixel);
        // Only the checked state is tinted; the up and down states draw the plain white pixel,
        // stretched to the button's size.
        checkedSprite.setColor(Color.valueOf("#455a64"));
        SpriteDrawable buttonChecked = new SpriteDrawable(checkedSprite);
        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        BitmapFont font = assets.font;
        // This one style object serves the Increase, Add and Reset buttons, so any change to it
        // shows on all three.
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(buttonUp, buttonDown, buttonChecked, font);
        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        style.fontColor = assets.textColor;

        this.increaseButton = new TextButton("Increase", style);
        TextButton incBtn = this.increaseButton;
        if (incBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("increase");
        }
        incBtn.setSize(90.0f, 35.0f);
        TextButton incBtn2 = this.increaseButton;
        if (incBtn2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("increase");
        }
        // The three text buttons share x 796 and stack at y 284, 164 and 59; Reset is 38 tall
        // against 35 for the other two.
        incBtn2.setPosition(796.0f, 284.0f);
        TextButton incBtn3 = this.increaseButton;
        if (incBtn3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("increase");
        }
        // As with the switch, the built-in click handling is removed, so only CompassCheckListener
        // reacts to clicks.
        incBtn3.clearListeners();
        TextButton incBtn4 = this.increaseButton;
        if (incBtn4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("increase");
        }
        incBtn4.addListener(new CompassCheckListener(this));
        Stage stage2 = this.stage;
        if (stage2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }
        TextButton incrBtn = this.increaseButton;

        if (incrBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("increase");
        }
        stage2.addActor(incrBtn);

        this.addButton = new TextButton("Add", style);
        TextButton addBtn = this.addButton;
        if (addBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("add");
        }
        addBtn.setSize(90.0F, 35.0F);
        addBtn = this.addButton;
        if (addBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("add");
        }
        addBtn.setPosition(796.0F, 164.0F);
        addBtn = this.addButton;
        if (addBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("add");
        }
        // Likewise, only BatteryListener reacts to clicks on this button.
        addBtn.clearListeners();
        addBtn = this.addButton;
        if (addBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("add");
        }
        addBtn.addListener(new BatteryListener(this));
        stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }
        addBtn = this.addButton;
        if (addBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("add");
        }
        stage.addActor(addBtn);

        TextButton resetButton = new TextButton("Reset", style);
        resetButton.setSize(90.0F, (float) 38);
        resetButton.setPosition(796.0F, (float) 59);
        resetButton.clearListeners();
        // The Reset button lives only on the stage, not in a field, so no getter reaches it.
        resetButton.addListener(new ResetListener(this));
        stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }
        stage.addActor(resetButton);

        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        TextureRegionDrawable bulbUp = new TextureRegionDrawable(new TextureRegion(assets.labelTexture));
        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        TextureRegionDrawable bulbDown = new TextureRegionDrawable(new TextureRegion(assets.labelTexture));
        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }
        // Shows the label picture when unchecked and the plate picture when checked; as with
        // completeCircuit, touch is disabled below, so only code changes it.
        TextureRegionDrawable bulbChecked = new TextureRegionDrawable(new TextureRegion(assets.plateTexture));
        this.bulbButton = new ImageButton(bulbUp, bulbDown, bulbChecked);

        ImageButton bulb = this.bulbButton;
        if (bulb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bulb");
        }
        bulb.setPosition(565.0F, 362.0F);

        bulb = this.bulbButton;
        if (bulb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bulb");
        }
        bulb.setTouchable(Touchable.disabled);
        stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }
        bulb = this.bulbButton;
        if (bulb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bulb");
        }
        stage.addActor(bulb);

        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }

        // The completion listener is set before playback begins, so it is already in place when
        // the track ends.
        assets.music.setOnCompletionListener(new MusicEndListener(this));

        assets = this.assets;
        if (assets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assets");
        }

        ResourceUtil.playMusic(assets.music, "cbse_g07_s02_l14_t3_02_a");

        // Scatter randomly picked, randomly rotated pieces along the bottom edge
        int i = 0;
        // The do-while runs its body for i = 0 through 14, making fifteen pieces in all.
        do {
            assets = this.assets;
            if (assets == null) {
                Intrinsics.throwUninitializedPropertyAccessException("assets");
            }

            List<Texture> textures = assets.extraTextures;

            if (assets == null) {
                Intrinsics.throwUninitializedPropertyAccessException("assets");
            }

            // MathUtils.random(int) returns a value from 0 to the bound inclusive, so size - 1
            // yields a valid index; an empty list leaves no valid index and the call fails.
            int textureIndex = MathUtils.random(textures.size() - 1);

            Texture particleTexture = textures.get(textureIndex);
            Image particle = new Image(particleTexture);
            this.particles.add(particle);
            // x steps left by 20 from 650, so i = 0 gives 650 and i = 14 gives 370; y is random
            // between 0 and 50.
            particle.setPosition((float) 650 - (float) 20 * (float) i, MathUtils.random(0.0F, 50.0F));
            // Align.center: the random rotation turns each piece about its middle
            // instead of its lower-left corner.
            particle.setOrigin(Align.center);
            // Any angle from 0 to 360 degrees.
            particle.setRotation(MathUtils.random(360.0F));

            stage = this.stage;
            if (stage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stage");
            }

            // Added after every other actor, so the pieces draw on top of all of them.
            stage.addActor(particle);
            ++i;
        } while (i < 15);

        // Registered at the very end of create(), once every widget exists.
        ResourceUtil.setScreenDestroyListener(new ScreenDestroyHandler(this));
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Each getter throws an exception that names the widget if it is called before create() has
     * assigned that field.
     */
    public final TextButton getAddButton() {
        TextButton button = this.addButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("add");
        }

        return button;
    }

    public final ImageButton getBulbButton() {
        ImageButton button = this.bulbButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bulb");
        }

        return button;
    }

    public final ImageButton getCompleteCircuitButton() {
        ImageButton button = this.completeCircuit;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("completeCircuit");
        }

        return button;
    }

    public final TextButton getIncreaseButton() {
        TextButton button = this.increaseButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("increase");
        }

        return button;
    }

    public final ImageButton getSwitchButton() {
        ImageButton button = this.switchButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switch");
        }

        return button;
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0.14901961F, 0.19607843F, 0.21960784F, 1.0F);
        // Only the color buffer is cleared, to the color set on
        // the line above.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Stage stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }

        // act() runs before draw(), so actions and input handled this frame are applied before the
        // frame is drawn.
        stage.act();
        stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }

        stage.draw();
        // Clearing the flag before posting means ConfigLoader runs once each time the flag is set;
        // postRunnable runs it on the render thread before the next frame.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(ConfigLoader.INSTANCE);
        }

    }

    @Override
    public void resize(int width, int height) {

        Stage stage = this.stage;
        if (stage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stage");
        }

        // Passing true centres the camera on the 960 by 540 world; the stretch viewport fills the
        // window, so the layout keeps its coordinates at any size.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        // Frees the stage, then the music, the font and every texture held by assets, including
        // each extra texture used by the scattered pieces; no actor can be drawn after this.
        stage.dispose();
        assets.music.dispose();
        assets.panelTexture.dispose();
        assets.magnetTexture.dispose();
        assets.compassTexture.dispose();
        assets.switchOnTexture.dispose();
        assets.cardTexture.dispose();
        assets.switchBaseTexture.dispose();
        assets.springTexture.dispose();
        assets.smallBatteryTexture.dispose();
        assets.plateTexture.dispose();
        assets.labelTexture.dispose();
        assets.backgroundTexture.dispose();
        assets.whitePixel.dispose();
        assets.font.dispose();
        for (Texture texture : assets.extraTextures) {
            texture.dispose();
        }
    }
}
