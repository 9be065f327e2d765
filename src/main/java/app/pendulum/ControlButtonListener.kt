/*
 * Drives the pendulum through a Start, Stop, Reset cycle from one TextButton, using the button's
 * text as the state. Each click reads that text, changes the PendulumGame's body, rope joint,
 * flags and result labels, then relabels the button for the next step. Start releases the body,
 * Stop freezes it and reveals the results, and Reset puts the body and rope back.
 */
package app.pendulum

import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.physics.box2d.joints.RopeJoint
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener

// Control Button onClick Events
class ControlButtonListener(val screen: PendulumGame) : ClickListener() {

    override fun clicked(event: InputEvent, x: Float, y: Float) {
        // Clicks are ignored while the info button is checked.
        if (screen.infoButton.isChecked) return

        val button = event.target as TextButton

        with(screen) {
            // The case strings must match the texts set below exactly; any other text makes the
            // click do nothing.
            when (button.text.toString()) {
                "Start" -> {
                    // Change button to 'Stop'
                    pendulumBody.isAwake = true
                    initialAngle = pendulum.rotation
                    button.setText("Stop")
                    // touchUp in MouseDragListener deactivates the body, so it only simulates
                    // again once this line runs.
                    pendulumBody.isActive = true
                    paused = false
                    swingCount = 0f
                    started = true
                    frameCount = 0
                    resultLabels[0].isVisible = true
                    resultLabels[1].isVisible = true
                }

                "Stop" -> {
                    // Pause the simulation
                    // Measure results and show them
                    button.setText("Reset")
                    updateResults()
                    // Zeroing the velocity stops the body's motion at the moment the results are
                    // taken.
                    pendulumBody.setLinearVelocity(0f, 0f)
                    paused = true
                    started = false
                    resultLabels[2].isVisible = true
                    resultLabels[3].isVisible = true
                    resultLabels[5].isVisible = true
                }

                "Reset" -> {
                    // Return simulation to start position and reset the text of button
                    pendulumBody.isAwake = false
                    initialAngle = pendulum.rotation
                    dial.rotation = 0f
                    frameCount = 0


                    // Moves the body to (8.46875, 5.625), since 90f / 16 = 5.625, with angle 0,
                    // before the rope is rebuilt around that position.
                    pendulumBody.setTransform(Vector2(8.46875f, 90f / 16), 0f)
                    println("Inside Reset")
                    // The old joint is destroyed first and ropeJoint is then reassigned, because a
                    // destroyed Box2D joint must not be used again.
                    world.destroyJoint(ropeJoint)
                    val ropeJointDef = RopeJointDef().apply {
                        this.bodyA = hingeBody
                        this.bodyB = pendulumBody
                        this.localAnchorA.set(0.5f, 0.5f)
                        this.localAnchorB.set(0f, 0f)
                        this.maxLength = 7.4f
                    }

                    ropeJoint = world.createJoint(ropeJointDef) as RopeJoint
                    button.setText("Start")
                    // Hides every result label, including the ones that Start and Stop revealed.
                    resultLabels.forEach { it.isVisible = false }
                    divider.isVisible = false
                }
            }
        }
    }
}
