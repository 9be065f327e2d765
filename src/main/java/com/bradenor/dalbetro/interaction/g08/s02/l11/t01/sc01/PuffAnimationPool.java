/*
 * Pools short puff animations: addAnimationToList takes an object from the pool, starts it at a
 * position and angle and keeps it in puffList. update advances every active puff and frees
 * finished ones, and render draws each current frame centred on its position.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

import java.util.ArrayList;

public class PuffAnimationPool extends Pool<PuffAnimationPool.PuffAnimation> {
    public ArrayList<PuffAnimation> puffList = new ArrayList<PuffAnimation>();

    public PuffAnimationPool() {
        // The free list starts with room for ten and keeps at most ten freed objects; more can be
        // active, but frees beyond ten are discarded.
        super(10, 10);
    }

    public void addAnimationToList(float x, float y, float rotation, Animation animation) {
        PuffAnimation puff = obtain();
        puff.init(x, y, rotation, animation);
        puffList.add(puff);
    }

    @Override
    public PuffAnimation newObject() {
        return new PuffAnimation();
    }

    public void render(SpriteBatch spriteBatch) {
        for (int i = 0; i < puffList.size(); i++) {
            puffList.get(i).render(spriteBatch);
        }
    }

    public void update(float delta) {
        for (int i = 0; i < puffList.size(); i++) {
            puffList.get(i).update(delta);
            if (puffList.get(i).isAnimationComplete()) {
                // Removal shifts the next puff into slot i, so i steps back to check it on the
                // next pass.
                PuffAnimation puff = puffList.remove(i);
                i--;
                free(puff);
            }
        }
    }

    class PuffAnimation {
        public Animation animation;
        public Vector2 position = new Vector2();
        public float stateTime;
        public float angle;

        public PuffAnimation() {
        }

        public void init(float x, float y, float rotation, Animation animation) {
            this.animation = animation;
            // The play mode is set on the shared Animation, so every puff using it plays once
            // without looping.
            animation.setPlayMode(Animation.PlayMode.NORMAL);
            stateTime = 0;
            position.set(x, y);
            angle = rotation;
        }

        /**
         * In NORMAL mode this becomes true once stateTime reaches frame count times frame
         * duration, e.g. 0.5 s for five frames of 0.1 s.
         */
        public boolean isAnimationComplete() {
            return animation.isAnimationFinished(stateTime);
        }

        public void render(SpriteBatch spriteBatch) {
            TextureAtlas.AtlasSprite keyFrame = (TextureAtlas.AtlasSprite) animation.getKeyFrame(stateTime);
            keyFrame.setPosition(position.x - keyFrame.getWidth() / 2, position.y - keyFrame.getHeight() / 2);
            keyFrame.setRotation(angle);
            keyFrame.draw(spriteBatch);
        }

        public void update(float delta) {
            stateTime += delta;
        }
    }
}
