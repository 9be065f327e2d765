/*
 * Builds a header group of a given size for the puzzle game. It has a coloured background, a label
 * centred in it and an optional nine-patch frame drawn 11 units outside the bounds. The
 * constructor assembles everything from the PuzzleGame assets and disables touch on every child.
 * Passing coordinates through setPosition with an alignment keeps a copy of them in position.
 */
package app.reproduction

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

class BannerBar(
    text: String,
    color: Color,
    font: BitmapFont,
    width: Float,
    height: Float,
    fontColor: Color,
    border: Boolean = false
) :
    Group() {

    var position = Vector2()

    lateinit var background: Image
    lateinit var label: Label
    /**
     * Assigned only when border is true. Reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var borderImage: Image

    init {
        // Throws ClassCastException unless the application listener is a PuzzleGame.
        val assets = (Gdx.app.applicationListener as PuzzleGame).assets

        assets.pixelTexture.also {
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
        label.setPosition(width / 2, height / 2, Align.center)
        label.touchable = Touchable.disabled
        addActor(label)

        name = "Header"
        setSize(width, height)

        if (border) {
            assets.backgroundTexture.also {
                // Cuts a 1-pixel rim off the texture. Each edge then keeps a 17-pixel band that
                // does not stretch when the patch is resized.
                val patch = NinePatch(
                    TextureRegion(it, 1, 1, it.width - 2, it.height - 2),
                    17,
                    17,
                    17,
                    17
                )

                borderImage = Image(patch)
                // Adding 22 and offsetting by -11 centres the frame around the bar. A 300x60 bar
                // gets a 322x82 frame.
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
        // Only this aligned overload updates position, with the x and y as given and not the
        // resulting corner.
        position.set(x, y)
    }

}
