/*
 * Runs a chase scene in which a police van rides inside a scrolling background group while a thief
 * van stays fixed on the stage. create resets the shared GameState and builds every actor once.
 * render then, each frame, scrolls bgGroup and moves the van and its gap bar, wraps background
 * pieces, measures the gap to the thief, and collects or spawns stars. The outOfSight flag freezes
 * all of that movement: it is set when the police van wraps off the right edge or when
 * showGameOver runs. The per-frame update is skipped entirely while ostGroup is visible.
 */
package app.game.motion

import app.core.ResourceUtil
import app.gdx.helpers.ViewHelper
import com.badlogic.gdx.Game
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.NinePatch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Timer

class MotionGame : Game() {

    lateinit var stage: Stage
    lateinit var assets: SpeedAssets

    lateinit var bgGroup: Group
    lateinit var progressBar: ProgressBar
    lateinit var policeVanImage: Image
    lateinit var thiefVanImage: Image
    /**
     * Once true, render stops scrolling, scoring and spawning; it is set by the police van
     * wrapping off screen and by showGameOver.
     */
    @JvmField var outOfSight = false
    lateinit var gameOverText: Image
    lateinit var topImage: Image
    lateinit var retry: ImageButton
    lateinit var score: Label
    lateinit var timerLabel: Label
    lateinit var needle: Image
    lateinit var timer: Timer
    @JvmField var elapsed = 0f
    private lateinit var scorePanel: Image
    private lateinit var timerPanel: Image
    private lateinit var playButton: Image

    lateinit var ostGroup: Group
    lateinit var outOfSightLabel: Label
    /**
     * Number of uncollected stars from the last spawn; it is decremented on each pickup, and a new
     * batch can spawn only when it reaches zero or below.
     */
    @JvmField var starCount = 0
    /**
     * Counts frames in which the chase moved; spawning waits until it exceeds 500.
     */
    @JvmField var frameCount = 0

    private var thiefDistance = 0f
    /**
     * Scratch vector reused for every local-to-stage conversion in render, so each use must set it
     * first.
     */
    @JvmField val tmpVector = Vector2()


    /**
     * The police van moves left by this much per frame in bgGroup's local space while the group
     * itself moves right by 2, so its net stage motion is 2 minus this value: 2.1 gives 0.1 per
     * frame toward the thief, and anything below 2 drifts it right until it wraps out of sight.
     */
    @JvmField var scrollSpeed = 2.1f

    /**
     * Adds the texture twice to bgGroup, centred at (x, y) and one world width to the left, so a
     * second copy is already in place when the first scrolls away; width and height default to the
     * texture's own size.
     */
    private fun addScrollingBackground(
        game: MotionGame,
        texture: Texture,
        x: Float,
        y: Float,
        width: Int = texture.width,
        height: Int = texture.height
    ) {

        val background1 = Image(texture)
        background1.setSize(width.toFloat(), height.toFloat())
        background1.setPosition(x, y, Align.center)
        game.bgGroup.addActor(background1)

        // copy one world width to the left
        val background2 = Image(texture)
        background2.setSize(width.toFloat(), height.toFloat())
        background2.setPosition(x - GameState.viewport.worldWidth, y, Align.center)
        game.bgGroup.addActor(background2)
    }

