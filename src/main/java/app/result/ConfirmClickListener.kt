/*
 * Reveals the answer on confirm. Options 2 and 3 turn green as correct, and options 0 and 1 turn
 * red if the player selected them. All options then slide up 80 units while resultPanel slides 270
 * over one second and then runs ResultImageMover. Input to the whole stage is then disabled and
 * the button hidden.
 */
package app.result

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener

class ConfirmClickListener(val btn: TextButton, val screen: UnitsScreen) : ClickListener() {
    override fun clicked(event: InputEvent, x: Float, y: Float) {
        // Clicks on a disabled button are ignored.
        if ((event.target as TextButton).isDisabled) return
        // Every option is unchecked before recolouring.
        screen.optionButtons.forEach { it.isChecked = false }
        screen.optionButtons[2].color = screen.assets.greenColor
        screen.optionButtons[2].style.fontColor = Color.WHITE
        screen.optionButtons[3].color = screen.assets.greenColor
        screen.optionButtons[3].style.fontColor = Color.WHITE
        if (screen.choiceButtons.contains(screen.optionButtons[0])) {
            screen.optionButtons[0].color = screen.assets.redColor
            screen.optionButtons[0].style.fontColor = Color.WHITE
        }
        if (screen.choiceButtons.contains(screen.optionButtons[1])) {
            screen.optionButtons[1].isChecked = false
            screen.optionButtons[1].color = screen.assets.redColor
            screen.optionButtons[1].style.fontColor = Color.WHITE
        }
        screen.optionButtons.forEach {
            it.addAction(Actions.moveBy(0f, 80f, 1f))
        }
        val moveDown =
            Actions.sequence(
                Actions.moveBy(0f, 270f, 1f),
                Actions.run(ResultImageMover(this))
            )
        screen.resultPanel.addAction(moveDown)
        btn.stage.root.touchable = Touchable.disabled
        event.target.isVisible = false
    }
}
