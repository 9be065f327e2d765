/*
 * Builds and runs a five-page animated scene on a scene2d stage. create lays out a hidden bar with
 * five clickable dots that select pages, and stacks the five page groups one world height apart.
 * It also adds a header, starts the music and queues a timed run of five step runnables followed
 * by a result runnable. selectPage recolours the dots from SharedState.revealedCount and slides
 * every page group by one shared offset. render drives the queued actions each frame.
 */
package app.magnet.scene;

import app.core.ResourceUtil;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.GL20;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MagnetismScreen extends ApplicationAdapter {
    public Stage stage;

    public TutorialAssets assets;

    /**
     * Hint image placed beside the top dot; it starts hidden and is not touchable, so touches
     * reach the dots beneath.
     */
    public Image tap;

    /**
     * Selector dots in creation order: index 4 sits at the top of the bar and index 0 at the
     * bottom.
     */
    public List<Image> dots = new ArrayList<>();

    /**
     * Page that selectPage last moved to; the slide distance is computed from it.
     */
    public int currentPage = 4;

    public List<Group> pages = new ArrayList<>();

    /**
     * Seconds to wait after each of the five timed steps in create, 24 s in all.
     */
    public List<Float> delays = CollectionsKt.listOf(new Float[]{4f, 5f, 6f, 5f, 4f});

    /**
     * The size is set first because Align.center uses width and height, which makes x and y the
     * image's centre.
     */
    public final Image addImage(Texture texture, float x, float y, float width, float height) {
        Image image = new Image (texture);
        image.setSize(width, height);
        image.setPosition(x, y, Align.center);
        stage.addActor(image);
        return image;
    }

    public final TutorialAssets getAssets() {
        return assets;
    }

    /**
     * Recolours the dots and slides every page group toward the given page; page also indexes
     * dots, so it must be 0 to 4.
     */
    public final void selectPage(int page) {
        int counter = 0;
        Iterator<Image> dotsiterator = dots.iterator();
        // Dots are counted from the top; those below the revealed count get the revealed colour
        do {
            if (dotsiterator.hasNext() == false)
                break;
            Image dot = dotsiterator.next();
            // With revealedCount 2, counters 3 and 4 give 1 and 0, both below 2, so they turn
            // green; counter 2 gives 2 and stays grey.
            dot.setColor((4 - counter < SharedState.revealedCount ?
                    getAssets().greenColor : getAssets().greyColor));
            ++counter;
        } while (true);

        // Applied after the loop so the chosen dot ends purple whatever the loop set.
        dots.get(page).setColor(getAssets().purpleColor);

        // Slide every page by the distance between the old and the new page
        for (Group item : pages) {
            // Going from currentPage 4 to page 2 on the 540-high world moves each group up by
            // 1080; ItemAnimationRunnable runs once the move ends.
            item.addAction(Actions.sequence(
                    Actions.moveBy(0f, SharedState.viewport.getWorldHeight() * (float) (currentPage - page)),
                    Actions.run(new ItemAnimationRunnable(this, item, page))
            ));
        }

        currentPage = page;
    }

    /**
     * Builds the shared layout for pages 0, 1, 3 and 4: a kit image, a compass panel and a
     * caption, plus a current-flow label and four arrows on stage 1. Stage 4 uses the bold font.
     */
    public final void buildPage(MagnetScene page, String label) {
        Image kit = new Image (getAssets().kitTexture);
        page.setKit(kit);

        // 100 + 327 − 23 puts the kit's top edge at y 404 whatever its height.
        page.getKit().setPosition(225f, 100f + (float) 327 - page.getKit().getHeight() - (float) 23);
        page.addActor(page.getKit());

        int magicY = 0;
        int pageStage = page.stage;
        if (pageStage == 3 || pageStage == 4) {
            magicY = 50;
        }

        TutorialPanel panel = new TutorialPanel (getAssets());

        // The top edge lands at y 178 + magicY, so 228 for stages 3 and 4.
        panel.setPosition(396f, (float) 540 - panel.getHeight() + (float) magicY - (float) 362);
        page.addActor(page.compass = panel);

        Label.LabelStyle labelStyle = (page.stage == 4 ?
                new Label.LabelStyle (getAssets().boldFont, Color.WHITE) :
                new Label.LabelStyle (getAssets().bitmapFont, Color.WHITE));
        
        Label lbl = new Label (label, labelStyle);

        lbl.setPosition(485f, (float) 70 - lbl.getHeight() + 50f, Align.center);
        page.label = lbl;
        page.addActor(lbl);

        if (page.stage == 1) {
            Label currentFlow = new Label ("Current Flow", new Label.LabelStyle (getAssets().bitmapFont, Color.WHITE));
            currentFlow.setPosition(485f, (float) 70 - currentFlow.getHeight() + 200f, Align.center);
            page.panel.addActor(currentFlow);

            Image arrow = new Image (getAssets().arrowTexture);
            // Each arrow is recorded in page.items as well as added to the panel.
            page.items.add(arrow);
            arrow.setPosition(419f, 295f - arrow.getHeight());
            page.panel.addActor(arrow);

            arrow = new Image (getAssets().arrowTexture);
            page.items.add(arrow);
            arrow.setPosition(501f, 295f - arrow.getHeight());
            page.panel.addActor(arrow);

            arrow = new Image (getAssets().arrowTexture);
            page.items.add(arrow);
            arrow.setPosition(330f, (float) 365 - arrow.getHeight() + 25f);
            arrow.setRotation(227f);
            page.panel.addActor(arrow);

            arrow = new Image (getAssets().arrowTexture);
            page.items.add(arrow);
            arrow.setPosition(615f, 337f - arrow.getHeight());
            arrow.setRotation(60f);
            page.panel.addActor(arrow);

            page.addActor(page.panel);
        }
    }

    @Override
    public void create() {
        // With 0, 4 − counter is never below the count, so selectPage colours every dot grey until
        // it rises.
        SharedState.revealedCount = 0;

        assets = new TutorialAssets();

        // The stage shares the static viewport, so the world height the pages read comes from the
        // same object.
        stage = new Stage (SharedState.viewport);

        pages.clear();

        Texture barTexture = getAssets().barTexture;
        // Centred at x 888 (0.925 × 960) and y 245 and kept hidden; it anchors the dots, the tap
        // image and the click listeners.
        Image barImage = addImage(barTexture, SharedState.viewport.getWorldWidth() * 0.925f, 245f, barTexture.getWidth(), barTexture.getHeight());
        barImage.setVisible(false);
        dots.clear();

        for (int i = 0; i < 5; ++i) {
            Texture dotTexture = getAssets().dotTexture;
            // Dots sit on the bar's right edge a quarter of its height apart, from i 0 at the
            // bottom to i 4 at the top.
            Image dot = addImage(dotTexture, barImage.getX() + barImage.getWidth(), barImage.getY() + (float)i * barImage.getHeight() / 4f, dotTexture.getWidth(), dotTexture.getHeight());

            dots.add(dot);

            // Only the top dot starts fully opaque; the others start at 0.2 alpha.
            dot.getColor().a = (i == 4 ? 1f : 0.2f);
            dot.setName(String.valueOf(i));

            dot.addListener(new StepClickListener (dot, this, barImage));
        }

        tap = new Image (getAssets().tapTexture);
        // Centred 4 units right of the bar and 25 below its top, beside dot 4.
        tap.setPosition(barImage.getX() + barImage.getWidth() + 4, barImage.getY() + (float)4 * barImage.getHeight() / 4f - (float)0 * barImage.getHeight() / 4f - 25f, Align.center);
        stage.addActor(tap);
        tap.setTouchable(Touchable.disabled);
        tap.setVisible(false);

        MagnetScene magnetScene = new MagnetScene (0);
        pages.add(magnetScene);
        stage.addActor(magnetScene);
        buildPage(magnetScene, "Magnetic compass close to a circuit");
        magnetScene.applyLayout();

        MagnetScene magnetScene1 = new MagnetScene (1);
        buildPage(magnetScene1, "Deflection in needle");
        // Moved before it is added, while pages.size() still equals its index, so page 1 starts at
        // −540.
        magnetScene1.moveBy(0f, SharedState.viewport.getWorldHeight() * (float)-pages.size());

        pages.add(magnetScene1);
        stage.addActor(magnetScene1);
        magnetScene1.applyLayout();

        // Page 2 is built inline rather than through buildPage; it holds the bar magnet, dial,
        // needle and side label that FadeInStepTask and its chain animate.
        MagnetScene page = new MagnetScene (2);
        Image mainImage = new Image (getAssets().kitTexture);
        page.setKit(mainImage);

        mainImage.setPosition(0f + 30f, 100f + (float)327 - mainImage.getHeight() - (float)23);
        page.addActor(mainImage);

        page.barMagnet = new Image (getAssets().barMagnetTexture);
        page.barMagnet.setPosition(510f, (float)407 - page.barMagnet.getHeight());
        page.panel.addActor(page.barMagnet);

        if (page.stage == 2) {
            page.sideLabel = new Label ("Similarly, bar magnet close to magnetic compass", new Label.LabelStyle (getAssets().bitmapFont, Color.WHITE));
            page.sideLabel.setPosition(705f, (float)70 - page.sideLabel.getHeight(), Align.center);
            page.addActor(page.sideLabel);
        }

        page.dial = new Image (getAssets().dialTexture);
        page.dial.setPosition(643f, (float)357 - page.dial.getHeight());
        page.panel.addActor(page.dial);

        page.needle = new Image (getAssets().needleTexture);
        // A centred origin makes NeedleTask's rotation pivot on the needle's middle.
        page.needle.setOrigin(Align.center);
        page.needle.setPosition(737f, (float)281 - page.needle.getHeight());
        page.panel.addActor(page.needle);

        page.compass = new TutorialPanel (getAssets());
        page.compass.setPosition(156f, (float) 540 - page.compass.getHeight() - (float) 362);
        page.addActor(page.compass);
        page.addActor(page.panel);

        page.label = new Label ("", new Label.LabelStyle ((page.stage == 4 ? getAssets().boldFont : getAssets().bitmapFont), Color.WHITE));
        page.label.setPosition(485f, (float)70 - page.label.getHeight(), Align.center);
        page.addActor(page.label);

        page.moveBy(0f, SharedState.viewport.getWorldHeight() * (float)-pages.size());

        pages.add(page);
        stage.addActor(page);
        page.applyLayout();

        MagnetScene magnetScene2 = new MagnetScene (3);
        buildPage(magnetScene2, "Current flow creates magnetic field");
        magnetScene2.moveBy(0f, SharedState.viewport.getWorldHeight() * (float)-pages.size());

        pages.add(magnetScene2);
        stage.addActor(magnetScene2);

        MagnetScene magnetScene3 = new MagnetScene (4);
        buildPage(magnetScene3, "Magnetic effect of electric current");
        magnetScene3.moveBy(0f, SharedState.viewport.getWorldHeight() * (float)-pages.size());

        pages.add(magnetScene3);
        stage.addActor(magnetScene3);

        Stage stage = this.stage;
        Actor header = new TitledHeader ("Magnetic Field Around a Wire", getAssets().accentColor, getAssets().bitmapFont, 960f, 50f, Color.WHITE, true);
        header.setPosition(0f, SharedState.viewport.getWorldHeight() - header.getHeight());

        stage.addActor(header);

        getAssets().music.setOnCompletionListener(new MusicRestoreListener (this));

        ResourceUtil.playMusic(getAssets().music, "cbse_g07_s02_l14_t3_01_b");

        // Runnables named for steps 4 down to 0 fill slots 0 to 4 and run in slot order.
        Runnable[] steps = new Runnable [5];

        steps[0] = new ShowStep4Runnable(this);
        steps[1] = new ShowStep3Runnable(this);
        steps[2] = new ShowStep2Runnable(this);
        steps[3] = new ShowStep1Runnable(this);
        steps[4] = new ShowStep0Runnable(this);

        // Runs on the stage, so it advances only as render calls act: the slots fire at 0, 4, 9,
        // 15 and 20 s, and the result fires at 24 s.
        stage.addAction(Actions.sequence(
                Actions.run(steps[0]),
                Actions.delay(delays.get(0)),
                Actions.run(steps[1]),
                Actions.delay(delays.get(1)),
                Actions.run(steps[2]),
                Actions.delay(delays.get(2)),
                Actions.run(steps[3]),
                Actions.delay(delays.get(3)),
                Actions.run(steps[4]),
                Actions.delay(delays.get(4)),
                Actions.run(new ShowResultRunnable(this)))
        );

        ResourceUtil.setScreenDestroyListener(new TutorialDestroyListener (this));
        ResourceUtil.forceGcAndNotify();
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0.14901961f, 0.19607843f, 0.21960784f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // act runs before draw, so changes made by actions this frame show in the same frame.
        stage.act();
        stage.draw();

        if (ResourceUtil.speechEnabled) {
            // The flag is cleared before posting, so each time it is set ReinitRunnable is posted
            // once; it runs on the render thread.
            ResourceUtil.speechEnabled = false;

            Gdx.app.postRunnable(ReinitRunnable.INSTANCE);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera on the 960×540 world after the viewport stretches to
        // the window.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        stage.dispose();
        assets.frameTexture2.dispose();
        assets.kitTexture.dispose();
        assets.tapTexture.dispose();
        assets.arrowTexture.dispose();
        assets.texB02.dispose();
        assets.barTexture.dispose();
        assets.dotTexture.dispose();
        assets.barMagnetTexture.dispose();
        assets.dialTexture.dispose();
        assets.texB03.dispose();
        assets.texB04.dispose();
        assets.needleTexture.dispose();
        assets.whiteTexture.dispose();
        assets.bitmapFont.dispose();
        assets.boldFont.dispose();
        assets.music.dispose();
    }
}
