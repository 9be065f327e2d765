/*
 * Lets the user drag the pendulum body before a run. touchDown finds the body under the pointer
 * and attaches a Box2D mouse joint, touchDragged moves the joint's target, and touchUp drops the
 * joint and sets the rope length to where the body was let go. Pointer positions go from stage to
 * screen coordinates, then through the camera into world space, using the screen's shared scratch
 * vectors. The screen.ready flag links the three callbacks.
 */
package app.pendulum

import com.badlogic.gdx.physics.box2d.joints.MouseJoint
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef
import com.badlogic.gdx.physics.box2d.joints.RopeJoint
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener

class MouseDragListener(val screen: PendulumGame) : ClickListener() {

    override fun touchDown(event: InputEvent, screenX: Float, screenY: Float, pointer: Int, button: Int): Boolean {
        // A drag can start only before a run, while the button still reads Start and the info
        // button is unchecked.
        if (!screen.started && screen.startButton.text.toString() == "Start" && !screen.infoButton.isChecked) {
            screen.tempVector2.set(screenX, screenY)
            // Stage coordinates are turned back into screen coordinates because camera.unproject
            // expects screen pixels.
            screen.stage.stageToScreenCoordinates(screen.tempVector2)
            screen.tempVector3.set(screen.tempVector2.x, screen.tempVector2.y, 0f)
            screen.camera.unproject(screen.tempVector3)

            // Queries a 0.2 by 0.2 box centred on the touch point; ready and hitBody are read
            // right after the query.
            screen.world.QueryAABB(
                screen.queryCallback,
                screen.tempVector3.x - 0.1f,
                screen.tempVector3.y - 0.1f,
                screen.tempVector3.x + 0.1f,
                screen.tempVector3.y + 0.1f
            )

            if (screen.ready) {
                screen.paused = false
                val md = MouseJointDef().apply {
                    bodyA = screen.groundBody
                    bodyB = screen.hitBody
                    collideConnected = true
                    target.set(screen.tempVector3.x, screen.tempVector3.y)
                    // Scales the pull with the body's mass; for example, a mass of 2 gives 2000.
                    maxForce = screen.hitBody.mass * 1000
                }

                screen.mouseJoint = screen.world.createJoint(md) as MouseJoint
                screen.hitBody.isAwake = true
                // While the drag lasts, the rope is replaced by one with maxLength 9.375.
                screen.world.destroyJoint(screen.ropeJoint)
                val ropeJointDef = RopeJointDef().apply {
                    this.bodyA = screen.hingeBody
                    this.bodyB = screen.pendulumBody
                    this.localAnchorA.set(0.5f, 0.5f)
                    this.localAnchorB.set(0f, 0f)
                    this.maxLength = 9.375f
                }

                screen.ropeJoint = screen.world.createJoint(ropeJointDef) as RopeJoint
            }

            // The super result decides whether scene2d keeps sending touchDragged and touchUp for
            // this touch; the false below refuses them.
            return super.touchDown(event, screenX, screenY, pointer, button)
        }

        return false
    }

    override fun touchDragged(event: InputEvent, screenX: Float, screenY: Float, pointer: Int) {
        if (screen.ready) {
            screen.tempVector2.set(screenX, screenY)
            screen.stage.stageToScreenCoordinates(screen.tempVector2)
            screen.tempVector3.set(screen.tempVector2.x, screen.tempVector2.y, 0f)
            screen.camera.unproject(screen.tempVector3)

            // hingeAnchor is in units 32 times the world's, so the point is scaled up, measured
            // and scaled back. For example, hingeAnchor (320, 320) and a touch at (10, 5) give 160
            // / 32 = 5.
            val dist = screen.hingeAnchor.dst(screen.tempVector3.x * 32, screen.tempVector3.y * 32) / 32

            // The target follows the pointer only within 16 world units of the hinge and while the
            // body is below y 11; otherwise it keeps its last target.
            if (dist < 16 && screen.hitBody.position.y < 11) {
                println("HI")
                screen.mouseJoint.setTarget(screen.tempVector.set(screen.tempVector3.x, screen.tempVector3.y))
            }
        }
        super.touchDragged(event, screenX, screenY, pointer)
    }

    override fun touchUp(event: InputEvent, screenX: Float, screenY: Float, pointer: Int, button: Int) {
        if (screen.ready) {
            screen.world.destroyJoint(screen.mouseJoint)
            screen.ready = false
            val distance = screen.hingeAnchor.dst(screen.pendulumAnchor)
            screen.world.destroyJoint(screen.ropeJoint)
            val ropeJointDef = RopeJointDef().apply {
                bodyA = screen.hingeBody
                bodyB = screen.pendulumBody
                localAnchorA.set(0.5f, 0.5f)
                localAnchorB.set(0f, 0f)
                // The new rope length is the hinge-to-pendulum anchor distance, converted to world
                // units by dividing by 32.
                maxLength = screen.hingeAnchor.dst(screen.pendulumAnchor) / 32
            }
            screen.ropeJoint = screen.world.createJoint(ropeJointDef) as RopeJoint
            screen.paused = true
            screen.tempPosition.set(screen.pendulumAnchor.x / 32, screen.pendulumAnchor.y / 32)
            // The body is left asleep and inactive until Start in ControlButtonListener
            // reactivates it.
            screen.pendulumBody.isAwake = false
            screen.pendulumBody.isActive = false
        }

        super.touchUp(event, screenX, screenY, pointer, button)
    }
}
