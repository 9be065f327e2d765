/*
 * Each click toggles the tapped option's membership in screen.choiceButtons, so the collection
 * holds the current selection, and the submit button shows only while it has two or more entries.
 */
package app.result

import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener

class SelectionListener(
    bit: Int,
    val screen: UnitsScreen,
    childs: List<String>,
    selectedStyle: TextButton.TextButtonStyle,
    units: List<Vector2>,

    ) : ClickListener() {

    override fun clicked(event: InputEvent, x: Float, y: Float) {
        val picked = event.target as TextButton
        if (screen.choiceButtons.contains(picked)) {
            screen.choiceButtons.remove(picked)
        } else {
            screen.choiceButtons.add(picked)
        }
        // submitting needs at least two selected answers
        screen.submitButton.isVisible = screen.choiceButtons.size >= 2
    }
}
