/*
 * Builds a libGDX screen with a battery, a bulb and a switch, whose terminals are invisible slots,
 * and four coloured wires whose end pins sit in left and right columns. create places the actors,
 * fills the shared Board.parts list in a fixed order of partner pairs, and starts music. render
 * draws the stage and then a thick line between the two pins of each wire. solveCircuit runs
 * stack-based depth-first searches that go from a slot along its attached pins to the slots at the
 * far wire ends, and from a slot to its partner slot. Their results set the checked state of the
 * battery and bulb buttons, and the switch button's checked state decides whether the switch
 * conducts.
 */
package app.circuit;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbetro.seventh.electricity.t1_04_a.Charge;
import com.dalbetro.seventh.electricity.t1_04_a.ElementType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

public final class CircuitScreen extends ApplicationAdapter {

    /**
     * Its checked state is set by the first search in solveCircuit; it is made to ignore touch.
     */
    public ImageButton leftBattery;

    public Assets assets;
    public ShapeRenderer shapeRenderer;
    public Stage stage;
    public ImageButton imageButton;
    public ImageButton switchButton;

    /**
     * Read only in create, so it must be set before create runs; it moves the battery image and
     * the battery and b2p slots.
     */
    public boolean alternateLayout;

    public boolean completed;
    /**
     * Pins come in pairs: each even index holds a left-column pin and the next odd index holds its
     * right-column partner, and render relies on this order.
     */
    public List<Pin> pins = new ArrayList<>();

    public List<Color> colors;

    public Pin pin;

    public List<Slot> circuitParts = new ArrayList<>();

    /**
     * Work stack shared by both searches in solveCircuit; each search clears it first.
     */
    public Stack<Slot> stack = new Stack<>();

