/*
 * Builds a fixed-size header group: a tinted rectangle, a centred label and, if requested, a
 * nine-patch frame around both. Children draw in the order they are added, so the frame paints
 * over the other two.
 */
package app.circuit.game.screen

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

class PanelHeader(
    text: String,
    color: Color,
    bitmapFont: BitmapFont,
    width: Float,
    height: Float,
    fontColor: Color,
    withBorder: Boolean
) : Group() {

    /**
     * Holds the anchor point from the last aligned setPosition call, not the group's lower-left
     * corner.
     */
    val position = Vector2()
    lateinit var backgroundImage: Image
    lateinit var titleLabel: Label
    lateinit var borderImage: Image

    init {
        // Throws ClassCastException unless the running application listener is a HeaderApp.
        val screen = Gdx.app.applicationListener as HeaderApp
        val assets: MagnetAssets = (screen).assets

        val tex: Texture = assets.whitePixel
        backgroundImage = Image(tex)
        backgroundImage.setSize(width, height)
        backgroundImage.setColor(color)
        backgroundImage.setTouchable(Touchable.disabled)
        addActor(backgroundImage)

        val labelStyle = Label.LabelStyle(bitmapFont, fontColor)
        titleLabel = ViewHelper.createAlignedLabel(text, labelStyle, Align.center)
        // Child coordinates are relative to the group, so this centres the text inside the
        // width-by-height box.
        titleLabel.setPosition(width / 2f, height / 2f, Align.center)
        titleLabel.setTouchable(Touchable.disabled)
        addActor(titleLabel)

        setName("Header")
        setSize(width, height)

        if (withBorder) {
            val btnBorderTex = assets.backgroundTexture
            // The region trims one pixel from every edge of the texture; the 17-pixel corners keep
            // their size while the middle stretches.
            val nPatch = NinePatch(
                TextureRegion(
                    btnBorderTex,
                    1,
                    1,
                    btnBorderTex.width - 2,
                    btnBorderTex.height - 2
                ), 17, 17, 17, 17
            )
            borderImage = Image(nPatch)

            val dim = 22f
            borderImage.setSize(width + dim, height + dim)
            borderImage.setOrigin(Align.center)
            // The frame is 22 larger and shifted by 11, so it overhangs each side by 11. A 200 by
            // 60 header gets a frame from (-11,-11) to (211,71).
            borderImage.setPosition(-11f, -11f)

            borderImage.setTouchable(Touchable.disabled)
            addActor(borderImage)
        }
    }

    /**
     * For example, setPosition(400f, 300f, Align.center) on a 200 by 60 header puts its corner at
     * (300,270) but stores (400,300).
     */
    override fun setPosition(x: Float, y: Float, alignment: Int) {
        super.setPosition(x, y, alignment)
        position.set(x, y)
    }
}
