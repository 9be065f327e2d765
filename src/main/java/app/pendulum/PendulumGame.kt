/*
 * Runs a pendulum demo in which a Box2D world supplies the physics and a scene2d stage draws the
 * pendulum, the header, an info panel and a results table. create builds the widgets, then the
 * hinge, the bob, a rope joint between them and a ground chain. Each frame, render copies the bob
 * body's position into its image and draws the rope between the two images. It then steps the
 * world on a fixed 1/60 s timestep and counts half swings. Once started is set, updateResults
 * turns the swing count, the bob's angle and the dial's rotation into the values shown in the
 * result labels.
 */
package app.pendulum

import app.core.ResourceUtil
import app.gdx.helpers.ViewHelper

import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.math.Vector3
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.BodyDef
import com.badlogic.gdx.physics.box2d.ChainShape
import com.badlogic.gdx.physics.box2d.CircleShape
import com.badlogic.gdx.physics.box2d.FixtureDef
import com.badlogic.gdx.physics.box2d.PolygonShape
import com.badlogic.gdx.physics.box2d.QueryCallback
import com.badlogic.gdx.physics.box2d.World
import com.badlogic.gdx.physics.box2d.joints.MouseJoint
import com.badlogic.gdx.physics.box2d.joints.RopeJoint
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.badlogic.gdx.utils.Align

import kotlin.math.abs
import kotlin.math.min

