/*
 * Builds a header actor from a tinted white-pixel background, a centred title and, optionally, a
 * nine-patch frame 11 units beyond each edge. Assets come from the application listener, which
 * must be a UnitsScreen when this is constructed. position keeps the anchor point last given to
 * the aligned setPosition.
 */
package app.result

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

class TitleHeader(
    text: String,
    color: Color,
    titleFont: BitmapFont,
    width: Float,
    height: Float,
    titleColor: Color,
    isNeedBordered: Boolean
) : Group() {

    val background: Image
    val title: Label
    val position = Vector2()
    /**
     * Assigned only when isNeedBordered is true; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var borderImage: Image

    init {
        val assets = (Gdx.app.applicationListener as UnitsScreen).assets
        background = Image(assets.whitePixelTexture)
        background.setSize(width, height)
        background.color = color
        // Background and title are untouchable, so hits inside the bounds resolve to this group.
        background.touchable = Touchable.disabled
        addActor(background)

        val colorLabelStyle = Label.LabelStyle(titleFont, titleColor)
        title = ViewHelper.createAlignedLabel(text, colorLabelStyle, Align.center)
        title.setPosition(width / 2f, height / 2f, Align.center)
        title.touchable = Touchable.disabled
        addActor(title)
        name = "Header"
        setSize(width, height)
        if (isNeedBordered) {
            val texture = assets.frameTexture
            // The region trims 1 pixel from each side, and the 17-pixel borders stay unstretched
            // while the middle scales.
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
            // 22 extra units split as 11 per side, matching the -11 offset.
            borderImage.setSize(width + 22f, height + 22f)
            borderImage.setOrigin(Align.center)
            borderImage.setPosition(-11f, -11f)
            borderImage.touchable = Touchable.disabled
            addActor(borderImage)
        }
    }

    /**
     * Two-argument setPosition calls bypass this override, so position changes only through the
     * aligned form and holds its arguments rather than the resulting corner.
     */
    override fun setPosition(x: Float, y: Float, alignment: Int) {
        super.setPosition(x, y, alignment)
        position.set(x, y)
    }
}
