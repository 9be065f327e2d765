/*
 * Runs a Box2D rope-swinging game on a libGdx screen, with physics in meters and drawing in pixels
 * at PPM pixels per meter. show() builds the two scrolling background layers, the monkey body from
 * an editor JSON file, the timer, the input chain and the overlays. createRope() adds a static
 * hinge with seven jointed segments and, on its first call only, tethers the monkey to one of
 * them. Each render() draws the stage and body sprites, wraps background copies, steps physics at
 * a fixed rate, slides hinges right and removes ropes that have left the screen. When the monkey
 * leaves the screen, the game ends and a new non-tutorial screen replaces this one.
 */
package app.game.rope

import app.accessors.BodyEditorLoader
import app.core.ResourceUtil
import app.game.rope.GameViewport.VIEWPORT
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.ScreenAdapter
import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.math.Vector3
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.BodyDef
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType
import com.badlogic.gdx.physics.box2d.CircleShape
import com.badlogic.gdx.physics.box2d.Filter
import com.badlogic.gdx.physics.box2d.FixtureDef
import com.badlogic.gdx.physics.box2d.Joint
import com.badlogic.gdx.physics.box2d.PolygonShape
import com.badlogic.gdx.physics.box2d.Shape
import com.badlogic.gdx.physics.box2d.World
import com.badlogic.gdx.physics.box2d.joints.MouseJoint
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Timer