class PendulumGame : ApplicationAdapter() {
    lateinit var stage: Stage
    lateinit var assets: Lesson13aAssets
    lateinit var shapeRenderer: ShapeRenderer
    lateinit var world: World
    lateinit var hitBody: Body
    lateinit var hingeBody: Body
    lateinit var infoButton: ImageButton
    lateinit var infoImage: Image
    lateinit var divider: Image
    lateinit var startButton: TextButton
    lateinit var dial: Image
    lateinit var hinge: Image
    @JvmField var ready = false
    var paused = false
    lateinit var mouseJoint: MouseJoint
    lateinit var pendulumBody: Body
    lateinit var ropeJoint: RopeJoint
    /**
     * Vertical velocity sampled before this frame's physics steps; a change from positive to
     * negative after the steps marks a half swing.
     */
    var lastVelocityY = 0f
    var started = false
    /**
     * Frame time not yet consumed by fixed-size world steps; it carries over between frames.
     */
    var accumulator = 0f
    /**
     * Counts unpaused frames, so the first few frames can be kept out of swing counting.
     */
    var frameCount = 0
    var initialAngle = 0f
    /**
     * Completed swings in steps of 0.5; the table shows it after adding the fraction of the
     * current swing.
     */
    var swingCount = 0f
    lateinit var groundBody: Body
    lateinit var resultGroup: Group
    var camera = OrthographicCamera()
    var queryCallback: QueryCallback = FixtureQueryCallback(this)
    var tempPosition = Vector2()
    var resultLabels = mutableListOf<Label>()
    var tempVector = Vector2()
    @JvmField var tempVector3 = Vector3()
    var tempVector2 = Vector2()
    var hingeAnchor = Vector2()
    lateinit var pendulum: Image
    var pendulumAnchor = Vector2()
    /**
     * Fixed physics step, so the simulation does not depend on the frame rate.
     */
    val timeStep = 1f / 60f
    override fun create() {
        val gravity = Vector2(0f, -50f)
        world = World(gravity, false)
        // At the 32 pixels per metre used in render, 30 by 16.875 metres equals 960 by 540 pixels.
        camera.setToOrtho(false, 30f, 16.875f);
        assets = Lesson13aAssets()
        shapeRenderer = ShapeRenderer()
        shapeRenderer.setAutoShapeType(true)
        stage = Stage(ViewportHolder.viewport)
        var header: PendulumHeader = PendulumHeader("Oscillatory Motion", assets.tealColor, assets.font, 960f, 50f, Color.WHITE, false)
        header.setPosition(0f, ViewportHolder.viewport.worldHeight - header.getHeight())
        stage.addActor(header)
        val panelBackground = Image(assets.whitePixelTexture)
        panelBackground.setSize(362f, 490f)
        panelBackground.setColor(Color.valueOf("#4db6ac"))
        panelBackground.setPosition(ViewportHolder.viewport.worldWidth - panelBackground.width, 0f)
        stage.addActor(panelBackground)
        val panelHeader = PendulumHeader("", Color.valueOf("#7846d1"), assets.font, 362f, 50f, Color.WHITE, true)
        panelHeader.setPosition(ViewportHolder.viewport.worldWidth - panelHeader.width, ViewportHolder.viewport.worldHeight - 100f)
        stage.addActor(panelHeader)
        val resultHeader = PendulumHeader("", Color.valueOf("#e4f2fd"), assets.font, 362f, 60f, Color.WHITE, true)
        resultHeader.setPosition(ViewportHolder.viewport.worldWidth - resultHeader.width, ViewportHolder.viewport.worldHeight - 160f)
        stage.addActor(resultHeader)
        val infoUp = TextureRegionDrawable(TextureRegion(assets.panelTexture))
        val infoDown = TextureRegionDrawable(TextureRegion(assets.panelTexture))
        val arrowDrawable = TextureRegionDrawable(TextureRegion(assets.arrowTexture))
        infoButton = ImageButton(infoUp, infoDown, arrowDrawable)
        infoButton.setPosition(610f, 320f)
        infoButton.addListener(InfoToggleListener(this))
        stage.addActor(infoButton)
        val starCheck = Image(assets.checkTexture)
        starCheck.setPosition(679f, 340 - starCheck.height)
        stage.addActor(starCheck)
        dial = Image(assets.crossTexture)
        dial.setPosition(679f, 315f - dial.height)
        dial.setOrigin(Align.center)
        stage.addActor(dial)
        resultGroup = Group()
        // Cleared before filling, because updateResults reads these labels by index (0 to 5) in
        // the order they are added below.
        resultLabels.clear()
        val textColor = Label.LabelStyle(assets.font, Color.WHITE)
        var label = Label("No of Oscillations", textColor)
        label.setPosition(10f, 90f)
        label.setWrap(true)
        label.setAlignment(Align.center)
        label.setSize(100f, 50f)
        resultGroup.addActor(label)
        label = Label("Total time taken", textColor)
        label.setPosition(130f, 90f)
        label.setWrap(true)
        label.setAlignment(Align.center)
        label.setSize(100f, 50f)
        resultGroup.addActor(label)
        label = Label("Time period", textColor)
        label.setPosition(250f, 90f)
        label.setWrap(true)
        label.setAlignment(Align.center)
        label.setSize(100f, 50f)
        resultGroup.addActor(label)
        val resultTextColor = Label.LabelStyle(assets.font, assets.slateColor)
        // Index 0 starts as placeholder text and is overwritten with the oscillation count once
        // updating begins.
        label = Label("10", resultTextColor)
        resultLabels.add(label)
        label.setPosition(10f, 35f)
        label.setWrap(true)
        label.setAlignment(Align.center)
        label.setSize(100f, 50f)
        resultGroup.addActor(label)
        label = Label("21s", resultTextColor)
        resultLabels.add(label)
        label.setPosition(130f, 35f)
        label.setWrap(true)
        label.setAlignment(Align.center)
        label.setSize(100f, 50f)
        resultGroup.addActor(label)
        // Indices 2 and 3 sit one above the other, with the divider between them, to show a
        // fraction.
        label = Label("", resultTextColor)
        resultLabels.add(label)
        label.setPosition(220f, 60f)
        label.setWrap(true)
        label.setAlignment(Align.center)
        label.setSize(100f, 30f)
        resultGroup.addActor(label)
        label = Label("", resultTextColor)
        resultLabels.add(label)
        label.setPosition(220f, 30f)
        label.setWrap(true)
        label.setAlignment(Align.center)
        label.setSize(100f, 30f)
        resultGroup.addActor(label)
        divider = Image(assets.whitePixelTexture)
        divider.setColor(assets.slateColor)
        divider.setSize(40f, 3f)
        divider.setPosition(250f, 59f)
        resultGroup.addActor(divider)
        val divider1 = Image(assets.whitePixelTexture)
        divider1.setColor(assets.slateColor)
        divider1.setSize(2f, 100f)
        divider1.setPosition(120f, 40f)
        resultGroup.addActor(divider1)
        val divider2 = Image(assets.whitePixelTexture)
        divider2.setColor(assets.slateColor)
        divider2.setSize(2f, 100f)
        divider2.setPosition(240f, 40f)
        resultGroup.addActor(divider2)
        // Index 4 is the equals sign; it is shown with the fraction but its text is not changed.
        label = Label("=", resultTextColor)
        resultLabels.add(label)
        label.setPosition(250f, 45f)
        label.setWrap(true)
        label.setAlignment(Align.center)
        label.setSize(100f, 30f)
        resultGroup.addActor(label)
        label = Label("", resultTextColor)
        resultLabels.add(label)
        label.setPosition(280f, 45f)
        label.setWrap(true)
        label.setAlignment(Align.center)
        label.setSize(100f, 30f)
        resultGroup.addActor(label)
        resultGroup.setPosition(600f, 350f)
        stage.addActor(resultGroup)
        // The value cells stay hidden until updateResults sees the button text "Reset".
        for (resultLabel in resultLabels) {
            resultLabel.isVisible = false
        }
        divider.isVisible = false
        val buttonDrawableUp = SpriteDrawable(Sprite(assets.banner))
        val buttonDrawableDown = SpriteDrawable(Sprite(assets.pictureTexture))
        val buttonDrawableDisabled = SpriteDrawable(Sprite(assets.banner))
        val textButtonStyle = TextButton.TextButtonStyle(buttonDrawableUp, buttonDrawableDown, buttonDrawableDisabled, assets.font)
        textButtonStyle.disabledFontColor = assets.slateColor
        startButton = TextButton("Start", textButtonStyle)
        startButton.setSize(147f, 50f)
        startButton.setPosition(710f, 50f)
        // Turns off touch on the inner label so that presses land on the button and reach its
        // listener.
        startButton.label.setTouchable(Touchable.disabled)
        startButton.addListener(ControlButtonListener(this))
        stage.addActor(startButton)
        infoImage = Image(assets.labelTexture)
        infoImage.setHeight(infoImage.height+10)
        infoImage.setPosition(601f, 315f - infoImage.height)
        stage.addActor(infoImage)
        // keeps it hidden at load
        infoImage.isVisible = false
        hinge = Image(assets.starTexture)
        hinge.setPosition(256f, 400f)
        stage.addActor(hinge)


        // Static hinge body. Its 1×1 box is offset by (0.5, 0.5), so the box's centre and the
        // rope's anchor are at world (8.5, 13).
        var bodyDef = BodyDef()
        bodyDef.type = BodyDef.BodyType.StaticBody
        bodyDef.position.set(8f, 12.5f)
        hingeBody = world.createBody(bodyDef)
        var fixtureDef = FixtureDef()
        val polygonShape = PolygonShape()
        polygonShape.setAsBox(0.5f, 0.5f, Vector2(0.5f, 0.5f), 0f)
        fixtureDef.shape = polygonShape
        hingeBody.createFixture(fixtureDef)
        polygonShape.dispose()


        pendulum = Image(assets.hintTexture)
        pendulum.setPosition(256f, 100f)
        pendulum.setOrigin(pendulum.width / 2f, pendulum.height / 2f)
        stage.addActor(pendulum)
        bodyDef = BodyDef()
        bodyDef.type = BodyDef.BodyType.DynamicBody
        // Dynamic bob placed below the hinge. The rope joint only caps the distance at 7 metres;
        // it does not enforce an exact length.
        bodyDef.position.set(8f, 5.46875f)
        pendulumBody = world.createBody(bodyDef)
        fixtureDef = FixtureDef()
        val circleShape = CircleShape()
        circleShape.radius = 1f
        fixtureDef.shape = circleShape
        fixtureDef.density = 0.1f
        fixtureDef.friction = 0.4f
        pendulumBody.createFixture(fixtureDef)
        circleShape.dispose()
        // Fixed rotation keeps the body angle at zero, so the image's rotation is taken from the
        // rope direction in render.
        pendulumBody.isFixedRotation = true
        val revoluteJointDef = RopeJointDef()
        revoluteJointDef.bodyA = hingeBody
        revoluteJointDef.bodyB = pendulumBody
        revoluteJointDef.localAnchorA.set(0.5f, 0.5f)
        revoluteJointDef.localAnchorB.set(0f, 0f)
        // Maximum distance between the hinge anchor and the bob's centre, in metres.
        revoluteJointDef.maxLength = 7f
        ropeJoint = world.createJoint(revoluteJointDef) as RopeJoint
        stage.addListener(MouseDragListener(this))
        ResourceUtil.playMusic(assets.backgroundMusic, "cbse_g07_s02_l13_sc_t2_02_c")
        assets.backgroundMusic.setOnCompletionListener(StageResumeListener(this))
        ResourceUtil.setScreenDestroyListener(ScreenDestroyHandler(this))
        ResourceUtil.forceGcAndNotify()
        // Ground chain. The body sits at (10, 10), so the local points (-10, -10) and (20, -10)
        // put the line at world y = 0, running from x = 0 to x = 30, the full camera width.
        bodyDef = BodyDef()
        bodyDef.position.set(10f, 10f)
        bodyDef.type = BodyDef.BodyType.StaticBody
        groundBody = world.createBody(bodyDef)
        val chain = ChainShape()
        // A single segment given as x,y pairs.
        chain.createChain(floatArrayOf(-10f, -10f, 20f, -10f))
        val wallFixtureDef = FixtureDef()
        wallFixtureDef.shape = chain
        groundBody.createFixture(wallFixtureDef)
        chain.dispose()
    }

