/*
 * Runs a single-screen scene2d demo of a compass needle that reacts to a battery, a switch and an
 * invisible target zone. create builds every actor in draw order, wires listeners to buttons and
 * to the stage, and starts the needle at 310 degrees. check compares the compass centre with the
 * zone and queues a one-second rotateTo only when batteryOn changes, so repeated calls add no
 * duplicate actions. render advances and draws the stage, then keeps the needle angle in range and
 * narrows the needle as it turns. dispose releases the stage, then the textures, the music and the
 * font.
 */
package app.scene.first

import app.core.ResourceUtil
import app.gdx.helpers.ViewHelper
import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable
import kotlin.math.abs

class MagnetApp: ApplicationAdapter() {
    lateinit var assets: Assets
    lateinit var stage: Stage
    lateinit var stand: Image
    lateinit var imageButton: ImageButton
    lateinit var bulb: ImageButton
    lateinit var bound: Image
    lateinit var compass: SwitchPanel
    lateinit var switch: ImageButton
    @JvmField var active = false
    /**
     * The Vector2 is reused and never reallocated, so readers of touchPoint see later writes.
     */
    @JvmField val touchPoint = Vector2()

    // Turns the needle while the compass centre lies inside the bound area and the switch is unchecked;
    // otherwise the needle goes back to 310 degrees.
    fun check() {
        val x = compass.x + compass.width / 2f
        val y = ViewHelper.actorHeightOffsetDivide(compass, 2f, compass.y)
        val sprite = (bound.drawable as SpriteDrawable).sprite
        // The hit test uses the sprite's bounding rectangle, not the bound actor's bounds.
        if (sprite.boundingRectangle.contains(x, y)) {
            if (!switch.isChecked) {
                // batteryOn acts as a latch, so a turn is queued only on the transition from off
                // to on; the battery button's checked state picks 90 degrees, and its unchecked
                // state picks 270.
                if (!compass.switchButton.isChecked && !compass.batteryOn) {
                    compass.batteryOn = true
                    if (!compass.battery.isChecked) {
                        compass.rightImage.addAction(rotateTo(270f, 1f))
                    } else {
                        compass.rightImage.addAction(rotateTo(90f, 1f))
                    }
                }
            } else {
                // A checked switch sends the needle back to rest, but only if it was turned, so
                // the reset action is also queued once per transition.
                if (compass.batteryOn) {
                    compass.batteryOn = false
                    compass.rightImage.addAction(rotateTo(310f, 1f))
                }
            }
        } else {
            if (compass.batteryOn) {
                compass.batteryOn = false
                compass.rightImage.addAction(rotateTo(310f, 1f))
            }
        }
    }

