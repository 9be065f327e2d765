/*
 * Builds a header bar as a scene2d Group that holds a solid background image tinted with color, a
 * label centred on it and, when hasBorder is true, a nine-patch frame around the bar. The textures
 * come from the application listener, which must be a SpeedDistanceScreen or the cast throws
 * ClassCastException. Children are added in the order background, label, border, so the frame
 * draws on top of the other two.
 */
package app.audio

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

class HeaderBar(
    text: String,
    color: Color,
    font: BitmapFont,
    width: Float,
    height: Float,
    fontColor: Color,
    hasBorder: Boolean = false
) : Group() {

    /**
     * Holds the anchor point last passed to the aligned setPosition, not the actor's bottom-left
     * corner.
     */
    lateinit var position: Vector2
    lateinit var background: Image
    /**
     * Set only when hasBorder is true; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var border: Image
    lateinit var label: Label

    init {
        val screen = Gdx.app.applicationListener as SpeedDistanceScreen
        val assets = screen.assets


        position = Vector2()

        background = Image(assets.whiteTexture).apply {
            setSize(width, height)
            this.setColor(color)
            touchable = Touchable.disabled
            addActor(this)
        }

        label = ViewHelper.createAlignedLabel(
            text,
            Label.LabelStyle(font, fontColor),
            Align.center
        ).apply {
            setPosition(width / 2, height / 2, Align.center)
            touchable = Touchable.disabled
            addActor(this)
        }

        name = "Header"
        setSize(width, height)

        if (hasBorder) {
            val texture = assets.introTexture
            border = Image(
                NinePatch(
                    TextureRegion(
                        texture, 1, 1,
                        texture.width - 2,
                        texture.height - 2
                    ), 17, 17, 17, 17
                )
            ).apply {
                // Gives 11 units of outset on every side: 22 extra width and height, shifted by
                // -11. A 200x40 bar therefore gets a 222x62 frame starting at (-11, -11).
                setSize(width + 22f, height + 22f)
                setOrigin(Align.center)
                setPosition(-11f, -11f)
                touchable = Touchable.disabled
                addActor(this)
            }
        }
    }

    override fun setPosition(x: Float, y: Float, alignment: Int) {
        super.setPosition(x, y, alignment)
        position.set(x, y)
    }
}
