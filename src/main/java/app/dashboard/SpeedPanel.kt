/*
 * Lays out the left panel's formula: the text "Speed of the car =", a fraction of four white slots
 * (two over two), an "=" followed by a distance-over-time fraction of grey cards, and a speed card
 * with units. Each actor configured here other than the four SlotImages has touchable disabled,
 * and the group is childrenOnly, so DragListener2's hit tests can land on slots. The slot indices
 * decide which card level fits where. distanceCell, timeCell and speedCell are exposed so that
 * DragListener2 can write the answer into them.
 */
package app.dashboard

import app.gdx.helpers.ViewHelper
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label

class SpeedPanel(bitmapFont: BitmapFont) : Group() {

    val distanceCell: LabeledCard
    val timeCell: LabeledCard
    val speedCell: LabeledCard
    private val width = 725f
    /**
     * Derived once from the shared viewport's world height at construction; later viewport changes
     * do not resize the panel.
     */
    private val height = OdometerViewport.viewport.worldHeight - 100

    init {
        val assets = (Gdx.app.applicationListener as OdometerScreen).assets
        val background = Image(assets.pixelTexture)
        background.setSize(width, height)
        background.color = assets.accentColor
        background.touchable = Touchable.disabled
        addActor(background)
        setPosition(0f, 0f)
        val style = Label.LabelStyle(bitmapFont, Color.WHITE)
        val speed = Label("Speed of the car =", style)
        // Layout is measured from the centre line height/2: numerators sit at height/2 and
        // denominators 75 below it.
        speed.setPosition(20f, height / 2f - speed.height)
        speed.touchable = Touchable.disabled
        addActor(speed)

        val fraction = Image(assets.pixelTexture)
        // The bar runs from x 180 to 430, which spans both slot columns (the second slot at x 330
        // is 100 wide).
        fraction.setSize(250f, 4f)
        fraction.setPosition(180f, height / 2f - 14f)
        fraction.touchable = Touchable.disabled
        addActor(fraction)

        // Indices run 0 and 1 along the top row and 2 and 3 along the bottom, although the slots
        // are created in a different order.
        val cell1 = SlotImage(Color.WHITE, 100f, 50f)
        cell1.setPosition(180f, height / 2f)
        cell1.index = 0
        addActor(cell1)
        val cell2 = SlotImage(Color.WHITE, 100f, 50f)
        cell2.setPosition(180f, height / 2f - 75f)
        cell2.index = 2
        // cell2 is not added with addActor here; it is handed to the helper together with the dash
        // text.
        val dash1 = ViewHelper.addActorAndCreateLabel(this, cell2, "-", style)
        dash1.setPosition(300f, height / 2f + 15)
        dash1.touchable = Touchable.disabled
        addActor(dash1)

        val dash2 = Label("-", style)
        dash2.setPosition(300f, height / 2f - 60f)
        dash2.touchable = Touchable.disabled
        addActor(dash2)

        val cell3 = SlotImage(Color.WHITE, 100f, 50f)
        cell3.setPosition(330f, height / 2f)
        cell3.index = 1
        addActor(cell3)
        val cell4 = SlotImage(Color.WHITE, 100f, 50f)
        cell4.setPosition(330f, height / 2f - 75f)
        cell4.index = 3
        addActor(cell4)

        val oneFourth = Image(assets.pixelTexture)
        // The 70-unit bar at x 470 matches the width of the 70-wide distance and time cards below
        // it.
        oneFourth.setSize(70f, 4f)
        oneFourth.setPosition(470f, height / 2 - 14f)
        oneFourth.touchable = Touchable.disabled
        addActor(oneFourth)

        val one = Label("=", style)
        one.setPosition(445f, height / 2f - one.height)
        one.touchable = Touchable.disabled
        addActor(one)

        // Grey placeholders with empty text; DragListener2 later fills them with "640 Km" and "8
        // hrs".
        val distanceC = LabeledCard("", Color.GRAY, bitmapFont, 70f, 50f, assets.titleColor)
        distanceC.setPosition(470f, height / 2)
        distanceCell = distanceC
        distanceC.touchable = Touchable.disabled
        addActor(distanceC)

        val timeC = LabeledCard("", Color.GRAY, bitmapFont, 70f, 50f, assets.titleColor)
        timeC.setPosition(470f, height / 2f - 75f)
        timeCell = timeC
        timeC.touchable = Touchable.disabled
        addActor(timeC)

        val eq = Label("=", style)
        eq.setPosition(555f, height / 2f - eq.height)
        eq.touchable = Touchable.disabled
        addActor(eq)

        val spd = LabeledCard("", Color.GRAY, bitmapFont, 70f, 50f, assets.titleColor)
        // The card spans height/2-37 to height/2+13, so its centre (height/2-12) lines up with the
        // midpoint of both rows (height/2-12.5).
        spd.setPosition(585f, height / 2f - 37f)
        spd.touchable = Touchable.disabled
        speedCell = spd
        // Like cell2, spd is passed to the helper rather than added here.
        val kmPerHr = ViewHelper.addActorAndCreateLabel(this, spd, "Km/hr", style)
        kmPerHr.setPosition(660f, height / 2f - kmPerHr.height)
        kmPerHr.touchable = Touchable.disabled
        addActor(kmPerHr)

        // With childrenOnly the group itself never reports a hit; only its children can.
        touchable = Touchable.childrenOnly
    }
}
