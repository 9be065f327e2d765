/*
 * Hosts three simulation screens and shows the one chosen by the static screenNo, which is set
 * outside this class. create builds the shared batch, all three screens and the assets. render
 * draws the current screen and then switches to the chosen one. When ResourceUtil.speechEnabled is
 * set, render clears it and queues a screenshot into ResourceUtil.cachedBitmap.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import app.platform.ScreenshotUtils;

public class FluidFrictionGame extends Game {

	public SpriteBatch batch;
	public FallingBodies fallingBodies;
	public FallingParachuter fallingParachuter;
	public FallingProjectiles fallingProjectiles;
	public boolean isScreenSet = false;
	/**
	 * Static, so a later instance overwrites the value its constructor stores here.
	 */
	public static float getDisplayMetrics;
	public static int screenNo;

	public FluidFrictionGame(float getDisplayMetrics) {
		FluidFrictionGame.getDisplayMetrics = getDisplayMetrics;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();

		this.fallingBodies = new FallingBodies(this);
		this.fallingParachuter = new FallingParachuter(this);
		this.fallingProjectiles = new FallingProjectiles(this);
		Assest.loadAssest();
	}

	@Override
	public void dispose() {
		batch.dispose();
		super.dispose();
		// No screen is set until one of the three is chosen.
		if (this.getScreen() != null) this.getScreen().dispose();
	}

	@Override
	public void render() {
		super.render();

		ViewHelper.appendIntAndLog(ViewHelper.newBuilderWithString("FluidFrictionGame :"), screenNo, Gdx.app, "arv");
		// isScreenSet makes the switch happen once; a screenNo other than 1, 2 or 3 leaves it
		// false, so the check repeats every frame.
		if (!isScreenSet) {

			if (screenNo == 1) {
				setScreen(fallingParachuter);
				isScreenSet = true;
			} else if (screenNo == 2) {
				setScreen(fallingProjectiles);
				isScreenSet = true;
			} else if (screenNo == 3) {
				setScreen(fallingBodies);
				isScreenSet = true;
			}
		}

		if (ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}
}