    @Override
    public void create() {
        assets = new Assets();
        shapeRenderer = new ShapeRenderer();
        stage = new Stage(Board.viewport);
        shapeRenderer.setAutoShapeType(true);
        Actor header = new HeaderGroup("Battery", assets.accentColor, assets.font, 960.0f, 50.0f, Color.WHITE, true);
        header.setPosition(0.0f, Board.viewport.getWorldHeight() - header.getHeight());
        stage.addActor(header);

        if (alternateLayout) {
            leftBattery = new ImageButton(new TextureRegionDrawable(new TextureRegion(assets.altBatteryTexture)), new TextureRegionDrawable(new TextureRegion(assets.altBatteryTexture)), new TextureRegionDrawable(new TextureRegion(assets.altBatteryCheckedTexture)));
            leftBattery.setPosition(280.0f, 21.0f);
        } else {
            leftBattery = new ImageButton(new TextureRegionDrawable(new TextureRegion(assets.batteryTexture)), new TextureRegionDrawable(new TextureRegion(assets.batteryTexture)), new TextureRegionDrawable(new TextureRegion(assets.batteryCheckedTexture)));
            leftBattery.setPosition(20.0f, 61.0f);
        }
        leftBattery.setTouchable(Touchable.disabled);
        stage.addActor(leftBattery);

        imageButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(assets.bulbTexture)), new TextureRegionDrawable(new TextureRegion(assets.bulbTexture)), new TextureRegionDrawable(new TextureRegion(assets.bulbLitTexture)));
        imageButton.setPosition(115.0f, 310.0f);
        imageButton.setTouchable(Touchable.disabled);
        stage.addActor(imageButton);

        Actor image3 = new Image(assets.bulbHolderTexture);
        image3.setPosition(70.0f, 290.0f);
        image3.setTouchable(Touchable.disabled);
        stage.addActor(image3);

        switchButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(assets.switchTexture)), new TextureRegionDrawable(new TextureRegion(assets.switchTexture)), new TextureRegionDrawable(new TextureRegion(assets.switchCheckedTexture)));
        switchButton.setPosition(412.0f, 290.0f);
        // Starts checked, and solveCircuit lets the switch conduct only while it is unchecked, so
        // the circuit starts open.
        switchButton.setChecked(true);
        stage.addActor(switchButton);
        switchButton.addListener(new ResetClickListener(this));

        Actor image4 = new Image(assets.switchHolderTexture);
        image4.setPosition(336.0f, 290.0f);
        image4.setTouchable(Touchable.disabled);
        stage.addActor(image4);

        // Each wire is a pair of pins, one on the left column and one on the right
        for (int i = 0; i < 4; i++) {
            // Both pins of pair i get texture i and the same terminal coordinates, and only the
            // chosen terminal differs: for i = 0 the left pin goes to (724, 377) and the right pin
            // to (874, 377).
            Pin lPin = new Pin(i, assets.textures.get(i));
            lPin.setPosition(lPin.leftTerminal.x, lPin.leftTerminal.y);
            pins.add(lPin);
            Pin rPin = new Pin(i, assets.textures.get(i));
            rPin.setPosition(rPin.rightTerminal.x, rPin.rightTerminal.y);
            pins.add(rPin);
            lPin.partner = rPin;
            rPin.partner = lPin;
        }
        for (Pin pin : pins) {
            stage.addActor(pin);
        }

        stage.addListener(new DragListener2(this));
        // Board.parts is static and outlives this screen, so it is emptied first. solveCircuit
        // reads it by index, so the add order below fixes 0-1 as battery and b2p, 2-3 as b1n and
        // b2n, 4-5 as the bulb slots and 6-7 as the switch slots.
        Board.parts.clear();

        Slot battery = spawnPart(ElementType.BATTERY);
        if (alternateLayout) {
            battery.setPosition(280.0f, 121.0f);
        } else {
            battery.setPosition(30.0f, 81.0f);
        }
        stage.addActor(battery);

        Slot b2p = spawnPart(ElementType.BATTERY);
        if (alternateLayout) {
            b2p.setPosition(340.0f, 121.0f);
        } else {
            b2p.setPosition(580.0f, 81.0f);
        }
        stage.addActor(b2p);

        Board.parts.add(battery);
        Board.parts.add(b2p);
        // A slot's partner is the other terminal of the same component, and the searches cross a
        // component by jumping from a slot to its partner.
        b2p.setPartner(battery);
        battery.setPartner(b2p);

        Slot b1n = spawnPart(ElementType.BATTERY);
        b1n.setPosition(446.0f, 121.0f);
        stage.addActor(b1n);
        Slot b2n = spawnPart(ElementType.BATTERY);
        b2n.setPosition(506.0f, 121.0f);
        stage.addActor(b2n);

        // Only these two slots are set to ignore touch input in this method.
        b1n.setTouchable(Touchable.disabled);
        b2n.setTouchable(Touchable.disabled);

        Board.parts.add(b1n);
        Board.parts.add(b2n);

        b2n.setPartner(b1n);
        b1n.setPartner(b2n);

        Slot bulb1 = spawnPart(ElementType.BULB);
        bulb1.setPosition(70.0f, 290.0f);
        // These charges seed the second search in solveCircuit, which starts from bulb1 and
        // succeeds when bulb2 ends up negative.
        bulb1.setCharge(Charge.POSITIVE);
        stage.addActor(bulb1);

        Slot bulb2 = spawnPart(ElementType.BULB);
        bulb2.setPosition(270.0f, 290.0f);
        bulb2.setCharge(Charge.NEGATIVE);
        stage.addActor(bulb2);

        Board.parts.add(bulb1);
        Board.parts.add(bulb2);

        bulb2.setPartner(bulb1);
        bulb1.setPartner(bulb2);

        Slot switch1 = spawnPart(ElementType.SWITCH);
        switch1.setPosition(334.0f, 290.0f);
        stage.addActor(switch1);
        Slot switch2 = spawnPart(ElementType.SWITCH);
        switch2.setPosition(536.0f, 290.0f);
        stage.addActor(switch2);

        Board.parts.add(switch1);
        Board.parts.add(switch2);

        switch2.setPartner(switch1);
        switch1.setPartner(switch2);
        // The completion listener is attached before playMusic so it is in place for the first
        // playback.
        assets.music.setOnCompletionListener(new MusicCompletionListener(this));
        ResourceUtil.playMusic(assets.music, "cbse_g07_s02_l14_t1_04_a");
        ResourceUtil.setScreenDestroyListener(new DisposeListener(this));
        ResourceUtil.forceGcAndNotify();
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0.14901961f, 0.19607843f, 0.21960784f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
        // Wires are drawn after stage.draw, so they appear on top of the stage actors.
        shapeRenderer.begin();
        shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
        shapeRenderer.set(ShapeRenderer.ShapeType.Filled);
        // Draw a wire between the two pins of each pair
        for (int i = 0; i <= 6; i += 2) {
            shapeRenderer.setColor(colors.get(i / 2));
            shapeRenderer.rectLine(
                    (pins.get(i).getX() + (pins.get(i).getWidth() / 2.0f)),
                    ((pins.get(i).getY() + pins.get(i).getHeight()) - 5.0f),
                    ViewHelper.actorWidthOffset(pins.get(i + 1), 2.0f, pins.get(i + 1).getX()),
                    ((pins.get(i + 1).getY() + pins.get(i).getHeight()) - 5.0f),
                    5.0f);
        }
        shapeRenderer.end();
        // The flag is cleared before posting, so Initializer.INSTANCE is queued only once and runs
        // on the render thread before a later frame.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(Initializer.INSTANCE);
        }
    }

    /**
     * Visited flags are reset before each search, so reachability does not carry over between
     * calls. Slot charges written by an earlier charge search stay until a new search overwrites
     * them.
     */
    public final void solveCircuit() {
        circuitParts.clear();
        // By the add order in create, these are the battery and b2p slots.
        Slot l1 = Board.parts.get(0);
        Slot l2 = Board.parts.get(1);
        stack.clear();
        for (Slot p : Board.parts) {
            p.visited = false;
        }
        stack.add(l1);
        l1.visited = true;
        boolean flag1 = false;
        // Search from the first battery terminal for a path to its partner terminal
        while (true) {
            if (stack.isEmpty()) {
                break;
            }
            Slot current = stack.pop();
            // current.stack is iterated as the pins attached to that slot. A pin's partner's part
            // is the slot at the far end of the wire, or null when that end is not attached.
            for (Pin pin : current.stack) {
                if (pin.getPartner().part != null && !pin.getPartner().part.visited) {
                    pin.getPartner().part.visited = true;
                    stack.add(pin.getPartner().part);
                    boolean passes;
                    // After reaching a neighbour slot, the search also tries to cross that
                    // component to its partner slot. A switch is crossed only when switchButton is
                    // unchecked, a bulb is never crossed, and any other type is always crossed.
                    // For example, with the switch checked, a wire to switch1 adds switch1 to the
                    // stack but not switch2.
                    if (pin.getPartner().part.getPartner().elementType == ElementType.SWITCH) {
                        passes = !switchButton.isChecked();
                    } else {
                        passes = pin.getPartner().part.getPartner().elementType != ElementType.BULB;
                    }

                    if (passes) {
                        pin.getPartner().part.getPartner().visited = true;
                        stack.add(pin.getPartner().part.getPartner());
                    }
                }
                // The target test runs inside the pin loop after each pin is handled, so it fires
                // only when the popped l2 has at least one pin, and it skips l2's remaining pins.
                if (Objects.equals(current, l2)) {
                    flag1 = true;
                    break;
                }
            }
            if (flag1) {
                break;
            }
        }
        leftBattery.setChecked(flag1);
        boolean flag = false;
        // The charge search runs only when the battery search failed, so the bulb is left unlit
        // whenever both battery terminals connect without crossing a bulb.
        if (!flag1) {
            // Indices 4 and 5 are bulb1 and bulb2.
            Slot l3 = Board.parts.get(4);
            Slot l4 = Board.parts.get(5);
            stack.clear();
            for (Slot p : Board.parts) {
                p.visited = false;
            }
            stack.add(l3);
            l3.visited = true;

            // Propagate charges from the battery until its partner is reached with a negative charge
            while (true) {
                if (stack.isEmpty()) {
                    break;
                }
                Slot current = stack.pop();
                for (Pin pin : current.stack) {

                    if (pin.getPartner().part != null && !pin.getPartner().part.visited) {
                        // A neighbour across a wire takes current's charge, so every slot reached
                        // through wires alone shares the starting charge.
                        pin.getPartner().part.setCharge(current.getCharge());
                        pin.getPartner().part.visited = true;
                        stack.add(pin.getPartner().part);
                    }
                }
                // Crossing a battery flips the charge, a switch passes it unchanged only while
                // unchecked, and a bulb slot is never crossed here.
                if (current.elementType == ElementType.BATTERY) {
                    if (!current.getPartner().visited) {
                        current.getPartner().visited = true;
                        current.getPartner().setCharge(current.getCharge() == Charge.NEGATIVE ? Charge.POSITIVE : Charge.NEGATIVE);
                        stack.add(current.getPartner());
                    }

                }
                if (current.elementType == ElementType.SWITCH) {

                    if (!switchButton.isChecked()) {
                        if (!current.getPartner().visited) {
                            current.getPartner().visited = true;
                            current.getPartner().setCharge(current.getCharge());
                            stack.add(current.getPartner());
                        }
                    }

                }

                // l4 must be popped, not just reached, and must be negative at that moment. Worked
                // example: bulb1 is positive and wired to b2p, so b2p becomes positive; crossing
                // to battery makes battery negative; a wire from battery to bulb2 makes bulb2
                // negative, and when bulb2 is popped flag becomes true.
                if (Objects.equals(current, l4)) {
                    if (l4.getCharge() == Charge.NEGATIVE) {
                        flag = true;
                        // This break is outside the pin loop, so it leaves the while loop
                        // directly.
                        break;
                    }
                }
            }
        }
        imageButton.setChecked(flag);
    }

    /**
     * Each slot is 40 by 40, black and fully transparent, so it is invisible but keeps normal
     * bounds for hit tests. Every slot gets the same actor name, "cport".
     */
    public final Slot spawnPart(ElementType type) {
        Slot slot = new Slot(type, assets.whitePixel);
        slot.setColor(Color.BLACK);
        slot.setSize(40.0f, 40.0f);
        slot.getColor().a = 0.0f;
        slot.setName("cport");
        return slot;
    }

    /**
     * The colours are built in the constructor, so they exist before create and render; render
     * reads indices 0 to 3.
     */
    public CircuitScreen() {
        colors = Arrays.asList(
                Color.valueOf("#fdd835"),
                Color.valueOf("#42a5f5"),
                Color.valueOf("#388e3c"),
                Color.valueOf("#e040fb"),
                Color.valueOf("#ff6306"));
    }

    public final void setPin(Pin pin) {
        this.pin = pin;
    }

    public final Pin getPin() {
        return pin;
    }

    public final Stage getStage() {
        return stage;
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera on the 960 by 540 world after each resize.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        stage.dispose();
        shapeRenderer.dispose();
        assets.background.dispose();
        assets.font.dispose();
        assets.altBatteryTexture.dispose();
        assets.altBatteryCheckedTexture.dispose();
        assets.batteryTexture.dispose();
        assets.switchCheckedTexture.dispose();
        assets.switchTexture.dispose();
        assets.switchHolderTexture.dispose();
        assets.batteryCheckedTexture.dispose();
        assets.bulbTexture.dispose();
        assets.bulbLitTexture.dispose();
        assets.bulbHolderTexture.dispose();
        assets.music.dispose();
        // These are the per-wire pin textures handed out by index in create.
        for (int i = 0; i < assets.textures.size(); i++) {
            assets.textures.get(i).dispose();
        }
        assets.whitePixel.dispose();
    }
}
