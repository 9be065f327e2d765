/*
 * Creates a header group for the nutrients game. The group has a tinted full-size background, a
 * centred label and an optional frame built from a nine-patch and extended 11 units on every side.
 * The constructor creates and adds every child, and all of them are set to ignore touch.
 * Positioning the group with an alignment also writes those coordinates to position.
 */
package app.ui.header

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
    border: Boolean
) :
    Group() {

    var position = Vector2()

    lateinit var background: Image
    lateinit var label: Label
    /**
     * Stays uninitialized when border is false, and any read then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var borderImage: Image

    init {
        // Throws ClassCastException unless the application listener is a NutrientsGame.
        val assets = (Gdx.app.applicationListener as NutrientsGame).assets

        assets.whiteTexture.also {
            background = Image(it)
            background.setSize(width, height)
            background.color = color
            background.touchable = Touchable.disabled
            addActor(background)
        }

        label = ViewHelper.createAlignedLabel(
            text,
            Label.LabelStyle(
                font,
                fontColor
            ),
            Align.center
        )
        // Centres the label on the middle of the bar, so it stays centred whatever width and
        // height are passed.
        label.setPosition(width / 2, height / 2, Align.center)
        label.touchable = Touchable.disabled
        addActor(label)

        name = "Header"
        setSize(width, height)

        if (border) {
            assets.backgroundTexture.also {
                // The 1-pixel inset removes the texture's outer rim. The 17-pixel insets on all
                // four sides keep the corners fixed while the centre scales.
                val patch = NinePatch(
                    TextureRegion(it, 1, 1, it.width - 2, it.height - 2),
                    17,
                    17,
                    17,
                    17
                )

                borderImage = Image(patch)
                // The frame grows 11 units in every direction. A 250x40 bar gets a 272x62 frame
                // anchored at (-11, -11).
                borderImage.setSize(width + 22f, height + 22f)
                borderImage.setOrigin(Align.center)
                borderImage.setPosition(-11f, -11f)
                borderImage.touchable = Touchable.disabled
                addActor(borderImage)
            }
        }
    }

    override fun setPosition(x: Float, y: Float, alignment: Int) {
        super.setPosition(x, y, alignment)
        // Keeps the values as passed, so with Align.center, position holds the centre point rather
        // than the lower-left corner.
        position.set(x, y)
    }

}
