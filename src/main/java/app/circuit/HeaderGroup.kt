/*
 * Builds a scene2d title bar from a tinted rectangle of the given size with a label centred on it
 * and, if withBorder is true, a nine-patch frame around both. The group is sized to the rectangle
 * only, so the frame reaches 11 units past each edge. Construction needs Gdx.app to be running
 * with a CircuitScreen listener, because the cast supplies the assets; any other listener throws
 * ClassCastException.
 */
package app.circuit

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

class HeaderGroup(text: String, color: Color, font: BitmapFont, width: Float, height: Float, fontColor: Color, withBorder: Boolean): Group() {
    private lateinit var background: Image
    private lateinit var title: Label
    private lateinit var borderImage: Image
    /**
     * Stores the x and y last passed to the three-argument setPosition, which is the alignment
     * point rather than the bottom-left corner; the two-argument setPosition leaves it unchanged.
     */
    val position = Vector2()

    init {
        val assets = (Gdx.app.applicationListener as CircuitScreen).assets
        background = Image(assets.whitePixel).apply {
            setSize(width, height)
            this.color = color
            touchable = Touchable.disabled
        }
        addActor(background)

        title = ViewHelper.createAlignedLabel(text, Label.LabelStyle(font, fontColor), Align.center).apply {
            setPosition(width / 2f, height / 2f, Align.center)
            touchable = Touchable.disabled
        }
        addActor(title)
        name = "Header"
        setSize(width, height)

        // borderImage stays uninitialized when withBorder is false, so it must not be read in that
        // case.
        if (withBorder) {
            val texture = assets.background
            val textureWidth = texture.width - 2
            val textureHeight = texture.height - 2
            // The region drops a 1-pixel strip on every side of the texture, and 17-pixel corners
            // then stay unscaled while the middle bands stretch.
            val ninePatch = NinePatch(TextureRegion(texture, 1, 1, textureWidth, textureHeight), 17, 17, 17, 17)
            borderImage = Image(ninePatch).apply {
                setSize(width + 22, height + 22)
                setOrigin(Align.center)
                // The frame is 22 units larger and moved by -11 on both axes, which centres it on
                // the rectangle; it is added last, so it draws over the background and the title.
                setPosition(-11f, -11f)
                touchable = Touchable.disabled
            }
            addActor(borderImage)
        }
    }

    override fun setPosition(x: Float, y: Float, alignment: Int) {
        super.setPosition(x, y, alignment)
        position.set(x, y)
    }
}
