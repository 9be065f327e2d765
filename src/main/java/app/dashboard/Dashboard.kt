/*
 * Builds the fixed side panel of the odometer screen. The panel has a white background with a
 * banner near its top, then two sections. Each section has a teal title card and two light-gray
 * slots, and each slot has a bordered value card centred on it. Every child is placed by its
 * centre along the panel's vertical midline, at a fixed offset below the panel top. The value
 * cards are the only children whose touchability this code leaves unchanged, and each one gets a
 * distinct level.
 */
package app.dashboard

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.utils.Align

class Dashboard(font: BitmapFont) : Group() {

    val panelWidth = 235f
    /**
     * Read once, at construction. With a world height of 600 the panel is 500 high, and later
     * viewport changes do not resize it.
     */
    val panelHeight = OdometerViewport.viewport.worldHeight - 100

    lateinit var timeLabel: LabeledCard
    lateinit var odometerLabel: LabeledCard

    init {
        // Throws ClassCastException unless the application listener is an OdometerScreen.
        val app = Gdx.app.applicationListener as OdometerScreen

        app.assets.pixelTexture.also {
            val image = Image(it)
            image.color = Color.WHITE
            image.setSize(panelWidth, panelHeight)
            image.touchable = Touchable.disabled
            addActor(image)
        }

        app.assets.bannerTexture.also {
            val image = Image(it)
            // Centres the banner horizontally and puts its top edge 7 units below the panel's top.
            image.setPosition(panelWidth / 2, panelHeight - image.height / 2 - 7, Align.center)
            image.touchable = Touchable.disabled
            addActor(image)
        }

        timeLabel = LabeledCard(
            "Time", app.assets.tealColor,
            font,
            200f, 50f, Color.WHITE
        )
        timeLabel.setPosition(panelWidth / 2, panelHeight - 120, Align.center)
        timeLabel.touchable = Touchable.disabled
        addActor(timeLabel)

        app.assets.lightGrayColor.also {
            val image = SlotImage(it, 200f, 55f)
            // The slot centres sit at -175 and -230, which are 55 apart, the same as the slot
            // height. The two slots therefore touch with no gap.
            image.setPosition(panelWidth / 2, panelHeight - 175f, Align.center)
            image.touchable = Touchable.disabled
            addActor(image)
        }

        // A 145x45 card centred on a 200x55 slot leaves a margin of 27.5 on each side and 5 above
        // and below.
        LabeledCard(
            "9:30 hrs",
            Color.WHITE,
            font,
            145f, 45f,
            app.assets.accentColor,
            true
        ).also {
            it.setPosition(panelWidth / 2, panelHeight - 175f, Align.center)
            // The levels run 3, 2, 1, 0 from the top value card to the bottom one.
            it.level = 3
            addActor(it)
        }

        app.assets.lightGrayColor.also {
            val image = SlotImage(it, 200f, 55f)
            image.setPosition(panelWidth / 2, panelHeight - 230f, Align.center)
            image.touchable = Touchable.disabled
            addActor(image)
        }

        LabeledCard(
            "17:30 hrs",
            Color.WHITE,
            font,
            145f, 45f,
            app.assets.accentColor,
            true
        ).also {
            it.setPosition(panelWidth / 2, panelHeight - 230f, Align.center)
            it.level = 2
            addActor(it)
        }

        odometerLabel = LabeledCard(
            "Odometer reading", app.assets.tealColor,
            font,
            200f, 50f, Color.WHITE
        )
        // This title sits 60 below the upper section's lower slot, the same spacing the first
        // title keeps from the panel's first rows.
        odometerLabel.setPosition(panelWidth / 2, panelHeight - 290, Align.center)
        odometerLabel.touchable = Touchable.disabled
        addActor(odometerLabel)

        app.assets.lightGrayColor.also {
            val image = SlotImage(it, 200f, 55f)
            image.setPosition(panelWidth / 2, panelHeight - 345f, Align.center)
            image.touchable = Touchable.disabled
            addActor(image)
        }

        LabeledCard(
            "49556 Km",
            Color.WHITE,
            font,
            145f, 45f,
            app.assets.accentColor,
            true
        ).also {
            it.setPosition(panelWidth / 2, panelHeight - 345f, Align.center)
            it.level = 1
            addActor(it)
        }

        app.assets.lightGrayColor.also {
            val image = SlotImage(it, 200f, 55f)
            image.setPosition(panelWidth / 2, panelHeight - 400f, Align.center)
            image.touchable = Touchable.disabled
            addActor(image)
        }

        LabeledCard(
            "50196 Km",
            Color.WHITE,
            font,
            145f, 45f,
            app.assets.accentColor,
            true
        ).also {
            it.setPosition(panelWidth / 2, panelHeight - 400f, Align.center)
            it.level = 0
            addActor(it)
        }

        // The group itself ignores hits, but its children can still receive them.
        touchable = Touchable.childrenOnly
        // The two-argument setPosition places the panel's lower-left corner at x 725 on the bottom
        // edge.
        setPosition(725f, 0f)
    }

}