    override fun create() {
        assets = Assets()
        stage = Stage(Viewports.stretchViewport)
        var actor: Actor = HeaderGroup("Magnetic Field Around a Wire", assets.accentColor, assets.bitmapFont, 960f, 50f, Color.WHITE, true)
        // The two-argument setPosition puts the 50-unit header flush with the top of the world,
        // and it leaves HeaderGroup.position at (0, 0).
        actor.setPosition(0f, Viewports.stretchViewport.worldHeight - actor.height)
        stage.addActor(actor)

        val sprite = Sprite(assets.texA05)
        val spriteDrawable = SpriteDrawable(sprite)

        val sprite2 = Sprite(assets.texA04)
        val spriteDrawable2 = SpriteDrawable(sprite2)

        val sprite3 = Sprite(assets.texA04)
        val spriteDrawable3 = SpriteDrawable(sprite3)

        // The ImageButton arguments are the up, down and checked drawables, so the bulb shows
        // texA05 normally and texA04 when checked; touches are disabled, so only code can change
        // its state.
        bulb = ImageButton(spriteDrawable, spriteDrawable2, spriteDrawable3)
        stage.addActor(bulb)
        bulb.setPosition(83F, 200f)
        bulb.touchable = Touchable.disabled

        stand = Image(assets.texA01)
        // This places the stand's top edge at 354, because 304 - height + 50 + height = 354.
        stand.setPosition(86f, 304f - stand.height + 50)
        stage.addActor(stand)

        val sprite4 = Sprite(assets.texA02)
        val spriteDrawable4 = SpriteDrawable(sprite4)

        val sprite5 = Sprite(assets.flippedRegion)
        val spriteDrawable5 = SpriteDrawable(sprite5)

        imageButton = ImageButton(spriteDrawable4, spriteDrawable4, spriteDrawable5)
        // Subtracting the height places the button's top edge at 395; the button at 360 and the
        // label at 465 use the same top-aligned pattern.
        imageButton.setPosition(284f, 395 - imageButton.height)
        imageButton.touchable = Touchable.disabled
        stage.addActor(imageButton)

        val sprite6 = Sprite(assets.texA03)
        val spriteDrawable6 = SpriteDrawable(sprite6)

        val sprite7 = Sprite(assets.texA10)
        val spriteDrawable7 = SpriteDrawable(sprite7)

        val sprite8 = Sprite(assets.texA03)
        val spriteDrawable8 = SpriteDrawable(sprite8)

        var imageButton2 = ImageButton(spriteDrawable6, spriteDrawable7, spriteDrawable8)
        imageButton2.setPosition(360F, 477 - imageButton2.height)
        imageButton2.addListener(BatteryClickListener(this, imageButton2))
        stage.addActor(imageButton2)

        val smallLabelStyle = Label.LabelStyle(assets.bitmapFont, Color.valueOf("#78909c"))
        val springForceLabel = Label("Flip the cell", smallLabelStyle)
        val labelXOffset = 417f
        val labelY = 465f
        springForceLabel.setPosition(labelXOffset, labelY - springForceLabel.height)
        stage.addActor(springForceLabel)

        val sprite9 = Sprite(assets.texA12)
        val spriteDrawable9 = SpriteDrawable(sprite9)

        val sprite10 = Sprite(assets.texA12)
        val spriteDrawable10 = SpriteDrawable(sprite10)

        val sprite11 = Sprite(assets.texA06)
        val spriteDrawable11 = SpriteDrawable(sprite11)
        switch = ImageButton(spriteDrawable9, spriteDrawable10, spriteDrawable11)
        switch.setPosition(698f, 380 - switch.height)
        stage.addActor(switch)
        switch.addListener(BulbClickListener(this))

        // The switch starts checked, so check() keeps the needle at rest until the switch is
        // unchecked.
        switch.isChecked = true

        val sprite12 = Sprite(assets.whiteTexture)
        val spriteDrawable12 = SpriteDrawable(sprite12)
        bound = Image(spriteDrawable12)
        bound.apply {
            setSize(200f, 100f)
            setPosition(300f, 100f)
            touchable = Touchable.disabled
            // A zero alpha hides the zone, but it still occupies 300 to 500 on x and 100 to 200 on
            // y in the stage.
            color.a = 0f
        }
        stage.addActor(bound)

        // The compass must be created after imageButton and switch, because it receives both of
        // them.
        compass = SwitchPanel(assets, imageButton, switch)
        stage.addActor(compass)

        assets.music.setOnCompletionListener(InputRestoreListener(this))
        ResourceUtil.prepareAudioSource(assets.music, "cbse_g07_s02_l14_t3_01_a")

        stage.addListener(DragListener2(this))

        // The starting angle matches the rest angle used by check(), so the first reset does not
        // move the needle.
        compass.rightImage.rotation = 310f
        compass.rightImage.setScale(1f, 1f)
        actor = Image(assets.texA11)
        actor.setPosition(315f, 200f)
        stage.addActor(actor)

        ResourceUtil.setScreenDestroyListener(AssetsDestroyListener(this))

        ResourceUtil.forceGcAndNotify()
    }

    /**
     * The stage acts before it draws, so the queued rotateTo actions advance once per frame before
     * the needle is rendered.
     */
    override fun render() {
        Gdx.gl.glClearColor(0.14901961f, 0.19607843f, 0.21960784f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        stage.act()
        stage.draw()

        // Keep the needle rotation within 0..360 and narrow it according to its angle
        if (compass.rightImage.rotation > 360f) {
            // Only one full turn is removed per frame, so an angle above 720 takes several frames
            // to come back into range.
            compass.rightImage.rotation -= 360f
        }
        if (compass.rightImage.rotation < 0) {
            compass.rightImage.rotation += 360f
        }
        // The horizontal scale is 1 - |sin(angle)| / 1.5, so it is 1 at 0 and 180 degrees, 0.333
        // at 90 or 270 degrees, and 1 - 0.766 / 1.5 ≈ 0.489 at the 310-degree rest angle.
        compass.rightImage.setScale(1f - abs(MathUtils.sinDeg(compass.rightImage.rotation)) / 1.5f, 1f)

        if (ResourceUtil.speechEnabled) {
            // The flag is cleared before posting, so each time it is raised only one ResetRunnable
            // runs, at the start of the next frame.
            ResourceUtil.speechEnabled = false
            Gdx.app.postRunnable(ResetRunnable.INSTANCE)
        }
    }

    override fun resize(width: Int, height: Int) {
        // Passing true recentres the camera on the viewport each time the window size changes.
        stage.viewport.update(width, height, true)
    }

    override fun dispose() {
        // The stage is disposed first, and then the textures its actors draw from are released
        // individually, because the stage does not dispose them itself.
        stage.dispose()
        assets.frameTexture.dispose()
        assets.texA01.dispose()
        assets.texA02.dispose()
        assets.texA05.dispose()
        assets.texA06.dispose()
        assets.texA04.dispose()
        assets.texA03.dispose()
        assets.texA07.dispose()
        assets.texA08.dispose()
        assets.texA09.dispose()
        assets.texA10.dispose()
        assets.texA12.dispose()
        assets.texA11.dispose()
        assets.music.dispose()
        assets.whiteTexture.dispose()
        assets.bitmapFont.dispose()
    }
}
