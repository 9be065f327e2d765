/*
 * Watches Box2D contacts and, only while the screen's started flag is false, reacts when a
 * rope-category fixture touches a monkey-category fixture. It reacts by posting a RopeJointCreator
 * to run later on the render thread. The other three callbacks do nothing.
 */
package app.game.rope;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

public final class CollisionListener implements ContactListener {

    public final RopeGameScreen gameState;
    public CollisionListener(RopeGameScreen gameState) {
        this.gameState = gameState;
    }

    @Override
    public void beginContact(final Contact contact) {
        if (!gameState.started) {
            // Box2D gives no fixed A/B order, so both pairings are checked.
            if ((((contact.getFixtureA().getFilterData().categoryBits == gameState.ropeCategory)
                    && (contact.getFixtureB().getFilterData().categoryBits == gameState.monkeyCategory))
                        || ((contact.getFixtureA().getFilterData().categoryBits == gameState.monkeyCategory)) && (contact.getFixtureB().getFilterData().categoryBits == gameState.ropeCategory))) {
                // Box2D locks the world during callbacks, so the joint is created after the step.
                // Several contacts may each post a runnable, but RopeJointCreator adds a joint
                // only while the joint list is empty.
                Gdx.app.postRunnable(new RopeJointCreator(CollisionListener.this));
            }
        }
    }

    @Override
    public void endContact(final Contact contact) {
    }

    @Override
    public void preSolve(final Contact contact, final Manifold oldManifold) {
    }

    @Override
    public void postSolve(final Contact contact, final ContactImpulse impulse) {
    }

}
