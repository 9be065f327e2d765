/*
 * Keeps three lists of horizontally scrolling textures (a far bush layer, a near bush layer and
 * foreground objects) and moves and draws them each frame. The constructor seeds two fixed
 * objects, one random object and three tiles per bush layer. updateDynamicObj drives every frame:
 * it scrolls the near bushes at full speed and the far bushes at 0.6, spawns a random object once
 * gapeTime ms have passed, and moves objects at 0.8, dropping those that leave -500..1700.
 * drawDynamicObj must be called between begin and end of the shared batch. It draws far bushes at
 * y 190, then objects at 200, then near bushes at 180, so the near bushes overlay the rest.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc08;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public class DynamicGameObject {

	public TextureRegion texRegionObj1, texRegionObj2, texRegionObj3, texRegionObj4;
	/**
	 * Foreground objects; the two spawn methods stop adding once this holds 10.
	 */
	public ArrayList<DynamicObjTextureRegion> spriteArrayList = new ArrayList<DynamicObjTextureRegion>();
	public ArrayList<DynamicObjTextureRegion> spriteBgArrayList = new ArrayList<DynamicObjTextureRegion>();
	public ArrayList<DynamicObjTextureRegion> spriteBgArrayListFar = new ArrayList<DynamicObjTextureRegion>();
	public SpriteBatch batch;
	/**
	 * Time in ms of the last spawn attempt; gapeTime is measured from here.
	 */
	public long createTime;
	public TextureRegion dynamicBushBgTxtReg, dynamicBushBgTxtRegFar;
	public int listSize;
	/**
	 * Scratch reference reused by every creation method; after any call it holds the last region
	 * created.
	 */
	public DynamicObjTextureRegion dynamicObjTextureRegion;
	/**
	 * Milliseconds to wait after createTime before the next spawn. The constructor's
	 * createDynamicObject call overwrites the starting 3000 with the value for the type it picked
	 * (1000 to 2500).
	 */
	public int gapeTime = 3000;

	public DynamicGameObject(TextureRegion texRegionObj1,
			TextureRegion texRegionObj2, TextureRegion texRegionObj3,
			TextureRegion texRegionObj4, SpriteBatch batch,
			TextureRegion dynamicBushBgTxtReg,
			TextureRegion dynamicBushBgTxtRegFar) {

		this.texRegionObj1 = texRegionObj1;
		this.texRegionObj2 = texRegionObj2;
		this.texRegionObj3 = texRegionObj3;
		this.texRegionObj4 = texRegionObj4;
		this.batch = batch;
		this.dynamicBushBgTxtReg = dynamicBushBgTxtReg;
		this.dynamicBushBgTxtRegFar = dynamicBushBgTxtRegFar;

		// The fixed objects go in first, then the random one, which also sets createTime and
		// gapeTime for the first update.
		creteDefaultDynamicObject();
		createDynamicObject();
		createDynamicBush();
		createDynamicBushFar();

	}

	/**
	 * Three tiles 999 apart, at -999, 0 and 999, so together they span the visible width from the
	 * start.
	 */
	private void createDynamicBush() {
		dynamicObjTextureRegion = new DynamicObjTextureRegion(
				dynamicBushBgTxtReg);
		dynamicObjTextureRegion.x = -999f;
		spriteBgArrayList.add(dynamicObjTextureRegion);

		dynamicObjTextureRegion = new DynamicObjTextureRegion(
				dynamicBushBgTxtReg);
		dynamicObjTextureRegion.x = 0f;
		spriteBgArrayList.add(dynamicObjTextureRegion);

		dynamicObjTextureRegion = new DynamicObjTextureRegion(
				dynamicBushBgTxtReg);
		dynamicObjTextureRegion.x = 999f;
		spriteBgArrayList.add(dynamicObjTextureRegion);
	}

	private void createDynamicBushFar() {
		dynamicObjTextureRegion = new DynamicObjTextureRegion(
				dynamicBushBgTxtRegFar);
		dynamicObjTextureRegion.x = -999f;
		spriteBgArrayListFar.add(dynamicObjTextureRegion);

		dynamicObjTextureRegion = new DynamicObjTextureRegion(
				dynamicBushBgTxtRegFar);
		dynamicObjTextureRegion.x = 0f;
		spriteBgArrayListFar.add(dynamicObjTextureRegion);

		dynamicObjTextureRegion = new DynamicObjTextureRegion(
				dynamicBushBgTxtRegFar);
		dynamicObjTextureRegion.x = 999f;
		spriteBgArrayListFar.add(dynamicObjTextureRegion);
	}

	private void createDynamicObject() {
		// MathUtils.random(int, int) includes both ends, so the default branch is reached only for
		// 4.
		int objGenerator = MathUtils.random(1, 4);

		createTime = System.currentTimeMillis();

		switch (objGenerator) {

		case 1:
			dynamicObjTextureRegion = new DynamicObjTextureRegion(
					texRegionObj1);
			dynamicObjTextureRegion.x = -300;
			gapeTime = 2000;
			break;
		case 2:
			dynamicObjTextureRegion = new DynamicObjTextureRegion(
					texRegionObj2);
			dynamicObjTextureRegion.x = -300;
			gapeTime = 1000;
			break;
		case 3:
			dynamicObjTextureRegion = new DynamicObjTextureRegion(
					texRegionObj3);
			dynamicObjTextureRegion.x = -300;
			gapeTime = 2200;

			break;
		default:
			dynamicObjTextureRegion = new DynamicObjTextureRegion(
					texRegionObj4);
			dynamicObjTextureRegion.x = -300;
			gapeTime = 2500;
			break;
		}

		// When the list is full the new object is dropped, but createTime and gapeTime were
		// already reset, so the next attempt waits a full gap.
		if (spriteArrayList.size() < 10)
			spriteArrayList.add(dynamicObjTextureRegion);

	}

	/**
	 * Mirror of createDynamicObject for leftward scrolling: objects enter at x 1600, inside the
	 * 1700 removal limit, so they survive their first update.
	 */
	private void createDynamicObjectRight() {
		int objGenerator = MathUtils.random(1, 4);

		createTime = System.currentTimeMillis();

		switch (objGenerator) {
		case 1:
			dynamicObjTextureRegion = new DynamicObjTextureRegion(
					texRegionObj1);
			dynamicObjTextureRegion.x = +1600;
			gapeTime = 2000;
			break;
		case 2:
			dynamicObjTextureRegion = new DynamicObjTextureRegion(
					texRegionObj2);
			dynamicObjTextureRegion.x = +1600;
			gapeTime = 1000;
			break;
		case 3:
			dynamicObjTextureRegion = new DynamicObjTextureRegion(
					texRegionObj3);
			dynamicObjTextureRegion.x = +1600;
			gapeTime = 2200;

			break;
		default:
			dynamicObjTextureRegion = new DynamicObjTextureRegion(
					texRegionObj4);
			dynamicObjTextureRegion.x = +1600;
			gapeTime = 2500;

			break;
		}

		if (spriteArrayList.size() < 10)
			spriteArrayList.add(dynamicObjTextureRegion);

	}

	private void creteDefaultDynamicObject() {

		dynamicObjTextureRegion = new DynamicObjTextureRegion(
				texRegionObj1);
		dynamicObjTextureRegion.x = 300;
		spriteArrayList.add(dynamicObjTextureRegion);

		dynamicObjTextureRegion = new DynamicObjTextureRegion(
				texRegionObj4);
		dynamicObjTextureRegion.x = 800;
		spriteArrayList.add(dynamicObjTextureRegion);

	}

	/**
	 * Logs on every frame it is called.
	 */
	public void drawDynamicObj() {

		Gdx.app.log("arv", "drawDynamicObj");
		for (int k = 0; k < spriteBgArrayListFar.size(); k++) {
			batch.draw(spriteBgArrayListFar.get(k),
					spriteBgArrayListFar.get(k).x, 190);
		}

		for (int j = 0; j < spriteArrayList.size(); j++) {

			batch.draw(spriteArrayList.get(j), spriteArrayList.get(j).x, 200);
		}
		for (int k = 0; k < spriteBgArrayList.size(); k++) {
			batch.draw(spriteBgArrayList.get(k), spriteBgArrayList.get(k).x,
					180);
		}

	}

	/**
	 * Moves each near bush by speedFactor * delta while it stays inside (-1010, 1100). Otherwise
	 * the bush is replaced on the opposite side. For example, speedFactor -100 and delta 0.5 move
	 * a bush at -1000 to -1050; on the next frame it is removed and a new one is added at 1010.
	 */
	public void updateDynamicBush(float delta, float speedFactor) {

		for (int i = 0; i < spriteBgArrayList.size(); i++) {
			if ((spriteBgArrayList.get(i).x) > -1010
					&& (spriteBgArrayList.get(i).x) < 1100) {
				spriteBgArrayList.get(i).x = spriteBgArrayList.get(i).x
						+ (speedFactor * delta);
			} else {
				// a bush that scrolled off one side is replaced by a new one on the other side
				float bushPos = spriteBgArrayList.get(i).x;
				spriteBgArrayList.remove(i);
				// Steps back because remove shifts later tiles left. The replacement is appended
				// and size() is re-read each pass, so the new tile is also moved in this frame.
				i--;
				// For any finite x that reached this branch, exactly one of the two cases holds,
				// so the layer keeps three tiles.
				if (bushPos <= -1010) {
					dynamicObjTextureRegion = new DynamicObjTextureRegion(
							dynamicBushBgTxtReg);
					dynamicObjTextureRegion.x = +1010f;
					spriteBgArrayList.add(dynamicObjTextureRegion);
				} else if (bushPos >= 1100) {
					dynamicObjTextureRegion = new DynamicObjTextureRegion(
							dynamicBushBgTxtReg);
					dynamicObjTextureRegion.x = -1000f;
					spriteBgArrayList.add(dynamicObjTextureRegion);
				}

			}

		}

	}

	/**
	 * Same wrap-around as updateDynamicBush, with the same bounds, but at 0.6 of the speed so this
	 * layer scrolls slower for a parallax effect.
	 */
	public void updateDynamicBushFar(float delta, float speedFactor) {

		for (int i = 0; i < spriteBgArrayListFar.size(); i++) {
			if ((spriteBgArrayListFar.get(i).x) > -1010
					&& (spriteBgArrayListFar.get(i).x) < 1100) {
				spriteBgArrayListFar.get(i).x = spriteBgArrayListFar.get(i).x
						+ (speedFactor * delta * 0.6f);
			} else {

				float bushPos = spriteBgArrayListFar.get(i).x;
				spriteBgArrayListFar.remove(i);
				i--;
				if (bushPos <= -1010) {
					dynamicObjTextureRegion = new DynamicObjTextureRegion(
							dynamicBushBgTxtRegFar);
					dynamicObjTextureRegion.x = +1010f;
					spriteBgArrayListFar.add(dynamicObjTextureRegion);
				} else if (bushPos >= 1100) {
					dynamicObjTextureRegion = new DynamicObjTextureRegion(
							dynamicBushBgTxtRegFar);
					dynamicObjTextureRegion.x = -1000f;
					spriteBgArrayListFar.add(dynamicObjTextureRegion);
				}

			}

		}

	}

	public void updateDynamicObj(float delta, float speedFactor) {
		Gdx.app.log("arv", "updateDynamicObj Timeee"
				+ (System.currentTimeMillis() - createTime));

		updateDynamicBush(delta, speedFactor);
		updateDynamicBushFar(delta, speedFactor);
		// The sign of speedFactor picks the entry side. Positive speed moves objects rightward, so
		// new ones start at x -300. Zero or negative speed spawns at 1600.
		if (System.currentTimeMillis() - createTime > gapeTime) {
			if (speedFactor > 0)
				createDynamicObject();

			else
				createDynamicObjectRight();
		}

		// listSize is read after any spawn, so an object added this frame is moved too. It is
		// refreshed after each removal, and i is stepped back so the shifted next element is not
		// skipped.
		listSize = spriteArrayList.size();
		for (int i = 0; i < listSize; i++) {
			// Objects move at 0.8 of speedFactor. For example, speedFactor 200 and delta 0.016
			// give 2.56 px per frame.
			if ((spriteArrayList.get(i).x) > -500
					&& (spriteArrayList.get(i).x) < 1700) {
				spriteArrayList.get(i).x = spriteArrayList.get(i).x
						+ (speedFactor * delta * 0.8f);
			} else {

				spriteArrayList.remove(i);
				listSize = spriteArrayList.size();
				i--;

			}
		}

	}

}
