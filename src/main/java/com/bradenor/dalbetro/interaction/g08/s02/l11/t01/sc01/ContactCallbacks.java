/*
 * Box2D contact listener that sorts each new contact by the user data of its two bodies and
 * reports the outcome through MyCallBackInterface. Item-target contacts are judged by matching
 * type, item-wall contacts count only when the wall's first fixture is not a sensor, and
 * striker-item contacts play a hit sound. Only beginContact does any work.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import app.core.ResourceUtil;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

public class ContactCallbacks implements ContactListener {
    public MyCallBackInterface callbackInterface;
    public boolean V03played=false;

    public ContactCallbacks(MyCallBackInterface callbackInterface){
        this.callbackInterface = callbackInterface;
    }

    private void processBeginContact(HitItems hititem, Wall wall){
        callbackInterface.removeHitItemWall(hititem);
    }
    public void processBeginContact(HitItems hititem, HitTargets hittarget) {
        // Matching types, compared by reference, mean the item reached its own target; anything
        // else is reported as a wrong gutter hit.
        if (hititem.getType() == hittarget.getType()) {
            callbackInterface.removeHitItem(hititem);
        }else{
            callbackInterface.removeWrongGutterHit(hititem);
        }
    }
    @Override
    public void beginContact(Contact contact) {

        // Box2D calls this during World.step while the world is locked, so callback
        // implementations cannot destroy bodies right away and must defer it.
        Body a = contact.getFixtureA().getBody();
        Body b = contact.getFixtureB().getBody();

        if ((a.getUserData() instanceof HitItems) && (b.getUserData() instanceof HitTargets)) {
            processBeginContact((HitItems) a.getUserData(),(HitTargets)b.getUserData());
        } else if(((b.getUserData() instanceof HitItems) && (a.getUserData() instanceof HitTargets))){
            processBeginContact((HitItems)b.getUserData(),(HitTargets) a.getUserData());
        }else if ((a.getUserData() instanceof HitItems) && (b.getUserData() instanceof Wall)) {
            // Only the wall body's first fixture is checked, so a sensor there makes the whole
            // wall ignored.
            Fixture fixB = b.getFixtureList().get(0);
            if (!fixB.isSensor()) processBeginContact((HitItems) a.getUserData(), (Wall)b.getUserData());
        } else if(((b.getUserData() instanceof HitItems) && (a.getUserData() instanceof Wall))){
            Fixture fixA = a.getFixtureList().get(0);
            if (!fixA.isSensor()) processBeginContact((HitItems) b.getUserData(), (Wall) a.getUserData());
        }else if((a.getUserData() instanceof Striker && b.getUserData() instanceof HitItems) || (b.getUserData() instanceof Striker && a.getUserData() instanceof HitItems)){
            ResourceUtil.playMusic(Assets.Striker_hitting_the_coin,"Striker_hitting_the_coin");
            // Set on the first striker-item contact and never cleared in this class.
            V03played=true;
        }
    }

    @Override
    public void endContact(Contact contact) {

    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }
    public interface MyCallBackInterface {
        void removeHitItem(HitItems hitObject);
        void removeHitItemWall(HitItems hitObject);
        void removeWrongGutterHit(HitItems hitObject);
    }
}
