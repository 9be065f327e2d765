/*
 * Builds a rectangular card actor from a tinted one-pixel image, a centred label and, optionally,
 * a nine-patch frame that reaches 11 units past each edge. Assets are read from the running
 * application listener, so a card can only be built while that listener is an OdometerScreen.
 * level is matched against slot indices when a card is dropped, and position records the point
 * last passed to the aligned setPosition.
 */
package app.dashboard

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

class LabeledCard(
    text: String,
    color: Color,
    titleFont: BitmapFont,
    width: Float,
    height: Float,
    titleColor: Color,
    isNeedBordered: Boolean = false
) : Group() {
    /**
     * Compared with SlotImage.index in DragListener2.touchUp; it defaults to 0.
     */
    var level = 0
    val background: Image
    val label: Label
    val position: Vector2 = Vector2()
    /**
     * Assigned only when isNeedBordered is true; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var borderImage: Image

    init {
        val assets = (Gdx.app.applicationListener as OdometerScreen).assets
        background = Image(assets.pixelTexture)
        background.setSize(width, height)
        background.color = color
        // With its children untouchable, a hit inside the card's bounds returns the card group
        // itself.
        background.touchable = Touchable.disabled
        addActor(background)
        val colorLabelStyle = Label.LabelStyle(titleFont, titleColor)
        label = ViewHelper.createAlignedLabel(text, colorLabelStyle, Align.center)
        label.setPosition(width / 2f, height / 2f, Align.center)
        label.touchable = Touchable.disabled
        addActor(label)
        name = "Header"
        setSize(width, height)
        if (isNeedBordered) {
            val texture = assets.backgroundTexture
            // The region trims a 1-pixel edge on every side; the 17-pixel borders keep their size
            // while the centre stretches.
            val patch = NinePatch(
                TextureRegion(
                    texture,
                    1,
                    1,
                    texture.width - 2,
                    texture.height - 2
                ),
                17,
                17,
                17,
                17
            )
            borderImage = Image(patch)
            // 22 extra units means 11 per side, which matches the -11 offset so the frame
            // surrounds the card evenly.
            borderImage.setSize(width + 22f, height + 22f)
            borderImage.setOrigin(Align.center)
            borderImage.setPosition(-11f, -11f)
            borderImage.touchable = Touchable.disabled
            addActor(borderImage)
        }
    }

    /**
     * Only this aligned overload records position, and it stores the anchor arguments rather than
     * the computed corner; two-argument setPosition calls leave position unchanged.
     */
    override fun setPosition(x: Float, y: Float, alignment: Int) {
        super.setPosition(x, y, alignment)
        position.set(x, y)
    }
}
