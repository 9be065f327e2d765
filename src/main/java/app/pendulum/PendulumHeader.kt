/*
 * Creates the pendulum screen's header: a Group sized width by height that holds a colour-tinted
 * background, a label centred in it and, if hasBorder is true, a nine-patch frame that extends
 * past the bar. Textures come from PendulumGame's assets, so the application listener must be a
 * PendulumGame or construction throws ClassCastException.
 */
package app.pendulum

import app.gdx.helpers.ViewHelper
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.NinePatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.utils.Align

class PendulumHeader(
    text: String,
    color: Color,
    bitmapFont: BitmapFont,
    width: Float,
    height: Float,
    fontColor: Color,
    hasBorder: Boolean
) : Group() {
    var position: Vector2
    /**
     * Initialised only when hasBorder is true; otherwise any read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var border: Image
    lateinit var label: Label
    lateinit var background: Image

    init {
        position = Vector2()
        val screen = Gdx.app.applicationListener as PendulumGame
        val assets = screen.assets
        background = Image(assets.whitePixelTexture).apply {
            setSize(width, height)
            this.setColor(color)
            touchable = Touchable.disabled
            addActor(this)
        }
        label = ViewHelper.createAlignedLabel(
            text,
            Label.LabelStyle(
                bitmapFont,
                fontColor
            ),
            Align.center
        ).apply {
            setPosition(width / 2, height / 2, Align.center)
            touchable = Touchable.disabled
            addActor(this)
        }
        name = "Header"
        setSize(width, height)
        // The frame is added last, so it draws over the label and the background.
        if (hasBorder) {
            val texture = assets.frameTexture
            border = Image(
                NinePatch(
                    TextureRegion(texture, 1, 1, texture.width - 2, texture.height - 2),
                    17, 17, 17, 17
                )
            ).apply {
                // Adds 22 to each dimension; the offset of -11 below then centres the frame over
                // the bar.
                setSize(width + 22, height + 22)
                setOrigin(Align.center)
                setPosition(-11f, -11f)
                touchable = Touchable.disabled
                addActor(this)
            }
        }
    }

    /**
     * For example, setPosition(100, 50, Align.center) on a 200 by 40 bar puts the group's corner
     * at (0, 30) but stores (100, 50) in position.
     */
    override fun setPosition(x: Float, y: Float, alignment: Int) {
        super.setPosition(x, y, alignment)
        position[x] = y
    }
}