    /**
     * Each frame runs in this order: updates the results, syncs the images to the bodies, draws
     * the rope, steps the physics, then draws the stage.
     */
    override fun render() {
        Gdx.gl.glClearColor(0.3137255f, 0.3647059f, 0.3882353f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        if(started) {
            // The dial turns 0.5 degrees per frame while started; updateResults reads this
            // accumulated rotation as elapsed time.
            dial.rotateBy(-0.5f)
            updateResults()
        }
        // Rope end points are taken from the image positions of the previous frame, before the
        // pendulum image is moved below.
        hingeAnchor.set(hinge.x + hinge.width / 2f, hinge.y + hinge.height / 2f)
        pendulumAnchor.set(ViewHelper.actorWidthOffset(pendulum, 2f, pendulum.x), pendulum.y + pendulum.height / 2f)
        // Converts metres to pixels at 32 per metre, and centres the image vertically on the body.
        pendulum.setPosition(
            ViewHelper.actorWidthRemainder(pendulum, 2f, pendulumBody.position.x * 32f),
            pendulumBody.position.y * 32 - pendulum.height / 2f
        )
        pendulum.rotation = pendulumBody.angle * (180f / Math.PI.toFloat())
        shapeRenderer.projectionMatrix = stage.camera.combined
        shapeRenderer.color = assets.orangeColor
        shapeRenderer.begin()
        shapeRenderer.set(ShapeRenderer.ShapeType.Filled)
        shapeRenderer.rectLine(hingeAnchor, pendulumAnchor, 10f)
        shapeRenderer.end()
        // Angle from the bob to the hinge, in degrees. With the hinge straight above, dy > 0 and
        // dx = 0, which gives 90.
        var angleDeg = Math.atan2(
            (hingeAnchor.y - pendulumAnchor.y).toDouble(),
            (hingeAnchor.x - pendulumAnchor.x).toDouble()
        ) * (180f / Math.PI.toFloat())
        // atan2 returns values in (-180, 180]; adding 360 maps them into [0, 360).
        if (angleDeg < 0) {
            angleDeg += 360
        }
        // Subtracting 90 makes a bob hanging straight down read 0, with left and right swings
        // giving angles of opposite sign.
        pendulum.rotation = angleDeg.toFloat() - 90
        if (!paused) {
            val delta = Gdx.graphics.deltaTime
            frameCount++
            if(started) lastVelocityY = pendulumBody.linearVelocity.y
            // Frame time is capped at 0.25 s, so a long stall can add at most 15 steps. For
            // example, a delta of 0.04 runs two steps and carries about 0.0067 s forward.
            accumulator += min(delta, 0.25f)
            while (accumulator >= timeStep) {
                world.step(timeStep, 6, 2)
                accumulator -= timeStep
            }
            // Counts a half swing each time the bob's vertical velocity turns from upward to
            // downward, which happens at the top of each swing. Both turning points of a full
            // oscillation are counted, so one oscillation adds 1.0.
            if(pendulumBody.linearVelocity.y < 0 && lastVelocityY > 0 && started && frameCount>5) {
                swingCount += 0.5f
            }
        }

        stage.act()
        stage.draw()
        // One-shot flag: it is cleared before the runnable is posted, so ConfigRunnable.INSTANCE
        // is queued only once for each time the flag is set.
        if(ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false
            Gdx.app.postRunnable(ConfigRunnable.INSTANCE)
        }
    }

    /**
     * Adds the fraction of the current swing to swingCount, treating a quarter of an oscillation
     * as 0.25. For example, with an initialAngle of 30, a rotation of 15 and the bob falling, (30
     * − 15) / 30 × 0.25 = 0.125.
     */
    fun updateResults(){
        // While falling, the bob measures progress from the release angle toward the bottom; while
        // rising, it measures progress from the bottom, and 0.25 is added for the quarter already
        // completed.
        val partialSwing: Float = if (pendulumBody.linearVelocity.y < 0) {
            abs(initialAngle)-abs(pendulum.rotation)
        } else {
            abs(pendulum.rotation)
        }
        val fullSwing = abs(initialAngle)
        val fraction = partialSwing / fullSwing
        // An upward velocity means the downward quarter is already done, hence the added 0.25.
        var time = fraction * 0.25f  + (if (pendulumBody.linearVelocity.y > 0) 0.25f else 0f)
        resultGroup.isVisible = true
        time += swingCount
        // The dial's accumulated rotation is read as time. For example, after 720 frames the
        // rotation is −360, giving |−360 − 1| / 6 ≈ 60.2.
        val frequency = abs(dial.rotation + (dial.rotation / 360)) / 6
        resultLabels[0].setText((String.format("%.1f", time)).toString())
        resultLabels[1].setText((String.format("%.1f", frequency)).toString()+"s")
        // The full fraction and its result are shown only once the start button's text reads
        // "Reset".
        if(startButton.text.toString() == "Reset"){
            for (resultLabel in resultLabels) {
                resultLabel.isVisible = true
            }
            divider.isVisible = true
            resultLabels[2].setText((String.format("%.1f", frequency)).toString())
            resultLabels[3].setText((String.format("%.1f", time)).toString())
            // Fills the right-hand side of the equals sign from the same two values placed in
            // labels 2 and 3.
            resultLabels[5].setText((String.format("%.1f", frequency/time)).toString()+"s")
        }
    }
    /**
     * The true flag centres the camera, so stage coordinates stay fixed when the window size
     * changes.
     */
    override fun resize(width: Int, height: Int) {
        stage.viewport.update(width, height, true)
    }

    /**
     * Frees the stage, the renderer and the world along with its bodies and joints, then frees
     * each asset loaded by the assets holder.
     */
    override fun dispose() {
        stage.dispose()
        shapeRenderer.dispose()
        world.dispose()
        assets.banner.dispose()
        assets.pictureTexture.dispose()
        assets.font.dispose()
        assets.frameTexture.dispose()
        assets.checkTexture.dispose()
        assets.crossTexture.dispose()
        assets.starTexture.dispose()
        assets.hintTexture.dispose()
        assets.backgroundMusic.dispose()
        assets.panelTexture.dispose()
        assets.arrowTexture.dispose()
        assets.labelTexture.dispose()
        assets.whitePixelTexture.dispose()
    }
}
