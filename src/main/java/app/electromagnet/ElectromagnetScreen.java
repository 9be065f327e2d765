/*
 * Builds and runs a timed, narrated slideshow screen about electromagnets using libGDX scene2d.
 * create() loads the assets, adds a header, a column of six clickable slot images and a hidden tap
 * hint, then builds six page groups that share one base layout and differ in labels, scattered
 * clip images and coil images. All groups start transparent. A single stage action steps through
 * the page-loading runnables with pauses from delays and then enables tapping. highlightSlot
 * recolors the slots and fades the current page out before moving to the chosen one. render draws
 * the stage each frame, and dispose frees the stage and the loaded assets.
 */
package app.electromagnet;

import app.core.ResourceUtil;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ElectromagnetScreen extends ApplicationAdapter {
    public Stage stage;
    public Assets assets;
    /**
     * Cleared by highlightSlot when a slot is chosen.
     */
    public boolean busy;
    public Image tapImage;
    public List<Image> slots;
    /**
     * Index into groups of the page currently on screen; highlightSlot fades this group out. It
     * starts at 4.
     */
    public int selected;
    public List<PageGroup> groups;
    /**
     * Pause in seconds after each page loads. create reads indices 0 to 5 in order, so the
     * sequence waits 5+10+6+9+4+6 = 40 seconds after page 0 loads before tapping is enabled.
     */
    public List<Float> delays;
    /**
     * Each entry is x, y and rotation in degrees, with y measured down from the top of a 540-high
     * world; the rotation follows the side of the loop the point sits on (180 bottom, 90 right, 0
     * top, 270 left).
     */
    public final List<Vector3> wirePoints;
    /**
     * The same loop as wirePoints with extra points on the top and bottom runs, giving 14 coils
     * instead of 10 for the page that shows more windings.
     */
    public final List<Vector3> wirePointsLong;

    public ElectromagnetScreen() {
        this.slots = new ArrayList<>();
        this.selected = 4;
        this.groups = new ArrayList<>();
        this.delays = kotlin.collections.CollectionsKt.listOf(new Float[]{Float.valueOf(5.0f), Float.valueOf(10.0f), Float.valueOf(6.0f), Float.valueOf(9.0f), Float.valueOf(4.0f), Float.valueOf(6.0f), Float.valueOf(7.0f)});
        this.wirePoints = kotlin.collections.CollectionsKt.listOf(new Vector3[]{new Vector3(165.0f, 138.0f, 180.0f), new Vector3(336.0f, 138.0f, 180.0f), new Vector3(588.0f, 138.0f, 180.0f), new Vector3(692.0f, 200.0f, 90.0f), new Vector3(691.0f, 311.0f, 90.0f), new Vector3(588.0f, 408.0f, 0.0f), new Vector3(377.0f, 408.0f, 0.0f), new Vector3(165.0f, 408.0f, 0.0f), new Vector3(94.0f, 311.0f, 270.0f), new Vector3(93.0f, 200.0f, 270.0f)});
        this.wirePointsLong = kotlin.collections.CollectionsKt.listOf(new Vector3[]{new Vector3(165.0f, 138.0f, 180.0f), new Vector3(250.0f, 138.0f, 180.0f), new Vector3(330.0f, 138.0f, 180.0f), new Vector3(475.0f, 138.0f, 180.0f), new Vector3(588.0f, 138.0f, 180.0f), new Vector3(692.0f, 200.0f, 90.0f), new Vector3(691.0f, 311.0f, 90.0f), new Vector3(588.0f, 408.0f, 0.0f), new Vector3(250.0f, 408.0f, 0.0f), new Vector3(377.0f, 408.0f, 0.0f), new Vector3(475.0f, 408.0f, 0.0f), new Vector3(165.0f, 408.0f, 0.0f), new Vector3(94.0f, 311.0f, 270.0f), new Vector3(93.0f, 200.0f, 270.0f)});
    }

    /** Adds one coil image per wire point to the group, starting at the given alpha. */
    public final void addCoilImages(PageGroup group, float alpha) {
        // Each coil is both recorded in group.images and added as a child, so the group can reach
        // its coils separately from its other actors.
        for (Vector3 point : this.wirePoints) {
            Image coil = new Image(this.assets.checkTexture);
            // Converts the top-down y to libGDX's bottom-up y and shifts the image onto the wire;
            // for (165, 138) the coil lands at (160, 367).
            coil.setPosition(point.x - 5, (540 - point.y) - 35);
            coil.setOrigin(Align.center);
            coil.setScale(1.25f);
            coil.setRotation(point.z);
            group.images.add(coil);
            // Alpha 0 leaves the coils invisible on page 0 until something raises it; pages 1 and
            // 5 pass 1 so their coils show at once.
            coil.getColor().a = alpha;
            group.addActor(coil);
        }
    }

    @Override
    public void create() {
        // Resets the shared phase, which highlightSlot compares against slot indices to pick each
        // slot's color.
        Globals.phase = 0;
        Assets assets = new Assets();
        this.assets = assets;
        this.stage = new Stage(Globals.viewport);
        Color clrs = this.assets.accentColor;
        BitmapFont font = this.assets.font;
        Color color = Color.WHITE;
        BadgeHeader badgeHeader = new BadgeHeader("Electromagnet", clrs, font, 960.0f, 50.0f, color, true);
        // Pins the header to the top edge by subtracting its height from the world height.
        badgeHeader.setPosition(0.0f, Globals.viewport.getWorldHeight() - badgeHeader.getHeight());
        this.stage.addActor(badgeHeader);
        // The flags 24 (8 | 16) make the arrow take the texture's own width and height, and
        // addImage centers it at 90% of the world width and y 130. It stays hidden and serves only
        // as a reference for placing the slots.
        Image arrowImage = addImageWithDefaults(this, this.assets.arrowTexture, 0.9f * Globals.viewport.getWorldWidth(), 130.0f, 0.0f, 0.0f, 24);
        arrowImage.setVisible(false);
        this.slots.clear();
        int id = 0;
        while (id < 6) {
            // Slots form a column centered on the arrow's right edge, stepping down by a quarter
            // of the arrow's height: for an arrow 40 high, slot 0 sits 70 above the arrow's bottom
            // and slot 5 sits 20 above it.
            Image slotImage = addImageWithDefaults(this, this.assets.starTexture, arrowImage.getX() + arrowImage.getWidth(), arrowImage.getY() + ((7 * arrowImage.getHeight()) / 4.0f) - ((arrowImage.getHeight() * ((float) id)) / 4.0f), 0.0f, 0.0f, 24);
            this.slots.add(slotImage);
            // Slot 5 starts highlighted and the others start disabled.
            Color clrs3 = id == 5 ? this.assets.selectedColor : this.assets.disabledColor;
            slotImage.setColor(clrs3);
            slotImage.setName(String.valueOf(id));
            // The slot name holds its index as text, and the listener also gets the screen and the
            // arrow.
            slotImage.addListener(new OptionClickListener(slotImage, this, arrowImage));
            id++;
        }
        this.tapImage = new Image(this.assets.tapTexture);
        // Placed over slot 0, shifted 4 right and 25 down, and centered by Align.center on the image's
        // current texture size.
        this.tapImage.setPosition(arrowImage.getX() + arrowImage.getWidth() + 4.0f, arrowImage.getY() + ((7 * arrowImage.getHeight()) / 4.0f) - ((arrowImage.getHeight() * ((float) 0)) / 4.0f) - 25.0f, Align.center);
        this.stage.addActor(this.tapImage);
        // The tap hint ignores input so that clicks pass through to the slot underneath, and it
        // stays hidden until the tap step runs.
        this.tapImage.setTouchable(Touchable.disabled);
        this.tapImage.setVisible(false);
        int id2 = 0;
        while (id2 < 6) {
            // The loop index equals groups.size() inside the body, because a group is appended
            // only at the end of each pass. The size checks below therefore select the content for
            // page 0 through 5.
            PageGroup group = new PageGroup(id2);
            // The third drawable is the checked state, so setChecked switches this button between
            // the button and card textures.
            ImageButton randomBtn = new ImageButton(new SpriteDrawable(new Sprite(this.assets.buttonTexture)), new SpriteDrawable(new Sprite(this.assets.buttonTexture)), new SpriteDrawable(new Sprite(this.assets.cardTexture)));
            randomBtn.setPosition(107.0f, 405.0f - randomBtn.getHeight());
            randomBtn.setTouchable(Touchable.disabled);
            group.addActor(randomBtn);
            Actor slotImage2 = new Image(this.assets.panelTexture);
            // Both panels use the same texture, so the second panel reuses slotImage2's height and
            // sits 84 lower.
            slotImage2.setPosition(87.0f, 540 - slotImage2.getHeight() - 203);
            group.addActor(slotImage2);
            Actor actor = new Image(this.assets.panelTexture);
            actor.setPosition(87.0f, 540 - slotImage2.getHeight() - 287);
            group.addActor(actor);
            Actor cornerImage = new Image(this.assets.cornerTexture);
            cornerImage.setPosition(293.0f, 367.0f);
            cornerImage.setTouchable(Touchable.disabled);
            group.addActor(cornerImage);
            ImageButton radioBg = new ImageButton(new TextureRegionDrawable(new TextureRegion(this.assets.edgeTexture)), new TextureRegionDrawable(new TextureRegion(this.assets.edgeTexture)), new TextureRegionDrawable(new TextureRegion(this.assets.stripeTexture)));
            radioBg.setPosition(375.0f, 367.0f);
            // Every page starts with radioBg checked and radioT unchecked; pages 0, 1, 4 and 5
            // flip both below.
            radioBg.setChecked(true);
            radioBg.setTouchable(Touchable.disabled);
            group.addActor(radioBg);
            ImageButton radioT = new ImageButton(new TextureRegionDrawable(new TextureRegion(this.assets.badgeTexture)), new TextureRegionDrawable(new TextureRegion(this.assets.badgeTexture)), new TextureRegionDrawable(new TextureRegion(this.assets.iconTexture)));
            radioT.setPosition(565.0f, 362.0f);
            radioT.setTouchable(Touchable.disabled);
            group.addActor(radioT);
            this.stage.addActor(group);
            if (this.groups.size() == 0) {
                slotImage2.setVisible(false);
                radioBg.setChecked(false);
                radioT.setChecked(true);
                for (int i = 0; i < 15; i++) {
                    List<Texture> txt = this.assets.optionTextures;
                    // MathUtils.random(n) returns an int from 0 to n inclusive, so any option
                    // texture may be picked.
                    Texture randomTxt = txt.get(MathUtils.random(txt.size() - 1));
                    Actor image = new Image(randomTxt);
                    // Images are spaced 25 apart leftwards from x 650 (the 15th at 300), with
                    // random height and rotation, so the layout differs on each run.
                    image.setPosition(((float) 650) - ((float) (i * 25)), MathUtils.random(0.0f, 50.0f));
                    image.setOrigin(Align.center);
                    image.setRotation(MathUtils.random(360.0f));
                    group.addActor(image);
                }
                Label.LabelStyle style = new Label.LabelStyle(this.assets.font, Color.WHITE);
                Actor label = new Label("Current flow through wire", style);
                label.setPosition(304.0f, 243.0f);
                group.addActor(label);
                Label.LabelStyle style2 = new Label.LabelStyle(this.assets.font, Color.WHITE);
                Label second = new Label("Wire tightly wound around iron core", style2);
                second.setAlignment(Align.center);
                group.secondLine = second;
                // The second line starts fully transparent and is kept in group.secondLine so that
                // later code can reach it.
                second.getColor().a = 0.0f;
                second.setPosition(270.0f, 223.0f);
                group.addActor(second);
                addCoilImages(group, 0.0f);
            }
            if (this.groups.size() == 1) {
                slotImage2.setVisible(false);
                radioBg.setChecked(false);
                radioT.setChecked(true);
                Label.LabelStyle style3 = new Label.LabelStyle(this.assets.font, Color.WHITE);
                Label label2 = new Label("Attracts paper clips", style3);
                label2.setAlignment(Align.center);
                label2.setPosition(324.0f, 243.0f);
                group.addActor(label2);
                for (int i2 = 0; i2 < 5; i2++) {
                    List<Texture> txt2 = this.assets.optionTextures;
                    Texture randomTxt2 = txt2.get(MathUtils.random(txt2.size() - 1));
                    Actor image2 = new Image(randomTxt2);
                    image2.setPosition(((float) 700) - ((float) (i2 * 20)), MathUtils.random(150.0f, 250.0f));
                    image2.setOrigin(Align.center);
                    image2.setRotation(MathUtils.random(360.0f));
                    group.addActor(image2);
                }
                for (int i3 = 0; i3 < 10; i3++) {
                    List<Texture> txt3 = this.assets.optionTextures;
                    Texture randomTxt3 = txt3.get(MathUtils.random(txt3.size() - 1));
                    Actor image3 = new Image(randomTxt3);
                    image3.setPosition(((float) 550) - ((float) (i3 * 20)), MathUtils.random(0.0f, 50.0f));
                    image3.setOrigin(Align.center);
                    image3.setRotation(MathUtils.random(360.0f));
                    group.addActor(image3);
                }
                addCoilImages(group, 1.0f);
            }
            if (this.groups.size() == 2) {
                slotImage2.setVisible(false);
                Label.LabelStyle style4 = new Label.LabelStyle(this.assets.font, Color.WHITE);
                Label label3 = new Label("Switch off  ->  Clips Fall", style4);
                label3.setAlignment(Align.center);
                label3.setPosition(304.0f, 243.0f);
                group.addActor(label3);
                for (int i4 = 0; i4 < 15; i4++) {
                    List<Texture> txt4 = this.assets.optionTextures;
                    Texture randomTxt4 = txt4.get(MathUtils.random(txt4.size() - 1));
                    Actor image4 = new Image(randomTxt4);
                    image4.setPosition(((float) 700) - ((float) (i4 * 20)), MathUtils.random(0.0f, 50.0f));
                    image4.setOrigin(Align.center);
                    image4.setRotation(MathUtils.random(360.0f));
                    group.addActor(image4);
                }
            }
            if (this.groups.size() == 3) {
                slotImage2.setVisible(false);
                Label.LabelStyle style5 = new Label.LabelStyle(this.assets.font, Color.WHITE);
                Label label4 = new Label("Iron works like an electromagnet", style5);
                label4.setAlignment(Align.center);
                label4.setPosition(280.0f, 243.0f);
                group.addActor(label4);
                for (int i5 = 0; i5 < 15; i5++) {
                    List<Texture> txt5 = this.assets.optionTextures;
                    Texture randomTxt5 = txt5.get(MathUtils.random(txt5.size() - 1));
                    Actor image5 = new Image(randomTxt5);
                    image5.setPosition(((float) 700) - ((float) (i5 * 20)), MathUtils.random(0.0f, 50.0f));
                    image5.setOrigin(Align.center);
                    image5.setRotation(MathUtils.random(360.0f));
                    group.addActor(image5);
                }
            }
            // Page 4 places its coils inline along wirePointsLong instead of calling
            // addCoilImages; the coils keep the Image default alpha, so they are fully visible.
            if (this.groups.size() == 4) {
                radioT.setChecked(true);
                radioBg.setChecked(false);
                Label.LabelStyle style6 = new Label.LabelStyle(this.assets.font, Color.WHITE);
                Label label5 = new Label("Current flow increases -> electromagnet stronger", style6);
                label5.setAlignment(Align.center);
                label5.setPosition(218.0f, 243.0f);
                group.addActor(label5);
                for (int i6 = 0; i6 < 15; i6++) {
                    List<Texture> txt6 = this.assets.optionTextures;
                    Texture randomTxt6 = txt6.get(MathUtils.random(txt6.size() - 1));
                    Actor image6 = new Image(randomTxt6);
                    image6.setPosition(((float) 750) - ((float) (i6 * 15)), MathUtils.random(100.0f, 200.0f));
                    image6.setOrigin(Align.center);
                    image6.setRotation(MathUtils.random(360.0f));
                    group.addActor(image6);
                }
                for (Vector3 point : this.wirePointsLong) {
                    Image coil = new Image(this.assets.checkTexture);
                    coil.setPosition(point.x - 5, (540 - point.y) - 35);
                    coil.setOrigin(Align.center);
                    coil.setScale(1.25f);
                    coil.setRotation(point.z);
                    group.images.add(coil);
                    group.addActor(coil);
                }
            }
            if (this.groups.size() == 5) {
                radioT.setChecked(true);
                randomBtn.setChecked(true);
                radioBg.setChecked(false);
                slotImage2.setVisible(false);
                Label.LabelStyle style7 = new Label.LabelStyle(this.assets.font, Color.WHITE);
                Label label6 = new Label("Number of windings increases -> electromagnet stronger", style7);
                label6.setAlignment(Align.center);
                label6.setPosition(191.0f, 243.0f);
                group.addActor(label6);
                for (int i7 = 0; i7 < 20; i7++) {
                    List<Texture> txt7 = this.assets.optionTextures;
                    Texture randomTxt7 = txt7.get(MathUtils.random(txt7.size() - 1));
                    Actor image7 = new Image(randomTxt7);
                    image7.setPosition(((float) 750) - ((float) (i7 * 10)), MathUtils.random(100.0f, 200.0f));
                    image7.setOrigin(Align.center);
                    image7.setRotation(MathUtils.random(360.0f));
                    group.addActor(image7);
                }
                addCoilImages(group, 1.0f);
            }
            // The group is appended before the next pass, which raises groups.size() and so
            // selects the next page's content.
            this.groups.add(group);
            // This is undone below once every group exists, where all groups are made visible but
            // transparent.
            group.setVisible(false);
            id2++;
        }
        // The completion listener is registered before playback starts so that it is in place when
        // the narration ends.
        this.assets.music.setOnCompletionListener(new MusicCompletionListener(this));
        ResourceUtil.playMusic(this.assets.music, "cbse_g07_s02_l14_t3_02_b");
        Iterator<PageGroup> it = this.groups.iterator();
        // Every page stays visible but at alpha 0, so pages appear by changing alpha rather than
        // by toggling visibility.
        while (it.hasNext()) {
            Actor pageGroup = it.next();
            pageGroup.setVisible(true);
            pageGroup.getColor().a = 0.0f;
        }
        // The runnables and delays alternate, so each page loads and then holds for its delay.
        // EnableTapRunnable runs only after page 5's pause, and the stage runs this whole sequence
        // as it acts each frame.
        SequenceAction action = Actions.sequence(Actions.run(new LoadPage0Runnable(this)), Actions.delay(this.delays.get(0).floatValue()), Actions.run(new LoadPage1Runnable(this)), Actions.delay(this.delays.get(1).floatValue()), Actions.run(new LoadPage2Runnable(this)), Actions.delay(this.delays.get(2).floatValue()), Actions.run(new LoadPage3Runnable(this)), Actions.delay(this.delays.get(3).floatValue()), Actions.run(new LoadPage4Runnable(this)), Actions.delay(this.delays.get(4).floatValue()), Actions.run(new LoadPage5Runnable(this)), Actions.delay(this.delays.get(5).floatValue()), Actions.run(new EnableTapRunnable(this)));
        this.stage.addAction(action);
        // Hands the screen to ResourceUtil's destroy listener and then asks it to force a garbage
        // collection.
        ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener(this));
        ResourceUtil.forceGcAndNotify();
    }

    public final void highlightSlot(int slot) {
        int id = 0;
        for (Image element : this.slots) {
            // Slots below the current phase get the normal color and the rest are disabled; the
            // chosen slot is then overridden to the selected color.
            element.setColor(id < Globals.phase ? this.assets.normalColor : this.assets.disabledColor);
            id++;
        }
        this.slots.get(slot).setColor(this.assets.selectedColor);
        this.busy = false;
        // Fades the page that is showing now over 0.5 seconds and only then runs GoToPageRunnable
        // for the new slot. The fade-out therefore finishes before the next page is handled.
        this.groups.get(this.selected).addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new GoToPageRunnable(this, slot))));
    }

    public static final Image getTapImage(ElectromagnetScreen screen) {
        return screen.tapImage;
    }

    /** Bit 8 of {@code defaults} takes the texture's width, bit 16 its height. */
    public static Image addImageWithDefaults(ElectromagnetScreen screen, Texture texture, float x, float y, float width, float height, int defaults) {
        // Any flag bit that is set overrides the width or height passed in; with 0, both given
        // values are used as they are.
        return screen.addImage(texture, x, y, (defaults & 8) != 0 ? texture.getWidth() : width, (defaults & 0x10) != 0 ? texture.getHeight() : height);
    }

    public final Image addImage(Texture texture, float x, float y, float width, float height) {
        Image image = new Image(texture);
        // The size must be set before positioning, because Align.center centers the image using its
        // current size.
        image.setSize(width, height);
        image.setPosition(x, y, Align.center);
        this.stage.addActor(image);
        return image;
    }

    public final Assets getAssets() {
        return this.assets;
    }

    @Override
    public void render() {
        // The clear color is an opaque dark blue-grey.
        Gdx.gl.glClearColor(0.14901961f, 0.19607843f, 0.21960784f, 1.0f);
        // Only the color buffer is cleared.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.act();
        this.stage.draw();
        // The flag is reset before posting, so SetupRunnable is queued once each time the flag is
        // set rather than on every frame.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(SetupRunnable.INSTANCE);
        }
    }

    @Override
    public void resize(int width, int height) {
        // The true argument centers the camera, so the world stays centered after the window size
        // changes.
        this.stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        // Disposing the stage frees its own batch, but the textures, font and music are owned by
        // assets and must be freed by hand below.
        this.stage.dispose();
        this.assets.arrowTexture.dispose();
        this.assets.badgeTexture.dispose();
        this.assets.buttonTexture.dispose();
        this.assets.cardTexture.dispose();
        this.assets.checkTexture.dispose();
        this.assets.cornerTexture.dispose();
        this.assets.edgeTexture.dispose();
        this.assets.iconTexture.dispose();
        this.assets.panelTexture.dispose();
        this.assets.starTexture.dispose();
        this.assets.stripeTexture.dispose();
        this.assets.tapTexture.dispose();
        this.assets.titleTexture.dispose();
        this.assets.font.dispose();
        this.assets.music.dispose();
        // Option textures are shared by the scattered images on all pages, so they are freed only
        // once here.
        for (Texture texture : this.assets.optionTextures) {
            texture.dispose();
        }
        this.assets.whiteTexture.dispose();
    }
}
