package app.game.rope;

import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;

// Need to put this in a Runnable, as it is called from within the contact listener
public final class RopeJointCreator implements Runnable {

    public final CollisionListener $;

    public RopeJointCreator(CollisionListener $) {
        this.$ = $;
    }

    @Override
    public final void run() {
        // Several contacts can queue creators, so only the first one adds a joint.
        if ($.gameState.joints.size() == 0) {
            $.gameState.started = true;

            $.gameState.joints.add($.gameState.world.createJoint(new RopeJointDef() {{
                // A near-zero maxLength keeps the monkey pinned to the rope segment.
                maxLength = 0.01f;
                bodyA = $.gameState.monkeyBody;
                // This needs ropeIndex to be at least 1, and it grabs segment 5 of that rope.
                bodyB = $.gameState.ropes.get($.gameState.ropeIndex - 1).get(5);
                localAnchorA.set(-0.3f, 0);
                localAnchorB.set(0, 0);
            }}));
        }
    }

}
