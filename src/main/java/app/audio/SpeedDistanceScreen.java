/*
 * Builds a four-slide libGDX lesson screen: a summary slide with elapsed time and score, and three
 * slides that draw the points in GameState.vectorPoints as coloured bars, each bar's width
 * proportional to a point's y and its height equal to its x. create lays out every slide on one
 * Stage, offsetting each extra slide one world height lower. The check images on the bookmark call
 * selectTab, which slides every group by the same amount and plays the narration track tied to the
 * chosen tab. Tab index i shows slide 3 - i and plays musics[3 - i], so tab 3 and track 0 belong
 * to the first slide.
 */
package app.audio;

import app.game.motion.GameState;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import kotlin.collections.CollectionsKt;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SpeedDistanceScreen extends ApplicationAdapter {
    /**
     * Starts at 3 because create makes check 3 the only fully opaque tab and starts track 0, the
     * track selectTab(3) also plays.
     */
    public int selectedIndex = 3;
    public Assets assets;
    public NumberFormat numberFormat;
    /**
     * Ordered by the loop index in create, so entry i is the check named String.valueOf(i) and
     * sits i thirds of the bookmark's height above its base.
     */
    public List<Image> tabImages = new ArrayList();
    /**
     * Entry k is offset by -k world heights when added; selectTab depends on this order to bring
     * one slide to the origin.
     */
    public List<Group> slides = new ArrayList();
    public Stage stage;
    public Image tap;
    /**
     * When false, selectTab still moves slides and dims tabs but starts no narration.
     */
    public boolean audioEnabled = true;

    public final Assets getAssets() {
        Assets assets = this.assets;
        return assets;
    }

    public final Image getTap() {
        Image image = tap;
        return image;
    }

    @Override
    public void create() {
        assets = new Assets();
        stage = new Stage(ViewportHolder.viewport);
        // The pattern "00" pads whole numbers to at least two digits, used for the minutes and
        // seconds on the summary slide.
        numberFormat = new DecimalFormat("00");
        // A full-world rectangle centred on the world, tinted with the slate colour, drawn first
        // so every later actor sits above it.
        addStageImage(assets.whiteTexture, ViewportHolder.viewport.getWorldWidth() / 2.0f, ViewportHolder.viewport.getWorldHeight() / 2.0f, ViewportHolder.viewport.getWorldWidth(), ViewportHolder.viewport.getWorldHeight()).setColor(assets.colorSlate);
        // Flags 24 set both bits 8 and 16, so the zero sizes are ignored and the bookmark keeps
        // its texture's size.
        final Image bookMark = addImageOnStage(this, assets.tabTexture, ViewportHolder.viewport.getWorldWidth() * 0.95f, 245.0f, 0.0f, 0.0f, 24);
        tabImages.clear();
        for (int i = 0; i < 4; i++) {
            // Each check is placed on the bookmark's right edge, raised by i thirds of its height:
            // i = 0 at the base and i = 3 at the top edge.
            Image checkImage = addImageOnStage(this, assets.checksTexture, bookMark.getX() + bookMark.getWidth(), bookMark.getY() + (((bookMark.getHeight() * ((float) i)) / 3.0f)), 0.0f, 0.0f, 24);
            tabImages.add(checkImage);
            // Only check 3 starts opaque, matching the initial selectedIndex; selectTab later uses
            // the same 1.0 and 0.2 alpha values.
            checkImage.getColor().a = i == 3 ? 1.0f : 0.2f;
            checkImage.setName(String.valueOf(i));
            checkImage.addListener(new LevelSelectClickListener(checkImage, this, bookMark));
        }

        Stage stage = this.stage;
        // The tap image sits six units right of the bookmark, near the height of check 2, and is
        // hidden and not touchable, so it never takes clicks from the checks.
        Image image = new Image(assets.tapTexture);
        image.setPosition(bookMark.getX() + ((float) 6), (bookMark.getY() + ((bookMark.getHeight() * ((float) 2)) / ((float) 3))) - ((float) 3));
        tap = image;
        image.setVisible(false);
        image.setTouchable(Touchable.disabled);
        stage.addActor(image);

        // The stage receives input so the check listeners get their clicks.
        Gdx.input.setInputProcessor(this.stage);
        // The bar panels divide by the sum of these y values, so an empty list is seeded with five
        // points whose y values add up to 400.
        if (GameState.vectorPoints.size() == 0) {
            GameState.vectorPoints.add(new Vector2(38.0f, 140.0f));
            GameState.vectorPoints.add(new Vector2(64.0f, 65.0f));
            GameState.vectorPoints.add(new Vector2(10.0f, 65.0f));
            GameState.vectorPoints.add(new Vector2(20.0f, 65.0f));
            GameState.vectorPoints.add(new Vector2(30.0f, 65.0f));
        } else if (GameState.vectorPoints.size() > 20) {
            // Keep only the first 20 points
            Iterator<Vector2> iterator = GameState.vectorPoints.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                iterator.next();
                // Indices 0 to 19 are kept and every later point is removed, so at most 20 bars
                // are drawn and the font scale below never falls under 8/20 = 0.4.
                if (index > 19) {
                    iterator.remove();
                }
                index++;
            }
        }

        // Slide 0 is built here and added to slides before any addSpeedPanel call, so the panels
        // see slides.size() of 1, 2 and 3 and move down that many world heights.
        Group group = new Group();
        // Flags 48 set bits 16 and 32, so addImageInGroup uses the texture's own width and height.
        addImageInGroup(this, group, assets.topTexture, ViewportHolder.viewport.getWorldWidth() * 0.4375f, ViewportHolder.viewport.getWorldHeight() * 0.75f, 0.0f, 0.0f, 48);
        Image middleImage = addImageInGroup(this, group, assets.middleTexture, ViewportHolder.viewport.getWorldWidth() * 0.4375f, ViewportHolder.viewport.getWorldHeight() * 0.44f, 0.0f, 0.0f, 48);
        // A dark rectangle the same size as the middle image, placed at 13.75% of the world
        // height.
        addGroupImage(group, assets.whiteTexture, ViewportHolder.viewport.getWorldWidth() * 0.4375f, ViewportHolder.viewport.getWorldHeight() * 0.1375f, middleImage.getWidth(), middleImage.getHeight()).setColor(assets.colorDark);
        addGroupImage(group, assets.whiteTexture, ViewportHolder.viewport.getWorldWidth() * 0.1f, ViewportHolder.viewport.getWorldHeight() * 0.5f, ViewportHolder.viewport.getWorldWidth() * 0.5f, ViewportHolder.viewport.getWorldHeight()).setColor(assets.colorSlate);
        slides.add(group);
        stage.addActor(group);

        Label.LabelStyle labelStyle = new Label.LabelStyle(assets.defaultFont, Color.WHITE);
        Label.LabelStyle labelStyle2 = new Label.LabelStyle(assets.bigFont, Color.WHITE);

        Label hereLabel = new Label("Here, what you", labelStyle);
        hereLabel.setPosition(ViewHelper.actorWidthOffset(hereLabel, 2.0f, 40.0f), hereLabel.getHeight() / 2.0f + 302.0f, Align.center);
        group.addActor(hereLabel);
        Actor increasedLabel = ViewHelper.createLabelAt("INCREASED", labelStyle2, 166.0f, 299.0f);
        increasedLabel.setColor(Color.YELLOW);
        group.addActor(increasedLabel);
        Label orLabel = new Label("or", labelStyle);
        orLabel.setPosition(ViewHelper.actorWidthOffset(orLabel, 2.0f, 50.0f), orLabel.getHeight() / 2.0f + 270.0f, Align.center);
        group.addActor(orLabel);
        Label decreasedLabel = new Label("DECREASED", labelStyle2);
        decreasedLabel.setPosition(140.0f, decreasedLabel.getHeight() / 2.0f + 267.0f, Align.center);
        decreasedLabel.setColor(Color.YELLOW);
        group.addActor(decreasedLabel);
        Label theLabel = new Label("the", labelStyle);
        theLabel.setPosition(225.0f, theLabel.getHeight() / 2.0f + 270.0f, Align.center);
        group.addActor(theLabel);
        Label speedWordLabel = new Label("SPEED", labelStyle2);
        speedWordLabel.setColor(Color.YELLOW);
        speedWordLabel.setPosition(110.0f, speedWordLabel.getHeight() / 2.0f + 238.0f, Align.center);
        Actor ofYourCarLabel = ViewHelper.addActorAndCreateLabel(group, speedWordLabel, "of your car", labelStyle);
        ofYourCarLabel.setPosition(195.0f, ofYourCarLabel.getHeight() / 2.0f + 242.0f, Align.center);
        group.addActor(ofYourCarLabel);
        Label speedEqualsLabel = new Label("Speed =", labelStyle);
        speedEqualsLabel.setPosition(85.0f, 180.0f, Align.center);
        Actor distanceLabel = ViewHelper.addActorAndCreateLabel(group, speedEqualsLabel, "Distance travelled", labelStyle);
        distanceLabel.setPosition(210.0f, 195.0f, Align.center);
        group.addActor(distanceLabel);
        Image image2 = new Image(assets.whiteTexture);
        image2.setSize(148.0f, 2.0f);
        image2.setPosition(210.0f, 185.0f, Align.center);
        group.addActor(image2);
        Label label = new Label("Total time", labelStyle);
        label.setAlignment(Align.center);
        label.setPosition(210.0f, 173.0f, Align.center);
        group.addActor(label);
        Image image3 = new Image(assets.whiteTexture);
        image3.setColor(Color.valueOf("#3f3535"));
        image3.setSize(150.0f, 60.0f);
        image3.setPosition(412.0f, 80.0f, Align.center);
        group.addActor(image3);
        String.valueOf(GameState.elapsed);
        // Whole minutes and whole seconds, shown as "MM : SS"
        String minutes = numberFormat.format(Float.valueOf((float) Math.floor(GameState.elapsed / ((float) 60))));
        String seconds = numberFormat.format(Float.valueOf((float) Math.floor(GameState.elapsed % ((float) 60))));
        // For elapsed = 125.7, minutes is floor(2.095) = 2 and seconds is floor(5.7) = 5, giving
        // "02 : 05".
        Label timeLabel = new Label(minutes + " : " + seconds, labelStyle2);
        timeLabel.setColor(Color.valueOf("#1de9b6"));
        timeLabel.setPosition(412.0f, 80.0f, Align.center);
        Actor pointsLabel = ViewHelper.addActorAndCreateLabel(group, timeLabel, "Points", labelStyle);
        pointsLabel.setPosition(700.0f, 90.0f, Align.center);
        group.addActor(pointsLabel);
        Label label2 = new Label(String.valueOf(GameState.score), labelStyle2);
        label2.setColor(Color.YELLOW);
        label2.setPosition(700.0f, 65.0f, Align.center);
        group.addActor(label2);
        Group group2 = new Group();
        // addSpeedPanel draws the bars and also adds group2 to slides and the stage, so the labels
        // below are added to a group that is already on the stage and already moved.
        addSpeedPanel(group2);
        Label.LabelStyle labelStyle3 = new Label.LabelStyle(assets.defaultFont, Color.WHITE);
        Label.LabelStyle labelStyle4 = new Label.LabelStyle(assets.bigFont, Color.YELLOW);
        Label constantLabel = ViewHelper.createAlignedLabel("SPEED REMAINED CONSTANT", labelStyle4, Align.center);
        constantLabel.setColor(Color.RED);
        constantLabel.setPosition(ViewportHolder.viewport.getWorldWidth() * 0.36f, 290.0f, Align.center);
        constantLabel.setTouchable(Touchable.disabled);
        group2.addActor(constantLabel);
        Label alignedLabel = ViewHelper.createAlignedLabel("during the drive", labelStyle3, Align.center);
        alignedLabel.setPosition(ViewportHolder.viewport.getWorldWidth() * 0.6f, 290.0f, Align.center);
        alignedLabel.setTouchable(Touchable.disabled);
        group2.addActor(alignedLabel);
        // label is reused here for the lower heading of slide 1, replacing the "Total time" label
        // it held before.
        label = ViewHelper.createAlignedLabel("SPEED KEPT CHANGING", labelStyle4, Align.center);
        label.setPosition(ViewportHolder.viewport.getWorldWidth() * 0.38f, 45.0f, Align.center);
        label.setTouchable(Touchable.disabled);
        group2.addActor(label);
        Label alignedLabel2 = new Label("during the drive", labelStyle3);
        labelStyle3.fontColor = Color.WHITE;
        alignedLabel2.setAlignment(Align.center);
        alignedLabel2.setPosition(ViewportHolder.viewport.getWorldWidth() * 0.59f, 45.0f, Align.center);
        alignedLabel2.setTouchable(Touchable.disabled);
        group2.addActor(alignedLabel2);
        Group group3 = new Group();
        addSpeedPanel(group3);
        // Slide 2 gets two speed = distance / time captions, one above the bars at y 280 and one
        // below at y 35.
        addDistanceCaption(group3, 280.0f, labelStyle3);
        addDistanceCaption(group3, 35.0f, labelStyle3);
        Group group4 = new Group();
        addSpeedPanel(group4);
        // Slide 3 labels the lower panel as non-uniform motion and the upper panel as uniform
        // motion.
        addMotionCaption(group4, 45.0f, labelStyle3, false);
        addMotionCaption(group4, 290.0f, labelStyle3, true);
        Stage stage6 = stage;
        Actor headerBar = new HeaderBar("Uniform and Non-uniform Motion", assets.colorTeal, assets.defaultFont, 960.0f, 50.0f, Color.WHITE, false);
        // The header is placed against the top of the world and added straight to the stage, so it
        // does not move with the slides.
        headerBar.setPosition(0.0f, ViewportHolder.viewport.getWorldHeight() - headerBar.getHeight());
        stage6.addActor(headerBar);

        // Narration for the first slide starts at once; this track and key are the same ones
        // selectTab(3) uses.
        ResourceUtil.playMusic(assets.musics.get(0), "cbse_g07_s02_l13_sc_t1_03_b_1");
        // Completion handlers are attached to tracks 0 to 4, and each receives this screen to act
        // on when its track ends.
        assets.musics.get(0).setOnCompletionListener(new PlayTrack2OnCompletion(this));

        assets.musics.get(1).setOnCompletionListener(new PlayTrack1OnCompletion(this));

        assets.musics.get(2).setOnCompletionListener(new ReplayOnCompletion(this));

        assets.musics.get(4).setOnCompletionListener(new ShowOverlayOnCompletion(this));

        assets.musics.get(3).setOnCompletionListener(new PlayTrack5OnCompletion(this));

        ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener(this));
        ResourceUtil.forceGcAndNotify();
    }


    /**
     * The size is set before the centred position because Align.center uses the current size to
     * find the corner; the reverse order would centre on a zero-size actor.
     */
    public final Image addStageImage(Texture texture, float f, float f2, float f3, float f4) {
        Image image = new Image(texture);
        image.setSize(f3, f4);
        image.setPosition(f, f2, Align.center);
        this.stage.addActor(image);
        return image;
    }

    /**
     * Same as addStageImage, but the image goes into the given group and moves with that group's
     * slide.
     */
    public final Image addGroupImage(Group group, Texture texture, float f, float f2, float f3, float f4) {
        Image image = new Image(texture);
        image.setSize(f3, f4);
        image.setPosition(f, f2, Align.center);
        group.addActor(image);
        return image;
    }

    // Bits 8 and 16 of defaults use the texture's own width and height instead of the given size
    public static Image addImageOnStage(SpeedDistanceScreen screen, Texture texture, float f, float f2, float f3, float f4, int defaults) {
        // With defaults = 24 both bits are set, so the call uses the texture's width and height
        // and ignores f3 and f4.
        return screen.addStageImage(texture, f, f2, (defaults & 8) != 0 ? texture.getWidth() : f3, (defaults & 0x10) != 0 ? texture.getHeight() : f4);
    }

    // Bits 16 and 32 of defaults use the texture's own width and height instead of the given size
    public static Image addImageInGroup(SpeedDistanceScreen screen, Group group, Texture texture, float f, float f2, float f3, float f4, int defaults) {
        // With defaults = 48 both bits are set, so the passed 0.0 sizes are replaced by the
        // texture's size.
        return screen.addGroupImage(group, texture, f, f2, (defaults & 0x10) != 0 ? texture.getWidth() : f3,
                (defaults & 0x20) != 0 ? texture.getHeight() : f4);
    }

    /**
     * Builds a gray panel with a top and a bottom distance strip, draws the vectorPoints bars
     * between them, then moves the group one world height lower for each slide already in slides
     * and registers it as the next slide.
     */
    public final void addSpeedPanel(Group group) {
        Color captionColor = Color.valueOf("#93b0be");
        Label.LabelStyle labelStyle = new Label.LabelStyle(assets.defaultFont, Color.WHITE);
        Actor panelBackground = addGroupImage(group, assets.whiteTexture, ViewportHolder.viewport.getWorldWidth() * 0.46f, 245.0f, ViewportHolder.viewport.getWorldWidth() * 0.95f, ViewportHolder.viewport.getWorldHeight());
        panelBackground.setColor(assets.colorGray);

        addGroupImage(group, assets.whiteTexture, ViewportHolder.viewport.getWorldWidth() * 0.46f, 245.0f, ViewportHolder.viewport.getWorldWidth() * 0.95f, ViewportHolder.viewport.getWorldHeight() * 0.01f).setColor(Color.WHITE);
        addGroupImage(group, assets.whiteTexture, ViewportHolder.viewport.getWorldWidth() * 0.47f, 326.0f, ViewportHolder.viewport.getWorldWidth() * 0.83f, 28.0f).setColor(Color.valueOf("#182b34"));
        Label alignedLabel = new Label("Total distance 200", labelStyle);
        alignedLabel.setAlignment(Align.center);
        alignedLabel.setColor(captionColor);
        alignedLabel.setPosition(ViewportHolder.viewport.getWorldWidth() * 0.47f, 326.0f, Align.center);
        alignedLabel.setTouchable(Touchable.disabled);
        group.addActor(alignedLabel);
        // The marker sits at 85% of the world width, at the right end of the top strip.
        addImageInGroup(this, group, assets.topMarkerTexture, ViewportHolder.viewport.getWorldWidth() * 0.85f, 326.0f, 0.0f, 0.0f, 48);
        addGroupImage(group, assets.whiteTexture, ViewportHolder.viewport.getWorldWidth() * 0.47f, 358.0f, ViewportHolder.viewport.getWorldWidth() * 0.83f, 38.0f).setColor(Color.valueOf("#52c5ef"));
        Label label = new Label("Speed \n 40km/hr", new Label.LabelStyle(assets.defaultFont, Color.RED));
        label.setAlignment(Align.center);
        label.setPosition(ViewportHolder.viewport.getWorldWidth() * 0.46f, ViewportHolder.viewport.getWorldHeight() * 0.775f, Align.center);
        group.addActor(label);
        addGroupImage(group, assets.whiteTexture, ViewportHolder.viewport.getWorldWidth() * 0.47f, ViewportHolder.viewport.getWorldHeight() * 0.15f, ViewportHolder.viewport.getWorldWidth() * 0.83f, 28.0f).setColor(Color.valueOf("#182b34"));
        Label label2 = new Label("Total distance 200", labelStyle);
        label2.setColor(captionColor);
        label2.setAlignment(Align.center);
        label2.setPosition(ViewportHolder.viewport.getWorldWidth() * 0.47f, ViewportHolder.viewport.getWorldHeight() * 0.15f, Align.center);
        label2.setTouchable(Touchable.disabled);
        group.addActor(label2);
        addImageInGroup(this, group, assets.bottomMarkerTexture, ViewportHolder.viewport.getWorldWidth() * 0.85f, ViewportHolder.viewport.getWorldHeight() * 0.15f, 0.0f, 0.0f, 48);
        // Each bar's width is its share of the summed y values across the panel width
        float f = 0.0f;
        for (Vector2 vector2 : GameState.vectorPoints) {
            f += vector2.y;
        }
        // With the seeded points the sum is 400, so each y unit gets 0.83 × worldWidth / 400 and
        // the first bar (y = 140) takes 35% of the bar row; together the bars always span 0.83 of
        // the world width.
        float worldWidth = (ViewportHolder.viewport.getWorldWidth() * 0.83f) / f;
        // Bar colours repeat every five bars through i % 5.
        List asList = CollectionsKt.listOf(Color.valueOf("#52c5ef"), Color.valueOf("#12abe4"), Color.valueOf("#03acfa"), Color.valueOf("#12abe4"), Color.valueOf("#52c5ef"));
        if (GameState.vectorPoints.size() > 8) {
            // For 16 points the scale is 8 / 16 = 0.5. It is set on the shared runtimeFont data,
            // so every label using that font changes size, and it is only changed when there are
            // more than eight points.
            float size = ((float) 8) / ((float) GameState.vectorPoints.size());
            System.out.println((Object) ("ScaleData" + size));
            assets.runtimeFont.getData().setScale(size);
        }
        Label.LabelStyle labelStyle2 = new Label.LabelStyle(assets.runtimeFont, Color.WHITE);
        // Bars are laid out from x = 53; each bar's left edge is the sum of the widths of the bars
        // before it.
        float f2 = 53.0f;
        int i = 0;
        for (Vector2 vector22 : GameState.vectorPoints) {
            Image image = new Image(assets.whiteTexture);
            // Width comes from the point's y share and height from its x, which is also the speed
            // printed above the bar.
            image.setSize(vector22.y * worldWidth, vector22.x);
            image.setColor((Color) asList.get(i % asList.size()));
            image.setPosition(f2, ViewportHolder.viewport.getWorldHeight() * 0.175f);
            group.addActor(image);
            Label speedLabel = new Label("Speed\n" + ((int) vector22.x) + "Km/hr", labelStyle2);
            speedLabel.setAlignment(Align.center);
            speedLabel.setColor(Color.YELLOW);
            // The speed label is centred over its bar, 30 units above the bar's top.
            speedLabel.setPosition((image.getWidth() / ((float) 2)) + f2, image.getTop() + ((float) 30), Align.center);
            group.addActor(speedLabel);
            f2 += image.getWidth();
            i++;
        }
        // For group2 slides.size() is 1, so it starts one world height below the origin; group3
        // and group4 start two and three heights below.
        group.moveBy(0.0f, ViewportHolder.viewport.getWorldHeight() * ((float) (-this.slides.size())));
        this.slides.add(group);
        this.stage.addActor(group);
    }

    /**
     * When z is true the caption describes unchanging speed, labelled UNIFORM MOTION in red; when
     * false it describes changing speed, labelled NON-UNIFORM MOTION. in gold. The type label sits
     * 25 units below the description.
     */
    public final void addMotionCaption(Group group, float f, Label.LabelStyle labelStyle, boolean z) {
        String str = "When the speed of a body travelling in a straight line ";
        Label descriptionLabel = new Label(z ? str + "does not change" : str + "keeps changing", labelStyle);
        descriptionLabel.setAlignment(Align.center);
        descriptionLabel.setPosition(ViewportHolder.viewport.getWorldWidth() * 0.47f, f, Align.center);
        group.addActor(descriptionLabel);
        Label motionTypeLabel = new Label(z ? "UNIFORM MOTION" : "NON-UNIFORM MOTION.", labelStyle);
        motionTypeLabel.setAlignment(Align.center);
        motionTypeLabel.setColor(Color.valueOf(z ? "#fe525e" : "#e6bd31"));
        motionTypeLabel.setPosition(ViewportHolder.viewport.getWorldWidth() * 0.47f, f - ((float) 25), Align.center);
        group.addActor(motionTypeLabel);
    }

    /**
     * Lays out "Speed for the complete drive =" to the left, and a fraction to the right: distance
     * 15 units above a thin white line at height f and time 15 units below it.
     */
    public final void addDistanceCaption(Group group, float f, Label.LabelStyle labelStyle) {
        Actor speedLabel = ViewHelper.createAlignedLabel("Speed for the complete drive =", labelStyle, Align.center);
        speedLabel.setPosition(ViewportHolder.viewport.getWorldWidth() * 0.35f, f, Align.center);
        group.addActor(speedLabel);
        Label totalDistanceLabel = new Label("Total Distance Travelled", labelStyle);
        totalDistanceLabel.setAlignment(Align.center);
        totalDistanceLabel.setPosition(ViewportHolder.viewport.getWorldWidth() * 0.6f, ((float) 15) + f, Align.center);
        group.addActor(totalDistanceLabel);
        addGroupImage(group, assets.whiteTexture, ViewportHolder.viewport.getWorldWidth() * 0.6f, f, ViewportHolder.viewport.getWorldWidth() * 0.2f, ViewportHolder.viewport.getWorldHeight() * 0.005f).setColor(Color.WHITE);
        Label timeLabel = new Label("Total Time Taken", labelStyle);
        timeLabel.setAlignment(Align.center);
        timeLabel.setPosition(ViewportHolder.viewport.getWorldWidth() * 0.6f, f - ((float) 15), Align.center);
        group.addActor(timeLabel);
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
        // Only the colour buffer is cleared, here to opaque red.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Stage stage = this.stage;
        stage.act();
        stage.draw();
        // The flag is cleared before posting, so ConfigInitTask.instance is queued only once per
        // time the flag is set, not on every frame.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(ConfigInitTask.instance);
        }
    }

    /**
     * Moves every slide by (selectedIndex - i) world heights, so slide 3 - i reaches the origin.
     * Going from tab 3 to tab 0 moves all slides up by 3 heights, putting slide 3 at 0 and slide 0
     * three heights above.
     */
    public final void selectTab(int i) {
        int i2 = 0;
        // Only the check at position i becomes opaque; an i outside 0 to 3 leaves every check
        // dimmed.
        for (Image image : tabImages) {
            if (i2 == i) {
                image.getColor().a = 1.0f;
            } else {
                image.getColor().a = 0.2f;
            }
            i2++;
        }
        for (Group group : slides) {
            float worldHeight = ViewportHolder.viewport.getWorldHeight();
            // A zero-second moveBy action is applied on the next stage.act() in render, not during
            // this call.
            group.addAction(Actions.moveBy(0.0f, ((float) (this.selectedIndex - i)) * worldHeight, 0.0f));
        }
        // The new index must be stored only after the moves, because each move is computed from
        // the old index.
        this.selectedIndex = i;
        if (this.audioEnabled) {
            Music music;
            String str;
            if (this.selectedIndex == 0) {
                // Track 3 - i pairs tab 0 with track 3 and tab 3 with track 0, the track create
                // starts with.
                music = assets.musics.get(3 - this.selectedIndex);
                str = "cbse_g07_s02_l13_sc_t1_03_b_4";
            } else if (this.selectedIndex == 1) {
                music = assets.musics.get(3 - this.selectedIndex);
                str = "cbse_g07_s02_l13_sc_t1_03_b_3";
            } else if (this.selectedIndex == 2) {
                music = assets.musics.get(3 - this.selectedIndex);
                str = "cbse_g07_s02_l13_sc_t1_03_b_2";
            } else if (this.selectedIndex == 3) {
                music = assets.musics.get(3 - this.selectedIndex);
                str = "cbse_g07_s02_l13_sc_t1_03_b_1";
            } else return;
            ResourceUtil.playMusic(music, str);
        }
    }

    @Override
    public void resize(int i, int i2) {
        // The true argument re-centres the camera on the world after each window resize.
        this.stage.getViewport().update(i, i2, true);
    }

    @Override
    public void dispose() {
        // Disposes the stage first, then the textures, every music track and the three fonts held
        // in assets.
        stage.dispose();
        assets.introTexture.dispose();
        assets.tabTexture.dispose();
        assets.checksTexture.dispose();
        assets.topTexture.dispose();
        assets.middleTexture.dispose();
        assets.topMarkerTexture.dispose();
        assets.bottomMarkerTexture.dispose();
        assets.tapTexture.dispose();
        for (Music music : assets.musics) {
            music.dispose();
        }
        assets.whiteTexture.dispose();
        assets.defaultFont.dispose();
        assets.bigFont.dispose();
        assets.runtimeFont.dispose();
    }
}
