/*
 * Assembles a title bar Group from a white-pixel image tinted with color, a centred label and an
 * optional nine-patch frame. Every child is untouchable, so a hit inside the bar resolves to the
 * group itself rather than to one of its parts.
 */
package app.game.rope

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

class ScreenHeader(
    text: String,
    color: Color,
    bitmapFont: BitmapFont,
    width: Float,
    height: Float,
    fontColor: Color,
    hasBorder: Boolean
) : Group() {
    /**
     * Records the x and y given to the aligned setPosition, which may differ from the group's own
     * x and y.
     */
    var position: Vector2
    lateinit var border: Image
    lateinit var label: Label
    lateinit var background: Image

    init {
        position = Vector2()
        // Both casts throw unless the app is a RopeGame whose current screen is a RopeGameScreen.
        val screen = Gdx.app.applicationListener as RopeGame
        val gameScreen = screen.screen as RopeGameScreen
        val assets = gameScreen.assets
        background = Image(assets.whitePixel).apply {
            setSize(width, height)
            this.setColor(color)
            touchable = Touchable.disabled
            addActor(this)
        }
        // Align.center: the label's centre sits at the bar's middle.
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
        // The group is sized to the bar so that the aligned setPosition can use width and height
        // to place the whole bar.
        setSize(width, height)
        if (hasBorder) {
            val texture = assets.texture9
            // The region drops a 1-pixel margin on each side of the texture. The 17 pixels at each
            // edge then stay unstretched when the frame is resized.
            border = Image(
                NinePatch(
                    TextureRegion(texture, 1, 1, texture.width - 2, texture.height - 2),
                    17, 17, 17, 17
                )
            ).apply {
                setSize(width + 22, height + 22)
                setOrigin(Align.center)
                setPosition(-11f, -11f)
                touchable = Touchable.disabled
                addActor(this)
            }
        }
    }

    /**
     * Only this aligned overload records into position, because setPosition(x, y) is not
     * overridden and leaves position as it was. The expression position[x] = y is Kotlin's
     * index-set syntax for Vector2.set(x, y).
     */
    override fun setPosition(x: Float, y: Float, alignment: Int) {
        super.setPosition(x, y, alignment)
        position[x] = y
    }
}
