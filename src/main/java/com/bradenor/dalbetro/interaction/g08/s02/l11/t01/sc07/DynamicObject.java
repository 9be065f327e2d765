/*
 * Spawns one of four template sprites at random, picked every 2000 ms, at (-250, 200). It slides
 * every copy right at 200 units per second and drops copies once x reaches 1224. The caller runs
 * updateDynamicObj and then drawDynamicObj each frame, with the batch already begun. The
 * constructor spawns the first copy, so the list is never empty at start.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc07;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public class DynamicObject {

	public Sprite spriteObj1;
	public Sprite spriteObj2;
	public Sprite spriteObj3;
	public Sprite spriteObj4;
	public SpriteBatch batch;
	public final float TRANSLATE_FACTOR = 200;
	public ArrayList<Sprite> spriteArrayList = new ArrayList<Sprite>();
	public long createTime;
	public long gapeTime;
	public int listSize;

	public DynamicObject(Sprite objRegion1, Sprite objRegion2, Sprite objRegion3,
			Sprite objRegion4, SpriteBatch batch) {
		spriteObj1 = objRegion1;
		spriteObj2 = objRegion2;
		spriteObj3 = objRegion3;
		spriteObj4 = objRegion4;
		this.batch = batch;
		createDynamicObject();

	}

	/**
	 * The chosen template is positioned and given a centred origin, then copied with new
	 * Sprite(...). Each list entry therefore moves on its own, and the template keeps its spawn
	 * position.
	 */
	private void createDynamicObject() {

		int random = MathUtils.random(1, 4);

		createTime = System.currentTimeMillis();
		switch (random) {
			case 1:
				spriteObj1.setPosition(-250, 200);
				// rotate and scale around the sprite's centre
				spriteObj1.setOrigin(spriteObj1.getWidth() / 2,
						spriteObj1.getHeight() / 2);
				spriteArrayList.add(new Sprite(spriteObj1));
				break;
			case 2:
				spriteObj2.setPosition(-250, 200);
				spriteObj2.setOrigin(spriteObj2.getWidth() / 2,
						spriteObj2.getHeight() / 2);
				spriteArrayList.add(new Sprite(spriteObj2));
				break;
			case 3:
				spriteObj3.setPosition(-250, 200);
				spriteObj3.setOrigin(spriteObj3.getWidth() / 2,
						spriteObj3.getHeight() / 2);
				spriteArrayList.add(new Sprite(spriteObj3));
				break;
			case 4:
				spriteObj4.setPosition(-250, 200);
				spriteObj4.setOrigin(spriteObj4.getWidth() / 2,
						spriteObj4.getHeight() / 2);
				spriteArrayList.add(new Sprite(spriteObj4));
				break;

		}

	}

	/**
	 * Each sprite draws itself at its own position, in list order, so later spawns appear on top
	 * of earlier ones.
	 */
	public void drawDynamicObj() {
		for (int i = 0; i < spriteArrayList.size(); i++) {
			if (spriteArrayList.size() > 0) {
				spriteArrayList.get(i).draw(batch);
			}

		}

	}

	/**
	 * Movement is scaled by Gdx.graphics.getDeltaTime(), so a sprite moves 200 units per second of
	 * frame time.
	 */
	public void updateDynamicObj(float delta) {

		if ((System.currentTimeMillis() - createTime) > 2000) {
			createDynamicObject();
		}
		listSize = spriteArrayList.size();
		for (int i = 0; i < listSize; i++) {

			// A sprite is kept while x - 200 < 1024, that is, while x is below 1224. For example,
			// x 1230 gives 1030, so that sprite is removed.
			if (spriteArrayList.get(i).getX() - TRANSLATE_FACTOR < 1024) {

				spriteArrayList.get(i).translateX((Gdx.graphics.getDeltaTime() * TRANSLATE_FACTOR));

			} else {
				Gdx.app.log("arv", "remove :" + spriteArrayList.get(i).getX());
				Gdx.app.log("arv", "ArraySize :"+listSize);
				spriteArrayList.remove(i);
				listSize=spriteArrayList.size();
				// The size was re-read above; stepping back revisits the sprite that shifted into
				// slot i.
				i--;
				Gdx.app.log("arv", "ArraySize after :"+listSize);

			}

		}
	}
}
