/*
 * Keeps short explosion animations alive until they finish, reusing their holder objects through a
 * libGDX Pool. addAnimationToList obtains a holder, resets it and adds it to bombList. Each frame,
 * update advances every entry and frees finished ones, and render draws whatever is left, so
 * update and render must both be called every frame.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc03;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

import java.util.ArrayList;

public class BombAnimationPool extends Pool<BombAnimationPool.BombAnimation>{

	class BombAnimation
	{
		public Animation animation;
		public Vector2 position = new Vector2();
		public float stateTime, angle;

		public BombAnimation() {}

		public void init(float x, float y, float angle, Animation animation)
		{
			this.animation = animation;
			// Pooled objects are reused, so init must reset stateTime and position. It also forces
			// NORMAL play mode on the shared Animation, which lets isAnimationFinished report
			// completion.
			this.animation.setPlayMode(Animation.PlayMode.NORMAL);
			stateTime = 0f;
			position.set(x,y);
			this.angle = angle;
		}

		public boolean isAnimationComplete()
		{
			return animation.isAnimationFinished(stateTime);
		}

		public void render(SpriteBatch spriteBatch)
		{
			// The cast requires the Animation's frames to be Sprite objects.
			Sprite bombFrame = (Sprite) animation.getKeyFrame(stateTime);
			bombFrame.setPosition(position.x, position.y);
			bombFrame.setRotation(angle);
			bombFrame.draw(spriteBatch);
		}

		public void update(float delta)
		{
			stateTime += delta;
		}			
	}
	public ArrayList<BombAnimation> bombList = new ArrayList<BombAnimation>();

	public BombAnimationPool()
	{
		// Starts with room for 18 objects and keeps at most 18 freed ones; any further freed
		// objects are dropped.
		super(18,18);
	}

	public void addAnimationToList(float x, float y, float degrees, Animation animation){
		BombAnimation bombAnim = obtain();
		bombAnim.init(x, y, degrees, animation);
		bombList.add(bombAnim);
	}

	@Override
	public BombAnimation newObject() {
		return new BombAnimation();
	}

	public void render(SpriteBatch spriteBatch)
	{
		for(int i=0; i<bombList.size(); i++){
			bombList.get(i).render(spriteBatch);
		}
	}

	public void update(float deltaTime)
	{
		for(int i=0; i<bombList.size(); i++){
			bombList.get(i).update(deltaTime);
			if(bombList.get(i).isAnimationComplete()){
				free(bombList.remove(i));
				// remove(i) shifts the later entries left, so i steps back to avoid skipping the
				// entry that moved into slot i.
				i--;
			}
		}
	}
}