    override fun create() {
        // Shared state is cleared first so a restarted scene does not keep labels, points, time or
        // score from an earlier run.
        GameState.labels.clear()
        GameState.vectorPoints.clear()
        GameState.elapsed = 0f
        GameState.score = 0

        assets = SpeedAssets()

        stage = Stage(GameState.viewport)

        bgGroup = Group()
        stage.addActor(bgGroup)

        // Two full-size tinted copies form the base layer of bgGroup, drawn beneath the
        // decorations added after them.
        val whiteTexture = assets.whiteTexture
        val centerX = GameState.viewport.worldWidth / 2
        val centerY = GameState.viewport.worldHeight / 2
        val lightColor = assets.lightColor

        val background = Image(whiteTexture)
        background.setSize(GameState.viewport.worldWidth, GameState.viewport.worldHeight)
        background.setPosition(centerX, centerY, Align.center)
        background.color = lightColor
        bgGroup.addActor(background)

        // copy one world width to the left
        val background2 = Image(whiteTexture)
        background2.setSize(GameState.viewport.worldWidth, GameState.viewport.worldHeight)
        background2.setPosition(centerX - GameState.viewport.worldWidth, centerY, Align.center)
        background2.color = lightColor
        bgGroup.addActor(background2)

        addScrollingBackground(this, assets.pieceTexture, GameState.viewport.worldWidth / 2f, 160f)

        addScrollingBackground(this, assets.cheerTexture, GameState.viewport.worldWidth * 0.1f,
            GameState.viewport.worldHeight * 0.6f)
        addScrollingBackground(this, assets.cheerTexture, GameState.viewport.worldWidth * 0.4f,
            GameState.viewport.worldHeight * 0.7f)
        addScrollingBackground(this, assets.cheerTexture, GameState.viewport.worldWidth * 0.8f,
            GameState.viewport.worldHeight * 0.5f)

        addScrollingBackground(this, assets.pointerTexture, GameState.viewport.worldWidth * 0.3f,
            GameState.viewport.worldHeight * 0.5f)
        addScrollingBackground(this, assets.pointerTexture, GameState.viewport.worldWidth * 0.7f,
            GameState.viewport.worldHeight * 0.7f)

        // Dimming overlay that is only put on the stage by showGameOver.
        topImage = Image(assets.whiteTexture)
        topImage.setSize(GameState.viewport.worldWidth, GameState.viewport.worldHeight)
        topImage.color = Color.BLACK
        topImage.color.a = 0.8f

        // Created here but added to the stage only when the police van wraps off the right edge.
        outOfSightLabel =
            Label("Oops, out of sight", Label.LabelStyle(assets.largeFont, Color.BLACK))
        outOfSightLabel.setPosition(GameState.viewport.worldWidth * 0.8f, GameState.viewport.worldHeight * 0.4f,
            Align.center)

        // Placed in bgGroup so it scrolls with the background; render finds it among the group's
        // children by this name.
        policeVanImage = Image(assets.squareTexture)
        policeVanImage.x = 750f
        policeVanImage.y = 125f
        policeVanImage.name = "police"
        bgGroup.addActor(policeVanImage)

        // The gap bar also sits in bgGroup and is shifted by the same scrollSpeed each frame, so
        // it stays 55 units above the police van.
        progressBar = ProgressBar(this)
        progressBar.x = 750f
        progressBar.y = 180f
        bgGroup.addActor(progressBar)

        // The thief van goes straight onto the stage, so it never scrolls; its right edge is the
        // reference point for the gap.
        thiefVanImage = addImage(assets.circleTexture, 210f, 145f)

        val header = Header("Uniform and Non-uniform Motion",
            assets.accentColor,
            assets.smallFont, 960f, 50f, Color.WHITE)
        header.setPosition(0f, GameState.viewport.worldHeight - header.height)
        stage.addActor(header)

        // add the bar
        val bar = Image(assets.whiteTexture)
        bar.setSize(GameState.viewport.worldWidth, 125f)
        bar.color = assets.shadowColor
        stage.addActor(bar)


        val buttonStyle = TextButton.TextButtonStyle(SpriteDrawable(Sprite(assets.spiralTexture)),
            SpriteDrawable(Sprite(assets.arrowTexture)), SpriteDrawable(Sprite(assets.spiralTexture)), assets.smallFont)
        val text = TextButton("Decrease", buttonStyle)
        text.setPosition(GameState.viewport.worldWidth * 0.1f, GameState.viewport.worldHeight * 0.12f,
            Align.center)
        text.addListener(DecreaseRotationListener(this))
        stage.addActor(text)

        val text2 = TextButton("Increase", buttonStyle)
        text2.setPosition(GameState.viewport.worldWidth * 0.9f, GameState.viewport.worldHeight * 0.12f,
            Align.center)
        text2.addListener(IncreaseRotationListener(this))
        stage.addActor(text2)

        // parameter panel
        addImage(assets.cardTexture, GameState.viewport.worldWidth * 0.43f,
            GameState.viewport.worldHeight * 0.115f)
        addImage(assets.dotTexture, GameState.viewport.worldWidth * 0.43f,
            GameState.viewport.worldHeight * 0.14f)
        addImage(assets.ribbonTexture, GameState.viewport.worldWidth * 0.43f,
            GameState.viewport.worldHeight * 0.115f).rotateBy(30f)


        // velocity panel
        addImage(assets.starTexture, GameState.viewport.worldWidth * 0.57f,
            GameState.viewport.worldHeight * 0.115f)
        addImage(assets.dotTexture, GameState.viewport.worldWidth * 0.57f,
            GameState.viewport.worldHeight * 0.14f)
        needle = addImage(assets.ribbonTexture, GameState.viewport.worldWidth * 0.57f,
            GameState.viewport.worldHeight * 0.115f)
        // Pivot sits at the ribbon's horizontal centre, 10 units up, so rotations swing the needle
        // around its base.
        needle.setOrigin(assets.ribbonTexture.width / 2f, 10f)
        needle.rotateBy(35f)


        // timer panel
        timerPanel = addImage(assets.badgeTexture, GameState.viewport.worldWidth * 0.08f,
            GameState.viewport.worldHeight * 0.83f)

        timerLabel = Label("00 : 00", Label.LabelStyle(assets.smallFont, assets.darkColor))
        timerLabel.setAlignment(Align.center)
        timerLabel.setPosition(GameState.viewport.worldWidth * 0.08f,
            GameState.viewport.worldHeight * 0.83f, Align.center)
        stage.addActor(timerLabel)

        // Fires ElapsedTimeTask once a second after a one-second delay, but is stopped at once, so
        // it is created paused.
        timer = com.badlogic.gdx.utils.Timer()
        timer.scheduleTask(ElapsedTimeTask(this), 1f, 1f)
        timer.stop()

        // score panel
        scorePanel = addImage(assets.checkTexture, GameState.viewport.worldWidth * 0.88f,
            GameState.viewport.worldHeight * 0.8f)

        score = Label("0", Label.LabelStyle(assets.largeFont, Color.WHITE))
        score.setPosition(GameState.viewport.worldWidth * 0.925f, GameState.viewport.worldHeight * 0.8f,
            Align.center)
        score.setAlignment(Align.center)
        stage.addActor(score)

        // Game-over text and retry button start centred on y = 0 and are added only by
        // showGameOver, which slides them up.
        gameOverText = Image(assets.lineTexture)
        gameOverText.setPosition(GameState.viewport.worldWidth * 0.5f, 0f, Align.center)

        retry = ImageButton(SpriteDrawable(Sprite(assets.clipTexture)),
            SpriteDrawable(Sprite(assets.gridTexture)))
        retry.setPosition(GameState.viewport.worldWidth * 0.5f, 0f, Align.center)
        retry.setOrigin(Align.center)
        retry.addListener(RetryClickListener(this))


        // Start overlay; while it is visible, render draws the scene but skips every chase update.
        ostGroup = Group()

        val bgImage = Image(assets.whiteTexture)
        bgImage.setSize(960f, 490f)
        bgImage.setPosition(GameState.viewport.worldWidth * 0.5f, GameState.viewport.worldHeight * 0.5f - 25f,
            Align.center)
        bgImage.color = Color.BLACK
        bgImage.color.a = 0.8f
        ostGroup.addActor(bgImage)

        val image = Image(assets.buttonTexture)
        image.setPosition(GameState.viewport.worldWidth * 0.5f, GameState.viewport.worldHeight * 0.5f, Align.center)
        ostGroup.addActor(image)

        playButton = Image(assets.iconTexture)
        // Centred at 85% of the width and 125 units below the middle, on top of the dark panel.
        playButton.setPosition(GameState.viewport.worldWidth * 0.85f, GameState.viewport.worldHeight * 0.5f - 125,
            Align.center)
        playButton.addListener(StartTimerListener(this))

        ostGroup.addActor(playButton)

        stage.addActor(ostGroup)

        ResourceUtil.playMusic(assets.bgMusic, "cbse_g07_s02_l13_sc_t1_03_a")
        // The completion listener is set after playback starts; cleanup and a GC request follow
        // once the whole scene is built.
        assets.bgMusic.setOnCompletionListener(MusicCompletionListener(this))
        ResourceUtil.setScreenDestroyListener(ScreenDestroyCleanup(this))
        ResourceUtil.forceGcAndNotify()
    }

