package app.motion.screen

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener

class ToggleListener(
    index: Int,
    game: MotionGame,
    imageButtons: List<ImageButton>,
    private val headers: List<ToggleHeader>,
    labels: List<String>
) : ClickListener() {

    // The clicked button's name holds the index of the header it shows or hides
    override fun clicked(event: InputEvent, x: Float, y: Float) {
        // A non-numeric parent name throws NumberFormatException; an index past the end of headers
        // throws.
        headers[event.target.parent.name.toInt()].isVisible =
            (event.target.parent as ImageButton).isChecked
        // Raises this header above its siblings so it draws last.
        headers[event.target.parent.name.toInt()].toFront()
    }
}
