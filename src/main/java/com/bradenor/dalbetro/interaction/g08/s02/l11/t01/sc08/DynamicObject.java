/*
 * Scrolls four reusable Sprite instances rightward across the screen. Each spawn picks one at
 * random, resets it to (-250, 200), sets its origin through ViewHelper and lists it only if it is
 * not already listed, so a sprite still on screen jumps back to the start. updateDynamicObj spawns
 * every 2000 ms and moves listed sprites. drawDynamicObj draws them with the shared batch.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc08;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public class DynamicObject {

	public Sprite spriteObj1, spriteObj2, spriteObj3, spriteObj4;
	public ArrayList<Sprite> spriteArrayList = new ArrayList<Sprite>();
	public SpriteBatch batch;
	public long createTime, gapeTime;
	public int listSize;
	/**
	 * Used both as speed in px per second and as an offset in the removal test. A sprite is
	 * removed once getX() - 200 reaches 1024, that is x >= 1224.
	 */
	public final float TRANSLATE_FACTOR = 200;

	public DynamicObject(Sprite spriteObj1, Sprite spriteObj2,
			Sprite spriteObj3, Sprite spriteObj4, SpriteBatch batch) {

		this.spriteObj1 = spriteObj1;
		this.spriteObj2 = spriteObj2;
		this.spriteObj3 = spriteObj3;
		this.spriteObj4 = spriteObj4;
		this.batch = batch;
		createDynamicObject();

	}

	private void createDynamicObject() {
		int objGenerator = MathUtils.random(1, 4);

		createTime = System.currentTimeMillis();
		switch (objGenerator) {

		case 1:
			spriteObj1.setPosition(-250, 200);
			ViewHelper.setSpriteOriginFromHeight(spriteObj1, 2,spriteObj1, spriteObj1.getWidth() / 2);
			// The contains check keeps each sprite in the list at most once, so the list never
			// holds more than four.
			if (!spriteArrayList.contains(spriteObj1))
				spriteArrayList.add(spriteObj1);
			break;
		case 2:
			spriteObj2.setPosition(-250, 200);
			ViewHelper.setSpriteOriginFromHeight(spriteObj2, 2,spriteObj2, spriteObj2.getWidth() / 2);

			if (!spriteArrayList.contains(spriteObj2))
				spriteArrayList.add(spriteObj2);
			break;
		case 3:
			spriteObj3.setPosition(-250, 200);
			ViewHelper.setSpriteOriginFromHeight(spriteObj3, 2, spriteObj3, spriteObj3.getWidth() / 2);

			if (!spriteArrayList.contains(spriteObj3))
				spriteArrayList.add(spriteObj3);
			break;
		default:
			spriteObj4.setPosition(-250, 200);
			 ViewHelper.setSpriteOriginFromHeight(spriteObj4, 2, spriteObj4,spriteObj4.getWidth() / 2);

			if (!spriteArrayList.contains(spriteObj4))
				spriteArrayList.add(spriteObj4);
			break;
		}
	}

	public void drawDynamicObj() {

		for (int i = 0; i < spriteArrayList.size(); i++) {

			if (spriteArrayList.size() > 0)
				spriteArrayList.get(i).draw(batch);
			else
				break;
		}

	}

	/**
	 * Movement uses Gdx.graphics.getDeltaTime() times 200; a 0.016 s frame moves each sprite 3.2
	 * px.
	 */
	public void updateDynamicObj(float delta) {
		// createDynamicObject resets createTime, so this fires about once every 2 seconds.
		if ((System.currentTimeMillis() - createTime) > 2000)
			createDynamicObject();

		listSize = spriteArrayList.size();
		for (int i = 0; i < listSize; i++) {
			if ((spriteArrayList.get(i).getX() - TRANSLATE_FACTOR) < 1024) {
				spriteArrayList.get(i).translateX(
						Gdx.graphics.getDeltaTime() * TRANSLATE_FACTOR);				
			} else {
				Gdx.app.log(
						"arv",
						"remove :"
								+ spriteArrayList.get(i).getX());
				Gdx.app.log("arv", "ArraySize :" + listSize);
				spriteArrayList.remove(i);
				// Steps back and refreshes listSize so the element shifted into slot i is still
				// visited.
				i--;
				listSize = spriteArrayList.size();
				Gdx.app.log("arv", "ArraySize after :" + listSize);

			}

		}

	}
}