    override fun render() {
        Gdx.gl.glClearColor(1f, 0f, 0f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)

        stage.act()
        stage.draw()

        if (!ostGroup.isVisible) {

            // move background once the image goes out of the screen
            for (bgImage in bgGroup.children) {
                tmpVector.set(bgImage.x, bgImage.y)
                bgGroup.localToStageCoordinates(tmpVector)
                if (tmpVector.x > 960) {
                    bgImage.x -= 1920
                    if (bgImage.name == "police") {
                        stage.addActor(outOfSightLabel)
                        outOfSight = true
                        stage.addAction(
                            Actions.sequence(
                                Actions.delay(2f),
                                Actions.run(ScreenRefreshTask(this))
                            )
                        )
                    }
                }
            }

            if (!outOfSight) {
                // Group moves right by 2 per frame; the van and bar counter-move by scrollSpeed so
                // only their difference shows on screen.
                bgGroup.x = bgGroup.x + 2
                policeVanImage.x = policeVanImage.x - scrollSpeed
                progressBar.x = progressBar.x - scrollSpeed

                tmpVector.set(policeVanImage.x, policeVanImage.y)
                bgGroup.localToStageCoordinates(tmpVector)

                // Gap is measured from the van's stage x to the thief's right edge; with the van
                // at stage x 500 and the thief's right edge at 250, the gap is 250.
                thiefDistance =  Math.abs(tmpVector.x - (thiefVanImage.x + thiefVanImage.width))
                // Maps the gap to bar progress: a gap of 100 gives 0.4, and a gap above 280 gives
                // more than 1, which ProgressBar does not draw.
                val value = (20 + thiefDistance) / 300
                progressBar.progress = value

                // A gap under 3 units counts as caught; showGameOver sets outOfSight, so this can
                // fire only once per run.
                if (thiefDistance < 3) {
                    showGameOver()
                }

                tmpVector.set(policeVanImage.x, policeVanImage.y)
                bgGroup.localToStageCoordinates(tmpVector)

                // A star is collected when its right edge is within 2 units of the van's stage x.
                // Clearing its name stops it from scoring again while it flies to the top right
                // and is removed. The score is rebuilt from the label text plus one.
                for (actor in stage.actors) {
                    if (actor.name == "star"
                        && Math.abs(actor.x + actor.width - tmpVector.x) < 2
                    ) {
                        GameState.score = Integer.parseInt(score.text.toString()) + 1
                        score.setText("${GameState.score}")
                        actor.name = ""
                        starCount--
                        actor.addAction(
                            Actions.sequence(
                                Actions.moveTo(
                                    GameState.viewport.worldWidth * 0.8f, GameState.viewport.worldHeight * 0.75f, 1f
                                ), Actions.removeActor()
                            )
                        )
                    }
                }

                frameCount++

                if (starCount <= 0 && frameCount > 500 && !(thiefDistance < 250)) {
                    starCount = MathUtils.random(4)
                    for (i in 0 until starCount) {
                        val star = Image(assets.barTexture)
                        // Stars are spread evenly over half the gap, starting at x 400: a gap of
                        // 300 with 3 stars gives spacing 50, at 400, 450 and 500.
                        tmpVector.set(400 + (i * (thiefDistance / (2*starCount))), 130f)
                        star.setPosition(tmpVector.x, tmpVector.y)
                        stage.addActor(star)

                        // Each star lives 4 seconds, runs StreakResetTask and is then removed,
                        // whether or not it was collected.
                        star.addAction(
                            Actions.sequence(
                                Actions.delay(4f),
                                Actions.run(StreakResetTask(this@MotionGame)),
                                Actions.removeActor()
                            )
                        )

                        // The name is set after the actions are queued; it is what the pickup loop
                        // matches on.
                        star.name="star"
                    }
                }
            }
        }

        // The flag is cleared before posting, so ConfigInitTask.instance is posted once each time
        // the flag is raised.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false
            Gdx.app.postRunnable(ConfigInitTask.instance)
        }
    }

    /**
     * Freezes the chase and lays the overlay, text and retry button over everything, then stops
     * the timer. The score and timer actors were added before the overlay, so they are brought to
     * the front to stay readable above it.
     */
    fun showGameOver() {
        outOfSight = true
        stage.addActor(topImage)
        stage.addActor(gameOverText)
        stage.addActor(retry)

        // Both start at y = 0 and rise over half a second, the text to 60% of the world height and
        // retry to 45%.
        gameOverText.addAction(Actions.moveBy(0f, GameState.viewport.worldHeight * 0.6f, .5f))
        retry.addAction(Actions.moveBy(0f, GameState.viewport.worldHeight * 0.45f, .5f))

        timer.stop()
        scorePanel.toFront()
        score.toFront()
        timerPanel.toFront()
        timerLabel.toFront()
    }


    /**
     * Centres the image on (x, y) and adds it to the stage rather than bgGroup, so it never
     * scrolls.
     */
    fun addImage(texture: Texture, x: Float, y: Float): Image {
        val image = Image(texture)
        image.setPosition(x, y, Align.center)
        stage.addActor(image)
        return image
    }

    override fun resize(width: Int, height: Int) {
        // Passing true recentres the camera on the viewport's world after each resize.
        stage.viewport.update(width, height, true)
    }

    override fun dispose() {
        // The stage goes first, then each texture, the atlas, the music and the fonts held by
        // assets.
        super.dispose()
        stage.dispose()
        assets.titleTexture.dispose()
        assets.pieceTexture.dispose()
        assets.circleTexture.dispose()
        assets.squareTexture.dispose()
        assets.spiralTexture.dispose()
        assets.arrowTexture.dispose()
        assets.checkTexture.dispose()
        assets.cardTexture.dispose()
        assets.starTexture.dispose()
        assets.barTexture.dispose()
        assets.dotTexture.dispose()
        assets.ribbonTexture.dispose()
        assets.cheerTexture.dispose()
        assets.pointerTexture.dispose()
        assets.lineTexture.dispose()
        assets.clipTexture.dispose()
        assets.gridTexture.dispose()
        assets.badgeTexture.dispose()
        assets.iconTexture.dispose()
        assets.buttonTexture.dispose()
        assets.atlas.dispose()
        assets.bgMusic.dispose()
        assets.whiteTexture.dispose()
        assets.smallFont.dispose()
        assets.largeFont.dispose()
        assets.mediumFont.dispose()
    }

    /**
     * Draws a full green bar with a red bar from the same left edge on top of it, so the red part
     * is wider when progress is lower.
     */
    class ProgressBar(main: MotionGame) : Actor() {

        /**
         * Starts at 0.7, which shows 40 of 100 units in red until render sets a real value.
         */
        @JvmField var progress = 0.7f
        private val redDrawable: NinePatchDrawable
        private val greenDrawable: NinePatchDrawable


        init {
            setSize(100f, 10f)
            // Nine-patches from the atlas regions "green" and "red", each with 5-unit left and
            // right edges and 4-unit top and bottom edges.
            val greenPatch = NinePatch(main.assets.atlas.findRegion("green"), 5, 5, 4, 4)
            val redPatch = NinePatch(main.assets.atlas.findRegion("red"), 5, 5, 4, 4)
            redDrawable = NinePatchDrawable(redPatch)
            greenDrawable = NinePatchDrawable(greenPatch)
        }

        override fun draw(batch: Batch?, parentAlpha: Float) {
            // Nothing is drawn once progress exceeds 1. Red width is width × (1.1 − progress), so
            // progress 0.4 gives 70 of 100 units and progress 0.1 gives the full 100.
            if (progress <= 1) {
                greenDrawable.draw(batch, x, y, width * scaleX, height * scaleY)
                redDrawable.draw(batch, x, y, (width * (1.1f - progress)) * scaleX, height * scaleY)
            }
        }
    }


    /**
     * Coloured strip with a centred label and an optional nine-patch frame; it reads its textures
     * from the running MotionGame.
     */
    class Header(
        text: String,
        backgroundColor: Color,
        font: BitmapFont,
        width: Float,
        height: Float,
        fontColor: Color,
        border: Boolean = false
    ) : Group() {

        private val position = Vector2()
        private var background: Image
        private lateinit var borderImage: Image
        var label: Label

        init {
            // Casts the current application listener, so a Header can only be built while a
            // MotionGame is the running application.
            val game = Gdx.app.applicationListener as MotionGame
            background = Image(game.assets.whiteTexture)
            background.setSize(width, height)
            background.color = backgroundColor
            // Background and label ignore touches, so input passes through the header.
            background.touchable = Touchable.disabled
            addActor(background)

            label = ViewHelper.createAlignedLabel(text, Label.LabelStyle(font, fontColor), Align.center)
            label.setPosition(width / 2, height / 2, Align.center)
            label.touchable = Touchable.disabled
            addActor(label)

            name = "Header"

            setSize(width, height)

            if (border) {
                val titleTexture = game.assets.titleTexture
                // skip the texture's one-pixel edge
                val patch = NinePatch(
                    TextureRegion(titleTexture, 1, 1, titleTexture.width - 2, titleTexture.height - 2),
                    17, 17, 17, 17
                )
                borderImage = Image(patch)
                // The frame is 22 units larger and offset by −11, so it overhangs the strip by 11
                // units on every side.
                borderImage.setSize(width + 22, height + 22)
                borderImage.setOrigin(Align.center)
                borderImage.setPosition(-11f, -11f)
                borderImage.touchable = Touchable.disabled
                addActor(borderImage)
            }
        }

        /**
         * Keeps the coordinates exactly as passed, before alignment adjusts the actor; only this
         * three-argument overload records them.
         */
        override fun setPosition(x: Float, y: Float, align: Int) {
            super.setPosition(x, y, align)
            position.set(x, y)
        }


    }


}
