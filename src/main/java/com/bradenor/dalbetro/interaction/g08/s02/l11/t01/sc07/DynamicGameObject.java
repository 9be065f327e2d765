/*
 * Runs a side-scrolling scene with three layers: a far row and a near row of bush tiles, three
 * tiles each, and a foreground list of objects picked at random from four regions. The constructor
 * fills all three lists. After that, the caller runs updateDynamicObj and then drawDynamicObj once
 * per frame. Each frame the update scrolls every layer by factor * delta, using its own multiplier
 * to give parallax, and spawns a new foreground object once gapeTime milliseconds have passed. The
 * sign of factor decides which edge new objects enter from. The field dynamicObjTextureRegion is a
 * scratch reference that every creator method overwrites.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc07;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public class DynamicGameObject {

	/**
	 * Supplied by the caller; this class only issues draw calls on it, so begin and end must
	 * happen outside.
	 */
	public SpriteBatch batch;
	/**
	 * Foreground objects. The spawners add only while the list holds fewer than 10. The two
	 * constructor defaults are added without that check. Entries are dropped once x leaves (-500,
	 * 1700).
	 */
	public ArrayList<DynamicObjTextureRegion> spriteArrayList = new ArrayList<DynamicObjTextureRegion>();
	/**
	 * Near bush row. It is drawn last, at y 180, so it covers the other layers.
	 */
	public ArrayList<DynamicObjTextureRegion> spriteBgArrayList =
			new ArrayList<DynamicObjTextureRegion>();
	/**
	 * Far bush row. It is drawn first, at y 190, and scrolls at 0.6 of the near row's speed.
	 */
	public ArrayList<DynamicObjTextureRegion> spriteBgArrayListFar =
			new ArrayList<DynamicObjTextureRegion>();
	public TextureRegion texRegionObj1;
	public TextureRegion texRegionObj2;
	public TextureRegion texRegionObj3;
	public TextureRegion texRegionObj4;
	public DynamicObjTextureRegion dynamicObjTextureRegion;
	/**
	 * Time in milliseconds of the last spawn attempt. It is reset even when the 10-entry cap
	 * blocks the add, so a full list still waits a whole gap before trying again.
	 */
	public long createTime;
	public int listSize;
	/**
	 * The constructor's createDynamicObject call always replaces this 3000 with 1000, 2000, 2200
	 * or 2500, depending on which region was picked.
	 */
	public int gapeTime = 3000;
	public TextureRegion dynamicBushBgTxtReg;
	public TextureRegion dynamicBushBgTxtRegFar;


	/**
	 * The defaults go in first, so the list starts as x 300, x 800, then one random object at
	 * -300. createTime is set here, so the first timed spawn comes gapeTime after construction.
	 */
	public DynamicGameObject(TextureRegion objRegion1, TextureRegion objRegion2,
			TextureRegion objRegion3, TextureRegion objRegion4, SpriteBatch batch,
			TextureRegion bgBushTxt, TextureRegion bgBushTxtFar) {
		texRegionObj1 = objRegion1;
		texRegionObj2 = objRegion2;
		texRegionObj3 = objRegion3;
		texRegionObj4 = objRegion4;
		this.batch = batch;
		dynamicBushBgTxtReg = bgBushTxt;
		dynamicBushBgTxtRegFar = bgBushTxtFar;
		creteDefaultDynamicObject();
		createDynamicObject();
		createDynamicBush();// second stage bush reg creator
		createDynamicBushFar();




	}

	/**
	 * Places three near tiles 999 apart, at -999, 0 and 999, to seed the scrolling row.
	 */
	private void createDynamicBush() {
		dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtReg);// second stage bush reg creator
		dynamicObjTextureRegion.setX(-999);
		spriteBgArrayList.add(dynamicObjTextureRegion);
		dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtReg);// second stage bush reg creator
		dynamicObjTextureRegion.setX(0);
		spriteBgArrayList.add(dynamicObjTextureRegion);
		dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtReg);// second stage bush reg creator
		dynamicObjTextureRegion.setX(999);
		spriteBgArrayList.add(dynamicObjTextureRegion);



	}

	private void createDynamicBushFar() {
		dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtRegFar);// second stage bush reg creator
		dynamicObjTextureRegion.setX(-999);
		spriteBgArrayListFar.add(dynamicObjTextureRegion);
		dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtRegFar);// second stage bush reg creator
		dynamicObjTextureRegion.setX(0);
		spriteBgArrayListFar.add(dynamicObjTextureRegion);
		dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtRegFar);// second stage bush reg creator
		dynamicObjTextureRegion.setX(999);
		spriteBgArrayListFar.add(dynamicObjTextureRegion);


	}

	/**
	 * MathUtils.random(1, 4) includes both ends, so each of the four regions is equally likely.
	 * Each case also sets its own wait before the next spawn. For example, a roll of 2 creates
	 * texRegionObj2 at x -300, and the next spawn comes 1000 ms later.
	 */
	private void createDynamicObject() {

		int random = MathUtils.random(1, 4);

		createTime = System.currentTimeMillis();
		switch (random) {
			case 1:
				dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj1);
				dynamicObjTextureRegion.setX(-300);
				gapeTime = 2000;
				if (spriteArrayList.size() < 10) {
					spriteArrayList.add(dynamicObjTextureRegion);
				}
				break;
			case 2:
				dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj2);
				dynamicObjTextureRegion.setX(-300);
				gapeTime = 1000;
				if (spriteArrayList.size() < 10) {
					spriteArrayList.add(dynamicObjTextureRegion);
				}
				break;
			case 3:
				dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj3);
				dynamicObjTextureRegion.setX(-300);
				gapeTime = 2200;
				if (spriteArrayList.size() < 10) {
					spriteArrayList.add(dynamicObjTextureRegion);
				}
				break;
			case 4:
				dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj4);
				dynamicObjTextureRegion.setX(-300);
				gapeTime = 2500;

				if (spriteArrayList.size() < 10) {
					spriteArrayList.add(dynamicObjTextureRegion);
				}
				break;

		}

	}

	/**
	 * Same choice and gaps as createDynamicObject, but the object starts at x 1600, inside the
	 * right end of the keep window, so it enters from the right when factor is zero or negative.
	 */
	private void createDynamicObjectRight() {

		int random = MathUtils.random(1, 4);

		createTime = System.currentTimeMillis();
		switch (random) {
			case 1:
				dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj1);
				dynamicObjTextureRegion.setX(1600);
				gapeTime = 2000;
				if (spriteArrayList.size() < 10) {
					spriteArrayList.add(dynamicObjTextureRegion);
				}
				break;
			case 2:
				dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj2);
				dynamicObjTextureRegion.setX(1600);
				gapeTime = 1000;
				if (spriteArrayList.size() < 10) {
					spriteArrayList.add(dynamicObjTextureRegion);
				}
				break;
			case 3:
				dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj3);
				dynamicObjTextureRegion.setX(1600);
				gapeTime = 2200;
				if (spriteArrayList.size() < 10) {
					spriteArrayList.add(dynamicObjTextureRegion);
				}
				break;
			case 4:
				dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj4);
				dynamicObjTextureRegion.setX(1600);
				gapeTime = 2500;

				if (spriteArrayList.size() < 10) {
					spriteArrayList.add(dynamicObjTextureRegion);
				}
				break;

		}

	}


	/**
	 * Fills the scene at startup with texRegionObj1 at x 300 and texRegionObj4 at x 800.
	 */
	private void creteDefaultDynamicObject() {

		dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj1);
		dynamicObjTextureRegion.setX(300);

		spriteArrayList.add(dynamicObjTextureRegion);

		dynamicObjTextureRegion = new DynamicObjTextureRegion(texRegionObj4);
		dynamicObjTextureRegion.setX(800);
		spriteArrayList.add(dynamicObjTextureRegion);


	}



	/**
	 * The loop order sets the layering: far bushes, then objects, then near bushes, each drawn
	 * later over the earlier. A log line is written on every call.
	 */
	public void drawDynamicObj() {
		Gdx.app.log("arv", "drawDynamicObj");
		for (int i = 0; i < spriteBgArrayListFar.size(); i++) { // second stage bush sprite
			batch.draw(spriteBgArrayListFar.get(i), spriteBgArrayListFar.get(i).getX(), 190);

		}
		for (int i = 0; i < spriteArrayList.size(); i++) {
			batch.draw(spriteArrayList.get(i), spriteArrayList.get(i).getX(), 200);

		}
		for (int i = 0; i < spriteBgArrayList.size(); i++) { // second stage bush sprite
			batch.draw(spriteBgArrayList.get(i), spriteBgArrayList.get(i).getX(), 180);

		}

	}

	/**
	 * Moves each tile by factor * delta while x is inside (-1010, 1100). A tile outside that range
	 * is removed and replaced at the opposite end: at 1010 if it left on the left, at -1000 if it
	 * left on the right. The replacement is appended, so this same loop reaches it and moves it
	 * this frame. For example, with factor -100 and delta 0.016, a tile at -1009 moves to -1010.6.
	 * On the next frame it fails the check and is replaced by a tile at 1010.
	 */
	public void updateDynamicBush(float delta, float factor) { // second stage loop
		for (int i = 0; i < spriteBgArrayList.size(); i++) {

			if (spriteBgArrayList.get(i).getX() > -1010 && spriteBgArrayList.get(i).getX() < 1100) {
				spriteBgArrayList.get(i).setX(spriteBgArrayList.get(i).getX() + factor * delta);
			} else {
				float x = spriteBgArrayList.get(i).getX();
				spriteBgArrayList.remove(i);
				// After the removal the next tile has shifted into slot i, so the loop steps back
				// to avoid skipping it.
				i--;
				if (x <= -1010) {
					dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtReg);// second stage bush reg creator
					dynamicObjTextureRegion.setX(1010);
					spriteBgArrayList.add(dynamicObjTextureRegion);

				} else if (x >= 1100) {
					dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtReg);// second stage bush reg creator
					dynamicObjTextureRegion.setX(-1000);
					spriteBgArrayList.add(dynamicObjTextureRegion);

				}

			}

		}
	}

	/**
	 * Same recycling as updateDynamicBush, with the step scaled by 0.6. For example, factor 100
	 * and delta 0.02 move a far tile 1.2 units where a near tile would move 2.
	 */
	public void updateDynamicBushFar(float delta, float factor) {
		for (int i = 0; i < spriteBgArrayListFar.size(); i++) {

			if (spriteBgArrayListFar.get(i).getX() > -1010 && spriteBgArrayListFar.get(i).getX() < 1100) {
				spriteBgArrayListFar.get(i).setX(spriteBgArrayListFar.get(i).getX() + factor * delta * 0.6f);
			} else {
				float x = spriteBgArrayListFar.get(i).getX();
				spriteBgArrayListFar.remove(i);
				i--;
				if (x <= -1010) {
					dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtRegFar);// second stage bush reg creator
					dynamicObjTextureRegion.setX(1010);
					spriteBgArrayListFar.add(dynamicObjTextureRegion);

				} else if (x >= 1100) {
					dynamicObjTextureRegion = new DynamicObjTextureRegion(dynamicBushBgTxtRegFar);// second stage bush reg creator
					dynamicObjTextureRegion.setX(-1000);
					spriteBgArrayListFar.add(dynamicObjTextureRegion);

				}

			}

		}

	}

	/**
	 * The per-frame entry point. It scrolls both bush rows, spawns an object once the gap has
	 * passed, then moves objects at 0.8 * factor * delta. A positive factor makes objects enter
	 * from the left at -300. Zero or negative makes them enter from the right at 1600.
	 */
	public void updateDynamicObj(float delta, float factor) {

		Gdx.app.log("arv", "updateDynamicObj Timeee" + (System.currentTimeMillis() - createTime));
		updateDynamicBush(delta, factor);
		updateDynamicBushFar(delta, factor);
		if ((System.currentTimeMillis() - createTime) > gapeTime) {
			if (factor > 0) {
				createDynamicObject();
			} else {
				createDynamicObjectRight();

			}
		}
		// Read after any spawn, so the new object is moved in this same frame.
		listSize = spriteArrayList.size();

		for (int i = 0; i < listSize; i++) {

			if (spriteArrayList.get(i).getX() > -500 && spriteArrayList.get(i).getX() < 1700) {


				spriteArrayList.get(i).setX(spriteArrayList.get(i).getX() + (factor * delta * 0.8f));
			} else {
				// Re-reading the size and stepping i back keeps the bound and the index correct
				// after the list shifts left.
				spriteArrayList.remove(i);
				listSize = spriteArrayList.size();
				i--;
			}
		}
	}
}
