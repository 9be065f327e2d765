/*
 * A solid-colour drop target; filled marks it as taken, and index is the card level it accepts.
 */
package app.dashboard

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.scenes.scene2d.ui.Image

class SlotImage(color: Color, width: Float, height: Float)
    : Image((Gdx.app.applicationListener as OdometerScreen).assets.pixelTexture) {

    var filled = false
    var index = 0

    init {
        setColor(color)
        setSize(width, height)
    }
}