class RopeGameScreen(val game:RopeGame, val tutorial:Boolean)
    :ScreenAdapter()
{
    companion object {
        /**
         * Pixels per meter: a body at x = 2 m is drawn around x = 64 px.
         */
        val PPM = 32.0f
    }
    /**
     * Set by the first createRope call so the monkey is tied to a rope only once.
     */
    var ropeCreated: Boolean = false
    /**
     * Holds leftover frame time, less than one timeStep, which carries over into the next frame's
     * physics steps.
     */
    var accumulator: Float = 0f

    lateinit var monkeyBody: Body
    lateinit var assets: GameAssets
    lateinit var rearGroup: Group
    lateinit var frontGroup: Group
    lateinit var stage: Stage
    /**
     * Once true, render stops stepping physics, moving hinges and scrolling the backgrounds.
     */
    @JvmField var  gameOver: Boolean = false
    lateinit var gameOverImage: Image
    lateinit var  playButton: Image
    @JvmField var  started: Boolean = false
    /**
     * While true, hinges slide right each frame, and show() schedules the timer task.
     */
    var  swinging: Boolean = true
    lateinit var timer: Timer
    @JvmField val world: World
    @JvmField val camera = OrthographicCamera()
    @JvmField val cameraTarget = Vector3()
    val tempPosition = Vector2()
     lateinit var title: ScreenHeader
    lateinit var messageLabel: Label
    @JvmField var  dirty: Boolean = false
    @JvmField var  elapsedTime: Float = 0f

    init{
        // Gravity is 20 m/s² downward; the second argument lets resting bodies sleep.
        world =  World(Vector2(0f,-20f), true)
    }

    /**
     * Holds static hinge bodies in creation order; render removes index 0 whenever a rope is
     * destroyed.
     */
    @JvmField val hinges = ArrayList<Body>()
    @JvmField val joints = ArrayList<Joint>()
    /**
     * Index into ropes of the rope the monkey tether is built on; render lowers it by one for each
     * rope removed.
     */
    @JvmField var  ropeIndex: Int = 0
    @JvmField val monkeyCategory: Short = 0x0002
    @JvmField val ropeCategory:  Short = 0x0003
    var  bodyType:  BodyDef.BodyType = BodyType.DynamicBody;
    @JvmField var mouseJoint: MouseJoint? = null
    @JvmField val anchor = Vector2()

    /**
     * Each entry holds a rope's seven segments followed by its hinge as the last element.
     */
    @JvmField val ropes = ArrayList<com.badlogic.gdx.utils.Array<Body>>()
    /**
     * Buffer that world.getBodies refills every frame, so the draw loop allocates nothing.
     */
    val bodies = com.badlogic.gdx.utils.Array<Body>()
    val timeStep = 1f / 60f

    /**
     * Adds two copies of the texture, the second one viewport width to the left, so the left copy
     * comes into view as the group scrolls right.
     */
    fun addTiledBackground(
        group: Group,
        texture: Texture,
        x: Float,
        y: Float,
        width: Int = texture.width,
        height: Int = texture.height,
    ) {
        group.addActor(Image(texture).apply {
            setSize(width.toFloat(), height.toFloat())
            setPosition(x, y, Align.center)
        })
        group.addActor(Image(texture).apply {
            setSize(width.toFloat(), height.toFloat())
            setPosition(x - VIEWPORT.worldWidth, y, Align.center)
        })
    }



    override fun render(delta: Float) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)

        // The stage is drawn first, so body sprites drawn afterwards appear on top of the
        // backgrounds and labels.
        stage.act()
        stage.draw()

        // Consumes the flag once and queues InitRunnable to run on the render thread.
        if(ResourceUtil.speechEnabled){
            ResourceUtil.speechEnabled = false
            Gdx.app.postRunnable(InitRunnable.INSTANCE)
        }
        // While the play button is visible, nothing below this line runs: no sprites are drawn and
        // no physics steps.
        if(playButton.isVisible) return

        stage.batch.begin()
        world.getBodies(bodies)
        for(body in bodies){
            val userData = body.userData
            // Every sprite-carrying body except the monkey is drawn here; the monkey is drawn
            // after them so it stays on top.
            if(body != monkeyBody && userData != null && userData is Sprite){
                userData.draw(stage.batch)
                // Converts the body centre from meters to a sprite corner: a body at (3, 10) m
                // with a 6.4×38.4 px sprite gives (92.8, 300.8).
                userData.setPosition(body.position.x * PPM - userData.width / 2f, body.position.y * PPM - userData.height /2f)
                userData.setRotation(MathUtils.radiansToDegrees * body.angle)
            }
        }
        // show() always gives the monkey a Sprite, so this cast holds.
        val userData = monkeyBody.userData as Sprite
        userData.draw(stage.batch)
        userData.setPosition(monkeyBody.position.x * PPM - userData.width / 2f, monkeyBody.position.y * PPM - userData.height /2f)
        userData.setRotation(MathUtils.radiansToDegrees * monkeyBody.angle)
        stage.batch.end()

        for (image in rearGroup.children) {
            tempPosition.set(image.x, image.y)
            rearGroup.localToStageCoordinates(tempPosition)
            // Any copy whose stage x has passed 960 moves 1920 units left, which keeps the strip
            // of copies repeating as the groups scroll.
            if (tempPosition.x > 960) {
                image.x -= 1920f
            }
        }
        for (image in frontGroup.children) {
            tempPosition.set(image.x, image.y)
            frontGroup.localToStageCoordinates(tempPosition)
            if (tempPosition.x > 960) {
                image.x -= 1920f
            }
        }

        if (!gameOver) {
            val deltaTime = Gdx.graphics.deltaTime
            elapsedTime += deltaTime
            // Frame time is capped at 0.25 s so a long stall cannot force a huge number of steps;
            // 0.04 s gives two 1/60 steps and leaves about 0.0067 s.
            val frameTime = kotlin.math.min(deltaTime, 0.25f)
            accumulator += frameTime
            while(accumulator >= timeStep) {
                // Uses 6 velocity and 2 position iterations per step.
                world.step(timeStep, 6, 2)
                accumulator -= timeStep
            }
            }




        if(swinging && !gameOver){
            for(hinge in hinges){
                val motor = hinge
                // Hinges are static, so they are moved by setTransform, 0.03 m per frame, about
                // 1.8 m/s at 60 fps.
                motor.setTransform(hinge.transform.position.x + 0.03f, hinge.position.y, hinge.angle)
            }
        }

        // Box2D does not allow bodies to be destroyed while the world is locked inside a step.
        if(!world.isLocked){
            val iterator = ropes.iterator()
            while (iterator.hasNext()) {
                val ropeBodies = iterator.next()
                // A rope goes once all its bodies are 2 m past the right edge. The array also holds
                // the hinge as its last element, so the hinge is destroyed with the rope.
                if (ropeBodies.all { it.position.x > (VIEWPORT.worldWidth / PPM) + 2 }) {
                    for(body in ropeBodies){
                        world.destroyBody(body)
                    }
                    // This assumes ropes leave in the same order they were created, so the oldest
                    // hinge is the one removed.
                    hinges.removeAt(0)
                    ropeIndex -= 1
                    iterator.remove()
                }
            }
        }

        // Game over once the monkey falls below the screen or leaves it on the right
        if(!gameOver) {
            // Parallax: the rear layer moves 0.5 px per frame and the front layer 1 px.
            rearGroup.setX(rearGroup.x + 0.5f)
            frontGroup.setX(frontGroup.x + 1f)
            // Limits are 2 m below the ground line or 2 m past the right edge in meters (viewport
            // width / PPM).
            if (monkeyBody.position.y < -2 || monkeyBody.position.x > (VIEWPORT.worldWidth / PPM) + 2) {

                timer.stop()
                stage.addActor(gameOverImage)
                gameOverImage.setOrigin(Align.center)
                gameOverImage.setScale(0f)
                gameOverImage.addAction(Actions.scaleTo(1.5f, 1.5f, 0.5f, Interpolation.swingOut))
                gameOver = true
                // Replaces itself with a fresh non-tutorial screen, so a restart always skips the
                // tutorial message.
                game.screen = RopeGameScreen(game, false)
            }
        }

        if(ResourceUtil.speechEnabled){
            ResourceUtil.speechEnabled = false
            Gdx.app.postRunnable(InitRunnable.INSTANCE)
        }
    }

    override fun show() {
        // show() rebuilds the stage, groups and assets on every call; only hinges is cleared from
        // earlier state.
        assets = GameAssets()
        // reset
        hinges.clear()

        // All layers share the VIEWPORT object, whose world size is in pixels.
        stage = Stage(VIEWPORT)
        rearGroup = Group()
        stage.addActor(rearGroup)
        frontGroup = Group()
        stage.addActor(frontGroup)

        gameOverImage = Image(assets.texture6)
        gameOverImage.setPosition(stage.width/2f, stage.height/2f + 100f, Align.center)

        // Rear layer at y 270, front layers at y 510 and 20, each centred horizontally on the
        // viewport.
        addTiledBackground(rearGroup, assets.texture5, VIEWPORT.worldWidth / 2f, 270f)
        addTiledBackground(frontGroup, assets.texture1, VIEWPORT.worldWidth / 2f, 510f)
        addTiledBackground(frontGroup, assets.texture2, VIEWPORT.worldWidth / 2f, 20f)

        // we are using 30 meters as width and a 16:9 height
        camera.setToOrtho(false, 30f, 16.875f)

        var bodyDef: BodyDef
        var body: Body
        var shape: Shape
        var filter: Filter

        // monkey
        bodyDef = BodyDef()
        bodyDef.type = BodyType.DynamicBody
        bodyDef.position.set(0f, 10f) // Position adjusted

        started = true

        // The monkey's fixture shapes come from the body named "complete" in this JSON file,
        // scaled to 1 m width.
        val file: FileHandle = Gdx.files.internal("libgdx-editor/monkey.json");
        val loader: BodyEditorLoader = BodyEditorLoader(file);

        val def: BodyDef = BodyDef();
        // Uses the bodyType field, which is dynamic by default.
        def.type = bodyType;
        def.position.set(0f, 10f);

        body = world.createBody(def);

        monkeyBody = body
        // Fixed rotation keeps the monkey's angle at zero, so its sprite is never rotated in
        // render.
        body.isFixedRotation = true
        val sprite = Sprite(assets.texture25);
        // Scaling is applied about the centre origin at draw time; render's offset uses the
        // unscaled width and height.
        sprite.setScale(0.5f);
        sprite.setOriginCenter();

        body.userData = sprite

        val fixtureDef2: FixtureDef = FixtureDef();
        fixtureDef2.density = 1f;
        fixtureDef2.friction = 0.4f;
        fixtureDef2.restitution = 0.6f; // Make it bounce a little bit

        // Category bits let the collision filters and CollisionListener tell monkey fixtures apart
        // from rope fixtures.
        fixtureDef2.filter.categoryBits = monkeyCategory

        // Add shapes from the loader
        loader.attachFixture(body, "complete", fixtureDef2,1f);



        shape = CircleShape().apply { radius = 0.1f }
        filter = Filter().apply { groupIndex = -1 }
        shape.dispose()

        val touchInputHandler = TouchInputHandler(this)

        // timer
        timer = Timer()
        // The task would run every 3 s from now, but stop() pauses the timer, so nothing fires
        // until it is started.
        if(swinging) timer.scheduleTask(GameTimerTask(this), 0f, 3f)
        timer.stop()

        world.setContactListener(CollisionListener(this))

        // The touch handler comes before the stage, so it sees each event first and can consume it
        // before the stage does.
        Gdx.input.inputProcessor = InputMultiplexer().apply {
            addProcessor(touchInputHandler)
            addProcessor(stage)
        }

        // play button
        playButton = Image(if(tutorial) assets.texture26 else assets.texture13)
        playButton.setPosition(VIEWPORT.worldWidth / 2f, VIEWPORT.worldHeight / 2f - 100f, Align.center)
        stage.addActor(playButton)
        // PlayClickListener reacts to taps on the button; render stays idle until the button is
        // hidden.
        playButton.addListener(PlayClickListener(this))

        title = ScreenHeader("Oscillatory Motion", assets.tealColor, assets.fontSmall, 960f, 50f, Color.WHITE, true)
        title.setPosition(0f, VIEWPORT.worldHeight - (title.height ))
        stage.addActor(title)
        messageLabel = Label("Tap to make the monkey jump and catch the next rope.",Label.LabelStyle(assets.fontBig, Color.WHITE))
        messageLabel.setWrap(true)
        messageLabel.width = 600f
        messageLabel.setAlignment(Align.center)
        messageLabel.setPosition(VIEWPORT.worldWidth / 2f, VIEWPORT.worldHeight / 2f + 100f, Align.center)
        stage.addActor(messageLabel)
        // The instruction text shows only in tutorial mode.
        messageLabel.isVisible = tutorial

        // The game-over image is added and grows at once, but it is hidden in tutorial mode and
        // never takes touches.
        stage.addActor(gameOverImage)
        gameOverImage.setOrigin(Align.center)
        gameOverImage.setScale(0f)
        gameOverImage.addAction(Actions.scaleTo(1.5f, 1.5f, 0.5f, Interpolation.swingOut))
        gameOverImage.isVisible = !tutorial
        gameOverImage.touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled

        if(tutorial){
            ResourceUtil.playMusic(assets.music, "cbse_g07_s02_l13_sc_t2_02_a")
        }

        // Registers this screen with ResourceUtil's destroy handling, then asks it to force a
        // garbage collection.
        ResourceUtil.setScreenDestroyListener(ScreenDestroyHandler(this))
        ResourceUtil.forceGcAndNotify()


    }

    /**
     * Builds a hinge at (0, 17.5) and seven 0.25×1.2 m segments with centres at 16.6 − i. Each
     * segment is pinned at 17.1 − i, 0.5 m above its centre, to the body above it. For i = 0 the
     * pin is at 17.1, joining the top segment to the hinge.
     */
    fun createRope(){
        var hingeBody: Body;
        var body: Body;
        var filter: Filter
        var shape: Shape
        var bodyDef: BodyDef
        var fixtureDef: FixtureDef
        var ropeBodies: com.badlogic.gdx.utils.Array<Body>

        // the hinge
        bodyDef = BodyDef()
        bodyDef.type = BodyDef.BodyType.StaticBody
        bodyDef.position.set(0f, 17.5f)

        hingeBody = world.createBody(bodyDef)
        shape = PolygonShape().apply { setAsBox(2f, 0.5f) }
        filter = Filter()
        shape.dispose()
        hinges.add(hingeBody)

        // the rope
        ropeBodies = com.badlogic.gdx.utils.Array()
        var ropeLength = 7
        // create rope
        shape = PolygonShape().apply { setAsBox(0.125f, 0.6f) }
        fixtureDef = FixtureDef().apply {
            this.shape = shape
            this.density = 0.5f
            this.friction = 0.2f
            // A negative group index stops rope segments from ever colliding with each other.
            this.filter.groupIndex = -1
            this.filter.categoryBits = ropeCategory
        }
        // Bodies joined by a pin never collide with each other.
        val ropeJointDef = RevoluteJointDef().apply { collideConnected = false }
        var lastBody: Body = hingeBody
        // the top segment of the rope is connected to the hinge,
        // the monkey is attached to one of the lower segments
        for (i in 0..6) {
            // create body
            bodyDef = BodyDef()
            bodyDef.type = BodyDef.BodyType.DynamicBody
            bodyDef.position.set(0.1f, 16.6f - i)
            body = world.createBody(bodyDef)
            body.createFixture(fixtureDef)
            ropeBodies.add(body)
            val sprite = Sprite(assets.texture7)
            sprite.setSize(0.2f * 32, 1.2f * 32)
            sprite.setOrigin(sprite.width / 2f, sprite.height / 2f)
            body.userData = sprite

            // attach to last body
            ropeJointDef.initialize(lastBody, body, Vector2(0.1f, 17.1f - i))
            ropeJointDef.upperAngle = 10f
            ropeJointDef.lowerAngle = -10f
            ropeJointDef.enableLimit = true
            world.createJoint(ropeJointDef)
            lastBody = body
        }
        ropes.add(ropeBodies)
        shape.dispose()

        // Added after ropes.add, but it shares the same array, so render destroys the hinge
        // together with the rope.
        ropeBodies.add(hingeBody)

        // finally we create the joint to the monkey
        // connect the rope with the monkey
        if(!ropeCreated){
            val monkeyRopeJointDef = RopeJointDef()
            // Keeps the monkey's centre within 0.1 m of the segment's centre, while still letting
            // the monkey swing around it.
            monkeyRopeJointDef.maxLength = 0.1f
            monkeyRopeJointDef.bodyA = monkeyBody
            // ropeLength − 2 = 5 picks the sixth segment, second from the bottom.
            monkeyRopeJointDef.bodyB = ropes[ropeIndex][ropeLength-2]
            monkeyRopeJointDef.localAnchorA.set(0f, 0f)
            monkeyRopeJointDef.localAnchorB.set(0f, 0f)


            val joint = world.createJoint(monkeyRopeJointDef)
            joints.add(joint)
            ropeIndex++
            ropeCreated = true
        }
    }


    override fun resize(width: Int, height: Int) {
        // The true flag re-centres the camera on the viewport after each resize.
        stage.viewport.update(width, height, true)
    }

    /**
     * Frees the stage, the physics world and every texture, font and music asset used here.
     */
    override fun dispose() {
        stage.dispose()
        world.dispose()
        assets.texture1.dispose()
        assets.texture2.dispose()
        assets.texture5.dispose()
        assets.texture6.dispose()
        assets.texture7.dispose()
        assets.texture9.dispose()
        assets.texture25.dispose()
        assets.texture26.dispose()
        assets.texture13.dispose()
        assets.music.dispose()
        assets.whitePixel.dispose()
        assets.fontSmall.dispose()
        assets.fontBig.dispose()
    }


}
