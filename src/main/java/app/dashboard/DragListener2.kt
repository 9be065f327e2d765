/*
 * Lets the player drag a card from the right panel and drop it on a slot in the left panel to fill
 * in a speed formula. touchDown finds the card under the pointer, moves it into the left panel and
 * turns off screen.interactive so no second card can be picked. touchDragged moves it while
 * keeping the grab offset stored in screen.touchPoint. touchUp either snaps the card into an empty
 * slot whose index equals the card's level, or calls screen.resetPicked. screen.touchStart serves
 * as a scratch vector for coordinate conversion, and after four correct drops the formula shows
 * the solved values.
 */
package app.dashboard

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align

class DragListener2(val screen: OdometerScreen) : ClickListener() {
    override fun touchDown(event: InputEvent?, x: Float, y: Float, pointer: Int, button: Int): Boolean {
        // While a card is in flight this returns false at once; within this class interactive only
        // becomes true again when a drop lands on an empty SlotImage.
        if (!screen.interactive) return false
        screen.touchStart.set(x, y)
        // x and y are treated as stage coordinates, so they are converted into rightPanel's local
        // space before hit testing.
        screen.rightPanel.stageToLocalCoordinates(screen.touchStart)
        val touched = screen.rightPanel.hit(screen.touchStart.x, screen.touchStart.y, true)
        if (touched != null) {
            screen.picked = screen.rightPanel.hit(screen.touchStart.x, screen.touchStart.y, true) as LabeledCard
            if (touched is LabeledCard) {
                // touchPoint ends up as the grab offset inside the card. For example, stage point
                // (300,200) with card-local point (20,10) puts the card at (280,190), so it does
                // not jump under the pointer.
                screen.touchPoint.set(x, y)
                screen.picked.stageToLocalCoordinates(screen.touchPoint)
                screen.picked.setPosition(x - screen.touchPoint.x, y - screen.touchPoint.y)
                // In scene2d, adding the card to leftPanel removes it from its previous parent, so
                // it now draws with the left panel.
                screen.leftPanel.addActor(screen.picked)
                screen.picked.toFront()
                // The card is disabled so that leftPanel.hit in touchUp sees through it to the
                // SlotImage underneath.
                screen.picked.touchable = Touchable.disabled
                screen.interactive = false
            }
            // Whatever super returns here decides whether this listener keeps receiving
            // touchDragged and touchUp for this pointer.
            return super.touchDown(event, x, y, pointer, button)
        }
        return false
    }

    override fun touchDragged(event: InputEvent?, x: Float, y: Float, pointer: Int) {
        screen.touchStart.set(x, y)
        screen.leftPanel.stageToLocalCoordinates(screen.touchStart)
        // New position equals the pointer in leftPanel space minus the grab offset taken in
        // touchDown.
        screen.picked.x = screen.touchStart.x - screen.touchPoint.x
        screen.picked.y = screen.touchStart.y - screen.touchPoint.y
        super.touchDragged(event, x, y, pointer)
    }

    override fun touchUp(event: InputEvent?, x: Float, y: Float, pointer: Int, button: Int) {
        screen.touchStart.set(x, y)
        screen.leftPanel.stageToLocalCoordinates(screen.touchStart)
        val touched = screen.leftPanel.hit(screen.touchStart.x, screen.touchStart.y, true)
        if (touched != null && touched is SlotImage) {
            if (!touched.filled) {
                screen.interactive = true
                // A drop is accepted only when the slot's index equals the card's level;
                // SpeedPanel numbers its slots 0 to 3.
                if (touched.index == screen.picked.level) {
                    // The card is resized to the slot and its label re-centred, so it fits the 100
                    // by 50 slots that SpeedPanel builds.
                    screen.picked.setPosition(touched.x, touched.y)
                    screen.picked.background.setSize(touched.width, touched.height)
                    screen.picked.setSize(touched.width, touched.height)
                    screen.picked.label.setPosition(touched.width / 2f, touched.height / 2f, Align.center)
                    touched.filled = true
                    screen.picked.borderImage.isVisible = false
                    screen.picked.background.color = screen.assets.correctColor
                    // selectedIndex counts correct drops; each slot can be filled once, so
                    // reaching 4 means every slot holds its card.
                    screen.selectedIndex += 1
                    screen.picked.label.style.fontColor = Color.WHITE
                    // all four slots filled: show the worked answer
                    if (screen.selectedIndex == 4) {
                        println("Successfully Done")
                        // Worked answer: 640 km over 8 hrs gives 80 km/hr.
                        screen.leftPanel.distanceCell.label.setText("640 Km")
                        screen.leftPanel.distanceCell.background.color = Color.WHITE
                        screen.leftPanel.timeCell.label.setText("8 hrs")
                        screen.leftPanel.timeCell.background.color = Color.WHITE
                        screen.leftPanel.speedCell.label.setText("80")
                        screen.leftPanel.speedCell.background.color = Color.WHITE
                        screen.rightPanel.odometerLabel.background.color = screen.assets.gridColor
                        screen.rightPanel.odometerLabel.label.style.fontColor = screen.assets.mutedColor
                        screen.rightPanel.timeLabel.background.color = screen.assets.gridColor
                        screen.rightPanel.timeLabel.label.style.fontColor = screen.assets.mutedColor
                    }
                } else screen.resetPicked()
            } else screen.resetPicked()
        } else screen.resetPicked()
        // super.touchUp runs on every path so ClickListener always clears its pressed state.
        super.touchUp(event, x, y, pointer, button)
    }
}
