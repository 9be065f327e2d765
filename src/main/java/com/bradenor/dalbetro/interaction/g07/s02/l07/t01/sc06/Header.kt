/*
 * Builds a non-touchable scene2d header: a solid-coloured box the given size, a label centred on
 * it, and an optional nine-patch frame around it. The fill and frame textures come from the assets
 * of the running application listener, cast to Main. Children are added back to front, so the
 * frame draws over the box and text. The three-argument setPosition is overridden to also record
 * its arguments in position.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t01.sc06

import app.gdx.helpers.ViewHelper
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.NinePatch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.utils.Align

class Header(
    string: String,
    color: Color,
    bitmapFont: BitmapFont,
    actorWidth: Float,
    actorHeight: Float,
    fontColor: Color,
    border: Boolean = false
) : Group() {

    /**
     * Updated only by the three-argument setPosition and stores its raw arguments, so with
     * Align.center it holds the header's centre, not its lower-left corner.
     */
    var position = Vector2()

    lateinit var bg: Image
    lateinit var label: Label
    /**
     * Assigned only when border is true; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var borderImage: Image

    init {

        val assets = (Gdx.app.applicationListener as Main).assets

        bg = Image(assets.pixel).apply {
            setSize(actorWidth, actorHeight)
            // The pixel texture is stretched to the full header size and tinted with color to form
            // the fill.
            setColor(color)
            touchable = Touchable.disabled
        }

        addActor(bg)

        label =
            ViewHelper.createAlignedLabel(string, Label.LabelStyle(bitmapFont, fontColor), Align.center).apply {
                // Align.center: the label's middle sits at the header's middle.
                setPosition(actorWidth / 2, actorHeight / 2, Align.center)
                touchable = Touchable.disabled
            }

        addActor(label)

        name = "Header"

        // Matching the group's size to the background makes its bounds and hit area match what is
        // drawn.
        this.setSize(actorWidth, actorHeight)

        if (border) {

            borderImage = Image(processNinePatchFile(assets.border)).apply {

                val borderDiffPadding = 22f

                // The frame overhangs by half the padding on every side: a 200x60 header gets a
                // 222x82 frame placed at (-11, -11).
                setSize(actorWidth + borderDiffPadding, actorHeight + borderDiffPadding)
                setOrigin(Align.center)
                setPosition(
                    -(borderDiffPadding / 2), -(borderDiffPadding / 2)
                )
                touchable = Touchable.disabled
            }

            addActor(borderImage)
        }
    }

    // Skips the 1px guide edge of the texture and splits it with 17px borders
    private fun processNinePatchFile(bgImg: Texture): NinePatch {

        // Trims one pixel from each side, so a 40x40 texture gives a 38x38 region starting at (1,
        // 1). Each axis needs at least 34 pixels left for the four 17-pixel edges.
        val npWidth = bgImg.width - 2
        val npHeight = bgImg.height - 2

        val textureRegion = TextureRegion(bgImg, 1, 1, npWidth, npHeight)

        return NinePatch(textureRegion, 17, 17, 17, 17)
    }

    override fun setPosition(x: Float, y: Float, align: Int) {

        super.setPosition(x, y, align)

        position.set(x, y)
    }
}
